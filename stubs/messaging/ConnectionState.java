// Stand-in for the messaging client's connection state under the name the merged factory class
// imports: only the counter it reads.
package messaging;

public final class ConnectionState {
    public static int activeBindings;

    private ConnectionState() {
    }
}
