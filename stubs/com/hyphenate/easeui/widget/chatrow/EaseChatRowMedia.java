/*
 * Stand-in for the EaseUI kit's rows of image, video, voice and location messages: the bubble
 * shows the picture (a video's thumbnail with its length, a voice message's play control with its
 * length, a place's address and coordinates). A tap the app does not handle opens the picture or
 * video in the device's viewer, plays or stops the voice, or shows the place (EaseBaiduMapActivity).
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

import java.io.File;
import java.util.Locale;

public class EaseChatRowMedia extends EaseChatRowText {
    private static final int PICTURE_SIZE = 120;

    /** The voice message playing, one at a time in the app. */
    private static MediaPlayer player;
    private static String playing;

    protected ImageView pictureView;

    public EaseChatRowMedia(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        pictureView = new ImageView(context);
        pictureView.setAdjustViewBounds(true);
        int size = (int) (PICTURE_SIZE * context.getResources().getDisplayMetrics().density);
        pictureView.setMaxWidth(size);
        pictureView.setMaxHeight(size);
        ((ViewGroup) bubbleLayout).addView(pictureView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onSetUpView() {
        pictureView.setVisibility(VISIBLE);
        pictureView.setImageDrawable(null);
        switch (message.getType()) {
            case IMAGE:
                showPicture(((EMImageMessageBody) message.getBody()).getLocalUrl());
                contentView.setVisibility(GONE);
                break;
            case VIDEO:
                EMVideoMessageBody video = (EMVideoMessageBody) message.getBody();
                showPicture(video.getLocalThumb());
                contentView.setVisibility(VISIBLE);
                contentView.setText(String.format(Locale.ROOT, "\u25B6 %d:%02d", video.getDuration() / 60, video.getDuration() % 60));
                break;
            case VOICE:
                pictureView.setImageResource(isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                contentView.setVisibility(VISIBLE);
                contentView.setText(((EMVoiceMessageBody) message.getBody()).getLength() + "''");
                break;
            default:
                EMLocationMessageBody place = (EMLocationMessageBody) message.getBody();
                pictureView.setImageResource(android.R.drawable.ic_dialog_map);
                contentView.setVisibility(VISIBLE);
                contentView.setText(String.format(Locale.ROOT, "%s\n%.6f, %.6f", place.getAddress(), place.getLatitude(), place.getLongitude()));
                break;
        }
    }

    private void showPicture(String path) {
        if (path == null || !new File(path).exists()) return;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int largest = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = Math.max(1, largest / (2 * PICTURE_SIZE));
        pictureView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    private boolean isPlaying() {
        return message.getMsgId().equals(playing);
    }

    @Override
    protected void onBubbleClick() {
        switch (message.getType()) {
            case IMAGE:
                view(((EMFileMessageBody) message.getBody()).getLocalUrl(), "image/*");
                break;
            case VIDEO:
                view(((EMFileMessageBody) message.getBody()).getLocalUrl(), "video/*");
                break;
            case VOICE:
                playOrStop();
                break;
            default:
                EMLocationMessageBody place = (EMLocationMessageBody) message.getBody();
                context.startActivity(new Intent(context, EaseBaiduMapActivity.class)
                        .putExtra("latitude", place.getLatitude())
                        .putExtra("longitude", place.getLongitude())
                        .putExtra("address", place.getAddress()));
                break;
        }
    }

    private void view(String path, String type) {
        if (path == null) return;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.ease_no_viewer, Toast.LENGTH_SHORT).show();
        }
    }

    private void playOrStop() {
        boolean wasPlaying = isPlaying();
        stopPlaying();
        if (!wasPlaying) {
            MediaPlayer next = new MediaPlayer();
            try {
                next.setDataSource(((EMFileMessageBody) message.getBody()).getLocalUrl());
                next.prepare();
                next.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlaying();
                        adapter.notifyDataSetChanged();
                    }
                });
                next.start();
                player = next;
                playing = message.getMsgId();
            } catch (Exception e) {
                next.release();
                Toast.makeText(context, R.string.ease_cannot_play, Toast.LENGTH_SHORT).show();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static void stopPlaying() {
        if (player != null) {
            player.stop();
            player.release();
        }
        player = null;
        playing = null;
    }
}
