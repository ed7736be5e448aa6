/*
 * Walks a kernel and Pacbase data model through EMF class dispatch and builds an ordered list of
 * segment composition lines. A data unit's calls lead to aggregates, elements, unions and fillers:
 * the top-level aggregate yields two EY12 header lines, and each component below it yields an EY13
 * line. Lengths, positions and pictures for the EY13 lines come from a LengthAndPositionVisitor
 * that runs once per top-level aggregate; its flattened result, lalList, is read by a counter that
 * InstanciateEY13 advances, so the i-th EY13 line uses the i-th entry. Call extensions
 * (PacDataCall, PacLogicalViewCall, PacFiller) add sort keys, presence checks, controls, update
 * targets and redefines marks. The screen code, segment code, SEGSEL, variant and delimiters must
 * be set before doSwitch is called on a data unit, and an instance keeps flags and the current
 * call between visits.
 */
package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataElementImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class SegmentCompositionPacbaseAndKernelVisitor {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" + "(C) Copyright Example Vendor Corp. 2010, 2021.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; // //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/** Pacbase model package */
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	/**
	 * Project root used for the library paths of the length visitor and as the search scope when a
	 * description name is looked up as a data element.
	 */
	private RadicalEntity generationEntryPoint;

	/** Kernel model package */
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/**
	 * Marker whose first two characters are written to COFIM on a non-first member of a redefines
	 * set that has no usable more lines.
	 */
	private String REDEFINES = "R*"; //$NON-NLS-1$

	/**
	 * Written to the G2 key field of every line built.
	 */
	private String screenCodeToGenerate;
	/**
	 * Its first two characters go to G7 and the rest to GRG9 in every key, so it must hold at
	 * least two characters before the first line is built.
	 */
	private String segmentCodeToUse;

	/**
	 * Used as the segment code when none was set before the first aggregate is reached.
	 */
	public String segmentCodefromCSLine;
	/**
	 * Set at the first top-level aggregate; later aggregates reuse it instead of deriving a new
	 * code.
	 */
	private String currentSegmentCode;
	private PacScreen currentScreen;
	/**
	 * default charset variant for current proj
	 */
	private char variant;
	/**
	 * Output in visit order; appended to by the case methods and by updateDataCall for extra more
	 * lines.
	 */
	private ArrayList<PacbaseSegment> segmentCompositionLines = new ArrayList<PacbaseSegment>();
	/**
	 * Two-character segment codes parsed from SEGSEL by caseDataUnit, which must run first
	 * whenever SEGSEL is non-empty.
	 */
	private ArrayList<String> listOfSelectedSeg;
	/**
	 * Overwritten by each caseDataCall and not restored on return, so it holds the most recently
	 * entered call when a line is filled.
	 */
	private DataCall currentDataCall;
	private Filler currentFiller;
	/**
	 * One-based count of EY13 lines for the current top-level aggregate; InstanciateEY13
	 * pre-increments it and initFromLalDescription reads lalList at count minus one.
	 */
	private int numberOfCorub = 0;

	/**
	 * Never reset, so only the first aggregate description this instance reaches takes the branch
	 * that emits no line.
	 */
	private boolean firstTime = true;
	/**
	 * True while the top-level aggregate is handled; set false while its descendants are visited
	 * and restored afterwards.
	 */
	private boolean firstTimeForDataAggregate = true;

	private boolean writeLengthRecord = false;
	/**
	 * Flattened length-and-position entries in the same order as the EY13 lines that consume them.
	 */
	private ArrayList<PacbaseLalDescription> lalList = new ArrayList<PacbaseLalDescription>();
	/**
	 * Unions currently being visited, innermost on top; the top supplies redefine target names and
	 * the context for the REDEFINES marker.
	 */
	private Stack<DataUnionDescription> dataUnionDescriptionStack = new Stack<DataUnionDescription>();
	private DataUnionDescription _currentDataUnionDescription = null;
	/**
	 * True while inside a union and no line has yet received a redefines mark or update target for
	 * the current member.
	 */
	private boolean isManagingSetOfRedefines = false;
	/**
	 * True only while the first member of the innermost union is visited; that member is the one
	 * redefined and gets no marker.
	 */
	private boolean isfirstinSetOfRedefines = false;
	private DataAggregate currentda;

	/**
	 * Target delimiter and variant of the generation library, passed to convertDelimiter with the
	 * entity's own pair.
	 */
	private String variantGenerateBib;
	private String delimGenerateBib;
	/**
	 * Source delimiter and variant of the entity whose control values and update targets are
	 * converted.
	 */
	private String variantForEntity;
	private String delimForEntity;

	/**
	 * When true, the label is also copied to LIRUBC.
	 */
	protected boolean isServer;
	private DataElement dataElt;

	/**
	 * Trimmed selection string of two-character codes; each code may be followed by '=' and two
	 * characters, which caseDataUnit skips.
	 */
	private String SEGSEL;

	/** Internal format */
	public static final String INTERNAL_FORMAT = "I"; //$NON-NLS-1$

	/** Input format */
	public static final String INPUT_FORMAT = "E"; //$NON-NLS-1$

	/** Output format */
	public static final String OUTPUT_FORMAT = "S"; //$NON-NLS-1$

	/** DISPLAY */
	public static final char DISPLAY_USAGE = 'D';

	private PacbaseLinksEntitiesService ples;

	public SegmentCompositionPacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re) {

		this.ples = ples;
		generationEntryPoint = re;

	}

	/**
	 * Process theEObject
	 * 
	 * @param theEObject
	 */
	public void doSwitch(EObject theEObject) {
		// get the object's type and doSwitch
		doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Switches on the type
	 * 
	 * @param theEClass
	 * @param theEObject
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject) {
		// Every radical entity reached is registered before dispatch; caseDataAggregate removes
		// the reference again when it filters an aggregate out.
		if (theEObject instanceof RadicalEntity) {
			getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
		}
		// Dispatch depends on which package owns the EClass; objects from neither package are
		// ignored without a trace.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * Switches on the Kernel classifier ID
	 * 
	 * @param classifierID
	 * @param theEObject
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject) {

		// Each numeric classifier ID selects the cast in its branch, so the ID must match the
		// object's class or the cast throws ClassCastException.
		switch (classifierID) {
		case 37: {
			DataCall kernelObject = (DataCall) theEObject;
			caseDataCall(kernelObject);
		}
			break;
		case 45: {
			DataAggregate kernelObject = (DataAggregate) theEObject;
			caseDataAggregate(kernelObject);
		}
			break;
		case 18: {
			DataAggregateDescription kernelObject = (DataAggregateDescription) theEObject;
			caseDataAggregateDescription(kernelObject);
		}
			break;
		case 44: {
			DataElement kernelObject = (DataElement) theEObject;
			caseDataElement(kernelObject);
		}
			break;
		case 33: {
			DataElementDescription kernelObject = (DataElementDescription) theEObject;
			caseDataElementDescription(kernelObject);
		}
			break;
		case 46: {
			DataUnion kernelObject = (DataUnion) theEObject;
			caseDataUnion(kernelObject);
		}
			break;
		case 35: {
			DataUnionDescription kernelObject = (DataUnionDescription) theEObject;
			caseDataUnionDescription(kernelObject);
		}
			break;

		// Both IDs are handled as data units.
		case 2:
		case 36: {
			DataUnit kernelObject = (DataUnit) theEObject;
			caseDataUnit(kernelObject);
		}
			break;

		case 43: {
			Filler kernelObject = (Filler) theEObject;
			caseFiller(kernelObject);
		}
			break;

		// Unknown kernel classes produce no line and their children are not visited; only a trace
		// is written, and only when the trace level is above zero.
		default: {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
			if (engineTraceLevel > 0) {
				String message = "Kernel case not defined: " + theEObject.getClass().toString() + " " + new Date(); //$NON-NLS-1$ //$NON-NLS-2$
				traceManager.trace(SegmentCompositionPacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, //$NON-NLS-1$
						message);
			}
		}
		}
	}

	/**
	 * Switches on the Pacbase classifier ID
	 * 
	 * @param classifierID
	 * @param theEObject
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject) {

		// Only two Pacbase classes are handled; anything else is traced as in the kernel switch.
		switch (classifierID) {
		case 59: {
			PacDataCall pacbaseObject = (PacDataCall) theEObject;
			casePacDataCall(pacbaseObject);
		}
			break;
		case 56: {
			PacDataElement pacbaseObject = (PacDataElement) theEObject;
			casePacDataElement(pacbaseObject);
		}
			break;
		default: {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
			if (engineTraceLevel > 0) {
				String message = "Pacbase case not defined: " + theEObject.getClass().toString() + " " + new Date(); //$NON-NLS-1$ //$NON-NLS-2$
				traceManager.trace(SegmentCompositionPacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, //$NON-NLS-1$
						message);
			}
		}
		}
	}

	// KERNEL VISITOR
	public void caseDataCall(DataCall kDataCall) {

		// The definition takes precedence over the description; a definition that is not an
		// element, aggregate or union is not visited at all.
		currentDataCall = kDataCall;
		if (kDataCall.getDataDefinition() != null) {
			if (kDataCall.getDataDefinition() instanceof DataElement) {
				doSwitch(kDataCall.getDataDefinition());
			}
			if (kDataCall.getDataDefinition() instanceof DataAggregate) {
				doSwitch(kDataCall.getDataDefinition());
			}
			if (kDataCall.getDataDefinition() instanceof DataUnion) {
				doSwitch(kDataCall.getDataDefinition());
			}
		} else if (kDataCall.getDataDescription() != null) {
			doSwitch(kDataCall.getDataDescription());
		}

	}

	public void caseDataAggregate(DataAggregate kDataAggregate) {

		// The flag is saved here and restored at the end, so a nested aggregate cannot leave it
		// false for siblings visited later.
		boolean firstTimeForDABefore = firstTimeForDataAggregate;
		// Filter DA from segment
		boolean writeLine = false;

		// An empty selection writes every aggregate.
		if (getSegSel().length() < 1) {
			writeLine = true;
		} else {
			// The selection filters only the top-level aggregate; nested aggregates are always
			// written.
			if (firstTimeForDataAggregate) {

				for (int i = 0; i < listOfSelectedSeg.size(); i++) {
					String codSeg = listOfSelectedSeg.get(i);
					// The code is compared with the aggregate name from its third character on,
					// e.g. code "AB" selects an aggregate named "xxAB".
					if (codSeg.equals(kDataAggregate.getName().substring(2))) {
						writeLine = true;
						break;
					}
				}
			} else {

				writeLine = true;
			}
		}
		if (!writeLine) {
			// A filtered-out aggregate has the reference registered by doSwitch removed and none
			// of its children visited.
			getPacLinksEntitiesService().deleteReference(kDataAggregate);
			return;
		}

		// Segment code rule: with no code set, the code from the CS line is used; with no current
		// segment yet, the given prefix is kept and the name tail appended (code "ABCD" and
		// aggregate "xxEF" give "ABEF"); otherwise the current segment code is reused.
		if (segmentCodeToUse == null) {
			segmentCodeToUse = segmentCodefromCSLine;
		} else {
			if (currentSegmentCode == null) {
				segmentCodeToUse = segmentCodeToUse.substring(0, 2) + kDataAggregate.getName().substring(2);
			} else {
				segmentCodeToUse = currentSegmentCode;
			}
		}

		if (firstTimeForDataAggregate) {
			// Lengths and positions are computed once for the whole top-level aggregate;
			// defineMatchingArray flattens them in the order the walk will create EY13 lines.
			LengthAndPositionVisitor lpvisitor = new LengthAndPositionVisitor(
					PTNature.getPaths(generationEntryPoint.getProject()),
					new GenerationContext(getVariant()));
			lpvisitor.doSwitch(kDataAggregate);
			lalList = lpvisitor.defineMatchingArray(lpvisitor.getTopParentLal());
			// The counter restarts before the header is built; InstanciateEY12 does not advance
			// it, so the first EY13 line reads entry 0.
			numberOfCorub = 0;
			writeLengthRecord = true;
			EY12 ey12ForDataAggregate = InstanciateEY12();

			currentSegmentCode = segmentCodeToUse;

			if (kDataAggregate != null && kDataAggregate.getLabel() != null) {
				String labDA = kDataAggregate.getLabel();
				ey12ForDataAggregate.set_LIBSEG_Value(labDA);
			}
			// Extensions that are not PacDataAggregate throw ClassCastException on the cast, which
			// is caught and skipped; a later matching extension overwrites earlier values.
			for (Iterator extensions = kDataAggregate.getExtensions().iterator(); extensions.hasNext();) {
				try {
					PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
					ey12ForDataAggregate.set_NBENR_Value(pacDag.getTableSize());
					ey12ForDataAggregate.set_VALST_Value(pacDag.getStructureCodeValue());
					ey12ForDataAggregate.set_COMOU_Value(pacDag.getActionCode());

					ey12ForDataAggregate.set_NBRUB1_Value(0);
					ey12ForDataAggregate.set_LOENR_Value(lpvisitor.getTopParentLal().getTotalInternalLength());
					ey12ForDataAggregate.set_LOENR1_Value(lpvisitor.getTopParentLal().getTotalInputLength());
					ey12ForDataAggregate.set_LOENR2_Value(lpvisitor.getTopParentLal().getTotalOutputLength());
					ey12ForDataAggregate.set_LOENR3_Value(0);

					// When table attributes exist, their table number replaces the structure code
					// written to VALST just above.
					if (pacDag.getTableAttributes() != null)
						ey12ForDataAggregate.set_VALST_Value(pacDag.getTableAttributes().getTableNumber());

				} catch (Exception ex) {
				}
			}

			// Two header lines are emitted: the first keeps G8 "3" from InstanciateEY12 and the
			// second is a copy with G8 "2".
			segmentCompositionLines.add(ey12ForDataAggregate);

			ey12ForDataAggregate = new EY12(ey12ForDataAggregate.getCompleteContentForSegment());
			ey12ForDataAggregate.get_GRCLEEY_Groupe_Value().set_G8_Value("2");
			segmentCompositionLines.add(ey12ForDataAggregate);

			firstTimeForDataAggregate = false;
		} else {

			// Once every entry of lalList has been consumed (e.g. 5 entries and 5 lines built), no
			// further nested aggregate is written and its children are skipped.
			if (lalList.size() == numberOfCorub) {
				return;
			}
			EY13 ey13DataAggregateC = InstanciateEY13();
			ey13DataAggregateC.setPstype(PacbaseSegmentType.DATA_AGGREGATE);
			// Passing true marks a segment-level line, which stops the logical-view branch of
			// updateDataCall from appending a screen copy of it.
			if (currentDataCall != null) {
				List extensions = ((DataComponent) currentDataCall).getExtensions();

				updateDataCall(extensions, ey13DataAggregateC, kDataAggregate.getName(), true);
			}

			// The line is filled from its LAL entry after updateDataCall, so LAL values win on
			// fields both set, and any extra lines updateDataCall appended come before this one in
			// the output.
			ey13DataAggregateC = initFromLalDescription(ey13DataAggregateC);
			segmentCompositionLines.add(ey13DataAggregateC);
		}
		doSwitch(kDataAggregate.getDataDescription());
		firstTimeForDataAggregate = firstTimeForDABefore;
	}

	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {

		// The first description reached emits no line and only visits its components.
		if (firstTime) {
			firstTime = false;
			Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
			while (dataElementsOfSegment.hasNext()) {
				EObject da = dataElementsOfSegment.next();
				doSwitch(da);
			}

		} else {

			// Only named descriptions, which stand for groups, get a line of their own; unnamed
			// ones just pass through to their components.
			if (kDataAggregateDescription.getName() != null && kDataAggregateDescription.getName().length() > 0) {
				EY13 detailForDataElt = InstanciateEY13();
				detailForDataElt.setPstype(PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION);
				detailForDataElt = initFromLalDescription(detailForDataElt);
				// Type "R" replaces the type taken from the LAL entry.
				detailForDataElt.set_TYRUB_Value("R"); // Group entity with DA description name

				EY13.GRLIRUB.GRCORTOT lirub = detailForDataElt.get_GRLIRUB_Groupe_Value().get_GRCORTOT_Groupe_Value();

				// The first two label characters go to CORADA and the next two to FILLER1, e.g.
				// "ABCDEF" gives "AB" and "CD"; shorter labels fill only what they cover.
				if (kDataAggregateDescription.getLabel().length() > 1) {
					lirub.set_CORADA_Value(kDataAggregateDescription.getLabel().substring(0, 2));
				}

				if (kDataAggregateDescription.getLabel().length() > 3) {

					lirub.set_FILLER1_Value(kDataAggregateDescription.getLabel().substring(2, 4));

				}
				// The lengths written from the LAL entry are parsed back to build alphanumeric
				// group pictures, e.g. an internal length of 12 gives "X(12)".
				int internalLengthOfDataEltForThisDAD = Integer.parseInt(detailForDataElt.get_LORUBI_Value());
				String groupFormatInternal = "X(" + String.valueOf(internalLengthOfDataEltForThisDAD) + ")";

				int inputLengthOfDataEltForThisDAD = Integer.parseInt(detailForDataElt.get_LORUBE_Value());
				String groupFormatInput = "X(" + String.valueOf(inputLengthOfDataEltForThisDAD) + ")";

				int outputLengthOfDataEltForThisDAD = Integer.parseInt(detailForDataElt.get_LORUBS_Value());
				String groupFormatOutput = "X(" + String.valueOf(outputLengthOfDataEltForThisDAD) + ")";

				// A data element with the same name is looked up; each branch below writes an X(n)
				// picture, taking n either from the parsed integer or from the raw field text.
				DataElement de = (DataElement) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
						kDataAggregateDescription.getName(), "dataelement", ples);
				if (de != null) {
					for (Iterator extensionsA = de.getDataDescription().getExtensions().iterator(); extensionsA
							.hasNext();) {
						try {
							// Extensions that are not PacDataElementDescription throw on the cast
							// and are skipped.
							PacDataElementDescription pded = (PacDataElementDescription) extensionsA.next();
							if (groupFormatInternal.equals(pded.getInternalFormat())) {

								detailForDataElt.set_PICTUI_Value(groupFormatInternal);
							} else {
								detailForDataElt.set_PICTUI_Value(
										(("X(" + detailForDataElt.get_LORUBI_Value()) + ")"));

							}

							if (groupFormatInput.equals(pded.getInputFormat())) {

								detailForDataElt.set_PICTUE_Value(groupFormatInput);
							} else {
								detailForDataElt.set_PICTUE_Value(
										(("X(" + detailForDataElt.get_LORUBE_Value()) + ")"));
							}

							if (groupFormatOutput.equals(pded.getOutputFormat())) {

								detailForDataElt.set_GRPICTU_Value(groupFormatOutput);
							} else {
								detailForDataElt.set_GRPICTU_Value(
										(("X(" + detailForDataElt.get_LORUBS_Value()) + ")"));
							}

						} catch (Exception e) {

						}
					}

				} else {

					// With no matching element, the pictures are built straight from the raw
					// length fields.
					detailForDataElt.set_PICTUI_Value(((("X(" + detailForDataElt.get_LORUBI_Value()) + ")")));

					detailForDataElt.set_PICTUE_Value(((("X(" + detailForDataElt.get_LORUBE_Value()) + ")")));

					detailForDataElt
							.set_GRPICTU_Value(((("X(" + detailForDataElt.get_LORUBS_Value()) + ")")));

				}

				// Group lines always get display usage, whatever usage the LAL entry gave.
				detailForDataElt.set_USAGEI_Value(String.valueOf(DISPLAY_USAGE));
				// The extensions come from the most recently entered call, which must be non-null
				// here.
				List extCDC = currentDataCall.getExtensions();

				updateDataCall(extCDC, detailForDataElt, kDataAggregateDescription.getName(), false);

				segmentCompositionLines.add(detailForDataElt);

			}

			// Components are visited after this line, so a group's line precedes its members'
			// lines.
			Iterator<DataComponent> dataElementsOfSegmentBis = kDataAggregateDescription.getComponents().iterator();
			while (dataElementsOfSegmentBis.hasNext()) {
				EObject da = dataElementsOfSegmentBis.next();
				doSwitch(da);
			}
		}

	}

	public void caseDataElement(DataElement kDataElement) {
		// InstanciateEY13 advances the counter before prepLineDataElt reads the LAL entry at
		// counter minus one.
		EY13 linesForDataElt = InstanciateEY13();
		linesForDataElt.setPstype(PacbaseSegmentType.DATA_ELEMENT);

		linesForDataElt = prepLineDataElt(linesForDataElt, kDataElement);
		segmentCompositionLines.add(linesForDataElt);
	}

	public void caseDataElementDescription(DataElementDescription kDataElementDescription) {
		// Handles a description that is not backed by a defined data element.
		EY13 linesForDataElt = InstanciateEY13();
		linesForDataElt.setPstype(PacbaseSegmentType.DATA_ELEMENT_DESCRIPTION);
		linesForDataElt = prepLineDataEltNODefined(linesForDataElt, kDataElementDescription);
		segmentCompositionLines.add(linesForDataElt);
	}

	public void caseDataUnion(DataUnion kDataUnion) {
		// The union itself produces no line; its description handles each redefining member.
		doSwitch(kDataUnion.getDataDescription());
	}

	public void caseDataUnionDescription(DataUnionDescription kDataUnionDescription) {

		Iterator dataComponents = kDataUnionDescription.getRedefines().iterator();

		DataUnionDescription oldDataUnionDescription = null;

		// The enclosing union and flag are saved so nested unions restore them when they finish.
		oldDataUnionDescription = _currentDataUnionDescription;

		boolean isManagingSetOfRedefinesBefore = isManagingSetOfRedefines;

		isManagingSetOfRedefines = true;
		// The first member is the one being redefined, so only it is visited with this flag set.
		isfirstinSetOfRedefines = true;
		_currentDataUnionDescription = kDataUnionDescription;
		dataUnionDescriptionStack.push(kDataUnionDescription);

		while (dataComponents.hasNext()) {
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch((EObject) aDataComponent);
			// updateDataCall may clear the managing flag when it writes a mark or target, so it is
			// set again before the next member.
			isfirstinSetOfRedefines = false;
			isManagingSetOfRedefines = true;
		}

		// Leaving the outermost union ends redefines handling; a nested union hands back the state
		// of the member it was part of.
		dataUnionDescriptionStack.pop();
		_currentDataUnionDescription = oldDataUnionDescription;
		if (dataUnionDescriptionStack.isEmpty()) {
			isManagingSetOfRedefines = false;
		} else {
			isManagingSetOfRedefines = isManagingSetOfRedefinesBefore;
		}

	}

	public void caseDataUnit(DataUnit kDataUnit) {

		// Parses SEGSEL into two-character codes, skipping '=' plus the two characters after it;
		// e.g. "AB=XYCD" gives ["AB", "CD"].
		int segSelLength = getSegSel().length();
		int beg = 0;
		listOfSelectedSeg = new ArrayList<String>();
		while (beg < segSelLength) {
			listOfSelectedSeg.add(getSegSel().substring(beg, beg + 2));
			beg = beg + 2;
			if (segSelLength > beg && getSegSel().charAt(beg) == '=') {
				beg = beg + 3;
			}
		}

		Iterator iDataCall = kDataUnit.getComponents().iterator();
		while (iDataCall.hasNext()) {
			// Every component is cast to DataCallImpl, so a component of another class throws
			// ClassCastException.
			DataCallImpl aDataCall = (DataCallImpl) iDataCall.next();
			doSwitch(aDataCall);

		}
	}

	public void caseFiller(Filler kDataFiller) {
		// Stored for prepLineFillerDataElt, which reads the filler's container and extensions.
		currentFiller = kDataFiller;
		EY13 linesForDataElt = InstanciateEY13();
		linesForDataElt.setPstype(PacbaseSegmentType.FILLER);
		linesForDataElt = prepLineFillerDataElt(linesForDataElt, kDataFiller);
		segmentCompositionLines.add(linesForDataElt);
	}

	// PACBASE VISITOR
	public void casePacDataCall(PacDataCall pPacDataCall) {
		// Each more line is dispatched on its own class.
		Iterator moreLines = pPacDataCall.getMoreLines().iterator();

		if (moreLines == null)
			return;

		while (moreLines.hasNext()) {
			try {
				// A failure on one more line is swallowed and the loop moves on to the next.
				doSwitch((EObject) moreLines.next());
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Pacbase data elements produce no line of their own.
	 */
	public void casePacDataElement(PacDataElement pPacDataElement) {
	}

	/// MISC

	private EY12 InstanciateEY12() {
		// Key fields are fixed apart from the screen code and the segment code; e.g. segment code
		// "ABCD" puts "AB" in G7 and "CD" in GRG9.
		EY12 aEY12 = new EY12();
		PacbaseSegment.GRCLEEY cleEY12 = aEY12.get_GRCLEEY_Groupe_Value();
		cleEY12.set_GRNUTIL_Value("0101");
		cleEY12.set_G2_Value(screenCodeToGenerate);// ecran
		cleEY12.set_G1_Value("W");
		cleEY12.set_GRG3BIS_Value("A   ");
		cleEY12.set_COCA_Value("H2");
		// caseDataAggregate copies this header and changes G8 to "2" for its second line.
		cleEY12.set_G8_Value("3");
		cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(segmentCodeToUse.substring(0, 2));
		cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmentCodeToUse.substring(2));

		return aEY12;
	}

	private EY13 InstanciateEY13() {

		// Builds the same key as InstanciateEY12 plus a three-digit sequence number.
		EY13 aEY13 = new EY13();
		PacbaseSegment.GRCLEEY cleEY13 = aEY13.get_GRCLEEY_Groupe_Value();
		cleEY13.set_GRNUTIL_Value("0101");
		cleEY13.set_G2_Value(screenCodeToGenerate);// ecran
		cleEY13.set_G1_Value("W");
		cleEY13.set_GRG3BIS_Value("A   ");
		cleEY13.set_COCA_Value("H2");
		cleEY13.set_G8_Value("3");
		cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(segmentCodeToUse.substring(0, 2));
		cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmentCodeToUse.substring(2));

		// The counter is pre-incremented and left-padded with zeros to three digits, e.g. 7 gives
		// "007"; above 999 only the last three digits remain, so 1234 gives "234".
		String nbCorubValue = String.valueOf(++numberOfCorub);
		String str = "000" + nbCorubValue; //$NON-NLS-1$
		String nbCorubDigit = str.substring(str.length() - 3);

		cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(nbCorubDigit);

		return aEY13;
	}

	private EY13 initFromLalDescription(EY13 outputLine) {

		// The entry is read at counter minus one, so exactly one InstanciateEY13 call must precede
		// each call here, and a counter of zero throws.
		PacbaseLalDescription lal = lalList.get(numberOfCorub - 1);
		int nivru = lal.getLevel();
		lal.calculateNumbers();
		outputLine.set_CORUB_Value(lal.getName());
		outputLine.set_USAGEI_Value(lal.getUsage());
		outputLine.set_REPET_Value(lal.getOccurs());
		outputLine.get_GRNRURE_Groupe_Value().set_NRUR9_Value(lal.getNbDataElementsInGroup());

		outputLine.set_LORUBI_Value(lal.getInternalLength());
		outputLine.set_LORUBE_Value(lal.getInputLength());
		outputLine.set_PICTUI_Value(lal.getInternalFormat());
		outputLine.set_PICTUE_Value(lal.getInputFormat());

		outputLine.set_NIVRU_Value(nivru);

		// NUMER repeats the three-digit sequence number written to GB by InstanciateEY13.
		outputLine.set_NUMER_Value(
				outputLine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
		outputLine.set_ADRUBI_Value(lal.getInternalAddress());
		outputLine.set_ADRUBE_Value(lal.getInputAddress());

		outputLine.set_GRPICTU_Value(lal.getOutputFormat());
		outputLine.set_LORUBS_Value(lal.getOutputLength());
		outputLine.set_ADRUBS_Value(lal.getOutputAddress());

		outputLine.set_NIVRUR_Value(nivru);
		outputLine.set_GRLIRUB_Value(lal.getLabel());
		// LIRUBC stays blank unless the generation is for a server.
		outputLine.set_LIRUBC_Value("");
		if (isIsServer()) {
			outputLine.set_LIRUBC_Value(lal.getLabel());
		}

		outputLine.set_TYRUB_Value(lal.getTyrub());

		// INDIC comes from the first logical view call on the current call: its data type literal
		// without the first character, unless the type is NONE.
		if (currentDataCall != null) {

			List extensions = currentDataCall.getExtensions();
			PacLogicalViewCall pacLogicalViewCall = null;
			for (int i = 0; i < extensions.size(); i++) {

				Object object = extensions.get(i);
				if (object instanceof PacLogicalViewCall) {
					pacLogicalViewCall = (PacLogicalViewCall) object;
					break;
				}
			}

			if (pacLogicalViewCall != null && (pacLogicalViewCall.getDataType() != null)) {
				if (!(pacLogicalViewCall.getDataType()).equals(PacLogicalViewDataTypeValues._NONE_LITERAL)) {
					outputLine.set_INDIC_Value(pacLogicalViewCall.getDataType().getLiteral().substring(1));
				}
			}

		}

		// A redefining entry inside a union gets CORUM set to the name of the union's first
		// member, the one it redefines; the description name is used when that member has no
		// definition.
		if (lal.getRedefines() && !dataUnionDescriptionStack.isEmpty()) {
			DataUnionDescription currentdud = dataUnionDescriptionStack.peek();
			DataCall dc = (DataCall) currentdud.getRedefines().get(0);
			String name = "";
			if (dc.getDataDefinition() != null) {
				name = dc.getDataDefinition().getName();
			} else if (dc.getDataDescription() != null) {
				name = dc.getDataDescription().getName();
			}
			outputLine.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().set_CORUM_Value(name);
		}

		// Date fields are filled only when the internal or input picture parses as a date.
		traitLineDateDataElt(outputLine, lal.getInternalFormat(),lal.getInputFormat());

		return outputLine;
	}

	public void InitDataDescriptionFromDE(DataDescription deDesc, EY13 copyBookDetailForDataElt) {

		PacDataElementDescription pacded = null;

		// The loop does not stop, so the last PacDataElementDescription extension wins; other
		// extensions throw on the cast and are skipped.
		for (Iterator extensions = deDesc.getExtensions().iterator(); extensions.hasNext();) {
			try {
				pacded = (PacDataElementDescription) extensions.next();
			} catch (Exception e) {
			}
		}

		PacDataElementDescription pacdedPar = null;
		// The parent element's description is found in the same way and serves as the fallback for
		// every empty format below.
		if (pacded.getParent() != null) {
			DataElement parentDataElement = pacded.getParent();
			for (Iterator extensionsPar = parentDataElement.getDataDescription().getExtensions()
					.iterator(); extensionsPar.hasNext();) {
				try {
					pacdedPar = (PacDataElementDescription) extensionsPar.next();
				} catch (Exception e) {

				}
			}

		}

		EY13.GRLIRUB.GRCORTOT lirub = copyBookDetailForDataElt.get_GRLIRUB_Groupe_Value().get_GRCORTOT_Groupe_Value();
		// The description's own label is used, and the owner's label when that one is blank.
		String label = "";
		// Take the label of the description; if none is defined, take the label of its
		// owning data element
		if (deDesc.getLabel() != null && deDesc.getLabel().trim().length() > 0) {
			label = deDesc.getLabel();
		} else {
			label = deDesc.getOwner().getLabel();
		}
		// The label is split as in caseDataAggregateDescription; when it is blank, the parent
		// element's label is split the same way.
		if (label.trim() != null && label.trim().length() > 0) {
			if (label.length() > 1) {
				lirub.set_CORADA_Value(label.substring(0, 2));
			}

			if (label.length() > 3) {

				lirub.set_FILLER1_Value(label.substring(2, 4));

			}

		} else {
			if (pacded.getParent() != null && pacded.getParent().getLabel() != null
					&& pacded.getParent().getLabel().trim().length() > 0) {

				if (pacded.getParent().getLabel().trim().length() > 1) {
					lirub.set_CORADA_Value(pacded.getParent().getLabel().substring(0, 2));
				}

				if (pacded.getParent().getLabel().trim().length() > 3) {

					lirub.set_FILLER1_Value(pacded.getParent().getLabel().substring(2, 4));

				}
			}
		}

		EY13.GRPICTU grPictu = copyBookDetailForDataElt.get_GRPICTU_Groupe_Value();
		EY13.GRPICTU.GRPICTUA grPictuA = grPictu.get_GRPICTUA_Groupe_Value();
		String editionFormat = null;
		String format = null;

		// Output picture precedence: the element's own output format, then the parent's output
		// format, else its internal picture with the usage given by the second character of its
		// usage literal.
		if (pacded.getOutputFormat().length() > 0) {
			editionFormat = ExtractUtil.GetCobolPicture(pacded, OUTPUT_FORMAT, DISPLAY_USAGE);
			format = pacded.getOutputFormat();
		} else if (pacdedPar != null && pacdedPar.getOutputFormat().length() > 0) {
			editionFormat = ExtractUtil.GetCobolPicture(pacdedPar, OUTPUT_FORMAT, DISPLAY_USAGE);
			format = pacdedPar.getOutputFormat();
		} else {
			char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);

			editionFormat = ExtractUtil.GetCobolPicture(pacded, INTERNAL_FORMAT, usageDEChar);
			format = pacded.getInternalFormat();
		}

		grPictuA.set_PICTUS_Value(editionFormat);
		// The part of the picture from index 14 on is also written to PICTUC, e.g. a 16-character
		// picture puts its last two characters there.
		if (editionFormat.length() > 14) {
			grPictuA.set_PICTUC_Value(editionFormat.substring(14));
		}
		PacPictureParser pp = new PacPictureParser(format);
		// For a date picture, the separator is the second character (a space if there is none) and
		// the date type is the first character.
		if (pp.isDate()) {
			copyBookDetailForDataElt.set_DASEPS_Value(
					format.length() > 1 ? format.substring(1, 2) : " ");
			copyBookDetailForDataElt.set_TYDATS_Value(format.substring(0, 1));
		}

		// The internal picture uses the element's own internal format, else the parent's;
		// inherited usage takes the parent's usage character.
		if (pacded.getInternalFormat().length() > 0) {

			char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
			copyBookDetailForDataElt.set_PICTUI_Value(ExtractUtil.GetCobolPicture(pacded, INTERNAL_FORMAT, usageDEChar));
			format = pacded.getInternalFormat();
		} else if (pacdedPar != null && pacdedPar.getInternalFormat().length() > 0) {

			char usageDECharF;
			if ((pacded.getInternalUsage()).equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
				usageDECharF = pacdedPar.getInternalUsage().getLiteral().charAt(1);
			} else {
				usageDECharF = pacded.getInternalUsage().getLiteral().charAt(1);

			}

			copyBookDetailForDataElt
					.set_PICTUI_Value(ExtractUtil.GetCobolPicture(pacdedPar, INTERNAL_FORMAT, usageDECharF));

			format = pacdedPar.getInternalFormat();
		}
		// If neither internal format exists, format still holds the output format chosen above,
		// and that format is what gets tested for a date here.
		pp = new PacPictureParser(format);
		if (pp.isDate()) {
			copyBookDetailForDataElt.set_DASEPI_Value(
					format.length() > 1 ? format.substring(1, 2) : " ");
			// A date type of "T" is not written to TYDAT; PICTU2 gets the whole format when it is
			// shorter than three characters, otherwise its first two characters.
			if (!format.substring(0, 1).equals("T")) {
				copyBookDetailForDataElt.set_TYDAT_Value(format.substring(0, 1));
			}
			copyBookDetailForDataElt.set_PICTU2_Value(format.length() < 3 ? format : format.substring(0, 2));

		}

		// Input picture precedence matches the output one, falling back to the internal picture.
		if (pacded.getInputFormat().length() > 0) {
			copyBookDetailForDataElt.set_PICTUE_Value(ExtractUtil.GetCobolPicture(pacded, INPUT_FORMAT, DISPLAY_USAGE));
			format = pacded.getInputFormat();
		} else if (pacdedPar != null && pacdedPar.getInputFormat().length() > 0) {
			copyBookDetailForDataElt
					.set_PICTUE_Value(ExtractUtil.GetCobolPicture(pacdedPar, INPUT_FORMAT, DISPLAY_USAGE));
			format = pacdedPar.getInputFormat();

		} else {

			char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);

			copyBookDetailForDataElt.set_PICTUE_Value(ExtractUtil.GetCobolPicture(pacded, INTERNAL_FORMAT, usageDEChar));
			format = pacded.getInternalFormat();

		}
		pp = new PacPictureParser(format);
		if (pp.isDate()) {
			copyBookDetailForDataElt.set_DASEPE_Value(format.length() > 1 ? format.substring(1, 2) : " ");
			copyBookDetailForDataElt.set_TYDATE_Value(format.substring(0, 1));
		}

		// Lengths are first computed from the element's own description; the parent block below
		// replaces each one whose own format is empty.
		copyBookDetailForDataElt.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, OUTPUT_FORMAT, DISPLAY_USAGE)));

		char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);

		copyBookDetailForDataElt.set_USAGEI_Value(pacded.getInternalUsage().getLiteral().substring(1));
		copyBookDetailForDataElt
				.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, INTERNAL_FORMAT, usageDEChar)));
		copyBookDetailForDataElt.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, INPUT_FORMAT, DISPLAY_USAGE)));


		String type = PacTransformationDataElementType.transformDataElementType(pacded.getType());
		copyBookDetailForDataElt.set_TYRUB_Value(type);

		// "Z" in SUPIC marks blank-when-zero.
		if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
			copyBookDetailForDataElt.get_GRPICTU_Groupe_Value().set_SUPIC_Value("Z");
		}

		if (pacdedPar != null) {

			// The length computations below use the parent's format when the element's own format
			// is empty.
			if (pacded.getOutputFormat().length() < 1) {
				copyBookDetailForDataElt.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, OUTPUT_FORMAT, DISPLAY_USAGE)));
			}

			if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
				copyBookDetailForDataElt.set_USAGEI_Value(
						String.valueOf(pacdedPar.getInternalUsage().getLiteral().substring(1)));
			}
			if (pacded.getInternalFormat().length() < 1) {
				// The usage character is read from USAGEI just written, so an inherited usage
				// gives the parent's usage.
				char usage = copyBookDetailForDataElt.get_USAGEI_Value().charAt(0);
				copyBookDetailForDataElt.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, INTERNAL_FORMAT, usage)));
			}
			if (pacded.getInputFormat().length() < 1) {
				copyBookDetailForDataElt.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, INPUT_FORMAT, DISPLAY_USAGE)));
			}
			// When a parent exists, its type always replaces the element's own type.
			type = PacTransformationDataElementType.transformDataElementType(pacdedPar.getType());
			copyBookDetailForDataElt.set_TYRUB_Value(type);

			// Blank-when-zero is taken from the parent only when the element inherits it.
			if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL)
					&& pacdedPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
				copyBookDetailForDataElt.get_GRPICTU_Groupe_Value().set_SUPIC_Value("Z");
			}

		}

	}

	/**
	 * Returns the live list, so changes by the caller affect later lines.
	 */
	public ArrayList<PacbaseLalDescription> getLaLList() {
		return lalList;
	}

	private DataElement getMotherData() {
		return dataElt;
	}

	/**
	 * Splits a label at 18 characters, e.g. a 25-character label gives its first 18 and its last
	 * 7; a blank label gives two empty strings.
	 */
	private static String[] getLabelsFromDataLabel(String label) {
		String[] labels = { "", "" };
		if (label.trim() != null && label.trim().length() > 0) {
			int end = label.length() < 19 ? label.length() : 18;
			labels[0] = label.substring(0, end);
			if (label.length() > 18) {
				labels[1] = label.substring(18, label.length());
			}
		}
		return labels;

	}

	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	private char getVariant() {
		return variant;
	}

	/**
	 * Returns the live output list in visit order.
	 */
	public List<PacbaseSegment> getSegmentCompositionLines() {
		return segmentCompositionLines;
	}

	public void setScreenCodeToGenerate(String screenCode) {
		screenCodeToGenerate = screenCode;
	}

	public void setVariantGenerateBibForScreen(String var)
	{
		variantGenerateBib = var;
	}

	public void setDelimGenerateBibForScreen(String del) {
		delimGenerateBib = del;
	}

	public void setVariantForEntity(String varE) {
		variantForEntity = varE;
	}

	public void setDelimForEntity(String delE) {
		delimForEntity = delE;
	}

	public void setSegmentCode(String segmentCode) {
		segmentCodeToUse = segmentCode;
	}

	private EY13 prepLineDataElt(EY13 lineForDataElt, DataElement kDataElement) {

		// initFromLalDescription fills and returns the same object, so both names refer to one
		// line.
		EY13 detailForDataElt = initFromLalDescription(lineForDataElt);

		// get variant
		for (Iterator extensionsA = kDataElement.getExtensions().iterator(); extensionsA.hasNext();) {
			// VARIA is the element's COBOL type name without its first character; extensions of
			// other types or missing parameters throw and are skipped.
			try {
				PacDataElement pde = (PacDataElement) extensionsA.next();
				String variant = pde.getGenerationParameter().getCobolType().getName().substring(1);
				lineForDataElt.set_VARIA_Value(variant);
			} catch (Exception e) {
			}
		}
		if (currentDataCall != null) {

			List extensions = ((DataComponent) currentDataCall).getExtensions();
			updateDataCall(extensions, detailForDataElt, kDataElement.getName(), false);
		}
		return detailForDataElt;

	}

	private void traitLineDateDataElt(EY13 lineForDataElt, String internalformat, String inputformat) {
		// Applies the same date rules as InitDataDescriptionFromDE to the internal and input
		// pictures.
		PacPictureParser pp1 = new PacPictureParser(internalformat);
		if (pp1.isDate()) {
			lineForDataElt.set_DASEPI_Value(internalformat.length() > 1 ? internalformat.substring(1, 2) : " ");
			if (!internalformat.substring(0, 1).equals("T")) {
				lineForDataElt.set_TYDAT_Value(internalformat.substring(0, 1));
			}
			lineForDataElt.set_PICTU2_Value(
					internalformat.length() < 3 ? internalformat : internalformat.substring(0, 2));
		}
		PacPictureParser pp2 = new PacPictureParser(inputformat);
		if (pp2.isDate()) {
			lineForDataElt.set_DASEPE_Value(inputformat.length() > 1 ? inputformat.substring(1, 2) : " ");
			lineForDataElt.set_TYDATE_Value(inputformat.substring(0, 1));
		}

	}

	private EY13 prepLineDataEltNODefined(EY13 lineForDataElt, DataElementDescription DEDescription) {
		EY13 detailForDataElt = initFromLalDescription(lineForDataElt);
		// Elements without a definition take the project variant.
		detailForDataElt.set_VARIA_Value(String.valueOf(getVariant()));

		// Output and input pictures both copy the internal picture.
		detailForDataElt.set_GRPICTU_Value(detailForDataElt.get_PICTUI_Value());
		detailForDataElt.set_PICTUE_Value(detailForDataElt.get_PICTUI_Value());

		if (currentDataCall != null) {

			List extensions = ((DataComponent) currentDataCall).getExtensions();
			updateDataCall(extensions, detailForDataElt, DEDescription.getName(), false);
		}
		return detailForDataElt;

	}

	private EY13 prepLineFillerDataElt(EY13 lineForDataElt, Filler kDataFiller) {
		EY13 detailForDataElt = initFromLalDescription(lineForDataElt);
		detailForDataElt.set_VARIA_Value(String.valueOf(getVariant()));
		// A filler whose container's container is not a data aggregate takes its values from the
		// current call under the name FILLER; a filler directly under an aggregate uses its own
		// PacFiller extension instead.
		if (currentFiller != null && !(currentFiller.eContainer().eContainer() instanceof DataAggregate)) {
			List extensions = ((DataComponent) currentDataCall).getExtensions();
			updateDataCall(extensions, detailForDataElt, "FILLER", false);
		} else {

			List extensions = ((DataComponent) currentFiller).getExtensions();
			updateFiller(extensions, detailForDataElt);
		}
		return detailForDataElt;

	}

	private List getDLines(Iterator extensionsElt) {

		// Returns the D lines of the first PacDataElementImpl among the extensions, or null when
		// there is none.
		List dLines = null;
		Object obj;
		while (extensionsElt.hasNext()) {
			obj = extensionsElt.next();
			if (obj instanceof PacDataElementImpl) {
				PacDataElementImpl dataElt = (PacDataElementImpl) obj;
				dLines = dataElt.getDLines();
				break;
			}
		}
		return dLines;
	}

	public void setSegSel(String segSel) {
		// A null selection is stored as empty, which selects every aggregate.
		if (segSel != null) {
			SEGSEL = segSel.trim();
		} else {
			SEGSEL = "";
		}

	}

	String getSegSel() {
		// Package-private; a selection never set reads as empty.
		if (SEGSEL == null) {
			SEGSEL = "";
		}
		return SEGSEL;
	}

	private String searchForColumnLabel(List dLines) {
		String label = "";
		if (dLines != null) {

			// The last D line of type "C" wins.
			for (int i = 0; i < dLines.size(); i++) {
				if (((PacDLineImpl) dLines.get(i)).getLineType().equals("C")) {
					label = ((PacDLineImpl) dLines.get(i)).getDescription();
				}
			}
		} else {
			return label;
		}
		return label;
	}

	private void updateDataCall(List extensions, EY13 detailForDataElt, String kDataElementName,
			boolean isSegmentCalled) {

		PacDataCall pacDataCall = null;
		PacLogicalViewCall pacLogicalViewCall = null;
		// The loop stops at the first PacDataCall or PacLogicalViewCall, so at most one of the two
		// branches below runs.
		for (int i = 0; i < extensions.size(); i++) {

			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall) object;
				break;
			} else if (object instanceof PacLogicalViewCall) {
				pacLogicalViewCall = (PacLogicalViewCall) object;
				break;
			}
		}

		if (pacDataCall != null) {
			// The sort key goes to INDIC.
			if (pacDataCall.getSortKey() != null) {
				detailForDataElt.set_INDIC_Value(pacDataCall.getSortKey());
			}

			if (pacDataCall.getPresenceCheck() != null) {

				// Each presence literal loses its first character, and "F" becomes blank; only the
				// creation and modification values are written to the line.
				String ctlCreat = pacDataCall.getPresenceCheck().getInCreation().toString().substring(1);
				String ctlModi = pacDataCall.getPresenceCheck().getInModification().toString().substring(1);
				String ctlDele = pacDataCall.getPresenceCheck().getInDeletion().toString().substring(1);
				String ctlTyp4 = pacDataCall.getPresenceCheck().getInType4().toString().substring(1);
				String ctlTyp5 = pacDataCall.getPresenceCheck().getInType5().toString().substring(1);
				String ctlTyp6 = pacDataCall.getPresenceCheck().getInType6().toString().substring(1);

				if (String.valueOf(ctlCreat).equals("F")) {
					ctlCreat = " ";
				}
				if (String.valueOf(ctlModi).equals("F")) {
					ctlModi = " ";
				}
				if (String.valueOf(ctlDele).equals("F")) {
					ctlDele = " ";
				}
				if (String.valueOf(ctlTyp4).equals("F")) {
					ctlTyp4 = " ";
				}
				if (String.valueOf(ctlTyp5).equals("F")) {
					ctlTyp5 = " ";
				}
				if (String.valueOf(ctlTyp6).equals("F")) {
					ctlTyp6 = " ";
				}

				detailForDataElt.set_STRCO1_Value(ctlCreat);
				detailForDataElt.set_STRCO2_Value(ctlModi);
			}

			PacDataCallMore pacDataCallMor = null;
			List extensMoreLine = pacDataCall.getMoreLines();

			if (extensMoreLine != null) {
				// With no more lines, a non-first member of a redefines set whose CORUB matches a
				// member of the current union gets the "R*" marker; the flag is cleared so the
				// marker is written only once for that member.
				if (extensMoreLine.isEmpty() && !dataUnionDescriptionStack.isEmpty() && isManagingSetOfRedefines
						&& !isfirstinSetOfRedefines) {
					// Verify if the name of Data Element and Data Unit are same
					boolean isCurrentDataUnion = verifyNameOfDataUnion(detailForDataElt.get_CORUB_Value(),
							_currentDataUnionDescription);
					if (isCurrentDataUnion) {
						String uptTarget = REDEFINES;
						isManagingSetOfRedefines = false;
						detailForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value(uptTarget.substring(0, 2));
					}
				}

				Iterator it = extensMoreLine.iterator();
				String originalCopyBookDetail = detailForDataElt.getCompleteContentForSegment();

				boolean firstLine = true;

				// Only the first more line of a data call is read.
				if (it.hasNext()) {

					pacDataCallMor = (PacDataCallMore) it.next();

					if (currentScreen == null) {
						if (!firstLine) {
							detailForDataElt = new EY13(originalCopyBookDetail);

							String numOrdreCS = String.valueOf(numberOfCorub);
							String str = "000" + numOrdreCS; //$NON-NLS-1$
							String numOrdreCSDigit = str.substring(str.length() - 3);
							detailForDataElt.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
									.get_GRGAAB_Groupe_Value().set_GB_Value(numOrdreCSDigit);

							detailForDataElt.set_NUMER_Value(numOrdreCSDigit);

							detailForDataElt.set_CORUB_Value("");

							detailForDataElt.set_PICTUI_Value("");

							detailForDataElt.set_USAGEI_Value("");

							detailForDataElt.set_REPET_Value(0);

							detailForDataElt.set_GRNRURE_Value("00");

							detailForDataElt.set_LORUBI_Value(0);
							detailForDataElt.set_LORUBE_Value(0);
							detailForDataElt.set_LORUBS_Value(0);

							segmentCompositionLines.add(detailForDataElt);
						} else {
							firstLine = false;
						}

					}

					// The control value is written raw, then replaced by the delimiter-converted
					// text when that conversion is not blank.
					detailForDataElt.set_SCONT_Value(pacDataCallMor.getControlType());
					String VCONCT = pacDataCallMor.getControlValue();
					detailForDataElt.get_GRVCONT_Groupe_Value().set_CA_Value(VCONCT);

					if (VCONCT.trim().length() > 0) {
						String result = convertDelimiter(delimForEntity, variantForEntity, VCONCT);
						if (result.trim().length() > 0) {
							detailForDataElt.get_GRVCONT_Groupe_Value().set_CA_Value(result);

						}
					}

					String COFIM3 = "";
					// An update target is split after conversion: the first two characters go to
					// COFIM, the next up to two to NUENM, and any rest to CORUM, e.g. "ABCDEFG"
					// gives "AB", "CD", "EFG".
					if (pacDataCallMor.getUpdateTarget().trim().length() > 0) {

						String uptTarget = pacDataCallMor.getUpdateTarget().trim();

						if (!dataUnionDescriptionStack.isEmpty() // redefines start
								&& isManagingSetOfRedefines && !isfirstinSetOfRedefines
								&& uptTarget.trim().length() == 0) {
							uptTarget = REDEFINES;

						}
						// Any non-blank update target ends redefine marking for the current
						// member.
						isManagingSetOfRedefines = false;

						COFIM3 = convertDelimiter(delimForEntity, variantForEntity, pacDataCallMor.getUpdateTarget());
						detailForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value(COFIM3.substring(0, 2));

						if (pacDataCallMor.getUpdateTarget().trim().length() > 2) {
							if (pacDataCallMor.getUpdateTarget().trim().length() > 4) {

								detailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
										.set_NUENM_Value(COFIM3.substring(2, 4));

							} else {

								detailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
										.set_NUENM_Value(COFIM3.substring(2));
							}
						}

						if (pacDataCallMor.getUpdateTarget().trim().length() > 2) {

							if (pacDataCallMor.getUpdateTarget().trim().length() > 4) {

								detailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
										.set_CORUM_Value(COFIM3.substring(4));

							} else {

								// For a target of three or four characters, CORUM gets the element
								// name, except when COFIM is Y*, C* or A* or the control type is
								// W, C, R or I.
								String cofim = detailForDataElt.get_GRCOFIM3_Groupe_Value().get_COFIM_Value();
								String scont = detailForDataElt.get_SCONT_Value();

								if (!cofim.equals("Y*") && !cofim.equals("C*") && !cofim.equals("A*")
										&& !scont.equals("W") && !scont.equals("C") && !scont.equals("R")
										&& !scont.equals("I")) {
									if (kDataElementName != null) {
										detailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
												.set_CORUM_Value(kDataElementName);
									}
								}

							}

						}
					}

				}
			}

		}
		// Logical view calls write INDIC from the data type and STRCO2 from the second character
		// of the presence literal, each blanked when the value is NONE.
		if (pacLogicalViewCall != null) {

			if (pacLogicalViewCall.getDataType() != null) {

				detailForDataElt.set_INDIC_Value(pacLogicalViewCall.getDataType().getLiteral().substring(1));

				if ((pacLogicalViewCall.getDataType()).equals(PacLogicalViewDataTypeValues._NONE_LITERAL)) {

					detailForDataElt.set_INDIC_Value(" ");
				}
			}

			if (pacLogicalViewCall.getPresence() != null) {

				detailForDataElt.set_STRCO2_Value(pacLogicalViewCall.getPresence().getLiteral().substring(1, 2));

				if ((pacLogicalViewCall.getPresence()).equals(PacLVPresenceCheckValues._NONE_LITERAL)) {

					detailForDataElt.set_STRCO2_Value(" ");
				}
			}

			PacDataCallMore pacDataCallMor = null;
			List extensMoreLine = pacLogicalViewCall.getMoreLines();

			if (extensMoreLine != null) {

				// A logical view call whose more lines contain an entirely empty line counts
				// as having no used more lines
				Boolean extensMoreLinesNotUsed = false;
				// The flag becomes true if any more line of any logical view call on the current
				// call has every field blank and a transfer direction of NONE.
				if (!currentDataCall.getExtensions().isEmpty()) {
					Iterator itcdc = currentDataCall.getExtensions().iterator();
					while (itcdc.hasNext()) {
						Object obj = itcdc.next();
						if (obj instanceof PacLogicalViewCall) {
							PacLogicalViewCall lvc = (PacLogicalViewCall) obj;
							Iterator lvcMoreLine = lvc.getMoreLines().iterator();
							while (lvcMoreLine.hasNext()) {
								PacDataCallMore pacDCallMor = (PacDataCallMore) lvcMoreLine.next();
								if (pacDCallMor.getOperator().trim().length() >= 1
										|| pacDCallMor.getNegation().trim().length() >= 1
										|| pacDCallMor.getControlType().trim().length() >= 1
										|| pacDCallMor.getControlValue().trim().length() >= 1
										|| pacDCallMor.getUpdateTarget().trim().length() >= 1
										|| !(pacDCallMor.getTransferDirection())
												.equals(PacTransferDirectionValues._NONE_LITERAL)) {
									continue;
								} else {
									extensMoreLinesNotUsed = true;
								}
							}
						}
					}
				}

				// Same redefines marker rule as the data call branch, also applied when the more
				// lines are unused; no name check is made here.
				if ((extensMoreLine.isEmpty() || extensMoreLinesNotUsed) && !dataUnionDescriptionStack.isEmpty()
						&& isManagingSetOfRedefines && !isfirstinSetOfRedefines) {
					String uptTarget = REDEFINES;
					isManagingSetOfRedefines = false;
					detailForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value(uptTarget.substring(0, 2));
				}

				Iterator it = extensMoreLine.iterator();
				// Snapshot taken before any more line is applied, used as the template for the
				// extra lines.
				String originalCopyBookDetail = detailForDataElt.getCompleteContentForSegment();

				boolean firstLine = true;

				// Every more line is processed here. Without a screen, the first more line's
				// values go onto the original line, and each later one goes onto a new copy of the
				// snapshot that is appended with its pictures, usage and lengths cleared.
				while (it.hasNext()) {

					pacDataCallMor = (PacDataCallMore) it.next();

					if (currentScreen == null) {
						if (!firstLine) {
							detailForDataElt = new EY13(originalCopyBookDetail);

							// The counter is not advanced, so the copies share the original line's
							// sequence number.
							String numOrdreCS = String.valueOf(numberOfCorub);
							String str = "000" + numOrdreCS; //$NON-NLS-1$
							String numOrdreCSDigit = str.substring(str.length() - 3);
							detailForDataElt.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
									.get_GRGAAB_Groupe_Value().set_GB_Value(numOrdreCSDigit);

							detailForDataElt.set_NUMER_Value(numOrdreCSDigit);

							detailForDataElt.set_PICTUI_Value("");

							detailForDataElt.set_USAGEI_Value("");

							detailForDataElt.set_REPET_Value(0);

							detailForDataElt.set_GRNRURE_Value("00");

							detailForDataElt.set_LORUBI_Value(0);
							detailForDataElt.set_LORUBE_Value(0);
							detailForDataElt.set_LORUBS_Value(0);

							segmentCompositionLines.add(detailForDataElt);
						} else {
							firstLine = false;
						}

					}

					// STRCO1 gets the second character of the transfer direction literal.
					if (pacDataCallMor.getTransferDirection() != null) {

						detailForDataElt
								.set_STRCO1_Value(pacDataCallMor.getTransferDirection().getLiteral().substring(1, 2));
					}
					detailForDataElt.set_SCONT_Value(pacDataCallMor.getControlType());
					String VCONCT = pacDataCallMor.getControlValue();
					detailForDataElt.get_GRVCONT_Groupe_Value().set_CA_Value(VCONCT);

					if (VCONCT.trim().length() > 0) {
						String result = convertDelimiter(delimForEntity, variantForEntity, VCONCT);
						if (result.trim().length() > 0) {
							detailForDataElt.get_GRVCONT_Groupe_Value().set_CA_Value(result);

						}
					}

					// Targets of one or two characters are ignored here, while the data call
					// branch accepts any non-blank target.
					if (pacDataCallMor.getUpdateTarget().trim().length() > 2) {

						String COFIM3 = "";
						COFIM3 = convertDelimiter(delimForEntity, variantForEntity, pacDataCallMor.getUpdateTarget());
						detailForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value(COFIM3.substring(0, 2));

						if (pacDataCallMor.getUpdateTarget().trim().length() > 4) {

							detailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
									.set_NUENM_Value(COFIM3.substring(2, 4));

						} else {
							detailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
									.set_NUENM_Value(COFIM3.substring(2));
						}

						if (pacDataCallMor.getUpdateTarget().trim().length() > 4) {
							detailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
									.set_CORUM_Value(COFIM3.substring(4));
						} else {
							String cofim = detailForDataElt.get_GRCOFIM3_Groupe_Value().get_COFIM_Value();
							String scont = detailForDataElt.get_SCONT_Value();

							if (!cofim.equals("Y*") && !cofim.equals("C*") && !cofim.equals("A*") && !scont.equals("W")
									&& !scont.equals("C") && !scont.equals("R") && !scont.equals("I")) {
								if (kDataElementName != null) {
									detailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
											.set_CORUM_Value(kDataElementName);
								}
							}

						}

					}

					// With a screen, the line's state after the first more line is appended once
					// as a separate copy; segment-level lines are excluded.
					if ((currentScreen != null) && firstLine && !isSegmentCalled) {
						EY13 detailForDataElt1 = new EY13(detailForDataElt.getCompleteContentForSegment());
						detailForDataElt1.setPstype(detailForDataElt.getPstype());
						segmentCompositionLines.add(detailForDataElt1);
						firstLine = false;
					}
				}
			}

		}

	}

	public boolean verifyNameOfDataUnion(String nameOfDE, DataUnionDescription kDUDescription) {

		// True when any member call's name matches the trimmed name, with the description name
		// taking precedence over the definition name; a filler member matches only the name
		// FILLER.
		boolean isCurrentDataUnion = false;
		String nameOfDataUnion = "";
		Iterator listDataComp = kDUDescription.getRedefines().iterator();
		while (listDataComp.hasNext()) {
			Object o = listDataComp.next();
			if (!(o instanceof DataCall)) {
				if (o instanceof Filler) {
					if ("FILLER".equals(nameOfDE.trim())) {
						return true;
					}
				}
			} else {
				DataCall dataCall = (DataCall) o;
				if (dataCall.getDataDescription() != null) {
					nameOfDataUnion = dataCall.getDataDescription().getName();
				} else if (dataCall.getDataDefinition() != null) {
					nameOfDataUnion = dataCall.getDataDefinition().getName();
				}
				if (nameOfDE.trim().equals(nameOfDataUnion.trim())) {
					isCurrentDataUnion = true;
					break;
				}
			}
		}

		return isCurrentDataUnion;
	}

	public void setVariant(char variant) {
		this.variant = variant;
	}

	public void setCurrentScreen(PacScreen currentScreen) {
		this.currentScreen = currentScreen;
	}

	public PacScreen getCurrentScreen() {
		return this.currentScreen;
	}

	public void setCurrentda(DataAggregate currentda) {
		this.currentda = currentda;
	}

	public DataAggregate getCurrentda() {
		return this.currentda;
	}

	private String convertDelimiter(String delimEntity, String variantEntity, String inputField) {
		// Converts text from the entity's delimiter and variant to those of the generation
		// library.
		return PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity, delimGenerateBib,
				variantGenerateBib);
	}

	private void updateFiller(List extensions, EY13 detailForDataElt) {
		PacFiller pacFiller = null;
		// Only the first PacFiller extension is used, and only its sort key, which goes to INDIC.
		for (int i = 0; i < extensions.size(); i++) {

			Object object = extensions.get(i);
			if (object instanceof PacFiller) {
				pacFiller = (PacFiller) object;
				break;
			}
		}

		if (pacFiller != null) {
			if (pacFiller.getSortKey() != null) {
				detailForDataElt.set_INDIC_Value(pacFiller.getSortKey());
			}

		}

	}

	public void setIsServer(boolean isSvr) {
		// Read by initFromLalDescription to decide whether LIRUBC gets the label.
		isServer = isSvr;
	}

	boolean isIsServer() {
		return isServer;
	}

}
