// Stand-in for a media library's track group array.
package tracks;

import formats.TrackGroupInfo;

public class TrackGroupList {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo... groups) {
        this.groups = groups.clone();
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
