package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment Component Element interface.
 */
public interface Component extends AbstractCELine {
	
	/**
	 * Filler extends AbstractCELine rather than Component, so Component and Filler each declare
	 * getSortKey, getPresenceCheck and getOccurs separately. getClassControl can return NONE, or
	 * otherwise one of _A, _L, _U, _9, _B or _Z.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Sort key
	 * 
	 * @return sortKey - Sort key
	 */
	public String getSortKey();

	/**
	 * Class control
	 * 
	 * @return classControl - Class control
	 */
	public ClassControlValues getClassControl();

	/**
	 * Presence check
	 * 
	 * @return presenceCheck - Presence check
	 */
	public PresenceCheck getPresenceCheck();

	/**
	 * SQL complement
	 * 
	 * @return dBE - SQL complement
	 */
	public SQLComplement getDBE();

	/**
	 * Socrate element
	 * 
	 * @return sE - Socrate element
	 */
	public SocrateElement getSE();

	/**
	 * Occurs
	 * 
	 * @return occurs - Occurs
	 */
	public int getOccurs();

}
