/*
 * Displays promotion credits in a RecyclerView list. setCredits sorts a new list, stores it and
 * redraws all rows, and getItemCount reports its size. onCreateViewHolder inflates the credit row
 * and checks that its five text views exist. onBindViewHolder fills a row with the code (coloured
 * by active state), a balance string chosen by credit type, the end date, the description, and a
 * terms link that reports the credit to the callback given at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.clicks.ParcelUtilsKt;
import app.clicks.SwitchingClickListener;
import app.common.DateExtensionsKt;
import app.common.ViewExtensionsKt;
import app.ui.binding.PromotionCreditItemBinding;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.PromotionCredit;

import widgetutil.WidgetUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionCreditAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the list shows no rows until setCredits replaces it with a new sorted list.
     */
    public List<PromotionCredit> credits;

    /**
     * Callback invoked from the terms link of any row; it is handed to each row's
     * SwitchingClickListener together with that row's credit.
     */
    public final Function1<String, Unit> termsClickListener;

    public PromotionCreditAdapter(Context context, Function1<? super String, Unit> function1) {
        this.termsClickListener = (Function1<String, Unit>) function1;
        List<PromotionCredit> list = new ArrayList<>();
        this.credits = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.credits.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SimpleDateFormat dateFormat;
        String format;
        Intrinsics.checkNotNullParameter(holder, "holder");
        PromotionCreditViewHolder promotionCreditViewHolder = (PromotionCreditViewHolder) holder;
        // Position i must be within the current credits list; the list is swapped only in
        // setCredits, which also notifies the adapter.
        PromotionCredit credit = this.credits.get(i);
        Function1<String, Unit> termsClick = this.termsClickListener;
        Intrinsics.checkNotNullParameter(credit, "item");
        Intrinsics.checkNotNullParameter(termsClick, "termsClick");
        ((TextView) promotionCreditViewHolder.binding.creditCode).setText(credit.getCode());
        TextView creditCode = (TextView) promotionCreditViewHolder.binding.creditCode;
        Intrinsics.checkNotNullExpressionValue(creditCode, "binding.creditCode");
        // Active credits show their code in primary_light and inactive ones in gray_dark, both
        // resolved through the row's own context.
        ViewExtensionsKt.applyTextColor(creditCode, credit.isActive() ? ContextCompat.getColor(promotionCreditViewHolder.binding.getRoot().getContext(), R.color.primary_light) : ContextCompat.getColor(promotionCreditViewHolder.binding.getRoot().getContext(), R.color.gray_dark));
        TextView textView = promotionCreditViewHolder.binding.creditBalance;
        String creditType = credit.getCreditType();
        // The hash comparison only narrows the branch, and equals confirms the type. Any type that
        // matches no branch, including a hash match whose text differs, leaves the default "N/A".
        int hashCode = creditType.hashCode();
        String balanceText = "N/A";
        if (hashCode != -921832806) {
            if (hashCode != 3049896) {
                if (hashCode == 3568677) {
                    if (creditType.equals("trip")) {
                        // Inactive trip credits always read "0 trips". Active ones use the
                        // singular only for non-zero values up to 1, so 1 gives "1 trip", while 0
                        // gives "0 trips" and 3 gives "3 trips".
                        balanceText = !credit.isActive() ? "0 trips" : (credit.getCreditValue() != 0 && credit.getCreditValue() <= 1) ? credit.getCreditValue() + " trip" : credit.getCreditValue() + " trips";
                    }
                }
            } else if (creditType.equals("cent")) {
                // Inactive cent credits show zero formatted as currency rather than their stored
                // value.
                if (!credit.isActive()) {
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
                    balanceText = ParcelUtilsKt.formatCurrency$default(bigDecimal, null, 1);
                } else {
                    long creditValue = (long) credit.getCreditValue();
                    BigDecimal valueOf = BigDecimal.valueOf(creditValue);
                    Intrinsics.checkNotNullExpressionValue(valueOf, "BigDecimal.valueOf(this.toLong())");
                    long j = 100;
                    BigDecimal valueOf2 = BigDecimal.valueOf(j);
                    Intrinsics.checkNotNullExpressionValue(valueOf2, "BigDecimal.valueOf(this.toLong())");
                    // Cents become dollars by dividing by 100 at scale 2, so 1250 becomes 12.50
                    // before currency formatting.
                    BigDecimal divide = valueOf.divide(valueOf2, 2, RoundingMode.CEILING);
                    Intrinsics.checkNotNullExpressionValue(divide, "dollars");
                    balanceText = ParcelUtilsKt.formatCurrency$default(divide, null, 1);
                }
            }
        } else if (creditType.equals("percentage")) {
            // Percentage credits show their raw value with a percent sign, for example 15 gives
            // "15%"; inactive ones always show "0%".
            if (!credit.isActive()) {
                balanceText = "0%";
            } else {
                balanceText = credit.getCreditValue() + "%";
            }
        }
        textView.setText(balanceText);
        TextView textView2 = (TextView) promotionCreditViewHolder.binding.creditExpiration;
        Date dateEnd = credit.getDateEnd();
        // A credit with no end date gets null text, which clears the expiry field on a recycled
        // row.
        if (dateEnd == null) {
            format = null;
        } else {
            dateFormat = DateExtensionsKt.dateFormat;
            Intrinsics.checkNotNullParameter(dateEnd, "<this>");
            // The shared monthDayYearFormat is used, so every row formats dates the same way.
            format = DateExtensionsKt.monthDayYearFormat.format(dateEnd);
            Intrinsics.checkNotNullExpressionValue(format, "monthDayYearFormat.format(this)");
        }
        textView2.setText(format);
        ((TextView) promotionCreditViewHolder.binding.creditDescription).setText(credit.getDescription());
        ((TextView) promotionCreditViewHolder.binding.termsAndConditions).setOnClickListener(new SwitchingClickListener(termsClick, credit));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated unattached as RecyclerView expects. i3 tracks the ID currently being looked up
        // so the exception names the first missing view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_promotion_credit_item, viewGroup, false);
        int i3 = R.id.credit_balance;
        TextView textView = (TextView) WidgetUtils.findChildViewById(inflate, R.id.credit_balance);
        if (textView != null) {
            i3 = R.id.credit_code;
            TextView textView2 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.credit_code);
            if (textView2 != null) {
                i3 = R.id.credit_description;
                TextView textView3 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.credit_description);
                if (textView3 != null) {
                    i3 = R.id.credit_expiration;
                    TextView textView4 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.credit_expiration);
                    if (textView4 != null) {
                        i3 = R.id.terms_and_conditions;
                        TextView textView5 = (TextView) WidgetUtils.findChildViewById(inflate, R.id.terms_and_conditions);
                        if (textView5 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            PromotionCreditItemBinding binding = new PromotionCreditItemBinding(constraintLayout, textView, textView2, textView3, textView4, textView5);
                            return new PromotionCreditViewHolder(binding);
                        }
                    }
                }
            }
        }
        i2 = i3;
        // Reached only if a lookup returned null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final void setCredits(List<PromotionCredit> list) {
        // Two stable sorts: by code, then by end date latest first. The result is ordered by end
        // date with ties kept in code order and undated credits last. For example A(March),
        // B(March), C(no date) and D(May) become D, A, B, C. sortedWith returns a new list, so the
        // caller's list keeps its order.
        List<PromotionCredit> sortedWith = CollectionsKt.sortedWith(CollectionsKt.sortedWith(list, new CodeComparator()), new DateEndComparator());
        this.credits = sortedWith;
        // The whole list is redrawn because the new order can move any row.
        notifyDataSetChanged();
    }

    public static final class PromotionCreditViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VALUE = 0;

        /**
         * Kept whole so onBindViewHolder can reach every row view through one reference.
         */
        public final PromotionCreditItemBinding binding;

        public PromotionCreditViewHolder(PromotionCreditItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
