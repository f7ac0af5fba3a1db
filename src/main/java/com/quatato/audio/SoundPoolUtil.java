package com.quatato.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.quatato.handbookImpl.R;

/**
 * 音效播放 through one SoundPool: the click effect (raw/audio_click) is loaded at once; a guide
 * voice clip is loaded on first use and played as soon as it is ready. A new guide clip stops
 * the one still playing.
 */
public class SoundPoolUtil {

    /**
     * When more than 4 streams play, SoundPool stops the lowest priority one, so clicks (priority
     * 1) give way before a guide clip (priority 2).
     */
    private static final int MAX_STREAMS = 4;

    private final Context context;
    private final SoundPool soundPool;
    private final int soundOneId;
    /**
     * raw resource id -> SoundPool sound id
     */
    private final SparseIntArray guideSounds = new SparseIntArray();
    /**
     * sound ids whose loading has finished
     */
    private final SparseIntArray loaded = new SparseIntArray();
    /**
     * sound id to play once it finishes loading, 0 for none
     */
    private int pendingGuideSound;
    private int guideStreamId;

    public SoundPoolUtil(Context context) {
        this.context = context.getApplicationContext();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(attributes)
                .build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Only status 0 means success. A failed clip is never marked loaded, so it never
                // plays.
                if (status != 0) {
                    return;
                }
                loaded.put(sampleId, 1);
                // Only the last requested guide clip plays on load; an older clip that finishes
                // later is just marked loaded.
                if (sampleId == pendingGuideSound) {
                    pendingGuideSound = 0;
                    playGuide(sampleId);
                }
            }
        });
        soundOneId = soundPool.load(this.context, R.raw.audio_click, 1);
    }

    /**
     * 点击音效; skipped while the effect is still loading.
     */
    public void playSoundOne() {
        if (loaded.get(soundOneId) == 1) {
            soundPool.play(soundOneId, 1f, 1f, 1, 0, 1f);
        }
    }

    /**
     * 引导语音: plays the raw resource, loading it first if needed.
     */
    public void playGuideSound(int rawRes) {
        // SparseIntArray.get returns 0 for a raw id that has not been loaded yet.
        int soundId = guideSounds.get(rawRes);
        if (soundId == 0) {
            soundId = soundPool.load(context, rawRes, 1);
            guideSounds.put(rawRes, soundId);
        }
        if (loaded.get(soundId) == 1) {
            // Clears the pending clip so an older clip still loading cannot start over this one.
            pendingGuideSound = 0;
            playGuide(soundId);
        } else {
            pendingGuideSound = soundId;
        }
    }

    private void playGuide(int soundId) {
        // Stops the previous guide stream so two guide clips never overlap.
        if (guideStreamId != 0) {
            soundPool.stop(guideStreamId);
        }
        // Priority 2, above the click's 1.
        guideStreamId = soundPool.play(soundId, 1f, 1f, 2, 0, 1f);
    }
}
