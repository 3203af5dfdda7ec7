// Stand-in for a media library's DRM callback.
package drm;

import java.util.UUID;

public interface DrmCallback {
    byte[] executeProvisionRequest(ProvisionRequestData request);

    byte[] executeKeyRequest(UUID uuid, KeyRequestData request);
}
