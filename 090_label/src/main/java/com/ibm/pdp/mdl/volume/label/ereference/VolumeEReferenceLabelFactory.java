/*
 * Reference label helper for the volume label factory: the given reference label comes back
 * unchanged, and every reference is accepted.
 */
package com.ibm.pdp.mdl.volume.label.ereference;

import org.eclipse.emf.ecore.EReference;

/**
 * Volume label factory for EReferences
 *
 */
public class VolumeEReferenceLabelFactory {
	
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
  public VolumeEReferenceLabelFactory() {
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getReferenceLabel(String, String, String, boolean)
   */
  public String getLabel(String label, String fromEObjectQualifiedLabel, String toEObjectQualifiedLabel, boolean fromSource) {
    // The source and target labels and the direction flag have no effect on the result.
    return label;
  }
  
  @SuppressWarnings("static-method")
  public boolean accept(EReference eReference, String sourceEObjectLabel, String targetEObjectLabel) {
    // Acceptance depends on neither the reference nor the labels, so the null labels passed by the
    // single-argument form are accepted too.
    return true;
  }
}
