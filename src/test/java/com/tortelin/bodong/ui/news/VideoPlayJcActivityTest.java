package com.tortelin.bodong.ui.news;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.view.ViewGroup;
import android.view.Window;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.video.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player plays the video, goes fullscreen in landscape and back, and stops when the screen
 * is left (the library's own code for these needs the old support library).
 */
public class VideoPlayJcActivityTest extends AppTestBase {

    @Test
    public void playsGoesFullscreenAndBackAndStopsOnPause() throws Exception {
        String url = server.root() + "/video/1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<VideoPlayJcActivity> controller = Robolectric.buildActivity(VideoPlayJcActivity.class,
                VideoPlayJcActivity.getIntent(context, "轮毂安装全过程", server.img("video1"), url)).setup();
        VideoPlayJcActivity activity = controller.get();
        JCVideoPlayerStandard player = activity.findViewById(R.id.videoplayer);
        assertEquals("轮毂安装全过程", player.titleTextView.getText().toString());

        player.startButton.performClick();
        AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
        if (wifi != null) {
            wifi.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        waitFor(() -> JCMediaManager.textureView != null);
        // The window would hand the video its surface.
        JCMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        waitFor(() -> player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING);

        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        player.fullscreenButton.performClick();
        assertNotNull(content.findViewById(JCVideoPlayer.FULLSCREEN_ID));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // The player ignores back within 300 ms of entering fullscreen.
        Thread.sleep(350);
        activity.onBackPressed();
        assertNull(content.findViewById(JCVideoPlayer.FULLSCREEN_ID));
        assertEquals(JCVideoPlayer.NORMAL_ORIENTATION, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);

        Thread.sleep(350);
        controller.pause();
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }
}
