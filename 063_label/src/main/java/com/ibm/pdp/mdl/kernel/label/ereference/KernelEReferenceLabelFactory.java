/*
 * Turns an EReference internal name into a label, and accept admits every reference. The name may
 * carry a field path before its last '#'. For the entity reference of a ReferenceValue, when the
 * source is a UserEntity or the name holds a description-type field, that path is rewritten from
 * its Field segments.
 */
package com.ibm.pdp.mdl.kernel.label.ereference;

import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.UserEntity;

import java.util.Locale;

import org.eclipse.emf.ecore.EReference;

@SuppressWarnings("UnusedDeclaration")
public class KernelEReferenceLabelFactory {
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n"+
    "5725-H03\n"+
    "(C) Copyright IBM Corp. 2012, 2016, 2017.   All rights reserved.\n"+
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /*
   * Label
   */
  public String getLabel(String internalName,
    String sourceClassName,
    String targetClassName,
    boolean toLowerCase, Locale locale) {
    String label;
    String fieldPath = "";
    String referenceName = internalName;
    int index = internalName.lastIndexOf('#');
    // When '#' is at position 0 or absent, the whole name becomes the reference name and the field
    // path stays empty, which disables the rewrite below.
    if (index > 0 ) {
    	fieldPath = internalName.substring(0, index);
    	referenceName = internalName.substring(index + 1);
    }
    label = referenceName;
    if (KernelPackage.eINSTANCE.getReferenceValue_Entity().getName().equals(referenceName) &&
    		(UserEntity.class.getSimpleName().equalsIgnoreCase(sourceClassName) ||
    				internalName.contains("(descriptionTypes[])/DescriptionType(field)")) &&
    		fieldPath.length() > 0) {
    	String prefix = Field.class.getSimpleName() + "=";
    	String suffix = "(" + KernelPackage.eINSTANCE.getField_Value().getName() + ")";
    	String[] paths = fieldPath.split("/");
    	StringBuilder buffer = new StringBuilder();
      // Only segments of the form Field=name(X), with X the name of the Field value feature,
      // count. The first contributes just '.' and later ones add '/name', so Field=a(X)/Field=b(X)
      // gives ./b, and no match gives an empty label.
      for (String path : paths) {
      	if (path.startsWith(prefix) && path.endsWith(suffix)) {
        	if (buffer.length() > 0) {
        		buffer.append("/").append(path.substring(prefix.length(), path.length() - suffix.length()));
        	} else {
        		buffer.append(".");
        	}
      	}
      }
    	label = buffer.toString();
    }
    return label;
  }

  public boolean accept(EReference eReference,
    String sourceClassName,
    String targetClassName) {
    return true;
  }

}
