// Stand-in for danikula videocache's com.danikula.videocache.CacheListener (not served by any registry).
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    /** percentsAvailable of url is in file (the finished cache file at 100). */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
