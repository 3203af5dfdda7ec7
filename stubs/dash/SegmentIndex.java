// Stand-in for a media library's segment index.
package dash;

import segments.SegmentUri;

public interface SegmentIndex {
    long getFirstIndex();

    long getCurrentOffset(long position);

    long adjustTimestamp(long index, long durationUs);

    long getDuration(long durationUs, long nowUs);

    long getDefaultTimestamp(long durationUs, long nowUs);

    SegmentUri getStreamFormat(long index);

    long getOffsetUs(long durationUs, long nowUs);

    long getDeltaAmount(long durationUs, long nowUs);

    long getMaxLength(long durationUs);

    boolean isReady();
}
