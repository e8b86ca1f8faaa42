/*
 * Holds a repository and an exit survey, both checked for null when built, and turns them into one
 * deactivation call whose observable the caller subscribes to.
 */
package app.survey;

import app.repositories.AppRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.ExitSurvey;

/**
 * Sends the exit survey with the request that deactivates the account.
 */
public final class SubmitExitSurveyUseCase {
    public final AppRepository repository;
    public final ExitSurvey exitSurvey;

    public SubmitExitSurveyUseCase(AppRepository repository, ExitSurvey exitSurvey) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(exitSurvey, "exitSurvey");
        this.repository = repository;
        this.exitSurvey = exitSurvey;
    }

    /**
     * Each call to execute asks the repository again with the same stored survey.
     */
    public Observable<Void> execute() {
        return this.repository.deactivateAccount(this.exitSurvey);
    }
}
