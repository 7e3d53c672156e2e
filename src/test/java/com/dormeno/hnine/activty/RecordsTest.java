/*
 * Exercises the record screens. NoteActivity and RecordActivity list the LogModel rows of one kind
 * from LitePal, and LogActivity adds or edits a row. write builds a LogActivity from the intent a
 * list screen started, fills in the title and content and presses the top-bar save button, while
 * rows reads the database back by kind. The tests pause and resume a list screen before reading
 * it, so that it shows the rows as they stand in the database.
 */
package com.dormeno.hnine.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormeno.hnine.AppTestSupport;
import com.dormeno.hnine.entity.LogModel;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecordsTest extends AppTestSupport {

    /**
     * kind is stored as a string, so lookups pass "1", not 1.
     */
    private static List<LogModel> rows(String kind) {
        return LitePal.where("kind=?", kind).find(LogModel.class);
    }

    private static LogActivity write(Intent intent, String title, String content) {
        LogActivity log = Robolectric.buildActivity(LogActivity.class, intent).setup().get();
        log.et_title.setText(title);
        log.et_content.setText(content);
        log.findViewById(R.id.topbar_right_btn).performClick();
        return log;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void notesListAddsEditsAndDeletesThroughTheEditor() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class).putExtra("kind", "1");
        ActivityController<NoteActivity> controller = Robolectric.buildActivity(NoteActivity.class, start).setup();
        NoteActivity notes = controller.get();
        // With no rows for kind 1, the list shows its empty view.
        assertTrue(((BaseQuickAdapter<?, ?>) notes.list1.getAdapter()).hasEmptyView());

        notes.add.performClick();
        Intent add = awaitStarted(LogActivity.class);
        // Adding passes type 0 and editing type 1, and the list's kind is passed on to the editor
        // in both cases.
        assertEquals(0, add.getIntExtra("type", -1));
        assertEquals("1", add.getStringExtra("kind"));
        assertTrue(write(add, "发烧", "38.5度").isFinishing());
        LogModel saved = rows("1").get(0);
        assertEquals("38.5度", saved.getContent());
        // Saving fills in month and day besides the content.
        assertNotNull(saved.getMonth());
        assertNotNull(saved.getDay());
        // Overwrites the saved date with a fixed value, so the list text and the date kept by the
        // edit can be compared exactly.
        ContentValues oldDate = new ContentValues();
        oldDate.put("date", "2020-01-02 03:04");
        LitePal.update(LogModel.class, oldDate, saved.getId());

        controller.pause().resume();
        View row = item(notes.list1, 0);
        assertEquals("2020-01-02 03:04", text(row, R.id.date));
        assertEquals("38.5度", text(row, R.id.content));

        row.performClick();
        Intent edit = awaitStarted(LogActivity.class);
        assertEquals(1, edit.getIntExtra("type", -1));
        write(edit, "发烧", "37度");
        // Editing updates the same row: there is still one row, with the new content and the old
        // date.
        assertEquals(1, rows("1").size());
        assertEquals("37度", rows("1").get(0).getContent());
        assertEquals("2020-01-02 03:04", rows("1").get(0).getDate());

        // A long click opens a confirm dialog. Cancel keeps the row, while delete removes it and
        // shows a toast.
        row.performLongClick();
        clickInDialog("取消");
        assertEquals(1, rows("1").size());
        row.performLongClick();
        clickInDialog("删除");
        assertTrue(rows("1").isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weightListShowsTheWeightOfANewRecord() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("kind", "3");
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, start).setup();
        controller.get().add.performClick();
        Intent add = awaitStarted(LogActivity.class);
        assertEquals("3", add.getStringExtra("kind"));
        // An empty title is accepted when content is given, and the weight list shows the content
        // after a weight prefix.
        write(add, "", "52kg");
        controller.pause().resume();
        assertEquals("体重：52kg", text(item(controller.get().list1, 0), R.id.content));
    }

    @Test
    public void blankRecordIsRefusedWithATipThatCloses() {
        // A title of only a space with empty content is refused: the editor stays open, a tip
        // appears and nothing is saved.
        LogActivity log = write(new Intent(RuntimeEnvironment.getApplication(), LogActivity.class).putExtra("kind", "1"), " ", "");
        assertFalse(log.isFinishing());
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入内容！"));
        assertTrue(rows("1").isEmpty());
        log.findViewById(R.id.topbar_right_btn).performClick();
        // After a second refused save and one second on the main looper, every tip shown so far
        // must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Dialog tip : ShadowDialog.getShownDialogs()) {
            assertFalse(tip.isShowing());
        }
    }

    @Test
    public void addingAPictureAsksForThePermissionThenStoresThePickedImage() {
        LogActivity log = Robolectric.buildActivity(LogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogActivity.class).putExtra("kind", "2")).setup().get();
        log.add.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(log).getLastRequestedPermission();
        // On this platform the image permission asked for is READ_MEDIA_IMAGES.
        assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The grant is delivered by hand, since the test must call onRequestPermissionsResult
        // itself.
        log.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        Intent picker = shadowOf(log).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        // The picked URI is stored as the row's img when the record is saved, even with a title
        // and no content.
        shadowOf(log).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked/7")));
        log.et_title.setText("过敏");
        log.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("content://media/picked/7", rows("2").get(0).getImg());
    }
}
