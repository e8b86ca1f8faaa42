/*
 * Runs one of 29 click actions, chosen by the click type that each constructor fixes along with
 * its target. onClick casts the stored target back to the type paired with that click type, checks
 * it is non-null, and runs the action. Most actions call into the target's presenter; others open
 * an activity, close the screen or show a dialog. Network actions build an RxJava chain observed
 * on the Android main thread and attach loading hooks from the presenter. They then add the
 * resulting Subscription to that presenter's subscriptions.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscription;

import kotlin.jvm.internal.Intrinsics;

import rx.android.schedulers.AndroidSchedulers;

import app.usecases.PhoneValidator;

import app.usecases.UserUseCaseFactory;

import app.repositories.AppRepository;
import app.repositories.AuthRepository;

import analytics.AnalyticsEventMap;

import app.adapters.OnboardingPagerAdapter;
import app.adapters.StateAdapter;

import app.common.StringValidatorsKt;

import app.config.ObscuredPaymentCard;
import app.config.Trip;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;

import app.onboarding.OnboardingPageView;

import app.support.fragments.CaseListFragment;
import app.support.fragments.PastTripsFragment;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.screens.AddMobileAction;
import app.screens.AddMobilePresenter;
import app.screens.AddPromotionPresenter;
import app.screens.AuthCodePresenter;
import app.screens.AuthNavigator;
import app.screens.AuthSmsPresenter;
import app.screens.AppLifecycle;
import app.screens.BooleanCallbackAction;
import app.screens.ChangePasswordConfirmationCodePresenter;
import app.screens.ChangePasswordScreen;
import app.screens.ChangePhoneConfirmPresenter;
import app.screens.CreatePasswordCallback;
import app.screens.CreatePasswordPresenter;
import app.screens.DelayedScreenCallAction;
import app.screens.FalseCallbackAction;
import app.screens.LoadingAction;
import app.screens.LoginSubscriber;
import app.screens.PaymentChoosePresenter;
import app.screens.PaymentOptionsPresenter;
import app.screens.PaymentPresenter2;
import app.screens.PhoneAuthErrorSubscriber;
import app.screens.PhoneNumberSubscriber;
import app.screens.PromotionToggleHandler;
import app.screens.PromotionUrlAction;
import app.screens.RefreshTripsPresenter;
import app.screens.RegistrationObserver;
import app.screens.SendEmailsAction;
import app.screens.SubscriptionUtils;
import app.screens.TripRejectionPresenter;
import app.screens.VehiclesPresenter;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.PromotionCode;
import tech.calviren.gotoll.data.api.models.PromotionProgram;
import tech.calviren.gotoll.domain.models.PaymentCard;
import tech.calviren.gotoll.presentation.ui.activities.AboutActivity;
import tech.calviren.gotoll.presentation.ui.activities.AddMobileActivity;
import tech.calviren.gotoll.presentation.ui.activities.AddPromotionActivity;
import tech.calviren.gotoll.presentation.ui.activities.AddSupportCaseActivity;
import tech.calviren.gotoll.presentation.ui.activities.ChangePasswordConfirmationCodeActivity;
import tech.calviren.gotoll.presentation.ui.activities.ChangePhoneActivity;
import tech.calviren.gotoll.presentation.ui.activities.ChangePhoneConfirmationActivity;
import tech.calviren.gotoll.presentation.ui.activities.CreatePasswordActivity;
import tech.calviren.gotoll.presentation.ui.activities.DeregisterActivity;
import tech.calviren.gotoll.presentation.ui.activities.EmailTripsActivity;
import tech.calviren.gotoll.presentation.ui.activities.EnterConfirmationCodeActivity;
import tech.calviren.gotoll.presentation.ui.activities.ForceUpdateActivity;
import tech.calviren.gotoll.presentation.ui.activities.GetInTouchActivity;
import tech.calviren.gotoll.presentation.ui.activities.KnowledgeBaseActivity;
import tech.calviren.gotoll.presentation.ui.activities.MaintenanceModeActivity;
import tech.calviren.gotoll.presentation.ui.activities.OnboardingActivity;
import tech.calviren.gotoll.presentation.ui.activities.PaymentActivity;
import tech.calviren.gotoll.presentation.ui.activities.PaymentChooseActivity;
import tech.calviren.gotoll.presentation.ui.activities.PaymentOptionsActivity;
import tech.calviren.gotoll.presentation.ui.activities.RegisterPaymentActivity;
import tech.calviren.gotoll.presentation.ui.activities.ResetPasswordActivity;
import tech.calviren.gotoll.presentation.ui.activities.TermsConditionsActivity;
import tech.calviren.gotoll.presentation.ui.activities.VehiclesActivity;
import tech.calviren.gotoll.presentation.ui.fragments.EmailTripsFragment;
import tech.calviren.gotoll.presentation.ui.fragments.EnterPasswordFragment;
import tech.calviren.gotoll.presentation.ui.fragments.PaymentMethodsFragment;
import tech.calviren.gotoll.presentation.ui.fragments.UnpaidTripsFragment;
import tech.calviren.gotoll.presentation.ui.fragments.VerifyMobileFragment;
import tech.calviren.gotoll.presentation.ui.views.FeedbackFabView;

import tech.calviren.gotoll.util.AnalyticsEvent;
import app.usecases.RequestAuthCodeUseCase;
import app.usecases.ChangePhoneUseCase;
import app.usecases.SignUpUseCase;

/**
 * Click listener shared by many screens. The click type chosen by the
 * constructor selects the target and the action run on click; most
 * actions pass straight through to the target's presenter.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Set only by a constructor, to a value from 0 to 28. Each value is paired with exactly one
     * target type, and 28 has no case of its own, so it reaches the default branch.
     */
    public final int clickType;
    /**
     * Holds the constructor argument as Object so that one field can serve all 29 target types.
     * The cast in onClick relies on the constructor having paired it with the matching clickType.
     */
    public final Object target;

    /**
     * The clicked View is never read, so the action depends only on clickType and target.
     */
    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                AboutActivity activity = (AboutActivity) target;
                int DEFAULT_STATE = AboutActivity.INITIAL_VALUE;
                // The constructors accept null, so a null target first surfaces here as a
                // NullPointerException with this message. The same check opens every case.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getPresenter().onButtonClicked();
                break;
            }
            case 1: {
                AddMobileActivity activity = (AddMobileActivity) target;
                int DEFAULT_FLAG = AddMobileActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AddMobilePresenter presenter = activity.getPresenter();
                // The digits-only number is used both for the request and for
                // PhoneNumberSubscriber, so the subscriber handles the same number that was sent.
                String digits = StringValidatorsKt.stripToDigits(presenter.mobileNumber);

                PhoneValidator validator = presenter.useCaseFactory;
                // Fails with a NullPointerException before any request starts if the presenter has
                // no factory.
                Objects.requireNonNull(validator);

                AuthRepository authRepository = validator.authRepository;
                // Subscribe, terminate and unsubscribe each get an AddMobileAction with its own
                // index (0, 1, 2). Keep each index with its hook if the chain is reordered.
                Subscription subscription = new RequestAuthCodeUseCase(authRepository, digits).execute().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new AddMobileAction(presenter,
                        0)).doOnTerminate(new AddMobileAction(presenter, 1)).doOnUnsubscribe(new AddMobileAction(presenter, 2)).subscribe(new PhoneNumberSubscriber(presenter,
                        digits));
                // Throws if subscribe returned null; the string is used only as the error message.
                Intrinsics.checkNotNullExpressionValue(subscription, "private fun initiateAuth\u2026site(subscriptions)\n    }");
                // Keeping the subscription with the presenter's others lets it be released
                // together with them instead of running on unowned.
                SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                break;
            }
            case 2: {
                AddPromotionActivity activity = (AddPromotionActivity) target;
                int DEFAULT_FLAG = AddPromotionActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AddPromotionPresenter presenter = activity.getPresenter();
                PromotionCode promotionCode = presenter.promotionCode;
                // The click is ignored, with no progress shown, unless both the promotion code and
                // its program have already been loaded on the presenter.
                if (promotionCode != null) {
                    PromotionProgram program = presenter.promotionProgram;
                    if (program != null) {
                        presenter.getView().showProgress();
                        String code = promotionCode.getCode();
                        PromotionToggleHandler toggle = new PromotionToggleHandler(presenter, promotionCode);
                        // Gives the link label for the dialog. It is null when the program URL is
                        // blank (for example "" or "   "), so no terms link is offered. Otherwise
                        // it is the localized terms-and-conditions label.
                        String string2 = StringsKt.isBlank(program.getUrl()) ? null :
                                presenter.resourcesComponent.getString(R.string.dialog_terms_and_conditions);

                        DialogSnackbarHelper messagingComponent = presenter.getMessagingComponent();
                        String string = presenter.resourcesComponent.getString(R.string.dialog_promotion_rules_title);
                        String description = program.getDescription();
                        // The accept callback and the other callback both wrap the same
                        // PromotionToggleHandler, so either outcome is handled for this one code.
                        // PromotionUrlAction gets the code and program for the link.
                        DialogSnackbarHelper.showMessageAndLink$default(messagingComponent, string, description, string2, new PromotionUrlAction(presenter, code,
                                program), presenter.resourcesComponent.getString(R.string.btn_accept), new BooleanCallbackAction(toggle), true, new FalseCallbackAction(toggle),
                                null, 256);
                    }
                }
                break;
            }
            case 3: {
                ChangePasswordConfirmationCodeActivity activity = (ChangePasswordConfirmationCodeActivity) target;
                int DEFAULT_FLAG = ChangePasswordConfirmationCodeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChangePasswordConfirmationCodePresenter presenter = activity.getPresenter();

                String phoneNumber = presenter.phoneNumber;
                // The phone number must already be set on the presenter. When it is null, the
                // helper throws UninitializedPropertyAccessException, so the line after it is
                // never reached.
                if (phoneNumber == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPhoneNumber");
                    throw null;
                }

                // A resend reuses the presenter's own auth request for the stored number.
                presenter.initiateAuth(phoneNumber);
                break;
            }
            case 4: {
                ChangePhoneActivity activity = (ChangePhoneActivity) target;
                int DEFAULT_FLAG = ChangePhoneActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getPresenter().onButtonClicked();
                break;
            }
            case 5: {
                ChangePhoneConfirmationActivity activity = (ChangePhoneConfirmationActivity) target;
                int DEFAULT_FLAG = ChangePhoneConfirmationActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChangePhoneConfirmPresenter presenter = activity.getPresenter();

                String phoneNumber = presenter.mPhoneNumber;
                if (phoneNumber == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPhoneNumber");
                    throw null;
                }

                AnalyticsTracker analyticsTracker = presenter.getAnalyticsTracker();
                // The resend is logged before the request starts, so it is counted even when the
                // request later fails.
                AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_CHANGE_PHONE_RESEND, null, analyticsTracker.analytics, 1);

                UserUseCaseFactory useCaseFactory = presenter.userUseCaseFactory;
                Objects.requireNonNull(useCaseFactory);

                // Cast to AppRepository; this throws ClassCastException if the factory holds a
                // repository of another type.
                AppRepository appRepository = (AppRepository) useCaseFactory.repository;
                // The subscribe, terminate and unsubscribe hooks use LoadingAction indices 3, 4 and
                // 5, in that order.
                Subscription subscription = new ChangePhoneUseCase(appRepository, phoneNumber).execute().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new
                        LoadingAction(presenter, 3)).doOnTerminate(new LoadingAction(presenter, 4)).doOnUnsubscribe(new LoadingAction(presenter,
                        5)).subscribe(new PhoneAuthErrorSubscriber(presenter));
                Intrinsics.checkNotNullExpressionValue(subscription, "private fun requestCode(\u2026site(subscriptions)\n    }");
                SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                break;
            }
            case 6: {
                CreatePasswordActivity activity = (CreatePasswordActivity) target;
                int DEFAULT_FLAG = CreatePasswordActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CreatePasswordPresenter presenter = activity.getPresenter();
                // The fragment field is checked on each of its two reads. The confirmation text
                // comes from the first read and the password from the second.
                EnterPasswordFragment enterPasswordFragment = activity.mEnterPasswordFragment;
                if (enterPasswordFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEnterPasswordFragment");
                    throw null;
                }

                String confirmPassword = enterPasswordFragment.getConfirmPassword();

                enterPasswordFragment = activity.mEnterPasswordFragment;
                if (enterPasswordFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEnterPasswordFragment");
                    throw null;
                }
                String password = enterPasswordFragment.getPassword();

                // Both checks throw IllegalArgumentException out of onClick itself, not through
                // the Rx chain. Strength is tested on the confirmation only, but equality is
                // required too, so the password must also be strong. For example, "abc" and "abd"
                // fail the second check.
                if (!StringValidatorsKt.isStrongPassword(confirmPassword)) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else if (!Intrinsics.areEqual(password, confirmPassword)) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else {
                    PhoneValidator validator = presenter.getValidator();

                    // The checks above ran on the untrimmed text, but sign-up receives the trimmed
                    // one. For example, " pw " is sent as "pw".
                    String trimmedPassword = StringsKt.trim(confirmPassword).toString();
                    Intrinsics.checkNotNullParameter(trimmedPassword, "password");

                    // The subscribe, unsubscribe and terminate hooks get CreatePasswordCallback
                    // indices 0, 1 and 2. Here unsubscribe is hooked before terminate.
                    Subscription subscription = new SignUpUseCase(validator.authRepository, validator.appRepository, trimmedPassword).execute().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new
                            CreatePasswordCallback(presenter, 0)).doOnUnsubscribe(new CreatePasswordCallback(presenter, 1)).doOnTerminate(new CreatePasswordCallback(presenter, 2)).subscribe(new RegistrationObserver(presenter));
                    Intrinsics.checkNotNullExpressionValue(subscription, "private fun signUp(passw\u2026site(subscriptions)\n    }");
                    SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                    break;
                }
            }
            case 7: {
                DeregisterActivity activity = (DeregisterActivity) target;
                int DEFAULT_FLAG = DeregisterActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The deregister use case is executed directly; no Subscription is kept here,
                // unlike the other network actions.
                activity.getPresenter().getDeregister().execute();
                break;
            }
            case 8: {
                EnterConfirmationCodeActivity activity = (EnterConfirmationCodeActivity) target;
                int defaultValue = EnterConfirmationCodeActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AuthCodePresenter presenter = activity.getPresenter();

                String phone = presenter.mPhoneNumber;
                if (phone == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPhoneNumber");
                    throw null;
                }

                presenter.initiateAuth(phone);
                break;
            }
            case 9: {
                ForceUpdateActivity activity = (ForceUpdateActivity) target;
                int defaultValue = ForceUpdateActivity.SELECTED_NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AuthNavigator.Listener listener = activity.getPresenter().listener;
                // With no listener attached, the click does nothing.
                if (listener != null) {
                    listener.onStepCompleted();
                    break;
                }
                break;
            }
            case 10: {
                KnowledgeBaseActivity activity = (KnowledgeBaseActivity) target;
                int defaultValue = KnowledgeBaseActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getPresenter().onButtonClicked();
                break;
            }
            case 11: {
                MaintenanceModeActivity activity = (MaintenanceModeActivity) target;
                int defaultValue = MaintenanceModeActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closing the activity is the entire action; no presenter is involved.
                activity.finish();
                break;
            }
            case 12: {
                OnboardingActivity activity = (OnboardingActivity) target;
                int defaultValue = OnboardingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 13: {
                PaymentChooseActivity activity = (PaymentChooseActivity) target;
                int defaultValue = PaymentChooseActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaymentChoosePresenter presenter = activity.getPresenter();

                List<ObscuredPaymentCard> list = presenter.paymentMethods;
                // Adding is allowed below five cards or before the list has loaded (null). From
                // five cards upward, a limit alert is shown instead. For example, 4 cards opens
                // the add flow and 5 shows the alert.
                if (list == null || list.size() < 5) {
                    PaymentChoosePresenter.PaymentChooseView paymentView = presenter.getView();
                    list = presenter.paymentMethods;
                    // Both null and an empty list count as empty. For example, null gives true,
                    // and 4 cards gives false.
                    boolean isEmpty = !(list != null && !list.isEmpty());
                    paymentView.openAddPaymentOption(isEmpty);
                    break;
                } else {
                    DialogSnackbarHelper messagingComponent = presenter.getMessagingComponent();
                    DialogSnackbarHelper.showResourceAlert$default(messagingComponent, R.string.dialog_title_max_payment_methods, R.string.dialog_msg_max_payment_methods, 0, null, null, null, null, null, false, 508);
                    break;
                }
            }
            case 14: {
                PaymentOptionsActivity activity = (PaymentOptionsActivity) target;
                int defaultValue = PaymentOptionsActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaymentOptionsPresenter presenter = activity.getPresenter();

                List<ObscuredPaymentCard> list = presenter.paymentOptions;
                // Same five-card limit as click type 13, applied to the list stored by
                // PaymentOptionsListener. Here the result goes to setDefaultOption rather than to
                // the add screen.
                if (list == null || list.size() < 5) {
                    PaymentOptionsPresenter.PaymentOptionsView optionsView = presenter.getView();
                    list = presenter.paymentOptions;
                    // True for null or an empty list, so the first card added is treated
                    // differently from later ones.
                    boolean isEmpty = !(list != null && !list.isEmpty());
                    optionsView.setDefaultOption(isEmpty);
                    break;
                } else {
                    DialogSnackbarHelper messagingComponent = presenter.getMessagingComponent();
                    DialogSnackbarHelper.showResourceAlert$default(messagingComponent, R.string.dialog_title_max_payment_methods, R.string.dialog_msg_max_payment_methods, 0, null, null, null, null, null, false, 508);
                    break;
                }
            }
            case 15: {
                RegisterPaymentActivity activity = (RegisterPaymentActivity) target;
                int defaultValue = RegisterPaymentActivity.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaymentPresenter2 presenter = activity.getPresenter();
                PaymentCard card = presenter.savedCard;
                // Nothing is saved, and no message is shown, when the presenter has no card yet.
                if (card != null) {
                    presenter.savePaymentOption(card);
                    break;
                }
                break;
            }
            case 16: {
                ResetPasswordActivity activity = (ResetPasswordActivity) target;
                int defaultValue = ResetPasswordActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChangePasswordScreen presenter = activity.getPresenter();
                EnterPasswordFragment enterPasswordFragment = presenter.getView().getPasswordFragment();

                String result = enterPasswordFragment.getConfirmPassword();
                String passwordFragment = presenter.getView().getPasswordFragment().getPassword();
                // Valid only when both fields are non-blank, identical and strong. For example,
                // "Abc1" and "Abc1 " differ, so the click ends without a request.
                boolean isValidPassword = !StringsKt.isBlank(result) && !StringsKt.isBlank(passwordFragment) && Intrinsics.areEqual(result, passwordFragment) && StringValidatorsKt.isStrongPassword(result);

                if (isValidPassword) {
                    // The password is made visible only on a valid entry, just before the reset
                    // starts.
                    presenter.getView().setPasswordVisible(true);
                }

                if (isValidPassword) {
                    AnalyticsTracker analyticsTracker = presenter.getAnalyticsTracker();
                    AnalyticsEventMap.trackByNameWithoutExtras(AnalyticsEvent.ANALYTICS_EVENT_FORGOT_PASSWORD_CHANGE_PASSWORD_CLICKED, null, analyticsTracker.analytics, 1);

                    // Read again from the view. This is the same field that was just validated as
                    // result, and that value is what the server and LoginSubscriber both receive.
                    String newPassword = presenter.getView().getPasswordFragment().getConfirmPassword();
                    PhoneValidator validator = presenter.useCaseFactory;
                    String phone = presenter.phone;
                    Objects.requireNonNull(validator);
                    // A null phone stops the click here with a NullPointerException before the
                    // reset request is built.
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    AuthRepository authRepository = validator.authRepository;
                    Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                    // LoginSubscriber receives the new password together with the result. The
                    // subscribe, terminate and unsubscribe hooks get DelayedScreenCallAction indices 0, 1 and 2.
                    Subscription subscription = authRepository.resetPassword(phone, newPassword).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new DelayedScreenCallAction(presenter, 0)).doOnTerminate(new DelayedScreenCallAction(presenter, 1)).doOnUnsubscribe(new DelayedScreenCallAction(presenter, 2)).subscribe(new LoginSubscriber(presenter, newPassword));
                    Intrinsics.checkNotNullExpressionValue(subscription, "private fun resetPasswor\u2026site(subscriptions)\n    }");
                    SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                    break;
                }
                break;
            }
            case 17: {
                TermsConditionsActivity activity = (TermsConditionsActivity) target;
                int defaultValue = TermsConditionsActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getPresenter().loadWebView();
                break;
            }
            case 18: {
                VehiclesActivity activity = (VehiclesActivity) target;
                int defaultValue = VehiclesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VehiclesPresenter presenter = activity.getPresenter();

                AnalyticsTracker analyticsTracker = presenter.getAnalyticsTracker();
                AnalyticsEventMap.trackByNameWithoutExtras(
                        AnalyticsEvent.ANALYTICS_EVENT_BLOCKED_BANNER_CLICKED, null,
                        analyticsTracker.analytics, 1);
                // The blocked-banner event is logged first; then PaymentActivity is started from
                // the navigation's activity.
                Activity activity1 = presenter.getNavigation().activity;
                Intrinsics.checkNotNullParameter(activity1, "context");
                activity1.startActivity(new Intent(activity1, PaymentActivity.class));
                break;
            }
            case 19: {
                StateAdapter.StateViewHolder stateViewHolder = (StateAdapter.StateViewHolder) target;
                int defaultValue = StateAdapter.StateViewHolder.viewType;
                Intrinsics.checkNotNullParameter(stateViewHolder, "this$0");
                // Expanding and collapsing happen inside the view holder; no presenter is
                // involved.
                stateViewHolder.toggleExpanded();
                break;
            }
            case 20: {
                EmailTripsFragment fragment = (EmailTripsFragment) target;
                int value = EmailTripsFragment.initialCount;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RefreshTripsPresenter presenter = fragment.getPresenter();
                // The trips are taken from what the adapter currently holds and given to the
                // dialog's button action through SendEmailsAction.
                List<Trip> trips = fragment.getAdapter().trips;
                Intrinsics.checkNotNullParameter(trips, "trips");

                DialogSnackbarHelper messaging = presenter.messaging;
                DialogSnackbarHelper.showResourceAlert$default(messaging, R.string.dialog_title_email_receipts,
                        R.string.dialog_content_email_receipts, R.string.btn_got_it, new SendEmailsAction(presenter, trips),
                        null, null, null, null, false, 496);
                break;
            }
            case 21: {
                EnterPasswordFragment fragment = (EnterPasswordFragment) target;
                int value = EnterPasswordFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DialogSnackbarHelper snackbarHelper = fragment.fragmentHelper;
                // A missing helper throws UninitializedPropertyAccessException with the message
                // "messagingComponent". Otherwise an alert built from string resources is shown.
                if (snackbarHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messagingComponent");
                    throw null;
                }
                DialogSnackbarHelper.showResourceAlert$default(snackbarHelper, R.string.title_symbols, R.string.message_symbols, 0, null, null, null, null, null, false, 508);
                break;
            }
            case 22: {
                PastTripsFragment fragment = (PastTripsFragment) target;
                int value = PastTripsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity ActivityInstance;
                // When getActivity() returns null, nothing is started. The intent is built from a
                // second getActivity() call.
                if ((ActivityInstance = fragment.getActivity()) != null) {
                    ActivityInstance.startActivity(fragment.getActivity() != null ? new Intent(fragment.getActivity(), EmailTripsActivity.class) : null);
                }
                break;
            }
            case 23: {
                PaymentMethodsFragment fragment = (PaymentMethodsFragment) target;
                int value = PaymentMethodsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The presenter's saved payments are requested again; the fragment keeps no list
                // of its own here.
                fragment.getPresenter().fetchSavedPayments();
                break;
            }
            case 24: {
                CaseListFragment fragment = (CaseListFragment) target;
                int value = CaseListFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The support-case screen is opened from the activity held by the presenter's
                // navigation component.
                Activity activity = fragment.getPresenter().navigationComponent.activity;
                activity.startActivity(new Intent(activity, AddSupportCaseActivity.class));
                break;
            }
            case 25: {
                UnpaidTripsFragment fragment = (UnpaidTripsFragment) target;
                int value = UnpaidTripsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TripRejectionPresenter presenter = fragment.getPresenter();

                TripRejectionPresenter.TripRejectionView rejectionView = presenter.view;
                // Raw types: every element is cast to Trip, so a non-Trip element would throw
                // ClassCastException.
                Iterable trips = presenter.trips;
                ArrayList list2 = new ArrayList();
                // Only payable trips are passed on
                for (Object element : trips) {
                    Trip trip = (Trip) element;
                    // Order is kept. For example, trips whose payable flags are true, false, true
                    // yield a list of the first and third.
                    if (trip.payable) {
                        list2.add(element);
                    }
                }
                rejectionView.showRejectedTrips(list2);
                break;
            }
            case 26: {
                VerifyMobileFragment fragment = (VerifyMobileFragment) target;
                int value = VerifyMobileFragment.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AuthSmsPresenter presenter = fragment.getPresenter();
                AuthSmsPresenter.SmsCodeListener listener = presenter.listener;
                // The listener must already be set. When it is null, the helper throws
                // UninitializedPropertyAccessException, so the resend request is never made.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                listener.onResendRequested();
                break;
            }
            case 27: {
                FeedbackFabView feedbackFabView = (FeedbackFabView) target;
                int value = FeedbackFabView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(feedbackFabView, "this$0");
                AppLifecycle presenter = feedbackFabView.getPresenter();

                // The FAB click is tracked first; then GetInTouchActivity is opened from the
                // navigation's activity.
                AnalyticsTracker analyticsTracker = presenter.appState;
                AnalyticsEventMap.trackByNameWithoutExtras(
                        AnalyticsEvent.ANALYTICS_EVENT_FEEDBACK_FAB_CLICKED, null,
                        analyticsTracker.analytics, 1);
                Activity activity = presenter.navigation.activity;
                Intrinsics.checkNotNullParameter(activity, "context");
                activity.startActivity(new Intent(activity, GetInTouchActivity.class));
                break;
            }
            // Only clickType 28, set by the OnboardingItem constructor, reaches this branch. Any
            // other unmatched value would fail on the cast.
            default: {
                OnboardingPagerAdapter.OnboardingItem onboardingItem = (OnboardingPagerAdapter.OnboardingItem) target;
                int defaultValue = OnboardingPageView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(onboardingItem, "$onboardingItem");
                // The item carries its own action, so each onboarding page decides what its button
                // does.
                onboardingItem.buttonAction.invoke();
                break;
            }
        }
    }

    /**
     * Each constructor fixes a clickType whose case in onClick casts target to this same parameter
     * type. A new target type needs a new number and a matching case.
     */
    public ViewClickHandler(AboutActivity obj) {
        clickType = 0;
        target = obj;
    }

    public ViewClickHandler(AddMobileActivity obj) {
        clickType = 1;
        target = obj;
    }

    public ViewClickHandler(AddPromotionActivity obj) {
        clickType = 2;
        target = obj;
    }

    public ViewClickHandler(ChangePasswordConfirmationCodeActivity obj) {
        clickType = 3;
        target = obj;
    }

    public ViewClickHandler(ChangePhoneActivity obj) {
        clickType = 4;
        target = obj;
    }

    public ViewClickHandler(ChangePhoneConfirmationActivity obj) {
        clickType = 5;
        target = obj;
    }

    public ViewClickHandler(CreatePasswordActivity obj) {
        clickType = 6;
        target = obj;
    }

    public ViewClickHandler(DeregisterActivity obj) {
        clickType = 7;
        target = obj;
    }

    public ViewClickHandler(EnterConfirmationCodeActivity obj) {
        clickType = 8;
        target = obj;
    }

    public ViewClickHandler(ForceUpdateActivity obj) {
        clickType = 9;
        target = obj;
    }

    public ViewClickHandler(KnowledgeBaseActivity obj) {
        clickType = 10;
        target = obj;
    }

    public ViewClickHandler(MaintenanceModeActivity obj) {
        clickType = 11;
        target = obj;
    }

    public ViewClickHandler(OnboardingActivity obj) {
        clickType = 12;
        target = obj;
    }

    public ViewClickHandler(PaymentChooseActivity obj) {
        clickType = 13;
        target = obj;
    }

    public ViewClickHandler(PaymentOptionsActivity obj) {
        clickType = 14;
        target = obj;
    }

    public ViewClickHandler(RegisterPaymentActivity obj) {
        clickType = 15;
        target = obj;
    }

    public ViewClickHandler(ResetPasswordActivity obj) {
        clickType = 16;
        target = obj;
    }

    public ViewClickHandler(TermsConditionsActivity obj) {
        clickType = 17;
        target = obj;
    }

    public ViewClickHandler(VehiclesActivity obj) {
        clickType = 18;
        target = obj;
    }

    public ViewClickHandler(StateAdapter.StateViewHolder obj) {
        clickType = 19;
        target = obj;
    }

    public ViewClickHandler(EmailTripsFragment obj) {
        clickType = 20;
        target = obj;
    }

    public ViewClickHandler(EnterPasswordFragment obj) {
        clickType = 21;
        target = obj;
    }

    public ViewClickHandler(PastTripsFragment obj) {
        clickType = 22;
        target = obj;
    }

    public ViewClickHandler(PaymentMethodsFragment obj) {
        clickType = 23;
        target = obj;
    }

    public ViewClickHandler(CaseListFragment obj) {
        clickType = 24;
        target = obj;
    }

    public ViewClickHandler(UnpaidTripsFragment obj) {
        clickType = 25;
        target = obj;
    }

    public ViewClickHandler(VerifyMobileFragment obj) {
        clickType = 26;
        target = obj;
    }

    public ViewClickHandler(FeedbackFabView obj) {
        clickType = 27;
        target = obj;
    }

    /**
     * No case 28 exists; onClick runs this target through the default branch.
     */
    public ViewClickHandler(OnboardingPagerAdapter.OnboardingItem obj) {
        clickType = 28;
        target = obj;
    }
}
