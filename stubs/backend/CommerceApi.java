// Stand-in for the app's backend server, which can't be had here. This file: the vehicles,
// payments (cards), trips (list, pay, change card, email receipts, reject) and promotion (codes
// and credits) services, plus the trips and promotion codes tests seed through /stub/*.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.soft;
import static backend.Store.obj;
import static backend.Store.str;

/**
 * Each public handler authenticates through the server, dispatches on the HTTP method and path
 * segments, and edits the user's JSON lists held in the shared Store in place, reporting problems
 * through fail or soft. Plate checks scan every user's vehicles, while adding or removing a card
 * re-points the paymentId of that user's pending trips. Paying groups trips by card and settles
 * each through any active credit named by its code. Redeeming a seeded promotion is what creates
 * those credits, so promotions must be seeded before any redeem or code check can succeed.
 */
final class CommerceApi {
    /** The errorCode values of the app's VehicleAlreadyRegisteredException and VehicleLimitException. */
    static final String VEHICLE_REGISTERED = "34", VEHICLE_LIMIT = "35";

    private final BackendServer server;

    CommerceApi(BackendServer server) { this.server = server; }

    // ---- vehicles ----

    BackendServer.Reply vehicles(BackendServer.Req r) {
        Store.User user = server.auth(r);
        expireRentals(user);
        if (r.method.equals("GET") && r.path().equals("vehicles")) {
            boolean inactive = "true".equals(r.query.get("includeInactive")) || "true".equals(r.query.get("includeHistory"));
            boolean registration = "true".equals(r.query.get("includeRegistration"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : user.vehicles) if (inactive || active(v)) {
                JsonObject copy = v.deepCopy();
                if (registration) copy.add("registrationStatus", Store.json(List.of(obj("state", str(v, "vehicleState"),
                        "status", active(v) ? 1 : 3, "registrationDate", Store.iso(v.get("registerDate").getAsLong())))));
                list.add(copy);
            }
            return server.ok(list);
        }
        if (!r.segment(0).equals("vehicle")) throw BackendServer.notFound();
        if (r.method.equals("POST") && r.segments.size() == 1) {
            String state = r.need("vehicleState"), lpn = plate(r.need("vehicleLpn"));
            if (state.equals("Unknown")) throw fail(400, Store.VALIDATION, "vehicleState is required");
            JsonObject own = null;
            for (JsonObject v : user.vehicles) if (same(v, state, lpn)) own = v;
            checkPlateFree(state, lpn, null);
            long activeCount = user.vehicles.stream().filter(CommerceApi::active).count();
            if (activeCount >= server.store.vehicleLimit) throw soft(VEHICLE_LIMIT, "At most " + server.store.vehicleLimit + " vehicles can be registered");
            long now = System.currentTimeMillis();
            if (own == null) {
                own = obj("vehicleState", state, "vehicleLpn", lpn, "registerDate", now, "vehicleId", server.store.nextId("veh_"),
                        "blockedStatus", 0, "activeStatus", 1, "registrationStatus", null);
                user.vehicles.add(own);
            }
            own.addProperty("registerDate", now);
            own.addProperty("activeStatus", 1);
            details(own, r.body);
            return server.ok(activeVehicles(user));
        }
        JsonObject vehicle = null;
        for (JsonObject v : user.vehicles)
            if (r.segment(1).equals(str(v, "vehicleId")) || (vehicle == null && r.segment(1).equalsIgnoreCase(str(v, "vehicleLpn")) && active(v))) vehicle = v;
        if (vehicle == null || r.segments.size() != 2) throw fail(404, "404", "No such vehicle");
        if (user.status.equals("BLOCKED")) throw fail(403, Store.USER_BLOCKED, "This account is blocked");
        if (r.method.equals("PUT")) {
            String state = r.need("vehicleState"), lpn = plate(r.need("vehicleLpn"));
            checkPlateFree(state, lpn, vehicle);
            vehicle.addProperty("vehicleState", state);
            vehicle.addProperty("vehicleLpn", lpn);
            details(vehicle, r.body);
        } else if (r.method.equals("DELETE")) {
            vehicle.addProperty("activeStatus", 0);
            vehicle.addProperty("itemUpdatedAt", Store.iso(System.currentTimeMillis()));
        } else {
            throw BackendServer.notFound();
        }
        return server.ok(activeVehicles(user));
    }

    private static String plate(String lpn) {
        String plate = lpn.trim().toUpperCase();
        if (!plate.matches("[A-Z0-9 -]{1,10}")) throw fail(400, Store.VALIDATION, "The licence plate is not valid");
        return plate;
    }

    private void checkPlateFree(String state, String lpn, JsonObject except) {
        for (Store.User u : server.store.users.values()) for (JsonObject v : u.vehicles)
            if (v != except && active(v) && same(v, state, lpn)) throw soft(VEHICLE_REGISTERED, "This vehicle is already registered");
    }

    private static boolean same(JsonObject v, String state, String lpn) {
        return state.equalsIgnoreCase(str(v, "vehicleState")) && lpn.equalsIgnoreCase(str(v, "vehicleLpn"));
    }

    private static boolean active(JsonObject v) { return Store.integer(v, "activeStatus") == 1; }

    private static void details(JsonObject v, JsonObject body) {
        String nickname = str(body, "nickname");
        boolean rental = Store.bool(body, "isRental", false);
        v.add("nickname", Store.json(nickname == null || nickname.isBlank() ? null : nickname.trim()));
        v.addProperty("isRental", rental ? 1 : 0);
        v.add("autoRemovedAt", Store.json(rental ? str(body, "autoRemovedAt") : null));
        v.addProperty("itemUpdatedAt", Store.iso(System.currentTimeMillis()));
    }

    /** A rental vehicle leaves the account once its removal time has passed. */
    private static void expireRentals(Store.User user) {
        for (JsonObject v : user.vehicles) {
            Long removeAt = Store.parseTime(str(v, "autoRemovedAt"));
            if (active(v) && Store.integer(v, "isRental") == 1 && removeAt != null && removeAt <= System.currentTimeMillis()) v.addProperty("activeStatus", 0);
        }
    }

    private static List<JsonObject> activeVehicles(Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : user.vehicles) if (active(v)) list.add(v);
        return list;
    }

    // ---- payment cards ----

    BackendServer.Reply payments(BackendServer.Req r) {
        Store.User user = server.auth(r);
        for (JsonObject c : user.cards) c.addProperty("lifecycleCode", lifecycle(c));
        if (r.method.equals("GET") && r.path().equals("cards")) return server.ok(user.cards);
        if (!r.segment(0).equals("card")) throw BackendServer.notFound();
        if (r.method.equals("POST") && r.segments.size() == 1) return server.ok(addCard(user, r));
        JsonObject card = card(user, r.segment(1), "fingerprint");
        switch (r.method) {
            case "GET":
                return server.ok(card);
            case "PUT": {
                for (String key : new String[]{"nickname", "name", "address_zip", "email"}) if (r.body(key) != null) card.addProperty(key, r.body(key).trim());
                if (r.body("exp_month") != null || r.body("exp_year") != null) {
                    int[] expiry = expiry(r.body, card);
                    card.addProperty("exp_month", expiry[0]);
                    card.addProperty("exp_year", expiry[1]);
                }
                if (Store.bool(r.body, "defaultCard", false)) makeDefault(user, card);
                return server.ok(card);
            }
            case "DELETE": {
                if (Store.bool(card, "defaultCard", false) && user.cards.size() > 1)
                    throw fail(422, Store.VALIDATION, "Choose another default card before removing this one");
                user.cards.remove(card);
                // The default stays; only a removed default hands it to the first card left.
                JsonObject fallback = null;
                for (JsonObject c : user.cards) if (fallback == null || Store.bool(c, "defaultCard", false)) fallback = c;
                if (fallback != null) makeDefault(user, fallback);
                for (JsonObject t : user.trips)
                    if (pending(t) && str(card, "id").equals(str(t, "paymentId"))) t.addProperty("paymentId", fallback == null ? "" : str(fallback, "id"));
                return server.ok(null);
            }
            default:
                throw BackendServer.notFound();
        }
    }

    /** The card's expiry state as the app reads it: EXPIRED, or EXPIRED_WITHIN_15_DAYS / _30_DAYS before its month ends. */
    private static String lifecycle(JsonObject card) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(ZoneOffset.UTC),
                YearMonth.of(card.get("exp_year").getAsInt(), card.get("exp_month").getAsInt()).atEndOfMonth());
        return days < 0 ? "EXPIRED" : days <= 15 ? "EXPIRED_WITHIN_15_DAYS" : days <= 30 ? "EXPIRED_WITHIN_30_DAYS" : null;
    }

    private JsonObject addCard(Store.User user, BackendServer.Req r) {
        String number = r.need("number").replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw fail(422, Store.VALIDATION, "The card number is not valid");
        String cvc = r.body("cvc");
        if (cvc != null && !cvc.trim().matches("\\d{3,4}")) throw fail(422, Store.VALIDATION, "The security code is not valid");
        int[] expiry = expiry(r.body, null);
        if (user.cards.size() >= server.store.cardLimit) throw fail(422, Store.VALIDATION, "At most " + server.store.cardLimit + " cards can be saved");
        String fingerprint = fingerprint(number);
        for (JsonObject c : user.cards) if (fingerprint.equals(str(c, "fingerprint"))) throw fail(409, Store.VALIDATION, "This card is already saved");
        String email = r.body("email") == null || r.body("email").isBlank() ? user.email : r.body("email").trim();
        JsonObject card = obj("id", server.store.nextId("card_"), "fingerprint", fingerprint, "nickname", r.body("nickname"), "brand", brand(number),
                "last4", number.substring(number.length() - 4), "address_zip", r.body("address_zip") == null ? "" : r.body("address_zip"),
                "exp_month", expiry[0], "exp_year", expiry[1], "name", r.body("name"), "defaultCard", false,
                "address_line1", null, "address_line2", null, "address_city", null, "address_state", null, "address_country", null,
                "country", "US", "email", email == null ? "" : email, "lifecycleCode", null, "lifecycleCodeMessage", null, "object", "card");
        user.cards.add(card);
        // Numbers ending in 0002 stand for cards the bank declines.
        if (number.endsWith("0002")) server.store.decliningCards.add(str(card, "id"));
        if (user.cards.size() == 1 || Store.bool(r.body, "defaultCard", false)) makeDefault(user, card);
        for (JsonObject t : user.trips) if (pending(t) && str(t, "paymentId").isEmpty()) t.addProperty("paymentId", str(card, "id"));
        return card;
    }

    private static int[] expiry(JsonObject body, JsonObject card) {
        Integer month = Store.integer(body, "exp_month"), year = Store.integer(body, "exp_year");
        if (month == null && card != null) month = Store.integer(card, "exp_month");
        if (year == null && card != null) year = Store.integer(card, "exp_year");
        if (month == null || year == null || month < 1 || month > 12) throw fail(422, Store.VALIDATION, "The expiry date is not valid");
        if (year < 100) year += 2000;
        if (YearMonth.of(year, month).isBefore(YearMonth.now(ZoneOffset.UTC))) throw fail(422, Store.VALIDATION, "The card has expired");
        return new int[]{month, year};
    }

    private static void makeDefault(Store.User user, JsonObject card) { for (JsonObject c : user.cards) c.addProperty("defaultCard", c == card); }

    private static JsonObject card(Store.User user, String value, String field) {
        for (JsonObject c : user.cards) if (value != null && value.equals(str(c, field))) return c;
        throw fail(404, "404", "No such card");
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String brand(String n) {
        if (n.startsWith("4")) return "VISA";
        if (n.matches("^(5[1-5]|2[2-7]).*")) return "MASTERCARD";
        if (n.matches("^3[47].*")) return "AMERICAN EXPRESS";
        if (n.matches("^(6011|65|64[4-9]).*")) return "DISCOVER";
        return "UNKNOWN";
    }

    private static String fingerprint(String number) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(number.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash, 0, 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- trips ----

    BackendServer.Reply trips(BackendServer.Req r) {
        Store.User user = server.auth(r);
        switch (r.method + " " + r.segment(0)) {
            case "GET trips": {
                String category = r.query.get("tripStatus");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject t : user.trips) if (category == null || category.equals("PENDING") == pending(t)) list.add(t);
                list.sort(Comparator.comparingLong((JsonObject t) -> t.get("createdAt").getAsLong()).reversed());
                return server.ok(list);
            }
            case "GET trip":
                return server.ok(trip(user, r.segment(1)));
            case "POST pay":
                return server.ok(pay(user, r.body));
            case "POST tripPaymentType": {
                JsonObject trip = trip(user, r.need("tripId"));
                if (!pending(trip)) throw fail(422, Store.VALIDATION, "Only unpaid trips can change their card");
                trip.addProperty("paymentId", str(card(user, r.need("paymentId"), "id"), "id"));
                return server.ok(null);
            }
            case "POST email": {
                JsonArray invoices = Store.list(r.body, "invoices");
                if (invoices.size() == 0) throw fail(400, Store.VALIDATION, "invoices is required");
                for (JsonElement e : invoices) {
                    String email = str(e.getAsJsonObject(), "email");
                    if (email == null || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw fail(400, Store.VALIDATION, "The email address is not valid");
                    for (JsonElement id : Store.list(e.getAsJsonObject(), "trip")) trip(user, id.getAsString());
                }
                for (JsonElement e : invoices) server.store.emails.add(obj("email", str(e.getAsJsonObject(), "email"), "trips", Store.list(e.getAsJsonObject(), "trip"),
                        "phone", user.phone, "sentAt", Store.iso(System.currentTimeMillis())));
                return server.ok(null);
            }
            case "POST userReject": {
                JsonObject trip = trip(user, r.need("trip"));
                String reason = r.need("reason");
                if (!pending(trip) || !trip.get("rejectable").getAsBoolean() || "VIDEO".equals(str(trip, "origin")))
                    throw fail(412, "412", "This trip can no longer be rejected");
                trip.addProperty("tripStatus", "REJECTED");
                trip.addProperty("rejectTime", System.currentTimeMillis());
                trip.addProperty("rejectReason", reason);
                return server.ok(null);
            }
            default:
                throw BackendServer.notFound();
        }
    }

    private static boolean pending(JsonObject trip) {
        String status = str(trip, "tripStatus");
        return "PENDING".equals(status) || "PENDING_DUE".equals(status);
    }

    private static JsonObject trip(Store.User user, String id) {
        for (JsonObject t : user.trips) if (id.equals(str(t, "tripId"))) return t;
        throw fail(404, "404", "No such trip");
    }

    /** Charges each card once for its trips; a failed charge carries its error and leaves its trips unpaid. */
    private JsonObject pay(Store.User user, JsonObject body) {
        JsonArray items = Store.list(body, "trips");
        if (items.size() == 0) throw fail(400, Store.VALIDATION, "trips is required");
        Map<String, List<JsonObject>> byCard = new LinkedHashMap<>();
        for (JsonElement e : items) byCard.computeIfAbsent(String.valueOf(str(e.getAsJsonObject(), "payment")), k -> new ArrayList<>()).add(e.getAsJsonObject());
        JsonArray charges = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : byCard.entrySet()) {
            List<String> ids = new ArrayList<>();
            List<JsonObject> trips = new ArrayList<>();
            String error = null, message = null;
            for (JsonObject item : group.getValue()) {
                ids.add(str(item, "trip"));
                JsonObject trip = null;
                for (JsonObject t : user.trips) if (t.get("tripId").getAsString().equals(str(item, "trip"))) trip = t;
                if (trip == null || !pending(trip)) {
                    error = "trip_not_payable";
                    message = "Trip " + str(item, "trip") + " cannot be paid";
                }
                trips.add(trip);
            }
            JsonObject card = null;
            for (JsonObject c : user.cards) if (group.getKey().equals(str(c, "id"))) card = c;
            if (card == null) {
                error = "card_not_found";
                message = "The card is not saved on this account";
            } else if (server.store.decliningCards.contains(group.getKey())) {
                error = "card_declined";
                message = "The card was declined";
            } else if (YearMonth.of(card.get("exp_year").getAsInt(), card.get("exp_month").getAsInt()).isBefore(YearMonth.now(ZoneOffset.UTC))) {
                error = "expired_card";
                message = "The card has expired";
            }
            double amount = 0;
            if (error == null) for (int i = 0; i < trips.size(); i++) amount += settle(user, trips.get(i), str(group.getValue().get(i), "code"), group.getKey());
            charges.add(obj("transactionId", error == null ? server.store.nextId("txn_") : "", "card", group.getKey(), "trips", ids,
                    "amount", Math.round(amount * 100) / 100.0, "error", error == null ? null : obj("code", error, "message", message)));
        }
        return obj("charges", charges);
    }

    /** Marks a trip paid and returns what is charged, less an active promotion credit named by code. */
    private double settle(Store.User user, JsonObject trip, String code, String cardId) {
        JsonObject cost = trip.getAsJsonObject("cost");
        double total = Store.number(cost, "total", 0);
        for (JsonObject credit : user.credits) if (code != null && code.equalsIgnoreCase(str(credit, "code")) && creditActive(credit)) {
            int value = Store.integer(credit, "creditValue");
            double discount = Math.min(total, "percent".equals(str(credit, "creditType")) ? total * value / 100.0 : value / 100.0);
            cost.addProperty("discount", Store.money(-discount));
            cost.addProperty("discountCode", str(credit, "code"));
            total -= discount;
            int uses = Store.integer(credit, "countUses") + 1;
            credit.addProperty("countUses", uses);
            if (uses >= Store.integer(credit, "usesMax")) credit.addProperty("isFulfilled", 1);
            break;
        }
        trip.addProperty("tripStatus", "PAID");
        trip.addProperty("payTime", System.currentTimeMillis());
        trip.addProperty("paymentId", cardId);
        return total;
    }

    /** A trip the toll road recorded: POST /stub/trips {phone, total?, admin?, origin?, rejectable?, ...}. */
    JsonObject createTrip(Store.User user, JsonObject body) {
        long now = System.currentTimeMillis();
        double total = Store.number(body, "total", 5.25), admin = Store.number(body, "admin", 0.50);
        JsonObject entry = location(Store.child(body, "entry"), "North Plaza", 33.7455, -117.8677, now - 25 * Store.MINUTE);
        JsonObject exit = location(Store.child(body, "exit"), "South Plaza", 33.6405, -117.7428, now - 10 * Store.MINUTE);
        JsonObject vehicle = null;
        for (JsonObject v : user.vehicles) if (active(v) && (vehicle == null || str(v, "vehicleLpn").equalsIgnoreCase(str(body, "vehicleLpn")))) vehicle = v;
        JsonObject card = null;
        for (JsonObject c : user.cards) if (card == null || Store.bool(c, "defaultCard", false)) card = c;
        String status = str(body, "status") == null ? "PENDING" : str(body, "status").toUpperCase();
        String mapUrl = server.getBaseUrl() + "pages/map.png";
        JsonObject trip = obj("tripId", str(body, "tripId") == null ? server.store.nextId("trip_") : str(body, "tripId"), "tripStatus", status,
                "cost", obj("total", Store.money(total), "admin", Store.money(admin), "trip", Store.money(total - admin),
                        "discount", null, "discountCode", null, "refund", status.equals("REFUNDED") ? Store.money(total) : null),
                "vehicle", vehicle, "detailMapUrl", mapUrl, "listMapUrl", mapUrl, "entry", entry, "exit", exit,
                "payTime", status.equals("PAID") ? now : null, "remindTime", null, "rejectTime", status.equals("REJECTED") ? now : null,
                "dueTime", now + (long) (Store.number(body, "dueInDays", 5) * Store.DAY), "refundTime", status.equals("REFUNDED") ? now : null,
                "origin", str(body, "origin") == null ? "MOBILE" : str(body, "origin").toUpperCase(),
                "rejectable", Store.bool(body, "rejectable", true), "paymentId", card == null ? "" : str(card, "id"),
                "accountId", user.accountId, "createdAt", now, "rejectReason", status.equals("REJECTED") ? "Other" : null,
                "matched", true, "mobile", user.phone,
                "tolls", List.of(obj("location", exit, "cost", Store.money(total - admin))),
                "gpsPayable", body.has("gpsPayable") ? Store.bool(body, "gpsPayable", true) : null);
        user.trips.add(trip);
        if (status.equals("PENDING")) server.store.notify(user, 2, "New trip on " + str(entry, "tollWay") + ": $" + Store.money(total), str(trip, "tripId"), "PUSH");
        return trip;
    }

    private static JsonObject location(JsonObject given, String name, double lat, double lng, long time) {
        return obj("tollWay", given != null && str(given, "tollWay") != null ? str(given, "tollWay") : "Express Lanes",
                "displayName", given != null && str(given, "displayName") != null ? str(given, "displayName") : name,
                "latitude", Store.number(given, "latitude", lat), "longitude", Store.number(given, "longitude", lng),
                "time", given != null && str(given, "time") != null ? str(given, "time") : Store.iso(time));
    }

    // ---- promotions ----

    /** A promotion code: POST /stub/promotions {code, creditValue?, creditType?, usesMax?, expired?, programExpired?, ...}. */
    JsonObject seedPromotion(JsonObject body) {
        String code = str(body, "code");
        if (code == null || code.isBlank()) throw fail(400, Store.VALIDATION, "code is required");
        long now = System.currentTimeMillis();
        String dateEnd = Store.bool(body, "expired", false) ? Store.iso(now - Store.DAY) : str(body, "dateEnd");
        String programId = str(body, "programId") == null ? server.store.nextId("prog_") : str(body, "programId");
        String title = str(body, "title") == null ? "Promotion " + code : str(body, "title");
        String description = str(body, "description") == null ? "Credit toward your tolls" : str(body, "description");
        JsonObject program = obj("countUses", 0, "creditType", str(body, "creditType") == null ? "cent" : str(body, "creditType"),
                "creditValue", Store.integer(body, "creditValue") == null ? 500 : Store.integer(body, "creditValue"),
                "dateEnd", Store.bool(body, "programExpired", false) ? Store.iso(now - Store.DAY) : str(body, "programDateEnd"),
                "dateStart", str(body, "dateStart"), "description", description, "id", programId, "title", title,
                "titleCustomer", title, "url", server.getBaseUrl() + "pages/promo-terms",
                "usesMax", Store.integer(body, "usesMax") == null ? 100 : Store.integer(body, "usesMax"));
        JsonObject promotion = obj("programData", program, "accountIds", new JsonArray(), "code", code.trim().toUpperCase(),
                "countUses", 0, "creditType", str(program, "creditType"), "creditValue", program.get("creditValue"),
                "dateEnd", dateEnd, "dateStart", str(body, "dateStart"), "description", description, "programId", programId,
                "title", title, "usesMax", program.get("usesMax"),
                "usesMaxPerAccount", Store.integer(body, "usesMaxPerAccount") == null ? 1 : Store.integer(body, "usesMaxPerAccount"),
                "creditUsesMax", Store.integer(body, "creditUsesMax") == null ? 1 : Store.integer(body, "creditUsesMax"),
                "creditDays", Store.integer(body, "creditDays"));
        server.store.promotions.put(code.trim().toUpperCase(), promotion);
        return promotion;
    }

    BackendServer.Reply promotions(BackendServer.Req r) {
        String shape = r.method + " " + r.segment(0) + "/" + r.segment(1);
        if (shape.equals("GET user/check")) return server.ok(publicView(usable(r.segment(2), server.authOrNull(r))));
        Store.User user = server.auth(r);
        if (shape.equals("GET user/credits")) {
            boolean active = "1".equals(r.query.get("active")), past = "1".equals(r.query.get("past"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : user.credits) if (creditActive(c) ? active : past) list.add(c);
            return server.ok(obj("data", list, "count", list.size(), "token", null));
        }
        if (!shape.equals("POST user/redeem")) throw BackendServer.notFound();
        JsonObject promotion = usable(r.segment(2), user);
        long now = System.currentTimeMillis();
        Integer days = Store.integer(promotion, "creditDays");
        JsonObject credit = obj("accountId", user.accountId, "code", str(promotion, "code"), "countUses", 0,
                "creditType", str(promotion, "creditType"), "creditValue", promotion.get("creditValue"),
                "dateEnd", days != null ? Store.iso(now + days * Store.DAY) : str(promotion, "dateEnd"), "dateStart", Store.iso(now),
                "description", str(promotion, "description"), "isFulfilled", 0, "programId", str(promotion, "programId"),
                "title", str(promotion, "title"), "usesMax", promotion.get("creditUsesMax"));
        user.credits.add(credit);
        promotion.addProperty("countUses", Store.integer(promotion, "countUses") + 1);
        promotion.getAsJsonObject("programData").addProperty("countUses", Store.integer(promotion, "countUses"));
        promotion.getAsJsonArray("accountIds").add(user.accountId);
        return server.ok(credit);
    }

    /** The code if it can still be redeemed (by the user, when known); else the error the app maps. */
    private JsonObject usable(String code, Store.User user) {
        JsonObject p = server.store.promotions.get(code.trim().toUpperCase());
        if (p == null) throw fail(404, Store.VALIDATION, "This promotion code does not exist");
        long now = System.currentTimeMillis();
        if (ended(str(p.getAsJsonObject("programData"), "dateEnd"), now)) throw fail(410, "1006", "This promotion has ended");
        if (ended(str(p, "dateEnd"), now)) throw fail(410, "1017", "This promotion code has expired");
        Long start = Store.parseTime(str(p, "dateStart"));
        if (start != null && start > now) throw fail(422, Store.VALIDATION, "This promotion code is not valid yet");
        if (user != null) {
            int uses = 0;
            for (JsonObject c : user.credits) if (str(p, "code").equalsIgnoreCase(str(c, "code"))) {
                uses++;
                if (Store.integer(c, "isFulfilled") > 0) throw fail(409, "1028", "This promotion credit has been used");
                if (!creditActive(c)) throw fail(410, "1029", "This promotion credit has expired");
            }
            if (uses >= Store.integer(p, "usesMaxPerAccount")) throw fail(409, "1016", "This promotion code has already been used");
        }
        if (Store.integer(p, "countUses") >= Store.integer(p, "usesMax")) throw fail(409, "1016", "This promotion code has been used up");
        return p;
    }

    private static JsonObject publicView(JsonObject promotion) {
        JsonObject view = promotion.deepCopy();
        view.remove("creditUsesMax");
        view.remove("creditDays");
        return view;
    }

    private static boolean ended(String dateEnd, long now) {
        Long end = Store.parseTime(dateEnd);
        return end != null && end < now;
    }

    private static boolean creditActive(JsonObject credit) {
        long now = System.currentTimeMillis();
        Long start = Store.parseTime(str(credit, "dateStart"));
        return Store.integer(credit, "isFulfilled") <= 0 && (start == null || start <= now) && !ended(str(credit, "dateEnd"), now);
    }
}
