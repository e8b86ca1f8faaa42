/*
 * Subclasses the Material bottom sheet behavior and overrides each touch and nested-scroll
 * callback to decline or to do nothing, without calling the base class, so the base drag handling
 * never runs. The sheet's states and layout still come from the base class. The two-argument
 * constructor lets the behavior be declared through XML attributes; the no-argument one is for use
 * from code.
 */
package tech.calviren.gotoll.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Bottom sheet behavior that ignores touches and nested scrolling, so the user cannot drag the sheet.
public final class UntouchableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public UntouchableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableBottomSheetBehavior() {}

    /**
     * Returns false for every event. onTouchEvent below does the same.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent event) {
        return false;
    }

    /**
     * Returning false reports the fling as not consumed, so the scrolling child keeps it.
     */
    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Leaving consumed untouched lets the child scroll by the full distance while the sheet stays
     * still.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
    }

    /**
     * Declining here means CoordinatorLayout skips this behavior for the rest of that nested
     * scroll, so the empty callbacks around it act as a second guard.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
    }

    /**
     * Not forwarding to the base class keeps the sheet from being dragged by direct touches.
     */
    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent event) {
        return false;
    }
}
