/*
 * Articles tab, built on the first lazyLoad: a vertical list filled with two fixed entries whose
 * images come from the app's assets folder.
 */
package com.dormeno.hnine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.hnine.adapter.ArticleAdapter;
import com.dormeno.hnine.base.BaseFragment;
import com.dormeno.hnine.entity.ArticleModel;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The articles tab. */
public class ArticleFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void lazyLoad() {
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Copied into an ArrayList because Arrays.asList is fixed-size; the copy lets the adapter
        // add or remove rows.
        list.setAdapter(new ArticleAdapter(new ArrayList<>(Arrays.asList(
                new ArticleModel("file:///android_asset/pic/3.png", "如何记录体重变化", "每周固定时间称重，记录更准确"),
                new ArticleModel("file:///android_asset/pic/4.png", "哪些异常需要留意", "食欲、精神和排便的变化都值得记下")))));
    }
}
