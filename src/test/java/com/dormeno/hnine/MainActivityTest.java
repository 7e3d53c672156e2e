/*
 * Drives the main screen through its four bottom tabs in one test, checking each tab's list
 * contents and the screen and extras that each tap starts. The tab helper clicks a tab, lets the
 * main looper run, and then searches whichever fragment is not hidden, so every lookup depends on
 * the tab switch having hidden the other fragments. The next helper takes the oldest start the
 * shadow has not yet handed out, so each click that starts a screen is followed by one read;
 * otherwise a later read would return that earlier intent.
 */
package com.dormeno.hnine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.hnine.activty.NoteActivity;
import com.dormeno.hnine.activty.PrivacyActivity;
import com.dormeno.hnine.activty.RecordActivity;
import com.dormeno.hnine.activty.SimplePlayer;
import com.dormeno.hnine.adapter.ImageDetailsAdapter;
import com.dormeno.hnine.util.BeianUtils;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestSupport {

    /**
     * Set at the start of the test and read by both helpers, so neither helper can run before the
     * activity is built.
     */
    private MainActivity main;

    /**
     * Returns the view with contentId from the first fragment that is not hidden, and throws when
     * every fragment is hidden.
     */
    private <T extends View> T tab(int tabId, int contentId) {
        main.findViewById(tabId).performClick();
        idle();
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment.getView().findViewById(contentId);
            }
        }
        throw new AssertionError("no tab shown");
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theFourTabsShowTheirListsAndOpenTheirScreens() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab is selected by setup alone, without any click.
        assertTrue(main.findViewById(R.id.tab1).isSelected());

        RecyclerView skills = tab(R.id.tab1, R.id.list);
        // Position 0 has view type 1 and the skill rows type 2, so the test takes position 1 as
        // the first skill row.
        assertEquals(1, skills.getAdapter().getItemViewType(0));
        assertEquals(2, skills.getAdapter().getItemViewType(1));
        View skill = item(skills, 1);
        assertEquals("称体重的正确方法", ((TextView) skill.findViewById(R.id.tv)).getText().toString());
        assertTrue(((TextView) skill.findViewById(R.id.num)).getText().toString().endsWith("人浏览"));
        skill.performClick();
        Intent play = next();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("称体重的正确方法", play.getStringExtra("title"));
        // The player gets the clip as an android.resource URI made from the package name and the
        // raw resource id, under the extra rawId.
        assertEquals("android.resource://com.qutfubmt.bqgpjfa.xddwtzj/" + R.raw.clip, play.getStringExtra("rawId"));

        View article = item(tab(R.id.tab2, R.id.list), 0);
        assertEquals("如何记录体重变化", ((TextView) article.findViewById(R.id.title)).getText().toString());
        assertFalse(((TextView) article.findViewById(R.id.title2)).getText().toString().isEmpty());

        RecyclerView pictures = tab(R.id.tab3, R.id.list);
        // Both lists sit in the third tab's fragment, so clicking that tab a second time finds the
        // same shown fragment.
        RecyclerView details = tab(R.id.tab3, R.id.details);
        assertEquals(4, pictures.getAdapter().getItemCount());
        // Tapping a picture shows the details list. Tapping detail 2 then records the third URL of
        // BeianUtils' image list and hides the list again.
        item(pictures, 2).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        item(details, 2).performClick();
        assertEquals(BeianUtils.getImageList().get(2), ((ImageDetailsAdapter) details.getAdapter()).getSelectedUrl());
        assertEquals(View.GONE, details.getVisibility());

        // Each pair holds the expected kind extra and the activity class. The note rows open
        // NoteActivity with kinds 1 and 2, and the weight rows open RecordActivity with kinds 3
        // and 4.
        String[][] rows = {{"1", NoteActivity.class.getName()}, {"2", NoteActivity.class.getName()},
                {"3", RecordActivity.class.getName()}, {"4", RecordActivity.class.getName()}};
        int[] rowIds = {R.id.note1, R.id.note2, R.id.weight1, R.id.weight2};
        for (int i = 0; i < rows.length; i++) {
            // tab re-finds each row, and in doing so clicks tab4 again.
            tab(R.id.tab4, rowIds[i]).performClick();
            Intent open = next();
            assertEquals(rows[i][1], open.getComponent().getClassName());
            assertEquals(rows[i][0], open.getStringExtra("kind"));
        }
        tab(R.id.tab4, R.id.privacy).performClick();
        // -1 is the default, so a missing type extra fails the check. The privacy row must pass
        // type 0 and the agreement row type 1.
        assertEquals(0, next().getIntExtra("type", -1));
        tab(R.id.tab4, R.id.agreement).performClick();
        Intent agreement = next();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
    }
}
