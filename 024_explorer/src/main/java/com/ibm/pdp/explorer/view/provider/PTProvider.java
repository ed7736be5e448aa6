/*
 * Static helpers that look up the EMF item label provider for an entity through the platform
 * adapter manager and return its text, image or image descriptor. When no such adapter is found,
 * they fall back to a question mark or the plugin's unknown image. The provider's image result is
 * passed to the EMF extended image registry, which turns it into an Image or ImageDescriptor.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Pegasus providers helper
 */
public class PTProvider {
    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5724-T07\n(C) Copyright Example Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";

    /**
     * @param object the entity
     * @return the label of the entity object given by its label provider adapter
     */
    public static String getText (Entity object) {
    	String text = "?";
    	Object adapter = Platform.getAdapterManager().getAdapter(object, IItemLabelProvider.class);
    	// The instanceof check also covers a null result from the adapter manager, in which case
    	// the fallback stays.
    	if (adapter instanceof IItemLabelProvider) {
    		IItemLabelProvider provider = (IItemLabelProvider)adapter;
    		text = provider.getText(object);
    	}
    	return text;
    }
    
	/**
	 * @return the pegasus image associated to an entity object
	 */
	public static Image getImage (Entity object) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		Object adapter = Platform.getAdapterManager().getAdapter(object, IItemLabelProvider.class);
		if (adapter instanceof IItemLabelProvider) {
			IItemLabelProvider provider = (IItemLabelProvider)adapter;
			// The provider returns an image object rather than an Image, and the registry converts
			// it, so the fallback is replaced whenever an adapter is found.
			Object url = provider.getImage(object);
			image = ExtendedImageRegistry.getInstance().getImage(url);
		}
		return image;
	}
	
	/**
	 * @return the pegasus image descriptor associated to an entity object
	 */
	public static ImageDescriptor getImageDescriptor (Entity object) {
		ImageDescriptor imageDesc = PTExplorerPlugin.getDefault().getImageDescriptor("unknown");
		Object adapter = Platform.getAdapterManager().getAdapter(object, IItemLabelProvider.class);
		if (adapter instanceof IItemLabelProvider) {
			IItemLabelProvider provider = (IItemLabelProvider)adapter;
			Object url = provider.getImage(object);
			// As in getImage, the fallback descriptor is replaced whenever an adapter is found.
			imageDesc = ExtendedImageRegistry.getInstance().getImageDescriptor(url);
		}
		return imageDesc;
	}
}
