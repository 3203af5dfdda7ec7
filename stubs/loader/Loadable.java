// Stand-in for a media library's loadable.
package loader;

public interface Loadable {
}
