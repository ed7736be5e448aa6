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
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage
 * @generated
 */
public class PacbaseSwitch {

	/**
	 * The cached model package
	 * @generated
	 */
	protected static PacbasePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public PacbaseSwitch() {
		if (modelPackage == null) {
			modelPackage = PacbasePackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case PacbasePackage.PAC_CALL_LINE: {
				PacCallLine pacCallLine = (PacCallLine)theEObject;
				Object result = casePacCallLine(pacCallLine);
				if (result == null) result = casePacVolumeLine(pacCallLine);
				if (result == null) result = caseEntity(pacCallLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_VOLUME_LINE: {
				PacVolumeLine pacVolumeLine = (PacVolumeLine)theEObject;
				Object result = casePacVolumeLine(pacVolumeLine);
				if (result == null) result = caseEntity(pacVolumeLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_FILTER: {
				PacFilter pacFilter = (PacFilter)theEObject;
				Object result = casePacFilter(pacFilter);
				if (result == null) result = caseEntity(pacFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CLASS: {
				PacClass pacClass = (PacClass)theEObject;
				Object result = casePacClass(pacClass);
				if (result == null) result = caseEntity(pacClass);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_FEATURE: {
				PacFeature pacFeature = (PacFeature)theEObject;
				Object result = casePacFeature(pacFeature);
				if (result == null) result = caseEntity(pacFeature);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_FIELD: {
				PacField pacField = (PacField)theEObject;
				Object result = casePacField(pacField);
				if (result == null) result = caseEntity(pacField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_REFERENCE_REQUEST: {
				PacReferenceRequest pacReferenceRequest = (PacReferenceRequest)theEObject;
				Object result = casePacReferenceRequest(pacReferenceRequest);
				if (result == null) result = casePacRequest(pacReferenceRequest);
				if (result == null) result = caseEntity(pacReferenceRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_REQUEST: {
				PacRequest pacRequest = (PacRequest)theEObject;
				Object result = casePacRequest(pacRequest);
				if (result == null) result = caseEntity(pacRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_REQUEST_LINE: {
				PacRequestLine pacRequestLine = (PacRequestLine)theEObject;
				Object result = casePacRequestLine(pacRequestLine);
				if (result == null) result = casePacVolumeLine(pacRequestLine);
				if (result == null) result = caseEntity(pacRequestLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SEARCH_REQUEST: {
				PacSearchRequest pacSearchRequest = (PacSearchRequest)theEObject;
				Object result = casePacSearchRequest(pacSearchRequest);
				if (result == null) result = casePacRequest(pacSearchRequest);
				if (result == null) result = caseEntity(pacSearchRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_TITLE_LINE: {
				PacTitleLine pacTitleLine = (PacTitleLine)theEObject;
				Object result = casePacTitleLine(pacTitleLine);
				if (result == null) result = casePacVolumeLine(pacTitleLine);
				if (result == null) result = caseEntity(pacTitleLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_VOLUME: {
				PacVolume pacVolume = (PacVolume)theEObject;
				Object result = casePacVolume(pacVolume);
				if (result == null) result = caseRadicalEntity(pacVolume);
				if (result == null) result = caseEntity(pacVolume);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_GLINE: {
				PacGLine pacGLine = (PacGLine)theEObject;
				Object result = casePacGLine(pacGLine);
				if (result == null) result = caseEntity(pacGLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_WLINE: {
				PacAbstractWLine pacAbstractWLine = (PacAbstractWLine)theEObject;
				Object result = casePacAbstractWLine(pacAbstractWLine);
				if (result == null) result = caseEntity(pacAbstractWLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_CD_LINE: {
				PacAbstractCDLine pacAbstractCDLine = (PacAbstractCDLine)theEObject;
				Object result = casePacAbstractCDLine(pacAbstractCDLine);
				if (result == null) result = caseEntity(pacAbstractCDLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION: {
				PacCommonLineDescription pacCommonLineDescription = (PacCommonLineDescription)theEObject;
				Object result = casePacCommonLineDescription(pacCommonLineDescription);
				if (result == null) result = caseEntity(pacCommonLineDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CD_LINE_DATA_STRUCTURE: {
				PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure)theEObject;
				Object result = casePacCDLineDataStructure(pacCDLineDataStructure);
				if (result == null) result = casePacAbstractCDLine(pacCDLineDataStructure);
				if (result == null) result = caseEntity(pacCDLineDataStructure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_STRUCTURE_CALL: {
				PacDataStructureCall pacDataStructureCall = (PacDataStructureCall)theEObject;
				Object result = casePacDataStructureCall(pacDataStructureCall);
				if (result == null) result = casePacAbstractCall(pacDataStructureCall);
				if (result == null) result = caseEntity(pacDataStructureCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_CALL: {
				PacAbstractCall pacAbstractCall = (PacAbstractCall)theEObject;
				Object result = casePacAbstractCall(pacAbstractCall);
				if (result == null) result = caseEntity(pacAbstractCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SEGMENT_CALL: {
				PacSegmentCall pacSegmentCall = (PacSegmentCall)theEObject;
				Object result = casePacSegmentCall(pacSegmentCall);
				if (result == null) result = casePacAbstractCall(pacSegmentCall);
				if (result == null) result = caseEntity(pacSegmentCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CD_LINE_REPORT: {
				PacCDLineReport pacCDLineReport = (PacCDLineReport)theEObject;
				Object result = casePacCDLineReport(pacCDLineReport);
				if (result == null) result = casePacAbstractCDLine(pacCDLineReport);
				if (result == null) result = caseEntity(pacCDLineReport);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_REPORT_CALL: {
				PacReportCall pacReportCall = (PacReportCall)theEObject;
				Object result = casePacReportCall(pacReportCall);
				if (result == null) result = caseEntity(pacReportCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_REPORT: {
				PacReport pacReport = (PacReport)theEObject;
				Object result = casePacReport(pacReport);
				if (result == null) result = caseRadicalEntity(pacReport);
				if (result == null) result = caseEntity(pacReport);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_NAMESPACE: {
				PacNamespace pacNamespace = (PacNamespace)theEObject;
				Object result = casePacNamespace(pacNamespace);
				if (result == null) result = caseEntity(pacNamespace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_STRUCTURE: {
				PacStructure pacStructure = (PacStructure)theEObject;
				Object result = casePacStructure(pacStructure);
				if (result == null) result = caseEntity(pacStructure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_TARGET: {
				PacTarget pacTarget = (PacTarget)theEObject;
				Object result = casePacTarget(pacTarget);
				if (result == null) result = caseEntity(pacTarget);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SOURCE_LINE: {
				PacSourceLine pacSourceLine = (PacSourceLine)theEObject;
				Object result = casePacSourceLine(pacSourceLine);
				if (result == null) result = caseEntity(pacSourceLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SPOOL_STRUCTURE: {
				PacSpoolStructure pacSpoolStructure = (PacSpoolStructure)theEObject;
				Object result = casePacSpoolStructure(pacSpoolStructure);
				if (result == null) result = casePacStructure(pacSpoolStructure);
				if (result == null) result = caseEntity(pacSpoolStructure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CATEGORY: {
				PacCategory pacCategory = (PacCategory)theEObject;
				Object result = casePacCategory(pacCategory);
				if (result == null) result = caseEntity(pacCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_EDITION_LINE: {
				PacEditionLine pacEditionLine = (PacEditionLine)theEObject;
				Object result = casePacEditionLine(pacEditionLine);
				if (result == null) result = caseEntity(pacEditionLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_LABEL: {
				PacLabel pacLabel = (PacLabel)theEObject;
				Object result = casePacLabel(pacLabel);
				if (result == null) result = caseEntity(pacLabel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_LIBRARY: {
				PacLibrary pacLibrary = (PacLibrary)theEObject;
				Object result = casePacLibrary(pacLibrary);
				if (result == null) result = caseRadicalEntity(pacLibrary);
				if (result == null) result = caseEntity(pacLibrary);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.GENERATION_PROJECT: {
				GenerationProject generationProject = (GenerationProject)theEObject;
				Object result = caseGenerationProject(generationProject);
				if (result == null) result = caseEntity(generationProject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CP_LINE: {
				PacCPLine pacCPLine = (PacCPLine)theEObject;
				Object result = casePacCPLine(pacCPLine);
				if (result == null) result = caseEntity(pacCPLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_STRUCTURED_LANGUAGE_ENTITY: {
				PacStructuredLanguageEntity pacStructuredLanguageEntity = (PacStructuredLanguageEntity)theEObject;
				Object result = casePacStructuredLanguageEntity(pacStructuredLanguageEntity);
				if (result == null) result = caseRadicalEntity(pacStructuredLanguageEntity);
				if (result == null) result = caseEntity(pacStructuredLanguageEntity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_GENERATION_HEADER: {
				PacGenerationHeader pacGenerationHeader = (PacGenerationHeader)theEObject;
				Object result = casePacGenerationHeader(pacGenerationHeader);
				if (result == null) result = caseEntity(pacGenerationHeader);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_MACRO_PARAMETER: {
				PacMacroParameter pacMacroParameter = (PacMacroParameter)theEObject;
				Object result = casePacMacroParameter(pacMacroParameter);
				if (result == null) result = caseEntity(pacMacroParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_MACRO: {
				PacMacro pacMacro = (PacMacro)theEObject;
				Object result = casePacMacro(pacMacro);
				if (result == null) result = casePacStructuredLanguageEntity(pacMacro);
				if (result == null) result = caseRadicalEntity(pacMacro);
				if (result == null) result = caseEntity(pacMacro);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_MACRO_COMMENT: {
				PacMacroComment pacMacroComment = (PacMacroComment)theEObject;
				Object result = casePacMacroComment(pacMacroComment);
				if (result == null) result = caseEntity(pacMacroComment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_PROGRAM: {
				PacProgram pacProgram = (PacProgram)theEObject;
				Object result = casePacProgram(pacProgram);
				if (result == null) result = casePacStructuredLanguageEntity(pacProgram);
				if (result == null) result = caseRadicalEntity(pacProgram);
				if (result == null) result = caseEntity(pacProgram);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_WLINE_DATA_ELEMENT: {
				PacWLineDataElement pacWLineDataElement = (PacWLineDataElement)theEObject;
				Object result = casePacWLineDataElement(pacWLineDataElement);
				if (result == null) result = casePacAbstractWLine(pacWLineDataElement);
				if (result == null) result = caseEntity(pacWLineDataElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_WLINE_F: {
				PacWLineF pacWLineF = (PacWLineF)theEObject;
				Object result = casePacWLineF(pacWLineF);
				if (result == null) result = casePacAbstractWLine(pacWLineF);
				if (result == null) result = caseEntity(pacWLineF);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_BLOCK_BASE: {
				PacBlockBase pacBlockBase = (PacBlockBase)theEObject;
				Object result = casePacBlockBase(pacBlockBase);
				if (result == null) result = caseRadicalEntity(pacBlockBase);
				if (result == null) result = caseEntity(pacBlockBase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DH_LINE: {
				PacDHLine pacDHLine = (PacDHLine)theEObject;
				Object result = casePacDHLine(pacDHLine);
				if (result == null) result = caseEntity(pacDHLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DC_LINE: {
				PacDCLine pacDCLine = (PacDCLine)theEObject;
				Object result = casePacDCLine(pacDCLine);
				if (result == null) result = caseEntity(pacDCLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DR_LINE: {
				PacDRLine pacDRLine = (PacDRLine)theEObject;
				Object result = casePacDRLine(pacDRLine);
				if (result == null) result = caseEntity(pacDRLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_KLINE: {
				PacKLine pacKLine = (PacKLine)theEObject;
				Object result = casePacKLine(pacKLine);
				if (result == null) result = caseEntity(pacKLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_WLINE_TEXT: {
				PacWLineText pacWLineText = (PacWLineText)theEObject;
				Object result = casePacWLineText(pacWLineText);
				if (result == null) result = casePacAbstractWLine(pacWLineText);
				if (result == null) result = caseEntity(pacWLineText);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_AGGREGATE: {
				PacDataAggregate pacDataAggregate = (PacDataAggregate)theEObject;
				Object result = casePacDataAggregate(pacDataAggregate);
				if (result == null) result = casePacRadicalEntity(pacDataAggregate);
				if (result == null) result = caseRadicalEntityExtension(pacDataAggregate);
				if (result == null) result = caseEntity(pacDataAggregate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_RADICAL_ENTITY: {
				PacRadicalEntity pacRadicalEntity = (PacRadicalEntity)theEObject;
				Object result = casePacRadicalEntity(pacRadicalEntity);
				if (result == null) result = caseRadicalEntityExtension(pacRadicalEntity);
				if (result == null) result = caseEntity(pacRadicalEntity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_PRESENCE_CHECK: {
				PacPresenceCheck pacPresenceCheck = (PacPresenceCheck)theEObject;
				Object result = casePacPresenceCheck(pacPresenceCheck);
				if (result == null) result = caseEntity(pacPresenceCheck);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DA_LOGICAL_VIEW: {
				PacDALogicalView pacDALogicalView = (PacDALogicalView)theEObject;
				Object result = casePacDALogicalView(pacDALogicalView);
				if (result == null) result = caseEntity(pacDALogicalView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DA_TABLE: {
				PacDATable pacDATable = (PacDATable)theEObject;
				Object result = casePacDATable(pacDATable);
				if (result == null) result = caseEntity(pacDATable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION: {
				PacSubSchemaSubSystemDefinition pacSubSchemaSubSystemDefinition = (PacSubSchemaSubSystemDefinition)theEObject;
				Object result = casePacSubSchemaSubSystemDefinition(pacSubSchemaSubSystemDefinition);
				if (result == null) result = caseEntity(pacSubSchemaSubSystemDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_ELEMENT_DESCRIPTION: {
				PacDataElementDescription pacDataElementDescription = (PacDataElementDescription)theEObject;
				Object result = casePacDataElementDescription(pacDataElementDescription);
				if (result == null) result = caseDataDescriptionExtension(pacDataElementDescription);
				if (result == null) result = caseEntity(pacDataElementDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_ELEMENT_TIMESTAMP: {
				PacDataElementTimestamp pacDataElementTimestamp = (PacDataElementTimestamp)theEObject;
				Object result = casePacDataElementTimestamp(pacDataElementTimestamp);
				if (result == null) result = caseEntity(pacDataElementTimestamp);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_ELEMENT: {
				PacDataElement pacDataElement = (PacDataElement)theEObject;
				Object result = casePacDataElement(pacDataElement);
				if (result == null) result = casePacRadicalEntity(pacDataElement);
				if (result == null) result = caseRadicalEntityExtension(pacDataElement);
				if (result == null) result = caseEntity(pacDataElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DLINE: {
				PacDLine pacDLine = (PacDLine)theEObject;
				Object result = casePacDLine(pacDLine);
				if (result == null) result = caseEntity(pacDLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_UNIT: {
				PacDataUnit pacDataUnit = (PacDataUnit)theEObject;
				Object result = casePacDataUnit(pacDataUnit);
				if (result == null) result = casePacRadicalEntity(pacDataUnit);
				if (result == null) result = caseRadicalEntityExtension(pacDataUnit);
				if (result == null) result = caseEntity(pacDataUnit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_CALL: {
				PacDataCall pacDataCall = (PacDataCall)theEObject;
				Object result = casePacDataCall(pacDataCall);
				if (result == null) result = casePacDataComponent(pacDataCall);
				if (result == null) result = caseDataComponentExtension(pacDataCall);
				if (result == null) result = caseEntity(pacDataCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_COMPONENT: {
				PacDataComponent pacDataComponent = (PacDataComponent)theEObject;
				Object result = casePacDataComponent(pacDataComponent);
				if (result == null) result = caseDataComponentExtension(pacDataComponent);
				if (result == null) result = caseEntity(pacDataComponent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DATA_CALL_MORE: {
				PacDataCallMore pacDataCallMore = (PacDataCallMore)theEObject;
				Object result = casePacDataCallMore(pacDataCallMore);
				if (result == null) result = caseEntity(pacDataCallMore);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SQL_DATA_BASE_ELEMENT: {
				PacSQLDataBaseElement pacSQLDataBaseElement = (PacSQLDataBaseElement)theEObject;
				Object result = casePacSQLDataBaseElement(pacSQLDataBaseElement);
				if (result == null) result = caseEntity(pacSQLDataBaseElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SOCRATE_ELEMENT: {
				PacSocrateElement pacSocrateElement = (PacSocrateElement)theEObject;
				Object result = casePacSocrateElement(pacSocrateElement);
				if (result == null) result = caseEntity(pacSocrateElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SUB_SCHEMA_ASSIGNMENT: {
				PacSubSchemaAssignment pacSubSchemaAssignment = (PacSubSchemaAssignment)theEObject;
				Object result = casePacSubSchemaAssignment(pacSubSchemaAssignment);
				if (result == null) result = caseEntity(pacSubSchemaAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_FILLER: {
				PacFiller pacFiller = (PacFiller)theEObject;
				Object result = casePacFiller(pacFiller);
				if (result == null) result = casePacDataComponent(pacFiller);
				if (result == null) result = caseDataComponentExtension(pacFiller);
				if (result == null) result = caseEntity(pacFiller);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_DIALOG: {
				PacAbstractDialog pacAbstractDialog = (PacAbstractDialog)theEObject;
				Object result = casePacAbstractDialog(pacAbstractDialog);
				if (result == null) result = caseRadicalEntity(pacAbstractDialog);
				if (result == null) result = caseEntity(pacAbstractDialog);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_CS_LINE: {
				PacAbstractCSLine pacAbstractCSLine = (PacAbstractCSLine)theEObject;
				Object result = casePacAbstractCSLine(pacAbstractCSLine);
				if (result == null) result = caseEntity(pacAbstractCSLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION: {
				PacClientUsageAndOrganization pacClientUsageAndOrganization = (PacClientUsageAndOrganization)theEObject;
				Object result = casePacClientUsageAndOrganization(pacClientUsageAndOrganization);
				if (result == null) result = caseEntity(pacClientUsageAndOrganization);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SERVER_USAGE_AND_ORGANIZATION: {
				PacServerUsageAndOrganization pacServerUsageAndOrganization = (PacServerUsageAndOrganization)theEObject;
				Object result = casePacServerUsageAndOrganization(pacServerUsageAndOrganization);
				if (result == null) result = caseEntity(pacServerUsageAndOrganization);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SCREEN: {
				PacScreen pacScreen = (PacScreen)theEObject;
				Object result = casePacScreen(pacScreen);
				if (result == null) result = casePacAbstractDialog(pacScreen);
				if (result == null) result = caseRadicalEntity(pacScreen);
				if (result == null) result = caseEntity(pacScreen);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_CE_LINE: {
				PacAbstractCELine pacAbstractCELine = (PacAbstractCELine)theEObject;
				Object result = casePacAbstractCELine(pacAbstractCELine);
				if (result == null) result = caseEntity(pacAbstractCELine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DIALOG: {
				PacDialog pacDialog = (PacDialog)theEObject;
				Object result = casePacDialog(pacDialog);
				if (result == null) result = casePacAbstractDialog(pacDialog);
				if (result == null) result = caseRadicalEntity(pacDialog);
				if (result == null) result = caseEntity(pacDialog);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DIALOG_MONITOR: {
				PacDialogMonitor pacDialogMonitor = (PacDialogMonitor)theEObject;
				Object result = casePacDialogMonitor(pacDialogMonitor);
				if (result == null) result = caseEntity(pacDialogMonitor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SCREEN_CALLED_MONITOR: {
				PacScreenCalledMonitor pacScreenCalledMonitor = (PacScreenCalledMonitor)theEObject;
				Object result = casePacScreenCalledMonitor(pacScreenCalledMonitor);
				if (result == null) result = caseEntity(pacScreenCalledMonitor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CE_LINE_LABEL: {
				PacCELineLabel pacCELineLabel = (PacCELineLabel)theEObject;
				Object result = casePacCELineLabel(pacCELineLabel);
				if (result == null) result = casePacAbstractCELine(pacCELineLabel);
				if (result == null) result = caseEntity(pacCELineLabel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CE_LINE_CATEGORY: {
				PacCELineCategory pacCELineCategory = (PacCELineCategory)theEObject;
				Object result = casePacCELineCategory(pacCELineCategory);
				if (result == null) result = casePacAbstractCELine(pacCELineCategory);
				if (result == null) result = caseEntity(pacCELineCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CE_LINE_SCREEN_CALL: {
				PacCELineScreenCall pacCELineScreenCall = (PacCELineScreenCall)theEObject;
				Object result = casePacCELineScreenCall(pacCELineScreenCall);
				if (result == null) result = casePacAbstractCELine(pacCELineScreenCall);
				if (result == null) result = caseEntity(pacCELineScreenCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CE_LINE_FIELD: {
				PacCELineField pacCELineField = (PacCELineField)theEObject;
				Object result = casePacCELineField(pacCELineField);
				if (result == null) result = casePacAbstractCELine(pacCELineField);
				if (result == null) result = caseEntity(pacCELineField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CE_LINE_FIELD_COMPLEMENT: {
				PacCELineFieldComplement pacCELineFieldComplement = (PacCELineFieldComplement)theEObject;
				Object result = casePacCELineFieldComplement(pacCELineFieldComplement);
				if (result == null) result = caseEntity(pacCELineFieldComplement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CE_LINE_FIELD_INDICATOR: {
				PacCELineFieldIndicator pacCELineFieldIndicator = (PacCELineFieldIndicator)theEObject;
				Object result = casePacCELineFieldIndicator(pacCELineFieldIndicator);
				if (result == null) result = caseEntity(pacCELineFieldIndicator);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CS_LINE_SEGMENT_CALL: {
				PacCSLineSegmentCall pacCSLineSegmentCall = (PacCSLineSegmentCall)theEObject;
				Object result = casePacCSLineSegmentCall(pacCSLineSegmentCall);
				if (result == null) result = casePacAbstractCSLine(pacCSLineSegmentCall);
				if (result == null) result = caseEntity(pacCSLineSegmentCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CS_LINE_DATA_ELEMENT_CALL: {
				PacCSLineDataElementCall pacCSLineDataElementCall = (PacCSLineDataElementCall)theEObject;
				Object result = casePacCSLineDataElementCall(pacCSLineDataElementCall);
				if (result == null) result = casePacAbstractCSLine(pacCSLineDataElementCall);
				if (result == null) result = caseEntity(pacCSLineDataElementCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_TEXT: {
				PacText pacText = (PacText)theEObject;
				Object result = casePacText(pacText);
				if (result == null) result = caseRadicalEntity(pacText);
				if (result == null) result = caseEntity(pacText);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_TEXT_SECTION: {
				PacTextSection pacTextSection = (PacTextSection)theEObject;
				Object result = casePacTextSection(pacTextSection);
				if (result == null) result = caseEntity(pacTextSection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACTTEXT_LINE: {
				PacAbstracttextLine pacAbstracttextLine = (PacAbstracttextLine)theEObject;
				Object result = casePacAbstracttextLine(pacAbstracttextLine);
				if (result == null) result = caseEntity(pacAbstracttextLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_TEXT_LINE: {
				PacTextLine pacTextLine = (PacTextLine)theEObject;
				Object result = casePacTextLine(pacTextLine);
				if (result == null) result = casePacAbstracttextLine(pacTextLine);
				if (result == null) result = caseEntity(pacTextLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_TEXT_ASSIGNMENT_LINE: {
				PacTextAssignmentLine pacTextAssignmentLine = (PacTextAssignmentLine)theEObject;
				Object result = casePacTextAssignmentLine(pacTextAssignmentLine);
				if (result == null) result = casePacAbstracttextLine(pacTextAssignmentLine);
				if (result == null) result = caseEntity(pacTextAssignmentLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.ASSIGNMENT_CALL: {
				AssignmentCall assignmentCall = (AssignmentCall)theEObject;
				Object result = caseAssignmentCall(assignmentCall);
				if (result == null) result = caseEntity(assignmentCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_TEXT_ASSIGNMENT_TEXT: {
				PacTextAssignmentText pacTextAssignmentText = (PacTextAssignmentText)theEObject;
				Object result = casePacTextAssignmentText(pacTextAssignmentText);
				if (result == null) result = casePacAbstracttextLine(pacTextAssignmentText);
				if (result == null) result = caseEntity(pacTextAssignmentText);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER: {
				PacLibrarySubstitutionGenerationHeader pacLibrarySubstitutionGenerationHeader = (PacLibrarySubstitutionGenerationHeader)theEObject;
				Object result = casePacLibrarySubstitutionGenerationHeader(pacLibrarySubstitutionGenerationHeader);
				if (result == null) result = casePacGenerationHeader(pacLibrarySubstitutionGenerationHeader);
				if (result == null) result = caseEntity(pacLibrarySubstitutionGenerationHeader);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_GENERATION_ELEMENT: {
				PacAbstractGenerationElement pacAbstractGenerationElement = (PacAbstractGenerationElement)theEObject;
				Object result = casePacAbstractGenerationElement(pacAbstractGenerationElement);
				if (result == null) result = casePacBlockBaseGenerationElement(pacAbstractGenerationElement);
				if (result == null) result = casePacGLine(pacAbstractGenerationElement);
				if (result == null) result = caseEntity(pacAbstractGenerationElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_BLOCK_BASE_GENERATION_ELEMENT: {
				PacBlockBaseGenerationElement pacBlockBaseGenerationElement = (PacBlockBaseGenerationElement)theEObject;
				Object result = casePacBlockBaseGenerationElement(pacBlockBaseGenerationElement);
				if (result == null) result = casePacGLine(pacBlockBaseGenerationElement);
				if (result == null) result = caseEntity(pacBlockBaseGenerationElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_GENERATION_ELEMENT_GUIDE: {
				PacGenerationElementGuide pacGenerationElementGuide = (PacGenerationElementGuide)theEObject;
				Object result = casePacGenerationElementGuide(pacGenerationElementGuide);
				if (result == null) result = casePacAbstractGenerationElement(pacGenerationElementGuide);
				if (result == null) result = casePacBlockBaseGenerationElement(pacGenerationElementGuide);
				if (result == null) result = casePacGLine(pacGenerationElementGuide);
				if (result == null) result = caseEntity(pacGenerationElementGuide);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_GENERATION_ELEMENT_VIRTUAL: {
				PacGenerationElementVirtual pacGenerationElementVirtual = (PacGenerationElementVirtual)theEObject;
				Object result = casePacGenerationElementVirtual(pacGenerationElementVirtual);
				if (result == null) result = casePacAbstractGenerationElement(pacGenerationElementVirtual);
				if (result == null) result = casePacBlockBaseGenerationElement(pacGenerationElementVirtual);
				if (result == null) result = casePacGLine(pacGenerationElementVirtual);
				if (result == null) result = caseEntity(pacGenerationElementVirtual);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_GENERATION_ELEMENT_FROM_GUIDE: {
				PacGenerationElementFromGuide pacGenerationElementFromGuide = (PacGenerationElementFromGuide)theEObject;
				Object result = casePacGenerationElementFromGuide(pacGenerationElementFromGuide);
				if (result == null) result = casePacBlockBaseGenerationElement(pacGenerationElementFromGuide);
				if (result == null) result = casePacGLine(pacGenerationElementFromGuide);
				if (result == null) result = caseEntity(pacGenerationElementFromGuide);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_GENERATION_ELEMENT_FROM_VIRTUAL: {
				PacGenerationElementFromVirtual pacGenerationElementFromVirtual = (PacGenerationElementFromVirtual)theEObject;
				Object result = casePacGenerationElementFromVirtual(pacGenerationElementFromVirtual);
				if (result == null) result = casePacBlockBaseGenerationElement(pacGenerationElementFromVirtual);
				if (result == null) result = casePacGLine(pacGenerationElementFromVirtual);
				if (result == null) result = caseEntity(pacGenerationElementFromVirtual);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SOURCE_INHERITANCE_GENERATION_HEADER: {
				PacSourceInheritanceGenerationHeader pacSourceInheritanceGenerationHeader = (PacSourceInheritanceGenerationHeader)theEObject;
				Object result = casePacSourceInheritanceGenerationHeader(pacSourceInheritanceGenerationHeader);
				if (result == null) result = casePacGenerationHeader(pacSourceInheritanceGenerationHeader);
				if (result == null) result = caseEntity(pacSourceInheritanceGenerationHeader);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_LOGICAL_VIEW_CALL: {
				PacLogicalViewCall pacLogicalViewCall = (PacLogicalViewCall)theEObject;
				Object result = casePacLogicalViewCall(pacLogicalViewCall);
				if (result == null) result = casePacDataComponent(pacLogicalViewCall);
				if (result == null) result = caseDataComponentExtension(pacLogicalViewCall);
				if (result == null) result = caseEntity(pacLogicalViewCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DIALOG_SERVER: {
				PacDialogServer pacDialogServer = (PacDialogServer)theEObject;
				Object result = casePacDialogServer(pacDialogServer);
				if (result == null) result = casePacAbstractDialogServer(pacDialogServer);
				if (result == null) result = caseRadicalEntity(pacDialogServer);
				if (result == null) result = caseEntity(pacDialogServer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_DIALOG_SERVER: {
				PacAbstractDialogServer pacAbstractDialogServer = (PacAbstractDialogServer)theEObject;
				Object result = casePacAbstractDialogServer(pacAbstractDialogServer);
				if (result == null) result = caseRadicalEntity(pacAbstractDialogServer);
				if (result == null) result = caseEntity(pacAbstractDialogServer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_SERVER: {
				PacServer pacServer = (PacServer)theEObject;
				Object result = casePacServer(pacServer);
				if (result == null) result = casePacAbstractDialogServer(pacServer);
				if (result == null) result = caseRadicalEntity(pacServer);
				if (result == null) result = caseEntity(pacServer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CS_LINE_SERVER_CALL: {
				PacCSLineServerCall pacCSLineServerCall = (PacCSLineServerCall)theEObject;
				Object result = casePacCSLineServerCall(pacCSLineServerCall);
				if (result == null) result = casePacAbstractCSLine(pacCSLineServerCall);
				if (result == null) result = caseEntity(pacCSLineServerCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL: {
				PacCSLineLogicalViewCall pacCSLineLogicalViewCall = (PacCSLineLogicalViewCall)theEObject;
				Object result = casePacCSLineLogicalViewCall(pacCSLineLogicalViewCall);
				if (result == null) result = casePacAbstractCSLine(pacCSLineLogicalViewCall);
				if (result == null) result = caseEntity(pacCSLineLogicalViewCall);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_REFERENCE_TYPE: {
				PacReferenceType pacReferenceType = (PacReferenceType)theEObject;
				Object result = casePacReferenceType(pacReferenceType);
				if (result == null) result = caseReferenceTypeExtension(pacReferenceType);
				if (result == null) result = caseStringTypeExtension(pacReferenceType);
				if (result == null) result = caseSimpleTypeExtension(pacReferenceType);
				if (result == null) result = caseEntity(pacReferenceType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_REFERENCE_CONSTRAINT: {
				PacReferenceConstraint pacReferenceConstraint = (PacReferenceConstraint)theEObject;
				Object result = casePacReferenceConstraint(pacReferenceConstraint);
				if (result == null) result = caseEntity(pacReferenceConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_USER_ENTITY: {
				PacUserEntity pacUserEntity = (PacUserEntity)theEObject;
				Object result = casePacUserEntity(pacUserEntity);
				if (result == null) result = casePacRadicalEntity(pacUserEntity);
				if (result == null) result = caseRadicalEntityExtension(pacUserEntity);
				if (result == null) result = caseEntity(pacUserEntity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_INPUT_AID: {
				PacInputAid pacInputAid = (PacInputAid)theEObject;
				Object result = casePacInputAid(pacInputAid);
				if (result == null) result = caseRadicalEntity(pacInputAid);
				if (result == null) result = caseEntity(pacInputAid);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_INPUT_AID_SYMBOLIC_VALUE_LINE: {
				PacInputAidSymbolicValueLine pacInputAidSymbolicValueLine = (PacInputAidSymbolicValueLine)theEObject;
				Object result = casePacInputAidSymbolicValueLine(pacInputAidSymbolicValueLine);
				if (result == null) result = caseEntity(pacInputAidSymbolicValueLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_INPUT_AID_DESCRIPTION_LINE: {
				PacInputAidDescriptionLine pacInputAidDescriptionLine = (PacInputAidDescriptionLine)theEObject;
				Object result = casePacInputAidDescriptionLine(pacInputAidDescriptionLine);
				if (result == null) result = caseEntity(pacInputAidDescriptionLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_INPUT_AID_GLINE: {
				PacInputAidGLine pacInputAidGLine = (PacInputAidGLine)theEObject;
				Object result = casePacInputAidGLine(pacInputAidGLine);
				if (result == null) result = casePacGLine(pacInputAidGLine);
				if (result == null) result = caseEntity(pacInputAidGLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID: {
				PacGenElemFromGuideInputAid pacGenElemFromGuideInputAid = (PacGenElemFromGuideInputAid)theEObject;
				Object result = casePacGenElemFromGuideInputAid(pacGenElemFromGuideInputAid);
				if (result == null) result = casePacGenerationElementFromGuide(pacGenElemFromGuideInputAid);
				if (result == null) result = casePacBlockBaseGenerationElement(pacGenElemFromGuideInputAid);
				if (result == null) result = casePacGLine(pacGenElemFromGuideInputAid);
				if (result == null) result = caseEntity(pacGenElemFromGuideInputAid);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID: {
				PacGenElemFromVirtualInputAid pacGenElemFromVirtualInputAid = (PacGenElemFromVirtualInputAid)theEObject;
				Object result = casePacGenElemFromVirtualInputAid(pacGenElemFromVirtualInputAid);
				if (result == null) result = casePacGenerationElementFromVirtual(pacGenElemFromVirtualInputAid);
				if (result == null) result = casePacBlockBaseGenerationElement(pacGenElemFromVirtualInputAid);
				if (result == null) result = casePacGLine(pacGenElemFromVirtualInputAid);
				if (result == null) result = caseEntity(pacGenElemFromVirtualInputAid);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ERROR_LABEL: {
				PacErrorLabel pacErrorLabel = (PacErrorLabel)theEObject;
				Object result = casePacErrorLabel(pacErrorLabel);
				if (result == null) result = caseRadicalEntity(pacErrorLabel);
				if (result == null) result = caseEntity(pacErrorLabel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ERROR_LABEL_ENTITIES_SELECTED: {
				PacErrorLabelEntitiesSelected pacErrorLabelEntitiesSelected = (PacErrorLabelEntitiesSelected)theEObject;
				Object result = casePacErrorLabelEntitiesSelected(pacErrorLabelEntitiesSelected);
				if (result == null) result = caseEntity(pacErrorLabelEntitiesSelected);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_COPYBOOK: {
				PacCopybook pacCopybook = (PacCopybook)theEObject;
				Object result = casePacCopybook(pacCopybook);
				if (result == null) result = caseRadicalEntity(pacCopybook);
				if (result == null) result = caseEntity(pacCopybook);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_COPYBOOK_ENTITIES_SELECTED: {
				PacCopybookEntitiesSelected pacCopybookEntitiesSelected = (PacCopybookEntitiesSelected)theEObject;
				Object result = casePacCopybookEntitiesSelected(pacCopybookEntitiesSelected);
				if (result == null) result = caseEntity(pacCopybookEntitiesSelected);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_REFERENCE_TYPE_EXTENSION: {
				PacReferenceTypeExtension pacReferenceTypeExtension = (PacReferenceTypeExtension)theEObject;
				Object result = casePacReferenceTypeExtension(pacReferenceTypeExtension);
				if (result == null) result = caseReferenceTypeExtension(pacReferenceTypeExtension);
				if (result == null) result = caseStringTypeExtension(pacReferenceTypeExtension);
				if (result == null) result = caseSimpleTypeExtension(pacReferenceTypeExtension);
				if (result == null) result = caseEntity(pacReferenceTypeExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_DIALOG_FOLDER: {
				PacAbstractDialogFolder pacAbstractDialogFolder = (PacAbstractDialogFolder)theEObject;
				Object result = casePacAbstractDialogFolder(pacAbstractDialogFolder);
				if (result == null) result = caseRadicalEntity(pacAbstractDialogFolder);
				if (result == null) result = caseEntity(pacAbstractDialogFolder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DIALOG_FOLDER: {
				PacDialogFolder pacDialogFolder = (PacDialogFolder)theEObject;
				Object result = casePacDialogFolder(pacDialogFolder);
				if (result == null) result = casePacAbstractDialogFolder(pacDialogFolder);
				if (result == null) result = caseRadicalEntity(pacDialogFolder);
				if (result == null) result = caseEntity(pacDialogFolder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_FOLDER: {
				PacFolder pacFolder = (PacFolder)theEObject;
				Object result = casePacFolder(pacFolder);
				if (result == null) result = casePacAbstractDialogFolder(pacFolder);
				if (result == null) result = caseRadicalEntity(pacFolder);
				if (result == null) result = caseEntity(pacFolder);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ROOT_NODE: {
				PacRootNode pacRootNode = (PacRootNode)theEObject;
				Object result = casePacRootNode(pacRootNode);
				if (result == null) result = casePacAbstractNode(pacRootNode);
				if (result == null) result = caseEntity(pacRootNode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_NODE: {
				PacAbstractNode pacAbstractNode = (PacAbstractNode)theEObject;
				Object result = casePacAbstractNode(pacAbstractNode);
				if (result == null) result = caseEntity(pacAbstractNode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_CHILD_NODE: {
				PacChildNode pacChildNode = (PacChildNode)theEObject;
				Object result = casePacChildNode(pacChildNode);
				if (result == null) result = casePacAbstractNode(pacChildNode);
				if (result == null) result = caseEntity(pacChildNode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_NODE_DISPLAY_KEY: {
				PacNodeDisplayKey pacNodeDisplayKey = (PacNodeDisplayKey)theEObject;
				Object result = casePacNodeDisplayKey(pacNodeDisplayKey);
				if (result == null) result = caseEntity(pacNodeDisplayKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR: {
				PacAbstractDialogCommunicationMonitor pacAbstractDialogCommunicationMonitor = (PacAbstractDialogCommunicationMonitor)theEObject;
				Object result = casePacAbstractDialogCommunicationMonitor(pacAbstractDialogCommunicationMonitor);
				if (result == null) result = caseRadicalEntity(pacAbstractDialogCommunicationMonitor);
				if (result == null) result = caseEntity(pacAbstractDialogCommunicationMonitor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DIALOG_COMMUNICATION_MONITOR: {
				PacDialogCommunicationMonitor pacDialogCommunicationMonitor = (PacDialogCommunicationMonitor)theEObject;
				Object result = casePacDialogCommunicationMonitor(pacDialogCommunicationMonitor);
				if (result == null) result = casePacAbstractDialogCommunicationMonitor(pacDialogCommunicationMonitor);
				if (result == null) result = caseRadicalEntity(pacDialogCommunicationMonitor);
				if (result == null) result = caseEntity(pacDialogCommunicationMonitor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_COMMUNICATION_MONITOR: {
				PacCommunicationMonitor pacCommunicationMonitor = (PacCommunicationMonitor)theEObject;
				Object result = casePacCommunicationMonitor(pacCommunicationMonitor);
				if (result == null) result = casePacAbstractDialogCommunicationMonitor(pacCommunicationMonitor);
				if (result == null) result = caseRadicalEntity(pacCommunicationMonitor);
				if (result == null) result = caseEntity(pacCommunicationMonitor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ABSTRACT_DIALOG_FOLDER_VIEW: {
				PacAbstractDialogFolderView pacAbstractDialogFolderView = (PacAbstractDialogFolderView)theEObject;
				Object result = casePacAbstractDialogFolderView(pacAbstractDialogFolderView);
				if (result == null) result = caseRadicalEntity(pacAbstractDialogFolderView);
				if (result == null) result = caseEntity(pacAbstractDialogFolderView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_DIALOG_FOLDER_VIEW: {
				PacDialogFolderView pacDialogFolderView = (PacDialogFolderView)theEObject;
				Object result = casePacDialogFolderView(pacDialogFolderView);
				if (result == null) result = casePacAbstractDialogFolderView(pacDialogFolderView);
				if (result == null) result = caseRadicalEntity(pacDialogFolderView);
				if (result == null) result = caseEntity(pacDialogFolderView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_FOLDER_VIEW: {
				PacFolderView pacFolderView = (PacFolderView)theEObject;
				Object result = casePacFolderView(pacFolderView);
				if (result == null) result = casePacAbstractDialogFolderView(pacFolderView);
				if (result == null) result = caseRadicalEntity(pacFolderView);
				if (result == null) result = caseEntity(pacFolderView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_META_ENTITY: {
				PacMetaEntity pacMetaEntity = (PacMetaEntity)theEObject;
				Object result = casePacMetaEntity(pacMetaEntity);
				if (result == null) result = casePacRadicalEntity(pacMetaEntity);
				if (result == null) result = caseRadicalEntityExtension(pacMetaEntity);
				if (result == null) result = caseEntity(pacMetaEntity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_OPTION_LINE: {
				PacOptionLine pacOptionLine = (PacOptionLine)theEObject;
				Object result = casePacOptionLine(pacOptionLine);
				if (result == null) result = casePacVolumeLine(pacOptionLine);
				if (result == null) result = caseEntity(pacOptionLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PacbasePackage.PAC_ASSIGNED_TEXT_LINE: {
				PacAssignedTextLine pacAssignedTextLine = (PacAssignedTextLine)theEObject;
				Object result = casePacAssignedTextLine(pacAssignedTextLine);
				if (result == null) result = casePacVolumeLine(pacAssignedTextLine);
				if (result == null) result = caseEntity(pacAssignedTextLine);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Call Line</em>'.
	 * @generated
	 */
	public Object casePacCallLine(PacCallLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Volume Line</em>'.
	 * @generated
	 */
	public Object casePacVolumeLine(PacVolumeLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filter</em>'.
	 * @generated
	 */
	public Object casePacFilter(PacFilter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Class</em>'.
	 * @generated
	 */
	public Object casePacClass(PacClass object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Feature</em>'.
	 * @generated
	 */
	public Object casePacFeature(PacFeature object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Field</em>'.
	 * @generated
	 */
	public Object casePacField(PacField object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Reference Request</em>'.
	 * @generated
	 */
	public Object casePacReferenceRequest(PacReferenceRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Request</em>'.
	 * @generated
	 */
	public Object casePacRequest(PacRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Request Line</em>'.
	 * @generated
	 */
	public Object casePacRequestLine(PacRequestLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Search Request</em>'.
	 * @generated
	 */
	public Object casePacSearchRequest(PacSearchRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Title Line</em>'.
	 * @generated
	 */
	public Object casePacTitleLine(PacTitleLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Volume</em>'.
	 * @generated
	 */
	public Object casePacVolume(PacVolume object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>G Line</em>'.
	 * @generated
	 */
	public Object casePacGLine(PacGLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract W Line</em>'.
	 * @generated
	 */
	public Object casePacAbstractWLine(PacAbstractWLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract CD Line</em>'.
	 * @generated
	 */
	public Object casePacAbstractCDLine(PacAbstractCDLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Common Line Description</em>'.
	 * @generated
	 */
	public Object casePacCommonLineDescription(PacCommonLineDescription object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CD Line Data Structure</em>'.
	 * @generated
	 */
	public Object casePacCDLineDataStructure(PacCDLineDataStructure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Structure Call</em>'.
	 * @generated
	 */
	public Object casePacDataStructureCall(PacDataStructureCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Call</em>'.
	 * @generated
	 */
	public Object casePacAbstractCall(PacAbstractCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Segment Call</em>'.
	 * @generated
	 */
	public Object casePacSegmentCall(PacSegmentCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CD Line Report</em>'.
	 * @generated
	 */
	public Object casePacCDLineReport(PacCDLineReport object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report Call</em>'.
	 * @generated
	 */
	public Object casePacReportCall(PacReportCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Report</em>'.
	 * @generated
	 */
	public Object casePacReport(PacReport object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Namespace</em>'.
	 * @generated
	 */
	public Object casePacNamespace(PacNamespace object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Structure</em>'.
	 * @generated
	 */
	public Object casePacStructure(PacStructure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Target</em>'.
	 * @generated
	 */
	public Object casePacTarget(PacTarget object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Source Line</em>'.
	 * @generated
	 */
	public Object casePacSourceLine(PacSourceLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Spool Structure</em>'.
	 * @generated
	 */
	public Object casePacSpoolStructure(PacSpoolStructure object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Category</em>'.
	 * @generated
	 */
	public Object casePacCategory(PacCategory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Edition Line</em>'.
	 * @generated
	 */
	public Object casePacEditionLine(PacEditionLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Label</em>'.
	 * @generated
	 */
	public Object casePacLabel(PacLabel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Library</em>'.
	 * @generated
	 */
	public Object casePacLibrary(PacLibrary object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generation Project</em>'.
	 * @generated
	 */
	public Object caseGenerationProject(GenerationProject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CP Line</em>'.
	 * @generated
	 */
	public Object casePacCPLine(PacCPLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Structured Language Entity</em>'.
	 * @generated
	 */
	public Object casePacStructuredLanguageEntity(PacStructuredLanguageEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generation Header</em>'.
	 * @generated
	 */
	public Object casePacGenerationHeader(PacGenerationHeader object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Macro Parameter</em>'.
	 * @generated
	 */
	public Object casePacMacroParameter(PacMacroParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Macro</em>'.
	 * @generated
	 */
	public Object casePacMacro(PacMacro object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Macro Comment</em>'.
	 * @generated
	 */
	public Object casePacMacroComment(PacMacroComment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Program</em>'.
	 * @generated
	 */
	public Object casePacProgram(PacProgram object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>W Line Data Element</em>'.
	 * @generated
	 */
	public Object casePacWLineDataElement(PacWLineDataElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>W Line F</em>'.
	 * @generated
	 */
	public Object casePacWLineF(PacWLineF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block Base</em>'.
	 * @generated
	 */
	public Object casePacBlockBase(PacBlockBase object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DH Line</em>'.
	 * @generated
	 */
	public Object casePacDHLine(PacDHLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DC Line</em>'.
	 * @generated
	 */
	public Object casePacDCLine(PacDCLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DR Line</em>'.
	 * @generated
	 */
	public Object casePacDRLine(PacDRLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>K Line</em>'.
	 * @generated
	 */
	public Object casePacKLine(PacKLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>W Line Text</em>'.
	 * @generated
	 */
	public Object casePacWLineText(PacWLineText object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Aggregate</em>'.
	 * @generated
	 */
	public Object casePacDataAggregate(PacDataAggregate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Radical Entity</em>'.
	 * @generated
	 */
	public Object casePacRadicalEntity(PacRadicalEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Presence Check</em>'.
	 * @generated
	 */
	public Object casePacPresenceCheck(PacPresenceCheck object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DA Logical View</em>'.
	 * @generated
	 */
	public Object casePacDALogicalView(PacDALogicalView object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DA Table</em>'.
	 * @generated
	 */
	public Object casePacDATable(PacDATable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sub Schema Sub System Definition</em>'.
	 * @generated
	 */
	public Object casePacSubSchemaSubSystemDefinition(PacSubSchemaSubSystemDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Element Description</em>'.
	 * @generated
	 */
	public Object casePacDataElementDescription(PacDataElementDescription object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Element Timestamp</em>'.
	 * @generated
	 */
	public Object casePacDataElementTimestamp(PacDataElementTimestamp object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Element</em>'.
	 * @generated
	 */
	public Object casePacDataElement(PacDataElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>D Line</em>'.
	 * @generated
	 */
	public Object casePacDLine(PacDLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Unit</em>'.
	 * @generated
	 */
	public Object casePacDataUnit(PacDataUnit object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Call</em>'.
	 * @generated
	 */
	public Object casePacDataCall(PacDataCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Component</em>'.
	 * @generated
	 */
	public Object casePacDataComponent(PacDataComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Call More</em>'.
	 * @generated
	 */
	public Object casePacDataCallMore(PacDataCallMore object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SQL Data Base Element</em>'.
	 * @generated
	 */
	public Object casePacSQLDataBaseElement(PacSQLDataBaseElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Socrate Element</em>'.
	 * @generated
	 */
	public Object casePacSocrateElement(PacSocrateElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sub Schema Assignment</em>'.
	 * @generated
	 */
	public Object casePacSubSchemaAssignment(PacSubSchemaAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Filler</em>'.
	 * @generated
	 */
	public Object casePacFiller(PacFiller object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Dialog</em>'.
	 * @generated
	 */
	public Object casePacAbstractDialog(PacAbstractDialog object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract CS Line</em>'.
	 * @generated
	 */
	public Object casePacAbstractCSLine(PacAbstractCSLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Client Usage And Organization</em>'.
	 * @generated
	 */
	public Object casePacClientUsageAndOrganization(PacClientUsageAndOrganization object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Server Usage And Organization</em>'.
	 * @generated
	 */
	public Object casePacServerUsageAndOrganization(PacServerUsageAndOrganization object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Screen</em>'.
	 * @generated
	 */
	public Object casePacScreen(PacScreen object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract CE Line</em>'.
	 * @generated
	 */
	public Object casePacAbstractCELine(PacAbstractCELine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dialog</em>'.
	 * @generated
	 */
	public Object casePacDialog(PacDialog object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dialog Monitor</em>'.
	 * @generated
	 */
	public Object casePacDialogMonitor(PacDialogMonitor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Screen Called Monitor</em>'.
	 * @generated
	 */
	public Object casePacScreenCalledMonitor(PacScreenCalledMonitor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CE Line Label</em>'.
	 * @generated
	 */
	public Object casePacCELineLabel(PacCELineLabel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CE Line Category</em>'.
	 * @generated
	 */
	public Object casePacCELineCategory(PacCELineCategory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CE Line Screen Call</em>'.
	 * @generated
	 */
	public Object casePacCELineScreenCall(PacCELineScreenCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CE Line Field</em>'.
	 * @generated
	 */
	public Object casePacCELineField(PacCELineField object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CE Line Field Complement</em>'.
	 * @generated
	 */
	public Object casePacCELineFieldComplement(PacCELineFieldComplement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CE Line Field Indicator</em>'.
	 * @generated
	 */
	public Object casePacCELineFieldIndicator(PacCELineFieldIndicator object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CS Line Segment Call</em>'.
	 * @generated
	 */
	public Object casePacCSLineSegmentCall(PacCSLineSegmentCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CS Line Data Element Call</em>'.
	 * @generated
	 */
	public Object casePacCSLineDataElementCall(PacCSLineDataElementCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text</em>'.
	 * @generated
	 */
	public Object casePacText(PacText object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Section</em>'.
	 * @generated
	 */
	public Object casePacTextSection(PacTextSection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstracttext Line</em>'.
	 * @generated
	 */
	public Object casePacAbstracttextLine(PacAbstracttextLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Line</em>'.
	 * @generated
	 */
	public Object casePacTextLine(PacTextLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Assignment Line</em>'.
	 * @generated
	 */
	public Object casePacTextAssignmentLine(PacTextAssignmentLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assignment Call</em>'.
	 * @generated
	 */
	public Object caseAssignmentCall(AssignmentCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Assignment Text</em>'.
	 * @generated
	 */
	public Object casePacTextAssignmentText(PacTextAssignmentText object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Library Substitution Generation Header</em>'.
	 * @generated
	 */
	public Object casePacLibrarySubstitutionGenerationHeader(PacLibrarySubstitutionGenerationHeader object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Generation Element</em>'.
	 * @generated
	 */
	public Object casePacAbstractGenerationElement(PacAbstractGenerationElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block Base Generation Element</em>'.
	 * @generated
	 */
	public Object casePacBlockBaseGenerationElement(PacBlockBaseGenerationElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generation Element Guide</em>'.
	 * @generated
	 */
	public Object casePacGenerationElementGuide(PacGenerationElementGuide object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generation Element Virtual</em>'.
	 * @generated
	 */
	public Object casePacGenerationElementVirtual(PacGenerationElementVirtual object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generation Element From Guide</em>'.
	 * @generated
	 */
	public Object casePacGenerationElementFromGuide(PacGenerationElementFromGuide object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generation Element From Virtual</em>'.
	 * @generated
	 */
	public Object casePacGenerationElementFromVirtual(PacGenerationElementFromVirtual object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Source Inheritance Generation Header</em>'.
	 * @generated
	 */
	public Object casePacSourceInheritanceGenerationHeader(PacSourceInheritanceGenerationHeader object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Logical View Call</em>'.
	 * @generated
	 */
	public Object casePacLogicalViewCall(PacLogicalViewCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dialog Server</em>'.
	 * @generated
	 */
	public Object casePacDialogServer(PacDialogServer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Dialog Server</em>'.
	 * @generated
	 */
	public Object casePacAbstractDialogServer(PacAbstractDialogServer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Server</em>'.
	 * @generated
	 */
	public Object casePacServer(PacServer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CS Line Server Call</em>'.
	 * @generated
	 */
	public Object casePacCSLineServerCall(PacCSLineServerCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CS Line Logical View Call</em>'.
	 * @generated
	 */
	public Object casePacCSLineLogicalViewCall(PacCSLineLogicalViewCall object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Reference Type</em>'.
	 * @generated
	 */
	public Object casePacReferenceType(PacReferenceType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Reference Constraint</em>'.
	 * @generated
	 */
	public Object casePacReferenceConstraint(PacReferenceConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Entity</em>'.
	 * @generated
	 */
	public Object casePacUserEntity(PacUserEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input Aid</em>'.
	 * @generated
	 */
	public Object casePacInputAid(PacInputAid object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input Aid Symbolic Value Line</em>'.
	 * @generated
	 */
	public Object casePacInputAidSymbolicValueLine(PacInputAidSymbolicValueLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input Aid Description Line</em>'.
	 * @generated
	 */
	public Object casePacInputAidDescriptionLine(PacInputAidDescriptionLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input Aid G Line</em>'.
	 * @generated
	 */
	public Object casePacInputAidGLine(PacInputAidGLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Gen Elem From Guide Input Aid</em>'.
	 * @generated
	 */
	public Object casePacGenElemFromGuideInputAid(PacGenElemFromGuideInputAid object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Gen Elem From Virtual Input Aid</em>'.
	 * @generated
	 */
	public Object casePacGenElemFromVirtualInputAid(PacGenElemFromVirtualInputAid object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Error Label</em>'.
	 * @generated
	 */
	public Object casePacErrorLabel(PacErrorLabel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Error Label Entities Selected</em>'.
	 * @generated
	 */
	public Object casePacErrorLabelEntitiesSelected(PacErrorLabelEntitiesSelected object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Copybook</em>'.
	 * @generated
	 */
	public Object casePacCopybook(PacCopybook object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Copybook Entities Selected</em>'.
	 * @generated
	 */
	public Object casePacCopybookEntitiesSelected(PacCopybookEntitiesSelected object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Reference Type Extension</em>'.
	 * @generated
	 */
	public Object casePacReferenceTypeExtension(PacReferenceTypeExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Dialog Folder</em>'.
	 * @generated
	 */
	public Object casePacAbstractDialogFolder(PacAbstractDialogFolder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dialog Folder</em>'.
	 * @generated
	 */
	public Object casePacDialogFolder(PacDialogFolder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Folder</em>'.
	 * @generated
	 */
	public Object casePacFolder(PacFolder object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Root Node</em>'.
	 * @generated
	 */
	public Object casePacRootNode(PacRootNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Node</em>'.
	 * @generated
	 */
	public Object casePacAbstractNode(PacAbstractNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Child Node</em>'.
	 * @generated
	 */
	public Object casePacChildNode(PacChildNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Node Display Key</em>'.
	 * @generated
	 */
	public Object casePacNodeDisplayKey(PacNodeDisplayKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Dialog Communication Monitor</em>'.
	 * @generated
	 */
	public Object casePacAbstractDialogCommunicationMonitor(PacAbstractDialogCommunicationMonitor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dialog Communication Monitor</em>'.
	 * @generated
	 */
	public Object casePacDialogCommunicationMonitor(PacDialogCommunicationMonitor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Communication Monitor</em>'.
	 * @generated
	 */
	public Object casePacCommunicationMonitor(PacCommunicationMonitor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Dialog Folder View</em>'.
	 * @generated
	 */
	public Object casePacAbstractDialogFolderView(PacAbstractDialogFolderView object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dialog Folder View</em>'.
	 * @generated
	 */
	public Object casePacDialogFolderView(PacDialogFolderView object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Folder View</em>'.
	 * @generated
	 */
	public Object casePacFolderView(PacFolderView object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Meta Entity</em>'.
	 * @generated
	 */
	public Object casePacMetaEntity(PacMetaEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Option Line</em>'.
	 * @generated
	 */
	public Object casePacOptionLine(PacOptionLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assigned Text Line</em>'.
	 * @generated
	 */
	public Object casePacAssignedTextLine(PacAssignedTextLine object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity</em>'.
	 * @generated
	 */
	public Object caseEntity(Entity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Radical Entity</em>'.
	 * @generated
	 */
	public Object caseRadicalEntity(RadicalEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Radical Entity Extension</em>'.
	 * @generated
	 */
	public Object caseRadicalEntityExtension(RadicalEntityExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Description Extension</em>'.
	 * @generated
	 */
	public Object caseDataDescriptionExtension(DataDescriptionExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Component Extension</em>'.
	 * @generated
	 */
	public Object caseDataComponentExtension(DataComponentExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Simple Type Extension</em>'.
	 * @generated
	 */
	public Object caseSimpleTypeExtension(SimpleTypeExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String Type Extension</em>'.
	 * @generated
	 */
	public Object caseStringTypeExtension(StringTypeExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Reference Type Extension</em>'.
	 * @generated
	 */
	public Object caseReferenceTypeExtension(ReferenceTypeExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

}
