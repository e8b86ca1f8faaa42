package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the result of a successful task.
 */
public interface ResultListener<T> extends OnSuccessListener<T> {
    void onResult(T result);

    @Override
    default void onSuccess(T result) {
        onResult(result);
    }
}
