package app.forum.core.ui.contract;

import com.common.base.ui.view.BaseView;

import app.forum.core.data.model.entity.SectionListData;

/** The list of an aggregate's boards. */
public interface ToolsFragment extends BaseView {

    void onSectionsLoaded(SectionListData sectionInfo);

    void showEmpty();
}
