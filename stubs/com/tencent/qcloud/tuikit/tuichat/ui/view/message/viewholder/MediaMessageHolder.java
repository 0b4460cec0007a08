// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import unnamed.RouteRegistry;

/**
 * A picture or a video in the chat: its picture (a video's cover) in the bubble; a tap on a video opens the
 * app's player (route video_play) with the cover and the video.
 */
public class MediaMessageHolder extends MessageContentHolder {
    private ImageView imageView;
    private TextView playMark;

    public MediaMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void initVariableViews() {
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        if (imageView == null) {
            float density = rootView.getResources().getDisplayMetrics().density;
            imageView = new ImageView(rootView.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFDDDDDD);
            msgContentFrame.addView(imageView, new FrameLayout.LayoutParams((int) (160 * density), (int) (120 * density)));
            playMark = new TextView(rootView.getContext());
            playMark.setText("\u25B6");
            playMark.setTextSize(28);
            playMark.setTextColor(0xFFFFFFFF);
            FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
            msgContentFrame.addView(playMark, center);
        }
        boolean video = msg.getMsgType() == MessageInfo.MSG_TYPE_VIDEO;
        String picture = video ? msg.getSnapshotPath() : msg.getDataPath();
        Glide.with(imageView).load(picture).into(imageView);
        playMark.setVisibility(video ? View.VISIBLE : View.GONE);
        imageView.setContentDescription(video ? "[Video]" : "[Image]");
        imageView.setOnClickListener(!video ? null : v -> {
            Bundle bundle = new Bundle();
            bundle.putString("camera_image_path", msg.getSnapshotPath());
            bundle.putParcelable("camera_video_path", msg.getDataUri());
            RouteRegistry.resolvePath("video_play").withExtras(bundle).open(v.getContext());
        });
    }
}
