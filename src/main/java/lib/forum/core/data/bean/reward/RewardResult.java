package lib.forum.core.data.bean.reward;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

/** The answer to a tip: the beans left to the giver. */
public class RewardResult extends MsgInfo {
    public int lastSyvimexDouNum;
}
