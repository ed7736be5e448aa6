/*
 * Maps a 62-character fixed-width record onto NDMVT, the GRPAFTAB group, CODEEU, NULIG, CODO1 and
 * NOMO1. Each field has a 1-based start column and a length, and ends just before the next field's
 * start. Text setters go through setCharContentFor, and getters cut 0-based substrings from
 * getCompleteContentForSegment. NULIG is numeric: it goes through setIntContentFor and
 * getIntContentFor, with a String setter and an int setter, plus a raw-text getter and an int
 * getter. GRPAFTAB, with its GRTYENT3 and GRTYPAF3 subgroups, is built on demand with
 * group-relative positions. acceptTransformation dispatches the record to a Transformation.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment layout: each field is addressed by its 1-based position and length.
 */
public class GY8N extends PacbaseSegment {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
  /**
   * These fields are shared by every GY8N instance. NDMVT occupies column 1 only, because GRPAFTAB
   * starts at 2.
   */
  private static int NDMVT_Position = 1;
  private static int NDMVT_Length = 1;
  private GRPAFTAB aGRPAFTABRubGroupe;
  private static int GRPAFTAB_Position = 2;
  private static int GRPAFTAB_Length = 10;

  /**
   * Ten-character view laid out as GRTYENT3 at 1-3, GRTYPAF3 at 4-6 and X04 at 7-10. These
   * positions count from the group's own first character.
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
        // The end bound is X02A's start (2), so X01A is exactly one character wide.
        return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
      }

      public String get_X01A_Value() {
        return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
      }

      public int set_X02A_Value(String content) {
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
        // Total_Length resolves to GRTYPAF3's own 3, which gives an exclusive end of 4, so DUSEN
        // covers group-relative columns 2-3.
        return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
      }

      public String get_DUSEN_Value() {
        return getCompleteContentForSegment().substring(DUSEN_Position - 1);
      }
    }

    private int X04_Position = 7;
    private int X04_Length = 4;
    /**
     * Within GRPAFTAB this 10 shadows GY8N's Total_Length of 62, which keeps set_X04_Value's end
     * at 11.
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

    public GRTYENT3 get_GRTYENT3_Groupe_Value() {
      if (aGRTYENT3RubGroupe == null) {
        aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
      }
      return aGRTYENT3RubGroupe;
    }

    public int set_GRTYPAF3_Value(String content) {
      return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
    }

    /**
     * The first call creates GRTYPAF3 with this group as mother and start 4. The cached object is
     * reused afterwards.
     */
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
      return getCompleteContentForSegment().substring(X04_Position - 1);
    }
  }

  private static int CODEEU_Position = 12;
  private static int CODEEU_Length = 6;
  private static int NULIG_Position = 18;
  private static int NULIG_Length = 3;
  private static int CODO1_Position = 21;
  private static int CODO1_Length = 6;
  private static int NOMO1_Position = 27;
  private static int NOMO1_Length = 36;
  /**
   * NOMO1 runs 36 characters from column 27 and ends at 62, so Total_Length + 1 (63) is its
   * exclusive end.
   */
  private static int Total_Length = 62;

  public GY8N() {
    super();
    String initialContent = "                                                                                                    ";
    initializeWith(initialContent, Total_Length);
  }

  public GY8N(String buf) {
    super();
    // A single blank is prepended to buf before initializeWith receives it together with 62.
    String initialContent = " " + buf;
    initializeWith(initialContent, Total_Length);
  }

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
    // The exclusive end is CODEEU's start at 12, so columns 2-11 give GRPAFTAB its ten characters.
    return setCharContentFor(GRPAFTAB_Position, CODEEU_Position, content, GRPAFTAB_Length);
  }

  public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
    if (aGRPAFTABRubGroupe == null) {
      aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
    }
    return aGRPAFTABRubGroupe;
  }

  public int set_CODEEU_Value(String content) {
    return setCharContentFor(CODEEU_Position, NULIG_Position, content, CODEEU_Length);
  }

  public String get_CODEEU_Value() {
    return getCompleteContentForSegment().substring(CODEEU_Position - 1, NULIG_Position - 1);
  }

  public int set_NULIG_Value(String content) {
    // Text form of the numeric field. It uses the same bounds as the int overload and the getters:
    // 18 up to 21 exclusive, three positions.
    return setIntContentFor(NULIG_Position, CODO1_Position, content, NULIG_Length);
  }

  public String get_NULIG_Value() {
    // Returns the three raw characters at columns 18-20 with no numeric conversion;
    // get_NULIG_Int_Value gives the number.
    return getCompleteContentForSegment().substring(NULIG_Position - 1, CODO1_Position - 1);
  }

  public int set_NULIG_Value(int value) {
    // Uses the same bounds as the String overload, so either form writes the same three NULIG
    // positions.
    return setIntContentFor(NULIG_Position, CODO1_Position, value, NULIG_Length);
  }

  public int get_NULIG_Int_Value() {
    // Passes getIntContentFor both the bounds and the already-cut text, substring(17, 20).
    return getIntContentFor(NULIG_Position, CODO1_Position, getCompleteContentForSegment().substring(NULIG_Position - 1, CODO1_Position - 1), NULIG_Length);
  }

  public int set_CODO1_Value(String content) {
    return setCharContentFor(CODO1_Position, NOMO1_Position, content, CODO1_Length);
  }

  public String get_CODO1_Value() {
    return getCompleteContentForSegment().substring(CODO1_Position - 1, NOMO1_Position - 1);
  }

  public int set_NOMO1_Value(String content) {
    // Both this write and the unbounded read below treat NOMO1 as the tail of the record.
    return setCharContentFor(NOMO1_Position, Total_Length + 1, content, NOMO1_Length);
  }

  public String get_NOMO1_Value() {
    return getCompleteContentForSegment().substring(NOMO1_Position - 1);
  }
}
