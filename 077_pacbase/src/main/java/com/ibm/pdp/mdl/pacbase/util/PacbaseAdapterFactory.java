package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.ReferenceTypeExtension;
import com.ibm.pdp.mdl.kernel.SimpleTypeExtension;
import com.ibm.pdp.mdl.kernel.StringTypeExtension;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCall;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacAssignedTextLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacField;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromVirtual;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacMetaEntity;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacOptionLine;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceRequest;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacRequest;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacSpoolStructure;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacUserEntity;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacVolumeLine;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacWLineText;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 */
public class PacbaseAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Compile-time constant: Java copies its value into every class that reads it, so a changed
	 * value reaches those readers only when they are recompiled too.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The cached model package.
	 */
	protected static PacbasePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public PacbaseAdapterFactory() {
		// The package field is static and shared by all factory instances, so normally only the
		// first constructor assigns it. Two threads racing here would both store the same
		// eINSTANCE reference, so the end value is the same either way.
		if (modelPackage == null) {
			// Reading eINSTANCE initializes the PacbasePackage interface if it has not been loaded
			// yet. isFactoryForType compares against this exact reference with ==, so it must be
			// the same package object the model classes report from eClass().getEPackage().
			modelPackage = PacbasePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// This is a reference test, not equals: callers pass the package object itself as the type
		// key. A null argument returns false here and below, because modelPackage is set once any
		// factory exists and null is never an instance of EObject.
		if (object == modelPackage) {
			return true;
		}
		// A model object is accepted through the package that declares its class. An object whose
		// class is declared in another package is rejected, and that includes the kernel package,
		// even though the switch below has kernel cases.
		if (object instanceof EObject) {
			// The package is also compared by reference, so any EPackage instance other than the
			// one held in modelPackage fails this test even if it describes the same model.
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			// An EObject from any other package is not claimed, although createAdapter itself
			// would still run the switch for it.
			return false;
		}
		// Any other type key, such as an interface Class object or a String, is not claimed by
		// this factory.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected PacbaseSwitch modelSwitch = new PacbaseSwitch() {
			// The switch tries the case for the object's own class first, then the cases of its
			// supertypes. The first non-null result wins, and defaultCase is reached only when
			// every applicable case returned null. Each case forwards to the matching create
			// method of this factory. Those calls are virtual, so a subclass that overrides one
			// create method changes what this switch returns without replacing the switch. The
			// object argument is ignored by every case, so no create method sees its target. The
			// base factory attaches the returned adapter to the target afterwards.
			public Object casePacCallLine(PacCallLine object) {
				return createPacCallLineAdapter();
			}
			// The order of these case methods means nothing. Dispatch follows the class hierarchy
			// of the object being switched on, not the position of a case in this list.
			public Object casePacVolumeLine(PacVolumeLine object) {
				return createPacVolumeLineAdapter();
			}
			// None of these methods carries @Override. A case whose name or parameter type drifts
			// from the one declared in PacbaseSwitch compiles as a new, never-called method, and
			// dispatch silently falls through to a supertype case or to defaultCase.
			public Object casePacFilter(PacFilter object) {
				return createPacFilterAdapter();
			}
			public Object casePacClass(PacClass object) {
				return createPacClassAdapter();
			}
			public Object casePacFeature(PacFeature object) {
				return createPacFeatureAdapter();
			}
			public Object casePacField(PacField object) {
				return createPacFieldAdapter();
			}
			public Object casePacReferenceRequest(PacReferenceRequest object) {
				return createPacReferenceRequestAdapter();
			}
			public Object casePacRequest(PacRequest object) {
				return createPacRequestAdapter();
			}
			public Object casePacRequestLine(PacRequestLine object) {
				return createPacRequestLineAdapter();
			}
			public Object casePacSearchRequest(PacSearchRequest object) {
				return createPacSearchRequestAdapter();
			}
			public Object casePacTitleLine(PacTitleLine object) {
				return createPacTitleLineAdapter();
			}
			public Object casePacVolume(PacVolume object) {
				return createPacVolumeAdapter();
			}
			public Object casePacGLine(PacGLine object) {
				return createPacGLineAdapter();
			}
			public Object casePacAbstractWLine(PacAbstractWLine object) {
				return createPacAbstractWLineAdapter();
			}
			public Object casePacAbstractCDLine(PacAbstractCDLine object) {
				return createPacAbstractCDLineAdapter();
			}
			public Object casePacCommonLineDescription(PacCommonLineDescription object) {
				return createPacCommonLineDescriptionAdapter();
			}
			public Object casePacCDLineDataStructure(PacCDLineDataStructure object) {
				return createPacCDLineDataStructureAdapter();
			}
			public Object casePacDataStructureCall(PacDataStructureCall object) {
				return createPacDataStructureCallAdapter();
			}
			public Object casePacAbstractCall(PacAbstractCall object) {
				return createPacAbstractCallAdapter();
			}
			public Object casePacSegmentCall(PacSegmentCall object) {
				return createPacSegmentCallAdapter();
			}
			public Object casePacCDLineReport(PacCDLineReport object) {
				return createPacCDLineReportAdapter();
			}
			public Object casePacReportCall(PacReportCall object) {
				return createPacReportCallAdapter();
			}
			public Object casePacReport(PacReport object) {
				return createPacReportAdapter();
			}
			public Object casePacNamespace(PacNamespace object) {
				return createPacNamespaceAdapter();
			}
			public Object casePacStructure(PacStructure object) {
				return createPacStructureAdapter();
			}
			public Object casePacTarget(PacTarget object) {
				return createPacTargetAdapter();
			}
			public Object casePacSourceLine(PacSourceLine object) {
				return createPacSourceLineAdapter();
			}
			public Object casePacSpoolStructure(PacSpoolStructure object) {
				return createPacSpoolStructureAdapter();
			}
			public Object casePacCategory(PacCategory object) {
				return createPacCategoryAdapter();
			}
			public Object casePacEditionLine(PacEditionLine object) {
				return createPacEditionLineAdapter();
			}
			public Object casePacLabel(PacLabel object) {
				return createPacLabelAdapter();
			}
			public Object casePacLibrary(PacLibrary object) {
				return createPacLibraryAdapter();
			}
			public Object caseGenerationProject(GenerationProject object) {
				return createGenerationProjectAdapter();
			}
			public Object casePacCPLine(PacCPLine object) {
				return createPacCPLineAdapter();
			}
			public Object casePacStructuredLanguageEntity(PacStructuredLanguageEntity object) {
				return createPacStructuredLanguageEntityAdapter();
			}
			public Object casePacGenerationHeader(PacGenerationHeader object) {
				return createPacGenerationHeaderAdapter();
			}
			public Object casePacMacroParameter(PacMacroParameter object) {
				return createPacMacroParameterAdapter();
			}
			public Object casePacMacro(PacMacro object) {
				return createPacMacroAdapter();
			}
			public Object casePacMacroComment(PacMacroComment object) {
				return createPacMacroCommentAdapter();
			}
			public Object casePacProgram(PacProgram object) {
				return createPacProgramAdapter();
			}
			public Object casePacWLineDataElement(PacWLineDataElement object) {
				return createPacWLineDataElementAdapter();
			}
			public Object casePacWLineF(PacWLineF object) {
				return createPacWLineFAdapter();
			}
			public Object casePacBlockBase(PacBlockBase object) {
				return createPacBlockBaseAdapter();
			}
			public Object casePacDHLine(PacDHLine object) {
				return createPacDHLineAdapter();
			}
			public Object casePacDCLine(PacDCLine object) {
				return createPacDCLineAdapter();
			}
			public Object casePacDRLine(PacDRLine object) {
				return createPacDRLineAdapter();
			}
			public Object casePacKLine(PacKLine object) {
				return createPacKLineAdapter();
			}
			public Object casePacWLineText(PacWLineText object) {
				return createPacWLineTextAdapter();
			}
			public Object casePacDataAggregate(PacDataAggregate object) {
				return createPacDataAggregateAdapter();
			}
			public Object casePacRadicalEntity(PacRadicalEntity object) {
				return createPacRadicalEntityAdapter();
			}
			public Object casePacPresenceCheck(PacPresenceCheck object) {
				return createPacPresenceCheckAdapter();
			}
			public Object casePacDALogicalView(PacDALogicalView object) {
				return createPacDALogicalViewAdapter();
			}
			public Object casePacDATable(PacDATable object) {
				return createPacDATableAdapter();
			}
			public Object casePacSubSchemaSubSystemDefinition(PacSubSchemaSubSystemDefinition object) {
				return createPacSubSchemaSubSystemDefinitionAdapter();
			}
			public Object casePacDataElementDescription(PacDataElementDescription object) {
				return createPacDataElementDescriptionAdapter();
			}
			public Object casePacDataElementTimestamp(PacDataElementTimestamp object) {
				return createPacDataElementTimestampAdapter();
			}
			public Object casePacDataElement(PacDataElement object) {
				return createPacDataElementAdapter();
			}
			public Object casePacDLine(PacDLine object) {
				return createPacDLineAdapter();
			}
			public Object casePacDataUnit(PacDataUnit object) {
				return createPacDataUnitAdapter();
			}
			public Object casePacDataCall(PacDataCall object) {
				return createPacDataCallAdapter();
			}
			public Object casePacDataComponent(PacDataComponent object) {
				return createPacDataComponentAdapter();
			}
			public Object casePacDataCallMore(PacDataCallMore object) {
				return createPacDataCallMoreAdapter();
			}
			public Object casePacSQLDataBaseElement(PacSQLDataBaseElement object) {
				return createPacSQLDataBaseElementAdapter();
			}
			public Object casePacSocrateElement(PacSocrateElement object) {
				return createPacSocrateElementAdapter();
			}
			public Object casePacSubSchemaAssignment(PacSubSchemaAssignment object) {
				return createPacSubSchemaAssignmentAdapter();
			}
			public Object casePacFiller(PacFiller object) {
				return createPacFillerAdapter();
			}
			public Object casePacAbstractDialog(PacAbstractDialog object) {
				return createPacAbstractDialogAdapter();
			}
			public Object casePacAbstractCSLine(PacAbstractCSLine object) {
				return createPacAbstractCSLineAdapter();
			}
			public Object casePacClientUsageAndOrganization(PacClientUsageAndOrganization object) {
				return createPacClientUsageAndOrganizationAdapter();
			}
			public Object casePacServerUsageAndOrganization(PacServerUsageAndOrganization object) {
				return createPacServerUsageAndOrganizationAdapter();
			}
			public Object casePacScreen(PacScreen object) {
				return createPacScreenAdapter();
			}
			public Object casePacAbstractCELine(PacAbstractCELine object) {
				return createPacAbstractCELineAdapter();
			}
			public Object casePacDialog(PacDialog object) {
				return createPacDialogAdapter();
			}
			public Object casePacDialogMonitor(PacDialogMonitor object) {
				return createPacDialogMonitorAdapter();
			}
			public Object casePacScreenCalledMonitor(PacScreenCalledMonitor object) {
				return createPacScreenCalledMonitorAdapter();
			}
			// PacCELineLabel is not among the imports, so it is written with its full name here.
			// Either form produces the same signature, and the signature must match the switch
			// exactly for this case to be called.
			public Object casePacCELineLabel(com.ibm.pdp.mdl.pacbase.PacCELineLabel object) {
				return createPacCELineLabelAdapter();
			}
			public Object casePacCELineCategory(PacCELineCategory object) {
				return createPacCELineCategoryAdapter();
			}
			public Object casePacCELineScreenCall(PacCELineScreenCall object) {
				return createPacCELineScreenCallAdapter();
			}
			public Object casePacCELineField(PacCELineField object) {
				return createPacCELineFieldAdapter();
			}
			public Object casePacCELineFieldComplement(PacCELineFieldComplement object) {
				return createPacCELineFieldComplementAdapter();
			}
			public Object casePacCELineFieldIndicator(PacCELineFieldIndicator object) {
				return createPacCELineFieldIndicatorAdapter();
			}
			public Object casePacCSLineSegmentCall(PacCSLineSegmentCall object) {
				return createPacCSLineSegmentCallAdapter();
			}
			public Object casePacCSLineDataElementCall(PacCSLineDataElementCall object) {
				return createPacCSLineDataElementCallAdapter();
			}
			public Object casePacText(PacText object) {
				return createPacTextAdapter();
			}
			public Object casePacTextSection(PacTextSection object) {
				return createPacTextSectionAdapter();
			}
			public Object casePacAbstracttextLine(PacAbstracttextLine object) {
				return createPacAbstracttextLineAdapter();
			}
			public Object casePacTextLine(PacTextLine object) {
				return createPacTextLineAdapter();
			}
			public Object casePacTextAssignmentLine(PacTextAssignmentLine object) {
				return createPacTextAssignmentLineAdapter();
			}
			public Object caseAssignmentCall(AssignmentCall object) {
				return createAssignmentCallAdapter();
			}
			public Object casePacTextAssignmentText(PacTextAssignmentText object) {
				return createPacTextAssignmentTextAdapter();
			}
			public Object casePacLibrarySubstitutionGenerationHeader(PacLibrarySubstitutionGenerationHeader object) {
				return createPacLibrarySubstitutionGenerationHeaderAdapter();
			}
			public Object casePacAbstractGenerationElement(PacAbstractGenerationElement object) {
				return createPacAbstractGenerationElementAdapter();
			}
			public Object casePacBlockBaseGenerationElement(PacBlockBaseGenerationElement object) {
				return createPacBlockBaseGenerationElementAdapter();
			}
			public Object casePacGenerationElementGuide(PacGenerationElementGuide object) {
				return createPacGenerationElementGuideAdapter();
			}
			public Object casePacGenerationElementVirtual(PacGenerationElementVirtual object) {
				return createPacGenerationElementVirtualAdapter();
			}
			public Object casePacGenerationElementFromGuide(PacGenerationElementFromGuide object) {
				return createPacGenerationElementFromGuideAdapter();
			}
			public Object casePacGenerationElementFromVirtual(PacGenerationElementFromVirtual object) {
				return createPacGenerationElementFromVirtualAdapter();
			}
			public Object casePacSourceInheritanceGenerationHeader(PacSourceInheritanceGenerationHeader object) {
				return createPacSourceInheritanceGenerationHeaderAdapter();
			}
			public Object casePacLogicalViewCall(PacLogicalViewCall object) {
				return createPacLogicalViewCallAdapter();
			}
			public Object casePacDialogServer(PacDialogServer object) {
				return createPacDialogServerAdapter();
			}
			public Object casePacAbstractDialogServer(PacAbstractDialogServer object) {
				return createPacAbstractDialogServerAdapter();
			}
			public Object casePacServer(PacServer object) {
				return createPacServerAdapter();
			}
			public Object casePacCSLineServerCall(PacCSLineServerCall object) {
				return createPacCSLineServerCallAdapter();
			}
			public Object casePacCSLineLogicalViewCall(PacCSLineLogicalViewCall object) {
				return createPacCSLineLogicalViewCallAdapter();
			}
			public Object casePacReferenceType(PacReferenceType object) {
				return createPacReferenceTypeAdapter();
			}
			public Object casePacReferenceConstraint(PacReferenceConstraint object) {
				return createPacReferenceConstraintAdapter();
			}
			public Object casePacUserEntity(PacUserEntity object) {
				return createPacUserEntityAdapter();
			}
			public Object casePacInputAid(PacInputAid object) {
				return createPacInputAidAdapter();
			}
			public Object casePacInputAidSymbolicValueLine(PacInputAidSymbolicValueLine object) {
				return createPacInputAidSymbolicValueLineAdapter();
			}
			public Object casePacInputAidDescriptionLine(PacInputAidDescriptionLine object) {
				return createPacInputAidDescriptionLineAdapter();
			}
			public Object casePacInputAidGLine(PacInputAidGLine object) {
				return createPacInputAidGLineAdapter();
			}
			public Object casePacGenElemFromGuideInputAid(PacGenElemFromGuideInputAid object) {
				return createPacGenElemFromGuideInputAidAdapter();
			}
			public Object casePacGenElemFromVirtualInputAid(PacGenElemFromVirtualInputAid object) {
				return createPacGenElemFromVirtualInputAidAdapter();
			}
			public Object casePacErrorLabel(PacErrorLabel object) {
				return createPacErrorLabelAdapter();
			}
			public Object casePacErrorLabelEntitiesSelected(PacErrorLabelEntitiesSelected object) {
				return createPacErrorLabelEntitiesSelectedAdapter();
			}
			public Object casePacCopybook(PacCopybook object) {
				return createPacCopybookAdapter();
			}
			public Object casePacCopybookEntitiesSelected(PacCopybookEntitiesSelected object) {
				return createPacCopybookEntitiesSelectedAdapter();
			}
			public Object casePacReferenceTypeExtension(PacReferenceTypeExtension object) {
				return createPacReferenceTypeExtensionAdapter();
			}
			public Object casePacAbstractDialogFolder(PacAbstractDialogFolder object) {
				return createPacAbstractDialogFolderAdapter();
			}
			public Object casePacDialogFolder(PacDialogFolder object) {
				return createPacDialogFolderAdapter();
			}
			public Object casePacFolder(PacFolder object) {
				return createPacFolderAdapter();
			}
			public Object casePacRootNode(PacRootNode object) {
				return createPacRootNodeAdapter();
			}
			public Object casePacAbstractNode(PacAbstractNode object) {
				return createPacAbstractNodeAdapter();
			}
			public Object casePacChildNode(PacChildNode object) {
				return createPacChildNodeAdapter();
			}
			public Object casePacNodeDisplayKey(PacNodeDisplayKey object) {
				return createPacNodeDisplayKeyAdapter();
			}
			public Object casePacAbstractDialogCommunicationMonitor(PacAbstractDialogCommunicationMonitor object) {
				return createPacAbstractDialogCommunicationMonitorAdapter();
			}
			public Object casePacDialogCommunicationMonitor(PacDialogCommunicationMonitor object) {
				return createPacDialogCommunicationMonitorAdapter();
			}
			public Object casePacCommunicationMonitor(PacCommunicationMonitor object) {
				return createPacCommunicationMonitorAdapter();
			}
			public Object casePacAbstractDialogFolderView(PacAbstractDialogFolderView object) {
				return createPacAbstractDialogFolderViewAdapter();
			}
			public Object casePacDialogFolderView(PacDialogFolderView object) {
				return createPacDialogFolderViewAdapter();
			}
			public Object casePacFolderView(PacFolderView object) {
				return createPacFolderViewAdapter();
			}
			public Object casePacMetaEntity(PacMetaEntity object) {
				return createPacMetaEntityAdapter();
			}
			public Object casePacOptionLine(PacOptionLine object) {
				return createPacOptionLineAdapter();
			}
			public Object casePacAssignedTextLine(PacAssignedTextLine object) {
				return createPacAssignedTextLineAdapter();
			}
			// Entity and the cases after it come from the kernel package. For a given object they
			// fire only when the kernel type is among the supertypes of its class and every more
			// specific case has returned null.
			public Object caseEntity(Entity object) {
				return createEntityAdapter();
			}
			public Object caseRadicalEntity(RadicalEntity object) {
				return createRadicalEntityAdapter();
			}
			public Object caseRadicalEntityExtension(RadicalEntityExtension object) {
				return createRadicalEntityExtensionAdapter();
			}
			public Object caseDataDescriptionExtension(DataDescriptionExtension object) {
				return createDataDescriptionExtensionAdapter();
			}
			public Object caseDataComponentExtension(DataComponentExtension object) {
				return createDataComponentExtensionAdapter();
			}
			public Object caseSimpleTypeExtension(SimpleTypeExtension object) {
				return createSimpleTypeExtensionAdapter();
			}
			public Object caseStringTypeExtension(StringTypeExtension object) {
				return createStringTypeExtensionAdapter();
			}
			public Object caseReferenceTypeExtension(ReferenceTypeExtension object) {
				return createReferenceTypeExtensionAdapter();
			}
			// This is the last step for every object: it runs when no case above produced an
			// adapter. Because all create methods return null unless overridden, an unmodified
			// factory always ends here, and createAdapter yields null.
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * This is used to delegate dynamically to the <code>createXXXAdapter</code> methods.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// Precondition: target must be an EObject, because any other Notifier fails this cast with
		// ClassCastException. This method does not consult isFactoryForType, so objects of any
		// package are run through the switch. A null result means no adapter, and the base factory
		// then attaches nothing to the target. The cast to Adapter always succeeds, since every
		// path returns either null or the Adapter a create method declared.
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCallLine <em>Call Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCallLine
	 */
	public Adapter createPacCallLineAdapter() {
		// A subclass overrides this to return an adapter. AdapterImpl keeps only one target, so a
		// single AdapterImpl returned for several objects would end up pointing at whichever
		// object was adapted last.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine <em>Volume Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacVolumeLine
	 */
	public Adapter createPacVolumeLineAdapter() {
		// The base factory calls createAdapter only when the target has no existing adapter for
		// the requested type. An override therefore runs once per target and type, not on every
		// adapt call.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacFilter <em>Filter</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacFilter
	 */
	public Adapter createPacFilterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacClass <em>Class</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacClass
	 */
	public Adapter createPacClassAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacFeature <em>Feature</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacFeature
	 */
	public Adapter createPacFeatureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacField <em>Field</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacField
	 */
	public Adapter createPacFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacReferenceRequest <em>Reference Request</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacReferenceRequest
	 */
	public Adapter createPacReferenceRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacRequest <em>Request</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacRequest
	 */
	public Adapter createPacRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacRequestLine <em>Request Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacRequestLine
	 */
	public Adapter createPacRequestLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest <em>Search Request</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSearchRequest
	 */
	public Adapter createPacSearchRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacTitleLine <em>Title Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacTitleLine
	 */
	public Adapter createPacTitleLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacVolume <em>Volume</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacVolume
	 */
	public Adapter createPacVolumeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractWLine <em>Abstract WLine</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractWLine
	 */
	public Adapter createPacAbstractWLineAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine <em>Abstract CD Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractCDLine
	 */
	public Adapter createPacAbstractCDLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription <em>Common Line Description</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCommonLineDescription
	 */
	public Adapter createPacCommonLineDescriptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure <em>Line Data Structure</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure
	 */
	public Adapter createPacCDLineDataStructureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataStructureCall <em>Data Structure Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataStructureCall
	 */
	public Adapter createPacDataStructureCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCall <em>Abstract Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractCall
	 */
	public Adapter createPacAbstractCallAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSegmentCall <em>Segment Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSegmentCall
	 */
	public Adapter createPacSegmentCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCDLineReport <em>Line Report</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCDLineReport
	 */
	public Adapter createPacCDLineReportAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacReportCall <em>Report Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacReportCall
	 */
	public Adapter createPacReportCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacReport <em>Report</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacReport
	 */
	public Adapter createPacReportAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCPLine <em>CP Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCPLine
	 */
	public Adapter createPacCPLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacMacro <em>Macro</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacMacro
	 */
	public Adapter createPacMacroAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacMacroComment <em>Macro Comment</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacMacroComment
	 */
	public Adapter createPacMacroCommentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity <em>Structured Language
	 * Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity
	 */
	public Adapter createPacStructuredLanguageEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacLibrary <em>Library</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacLibrary
	 */
	public Adapter createPacLibraryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.GenerationProject <em>Generation Project</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.GenerationProject
	 */
	public Adapter createGenerationProjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacGLine <em>GLine</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacGLine
	 */
	public Adapter createPacGLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter <em>Macro Parameter</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacMacroParameter
	 */
	public Adapter createPacMacroParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacProgram <em>Program</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacProgram
	 */
	public Adapter createPacProgramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement <em>WLine Data Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacWLineDataElement
	 */
	public Adapter createPacWLineDataElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacWLineF <em>WLine F</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacWLineF
	 */
	public Adapter createPacWLineFAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacWLineText <em>WLine Text</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacWLineText
	 */
	public Adapter createPacWLineTextAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate <em>Data Aggregate</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataAggregate
	 */
	public Adapter createPacDataAggregateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacRadicalEntity <em>Radical Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacRadicalEntity
	 */
	public Adapter createPacRadicalEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacNamespace <em>Namespace</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacNamespace
	 */
	public Adapter createPacNamespaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacStructure <em>Structure</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacStructure
	 */
	public Adapter createPacStructureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacTarget <em>Target</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacTarget
	 */
	public Adapter createPacTargetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine <em>Source Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSourceLine
	 */
	public Adapter createPacSourceLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSpoolStructure <em>Spool Structure</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSpoolStructure
	 */
	public Adapter createPacSpoolStructureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCategory <em>Category</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCategory
	 */
	public Adapter createPacCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine <em>Edition Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacEditionLine
	 */
	public Adapter createPacEditionLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacLabel <em>Label</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacLabel
	 */
	public Adapter createPacLabelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription <em>Data Element Description</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataElementDescription
	 */
	public Adapter createPacDataElementDescriptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp <em>Data Element Timestamp</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp
	 */
	public Adapter createPacDataElementTimestampAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataElement <em>Data Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataElement
	 */
	public Adapter createPacDataElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDLine <em>DLine</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDLine
	 */
	public Adapter createPacDLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit <em>Data Unit</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataUnit
	 */
	public Adapter createPacDataUnitAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataCall <em>Data Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataCall
	 */
	public Adapter createPacDataCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent <em>Data Component</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataComponent
	 */
	public Adapter createPacDataComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck <em>Presence Check</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheck
	 */
	public Adapter createPacPresenceCheckAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore <em>Data Call More</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDataCallMore
	 */
	public Adapter createPacDataCallMoreAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement <em>SQL Data Base Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement
	 */
	public Adapter createPacSQLDataBaseElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement <em>Socrate Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSocrateElement
	 */
	public Adapter createPacSocrateElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment <em>Sub Schema Assignment</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment
	 */
	public Adapter createPacSubSchemaAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacFiller <em>Filler</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacFiller
	 */
	public Adapter createPacFillerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase <em>Block Base</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacBlockBase
	 */
	public Adapter createPacBlockBaseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDHLine <em>DH Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDHLine
	 */
	public Adapter createPacDHLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDCLine <em>DC Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDCLine
	 */
	public Adapter createPacDCLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDRLine <em>DR Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDRLine
	 */
	public Adapter createPacDRLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacKLine <em>KLine</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacKLine
	 */
	public Adapter createPacKLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog <em>Abstract Dialog</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractDialog
	 */
	public Adapter createPacAbstractDialogAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacScreen <em>Screen</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacScreen
	 */
	public Adapter createPacScreenAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCELine <em>Abstract CE Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractCELine
	 */
	public Adapter createPacAbstractCELineAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall <em>CS Line Segment Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall
	 */
	public Adapter createPacCSLineSegmentCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall <em>CS Line Data Element Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall
	 */
	public Adapter createPacCSLineDataElementCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacText <em>Text</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacText
	 */
	public Adapter createPacTextAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacTextSection <em>Text Section</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacTextSection
	 */
	public Adapter createPacTextSectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstracttextLine <em>Abstracttext Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstracttextLine
	 */
	public Adapter createPacAbstracttextLineAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacTextLine <em>Text Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacTextLine
	 */
	public Adapter createPacTextLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine <em>Text Assignment Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine
	 */
	public Adapter createPacTextAssignmentLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.AssignmentCall <em>Assignment Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.AssignmentCall
	 */
	public Adapter createAssignmentCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentText <em>Text Assignment Text</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacTextAssignmentText
	 */
	public Adapter createPacTextAssignmentTextAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader <em>Library Substitution
	 * Generation Header</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader
	 */
	public Adapter createPacLibrarySubstitutionGenerationHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement <em>Abstract Generation Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement
	 */
	public Adapter createPacAbstractGenerationElementAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement <em>Block Base Generation
	 * Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement
	 */
	public Adapter createPacBlockBaseGenerationElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide <em>Generation Element Guide</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide
	 */
	public Adapter createPacGenerationElementGuideAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual <em>Generation Element Virtual</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual
	 */
	public Adapter createPacGenerationElementVirtualAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationElementFromVirtual <em>Generation Element From Virtual</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacGenerationElementFromVirtual
	 */
	public Adapter createPacGenerationElementFromVirtualAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationElementFromGuide <em>Generation Element From Guide</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacGenerationElementFromGuide
	 */
	public Adapter createPacGenerationElementFromGuideAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader <em>Source Inheritance
	 * Generation Header</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader
	 */
	public Adapter createPacSourceInheritanceGenerationHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDALogicalView <em>DA Logical View</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDALogicalView
	 */
	public Adapter createPacDALogicalViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDATable <em>DA Table</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDATable
	 */
	public Adapter createPacDATableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition <em>Sub Schema Sub System
	 * Definition</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition
	 */
	public Adapter createPacSubSchemaSubSystemDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall <em>Logical View Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacLogicalViewCall
	 */
	public Adapter createPacLogicalViewCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer <em>Dialog Server</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDialogServer
	 */
	public Adapter createPacDialogServerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer <em>Abstract Dialog Server</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer
	 */
	public Adapter createPacAbstractDialogServerAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacServer <em>Server</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacServer
	 */
	public Adapter createPacServerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCSLineServerCall <em>CS Line Server Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCSLineServerCall
	 */
	public Adapter createPacCSLineServerCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall <em>CS Line Logical View Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall
	 */
	public Adapter createPacCSLineLogicalViewCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacReferenceType <em>Reference Type</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacReferenceType
	 */
	public Adapter createPacReferenceTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacReferenceConstraint <em>Reference Constraint</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacReferenceConstraint
	 */
	public Adapter createPacReferenceConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacUserEntity <em>User Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacUserEntity
	 */
	public Adapter createPacUserEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacInputAid <em>Input Aid</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacInputAid
	 */
	public Adapter createPacInputAidAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine <em>Input Aid Symbolic Value
	 * Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine
	 */
	public Adapter createPacInputAidSymbolicValueLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine <em>Input Aid Description Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine
	 */
	public Adapter createPacInputAidDescriptionLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacInputAidGLine <em>Input Aid GLine</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacInputAidGLine
	 */
	public Adapter createPacInputAidGLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid <em>Gen Elem From Guide Input Aid</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid
	 */
	public Adapter createPacGenElemFromGuideInputAidAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid <em>Gen Elem From Virtual Input Aid</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid
	 */
	public Adapter createPacGenElemFromVirtualInputAidAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel <em>Error Label</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacErrorLabel
	 */
	public Adapter createPacErrorLabelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected <em>Error Label Entities Selected</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected
	 */
	public Adapter createPacErrorLabelEntitiesSelectedAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCopybook <em>Copybook</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook
	 */
	public Adapter createPacCopybookAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected <em>Copybook Entities Selected</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected
	 */
	public Adapter createPacCopybookEntitiesSelectedAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension <em>PAC Reference Type Extension</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension
	 */
	public Adapter createPacReferenceTypeExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder <em>Abstract Dialog Folder</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder
	 */
	public Adapter createPacAbstractDialogFolderAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacRootNode <em>Root Node</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacRootNode
	 */
	public Adapter createPacRootNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractNode <em>Abstract Node</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractNode
	 */
	public Adapter createPacAbstractNodeAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacChildNode <em>Child Node</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacChildNode
	 */
	public Adapter createPacChildNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey <em>Node Display Key</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey
	 */
	public Adapter createPacNodeDisplayKeyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder <em>Dialog Folder</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDialogFolder
	 */
	public Adapter createPacDialogFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacFolder <em>Folder</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacFolder
	 */
	public Adapter createPacFolderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor <em>Abstract Dialog Communication
	 * Monitor</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor
	 */
	public Adapter createPacAbstractDialogCommunicationMonitorAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor <em>Dialog Communication Monitor</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor
	 */
	public Adapter createPacDialogCommunicationMonitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor <em>Communication Monitor</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor
	 */
	public Adapter createPacCommunicationMonitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView <em>Abstract Dialog Folder View</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView
	 */
	public Adapter createPacAbstractDialogFolderViewAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolderView <em>Dialog Folder View</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDialogFolderView
	 */
	public Adapter createPacDialogFolderViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacFolderView <em>Folder View</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacFolderView
	 */
	public Adapter createPacFolderViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacMetaEntity <em>Meta Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacMetaEntity
	 */
	public Adapter createPacMetaEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacOptionLine <em>Option Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacOptionLine
	 */
	public Adapter createPacOptionLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAssignedTextLine <em>Assigned Text Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAssignedTextLine
	 */
	public Adapter createPacAssignedTextLineAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationHeader <em>Generation Header</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacGenerationHeader
	 */
	public Adapter createPacGenerationHeaderAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine <em>Abstract CS Line</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacAbstractCSLine
	 */
	public Adapter createPacAbstractCSLineAdapter() {
		// Overriding this also covers objects whose classes inherit from this type, as long as
		// their own more specific create methods still return null. A non-null result from a more
		// specific method always takes precedence.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization <em>Client Usage And Organization</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization
	 */
	public Adapter createPacClientUsageAndOrganizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization <em>Server Usage And Organization</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization
	 */
	public Adapter createPacServerUsageAndOrganizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDialog <em>Dialog</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDialog
	 */
	public Adapter createPacDialogAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacDialogMonitor <em>Dialog Monitor</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacDialogMonitor
	 */
	public Adapter createPacDialogMonitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor <em>Screen Called Monitor</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor
	 */
	public Adapter createPacScreenCalledMonitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel <em>CE Line Label</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCELineLabel
	 */
	public Adapter createPacCELineLabelAdapter() {
		// This type is reached through a case that names it in full rather than through an import.
		// Renaming the class means updating both that case and this method.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory <em>CE Line Category</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCELineCategory
	 */
	public Adapter createPacCELineCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCELineScreenCall <em>CE Line Screen Call</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCELineScreenCall
	 */
	public Adapter createPacCELineScreenCallAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCELineField <em>CE Line Field</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCELineField
	 */
	public Adapter createPacCELineFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement <em>CE Line Field Complement</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement
	 */
	public Adapter createPacCELineFieldComplementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator <em>CE Line Field Indicator</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator
	 */
	public Adapter createPacCELineFieldIndicatorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.Entity <em>Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.Entity
	 */
	public Adapter createEntityAdapter() {
		// This is a kernel type, reached only as a supertype of a model object's class. Overriding
		// it gives an adapter to every such object whose pac-specific create methods all return
		// null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.RadicalEntity <em>Radical Entity</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity
	 */
	public Adapter createRadicalEntityAdapter() {
		// This is a kernel type, reached only as a supertype case after the more specific model
		// cases of the object's class have returned null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.RadicalEntityExtension <em>Radical Entity Extension</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityExtension
	 */
	public Adapter createRadicalEntityExtensionAdapter() {
		// This is a kernel extension type, reached only as a supertype case after the more
		// specific model cases have returned null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.DataDescriptionExtension <em>Data Description Extension</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.DataDescriptionExtension
	 */
	public Adapter createDataDescriptionExtensionAdapter() {
		// This is a kernel extension type, reached only as a supertype case after the more
		// specific model cases have returned null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.DataComponentExtension <em>Data Component Extension</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.DataComponentExtension
	 */
	public Adapter createDataComponentExtensionAdapter() {
		// This is a kernel extension type, reached only as a supertype case after the more
		// specific model cases have returned null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.SimpleTypeExtension <em>Simple Type Extension</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.SimpleTypeExtension
	 */
	public Adapter createSimpleTypeExtensionAdapter() {
		// This is a kernel extension type, reached only as a supertype case after the more
		// specific model cases have returned null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.StringTypeExtension <em>String Type Extension</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.StringTypeExtension
	 */
	public Adapter createStringTypeExtensionAdapter() {
		// This is a kernel extension type, reached only as a supertype case after the more
		// specific model cases have returned null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.pdp.mdl.kernel.ReferenceTypeExtension <em>Reference Type Extension</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.pdp.mdl.kernel.ReferenceTypeExtension
	 */
	public Adapter createReferenceTypeExtensionAdapter() {
		// This is a kernel extension type, reached only as a supertype case after the more
		// specific model cases have returned null.
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Returning a non-null adapter here gives one to every object that reaches defaultCase.
		// That means every object whose own and supertype cases all stayed null, including objects
		// outside this package that are passed straight to createAdapter.
		return null;
	}

}
