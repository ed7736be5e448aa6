/*
 * Exposes a kernel string type's maximum length and letter case through the public API. Each value
 * is read from the wrapped kernel object on every call, and the kernel case code is mapped onto
 * the API's case enumeration.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.kernel.StringCaseValues;

/**
 * The Class StringType.
 */
public class StringType extends SimpleType implements com.ibm.pdp.maf.rpp.kernel.StringType {
	
	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	/**
	 *  {@inheritDoc}
	 */
	public int getMaxLength() {
		// The wrapped object must be a kernel string type, or this cast fails.
		return ((com.ibm.pdp.mdl.kernel.StringType)getWrapperObject()).getMaxLength();
	}

	/**
	 *  {@inheritDoc}
	 */
	public StringCaseValues getCase() {
		com.ibm.pdp.mdl.kernel.StringCaseValues value = ((com.ibm.pdp.mdl.kernel.StringType)getWrapperObject()).getCase();
		// kernel case values: 0 = any, 1 = upper, 2 = lower
		switch (value.getValue()){ 
		case 0:
			return com.ibm.pdp.maf.rpp.kernel.StringCaseValues.ANY;
		case 1:
			return com.ibm.pdp.maf.rpp.kernel.StringCaseValues.UPPER;
		case 2:
			return com.ibm.pdp.maf.rpp.kernel.StringCaseValues.LOWER;
		}
		// Any code other than 0, 1 or 2 falls through the switch and is reported as ANY, the same
		// as code 0.
		return com.ibm.pdp.maf.rpp.kernel.StringCaseValues.ANY;
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// For example, a maximum length of 8 with upper case gives "MaxLength: 8 Case: UPPER".
		return "MaxLength: "+getMaxLength()+" "+"Case: "+getCase().name(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
