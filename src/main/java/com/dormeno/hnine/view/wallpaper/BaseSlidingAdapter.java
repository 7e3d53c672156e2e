/*
 * Base adapter for paged lists: it snaps one item per fling and routes a click on each bound row
 * to onItemClick with that row's current position.
 */
package com.dormeno.hnine.view.wallpaper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list that slides a page at a time and hands a tap on an item to onItemClick.
 */
public abstract class BaseSlidingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void onItemClick(int position, View view);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attached only when no fling listener exists, because attaching a PagerSnapHelper to a
        // list that already has one throws.
        if (recyclerView.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        // The position is read at click time with getBindingAdapterPosition, so it stays correct
        // after items move without a rebind.
        holder.itemView.setOnClickListener(view -> onItemClick(holder.getBindingAdapterPosition(), view));
        onBindViewHolder(holder, position);
    }
}
