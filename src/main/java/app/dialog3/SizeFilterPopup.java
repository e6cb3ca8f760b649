/*
 * A drop-down popup that offers six size choices: an "all" option and five numbered types, all
 * shown as TextViews. The constructor inflates the layout and finds the views, then registers the
 * popup itself as click listener for the six options. Tapping the empty area only dismisses the
 * popup. A tap on an option sends its code (0 to 5) and its label to the SizeSelectListener,
 * closes the popup, and restyles all six options so that only the tapped one looks selected.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

public class SizeFilterPopup extends PopupWindow implements View.OnClickListener {

    public SizeSelectListener listener;
    public Context context;
    public TextView type1View;
    public TextView type2View;
    public TextView type3View;
    public TextView type4View;
    public TextView type5View;
    public View emptyView;
    public TextView typeAllView;

    public SizeFilterPopup(Context context, SizeSelectListener listener) {
        super(context);

        this.listener = listener;
        this.context = context;
        View inflate = View.inflate(context, R.layout.app_size_screen_dialog,  null);
        setContentView(inflate);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        bindViews(inflate);
        // This must run after bindViews, because it attaches listeners to the fields that
        // bindViews fills in.
        bindClickListeners();
    }

    public final void bindClickListeners() {
        typeAllView.setOnClickListener(this);
        type1View.setOnClickListener(this);
        type2View.setOnClickListener(this);
        type3View.setOnClickListener(this);
        type4View.setOnClickListener(this);
        type5View.setOnClickListener(this);
        emptyView.setOnClickListener(v -> dismiss());
    }

    public final void bindViews(View view) {
        typeAllView = view.findViewById(R.id.tv_type_all);
        type1View = view.findViewById(R.id.tv_type1);
        type2View = view.findViewById(R.id.tv_type2);
        type3View = view.findViewById(R.id.tv_type3);
        type4View = view.findViewById(R.id.tv_type4);
        type5View = view.findViewById(R.id.tv_type5);
        emptyView = view.findViewById(R.id.view_empty);
    }

    public final void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * This compares views by identity, so exactly one option is highlighted when v is one of the
     * six views. Any other view leaves all six unselected.
     */
    public final void updateTypeSelection(View v) {
        styleTypeView(v == typeAllView, typeAllView);
        styleTypeView(v == type1View, type1View);
        styleTypeView(v == type2View, type2View);
        styleTypeView(v == type3View, type3View);
        styleTypeView(v == type4View, type4View);
        styleTypeView(v == type5View, type5View);
    }

    /**
     * A selected view gets main_color text and the selected background, and an unselected view
     * gets color_909090 text and the unselected background. Both the text color and the background
     * are set on every call, so earlier styling does not carry over.
     */
    public final void styleTypeView(boolean selected, TextView view) {
        if (selected) {
            view.setTextColor(context.getResources().getColor(R.color.main_color));
            view.setBackgroundResource(R.drawable.shap_apk_size_selected);
        } else {
            view.setTextColor(context.getResources().getColor(R.color.color_909090));
            view.setBackgroundResource(R.drawable.shap_apk_size_unselected);
        }
    }

    public void showAtHeight(View anchor, int height) {
        setHeight(height);
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        // Codes follow view ids: tv_type_all maps to 0 and tv_type1 to tv_type5 map to 1 to 5. For
        // example, tapping tv_type3 calls onSizeSelected(3, type3View's text). When no listener is
        // set, the callback is skipped, but the popup still dismisses and the tap still updates
        // the highlight.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.tv_type_all) {
                listener.onSizeSelected(0, typeAllView.getText().toString());
            } else if (id == R.id.tv_type1) {
                listener.onSizeSelected(1, type1View.getText().toString());
            } else if (id == R.id.tv_type2) {
                listener.onSizeSelected(2, type2View.getText().toString());
            } else if (id == R.id.tv_type3) {
                listener.onSizeSelected(3, type3View.getText().toString());
            } else if (id == R.id.tv_type4) {
                listener.onSizeSelected(4, type4View.getText().toString());
            } else if (id == R.id.tv_type5) {
                listener.onSizeSelected(5, type5View.getText().toString());
            }
        }
        dismiss();
        // The styling is applied after dismissal, so the highlight shows the last choice the next
        // time this same instance is shown.
        updateTypeSelection(v);
    }

    public interface SizeSelectListener {
        void onSizeSelected(int type, String content);
    }
}
