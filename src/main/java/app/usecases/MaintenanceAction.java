package app.usecases;

import androidx.fragment.app.j0_2;
import app.config.RegistrationForm;
import app.functions.Func1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import repository.AuthRepository;

public final class MaintenanceAction implements Func1 {

	public final j0_2	owner;
	public final RegistrationForm	trip;

	@Override
	public final Object call(Object value) {
		j0_2 owner = this.owner;
		RegistrationForm form = this.trip;
		Unit unit = (Unit)value;
		// Throws if this was built with a null owner. The emitted Unit value is ignored.
		Intrinsics.checkNotNullParameter(owner, "this$0");
		// Registration takes the form's mobile and email, with owner.p as the third argument.
		return ((AuthRepository)owner.n).register(form.mobile, form.email, (String)owner.p, 2);
	}

	public MaintenanceAction(j0_2 owner, RegistrationForm form) {
		this.owner = owner;
		this.trip = form;
	}
}
