/*
 * Binds LogModel entries to the item_log row: an image, the date and the content text. The image
 * comes from the entry's own img, or, when that is null, from a fixed URL picked by kind.
 */
package com.dormeno.hnine.adapter;

import android.widget.ImageView;

import com.app.main.res.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormeno.hnine.entity.LogModel;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        String url;
        String kind = item.getKind();

        // Kinds "1" and "2" each have their own fallback URL. Any other kind with no img starts no
        // load, and kind must not be null here because equals is called on it.
        if (item.getImg() == null) {
            if (kind.equals("1")){
                url = "https://img2.baidu.com/it/u=2683931043,3301033648&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=620";
                Glide.with(getContext())
                        .load(url)
                        .placeholder(R.mipmap.ic_empty)
                        .into((ImageView) helper.getView(R.id.img));
            }else if (kind.equals("2")){
                url = "https://img1.baidu.com/it/u=1794437162,372725117&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=313";
                Glide.with(getContext())
                        .load(url)
                        .placeholder(R.mipmap.ic_empty)
                        .into((ImageView) helper.getView(R.id.img));
            }
        } else {
            url = item.getImg();
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.ic_empty)
                    .into((ImageView) helper.getView(R.id.img));
        }
        // Date and content are set as given, with no formatting.
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.content, item.getContent());
    }
}
