// Stand-in for Material Components' MaterialCalendar: only its selector, which switches the
// picker between the day grid and the year list.
package com.google.android.material.datepicker;

import android.view.View;

/**
 * The selector: 1 shows the days, 2 the years.
 */
public final class MaterialCalendar {
    public int selector;
    public final View dayView;
    public final View yearView;

    public MaterialCalendar(View dayView, View yearView) {
        this.dayView = dayView;
        this.yearView = yearView;
        setSelector(1);
    }

    /**
     * Sets the selector and shows the matching view.
     */
    public void setSelector(int selector) {
        this.selector = selector;
        yearView.setVisibility(selector == 2 ? View.VISIBLE : View.GONE);
        dayView.setVisibility(selector == 2 ? View.GONE : View.VISIBLE);
    }
}
