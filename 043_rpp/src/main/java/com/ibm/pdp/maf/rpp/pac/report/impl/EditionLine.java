/*
 * Read-only wrapper over a PacEditionLine in which every getter reads the model on each call, with
 * nothing cached. The jump and totalisation types are translated from the model's enum codes into
 * report value constants through ValuesService.
 */
package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.pac.report.ReportEditionLineJumpTypeValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportEditionLineTotalisationTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;

public class EditionLine extends com.ibm.pdp.maf.rpp.kernel.impl.Element implements
		com.ibm.pdp.maf.rpp.pac.report.EditionLine {

	public static final String copyright =
		"Licensed Materials - Property of Samplesoft\n5725-H03\n" + 
		"(C) Copyright Samplesoft Inc. 2011, 2014.   " + 
		"All rights reserved.\nUS Government Users Restricted Rights " + 
		"- Use, duplication or disclosure restricted by GSA ADP Schedule " + 
		"Contract with Samplesoft Inc.";

	/**
	 * {@inheritDoc}
	 */
	public ReportEditionLineJumpTypeValues getJumpType() {
		// The model's jump type enum is reduced to its code with getValue(), and that code is
		// mapped to the matching ReportEditionLineJumpTypeValues constant.
		return ValuesService.getReportEditionLineJumpTypeValue(((PacEditionLine)getWrapperObject()).getJumpType().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	public ReportEditionLineTotalisationTypeValues getTotalisationType() {
		// Same mapping for the totalisation type, into a ReportEditionLineTotalisationTypeValues
		// constant.
		return ValuesService.getReportEditionLineTotalisationTypeValue(((PacEditionLine)getWrapperObject()).getTotalisationType().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	public String getFunctionToPerform() {
		return ((PacEditionLine)getWrapperObject()).getFunctionToPerform();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getForeignTotalStructure() {
		return ((PacEditionLine)getWrapperObject()).getForeignTotalStructure();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getJump() {
		return ((PacEditionLine)getWrapperObject()).getJump();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComment() {
		return ((PacEditionLine)getWrapperObject()).getComment();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getLabelId() {
		// Reads the model's getLabelID; only the case of the method name differs.
		return ((PacEditionLine)getWrapperObject()).getLabelID();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getStructureId() {
		// Like getLabelId, delegates to the model getter spelled with upper-case ID.
		return ((PacEditionLine)getWrapperObject()).getStructureID();
	}
}
