// Stand-in for the asset pack storage class under the minified name the merged factory class
// uses: the pack folders (h), their version check (d), their removal (j) and the version source (b).
package com.google.android.play.core.assetpacks;

import java.io.File;
import java.util.List;

public abstract class c_2 {
    public VersionSource b;

    public abstract List<File> h();

    public static int d(File folder, boolean latest) {
        return -1;
    }

    public static boolean j(File folder) {
        return folder.delete();
    }

    public interface VersionSource {
        int a();
    }
}
