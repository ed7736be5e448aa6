package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * The Class SimpleType.
 */
public abstract class SimpleType extends Element implements com.ibm.pdp.maf.rpp.kernel.SimpleType{
	
	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

}
