package analytics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;

import app.common.AlertDialogsKt;
import app.config.Environment;
import app.dialog.AnalyticsTracker;
import app.logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.util.AnalyticsEvent;
import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.preference.PreferenceManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import kotlin.jvm.internal.Intrinsics;

public final class AppRateManager {

    /**
     * Used for the dialog builder, string lookups and the store intent; ReviewListener unwraps it
     * looking for an Activity to launch the in-app flow.
     */
    public final Context appContext;
    /**
     * May be null; both dialog listeners then skip event tracking but still do their other work.
     */
    public final AnalyticsTracker analyticsContext;
    /**
     * Holds the default SharedPreferences; read it through getPreferences() rather than directly.
     */
    public final Lazy preferences;
    /**
     * Holds either a Play ReviewManager or a FakeReviewManager, chosen once on the first
     * getValue(); ReviewListener casts it to ReviewManager.
     */
    public final Lazy reviewManager;

    public AppRateManager(Context context, AnalyticsTracker analyticsTracker) {

        this.appContext = context;
        this.analyticsContext = analyticsTracker;

        // A Kotlin lazy value runs its provider only on the first getValue(), so constructing this
        // object opens no preferences and reads no environment.
        this.preferences = LazyKt.lazy(new PreferencesProvider());
        this.reviewManager = LazyKt.lazy(new ReviewManagerProvider());
    }

    /**
     * Date on which this application was installed
     */
    public final Date getInstallDate() {
        // The install time is kept as a decimal string of epoch milliseconds, not as a long
        // preference.
        final String normalInstalledDate
                = getPreferences().getString("AppRate_InstalledOn", null);
        if (normalInstalledDate != null) {

            // A stored "12345" becomes new Date(12345L), while text such as "abc" gives null and
            // falls through to the reset below.
            final Number l = StringsKt.toLongOrNull(normalInstalledDate);
            if (l != null) {
                final long longValue = l.longValue();
                return new Date(longValue);
            }
        }

        // If the value is missing or StringsKt.toLongOrNull yields null for it, the current time is saved and
        // returned. The first call therefore fixes the install date for all later calls.
        final Date date = new Date();
        final String normalStringValue = String.valueOf(date.getTime());

        // apply() updates the in-memory preferences at once, so a second call made right after
        // reads back this same time.
        saveString("AppRate_InstalledOn", normalStringValue);

        return date;
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferences.getValue();
    }

    public final void logDebug(String message) {
        final SharedPreferences preferences = getPreferences();
        // A missing key reads as false, so logging stays off unless AppRate_Debug was saved as
        // true.
        final boolean debug = preferences.getBoolean("AppRate_Debug", false);
        if (!debug) {
            return;
        }
        final String string = "[AppRate] " + message;
        Logger.debug(string);
    }

    /**
     * Displays a review dialog
     */
    public final void showReviewDialog() {

        // The dialog is themed with DialogTheme on appContext; the dialog that comes back is shown
        // only when showAlertDialog returns non-null.
        final AlertDialog.Builder alertDialog
                = new AlertDialog.Builder(
                        appContext,
                        R.style.DialogTheme
                );

        // The accept listener opens the store page; the dismiss listener tracks the dismissal and
        // calls scheduleReminder.
        Function1 acceptListener = new OnReviewAccepted();
        Function1 dismissListener = new OnReviewDismissed();

        // The review label is paired with acceptListener and the not-now label with
        // dismissListener.
        final Dialog dialog = AlertDialogsKt.showAlertDialog(
                alertDialog,
                appContext.getString(R.string.apprate_title),
                appContext.getString(R.string.apprate_message),
                null,
                0,
                0,
                0,
                0,
                R.string.apprate_review,
                acceptListener,
                R.string.apprate_not_now,
                dismissListener,
                true,
                124
        );
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void saveBoolean(String key, boolean newValue) {
        logDebug("Setting " + key + " to " + newValue);

        final SharedPreferences preferences = getPreferences();
        // apply() changes the in-memory values immediately and writes to disk in the background,
        // so reads made right after already see newValue.
        preferences.edit()
                .putBoolean(key, newValue)
                .apply();
    }

    public final void saveInt(String key, int newValue) {
        logDebug("Setting " + key + " to " + newValue);

        final SharedPreferences preferences = getPreferences();
        preferences.edit()
                .putInt(key, newValue)
                .apply();
    }

    public final void saveString(String key, String newValue) {
        logDebug("Setting " + key + " to " + newValue);

        final SharedPreferences preferences = getPreferences();
        preferences.edit()
                .putString(key, newValue)
                .apply();
    }

    /**
     * Called to schedule the review reminder
     */
    public final void scheduleReminder() {

        // The interval is counted in days; a missing key reads as 0, which clears the reminder
        // below.
        final int reminderInterval
                = getPreferences().getInt("AppRate_ReminderInterval", 0);

        final String value;

        // A zero or negative interval stores null, so no reminder time is kept for
        // AppRate_ReminderOn.
        if (reminderInterval > 0) {

            final long timeInMillis;

            // The java.time classes exist on Android only from API 26, so older devices take the
            // Calendar branch. Both branches yield epoch milliseconds; an interval of 3 gives now
            // plus three days.
            if (Build.VERSION.SDK_INT >= 26) {
                final LocalDateTime now
                        = LocalDateTime.now();
                final ZoneId logical = ZoneId.systemDefault();
                final ZonedDateTime zonedNow
                        = now.atZone(logical);
                timeInMillis = zonedNow.plusDays(reminderInterval)
                        .toInstant()
                        .toEpochMilli();

            } else {

                final Calendar calendar = Calendar.getInstance();
                final int intBy = reminderInterval;
                // 5 is Calendar.DAY_OF_MONTH
                calendar.add(5, intBy);

                timeInMillis = calendar.getTimeInMillis();
            }

            value = String.valueOf(timeInMillis);
        } else {
            value = null;
        }

        // Saved as a decimal string of epoch milliseconds, the same form that getInstallDate
        // stores.
        saveString("AppRate_ReminderOn", value);
    }

    /**
     * Runs once, when reviewManager is first read.
     */
    private final class ReviewManagerProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            Object obj;
            // Only the environment named Production gets the Play review manager; every other
            // environment gets FakeReviewManager.
            if (
                    Intrinsics.areEqual(
                            Environment.fromPreferences(appContext).name,
                            "Production"
                    )
            ) {
                Context applicationContext = appContext.getApplicationContext();
                // Uses the application context when there is one, else appContext itself.
                Context context = applicationContext != null ? applicationContext : appContext;
                obj = ReviewManagerFactory.create(
                                context
                );
            } else {
                obj = new FakeReviewManager(appContext);
            }
            return obj;
        }

        ReviewManagerProvider() {
            super(0);
        }
    }

    private final class PreferencesProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Uses the default preferences file for appContext, so the AppRate_ keys sit beside
            // the app's other default preferences.
            return PreferenceManager.getDefaultSharedPreferences(appContext);
        }

        PreferencesProvider() {
            super(0);
        }
    }

    private final class OnReviewAccepted extends Lambda implements Function1 {
        @Override
        public Object invoke(Object _dialog) {
            DialogInterface dialog = (DialogInterface) _dialog;
            Intrinsics.checkNotNullParameter(dialog, "$this$showDialog");

            final AnalyticsTracker analyticsContext = AppRateManager.this.analyticsContext;
            // With no tracker, only event tracking is skipped; the store page still opens.
            if (analyticsContext != null) {
                AnalyticsEventMap.trackByNameWithoutExtras(
                        AnalyticsEvent.ANALYTICS_EVENT_REVIEW_ACCEPTED,
                        null,
                        analyticsContext.analytics,
                        1
                );
            }
            AppRateManager manager = AppRateManager.this;

            final Uri parse;

            try {
                String packageName = manager.appContext.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "appContext.packageName");
                // Removes every ".staging" in the package name, matching case exactly, so a
                // package "com.example.app.staging" opens the listing for "com.example.app".
                String id = StringsKt.replace(packageName, ".staging", "", false);

                parse = Uri.parse("market://details?id=" + id);

                Intent intent = new Intent("android.intent.action.VIEW", parse);

                manager.appContext.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                Logger.error(e, "[AppRate] Failed to launch marketplace");
            }
            // A Kotlin Function1 must return a value, so Unit.INSTANCE is returned as the empty
            // result.
            return Unit.INSTANCE;
        }

        OnReviewAccepted() {
            super(1);
        }
    }

    private final class OnReviewDismissed extends Lambda implements Function1 {
        @Override
        public Object invoke(Object _dialog) {
            DialogInterface dialog = (DialogInterface) _dialog;
            Intrinsics.checkNotNullParameter(dialog, "$this$showDialog");
            final AnalyticsTracker analyticsContext = AppRateManager.this.analyticsContext;

            if (analyticsContext != null) {
                AnalyticsEventMap.trackByNameWithoutExtras(
                        AnalyticsEvent.ANALYTICS_EVENT_REVIEW_DISMISSED,
                        null,
                        analyticsContext.analytics,
                        1
                );
            }
            // Dismissing stores the next reminder time from AppRate_ReminderInterval; the accept
            // path never calls scheduleReminder.
            AppRateManager.this.scheduleReminder();
            return Unit.INSTANCE;
        }

        OnReviewDismissed() {
            super(1);
        }
    }
}
