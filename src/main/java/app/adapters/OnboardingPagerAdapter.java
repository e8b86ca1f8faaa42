/*
 * Supplies the pages of an onboarding ViewPager, each an OnboardingPageView set up from the
 * OnboardingItem at the same index. instantiateItem creates a page, adds it to the container and
 * returns the view itself as the page key. That is why isViewFromObject compares the view with the
 * key and destroyItem casts the key back to a View to remove it. OnboardingItem carries the
 * resources, flags and callbacks each page is set up with.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.onboarding.OnboardingPageView;

import tech.calviren.gotoll.data.api.models.Multitenancy;
import kotlin.collections.CollectionsKt;
import androidx.viewpager.widget.PagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends PagerAdapter {

    public final Activity context;
    public final List<OnboardingItem> items;
    /**
     * Every page view created by instantiateItem is appended here, in creation order.
     */
    public List<OnboardingPageView> pageViews;

    public OnboardingPagerAdapter(Activity activity, List<OnboardingItem> list) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(list, "onboardingItems");

        this.context = activity;
        // Stored as passed, not copied, so getCount follows the caller's list.
        this.items = list;
        this.pageViews = new ArrayList();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Every page has an empty title.
        return "";
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        return Intrinsics.areEqual(view, obj);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        viewGroup.removeView((View) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        OnboardingPageView onboardingPageView;

        onboardingPageView = new OnboardingPageView(this.context);
        // getOrNull returns null for an index outside items; such a page is still added and
        // returned, just without setup.
        OnboardingItem onboardingItem = CollectionsKt.getOrNull(this.items, i);
        if (onboardingItem != null) {
            onboardingPageView.setup(onboardingItem);
        }

        viewGroup.addView(onboardingPageView);
        this.pageViews.add(onboardingPageView);
        return onboardingPageView;
    }

    public static final class OnboardingItem {
        public final int bodyRes;
        public final int descriptionRes;
        public final int titleRes;
        public final Function0<Unit> buttonAction;
        public final Integer extraIconRes;
        public final Integer extraRes;
        public final Function1<Function1<? super Multitenancy, Unit>, Unit> getStates;
        public final Integer imageRes;
        public final boolean hasSkip;
        public final boolean showBack;
        public final boolean showNext;

        /**
         * Bit i of mask stands for the parameter at position i, counting titleRes as 0: 2 is
         * hasSkip, 0x20 showNext, 0x40 showBack, 0x80 extraRes, 0x100 extraIconRes, 0x200
         * buttonAction and 0x400 getStates. No bit is tested for titleRes, bodyRes, imageRes or
         * descriptionRes, so those are always used as passed. Example: mask 0x600 swaps in
         * NoOpAction.INSTANCE and NoOpFunction.INSTANCE for the two callbacks and keeps every
         * other argument.
         */
        public OnboardingItem(int titleRes, boolean hasSkip, int bodyRes, Integer imageRes, int descriptionRes,
                boolean showNext, boolean showBack,
                Integer extraRes, Integer extraIconRes, Function0 buttonAction, Function1 getStates,
                int mask) {

            // Each set bit in mask replaces the matching argument with its default value.
            if ((mask & 2) != 0) {
                hasSkip = false;
            }
            if ((mask & 0x20) != 0) {
                showNext = false;
            }
            if ((mask & 0x40) != 0) {
                showBack = false;
            }
            if ((mask & 0x80) != 0) {
                extraRes = null;
            }
            if ((mask & 0x100) != 0) {
                extraIconRes = null;
            }
            if ((mask & 0x200) != 0) {
                buttonAction = NoOpAction.INSTANCE;
            }
            if ((mask & 0x400) != 0) {
                getStates = NoOpFunction.INSTANCE;
            }

            // These checks run after the defaults, so a null callback is accepted only when its
            // mask bit is set.
            Intrinsics.checkNotNullParameter(buttonAction, "buttonAction");
            Intrinsics.checkNotNullParameter(getStates, "getStates");

            this.titleRes = titleRes;
            this.hasSkip = hasSkip;
            this.bodyRes = bodyRes;
            this.imageRes = imageRes;
            this.descriptionRes = descriptionRes;
            this.showNext = showNext;
            this.showBack = showBack;
            this.extraRes = extraRes;
            this.extraIconRes = extraIconRes;
            this.buttonAction = buttonAction;
            this.getStates = getStates;
        }
    }
}
