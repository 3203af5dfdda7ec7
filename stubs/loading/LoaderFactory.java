// Stand-in for a media library's loader factory.
package loading;

public interface LoaderFactory {
    Loader buildLoader(MultiLoaderFactory factory);
}
