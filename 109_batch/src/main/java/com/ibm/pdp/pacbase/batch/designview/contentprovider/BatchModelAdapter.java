package com.ibm.pdp.pacbase.batch.designview.contentprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.DVConstants;
import com.ibm.pdp.pacbase.batch.designview.actions.GuiBatchDeleteAction;
import com.ibm.pdp.pacbase.batch.designview.labelprovider.BatchModelLabelProvider;
import com.ibm.pdp.pacbase.designview.contentprovider.CommonBatchDialogModelAdapter;
import com.ibm.pdp.pacbase.designview.contentprovider.PacDataStructureTool;
import com.ibm.pdp.pacbase.designview.contentprovider.PacDesignViewUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * This class is responsible for building the underlying tree model used by the
 * design view
 */

public class BatchModelAdapter extends CommonBatchDialogModelAdapter {

	/**
	 * Legal notice kept as a public constant; no logic reads it.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$

	/**
	 * Reading these fields initializes BatchContentProviderMessages first, so the bundle values
	 * are loaded before they are copied.
	 */
	private static String DESCRIPTION = BatchContentProviderMessages.BatchModelAdapter_DESCRIPTION;
	private static String EXPLICIT = BatchContentProviderMessages.BatchModelAdapter_EXPLICIT;
	private static String IMPLICIT = BatchContentProviderMessages.BatchModelAdapter_IMPLICIT;
	private static String SELECTION_NATURE = BatchContentProviderMessages.BatchModelAdapter_SELECTION_NATURE;

	public BatchModelAdapter() {
		super(new BatchModelLabelProvider());
	}

	/**
	 * Build the tree for a PacCDLineDataStructure
	 */
	@SuppressWarnings("unchecked")
	protected void buildTreeForCDLine(PacCDLineDataStructure cdLine, IDesignViewNode parent) {
		// Create a node for the common description
		PacCommonLineDescription description = cdLine.getCommonDescription();
		// The description node comes first, then the line's own attributes go straight onto
		// parent.
		IDesignViewNode descriptionNode = createNode(DESCRIPTION, description, parent, true);
		processAttributes(description, descriptionNode, false);

		// Process the attributes of the PacCDLineDataStructure
		processAttributes(cdLine, parent, true);

		// Create nodes for each data structure that is referenced
		EList<PacDataStructureCall> list = cdLine.getDataStructureCalls();
		int listSize = list.size();
		for (int i = 0; i < listSize; i++) {
			PacDataStructureCall pdsc = list.get(i);
			DataUnit du = pdsc.getDataStructure();
			IDesignViewNode dvn = createNode(du.getName(), pdsc, parent, false);
			IDesignViewNode dvn2 = createNode(du.getName(), du, dvn, true);
			String value = EXPLICIT;
			// A data structure call with no segment calls is shown as implicit; any segment call
			// makes it explicit.
			if (pdsc.getSegmentCalls().size() == 0) {
				value = IMPLICIT;
			}
			createNonDataNode(SELECTION_NATURE, value, "", null, dvn2); //$NON-NLS-1$

			// Create nodes for each segment that is referenced
			List<PacSegmentCall> segmentCalls = PacDataStructureTool.getSegmentCalls(pdsc);
			for (PacSegmentCall elem : segmentCalls) {
				// Find the program code in program
				DataAggregate da = elem.getSegment();
				String codeInPrg = elem.getCodeInProgram();
				// With no suffix, the file code is joined to the segment name minus its first two
				// characters, e.g. "FI" and "CL10" give "FI10". Segment names must be at least two
				// characters long.
				if ("".equals(codeInPrg)) { //$NON-NLS-1$
					// no segment suffix, take the segment name
					// without its first two characters
					codeInPrg = description.getCodeInProgram() + da.getName().substring(2);
				} else {
					// Add segment suffix to file prefix
					codeInPrg = description.getCodeInProgram() + codeInPrg;
				}
				IDesignViewNode to = createNode(codeInPrg, elem, dvn2, true);
				processAttributes(elem, to, false);
				buildTreeForDataAggregate(da, to);
			}
		}
	}

	/**
	 * Build the subtree for a label(L line)
	 * 
	 * @param label
	 *            The label whose subtree is to be built
	 * @param parent
	 *            The parent of the new subtree
	 */
	private void buildTreeForLLines(PacLabel label, IDesignViewNode parent) {
		// The numeric label ID becomes the node text.
		String labelID = "" + label.getLabelID(); //$NON-NLS-1$
		IDesignViewNode node = createNode(labelID, label, parent, true);
		processAttributes(label, node, false);
	}

	/**
	 * Build the subtree for a category(D line)
	 * 
	 * @param category
	 *            The category whose subtree is to be built
	 * @param parent
	 *            The parent of the new subtree
	 * @param report
	 *            The report that contains the category
	 */
	private void buildTreeForDLines(PacCategory category, IDesignViewNode parent, PacReport report) {
		// The category ID is the node text for the D line.
		String categoryID = category.getCategoryID();
		IDesignViewNode node = createNode(categoryID, category, parent, true);
		processAttributes(category, node, true);
		// Add the nodes for the category's lines
		EList<PacEditionLine> editionLines = category.getEditionLines();
		int editionLinesSize = editionLines.size();
		// For each line, create a node
		for (int i = 0; i < editionLinesSize; i++) {
			PacEditionLine pel = editionLines.get(i);
			IDesignViewNode dvn = createNode(DVConstants.PAC_EDITION_LINE, pel, node, true);
			processAttributes(pel, dvn, true);
			// In the report, find the structure that is
			// referenced in the category's lines
			Iterator<PacStructure> itst = report.getCELines().iterator();
			// Only the first structure whose ID matches is attached. If none matches, the edition
			// line gets no structure subtree.
			while (itst.hasNext()) {
				PacStructure aStructure = itst.next();
				// The structure is built again under each edition line that references it, in
				// addition to its node under the report's structures group.
				if (aStructure.getStructureID() == pel.getStructureID()) {
					this.buildTreeForCELines(aStructure, dvn);
					break;
				}
			}
			// In the report, find the label that is
			// referenced in the category's lines
			Iterator<PacLabel> itlb = report.getLLines().iterator();
			// The label lookup is separate from the structure lookup, so a line can show either
			// one, both or neither.
			while (itlb.hasNext()) {
				PacLabel aLabel = itlb.next();
				if (aLabel.getLabelID() == pel.getLabelID()) {
					this.buildTreeForLLines(aLabel, dvn);
					break;
				}
			}
		}
	}

	/**
	 * Build the subtree for a target element
	 * 
	 * @param target
	 *            The target whose subtree is to be built
	 * @param parent
	 *            The parent of the new subtree
	 */
	private void buildTreeForPacTarget(PacTarget target, IDesignViewNode parent) {
		// Node text joins the element and source lines captions with an arrow.
		String label = DVConstants.ELEMENT + " <- " + DVConstants.SOURCE_LINES; //$NON-NLS-1$
		IDesignViewNode dvn = createNode(label, target, parent, true);
		processAttributes(target, dvn, false);

		// Build tree for the data (element or description) that is
		// referenced by the target
		DataElement dataElement = target.getDataDefinition();
		// The data definition takes precedence. The description is shown only when no definition
		// is set, and neither is shown if both are null.
		if (dataElement != null) {
			buildTreeForDataElement(dataElement, dvn);
		} else {
			DataElementDescription dataElementDescription = target.getDataDescription();
			if (dataElementDescription != null) {
				IDesignViewNode dedNode = createNode(dataElementDescription.getName(), dataElementDescription, dvn, true);
				buildTreeForDataElementDescription(dataElementDescription, dedNode);
			}
		}
		// The source lines group is always created, even when the target has no source lines.
		IDesignViewNode sourceLinesNode = createNonDataNode(DVConstants.SOURCE_LINES, "", "report_source_lines", null, dvn); //$NON-NLS-1$ //$NON-NLS-2$

		// For each source line, a node is created
		EList<PacSourceLine> sourceLines = target.getSourceLines();
		int sourceLinesSize = sourceLines.size();
		for (int i = 0; i < sourceLinesSize; i++) {
			PacSourceLine sourceLine = sourceLines.get(i);
			IDesignViewNode slNode = createNode(sourceLine.getSource(), sourceLine, sourceLinesNode, true);
			processAttributes(sourceLine, slNode, false);
		}
	}

	/**
	 * Build the subtree for a structure(CE line)
	 * 
	 * @param structure
	 *            The structure whose subtree is to be built
	 * @param parent
	 *            The parent of the new subtree
	 */
	private void buildTreeForCELines(PacStructure structure, IDesignViewNode parent) {
		// The numeric structure ID becomes the node text.
		String structureID = "" + structure.getStructureID(); //$NON-NLS-1$
		IDesignViewNode node = createNode(structureID, structure, parent, true);
		processAttributes(structure, node, false);

		EList<PacTarget> targets = structure.getTargets();
		int targetsSize = targets.size();
		for (int i = 0; i < targetsSize; i++) {
			PacTarget target = targets.get(i);
			this.buildTreeForPacTarget(target, node);
		}
	}

	/**
	 * Build the subtree for a report(RP forme) The subtree will contain nodes
	 * for the labels, the structures and the categories
	 * 
	 * @param report
	 *            The report whose subtree is to be built
	 * @param parent
	 *            The parent of the new subtree
	 */
	private void buildTreeForPacReport(PacReport report, IDesignViewNode parent) {
		IDesignViewNode dvn = createNode(report.getName(), report, parent, true);
		processAttributes(report, dvn, true);

		// Build nodes for the labels
		IDesignViewNode labelsNode = createNonDataNode(DVConstants.REPORT_LABELS, "", "report_labels", null, dvn); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		EList<PacLabel> labelLines = report.getLLines();
		int labelLinesSize = labelLines.size();
		for (int i = 0; i < labelLinesSize; i++) {
			PacLabel aLLine = labelLines.get(i);
			buildTreeForLLines(aLLine, labelsNode);
		}

		// Build nodes for the structures
		IDesignViewNode structuresNode = createNonDataNode(DVConstants.REPORT_STRUCTURES, "", "report_structures", null, dvn); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		EList<PacStructure> ceLines = report.getCELines();
		int ceLinesSize = ceLines.size();
		for (int i = 0; i < ceLinesSize; i++) {
			PacStructure structure = ceLines.get(i);
			buildTreeForCELines(structure, structuresNode);
		}

		// Build nodes for the categories
		IDesignViewNode categoriesNode = createNonDataNode(DVConstants.REPORT_CATEGORIES, "", "report_categories", null, dvn); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		EList<PacCategory> dLines = report.getDLines();
		// The report is passed down so each category's edition lines can resolve their structure
		// and label IDs.
		int dLinesSize = dLines.size();
		for (int i = 0; i < dLinesSize; i++) {
			PacCategory category = dLines.get(i);
			this.buildTreeForDLines(category, categoriesNode, report);
		}
	}

	/**
	 * Build the tree for a PacCDLineReport
	 */
	@SuppressWarnings("unchecked")
	protected void buildTreeForCDLineReport(PacCDLineReport lineReport, IDesignViewNode parent) {
		// Create a node for the common description
		PacCommonLineDescription description = lineReport.getCommonDescription();
		IDesignViewNode descriptionNode = createNode(DESCRIPTION, description, parent, true);
		processAttributes(description, descriptionNode, false);

		// Process the attributes of the PacCDLineReport
		processAttributes(lineReport, parent, true);

		// Create nodes for each report that is referenced
		EList<PacReportCall> list = lineReport.getReportCalls();
		int listSize = list.size();
		// Each report node is named by file code plus suffix, e.g. "IM" and "A" give "IMA".
		String codeInProgramOfdescription = description.getCodeInProgram();
		for (int i = 0; i < listSize; i++) {
			PacReportCall prc = list.get(i);
			IDesignViewNode node = createNode(codeInProgramOfdescription + prc.getSuffixInProgram(), prc, parent, true);
			processAttributes(prc, node, true);
			this.buildTreeForPacReport(prc.getReport(), node);
		}
	}

	/**
	 * Builds the subtree for the import definition part
	 * 
	 * @param program
	 *            from where define tree
	 * @param parent
	 *            the parent node
	 */
	private void buildTreeForCDLines(PacProgram program, IDesignViewNode parent) {
		// All five group nodes are created up front, so they appear even when empty, in this fixed
		// order.
		IDesignViewNode inputFiles = createNonDataNode(DVConstants.INPUT_FILES, "", "input", "PacCDLineInput", parent); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IDesignViewNode outputFiles = createNonDataNode(DVConstants.OUTPUT_FILES, "", "output", "PacCDLineOutput", parent); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IDesignViewNode inputOutputFiles = createNonDataNode(DVConstants.INPUT_OUTPUT_FILES, "", "input_output", "PacCDLineDataStructure", parent); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IDesignViewNode reports = createNonDataNode(DVConstants.REPORTS, "", "reports", "PacCDLineOutput", parent); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IDesignViewNode workingFiles = createNonDataNode(DVConstants.WORKING_FILES, "", "working_files", null, parent); //$NON-NLS-1$ //$NON-NLS-2$
		IDesignViewNode dvn = null;

		EList<PacAbstractCDLine> abstractCDLines = program.getCDLines();
		int abstractCDLinesSize = abstractCDLines.size();
		// The lines are copied into an array so sorting does not reorder the model's own list.
		PacAbstractCDLine[] cdLines = new PacAbstractCDLine[abstractCDLinesSize];
		for (int i = 0; i < abstractCDLinesSize; i++) {
			cdLines[i] = abstractCDLines.get(i);
		}
		PacDesignViewUtil.sort(cdLines);
		for (int i = 0; i < abstractCDLinesSize; i++) {
			PacAbstractCDLine md = cdLines[i];
			PacCommonLineDescription commonDesc = md.getCommonDescription();
			if (md instanceof PacCDLineDataStructure) {
				PacCDLineDataStructure pacCDLineDS = (PacCDLineDataStructure) md;
				PacOrganizationValues organisation = commonDesc.getOrganization();
				// Organization W or L is checked first, so such a line goes under working files
				// whatever its I/O mode.
				if (organisation == PacOrganizationValues._W_LITERAL || organisation == PacOrganizationValues._L_LITERAL) {
					// WorkingFile definition
					dvn = createNode(commonDesc.getCodeInProgram(), pacCDLineDS, workingFiles, true);
				} else if (pacCDLineDS.getIOMode() == PacIOModeValues._I_LITERAL) {
					// Input file I
					dvn = createNode(commonDesc.getCodeInProgram(), pacCDLineDS, inputFiles, true);
				} else if (pacCDLineDS.getIOMode() == PacIOModeValues._O_LITERAL || pacCDLineDS.getIOMode() == PacIOModeValues._E_LITERAL) {
					// Output file O or E
					dvn = createNode(commonDesc.getCodeInProgram(), pacCDLineDS, outputFiles, true);
				} else if (pacCDLineDS.getIOMode() == PacIOModeValues._R_LITERAL || pacCDLineDS.getIOMode() == PacIOModeValues._T_LITERAL) {
					// Input file R or T
					dvn = createNode(commonDesc.getCodeInProgram(), pacCDLineDS, inputOutputFiles, true);
				}
				// The file's children are not built here; buildTreeFor builds them for this line
				// type.
				dvn.setChildren(null);
			} else if (md instanceof PacCDLineReport) {
				PacCDLineReport lineReport = (PacCDLineReport) md;
				dvn = createNode(commonDesc.getCodeInProgram(), lineReport, reports, true);
				dvn.setChildren(null);
			}
		}
	}

	/**
	 * The entity must be a PacProgram, or the cast throws ClassCastException.
	 */
	protected PacGenerationHeader getGeneration(RadicalEntity radicalEntity) {
		return ((PacProgram) radicalEntity).getGenerationHeader();
	}

	/**
	 * Builds the tree for a given generated program
	 * 
	 * @param program
	 *            the program
	 * @return the created subtree
	 */
	public IDesignViewNode buildTreeForPacProgram(PacProgram program) {
		// The timing is only reported when tracing is on.
		long startTime = System.currentTimeMillis();
		IDesignViewNode root = this.createNode(program);
		PacProgram referencedEntity = program;
		// Cleared so a value left from an earlier program is not reused. It is checked after the
		// generation header subtree has been built.
		_referencedLibraryByGenerationHeader = null;
		IDesignViewNode subRoot = root;
		PacGenerationHeader pgh = program.getGenerationHeader();
		if (pgh != null) {
			IDesignViewNode dvn = createNonDataNode(program.getName(), DVConstants.DERIVES_FROM, "pac_generation_header", //$NON-NLS-1$
					"PacGenerationHeader", //$NON-NLS-1$
					root);
			// With a generation header, the tree shows the referenced program's content under a
			// second node, subRoot, below root.
			referencedEntity = (PacProgram) buildTreeForGenerationHeader(pgh, dvn);
			subRoot = this.createNode(referencedEntity.getName(), referencedEntity, root, true);
		}
		this.processAttributes(referencedEntity, subRoot, true);

		// Call buildTreeForCDLines() which analyzes the import definition
		// part to create nodes that represent the various file categories
		this.buildTreeForCDLines(referencedEntity, subRoot);

		// Process macros
		this.buildTreeForMacros(referencedEntity.getCPLines(), subRoot);

		// Process libraries
		if (pgh == null) {
			// Without a header, the program's own library hangs from root.
			this.processPacLibrary(program.getGenerationParameter(), root);
		} else {
			if (_referencedLibraryByGenerationHeader != null) {
				this.processPacLibrary(_referencedLibraryByGenerationHeader, root);
			} else {
				// With a header, the library comes from the generation header when one was found,
				// otherwise from the referenced program, placed under subRoot.
				this.processPacLibrary(referencedEntity.getGenerationParameter(), subRoot);
			}
		}

		// Add keywords
		this.processKeywords(program, root, true);
		long endTime = System.currentTimeMillis();
		if (Trace.traceOn) {
			auditTrail("BatchModelAdapter", program, startTime, endTime); //$NON-NLS-1$
		}
		return root;
	}

	@Override
	public void buildTreeFor(Object object, IDesignViewNode parent) {
		// CD lines are dispatched here, which is where the children cleared in buildTreeForCDLines
		// are filled. Other types go to the superclass.
		if (object instanceof PacCDLineDataStructure) {
			buildTreeForCDLine((PacCDLineDataStructure) object, parent);
		} else if (object instanceof PacCDLineReport) {
			this.buildTreeForCDLineReport((PacCDLineReport) object, parent);
		} else {
			super.buildTreeFor(object, parent);
		}
	}

	public IDesignViewNode createTreeRootFor(Object object) {
		// The node counter restarts for each new root.
		_nbOfNodesCreated = 0;
		if (object instanceof PacProgram) {
			return this.buildTreeForPacProgram((PacProgram) object);
		} else {
			// Only PacProgram is supported. A null object throws NullPointerException at
			// getClass().
			throw new RuntimeException("Type not supported : " + object.getClass().getName()); //$NON-NLS-1$
		}
	}

	/**
	 * Handles a KeyBoard Event. Performs the associated action if a supported
	 * KeyBoard Action event is detected.
	 */
	@Override
	public boolean handleKeyEvent(PdpDesignView designView, KeyEvent event) {

		boolean actionProcessed = false;
		// Only the Delete key is handled here. It consumes the event, and every other key falls
		// through to the superclass.
		switch (event.keyCode) {
		case SWT.DEL: // Supprimer
			actionProcessed = true;
			GuiBatchDeleteAction gbda = new GuiBatchDeleteAction(designView);
			gbda.run();
			break;
		default:
			break;
		}
		if (actionProcessed) {
			return true;
		}
		return super.handleKeyEvent(designView, event);
	}
}
