// Stand-in for an animation library's composition parser: a composition is its JSON object.
package animation;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CompositionParser {
    /** Parses and closes the stream. */
    public static LoadResult fromJsonStream(InputStream in, String cacheKey) {
        try (InputStream stream = in) {
            // The cacheKey is ignored here, while the library caches the composition under a
            // non-null key.
            return parse(stream);
        } catch (IOException | JSONException e) {
            return new LoadResult(e);
        }
    }

    /** Parses the archive's animation .json entry (not a dotLottie manifest.json) and closes the stream. */
    public static LoadResult fromZipStream(Context context, ZipInputStream in, String cacheKey) {
        try (ZipInputStream zip = in) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".json") && !entry.getName().equals("manifest.json")) {
                    // Stops at the first animation entry; the library also loads the archive's
                    // images.
                    return parse(zip);
                }
            }
            return new LoadResult(new IllegalArgumentException("Unable to parse composition: no animation .json entry"));
        } catch (IOException | JSONException e) {
            return new LoadResult(e);
        }
    }

    private static LoadResult parse(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new LoadResult(new JSONObject(out.toString("UTF-8")));
    }
}
