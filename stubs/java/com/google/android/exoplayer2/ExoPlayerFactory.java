/* Stand-in for ExoPlayer 2.9 (not served; no decoder here): makes players that keep state only (see SimpleExoPlayer). */
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context);
    }

    private ExoPlayerFactory() {
    }
}
