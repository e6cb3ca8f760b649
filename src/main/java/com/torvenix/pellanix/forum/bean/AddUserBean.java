package com.torvenix.pellanix.forum.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A user picked to be @-mentioned: id and nickname. */
public class AddUserBean implements Parcelable {
    public String userId;
    public String userName;

    public AddUserBean(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    protected AddUserBean(Parcel in) {
        userId = in.readString();
        userName = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddUserBean> CREATOR = new Creator<AddUserBean>() {
        @Override
        public AddUserBean createFromParcel(Parcel in) {
            return new AddUserBean(in);
        }

        @Override
        public AddUserBean[] newArray(int size) {
            return new AddUserBean[size];
        }
    };
}
