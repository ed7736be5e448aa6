/*
 * Presents a standard segment by reading its definition through getPacDefinition, inherited from
 * AbstractSegment. The action and structure codes are passed through as strings. The six presence
 * getters each read the integer code of one presence-check entry (creation, modification,
 * deletion, types 4 to 6) and let ValuesService map it to a PresenceCheckValues constant. Each
 * getter dereferences the definition and its presence-check object directly, so both must be set
 * on the wrapped model.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;

/**
 * Simple implementation of StandardSegment
 * 
 * @see com.ibm.pdp.maf.rpp.pac.segment.StandardSegment
 *
 */
public class StandardSegment extends AbstractSegment implements
		com.ibm.pdp.maf.rpp.pac.segment.StandardSegment {
	
	/**
	 * create a StandardSegment based on wrapperObject
	 * @param wrapperObject
	 */
	public StandardSegment(Object wrapperObject) {
		// The wrapped model object is stored by AbstractSegment, and getPacDefinition reads it
		// from there.
		super(wrapperObject);
	}

	/**
	 * @return the segment type : STANDARD_SEGMENT
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		// This constant is how callers tell a standard segment apart from other segment kinds,
		// such as TABLE.
		return RadicalElementType.STANDARD_SEGMENT;
	}

	public String getActionCodeValue() {
		return getPacDefinition().getActionCodeValue();
	}

	public String getStructureCodeValue() {
		return getPacDefinition().getStructureCodeValue();
	}

	public PresenceCheckValues getPresenceInCreation() {
	    // getValue gives the enumerator's integer code, which is the form ValuesService expects.
	    int presence_value = getPacDefinition().getPresenceCheck().getInCreation().getValue();
		return ValuesService.getPresenceCheckValue(presence_value);
	}

	public PresenceCheckValues getPresenceInModification() {
		int presence_value = getPacDefinition().getPresenceCheck().getInModification().getValue();
		return ValuesService.getPresenceCheckValue(presence_value);
	}

	public PresenceCheckValues getPresenceInDeletion() {
		int presence_value = getPacDefinition().getPresenceCheck().getInDeletion().getValue();
		return ValuesService.getPresenceCheckValue(presence_value);
	}

	public PresenceCheckValues getPresenceInType4() {
		int presence_value = getPacDefinition().getPresenceCheck().getInType4().getValue();
		return ValuesService.getPresenceCheckValue(presence_value);
	}

	public PresenceCheckValues getPresenceInType5() {
		int presence_value = getPacDefinition().getPresenceCheck().getInType5().getValue();
		return ValuesService.getPresenceCheckValue(presence_value);
	}

	public PresenceCheckValues getPresenceInType6() {
		int presence_value = getPacDefinition().getPresenceCheck().getInType6().getValue();
		return ValuesService.getPresenceCheckValue(presence_value);
	}

}
