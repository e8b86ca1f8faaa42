// Stand-in for the platform-info library version type (an abstract name and version pair) under
// the name the app's version classes use: only the two getters.
package app.version;

public abstract class LibraryVersionBase {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
