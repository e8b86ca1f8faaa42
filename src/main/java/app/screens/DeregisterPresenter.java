package app.screens;

/**
 * Screen with an empty subtitle; nothing here changes visible, so isEnabled stays true.
 */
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
}
