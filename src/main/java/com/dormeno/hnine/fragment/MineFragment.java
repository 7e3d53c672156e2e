/*
 * Tab of entry points. Each row opens a screen and passes a kind string in the "kind" extra, so
 * one screen class serves two record lists. Notes use kinds 1 and 2 in NoteActivity, and weights
 * use 3 and 4 in RecordActivity, matching LogModel's kind values.
 */
package com.dormeno.hnine.fragment;

import android.content.Intent;
import android.view.View;

import com.dormeno.hnine.activty.NoteActivity;
import com.dormeno.hnine.activty.PrivacyActivity;
import com.dormeno.hnine.activty.RecordActivity;
import com.dormeno.hnine.base.BaseFragment;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

/** The mine tab: the four record lists and the two policy pages. */
public class MineFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoad() {
        View view = getView();
        view.findViewById(R.id.note1).setOnClickListener(v -> open(NoteActivity.class, "1"));
        view.findViewById(R.id.note2).setOnClickListener(v -> open(NoteActivity.class, "2"));
        view.findViewById(R.id.weight1).setOnClickListener(v -> open(RecordActivity.class, "3"));
        view.findViewById(R.id.weight2).setOnClickListener(v -> open(RecordActivity.class, "4"));
        // The int picks which policy page opens: 0 for privacy and 1 for the agreement, the same
        // values PrivacyGate passes.
        view.findViewById(R.id.privacy).setOnClickListener(v -> PrivacyActivity.start(context, 0));
        view.findViewById(R.id.agreement).setOnClickListener(v -> PrivacyActivity.start(context, 1));
    }

    private void open(Class<?> screen, String kind) {
        startActivity(new Intent(context, screen).putExtra("kind", kind));
    }
}
