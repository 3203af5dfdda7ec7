// Stand-in for a media library's segment location.
package segments;

public class SegmentUri {
}
