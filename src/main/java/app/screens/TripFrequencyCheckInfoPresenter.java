/*
 * Presenter with a fixed screen name, an empty title and no behaviour beyond what BasePresenter
 * provides; its view type is left as Object.
 */
package app.screens;

public final class TripFrequencyCheckInfoPresenter extends BasePresenter<Object> {
    public final String title;
    public final String screenName;

    public TripFrequencyCheckInfoPresenter() {
        super();
        this.title = "";
        this.screenName = "TripFrequencyCheckInfoScreen";
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
