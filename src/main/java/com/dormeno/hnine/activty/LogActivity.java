/*
 * Screen for writing a new log entry or editing an existing one, chosen by the "type" extra (0
 * new, 1 edit). In edit mode it fills the fields from the LogModel passed in the intent and keeps
 * its id. The image picker runs after a permission request and replaces imagePath. Saving inserts
 * a new LogModel or updates the row by id through LitePal, then closes the screen, and a banner ad
 * is shown through AdActivity's showBannerAd.
 */
package com.dormeno.hnine.activty;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dormeno.hnine.util.PermissionUtils;
import com.dormeno.hnine.ad.AdActivity;
import com.dormeno.hnine.entity.LogModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaOptions;
import com.quexin.pickmedialib.PickerMediaResult;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import java.text.SimpleDateFormat;

import org.litepal.LitePal;

/**
 * 写日志 与 编辑日志 合体
 */
public class LogActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.img)
    ImageView img;

    private ActivityResultLauncher<PickerMediaOptions> pickMediaLauncher;
    private int pageType = 0; //type 0写日志  type 1编辑
    private String kind;//标签
    /**
     * Row id passed to LitePal.update in edit mode; it stays unset for new entries.
     */
    private long logId;
    private LogModel editingModel;
    /**
     * Path of the existing or picked image; it stays null for a new entry with no pick and is
     * saved as-is.
     */
    private String imagePath;
    private String title, content;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initView() {
        topbar.setTitle("添加记录");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(this::onSaveClicked);
        pageType = getIntent().getIntExtra("type", 0);
        kind = getIntent().getStringExtra("kind");
        if (pageType == 1) {
            // Edit mode reads a LogModel from the "model" extra, and its kind replaces any "kind"
            // extra read above.
            editingModel = (LogModel) getIntent().getSerializableExtra("model");
            logId = editingModel.getId();
            kind = editingModel.getKind();
            et_title.setText(editingModel.getTitle());
            et_content.setText(editingModel.getContent());
            imagePath = editingModel.getImg();
            Glide.with(baseActivity).load(imagePath).into(img);
        }

        //注册图片选择资源，设置回调函数
        pickMediaLauncher = registerForActivityResult(new PickerMediaContract(), this::onMediaPicked);
        add.setOnClickListener(this::onPickImageClicked);
        // Shows the time the screen opened; this label is for display only and is not saved.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        String timeStr = simpleDateFormat.format(System.currentTimeMillis());
        time.setText(timeStr);

        ViewGroup bannerContainer = findViewById(R.id.bannerView2);
        showBannerAd(bannerView, bannerContainer);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        saveLog();
    }

    private void onMediaPicked(PickerMediaResult result) {
        // Only a pick of exactly one item is used, so a cancel keeps the previous image.
        if (result.isPicked() && result.getCount() == 1) {
            imagePath = result.getItems().get(0).getPath();
            Glide.with(baseActivity).load(imagePath).into(img);
        }
    }

    private void onPickImageClicked(View view) {
        // The picker opens only after READ_MEDIA_IMAGES is granted, and it is limited to exactly
        // one image.
        PermissionUtils.request(selfActivity, "选择图片", new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                PickerMediaOptions options = new PickerMediaOptions();
                options.imagesOnly();
                options.maxCount(1);
                options.minCount(1);
                pickMediaLauncher.launch(options);
            }
        }, "android.permission.READ_MEDIA_IMAGES");
    }

    private void saveLog() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        // Saving is refused only when both fields are blank after trimming; either one alone is
        // enough.
        if (content.trim().isEmpty() && title.trim().isEmpty()) {
            showSuccessTip(topbar, "请输入内容！");
            return;
        }
        // Three formats read the same clock: a "yyyy-MM-dd HH:mm" label, the two-digit month
        // followed by 月, and the two-digit day.
        SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat simpleDateMonthFormat = new SimpleDateFormat("MM月");
        SimpleDateFormat simpleDateDayFormat = new SimpleDateFormat("dd");
        String timeLabel = simpleDateTimeFormat.format(System.currentTimeMillis());
        String month = simpleDateMonthFormat.format(System.currentTimeMillis());
        String day = simpleDateDayFormat.format(System.currentTimeMillis());

        if (pageType == 0) {
            LogModel model = new LogModel();
            model.setImg(imagePath);
            model.setMonth(month);
            model.setDate(timeLabel);
            model.setDay(day);
            model.setTitle(title);
            model.setKind(kind);
            model.setContent(content);
            model.save();
        } else {
            // Edit updates only these columns for logId. The date column is not in the map, so an
            // edited entry keeps its original date while its month and day move to now.
            ContentValues values = new ContentValues();
            values.put("content", content);
            values.put("title", title);
            values.put("img", imagePath);
            values.put("month", month);
            values.put("day", day);
            values.put("kind", kind);

            LitePal.update(LogModel.class, values, logId);
        }

        finish();
    }

    /**
     * Adds only the type and model extras, with no "kind" extra, so kind comes from the model in
     * edit mode.
     */
    public static void start(Context context, LogModel model, int type) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
