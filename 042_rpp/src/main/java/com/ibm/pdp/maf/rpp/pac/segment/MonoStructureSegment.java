package com.ibm.pdp.maf.rpp.pac.segment;

/**
 * Segment MonoStructureSegment Element interface.
 */
public interface MonoStructureSegment extends AbstractSegment {
	
	/**
	 * All eight code getters return Strings. The creation, modification, deletion and type 4 to 6
	 * codes line up with the six PresenceCheck getters, while the action and structure codes have
	 * no counterpart there.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Creation code
	 * 
	 * @return creationCode - Creation code
	 */
	public String getCreationCode();

	/**
	 * Modification code
	 * 
	 * @return modificationCode - Modification code
	 */
	public String getModificationCode();

	/**
	 * Deletion code
	 * 
	 * @return deletionCode - Deletion code
	 */
	public String getDeletionCode();

	/**
	 * Type 4 code
	 * 
	 * @return type4Code - Type 4 code
	 */
	public String getType4Code();

	/**
	 * Type 5 code
	 * 
	 * @return type5Code - Type 5 code
	 */
	public String getType5Code();

	/**
	 * Type 6 code
	 * 
	 * @return type6Code - Type 6 code
	 */
	public String getType6Code();

	/**
	 * Action code
	 * 
	 * @return actionCode - Action code
	 */
	public String getActionCode();

	/**
	 * Structure code
	 * 
	 * @return structureCode - Structure code
	 */
	public String getStructureCode();

}
