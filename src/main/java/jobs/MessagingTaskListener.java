package jobs;

import app.di.CoreServices;
import app.di.ServiceResponseMapper;
import app.repositories.AuthRepository;
import app.screens.ViewUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import rx.Observer;

import tech.calviren.gotoll.data.api.models.requests.RegisterDeviceRequest;

/**
 * Receives the device's push token and registers it with the accounts service for the signed-in
 * user. The observer gets Unit once the server has the token, or the error.
 */
public final class MessagingTaskListener implements OnCompleteListener<String> {
    public final AuthRepository authRepository;
    public final Observer<Unit> observer;

    public MessagingTaskListener(AuthRepository authRepository, Observer<Unit> observer) {
        this.authRepository = authRepository;
        this.observer = observer;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            Exception exception = task.getException();
            observer.onError(exception != null ? exception : new IllegalStateException("No push token"));
            return;
        }
        // Only the in-tree repository holds the services.
        CoreServices services = ((app.data.AuthRepository) authRepository).cloudStore;
        ViewUtils.unwrapResponse(services.userService.registerDevice(new RegisterDeviceRequest(task.getResult(), "Android")))
                .onErrorResumeNext(ServiceResponseMapper.ERROR_HANDLER_1)
                .map(registered -> Unit.INSTANCE)
                .subscribe(observer);
    }
}
