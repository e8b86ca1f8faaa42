// Stand-in for the transport runtime's stored event under the name the merged callback class
// imports; it is only passed on.
package events;

public final class PendingItem {
}
