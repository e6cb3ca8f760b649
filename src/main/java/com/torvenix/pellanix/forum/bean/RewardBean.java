package com.torvenix.pellanix.forum.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.ArrayList;
import java.util.List;

/** The tipping page of a post or reply: its author, the bean tiers and the latest tips. */
public class RewardBean extends MsgInfo {
    public DataEntity data;

    public static class DataEntity {
        public ForumUser userCenterData;
        public int reward_user_num;
        public int lastSyvimexDouNum;
        public int max_dou;
        public List<ListBRewardDefaultDouEntity> list_b_reward_default_dou;
        public List<ListShowRewardRecordShortEntity> list_Show_reward_record_short;
        public int size_list_Show_reward_record_short;

        /** A bean tier: the amount, the words offered (";"-separated) and the range it covers. */
        public static class ListBRewardDefaultDouEntity {
            public int dou_num;
            public String default_words;
            public int min_num;
            public int max_num;
        }

        public static class ListShowRewardRecordShortEntity {
            public String new_head_url;
            public FrameImage user_head_frame;
            public String reward_words;
            public int syvimex_dou_num;
        }
    }
}
