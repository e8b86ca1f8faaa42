/*
 * Screen listing a user's unpaid trips, driven by a TripRejectionPresenter that inject builds by
 * hand and that calls back into the view methods here. onAttach takes an optional navigator and
 * scroll listener from a Host context, onCreateView binds every view and fails fast if one is
 * missing, and onViewCreated sets up the list, the pay-all button, pull-to-refresh and a payment
 * confirmation bottom sheet. The show methods switch between the list, empty and error containers
 * and keep the pay-all label and button in step with the payable trips. Card selection goes
 * through openCardChooser and onActivityResult, which pays the trip the presenter holds in
 * selectedTripId. Calls need inject before any presenter use and onCreateView before any method
 * that touches binding.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import app.adapters.BaseTripAdapter;
import app.adapters.ChargeListAdapter;
import app.adapters.PendingTripAdapter;
import app.support.fragments.BaseFragment;
import app.ui.binding.UnpaidTripsBinding;
import app.clicks.SwitchingClickListener;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.decorations.SpaceItemDecoration;
import app.dialog.AnalyticsTracker;
import app.dialog.ClickActionListener;
import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.Navigator;
import app.dialog.RejectTripDialog;
import app.dialog.ResourceProvider;
import app.dispatch.DispatchAdapter;
import app.di.UseCaseFactory;
import app.config.ObscuredPaymentCard;
import app.config.Trip;
import modules.ViewModule;
import providers.ViewProvider;
import app.repositories.TripRepository;
import rx.android.schedulers.AndroidSchedulers;
import app.screens.ScreenAction;
import app.screens.AutoPaymentUpdateSubscriber;
import app.screens.SubscriptionUtils;
import app.screens.TripRejectionPresenter;
import app.activation.NotificationHelper;
import app.usecases.PaymentCardUseCase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.internal.DoubleCheck;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.Subscription;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.PaymentChooseActivity;
import tech.calviren.gotoll.presentation.ui.activities.PaymentReceiptActivity;

public final class UnpaidTripsFragment extends BaseFragment implements TripRejectionPresenter.TripRejectionView {

    public static final int NO_FLAGS = 0;
    /**
     * When this request returns RESULT_OK, onActivityResult shows the registered-vehicle dialog
     * and removes the add-vehicle prompt.
     */
    private static final int REQUEST_REGISTERED_VEHICLE = 751;
    /**
     * Sent by openCardChooser when the card chooser is opened.
     */
    private static final int REQUEST_MAKE_PAYMENT = 752;
    public final int layoutResId = R.layout.fragment_unpaid_trips_list;
    /**
     * Set in onAttach only when the context implements Host; otherwise it stays null.
     */
    public TripRejectionPresenter.Host navigator;
    public TripRejectionPresenter presenter;
    /**
     * Scroll listener from the host, added to the trip list in onViewCreated when non-null and
     * cleared in onDetach.
     */
    public RecyclerView.OnScrollListener itemDecoration;
    /**
     * Assigned only in onCreateView; every show, enable and disable method dereferences it, so
     * none may run before the view exists.
     */
    public UnpaidTripsBinding binding;
    /**
     * Built in onViewCreated and dismissed and nulled in onDestroyView, which is why
     * showRejectedTrips checks it for null.
     */
    public BottomSheetDialog paymentConfirmationSheet;
    public ChargeListAdapter chargesAdapter;
    /**
     * The adapter is created on the first getAdapter call; its factory uses requireContext, so
     * that first call must come after attach.
     */
    public final Lazy<PendingTripAdapter> adapterLazy = LazyKt.lazy(new AdapterFactory());

    public UnpaidTripsFragment() {
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a Host is accepted, leaving navigator and the scroll listener
        // null.
        if (context instanceof Host) {
            Host host = (Host)context;
            navigator = host.getNavigator();
            itemDecoration = host.getItemDecoration();
        }
    }

    @Override
    public TripRejectionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject(ScreenComponent screenComponent) {
        // The view dependency is this fragment, supplied through ViewModule; the other
        // collaborators come from the screen component and its parent component.
        ViewModule viewModule = new ViewModule(this);
        ActivityComponent.ScreenComponentImpl screenComponentImpl = (ActivityComponent.ScreenComponentImpl) screenComponent;
        ActivityComponent appComponent = screenComponentImpl.appComponent;
        ActivityComponent.ScreenComponentImpl component = screenComponentImpl.screenComponentImpl;
        Provider<TripRejectionPresenter.TripRejectionView> viewProvider = new ViewProvider(viewModule);
        // DoubleCheck wraps the provider so it yields one cached instance; here it is read only
        // once.
        TripRejectionPresenter.TripRejectionView view = DoubleCheck.provider(viewProvider).get();
        PaymentCardUseCase paymentCardUseCase = component.paymentCardUseCase();
        UseCaseFactory tripsInteractor = component.tripsInteractor();
        NotificationHelper localStorage = appComponent.coreComponent.localStorage();
        // A null storage fails here with a NullPointerException instead of later inside the
        // presenter.
        Objects.requireNonNull(localStorage, "Cannot return null from a non-@Nullable component method");
        RejectTripDialog rejectTripDialog = appComponent.rejectTripDialogProvider.get();
        LoadingViewsController loadingViewsController = component.loadingViewsControllerProvider.get();
        DialogSnackbarHelper dialogSnackbarHelper = appComponent.dialogSnackbarHelperProvider.get();
        Navigator tripNavigator = appComponent.navigatorProvider.get();
        ResourceProvider resourceProvider = appComponent.resourceProviderProvider.get();
        AnalyticsTracker analyticsTracker = appComponent.coreComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // Until this runs, getPresenter returns null and every listener or view method that reads
        // the presenter fails.
        presenter = new TripRejectionPresenter(view, paymentCardUseCase, tripsInteractor, localStorage, rejectTripDialog,
                loadingViewsController, dialogSnackbarHelper, tripNavigator, resourceProvider, analyticsTracker);
    }

    public final PendingTripAdapter getAdapter() {
        return adapterLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle args) {
        // Inflated without attaching to the parent, because the fragment machinery attaches the
        // returned view.
        View view = inflater.inflate(layoutResId, viewGroup, false);
        // Binds every required view; the id of the first missing one is reported below
        int missingId = R.id.btn_retry;
        Button btnRetry = ViewBindings.findChildViewById(view, R.id.btn_retry);
        if (btnRetry != null) {
            missingId = R.id.container_add_vehicle_prompt;
            LinearLayout containerAddVehiclePrompt = ViewBindings.findChildViewById(view, R.id.container_add_vehicle_prompt);
            if (containerAddVehiclePrompt != null) {
                missingId = R.id.container_empty_state;
                RelativeLayout containerEmptyState = ViewBindings.findChildViewById(view, R.id.container_empty_state);
                if (containerEmptyState != null) {
                    missingId = R.id.container_error;
                    RelativeLayout containerError = ViewBindings.findChildViewById(view, R.id.container_error);
                    if (containerError != null) {
                        missingId = R.id.ic_empty_state;
                        ImageView icEmptyState = ViewBindings.findChildViewById(view, R.id.ic_empty_state);
                        if (icEmptyState != null) {
                            missingId = R.id.ic_error;
                            ImageView icError = ViewBindings.findChildViewById(view, R.id.ic_error);
                            if (icError != null) {
                                missingId = R.id.label_pay_all;
                                TextView labelPayAll = ViewBindings.findChildViewById(view, R.id.label_pay_all);
                                if (labelPayAll != null) {
                                    missingId = R.id.list_past_trips;
                                    RecyclerView listPastTrips = ViewBindings.findChildViewById(view, R.id.list_past_trips);
                                    if (listPastTrips != null) {
                                        missingId = R.id.pay_all;
                                        Button payAll = ViewBindings.findChildViewById(view, R.id.pay_all);
                                        if (payAll != null) {
                                            missingId = R.id.pay_all_layout;
                                            RelativeLayout payAllLayout = ViewBindings.findChildViewById(view, R.id.pay_all_layout);
                                            if (payAllLayout != null) {
                                                // The layout root is the SwipeRefreshLayout itself,
                                                // so this cast throws ClassCastException if the root
                                                // has another type.
                                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
                                                missingId = R.id.txt_empty_state_content;
                                                TextView txtEmptyStateContent = ViewBindings.findChildViewById(view, R.id.txt_empty_state_content);
                                                if (txtEmptyStateContent != null) {
                                                    missingId = R.id.txt_empty_state_title;
                                                    TextView txtEmptyStateTitle = ViewBindings.findChildViewById(view, R.id.txt_empty_state_title);
                                                    if (txtEmptyStateTitle != null) {
                                                        missingId = R.id.txt_error;
                                                        TextView txtError = ViewBindings.findChildViewById(view, R.id.txt_error);
                                                        if (txtError != null) {
                                                            // The root is passed twice, once as the binding's
                                                            // root and once as its swipeRefresh field.
                                                            binding = new UnpaidTripsBinding(swipeRefresh, btnRetry, containerAddVehiclePrompt,
                                                                    containerEmptyState, containerError, icEmptyState, icError, labelPayAll,
                                                                    listPastTrips, payAll, payAllLayout, swipeRefresh, txtEmptyStateContent,
                                                                    txtEmptyStateTitle, txtError);
                                                            return swipeRefresh;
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
        // Reached only after a failed lookup; missingId still holds the id set just before that
        // lookup, so a missing list_past_trips is named in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle args) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listPastTrips.setLayoutManager(layoutManager);
        // Adds the medium spacing between trip rows.
        binding.listPastTrips.addItemDecoration(new SpaceItemDecoration(requireActivity(), R.dimen.space_medium));
        binding.listPastTrips.setAdapter(getAdapter());

        if (itemDecoration != null) {
            binding.listPastTrips.addOnScrollListener(itemDecoration);
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.accent);
        // Pay-all starts disabled and is enabled only when showTrips finds at least one payable
        // trip.
        disablePayAll();
        // Shows a zero total in US currency until the presenter delivers trips.
        binding.labelPayAll.setText(getString(R.string.label_pay_all, NumberFormat.getCurrencyInstance(Locale.US).format(0.0)));
        binding.payAll.setOnClickListener(new ViewClickHandler(this));
        binding.swipeRefresh.setOnRefreshListener(new DispatchAdapter(this));

        // The charges adapter and the sheet are rebuilt for each new view, and the sheet is kept
        // for showRejectedTrips to fill and show.
        chargesAdapter = new ChargeListAdapter();
        BottomSheetDialog sheet = new BottomSheetDialog(requireContext());
        sheet.setContentView(R.layout.layout_payment_confirmation);

        RecyclerView chargesView = sheet.findViewById(R.id.charges);
        // The lookups are null-checked, so a confirmation layout without these ids yields a sheet
        // without the list or the button handler.
        if (chargesView != null) {
            chargesView.setLayoutManager(new LinearLayoutManager(sheet.getContext()));
            chargesView.setAdapter(chargesAdapter);
        }

        Button button = sheet.findViewById(R.id.payment_confirmed);
        if (button != null) {
            button.setOnClickListener(new SwitchingClickListener(this, sheet));
        }

        paymentConfirmationSheet = sheet;
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REGISTERED_VEHICLE:
                if (resultCode == Activity.RESULT_OK) {
                    // Confirms the registered vehicle in a dialog, then drops the add-vehicle
                    // prompt from the list and the empty state.
                    DialogSnackbarHelper.showGoodToGoDialog$default(presenter.messagingComponent, R.string.dialog_registered_vehicle_title, R.string.dialog_registered_vehicle_message, null, 4);
                    presenter.view.removeAddVehiclePrompt();
                }
                break;
            case REQUEST_MAKE_PAYMENT:
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen card arrives under the "CARD" extra; missing data or a missing
                    // extra ends handling with nothing paid.
                    ObscuredPaymentCard payment = data != null ? (ObscuredPaymentCard)data.getParcelableExtra("CARD") : null;
                    if (payment != null) {
                        PaymentCardUseCase useCase = presenter.paymentCardUseCase;
                        // Read from the presenter, where onChoosePaymentClick stored it before the
                        // chooser opened.
                        String tripId = presenter.selectedTripId;
                        String paymentId = payment.id;
                        TripRepository repository = presenter.tripUseCaseFactory.tripRepository;
                        // The result is observed on the main thread so the subscriber can update
                        // views; presenter hooks run on subscribe, on terminate and on
                        // unsubscribe.
                        Subscription subscription = repository.updateTripPayment(tripId, paymentId).observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ScreenAction(presenter, 0)).doOnTerminate(new ScreenAction(presenter, 1))
                                .doOnUnsubscribe(new ScreenAction(presenter, 2)).subscribe(new AutoPaymentUpdateSubscriber(presenter, payment));
                        // Kept in the presenter's subscription set with its other work instead of
                        // being held by the fragment.
                        SubscriptionUtils.addSubscription(subscription, presenter.subscriptions);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the host's scroll listener so the destroyed list no longer holds it.
        binding.listPastTrips.clearOnScrollListeners();
        if (paymentConfirmationSheet != null) {
            // Dismissed so its window does not outlive the view, then nulled so later
            // showRejectedTrips calls skip it.
            paymentConfirmationSheet.dismiss();
            paymentConfirmationSheet = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host's listener so the fragment keeps no reference after detaching.
        itemDecoration = null;
    }

    @Override
    public void showContent() {
        // Only starts the refresh spinner; whatever is on screen stays until showTrips,
        // showEmptyState or showErrorDialog replaces it.
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showEmptyState() {
        binding.swipeRefresh.setRefreshing(false);
        binding.listPastTrips.setVisibility(View.GONE);
        binding.containerError.setVisibility(View.GONE);
        binding.containerEmptyState.setVisibility(View.VISIBLE);
        binding.payAllLayout.setVisibility(View.GONE);
        // Summing an empty list resets the pay-all label to the presenter's total for no trips.
        binding.labelPayAll.setText(getString(R.string.label_pay_all, NumberFormat.getCurrencyInstance(Locale.US).format(presenter.sumSelectedAmounts(new ArrayList<>()))));
        disablePayAll();
        getAdapter().setItems(new ArrayList<Trip>());
    }

    @Override
    public void showErrorDialog(int message, Function0<Unit> retryClick) {
        binding.swipeRefresh.setRefreshing(false);
        binding.listPastTrips.setVisibility(View.GONE);
        binding.containerError.setVisibility(View.VISIBLE);
        binding.payAllLayout.setVisibility(View.GONE);
        disablePayAll();
        binding.containerEmptyState.setVisibility(View.GONE);
        getAdapter().setItems(new ArrayList<Trip>());
        // The retry listener is replaced on each error, so the button always runs the latest retry
        // callback.
        binding.btnRetry.setOnClickListener(new ClickActionListener(retryClick, 20));
        // The message is a string resource id resolved here.
        binding.txtError.setText(getResources().getString(message));
    }

    @Override
    public void enablePayAll() {
        binding.payAll.setEnabled(true);
        // Restores the full opacity of the button background, 255 out of 255.
        binding.payAll.getBackground().setAlpha(255);
    }

    @Override
    public void disablePayAll() {
        binding.payAll.setEnabled(false);
        // Dims the background to 33 out of 255 so the disabled state is visible.
        binding.payAll.getBackground().setAlpha(33);
    }

    @Override
    public void removeAddVehiclePrompt() {
        PendingTripAdapter adapter = getAdapter();
        // Drop the "add vehicle" prompt item from the list, if present
        int index = -1;
        int position = 0;
        // Matches on the exact class, so only a plain AddVehicleItem counts, and the loop stops at
        // the first one.
        for (BaseTripAdapter.Item item : adapter.items) {
            if (Objects.equals(item.getClass(), BaseTripAdapter.AddVehicleItem.class)) {
                index = position;
                break;
            }
            position++;
        }
        // When no prompt item is in the list, the list is left untouched, but the empty state
        // below is still updated.
        if (index != -1) {
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);
        }
        Drawable drawable = ContextCompat.getDrawable(requireContext(), 2131230870);
        binding.icEmptyState.setImageDrawable(drawable);
        binding.txtEmptyStateTitle.setText(getString(R.string.message_no_unpaid_trips));
        binding.containerAddVehiclePrompt.setVisibility(View.GONE);
    }

    @Override
    public void showTrips(List<Trip> trips) {
        binding.swipeRefresh.setRefreshing(false);
        binding.listPastTrips.setVisibility(View.VISIBLE);
        binding.containerError.setVisibility(View.GONE);
        binding.containerEmptyState.setVisibility(View.GONE);
        binding.payAllLayout.setVisibility(View.VISIBLE);

        ArrayList<Trip> payableTrips = new ArrayList<>();

        for (Trip trip : trips) {
            // Only payable trips count toward the total and the button; all trips still go to the
            // adapter.
            if(trip.payable) payableTrips.add(trip);
        }

        binding.labelPayAll.setText(getString(R.string.label_pay_all, NumberFormat.getCurrencyInstance(Locale.US).format(presenter.sumSelectedAmounts(payableTrips))));

        // With three trips of which two are payable, the size is 2 and pay-all is enabled; with
        // none payable the layout is still shown but the button is disabled.
        if (payableTrips.size() > 0 ) {
            enablePayAll();
        } else {
            disablePayAll();
        }
        getAdapter().setItems(trips);
    }

    @Override
    public void showRejectedTrips(List<Trip> trips) {
        BottomSheetDialog sheet = paymentConfirmationSheet;
        if (sheet != null) {
            // The total is formatted once and reused for the amount text and the confirm button
            // label.
            String total = NumberFormat.getCurrencyInstance(Locale.US).format(presenter.sumSelectedAmounts(trips));
            TextView totalAmount = sheet.findViewById(R.id.total_amount);
            if (totalAmount != null) {
                totalAmount.setText(total);
            }

            Button paymentConfirmedButton = sheet.findViewById(R.id.payment_confirmed);
            if (paymentConfirmedButton != null) {
                paymentConfirmedButton.setText(getString(R.string.payment_confirmation, total));
            }
        }

        final ChargeListAdapter adapter = chargesAdapter;
        if (adapter != null) {
            // Group the trips by the card they are charged to, keeping the original order
            LinkedHashMap<String, List<Trip>> tripsByCard = new LinkedHashMap<>();
            // Trips on cards X, Y, X give two groups, [first, third] and [second], in order of
            // first appearance.
            for (Trip trip : trips) {
                String cardId = trip.card.id;
                List<Trip> cardTrips = tripsByCard.get(cardId);
                if (cardTrips == null) {
                    cardTrips = new ArrayList<>();
                    tripsByCard.put(cardId, cardTrips);
                }
                cardTrips.add(trip);
            }
            ArrayList<List<Trip>> groups = new ArrayList<>(tripsByCard.size());
            for (Map.Entry<String, List<Trip>> entry : tripsByCard.entrySet()) {
                groups.add(entry.getValue());
            }
            // The whole group list is replaced, so the adapter is told the full data set changed.
            adapter.groups = groups;
            adapter.notifyDataSetChanged();
        }

        BottomSheetDialog dialog = paymentConfirmationSheet;
        if (dialog != null) {
            // Shown only after the totals and charge groups are filled in.
            dialog.show();
        }
    }

    @Override
    public void showReceipts(List<PaymentReceiptActivity.PaymentCharge> charges) {
        Intent intent = PaymentReceiptActivity.createIntent(requireContext(), charges);
        startActivity(intent);
    }

    @Override
    public void openCardChooser() {
        // The card the user picks returns through onActivityResult under REQUEST_MAKE_PAYMENT.
        startActivityForResult(new Intent(requireContext(), PaymentChooseActivity.class), REQUEST_MAKE_PAYMENT);
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        inject(screenComponent);
    }

    // The presenter's list calls, under their names in TripRejectionView.
    /**
     * The presenter has already shown the loader; the list stays until the result reloads it.
     */
    @Override
    public void onRejectionStarted() {
    }

    @Override
    public void showListLoading() {
        // Starts the refresh spinner through showContent.
        showContent();
    }

    @Override
    public void showEmpty() {
        showEmptyState();
    }

    @Override
    public void showError(int message, Function0<Unit> retryClick) {
        showErrorDialog(message, retryClick);
    }

    @Override
    public void showSelectedTrips(List<Trip> trips) {
        // Fills and shows the payment confirmation sheet for the given trips.
        showRejectedTrips(trips);
    }

    /**
     * Nothing asks the unpaid list for these two; a rejection's result is shown by its subscriber.
     */
    @Override
    public void showRejectionConfirmation() {
    }

    @Override
    public void showRejectionSuccess() {
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    /**
     * Optional contract for the attaching context, supplying the presenter host and a scroll
     * listener for the trip list.
     */
    public interface Host {
        TripRejectionPresenter.Host getNavigator();

        RecyclerView.OnScrollListener getItemDecoration();
    }

    /**
     * Factory behind adapterLazy; as an inner class it can call requireContext on the fragment,
     * and the lazy invokes it once.
     */
    final class AdapterFactory extends Lambda<PendingTripAdapter> implements Function0<PendingTripAdapter> {

        AdapterFactory() {
            // The zero is the lambda's arity, matching Function0.
            super(0);
        }

        @Override
        public PendingTripAdapter invoke() {
            // Each row action goes to a TripItemListener bound to this fragment, which reaches the
            // presenter through getPresenter.
            return new PendingTripAdapter(requireContext(), new TripItemListener(UnpaidTripsFragment.this));
        }
    }
}
