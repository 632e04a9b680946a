/* Stand-in for ExoPlayer 2.9 (not served; no decoder here): a data source factory; the stand-in reads no data. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
