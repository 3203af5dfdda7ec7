// Stand-in for a media library's DRM key request.
package drm;

public class KeyRequestData {
}
