/*
 * Refines the parent cursor's rules for finding generated functions in Dialog program text. It
 * decides which tags count, which COBOL label opens a function (the first statement) and which one
 * closes it (the last statement). Each validate method receives a candidate tag, the label read
 * from the text and the line bounds. On success it writes the inherited fields cobolName and the
 * first- and last-statement spans, where -1 marks a span that is absent. Most rules ask the parent
 * first and fall back to name-based cases (F35, F3999, F6999, F80, END-OF-) only when it refuses;
 * the remaining overrides read level, action and reference from the current tag's properties.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;

public class GeneratedFunctionsCursorForDialog
    extends GeneratedFunctionsCursor
{
  /** Copyright notice. */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2014, 2016.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Constructor.
   * 
   * @param generatedInfo the properties loading the GT tags.
   */
  public GeneratedFunctionsCursorForDialog(IGeneratedInfo generatedInfo) {
    super(generatedInfo);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean acceptTagProperties(IGeneratedTag candidate) {
    // An END-OF- tag is accepted even when the parent cursor rejects it; every other tag keeps the
    // parent's verdict.
    if (super.acceptTagProperties(candidate) == false) {
      if (candidate.getName().startsWith("END-OF-")) { //$NON-NLS-1$
        return true;
      }
      return false;
    }
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean validateFirstStatement(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    // A tag the parent accepts must still pass the F80 numbering check. Only tags the parent
    // rejects reach the name-based dispatch below, tried in this order, and a name matching none
    // of the cases is refused.
    if (super.validateFirstStatement(candidate, cobolLabel, lineStartIdx, nextLineStartIdx)) {
      return validateFirstTrueStatementF80(candidate, cobolLabel, lineStartIdx, nextLineStartIdx);
    }
    if (candidate.getName().startsWith("F35A-") || candidate.getName().startsWith("F35R-")) {
      return validateFirstStatementF35(candidate, cobolLabel, lineStartIdx, nextLineStartIdx);
    }
    if ("F3999".equals(candidate.getName())) {
      return validateFirstStatementF3999(candidate, cobolLabel, lineStartIdx, nextLineStartIdx);
    }
    if ("F6999".equals(candidate.getName())) {
      return validateFirstStatementF6999(candidate, cobolLabel, lineStartIdx, nextLineStartIdx);
    }
    if (candidate.getName().startsWith("F80")) {
      return validateFirstFalseStatementF80(candidate, cobolLabel, lineStartIdx, nextLineStartIdx);
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean validateLastStatement(IGeneratedTag candidate, String cobolLabel, int lineBeginIdx, int lineEndIdx) {
    // When the parent rejects the tag, F80 names containing a hyphen and END-OF- names close with
    // no last-statement span (-1) and keep the tag name as cobolName, except that F80-OKKO is
    // reported as F80-OK. When the parent accepts, the F80 numbering check must also pass.
    if (super.validateLastStatement(candidate, cobolLabel, lineBeginIdx, lineEndIdx) == false) {
      if ((candidate.getName().startsWith("F80") && candidate.getName().contains("-")) || candidate.getName().startsWith("END-OF-")) {
        lastStatementBeginIdx = -1;
        lastStatementEndIdx = -1;
        cobolName = candidate.getName();
        if ("F80-OKKO".equals(candidate.getName())) {
          cobolName = "F80-OK";
        }
        return true;
      }
      if (candidate.getName().startsWith("F35")) {
        return validateLastStatementF35(candidate, cobolLabel, lineBeginIdx, lineEndIdx);
      }
      return false;
    }
    if (validateLastStatementF80(candidate, cobolLabel, lineBeginIdx, lineEndIdx) == false) {
      return false;
    }
    return true;
  }

  /**
   * Validates the first statement of an F35A- or F35R- function.
   */
  protected boolean validateFirstStatementF35(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    // Accepts only a seven-character label, and only while cobolName still equals the tag name.
    // The label then becomes cobolName and any last-statement span is cleared.
    if (cobolLabel.length() == 7 && candidate.getName().equals(cobolName)) {
      lastStatementBeginIdx = -1;
      lastStatementEndIdx = -1;
      cobolName = cobolLabel;
      return true;
    }
    return false;
  }

  /**
   * Validates the first statement of the F3999 function.
   */
  protected boolean validateFirstStatementF3999(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    // Only the two ITER labels open F3999, and the matched line from lineStartIdx up to
    // nextLineStartIdx is kept as the first-statement span.
    if ("F3999-ITER-FI".equals(cobolLabel) || "F3999-ITER-FT".equals(cobolLabel)) {
      cobolName = cobolLabel;
      firstStatementBeginIdx = lineStartIdx;
      firstStatementEndIdx = nextLineStartIdx;
      return true;
    }
    return false;
  }

  /**
   * Validates the first statement of the F6999 function.
   */
  protected boolean validateFirstStatementF6999(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    // Same rule as for F3999, applied to the two F6999 ITER labels.
    if ("F6999-ITER-FI".equals(cobolLabel) || "F6999-ITER-FT".equals(cobolLabel)) {
      cobolName = cobolLabel;
      firstStatementBeginIdx = lineStartIdx;
      firstStatementEndIdx = nextLineStartIdx;
      return true;
    }
    return false;
  }

  /**
   * Rejects an F80 sub-function whose label carries a number at positions 3-4.
   */
  protected boolean validateFirstTrueStatementF80(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    // For an eight-character F80- tag, a label whose characters at positions 3 and 4 parse as an
    // integer is refused. Example: label F8010 gives substring 10, which parses, so the result is
    // false; label F80-AB gives -A, parseInt throws, so the result is true. Labels of four
    // characters or fewer return before parsing, which keeps substring(3, 5) in range.
    if (candidate.getName().startsWith("F80-") && candidate.getName().length() == 8) {
      if (cobolLabel.length() <= 4) {
        return true;
      }
      try {
        Integer.parseInt(cobolLabel.substring(3, 5));
        return false;
      }
      catch (Exception e) {
        return true;
      }
    }
    return true;
  }

  /**
   * Validates the last statement of an F35 function.
   */
  protected boolean validateLastStatementF35(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    // In the first branch, tag and label share the F35A- or F35R- prefix and the label has seven
    // characters. In the second branch, any F35A- tag qualifies, but an F35R- tag needs an F35R-
    // label; tag names shorter than twelve characters with level property 06 then close under the
    // tag name. Neither branch records a last-statement span.
    if (((candidate.getName().startsWith("F35A-") && cobolLabel.startsWith("F35A-")) || (candidate.getName().startsWith("F35R-") && cobolLabel.startsWith("F35R-")))
        && cobolLabel.length() == 7) {
      lastStatementBeginIdx = -1;
      lastStatementEndIdx = -1;
      cobolName = cobolLabel;
      return true;
    }
    if ((candidate.getName().startsWith("F35A-") || (candidate.getName().startsWith("F35R-") && cobolLabel.startsWith("F35R-")))
        && candidate.getName().length() < 12) {
      if ("06".equals(candidate.getProperty("level"))) {
        lastStatementBeginIdx = -1;
        lastStatementEndIdx = -1;
        cobolName = candidate.getName();
        return true;
      }
    }
    return false;
  }

  /**
   * Validates the first statement of an F80 function not accepted by the parent cursor.
   */
  protected boolean validateFirstFalseStatementF80(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    // Accepted when the function currently open is an F80 one and the label is an F80- label, or
    // when an eight-character F80- function has no last statement yet (-1). In both cases no
    // first-statement span is recorded.
    if (cobolName.startsWith("F80") && cobolLabel.startsWith("F80-")) {
      firstStatementBeginIdx = -1;
      firstStatementEndIdx = -1;
      return true;
    }
    if (cobolName.startsWith("F80-") && cobolName.length() == 8 && lastStatementBeginIndex() == -1) {
      firstStatementBeginIdx = -1;
      firstStatementEndIdx = -1;
      return true;
    }
    return false;
  }

  /**
   * Accepts an F80 sub-function only if its label carries a number at positions 3-4.
   */
  protected boolean validateLastStatementF80(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
    // Mirror of validateFirstTrueStatementF80. For an eight-character F80- tag, the label must be
    // longer than four characters and carry a number at positions 3-4, so F8010 passes and F80-AB
    // fails. All other tags pass.
    if (candidate.getName().startsWith("F80-") && candidate.getName().length() == 8) {
      if (cobolLabel.length() <= 4) {
        return false;
      }
      try {
        Integer.parseInt(cobolLabel.substring(3, 5));
      }
      catch (Exception e) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected boolean validateNoTextFoundInFirstStatement(IGeneratedTag candidate) {
    return validateNoTextFoundForCandidate(candidate);
  }

  @Override
  protected boolean validateNoTextFoundInLastStatement(IGeneratedTag candidate) {
    return validateNoTextFoundForCandidate(candidate);
  }

  protected boolean validateNoTextFoundForCandidate(IGeneratedTag candidate) {
    // Tags that may have no text are eight-character F80- names and the exact names F25, F35 and
    // F60. They take the tag name as cobolName and clear both spans; any other tag fails.
    if ((candidate.getName().startsWith("F80-") && candidate.getName().length() == 8) || 
        candidate.getName().equals("F25") ||
        candidate.getName().equals("F35") ||
        candidate.getName().equals("F60")) {
      cobolName = candidate.getName();
      lastStatementBeginIdx = -1;
      lastStatementEndIdx = -1;
      firstStatementBeginIdx = -1;
      firstStatementEndIdx = -1;
      return true;
    }
    return false;
  }

  @Override
  public Location location() {
    // The action property is matched against each Location's insertMspName, so *A gives BEFORE and
    // *C gives ATTACH. A null, blank or unmatched action yields null.
    String action = currentTag.getProperty("action");
    if (action == null || action.trim().length() == 0) {
      return null;
    }
    for (Location value : Location.values()) {
      if (action.equals(value.getInsertMspName())) {
        return value;
      }
    }
    return null;
  }

  @Override
  public String reference() {
    // A refInPgm of ZZ takes priority over refMIA and is returned as is. Otherwise refMIA is
    // returned: null or blank values unchanged, others passed through
    // calculateRefForSpecificPattern.
    String refInPgm = currentTag.getProperty("refInPgm");
    if ("ZZ".equals(refInPgm)) {
      return refInPgm;
    }
    String ref = currentTag.getProperty("refMIA");
    if (ref != null && ref.trim().length() != 0) {
      ref = calculateRefForSpecificPattern(ref);
    }
    return ref;
  }

  /**
   * For F80 functions, removes the last "-" suffix of the reference when it lies beyond position 7.
   */
  protected String calculateRefForSpecificPattern(String ref) {
    // Example: F80-ABCD-01 has its last hyphen at index 8, above 7, so it becomes F80-ABCD.
    // F80-ABCD, whose last hyphen is at index 3, stays as it is. References of tags not starting
    // with F80 are never changed.
    if (currentTag.getName().startsWith("F80")) {
      if (ref.lastIndexOf("-") > 7) {
        ref = ref.substring(0, ref.lastIndexOf("-"));
      }
    }
    return ref;
  }

  @Override
  public float level() {
    // An END-OF tag with no level property is placed at level 5; every other tag uses the parent's
    // level.
    if (currentTag.getProperty("level") == null && currentTag.getName().startsWith("END-OF")) {
      return 5f;
    }
    return super.level();
  }
}
