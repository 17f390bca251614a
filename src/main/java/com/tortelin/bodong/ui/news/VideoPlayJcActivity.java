/*
 * Plays one video. getIntent packs the title, thumbnail and url into extras under the three key
 * constants, and onCreate reads them back. onCreate sets up the player in its normal,
 * non-fullscreen layout and loads the thumbnail. The back key goes to the player first, and
 * leaving the screen releases every video.
 */
package com.tortelin.bodong.ui.news;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.video.JCVideoPlayerStandard;
import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoPlayJcActivity extends AppCompatActivity {

    private String title;
    private static final String TITLE = "title";
    private static final String PHOTO = "photo";
    private static final String URL = "url";
    private String photo;
    private String url;

    /**
     * Callers should build the launch intent here so the extra keys match the ones onCreate reads.
     */
    public static Intent getIntent(Context context, String title,String photo, String url) {
        Intent intent = new Intent(context, VideoPlayJcActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(PHOTO, photo);
        intent.putExtra(URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_jc);
        title = getIntent().getStringExtra(TITLE);
        photo = getIntent().getStringExtra(PHOTO);
        url = getIntent().getStringExtra(URL);


        JCVideoPlayerStandard videoPlayerStandard = findViewById(R.id.videoplayer);
        videoPlayerStandard.setContext(this);
        //非全屏
        videoPlayerStandard.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title);
        Glide.with(this)
                .load(photo)
                .into(videoPlayerStandard.thumbImageView);

        // This is a static field of the player library, so landscape fullscreen applies to every
        // player in the process, not only this screen.
        JCVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;


    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving fullscreen, the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseAllVideos is static, so pausing this screen stops any playing video, not just
        // this screen's player.
        JCVideoPlayer.releaseAllVideos();
    }
}
