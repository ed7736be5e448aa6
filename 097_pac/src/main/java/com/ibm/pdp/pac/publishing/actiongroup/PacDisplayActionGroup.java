/*
 * Builds the Display sub-menu for a publish-order wizard page from three PacDisplayAction items,
 * one per display flag, all bound to the same page. The constructor creates the actions once.
 * fillMenu adds those same instances to a new sub-menu on each call, and check ticks the items
 * whose flag bit is set in a mode value.
 */
package com.ibm.pdp.pac.publishing.actiongroup;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.pac.publishing.action.PacDisplayAction;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOrderWizardPage;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * View display action group
 * 
 */
public class PacDisplayActionGroup extends ActionGroup {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Element uniqueness.
	 */
	public static final String _ID = PacDisplayActionGroup.class.getName() + "_ID";

	/**
	 * View context menu separator.
	 */
	public static final String _SEPARATOR = PacDisplayActionGroup.class.getName() + "_SEPARATOR";

	private final PacPublishOrderWizardPage _wizardPage;

	private PacDisplayAction _projectDisplayAction;
	private PacDisplayAction _packageDisplayAction;
	private PacDisplayAction _labelDisplayAction;

	/**
	 * Default constructor
	 */
	public PacDisplayActionGroup(final PacPublishOrderWizardPage wizardPage) {
		_wizardPage = wizardPage;

		// Display mode bits: 4 = project, 8 = package, 16 = label
		_projectDisplayAction = new PacDisplayAction(_wizardPage, 4);
		_packageDisplayAction = new PacDisplayAction(_wizardPage, 8);
		_labelDisplayAction = new PacDisplayAction(_wizardPage, 16);
	}

	/**
	 * Check selected action
	 */
	public void check(final int displayMode) {

		// Each flag is tested on its own, so several items can be ticked at once; for example 12
		// (8|4) ticks project and package. A bit with no action here, such as the 1 in 5 (4|1), is
		// ignored, and a clear bit leaves its item's checked state as it was.
		if ((displayMode & 4) == 4) {
			_projectDisplayAction.setChecked(true);
		}
		if ((displayMode & 8) == 8) {
			_packageDisplayAction.setChecked(true);
		}
		if ((displayMode & 16) == 16) {
			_labelDisplayAction.setChecked(true);
		}
	}

	/**
	 * Fill the sub menu
	 */
	public void fillMenu(final IMenuManager menu) {
		IMenuManager subMenuDisplay = new MenuManager(PTViewLabel.getString(PTViewLabel._DISPLAY));
		subMenuDisplay.add(_projectDisplayAction);
		subMenuDisplay.add(_packageDisplayAction);
		subMenuDisplay.add(_labelDisplayAction);
		menu.add(subMenuDisplay);
	}
}
