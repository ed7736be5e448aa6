/*
 * Builds display strings for kernel EMF objects. getShortLabel and getLabel branch on whether the
 * object is a RadicalEntity, a Keyword or something else. For a RadicalEntity both go through
 * getLabel, which prefixes the EClass name and appends a path that getFullName derives from the
 * entity's design URI. accept restricts the factory to objects whose EClass sits directly in the
 * kernel package.
 */
package com.ibm.pdp.mdl.kernel.label.eobject;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class KernelEObjectLabelFactory {
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" +
    "5724-T07\n" +
    "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /*
   * Label
   */

  public String getClassLabel(EObject eObject) {
    return eObject.eClass().getName();
  }

  public String getShortLabel(EObject eObject) {
    String label = null;
    // A RadicalEntity short label is its full label, so it still carries the class name prefix.
    if (eObject instanceof RadicalEntity) {
      label = getLabel(eObject);
    } else if (eObject instanceof Keyword) {
      label = ((Keyword) eObject).getName();
    } else {
      label = getClassLabel(eObject);
    }
    return label;
  }

  public String getLabel(EObject eObject) {
    StringBuilder buffer = new StringBuilder(getClassLabel(eObject));
    if (eObject instanceof RadicalEntity) {
      buffer.append(": ").append(getFullName((RadicalEntity) eObject));
    } else if (eObject instanceof Keyword) {
      buffer.append(" ").append(((Keyword) eObject).getName());
    }
    return buffer.toString();
  }

  /**
   * Only returns true if the class of the eObject is contained in the
   * kernel package.
   * 
   * @return true if the factory accepts the eObject ,false otherwise.
   */
  public boolean accept(EObject eObject) {
    // Check if the eObject is an instance of the KernelPackage
    EClass clazz = eObject.eClass();
    // Identity comparison with the package singleton, so an EClass in a subpackage or in another
    // package is rejected.
    Object ePackage = clazz.eContainer();
    if (ePackage != KernelPackage.eINSTANCE) {
      return false;
    }
    return true;
  }

  protected String getFullName(RadicalEntity radicalObject) {
    URI uri = radicalObject.getDesignURI();
    StringBuilder buffer = new StringBuilder();
    // Joins the URI segments with '/' and drops the extension of the last segment only: segments
    // proj, dir, Foo.ext give proj/dir/Foo, and the label becomes ClassName: proj/dir/Foo.
    for (int i = 0; i < uri.segmentCount(); i++) {
      String segment = uri.segment(i);
      if (i < uri.segmentCount() - 1) {
        buffer.append(uri.segment(i)).append("/");
      } else {
        buffer.append(segment.substring(0, segment.lastIndexOf(".")));
      }
    }
    return buffer.toString();
  }

}
