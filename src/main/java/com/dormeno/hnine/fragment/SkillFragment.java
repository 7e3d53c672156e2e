/*
 * Skills tab, built on the first lazyLoad: four fixed entries in a vertical list, the first drawn
 * with the type-1 layout and the rest with type 2.
 */
package com.dormeno.hnine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.hnine.activty.SimplePlayer;
import com.dormeno.hnine.adapter.TypeAdapter;
import com.dormeno.hnine.base.BaseFragment;
import com.dormeno.hnine.entity.SkillModel;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The skills tab: a tap plays that skill's video. */
public class SkillFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void lazyLoad() {
        TypeAdapter adapter = new TypeAdapter(new ArrayList<>(Arrays.asList(
                new SkillModel(1, "file:///android_asset/pic/1.png", "日常护理技巧"),
                new SkillModel(2, "file:///android_asset/pic/2.png", "称体重的正确方法"),
                new SkillModel(2, "file:///android_asset/pic/3.png", "饮食搭配技巧"),
                new SkillModel(2, "file:///android_asset/pic/4.png", "异常情况的处理"))));
        adapter.setOnItemClickListener((a, view, position) -> SimplePlayer.start(context, adapter.getItem(position).title,
                "android.resource://" + context.getPackageName() + "/" + R.raw.clip));
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }
}
