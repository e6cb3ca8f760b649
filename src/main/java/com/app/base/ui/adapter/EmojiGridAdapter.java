package com.app.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.base.ui.utils.EmojiMap;

import java.util.List;

/** One page of the emoji panel: the page's emoji keys, then a last cell that deletes. */
public class EmojiGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> emojis;
    private final int itemWidth;

    public EmojiGridAdapter(Context context, List<String> emojis, int itemWidth) {
        this.context = context;
        this.emojis = emojis;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return emojis.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < emojis.size() ? emojis.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        if (position < emojis.size()) {
            image.setImageResource(EmojiMap.emojis.get(emojis.get(position)));
        } else {
            image.setImageResource(android.R.drawable.ic_input_delete);
        }
        return image;
    }
}
