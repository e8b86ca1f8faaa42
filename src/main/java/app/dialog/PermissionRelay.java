/*
 * Turns permission listener callbacks into PermissionState items pushed to an Rx subscriber.
 * Denied gives granted false, and granted gives true.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscriber;

public final class PermissionRelay implements PermissionChecker.PermissionListener {

    public final Subscriber<PermissionChecker.PermissionState> subject;

    public PermissionRelay(Subscriber<PermissionChecker.PermissionState> subject) {
        this.subject = subject;
    }

    @Override
    public void onFinished() {
        // Sends nothing to the subscriber; it only runs a non-null check on itself.
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onPermissionDenied(String permission, int i) {
        // A null permission name throws here, before anything is emitted.
        Intrinsics.checkNotNullParameter(permission, "permission");
        subject.onNext(new PermissionChecker.PermissionState(permission, false));
    }

    @Override
    public void onPermissionGranted(String permission, int i) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Every grant is emitted as its own item, with no check for repeats.
        subject.onNext(new PermissionChecker.PermissionState(permission, true));
    }
}
