/*
 * Gives Robolectric what it needs to play a ringtone: media info for the default ringtone URI, a
 * ring volume of 5, and a listener that collects every MediaPlayer created afterwards.
 * MainActivityKhanTest uses it too. Its own test clicks the button of the activity test and checks
 * that the first player is playing.
 */
package com.garnolia.apps.speed_camera;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {

    /**
     * The host's part: a default ringtone to play and a ring volume to play it at. Returns the
     * players that the app makes from then on.
     */
    static List<MediaPlayer> players() {
        Context app = RuntimeEnvironment.getApplication();
        // Tells the shadow player that the default ringtone lasts 60000 ms with no preparation
        // delay, so it can be prepared and played at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        final List<MediaPlayer> players = new ArrayList<>();
        // The create listener is static on ShadowMediaPlayer, so the most recent call to players()
        // decides which list gets filled.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    @Test
    public void buttonPlaysTheDefaultRingtone() {
        List<MediaPlayer> players = players();
        Robolectric.buildActivity(test.class).setup().get().findViewById(R.id.button).performClick();
        assertTrue(players.get(0).isPlaying());
    }
}
