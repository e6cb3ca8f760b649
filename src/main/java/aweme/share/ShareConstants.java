/*
 * Holds the log tag, result codes and the share request and response messages, each of which
 * copies its fields to and from an Android Bundle under fixed string keys. A request built through
 * ShareRequest(Bundle) runs fromBundle after the field defaults are set, and checkArgs then
 * decides whether it is usable. getType returns 3 for requests and 4 for responses, the values the
 * handler switches on.
 */
package aweme.share;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.open.aweme.base.AnchorObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.base.ShareParam;

import java.util.ArrayList;

public class ShareConstants {
  public static final String LOG_TAG = "Aweme.OpenSDK.Share";
  public static final int RESULT_ERROR = -1;
  public static final int RESULT_SUCCESS = 0;
  public static final int RESULT_CANCEL = 1;
  public static final int RESULT_DENIED = 2;

  public static class ShareRequest extends qa.BaseRequest
  {
    public ArrayList<String> hashtagList;
    public String callerPackage;
    public MediaContent mediaContent;
    public boolean newShare = false;
    public AnchorObject anchorObject;
    public MicroAppInfo microAppInfo;
    public String clientKey;
    public int shareToType = 0;
    public String state;
    public boolean useLandpageScene = false;
    public int landpageScene = 0;
    public int defaultErrorCode = 10003;
    public ShareParam shareParam;

    public ShareRequest() {
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public boolean checkArgs() {
      // A request with no media content is rejected outright; otherwise validity rests only on the
      // media content's own check, so hashtags, state and the other fields are not validated here.
      if (this.mediaContent == null) {
        Log.e("Aweme.OpenSDK.Share", "checkArgs fail ,mediaContent is null");
        return false;
      }
      return this.mediaContent.checkArgs();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void fromBundle(Bundle args)
    {
      // The base class fills its shared fields first; callerLocalEntry is then read again under
      // this request's own key.
      super.fromBundle(args);

      this.callerPackage = args.getString("_aweme_open_sdk_params_caller_package");
      this.callerLocalEntry = args.getString("_aweme_open_sdk_params_caller_local_entry");
      this.state = args.getString("_aweme_open_sdk_params_state");
      this.clientKey = args.getString("_aweme_open_sdk_params_client_key");
      // A missing key yields 0. The value goes into landpageScene, while toBundle writes the scene
      // from useLandpageScene, which fromBundle never sets.
      this.landpageScene = args.getInt("_aweme_open_sdk_params_target_landpage_scene", 0);
      this.hashtagList = args.getStringArrayList("_aweme_open_sdk_params_hashtag_list");
      this.mediaContent = MediaContent.Builder.fromBundle(args);
      this.microAppInfo = MicroAppInfo.unserialize(args);
      this.anchorObject = AnchorObject.unserialize(args);
      this.newShare = args.getBoolean("_aweme_open_sdk_params_share_new_share", false);
      this.shareParam = ShareParam.unserialize(args);
      // getInt without a default gives 0 when the key is missing, the same as the field's initial
      // value.
      this.shareToType = args.getInt("_aweme_open_sdk_params_share_to_type");
    }

    @Override
    public int getType() {
      return 3;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void toBundle(Bundle args)
    {
      super.toBundle(args);

      args.putString("_aweme_open_sdk_params_caller_local_entry", this.callerLocalEntry);
      args.putString("_aweme_open_sdk_params_client_key", this.clientKey);
      args.putString("_aweme_open_sdk_params_caller_package", this.callerPackage);
      // The scene is written from the boolean flag as 2 or 0, not from landpageScene.
      if (this.useLandpageScene) {
        args.putInt("_aweme_open_sdk_params_target_landpage_scene", 2);
      }
      else {
        args.putInt("_aweme_open_sdk_params_target_landpage_scene", 0);
      }
      args.putString("_aweme_open_sdk_params_state", this.state);
      // Media, mini-program, anchor and share-param data are each merged into the same Bundle only
      // when present, so a reader finds their keys absent rather than null.
      if (this.mediaContent != null) {
        args.putAll(MediaContent.Builder.toBundle(this.mediaContent));
      }
      // Only a non-empty list is written; its first tag is also stored as the target scene, e.g.
      // ["a","b"] puts "a" under the scene key and both tags under the list key.
      if ((this.hashtagList != null) && (this.hashtagList.size() > 0)) {
        args.putString("_aweme_open_sdk_params_target_scene", this.hashtagList.get(0));
        args.putStringArrayList("_aweme_open_sdk_params_hashtag_list", this.hashtagList);
      }
      if (this.microAppInfo != null) {
        this.microAppInfo.serialize(args);
      }
      if (this.anchorObject != null) {
        this.anchorObject.serialize(args);
      }
      if (this.shareParam != null) {
        this.shareParam.serialize(args);
      }
      args.putBoolean("_aweme_open_sdk_params_share_new_share", this.newShare);
      args.putInt("_aweme_open_sdk_params_share_to_type", this.shareToType);
    }

    /**
     * Field initializers run before fromBundle, so values from the Bundle replace the defaults;
     * the handler rejects a null bundle before reaching this constructor.
     */
    public ShareRequest(Bundle bundle) {
      fromBundle(bundle);
    }
  }

  public static class ShareResponse extends qa.BaseResponse
  {
    public int subErrorCode;
    public String state;

    public ShareResponse() {
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void fromBundle(Bundle args)
    {
      // Unlike the request, the response skips the base fromBundle and reads every field,
      // including the inherited errorCode, errorMsg and extras, directly.
      this.errorCode = args.getInt("_aweme_open_sdk_params_error_code");
      this.errorMsg = args.getString("_aweme_open_sdk_params_error_msg");

      this.extras = args.getBundle("_bytedance_params_extra");
      this.state = args.getString("_aweme_open_sdk_params_state");
      // A missing key yields -1000 rather than 0.
      this.subErrorCode = args.getInt("_aweme_open_sdk_params_sub_error_code", -1000);
    }

    @Override
    public int getType() {
      return 4;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void toBundle(Bundle args)
    {
      args.putInt("_aweme_open_sdk_params_error_code", this.errorCode);
      args.putString("_aweme_open_sdk_params_error_msg", this.errorMsg);
      // The type is written into the Bundle but fromBundle does not read it back; getType is fixed
      // at 4.
      args.putInt("_aweme_open_sdk_params_type", getType());
      args.putBundle("_bytedance_params_extra", this.extras);
      args.putString("_aweme_open_sdk_params_state", this.state);
      args.putInt("_aweme_open_sdk_params_sub_error_code", this.subErrorCode);
    }

    public ShareResponse(Bundle bundle) {
      fromBundle(bundle);
    }
  }
}
