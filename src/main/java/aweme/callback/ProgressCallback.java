/*
 * Abstract callback that receives a progress value together with an Android Context.
 */
package aweme.callback;

import android.content.Context;

public abstract class ProgressCallback 
{
	public abstract void onProgress(Context context, long progress);
}
