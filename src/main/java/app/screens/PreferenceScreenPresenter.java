/*
 * Holds the navigator and authentication preferences that a preference screen works with, checking
 * both for null at construction. PreferenceScreenView declares refresh and setPreferenceEnabled
 * for the view.
 */
package app.screens;

import app.dialog.Navigator;
import session.AuthPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceScreenPresenter extends ViewPresenter<PreferenceScreenPresenter.PreferenceScreenView> {
	public final Navigator navigation;
	public final AuthPreferences preferences;

	public PreferenceScreenPresenter(Navigator navigationComponent, AuthPreferences preferenceDataStore) {
		super();
		
		// If either argument is null, these checks throw before any field is assigned.
		Intrinsics.checkNotNullParameter(navigationComponent, "navigationComponent");
    	Intrinsics.checkNotNullParameter(preferenceDataStore, "preferenceDataStore");
		this.navigation = navigationComponent;
		this.preferences = preferenceDataStore;
	}


	public interface PreferenceScreenView extends BasePresenter.PresenterView {
		void refresh();

		void setPreferenceEnabled(boolean enabled);
	}

}
