/*
 * Builds one onboarding page by inflating a layout, binding its children, and filling them from an
 * OnboardingItem through setup. setup runs three steps in a fixed order. The static step applies
 * only when showBack is false and shows a sized image. The dynamic step applies only when showBack
 * is true and swaps the image and text for a state list. setupDefault runs for every item and sets
 * the title, description and optional action button. All steps share the binding field, and the
 * dynamic step also fills the statesAdapter field. The title is written both by setupDefault and
 * by the multitenancy callback, so whichever runs last decides the text shown.
 */
package app.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OnboardingPagerAdapter;
import app.adapters.StateAdapter;

import app.clicks.ViewClickHandler;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import app.common.StringValidatorsKt;
import app.common.ViewExtensionsKt;
import app.ui.binding.OnboardingPageBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.Multitenancy;

import kotlin.text.StringsKt;

import widgetutil.WidgetUtils;

/**
 * A LinearLayout whose only child is the inflated page root. Callers create it, then call setup
 * once per item to show.
 */
public final class OnboardingPageView extends LinearLayout {

    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned only in the constructor, and only when every required child is found. Every later
     * access re-checks it for null and reports an uninitialized "binding" property if it is
     * missing.
     */
    public OnboardingPageBinding binding;
    /**
     * A single adapter is created per page and attached to the state list by setupDynamicView. The
     * multitenancy callback replaces its list, so repeated setups reuse the same instance.
     */
    public final StateAdapter statesAdapter;

    public OnboardingPageView(Context context) {
        super(context);
        this.statesAdapter = new StateAdapter();
        // The layout is inflated with attachToRoot false and then added by hand, so it becomes
        // this view's child exactly once. The ConstraintLayout cast at the binding step requires
        // the layout's root to be that type.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_onboarding_page, this, false);
        this.addView(root);

        // id always holds the view currently being looked up, so when the chain falls through it
        // names the first missing child. For example, if the footer is absent, id is
        // R.id.onboard_footer when the lookup loop exits.
        int id = R.id.btn_onboarding_action;
        AppCompatButton btnOnboardingAction = WidgetUtils.findChildViewById(root, R.id.btn_onboarding_action);
        if (btnOnboardingAction != null) {
            id = R.id.onboard_description;
            TextView onboardDescription = WidgetUtils.findChildViewById(root, R.id.onboard_description);
            if (onboardDescription != null) {
                id = R.id.onboard_footer;
                TextView onboardFooter = WidgetUtils.findChildViewById(root, R.id.onboard_footer);
                if (onboardFooter != null) {
                    id = R.id.onboard_img;
                    ImageView onboardImg = WidgetUtils.findChildViewById(root, R.id.onboard_img);
                    if (onboardImg != null) {
                        id = R.id.onboard_title;
                        TextView onboardTitle = WidgetUtils.findChildViewById(root, R.id.onboard_title);
                        if (onboardTitle != null) {
                            id = R.id.scroll_view;
                            ScrollView scrollView = WidgetUtils.findChildViewById(root, R.id.scroll_view);
                            if (scrollView != null) {
                                id = R.id.states;
                                RecyclerView states = WidgetUtils.findChildViewById(root, R.id.states);
                                if (states != null) {
                                    id = R.id.top_container;
                                    LinearLayout topContainer = WidgetUtils.findChildViewById(root, R.id.top_container);
                                    if (topContainer != null) {
                                        // Reached only when all eight children are non-null. The
                                        // return skips the failure path below.
                                        this.binding = new OnboardingPageBinding((ConstraintLayout) root, btnOnboardingAction, onboardDescription, onboardFooter, onboardImg, onboardTitle, scrollView, states, topContainer);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name for the error text. The
        // exception then aborts construction, so a half-bound page is never returned.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Handles pages without a back option. Pages with showBack set return immediately and are
     * handled by setupDynamicView instead.
     */
    private final void setupStaticView(OnboardingPagerAdapter.OnboardingItem onboardingItem) {
        if(onboardingItem.showBack) {
            return ;
        }

        OnboardingPageBinding pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        pageBinding.image.setVisibility(View.VISIBLE);

        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // bodyRes supplies the drawable shown in the image view.
        pageBinding.image.setImageResource(onboardingItem.bodyRes);
        // imageRes, when present, is a height in dp converted to pixels. Adding 0.5 before the int
        // cast rounds to the nearest pixel. For example, 150 at density 2.0 gives 300.5, which
        // becomes 300; 75 at density 1.5 gives 113.0, which becomes 113. When imageRes is null,
        // the layout's own height is kept.
        Number imageHeight = onboardingItem.imageRes;
        if (imageHeight != null) {
            int height = imageHeight.intValue();
            pageBinding = this.binding;
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Resources resources = pageBinding.image.getResources();
            float density = resources.getDisplayMetrics().density;
            height = (int)((float)height * density + 0.5F);
            pageBinding = this.binding;
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            pageBinding.image.getLayoutParams().height = height;
        }

        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // A static page shows the description but hides the footer and the state list.
        pageBinding.footer.setVisibility(View.GONE);
        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        pageBinding.description.setVisibility(View.VISIBLE);
        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView statesList = (RecyclerView)pageBinding.states;
        statesList.setVisibility(View.GONE);

    }

    /**
     * Handles pages with showBack set. The image, footer and description are hidden, and the state
     * list is shown with a fresh vertical LinearLayoutManager and the shared adapter.
     */
    private final void setupDynamicView(OnboardingPagerAdapter.OnboardingItem onboardingItem) {
        if(!onboardingItem.showBack) {
            return ;
        }

        OnboardingPageBinding pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        pageBinding.image.setVisibility(View.GONE);
        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        pageBinding.footer.setVisibility(View.GONE);
        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        pageBinding.description.setVisibility(View.GONE);
        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView statesList = (RecyclerView)pageBinding.states;
        statesList.setVisibility(View.VISIBLE);
        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        statesList = (RecyclerView)pageBinding.states;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        statesList.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((RecyclerView)pageBinding.states).setAdapter(this.statesAdapter);
        // Fills the title, footer and state list once the multitenancy data arrives.
        final class MultitenancyCallback extends Lambda implements Function1 {
            /**
             * Arity 1 matches Function1, so the single-argument invoke is the entry point.
             */
            public MultitenancyCallback() {
                super(1);
            }

            /**
             * Generic bridge: it casts the argument to Multitenancy, delegates, and returns
             * Unit.INSTANCE as Kotlin function types expect.
             */
            @Override
            public Object invoke(Object value) {
                invoke((Multitenancy)value);
                return Unit.INSTANCE;
            }

            public void invoke(Multitenancy multitenancy) {
                // A null result leaves the page as the setup steps left it: the state list is
                // visible but keeps its previous contents.
                if (multitenancy == null) {
                    return ;
                }

                OnboardingPageBinding currentBinding = OnboardingPageView.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                // The title comes from the supported section's top text and overwrites any title
                // set by setupDefault if this runs later.
                currentBinding.title.setText((CharSequence)multitenancy.getSupported().getTop());
                // isBlank is true for empty or whitespace-only text, so such a bottom text hides
                // the footer. Any other text shows the footer with that text.
                if (StringsKt.isBlank(multitenancy.getSupported().getBottom())) {
                    currentBinding = OnboardingPageView.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    currentBinding.footer.setVisibility(View.GONE);
                } else {
                    currentBinding = OnboardingPageView.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    currentBinding.footer.setVisibility(View.VISIBLE);
                    currentBinding = OnboardingPageView.this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    currentBinding.footer.setText((CharSequence)multitenancy.getSupported().getBottom());
                }

                StateAdapter adapter = OnboardingPageView.this.statesAdapter;
                Intrinsics.checkNotNullParameter(multitenancy, "multitenancy");
                // Keeps only registered states that have at least one roadway, in their original
                // order. For example, states with 0, 2 and 1 roadways leave the last two.
                Iterable registeredStates = (Iterable)multitenancy.getRegistered().getStates();
                Collection filteredStates = (Collection)(new ArrayList());
                Iterator iterator = registeredStates.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    Multitenancy.Registered.RegisteredState state = (Multitenancy.Registered.RegisteredState)element;
                    boolean hasRoadways;
                    if (state.getRoadways().size() > 0) {
                        hasRoadways = true;
                    } else {
                        hasRoadways = false;
                    }

                    if (hasRoadways) {
                        filteredStates.add(element);
                    }
                }
                // The whole list is swapped, so notifyDataSetChanged redraws every row rather than
                // individual positions.
                adapter.states = (List)filteredStates;
                adapter.notifyDataSetChanged();
            }
        }
        // The item's getStates function receives the callback and decides when, and whether, a
        // Multitenancy is delivered.
        onboardingItem.getStates.invoke(new MultitenancyCallback());
    }

    /**
     * Runs for every item, after the other two steps. It sets the title from titleRes and the
     * description from descriptionRes.
     */
    private final void setupDefault(OnboardingPagerAdapter.OnboardingItem onboardingItem) {
        OnboardingPageBinding pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // hasSkip selects HTML parsing for the title text.
        pageBinding.title.setText(this.formatText(onboardingItem.titleRes, onboardingItem.hasSkip));
        // extraRes, when present, is a color resource resolved through ContextCompat and applied
        // to the title.
        Number optionalRes = onboardingItem.extraRes;
        if (optionalRes != null) {
            int colorRes = optionalRes.intValue();
            pageBinding = this.binding;
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            TextView title = pageBinding.title;
            Intrinsics.checkNotNullExpressionValue(title, "binding.onboardTitle");
            ViewExtensionsKt.applyTextColor(title, ContextCompat.getColor(this.getContext(), colorRes));
        }

        pageBinding = this.binding;
        if (pageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        pageBinding.description.setText(this.formatText(onboardingItem.descriptionRes, onboardingItem.showNext));
        // extraIconRes, when present, is used as a string resource for the action button's label.
        // When it is null, the button's visibility and listener are left as they were.
        optionalRes = onboardingItem.extraIconRes;
        if (optionalRes != null) {
            int textRes = optionalRes.intValue();
            pageBinding = this.binding;
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            pageBinding.actionButton.setVisibility(View.VISIBLE);
            pageBinding = this.binding;
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ((AppCompatButton)pageBinding.actionButton).setText((CharSequence)this.getContext().getResources().getString(textRes));
            pageBinding = this.binding;
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // The click handler is given the item itself, so it can act on the page that was set
            // up.
            pageBinding.actionButton.setOnClickListener(new ViewClickHandler(onboardingItem));
        }
    }

    /**
     * Loads the string resource. When addHtml is true, the text is parsed as HTML by parseHtml
     * with the arguments shown; otherwise it is wrapped unchanged as a SpannedString.
     */
    public final Spanned formatText(int resourceText, boolean addHtml) {
        String content = this.getContext().getResources().getString(resourceText);
        Intrinsics.checkNotNullExpressionValue(content, "context.resources.getString(resourceText)");
        if (!addHtml) {
            SpannedString spannedContent = SpannedString.valueOf(content);
            Intrinsics.checkNotNullExpressionValue(spannedContent, "valueOf(content)");
            return (Spanned)spannedContent;
        } else {
            return StringValidatorsKt.parseHtml(content, false, 1);
        }
    }

    /**
     * The order matters: the static and dynamic steps set visibilities first, and setupDefault
     * then writes the shared text views. Only one of the first two steps does anything, depending
     * on showBack.
     */
    public final void setup(OnboardingPagerAdapter.OnboardingItem onboardingItem) {
        Intrinsics.checkNotNullParameter(onboardingItem, "onboardingItem");
        this.setupStaticView(onboardingItem);
        this.setupDynamicView(onboardingItem);
        this.setupDefault(onboardingItem);
    }
}
