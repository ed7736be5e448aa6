package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;

public class DateAndTimeDialogCommonUtilities
    implements MicroPatternConstants {

  /**
   * Generation and matching both use CRLF; a different line ending would stop IndexOfText from
   * finding blocks already in the text.
   */
  protected static final String NEW_LINE = "\r\n"; //$NON-NLS-1$

  /*
   * Declares the fields used for date and time
   */
  static String generateVariableCodeForDAO() {
    StringBuilder sb = new StringBuilder(4200);
    // Seven spaces fill the COBOL sequence and indicator columns, so the level number starts in
    // column 10.
    sb.append("       "); //$NON-NLS-1$
    sb.append("  05  DATE8S     PICTURE 9(8)."); //$NON-NLS-1$
    sb.append(NEW_LINE);
    return sb.toString();
  }

  /*
   * Declares the fields used for date arithmetic
   */
  static String generateVariableCodeForDAD() {
    StringBuilder sb = new StringBuilder(4200);
    sb.append("       "); //$NON-NLS-1$
    sb.append("  05  DATE81     PICTURE 9(8)."); //$NON-NLS-1$
    sb.append(NEW_LINE);
    sb.append("       "); //$NON-NLS-1$
    sb.append("  05  DATE82     PICTURE 9(8)."); //$NON-NLS-1$
    sb.append(NEW_LINE);
    sb.append("       "); //$NON-NLS-1$
    sb.append("  05  NUM-DAYS   PICTURE S9(9)."); //$NON-NLS-1$
    sb.append(NEW_LINE);
    return sb.toString();
  }

  /**
   * Locates or creates the tag where the date and time variables are declared.
   * 
   * @param genInfoBuilder
   *          the GenInfoBuilder to use
   * @return variable insertion point, or null if none can be found
   */

  static IBuilderTag variableLocationForDAO(IGenInfoBuilder genInfoBuilder) {
    // Check if tag already existed
    IBuilderTag result = genInfoBuilder.tagFromName(getVariableTagNameForDAO());
    // Reusing the named tag keeps repeated calls from declaring the fields twice.
    if (result != null) {
      return result;
    }
    IBuilderTag continuationTag = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
    String text = continuationTag.getText().toString();

    String textToInsert = generateVariableCodeForDAO();
    int[] indexes = AbstractCommonMicroPatternHandler.IndexOfText(text, textToInsert, 0, NEW_LINE);
    int index = indexes[0];
    // Span of an existing block, so the new tag covers it; when nothing is found the tag is empty
    // at the insertion point.
    int length = indexes[1] - indexes[0];
    if (index == -1) {
      length = 0;
      // Check if label DialogWorkingPart content already exists
      IBuilderTag workingPartTag = genInfoBuilder.tagFromName("AD_DIALOG_WORKING_PART"); //$NON-NLS-1$
      if (workingPartTag != null) {
        index = workingPartTag.getEndIndex();
      } else {
        // Fallback: insert at the start of the line after the DAT-ADO line inside DAT-TRANS;
        // without both anchors there is no insertion point.
        int datIndex = text.indexOf("       01  DAT-TRANS."); //$NON-NLS-1$
        if (datIndex == -1) {
          return null;
        }
        datIndex = text.indexOf("DAT-ADO", datIndex); //$NON-NLS-1$
        if (datIndex == -1) {
          return null;
        }
        // Offsets from text are relative to the tag, so the tag's begin index is added to make
        // them absolute.
        index = continuationTag.getBeginIndex() + text.indexOf(NEW_LINE, datIndex)
            + NEW_LINE.length();
      }
    } else {
      index = continuationTag.getBeginIndex() + index;
    }
    result = genInfoBuilder.addTag(index, index + length, getVariableTagNameForDAO(),
        "WSS-CONTINUATION"); //$NON-NLS-1$
    return result;
  }

  static IBuilderTag variableLocationForDAD(IGenInfoBuilder genInfoBuilder) {
    // Check if tag already existed
    IBuilderTag result = genInfoBuilder.tagFromName(getVariableTagNameForDAD());
    if (result != null) {
      return result;
    }
    IBuilderTag continuationTag = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
    String text = continuationTag.getText().toString();
    String textToInsert = generateVariableCodeForDAD();
    int[] indexes = AbstractCommonMicroPatternHandler.IndexOfText(text, textToInsert, 0, NEW_LINE);
    int index = indexes[0];
    int length = indexes[1] - indexes[0];
    if (index == -1) {
      length = 0;
      // Insert after the DAO variables, or else after the DialogWorkingPart content, if present
      IBuilderTag workingPartTag = genInfoBuilder.tagFromName(getVariableTagNameForDAO());
      if (workingPartTag != null) {
        index = workingPartTag.getEndIndex();
      } else {
        workingPartTag = genInfoBuilder.tagFromName("AD_DIALOG_WORKING_PART"); //$NON-NLS-1$
        if (workingPartTag != null) {
          index = workingPartTag.getEndIndex();
        } else {
          int datIndex = text.indexOf("       01  DAT-TRANS."); //$NON-NLS-1$
          if (datIndex == -1) {
            return null;
          }
          datIndex = text.indexOf("DAT-ADO", datIndex); //$NON-NLS-1$
          if (datIndex == -1) {
            return null;
          }
          // Skip past a DATE8S declaration below DAT-ADO so the DAD fields land after it.
          if (text.indexOf("DATE8S", datIndex) != -1) { //$NON-NLS-1$
            datIndex = text.indexOf("DATE8S", datIndex); //$NON-NLS-1$
          }
          index = continuationTag.getBeginIndex() + text.indexOf(NEW_LINE, datIndex)
              + NEW_LINE.length();
        }
      }
    } else {
      index = continuationTag.getBeginIndex() + index;
    }
    result = genInfoBuilder.addTag(index, index + length, getVariableTagNameForDAD(),
        "WSS-CONTINUATION"); //$NON-NLS-1$
    return result;
  }

  public static String getVariableTagNameForDAO() {
    return "AD_DIALOG_WORKING_PARTDAO"; //$NON-NLS-1$
  }

  public static String getVariableTagNameForDAD() {
    return "AD_DIALOG_WORKING_PARTDAD"; //$NON-NLS-1$
  }

}
