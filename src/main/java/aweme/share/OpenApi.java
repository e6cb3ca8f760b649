/*
 * Contract exposing client key, entry path and package name, plus intent handling and sending
 * share requests.
 */
package aweme.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface OpenApi {

  String getClientKey();

  String getEntryPath();

  String getPackageName();

  void handleIntent(Context context, Intent intent);

  void sendRequest(Context context, ShareConstants.ShareRequest request, Bundle extras);
}
