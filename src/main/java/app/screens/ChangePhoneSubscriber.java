/*
 * Handles the reply to a phone-number request made through ChangePhonePresenter. Any error first
 * restores the content view. Four known failures then map to specific alerts, and the rest go to
 * the presenter's generic handling. Success opens two screens at once, ChangePhoneActivity with
 * ChangePhoneConfirmationActivity on top, and both carry the phone number.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;
import app.subscribers.CallbackSubscriber;
import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;
import tech.calviren.gotoll.presentation.ui.activities.ChangePhoneActivity;
import tech.calviren.gotoll.presentation.ui.activities.ChangePhoneConfirmationActivity;

public final class ChangePhoneSubscriber extends CallbackSubscriber {

    public final String phoneNumber;

    public final ChangePhonePresenter presenter;

    @Override
    public void onError(Throwable th) {
        // The base onError is not called here, so hiding the loader and choosing the message make
        // up the whole error handling.
        this.presenter.getLoadingComponent().showContent();
        if (th instanceof PhoneNotRegisteredException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), R.string.dialog_title_error, R.string.error_phone_not_registered, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof PhoneNotActivatedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), R.string.dialog_title_error, R.string.error_phone_number_not_activated, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof UnauthorisedAccessException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), R.string.dialog_title_error, R.string.error_authentication_failed, 0, null, null, null, null, null, false, 508);
        } else if (th instanceof UserBlockedException) {
            DialogSnackbarHelper.showResourceAlert$default(this.presenter.getMessagingComponent(), R.string.dialog_title_error, R.string.error_authentication_blocked, 0, null, null, null, null, null, false, 508);
        } else {
            // Any other failure, including a null throwable, goes to BasePresenter's default error
            // handling.
            BasePresenter.handleError$default(this.presenter, th, null, 2, null);
        }
    }

    @Override
    public void onNext(Object o) {
        // The result is a Void, always null: only its arrival means the code was sent.
        Navigator navigationComponent = this.presenter.getNavigationComponent();
        // checkNotNullParameter throws if phoneNumber is null, before any Intent is built.
        String phoneNumber = this.phoneNumber;
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Activity context = navigationComponent.activity;
        Intent[] intentArr = new Intent[2];
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phone");

        // The first screen gets the number under EXTRA_USER_DATA and the second under
        // EXTRA_PHONE_NUMBER.
        Intent putExtra = new Intent(context, ChangePhoneActivity.class);
        putExtra.putExtra("EXTRA_USER_DATA", phoneNumber);
        intentArr[0] = putExtra;

        Activity context2 = navigationComponent.activity;
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");

        Intent putExtra2 = new Intent(context2, ChangePhoneConfirmationActivity.class);
        putExtra2.putExtra("EXTRA_PHONE_NUMBER", phoneNumber);
        intentArr[1] = putExtra2;
        // startActivities puts the last intent on top, so the confirmation screen is shown first
        // and Back leads to ChangePhoneActivity.
        context.startActivities(intentArr);
    }

    public ChangePhoneSubscriber(ChangePhonePresenter changePhonePresenter, String phoneNumber) {
        this.presenter = changePhonePresenter;
        this.phoneNumber = phoneNumber;
    }
}
