/*
 * Adds an open entry, and optionally an "Open With" submenu, to a view's context menu when exactly
 * one selected element adapts to a server artifact. A single open action is created once and
 * reused; its enabled state and image are recomputed on every fillContextMenu call from the
 * artifact's document type. Enabling depends on a team repository being available and, for
 * contextual wrappers, on the element being resolved. The submenu appears only if activateOpenWith
 * was called before the menu is filled.
 */
package com.ibm.pdp.server.view.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerOpenWithMenu;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Open Artifact Action for right-click menu
 *
 */
public class PTServerOpenActionGroup extends ActionGroup {

	/** Copyright */
	public final static String copyright =  "Licensed Materials - Property of Sample Software Ltd\n" + //$NON-NLS-1$
											"5725-H03\n" + //$NON-NLS-1$
											"(C) Copyright Sample Software Ltd 2010, 2018.   All rights reserved.\n" + //$NON-NLS-1$
											"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd"; //$NON-NLS-1$
	
	/** id */
	public final static String _ID = PTServerOpenActionGroup.class.getName() + "_ID";  //$NON-NLS-1$

	/** Separator */
	public final static String _SEPARATOR = PTServerOpenActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/** Current view */
	private IPTView _view;
	
	/** Current Open action */
	private PTServerOpenAction _openAction;
	
	/** flag to open document with other */
	private boolean _openWithActivated = false;

	public PTServerOpenActionGroup(IPTView view) {
		super();		
		_view 			= view;
		// One action instance is reused across menus, so each fill must overwrite its enabled
		// state and image.
		_openAction     = new PTServerOpenAction(view);
	}

	public void activateOpenWith(){
		// Once set, the flag is never cleared, so every later menu may include the Open With
		// submenu.
		_openWithActivated = true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {

		IStructuredSelection selection = _view.getStructuredSelection();
		// An empty or multiple selection adds nothing to the menu.
		if (selection.size() == 1){
			Object selectedObject = selection.getFirstElement();
			if (accept(selectedObject))	{

				// The image for model-managed types comes from the facet chosen as preferred.
				PTFacet facetHandler = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				PTServerArtifact artifact = ((IAdaptable)selectedObject).getAdapter(PTServerArtifact.class);
				// For types the model manager accepts, enabling requires a repository and a
				// resolved element. The contributor branch below checks only the repository.
				if (PTModelManager.accept(artifact.getDocument().getType())){
					_openAction.setEnabled(isEnabled() && isResolved(selectedObject)); 
					_openAction.setImageDescriptor(facetHandler.getImageDescriptor(artifact.getDocument().getType()));
				}
				else {
					// Only the first contributor that accepts the type sets the state. If none
					// does, the action stays disabled and without image.
					_openAction.setEnabled(false);
					// Resetting to disabled with no image first keeps state left over from an
					// earlier menu from surviving when no contributor matches.
					_openAction.setImageDescriptor(null);
					for (IPTArtifactContributor contributorHandler: PTModelManager.getArtifactContributors()){
						if (contributorHandler.accept(artifact.getDocument().getType())){
							_openAction.setEnabled(isEnabled());
							_openAction.setImageDescriptor(contributorHandler.getImageDescriptor(artifact.getDocument().getType()));
							break;
						}				
					}
				}
				// The open entry is added even when it is disabled.
				menu.add(_openAction);

				// The submenu is skipped without a repository or for an unresolved element, so it
				// never offers an editor that could not open the artifact.
				if (_openWithActivated && isEnabled() && isResolved(selectedObject)){

					String label = PTViewLabel.getString(PTViewLabel._OPEN_WITH);
					IMenuManager subMenuOpenWith = new MenuManager(label, _ID);

					IWorkbenchPage page = _view.getViewSite().getPage();
					subMenuOpenWith.add(new PTServerOpenWithMenu(page,
							artifact.getStreamID(),
							artifact.getComponentID(),
							artifact.getDocument()));
					// JFace's appendToGroup needs the menu to already contain a group with the id
					// _SEPARATOR, so the caller must add that group before this runs.
					menu.appendToGroup(_SEPARATOR, subMenuOpenWith);
				}
			}
		}
	}

	/**
	 * The selected element is accepted only if it is IAdaptable and its adapter for
	 * PTServerArtifact is really a PTServerArtifact; fillContextMenu relies on this before reading
	 * the artifact.
	 */
	private boolean accept(Object selectedObject) {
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
		// A repository is needed for any open from the server, so a null team repository disables
		// it.
		if (PTRepositoryManager.getTeamRepository() != null){
			return true;
		}
		return false;
	}

	private boolean isResolved(Object selectedObject) {
		// Contextual wrappers report their own resolution. Any other element counts as resolved.
		if (selectedObject instanceof IPTContextualDocumentWrapper){
			return ((IPTContextualDocumentWrapper)selectedObject).isResolved();
		}
		return true;
	}
}
