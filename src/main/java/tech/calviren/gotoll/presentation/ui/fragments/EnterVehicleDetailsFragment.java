/*
 * Collects a vehicle's licence plate, state, nickname, rental status, rental end date and toll
 * liability acknowledgement, and acts as the plate view driven by a LicensePlatePresenter.
 * injectDependencies builds the presenter, onCreateView inflates the layout and binds every
 * required child, and onViewCreated turns the widgets into Rx streams that the presenter reads
 * through the observe methods. The presenter pushes results back through showVehicle,
 * showVehicles, showHints and the error and rental methods, all of which write to the shared
 * binding. The binding exists only between onCreateView and onDestroyView, and the streams are
 * null until onViewCreated has run.
 */
package tech.calviren.gotoll.presentation.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;

import dagger.internal.DoubleCheck;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.component.ActivityComponent;
import app.component.ScreenComponent;
import app.ui.binding.EnterVehicleDetailsBinding;
import app.common.DateExtensionsKt;
import javax.inject.Provider;
import app.data.DispatchFunction;
import app.injection.ProviderSwitch;
import app.screens.LicensePlatePresenter;
import app.providers.PlateViewProvider;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.support.fragments.BaseFragment;
import app.support.fragments.CardFieldFocusListener;
import app.support.fragments.PrimaryUnderlineSpan;
import app.support.fragments.VehicleDateChangeListener;
import app.support.fragments.VehicleDetailsClickListener;
import app.support.fragments.VehicleSuggestionClickListener;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import rx.Observable;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.domain.models.Vehicle;
import tech.calviren.gotoll.presentation.ui.views.LicensePlateTextInputEditText;

/**
 * Implements the presenter's PlateView contract, so the presenter can read input streams from
 * these widgets and write vehicles, hints and errors back to them.
 */
public final class EnterVehicleDetailsFragment extends BaseFragment implements LicensePlatePresenter.PlateView {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned in injectDependencies; addListener and getPresenter depend on it, so injection must
     * happen before either is used.
     */
    public LicensePlatePresenter presenter;
    /**
     * Non-null only from onCreateView until onDestroyView; every view method dereferences it and
     * would throw NullPointerException outside that window.
     */
    public EnterVehicleDetailsBinding binding;
    public final int layoutId = R.layout.fragment_enter_vehicle_details;
    /**
     * This and the stream fields below are assigned in onViewCreated, so the observe methods
     * return null if the presenter subscribes earlier.
     */
    public Observable<CharSequence> licensePlateTextStream;
    public Observable<String> stateSelectionStream;
    public Observable<CharSequence> nicknameTextStream;
    public Observable<Boolean> tollLiabilityAcknowledgementStream;
    public Observable<Boolean> rentalCarYesStream;
    public Observable<Boolean> rentalCarNoStream;
    /**
     * Backs the licence plate field's suggestion dropdown; each entry's label comes from
     * VehicleSuggestion.toString, and showVehicles replaces its contents.
     */
    public ArrayAdapter<VehicleSuggestion> mVehicleSuggestionsAdapter;

    @Override
    public int getLayoutId() {
        // Holds the same layout resource that onCreateView inflates.
        return this.layoutId;
    }

    @Override
    public void injectDependencies(@NonNull ScreenComponent screenComponent) {
        ProviderSwitch providerSwitch = new ProviderSwitch(this);
        // The cast requires the generated ScreenComponentImpl; any other ScreenComponent
        // implementation makes this throw ClassCastException.
        ActivityComponent.ScreenComponentImpl subComponent = (ActivityComponent.ScreenComponentImpl) screenComponent;
        ActivityComponent parent = subComponent.parent;
        ActivityComponent.ScreenComponentImpl self = subComponent.self;
        // The plate view given to the presenter comes from this provider, which is built around
        // the ProviderSwitch holding this fragment.
        Provider viewProvider = new PlateViewProvider(providerSwitch);
        // Wrap the view provider in a caching provider unless it already is one
        Provider cachedViewProvider = !(viewProvider instanceof DoubleCheck) ? DoubleCheck.provider(viewProvider) : viewProvider;
                // The presenter receives the cached view, storage from the parent activity
                // component and settings from this screen component; each call replaces the
                // previous presenter.
                this.presenter = new LicensePlatePresenter((LicensePlatePresenter.PlateView) cachedViewProvider.get(), parent.storageProvider.get(), self.getSettings());


    }

    /**
     * Looks up each required child by id, in a fixed order, before building the binding; the
     * variable i always holds the id currently being checked, so a missing view can be reported by
     * name.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int i;
        // The root is later cast to LinearLayout, so the layout's top-level element must be one.
        View rootView = inflater.inflate(R.layout.fragment_enter_vehicle_details, container, false);
        i = R.id.checkbox_liability_acknowledgement;
        AppCompatCheckBox checkboxLiabilityAcknowledgement = ViewBindings.findChildViewById(rootView, R.id.checkbox_liability_acknowledgement);
        if (checkboxLiabilityAcknowledgement != null) {
            i = R.id.edit_license_plate;
            LicensePlateTextInputEditText editLicensePlate = ViewBindings.findChildViewById(rootView, R.id.edit_license_plate);
            if (editLicensePlate != null) {
                i = R.id.edit_nickname;
                TextInputEditText editNickname = ViewBindings.findChildViewById(rootView, R.id.edit_nickname);
                if (editNickname != null) {
                    i = R.id.layout_liability_container;
                    LinearLayout layoutLiabilityContainer = ViewBindings.findChildViewById(rootView, R.id.layout_liability_container);
                    if (layoutLiabilityContainer != null) {
                        i = R.id.lpn_warning;
                        TextView lpnWarning = ViewBindings.findChildViewById(rootView, R.id.lpn_warning);
                        if (lpnWarning != null) {
                            i = R.id.rental_car_no;
                            AppCompatRadioButton rentalCarNo = ViewBindings.findChildViewById(rootView, R.id.rental_car_no);
                            if (rentalCarNo != null) {
                                i = R.id.rental_car_yes;
                                AppCompatRadioButton rentalCarYes = ViewBindings.findChildViewById(rootView, R.id.rental_car_yes);
                                if (rentalCarYes != null) {
                                    i = R.id.rental_disclaimer;
                                    TextView rentalDisclaimer = ViewBindings.findChildViewById(rootView, R.id.rental_disclaimer);
                                    if (rentalDisclaimer != null) {
                                        i = R.id.rental_disclaimer_icon;
                                        ImageView rentalDisclaimerIcon = ViewBindings.findChildViewById(rootView, R.id.rental_disclaimer_icon);
                                        if (rentalDisclaimerIcon != null) {
                                            i = R.id.rental_end_desc;
                                            TextView rentalEndDesc = ViewBindings.findChildViewById(rootView, R.id.rental_end_desc);
                                            if (rentalEndDesc != null) {
                                                i = R.id.rental_end_display;
                                                TextView rentalEndDisplay = ViewBindings.findChildViewById(rootView, R.id.rental_end_display);
                                                if (rentalEndDisplay != null) {
                                                    i = R.id.rental_error;
                                                    TextView rentalError = ViewBindings.findChildViewById(rootView, R.id.rental_error);
                                                    if (rentalError != null) {
                                                        i = R.id.rental_expiration;
                                                        com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker rentalExpiration = ViewBindings.findChildViewById(rootView, R.id.rental_expiration);
                                                        if (rentalExpiration != null) {
                                                            i = R.id.rental_expiration_container;
                                                            LinearLayout rentalExpirationContainer = ViewBindings.findChildViewById(rootView, R.id.rental_expiration_container);
                                                            if (rentalExpirationContainer != null) {
                                                                i = R.id.rental_minimum;
                                                                TextView rentalMinimum = ViewBindings.findChildViewById(rootView, R.id.rental_minimum);
                                                                if (rentalMinimum != null) {
                                                                    i = R.id.rental_timezone;
                                                                    TextView rentalTimezone = ViewBindings.findChildViewById(rootView, R.id.rental_timezone);
                                                                    if (rentalTimezone != null) {
                                                                        i = R.id.spinner_state;
                                                                        AppCompatSpinner spinnerState = ViewBindings.findChildViewById(rootView, R.id.spinner_state);
                                                                        if (spinnerState != null) {
                                                                            i = R.id.txt_liability_acknowledgement;
                                                                            TextView txtLiabilityAcknowledgement = ViewBindings.findChildViewById(rootView, R.id.txt_liability_acknowledgement);
                                                                            if (txtLiabilityAcknowledgement != null) {
                                                                                // Arguments must follow the binding constructor's
                                                                                // parameter order; a swap between two views of the
                                                                                // same type would compile but bind the wrong widget.
                                                                                this.binding = new EnterVehicleDetailsBinding((LinearLayout) rootView, checkboxLiabilityAcknowledgement, editLicensePlate, editNickname, layoutLiabilityContainer, lpnWarning, rentalCarNo, rentalCarYes, rentalDisclaimer, rentalDisclaimerIcon, rentalEndDesc, rentalEndDisplay, rentalError, rentalExpiration, rentalExpirationContainer, rentalMinimum, rentalTimezone, spinnerState, txtLiabilityAcknowledgement);
                                                                                return rootView;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id, so if
        // spinner_state is absent the message names R.id.spinner_state.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }


    @Override
    public void onViewAttached() {
    }

    /**
     * Runs after onCreateView, so binding is set here; it wires listeners and creates all input
     * streams before the presenter can observe them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        final String txtDisclaimer = getString(R.string.txt_toll_liability_msg);
        final String txtTAndC = getString(R.string.title_tandc);
        // The span is applied only to the terms text and not to the disclaimer before it.
        PrimaryUnderlineSpan span = new PrimaryUnderlineSpan(context);
        SpannableStringBuilder styledAcknowledgementTxt = new SpannableStringBuilder().append(txtDisclaimer).append(txtTAndC);
        // Style only the terms and conditions part of the text
        styledAcknowledgementTxt.setSpan(span, txtDisclaimer.length(), txtTAndC.length() + txtDisclaimer.length(), 0);
        binding.txtLiabilityAcknowledgement.setText(styledAcknowledgementTxt);
        // The listener gets this fragment and an integer code: 1 here for the acknowledgement
        // text, 0 for the plate field further down.
        binding.txtLiabilityAcknowledgement.setOnClickListener(new VehicleDetailsClickListener(this, 1));
        licensePlateTextStream = RxTextView.textChanges(binding.editLicensePlate);
        // itemSelections emits spinner positions; DispatchFunction maps them to strings, and the
        // raw cast makes the result fit the String stream field.
        stateSelectionStream = (Observable) RxAdapterView.itemSelections(binding.spinnerState).map(new DispatchFunction(this));
        nicknameTextStream = RxTextView.textChanges(binding.editNickname);
        tollLiabilityAcknowledgementStream = RxCompoundButton.checkedChanges(binding.checkboxLiabilityAcknowledgement);
        rentalCarNoStream = RxCompoundButton.checkedChanges(binding.rentalCarNo);

        rentalCarYesStream = RxCompoundButton.checkedChanges(binding.rentalCarYes);
        // The picker refuses past dates, and it starts on tomorrow so a fresh rental never
        // defaults to an expired time.
        binding.rentalExpiration.setMustBeOnFuture(true);
        binding.rentalExpiration.setDefaultDate(DateExtensionsKt.tomorrow(new Date()));
        binding.rentalExpiration.addOnDateChangedListener(new VehicleDateChangeListener(this));
        binding.editLicensePlate.setOnFocusChangeListener(new CardFieldFocusListener(this));
        binding.editLicensePlate.setOnClickListener(new VehicleDetailsClickListener(this, 0));
        // Starts with an empty list; entries arrive only through showVehicles.
        mVehicleSuggestionsAdapter = new ArrayAdapter<VehicleSuggestion>(this.requireContext(), R.layout.layout_vehicle_suggestion_item, new ArrayList<>());
        binding.editLicensePlate.setAdapter(mVehicleSuggestionsAdapter);
        binding.editLicensePlate.setOnItemClickListener(new VehicleSuggestionClickListener(this));
    }

    @Override
    public void showVehicle(Vehicle vehicle) {
                this.binding.editLicensePlate.setText(vehicle.rego);
                // The position is the index of the state's enum name in array_states, so the array
                // entries must match the enum names exactly; if the name is absent, indexOf
                // returns -1 and that value is passed to setSelection.
                this.binding.spinnerState.setSelection(ArraysKt.indexOf(this.getResources().getStringArray(R.array.array_states), vehicle.state.name()));
                binding.editNickname.setText(vehicle.nickname);
                binding.rentalCarYes.setChecked(vehicle.isRental);
                binding.rentalCarNo.setChecked(!vehicle.isRental);
                // A vehicle without an auto-removal date falls back to tomorrow, the same default
                // the picker gets in onViewCreated.
                Date autoRemovedAt = vehicle.autoRemovedAt != null ? vehicle.autoRemovedAt : DateExtensionsKt.tomorrow(new Date());

                binding.rentalExpiration.setDefaultDate(autoRemovedAt);
                // The description uses the time zone format while the display line below uses
                // formatDateTime, so both texts describe the same instant.
                binding.rentalEndDesc.setText(this.getString(R.string.rental_end, DateExtensionsKt.timeZoneFormat.format(autoRemovedAt)));
                binding.rentalEndDisplay.setText(DateExtensionsKt.formatDateTime$default(autoRemovedAt, false, 1));
                this.showRentalState(vehicle.isRental);

    }

    @Override
    public void showVehicles(@Nullable List<Vehicle> vehicles) {
        if (vehicles != null) {
            mVehicleSuggestionsAdapter.clear();
            // The list's size is used as the initial capacity, since a List is a Collection; 10 is
            // used only for inputs of unknown size.
            Collection<VehicleSuggestion> suggestions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vehicles, 10));
            for (Vehicle input : vehicles) {
                suggestions.add(new VehicleSuggestion(input));
            }
            mVehicleSuggestionsAdapter.addAll(suggestions);
        }

        // The dropdown opens only while the plate field has focus and the adapter holds at least
        // one item, so updates that arrive in the background stay hidden.
        if (binding.editLicensePlate.hasFocus()) {
            ListAdapter adapter = binding.editLicensePlate.getAdapter();
            if (adapter != null && !adapter.isEmpty()) {
                binding.editLicensePlate.showDropDown();
            }
        }
    }

    @Override
    public void showHints(String[] hints) {
        boolean vehicleIsInGoToll = hints.length!=0;
                String[] hintItems = hints;
                if (vehicleIsInGoToll) {
                    StringBuilder hintList = new StringBuilder();
                    int count = 0;
                    for (String hint : hintItems) {
                        // The counter adds a newline before every hint except the first, so the
                        // text has no trailing newline.
                        if (++count > 1) {
                            hintList.append("\n");
                        }
                        hintList.append(" - " + hint);
                    }
                    binding.lpnWarning.setText(getString(R.string.lpn_warning, hintList.toString()));
                    binding.lpnWarning.setVisibility(View.VISIBLE);
                } else {
                    // With no hints, the warning is emptied and removed from the layout rather
                    // than just made invisible.
                    binding.lpnWarning.setText("");
                    binding.lpnWarning.setVisibility(View.GONE);
                }

    }

    @Override
    public void showErrorMessage(int id) {
        binding.editLicensePlate.setError(getResources().getString(id));
    }

    @Override
    public void hideError() {
        binding.editLicensePlate.setError(null);
    }

    @Override
    public void showRentalState(boolean isRental) {
        binding.rentalExpirationContainer.setVisibility(isRental ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<CharSequence> observePlateText() {
        return licensePlateTextStream;
    }

    @Override
    public Observable<String> observePlateState() {
        return stateSelectionStream;
    }

    /**
     * Despite the name, this emits the nickname field's text changes.
     */
    @Override
    public Observable<CharSequence> observePlateInput() {
        return nicknameTextStream;
    }

    /**
     * Emits the liability acknowledgement checkbox's checked state.
     */
    @Override
    public Observable<Boolean> observeToggle() {
        return tollLiabilityAcknowledgementStream;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views; any later call to a method that touches binding
        // throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void setErrorMessage(Integer resId) {
        binding.rentalError.setText(resId != null ? getString(resId) : null);
        binding.rentalEndDisplay.setText(DateExtensionsKt.formatDateTime$default(binding.rentalExpiration.getDate(), false, 1));
        binding.rentalEndDesc.setText(getString(R.string.rental_end, DateExtensionsKt.timeZoneFormat.format(binding.rentalExpiration.getDate())));
    }

    @Override
    public Observable<Boolean> observeNotRental() {
        return rentalCarNoStream;
    }

    @Override
    public Observable<Boolean> observeRental() {
        return rentalCarYesStream;
    }

    public final void addListener(LicensePlatePresenter.ResultListener listener) {
        // Needs injectDependencies to have run first, because it adds to the presenter's listener
        // list through getPresenter.
        getPresenter().listeners.add(listener);
    }

    /**
     * An inner class, because toString reads the fragment's resources; labels can only be built
     * while the fragment is attached to a context.
     */
    public final class VehicleSuggestion {
        @NonNull public final Vehicle vehicle;

        /**
         * @param vehicle not null.
         */
        public VehicleSuggestion(@NonNull Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public String toString() {
            // The dropdown label is formatted from the plate and the state's enum name, e.g. a
            // rego and its state filled into vehicle_suggestion_item_format.
            return getResources().getString(R.string.vehicle_suggestion_item_format, vehicle.rego, vehicle.state.name());
        }
    }

    @Override
    public LicensePlatePresenter getPresenter() {
        return this.presenter;
    }

    /**
     * The rental end date is asked for only while the vehicle is marked as a rental.
     */
    @Override
    public void setSubmitEnabled(boolean isRental) {
        // Delegates, so this entry point and showRentalState always apply the same visibility rule
        // to the rental container.
        showRentalState(isRental);
    }
}
