/*
 * Describes one app upload to the web disk as a serializable bean. It holds transfer state
 * (progress, status, done flags, buckets and object keys for the apk and images, local apk path)
 * and the review outcome (upload type, review status, failure message). It also holds the app's
 * metadata, including an original and an edited name, permissions and an MD5 string, plus
 * update-package details. It only stores values: the 41-argument constructor sets every field at
 * once, or the no-arg constructor leaves defaults for setters to fill. Codes such as uploadType
 * and updateStatus are plain ints, never checked against the values listed in the field comments.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;
import java.util.List;

public class AppWebDiskInfo implements Serializable{

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException, since Java serialization compares it on read.
     */
    private static final long serialVersionUID = -5735777735L;
    private long appId; //应用的主键id
    private String apkObjectKey; //apk文件存于桶的key值
    private boolean apkUploadOver; //apk文件是否上传成功
    private boolean imgUploadOver; //图片是否上传成功
    /**
     * Progress and status accept any int; no bound or transition order is checked here.
     */
    private int progress; //上传进度
    private String apkBucket; //apk文件存于哪个桶中
    private String imgBucket; //图片文件存于哪个桶中

    private int status; //任务的状态
    private String apkLocalFile; //apk文件存于本地位置
    /**
     * Under the no-arg constructor uploadType starts at 0, which is none of the listed codes 1, 2
     * or 3, so a caller that reads it before setUploadType sees an unlisted value.
     */
    private int uploadType; //1新增，2更新，3测试
    /**
     * Its default of 0 coincides with the listed code 0, so an object built with the no-arg
     * constructor already reads as a new app awaiting review.
     */
    private int updateStatus;//审核状态 -1审核拒绝;0 新应用待审核;1审核通过，未上线;2: 已上线; 3：已撤消 ; 4 新增
    /**
     * Stored as given and may be null; nothing links it to updateStatus being -1.
     */
    private String  errorMsg; //审核失败原因
    private String imgObjectKey; //图片文件存于桶中的key

    private String customIcon; //apk文件的自定义icon（存于本地的保存一份的值）
    private String attributeImg;//本地截图文件
    //以下就是apk的描述信息


    private String name; //应用原始名称
    /**
     * Kept separately from name; the constructor and setters fill the two independently, so etName
     * stays null unless set, even when name is present.
     */
    private String etName; //应用上传更改后的名称
    private String packageName; //应用包名
    private String version; //应用版本
    private String versionCode; //应用版本号
    private long size; //应用大小，单位字节
    /**
     * Stored and returned by reference, so later edits to the array through either side change
     * this object's icon.
     */
    private byte[] icon; //应用icon
    private long userId; //应用所属用户
    //应用详情
    private String downloadUrl; //下载地址、版本更新时的下载地址
    private String features; //应用截图
    /**
     * As with the other list fields, serializing this object succeeds only when the runtime list
     * is serializable, since List itself is not; otherwise NotSerializableException is thrown.
     */
    private List<String> permissions;
    private String signature;
    /**
     * Held as a string only; no hash is computed or compared with downloadUrl here.
     */
    private String downloadUrlMd5;
    private String identification; //本地APP应用标识
    //分享相应的参数
    private String uploadImgIcon;
    private String httpAppIcon;
    private String uploadTime;
    /**
     * Independent of the string uploadTime; updating one does not update the other.
     */
    private long uploadTimeLong;
    private int sixtyFourSign; //是否为64位应用：32位为0；64位为 1

    /**
     * Any int is stored; it defaults to 0 under the no-arg constructor, and its accessors sit near
     * the end of the class.
     */
    private int frameworkSign;
    //更新包相应的参数
    private long updatePackageSize;
    private String updateContent;
    private String updatePackageVersion;
    private String updatePackageVersionCode;
    //公有字段
    private List<String> uploadImgKeys; //已上传图片的key
    private List<String> localImgPaths; //选中的图片对应的本地路径列表

    /**
     * Assigns each of the 41 parameters to the matching field, covering every instance field. The
     * order differs from the field declarations, and runs of same-typed parameters occur
     * (uploadType and updateStatus as int, userId, size and appId as long), so swapped arguments
     * compile and are stored silently.
     */
    public AppWebDiskInfo(int progress,int status,boolean imgUploadOver,boolean apkUploadOver,String apkLocalFile,
                          String apkBucket,String imgBucket,String imgObjectKey,String apkObjectKey,String packageName,int uploadType,int updateStatus,
                          String errorMsg,String attributeImg,long userId,long size,long appId,String name,String etName,
                          String version,String versionCode,byte[] icon,String customIcon,String downloadUrl
            , String features, String signature,String downloadUrlMd5, String identification,
                          String uploadImgIcon, String httpAppIcon, String uploadTime,long uploadTimeLong,
                          long updatePackageSize, String updateContent, String updatePackageVersion, String updatePackageVersionCode,
                          List<String> uploadImgKeys, List<String> localImgPaths,List<String> permissions,int sixtyFourSign ,int frameworkSign) {
        super();
        this.progress = progress;
        this.status = status;
        this.imgUploadOver = imgUploadOver;
        this.apkUploadOver = apkUploadOver;
        this.apkLocalFile = apkLocalFile;
        this.apkBucket = apkBucket;
        this.imgBucket = imgBucket;
        this.imgObjectKey = imgObjectKey;
        this.apkObjectKey = apkObjectKey;
        this.packageName = packageName;
        this.uploadType = uploadType;
        this.updateStatus = updateStatus ;
        this.errorMsg = errorMsg ;
        this.attributeImg = attributeImg;
        this.userId = userId;
        this.size = size;
        this.appId = appId;
        this.name = name;
        this.etName=etName;
        this.version = version;
        this.versionCode = versionCode;
        this.icon = icon;
        this.customIcon = customIcon;
        this.downloadUrl = downloadUrl;
        this.features = features;
        this.signature = signature;
        this.downloadUrlMd5 = downloadUrlMd5;
        this.identification = identification;

        this.uploadImgIcon = uploadImgIcon;
        this.httpAppIcon = httpAppIcon;
        this.uploadTime = uploadTime;
        this.uploadTimeLong = uploadTimeLong;

        this.updatePackageSize = updatePackageSize;
        this.updateContent = updateContent;
        this.updatePackageVersion = updatePackageVersion;
        this.updatePackageVersionCode = updatePackageVersionCode;
        this.uploadImgKeys = uploadImgKeys;
        this.localImgPaths = localImgPaths;
        this.permissions = permissions;
        this.sixtyFourSign = sixtyFourSign ;
        this.frameworkSign = frameworkSign ;

    }
/**
 * Leaves references null, booleans false and numbers 0, so lists such as permissions stay null
 * until their setters run, and their getters return that null.
 */
public AppWebDiskInfo() {
}
public String getApkBucket() {
	return apkBucket;
}
public String getApkLocalFile() {
	return apkLocalFile;
}
public String getApkObjectKey() {
	return apkObjectKey;
}
public boolean getApkUploadOver() {
	return apkUploadOver;
}
public long getAppId() {
	return appId;
}
public String getCustomIcon() {
	return customIcon;
}
public String getDownloadUrl() {
	return downloadUrl;
}
public String getFeatures() {
	return features;
}
public String getHttpAppIcon() {
	return httpAppIcon;
}
public byte[] getIcon() {
	return icon;
}
public String getIdentification() {
	return identification;
}
public String getImgBucket() {
	return imgBucket;
}
public boolean getImgUploadOver() {
	return imgUploadOver;
}
public List<String> getLocalImgPaths() {
	return localImgPaths;
}
public String getName() {
	return name;
}
public String getPackageName() {
	return packageName;
}
public int getProgress() {
	return progress;
}
public String getSignature() {
	return signature;
}
public int getSixtyFourSign() {
	return sixtyFourSign;
}
public long getSize() {
	return size;
}
public int getStatus() {
	return status;
}
public String getUpdateContent() {
	return updateContent;
}
public long getUpdatePackageSize() {
	return updatePackageSize;
}
public String getUpdatePackageVersion() {
	return updatePackageVersion;
}
public String getUpdatePackageVersionCode() {
	return updatePackageVersionCode;
}
public String getUploadImgIcon() {
	return uploadImgIcon;
}
public List<String> getUploadImgKeys() {
	return uploadImgKeys;
}
public String getUploadTime() {
	return uploadTime;
}
public long getUploadTimeLong() {
	return uploadTimeLong;
}
public long getUserId() {
	return userId;
}
public String getVersion() {
	return version;
}
public String getVersionCode() {
	return versionCode;
}
public void setApkBucket(String apkBucket) {
	this.apkBucket = apkBucket;
}
public void setApkLocalFile(String apkLocalFile) {
	this.apkLocalFile = apkLocalFile;
}
public void setApkObjectKey(String apkObjectKey) {
	this.apkObjectKey = apkObjectKey;
}
public void setApkUploadOver(boolean apkUploadOver) {
	this.apkUploadOver = apkUploadOver;
}
public void setAppId(long appId) {
	this.appId = appId;
}
public void setCustomIcon(String customIcon) {
	this.customIcon = customIcon;
}
public void setDownloadUrl(String downloadUrl) {
	this.downloadUrl = downloadUrl;
}
public void setFeatures(String features) {
	this.features = features;
}
public void setHttpAppIcon(String httpAppIcon) {
	this.httpAppIcon = httpAppIcon;
}
public void setIcon(byte[] icon) {
	this.icon = icon;
}
public void setIdentification(String identification) {
	this.identification = identification;
}
public void setImgBucket(String imgBucket) {
	this.imgBucket = imgBucket;
}
public void setImgUploadOver(boolean imgUploadOver) {
	this.imgUploadOver = imgUploadOver;
}
/**
 * Stores the caller's list by reference; later edits to it show through getLocalImgPaths.
 */
public void setLocalImgPaths(List<String> localImgPaths) {
	this.localImgPaths = localImgPaths;
}
public void setName(String name) {
	this.name = name;
}
public void setPackageName(String packageName) {
	this.packageName = packageName;
}
public void setProgress(int progress) {
	this.progress = progress;
}
public void setSignature(String signature) {
	this.signature = signature;
}
public void setSixtyFourSign(int sixtyFourSign) {
	this.sixtyFourSign = sixtyFourSign;
}
public void setSize(long size) {
	this.size = size;
}
public void setStatus(int status) {
	this.status = status;
}
public void setUpdateContent(String updateContent) {
	this.updateContent = updateContent;
}
public void setUpdatePackageSize(long updatePackageSize) {
	this.updatePackageSize = updatePackageSize;
}
public void setUpdatePackageVersion(String updatePackageVersion) {
	this.updatePackageVersion = updatePackageVersion;
}
public void setUpdatePackageVersionCode(String updatePackageVersionCode) {
	this.updatePackageVersionCode = updatePackageVersionCode;
}
public void setUploadImgIcon(String uploadImgIcon) {
	this.uploadImgIcon = uploadImgIcon;
}
public void setUploadImgKeys(List<String> uploadImgKeys) {
	this.uploadImgKeys = uploadImgKeys;
}
public void setUploadTime(String uploadTime) {
	this.uploadTime = uploadTime;
}
public void setUploadTimeLong(long uploadTimeLong) {
	this.uploadTimeLong = uploadTimeLong;
}
public void setUserId(long userId) {
	this.userId = userId;
}
public void setVersion(String version) {
	this.version = version;
}
public void setVersionCode(String versionCode) {
	this.versionCode = versionCode;
}

public int getFrameworkSign() {
	return frameworkSign;
}

public void setFrameworkSign(int frameworkSign) {
	this.frameworkSign = frameworkSign;
}

	public int getUpdateStatus() {
		return updateStatus;
	}

	/**
	 * Takes any int; values outside the -1 to 4 named in the field comment are not rejected.
	 */
	public void setUpdateStatus(int updateStatus) {
		this.updateStatus = updateStatus;
	}

	public String getImgObjectKey() {
		return imgObjectKey;
	}

	public void setImgObjectKey(String imgObjectKey) {
		this.imgObjectKey = imgObjectKey;
	}

	public int getUploadType() {
		return uploadType;
	}

	public void setUploadType(int uploadType) {
		this.uploadType = uploadType;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getAttributeImg() {
		return attributeImg;
	}

	public void setAttributeImg(String attributeImg) {
		this.attributeImg = attributeImg;
	}

	public String getEtName() {
		return etName;
	}

	/**
	 * Sets only the edited name; name is left untouched.
	 */
	public void setEtName(String etName) {
		this.etName = etName;
	}

	public String getDownloadUrlMd5() {
		return downloadUrlMd5;
	}

	/**
	 * Stores the string unchecked; no MD5 format or length is enforced.
	 */
	public void setDownloadUrlMd5(String downloadUrlMd5) {
		this.downloadUrlMd5 = downloadUrlMd5;
	}

	public List<String> getPermissions() {
	return permissions;
}
public void setPermissions(List<String> permissions) {
	this.permissions = permissions;
}
}
