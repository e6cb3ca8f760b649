/*
 * Abstract callback reporting a success flag, an error code and a numeric result.
 */
package aweme.callback;

import android.content.Context;

public abstract class ResultCallback 
{
	public abstract void onResult(Context context, boolean isSuccessful, int errorCode, long result);
}
