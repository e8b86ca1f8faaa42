package app.mapdelegate;

import android.os.Parcel;
import android.os.RemoteException;
import android.widget.ScrollView;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.adapters.StateAdapter;
import app.ui.binding.OnboardingPageBinding;
import listeners.MapStateCallback;
import app.onboarding.OnboardingPageView;

import tech.calviren.gotoll.data.api.models.Multitenancy;

/**
 * Binder stub for polygon clicks. It handles only transaction code 1.
 */
public abstract class PolygonClickListenerStub extends k5.f_2 implements PolygonClickListener {
    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    public final boolean n(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        k5.b_2 polygon = k5.o_2.p(data.readStrongBinder());
        o5.c_2.b_2 callback = ((o5.m_2) this).a;
        // A missing polygon throws here with "null reference".
        Objects.requireNonNull(polygon, "null reference");
        MapStateCallback mapStateCallback = (MapStateCallback) callback;
        Multitenancy multitenancy = (Multitenancy) mapStateCallback.multitenancy;
        OnboardingPageView onboardingPageView = (OnboardingPageView) mapStateCallback.pageView;

        Intrinsics.checkNotNullParameter(multitenancy, "$it");
        Intrinsics.checkNotNullParameter(onboardingPageView, "this$0");
        // Finds the state named by the polygon's tag, moves it to the top of the list and scrolls the page
        for (Multitenancy.Registered.RegisteredState registeredState : multitenancy.getRegistered().getStates()) {
            String stateName = registeredState.getName();
            Object tag;
            try {
                // The tag is fetched remotely once per state. A RemoteException is rethrown
                // unchecked.
                tag = b5.d_2.t(polygon.s());
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
            // The first state whose name equals the tag wins; the rest are not checked.
            if (Intrinsics.areEqual(stateName, tag)) {
                StateAdapter stateAdapter = onboardingPageView.statesAdapter;
                String name = registeredState.getName();
                Objects.requireNonNull(stateAdapter);
                Intrinsics.checkNotNullParameter(name, "name");
                Iterator<Multitenancy.Registered.RegisteredState> it2 = stateAdapter.states.iterator();
                // A linear search by name; position becomes -1 when the adapter has no such state.
                int position = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(it2.next().getName(), name)) {
                        break;
                    }
                    position++;
                }
                // If the name is absent, nothing moves or scrolls, but the call still returns
                // true.
                if (position > -1) {
                    // Swaps the match with the head. For [A, B, C] with C at 2, the result is [C,
                    // B, A].
                    if (position > 0) {
                        List copy = ca.i_2.N(stateAdapter.states);
                        Object first = stateAdapter.states.get(0);
                        ArrayList reordered = (ArrayList) copy;
                        reordered.set(position, first);
                        // This reads the old order, because states is replaced only on the next
                        // line.
                        reordered.set(0, stateAdapter.states.get(position));
                        stateAdapter.states = copy;
                        stateAdapter.observable.c(position, 1, null);
                    }
                    // Position 0 goes to c with TRUE even when no swap happened.
                    stateAdapter.observable.c(0, 1, Boolean.TRUE);
                    OnboardingPageBinding onboardingPageBinding = onboardingPageView.binding;
                    if (onboardingPageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ScrollView) onboardingPageBinding.scrollView).setScrollY(0);
                    OnboardingPageBinding onboardingPageBinding2 = onboardingPageView.binding;
                    if (onboardingPageBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ScrollView) onboardingPageBinding2.scrollView).smoothScrollBy(0, onboardingPageBinding2.contentView.getHeight());
                }
                reply.writeNoException();
                return true;
            }
        }
        // A tag that matches no registered state fails the transaction with this exception.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
