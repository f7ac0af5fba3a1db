package com.quatato.audio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.quatato.handbookImpl.R;

/**
 * 背景音乐服务: plays the home scene's background music in a loop.
 * <p>
 * Started with the extras "type" and "sceneId":
 * <ul>
 * <li>1: play, or resume where it was paused;</li>
 * <li>2: pause (the app went to the background, or music was switched off);</li>
 * <li>3: stop, release the player and end the service;</li>
 * <li>4: the scene changed: switch to that scene's music (music that is already playing goes
 * on).</li>
 * </ul>
 * A scene's music is the raw resource "audio_bgm_&lt;sceneId&gt;"; scenes without one use
 * raw/audio_bgm.
 */
public class PlayMusicServices extends Service {

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_SCENE_ID = "sceneId";

    private static final int TYPE_PLAY = 1;
    private static final int TYPE_PAUSE = 2;
    private static final int TYPE_STOP = 3;
    private static final int TYPE_SCENE_CHANGE = 4;

    private MediaPlayer player;
    /**
     * raw resource id the player was made from, 0 for none
     */
    private int playingRes;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        int sceneId = intent.getIntExtra(EXTRA_SCENE_ID, -1);
        switch (type) {
            case TYPE_PLAY:
            case TYPE_SCENE_CHANGE:
                play(musicRes(sceneId));
                break;
            case TYPE_PAUSE:
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                break;
            case TYPE_STOP:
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
     * Plays res in a loop; a player that already holds res is kept and resumed where it was.
     */
    private void play(int res) {
        if (player != null && playingRes == res) {
            if (!player.isPlaying()) {
                player.start();
            }
            return;
        }
        release();
        player = MediaPlayer.create(this, res);
        if (player == null) {
            return;
        }
        playingRes = res;
        player.setLooping(true);
        player.start();
    }

    private int musicRes(int sceneId) {
        if (sceneId >= 0) {
            int res = getResources().getIdentifier("audio_bgm_" + sceneId, "raw", getPackageName());
            if (res != 0) {
                return res;
            }
        }
        return R.raw.audio_bgm;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingRes = 0;
    }
}
