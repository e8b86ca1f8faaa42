/*
 * Shows the signed-in user's profile and its account actions. inflateBaseLayout builds a
 * ProfileBinding from eighteen required child views, failing with the id of the first one missing.
 * onCreate hides the delete and edit buttons and disables the password and phone buttons, and
 * wires the five buttons and the blocked banner to ProfileClickListener, each with its own index.
 * It then asks the presenter for profile data. The presenter answers through the ProfileView
 * methods here, which fill the text fields and re-enable controls. Editing opens
 * EditProfileActivity for a result, and a successful return shows a snackbar and reloads the data.
 */
package tech.calviren.gotoll.presentation.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.ActionBar;
import app.clicks.BaseActivity;
import app.clicks.ProfileClickListener;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.PermissionChecker;
import app.config.User;
import app.screens.ProfilePresenter;
import session.AuthPreferences;
import tech.calviren.gotoll.R;
import kotlin.text.StringsKt;
import android.text.TextUtils;
import tracking.EventTracker;
import widgetutil.WidgetUtils;

import java.util.Objects;

public final class ProfileActivity extends BaseActivity<BaseActivityBinding, ProfileBinding> implements ProfilePresenter.ProfileView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in injectComponent; getPresenter throws while it is null.
     */
    public ProfilePresenter presenter;

    @Override
    public ProfilePresenter getPresenter() {
        // Returns the injected presenter, or throws UninitializedPropertyAccessException naming
        // "presenter".
        ProfilePresenter profilePresenter = this.presenter;
        if (profilePresenter != null) {
            return profilePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void showBanner() {
        // Makes the blocked banner visible; the banner's click goes to ProfileClickListener index
        // 5.
        getActivityBinding().bannerBlocked.setVisibility(View.VISIBLE);
    }

    @Override
    public void openEditProfile(User user) {
        // Sends the user under EXTRA_USER_DATA with request code 998, the code onActivityResult
        // checks before reloading.
        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra("EXTRA_USER_DATA", user);
        startActivityForResult(intent, 998);
    }

    @Override
    public void hideBanner() {
        // GONE also frees the banner's space in the layout, unlike INVISIBLE.
        getActivityBinding().bannerBlocked.setVisibility(View.GONE);
    }

    @Override
    public void setDeleteAccountEnabled(boolean isEnable) {
        // Enabled state and visibility move together: 0 is View.VISIBLE and 8 is View.GONE, so a
        // disabled delete button also leaves the layout.
        getActivityBinding().deleteAccountButton.setEnabled(isEnable);
        getActivityBinding().deleteAccountButton.setVisibility(isEnable ? 0 : 8);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base activity still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the edit screen started with 998 and finishing with RESULT_OK (-1)
        // counts; a cancelled edit reports 0 and leaves the screen unchanged.
        if (requestCode == 998 && resultCode == -1) {
            ProfilePresenter presenter = getPresenter();
            // Shows the profile-updated snackbar through the presenter's dialog helper before the
            // reload starts.
            DialogSnackbarHelper.showSnackbarFromResource$default(presenter.getDialogHelper(), R.string.snack_profile_updated, 0, null, null, null, 30);
            // Re-fetches so the fields show the values saved on the edit screen.
            presenter.retrieveProfileData2();
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ActionBar appBar = getSupportActionBar();
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(true);
        }
        // Until the presenter supplies data, the delete and edit buttons are hidden and the
        // password and phone buttons are disabled; showUserDetails later enables the latter two.
        setDeleteAccountEnabled(false);
        // the index selects which action the listener performs
        getActivityBinding().deleteAccountButton.setOnClickListener(new ProfileClickListener(this, 0));
        getActivityBinding().logoutButton.setOnClickListener(new ProfileClickListener(this, 1));
        setEditDetailsEnabled(false);
        getActivityBinding().editDetailsButton.setOnClickListener(new ProfileClickListener(this, 2));
        getActivityBinding().changePasswordButton.setEnabled(false);
        getActivityBinding().changePasswordButton.setOnClickListener(new ProfileClickListener(this, 3));
        getActivityBinding().changePhoneButton.setEnabled(false);
        getActivityBinding().changePhoneButton.setOnClickListener(new ProfileClickListener(this, 4));
        // The blocked banner gets index 5, so indices 0 to 5 each belong to one view.
        getActivityBinding().bannerBlocked.setOnClickListener(new ProfileClickListener(this, 5));
        // Starts loading; results come back through showUserDetails and the other ProfileView
        // methods.
        getPresenter().retrieveProfileData2();
    }

    @Override
    public void inflateBaseLayout() {
        super.inflateBaseLayout();
        // Inflated with attachToRoot false so it gets the container's layout params, then added by
        // hand.
        View inflate = getLayoutInflater().inflate(R.layout.activity_profile, ((BaseActivityBinding) getBaseBinding()).container, false);
        ((BaseActivityBinding) getBaseBinding()).container.addView(inflate);
        // i tracks the id being looked up; if only label_phone is missing, the exception names
        // label_phone even though the earlier views were found.
        int i = R.id.banner_blocked;
        RelativeLayout relativeLayout = (RelativeLayout)WidgetUtils.findChildViewById(inflate, R.id.banner_blocked);
        if (relativeLayout != null) {
            i = R.id.btn_change_password;
            Button button = (Button)WidgetUtils.findChildViewById(inflate, R.id.btn_change_password);
            if (button != null) {
                i = R.id.btn_change_phone;
                Button button2 = (Button)WidgetUtils.findChildViewById(inflate, R.id.btn_change_phone);
                if (button2 != null) {
                    i = R.id.btn_delete_account;
                    AppCompatButton appCompatButton = (AppCompatButton)WidgetUtils.findChildViewById(inflate, R.id.btn_delete_account);
                    if (appCompatButton != null) {
                        i = R.id.btn_edit_user_details;
                        AppCompatButton appCompatButton2 = (AppCompatButton)WidgetUtils.findChildViewById(inflate, R.id.btn_edit_user_details);
                        if (appCompatButton2 != null) {
                            i = R.id.btn_logout;
                            AppCompatButton appCompatButton3 = (AppCompatButton)WidgetUtils.findChildViewById(inflate, R.id.btn_logout);
                            if (appCompatButton3 != null) {
                                i = R.id.img_blocked_man;
                                ImageView imageView = (ImageView)WidgetUtils.findChildViewById(inflate, R.id.img_blocked_man);
                                if (imageView != null) {
                                    i = R.id.label_email;
                                    TextView textView = (TextView)WidgetUtils.findChildViewById(inflate, R.id.label_email);
                                    if (textView != null) {
                                        i = R.id.label_full_name;
                                        TextView textView2 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.label_full_name);
                                        if (textView2 != null) {
                                            i = R.id.label_phone;
                                            TextView textView3 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.label_phone);
                                            if (textView3 != null) {
                                                i = R.id.label_zip_code;
                                                TextView textView4 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.label_zip_code);
                                                if (textView4 != null) {
                                                    i = R.id.layout_user_details;
                                                    CardView cardView = (CardView)WidgetUtils.findChildViewById(inflate, R.id.layout_user_details);
                                                    if (cardView != null) {
                                                        i = R.id.txt_banner_blocked_action;
                                                        TextView textView5 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_banner_blocked_action);
                                                        if (textView5 != null) {
                                                            i = R.id.txt_banner_blocked_message;
                                                            TextView textView6 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_banner_blocked_message);
                                                            if (textView6 != null) {
                                                                i = R.id.txt_email;
                                                                TextView textView7 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_email);
                                                                if (textView7 != null) {
                                                                    i = R.id.txt_full_name;
                                                                    TextView textView8 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_full_name);
                                                                    if (textView8 != null) {
                                                                        i = R.id.txt_phone;
                                                                        TextView textView9 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_phone);
                                                                        if (textView9 != null) {
                                                                            i = R.id.txt_zip_code;
                                                                            TextView textView10 = (TextView)WidgetUtils.findChildViewById(inflate, R.id.txt_zip_code);
                                                                            if (textView10 != null) {
                                                                                // Reached only when all eighteen child views were
                                                                                // found; the root LinearLayout is the first
                                                                                // argument.
                                                                                setActivityBinding(new ProfileBinding((LinearLayout) inflate, relativeLayout, button, button2, appCompatButton, appCompatButton2, appCompatButton3, imageView, textView, textView2, textView3, textView4, cardView, textView5, textView6, textView7, textView8, textView9, textView10));
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached when any lookup failed, naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void showUserDetails(String firstName, String mobile, String userEmail, String zipCode) {
        // mobile and userEmail must be non-null or the check throws; firstName and zipCode are not
        // checked.
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        getActivityBinding().phoneText.setText(mobile);
        // An empty email shows the txt_empty_field string instead of a blank field.
        getActivityBinding().emailText.setText(TextUtils.isEmpty(userEmail) ? getString(R.string.txt_empty_field) : userEmail);
        getActivityBinding().fullNameText.setText(firstName);
        // Null and empty zip codes both show the txt_empty_field string, while "12345" shows as
        // is.
        getActivityBinding().zipCodeText.setText((zipCode == null || TextUtils.isEmpty(zipCode)) ? getString(R.string.txt_empty_field) : zipCode);
        // Password and phone changes become available only once details have been shown.
        getActivityBinding().changePasswordButton.setEnabled(true);
        getActivityBinding().changePhoneButton.setEnabled(true);
    }

    @Override
    public void setEditDetailsEnabled(boolean isEnable) {
        getActivityBinding().editDetailsButton.setEnabled(isEnable);
        // Same pairing as the delete button: a disabled edit button is also removed from the
        // layout with GONE.
        getActivityBinding().editDetailsButton.setVisibility(isEnable ? 0 : 8);
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        // Any ScreenComponent other than ActivityComponent.ScreenComponentImpl makes this cast throw
        // ClassCastException.
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl)screenComponent;
        permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get();
        // The constructor takes the component's settings, a loading-views controller and a
        // resource provider; the other dependencies are assigned below, and requireNonNull rejects
        // a null analytics tracker, event tracker or auth preferences.
        ProfilePresenter player = new ProfilePresenter(
                subComponent.getSettings(),
                subComponent.loadingViewsControllerProvider.get(),
                subComponent.appComponent.resourceProviderProvider.get()
        );
        AnalyticsTracker analyticsTracker = subComponent.appComponent.dependencies.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        player.analytics = analyticsTracker;
        EventTracker eventTracker = subComponent.appComponent.dependencies.tracker();
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
        player.tracker = eventTracker;
        player.routeConfig = subComponent.appComponent.routeConfig();
        player.config = subComponent.appComponent.configProvider.get();
        player.session = subComponent.appComponent.sessionProvider.get();
        player.network = subComponent.appComponent.networkProvider.get();
        player.snapshot = subComponent.appComponent.snapshotProvider.get();
        AuthPreferences authPreferences = subComponent.appComponent.dependencies.authPreferences();
        Objects.requireNonNull(authPreferences, "Cannot return null from a non-@Nullable component method");
        player.preferences = authPreferences;
        PermissionChecker checker = subComponent.appComponent.permissionCheckerProvider.get();
        // Published to getPresenter only after every field above is set.
        this.presenter = player;
    }

    @Override
    public void initViews() {
        ProfilePresenter presenter = getPresenter();
        // Registers this activity as the presenter's view, so the ProfileView callbacks land here.
        presenter.attachView(this);
    }

    @Override
    public void setEditEnabled(boolean isEnable) {
        // Only the delete-account button follows this flag; the edit-details button is switched by
        // setEditDetailsEnabled alone.
        setDeleteAccountEnabled(isEnable);
    }
}
