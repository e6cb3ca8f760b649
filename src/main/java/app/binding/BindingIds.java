package app.binding;

/**
 * 数据绑定变量的 id（与 BR 相同的编号）
 */
public final class BindingIds {

    private BindingIds() {
    }

    /** 0：所有属性都可能已变化 */
    public static final int ALL = com.torvenix.pellanix.sandbox.BR._all;

    public static final int activity = com.torvenix.pellanix.sandbox.BR.activity;

    public static final int viewModel = com.torvenix.pellanix.sandbox.BR.viewModel;

    public static final int appExclusives = 63;

    public static final int selected = 64;
}
