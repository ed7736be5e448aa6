/*
 * Attribute label helper for the volume label factory: it returns the given attribute label
 * unchanged, whatever object label or proposal flag comes with it, and accepts every attribute
 * regardless of source.
 */
package com.ibm.pdp.mdl.volume.label.eattribute;

import org.eclipse.emf.ecore.EAttribute;

/**
 * Volume label factory for EAttributes
 *
 */
public class VolumeEAttributeLabelFactory {
	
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
  public VolumeEAttributeLabelFactory() {
  }
  
  /**
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getAttributeLabel(String, String, boolean)
   */
  public String getLabel(String label, String eObjectQualifiedLabel, boolean asProposal) {
    // The object label and the proposal flag have no effect on the result.
    return label;
  }
  
  @SuppressWarnings("static-method")
  public boolean accept(EAttribute eAttribute, String source) {
    return true;
  }
}
