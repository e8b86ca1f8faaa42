// Stand-in for SingleDateAndTimePicker from com.github.florent37:singledateandtimepicker, which no
// registry here serves: a view holding the picked date. It draws no wheels; selectDate stands for
// the user turning them to a date, which tells the listeners (a past date is moved to now when
// the picker must be on the future).
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SingleDateAndTimePicker extends LinearLayout {
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date date = new Date();
    private boolean mustBeOnFuture;

    public SingleDateAndTimePicker(Context context) {
        super(context);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        this.mustBeOnFuture = mustBeOnFuture;
    }

    public void setDefaultDate(Date date) {
        this.date = new Date(date.getTime());
    }

    public Date getDate() {
        return new Date(date.getTime());
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void selectDate(Calendar calendar) {
        Date now = new Date();
        date = mustBeOnFuture && calendar.getTime().before(now) ? now : calendar.getTime();
        String displayed = DateFormat.getDateTimeInstance().format(date);
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed, getDate());
        }
    }
}
