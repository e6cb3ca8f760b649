/*
 * Maps this module's data-binding layouts to their binding classes, in both directions. A static
 * SparseIntArray turns an R.layout id into a local case number from 1 to 20, and getDataBinder
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId goes the other way, from a tag string back
 * to an R.layout id, through a HashMap keyed by those same tag strings. collectDependencies
 * returns the base adapters mapper as this mapper's single dependency. All three lookup tables are
 * filled once in static initializers and are only read afterwards.
 */
package com.torvenix.pellanix.basecommons;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.databinding.ActivityQqMiniGameBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.ActivityRewardRecordNewBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.ActivityThirdPartyPaymentBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.ActivityTipOffBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.ButtonAppDetailsProgressBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogAdRewardBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogCommonActivityBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogCommonDescriptionBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogDownloadPlugFragmentBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogInstallationMethodBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogModFeedbackBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogOnekeyRegisterBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogRealAuthenticationBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogRealAuthenticationPostBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogUpPasswordBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.DialogUserMedalBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.FragmentDialogUpdateinfoBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.FragmentTipOffMessageBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.FragmentTipOffUserInfoBindingImpl;
import com.torvenix.pellanix.basecommons.databinding.IncludeViewSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads the static tables below, so any number of instances
 * behave the same. The layout ids listed here, the tag strings checked in getDataBinder and the
 * keys in InnerLayoutIdLookup must stay in step, because each is matched against the others by
 * exact value.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * is kept to mean "layout not handled here"; a new layout needs the next unused number, here
     * 21, never 0.
     */
    public static final int LAYOUT_ACTIVITYQQMINIGAME = 1;

    public static final int LAYOUT_ACTIVITYREWARDRECORDNEW = 2;

    public static final int LAYOUT_ACTIVITYTHIRDPARTYPAYMENT = 3;

    public static final int LAYOUT_ACTIVITYTIPOFF = 4;

    public static final int LAYOUT_BUTTONAPPDETAILSPROGRESS = 5;

    public static final int LAYOUT_DIALOGADREWARD = 6;

    public static final int LAYOUT_DIALOGCOMMONACTIVITY = 7;

    public static final int LAYOUT_DIALOGCOMMONDESCRIPTION = 8;

    public static final int LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT = 9;

    public static final int LAYOUT_DIALOGINSTALLATIONMETHOD = 10;

    public static final int LAYOUT_DIALOGMODFEEDBACK = 11;

    public static final int LAYOUT_DIALOGONEKEYREGISTER = 12;

    public static final int LAYOUT_DIALOGREALAUTHENTICATION = 13;

    public static final int LAYOUT_DIALOGREALAUTHENTICATIONPOST = 14;

    public static final int LAYOUT_DIALOGUPPASSWORD = 15;

    public static final int LAYOUT_DIALOGUSERMEDAL = 16;

    public static final int LAYOUT_FRAGMENTDIALOGUPDATEINFO = 17;

    public static final int LAYOUT_FRAGMENTTIPOFFMESSAGE = 18;

    public static final int LAYOUT_FRAGMENTTIPOFFUSERINFO = 19;

    public static final int LAYOUT_INCLUDEVIEWSEARCH = 20;

    /**
     * Keyed by R.layout id, valued by one of the constants above; the initial capacity of 20
     * matches the twenty entries put into it in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Each put links one resource id to its case number; a layout left out of this block is
        // never bound by getDataBinder, even when it has a case in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qq_mini_game, LAYOUT_ACTIVITYQQMINIGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_record_new, LAYOUT_ACTIVITYREWARDRECORDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_payment, LAYOUT_ACTIVITYTHIRDPARTYPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip_off, LAYOUT_ACTIVITYTIPOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_app_details_progress, LAYOUT_BUTTONAPPDETAILSPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_reward, LAYOUT_DIALOGADREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_activity, LAYOUT_DIALOGCOMMONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_description, LAYOUT_DIALOGCOMMONDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_plug_fragment, LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_installation_method, LAYOUT_DIALOGINSTALLATIONMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mod_feedback, LAYOUT_DIALOGMODFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onekey_register, LAYOUT_DIALOGONEKEYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_authentication, LAYOUT_DIALOGREALAUTHENTICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_authentication_post, LAYOUT_DIALOGREALAUTHENTICATIONPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_up_password, LAYOUT_DIALOGUPPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_medal, LAYOUT_DIALOGUSERMEDAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_updateinfo, LAYOUT_FRAGMENTDIALOGUPDATEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_off_message, LAYOUT_FRAGMENTTIPOFFMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_off_user_info, LAYOUT_FRAGMENTTIPOFFUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_view_search, LAYOUT_INCLUDEVIEWSEARCH);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is the one other mapper listed, so its bindings sit alongside
        // this module's twenty layouts.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Translates the resource id into a case number; for example, R.layout.dialog_ad_reward
        // gives 6, while an id from another module gives 0 and skips straight to the final return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so a foreign layout
            // with an untagged view still returns null instead of throwing.
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag cannot be checked against the expected
            // string, so this fails at once with a RuntimeException rather than building a binding
            // over an unverified view.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same rule: only the "_0" tag for that layout is accepted, and
            // any other tag value throws an IllegalArgumentException that quotes the tag it
            // received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYQQMINIGAME: {
                    // Worked case: a view inflated from activity_qq_mini_game tagged
                    // "layout/activity_qq_mini_game_0" maps to case 1, passes this equals check
                    // and gets a new ActivityQqMiniGameBindingImpl; the same layout tagged
                    // "layout/activity_qq_mini_game_1" would reach the throw below.
                    if ("layout/activity_qq_mini_game_0".equals(tag)) {
                        return new ActivityQqMiniGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qq_mini_game is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREWARDRECORDNEW: {
                    if ("layout/activity_reward_record_new_0".equals(tag)) {
                        return new ActivityRewardRecordNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reward_record_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTHIRDPARTYPAYMENT: {
                    if ("layout/activity_third_party_payment_0".equals(tag)) {
                        return new ActivityThirdPartyPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_third_party_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTIPOFF: {
                    if ("layout/activity_tip_off_0".equals(tag)) {
                        return new ActivityTipOffBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tip_off is invalid. Received: " + tag);
                }
                // Same tag rule as the cases above, applied to the button_app_details_progress
                // layout.
                case  LAYOUT_BUTTONAPPDETAILSPROGRESS: {
                    if ("layout/button_app_details_progress_0".equals(tag)) {
                        return new ButtonAppDetailsProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_app_details_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGADREWARD: {
                    if ("layout/dialog_ad_reward_0".equals(tag)) {
                        return new DialogAdRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ad_reward is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMONACTIVITY: {
                    if ("layout/dialog_common_activity_0".equals(tag)) {
                        return new DialogCommonActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMONDESCRIPTION: {
                    if ("layout/dialog_common_description_0".equals(tag)) {
                        return new DialogCommonDescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common_description is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT: {
                    if ("layout/dialog_download_plug_fragment_0".equals(tag)) {
                        return new DialogDownloadPlugFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_download_plug_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINSTALLATIONMETHOD: {
                    if ("layout/dialog_installation_method_0".equals(tag)) {
                        return new DialogInstallationMethodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_installation_method is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMODFEEDBACK: {
                    if ("layout/dialog_mod_feedback_0".equals(tag)) {
                        return new DialogModFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_mod_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGONEKEYREGISTER: {
                    if ("layout/dialog_onekey_register_0".equals(tag)) {
                        return new DialogOnekeyRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_onekey_register is invalid. Received: " + tag);
                }
                // The dialog_real_authentication and dialog_real_authentication_post layouts have
                // separate cases and separate tag strings, so each tag matches only its own
                // layout.
                case  LAYOUT_DIALOGREALAUTHENTICATION: {
                    if ("layout/dialog_real_authentication_0".equals(tag)) {
                        return new DialogRealAuthenticationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_real_authentication is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREALAUTHENTICATIONPOST: {
                    if ("layout/dialog_real_authentication_post_0".equals(tag)) {
                        return new DialogRealAuthenticationPostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_real_authentication_post is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPPASSWORD: {
                    if ("layout/dialog_up_password_0".equals(tag)) {
                        return new DialogUpPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_up_password is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUSERMEDAL: {
                    if ("layout/dialog_user_medal_0".equals(tag)) {
                        return new DialogUserMedalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_medal is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDIALOGUPDATEINFO: {
                    if ("layout/fragment_dialog_updateinfo_0".equals(tag)) {
                        return new FragmentDialogUpdateinfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_updateinfo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIPOFFMESSAGE: {
                    if ("layout/fragment_tip_off_message_0".equals(tag)) {
                        return new FragmentTipOffMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tip_off_message is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIPOFFUSERINFO: {
                    if ("layout/fragment_tip_off_user_info_0".equals(tag)) {
                        return new FragmentTipOffUserInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tip_off_user_info is invalid. Received: " + tag);
                }
                // Last case; a twenty-first layout would need its own case here, a new constant
                // and entries in both lookup tables.
                case  LAYOUT_INCLUDEVIEWSEARCH: {
                    if ("layout/include_view_search_0".equals(tag)) {
                        return new IncludeViewSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_view_search is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id maps to 0, that is, when this module has no entry for
        // it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload to decide whether the layout belongs to
        // this module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw ends here, so for any of the twenty
        // layouts it yields either a tag exception or null, never a binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the value also used for an unknown tag, so callers see one "not
        // found" result for both.
        if (tag == null) {
            return 0;
        }
        // Tags not in the table give null, which the ternary turns into 0; only a non-null Integer
        // is unboxed, so no NullPointerException can arise here.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so every id other than 0 yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Has a single entry, id 0 mapped to "_all", which is the only id that convertBrIdToString can
     * resolve.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * The reverse of the tag checks in getDataBinder: each key is the exact string a case accepts
     * and each value is the layout id that leads to that case, so a string changed in one place
     * but not the other makes getLayoutId and getDataBinder disagree.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Sized for the twenty tag strings put into it below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // Worked case: getLayoutId("layout/activity_qq_mini_game_0") returns
            // R.layout.activity_qq_mini_game, which getDataBinder's lookup turns back into case 1.
            sKeys.put("layout/activity_qq_mini_game_0", com.torvenix.pellanix.basecommons.R.layout.activity_qq_mini_game);
            sKeys.put("layout/activity_reward_record_new_0", com.torvenix.pellanix.basecommons.R.layout.activity_reward_record_new);
            sKeys.put("layout/activity_third_party_payment_0", com.torvenix.pellanix.basecommons.R.layout.activity_third_party_payment);
            sKeys.put("layout/activity_tip_off_0", com.torvenix.pellanix.basecommons.R.layout.activity_tip_off);
            sKeys.put("layout/button_app_details_progress_0", com.torvenix.pellanix.basecommons.R.layout.button_app_details_progress);
            sKeys.put("layout/dialog_ad_reward_0", com.torvenix.pellanix.basecommons.R.layout.dialog_ad_reward);
            sKeys.put("layout/dialog_common_activity_0", com.torvenix.pellanix.basecommons.R.layout.dialog_common_activity);
            sKeys.put("layout/dialog_common_description_0", com.torvenix.pellanix.basecommons.R.layout.dialog_common_description);
            sKeys.put("layout/dialog_download_plug_fragment_0", com.torvenix.pellanix.basecommons.R.layout.dialog_download_plug_fragment);
            sKeys.put("layout/dialog_installation_method_0", com.torvenix.pellanix.basecommons.R.layout.dialog_installation_method);
            sKeys.put("layout/dialog_mod_feedback_0", com.torvenix.pellanix.basecommons.R.layout.dialog_mod_feedback);
            sKeys.put("layout/dialog_onekey_register_0", com.torvenix.pellanix.basecommons.R.layout.dialog_onekey_register);
            sKeys.put("layout/dialog_real_authentication_0", com.torvenix.pellanix.basecommons.R.layout.dialog_real_authentication);
            sKeys.put("layout/dialog_real_authentication_post_0", com.torvenix.pellanix.basecommons.R.layout.dialog_real_authentication_post);
            sKeys.put("layout/dialog_up_password_0", com.torvenix.pellanix.basecommons.R.layout.dialog_up_password);
            sKeys.put("layout/dialog_user_medal_0", com.torvenix.pellanix.basecommons.R.layout.dialog_user_medal);
            sKeys.put("layout/fragment_dialog_updateinfo_0", com.torvenix.pellanix.basecommons.R.layout.fragment_dialog_updateinfo);
            sKeys.put("layout/fragment_tip_off_message_0", com.torvenix.pellanix.basecommons.R.layout.fragment_tip_off_message);
            sKeys.put("layout/fragment_tip_off_user_info_0", com.torvenix.pellanix.basecommons.R.layout.fragment_tip_off_user_info);
            sKeys.put("layout/include_view_search_0", com.torvenix.pellanix.basecommons.R.layout.include_view_search);
        }
    }
}
