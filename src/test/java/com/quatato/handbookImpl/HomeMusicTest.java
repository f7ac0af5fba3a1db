package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.quatato.audio.PlayMusicServices;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home's background music. */
public class HomeMusicTest extends AppTestCase {

    private final List<MediaPlayer> players = new ArrayList<>();
    private ServiceController<PlayMusicServices> music;

    @Test
    public void musicPlaysPausesInBackgroundResumesAndSwitchesOff() throws Exception {
        // Without media info for its source a shadow player cannot prepare; here every source is a
        // 60-second track that prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Records every player the app creates, newest last, so the player in use is taken as the
        // last one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The service is created by hand because Robolectric only records startService calls;
        // deliverAny passes each recorded start to this controller.
        music = Robolectric.buildService(PlayMusicServices.class).create();

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // started with the home (1), switched to the scene's music once the scene has loaded (4)
        int[] type = {0};
        waitFor("the scene's music", () -> {
            Intent started = deliverAny();
            // A poll that finds no start answers null, so the last type seen is kept across polls.
            type[0] = started == null ? type[0] : started.getIntExtra("type", 0);
            return type[0] == 4;
        });
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        // the app goes to the background: after ForegroundCallbacks' delay the music pauses
        home.pause().stop();
        // Moves the main looper's clock on one second so the delayed pause runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, deliver().getIntExtra("type", 0));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());

        // back in the foreground the same player goes on
        home.start().resume();
        assertEquals(1, deliver().getIntExtra("type", 0));
        // The same instance proves resuming made no new player.
        assertSame(player, players.get(players.size() - 1));
        assertTrue(player.isPlaying());

        // the settings switch turns the music off
        EventBus.getDefault().post(false, "stop_or_play_music");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, deliver().getIntExtra("type", 0));
        assertFalse(player.isPlaying());
    }

    /** Hands every start of PlayMusicServices since the last call to the service; answers the last one. */
    private Intent deliver() {
        Intent last = deliverAny();
        assertNotNull("PlayMusicServices was not started", last);
        return last;
    }

    /** The same, answering null when there was none. */
    private Intent deliverAny() {
        // Runs pending main-looper work first, so starts it posts are recorded before the queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        // getNextStartedService removes what it answers; the loop drains every start made since
        // the last call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (PlayMusicServices.class.getName().equals(i.getComponent().getClassName())) {
                // Starts of other services are only drained, not delivered.
                music.withIntent(i).startCommand(0, 1);
                last = i;
            }
        }
        return last;
    }
}
