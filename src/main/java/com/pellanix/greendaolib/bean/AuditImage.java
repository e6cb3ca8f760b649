/*
 * Describes one image attached to audited content: a link to its owner through auditPostId or
 * auditReplyId, URLs for its sizes, and its dimensions, colour and show order. Every one of these
 * is a string except the order. AuditReplyTable in this package loads its images by matching each
 * image's auditReplyId against the reply's id, so that field must hold the reply's id for the
 * image to appear there. The fields are public, and the accessors only read and write them without
 * checks.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;

public class AuditImage implements Serializable {
    private static final long serialVersionUID = -2095048911520199573L;
    public Long id;
    /**
     * Both owner ids are boxed Longs, so either can be null. The class does not require one or
     * both of them to be set.
     */
    public Long auditPostId;
    public Long auditReplyId;
    /**
     * 图片的id
     */
    public String i_id;
    public String i_foreign_id;
    public String i_type;
    public String i_img_url;
    public String i_medium_url;
    public String i_original_url;
    public String i_original_format;
    /**
     * Width and height are strings, so a caller that needs numbers must parse them and handle null
     * or non-numeric text itself.
     */
    public String i_width;
    public String i_height;
    public String i_color;
    /**
     * This is a primitive int, so an instance built with the no-arg constructor has order 0 rather
     * than null.
     */
    public int i_show_order;
    public String i_upload_image_url;

    /**
     * Arguments follow field declaration order, and most of them are adjacent Strings. Swapping
     * two of them, such as i_width and i_height, still compiles but stores each value in the
     * other's field.
     */
    public AuditImage(Long id, Long auditPostId, Long auditReplyId, String i_id, String i_foreign_id, String i_type, String i_img_url, String i_medium_url, String i_original_url, String i_original_format, String i_width, String i_height, String i_color, int i_show_order, String i_upload_image_url) {
        this.id = id;
        this.auditPostId = auditPostId;
        this.auditReplyId = auditReplyId;
        this.i_id = i_id;
        this.i_foreign_id = i_foreign_id;
        this.i_type = i_type;
        this.i_img_url = i_img_url;
        this.i_medium_url = i_medium_url;
        this.i_original_url = i_original_url;
        this.i_original_format = i_original_format;
        this.i_width = i_width;
        this.i_height = i_height;
        this.i_color = i_color;
        this.i_show_order = i_show_order;
        this.i_upload_image_url = i_upload_image_url;
    }

    public Long getAuditPostId() {
        return auditPostId;
    }

    public Long getAuditReplyId() {
        return auditReplyId;
    }

    public String getI_color() {
        return this.i_color;
    }

    public String getI_foreign_id() {
        return this.i_foreign_id;
    }

    public String getI_height() {
        return this.i_height;
    }

    public String getI_id() {
        return this.i_id;
    }

    public String getI_img_url() {
        return this.i_img_url;
    }

    public String getI_medium_url() {
        return this.i_medium_url;
    }

    public String getI_original_format() {
        return this.i_original_format;
    }

    public String getI_original_url() {
        return this.i_original_url;
    }

    public int getI_show_order() {
        return this.i_show_order;
    }

    public String getI_type() {
        return this.i_type;
    }

    public String getI_upload_image_url() {
        return this.i_upload_image_url;
    }

    public String getI_width() {
        return this.i_width;
    }

    public Long getId() {
        return this.id;
    }

    public void setAuditPostId(Long auditPostId) {
        this.auditPostId = auditPostId;
    }

    public void setAuditReplyId(Long auditReplyId) {
        this.auditReplyId = auditReplyId;
    }

    public void setI_color(String i_color) {
        this.i_color = i_color;
    }

    public void setI_foreign_id(String i_foreign_id) {
        this.i_foreign_id = i_foreign_id;
    }

    public void setI_height(String i_height) {
        this.i_height = i_height;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public void setI_img_url(String i_img_url) {
        this.i_img_url = i_img_url;
    }

    public void setI_medium_url(String i_medium_url) {
        this.i_medium_url = i_medium_url;
    }

    public void setI_original_format(String i_original_format) {
        this.i_original_format = i_original_format;
    }

    public void setI_original_url(String i_original_url) {
        this.i_original_url = i_original_url;
    }

    public void setI_show_order(int i_show_order) {
        this.i_show_order = i_show_order;
    }

    public void setI_type(String i_type) {
        this.i_type = i_type;
    }

    public void setI_upload_image_url(String i_upload_image_url) {
        this.i_upload_image_url = i_upload_image_url;
    }

    public void setI_width(String i_width) {
        this.i_width = i_width;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public AuditImage() {
    }

    /**
     * The text shows only the image URL, width and height. Ids, owner links and the other URLs are
     * left out, so two images with the same URL and size print identically.
     */
    @Override
    public String toString() {
        return "AuditImage{" +
                "i_img_url='" + i_img_url + '\'' +
                ", i_width='" + i_width + '\'' +
                ", i_height='" + i_height + '\'' +
                '}';
    }
}
