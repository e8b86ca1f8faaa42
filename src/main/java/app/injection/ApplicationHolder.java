/*
 * Holds the MobileTollApplication instance; ProviderSwitch id 0 reads it to build a
 * ForegroundObserver.
 */
package app.injection;

import tech.calviren.gotoll.MobileTollApplication;

public final class ApplicationHolder {
    public final MobileTollApplication application;

    public ApplicationHolder(MobileTollApplication mobileTollApplication) {
        this.application = mobileTollApplication;
    }
}
