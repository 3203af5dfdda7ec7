// Stand-in for a media library's renderer capabilities listener (its track selector).
package capabilities;

public class CapabilitiesListener {
    /** Set when the current track selection no longer fits the renderers. */
    public volatile boolean invalidated;

    public void onCapabilitiesChanged() {
        invalidated = true;
    }
}
