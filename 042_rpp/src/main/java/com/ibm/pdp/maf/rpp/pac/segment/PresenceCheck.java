package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * Segment PresenceCheck Element interface.
 */
public interface PresenceCheck extends Element {
	
	/**
	 * There are six getters, one per update kind, and each returns PresenceCheckValues: NONE when
	 * unset, otherwise _F, _O, _P or _I. They line up with the creation, modification, deletion
	 * and type 4 to 6 codes of MonoStructureSegment.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * In creation
	 * 
	 * @return inCreation - In creation
	 */
	public PresenceCheckValues getInCreation();

	/**
	 * In modification
	 * 
	 * @return inModification - In modification
	 */
	public PresenceCheckValues getInModification();

	/**
	 * In deletion
	 * 
	 * @return inDeletion - In deletion
	 */
	public PresenceCheckValues getInDeletion();

	/**
	 * In type 4
	 * 
	 * @return inType4 - In type 4
	 */
	public PresenceCheckValues getInType4();

	/**
	 * In type 5
	 * 
	 * @return inType5 - In type 5
	 */
	public PresenceCheckValues getInType5();

	/**
	 * In type 6
	 * 
	 * @return inType6 - In type 6
	 */
	public PresenceCheckValues getInType6();

}
