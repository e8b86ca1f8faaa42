/*
 * Inflates a floating action button layout into this frame, wraps it in a binding and, outside
 * edit mode, builds an AppLifecycle presenter from an analytics tracker and a navigator taken from
 * the hosting activity's components. The constructor requires the context to be a BaseActivity and
 * throws IllegalStateException for any other context. On attach the presenter is checked to be
 * non-null. On detach its subscriptions are cleared before the superclass detach runs. Edit mode
 * skips all presenter work, so the layout can be rendered by previews without a real activity.
 */
package tech.calviren.gotoll.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FeedbackFabBinding;
import app.clicks.BaseActivity;
import app.clicks.ViewClickHandler;
import app.component.ActivityComponent;
import app.dialog.AnalyticsTracker;
import app.dialog.Navigator;
import app.screens.AppLifecycle;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import tech.calviren.gotoll.R;

import widgetutil.WidgetUtils;

public final class FeedbackFabView extends FrameLayout {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    public FeedbackFabBinding binding;
    public AppLifecycle presenter;

    public FeedbackFabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // frame's single child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_feedback_fab, this, false);
        addView(view);
        FloatingActionButton button = (FloatingActionButton) WidgetUtils.findChildViewById(view, R.id.btn_feedback_fab);
        // The binding needs the button, so a missing id fails at once, with the resource name in
        // the message.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_feedback_fab)));
        }
        // The layout root must be a ConstraintLayout; it is passed both as the binding root and as
        // its second layout argument.
        ConstraintLayout layout = (ConstraintLayout) view;
        this.binding = new FeedbackFabBinding(layout, button, layout);
        if (!isInEditMode()) {
            Context containingContext = getContext();
            if (containingContext instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) containingContext;
                // Assumes getMainScreenComponent returns a ScreenComponentImpl; any other
                // implementation fails here with ClassCastException.
                ActivityComponent mainScreenComponent = ((ActivityComponent.ScreenComponentImpl) baseActivity.getMainScreenComponent()).appComponent;
                AnalyticsTracker analyticsTracker = mainScreenComponent.coreComponent.analyticsTracker();
                Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
                // A new navigator is fetched from the provider for each view instance.
                Navigator navigator = mainScreenComponent.navigatorProvider.get();
                presenter = new AppLifecycle(analyticsTracker, navigator);
                FeedbackFabBinding bottomSheetMenuItemBinding = binding;
                if (bottomSheetMenuItemBinding != null) {
                    ((FloatingActionButton) bottomSheetMenuItemBinding.actionView).setOnClickListener(new ViewClickHandler(this));
                }
            } else {
                throw new IllegalStateException("FeedbackFabView" + " inflated in illegal context!");
            }
        }
    }

    public final AppLifecycle getPresenter() {
        return presenter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The presenter must have been created before the view is attached.
            Objects.requireNonNull(getPresenter());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // The presenter from the constructor, or from setPresenter, is read here, so replacing
            // it while attached leaves the old presenter's subscriptions uncleared.
            getPresenter().subscriptions.clear();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the presenter built in the constructor; onAttachedToWindow requires it to be
     * non-null.
     */
    public final void setPresenter(AppLifecycle appLifecycle) {
        presenter = appLifecycle;
    }
}
