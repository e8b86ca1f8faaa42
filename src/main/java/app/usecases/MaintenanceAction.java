/*
 * Func1 that, given the Unit emitted after a sign-up step, starts a login through the owner's auth
 * repository using the stored registration form.
 */
package app.usecases;

import app.config.RegistrationForm;
import rx.functions.Func1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.repositories.AuthRepository;

public final class MaintenanceAction implements Func1 {

	public final SignUpUseCase	owner;
	public final RegistrationForm	trip;

	@Override
	public final Object call(Object value) {
		SignUpUseCase owner = this.owner;
		RegistrationForm form = this.trip;
		// The cast checks that the incoming value is a Unit; the value itself is not used.
		Unit unit = (Unit)value;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		// After registering, logs in with the form's mobile and email and owner.password, retrying twice.
		return ((AuthRepository)owner.authRepository).login(form.mobile, form.email, (String)owner.password, 2);
	}

	public MaintenanceAction(SignUpUseCase owner, RegistrationForm form) {
		this.owner = owner;
		this.trip = form;
	}
}
