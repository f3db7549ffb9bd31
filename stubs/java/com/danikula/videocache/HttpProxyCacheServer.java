// Stand-in for danikula videocache's com.danikula.videocache.HttpProxyCacheServer (not served by
// any registry). No local HTTP proxy: getProxyUrl starts a background download of the url into
// cacheDir/video-cache and returns the original url until the copy is complete, then the file:// uri.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cached files are never removed here. The library, by contrast, bounds its cache by default and
 * deletes the least recently used files.
 */
public class HttpProxyCacheServer {
    private final File dir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Set<String> loading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) return Uri.fromFile(file).toString();
        synchronized (loading) {
            if (loading.add(url)) new Thread(() -> download(url, file)).start();
        }
        return url;
    }

    /** The listener hears the download progress of url, on the main thread. */
    public void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, u -> new CopyOnWriteArrayList<>()).add(listener);
    }

    private void download(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try {
            URLConnection conn = new URL(url).openConnection();
            long total = conn.getContentLengthLong(), done = 0;
            int percent = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != percent && p < 100) report(part, url, percent = p);
                }
            }
            if (part.renameTo(file)) report(file, url, 100);
        } catch (Exception e) {
            part.delete();
        } finally {
            synchronized (loading) {
                loading.remove(url);
            }
        }
    }

    private void report(File file, String url, int percent) {
        List<CacheListener> list = listeners.get(url);
        if (list != null) main.post(() -> {
            for (CacheListener l : list) l.onCacheAvailable(file, url, percent);
        });
    }

    private File cacheFile(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            // The name is only the MD5 hex of the url. The library's default naming also appends
            // the url's file extension.
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
