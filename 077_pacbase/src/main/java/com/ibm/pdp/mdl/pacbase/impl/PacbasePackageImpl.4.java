package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class PacbasePackageImpl extends EPackageImpl implements PacbasePackage
{
	/**
	 * Each EClass field stays null until createPackageContents assigns it, so reading one before
	 * that call yields null. Fields are declared in a different order from their creation; the
	 * classifier ID passed to createEClass decides the position, not the field order.
	 */
	private EClass pacCallLineEClass = null;
	
	private EClass pacVolumeLineEClass = null;
	
	private EClass pacFilterEClass = null;
	
	private EClass pacClassEClass = null;
	
	private EClass pacFeatureEClass = null;
	
	private EClass pacFieldEClass = null;
	
	private EClass pacReferenceRequestEClass = null;
	
	private EClass pacRequestEClass = null;
	
	private EClass pacRequestLineEClass = null;
	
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
	
	private EClass pacWLineDataElementEClass = null;
	
	private EClass pacWLineFEClass = null;
	
	private EClass pacWLineTextEClass = null;
	
	private EClass pacDataAggregateEClass = null;
	
	private EClass pacRadicalEntityEClass = null;
	
	private EClass pacNamespaceEClass = null;
	
	private EClass pacStructureEClass = null;
	
	private EClass pacTargetEClass = null;
	
	private EClass pacSourceLineEClass = null;
	
	private EClass pacSpoolStructureEClass = null;
	
	private EClass pacCategoryEClass = null;
	
	private EClass pacEditionLineEClass = null;
	
	private EClass pacLabelEClass = null;
	
	private EClass pacDataElementDescriptionEClass = null;
	
	private EClass pacDataElementEClass = null;
	
	private EClass pacDLineEClass = null;
	
	private EClass pacDataUnitEClass = null;
	
	private EClass pacDataCallEClass = null;
	
	private EClass pacDataComponentEClass = null;
	
	private EClass pacPresenceCheckEClass = null;
	
	private EClass pacDataCallMoreEClass = null;
	
	private EClass pacSQLDataBaseElementEClass = null;
	
	private EClass pacSocrateElementEClass = null;
	
	private EClass pacSubSchemaAssignmentEClass = null;
	
	private EClass pacFillerEClass = null;
	
	private EClass pacBlockBaseEClass = null;
	
	private EClass pacDHLineEClass = null;
	
	private EClass pacDCLineEClass = null;
	
	private EClass pacDRLineEClass = null;
	
	private EClass pacKLineEClass = null;
	
	private EClass pacAbstractDialogEClass = null;
	
	private EClass pacScreenEClass = null;
	
	private EClass pacAbstractCELineEClass = null;
	
	private EClass pacCSLineSegmentCallEClass = null;
	
	private EClass pacCSLineDataElementCallEClass = null;
	
	private EClass pacTextEClass = null;
	
	private EClass pacTextSectionEClass = null;
	
	private EClass pacAbstracttextLineEClass = null;
	
	private EClass pacTextLineEClass = null;
	
	private EClass pacTextAssignmentLineEClass = null;
	
	private EClass assignmentCallEClass = null;
	
	private EClass pacTextAssignmentTextEClass = null;
	
	private EClass pacLibrarySubstitutionGenerationHeaderEClass = null;
	
	private EClass pacAbstractGenerationElementEClass = null;
	
	private EClass pacBlockBaseGenerationElementEClass = null;
	
	private EClass pacGenerationElementGuideEClass = null;
	
	private EClass pacGenerationElementVirtualEClass = null;
	
	private EClass pacGenerationElementFromVirtualEClass = null;
	
	private EClass pacGenerationElementFromGuideEClass = null;
	
	private EClass pacSourceInheritanceGenerationHeaderEClass = null;
	
	private EClass pacDALogicalViewEClass = null;
	
	private EClass pacDATableEClass = null;
	
	private EClass pacSubSchemaSubSystemDefinitionEClass = null;
	
	private EClass pacLogicalViewCallEClass = null;
	
	private EClass pacDialogServerEClass = null;
	
	private EClass pacAbstractDialogServerEClass = null;
	
	private EClass pacServerEClass = null;
	
	private EClass pacCSLineServerCallEClass = null;
	
	private EClass pacCSLineLogicalViewCallEClass = null;
	
	private EClass pacReferenceTypeEClass = null;
	
	private EClass pacReferenceConstraintEClass = null;
	
	private EClass pacUserEntityEClass = null;
	
	private EClass pacInputAidEClass = null;
	
	private EClass pacInputAidSymbolicValueLineEClass = null;
	
	private EClass pacInputAidDescriptionLineEClass = null;
	
	private EClass pacInputAidGLineEClass = null;
	
	private EClass pacGenElemFromGuideInputAidEClass = null;
	
	/**
	 * Creates the meta-model objects (classes, their features and the enums) of the package.
	 * Does nothing if they have already been created.
	 */
	public void createPackageContents()
	{
		// Without this guard, a second call would create a second set of classifiers and features
		// and overwrite every field. The check and the flag together make the method a one-shot:
		// every later call returns at once.
		if (isCreated) return;
		// The flag is set before any classifier is built, so a nested call made while creation is
		// still running also returns at once instead of starting over.
		isCreated = true;
		
		// Create classes and their features
		pacCallLineEClass = createEClass(0);
		// Within a class, the feature calls run in ascending ID order, mixing attributes and
		// references as the IDs fall. EMF appends each new feature to the owner's list, so moving
		// a call out of ID order would leave a feature's list position and its ID out of step.
		createEReference(pacCallLineEClass, 0);
		createEReference(pacCallLineEClass, 1);
		createEAttribute(pacCallLineEClass, 2);
		createEReference(pacCallLineEClass, 3);
		
		// This class gets its ID but no feature calls here. IDs must still stay consecutive, so
		// removing an empty class like this one would shift every later classifier ID by one.
		pacVolumeLineEClass = createEClass(1);
		
		pacFilterEClass = createEClass(2);
		createEAttribute(pacFilterEClass, 0);
		createEReference(pacFilterEClass, 1);
		
		pacClassEClass = createEClass(3);
		createEAttribute(pacClassEClass, 0);
		createEReference(pacClassEClass, 1);
		
		pacFeatureEClass = createEClass(4);
		createEAttribute(pacFeatureEClass, 0);
		
		pacFieldEClass = createEClass(5);
		createEAttribute(pacFieldEClass, 0);
		createEAttribute(pacFieldEClass, 1);
		
		pacReferenceRequestEClass = createEClass(6);
		createEReference(pacReferenceRequestEClass, 0);
		createEAttribute(pacReferenceRequestEClass, 1);
		createEAttribute(pacReferenceRequestEClass, 2);
		
		pacRequestEClass = createEClass(7);
		
		pacRequestLineEClass = createEClass(8);
		createEReference(pacRequestLineEClass, 0);
		createEReference(pacRequestLineEClass, 1);
		
		pacSearchRequestEClass = createEClass(9);
		createEAttribute(pacSearchRequestEClass, 0);
		createEAttribute(pacSearchRequestEClass, 1);
		createEAttribute(pacSearchRequestEClass, 2);
		createEAttribute(pacSearchRequestEClass, 3);
		createEAttribute(pacSearchRequestEClass, 4);
		createEAttribute(pacSearchRequestEClass, 5);
		
		pacTitleLineEClass = createEClass(10);
		createEAttribute(pacTitleLineEClass, 0);
		createEAttribute(pacTitleLineEClass, 1);
		
		pacVolumeEClass = createEClass(11);
		// Feature IDs on this class start at 16, not 0. EMF feature IDs count every feature a
		// class has, so IDs 0 to 15 belong to features not created on this class. If that count
		// changes, these two IDs must move with it.
		createEReference(pacVolumeEClass, 16);
		createEReference(pacVolumeEClass, 17);
		
		// This class takes ID 12 even though its field is declared much later. Only the number
		// passed to createEClass fixes its place among the classifiers.
		pacGLineEClass = createEClass(12);
		createEAttribute(pacGLineEClass, 0);
		createEAttribute(pacGLineEClass, 1);
		createEReference(pacGLineEClass, 2);
		
		pacAbstractWLineEClass = createEClass(13);
		createEAttribute(pacAbstractWLineEClass, 0);
		createEAttribute(pacAbstractWLineEClass, 1);
		createEAttribute(pacAbstractWLineEClass, 2);
		
		pacAbstractCDLineEClass = createEClass(14);
		createEAttribute(pacAbstractCDLineEClass, 0);
		createEAttribute(pacAbstractCDLineEClass, 1);
		createEAttribute(pacAbstractCDLineEClass, 2);
		createEAttribute(pacAbstractCDLineEClass, 3);
		createEAttribute(pacAbstractCDLineEClass, 4);
		createEReference(pacAbstractCDLineEClass, 5);
		createEAttribute(pacAbstractCDLineEClass, 6);
		createEAttribute(pacAbstractCDLineEClass, 7);
		createEAttribute(pacAbstractCDLineEClass, 8);
		createEAttribute(pacAbstractCDLineEClass, 9);
		createEAttribute(pacAbstractCDLineEClass, 10);
		
		pacCommonLineDescriptionEClass = createEClass(15);
		createEAttribute(pacCommonLineDescriptionEClass, 0);
		createEAttribute(pacCommonLineDescriptionEClass, 1);
		createEAttribute(pacCommonLineDescriptionEClass, 2);
		createEAttribute(pacCommonLineDescriptionEClass, 3);
		createEAttribute(pacCommonLineDescriptionEClass, 4);
		createEAttribute(pacCommonLineDescriptionEClass, 5);
		createEAttribute(pacCommonLineDescriptionEClass, 6);
		
		pacCDLineDataStructureEClass = createEClass(16);
		// The IDs start at 11, one past the last ID (10) used on pacAbstractCDLineEClass. Adding a
		// feature to that class would mean renumbering this block from 12 upward.
		createEAttribute(pacCDLineDataStructureEClass, 11);
		createEAttribute(pacCDLineDataStructureEClass, 12);
		createEAttribute(pacCDLineDataStructureEClass, 13);
		createEAttribute(pacCDLineDataStructureEClass, 14);
		createEAttribute(pacCDLineDataStructureEClass, 15);
		createEAttribute(pacCDLineDataStructureEClass, 16);
		createEAttribute(pacCDLineDataStructureEClass, 17);
		createEAttribute(pacCDLineDataStructureEClass, 18);
		createEReference(pacCDLineDataStructureEClass, 19);
		
		pacDataStructureCallEClass = createEClass(17);
		// ID 0 is not created here. The block starts at 1, right after pacAbstractCallEClass's
		// only attribute, ID 0.
		createEReference(pacDataStructureCallEClass, 1);
		createEReference(pacDataStructureCallEClass, 2);
		
		pacAbstractCallEClass = createEClass(18);
		createEAttribute(pacAbstractCallEClass, 0);
		
		pacSegmentCallEClass = createEClass(19);
		// As with pacDataStructureCallEClass, numbering starts at 1. The two classes share the
		// same first free ID but are numbered independently.
		createEAttribute(pacSegmentCallEClass, 1);
		createEReference(pacSegmentCallEClass, 2);
		
		pacCDLineReportEClass = createEClass(20);
		// The single reference reuses ID 11, the same first ID as pacCDLineDataStructureEClass.
		// IDs are unique per class, not across the package, so two classes can both own an ID 11.
		createEReference(pacCDLineReportEClass, 11);
		
		pacReportCallEClass = createEClass(21);
		createEReference(pacReportCallEClass, 0);
		createEAttribute(pacReportCallEClass, 1);
		
		pacReportEClass = createEClass(22);
		// 20 features, IDs 16 to 35. Attributes take 16 to 28 (13 of them) and references take 29
		// to 35 (7 of them).
		createEAttribute(pacReportEClass, 16);
		createEAttribute(pacReportEClass, 17);
		createEAttribute(pacReportEClass, 18);
		createEAttribute(pacReportEClass, 19);
		createEAttribute(pacReportEClass, 20);
		createEAttribute(pacReportEClass, 21);
		createEAttribute(pacReportEClass, 22);
		createEAttribute(pacReportEClass, 23);
		createEAttribute(pacReportEClass, 24);
		createEAttribute(pacReportEClass, 25);
		createEAttribute(pacReportEClass, 26);
		createEAttribute(pacReportEClass, 27);
		createEAttribute(pacReportEClass, 28);
		createEReference(pacReportEClass, 29);
		createEReference(pacReportEClass, 30);
		createEReference(pacReportEClass, 31);
		createEReference(pacReportEClass, 32);
		createEReference(pacReportEClass, 33);
		createEReference(pacReportEClass, 34);
		createEReference(pacReportEClass, 35);
		
		pacNamespaceEClass = createEClass(23);
		createEAttribute(pacNamespaceEClass, 0);
		createEAttribute(pacNamespaceEClass, 1);
		createEAttribute(pacNamespaceEClass, 2);
		createEAttribute(pacNamespaceEClass, 3);
		createEAttribute(pacNamespaceEClass, 4);
		
		pacStructureEClass = createEClass(24);
		createEAttribute(pacStructureEClass, 0);
		createEReference(pacStructureEClass, 1);
		
		pacTargetEClass = createEClass(25);
		createEReference(pacTargetEClass, 0);
		createEAttribute(pacTargetEClass, 1);
		createEReference(pacTargetEClass, 2);
		createEReference(pacTargetEClass, 3);
		
		pacSourceLineEClass = createEClass(26);
		createEAttribute(pacSourceLineEClass, 0);
		createEAttribute(pacSourceLineEClass, 1);
		createEAttribute(pacSourceLineEClass, 2);
		createEAttribute(pacSourceLineEClass, 3);
		createEAttribute(pacSourceLineEClass, 4);
		
		pacSpoolStructureEClass = createEClass(27);
		
		pacCategoryEClass = createEClass(28);
		createEReference(pacCategoryEClass, 0);
		createEAttribute(pacCategoryEClass, 1);
		createEAttribute(pacCategoryEClass, 2);
		createEAttribute(pacCategoryEClass, 3);
		createEAttribute(pacCategoryEClass, 4);
		createEAttribute(pacCategoryEClass, 5);
		
		pacEditionLineEClass = createEClass(29);
		createEAttribute(pacEditionLineEClass, 0);
		createEAttribute(pacEditionLineEClass, 1);
		createEAttribute(pacEditionLineEClass, 2);
		createEAttribute(pacEditionLineEClass, 3);
		createEAttribute(pacEditionLineEClass, 4);
		createEAttribute(pacEditionLineEClass, 5);
		createEAttribute(pacEditionLineEClass, 6);
		createEAttribute(pacEditionLineEClass, 7);
		
		pacLabelEClass = createEClass(30);
		createEAttribute(pacLabelEClass, 0);
		createEAttribute(pacLabelEClass, 1);
		createEAttribute(pacLabelEClass, 2);
		createEAttribute(pacLabelEClass, 3);
		
		pacLibraryEClass = createEClass(31);
		// IDs 16 to 32 make 17 features. References 25 to 27 sit between two attribute runs, and
		// the calls keep that interleaving so each list position still equals its ID minus 16.
		createEAttribute(pacLibraryEClass, 16);
		createEAttribute(pacLibraryEClass, 17);
		createEAttribute(pacLibraryEClass, 18);
		createEAttribute(pacLibraryEClass, 19);
		createEAttribute(pacLibraryEClass, 20);
		createEAttribute(pacLibraryEClass, 21);
		createEAttribute(pacLibraryEClass, 22);
		createEAttribute(pacLibraryEClass, 23);
		createEAttribute(pacLibraryEClass, 24);
		createEReference(pacLibraryEClass, 25);
		createEReference(pacLibraryEClass, 26);
		createEReference(pacLibraryEClass, 27);
		createEAttribute(pacLibraryEClass, 28);
		createEAttribute(pacLibraryEClass, 29);
		createEAttribute(pacLibraryEClass, 30);
		createEAttribute(pacLibraryEClass, 31);
		createEAttribute(pacLibraryEClass, 32);
		
		pacCPLineEClass = createEClass(32);
		createEReference(pacCPLineEClass, 0);
		createEReference(pacCPLineEClass, 1);
		createEAttribute(pacCPLineEClass, 2);
		createEAttribute(pacCPLineEClass, 3);
		
		pacStructuredLanguageEntityEClass = createEClass(33);
		// IDs 16 to 22. The single attribute at 19 sits among the references, and its place in the
		// call order must match.
		createEReference(pacStructuredLanguageEntityEClass, 16);
		createEReference(pacStructuredLanguageEntityEClass, 17);
		createEReference(pacStructuredLanguageEntityEClass, 18);
		createEAttribute(pacStructuredLanguageEntityEClass, 19);
		createEReference(pacStructuredLanguageEntityEClass, 20);
		createEReference(pacStructuredLanguageEntityEClass, 21);
		createEReference(pacStructuredLanguageEntityEClass, 22);
		
		// This classifier is created with no features here, at ID 34, between the structured
		// language entity at 33 and the macro parameter at 35.
		pacGenerationHeaderEClass = createEClass(34);
		
		pacMacroParameterEClass = createEClass(35);
		createEAttribute(pacMacroParameterEClass, 0);
		createEAttribute(pacMacroParameterEClass, 1);
		createEAttribute(pacMacroParameterEClass, 2);
		createEReference(pacMacroParameterEClass, 3);
		createEReference(pacMacroParameterEClass, 4);
		createEReference(pacMacroParameterEClass, 5);
		createEAttribute(pacMacroParameterEClass, 6);
		
		pacMacroEClass = createEClass(36);
		// Numbering starts at 23, one past pacStructuredLanguageEntityEClass's last ID (22).
		// Changing that class's feature count would mean renumbering this block.
		createEAttribute(pacMacroEClass, 23);
		createEReference(pacMacroEClass, 24);
		createEAttribute(pacMacroEClass, 25);
		
		pacMacroCommentEClass = createEClass(37);
		createEAttribute(pacMacroCommentEClass, 0);
		
		pacProgramEClass = createEClass(38);
		// Like pacMacroEClass, this class starts at 23. Both follow the 16 to 22 range used on
		// pacStructuredLanguageEntityEClass.
		createEReference(pacProgramEClass, 23);
		createEReference(pacProgramEClass, 24);
		createEAttribute(pacProgramEClass, 25);
		createEAttribute(pacProgramEClass, 26);
		createEAttribute(pacProgramEClass, 27);
		createEAttribute(pacProgramEClass, 28);
		createEAttribute(pacProgramEClass, 29);
		createEReference(pacProgramEClass, 30);
		createEAttribute(pacProgramEClass, 31);
		createEAttribute(pacProgramEClass, 32);
		createEAttribute(pacProgramEClass, 33);
		
		pacWLineDataElementEClass = createEClass(39);
		// Starts at 3, right after pacAbstractWLineEClass's attributes 0 to 2.
		createEAttribute(pacWLineDataElementEClass, 3);
		createEAttribute(pacWLineDataElementEClass, 4);
		createEAttribute(pacWLineDataElementEClass, 5);
		createEReference(pacWLineDataElementEClass, 6);
		createEAttribute(pacWLineDataElementEClass, 7);
		
		pacWLineFEClass = createEClass(40);
		// Also starts at 3, like the other W-line classes, so IDs 0 to 2 are taken by features not
		// created here.
		createEReference(pacWLineFEClass, 3);
		createEReference(pacWLineFEClass, 4);
		createEReference(pacWLineFEClass, 5);
		createEAttribute(pacWLineFEClass, 6);
		createEAttribute(pacWLineFEClass, 7);
		createEAttribute(pacWLineFEClass, 8);
		createEReference(pacWLineFEClass, 9);
		
		pacBlockBaseEClass = createEClass(41);
		createEReference(pacBlockBaseEClass, 16);
		createEReference(pacBlockBaseEClass, 17);
		createEAttribute(pacBlockBaseEClass, 18);
		createEAttribute(pacBlockBaseEClass, 19);
		createEAttribute(pacBlockBaseEClass, 20);
		createEReference(pacBlockBaseEClass, 21);
		createEReference(pacBlockBaseEClass, 22);
		createEReference(pacBlockBaseEClass, 23);
		createEReference(pacBlockBaseEClass, 24);
		createEAttribute(pacBlockBaseEClass, 25);
		createEReference(pacBlockBaseEClass, 26);
		createEAttribute(pacBlockBaseEClass, 27);
		createEAttribute(pacBlockBaseEClass, 28);
		createEAttribute(pacBlockBaseEClass, 29);
		createEAttribute(pacBlockBaseEClass, 30);
		
		pacDHLineEClass = createEClass(42);
		createEAttribute(pacDHLineEClass, 0);
		createEAttribute(pacDHLineEClass, 1);
		createEAttribute(pacDHLineEClass, 2);
		createEReference(pacDHLineEClass, 3);
		createEReference(pacDHLineEClass, 4);
		createEReference(pacDHLineEClass, 5);
		createEReference(pacDHLineEClass, 6);
		createEAttribute(pacDHLineEClass, 7);
		createEReference(pacDHLineEClass, 8);
		
		pacDCLineEClass = createEClass(43);
		createEAttribute(pacDCLineEClass, 0);
		createEAttribute(pacDCLineEClass, 1);
		createEAttribute(pacDCLineEClass, 2);
		createEAttribute(pacDCLineEClass, 3);
		createEReference(pacDCLineEClass, 4);
		createEReference(pacDCLineEClass, 5);
		createEAttribute(pacDCLineEClass, 6);
		createEReference(pacDCLineEClass, 7);
		createEReference(pacDCLineEClass, 8);
		createEReference(pacDCLineEClass, 9);
		
		pacDRLineEClass = createEClass(44);
		createEReference(pacDRLineEClass, 0);
		createEReference(pacDRLineEClass, 1);
		createEAttribute(pacDRLineEClass, 2);
		createEAttribute(pacDRLineEClass, 3);
		createEAttribute(pacDRLineEClass, 4);
		createEAttribute(pacDRLineEClass, 5);
		createEReference(pacDRLineEClass, 6);
		createEReference(pacDRLineEClass, 7);
		createEReference(pacDRLineEClass, 8);
		
		pacKLineEClass = createEClass(45);
		createEReference(pacKLineEClass, 0);
		createEAttribute(pacKLineEClass, 1);
		createEReference(pacKLineEClass, 2);
		
		pacWLineTextEClass = createEClass(46);
		// A single attribute at ID 3, the same first free ID as the other W-line classes.
		createEAttribute(pacWLineTextEClass, 3);
		
		pacDataAggregateEClass = createEClass(47);
		// 22 features with IDs 3 to 24, the largest block that starts below 16. The two runs of
		// references, 15 to 20 and 23 to 24, keep their places among the attributes.
		createEReference(pacDataAggregateEClass, 3);
		createEAttribute(pacDataAggregateEClass, 4);
		createEAttribute(pacDataAggregateEClass, 5);
		createEAttribute(pacDataAggregateEClass, 6);
		createEAttribute(pacDataAggregateEClass, 7);
		createEAttribute(pacDataAggregateEClass, 8);
		createEAttribute(pacDataAggregateEClass, 9);
		createEAttribute(pacDataAggregateEClass, 10);
		createEAttribute(pacDataAggregateEClass, 11);
		createEAttribute(pacDataAggregateEClass, 12);
		createEAttribute(pacDataAggregateEClass, 13);
		createEAttribute(pacDataAggregateEClass, 14);
		createEReference(pacDataAggregateEClass, 15);
		createEReference(pacDataAggregateEClass, 16);
		createEReference(pacDataAggregateEClass, 17);
		createEReference(pacDataAggregateEClass, 18);
		createEReference(pacDataAggregateEClass, 19);
		createEReference(pacDataAggregateEClass, 20);
		createEAttribute(pacDataAggregateEClass, 21);
		createEAttribute(pacDataAggregateEClass, 22);
		createEReference(pacDataAggregateEClass, 23);
		createEReference(pacDataAggregateEClass, 24);
		
		pacRadicalEntityEClass = createEClass(48);
		// Starts at 1, so ID 0 on this class is a feature not created in this block.
		createEReference(pacRadicalEntityEClass, 1);
		createEReference(pacRadicalEntityEClass, 2);
		
		pacPresenceCheckEClass = createEClass(49);
		createEAttribute(pacPresenceCheckEClass, 0);
		createEAttribute(pacPresenceCheckEClass, 1);
		createEAttribute(pacPresenceCheckEClass, 2);
		createEAttribute(pacPresenceCheckEClass, 3);
		createEAttribute(pacPresenceCheckEClass, 4);
		createEAttribute(pacPresenceCheckEClass, 5);
		
		pacDALogicalViewEClass = createEClass(50);
		createEAttribute(pacDALogicalViewEClass, 0);
		
		pacDATableEClass = createEClass(51);
		createEAttribute(pacDATableEClass, 0);
		createEAttribute(pacDATableEClass, 1);
		createEAttribute(pacDATableEClass, 2);
		
		pacSubSchemaSubSystemDefinitionEClass = createEClass(52);
		createEAttribute(pacSubSchemaSubSystemDefinitionEClass, 0);
		createEAttribute(pacSubSchemaSubSystemDefinitionEClass, 1);
		createEAttribute(pacSubSchemaSubSystemDefinitionEClass, 2);
		createEAttribute(pacSubSchemaSubSystemDefinitionEClass, 3);
		
		pacDataElementDescriptionEClass = createEClass(53);
		createEAttribute(pacDataElementDescriptionEClass, 0);
		createEAttribute(pacDataElementDescriptionEClass, 1);
		createEAttribute(pacDataElementDescriptionEClass, 2);
		createEAttribute(pacDataElementDescriptionEClass, 3);
		createEAttribute(pacDataElementDescriptionEClass, 4);
		createEReference(pacDataElementDescriptionEClass, 5);
		createEAttribute(pacDataElementDescriptionEClass, 6);
		
		pacDataElementEClass = createEClass(54);
		createEReference(pacDataElementEClass, 3);
		createEReference(pacDataElementEClass, 4);
		createEReference(pacDataElementEClass, 5);
		
		pacDLineEClass = createEClass(55);
		createEAttribute(pacDLineEClass, 0);
		createEAttribute(pacDLineEClass, 1);
		createEAttribute(pacDLineEClass, 2);
		createEAttribute(pacDLineEClass, 3);
		
		pacDataUnitEClass = createEClass(56);
		createEReference(pacDataUnitEClass, 3);
		createEReference(pacDataUnitEClass, 4);
		createEAttribute(pacDataUnitEClass, 5);
		createEAttribute(pacDataUnitEClass, 6);
		createEReference(pacDataUnitEClass, 7);
		createEAttribute(pacDataUnitEClass, 8);
		createEAttribute(pacDataUnitEClass, 9);
		
		pacDataCallEClass = createEClass(57);
		// Starts at 7, one past the last ID (6) created on pacDataComponentEClass.
		createEReference(pacDataCallEClass, 7);
		createEAttribute(pacDataCallEClass, 8);
		createEReference(pacDataCallEClass, 9);
		
		pacDataComponentEClass = createEClass(58);
		createEReference(pacDataComponentEClass, 0);
		createEReference(pacDataComponentEClass, 1);
		createEReference(pacDataComponentEClass, 2);
		createEReference(pacDataComponentEClass, 3);
		createEReference(pacDataComponentEClass, 4);
		createEReference(pacDataComponentEClass, 5);
		createEAttribute(pacDataComponentEClass, 6);
		
		pacDataCallMoreEClass = createEClass(59);
		createEAttribute(pacDataCallMoreEClass, 0);
		createEAttribute(pacDataCallMoreEClass, 1);
		createEAttribute(pacDataCallMoreEClass, 2);
		createEAttribute(pacDataCallMoreEClass, 3);
		createEAttribute(pacDataCallMoreEClass, 4);
		createEAttribute(pacDataCallMoreEClass, 5);
		
		pacSQLDataBaseElementEClass = createEClass(60);
		createEReference(pacSQLDataBaseElementEClass, 0);
		createEReference(pacSQLDataBaseElementEClass, 1);
		createEReference(pacSQLDataBaseElementEClass, 2);
		
		pacSocrateElementEClass = createEClass(61);
		createEAttribute(pacSocrateElementEClass, 0);
		createEAttribute(pacSocrateElementEClass, 1);
		createEAttribute(pacSocrateElementEClass, 2);
		createEAttribute(pacSocrateElementEClass, 3);
		createEAttribute(pacSocrateElementEClass, 4);
		createEAttribute(pacSocrateElementEClass, 5);
		createEAttribute(pacSocrateElementEClass, 6);
		createEAttribute(pacSocrateElementEClass, 7);
		createEAttribute(pacSocrateElementEClass, 8);
		createEAttribute(pacSocrateElementEClass, 9);
		createEAttribute(pacSocrateElementEClass, 10);
		createEAttribute(pacSocrateElementEClass, 11);
		createEAttribute(pacSocrateElementEClass, 12);
		
		pacSubSchemaAssignmentEClass = createEClass(62);
		createEAttribute(pacSubSchemaAssignmentEClass, 0);
		createEAttribute(pacSubSchemaAssignmentEClass, 1);
		createEAttribute(pacSubSchemaAssignmentEClass, 2);
		createEAttribute(pacSubSchemaAssignmentEClass, 3);
		createEAttribute(pacSubSchemaAssignmentEClass, 4);
		createEAttribute(pacSubSchemaAssignmentEClass, 5);
		createEAttribute(pacSubSchemaAssignmentEClass, 6);
		createEAttribute(pacSubSchemaAssignmentEClass, 7);
		createEAttribute(pacSubSchemaAssignmentEClass, 8);
		createEAttribute(pacSubSchemaAssignmentEClass, 9);
		
		pacFillerEClass = createEClass(63);
		// Also starts at 7. IDs 7 to 10 follow the same 0 to 6 range as pacDataCallEClass.
		createEAttribute(pacFillerEClass, 7);
		createEAttribute(pacFillerEClass, 8);
		createEAttribute(pacFillerEClass, 9);
		createEReference(pacFillerEClass, 10);
		
		pacAbstractDialogEClass = createEClass(64);
		// 41 features with IDs 16 to 56: attributes 16 to 42 (27), references 43 to 51 (9), then
		// attributes 52 to 56 (5). pacScreenEClass and pacDialogEClass both continue at 57.
		createEAttribute(pacAbstractDialogEClass, 16);
		createEAttribute(pacAbstractDialogEClass, 17);
		createEAttribute(pacAbstractDialogEClass, 18);
		createEAttribute(pacAbstractDialogEClass, 19);
		createEAttribute(pacAbstractDialogEClass, 20);
		createEAttribute(pacAbstractDialogEClass, 21);
		createEAttribute(pacAbstractDialogEClass, 22);
		createEAttribute(pacAbstractDialogEClass, 23);
		createEAttribute(pacAbstractDialogEClass, 24);
		createEAttribute(pacAbstractDialogEClass, 25);
		createEAttribute(pacAbstractDialogEClass, 26);
		createEAttribute(pacAbstractDialogEClass, 27);
		createEAttribute(pacAbstractDialogEClass, 28);
		createEAttribute(pacAbstractDialogEClass, 29);
		createEAttribute(pacAbstractDialogEClass, 30);
		createEAttribute(pacAbstractDialogEClass, 31);
		createEAttribute(pacAbstractDialogEClass, 32);
		createEAttribute(pacAbstractDialogEClass, 33);
		createEAttribute(pacAbstractDialogEClass, 34);
		createEAttribute(pacAbstractDialogEClass, 35);
		createEAttribute(pacAbstractDialogEClass, 36);
		createEAttribute(pacAbstractDialogEClass, 37);
		createEAttribute(pacAbstractDialogEClass, 38);
		createEAttribute(pacAbstractDialogEClass, 39);
		createEAttribute(pacAbstractDialogEClass, 40);
		createEAttribute(pacAbstractDialogEClass, 41);
		createEAttribute(pacAbstractDialogEClass, 42);
		createEReference(pacAbstractDialogEClass, 43);
		createEReference(pacAbstractDialogEClass, 44);
		createEReference(pacAbstractDialogEClass, 45);
		createEReference(pacAbstractDialogEClass, 46);
		createEReference(pacAbstractDialogEClass, 47);
		createEReference(pacAbstractDialogEClass, 48);
		createEReference(pacAbstractDialogEClass, 49);
		createEReference(pacAbstractDialogEClass, 50);
		createEReference(pacAbstractDialogEClass, 51);
		createEAttribute(pacAbstractDialogEClass, 52);
		createEAttribute(pacAbstractDialogEClass, 53);
		createEAttribute(pacAbstractDialogEClass, 54);
		createEAttribute(pacAbstractDialogEClass, 55);
		createEAttribute(pacAbstractDialogEClass, 56);
		
		pacAbstractCSLineEClass = createEClass(65);
		// 20 features with IDs 0 to 19. The CS-line call classes below all begin their own IDs at
		// 20.
		createEReference(pacAbstractCSLineEClass, 0);
		createEAttribute(pacAbstractCSLineEClass, 1);
		createEAttribute(pacAbstractCSLineEClass, 2);
		createEAttribute(pacAbstractCSLineEClass, 3);
		createEAttribute(pacAbstractCSLineEClass, 4);
		createEAttribute(pacAbstractCSLineEClass, 5);
		createEAttribute(pacAbstractCSLineEClass, 6);
		createEAttribute(pacAbstractCSLineEClass, 7);
		createEAttribute(pacAbstractCSLineEClass, 8);
		createEAttribute(pacAbstractCSLineEClass, 9);
		createEAttribute(pacAbstractCSLineEClass, 10);
		createEAttribute(pacAbstractCSLineEClass, 11);
		createEAttribute(pacAbstractCSLineEClass, 12);
		createEAttribute(pacAbstractCSLineEClass, 13);
		createEAttribute(pacAbstractCSLineEClass, 14);
		createEAttribute(pacAbstractCSLineEClass, 15);
		createEReference(pacAbstractCSLineEClass, 16);
		createEReference(pacAbstractCSLineEClass, 17);
		createEReference(pacAbstractCSLineEClass, 18);
		createEAttribute(pacAbstractCSLineEClass, 19);
		
		pacClientUsageAndOrganizationEClass = createEClass(66);
		createEAttribute(pacClientUsageAndOrganizationEClass, 0);
		createEAttribute(pacClientUsageAndOrganizationEClass, 1);
		createEAttribute(pacClientUsageAndOrganizationEClass, 2);
		
		pacServerUsageAndOrganizationEClass = createEClass(67);
		createEAttribute(pacServerUsageAndOrganizationEClass, 0);
		createEAttribute(pacServerUsageAndOrganizationEClass, 1);
		createEAttribute(pacServerUsageAndOrganizationEClass, 2);
		
		pacScreenEClass = createEClass(68);
		// Starts at 57, one past pacAbstractDialogEClass's last ID (56). Any change in that
		// 41-feature block must shift these IDs.
		createEReference(pacScreenEClass, 57);
		createEAttribute(pacScreenEClass, 58);
		createEReference(pacScreenEClass, 59);
		
		pacAbstractCELineEClass = createEClass(69);
		createEAttribute(pacAbstractCELineEClass, 0);
		createEAttribute(pacAbstractCELineEClass, 1);
		createEAttribute(pacAbstractCELineEClass, 2);
		createEAttribute(pacAbstractCELineEClass, 3);
		
		pacDialogEClass = createEClass(70);
		// Also starts at 57. Nine features run 57 to 65, and the references at 62, 63 and 65 keep
		// their places among the attributes.
		createEAttribute(pacDialogEClass, 57);
		createEAttribute(pacDialogEClass, 58);
		createEAttribute(pacDialogEClass, 59);
		createEAttribute(pacDialogEClass, 60);
		createEAttribute(pacDialogEClass, 61);
		createEReference(pacDialogEClass, 62);
		createEReference(pacDialogEClass, 63);
		createEAttribute(pacDialogEClass, 64);
		createEReference(pacDialogEClass, 65);
		
		pacDialogMonitorEClass = createEClass(71);
		createEReference(pacDialogMonitorEClass, 0);
		createEReference(pacDialogMonitorEClass, 1);
		
		pacScreenCalledMonitorEClass = createEClass(72);
		createEReference(pacScreenCalledMonitorEClass, 0);
		createEAttribute(pacScreenCalledMonitorEClass, 1);
		
		pacCELineLabelEClass = createEClass(73);
		// Starts at 4, right after pacAbstractCELineEClass's attributes 0 to 3. The other CE-line
		// classes below also start at 4.
		createEReference(pacCELineLabelEClass, 4);
		createEReference(pacCELineLabelEClass, 5);
		createEAttribute(pacCELineLabelEClass, 6);
		createEAttribute(pacCELineLabelEClass, 7);
		createEAttribute(pacCELineLabelEClass, 8);
		createEAttribute(pacCELineLabelEClass, 9);
		createEAttribute(pacCELineLabelEClass, 10);
		createEAttribute(pacCELineLabelEClass, 11);
		createEAttribute(pacCELineLabelEClass, 12);
		
		pacCELineCategoryEClass = createEClass(74);
		createEAttribute(pacCELineCategoryEClass, 4);
		createEAttribute(pacCELineCategoryEClass, 5);
		createEAttribute(pacCELineCategoryEClass, 6);
		createEAttribute(pacCELineCategoryEClass, 7);
		createEAttribute(pacCELineCategoryEClass, 8);
		createEAttribute(pacCELineCategoryEClass, 9);
		createEAttribute(pacCELineCategoryEClass, 10);
		createEAttribute(pacCELineCategoryEClass, 11);
		createEAttribute(pacCELineCategoryEClass, 12);
		createEAttribute(pacCELineCategoryEClass, 13);
		createEAttribute(pacCELineCategoryEClass, 14);
		createEAttribute(pacCELineCategoryEClass, 15);
		
		pacCELineScreenCallEClass = createEClass(75);
		createEReference(pacCELineScreenCallEClass, 4);
		
		pacCELineFieldEClass = createEClass(76);
		createEAttribute(pacCELineFieldEClass, 4);
		createEAttribute(pacCELineFieldEClass, 5);
		createEAttribute(pacCELineFieldEClass, 6);
		createEAttribute(pacCELineFieldEClass, 7);
		createEAttribute(pacCELineFieldEClass, 8);
		createEAttribute(pacCELineFieldEClass, 9);
		createEAttribute(pacCELineFieldEClass, 10);
		createEAttribute(pacCELineFieldEClass, 11);
		createEAttribute(pacCELineFieldEClass, 12);
		createEAttribute(pacCELineFieldEClass, 13);
		createEAttribute(pacCELineFieldEClass, 14);
		createEAttribute(pacCELineFieldEClass, 15);
		createEAttribute(pacCELineFieldEClass, 16);
		createEReference(pacCELineFieldEClass, 17);
		createEReference(pacCELineFieldEClass, 18);
		
		pacCELineFieldComplementEClass = createEClass(77);
		createEAttribute(pacCELineFieldComplementEClass, 0);
		createEAttribute(pacCELineFieldComplementEClass, 1);
		createEAttribute(pacCELineFieldComplementEClass, 2);
		createEAttribute(pacCELineFieldComplementEClass, 3);
		createEAttribute(pacCELineFieldComplementEClass, 4);
		createEAttribute(pacCELineFieldComplementEClass, 5);
		createEAttribute(pacCELineFieldComplementEClass, 6);
		createEReference(pacCELineFieldComplementEClass, 7);
		
		pacCSLineSegmentCallEClass = createEClass(78);
		// Starts at 20, one past pacAbstractCSLineEClass's last ID (19).
		createEReference(pacCSLineSegmentCallEClass, 20);
		
		// No features are created for this class here, unlike the other CS-line classes that add
		// from ID 20.
		pacCSLineDataElementCallEClass = createEClass(79);
		
		pacTextEClass = createEClass(80);
		createEAttribute(pacTextEClass, 16);
		createEAttribute(pacTextEClass, 17);
		createEReference(pacTextEClass, 18);
		createEReference(pacTextEClass, 19);
		
		pacTextSectionEClass = createEClass(81);
		createEAttribute(pacTextSectionEClass, 0);
		createEReference(pacTextSectionEClass, 1);
		createEAttribute(pacTextSectionEClass, 2);
		
		pacAbstracttextLineEClass = createEClass(82);
		createEAttribute(pacAbstracttextLineEClass, 0);
		createEReference(pacAbstracttextLineEClass, 1);
		createEReference(pacAbstracttextLineEClass, 2);
		
		pacTextLineEClass = createEClass(83);
		// Starts at 3, after pacAbstracttextLineEClass's IDs 0 to 2. The assignment line and
		// assignment text classes also start at 3.
		createEAttribute(pacTextLineEClass, 3);
		
		pacTextAssignmentLineEClass = createEClass(84);
		createEAttribute(pacTextAssignmentLineEClass, 3);
		createEReference(pacTextAssignmentLineEClass, 4);
		createEReference(pacTextAssignmentLineEClass, 5);
		
		assignmentCallEClass = createEClass(85);
		createEReference(assignmentCallEClass, 0);
		
		pacTextAssignmentTextEClass = createEClass(86);
		createEReference(pacTextAssignmentTextEClass, 3);
		createEAttribute(pacTextAssignmentTextEClass, 4);
		createEAttribute(pacTextAssignmentTextEClass, 5);
		
		pacLibrarySubstitutionGenerationHeaderEClass = createEClass(87);
		createEReference(pacLibrarySubstitutionGenerationHeaderEClass, 0);
		createEReference(pacLibrarySubstitutionGenerationHeaderEClass, 1);
		
		// IDs 88 and 90 to 93 are created with no features here. Only 89 adds attributes, starting
		// at ID 3.
		pacAbstractGenerationElementEClass = createEClass(88);
		
		pacBlockBaseGenerationElementEClass = createEClass(89);
		createEAttribute(pacBlockBaseGenerationElementEClass, 3);
		createEAttribute(pacBlockBaseGenerationElementEClass, 4);
		
		pacGenerationElementGuideEClass = createEClass(90);
		
		pacGenerationElementVirtualEClass = createEClass(91);
		
		pacGenerationElementFromGuideEClass = createEClass(92);
		
		pacGenerationElementFromVirtualEClass = createEClass(93);
		
		pacSourceInheritanceGenerationHeaderEClass = createEClass(94);
		createEReference(pacSourceInheritanceGenerationHeaderEClass, 0);
		
		pacLogicalViewCallEClass = createEClass(95);
		// Starts at 7, the same first free ID as pacDataCallEClass and pacFillerEClass.
		createEAttribute(pacLogicalViewCallEClass, 7);
		createEAttribute(pacLogicalViewCallEClass, 8);
		createEReference(pacLogicalViewCallEClass, 9);
		
		pacDialogServerEClass = createEClass(96);
		// Starts at 33, one past pacAbstractDialogServerEClass's last ID (32).
		createEAttribute(pacDialogServerEClass, 33);
		createEAttribute(pacDialogServerEClass, 34);
		createEAttribute(pacDialogServerEClass, 35);
		createEReference(pacDialogServerEClass, 36);
		createEReference(pacDialogServerEClass, 37);
		
		pacAbstractDialogServerEClass = createEClass(97);
		createEAttribute(pacAbstractDialogServerEClass, 16);
		createEAttribute(pacAbstractDialogServerEClass, 17);
		createEAttribute(pacAbstractDialogServerEClass, 18);
		createEAttribute(pacAbstractDialogServerEClass, 19);
		createEAttribute(pacAbstractDialogServerEClass, 20);
		createEReference(pacAbstractDialogServerEClass, 21);
		createEReference(pacAbstractDialogServerEClass, 22);
		createEReference(pacAbstractDialogServerEClass, 23);
		createEReference(pacAbstractDialogServerEClass, 24);
		createEReference(pacAbstractDialogServerEClass, 25);
		createEReference(pacAbstractDialogServerEClass, 26);
		createEReference(pacAbstractDialogServerEClass, 27);
		createEReference(pacAbstractDialogServerEClass, 28);
		createEReference(pacAbstractDialogServerEClass, 29);
		createEAttribute(pacAbstractDialogServerEClass, 30);
		createEAttribute(pacAbstractDialogServerEClass, 31);
		createEAttribute(pacAbstractDialogServerEClass, 32);
		
		pacServerEClass = createEClass(98);
		// Also starts at 33, after the same 16 to 32 range as pacDialogServerEClass.
		createEAttribute(pacServerEClass, 33);
		createEReference(pacServerEClass, 34);
		
		pacCSLineServerCallEClass = createEClass(99);
		createEReference(pacCSLineServerCallEClass, 20);
		createEReference(pacCSLineServerCallEClass, 21);
		
		pacCSLineLogicalViewCallEClass = createEClass(100);
		createEReference(pacCSLineLogicalViewCallEClass, 20);
		
		pacReferenceTypeEClass = createEClass(101);
		createEReference(pacReferenceTypeEClass, 0);
		
		pacReferenceConstraintEClass = createEClass(102);
		createEAttribute(pacReferenceConstraintEClass, 0);
		
		pacUserEntityEClass = createEClass(103);
		createEReference(pacUserEntityEClass, 3);
		
		pacInputAidEClass = createEClass(104);
		createEAttribute(pacInputAidEClass, 16);
		createEReference(pacInputAidEClass, 17);
		createEReference(pacInputAidEClass, 18);
		createEReference(pacInputAidEClass, 19);
		
		pacInputAidSymbolicValueLineEClass = createEClass(105);
		createEAttribute(pacInputAidSymbolicValueLineEClass, 0);
		createEAttribute(pacInputAidSymbolicValueLineEClass, 1);
		
		pacInputAidDescriptionLineEClass = createEClass(106);
		createEAttribute(pacInputAidDescriptionLineEClass, 0);
		createEAttribute(pacInputAidDescriptionLineEClass, 1);
		createEAttribute(pacInputAidDescriptionLineEClass, 2);
		createEAttribute(pacInputAidDescriptionLineEClass, 3);
		createEAttribute(pacInputAidDescriptionLineEClass, 4);
		createEAttribute(pacInputAidDescriptionLineEClass, 5);
		createEAttribute(pacInputAidDescriptionLineEClass, 6);
		
		pacInputAidGLineEClass = createEClass(107);
		// Starts at 3, right after pacGLineEClass's IDs 0 to 2.
		createEAttribute(pacInputAidGLineEClass, 3);
		createEReference(pacInputAidGLineEClass, 4);
		
		pacGenElemFromGuideInputAidEClass = createEClass(108);
		// Starts at 5. The virtual counterpart at ID 109 uses the same 5 and 6 for an attribute
		// and a reference.
		createEAttribute(pacGenElemFromGuideInputAidEClass, 5);
		createEReference(pacGenElemFromGuideInputAidEClass, 6);
		
		pacGenElemFromVirtualInputAidEClass = createEClass(109);
		createEAttribute(pacGenElemFromVirtualInputAidEClass, 5);
		createEReference(pacGenElemFromVirtualInputAidEClass, 6);
		
		pacErrorLabelEClass = createEClass(110);
		createEAttribute(pacErrorLabelEClass, 16);
		createEReference(pacErrorLabelEClass, 17);
		createEAttribute(pacErrorLabelEClass, 18);
		createEReference(pacErrorLabelEClass, 19);
		createEReference(pacErrorLabelEClass, 20);
		createEReference(pacErrorLabelEClass, 21);
		createEAttribute(pacErrorLabelEClass, 22);
		createEReference(pacErrorLabelEClass, 23);
		createEAttribute(pacErrorLabelEClass, 24);
		createEAttribute(pacErrorLabelEClass, 25);
		createEAttribute(pacErrorLabelEClass, 26);
		createEAttribute(pacErrorLabelEClass, 27);
		createEReference(pacErrorLabelEClass, 28);
		createEReference(pacErrorLabelEClass, 29);
		
		pacErrorLabelEntitiesSelectedEClass = createEClass(111);
		createEReference(pacErrorLabelEntitiesSelectedEClass, 0);
		
		pacCopybookEClass = createEClass(112);
		createEReference(pacCopybookEClass, 16);
		createEReference(pacCopybookEClass, 17);
		createEReference(pacCopybookEClass, 18);
		createEAttribute(pacCopybookEClass, 19);
		createEAttribute(pacCopybookEClass, 20);
		createEAttribute(pacCopybookEClass, 21);
		createEAttribute(pacCopybookEClass, 22);
		createEAttribute(pacCopybookEClass, 23);
		createEAttribute(pacCopybookEClass, 24);
		createEAttribute(pacCopybookEClass, 25);
		createEAttribute(pacCopybookEClass, 26);
		createEAttribute(pacCopybookEClass, 27);
		createEAttribute(pacCopybookEClass, 28);
		createEAttribute(pacCopybookEClass, 29);
		createEReference(pacCopybookEClass, 30);
		createEAttribute(pacCopybookEClass, 31);
		createEReference(pacCopybookEClass, 32);
		createEReference(pacCopybookEClass, 33);
		createEAttribute(pacCopybookEClass, 34);
		
		pacCopybookEntitiesSelectedEClass = createEClass(113);
		createEReference(pacCopybookEntitiesSelectedEClass, 0);
		
		pacReferenceTypeExtensionEClass = createEClass(114);
		createEReference(pacReferenceTypeExtensionEClass, 0);
		
		pacAbstractDialogFolderEClass = createEClass(115);
		// 14 features with IDs 16 to 29. pacFolderEClass continues at 30.
		createEAttribute(pacAbstractDialogFolderEClass, 16);
		createEAttribute(pacAbstractDialogFolderEClass, 17);
		createEAttribute(pacAbstractDialogFolderEClass, 18);
		createEAttribute(pacAbstractDialogFolderEClass, 19);
		createEAttribute(pacAbstractDialogFolderEClass, 20);
		createEReference(pacAbstractDialogFolderEClass, 21);
		createEReference(pacAbstractDialogFolderEClass, 22);
		createEAttribute(pacAbstractDialogFolderEClass, 23);
		createEAttribute(pacAbstractDialogFolderEClass, 24);
		createEReference(pacAbstractDialogFolderEClass, 25);
		createEReference(pacAbstractDialogFolderEClass, 26);
		createEReference(pacAbstractDialogFolderEClass, 27);
		createEReference(pacAbstractDialogFolderEClass, 28);
		createEReference(pacAbstractDialogFolderEClass, 29);
		
		pacRootNodeEClass = createEClass(116);
		// Starts at 3, one past pacAbstractNodeEClass's last ID (2). pacChildNodeEClass also
		// starts at 3.
		createEReference(pacRootNodeEClass, 3);
		
		pacAbstractNodeEClass = createEClass(117);
		createEReference(pacAbstractNodeEClass, 0);
		createEReference(pacAbstractNodeEClass, 1);
		createEAttribute(pacAbstractNodeEClass, 2);
		
		pacChildNodeEClass = createEClass(118);
		// IDs 3 to 7. The references at 5 and 7 alternate with attributes, and the call order
		// keeps that pattern.
		createEAttribute(pacChildNodeEClass, 3);
		createEAttribute(pacChildNodeEClass, 4);
		createEReference(pacChildNodeEClass, 5);
		createEAttribute(pacChildNodeEClass, 6);
		createEReference(pacChildNodeEClass, 7);
		
		pacNodeDisplayKeyEClass = createEClass(119);
		createEReference(pacNodeDisplayKeyEClass, 0);
		createEReference(pacNodeDisplayKeyEClass, 1);
		
		pacDialogFolderEClass = createEClass(120);
		
		pacFolderEClass = createEClass(121);
		// Starts at 30, right after pacAbstractDialogFolderEClass's range of 16 to 29.
		createEReference(pacFolderEClass, 30);
		
		pacAbstractDialogCommunicationMonitorEClass = createEClass(122);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 16);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 17);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 18);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 19);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 20);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 21);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 22);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 23);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 24);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 25);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 26);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 27);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 28);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, 29);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 30);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 31);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 32);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 33);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 34);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, 35);
		
		pacDialogCommunicationMonitorEClass = createEClass(123);
		
		pacCommunicationMonitorEClass = createEClass(124);
		// Starts at 36, one past pacAbstractDialogCommunicationMonitorEClass's last ID (35).
		createEReference(pacCommunicationMonitorEClass, 36);
		
		pacAbstractDialogFolderViewEClass = createEClass(125);
		createEReference(pacAbstractDialogFolderViewEClass, 16);
		createEReference(pacAbstractDialogFolderViewEClass, 17);
		createEAttribute(pacAbstractDialogFolderViewEClass, 18);
		createEAttribute(pacAbstractDialogFolderViewEClass, 19);
		createEReference(pacAbstractDialogFolderViewEClass, 20);
		createEReference(pacAbstractDialogFolderViewEClass, 21);
		createEAttribute(pacAbstractDialogFolderViewEClass, 22);
		createEAttribute(pacAbstractDialogFolderViewEClass, 23);
		
		pacDialogFolderViewEClass = createEClass(126);
		
		pacFolderViewEClass = createEClass(127);
		// Starts at 24, one past pacAbstractDialogFolderViewEClass's last ID (23).
		createEReference(pacFolderViewEClass, 24);
		
		pacMetaEntityEClass = createEClass(128);
		createEReference(pacMetaEntityEClass, 3);
		
		// Create enums
		pacDirectionValuesEEnum = createEEnum(129);
		// Enum IDs continue the classifier numbering. The first enum takes 129, one past the last
		// class ID 128, and each later enum adds one up to 236, for 108 enums after 129 classes.
		// Adding a class above would shift every enum ID.
		pacLimitToValuesEEnum = createEEnum(130);
		pacVisionValuesEEnum = createEEnum(131);
		pacAccessModeValuesEEnum = createEEnum(132);
		pacIOModeValuesEEnum = createEEnum(133);
		pacUnitTypeValuesEEnum = createEEnum(134);
		pacUsageValuesEEnum = createEEnum(135);
		pacOrganizationValuesEEnum = createEEnum(136);
		pacFormatTypeValuesEEnum = createEEnum(137);
		pacGeneratedDescriptionTypeValuesEEnum = createEEnum(138);
		pacCobolRecordLevelValuesEEnum = createEEnum(139);
		pacBlockModeValuesEEnum = createEEnum(140);
		pacPhysicalUnitTypeComplementValuesEEnum = createEEnum(141);
		pacBlockTypeValuesEEnum = createEEnum(142);
		pacReportTypeValuesEEnum = createEEnum(143);
		pacReportNatureValuesEEnum = createEEnum(144);
		pacWriteOptionValuesEEnum = createEEnum(145);
		pacEditionLineJumpTypeValuesEEnum = createEEnum(146);
		pacEditionLineTotalisationTypeValuesEEnum = createEEnum(147);
		pacCategoryTypeValuesEEnum = createEEnum(148);
		pacLabelJumpTypeValuesEEnum = createEEnum(149);
		pacProgramVariantValuesEEnum = createEEnum(150);
		pacGeneratedLanguageValuesEEnum = createEEnum(151);
		pacMapTypeValuesEEnum = createEEnum(152);
		pacCenturySystemDateValuesEEnum = createEEnum(153);
		pacGeneratedDateFormatValuesEEnum = createEEnum(154);
		pacCommentsInsertionOptionValuesEEnum = createEEnum(155);
		pacGeneratedSkeletonLanguageValuesEEnum = createEEnum(156);
		pacMergePriorityValuesEEnum = createEEnum(157);
		pacPresentationOptionValuesEEnum = createEEnum(158);
		pacProgramStructureValuesEEnum = createEEnum(159);
		pacPresenceValidationValuesEEnum = createEEnum(160);
		pacWLineTypeValuesEEnum = createEEnum(161);
		pacCodasylRecordTypeValuesEEnum = createEEnum(162);
		pacKLineOrderValuesEEnum = createEEnum(163);
		pacSQLRecordTypeValuesEEnum = createEEnum(164);
		pacGeneratedTransactionTypeValuesEEnum = createEEnum(165);
		pacKeyTypeValuesEEnum = createEEnum(166);
		pacBlockBaseTypeValuesEEnum = createEEnum(167);
		pacBlockBaseGenerationOptionValuesEEnum = createEEnum(168);
		pacPresenceCheckValuesEEnum = createEEnum(169);
		pacTransferDirectionValuesEEnum = createEEnum(170);
		pacDataAggregateTypeValuesEEnum = createEEnum(171);
		pacTableLineTypeValuesEEnum = createEEnum(172);
		pacDataElementTypeValuesEEnum = createEEnum(173);
		pacDataElementInternalUsageValuesEEnum = createEEnum(174);
		pacBlankWhenZeroValuesEEnum = createEEnum(175);
		pacDataUnitTypeValuesEEnum = createEEnum(176);
		pacSocrateCharacteristicTypeValuesEEnum = createEEnum(177);
		pacSocrateAuthorizationValuesEEnum = createEEnum(178);
		pacClassControlValuesEEnum = createEEnum(179);
		pacDialogTypeValuesEEnum = createEEnum(180);
		pacIntensityAttributeValuesEEnum = createEEnum(181);
		pacPresentationAttributeValuesEEnum = createEEnum(182);
		pacColorAttributeValuesEEnum = createEEnum(183);
		pacLabelPresentationValuesEEnum = createEEnum(184);
		pacCobolTypeValuesEEnum = createEEnum(185);
		pacScreenCategoryNatureValuesEEnum = createEEnum(186);
		pacScreenGenerationLimitValuesEEnum = createEEnum(187);
		pacScreenReceptionUseValuesEEnum = createEEnum(188);
		pacScreenDisplayUseValuesEEnum = createEEnum(189);
		pacScreenControlBreakValuesEEnum = createEEnum(190);
		pacScreenOrganizationValuesEEnum = createEEnum(191);
		pacScreenDescriptionTypeValuesEEnum = createEEnum(192);
		pacScreenSubSchemaValuesEEnum = createEEnum(193);
		pacClientOrganizationValuesEEnum = createEEnum(194);
		pacClientReceptionUseValuesEEnum = createEEnum(195);
		pacClientDisplayUseValuesEEnum = createEEnum(196);
		pacServerOrganizationValuesEEnum = createEEnum(197);
		pacServerReceptionUseValuesEEnum = createEEnum(198);
		pacServerDisplayUseValuesEEnum = createEEnum(199);
		pacScreenRecordTypeValuesEEnum = createEEnum(200);
		pacScreenPositionTypeValuesEEnum = createEEnum(201);
		pacErrorFileOrganizationValuesEEnum = createEEnum(202);
		pacErrorFileOrganizationServerValuesEEnum = createEEnum(203);
		pacDialogMonitorCallTypeValuesEEnum = createEEnum(204);
		pacScreenLabelNatureValuesEEnum = createEEnum(205);
		pacScreenCECategoryNatureValuesEEnum = createEEnum(206);
		pacScreenFieldTypeValuesEEnum = createEEnum(207);
		pacScreenFieldNatureValuesEEnum = createEEnum(208);
		pacScreenPresenceCheckValuesEEnum = createEEnum(209);
		pacScreenActionCodeValuesEEnum = createEEnum(210);
		pacScreenUpdateOptionValuesEEnum = createEEnum(211);
		pacScreenSourceTypeValuesEEnum = createEEnum(212);
		pacDialogGeneratedLanguageValuesEEnum = createEEnum(213);
		pacTextLineTypeValuesEEnum = createEEnum(214);
		pacBlockBaseFamilyValuesEEnum = createEEnum(215);
		pacLogicalViewDataTypeValuesEEnum = createEEnum(216);
		pacLVPresenceCheckValuesEEnum = createEEnum(217);
		pacDialogServerTypeValuesEEnum = createEEnum(218);
		pacReferenceTypeValuesEEnum = createEEnum(219);
		pacInputAidTypeValuesEEnum = createEEnum(220);
		pacInputAidDescriptionLineTypeValuesEEnum = createEEnum(221);
		pacInputAidCallTypeLineValuesEEnum = createEEnum(222);
		pacFreeReferenceTypeValuesEEnum = createEEnum(223);
		pacErrorLabelGenerationTypeValuesEEnum = createEEnum(224);
		pacErrorLabelGenerationOptionValuesEEnum = createEEnum(225);
		pacCopybookGenerationTypeValuesEEnum = createEEnum(226);
		pacCopybookDSCodeTypeValuesEEnum = createEEnum(227);
		pacCopybookCobolLocationCodeValuesEEnum = createEEnum(228);
		pacCopybookPresIndicatorValuesEEnum = createEEnum(229);
		pacLockOptionValuesEEnum = createEEnum(230);
		pacPaginationModeValuesEEnum = createEEnum(231);
		pacTypeNodeValuesEEnum = createEEnum(232);
		pacCardinalityValuesEEnum = createEEnum(233);
		pacErrorMessageSentValuesEEnum = createEEnum(234);
		pacCommuncationTypeValuesEEnum = createEEnum(235);
		pacWorkingFileOrganizationValuesEEnum = createEEnum(236);
	}
	
	private boolean isInitialized = false;
	
}
