package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;

/**
 * PacBase Segment Call
 */
public interface PacSegmentCall extends PacAbstractCall {

	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Code In Program</b></em>' attribute.
	 */
	String getCodeInProgram();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSegmentCall#getCodeInProgram <em>Code In Program</em>}' attribute.
	 */
	void setCodeInProgram(String value);

	/**
	 * The segment is typed as the kernel DataAggregate rather than a pacbase type, so any
	 * DataAggregate can be set here.
	 */
	DataAggregate getSegment();
	void setSegment(DataAggregate value);
}
