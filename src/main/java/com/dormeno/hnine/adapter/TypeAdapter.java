/*
 * Lays out SkillModel items in two row styles, big and small, chosen by each item's type. Both
 * styles get the same image, title and view count.
 */
package com.dormeno.hnine.adapter;

import android.widget.ImageView;

import com.app.main.res.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormeno.hnine.entity.SkillModel;

import java.util.List;
import java.util.Random;

public class TypeAdapter extends BaseMultiItemQuickAdapter<SkillModel, BaseViewHolder> {

    public TypeAdapter(List<SkillModel> data) {
        super(data);
        // Item type 1 uses the big layout and type 2 the small one. The type comes from each item.
        addItemType(1, R.layout.item_skill_big);
        addItemType(2, R.layout.item_skill_small);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                Glide.with(helper.itemView).load(item.img).into((ImageView) helper.findView(R.id.iv));
                helper.setText(R.id.tv, item.title);
                // The count is a fresh random number from 0 to 999 on every bind, so a row can
                // show a new number each time it is rebound.
                helper.setText(R.id.num, new Random().nextInt(1000) + "人浏览");
                break;

            case 2:
                Glide.with(helper.itemView).load(item.img).into((ImageView) helper.findView(R.id.iv));
                helper.setText(R.id.tv, item.title);
                helper.setText(R.id.num, new Random().nextInt(1000) + "人浏览");
                break;
        }
    }

}
