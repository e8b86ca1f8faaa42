// Stand-in for the push SDK's service location callbacks under the name the merged holder class
// imports: only the constructor.
package app.tracking;

import com.onesignal.k3_2;

public final class ServiceCallbacks {
    public final k3_2 apiClient;

    public ServiceCallbacks(k3_2 apiClient) {
        this.apiClient = apiClient;
    }
}
