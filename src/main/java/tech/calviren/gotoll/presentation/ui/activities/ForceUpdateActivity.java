/*
 * Shows an update screen driven by an AuthNavigator that onCreate builds by hand, with this
 * activity as its listener. onCreate creates the navigator before calling super.onCreate, then
 * inflates the layout into a CardRelativeBinding and wires the update button to ViewClickHandler.
 * Each onStart subscribes to the maintenance status on the main thread and adds the subscription
 * to the navigator's set, which onStop clears. Through the listener, onStepSelected shows a string
 * resource as the message and onStepCompleted opens the store listing.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.clicks.ViewClickHandler;
import app.ui.binding.CardRelativeBinding;
import app.component.ActivityComponent;
import app.component.ApplicationComponent;
import app.injection.ActivityHolder;
import app.screens.AuthNavigationSubscriber;
import app.screens.AuthNavigator;
import app.screens.SubscriptionUtils;
import app.screens.ViewUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import tech.calviren.gotoll.MobileTollApplication;
import tech.calviren.gotoll.R;

public final class ForceUpdateActivity extends AppCompatActivity implements AuthNavigator.Listener {
    public static final int SELECTED_NONE = 0;
    /**
     * Created in onCreate; getPresenter throws if it is read earlier.
     */
    public AuthNavigator presenter;
    /**
     * Set once in onCreate, after every required view is found.
     */
    public CardRelativeBinding binding;
    @Override
    public void onStepSelected(Integer num) {
        // A null step leaves the current message unchanged.
        if (num != null) {
            int intValue = num.intValue();
            CardRelativeBinding cardRelativeBinding = binding;
            if (cardRelativeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The step number is used as a string resource ID, so it must name a string.
            cardRelativeBinding.message.setText(getString(intValue));
        }
    }
    // Opens the store listing in the Play Store app if present, otherwise in the browser
    @Override
    public void onStepCompleted() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", "tech.calviren.gotoll")));
        PackageManager packageManager = getPackageManager();
        boolean opened = false;
        // Flags 0 lists every activity able to handle the market URI.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(list, "packageManager.queryInte\u2026Activities(playIntent, 0)");
        for (ResolveInfo resolveInfo : list) {
            // Handlers from any package other than the Play Store are skipped.
            if (!Intrinsics.areEqual(resolveInfo.activityInfo.applicationInfo.packageName, "com.android.vending")) {
                continue;
            }
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // Pins the intent to that Play Store activity, so no chooser is shown.
            intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
            startActivity(intent);
            opened = true;
            break;
        }
        // Web fallback when no Play Store handler was found; startActivity throws
        // ActivityNotFoundException if nothing can open the link.
        if (!opened) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", "tech.calviren.gotoll"))));
        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        ApplicationComponent appComponent = MobileTollApplication.getAppComponent();
        ActivityHolder activityHolder = new ActivityHolder(this);
        // A fresh ActivityComponent is built for this activity from the application component
        // rather than injected.
        ActivityComponent activityComponent = new ActivityComponent(activityHolder, appComponent, null);
        presenter = new AuthNavigator(activityComponent.routeConfigProvider(), activityComponent.storageProvider.get());
        // This activity receives the navigator's step callbacks.
        getPresenter().listener = this;
        super.onCreate(bundle);
        // Inflated with no parent; the root becomes the content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_force_update, null, false);
        // i follows the ID being looked up, so the failure message names the missing view.
        int i = R.id.btn_update;
        AppCompatButton btnUpdate = ViewBindings.findChildViewById(view, R.id.btn_update);
        if (btnUpdate != null) {
            i = R.id.img_force_update_alert;
            ImageView imgForceUpdateAlert = ViewBindings.findChildViewById(view, R.id.img_force_update_alert);
            if (imgForceUpdateAlert != null) {
                i = R.id.layout_force_update_container;
                LinearLayout layoutForceUpdateContainer = ViewBindings.findChildViewById(view, R.id.layout_force_update_container);
                if (layoutForceUpdateContainer != null) {
                    i = R.id.message;
                    TextView message = ViewBindings.findChildViewById(view, R.id.message);
                    if (message != null) {
                        // The root must be a RelativeLayout; it is passed twice, as the binding
                        // root and as a binding field.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        TextView txtSafetyMessageTitle = ViewBindings.findChildViewById(view, R.id.txt_safety_message_title);
                        if (txtSafetyMessageTitle != null) {
                            binding = new CardRelativeBinding(rootLayout, btnUpdate, imgForceUpdateAlert, layoutForceUpdateContainer, message, rootLayout, txtSafetyMessageTitle);
                            setContentView(rootLayout);
                            CardRelativeBinding cardRelativeBinding = binding;
                            if (cardRelativeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout container = (LinearLayout) cardRelativeBinding.layoutForceUpdateContainer;
                            Intrinsics.checkNotNullExpressionValue(container, "binding.layoutForceUpdateContainer");
                            // Edge-to-edge handling is applied to the content container with a
                            // true flag.
                            ViewUtils.applyEdgeToEdge(this, container, true);
                            // The binding is read and checked again before the update button's
                            // clicks are sent to ViewClickHandler with this activity.
                            CardRelativeBinding cardRelativeBinding2 = binding;
                            if (cardRelativeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatButton) cardRelativeBinding2.btnUpdate).setOnClickListener(new ViewClickHandler(this));
                            return;
                        }
                        // The title lookup does not set i first, so i is set here only when that
                        // view is missing, to name it in the error.
                        i = R.id.txt_safety_message_title;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onStart() {
        super.onStart();
        AuthNavigator forceUpdatePresenter = getPresenter();
        // Results are delivered on the main thread to an AuthNavigationSubscriber bound to the
        // navigator.
        Subscription subscription = forceUpdatePresenter.useCaseFactory.getMaintenanceUseCase().getMaintenanceStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthNavigationSubscriber(forceUpdatePresenter));
        Intrinsics.checkNotNullExpressionValue(subscription, "private fun checkAppVers\u2026site(subscriptions)\n    }");
        // Kept in the navigator's subscription set so onStop can end it.
        SubscriptionUtils.addSubscription(subscription, forceUpdatePresenter.subscriptions);
    }
    @Override
    public void onStop() {
        super.onStop();
        // Ends the status check started in onStart; the next onStart subscribes again.
        getPresenter().subscriptions.clear();
    }
    public final AuthNavigator getPresenter() {
        AuthNavigator forceUpdatePresenter = this.presenter;
        if (forceUpdatePresenter != null) {
            return forceUpdatePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
