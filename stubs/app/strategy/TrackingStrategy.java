// Stand-in for the push SDK's location tracking strategy under the name the merged holder class
// imports.
package app.strategy;

public interface TrackingStrategy {
}
