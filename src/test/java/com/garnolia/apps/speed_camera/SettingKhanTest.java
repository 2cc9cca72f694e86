/*
 * Builds SettingKhan under Robolectric before each test and drives the warning switch, the speed
 * limit dialog, help and the store links. Results are checked through a new SaveValueKhan, the
 * latest toast and dialog, and the next started intent.
 */
package com.garnolia.apps.speed_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingKhanTest {

    private SettingKhan settings;

    @Before
    public void open() {
        settings = Robolectric.buildActivity(SettingKhan.class).setup().get();
    }

    @Test
    public void warningSwitchIsSaved() {
        settings.findViewById(R.id.switch1).performClick();
        // Clicking moves the switch from its default off, so the saved warning becomes true.
        assertTrue(new SaveValueKhan(settings).getWarning());
    }

    @Test
    public void limitDialogRefusesEmptyZeroAndOver240AndSavesAValidLimit() {
        // 100 is the saved default limit, shown before any change.
        assertEquals("100", ((TextView) settings.findViewById(R.id.maxSpeedText)).getText().toString());
        settings.findViewById(R.id.limitMaxLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText editText = dialog.findViewById(R.id.editText);
        // Each pair is an input and the toast it must raise. Empty gets its own message, 0 and 241
        // lie just outside 1 to 240, and 99999999999 also exceeds the int range.
        String[][] refused = {{"", "Please enter speed limit!"}, {"0", "Please enter valid speed limit!"},
                {"241", "Please enter valid speed limit!"}, {"99999999999", "Please enter valid speed limit!"}};
        for (String[] input : refused) {
            editText.setText(input[0]);
            dialog.findViewById(R.id.done).performClick();
            assertEquals(input[1], ShadowToast.getTextOfLatestToast());
            // A refused value keeps the dialog open for another try.
            assertTrue(dialog.isShowing());
        }
        // None of the refused inputs may have been saved.
        assertEquals(100, new SaveValueKhan(settings).getWarningLimit());

        // 240, the top of the accepted range, closes the dialog, is saved and is shown in
        // maxSpeedText.
        editText.setText("240");
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(240, new SaveValueKhan(settings).getWarningLimit());
        assertEquals("240", ((TextView) settings.findViewById(R.id.maxSpeedText)).getText().toString());
    }

    @Test
    public void helpShowsItsDialog() {
        settings.findViewById(R.id.help).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() {
        settings.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.garnolia.apps.speed_camera",
                shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.more).performClick();
        assertEquals("play.google.com", shadowOf(settings).getNextStartedActivity().getData().getHost());

        // With checkActivities on, the shadow starts only intents that some activity resolves, so
        // the market link fails and the toast must appear.
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.findViewById(R.id.rate).performClick();
        assertEquals("No store app found!", ShadowToast.getTextOfLatestToast());
    }
}
