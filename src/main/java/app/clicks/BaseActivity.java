/*
 * Shared base for the app's screens. On create it builds an activity component and a screen
 * component from the application component and lets the subclass inject itself. It then inflates a
 * base layout, which the subclass can change by overriding inflateBaseLayout, and makes that
 * layout's toolbar the support action bar. Lazily resolved views of the base binding back the
 * toolbar, the loading indicator, the content container and hideToolbarAndOverlays. The abstract
 * presenter supplies the screen title and is started and stopped with the activity, and permission
 * results go to every listener of the injected permission checker.
 */
package app.clicks;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.banner.BannerPosition;
import app.banner.EnvironmentBanner;
import app.banner.EnvironmentBannerHost;
import app.component.ActivityComponent;
import app.component.ApplicationComponent;
import app.component.ScreenComponent;
import app.config.Environment;
import app.dialog.LoadingViewsController;
import app.dialog.PermissionChecker;
import app.dispatch.DispatchAdapter;
import app.injection.ActivityHolder;
import app.injection.ProviderSwitch;
import app.links.DynamicLinkFailureListener;
import app.screens.AuthViewModel;
import app.ui.binding.BaseActivityBinding;
import app.ui.binding.NavDrawerActivityBinding;
import tech.calviren.gotoll.MobileTollApplication;
import tech.calviren.gotoll.R;
import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

/**
 * Base activity. Builds the screen component, inflates the base layout with its toolbar and
 * gives access to the base and activity bindings, the presenter and the loading views.
 */
public abstract class BaseActivity<TBaseBinding extends ViewBinding, TActivityBinding extends ViewBinding>
        extends AppCompatActivity
        implements AuthViewModel.PresenterView, LoadingViewsController.LoadingViews, EnvironmentBannerHost {

    /**
     * Set only by inflateBaseLayout. Every lazy view supplier below reads it, so none of them may
     * be resolved before onCreate has inflated the layout.
     */
    public TBaseBinding baseBinding;
    /**
     * Stays null until a subclass calls setActivityBinding, and getActivityBinding throws until
     * then.
     */
    public TActivityBinding activityBinding;

    public static final int FLAG_NONE = 0;
    /**
     * On first use it looks up the view with id toolbar under the base root and caches it, giving
     * null when that view is not a Toolbar.
     */
    public final Lazy toolbarHolder;

    /**
     * Built at the very start of onCreate and handed to injectComponent; getMainScreenComponent
     * throws while this is null.
     */
    public ScreenComponent mainScreenComponent;
    /**
     * Read by onRequestPermissionsResult, which throws when it has not been assigned.
     */
    public PermissionChecker permissionsComponent;
    // Set by the add-card, add-promotion and add-support-case screens when injected.
    public app.session.SessionManager sessionManager;
    public app.session.SessionManager appSession;
    public app.dialog.AnalyticsTracker analyticsTracker;
    /**
     * When false, onBackPressed() does nothing at all: getOnBackPressedDispatcher().onBackPressed() is skipped and the platform back
     * handling is never reached.
     */
    public boolean exitOnBackPress = true;

    /**
     * Despite its name, this resolves to the content container: the container field of a
     * BaseActivityBinding, layoutContent of a NavDrawerActivityBinding, and null for any other
     * binding. hideToolbarAndOverlays clears its foreground.
     */
    public final Lazy contentOverlay;
    /**
     * Resolves to the toolbarPlaceholder view of either known base binding, or null;
     * hideToolbarAndOverlays hides it.
     */
    public final Lazy loadingOverlay;
    /**
     * Resolves to layoutLoadingOverlay of either known base binding, or null; loadingIndicator
     * returns it.
     */
    public final Lazy leftView;
    /**
     * Resolves to layoutLoadingOverlayBg of either known base binding, or null; contentContainer
     * returns it.
     */
    public final Lazy rightView;

    /**
     * Only wraps each supplier in a lazy holder. No supplier runs here, because baseBinding is
     * still null and getBaseBinding would throw.
     */
    public BaseActivity() {
        final class ToolbarSupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = getBaseBinding().getRoot();
                View viewById = view.findViewById(R.id.toolbar);
                // A missing view and a view of another type both give null, so callers of
                // getToolbar must handle null.
                return (Toolbar) (!(viewById instanceof Toolbar) ? null : viewById);
            }

            public ToolbarSupplier() {
                super(0);
            }
        }
        this.toolbarHolder = LazyKt.lazy(new ToolbarSupplier());
        final class ContentBindingSupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                TBaseBinding tBaseBinding = getBaseBinding();
                if (tBaseBinding instanceof BaseActivityBinding) {
                    return ((BaseActivityBinding) getBaseBinding()).container;
                }
                // Each supplier tests the binding type because subclasses choose it: BaseActivity
                // inflates a BaseActivityBinding and BaseNavDrawerActivity a
                // NavDrawerActivityBinding.
                return tBaseBinding instanceof NavDrawerActivityBinding ? ((NavDrawerActivityBinding) getBaseBinding()).layoutContent : null;
            }

            public ContentBindingSupplier() {
                super(0);
            }
        }
        this.contentOverlay = LazyKt.lazy(new ContentBindingSupplier());
        final class LoadingOverlaySupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                TBaseBinding tBaseBinding = getBaseBinding();
                if (tBaseBinding instanceof BaseActivityBinding) {
                    return ((BaseActivityBinding) getBaseBinding()).toolbarPlaceholder;
                }
                return tBaseBinding instanceof NavDrawerActivityBinding ? ((NavDrawerActivityBinding) getBaseBinding()).toolbarPlaceholder : null;
            }

            public LoadingOverlaySupplier() {
                super(0);
            }
        }
        this.loadingOverlay = LazyKt.lazy(new LoadingOverlaySupplier());
        final class LeftViewSupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
            TBaseBinding tBaseBinding = getBaseBinding();
            if (tBaseBinding instanceof BaseActivityBinding) {
                return ((BaseActivityBinding) getBaseBinding()).layoutLoadingOverlay;
            }
            return tBaseBinding instanceof NavDrawerActivityBinding ? ((NavDrawerActivityBinding) getBaseBinding()).layoutLoadingOverlay : null;
            }

            public LeftViewSupplier() {
                super(0);
            }
        }
        this.leftView = LazyKt.lazy(new LeftViewSupplier());
        final class RightViewSupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
            TBaseBinding tBaseBinding = getBaseBinding();
            if (tBaseBinding instanceof BaseActivityBinding) {
                return ((BaseActivityBinding) getBaseBinding()).layoutLoadingOverlayBg;
            }
            return tBaseBinding instanceof NavDrawerActivityBinding ? ((NavDrawerActivityBinding) getBaseBinding()).layoutLoadingOverlayBg : null;
            }

            public RightViewSupplier() {
                super(0);
            }
        }
        this.rightView = LazyKt.lazy(new RightViewSupplier());

    }
    @Override
    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * @return the banner position, colors and text for the current Environment.
     */
    @Override
    public EnvironmentBanner getEnvironmentBanner() {
        // Text and color come from the same three environment checks. For example, a
        // TestEnvironment gives "TEST" on R.color.blue with white text, placed at the END
        // position.
        final Environment environment = Environment.fromPreferences(this);

        final String text;
        Integer color;

        if (environment instanceof Environment.DevelopmentEnvironment) {
            text = "DEV";
        }
        else if (environment instanceof Environment.TestEnvironment) {
            text = "TEST";
        }
        else if (environment instanceof Environment.StagingEnvironment) {
            text = "STAGING";
        }
        else {
            text = null;
        }

        if (environment instanceof Environment.DevelopmentEnvironment) {
            color = R.color.red;
        }
        else if (environment instanceof Environment.TestEnvironment) {
            color = R.color.blue;
        }
        else if (environment instanceof Environment.StagingEnvironment) {
            color = R.color.green_dark;
        }
        else {
            color = null;
        }
        int colorValue = 0;
        String str = text;
        // Any other environment gives empty text and the transparent color resource for both
        // background and text, so the banner shows nothing visible.
        if (str == null) {
            str = "";
        }
        if (color == null) {
            colorValue = android.R.color.transparent;
        }
        else {
            colorValue = color.intValue();
        }

        int textColor = android.R.color.transparent;
        if(color!=null) {
            textColor = android.R.color.white;
        }
        return new EnvironmentBanner( BannerPosition.END, colorValue, textColor, str );
    }

    @Override
    public View loadingIndicator() {
        // When the base binding has no loading overlay, this returns a new View that is not
        // attached to anything. Callers always get a non-null view, but changes to that fallback
        // appear nowhere on screen.
        View value = (View) leftView.getValue();
        if (value == null) {
            return new View(getApplicationContext());
        }
        return value;
    }
    @Override
    public View contentContainer() {
        // Same fallback as loadingIndicator, applied to the overlay background view.
        View view = (View) this.rightView.getValue();
        if (view == null) {
            return new View(this.getApplicationContext());
        } else {
            return view;
        }
    }
    @Override
    public void onBackPressed() {
        if (exitOnBackPress) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component graph is built and injectComponent runs before super.onCreate. Fields the
        // subclass injects are therefore present for every later step here, including the
        // getPresenter() call at the end.
        ApplicationComponent applicationComponent = MobileTollApplication.getAppComponent();
        ActivityHolder activityHolder = new ActivityHolder(this);
        ActivityComponent activityComponent = new ActivityComponent(activityHolder, applicationComponent, null);
        ProviderSwitch providerSwitch = new ProviderSwitch(this);
        this.mainScreenComponent = new ActivityComponent.ScreenComponentImpl(activityComponent, providerSwitch, null);
        injectComponent(getMainScreenComponent());

        super.onCreate(savedInstanceState);
        // Forces portrait for every screen that runs this onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Look up the dynamic links instance and hand it the launch intent
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new DispatchAdapter(this))
                .addOnFailureListener(this, DynamicLinkFailureListener.INSTANCE);

        // Must run before getBaseBinding or any lazy view is read, because setContentView and
        // getToolbar just below depend on it.
        inflateBaseLayout();
        setContentView(getBaseBinding().getRoot());

        final Toolbar toolbar = getToolbar();
        // The toolbar is installed as the action bar before initViews and before the title is set,
        // so setActionBarTitle finds an action bar whenever a toolbar exists.
        getDelegate().setSupportActionBar(toolbar);
        initViews();
        // The title comes from the presenter, so the presenter must be ready once injectComponent
        // has run.
        setActionBarTitle(getPresenter().getScreenTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button goes through this.onBackPressed(), so overrides such as the drawer's,
        // and the exitOnBackPress switch, apply to it too.
        if (itemId == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A checker that was never assigned throws an uninitialized-property exception here.
        PermissionChecker checker = this.permissionsComponent;
        if (checker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsComponent");
            throw null;
        }
        for (PermissionChecker.PermissionListener listener : checker.listeners) {
            // With an empty permissions array, each listener gets only onFinished. With a
            // non-empty array it gets no onFinished, just one granted or denied call per
            // permission.
            if (permissions.length == 0) {
                listener.onFinished();
            }

            int index = 0;
            int lastIndex = permissions.length - 1;
            if (lastIndex >= 0) {
                int current;
                while(true) {
                    current = index++;
                    // A result of 0 is PackageManager.PERMISSION_GRANTED. For example, permissions
                    // [CAMERA, LOCATION] with results [0, -1] give onPermissionGranted(CAMERA,
                    // code) and then onPermissionDenied(LOCATION, code). This relies on
                    // grantResults being at least as long as permissions.
                    if (grantResults[current] == 0) {
                        listener.onPermissionGranted(permissions[current], requestCode);
                    } else {
                        listener.onPermissionDenied(permissions[current], requestCode);
                    }

                    if (index > lastIndex) {
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts after the platform's onStart, and onStop stops it before the
        // platform's onStop, so it runs only while the activity is started.
        getPresenter().onStart();
    }
    @Override
    public void onStop() {
        getPresenter().onStop();
        super.onStop();
    }
    public void inflateBaseLayout() {
        // Inflated with no parent; this root becomes the content view in onCreate.
        View root = getLayoutInflater().inflate(R.layout.activity_base, (ViewGroup)null, false);
        // id always holds the view currently being looked up, so a failure names the first missing
        // view. For example, if layout_content is found but layout_loading_overlay is absent, the
        // message ends with layout_loading_overlay's resource name.
        int id = R.id.layout_content;
        FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_content);
        if (layoutContent != null) {
            id = R.id.layout_loading_overlay;
            FrameLayout layoutLoadingOverlay = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_loading_overlay);
            if (layoutLoadingOverlay != null) {
                id = R.id.layout_loading_overlay_bg;
                View layoutLoadingOverlayBg = ViewBindings.findChildViewById(root, R.id.layout_loading_overlay_bg);
                if (layoutLoadingOverlayBg != null) {
                    id = R.id.layout_vehicle_safety_content;
                    FrameLayout layoutVehicleSafetyContent = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_vehicle_safety_content);
                    if (layoutVehicleSafetyContent != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.toolbar_placeholder;
                            View toolbarPlaceholder = ViewBindings.findChildViewById(root, R.id.toolbar_placeholder);
                            if (toolbarPlaceholder != null) {
                                // The cast to TBaseBinding is not checked at runtime here;
                                // subclasses with another base binding type replace this method,
                                // as BaseNavDrawerActivity does.
                                baseBinding = (TBaseBinding) new BaseActivityBinding((RelativeLayout) root, layoutContent, layoutLoadingOverlay, layoutLoadingOverlayBg, layoutVehicleSafetyContent, toolbar, toolbarPlaceholder);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing; the message carries the full resource name
        // of that id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Each of these getters throws Kotlin's UninitializedPropertyAccessException, naming the
     * field, while the field is still null.
     */
    public final TActivityBinding getActivityBinding() {
        TActivityBinding binding = activityBinding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityBinding");
            throw null;
        }
    }
    /**
     * Throws until inflateBaseLayout has run, which is why the lazy view suppliers must not be
     * resolved earlier.
     */
    public final TBaseBinding getBaseBinding() {
        TBaseBinding binding = this.baseBinding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
            throw null;
        }
    }
    public final ScreenComponent getMainScreenComponent() {
        ScreenComponent screenComponent = this.mainScreenComponent;
        if (screenComponent != null) {
            return screenComponent;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainScreenComponent");
            throw null;
        }
    }

    /**
     * Supplies the screen title in onCreate and is started and stopped with the activity, so it
     * must be available once injectComponent returns.
     */
    public abstract AuthViewModel<?> getPresenter();

    /**
     * May return null when the base root has no Toolbar with the id toolbar.
     */
    public final Toolbar getToolbar() {
        return (Toolbar)this.toolbarHolder.getValue();
    }

    /**
     * Hides the toolbar and the toolbar placeholder and removes the content container's
     * foreground. Each step is skipped when its view is absent from the base binding.
     */
    public final void hideToolbarAndOverlays() {
        Toolbar toolbar = getToolbar();
        if(toolbar!=null)
            toolbar.setVisibility(View.GONE);

        View findViewById = (View) loadingOverlay.getValue();
        if(findViewById!=null)
            findViewById.setVisibility(View.GONE);

        View findViewById2 = (View) contentOverlay.getValue();
        if(findViewById2!=null)
            findViewById2.setForeground(null);
    }

    /**
     * Called once per onCreate, after the base layout has been set as the content view and the
     * toolbar installed as the action bar.
     */
    public abstract void initViews();
    /**
     * Called first in onCreate, before super.onCreate, with the screen component just built.
     */
    public abstract void injectComponent(ScreenComponent screenComponent);
    /**
     * The only setter shown for activityBinding.
     */
    public final void setActivityBinding(TActivityBinding binding) {
        activityBinding = binding;
    }
}
