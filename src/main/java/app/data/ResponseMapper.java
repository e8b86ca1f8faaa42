package app.data;

import java.util.ArrayList;
import java.util.List;

import app.activation.NotificationHelper;
import app.config.TripNotification;
import app.config.User;
import app.di.UserMapper;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import tech.calviren.gotoll.data.api.models.responses.NotificationResponse;

/**
 * Maps the user service's answers for RepositoryImpl. Mode 0 turns the user's details into a User
 * (for flatMap) and keeps it as the repository's latest details; mode 1 turns the notifications
 * the server kept into notification-centre entries, in the order received.
 */
public final class ResponseMapper<T, R> implements Func1<T, R> {
    public final RepositoryImpl repository;
    public final int mode;

    public ResponseMapper(RepositoryImpl repository, int mode) {
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R call(T obj) {
        switch (this.mode) {
            case 0: {
                Observable<User> user = (Observable<User>) UserMapper.USER_MAPPER.call(obj);
                return (R) user.doOnNext(new Action1<User>() {
                    @Override
                    public void call(User details) {
                        ResponseMapper.this.repository.getUserDetailsSubject().onNext(details);
                    }
                });
            }
            default: {
                List<NotificationResponse> notifications = (List<NotificationResponse>) obj;
                Intrinsics.checkNotNullExpressionValue(notifications, "it");
                NotificationHelper helper = this.repository.getNotificationsManager();
                ArrayList<TripNotification> entries = new ArrayList<>(notifications.size());
                for (NotificationResponse notification : notifications) {
                    entries.add(helper.centreNotification(notification));
                }
                return (R) entries;
            }
        }
    }
}
