package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class ModelImageUtil {
	
	private static Image ERROR_IMAGE;
	
	/**
	 * Adapter manager using for plugin image provider adapter;
	 */
	private static IAdapterManager ADAPTER_MANAGER = null;

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/*
	 *  initialize the error image on emf model object
	 */
	static{
		// This image is created once when the class loads and is shared by every caller. Callers
		// must not dispose it, because later calls return the same instance.
		ModelImageUtil.ERROR_IMAGE = PdpPlugin.imageDescriptorFromPlugin("com.ibm.pdp.framework","icons/error_obj.gif").createImage(); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Returns the image for an object.
	 * 
	 * @param value
	 * @return the image
	 */
	public static Image getImage(Object value) {
		Image result = null;
		if (value != null) {
			if (value instanceof RadicalEntity) {
				RadicalEntity re = (RadicalEntity) value;
				// An unresolved proxy gets the error image before any adapter lookup.
				if (re.eIsProxy()) {
					return ERROR_IMAGE;
				}
			}
			// The adapter manager is fetched on the first call with a non-null value and is reused
			// after that.
			if (ADAPTER_MANAGER == null) {
				ADAPTER_MANAGER = Platform.getAdapterManager();
			}
			Object adapter = null;
			Object value2Use = value;
			// For DataUnit, DataAggregate and DataElement, the first extension (the Pacbase one, or
			// another facet's) is used both to find the adapter and to ask for the image. With no
			// extension, no adapter is looked up.
			if (value instanceof DataUnit) {
				EList<?> extList = ((DataUnit)value).getExtensions();
				if (extList.size() > 0) {
					value2Use = extList.get(0);
					adapter = ADAPTER_MANAGER.getAdapter(value2Use, IItemLabelProvider.class);
				}
			}
			else if (value instanceof DataAggregate) {
				EList<?> extList = ((DataAggregate)value).getExtensions();
				if (extList.size() > 0) {
					value2Use = extList.get(0);
					adapter = ADAPTER_MANAGER.getAdapter(value2Use, IItemLabelProvider.class);
				}
			}
			else if (value instanceof DataElement) {
				EList<?> extList = ((DataElement)value).getExtensions();
				if (extList.size() > 0) {
					value2Use = extList.get(0);
					adapter = ADAPTER_MANAGER.getAdapter(value2Use, IItemLabelProvider.class);
				}
			}
			else {
				adapter = ADAPTER_MANAGER.getAdapter(value, IItemLabelProvider.class);
			}
			// The adapter returns an image object that the registry turns into an Image. Without
			// an adapter, result stays null.
			if (adapter instanceof IItemLabelProvider) {
				IItemLabelProvider pdp = (IItemLabelProvider) adapter;
				Object url = pdp.getImage(value2Use);
				result = ExtendedImageRegistry.getInstance().getImage(url);
			}
			// A List with no image of its own gets the "list" icon.
			if (result == null && value instanceof List) {
				result = PTExplorerPlugin.getDefault().getImage("list");
			}
		}
		else {
			// A null value gets the "unknown" icon, never null from this branch.
			String imageKey = "unknown";
			result = PTExplorerPlugin.getDefault().getImage(imageKey);
		}
		return result;
	}
}
