/*
 * Holds one app entry linked to an audit post and reply as a serializable bean. Its fields are
 * public and also have getters and setters, so code can read or write either way, and both reach
 * the same storage with no checks. Every app attribute with the a_ prefix, including counts, order
 * and flags, is a String, so callers parse any numeric meaning themselves.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;

public class AuditApp implements Serializable {
    /**
     * Fixed so serialized copies stay readable after compatible changes; changing it breaks
     * deserializing older ones.
     */
    private static final long serialVersionUID = -4897755353151521403L;
    /**
     * The three ids are boxed Long, so they can be null, unlike the primitive status, which
     * defaults to 0.
     */
    public Long id;

    public Long auditPostId;

    public Long auditReplyId;

	public String a_sizeName;

	public String a_icon;

	public String a_name;

	public String a_show_order;

	public String a_app_id;

	/**
	 * Stored as text; a count such as 12 arrives as a string and is not converted, so sorting or
	 * summing needs parsing by the caller.
	 */
	public String a_downloadCount;

	public String a_packageName;

	public String a_downloadUrl;

	public String a_appMd5;

	public String a_version;

	public String a_sysflag;

	public int status;

    /**
     * Parameters follow the field declaration order exactly. Twelve String parameters sit in a
     * row, so two swapped arguments, say a_name and a_icon, still compile and are stored in the
     * wrong fields.
     */
    public AuditApp(Long id, Long auditPostId, Long auditReplyId, String a_sizeName, String a_icon, String a_name, String a_show_order, String a_app_id, String a_downloadCount, String a_packageName, String a_downloadUrl, String a_appMd5, String a_version, String a_sysflag, int status) {
        this.id = id;
        this.auditPostId = auditPostId;
        this.auditReplyId = auditReplyId;
		this.a_sizeName = a_sizeName;
		this.a_icon = a_icon;
		this.a_name = a_name;
		this.a_show_order = a_show_order;
		this.a_app_id = a_app_id;
		this.a_downloadCount = a_downloadCount;
		this.a_packageName = a_packageName;
		this.a_downloadUrl = a_downloadUrl;
		this.a_appMd5 = a_appMd5;
		this.a_version = a_version;
		this.a_sysflag = a_sysflag;
        this.status = status;
    }

    /**
     * Leaves the ids and strings null and status 0 until setters or direct field writes fill them.
     */
    public AuditApp() {
    }

    public String getA_appMd5() {
        return a_appMd5;
    }

    public String getA_app_id() {
        return a_app_id;
    }

    public String getA_downloadCount() {
        return a_downloadCount;
    }

    public String getA_downloadUrl() {
        return a_downloadUrl;
    }

    public String getA_icon() {
        return a_icon;
    }

    public String getA_name() {
        return a_name;
    }

    public String getA_packageName() {
        return a_packageName;
    }

    public String getA_show_order() {
        return a_show_order;
    }

    public String getA_sizeName() {
        return a_sizeName;
    }

    public String getA_sysflag() {
        return a_sysflag;
    }

    public String getA_version() {
        return a_version;
    }

    public Long getAuditPostId() {
        return auditPostId;
    }

    public Long getAuditReplyId() {
        return auditReplyId;
    }

    public Long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setA_appMd5(String a_appMd5) {
        this.a_appMd5 = a_appMd5;
    }

    public void setA_app_id(String a_app_id) {
        this.a_app_id = a_app_id;
    }

    public void setA_downloadCount(String a_downloadCount) {
        this.a_downloadCount = a_downloadCount;
    }

    public void setA_downloadUrl(String a_downloadUrl) {
        this.a_downloadUrl = a_downloadUrl;
    }

    public void setA_icon(String a_icon) {
        this.a_icon = a_icon;
    }

    public void setA_name(String a_name) {
        this.a_name = a_name;
    }

    public void setA_packageName(String a_packageName) {
        this.a_packageName = a_packageName;
    }

    public void setA_show_order(String a_show_order) {
        this.a_show_order = a_show_order;
    }

    public void setA_sizeName(String a_sizeName) {
        this.a_sizeName = a_sizeName;
    }

    public void setA_sysflag(String a_sysflag) {
        this.a_sysflag = a_sysflag;
    }

    public void setA_version(String a_version) {
        this.a_version = a_version;
    }

    public void setAuditPostId(Long auditPostId) {
        this.auditPostId = auditPostId;
    }

    public void setAuditReplyId(Long auditReplyId) {
        this.auditReplyId = auditReplyId;
    }

    /**
     * Replaces id with any value, including null; no uniqueness is checked here.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
