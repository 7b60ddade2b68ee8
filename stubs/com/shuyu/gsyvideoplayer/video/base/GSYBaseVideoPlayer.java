/*
 * Stand-in for GSYVideoPlayer's base player view (a video renderer, not rebuilt): a plain view that
 * shows the title and the address it is given, with the back, lock and full-screen controls. It
 * decodes nothing: "playing" starts when the address names a file here or an http address.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected final LinearLayout mBottomContainer;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final TextView mTitleTextView;
    private final TextView mScreen;
    private String mUrl;
    private StandardVideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private int mEnlargeImageRes;
    private int mShrinkImageRes;
    private boolean mLock;
    private boolean mFullscreen;
    private boolean mPlaying;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout top = new LinearLayout(context);
        mBackButton = new ImageView(context);
        top.addView(mBackButton, size, size);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP));
        mScreen = new TextView(context);
        mScreen.setTextColor(Color.WHITE);
        addView(mScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBottomContainer = new LinearLayout(context);
        TextView lock = new TextView(context);
        lock.setText("锁定");
        lock.setTextColor(Color.WHITE);
        // Locking here only swaps the label and tells the listener; unlike the library, touches
        // and gestures on the player are not blocked while locked.
        lock.setOnClickListener(v -> {
            mLock = !mLock;
            lock.setText(mLock ? "解锁" : "锁定");
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLock);
            }
        });
        mBottomContainer.addView(lock);
        mFullscreenButton = new ImageView(context);
        mBottomContainer.addView(mFullscreenButton, size, size);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mPlaying = false;
        mTitleTextView.setText(title);
        mScreen.setText(url);
        return true;
    }

    public void setVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * Starts "playing" the address set up, or reports onPlayError when it names nothing here.
     */
    public void startPlayLogic() {
        // Unlike the library, which prepares the media asynchronously, this stub calls onPrepared
        // or onPlayError at once, on the calling thread, before startPlayLogic returns.
        mPlaying = mUrl != null && (mUrl.startsWith("http") || new File(mUrl).isFile());
        mScreen.setText((mPlaying ? "播放中 " : "无法播放 ") + mUrl);
        if (mVideoAllCallBack != null) {
            if (mPlaying) {
                mVideoAllCallBack.onPrepared(mUrl);
            } else {
                mVideoAllCallBack.onPlayError(mUrl);
            }
        }
    }

    public void release() {
        mPlaying = false;
        mScreen.setText(null);
    }

    /**
     * This always returns the same view, while the library returns the separate full-screen player
     * while one is showing.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        showFullscreenIcon();
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        showFullscreenIcon();
    }

    private void showFullscreenIcon() {
        mFullscreenButton.setImageResource(mFullscreen ? mShrinkImageRes : mEnlargeImageRes);
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    /**
     * Switches between full screen and the small player (here the same view, its icon changed).
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mFullscreen = !mFullscreen;
        showFullscreenIcon();
        if (mVideoAllCallBack != null) {
            if (mFullscreen) {
                mVideoAllCallBack.onEnterFullscreen(mUrl);
            } else {
                mVideoAllCallBack.onQuitFullscreen(mUrl);
            }
        }
        return this;
    }

    /**
     * Full screen follows a turn of the screen.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) != mFullscreen) {
            startWindowFullscreen(activity, true, true);
        }
    }
}
