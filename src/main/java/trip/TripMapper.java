/*
 * Converts a TripData API model into the domain Trip. It first rejects blank entry or exit times,
 * turns epoch millisecond timestamps into Dates and maps the status. It then parses cost strings
 * into BigDecimals with NaN read as zero, and builds entry, exit and toll locations, parsing their
 * times with a shared ServerDateParser. The static linkPaymentMethods later replaces each trip's
 * placeholder card with a card from the user's saved list.
 */
package trip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.config.ObscuredPaymentCard;
import app.config.Trip;

import tech.calviren.gotoll.data.api.models.TripData;
import tech.calviren.gotoll.domain.exceptions.InvalidDataException;

import kotlin.text.StringsKt;

import app.version.PromotionsUseCaseFactory;

public final class TripMapper {
    /**
     * There is one parser per mapper, so its non-thread-safe formats are not shared between
     * mappers.
     */
    public final ServerDateParser dateParser;
    public final TripData tripData;

    public TripMapper(TripData tripData2) {
        this.tripData = tripData2;
        this.dateParser = new ServerDateParser();
    }

    public final Trip toTrip() {
        Trip.Status status;
        // Blank entry or exit times are rejected with InvalidDataException before anything is
        // built. Toll times get no such check, and a bad one surfaces as the parser's
        // ParseException.
        if (StringsKt.isBlank(this.tripData.getEntry().getTime()) || StringsKt.isBlank(this.tripData.getExit().getTime())) {
            throw new InvalidDataException(null, 1);
        }
        Number payTime = this.tripData.getPayTime();
        // The optional timestamps stay null when absent. createdAt and dueTime below are always
        // present.
        Date payDate = payTime == null ? null : new Date(payTime.longValue());
        Number rejectTime = this.tripData.getRejectTime();
        Date rejectDate = rejectTime == null ? null : new Date(rejectTime.longValue());
        Number refundTime = this.tripData.getRefundTime();
        Date refundDate = refundTime == null ? null : new Date(refundTime.longValue());
        Date recordDate = new Date(this.tripData.getCreatedAt());
        Date dueDate = new Date(this.tripData.getDueTime());
        // PAID, REJECTED and REFUNDED each need their matching timestamp. checkNotNull throws
        // NullPointerException if it is missing, and any status not listed reaches the default
        // branch.
        switch (this.tripData.getStatus()) {
            case PENDING:
                status = Trip.Status.Unpaid.INSTANCE;
                break;
            case PENDING_DUE:
                status = Trip.Status.Paid.INSTANCE;
                break;
            case PAID:
                Intrinsics.checkNotNull(payDate);
                status = new Trip.Status.Disputed(payDate);
                break;
            case REJECTED:
                Intrinsics.checkNotNull(rejectDate);
                status = new Trip.Status.Rejected(rejectDate);
                break;
            case REFUNDED:
                Intrinsics.checkNotNull(refundDate);
                status = new Trip.Status.Overdue(refundDate);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // replace swaps every case-sensitive "NaN" for "0.00", so "NaN" becomes 0.00 and "-NaN"
        // becomes -0.00. Any other non-numeric text makes BigDecimal throw NumberFormatException.
        BigDecimal sanitize = new BigDecimal(StringsKt.replace(this.tripData.getCost().getTotal(), "NaN", "0.00", false));
        BigDecimal parseCost = new BigDecimal(StringsKt.replace(this.tripData.getCost().getTotal(), "NaN", "0.00", false));
        BigDecimal totalTollCost = new BigDecimal(StringsKt.replace(this.tripData.getCost().getAdmin(), "NaN", "0.00", false));
        BigDecimal tollCost = new BigDecimal(StringsKt.replace(this.tripData.getCost().getTrip(), "NaN", "0.00", false));
        String discountText = this.tripData.getCost().getDiscount();
        // A missing discount counts as 0.00, and abs() turns "-1.50" into 1.50. The refund below
        // follows the same steps.
        BigDecimal discount = new BigDecimal(discountText == null ? "0.00" : StringsKt.replace(discountText, "NaN", "0.00", false)).abs();
        TripData.Cost cost = this.tripData.getCost();
        String refundText = this.tripData.getCost().getRefund();
        BigDecimal refund = new BigDecimal(refundText == null ? "0.00" : StringsKt.replace(refundText, "NaN", "0.00", false)).abs();
        Trip.Cost cost2 = new Trip.Cost(sanitize, parseCost, totalTollCost, tollCost, discount, cost.getDiscountCode(), refund);
        String tollWay = this.tripData.getEntry().getTollWay();
        String displayName = this.tripData.getEntry().getDisplayName();
        // A null display name becomes an empty string here and for the exit and each toll below.
        if (displayName == null) {
            displayName = "";
        }
        Trip.Location location = new Trip.Location(tollWay, displayName, this.tripData.getEntry().getLatitude(), this.tripData.getEntry().getLongitude(), this.dateParser.parseServerDate(this.tripData.getEntry().getTime()));
        String tollWay2 = this.tripData.getExit().getTollWay();
        String displayName2 = this.tripData.getExit().getDisplayName();
        if (displayName2 == null) {
            displayName2 = "";
        }
        Trip.Location location2 = new Trip.Location(tollWay2, displayName2, this.tripData.getExit().getLatitude(), this.tripData.getExit().getLongitude(), this.dateParser.parseServerDate(this.tripData.getExit().getTime()));
        // This card carries only the payment id. linkPaymentMethods later matches cards on this
        // id.
        ObscuredPaymentCard obscuredPaymentCard = new ObscuredPaymentCard(this.tripData.getPaymentId(), null, null, null, null, null, "", null, false, null, null, 1982);
        ArrayList tolls = new ArrayList();
        Iterable tolls2 = this.tripData.getTolls();
        // If there is no toll list, tolls stays empty. Each toll's NaN cost is cleaned the same
        // way as the trip costs.
        if (tolls2 != null) {
            Iterator it = tolls2.iterator();
            while (it.hasNext()) {
                TripData.Toll tollWay3 = (TripData.Toll) it.next();
                String tollDisplayName = tollWay3.getLocation().getDisplayName();
                if (tollDisplayName == null) {
                    tollDisplayName = "";
                }
                Trip.Location tollLocation = new Trip.Location(tollWay3.getLocation().getTollWay(), tollDisplayName, tollWay3.getLocation().getLatitude(), tollWay3.getLocation().getLongitude(), this.dateParser.parseServerDate(tollWay3.getLocation().getTime()));
                tolls.add(new Trip.Toll(tollLocation, new BigDecimal(StringsKt.replace(tollWay3.getCost(), "NaN", "0.00", false))));
            }
        }
        // The trip is a video trip when its origin is VIDEO. It is rejectable only when it is not
        // a video trip and the data allows rejection, and nonRejectable is just the inverse of the
        // data flag. When payable is null, only video trips in PENDING or PENDING_DUE are payable.
        // Otherwise a trip is payable if it is a video trip or the flag is true, so a non-video
        // trip with a null flag is never payable.
        return new Trip(this.tripData.getTripId(), status, cost2, this.tripData.getVehicle() == null ? null : new PromotionsUseCaseFactory(this.tripData.getVehicle()).toVehicle(), this.tripData.getDetailMapUrl(), this.tripData.getListMapUrl(), location, location2, recordDate, dueDate, obscuredPaymentCard, false, this.tripData.getOrigin() == TripData.Origin.VIDEO, this.tripData.getOrigin() != TripData.Origin.VIDEO && this.tripData.getRejectable(), true ^ this.tripData.getRejectable(), CollectionsKt.emptyList(), this.tripData.getRejectReason(), tolls, this.tripData.getPayable() == null ? this.tripData.getOrigin() == TripData.Origin.VIDEO && (this.tripData.getStatus() == TripData.Status.PENDING || this.tripData.getStatus() == TripData.Status.PENDING_DUE) : this.tripData.getOrigin() == TripData.Origin.VIDEO || this.tripData.getPayable().booleanValue());
    }

    /**
     * Returns a new list in the same order as trips. Each trip gets the card whose id equals its
     * own card id, or else the first default card, or else the first card. For example, with cards
     * A and B, where only B is default, a trip pointing at an unknown id gets B. With an empty
     * card list, every trip is kept unchanged.
     */
    public static final List<Trip> linkPaymentMethods(List<Trip> trips, List<ObscuredPaymentCard> cards) {
        ObscuredPaymentCard card;
        ArrayList<Trip> arrayList = new ArrayList<>();
        for (Trip trip : trips) {
            Iterator it = cards.iterator();
            while (true) {
                if (!it.hasNext()) {
                    card = null;
                    break;
                }
                card = (ObscuredPaymentCard) it.next();
                // areEqual handles null, so a null trip card id matches a card whose id is also
                // null.
                if (Intrinsics.areEqual(card.id, trip.card.id)) {
                    break;
                }
            }
            ObscuredPaymentCard card2 = card;
            if (card2 == null) {
                Object obj = null;
                Iterator it2 = cards.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next = it2.next();
                    if (((ObscuredPaymentCard) next).defaultCard) {
                        obj = next;
                        break;
                    }
                }
                card2 = (ObscuredPaymentCard) obj;
            }
            if (card2 == null) {
                card2 = (ObscuredPaymentCard) CollectionsKt.firstOrNull(cards);
            }
            if (card2 != null) {
                // The trip is rebuilt with every field copied except the card.
                trip = new Trip(trip.id, trip.status, trip.cost, trip.vehicle, trip.detailMapUrl, trip.listMapUrl, trip.entry, trip.exit, trip.createdAt, trip.dueDate, card2, trip.selected, trip.video, trip.rejectable, trip.nonRejectable, trip.events, trip.rejectReason, trip.tolls, trip.payable);
            }
            arrayList.add(trip);
        }
        return arrayList;
    }

    /**
     * The zip step of the payable trips: the saved cards first, then the trips, each trip linked
     * to its card as linkPaymentMethods does.
     */
    public static final List<Trip> merge(List<ObscuredPaymentCard> cards, List<Trip> trips) {
        return linkPaymentMethods(trips, cards);
    }
}
