// Stand-in for an image loading library's cache key updater.
package cache;

import java.security.MessageDigest;

public interface KeyUpdater {
    /** Feeds the key bytes and the value into the digest. */
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
