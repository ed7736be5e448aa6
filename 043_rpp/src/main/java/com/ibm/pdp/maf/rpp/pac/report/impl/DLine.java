/*
 * Wraps a PacCategory as a report D line: id, comment, repetition and condition are read from the
 * model on each call, and the category type code is mapped to a ReportCategoryTypeValues constant
 * through ValuesService. The category's edition lines are wrapped once into EditionLine elements
 * and cached.
 */
package com.ibm.pdp.maf.rpp.pac.report.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.report.ReportCategoryTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCategory;

import java.util.List;

public class DLine extends com.ibm.pdp.maf.rpp.kernel.impl.Element implements
		com.ibm.pdp.maf.rpp.pac.report.DLine {

	/**
	 * Null until getEditionLines finds at least one edition line; after that the same list is
	 * returned and never rebuilt, even if the model changes.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.EditionLine> editionLines = null;

	public static final String copyright =
		"Licensed Materials - Property of Samplesoft\n5724-T07\n"
				+ "(C) Copyright Samplesoft Inc. 2011.   "
				+ "All rights reserved.\nUS Government Users Restricted Rights "
				+ "- Use, duplication or disclosure restricted by GSA ADP Schedule "
				+ "Contract with Samplesoft Inc.";

	/**
	 * {@inheritDoc}
	 */
	public String getCategoryID() {
		return ((PacCategory) getWrapperObject()).getCategoryID();
	}

	/**
	 * {@inheritDoc}
	 */
	public ReportCategoryTypeValues getCategoryType() {
		return ValuesService
				.getReportCategoryTypeValue(((PacCategory) getWrapperObject())
						.getCategoryType().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComment() {
		return ((PacCategory) getWrapperObject()).getComment();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getRepetition() {
		return ((PacCategory) getWrapperObject()).getRepetition();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getCategoryCondition() {
		return ((PacCategory) getWrapperObject()).getCategoryCondition();
	}

	/**
	 * {@inheritDoc}
	 */
	public List<com.ibm.pdp.maf.rpp.pac.report.EditionLine> getEditionLines() {
		// An empty model list gives null, not an empty list, and the check repeats on later calls.
		if (editionLines == null && ((PacCategory) getWrapperObject()).getEditionLines().size() > 0) {
			editionLines = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.report.EditionLine>();
			for (Object object : ((PacCategory) getWrapperObject()).getEditionLines()) {
				// One EditionLine per model entry, in model order, each wrapping the entry itself.
				EditionLine editionLine = new EditionLine();
				editionLine.setWrapperObject((Entity) object);
				editionLines._add(editionLine);
			}
		}
		return editionLines;
	}

}
