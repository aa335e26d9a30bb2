// Stand-in for AppCompat's MenuItemImpl: a menu item with an action view that can be collapsed.
package menu;

import android.view.View;

import widget.ExpandedViewPresenter;

/**
 * A menu item whose action view the presenter shows expanded.
 */
public class MenuEntry {
    public final ExpandedViewPresenter presenter;
    public final View actionView;

    public MenuEntry(ExpandedViewPresenter presenter, View actionView) {
        this.presenter = presenter;
        this.actionView = actionView;
    }

    /**
     * Hides the action view and leaves the presenter with no expanded item; false if this item
     * was not the expanded one.
     */
    public boolean collapseActionView() {
        if (presenter.expandedItem != this) {
            return false;
        }
        presenter.expandedItem = null;
        actionView.setVisibility(View.GONE);
        return true;
    }
}
