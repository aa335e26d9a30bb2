// Stand-in for AppCompat's Toolbar.ExpandedActionViewMenuPresenter: keeps the menu item whose
// action view is expanded in the toolbar.
package widget;

import menu.MenuEntry;

/**
 * expandedItem is null when no action view is expanded.
 */
public class ExpandedViewPresenter {
    public MenuEntry expandedItem;
}
