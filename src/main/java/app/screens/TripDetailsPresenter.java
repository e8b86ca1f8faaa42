/*
 * Loads and shows one trip's details. fetchTrip uses TripResultCombiner to zip four sources into a
 * TripRejectData: the trip, the remote config, the user's details and the saved cards. Nothing is
 * shown until all four emit, and an error from any of them goes to the single error handler. On
 * success it stores the reject reasons, user and trip, cancels the trip's notifications, and shows
 * a header plus a view chosen by status. On failure it shows a snackbar whose retry fetches the
 * same id again, and onStop dismisses any open receipt or rejection dialog.
 */
package app.screens;

import java.util.List;

import rx.Observable;
import rx.Subscription;

import app.activation.NotificationHelper;
import app.config.Trip;
import app.config.User;
import app.di.UseCaseFactory;
import app.dialog.ActivityDialogHolder;
import app.dialog.DialogSnackbarHelper;
import app.dialog.LoadingViewsController;
import app.dialog.RejectTripDialog;
import app.dialog.ResourceProvider;
import app.mappers.TripResultCombiner;
import app.repositories.AuthRepository;
import app.repositories.PaymentRepository;
import app.repositories.TripRepository;
import app.repositories.AppRepository;
import app.subscribers.CallbackSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import androidx.appcompat.app.AlertDialog;
import app.usecases.TripRejectData;
import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.RejectReasons;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;

public final class TripDetailsPresenter extends BasePresenter<TripDetailsPresenter.TripDetailsView> {
   public final NotificationHelper notificationsManager;
   /**
    * Filled by each successful fetch and null before the first one.
    */
   public List<RejectReasons> rejectReasons;
   public final RejectTripDialog rejectionComponent;
   public final ResourceProvider resourcesComponent;
   public final ActivityDialogHolder receiptComponent;
   public final String title;
   public final String screenName;
   public Trip trip;
   public final UseCaseFactory tripUseCaseFactory;
   /**
    * This class only clears it, in a fetch whose trip is not reconciled.
    */
   public boolean receiptPending;
   /**
    * This class only clears it, in a fetch whose trip is resolved, and then shows the trip id.
    */
   public boolean reloadPending;
   public User user;
   public final LoadingViewsController loadingComponent;

   public TripDetailsPresenter(UseCaseFactory tripUseCaseFactory, NotificationHelper notificationsManager, LoadingViewsController loadingComponent, ActivityDialogHolder receiptComponent, RejectTripDialog rejectionComponent, ResourceProvider resourcesComponent) {
      super();
      this.tripUseCaseFactory = tripUseCaseFactory;
      this.notificationsManager = notificationsManager;
      this.loadingComponent = loadingComponent;
      this.receiptComponent = receiptComponent;
      this.rejectionComponent = rejectionComponent;
      this.resourcesComponent = resourcesComponent;
      this.title = this.resourcesComponent.getString(R.string.title_trip_details);
      this.screenName = "TripDetailsScreen";
   }

   /**
    * The trip last shown, under the name the details screen's clicks read it by.
    */
   public Trip tripDetailsCache;

   /**
    * Does the same as fetchTrip under another name.
    */
   public final void fetchTrip2(String tripId) {
      fetchTrip(tripId);
   }

   public final void fetchTrip(final String tripId) {
      UseCaseFactory factory = this.tripUseCaseFactory;
      PaymentRepository paymentsRepo = (PaymentRepository) factory.paymentRepository;
      TripRepository tripRepo = (TripRepository) factory.tripRepository;
      AppRepository userRepo = (AppRepository) factory.userRepository;
      AuthRepository authRepo = (AuthRepository) factory.authRepository;
      // Zip waits for one item from each source, then the combined result is handled on the main
      // thread. TripDetailsAction kinds 6, 7 and 8 are attached to subscribe, terminate and
      // unsubscribe.
      Subscription subscription = Observable.zip(tripRepo.getTrip(tripId), authRepo.fetchRemoteConfig(), userRepo.getUserDetails(), paymentsRepo.getCards(), TripResultCombiner.INSTANCE).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new TripDetailsAction(this, 6)).doOnTerminate(new TripDetailsAction(this, 7)).doOnUnsubscribe(new TripDetailsAction(this, 8)).subscribe(new CallbackSubscriber() {
         @Override
         public void onNext(Object value) {
            TripRejectData result = (TripRejectData) value;
            TripDetailsPresenter presenter = TripDetailsPresenter.this;
            presenter.rejectReasons = result.rejectReasons;
            User status = result.user;
            presenter.user = status;
            Trip trip = result.trip;
            presenter.trip = trip;
            presenter.tripDetailsCache = trip;
            // Every successful fetch clears that trip's notifications.
            presenter.notificationsManager.cancelTripNotifications(trip.tripId);
            presenter.getView().showTripHeader(trip);
            // Only these five status subclasses map to a view; any other status shows just the
            // header.
            Trip.Status tripStatus = trip.status;
            if(tripStatus instanceof Trip.Status.Unpaid) {
               presenter.getView().showTrip(trip, status);
            } else if(tripStatus instanceof Trip.Status.Paid) {
               presenter.getView().showActiveTrip(trip, status);
            } else if(tripStatus instanceof Trip.Status.Disputed) {
               presenter.getView().showCancelled(trip);
            } else if(tripStatus instanceof Trip.Status.Rejected) {
               presenter.getView().showRejected(trip);
            } else if(tripStatus instanceof Trip.Status.Overdue) {
               presenter.getView().showPendingTrip(trip);
            }

            // A trip that is not reconciled clears the receipt flag without showing a receipt.
            if(presenter.receiptPending && !trip.isReconciled) {
               presenter.receiptPending = false;
            }

            // When the flag is set and the trip is resolved, the flag clears and showTripId runs.
            // An unresolved trip leaves the flag set for a later fetch, and the inner check
            // repeats the outer one.
            if(presenter.reloadPending && trip.isResolved()) {
               presenter.reloadPending = false;
               if(trip.isResolved()) {
                  presenter.getView().showTripId(trip.tripId);
               }
            }

         }

         @Override
         public void onError(Throwable e) {
            super.onError(e);
            TripDetailsPresenter presenter = TripDetailsPresenter.this;
            String id = tripId;
            Integer retryLabel = R.string.btn_retry;
            if(e instanceof NoNetworkException) {
               // With no network, the retry action is FetchTripAction, which calls fetchTrip again
               // with the same id.
               DialogSnackbarHelper.showSnackbarFromResource$default(presenter.getMessagingComponent(), R.string.error_no_network_short, 0, new FetchTripAction(presenter, id), retryLabel, null, 18);
            } else {
               // Any other error shows a generic short message and uses ReloadWithIdAction, with
               // the same id, as the retry.
               DialogSnackbarHelper.showSnackbarFromResource$default(presenter.getMessagingComponent(), R.string.error_generic_short, 0, new ReloadWithIdAction(presenter, id), retryLabel, null, 18);
            }

         }
      });
      SubscriptionUtils.addSubscription(subscription, this.subscriptions);
   }

   @Override
   public void onStop() {
      super.onStop();
      // Both dialogs are dismissed when the presenter stops, and a null dialog field is skipped.
      AlertDialog receiptDialog = this.receiptComponent.dialog;
      if(receiptDialog != null) {
         receiptDialog.dismiss();
      }

      AlertDialog rejectionDialog = this.rejectionComponent.dialog;
      if(rejectionDialog != null) {
         rejectionDialog.dismiss();
      }

   }

   @Override
   public java.lang.String getScreenName() {
      return this.screenName;
   }

   @Override
   public java.lang.String getSubtitle() {
      return this.title;
   }

   public interface TripDetailsView extends BasePresenter.PresenterView {
      void showCancelled(Trip trip);

      void showRetry();

      void showTrip(Trip trip, User user);

      void showReceipt(Trip trip);

      void showTripId(String tripId);

      void showPendingTrip(Trip trip);

      void showActiveTrip(Trip trip, User user);

      void showRejected(Trip trip);

      void showTripHeader(Trip trip);

      void showLoading();

      void hideLoading();
   }
}
