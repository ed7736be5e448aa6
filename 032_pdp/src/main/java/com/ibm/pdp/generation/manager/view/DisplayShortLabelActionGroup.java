/*
 * Groups four DisplayShortLabelAction check boxes, one per column id 1 to 4, under a
 * display-short-label submenu of the generation manager view. The constructor creates the actions
 * once, and fillMenu adds those same instances, so their checked state carries over to every menu
 * built from the group.
 */
package com.ibm.pdp.generation.manager.view;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

public class DisplayShortLabelActionGroup extends ActionGroup {
	public static final String copyright  = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	/** Short Design Label selected */
	private DisplayShortLabelAction designShortLableAction;

	/** Short Generated Label selected */
	private DisplayShortLabelAction generatedShortLabelAction;
 
	/** Short Pattern Label selected */
	private DisplayShortLabelAction patternShortLableAction;

	/** Short De-phased Label selected */
	private DisplayShortLabelAction dephasedShortLableAction;
	
	
	public DisplayShortLabelActionGroup(final GenerationManagerView gmv) {
		designShortLableAction = new DisplayShortLabelAction(gmv, 1);
		generatedShortLabelAction = new DisplayShortLabelAction(gmv, 2);
		patternShortLableAction = new DisplayShortLabelAction(gmv, 3);
		dephasedShortLableAction = new DisplayShortLabelAction(gmv, 4);
	}
	
	/**
	 * Builds a new submenu on each call and appends it to the given menu. The items appear in
	 * column order: design, generated artifact, pattern, dephased design.
	 */
	public void fillMenu(final IMenuManager menu) {
		IMenuManager subMenuSort = new MenuManager(Messages.DisplayShortLabelActionGroup_Display_short_label);
		subMenuSort.add(designShortLableAction);
		subMenuSort.add(generatedShortLabelAction);
		subMenuSort.add(patternShortLableAction);
		subMenuSort.add(dephasedShortLableAction);
        menu.add(subMenuSort);
	}
}
