/*
 * Presenter for the contact screen. It resolves its title once, then builds two zero-argument
 * actions that forward to the attached view to open email or the phone. The getter overrides hand
 * these actions out, so the view layer can bind them to its controls.
 */
package app.screens;

import app.dialog.ResourceProvider;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import tech.calviren.gotoll.R;

public final class GetInTouchScreen extends BasePresenter<GetInTouchScreen.GetInTouchView> {
    public final String screenName = "GetInTouch";
    public final String title;
    public Function0<Unit> emailAction;
    public Function0<Unit> phoneAction;

    public GetInTouchScreen(ResourceProvider resourcesComponent) {
        super();

        String titleText = resourcesComponent.getString(R.string.title_get_in_touch);
        this.title = titleText;

        // Each action looks up the view when it is invoked, not when it is built. It therefore
        // uses whichever view is attached at that moment, and one must be attached.
        emailAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                GetInTouchView view = getView();
                view.openEmail();
                return Unit.INSTANCE;
            }
        };

        phoneAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                GetInTouchView view = getView();
                view.openPhone();
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public Function0<Unit> getPhoneAction() {
        return phoneAction;
    }

    @Override
    public String screenName() {
        return screenName;
    }

    @Override
    public Function0<Unit> getEmailAction() {
        return emailAction;
    }

    @Override
    public String title() {
        return title;
    }

    public interface GetInTouchView extends PresenterView {
        void openEmail();

        void openPhone();
    }
}
