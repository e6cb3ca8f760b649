package com.pellanix.forum.http.bean.upload;

/** An uploaded picture: its address and its size ("w_..@h_.."), handed from the upload to the editor. */
public class UploadResult {
    public String url;
    public String size;
}
