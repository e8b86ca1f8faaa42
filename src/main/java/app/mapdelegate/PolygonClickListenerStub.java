/*
 * Handles a click on a state polygon on the onboarding page. The polygon's tag is matched against
 * the registered state names in the Multitenancy held by the MapStateCallback in a. The matching
 * state is put in the first slot of the StateAdapter list, and the page scrolls. Only the first
 * registered state whose name equals the tag is handled, and the method returns right after it.
 */
package app.mapdelegate;

import android.os.Parcel;
import android.os.RemoteException;
import android.widget.ScrollView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.adapters.StateAdapter;
import app.ui.binding.OnboardingPageBinding;
import listeners.MapStateCallback;
import app.onboarding.OnboardingPageView;

import tech.calviren.gotoll.data.api.models.Multitenancy;

/**
 * Listener for polygon clicks; a holds the map state callback it was made for.
 */
public class PolygonClickListenerStub implements GoogleMap.OnPolygonClickListener {
    public final Object a;

    public PolygonClickListenerStub(Object a) {
        this.a = a;
    }

    @Override
    public final void onPolygonClick(Polygon polygon) {
        Object callback = this.a;
        // A null polygon throws NullPointerException with the message "null reference" before any
        // lookup.
        Objects.requireNonNull(polygon, "null reference");
        MapStateCallback mapStateCallback = (MapStateCallback) callback;
        // Both casts assume the callback's fields hold a Multitenancy and an OnboardingPageView;
        // otherwise ClassCastException is thrown.
        Multitenancy multitenancy = (Multitenancy) mapStateCallback.multitenancy;
        OnboardingPageView onboardingPageView = (OnboardingPageView) mapStateCallback.pageView;

        Intrinsics.checkNotNullParameter(multitenancy, "$it");
        Intrinsics.checkNotNullParameter(onboardingPageView, "this$0");
        // Finds the state named by the polygon's tag, moves it to the top of the list and scrolls the page
        for (Multitenancy.Registered.RegisteredState registeredState : multitenancy.getRegistered().getStates()) {
            String stateName = registeredState.getName();
            // The tag is fetched once per state.
            Object tag = polygon.getTag();
            // areEqual is null-safe, so a polygon with no tag matches only a state whose name is
            // null.
            if (Intrinsics.areEqual(stateName, tag)) {
                StateAdapter stateAdapter = onboardingPageView.statesAdapter;
                String name = registeredState.getName();
                Objects.requireNonNull(stateAdapter);
                Intrinsics.checkNotNullParameter(name, "name");
                // This is a linear search for the first adapter entry with the same name. When
                // none matches, position is -1 and nothing is reordered, notified or scrolled.
                Iterator<Multitenancy.Registered.RegisteredState> it2 = stateAdapter.states.iterator();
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
                if (position > -1) {
                    if (position > 0) {
                        // The swap is made on a copy, which then replaces stateAdapter.states.
                        // Entries trade places rather than shift: for [A, B, C] and a click on C
                        // at position 2, the copy becomes [C, B, A].
                        List copy = CollectionsKt.toMutableList(stateAdapter.states);
                        Object first = stateAdapter.states.get(0);
                        ArrayList reordered = (ArrayList) copy;
                        reordered.set(position, first);
                        reordered.set(0, stateAdapter.states.get(position));
                        stateAdapter.states = copy;
                        // The vacated position is notified here with a null payload; position 0 is
                        // notified below.
                        stateAdapter.notifyItemRangeChanged(position, 1, null);
                    }
                    // Position 0 is notified with TRUE even when no swap happened.
                    stateAdapter.notifyItemRangeChanged(0, 1, Boolean.TRUE);
                    OnboardingPageBinding onboardingPageBinding = onboardingPageView.binding;
                    // The binding must be set before a click gets here, or
                    // UninitializedPropertyAccessException is thrown.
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
                return;
            }
        }
        // A tag that matches no registered state fails the click with this exception.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
