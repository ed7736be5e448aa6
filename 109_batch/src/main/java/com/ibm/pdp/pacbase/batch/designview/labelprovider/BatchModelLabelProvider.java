/*
 * Supplies the text for the second column (index 1) of the batch design view for each model node.
 * It first asks the inherited provider, and only when that gives null does it pick one of twelve
 * type-specific providers through an instanceof chain, falling back to the node's toString for any
 * other type. Each provider is created once per instance and reused on every call, and a null node
 * or any other column yields null.
 */
package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelLabelProvider;

import org.eclipse.emf.ecore.EObject;

/**
 * Composite label provider
 * 
 */
public class BatchModelLabelProvider extends ModelLabelProvider {

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** the cdline data structure label provider */
	protected PacCDLineDataStructureLabelProvider cdLineDataStructureLabelProvider = new PacCDLineDataStructureLabelProvider();

	/** the data structure call label provider */
	protected PacDataStructureCallLabelProvider pacDataStructureCallLabelProvider = new PacDataStructureCallLabelProvider();

	/** the program label provider */
	protected PacProgramLabelProvider pacProgramLabelProvider = new PacProgramLabelProvider();

	/** the report label provider */
	protected PacReportLabelProvider pacReportLabelProvider;

	/** the label label provider */
	protected PacLabelLabelProvider pacLabelLabelProvider = new PacLabelLabelProvider();

	/** the category label provider */
	protected PacCategoryLabelProvider pacCategoryLabelProvider = new PacCategoryLabelProvider();

	/** the structure label provider */
	protected PacStructureLabelProvider pacStructureLabelProvider;

	/** pac target label provider */
	protected PacTargetLabelProvider pacTargetLabelProvider;

	/** pac source line label provider */
	protected PacSourceLineLabelProvider pacSourceLineLabelProvider;

	/** the cdline report label provider */
	protected PacCDLineReportLabelProvider pacCDLineReportLabelProvider;

	/** the pac report call label provider */
	protected PacReportCallLabelProvider pacReportCallLabelProvider;

	/** pac edition line label provider */
	protected PacEditionLineLabelProvider pacEditionLineLabelProvider;

	/**
	 * Constructor
	 */
	public BatchModelLabelProvider() {
		super();
		// These seven providers are built here and the other five in their field declarations, so
		// all twelve are set before the constructor returns.
		pacReportLabelProvider = new PacReportLabelProvider();
		pacStructureLabelProvider = new PacStructureLabelProvider();
		pacTargetLabelProvider = new PacTargetLabelProvider();
		pacSourceLineLabelProvider = new PacSourceLineLabelProvider();
		pacCDLineReportLabelProvider = new PacCDLineReportLabelProvider();
		pacReportCallLabelProvider = new PacReportCallLabelProvider();
		pacEditionLineLabelProvider = new PacEditionLineLabelProvider();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getColumnText(EObject emfObj, int columnIndex) {
		// Only column index 1 gets text; a null node or any other column falls through to the
		// final null.
		if (emfObj != null && columnIndex == 1) {
			String text = super.getColumnText(emfObj, columnIndex);

			// A non-null result from the parent wins, so the chain below only labels nodes the
			// parent does not.
			if (text != null) {
				return text;
			}

			// PacCDLineDataStructure
			if (emfObj instanceof PacCDLineDataStructure) {
				// The first matching instanceof wins, so if one of these model types extends
				// another, the subtype's branch must come before its supertype's.
				text = cdLineDataStructureLabelProvider.getText((PacCDLineDataStructure) emfObj);

				// PacDataStructureCall
			} else if (emfObj instanceof PacDataStructureCall) {
				text = pacDataStructureCallLabelProvider.getText((PacDataStructureCall) emfObj);

				// PacProgram
			} else if (emfObj instanceof PacProgram) {
				text = pacProgramLabelProvider.getText((PacProgram) emfObj);

				// PacReport
			} else if (emfObj instanceof PacReport) {
				text = pacReportLabelProvider.getText((PacReport) emfObj);

				// PacLabel
			} else if (emfObj instanceof PacLabel) {
				text = pacLabelLabelProvider.getText((PacLabel) emfObj);

				// PacCategory
			} else if (emfObj instanceof PacCategory) {
				// The text is the comment in brackets, a space, then the condition; comment TOTALS
				// with condition IF A = B gives "[TOTALS] IF A = B".
				text = pacCategoryLabelProvider.getText((PacCategory) emfObj);

				// PacStructure
			} else if (emfObj instanceof PacStructure) {
				text = pacStructureLabelProvider.getText((PacStructure) emfObj);

				// PacCDLineReport
			} else if (emfObj instanceof PacCDLineReport) {
				text = pacCDLineReportLabelProvider.getText((PacCDLineReport) emfObj);

				// PacReportCall
			} else if (emfObj instanceof PacReportCall) {
				text = pacReportCallLabelProvider.getText((PacReportCall) emfObj);

				// PacEditionLine
			} else if (emfObj instanceof PacEditionLine) {
				// IDs of zero or less print as a single space, so structure 3 with label 0 gives
				// "(3,  )".
				text = pacEditionLineLabelProvider.getText((PacEditionLine) emfObj);

				// PacTarget
			} else if (emfObj instanceof PacTarget) {
				// Shows the data element name, or the data description name when no element is
				// set, then " <- " and the first source line's source, e.g. "(AMOUNT <- TOTAL)";
				// with no source lines the result is "(AMOUNT <- )".
				text = pacTargetLabelProvider.getText((PacTarget) emfObj);

				// PacSourceLine
			} else if (emfObj instanceof PacSourceLine) {
				// A null or empty condition gives an empty string.
				text = pacSourceLineLabelProvider.getText((PacSourceLine) emfObj);

			} else {
				if (Trace.traceOn) {
					Trace.outPrintln(
							"ModelLabelProvider.getColumnText : unknown type " + emfObj.getClass().getName() + " for node " + emfObj.toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}

				// An unhandled type still gets text from toString rather than null; the trace
				// message above prints only when tracing is on.
				text = emfObj.toString();
			}

			return text;
		}

		return null;
	}
}
