/*
 * Creates one FilterAction per column id 1 to 6 for the generation manager view and lists them in
 * a filter-scope submenu. The constructor builds the actions once, and fillMenu adds those same
 * objects. A box ticked or cleared in one menu therefore keeps that state when the menu is
 * rebuilt.
 */
package com.ibm.pdp.generation.manager.view;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

public class FilterActionGroup extends ActionGroup {
	public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Inc. 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/** Design column filter */
	private FilterAction designShortLableAction;

	/** Generated artifact column filter */
	private FilterAction generatedShortLabelAction;
 
	/** Pattern column filter */
	private FilterAction patternShortLableAction;

	/** De-phased design column filter */
	private FilterAction dephasedShortLableAction;
	
	/** To-regenerate column filter */
	private FilterAction regenerateShortLableAction;
	
	/** Error column filter */
	private FilterAction errorShortLableAction;
	
	
	public FilterActionGroup(final GenerationManagerView gmv) {
		designShortLableAction = new FilterAction(gmv, 1);
		generatedShortLabelAction = new FilterAction(gmv, 2);
		patternShortLableAction = new FilterAction(gmv, 3);
		dephasedShortLableAction = new FilterAction(gmv, 4);
		regenerateShortLableAction = new FilterAction(gmv, 5);
		errorShortLableAction = new FilterAction(gmv, 6);
	}
	
	/**
	 * Each call makes a fresh submenu, appended to the given menu, with the six filters in column
	 * order from design to error. Unlike ColumnSortActionGroup there is no mode list, so every
	 * filter is always shown.
	 */
	public void fillMenu(final IMenuManager menu) {
		IMenuManager subMenuSort = new MenuManager(Messages.FilterActionGroup_FilterScope);
		subMenuSort.add(designShortLableAction);
		subMenuSort.add(generatedShortLabelAction);
		subMenuSort.add(patternShortLableAction);
		subMenuSort.add(dephasedShortLableAction);
		subMenuSort.add(regenerateShortLableAction);
		subMenuSort.add(errorShortLableAction);
        menu.add(subMenuSort);
	}
}
