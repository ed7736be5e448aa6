package com.ibm.pdp.compare.utils;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.Iterator;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Utility class to adapt a list of IPTElements in
 * a list of RadicalEntity.
 */
public class PTElementSelectionAdapter implements ISelectionAdapter {

	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Retrieve the radical entities from the given list of selected objects.
	 * 
	 * @param objects The selected objects.
	 * @return A list of RadicalEntity
	 */
	@Override
	public RadicalEntity[] adapt(IStructuredSelection objects) {
		// A null selection gives an empty array rather than null.
		if (objects == null) {
			return new RadicalEntity[0];
		}
		// One slot per selected item, in the selection's iteration order.
		RadicalEntity[] adaptedSelection = new RadicalEntity[objects.size()];
		int arrayIndex = 0;
		Iterator<IPTElement> elements = objects.iterator();
		while (elements.hasNext()) {
			// Every selected item must be an IPTElement; any other type fails here with a
			// ClassCastException.
			IPTElement element = elements.next();
			IPath path = element.getPath();
			adaptedSelection[arrayIndex] = PTModelService.getResource(path);
			arrayIndex++;
		}
		return adaptedSelection;
	}
}
