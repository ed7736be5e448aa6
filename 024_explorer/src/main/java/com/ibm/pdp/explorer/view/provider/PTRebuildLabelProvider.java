/*
 * Labels rebuild items with the location icon and a text giving the location name and the number
 * of design ids the item holds. Other objects get the unknown image and label.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.tool.PTRebuildItem;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Rebuild tree label provider
 */
public class PTRebuildLabelProvider extends LabelProvider {
    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5724-T07\n(C) Copyright Example Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
    
	@Override
	public Image getImage(Object object) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (object instanceof PTRebuildItem) {
			image = PTExplorerPlugin.getDefault().getImage("location");
		} 
		return image;
	}
	
	@Override
	public String getText(Object object) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);

		if (object instanceof PTRebuildItem) {
			PTRebuildItem rebuildItem = (PTRebuildItem) object;
			// Three design ids at a location named Main give 'Main - 3 ', followed by the
			// localized instances label.
			StringBuilder buffer = new StringBuilder(rebuildItem.getLocationName());
			buffer.append(" - ").append(rebuildItem.getDesignIds().size());
			buffer.append(" ");
			buffer.append(PTViewLabel.getString(PTViewLabel._INSTANCES));
			label = buffer.toString();
		} 

		return label;
	}
}
