/*
 * Shows the SMS confirmation step. It builds an AuthSmsPresenter in injectDependencies, hands it
 * the code field's text changes through codeChanges, and fills in a code it is given one character
 * at a time. The view binding exists only between onCreateView and onDestroyView.
 * editConfirmationCodeStream is assigned in onViewCreated, so codeChanges before then throws
 * UninitializedPropertyAccessException. The typing animation shares handler, typedLength and
 * typingRunnable across showCode, onPause and onResume.
 */
package tech.calviren.gotoll.presentation.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.support.fragments.BaseFragment
import app.clicks.ViewClickHandler
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.internal.DoubleCheck
import app.ui.binding.FragmentVerifyMobileBinding
import app.component.ActivityComponent
import app.component.ScreenComponent
import app.injection.ProviderSwitch
import app.screens.AuthSmsPresenter
import app.providers.AuthSmsViewProvider
import rx.Observable
import tech.calviren.gotoll.R

class VerifyMobileFragment : BaseFragment(), AuthSmsPresenter.AuthSmsView {

    private val layoutId: Int = R.layout.fragment_verify_mobile

    private lateinit var presenter: AuthSmsPresenter

    private var binding: FragmentVerifyMobileBinding? = null

    /**
     * The no-argument Handler runs callbacks on the Looper of the thread that constructs the
     * fragment.
     */
    private val handler = Handler()
    /**
     * Length of the next prefix of the code to show; showCode resets it to 1.
     */
    private var typedLength = INITIAL_OFFSET + 1
    private val typingDelayMs = 100L
    /**
     * Kept after showCode so onResume can post it again once onPause has removed all callbacks.
     */
    private var typingRunnable: Runnable? = null

    override fun getLayoutId(): Int = layoutId

    override fun getPresenter(): AuthSmsPresenter = presenter

    override fun injectDependencies(component: ScreenComponent) {
        // Build the presenter from the screen's scoped view provider and the app component
        val module = ProviderSwitch(this)
        // The component must be ActivityComponent.ScreenComponentImpl, or this cast throws
        // ClassCastException.
        val appComponent = (component as ActivityComponent.ScreenComponentImpl).appComponent
        val viewProvider = AuthSmsViewProvider(module)
        presenter = AuthSmsPresenter(
            DoubleCheck.provider(viewProvider).get() as AuthSmsPresenter.AuthSmsView,
            appComponent.repositoryProvider.get()
        )
    }

    fun showSentTo(formattedMobile: String) {
        // label_sent_to is used as a format string, so it needs a placeholder for the formatted
        // mobile.
        binding!!.txtSentTo.text = getString(R.string.label_sent_to).format(formattedMobile)
    }

    override fun codeChanges() = editConfirmationCodeStream
    /**
     * presenter is lateinit, so this must run after injectDependencies.
     */
    fun setViewState(viewState: AuthSmsPresenter.SmsCodeListener) {
        presenter.listener = viewState
    }

    lateinit var editConfirmationCodeStream: Observable<CharSequence>

    companion object {
        const val INITIAL_OFFSET = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentVerifyMobileBinding.inflate(inflater, container, false).run {
        binding = this

        // Return the layout as the root
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Avoid leaking the view by clearing the binding
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // Drop pending typing callbacks
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        // Continue typing the code where it stopped
        typingRunnable?.let {
            // Clearing first stops the runnable from running twice if it is still queued.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(it, typingDelayMs)
        }
    }

    /**
     * The code must not be empty, because substring(0, 1) throws on an empty string. For "1234",
     * "1" shows at once and typedLength becomes 2; every 100 ms the field then shows "12", "123"
     * and "1234", and the runnable stops once typedLength reaches 5.
     */
    override fun showCode(code: String) {
        // Cancels any typing already in progress so two codes never interleave in the field.
        handler.removeCallbacksAndMessages(null)
        typedLength = INITIAL_OFFSET + 1
        binding!!.editConfirmationCode.setText(code.substring(0, typedLength++))
        typingRunnable = object : Runnable {
            override fun run() {
                // Once finished, the runnable stays stored, so a later onResume posts it again but
                // it does nothing.
                if (typedLength <= code.length) {
                    binding!!.editConfirmationCode.setText(code.substring(0, typedLength++))
                    handler.postDelayed(this, typingDelayMs)
                }
            }
        }
        handler.postDelayed(typingRunnable!!, typingDelayMs)
    }

    /**
     * Empties the field and focuses it so the user can type a code by hand.
     */
    fun clearCode() {
        binding!!.editConfirmationCode.setText("")
        binding!!.editConfirmationCode.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stream of text changes in the confirmation code field
        editConfirmationCodeStream = RxTextView.textChanges(binding!!.editConfirmationCode)

        // Clicks on the wrong-number label go to a ViewClickHandler built on this fragment.
        binding!!.txtWrongNumber.setOnClickListener(ViewClickHandler(this))
    }

    override fun setUpViews() {}
}
