/*
 * Main screen that adds all four tab fragments to one container once, then switches tabs by
 * showing one fragment and hiding the rest while marking the matching bottom-bar view selected.
 * tabs and tabIds are parallel arrays, so index i of each belongs to the same tab.
 */
package com.dormeno.hnine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormeno.hnine.base.BaseActivity;
import com.dormeno.hnine.fragment.ArticleFragment;
import com.dormeno.hnine.fragment.MineFragment;
import com.dormeno.hnine.fragment.PictureFragment;
import com.dormeno.hnine.fragment.SkillFragment;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

/**
 * The main screen: four tabs over a bottom bar.
 */
public class MainActivity extends BaseActivity {

    private final Fragment[] tabs = {new SkillFragment(), new ArticleFragment(), new PictureFragment(), new MineFragment()};
    private final int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            transaction.add(R.id.container, tabs[i]);
            // index copies i because a lambda may only capture an effectively final local.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        // commitNow applies the adds at once, so showTab(0) below works on fragments that are
        // already added.
        transaction.commitNow();
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            findViewById(tabIds[i]).setSelected(i == index);
        }
        transaction.commitNow();
    }
}
