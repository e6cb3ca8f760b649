package com.torvenix.pellanix.appcenter.data.bean.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A tab of a tabbed page (and its sub-tabs): the list it shows. Passed to the tab pages in their arguments. */
public class BmIndicatorChildEntity implements Parcelable {
    private int id;
    private int dataId;
    private int level;
    private String name;
    private String code;
    private String icon;
    private String filter;
    private String targetId;
    private boolean flag;
    private List<BmIndicatorChildEntity> subTab;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<BmIndicatorChildEntity> getSubTab() {
        return subTab;
    }

    public void setSubTab(List<BmIndicatorChildEntity> subTab) {
        this.subTab = subTab;
    }

    public BmIndicatorChildEntity() {
    }

    protected BmIndicatorChildEntity(Parcel in) {
        id = in.readInt();
        dataId = in.readInt();
        level = in.readInt();
        name = in.readString();
        code = in.readString();
        icon = in.readString();
        filter = in.readString();
        targetId = in.readString();
        flag = in.readByte() != 0;
        subTab = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(dataId);
        dest.writeInt(level);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(icon);
        dest.writeString(filter);
        dest.writeString(targetId);
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeTypedList(subTab);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BmIndicatorChildEntity> CREATOR = new Creator<BmIndicatorChildEntity>() {
        @Override
        public BmIndicatorChildEntity createFromParcel(Parcel in) {
            return new BmIndicatorChildEntity(in);
        }

        @Override
        public BmIndicatorChildEntity[] newArray(int size) {
            return new BmIndicatorChildEntity[size];
        }
    };
}
