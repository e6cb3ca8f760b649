/*
 * Holds asset file names, colour strings and mode constants for the auto-click float UI. The
 * suffix of each asset name matters to DrawableLoader.loadDrawable, which inflates names ending in
 * .xml as XML drawables and decodes all others from an asset stream. The asset name fields are
 * public static but not final, so any code can reassign them. The colours, module name and mode
 * numbers are final constants.
 */
package autoclick2;

public class AutoClickResources {
    public static String FLOAT_SHOW_ICON = "bm_autoclick_float_auto_click_show.png";//浮标显示按钮
    public static String FLOAT_CLOSE_ICON = "bm_autoclick_float_auto_click_close.png";//关闭浮标按钮
    public static String FLOAT_HIDE_ICON = "bm_autoclick_float_auto_click_hide.png";//隐藏浮标按钮
    public static String FLOAT_PLAN_ICON = "bm_autoclick_float_auto_click_plan.png";//浮标方案新增按钮
    public static String FLOAT_PLAN_EDIT_ICON = "bm_autoclick_auto_click_plan_edit.png";//浮标方案编辑按钮
    public static String FLOAT_PLAN_DELETE_ICON = "bm_autoclick_float_auto_click_plan_delete.png"; //浮标方案删除按钮
    public static String FLOAT_PLAN_LIST_DELETE_ICON = "bm_autoclick_float_auto_click_plan_list_delete.png";//浮标方案列表删除按钮
    public static String FLOAT_POINTER_ICON = "bm_autoclick_float_auto_click_pointer.png"; //浮标方案执行操作列表指针
    public static String FLOAT_POINTER_BG = "bm_autoclick_float_auto_click_pointer_bg.png";
    public static String FLOAT_POINTER_BG_CHECKED = "bm_autoclick_float_auto_click_pointer_bg_checked.png";
    public static String FLOAT_SAVE_ICON = "bm_autoclick_float_auto_click_save.png";//浮标方案保存按钮
    public static String FLOAT_START_ICON = "bm_autoclick_float_auto_click_start.png";//浮标方案开始按钮
    public static String FLOAT_STOP_ICON = "bm_autoclick_float_auto_click_stop.png";//浮标方案停止按钮

    public static String FLOAT_CLICK_BACK_ICON = "bm_autoclick_float_click_back.png";//浮标返回按钮
    public static String FLOAT_VIDEO_TEACH_ICON = "bm_autoclick_float_video_teach.png";//浮标视频教学按钮
    public static String FLOAT_HELP_ICON = "bm_autoclick_float_wenhao.png";//浮标问号按钮
    public static String DELETE_ICON = "bm_autoclick_ic_delete.png";//删除图标

    public static String MENU_ICON = "bm_autoclick_menu_icon.png";//展开按钮

    public static String NO_CHECKBOX_ICON = "bm_autoclick_no_checkbox.png";//未选中按钮
    public static String YES_CHECKBOX_ICON = "bm_autoclick_yes_checkbox.png";//选中按钮

    /**
     * Names ending in .xml make loadDrawable take the loadXmlDrawable path, which opens them under
     * an assets/ prefix through an XML resource parser and inflates them with
     * Drawable.createFromXml.
     */
    public static String CLICK_LAYOUT_BG = "bm_autoclick_layout_click_bg.xml";//点击事件区域背景
    public static String CLICK_LEFT_LAYOUT_BG = "bm_autoclick_layout_click_left_bg.xml";//点击事件左区域背景
    public static String CLICK_RIGHT_LAYOUT_BG = "bm_autoclick_layout_click_right_bg.xml";//点击事件右区域背景

    public static String SEEK_THUMB_ICON = "bm_autoclick_seek_thumb_icon.png";//seekbar滑块图标
    public static String SEEK_BAR_BG = "bm_autoclick_seek_bat.xml";//seekbar背景图标

    public static String AUTO_CLICK_HELP_ICON = "bm_autoclick_auto_click_help.png";//自动点击帮助信息icon
    public static String ARROW_SLIDE_ICON = "bm_autoclick_auto_arrow_slide.png";//滑动提示图标

    //页面引导图片引导说明
    public static String GUIDE1_HOR = "bm_autoclick_auto_click_guide1_hor.png";//横屏模式一 1
    public static String GUIDE1_VER = "bm_autoclick_auto_click_guide1_ver.png";//竖屏 1
    public static String GUIDE2_HOR = "bm_autoclick_auto_click_guide2_hor.png";//横屏模式二 2
    public static String GUIDE3_HOR = "bm_autoclick_auto_click_guide3_hor.png";//横屏模式三 3
    public static String GUIDE4_HOR = "bm_autoclick_auto_click_guide4_hor.png";//横屏模式四 4
    public static String GUIDE2_VER = "bm_autoclick_auto_click_guide2_ver.png";//竖屏模式二 2
    public static String GUIDE3_VER = "bm_autoclick_auto_click_guide3_ver.png";//竖屏模式三 3
    public static String GUIDE4_VER = "bm_autoclick_auto_click_guide4_ver.png";//竖屏模式四 4

    public static String DIALOG_BG = "bm_autoclick_dialog_bg.xml";//Dialog背景
    public static String EDITTEXT_BG = "bm_autoclick_edittext_bg.xml";//编辑框背景


    /**
     * DrawableLoader.createMaskDrawable passes this to Color.parseColor as the mask fill. It must
     * stay in a form parseColor accepts, or that call throws IllegalArgumentException.
     */
    public static final String MASK_COLOR = "#b8000000";

    /**
     * Kept in the same #-prefixed string form as MASK_COLOR, because a createRoundRectDrawable
     * color argument is parsed with Color.parseColor.
     */
    public static final String ACCENT_COLOR = "#0089FF";

    public static final String MODULE_NAME = "autoclick";

    /**
     * The four modes are numbered 0 to 3 in sequence, so a mode value can serve as a zero-based
     * index.
     */
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;
    public static final int MODE_FOURTH = 3;
}
