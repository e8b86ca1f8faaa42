/*
 * Presenter for a deregister screen that has no view contract of its own. It reports a fixed
 * screen name, an empty subtitle and an enabled flag. It also hands out Deregister objects whose
 * execute logs the user out through the base presenter's navigator.
 */
package app.screens;

public final class DeregisterPresenter extends BasePresenter<Object> {
   public final String title = "";
   public final String screenName = "DeregisterScreen";
   public boolean visible;

   public DeregisterPresenter() {
      this.visible = true;
   }

   @Override
   public java.lang.String getScreenName() {
      return this.screenName;
   }

   @Override
   public boolean isEnabled() {
      return this.visible;
   }

   @Override
   public java.lang.String getSubtitle() {
      return this.title;
   }

   public final Deregister getDeregister() {
      return new Deregister();
   }

   /**
    * The account is deactivated: signing out on this device leads back to the start.
    */
   public final class Deregister {
      public final void execute() {
         app.dialog.Navigator.logout$default(getNavigator(), false, 0);
      }
   }
}
