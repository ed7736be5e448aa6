/*
 * Labels workspace connections in a JFace viewer: a connection shows the plugin's workspace image
 * and its own name, and any other element shows the unknown image and the localized unknown label.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.team.scm.client.IWorkspaceConnection;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PTWorkspaceLabelProvider
	extends LabelProvider
{
	static final public String copyright = "Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**{@inheritDoc}*/
	@Override
	public Image getImage(Object element)
	{
		// provide default image
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (element instanceof IWorkspaceConnection)
		{
			image = PTExplorerPlugin.getDefault().getImage("workspace"); //$NON-NLS-1$
		}
		return image;
	}

	/**{@inheritDoc}*/
	@Override
	public String getText(Object element)
	{
		// get internationalized 'unknown' label
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof IWorkspaceConnection)
		{
			IWorkspaceConnection workspace = (IWorkspaceConnection) element;
			// The name is read from the connection on each call and is not stored in the provider.
			text = workspace.getName();
		}
		return text;
	}

}
