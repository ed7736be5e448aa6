/*
 * Builds design-view tree nodes for batch and dialog model objects: libraries, data elements and
 * aggregates, DC/DH/DR lines, block bases, generation headers, W lines and macro calls. Each
 * builder creates a node with createNode, attaches the model object's attributes with
 * processAttributes, then recurses into the object's parts, so a data structure ends up as nested
 * nodes down to its elements. Generation header handling writes an inherited field,
 * _referencedLibraryByGenerationHeader, and relies on subclasses implementing getGeneration to
 * walk each level of generation.
 */
package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.DVConstants;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelLabelProvider;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * This class is used to manage common tree building actions shared by the
 * batch and dialog model adapters
 * 
 */
public abstract class CommonBatchDialogModelAdapter extends
		CommonPacModelAdapter {

	/**
	 * Desription String
	 */

	protected static final String DESCRIPTION = Messages.CommonBatchDialogModelAdapter_DESCRIPTION;

	/**
	 * Filler String
	 */

	protected final static String FILLER = "Filler"; //$NON-NLS-1$
	
	/**
	 * copyright
	 */

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Examplesoft 2010, 2012. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Constructor
	 */

	public CommonBatchDialogModelAdapter(ModelLabelProvider pLbl) {
		super(pLbl);
	}

	/**
	 * The node label is DVConstants.LIBRARY, a space and the library name; the library's
	 * attributes go on that node.
	 */
	protected void processPacLibrary(PacLibrary pLibrary, IDesignViewNode pParent) {
		StringBuilder sb = new StringBuilder(DVConstants.LIBRARY);
		sb.append(" ");
		sb.append(pLibrary.getName());
		IDesignViewNode node = createNode(sb.toString(), pLibrary, pParent, true);
		processAttributes(pLibrary, node, false);
	}
	
	/**
	 * build the tree for PacLine in Batch/Dialog
	 */
	@Override
	public void buildTreeFor(Object objToAdd, IDesignViewNode to) {
		// Only macro calls are handled; any other object adds nothing to the tree, and the call's
		// attributes and macro land directly under the given node.
		if (objToAdd instanceof PacCPLine) {
			buildTreeForCPLine((PacCPLine) objToAdd, to);
		}
	}
	
	protected void buildTreeForDataElement(DataElement pDataElement,
			IDesignViewNode pParent) {
		// A null element adds no node, which lets callers pass possibly-null references without
		// checking.
		if (pDataElement == null)
			return;
		IDesignViewNode aRubrique = createNode(pDataElement.getName(),
				pDataElement, pParent, true);
		// Add attributes from MDL
		processAttributes(pDataElement, aRubrique, false);
		// The cast assumes an element's description is a DataElementDescription; a null
		// description passes through and is ignored by the next method.
		DataElementDescription deDesc = (DataElementDescription) pDataElement
				.getDataDescription();
		buildTreeForDataElementDescription(deDesc, aRubrique);
	}
	
	protected void buildTreeForDataElementDescription(
			DataElementDescription pDataElementDescription, IDesignViewNode pParent) {
		if (pDataElementDescription == null)
			return;
		EList<?> extensions = pDataElementDescription.getExtensions();
		int extensionsSize = extensions.size();
		// Each extension must be a PacDataElementDescription; its attributes are added straight
		// onto the parent node with no intermediate node per extension.
		for (int i = 0; i < extensionsSize; i++) {
			PacDataElementDescription pded = (PacDataElementDescription) extensions
					.get(i);
			processAttributes(pded, pParent, true);
		}
	}

	protected void buildTreeForDataAggregateDescription(	
			DataAggregateDescription pDataAggregateDescription, IDesignViewNode pParent) {
		if (pDataAggregateDescription == null) {
			return;
		}
		EList<?> components = pDataAggregateDescription.getComponents();
		int componentsSize = components.size();
		for (int i = 0; i < componentsSize; i++) {
			Object iemeComponent = components.get(i);
			// Fillers become leaf nodes labelled FILLER; every other component is cast to
			// DataCall.
			if (iemeComponent instanceof Filler) {
				Filler f = (Filler) iemeComponent;
				createNode(FILLER, f, pParent, true);
			} else {
				DataCall aDC = (DataCall) iemeComponent;
				DataDefinition dd = aDC
						.getDataDefinition();
				// A call to a named definition gets a node labelled with the definition's name;
				// the element or aggregate subtree is nested under that call node.
				if (dd != null) {
					IDesignViewNode newParent = createNode(dd.getName(), aDC, pParent, false);
					if (dd instanceof DataElement) {
						buildTreeForDataElement((DataElement)dd, newParent);
					} else if (dd instanceof DataAggregate) {
						// Nested aggregates are expanded only when checkWithoutCycle accepts the
						// parent; without this gate an aggregate whose components lead back to
						// itself would recurse through buildTreeForDataAggregate without end, and
						// when it is refused the call node is left with no children.
						if (checkWithoutCycle(pParent)) {
							buildTreeForDataAggregate((DataAggregate) dd, newParent);
						}
					} else {
						// An unrecognised definition type is only logged, and its call node keeps
						// no children.
						Trace.errPrintln("BatchModelAdapterAdapter.buildTreeForDataAggregateDescription : Unknow entity type"
								+ dd.toString());
					}
				}
				else {
					// With no definition the call carries an inline description; its name labels
					// the node, and only aggregate descriptions are expanded, by recursing into
					// this same method.
					DataDescription internalDad = aDC.getDataDescription();
					IDesignViewNode newParent = createNode(internalDad.getName(), aDC, pParent, true);
					if (internalDad instanceof DataAggregateDescription) {
						buildTreeForDataAggregateDescription((DataAggregateDescription)internalDad, newParent);
					}
				}
			}
		}
	}

	protected void buildTreeForDataAggregate(DataAggregate pDataAggregate,
			IDesignViewNode pParent) {
		if (pDataAggregate == null) {
			return;
		}
		// The aggregate's node is created first so its components are nested under it.
		DataAggregateDescription elem = (DataAggregateDescription) pDataAggregate
				.getDataDescription();

		IDesignViewNode node = createNode(pDataAggregate.getName(), pDataAggregate, pParent, true);

		buildTreeForDataAggregateDescription(elem, node);
	}

	/**
	 * The segment, from-segment and child aggregates become sibling subtrees under the DC line's
	 * node, in that order; any that is null is skipped by buildTreeForDataAggregate.
	 */
	private void buildTreeForBlockBaseDCLine(PacDCLine dcLine,
			IDesignViewNode pParent) {
		IDesignViewNode node = createNode(dcLine
				.getDataBaseObjectName(), dcLine, pParent, true);
		processAttributes(dcLine, node, true);

		DataAggregate segment = dcLine.getSegment();
		buildTreeForDataAggregate(segment, node);
		DataAggregate fromSegment = dcLine.getFromSegment();
		buildTreeForDataAggregate(fromSegment, node);
		DataAggregate child = dcLine.getChild();
		buildTreeForDataAggregate(child, node);

	}

	/**
	 * The node is labelled by the key indicator or option; the parent segment's subtree is added
	 * before the segment's.
	 */
	private void buildTreeForBlockBaseDHLine(PacDHLine dhLine,
			IDesignViewNode pParent) {

		IDesignViewNode node = createNode(dhLine
				.getKeyIndicatorOrOption(), dhLine, pParent, true);
		processAttributes(dhLine, node, true);

		DataAggregate parentSegment = dhLine.getParent();

		buildTreeForDataAggregate(parentSegment, node);

		DataAggregate segment = dhLine.getSegment();
		buildTreeForDataAggregate(segment, node);

	}

	/**
	 * The node is labelled with the external database object name, and the segment subtree goes
	 * under it.
	 */
	private void buildTreeForBlockBaseDRLine(PacDRLine drLine,
			IDesignViewNode pParent) {

		IDesignViewNode node = createNode(drLine
				.getDataBaseObjectExternalName(), drLine, pParent, true);
		processAttributes(drLine, node, true);

		DataAggregate segment = drLine.getSegment();
		buildTreeForDataAggregate(segment, node);

		EList<PacKLine> kLines = drLine.getKLines();

		int kLinesSize = kLines.size();
		for (int i = 0; i < kLinesSize; i++) {
		}
	}

	/**
	 * A block base gets a single node with its attributes and no nested structure.
	 */
	protected void buildTreeForBlockBase(PacBlockBase pBlockBase,
			IDesignViewNode pParent) {
		if (pBlockBase == null) {
			return;
		}

		IDesignViewNode bbNode = createNode(pBlockBase.getName(), pBlockBase, pParent, true);
		processAttributes(pBlockBase, bbNode, true);
	}
	
	/**
	 * 
	 * @return generation if the RadicalEntity has one
	 */
	protected abstract PacGenerationHeader getGeneration(RadicalEntity re);

	/**
	 * builds recursively the different levels of generation of a radical entity
	 */
	protected RadicalEntity buildTreeForGenerationHeader(PacGenerationHeader pgh, IDesignViewNode deriveFrom){
		RadicalEntity refEntity = null;

		// A library substitution header also records its generation parameter in the inherited
		// field, so after recursion that field holds the value from the last such header met.
		if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader genHeader =
				(PacLibrarySubstitutionGenerationHeader)pgh;
			_referencedLibraryByGenerationHeader =
				genHeader.getGenerationParameter();
			refEntity = genHeader.getGeneratedRadicalEntity();
		}
		else {
			// Any header that is not a library substitution header must be a source inheritance
			// header, or the cast fails.
			refEntity = ((PacSourceInheritanceGenerationHeader)pgh).getGeneratedRadicalEntity();
		}
		// label = refernced radical entity name
		IDesignViewNode dvn = createNode(refEntity.getName(), refEntity,
				deriveFrom, true);
		// add to the DV the attributes of the generation header
		processAttributes(pgh, dvn, false);
		// recurse to handle several levels of generation
		pgh = getGeneration(refEntity);
		// Each further level is added under the same deriveFrom node, so the levels appear as
		// siblings rather than nested; for A generated from B, itself generated from C, nodes B
		// and C both sit under deriveFrom and C is returned.
		if (pgh != null) {
			refEntity = buildTreeForGenerationHeader(pgh, deriveFrom);
		}

		return refEntity;
	}

	protected void buildTreeForWLine(PacAbstractWLine pWLine,
			IDesignViewNode pParent) {

		if (pWLine instanceof PacWLineF) {
			PacWLineF wLineF = (PacWLineF)pWLine;
			// Common descrption
			PacCommonLineDescription description = wLineF.getCommonDescription();
			// The W line F node is labelled by the common description's code in program; the
			// description node, the data unit node and the block base all hang under it.
			IDesignViewNode sdw = createNode(description.getCodeInProgram(),
					wLineF, pParent, true);
			processAttributes(wLineF, sdw, true);
			IDesignViewNode descriptionNode = createNode(DESCRIPTION, description,
					sdw, true);
			// Add attributes from MDL
			processAttributes(description, descriptionNode, false);

			// DataUnit
			DataUnit du = wLineF.getDataStructure();
			IDesignViewNode sdw2 = createNode(du.getName(), du, sdw,
					true);

			// segment calls of the w line F
			List<PacSegmentCall> segmentCalls = PacDataStructureTool.getSegmentCalls((PacWLineF)pWLine);
			
			for (PacSegmentCall elem : segmentCalls) {
				String codeInPrg = elem.getCodeInProgram();
				DataAggregate dataAggregate = elem.getSegment();
				// With no code of its own, the label is the description's code followed by the
				// segment name from its third character: code "AB" and segment "CL10" give "AB10";
				// otherwise code "20" gives "AB20". Segment names shorter than two characters make
				// substring throw.
				if ("".equals(codeInPrg)) { //$NON-NLS-1$
					codeInPrg = description.getCodeInProgram() +
							dataAggregate.getName().substring(2);
				}
				else {
					codeInPrg = description.getCodeInProgram() + codeInPrg;
				}
				// Segment call nodes go under the data unit node, each with its aggregate subtree
				// beneath it.
				IDesignViewNode to = createNode(codeInPrg, elem, sdw2, true);
				processAttributes(elem, to, false);
				buildTreeForDataAggregate(dataAggregate, to);
			}

			PacBlockBase blockBase = wLineF.getPacBlockBase();
			buildTreeForBlockBase(blockBase, sdw);

					
		} else if (pWLine instanceof PacWLineDataElement) {
			PacWLineDataElement pwlde = (PacWLineDataElement)pWLine;
			DataElement dataElement = pwlde.getDataElement();
			// The label puts the COBOL position and line number together in brackets before the
			// element name, for example position "1", line "20" and element "NUMCL" give "[120]
			// NUMCL".
			String label =
				"[" + pwlde.getCobolPosition() + pwlde.getLineNumber() + "] " + dataElement.getName();
			IDesignViewNode sdw = createNode(label, pwlde, pParent, true);	
			processAttributes(pWLine, sdw, true);
			buildTreeForDataElement(dataElement, sdw);
		}
	}

	/**
	 * Builds no nodes for the w lines
	 */
	protected void buildTreeForWLines(EList<?> elements, IDesignViewNode pParent) {
	}
	
	/**
	 * Build the tree for pac macro
	 */
	protected void buildTreeForPacMacro(PacStructuredLanguageEntity pacMacro,
			IDesignViewNode parent) {
		// Only the macro's own node and attributes are built; its content is not expanded.
		IDesignViewNode dvn = createNode(pacMacro.getName(), pacMacro,
				parent, true);
		// Add attributes from MDL
		processAttributes(pacMacro, dvn, false);
	}
	
	/**
	 * Build the tree for pac macro call
	 */
	protected void buildTreeForCPLine(PacCPLine cpLine, IDesignViewNode parent) {
		PacStructuredLanguageEntity sle = cpLine.getMacro();
		
		// Add attributes from MDL
		processAttributes(cpLine, parent, true);
		
		buildTreeForPacMacro(sle, parent);
		
		EList<?> parameters = cpLine.getParameters();
		int parametersSize = parameters.size();
		for (int j = 0; j < parametersSize; j++) {
			PacMacroParameter pmp = (PacMacroParameter) parameters.get(j);
			// Each parameter gets a non-data node labelled DVConstants.PARAMETER and the parameter
			// id, carrying the parameter value, with the parameter's attributes added beneath it.
			IDesignViewNode dvn = createNonDataNode(DVConstants.PARAMETER + " " + pmp.getId(), pmp.getValue(), //$NON-NLS-1$
					"parameter", "PacMacroParameter", parent); //$NON-NLS-1$ //$NON-NLS-2$

			processAttributes(pmp, dvn, false);
		}
	}
	
	/**
	 * Build the tree for all macros call
	 */
	protected void buildTreeForMacros(EList<?> cpLines, IDesignViewNode parent) {
		// All calls are grouped under one container node created even when the list is empty.
		IDesignViewNode macrosNode = createNonDataNode(DVConstants.MACROS, "", //$NON-NLS-1$
				"macros", "PacMacro", parent); //$NON-NLS-1$ //$NON-NLS-2$

		int cpLinesSize = cpLines.size();
		PacStructuredLanguageEntity sle = null;
		for (int i = 0; i < cpLinesSize; i++) {
			PacCPLine cpLine = (PacCPLine) cpLines.get(i);
			sle = cpLine.getMacro();
			StringBuilder sb = new StringBuilder(sle.getName());
			sb.append("["); //$NON-NLS-1$
			sb.append(cpLine.getLineNumber());
			sb.append("]"); //$NON-NLS-1$
			IDesignViewNode to = createNode(sb.toString(), cpLine, macrosNode, true);
			// Only a label per call is built here; buildTreeForCPLine is where a call's
			// attributes, macro and parameters are added.
			to.setChildren(null);
		}
	}
}
