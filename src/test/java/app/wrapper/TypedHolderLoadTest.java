/*
 * Tests parseAnimation on a TypedHolder backed by a NetworkCache. parse feeds in a URL, body
 * bytes, content type and cache key, then returns either the parsed JSON's v or the load's
 * exception. cached checks whether the final or temporary cache file exists in the app cache
 * directory. Together the tests show how the format is picked, by URL suffix or by content type,
 * and which cache files remain afterwards.
 */
package app.wrapper;

import static app.wrapper.FileFormat.*;
import static org.junit.Assert.*;

import android.content.*;
import android.view.*;
import animation.*;
import java.io.*;
import java.util.zip.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderLoadTest {
    static byte[] J = "{\"v\":5}".getBytes();
    Context ctx = RuntimeEnvironment.getApplication();
    ByteArrayOutputStream o = new ByteArrayOutputStream();

    Object parse(String u, byte[] b, String t, String k) throws IOException {
        LoadResult r = new TypedHolder(new NetworkCache(0, new View(ctx)), null).parseAnimation(ctx, u, new ByteArrayInputStream(b), t, k);
        // A result carries either a value or an exception, so a null value is read as a failure.
        return r.value == null ? r.exception : ((JSONObject) r.value).opt("v");
    }

    boolean cached(String u, FileFormat f, boolean t) {
        return new File(ctx.getCacheDir(), NetworkCache.fileNameFor(u, f, t)).isFile();
    }

    @Test
    public void jsonCache() throws Exception {
        // A .json path, even with a query string, is read as JSON and saved as the final file,
        // leaving no temporary one.
        assertEquals(5, parse("h/a.json?x", J, null, "k"));
        assertTrue(cached("h/a.json?x", JSON, false) && !cached("h/a.json?x", JSON, true));
        // An unparseable body under type x fails, and only its temporary JSON file remains.
        assertTrue(parse("h/b", "x".getBytes(), "x", "k") instanceof Exception);
        assertTrue(cached("h/b", JSON, true) && !cached("h/b", JSON, false));
    }

    @Test
    public void zipBySuffix() throws Exception {
        try (ZipOutputStream z = new ZipOutputStream(o)) {
            z.putNextEntry(new ZipEntry("i.png"));
            z.write(1);
            z.putNextEntry(new ZipEntry("manifest.json"));
            z.write("{}".getBytes());
            z.putNextEntry(new ZipEntry("animations/a.json"));
            z.write(J);
        }
        // The .lottie suffix selects zip even though the type says text/plain, and the animation
        // under animations/ supplies v. With no cache key, no temporary zip file is left behind.
        assertEquals(5, parse("h/a.lottie?v=2", o.toByteArray(), "text/plain", null));
        assertFalse(cached("h/a.lottie?v=2", ZIP, true));
    }

    @Test
    public void gzipByType() throws Exception {
        try (GZIPOutputStream g = new GZIPOutputStream(o)) {
            g.write(J);
        }
        // The application/gzip type selects gzip for a path with no suffix, and the final file is
        // saved as GZIP.
        assertEquals(5, parse("h/c", o.toByteArray(), "application/gzip", "k"));
        assertTrue(cached("h/c", GZIP, false));
    }
}
