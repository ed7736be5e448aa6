package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * Value containing a constant time stamp, either as a field value or as the value constraint of a unit.
 */
public class TimeStampValue extends AbstractValue implements com.ibm.pdp.maf.rpp.kernel.TimeStampValue{
	
	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 *  {@inheritDoc}
	 */
	public String getValue() {
		// The time stamp stays the string the kernel stores; it is not parsed into a date or
		// checked against the type's bounds.
		return getTimeStampValue().getValue();
	}

	/**
	 * Gets the wrapped kernel time stamp value
	 * @return the wrapped kernel time stamp value
	 */
	private com.ibm.pdp.mdl.kernel.TimeStampValue getTimeStampValue()
	{
		return (com.ibm.pdp.mdl.kernel.TimeStampValue) getWrapperObject();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// The bare value is returned, with no label, unlike TimeStampType.toString.
		return getValue();
	}

}
