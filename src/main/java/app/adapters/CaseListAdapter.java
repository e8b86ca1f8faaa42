/*
 * Displays customer support cases in a RecyclerView, one row per entry in the public cases list.
 * Each row is inflated from the support case layout, and its child views are gathered into a
 * SupportCaseItemBinding. The holder fills in the title, a relative date heading and a title color
 * that depends on status. Clicking either the row or its open-case button hands that row's case to
 * the callback supplied at construction. Cases are read by position, so callers change what is
 * shown by editing or replacing that list.
 */
package app.adapters;

import app.clicks.MultiClickListener;
import app.clicks.SwitchingClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.DateExtensionsKt;
import app.common.ViewExtensionsKt;
import app.ui.binding.SupportCaseItemBinding;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.CustomerSupportCase;

import widgetutil.WidgetUtils;

public final class CaseListAdapter extends RecyclerView.Adapter<CaseListAdapter.CaseViewHolder> {
  /**
   * Callback that receives the case of a clicked row; every holder gets it through
   * onBindViewHolder.
   */
  public final Function1<CustomerSupportCase, Unit> onItemClick;
  public List<CustomerSupportCase> cases;

  @SuppressWarnings("unchecked")
  public CaseListAdapter(Function1<? super CustomerSupportCase, Unit> onItemClick) {
    // The unchecked cast drops the wildcard so the callback can be stored with a concrete type; a
    // function that accepts any supertype of CustomerSupportCase also accepts a case.
    this.onItemClick = (Function1<CustomerSupportCase, Unit>) onItemClick;
    // Starts empty, so getItemCount returns 0 until a caller fills or assigns cases.
    cases = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return cases.size();
  }

  @Override
  public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_support_case_item, parent, false);
    // Look up each required child view; the id of the first one missing is reported.
    int missingId = R.id.case_information;
    // findChildViewById searches only beneath the root's children, not the root itself. missingId
    // is set before each lookup, so when a lookup returns null the nesting exits with that view's
    // id still stored; for example, a missing heading leaves missingId at R.id.heading.
    LinearLayout caseInformation = WidgetUtils.findChildViewById(view, R.id.case_information);
    if (caseInformation != null) {
      missingId = R.id.divider;
      View divider = WidgetUtils.findChildViewById(view, R.id.divider);
      if (divider != null) {
        missingId = R.id.heading;
        TextView heading = WidgetUtils.findChildViewById(view, R.id.heading);
        if (heading != null) {
          missingId = R.id.open_case;
          ImageButton openCase = WidgetUtils.findChildViewById(view, R.id.open_case);
          if (openCase != null) {
            missingId = com.appsflyer.R.id.title;
            TextView title = WidgetUtils.findChildViewById(view, com.appsflyer.R.id.title);
            if (title != null) {
              SupportCaseItemBinding binding = new SupportCaseItemBinding(
                  (RelativeLayout) view, caseInformation, divider, heading, openCase, title);
              return new CaseViewHolder(binding);
            }
          }
        }
      }
    }
    // Reached only when a lookup failed. The stored id is turned into its resource name so the
    // exception message names the absent view.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onBindViewHolder(CaseViewHolder holder, int position) {
    holder.bind(cases.get(position), onItemClick);
  }

  public static final class CaseViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_ID = 0;
    public final SupportCaseItemBinding binding;

    public CaseViewHolder(SupportCaseItemBinding binding) {
      super((RelativeLayout) binding.root);
      this.binding = binding;
    }

    /**
     * Runs each time a recycled holder is reused, so listeners, text and color are all set again
     * for the new item rather than left over from an earlier case.
     */
    public void bind(
        CustomerSupportCase item,
        Function1<CustomerSupportCase, Unit> itemClick) {
      ((RelativeLayout) binding.root).setOnClickListener(new MultiClickListener(itemClick, item));
      ((ImageButton) binding.openCase).setOnClickListener(new SwitchingClickListener(itemClick, item));
      ((TextView) binding.title).setText(item.getTitle());
      // The heading shows the case's sort date in relative form.
      binding.heading.setText(DateExtensionsKt.formatRelative(item.sortByDate()));
      TextView title = (TextView) binding.title;
      // Only a status exactly equal to "open" gets the dark gray. Any other status gets the
      // lighter gray, including null, which Objects.equals accepts without throwing.
      ViewExtensionsKt.applyTextColor(title,
          ContextCompat.getColor(((RelativeLayout) binding.root).getContext(),
              Objects.equals(item.getStatus(), "open") ? R.color.gray_dark : R.color.gray));
    }
  }
}
