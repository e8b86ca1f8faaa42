/*
 * Hosts the get-in-touch layout and wires a PlaceholderPresenter with its view, session helper and
 * analytics tracker; it sets up no views of its own, and attachPresenter does nothing.
 * injectDependencies must run before getPresenter, which throws while the presenter is unset.
 */
package app.support.fragments;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Objects;

import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.injection.ProviderSwitch;
import app.providers.PlaceholderViewProvider;
import app.screens.PlaceholderPresenter;
import app.screens.ScreenLifecycle;

import tech.calviren.gotoll.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContactFragment extends BaseFragment implements PlaceholderPresenter.PlaceholderView {
    public PlaceholderPresenter presenter;

    public final int layoutRes = R.layout.fragment_get_in_touch;

    public ContactFragment() {
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    @Override
    public final void attachPresenter() {
    }

    @Override
    public final ScreenLifecycle getPresenter() {
        PlaceholderPresenter presenter = this.presenter;
        // The property is set only by injectDependencies; reading it earlier throws through the
        // Kotlin helper.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public final void injectDependencies(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ProviderSwitch viewModule = new ProviderSwitch(this);
        // Only the activity-level component is used; the cast assumes the screen component is a
        // ScreenComponentImpl.
        ActivityComponent appComponent = ((ActivityComponent.ScreenComponentImpl) screenComponent).appComponent;
        Provider viewProvider = new PlaceholderViewProvider(viewModule);
        PlaceholderPresenter.PlaceholderView view = (PlaceholderPresenter.PlaceholderView) DoubleCheck.provider(viewProvider).get();
        DialogSnackbarHelper session = appComponent.sessionProvider.get();
        AnalyticsTracker analyticsTracker = appComponent.coreComponent.analyticsTracker();
        // The tracker is required, so a null from the core component fails here instead of inside
        // the presenter.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        this.presenter = new PlaceholderPresenter(view, session, analyticsTracker);
    }
}
