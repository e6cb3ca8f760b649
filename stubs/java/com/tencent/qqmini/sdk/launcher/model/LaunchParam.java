// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LaunchParam implements Parcelable {
    public String miniAppId;
    public int scene;
    public String entryPath;
    public String shareTicket;
    public String navigateExtData;
    public String reportData;
    public String extendData;
    public int forceReload;
    public boolean isCloseGameBox;
    public boolean isFakeAppInfo;

    public LaunchParam() {
    }

    protected LaunchParam(Parcel in) {
        miniAppId = in.readString();
        scene = in.readInt();
        entryPath = in.readString();
        shareTicket = in.readString();
        navigateExtData = in.readString();
        reportData = in.readString();
        extendData = in.readString();
        forceReload = in.readInt();
        isCloseGameBox = in.readByte() != 0;
        isFakeAppInfo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(miniAppId);
        dest.writeInt(scene);
        dest.writeString(entryPath);
        dest.writeString(shareTicket);
        dest.writeString(navigateExtData);
        dest.writeString(reportData);
        dest.writeString(extendData);
        dest.writeInt(forceReload);
        dest.writeByte((byte) (isCloseGameBox ? 1 : 0));
        dest.writeByte((byte) (isFakeAppInfo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LaunchParam> CREATOR = new Creator<LaunchParam>() {
        @Override
        public LaunchParam createFromParcel(Parcel in) {
            return new LaunchParam(in);
        }

        @Override
        public LaunchParam[] newArray(int size) {
            return new LaunchParam[size];
        }
    };
}
