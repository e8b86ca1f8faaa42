/*
 * Displays the user's saved payment cards in one of four states: loading, list, error or empty.
 * SavedPaymentsPresenter drives the screen by calling the SavedPaymentsView methods implemented
 * here. injectComponent builds the presenter, onCreateView creates the binding, and onStart wires
 * the retry button and the list's layout manager. Tapping a card opens a bottom-sheet menu whose
 * edit, make-default and remove actions go back to the presenter. Every state method dereferences
 * binding through checkNotNull, so they may run only between onCreateView and onDestroyView, which
 * clears binding.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.PaymentMethodAdapter;

import app.support.fragments.BaseFragment;

import app.ui.binding.ConstraintSwitchBinding;

import bottomsheet.BottomSheetMenuDialog;
import bottomsheet.OnMenuItemClickListener;

import kotlin.collections.CollectionsKt;

import app.clicks.ViewClickHandler;

import app.component.ActivityComponent;
import app.component.ScreenComponent;

import app.dialog.AnalyticsTracker;
import app.dialog.DialogSnackbarHelper;
import app.dialog.Navigator;

import app.injection.ProviderSwitch;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.config.ObscuredPaymentCard;

import app.screens.RemoveSavedPaymentHandler;
import app.screens.SavedPaymentsPresenter;
import app.screens.SetCardDefaultDialogAction;

import app.providers.SavedPaymentsViewProvider;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.presentation.ui.activities.EditPaymentOptionActivity;

import app.usecases.PaymentCardUseCase;

public final class PaymentMethodsFragment extends BaseFragment implements SavedPaymentsPresenter.SavedPaymentsView {
    /**
     * Starting position for counting adapter items when showSavedPayments restores a previous
     * selection.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only in injectComponent; getPresenter throws if it is read before injection has
     * run.
     */
    public SavedPaymentsPresenter presenter;
    /**
     * Non-null from onCreateView until onDestroyView; state methods called outside that window
     * fail their checkNotNull.
     */
    public ConstraintSwitchBinding binding;
    public Listener listener;
    public PaymentMethodAdapter adapter;
    /**
     * Matched by id against the refreshed items in showSavedPayments, and only when the adapter is
     * in selection mode.
     */
    public ObscuredPaymentCard selectedCard;
    public boolean selectable;
    /**
     * Like selectable, passed to the adapter only when showSavedPayments first creates it; later
     * changes are not forwarded to an existing adapter.
     */
    public boolean editable;
    /**
     * Applied to the adapter at once by setSelectionCallback, or picked up when the adapter is
     * created; onStop clears this field but not the adapter's copy.
     */
    public PaymentMethodAdapter.OnCardSelectedListener selectionCallback;
    /**
     * Same layout that onCreateView inflates directly.
     */
    public final int layoutId = R.layout.fragment_payment_method_list;

    /**
     * Gets no call from showErrorMessage; showEmptyState reports through onItemsLoaded with an
     * empty list instead of a separate callback.
     */
    public interface Listener {
        void onItemsLoaded(List<ObscuredPaymentCard> items);

        void onLoading();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void injectComponent(ScreenComponent screenComponent) {
        Intrinsics.checkNotNullParameter(screenComponent, "screenComponent");
        ProviderSwitch module = new ProviderSwitch(this);
        // The cast requires the concrete ScreenComponentImpl; any other ScreenComponent
        // implementation throws ClassCastException here.
        ActivityComponent.ScreenComponentImpl screenComponentImpl = (ActivityComponent.ScreenComponentImpl) screenComponent;
        ActivityComponent appComponent = screenComponentImpl.appComponent;
        ActivityComponent.ScreenComponentImpl currentScreenComponent = screenComponentImpl.screenComponentImpl;
        // The presenter's view comes from a provider built on a module that wraps this fragment,
        // not from passing this directly.
        Provider viewProvider = new SavedPaymentsViewProvider(module);
        // Wraps the view provider so it is created only once
        SavedPaymentsPresenter.SavedPaymentsView view = (SavedPaymentsPresenter.SavedPaymentsView) DoubleCheck.provider(viewProvider).get();
        PaymentCardUseCase paymentCardUseCase = currentScreenComponent.paymentCardUseCase();
        DialogSnackbarHelper dialogHelper = appComponent.dialogHelperProvider.get();
        AnalyticsTracker analyticsTracker = appComponent.coreComponent.analyticsTracker();
        // Fails fast with a NullPointerException carrying this message if the core component
        // yields no tracker.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        SavedPaymentsPresenter savedPaymentsPresenter = new SavedPaymentsPresenter(view, paymentCardUseCase, dialogHelper, analyticsTracker);
        // Set after construction; the edit-card menu action throws if navigationComponent is still
        // null when it runs.
        savedPaymentsPresenter.navigationComponent = appComponent.navigatorProvider.get();
        this.presenter = savedPaymentsPresenter;
        appComponent.dialogHelperProvider.get();
    }

    @Override
    public SavedPaymentsPresenter getPresenter() {
        SavedPaymentsPresenter savedPaymentsPresenter = this.presenter;
        if (savedPaymentsPresenter != null) {
            return savedPaymentsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * With an existing adapter, turns selection mode on, installs the callback and redraws.
     * Without an adapter, the callback is only stored and showSavedPayments applies it on
     * creation.
     */
    public final void setSelectionCallback(PaymentMethodAdapter.OnCardSelectedListener selectionCallback) {
        this.selectionCallback = selectionCallback;
        PaymentMethodAdapter paymentMethodAdapter = this.adapter;
        if (paymentMethodAdapter != null) {
            paymentMethodAdapter.selectionMode = true;
            paymentMethodAdapter.cardSelectedListener = selectionCallback;
            paymentMethodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onStop clears the listener, so a host that needs the callbacks must set it again before the
     * next start.
     */
    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    // Read once, when the first list of cards arrives.
    public final boolean isSelectable() {
        return this.selectable;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment framework attaches the returned root itself.
        View view = inflater.inflate(R.layout.fragment_payment_method_list, container, false);
        // Holds the id currently being looked up and advances only after each lookup succeeds. A
        // failed lookup leaves it on that id, e.g. a missing recycler leaves
        // recycler_view_payment_methods for the exception message.
        int missingId = R.id.btn_retry;
        Button retryButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_retry);
        if (retryButton != null) {
            missingId = R.id.container_empty_state;
            LinearLayout emptyStateContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_empty_state);
            if (emptyStateContainer != null) {
                missingId = R.id.container_error;
                RelativeLayout errorContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.container_error);
                if (errorContainer != null) {
                    missingId = R.id.ic_error;
                    ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_error);
                    if (errorIcon != null) {
                        missingId = R.id.recycler_view_payment_methods;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                R.id.recycler_view_payment_methods);
                        if (recyclerView != null) {
                            missingId = R.id.txt_error;
                            TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_error);
                            if (errorText != null) {
                                missingId = R.id.view_progress_indicator;
                                ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(view,
                                        R.id.view_progress_indicator);
                                if (progressIndicator != null) {
                                    // The layout's root element must be a LinearLayout, or this
                                    // cast throws.
                                    LinearLayout root = (LinearLayout) view;
                                    this.binding = new ConstraintSwitchBinding(root, retryButton, emptyStateContainer,
                                            errorContainer, errorIcon, recyclerView, errorText, progressIndicator);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; the message names the first missing
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; later state callbacks would throw at their checkNotNull.
        this.binding = null;
    }

    @Override
    public void showErrorMessage(int messageRes) {
        ConstraintSwitchBinding constraintSwitchBinding = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding);
        ((ProgressBar) constraintSwitchBinding.footer).setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding2 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding2);
        constraintSwitchBinding2.recyclerView.setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding3 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding3);
        ((RelativeLayout) constraintSwitchBinding3.panel).setVisibility(View.VISIBLE);
        ConstraintSwitchBinding constraintSwitchBinding4 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding4);
        ((LinearLayout) constraintSwitchBinding4.section).setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding5 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding5);
        constraintSwitchBinding5.titleText.setText(getResources().getString(messageRes));
    }

    @Override
    public void showSavedPayments(List<ObscuredPaymentCard> cards) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onItemsLoaded(cards);
        }
        ConstraintSwitchBinding constraintSwitchBinding = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding);
        ((ProgressBar) constraintSwitchBinding.footer).setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding2 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding2);
        constraintSwitchBinding2.recyclerView.setVisibility(View.VISIBLE);
        ConstraintSwitchBinding constraintSwitchBinding3 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding3);
        ((RelativeLayout) constraintSwitchBinding3.panel).setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding4 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding4);
        ((LinearLayout) constraintSwitchBinding4.section).setVisibility(View.GONE);
        PaymentMethodAdapter paymentMethodAdapter = this.adapter;
        // The first list creates the adapter with the current selectable and editable flags. Later
        // lists refill the same adapter, so the recycler keeps its adapter and scroll state.
        if (paymentMethodAdapter == null) {
            PaymentMethodAdapter paymentMethodAdapter2 = new PaymentMethodAdapter(requireContext(), this.selectable, this.editable, cards);
            this.adapter = paymentMethodAdapter2;
            PaymentMethodAdapter.OnCardSelectedListener onCardSelectedListener = this.selectionCallback;
            // Selection mode is on only when a callback was registered before the first list
            // arrived.
            paymentMethodAdapter2.selectionMode = onCardSelectedListener != null;
            paymentMethodAdapter2.cardSelectedListener = onCardSelectedListener;
            paymentMethodAdapter2.notifyDataSetChanged();
            PaymentMethodAdapter paymentMethodAdapter3 = this.adapter;
            if (paymentMethodAdapter3 != null) {
                // The click goes through the presenter's view rather than calling showCardDetails
                // on this fragment directly.
                paymentMethodAdapter3.cardClickListener = new PaymentMethodAdapter.OnCardClickListener() {
                    @Override
                    public void onCardClick(ObscuredPaymentCard paymentCard) {
                        PaymentMethodsFragment.this.getPresenter().view.showCardDetails(paymentCard);
                        Objects.requireNonNull(PaymentMethodsFragment.this);
                    }
                };
            }
            ConstraintSwitchBinding constraintSwitchBinding5 = this.binding;
            Intrinsics.checkNotNull(constraintSwitchBinding5);
            // The adapter is attached only once; onStart supplies the layout manager.
            constraintSwitchBinding5.recyclerView.setAdapter(this.adapter);
        } else {
            // Snapshot of the previous selection, taken before the items are cleared and rebuilt
            // from cards.
            ObscuredPaymentCard obscuredPaymentCard = this.selectedCard;
            paymentMethodAdapter.items.clear();
            paymentMethodAdapter.populateItems(cards);
            if (obscuredPaymentCard != null && paymentMethodAdapter.selectionMode) {
                // Every item is cast to CardItem, so a non-card item throws ClassCastException.
                // The loop does not stop at a match, so with duplicate ids the last one wins.
                // Example: items A, B, C with B's id selected gives selectedIndex 1.
                int i = DEFAULT_INDEX;
                for (PaymentMethodAdapter.ListItem listItem : paymentMethodAdapter.items) {
                    int i2 = i + 1;
                    if (Intrinsics.areEqual(((PaymentMethodAdapter.CardItem) listItem).paymentMethod.id, obscuredPaymentCard.id)) {
                        paymentMethodAdapter.selectedIndex = i;
                        paymentMethodAdapter.notifyDataSetChanged();
                    }
                    i = i2;
                }
            }
            // Redraws even when no selection was restored, so the refilled items always appear.
            paymentMethodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onLoading();
        }
        ConstraintSwitchBinding constraintSwitchBinding = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding);
        ((ProgressBar) constraintSwitchBinding.footer).setVisibility(View.VISIBLE);
        ConstraintSwitchBinding constraintSwitchBinding2 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding2);
        constraintSwitchBinding2.recyclerView.setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding3 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding3);
        ((RelativeLayout) constraintSwitchBinding3.panel).setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding4 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding4);
        ((LinearLayout) constraintSwitchBinding4.section).setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onItemsLoaded(CollectionsKt.emptyList());
        }
        ConstraintSwitchBinding constraintSwitchBinding = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding);
        ((ProgressBar) constraintSwitchBinding.footer).setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding2 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding2);
        constraintSwitchBinding2.recyclerView.setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding3 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding3);
        ((RelativeLayout) constraintSwitchBinding3.panel).setVisibility(View.GONE);
        ConstraintSwitchBinding constraintSwitchBinding4 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding4);
        ((LinearLayout) constraintSwitchBinding4.section).setVisibility(View.VISIBLE);
    }

    @Override
    public void showCardDetails(final ObscuredPaymentCard card) {
        BottomSheetMenuDialog.BottomSheetBuilder bottomSheetBuilder = new BottomSheetMenuDialog.BottomSheetBuilder(requireContext());
        bottomSheetBuilder.title = getString(R.string.menu_title_credit_card, card.number);
        bottomSheetBuilder.clickListener = new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(BottomSheetMenuDialog dialog, MenuItem item) {
                // Only the remove, make-default and edit ids act; any other id does nothing and
                // leaves the sheet open, yet the click is still reported as handled.
                int itemId = item.getItemId();
                // Negative-button label for the two confirmation dialogs below.
                Integer cancelLabel = R.string.btn_cancel;
                if (itemId != R.id.menu_remove_card) {
                    if (itemId != R.id.menu_make_default) {
                        // Opens EditPaymentOptionActivity from the navigator's activity, passing
                        // the card under EXTRA_PAYMENT_OPTION_FOR_EDIT.
                        if (itemId == R.id.menu_edit_card) {
                            SavedPaymentsPresenter presenter = PaymentMethodsFragment.this.getPresenter();
                            ObscuredPaymentCard obscuredPaymentCard = card;
                            Intrinsics.checkNotNullParameter(obscuredPaymentCard, "obscuredPaymentCard");
                            Navigator navigator = presenter.navigationComponent;
                            if (navigator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigationComponent");
                                throw null;
                            }
                            Activity activity = navigator.activity;
                            Intrinsics.checkNotNullParameter(activity, "context");
                            Intent intent = new Intent(activity, EditPaymentOptionActivity.class);
                            intent.putExtra("EXTRA_PAYMENT_OPTION_FOR_EDIT", obscuredPaymentCard);
                            activity.startActivity(intent);
                            dialog.dismiss();
                        }
                    } else {
                        // Asks for confirmation first; SetCardDefaultDialogAction carries the
                        // presenter and card to act on if the user accepts.
                        SavedPaymentsPresenter presenter = PaymentMethodsFragment.this.getPresenter();
                        ObscuredPaymentCard paymentCard = card;
                        Intrinsics.checkNotNullParameter(paymentCard, "paymentCard");
                        DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper, R.string.dialog_title_default_card_help,
                                R.string.dialog_content_default_card_help,
                                R.string.btn_set_as_default, new SetCardDefaultDialogAction(presenter, paymentCard), cancelLabel,
                                null, null, null, false, 480);
                        dialog.dismiss();
                    }
                } else {
                    SavedPaymentsPresenter presenter = PaymentMethodsFragment.this.getPresenter();
                    ObscuredPaymentCard removedPaymentMethod = card;
                    Intrinsics.checkNotNullParameter(removedPaymentMethod, "removedPaymentMethod");
                    // Removal is checked in order. With no list, or one card or fewer, a
                    // payment-option-required alert shows, even for a non-default card. Otherwise
                    // a default card gets a deletion-invalid alert. Only a non-default card among
                    // two or more gets the confirm dialog with RemoveSavedPaymentHandler.
                    List<ObscuredPaymentCard> paymentMethods = presenter.savedPayments;
                    if (paymentMethods == null || paymentMethods.size() <= 1) {
                        DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper, R.string.dialog_title_payment_option_required,
                                R.string.dialog_msg_payment_option_required, 0, null,
                                null, null, null, null, false, 508);
                    } else if (removedPaymentMethod.defaultCard) {
                        DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper, R.string.dialog_title_default_deletion_invalid,
                                R.string.dialog_msg_default_deletion_invalid, 0, null,
                                null, null, null, null, false, 508);
                    } else {
                        DialogSnackbarHelper.showResourceAlert$default(presenter.dialogHelper, R.string.dialog_title_confirm_remove_card,
                                R.string.dialog_msg_confirm_remove_card,
                                R.string.btn_remove, new RemoveSavedPaymentHandler(presenter, removedPaymentMethod), cancelLabel, null,
                                null, null, false, 480);
                    }
                    // Dismisses the sheet in all three removal branches.
                    dialog.dismiss();
                }
                return true;
            }
        };
        if (card.defaultCard) {
            bottomSheetBuilder.inflateMenu(R.menu.menu_context_payments_no_set_default);
        } else {
            bottomSheetBuilder.inflateMenu(R.menu.menu_context_payments);
        }
        // The dialog is built with the builder's own context, the one requireContext supplied
        // above.
        new BottomSheetMenuDialog(bottomSheetBuilder.context, bottomSheetBuilder).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        ConstraintSwitchBinding constraintSwitchBinding = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding);
        ((Button) constraintSwitchBinding.button).setOnClickListener(new ViewClickHandler(this));
        ConstraintSwitchBinding constraintSwitchBinding2 = this.binding;
        Intrinsics.checkNotNull(constraintSwitchBinding2);
        constraintSwitchBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter stops before the listener and selection callback are cleared.
        getPresenter().onStop();
        this.listener = null;
        this.selectionCallback = null;
    }

    @Override
    public void setUpViews() {
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so one must remain
     * available.
     */
    public PaymentMethodsFragment() {
    }
}
