/*
 * Presents a model input aid (PacInputAid) as an input-aid radical element, giving its type, its
 * GC lines and its symbolic-value and description lines. The type is converted through
 * ValuesService on each call, while the three line lists are built on first request and then kept
 * in fields. Symbolic-value and description lines are each wrapped in a new line object whose
 * wrapper object is set right after construction.
 */
package com.ibm.pdp.maf.rpp.pac.inputaid.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAidTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacInputAid;

import java.util.List;

public class InputAid extends AbstractRadicalElement implements com.ibm.pdp.maf.rpp.pac.inputaid.InputAid {

	/**
	 * InputAid Constructor
	 * 
	 * @param wrapperObject
	 */
	public InputAid(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * getPacInputAid
	 * 
	 * @return getPacInputAid
	 */
	protected PacInputAid getPacInputAid() {
		return (PacInputAid) getWrapperObject();
	}

	public InputAidTypeValues getType() {
		return ValuesService.getInputAidTypeValue(getPacInputAid().getType().getValue());
	}

	MAFArrayList<GLine> GCLines = null;

	@Override
	public List<GLine> getGCLines() {
		// Each model line goes to ValuesService.getGLines with the list built so far, and the
		// returned list becomes the field. If the model returns null, the field stays null and the
		// next call tries again.
		if (GCLines == null && getPacInputAid().getGCLines() != null) {
			GCLines = new MAFArrayList<GLine>();
			for (Object object : getPacInputAid().getGCLines()) {
				GCLines = ValuesService.getGLines(GCLines, object);
			}
		}
		return GCLines;
	}

	/**
	 * getRadicalElementType
	 * 
	 * @return INPUTAID
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.INPUTAID;
	}

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.inputaid.InputAidSymbolicValueLine> SymbolicValueLines = null;

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.inputaid.InputAidDescriptionLine> DescriptionLines = null;

	public List<com.ibm.pdp.maf.rpp.pac.inputaid.InputAidSymbolicValueLine> getSymbolicValueLines() {
		if (SymbolicValueLines == null && getPacInputAid().getSymbolicValueLines() != null) {
			SymbolicValueLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.inputaid.InputAidSymbolicValueLine>();
			// Items are cast to Entity before wrapping, so every item of the model list must be
			// one; the order follows the model list.
			for (Object object : getPacInputAid().getSymbolicValueLines()) {
				InputAidSymbolicValueLine svline = new InputAidSymbolicValueLine();
				svline.setWrapperObject((Entity) object);
				SymbolicValueLines._add(svline);
			}
		}
		return SymbolicValueLines;
	}

	public List<com.ibm.pdp.maf.rpp.pac.inputaid.InputAidDescriptionLine> getDescriptionLines() {
		if (DescriptionLines == null && getPacInputAid().getDescriptionLines() != null) {
			DescriptionLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.inputaid.InputAidDescriptionLine>();
			// This list is built only once, like the symbolic-value lines, so later changes to the
			// model's description lines are not seen after it exists.
			for (Object object : getPacInputAid().getDescriptionLines()) {
				InputAidDescriptionLine dline = new InputAidDescriptionLine();
				dline.setWrapperObject((Entity) object);
				DescriptionLines._add(dline);
			}
		}
		return DescriptionLines;
	}

	/**
	 * The copyright.
	 */
	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
}
