/*
 * Stand-in for the EaseUI kit's EaseVoiceRecorderView: records a voice message (AMR file in the
 * account's voice folder) while the press-to-speak button is held, shows a hint meanwhile, and
 * hands the file and its length in seconds to the callback on release. Sliding up before release
 * cancels; under a second is too short.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EaseVoiceRecorderView extends RelativeLayout {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private final TextView hintView;
    private MediaRecorder recorder;
    private FileOutputStream output;
    private File voiceFile;
    private long startTime;

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_voice_recorder, this);
        hintView = (TextView) findViewById(R.id.recording_hint);
        setVisibility(INVISIBLE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hintView.setText(event.getY() < 0 ? R.string.ease_release_to_cancel : R.string.ease_move_up_to_cancel);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    int length = stopRecording();
                    if (length > 0 && callback != null) callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        voiceFile = new File(PathUtil.getInstance().getVoicePath(), System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            output = new FileOutputStream(voiceFile);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            Toast.makeText(getContext(), R.string.ease_recording_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        startTime = System.currentTimeMillis();
        hintView.setText(R.string.ease_move_up_to_cancel);
        setVisibility(VISIBLE);
    }

    /** Stops and returns the length in whole seconds; 0 (file dropped) when too short or failed. */
    private int stopRecording() {
        setVisibility(INVISIBLE);
        if (recorder == null) return 0;
        int seconds;
        try {
            recorder.stop();
            seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        } catch (RuntimeException e) {
            seconds = 0;
        }
        releaseRecorder();
        if (seconds < 1) {
            voiceFile.delete();
            Toast.makeText(getContext(), R.string.ease_recording_too_short, Toast.LENGTH_SHORT).show();
        }
        return seconds;
    }

    private void discardRecording() {
        setVisibility(INVISIBLE);
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any sound was recorded
        }
        releaseRecorder();
        voiceFile.delete();
    }

    private void releaseRecorder() {
        if (recorder != null) recorder.release();
        recorder = null;
        try {
            if (output != null) output.close();
        } catch (IOException ignored) {
            // the recording is complete or dropped
        }
        output = null;
    }
}
