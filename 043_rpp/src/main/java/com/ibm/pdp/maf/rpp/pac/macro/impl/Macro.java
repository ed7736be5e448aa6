package com.ibm.pdp.maf.rpp.pac.macro.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.program.MacroMergePriorityValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacMacro;

import java.util.List;

/**
 * This class is used to obtain the implementation of a PAC macro It offers access to the information present in the key of the macro or on
 * an other line of the macro definition
 * 
 */

public class Macro extends AbstractRadicalElement implements com.ibm.pdp.maf.rpp.pac.macro.Macro {

	final static public String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Creates the macro on top of its persisted element
	 * 
	 * @param wrapperObject the wrapper
	 */
	public Macro(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * return the wrapper object with its good type
	 * 
	 * @return the wrapper object
	 */
	protected PacMacro getPacMacro() {
		// Single cast point, shared with subclasses. It throws ClassCastException if the wrapper
		// is not a PacMacro.
		return (PacMacro) getWrapperObject();
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.MACRO;
	}

	@Override
	public String getProgramId() {
		// The model accessor is spelled getProgramID; this API exposes it as getProgramId.
		return getPacMacro().getProgramID();
	}

	/**
	 * These caches are filled on first access and then reused without refresh.
	 */
	MAFArrayList<GLine> GCLines = null;

	MAFArrayList<GLine> GELines = null;

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.macro.CommentsParameters> CommentsParameters = null;

	/**
	 * A null model collection returns null, while an empty one returns an empty list. The same
	 * rule applies to GE lines and comments below.
	 */
	@Override
	public List<GLine> getGCLines() {
		if (GCLines == null && getPacMacro().getGCLines() != null) {
			GCLines = new MAFArrayList<>();
			for (Object object : getPacMacro().getGCLines()) {
				GCLines = ValuesService.getGLines(GCLines, object);
			}
		}
		return GCLines;
	}

	@Override
	public List<GLine> getGELines() {
		if (GELines == null && getPacMacro().getGELines() != null) {
			GELines = new MAFArrayList<>();
			for (Object object : getPacMacro().getGELines()) {
				GELines = ValuesService.getGLines(GELines, object);
			}
		}
		return GELines;
	}

	/**
	 * Each model comment is wrapped in a new CommentsParameters, keeping source order. Entries
	 * must be Entity instances.
	 */
	@Override
	public List<com.ibm.pdp.maf.rpp.pac.macro.CommentsParameters> getComments() {
		if (CommentsParameters == null && getPacMacro().getComments() != null) {
			CommentsParameters = new MAFArrayList<>();
			for (Object object : getPacMacro().getComments()) {
				CommentsParameters commentsParameters = new CommentsParameters();
				commentsParameters.setWrapperObject((Entity) object);
				CommentsParameters._add(commentsParameters);
			}
		}
		return CommentsParameters;
	}
	
	/**
	 * Not cached, so it reflects the current model. The enum's int value is converted by
	 * ValuesService.
	 */
	@Override
	public MacroMergePriorityValues getMergePriority() {
		return ValuesService.getMacroMergePriorityValue(getPacMacro().getMergePriority().getValue());
	}

	@Override
	public String getSource() {
		return getPacMacro().getSource();
	}

}
