/*
 * Pictures tab with two lists: a two-column grid and a horizontal pager of the asset images. A tap
 * on the grid scrolls the pager to the tapped position and makes it visible. A tap on an image in
 * the pager hides the pager again, which leaves the grid in view.
 */
package com.dormeno.hnine.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.hnine.adapter.ImageDetailsAdapter;
import com.dormeno.hnine.adapter.Tab3Adapter;
import com.dormeno.hnine.base.BaseFragment;
import com.dormeno.hnine.util.BeianUtils;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

/** The pictures tab: a grid, and a tap shows the pictures one page each from the tapped one. */
public class PictureFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pictures;
    }

    @Override
    protected void lazyLoad() {
        RecyclerView list = getView().findViewById(R.id.list);
        RecyclerView details = getView().findViewById(R.id.details);
        ImageDetailsAdapter detailsAdapter = new ImageDetailsAdapter(context);
        detailsAdapter.setImages(BeianUtils.getImageList());
        detailsAdapter.setOnImageClickListener(url -> details.setVisibility(View.GONE));
        details.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        details.setAdapter(detailsAdapter);

        Tab3Adapter adapter = new Tab3Adapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            // Scrolled before it becomes visible, so the pager appears already on the tapped
            // picture. The grid position is used directly as the pager index.
            details.scrollToPosition(position);
            details.setVisibility(View.VISIBLE);
        });
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setAdapter(adapter);
    }
}
