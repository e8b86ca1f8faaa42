/*
 * Adapts a no-argument callback to AdapterView.OnItemSelectedListener. Every selection event runs
 * onSelected, whichever position or id was chosen. Losing the selection triggers nothing.
 */
package app.common;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.AdapterView;

import kotlin.Unit;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final Function0<Unit> onSelected;

    public SpinnerSelectionListener(Function0<Unit> onSelected) {
        this.onSelected = onSelected;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        this.onSelected.invoke();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
