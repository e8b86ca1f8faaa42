/*
 * Wraps one delegate object whose type is set by the constructor that was used, with kind
 * recording that choice. The class implements many unrelated callback and converter interfaces.
 * Most methods cast the delegate to the single type they expect, so a method called on an object
 * built for another purpose throws ClassCastException. The methods cover converting server
 * failures to domain exceptions, mapping vehicle data to a domain vehicle, copying a stream into a
 * file with a pooled buffer, reading boolean flags and a content-provider table, and handling task
 * results. No state is shared between methods beyond kind and delegate.
 */
package app.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import availability.ServicesAvailability;

import bitmap.BitmapDrawableResource;

import capabilities.Capability;

import checks.AvailabilityCheck;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.onesignal.h_2;
import com.onesignal.s3_2;

import okhttp3.internal.connection.RealConnectionPool;

import deferred.DeferredCallback;
import deferred.DeferredCallbackHolder;
import deferred.DeferredListener;

import engine.Resource;

import flags.ContentFlagSource;
import flags.FlagSupplier;

import app.common.StringValidatorsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.JobScope;

import language.LanguageContext;

import com.google.android.gms.tasks.OnCompleteListener;

import load.Encoder;
import load.Options;

import messaging.ConnectionState;
import messaging.ServiceConnectionHolder;
import messaging.TokenRpc;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import pool.ArrayPool;

import com.google.gson.internal.Primitives;

import app.repositories.PromotionsRepository;
import app.repositories.TripRepository;

import retrofit2.HttpException;
import retrofit2.Response;

import okhttp3.internal.concurrent.TaskRunner;

import com.google.android.gms.tasks.OnSuccessListener;

import tech.calviren.gotoll.data.api.models.ServerError;
import tech.calviren.gotoll.data.api.models.VehicleData;
import tech.calviren.gotoll.domain.exceptions.DomainException;
import tech.calviren.gotoll.domain.exceptions.EmailExistsException;
import tech.calviren.gotoll.domain.exceptions.ExpiredCodeException;
import tech.calviren.gotoll.domain.exceptions.InvalidCodeException;
import tech.calviren.gotoll.domain.exceptions.NoNetworkException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotActivatedException;
import tech.calviren.gotoll.domain.exceptions.PhoneNotRegisteredException;
import tech.calviren.gotoll.domain.exceptions.PhoneNumberExistsException;
import tech.calviren.gotoll.domain.exceptions.PromotionCodeExpiredException;
import tech.calviren.gotoll.domain.exceptions.PromotionCodeUsedException;
import tech.calviren.gotoll.domain.exceptions.PromotionCreditExpiredException;
import tech.calviren.gotoll.domain.exceptions.PromotionCreditUsedException;
import tech.calviren.gotoll.domain.exceptions.PromotionProgramExpiredException;
import tech.calviren.gotoll.domain.exceptions.TripCannotRejectException;
import tech.calviren.gotoll.domain.exceptions.UnauthorisedAccessException;
import tech.calviren.gotoll.domain.exceptions.UnexpectedInternalException;
import tech.calviren.gotoll.domain.exceptions.UserBlockedException;
import tech.calviren.gotoll.domain.exceptions.ValidationException;
import tech.calviren.gotoll.domain.models.Vehicle;

import transcode.ResourceTranscoder;

/**
 * Which interface methods can be used depends on kind; the rest fail on their cast or act on the
 * wrong delegate.
 */
public class PromotionsUseCaseFactory implements Encoder, ResourceTranscoder, OnSuccessListener, FlagSupplier,
        AvailabilityCheck, Continuation, OnCompleteListener, h_2, Capability {
    /**
     * Volatile, so a reference written by one thread is visible to reads from other threads.
     */
    public static volatile PromotionsUseCaseFactory instance;
    // Tells which of the constructors built this object and so what the delegate holds.
    public int kind;
    /**
     * The wrapped object. It can be null after the Context constructor fails, or after the int
     * constructor with kind 14.
     */
    public Object delegate;

    @Override
    public boolean isAvailable() {
        // Usable only on an object built with the l_2 constructor (kind 9).
        return ((l_2) this.delegate).i();
    }

    /**
     * Deletes the pack folders that are neither named in the given list nor at the current version.
     *
     * @param obj list of pack names to keep.
     */
    @Override
    public void onSuccess(Object obj) {
        com.google.android.play.core.assetpacks.c_2 packs = (com.google.android.play.core.assetpacks.c_2) this.delegate;
        List list = (List) obj;
        int currentVersion = packs.b.a();
        for (File file : (List<File>) packs.h()) {
            // A folder is deleted only when both tests hold. For example, with list ["a"], folder
            // "a" is kept at any version, and folder "b" is deleted only if d(file, true) differs
            // from currentVersion.
            if (!list.contains(file.getName()) && com.google.android.play.core.assetpacks.c_2.d(file, true) != currentVersion) {
                com.google.android.play.core.assetpacks.c_2.j(file);
            }
        }
    }

    /**
     * kind 25 holds a connection pool.
     */
    public PromotionsUseCaseFactory(RealConnectionPool connections) {
        this.kind = 25;
        this.delegate = connections;
    }

    public PromotionsUseCaseFactory(int maxIdle, long keepAlive, TimeUnit timeUnit) {
        // The delegated constructor already sets kind to 25; the second assignment leaves it
        // unchanged.
        this(new RealConnectionPool(TaskRunner.INSTANCE, maxIdle, keepAlive, timeUnit));
        this.kind = 25;
    }

    @Override
    public void onComplete(Task task) {
        // Only kind 17 finishes a pending request. Every other kind treats the delegate as a
        // ScheduledFuture and cancels it with mayInterruptIfRunning false, so a running task is
        // not interrupted.
        switch (this.kind) {
            case 17:
                ServiceConnectionHolder.PendingRequest request = (ServiceConnectionHolder.PendingRequest) this.delegate;
                int activeBindings = ConnectionState.activeBindings;
                request.finish();
                return;
            default:
                ((ScheduledFuture) this.delegate).cancel(false);
                return;
        }
    }

    @Override
    public boolean encodeStream(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        boolean success = false;
        // The buffer is borrowed from the kind 5 pool and is handed back in the finally block
        // whether or not copying succeeded.
        byte[] buffer = ((ArrayPool) this.delegate).get(65536, byte[].class);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read returns -1 at end of stream; each pass writes only the bytes actually read.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failed flush on close counts as failure. The second
            // close in finally covers the exception path, and closing a FileOutputStream again has
            // no effect.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.delegate).put(buffer);
        }
        // Any IOException yields false; the input stream is left open for the caller.
        return success;
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // Uses the Resources held by a kind 6 object to wrap the bitmap resource.
        return BitmapDrawableResource.obtain((Resources) this.delegate, toTranscode);
    }

    @Override
    public String h() {
        String preferencesName = s3_2.a;
        // Passes the preference name, the key PREFS_OS_LANGUAGE and the default "en" to s3_2.f;
        // the delegate is not used.
        return s3_2.f(preferencesName, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public Object then(Task task) {
        try {
            // getResult rethrows an IOException from the task directly instead of wrapping it.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Precedence is registration_id, then unregistered, then error. A bundle carrying both
            // registration_id and error returns the id.
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            // The error "RST" becomes INSTANCE_ID_RESET. Any other non-null error string becomes
            // the exception message unchanged.
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            String bundleText = String.valueOf(bundle);
            // The extra 21 characters are the length of "Unexpected response: ".
            StringBuilder messageBuilder = new StringBuilder(bundleText.length() + 21);
            messageBuilder.append("Unexpected response: ");
            messageBuilder.append(bundleText);
            Log.w("FirebaseMessaging", messageBuilder.toString(), new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable e) {
            // The IOExceptions thrown above leave then() as checked exceptions even though it
            // declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns an unmodifiable view of the registered library versions.
     *
     * @return set of registered library versions
     */
    public Set<LibraryVersionBase> getLibrarySet() {
        Set<LibraryVersionBase> unmodifiableSet;
        Set set = (Set) this.delegate;
        // The copy is taken under the set's own lock. The returned view is still backed by the
        // delegate set, so later additions show through, and iterating it afterwards happens
        // outside the lock.
        synchronized (set) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.delegate);
        }
        return unmodifiableSet;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 22:
                // For kind 22 the wrapped JSON is printed; every other kind uses Object.toString.
                StringBuilder builder = new StringBuilder("ImmutableJSONObject{jsonObject=");
                builder.append((JSONObject) this.delegate);
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Converts the wrapped throwable to a domain exception; HTTP failures are mapped by the error
     * code of the server error in their body.
     *
     * @return the domain exception.
     */
    public DomainException toDomainException() {
        if (delegate instanceof HttpException) {

            Gson gson = new Gson();
            Class<ServerError> klass = ServerError.class;
            String convertedString = null;
            // An HTTP failure is mapped by the code in the server error JSON carried in the
            // response's error body.
            Response response = ((HttpException) delegate).response();
            if (response != null) {
                ResponseBody body = response.errorBody();
                if (body != null) {
                    try {
                        // Reading the body consumes it. An IOException here is rethrown unchanged
                        // and unchecked instead of being mapped.
                        convertedString = body.string();
                    } catch (IOException ioException) {
                        throw sneakyThrow(ioException);
                    }
                }
            }
            Object convertedObject = null;
            try {
                // Gson returns null for a null or empty string, so a missing body gives a null
                // ServerError.
                convertedObject = gson.fromJson(convertedString, (Type) klass);
            } catch (JsonParseException ignored) {
                // A body that is not a server error object is treated like a missing body.
            }
            // ServerError is not primitive, so wrap returns the same class; casting null yields
            // null.
            Class wrapperClass = Primitives.wrap(klass);
            ServerError e = (ServerError) (wrapperClass != null ? wrapperClass : klass).cast(convertedObject);

            // A missing body, a body that fails to parse, or a server error without a code all
            // fall to "unhandled-exception".
            String code = e != null ? e.getCode() : null;
            if (code == null) {
                code = "unhandled-exception";
            }

            // Textual and numeric codes share branches. For example, "1016" gives
            // PromotionCodeUsedException and "908" gives InvalidCodeException, both carrying the
            // server message.
            switch (code) {
                case "MTT-VALIDATION-FAILED":
                    return new ValidationException(e.getMessage());
                case "MTT-ACCT-PHONE-NOT-ACTIVATED":
                case "102":
                    return new PhoneNotActivatedException(e.getMessage());
                case "MTT-ACCT-AUTH-FAILED":
                case "904":
                    return new UnauthorisedAccessException(e.getMessage());
                case "1006":
                    return new PromotionProgramExpiredException(e.getMessage());
                case "1016":
                    return new PromotionCodeUsedException(e.getMessage());
                case "1017":
                    return new PromotionCodeExpiredException(e.getMessage());
                case "1028":
                    return new PromotionCreditUsedException(e.getMessage());
                case "1029":
                    return new PromotionCreditExpiredException(e.getMessage());
                case "MTT-PLN-BAD-REQUEST":
                case "MTT-PLN-WRITE-FAILED":
                case "MTT-PLN-AUTH-FAILED":
                case "MTT-PLN-FORBIDDEN-REQUEST":
                case "412":
                    return new TripCannotRejectException(e.getMessage());
                case "MTT-ACCT-CODE-EXPIRED":
                    return new ExpiredCodeException(e.getMessage());
                case "MTT-ACCT-CODE-INVALID":
                case "908":
                    return new InvalidCodeException(e.getMessage());
                case "MTT-ACCT-PHONE-NOT-REGISTERED":
                case "101":
                    return new PhoneNotRegisteredException(e.getMessage());
                case "unhandled-exception":
                    // The only branch where e can be null, so it uses a fixed message and keeps
                    // the HTTP exception as the cause.
                    return new UnexpectedInternalException("Unknown data error occurred", (Throwable) delegate);
                case "900":
                case "MTT-ACCT-EMAIL-EXISTS":
                    return new EmailExistsException(e.getMessage());
                case "100":
                case "MTT-ACCT-USER-EXISTS":
                    return new PhoneNumberExistsException(e.getMessage());
                case "MTT-500":
                    return new UnexpectedInternalException(e.getMessage(), (Throwable) delegate);
                case "MTT-ACCT-USER-BLOCKED":
                case "8":
                    return new UserBlockedException(e.getMessage());
                default:
                    // Unknown codes keep the server message and attach the original throwable as
                    // the cause.
                    return new UnexpectedInternalException(e.getMessage(), (Throwable) delegate);
            }
        }

        if (delegate instanceof DomainException) {
            // A domain exception passes through as the same object, without wrapping.
            return (DomainException) delegate;
        } else if (delegate instanceof SocketException) {
            return new NoNetworkException(null, 1);
        } else if (delegate instanceof SocketTimeoutException) {
            return new NoNetworkException(null, 1);
        } else if (delegate instanceof ConnectException) {
            return new NoNetworkException(null, 1);
        }

        // Anything else, including a null delegate, becomes a generic internal error whose cause
        // is the delegate.
        return new UnexpectedInternalException("Unknown data error occurred", (Throwable) delegate);
    }

    /**
     * Converts the wrapped vehicle data to the domain vehicle object.
     *
     * @return the domain vehicle object.
     */
    public Vehicle toVehicle() {
        Date registrationDate = null;
        Date autoRemovedAtDate = null;
        // Enum valueOf throws IllegalArgumentException when the state string names no constant,
        // and NullPointerException when it is null.
        Vehicle.State vehicleState = Vehicle.State.valueOf(((VehicleData) delegate).getState());
        if (((VehicleData) delegate).getRegistrationDate() != null) {
            long registrationMillis = ((VehicleData) delegate).getRegistrationDate().longValue();
            Locale locale = Locale.US;
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale).setTimeZone(TimeZone.getTimeZone("UTC"));
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale).setTimeZone(TimeZone.getTimeZone("UTC"));
            // The registration date arrives as a number and is used directly as milliseconds since
            // the epoch.
            registrationDate = new Date(registrationMillis);
        }
        String nickname = null;
        if (((VehicleData) delegate).getNickname() != null) {
            // trimOrNull is applied only when a nickname is present; otherwise nickname stays
            // null.
            nickname = StringValidatorsKt.trimOrNull(((VehicleData) delegate).getNickname());
        }

        String autoRemovedAt = ((VehicleData) delegate).getAutoRemovedAt();
        if (autoRemovedAt != null) {
            Locale locale = Locale.US;
            // Both patterns read the text as UTC with a literal Z. The pattern with milliseconds
            // is tried first, so a value without a fractional part fails it and is parsed by the
            // second pattern.
            SimpleDateFormat dateFormatWithMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            dateFormatWithMillis.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat dateFormatWithoutMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
            dateFormatWithoutMillis.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                autoRemovedAtDate = dateFormatWithMillis.parse(autoRemovedAt);
            } catch (ParseException withMillisException) {
                try {
                    autoRemovedAtDate = dateFormatWithoutMillis.parse(autoRemovedAt);
                } catch (ParseException withoutMillisException) {
                    // When neither pattern matches, the ParseException from the second attempt
                    // leaves unchecked.
                    throw sneakyThrow(withoutMillisException);
                }
            }
        }

        return new Vehicle(vehicleState,
                ((VehicleData) delegate).getRego(),
                registrationDate,
                nickname,
                ((VehicleData) delegate).getId(),
                ((VehicleData) delegate).getActiveStatus(),
                ((VehicleData) delegate).getBlockedStatus(),
                ((VehicleData) delegate).isRental() > 0,
                autoRemovedAtDate,
                ((VehicleData) delegate).getRegistrationStatus());

    }

    public void setCallback(DeferredCallback callback) {
            DeferredCallbackHolder holder = (DeferredCallbackHolder) this.delegate;
            // The callback is stored before delivery, so each queued listener receives the new
            // value. The queue and the pending value are then cleared, so a later call cannot
            // deliver to the same listeners again.
            holder.callback = callback;
            Iterator iterator = holder.listeners.iterator();
            while (iterator.hasNext()) {
                DeferredListener listener = (DeferredListener) iterator.next();
                listener.deliver(((DeferredCallbackHolder) this.delegate).callback);
            }
            ((DeferredCallbackHolder) this.delegate).listeners.clear();
            ((DeferredCallbackHolder) this.delegate).pending = null;
    }

    public void removeView(View view) {
        ((ViewGroupOverlay) this.delegate).remove(view);
    }

    public boolean getFlagValue(String key) {
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) this.delegate;
            // A null delegate means the Context constructor could not open the preferences. Both
            // this case and any exception during the read give false.
            if (sharedPreferences == null) {
                return false;
            }
            return ((SharedPreferences) this.delegate).getBoolean(key, false);
        } catch (Throwable e) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", e);
            return false;
        }
    }

    public PromotionsUseCaseFactory(JobScope jobScope) {
        this.kind = 24;
        this.delegate = jobScope;
    }

    public PromotionsUseCaseFactory(TokenRpc tokenRpc) {
        this.kind = 16;
        this.delegate = tokenRpc;
    }

    public PromotionsUseCaseFactory(ServiceConnectionHolder.PendingRequest request) {
        this.kind = 17;
        this.delegate = request;
    }

    public PromotionsUseCaseFactory(ScheduledFuture scheduledFuture) {
        this.kind = 18;
        this.delegate = scheduledFuture;
    }

    public PromotionsUseCaseFactory(ContentFlagSource flagSource) {
        this.kind = 13;
        this.delegate = flagSource;
    }

    public PromotionsUseCaseFactory(DeferredCallbackHolder holder) {
        this.kind = 11;
        this.delegate = holder;
    }

    public PromotionsUseCaseFactory(l_2 client) {
        this.kind = 9;
        this.delegate = client;
    }

    public PromotionsUseCaseFactory(com.google.android.gms.common.internal.i_2 internalClient) {
        this.kind = 10;
        this.delegate = internalClient;
    }

    public PromotionsUseCaseFactory(ArrayPool arrayPool) {
        this.kind = 5;
        this.delegate = arrayPool;
    }

    public PromotionsUseCaseFactory(com.google.android.play.core.assetpacks.c_2 packs) {
        this.kind = 15;
        this.delegate = packs;
    }

    public PromotionsUseCaseFactory(Resources resources) {
        this.kind = 6;
        this.delegate = resources;
    }

    public PromotionsUseCaseFactory(PromotionsRepository promotionsRepository) {
        this.kind = 29;
        this.delegate = promotionsRepository;
    }

    public PromotionsUseCaseFactory(TripRepository tripRepository) {
        this.kind = 28;
        this.delegate = tripRepository;
    }

    public PromotionsUseCaseFactory(Throwable throwable) {
        this.kind = 26;
        this.delegate = throwable;
    }

    public PromotionsUseCaseFactory(LanguageContext languageContext) {
        this.kind = 23;
        this.delegate = languageContext;
    }

    public PromotionsUseCaseFactory(VehicleData vehicleData) {
        this.kind = 27;
        this.delegate = vehicleData;
    }

    public PromotionsUseCaseFactory(JSONObject jsonObject) {
        this.kind = 22;
        this.delegate = jsonObject;
    }

    public PromotionsUseCaseFactory(Field field) {
        this.kind = 19;
        this.delegate = field;
    }

    public PromotionsUseCaseFactory(com.google.android.gms.internal.contextmanager.g_2 contextManager) {
        this.kind = 12;
        this.delegate = contextManager;
    }

    public PromotionsUseCaseFactory(ViewGroup viewGroup) {
        this.kind = 2;
        // Only the overlay is kept, so removeView acts on the overlay and not on the ViewGroup's
        // children.
        this.delegate = viewGroup.getOverlay();
    }

    public PromotionsUseCaseFactory(Context context) {
        this.kind = 8;
        try {
            AtomicBoolean checked = ServicesAvailability.checked;
            Context gmsContext = null;
            try {
                // Flags 3 combine CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY. If the package
                // is not installed, gmsContext stays null.
                gmsContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Mode 0 is MODE_PRIVATE; a missing package context leaves the delegate null.
            this.delegate = gmsContext == null ? null : gmsContext.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable e) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", e);
            this.delegate = null;
        }
    }

    /**
     * kind picks the default delegate: 1 gives ArrayDeque, 4 a main-thread Handler, 7 ArrayList,
     * 20 Bundle, 21 PersistableBundle, 22 JSONObject, and 25 a pool keeping up to 5 idle
     * connections for 5 minutes. Kind 14 leaves the delegate null, and any other value, for
     * example 3, gives the HashSet that getLibrarySet reads.
     */
    public PromotionsUseCaseFactory(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        if (kind == 1) {
            this.delegate = new ArrayDeque();
            return;
        }
        if (kind != 4) {
            if (kind == 7) {
                this.delegate = new ArrayList();
                return;
            }
            if (kind != 14) {
                if (kind != 25) {
                    switch (kind) {
                        case 20:
                            this.delegate = new Bundle();
                            return;
                        case 21:
                            this.delegate = new PersistableBundle();
                            return;
                        case 22:
                            this.delegate = new JSONObject();
                            return;
                        default:
                            this.delegate = new HashSet();
                            return;
                    }
                }
                this.delegate = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
                return;
            }
            return;
        }
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // From API 28 Handler.createAsync exists. Earlier versions reach the three-argument
        // constructor by reflection with async true, and any reflection failure falls back to an
        // ordinary Handler on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(mainLooper);
        } else {
            try {
                handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, true);
            } catch (IllegalAccessException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
                this.delegate = handler;
            } catch (InstantiationException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
                this.delegate = handler;
            } catch (NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
                this.delegate = handler;
            } catch (InvocationTargetException e) {
                // The constructor's own failure is unwrapped: a RuntimeException or Error is
                // rethrown as is, and a checked cause is wrapped in RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (!(cause instanceof Error)) {
                    throw new RuntimeException(cause);
                }
                throw ((Error) cause);
            }
        }
        this.delegate = handler;
    }

    @Override
    public Object readCursorToMap() {
        ContentFlagSource flagSource = (ContentFlagSource) this.delegate;
        // The query passes null selection, arguments and sort order; a null cursor gives an empty
        // map.
        Cursor cursor = flagSource.resolver.query(flagSource.uri, ContentFlagSource.projection, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use an ArrayMap; larger counts use a HashMap sized to the count with
            // load factor 1.0, for example 300 rows give HashMap(300, 1.0f). Column 0 is the key
            // and column 1 the value, and a repeated key keeps the last row's value.
            Map values = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            // The cursor is closed on every path after a non-null query result, including the
            // empty-count return.
            cursor.close();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, and the cast is erased, so the
        // original throwable propagates unchanged. The method never returns; its return type only
        // lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
