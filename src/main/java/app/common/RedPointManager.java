/*
 * Holds the red-dot and badge-count lists set by the caller and answers lookups by code against
 * them. markRead and markChildRead change the read status inside those same list objects, because
 * the setters keep the caller's references rather than copies. A null list means nothing is
 * unread; status 0 is unread and 1 is read.
 */
package app.common;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.RedNumberInfo;
import com.torvenix.pellanix.basecommons.bean.RedPointInfo;

import java.util.List;

public class RedPointManager {

    public static int READ_STATUS = 1;
    public static int UNREAD_STATUS = 0;

    public static String HOME_CODE = "";
    public static String MINE_CODE = "";
    public static String ACTIVITY_CODE = "activity";
    public static String VIP_CODE = "vip";

    public List<RedPointInfo> redPointInfos;
    public List<RedNumberInfo> redNumberInfos;

    public int getRedNumber(String code) {
        // Returns the number of the first entry whose code matches and whose number is positive.
        // Entries with zero or negative numbers are skipped, so a later duplicate can still supply
        // the count. An empty code or an empty list gives 0.
        if (!TextUtils.isEmpty(code) && redNumberInfos != null && redNumberInfos.size() > 0) {
            for (RedNumberInfo item : redNumberInfos) {
                if (!TextUtils.isEmpty(item.getCode()) && TextUtils.equals(item.getCode(), code) && item.getNumber() > 0) {
                    return item.getNumber();
                }
            }
        }
        return 0;
    }

    public List<RedPointInfo> getRedPointInfos() {
        return redPointInfos;
    }


    public boolean isHomeRedPoint() {
        return hasUnreadRedPoint(HOME_CODE);
    }

    public boolean isMineRedPoint() {
        return hasUnreadRedPoint(MINE_CODE);
    }

    public boolean hasUnreadRedPoint(String code) {
        if (redPointInfos == null) {
            return false;
        }
        for (RedPointInfo item : redPointInfos) {
            // The first entry with this code decides. If it is already read, the method returns
            // false without looking at later duplicates; a null code matches nothing.
            if (item.getCode() != null && item.getCode().equals(code)) {
                return item.getReadStatus() == UNREAD_STATUS ? true : false;
            }
        }
        return false;
    }


    public boolean hasUnreadChildRedPoint(String parent, String code) {
        if (redPointInfos == null) {
            return false;
        }
        for (RedPointInfo item : redPointInfos) {
            // Every parent with the matching code is searched, but the first matching child found
            // returns its status.
            if (item.getCode() != null && item.getCode().equals(parent)) {
                List<RedPointInfo.ChildFunctionBean> childs = item.getChildFunction();
                if (childs != null) {
                    for (RedPointInfo.ChildFunctionBean childItem : childs) {
                        if (childItem.getCode() != null
                                && childItem.getCode().equals(code)) {
                            return childItem.getReadStatus() == UNREAD_STATUS ? true : false;
                        }
                    }
                }
            }
        }
        return false;
    }


    public boolean isVipRedPoint() {
        return hasUnreadRedPoint(VIP_CODE);
    }

    public void setRedNumberInfos(List<RedNumberInfo> redNumberInfos) {
        this.redNumberInfos = redNumberInfos;
    }

    public void setRedPointInfos(List<RedPointInfo> redPointInfos) {
        this.redPointInfos = redPointInfos;
    }


    public void markChildRead(String rootCode, String childCode) {
        if (redPointInfos == null) {
            return;
        }
        // Does not stop at the first match: every matching child under every root with this code
        // is set to read.
        for (int i = 0; i < redPointInfos.size(); i++) {
            RedPointInfo item = redPointInfos.get(i);
            if (item.getCode() != null && item.getCode().equals(rootCode)) {
                List<RedPointInfo.ChildFunctionBean> childs = item.getChildFunction();
                if (childs != null) {
                    for (int j = 0; j < childs.size(); j++) {
                        RedPointInfo.ChildFunctionBean childItem = childs.get(j);
                        if (childItem.getCode() != null
                                && childItem.getCode().equals(childCode)) {
                            if (childItem.getReadStatus() == UNREAD_STATUS) {
                                redPointInfos.get(i).getChildFunction().get(j).setReadStatus(READ_STATUS);
                            }
                        }
                    }
                }
            }
        }
    }


    public boolean markRead(String code) {
        if (redPointInfos == null) {
            return false;
        }
        for (RedPointInfo item : redPointInfos) {
            if (item.getCode() != null && item.getCode().equals(code)) {
                // Read duplicates are passed over, so the first unread entry with this code is
                // flipped. True means a status changed; false means none did or the list is null.
                if (item.getReadStatus() == UNREAD_STATUS) {
                    item.setReadStatus(READ_STATUS);
                    return true;
                }
            }
        }
        return false;
    }
}
