/*
 * Labels folder nodes for a viewer. Every PTFolder gets the shared folder image and its display
 * name as text. Any other object gets the generic unknown image and the localized unknown text, so
 * the provider never returns a null label or image key for unexpected input.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PTFolderLabelProvider extends LabelProvider {

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IBaseLabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (element instanceof PTFolder) {
			image = PTExplorerPlugin.getDefault().getImage("folder");
		}
		return image;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText (Object element) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof PTFolder) {
			PTFolder folder = (PTFolder) element;
			// The builder only copies the display name; no other text is appended to it.
			StringBuilder labelBuf = new StringBuilder (folder.getDisplayName());
			label = labelBuf.toString();
		}
		return label;
	}

}
