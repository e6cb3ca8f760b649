/*
 * Turns an incoming Bundle into a share request or response according to its type, validates it
 * and hands it to the event handler.
 */
package aweme.share;

import android.os.Bundle;

public class ShareRequestHandler
  implements pa.DataHandler
{
  @Override
  public boolean handle(int type, Bundle bundle, pa.ApiEventHandler eventHandler)
  {
    ShareConstants.ShareRequest request;
    // Returns false without dispatching when an input is null, the type is unknown or checkArgs
    // fails; true only after a callback ran.
    if ((bundle == null) || (eventHandler == null))
      return false;
    // type 3 is a share request, type 4 a share response
    if (type == 3)
    {
      request = new ShareConstants.ShareRequest(bundle);
      if (request.checkArgs())
      {
        eventHandler.onRequest(request);
        return true;
      }
    }
    else if (type == 4)
    {
      ShareConstants.ShareResponse response = new ShareConstants.ShareResponse(bundle);
      if (response.checkArgs())
      {
        eventHandler.onResponse(response);
        return true;
      }
    }
    return false;
  }
}
