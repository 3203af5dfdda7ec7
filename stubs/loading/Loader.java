// Stand-in for a media library's loader.
package loading;

public interface Loader {
}
