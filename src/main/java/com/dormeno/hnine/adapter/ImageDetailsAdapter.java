/*
 * Shows a list of image URLs as zoomable PhotoView pages in a sliding adapter. setImages replaces
 * the list and refreshes every item, and onBindViewHolder loads the URL at each position with
 * Glide. A click records the URL at that position as the selected one, which getSelectedUrl
 * returns later, and passes it to the listener if one is set.
 */
package com.dormeno.hnine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.photoview.PhotoView;

import com.app.main.res.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dormeno.hnine.view.wallpaper.BaseSlidingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情适配器
 */
public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        ViewHolder(View view)  {
            super(view);
            photoView = view.findViewById(R.id.photo_view);
        }
    }

    public interface OnImageClickListener {
        void onImageSelected(String url);
    }

    private OnImageClickListener listener;

    private final Context context;
    private final List<String> images;
    /**
     * Null until the first click, and it keeps the last clicked URL even after setImages replaces
     * the list.
     */
    private String selectedUrl;

    public ImageDetailsAdapter(Context context) {
        this.context = context;
        this.images = new ArrayList<>();
    }

    public void setImages(List<String> images) {
        // Copies into the adapter's own list, so later changes to the caller's list don't reach
        // the adapter.
        this.images.clear();
        this.images.addAll(images);
        this.notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes images, so it must be below getItemCount.
        this.selectedUrl = this.images.get(position);
        if (this.listener != null) {
            this.listener.onImageSelected(this.selectedUrl);
        }
    }

    public String getSelectedUrl() {
        return this.selectedUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // DATA keeps the downloaded source bytes on disk, not the decoded or resized result.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this.context).load(this.images.get(position)).apply(options).into(vh.photoView);
    }

    @Override
    public int getItemCount() { return this.images.size(); }

}
