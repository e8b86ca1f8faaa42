/*
 * Handles the result of loading support-case categories. On success it stores the list as JSON
 * under CASE_CATEGORIES in AuthPreferences and shows the categories read back from preferences. On
 * error it shows whatever categories preferences already hold.
 */
package app.screens;

import java.util.List;

import com.google.gson.Gson;
import session.AuthPreferences;
import app.subscribers.CallbackSubscriber;
import app.usecases.StringListHolder;
import kotlin.collections.CollectionsKt;

public final class CaseCategoriesSubscriber extends CallbackSubscriber {
    public final AddSupportCasePresenter presenter;

    public CaseCategoriesSubscriber(AddSupportCasePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.getView().showCategories(this.presenter.getAuthPreferences().getCaseCategories());
    }

    @Override
    public void onNext(Object o) {
        StringListHolder result = (StringListHolder) o;
        AuthPreferences authPreferences = this.presenter.getAuthPreferences();
        List categories = CollectionsKt.toMutableList(result.items);
        authPreferences.putString("CASE_CATEGORIES", new Gson().toJson(categories));
        // Both branches fill the view through getCaseCategories, not from the result directly.
        this.presenter.getView().showCategories(this.presenter.getAuthPreferences().getCaseCategories());
    }
}
