/*
 * Drives the app end to end under Robolectric. The test launches the activity from the package's
 * launcher intent and checks the six-row main list. It clicks the first row, takes the started
 * intent and builds a second activity from it. It then clicks a row of that sub-list and reads the
 * dialog it shows. The private helper renders a row through the adapter to read its text.
 */
package com.selteria.peygamberlertarihiadd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsPrayersOpensHzMuhammedsAndShowsAPrayer() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        ListView list = main.get().getListView();
        // Six rows come from dualar, led by the fixed Hz.Muhammed entry.
        assertEquals(6, list.getCount());
        assertEquals("Hz.Muhammed", text(list, 0));
        assertEquals("Rabbena zalemna enfusena", text(list, 1));

        // Row 0 of the main list starts a new activity instead of a dialog; Robolectric only
        // records the intent, so it is taken from the shadow and built by hand.
        list.performItemClick(null, 0, 0);
        Intent sub = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, sub).setup();
        ListView subList = second.get().getListView();
        assertEquals(3, subList.getCount());
        assertEquals("Rabbi zidni ilma", text(subList, 0));

        // In the dualar3 list position 0 is an ordinary prayer, so this click shows a dialog.
        subList.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rabbi zidni ilma", shadowOf(dialog).getTitle().toString());
        // Text and citation are joined by a blank line.
        assertEquals("Rabbim! İlmimi artır.\n\nTâhâ Suresi, 114. ayet",
                shadowOf(dialog).getMessage().toString());
        // Destroying both controllers runs onDestroy, which closes each activity's database.
        second.destroy();
        main.destroy();
    }

    /**
     * Builds the row view through the adapter with no recycled view, so the text read is the text
     * as bound.
     */
    private static String text(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }
}
