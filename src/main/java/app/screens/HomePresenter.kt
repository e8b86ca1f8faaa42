/*
 * Presents the home screen: each onStart asks the view to show currentPage with fromUser set to
 * true, and the screen is reported under the fixed name HomeScreen.
 */
package app.screens

import app.dialog.ResourceProvider
import app.config.User
import app.usecases.UserUseCaseFactory
import tech.calviren.gotoll.R

/**
 * Presents the home screen.
 */
class HomePresenter(
    val userUseCaseFactory: UserUseCaseFactory,
    @JvmField val resourcesComponent: ResourceProvider
) : BasePresenter<HomePresenter.HomeView>() {

    interface HomeView : AuthViewModel.PresenterView {
        fun showPage(page: HomePage, fromUser: Boolean)

        fun showTitle(title: String)
    }

    enum class HomePage(val navBarId: Int, val tag: String) {
        PAGE_HOME(R.id.nav_bar_home, "TAG_HOME"),
        PAGE_MY_TRIPS(R.id.nav_bar_past_trips, "TAG_PAST_TRIPS");

        companion object {
            /**
             * Reverse lookup from a nav bar item id to its page; an id that belongs to no page
             * gives null.
             */
            @JvmField
            val byNavBarId: Map<Int, HomePage> = values().associateBy { it.navBarId }
        }
    }

    /**
     * Must be assigned before onStart, or reading it throws.
     */
    lateinit var currentPage: HomePage

    lateinit var user: User

    override fun getScreenName(): String = "HomeScreen"

    override fun getScreenClass(): String = ""

    override fun onStart() {
        super.onStart()

        view.showPage(currentPage, true)
    }

}
