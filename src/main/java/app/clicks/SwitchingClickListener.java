/*
 * Serves as one click listener for seven unrelated screens and list rows. The constructor chosen
 * fixes kind and fills two untyped slots, which onClick casts back by kind. Some branches only
 * pass the row's item to a callback given by the adapter. The support-case branch sends a message
 * when the case is open. The unpaid-trips branch starts paying every payable trip and closes its
 * bottom sheet. The type of the constructor arguments, not their position, decides kind, so slot
 * order differs between kinds.
 */
package app.clicks;

import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import rx.Subscription;

import app.adapters.CaseListAdapter;
import app.adapters.PaymentMethodAdapter;
import app.adapters.PromotionCreditAdapter;
import app.adapters.VehicleAdapter;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import app.dialog.DialogSnackbarHelper;
import app.repositories.AppRepository;
import app.screens.LoadingAction2;
import app.screens.PaymentSubscriber;
import app.screens.ScreenAction;
import app.screens.SubscriptionUtils;
import app.screens.SupportCaseMessagesPresenter;
import app.screens.SupportMessageSentSubscriber;
import app.screens.TripRejectionPresenter;
import app.ui.binding.ConstraintEditBinding;
import app.usecases.PaymentCardUseCase;
import app.usecases.UserUseCaseFactory;
import bottomsheet.BottomSheetAdapter;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;
import tech.calviren.gotoll.data.api.models.PromotionCredit;
import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.presentation.ui.activities.SupportCaseActivity;
import tech.calviren.gotoll.presentation.ui.fragments.UnpaidTripsFragment;
import kotlin.text.StringsKt;
import app.usecases.PayTripsUseCase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

public final class SwitchingClickListener implements View.OnClickListener {
    /**
     * 0 support case send, 1 payment card row, 2 promotion terms, 3 support case row, 4 vehicle
     * removal, 5 bottom sheet menu item, 6 pay all unpaid trips.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingClickListener(Function1 function1, Vehicle vehicle) {
        this.kind = 4;
        this.first = function1;
        this.second = vehicle;
    }

    /**
     * Unlike the other function-taking constructors, this one stores the callback in second and
     * the case in first; onClick kind 3 reads them that way.
     */
    public SwitchingClickListener(Function1 function1, CustomerSupportCase customerSupportCase) {
        this.kind = 3;
        this.second = function1;
        this.first = customerSupportCase;
    }

    public SwitchingClickListener(Function1 function1, PromotionCredit promotionCredit) {
        this.kind = 2;
        this.first = function1;
        this.second = promotionCredit;
    }

    public SwitchingClickListener(PaymentMethodAdapter.CardViewHolder cardViewHolder, PaymentMethodAdapter.OnCardClickListener onCardClickListener) {
        this.kind = 1;
        this.first = cardViewHolder;
        this.second = onCardClickListener;
    }

    public SwitchingClickListener(BottomSheetAdapter.OnItemClickListener onItemClickListener, MenuItem menuItem) {
        this.kind = 5;
        this.first = onItemClickListener;
        this.second = menuItem;
    }

    public SwitchingClickListener(CustomerSupportCase customerSupportCase, SupportCaseActivity supportCaseActivity) {
        this.kind = 0;
        this.first = customerSupportCase;
        this.second = supportCaseActivity;
    }

    public SwitchingClickListener(UnpaidTripsFragment unpaidTripsFragment, BottomSheetDialog bottomSheetDialog) {
        this.kind = 6;
        this.first = unpaidTripsFragment;
        this.second = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            CustomerSupportCase customerSupportCase = (CustomerSupportCase) this.first;
            SupportCaseActivity supportCaseActivity = (SupportCaseActivity) this.second;
            int defaultState = SupportCaseActivity.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(customerSupportCase, "$c");
            Intrinsics.checkNotNullParameter(supportCaseActivity, "this$0");
            // Exact, case-sensitive match on "open"; any other status, including null, shows the
            // case-closed alert instead of sending.
            if (Intrinsics.areEqual(customerSupportCase.getStatus(), "open")) {
                SupportCaseMessagesPresenter presenter = supportCaseActivity.getPresenter();
                String caseID = customerSupportCase.getCaseID();
                // The message is sent as typed, untrimmed; only blank text is rejected below.
                String message = ((ConstraintEditBinding) supportCaseActivity.getActivityBinding()).input.getText().toString();
                Intrinsics.checkNotNullParameter(caseID, "caseId");
                Intrinsics.checkNotNullParameter(message, "message");
                // A blank case id or message makes the click do nothing, with no alert.
                if (!StringsKt.isBlank(caseID) && !StringsKt.isBlank(message)) {
                    presenter.getView().invisible();
                    UserUseCaseFactory userUseCaseFactory = presenter.useCaseFactory;
                    Objects.requireNonNull(userUseCaseFactory);
                    AppRepository appRepository = (AppRepository) userUseCaseFactory.repository;
                    Intrinsics.checkNotNullParameter(appRepository, "repo");
                    // LoadingAction2 variants 0, 1 and 2 run on subscribe, terminate and
                    // unsubscribe; SupportMessageSentSubscriber is given the case id to use with
                    // the result.
                    Subscription subscription = appRepository.createCustomerSupportMessage(caseID, message).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingAction2(presenter, 0)).doOnTerminate(new LoadingAction2(presenter, 1)).doOnUnsubscribe(new LoadingAction2(presenter, 2)).subscribe(new SupportMessageSentSubscriber(presenter, caseID));
                    Intrinsics.checkNotNullExpressionValue(subscription, "fun sendMessage(caseId: \u2026site(subscriptions)\n    }");
                    SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                }
            } else {
                DialogSnackbarHelper.showResourceAlert$default(supportCaseActivity.getPresenter().getHost(), R.string.dialog_title_support_case_closed, R.string.dialog_message_support_case_closed, 0, null, null, null, null, null, false, 508);
            }
        } else if (kind == 1) {
            PaymentMethodAdapter.CardViewHolder cardViewHolder = (PaymentMethodAdapter.CardViewHolder) this.first;
            PaymentMethodAdapter.OnCardClickListener onCardClickListener = (PaymentMethodAdapter.OnCardClickListener) this.second;
            int defaultValue = PaymentMethodAdapter.CardViewHolder.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(cardViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(onCardClickListener, "$listener");
            ObscuredPaymentCard obscuredPaymentCard = cardViewHolder.selectedCard;
            // A row with no selected card ignores the click instead of passing null to the
            // listener.
            if (obscuredPaymentCard != null) {
                onCardClickListener.onCardClick(obscuredPaymentCard);
            }
        } else if (kind == 2) {
            Function1 termsClick = (Function1) this.first;
            PromotionCredit promotionCredit = (PromotionCredit) this.second;
            int defaultValue = PromotionCreditAdapter.PromotionCreditViewHolder.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(termsClick, "$termsClick");
            Intrinsics.checkNotNullParameter(promotionCredit, "$item");
            // The callback receives only the promotion's code, not the whole credit.
            termsClick.invoke(promotionCredit.getCode());
        } else if (kind == 3) {
            Function1 itemClick = (Function1) this.second;
            CustomerSupportCase customerSupportCase = (CustomerSupportCase) this.first;
            int defaultId = CaseListAdapter.CaseViewHolder.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(itemClick, "$itemClick");
            Intrinsics.checkNotNullParameter(customerSupportCase, "$item");
            itemClick.invoke(customerSupportCase);
        } else if (kind == 4) {
            Function1 removeAction = (Function1) this.first;
            Vehicle vehicle = (Vehicle) this.second;
            int defaultViewType = VehicleAdapter.VehicleViewHolder.DEFAULT_VIEW_TYPE;
            Intrinsics.checkNotNullParameter(removeAction, "$removeAction");
            Intrinsics.checkNotNullParameter(vehicle, "$vehicle");
            removeAction.invoke(vehicle);
        } else if (kind == 5) {
            BottomSheetAdapter.OnItemClickListener onItemClickListener = (BottomSheetAdapter.OnItemClickListener) this.first;
            MenuItem menuItem = (MenuItem) this.second;
            int defaultValue = BottomSheetAdapter.MenuItemViewHolder.defaultValue;
            Intrinsics.checkNotNullParameter(onItemClickListener, "$listener");
            Intrinsics.checkNotNullParameter(menuItem, "$menuItem");
            onItemClickListener.onItemClick(menuItem);
        } else {
            // Reached for any kind other than 0 to 5; only the unpaid-trips constructor sets a
            // value here, namely 6.
            UnpaidTripsFragment unpaidTripsFragment = (UnpaidTripsFragment) this.first;
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.second;
            int noFlags = UnpaidTripsFragment.NO_FLAGS;
            Intrinsics.checkNotNullParameter(unpaidTripsFragment, "this$0");
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$this_apply");
            TripRejectionPresenter presenter = unpaidTripsFragment.getPresenter();
            PaymentCardUseCase paymentCardUseCase = presenter.paymentCardUseCase;
            Iterable trips = presenter.trips;
            // Keeps only trips flagged payable, in list order; if none are payable an empty list
            // is still sent.
            ArrayList payableTrips = new ArrayList();
            for (Object trip : trips) {
                if (((Trip) trip).payable) {
                    payableTrips.add(trip);
                }
            }
            Objects.requireNonNull(paymentCardUseCase);
            // The selection is stored on the presenter before the request starts, so it matches
            // the trips being paid.
            presenter.selectedTrips = payableTrips;
            // ScreenAction variants 7, 8 and 9 run on subscribe, terminate and unsubscribe;
            // PaymentSubscriber handles the result on the main thread.
            Subscription subscription = new PayTripsUseCase(paymentCardUseCase.paymentRepository, payableTrips, null).execute().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ScreenAction(presenter, 7)).doOnTerminate(new ScreenAction(presenter, 8)).doOnUnsubscribe(new ScreenAction(presenter, 9)).subscribe(new PaymentSubscriber(presenter));
            Intrinsics.checkNotNullExpressionValue(subscription, "fun onPayAll() {\n       \u2026site(subscriptions)\n    }");
            SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
            // The sheet closes after the request has been subscribed and registered, not when it
            // finishes.
            bottomSheetDialog.dismiss();
        }
    }
}
