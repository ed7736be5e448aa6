/*
 * Turns the literals of the pacbase model enumerations into translatable display labels. When the
 * class loads, Eclipse NLS fills each public static non-final String field from a properties
 * bundle whose keys equal the field names. initMaps then builds one shared HashMap whose keys are
 * enumeration literals, or Strings made of a literal plus a suffix such as "_L", and whose values
 * are those filled strings. Callers read labels through getMap() or through getString(Class,
 * AbstractEnumerator), which looks the value up and passes the found text through NLS.bind.
 * Because the map holds the field values copied at build time, the fields must be filled before
 * the map is built.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorTypeValues;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseFamilyValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCardinalityValues;
import com.ibm.pdp.mdl.pacbase.PacCategoryTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogCategoryValues;
import com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogOptionValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFreeReferenceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
import com.ibm.pdp.mdl.pacbase.PacKeyTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLabelJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLockOptionValues;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacPaginationModeValues;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceValidationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacReportNatureValues;
import com.ibm.pdp.mdl.pacbase.PacReportTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSwitchIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacWLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacWriteOptionValues;

import java.util.HashMap;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.osgi.util.NLS;

/**
 * Enumerations Labels.
 * 
 * The constants of enumerations are defined in NLS bundle, and a NLS map is initialized.
 */

public class PacEnumerationLabel {

	/**
	 * Being final, this constant is skipped by NLS.initializeMessages, which assigns only public
	 * static fields that are not final. It keeps its compiled text, needs no key in the bundle,
	 * and initMap never puts it in the map.
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n"
			+ "(C) Copyright Acme Software 2010, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/* Literal labels are defined in the property file. */

	public static String PacAccessModeValues_S;
	/**
	 * NLS.initializeMessages matches every field in this list to the bundle key spelled exactly
	 * like the field, so renaming a field means renaming its key in the properties file too. The
	 * field must stay public, static, non-final and of type String, or NLS will not assign it. A
	 * field with no key in the bundle is not left null: NLS gives it a missing-message text
	 * instead. The access-mode fields are stored under the PacAccessModeValues literals with the
	 * same S, R and D suffixes.
	 */
	public static String PacAccessModeValues_R;
	public static String PacAccessModeValues_D;

	/**
	 * INHERITED is a third value beside TRUE and FALSE. initMap registers all three under the
	 * plain PacBlankWhenZeroValues literals and adds no suffixed variants, unlike the
	 * internal-usage labels further down.
	 */
	public static String PacBlankWhenZeroValues_TRUE;
	public static String PacBlankWhenZeroValues_FALSE;
	public static String PacBlankWhenZeroValues_INHERITED;

	/**
	 * The four family labels are put into the map at scattered places in initMap's unordered
	 * block. That is harmless, because the position of a put only matters when two keys are equal.
	 */
	public static String PacBlockBaseFamilyValues_R;
	public static String PacBlockBaseFamilyValues_H;
	public static String PacBlockBaseFamilyValues_C;
	public static String PacBlockBaseFamilyValues_S;

	/**
	 * Most field names follow the pattern enumeration class, underscore, literal name. For
	 * example, PacBlockBaseTypeValues_D2 is the label stored for
	 * PacBlockBaseTypeValues._D2_LITERAL. A name such as PacBlockBaseTypeValues_20 is a legal Java
	 * identifier only because the digits come after the class-name prefix. initMap stores each of
	 * the 38 base-type labels listed here.
	 */
	public static String PacBlockBaseTypeValues_DP;
	public static String PacBlockBaseTypeValues_DR;
	public static String PacBlockBaseTypeValues_DL;
	public static String PacBlockBaseTypeValues_IP;
	public static String PacBlockBaseTypeValues_IS;
	public static String PacBlockBaseTypeValues_PC;
	public static String PacBlockBaseTypeValues_PS;
	public static String PacBlockBaseTypeValues_M1;
	public static String PacBlockBaseTypeValues_M2;
	public static String PacBlockBaseTypeValues_M3;
	public static String PacBlockBaseTypeValues_M4;
	public static String PacBlockBaseTypeValues_I1;
	public static String PacBlockBaseTypeValues_I2;
	public static String PacBlockBaseTypeValues_I3;
	public static String PacBlockBaseTypeValues_D0;
	public static String PacBlockBaseTypeValues_D2;
	public static String PacBlockBaseTypeValues_D4;
	public static String PacBlockBaseTypeValues_S1;
	public static String PacBlockBaseTypeValues_S3;
	public static String PacBlockBaseTypeValues_20;
	public static String PacBlockBaseTypeValues_SA;
	public static String PacBlockBaseTypeValues_SS;
	public static String PacBlockBaseTypeValues_DB;
	public static String PacBlockBaseTypeValues_LF;
	public static String PacBlockBaseTypeValues_PF;
	public static String PacBlockBaseTypeValues_Q2;
	public static String PacBlockBaseTypeValues_Q3;
	public static String PacBlockBaseTypeValues_QB;
	public static String PacBlockBaseTypeValues_QC;
	public static String PacBlockBaseTypeValues_QN;
	public static String PacBlockBaseTypeValues_QP;
	public static String PacBlockBaseTypeValues_QR;
	public static String PacBlockBaseTypeValues_QS;
	public static String PacBlockBaseTypeValues_QT;
	public static String PacBlockBaseTypeValues_QU;
	public static String PacBlockBaseTypeValues_QY;
	public static String PacBlockBaseTypeValues_SO;
	public static String PacBlockBaseTypeValues_TD;

	/**
	 * These names drop the word Values that the enumeration class
	 * PacBlockBaseGenerationOptionValues carries, so the bundle keys must be spelled without it as
	 * well. initMap links that class's C1 to C4 literals to these four fields by explicit
	 * reference, not by name.
	 */
	public static String PacBlockBaseGenerationOption_C1;
	public static String PacBlockBaseGenerationOption_C2;
	public static String PacBlockBaseGenerationOption_C3;
	public static String PacBlockBaseGenerationOption_C4;

	/**
	 * The five block modes F, V, U, S and C each get their own label under the PacBlockModeValues
	 * literal with the same letter.
	 */
	public static String PacBlockModeValues_F;
	public static String PacBlockModeValues_V;
	public static String PacBlockModeValues_U;
	public static String PacBlockModeValues_S;
	public static String PacBlockModeValues_C;

	/**
	 * The letters R and C also appear in PacBlockBaseFamilyValues. Each enumeration keeps separate
	 * fields, so the bundle can word the same letter differently for each enumeration.
	 */
	public static String PacBlockTypeValues_R;
	public static String PacBlockTypeValues_C;
	public static String PacBlockTypeValues_N;

	/**
	 * Many enumerations in this list carry a NONE field. Each one is a separate bundle key and a
	 * separate map entry, so changing the NONE text for categories leaves every other
	 * enumeration's NONE label as it was.
	 */
	public static String PacCategoryTypeValues_NONE;
	public static String PacCategoryTypeValues_A;
	public static String PacCategoryTypeValues_I;
	public static String PacCategoryTypeValues_Z;

	/**
	 * The three century-system-date labels N, C and W are stored under the plain
	 * PacCenturySystemDateValues literals.
	 */
	public static String PacCenturySystemDateValues_N;
	public static String PacCenturySystemDateValues_C;
	public static String PacCenturySystemDateValues_W;

	/**
	 * The digit 9 sits among letter codes. Its field name PacClassControlValues_9 still pairs with
	 * PacClassControlValues._9_LITERAL in the map, like the letters around it.
	 */
	public static String PacClassControlValues_NONE;
	public static String PacClassControlValues_A;
	public static String PacClassControlValues_L;
	public static String PacClassControlValues_U;
	public static String PacClassControlValues_9;
	public static String PacClassControlValues_B;
	public static String PacClassControlValues_Z;

	/**
	 * The client, screen and server display-use enumerations all use NONE, N, A and U. Each has
	 * its own fields here, so their labels can differ even where the letters match.
	 */
	public static String PacClientDisplayUseValues_NONE;
	public static String PacClientDisplayUseValues_N;
	public static String PacClientDisplayUseValues_A;
	public static String PacClientDisplayUseValues_U;

	/**
	 * Client organization uses six values: NONE, V, G, H, W and X. It shares letters with
	 * PacServerOrganizationValues but keeps independent labels.
	 */
	public static String PacClientOrganizationValues_NONE;
	public static String PacClientOrganizationValues_V;
	public static String PacClientOrganizationValues_G;
	public static String PacClientOrganizationValues_H;
	public static String PacClientOrganizationValues_W;
	public static String PacClientOrganizationValues_X;

	/**
	 * The ten client reception-use letters repeat in the screen and server reception-use groups.
	 * Each group has its own fields and its own map entries.
	 */
	public static String PacClientReceptionUseValues_NONE;
	public static String PacClientReceptionUseValues_N;
	public static String PacClientReceptionUseValues_L;
	public static String PacClientReceptionUseValues_E;
	public static String PacClientReceptionUseValues_M;
	public static String PacClientReceptionUseValues_S;
	public static String PacClientReceptionUseValues_C;
	public static String PacClientReceptionUseValues_X;
	public static String PacClientReceptionUseValues_T;
	public static String PacClientReceptionUseValues_U;

	/**
	 * The COBOL record levels 1 to 5 are named with bare digits after the prefix, and each maps
	 * from the PacCobolRecordLevelValues literal with the same digit.
	 */
	public static String PacCobolRecordLevelValues_1;
	public static String PacCobolRecordLevelValues_2;
	public static String PacCobolRecordLevelValues_3;
	public static String PacCobolRecordLevelValues_4;
	public static String PacCobolRecordLevelValues_5;

	/**
	 * The COBOL type labels mix digits and letters. The digits skip 2, 7 and 9, so no field or map
	 * entry exists for those codes in this enumeration.
	 */
	public static String PacCobolTypeValues_NONE;
	public static String PacCobolTypeValues_N;
	public static String PacCobolTypeValues_X;
	public static String PacCobolTypeValues_0;
	public static String PacCobolTypeValues_1;
	public static String PacCobolTypeValues_3;
	public static String PacCobolTypeValues_4;
	public static String PacCobolTypeValues_5;
	public static String PacCobolTypeValues_6;
	public static String PacCobolTypeValues_8;
	public static String PacCobolTypeValues_F;
	public static String PacCobolTypeValues_I;
	public static String PacCobolTypeValues_K;
	public static String PacCobolTypeValues_O;
	public static String PacCobolTypeValues_Q;
	public static String PacCobolTypeValues_R;
	public static String PacCobolTypeValues_U;
	public static String PacCobolTypeValues_Z;

	/**
	 * STAR is a spelled-out literal name used as part of the identifier. It pairs with
	 * PacCodasylRecordTypeValues._STAR_LITERAL the same way a letter would.
	 */
	public static String PacCodasylRecordTypeValues_STAR;
	public static String PacCodasylRecordTypeValues_S;
	public static String PacCodasylRecordTypeValues_A;
	public static String PacCodasylRecordTypeValues_R;

	/**
	 * Color attribute labels W, B, R, P, Y, G and T. These letters also reappear as _C suffixed
	 * keys of PacAttributeIndicatorValues further down, which are separate map entries with
	 * separate fields.
	 */
	public static String PacColorAttributeValues_NONE;
	public static String PacColorAttributeValues_W;
	public static String PacColorAttributeValues_B;
	public static String PacColorAttributeValues_R;
	public static String PacColorAttributeValues_P;
	public static String PacColorAttributeValues_Y;
	public static String PacColorAttributeValues_G;
	public static String PacColorAttributeValues_T;

	/**
	 * The four comments-insertion options Y, S, O and N map one to one from
	 * PacCommentsInsertionOptionValues.
	 */
	public static String PacCommentsInsertionOptionValues_Y;
	public static String PacCommentsInsertionOptionValues_S;
	public static String PacCommentsInsertionOptionValues_O;
	public static String PacCommentsInsertionOptionValues_N;

	/**
	 * The data-aggregate labels NONE, V and G are stored under the plain literals.
	 */
	public static String PacDataAggregateTypeValues_NONE;
	public static String PacDataAggregateTypeValues_V;
	public static String PacDataAggregateTypeValues_G;

	/**
	 * initMap stores each of the following lettered and numbered labels from C onward twice: once
	 * under the bare PacDataElementInternalUsageValues literal, and once under the String built
	 * from that literal plus "_R". Both entries hold the same string, so either key form returns
	 * identical text.
	 */
	public static String PacDataElementInternalUsageValues_B;
	public static String PacDataElementInternalUsageValues_C;
	public static String PacDataElementInternalUsageValues_D;
	public static String PacDataElementInternalUsageValues_F;
	public static String PacDataElementInternalUsageValues_G;
	public static String PacDataElementInternalUsageValues_H;
	public static String PacDataElementInternalUsageValues_I;
	public static String PacDataElementInternalUsageValues_J;
	public static String PacDataElementInternalUsageValues_N;
	public static String PacDataElementInternalUsageValues_O;
	public static String PacDataElementInternalUsageValues_P;
	public static String PacDataElementInternalUsageValues_Q;
	public static String PacDataElementInternalUsageValues_R;
	public static String PacDataElementInternalUsageValues_T;
	public static String PacDataElementInternalUsageValues_U;
	public static String PacDataElementInternalUsageValues_W;
	public static String PacDataElementInternalUsageValues_X;
	public static String PacDataElementInternalUsageValues_Y;
	public static String PacDataElementInternalUsageValues_Z;
	public static String PacDataElementInternalUsageValues_0;
	public static String PacDataElementInternalUsageValues_1;
	public static String PacDataElementInternalUsageValues_2;
	public static String PacDataElementInternalUsageValues_3;
	public static String PacDataElementInternalUsageValues_4;
	public static String PacDataElementInternalUsageValues_5;
	public static String PacDataElementInternalUsageValues_6;
	public static String PacDataElementInternalUsageValues_7;
	public static String PacDataElementInternalUsageValues_8;
	public static String PacDataElementInternalUsageValues_9;

	/**
	 * _L variants exist only for the digits 1 to 9, plus INHERITED_L below. initMap keys each one
	 * by the literal's String form followed by "_L", so a caller wanting this form must build that
	 * same String. The bare literal still returns the unsuffixed label.
	 */
	public static String PacDataElementInternalUsageValues_1_L;
	public static String PacDataElementInternalUsageValues_2_L;
	public static String PacDataElementInternalUsageValues_3_L;
	public static String PacDataElementInternalUsageValues_4_L;
	public static String PacDataElementInternalUsageValues_5_L;
	public static String PacDataElementInternalUsageValues_6_L;
	public static String PacDataElementInternalUsageValues_7_L;
	public static String PacDataElementInternalUsageValues_8_L;
	public static String PacDataElementInternalUsageValues_9_L;

	/**
	 * _U variants exist only for N, X and 1, plus INHERITED_U below. For any other literal, a key
	 * built with "_U" finds no entry, and the map returns null for it.
	 */
	public static String PacDataElementInternalUsageValues_N_U;
	public static String PacDataElementInternalUsageValues_X_U;
	public static String PacDataElementInternalUsageValues_1_U;

	/**
	 * INHERITED has no entry under its bare literal. Its three labels are reachable only as the
	 * literal plus "_R", "_L" or "_U". The "_R" form gives the field without a suffix,
	 * PacDataElementInternalUsageValues_INHERITED.
	 */
	public static String PacDataElementInternalUsageValues_INHERITED_L;
	public static String PacDataElementInternalUsageValues_INHERITED_U;
	public static String PacDataElementInternalUsageValues_INHERITED;

	/**
	 * Unlike the internal-usage INHERITED above, this INHERITED label is stored under the plain
	 * PacDataElementTypeValues literal, with no suffix needed to reach it.
	 */
	public static String PacDataElementTypeValues_R;
	public static String PacDataElementTypeValues_P;
	public static String PacDataElementTypeValues_A;
	public static String PacDataElementTypeValues_L;
	public static String PacDataElementTypeValues_U;
	public static String PacDataElementTypeValues_INHERITED;

	/**
	 * The six data-unit-type letters each have one plain map entry.
	 */
	public static String PacDataUnitTypeValues_Z;
	public static String PacDataUnitTypeValues_V;
	public static String PacDataUnitTypeValues_G;
	public static String PacDataUnitTypeValues_T;
	public static String PacDataUnitTypeValues_M;
	public static String PacDataUnitTypeValues_N;

	/**
	 * The dialog categories NONE, A, R and Z each map from the PacDialogCategoryValues literal
	 * with the same name.
	 */
	public static String PacDialogCategoryValues_NONE;
	public static String PacDialogCategoryValues_A;
	public static String PacDialogCategoryValues_R;
	public static String PacDialogCategoryValues_Z;

	/**
	 * These two-character codes mix digits and letters, such as 0C, 4F and X5. Names like _00, _0C
	 * and _01 are distinct identifiers, and each one pairs only with the
	 * PacDialogGeneratedLanguageValues literal spelled the same way.
	 */
	public static String PacDialogGeneratedLanguageValues_NONE;
	public static String PacDialogGeneratedLanguageValues_NN;
	public static String PacDialogGeneratedLanguageValues_X0;
	public static String PacDialogGeneratedLanguageValues_X1;
	public static String PacDialogGeneratedLanguageValues_X2;
	public static String PacDialogGeneratedLanguageValues_X3;
	public static String PacDialogGeneratedLanguageValues_X4;
	public static String PacDialogGeneratedLanguageValues_X5;
	public static String PacDialogGeneratedLanguageValues_XC;
	public static String PacDialogGeneratedLanguageValues_00;
	public static String PacDialogGeneratedLanguageValues_01;
	public static String PacDialogGeneratedLanguageValues_02;
	public static String PacDialogGeneratedLanguageValues_03;
	public static String PacDialogGeneratedLanguageValues_04;
	public static String PacDialogGeneratedLanguageValues_05;
	public static String PacDialogGeneratedLanguageValues_0C;
	public static String PacDialogGeneratedLanguageValues_10;
	public static String PacDialogGeneratedLanguageValues_12;
	public static String PacDialogGeneratedLanguageValues_1C;
	public static String PacDialogGeneratedLanguageValues_30;
	public static String PacDialogGeneratedLanguageValues_31;
	public static String PacDialogGeneratedLanguageValues_32;
	public static String PacDialogGeneratedLanguageValues_33;
	public static String PacDialogGeneratedLanguageValues_34;
	public static String PacDialogGeneratedLanguageValues_40;
	public static String PacDialogGeneratedLanguageValues_41;
	public static String PacDialogGeneratedLanguageValues_4C;
	public static String PacDialogGeneratedLanguageValues_4F;
	public static String PacDialogGeneratedLanguageValues_50;
	public static String PacDialogGeneratedLanguageValues_51;
	public static String PacDialogGeneratedLanguageValues_5C;
	public static String PacDialogGeneratedLanguageValues_60;
	public static String PacDialogGeneratedLanguageValues_61;
	public static String PacDialogGeneratedLanguageValues_6C;
	public static String PacDialogGeneratedLanguageValues_80;
	public static String PacDialogGeneratedLanguageValues_81;
	public static String PacDialogGeneratedLanguageValues_8C;
	public static String PacDialogGeneratedLanguageValues_FR;
	public static String PacDialogGeneratedLanguageValues_FS;
	public static String PacDialogGeneratedLanguageValues_F0;
	public static String PacDialogGeneratedLanguageValues_F1;
	public static String PacDialogGeneratedLanguageValues_I0;
	public static String PacDialogGeneratedLanguageValues_KC;
	public static String PacDialogGeneratedLanguageValues_O0;
	public static String PacDialogGeneratedLanguageValues_Q0;
	public static String PacDialogGeneratedLanguageValues_R0;
	public static String PacDialogGeneratedLanguageValues_RC;
	public static String PacDialogGeneratedLanguageValues_U0;
	public static String PacDialogGeneratedLanguageValues_UC;
	public static String PacDialogGeneratedLanguageValues_Z0;

	/**
	 * FOR, HLPVAL and HPRT are multi-letter literal names. They are copied whole into the field
	 * names, and the bundle keys must use the same spelling.
	 */
	public static String PacDialogOptionValues_NONE;
	public static String PacDialogOptionValues_FOR;
	public static String PacDialogOptionValues_HLPVAL;
	public static String PacDialogOptionValues_HPRT;

	/**
	 * The dialog server types include INHERITED, which is stored under the plain
	 * PacDialogServerTypeValues literal next to the two-letter codes.
	 */
	public static String PacDialogServerTypeValues_MS;
	public static String PacDialogServerTypeValues_S;
	public static String PacDialogServerTypeValues_IT;
	public static String PacDialogServerTypeValues_MV;
	public static String PacDialogServerTypeValues_E;
	public static String PacDialogServerTypeValues_SI;
	public static String PacDialogServerTypeValues_ST;
	public static String PacDialogServerTypeValues_INHERITED;

	/**
	 * Dialog types also carry INHERITED. NONE and INHERITED are separate labels with separate
	 * keys.
	 */
	public static String PacDialogTypeValues_NONE;
	public static String PacDialogTypeValues_MW;
	public static String PacDialogTypeValues_C;
	public static String PacDialogTypeValues_MC;
	public static String PacDialogTypeValues_SC;
	public static String PacDialogTypeValues_INHERITED;

	/**
	 * These fields are declared after the dialog-type group rather than in name order. Declaration
	 * order has no effect, because NLS assigns fields by name and initMap refers to each field
	 * explicitly.
	 */
	public static String PacDialogMonitorCallTypeValues_D;
	public static String PacDialogMonitorCallTypeValues_S;

	/**
	 * Edition-line jump types have only two labels, NONE and STAR.
	 */
	public static String PacEditionLineJumpTypeValues_NONE;
	public static String PacEditionLineJumpTypeValues_STAR;

	/**
	 * Totalisation types combine NONE, STAR, T and the digits 0 to 9. Each digit is a separate
	 * PacEditionLineTotalisationTypeValues literal with its own label.
	 */
	public static String PacEditionLineTotalisationTypeValues_NONE;
	public static String PacEditionLineTotalisationTypeValues_STAR;
	public static String PacEditionLineTotalisationTypeValues_T;
	public static String PacEditionLineTotalisationTypeValues_0;
	public static String PacEditionLineTotalisationTypeValues_1;
	public static String PacEditionLineTotalisationTypeValues_2;
	public static String PacEditionLineTotalisationTypeValues_3;
	public static String PacEditionLineTotalisationTypeValues_4;
	public static String PacEditionLineTotalisationTypeValues_5;
	public static String PacEditionLineTotalisationTypeValues_6;
	public static String PacEditionLineTotalisationTypeValues_7;
	public static String PacEditionLineTotalisationTypeValues_8;
	public static String PacEditionLineTotalisationTypeValues_9;

	/**
	 * The next group, for the server variant, repeats the letters V and W. Those labels stay apart
	 * from these only as long as the two enumerations' literals are not equal as map keys.
	 */
	public static String PacErrorFileOrganizationValues_NONE;
	public static String PacErrorFileOrganizationValues_D;
	public static String PacErrorFileOrganizationValues_S;
	public static String PacErrorFileOrganizationValues_U;
	public static String PacErrorFileOrganizationValues_V;
	public static String PacErrorFileOrganizationValues_Y;
	public static String PacErrorFileOrganizationValues_W;

	/**
	 * The server error-file organization keeps its own NONE, V and W labels, read from bundle keys
	 * prefixed with PacErrorFileOrganizationServerValues.
	 */
	public static String PacErrorFileOrganizationServerValues_NONE;
	public static String PacErrorFileOrganizationServerValues_V;
	public static String PacErrorFileOrganizationServerValues_W;

	/**
	 * The format-type labels I, E and S map from PacFormatTypeValues.
	 */
	public static String PacFormatTypeValues_I;
	public static String PacFormatTypeValues_E;
	public static String PacFormatTypeValues_S;

	/**
	 * Two date-format labels, E and F. The next group uses the two-letter literal names EN and FR
	 * instead of single letters.
	 */
	public static String PacGeneratedDateFormatValues_E;
	public static String PacGeneratedDateFormatValues_F;

	public static String PacGeneratedSkeletonLanguageValues_EN;
	public static String PacGeneratedSkeletonLanguageValues_FR;

	/**
	 * Generated description types run from 1 to 4, with NONE as a fifth value.
	 */
	public static String PacGeneratedDescriptionTypeValues_NONE;
	public static String PacGeneratedDescriptionTypeValues_1;
	public static String PacGeneratedDescriptionTypeValues_2;
	public static String PacGeneratedDescriptionTypeValues_3;
	public static String PacGeneratedDescriptionTypeValues_4;

	/**
	 * Generated-language labels C and D are stored under the plain PacGeneratedLanguageValues
	 * literals.
	 */
	public static String PacGeneratedLanguageValues_C;
	public static String PacGeneratedLanguageValues_D;

	/**
	 * Generated transaction types NONE, C, M and D.
	 */
	public static String PacGeneratedTransactionTypeValues_NONE;
	public static String PacGeneratedTransactionTypeValues_C;
	public static String PacGeneratedTransactionTypeValues_M;
	public static String PacGeneratedTransactionTypeValues_D;

	/**
	 * This NONE field sits apart from the N, B and D intensity labels declared further down. Its
	 * position makes no difference to NLS or to initMap.
	 */
	public static String PacIntensityAttributeValues_NONE;

	/**
	 * The input-aid types C, G and O are stored together near the end of initMap's long unordered
	 * run.
	 */
	public static String PacInputAidTypeValues_C;
	public static String PacInputAidTypeValues_G;
	public static String PacInputAidTypeValues_O;

	/**
	 * Input-aid description-line types NONE, C and T, read from bundle keys of the same names.
	 */
	public static String PacInputAidDescriptionLineTypeValues_NONE;
	public static String PacInputAidDescriptionLineTypeValues_C;
	public static String PacInputAidDescriptionLineTypeValues_T;

	/**
	 * Input-aid call-type lines NONE, G and O each have one plain map entry.
	 */
	public static String PacInputAidCallTypeLineValues_NONE;
	public static String PacInputAidCallTypeLineValues_G;
	public static String PacInputAidCallTypeLineValues_O;

	/**
	 * The rest of the intensity attribute labels. Together with the NONE field above, there are
	 * four intensity values.
	 */
	public static String PacIntensityAttributeValues_N;
	public static String PacIntensityAttributeValues_B;
	public static String PacIntensityAttributeValues_D;

	/**
	 * Five input/output mode labels: I, O, E, R and T.
	 */
	public static String PacIOModeValues_I;
	public static String PacIOModeValues_O;
	public static String PacIOModeValues_E;
	public static String PacIOModeValues_R;
	public static String PacIOModeValues_T;

	/**
	 * The key types mix digits 0 to 9 with letters and with the word names ALL, BODY and BLANK.
	 * initMap stores each of these 19 labels under the PacKeyTypeValues literal with the same
	 * name.
	 */
	public static String PacKeyTypeValues_U;
	public static String PacKeyTypeValues_0;
	public static String PacKeyTypeValues_1;
	public static String PacKeyTypeValues_2;
	public static String PacKeyTypeValues_3;
	public static String PacKeyTypeValues_4;
	public static String PacKeyTypeValues_5;
	public static String PacKeyTypeValues_6;
	public static String PacKeyTypeValues_7;
	public static String PacKeyTypeValues_8;
	public static String PacKeyTypeValues_9;
	public static String PacKeyTypeValues_ALL;
	public static String PacKeyTypeValues_R;
	public static String PacKeyTypeValues_C;
	public static String PacKeyTypeValues_S;
	public static String PacKeyTypeValues_A;
	public static String PacKeyTypeValues_B;
	public static String PacKeyTypeValues_BODY;
	public static String PacKeyTypeValues_BLANK;

	/**
	 * The K-line order labels NONE, A, D and M.
	 */
	public static String PacKLineOrderValues_NONE;
	public static String PacKLineOrderValues_A;
	public static String PacKLineOrderValues_D;
	public static String PacKLineOrderValues_M;

	/**
	 * Label jump types are STAR plus the digits 0 to 9, each its own PacLabelJumpTypeValues
	 * literal.
	 */
	public static String PacLabelJumpTypeValues_STAR;
	public static String PacLabelJumpTypeValues_0;
	public static String PacLabelJumpTypeValues_1;
	public static String PacLabelJumpTypeValues_2;
	public static String PacLabelJumpTypeValues_3;
	public static String PacLabelJumpTypeValues_4;
	public static String PacLabelJumpTypeValues_5;
	public static String PacLabelJumpTypeValues_6;
	public static String PacLabelJumpTypeValues_7;
	public static String PacLabelJumpTypeValues_8;
	public static String PacLabelJumpTypeValues_9;

	/**
	 * Label presentations mix NONE, letters and the digits 1 to 3.
	 */
	public static String PacLabelPresentationValues_NONE;
	public static String PacLabelPresentationValues_F;
	public static String PacLabelPresentationValues_L;
	public static String PacLabelPresentationValues_M;
	public static String PacLabelPresentationValues_N;
	public static String PacLabelPresentationValues_R;
	public static String PacLabelPresentationValues_S;
	public static String PacLabelPresentationValues_T;
	public static String PacLabelPresentationValues_U;
	public static String PacLabelPresentationValues_1;
	public static String PacLabelPresentationValues_2;
	public static String PacLabelPresentationValues_3;

	/**
	 * Logical-view data types NONE, U, R and E.
	 */
	public static String PacLogicalViewDataTypeValues_NONE;
	public static String PacLogicalViewDataTypeValues_U;
	public static String PacLogicalViewDataTypeValues_R;
	public static String PacLogicalViewDataTypeValues_E;

	/**
	 * This enumeration, PacPresenceCheckValues and PacScreenPresenceCheckValues reuse letters such
	 * as O, P and F. They are three separate enumerations with separate fields and map entries.
	 */
	public static String PacLVPresenceCheckValues_NONE;
	public static String PacLVPresenceCheckValues_O;
	public static String PacLVPresenceCheckValues_P;
	public static String PacLVPresenceCheckValues_F;

	/**
	 * Map types combine NONE, N, the digits 0 to 5 and the letters C, F, R and S.
	 */
	public static String PacMapTypeValues_NONE;
	public static String PacMapTypeValues_N;
	public static String PacMapTypeValues_0;
	public static String PacMapTypeValues_1;
	public static String PacMapTypeValues_2;
	public static String PacMapTypeValues_3;
	public static String PacMapTypeValues_4;
	public static String PacMapTypeValues_5;
	public static String PacMapTypeValues_C;
	public static String PacMapTypeValues_F;
	public static String PacMapTypeValues_R;
	public static String PacMapTypeValues_S;

	/**
	 * The general organization enumeration has the largest letter set here, 24 codes including the
	 * digits 2, 4 and 9. Screen, server and client organizations below are separate enumerations
	 * that reuse some of these letters.
	 */
	public static String PacOrganizationValues_S;
	public static String PacOrganizationValues_V;
	public static String PacOrganizationValues_I;
	public static String PacOrganizationValues_G;
	public static String PacOrganizationValues_L;
	public static String PacOrganizationValues_W;
	public static String PacOrganizationValues_Y;
	public static String PacOrganizationValues_X;
	public static String PacOrganizationValues_2;
	public static String PacOrganizationValues_Q;
	public static String PacOrganizationValues_D;
	public static String PacOrganizationValues_B;
	public static String PacOrganizationValues_A;
	public static String PacOrganizationValues_T;
	public static String PacOrganizationValues_O;
	public static String PacOrganizationValues_C;
	public static String PacOrganizationValues_R;
	public static String PacOrganizationValues_4;
	public static String PacOrganizationValues_M;
	public static String PacOrganizationValues_N;
	public static String PacOrganizationValues_P;
	public static String PacOrganizationValues_9;
	public static String PacOrganizationValues_Z;
	public static String PacOrganizationValues_F;

	/**
	 * Physical unit type complements NONE, R, P, S, C, O and A.
	 */
	public static String PacPhysicalUnitTypeComplementValues_NONE;
	public static String PacPhysicalUnitTypeComplementValues_R;
	public static String PacPhysicalUnitTypeComplementValues_P;
	public static String PacPhysicalUnitTypeComplementValues_S;
	public static String PacPhysicalUnitTypeComplementValues_C;
	public static String PacPhysicalUnitTypeComplementValues_O;
	public static String PacPhysicalUnitTypeComplementValues_A;

	public static String PacPresenceCheckValues_NONE;
	public static String PacPresenceCheckValues_F;
	public static String PacPresenceCheckValues_O;
	public static String PacPresenceCheckValues_P;
	public static String PacPresenceCheckValues_I;

	/**
	 * The presence-validation labels are NONE, the digit 0 and L.
	 */
	public static String PacPresenceValidationValues_NONE;
	public static String PacPresenceValidationValues_0;
	public static String PacPresenceValidationValues_L;

	/**
	 * Presentation attributes NONE, N, B, R and U.
	 */
	public static String PacPresentationAttributeValues_NONE;
	public static String PacPresentationAttributeValues_N;
	public static String PacPresentationAttributeValues_B;
	public static String PacPresentationAttributeValues_R;
	public static String PacPresentationAttributeValues_U;

	/**
	 * The presentation options are numbered 1 to 5, plus NONE.
	 */
	public static String PacPresentationOptionValues_NONE;
	public static String PacPresentationOptionValues_1;
	public static String PacPresentationOptionValues_2;
	public static String PacPresentationOptionValues_3;
	public static String PacPresentationOptionValues_4;
	public static String PacPresentationOptionValues_5;

	/**
	 * The program-structure labels B, T, S, F, D and P are put next to one another in initMap,
	 * unlike most groups.
	 */
	public static String PacProgramStructureValues_B;
	public static String PacProgramStructureValues_T;
	public static String PacProgramStructureValues_S;
	public static String PacProgramStructureValues_F;
	public static String PacProgramStructureValues_D;
	public static String PacProgramStructureValues_P;

	/**
	 * Program variants mix the digits 0, 1, 3, 4, 5 and 8 with letters, and each has one plain map
	 * entry.
	 */
	public static String PacProgramVariantValues_N;
	public static String PacProgramVariantValues_0;
	public static String PacProgramVariantValues_1;
	public static String PacProgramVariantValues_3;
	public static String PacProgramVariantValues_4;
	public static String PacProgramVariantValues_5;
	public static String PacProgramVariantValues_8;
	public static String PacProgramVariantValues_F;
	public static String PacProgramVariantValues_I;
	public static String PacProgramVariantValues_K;
	public static String PacProgramVariantValues_O;
	public static String PacProgramVariantValues_U;
	public static String PacProgramVariantValues_X;
	public static String PacProgramVariantValues_Q;
	public static String PacProgramVariantValues_C;
	public static String PacProgramVariantValues_Z;

	/**
	 * Report natures E, K, L and I. Report types L, P and S follow as a different enumeration, so
	 * the two L labels are distinct.
	 */
	public static String PacReportNatureValues_E;
	public static String PacReportNatureValues_K;
	public static String PacReportNatureValues_L;
	public static String PacReportNatureValues_I;

	public static String PacReportTypeValues_L;
	public static String PacReportTypeValues_P;
	public static String PacReportTypeValues_S;

	/**
	 * Screen action codes NONE, O, I, T, X and A.
	 */
	public static String PacScreenActionCodeValues_NONE;
	public static String PacScreenActionCodeValues_O;
	public static String PacScreenActionCodeValues_I;
	public static String PacScreenActionCodeValues_T;
	public static String PacScreenActionCodeValues_X;
	public static String PacScreenActionCodeValues_A;

	/**
	 * The next group, PacScreenCECategoryNatureValues, repeats R and Z without a NONE. The two
	 * enumerations keep separate labels for the same letters.
	 */
	public static String PacScreenCategoryNatureValues_NONE;
	public static String PacScreenCategoryNatureValues_R;
	public static String PacScreenCategoryNatureValues_Z;

	public static String PacScreenCECategoryNatureValues_R;
	public static String PacScreenCECategoryNatureValues_Z;

	/**
	 * Screen control-break labels NONE, C, E and R.
	 */
	public static String PacScreenControlBreakValues_NONE;
	public static String PacScreenControlBreakValues_C;
	public static String PacScreenControlBreakValues_E;
	public static String PacScreenControlBreakValues_R;

	/**
	 * Screen description types NONE, 1, E and 2. A digit and a letter share one enumeration here.
	 */
	public static String PacScreenDescriptionTypeValues_NONE;
	public static String PacScreenDescriptionTypeValues_1;
	public static String PacScreenDescriptionTypeValues_E;
	public static String PacScreenDescriptionTypeValues_2;

	public static String PacScreenDisplayUseValues_NONE;
	public static String PacScreenDisplayUseValues_N;
	public static String PacScreenDisplayUseValues_A;
	public static String PacScreenDisplayUseValues_U;

	/**
	 * The screen field natures F, P and V are stored under the plain PacScreenFieldNatureValues
	 * literals.
	 */
	public static String PacScreenFieldNatureValues_F;
	public static String PacScreenFieldNatureValues_P;
	public static String PacScreenFieldNatureValues_V;

	/**
	 * Literal names such as PF_KEY and ERR_MSG contain underscores of their own. Splitting a field
	 * name at its first underscore after the class name therefore does not isolate the literal,
	 * and each field is paired with its literal explicitly in initMap.
	 */
	public static String PacScreenFieldTypeValues_STANDARD;
	public static String PacScreenFieldTypeValues_PF_KEY;
	public static String PacScreenFieldTypeValues_PASSWORD;
	public static String PacScreenFieldTypeValues_LI_ERR;
	public static String PacScreenFieldTypeValues_ERR_MSG;

	/**
	 * Screen generation limits NONE, U and P.
	 */
	public static String PacScreenGenerationLimitValues_NONE;
	public static String PacScreenGenerationLimitValues_U;
	public static String PacScreenGenerationLimitValues_P;

	/**
	 * The screen label natures L, T and O.
	 */
	public static String PacScreenLabelNatureValues_L;
	public static String PacScreenLabelNatureValues_T;
	public static String PacScreenLabelNatureValues_O;

	/**
	 * Screen organizations use 21 codes, including the digits 2, 4 and 7. They pair only with
	 * PacScreenOrganizationValues literals, not with the general organization enumeration above.
	 */
	public static String PacScreenOrganizationValues_NONE;
	public static String PacScreenOrganizationValues_V;
	public static String PacScreenOrganizationValues_D;
	public static String PacScreenOrganizationValues_G;
	public static String PacScreenOrganizationValues_A;
	public static String PacScreenOrganizationValues_T;
	public static String PacScreenOrganizationValues_2;
	public static String PacScreenOrganizationValues_C;
	public static String PacScreenOrganizationValues_O;
	public static String PacScreenOrganizationValues_P;
	public static String PacScreenOrganizationValues_Q;
	public static String PacScreenOrganizationValues_S;
	public static String PacScreenOrganizationValues_R;
	public static String PacScreenOrganizationValues_4;
	public static String PacScreenOrganizationValues_7;
	public static String PacScreenOrganizationValues_N;
	public static String PacScreenOrganizationValues_M;
	public static String PacScreenOrganizationValues_I;
	public static String PacScreenOrganizationValues_U;
	public static String PacScreenOrganizationValues_W;
	public static String PacScreenOrganizationValues_Y;

	/**
	 * Screen position types have only NONE and A.
	 */
	public static String PacScreenPositionTypeValues_NONE;
	public static String PacScreenPositionTypeValues_A;

	/**
	 * Screen presence-check labels NONE, R, S, P, F, N, E and O.
	 */
	public static String PacScreenPresenceCheckValues_NONE;
	public static String PacScreenPresenceCheckValues_R;
	public static String PacScreenPresenceCheckValues_S;
	public static String PacScreenPresenceCheckValues_P;
	public static String PacScreenPresenceCheckValues_F;
	public static String PacScreenPresenceCheckValues_N;
	public static String PacScreenPresenceCheckValues_E;
	public static String PacScreenPresenceCheckValues_O;

	/**
	 * The screen reception-use labels repeat the client group's ten letters for
	 * PacScreenReceptionUseValues.
	 */
	public static String PacScreenReceptionUseValues_NONE;
	public static String PacScreenReceptionUseValues_N;
	public static String PacScreenReceptionUseValues_L;
	public static String PacScreenReceptionUseValues_E;
	public static String PacScreenReceptionUseValues_M;
	public static String PacScreenReceptionUseValues_S;
	public static String PacScreenReceptionUseValues_C;
	public static String PacScreenReceptionUseValues_X;
	public static String PacScreenReceptionUseValues_T;
	public static String PacScreenReceptionUseValues_U;

	/**
	 * Screen source types NONE, STAR, D, M and S.
	 */
	public static String PacScreenSourceTypeValues_NONE;
	public static String PacScreenSourceTypeValues_STAR;
	public static String PacScreenSourceTypeValues_D;
	public static String PacScreenSourceTypeValues_M;
	public static String PacScreenSourceTypeValues_S;

	/**
	 * Screen sub-schemas are the digits 0 to 9 plus NONE.
	 */
	public static String PacScreenSubSchemaValues_NONE;
	public static String PacScreenSubSchemaValues_0;
	public static String PacScreenSubSchemaValues_1;
	public static String PacScreenSubSchemaValues_2;
	public static String PacScreenSubSchemaValues_3;
	public static String PacScreenSubSchemaValues_4;
	public static String PacScreenSubSchemaValues_5;
	public static String PacScreenSubSchemaValues_6;
	public static String PacScreenSubSchemaValues_7;
	public static String PacScreenSubSchemaValues_8;
	public static String PacScreenSubSchemaValues_9;

	/**
	 * Screen record types NONE, T and V are put at the end of initMap's long run, after the
	 * input-aid entries.
	 */
	public static String PacScreenRecordTypeValues_NONE;
	public static String PacScreenRecordTypeValues_T;
	public static String PacScreenRecordTypeValues_V;

	/**
	 * PLUS and MINUS are spelled-out literal names, used in the field names and in the matching
	 * PacScreenUpdateOptionValues constants.
	 */
	public static String PacScreenUpdateOptionValues_NONE;
	public static String PacScreenUpdateOptionValues_S;
	public static String PacScreenUpdateOptionValues_G;
	public static String PacScreenUpdateOptionValues_M;
	public static String PacScreenUpdateOptionValues_PLUS;
	public static String PacScreenUpdateOptionValues_MINUS;
	public static String PacScreenUpdateOptionValues_P;
	public static String PacScreenUpdateOptionValues_V;
	public static String PacScreenUpdateOptionValues_F;

	/**
	 * Server display-use labels repeat NONE, N, A and U for PacServerDisplayUseValues.
	 */
	public static String PacServerDisplayUseValues_NONE;
	public static String PacServerDisplayUseValues_N;
	public static String PacServerDisplayUseValues_A;
	public static String PacServerDisplayUseValues_U;

	/**
	 * Server organizations use ten codes, including the digit 2.
	 */
	public static String PacServerOrganizationValues_NONE;
	public static String PacServerOrganizationValues_V;
	public static String PacServerOrganizationValues_G;
	public static String PacServerOrganizationValues_H;
	public static String PacServerOrganizationValues_D;
	public static String PacServerOrganizationValues_A;
	public static String PacServerOrganizationValues_W;
	public static String PacServerOrganizationValues_S;
	public static String PacServerOrganizationValues_X;
	public static String PacServerOrganizationValues_2;

	/**
	 * The server reception-use group is the third copy of the same ten letters, keyed by
	 * PacServerReceptionUseValues literals.
	 */
	public static String PacServerReceptionUseValues_NONE;
	public static String PacServerReceptionUseValues_N;
	public static String PacServerReceptionUseValues_L;
	public static String PacServerReceptionUseValues_E;
	public static String PacServerReceptionUseValues_M;
	public static String PacServerReceptionUseValues_S;
	public static String PacServerReceptionUseValues_C;
	public static String PacServerReceptionUseValues_X;
	public static String PacServerReceptionUseValues_T;
	public static String PacServerReceptionUseValues_U;

	/**
	 * Authorization labels NONE, M, S, G and A.
	 */
	public static String PacSocrateAuthorizationValues_NONE;
	public static String PacSocrateAuthorizationValues_M;
	public static String PacSocrateAuthorizationValues_S;
	public static String PacSocrateAuthorizationValues_G;
	public static String PacSocrateAuthorizationValues_A;

	public static String PacSocrateCharacteristicTypeValues_A;
	public static String PacSocrateCharacteristicTypeValues_R;
	public static String PacSocrateCharacteristicTypeValues_I;
	public static String PacSocrateCharacteristicTypeValues_L;

	/**
	 * The SQL record types are eleven single letters, each stored under the PacSQLRecordTypeValues
	 * literal with the same letter.
	 */
	public static String PacSQLRecordTypeValues_P;
	public static String PacSQLRecordTypeValues_T;
	public static String PacSQLRecordTypeValues_V;
	public static String PacSQLRecordTypeValues_I;
	public static String PacSQLRecordTypeValues_A;
	public static String PacSQLRecordTypeValues_K;
	public static String PacSQLRecordTypeValues_J;
	public static String PacSQLRecordTypeValues_C;
	public static String PacSQLRecordTypeValues_E;
	public static String PacSQLRecordTypeValues_Q;
	public static String PacSQLRecordTypeValues_R;

	/**
	 * Table line types S and Y.
	 */
	public static String PacTableLineTypeValues_S;
	public static String PacTableLineTypeValues_Y;

	/**
	 * Text line types mix NONE, letters, the digits 1 to 9 and the word names EQUAL, MINUS, UNDER,
	 * PLUS and STAR. Each name pairs only with the PacTextLineTypeValues literal spelled the same
	 * way.
	 */
	public static String PacTextLineTypeValues_NONE;
	public static String PacTextLineTypeValues_L;
	public static String PacTextLineTypeValues_K;
	public static String PacTextLineTypeValues_EQUAL;
	public static String PacTextLineTypeValues_MINUS;
	public static String PacTextLineTypeValues_UNDER;
	public static String PacTextLineTypeValues_PLUS;
	public static String PacTextLineTypeValues_STAR;
	public static String PacTextLineTypeValues_1;
	public static String PacTextLineTypeValues_2;
	public static String PacTextLineTypeValues_3;
	public static String PacTextLineTypeValues_4;
	public static String PacTextLineTypeValues_5;
	public static String PacTextLineTypeValues_6;
	public static String PacTextLineTypeValues_7;
	public static String PacTextLineTypeValues_8;
	public static String PacTextLineTypeValues_9;
	public static String PacTextLineTypeValues_I;
	public static String PacTextLineTypeValues_J;
	public static String PacTextLineTypeValues_B;
	public static String PacTextLineTypeValues_E;
	public static String PacTextLineTypeValues_Y;
	public static String PacTextLineTypeValues_D;
	public static String PacTextLineTypeValues_F;

	/**
	 * Timezone uses the same TRUE, FALSE and INHERITED names as the blank-when-zero group, but is
	 * a separate enumeration with separate labels.
	 */
	public static String PacTimezoneValues_TRUE;
	public static String PacTimezoneValues_FALSE;
	public static String PacTimezoneValues_INHERITED;

	/**
	 * The timestamp fractions run from 0 to 12. The fields _10 to _12 carry two digits and pair
	 * with the literals _10_LITERAL to _12_LITERAL. INHERITED completes the set.
	 */
	public static String PacTimestampFractionValues_0;
	public static String PacTimestampFractionValues_1;
	public static String PacTimestampFractionValues_2;
	public static String PacTimestampFractionValues_3;
	public static String PacTimestampFractionValues_4;
	public static String PacTimestampFractionValues_5;
	public static String PacTimestampFractionValues_6;
	public static String PacTimestampFractionValues_7;
	public static String PacTimestampFractionValues_8;
	public static String PacTimestampFractionValues_9;
	public static String PacTimestampFractionValues_10;
	public static String PacTimestampFractionValues_11;
	public static String PacTimestampFractionValues_12;
	public static String PacTimestampFractionValues_INHERITED;

	/**
	 * Transfer directions NONE, C and S.
	 */
	public static String PacTransferDirectionValues_NONE;
	public static String PacTransferDirectionValues_C;
	public static String PacTransferDirectionValues_S;

	/**
	 * Unit types U, D and R.
	 */
	public static String PacUnitTypeValues_U;
	public static String PacUnitTypeValues_D;
	public static String PacUnitTypeValues_R;

	/**
	 * The usage labels are thirteen single letters for PacUsageValues.
	 */
	public static String PacUsageValues_C;
	public static String PacUsageValues_D;
	public static String PacUsageValues_P;
	public static String PacUsageValues_R;
	public static String PacUsageValues_S;
	public static String PacUsageValues_T;
	public static String PacUsageValues_X;
	public static String PacUsageValues_M;
	public static String PacUsageValues_N;
	public static String PacUsageValues_E;
	public static String PacUsageValues_I;
	public static String PacUsageValues_J;
	public static String PacUsageValues_Y;

	/**
	 * W-line types I, E and S.
	 */
	public static String PacWLineTypeValues_I;
	public static String PacWLineTypeValues_E;
	public static String PacWLineTypeValues_S;

	/**
	 * Write options NONE, N and STAR.
	 */
	public static String PacWriteOptionValues_NONE;
	public static String PacWriteOptionValues_N;
	public static String PacWriteOptionValues_STAR;

	/**
	 * Merge priorities L and H are the last two puts before initMap's free-reference section.
	 */
	public static String PacMergePriorityValues_L;
	public static String PacMergePriorityValues_H;

	/**
	 * These fields are named PacFreeRefTypeValues, while the enumeration class is
	 * PacFreeReferenceTypeValues. The bundle keys follow the field spelling, and initMap bridges
	 * the two names by pairing each literal with its field explicitly.
	 */
	public static String PacFreeRefTypeValues_LIB;
	public static String PacFreeRefTypeValues_DEL;
	public static String PacFreeRefTypeValues_SDO;
	public static String PacFreeRefTypeValues_SEG;
	public static String PacFreeRefTypeValues_BLK;
	public static String PacFreeRefTypeValues_MSP;
	public static String PacFreeRefTypeValues_PGM;
	public static String PacFreeRefTypeValues_RPT;
	public static String PacFreeRefTypeValues_DIA;
	public static String PacFreeRefTypeValues_SCR;
	public static String PacFreeRefTypeValues_DSR;
	public static String PacFreeRefTypeValues_SRV;
	public static String PacFreeRefTypeValues_IAD;
	public static String PacFreeRefTypeValues_MET;
	public static String PacFreeRefTypeValues_USE;
	public static String PacFreeRefTypeValues_TXT;

	/**
	 * These four names match the block-base generation options C1 to C4 by letter. If these
	 * literals were equal to those as map keys, the later puts in initMap would replace the
	 * block-base labels, because every enumeration shares one map.
	 */
	public static String PacErrorLabelGenerationOptionValues_C1;
	public static String PacErrorLabelGenerationOptionValues_C2;
	public static String PacErrorLabelGenerationOptionValues_C3;
	public static String PacErrorLabelGenerationOptionValues_C4;

	/**
	 * Error-label generation types B, O, C and S.
	 */
	public static String PacErrorLabelGenerationTypeValues_B;
	public static String PacErrorLabelGenerationTypeValues_O;
	public static String PacErrorLabelGenerationTypeValues_C;
	public static String PacErrorLabelGenerationTypeValues_S;

	/**
	 * Copybook generation types use multi-character names: DC1, DC3 and DSQC1.
	 */
	public static String PacCopybookGenerationTypeValues_DC1;
	public static String PacCopybookGenerationTypeValues_DC3;
	public static String PacCopybookGenerationTypeValues_DSQC1;

	/**
	 * AQUOTE and ASTAR are spelled-out literal names in the copybook data-structure code type,
	 * alongside NONE.
	 */
	public static String PacCopybookDSCodeTypeValues_NONE;
	public static String PacCopybookDSCodeTypeValues_AQUOTE;
	public static String PacCopybookDSCodeTypeValues_ASTAR;

	/**
	 * Copybook COBOL location codes W, F and V.
	 */
	public static String PacCopybookCobolLocationCodeValues_W;
	public static String PacCopybookCobolLocationCodeValues_F;
	public static String PacCopybookCobolLocationCodeValues_V;

	/**
	 * Copybook presence indicators Y and N have no NONE value.
	 */
	public static String PacCopybookPresIndicatorValues_Y;
	public static String PacCopybookPresIndicatorValues_N;

	/**
	 * Error-message-sent labels NONE, N and Y.
	 */
	public static String PacErrorMessageSentValues_NONE;
	public static String PacErrorMessageSentValues_N;
	public static String PacErrorMessageSentValues_Y;

	/**
	 * Communication types NONE, LOCAL, SOCKET and MQSERIES are stored under the
	 * PacCommunicationTypeValues literals of the same names.
	 */
	public static String PacCommunicationTypeValues_NONE;
	public static String PacCommunicationTypeValues_LOCAL;
	public static String PacCommunicationTypeValues_SOCKET;
	public static String PacCommunicationTypeValues_MQSERIES;

	/**
	 * Lock options NONE, N, P and O.
	 */
	public static String PacLockOptionValues_NONE;
	public static String PacLockOptionValues_N;
	public static String PacLockOptionValues_P;
	public static String PacLockOptionValues_O;

	/**
	 * Node types D and L.
	 */
	public static String PacTypeNodeValues_D;
	public static String PacTypeNodeValues_L;

	/**
	 * Pagination modes NONE, N and E.
	 */
	public static String PacPaginationModeValues_NONE;
	public static String PacPaginationModeValues_N;
	public static String PacPaginationModeValues_E;

	/**
	 * Cardinality names such as 0N and 1N begin with a digit. They are valid field names only
	 * because of the class-name prefix, and each pairs with the literal spelled the same way.
	 */
	public static String PacCardinalityValues_01;
	public static String PacCardinalityValues_11;
	public static String PacCardinalityValues_0N;
	public static String PacCardinalityValues_1N;

	/**
	 * The attribute-indicator labels come in four suffixed groups, _I, _P, _C and _R, each holding
	 * its own subset of PacAttributeIndicatorValues literals. This first group holds NONE, B and
	 * D.
	 */
	public static String PacAttributeIndicatorValues_NONE_I;
	public static String PacAttributeIndicatorValues_B_I;
	public static String PacAttributeIndicatorValues_D_I;

	/**
	 * The _P group adds R and U next to NONE and B. B_P is a different label from B_I, even though
	 * both come from the same literal.
	 */
	public static String PacAttributeIndicatorValues_NONE_P;
	public static String PacAttributeIndicatorValues_B_P;
	public static String PacAttributeIndicatorValues_R_P;
	public static String PacAttributeIndicatorValues_U_P;

	/**
	 * The _C group holds NONE and seven letters, W, G, R, P, Y, T and B, each keyed by the literal
	 * plus "_C".
	 */
	public static String PacAttributeIndicatorValues_NONE_C;
	public static String PacAttributeIndicatorValues_W_C;
	public static String PacAttributeIndicatorValues_G_C;
	public static String PacAttributeIndicatorValues_R_C;
	public static String PacAttributeIndicatorValues_P_C;
	public static String PacAttributeIndicatorValues_Y_C;
	public static String PacAttributeIndicatorValues_T_C;
	public static String PacAttributeIndicatorValues_B_C;

	/**
	 * The _R group is the smallest, with only NONE and P.
	 */
	public static String PacAttributeIndicatorValues_NONE_R;
	public static String PacAttributeIndicatorValues_P_R;

	/**
	 * These ten labels are stored under the bare PacAttributeIndicatorValues literals. A lookup
	 * without a suffix reaches them, while the suffixed groups above need the literal plus a
	 * suffix.
	 */
	public static String PacAttributeIndicatorValues_NONE;
	public static String PacAttributeIndicatorValues_W;
	public static String PacAttributeIndicatorValues_G;
	public static String PacAttributeIndicatorValues_R;
	public static String PacAttributeIndicatorValues_P;
	public static String PacAttributeIndicatorValues_Y;
	public static String PacAttributeIndicatorValues_T;
	public static String PacAttributeIndicatorValues_B;
	public static String PacAttributeIndicatorValues_D;
	public static String PacAttributeIndicatorValues_U;

	/**
	 * The indicator types I, P, C, R, S and Y. They belong to PacAttributeIndicatorTypeValues, a
	 * different enumeration from the indicator values themselves.
	 */
	public static String PacAttributeIndicatorTypeValues_I;
	public static String PacAttributeIndicatorTypeValues_P;
	public static String PacAttributeIndicatorTypeValues_C;
	public static String PacAttributeIndicatorTypeValues_R;
	public static String PacAttributeIndicatorTypeValues_S;
	public static String PacAttributeIndicatorTypeValues_Y;

	/**
	 * Switch indicators NONE, N and STAR.
	 */
	public static String PacSwitchIndicatorValues_NONE;
	public static String PacSwitchIndicatorValues_N;
	public static String PacSwitchIndicatorValues_STAR;

	/**
	 * Enumerations Map
	 */
	private static HashMap _map = null;

	/**
	 * Bundle Name to be used by NLS.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, PacEnumerationLabel.class);
		// This call must follow initializeMessages. initMap copies each field's current value into
		// the map, and before NLS runs every label field is still null, so the map would hold
		// nulls that filling the fields later would not update. The map field's own null
		// initializer is written above this block, so it runs first. A declaration with an
		// initializer placed after this block would run afterwards and overwrite what initMaps
		// builds.
		initMaps();
	}

	public static HashMap getMap() {
		// Returns the shared map instance itself. Anything a caller puts or removes changes what
		// every later getString(Class, AbstractEnumerator) call sees, and a later initMaps call
		// only re-puts its own keys over such changes.
		return _map;
	}

	/**
	 * Get label for a String Key.
	 */
	public static String getString(String key) {
		// The argument is used as the message text itself, not looked up in the bundle, because
		// the labels were already copied into the fields. Passing PacBlockModeValues_F returns
		// that field's text, while passing the name "PacBlockModeValues_F" returns the name. Text
		// without placeholders comes back unchanged.
		return NLS.bind(key, null);
	}

	/**
	 * Get label for a String Key with parameters.
	 */
	public static String getString(String key, Object[] array) {
		// NLS.bind replaces each {n} placeholder with the n-th array element's text. For example,
		// getString("{0} of {1}", new Object[] {"A", "B"}) returns "A of B". As with the
		// one-argument form, the first argument is the pattern itself, so to format a label, pass
		// the field's value, not its name.
		return NLS.bind(key, array);
	}

	/**
	 * Get label for an EnumType. Checked in the Enumeration Map.
	 */
	public static String getString(Class enumAlternativeProperties, AbstractEnumerator value) {
		// Looks up the value in the shared map, casts the found label to String and binds it with
		// no arguments. The lookup succeeds only when the value equals one of the keys initMap
		// put. The suffixed String keys are not reached this way; a value with no entry makes get
		// return null, and that null is then passed on to NLS.bind.
		return getString((String) getMap().get(value));
	}

	/** Tables Map **/
	private static HashMap _mapTables = null;

	public static HashMap getMapTables() {
		return _mapTables;
	}

	/**
	 * Get label for a String Key. Labels separator is ': '
	 */
	public static String getStringMapTables(String key) {
		// A null input is answered with a fixed marker text instead of reaching indexOf, which
		// would throw a NullPointerException.
		if (key == null) {
			return "MISSING KEY";
		}

		// Only the first ": " counts, and the separator needs both the colon and the space. "A: b:
		// c" splits after A, while "A:b" contains no separator at all.
		int index = key.indexOf(": ");
		if (index != -1) {
			// The part before the separator is what gets returned. For "CODE : Label", the index
			// is 5, so newKey is "CODE " and trimming gives "CODE".
			String newKey = key.substring(0, index);
			// A prefix of only spaces is returned as it is, untrimmed: "  : x" yields two spaces
			// rather than a bound, empty text.
			if (newKey.trim().length() == 0)
				return newKey;
			// The trimmed prefix is bound as a pattern, so in the "CODE : Label" example the
			// result is the text CODE.
			return NLS.bind(newKey.trim(), null);
		}
		// Any text without ": " yields a single space.
		return " ";
	}

	/**
	 * Initialize Enumerations Maps
	 */
	public static void initMaps() {
		// The map is created only when absent, so a second call reuses the same instance. Entries
		// that callers added through getMap() survive, and every key initMap knows is put again.
		if (_map == null) {
			_map = new HashMap();
		}
		// Re-running initMap replaces each known entry with the current value of its field. This
		// refreshes the map if the fields have changed since the class was loaded.
		initMap();
	}

	/**
	 * Expects _map to exist already, which initMaps guarantees. Each put copies a field's current
	 * string, so an entry is a snapshot of the field, not a link to it. Every enumeration shares
	 * this one map, so of two equal keys only the value put last remains. Apart from that, the
	 * order of the puts below has no effect.
	 */
	private static void initMap() {
		// "_R" keys: the literal is concatenated into its String form with "_R" appended. The
		// result is a String key separate from the literal itself, holding the same label as the
		// plain entry for C further down.
		_map.put(PacDataElementInternalUsageValues._C_LITERAL + "_R", PacDataElementInternalUsageValues_C);
		_map.put(PacDataElementInternalUsageValues._D_LITERAL + "_R", PacDataElementInternalUsageValues_D);
		_map.put(PacDataElementInternalUsageValues._F_LITERAL + "_R", PacDataElementInternalUsageValues_F);
		_map.put(PacDataElementInternalUsageValues._G_LITERAL + "_R", PacDataElementInternalUsageValues_G);
		_map.put(PacDataElementInternalUsageValues._H_LITERAL + "_R", PacDataElementInternalUsageValues_H);
		_map.put(PacDataElementInternalUsageValues._I_LITERAL + "_R", PacDataElementInternalUsageValues_I);
		_map.put(PacDataElementInternalUsageValues._J_LITERAL + "_R", PacDataElementInternalUsageValues_J);
		_map.put(PacDataElementInternalUsageValues._N_LITERAL + "_R", PacDataElementInternalUsageValues_N);
		// N has a "_U" key beside its "_R" one. The two keys differ only in their suffix and lead
		// to different fields, N_U versus N.
		_map.put(PacDataElementInternalUsageValues._N_LITERAL + "_U", PacDataElementInternalUsageValues_N_U);
		_map.put(PacDataElementInternalUsageValues._O_LITERAL + "_R", PacDataElementInternalUsageValues_O);
		_map.put(PacDataElementInternalUsageValues._P_LITERAL + "_R", PacDataElementInternalUsageValues_P);
		_map.put(PacDataElementInternalUsageValues._Q_LITERAL + "_R", PacDataElementInternalUsageValues_Q);
		_map.put(PacDataElementInternalUsageValues._R_LITERAL + "_R", PacDataElementInternalUsageValues_R);
		_map.put(PacDataElementInternalUsageValues._T_LITERAL + "_R", PacDataElementInternalUsageValues_T);
		_map.put(PacDataElementInternalUsageValues._U_LITERAL + "_R", PacDataElementInternalUsageValues_U);
		_map.put(PacDataElementInternalUsageValues._W_LITERAL + "_R", PacDataElementInternalUsageValues_W);
		_map.put(PacDataElementInternalUsageValues._X_LITERAL + "_R", PacDataElementInternalUsageValues_X);
		// X is the only letter other than N with a "_U" variant.
		_map.put(PacDataElementInternalUsageValues._X_LITERAL + "_U", PacDataElementInternalUsageValues_X_U);
		_map.put(PacDataElementInternalUsageValues._Y_LITERAL + "_R", PacDataElementInternalUsageValues_Y);
		_map.put(PacDataElementInternalUsageValues._Z_LITERAL + "_R", PacDataElementInternalUsageValues_Z);
		_map.put(PacDataElementInternalUsageValues._0_LITERAL + "_R", PacDataElementInternalUsageValues_0);
		_map.put(PacDataElementInternalUsageValues._1_LITERAL + "_R", PacDataElementInternalUsageValues_1);
		// The digit 1 is the only literal apart from INHERITED with all three suffixes. Its "_R",
		// "_L" and "_U" keys lead to three different labels.
		_map.put(PacDataElementInternalUsageValues._1_LITERAL + "_L", PacDataElementInternalUsageValues_1_L);
		_map.put(PacDataElementInternalUsageValues._1_LITERAL + "_U", PacDataElementInternalUsageValues_1_U);
		// The digits 2 to 9 get "_R" and "_L" keys but no "_U", so a "_U" key built for them finds
		// no entry.
		_map.put(PacDataElementInternalUsageValues._2_LITERAL + "_R", PacDataElementInternalUsageValues_2);
		_map.put(PacDataElementInternalUsageValues._2_LITERAL + "_L", PacDataElementInternalUsageValues_2_L);
		_map.put(PacDataElementInternalUsageValues._3_LITERAL + "_R", PacDataElementInternalUsageValues_3);
		_map.put(PacDataElementInternalUsageValues._3_LITERAL + "_L", PacDataElementInternalUsageValues_3_L);
		_map.put(PacDataElementInternalUsageValues._4_LITERAL + "_R", PacDataElementInternalUsageValues_4);
		_map.put(PacDataElementInternalUsageValues._4_LITERAL + "_L", PacDataElementInternalUsageValues_4_L);
		_map.put(PacDataElementInternalUsageValues._5_LITERAL + "_R", PacDataElementInternalUsageValues_5);
		_map.put(PacDataElementInternalUsageValues._5_LITERAL + "_L", PacDataElementInternalUsageValues_5_L);
		_map.put(PacDataElementInternalUsageValues._6_LITERAL + "_R", PacDataElementInternalUsageValues_6);
		_map.put(PacDataElementInternalUsageValues._6_LITERAL + "_L", PacDataElementInternalUsageValues_6_L);
		_map.put(PacDataElementInternalUsageValues._7_LITERAL + "_R", PacDataElementInternalUsageValues_7);
		_map.put(PacDataElementInternalUsageValues._7_LITERAL + "_L", PacDataElementInternalUsageValues_7_L);
		_map.put(PacDataElementInternalUsageValues._8_LITERAL + "_R", PacDataElementInternalUsageValues_8);
		_map.put(PacDataElementInternalUsageValues._8_LITERAL + "_L", PacDataElementInternalUsageValues_8_L);
		_map.put(PacDataElementInternalUsageValues._9_LITERAL + "_R", PacDataElementInternalUsageValues_9);
		_map.put(PacDataElementInternalUsageValues._9_LITERAL + "_L", PacDataElementInternalUsageValues_9_L);
		// INHERITED is stored only under suffixed keys. No put with the bare _INHERITED_LITERAL
		// follows, so a plain lookup for it returns null.
		_map.put(PacDataElementInternalUsageValues._INHERITED_LITERAL + "_R",
				PacDataElementInternalUsageValues_INHERITED);
		_map.put(PacDataElementInternalUsageValues._INHERITED_LITERAL + "_L",
				PacDataElementInternalUsageValues_INHERITED_L);
		_map.put(PacDataElementInternalUsageValues._INHERITED_LITERAL + "_U",
				PacDataElementInternalUsageValues_INHERITED_U);
		// Plain-literal entries for the same enumeration. They duplicate the "_R" values, so a
		// caller using the bare literal and one using the literal plus "_R" receive the same text.
		_map.put(PacDataElementInternalUsageValues._C_LITERAL, PacDataElementInternalUsageValues_C);
		_map.put(PacDataElementInternalUsageValues._D_LITERAL, PacDataElementInternalUsageValues_D);
		_map.put(PacDataElementInternalUsageValues._F_LITERAL, PacDataElementInternalUsageValues_F);
		_map.put(PacDataElementInternalUsageValues._G_LITERAL, PacDataElementInternalUsageValues_G);
		_map.put(PacDataElementInternalUsageValues._H_LITERAL, PacDataElementInternalUsageValues_H);
		_map.put(PacDataElementInternalUsageValues._I_LITERAL, PacDataElementInternalUsageValues_I);
		_map.put(PacDataElementInternalUsageValues._J_LITERAL, PacDataElementInternalUsageValues_J);
		_map.put(PacDataElementInternalUsageValues._N_LITERAL, PacDataElementInternalUsageValues_N);
		_map.put(PacDataElementInternalUsageValues._O_LITERAL, PacDataElementInternalUsageValues_O);
		_map.put(PacDataElementInternalUsageValues._P_LITERAL, PacDataElementInternalUsageValues_P);
		_map.put(PacDataElementInternalUsageValues._Q_LITERAL, PacDataElementInternalUsageValues_Q);
		_map.put(PacDataElementInternalUsageValues._R_LITERAL, PacDataElementInternalUsageValues_R);
		_map.put(PacDataElementInternalUsageValues._T_LITERAL, PacDataElementInternalUsageValues_T);
		_map.put(PacDataElementInternalUsageValues._U_LITERAL, PacDataElementInternalUsageValues_U);
		_map.put(PacDataElementInternalUsageValues._W_LITERAL, PacDataElementInternalUsageValues_W);
		_map.put(PacDataElementInternalUsageValues._X_LITERAL, PacDataElementInternalUsageValues_X);
		_map.put(PacDataElementInternalUsageValues._Y_LITERAL, PacDataElementInternalUsageValues_Y);
		_map.put(PacDataElementInternalUsageValues._Z_LITERAL, PacDataElementInternalUsageValues_Z);
		_map.put(PacDataElementInternalUsageValues._0_LITERAL, PacDataElementInternalUsageValues_0);
		_map.put(PacDataElementInternalUsageValues._1_LITERAL, PacDataElementInternalUsageValues_1);
		_map.put(PacDataElementInternalUsageValues._2_LITERAL, PacDataElementInternalUsageValues_2);
		_map.put(PacDataElementInternalUsageValues._3_LITERAL, PacDataElementInternalUsageValues_3);
		_map.put(PacDataElementInternalUsageValues._4_LITERAL, PacDataElementInternalUsageValues_4);
		_map.put(PacDataElementInternalUsageValues._5_LITERAL, PacDataElementInternalUsageValues_5);
		_map.put(PacDataElementInternalUsageValues._6_LITERAL, PacDataElementInternalUsageValues_6);
		_map.put(PacDataElementInternalUsageValues._7_LITERAL, PacDataElementInternalUsageValues_7);
		_map.put(PacDataElementInternalUsageValues._8_LITERAL, PacDataElementInternalUsageValues_8);
		_map.put(PacDataElementInternalUsageValues._9_LITERAL, PacDataElementInternalUsageValues_9);
		// The blank-when-zero values are keyed by their own enumeration's literals, FALSE, TRUE
		// and INHERITED.
		_map.put(PacBlankWhenZeroValues._FALSE_LITERAL, PacBlankWhenZeroValues_FALSE);
		_map.put(PacBlankWhenZeroValues._TRUE_LITERAL, PacBlankWhenZeroValues_TRUE);
		_map.put(PacBlankWhenZeroValues._INHERITED_LITERAL, PacBlankWhenZeroValues_INHERITED);
		// Timezone reuses the TRUE, FALSE and INHERITED names. The entries stay separate from the
		// blank-when-zero ones only while the two enumerations' literals are distinct keys.
		_map.put(PacTimezoneValues._FALSE_LITERAL, PacTimezoneValues_FALSE);
		_map.put(PacTimezoneValues._TRUE_LITERAL, PacTimezoneValues_TRUE);
		_map.put(PacTimezoneValues._INHERITED_LITERAL, PacTimezoneValues_INHERITED);
		// Fraction 6 is put before 0 to 5. The order is free, because each put uses a key no other
		// timestamp-fraction put repeats.
		_map.put(PacTimestampFractionValues._6_LITERAL, PacTimestampFractionValues_6);
		_map.put(PacTimestampFractionValues._0_LITERAL, PacTimestampFractionValues_0);
		_map.put(PacTimestampFractionValues._1_LITERAL, PacTimestampFractionValues_1);
		_map.put(PacTimestampFractionValues._2_LITERAL, PacTimestampFractionValues_2);
		_map.put(PacTimestampFractionValues._3_LITERAL, PacTimestampFractionValues_3);
		_map.put(PacTimestampFractionValues._4_LITERAL, PacTimestampFractionValues_4);
		_map.put(PacTimestampFractionValues._5_LITERAL, PacTimestampFractionValues_5);
		_map.put(PacTimestampFractionValues._7_LITERAL, PacTimestampFractionValues_7);
		_map.put(PacTimestampFractionValues._8_LITERAL, PacTimestampFractionValues_8);
		_map.put(PacTimestampFractionValues._9_LITERAL, PacTimestampFractionValues_9);
		// The two-digit fractions 10 to 12 pair with _10_LITERAL to _12_LITERAL, so their keys
		// cannot clash with those of the fractions 1 and 2.
		_map.put(PacTimestampFractionValues._10_LITERAL, PacTimestampFractionValues_10);
		_map.put(PacTimestampFractionValues._11_LITERAL, PacTimestampFractionValues_11);
		_map.put(PacTimestampFractionValues._12_LITERAL, PacTimestampFractionValues_12);
		_map.put(PacTimestampFractionValues._INHERITED_LITERAL, PacTimestampFractionValues_INHERITED);

		// From here to the merge-priority entries, the puts follow no grouping. Each one still
		// pairs a literal of one enumeration with the field named after that enumeration and
		// literal. When adding a value, its place in this block does not matter; only the key and
		// field pairing does.
		_map.put(PacPresentationAttributeValues._U_LITERAL, PacPresentationAttributeValues_U);
		_map.put(PacPhysicalUnitTypeComplementValues._S_LITERAL, PacPhysicalUnitTypeComplementValues_S);
		_map.put(PacScreenActionCodeValues._I_LITERAL, PacScreenActionCodeValues_I);
		_map.put(PacOrganizationValues._2_LITERAL, PacOrganizationValues_2);
		_map.put(PacPresentationAttributeValues._NONE_LITERAL, PacPresentationAttributeValues_NONE);
		_map.put(PacCenturySystemDateValues._N_LITERAL, PacCenturySystemDateValues_N);
		_map.put(PacEditionLineTotalisationTypeValues._1_LITERAL, PacEditionLineTotalisationTypeValues_1);
		_map.put(PacPresentationOptionValues._4_LITERAL, PacPresentationOptionValues_4);
		_map.put(PacScreenUpdateOptionValues._MINUS_LITERAL, PacScreenUpdateOptionValues_MINUS);
		_map.put(PacEditionLineTotalisationTypeValues._5_LITERAL, PacEditionLineTotalisationTypeValues_5);
		_map.put(PacSocrateCharacteristicTypeValues._A_LITERAL, PacSocrateCharacteristicTypeValues_A);
		_map.put(PacColorAttributeValues._B_LITERAL, PacColorAttributeValues_B);
		_map.put(PacDataElementTypeValues._R_LITERAL, PacDataElementTypeValues_R);
		_map.put(PacEditionLineTotalisationTypeValues._9_LITERAL, PacEditionLineTotalisationTypeValues_9);
		_map.put(PacProgramVariantValues._0_LITERAL, PacProgramVariantValues_0);
		_map.put(PacOrganizationValues._B_LITERAL, PacOrganizationValues_B);
		_map.put(PacScreenDisplayUseValues._A_LITERAL, PacScreenDisplayUseValues_A);
		_map.put(PacSocrateCharacteristicTypeValues._I_LITERAL, PacSocrateCharacteristicTypeValues_I);
		_map.put(PacServerOrganizationValues._G_LITERAL, PacServerOrganizationValues_G);
		_map.put(PacProgramVariantValues._4_LITERAL, PacProgramVariantValues_4);
		_map.put(PacOrganizationValues._F_LITERAL, PacOrganizationValues_F);
		_map.put(PacProgramVariantValues._8_LITERAL, PacProgramVariantValues_8);
		_map.put(PacColorAttributeValues._R_LITERAL, PacColorAttributeValues_R);
		_map.put(PacLabelJumpTypeValues._3_LITERAL, PacLabelJumpTypeValues_3);
		_map.put(PacOrganizationValues._N_LITERAL, PacOrganizationValues_N);
		_map.put(PacServerOrganizationValues._S_LITERAL, PacServerOrganizationValues_S);
		_map.put(PacAccessModeValues._D_LITERAL, PacAccessModeValues_D);
		_map.put(PacPresenceCheckValues._F_LITERAL, PacPresenceCheckValues_F);
		_map.put(PacLabelJumpTypeValues._7_LITERAL, PacLabelJumpTypeValues_7);
		_map.put(PacOrganizationValues._R_LITERAL, PacOrganizationValues_R);
		_map.put(PacClientReceptionUseValues._C_LITERAL, PacClientReceptionUseValues_C);
		_map.put(PacGeneratedLanguageValues._C_LITERAL, PacGeneratedLanguageValues_C);
		_map.put(PacServerOrganizationValues._W_LITERAL, PacServerOrganizationValues_W);
		_map.put(PacOrganizationValues._V_LITERAL, PacOrganizationValues_V);
		_map.put(PacScreenFieldTypeValues._PF_KEY_LITERAL, PacScreenFieldTypeValues_PF_KEY);
		_map.put(PacScreenDisplayUseValues._U_LITERAL, PacScreenDisplayUseValues_U);
		_map.put(PacDialogGeneratedLanguageValues._33_LITERAL, PacDialogGeneratedLanguageValues_33);
		_map.put(PacOrganizationValues._Z_LITERAL, PacOrganizationValues_Z);
		_map.put(PacDialogCategoryValues._NONE_LITERAL, PacDialogCategoryValues_NONE);
		_map.put(PacScreenReceptionUseValues._N_LITERAL, PacScreenReceptionUseValues_N);
		_map.put(PacCobolTypeValues._4_LITERAL, PacCobolTypeValues_4);
		_map.put(PacCobolTypeValues._8_LITERAL, PacCobolTypeValues_8);
		_map.put(PacClientReceptionUseValues._S_LITERAL, PacClientReceptionUseValues_S);
		_map.put(PacScreenPresenceCheckValues._P_LITERAL, PacScreenPresenceCheckValues_P);
		_map.put(PacProgramVariantValues._X_LITERAL, PacProgramVariantValues_X);
		_map.put(PacDialogServerTypeValues._MV_LITERAL, PacDialogServerTypeValues_MV);
		_map.put(PacDataUnitTypeValues._G_LITERAL, PacDataUnitTypeValues_G);
		_map.put(PacErrorFileOrganizationValues._S_LITERAL, PacErrorFileOrganizationValues_S);
		_map.put(PacScreenCategoryNatureValues._R_LITERAL, PacScreenCategoryNatureValues_R);
		// The CE category nature repeats the letter R of the screen category nature on the line
		// above, but pairs it with its own field.
		_map.put(PacScreenCECategoryNatureValues._R_LITERAL, PacScreenCECategoryNatureValues_R);
		_map.put(PacDialogGeneratedLanguageValues._40_LITERAL, PacDialogGeneratedLanguageValues_40);
		_map.put(PacDialogGeneratedLanguageValues._F0_LITERAL, PacDialogGeneratedLanguageValues_F0);
		_map.put(PacDialogGeneratedLanguageValues._F1_LITERAL, PacDialogGeneratedLanguageValues_F1);
		_map.put(PacDialogGeneratedLanguageValues._81_LITERAL, PacDialogGeneratedLanguageValues_81);
		_map.put(PacBlockBaseTypeValues._M1_LITERAL, PacBlockBaseTypeValues_M1);
		_map.put(PacScreenCategoryNatureValues._Z_LITERAL, PacScreenCategoryNatureValues_Z);
		// Z follows the same pattern as R: two enumerations with the same letter, two labels.
		_map.put(PacScreenCECategoryNatureValues._Z_LITERAL, PacScreenCECategoryNatureValues_Z);
		_map.put(PacReportNatureValues._E_LITERAL, PacReportNatureValues_E);
		_map.put(PacScreenUpdateOptionValues._PLUS_LITERAL, PacScreenUpdateOptionValues_PLUS);
		_map.put(PacReportNatureValues._I_LITERAL, PacReportNatureValues_I);
		_map.put(PacCobolTypeValues._X_LITERAL, PacCobolTypeValues_X);
		_map.put(PacEditionLineJumpTypeValues._NONE_LITERAL, PacEditionLineJumpTypeValues_NONE);
		_map.put(PacGeneratedTransactionTypeValues._C_LITERAL, PacGeneratedTransactionTypeValues_C);
		_map.put(PacClientDisplayUseValues._N_LITERAL, PacClientDisplayUseValues_N);
		_map.put(PacScreenSubSchemaValues._2_LITERAL, PacScreenSubSchemaValues_2);
		_map.put(PacDialogGeneratedLanguageValues._51_LITERAL, PacDialogGeneratedLanguageValues_51);
		_map.put(PacScreenFieldTypeValues._ERR_MSG_LITERAL, PacScreenFieldTypeValues_ERR_MSG);
		_map.put(PacCommentsInsertionOptionValues._O_LITERAL, PacCommentsInsertionOptionValues_O);
		_map.put(PacScreenSubSchemaValues._6_LITERAL, PacScreenSubSchemaValues_6);
		_map.put(PacCommentsInsertionOptionValues._S_LITERAL, PacCommentsInsertionOptionValues_S);
		_map.put(PacScreenOrganizationValues._2_LITERAL, PacScreenOrganizationValues_2);
		_map.put(PacDialogServerTypeValues._INHERITED_LITERAL, PacDialogServerTypeValues_INHERITED);
		_map.put(PacTextLineTypeValues._STAR_LITERAL, PacTextLineTypeValues_STAR);
		_map.put(PacBlockModeValues._F_LITERAL, PacBlockModeValues_F);
		_map.put(PacProgramStructureValues._T_LITERAL, PacProgramStructureValues_T);
		_map.put(PacProgramStructureValues._S_LITERAL, PacProgramStructureValues_S);
		_map.put(PacProgramStructureValues._F_LITERAL, PacProgramStructureValues_F);
		_map.put(PacProgramStructureValues._D_LITERAL, PacProgramStructureValues_D);
		_map.put(PacProgramStructureValues._P_LITERAL, PacProgramStructureValues_P);
		_map.put(PacScreenUpdateOptionValues._P_LITERAL, PacScreenUpdateOptionValues_P);
		_map.put(PacScreenReceptionUseValues._NONE_LITERAL, PacScreenReceptionUseValues_NONE);
		_map.put(PacClientOrganizationValues._G_LITERAL, PacClientOrganizationValues_G);
		_map.put(PacGeneratedDescriptionTypeValues._NONE_LITERAL, PacGeneratedDescriptionTypeValues_NONE);
		_map.put(PacBlockModeValues._V_LITERAL, PacBlockModeValues_V);
		_map.put(PacCobolTypeValues._NONE_LITERAL, PacCobolTypeValues_NONE);
		_map.put(PacDialogOptionValues._FOR_LITERAL, PacDialogOptionValues_FOR);
		_map.put(PacLabelPresentationValues._NONE_LITERAL, PacLabelPresentationValues_NONE);
		_map.put(PacScreenOrganizationValues._N_LITERAL, PacScreenOrganizationValues_N);
		_map.put(PacScreenOrganizationValues._R_LITERAL, PacScreenOrganizationValues_R);
		_map.put(PacMapTypeValues._NONE_LITERAL, PacMapTypeValues_NONE);
		_map.put(PacTextLineTypeValues._2_LITERAL, PacTextLineTypeValues_2);
		_map.put(PacScreenOrganizationValues._V_LITERAL, PacScreenOrganizationValues_V);
		_map.put(PacLogicalViewDataTypeValues._E_LITERAL, PacLogicalViewDataTypeValues_E);
		_map.put(PacClientOrganizationValues._W_LITERAL, PacClientOrganizationValues_W);
		_map.put(PacTextLineTypeValues._6_LITERAL, PacTextLineTypeValues_6);
		_map.put(PacTableLineTypeValues._S_LITERAL, PacTableLineTypeValues_S);
		_map.put(PacDialogGeneratedLanguageValues._X0_LITERAL, PacDialogGeneratedLanguageValues_X0);
		_map.put(PacKeyTypeValues._3_LITERAL, PacKeyTypeValues_3);
		_map.put(PacDialogOptionValues._NONE_LITERAL, PacDialogOptionValues_NONE);
		_map.put(PacDialogGeneratedLanguageValues._X4_LITERAL, PacDialogGeneratedLanguageValues_X4);
		_map.put(PacKeyTypeValues._7_LITERAL, PacKeyTypeValues_7);
		_map.put(PacTextLineTypeValues._B_LITERAL, PacTextLineTypeValues_B);
		_map.put(PacLogicalViewDataTypeValues._U_LITERAL, PacLogicalViewDataTypeValues_U);
		_map.put(PacTextLineTypeValues._F_LITERAL, PacTextLineTypeValues_F);
		_map.put(PacKeyTypeValues._C_LITERAL, PacKeyTypeValues_C);
		_map.put(PacTextLineTypeValues._J_LITERAL, PacTextLineTypeValues_J);
		_map.put(PacDialogOptionValues._HPRT_LITERAL, PacDialogOptionValues_HPRT);
		_map.put(PacScreenPositionTypeValues._A_LITERAL, PacScreenPositionTypeValues_A);
		_map.put(PacServerReceptionUseValues._N_LITERAL, PacServerReceptionUseValues_N);
		_map.put(PacScreenDisplayUseValues._NONE_LITERAL, PacScreenDisplayUseValues_NONE);
		_map.put(PacDialogCategoryValues._A_LITERAL, PacDialogCategoryValues_A);
		_map.put(PacColorAttributeValues._NONE_LITERAL, PacColorAttributeValues_NONE);
		_map.put(PacDialogGeneratedLanguageValues._80_LITERAL, PacDialogGeneratedLanguageValues_80);
		_map.put(PacKeyTypeValues._S_LITERAL, PacKeyTypeValues_S);
		_map.put(PacMapTypeValues._0_LITERAL, PacMapTypeValues_0);
		_map.put(PacScreenFieldNatureValues._P_LITERAL, PacScreenFieldNatureValues_P);
		_map.put(PacMapTypeValues._4_LITERAL, PacMapTypeValues_4);
		_map.put(PacDialogGeneratedLanguageValues._Q0_LITERAL, PacDialogGeneratedLanguageValues_Q0);
		_map.put(PacDialogGeneratedLanguageValues._R0_LITERAL, PacDialogGeneratedLanguageValues_R0);
		_map.put(PacDialogGeneratedLanguageValues._RC_LITERAL, PacDialogGeneratedLanguageValues_RC);
		_map.put(PacClassControlValues._L_LITERAL, PacClassControlValues_L);
		_map.put(PacUsageValues._E_LITERAL, PacUsageValues_E);
		_map.put(PacDialogGeneratedLanguageValues._03_LITERAL, PacDialogGeneratedLanguageValues_03);
		_map.put(PacLabelPresentationValues._3_LITERAL, PacLabelPresentationValues_3);
		_map.put(PacIOModeValues._T_LITERAL, PacIOModeValues_T);
		_map.put(PacUsageValues._I_LITERAL, PacUsageValues_I);
		_map.put(PacUsageValues._M_LITERAL, PacUsageValues_M);
		_map.put(PacScreenPositionTypeValues._NONE_LITERAL, PacScreenPositionTypeValues_NONE);
		_map.put(PacUnitTypeValues._R_LITERAL, PacUnitTypeValues_R);
		_map.put(PacServerOrganizationValues._NONE_LITERAL, PacServerOrganizationValues_NONE);
		_map.put(PacDialogGeneratedLanguageValues._0C_LITERAL, PacDialogGeneratedLanguageValues_0C);
		_map.put(PacSQLRecordTypeValues._P_LITERAL, PacSQLRecordTypeValues_P);
		_map.put(PacUsageValues._Y_LITERAL, PacUsageValues_Y);
		_map.put(PacSQLRecordTypeValues._T_LITERAL, PacSQLRecordTypeValues_T);
		_map.put(PacBlockBaseTypeValues._QU_LITERAL, PacBlockBaseTypeValues_QU);
		_map.put(PacDialogGeneratedLanguageValues._10_LITERAL, PacDialogGeneratedLanguageValues_10);
		_map.put(PacBlockBaseTypeValues._IP_LITERAL, PacBlockBaseTypeValues_IP);
		_map.put(PacBlockBaseTypeValues._QY_LITERAL, PacBlockBaseTypeValues_QY);
		_map.put(PacLabelPresentationValues._S_LITERAL, PacLabelPresentationValues_S);
		_map.put(PacIntensityAttributeValues._NONE_LITERAL, PacIntensityAttributeValues_NONE);
		_map.put(PacGeneratedDescriptionTypeValues._4_LITERAL, PacGeneratedDescriptionTypeValues_4);
		_map.put(PacScreenControlBreakValues._NONE_LITERAL, PacScreenControlBreakValues_NONE);
		_map.put(PacDialogServerTypeValues._ST_LITERAL, PacDialogServerTypeValues_ST);
		_map.put(PacCobolRecordLevelValues._1_LITERAL, PacCobolRecordLevelValues_1);
		_map.put(PacCobolRecordLevelValues._5_LITERAL, PacCobolRecordLevelValues_5);
		_map.put(PacScreenControlBreakValues._E_LITERAL, PacScreenControlBreakValues_E);
		_map.put(PacScreenControlBreakValues._R_LITERAL, PacScreenControlBreakValues_R);
		_map.put(PacPhysicalUnitTypeComplementValues._R_LITERAL, PacPhysicalUnitTypeComplementValues_R);
		_map.put(PacDataElementTypeValues._A_LITERAL, PacDataElementTypeValues_A);
		_map.put(PacServerOrganizationValues._2_LITERAL, PacServerOrganizationValues_2);
		_map.put(PacDialogGeneratedLanguageValues._NONE_LITERAL, PacDialogGeneratedLanguageValues_NONE);
		_map.put(PacBlockBaseTypeValues._S3_LITERAL, PacBlockBaseTypeValues_S3);
		_map.put(PacDialogServerTypeValues._E_LITERAL, PacDialogServerTypeValues_E);
		_map.put(PacEditionLineTotalisationTypeValues._0_LITERAL, PacEditionLineTotalisationTypeValues_0);
		_map.put(PacKeyTypeValues._BODY_LITERAL, PacKeyTypeValues_BODY);
		_map.put(PacPresentationOptionValues._3_LITERAL, PacPresentationOptionValues_3);
		_map.put(PacScreenActionCodeValues._T_LITERAL, PacScreenActionCodeValues_T);
		_map.put(PacEditionLineTotalisationTypeValues._4_LITERAL, PacEditionLineTotalisationTypeValues_4);
		_map.put(PacOrganizationValues._9_LITERAL, PacOrganizationValues_9);
		_map.put(PacScreenActionCodeValues._X_LITERAL, PacScreenActionCodeValues_X);
		_map.put(PacEditionLineTotalisationTypeValues._8_LITERAL, PacEditionLineTotalisationTypeValues_8);
		_map.put(PacBlockBaseFamilyValues._H_LITERAL, PacBlockBaseFamilyValues_H);
		_map.put(PacDataElementTypeValues._U_LITERAL, PacDataElementTypeValues_U);
		_map.put(PacOrganizationValues._A_LITERAL, PacOrganizationValues_A);
		_map.put(PacCodasylRecordTypeValues._S_LITERAL, PacCodasylRecordTypeValues_S);
		_map.put(PacWriteOptionValues._NONE_LITERAL, PacWriteOptionValues_NONE);
		_map.put(PacWLineTypeValues._S_LITERAL, PacWLineTypeValues_S);
		_map.put(PacProgramVariantValues._3_LITERAL, PacProgramVariantValues_3);
		_map.put(PacSocrateCharacteristicTypeValues._L_LITERAL, PacSocrateCharacteristicTypeValues_L);
		_map.put(PacLabelJumpTypeValues._STAR_LITERAL, PacLabelJumpTypeValues_STAR);
		_map.put(PacOrganizationValues._I_LITERAL, PacOrganizationValues_I);
		_map.put(PacBlockBaseTypeValues._SO_LITERAL, PacBlockBaseTypeValues_SO);
		_map.put(PacLabelJumpTypeValues._2_LITERAL, PacLabelJumpTypeValues_2);
		_map.put(PacOrganizationValues._M_LITERAL, PacOrganizationValues_M);
		_map.put(PacDataAggregateTypeValues._G_LITERAL, PacDataAggregateTypeValues_G);
		_map.put(PacTextLineTypeValues._UNDER_LITERAL, PacTextLineTypeValues_UNDER);
		_map.put(PacBlockBaseTypeValues._SS_LITERAL, PacBlockBaseTypeValues_SS);
		_map.put(PacLabelJumpTypeValues._6_LITERAL, PacLabelJumpTypeValues_6);
		_map.put(PacOrganizationValues._Q_LITERAL, PacOrganizationValues_Q);
		_map.put(PacScreenPresenceCheckValues._NONE_LITERAL, PacScreenPresenceCheckValues_NONE);
		_map.put(PacServerOrganizationValues._V_LITERAL, PacServerOrganizationValues_V);
		_map.put(PacPresenceCheckValues._I_LITERAL, PacPresenceCheckValues_I);
		_map.put(PacColorAttributeValues._Y_LITERAL, PacColorAttributeValues_Y);
		_map.put(PacScreenReceptionUseValues._E_LITERAL, PacScreenReceptionUseValues_E);
		_map.put(PacProgramVariantValues._C_LITERAL, PacProgramVariantValues_C);
		_map.put(PacDialogGeneratedLanguageValues._32_LITERAL, PacDialogGeneratedLanguageValues_32);
		_map.put(PacEditionLineTotalisationTypeValues._T_LITERAL, PacEditionLineTotalisationTypeValues_T);
		_map.put(PacOrganizationValues._Y_LITERAL, PacOrganizationValues_Y);
		_map.put(PacScreenReceptionUseValues._M_LITERAL, PacScreenReceptionUseValues_M);
		_map.put(PacProgramVariantValues._K_LITERAL, PacProgramVariantValues_K);
		_map.put(PacCobolTypeValues._3_LITERAL, PacCobolTypeValues_3);
		_map.put(PacScreenFieldTypeValues._STANDARD_LITERAL, PacScreenFieldTypeValues_STANDARD);
		_map.put(PacClientReceptionUseValues._N_LITERAL, PacClientReceptionUseValues_N);
		_map.put(PacScreenDescriptionTypeValues._2_LITERAL, PacScreenDescriptionTypeValues_2);
		_map.put(PacAccessModeValues._S_LITERAL, PacAccessModeValues_S);
		_map.put(PacBlockBaseTypeValues._D2_LITERAL, PacBlockBaseTypeValues_D2);
		_map.put(PacProgramVariantValues._O_LITERAL, PacProgramVariantValues_O);
		_map.put(PacBlockBaseTypeValues._TD_LITERAL, PacBlockBaseTypeValues_TD);
		_map.put(PacScreenReceptionUseValues._U_LITERAL, PacScreenReceptionUseValues_U);
		_map.put(PacTransferDirectionValues._NONE_LITERAL, PacTransferDirectionValues_NONE);
		_map.put(PacScreenPresenceCheckValues._O_LITERAL, PacScreenPresenceCheckValues_O);
		_map.put(PacScreenPresenceCheckValues._S_LITERAL, PacScreenPresenceCheckValues_S);
		_map.put(PacBlockBaseTypeValues._DB_LITERAL, PacBlockBaseTypeValues_DB);
		_map.put(PacDialogGeneratedLanguageValues._U0_LITERAL, PacDialogGeneratedLanguageValues_U0);
		_map.put(PacCobolTypeValues._K_LITERAL, PacCobolTypeValues_K);
		_map.put(PacScreenSourceTypeValues._NONE_LITERAL, PacScreenSourceTypeValues_NONE);
		// The error-file organization's V and W and the server variant's V and W are put side by
		// side. They are four keys, provided the two enumerations' literals are unequal.
		_map.put(PacErrorFileOrganizationValues._V_LITERAL, PacErrorFileOrganizationValues_V);
		_map.put(PacErrorFileOrganizationValues._W_LITERAL, PacErrorFileOrganizationValues_W);
		// The server variant's own V and W labels follow directly.
		_map.put(PacErrorFileOrganizationServerValues._V_LITERAL, PacErrorFileOrganizationServerValues_V);
		_map.put(PacErrorFileOrganizationServerValues._W_LITERAL, PacErrorFileOrganizationServerValues_W);
		_map.put(PacBlockBaseTypeValues._M4_LITERAL, PacBlockBaseTypeValues_M4);
		_map.put(PacDataUnitTypeValues._N_LITERAL, PacDataUnitTypeValues_N);
		_map.put(PacCobolTypeValues._O_LITERAL, PacCobolTypeValues_O);
		_map.put(PacServerDisplayUseValues._NONE_LITERAL, PacServerDisplayUseValues_NONE);
		_map.put(PacBlockBaseTypeValues._DR_LITERAL, PacBlockBaseTypeValues_DR);
		_map.put(PacDataUnitTypeValues._V_LITERAL, PacDataUnitTypeValues_V);
		_map.put(PacSocrateAuthorizationValues._A_LITERAL, PacSocrateAuthorizationValues_A);
		_map.put(PacLogicalViewDataTypeValues._NONE_LITERAL, PacLogicalViewDataTypeValues_NONE);
		_map.put(PacReportNatureValues._L_LITERAL, PacReportNatureValues_L);
		_map.put(PacClientDisplayUseValues._A_LITERAL, PacClientDisplayUseValues_A);
		_map.put(PacDataUnitTypeValues._Z_LITERAL, PacDataUnitTypeValues_Z);
		_map.put(PacDialogGeneratedLanguageValues._4C_LITERAL, PacDialogGeneratedLanguageValues_4C);
		_map.put(PacSocrateAuthorizationValues._M_LITERAL, PacSocrateAuthorizationValues_M);
		_map.put(PacScreenSubSchemaValues._1_LITERAL, PacScreenSubSchemaValues_1);
		_map.put(PacClientOrganizationValues._NONE_LITERAL, PacClientOrganizationValues_NONE);
		_map.put(PacDialogGeneratedLanguageValues._50_LITERAL, PacDialogGeneratedLanguageValues_50);
		_map.put(PacCommentsInsertionOptionValues._N_LITERAL, PacCommentsInsertionOptionValues_N);
		_map.put(PacScreenSubSchemaValues._5_LITERAL, PacScreenSubSchemaValues_5);
		_map.put(PacDialogTypeValues._NONE_LITERAL, PacDialogTypeValues_NONE);
		_map.put(PacClientDisplayUseValues._U_LITERAL, PacClientDisplayUseValues_U);
		_map.put(PacScreenSubSchemaValues._9_LITERAL, PacScreenSubSchemaValues_9);
		_map.put(PacGeneratedTransactionTypeValues._NONE_LITERAL, PacGeneratedTransactionTypeValues_NONE);
		_map.put(PacEditionLineTotalisationTypeValues._NONE_LITERAL, PacEditionLineTotalisationTypeValues_NONE);
		_map.put(PacEditionLineJumpTypeValues._STAR_LITERAL, PacEditionLineJumpTypeValues_STAR);
		_map.put(PacDialogTypeValues._INHERITED_LITERAL, PacDialogTypeValues_INHERITED);
		_map.put(PacTextLineTypeValues._EQUAL_LITERAL, PacTextLineTypeValues_EQUAL);
		_map.put(PacScreenUpdateOptionValues._G_LITERAL, PacScreenUpdateOptionValues_G);
		_map.put(PacDialogGeneratedLanguageValues._61_LITERAL, PacDialogGeneratedLanguageValues_61);
		_map.put(PacScreenLabelNatureValues._L_LITERAL, PacScreenLabelNatureValues_L);
		_map.put(PacScreenOrganizationValues._A_LITERAL, PacScreenOrganizationValues_A);
		_map.put(PacClassControlValues._NONE_LITERAL, PacClassControlValues_NONE);
		_map.put(PacScreenUpdateOptionValues._S_LITERAL, PacScreenUpdateOptionValues_S);
		_map.put(PacScreenLabelNatureValues._T_LITERAL, PacScreenLabelNatureValues_T);
		_map.put(PacBlockModeValues._U_LITERAL, PacBlockModeValues_U);
		_map.put(PacScreenOrganizationValues._I_LITERAL, PacScreenOrganizationValues_I);
		_map.put(PacScreenSourceTypeValues._M_LITERAL, PacScreenSourceTypeValues_M);
		_map.put(PacScreenOrganizationValues._M_LITERAL, PacScreenOrganizationValues_M);
		_map.put(PacScreenActionCodeValues._NONE_LITERAL, PacScreenActionCodeValues_NONE);
		_map.put(PacScreenOrganizationValues._Q_LITERAL, PacScreenOrganizationValues_Q);
		_map.put(PacDialogGeneratedLanguageValues._FS_LITERAL, PacDialogGeneratedLanguageValues_FS);
		_map.put(PacTextLineTypeValues._1_LITERAL, PacTextLineTypeValues_1);
		_map.put(PacScreenOrganizationValues._U_LITERAL, PacScreenOrganizationValues_U);
		_map.put(PacPresenceValidationValues._NONE_LITERAL, PacPresenceValidationValues_NONE);
		_map.put(PacClientOrganizationValues._V_LITERAL, PacClientOrganizationValues_V);
		_map.put(PacTextLineTypeValues._5_LITERAL, PacTextLineTypeValues_5);
		_map.put(PacScreenOrganizationValues._Y_LITERAL, PacScreenOrganizationValues_Y);
		_map.put(PacKeyTypeValues._2_LITERAL, PacKeyTypeValues_2);
		_map.put(PacTextLineTypeValues._9_LITERAL, PacTextLineTypeValues_9);
		_map.put(PacReportTypeValues._L_LITERAL, PacReportTypeValues_L);
		_map.put(PacKeyTypeValues._BLANK_LITERAL, PacKeyTypeValues_BLANK);
		_map.put(PacDialogGeneratedLanguageValues._X3_LITERAL, PacDialogGeneratedLanguageValues_X3);
		_map.put(PacKeyTypeValues._6_LITERAL, PacKeyTypeValues_6);
		_map.put(PacReportTypeValues._P_LITERAL, PacReportTypeValues_P);
		_map.put(PacTextLineTypeValues._E_LITERAL, PacTextLineTypeValues_E);
		_map.put(PacServerReceptionUseValues._E_LITERAL, PacServerReceptionUseValues_E);
		_map.put(PacKeyTypeValues._B_LITERAL, PacKeyTypeValues_B);
		_map.put(PacTextLineTypeValues._I_LITERAL, PacTextLineTypeValues_I);
		_map.put(PacDialogGeneratedLanguageValues._XC_LITERAL, PacDialogGeneratedLanguageValues_XC);
		_map.put(PacBlockBaseTypeValues._PC_LITERAL, PacBlockBaseTypeValues_PC);
		_map.put(PacLVPresenceCheckValues._P_LITERAL, PacLVPresenceCheckValues_P);
		_map.put(PacServerReceptionUseValues._M_LITERAL, PacServerReceptionUseValues_M);
		_map.put(PacKLineOrderValues._A_LITERAL, PacKLineOrderValues_A);
		_map.put(PacFormatTypeValues._E_LITERAL, PacFormatTypeValues_E);
		_map.put(PacFormatTypeValues._I_LITERAL, PacFormatTypeValues_I);
		_map.put(PacServerReceptionUseValues._U_LITERAL, PacServerReceptionUseValues_U);
		_map.put(PacDialogServerTypeValues._IT_LITERAL, PacDialogServerTypeValues_IT);
		_map.put(PacKeyTypeValues._R_LITERAL, PacKeyTypeValues_R);
		_map.put(PacTextLineTypeValues._Y_LITERAL, PacTextLineTypeValues_Y);
		_map.put(PacKLineOrderValues._M_LITERAL, PacKLineOrderValues_M);
		_map.put(PacBlockBaseTypeValues._PS_LITERAL, PacBlockBaseTypeValues_PS);
		_map.put(PacMapTypeValues._3_LITERAL, PacMapTypeValues_3);
		_map.put(PacScreenGenerationLimitValues._U_LITERAL, PacScreenGenerationLimitValues_U);
		_map.put(PacIOModeValues._O_LITERAL, PacIOModeValues_O);
		_map.put(PacUsageValues._D_LITERAL, PacUsageValues_D);
		_map.put(PacDialogGeneratedLanguageValues._02_LITERAL, PacDialogGeneratedLanguageValues_02);
		_map.put(PacBlockBaseTypeValues._I3_LITERAL, PacBlockBaseTypeValues_I3);
		_map.put(PacLabelPresentationValues._2_LITERAL, PacLabelPresentationValues_2);
		_map.put(PacSQLRecordTypeValues._C_LITERAL, PacSQLRecordTypeValues_C);
		_map.put(PacDialogGeneratedLanguageValues._8C_LITERAL, PacDialogGeneratedLanguageValues_8C);
		_map.put(PacMapTypeValues._C_LITERAL, PacMapTypeValues_C);
		_map.put(PacUsageValues._P_LITERAL, PacUsageValues_P);
		// The NONE values of both error-file organization enumerations are put together here, each
		// with its own field.
		_map.put(PacErrorFileOrganizationValues._NONE_LITERAL, PacErrorFileOrganizationValues_NONE);
		_map.put(PacErrorFileOrganizationServerValues._NONE_LITERAL, PacErrorFileOrganizationServerValues_NONE);
		_map.put(PacSQLRecordTypeValues._K_LITERAL, PacSQLRecordTypeValues_K);
		_map.put(PacUsageValues._T_LITERAL, PacUsageValues_T);
		_map.put(PacUnitTypeValues._U_LITERAL, PacUnitTypeValues_U);
		_map.put(PacIntensityAttributeValues._B_LITERAL, PacIntensityAttributeValues_B);
		_map.put(PacUsageValues._X_LITERAL, PacUsageValues_X);
		_map.put(PacLabelPresentationValues._F_LITERAL, PacLabelPresentationValues_F);
		_map.put(PacBlockBaseTypeValues._QP_LITERAL, PacBlockBaseTypeValues_QP);
		_map.put(PacBlockBaseTypeValues._QT_LITERAL, PacBlockBaseTypeValues_QT);
		_map.put(PacMapTypeValues._S_LITERAL, PacMapTypeValues_S);
		_map.put(PacLabelPresentationValues._N_LITERAL, PacLabelPresentationValues_N);
		_map.put(PacIntensityAttributeValues._N_LITERAL, PacIntensityAttributeValues_N);
		_map.put(PacServerDisplayUseValues._N_LITERAL, PacServerDisplayUseValues_N);
		_map.put(PacPhysicalUnitTypeComplementValues._A_LITERAL, PacPhysicalUnitTypeComplementValues_A);
		_map.put(PacBlockBaseTypeValues._IS_LITERAL, PacBlockBaseTypeValues_IS);
		_map.put(PacLabelPresentationValues._R_LITERAL, PacLabelPresentationValues_R);
		_map.put(PacGeneratedDescriptionTypeValues._3_LITERAL, PacGeneratedDescriptionTypeValues_3);
		_map.put(PacTransferDirectionValues._C_LITERAL, PacTransferDirectionValues_C);
		_map.put(PacCobolRecordLevelValues._4_LITERAL, PacCobolRecordLevelValues_4);
		_map.put(PacDialogGeneratedLanguageValues._1C_LITERAL, PacDialogGeneratedLanguageValues_1C);
		_map.put(PacScreenActionCodeValues._O_LITERAL, PacScreenActionCodeValues_O);
		_map.put(PacScreenOrganizationValues._NONE_LITERAL, PacScreenOrganizationValues_NONE);
		_map.put(PacOrganizationValues._4_LITERAL, PacOrganizationValues_4);
		_map.put(PacTransferDirectionValues._S_LITERAL, PacTransferDirectionValues_S);
		_map.put(PacPresentationOptionValues._2_LITERAL, PacPresentationOptionValues_2);
		_map.put(PacDataElementTypeValues._L_LITERAL, PacDataElementTypeValues_L);
		_map.put(PacEditionLineTotalisationTypeValues._3_LITERAL, PacEditionLineTotalisationTypeValues_3);
		_map.put(PacBlockBaseFamilyValues._C_LITERAL, PacBlockBaseFamilyValues_C);
		_map.put(PacDataElementTypeValues._P_LITERAL, PacDataElementTypeValues_P);
		_map.put(PacEditionLineTotalisationTypeValues._7_LITERAL, PacEditionLineTotalisationTypeValues_7);
		_map.put(PacServerOrganizationValues._A_LITERAL, PacServerOrganizationValues_A);
		_map.put(PacCodasylRecordTypeValues._R_LITERAL, PacCodasylRecordTypeValues_R);
		_map.put(PacOrganizationValues._D_LITERAL, PacOrganizationValues_D);
		_map.put(PacBlockBaseFamilyValues._S_LITERAL, PacBlockBaseFamilyValues_S);
		_map.put(PacGeneratedDateFormatValues._F_LITERAL, PacGeneratedDateFormatValues_F);
		_map.put(PacGeneratedSkeletonLanguageValues._FR_LITERAL, PacGeneratedSkeletonLanguageValues_FR);
		_map.put(PacColorAttributeValues._P_LITERAL, PacColorAttributeValues_P);
		_map.put(PacLabelJumpTypeValues._1_LITERAL, PacLabelJumpTypeValues_1);
		_map.put(PacOrganizationValues._L_LITERAL, PacOrganizationValues_L);
		_map.put(PacColorAttributeValues._T_LITERAL, PacColorAttributeValues_T);
		_map.put(PacLabelJumpTypeValues._5_LITERAL, PacLabelJumpTypeValues_5);
		_map.put(PacOrganizationValues._P_LITERAL, PacOrganizationValues_P);
		_map.put(PacLabelJumpTypeValues._9_LITERAL, PacLabelJumpTypeValues_9);
		_map.put(PacOrganizationValues._T_LITERAL, PacOrganizationValues_T);
		_map.put(PacClientReceptionUseValues._E_LITERAL, PacClientReceptionUseValues_E);
		_map.put(PacDialogGeneratedLanguageValues._31_LITERAL, PacDialogGeneratedLanguageValues_31);
		_map.put(PacProgramVariantValues._F_LITERAL, PacProgramVariantValues_F);
		_map.put(PacOrganizationValues._X_LITERAL, PacOrganizationValues_X);
		_map.put(PacPresenceCheckValues._P_LITERAL, PacPresenceCheckValues_P);
		_map.put(PacScreenReceptionUseValues._L_LITERAL, PacScreenReceptionUseValues_L);
		_map.put(PacScreenPresenceCheckValues._F_LITERAL, PacScreenPresenceCheckValues_F);
		_map.put(PacClientReceptionUseValues._M_LITERAL, PacClientReceptionUseValues_M);
		_map.put(PacScreenDescriptionTypeValues._1_LITERAL, PacScreenDescriptionTypeValues_1);
		_map.put(PacDataAggregateTypeValues._V_LITERAL, PacDataAggregateTypeValues_V);
		_map.put(PacAccessModeValues._R_LITERAL, PacAccessModeValues_R);
		_map.put(PacWriteOptionValues._STAR_LITERAL, PacWriteOptionValues_STAR);
		_map.put(PacProgramVariantValues._N_LITERAL, PacProgramVariantValues_N);
		_map.put(PacCobolTypeValues._6_LITERAL, PacCobolTypeValues_6);
		_map.put(PacScreenReceptionUseValues._T_LITERAL, PacScreenReceptionUseValues_T);
		_map.put(PacScreenPresenceCheckValues._N_LITERAL, PacScreenPresenceCheckValues_N);
		_map.put(PacScreenFieldTypeValues._LI_ERR_LITERAL, PacScreenFieldTypeValues_LI_ERR);
		_map.put(PacClientReceptionUseValues._U_LITERAL, PacClientReceptionUseValues_U);
		_map.put(PacScreenReceptionUseValues._X_LITERAL, PacScreenReceptionUseValues_X);
		_map.put(PacScreenPresenceCheckValues._R_LITERAL, PacScreenPresenceCheckValues_R);
		_map.put(PacBlockBaseTypeValues._LF_LITERAL, PacBlockBaseTypeValues_LF);
		_map.put(PacDialogTypeValues._SC_LITERAL, PacDialogTypeValues_SC);
		_map.put(PacCobolTypeValues._F_LITERAL, PacCobolTypeValues_F);
		_map.put(PacScreenDescriptionTypeValues._E_LITERAL, PacScreenDescriptionTypeValues_E);
		_map.put(PacErrorFileOrganizationValues._U_LITERAL, PacErrorFileOrganizationValues_U);
		_map.put(PacBlockBaseTypeValues._M3_LITERAL, PacBlockBaseTypeValues_M3);
		_map.put(PacDataUnitTypeValues._M_LITERAL, PacDataUnitTypeValues_M);
		_map.put(PacCobolTypeValues._N_LITERAL, PacCobolTypeValues_N);
		_map.put(PacErrorFileOrganizationValues._Y_LITERAL, PacErrorFileOrganizationValues_Y);
		_map.put(PacCobolTypeValues._R_LITERAL, PacCobolTypeValues_R);
		_map.put(PacReportNatureValues._K_LITERAL, PacReportNatureValues_K);
		_map.put(PacDialogGeneratedLanguageValues._UC_LITERAL, PacDialogGeneratedLanguageValues_UC);
		_map.put(PacScreenGenerationLimitValues._NONE_LITERAL, PacScreenGenerationLimitValues_NONE);
		_map.put(PacDialogGeneratedLanguageValues._4F_LITERAL, PacDialogGeneratedLanguageValues_4F);
		_map.put(PacScreenSourceTypeValues._STAR_LITERAL, PacScreenSourceTypeValues_STAR);
		_map.put(PacScreenSubSchemaValues._0_LITERAL, PacScreenSubSchemaValues_0);
		_map.put(PacScreenSubSchemaValues._4_LITERAL, PacScreenSubSchemaValues_4);
		_map.put(PacGeneratedTransactionTypeValues._M_LITERAL, PacGeneratedTransactionTypeValues_M);
		_map.put(PacScreenSubSchemaValues._8_LITERAL, PacScreenSubSchemaValues_8);
		_map.put(PacKeyTypeValues._ALL_LITERAL, PacKeyTypeValues_ALL);
		_map.put(PacCommentsInsertionOptionValues._Y_LITERAL, PacCommentsInsertionOptionValues_Y);
		_map.put(PacPresentationOptionValues._NONE_LITERAL, PacPresentationOptionValues_NONE);
		_map.put(PacProgramStructureValues._B_LITERAL, PacProgramStructureValues_B);
		_map.put(PacDialogGeneratedLanguageValues._5C_LITERAL, PacDialogGeneratedLanguageValues_5C);
		_map.put(PacScreenOrganizationValues._4_LITERAL, PacScreenOrganizationValues_4);
		_map.put(PacScreenUpdateOptionValues._F_LITERAL, PacScreenUpdateOptionValues_F);
		_map.put(PacDialogGeneratedLanguageValues._60_LITERAL, PacDialogGeneratedLanguageValues_60);
		_map.put(PacScreenSourceTypeValues._D_LITERAL, PacScreenSourceTypeValues_D);
		_map.put(PacScreenLabelNatureValues._O_LITERAL, PacScreenLabelNatureValues_O);
		_map.put(PacScreenOrganizationValues._D_LITERAL, PacScreenOrganizationValues_D);
		_map.put(PacDialogGeneratedLanguageValues._O0_LITERAL, PacDialogGeneratedLanguageValues_O0);
		_map.put(PacEditionLineTotalisationTypeValues._STAR_LITERAL, PacEditionLineTotalisationTypeValues_STAR);
		_map.put(PacScreenUpdateOptionValues._V_LITERAL, PacScreenUpdateOptionValues_V);
		_map.put(PacScreenOrganizationValues._P_LITERAL, PacScreenOrganizationValues_P);
		_map.put(PacDialogGeneratedLanguageValues._FR_LITERAL, PacDialogGeneratedLanguageValues_FR);
		_map.put(PacScreenOrganizationValues._T_LITERAL, PacScreenOrganizationValues_T);
		_map.put(PacTextLineTypeValues._4_LITERAL, PacTextLineTypeValues_4);
		_map.put(PacCategoryTypeValues._NONE_LITERAL, PacCategoryTypeValues_NONE);
		_map.put(PacKeyTypeValues._1_LITERAL, PacKeyTypeValues_1);
		_map.put(PacTextLineTypeValues._8_LITERAL, PacTextLineTypeValues_8);
		_map.put(PacDialogGeneratedLanguageValues._X2_LITERAL, PacDialogGeneratedLanguageValues_X2);
		_map.put(PacKeyTypeValues._5_LITERAL, PacKeyTypeValues_5);
		_map.put(PacTableLineTypeValues._Y_LITERAL, PacTableLineTypeValues_Y);
		_map.put(PacCategoryTypeValues._Z_LITERAL, PacCategoryTypeValues_Z);
		_map.put(PacKeyTypeValues._9_LITERAL, PacKeyTypeValues_9);
		_map.put(PacReportTypeValues._S_LITERAL, PacReportTypeValues_S);
		_map.put(PacScreenDescriptionTypeValues._NONE_LITERAL, PacScreenDescriptionTypeValues_NONE);
		_map.put(PacTextLineTypeValues._D_LITERAL, PacTextLineTypeValues_D);
		_map.put(PacPresenceCheckValues._NONE_LITERAL, PacPresenceCheckValues_NONE);
		_map.put(PacKeyTypeValues._A_LITERAL, PacKeyTypeValues_A);
		_map.put(PacLVPresenceCheckValues._O_LITERAL, PacLVPresenceCheckValues_O);
		_map.put(PacTextLineTypeValues._L_LITERAL, PacTextLineTypeValues_L);
		_map.put(PacServerReceptionUseValues._L_LITERAL, PacServerReceptionUseValues_L);
		_map.put(PacBlockBaseTypeValues._PF_LITERAL, PacBlockBaseTypeValues_PF);
		_map.put(PacTextLineTypeValues._MINUS_LITERAL, PacTextLineTypeValues_MINUS);
		_map.put(PacScreenFieldNatureValues._F_LITERAL, PacScreenFieldNatureValues_F);
		_map.put(PacKLineOrderValues._D_LITERAL, PacKLineOrderValues_D);
		_map.put(PacServerReceptionUseValues._T_LITERAL, PacServerReceptionUseValues_T);
		_map.put(PacServerReceptionUseValues._X_LITERAL, PacServerReceptionUseValues_X);
		_map.put(PacScreenGenerationLimitValues._P_LITERAL, PacScreenGenerationLimitValues_P);
		_map.put(PacClassControlValues._B_LITERAL, PacClassControlValues_B);
		_map.put(PacBlockBaseTypeValues._Q3_LITERAL, PacBlockBaseTypeValues_Q3);
		_map.put(PacBlockTypeValues._C_LITERAL, PacBlockTypeValues_C);
		_map.put(PacKeyTypeValues._U_LITERAL, PacKeyTypeValues_U);
		_map.put(PacMapTypeValues._2_LITERAL, PacMapTypeValues_2);
		_map.put(PacScreenFieldNatureValues._V_LITERAL, PacScreenFieldNatureValues_V);
		_map.put(PacUsageValues._C_LITERAL, PacUsageValues_C);
		_map.put(PacUnitTypeValues._D_LITERAL, PacUnitTypeValues_D);
		_map.put(PacDialogGeneratedLanguageValues._01_LITERAL, PacDialogGeneratedLanguageValues_01);
		_map.put(PacBlockBaseTypeValues._I2_LITERAL, PacBlockBaseTypeValues_I2);
		_map.put(PacLabelPresentationValues._1_LITERAL, PacLabelPresentationValues_1);
		_map.put(PacIOModeValues._R_LITERAL, PacIOModeValues_R);
		_map.put(PacDialogGeneratedLanguageValues._05_LITERAL, PacDialogGeneratedLanguageValues_05);
		_map.put(PacBlockBaseTypeValues._QC_LITERAL, PacBlockBaseTypeValues_QC);
		_map.put(PacMapTypeValues._F_LITERAL, PacMapTypeValues_F);
		_map.put(PacSQLRecordTypeValues._J_LITERAL, PacSQLRecordTypeValues_J);
		_map.put(PacClassControlValues._Z_LITERAL, PacClassControlValues_Z);
		_map.put(PacUsageValues._S_LITERAL, PacUsageValues_S);
		_map.put(PacServerDisplayUseValues._A_LITERAL, PacServerDisplayUseValues_A);
		_map.put(PacMapTypeValues._N_LITERAL, PacMapTypeValues_N);
		_map.put(PacSQLRecordTypeValues._R_LITERAL, PacSQLRecordTypeValues_R);
		_map.put(PacBlockBaseTypeValues._QS_LITERAL, PacBlockBaseTypeValues_QS);
		_map.put(PacMapTypeValues._R_LITERAL, PacMapTypeValues_R);
		_map.put(PacSQLRecordTypeValues._V_LITERAL, PacSQLRecordTypeValues_V);
		_map.put(PacLVPresenceCheckValues._NONE_LITERAL, PacLVPresenceCheckValues_NONE);
		_map.put(PacLabelPresentationValues._M_LITERAL, PacLabelPresentationValues_M);
		_map.put(PacPresentationAttributeValues._B_LITERAL, PacPresentationAttributeValues_B);
		_map.put(PacDialogGeneratedLanguageValues._12_LITERAL, PacDialogGeneratedLanguageValues_12);
		_map.put(PacGeneratedDescriptionTypeValues._2_LITERAL, PacGeneratedDescriptionTypeValues_2);
		_map.put(PacLabelPresentationValues._U_LITERAL, PacLabelPresentationValues_U);
		_map.put(PacServerDisplayUseValues._U_LITERAL, PacServerDisplayUseValues_U);
		_map.put(PacPresentationAttributeValues._N_LITERAL, PacPresentationAttributeValues_N);
		_map.put(PacCobolRecordLevelValues._3_LITERAL, PacCobolRecordLevelValues_3);
		_map.put(PacPresentationAttributeValues._R_LITERAL, PacPresentationAttributeValues_R);
		_map.put(PacScreenControlBreakValues._C_LITERAL, PacScreenControlBreakValues_C);
		_map.put(PacPhysicalUnitTypeComplementValues._P_LITERAL, PacPhysicalUnitTypeComplementValues_P);
		_map.put(PacCenturySystemDateValues._C_LITERAL, PacCenturySystemDateValues_C);
		_map.put(PacPresenceValidationValues._0_LITERAL, PacPresenceValidationValues_0);
		_map.put(PacBlockBaseTypeValues._20_LITERAL, PacBlockBaseTypeValues_20);
		_map.put(PacBlockBaseTypeValues._S1_LITERAL, PacBlockBaseTypeValues_S1);
		_map.put(PacCodasylRecordTypeValues._A_LITERAL, PacCodasylRecordTypeValues_A);
		_map.put(PacDialogTypeValues._C_LITERAL, PacDialogTypeValues_C);
		_map.put(PacPresentationOptionValues._1_LITERAL, PacPresentationOptionValues_1);
		_map.put(PacEditionLineTotalisationTypeValues._2_LITERAL, PacEditionLineTotalisationTypeValues_2);
		_map.put(PacWLineTypeValues._E_LITERAL, PacWLineTypeValues_E);
		_map.put(PacPresentationOptionValues._5_LITERAL, PacPresentationOptionValues_5);
		_map.put(PacEditionLineTotalisationTypeValues._6_LITERAL, PacEditionLineTotalisationTypeValues_6);
		_map.put(PacWLineTypeValues._I_LITERAL, PacWLineTypeValues_I);
		_map.put(PacScreenFieldTypeValues._PASSWORD_LITERAL, PacScreenFieldTypeValues_PASSWORD);
		_map.put(PacCenturySystemDateValues._W_LITERAL, PacCenturySystemDateValues_W);
		_map.put(PacBlockBaseTypeValues._SA_LITERAL, PacBlockBaseTypeValues_SA);
		_map.put(PacServerOrganizationValues._D_LITERAL, PacServerOrganizationValues_D);
		_map.put(PacColorAttributeValues._G_LITERAL, PacColorAttributeValues_G);
		_map.put(PacDialogServerTypeValues._S_LITERAL, PacDialogServerTypeValues_S);
		_map.put(PacProgramVariantValues._1_LITERAL, PacProgramVariantValues_1);
		_map.put(PacOrganizationValues._C_LITERAL, PacOrganizationValues_C);
		_map.put(PacServerOrganizationValues._H_LITERAL, PacServerOrganizationValues_H);
		_map.put(PacSocrateAuthorizationValues._NONE_LITERAL, PacSocrateAuthorizationValues_NONE);
		_map.put(PacProgramVariantValues._5_LITERAL, PacProgramVariantValues_5);
		_map.put(PacBlockBaseFamilyValues._R_LITERAL, PacBlockBaseFamilyValues_R);
		_map.put(PacOrganizationValues._G_LITERAL, PacOrganizationValues_G);
		_map.put(PacGeneratedDateFormatValues._E_LITERAL, PacGeneratedDateFormatValues_E);
		_map.put(PacGeneratedSkeletonLanguageValues._EN_LITERAL, PacGeneratedSkeletonLanguageValues_EN);
		_map.put(PacPresenceValidationValues._L_LITERAL, PacPresenceValidationValues_L);
		_map.put(PacLabelJumpTypeValues._0_LITERAL, PacLabelJumpTypeValues_0);
		_map.put(PacSocrateCharacteristicTypeValues._R_LITERAL, PacSocrateCharacteristicTypeValues_R);
		_map.put(PacLabelJumpTypeValues._4_LITERAL, PacLabelJumpTypeValues_4);
		_map.put(PacOrganizationValues._O_LITERAL, PacOrganizationValues_O);
		_map.put(PacScreenDisplayUseValues._N_LITERAL, PacScreenDisplayUseValues_N);
		_map.put(PacDialogGeneratedLanguageValues._KC_LITERAL, PacDialogGeneratedLanguageValues_KC);
		_map.put(PacPhysicalUnitTypeComplementValues._NONE_LITERAL, PacPhysicalUnitTypeComplementValues_NONE);
		_map.put(PacWriteOptionValues._N_LITERAL, PacWriteOptionValues_N);
		_map.put(PacColorAttributeValues._W_LITERAL, PacColorAttributeValues_W);
		_map.put(PacScreenReceptionUseValues._C_LITERAL, PacScreenReceptionUseValues_C);
		_map.put(PacLabelJumpTypeValues._8_LITERAL, PacLabelJumpTypeValues_8);
		_map.put(PacOrganizationValues._S_LITERAL, PacOrganizationValues_S);
		_map.put(PacGeneratedLanguageValues._D_LITERAL, PacGeneratedLanguageValues_D);
		_map.put(PacServerOrganizationValues._X_LITERAL, PacServerOrganizationValues_X);
		_map.put(PacDialogGeneratedLanguageValues._30_LITERAL, PacDialogGeneratedLanguageValues_30);
		_map.put(PacOrganizationValues._W_LITERAL, PacOrganizationValues_W);
		_map.put(PacDialogGeneratedLanguageValues._34_LITERAL, PacDialogGeneratedLanguageValues_34);
		_map.put(PacPresenceCheckValues._O_LITERAL, PacPresenceCheckValues_O);
		_map.put(PacScreenPresenceCheckValues._E_LITERAL, PacScreenPresenceCheckValues_E);
		_map.put(PacProgramVariantValues._I_LITERAL, PacProgramVariantValues_I);
		_map.put(PacCobolTypeValues._1_LITERAL, PacCobolTypeValues_1);
		_map.put(PacClientReceptionUseValues._L_LITERAL, PacClientReceptionUseValues_L);
		_map.put(PacBlockBaseTypeValues._D0_LITERAL, PacBlockBaseTypeValues_D0);
		_map.put(PacCobolTypeValues._5_LITERAL, PacCobolTypeValues_5);
		_map.put(PacBlockBaseTypeValues._D4_LITERAL, PacBlockBaseTypeValues_D4);
		_map.put(PacScreenReceptionUseValues._S_LITERAL, PacScreenReceptionUseValues_S);
		_map.put(PacProgramVariantValues._Q_LITERAL, PacProgramVariantValues_Q);
		_map.put(PacClientReceptionUseValues._T_LITERAL, PacClientReceptionUseValues_T);
		_map.put(PacErrorFileOrganizationValues._D_LITERAL, PacErrorFileOrganizationValues_D);
		_map.put(PacProgramVariantValues._U_LITERAL, PacProgramVariantValues_U);
		_map.put(PacClientReceptionUseValues._X_LITERAL, PacClientReceptionUseValues_X);
		_map.put(PacDialogServerTypeValues._MS_LITERAL, PacDialogServerTypeValues_MS);
		_map.put(PacCobolTypeValues._I_LITERAL, PacCobolTypeValues_I);
		_map.put(PacDialogGeneratedLanguageValues._41_LITERAL, PacDialogGeneratedLanguageValues_41);
		_map.put(PacBlockBaseTypeValues._M2_LITERAL, PacBlockBaseTypeValues_M2);
		_map.put(PacBlockBaseTypeValues._DL_LITERAL, PacBlockBaseTypeValues_DL);
		_map.put(PacCobolTypeValues._Q_LITERAL, PacCobolTypeValues_Q);
		_map.put(PacBlockBaseTypeValues._DP_LITERAL, PacBlockBaseTypeValues_DP);
		_map.put(PacDataUnitTypeValues._T_LITERAL, PacDataUnitTypeValues_T);
		_map.put(PacCobolTypeValues._U_LITERAL, PacCobolTypeValues_U);
		_map.put(PacScreenSubSchemaValues._NONE_LITERAL, PacScreenSubSchemaValues_NONE);
		_map.put(PacSocrateAuthorizationValues._G_LITERAL, PacSocrateAuthorizationValues_G);
		_map.put(PacGeneratedTransactionTypeValues._D_LITERAL, PacGeneratedTransactionTypeValues_D);
		_map.put(PacTextLineTypeValues._NONE_LITERAL, PacTextLineTypeValues_NONE);
		_map.put(PacServerReceptionUseValues._NONE_LITERAL, PacServerReceptionUseValues_NONE);
		_map.put(PacSocrateAuthorizationValues._S_LITERAL, PacSocrateAuthorizationValues_S);
		_map.put(PacScreenSubSchemaValues._3_LITERAL, PacScreenSubSchemaValues_3);
		_map.put(PacScreenSubSchemaValues._7_LITERAL, PacScreenSubSchemaValues_7);
		_map.put(PacDataElementTypeValues._INHERITED_LITERAL, PacDataElementTypeValues_INHERITED);
		_map.put(PacBlockModeValues._C_LITERAL, PacBlockModeValues_C);
		_map.put(PacScreenOrganizationValues._7_LITERAL, PacScreenOrganizationValues_7);
		_map.put(PacDialogTypeValues._MC_LITERAL, PacDialogTypeValues_MC);
		_map.put(PacScreenUpdateOptionValues._M_LITERAL, PacScreenUpdateOptionValues_M);
		_map.put(PacScreenOrganizationValues._C_LITERAL, PacScreenOrganizationValues_C);
		_map.put(PacDialogGeneratedLanguageValues._NN_LITERAL, PacDialogGeneratedLanguageValues_NN);
		_map.put(PacBlockModeValues._S_LITERAL, PacBlockModeValues_S);
		_map.put(PacScreenOrganizationValues._G_LITERAL, PacScreenOrganizationValues_G);
		_map.put(PacCategoryTypeValues._A_LITERAL, PacCategoryTypeValues_A);
		_map.put(PacClientOrganizationValues._H_LITERAL, PacClientOrganizationValues_H);
		_map.put(PacScreenOrganizationValues._O_LITERAL, PacScreenOrganizationValues_O);
		_map.put(PacCategoryTypeValues._I_LITERAL, PacCategoryTypeValues_I);
		_map.put(PacScreenSourceTypeValues._S_LITERAL, PacScreenSourceTypeValues_S);
		_map.put(PacDialogGeneratedLanguageValues._6C_LITERAL, PacDialogGeneratedLanguageValues_6C);
		_map.put(PacScreenCategoryNatureValues._NONE_LITERAL, PacScreenCategoryNatureValues_NONE);
		_map.put(PacScreenOrganizationValues._S_LITERAL, PacScreenOrganizationValues_S);
		_map.put(PacDialogTypeValues._MW_LITERAL, PacDialogTypeValues_MW);
		_map.put(PacTextLineTypeValues._3_LITERAL, PacTextLineTypeValues_3);
		_map.put(PacScreenOrganizationValues._W_LITERAL, PacScreenOrganizationValues_W);
		_map.put(PacClientOrganizationValues._X_LITERAL, PacClientOrganizationValues_X);
		_map.put(PacKeyTypeValues._0_LITERAL, PacKeyTypeValues_0);
		_map.put(PacTextLineTypeValues._7_LITERAL, PacTextLineTypeValues_7);
		_map.put(PacDialogOptionValues._HLPVAL_LITERAL, PacDialogOptionValues_HLPVAL);
		_map.put(PacDialogGeneratedLanguageValues._X1_LITERAL, PacDialogGeneratedLanguageValues_X1);
		_map.put(PacKeyTypeValues._4_LITERAL, PacKeyTypeValues_4);
		_map.put(PacDialogGeneratedLanguageValues._X5_LITERAL, PacDialogGeneratedLanguageValues_X5);
		_map.put(PacKeyTypeValues._8_LITERAL, PacKeyTypeValues_8);
		_map.put(PacLogicalViewDataTypeValues._R_LITERAL, PacLogicalViewDataTypeValues_R);
		_map.put(PacLVPresenceCheckValues._F_LITERAL, PacLVPresenceCheckValues_F);
		_map.put(PacServerReceptionUseValues._C_LITERAL, PacServerReceptionUseValues_C);
		_map.put(PacTextLineTypeValues._K_LITERAL, PacTextLineTypeValues_K);
		_map.put(PacClassControlValues._9_LITERAL, PacClassControlValues_9);
		_map.put(PacServerReceptionUseValues._S_LITERAL, PacServerReceptionUseValues_S);
		_map.put(PacClassControlValues._A_LITERAL, PacClassControlValues_A);
		_map.put(PacIOModeValues._E_LITERAL, PacIOModeValues_E);
		_map.put(PacTextLineTypeValues._PLUS_LITERAL, PacTextLineTypeValues_PLUS);
		_map.put(PacBlockBaseTypeValues._Q2_LITERAL, PacBlockBaseTypeValues_Q2);
		_map.put(PacMapTypeValues._1_LITERAL, PacMapTypeValues_1);
		_map.put(PacCodasylRecordTypeValues._STAR_LITERAL, PacCodasylRecordTypeValues_STAR);
		_map.put(PacIOModeValues._I_LITERAL, PacIOModeValues_I);
		_map.put(PacFormatTypeValues._S_LITERAL, PacFormatTypeValues_S);
		_map.put(PacMapTypeValues._5_LITERAL, PacMapTypeValues_5);
		_map.put(PacDialogGeneratedLanguageValues._00_LITERAL, PacDialogGeneratedLanguageValues_00);
		_map.put(PacBlockBaseTypeValues._I1_LITERAL, PacBlockBaseTypeValues_I1);
		_map.put(PacDialogGeneratedLanguageValues._04_LITERAL, PacDialogGeneratedLanguageValues_04);
		_map.put(PacBlockTypeValues._N_LITERAL, PacBlockTypeValues_N);
		_map.put(PacSQLRecordTypeValues._A_LITERAL, PacSQLRecordTypeValues_A);
		_map.put(PacDialogCategoryValues._R_LITERAL, PacDialogCategoryValues_R);
		_map.put(PacDialogGeneratedLanguageValues._I0_LITERAL, PacDialogGeneratedLanguageValues_I0);
		_map.put(PacUsageValues._J_LITERAL, PacUsageValues_J);
		_map.put(PacBlockBaseTypeValues._QB_LITERAL, PacBlockBaseTypeValues_QB);
		_map.put(PacBlockTypeValues._R_LITERAL, PacBlockTypeValues_R);
		_map.put(PacSQLRecordTypeValues._E_LITERAL, PacSQLRecordTypeValues_E);
		_map.put(PacClassControlValues._U_LITERAL, PacClassControlValues_U);
		_map.put(PacUsageValues._N_LITERAL, PacUsageValues_N);
		_map.put(PacKLineOrderValues._NONE_LITERAL, PacKLineOrderValues_NONE);
		_map.put(PacClientDisplayUseValues._NONE_LITERAL, PacClientDisplayUseValues_NONE);
		_map.put(PacSQLRecordTypeValues._I_LITERAL, PacSQLRecordTypeValues_I);
		_map.put(PacDialogCategoryValues._Z_LITERAL, PacDialogCategoryValues_Z);
		_map.put(PacUsageValues._R_LITERAL, PacUsageValues_R);
		_map.put(PacBlockBaseTypeValues._QN_LITERAL, PacBlockBaseTypeValues_QN);
		_map.put(PacIntensityAttributeValues._D_LITERAL, PacIntensityAttributeValues_D);
		_map.put(PacSQLRecordTypeValues._Q_LITERAL, PacSQLRecordTypeValues_Q);
		_map.put(PacBlockBaseTypeValues._QR_LITERAL, PacBlockBaseTypeValues_QR);
		_map.put(PacLabelPresentationValues._L_LITERAL, PacLabelPresentationValues_L);
		_map.put(PacClientReceptionUseValues._NONE_LITERAL, PacClientReceptionUseValues_NONE);
		_map.put(PacDialogServerTypeValues._SI_LITERAL, PacDialogServerTypeValues_SI);
		_map.put(PacPhysicalUnitTypeComplementValues._C_LITERAL, PacPhysicalUnitTypeComplementValues_C);
		_map.put(PacGeneratedDescriptionTypeValues._1_LITERAL, PacGeneratedDescriptionTypeValues_1);
		_map.put(PacLabelPresentationValues._T_LITERAL, PacLabelPresentationValues_T);
		_map.put(PacScreenUpdateOptionValues._NONE_LITERAL, PacScreenUpdateOptionValues_NONE);
		_map.put(PacDataAggregateTypeValues._NONE_LITERAL, PacDataAggregateTypeValues_NONE);
		_map.put(PacScreenActionCodeValues._A_LITERAL, PacScreenActionCodeValues_A);
		_map.put(PacCobolRecordLevelValues._2_LITERAL, PacCobolRecordLevelValues_2);
		_map.put(PacPhysicalUnitTypeComplementValues._O_LITERAL, PacPhysicalUnitTypeComplementValues_O);
		_map.put(PacCobolTypeValues._Z_LITERAL, PacCobolTypeValues_Z);
		_map.put(PacProgramVariantValues._Z_LITERAL, PacProgramVariantValues_Z);
		_map.put(PacDialogGeneratedLanguageValues._Z0_LITERAL, PacDialogGeneratedLanguageValues_Z0);
		_map.put(PacInputAidTypeValues._C_LITERAL, PacInputAidTypeValues_C);
		_map.put(PacInputAidTypeValues._G_LITERAL, PacInputAidTypeValues_G);
		_map.put(PacInputAidTypeValues._O_LITERAL, PacInputAidTypeValues_O);
		_map.put(PacInputAidDescriptionLineTypeValues._NONE_LITERAL, PacInputAidDescriptionLineTypeValues_NONE);
		_map.put(PacInputAidDescriptionLineTypeValues._C_LITERAL, PacInputAidDescriptionLineTypeValues_C);
		_map.put(PacInputAidCallTypeLineValues._NONE_LITERAL, PacInputAidCallTypeLineValues_NONE);
		_map.put(PacInputAidCallTypeLineValues._G_LITERAL, PacInputAidCallTypeLineValues_G);
		_map.put(PacInputAidCallTypeLineValues._O_LITERAL, PacInputAidCallTypeLineValues_O);
		_map.put(PacScreenRecordTypeValues._NONE_LITERAL, PacScreenRecordTypeValues_NONE);
		_map.put(PacScreenRecordTypeValues._T_LITERAL, PacScreenRecordTypeValues_T);
		_map.put(PacScreenRecordTypeValues._V_LITERAL, PacScreenRecordTypeValues_V);
		_map.put(PacMergePriorityValues._L_LITERAL, PacMergePriorityValues_L);
		_map.put(PacMergePriorityValues._H_LITERAL, PacMergePriorityValues_H);
		// for references types
		_map.put(PacFreeReferenceTypeValues._BLK_LITERAL, PacFreeRefTypeValues_BLK);
		_map.put(PacFreeReferenceTypeValues._DEL_LITERAL, PacFreeRefTypeValues_DEL);
		_map.put(PacFreeReferenceTypeValues._DIA_LITERAL, PacFreeRefTypeValues_DIA);
		_map.put(PacFreeReferenceTypeValues._DSR_LITERAL, PacFreeRefTypeValues_DSR);
		_map.put(PacFreeReferenceTypeValues._IAD_LITERAL, PacFreeRefTypeValues_IAD);
		_map.put(PacFreeReferenceTypeValues._LIB_LITERAL, PacFreeRefTypeValues_LIB);
		_map.put(PacFreeReferenceTypeValues._MET_LITERAL, PacFreeRefTypeValues_MET);
		_map.put(PacFreeReferenceTypeValues._MSP_LITERAL, PacFreeRefTypeValues_MSP);
		_map.put(PacFreeReferenceTypeValues._PGM_LITERAL, PacFreeRefTypeValues_PGM);
		_map.put(PacFreeReferenceTypeValues._RPT_LITERAL, PacFreeRefTypeValues_RPT);
		_map.put(PacFreeReferenceTypeValues._SCR_LITERAL, PacFreeRefTypeValues_SCR);
		_map.put(PacFreeReferenceTypeValues._SDO_LITERAL, PacFreeRefTypeValues_SDO);
		_map.put(PacFreeReferenceTypeValues._SEG_LITERAL, PacFreeRefTypeValues_SEG);
		_map.put(PacFreeReferenceTypeValues._SRV_LITERAL, PacFreeRefTypeValues_SRV);
		_map.put(PacFreeReferenceTypeValues._TXT_LITERAL, PacFreeRefTypeValues_TXT);
		_map.put(PacFreeReferenceTypeValues._USE_LITERAL, PacFreeRefTypeValues_USE);
		// The generation-option keys come from PacBlockBaseGenerationOptionValues, while the
		// fields omit Values from their names.
		_map.put(PacBlockBaseGenerationOptionValues._C1_LITERAL, PacBlockBaseGenerationOption_C1);
		_map.put(PacBlockBaseGenerationOptionValues._C2_LITERAL, PacBlockBaseGenerationOption_C2);
		_map.put(PacBlockBaseGenerationOptionValues._C3_LITERAL, PacBlockBaseGenerationOption_C3);
		_map.put(PacBlockBaseGenerationOptionValues._C4_LITERAL, PacBlockBaseGenerationOption_C4);

		// The same C1 to C4 names come from a second enumeration. If these literals equalled the
		// block-base ones as keys, these puts would replace those four labels.
		_map.put(PacErrorLabelGenerationOptionValues._C1_LITERAL, PacErrorLabelGenerationOptionValues_C1);
		_map.put(PacErrorLabelGenerationOptionValues._C2_LITERAL, PacErrorLabelGenerationOptionValues_C2);
		_map.put(PacErrorLabelGenerationOptionValues._C3_LITERAL, PacErrorLabelGenerationOptionValues_C3);
		_map.put(PacErrorLabelGenerationOptionValues._C4_LITERAL, PacErrorLabelGenerationOptionValues_C4);

		_map.put(PacErrorLabelGenerationTypeValues._B_LITERAL, PacErrorLabelGenerationTypeValues_B);
		_map.put(PacErrorLabelGenerationTypeValues._C_LITERAL, PacErrorLabelGenerationTypeValues_C);
		_map.put(PacErrorLabelGenerationTypeValues._O_LITERAL, PacErrorLabelGenerationTypeValues_O);
		_map.put(PacErrorLabelGenerationTypeValues._S_LITERAL, PacErrorLabelGenerationTypeValues_S);

		// The copybook generation types put their multi-character literals, DC1, DC3 and DSQC1,
		// under one name each.
		_map.put(PacCopybookGenerationTypeValues._DC1_LITERAL, PacCopybookGenerationTypeValues_DC1);
		_map.put(PacCopybookGenerationTypeValues._DC3_LITERAL, PacCopybookGenerationTypeValues_DC3);
		_map.put(PacCopybookGenerationTypeValues._DSQC1_LITERAL, PacCopybookGenerationTypeValues_DSQC1);

		_map.put(PacCopybookDSCodeTypeValues._NONE_LITERAL, PacCopybookDSCodeTypeValues_NONE);
		// AQUOTE and ASTAR pair with the fields of the same spelled-out names.
		_map.put(PacCopybookDSCodeTypeValues._AQUOTE_LITERAL, PacCopybookDSCodeTypeValues_AQUOTE);
		_map.put(PacCopybookDSCodeTypeValues._ASTAR_LITERAL, PacCopybookDSCodeTypeValues_ASTAR);

		_map.put(PacCopybookCobolLocationCodeValues._W_LITERAL, PacCopybookCobolLocationCodeValues_W);
		_map.put(PacCopybookCobolLocationCodeValues._F_LITERAL, PacCopybookCobolLocationCodeValues_F);
		_map.put(PacCopybookCobolLocationCodeValues._V_LITERAL, PacCopybookCobolLocationCodeValues_V);

		_map.put(PacCopybookPresIndicatorValues._Y_LITERAL, PacCopybookPresIndicatorValues_Y);
		_map.put(PacCopybookPresIndicatorValues._N_LITERAL, PacCopybookPresIndicatorValues_N);

		// The dialog monitor call types D and S.
		_map.put(PacDialogMonitorCallTypeValues._D_LITERAL, PacDialogMonitorCallTypeValues_D);
		_map.put(PacDialogMonitorCallTypeValues._S_LITERAL, PacDialogMonitorCallTypeValues_S);

		_map.put(PacErrorMessageSentValues._NONE_LITERAL, PacErrorMessageSentValues_NONE);
		_map.put(PacErrorMessageSentValues._N_LITERAL, PacErrorMessageSentValues_N);
		_map.put(PacErrorMessageSentValues._Y_LITERAL, PacErrorMessageSentValues_Y);

		// LOCAL is put before NONE. The sequence of these puts makes no difference, because their
		// keys are distinct literals of one enumeration.
		_map.put(PacCommunicationTypeValues._LOCAL_LITERAL, PacCommunicationTypeValues_LOCAL);
		_map.put(PacCommunicationTypeValues._NONE_LITERAL, PacCommunicationTypeValues_NONE);
		_map.put(PacCommunicationTypeValues._SOCKET_LITERAL, PacCommunicationTypeValues_SOCKET);
		_map.put(PacCommunicationTypeValues._MQSERIES_LITERAL, PacCommunicationTypeValues_MQSERIES);

		_map.put(PacLockOptionValues._NONE_LITERAL, PacLockOptionValues_NONE);
		_map.put(PacLockOptionValues._N_LITERAL, PacLockOptionValues_N);
		_map.put(PacLockOptionValues._P_LITERAL, PacLockOptionValues_P);
		_map.put(PacLockOptionValues._O_LITERAL, PacLockOptionValues_O);

		_map.put(PacTypeNodeValues._D_LITERAL, PacTypeNodeValues_D);
		_map.put(PacTypeNodeValues._L_LITERAL, PacTypeNodeValues_L);

		_map.put(PacPaginationModeValues._NONE_LITERAL, PacPaginationModeValues_NONE);
		_map.put(PacPaginationModeValues._N_LITERAL, PacPaginationModeValues_N);
		_map.put(PacPaginationModeValues._E_LITERAL, PacPaginationModeValues_E);

		// Cardinality keys 01, 11, 0N and 1N each pair with the field carrying the same suffix.
		_map.put(PacCardinalityValues._01_LITERAL, PacCardinalityValues_01);
		_map.put(PacCardinalityValues._11_LITERAL, PacCardinalityValues_11);
		_map.put(PacCardinalityValues._0N_LITERAL, PacCardinalityValues_0N);
		_map.put(PacCardinalityValues._1N_LITERAL, PacCardinalityValues_1N);

		// The switch indicators NONE, N and STAR.
		_map.put(PacSwitchIndicatorValues._NONE_LITERAL, PacSwitchIndicatorValues_NONE);
		_map.put(PacSwitchIndicatorValues._N_LITERAL, PacSwitchIndicatorValues_N);
		_map.put(PacSwitchIndicatorValues._STAR_LITERAL, PacSwitchIndicatorValues_STAR);

		// The indicator-type entries are plain keys of PacAttributeIndicatorTypeValues, separate
		// from the indicator values put next.
		_map.put(PacAttributeIndicatorTypeValues._I_LITERAL, PacAttributeIndicatorTypeValues_I);
		_map.put(PacAttributeIndicatorTypeValues._P_LITERAL, PacAttributeIndicatorTypeValues_P);
		_map.put(PacAttributeIndicatorTypeValues._C_LITERAL, PacAttributeIndicatorTypeValues_C);
		_map.put(PacAttributeIndicatorTypeValues._R_LITERAL, PacAttributeIndicatorTypeValues_R);
		_map.put(PacAttributeIndicatorTypeValues._S_LITERAL, PacAttributeIndicatorTypeValues_S);
		_map.put(PacAttributeIndicatorTypeValues._Y_LITERAL, PacAttributeIndicatorTypeValues_Y);

		// The "_I" group: the literal's String form plus "_I". Only NONE, B and D have such keys.
		_map.put(PacAttributeIndicatorValues._NONE_LITERAL + "_I", PacAttributeIndicatorValues_NONE_I);
		_map.put(PacAttributeIndicatorValues._B_LITERAL + "_I", PacAttributeIndicatorValues_B_I);
		_map.put(PacAttributeIndicatorValues._D_LITERAL + "_I", PacAttributeIndicatorValues_D_I);

		// The "_P" group adds R and U. Their labels differ from the "_I" ones even for the shared
		// literals NONE and B.
		_map.put(PacAttributeIndicatorValues._NONE_LITERAL + "_P", PacAttributeIndicatorValues_NONE_P);
		_map.put(PacAttributeIndicatorValues._B_LITERAL + "_P", PacAttributeIndicatorValues_B_P);
		_map.put(PacAttributeIndicatorValues._R_LITERAL + "_P", PacAttributeIndicatorValues_R_P);
		_map.put(PacAttributeIndicatorValues._U_LITERAL + "_P", PacAttributeIndicatorValues_U_P);

		// The "_C" group covers NONE and seven letters, each with a label of its own.
		_map.put(PacAttributeIndicatorValues._NONE_LITERAL + "_C", PacAttributeIndicatorValues_NONE_C);
		_map.put(PacAttributeIndicatorValues._W_LITERAL + "_C", PacAttributeIndicatorValues_W_C);
		_map.put(PacAttributeIndicatorValues._G_LITERAL + "_C", PacAttributeIndicatorValues_G_C);
		_map.put(PacAttributeIndicatorValues._R_LITERAL + "_C", PacAttributeIndicatorValues_R_C);
		_map.put(PacAttributeIndicatorValues._P_LITERAL + "_C", PacAttributeIndicatorValues_P_C);
		_map.put(PacAttributeIndicatorValues._Y_LITERAL + "_C", PacAttributeIndicatorValues_Y_C);
		_map.put(PacAttributeIndicatorValues._T_LITERAL + "_C", PacAttributeIndicatorValues_T_C);
		_map.put(PacAttributeIndicatorValues._B_LITERAL + "_C", PacAttributeIndicatorValues_B_C);

		// The "_R" group holds only NONE and P, so other literals with "_R" find no entry.
		_map.put(PacAttributeIndicatorValues._NONE_LITERAL + "_R", PacAttributeIndicatorValues_NONE_R);
		_map.put(PacAttributeIndicatorValues._P_LITERAL + "_R", PacAttributeIndicatorValues_P_R);

		// Bare-literal keys for ten indicator values, reachable without any suffix. They coexist
		// with the suffixed String keys above because those are different keys.
		_map.put(PacAttributeIndicatorValues._NONE_LITERAL, PacAttributeIndicatorValues_NONE);
		_map.put(PacAttributeIndicatorValues._W_LITERAL, PacAttributeIndicatorValues_W);
		_map.put(PacAttributeIndicatorValues._G_LITERAL, PacAttributeIndicatorValues_G);
		_map.put(PacAttributeIndicatorValues._R_LITERAL, PacAttributeIndicatorValues_R);
		_map.put(PacAttributeIndicatorValues._P_LITERAL, PacAttributeIndicatorValues_P);
		_map.put(PacAttributeIndicatorValues._Y_LITERAL, PacAttributeIndicatorValues_Y);
		_map.put(PacAttributeIndicatorValues._T_LITERAL, PacAttributeIndicatorValues_T);
		_map.put(PacAttributeIndicatorValues._B_LITERAL, PacAttributeIndicatorValues_B);
		_map.put(PacAttributeIndicatorValues._D_LITERAL, PacAttributeIndicatorValues_D);
		_map.put(PacAttributeIndicatorValues._U_LITERAL, PacAttributeIndicatorValues_U);

	}
}
