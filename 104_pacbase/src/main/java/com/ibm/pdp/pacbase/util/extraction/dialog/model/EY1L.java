package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Pacbase Dialog segment
 * 
 */
public class EY1L extends PacbaseSegment
{

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5725-h03\n(C) Copyright Acme Systems 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";


  /**
   * This group view is created on first request and reused afterwards.
   */
  private GRPR1L aGRPR1LRubGroupe;


  /** Constructor : build an empty segment EY1L */
  public EY1L()
  {

    // The blank text is passed with Total_Length (105), so an empty segment starts as blank
    // characters only.
    initializeWith("                                                                                                    " , Total_Length);
  }

  /**
   * Constructor : build a segment EY1L from its textual content
   * @param content
   */
  public EY1L(String content)
  {

    // One blank is placed before the given text, so the text handed to initializeWith is one
    // character longer than content.
    initializeWith(" "+content, Total_Length);
  }

  /**
   * Set the value of field GRCLEEY
   * @param content
   * @return int
   */
  public int set_GRCLEEY_Value(String content) 
  {
    // The GRCLEEY field ends where GRPR1L begins, at 36, which gives the 35 characters.
    return setCharContentFor(1, GRPR1L_Position, content, 35);
  }

  /**
   * Set the value of field GRPR1L
   * @param content
   * @return int
   */
  public int set_GRPR1L_Value(String content)
  {
    // The setters take a start position and an end position that is one past the field, with the
    // field length. The last field therefore passes Total_Length + 1: 36, 106 and 70.
    return setCharContentFor(GRPR1L_Position, Total_Length+1, content, GRPR1L_Length);
  }
 
  /**
   * Getter of group GRPR1L
   * @return GRPR1L
   */
  public GRPR1L get_GRPR1L_Groupe_Value()
  {
    if (aGRPR1LRubGroupe == null)
    {
      // The view is bound to this segment at position 36. Later calls return the same object.
      aGRPR1LRubGroupe = new GRPR1L(this, GRPR1L_Position);
    }
    return aGRPR1LRubGroupe;
  }


  /**
   * A 70-character group that starts at position 36 of EY1L. The field positions below count from
   * 1 within the group.
   */
  public class GRPR1L extends PacbaseSegmentGroupe
  {

    /**
     * Each field's position plus its length must equal the next field's position: 1+6=7, 7+36=43,
     * 43+8=51, 51+2=53, 53+3=56, 56+1=57, 57+8=65, 65+1=66, 66+1=67, 67+4=71.
     */
    private int COBLOC_Position = 1;

    private int COBLOC_Length = 6;

    private int LIBLOC_Position = 7;

    private int LIBLOC_Length = 36;

    private int NOMEXT_Position = 43;

    private int NOMEXT_Length = 8;

    public class GRTYBLOC extends PacbaseSegmentGroupe
    {

      private int TYBLO1_Position = 1;

      private int TYBLO1_Length = 1;

      private int TYBLO2_Position = 2;

      private int TYBLO2_Length = 1;

      /**
       * This Total_Length (2) hides both outer values. In GRTYBLOC, Total_Length + 1 is 3.
       */
      private int Total_Length = 2;

      public GRTYBLOC(GenericPacbaseSegment group, int beginningIndexInGroup)
      {

        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);

      }

      /**
       * Set the value of field TYBLO1
       * @param content
       * @return int
       */
      public int set_TYBLO1_Value(String content)
      {

        return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length);

      }

      /**
       * Getter of field TYBLO1
       * @return String value
       */
      public String get_TYBLO1_Value()
      {

        // TYBLO1 reads substring(0, 1), the group's first character.
        return getCompleteContentForSegment().substring(TYBLO1_Position - 1, TYBLO2_Position - 1);
      }

      /**
       * Set the value of field TYBLO2
       * @param content
       * @return int
       */
      public int set_TYBLO2_Value(String content)
      {

        return setCharContentFor(TYBLO2_Position, Total_Length + 1, content, TYBLO2_Length);

      }

      /**
       * Getter of field TYBLO2
       * @return String value
       */
      public String get_TYBLO2_Value()
      {

        // This reads from group position 2 to the end of the group content. It yields one
        // character only while that content is exactly Total_Length long.
        return getCompleteContentForSegment().substring(TYBLO2_Position - 1);
      }

    }

    private GRTYBLOC aGRTYBLOCRubGroupe;

    private int GRTYBLOC_Position = 51;

    private int GRTYBLOC_Length = 2;

    private int NULIG_Position = 53;

    private int NULIG_Length = 3;

    private int FABLOC_Position = 56;

    private int FABLOC_Length = 1;

    private int NOMEXS_Position = 57;

    private int NOMEXS_Length = 8;

    private int OPAVL1_Position = 65;

    private int OPAVL1_Length = 1;

    private int OPAPL1_Position = 66;

    private int OPAPL1_Length = 1;

    /**
     * This group wraps the single 4-digit field NUVERS at GRPR1L positions 67 to 70.
     */
    public class GRNUVERB extends PacbaseSegmentGroupe
    {

      private int NUVERS_Position = 1;

      private int NUVERS_Length = 4;

      private int Total_Length = 4;

      public GRNUVERB(GenericPacbaseSegment group, int beginningIndexInGroup)
      {

        setMotherGroup(group);
        setBeginningIndexInGroup(beginningIndexInGroup);
        setLengthGroup(Total_Length);

      }

      /**
       * Set the value of field NUVERS
       * @param content
       * @return int
       */
      public int set_NUVERS_Value(String content)
      {

        return setIntContentFor(NUVERS_Position, Total_Length + 1, content, NUVERS_Length);

      }

      /**
       * Getter of field NUVERS
       * @return String value
       */
      public String get_NUVERS_Value()
      {

        return getCompleteContentForSegment().substring(NUVERS_Position - 1);

      }

      /**
       * Set the value of field NUVERS
       * @param content
       * @return int
       */
      public int set_NUVERS_Value(int content)
      {

        return setIntContentFor(NUVERS_Position, Total_Length + 1, content, NUVERS_Length);

      }

      /**
       * Getter of field NUVERS
       * @return int value
       */
      public int get_NUVERS_Int_Value()
      {

        return getIntContentFor(NUVERS_Position, Total_Length, getCompleteContentForSegment().substring(NUVERS_Position - 1), NUVERS_Length);
      }
    }

    private GRNUVERB aGRNUVERBRubGroupe;

    private int GRNUVERB_Position = 67;

    private int GRNUVERB_Length = 4;

    /**
     * This Total_Length (70) hides the outer static one (105). Inside GRPR1L, Total_Length + 1 is
     * 71, not 106.
     */
    private int Total_Length = 70;

    public GRPR1L(GenericPacbaseSegment group, int beginningIndexInGroup)
    {

      setMotherGroup(group);
      setBeginningIndexInGroup(beginningIndexInGroup);
      setLengthGroup(Total_Length);

    }

    /**
     * Set the value of field COBLOC
     * @param content
     * @return int
     */
    public int set_COBLOC_Value(String content)
    {

      return setCharContentFor(COBLOC_Position, LIBLOC_Position, content, COBLOC_Length);

    }

    /**
     * Getter of field COBLOC
     * @return String value
     */
    public String get_COBLOC_Value()
    {

      // Positions count from 1, but String indexes from 0, so both ends drop by one. COBLOC gives
      // substring(0, 6), which is six characters.
      return getCompleteContentForSegment().substring(COBLOC_Position - 1, LIBLOC_Position - 1);
    }


    /**
     * Set the value of field LIBLOC
     * @param content
     * @return int
     */
    public int set_LIBLOC_Value(String content)
    {

      return setCharContentFor(LIBLOC_Position, NOMEXT_Position, content, LIBLOC_Length);

    }

    /**
     * Getter of field LIBLOC
     * @return String value
     */
    public String get_LIBLOC_Value()
    {

      return getCompleteContentForSegment().substring(LIBLOC_Position - 1, NOMEXT_Position - 1);
    }


    /**
     * Set the value of field NOMEXT
     * @param content
     * @return int
     */
    public int set_NOMEXT_Value(String content)
    {

      return setCharContentFor(NOMEXT_Position, GRTYBLOC_Position, content, NOMEXT_Length);

    }

    /**
     * Getter of field NOMEXT
     * @return String value
     */
    public String get_NOMEXT_Value()
    {

      return getCompleteContentForSegment().substring(NOMEXT_Position - 1, GRTYBLOC_Position - 1);
    }


    /**
     * Set the value of field GRTYBLOC
     * @param content
     * @return int
     */
    public int set_GRTYBLOC_Value(String content)
    {

      // This writes group positions 51 and 52 as one 2-character field. The same characters are
      // seen as TYBLO1 and TYBLO2 through get_GRTYBLOC_Groupe_Value.
      return setCharContentFor(GRTYBLOC_Position, NULIG_Position, content, GRTYBLOC_Length);

    }

    /**
     * Getter of group GRTYBLOC
     * @return GRTYBLOC
     */
    public GRTYBLOC get_GRTYBLOC_Groupe_Value()
    {

      if (aGRTYBLOCRubGroupe == null)
      {
        aGRTYBLOCRubGroupe = new GRTYBLOC(this, GRTYBLOC_Position);
      }
      return aGRTYBLOCRubGroupe;
    }


    /**
     * Set the value of field NULIG
     * @param content
     * @return int
     */
    public int set_NULIG_Value(String content)
    {

      // NULIG is written as a number at group positions 53 to 55 (3 digits). There are String and
      // int overloads.
      return setIntContentFor(NULIG_Position, FABLOC_Position, content, NULIG_Length);

    }

    /**
     * Getter of field NULIG
     * @return String value
     */
    public String get_NULIG_Value()
    {

      return getCompleteContentForSegment().substring(NULIG_Position - 1, FABLOC_Position - 1);
    }

    /**
     * Set the value of field NULIG
     * @param content
     * @return int
     */
    public int set_NULIG_Value(int content)
    {

      return setIntContentFor(NULIG_Position, FABLOC_Position, content, NULIG_Length);

    }

    /**
     * Getter of field NULIG
     * @return int value
     */
    public int get_NULIG_Int_Value()
    {

      return getIntContentFor(NULIG_Position, FABLOC_Position, getCompleteContentForSegment().substring(NULIG_Position - 1, FABLOC_Position - 1), NULIG_Length);
    }


    /**
     * Set the value of field FABLOC
     * @param content
     * @return int
     */
    public int set_FABLOC_Value(String content)
    {

      return setCharContentFor(FABLOC_Position, NOMEXS_Position, content, FABLOC_Length);

    }

    /**
     * Getter of field FABLOC
     * @return String value
     */
    public String get_FABLOC_Value()
    {

      return getCompleteContentForSegment().substring(FABLOC_Position - 1, NOMEXS_Position - 1);
    }


    /**
     * Set the value of field NOMEXS
     * @param content
     * @return int
     */
    public int set_NOMEXS_Value(String content)
    {

      return setCharContentFor(NOMEXS_Position, OPAVL1_Position, content, NOMEXS_Length);

    }

    /**
     * Getter of field NOMEXS
     * @return String value
     */
    public String get_NOMEXS_Value()
    {

      return getCompleteContentForSegment().substring(NOMEXS_Position - 1, OPAVL1_Position - 1);
    }


    /**
     * Set the value of field OPAVL1
     * @param content
     * @return int
     */
    public int set_OPAVL1_Value(String content)
    {

      return setCharContentFor(OPAVL1_Position, OPAPL1_Position, content, OPAVL1_Length);

    }

    /**
     * Getter of field OPAVL1
     * @return String value
     */
    public String get_OPAVL1_Value()
    {

      return getCompleteContentForSegment().substring(OPAVL1_Position - 1, OPAPL1_Position - 1);
    }


    /**
     * Set the value of field OPAPL1
     * @param content
     * @return int
     */
    public int set_OPAPL1_Value(String content)
    {

      return setCharContentFor(OPAPL1_Position, GRNUVERB_Position, content, OPAPL1_Length);

    }

    /**
     * Getter of field OPAPL1
     * @return String value
     */
    public String get_OPAPL1_Value()
    {

      return getCompleteContentForSegment().substring(OPAPL1_Position - 1, GRNUVERB_Position - 1);
    }


    /**
     * Set the value of field GRNUVERB
     * @param content
     * @return int
     */
    public int set_GRNUVERB_Value(String content)
    {

      // The end position 71 is the GRPR1L Total_Length (70) plus one, not the segment's 106.
      return setCharContentFor(GRNUVERB_Position, Total_Length + 1, content, GRNUVERB_Length);

    }

    /**
     * Getter of group GRNUVERB
     * @return GRNUVERB
     */
    public GRNUVERB get_GRNUVERB_Groupe_Value()
    {

      if (aGRNUVERBRubGroupe == null)
      {
        aGRNUVERBRubGroupe = new GRNUVERB(this, GRNUVERB_Position);
      }
      return aGRNUVERBRubGroupe;
    }
  }

  /**
   * Layout rule: GRCLEEY fills positions 1 to 35 and GRPR1L fills 36 to 105, so 35 + 70 must equal
   * Total_Length (105). Changing one of these values means changing the others.
   */
  private static int GRPR1L_Position = 36;

  private static int GRPR1L_Length = 70;

  private static int Total_Length = 105;

}
