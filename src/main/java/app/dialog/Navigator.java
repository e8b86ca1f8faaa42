/*
 * Central screen navigation for one activity. Each open method builds an Intent for a target
 * screen and starts it from the held activity; some also finish that activity or its whole task.
 * The methods that take showHome start a stack of two intents, home first, so leaving the target
 * screen lands on home. Logout chains asynchronous calls: an optional server logout, then a local
 * session clear whose result cancels all notifications and resets the task to the safety message
 * screen. The static $default helpers take a bit mask in which a set bit means that argument was
 * left out and its default applies.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEventMap;

import app.activation.NotificationHelper;
import kotlin.jvm.internal.Lambda;
import app.config.Trip;
import app.usecases.PhoneValidator;
import app.dispatch.ActivityNavigator;
import app.repositories.AppRepository;
import app.repositories.AuthRepository;
import app.subscribers.CallbackSubscriber;
import app.subscribers.CallbackSubscriber;
import app.screens.HomePresenter;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.AddPromotionActivity;
import tech.calviren.gotoll.presentation.ui.activities.ChangePasswordConfirmationCodeActivity;
import tech.calviren.gotoll.presentation.ui.activities.ExistingAccountActivity;
import tech.calviren.gotoll.presentation.ui.activities.ForceUpdateActivity;
import tech.calviren.gotoll.presentation.ui.activities.HomeActivity;
import tech.calviren.gotoll.presentation.ui.activities.LoginActivity;
import tech.calviren.gotoll.presentation.ui.activities.OnboardingActivity;
import tech.calviren.gotoll.presentation.ui.activities.PaymentOptionsActivity;
import tech.calviren.gotoll.presentation.ui.activities.PendingTripsActivity;
import tech.calviren.gotoll.presentation.ui.activities.SafetyMessageActivity;
import tech.calviren.gotoll.presentation.ui.activities.TripDetailsActivity;
import tech.calviren.gotoll.presentation.ui.activities.VehiclesActivity;
import tech.calviren.gotoll.util.AnalyticsEvent;
import androidx.core.app.NotificationManagerCompat;
import rx.android.schedulers.AndroidSchedulers;

public final class Navigator {

	public final Activity activity;
	public final DialogSnackbarHelper dialogs;
	/**
	 * Supplies the app repository for the server logout and the auth repository for clearing the
	 * local session.
	 */
	public final PhoneValidator repositories;
	/**
	 * Holds the tracker that receives the logout success event.
	 */
	public final AnalyticsTracker analytics;
	/**
	 * Its context is used only to reach the notification manager when logging out.
	 */
	public final NotificationHelper contextProvider;
	// The activity, under the name the screens that start an outside view read it by.
	public final Activity context;

	public Navigator(Activity activity, DialogSnackbarHelper dialogs, PhoneValidator repositories, AnalyticsTracker analytics, NotificationHelper contextProvider) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		this.activity = activity;
		this.dialogs = dialogs;
		this.repositories = repositories;
		this.analytics = analytics;
		this.contextProvider = contextProvider;
		this.context = activity;
	}

	/**
	 * Bit 0 set defaults remote to true. For example, mask 1 gives logout(true) whatever z is, and
	 * mask 0 gives logout(z).
	 */
	public static void logout$default(Navigator navigator, boolean z, int i) {
		navigator.logout((i & 1) != 0 ? true : z);
	}

	/**
	 * For example, a call with z true, a null tab and mask 2 keeps z true and opens PAGE_HOME,
	 * because only bit 1 is set.
	 */
	public static void openHome$default(Navigator navigator, boolean z, HomePresenter.HomePage homePage, int i) {
		if ((i & 1) != 0) {
			z = false;
		}
		if ((i & 2) != 0) {
			homePage = HomePresenter.HomePage.PAGE_HOME;
		}
		Intrinsics.checkNotNullParameter(homePage, "tab");
		Activity activity = navigator.activity;
		// HomeActivity's companion builds the intent; the arguments after z are fixed for every
		// caller.
		activity.startActivity(HomeActivity.Companion.createIntent(activity, homePage, z, false, -1, -1, null));
		// finishAffinity closes this activity and those below it with the same affinity, so back
		// from home does not return to them.
		navigator.activity.finishAffinity();
	}

	/**
	 * In this helper and the two below, bit 0 set means showHome defaults to false, which opens
	 * the screen over the current one.
	 */
	public static void openPaymentOptions$default(Navigator navigator, boolean z, int i) {
		navigator.openPaymentOptions((i & 1) != 0 ? false : z);
	}

	public static void openPendingTrips$default(Navigator navigator, boolean z, int i) {
		navigator.openPendingTrips((i & 1) != 0 ? false : z);
	}

	public static void openVehicles$default(Navigator navigator, boolean z, int i) {
		navigator.openVehicles((i & 1) != 0 ? false : z);
	}

	/**
	 * With remote true the server logout runs first. Both of its outcomes call back into this
	 * method with false, so the local clear always follows.
	 */
	public final void logout(boolean remote) {
		if (remote) {
			AppRepository appRepository = this.repositories.appRepository;
			Intrinsics.checkNotNullParameter(appRepository, "userRepository");
			// Results come back on the main thread because every outcome ends up starting an
			// activity.
			appRepository.logout().observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackSubscriber() {
				@Override
				public void onError(Throwable e) {
					// A failed server logout still falls through to the local clear, so the local
					// session is cleared whatever the server answers.
					super.onError(e);
					logout(false);
				}

				@Override
				public void onNext(Object result) {
					Intrinsics.checkNotNullParameter((Void) result, "result");
					logout(false);
				}
			});
			return;
		}
		AuthRepository authRepository = this.repositories.authRepository;
		Intrinsics.checkNotNullParameter(authRepository, "authRepo");
		// Success and failure both cancel notifications and reset to the safety message screen.
		// Only success logs the analytics event.
		authRepository.clearSession().observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackSubscriber() {
			@Override
			public void onError(Throwable e) {
				// The error path repeats the cleanup and navigation, so a failed clear still takes
				// the user out of the current screens.
				Context context = Navigator.this.contextProvider.context;
				NotificationManagerCompat.from(context).cancelAll();
				openSafetyMessage();
			}

			@Override
			public void onNext(Object result) {
				AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_LOGOUT_SUCCESS, null, Navigator.this.analytics.analytics, 1);
				Context context = Navigator.this.contextProvider.context;
				NotificationManagerCompat.from(context).cancelAll();
				openSafetyMessage();
			}
		});
	}

	/**
	 * With showHome true, home and promotion start as one stack, so back from the promotion screen
	 * lands on home. With false, the promotion screen opens over the current one.
	 */
	public final void openAddPromotion(boolean showHome) {
		if (showHome) {
			Activity activity = this.activity;
			Intent[] intentArr = new Intent[2];
			HomeActivity.Companion companion = HomeActivity.Companion;
			Activity activity2 = this.activity;
			intentArr[0] = companion.createIntent(activity2, HomePresenter.HomePage.PAGE_HOME, false, false, -1, -1, null);
			intentArr[1] = new Intent(this.activity, (Class<?>) AddPromotionActivity.class);
			activity.startActivities(intentArr);
			return;
		}
		ActivityNavigator.start(this.activity, AddPromotionActivity.class);
	}

	public final void openForceUpdate() {
		Activity activity = this.activity;
		Intent intent = new Intent(activity, (Class<?>) ForceUpdateActivity.class);
		// setFlags replaces any earlier flags with this value, the same one openSafetyMessage
		// uses. Unlike that method, this one does not finish the caller.
		intent.setFlags(268468224);
		activity.startActivity(intent);
	}

	public final void openChangePasswordConfirmation(String phoneNumber) {
		Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
		Activity activity = this.activity;
		Intent intent = new Intent(activity, (Class<?>) ChangePasswordConfirmationCodeActivity.class);
		// The target screen reads the phone number under this key, so the string must match on
		// both sides.
		intent.putExtra("EXTRA_PHONE_NUMBER", phoneNumber);
		activity.startActivity(intent);
		// The transition is set right after startActivity so it applies to this launch. finish
		// then removes this screen from the back stack.
		this.activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
		this.activity.finish();
	}

	public final void openLogin() {
		ActivityNavigator.start(this.activity, LoginActivity.class);
	}

	/**
	 * Callers leave z out (bit 0 of i), so login opens on top of the current screen.
	 */
	public static void openLogin$default(Navigator navigator, boolean z, int i) {
		navigator.openLogin();
	}

	/**
	 * Same as openHome$default: bit 0 of i defaults z to false and bit 1 the tab to PAGE_HOME.
	 */
	public static void openHome(Navigator navigator, boolean z, HomePresenter.HomePage homePage, int i) {
		openHome$default(navigator, z, homePage, i);
	}

	/**
	 * Opens the first sign-up screen, where the user confirms having no other toll account. The
	 * callers leave both options out (mask 3), so it opens on top of the current screen.
	 */
	public static void openExistingAccount(Navigator navigator, boolean z, Object obj, int i) {
		ActivityNavigator.start(navigator.activity, ExistingAccountActivity.class);
	}

	// Closes the exit survey screen; no argument changes that.
	public static void closeSurvey$default(Navigator navigator, boolean z, Object obj, int i) {
		navigator.activity.finish();
	}

	public final void confirmLogout() {
		// Runs the remote logout once the user confirms the dialog
		final class LogoutConfirmedAction extends Lambda implements Function1 {
			@Override
			public Object invoke(Object dialogInterface) {
				Intrinsics.checkNotNullParameter((DialogInterface) dialogInterface, "$this$showModalMessage");
				// Mask 1 defaults remote to true, so confirming runs the server logout before the
				// local clear.
				logout$default(Navigator.this, false, 1);
				return Unit.INSTANCE;
			}

			public LogoutConfirmedAction() {
				super(1);
			}
		}
		// Only the confirm button carries an action. The cancel label gets none, and the trailing
		// mask tells the helper which of the other arguments to default.
		DialogSnackbarHelper.showResourceAlert$default(this.dialogs, null, R.string.dialog_content_logout, R.string.btn_logout, new LogoutConfirmedAction(), R.string.btn_cancel, null, null, null, false, 481);
	}

	public final void openOnboarding(boolean isBeingReviewed) {
		Activity activity = this.activity;
		Intent intent = new Intent(activity, (Class<?>) OnboardingActivity.class);
		// The target screen receives the flag as a boolean extra under this key.
		intent.putExtra("EXTRA_IS_BEING_REVIEWED", isBeingReviewed);
		activity.startActivity(intent);
	}

	public final void openPaymentOptions(boolean showHome) {
		if (showHome) {
			Activity activity = this.activity;
			Intent[] intentArr = new Intent[2];
			HomeActivity.Companion companion = HomeActivity.Companion;
			Activity activity2 = this.activity;
			intentArr[0] = companion.createIntent(activity2, HomePresenter.HomePage.PAGE_HOME, false, false, -1, -1, null);
			Intrinsics.checkNotNullParameter(this.activity, "context");
			intentArr[1] = new Intent(this.activity, (Class<?>) PaymentOptionsActivity.class);
			activity.startActivities(intentArr);
			return;
		}
		// Without showHome the screen starts alone, with no home screen added beneath it.
		Intrinsics.checkNotNullParameter(activity, "context");
		activity.startActivity(new Intent(activity, (Class<?>) PaymentOptionsActivity.class));
	}

	public final void openPendingTrips(boolean showHome) {
		if (showHome) {
			Activity activity = this.activity;
			Intent[] intentArr = new Intent[2];
			HomeActivity.Companion companion = HomeActivity.Companion;
			Activity activity2 = this.activity;
			intentArr[0] = companion.createIntent(activity2, HomePresenter.HomePage.PAGE_HOME, false, false, -1, -1, null);
			intentArr[1] = new Intent(this.activity, (Class<?>) PendingTripsActivity.class);
			activity.startActivities(intentArr);
			return;
		}
		ActivityNavigator.start(this.activity, PendingTripsActivity.class);
	}

	public final void openSafetyMessage() {
		Activity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "context");
		Intent intent = new Intent(activity, (Class<?>) SafetyMessageActivity.class);
		// The boolean extra is always true here, for every caller.
		intent.putExtra("KEY_SKIP_DEBUG_CONFIG", true);
		intent.setFlags(268468224);
		activity.startActivity(intent);
		// After the flags start a fresh task, finishAffinity also closes the calling activity's
		// task members, leaving the safety message as the only screen.
		this.activity.finishAffinity();
	}

	public final void openTripDetails(Trip trip) {
		Activity activity = this.activity;
		// TripDetailsActivity's companion builds the intent that carries the trip.
		activity.startActivity(TripDetailsActivity.Companion.createIntent(activity, trip));
	}

	public final void openVehicles(boolean showHome) {
		if (showHome) {
			Activity activity = this.activity;
			Intent[] intentArr = new Intent[2];
			HomeActivity.Companion companion = HomeActivity.Companion;
			Activity activity2 = this.activity;
			intentArr[0] = companion.createIntent(activity2, HomePresenter.HomePage.PAGE_HOME, false, false, -1, -1, null);
			Intrinsics.checkNotNullParameter(this.activity, "context");
			intentArr[1] = new Intent(this.activity, (Class<?>) VehiclesActivity.class);
			activity.startActivities(intentArr);
			return;
		}
		Intrinsics.checkNotNullParameter(activity, "context");
		// Same as the payment options path: false starts vehicles directly over the current
		// screen.
		activity.startActivity(new Intent(activity, (Class<?>) VehiclesActivity.class));
	}
}
