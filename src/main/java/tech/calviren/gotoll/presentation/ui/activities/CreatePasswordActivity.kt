/*
 * A password-creation screen: an EnterPasswordFragment takes the input and one submit button sends
 * it on. The presenter is the fragment's listener only between onStart and onStop, and it turns
 * the submit button on or off through setSubmitEnabled. injectComponent and inflateBaseLayout must
 * have set the presenter and the binding before onCreate uses them after super.onCreate.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import app.clicks.BaseActivity
import app.clicks.ViewClickHandler
import app.ui.binding.BaseActivityBinding
import app.ui.binding.FrameButtonSimpleBinding
import app.component.ActivityComponent
import app.component.ScreenComponent
import java.util.Objects
import app.screens.CreatePasswordPresenter
import tech.calviren.gotoll.R
import tech.calviren.gotoll.presentation.ui.fragments.EnterPasswordFragment
import androidx.viewbinding.ViewBindings

class CreatePasswordActivity : BaseActivity<BaseActivityBinding, FrameButtonSimpleBinding>(),
        CreatePasswordPresenter.CreatePasswordView {

    /**
     * Set only in injectComponent; lifecycle methods below read it and would throw if it were
     * still unset.
     */
    private lateinit var presenter: CreatePasswordPresenter
    lateinit var mEnterPasswordFragment: EnterPasswordFragment

    /**
     * Throws ClassCastException if the screen component is not an ActivityComponent.ScreenComponentImpl.
     */
    override fun injectComponent(screenComponent: ScreenComponent) {
        val subComponent = screenComponent as ActivityComponent.ScreenComponentImpl
        permissionsComponent = subComponent.appComponent.permissionCheckerProvider.get()
        val interactor = subComponent.appComponent.createPasswordInteractorProvider.get()
        val navigator = subComponent.navigatorProvider.get()
        val userStore = subComponent.appComponent.userStoreProvider.get()
        // Interactor, navigator and user store go through the constructor; the rest is assigned as
        // properties.
        val newPresenter = CreatePasswordPresenter(interactor, navigator, userStore)
        // requireNonNull throws a NullPointerException with this message if the provider returns
        // null.
        newPresenter.resources = Objects.requireNonNull(subComponent.appComponent.resourceProviderProvider.get(),
                "Cannot return null from a non-@Nullable component method")
        newPresenter.errorHandler = Objects.requireNonNull(subComponent.appComponent.baseComponent.errorHandler(),
                "Cannot return null from a non-@Nullable component method")
        newPresenter.accountInteractor = subComponent.appComponent.accountInteractor()
        newPresenter.schedulers = subComponent.appComponent.schedulersProvider.get()
        newPresenter.preferences = subComponent.appComponent.preferencesProvider.get()
        newPresenter.tracker = subComponent.appComponent.trackerProvider.get()
        newPresenter.logger = subComponent.appComponent.loggerProvider.get()
        newPresenter.analytics = Objects.requireNonNull(subComponent.appComponent.baseComponent.analytics(),
                "Cannot return null from a non-@Nullable component method")
        subComponent.appComponent.routerProvider.get()
        presenter = newPresenter
    }

    /**
     * Called by the presenter, for example to keep submit disabled until the entered password is
     * accepted.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        activityBinding.button.isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideToolbarAndOverlays()

        // Throws if the layout has no fragment with this id or if it is of another type.
        mEnterPasswordFragment = supportFragmentManager.findFragmentById(R.id.fragment_set_password) as EnterPasswordFragment

        activityBinding.button.setOnClickListener(ViewClickHandler(this))
    }

    /**
     * The listener is set before super.onStart, which starts the fragments, so the presenter is
     * already listening when the fragment becomes started.
     */
    override fun onStart() {
        mEnterPasswordFragment.setListener(presenter)
        super.onStart()
    }

    override fun initViews() {
        presenter.attachView(this)
    }

    /**
     * Cleared after super.onStop, so the presenter receives no fragment events while the screen is
     * stopped; onStart sets it again.
     */
    override fun onStop() {
        super.onStop()
        mEnterPasswordFragment.clearListener()
    }

    /**
     * Inflates the layout into the base container and binds its single required button; if the
     * button is missing, a NullPointerException names its id.
     */
    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        val inflater = layoutInflater
        val container = baseBinding.container
        val mainView = inflater.inflate(R.layout.activity_create_password, container, false)
        container.addView(mainView)

        // create binding
        val button: Button? = ViewBindings.findChildViewById(mainView, R.id.btn_create_account_submit)
        if (button == null) {
            val missingId = mainView.resources.getResourceName(R.id.btn_create_account_submit);
            throw NullPointerException("Missing required view with ID: " + missingId);
        }
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        activityBinding = FrameButtonSimpleBinding(mainView as FrameLayout, button)
    }

    override fun getPresenter(): CreatePasswordPresenter = presenter

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

}
