/*
 * Concrete binding for the activity application dialog. It finds the form's views through
 * mapBindings, keeps a bit set of dirty state, and copies four text fields of the
 * GameCharacterInformationBean into the input fields when a rebind runs. Setting the bean through
 * setCharacterInformation or setVariable sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the object lock, then writes the
 * texts if either bit was set. The bean itself is not observed, so changes inside it show only
 * after another set or invalidation.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.sandbox.BR;

public class DialogActivityApplicationBindingImpl extends DialogActivityApplicationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 5 to 21 and the root takes slot 0. Slots 1 to 4 have no id here, so
    // mapBindings fills them from the tags the layout gives views with binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.rl_fill_blank, 5);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_fill_blank_title, 6);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_fill_blank, 7);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_close, 8);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.rl_role_name, 9);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_role_name_title, 10);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_role_name_remark, 11);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.view_divider_line_role_id, 12);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.rl_role_id, 13);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_role_id_title, 14);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_role_name_question_mark, 15);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.rl_role_service_name, 16);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_role_service_name_title, 17);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_role_service_name_remark, 18);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.rl_role_contact, 19);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_role_contact_title, 20);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.bt_submit, 21);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public DialogActivityApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for twenty-two slots: the root, four tagged inputs and seventeen id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public DialogActivityApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the role name input, 2 the role id, 3 the service name and 4 the contact. The
    // argument order follows the parent's parameters, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[21]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[12]
        );
    // Clears the binding tags on the four inputs now that mapBindings has found them.
    this.contactInput.setTag(null);
    this.roleIdInput.setTag(null);
    this.roleNameInput.setTag(null);
    this.serviceNameInput.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit, so the first pass writes all four inputs even if no bean
    // was set; each then receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits instead of adding to them. 0x2 alone already passes the 0x3
        // test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only the characterInformation id is handled; any other id returns false and changes nothing.
    // A non-null object of another type makes the cast throw ClassCastException.
    boolean variableSet = true;
    if (BR.characterInformation == variableId) {
      setCharacterInformation((com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCharacterInformation(@Nullable com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean CharacterInformation) {
    // Stores the bean, then ORs in 0x1 so a pending 0x2 is kept. notifyPropertyChanged informs
    // property listeners, and requestRebind schedules the pass that writes the inputs.
    this.mCharacterInformation = CharacterInformation;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.characterInformation);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes a snapshot and clears the bits under the lock, so a set that arrives while the views
    // are written adds a new bit and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean characterInformation = mCharacterInformation;
        java.lang.String characterInformationContactInformationGetterValue = null;
        java.lang.String characterInformationRoleNameGetterValue = null;
        java.lang.String characterInformationServiceNameGetterValue = null;
        java.lang.String characterInformationRoleId = null;

        // The mask 0x3 covers both bits. Flags of 0x1 after a set, 0x2 after invalidateAll, or 0x3
        // after both all pass the test; 0 skips every view write.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, the four strings stay null and are still passed to setText
                // below.
                if (characterInformation != null) {
                    // read characterInformation.roleName
                    characterInformationRoleNameGetterValue = characterInformation.getRoleName();
                    // read characterInformation.roleId
                    characterInformationRoleId = characterInformation.getRoleId();
                    // read characterInformation.serviceName
                    characterInformationServiceNameGetterValue = characterInformation.getServiceName();
                    // read characterInformation.contactInformation
                    characterInformationContactInformationGetterValue = characterInformation.getContactInformation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each input gets its own getter's value: contact from getContactInformation, role id
            // from getRoleId, role name from getRoleName and service name from getServiceName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInput, characterInformationContactInformationGetterValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleIdInput, characterInformationRoleId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameInput, characterInformationRoleNameGetterValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceNameInput, characterInformationServiceNameGetterValue);
        }
    }
    // dirty flag: 0x1L = character information changed, 0x2L = full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    }
