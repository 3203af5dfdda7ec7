package app.wrapper;

/** Formats of a downloaded animation, with the cache file extension of each. */
public enum FileFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }
}
