// Stand-in for a media library's factory of loaders for several sources.
package loading;

public interface MultiLoaderFactory {
}
