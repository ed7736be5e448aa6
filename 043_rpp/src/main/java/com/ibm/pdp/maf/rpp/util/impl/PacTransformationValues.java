/*
 * Converts a data element's internal usage value into the one-character code used by RPP. Each
 * explicit usage constant yields its own digit or letter, any value not listed yields "D", and
 * INHERITED is resolved from the element's parent. That resolution goes through getParentUsage,
 * which calls back into transformInternalUsage with the parent. The walk therefore climbs the
 * parent chain until it meets a non-inherited usage or an element without a parent.
 */
package com.ibm.pdp.maf.rpp.util.impl;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;

/**
 * Transforms Pac values into RPP values
 * 
 */
public class PacTransformationValues {

	  public static final String copyright = "Licensed Materials - Property of IBM"
	      + "\n5725-H03" //$NON-NLS-1$
	      + "\n(C) Copyright IBM Corp. 2010, 2018.   All rights reserved." //$NON-NLS-1$
	      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  
	  /**
	   * Transforms DataElementInternalUsageValues to RPP String representation.
	   * 
	   * @param pdeiuv {@link DataElementInternalUsageValues}
	   * @return RPP representation.
	   */
	  public static String transformInternalUsage(DataElementInternalUsageValues pdeiuv, DataElement de) {
		  
		  // Each explicit constant returns its own symbol, for example _C gives "C" and _5 gives
		  // "5".
		  if (pdeiuv.equals(DataElementInternalUsageValues._0)) {
			  return "0"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._1)) {
			  return "1"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._2)) {
			  return "2"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._3)) {
				return "3"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._5)) {
			  return "5"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._4)) {
			  return "4"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._6)) {
			  return "6"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._7)) {
			  return "7"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._8)) {
			  return "8"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._9)) {
			  return "9"; //$NON-NLS-1$
		  }
		  
		  if (pdeiuv.equals(DataElementInternalUsageValues._C)) {
			  return "C"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._D)) {
			  return "D"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._F)) {
				return "F"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._G)) {
			  return "G"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._H)) {
			  return "H"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._I)) {
			  return "I"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._J)) {
			  return "J"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._N)) {
			  return "N"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._O)) {
			  return "O"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._P)) {
			  return "P"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._Q)) {
			  return "Q"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._R)) {
			  return "R"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._T)) {
			  return "T"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._U)) {
			  return "U"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._W)) {
			  return "W"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._X)) {
			  return "X"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._Y)) {
			  return "Y"; //$NON-NLS-1$
		  }
		  if (pdeiuv.equals(DataElementInternalUsageValues._Z)) {
			  return "Z"; //$NON-NLS-1$
		  }
		  // Example: element A is INHERITED and its parent B holds _3, so A gives "3". If B were
		  // INHERITED too, with a parent C holding _D, A would give "D". An INHERITED element with
		  // no parent gives a single space.
		  if (pdeiuv.equals(DataElementInternalUsageValues.INHERITED)) {
			  if (de.getParent() != null) {
				  return getParentUsage(de.getParent());
			  } else {
				  return " "; //$NON-NLS-1$
			  }
		  }
		  // This is the fallback for any value not matched above, and it is the same code as _D.
		  return "D";  //$NON-NLS-1$
	  }

	/**
	 * Called from transformInternalUsage only after the parent was found non-null; a null argument
	 * returns "D" and prints a message to standard output.
	 */
	private static String getParentUsage(DataElement parentDe) {
		
		// This default is kept when no parent is given.
		String usage = "D";
								
		if (parentDe != null) {
			// The parent is passed on, so an inherited parent usage resolves through its own parent.
			usage = transformInternalUsage(parentDe.getInternalUsage(), parentDe); 
		} else {
			System.out.println("transformInternalUsage(...) - parent Data Element null"); //$NON-NLS-1$
		}
		return usage;
	}
}
