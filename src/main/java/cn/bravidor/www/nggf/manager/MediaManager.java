/*
 * Plays audio through one static MediaPlayer shared by all callers. playSound creates the player
 * on first use, or resets it to stop the current clip. It then sets the source and prepares
 * asynchronously, and playback starts in onPrepared. release() frees the player, and the next
 * playSound builds a new one.
 */
package cn.bravidor.www.nggf.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice clip at a time from a URL or a file path.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /**
     * Stops any clip playing and starts the one at filePath once it is prepared.
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        // The error listener is attached only once, when the player is created, and it survives
        // later resets.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false makes MediaPlayer also call the completion listener, so the
                    // caller still learns that playback ended.
                    mp.reset();
                    return false;
                }
            });
        } else {
            // reset() stops any playing clip and returns the player to the Idle state, where
            // setDataSource is allowed again.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Replaced on every call, so only the caller that started the latest clip hears about
            // its completion.
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts playback as soon as preparation finishes; the call to playSound has
                    // already returned by then.
                    mp.start();
                }
            });
            mMediaPlayer.setDataSource(filePath);
            // 网络地址异步准备，不阻塞界面
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Resets after a failed source so the next playSound begins from the Idle state.
            mMediaPlayer.reset();
        }
    }

    /**
     * Nulling the field makes the next playSound create a new player instead of touching a
     * released one.
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
