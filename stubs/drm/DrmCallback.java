// Stand-in for a media library's DRM callback.
package drm;

import java.util.UUID;

public interface DrmCallback {
    byte[] readFontData(ProvisionRequestData request);

    byte[] getKeyRequest(UUID uuid, KeyRequestData request);
}
