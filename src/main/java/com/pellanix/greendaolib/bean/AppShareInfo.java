/*
 * Carries one app-sharing upload task as a serializable bean. It holds upload state (progress,
 * status, per-file done flags, bucket names and object keys, local apk path), the app's
 * descriptive metadata, share-display values, update-package details and image key and path lists.
 * It has no behaviour beyond storage: either the 34-argument constructor fills every field at
 * once, or the no-arg constructor and setters fill it piecemeal, and getters hand back the stored
 * values. Nothing here ties fields together, so keeping apkUploadOver consistent with progress is
 * left to callers.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;
import java.util.List;

public class AppShareInfo implements Serializable {
	/**
	 * Fixed so Java serialization can still read instances written before compatible field
	 * changes; altering it makes older serialized copies fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -4064769069346800306L;
	private String apkObjectKey; //apk文件存于桶的key值
	/**
	 * Both done flags start false under the no-arg constructor and change only through the
	 * constructor or their setters; their getters use the get prefix rather than is.
	 */
	private boolean apkUploadOver; //apk文件是否上传成功
	private boolean imgUploadOver; //图片是否上传成功
    /**
     * No range is enforced on progress or status; a value such as 150 or -1 is stored as given.
     */
    private int progress; //上传进度
    private int status; //任务的状态
    private String apkBucket; //apk文件存于哪个桶中
    private String imgBucket; //图片文件存于哪个桶中
    private String apkLocalFile; //apk文件存于本地位置
    private String customIcon; //apk文件的自定义icon（存于本地的保存一份的值）
    //以下就是apk的描述信息
    
    private long appId; //应用的主键id
    private String name; //应用名称
    private String packageName; //应用包名
    private String version; //应用版本
    private String versionCode; //应用版本号
    private long size; //应用大小，单位字节
    /**
     * The array is stored and returned by reference, so a caller that edits the bytes after
     * setIcon or getIcon changes this object's icon too.
     */
    private byte[] icon; //应用icon
    private long userId; //应用所属用户
    //应用详情
    private String introduction;
    private String downloadUrl; //下载地址、版本更新时的下载地址
    private String features; //应用截图
    /**
     * The declared type List is not Serializable itself. Serializing this object succeeds only if
     * the runtime list instances in this and the other list fields are serializable; otherwise
     * NotSerializableException is thrown.
     */
    private List<String> addedTagList; //添加了的应用标签
    private String signature;
    private String identification; //本地APP应用标识
	//分享相应的参数
    private String uploadImgIcon;
    private String httpAppIcon;
    private String uploadTime;
    /**
     * Kept beside the string uploadTime but never derived from it; setting one leaves the other
     * unchanged, so callers must update both.
     */
    private long uploadTimeLong;
    /**
     * Any int is accepted; nothing restricts it to the 0 and 1 named in the comment.
     */
    private int sixtyFourSign; //是否为64位应用：32位为0；64位为 1
	//更新包相应的参数
	private long updatePackageSize;
	private String updateContent;
	private String updatePackageVersion;
	private String updatePackageVersionCode;
	//公有字段
	private List<String> uploadImgKeys; //已上传图片的key
	private List<String> localImgPaths; //选中的图片对应的本地路径列表
	
	/**
	 * Assigns each of the 34 parameters to the field of the same name, covering every instance
	 * field. The parameter order differs from the field order, and neighbouring parameters share
	 * types (userId, size and appId are all long), so swapping two arguments still compiles and
	 * silently stores wrong values.
	 */
	public AppShareInfo(int progress,int status,boolean imgUploadOver,boolean apkUploadOver,String apkLocalFile,
			String apkBucket,String imgBucket,String apkObjectKey,String packageName,long userId,long size,long appId,String name,
			String version,String versionCode,byte[] icon,String customIcon,String introduction,
			String downloadUrl, String features, String signature, String identification,
			String uploadImgIcon, String httpAppIcon, String uploadTime,long uploadTimeLong,
			long updatePackageSize, String updateContent, String updatePackageVersion, String updatePackageVersionCode,
			List<String> uploadImgKeys, List<String> localImgPaths, List<String> addedTagList,int sixtyFourSign) {
		super();
		this.progress = progress;
		this.status = status;
		this.imgUploadOver = imgUploadOver;
		this.apkUploadOver = apkUploadOver;
		this.apkLocalFile = apkLocalFile;
		this.apkBucket = apkBucket;
		this.imgBucket = imgBucket;
		this.apkObjectKey = apkObjectKey;
		this.packageName = packageName;
		this.userId = userId;
		this.size = size;
		this.appId = appId;
		this.name = name;
		this.version = version;
		this.versionCode = versionCode;
		this.icon = icon;
		this.customIcon = customIcon;
		this.introduction = introduction;
		this.downloadUrl = downloadUrl;
		this.features = features;
		this.signature = signature;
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
		this.addedTagList = addedTagList;
		this.sixtyFourSign = sixtyFourSign ;
	}

    /**
     * Leaves every field at its Java default: references null, booleans false and numbers 0.
     * Getters such as getAddedTagList can therefore return null until the matching setter runs.
     */
    public AppShareInfo() {
    }

    public List<String> getAddedTagList() {
        return addedTagList;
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

    public String getIntroduction() {
        return introduction;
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

    /**
     * Replaces the list reference; a null argument is stored and later returned as null.
     */
    public void setAddedTagList(List<String> addedTagList) {
        this.addedTagList = addedTagList;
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

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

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

    /**
     * Version strings are stored unvalidated; no comparison with updatePackageVersion happens in
     * this class.
     */
    public void setVersion(String version) {
        this.version = version;
    } 

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
