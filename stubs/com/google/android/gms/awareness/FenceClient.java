// Stand-in for FenceClient from com.google.android.gms:play-services-awareness, which no registry
// here serves. Fences are kept by key; an added fence is evaluated at once against the current
// activity, and its PendingIntent is sent whenever its state changes.
package com.google.android.gms.awareness;

import android.content.Context;

import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FenceClient {
    private final Context context;

    FenceClient(Context context) {
        this.context = context;
    }

    public Task<Void> updateFences(FenceUpdateRequest request) {
        for (FenceUpdateRequest.Operation operation : request.operations) {
            if (operation.fence == null) {
                Awareness.removeFence(operation.key);
            } else {
                Awareness.addFence(context, operation.key, operation.fence, operation.intent);
            }
        }
        return Tasks.forResult(null);
    }
}
