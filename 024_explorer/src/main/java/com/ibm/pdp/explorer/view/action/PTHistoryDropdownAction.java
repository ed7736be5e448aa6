/*
 * A toolbar action with a dropdown that lists a view's history. Pressing the button opens the full
 * history dialog. Each dropdown request builds a fresh menu from the view's history entries,
 * capped by the search preference limit, with the current input checked. When any entries exist,
 * the menu ends with items for the full history dialog and for clearing the history. The menu
 * built last is kept so it can be disposed on the next rebuild or in dispose.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTDesignSearchView;
import com.ibm.pdp.explorer.view.PTReferenceView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.search.internal.ui.SearchPreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * History dropdown actions for the views
 * 
 */
public class PTHistoryDropdownAction 
	extends PTViewAction 
	implements IMenuCreator {
	
	/** 
	 * Source string 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
    + "5725-H03\n"
    + "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Unique identifier
	 */
	public static final String _ID = PTHistoryDropdownAction.class.getName() + "_ID";
	
	/**
	 * The menu last handed to the toolbar, owned and disposed by this action.
	 */
	private Menu _menu;
	
	/**
	 * Constructor
	 */
	public PTHistoryDropdownAction(IPTView view) {
		super(view);
		if (view instanceof PTReferenceView) {
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REF_HISTORY));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("ref_history"));	
		} else if (view instanceof PTDesignSearchView) {
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_SEARCH_HISTORY));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_history"));
		}
		
		setMenuCreator(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() { 
		if (_menu != null) {
			_menu.dispose();
			_menu = null;
		}
		// After dispose the view reference is cleared, so getMenu and run must not be called
		// again.
		_view = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Menu getMenu(Menu parent) {
		// Only the Control form builds a menu, and hosting inside a parent menu yields none.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Menu getMenu(Control parent) {
		// The previous menu is disposed before a new one replaces it, so only one live menu is
		// held.
		if (_menu != null) {
			_menu.dispose();
		}
		Menu menu = new Menu(parent);
		_menu = menu;
		List<?> entries = _view.getHistoryEntries();
		// For example, 15 entries and a limit of 10 list entries 0 to 9. The others can be reached
		// only through the dialog.
		for (int i = 0; i < Math.min(entries.size(), SearchPreferencePage.getHistoryLimit()); i++) {
			Object entry = entries.get(i);
			PTHistoryAction action = new PTHistoryAction(_view, entry);
			// An entry is checked when it equals the view's current input, so with radio style
			// only that item appears selected.
			action.setChecked(entry.equals(_view.getInput()));
			addActionToMenu(menu, action);
		}
		// The separator and the extra items are added only for a non-empty history, so an empty
		// history gives an empty menu.
		if (entries.size() > 0) {
			new MenuItem(menu, SWT.SEPARATOR);
			// more
			Action moreAction = new PTHistoryDialogAction(_view);
			addActionToMenu(menu, moreAction);
			// clear
			Action clearAction = new PTClearHistoryAction(_view);
			addActionToMenu(menu, clearAction);
		}
		return menu;
	}

	/**
	 * Add action to menu
	 *
	 * @param parent the parent menu
	 * @param action the action to be added
	 */
	protected void addActionToMenu(Menu parent, Action action) {
		ActionContributionItem item= new ActionContributionItem(action);
		// Index -1 appends the item at the end of the menu.
		item.fill(parent, -1);										
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// A new dialog action is built on each press and run at once, so the button acts like the
		// history menu's last-but-one item.
		Action action = new PTHistoryDialogAction(_view);
		action.run();
	}
}
