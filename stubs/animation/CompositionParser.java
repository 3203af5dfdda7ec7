// Stand-in for an animation library's composition parser: a composition is its JSON object.
package animation;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CompositionParser {
    /** Parsed compositions by cache key. */
    public static final Map<String, JSONObject> cache = new ConcurrentHashMap<>();

    /** Parses and closes the stream. */
    public static LoadResult fromJsonStream(InputStream in, String cacheKey) {
        try (InputStream stream = in) {
            return parse(stream, cacheKey);
        } catch (IOException | JSONException e) {
            return new LoadResult(e);
        }
    }

    /** Parses the archive's .json entry and closes the stream. */
    public static LoadResult fromZipStream(Context context, ZipInputStream in, String cacheKey) {
        try (ZipInputStream zip = in) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".json")) {
                    return parse(zip, cacheKey);
                }
            }
            return new LoadResult(new IllegalArgumentException("Unable to parse composition: no .json entry"));
        } catch (IOException | JSONException e) {
            return new LoadResult(e);
        }
    }

    private static LoadResult parse(InputStream in, String cacheKey) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        JSONObject composition = new JSONObject(out.toString("UTF-8"));
        if (cacheKey != null) {
            cache.put(cacheKey, composition);
        }
        return new LoadResult(composition);
    }
}
