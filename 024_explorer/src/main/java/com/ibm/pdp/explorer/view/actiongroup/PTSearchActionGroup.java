/*
 * Adds a References submenu holding sub-reference and super-reference search actions to a view's
 * context menu, shown only when exactly one PTElement or PTReferenceItem is selected. The two
 * actions are built once and reused on every menu fill, while the submenu itself is rebuilt each
 * time.
 */
package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTSearchRefAction;
import com.ibm.pdp.explorer.view.tool.PTReferenceItem;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Search action group
 */
public class PTSearchActionGroup extends ActionGroup {

	/**
	 * Serves both as the submenu's id and as the group name in the caller's menu that the submenu
	 * is appended to.
	 */
	public static final String _ID = PTSearchActionGroup.class.getName()+"_ID"; //$NON-NLS-1$
	
	private IPTView                  _view;
	private PTSearchRefAction        _subRefAction;
	private PTSearchRefAction        _superRefAction;
	
	/**
	 * Constructor
	 * @param view 
	 */
	public PTSearchActionGroup(IPTView view){
		super();
	
		_view = view;
			
		_subRefAction = new PTSearchRefAction(_view,PTSearchRefAction._SUB_REF);
		_superRefAction = new PTSearchRefAction(_view,PTSearchRefAction._SUPER_REF);

	}
	
	public void fillContextMenu(IMenuManager menu) {
		IStructuredSelection parentSelection = _view.getSelection();
		// An empty or multiple selection, or any other element type, adds nothing.
		if (parentSelection.size() == 1) {
			Object current = parentSelection.getFirstElement();	
			if (current instanceof PTElement || current instanceof PTReferenceItem) {
				String referencesSubMenuLabel = PTViewLabel.getString(PTViewLabel._REFERENCES);
				IMenuManager referencesSubMenu = new MenuManager(referencesSubMenuLabel, _ID);
				referencesSubMenu.add(_subRefAction);
				referencesSubMenu.add(_superRefAction);
				// The caller's menu must already contain a group named by _ID.
				menu.appendToGroup(_ID, referencesSubMenu);
			}
		}
	}
}
