/*
 * Read-only wrapper over a PacLabel that reads the label id, font code and label text straight
 * from the model on each call, and maps the jump type code to a ReportLabelJumpTypeValues constant
 * through ValuesService.
 */
package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.pac.report.ReportLabelJumpTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacLabel;

public class LLine extends com.ibm.pdp.maf.rpp.kernel.impl.Element implements
		com.ibm.pdp.maf.rpp.pac.report.LLine {

	public static final String copyright =
		"Licensed Materials - Property of Samplesoft\n5724-T07\n" +
		"(C) Copyright Samplesoft Inc. 2011.   " +
		"All rights reserved.\nUS Government Users Restricted Rights " +
		"- Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with Samplesoft Inc.";

	/**
	 * {@inheritDoc}
	 */
	public int getLabelID() {
		return ((PacLabel)getWrapperObject()).getLabelID();
	}

	/**
	 * {@inheritDoc}
	 */
	public ReportLabelJumpTypeValues getJumpType() {
		// getValue() turns the model's jump type enum into the code that ValuesService maps;
		// nothing is cached.
		return ValuesService.getReportLabelJumpTypeValue(((PacLabel)getWrapperObject()).getJumpType().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	public int getFontCode() {
		return ((PacLabel)getWrapperObject()).getFontCode();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLabel() {
		return ((PacLabel)getWrapperObject()).getLabel();
	}


}
