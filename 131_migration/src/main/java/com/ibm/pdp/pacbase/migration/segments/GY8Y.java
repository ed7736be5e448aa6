/*
 * Maps a 250-character fixed-width record onto NDMVT, the GRPAFTAB group, CUSEN8, LIUSEN and the
 * 195-character GRRUBVAL group, each by a 1-based start column and a length, with every field
 * ending just before the next one's start. Setters pass setCharContentFor the start, the exclusive
 * end and the length. Getters turn the same bounds into 0-based substrings of
 * getCompleteContentForSegment. GRPAFTAB (with subgroups GRTYENT3 and GRTYPAF3) and GRRUBVAL are
 * PacbaseSegmentGroupe views built on first use, and their positions count from 1 inside the
 * group. GRRUBVAL is written as flat text through set_GRRUBVAL_Value or reached through its group
 * object, and acceptTransformation hands the record to a Transformation.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment layout: each field is addressed by its 1-based position and length.
 */
public class GY8Y extends PacbaseSegment {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
  /**
   * The position fields are static, so all GY8Y instances share one layout. Column 1 is NDMVT, a
   * single character.
   */
  private static int NDMVT_Position = 1;
  private static int NDMVT_Length = 1;
  private GRPAFTAB aGRPAFTABRubGroupe;
  private static int GRPAFTAB_Position = 2;
  private static int GRPAFTAB_Length = 10;

  /**
   * Ten-character view with GRTYENT3 at 1-3, GRTYPAF3 at 4-6 and X04 at 7-10, all relative to the
   * group's first character.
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
      /**
       * Group-local total that shadows GRPAFTAB's 10 and GY8Y's 250. set_X02A_Value uses it to get
       * its end of 4.
       */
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
        return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
      }

      public int set_X02A_Value(String content) {
        return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
      }

      public String get_X02A_Value() {
        // substring(1) has no end, so it returns everything from the second character of the
        // content that getCompleteContentForSegment gives here.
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
     * Inside GRPAFTAB this 10 hides the segment's 250, so X04's exclusive end is 11.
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
     * Created once with this group as mother and start 1, then returned from the cached field on
     * later calls.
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
      // X04 runs from column 7 to 10, and 7 + 4 = 11 = Total_Length + 1.
      return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
    }

    public String get_X04_Value() {
      return getCompleteContentForSegment().substring(X04_Position - 1);
    }
  }

  /**
   * CUSEN8 takes columns 12-19, so the next field, LIUSEN, starts at 20.
   */
  private static int CUSEN8_Position = 12;
  private static int CUSEN8_Length = 8;
  private static int LIUSEN_Position = 20;
  private static int LIUSEN_Length = 36;
  private GRRUBVAL aGRRUBVALRubGroupe;
  private static int GRRUBVAL_Position = 56;
  private static int GRRUBVAL_Length = 195;

  /**
   * A single 195-character filler spans the whole group, so set_FILLER0_Value's exclusive end is
   * 196.
   */
  public class GRRUBVAL extends PacbaseSegmentGroupe {
    private int FILLER0_Position = 1;
    private int FILLER0_Length = 195;
    private int Total_Length = 195;

    public GRRUBVAL(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);
    }

    public int set_FILLER0_Value(String content) {
      return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);
    }

    public String get_FILLER0_Value() {
      return getCompleteContentForSegment().substring(FILLER0_Position - 1);
    }
  }

  /**
   * Inside GRRUBVAL the inner Total_Length of 195 applies instead. Since 56 + 195 = 251 = 250 + 1,
   * the fields cover every column.
   */
  private static int Total_Length = 250;

  public GY8Y() {
    super();
    String initialContent = "                                                                                                    ";
    initializeWith(initialContent, Total_Length);
  }

  public GY8Y(String buf) {
    super();
    // A single blank goes before buf, so initializeWith gets a string one character longer than
    // buf, along with 250.
    String initialContent = " " + buf;
    initializeWith(initialContent, Total_Length);
  }

  public void acceptTransformation(Transformation t) {
    // The static type GY8Y selects the matching transform overload on the Transformation.
    t.transform(this);
  }

  public int set_NDMVT_Value(String content) {
    return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
  }

  public String get_NDMVT_Value() {
    return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
  }

  public int set_GRPAFTAB_Value(String content) {
    // The exclusive end is CUSEN8's start at 12, which gives the ten columns 2-11.
    return setCharContentFor(GRPAFTAB_Position, CUSEN8_Position, content, GRPAFTAB_Length);
  }

  public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
    if (aGRPAFTABRubGroupe == null) {
      aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
    }
    return aGRPAFTABRubGroupe;
  }

  public int set_CUSEN8_Value(String content) {
    return setCharContentFor(CUSEN8_Position, LIUSEN_Position, content, CUSEN8_Length);
  }

  public String get_CUSEN8_Value() {
    return getCompleteContentForSegment().substring(CUSEN8_Position - 1, LIUSEN_Position - 1);
  }

  public int set_LIUSEN_Value(String content) {
    // LIUSEN ends before GRRUBVAL at 56, and 56 - 20 = 36 matches LIUSEN_Length.
    return setCharContentFor(LIUSEN_Position, GRRUBVAL_Position, content, LIUSEN_Length);
  }

  public String get_LIUSEN_Value() {
    // substring(19, 55) yields the 36 LIUSEN characters.
    return getCompleteContentForSegment().substring(LIUSEN_Position - 1, GRRUBVAL_Position - 1);
  }

  public int set_GRRUBVAL_Value(String content) {
    // Writes the whole tail, columns 56-250, as one string with end 251. It does not go through
    // the GRRUBVAL view object.
    return setCharContentFor(GRRUBVAL_Position, Total_Length + 1, content, GRRUBVAL_Length);
  }

  public GRRUBVAL get_GRRUBVAL_Groupe_Value() {
    // Built once with this segment as mother and start 56, then cached. FILLER0 is reached through
    // this object.
    if (aGRRUBVALRubGroupe == null) {
      aGRRUBVALRubGroupe = new GRRUBVAL(this, GRRUBVAL_Position);
    }
    return aGRRUBVALRubGroupe;
  }
}
