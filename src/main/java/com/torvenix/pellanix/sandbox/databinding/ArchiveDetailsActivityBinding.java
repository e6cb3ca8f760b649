package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of the layout archive_details_activity: the views ArchiveDetailsActivityBindingImpl hands to it, in its order.
 */
public abstract class ArchiveDetailsActivityBinding extends ViewDataBinding {
    @NonNull public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;
    @NonNull public final com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton btDownAndStart;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull public final com.torvenix.pellanix.basecommons.view.BmRoundCardImageView ivAppIcon;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView ivArchiveScreenshot;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView ivReport;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView ivUserIcon;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat linearAppInfo;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat linearArchiveDetails;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat linearMoreArchive;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat linearShopRelation;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat llBottomContainer;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView shopRelation;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvApkDown;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvAppName;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvAppSize;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvAppVersion;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvArchiveContent;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvArchiveDegreeHeat;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvArchiveDetail;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvArchiveTitle;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvArchiveUploadTime;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvDegreeHeat;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvFileDown;
    @NonNull public final com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout tvTagsRlt;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvUserName;

    protected ArchiveDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton btDownAndStart, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.torvenix.pellanix.basecommons.view.BmRoundCardImageView ivAppIcon, androidx.appcompat.widget.AppCompatImageView ivArchiveScreenshot, androidx.appcompat.widget.AppCompatTextView ivReport, androidx.appcompat.widget.AppCompatImageView ivUserIcon, androidx.appcompat.widget.LinearLayoutCompat linearAppInfo, androidx.appcompat.widget.LinearLayoutCompat linearArchiveDetails, androidx.appcompat.widget.LinearLayoutCompat linearMoreArchive, androidx.appcompat.widget.LinearLayoutCompat linearShopRelation, androidx.appcompat.widget.LinearLayoutCompat llBottomContainer, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView shopRelation, androidx.appcompat.widget.AppCompatTextView tvApkDown, androidx.appcompat.widget.AppCompatTextView tvAppName, androidx.appcompat.widget.AppCompatTextView tvAppSize, androidx.appcompat.widget.AppCompatTextView tvAppVersion, androidx.appcompat.widget.AppCompatTextView tvArchiveContent, androidx.appcompat.widget.AppCompatTextView tvArchiveDegreeHeat, androidx.appcompat.widget.AppCompatTextView tvArchiveDetail, androidx.appcompat.widget.AppCompatTextView tvArchiveTitle, androidx.appcompat.widget.AppCompatTextView tvArchiveUploadTime, androidx.appcompat.widget.AppCompatTextView tvDegreeHeat, androidx.appcompat.widget.AppCompatTextView tvFileDown, com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout tvTagsRlt, androidx.appcompat.widget.AppCompatTextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btDownAndStart = btDownAndStart;
        this.constraintLayout = constraintLayout;
        this.ivAppIcon = ivAppIcon;
        this.ivArchiveScreenshot = ivArchiveScreenshot;
        this.ivReport = ivReport;
        this.ivUserIcon = ivUserIcon;
        this.linearAppInfo = linearAppInfo;
        this.linearArchiveDetails = linearArchiveDetails;
        this.linearMoreArchive = linearMoreArchive;
        this.linearShopRelation = linearShopRelation;
        this.llBottomContainer = llBottomContainer;
        this.recyclerView = recyclerView;
        this.shopRelation = shopRelation;
        this.tvApkDown = tvApkDown;
        this.tvAppName = tvAppName;
        this.tvAppSize = tvAppSize;
        this.tvAppVersion = tvAppVersion;
        this.tvArchiveContent = tvArchiveContent;
        this.tvArchiveDegreeHeat = tvArchiveDegreeHeat;
        this.tvArchiveDetail = tvArchiveDetail;
        this.tvArchiveTitle = tvArchiveTitle;
        this.tvArchiveUploadTime = tvArchiveUploadTime;
        this.tvDegreeHeat = tvDegreeHeat;
        this.tvFileDown = tvFileDown;
        this.tvTagsRlt = tvTagsRlt;
        this.tvUserName = tvUserName;
    }
}
