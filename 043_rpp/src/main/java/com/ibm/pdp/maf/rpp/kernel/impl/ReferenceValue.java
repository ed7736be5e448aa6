package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * A reference value.
 */
public class ReferenceValue extends AbstractValue implements com.ibm.pdp.maf.rpp.kernel.ReferenceValue{

	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Gets the radical element referenced by this reference value.
	 *
	 * @return the reference value as a RadicalElement
	 */
	@Override
	public com.ibm.pdp.maf.rpp.kernel.RadicalElement getValue(){
		// The target is the kernel entity held by the wrapped reference value, turned into its
		// radical element by getRadicalElement.
		return getRadicalElement(getReferenceValue().getEntity());
	}
	
	/**
	 * Gets the wrapped kernel reference value
	 * @return the wrapped kernel reference value
	 */
	private com.ibm.pdp.mdl.kernel.ReferenceValue getReferenceValue()
	{
		return (com.ibm.pdp.mdl.kernel.ReferenceValue) getWrapperObject();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// A non-null referenced element is required, since printing is delegated to it.
		return getValue().toString();
	}
}
