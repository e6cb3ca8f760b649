/*
 * Exposes the keyboard-hide layout's 21 views as final fields: a root linear layout, a custom
 * clickable row, a publish text view, and an icon, a text and a wrapping linear layout for each of
 * the emoji, image, video, app, post and linker entries. Static factories either inflate
 * include_keyboard_hide_layout or bind an existing view to it. The shortcut factories fill in
 * DataBindingUtil's default component and delegate to the forms taking a component, which cast the
 * library helper's result to this type. The binding sets no listener or text on these views.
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

public abstract class IncludeKeyboardHideLayoutBinding extends ViewDataBinding {

	public IncludeKeyboardHideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		,android.widget.LinearLayout rootLayout
		,com.torvenix.community.widget.CommunitySendPostItemLinerLayout hideLinerClick
		,androidx.appcompat.widget.AppCompatImageView hidePostApp
		,android.widget.LinearLayout hidePostAppLayout
		,androidx.appcompat.widget.AppCompatImageView hidePostEmoji
		,androidx.appcompat.widget.AppCompatImageView hidePostImg
		,android.widget.LinearLayout hidePostImgLayout
		,androidx.appcompat.widget.AppCompatImageView hidePostLinker
		,android.widget.LinearLayout hidePostLinkerLayout
		,androidx.appcompat.widget.AppCompatImageView hidePostPost
		,android.widget.LinearLayout hidePostPostLayout
		,androidx.appcompat.widget.AppCompatImageView hidePostVideo
		,android.widget.LinearLayout hidePostVideoLayout
		,androidx.appcompat.widget.AppCompatTextView postAppText
		,android.widget.LinearLayout postEmojiLayout
		,androidx.appcompat.widget.AppCompatTextView postEmojiText
		,androidx.appcompat.widget.AppCompatTextView postImgText
		,androidx.appcompat.widget.AppCompatTextView postLinkerText
		,androidx.appcompat.widget.AppCompatTextView postPostText
		,androidx.appcompat.widget.AppCompatTextView postVideoText
		,android.widget.TextView publish
		) {
		// Parameters are ordered with the root layout first and then alphabetically by field name.
		// Implementations must pass each view in this exact position, because the types alone
		// would let two image views or two text views be swapped without any error.
		super(_bindingComponent, _root, _localFieldCount);
		// rootLayout is the top-level linear layout, which the implementation fills from slot 0.
		this.rootLayout = rootLayout;
		this.hideLinerClick = hideLinerClick;
		this.hidePostApp = hidePostApp;
		this.hidePostAppLayout = hidePostAppLayout;
		this.hidePostEmoji = hidePostEmoji;
		this.hidePostImg = hidePostImg;
		this.hidePostImgLayout = hidePostImgLayout;
		this.hidePostLinker = hidePostLinker;
		this.hidePostLinkerLayout = hidePostLinkerLayout;
		this.hidePostPost = hidePostPost;
		this.hidePostPostLayout = hidePostPostLayout;
		this.hidePostVideo = hidePostVideo;
		this.hidePostVideoLayout = hidePostVideoLayout;
		this.postAppText = postAppText;
		this.postEmojiLayout = postEmojiLayout;
		this.postEmojiText = postEmojiText;
		this.postImgText = postImgText;
		this.postLinkerText = postLinkerText;
		this.postPostText = postPostText;
		this.postVideoText = postVideoText;
		this.publish = publish;
	}

 		@NonNull
		public final android.widget.LinearLayout rootLayout;
 		/**
 		 * This is the one view here of the project's own widget type; the binding only holds the
 		 * reference and sets nothing on it.
 		 */
 		@NonNull
		public final com.torvenix.community.widget.CommunitySendPostItemLinerLayout hideLinerClick;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatImageView hidePostApp;
 		@NonNull
		public final android.widget.LinearLayout hidePostAppLayout;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatImageView hidePostEmoji;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatImageView hidePostImg;
 		@NonNull
		public final android.widget.LinearLayout hidePostImgLayout;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatImageView hidePostLinker;
 		@NonNull
		public final android.widget.LinearLayout hidePostLinkerLayout;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatImageView hidePostPost;
 		@NonNull
		public final android.widget.LinearLayout hidePostPostLayout;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatImageView hidePostVideo;
 		@NonNull
		public final android.widget.LinearLayout hidePostVideoLayout;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView postAppText;
 		/**
 		 * Unlike the other five wrapping layouts, this one's name starts with post rather than
 		 * hidePost, which places it after the icons in parameter order.
 		 */
 		@NonNull
		public final android.widget.LinearLayout postEmojiLayout;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView postEmojiText;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView postImgText;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView postLinkerText;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView postPostText;
 		@NonNull
		public final androidx.appcompat.widget.AppCompatTextView postVideoText;
 		@NonNull
		public final android.widget.TextView publish;

	@NonNull
	public static IncludeKeyboardHideLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the caller adds the returned root to a
		// container itself.
		return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static IncludeKeyboardHideLayoutBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static IncludeKeyboardHideLayoutBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// When parent is given, it lends its layout parameters to the new root, and with
		// attachToParent true it also gains the root as a child.
		return (IncludeKeyboardHideLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_keyboard_hide_layout, parent, attachToParent, component);
	}
	@NonNull
	@Deprecated
	public static IncludeKeyboardHideLayoutBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (IncludeKeyboardHideLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_keyboard_hide_layout, null, false, component);
	}

	public static IncludeKeyboardHideLayoutBinding bindView(@NonNull View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
		@Deprecated
	public static IncludeKeyboardHideLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
		// The keyboard-hide layout id lets the library's mapper build the matching binding class
		// around view.
		return (IncludeKeyboardHideLayoutBinding)bind(component, view, R.layout.include_keyboard_hide_layout);
	}
}
