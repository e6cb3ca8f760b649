package app.base.common.ui.recycler.adapter;

import android.view.View;

import com.torvenix.pellanix.forum.widget.rv.PageViewHolder;

/** A row holder of the forum lists; subclasses bind their views with ButterKnife. */
public class BaseViewHolder2 extends PageViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }
}
