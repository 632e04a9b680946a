/*
 * Stand-in for ExoPlayer 2.9 (not served; no decoder here). The player keeps its media source but decodes nothing:
 * prepare() keeps the source, stop() drops it.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {

    private MediaSource mMediaSource;

    protected SimpleExoPlayer(Context context) {
    }

    public void prepare(MediaSource mediaSource) {
        mMediaSource = mediaSource;
    }

    /** The stand-in's hook for the tests: the source the player was prepared with. */
    public MediaSource getMediaSource() {
        return mMediaSource;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
    }

    @Override
    public void stop() {
        mMediaSource = null;
    }

    @Override
    public void release() {
        stop();
    }
}
