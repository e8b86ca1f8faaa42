// Stand-in for FenceUpdateRequest from com.google.android.gms:play-services-awareness, which no
// registry here serves: the ordered fence additions and removals that FenceClient.updateFences
// applies (operations is the stand-in's own member).
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FenceUpdateRequest {
    public final List<Operation> operations;

    private FenceUpdateRequest(List<Operation> operations) {
        this.operations = Collections.unmodifiableList(new ArrayList<>(operations));
    }

    /** An addition (fence and intent set) or a removal (both null). */
    public static final class Operation {
        public final String key;
        public final AwarenessFence fence;
        public final PendingIntent intent;

        Operation(String key, AwarenessFence fence, PendingIntent intent) {
            this.key = key;
            this.fence = fence;
            this.intent = intent;
        }
    }

    public static final class Builder {
        private final List<Operation> operations = new ArrayList<>();

        public Builder addFence(String fenceKey, AwarenessFence fence, PendingIntent pendingIntent) {
            checkKey(fenceKey);
            if (fence == null || pendingIntent == null) {
                throw new NullPointerException("fence and pendingIntent are required");
            }
            operations.add(new Operation(fenceKey, fence, pendingIntent));
            return this;
        }

        public Builder removeFence(String fenceKey) {
            checkKey(fenceKey);
            operations.add(new Operation(fenceKey, null, null));
            return this;
        }

        public FenceUpdateRequest build() {
            return new FenceUpdateRequest(operations);
        }

        private static void checkKey(String fenceKey) {
            if (fenceKey == null || fenceKey.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
        }
    }
}
