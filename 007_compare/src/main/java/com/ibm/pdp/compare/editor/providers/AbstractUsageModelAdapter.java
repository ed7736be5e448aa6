package com.ibm.pdp.compare.editor.providers;

import com.ibm.pdp.compare.Activator;
import com.ibm.pdp.compare.exceptions.ModelAdapterNotFoundException;

import java.util.Map;

/**
 * Abstract adapter to build the Compare Editor Usage Model to manage an element
 * of the Entity Model.
 */
public abstract class AbstractUsageModelAdapter implements IUsageModelAdapter {
	
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Retrieve the adapter for the model element represented by the given key.
	 * 
	 * @param key The key of the model element.
	 * @return The adapter for this model element.
	 * @throws ModelAdapterNotFoundException If adapter not found for the given key.
	 */
	protected IUsageModelAdapter getModelAdapter(String key) throws ModelAdapterNotFoundException {
		// The registry is read from the plugin activator on every call, not cached.
		Map<String, IUsageModelAdapter> map =
				Activator.getDefault().getRegisteredModelAdapters();
		
		IUsageModelAdapter registeredAdapter = map.get(key);

		// A missing adapter is reported by exception, so this method never returns null. The key
		// is used exactly as given.
		if (registeredAdapter == null) {
			throw new ModelAdapterNotFoundException(key);
		}
		return registeredAdapter;
	}

	
}
