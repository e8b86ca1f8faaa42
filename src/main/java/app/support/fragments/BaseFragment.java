package app.support.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.clicks.BaseActivity;
import app.component.ScreenComponent;
import app.screens.ScreenLifecycle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the screens' fragments. It injects the fragment from its activity's screen component
 * when created, hands the view to the presenter once the view exists, and starts and stops the
 * presenter with the fragment.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract ScreenLifecycle getPresenter();

    /**
     * Fragments override this or injectDependencies.
     */
    public void injectComponent(ScreenComponent screenComponent) {
        injectDependencies(screenComponent);
    }

    public void injectDependencies(ScreenComponent screenComponent) {
    }

    /**
     * Gives the presenter this fragment as its view; fragments override this or attachPresenter.
     */
    public void registerPresenterView() {
        attachPresenter();
    }

    public void attachPresenter() {
    }

    public void onViewAttached() {
    }

    public void setUpViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be a BaseActivity: its screen component injects the fragment.
        ScreenComponent screenComponent = ((BaseActivity<?, ?>) requireActivity()).getMainScreenComponent();
        Intrinsics.checkNotNull(screenComponent);
        injectComponent(screenComponent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerPresenterView();
        setUpViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    public void onStop() {
        getPresenter().onStop();
        super.onStop();
    }

    // Hooks under the other names fragments override: inject is called from their
    // injectComponent, and getLayoutResId names the layout of those that override it.
    public void inject(ScreenComponent screenComponent) {
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    public void onSetup() {
    }

    public void onAfterCreate() {
    }
}
