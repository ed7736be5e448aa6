package com.ibm.pdp.mdl.pacbase.marker;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;

/**
 * This class is marker facet for Pacbase entities.
 */
public class PacbaseMarkerFacet implements IPTMarkerFacet {
	
	/**
	 * Managed copy right.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp.2016, 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";
	
	/**
	 * Marker type for Pacbase entities (design errors).
	 */
	private static final String _PACBASE_MARKER = "com.ibm.pdp.mdl.pacbase.marker.design";
	
	/**
	 * Marker type for Pacbase entities(generation errors).
	 */
	public static final String _PACBASE_GENERATE_MARKER = "com.ibm.pdp.mdl.pacbase.marker.generate";
	
	/**
	 * Marker type for macro errors(design errors).
	 */
	public static final String _MACRO_MARKER = "com.ibm.pdp.mdl.pacbase.marker.macro";
	
	/**
	 * Non impacting marker type for Pacbase entities (design errors).
	 */
	public static final String _NONIMPACTING_PACBASE_MARKER = "com.ibm.pdp.mdl.pacbase.marker.noimpactdesign";
	
	/**
	 * The controllers map.
	 */
	private Map<String, EntityMarker> _controllers = null;
		
	/**
	 * Get the marker controller.
	 * 
	 * @param eObject_p The entity.
	 * 
	 * @return The controller entry or null if not defined.
	 */
	private EntityMarker getController(Entity eObject_p) {
		
		// Cache created on first use, keyed by instance class name, so each entity type resolves
		// its controller once per facet.
		if (_controllers == null) {
			_controllers = new HashMap<String, EntityMarker>();
		}
		
		EntityMarker controller = null;
		// containsKey is used instead of a null check on get, so a type cached with no controller
		// is not searched again.
		if (!_controllers.containsKey(eObject_p.eClass().getInstanceClassName())) {
			List<EClass> eSuperclasses = new ArrayList<EClass>();
			// Add the entity class is always first.
			eSuperclasses.add(eObject_p.eClass());
			
			// Add the sub entity classes from right to left.
			for (int i = eObject_p.eClass().getEAllSuperTypes().size() - 1; i >= 0; i--) {
				// The entity's own class comes first, then supertypes from the end of
				// getEAllSuperTypes backwards.
				EClass eClass = eObject_p.eClass().getEAllSuperTypes().get(i);
				eSuperclasses.add(eObject_p.eClass().getEAllSuperTypes().get(i));
				
				// Stop at the kernel's root entity classes.
				if (eClass == KernelPackage.eINSTANCE.getRadicalEntity() || eClass == KernelPackage.eINSTANCE.getEntity()) {
					// The root class is added before the break, so its own marker controller can
					// still be found.
					break;
				}
			}
			
			for (EClass eClass : eSuperclasses) {
				Class<?> markerClass = null;
				try {
					// Naming rule: an EClass named "GenerationProject" maps to
					// com.ibm.pdp.mdl.pacbase.marker.impl.GenerationProjectMarker.
					StringBuilder buffer = new StringBuilder("com.ibm.pdp.mdl.pacbase.marker.impl.");
					buffer.append(eClass.getName()).append("Marker");
					markerClass = Class.forName(buffer.toString());
				}
				catch (ClassNotFoundException e_p) {
					// No suitable marker controller.
				}
				
				if (null == markerClass) {
					continue;
				}
				
				// Create a new instance of the marker controller.
				try {
					// The first class that loads wins; it needs a public no-arg constructor, and a
					// failure goes to Util.rethrow instead of moving to the next class.
					controller = (EntityMarker) markerClass.newInstance();
					break;
				}
				catch (Exception e_p) {
					Util.rethrow(e_p);
				}
				
			}
			// A null controller is cached too, so later calls on that type skip reflection and
			// return null.
			_controllers.put(eObject_p.eClass().getInstanceClassName(), controller);
		}
				
		else {
			controller = _controllers.get(eObject_p.eClass().getInstanceClassName());
		}
		
		return controller;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getFacetName() {
		return "pacbase";
	}
	
	@Override
	public String getMarkerType() {
		// Controllers attach their markers under this design marker type.
		return _PACBASE_MARKER;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean accept(Entity eObject_p) {
		// Accepts every Pacbase package class plus the kernel DataAggregate and DataUnit types.
		if (eObject_p.eClass().getEPackage() == PacbasePackage.eINSTANCE) {
			return true;
		}
		else if (eObject_p instanceof DataAggregate || eObject_p instanceof DataUnit) {
			return true;
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int checkMarkers(Entity eObject_p,
			boolean isRecursive_p, boolean markResource_p, List<String> paths_p, List<Marker> markers_p) {
		// -1 means no controller ran; Math.max then returns the controller's own result unchanged.
		int severity = -1;
		EntityMarker controller = getController(eObject_p);
		if (controller != null) {
			severity = Math.max(severity, controller.checkMarkers(this, eObject_p, isRecursive_p, markResource_p, paths_p, markers_p));
		}
		return severity;
	}
	
}
