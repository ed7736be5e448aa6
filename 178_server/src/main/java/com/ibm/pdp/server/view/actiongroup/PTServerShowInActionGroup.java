package com.ibm.pdp.server.view.actiongroup;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.view.action.PTServerShowInAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Group of "ShowIn" Actions
 *
 */
public class PTServerShowInActionGroup extends ActionGroup {

	/** Copyright */
	public final static String copyright = 	"Licensed Materials - Property of Sample Software Ltd\n" + //$NON-NLS-1$
										"5725-H03\n" + //$NON-NLS-1$
										"(C) Copyright Sample Software Ltd 2016.   All rights reserved.\n" + //$NON-NLS-1$
										"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd"; //$NON-NLS-1$
	
	/**
	 * ID
	 */
	public final static String _ID = PTServerShowInActionGroup.class.getName() + "_ID";  //$NON-NLS-1$

	/** Separator */
	public final static String _SEPARATOR = PTServerShowInActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/** Current view */
	private IPTView _view;
	
	/** Actions */
	private PTServerShowInAction _showInNext, _showInPrevious;

	public PTServerShowInActionGroup(IPTView view) {
		super();		
		_view 			= view;
		// The two actions differ only by the int passed and always share the same enablement.
		_showInNext     = new PTServerShowInAction(_view,0);
		_showInPrevious = new PTServerShowInAction(_view,1);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		// Both actions are always added and are disabled when the selection does not qualify.
		menu.add(_showInNext);
		menu.add(_showInPrevious);
		boolean enabled = isEnabled();
		_showInNext.setEnabled(enabled);
		_showInPrevious.setEnabled(enabled);
	}
	
	/**
	 * Gets the selected object 
	 * 	if it is a reference item which is not root element of the tree
	 * @return
	 * 		true if selection is not null and is reference and has parent
	 */
	public boolean isEnabled(){
		
		Object selectedObject = null;
		IStructuredSelection selection = _view.getStructuredSelection();
		// With zero or several selected elements, selectedObject stays null and the method returns
		// false.
		if (selection.size() == 1){
			selectedObject = selection.getFirstElement();
		}
		if (selectedObject instanceof PTServerReferenceItem){
			PTServerReferenceItem ri = (PTServerReferenceItem)selectedObject;
			
			// A root item has no parent and is rejected. Both the item and its parent must have
			// types the model manager accepts.
			if (ri.getParent() != null){
				if (PTModelManager.accept(ri.getDocument().getType()) && 
						PTModelManager.accept(ri.getParent().getDocument().getType()))
					return true;
			}
		}
		return false;
	}
}
