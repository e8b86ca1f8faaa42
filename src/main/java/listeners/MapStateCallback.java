package listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

import app.mapdelegate.PolygonClickListenerStub;
import app.onboarding.OnboardingPageView;
import kotlin.jvm.internal.Intrinsics;
import tech.calviren.gotoll.data.api.models.Multitenancy;

/**
 * The onboarding map's polygon click listener: holds the roadway config the polygons were drawn
 * from and the page that lists the states, and lets PolygonClickListenerStub bring the clicked
 * state to the top of that list.
 */
public final class MapStateCallback implements GoogleMap.OnPolygonClickListener {
    public final Multitenancy multitenancy;
    public final OnboardingPageView pageView;

    public MapStateCallback(Multitenancy multitenancy, OnboardingPageView pageView) {
        Intrinsics.checkNotNullParameter(multitenancy, "multitenancy");
        Intrinsics.checkNotNullParameter(pageView, "pageView");
        this.multitenancy = multitenancy;
        this.pageView = pageView;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        new PolygonClickListenerStub(this).onPolygonClick(polygon);
    }
}
