// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniAppInfo extends MiniAppBaseInfo implements Parcelable {
    public String downloadUrl;
    public int verType;
    public String reportData;
    public String extraData;
    public String extendData;
    public String customInfo;
    public int clearAuths;
    public String recordVideoPath;
    public FirstPageInfo firstPage = new FirstPageInfo();
    public AppMode appMode = new AppMode();
    public LaunchParam launchParam = new LaunchParam();

    public MiniAppInfo() {
    }

    /** The app info a message holds; the stand-in message has no schema, so nothing is read from it. */
    public static MiniAppInfo from(protocol.AppInfoMessage message) {
        return new MiniAppInfo();
    }

    /** The message for app info given as JSON; the stand-in has no schema to write it with, so none. */
    public static protocol.AppInfoMessage pbFromJSON(org.json.JSONObject json) {
        return null;
    }

    protected MiniAppInfo(Parcel in) {
        appId = in.readString();
        name = in.readString();
        iconUrl = in.readString();
        downloadUrl = in.readString();
        verType = in.readInt();
        reportData = in.readString();
        extraData = in.readString();
        extendData = in.readString();
        customInfo = in.readString();
        clearAuths = in.readInt();
        recordVideoPath = in.readString();
        firstPage.pagePath = in.readString();
        appMode.disableAddToMyApp = in.readByte() != 0;
        appMode.disableAddToMyFavor = in.readByte() != 0;
        launchParam = in.readParcelable(LaunchParam.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(downloadUrl);
        dest.writeInt(verType);
        dest.writeString(reportData);
        dest.writeString(extraData);
        dest.writeString(extendData);
        dest.writeString(customInfo);
        dest.writeInt(clearAuths);
        dest.writeString(recordVideoPath);
        dest.writeString(firstPage != null ? firstPage.pagePath : null);
        dest.writeByte((byte) (appMode != null && appMode.disableAddToMyApp ? 1 : 0));
        dest.writeByte((byte) (appMode != null && appMode.disableAddToMyFavor ? 1 : 0));
        dest.writeParcelable(launchParam, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MiniAppInfo> CREATOR = new Creator<MiniAppInfo>() {
        @Override
        public MiniAppInfo createFromParcel(Parcel in) {
            return new MiniAppInfo(in);
        }

        @Override
        public MiniAppInfo[] newArray(int size) {
            return new MiniAppInfo[size];
        }
    };
}
