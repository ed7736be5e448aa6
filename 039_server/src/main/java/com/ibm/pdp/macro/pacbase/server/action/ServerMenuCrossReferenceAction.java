/*
 * Contributes a server cross-reference entry to the search-references submenu of a context menu
 * when exactly one pacmacro document is selected. menuAboutToShow recognises the selection either
 * through an adapter to a server artifact or as a document wrapper. It builds a
 * ServerCrossReferenceAction from the stream, component and document it finds, and adds that
 * action to the submenu. isEnabled then decides whether the added action can run, by checking that
 * the selection's project is shared from the repository the client is currently connected to.
 */
package com.ibm.pdp.macro.pacbase.server.action;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.UUID;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;

/**
 * Server Cross Reference menu item: it is added to the search references menu
 * when a single pacmacro artifact is selected
 */
public class ServerMenuCrossReferenceAction implements IPTMenuContributor {

	/** CopyRight */
	public static final String copyright = "Licensed Materials - Property of Acme\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2015,2017."
			+ "   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Identifier built from the fully qualified class name plus a suffix, so it cannot clash with
	 * ids of other contributors.
	 */
	public static final String _SEPARATOR = ServerMenuCrossReferenceAction.class.getName() + "_SEPARATOR";

	@Override
	public void menuAboutToShow(String viewId, Viewer viewer, IMenuManager menuMgr) {

		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();

		// if selection size is zero or more than one,
		// don't do anything
		if (selection.size() != 1) {
			return;
		}

		Object selectedObject = selection.getFirstElement();

		// pacbase view
		PTServerArtifact artifact = null;
		if (selectedObject instanceof IAdaptable
				&& ((IAdaptable) selectedObject).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
			// Artifacts from the server view carry their own stream and component ids, so these
			// are passed straight to the action.
			artifact = ((IAdaptable) selectedObject).getAdapter(PTServerArtifact.class);
			if (artifact.getDocument().getType().equals("pacmacro")) {
				// The action goes into the search-references submenu, found by the id of its
				// action group, not into the top-level menu.
				IMenuManager mgr = (IMenuManager) menuMgr.find(PTSearchRefActionGroup._ID);
				ServerCrossReferenceAction serverCrossrefAction = new ServerCrossReferenceAction(artifact.getStreamID(), artifact.getComponentID(), artifact.getDocument());
				mgr.add(serverCrossrefAction);
				// is search applicable
				boolean enabled = isEnabled(selectedObject);
				// The action is added even when isEnabled is false; it then shows greyed out
				// instead of disappearing.
				serverCrossrefAction.setEnabled(enabled);
			}
		}
		// chercher dans le Document Explorer
		else if (selectedObject instanceof IPTDocumentWrapper) {
			Document metaDocument = ((IPTDocumentWrapper) selectedObject).getDocument();
			if (metaDocument.getType().equals("pacmacro")) {
				IMenuManager mgr = (IMenuManager) menuMgr.find(PTSearchRefActionGroup._ID);
				// A document explorer entry has no server ids itself, so they are read from the
				// server properties of the workspace resource holding the document; if that
				// resource is not in the workspace, no entry is added.
				IPath path = PTResourceManager.getPath(metaDocument);
				IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
				if (resource != null) {					
					Map<String, UUID> properties = PTRepositoryManager.getServerProperties(resource);
					UUID streamUUID = properties.get("_PROPS_STREAM_ID");
					UUID componentUUID = properties.get("_PROPS_COMPONENT_ID");
					ServerCrossReferenceAction serverCrossrefAction = null;
					// If either id is missing, both are passed as null so the action still
					// receives the document.
					if (streamUUID == null || componentUUID == null) {
						// no stream or component set on the document
						serverCrossrefAction = new ServerCrossReferenceAction(null, null, metaDocument);
						mgr.add(serverCrossrefAction);
					} else {
						serverCrossrefAction = new ServerCrossReferenceAction(streamUUID.getUuidValue(), componentUUID.getUuidValue(), metaDocument);
						mgr.add(serverCrossrefAction);
					}
					// is search applicable
					boolean enabled = isEnabled(selectedObject);
					serverCrossrefAction.setEnabled(enabled);
				}
			}
		}
	}

	/**
	 * Return if the selected object is an artifact stored in the server repository
	 * @param selectedObject
	 * @return
	 */
	private boolean isEnabled(Object selectedObject) {
		boolean enabled = false;
		// Objects that are not document wrappers are rejected here, so an artifact from the
		// adapter branch of menuAboutToShow is enabled only if it also implements
		// IPTDocumentWrapper.
		if (!(selectedObject instanceof IPTDocumentWrapper)) {
			return false;
		}
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository == null) {
			// no repository
			return false;
		}		
		if (selectedObject instanceof IAdaptable
				&& ((IAdaptable) selectedObject).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
			// view artifact
			enabled = true;
		}
		else if (selectedObject instanceof IPTDocumentWrapper) {
			Document metaDocument = ((IPTDocumentWrapper) selectedObject).getDocument();
			String projectName = metaDocument.getProject();
			// For an unresolved reference, the reference context is used as the project name
			// instead of the document's project.
			if (selectedObject instanceof PTReferenceItem) {
				PTReferenceItem referenceItem = (PTReferenceItem) selectedObject;
				if (!referenceItem.isResolved()) {				
					projectName = referenceItem.getContext();
				}
			}
			// context may be %project : remove %
			if (projectName.length() > 0 && projectName.charAt(0) == '%') {
				projectName = projectName.substring(1);				
			}
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			// The project's .pdppath file is what is checked for sharing; if it does not exist,
			// enabled stays false.
			IFile file = project.getFile(".pdppath");
			if (file != null && file.exists()) {
				try {
					IShareable target = (IShareable) file.getAdapter(IShareable.class);
					IShare share = target.getShare(new NullProgressMonitor());
					ISharingDescriptor sharingDescriptor = share.getSharingDescriptor();
					// Enabled only when the share of that file comes from the same repository as
					// the current team connection; any exception on the way is swallowed and
					// leaves enabled false.
					if (sharingDescriptor.getRepositoryId().equals(teamRepository.getId())) {
						enabled = true;
					}
				}
				catch (Exception e) {
				}				
			}
		}
		return enabled;
	}
}
