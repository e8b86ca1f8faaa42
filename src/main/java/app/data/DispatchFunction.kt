/*
 * Turns an incoming Rx value into the next value or Observable for one of several chains, and a
 * constructor fixes which. Each constructor stores its argument in target and sets mode. call
 * switches on mode, casts target and the incoming value to the types that branch needs, and
 * returns a plain value for use with map or an Observable for use with flatMap. Passing a value of
 * another type throws ClassCastException inside the chain.
 */
package app.data

import android.os.Build
import app.config.RegistrationForm
import app.constraints.ComponentHolder
import rx.functions.Func1
import app.screens.AuthViewModel
import app.usecases.AppConfigUseCase
import app.usecases.JsonFileFilter
import app.usecases.MaintenanceAction
import app.usecases.MaintenanceUseCase
import app.usecases.MultitenancyTypeToken
import app.usecases.RemoveVehicleUseCase
import app.usecases.SignUpUseCase
import app.usecases.VehiclesUseCase
import com.google.gson.Gson
import events.AuthEvent
import app.version.PromotionsUseCaseFactory
import java.io.File
import java.io.InputStreamReader
import java.net.URI
import java.nio.file.Paths
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.internal.util.ScalarSynchronousObservable
import rx.internal.operators.OperatorDelay
import app.repositories.AuthRepository
import rx.Observable
import rx.schedulers.Schedulers
import tech.calviren.gotoll.data.api.models.Multitenancy
import tech.calviren.gotoll.data.api.models.RemoteConfig
import tech.calviren.gotoll.data.api.models.VehicleData
import tech.calviren.gotoll.domain.models.Vehicle
import tech.calviren.gotoll.presentation.ui.fragments.EnterVehicleDetailsFragment

/**
 * mode and target are set together by exactly one constructor and never change afterwards, so one
 * instance always runs the same branch.
 */
class DispatchFunction : Func1<Any?, Any?> {

    /**
     * Constructors set this only to 0 through 7. Any value outside 0 to 6 falls to the else
     * branch, which treats target as the fragment.
     */
    val mode: Int
    val target: Any

    constructor(owner: RemoveVehicleUseCase) {
        mode = 5
        target = owner
    }

    constructor(authViewModel: AuthViewModel<*>) {
        mode = 6
        target = authViewModel
    }

    constructor(componentHolder: ComponentHolder) {
        mode = 2
        target = componentHolder
    }

    constructor(fragment: EnterVehicleDetailsFragment) {
        mode = 7
        target = fragment
    }

    /**
     * RepositoryImpl.addVehicle uses this with flatMap, where obj is the list of VehicleData from
     * the add-vehicle response.
     */
    constructor(vehicle: Vehicle) {
        mode = 0
        target = vehicle
    }

    constructor(appConfigUseCase: AppConfigUseCase) {
        mode = 3
        target = appConfigUseCase
    }

    constructor(maintenanceUseCase: MaintenanceUseCase) {
        mode = 1
        target = maintenanceUseCase
    }

    constructor(owner: SignUpUseCase) {
        mode = 4
        target = owner
    }

    /**
     * The List cast in branch 0 is unchecked, so a list with other element types fails only when
     * map reads an element.
     */
    @Suppress("DEPRECATION_ERROR")
    override fun call(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val vehicle = target as Vehicle
                val vehicles = obj as List<VehicleData>
                // Each VehicleData is turned into a domain Vehicle so that it can be compared
                // field by field with target.
                val candidates = vehicles.map { PromotionsUseCaseFactory(it).toVehicle() }
                // First vehicle with the same state, rego and nickname (case-insensitive)
                val match = candidates.firstOrNull { candidate ->
                    candidate.state.name == vehicle.state.name &&
                        candidate.rego.equals(vehicle.rego, ignoreCase = true) &&
                        candidate.nickname?.toUpperCase(Locale.US) == vehicle.nickname?.toUpperCase(Locale.US)
                }
                // When nothing matches, match is null, so the Observable emits a single null
                // rather than completing empty.
                return ScalarSynchronousObservable.create(match)
            }

            1 -> {
                val maintenanceUseCase = target as MaintenanceUseCase
                val response = obj as RemoteConfig

                // Both update checks get the fixed version string "1.0.43" plus the device SDK
                // level and release name. A non-null result means that kind of update applies.
                val sdkInt = Build.VERSION.SDK_INT
                val release = Build.VERSION.RELEASE
                val updateRequired = response.config.updateRequired("1.0.43", sdkInt, release)
                val updateSuggested = response.config.updateSuggested("1.0.43", sdkInt, release)

                // For example, if updateRequired returns null, the app is stored as not outdated,
                // even if an update is suggested.
                maintenanceUseCase.authRepo.setAppOutdated(updateRequired != null)

                // maintenance message
                val message = response.config.maintenance?.overall?.message ?: ""
                maintenanceUseCase.authRepo.setMaintenanceMessage(message)

                // maintenance is on when the overall status is 1
                val status = response.config.maintenance?.overall?.status ?: 0
                // When the maintenance block or its overall part is missing, status defaults to 0
                // and maintenance mode is stored as off. Any status other than 1 is also off.
                maintenanceUseCase.authRepo.setMaintenanceMode(status == 1)

                // These fields are read back from authRepo, so the setters above must run first.
                return MaintenanceUseCase.MaintenanceStatus(
                    maintenanceUseCase.authRepo.isAppOutdated(),
                    updateRequired,
                    updateSuggested,
                    maintenanceUseCase.authRepo.isMaintenanceMode(),
                    maintenanceUseCase.authRepo.getMaintenanceMessage()
                )
            }

            2 -> {
                val componentHolder = target as ComponentHolder
                // The cast only checks that the trigger is Unit; its value is not used.
                obj as Unit
                // The first slot of the holder is cast to AuthRepository, and its session stream
                // replaces the trigger.
                return (componentHolder.first as AuthRepository).watchSession()
            }

            3 -> {
                val appConfigUseCase = target as AppConfigUseCase
                val response = obj as RemoteConfig
                // When the remote config has no URL, the fixed default is used for both the cache
                // file name and the download.
                val multitenancyUrl = response.config.multitenancyUrl
                    ?: "https://cdn.example/statePolylineV1.json"

                // The cache file name is the last segment of the URL path, so the default URL
                // gives "statePolylineV1.json". API 26 and above use java.nio Paths, and older
                // devices fall back to File.name.
                val fileName = if (Build.VERSION.SDK_INT >= 26) {
                    Paths.get(URI(multitenancyUrl).path).fileName.toString()
                } else {
                    File(URI(multitenancyUrl).path.toString()).name
                }
                // Use the cached copy; on failure drop cached files and download again
                return try {
                    // openFileInput throws when no cached file exists, which sends control to the
                    // download path below.
                    val stream = appConfigUseCase.context.openFileInput(fileName)
                    val type = MultitenancyTypeToken().type
                    val gson = Gson()
                    // fromJson returns null for an empty file. Turning that into an exception
                    // makes an empty cache take the download path too.
                    val multitenancy =
                        InputStreamReader(stream, Charsets.UTF_8).use { reader -> gson.fromJson<Multitenancy?>(reader, type) }
                            ?: throw Exception("Could not read cached data")
                    ScalarSynchronousObservable.create(AppConfigUseCase.MultitenancyHolder(multitenancy))
                } catch (e: Exception) {
                    try {
                        // Every file in filesDir that JsonFileFilter accepts is deleted, not only
                        // fileName. Errors while deleting are swallowed so the download still
                        // runs.
                        val files = appConfigUseCase.context.filesDir.listFiles(JsonFileFilter.INSTANCE)
                        if (files != null) {
                            for (file in files) {
                                file.delete()
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                    // The downloaded result goes through PersistCallback, which is given the same
                    // fileName that the cache read used.
                    appConfigUseCase.authRepo.getMultitenancy(multitenancyUrl)
                        .map(PersistCallback(appConfigUseCase, fileName))
                }
            }

            4 -> {
                val owner = target as SignUpUseCase
                val registrationForm = obj as RegistrationForm
                // The password comes from the use case, not the form, and may be null.
                val registerUserRequest = (owner.authRepository as AuthRepository).registerProfile(
                    registrationForm.mobile,
                    registrationForm.firstName,
                    registrationForm.lastName,
                    registrationForm.email,
                    registrationForm.zipCode,
                    owner.password as String?
                )
                // Delays the request by 500 ms
                val unit = TimeUnit.MILLISECONDS
                val scheduler = Schedulers.computation()
                // The delayed items and completion are delivered on a computation-scheduler
                // thread, so MaintenanceAction runs there.
                val delay = OperatorDelay<Any?>(500L, unit, scheduler)
                return registerUserRequest.lift(delay)
                    .flatMap(MaintenanceAction(owner, registrationForm) as Func1<Any?, Observable<*>>)
            }

            5 -> {
                val owner = target as RemoveVehicleUseCase
                obj as List<*>
                // The incoming list is ignored, and a fresh vehicle list is fetched through
                // VehiclesUseCase.
                return (owner.vehiclesUseCase as VehiclesUseCase).getVehicles()
            }

            6 -> {
                val authViewModel = target as AuthViewModel<*>
                obj as AuthEvent
                // The auth event only triggers the call. The session is cleared through the
                // repository held by the phone validator.
                return authViewModel.getPhoneValidator().authRepository.clearSession()
            }

            else -> {
                val fragment = target as EnterVehicleDetailsFragment
                val selectedPosition = obj as Int
                // binding!! throws NullPointerException if the fragment's view binding has already
                // been cleared.
                val binding = fragment.binding!!
                // obj must be the selected spinner position. The adapter item at that position is
                // returned as a String.
                return binding.spinner.adapter.getItem(selectedPosition) as String
            }
        }
    }
}
