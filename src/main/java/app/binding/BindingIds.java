package app.binding;

import com.torvenix.pellanix.sandbox.BR;

/**
 * Binding variable ids under the names some bindings and screens use; each equals BR's.
 */
public class BindingIds {
    public static final int ALL = BR._all;
    public static final int activity = BR.activity;
    public static final int appExclusives = BR.appExclusives;
    public static final int selected = BR.selected;
    public static final int viewModel = BR.viewModel;
}
