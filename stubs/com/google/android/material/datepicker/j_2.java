// Stand-in for Material Components' MaterialCalendar: only its selector, which switches the
// picker between the day grid and the year list.
package com.google.android.material.datepicker;

import android.view.View;

/**
 * s0 is the selector: 1 shows the days, 2 the years.
 */
public final class j_2 {
    public int s0;
    public final View dayView;
    public final View yearView;

    public j_2(View dayView, View yearView) {
        this.dayView = dayView;
        this.yearView = yearView;
        J(1);
    }

    /**
     * Sets the selector and shows the matching view.
     */
    public void J(int selector) {
        s0 = selector;
        yearView.setVisibility(selector == 2 ? View.VISIBLE : View.GONE);
        dayView.setVisibility(selector == 2 ? View.GONE : View.VISIBLE);
    }
}
