package com.ibm.pdp.maf.rpp.pac.report;

/**
 * Report UndefinedDataElementCELine Element interface.
 */
public interface UndefinedDataElementCELine extends CompositionCELine {
	
	/**
	 * This is the counterpart of DataElementCELine. It carries its own name, format and
	 * blank-when-zero flag instead of a DataElement reference.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Name
	 * 
	 * @return name - Name
	 */
	public String getName();

	/**
	 * Format
	 * 
	 * @return format - Format
	 */
	public String getFormat();

	/**
	 * Blank when zero
	 * 
	 * @return blankWhenZero - Blank when zero
	 */
	public boolean isBlankWhenZero();

}
