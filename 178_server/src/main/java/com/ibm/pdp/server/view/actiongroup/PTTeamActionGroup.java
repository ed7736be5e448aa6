package com.ibm.pdp.server.view.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.action.team.PTCompareWithAction;
import com.ibm.pdp.server.view.action.team.PTShowHistoryAction;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Actions Group for team features
 *
 */
public class PTTeamActionGroup extends ActionGroup {

	/** Copyright */
	public final static String copyright = "Licensed Materials - Property of Sample Software Ltd\n" + //$NON-NLS-1$
									"5725-H03\n" + //$NON-NLS-1$
									"(C) Copyright Sample Software Ltd 2015, 2018.   All rights reserved.\n" + //$NON-NLS-1$
									"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd"; //$NON-NLS-1$

	/** ID */
	public final static String _ID = PTTeamActionGroup.class.getName() + "_ID";  //$NON-NLS-1$

	/** Separator */
	public final static String _SEPARATOR = PTTeamActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/** Current view */
	private IPTView _view;
	
	/** Actions */
	private PTShowHistoryAction 	_showHistoryAction;
	private PTCompareWithAction	_compareWithAction;

	/**
	 * Constructor, initilizing fields
	 * @param view
	 * 		current view
	 */
	public PTTeamActionGroup(IPTView view) {
		super();		
		_view 				= view;
		_showHistoryAction 	= new PTShowHistoryAction(view);
		// Both team actions are created once and shared across menu fills, and only their enabled
		// state changes.
		_compareWithAction 	= new PTCompareWithAction(view);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {

		IStructuredSelection selection = _view.getStructuredSelection();
		if (selection.size() == 1){
			Object selectedObject = selection.getFirstElement();
			// Nothing is added unless exactly one element adapting to PTServerArtifact is
			// selected.
			if (accept(selectedObject))	{
				boolean isEnabled = isEnabled();
				boolean isResolved = isResolved(selectedObject);
				// Both actions need a connected team repository and a resolved selection. They are
				// added to the menu even when disabled.
				_showHistoryAction.setEnabled(isEnabled && isResolved); 
				menu.add(_showHistoryAction);
				_compareWithAction.setEnabled(isEnabled && isResolved);
				menu.add(_compareWithAction);
			}
		}
	}

	/**
	 * An object is accepted as parameter when it adapts to {@link PTServerArtifact}
	 * @param selectedObject
	 * 		Selected Object
	 * @return
	 * 		true if adapts
	 */
	private boolean accept(Object selectedObject) {
		// The actions' run methods repeat this same check before casting, so both must stay in
		// line.
		if (selectedObject instanceof IAdaptable
				&& ((IAdaptable)selectedObject).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact)
			return true;
		return false;
	}

	/**
	 * Tries to get team repository, and if not possible, the action is not enabled
	 * @return
	 * 		true if a repository is found
	 */
	private boolean isEnabled() {
		if (PTRepositoryManager.getTeamRepository() != null){
			return true;
		}
		return false;
	}

	/**
	 * True if selected object is not contextual document wrapper or resolved
	 * @param selectedObject
	 * 		Selected object
	 * @return
	 * 		true if resolved conditions are met
	 */
	private boolean isResolved(Object selectedObject) {
		if (selectedObject instanceof IPTContextualDocumentWrapper){
			return ((IPTContextualDocumentWrapper)selectedObject).isResolved();
		}
		return true;
	}
}
