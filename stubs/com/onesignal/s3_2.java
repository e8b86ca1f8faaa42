// Stand-in for the push SDK's preferences under the minified name the merged factory class uses:
// the preferences file name (a) and the string read (f).
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public final class s3_2 {
    public static final String a = "OneSignal";
    private static final Map<String, String> values = new HashMap<>();

    private s3_2() {
    }

    public static String f(String preferencesName, String key, String defaultValue) {
        String value = values.get(preferencesName + "/" + key);
        return value == null ? defaultValue : value;
    }
}
