// Stand-in for OneSignal from com.onesignal:OneSignal (4.x), which no registry here serves; there
// is no push server here. The external user id and the tags are kept in memory; externalUserId()
// and tags() are the stand-in's own members for a run or test to read them.
package com.onesignal;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OneSignal {
    private static String externalUserId;
    private static final Map<String, String> tags = new LinkedHashMap<>();

    private OneSignal() {
    }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(JSONObject results);
    }

    public static void setExternalUserId(String externalId, String externalIdAuthHash,
            OSExternalUserIdUpdateCompletionHandler completionCallback) {
        synchronized (OneSignal.class) {
            externalUserId = externalId;
        }
        if (completionCallback != null) {
            completionCallback.onSuccess(new JSONObject());
        }
    }

    public static synchronized void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static synchronized String externalUserId() {
        return externalUserId;
    }

    public static synchronized Map<String, String> tags() {
        return new LinkedHashMap<>(tags);
    }
}
