package com.ibm.pdp.server.view.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.action.PTServerSearchRefAction;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.repository.client.ITeamRepository;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Search References Action
 *
 */
public class PTServerSearchRefActionGroup extends ActionGroup {

	/** Copyright */
	public final static String copyright = "Licensed Materials - Property of Sample Software Ltd\n" + //$NON-NLS-1$
										"5725-H03\n" + //$NON-NLS-1$
										"(C) Copyright Sample Software Ltd 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
										"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd"; //$NON-NLS-1$

	/** id */
	public final static String _ID = PTServerSearchRefActionGroup.class.getName() + "_ID";  //$NON-NLS-1$

	/** Current view */
	private IPTView _view;
	
	/** Current search reference actions */
	private PTServerSearchRefAction _serverSubRefAction;
	private PTServerSearchRefAction _serverSuperRefAction;

	public PTServerSearchRefActionGroup(IPTView view) {
		super();		
		_view = view;
		// The two actions differ only by the int passed. Only the first one is also gated on
		// resolution below.
		_serverSubRefAction = new PTServerSearchRefAction(_view, 0);
		_serverSuperRefAction = new PTServerSearchRefAction(_view, 1);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = _view.getStructuredSelection();
		if (selection.size() == 1){
			Object selectedObject = selection.getFirstElement();
			// The actions are shown only for a single document wrapper. Any other selection adds
			// nothing to the menu.
			if (selectedObject instanceof IPTDocumentWrapper){
				menu.add(new Separator());
				menu.add(_serverSubRefAction);
				menu.add(_serverSuperRefAction);
				boolean isEnabled = isEnabled(selectedObject);
				boolean isResolved = isResolved(selectedObject);
				// An unresolved selection disables only the first action. The second one needs
				// just the repository check.
				_serverSubRefAction.setEnabled(isEnabled & isResolved);
				_serverSuperRefAction.setEnabled(isEnabled);
			}
		}
	}

	/**
	 * True if selected object is a server artifact and repository is not null
	 * Otherwise checks that the local project comes from the same repository
	 *  as the repository found
	 * @param selectedObject
	 * 		the selected objet
	 * @return
	 * 		true if the action must be enabled
	 */
	private boolean isEnabled(Object selectedObject) {

//		value to be returned
		boolean ret = false;

		if (! (selectedObject instanceof IPTDocumentWrapper)) return ret;

//		Trying to retrieve the repository id
		ITeamRepository repository = PTRepositoryManager.getTeamRepository();
		if (repository == null) return ret;

		// A server artifact only needs a connected repository. A local document also needs its
		// project to be shared from that same repository.
		if (selectedObject instanceof IAdaptable &&
				((IAdaptable)selectedObject).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact){
			ret = true;
		} 
		else {
			if (selectedObject instanceof IPTDocumentWrapper){
				Document doc = ((IPTDocumentWrapper)selectedObject).getDocument();
				String project = doc.getProject();

				// For an unresolved reference item, its context is used as the project name
				// instead of the document's project.
				if (selectedObject instanceof PTReferenceItem){
					PTReferenceItem refItem = (PTReferenceItem)selectedObject;
					if (!refItem.isResolved())
						project = refItem.getContext();
				}

//				deletes starting % if needed
				if (project.length() > 0 && project.charAt(0) == '%'){
					// For example, "%P1" becomes "P1". An empty name is left as it is.
					project = project.substring(1);
				}
//		Getting the .pdppath file of the project
				IProject workspaceProject = ResourcesPlugin.getWorkspace().getRoot().getProject(project);
				// getFile returns a handle even for a missing project or file, so exists() is what
				// decides whether the share is checked.
				IFile pdpFile = workspaceProject.getFile(".pdppath"); //$NON-NLS-1$
				if (pdpFile != null && pdpFile.exists()){
//		Looking for the repository if the resource is in a share
					try {
						// Any failure while resolving the share, including a file that is not
						// shared, is swallowed and leaves ret false.
						IShareable shareable = (IShareable)pdpFile.getAdapter(IShareable.class);
						IShare share = shareable.getShare(new NullProgressMonitor());
						ISharingDescriptor desc = share.getSharingDescriptor();
						// The ids must be equal, so the local share has to come from exactly the
						// connected repository.
						if (desc.getRepositoryId().equals(repository.getId()))
							ret = true;
					} catch (Exception e) {
//Nothing to be done and not logged
					}
				}
			}
		}
		return ret;
	}


	private boolean isResolved(Object selectedObject) {
		if (selectedObject instanceof IPTContextualDocumentWrapper){
			return ((IPTContextualDocumentWrapper)selectedObject).isResolved();
		}
		return true;
	}
}
