// Stand-in for a media library's DRM provision request.
package drm;

public class ProvisionRequestData {
}
