/*
 * Converts the integer codes and short strings read from the pacbase model into the enum constants
 * of the rpp value types, with one static method per value set. Each method is a switch or an if
 * chain and returns a fixed fallback constant for any input it does not list, so none of them
 * throws for an unknown code. Most fallbacks are the code 0 constant, but a few differ. getGLines
 * wraps model G lines into API wrappers, adds them to the caller's list and, while the static GG
 * block base flag is set, records an origin tag for each wrapper in a static map. Callers are
 * expected to set the flag with setGGblockbase before calling getGLines, read the tags through
 * getLsglinebytype, and empty the map with clearLsglinebytype between runs, because the flag and
 * the map are shared by all callers.
 */
package com.ibm.pdp.maf.rpp.util.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.blockbase.BlockBaseCategoryValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.BlockBaseTypeValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.GenerationTransactionTypeValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.KeyTypeValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.NetworkRecordTypeValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.OptionGenerationValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.OrderOrActionTypeValues;
import com.ibm.pdp.maf.rpp.pac.blockbase.SQLRecordTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.AlphanumericDelimiterValues;
import com.ibm.pdp.maf.rpp.pac.common.CenturySystemDateValues;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.CommentsInsertionOptionValues;
import com.ibm.pdp.maf.rpp.pac.common.DecimalDelimiterValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.GeneratedDateFormatValues;
import com.ibm.pdp.maf.rpp.pac.common.GeneratedLanguageValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.ProgramVariantValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ClientOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenActionCodeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenCECategoryValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenCategoryNatureValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenControlBreakValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenDescriptionTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenDisplayUseValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldAttributeIndicatorTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldAttributeIndicatorValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldNatureValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldSwitchIndicatorValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenFieldTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenGenerationLimitValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenLabelNatureValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenPositionTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenPresenceCheckValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenReceptionUseValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenRecordTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenSourceTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenSubSchemaValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenUpdateOptionValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ServerOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.common.impl.InputAidGLine;
import com.ibm.pdp.maf.rpp.pac.copybook.CopyBookGenerationTypeValues;
import com.ibm.pdp.maf.rpp.pac.copybook.CopybookCobolLocationCodeValues;
import com.ibm.pdp.maf.rpp.pac.copybook.CopybookDSCodeTypeValues;
import com.ibm.pdp.maf.rpp.pac.copybook.CopybookPresIndicatorValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementBlankWhenZeroValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescriptionLineMoreValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescriptionLineTypeValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementFractionValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTimezoneValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTypeValues;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataUnitTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.DialogMonitorCallTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.DialogTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.ErrorMessageFileOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.LabelPresentationValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.CommunicationTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.ErrorMessageSentValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.CardinalityValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.LockOptionValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.PaginationModeValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServerTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.ErrorMessageFileOrganizationServerValues;
import com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelGenerationOptionValues;
import com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelGenerationTypeValues;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAidCallTypeLineValues;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAidDescriptionLineTypeValues;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAidTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.MacroMergePriorityValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramAccesModeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramBlockModeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramBlockTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramCobolRecordLevelValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramFormatTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramGeneratedDescriptionTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramIOModeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramPhysicalUnitTypeComplementValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramPresenceValidationValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramStructureValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramUnitTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramUsageValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportCategoryTypeValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportContinuedValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportEditionLineJumpTypeValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportEditionLineTotalisationTypeValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportLabelJumpTypeValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportNatureValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportOperationValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportTypeValues;
import com.ibm.pdp.maf.rpp.pac.report.ReportWriteOptionValues;
import com.ibm.pdp.maf.rpp.pac.segment.ClassControlValues;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalViewDataTypeValues;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalViewPresenceCheckValues;
import com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues;
import com.ibm.pdp.maf.rpp.pac.segment.SegmentTypeValues;
import com.ibm.pdp.maf.rpp.pac.segment.SocrateAuthorizationValues;
import com.ibm.pdp.maf.rpp.pac.segment.SocrateCharacteristicTypeValues;
import com.ibm.pdp.maf.rpp.pac.segment.TableLineTypeValues;
import com.ibm.pdp.maf.rpp.pac.segment.TransferDirectionValues;
import com.ibm.pdp.maf.rpp.pac.text.TextLineTypeValues;
import com.ibm.pdp.maf.rpp.pac.volume.PacDirectionValues;
import com.ibm.pdp.maf.rpp.pac.volume.PacLimitToValues;
import com.ibm.pdp.maf.rpp.pac.volume.PacVisionValues;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromVirtual;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;

import java.util.HashMap;

/**
 * Every member is static and the class keeps no per-instance state, so callers use it as a library
 * of lookup functions plus the shared G line registry below.
 */
public class ValuesService {
  /**
   * Legal notice kept as a public constant; nothing in this class reads it.
   */
  public static final String copyright =
  "Licensed Materials - Property of Northwind Ltd." + "\n5725-H03"
      + "\n(C) Copyright Northwind Ltd. 2011, 2020."
      + "   All rights reserved."
      + "\nUS Government Users Restricted Rights - " +
      "Use, duplication or disclosure restricted by GSA ADP Schedule Contract " +
      "with Northwind Ltd.";

  /**
   * POINT and COMMA are compared against the whole input string by getDecimalDelimiterValue, so a
   * string with extra characters matches neither.
   */
  private final static String POINT = ".";
  private final static String COMMA = ",";
  /**
   * QUOTE and DOUBLEQUOTE are compared against the whole input string by
   * getAlphanumericDelimiterValue.
   */
  private final static String QUOTE = "'";
  private final static String DOUBLEQUOTE = "\"";
  /**
   * Registry from each G line wrapper to its origin tag. It is static and final, so one map serves
   * every caller for the life of the class. Only getGLines adds entries, and only while
   * isGGBlockBase is true. Entries stay until clearLsglinebytype runs.
   */
  private final static HashMap<GLine, String> lsGlineByType = new HashMap<GLine, String>();

  /**
   * Origin tags stored in lsGlineByType: VIRT and GUID for virtual and guide generation elements,
   * FVIRT and FGUID for elements generated from a virtual or a guide, including the input aid
   * variants.
   */
  private final static String VIRT = "VIRT";
  private final static String GUID = "GUID";
  private final static String FVIRT = "FromVIRT";
  private final static String FGUID = "FromGUID";
  /**
   * Starts false, so getGLines adds wrappers to the list but records no tags until
   * setGGblockbase(true) is called.
   */
  private static boolean isGGBlockBase = false;

  /**
   * Codes 1 to 4 give _F, _O, _P and _I in that order. Code 0 and any other code, for example -1
   * or 9, give NONE.
   */
  public static PresenceCheckValues getPresenceCheckValue(int value) {
    switch (value) {
      case 0:
        return PresenceCheckValues.NONE;
      case 1:
        return PresenceCheckValues._F;
      case 2:
        return PresenceCheckValues._O;
      case 3:
        return PresenceCheckValues._P;
      case 4:
        return PresenceCheckValues._I;
      default:
        return PresenceCheckValues.NONE;
    }
  }

  /**
   * Codes 0 to 4 give letter constants and code 5 gives INHERITED. An unknown code such as 6 falls
   * back to _R, the code 0 constant.
   */
  public static DataElementTypeValues getDataElementTypeValue(int value) {
    switch (value) {
      case 0:
        return DataElementTypeValues._R;
      case 1:
        return DataElementTypeValues._P;
      case 2:
        return DataElementTypeValues._A;
      case 3:
        return DataElementTypeValues._L;
      case 4:
        return DataElementTypeValues._U;
      case 5:
        return DataElementTypeValues.INHERITED;
      default:
        return DataElementTypeValues._R;
    }
  }

  /**
   * Codes 0 to 17 give the letter constants in alphabetical order, codes 18 to 27 give _0 to _9
   * (the digit is the code minus 18, so 20 gives _2), and 28 gives INHERITED. Unlike most mappers
   * here, an unknown code falls back to _D, the code 1 constant, not to _C, the code 0 constant.
   */
  public static DataElementInternalUsageValues getDataElementInternalUsageValue(int value) {
    switch (value) {
      case 0:
        return DataElementInternalUsageValues._C;
      case 1:
        return DataElementInternalUsageValues._D;
      case 2:
        return DataElementInternalUsageValues._F;
      case 3:
        return DataElementInternalUsageValues._G;
      case 4:
        return DataElementInternalUsageValues._H;
      case 5:
        return DataElementInternalUsageValues._I;
      case 6:
        return DataElementInternalUsageValues._J;
      case 7:
        return DataElementInternalUsageValues._N;
      case 8:
        return DataElementInternalUsageValues._O;
      case 9:
        return DataElementInternalUsageValues._P;
      case 10:
        return DataElementInternalUsageValues._Q;
      case 11:
        return DataElementInternalUsageValues._R;
      case 12:
        return DataElementInternalUsageValues._T;
      case 13:
        return DataElementInternalUsageValues._U;
      case 14:
        return DataElementInternalUsageValues._W;
      case 15:
        return DataElementInternalUsageValues._X;
      case 16:
        return DataElementInternalUsageValues._Y;
      case 17:
        return DataElementInternalUsageValues._Z;
      case 18:
        return DataElementInternalUsageValues._0;
      case 19:
        return DataElementInternalUsageValues._1;
      case 20:
        return DataElementInternalUsageValues._2;
      case 21:
        return DataElementInternalUsageValues._3;
      case 22:
        return DataElementInternalUsageValues._4;
      case 23:
        return DataElementInternalUsageValues._5;
      case 24:
        return DataElementInternalUsageValues._6;
      case 25:
        return DataElementInternalUsageValues._7;
      case 26:
        return DataElementInternalUsageValues._8;
      case 27:
        return DataElementInternalUsageValues._9;
      case 28:
        return DataElementInternalUsageValues.INHERITED;
      default:
        return DataElementInternalUsageValues._D;
    }
  }

  /**
   * Only the first character of the string is examined, so "CX" gives _C. An empty string is
   * treated as a blank and gives NONE. Matching is case-sensitive, so "c" also gives NONE. A null
   * argument throws NullPointerException at the length call.
   */
  public static DataElementDescriptionLineTypeValues getDataElementDescriptionLineTypeValue(
      String value) {
    // The blank default makes an empty string take the same path as a string that starts with a
    // space.
    char val = ' ';
    if (value.length() > 0) {
      val = value.charAt(0);
    }
    switch (val) {
      case ' ':
        return DataElementDescriptionLineTypeValues.NONE;
      case 'A':
        return DataElementDescriptionLineTypeValues._A;
      case 'C':
        return DataElementDescriptionLineTypeValues._C;
      case 'D':
        return DataElementDescriptionLineTypeValues._D;
      case 'E':
        return DataElementDescriptionLineTypeValues._E;
      case 'F':
        return DataElementDescriptionLineTypeValues._F;
      case 'G':
        return DataElementDescriptionLineTypeValues._G;
      case 'I':
        return DataElementDescriptionLineTypeValues._I;
      case 'L':
        return DataElementDescriptionLineTypeValues._L;
      case 'O':
        return DataElementDescriptionLineTypeValues._O;
      case 'P':
        return DataElementDescriptionLineTypeValues._P;
      case 'R':
        return DataElementDescriptionLineTypeValues._R;
      case 'S':
        return DataElementDescriptionLineTypeValues._S;
      case 'T':
        return DataElementDescriptionLineTypeValues._T;
      case 'Y':
        return DataElementDescriptionLineTypeValues._Y;
      case '8':
        return DataElementDescriptionLineTypeValues._8;
      default:
        return DataElementDescriptionLineTypeValues.NONE;
    }
  }

  /**
   * Same first-character rule as getDataElementDescriptionLineTypeValue: "3A" gives _3, "+" gives
   * PLUS and "*" gives STAR. There is no case for '0', so "0" falls through to NONE like any
   * unlisted character. An empty string gives NONE, and null throws at the length call.
   */
  public static DataElementDescriptionLineMoreValues getDataElementDescriptionLineMoreValue(
      String more) {
    char val = ' ';
    if (more.length() > 0) {
      val = more.charAt(0);
    }
    switch (val) {
      case ' ':
        return DataElementDescriptionLineMoreValues.NONE;
      case 'A':
        return DataElementDescriptionLineMoreValues._A;
      case 'C':
        return DataElementDescriptionLineMoreValues._C;
      case 'D':
        return DataElementDescriptionLineMoreValues._D;
      case 'E':
        return DataElementDescriptionLineMoreValues._E;
      case 'M':
        return DataElementDescriptionLineMoreValues._M;
      case 'O':
        return DataElementDescriptionLineMoreValues._O;
      case 'S':
        return DataElementDescriptionLineMoreValues._S;
      case 'X':
        return DataElementDescriptionLineMoreValues._X;
      case 'Y':
        return DataElementDescriptionLineMoreValues._Y;
      case 'Z':
        return DataElementDescriptionLineMoreValues._Z;
      case '1':
        return DataElementDescriptionLineMoreValues._1;
      case '2':
        return DataElementDescriptionLineMoreValues._2;
      case '3':
        return DataElementDescriptionLineMoreValues._3;
      case '4':
        return DataElementDescriptionLineMoreValues._4;
      case '5':
        return DataElementDescriptionLineMoreValues._5;
      case '6':
        return DataElementDescriptionLineMoreValues._6;
      case '7':
        return DataElementDescriptionLineMoreValues._7;
      case '8':
        return DataElementDescriptionLineMoreValues._8;
      case '9':
        return DataElementDescriptionLineMoreValues._9;
      case '+':
        return DataElementDescriptionLineMoreValues.PLUS;
      case '*':
        return DataElementDescriptionLineMoreValues.STAR;
      case 'P':
        return DataElementDescriptionLineMoreValues._P;
      default:
        return DataElementDescriptionLineMoreValues.NONE;
    }
  }

  /**
   * Codes 1 to 5 give _V, _G, _T, _M and _N. Code 0 and unknown codes give _Z.
   */
  public static DataUnitTypeValues getDataUnitTypeValue(int value) {
    switch (value) {
      case 0:
        return DataUnitTypeValues._Z;
      case 1:
        return DataUnitTypeValues._V;
      case 2:
        return DataUnitTypeValues._G;
      case 3:
        return DataUnitTypeValues._T;
      case 4:
        return DataUnitTypeValues._M;
      case 5:
        return DataUnitTypeValues._N;
      default:
        return DataUnitTypeValues._Z;
    }
  }

  /**
   * The whole string must equal a single quote or a double quote. Every other string, for example
   * "" or "''", gives QUOTE, so QUOTE is both the single-quote match and the fallback. A null
   * argument throws NullPointerException from equals.
   */
  public static AlphanumericDelimiterValues getAlphanumericDelimiterValue(String value) {
    if (value.equals(QUOTE)) {
      return AlphanumericDelimiterValues.QUOTE;
    } else if (value.equals(DOUBLEQUOTE)) {
      return AlphanumericDelimiterValues.DOUBLEQUOTE;
    } else
      return AlphanumericDelimiterValues.QUOTE;
  }

  /**
   * A string equal to "," gives COMMA. Anything else, including "" or ". " with a trailing space,
   * gives POINT, which is both the point match and the fallback. Null throws NullPointerException
   * from equals.
   */
  public static DecimalDelimiterValues getDecimalDelimiterValue(String value) {
    if (value.equals(POINT)) {
      return DecimalDelimiterValues.POINT;
    } else if (value.equals(COMMA)) {
      return DecimalDelimiterValues.COMMA;
    } else
      return DecimalDelimiterValues.POINT;
  }

  /**
   * Only code 1 gives _F. Every other code, 0 included, gives _E.
   */
  public static GeneratedDateFormatValues getGeneratedDateFormatValue(int value) {
    switch (value) {
      case 0:
        return GeneratedDateFormatValues._E;
      case 1:
        return GeneratedDateFormatValues._F;
      default:
        return GeneratedDateFormatValues._E;
    }
  }

  /**
   * Sixteen codes, 0 to 15. The digit constants are not numbered by code: 1 gives _0, 2 gives _1
   * and 3 gives _3, with no _2 reachable. Unknown codes give _N, the code 0 constant.
   */
  public static ProgramVariantValues getProgramVariantValue(int value) {
    switch (value) {
      case 0:
        return ProgramVariantValues._N;
      case 1:
        return ProgramVariantValues._0;
      case 2:
        return ProgramVariantValues._1;
      case 3:
        return ProgramVariantValues._3;
      case 4:
        return ProgramVariantValues._4;
      case 5:
        return ProgramVariantValues._5;
      case 6:
        return ProgramVariantValues._8;
      case 7:
        return ProgramVariantValues._F;
      case 8:
        return ProgramVariantValues._I;
      case 9:
        return ProgramVariantValues._K;
      case 10:
        return ProgramVariantValues._O;
      case 11:
        return ProgramVariantValues._U;
      case 12:
        return ProgramVariantValues._X;
      case 13:
        return ProgramVariantValues._Q;
      case 14:
        return ProgramVariantValues._C;
      case 15:
        return ProgramVariantValues._Z;
      default:
        return ProgramVariantValues._N;
    }
  }

  /**
   * Code 1 gives _0 and code 2 gives _L. Code 0 and anything else give NONE.
   */
  public static ProgramPresenceValidationValues getProgramPresenceValidationValue(int value) {
    switch (value) {
      case 0:
        return ProgramPresenceValidationValues.NONE;
      case 1:
        return ProgramPresenceValidationValues._0;
      case 2:
        return ProgramPresenceValidationValues._L;
      default:
        return ProgramPresenceValidationValues.NONE;
    }
  }

  /**
   * Codes 0 to 4 give _I, _O, _E, _R and _T. Unknown codes fall back to _I.
   */
  public static ProgramIOModeValues getProgramIOModeValue(int value) {
    switch (value) {
      case 0:
        return ProgramIOModeValues._I;
      case 1:
        return ProgramIOModeValues._O;
      case 2:
        return ProgramIOModeValues._E;
      case 3:
        return ProgramIOModeValues._R;
      case 4:
        return ProgramIOModeValues._T;
      default:
        return ProgramIOModeValues._I;
    }
  }

  /**
   * Codes 0 to 2 give _S, _R and _D. Any other code gives _S.
   */
  public static ProgramAccesModeValues getProgramAccesModeValue(int value) {
    switch (value) {
      case 0:
        return ProgramAccesModeValues._S;
      case 1:
        return ProgramAccesModeValues._R;
      case 2:
        return ProgramAccesModeValues._D;
      default:
        return ProgramAccesModeValues._S;
    }
  }

  /**
   * Codes 0 to 2 give _U, _D and _R. Any other code gives _U.
   */
  public static ProgramUnitTypeValues getProgramUnitTypeValue(int value) {
    switch (value) {
      case 0:
        return ProgramUnitTypeValues._U;
      case 1:
        return ProgramUnitTypeValues._D;
      case 2:
        return ProgramUnitTypeValues._R;
      default:
        return ProgramUnitTypeValues._U;
    }
  }

  /**
   * Unlike its neighbours, this takes the model enum itself and switches on its getValue() code. A
   * null argument throws NullPointerException. Codes 0, 1 and 2 give FALSE, TRUE and INHERITED,
   * and anything else gives FALSE.
   */
  public static DataElementBlankWhenZeroValues getPacBlankWhenZeroValues(
      PacBlankWhenZeroValues value) {
    switch (value.getValue()) {
      case 0:
        return DataElementBlankWhenZeroValues.FALSE;
      case 1:
        return DataElementBlankWhenZeroValues.TRUE;
      case 2:
        return DataElementBlankWhenZeroValues.INHERITED;
      default:
        return DataElementBlankWhenZeroValues.FALSE;
    }
  }

  /**
   * Thirteen codes, 0 to 12. For example, 7 gives _M and 12 gives _Y. Unknown codes fall back to
   * _C, the code 0 constant.
   */
  public static ProgramUsageValues getProgramUsageValue(int value) {
    switch (value) {
      case 0:
        return ProgramUsageValues._C;
      case 1:
        return ProgramUsageValues._D;
      case 2:
        return ProgramUsageValues._P;
      case 3:
        return ProgramUsageValues._R;
      case 4:
        return ProgramUsageValues._S;
      case 5:
        return ProgramUsageValues._T;
      case 6:
        return ProgramUsageValues._X;
      case 7:
        return ProgramUsageValues._M;
      case 8:
        return ProgramUsageValues._N;
      case 9:
        return ProgramUsageValues._E;
      case 10:
        return ProgramUsageValues._I;
      case 11:
        return ProgramUsageValues._J;
      case 12:
        return ProgramUsageValues._Y;
      default:
        return ProgramUsageValues._C;
    }
  }

  /**
   * Twenty-four codes, 0 to 23, in a fixed order that is not alphabetical: 8 gives _2, 17 gives _4
   * and 21 gives _9. Any other code gives _S.
   */
  public static ProgramOrganizationValues getProgramOrganizationValue(int value) {
    switch (value) {
      case 0:
        return ProgramOrganizationValues._S;
      case 1:
        return ProgramOrganizationValues._V;
      case 2:
        return ProgramOrganizationValues._I;
      case 3:
        return ProgramOrganizationValues._G;
      case 4:
        return ProgramOrganizationValues._L;
      case 5:
        return ProgramOrganizationValues._W;
      case 6:
        return ProgramOrganizationValues._Y;
      case 7:
        return ProgramOrganizationValues._X;
      case 8:
        return ProgramOrganizationValues._2;
      case 9:
        return ProgramOrganizationValues._Q;
      case 10:
        return ProgramOrganizationValues._D;
      case 11:
        return ProgramOrganizationValues._B;
      case 12:
        return ProgramOrganizationValues._A;
      case 13:
        return ProgramOrganizationValues._T;
      case 14:
        return ProgramOrganizationValues._O;
      case 15:
        return ProgramOrganizationValues._C;
      case 16:
        return ProgramOrganizationValues._R;
      case 17:
        return ProgramOrganizationValues._4;
      case 18:
        return ProgramOrganizationValues._M;
      case 19:
        return ProgramOrganizationValues._N;
      case 20:
        return ProgramOrganizationValues._P;
      case 21:
        return ProgramOrganizationValues._9;
      case 22:
        return ProgramOrganizationValues._Z;
      case 23:
        return ProgramOrganizationValues._F;
      default:
        return ProgramOrganizationValues._S;
    }
  }

  /**
   * Codes 1 to 4 give _1 to _4, so the code equals the digit. Code 0 and unknown codes give NONE.
   */
  public static ProgramGeneratedDescriptionTypeValues getProgramGeneratedDescriptionTypeValue(
      int value) {
    switch (value) {
      case 0:
        return ProgramGeneratedDescriptionTypeValues.NONE;
      case 1:
        return ProgramGeneratedDescriptionTypeValues._1;
      case 2:
        return ProgramGeneratedDescriptionTypeValues._2;
      case 3:
        return ProgramGeneratedDescriptionTypeValues._3;
      case 4:
        return ProgramGeneratedDescriptionTypeValues._4;
      default:
        return ProgramGeneratedDescriptionTypeValues.NONE;
    }
  }

  /**
   * Codes 0 to 2 give _I, _E and _S. Unknown codes give _I.
   */
  public static ProgramFormatTypeValues getProgramFormatTypeValue(int value) {
    switch (value) {
      case 0:
        return ProgramFormatTypeValues._I;
      case 1:
        return ProgramFormatTypeValues._E;
      case 2:
        return ProgramFormatTypeValues._S;
      default:
        return ProgramFormatTypeValues._I;
    }
  }

  /**
   * Codes 0 to 4 give _F, _V, _U, _S and _C. Unknown codes give _F.
   */
  public static ProgramBlockModeValues getProgramBlockModeValue(int value) {
    switch (value) {
      case 0:
        return ProgramBlockModeValues._F;
      case 1:
        return ProgramBlockModeValues._V;
      case 2:
        return ProgramBlockModeValues._U;
      case 3:
        return ProgramBlockModeValues._S;
      case 4:
        return ProgramBlockModeValues._C;
      default:
        return ProgramBlockModeValues._F;
    }
  }

  /**
   * The constant's digit is the code plus one, so code 2 gives _3 and code 4 gives _5. Unknown
   * codes give _1, as code 0 does.
   */
  public static ProgramCobolRecordLevelValues getProgramCobolRecordLevelValue(int value) {
    switch (value) {
      case 0:
        return ProgramCobolRecordLevelValues._1;
      case 1:
        return ProgramCobolRecordLevelValues._2;
      case 2:
        return ProgramCobolRecordLevelValues._3;
      case 3:
        return ProgramCobolRecordLevelValues._4;
      case 4:
        return ProgramCobolRecordLevelValues._5;
      default:
        return ProgramCobolRecordLevelValues._1;
    }
  }

  /**
   * Codes 1 to 6 give _R, _P, _S, _C, _O and _A. Code 0 and any other code give NONE.
   */
  public static ProgramPhysicalUnitTypeComplementValues getProgramPhysicalUnitTypeComplementValue(
      int value) {
    switch (value) {
      case 0:
        return ProgramPhysicalUnitTypeComplementValues.NONE;
      case 1:
        return ProgramPhysicalUnitTypeComplementValues._R;
      case 2:
        return ProgramPhysicalUnitTypeComplementValues._P;
      case 3:
        return ProgramPhysicalUnitTypeComplementValues._S;
      case 4:
        return ProgramPhysicalUnitTypeComplementValues._C;
      case 5:
        return ProgramPhysicalUnitTypeComplementValues._O;
      case 6:
        return ProgramPhysicalUnitTypeComplementValues._A;
      default:
        return ProgramPhysicalUnitTypeComplementValues.NONE;
    }
  }

  /**
   * Codes 0 to 2 give _R, _C and _N. Unknown codes give _R.
   */
  public static ProgramBlockTypeValues getProgramBlockTypeValue(int value) {
    switch (value) {
      case 0:
        return ProgramBlockTypeValues._R;
      case 1:
        return ProgramBlockTypeValues._C;
      case 2:
        return ProgramBlockTypeValues._N;
      default:
        return ProgramBlockTypeValues._R;
    }
  }

  /**
   * Codes 0 to 5 give _B, _T, _S, _F, _D and _P. Unknown codes give _B.
   */
  public static ProgramStructureValues getProgramStructureValue(int value) {
    switch (value) {
      case 0:
        return ProgramStructureValues._B;
      case 1:
        return ProgramStructureValues._T;
      case 2:
        return ProgramStructureValues._S;
      case 3:
        return ProgramStructureValues._F;
      case 4:
        return ProgramStructureValues._D;
      case 5:
        return ProgramStructureValues._P;
      default:
        return ProgramStructureValues._B;
    }
  }

  /**
   * Code 1 gives _N. Codes 2 to 7 give _0 to _5 (the digit is the code minus 2, so 4 gives _2),
   * and codes 8 to 11 give _C, _F, _R and _S. Code 0 and unknown codes give NONE.
   */
  public static MapTypeValues getMapTypeValue(int value) {
    switch (value) {
      case 0:
        return MapTypeValues.NONE;
      case 1:
        return MapTypeValues._N;
      case 2:
        return MapTypeValues._0;
      case 3:
        return MapTypeValues._1;
      case 4:
        return MapTypeValues._2;
      case 5:
        return MapTypeValues._3;
      case 6:
        return MapTypeValues._4;
      case 7:
        return MapTypeValues._5;
      case 8:
        return MapTypeValues._C;
      case 9:
        return MapTypeValues._F;
      case 10:
        return MapTypeValues._R;
      case 11:
        return MapTypeValues._S;
      default:
        return MapTypeValues.NONE;
    }
  }

  /**
   * Code 0 gives _C. Code 1 and every unknown code give _D, so the fallback is not the code 0
   * constant here.
   */
  public static GeneratedLanguageValues getGeneratedLanguageValue(int value) {
    switch (value) {
      case 0:
        return GeneratedLanguageValues._C;
      case 1:
        return GeneratedLanguageValues._D;
      default:
        return GeneratedLanguageValues._D;
    }
  }

  /**
   * Codes 0 to 3 give _Y, _S, _O and _N. Unknown codes give _Y.
   */
  public static CommentsInsertionOptionValues getCommentsInsertionOptionValue(int value) {
    switch (value) {
      case 0:
        return CommentsInsertionOptionValues._Y;
      case 1:
        return CommentsInsertionOptionValues._S;
      case 2:
        return CommentsInsertionOptionValues._O;
      case 3:
        return CommentsInsertionOptionValues._N;
      default:
        return CommentsInsertionOptionValues._Y;
    }
  }

  /**
   * Codes 0 to 2 give _N, _C and _W. Unknown codes give _N.
   */
  public static CenturySystemDateValues getCenturySystemDateValue(int value) {
    switch (value) {
      case 0:
        return CenturySystemDateValues._N;
      case 1:
        return CenturySystemDateValues._C;
      case 2:
        return CenturySystemDateValues._W;
      default:
        return CenturySystemDateValues._N;
    }
  }

  /**
   * Code 1 gives _V and code 2 gives _G. Code 0 and all other codes give NONE.
   */
  public static SegmentTypeValues getSegmentTypeValue(int value) {
    switch (value) {
      case 0:
        return SegmentTypeValues.NONE;
      case 1:
        return SegmentTypeValues._V;
      case 2:
        return SegmentTypeValues._G;
      default:
        return SegmentTypeValues.NONE;
    }
  }

  /**
   * Code 1 gives _C and code 2 gives _S. Code 0 and all other codes give NONE.
   */
  public static TransferDirectionValues getTransferDirectionValue(int value) {
    switch (value) {
      case 0:
        return TransferDirectionValues.NONE;
      case 1:
        return TransferDirectionValues._C;
      case 2:
        return TransferDirectionValues._S;
      default:
        return TransferDirectionValues.NONE;
    }
  }

  /**
   * Only code 1 gives _Y. Every other code gives _S.
   */
  public static TableLineTypeValues getTableLineTypeValue(int value) {
    switch (value) {
      case 0:
        return TableLineTypeValues._S;
      case 1:
        return TableLineTypeValues._Y;
      default:
        return TableLineTypeValues._S;
    }
  }

  /**
   * Codes 0 to 3 give _A, _R, _I and _L. Unknown codes give _A.
   */
  public static SocrateCharacteristicTypeValues getSocrateCharacteristicTypeValue(int value) {
    switch (value) {
      case 0:
        return SocrateCharacteristicTypeValues._A;
      case 1:
        return SocrateCharacteristicTypeValues._R;
      case 2:
        return SocrateCharacteristicTypeValues._I;
      case 3:
        return SocrateCharacteristicTypeValues._L;
      default:
        return SocrateCharacteristicTypeValues._A;
    }
  }

  /**
   * Codes 1 to 4 give _M, _S, _G and _A. Code 0 and unknown codes give NONE.
   */
  public static SocrateAuthorizationValues getSocrateAuthorizationValue(int value) {
    switch (value) {
      case 0:
        return SocrateAuthorizationValues.NONE;
      case 1:
        return SocrateAuthorizationValues._M;
      case 2:
        return SocrateAuthorizationValues._S;
      case 3:
        return SocrateAuthorizationValues._G;
      case 4:
        return SocrateAuthorizationValues._A;
      default:
        return SocrateAuthorizationValues.NONE;
    }
  }

  /**
   * Codes 1 to 6 give _A, _L, _U, _9, _B and _Z, so code 4 gives _9. Code 0 and unknown codes give
   * NONE.
   */
  public static ClassControlValues getClassControlValue(int value) {
    switch (value) {
      case 0:
        return ClassControlValues.NONE;
      case 1:
        return ClassControlValues._A;
      case 2:
        return ClassControlValues._L;
      case 3:
        return ClassControlValues._U;
      case 4:
        return ClassControlValues._9;
      case 5:
        return ClassControlValues._B;
      case 6:
        return ClassControlValues._Z;
      default:
        return ClassControlValues.NONE;
    }
  }

  /**
   * Codes 1 to 3 give _U, _R and _E. Code 0 and unknown codes give NONE.
   */
  public static LogicalViewDataTypeValues getLogicalViewDataTypeValue(int value) {
    switch (value) {
      case 0:
        return LogicalViewDataTypeValues.NONE;
      case 1:
        return LogicalViewDataTypeValues._U;
      case 2:
        return LogicalViewDataTypeValues._R;
      case 3:
        return LogicalViewDataTypeValues._E;
      default:
        return LogicalViewDataTypeValues.NONE;
    }
  }

  /**
   * Codes 1 to 3 give _O, _P and _F. Code 0 and unknown codes give NONE.
   */
  public static LogicalViewPresenceCheckValues getLogicalViewPresenceCheckValue(int value) {
    switch (value) {
      case 0:
        return LogicalViewPresenceCheckValues.NONE;
      case 1:
        return LogicalViewPresenceCheckValues._O;
      case 2:
        return LogicalViewPresenceCheckValues._P;
      case 3:
        return LogicalViewPresenceCheckValues._F;
      default:
        return LogicalViewPresenceCheckValues.NONE;
    }
  }

  /**
   * Thirty-eight codes, 0 to 37. For example, 19 gives _20, 25 gives _Q2 and 37 gives _TD. Any
   * code outside that range gives _DP, the code 0 constant.
   */
  public static BlockBaseTypeValues getBlockBaseTypeValue(int value) {
    switch (value) {
      case 0:
        return BlockBaseTypeValues._DP;
      case 1:
        return BlockBaseTypeValues._DR;
      case 2:
        return BlockBaseTypeValues._DL;
      case 3:
        return BlockBaseTypeValues._IP;
      case 4:
        return BlockBaseTypeValues._IS;
      case 5:
        return BlockBaseTypeValues._PC;
      case 6:
        return BlockBaseTypeValues._PS;
      case 7:
        return BlockBaseTypeValues._M1;
      case 8:
        return BlockBaseTypeValues._M2;
      case 9:
        return BlockBaseTypeValues._M3;
      case 10:
        return BlockBaseTypeValues._M4;
      case 11:
        return BlockBaseTypeValues._I1;
      case 12:
        return BlockBaseTypeValues._I2;
      case 13:
        return BlockBaseTypeValues._I3;
      case 14:
        return BlockBaseTypeValues._D0;
      case 15:
        return BlockBaseTypeValues._D2;
      case 16:
        return BlockBaseTypeValues._D4;
      case 17:
        return BlockBaseTypeValues._S1;
      case 18:
        return BlockBaseTypeValues._S3;
      case 19:
        return BlockBaseTypeValues._20;
      case 20:
        return BlockBaseTypeValues._SA;
      case 21:
        return BlockBaseTypeValues._SS;
      case 22:
        return BlockBaseTypeValues._DB;
      case 23:
        return BlockBaseTypeValues._LF;
      case 24:
        return BlockBaseTypeValues._PF;
      case 25:
        return BlockBaseTypeValues._Q2;
      case 26:
        return BlockBaseTypeValues._Q3;
      case 27:
        return BlockBaseTypeValues._QB;
      case 28:
        return BlockBaseTypeValues._QC;
      case 29:
        return BlockBaseTypeValues._QN;
      case 30:
        return BlockBaseTypeValues._QP;
      case 31:
        return BlockBaseTypeValues._QR;
      case 32:
        return BlockBaseTypeValues._QS;
      case 33:
        return BlockBaseTypeValues._QT;
      case 34:
        return BlockBaseTypeValues._QU;
      case 35:
        return BlockBaseTypeValues._QY;
      case 36:
        return BlockBaseTypeValues._SO;
      case 37:
        return BlockBaseTypeValues._TD;
      default:
        return BlockBaseTypeValues._DP;
    }
  }

  /**
   * Classifies a string against spellings that match the BlockBaseTypeValues constants returned by
   * getBlockBaseTypeValue, for example "_QB". The tests are case-sensitive, whole-string except
   * for the first prefix test, and a null argument throws NullPointerException. Every string that
   * passes no test, such as "_M1", "_DB", "_TD" or "", gives _C.
   */
  public static BlockBaseCategoryValues getBlockBaseCategoryValue(String value) {
    // This prefix test runs first, so every name that begins with _Q gives _R, whether it is
    // "_Q2", "_QB" or "_QY", before any exact comparison runs.
    if (value.startsWith("_Q")) {
      return BlockBaseCategoryValues._R;
    } else if (value.equals("_DL") || value.equals("_DP") || value.equals("_DR")
        || value.equals("_IP") || value.equals("_IS") || value.equals("_LF") || value.equals("_PC")
        || value.equals("_PF") || value.equals("_PS")) {
      // Exactly nine names reach _H: _DL, _DP, _DR, _IP, _IS, _LF, _PC, _PF and _PS.
      return BlockBaseCategoryValues._H;
    } else if (value.equals("_SO") || value.equals("_SA") || value.equals("_SS")) {
      // Only _SO, _SA and _SS give _S. Other S-names such as "_S1" or "_S3" fall to _C.
      return BlockBaseCategoryValues._S;
    } else
      return BlockBaseCategoryValues._C;
  }

  /**
   * Eleven codes, 0 to 10, in the order _P, _T, _V, _I, _A, _K, _J, _C, _Q, _E, _R. Unknown codes
   * give _P.
   */
  public static SQLRecordTypeValues getSQLRecordTypeValue(int value) {
    switch (value) {
      case 0:
        return SQLRecordTypeValues._P;
      case 1:
        return SQLRecordTypeValues._T;
      case 2:
        return SQLRecordTypeValues._V;
      case 3:
        return SQLRecordTypeValues._I;
      case 4:
        return SQLRecordTypeValues._A;
      case 5:
        return SQLRecordTypeValues._K;
      case 6:
        return SQLRecordTypeValues._J;
      case 7:
        return SQLRecordTypeValues._C;
      case 8:
        return SQLRecordTypeValues._Q;
      case 9:
        return SQLRecordTypeValues._E;
      case 10:
        return SQLRecordTypeValues._R;
      default:
        return SQLRecordTypeValues._P;
    }
  }

  /**
   * Code 0 gives BLANK. Codes 1 to 10 give _0 to _9 (the digit is the code minus 1, so 5 gives
   * _4). 11 gives ALL, 12 to 16 give _R, _C, _S, _A and _B, 17 gives BODY and 18 gives _U. Unknown
   * codes give BLANK.
   */
  public static KeyTypeValues getKeyTypeValue(int value) {
    switch (value) {
      case 0:
        return KeyTypeValues.BLANK;
      case 1:
        return KeyTypeValues._0;
      case 2:
        return KeyTypeValues._1;
      case 3:
        return KeyTypeValues._2;
      case 4:
        return KeyTypeValues._3;
      case 5:
        return KeyTypeValues._4;
      case 6:
        return KeyTypeValues._5;
      case 7:
        return KeyTypeValues._6;
      case 8:
        return KeyTypeValues._7;
      case 9:
        return KeyTypeValues._8;
      case 10:
        return KeyTypeValues._9;
      case 11:
        return KeyTypeValues.ALL;
      case 12:
        return KeyTypeValues._R;
      case 13:
        return KeyTypeValues._C;
      case 14:
        return KeyTypeValues._S;
      case 15:
        return KeyTypeValues._A;
      case 16:
        return KeyTypeValues._B;
      case 17:
        return KeyTypeValues.BODY;
      case 18:
        return KeyTypeValues._U;
      default:
        return KeyTypeValues.BLANK;
    }
  }

  /**
   * Only the "_NONE" test is case-insensitive, because the value is upper-cased first, so "_none"
   * also matches. The other tests are exact, so "_a" falls back to NONE. A null argument throws
   * NullPointerException.
   */
  public static OrderOrActionTypeValues getOrderOrActionTypeValue(String value) {
    if (value.toUpperCase().equals("_NONE")) {
      return OrderOrActionTypeValues.NONE;
    } else if (value.equals("_A")) {
      return OrderOrActionTypeValues._A;
    } else if (value.equals("_D")) {
      return OrderOrActionTypeValues._D;
    } else if (value.equals("_M")) {
      return OrderOrActionTypeValues._M;
    } else
      return OrderOrActionTypeValues.NONE;
  }

  /**
   * Codes 1 to 3 give _C, _M and _D. Code 0 and unknown codes give NONE.
   */
  public static GenerationTransactionTypeValues getGenerationTransactionTypeValue(int value) {
    switch (value) {
      case 0:
        return GenerationTransactionTypeValues.NONE;
      case 1:
        return GenerationTransactionTypeValues._C;
      case 2:
        return GenerationTransactionTypeValues._M;
      case 3:
        return GenerationTransactionTypeValues._D;
      default:
        return GenerationTransactionTypeValues.NONE;
    }
  }

  /**
   * Codes 1 to 3 give _S, _A and _R. Code 0 and unknown codes give STAR.
   */
  public static NetworkRecordTypeValues getNetworkRecordTypeValue(int value) {
    switch (value) {
      case 0:
        return NetworkRecordTypeValues.STAR;
      case 1:
        return NetworkRecordTypeValues._S;
      case 2:
        return NetworkRecordTypeValues._A;
      case 3:
        return NetworkRecordTypeValues._R;
      default:
        return NetworkRecordTypeValues.STAR;
    }
  }

  /**
   * Codes 1 to 3 give _A, _I and _Z. Code 0 and unknown codes give NONE.
   */
  public static ReportCategoryTypeValues getReportCategoryTypeValue(int value) {
    switch (value) {
      case 0:
        return ReportCategoryTypeValues.NONE;
      case 1:
        return ReportCategoryTypeValues._A;
      case 2:
        return ReportCategoryTypeValues._I;
      case 3:
        return ReportCategoryTypeValues._Z;
      default:
        return ReportCategoryTypeValues.NONE;
    }
  }

  /**
   * Only the first character counts, so "*X" gives STAR. An empty string, a blank or any other
   * leading character gives NONE. Null throws at the length call.
   */
  public static ReportContinuedValues getReportContinuedValue(String value) {
    char val = ' ';
    if (value.length() > 0) {
      val = value.charAt(0);
    }
    switch (val) {
      case ' ':
        return ReportContinuedValues.NONE;
      case '*':
        return ReportContinuedValues.STAR;
      default:
        return ReportContinuedValues.NONE;
    }
  }

  /**
   * Only code 1 gives STAR. Every other code gives NONE.
   */
  public static ReportEditionLineJumpTypeValues getReportEditionLineJumpTypeValue(int value) {
    switch (value) {
      case 0:
        return ReportEditionLineJumpTypeValues.NONE;
      case 1:
        return ReportEditionLineJumpTypeValues.STAR;
      default:
        return ReportEditionLineJumpTypeValues.NONE;
    }
  }

  /**
   * Code 1 gives STAR and code 2 gives _T. Codes 3 to 12 give _0 to _9 (the digit is the code
   * minus 3, so 7 gives _4). Code 0 and unknown codes give NONE.
   */
  public static ReportEditionLineTotalisationTypeValues getReportEditionLineTotalisationTypeValue(
      int value) {
    switch (value) {
      case 0:
        return ReportEditionLineTotalisationTypeValues.NONE;
      case 1:
        return ReportEditionLineTotalisationTypeValues.STAR;
      case 2:
        return ReportEditionLineTotalisationTypeValues._T;
      case 3:
        return ReportEditionLineTotalisationTypeValues._0;
      case 4:
        return ReportEditionLineTotalisationTypeValues._1;
      case 5:
        return ReportEditionLineTotalisationTypeValues._2;
      case 6:
        return ReportEditionLineTotalisationTypeValues._3;
      case 7:
        return ReportEditionLineTotalisationTypeValues._4;
      case 8:
        return ReportEditionLineTotalisationTypeValues._5;
      case 9:
        return ReportEditionLineTotalisationTypeValues._6;
      case 10:
        return ReportEditionLineTotalisationTypeValues._7;
      case 11:
        return ReportEditionLineTotalisationTypeValues._8;
      case 12:
        return ReportEditionLineTotalisationTypeValues._9;
      default:
        return ReportEditionLineTotalisationTypeValues.NONE;
    }
  }

  /**
   * Code 0 gives STAR. Codes 1 to 10 give _0 to _9 (the digit is the code minus 1, so 10 gives
   * _9). Unknown codes give STAR.
   */
  public static ReportLabelJumpTypeValues getReportLabelJumpTypeValue(int value) {
    switch (value) {
      case 0:
        return ReportLabelJumpTypeValues.STAR;
      case 1:
        return ReportLabelJumpTypeValues._0;
      case 2:
        return ReportLabelJumpTypeValues._1;
      case 3:
        return ReportLabelJumpTypeValues._2;
      case 4:
        return ReportLabelJumpTypeValues._3;
      case 5:
        return ReportLabelJumpTypeValues._4;
      case 6:
        return ReportLabelJumpTypeValues._5;
      case 7:
        return ReportLabelJumpTypeValues._6;
      case 8:
        return ReportLabelJumpTypeValues._7;
      case 9:
        return ReportLabelJumpTypeValues._8;
      case 10:
        return ReportLabelJumpTypeValues._9;
      default:
        return ReportLabelJumpTypeValues.STAR;
    }
  }

  /**
   * Codes 0 to 3 give _E, _K, _L and _I. Unknown codes give _E.
   */
  public static ReportNatureValues getReportNatureValue(int value) {
    switch (value) {
      case 0:
        return ReportNatureValues._E;
      case 1:
        return ReportNatureValues._K;
      case 2:
        return ReportNatureValues._L;
      case 3:
        return ReportNatureValues._I;
      default:
        return ReportNatureValues._E;
    }
  }

  /**
   * The first character is matched case-sensitively: "+5" gives PLUS, "-" gives TIRET, "/" gives
   * SLASH and "c" gives NONE. An empty string counts as a blank and gives NONE. Null throws at the
   * length call.
   */
  public static ReportOperationValues getReportOperationValue(String value) {
    char val = ' ';
    if (value.length() > 0) {
      val = value.charAt(0);
    }
    switch (val) {
      case ' ':
        return ReportOperationValues.NONE;
      case '*':
        return ReportOperationValues.STAR;
      case '+':
        return ReportOperationValues.PLUS;
      case '-':
        return ReportOperationValues.TIRET;
      case '/':
        return ReportOperationValues.SLASH;
      case '0':
        return ReportOperationValues._0;
      case '1':
        return ReportOperationValues._1;
      case '2':
        return ReportOperationValues._2;
      case 'C':
        return ReportOperationValues._C;
      case 'D':
        return ReportOperationValues._D;
      case 'E':
        return ReportOperationValues._E;
      case 'I':
        return ReportOperationValues._I;
      case 'M':
        return ReportOperationValues._M;
      case 'R':
        return ReportOperationValues._R;
      case 'S':
        return ReportOperationValues._S;
      case 'T':
        return ReportOperationValues._T;
      case 'U':
        return ReportOperationValues._U;
      default:
        return ReportOperationValues.NONE;
    }
  }

  /**
   * Code 1 gives _P and code 2 gives _S. Code 0 and any other code give _L.
   */
  public static ReportTypeValues getReportTypeValue(int value) {
    switch (value) {
      case 0:
        return ReportTypeValues._L;
      case 1:
        return ReportTypeValues._P;
      case 2:
        return ReportTypeValues._S;
      default:
        return ReportTypeValues._L;
    }
  }

  /**
   * Code 1 gives _N and code 2 gives STAR. Code 0 and unknown codes give NONE.
   */
  public static ReportWriteOptionValues getReportWriteOptionValue(int value) {
    switch (value) {
      case 0:
        return ReportWriteOptionValues.NONE;
      case 1:
        return ReportWriteOptionValues._N;
      case 2:
        return ReportWriteOptionValues.STAR;
      default:
        return ReportWriteOptionValues.NONE;
    }
  }

  /**
   * Codes 1 to 4 give _MW, _C, _MC and _SC, and code 5 gives INHERITED. Code 0 and unknown codes
   * give NONE.
   */
  public static DialogTypeValues getDialogTypeValue(int value) {
    switch (value) {
      case 0:
        return DialogTypeValues.NONE;
      case 1:
        return DialogTypeValues._MW;
      case 2:
        return DialogTypeValues._C;
      case 3:
        return DialogTypeValues._MC;
      case 4:
        return DialogTypeValues._SC;
      case 5:
        return DialogTypeValues.INHERITED;
      default:
        return DialogTypeValues.NONE;
    }
  }

  /**
   * Seventeen codes, 0 to 16. For example, 3 gives _1, 4 gives _3 and 8 gives _8, so the digit is
   * not derived from the code. Code 0 and unknown codes give NONE.
   */
  public static CobolTypeValues getCobolTypeValue(int value) {
    switch (value) {
      case 0:
        return CobolTypeValues.NONE;
      case 1:
        return CobolTypeValues._N;
      case 2:
        return CobolTypeValues._X;
      case 3:
        return CobolTypeValues._1;
      case 4:
        return CobolTypeValues._3;
      case 5:
        return CobolTypeValues._4;
      case 6:
        return CobolTypeValues._5;
      case 7:
        return CobolTypeValues._6;
      case 8:
        return CobolTypeValues._8;
      case 9:
        return CobolTypeValues._F;
      case 10:
        return CobolTypeValues._I;
      case 11:
        return CobolTypeValues._K;
      case 12:
        return CobolTypeValues._O;
      case 13:
        return CobolTypeValues._Q;
      case 14:
        return CobolTypeValues._R;
      case 15:
        return CobolTypeValues._U;
      case 16:
        return CobolTypeValues._Z;
      default:
        return CobolTypeValues.NONE;
    }
  }

  /**
   * Codes 1 to 8 give letter constants and 9 to 11 give _1 to _3 (the digit is the code minus 8).
   * Code 0 and unknown codes give NONE.
   */
  public static LabelPresentationValues getLabelPresentationValue(int value) {
    switch (value) {
      case 0:
        return LabelPresentationValues.NONE;
      case 1:
        return LabelPresentationValues._F;
      case 2:
        return LabelPresentationValues._L;
      case 3:
        return LabelPresentationValues._M;
      case 4:
        return LabelPresentationValues._N;
      case 5:
        return LabelPresentationValues._R;
      case 6:
        return LabelPresentationValues._S;
      case 7:
        return LabelPresentationValues._T;
      case 8:
        return LabelPresentationValues._U;
      case 9:
        return LabelPresentationValues._1;
      case 10:
        return LabelPresentationValues._2;
      case 11:
        return LabelPresentationValues._3;
      default:
        return LabelPresentationValues.NONE;
    }
  }

  /**
   * Codes 1 to 6 give _D, _S, _U, _V, _Y and _W. Code 0 and unknown codes give NONE.
   */
  public static ErrorMessageFileOrganizationValues getErrorMessageFileOrganizationValue(int value) {
    switch (value) {
      case 0:
        return ErrorMessageFileOrganizationValues.NONE;
      case 1:
        return ErrorMessageFileOrganizationValues._D;
      case 2:
        return ErrorMessageFileOrganizationValues._S;
      case 3:
        return ErrorMessageFileOrganizationValues._U;
      case 4:
        return ErrorMessageFileOrganizationValues._V;
      case 5:
        return ErrorMessageFileOrganizationValues._Y;
      case 6:
        return ErrorMessageFileOrganizationValues._W;
      default:
        return ErrorMessageFileOrganizationValues.NONE;
    }
  }

  /**
   * Code 0 and any code outside 0 to 2 give NONE.
   */
  public static ErrorMessageFileOrganizationServerValues getErrorMessageFileOrganizationServerValue(
      int value) {
    switch (value) {
      case 0:
        return ErrorMessageFileOrganizationServerValues.NONE;
      case 1:
        return ErrorMessageFileOrganizationServerValues._V;
      case 2:
        return ErrorMessageFileOrganizationServerValues._V;
      default:
        return ErrorMessageFileOrganizationServerValues.NONE;
    }
  }

  /**
   * Only code 1 gives _A. Every other code gives NONE.
   */
  public static ScreenPositionTypeValues getScreenPositionTypeValue(int value) {
    switch (value) {
      case 0:
        return ScreenPositionTypeValues.NONE;
      case 1:
        return ScreenPositionTypeValues._A;
      default:
        return ScreenPositionTypeValues.NONE;
    }
  }

  /**
   * Code 1 gives _R and code 2 gives _Z, with NONE at 0. The codes are shifted by one compared
   * with getScreenCategoryValue below.
   */
  public static ScreenCategoryNatureValues getScreenCategoryNatureValue(int value) {
    switch (value) {
      case 0:
        return ScreenCategoryNatureValues.NONE;
      case 1:
        return ScreenCategoryNatureValues._R;
      case 2:
        return ScreenCategoryNatureValues._Z;
      default:
        return ScreenCategoryNatureValues.NONE;
    }
  }

  /**
   * Code 0 gives _R and code 1 gives _Z. There is no NONE, so unknown codes give _R.
   */
  public static ScreenCECategoryValues getScreenCategoryValue(int value) {
    switch (value) {
      case 0:
        return ScreenCECategoryValues._R;
      case 1:
        return ScreenCECategoryValues._Z;
      default:
        return ScreenCECategoryValues._R;
    }
  }

  /**
   * Codes 0 to 2 give _F, _P and _V. Unknown codes give _F.
   */
  public static ScreenFieldNatureValues getScreenFieldNatureValue(int value) {
    switch (value) {
      case 0:
        return ScreenFieldNatureValues._F;
      case 1:
        return ScreenFieldNatureValues._P;
      case 2:
        return ScreenFieldNatureValues._V;
      default:
        return ScreenFieldNatureValues._F;
    }
  }

  /**
   * Codes 0 to 4 give STANDARD, PFKEY, PASSWORD, LIERR and ERRMSG. Unknown codes give STANDARD.
   */
  public static ScreenFieldTypeValues getScreenFieldTypeValue(int value) {
    switch (value) {
      case 0:
        return ScreenFieldTypeValues.STANDARD;
      case 1:
        return ScreenFieldTypeValues.PFKEY;
      case 2:
        return ScreenFieldTypeValues.PASSWORD;
      case 3:
        return ScreenFieldTypeValues.LIERR;
      case 4:
        return ScreenFieldTypeValues.ERRMSG;
      default:
        return ScreenFieldTypeValues.STANDARD;
    }
  }

  /**
   * Codes 0 to 2 give _L, _T and _O. Unknown codes give _L.
   */
  public static ScreenLabelNatureValues getScreenLabelNatureValue(int value) {
    switch (value) {
      case 0:
        return ScreenLabelNatureValues._L;
      case 1:
        return ScreenLabelNatureValues._T;
      case 2:
        return ScreenLabelNatureValues._O;
      default:
        return ScreenLabelNatureValues._L;
    }
  }

  /**
   * Codes 1 to 7 give _R, _S, _P, _F, _N, _E and _O. Code 0 and unknown codes give NONE.
   */
  public static ScreenPresenceCheckValues getScreenPresenceCheckValue(int value) {
    switch (value) {
      case 0:
        return ScreenPresenceCheckValues.NONE;
      case 1:
        return ScreenPresenceCheckValues._R;
      case 2:
        return ScreenPresenceCheckValues._S;
      case 3:
        return ScreenPresenceCheckValues._P;
      case 4:
        return ScreenPresenceCheckValues._F;
      case 5:
        return ScreenPresenceCheckValues._N;
      case 6:
        return ScreenPresenceCheckValues._E;
      case 7:
        return ScreenPresenceCheckValues._O;
      default:
        return ScreenPresenceCheckValues.NONE;
    }
  }

  /**
   * Codes 1 to 5 give _O, _I, _T, _X and _A. Code 0 and unknown codes give NONE.
   */
  public static ScreenActionCodeValues getScreenActionCodeValue(int value) {
    switch (value) {
      case 0:
        return ScreenActionCodeValues.NONE;
      case 1:
        return ScreenActionCodeValues._O;
      case 2:
        return ScreenActionCodeValues._I;
      case 3:
        return ScreenActionCodeValues._T;
      case 4:
        return ScreenActionCodeValues._X;
      case 5:
        return ScreenActionCodeValues._A;
      default:
        return ScreenActionCodeValues.NONE;
    }
  }

  /**
   * Codes 1 to 8 give _S, _G, _M, PLUS, MINUS, _P, _V and _F. Code 0 and unknown codes give NONE.
   */
  public static ScreenUpdateOptionValues getScreenUpdateOptionValue(int value) {
    switch (value) {
      case 0:
        return ScreenUpdateOptionValues.NONE;
      case 1:
        return ScreenUpdateOptionValues._S;
      case 2:
        return ScreenUpdateOptionValues._G;
      case 3:
        return ScreenUpdateOptionValues._M;
      case 4:
        return ScreenUpdateOptionValues.PLUS;
      case 5:
        return ScreenUpdateOptionValues.MINUS;
      case 6:
        return ScreenUpdateOptionValues._P;
      case 7:
        return ScreenUpdateOptionValues._V;
      case 8:
        return ScreenUpdateOptionValues._F;
      default:
        return ScreenUpdateOptionValues.NONE;
    }
  }

  /**
   * Code 1 gives STAR and codes 2 to 4 give _D, _M and _S. Code 0 and unknown codes give NONE.
   */
  public static ScreenSourceTypeValues getScreenSourceTypeValue(int value) {
    switch (value) {
      case 0:
        return ScreenSourceTypeValues.NONE;
      case 1:
        return ScreenSourceTypeValues.STAR;
      case 2:
        return ScreenSourceTypeValues._D;
      case 3:
        return ScreenSourceTypeValues._M;
      case 4:
        return ScreenSourceTypeValues._S;
      default:
        return ScreenSourceTypeValues.NONE;
    }
  }

  /**
   * Code 1 gives _U and code 2 gives _P. Code 0 and unknown codes give NONE.
   */
  public static ScreenGenerationLimitValues getScreenGenerationLimitValue(int value) {
    switch (value) {
      case 0:
        return ScreenGenerationLimitValues.NONE;
      case 1:
        return ScreenGenerationLimitValues._U;
      case 2:
        return ScreenGenerationLimitValues._P;
      default:
        return ScreenGenerationLimitValues.NONE;
    }
  }

  /**
   * Codes 1 to 3 give _C, _E and _R. Code 0 and unknown codes give NONE.
   */
  public static ScreenControlBreakValues getScreenControlBreakValue(int value) {
    switch (value) {
      case 0:
        return ScreenControlBreakValues.NONE;
      case 1:
        return ScreenControlBreakValues._C;
      case 2:
        return ScreenControlBreakValues._E;
      case 3:
        return ScreenControlBreakValues._R;
      default:
        return ScreenControlBreakValues.NONE;
    }
  }

  /**
   * The order is not numeric: code 1 gives _1, code 2 gives _E and code 3 gives _2. Code 0 and
   * unknown codes give NONE.
   */
  public static ScreenDescriptionTypeValues getScreenDescriptionTypeValue(int value) {
    switch (value) {
      case 0:
        return ScreenDescriptionTypeValues.NONE;
      case 1:
        return ScreenDescriptionTypeValues._1;
      case 2:
        return ScreenDescriptionTypeValues._E;
      case 3:
        return ScreenDescriptionTypeValues._2;
      default:
        return ScreenDescriptionTypeValues.NONE;
    }
  }

  /**
   * Codes 1 to 10 give _0 to _9, so the digit is the code minus 1 (6 gives _5). Code 0 and unknown
   * codes give NONE.
   */
  public static ScreenSubSchemaValues getScreenSubSchemaValue(int value) {
    switch (value) {
      case 0:
        return ScreenSubSchemaValues.NONE;
      case 1:
        return ScreenSubSchemaValues._0;
      case 2:
        return ScreenSubSchemaValues._1;
      case 3:
        return ScreenSubSchemaValues._2;
      case 4:
        return ScreenSubSchemaValues._3;
      case 5:
        return ScreenSubSchemaValues._4;
      case 6:
        return ScreenSubSchemaValues._5;
      case 7:
        return ScreenSubSchemaValues._6;
      case 8:
        return ScreenSubSchemaValues._7;
      case 9:
        return ScreenSubSchemaValues._8;
      case 10:
        return ScreenSubSchemaValues._9;
      default:
        return ScreenSubSchemaValues.NONE;
    }
  }

  /**
   * Codes 1 to 3 give _N, _A and _U. Code 0 and unknown codes give NONE.
   */
  public static ScreenDisplayUseValues getScreenDisplayUseValue(int value) {
    switch (value) {
      case 0:
        return ScreenDisplayUseValues.NONE;
      case 1:
        return ScreenDisplayUseValues._N;
      case 2:
        return ScreenDisplayUseValues._A;
      case 3:
        return ScreenDisplayUseValues._U;
      default:
        return ScreenDisplayUseValues.NONE;
    }
  }

  /**
   * Codes 1 to 9 give _N, _L, _E, _M, _S, _C, _X, _T and _U. Code 0 and unknown codes give NONE.
   */
  public static ScreenReceptionUseValues getScreenReceptionUseValue(int value) {
    switch (value) {
      case 0:
        return ScreenReceptionUseValues.NONE;
      case 1:
        return ScreenReceptionUseValues._N;
      case 2:
        return ScreenReceptionUseValues._L;
      case 3:
        return ScreenReceptionUseValues._E;
      case 4:
        return ScreenReceptionUseValues._M;
      case 5:
        return ScreenReceptionUseValues._S;
      case 6:
        return ScreenReceptionUseValues._C;
      case 7:
        return ScreenReceptionUseValues._X;
      case 8:
        return ScreenReceptionUseValues._T;
      case 9:
        return ScreenReceptionUseValues._U;
      default:
        return ScreenReceptionUseValues.NONE;
    }
  }

  /**
   * Codes 1 to 3 give _N, _B and _D. Code 0 and unknown codes give NONE.
   */
  public static IntensityAttributeValues getIntensityAttributeValue(int value) {
    switch (value) {
      case 0:
        return IntensityAttributeValues.NONE;
      case 1:
        return IntensityAttributeValues._N;
      case 2:
        return IntensityAttributeValues._B;
      case 3:
        return IntensityAttributeValues._D;
      default:
        return IntensityAttributeValues.NONE;
    }
  }

  /**
   * Codes 1 to 4 give _N, _B, _R and _U. Code 0 and unknown codes give NONE.
   */
  public static PresentationAttributeValues getPresentationAttributeValue(int value) {
    switch (value) {
      case 0:
        return PresentationAttributeValues.NONE;
      case 1:
        return PresentationAttributeValues._N;
      case 2:
        return PresentationAttributeValues._B;
      case 3:
        return PresentationAttributeValues._R;
      case 4:
        return PresentationAttributeValues._U;
      default:
        return PresentationAttributeValues.NONE;
    }
  }

  /**
   * Codes 1 to 7 give _W, _B, _R, _P, _Y, _G and _T. Code 0 and unknown codes give NONE.
   */
  public static ColorAttributeValues getColorAttributeValue(int value) {
    switch (value) {
      case 0:
        return ColorAttributeValues.NONE;
      case 1:
        return ColorAttributeValues._W;
      case 2:
        return ColorAttributeValues._B;
      case 3:
        return ColorAttributeValues._R;
      case 4:
        return ColorAttributeValues._P;
      case 5:
        return ColorAttributeValues._Y;
      case 6:
        return ColorAttributeValues._G;
      case 7:
        return ColorAttributeValues._T;
      default:
        return ColorAttributeValues.NONE;
    }
  }

  /**
   * Twenty-one codes, 0 to 20, in a fixed order: for example 6 gives _2, 13 gives _4 and 14 gives
   * _7. Code 0 and unknown codes give NONE.
   */
  public static ScreenOrganizationValues getScreenOrganizationValue(int value) {
    switch (value) {
      case 0:
        return ScreenOrganizationValues.NONE;
      case 1:
        return ScreenOrganizationValues._V;
      case 2:
        return ScreenOrganizationValues._D;
      case 3:
        return ScreenOrganizationValues._G;
      case 4:
        return ScreenOrganizationValues._A;
      case 5:
        return ScreenOrganizationValues._T;
      case 6:
        return ScreenOrganizationValues._2;
      case 7:
        return ScreenOrganizationValues._C;
      case 8:
        return ScreenOrganizationValues._O;
      case 9:
        return ScreenOrganizationValues._P;
      case 10:
        return ScreenOrganizationValues._Q;
      case 11:
        return ScreenOrganizationValues._S;
      case 12:
        return ScreenOrganizationValues._R;
      case 13:
        return ScreenOrganizationValues._4;
      case 14:
        return ScreenOrganizationValues._7;
      case 15:
        return ScreenOrganizationValues._N;
      case 16:
        return ScreenOrganizationValues._M;
      case 17:
        return ScreenOrganizationValues._I;
      case 18:
        return ScreenOrganizationValues._U;
      case 19:
        return ScreenOrganizationValues._W;
      case 20:
        return ScreenOrganizationValues._Y;
      default:
        return ScreenOrganizationValues.NONE;
    }
  }

  /**
   * Codes 0 to 6 give the server type constants and code 7 gives INHERITED. Unknown codes fall
   * back to _MS, the code 0 constant.
   */
  public static DialogServerTypeValues getDialogServerTypeValue(int value) {
    switch (value) {
      case 0:
        return DialogServerTypeValues._MS;
      case 1:
        return DialogServerTypeValues._S;
      case 2:
        return DialogServerTypeValues._IT;
      case 3:
        return DialogServerTypeValues._MV;
      case 4:
        return DialogServerTypeValues._E;
      case 5:
        return DialogServerTypeValues._SI;
      case 6:
        return DialogServerTypeValues._ST;
      case 7:
        return DialogServerTypeValues.INHERITED;
      default:
        return DialogServerTypeValues._MS;
    }
  }

  /**
   * Codes 1 to 9 give _V, _G, _H, _D, _A, _W, _S, _X and _2. Code 0 and unknown codes give NONE.
   */
  public static ServerOrganizationValues getServerOrganizationValue(int value) {
    switch (value) {
      case 0:
        return ServerOrganizationValues.NONE;
      case 1:
        return ServerOrganizationValues._V;
      case 2:
        return ServerOrganizationValues._G;
      case 3:
        return ServerOrganizationValues._H;
      case 4:
        return ServerOrganizationValues._D;
      case 5:
        return ServerOrganizationValues._A;
      case 6:
        return ServerOrganizationValues._W;
      case 7:
        return ServerOrganizationValues._S;
      case 8:
        return ServerOrganizationValues._X;
      case 9:
        return ServerOrganizationValues._2;
      default:
        return ServerOrganizationValues.NONE;
    }
  }

  /**
   * Codes 1 to 5 give _V, _G, _H, _W and _X. Code 0 and unknown codes give NONE.
   */
  public static ClientOrganizationValues getClientOrganizationValue(int value) {
    switch (value) {
      case 0:
        return ClientOrganizationValues.NONE;
      case 1:
        return ClientOrganizationValues._V;
      case 2:
        return ClientOrganizationValues._G;
      case 3:
        return ClientOrganizationValues._H;
      case 4:
        return ClientOrganizationValues._W;
      case 5:
        return ClientOrganizationValues._X;
      default:
        return ClientOrganizationValues.NONE;
    }
  }

  /**
   * Codes 0 to 2 give _C, _G and _O. Unknown codes give _C.
   */
  public static InputAidTypeValues getInputAidTypeValue(int value) {
    switch (value) {
      case 0:
        return InputAidTypeValues._C;
      case 1:
        return InputAidTypeValues._G;
      case 2:
        return InputAidTypeValues._O;
      default:
        return InputAidTypeValues._C;
    }
  }

  /**
   * Only code 1 gives _C. Every other code gives NONE.
   */
  public static InputAidDescriptionLineTypeValues getInputAidDescriptionLineTypeValue(int value) {
    switch (value) {
      case 0:
        return InputAidDescriptionLineTypeValues.NONE;
      case 1:
        return InputAidDescriptionLineTypeValues._C;
      default:
        return InputAidDescriptionLineTypeValues.NONE;
    }
  }

  /**
   * Code 1 gives _G and code 2 gives _O. Code 0 and unknown codes give NONE.
   */
  public static InputAidCallTypeLineValues getInputAidCallLineTypeValue(int value) {
    switch (value) {
      case 0:
        return InputAidCallTypeLineValues.NONE;
      case 1:
        return InputAidCallTypeLineValues._G;
      case 2:
        return InputAidCallTypeLineValues._O;
      default:
        return InputAidCallTypeLineValues.NONE;
    }
  }

  /**
   * Code 1 gives _T and code 2 gives _V. Code 0 and unknown codes give NONE.
   */
  public static ScreenRecordTypeValues getScreenRecordTypeValue(int value) {
    switch (value) {
      case 0:
        return ScreenRecordTypeValues.NONE;
      case 1:
        return ScreenRecordTypeValues._T;
      case 2:
        return ScreenRecordTypeValues._V;
      default:
        return ScreenRecordTypeValues.NONE;
    }
  }

  /**
   * Wraps the given G line into the matching wrapper, adds it to the list and, when in GG block
   * base mode, records its origin (virtual, guide or plain) in the shared map.
   */
  public static MAFArrayList<GLine> getGLines(MAFArrayList<GLine> gCLines, Object object) {
    // A non-null object that is not a PacGLine throws ClassCastException here. A null object
    // passes the cast but fails every instanceof test below, so the list comes back unchanged.
    final PacGLine pacgline = (PacGLine) object;
    // Two locals are needed because input aid lines get an InputAidGLine while the other lines get
    // the impl GLine. That class is written fully qualified because the imported GLine has the
    // same simple name.
    com.ibm.pdp.maf.rpp.pac.common.impl.GLine gline = null;
    InputAidGLine inputAidGline = null;

    // The tests run in order and the first match wins. An object matching several of these types
    // gets the wrapper and tag of the earliest test, so reordering the branches changes the tags
    // recorded.
    if (pacgline instanceof PacInputAidGLine) {
      inputAidGline = new InputAidGLine();
      inputAidGline.setWrapperObject((Entity) object);
      gCLines._add(inputAidGline);
      // Tags are recorded only in GG block base mode. The null test keeps any tag already stored
      // under an equal key; whether a fresh wrapper equals an earlier one depends on the wrapper's
      // equals and hashCode. Plain lines are stored with an empty tag, which is non-null, so such
      // an entry also counts as present later.
      if (isGGblockbase() && getLsglinebytype().get(inputAidGline) == null) {
        getLsglinebytype().put(inputAidGline, "");
      }
    } else if (pacgline instanceof PacGenElemFromVirtualInputAid) {
      inputAidGline = new InputAidGLine();
      inputAidGline.setWrapperObject((Entity) object);
      gCLines._add(inputAidGline);
      if (isGGblockbase() && getLsglinebytype().get(inputAidGline) == null) {
        getLsglinebytype().put(inputAidGline, FVIRT);
      }
    } else if (pacgline instanceof PacGenElemFromGuideInputAid) {
      // Input aid elements generated from a guide get the FGUID tag.
      inputAidGline = new InputAidGLine();
      inputAidGline.setWrapperObject((Entity) object);
      gCLines._add(inputAidGline);
      if (isGGblockbase() && getLsglinebytype().get(inputAidGline) == null) {
        getLsglinebytype().put(inputAidGline, FGUID);
      }
    } else {
      // The "from guide" and "from virtual" types are tested before the plain guide and virtual
      // types, so an object matching both kinds gets the FGUID or FVIRT tag.
      if (pacgline instanceof PacGenerationElementFromGuide) {
        gline = new com.ibm.pdp.maf.rpp.pac.common.impl.GLine();
        gline.setWrapperObject((Entity) object);
        gCLines._add(gline);
        if (isGGblockbase() && getLsglinebytype().get(gline) == null) {
          getLsglinebytype().put(gline, FGUID);
        }
      } else if (pacgline instanceof PacGenerationElementFromVirtual) {
        gline = new com.ibm.pdp.maf.rpp.pac.common.impl.GLine();
        gline.setWrapperObject((Entity) object);
        gCLines._add(gline);
        if (isGGblockbase() && getLsglinebytype().get(gline) == null) {
          getLsglinebytype().put(gline, FVIRT);
        }
      } else if (pacgline instanceof PacGenerationElementVirtual) {
        gline = new com.ibm.pdp.maf.rpp.pac.common.impl.GLine();
        gline.setWrapperObject((Entity) object);
        gCLines._add(gline);
        if (isGGblockbase() && getLsglinebytype().get(gline) == null) {
          getLsglinebytype().put(gline, VIRT);
        }
      } else if (pacgline instanceof PacGenerationElementGuide) {
        gline = new com.ibm.pdp.maf.rpp.pac.common.impl.GLine();
        gline.setWrapperObject((Entity) object);
        gCLines._add(gline);
        if (isGGblockbase() && getLsglinebytype().get(gline) == null) {
          getLsglinebytype().put(gline, GUID);
        }
      } else if (pacgline instanceof PacGLine) {
        gline = new com.ibm.pdp.maf.rpp.pac.common.impl.GLine();
        gline.setWrapperObject((Entity) object);
        gCLines._add(gline);
        if (isGGblockbase() && getLsglinebytype().get(gline) == null) {
          getLsglinebytype().put(gline, "");
        }
      }
    }
    // The same list instance that was passed in is returned after being changed in place, so the
    // caller's own list holds the new wrapper.
    return gCLines;
  }

  /**
   * Read by getGLines on each call, so a change to the flag takes effect from the next call.
   */
  public static boolean isGGblockbase() {
    return isGGBlockBase;
  }

  /**
   * Static, so the setting applies to every caller until it is set again. It must be true before
   * getGLines runs for tags to be recorded.
   */
  public static void setGGblockbase(boolean ggBlockBase) {
    isGGBlockBase = ggBlockBase;
  }

  /**
   * Returns the field itself, so callers read, and can change, the shared registry rather than a
   * snapshot of it.
   */
  public static HashMap<GLine, String> getLsglinebytype() {
    return lsGlineByType;
  }

  /**
   * The field is final and created when the class loads, so the null test always passes. Clearing
   * is skipped when the map is already empty, which gives the same result as clearing it.
   */
  public static void clearLsglinebytype() {
    if (getLsglinebytype() != null)
      if (!getLsglinebytype().isEmpty())
        getLsglinebytype().clear();
  }

  /**
   * Only code 1 gives _H. Every other code gives _L.
   */
  public static MacroMergePriorityValues getMacroMergePriorityValue(int value) {
    switch (value) {
      case 0:
        return MacroMergePriorityValues._L;
      case 1:
        return MacroMergePriorityValues._H;
      default:
        return MacroMergePriorityValues._L;
    }
  }

  /**
   * Codes 0 to 3 give _C1 to _C4, so the digit is the code plus 1. Unknown codes give _C1.
   */
  public static OptionGenerationValues getOptionGenerationValue(int value) {
    switch (value) {
      case 0:
        return OptionGenerationValues._C1;
      case 1:
        return OptionGenerationValues._C2;
      case 2:
        return OptionGenerationValues._C3;
      case 3:
        return OptionGenerationValues._C4;
      default:
        return OptionGenerationValues._C1;
    }
  }

  /**
   * Same layout as getOptionGenerationValue: code n gives _C(n+1) for codes 0 to 3, and unknown
   * codes give _C1.
   */
  public static ErrorLabelGenerationOptionValues getErrorLabelGenerationOptionValue(int value) {
    switch (value) {
      case 0:
        return ErrorLabelGenerationOptionValues._C1;
      case 1:
        return ErrorLabelGenerationOptionValues._C2;
      case 2:
        return ErrorLabelGenerationOptionValues._C3;
      case 3:
        return ErrorLabelGenerationOptionValues._C4;
      default:
        return ErrorLabelGenerationOptionValues._C1;
    }
  }

  /**
   * Codes 0 to 3 give _B, _O, _C and _S. Unknown codes give _B.
   */
  public static ErrorLabelGenerationTypeValues getErrorLabelGenerationTypeValue(int value) {
    switch (value) {
      case 0:
        return ErrorLabelGenerationTypeValues._B;
      case 1:
        return ErrorLabelGenerationTypeValues._O;
      case 2:
        return ErrorLabelGenerationTypeValues._C;
      case 3:
        return ErrorLabelGenerationTypeValues._S;
      default:
        return ErrorLabelGenerationTypeValues._B;
    }
  }

  /**
   * Code 1 gives _AQUOTE and code 2 gives _ASTAR. Code 0 and unknown codes give _NONE.
   */
  public static CopybookDSCodeTypeValues getCopyBoolDSCodeTypeValue(int value) {
    switch (value) {
      case 0:
        return CopybookDSCodeTypeValues._NONE;
      case 1:
        return CopybookDSCodeTypeValues._AQUOTE;
      case 2:
        return CopybookDSCodeTypeValues._ASTAR;
      default:
        return CopybookDSCodeTypeValues._NONE;
    }
  }

  /**
   * Code 1 gives _F and code 2 gives _V. Code 0 and any other code give _W.
   */
  public static CopybookCobolLocationCodeValues getCobolLocationCodeValue(int value) {
    switch (value) {
      case 0:
        return CopybookCobolLocationCodeValues._W;
      case 1:
        return CopybookCobolLocationCodeValues._F;
      case 2:
        return CopybookCobolLocationCodeValues._V;
      default:
        return CopybookCobolLocationCodeValues._W;
    }
  }

  /**
   * Only code 1 gives _N. Every other code gives _Y.
   */
  public static CopybookPresIndicatorValues getCopybookPresIndicatorValue(int value) {
    switch (value) {
      case 0:
        return CopybookPresIndicatorValues._Y;
      case 1:
        return CopybookPresIndicatorValues._N;
      default:
        return CopybookPresIndicatorValues._Y;
    }
  }

  /**
   * Code 1 gives _DC3 and code 2 gives _DSQC1. Code 0 and unknown codes give _DC1.
   */
  public static CopyBookGenerationTypeValues getCopyBookGenerationTypeValue(int value) {
    switch (value) {
      case 0:
        return CopyBookGenerationTypeValues._DC1;
      case 1:
        return CopyBookGenerationTypeValues._DC3;
      case 2:
        return CopyBookGenerationTypeValues._DSQC1;
      default:
        return CopyBookGenerationTypeValues._DC1;
    }
  }

  /**
   * Only code 1 gives _SUPER_REF. Every other code gives _SUB_REF.
   */
  public static PacDirectionValues getPacDirectionValue(int value) {
    switch (value) {
      case 0:
        return PacDirectionValues._SUB_REF;
      case 1:
        return PacDirectionValues._SUPER_REF;
      default:
        return PacDirectionValues._SUB_REF;
    }

  }

  /**
   * Codes 0 to 4 give _NAME, _PROJECT, _PACKAGE, _KEYWORD and _LABEL. Unknown codes give _NAME.
   */
  public static PacLimitToValues getPacLimitToValue(int value) {
    switch (value) {
      case 0:
        return PacLimitToValues._NAME;
      case 1:
        return PacLimitToValues._PROJECT;
      case 2:
        return PacLimitToValues._PACKAGE;
      case 3:
        return PacLimitToValues._KEYWORD;
      case 4:
        return PacLimitToValues._LABEL;
      default:
        return PacLimitToValues._NAME;
    }

  }

  /**
   * Codes 0 to 3 give _CONTEXT_ONLY, _UPPER_HIERARCHY, _LOWER_HIERARCHY and _WHOLE_HIERARCHY.
   * Unknown codes give _CONTEXT_ONLY.
   */
  public static PacVisionValues getPacVisionValue(int value) {
    switch (value) {
      case 0:
        return PacVisionValues._CONTEXT_ONLY;
      case 1:
        return PacVisionValues._UPPER_HIERARCHY;
      case 2:
        return PacVisionValues._LOWER_HIERARCHY;
      case 3:
        return PacVisionValues._WHOLE_HIERARCHY;
      default:
        return PacVisionValues._CONTEXT_ONLY;
    }

  }

  /**
   * Maps the code of a text line type (its value in the design model) to its constant. Unknown
   * codes give NONE, the code 0 value.
   */
  public static TextLineTypeValues getTextLineTypeValue(int value) {
    // There is no case 0, so code 0 reaches the default. Codes 8 to 16 give _1 to _9, so the digit
    // is the code minus 7 (10 gives _3). Code 3 gives EQUAL and code 7 gives STAR.
    switch (value) {
      case 1:
        return TextLineTypeValues._L;
      case 2:
        return TextLineTypeValues._K;
      case 3:
        return TextLineTypeValues.EQUAL;
      case 4:
        return TextLineTypeValues.MINUS;
      case 5:
        return TextLineTypeValues.UNDER;
      case 6:
        return TextLineTypeValues.PLUS;
      case 7:
        return TextLineTypeValues.STAR;
      case 8:
        return TextLineTypeValues._1;
      case 9:
        return TextLineTypeValues._2;
      case 10:
        return TextLineTypeValues._3;
      case 11:
        return TextLineTypeValues._4;
      case 12:
        return TextLineTypeValues._5;
      case 13:
        return TextLineTypeValues._6;
      case 14:
        return TextLineTypeValues._7;
      case 15:
        return TextLineTypeValues._8;
      case 16:
        return TextLineTypeValues._9;
      case 17:
        return TextLineTypeValues._I;
      case 18:
        return TextLineTypeValues._J;
      case 19:
        return TextLineTypeValues._B;
      case 20:
        return TextLineTypeValues._E;
      case 21:
        return TextLineTypeValues._Y;
      case 22:
        return TextLineTypeValues._D;
      case 23:
        return TextLineTypeValues._F;
      default:
        return TextLineTypeValues.NONE;
    }
  }

  /**
   * Only code 1 gives _S. Every other code gives _D.
   */
  public static DialogMonitorCallTypeValues getCallType(int value) {
    switch (value) {
      case 0:
        return DialogMonitorCallTypeValues._D;
      case 1:
        return DialogMonitorCallTypeValues._S;
      default:
        return DialogMonitorCallTypeValues._D;
    }
  }

  /**
   * Code 1 gives _N and code 2 gives _Y. Code 0 and unknown codes give NONE.
   */
  public static ErrorMessageSentValues getErrorMessageSentValue(int value) {
    switch (value) {
      case 0:
        return ErrorMessageSentValues.NONE;
      case 1:
        return ErrorMessageSentValues._N;
      case 2:
        return ErrorMessageSentValues._Y;
      default:
        return ErrorMessageSentValues.NONE;
    }
  }

  /**
   * Codes 1 to 3 give _SOCKET, _LOCAL and _MQSERIES. Code 0 and unknown codes give NONE.
   */
  public static CommunicationTypeValues getCommunicationTypeValue(int value) {
    switch (value) {
      case 0:
        return CommunicationTypeValues.NONE;
      case 1:
        return CommunicationTypeValues._SOCKET;
      case 2:
        return CommunicationTypeValues._LOCAL;
      case 3:
        return CommunicationTypeValues._MQSERIES;
      default:
        return CommunicationTypeValues.NONE;
    }
  }

  /**
   * Codes 1 to 3 give _N, _P and _O. Code 0 and unknown codes give NONE.
   */
  public static LockOptionValues getLockOptionValue(int value) {
    switch (value) {
      case 0:
        return LockOptionValues.NONE;
      case 1:
        return LockOptionValues._N;
      case 2:
        return LockOptionValues._P;
      case 3:
        return LockOptionValues._O;
      default:
        return LockOptionValues.NONE;
    }
  }

  /**
   * Code 1 gives _N and code 2 gives _E. Code 0 and unknown codes give NONE.
   */
  public static PaginationModeValues getPaginationModeValue(int value) {
    switch (value) {
      case 0:
        return PaginationModeValues.NONE;
      case 1:
        return PaginationModeValues._N;
      case 2:
        return PaginationModeValues._E;
      default:
        return PaginationModeValues.NONE;
    }
  }

  /**
   * Only code 1 gives _L. Every other code gives _D.
   */
  public static NodeTypeValues getNodeTypeValue(int value) {
    switch (value) {
      case 0:
        return NodeTypeValues._D;
      case 1:
        return NodeTypeValues._L;
      default:
        return NodeTypeValues._D;
    }
  }

  /**
   * Codes 0 to 3 give _01, _11, _0N and _1N. Unknown codes give _01, as code 0 does.
   */
  public static CardinalityValues getCardinalityValue(int value) {
    switch (value) {
      case 0:
        return CardinalityValues._01;
      case 1:
        return CardinalityValues._11;
      case 2:
        return CardinalityValues._0N;
      case 3:
        return CardinalityValues._1N;
      default:
        return CardinalityValues._01;
    }
  }

  /**
   * Codes 1 to 9 give _B, _D, _G, _P, _R, _T, _U, _W and _Y. Code 0 and unknown codes give NONE.
   */
  public static ScreenFieldAttributeIndicatorValues getScreenFieldAttributeIndicator(int value) {
    switch (value) {
      case 0:
        return ScreenFieldAttributeIndicatorValues.NONE;
      case 1:
        return ScreenFieldAttributeIndicatorValues._B;
      case 2:
        return ScreenFieldAttributeIndicatorValues._D;
      case 3:
        return ScreenFieldAttributeIndicatorValues._G;
      case 4:
        return ScreenFieldAttributeIndicatorValues._P;
      case 5:
        return ScreenFieldAttributeIndicatorValues._R;
      case 6:
        return ScreenFieldAttributeIndicatorValues._T;
      case 7:
        return ScreenFieldAttributeIndicatorValues._U;
      case 8:
        return ScreenFieldAttributeIndicatorValues._W;
      case 9:
        return ScreenFieldAttributeIndicatorValues._Y;
      default:
        return ScreenFieldAttributeIndicatorValues.NONE;
    }
  }

  /**
   * Codes 0 to 5 give _I, _P, _C, _R, _S and _Y. Unknown codes give _I.
   */
  public static ScreenFieldAttributeIndicatorTypeValues getScreenFieldAttributeIndicatorType(
      int value) {
    switch (value) {
      case 0:
        return ScreenFieldAttributeIndicatorTypeValues._I;
      case 1:
        return ScreenFieldAttributeIndicatorTypeValues._P;
      case 2:
        return ScreenFieldAttributeIndicatorTypeValues._C;
      case 3:
        return ScreenFieldAttributeIndicatorTypeValues._R;
      case 4:
        return ScreenFieldAttributeIndicatorTypeValues._S;
      case 5:
        return ScreenFieldAttributeIndicatorTypeValues._Y;
      default:
        return ScreenFieldAttributeIndicatorTypeValues._I;
    }
  }

  /**
   * Code 1 gives _N and code 2 gives STAR. Code 0 and unknown codes give NONE.
   */
  public static ScreenFieldSwitchIndicatorValues getScreenFieldSwitchIndicator(int value) {
    switch (value) {
      case 0:
        return ScreenFieldSwitchIndicatorValues.NONE;
      case 1:
        return ScreenFieldSwitchIndicatorValues._N;
      case 2:
        return ScreenFieldSwitchIndicatorValues.STAR;
      default:
        return ScreenFieldSwitchIndicatorValues.NONE;
    }
  }

  /**
   * Codes 0 to 2 give FALSE, TRUE and INHERITED. Unknown codes give FALSE.
   */
  public static DataElementTimezoneValues getDataElementTimezoneValue(int value) {
    switch (value) {
      case 0:
        return DataElementTimezoneValues.FALSE;
      case 1:
        return DataElementTimezoneValues.TRUE;
      case 2:
        return DataElementTimezoneValues.INHERITED;
      default:
        return DataElementTimezoneValues.FALSE;
    }
  }

  /**
   * Code 0 gives _6. Codes 1 to 6 give _0 to _5 (the digit is the code minus 1), codes 7 to 12
   * give _7 to _12 (the digit equals the code), and 13 gives INHERITED. Unknown codes give _6. So
   * code 3 gives _2, and transformFraction turns that into 2.
   */
  public static DataElementFractionValues getDataElementFractionValue(int value) {
    switch (value) {
      case 0:
        return DataElementFractionValues._6;
      case 1:
        return DataElementFractionValues._0;
      case 2:
        return DataElementFractionValues._1;
      case 3:
        return DataElementFractionValues._2;
      case 4:
        return DataElementFractionValues._3;
      case 5:
        return DataElementFractionValues._4;
      case 6:
        return DataElementFractionValues._5;
      case 7:
        return DataElementFractionValues._7;
      case 8:
        return DataElementFractionValues._8;
      case 9:
        return DataElementFractionValues._9;
      case 10:
        return DataElementFractionValues._10;
      case 11:
        return DataElementFractionValues._11;
      case 12:
        return DataElementFractionValues._12;
      case 13:
        return DataElementFractionValues.INHERITED;
      default:
        return DataElementFractionValues._6;
    }
  }

  /**
   * Turns a fraction constant back into its digit count, for example _12 into 12. This is the
   * count, not the code that getDataElementFractionValue takes, so code 0 comes back as 6 rather
   * than 0. A null argument throws NullPointerException at the switch.
   */
  public static int transformFraction(DataElementFractionValues value) {
    switch (value) {
      case _0:
        return 0;
      case _1:
        return 1;
      case _2:
        return 2;
      case _3:
        return 3;
      case _4:
        return 4;
      case _5:
        return 5;
      case _6:
        return 6;
      case _7:
        return 7;
      case _8:
        return 8;
      case _9:
        return 9;
      case _10:
        return 10;
      case _11:
        return 11;
      case _12:
        return 12;
      default:
        // INHERITED, the only constant that getDataElementFractionValue can produce without a case
        // here, lands in this branch. It prints a line to standard output and returns 6, the same
        // count as _6.
        System.out
            .println("transformDataElementType(...) - Unknown PacDataElementTypeValues Value: "
                + value.toString());
        return 6;
    }
  }
}
