// Stand-in for QMUI's arch QMUIActivity (not served): an AppCompatActivity whose back key goes
// through doOnBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /** The back key; by default the normal back. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
