/*
 * Wraps a swipe-to-refresh list that switches between three panels under one refresh spinner: the
 * recycler content, an empty state and an error state. The constructor inflates the layout, looks
 * up every required child in a fixed order, and builds the binding only if all of them are found;
 * otherwise it throws for the first id that is missing. Callers set an adapter and a refresh
 * listener, then call showContent, showEmptyState or showError, each of which makes exactly one
 * panel visible and stops the spinner. showLoading and hideLoading touch only the spinner.
 * setEmptyContent fills in the empty panel but does not show it.
 */
package tech.calviren.gotoll.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SwipeRefreshBinding;
import app.dialog.ClickActionListener;
import kotlin.jvm.functions.Function0;
import app.onboarding.AwarenessRefreshListener;

import kotlin.Unit;

import tech.calviren.gotoll.R;

import kotlin.text.StringsKt;

import widgetutil.WidgetUtils;

public final class RefreshListView extends FrameLayout {
    public static final int $stable = 0;
    public SwipeRefreshBinding binding;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_refresh_list, this, false);
        addView(view);
        // id always holds the id currently being looked up, and is set before each lookup, so the
        // throw at the end names the first missing child; for example, if ic_error is absent the
        // chain stops there and the message names R.id.ic_error.
        int id = R.id.btn_empty_state_action;
        AppCompatButton emptyStateAction = (AppCompatButton) WidgetUtils.findChildViewById(view, R.id.btn_empty_state_action);
        if (emptyStateAction != null) {
            id = R.id.btn_retry;
            Button retryButton = (Button) WidgetUtils.findChildViewById(view, R.id.btn_retry);
            if (retryButton != null) {
                id = R.id.container_empty_state;
                RelativeLayout emptyStateContainer = (RelativeLayout) WidgetUtils.findChildViewById(view, R.id.container_empty_state);
                if (emptyStateContainer != null) {
                    id = R.id.container_error_state;
                    RelativeLayout errorStateContainer = (RelativeLayout) WidgetUtils.findChildViewById(view, R.id.container_error_state);
                    if (errorStateContainer != null) {
                        id = R.id.ic_empty_state;
                        ImageView emptyStateIcon = (ImageView) WidgetUtils.findChildViewById(view, R.id.ic_empty_state);
                        if (emptyStateIcon != null) {
                            id = R.id.ic_error;
                            ImageView errorIcon = (ImageView) WidgetUtils.findChildViewById(view, R.id.ic_error);
                            if (errorIcon != null) {
                                id = R.id.list_content;
                                RecyclerView listContent = (RecyclerView) WidgetUtils.findChildViewById(view, R.id.list_content);
                                if (listContent != null) {
                                    // The root must be a SwipeRefreshLayout; it is passed twice to
                                    // the binding, as the root and as the refresh view.
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                    id = R.id.txt_empty_state_content;
                                    TextView emptyStateContent = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_empty_state_content);
                                    if (emptyStateContent != null) {
                                        id = R.id.txt_empty_state_extra;
                                        TextView emptyStateExtra = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_empty_state_extra);
                                        if (emptyStateExtra != null) {
                                            id = R.id.txt_error;
                                            TextView errorText = (TextView) WidgetUtils.findChildViewById(view, R.id.txt_error);
                                            if (errorText != null) {
                                                binding = new SwipeRefreshBinding(swipeRefreshLayout, emptyStateAction, retryButton, emptyStateContainer, errorStateContainer, emptyStateIcon, errorIcon, listContent, swipeRefreshLayout, emptyStateContent, emptyStateExtra, errorText);
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                                // 1 is the vertical orientation, so items stack top
                                                // to bottom.
                                                linearLayoutManager.setOrientation(1);
                                                ((RecyclerView) binding.listView).setLayoutManager(linearLayoutManager);
                                                ((SwipeRefreshLayout) binding.refresh).setColorSchemeResources(R.color.accent);
                                                // Returning here is the only way to skip the throw,
                                                // and it is reached only when every child lookup
                                                // succeeded.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Default-argument form of setEmptyContent: the action text and its callback are left out.
    public static void setEmptyContent$default(RefreshListView view, int iconRes, String title, String message, CharSequence actionText, Function0<Unit> action, int mask) {
        // Null is forwarded for the action text and callback when mask marks them as defaulted.
        if ((mask & 8) != 0) {
            // Bits 8 and 16 of mask stand for the action text and the callback; for example, mask
            // 24 nulls both, so setEmptyContent hides the action button.
            actionText = null;
        }
        if ((mask & 16) != 0) {
            action = null;
        }
        view.setEmptyContent(iconRes, title, message, actionText, action);
    }

    // Entry point used by the swipe-refresh listener.
    public static void dispatchRefresh(Function0<Unit> listener) {
        // Runs the listener once, at once, on the calling thread.
        onRefreshListenerInvoked(listener);
    }

    private static void onRefreshListenerInvoked(Function0<Unit> listener) {
        listener.invoke();
    }

    /**
     * Only fills the empty panel's icon, title, message and action; call showEmptyState to make
     * the panel visible.
     */
    public final void setEmptyContent(int iconRes, String title, String message, CharSequence actionText, Function0<Unit> action) {
        binding.emptyStateIcon.setImageResource(iconRes);
        binding.emptyStateTitle.setText(title);
        binding.emptyStateMessage.setText(message);
        // Null, empty or whitespace-only text hides the button. For example, "  " counts as blank,
        // so the button goes GONE and the old click listener stays attached.
        if (actionText == null || StringsKt.isBlank(actionText)) {
            ((AppCompatButton) binding.secondary).setVisibility(View.GONE);
        } else {
            ((AppCompatButton) binding.secondary).setVisibility(View.VISIBLE);
            ((AppCompatButton) binding.secondary).setText(actionText);
            ((AppCompatButton) binding.secondary).setOnClickListener(new ClickActionListener(action, 21));
        }
    }

    /**
     * SwipeRefreshLayout holds a single listener, so each call replaces the previous one.
     */
    public final void setRefreshListener(Function0<Unit> listener) {
        ((SwipeRefreshLayout) binding.refresh).setOnRefreshListener(new AwarenessRefreshListener(listener, 0));
    }

    public final void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> contentAdapter) {
        ((RecyclerView) binding.listView).setAdapter(contentAdapter);
    }

    /**
     * Stops the spinner, shows the list and hides both state panels.
     */
    public final void showContent() {
        ((SwipeRefreshLayout) binding.refresh).setRefreshing(false);
        ((RecyclerView) binding.listView).setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.emptyStateContainer).setVisibility(View.GONE);
        ((RelativeLayout) binding.errorStateContainer).setVisibility(View.GONE);
    }

    /**
     * Hides the list and the error panel; the empty panel shows whatever setEmptyContent last set.
     */
    public final void showEmptyState() {
        ((SwipeRefreshLayout) binding.refresh).setRefreshing(false);
        ((RecyclerView) binding.listView).setVisibility(View.GONE);
        ((RelativeLayout) binding.emptyStateContainer).setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.errorStateContainer).setVisibility(View.GONE);
    }

    /**
     * The message is resolved from a resource id, and the retry listener is replaced on each call,
     * so only the latest callback runs when the button is pressed.
     */
    public final void showError(int messageRes, Function0<Unit> retry) {
        ((SwipeRefreshLayout) binding.refresh).setRefreshing(false);
        ((RecyclerView) binding.listView).setVisibility(View.GONE);
        ((RelativeLayout) binding.emptyStateContainer).setVisibility(View.GONE);
        ((RelativeLayout) binding.errorStateContainer).setVisibility(View.VISIBLE);
        binding.errorText.setText(getContext().getString(messageRes));
        ((Button) binding.retryButton).setOnClickListener(new ClickActionListener(retry, 22));
    }

    /**
     * Leaves panel visibility untouched, so the current panel stays on screen under the spinner.
     */
    public final void showLoading() {
        ((SwipeRefreshLayout) binding.refresh).setRefreshing(true);
    }

    /**
     * Stops the spinner; the visible panel stays as it is.
     */
    public final void hideLoading() {
        ((SwipeRefreshLayout) binding.refresh).setRefreshing(false);
    }

    /**
     * Same contract as setEmptyContent$default, with the same mask bits.
     */
    public static void setEmptyContentWithDefaults(RefreshListView view, int iconRes, String title, String message, CharSequence actionText, Function0<Unit> action, int mask) {
        setEmptyContent$default(view, iconRes, title, message, actionText, action, mask);
    }

    /**
     * Forwards to dispatchRefresh, so the listener runs synchronously.
     */
    public static void refresh(Function0<Unit> listener) {
        dispatchRefresh(listener);
    }
}
