/*
 * Maps a 57-character fixed-width record onto named cells, with one get/set pair per cell, where
 * each cell is a 1-based position and a length. KE00 holds the whole record. Inner group classes
 * extending PacbaseSegmentGroupe expose nested sub-ranges, and each one positions its cells
 * relative to its own start. A parent builds a group object lazily, passing itself and the group's
 * start, and then caches it. Every setter hands a start position, the next cell's start position
 * as exclusive end, the text and the cell length to setCharContentFor or setIntContentFor. Every
 * getter slices the string that getCompleteContentForSegment returns.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Segment KE00
 * Length: 57 (GRCLESY, CODMV, COCA, APPLI, GRSESSI, GRIED)
 */
public class KE00 extends PacbaseSegment {
 public static final String copyright = "Licensed Materials - Property of Example Corp\n" + 
		"5725-H03\n" + 
		"(C) Copyright Example Corp. 2011, 2014.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
 /**
  * Group covering record positions 1–41, split into GRCLEKE at 1–8 and GRB09 at 9–41; its own
  * Total_Length of 41 shadows the record's 57 inside this class.
  */
 public class GRCLESY extends PacbaseSegmentGroupe {
  /**
   * Eight-character group at position 1 of GRCLESY: two numeric 2-character cells, NUUTI and
   * NUBIB, followed by two 2-character subgroups at positions 5 and 7.
   */
  public class GRCLEKE extends PacbaseSegmentGroupe {
   /**
    * Two one-character cells, OREDI1 and OREDI2, inside GRCLEKE positions 5–6.
    */
   public class GROREDIT extends PacbaseSegmentGroupe {
    
    /**
     * Java runs the field initializers before this body, so Total_Length is already 2 when
     * setLengthGroup reads it, whatever the field's place in the class text.
     */
    public GROREDIT(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell OREDI1, position: 1
     */
    private int OREDI1_Position = 1;
    private int OREDI1_Length = 1;

    /**
     * Cell OREDI2, position: 2
     */
    private int OREDI2_Position = 2;
    private int OREDI2_Length = 1;
    
    /**
     * Must equal the sum of the cell lengths (1 + 1 = 2), because the last cell's setter uses
     * Total_Length + 1 as its exclusive end.
     */
    private int Total_Length = 2;
  	/**
  	 * Cell OREDI1, position: 1
  	 */
  	public int set_OREDI1_Value(String content) {
      // The range is [1, 2): it starts at this cell and stops before the next cell's start, and
      // OREDI1_Length gives the width of 1.
      return  setCharContentFor(OREDI1_Position, OREDI2_Position, content, OREDI1_Length);
    }
    /**
 	 * Cell OREDI1, position: 1
 	 */
    public String get_OREDI1_Value() {
      // Subtracting 1 from each 1-based position gives the zero-based substring(0, 1), which is
      // the group's first character.
      return  getCompleteContentForSegment().substring(OREDI1_Position-1, OREDI2_Position-1);
    }
    /**
  	 * Cell OREDI2, position: 2
  	 */
  	public int set_OREDI2_Value(String content) {
      // The last cell has no next cell, so Total_Length + 1 = 3 serves as its exclusive end.
      return  setCharContentFor(OREDI2_Position, Total_Length+1, content, OREDI2_Length);
    }
    /**
 	 * Cell OREDI2, position: 2
 	 */
    public String get_OREDI2_Value() {
      // Without an end index, this reads from position 2 to the end of the returned string.
      return  getCompleteContentForSegment().substring(OREDI2_Position-1);
    }
    
   }
   /**
    * Built by get_GROREDIT_Groupe_Value on its first call and reused after that.
    */
   private GROREDIT aGROREDITRubGroupe;
   /**
    * Relative to GRCLEKE, which itself starts at position 1 of GRCLESY at position 1 of the
    * record, so this group also sits at record columns 5–6.
    */
   private int GROREDIT_Position = 5;
   private int GROREDIT_Length = 2;
   /**
    * Two one-character cells, COMEDF and COMEDG, at GRCLEKE positions 7–8.
    */
   public class GRCOMEDI extends PacbaseSegmentGroupe {
    
    public GRCOMEDI(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell COMEDF, position: 1
     */
    private int COMEDF_Position = 1;
    private int COMEDF_Length = 1;

    /**
     * Cell COMEDG, position: 2
     */
    private int COMEDG_Position = 2;
    private int COMEDG_Length = 1;
    
    private int Total_Length = 2;
  	/**
  	 * Cell COMEDF, position: 1
  	 */
  	public int set_COMEDF_Value(String content) {
      // Bounded by COMEDG_Position 2, so this writes one character at group position 1.
      return  setCharContentFor(COMEDF_Position, COMEDG_Position, content, COMEDF_Length);
    }
    /**
 	 * Cell COMEDF, position: 1
 	 */
    public String get_COMEDF_Value() {
      return  getCompleteContentForSegment().substring(COMEDF_Position-1, COMEDG_Position-1);
    }
    /**
  	 * Cell COMEDG, position: 2
  	 */
  	public int set_COMEDG_Value(String content) {
      // Total_Length here is GRCOMEDI's own 2, so the exclusive end is 3.
      return  setCharContentFor(COMEDG_Position, Total_Length+1, content, COMEDG_Length);
    }
    /**
 	 * Cell COMEDG, position: 2
 	 */
    public String get_COMEDG_Value() {
      return  getCompleteContentForSegment().substring(COMEDG_Position-1);
    }
    
   }
   /**
    * Cached view of positions 7–8; it stays null until get_GRCOMEDI_Groupe_Value first runs.
    */
   private GRCOMEDI aGRCOMEDIRubGroupe;
   private int GRCOMEDI_Position = 7;
   private int GRCOMEDI_Length = 2;
   
   /**
    * Records the parent GRCLESY, the start position within it and the 8-character length.
    */
   public GRCLEKE(GenericPacbaseSegment group, int beginningIndexInGroup) {
    setMotherGroup(group);
 	 setBeginningIndexInGroup(beginningIndexInGroup);
 	 setLengthGroup(Total_Length);
   }

   /**
    * Cell NUUTI, position: 1
    */
   private int NUUTI_Position = 1;
   private int NUUTI_Length = 2;

   /**
    * Cell NUBIB, position: 3
    */
   private int NUBIB_Position = 3;
   private int NUBIB_Length = 2;
   
   /**
    * 2 + 2 + 2 + 2 = 8; it must also match GRCLEKE_Length in GRCLESY.
    */
   private int Total_Length = 8;
 	/**
 	 * Cell NUUTI, position: 1
 	 */
 	public int set_NUUTI_Value(String content) {
     // NUUTI goes through the numeric writer, bounded by NUBIB_Position 3, so it covers positions
     // 1–2.
     return  setIntContentFor(NUUTI_Position, NUBIB_Position, content, NUUTI_Length);
   }
   /**
	 * Cell NUUTI, position: 1
 	 */
   public String get_NUUTI_Value() {
     return  getCompleteContentForSegment().substring(NUUTI_Position-1, NUBIB_Position-1);
   }
   /**
     * Cell NUUTI, position: 1
     */
    public int set_NUUTI_Value(int content) {
      // Numeric overload that gives setIntContentFor an int instead of text, over the same
      // 2-character range.
      return  setIntContentFor(NUUTI_Position, NUBIB_Position, content, NUUTI_Length);
    }
  	/**
  	 * Passes both bounds, the raw 2-character slice substring(0, 2) and the length to
  	 * getIntContentFor, which produces the int.
  	 */
  	public int get_NUUTI_Int_Value() {
  	  return  getIntContentFor(NUUTI_Position, 
  	                           NUBIB_Position,
  	                           getCompleteContentForSegment().substring(NUUTI_Position-1, NUBIB_Position-1), 
  	                           NUUTI_Length);
    }
  	/**
  	 * Cell NUBIB, position: 3
  	 */
  	public int set_NUBIB_Value(String content) {
      // NUBIB is followed by a group, not a cell, so the group's start, GROREDIT_Position 5, ends
      // the range at positions 3–4.
      return  setIntContentFor(NUBIB_Position, GROREDIT_Position, content, NUBIB_Length);
    }
    /**
 	 * Cell NUBIB, position: 3
 	 */
    public String get_NUBIB_Value() {
      // substring(2, 4) gives GRCLEKE characters 3 and 4.
      return  getCompleteContentForSegment().substring(NUBIB_Position-1, GROREDIT_Position-1);
    }
    /**
     * Cell NUBIB, position: 3
     */
    public int set_NUBIB_Value(int content) {
      return  setIntContentFor(NUBIB_Position, GROREDIT_Position, content, NUBIB_Length);
    }
  	public int get_NUBIB_Int_Value() {
  	  return  getIntContentFor(NUBIB_Position, 
  	                           GROREDIT_Position,
  	                           getCompleteContentForSegment().substring(NUBIB_Position-1, GROREDIT_Position-1), 
  	                           NUBIB_Length);
    }

    /**
     * Cell GROREDIT, position: 5
     */
  	public int set_GROREDIT_Value(String content) {
      // Writes the whole 2-character group as plain text over positions 5–6, bypassing OREDI1 and
      // OREDI2.
      return  setCharContentFor(GROREDIT_Position, GRCOMEDI_Position, content, GROREDIT_Length);
    }
  	/**
  	 * Cell GROREDIT, position: 5
  	 */
  	public GROREDIT get_GROREDIT_Groupe_Value() {
  	  // Lazy creation: the group is anchored at GROREDIT_Position within this GRCLEKE.
  	  if (aGROREDITRubGroupe == null)
  	    aGROREDITRubGroupe = new GROREDIT(this, GROREDIT_Position);
  	  return aGROREDITRubGroupe;
  	}
  	/**
     * Cell GRCOMEDI, position: 7
     */
  	public int set_GRCOMEDI_Value(String content) {
      // Inside GRCLEKE, Total_Length resolves to GRCLEKE's 8, not the record's 57, so the
      // exclusive end is 9.
      return  setCharContentFor(GRCOMEDI_Position, Total_Length+1, content, GRCOMEDI_Length);
    }
  	/**
  	 * Cell GRCOMEDI, position: 7
  	 */
  	public GRCOMEDI get_GRCOMEDI_Groupe_Value() {
  	  if (aGRCOMEDIRubGroupe == null)
  	    aGRCOMEDIRubGroupe = new GRCOMEDI(this, GRCOMEDI_Position);
  	  return aGRCOMEDIRubGroupe;
  	}
   
  }
  /**
   * Cached GRCLEKE view for positions 1–8 of GRCLESY.
   */
  private GRCLEKE aGRCLEKERubGroupe;
  private int GRCLEKE_Position = 1;
  private int GRCLEKE_Length = 8;
  /**
   * 33-character group at GRCLESY position 9 that holds seven subgroups and one plain cell, B4,
   * laid end to end.
   */
  public class GRB09 extends PacbaseSegmentGroupe {
   /**
    * Three characters: a 1-character B0 followed by a 2-character B1.
    */
   public class GRB01 extends PacbaseSegmentGroupe {
    
    public GRB01(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell B0, position: 1
     */
    private int B0_Position = 1;
    private int B0_Length = 1;

    /**
     * Cell B1, position: 2
     */
    private int B1_Position = 2;
    private int B1_Length = 2;
    
    /**
     * 1 + 2 = 3, which matches GRB01_Length in GRB09.
     */
    private int Total_Length = 3;
  	/**
  	 * Cell B0, position: 1
  	 */
  	public int set_B0_Value(String content) {
      return  setCharContentFor(B0_Position, B1_Position, content, B0_Length);
    }
    /**
 	 * Cell B0, position: 1
 	 */
    public String get_B0_Value() {
      return  getCompleteContentForSegment().substring(B0_Position-1, B1_Position-1);
    }
    /**
  	 * Cell B1, position: 2
  	 */
  	public int set_B1_Value(String content) {
      // Exclusive end Total_Length + 1 = 4 covers positions 2–3.
      return  setCharContentFor(B1_Position, Total_Length+1, content, B1_Length);
    }
    /**
 	 * Cell B1, position: 2
 	 */
    public String get_B1_Value() {
      return  getCompleteContentForSegment().substring(B1_Position-1);
    }
    
   }
   private GRB01 aGRB01RubGroupe;
   private int GRB01_Position = 1;
   private int GRB01_Length = 3;
   /**
    * Six characters: a 2-character B2A followed by a 4-character B2B.
    */
   public class GRB2 extends PacbaseSegmentGroupe {
    
    public GRB2(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell B2A, position: 1
     */
    private int B2A_Position = 1;
    private int B2A_Length = 2;

    /**
     * Cell B2B, position: 3
     */
    private int B2B_Position = 3;
    private int B2B_Length = 4;
    
    /**
     * 2 + 4 = 6, which is also GRB2_Length.
     */
    private int Total_Length = 6;
  	/**
  	 * Cell B2A, position: 1
  	 */
  	public int set_B2A_Value(String content) {
      return  setCharContentFor(B2A_Position, B2B_Position, content, B2A_Length);
    }
    /**
 	 * Cell B2A, position: 1
 	 */
    public String get_B2A_Value() {
      return  getCompleteContentForSegment().substring(B2A_Position-1, B2B_Position-1);
    }
    /**
  	 * Cell B2B, position: 3
  	 */
  	public int set_B2B_Value(String content) {
      // With Total_Length 6, the exclusive end 7 covers positions 3–6.
      return  setCharContentFor(B2B_Position, Total_Length+1, content, B2B_Length);
    }
    /**
 	 * Cell B2B, position: 3
 	 */
    public String get_B2B_Value() {
      return  getCompleteContentForSegment().substring(B2B_Position-1);
    }
    
   }
   private GRB2 aGRB2RubGroupe;
   /**
    * Starts at 4 because GRB01 fills GRB09 positions 1–3.
    */
   private int GRB2_Position = 4;
   private int GRB2_Length = 6;
   /**
    * Two one-character cells, B3A and B3B, at GRB09 positions 10–11.
    */
   public class GRB3 extends PacbaseSegmentGroupe {
    
    public GRB3(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell B3A, position: 1
     */
    private int B3A_Position = 1;
    private int B3A_Length = 1;

    /**
     * Cell B3B, position: 2
     */
    private int B3B_Position = 2;
    private int B3B_Length = 1;
    
    private int Total_Length = 2;
  	/**
  	 * Cell B3A, position: 1
  	 */
  	public int set_B3A_Value(String content) {
      return  setCharContentFor(B3A_Position, B3B_Position, content, B3A_Length);
    }
    /**
 	 * Cell B3A, position: 1
 	 */
    public String get_B3A_Value() {
      return  getCompleteContentForSegment().substring(B3A_Position-1, B3B_Position-1);
    }
    /**
  	 * Cell B3B, position: 2
  	 */
  	public int set_B3B_Value(String content) {
      return  setCharContentFor(B3B_Position, Total_Length+1, content, B3B_Length);
    }
    /**
 	 * Cell B3B, position: 2
 	 */
    public String get_B3B_Value() {
      return  getCompleteContentForSegment().substring(B3B_Position-1);
    }
    
   }
   private GRB3 aGRB3RubGroupe;
   private int GRB3_Position = 10;
   private int GRB3_Length = 2;

   /**
    * Cell B4, position: 12
    */
   private int B4_Position = 12;
   /**
    * B4 is a plain 6-character cell directly in GRB09, covering positions 12–17 and ending where
    * GRB5 starts at 18.
    */
   private int B4_Length = 6;
   /**
    * Two one-character cells, B5A and B5B, at GRB09 positions 18–19.
    */
   public class GRB5 extends PacbaseSegmentGroupe {
    
    public GRB5(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell B5A, position: 1
     */
    private int B5A_Position = 1;
    private int B5A_Length = 1;

    /**
     * Cell B5B, position: 2
     */
    private int B5B_Position = 2;
    private int B5B_Length = 1;
    
    private int Total_Length = 2;
  	/**
  	 * Cell B5A, position: 1
  	 */
  	public int set_B5A_Value(String content) {
      return  setCharContentFor(B5A_Position, B5B_Position, content, B5A_Length);
    }
    /**
 	 * Cell B5A, position: 1
 	 */
    public String get_B5A_Value() {
      return  getCompleteContentForSegment().substring(B5A_Position-1, B5B_Position-1);
    }
    /**
  	 * Cell B5B, position: 2
  	 */
  	public int set_B5B_Value(String content) {
      return  setCharContentFor(B5B_Position, Total_Length+1, content, B5B_Length);
    }
    /**
 	 * Cell B5B, position: 2
 	 */
    public String get_B5B_Value() {
      return  getCompleteContentForSegment().substring(B5B_Position-1);
    }
    
   }
   private GRB5 aGRB5RubGroupe;
   private int GRB5_Position = 18;
   private int GRB5_Length = 2;
   /**
    * Five-character group that nests another group: GRB6 at 1–2 followed by the 3-character cell
    * B7 at 3–5.
    */
   public class GRB67 extends PacbaseSegmentGroupe {
    /**
     * Two characters: B6A, then a one-character FILLER0 that has its own accessors like any other
     * cell.
     */
    public class GRB6 extends PacbaseSegmentGroupe {
     
     public GRB6(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
   	 setBeginningIndexInGroup(beginningIndexInGroup);
   	 setLengthGroup(Total_Length);
     }

     /**
      * Cell B6A, position: 1
      */
     private int B6A_Position = 1;
     private int B6A_Length = 1;

     /**
      * Cell FILLER0, position: 2
      */
     private int FILLER0_Position = 2;
     private int FILLER0_Length = 1;
     
     private int Total_Length = 2;
   	/**
   	 * Cell B6A, position: 1
   	 */
   	public int set_B6A_Value(String content) {
       return  setCharContentFor(B6A_Position, FILLER0_Position, content, B6A_Length);
     }
     /**
  	 * Cell B6A, position: 1
  	 */
     public String get_B6A_Value() {
       return  getCompleteContentForSegment().substring(B6A_Position-1, FILLER0_Position-1);
     }
     /**
   	 * Cell FILLER0, position: 2
   	 */
   	public int set_FILLER0_Value(String content) {
       // Total_Length here is GRB6's 2, so the exclusive end is 3.
       return  setCharContentFor(FILLER0_Position, Total_Length+1, content, FILLER0_Length);
     }
     /**
  	 * Cell FILLER0, position: 2
  	 */
     public String get_FILLER0_Value() {
       return  getCompleteContentForSegment().substring(FILLER0_Position-1);
     }
     
    }
    private GRB6 aGRB6RubGroupe;
    private int GRB6_Position = 1;
    private int GRB6_Length = 2;

    /**
     * Cell B7, position: 3
     */
    private int B7_Position = 3;
    private int B7_Length = 3;
    
    /**
     * 2 + 3 = 5; this is GRB67's own value and applies throughout its body.
     */
    private int Total_Length = 5;
    
    public GRB67(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell GRB6, position: 1
     */
  	public int set_GRB6_Value(String content) {
      // Writes GRB6 as raw text over positions 1–2, ending at B7_Position 3.
      return  setCharContentFor(GRB6_Position, B7_Position, content, GRB6_Length);
    }
  	/**
  	 * Cell GRB6, position: 1
  	 */
  	public GRB6 get_GRB6_Groupe_Value() {
  	  // Anchors the GRB6 view at position 1 of this GRB67, which is itself at GRB09 position 20.
  	  if (aGRB6RubGroupe == null)
  	    aGRB6RubGroupe = new GRB6(this, GRB6_Position);
  	  return aGRB6RubGroupe;
  	}
  	/**
  	 * Cell B7, position: 3
  	 */
  	public int set_B7_Value(String content) {
      // With GRB67's Total_Length of 5, the exclusive end 6 covers positions 3–5.
      return  setCharContentFor(B7_Position, Total_Length+1, content, B7_Length);
    }
    /**
 	 * Cell B7, position: 3
 	 */
    public String get_B7_Value() {
      return  getCompleteContentForSegment().substring(B7_Position-1);
    }
    
   }
   private GRB67 aGRB67RubGroupe;
   private int GRB67_Position = 20;
   private int GRB67_Length = 5;
   /**
    * Six characters in four cells: B8A (1), B8B (2), B8C (2) and B8D (1).
    */
   public class GRB8 extends PacbaseSegmentGroupe {
    
    public GRB8(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell B8A, position: 1
     */
    private int B8A_Position = 1;
    private int B8A_Length = 1;

    /**
     * Cell B8B, position: 2
     */
    private int B8B_Position = 2;
    private int B8B_Length = 2;

    /**
     * Cell B8C, position: 4
     */
    private int B8C_Position = 4;
    private int B8C_Length = 2;

    /**
     * Cell B8D, position: 6
     */
    private int B8D_Position = 6;
    private int B8D_Length = 1;
    
    /**
     * 1 + 2 + 2 + 1 = 6, which matches GRB8_Length.
     */
    private int Total_Length = 6;
  	/**
  	 * Cell B8A, position: 1
  	 */
  	public int set_B8A_Value(String content) {
      return  setCharContentFor(B8A_Position, B8B_Position, content, B8A_Length);
    }
    /**
 	 * Cell B8A, position: 1
 	 */
    public String get_B8A_Value() {
      return  getCompleteContentForSegment().substring(B8A_Position-1, B8B_Position-1);
    }
    /**
  	 * Cell B8B, position: 2
  	 */
  	public int set_B8B_Value(String content) {
      return  setCharContentFor(B8B_Position, B8C_Position, content, B8B_Length);
    }
    /**
 	 * Cell B8B, position: 2
 	 */
    public String get_B8B_Value() {
      return  getCompleteContentForSegment().substring(B8B_Position-1, B8C_Position-1);
    }
    /**
  	 * Cell B8C, position: 4
  	 */
  	public int set_B8C_Value(String content) {
      // B8C covers positions 4–5, bounded by B8D_Position 6.
      return  setCharContentFor(B8C_Position, B8D_Position, content, B8C_Length);
    }
    /**
 	 * Cell B8C, position: 4
 	 */
    public String get_B8C_Value() {
      return  getCompleteContentForSegment().substring(B8C_Position-1, B8D_Position-1);
    }
    /**
  	 * Cell B8D, position: 6
  	 */
  	public int set_B8D_Value(String content) {
      return  setCharContentFor(B8D_Position, Total_Length+1, content, B8D_Length);
    }
    /**
 	 * Cell B8D, position: 6
 	 */
    public String get_B8D_Value() {
      return  getCompleteContentForSegment().substring(B8D_Position-1);
    }
    
   }
   private GRB8 aGRB8RubGroupe;
   private int GRB8_Position = 25;
   private int GRB8_Length = 6;
   /**
    * Three characters: a 2-character subgroup GRB9AB followed by the one-character cell B9C.
    */
   public class GRB9 extends PacbaseSegmentGroupe {
    public class GRB9AB extends PacbaseSegmentGroupe {
     
     public GRB9AB(GenericPacbaseSegment group, int beginningIndexInGroup) {
      setMotherGroup(group);
   	 setBeginningIndexInGroup(beginningIndexInGroup);
   	 setLengthGroup(Total_Length);
     }

     /**
      * Cell B9A, position: 1
      */
     private int B9A_Position = 1;
     private int B9A_Length = 1;

     /**
      * Cell B9B, position: 2
      */
     private int B9B_Position = 2;
     private int B9B_Length = 1;
     
     private int Total_Length = 2;
   	/**
   	 * Cell B9A, position: 1
   	 */
   	public int set_B9A_Value(String content) {
       return  setCharContentFor(B9A_Position, B9B_Position, content, B9A_Length);
     }
     /**
  	 * Cell B9A, position: 1
  	 */
     public String get_B9A_Value() {
       return  getCompleteContentForSegment().substring(B9A_Position-1, B9B_Position-1);
     }
     /**
   	 * Cell B9B, position: 2
   	 */
   	public int set_B9B_Value(String content) {
       // Total_Length here is GRB9AB's 2, so the exclusive end is 3.
       return  setCharContentFor(B9B_Position, Total_Length+1, content, B9B_Length);
     }
     /**
  	 * Cell B9B, position: 2
  	 */
     public String get_B9B_Value() {
       return  getCompleteContentForSegment().substring(B9B_Position-1);
     }
     
    }
    private GRB9AB aGRB9ABRubGroupe;
    private int GRB9AB_Position = 1;
    private int GRB9AB_Length = 2;

    /**
     * Cell B9C, position: 3
     */
    private int B9C_Position = 3;
    private int B9C_Length = 1;
    
    /**
     * 2 + 1 = 3, the last three characters of GRB09.
     */
    private int Total_Length = 3;
    
    public GRB9(GenericPacbaseSegment group, int beginningIndexInGroup) {
     setMotherGroup(group);
  	 setBeginningIndexInGroup(beginningIndexInGroup);
  	 setLengthGroup(Total_Length);
    }

    /**
     * Cell GRB9AB, position: 1
     */
  	public int set_GRB9AB_Value(String content) {
      return  setCharContentFor(GRB9AB_Position, B9C_Position, content, GRB9AB_Length);
    }
  	/**
  	 * Cell GRB9AB, position: 1
  	 */
  	public GRB9AB get_GRB9AB_Groupe_Value() {
  	  if (aGRB9ABRubGroupe == null)
  	    aGRB9ABRubGroupe = new GRB9AB(this, GRB9AB_Position);
  	  return aGRB9ABRubGroupe;
  	}
  	/**
  	 * Cell B9C, position: 3
  	 */
  	public int set_B9C_Value(String content) {
      return  setCharContentFor(B9C_Position, Total_Length+1, content, B9C_Length);
    }
    /**
 	 * Cell B9C, position: 3
 	 */
    public String get_B9C_Value() {
      return  getCompleteContentForSegment().substring(B9C_Position-1);
    }
    
   }
   private GRB9 aGRB9RubGroupe;
   /**
    * As an absolute column: GRB09 starts at 9, so position 31 inside it is record column 9 + 31 −
    * 1 = 39, and GRB9 fills columns 39–41.
    */
   private int GRB9_Position = 31;
   private int GRB9_Length = 3;
   
   /**
    * 3 + 6 + 2 + 6 + 2 + 5 + 6 + 3 = 33; it must equal GRB09_Length in GRCLESY.
    */
   private int Total_Length = 33;
   
   public GRB09(GenericPacbaseSegment group, int beginningIndexInGroup) {
    setMotherGroup(group);
 	 setBeginningIndexInGroup(beginningIndexInGroup);
 	 setLengthGroup(Total_Length);
   }

   /**
    * Cell GRB01, position: 1
    */
 	public int set_GRB01_Value(String content) {
     // Each raw group setter ends at the following member's start, here GRB2_Position 4.
     return  setCharContentFor(GRB01_Position, GRB2_Position, content, GRB01_Length);
   }
 	/**
 	 * Cell GRB01, position: 1
 	 */
 	public GRB01 get_GRB01_Groupe_Value() {
 	  if (aGRB01RubGroupe == null)
 	    aGRB01RubGroupe = new GRB01(this, GRB01_Position);
 	  return aGRB01RubGroupe;
 	}
 	/**
    * Cell GRB2, position: 4
    */
 	public int set_GRB2_Value(String content) {
     return  setCharContentFor(GRB2_Position, GRB3_Position, content, GRB2_Length);
   }
 	/**
 	 * Cell GRB2, position: 4
 	 */
 	public GRB2 get_GRB2_Groupe_Value() {
 	  if (aGRB2RubGroupe == null)
 	    aGRB2RubGroupe = new GRB2(this, GRB2_Position);
 	  return aGRB2RubGroupe;
 	}
 	/**
    * Cell GRB3, position: 10
    */
 	public int set_GRB3_Value(String content) {
     // GRB3 is followed by the plain cell B4, so B4_Position 12 closes its range.
     return  setCharContentFor(GRB3_Position, B4_Position, content, GRB3_Length);
   }
 	/**
 	 * Cell GRB3, position: 10
 	 */
 	public GRB3 get_GRB3_Groupe_Value() {
 	  if (aGRB3RubGroupe == null)
 	    aGRB3RubGroupe = new GRB3(this, GRB3_Position);
 	  return aGRB3RubGroupe;
 	}
 	/**
  	 * Cell B4, position: 12
  	 */
  	public int set_B4_Value(String content) {
      // Bounded by GRB5_Position 18: six characters at positions 12–17.
      return  setCharContentFor(B4_Position, GRB5_Position, content, B4_Length);
    }
    /**
 	 * Cell B4, position: 12
 	 */
    public String get_B4_Value() {
      return  getCompleteContentForSegment().substring(B4_Position-1, GRB5_Position-1);
    }
    /**
     * Cell GRB5, position: 18
     */
  	public int set_GRB5_Value(String content) {
      return  setCharContentFor(GRB5_Position, GRB67_Position, content, GRB5_Length);
    }
  	/**
  	 * Cell GRB5, position: 18
  	 */
  	public GRB5 get_GRB5_Groupe_Value() {
  	  if (aGRB5RubGroupe == null)
  	    aGRB5RubGroupe = new GRB5(this, GRB5_Position);
  	  return aGRB5RubGroupe;
  	}
  	/**
     * Cell GRB67, position: 20
     */
  	public int set_GRB67_Value(String content) {
      return  setCharContentFor(GRB67_Position, GRB8_Position, content, GRB67_Length);
    }
  	/**
  	 * Cell GRB67, position: 20
  	 */
  	public GRB67 get_GRB67_Groupe_Value() {
  	  if (aGRB67RubGroupe == null)
  	    aGRB67RubGroupe = new GRB67(this, GRB67_Position);
  	  return aGRB67RubGroupe;
  	}
  	/**
     * Cell GRB8, position: 25
     */
  	public int set_GRB8_Value(String content) {
      return  setCharContentFor(GRB8_Position, GRB9_Position, content, GRB8_Length);
    }
  	/**
  	 * Cell GRB8, position: 25
  	 */
  	public GRB8 get_GRB8_Groupe_Value() {
  	  if (aGRB8RubGroupe == null)
  	    aGRB8RubGroupe = new GRB8(this, GRB8_Position);
  	  return aGRB8RubGroupe;
  	}
  	/**
     * Cell GRB9, position: 31
     */
  	public int set_GRB9_Value(String content) {
      // Within GRB09, Total_Length + 1 = 34 is the exclusive end for the final group.
      return  setCharContentFor(GRB9_Position, Total_Length+1, content, GRB9_Length);
    }
  	/**
  	 * Cell GRB9, position: 31
  	 */
  	public GRB9 get_GRB9_Groupe_Value() {
  	  // Creates GRB9 once, at GRB9_Position 31, and returns that same instance on later calls.
  	  if (aGRB9RubGroupe == null)
  	    aGRB9RubGroupe = new GRB9(this, GRB9_Position);
  	  return aGRB9RubGroupe;
  	}
  	
  }
  private GRB09 aGRB09RubGroupe;
  /**
   * Begins right after GRCLEKE's 8 characters.
   */
  private int GRB09_Position = 9;
  private int GRB09_Length = 33;
  
  /**
   * 8 + 33 = 41, matching GRCLESY_Length in KE00.
   */
  private int Total_Length = 41;
  
  public GRCLESY(GenericPacbaseSegment group, int beginningIndexInGroup) {
   setMotherGroup(group);
	 setBeginningIndexInGroup(beginningIndexInGroup);
	 setLengthGroup(Total_Length);
  }

  /**
   * Cell GRCLEKE, position: 1
   */
	public int set_GRCLEKE_Value(String content) {
    // Raw text for GRCLEKE covers positions 1–8 and ends at GRB09_Position 9.
    return  setCharContentFor(GRCLEKE_Position, GRB09_Position, content, GRCLEKE_Length);
  }
	/**
	 * Cell GRCLEKE, position: 1
	 */
	public GRCLEKE get_GRCLEKE_Groupe_Value() {
	  if (aGRCLEKERubGroupe == null)
	    aGRCLEKERubGroupe = new GRCLEKE(this, GRCLEKE_Position);
	  return aGRCLEKERubGroupe;
	}
	/**
   * Cell GRB09, position: 9
   */
	public int set_GRB09_Value(String content) {
    // Total_Length here is GRCLESY's 41, so the exclusive end is 42.
    return  setCharContentFor(GRB09_Position, Total_Length+1, content, GRB09_Length);
  }
	/**
	 * Cell GRB09, position: 9
	 */
	public GRB09 get_GRB09_Groupe_Value() {
	  if (aGRB09RubGroupe == null)
	    aGRB09RubGroupe = new GRB09(this, GRB09_Position);
	  return aGRB09RubGroupe;
	}
	
 };
 /**
  * Cached view of the record's first 41 characters; it stays null until get_GRCLESY_Groupe_Value
  * runs.
  */
 private GRCLESY aGRCLESYRubGroupe;
 /**
  * The record-level positions and lengths are static, so all KE00 instances share one copy; the
  * group classes keep theirs as instance fields.
  */
 private static int GRCLESY_Position = 1;
 private static int GRCLESY_Length = 41;

 /**
  * Cell CODMV, position: 42
  */
 private static int CODMV_Position = 42;
 /**
  * CODMV is a one-character cell at record column 42, directly after GRCLESY.
  */
 private static int CODMV_Length = 1;

 /**
  * Cell COCA, position: 43
  */
 private static int COCA_Position = 43;
 /**
  * COCA is two characters, at columns 43–44.
  */
 private static int COCA_Length = 2;

 /**
  * Cell APPLI, position: 45
  */
 private static int APPLI_Position = 45;
 /**
  * APPLI is three characters, at columns 45–47, and GRSESSI starts at 48.
  */
 private static int APPLI_Length = 3;
 /**
  * Eight-character group: a numeric 4-character NUSES, a numeric 3-character NSVER, then a
  * one-character ETSES.
  */
 public class GRSESSI extends PacbaseSegmentGroupe {
  
  public GRSESSI(GenericPacbaseSegment group, int beginningIndexInGroup) {
   setMotherGroup(group);
	 setBeginningIndexInGroup(beginningIndexInGroup);
	 setLengthGroup(Total_Length);
  }

  /**
   * Cell NUSES, position: 1
   */
  private int NUSES_Position = 1;
  private int NUSES_Length = 4;

  /**
   * Cell NSVER, position: 5
   */
  private int NSVER_Position = 5;
  private int NSVER_Length = 3;

  /**
   * Cell ETSES, position: 8
   */
  private int ETSES_Position = 8;
  private int ETSES_Length = 1;
  
  /**
   * 4 + 3 + 1 = 8, so ETSES's exclusive end is 9.
   */
  private int Total_Length = 8;
	/**
	 * Cell NUSES, position: 1
	 */
	public int set_NUSES_Value(String content) {
    // Numeric writer over positions 1–4, bounded by NSVER_Position 5.
    return  setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
  }
  /**
	 * Cell NUSES, position: 1
	 */
  public String get_NUSES_Value() {
    return  getCompleteContentForSegment().substring(NUSES_Position-1, NSVER_Position-1);
  }
  /**
   * Cell NUSES, position: 1
   */
  public int set_NUSES_Value(int content) {
    return  setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
  }
	/**
	 * Reads substring(0, 4) and passes it with its bounds and length to getIntContentFor for
	 * conversion.
	 */
	public int get_NUSES_Int_Value() {
	  return  getIntContentFor(NUSES_Position, 
	                           NSVER_Position,
	                           getCompleteContentForSegment().substring(NUSES_Position-1, NSVER_Position-1), 
	                           NUSES_Length);
  }
	/**
	 * Cell NSVER, position: 5
	 */
	public int set_NSVER_Value(String content) {
    // NSVER covers positions 5–7, stopping before ETSES_Position 8.
    return  setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
  }
  /**
	 * Cell NSVER, position: 5
	 */
  public String get_NSVER_Value() {
    return  getCompleteContentForSegment().substring(NSVER_Position-1, ETSES_Position-1);
  }
  /**
   * Cell NSVER, position: 5
   */
  public int set_NSVER_Value(int content) {
    return  setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
  }
	public int get_NSVER_Int_Value() {
	  return  getIntContentFor(NSVER_Position, 
	                           ETSES_Position,
	                           getCompleteContentForSegment().substring(NSVER_Position-1, ETSES_Position-1), 
	                           NSVER_Length);
  }
	/**
	 * Cell ETSES, position: 8
	 */
	public int set_ETSES_Value(String content) {
    // ETSES is the last cell in GRSESSI, so its exclusive end is Total_Length + 1 = 9.
    return  setCharContentFor(ETSES_Position, Total_Length+1, content, ETSES_Length);
  }
  /**
	 * Cell ETSES, position: 8
	 */
  public String get_ETSES_Value() {
    return  getCompleteContentForSegment().substring(ETSES_Position-1);
  }

 }
 private GRSESSI aGRSESSIRubGroupe;
 /**
  * Record columns 48–55, which places GRIED at 56.
  */
 private static int GRSESSI_Position = 48;
 private static int GRSESSI_Length = 8;
 /**
  * Two-character group holding only the numeric cell IED9.
  */
 public class GRIED extends PacbaseSegmentGroupe {
  
  public GRIED(GenericPacbaseSegment group, int beginningIndexInGroup) {
   setMotherGroup(group);
	 setBeginningIndexInGroup(beginningIndexInGroup);
	 setLengthGroup(Total_Length);
  }

  /**
   * Cell IED9, position: 1
   */
  private int IED9_Position = 1;
  private int IED9_Length = 2;
  
  private int Total_Length = 2;
	/**
	 * Cell IED9, position: 1
	 */
	public int set_IED9_Value(String content) {
    // The only cell, so Total_Length + 1 = 3 is its exclusive end.
    return  setIntContentFor(IED9_Position, Total_Length+1, content, IED9_Length);
  }
  /**
	 * Cell IED9, position: 1
	 */
  public String get_IED9_Value() {
    return  getCompleteContentForSegment().substring(IED9_Position-1);
  }
  /**
   * Cell IED9, position: 1
   */
  public int set_IED9_Value(int content) {
    return  setIntContentFor(IED9_Position, Total_Length+1, content, IED9_Length);
  }
	/**
	 * Reads from position 1 to the end of the returned string and passes Total_Length, 2, as the
	 * second bound.
	 */
	public int get_IED9_Int_Value() {
	  return  getIntContentFor(IED9_Position, 
	                           Total_Length,
	                           getCompleteContentForSegment().substring(IED9_Position-1), 
	                           IED9_Length);
  }
 
 }
 private GRIED aGRIEDRubGroupe;
 private static int GRIED_Position = 56;
 private static int GRIED_Length = 2;
 
 /**
  * 41 + 1 + 2 + 3 + 8 + 2 = 57; the constructors pass it to initializeWith as the record length.
  */
 private static int Total_Length = 57;
 
 /**
  * Builds a record from existing text; a single space is placed in front of the content before
  * initializeWith receives it.
  */
 public KE00(String content) {
 	super();
 	this.initializeWith(" "+content, Total_Length);
 }
 
 /**
  * Builds an empty record by giving initializeWith a string made only of spaces.
  */
 public KE00() {
 	super();
 	this.initializeWith("                                                                                                    ", Total_Length);
 }

 /**
  * Cell GRCLESY, position: 1
  */
	public int set_GRCLESY_Value(String content) {
    // Writes GRCLESY as plain text over columns 1–41, ending at CODMV_Position 42.
    return  setCharContentFor(GRCLESY_Position, CODMV_Position, content, GRCLESY_Length);
  }
	/**
	 * Cell GRCLESY, position: 1
	 */
	public GRCLESY get_GRCLESY_Groupe_Value() {
	  // Lazily creates the top-level group with this record as its mother group and start position
	  // 1.
	  if (aGRCLESYRubGroupe == null)
	    aGRCLESYRubGroupe = new GRCLESY(this, GRCLESY_Position);
	  return aGRCLESYRubGroupe;
	}
	/**
   * Cell CODMV, position: 42
   */
	public int set_CODMV_Value(String content) {
    return  setCharContentFor(CODMV_Position, COCA_Position, content, CODMV_Length);
  }
  /**
	 * Cell CODMV, position: 42
	 */
  public String get_CODMV_Value() {
    // substring(41, 42) returns the single character at column 42.
    return  getCompleteContentForSegment().substring(CODMV_Position-1, COCA_Position-1);
  }
	/**
   * Cell COCA, position: 43
   */
	public int set_COCA_Value(String content) {
    // Bounded by APPLI_Position 45, so COCA is written over columns 43–44.
    return  setCharContentFor(COCA_Position, APPLI_Position, content, COCA_Length);
  }
  /**
	 * Cell COCA, position: 43
	 */
  public String get_COCA_Value() {
    return  getCompleteContentForSegment().substring(COCA_Position-1, APPLI_Position-1);
  }
	/**
   * Cell APPLI, position: 45
   */
	public int set_APPLI_Value(String content) {
    // The exclusive end is the next group's start, GRSESSI_Position 48.
    return  setCharContentFor(APPLI_Position, GRSESSI_Position, content, APPLI_Length);
  }
  /**
	 * Cell APPLI, position: 45
	 */
  public String get_APPLI_Value() {
    return  getCompleteContentForSegment().substring(APPLI_Position-1, GRSESSI_Position-1);
  }
	/**
   * Cell GRSESSI, position: 48
   */
	public int set_GRSESSI_Value(String content) {
    // Raw text for GRSESSI covers columns 48–55, ending at GRIED_Position 56.
    return  setCharContentFor(GRSESSI_Position, GRIED_Position, content, GRSESSI_Length);
  }
	/**
	 * Cell GRSESSI, position: 48
	 */
	public GRSESSI get_GRSESSI_Groupe_Value() {
	  if (aGRSESSIRubGroupe == null)
	    aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
	  return aGRSESSIRubGroupe;
	}
	/**
   * Cell GRIED, position: 56
   */
	public int set_GRIED_Value(String content) {
    // At record level Total_Length is the static 57, so the exclusive end is 58 and GRIED covers
    // columns 56–57.
    return  setCharContentFor(GRIED_Position, Total_Length+1, content, GRIED_Length);
  }
	/**
	 * Cell GRIED, position: 56
	 */
	public GRIED get_GRIED_Groupe_Value() {
	  // Anchors the GRIED view at column 56 and reuses it on later calls.
	  if (aGRIEDRubGroupe == null)
	    aGRIEDRubGroupe = new GRIED(this, GRIED_Position);
	  return aGRIEDRubGroupe;
	}
	
}
