package com.torvenix.community.bean;

import com.torvenix.community.bean.event.SendBottomEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 发帖、回帖、回复与修改帖子的数据，也是草稿箱里保存的内容；
 * imgDatas、videoDatas、appDatas、postDatas 保存编辑器里插入的内容，用来恢复草稿。
 */
public class SendPostBean implements Serializable {
    private long postId;
    /** 版块 */
    private long sectionId;
    private String sectionName = "";
    private String sectionIcon = "";
    private String title = "";
    private String content = "";
    private ArrayList<PostImagesEntity> images;
    private ArrayList<PostVideosEntity> videos;
    private ArrayList<PostSendAppBean> appList;
    /** 引用的帖子 */
    private ArrayList<Long> quotePostIds;
    /** 参加的活动，0 表示没有 */
    private long postActivityId;
    private String postActivityName = "";
    /** 回复的回帖 */
    private long postCommentId;
    /** 被回复的用户 */
    private long repliedUserId;
    private TreeMap<Long, CommunityOSSBean> imgDatas;
    private TreeMap<Long, CommunityOSSBean> videoDatas;
    private TreeMap<Long, SendBottomEvent> appDatas;
    private TreeMap<Long, SendBottomEvent> postDatas;

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionIcon() {
        return sectionIcon;
    }

    public void setSectionIcon(String sectionIcon) {
        this.sectionIcon = sectionIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<PostImagesEntity> getImages() {
        return images;
    }

    public void setImages(ArrayList<PostImagesEntity> images) {
        this.images = images;
    }

    public ArrayList<PostVideosEntity> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<PostVideosEntity> videos) {
        this.videos = videos;
    }

    public ArrayList<PostSendAppBean> getAppList() {
        return appList;
    }

    public void setAppList(ArrayList<PostSendAppBean> appList) {
        this.appList = appList;
    }

    public ArrayList<Long> getQuotePostIds() {
        return quotePostIds;
    }

    public void setQuotePostIds(ArrayList<Long> quotePostIds) {
        this.quotePostIds = quotePostIds;
    }

    public long getPostActivityId() {
        return postActivityId;
    }

    public void setPostActivityId(long postActivityId) {
        this.postActivityId = postActivityId;
    }

    public String getPostActivityName() {
        return postActivityName;
    }

    public void setPostActivityName(String postActivityName) {
        this.postActivityName = postActivityName;
    }

    public long getPostCommentId() {
        return postCommentId;
    }

    public void setPostCommentId(long postCommentId) {
        this.postCommentId = postCommentId;
    }

    public long getRepliedUserId() {
        return repliedUserId;
    }

    public void setRepliedUserId(long repliedUserId) {
        this.repliedUserId = repliedUserId;
    }

    public TreeMap<Long, CommunityOSSBean> getImgDatas() {
        return imgDatas;
    }

    public void setImgDatas(TreeMap<Long, CommunityOSSBean> imgDatas) {
        this.imgDatas = imgDatas;
    }

    public TreeMap<Long, CommunityOSSBean> getVideoDatas() {
        return videoDatas;
    }

    public void setVideoDatas(TreeMap<Long, CommunityOSSBean> videoDatas) {
        this.videoDatas = videoDatas;
    }

    public TreeMap<Long, SendBottomEvent> getAppDatas() {
        return appDatas;
    }

    public void setAppDatas(TreeMap<Long, SendBottomEvent> appDatas) {
        this.appDatas = appDatas;
    }

    public TreeMap<Long, SendBottomEvent> getPostDatas() {
        return postDatas;
    }

    public void setPostDatas(TreeMap<Long, SendBottomEvent> postDatas) {
        this.postDatas = postDatas;
    }
}
