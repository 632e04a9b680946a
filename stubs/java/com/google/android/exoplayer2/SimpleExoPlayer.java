/*
 * Stand-in for ExoPlayer 2.9 (not served; no decoder here). The player keeps its media source and play state but
 * decodes nothing: prepare() keeps the source and leaves it buffering (it never becomes ready), stop() returns to
 * idle and drops the source, release() ends the player.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {

    private final Context mContext;
    private MediaSource mMediaSource;
    private int mPlaybackState = STATE_IDLE;
    private boolean mPlayWhenReady;
    private boolean mReleased;

    protected SimpleExoPlayer(Context context) {
        mContext = context;
    }

    public void prepare(MediaSource mediaSource) {
        if (mReleased) {
            return;
        }
        mMediaSource = mediaSource;
        mPlaybackState = STATE_BUFFERING;
    }

    public MediaSource getMediaSource() {
        return mMediaSource;
    }

    @Override
    public int getPlaybackState() {
        return mPlaybackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public void stop() {
        mMediaSource = null;
        mPlaybackState = STATE_IDLE;
    }

    @Override
    public void release() {
        stop();
        mReleased = true;
    }
}
