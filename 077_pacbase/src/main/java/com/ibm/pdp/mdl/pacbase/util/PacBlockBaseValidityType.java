/*
 * Builds a shared static table that pairs block base type values with a validity status. The first
 * no-argument construction fills the table through init, and every later instance sees that same
 * list. Each table entry is made with the two-argument constructor, which only stores its pair and
 * never reads or fills the list. The nested enum gives each status a display text through value().
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;

import java.util.ArrayList;

public class PacBlockBaseValidityType {
  
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"        //$NON-NLS-1$
                                       + "5725-H03\n"                                    //$NON-NLS-1$
                                       + "(C) Copyright Examplesoft Ltd. 2014.   All rights reserved.\n" //$NON-NLS-1$
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

	/**
	 * Status attached to a block base type; each constant carries its own text, and value()
	 * returns exactly that text, for example NA returns "Type not Supported".
	 */
	public static enum ValidityBBType {
	    OK ("OK")             //$NON-NLS-1$
	   ,NA ("Type not Supported")      //$NON-NLS-1$
	   ,KO ("Error on Type")       //$NON-NLS-1$
	   ,DEP ("Deprecated Type")        //$NON-NLS-1$
	   ,ERR ("ERROR")             //$NON-NLS-1$
     ,NO ("No Type")      //$NON-NLS-1$
	   ;
	
		private final String value;
		
		ValidityBBType(String v) {
		    value = v;
		}
		
		public String value() {
		    return value;
		}
	}

	/**
	 * Shared by all instances and filled once, in the fixed order of init. The reference is final
	 * but the list is not, so any code can still add entries to it or remove them.
	 */
	public static final ArrayList<PacBlockBaseValidityType> lsVar = new ArrayList<PacBlockBaseValidityType>();
  
	public PacBlockBaseTypeValues blockBaseType;
	public ValidityBBType blockBaseValidity;
  
	/**
	 * Fills the table only when it is empty, so the first call fills it and later calls skip init.
	 * The new object's own blockBaseType and blockBaseValidity stay null.
	 */
	public PacBlockBaseValidityType () {
    if (lsVar.isEmpty()) {
      init();
    }
  }
	
	/**
	 * Stores the pair and nothing more; because it never calls init, init can use it to build
	 * entries without starting another fill.
	 */
	public PacBlockBaseValidityType (PacBlockBaseTypeValues blockBaseType, ValidityBBType blockBaseValidity) {
    this.blockBaseType = blockBaseType;
    this.blockBaseValidity = blockBaseValidity;
	}

	/**
	 * Appends 36 pairs without clearing the list first, so it relies on running only while lsVar
	 * is empty, which the no-argument constructor checks. A second direct call would add each pair
	 * again. The entries here use only the OK and NA statuses.
	 */
	public void init () {
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._DP_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._DR_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._DL_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._PC_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._IP_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._IS_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._PS_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._Q2_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._Q3_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._QB_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._QC_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._QP_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._I1_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._I2_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._I3_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._QN_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._QR_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._QS_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._QY_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._DB_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._M1_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._M2_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._M3_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._M4_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._D0_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._D2_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._D4_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._S1_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._S3_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._TD_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._PF_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._LF_LITERAL, ValidityBBType.OK));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._20_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._SO_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._SS_LITERAL, ValidityBBType.NA));
      lsVar.add (new PacBlockBaseValidityType(PacBlockBaseTypeValues._SA_LITERAL, ValidityBBType.NA));
     }
	
	/**
	 * Both getters return the fields as stored at construction, which are null for an object made
	 * with the no-argument constructor.
	 */
	public PacBlockBaseTypeValues getBlockBaseType ()   { return blockBaseType; }
	
	public ValidityBBType getStandardValidity () {return blockBaseValidity;}
}
