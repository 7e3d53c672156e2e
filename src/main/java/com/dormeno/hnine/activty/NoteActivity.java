/*
 * Lists the LogModel rows stored through LitePal whose kind column equals the "kind" extra, and
 * lets the user open, add or delete them. Adding and opening are deferred: a click only records
 * the choice in pendingAction or selectedLog and calls requestInterstitialAd, and
 * openPendingScreen later reads those fields to start LogActivity. Deleting asks for confirmation,
 * removes the row by its id and queries the table again. The list is reloaded in initView, after
 * each delete and on every onResume, so changes made in LogActivity show up when the user returns.
 */
package com.dormeno.hnine.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.dormeno.hnine.ad.AdActivity;
import com.dormeno.hnine.adapter.LogAdapter;
import com.dormeno.hnine.entity.LogModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import java.util.List;

import org.litepal.LitePal;

public class NoteActivity extends AdActivity {


    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.add)
    QMUIAlphaImageButton add;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Created in initView. onResume calls setList on it, so initView must have run before the
     * first onResume or that call hits a null reference.
     */
    private LogAdapter logAdapter;
    /**
     * Holds the latest query result. Each reload replaces it with a new list instead of editing it
     * in place.
     */
    public List<LogModel> logs;
    /**
     * Entry tapped in the list. It waits here until openPendingScreen opens it and clears it, and
     * it stays null when the pending action is an add.
     */
    private LogModel selectedLog;
    // 1 = open the screen for a new entry
    private int pendingAction = -1;
    /**
     * Filter value taken from the launching intent, or null if the extra is missing. The same
     * value is passed on as the "kind" extra for new entries, so entries created from this screen
     * appear in this list.
     */
    private String kind;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log;
    }

    @Override
    protected void initView() {

        topBar.setTitle("异常记录");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        kind = getIntent().getStringExtra("kind");
        logs = LitePal.where("kind=?", kind).find(LogModel.class);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only flags the request. The editor is opened by openPendingScreen, not by this
                // handler.
                pendingAction = 1;
                requestInterstitialAd();
            }
        });

        list1.setLayoutManager(new LinearLayoutManager(baseActivity));

        logAdapter = new LogAdapter();
        logAdapter.addData(logs);
        list1.setAdapter(logAdapter);

        logAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        logAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(baseActivity);
                builder.setTitle("提示信息：");
                builder.setMessage("确定要删除这条记录吗？");

                builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });

                builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The position was captured when the row was long-pressed, but the item is
                        // looked up only now, when delete is pressed, and removed by its database
                        // id.
                        LitePal.delete(LogModel.class, logAdapter.getItem(position).getId());

                        // Querying again instead of removing one adapter item keeps the list
                        // identical to what is stored.
                        logs = LitePal.where("kind=?", kind).find(LogModel.class);
                        logAdapter.setList(logs);
                        Toast.makeText(baseActivity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

                builder.show();

                return true;
            }
        });

        // The adapter shows this whenever the list is empty, including after the last row is
        // deleted.
        logAdapter.setEmptyView(R.layout.empty_view);


        showBannerAd(bannerView, findViewById(R.id.bannerView2));

    }

    @Override
    protected void openPendingScreen() {
        // Posting to the list's message queue runs the switch on the UI thread, after work already
        // queued there.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // An add takes precedence: if both fields are set, only the new-entry screen
                // opens. Example: tapping an entry sets selectedLog and leaves pendingAction at
                // -1, so LogActivity.start receives that entry and 1. Pressing add sets
                // pendingAction to 1, so LogActivity gets type 0 plus the kind.
                if (pendingAction == 1) {
                    Intent intent = new Intent(baseActivity, LogActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("kind", kind);
                    startActivity(intent);
                } else if (selectedLog != null) {
                    LogActivity.start(context, selectedLog, 1);
                }
                // Both fields are reset after every run, so a later call with no new click opens
                // nothing.
                selectedLog = null;
                pendingAction = -1;
            }
        });
    }

    private void onBackClick(View v) {

        finish();
    }

    private void onItemClick(
            BaseQuickAdapter adapter, View view, int position) {
        selectedLog = logAdapter.getItem(position);
        requestInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to the screen, so rows added or edited elsewhere appear here.
        logs = LitePal.where("kind=?", kind).find(LogModel.class);
        logAdapter.setList(logs);
    }
}
