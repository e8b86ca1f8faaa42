// Stand-in for the push SDK's legacy location callbacks under the name the merged holder class
// imports: only the constructor.
package app.tracking;

import com.onesignal.k3_2;

public final class LegacyCallbacks {
    public final k3_2 apiClient;

    public LegacyCallbacks(k3_2 apiClient) {
        this.apiClient = apiClient;
    }
}
