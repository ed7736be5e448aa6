package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * Value containing a constant string, either as a field value or as the value constraint of a unit.
 */
public class StringValue extends AbstractValue implements com.ibm.pdp.maf.rpp.kernel.StringValue {
	
	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 *  {@inheritDoc}
	 */
	public String getValue() {
		// The kernel value is read on every call; nothing is cached here.
		return getStringValue().getValue();
	}
	
	/**
	 * Gets the wrapped kernel string value
	 * @return the wrapped kernel string value
	 */
	private com.ibm.pdp.mdl.kernel.StringValue getStringValue()
	{
		return (com.ibm.pdp.mdl.kernel.StringValue) getWrapperObject();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// The bare stored string is returned, with no label, unlike the type classes.
		return getValue();
	}

}
