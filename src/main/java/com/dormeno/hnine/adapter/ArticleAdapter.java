/*
 * Binds each ArticleModel to the item_article row layout: its img is loaded into the image view
 * through Glide, and its title and title2 fill two text views.
 */
package com.dormeno.hnine.adapter;

import android.widget.ImageView;

import com.app.main.res.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormeno.hnine.entity.ArticleModel;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        // The ic_empty placeholder shows while the image loads, so a reused row doesn't keep its
        // previous image meanwhile.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.title2, item.title2);
    }
}
