/*
 * Handles two buttons on the edit-profile screen, chosen by kind. Any kind other than 0 shows a
 * zip code help alert. Kind 0 reads the four form fields from the activity binding and validates
 * them through the presenter. When all are valid it sends trimmed values to the user repository's
 * update call. That request runs with presenter loading hooks and is registered with the
 * presenter's subscriptions.
 */
package app.clicks;

import android.view.View;

import java.util.Objects;

import rx.Subscription;

import app.dialog.DialogSnackbarHelper;
import app.repositories.AppRepository;
import app.screens.EditProfileDelayedAction;
import app.screens.EditProfilePresenter;
import app.screens.RefreshSubscriber;
import app.screens.SubscriptionUtils;
import app.ui.binding.EditProfileBinding;
import app.usecases.UserUseCaseFactory;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.EditProfileActivity;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    public final int kind;

    public EditProfileClickListener(EditProfileActivity editProfileActivity, int kind) {
        this.kind = kind;
        this.activity = editProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Non-zero kind: only shows the help alert and returns; nothing is read or saved.
        if (this.kind != 0) {
            EditProfileActivity editProfileActivity = this.activity;
            int defaultCode = EditProfileActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
            DialogSnackbarHelper.showResourceAlert$default(editProfileActivity.getPresenter().getHost(), R.string.dialog_title_zip_code, R.string.dialog_message_zip_code, R.string.btn_got_it, null, null, null, null, null, false, 504);
            return;
        }
        EditProfileActivity editProfileActivity = this.activity;
        int defaultCode = EditProfileActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
        EditProfilePresenter presenter = editProfileActivity.getPresenter();
        // Form text is read raw; String.valueOf turns a null Editable into the text "null" rather
        // than failing.
        String firstName = String.valueOf(((EditProfileBinding) editProfileActivity.getActivityBinding()).editFirstName.getText());
        String lastName = String.valueOf(((EditProfileBinding) editProfileActivity.getActivityBinding()).editLastName.getText());
        String email = String.valueOf(((EditProfileBinding) editProfileActivity.getActivityBinding()).editEmailAddress.getText());
        String zipCode = String.valueOf(((EditProfileBinding) editProfileActivity.getActivityBinding()).editZipCode.getText());
        // Validators short-circuit in this order; when any one fails nothing is sent, and the
        // validators are left to report the error.
        if (presenter.validateName(firstName, lastName) && presenter.validateEmail(email) && presenter.validateZipCode(zipCode)) {
            String trimmedZipCode = null;
            // An empty zip field is sent as null instead of an empty string. The check runs before
            // trimming, so "  " is sent as "" while " 2000 " becomes "2000".
            if (!(zipCode.length() == 0)) {
                trimmedZipCode = StringsKt.trim(zipCode).toString();
            }
            UserUseCaseFactory userUseCaseFactory = presenter.userUseCaseFactory;
            String trimmedFirstName = StringsKt.trim(firstName).toString();
            String trimmedLastName = StringsKt.trim(lastName).toString();
            String trimmedEmail = StringsKt.trim(email).toString();
            Objects.requireNonNull(userUseCaseFactory);
            Intrinsics.checkNotNullParameter(trimmedFirstName, "firstName");
            Intrinsics.checkNotNullParameter(trimmedLastName, "lastName");
            Intrinsics.checkNotNullParameter(trimmedEmail, "emailAddress");
            AppRepository appRepository = (AppRepository) userUseCaseFactory.repository;
            Intrinsics.checkNotNullParameter(appRepository, "userRepo");
            // EditProfileDelayedAction variants 0, 1 and 2 run on subscribe, terminate and
            // unsubscribe, on the main thread; RefreshSubscriber receives the result.
            Subscription subscription = appRepository.updateUserDetails(trimmedFirstName, trimmedLastName, trimmedEmail, trimmedZipCode).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new EditProfileDelayedAction(presenter, 0)).doOnTerminate(new EditProfileDelayedAction(presenter, 1)).doOnUnsubscribe(new EditProfileDelayedAction(presenter, 2)).subscribe(new RefreshSubscriber(presenter));
            Intrinsics.checkNotNullExpressionValue(subscription, "fun onSaveDetailsClicked\u2026site(subscriptions)\n    }");
            SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
        }
    }
}
