// Stand-in for a map listener interface under the name the merged callback class imports; it
// calls none of its members.
package maps;

public final class MapController {
    private MapController() {
    }

    public interface Listener {
    }
}
