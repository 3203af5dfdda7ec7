// Stand-in for a compat library's content info wrapper.
package content;

import compat.PlatformContentInfo;

public class ContentInfoWrapper {
    public final PlatformContentInfo compat;

    public ContentInfoWrapper(PlatformContentInfo compat) {
        this.compat = compat;
    }
}
