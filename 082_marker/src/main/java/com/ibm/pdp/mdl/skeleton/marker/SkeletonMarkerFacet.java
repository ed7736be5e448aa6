package com.ibm.pdp.mdl.skeleton.marker;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;

/**
 * The Skeleton Marker Facet
 */
public class SkeletonMarkerFacet implements IPTMarkerFacet {

  // The copyright statement
	public static final String copyright = "Licensed Materials - Property of Sample Works\n" + 
		    "5725-H03\n" + 
		    "(C) Copyright Sample Works 2016.   All rights reserved.\n" + 
		    "US Government Users Restricted Rights - Use, duplication or " +
		    "disclosure restricted by GSA ADP Schedule Contract with Sample Works";
	
	  // The marker type
  private static final String _SKELETON_MARKER = "com.ibm.pdp.mdl.skeleton.marker.design"; // $NON-NLS-1$

  // The marker controllers, e.g. SkeletonMarker
  private Map<String, EntityMarker> _controllers = null;

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.plugin.IPTMarkerFacet#getFacetName()
   */
  public String getFacetName() {
    return "skeleton";
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.plugin.IPTMarkerFacet#getMarkerType()
   */
  public String getMarkerType() {
    return _SKELETON_MARKER;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.plugin.IPTMarkerFacet#accept(com.ibm.pdp.mdl.kernel.Entity)
   */
  public boolean accept(Entity eObject) {
    // Only entities whose EClass belongs directly to the skeleton package are accepted. A subclass
    // defined in another package is rejected.
    if (eObject.eClass().getEPackage() == SkeletonPackage.eINSTANCE) { return true; }
    return false;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.plugin.IPTMarkerFacet#checkMarkers(com.ibm.pdp.mdl.kernel.Entity, boolean, boolean, java.util.List, java.util.List)
   */
  public int checkMarkers(Entity eObject,
                          boolean isRecursive, 
                          boolean markResource, 
                          List<String> types,
                          List<Marker> output) {
    // -1 means no marker. It is also the result when no controller exists for the entity's class.
    int severity = -1;

    // Perform the checks
    EntityMarker controller = getController(eObject);
    if (controller != null) {
      severity = Math.max(severity, controller.checkMarkers(this, eObject, isRecursive, markResource, types, output));
    }
    return severity;
  }

  /**
   * Get the marker controller
   * 
   * @param eObject an Entity
   * @return the controller (should be an EntityMarker instance)
   */
  private EntityMarker getController(Entity eObject) {
    // The cache is keyed by the EClass instance class name and created lazily. It also stores null
    // for classes without a controller, so the reflective lookup runs once per class.
    if (_controllers == null) {_controllers = new HashMap<String, EntityMarker>();}
    EntityMarker result = null;
    
    // Get (create) the entity controller
    if (! _controllers.containsKey(eObject.eClass().getInstanceClassName())) {
      
      // Get the classes along the inheritance line
      List<EClass> classes = new ArrayList<EClass>();
      // Candidates are the class itself, then supertypes read backwards from getEAllSuperTypes.
      // The walk stops after RadicalEntity or Entity has been added, so kernel types above them
      // are never tried.
      classes.add(eObject.eClass());
      for (int i = eObject.eClass().getEAllSuperTypes().size() - 1; i >= 0; i--) {
        EClass eClass = eObject.eClass().getEAllSuperTypes().get(i);
        classes.add(eObject.eClass().getEAllSuperTypes().get(i));        
        if (eClass == KernelPackage.eINSTANCE.getRadicalEntity() || eClass == KernelPackage.eINSTANCE.getEntity()) {break;}
      }
      
      // Try to find a controller, starting from the most specific class
      for (EClass eClass : classes){
        Class<?> clazz = null;
        try {
          // Controllers are found by naming convention: EClass "Foo" maps to
          // com.ibm.pdp.mdl.skeleton.marker.impl.FooMarker. The name is resolved through this
          // class's loader, so marker classes must be visible to it.
          StringBuilder sb = new StringBuilder("com.ibm.pdp.mdl.skeleton.marker.impl."); //$NON-NLS-1$
          sb.append(eClass.getName()).append("Marker"); //$NON-NLS-1$
          clazz = Class.forName(sb.toString());
        } catch (ClassNotFoundException e) {
          // Nothing
        }
        // A missing class moves on to the next, more general candidate.
        if (clazz == null) { continue; }
        try {
          result = (EntityMarker)clazz.newInstance();
        } catch (Exception e) {
          Util.rethrow(e);
          continue;
        }
        // The first class that instantiates wins; more general markers are not consulted.
        break;
      }
      // Save
      _controllers.put(eObject.eClass().getInstanceClassName(), result);
    } else {
      result = _controllers.get(eObject.eClass().getInstanceClassName());
    }
    return result;
  }

}
