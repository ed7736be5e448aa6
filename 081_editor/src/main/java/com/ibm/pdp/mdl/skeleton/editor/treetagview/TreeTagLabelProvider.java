/*
 * Labels each node of the tag tree with the tag's name, or with an empty string for anything that
 * is not a tag, and gives every node the workbench's shared file icon.
 */
package com.ibm.pdp.mdl.skeleton.editor.treetagview;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGeneratedTag;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class TreeTagLabelProvider extends LabelProvider {
	
	static public final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	
	@Override
	public String getText(Object obj) {
		if (obj instanceof IGeneratedTag) {
			return ((IGeneratedTag) obj).getName();
		}
		return "";
	}
	
	@Override
	public Image getImage(Object obj) {
		// The icon is the same for every element, whatever its kind.
		boolean tdv = obj instanceof IBuilderTag;
		return PlatformUI.getWorkbench().getSharedImages()
				.getImage(ISharedImages.IMG_OBJ_FILE);
	}
}
