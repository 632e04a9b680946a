/* Stand-in for ExoPlayer 2.9 (not served; no decoder here): the player interface a PlayerView shows. */
package com.google.android.exoplayer2;

public interface Player {

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void release();
}
