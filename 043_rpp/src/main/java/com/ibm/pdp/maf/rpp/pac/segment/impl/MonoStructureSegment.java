/*
 * Represents a segment whose radical type is fixed as mono-structure. Its action and structure
 * codes, and its creation, modification, deletion and type 4 to 6 codes, are read from the Pac
 * definition returned by the inherited getPacDefinition. No state is kept here: each getter reads
 * the definition afresh, so the values follow the underlying model.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;

public class MonoStructureSegment extends AbstractSegment implements com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment {
	
	/**
	 * Declares the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"
		+ "5724-T07\n"
		+ "(C) Copyright IBM Corp. 2011."
		+ "   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Constructor
	 * @param wrapperObject
	 */
	public MonoStructureSegment(Object wrapperObject) {
		// Only passes the wrapped model object to the AbstractSegment constructor.
		super(wrapperObject);
	}
	
	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getRadicalElementType()
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		// The value is the same for every instance, so callers can tell this kind apart from other
		// segments by radical type rather than by class.
		return RadicalElementType.MONO_STRUCTURE_SEGMENT;
	}
	
	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getCreationCode()
	 */
	public String getCreationCode() {
		return getPacDefinition().getCreationCode();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getModificationCode()
	 */
	public String getModificationCode() {
		return getPacDefinition().getModificationCode();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getDeletionCode()
	 */
	public String getDeletionCode() {
		return getPacDefinition().getDeletionCode();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getType4Code()
	 */
	public String getType4Code() {
		// The type 4, 5 and 6 getters map onto the definition's In-prefixed accessors; for
		// example, getType4Code reads getInType4Code.
		return getPacDefinition().getInType4Code();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getType5Code()
	 */
	public String getType5Code() {
		return getPacDefinition().getInType5Code();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getType6Code()
	 */
	public String getType6Code() {
		return getPacDefinition().getInType6Code();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getActionCode()
	 */
	public String getActionCode() {
		return getPacDefinition().getActionCode();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment#getStructureCode()
	 */
	public String getStructureCode() {
		return getPacDefinition().getStructureCode();
	}

}
