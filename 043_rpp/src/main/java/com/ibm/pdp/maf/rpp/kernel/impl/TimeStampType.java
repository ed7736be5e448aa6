/*
 * Exposes the minimum and maximum bounds of a kernel time stamp type as strings. They are read
 * from the wrapped kernel object on each call and are not parsed or checked.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * The Class TimeStampType.
 */
public class TimeStampType  extends SimpleType implements com.ibm.pdp.maf.rpp.kernel.TimeStampType{
	
	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 *  {@inheritDoc}
	 */
	public String getMinValue() {
		return ((com.ibm.pdp.mdl.kernel.TimeStampType)getWrapperObject()).getMinValue();
	}
	/**
	 *  {@inheritDoc}
	 */
	public String getMaxValue() {
		return ((com.ibm.pdp.mdl.kernel.TimeStampType)getWrapperObject()).getMaxValue();
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Both bounds are joined exactly as returned, so a null bound shows as the text "null".
		return "MinValue: "+getMinValue()+" "+"MaxValue: "+getMaxValue(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

}
