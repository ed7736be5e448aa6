/*
 * Supplies labels and a filter for kernel EMF attributes: getLabel returns the internal name
 * unchanged, ignoring the source class and the case flag, and accept hides four bookkeeping
 * attributes of RadicalEntity.
 */
package com.ibm.pdp.mdl.kernel.label.eattribute;

import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EAttribute;

@SuppressWarnings("UnusedDeclaration")
public class KernelEAttributeLabelFactory {
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" +
    "5725-H03\n" +
    "(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /*
   * Label
   */

  public String getLabel(String internalName,
    String sourceClass,
    boolean toLowerCase) {
    return internalName;
  }

  public boolean accept(EAttribute eAttribute,
    String sourceClass) {
    // Compares by identity against the feature objects of the package singleton; any other
    // attribute, from any source class, is accepted.
    return (KernelPackage.eINSTANCE.getRadicalEntity_ModelVersion() != eAttribute &&
        KernelPackage.eINSTANCE.getRadicalEntity_EntityVersion() != eAttribute &&
        KernelPackage.eINSTANCE.getRadicalEntity_UserInfo() != eAttribute &&
        KernelPackage.eINSTANCE.getRadicalEntity_MasterStateId() != eAttribute);
  }

}
