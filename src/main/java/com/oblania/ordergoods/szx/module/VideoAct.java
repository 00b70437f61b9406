/*
 * Plays the URL passed in "value" in a VideoView with standard controls and uses "title" as the
 * page title. Playback is requested right away in onCreate.
 */
package com.oblania.ordergoods.szx.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * Plays the video at "value" under the title "title".
 */
public class VideoAct extends BaseAct {

    public static void action(String videoUrl, String title, Context context) {
        Intent i = new Intent(context, VideoAct.class);
        i.putExtra("value", videoUrl);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.video_view);
        // The controller provides play, pause and seeking over the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("value")));
        // Calling start before preparation is allowed, because VideoView begins playback once the
        // source is ready.
        videoView.start();
    }
}
