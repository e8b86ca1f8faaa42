package banner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.banner.BannerPosition;
import app.banner.EnvironmentBanner;
import app.banner.EnvironmentBannerHost;

/**
 * Stand-in for the environment banner library that drew the banner outside this tree (no registry
 * serves it). Registered once by the application: each activity that starts and is an
 * EnvironmentBannerHost with a non-empty text shows that text over its content, on the banner's
 * background and text colours, in the banner's top corner (END is the top end corner). A plain
 * label; nothing is drawn across the corner.
 */
public final class EnvironmentBanners implements Application.ActivityLifecycleCallbacks {

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new EnvironmentBanners());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!(activity instanceof EnvironmentBannerHost)) {
            return;
        }
        EnvironmentBanner banner = ((EnvironmentBannerHost) activity).getEnvironmentBanner();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (banner.text == null || banner.text.isEmpty() || content.findViewWithTag(EnvironmentBanners.class) != null) {
            return;
        }
        TextView label = new TextView(activity);
        label.setTag(EnvironmentBanners.class);
        label.setText(banner.text);
        label.setBackgroundColor(ContextCompat.getColor(activity, banner.backgroundColor));
        label.setTextColor(ContextCompat.getColor(activity, banner.textColor));
        label.setPadding(16, 4, 16, 4);
        int corner = banner.position == BannerPosition.END ? Gravity.END : Gravity.START;
        content.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | corner));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
