/*
 * Holds the activity, the fixed list of permissions it covers and a list of listeners for
 * permission results. PermissionState pairs a permission name with whether it was granted and
 * compares by value. The constructor hands itself to a DispatchAdapter passed to Observable.create
 * in buffered backpressure mode.
 */
package app.dialog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import app.dispatch.DispatchAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Emitter;

public final class PermissionChecker {
    public final Activity activity;
    /**
     * Always a one-element list holding the fine location permission.
     */
    public final List<String> permissions;
    /**
     * Starts empty; nothing in this class adds to it.
     */
    public final ArrayList<PermissionListener> listeners;

    /**
     * One permission result: the permission name and whether it was granted.
     */
    public static final class PermissionState {
        public final String permission;
        public final boolean granted;

        public PermissionState(String str, boolean granted) {
            this.permission = str;
            this.granted = granted;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PermissionState)) {
                return false;
            }
            PermissionState permissionState = (PermissionState) other;
            // areEqual compares the names without failing on a null name.
            if (!Intrinsics.areEqual(permission, permissionState.permission)) {
                return false;
            }
            // Two states are equal only when both the name and the granted flag match.
            return granted == permissionState.granted;
        }

        @Override
        public int hashCode() {
            // The hash is the name's hash times 31 plus 1 if granted, else 0. For example, a name
            // hashing to 10 gives 311 when granted and 310 when denied.
            int hashCode = permission.hashCode() * 31;
            boolean z = granted;
            int i = z ? 1 : 0;
            if (z) {
                i = 1;
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            StringBuilder append = new StringBuilder("AppPermissionState(permission=")
                .append(permission).append(", granted=").append(granted).append(')');
            return append.toString();
        }
    }

    public interface PermissionListener {
        void onFinished();
        /**
         * Each result callback receives the permission name and an int.
         */
        void onPermissionDenied(String permission, int i);
        void onPermissionGranted(String permission, int i);
    }

    public PermissionChecker(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.permissions = CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION");
        this.listeners = new ArrayList<>();
        Observable.create(new DispatchAdapter(this), Emitter.BackpressureMode.BUFFER);
    }
}
