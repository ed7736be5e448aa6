/*
 * Gives a JFace tree viewer a flat list: getElements turns a List input into an array, and every
 * element reports no children. getParent maps a DesignGeneratedAssociation back to its design
 * element by asking each location from PTModelService for the association's design id. No state is
 * kept, and the lifecycle methods do nothing.
 */
package com.ibm.pdp.references.associate.provider;

import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.references.associate.DesignGeneratedAssociation;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DesignGeneratedAssociateContentProvider implements ITreeContentProvider {

    public static final String copyright = "Licensed Materials - Property of Acme Systems\n" +  //$NON-NLS-1$
    "5724-T07\n" +  //$NON-NLS-1$
    "(C) Copyright Acme Systems 2010, 2012.   All rights reserved.\n" +  //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
    "restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    public Object[] getChildren(Object parentElement) {
        // Elements are leaves, which matches hasChildren returning false.
        return new Object[0];
    }

    public Object getParent(Object object) {
    	if (object instanceof DesignGeneratedAssociation) {
    		// Search location where PTElement is located
    		DesignGeneratedAssociation dga = (DesignGeneratedAssociation) object;
    		String designId = dga.getElementDesignId();
    		
    		// Retrieve PTModelService (contains all locations)
			Iterator<IPTLocation> locations = PTModelService.locations();
			// Locations are tried in iteration order, and the first one that knows the design id
			// wins.
			while (locations.hasNext()) {
				// Retrieve a location
				IPTLocation location = locations.next();
				// Search in location
				Object parent = location.getElement(designId);
				if (parent != null) {
					return parent;
				}
			}
    	}
		// Reached for any object that is not an association, or when no location holds the design
		// id.
		return null;
    }

    public boolean hasChildren(Object element) {
        return false;
    }

    @SuppressWarnings("unchecked")
    public Object[] getElements(Object inputElement) {
    	Object[] result = new Object[0]; 
    	// Any input that is not a List, null included, leaves the empty array, so the viewer shows
    	// nothing.
    	if (inputElement instanceof List){
    		result = ((List)inputElement).toArray();
    	}
        return result;
    }


}
