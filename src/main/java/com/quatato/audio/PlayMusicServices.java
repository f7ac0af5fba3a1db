package com.quatato.audio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.quatato.handbookImpl.R;

/**
 * 背景音乐服务: plays the home scene's background music in a loop.
 * <p>
 * Started with the extra "type" (the home also sends "sceneId"; every scene has the same music,
 * raw/audio_bgm):
 * <ul>
 * <li>1: play, or resume where it was paused;</li>
 * <li>2: pause (the app went to the background, or music was switched off);</li>
 * <li>3: stop, release the player and end the service;</li>
 * <li>4: the scene changed: the music plays on, or starts.</li>
 * </ul>
 */
public class PlayMusicServices extends Service {

    private static final String EXTRA_TYPE = "type";

    private static final int TYPE_PLAY = 1;
    private static final int TYPE_PAUSE = 2;
    private static final int TYPE_STOP = 3;
    private static final int TYPE_SCENE_CHANGE = 4;

    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Not sticky: the system does not recreate the service with a null intent after
            // killing it.
            return START_NOT_STICKY;
        }
        // A missing or unknown type reads as 0 and does nothing.
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        switch (type) {
            case TYPE_PLAY:
            case TYPE_SCENE_CHANGE:
                play();
                break;
            case TYPE_PAUSE:
                // The paused player is kept, so a later TYPE_PLAY resumes from the same position.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                break;
            case TYPE_STOP:
                // Releases before stopSelf; the release in onDestroy then does nothing because
                // player is already null.
                release();
                stopSelf();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    /**
     * Plays the music in a loop; a player that is already made is resumed where it was.
     */
    private void play() {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.audio_bgm);
            // MediaPlayer.create returns null when it fails; the service stays silent and the next
            // play tries again.
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        // A repeated play or scene change leaves music that is already playing undisturbed.
        if (!player.isPlaying()) {
            player.start();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
