package app.forum.core.ui.view;

import com.common.base.ui.view.BaseView;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import app.forum.core.data.model.bean.ComplaintInfo;

/** The complaint page. */
public interface ComplaintView extends BaseView {

    void onDetailLoaded(ComplaintInfo complaint);

    void showComplaintResult(MsgInfo complaintResult);

    void showMessage(String message);
}
