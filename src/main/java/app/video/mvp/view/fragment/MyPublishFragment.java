package app.video.mvp.view.fragment;

import app.video.mvp.view.fragment.base.BaseVideoFragment;

/**
 * The publish tab of the user's own short-video page: the published videos (childFragment) with
 * the counts passed and under review. Its lists are not in the tree.
 */
public class MyPublishFragment extends BaseVideoFragment {

    public BaseVideoFragment childFragment = new PublishFragment();
    public String playReview;
    public int auditPassNum;
    public int inAuditNum;

    public void setPlayReview(String playReview) {
        this.playReview = playReview;
    }

    public void setAuditNum(int auditPassNum, int inAuditNum) {
        this.auditPassNum = auditPassNum;
        this.inAuditNum = inAuditNum;
    }
}
