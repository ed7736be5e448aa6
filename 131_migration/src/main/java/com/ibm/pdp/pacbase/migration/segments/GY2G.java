package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record of 51 characters. Each element ends where the next one starts, so positions
 * must stay ascending and contiguous. Changing one length means shifting every later position and
 * Total_Length.
 */
public class GY2G
  extends PacbaseSegment {

  public static final String copyright = 
    "Licensed Materials - Property of Acme Systems\n" 
    + "5725-H03\n" 
    + "(C) Copyright Acme Systems 2010, 2014.   All rights reserved.\n" 
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

  //ATTRIBUTES DEFINITION

  /**
   * Position and length of the element NDMVT (positions are 1-based)
   */
  private static int NDMVT_Position = 1;
  private static int NDMVT_Length = 1;
  /**
   * Group, position and length of the element GRPAFTAB
   */
  private GRPAFTAB aGRPAFTABRubGroupe;
  private static int GRPAFTAB_Position = 2;
  private static int GRPAFTAB_Length = 10;
  /**
   * Group, position and length of the element GRFIENR
   */
  private GRFIENR aGRFIENRRubGroupe;
  private static int GRFIENR_Position = 12;
  private static int GRFIENR_Length = 4;
  /**
   * Position and length of the element TYDSD
   */
  private static int TYDSD_Position = 16;
  private static int TYDSD_Length = 1;
  /**
   * Position and length of the element NUSCY
   */
  private static int NUSCY_Position = 17;
  private static int NUSCY_Length = 1;
  /**
   * Position and length of the element LISTD
   */
  private static int LISTD_Position = 18;
  private static int LISTD_Length = 30;
  /**
   * Position and length of the element NBENR
   */
  private static int NBENR_Position = 48;
  private static int NBENR_Length = 4;
  /**
   * Equals the last position used: NBENR starts at 48 and is 4 long, so it ends at 48 + 4 - 1 =
   * 51.
   */
  private static int Total_Length = 51;

  /**
   * Constructor
   */
  public GY2G() {
    /* Initialisation of the groupe content */
    initializeWith("                                                                                                    " , Total_Length);
  }

  /**
   * Constructor for groupe segment
   * @param aContent : String
   */
  public GY2G(String aContent) {
    /* Prefix the content with a space */
    aContent = " " + aContent;
    /* Initialisation of the groupe content */
    initializeWith(aContent, Total_Length);
  }

  /**
   * Apply the given transformation to this segment.
   */
  @Override
  public void acceptTransformation(Transformation aTransform) {
    // Passing 'this' from this override gives it the static type GY2G, so the transform overload
    // for this segment type is the one chosen.
    aTransform.transform(this);
  }

  /**
   * Set the value of NDMVT.
   */

  public int set_NDMVT_Value(String aValue) {
    // The end bound is the next element's position (2), not position + length. Both give the same
    // value only while the layout stays contiguous.
    return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, aValue, NDMVT_Length);
  }

  /**
   * Return the value of NDMVT.
   */

  public String get_NDMVT_Value() {
    // Converts 1-based positions to substring's 0-based, end-exclusive indexes: substring(0, 1) is
    // the single NDMVT character.
    return getCompleteContentForSegment().substring(NDMVT_Position-1, GRPAFTAB_Position-1);
  }

  /**
   * Set the value of GRPAFTAB.
   */

  public int set_GRPAFTAB_Value(String aValue) {
    return setCharContentFor(GRPAFTAB_Position, GRFIENR_Position, aValue, GRPAFTAB_Length);
  }

  /**
   * Return the GRPAFTAB group. If not already done, initialize the groupe.
   */

  public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
    if (aGRPAFTABRubGroupe == null) {
      // Created once and then reused, so every call returns the same group instance, bound to this
      // segment at position 2.
      aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
    }
    return aGRPAFTABRubGroupe;
  }

  /**
   * Set the value of GRFIENR.
   */

  public int set_GRFIENR_Value(String aValue) {
    return setCharContentFor(GRFIENR_Position, TYDSD_Position, aValue, GRFIENR_Length);
  }

  /**
   * Return the GRFIENR group. If not already done, initialize the groupe.
   */

  public GRFIENR get_GRFIENR_Groupe_Value() {
    if (aGRFIENRRubGroupe == null) {
      aGRFIENRRubGroupe = new GRFIENR(this, GRFIENR_Position);
    }
    return aGRFIENRRubGroupe;
  }

  /**
   * Set the value of TYDSD.
   */

  public int set_TYDSD_Value(String aValue) {
    return setCharContentFor(TYDSD_Position, NUSCY_Position, aValue, TYDSD_Length);
  }

  /**
   * Return the value of TYDSD.
   */

  public String get_TYDSD_Value() {
    return getCompleteContentForSegment().substring(TYDSD_Position-1, NUSCY_Position-1);
  }

  /**
   * Set the value of NUSCY.
   */

  public int set_NUSCY_Value(String aValue) {
    return setCharContentFor(NUSCY_Position, LISTD_Position, aValue, NUSCY_Length);
  }

  /**
   * Return the value of NUSCY.
   */

  public String get_NUSCY_Value() {
    return getCompleteContentForSegment().substring(NUSCY_Position-1, LISTD_Position-1);
  }

  /**
   * Set the value of LISTD.
   */

  public int set_LISTD_Value(String aValue) {
    return setCharContentFor(LISTD_Position, NBENR_Position, aValue, LISTD_Length);
  }

  /**
   * Return the value of LISTD.
   */

  public String get_LISTD_Value() {
    return getCompleteContentForSegment().substring(LISTD_Position-1, NBENR_Position-1);
  }

  /**
   * Set the numeric value of NBENR from a string.
   */

  public int set_NBENR_Value(String aValue) {
    // NBENR is the last element, so Total_Length + 1 = 52 is used as its end position.
    return setIntContentFor(NBENR_Position, Total_Length+1, aValue, NBENR_Length);
  }

  /**
   * Return the value of NBENR as a string.
   */

  public String get_NBENR_Value() {
    // Returns everything from index 47 on. This equals NBENR only while the content stops at
    // Total_Length.
    return getCompleteContentForSegment().substring(NBENR_Position-1);
  }

  /**
   * Set the numeric value of NBENR from an integer.
   */

  public int set_NBENR_Value(int aValue) {
    // Same bounds as the String overload; only the type of the input value differs.
    return setIntContentFor(NBENR_Position, Total_Length+1, aValue, NBENR_Length);
  }

  /**
   * Return the value of NBENR as an integer.
   */

  public int get_NBENR_Int_Value() {
    // The current NBENR text is passed along with its bounds so it can be read as an integer.
    return getIntContentFor(NBENR_Position, Total_Length+1,getCompleteContentForSegment().substring(NBENR_Position-1), NBENR_Length);
  }

  /**
   * Covers segment positions 2 to 11. Positions declared inside it are 1-based relative to the
   * start of the group, not the segment.
   */
  public class GRPAFTAB
    extends PacbaseSegmentGroupe {

    /**
     * Group, position and length of the element GRTYENT3
     */
    private GRTYENT3 aGRTYENT3RubGroupe;
    private int GRTYENT3_Position = 1;
    private int GRTYENT3_Length = 3;
    /**
     * Group, position and length of the element GRTYPAF3
     */
    private GRTYPAF3 aGRTYPAF3RubGroupe;
    private int GRTYPAF3_Position = 4;
    private int GRTYPAF3_Length = 3;
    /**
     * Position and length of the element X04
     */
    private int X04_Position = 7;
    private int X04_Length = 4;
    /**
     * Shadows the segment's Total_Length (51). Inside this class the name means 10, which must
     * equal GRPAFTAB_Length in the enclosing segment.
     */
    private int Total_Length = 10;

    //Constructor

    /**
     * Constructor for groupe segment
     * @param aMother : the enclosing segment or group
     * @param aIndex : beginning index in the enclosing group
     */
    public GRPAFTAB(GenericPacbaseSegment aMother, int aIndex) {
      setMotherGroup(aMother);
      // aIndex is the 1-based position of this group within its mother.
      setBeginningIndexInGroup(aIndex);
      setLengthGroup(Total_Length);
    }

    //Value methods

    /**
     * Set the value of GRTYENT3.
     */

    public int set_GRTYENT3_Value(String aValue) {
      return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, aValue, GRTYENT3_Length);
    }

    /**
     * Return the GRTYENT3 group. If not already done, initialize the groupe.
     */

    public GRTYENT3 get_GRTYENT3_Groupe_Value() {
      if (aGRTYENT3RubGroupe == null) {
        // Created once; it is bound to this group, not to the segment, at group position 1.
        aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
      }
      return aGRTYENT3RubGroupe;
    }

    /**
     * Set the value of GRTYPAF3.
     */

    public int set_GRTYPAF3_Value(String aValue) {
      return setCharContentFor(GRTYPAF3_Position, X04_Position, aValue, GRTYPAF3_Length);
    }

    /**
     * Return the GRTYPAF3 group. If not already done, initialize the groupe.
     */

    public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
      if (aGRTYPAF3RubGroupe == null) {
        aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
      }
      return aGRTYPAF3RubGroupe;
    }

    /**
     * Set the value of X04.
     */

    public int set_X04_Value(String aValue) {
      // X04 is the last element of the group, so its end bound is 10 + 1 = 11.
      return setCharContentFor(X04_Position, Total_Length+1, aValue, X04_Length);
    }

    /**
     * Return the value of X04.
     */

    public String get_X04_Value() {
      return getCompleteContentForSegment().substring(X04_Position-1);
    }

    //groups classes

    public class GRTYENT3
      extends PacbaseSegmentGroupe {

      //ATTRIBUTES DEFINITION

      /**
       * Position and length of the element X01A
       */
      private int X01A_Position = 1;
      private int X01A_Length = 1;
      /**
       * Position and length of the element X02A
       */
      private int X02A_Position = 2;
      private int X02A_Length = 2;
      /**
       * Shadows both outer Total_Length fields. It must match GRTYENT3_Length (3) in GRPAFTAB.
       */
      private int Total_Length = 3;

      //Constructor

      /**
       * Constructor for groupe segment
       * @param aMother : the enclosing segment or group
       * @param aIndex : beginning index in the enclosing group
       */
      public GRTYENT3(GenericPacbaseSegment aMother, int aIndex) {
        setMotherGroup(aMother);
        setBeginningIndexInGroup(aIndex);
        setLengthGroup(Total_Length);
      }

      //Value methods

      /**
       * Set the value of X01A.
       */

      public int set_X01A_Value(String aValue) {
        return setCharContentFor(X01A_Position, X02A_Position, aValue, X01A_Length);
      }

      /**
       * Return the value of X01A.
       */

      public String get_X01A_Value() {
        return getCompleteContentForSegment().substring(X01A_Position-1,X02A_Position-1);
      }

      /**
       * Set the value of X02A.
       */

      public int set_X02A_Value(String aValue) {
        // End bound 4 relies on this class's own Total_Length of 3.
        return setCharContentFor(X02A_Position, Total_Length+1, aValue, X02A_Length);
      }

      /**
       * Return the value of X02A.
       */

      public String get_X02A_Value() {
        return getCompleteContentForSegment().substring(X02A_Position-1);
      }
    }

    public class GRTYPAF3
      extends PacbaseSegmentGroupe {

      //ATTRIBUTES DEFINITION

      /**
       * Position and length of the element X01
       */
      private int X01_Position = 1;
      private int X01_Length = 1;
      /**
       * Position and length of the element DUSEN
       */
      private int DUSEN_Position = 2;
      private int DUSEN_Length = 2;
      /**
       * Shadows the outer Total_Length fields. It must match GRTYPAF3_Length (3) in GRPAFTAB.
       */
      private int Total_Length = 3;

      //Constructor

      /**
       * Constructor for groupe segment
       * @param aMother : the enclosing segment or group
       * @param aIndex : beginning index in the enclosing group
       */
      public GRTYPAF3(GenericPacbaseSegment aMother, int aIndex) {
        setMotherGroup(aMother);
        setBeginningIndexInGroup(aIndex);
        setLengthGroup(Total_Length);
      }

      //Value methods
      /**
       * Set the value of X01.
       */

      public int set_X01_Value(String aValue) {
        return setCharContentFor(X01_Position, DUSEN_Position, aValue, X01_Length);
      }

      /**
       * Return the value of X01.
       */

      public String get_X01_Value() {
        return getCompleteContentForSegment().substring(X01_Position-1,DUSEN_Position-1);
      }

      /**
       * Set the value of DUSEN.
       */

      public int set_DUSEN_Value(String aValue) {
        return setCharContentFor(DUSEN_Position, Total_Length+1, aValue, DUSEN_Length);
      }

      /**
       * Return the value of DUSEN.
       */

      public String get_DUSEN_Value() {
        return getCompleteContentForSegment().substring(DUSEN_Position-1);
      }
    }
  }

  /**
   * Covers segment positions 12 to 15. COFIC and NUENR positions are relative to the group.
   */
  public class GRFIENR
    extends PacbaseSegmentGroupe {

    //ATTRIBUTES DEFINITION

    /**
     * Position and length of the element COFIC
     */
    private int COFIC_Position = 1;
    private int COFIC_Length = 2;
    /**
     * Position and length of the element NUENR
     */
    private int NUENR_Position = 3;
    private int NUENR_Length = 2;
    /**
     * Must equal GRFIENR_Length (4) in the segment. It shadows the segment's 51.
     */
    private int Total_Length = 4;

    //Constructor

    /**
     * Constructor for groupe segment
     * @param aMother : the enclosing segment or group
     * @param aIndex : beginning index in the enclosing group
     */
    public GRFIENR(GenericPacbaseSegment aMother, int aIndex) {
      setMotherGroup(aMother);
      setBeginningIndexInGroup(aIndex);
      setLengthGroup(Total_Length);
    }

    //Value methods
    /**
     * Set the value of COFIC.
     */

    public int set_COFIC_Value(String aValue) {
      return setCharContentFor(COFIC_Position, NUENR_Position, aValue, COFIC_Length);
    }

    /**
     * Return the value of COFIC.
     */

    public String get_COFIC_Value() {
      return getCompleteContentForSegment().substring(COFIC_Position-1,NUENR_Position-1);
    }

    /**
     * Set the value of NUENR.
     */

    public int set_NUENR_Value(String aValue) {
      // NUENR is the group's last element, so 4 + 1 = 5 is its end bound.
      return setCharContentFor(NUENR_Position, Total_Length+1, aValue, NUENR_Length);
    }

    /**
     * Return the value of NUENR.
     */

    public String get_NUENR_Value() {
      return getCompleteContentForSegment().substring(NUENR_Position-1);
    }
  }
}
