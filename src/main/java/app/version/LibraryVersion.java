/*
 * Immutable value pairing a library name with a version string. The constructor rejects a null for
 * either field, and equality and hashing are both built from the two strings.
 */
package app.version;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionBase {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // The name is checked first, so when both arguments are null the exception message names
    // libraryName.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  @Nonnull
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersionBase) {
      LibraryVersionBase that = (LibraryVersionBase) o;
      // Any LibraryVersionBase can match, because its getters are compared rather than its fields,
      // so the other object need not be a LibraryVersion.
      return (this.libraryName.equals(that.getLibraryName()))
           && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is ((1 * 1000003) ^ nameHash) * 1000003 ^ versionHash, and int overflow simply
    // wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

}
