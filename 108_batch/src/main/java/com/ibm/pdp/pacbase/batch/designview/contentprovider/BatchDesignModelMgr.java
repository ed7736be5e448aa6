package com.ibm.pdp.pacbase.batch.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.designview.contentprovider.CommonDesignModelMgr;
import com.ibm.pdp.pacbase.designview.contentprovider.PacDataStructureTool;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Design model manager for batch editors. Collects the entities referenced by a batch program.
 * 
 */
public class BatchDesignModelMgr extends CommonDesignModelMgr {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" + "(C) Copyright Sample Vendor 2012, 2014.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Instantiates a new design model manager for batch editors.
	 * 
	 * @param designLink the design link
	 * @param designFileName the design file name
	 */
	public BatchDesignModelMgr(IDesignLink designLink, String designFileName) {
		// Nothing is collected on construction; the traversal runs only through
		// computeAllReferencedRadicalEntities.
		super(designLink, designFileName);
	}

	/**
	 * Visits a CD line of generation model.
	 * 
	 * @param cdLine
	 *            the data structure CD line
	 */
	private void visitCDLine(PacCDLineDataStructure cdLine) {
		// For each data structure call, the data unit is registered first, then the segments
		// called through it, then its common-part segment.
		EList<?> list = cdLine.getDataStructureCalls();
		for (int i = 0, listSize = list.size(); i < listSize; i++) {
			PacDataStructureCall dataStructureCall = (PacDataStructureCall) list.get(i);
			DataUnit dataUnit = dataStructureCall.getDataStructure();
			register(dataUnit);

			List<PacSegmentCall> segmentCalls = PacDataStructureTool.getSegmentCalls(dataStructureCall);
			for (PacSegmentCall segmentCall : segmentCalls) {
				DataAggregate dataAggregate = segmentCall.getSegment();
				visitDataAggregate(dataAggregate);
			}

			// The common-part segment is visited for every call, whether or not any segment call
			// is listed.
			DataAggregate segmentCommun = getSegmentCommonPartOfDataUnit(dataUnit);
			visitDataAggregate(segmentCommun);

		}
	}

	/**
	 * Visits a CE lines of generation model.
	 * 
	 * @param structure
	 *            the report structure
	 */
	private void visitCELines(PacStructure structure) {
		EList<?> targets = structure.getTargets();
		for (int i = 0, targetsSize = targets.size(); i < targetsSize; i++) {
			PacTarget target = (PacTarget) targets.get(i);
			visitPacTarget(target);
		}
	}

	/**
	 * Visits a D lines of generation model.
	 * 
	 * @param category
	 *            the report category
	 * @param report
	 *            the report owning the category
	 */
	private void visitDLines(PacCategory category, PacReport report) {
		EList<?> editionLines = category.getEditionLines();
		for (int i = 0, editionLinesSize = editionLines.size(); i < editionLinesSize; i++) {
			PacEditionLine editionLine = (PacEditionLine) editionLines.get(i);

			// An edition line is linked to the first CE structure of the report with the same
			// structure ID. A line with no match adds nothing.
			for (PacStructure aStructure : (EList<PacStructure>) report.getCELines()) {
				if (aStructure.getStructureID() == editionLine.getStructureID()) {
					visitCELines(aStructure);
					break;
				}
			}
		}
	}

	/**
	 * Visits a pacTarget of generation model.
	 * 
	 * @param target
	 *            the target
	 */
	private void visitPacTarget(PacTarget target) {
		DataElement dataElement = target.getDataDefinition();
		// Targets without a data definition are skipped.
		if (null != dataElement) {
			register(dataElement);
		}
	}

	/**
	 * Visits a generation report of generation model.
	 * 
	 * @param report
	 *            the report
	 */
	private void visitPacReport(PacReport report) {
		// The report is registered before its lines. A CE structure reached from a D line is
		// visited a second time here, so its data elements may be passed to register more than
		// once.
		register(report);
		EList<?> ceLines = report.getCELines();
		int ceLinesSize =ceLines.size();
		for (int i =0;i<ceLinesSize;i++) {
			PacStructure structure = (PacStructure) ceLines.get(i);
			visitCELines(structure);
		}

		EList<?> dLines = report.getDLines();
		for (int i = 0, dLinesSize = dLines.size(); i <dLinesSize; i++) {
			PacCategory category = (PacCategory) dLines.get(i);
			visitDLines(category, report);
		}
	}

	/**
	 * Visits a CD report line of generation model.
	 * 
	 * @param lineReport
	 *            the report CD line
	 */
	private void visitCDLineReport(PacCDLineReport lineReport) {
		EList<?> list = lineReport.getReportCalls();
		for (int i = 0, listSize = list.size(); i < listSize; i++) {
			PacReportCall reportCall = (PacReportCall) list.get(i);
			visitPacReport(reportCall.getReport());
		}
	}

	/**
	 * Visits all CDlines of generation model..
	 * 
	 * @param abstractCDLines
	 *            the CD lines
	 */
	private void visitCDLines(EList<?> abstractCDLines) {
		for (int i = 0, abstractCDLinesSize = abstractCDLines.size(); i < abstractCDLinesSize; i++) {
			PacAbstractCDLine abstractCDLine = (PacAbstractCDLine) abstractCDLines.get(i);
			// CD lines of any other kind are ignored.
			if (abstractCDLine instanceof PacCDLineDataStructure) {
				visitCDLine((PacCDLineDataStructure) abstractCDLine);
			} else if (abstractCDLine instanceof PacCDLineReport) {
				visitCDLineReport((PacCDLineReport) abstractCDLine);
			}
		}
	}

	/**
	 * Compute the collections allReferencedRadicalEntities of the module generation.
	 * 
	 * @param object
	 *            the object
	 * @param allReferencedRadicalEntities
	 *            the referenced entities map
	 */
	@Override
	protected void computeAllReferencedRadicalEntities(Object object,
			Map<Object, String> allReferencedRadicalEntities) {

		// method 1 uses the common computation
		if (_methode == 1) {
			// When _methode is 1, the common computation replaces the batch traversal entirely.
			super.computeAllReferencedRadicalEntities(object, allReferencedRadicalEntities);
			return;
		}

		// The object must be a PacProgram; any other type throws ClassCastException.
		PacProgram program = (PacProgram) object;

		// ----------- Process generation entity referenced
		visitLibrary(program.getGenerationParameter());

		PacProgram referencedEntity = program;
		PacGenerationHeader pgh = program.getGenerationHeader();
		if (pgh != null) {
			// With a generation header, CD and CP lines are read from the entity returned for the
			// header rather than from the program. That entity must also be a PacProgram.
			referencedEntity = (PacProgram) visitGenerationHeader(pgh);
		}

		visitCDLines(referencedEntity.getCDLines());

		visitCPLines(referencedEntity.getCPLines());
	}
}
