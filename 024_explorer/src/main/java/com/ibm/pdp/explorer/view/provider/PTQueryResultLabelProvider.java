/*
 * Labels query result items. A PTAttributeItem shows the query attribute icon and its own label,
 * while any other object gets the unknown image and the localized unknown text.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Query result label provider
 */
public class PTQueryResultLabelProvider extends LabelProvider {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5725-H03\n(C) Copyright Example Ltd. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
    
	@Override
	public Image getImage(Object object) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		// Only the instanceof test decides, so subclasses of PTAttributeItem get the same icon.
		if (object instanceof PTAttributeItem) {
			image = PTExplorerPlugin.getDefault().getImage("query_attribute");
		} 
		return image;
	}
	
	@Override
	public String getText(Object object) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);

		if (object instanceof PTAttributeItem) {
			label = ((PTAttributeItem) object).getLabel();
		} 

		return label;
	}
}
