/*
 * Shows one trip on a full-screen map: the trip arrives as a Parcelable extra in onCreate, and the
 * map fragment delivers its GoogleMap asynchronously to onMapReady. Once the map has loaded, the
 * presenter is notified and drives the view through the overridden callbacks. Those callbacks add
 * a marker per location, decode an encoded path into a polyline, fit the camera to the markers and
 * toggle a loader view. Any callback that touches tripMap before onMapReady has run throws
 * UninitializedPropertyAccessException, because tripMap is lateinit.
 */
package tech.calviren.gotoll.presentation.ui.activities

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.clicks.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
import com.google.android.gms.maps.CameraUpdateFactory.zoomTo
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import app.ui.binding.BaseActivityBinding
import app.ui.binding.FramePairBinding
import app.component.ActivityComponent
import app.component.ScreenComponent
import javax.inject.Inject
import app.config.Trip
import app.screens.TripExpandedMapScreen
import tech.calviren.gotoll.R

class TripMapActivity : BaseActivity<BaseActivityBinding, FramePairBinding>(),
    TripExpandedMapScreen.TripExpandedMapView, OnMapReadyCallback {

    /** Presenter */
    @Inject lateinit var mapPresenter: TripExpandedMapScreen

    override fun getPresenter(): TripExpandedMapScreen = mapPresenter

    fun setPresenter(presenter: TripExpandedMapScreen) {
        mapPresenter = presenter
    }

    val binding: FramePairBinding
        get() = activityBinding

    /**
     * Markers added by showTripItem, read by showMarkers to compute the camera bounds, and emptied
     * by hideLoadingMarkers together with the map itself.
     */
    val markers: MutableList<Marker> = mutableListOf()
    lateinit var tripMap: GoogleMap

    override fun injectComponent(screenComponent: ScreenComponent) {
        screenComponent.inject(this)
        // What every screen's presenter needs on start: the maintenance check, the navigator and
        // the dialogs.
        val component = (screenComponent as ActivityComponent.ScreenComponentImpl).appComponent
        // The cast throws ClassCastException for any other ScreenComponent implementation; inject
        // must run first so mapPresenter is set before its fields are assigned.
        permissionsComponent = component.permissionCheckerProvider.get()
        mapPresenter.routeConfig = component.routeConfig()
        mapPresenter.storage = component.navigatorProvider.get()
        mapPresenter.session = component.sessionProvider.get()
        mapPresenter.authPreferences = component.dependencies.authPreferences()
    }

    override fun inflateBaseLayout() {
        super.inflateBaseLayout()
        // super runs first so baseBinding exists; the layout is inflated against the container
        // only for its layout params and then added by hand.
        setActivityBinding(
            FramePairBinding.bind(
                layoutInflater.inflate(
                    /* resource = */ R.layout.activity_trip_map,
                    /* root     = */ baseBinding.container,
                    /* attachToRoot = */ false
                ).also {
                    baseBinding.container.addView(it)
                }
            )
        )
    }

    override fun initViews() {
        presenter.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // A missing extra makes error throw IllegalStateException, so this screen cannot open
        // without a trip.
        val tripData = intent?.extras?.getParcelable<Trip>("EXTRA_TRIP_DATA")
            ?: error("Attempted to open the full map screen without data!")

        presenter.tripData = tripData

        // Set the action bar title
        val title = presenter.resourceProvider.getString(
            R.string.label_entry_to_exit,
            tripData.exit.displayName,
            tripData.entry.displayName
        )
        // The title is formatted from the display names of the trip's two locations.
        presenter.supportActionBarTitle.setActionBarTitle(title)
    }

    override fun hideLoading() {
        // Despite the method names, showLoading and showRoute both make this same loader visible,
        // and only this method hides it.
        binding.mapLoader.visibility = View.GONE
    }

    override fun showRoute() {
        binding.mapLoader.visibility = View.VISIBLE
    }

    override fun showLoading() {
        showRoute()
    }

    /**
     * Decodes an encoded polyline into points and draws it on the map, even though the method is
     * named for a title.
     */
    override fun showTitle(pathIn: String) {
        val map = tripMap
        val len = pathIn.length
        var index = 0
        var lat = 0
        var lng = 0
        val list = mutableListOf<LatLng>()
        val options = PolylineOptions()

        // Decode the encoded polyline string into points
        while (index < len) {

            // Each five-bit chunk carries an extra -1, and the continuation chunks also carry 31
            // shifted into place. Starting result at 1 makes those extras cancel out. For example,
            // the single character '?' gives b = -1 and result 0, while '@' gives b = 0 and result
            // 1.
            var result = 1
            var shift = 0
            var b: Int

            do {
                b = pathIn[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            // An odd result encodes a negative delta. For '@', result 1 becomes (1 shr 1).inv() =
            // -1, so lat moves by -1, which is -0.00001 degrees.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            result = 1
            shift = 0

            do {
                b = pathIn[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            // The values are running sums of deltas in units of 1e-5 degrees, so every point
            // depends on all earlier ones.
            list.add(LatLng(lat * 1e-5, lng * 1e-5))
        }

        list.forEach { options.add(it) }
        options.color (ContextCompat.getColor(this, R.color.primary))

        map.addPolyline(options)
    }

    override fun hideLoadingMarkers() {
        tripMap.clear()
        markers.clear()
    }

    override fun showMarkers() {
        // Latitude uses plain min and max. Longitude starts as NaN to mark that no point has been
        // seen yet, and it is kept as a span that may wrap past ±180.
        var minLat = Double.POSITIVE_INFINITY
        var maxLat = Double.NEGATIVE_INFINITY
        var minLng = Double.NaN
        var maxLng = Double.NaN

        markers.forEach { marker ->
            val position = marker.position
            val lat = position.latitude
            val lng = position.longitude

            minLat  = minOf(minLat, lat)
            maxLat  = maxOf(maxLat, lat)

            when {
                minLng.isNaN() -> {
                    minLng = lng
                    maxLng = lng
                }
                // Longitude already inside the span, which may cross the antimeridian
                (if (minLng <= maxLng) minLng <= lng && lng <= maxLng else minLng <= lng || lng <= maxLng) -> Unit
                else -> {
                    // The span is widened on whichever side is shorter going around the globe. For
                    // example, with a span of 170..175 and lng -178, west costs 348 and east costs
                    // 7, so maxLng becomes -178 and the span crosses the antimeridian.
                    if ((minLng - lng + 360) % 360 < (lng - maxLng + 360) % 360) minLng = lng
                    else maxLng = lng
                }
            }
        }

        // With an empty markers list, this throws IllegalStateException instead of building
        // bounds.
        check(!minLng.isNaN()) { "no included points" }

        val bounds = LatLngBounds(
            /* southwest = */ LatLng(minLat, minLng),
            /* northeast = */ LatLng(maxLat, maxLng)
        )

        // Pads the bounds by 250 pixels, then caps the zoom at 15 so that close or single markers
        // are not shown too near.
        tripMap.moveCamera(newLatLngBounds(bounds, 250))

        if (tripMap.cameraPosition.zoom >= 15.0f) {
            tripMap.moveCamera(zoomTo(15.0f))
        }
    }

    override fun showTripItem(location: Trip.Location, @DrawableRes resource: Int) {
        val map = tripMap
        val options = MarkerOptions().apply {
            icon(fromResource(resource))
            // The anchor centres the icon on the location rather than placing its bottom edge
            // there.
            anchor(0.5f, 0.5f)
            position(LatLng(location.latitude, location.longitude))
        }

        // A null result adds nothing to markers, so the bounds only cover markers that exist on
        // the map.
        val marker = map.addMarker(options) ?: return
        markers.add(marker)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        tripMap = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false

        // Start zoomed out over Australia
        val center = LatLng(-26.3039229, 142.4185388)
        googleMap.moveCamera(newLatLngZoom(center, 3.0f))

        // The presenter is only told once the map has loaded, after tripMap has been assigned.
        tripMap.setOnMapLoadedCallback { presenter.onMapLoaded() }
    }

    companion object {
        const val INITIAL_VALUE = 0
        const val INIT_FLAG = 0
    }

}
