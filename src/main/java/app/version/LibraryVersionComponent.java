/*
 * Builds a LibraryVersion from a fixed library name and from a version that the supplied provider
 * extracts from the Context held in the component container.
 */
package app.version;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.ScopedComponentContainer;

public final class LibraryVersionComponent implements ComponentFactory {

  public final String libraryName;
  public final VersionComponents.VersionProvider versionProvider;

  public LibraryVersionComponent(
      String libraryName, VersionComponents.VersionProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object createLibraryVersion(ComponentContainer container) {
    // The container must be a ScopedComponentContainer or the cast throws. The Context is looked
    // up by its class and passed to versionProvider, whose result becomes the version.
    return new LibraryVersion(
        libraryName,
        versionProvider.extractVersion((Context) ((ScopedComponentContainer) container).get(Context.class)));
  }

}
