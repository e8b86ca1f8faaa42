package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Starts the backend stand-in once per run, points the app's environment setting at it, and
 * launches the app as Android does: the application named in the manifest, then the launcher
 * activity that the package manager resolves from it.
 */
public final class AppRun {
    private static String baseUrl;
    private static boolean segmentPointed;

    private AppRun() {
    }

    /**
     * The stand-in server's base URL. It runs in its own process (outside Robolectric's sandbox,
     * whose security providers it must not share) and is started before the application is
     * created, which reads the base URL setting.
     */
    public static synchronized String backend() {
        if (baseUrl == null) {
            try {
                String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
                String javaCommand = System.getProperty("java.home") + "/bin/java";
                Process process = new ProcessBuilder(javaCommand, "-cp", classPath, "backend.BackendServer",
                        System.getProperty("backend.port", "0")).redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(process.getInputStream()));
                String line;
                while ((line = out.readLine()) != null && !line.startsWith("Backend stand-in listening on ")) {
                }
                if (line == null) {
                    throw new IllegalStateException("backend stand-in did not start");
                }
                baseUrl = line.substring("Backend stand-in listening on ".length()).split(" ")[0];
                System.setProperty("javax.net.ssl.trustStore", BackendServer.keyStore().getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.KEYSTORE_PASSWORD);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("gotoll.baseUrl", baseUrl);
        return baseUrl;
    }

    /** The launcher activity, created, started and resumed. */
    public static ActivityController<? extends Activity> launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Android grants the normal permissions the manifest asks for at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        pointSegmentAtBackend(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Segment's settings and uploads go to the stand-in rather than to Segment's servers. */
    private static void pointSegmentAtBackend(android.content.Context context) {
        if (segmentPointed) {
            return;
        }
        segmentPointed = true;
        final String base = backend();
        com.segment.analytics.Analytics analytics = new com.segment.analytics.Analytics.Builder(context,
                context.getString(tech.calviren.gotoll.R.string.analytics_write_key))
                .connectionFactory(new com.segment.analytics.ConnectionFactory() {
                    @Override
                    public java.net.HttpURLConnection projectSettings(String writeKey) throws java.io.IOException {
                        return openConnection(base + "segment/v1/projects/" + writeKey + "/settings");
                    }

                    @Override
                    public java.net.HttpURLConnection upload(String writeKey, String apiHost) throws java.io.IOException {
                        java.net.HttpURLConnection connection = openConnection(base + "segment/v1/import");
                        connection.setDoOutput(true);
                        connection.setChunkedStreamingMode(0);
                        return connection;
                    }
                }).build();
        try {
            com.segment.analytics.Analytics.setSingletonInstance(analytics);
        } catch (IllegalStateException alreadySet) {
            analytics.shutdown();
        }
    }

    /** POSTs JSON to the stand-in and returns the answer's body ("/stub/..." or a service path). */
    public static String post(String path, String json) {
        return http("POST", path, json);
    }

    public static String get(String path) {
        return http("GET", path, null);
    }

    private static String http(String method, String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend() + path.replaceFirst("^/", "")).openConnection();
            c.setRequestMethod(method);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            String body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            if (c.getResponseCode() >= 400) {
                throw new IllegalStateException(method + " " + path + ": " + c.getResponseCode() + " " + body);
            }
            return body;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A registered account at the stand-in, made through its public sign-up calls; returns the phone. */
    public static String createUser(String phone, String password) {
        String digits = phone.replaceAll("\\D", "");
        post("/accounts/v1/register/registerPhone", "{\"phone\":\"" + phone + "\"}");
        String code = com.google.gson.JsonParser.parseString(get("/stub/sms?phone=" + digits)).getAsJsonObject().get("code").getAsString();
        post("/accounts/v1/register/validatePhone", "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + code + "\"}");
        post("/accounts/v1/register/registerProfile", "{\"phone\":\"" + phone + "\",\"pw\":\"" + password
                + "\",\"firstName\":\"Ada\",\"lastName\":\"Driver\",\"email\":\"u" + digits + "@example.com\",\"zipCode\":\"94105\"}");
        return phone;
    }

    /** The activity that the given one started last, created, started and resumed. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the activity starts another one, then opens that one. */
    public static Activity awaitNext(Activity from) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null);
        return next(from);
    }

    /** Launches the app and logs in through the login screen as a new user; returns the screen login leads to. */
    public static Activity signIn(String phone) {
        return logIn(createUser(phone, "password1"));
    }

    /** Launches the app and logs in through the login screen as a user made by createUser. */
    public static Activity logIn(String phone) {
        Activity safety = launch().get();
        safety.findViewById(tech.calviren.gotoll.R.id.txt_already_have_account).performClick();
        Activity login = next(safety);
        // The screen reads typing through a debounced stream that drops its first value; type after it settles.
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        ((TextView) login.findViewById(tech.calviren.gotoll.R.id.edit_phone_number)).setText(phone);
        ((TextView) login.findViewById(tech.calviren.gotoll.R.id.edit_password)).setText("password1");
        View go = login.findViewById(tech.calviren.gotoll.R.id.btn_go);
        waitUntil(go::isEnabled);
        go.performClick();
        return awaitNext(login);
    }

    /** Runs the main looper until the condition holds, for answers arriving from the server. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible text views under the activity's window, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
