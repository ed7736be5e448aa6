package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment LogicalViewComponent Element interface.
 */
public interface LogicalViewComponent extends AbstractCELine {
	
	/**
	 * getDataType and getPresence can both return NONE. The presence enum here is
	 * LogicalViewPresenceCheckValues (_O, _P, _F), a different type from PresenceCheckValues,
	 * which also has _I, so the two cannot be mixed.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Data type
	 * 
	 * @return dataType - Data type
	 */
	public LogicalViewDataTypeValues getDataType();

	/**
	 * Presence
	 * 
	 * @return presence - Presence
	 */
	public LogicalViewPresenceCheckValues getPresence();

	/**
	 * Sub-schema assignement
	 * 
	 * @return subSchemaAssignment - Sub-schema assignement
	 */
	public SubSchemaAssignment getSubSchemaAssignment();

	/**
	 * Occurs
	 * 
	 * @return occurs - Occurs
	 */
	public int getOccurs();

}
