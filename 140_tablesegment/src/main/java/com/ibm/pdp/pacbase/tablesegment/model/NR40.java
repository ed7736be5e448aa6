/*
 * Maps one 179-character fixed-width record onto named fields. Each String getter takes a
 * substring of getCompleteContentForSegment(), and each setter calls setCharContentFor or
 * setIntContentFor with the field's 1-based start, an end bound, the value and the length. The end
 * bound is the next field's start, or Total_Length + 1 for the last field of a level. Composite
 * fields have non-static inner group classes whose offsets count from 1 within the group. Their
 * instances are built lazily by the get_..._Groupe_Value accessors and tied to the owning segment
 * or group through setMotherGroup. Groups nest up to four deep under GRDT00.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The top-level fields tile the record without gaps: each _Position equals the previous position
 * plus its length. For example, CORUB at 27 plus 6 gives CLASR at 33, and FILLER0 at 164 plus 16
 * runs through 179. Setters use the following field's position as their end bound, so changing any
 * length means shifting every later position.
 */
public class NR40
extends PacbaseSegment {
 public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
 /**
  * Cached view of record positions 1 to 3; it stays null until get_GRNULI8_Groupe_Value first
  * runs.
  */
 private GRNULI8 aGRNULI8RubGroupe;
 /**
  * Top-level offsets are static and not final, so every NR40 instance shares the same values.
  */
 private static int GRNULI8_Position = 1;
 private static int GRNULI8_Length = 3;
 
 /**
  * Three-character group holding the single numeric field NULIG; NULIG_Position 1 counts from the
  * group's start, not from the record's.
  */
 public class GRNULI8 extends PacbaseSegmentGroupe {
  private int NULIG_Position = 1;
  private int NULIG_Length = 3;
  
  private int Total_Length = 3;

  /**
   * base is the group's 1-based start inside its mother, which is 1 when built by
   * get_GRNULI8_Groupe_Value; the width recorded is Total_Length. Every group constructor below
   * follows the same three steps.
   */
  public GRNULI8(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
   setMotherGroup(aGenericPacbaseSegment);
   setBeginningIndexInGroup(base);
   setLengthGroup(Total_Length);
  }

  public int set_NULIG_Value(String aValue) {
   // NULIG is the group's last field, so the end bound is Total_Length + 1 = 4, one past its final
   // character.
   return setIntContentFor(NULIG_Position, Total_Length + 1, aValue, NULIG_Length);
  }

  public String get_NULIG_Value() {
   // With no end index, this returns everything from offset 0 to the end of what
   // getCompleteContentForSegment() yields here.
   return getCompleteContentForSegment().substring(NULIG_Position-1);
  }

  public int set_NULIG_Value(int aValue) {
   return setIntContentFor(NULIG_Position, Total_Length + 1, aValue, NULIG_Length);
  }

  /**
   * Hands getIntContentFor the NULIG text, taken from NULIG's offset onward, for conversion to an
   * int.
   */
  public int get_NULIG_Int_Value() {
   return getIntContentFor(NULIG_Position,Total_Length,
				   getCompleteContentForSegment().substring(NULIG_Position -1), NULIG_Length);
  }
}
 /**
  * COSNM is the single character at position 4, between GRNULI8 (1 to 3) and GRDT00 (from 5).
  */
 private static int COSNM_Position = 4;
 private static int COSNM_Length = 1;
 private GRDT00 aGRDT00RubGroupe;
 private static int GRDT00_Position = 5;
 private static int GRDT00_Length = 22;
 
 /**
  * 22-character group at record positions 5 to 26: GRCLEDT fills its positions 1 to 21 and CODDT
  * fills position 22.
  */
 public class GRDT00 extends PacbaseSegmentGroupe {
  private GRCLEDT aGRCLEDTRubGroupe;
  private int GRCLEDT_Position = 1;
  private int GRCLEDT_Length = 21;
  
  /**
   * 21-character group inside GRDT00, split into GRCLEDTP (1 to 9), CLHTA (10 to 17) and GRNULDTX
   * (18 to 21).
   */
  public class GRCLEDT extends PacbaseSegmentGroupe {
   private GRCLEDTP aGRCLEDTPRubGroupe;
   private int GRCLEDTP_Position = 1;
   private int GRCLEDTP_Length = 9;
   
   /**
    * Nine-character group inside GRCLEDT: COSDT at 1, NUTAB from 2 to 7, and the two-character
    * group GRRANR at 8 to 9.
    */
   public class GRCLEDTP extends PacbaseSegmentGroupe {
    private int COSDT_Position = 1;
    private int COSDT_Length = 1;
    private int NUTAB_Position = 2;
    private int NUTAB_Length = 6;
    private GRRANR aGRRANRRubGroupe;
    private int GRRANR_Position = 8;
    private int GRRANR_Length = 2;
    
    /**
     * Innermost group, four levels below NR40, holding only the two-character numeric field RANRU.
     */
    public class GRRANR extends PacbaseSegmentGroupe {
     private int RANRU_Position = 1;
     private int RANRU_Length = 2;
     
     private int Total_Length = 2;
 
     public GRRANR(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
      setMotherGroup(aGenericPacbaseSegment);
      setBeginningIndexInGroup(base);
      setLengthGroup(Total_Length);
     }
 
     public int set_RANRU_Value(String aValue) {
      return setIntContentFor(RANRU_Position, Total_Length + 1, aValue, RANRU_Length);
     }
 
     public String get_RANRU_Value() {
      return getCompleteContentForSegment().substring(RANRU_Position-1);
     }
 
     public int set_RANRU_Value(int aValue) {
      return setIntContentFor(RANRU_Position, Total_Length + 1, aValue, RANRU_Length);
     }
 
     public int get_RANRU_Int_Value() {
      return getIntContentFor(RANRU_Position,Total_Length,
					  getCompleteContentForSegment().substring(RANRU_Position -1), RANRU_Length);
     }
    }
    
    /**
     * Declared after GRRANR but still an instance field of GRCLEDTP; it equals COSDT 1 + NUTAB 6 +
     * GRRANR 2.
     */
    private int Total_Length = 9;

    public GRCLEDTP(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
     setMotherGroup(aGenericPacbaseSegment);
     setBeginningIndexInGroup(base);
     setLengthGroup(Total_Length);
    }

    public int set_COSDT_Value(String aValue) {
     // The next field's start serves as the end bound, so COSDT runs from 1 up to NUTAB_Position
     // 2, one character.
     return setCharContentFor(COSDT_Position, NUTAB_Position, aValue, COSDT_Length);
    }

    public String get_COSDT_Value() {
     // substring(0, 1) yields exactly the one COSDT character.
     return getCompleteContentForSegment().substring(COSDT_Position-1,NUTAB_Position-1);
    }

    public int set_NUTAB_Value(String aValue) {
     return setCharContentFor(NUTAB_Position, GRRANR_Position, aValue, NUTAB_Length);
    }

    public String get_NUTAB_Value() {
     // substring(1, 7) gives NUTAB's six characters, at positions 2 to 7 of this group.
     return getCompleteContentForSegment().substring(NUTAB_Position-1,GRRANR_Position-1);
    }

    /**
     * Writes both GRRANR characters as plain text, instead of using the numeric setters on the
     * GRRANR object.
     */
    public int set_GRRANR_Value(String aValue) {
     return setCharContentFor(GRRANR_Position, Total_Length + 1, aValue, GRRANR_Length);
    }

    public GRRANR get_GRRANR_Groupe_Value() {
     // Built once and then reused, so every caller shares one GRRANR view. This GRCLEDTP becomes
     // its mother, so RANRU is placed relative to this group rather than to the record.
     if(aGRRANRRubGroupe==null) aGRRANRRubGroupe = new GRRANR(this,GRRANR_Position);
     return aGRRANRRubGroupe;
    }
   }
   /**
    * CLHTA starts right after GRCLEDTP's nine characters and spans eight.
    */
   private int CLHTA_Position = 10;
   private int CLHTA_Length = 8;
   private GRNULDTX aGRNULDTXRubGroupe;
   private int GRNULDTX_Position = 18;
   private int GRNULDTX_Length = 4;
   
   public class GRNULDTX extends PacbaseSegmentGroupe {
    private int NULDT_Position = 1;
    private int NULDT_Length = 4;
    
    private int Total_Length = 4;

    /**
     * Called with base 18 from get_GRNULDTX_Groupe_Value, so NULDT position 1 is the group's first
     * character.
     */
    public GRNULDTX(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
     setMotherGroup(aGenericPacbaseSegment);
     setBeginningIndexInGroup(base);
     setLengthGroup(Total_Length);
    }

    public int set_NULDT_Value(String aValue) {
     // End bound is Total_Length + 1 = 5, covering the four NULDT characters.
     return setIntContentFor(NULDT_Position, Total_Length + 1, aValue, NULDT_Length);
    }

    public String get_NULDT_Value() {
     return getCompleteContentForSegment().substring(NULDT_Position-1);
    }

    public int set_NULDT_Value(int aValue) {
     return setIntContentFor(NULDT_Position, Total_Length + 1, aValue, NULDT_Length);
    }

    public int get_NULDT_Int_Value() {
     return getIntContentFor(NULDT_Position,Total_Length,
					 getCompleteContentForSegment().substring(NULDT_Position -1), NULDT_Length);
    }
   }
   
   /**
    * Sum of GRCLEDTP 9, CLHTA 8 and GRNULDTX 4.
    */
   private int Total_Length = 21;

   public GRCLEDT(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
    setMotherGroup(aGenericPacbaseSegment);
    setBeginningIndexInGroup(base);
    setLengthGroup(Total_Length);
   }

   public int set_GRCLEDTP_Value(String aValue) {
    // Writes all nine GRCLEDTP characters in one call, bounded by CLHTA_Position 10.
    return setCharContentFor(GRCLEDTP_Position, CLHTA_Position, aValue, GRCLEDTP_Length);
   }

   public GRCLEDTP get_GRCLEDTP_Groupe_Value() {
    if(aGRCLEDTPRubGroupe==null) aGRCLEDTPRubGroupe = new GRCLEDTP(this,GRCLEDTP_Position);
    return aGRCLEDTPRubGroupe;
   }

   public int set_CLHTA_Value(String aValue) {
    return setCharContentFor(CLHTA_Position, GRNULDTX_Position, aValue, CLHTA_Length);
   }

   public String get_CLHTA_Value() {
    // substring(9, 17) returns CLHTA's eight characters, positions 10 to 17.
    return getCompleteContentForSegment().substring(CLHTA_Position-1,GRNULDTX_Position-1);
   }

   public int set_GRNULDTX_Value(String aValue) {
    return setCharContentFor(GRNULDTX_Position, Total_Length + 1, aValue, GRNULDTX_Length);
   }

   public GRNULDTX get_GRNULDTX_Groupe_Value() {
    // Lazily created view with base 18 and this GRCLEDT as mother.
    if(aGRNULDTXRubGroupe==null) aGRNULDTXRubGroupe = new GRNULDTX(this,GRNULDTX_Position);
    return aGRNULDTXRubGroupe;
   }
  }
  /**
   * CODDT is the last character of GRDT00, right after GRCLEDT's 21.
   */
  private int CODDT_Position = 22;
  private int CODDT_Length = 1;
  
  private int Total_Length = 22;

  public GRDT00(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
   setMotherGroup(aGenericPacbaseSegment);
   setBeginningIndexInGroup(base);
   setLengthGroup(Total_Length);
  }

  public int set_GRCLEDT_Value(String aValue) {
   // Bounds 1 and CODDT_Position 22 cover GRCLEDT's 21 characters.
   return setCharContentFor(GRCLEDT_Position, CODDT_Position, aValue, GRCLEDT_Length);
  }

  public GRCLEDT get_GRCLEDT_Groupe_Value() {
   if(aGRCLEDTRubGroupe==null) aGRCLEDTRubGroupe = new GRCLEDT(this,GRCLEDT_Position);
   return aGRCLEDTRubGroupe;
  }

  public int set_CODDT_Value(String aValue) {
   return setCharContentFor(CODDT_Position, Total_Length + 1, aValue, CODDT_Length);
  }

  public String get_CODDT_Value() {
   // Open-ended substring from offset 21, since CODDT is the last field of GRDT00.
   return getCompleteContentForSegment().substring(CODDT_Position-1);
  }
 }
 /**
  * CORUB's position 27 is GRDT00_Position 5 plus GRDT00_Length 22.
  */
 private static int CORUB_Position = 27;
 private static int CORUB_Length = 6;
 private static int CLASR_Position = 33;
 private static int CLASR_Length = 1;
 private static int SIGNE_Position = 34;
 private static int SIGNE_Length = 1;
 /**
  * NBCAP (35 to 36), NBLIB (55) and LOAFFE (110 to 113) are the top-level fields with int setters
  * and int getters.
  */
 private static int NBCAP_Position = 35;
 private static int NBCAP_Length = 2;
 private static int TIRUB_Position = 37;
 private static int TIRUB_Length = 18;
 private static int NBLIB_Position = 55;
 private static int NBLIB_Length = 1;
 private GRTCRUBT aGRTCRUBTRubGroupe;
 private static int GRTCRUBT_Position = 56;
 private static int GRTCRUBT_Length = 54;
 
 /**
  * 54-character group at record positions 56 to 109, holding the single text field TCRUB.
  */
 public class GRTCRUBT extends PacbaseSegmentGroupe {
  private int TCRUB_Position = 1;
  private int TCRUB_Length = 54;
  
  private int Total_Length = 54;

  public GRTCRUBT(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
   setMotherGroup(aGenericPacbaseSegment);
   setBeginningIndexInGroup(base);
   setLengthGroup(Total_Length);
  }

  public int set_TCRUB_Value(String aValue) {
   // TCRUB fills the whole group, so its end bound is Total_Length + 1 = 55.
   return setCharContentFor(TCRUB_Position, Total_Length + 1, aValue, TCRUB_Length);
  }

  public String get_TCRUB_Value() {
   return getCompleteContentForSegment().substring(TCRUB_Position-1);
  }
 }
 private static int LOAFFE_Position = 110;
 private static int LOAFFE_Length = 4;
 private GRSTRCO aGRSTRCORubGroupe;
 private static int GRSTRCO_Position = 114;
 private static int GRSTRCO_Length = 3;
 
 /**
  * Three one-character fields, STRCO1 to STRCO3, at group positions 1, 2 and 3, which are record
  * positions 114 to 116.
  */
 public class GRSTRCO extends PacbaseSegmentGroupe {
  private int STRCO1_Position = 1;
  private int STRCO1_Length = 1;
  private int STRCO2_Position = 2;
  private int STRCO2_Length = 1;
  private int STRCO3_Position = 3;
  private int STRCO3_Length = 1;
  
  private int Total_Length = 3;

  public GRSTRCO(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
   setMotherGroup(aGenericPacbaseSegment);
   setBeginningIndexInGroup(base);
   setLengthGroup(Total_Length);
  }

  public int set_STRCO1_Value(String aValue) {
   return setCharContentFor(STRCO1_Position, STRCO2_Position, aValue, STRCO1_Length);
  }

  public String get_STRCO1_Value() {
   return getCompleteContentForSegment().substring(STRCO1_Position-1,STRCO2_Position-1);
  }

  public int set_STRCO2_Value(String aValue) {
   return setCharContentFor(STRCO2_Position, STRCO3_Position, aValue, STRCO2_Length);
  }

  public String get_STRCO2_Value() {
   return getCompleteContentForSegment().substring(STRCO2_Position-1,STRCO3_Position-1);
  }

  public int set_STRCO3_Value(String aValue) {
   return setCharContentFor(STRCO3_Position, Total_Length + 1, aValue, STRCO3_Length);
  }

  public String get_STRCO3_Value() {
   // Open-ended because STRCO3 is the group's last field.
   return getCompleteContentForSegment().substring(STRCO3_Position-1);
  }
 }
 private static int CLASC_Position = 117;
 private static int CLASC_Length = 1;
 private GRCVADTA aGRCVADTARubGroupe;
 private static int GRCVADTA_Position = 118;
 private static int GRCVADTA_Length = 26;
 
 /**
  * 26-character group at record positions 118 to 143, wrapping the single subgroup GRCVADTB.
  */
 public class GRCVADTA extends PacbaseSegmentGroupe {
  private GRCVADTB aGRCVADTBRubGroupe;
  private int GRCVADTB_Position = 1;
  private int GRCVADTB_Length = 26;
  
  /**
   * Four fields: LCONT at 1, NEGAT at 2, SCONT at 3, and VCONT from 4 over ten characters.
   */
  public class GRCVADTB extends PacbaseSegmentGroupe {
   private int LCONT_Position = 1;
   private int LCONT_Length = 1;
   private int NEGAT_Position = 2;
   private int NEGAT_Length = 1;
   private int SCONT_Position = 3;
   private int SCONT_Length = 1;
   private int VCONT_Position = 4;
   private int VCONT_Length = 10;
   
   private int Total_Length = 13;

   public GRCVADTB(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
    setMotherGroup(aGenericPacbaseSegment);
    setBeginningIndexInGroup(base);
    setLengthGroup(Total_Length);
   }

   public int set_LCONT_Value(String aValue) {
    // Each one-character field uses the following field's start as its end, here NEGAT_Position 2.
    return setCharContentFor(LCONT_Position, NEGAT_Position, aValue, LCONT_Length);
   }

   public String get_LCONT_Value() {
    return getCompleteContentForSegment().substring(LCONT_Position-1,NEGAT_Position-1);
   }

   public int set_NEGAT_Value(String aValue) {
    return setCharContentFor(NEGAT_Position, SCONT_Position, aValue, NEGAT_Length);
   }

   public String get_NEGAT_Value() {
    return getCompleteContentForSegment().substring(NEGAT_Position-1,SCONT_Position-1);
   }

   public int set_SCONT_Value(String aValue) {
    return setCharContentFor(SCONT_Position, VCONT_Position, aValue, SCONT_Length);
   }

   public String get_SCONT_Value() {
    return getCompleteContentForSegment().substring(SCONT_Position-1,VCONT_Position-1);
   }

   public int set_VCONT_Value(String aValue) {
    return setCharContentFor(VCONT_Position, Total_Length + 1, aValue, VCONT_Length);
   }

   public String get_VCONT_Value() {
    // Open-ended substring from offset 3, the last field of this group.
    return getCompleteContentForSegment().substring(VCONT_Position-1);
   }
  }
  
  private int Total_Length = 26;

  public GRCVADTA(GenericPacbaseSegment aGenericPacbaseSegment, int base) {
   setMotherGroup(aGenericPacbaseSegment);
   setBeginningIndexInGroup(base);
   setLengthGroup(Total_Length);
  }

  public int set_GRCVADTB_Value(String aValue) {
   return setCharContentFor(GRCVADTB_Position, Total_Length + 1, aValue, GRCVADTB_Length);
  }

  public GRCVADTB get_GRCVADTB_Groupe_Value() {
   // Lazily created with base 1, so GRCVADTB starts at the first character of GRCVADTA.
   if(aGRCVADTBRubGroupe==null) aGRCVADTBRubGroupe = new GRCVADTB(this,GRCVADTB_Position);
   return aGRCVADTBRubGroupe;
  }
 }
 private static int CTDAT_Position = 144;
 private static int CTDAT_Length = 1;
 private static int CTCAL_Position = 145;
 private static int CTCAL_Length = 1;
 private static int PICTUI_Position = 146;
 private static int PICTUI_Length = 10;
 private static int PROGUT_Position = 156;
 private static int PROGUT_Length = 8;
 /**
  * FILLER0 runs from 164 through 179, the final position of the record.
  */
 private static int FILLER0_Position = 164;
 private static int FILLER0_Length = 16;
 
 /**
  * Static and shared by both constructors and by set_FILLER0_Value, where Total_Length + 1 = 180
  * is the end bound.
  */
 private static int Total_Length = 179;

 public NR40() {
  super();
  // Passes a string of 100 spaces together with the record width of 179.
  initializeWith("                                                                                                    ", Total_Length);
 }

 public NR40(String aValue) {
  super();
  // Prepends one space, so aValue's first character sits at index 1 of the string given to
  // initializeWith rather than index 0.
  initializeWith(" " + aValue, Total_Length);
 }

 public int set_GRNULI8_Value(String aValue) {
  // Writes GRNULI8's three characters as text; the group object returned by
  // get_GRNULI8_Groupe_Value offers numeric access.
  return setCharContentFor(GRNULI8_Position, COSNM_Position, aValue, GRNULI8_Length);
 }

 public GRNULI8 get_GRNULI8_Groupe_Value() {
  // Creates the group on the first call, with this record as mother and base 1, then returns the
  // same instance on every later call.
  if (aGRNULI8RubGroupe == null) aGRNULI8RubGroupe = new GRNULI8(this, GRNULI8_Position);
  return aGRNULI8RubGroupe;
 }

 public int set_COSNM_Value(String aValue) {
  return setCharContentFor(COSNM_Position, GRDT00_Position, aValue, COSNM_Length);
 }

 public String get_COSNM_Value() {
  // substring(3, 4) is the single COSNM character.
  return getCompleteContentForSegment().substring(COSNM_Position-1,GRDT00_Position-1);
 }

 public int set_GRDT00_Value(String aValue) {
  // Overwrites all 22 GRDT00 characters in one call, bounded by CORUB_Position 27.
  return setCharContentFor(GRDT00_Position, CORUB_Position, aValue, GRDT00_Length);
 }

 public GRDT00 get_GRDT00_Groupe_Value() {
  if(aGRDT00RubGroupe==null) aGRDT00RubGroupe = new GRDT00(this,GRDT00_Position);
  return aGRDT00RubGroupe;
 }

 public int set_CORUB_Value(String aValue) {
  return setCharContentFor(CORUB_Position, CLASR_Position, aValue, CORUB_Length);
 }

 public String get_CORUB_Value() {
  // substring(26, 32) returns exactly CORUB_Length, six characters at positions 27 to 32.
  return getCompleteContentForSegment().substring(CORUB_Position-1,CLASR_Position-1);
 }

 public int set_CLASR_Value(String aValue) {
  return setCharContentFor(CLASR_Position, SIGNE_Position, aValue, CLASR_Length);
 }

 public String get_CLASR_Value() {
  return getCompleteContentForSegment().substring(CLASR_Position-1,SIGNE_Position-1);
 }

 public int set_SIGNE_Value(String aValue) {
  return setCharContentFor(SIGNE_Position, NBCAP_Position, aValue, SIGNE_Length);
 }

 public String get_SIGNE_Value() {
  return getCompleteContentForSegment().substring(SIGNE_Position-1,NBCAP_Position-1);
 }

 public int set_NBCAP_Value(String aValue) {
  // Two-character numeric field at positions 35 and 36, bounded by TIRUB_Position 37.
  return setIntContentFor(NBCAP_Position, TIRUB_Position, aValue, NBCAP_Length);
 }

 public String get_NBCAP_Value() {
  return getCompleteContentForSegment().substring( NBCAP_Position-1,TIRUB_Position-1);
 }

 public int set_NBCAP_Value(int aValue) {
  return setIntContentFor(NBCAP_Position, TIRUB_Position, aValue, NBCAP_Length);
 }

 public int get_NBCAP_Int_Value() {
  // Only NBCAP's two characters, substring(34, 36), reach getIntContentFor.
  return getIntContentFor(NBCAP_Position,TIRUB_Position,
						  getCompleteContentForSegment().substring(NBCAP_Position -1, TIRUB_Position -1), NBCAP_Length);
 }

 public int set_TIRUB_Value(String aValue) {
  return setCharContentFor(TIRUB_Position, NBLIB_Position, aValue, TIRUB_Length);
 }

 public String get_TIRUB_Value() {
  // substring(36, 54) yields TIRUB's 18 characters.
  return getCompleteContentForSegment().substring(TIRUB_Position-1,NBLIB_Position-1);
 }

 public int set_NBLIB_Value(String aValue) {
  // NBLIB is one numeric character at 55, bounded by GRTCRUBT_Position 56.
  return setIntContentFor(NBLIB_Position, GRTCRUBT_Position, aValue, NBLIB_Length);
 }

 public String get_NBLIB_Value() {
  return getCompleteContentForSegment().substring( NBLIB_Position-1,GRTCRUBT_Position-1);
 }

 public int set_NBLIB_Value(int aValue) {
  return setIntContentFor(NBLIB_Position, GRTCRUBT_Position, aValue, NBLIB_Length);
 }

 public int get_NBLIB_Int_Value() {
  return getIntContentFor(NBLIB_Position,GRTCRUBT_Position,
						  getCompleteContentForSegment().substring(NBLIB_Position -1, GRTCRUBT_Position -1), NBLIB_Length);
 }

 public int set_GRTCRUBT_Value(String aValue) {
  return setCharContentFor(GRTCRUBT_Position, LOAFFE_Position, aValue, GRTCRUBT_Length);
 }

 public GRTCRUBT get_GRTCRUBT_Groupe_Value() {
  // Lazily built view over record positions 56 to 109.
  if(aGRTCRUBTRubGroupe==null) aGRTCRUBTRubGroupe = new GRTCRUBT(this,GRTCRUBT_Position);
  return aGRTCRUBTRubGroupe;
 }

 public int set_LOAFFE_Value(String aValue) {
  // Four-character numeric field from 110 up to GRSTRCO_Position 114.
  return setIntContentFor(LOAFFE_Position, GRSTRCO_Position, aValue, LOAFFE_Length);
 }

 public String get_LOAFFE_Value() {
  return getCompleteContentForSegment().substring( LOAFFE_Position-1,GRSTRCO_Position-1);
 }

 public int set_LOAFFE_Value(int aValue) {
  return setIntContentFor(LOAFFE_Position, GRSTRCO_Position, aValue, LOAFFE_Length);
 }

 public int get_LOAFFE_Int_Value() {
  // Converts substring(109, 113), the four LOAFFE characters.
  return getIntContentFor(LOAFFE_Position,GRSTRCO_Position,
						  getCompleteContentForSegment().substring(LOAFFE_Position -1, GRSTRCO_Position -1), LOAFFE_Length);
 }

 public int set_GRSTRCO_Value(String aValue) {
  return setCharContentFor(GRSTRCO_Position, CLASC_Position, aValue, GRSTRCO_Length);
 }

 public GRSTRCO get_GRSTRCO_Groupe_Value() {
  // Lazily built view of record positions 114 to 116.
  if(aGRSTRCORubGroupe==null) aGRSTRCORubGroupe = new GRSTRCO(this,GRSTRCO_Position);
  return aGRSTRCORubGroupe;
 }

 public int set_CLASC_Value(String aValue) {
  return setCharContentFor(CLASC_Position, GRCVADTA_Position, aValue, CLASC_Length);
 }

 public String get_CLASC_Value() {
  // substring(116, 117) is the single CLASC character.
  return getCompleteContentForSegment().substring(CLASC_Position-1,GRCVADTA_Position-1);
 }

 public int set_GRCVADTA_Value(String aValue) {
  // Writes record positions 118 to 143 as text, bounded by CTDAT_Position 144.
  return setCharContentFor(GRCVADTA_Position, CTDAT_Position, aValue, GRCVADTA_Length);
 }

 public GRCVADTA get_GRCVADTA_Groupe_Value() {
  // Lazily built view with base 118.
  if(aGRCVADTARubGroupe==null) aGRCVADTARubGroupe = new GRCVADTA(this,GRCVADTA_Position);
  return aGRCVADTARubGroupe;
 }

 public int set_CTDAT_Value(String aValue) {
  return setCharContentFor(CTDAT_Position, CTCAL_Position, aValue, CTDAT_Length);
 }

 public String get_CTDAT_Value() {
  // CTDAT and CTCAL are single characters at 144 and 145.
  return getCompleteContentForSegment().substring(CTDAT_Position-1,CTCAL_Position-1);
 }

 public int set_CTCAL_Value(String aValue) {
  return setCharContentFor(CTCAL_Position, PICTUI_Position, aValue, CTCAL_Length);
 }

 public String get_CTCAL_Value() {
  return getCompleteContentForSegment().substring(CTCAL_Position-1,PICTUI_Position-1);
 }

 public int set_PICTUI_Value(String aValue) {
  return setCharContentFor(PICTUI_Position, PROGUT_Position, aValue, PICTUI_Length);
 }

 public String get_PICTUI_Value() {
  // substring(145, 155) gives PICTUI's ten characters.
  return getCompleteContentForSegment().substring(PICTUI_Position-1,PROGUT_Position-1);
 }

 public int set_PROGUT_Value(String aValue) {
  return setCharContentFor(PROGUT_Position, FILLER0_Position, aValue, PROGUT_Length);
 }

 public String get_PROGUT_Value() {
  // substring(155, 163) gives PROGUT's eight characters.
  return getCompleteContentForSegment().substring(PROGUT_Position-1,FILLER0_Position-1);
 }

 public int set_FILLER0_Value(String aValue) {
  // FILLER0 is the last top-level field, so the end bound is Total_Length + 1 = 180.
  return setCharContentFor(FILLER0_Position, Total_Length + 1, aValue, FILLER0_Length);
 }

 public String get_FILLER0_Value() {
  // Open-ended substring from offset 163 to the end of the content.
  return getCompleteContentForSegment().substring(FILLER0_Position-1);
 }
}
