/*
 * Shows a password form with a password field and a confirmation field, and connects it to a
 * ChangePasswordPresenter2 that receives validation results back through the show* callbacks.
 * injectDependencies creates the presenter, so it must run before getPresenter or setListener.
 * onCreateView builds the binding, and then onViewCreated turns each field's text into an
 * Observable that newPasswordInput and confirmPasswordInput hand out. The binding exists only from
 * onCreateView until onDestroyView, and every view accessor calls checkNotNull on it, so any call
 * outside that window throws a NullPointerException.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.dialog.DialogSnackbarHelper;
import app.injection.ProviderSwitch;
import app.providers.ChangePasswordViewProvider;
import app.support.fragments.BaseFragment;
import app.ui.binding.ScrollFormBinding;
import app.screens.ChangePasswordPresenter2;
import app.screens.ChangePasswordPresenter2.ChangePasswordView;
import app.screens.ChangePasswordPresenter2.PasswordValidityListener;

import javax.inject.Provider;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding.widget.RxTextView;

import dagger.internal.DoubleCheck;

import tech.calviren.gotoll.R;

import androidx.viewbinding.ViewBindings;

public final class EnterPasswordFragment extends BaseFragment implements ChangePasswordView {
    public static final int NO_FLAGS = 0;
    /**
     * Returned by getLayoutId and set to the same resource that onCreateView inflates directly.
     */
    public final int layoutId;
    /**
     * Null before onCreateView and after onDestroyView, and every accessor below checks it.
     */
    public ScrollFormBinding binding;
    public DialogSnackbarHelper fragmentHelper;
    public ChangePasswordPresenter2 presenter;
    public Observable<CharSequence> confirmPasswordTextStream;
    public Observable<CharSequence> passwordTextStream;
    public PasswordValidityListener listener;

    public EnterPasswordFragment() {
        layoutId = R.layout.fragment_set_password;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Reads the field that onViewCreated observes as the password stream; String.valueOf turns a
     * null Editable into the text "null".
     */
    public final String getPassword() {
        ScrollFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return String.valueOf(((TextInputEditText) binding.detailScroll).getText());
    }

    /**
     * Reads the field that onViewCreated observes as the confirmation stream.
     */
    public final String getConfirmPassword() {
        ScrollFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return String.valueOf(((TextInputEditText) binding.primaryView).getText());
    }

    @Override
    public void injectDependencies(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ProviderSwitch providerSwitch = new ProviderSwitch(this);
        // The cast limits this method to the ScreenComponentImpl implementation; any other
        // ScreenComponent throws ClassCastException here.
        ActivityComponent parent = ((ActivityComponent.ScreenComponentImpl) screenComponent).parent;
        Provider viewProvider = new ChangePasswordViewProvider(providerSwitch);
        // Touches the scoped provider class so it is initialised before wrapping
        // The instanceof check keeps the provider from being wrapped in a second DoubleCheck.
        Provider view = !(viewProvider instanceof DoubleCheck) ? DoubleCheck.provider(viewProvider) : viewProvider;

        // The helper comes from the parent activity component, not from the screen-level providers
        // built above.
        fragmentHelper = parent.sessionProvider.get();
        // With DoubleCheck, the first get computes the view and later calls return that same
        // instance.
        presenter = new ChangePasswordPresenter2((ChangePasswordView) view.get());
    }

    @Override
    public ChangePasswordPresenter2 getPresenter() {
        // The presenter stays null until injectDependencies runs, so calling this earlier throws
        // instead of returning null.
        ChangePasswordPresenter2 changePasswordPresenter2 = this.presenter;
        if (changePasswordPresenter2 != null) {
            return changePasswordPresenter2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showMismatchError(int errorMessage) {
        ScrollFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((TextInputLayout) binding.spaceView).setError(getResources().getString(errorMessage));
    }

    @Override
    public void showPasswordError(int errorMessage) {
        ScrollFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((TextInputLayout) binding.spinnerView).setError(getResources().getString(errorMessage));
    }

    @Override
    public void showPasswordsMatch() {
        ScrollFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((TextInputLayout) binding.spaceView).setError(null);
    }

    @Override
    public void showPasswordAccepted() {
        ScrollFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((TextInputLayout) binding.spinnerView).setError(null);
    }

    /**
     * Clears only the presenter's copy, and the fragment's own listener field keeps its value.
     */
    public final void clearListener() {
        getPresenter().listener = null;
    }


    /**
     * Requires injectDependencies to have run first, because getPresenter throws while the
     * presenter is unset.
     */
    public final void setListener(PasswordValidityListener listener) {
        this.listener = listener;
        getPresenter().listener = listener;
    }

    @Override
    public Observable<CharSequence> newPasswordInput() {
        Observable<CharSequence> observable = passwordTextStream;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordTextStream");
            throw null;
        }
        return observable;
    }

    @Override
    public Observable<CharSequence> confirmPasswordInput() {
        Observable<CharSequence> observable = confirmPasswordTextStream;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmPasswordTextStream");
            throw null;
        }
        return observable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not yet attached (the last argument is false); the fragment framework
        // attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_set_password, container, false);
        // Id of the view currently being looked up, reported if it is missing
        int id = R.id.criteria_symbol;
        // Each lookup runs only if the previous one succeeded, so id always holds the first
        // missing view's id when the chain breaks.
        TextView criteriaSymbol = (TextView) ViewBindings.findChildViewById(view, id);
        if (criteriaSymbol != null) {
            id = R.id.edit_confirm_password;
            TextInputEditText editConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (editConfirmPassword != null) {
                id = R.id.edit_password;
                TextInputEditText editPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (editPassword != null) {
                    id = R.id.img_character_checkbox;
                    ImageView imgCharacterCheckbox = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgCharacterCheckbox != null) {
                        id = R.id.img_length_checkbox;
                        ImageView imgLengthCheckbox = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imgLengthCheckbox != null) {
                            id = R.id.img_username_checkbox;
                            ImageView imgUsernameCheckbox = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imgUsernameCheckbox != null) {
                                id = R.id.info;
                                ImageView info = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (info != null) {
                                    id = R.id.input_confirm_password;
                                    TextInputLayout inputConfirmPassword =
                                            (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (inputConfirmPassword != null) {
                                        id = R.id.input_password;
                                        TextInputLayout inputPassword =
                                                (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (inputPassword != null) {
                                            // The layout root must be a LinearLayout, or this cast
                                            // throws ClassCastException.
                                            LinearLayout linearLayout = (LinearLayout) view;
                                            this.binding = new ScrollFormBinding(linearLayout, criteriaSymbol,
                                                    editConfirmPassword, editPassword, imgCharacterCheckbox,
                                                    imgLengthCheckbox, imgUsernameCheckbox, info,
                                                    inputConfirmPassword, inputPassword);
                                            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                            return linearLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if edit_password is absent, id was last set to R.id.edit_password, so the
        // exception names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ScrollFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editPassword = (TextInputEditText) binding.detailScroll;
        Intrinsics.checkNotNullExpressionValue(editPassword, "binding.editPassword");
        // The stream emits each change to the password field's text while subscribed.
        Observable observable = RxTextView.textChanges(editPassword);

        // A null observable would throw here before the field is assigned.
        Intrinsics.checkNotNullParameter(observable, "<set-?>");
        this.passwordTextStream = observable;

        // binding is read again from the field, and each read has its own null check.
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextInputEditText editConfirmPassword = (TextInputEditText) binding.primaryView;
        Intrinsics.checkNotNullExpressionValue(editConfirmPassword, "binding.editConfirmPassword");
        observable = RxTextView.textChanges(editConfirmPassword);
        Intrinsics.checkNotNullParameter(observable, "<set-?>");
        this.confirmPasswordTextStream = observable;

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView apply = (ImageView) binding.editor;
        // A click on the editor view goes to a ViewClickHandler built with this fragment.
        apply.setOnClickListener(new ViewClickHandler(this));
    }


    @Override
    public void onDestroyView() {
        // After the listener is cleared and the binding is set to null, calls to the view
        // accessors throw until onCreateView runs again.
        super.onDestroyView();
        clearListener();
        binding = null;
    }

    @Override
    public void setUpViews() {}
}
