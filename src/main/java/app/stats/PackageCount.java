package app.stats;

/** A package name with the number of its records. */
public final class PackageCount {
    public final String packageName;
    public final int count;

    public PackageCount(String packageName, int count) {
        this.packageName = packageName;
        this.count = count;
    }
}
