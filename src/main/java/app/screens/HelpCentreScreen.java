/*
 * Presenter for the help centre screen that declares no view methods of its own. It only supplies
 * a fixed screen name and a title read once from string resources.
 */
package app.screens;

import app.dialog.ResourceProvider;
import tech.calviren.gotoll.R;

public final class HelpCentreScreen extends BasePresenter<Object> {
    public final String screenName;
    public final String title;

    public HelpCentreScreen(ResourceProvider resourcesComponent) {
        super();
        this.screenName = "HelpCentreScreen";
        String titleText = resourcesComponent.getString(R.string.title_support);
        this.title = titleText;
    }

    @Override
    public String screenName() {
        return screenName;
    }

    @Override
    public String title() {
        return title;
    }
}
