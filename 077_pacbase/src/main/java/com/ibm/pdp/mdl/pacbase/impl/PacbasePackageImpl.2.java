package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package implementation; its accessors return the metaclasses and their attributes and
 * references, read from the cached EClass fields.
 */
public class PacbasePackageImpl extends EPackageImpl implements PacbasePackage {

	/* the methods below read the cached metaclasses */

	@Override
	public EAttribute getPacSearchRequest_Context() { return (EAttribute)pacSearchRequestEClass.getEStructuralFeatures().get(4); }

	/**
	 * The number passed to get is the feature's position among the features declared directly on
	 * that EClass. getEStructuralFeatures leaves out inherited features, so index 5 here is the
	 * sixth feature the search request class itself declares.
	 */
	@Override
	public EAttribute getPacSearchRequest_Vision() { return (EAttribute)pacSearchRequestEClass.getEStructuralFeatures().get(5); }

	@Override
	public EClass getPacTitleLine() { return pacTitleLineEClass; }

	@Override
	public EAttribute getPacTitleLine_Level() { return (EAttribute)pacTitleLineEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacTitleLine_Text() { return (EAttribute)pacTitleLineEClass.getEStructuralFeatures().get(1); }

	@Override
	public EClass getPacVolume() { return pacVolumeEClass; }

	@Override
	public EReference getPacVolume_DLines() { return (EReference)pacVolumeEClass.getEStructuralFeatures().get(0); }

	@Override
	public EReference getPacVolume_GCLines() { return (EReference)pacVolumeEClass.getEStructuralFeatures().get(1); }

	@Override
	public EClass getPacAbstractWLine() { return pacAbstractWLineEClass; }

	/**
	 * Getter order does not follow index order: LineNumber is at 1 and CobolPosition at 0. Only
	 * the index decides which feature comes back, so reordering these methods changes nothing, but
	 * reordering the class's own features silently remaps every getter.
	 */
	@Override
	public EAttribute getPacAbstractWLine_LineNumber() { return (EAttribute)pacAbstractWLineEClass.getEStructuralFeatures().get(1); }

	@Override
	public EAttribute getPacAbstractWLine_CobolPosition() { return (EAttribute)pacAbstractWLineEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacAbstractWLine_Occurs() { return (EAttribute)pacAbstractWLineEClass.getEStructuralFeatures().get(2); }

	/**
	 * The CD-line accessors cover positions 0 through 10 with no gaps. A feature inserted in the
	 * middle of the class shifts every later index by one.
	 */
	@Override
	public EClass getPacAbstractCDLine() { return pacAbstractCDLineEClass; }

	@Override
	public EAttribute getPacAbstractCDLine_Usage() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(4); }

	@Override
	public EAttribute getPacAbstractCDLine_UnitType() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(3); }

	@Override
	public EAttribute getPacAbstractCDLine_IOMode() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(2); }

	@Override
	public EAttribute getPacAbstractCDLine_ExternalName() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacAbstractCDLine_AccessMode() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(1); }

	/**
	 * Position 5 holds a reference, with attributes at 0 to 4 and 6 to 10. Each cast depends on
	 * the kind of feature at that exact slot, so if this reference swapped places with an
	 * attribute, this getter or its neighbour would throw ClassCastException.
	 */
	@Override
	public EReference getPacAbstractCDLine_CommonDescription() { return (EReference)pacAbstractCDLineEClass.getEStructuralFeatures().get(5); }

	@Override
	public EAttribute getPacAbstractCDLine_PhysicalUnitType() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(6); }

	@Override
	public EAttribute getPacAbstractCDLine_PhysicalUnitTypeComplement() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(7); }

	@Override
	public EAttribute getPacAbstractCDLine_AccessKeyDataElementCode() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(8); }

	@Override
	public EAttribute getPacAbstractCDLine_BlockFactor() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(9); }

	@Override
	public EAttribute getPacAbstractCDLine_BlockType() { return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(10); }

	@Override
	public EClass getPacCommonLineDescription() { return pacCommonLineDescriptionEClass; }

	/**
	 * CobolRecordLevel at 5 and BlockMode at 6 come after positions 0 to 4, which the getters
	 * below read; the methods are not sorted by index.
	 */
	@Override
	public EAttribute getPacCommonLineDescription_CobolRecordLevel() { return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(5); }

	@Override
	public EAttribute getPacCommonLineDescription_BlockMode() { return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(6); }

	@Override
	public EAttribute getPacCommonLineDescription_CodeInProgram() { return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacCommonLineDescription_FormatType() { return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(2); }

	@Override
	public EAttribute getPacCommonLineDescription_SubScheme() { return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(3); }

	@Override
	public EAttribute getPacCommonLineDescription_GeneratedDescriptionType() { return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(4); }

	@Override
	public EAttribute getPacCommonLineDescription_Organization() { return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(1); }

	@Override
	public EClass getPacCDLineDataStructure() { return pacCDLineDataStructureEClass; }

	@Override
	public EAttribute getPacCDLineDataStructure_ResultDataStructureCode() { return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(3); }

	@Override
	public EAttribute getPacCDLineDataStructure_SourceDataStructureCode() { return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(4); }

	@Override
	public EAttribute getPacCDLineDataStructure_FileStatus() { return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(6); }

	@Override
	public EAttribute getPacCDLineDataStructure_RecordTypeDataElementCode() { return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(7); }

	@Override
	public EAttribute getPacCDLineDataStructure_TransactionBreakLevel() { return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(5); }

	@Override
	public EAttribute getPacCDLineDataStructure_BreakLevel() { return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacCDLineDataStructure_SyncLevel() { return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(1); }

	/**
	 * DataStructureCalls is the only reference on this class and sits at the last position, 8. The
	 * attributes fill positions 0 to 7.
	 */
	@Override
	public EReference getPacCDLineDataStructure_DataStructureCalls() { return (EReference)pacCDLineDataStructureEClass.getEStructuralFeatures().get(8); }

	@Override
	public EAttribute getPacCDLineDataStructure_SortKeys() { return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(2); }

	@Override
	public EClass getPacDataStructureCall() { return pacDataStructureCallEClass; }

	@Override
	public EReference getPacDataStructureCall_SegmentCalls() { return (EReference)pacDataStructureCallEClass.getEStructuralFeatures().get(0); }

	@Override
	public EReference getPacDataStructureCall_DataStructure() { return (EReference)pacDataStructureCallEClass.getEStructuralFeatures().get(1); }

	@Override
	public EClass getPacAbstractCall() { return pacAbstractCallEClass; }

	/**
	 * In EMF a feature has exactly one containing class. This CobolPosition and the one read from
	 * the W-line class are therefore distinct objects, and code that compares or looks up features
	 * must use the getter for the class it is working with.
	 */
	@Override
	public EAttribute getPacAbstractCall_CobolPosition() { return (EAttribute)pacAbstractCallEClass.getEStructuralFeatures().get(0); }

	@Override
	public EClass getPacSegmentCall() { return pacSegmentCallEClass; }

	@Override
	public EAttribute getPacSegmentCall_CodeInProgram() { return (EAttribute)pacSegmentCallEClass.getEStructuralFeatures().get(0); }

	@Override
	public EReference getPacSegmentCall_Segment() { return (EReference)pacSegmentCallEClass.getEStructuralFeatures().get(1); }

	@Override
	public EClass getPacCDLineReport() { return pacCDLineReportEClass; }

	@Override
	public EReference getPacCDLineReport_ReportCalls() { return (EReference)pacCDLineReportEClass.getEStructuralFeatures().get(0); }

	@Override
	public EClass getPacReportCall() { return pacReportCallEClass; }

	@Override
	public EReference getPacReportCall_Report() { return (EReference)pacReportCallEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacReportCall_SuffixInProgram() { return (EAttribute)pacReportCallEClass.getEStructuralFeatures().get(1); }

	@Override
	public EClass getPacReport() { return pacReportEClass; }

	/**
	 * The report class keeps attributes at positions 0 to 12 and references at 13 to 19. The
	 * getters are listed out of that order; for example, ReportComment at 5 comes before
	 * DecimalPartLength at 4.
	 */
	@Override
	public EAttribute getPacReport_ReportComment() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(5); }

	@Override
	public EAttribute getPacReport_DecimalPartLength() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(4); }

	@Override
	public EAttribute getPacReport_LineLength() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(6); }

	@Override
	public EAttribute getPacReport_LabelLength() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(2); }

	@Override
	public EAttribute getPacReport_LinesPerPage() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(7); }

	@Override
	public EAttribute getPacReport_WriteOption() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(9); }

	@Override
	public EAttribute getPacReport_SectionPriority() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(10); }

	@Override
	public EAttribute getPacReport_ReportType() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacReport_ReportNature() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(1); }

	@Override
	public EAttribute getPacReport_EditionComment() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(11); }

	@Override
	public EAttribute getPacReport_TableSize() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(8); }

	@Override
	public EAttribute getPacReport_IntegerPartLength() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(3); }

	@Override
	public EAttribute getPacReport_EditionCondition() { return (EAttribute)pacReportEClass.getEStructuralFeatures().get(12); }

	/**
	 * Namespace at 13 is the first reference on the report class. Every report getter from here on
	 * casts to EReference, up to GenerationParameter at 19.
	 */
	@Override
	public EReference getPacReport_Namespace() { return (EReference)pacReportEClass.getEStructuralFeatures().get(13); }

	@Override
	public EReference getPacReport_CELines() { return (EReference)pacReportEClass.getEStructuralFeatures().get(14); }

	@Override
	public EReference getPacReport_SpoolStructure() { return (EReference)pacReportEClass.getEStructuralFeatures().get(15); }

	@Override
	public EReference getPacReport_DLines() { return (EReference)pacReportEClass.getEStructuralFeatures().get(16); }

	@Override
	public EReference getPacReport_LLines() { return (EReference)pacReportEClass.getEStructuralFeatures().get(17); }

	@Override
	public EReference getPacReport_GCLines() { return (EReference)pacReportEClass.getEStructuralFeatures().get(18); }

	@Override
	public EReference getPacReport_GenerationParameter() { return (EReference)pacReportEClass.getEStructuralFeatures().get(19); }

	@Override
	public EClass getPacCPLine() { return pacCPLineEClass; }

	/**
	 * The CP line declares its two references first, at 0 and 1, and its two attributes after
	 * them, at 2 and 3.
	 */
	@Override
	public EReference getPacCPLine_Macro() { return (EReference)pacCPLineEClass.getEStructuralFeatures().get(0); }

	@Override
	public EReference getPacCPLine_Parameters() { return (EReference)pacCPLineEClass.getEStructuralFeatures().get(1); }

	@Override
	public EAttribute getPacCPLine_LineNumber() { return (EAttribute)pacCPLineEClass.getEStructuralFeatures().get(2); }

	@Override
	public EAttribute getPacCPLine_Comment() { return (EAttribute)pacCPLineEClass.getEStructuralFeatures().get(3); }

	@Override
	public EClass getPacMacro() { return pacMacroEClass; }

	@Override
	public EAttribute getPacMacro_Source() { return (EAttribute)pacMacroEClass.getEStructuralFeatures().get(0); }

	@Override
	public EReference getPacMacro_Comments() { return (EReference)pacMacroEClass.getEStructuralFeatures().get(1); }

	@Override
	public EAttribute getPacMacro_MergePriority() { return (EAttribute)pacMacroEClass.getEStructuralFeatures().get(2); }

	@Override
	public EClass getPacMacroComment() { return pacMacroCommentEClass; }

	@Override
	public EAttribute getPacMacroComment_CommentLine() { return (EAttribute)pacMacroCommentEClass.getEStructuralFeatures().get(0); }

	@Override
	public EClass getPacStructuredLanguageEntity() { return pacStructuredLanguageEntityEClass; }

	/**
	 * This class holds references at 0 to 2 and 4 to 6, with the single attribute ProgramID at 3
	 * between them.
	 */
	@Override
	public EReference getPacStructuredLanguageEntity_WLines() { return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(0); }

	@Override
	public EReference getPacStructuredLanguageEntity_GenerationParameter() { return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(1); }

	@Override
	public EReference getPacStructuredLanguageEntity_Namespace() { return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(2); }

	@Override
	public EAttribute getPacStructuredLanguageEntity_ProgramID() { return (EAttribute)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(3); }

	@Override
	public EReference getPacStructuredLanguageEntity_GCLines() { return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(4); }

	@Override
	public EReference getPacStructuredLanguageEntity_GenerationHeader() { return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(5); }

	@Override
	public EReference getPacStructuredLanguageEntity_GELines() { return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(6); }

	@Override
	public EClass getPacLibrary() { return pacLibraryEClass; }

	/**
	 * The library class keeps attributes at 0 to 8 and 12 to 16, with references at 9 to 11.
	 * Positions 1, 2 and 4 are read by getters placed further down, after the macro parameter
	 * accessors.
	 */
	@Override
	public EAttribute getPacLibrary_AlphanumericDelimiter() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(3); }

	@Override
	public EAttribute getPacLibrary_CenturySystemDate() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(5); }

	@Override
	public EAttribute getPacLibrary_CenturyReferenceYear() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(6); }

	@Override
	public EAttribute getPacLibrary_GeneratedDateFormat() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(7); }

	@Override
	public EAttribute getPacLibrary_CobolType() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacLibrary_CommentsInsertionOption() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(8); }

	@Override
	public EReference getPacLibrary_Namespace() { return (EReference)pacLibraryEClass.getEStructuralFeatures().get(9); }

	@Override
	public EReference getPacLibrary_GCLines() { return (EReference)pacLibraryEClass.getEStructuralFeatures().get(10); }

	@Override
	public EReference getPacLibrary_GOLines() { return (EReference)pacLibraryEClass.getEStructuralFeatures().get(11); }

	@Override
	public EAttribute getPacLibrary_CobolFormatting() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(12); }

	@Override
	public EAttribute getPacLibrary_CobolFolder() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(13); }

	@Override
	public EAttribute getPacLibrary_CobolProject() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(14); }

	@Override
	public EAttribute getPacLibrary_SkeletonLanguage() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(15); }

	@Override
	public EAttribute getPacLibrary_MapFolder() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(16); }

	@Override
	public EClass getPacGLine() { return pacGLineEClass; }

	@Override
	public EAttribute getPacGLine_LineType() { return (EAttribute)pacGLineEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacGLine_Description() { return (EAttribute)pacGLineEClass.getEStructuralFeatures().get(1); }

	@Override
	public EReference getPacGLine_LinkedEntity() { return (EReference)pacGLineEClass.getEStructuralFeatures().get(2); }

	@Override
	public EClass getPacMacroParameter() { return pacMacroParameterEClass; }

	/**
	 * The macro parameter class holds attributes at 0 to 2, references at 3 to 5, and one more
	 * attribute, CallingElement, at 6.
	 */
	@Override
	public EAttribute getPacMacroParameter_Id() { return (EAttribute)pacMacroParameterEClass.getEStructuralFeatures().get(0); }

	@Override
	public EAttribute getPacMacroParameter_Value() { return (EAttribute)pacMacroParameterEClass.getEStructuralFeatures().get(1); }

	@Override
	public EAttribute getPacMacroParameter_Comment() { return (EAttribute)pacMacroParameterEClass.getEStructuralFeatures().get(2); }

	@Override
	public EReference getPacMacroParameter_DataUnit() { return (EReference)pacMacroParameterEClass.getEStructuralFeatures().get(3); }

	@Override
	public EReference getPacMacroParameter_DataAggregate() { return (EReference)pacMacroParameterEClass.getEStructuralFeatures().get(4); }

	@Override
	public EReference getPacMacroParameter_DataElement() { return (EReference)pacMacroParameterEClass.getEStructuralFeatures().get(5); }

	@Override
	public EAttribute getPacMacroParameter_CallingElement() { return (EAttribute)pacMacroParameterEClass.getEStructuralFeatures().get(6); }

	/**
	 * DecimalPointDelimiter fills position 4 of the library class, between AlphanumericDelimiter
	 * at 3 and CenturySystemDate at 5, which are read earlier in the class.
	 */
	@Override
	public EAttribute getPacLibrary_DecimalPointDelimiter() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(4); }

	@Override
	public EAttribute getPacLibrary_GeneratedLanguage() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(1); }

	@Override
	public EAttribute getPacLibrary_MapType() { return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(2); }

	@Override
	public EClass getPacProgram() { return pacProgramEClass; }

	/**
	 * These fields start null and the getters read them without a check, so before a field is
	 * assigned its EClass getter returns null and each of its feature getters throws
	 * NullPointerException when it dereferences the field.
	 */
	private EClass pacSearchRequestEClass = null;
	private EClass pacTitleLineEClass = null;
	private EClass pacVolumeEClass = null;
	private EClass pacAbstractWLineEClass = null;
	private EClass pacAbstractCDLineEClass = null;
	private EClass pacCommonLineDescriptionEClass = null;
	private EClass pacCDLineDataStructureEClass = null;
	private EClass pacDataStructureCallEClass = null;
	private EClass pacAbstractCallEClass = null;
	private EClass pacSegmentCallEClass = null;
	private EClass pacCDLineReportEClass = null;
	private EClass pacReportCallEClass = null;
	private EClass pacReportEClass = null;
	private EClass pacCPLineEClass = null;
	private EClass pacMacroEClass = null;
	private EClass pacMacroCommentEClass = null;
	private EClass pacStructuredLanguageEntityEClass = null;
	private EClass pacLibraryEClass = null;
	private EClass pacGLineEClass = null;
	private EClass pacMacroParameterEClass = null;
	private EClass pacProgramEClass = null;
}
