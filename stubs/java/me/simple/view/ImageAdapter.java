// Stand-in for the NineGridView library (not served): only the members this app calls.
package me.simple.view;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** The images of a NineGridView: one ImageView per item, filled by the bind callback. */
public class ImageAdapter<T> {
    private final List<T> data;
    private final OnBindImage<T> onBindImage;
    private OnItemViewClick onItemViewClick;

    public interface OnBindImage<T> {
        void onBind(ImageView imageView, T item, int position);
    }

    public interface OnItemViewClick {
        void onClick(View view, int position);
    }

    public ImageAdapter(List<T> data, OnBindImage<T> onBindImage) {
        this.data = data == null ? new ArrayList<>() : data;
        this.onBindImage = onBindImage;
    }

    public int getItemCount() {
        return data.size();
    }

    public void setOnItemViewClick(OnItemViewClick onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    void bind(ImageView imageView, int position) {
        onBindImage.onBind(imageView, data.get(position), position);
        imageView.setOnClickListener(onItemViewClick == null ? null
                : v -> onItemViewClick.onClick(v, position));
    }
}
