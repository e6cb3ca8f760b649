/*
 * Exposes the send-post title bar as five final view fields: a back button, a draft-box icon with
 * its tips text, a title text and a publish text. Static factories either inflate
 * include_community_title_send_post or bind an existing view to it. The shortcut factories fill in
 * DataBindingUtil's default component and delegate to the forms taking a component, which cast the
 * library helper's result to this type.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class IncludeCommunityTitleSendPostBinding extends ViewDataBinding {

	public IncludeCommunityTitleSendPostBinding(Object _bindingComponent, View _root, int _localFieldCount
		,androidx.appcompat.widget.AppCompatImageButton titleBack
		,androidx.appcompat.widget.AppCompatImageView titleDraftBox
		,androidx.appcompat.widget.AppCompatTextView titleDraftBoxTips
		,androidx.appcompat.widget.AppCompatTextView titleName
		,androidx.appcompat.widget.AppCompatTextView titlePublish
		) {
		// Subclasses pass the views in this parameter order, which is alphabetical by field name
		// and not the order of their binding slots.
		super(_bindingComponent, _root, _localFieldCount);
		this.titleBack = titleBack;
		this.titleDraftBox = titleDraftBox;
		this.titleDraftBoxTips = titleDraftBoxTips;
		this.titleName = titleName;
		this.titlePublish = titlePublish;
	}

 		@NonNull
		public final androidx.appcompat.widget.AppCompatImageButton titleBack;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatImageView titleDraftBox;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView titleDraftBoxTips;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView titleName;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView titlePublish;

	@NonNull
	public static IncludeCommunityTitleSendPostBinding inflateLayout(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the caller must add the returned root to a
		// container.
		return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static IncludeCommunityTitleSendPostBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static IncludeCommunityTitleSendPostBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// When parent is given, it supplies layout parameters, and with attachToParent true it
		// also receives the new root.
		return (IncludeCommunityTitleSendPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_community_title_send_post, parent, attachToParent, component);
	}
	@NonNull
	@Deprecated
	public static IncludeCommunityTitleSendPostBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (IncludeCommunityTitleSendPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_community_title_send_post, null, false, component);
	}

	public static IncludeCommunityTitleSendPostBinding bindView(@NonNull View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
		@Deprecated
	public static IncludeCommunityTitleSendPostBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
		// Uses the title layout id so the library's mapper builds the matching binding class
		// around view.
		return (IncludeCommunityTitleSendPostBinding)bind(component, view, R.layout.include_community_title_send_post);
	}
}
