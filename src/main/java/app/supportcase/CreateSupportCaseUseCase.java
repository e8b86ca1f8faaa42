package app.supportcase;

import app.repositories.AppRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;

/**
 * Use case that opens a new support case with a title, a description and a category. The
 * back-end answers with the case it created.
 */
public final class CreateSupportCaseUseCase {

	public final AppRepository	appRepository;
	public final String			title;
	public final String			description;
	public final String			category;

	public CreateSupportCaseUseCase(AppRepository appRepository, String title, String description, String category) {
		Intrinsics.checkNotNullParameter(appRepository, "appRepository");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(category, "category");
		this.appRepository = appRepository;
		this.title = title;
		this.description = description;
		this.category = category;
	}

	/**
	 * The repository takes the category before the description.
	 */
	public Observable<CustomerSupportCase> getObservable() {
		return appRepository.createCustomerSupportCase(title, category, description);
	}
}
