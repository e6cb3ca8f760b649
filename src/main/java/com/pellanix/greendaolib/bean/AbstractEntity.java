/*
 * Adds creation and modification bookkeeping to IdEntity subclasses: who created and last changed
 * a record and when, a free-text remark and an int flag. Each accessor only reads or writes its
 * own field, with no parsing or checks.
 */
package com.pellanix.greendaolib.bean;

public abstract class AbstractEntity extends IdEntity {
	/**
	 * Times are kept as plain strings, so their format is whatever the caller stores; nothing here
	 * parses or compares them.
	 */
	private String createTime;
	private String creator;
	private String lastModifiedTime;
	private String lastModifier;
	private String remark;
	private int sysflag;

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public String getCreator() {
		return this.creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}


	public String getLastModifiedTime() {
		return this.lastModifiedTime;
	}

	public void setLastModifiedTime(String lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}


	public String getLastModifier() {
		return this.lastModifier;
	}

	public void setLastModifier(String lastModifier) {
		this.lastModifier = lastModifier;
	}


	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}


	public int getSysflag() {
		return this.sysflag;
	}

	public void setSysflag(int sysflag) {
		this.sysflag = sysflag;
	}

}
