package com.norrerel.cocolife.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.norrerel.cocolife.R;

/**
 * Plays one short clip; a new SoundPool is made on every call, and the previous call's pool is
 * released then, so at most one is held.
 */
public class SoundUtil {

    private static SoundPool lastSoundPool;

    /**
     * 播放音频
     * @param context 应用上下文
     * @param rawVoiceResId 音频资源ID
     */
    public static void playAudio(Context context, int rawVoiceResId) {
        SoundPool soundPool;
        // The builder API exists only from Lollipop on; older devices use the constructor with the
        // same single stream on the music channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Like a new clip in a one-stream pool, this stops a clip still playing.
        if (lastSoundPool != null) {
            lastSoundPool.release();
        }
        lastSoundPool = soundPool;

        if (rawVoiceResId == 0) {
            // A resource ID of 0 means no sound was given, so the default finish sound plays
            // instead.
            rawVoiceResId = R.raw.mission_finish_sound;
        }
        final int voiceId = soundPool.load(context, rawVoiceResId, 1);

        // load is asynchronous, so play may only happen once loading is reported complete.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // A nonzero status means the load failed and nothing is played.
                if (status == 0) {
                    //status :加载状态 0 表示成功
                    soundPool.play(voiceId, 1.0f, 1.0f, 1, 0, 1.0f);
                }
            }
        });


    }
}
