package com.ibm.pdp.util.strings.lcs;

import org.eclipse.compare.rangedifferencer.IRangeComparator;
import org.eclipse.compare.rangedifferencer.RangeDifference;
import org.eclipse.compare.rangedifferencer.RangeDifferencer;

/**
 * Computes the component differences between character sequences, one character being one
 * component. The differences are found by the range differencer of org.eclipse.compare.core,
 * whose difference kinds have the values of the ComponentDifference constants.
 */
public final class RangeDifferencer2 {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Inc. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  private RangeDifferencer2() {
  }

  /**
   * Two-way differences: left is the reference and right is the modified sequence.
   */
  public static ComponentDifference[] computeDifferences(CharSequence reference, CharSequence modified) {
    return convert(RangeDifferencer.findDifferences(new CharComparator(reference), new CharComparator(modified)));
  }

  /**
   * Three-way differences: the reference is the ancestor, left is modified1 and right is modified2.
   */
  public static ComponentDifference[] computeDifferences(CharSequence reference, CharSequence modified1,
      CharSequence modified2) {
    return convert(RangeDifferencer.findDifferences(new CharComparator(reference), new CharComparator(modified1),
        new CharComparator(modified2)));
  }

  private static ComponentDifference[] convert(RangeDifference[] rds) {
    ComponentDifference[] differences = new ComponentDifference[rds.length];
    for (int i = 0; i < rds.length; i++) {
      RangeDifference rd = rds[i];
      differences[i] = new ComponentDifference(rd.kind(), rd.rightStart(), rd.rightLength(), rd.leftStart(),
          rd.leftLength(), rd.ancestorStart(), rd.ancestorLength());
    }
    return differences;
  }

  private static class CharComparator implements IRangeComparator {
    private final CharSequence chars;

    CharComparator(CharSequence chars) {
      this.chars = chars;
    }

    public int getRangeCount() {
      return chars.length();
    }

    public boolean rangesEqual(int thisIndex, IRangeComparator other, int otherIndex) {
      return chars.charAt(thisIndex) == ((CharComparator) other).chars.charAt(otherIndex);
    }

    public boolean skipRangeComparison(int length, int maxLength, IRangeComparator other) {
      return false;
    }
  }
}
