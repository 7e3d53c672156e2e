/*
 * Shows the image URLs returned by BeianUtils.getImageList, one per item_img row.
 */
package com.dormeno.hnine.adapter;

import android.widget.ImageView;

import com.app.main.res.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormeno.hnine.util.BeianUtils;

public class Tab3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Tab3Adapter() {
        // The list is taken once, when the adapter is built.
        super(R.layout.item_img, BeianUtils.getImageList());
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide.with on the item view ties each request to that view's lifecycle.
        Glide.with(helper.itemView).load(item).into((ImageView) helper.findView(R.id.iv_item_icon));
    }
}
