/*
 * Serializable forum-topic record whose public fields hold post text, author data, counters, state
 * flags and lists of images, videos and apps. Some counters are ints and others are Strings. The
 * video-playback fields are not transient, so they are serialized with the rest. getNewList_b_img
 * re-exposes the image list as PatternEntity items.
 */
package com.torvenix.pellanix.forum.bean;

import com.torvenix.pellanix.forum.interfaces.PatternEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicInfo implements Serializable {
    public int list_b_img_size; //图片列表数量
    public int list_title_img_size; //头部图片列表量
    public int video_play_num; //视频播放量
    public int syvimex_dou_num; //打赏——巴门币数量量
    public String id;
    public String b_user_id;
    public String b_game_id;
    public String b_forum_id;
    public String b_forum_name;
    public String b_forum_head_img_url;
    public String post_name; //帖子标题
    public String post_content;
    public String post_content_introduction;
    public int upvote_num; //点赞数量
    public String comment_num; //评论数量
    public String browse_num; //帖子浏览量
    public String virtual_browse_num; //虚拟浏览量
    public String share_url; //分享地址
    public String top_state; //置顶状态
    public String essence_state; //精状态
    public String selected_state; //推荐状态
    public String follow_state; //是否关注
    public String create_or_reply_state; //发帖或回帖的状态
    public String create_time; //帖子发布时间
    public String audit_state; //审核状态码
    public String audit_state_value; //审核状态值
    public String lock_state; //锁定状态
    public String collection;
    public String syvimex_user_id;
    public String new_head_url; //用户头像
    public String head_url; //用户头像
    public String user_state;
    public String user_nick;
    public String upvote_state; //是否点赞
    public String reply_time; //回复时间
    public String ip_location; //回帖IP\回帖地理位置

    /**
     * Source for getNewList_b_img, which needs it to be non-null.
     */
    public ArrayList<ForumImage> list_b_img;
    public ArrayList<ForumVideo> list_b_video;
    public ArrayList<ForumApp> list_b_app;
    public String list_b_app_size; //应用列表数量
    public  boolean isVideoPlaying; //视频是否在播放当中
    public long     videoStartTime; //视频开始播放时间

    public ArrayList<TitleInfo> list_title_img; //顶部图片列表
    public FrameImage user_head_frame;

    public ArrayList<ForumImage> getList_b_img() {
        return list_b_img;
    }

    /**
     * An ArrayList<ForumImage> cannot be returned as an ArrayList<PatternEntity> because Java
     * generics are invariant, so the elements are copied into a new list. The instanceof test
     * passes for every non-null ForumImage and fails for null, so null entries are dropped: [img,
     * null, img] yields two items.
     */
    public ArrayList<PatternEntity> getNewList_b_img() {
        ArrayList<PatternEntity> pairs = new ArrayList<>();
        for (int i = 0, isize = list_b_img.size(); i < isize; i++) {
            if (list_b_img.get(i) instanceof PatternEntity) {
                PatternEntity patternEntity = list_b_img.get(i);
                pairs.add(patternEntity);
            }
        }
        return pairs;
    }
}
