/* Stand-in for ExoPlayer 2.9 (not served; no decoder here): a data source factory kept as its context and user agent. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context mContext;
    private final String mUserAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        mContext = context.getApplicationContext();
        mUserAgent = userAgent;
    }

    public String getUserAgent() {
        return mUserAgent;
    }
}
