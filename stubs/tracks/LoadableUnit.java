// Stand-in for a media library's loadable media period.
package tracks;

public interface LoadableUnit {
}
