/*
 * Checks SaveValueKhan's defaults on a fresh application. It also checks that every setter's value
 * is read back by a second SaveValueKhan on the same context, so the values are kept outside the
 * object's own fields.
 */
package com.garnolia.apps.speed_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveValueKhanTest {

    @Test
    public void unsetValuesReadDefaultsAndSetOnesReadBack() {
        Context app = RuntimeEnvironment.getApplication();
        SaveValueKhan saved = new SaveValueKhan(app);
        // All three flags default to false; if any is true, the or fails.
        assertFalse(saved.getWarning() || saved.getAlarmOn() || saved.getStopByUser());
        assertEquals(100, saved.getWarningLimit());
        // The seven text values each default to "---", and joining them with spaces checks all of
        // them in one assert.
        assertEquals("--- --- --- --- --- --- ---", saved.getCITY() + " " + saved.getCOUNTRY() + " " + saved.getHUMIDITY()
                + " " + saved.getPRESSURE() + " " + saved.getTEMP() + " " + saved.getTIME() + " " + saved.getDEC());
        // Adds the five numeric defaults; the expected 0 matches each of them being 0.
        assertEquals(0, saved.getSUN_RISE() + saved.getSUN_SET() + saved.getID() + saved.getPastLatitude() + saved.getPastLongitude());
        // The past destination defaults to an empty string, which Route_findKhan shows as an empty
        // field.
        assertEquals("", saved.getPastDestation());
        // The camera speed limit defaults to -1, unlike the other numbers.
        assertEquals(-1, saved.getCAMERASPEEDLIMIT());

        saved.setWarning(true);
        saved.SetAlarmOn(true);
        saved.setStopByUser(true);
        saved.setWarningLimit(80);
        saved.setCITY("OSLO");
        saved.setCOUNTRY("NO");
        saved.setHUMIDITY("86");
        saved.setPRESSURE("998");
        saved.setTEMP("-4 ℃");
        saved.setTIME("Dec 16, 2026");
        saved.setDEC("SNOW");
        saved.setSUN_RISE(1000);
        saved.setSUN_SET(2000);
        saved.setID(601);
        saved.setPASTLATITUDE(59);
        saved.setPASTLONGITUDE(10);
        saved.setPASTDESTATION("Bergen");
        saved.setCAMERASPEEDLIMIT(60);

        // A new instance on the same context must see every value set above.
        SaveValueKhan again = new SaveValueKhan(app);
        assertTrue(again.getWarning() && again.getAlarmOn() && again.getStopByUser());
        assertEquals(80, again.getWarningLimit());
        assertEquals("OSLO NO 86 998 -4 ℃ Dec 16, 2026 SNOW", again.getCITY() + " " + again.getCOUNTRY() + " " + again.getHUMIDITY()
                + " " + again.getPRESSURE() + " " + again.getTEMP() + " " + again.getTIME() + " " + again.getDEC());
        // The numbers are joined as text, for example 1000 then 2000 then 601, so each is checked
        // in its place.
        assertEquals("1000 2000 601 59 10", again.getSUN_RISE() + " " + again.getSUN_SET() + " " + again.getID()
                + " " + again.getPastLatitude() + " " + again.getPastLongitude());
        assertEquals("Bergen", again.getPastDestation());
        assertEquals(60, again.getCAMERASPEEDLIMIT());
    }
}
