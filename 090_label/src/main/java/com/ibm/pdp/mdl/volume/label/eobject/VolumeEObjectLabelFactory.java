/*
 * Builds labels for model objects from their EClass name, adding a path-based full name for
 * RadicalEntity instances and the name for Keyword instances. getLabel gives the long form, and
 * getShortLabel picks the long form, the bare name or the class name depending on type.
 * getFullName turns the object's design URI into a slash-separated path without the file
 * extension. Only objects whose class belongs to the kernel package are accepted.
 */
package com.ibm.pdp.mdl.volume.label.eobject;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Volume label factory for EObjects
 *
 */
public class VolumeEObjectLabelFactory {
	
	/**
	 * The copyright
	 */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Constructor
   */
  public VolumeEObjectLabelFactory() {
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getClassLabel(org.eclipse.emf.ecore.EObject)
   */
  public String getClassLabel(EObject eObject) {
    return eObject.eClass().getName();
  }

  /**
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getShortLabel(org.eclipse.emf.ecore.EObject)
   */
  public String getShortLabel(EObject eObject) {
    String result;
    // A RadicalEntity's short label is its full label, such as ClassName: a/b/Foo; a Keyword gets
    // just its name; anything else gets its class name.
    if (eObject instanceof RadicalEntity) {
      result = getLabel(eObject);
    } else if (eObject instanceof Keyword) {
      result = ((Keyword)eObject).getName();
    } else {
      result = getClassLabel(eObject);
    }
    return result;
  }

  /**
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getLabel(org.eclipse.emf.ecore.EObject)
   */
  public String getLabel(EObject eObject) {
    StringBuilder buffer = new StringBuilder(getClassLabel(eObject));
    if (eObject instanceof RadicalEntity) {
      buffer.append(": ").append(getFullName((RadicalEntity)eObject));
    } else if (eObject instanceof Keyword) {
      buffer.append(" ").append(((Keyword)eObject).getName());
    }
    return buffer.toString();
  }
  
  /**
   * Build and return full name (for display)
   * 
   * @param radicalObject the radical object
   * 
   * @return the full name (for display)
   */
  protected String getFullName(RadicalEntity radicalObject) {
  	// Every segment but the last is followed by a slash, and the last loses everything from its
  	// final dot, so segments a, b and Foo.ext give a/b/Foo; the last segment must contain a dot,
  	// and a URI with no segments gives an empty string.
  	URI uri = radicalObject.getDesignURI();
    StringBuilder buffer = new StringBuilder();
    for (int i = 0; i < uri.segmentCount(); i++) {
      String segment = uri.segment(i);
      if (i < uri.segmentCount() - 1) {
        buffer.append(uri.segment(i));
        buffer.append("/"); //$NON-NLS-1$
      } else {
        buffer.append(segment.substring(0, segment.lastIndexOf(".")));
      }
    }
    return buffer.toString();
  }
  
  @SuppressWarnings("static-method")
  public boolean accept(EObject eObject) {
    EObject ePackage = eObject.eClass().eContainer();
    // Identity check: the EClass's containing package must be the kernel package singleton itself.
    if (ePackage != KernelPackage.eINSTANCE) return false;
    return true;
  }
}
