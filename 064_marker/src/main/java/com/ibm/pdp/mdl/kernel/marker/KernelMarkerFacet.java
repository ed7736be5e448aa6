package com.ibm.pdp.mdl.kernel.marker;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;

/**
 * 
 * The marker facet for the Kernel model
 *
 */
@SuppressWarnings("nls")
public class KernelMarkerFacet implements IPTMarkerFacet {
	
	/**
	 * The copyright
	 */
	public static final String copyright =
			"Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " 
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/** The marker id */
	private static final String _KERNEL_MARKER = "com.ibm.pdp.mdl.kernel.marker.design";
	
	/** The controllers */
	private Map<String, EntityMarker> _controllers = null;
	
	/**
	 * Get the controller associated to the object class
	 * 
	 * @param eObject 
	 * 
	 * @return the controller
	 */
	@SuppressWarnings("unchecked")
	private EntityMarker getController(Entity eObject) {
		if (_controllers == null) {
			// controller initialization
			_controllers = new HashMap<String, EntityMarker>();
		}
		EntityMarker controller = null;
		// The cache is keyed by instance class name and also stores null results, so a class
		// without a marker is searched only once and then answered from the map.
		if (!_controllers.containsKey(eObject.eClass().getInstanceClassName())) {
			// list of object's classes
			List<EClass> eSuperclasses = new ArrayList<EClass>();
			eSuperclasses.add(eObject.eClass());
			// Walks the supertype list backwards and stops once RadicalEntity or Entity has been
			// added. Candidates are the concrete class first, then the supertypes reached before
			// that stop.
			for (int i = eObject.eClass().getEAllSuperTypes().size() - 1; i >= 0; i--) {
				EClass eClass = eObject.eClass().getEAllSuperTypes().get(i);
				eSuperclasses.add(eObject.eClass().getEAllSuperTypes().get(i));
				if (eClass == KernelPackage.eINSTANCE.getRadicalEntity() || eClass == KernelPackage.eINSTANCE.getEntity()) {
					// no more after Entity
					break;
				}
			}
			for (EClass eClass : eSuperclasses) {
				// first class in search
				Class<?> markerClass = null;
				try {
					// Get the class associated to the concrete object of this EClass
					StringBuilder buffer = new StringBuilder("com.ibm.pdp.mdl.kernel.marker.impl.");
					// For example, an EClass named "Field" resolves to
					// "com.ibm.pdp.mdl.kernel.marker.impl.FieldMarker".
					buffer.append(eClass.getName()).append("Marker");
					markerClass = Class.forName(buffer.toString());
				}
				catch (ClassNotFoundException e) {
					// ignore exception
				}
				if (markerClass == null) {
					// no class associated to the object class
					// may be an abstract class
					// so search for its parents
					continue;
				}
				try {
					// Instantiate the controller
					controller = (EntityMarker)markerClass.newInstance();
				}
				catch (Exception exception) {
					// Instantiation failures go to Util.rethrow. If it returns, the next candidate
					// class is tried.
					Util.rethrow(exception);
					continue;
				}
				// The first class that both exists and instantiates wins. Later supertypes are
				// ignored.
				break;
			}
			// controller stored at first time
			_controllers.put(eObject.eClass().getInstanceClassName(), controller);
		}
		else {
			// Get the found controller from shared list
			controller = _controllers.get(eObject.eClass().getInstanceClassName());
		}
		// may be null in case of missing controller
		return controller;
	}

	/**
	 * @return the facet name
	 */
	public String getFacetName() {
		return "kernel";
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTMarkerFacet#getMarkerType()
	 */
	@Override
	public String getMarkerType() {
		return _KERNEL_MARKER;
	}
	
	/**
	 * @param eObject
	 * @return true if the object belongs to the Kernel package
	 */
	public boolean accept(Entity eObject) {
		// Compares the package by identity: EClasses declared in any other package are rejected,
		// even if they extend Kernel classes.
		if (eObject.eClass().getEPackage() == KernelPackage.eINSTANCE) {
			// Accept only Kernel elements
			return true;
		}
		// No otherwise
		return false;
	}

	/**
	 * Check the markers of the object with its controller
	 * 
	 * @return the highest severity found, -1 if none
	 */
	public int checkMarkers(Entity eObject, boolean isRecursive,
			boolean markResource, List<String> paths, List<Marker> markers) {
		// Stays -1 when no controller exists for the object's class.
		int severity = -1;
		EntityMarker controller = getController(eObject);
		if (controller != null) {
			severity = Math.max(severity,
					controller.checkMarkers(this, eObject, isRecursive, markResource, paths, markers));
		}
		return severity;
	}

}
