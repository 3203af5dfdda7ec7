// Stand-in for a media library's audio track configuration; the same role as audio.TrackConfig.
package media;

import audio.TrackConfig;

public class AudioTrackConfig extends TrackConfig {
}
