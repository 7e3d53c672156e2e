/*
 * Binds list1, add, topBar and bannerView of RecordActivity from the root view by resource id.
 * findRequiredViewAsType throws, naming the field, when a view is missing or has the wrong type,
 * so the layout must contain all four.
 */
package com.dormeno.hnine.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

public class RecordActivity_ViewBinding implements Unbinder {


    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target, View source) {

        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1,
                "field 'list1'", RecyclerView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add,
                "field 'add'", QMUIAlphaImageButton.class);

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);
        // The second banner container is not bound here. RecordActivity looks it up with
        // findViewById.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView
                , "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
