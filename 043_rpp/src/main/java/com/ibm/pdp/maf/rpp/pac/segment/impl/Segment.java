/*
 * Wraps a segment model object. The constructor hands it to AbstractSegment, the type reports
 * itself as SEGMENT, and every value getter reads from getPacDefinition(). Each of the six
 * presence getters takes the int code of one presence-check entry and maps it to a
 * PresenceCheckValues through ValuesService.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;

public class Segment extends AbstractSegment implements com.ibm.pdp.maf.rpp.pac.segment.Segment {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor.
	 * @param wrapperObject : wrapped model object.
	 */
	public Segment(Object wrapperObject) {
		// The wrapped object is stored by the superclass; getPacDefinition() later reads its Pac
		// data from there.
		super(wrapperObject);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.SEGMENT;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getActionCodeValue() {
		// Reads directly from getPacDefinition() with no null check, so a null definition throws
		// NullPointerException here and in every getter below.
		return this.getPacDefinition().getActionCodeValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getStructureCodeValue() {
		return this.getPacDefinition().getStructureCodeValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public PresenceCheckValues getPresenceInCreation() {
		// Reading the int code and mapping it through ValuesService turns the model value into the
		// rpp PresenceCheckValues type. Modification, deletion and types 4 to 6 repeat this
		// pattern on their own entries.
		int value = this.getPacDefinition().getPresenceCheck().getInCreation().getValue();
		return ValuesService.getPresenceCheckValue(value);
	}

	/**
	 * {@inheritDoc}
	 */
	public PresenceCheckValues getPresenceInModification() {
		int value = this.getPacDefinition().getPresenceCheck().getInModification().getValue();
		return ValuesService.getPresenceCheckValue(value);
	}

	/**
	 * {@inheritDoc}
	 */
	public PresenceCheckValues getPresenceInDeletion() {
		int value = this.getPacDefinition().getPresenceCheck().getInDeletion().getValue();
		return ValuesService.getPresenceCheckValue(value);
	}

	/**
	 * {@inheritDoc}
	 */
	public PresenceCheckValues getPresenceInType4() {
		int value = this.getPacDefinition().getPresenceCheck().getInType4().getValue();
		return ValuesService.getPresenceCheckValue(value);
	}

	/**
	 * {@inheritDoc}
	 */
	public PresenceCheckValues getPresenceInType5() {
		int value = this.getPacDefinition().getPresenceCheck().getInType5().getValue();
		return ValuesService.getPresenceCheckValue(value);
	}

	/**
	 * {@inheritDoc}
	 */
	public PresenceCheckValues getPresenceInType6() {
		int value = this.getPacDefinition().getPresenceCheck().getInType6().getValue();
		return ValuesService.getPresenceCheckValue(value);
	}

}
