/*
 * One presenter class for two simple screens, picked by the variant number. Variant 1 is the
 * support-case-created screen, and any other value is the email receipt screen, each with its own
 * screen name and a title read from resources. Only variant 0 clears its subscriptions and
 * dismisses messages when it stops.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import tech.calviren.gotoll.R;

import app.dialog.ResourceProvider;

public final class ReceiptScreen extends BasePresenter<Object> {
    public final int variant;
    public final String screenName;
    public final String title;

    public ReceiptScreen(ResourceProvider resourcesComponent, int i) {
        this.variant = i;
        // Every value other than 1 gets the email receipt name and title. For example, variant 2
        // shows the email receipt screen, yet on stop it takes the default branch like variant 1
        // and clears nothing.
        if (i != 1) {
            Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
            this.screenName = "EmailReceiptScreen";
            this.title = resourcesComponent.getString(R.string.title_email_trips);
            return;
        }
        Intrinsics.checkNotNullParameter(resourcesComponent, "resourcesComponent");
        this.screenName = "SupportCaseCreated";
        this.title = resourcesComponent.getString(R.string.title_support_case_created);
    }

    @Override
    public String getScreenName() {
        // Both branches return the same field, because the constructor already chose the name by
        // variant.
        switch (this.variant) {
            case 0:
                return this.screenName;
            default:
                return this.screenName;
        }
    }

    @Override
    public String getTitle() {
        switch (this.variant) {
            case 0:
                return this.title;
            default:
                return this.title;
        }
    }

    @Override
    public void onStop() {
        // Variant 0 clears its subscriptions and open messages before the base stop. Every other
        // variant goes straight to the base stop.
        switch (this.variant) {
            case 0:
                this.subscriptions.clear();
                getMessagingComponent().dismissAll();
                super.onStop();
                return;
            default:
                super.onStop();
                return;
        }
    }
}
