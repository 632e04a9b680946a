/* Stand-in for ExoPlayer 2.9 (not served; no decoder here): a source of media data; the stand-in reads none. */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Makes data sources; only handed around in the stand-in. */
    interface Factory {
    }
}
