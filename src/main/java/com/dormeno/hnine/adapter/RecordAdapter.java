/*
 * Binds LogModel entries to the item_record row the same way as the log list, but with fallback
 * URLs for kinds "3" and "4", no placeholder image, and the content shown as a weight.
 */
package com.dormeno.hnine.adapter;

import android.widget.ImageView;

import com.app.main.res.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormeno.hnine.entity.LogModel;

public class RecordAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        String url;
        String kind = item.getKind();

        // With img null, kinds other than "3" and "4" start no load, so the image view is left as
        // it was.
        if (item.getImg() == null) {
            if (kind.equals("3")){
                url = "https://img2.baidu.com/it/u=3109303146,811267293&fm=253&fmt=auto&app=120&f=JPEG?w=1000&h=667";
                Glide.with(getContext())
                        .load(url)
                        .into((ImageView) helper.getView(R.id.img));
            } else if (kind.equals("4")){
                url = "https://img1.baidu.com/it/u=1794437162,372725117&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=313";
                Glide.with(getContext())
                        .load(url)
                        .into((ImageView) helper.getView(R.id.img));
            }
        } else {
            url = item.getImg();
            Glide.with(getContext())
                    .load(url)
                    .into((ImageView) helper.getView(R.id.img));
        }

        helper.setText(R.id.date, item.getDate());
        // Content is taken as the weight value and prefixed with the label "体重：", so "62" shows as
        // "体重：62".
        helper.setText(R.id.content, "体重：" + item.getContent());
    }
}
