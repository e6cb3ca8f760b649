/*
 * A flat value object for one collected app entry: id, name, icon, download address, package name,
 * size, download count, description, model id, version and gmAppId. The fields are private, and
 * the accessors pass values through without checks.
 */
package com.pellanix.greendaolib.bean;

public class CollectedEntity {
	/**
	 * appid and apptype are boxed, so they can be null, while downloadCount and modelId are
	 * primitives that default to 0. Unboxing a null apptype into an int throws
	 * NullPointerException.
	 */
	private Long appid;            //游戏id
	private String appname;       //游戏名称
	private String icon;         //客户端图标地址
	private String downadress;   //下载地址
	private Integer apptype;
	private String apppackagename; //游戏包名
	/**
	 * The size is kept as a String, so any numeric comparison needs the caller to parse it first.
	 */
	private String contentlength;  //游戏大小
	private int downloadCount;    //下载次数
	private String breif;     //游戏描述
	private int modelId;
	private String versionCode; //游戏版本
	private String gmAppId;         // 游戏的gmAppId
	
	/**
	 * Parameters follow field order, and many of them are adjacent Strings. A swapped pair, such
	 * as icon and downadress, compiles and puts each value in the wrong field.
	 */
	public CollectedEntity(Long appid, String appname, String icon, String downadress, Integer apptype, String apppackagename, String contentlength, int downloadCount, String breif, int modelId, String versionCode, String gmAppId) {
		this.appid = appid;
		this.appname = appname;
		this.icon = icon;
		this.downadress = downadress;
		this.apptype = apptype;
		this.apppackagename = apppackagename;
		this.contentlength = contentlength;
		this.downloadCount = downloadCount;
		this.breif = breif;
		this.modelId = modelId;
		this.versionCode = versionCode;
		this.gmAppId = gmAppId;
	}

	public Long getAppid() {
		return appid;
	}

	public String getAppname() {
		return appname;
	}

	public String getApppackagename() {
		return apppackagename;
	}

	public Integer getApptype() {
		return apptype;
	}

	public String getBreif() {
		return breif;
	}

	public String getContentlength() {
		return contentlength;
	}

	public String getDownadress() {
		return downadress;
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public String getGmAppId() {
		return gmAppId;
	}

	public String getIcon() {
		return icon;
	}

	public int getModelId() {
		return modelId;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setAppid(Long appid) {
		this.appid = appid;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setApppackagename(String apppackagename) {
		this.apppackagename = apppackagename;
	}

	public void setApptype(Integer apptype) {
		this.apptype = apptype;
	}

	public void setBreif(String breif) {
		this.breif = breif;
	}

	public void setContentlength(String contentlength) {
		this.contentlength = contentlength;
	}

	public void setDownadress(String downadress) {
		this.downadress = downadress;
	}

	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}

	public void setGmAppId(String gmAppId) {
		this.gmAppId = gmAppId;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * The no-arg constructor leaves references null and ints at 0, for code that fills the object
	 * through setters.
	 */
	public CollectedEntity() {
	}
}
