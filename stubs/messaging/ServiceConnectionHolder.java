// Stand-in for the messaging client's service connection under the name the merged factory class
// imports: only the pending request it finishes.
package messaging;

public final class ServiceConnectionHolder {
    private ServiceConnectionHolder() {
    }

    public interface PendingRequest {
        void finish();
    }
}
