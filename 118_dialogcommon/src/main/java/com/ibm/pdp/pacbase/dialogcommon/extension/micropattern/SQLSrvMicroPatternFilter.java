package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.util.sql.MpSQLExtractionMethod;

/**
 * SQL Server variant of the SQL micro pattern filter; access tags are named and ordered under F80
 * using EBCDIC comparison.
 */
public class SQLSrvMicroPatternFilter extends SQLMicroPatternFilter {

  @Override
  public void getOrCreateTagCursorAccess(IGenInfoBuilder genInfoBuilder, String cursorCode, String accessCode,
      String extractMethod, IBuilderTag current80) {
  }

  /**
   * Create the F80-SSnn tag and the tag of the access method if they don't
   * exist yet
   */
  private static void manageTagF80SSnnForSrv(IGenInfoBuilder genInfoBuilder, MpSQLExtractionMethod mpsqlex) {
    String sfseg = "F80-" + mpsqlex.getCursorCode();
    String ssfct = "";
    // Declarations containing " EX " get an extra "-EX" segment, e.g. cursor "SS01" and method
    // "RD" give "F80-SS01-RD" or "F80-SS01-EX-RD".
    if (!mpsqlex.getDeclaration().contains(" EX ")) {
      ssfct = sfseg + "-" + mpsqlex.getMethodName();
    } else {
      ssfct = sfseg + "-EX-" + mpsqlex.getMethodName();
    }
    // check if F80-SSnn already exist
    IBuilderTag tagSSnn = genInfoBuilder.tagFromName(sfseg);
    // create tag SSnn if F80-SSnn doesn't exist
    if (tagSSnn == null) {
      IBuilderTag tagF80 = genInfoBuilder.tagFromName("F80");
      IBuilderTag refTag = searchSubFunctionFromF80(tagF80, sfseg, "F80-");
      // The new F80-SSnn tag goes before the tag returned by the search when that tag sorts after
      // it, otherwise after it, which keeps the F80 sub-functions in EBCDIC order.
      if (refTag != tagF80 && !(refTag.getName().startsWith("F80-") && Ebcdic.stringCompare(refTag.getName(), sfseg) > 0)) {
        tagSSnn = genInfoBuilder.addTagAfter(sfseg, refTag.getName());
      } else {
        tagSSnn = genInfoBuilder.addTagBefore(sfseg, refTag.getName());
      }
      tagSSnn.setProperty("level", "9.5");
    }
    // create the tag of the access method if it doesn't exist
    IBuilderTag tag = genInfoBuilder.tagFromName(ssfct);
    if (tag == null) {
      // Placement precedence: an explicit reference tag, then EBCDIC order among SSnn's children
      // when no standard access is known, then before the first or after the last standard access.
      if (!mpsqlex.getReferenceTagName().equals("")) {
        tag = genInfoBuilder.addTagAfter(ssfct, mpsqlex.getReferenceTagName());
      } else if (mpsqlex.getFirstStandardAccess().equals("") && mpsqlex.getLastStandardAccess().equals("")) {
        IBuilderTag refTag = searchSubFunctionFromF80(tagSSnn, ssfct, "F80-" + mpsqlex.getCursorCode());
        if (refTag != tagSSnn && !(refTag.getName().startsWith(sfseg) && Ebcdic.stringCompare(refTag.getName(), ssfct) > 0)) {
          tag = genInfoBuilder.addTagAfter(ssfct, refTag.getName());
        } else {
          tag = genInfoBuilder.addTagBefore(ssfct, refTag.getName());
        }
      } else if (mpsqlex.isBeforeStandardAccess()) {
        tag = genInfoBuilder.addTagBefore(ssfct, mpsqlex.getFirstStandardAccess());
      } else {
        tag = genInfoBuilder.addTagAfter(ssfct, mpsqlex.getLastStandardAccess());
      }
      tag.setProperty("level", "10");
    }
  }

  /**
   * Walks startTag's direct children only. Returns the first child whose name starts with start
   * and sorts strictly after tagName. At F80-HELP, F80-LE00, F80-EM00 or F80-OKKO it returns the
   * previous child. Otherwise it returns the last child, or startTag itself when it has no
   * children.
   */
  public static IBuilderTag searchSubFunctionFromF80(IBuilderTag startTag, String tagName, String start) {
    IBuilderTag currentTag = startTag.firstSon();
    IBuilderTag result = startTag;
    String currentFct = null;
    while (currentTag != null) {
      currentFct = currentTag.getName();
      // Walk until the tag HELP or LE00 or EM00 or OKKO
      if (currentFct.equals("F80-HELP") || currentFct.equals("F80-LE00") || currentFct.equals("F80-EM00")
          || currentFct.equals("F80-OKKO")) {
        return result;
      }
      // Test if the name of current tag has the requested prefix
      if (currentFct.startsWith(start)) {
        // Ordering follows Ebcdic.stringCompare, not String.compareTo.
        if (Ebcdic.stringCompare(currentFct, tagName) > 0) {
          return currentTag;
        }
      }
      result = currentTag;
      currentTag = currentTag.nextTag();
    }
    return result;
  }
}
