// Stand-in for AppCompat's Toolbar: the platform toolbar, inflatable from a layout, with the
// presenter of the menu item whose action view is expanded in it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import widget.ExpandedViewPresenter;

/**
 * mExpandedMenuPresenter is null until a menu item's action view is expanded.
 */
public class Toolbar extends android.widget.Toolbar {
    public ExpandedViewPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
