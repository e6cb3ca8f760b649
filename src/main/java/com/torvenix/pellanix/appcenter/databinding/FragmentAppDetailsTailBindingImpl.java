/*
 * Binds the app-details tail layout. The static tables tell mapBindings which of 157 slots each
 * view fills, and the constructors hand those slots to the superclass as typed view references.
 * One included cloud-archiving binding is the only child binding this class drives. Pending work
 * is a bit mask in dirtyFlags, guarded by this object's monitor: invalidateAll and changes
 * reported by the included binding set bits, hasPendingBindings reads them, and executeBindings
 * clears them and then runs the included binding. The view model passed through setVariable or
 * setVm is stored, but no value from it is written to a view.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.AppDetailsTailVM;

import app.config5.BR2;

/**
 * Nearly all of this binding's work is view lookup; its own executeBindings writes nothing to
 * views, so the only bound content comes from the included binding in slot 3.
 */
public class FragmentAppDetailsTailBindingImpl extends FragmentAppDetailsTailBinding {

    /**
     * Describes the single include in this layout; it is sized to the same 157 slots that
     * mapBindings fills, and the static block sets it before any constructor can run.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 4 through 156 for views that are found by id rather than by a binding
     * tag; these slot numbers must agree with the indices cast in the three-argument constructor.
     */
    @Nullable
    public static final SparseIntArray sparseViewIds;
    /**
     * The LinearLayout in slot 1, which is also the parent of the included cloud-archiving layout;
     * the superclass constructor receives no reference for slot 1, so it is kept here.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Bit mask of pending work: 0x1 means the included binding reported a change and 0x4 means
     * everything was invalidated. It starts at -1, with all bits set, until the constructor's
     * invalidateAll replaces it with 0x4. Every read and write happens inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(157);
        // Slot 1 is the view that contains the include, 3 is the slot its binding lands in, and
        // the layout id tells mapBindings which binding class to create for the included view.
        includedLayouts.setIncludes(1
                , new String[]{"include_app_detail_cloud_archiving"}
                , new int[]{3}
                , new int[]{R.layout.include_app_detail_cloud_archiving});

        // Each put pairs a view id with its slot. For example, R.id.tv_plug_introduction goes to
        // slot 5, and the three-argument constructor passes bindings[5] to the superclass cast as
        // a TextView. A view absent from the inflated tree leaves its slot null.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.ll_plug_introduction, 4);
        sparseViewIds.put(R.id.tv_plug_introduction, 5);
        sparseViewIds.put(R.id.ll_game_plug_title, 6);
        sparseViewIds.put(R.id.tv_game_speed, 7);
        sparseViewIds.put(R.id.tv_connector, 8);
        sparseViewIds.put(R.id.tv_script, 9);
        sparseViewIds.put(R.id.tv_sandbox_cloud, 10);
        sparseViewIds.put(R.id.tv_sandbox_speed, 11);
        sparseViewIds.put(R.id.tv_sandbox_google, 12);
        sparseViewIds.put(R.id.tv_sandbox_start, 13);
        sparseViewIds.put(R.id.tv_recorder, 14);
        sparseViewIds.put(R.id.tv_double_opening, 15);
        sparseViewIds.put(R.id.tv_small_window, 16);
        sparseViewIds.put(R.id.ll_game_plug_content, 17);
        sparseViewIds.put(R.id.linear_game_speed_change, 18);
        sparseViewIds.put(R.id.tv_game_speed_title, 19);
        sparseViewIds.put(R.id.tv_game_speed_content, 20);
        sparseViewIds.put(R.id.linear_connector, 21);
        sparseViewIds.put(R.id.tv_connector_title, 22);
        sparseViewIds.put(R.id.tv_connector_content, 23);
        sparseViewIds.put(R.id.linear_script, 24);
        sparseViewIds.put(R.id.tv_script_title, 25);
        sparseViewIds.put(R.id.tv_script_content, 26);
        sparseViewIds.put(R.id.linear_player_archive, 27);
        sparseViewIds.put(R.id.tv_player_archive_title, 28);
        sparseViewIds.put(R.id.tv_player_archive_content, 29);
        sparseViewIds.put(R.id.linear_sandbox_speed, 30);
        sparseViewIds.put(R.id.tv_sandbox_speed_title, 31);
        sparseViewIds.put(R.id.tv_sandbox_speed_content, 32);
        sparseViewIds.put(R.id.linear_google_services, 33);
        sparseViewIds.put(R.id.tv_google_services_title, 34);
        sparseViewIds.put(R.id.tv_google_services_content, 35);
        sparseViewIds.put(R.id.linear_sandbox_start, 36);
        sparseViewIds.put(R.id.tv_sandbox_start_title, 37);
        sparseViewIds.put(R.id.tv_sandbox_start_content, 38);
        sparseViewIds.put(R.id.linear_recorder, 39);
        sparseViewIds.put(R.id.tv_recorder_title, 40);
        sparseViewIds.put(R.id.tv_recorder_content, 41);
        sparseViewIds.put(R.id.linear_double_opening, 42);
        sparseViewIds.put(R.id.tv_double_opening_title, 43);
        sparseViewIds.put(R.id.tv_double_opening_content, 44);
        sparseViewIds.put(R.id.linear_small_window, 45);
        sparseViewIds.put(R.id.tv_small_window_title, 46);
        sparseViewIds.put(R.id.tv_small_window_content, 47);
        sparseViewIds.put(R.id.tv_script_condition, 48);
        sparseViewIds.put(R.id.tv_service_opening_information, 49);
        sparseViewIds.put(R.id.linear_open_service, 50);
        sparseViewIds.put(R.id.tv_open_service_state, 51);
        sparseViewIds.put(R.id.tv_open_service_explain, 52);
        sparseViewIds.put(R.id.cl_appDetail_open_service, 53);
        sparseViewIds.put(R.id.line_appDetail_open_service, 54);
        sparseViewIds.put(R.id.hsv_appDetail_open_service, 55);
        sparseViewIds.put(R.id.ll_appDetail_open_service, 56);
        sparseViewIds.put(R.id.linear_single_server_opening, 57);
        sparseViewIds.put(R.id.tv_open_server_info, 58);
        sparseViewIds.put(R.id.iv_open_server_reminder, 59);
        sparseViewIds.put(R.id.relative_reminder, 60);
        sparseViewIds.put(R.id.tv_reminder, 61);
        sparseViewIds.put(R.id.linear_card, 62);
        sparseViewIds.put(R.id.tv_weekly_monthly_card, 63);
        sparseViewIds.put(R.id.tv_money_saving_card, 64);
        sparseViewIds.put(R.id.tv_reminder_content, 65);
        sparseViewIds.put(R.id.view_all_reminder, 66);
        sparseViewIds.put(R.id.ll_community, 67);
        sparseViewIds.put(R.id.tv_talk_over_count, 68);
        sparseViewIds.put(R.id.tv_go_to_section, 69);
        sparseViewIds.put(R.id.hsv_appDetail_imgContainer, 70);
        sparseViewIds.put(R.id.ll_appDetail_imgContainer, 71);
        sparseViewIds.put(R.id.linear_tag, 72);
        sparseViewIds.put(R.id.tv_appDetail_tag_rlt, 73);
        sparseViewIds.put(R.id.iv_more_tag, 74);
        sparseViewIds.put(R.id.relative_travel_benefits, 75);
        sparseViewIds.put(R.id.travel_benefits_title, 76);
        sparseViewIds.put(R.id.linear_travel_benefits, 77);
        sparseViewIds.put(R.id.tv_travel_conditions_success, 78);
        sparseViewIds.put(R.id.tv_travel_conditions_out, 79);
        sparseViewIds.put(R.id.tv_travel_conditions_in, 80);
        sparseViewIds.put(R.id.tv_travel_status, 81);
        sparseViewIds.put(R.id.relative_activity_bulletin, 82);
        sparseViewIds.put(R.id.activity_bulletin_title, 83);
        sparseViewIds.put(R.id.linear_activity_bulletin_content, 84);
        sparseViewIds.put(R.id.tv_activity_rebate, 85);
        sparseViewIds.put(R.id.tv_historical_activities, 86);
        sparseViewIds.put(R.id.view_all_bulletin, 87);
        sparseViewIds.put(R.id.view_all_bulletin_two, 88);
        sparseViewIds.put(R.id.relative_revaluation_rebate, 89);
        sparseViewIds.put(R.id.revaluation_rebate_title, 90);
        sparseViewIds.put(R.id.rl_appDetail_auto_rebate, 91);
        sparseViewIds.put(R.id.tv_rebate_distribution_method, 92);
        sparseViewIds.put(R.id.apply_for_rebate, 93);
        sparseViewIds.put(R.id.view_red_dot, 94);
        sparseViewIds.put(R.id.tv_rebate_currency, 95);
        sparseViewIds.put(R.id.rl_appDetail_double_recharge, 96);
        sparseViewIds.put(R.id.tv_double_recharge_title, 97);
        sparseViewIds.put(R.id.tv_double_recharge_num, 98);
        sparseViewIds.put(R.id.revaluation_rebate_content, 99);
        sparseViewIds.put(R.id.tv_apply_rebate, 100);
        sparseViewIds.put(R.id.linear_rebate_paperwork, 101);
        sparseViewIds.put(R.id.linear_form_rebate, 102);
        sparseViewIds.put(R.id.tv_single_day_recharge, 103);
        sparseViewIds.put(R.id.view_single_day_recharge, 104);
        sparseViewIds.put(R.id.tv_daily_rebate, 105);
        sparseViewIds.put(R.id.view_daily_rebate, 106);
        sparseViewIds.put(R.id.tv_weekend_rebate, 107);
        sparseViewIds.put(R.id.view_weekend_rebate, 108);
        sparseViewIds.put(R.id.tv_holiday_rebate, 109);
        sparseViewIds.put(R.id.rv_rebate, 110);
        sparseViewIds.put(R.id.view_all_rebate, 111);
        sparseViewIds.put(R.id.relative_abnormal_welfare, 112);
        sparseViewIds.put(R.id.iv_abnormal_welfare_bg, 113);
        sparseViewIds.put(R.id.revaluation_rebate_title_old, 114);
        sparseViewIds.put(R.id.abnormal_welfare_title, 115);
        sparseViewIds.put(R.id.view_abnormal_welfare, 116);
        sparseViewIds.put(R.id.vip_price_title, 117);
        sparseViewIds.put(R.id.view_vip_price, 118);
        sparseViewIds.put(R.id.abnormal_welfare_content, 119);
        sparseViewIds.put(R.id.rl_vip_form, 120);
        sparseViewIds.put(R.id.rv_vip, 121);
        sparseViewIds.put(R.id.view_all_welfare, 122);
        sparseViewIds.put(R.id.relative_recent_updates, 123);
        sparseViewIds.put(R.id.recent_updates_title, 124);
        sparseViewIds.put(R.id.tv_latest_edition, 125);
        sparseViewIds.put(R.id.view_recent_updates, 126);
        sparseViewIds.put(R.id.latest_edition_content, 127);
        sparseViewIds.put(R.id.view_all_edition, 128);
        sparseViewIds.put(R.id.relative_product_brie, 129);
        sparseViewIds.put(R.id.product_brief_title, 130);
        sparseViewIds.put(R.id.product_brief_content, 131);
        sparseViewIds.put(R.id.view_all_brief, 132);
        sparseViewIds.put(R.id.relative_product_information, 133);
        sparseViewIds.put(R.id.product_information_title, 134);
        sparseViewIds.put(R.id.product_information_content, 135);
        sparseViewIds.put(R.id.tv_age_appropriate, 136);
        sparseViewIds.put(R.id.tv_filing_code, 137);
        sparseViewIds.put(R.id.tv_developer, 138);
        sparseViewIds.put(R.id.linear_game_permissions, 139);
        sparseViewIds.put(R.id.tv_privacy_policy, 140);
        sparseViewIds.put(R.id.tv_application_permissions, 141);
        sparseViewIds.put(R.id.linear_support_type, 142);
        sparseViewIds.put(R.id.tv_google, 143);
        sparseViewIds.put(R.id.tv_cloud_storage, 144);
        sparseViewIds.put(R.id.tv_mod_start, 145);
        sparseViewIds.put(R.id.tv_sixty_four_bit, 146);
        sparseViewIds.put(R.id.app_detail_report, 147);
        sparseViewIds.put(R.id.relative_contact_service, 148);
        sparseViewIds.put(R.id.contact_service_title, 149);
        sparseViewIds.put(R.id.linear_contact_qq, 150);
        sparseViewIds.put(R.id.tv_service_qq, 151);
        sparseViewIds.put(R.id.linear_communication_group, 152);
        sparseViewIds.put(R.id.tv_communication_group, 153);
        sparseViewIds.put(R.id.relative_guess_you_like, 154);
        sparseViewIds.put(R.id.abnormal_guess_you_like, 155);
        sparseViewIds.put(R.id.linear_guess_you_like, 156);
    }

    /**
     * Fills a 157-entry array by walking the root's view tree: slots 0 to 2 come from binding
     * tags, slot 3 from the include table, and the rest from the id table.
     */
    public FragmentAppDetailsTailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 157, includedLayouts, sparseViewIds));
    }

    /**
     * Casts each slot to the type the superclass expects; the casts hold only while the layout's
     * views keep those types, and a mismatch throws ClassCastException when the binding is built.
     */
    public FragmentAppDetailsTailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields this binding can observe; onFieldChange handles id 0
        // as the included binding.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[155]
                , (android.widget.TextView) bindings[119]
                , (android.widget.TextView) bindings[115]
                , (android.widget.TextView) bindings[83]
                , (android.widget.ImageButton) bindings[147]
                , (android.widget.TextView) bindings[93]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
                , (com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailCloudArchivingBinding) bindings[3]
                , (android.widget.TextView) bindings[149]
                , (android.widget.HorizontalScrollView) bindings[70]
                , (android.widget.HorizontalScrollView) bindings[55]
                , (android.widget.ImageView) bindings[113]
                , (android.widget.ImageView) bindings[74]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.TextView) bindings[127]
                , (android.view.View) bindings[54]
                , (android.widget.LinearLayout) bindings[84]
                , (android.widget.LinearLayout) bindings[62]
                , (android.widget.LinearLayout) bindings[152]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[150]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[102]
                , (android.widget.LinearLayout) bindings[139]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[156]
                , (android.widget.LinearLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[101]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[57]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[142]
                , (android.widget.LinearLayout) bindings[72]
                , (android.widget.LinearLayout) bindings[77]
                , (android.widget.LinearLayout) bindings[71]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[67]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.HorizontalScrollView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[131]
                , (android.widget.TextView) bindings[130]
                , (android.widget.TextView) bindings[135]
                , (android.widget.TextView) bindings[134]
                , (android.widget.TextView) bindings[124]
                , (android.widget.RelativeLayout) bindings[112]
                , (android.widget.RelativeLayout) bindings[82]
                , (android.widget.RelativeLayout) bindings[148]
                , (android.widget.RelativeLayout) bindings[154]
                , (android.widget.RelativeLayout) bindings[129]
                , (android.widget.RelativeLayout) bindings[133]
                , (android.widget.RelativeLayout) bindings[123]
                , (android.widget.RelativeLayout) bindings[60]
                , (android.widget.RelativeLayout) bindings[89]
                , (android.widget.RelativeLayout) bindings[75]
                , (android.widget.TextView) bindings[99]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[114]
                , (android.widget.RelativeLayout) bindings[91]
                , (android.widget.RelativeLayout) bindings[96]
                , (android.widget.RelativeLayout) bindings[120]
                , (com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView) bindings[110]
                , (com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView) bindings[121]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[85]
                , (android.widget.TextView) bindings[136]
                , (com.torvenix.pellanix.basecommons.weight.FlowLineLayout) bindings[73]
                , (android.widget.TextView) bindings[141]
                , (android.widget.TextView) bindings[100]
                , (android.widget.TextView) bindings[144]
                , (android.widget.TextView) bindings[153]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[105]
                , (android.widget.TextView) bindings[138]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[98]
                , (android.widget.TextView) bindings[97]
                , (android.widget.TextView) bindings[137]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[143]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[109]
                , (android.widget.TextView) bindings[125]
                , (android.widget.TextView) bindings[145]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[140]
                , (android.widget.TextView) bindings[95]
                , (android.widget.TextView) bindings[92]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[61]
                , (com.torvenix.pellanix.basecommons.view.MyTextView) bindings[65]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[151]
                , (android.widget.TextView) bindings[103]
                , (android.widget.TextView) bindings[146]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[68]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[78]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[107]
                , (android.widget.TextView) bindings[63]
                , (android.view.View) bindings[116]
                , (android.widget.TextView) bindings[132]
                , (android.widget.TextView) bindings[87]
                , (android.widget.TextView) bindings[88]
                , (android.widget.TextView) bindings[128]
                , (android.widget.TextView) bindings[111]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[122]
                , (android.view.View) bindings[106]
                , (android.view.View) bindings[126]
                , (android.view.View) bindings[94]
                , (android.view.View) bindings[104]
                , (android.view.View) bindings[118]
                , (android.view.View) bindings[108]
                , (android.widget.TextView) bindings[117]
        );
        // Links the included binding to this one, so that a rebind it requests is forwarded here
        // instead of being scheduled on its own.
        setContainedBinding(this.cloudArchivingBinding);
        // Clearing the tags removes the binding markers mapBindings used to find these views, so
        // they are not read again as binding slots.
        this.contentView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Starts fully dirty so that the first pass runs executeBindings, which in turn binds the
        // included layout.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than ORing into it, so any 0x1 bit is dropped while 0x4 still marks
     * work pending. The included binding is invalidated too, because executeBindings here only
     * forwards to it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        cloudArchivingBinding.invalidateAll();
        // Forwards to the containing binding if there is one; otherwise it schedules
        // executeBindings for a later frame.
        requestRebind();
    }

    /**
     * Reports work if this mask is nonzero or if the included binding has its own pending work;
     * this lock is released before the included binding is asked, so only one monitor is held at a
     * time.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cloudArchivingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR2.vm; for any other id it returns false and changes nothing. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.vm == variableId) {
            setVm((AppDetailsTailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference in mVm; no dirty bit is set, no rebind is requested, and
     * executeBindings does not read it.
     */
    @Override
    public void setVm(@Nullable AppDetailsTailVM Vm) {
        this.mVm = Vm;
    }

    /**
     * Called when an observed local field changes; returning true tells the caller to request a
     * rebind. Only id 0 is handled, and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCloudArchivingBinding((com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailCloudArchivingBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 only for BR2._all, the notice that the whole included binding changed; any
     * narrower field id returns false and leaves the mask as it was.
     */
    public final boolean onChangeCloudArchivingBinding(IncludeAppDetailCloudArchivingBinding CloudArchivingBinding, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask first, under the lock, and then runs the included binding's pending work; no
     * view of this layout is written, so every bit leads to the same action. A bit set after the
     * clear stays pending for a later pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(cloudArchivingBinding);
    }

    /**
     * Passes the same owner to the included binding, so both observe live data under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cloudArchivingBinding.setLifecycleOwner(lifecycleOwner);
    }
}
