/*
 * Wraps an Android TextToSpeech engine in a lazily created singleton that speaks text, requests
 * simplified Chinese, and logs engine and utterance events. Callers get the instance with
 * getInstance, call init to build the engine, then call play, which only logs an error if init has
 * not run. The engine field is shared by init, play, cancel, destroy and the init listener, which
 * sets the language once the engine reports success. cancel drops the engine so a later init can
 * rebuild it, while destroy also clears the singleton so the next getInstance builds a new helper.
 */
package com.talleza.tong.util.tts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.widget.Toast;

import com.talleza.utilslibrary.util.DebugUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * 语音播放
 */
public class TtsHelper {

    String TAG = "TtsHelper";
    TextToSpeech mTextToSpeech;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * helper to other threads.
     */
    private volatile static TtsHelper ttsHelper;
    private Context context;
    private Toast mToast;

    @SuppressLint("ShowToast")
    private TtsHelper(Context context) {
        this.context = context;
        // A single Toast is built up front and reused by showTip, which only swaps its text before
        // showing it.
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }
    /**
     * Only the context from the first call is kept. Later calls return the existing helper until
     * destroy clears it.
     */
    public static TtsHelper getInstance(Context context) {
        if (ttsHelper == null) {
            synchronized (TtsHelper.class) {
                if (ttsHelper == null) {
                    ttsHelper = new TtsHelper(context);
                }
            }
        }
        return ttsHelper;
    }

    private void showTip(String text, boolean bl) {
        // When bl is true, the tip is always shown. When bl is false, it is shown only if
        // DebugUtils.isDebug returns true.
        if (!bl && !DebugUtils.isDebug(context))
            return;
        if (mToast != null) {
            mToast.setText(text);
            mToast.show();
        }
    }

    public void cancel() {
        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
            // Setting the field to null lets the next init create a fresh engine. Without it, init
            // would skip creation and keep the engine that was shut down.
            mTextToSpeech = null;
        }
    }

    public void destroy() {
        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
        }
        mToast = null;
        ttsHelper = null;
    }

    public void init() {
        if (mTextToSpeech == null) {
            //参数Context,TextToSpeech.OnInitListener
            mTextToSpeech = new TextToSpeech(context, initListener);
            mTextToSpeech.setOnUtteranceProgressListener(progressListener);
        }
    }

    public void play(String text, long id) {
        if (mTextToSpeech == null) {
            Log.e(TAG, "play: ttsutil not init");
            return;
        }
        // QUEUE_FLUSH drops any pending utterance. On every API level, the id reaches progressListener
        // as the utteranceId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(id));
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("utteranceId", String.valueOf(id));
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    //当TextToSpeech引擎初始化时调用，这里我们设置了语言选择
    private TextToSpeech.OnInitListener initListener = new TextToSpeech.OnInitListener() {

        @Override
        public void onInit(int status) {
            // Any status other than SUCCESS or ERROR takes no action.
            switch (status) {
                case TextToSpeech.SUCCESS:
                    //初始化成功
                    int supported = mTextToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Other return codes from setLanguage are logged as unsupported.
                    if (supported != TextToSpeech.LANG_AVAILABLE && supported != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e(TAG, "onInit:系统不支持简体中文语言！");
                    }
                    break;
                case TextToSpeech.ERROR:
                    Log.e(TAG, "onInit:语音合成引擎初始化失败！");
                    break;
            }
        }
    };
    //语音开始、结束或出错时输出日志
    private UtteranceProgressListener progressListener = new UtteranceProgressListener() {
        @Override
        public void onDone(String utteranceId) {
            Log.d(TAG, "onStart: 语音开始结束");
        }

        @Override
        public void onError(String utteranceId) {
            Log.d(TAG, "onStart: 语音播放出错："+utteranceId);
        }

        @Override
        public void onStart(String utteranceId) {
            Log.d(TAG, "onStart: 语音开始播放");
        }

    };
}
