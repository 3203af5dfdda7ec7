// Stand-in for an image loading library's utilities.
package util;

public class Util {
    /** Hex digits. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
