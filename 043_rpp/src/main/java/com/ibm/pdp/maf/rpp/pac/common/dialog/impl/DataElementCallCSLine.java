package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.common.dialog.DataElementCallCSLine}.
 */
public class DataElementCallCSLine extends AbstractCSLine  implements com.ibm.pdp.maf.rpp.pac.common.dialog.DataElementCallCSLine {
	
	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
