// Stand-in for a media library's track group.
package formats;

public class TrackGroupInfo {
}
