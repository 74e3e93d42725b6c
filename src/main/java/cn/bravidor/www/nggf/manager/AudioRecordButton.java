/*
 * Records voice while the button is held. ACTION_DOWN builds a MediaRecorder writing to a new
 * time-stamped file and starts it. ACTION_UP stops it and passes the elapsed seconds and file path
 * to the listener. ACTION_CANCEL and detaching from the window stop it and delete the file without
 * telling the listener. isRecording, mediaRecorder and recordFile are shared by these paths;
 * startRecord sets them and stopRecorder clears them. Each stop path first checks isRecording, so
 * a released recorder is never stopped twice.
 */
package cn.bravidor.www.nggf.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Press and hold to record a voice clip (AAC in an .m4a file in the app's record folder), release
 * to finish. A clip stops by itself after MAX_SECONDS and is then reported as exactly MAX_SECONDS
 * long. Without record permission a press does nothing.
 */
public class AudioRecordButton extends AppCompatButton {

    /**
     * Feeds setMaxDuration as 60 * 1000 = 60000 ms and is the length reported when the limit is
     * hit.
     */
    private static final int MAX_SECONDS = 60;

    /**
     * False by default, so presses behave like a plain button until the owner grants the
     * permission and calls the setter.
     */
    private boolean hasRecordPromission;
    private boolean isRecording;
    private MediaRecorder mediaRecorder;
    private File recordFile;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock during a recording do not affect
     * the reported length.
     */
    private long startTime;
    private AudioFinishRecorderListener audioFinishRecorderListener;
    //布局给的文字，录音结束后恢复
    private CharSequence normalText;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once at construction so stopRecorder can put the layout's text back after the
        // recording label.
        normalText = getText();
    }

    public void setHasRecordPromission(boolean hasRecordPromission) {
        this.hasRecordPromission = hasRecordPromission;
    }

    public AudioFinishRecorderListener getAudioFinishRecorderListener() {
        return audioFinishRecorderListener;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.audioFinishRecorderListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without permission the event goes to the normal button handling, and no recorder is
        // created.
        if (!hasRecordPromission) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                if (isRecording) {
                    // Example: held 2.5 s after start, the gap is 2500 ms, so 2500 / 1000f gives
                    // 2.5 seconds reported.
                    finishRecord((SystemClock.elapsedRealtime() - startTime) / 1000f);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    stopRecorder();
                    // On cancel the clip is discarded and the listener is never called.
                    recordFile.delete();
                }
                break;
            default:
                break;
        }
        // Consumes the whole gesture so the later UP or CANCEL events reach this view.
        return true;
    }

    private void startRecord() {
        File dir = FileUtil.getAppRecordDir(getContext());
        // Naming by current milliseconds gives each press its own file in the record folder.
        recordFile = new File(dir, System.currentTimeMillis() + ".m4a");
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
        mediaRecorder.setMaxDuration(MAX_SECONDS * 1000);
        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                // 到达最长时间自动结束
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && isRecording) {
                    finishRecord(MAX_SECONDS);
                }
            }
        });
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // Set only after start succeeds, so the elapsed time counts from the real start of
        // recording.
        startTime = SystemClock.elapsedRealtime();
        isRecording = true;
        setText(R.string.str_recorder_recording);
    }

    /**
     * Returns false when the recorder had nothing to save (a press too short to record).
     */
    private boolean stopRecorder() {
        boolean saved = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws RuntimeException when no valid data was recorded, which is
            // how a very short press is detected.
            saved = false;
        }
        // Release and the state reset run whether or not stop succeeded, so the next press always
        // starts from a fresh recorder.
        mediaRecorder.release();
        mediaRecorder = null;
        isRecording = false;
        setText(normalText);
        return saved;
    }

    private void finishRecord(float seconds) {
        // A failed stop deletes the partial file and skips the listener, so the listener only ever
        // sees clips that were saved.
        if (!stopRecorder()) {
            recordFile.delete();
            return;
        }
        // The listener is optional; without one the file is kept but nobody is told about it.
        if (audioFinishRecorderListener != null) {
            audioFinishRecorderListener.onFinished(seconds, recordFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching while recording stops the recorder and discards the file, so no recorder keeps
        // running after the view is gone.
        if (isRecording) {
            stopRecorder();
            recordFile.delete();
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }
}
