package app.wrapper;

import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Cache files of downloaded animations, in the app's cache dir. */
public class NetworkCache {
    private final File cacheDir;

    /** kind is the caller's tag; the cache dir is taken from the view's context. */
    public NetworkCache(int kind, View view) {
        this.cacheDir = view.getContext().getCacheDir();
    }

    /** A file name from the url, with only its letters and digits kept. */
    public static String fileNameFor(String url, FileFormat format, boolean temp) {
        return "anim_cache_" + url.replaceAll("\\W+", "") + format.extension + (temp ? ".temp" : "");
    }

    public File getCacheDir() {
        if (!cacheDir.isDirectory()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /** Writes the stream to the url's temp file and closes the stream. */
    public File writeTempFile(String url, InputStream in, FileFormat format) throws IOException {
        File file = new File(getCacheDir(), fileNameFor(url, format, true));
        try (InputStream stream = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = stream.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
}
