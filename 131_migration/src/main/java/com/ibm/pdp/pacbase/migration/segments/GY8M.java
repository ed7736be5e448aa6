/*
 * Maps a 108-character fixed-width record onto NDMVT, the ten-character GRPAFTAB group, CODEEU,
 * LIBEUT and WOEU, each addressed by a 1-based start column and a length. Each setter passes
 * setCharContentFor the field's start, the next field's start as an exclusive end, and the field
 * length. Each getter turns the same bounds into a 0-based substring of
 * getCompleteContentForSegment. GRPAFTAB and its two three-character subgroups are
 * PacbaseSegmentGroupe views that are created on first use from their parent and start position,
 * and their positions count from 1 inside the group. acceptTransformation hands the whole segment
 * to a Transformation.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment layout: each field is addressed by its 1-based position and length.
 */
public class GY8M extends PacbaseSegment {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
  /**
   * Start columns are 1-based, and each field ends just before the next field's start. These
   * fields are static and not final, so every GY8M instance shares one layout.
   */
  private static int NDMVT_Position = 1;
  private static int NDMVT_Length = 1;
  private GRPAFTAB aGRPAFTABRubGroupe;
  private static int GRPAFTAB_Position = 2;
  private static int GRPAFTAB_Length = 10;

  /**
   * Ten-character group split into GRTYENT3 (1-3), GRTYPAF3 (4-6) and X04 (7-10), all counted from
   * the group's own first character rather than the segment's.
   */
  public class GRPAFTAB extends PacbaseSegmentGroupe {
    private GRTYENT3 aGRTYENT3RubGroupe;
    private int GRTYENT3_Position = 1;
    private int GRTYENT3_Length = 3;
    private GRTYPAF3 aGRTYPAF3RubGroupe;

    public class GRTYENT3 extends PacbaseSegmentGroupe {
      private int X01A_Position = 1;
      private int X01A_Length = 1;
      private int X02A_Position = 2;
      private int X02A_Length = 2;
      private int Total_Length = 3;

      public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);
      }

      public int set_X01A_Value(String content) {
        return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
      }

      public String get_X01A_Value() {
        // Position 1 maps to index 0, so X01A is substring(0, 1), one character, matching
        // X01A_Length.
        return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
      }

      public int set_X02A_Value(String content) {
        // Total_Length here is this subgroup's 3, which shadows the enclosing Total_Length fields,
        // so the exclusive end is 4 and X02A spans group columns 2-3.
        return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
      }

      public String get_X02A_Value() {
        return getCompleteContentForSegment().substring(X02A_Position - 1);
      }
    }

    private int GRTYPAF3_Position = 4;
    private int GRTYPAF3_Length = 3;

    public class GRTYPAF3 extends PacbaseSegmentGroupe {
      private int X01_Position = 1;
      private int X01_Length = 1;
      private int DUSEN_Position = 2;
      private int DUSEN_Length = 2;
      private int Total_Length = 3;

      public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);
      }

      public int set_X01_Value(String content) {
        return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
      }

      public String get_X01_Value() {
        return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
      }

      public int set_DUSEN_Value(String content) {
        return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
      }

      public String get_DUSEN_Value() {
        return getCompleteContentForSegment().substring(DUSEN_Position - 1);
      }
    }

    private int X04_Position = 7;
    private int X04_Length = 4;
    /**
     * Inside GRPAFTAB and its nested classes this 10 hides the segment's 108, so set_X04_Value
     * ends at 11 rather than 109.
     */
    private int Total_Length = 10;

    public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);
    }

    public int set_GRTYENT3_Value(String content) {
      return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
    }

    /**
     * Built on the first call with this group as mother and start 1, then cached, so later calls
     * return the same GRTYENT3 object.
     */
    public GRTYENT3 get_GRTYENT3_Groupe_Value() {
      if (aGRTYENT3RubGroupe == null) {
        aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
      }
      return aGRTYENT3RubGroupe;
    }

    public int set_GRTYPAF3_Value(String content) {
      return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
    }

    public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
      if (aGRTYPAF3RubGroupe == null) {
        aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
      }
      return aGRTYPAF3RubGroupe;
    }

    public int set_X04_Value(String content) {
      return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
    }

    public String get_X04_Value() {
      // Has no end index, so it returns everything from index 6 onward.
      return getCompleteContentForSegment().substring(X04_Position - 1);
    }
  }

  private static int CODEEU_Position = 12;
  private static int CODEEU_Length = 6;
  private static int LIBEUT_Position = 18;
  private static int LIBEUT_Length = 36;
  private static int WOEU_Position = 54;
  private static int WOEU_Length = 55;
  private static int Total_Length = 108;

  /**
   * Blank record: only spaces are supplied, and initializeWith also receives the 108-character
   * Total_Length.
   */
  public GY8M() {
    super();
    String initialContent = "                                                                                                    ";
    initializeWith(initialContent, Total_Length);
  }

  public GY8M(String buf) {
    super();
    // A single blank is put before buf, so the text given to initializeWith is one character
    // longer than buf.
    String initialContent = " " + buf;
    initializeWith(initialContent, Total_Length);
  }

  /**
   * The static type GY8M selects the transform overload for this segment class, in visitor-style
   * double dispatch.
   */
  public void acceptTransformation(Transformation t) {
    t.transform(this);
  }

  public int set_NDMVT_Value(String content) {
    return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
  }

  public String get_NDMVT_Value() {
    return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
  }

  public int set_GRPAFTAB_Value(String content) {
    // Writes the whole group as flat text from column 2 up to CODEEU's start at 12 (exclusive),
    // which gives ten characters. It does not go through the lazily built GRPAFTAB view.
    return setCharContentFor(GRPAFTAB_Position, CODEEU_Position, content, GRPAFTAB_Length);
  }

  public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
    if (aGRPAFTABRubGroupe == null) {
      aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
    }
    return aGRPAFTABRubGroupe;
  }

  public int set_CODEEU_Value(String content) {
    return setCharContentFor(CODEEU_Position, LIBEUT_Position, content, CODEEU_Length);
  }

  public String get_CODEEU_Value() {
    // CODEEU starts at column 12 and LIBEUT at 18, which gives substring(11, 17): six characters,
    // matching CODEEU_Length.
    return getCompleteContentForSegment().substring(CODEEU_Position - 1, LIBEUT_Position - 1);
  }

  public int set_LIBEUT_Value(String content) {
    return setCharContentFor(LIBEUT_Position, WOEU_Position, content, LIBEUT_Length);
  }

  public String get_LIBEUT_Value() {
    return getCompleteContentForSegment().substring(LIBEUT_Position - 1, WOEU_Position - 1);
  }

  public int set_WOEU_Value(String content) {
    // WOEU is the last field, so Total_Length + 1 = 109 serves as its exclusive end. Since 54 + 55
    // = 109, the fields fill the 108 columns exactly.
    return setCharContentFor(WOEU_Position, Total_Length + 1, content, WOEU_Length);
  }

  public String get_WOEU_Value() {
    // Reads to the end of the content with no upper bound, unlike the bounded getters above.
    return getCompleteContentForSegment().substring(WOEU_Position - 1);
  }
}
