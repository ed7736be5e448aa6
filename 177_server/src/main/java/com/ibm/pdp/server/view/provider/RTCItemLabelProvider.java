/*
 * Supplies the icon and text that a JFace viewer shows for repository connections, repository
 * wrappers and workspace wrappers. Both methods test the element's runtime type in the same order.
 * Images are looked up by key in the explorer plug-in's image registry. Text is built from the
 * repository's user and name, or from the workspace's name and description. Any other element gets
 * the "unknown" image and the unknown label.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.tool.RTCTeamRepositoryItem;
import com.ibm.pdp.server.view.tool.RTCWorkspaceItem;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * RTCItem Label Provider
 */
public class RTCItemLabelProvider extends LabelProvider {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind\n5724-T07\n(C) Copyright Northwind 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind.";

	/**
	 * Constructor
	 */
	public RTCItemLabelProvider() {
		super();
	}

	/**
	 * Adapted from LabelProvider
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		// Starts from the "unknown" image so that an element of any other type, including null,
		// still gets an icon.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (element instanceof ITeamRepository) {
			image = PTExplorerPlugin.getDefault().getImage("server_con"); //$NON-NLS-1$
		} else if (element instanceof RTCTeamRepositoryItem) {
			// A wrapped repository gets the same icon as a bare ITeamRepository.
			image = PTExplorerPlugin.getDefault().getImage("server_con"); //$NON-NLS-1$
		} else if (element instanceof RTCWorkspaceItem) {
			image = PTExplorerPlugin.getDefault().getImage("stream"); //$NON-NLS-1$
		}
		return image;
	}

	/**
	 * Adapted from LabelProvider 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		StringBuilder buffer = new StringBuilder();
		if (element instanceof ITeamRepository) {
			ITeamRepository teamRepository = (ITeamRepository) element;
			// The text is "userId@name"; for example, user "dev" on repository "main" gives
			// "dev@main".
			buffer.append(teamRepository.getUserId()).append("@").append(teamRepository.getName()); //$NON-NLS-1$
		} else if (element instanceof RTCTeamRepositoryItem) {
			ITeamRepository teamRepository = ((RTCTeamRepositoryItem) element).getTeamRepository();
			buffer.append(teamRepository.getUserId()).append("@").append(teamRepository.getName()); //$NON-NLS-1$
			// This is a reference comparison. Only the exact repository object held by
			// PTRepositoryManager gets the default label, appended after two spaces.
			if (teamRepository == PTRepositoryManager.getTeamRepository()) {
				buffer.append("  ").append(PTModelLabel.getString(PTServerLabel._DEFAULT)); //$NON-NLS-1$
			}
		} else if (element instanceof RTCWorkspaceItem) {
			IWorkspace workspace = ((RTCWorkspaceItem) element).getWorkspace();
			// For example, name "Dev" with description "trunk" gives "Dev (trunk)".
			buffer.append(workspace.getName()).append(" (").append(workspace.getDescription()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			buffer.append(PTModelLabel.getString(PTModelLabel._UNKNOWN));
		}
		return buffer.toString();
	}
}
