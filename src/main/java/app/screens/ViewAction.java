/*
 * Action that acts on HomePresenter2's second view, chosen by an integer code fixed at
 * construction. Codes 0, 2, 4 and 6 dismiss the view. Codes 1, 3 and 5, and every value outside 0
 * to 6, show the session-expired message.
 */
package app.screens;

import rx.functions.Action0;

public final class ViewAction implements Action0 {
    public final int action;
    public final HomePresenter2 presenter;

    public ViewAction(HomePresenter2 presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call(){
        // For example, ViewAction(p, 4).call() dismisses, while ViewAction(p, 8).call() falls to
        // default and shows session expired, even though 8 is even.
        switch (action){
            case 0:
                // The result of getView2() is cast to HomeView2, so a view of that type must be
                // attached when call() runs.
                HomePresenter2 firstPresenter = this.presenter;
                ((HomePresenter2.HomeView2) firstPresenter.getView2()).dismiss();
                break;
            case 1:
                HomePresenter2 secondPresenter = this.presenter;
                ((HomePresenter2.HomeView2) secondPresenter.getView2()).showSessionExpired();
                break;
            case 2:
                HomePresenter2 thirdPresenter = this.presenter;
                ((HomePresenter2.HomeView2) thirdPresenter.getView2()).dismiss();
                break;
            case 3:
                HomePresenter2 fourthPresenter = this.presenter;
                ((HomePresenter2.HomeView2) fourthPresenter.getView2()).showSessionExpired();
                break;
            case 4:
                HomePresenter2 fifthPresenter = this.presenter;
                ((HomePresenter2.HomeView2) fifthPresenter.getView2()).dismiss();
                break;
            case 5:
                HomePresenter2 sixthPresenter = this.presenter;
                ((HomePresenter2.HomeView2) sixthPresenter.getView2()).showSessionExpired();
                break;
            case 6:
                HomePresenter2 seventhPresenter = this.presenter;
                ((HomePresenter2.HomeView2) seventhPresenter.getView2()).dismiss();
                break;
            default:
                // Negative codes and codes above 6 all end up here.
                HomePresenter2 defaultPresenter = this.presenter;
                ((HomePresenter2.HomeView2) defaultPresenter.getView2()).showSessionExpired();
        }

    }
}
