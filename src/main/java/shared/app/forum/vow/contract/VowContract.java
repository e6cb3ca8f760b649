package shared.app.forum.vow.contract;

import com.torvenix.forum.bean.StickyNotesBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;

import java.util.List;

/** The wish page (asking for a game): its pinned notes, the kinds of wish and the sending. */
public interface VowContract {

    interface VowView {
        void showStickyNotes(List<StickyNotesBean> notes);

        void showClassList(List<ClassListInfo> list);

        void onVowSubmitted(GVDataObject gvDataObject);
    }
}
