/*
 * Owns one reference filter toggle action per mask bit (1, 2, 4) plus the action that opens the
 * filter dialog, all bound to one view and created once in the constructor. fillMenu is called
 * with a filter mask and adds the matching toggles to a menu, followed by the dialog action.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.view.action.PTRefFilterAction;
import com.ibm.pdp.explorer.view.action.PTRefFilterDialogAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionGroup;

/**
 * A group of actions to filter the displayed references.
 */

public class PTRefFilterActionGroup extends ActionGroup {
	/**
	 * Simple Constants identifier
	 **/
	public static final String _ID = PTRefFilterActionGroup.class.getName() + "_ID"; //$NON-NLS-1$

	public static final String _SEPARATOR = PTRefFilterActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	private IPTView _view;

	private PTRefFilterAction _designDesignAction;
	private PTRefFilterAction _designGenAction;
	private PTRefFilterAction _genGenAction;
	private PTRefFilterDialogAction  _filterDialogAction;

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param view the view
	 */
	public PTRefFilterActionGroup(IPTView view) {
		// Sets the associated view
		_view = view;
		// Each toggle holds one bit, and running it adds that bit to the view's mask or removes
		// it.
		_designDesignAction = new PTRefFilterAction(_view, PTRefFilterAction._DESIGN_DESIGN);
		_designGenAction = new PTRefFilterAction(_view, PTRefFilterAction._DESIGN_GENERATED);
		_genGenAction = new PTRefFilterAction(_view, PTRefFilterAction._GENERATED_GENERATED);
		
		_filterDialogAction = new PTRefFilterDialogAction(_view);
	}

	/**
	 * Fills the filter menu item.
	 * 
	 * @param contextMenuManager the context menu manager
	 * @param filterMode the filter mode
	 */
	public void fillMenu(IMenuManager contextMenuManager, int filterMode) {
		// Only toggles whose bit is set are added, each set checked to match; for example, mask 5
		// lists design-on-design and generated-on-generated. A cleared bit can be turned back on
		// from this menu only through the dialog action.
		if ((filterMode & PTRefFilterAction._DESIGN_DESIGN) == PTRefFilterAction._DESIGN_DESIGN ) {
			_designDesignAction.setChecked(true);
			contextMenuManager.add(_designDesignAction);
		}
		if ((filterMode & PTRefFilterAction._DESIGN_GENERATED) == PTRefFilterAction._DESIGN_GENERATED )	{
			_designGenAction.setChecked(true);
			contextMenuManager.add(_designGenAction);
		}
		if ((filterMode & PTRefFilterAction._GENERATED_GENERATED) == PTRefFilterAction._GENERATED_GENERATED )	{
			_genGenAction.setChecked(true);
			contextMenuManager.add(_genGenAction);
		}
		// The dialog action is always added last, so the menu has at least this entry even for
		// mask 0.
		contextMenuManager.add(_filterDialogAction);
	}

}
