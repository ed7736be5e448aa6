/*
 * Labels association rows with one shared icon from the explorer plugin and with the workspace
 * full path of the associated file.
 */
package com.ibm.pdp.pacbase.associate.provider;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.pacbase.plugin.ProgramAssociation;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ProgramAssociateLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		return PTExplorerPlugin.getDefault().getImage("open");
	}

	@Override
	public String getText(Object element) {
		// Elements that are not associations get an empty label, never null.
		String name = "";
		if (element instanceof ProgramAssociation) {
			name = ((ProgramAssociation) element).getFile().getFullPath().toString();
		}
		return name;
	}
}
