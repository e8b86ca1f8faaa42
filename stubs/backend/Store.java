// Stand-in for the app's backend server, which can't be had here (accounts, config, payments,
// promotion, trips, communication and vehicles services, plus the marketing and directions calls
// the app makes). This file holds the in-memory state and the JSON and time helpers the handlers
// share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final long MINUTE = 60_000L;
    static final long DAY = 86_400_000L;
    static final long CODE_LIFETIME = 10 * MINUTE;
    static final String VALIDATION = "MTT-VALIDATION-FAILED";
    static final String AUTH_FAILED = "MTT-ACCT-AUTH-FAILED";
    static final String USER_BLOCKED = "MTT-ACCT-USER-BLOCKED";
    static final String NOT_REGISTERED = "MTT-ACCT-PHONE-NOT-REGISTERED";
    static final String NOT_ACTIVATED = "MTT-ACCT-PHONE-NOT-ACTIVATED";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, User> refreshTokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    final Set<String> decliningCards = new HashSet<>();
    final JsonArray devices = new JsonArray();
    final JsonArray emails = new JsonArray();
    final JsonArray contacts = new JsonArray();
    final JsonArray contactLists = new JsonArray();
    final List<String> requests = new ArrayList<>();
    JsonObject config;
    JsonObject roadways;
    long tokenTtlSeconds = 3600;
    int vehicleLimit = 10;
    int cardLimit = 5;
    private long counter = 1000;

    static final class User {
        String key, phone, accountId, firstName, lastName, email, zipCode, password, pendingPhone, commsPreference;
        String status = "ACTIVE";
        boolean verified, profile;
        long resetUntil;
        JsonObject survey, device;
        final List<JsonObject> vehicles = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> trips = new ArrayList<>();
        final List<JsonObject> credits = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> cases = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
    }

    record Session(User user, String refreshToken, long expiresAt) {
    }

    /** A code sent by SMS; issuedAt 0 marks one expired on purpose. */
    record Code(String code, String purpose, String phone, long issuedAt) {
    }

    String nextId(String prefix) { return prefix + (++counter); }

    String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** Sends a six-digit code, as the app's code field takes six digits; the last one per phone is kept. */
    Code sendCode(String phone, String purpose) {
        Code code = new Code(String.format("%06d", random.nextInt(1_000_000)), purpose, phone, System.currentTimeMillis());
        codes.put(phoneKey(phone), code);
        return code;
    }

    /** Issues a new access token (and refresh token when none is given) for the user. */
    JsonObject issueTokens(User user, String refreshToken) {
        if (refreshToken == null) {
            refreshToken = token();
            refreshTokens.put(refreshToken, user);
        }
        String access = token();
        sessions.put(access, new Session(user, refreshToken, System.currentTimeMillis() + tokenTtlSeconds * 1000));
        return obj("access_token", access, "refresh_token", refreshToken, "expires_in", tokenTtlSeconds);
    }

    void dropSessions(User user) {
        sessions.values().removeIf(s -> s.user() == user);
        refreshTokens.values().removeIf(u -> u == user);
    }

    User userByPhone(String phone) { return phone == null ? null : users.get(phoneKey(phone)); }

    JsonObject notify(User user, int code, String message, String tripId, String type) {
        JsonObject n = obj("id", nextId("ntf_"), "type", type == null ? "PUSH" : type, "code", code, "message", message,
                "tripId", tripId == null ? "N/A" : tripId, "createdAt", iso(System.currentTimeMillis()));
        user.notifications.add(0, n);
        return n;
    }

    // ---- phone, time and JSON helpers ----

    /** Digits only, with a leading US country code dropped, so "+1 (555) 010-1234" and "5550101234" match. */
    static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() == 11 && digits.startsWith("1") ? digits.substring(1) : digits;
    }

    static String iso(long millis) { return ISO.format(Instant.ofEpochMilli(millis)); }

    static Long parseTime(String text) {
        if (text == null || text.isBlank()) return null;
        String t = text.trim();
        try { return Long.parseLong(t); } catch (NumberFormatException ignored) { }
        try { return Instant.parse(t).toEpochMilli(); } catch (Exception ignored) { }
        try { return OffsetDateTime.parse(t).toInstant().toEpochMilli(); } catch (Exception ignored) { }
        try { return OffsetDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z")).toInstant().toEpochMilli(); } catch (Exception ignored) { }
        try { return LocalDate.parse(t).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(); } catch (Exception ignored) { }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        try { return s == null ? null : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
    }

    static double number(JsonObject o, String key, double fallback) {
        String s = str(o, key);
        try { return s == null ? fallback : Double.parseDouble(s); } catch (NumberFormatException e) { return fallback; }
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        String s = str(o, key);
        return s == null ? fallback : s.equalsIgnoreCase("true") || s.equals("1");
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return ((JsonElement) v).deepCopy();
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) a.add(json(item));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** Objects merge key by key, a JSON null removes the key, anything else replaces it. */
    static void merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (e.getValue().isJsonNull()) target.remove(e.getKey());
            else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else target.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    static String money(double amount) { return String.format(java.util.Locale.US, "%.2f", amount); }
}
