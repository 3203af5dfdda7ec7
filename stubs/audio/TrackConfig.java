// Stand-in for a media library's audio track configuration, passed to the event listener as it is.
package audio;

public class TrackConfig {
}
