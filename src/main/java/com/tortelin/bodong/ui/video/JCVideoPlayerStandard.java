package com.tortelin.bodong.ui.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tortelin.bodong.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

/**
 * The library's standard player (same layout, controls and thumbImageView). The library turns
 * the screen, goes fullscreen and sets the brightness through the old support AppCompatActivity,
 * which this app does not have; here that window work is done on the activity of the context
 * given to setContext.
 */
public class JCVideoPlayerStandard extends fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard {

    private Context mContext;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The screen that shows the player; its window is turned and made fullscreen.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    private Activity getActivity() {
        return JCUtils.scanForActivity(mContext);
    }

    private ViewGroup getContentView() {
        return getActivity().findViewById(Window.ID_ANDROID_CONTENT);
    }

    /**
     * Stops this player: keeps the position, puts the controls back, lets go of the surface, the
     * audio focus and the screen-on flag, and returns the screen to normal.
     */
    @Override
    public void onCompletion() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            JCUtils.saveProgress(getContext(), url, getCurrentPositionWhenPlaying());
        }
        cancelProgressTimer();
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        textureViewContainer.removeView(JCMediaManager.textureView);
        JCMediaManager.instance().currentVideoWidth = 0;
        JCMediaManager.instance().currentVideoHeight = 0;
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        clearFullscreenLayout();
        getActivity().setRequestedOrientation(NORMAL_ORIENTATION);
        JCMediaManager.savedSurfaceTexture = null;
        cancelDismissControlViewTimer();
    }

    @Override
    public void clearFullscreenLayout() {
        ViewGroup vp = getContentView();
        View fullscreen = vp.findViewById(FULLSCREEN_ID);
        View tiny = vp.findViewById(TINY_ID);
        if (fullscreen != null) {
            vp.removeView(fullscreen);
        }
        if (tiny != null) {
            vp.removeView(tiny);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Plays on in a second player of this class laid over the whole window, turned to
     * FULLSCREEN_ORIENTATION. Back (or the shrink button) comes back through clearFloatScreen.
     */
    @Override
    public void startWindowFullscreen() {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().setRequestedOrientation(FULLSCREEN_ORIENTATION);
        ViewGroup vp = getContentView();
        View old = vp.findViewById(FULLSCREEN_ID);
        if (old != null) {
            vp.removeView(old);
        }
        textureViewContainer.removeView(JCMediaManager.textureView);
        JCVideoPlayerStandard player = new JCVideoPlayerStandard(getContext());
        player.setContext(mContext);
        player.setId(FULLSCREEN_ID);
        vp.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.setUp(url, SCREEN_WINDOW_FULLSCREEN, objects);
        player.setUiWitStateAndScreen(currentState);
        player.addTextureView();
        JCVideoPlayerManager.setSecondFloor(player);
        CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis();
    }

    /**
     * Takes the fullscreen player away and turns the screen back; the caller then plays on here.
     */
    @Override
    public void clearFloatScreen() {
        getActivity().setRequestedOrientation(NORMAL_ORIENTATION);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        JCVideoPlayer floating = JCVideoPlayerManager.getCurrentJcvd();
        floating.textureViewContainer.removeView(JCMediaManager.textureView);
        getContentView().removeView(floating);
        JCVideoPlayerManager.setSecondFloor(null);
    }

    /**
     * In fullscreen a vertical swipe on the left half sets the window's brightness; that gesture
     * is handled here, every other touch by the library (seek, volume, taps).
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container && event.getAction() == MotionEvent.ACTION_MOVE
                && currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            float deltaX = event.getX() - mDownX;
            float deltaY = event.getY() - mDownY;
            if (!mChangePosition && !mChangeVolume && !mChangeBrightness
                    && Math.abs(deltaX) < THRESHOLD && Math.abs(deltaY) > THRESHOLD
                    && mDownX < mScreenWidth * 0.5f) {
                cancelProgressTimer();
                mChangeBrightness = true;
                try {
                    mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (mChangeBrightness) {
                // Up is brighter: a swipe over a third of the screen height spans the full range.
                float up = -deltaY;
                int deltaV = (int) (255 * up * 3 / mScreenHeight);
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                float brightness = (mGestureDownBrightness + deltaV) / 255;
                if (brightness >= 1) {
                    params.screenBrightness = 1;
                } else if (brightness <= 0) {
                    params.screenBrightness = 0.01f;
                } else {
                    params.screenBrightness = brightness;
                }
                getActivity().getWindow().setAttributes(params);
                int percent = (int) (mGestureDownBrightness * 100 / 255 + up * 3 * 100 / mScreenHeight);
                showBrightnessDialog(percent);
                return false;
            }
        }
        return super.onTouch(v, event);
    }
}
