package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AuditInfo;

import app.common.base.view.list.BaseListAdapter;
import app.forum.core.ui.mvp.presenter.AuditPresenter;

/**
 * The rows of a moderation list: title (posts), content, author and time, with buttons that pass or
 * reject the item through the presenter. A tap on the row opens it (the item click listener).
 */
public class AuditAdapter extends BaseListAdapter<AuditInfo> {

    public final Context context;
    public final AuditPresenter presenter;
    /** 1 posts, 2 replies, 3 comments. */
    public final String type;

    public AuditAdapter(Context context, AuditPresenter presenter, String type) {
        this.context = context;
        this.presenter = presenter;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dz_item_audit, parent, false);
        return new AuditHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AuditHolder holder = (AuditHolder) viewHolder;
        AuditInfo info = items.get(position);
        if (TextUtils.isEmpty(info.post_name)) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(info.post_name);
        }
        holder.content.setText(info.content == null ? "" : Html.fromHtml(info.content));
        holder.user.setText(info.user_nick);
        holder.time.setText(info.create_time);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
        holder.pass.setOnClickListener(v -> presenter.audit(type, info.id, info.b_forum_id, true));
        holder.reject.setOnClickListener(v -> presenter.audit(type, info.id, info.b_forum_id, false));
    }

    public static class AuditHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;
        public final TextView user;
        public final TextView time;
        public final Button pass;
        public final Button reject;

        public AuditHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_audit_title);
            content = itemView.findViewById(R.id.tv_audit_content);
            user = itemView.findViewById(R.id.tv_audit_user);
            time = itemView.findViewById(R.id.tv_audit_time);
            pass = itemView.findViewById(R.id.btn_audit_pass);
            reject = itemView.findViewById(R.id.btn_audit_reject);
        }
    }
}
