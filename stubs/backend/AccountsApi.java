// Stand-in for the app's backend server, which can't be had here. This file: the accounts
// service (phone registration with SMS codes, profile, login, tokens, password and phone changes,
// settings, device registration, logout, deactivation) and the communication service
// (notifications, customer support cases and messages).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.Store.obj;
import static backend.Store.str;

final class AccountsApi {
    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private static final String ZIP = "^\\d{5}(?:[-\\s]\\d{4})?$";

    private final BackendServer server;

    AccountsApi(BackendServer server) { this.server = server; }

    BackendServer.Reply accounts(BackendServer.Req r) {
        switch (r.method + " " + r.path()) {
            case "POST refreshToken": {
                Store.User user = server.store.refreshTokens.get(r.need("refresh_token"));
                // Not 401, so a client's authenticator does not answer a failed refresh with another refresh.
                if (user == null) throw fail(403, Store.AUTH_FAILED, "Refresh token is not valid");
                return server.ok(server.store.issueTokens(user, r.need("refresh_token")));
            }
            case "POST register/registerPhone": {
                String phone = phone(r);
                Store.User user = server.store.userByPhone(phone);
                if (user != null && user.profile) throw fail(409, "MTT-ACCT-USER-EXISTS", "An account with this phone number already exists");
                if (user == null) {
                    user = new Store.User();
                    user.key = Store.phoneKey(phone);
                    user.phone = phone;
                    user.accountId = server.store.nextId("acc_");
                    server.store.users.put(user.key, user);
                }
                server.store.sendCode(phone, "register");
                return server.ok(null);
            }
            case "POST validateNumber": {
                String phone = phone(r);
                Store.User user = registered(phone);
                if (user.status.equals("BLOCKED")) throw fail(403, Store.USER_BLOCKED, "This account is blocked");
                server.store.sendCode(phone, "reset");
                return server.ok(null);
            }
            case "POST register/validatePhone": {
                String phone = phone(r);
                Store.Code code = checkCode(Store.phoneKey(phone), r.need("smsCode"));
                Store.User user = server.store.userByPhone(phone);
                if (user == null) throw fail(404, Store.NOT_REGISTERED, "This phone number is not registered");
                server.store.codes.remove(user.key);
                if (code.purpose().equals("reset")) user.resetUntil = System.currentTimeMillis() + 15 * Store.MINUTE;
                else user.verified = true;
                user.device = Store.child(r.body, "deviceData");
                return server.ok(null);
            }
            case "POST register/registerProfile": {
                String phone = phone(r);
                Store.User user = server.store.userByPhone(phone);
                if (user == null) throw fail(404, Store.NOT_REGISTERED, "Request a code for this phone number first");
                if (user.profile) throw fail(409, "MTT-ACCT-USER-EXISTS", "An account with this phone number already exists");
                if (!user.verified) throw fail(403, Store.NOT_ACTIVATED, "This phone number has not been confirmed");
                profile(r, user, true);
                user.password = password(r.need("pw"));
                user.phone = phone;
                user.profile = true;
                return server.ok(null);
            }
            case "POST login": {
                String password = r.need("pw");
                Store.User user = r.body("phone") != null ? server.store.userByPhone(r.body("phone")) : null;
                if (user == null && r.body("email") != null) for (Store.User u : server.store.users.values())
                    if (u.profile && r.body("email").trim().equalsIgnoreCase(u.email)) user = u;
                if (user == null) throw fail(404, Store.NOT_REGISTERED, "This phone number is not registered");
                if (!user.profile) throw fail(403, Store.NOT_ACTIVATED, "Registration of this phone number is not complete");
                if (!password.equals(user.password)) throw fail(403, Store.AUTH_FAILED, "The phone number or password is not correct");
                if (user.status.equals("BLOCKED")) throw fail(403, Store.USER_BLOCKED, "This account is blocked");
                return server.ok(server.store.issueTokens(user, null));
            }
            case "POST resetPassword": {
                Store.User user = registered(phone(r));
                if (user.resetUntil < System.currentTimeMillis()) throw fail(403, Store.AUTH_FAILED, "Confirm the code sent to this phone first");
                user.password = password(r.need("password"));
                user.resetUntil = 0;
                server.store.dropSessions(user);
                return server.ok(null);
            }
            default:
                return signedIn(r, server.auth(r));
        }
    }

    private BackendServer.Reply signedIn(BackendServer.Req r, Store.User user) {
        switch (r.method + " " + r.path()) {
            case "POST changePhoneNumber": {
                String phone = phone(r);
                Store.User other = server.store.userByPhone(phone);
                if (other == user) throw fail(400, Store.VALIDATION, "This is already your phone number");
                if (other != null && other.profile) throw fail(409, "MTT-ACCT-USER-EXISTS", "Another account uses this phone number");
                user.pendingPhone = phone;
                server.store.sendCode(phone, "change");
                return server.ok(null);
            }
            case "POST changePhoneNumberValidate": {
                if (user.pendingPhone == null) throw fail(422, "MTT-ACCT-CODE-INVALID", "No phone number change was requested");
                String key = Store.phoneKey(user.pendingPhone);
                checkCode(key, r.need("code"));
                server.store.codes.remove(key);
                server.store.users.remove(user.key);
                user.key = key;
                user.phone = user.pendingPhone;
                user.pendingPhone = null;
                server.store.users.put(key, user);
                return server.ok(null);
            }
            case "POST changePassword": {
                if (!String.valueOf(r.body("oldPassword")).equals(user.password)) throw fail(403, Store.AUTH_FAILED, "The current password is not correct");
                user.password = password(r.need("password"));
                return server.ok(null);
            }
            case "GET settings":
                return server.ok(userJson(user));
            case "PUT settings": {
                profile(r, user, false);
                String preference = r.body("tripFrequencyCheckBanner");
                if (preference != null) {
                    if (!preference.matches("OPT-IN|OPT-OUT|SNOOZE")) throw fail(400, Store.VALIDATION, "Unknown preference " + preference);
                    user.commsPreference = preference;
                }
                return server.ok(userJson(user));
            }
            case "POST registerSNS": {
                String token = r.need("deviceToken");
                for (int i = server.store.devices.size() - 1; i >= 0; i--)
                    if (token.equals(str(server.store.devices.get(i).getAsJsonObject(), "deviceToken"))) server.store.devices.remove(i);
                server.store.devices.add(obj("phone", user.phone, "accountId", user.accountId, "deviceToken", token,
                        "platform", r.body("platform") == null ? "Android" : r.body("platform"), "registeredAt", Store.iso(System.currentTimeMillis())));
                return server.ok(null);
            }
            case "POST logout": {
                Store.Session session = server.store.sessions.remove(r.headers.getFirst("ACCESS_TOKEN").trim());
                server.store.sessions.values().removeIf(s -> s.refreshToken().equals(session.refreshToken()));
                server.store.refreshTokens.remove(session.refreshToken());
                return server.ok(null);
            }
            case "POST deactivate": {
                user.survey = Store.child(r.body, "survey");
                user.status = "DEACTIVATED";
                for (JsonObject v : user.vehicles) v.addProperty("activeStatus", 0);
                return server.ok(null);
            }
            default:
                throw BackendServer.notFound();
        }
    }

    private String phone(BackendServer.Req r) {
        String phone = r.need("phone");
        if (Store.phoneKey(phone).length() < 10) throw fail(400, Store.VALIDATION, "The phone number is not valid");
        return phone;
    }

    private Store.User registered(String phone) {
        Store.User user = server.store.userByPhone(phone);
        if (user == null) throw fail(404, Store.NOT_REGISTERED, "This phone number is not registered");
        if (!user.profile) throw fail(403, Store.NOT_ACTIVATED, "Registration of this phone number is not complete");
        return user;
    }

    private Store.Code checkCode(String key, String given) {
        Store.Code code = server.store.codes.get(key);
        if (code == null || !code.code().equals(given.trim())) throw fail(422, "MTT-ACCT-CODE-INVALID", "The code is not correct");
        if (System.currentTimeMillis() - code.issuedAt() > Store.CODE_LIFETIME) throw fail(410, "MTT-ACCT-CODE-EXPIRED", "The code has expired");
        return code;
    }

    private static String password(String password) {
        if (password.length() < 8) throw fail(400, Store.VALIDATION, "The password must have at least 8 characters");
        return password;
    }

    /** Checks and stores name, email and ZIP code from a register or settings request. */
    private void profile(BackendServer.Req r, Store.User user, boolean registering) {
        String first = r.need("firstName"), last = r.need("lastName"), email = r.need("email"), zip = r.body("zipCode");
        if (!email.matches(EMAIL)) throw fail(400, Store.VALIDATION, "The email address is not valid");
        if (zip != null && !zip.isBlank() && !zip.trim().matches(ZIP)) throw fail(400, Store.VALIDATION, "The ZIP code is not valid");
        for (Store.User other : server.store.users.values())
            if (other != user && other.profile && email.equalsIgnoreCase(other.email)) throw fail(409, "MTT-ACCT-EMAIL-EXISTS", "Another account uses this email address");
        if (!registering && user.status.equals("BLOCKED")) throw fail(403, Store.USER_BLOCKED, "This account is blocked");
        user.firstName = first;
        user.lastName = last;
        user.email = email;
        user.zipCode = zip == null || zip.isBlank() ? null : zip.trim();
    }

    JsonObject userJson(Store.User user) {
        return obj("phone", user.phone, "firstName", user.firstName, "lastName", user.lastName, "email", user.email,
                "zipCode", user.zipCode, "status", user.status, "tripFrequencyCheckBanner", user.commsPreference);
    }

    JsonObject dump(Store.User user) {
        JsonObject o = userJson(user);
        o.addProperty("accountId", user.accountId);
        o.addProperty("verified", user.verified);
        o.addProperty("profile", user.profile);
        o.add("survey", Store.json(user.survey));
        o.add("device", Store.json(user.device));
        String[] names = {"vehicles", "cards", "trips", "credits", "notifications", "cases", "messages"};
        List<?>[] lists = {user.vehicles, user.cards, user.trips, user.credits, user.notifications, user.cases, user.messages};
        for (int i = 0; i < names.length; i++) o.add(names[i], Store.json(lists[i]));
        return o;
    }

    // ---- communication ----

    BackendServer.Reply communication(BackendServer.Req r) {
        Store.User user = server.auth(r);
        String unread = r.query.get("unread");
        int depth = r.segments.size();
        switch (r.method + " " + r.segment(0) + (depth > 1 ? "/*" : "") + (depth > 2 ? "/" + r.segment(2) : "")) {
            case "GET notifications": {
                String type = r.query.get("type");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject n : user.notifications) if (type == null || type.equalsIgnoreCase(str(n, "type"))) found.add(n);
                return server.ok(found);
            }
            case "GET customerCases": {
                String status = r.query.get("status");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject c : user.cases)
                    if ((unread == null || (Store.integer(c, "unread") > 0) == unread.equals("1")) && (status == null || status.equalsIgnoreCase(str(c, "status")))) found.add(c);
                found.sort(Comparator.comparing((JsonObject c) -> str(c, "updatedAt")).reversed());
                return server.ok(found);
            }
            case "POST customerCases": {
                String category = r.need("category");
                JsonArray categories = Store.list(server.store.config.getAsJsonObject("config"), "case_categories");
                if (categories.size() > 0 && !categories.contains(new com.google.gson.JsonPrimitive(category)))
                    throw fail(400, Store.VALIDATION, "Unknown category " + category);
                String now = Store.iso(System.currentTimeMillis());
                JsonObject c = obj("accountID", user.accountId, "caseID", server.store.nextId("case_"), "title", r.need("title"),
                        "description", r.need("description"), "status", "open", "category", category, "unread", 0,
                        "createdAt", now, "updatedAt", now, "resolvedAt", null, "lastMessageAt", null);
                user.cases.add(c);
                return server.ok(c);
            }
            case "PUT customerCases/*": {
                JsonObject c = supportCase(user, r.segment(1));
                if (r.body("title") != null) c.addProperty("title", r.body("title"));
                if (r.body("description") != null) c.addProperty("description", r.body("description"));
                if (Store.integer(r.body, "unread") != null && Store.integer(r.body, "unread") == 0)
                    for (JsonObject m : user.messages) if (r.segment(1).equals(str(m, "caseID"))) m.addProperty("unread", 0);
                recount(user, c);
                c.addProperty("updatedAt", Store.iso(System.currentTimeMillis()));
                return server.ok(c);
            }
            case "GET customerCases/*/messages": {
                supportCase(user, r.segment(1));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject m : user.messages)
                    if (r.segment(1).equals(str(m, "caseID")) && (unread == null || String.valueOf(Store.integer(m, "unread")).equals(unread))) found.add(m);
                return server.ok(found);
            }
            case "POST customerCases/*/messages": {
                JsonObject c = supportCase(user, r.segment(1));
                JsonObject m = message(c, user.firstName + " " + user.lastName, r.need("message"), true);
                user.messages.add(m);
                c.addProperty("status", "open");
                c.add("resolvedAt", null);
                return server.ok(m);
            }
            case "PUT customerMessages/*": {
                JsonObject found = null;
                for (JsonObject m : user.messages) if (r.segment(1).equals(str(m, "messageID"))) found = m;
                if (found == null) throw fail(404, "404", "No such message");
                Integer flag = Store.integer(r.body, "unread");
                if (flag == null) throw fail(400, Store.VALIDATION, "unread is required");
                found.addProperty("unread", flag);
                recount(user, supportCase(user, str(found, "caseID")));
                return server.ok(null);
            }
            default:
                throw BackendServer.notFound();
        }
    }

    /** The support team answers a case: POST /stub/support-reply {caseID, message, name?, resolve?}. */
    JsonObject supportReply(BackendServer.Req r) {
        String caseId = r.need("caseID");
        for (Store.User user : server.store.users.values()) for (JsonObject c : user.cases) if (caseId.equals(str(c, "caseID"))) {
            JsonObject m = message(c, r.body("name") == null ? "Customer support" : r.body("name"), r.need("message"), false);
            user.messages.add(m);
            recount(user, c);
            if (Store.bool(r.body, "resolve", false)) {
                c.addProperty("status", "resolved");
                c.addProperty("resolvedAt", Store.iso(System.currentTimeMillis()));
            }
            server.store.notify(user, 10, "New reply to your request: " + str(c, "title"), null, "PUSH");
            return m;
        }
        throw fail(404, "404", "No such case");
    }

    private JsonObject message(JsonObject c, String name, String text, boolean fromUser) {
        String now = Store.iso(System.currentTimeMillis());
        c.addProperty("lastMessageAt", now);
        c.addProperty("updatedAt", now);
        return obj("messageID", server.store.nextId("msg_"), "caseID", str(c, "caseID"), "name", name, "message", text,
                "unread", fromUser ? 0 : 1, "isUser", fromUser ? 1 : 0, "createdAt", now);
    }

    private static JsonObject supportCase(Store.User user, String id) {
        for (JsonObject c : user.cases) if (id.equals(str(c, "caseID"))) return c;
        throw fail(404, "404", "No such case");
    }

    private static void recount(Store.User user, JsonObject c) {
        int unread = 0;
        for (JsonObject m : user.messages) if (str(c, "caseID").equals(str(m, "caseID")) && Store.integer(m, "unread") > 0) unread++;
        c.addProperty("unread", unread);
    }
}
