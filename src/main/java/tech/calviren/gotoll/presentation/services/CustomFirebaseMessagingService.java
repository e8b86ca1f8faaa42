/*
 * Handles Firebase Cloud Messaging callbacks. A data message that has a code entry is passed to
 * CallbackDispatcher with the helper's app context, a HandleNotification action and a
 * StoreAndRegisterFence action, both built on the same helper and payload. A refreshed token
 * subscribes a TokenUpdateSubscriber to the auth repository's session stream. That subscriber uses
 * the token only in the error it logs, and it ignores UnauthorisedAccessException.
 */
package tech.calviren.gotoll.presentation.services;

import com.google.firebase.messaging.RemoteMessage;

import app.clicks.CallbackDispatcher;
import app.activation.HandleNotification;
import app.activation.NotificationHelper;
import app.activation.StoreAndRegisterFence;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;
import java.util.Objects;

import app.logging.Logger;

import tech.calviren.gotoll.MobileTollApplication;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches Firebase messages.
 */
public final class CustomFirebaseMessagingService extends FirebaseMessagingService {

    public final NotificationHelper notificationHandler;

    public CustomFirebaseMessagingService() {
        // Resolved once per service instance from the application-wide component, and shared by
        // every message this instance receives.
        notificationHandler = MobileTollApplication.getAppComponent().getRouteConfig();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Logger.debug(Intrinsics.stringPlus("Received Firebase notification: ", remoteMessage.getData()));
        NotificationHelper helper = notificationHandler;
        // Fails with NullPointerException right away if the component returned no helper, before
        // any payload is read.
        Objects.requireNonNull(helper);
        Map<String, String> data = remoteMessage.getData();
        // Only messages that carry a "code" entry are handled
        if (!data.isEmpty() && remoteMessage.getData().get("code") != null) {
            Map<String, String> payload = remoteMessage.getData();
            // The same payload map goes into both actions, so each sees identical data.
            CallbackDispatcher.dispatch(helper.appContext, new HandleNotification(helper, payload),
                    new StoreAndRegisterFence(helper, payload));
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        // Nothing is sent here directly; the token only reaches TokenUpdateSubscriber, which
        // subscribes to the session stream.
        MobileTollApplication.getAppComponent()
                .getAuthRepository()
                .watchSession()
                .subscribe(new TokenUpdateSubscriber(token));
    }

}
