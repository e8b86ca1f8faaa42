// Stand-in for the push SDK's location options under the name the merged holder class imports;
// they are only held.
package app.location;

public final class LocationOptions {
}
