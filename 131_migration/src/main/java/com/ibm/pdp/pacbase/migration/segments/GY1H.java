/*
 * Maps one fixed-width 162-character record onto named fields, each given by a 1-based start
 * position and a length, with a string getter and setter for each. Positions are contiguous: each
 * start equals the previous start plus the previous length, and the last field, DEFSYN, ends at
 * 108+55-1=162. Setters pass the field's start, the next field's start and the field's length to
 * setCharContentFor. Getters slice getCompleteContentForSegment() between the same two positions,
 * each minus one. Six spans can also be reached through lazily built inner group objects whose
 * field positions count from 1 within the span, and GRPAFTAB nests two more groups.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY1H extends PacbaseSegment {
    
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
		+"5725-H03\n"
		+"(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n"
		+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
/**
 * Each _Position is 1-based within the record and is also the exclusive end bound of the field
 * before it. Inserting or resizing a field therefore means shifting every later position and
 * updating the accessors on both sides.
 */
private static int NDMVT_Position = 1;
private static int NDMVT_Length = 1;
/**
 * Cached view over record positions 2 to 11. It is built on the first call to
 * get_GRPAFTAB_Groupe_Value and reused after that; the other ...RubGroupe fields follow the same
 * pattern.
 */
private GRPAFTAB aGRPAFTABRubGroupe;
private static int GRPAFTAB_Position = 2;
private static int GRPAFTAB_Length = 10;
private GRCOECR aGRCOECRRubGroupe;
private static int GRCOECR_Position = 12;
private static int GRCOECR_Length = 6;
private static int LIECR_Position = 18;
private static int LIECR_Length = 30;
private static int NBLEC_Position = 48;
private static int NBLEC_Length = 2;
private static int NBCEC_Position = 50;
private static int NBCEC_Length = 3;
private static int PRRUB_Position = 53;
private static int PRRUB_Length = 1;
private GRNBPTL aGRNBPTLRubGroupe;
private static int GRNBPTL_Position = 54;
private static int GRNBPTL_Length = 2;
private static int CINIT_Position = 56;
private static int CINIT_Length = 1;
private static int CDOCE_Position = 57;
private static int CDOCE_Length = 2;
private static int CDOCR_Position = 59;
private static int CDOCR_Length = 2;
private static int ATTRIL_Position = 61;
private static int ATTRIL_Length = 1;
private static int ATTRPL_Position = 62;
private static int ATTRPL_Length = 1;
private static int ATTRCL_Position = 63;
private static int ATTRCL_Length = 1;
private static int ATTRIF_Position = 64;
private static int ATTRIF_Length = 1;
private static int ATTRPF_Position = 65;
private static int ATTRPF_Length = 1;
private static int ATTRCF_Position = 66;
private static int ATTRCF_Length = 1;
private static int ATTRIV_Position = 67;
private static int ATTRIV_Length = 1;
private static int ATTRPV_Position = 68;
private static int ATTRPV_Length = 1;
private static int ATTRCV_Position = 69;
private static int ATTRCV_Length = 1;
private static int ATTRIM_Position = 70;
private static int ATTRIM_Length = 1;
private static int ATTRPM_Position = 71;
private static int ATTRPM_Length = 1;
private static int ATTRCM_Position = 72;
private static int ATTRCM_Length = 1;
private static int ATTRIE_Position = 73;
private static int ATTRIE_Length = 1;
private static int ATTRPE_Position = 74;
private static int ATTRPE_Length = 1;
private static int ATTRCE_Position = 75;
private static int ATTRCE_Length = 1;
private GRVARI aGRVARIRubGroupe;
private static int GRVARI_Position = 76;
private static int GRVARI_Length = 2;
private GROPAC aGROPACRubGroupe;
private static int GROPAC_Position = 78;
private static int GROPAC_Length = 2;
private GROPAM aGROPAMRubGroupe;
private static int GROPAM_Position = 80;
private static int GROPAM_Length = 2;
private static int CPCOB1_Position = 82;
private static int CPCOB1_Length = 8;
private static int CPCOBM_Position = 90;
private static int CPCOBM_Length = 8;
private static int CPCOBT_Position = 98;
private static int CPCOBT_Length = 8;
private static int TECR_Position = 106;
private static int TECR_Length = 2;
private static int DEFSYN_Position = 108;
private static int DEFSYN_Length = 55;

/**
 * Equals DEFSYN_Position + DEFSYN_Length - 1 (108+55-1). set_DEFSYN_Value adds one to it to get an
 * exclusive end bound past the last field.
 */
private static int Total_Length = 162;

public GY1H() {
	// Starts from a string of spaces and passes Total_Length as the target length, leaving the
	// sizing to initializeWith.
	initializeWith("                                                                                                    ",Total_Length);
}

public GY1H(String content) {
	// The string handed to initializeWith has the caller's content starting at its second
	// character. A null content becomes the text " null" through concatenation rather than raising
	// an error here.
	initializeWith(" "+content,Total_Length);
}

	@Override
	public void acceptTransformation(Transformation t) {
		t.transform(this);
	}
public int set_NDMVT_Value(String content) {
	// NDMVT occupies position 1 only. The next field's start, 2, is passed as the end bound
	// together with the length 1.
	return setCharContentFor(NDMVT_Position,GRPAFTAB_Position,content,NDMVT_Length);
}

public String get_NDMVT_Value() {
	// Converts 1-based positions to 0-based substring indices: substring(0, 1) yields the single
	// NDMVT character. Java throws StringIndexOutOfBoundsException if the content is shorter than
	// the end index.
	return getCompleteContentForSegment().substring(NDMVT_Position-1,GRPAFTAB_Position-1);
}

public int set_GRPAFTAB_Value(String content) {
	// Writes the whole ten-character span, positions 2 to 11, as one plain character field without
	// using the GRPAFTAB subfields.
	return setCharContentFor(GRPAFTAB_Position,GRCOECR_Position,content,GRPAFTAB_Length);
}

public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
	// Creates the group view with this segment as mother and GRPAFTAB_Position as its start, then
	// returns that same instance on every later call.
	if (aGRPAFTABRubGroupe==null)	aGRPAFTABRubGroupe = new GRPAFTAB(this,GRPAFTAB_Position);
	return aGRPAFTABRubGroupe;
}
  /**
   * Ten-character group with GRTYENT3 at relative positions 1 to 3, GRTYPAF3 at 4 to 6 and X04 at
   * 7 to 10. Its positions count from 1 within the group, not within the record.
   */
  public class GRPAFTAB extends PacbaseSegmentGroupe {
    private  GRTYENT3 aGRTYENT3RubGroupe;
    private int GRTYENT3_Position = 1;
    private int GRTYENT3_Length = 3;
  /**
   * Nested three-character group. By the constants, its relative position 1 falls on record
   * position 2+1-1=2, because GRPAFTAB itself starts at 2.
   */
  public class GRTYENT3 extends PacbaseSegmentGroupe {
    private int X01A_Position = 1;
    private int X01A_Length = 1;
    private int X02A_Position = 2;
    private int X02A_Length = 2;

    private int Total_Length = 3;

    /**
     * Every group constructor in this class runs the same three calls: the given mother group, the
     * given start index within that mother, then the group's own Total_Length.
     */
    public GRTYENT3(GenericPacbaseSegment group,int beginningIndexInGroup) {
	    	setMotherGroup(group);
	    	setBeginningIndexInGroup(beginningIndexInGroup);        
        setLengthGroup(Total_Length);
        }
      public int set_X01A_Value(String content) {
	return setCharContentFor(X01A_Position,X02A_Position,content,X01A_Length);
}

public String get_X01A_Value() {
	return getCompleteContentForSegment().substring(X01A_Position-1,X02A_Position-1);
}

public int set_X02A_Value(String content) {
	// X02A is the last field of its group and has no following field position, so Total_Length+1
	// (4) serves as its exclusive end bound.
	return setCharContentFor(X02A_Position,Total_Length+1,content,X02A_Length);
}

public String get_X02A_Value() {
	// Reads from X02A's start to the end of whatever getCompleteContentForSegment returns. Its
	// width is therefore bounded by that content, not by X02A_Length.
	return getCompleteContentForSegment().substring(X02A_Position-1);
}
     }

     private  GRTYPAF3 aGRTYPAF3RubGroupe;
     /**
      * Relative position 4 in GRPAFTAB is record position 2+4-1=5, so GRTYPAF3 covers record
      * positions 5 to 7.
      */
     private int GRTYPAF3_Position = 4;
     private int GRTYPAF3_Length = 3;
  public class GRTYPAF3 extends PacbaseSegmentGroupe {
    private int X01_Position = 1;
    private int X01_Length = 1;
    private int DUSEN_Position = 2;
    private int DUSEN_Length = 2;

    private int Total_Length = 3;

    public GRTYPAF3(GenericPacbaseSegment group,int beginningIndexInGroup) {
	    	setMotherGroup(group);
	    	setBeginningIndexInGroup(beginningIndexInGroup);        
        setLengthGroup(Total_Length);
        }
      public int set_X01_Value(String content) {
	// X01 is one character wide; DUSEN_Position (2) is its exclusive end bound.
	return setCharContentFor(X01_Position,DUSEN_Position,content,X01_Length);
}

public String get_X01_Value() {
	return getCompleteContentForSegment().substring(X01_Position-1,DUSEN_Position-1);
}

public int set_DUSEN_Value(String content) {
	return setCharContentFor(DUSEN_Position,Total_Length+1,content,DUSEN_Length);
}

public String get_DUSEN_Value() {
	return getCompleteContentForSegment().substring(DUSEN_Position-1);
}
     }

     /**
      * X04 fills relative positions 7 to 10, which are record positions 8 to 11, closing the
      * ten-character GRPAFTAB span.
      */
     private int X04_Position = 7;
     private int X04_Length = 4;

     private int Total_Length = 10;

     public GRPAFTAB(GenericPacbaseSegment group,int beginningIndexInGroup) {
	    	setMotherGroup(group);
	    	setBeginningIndexInGroup(beginningIndexInGroup);        
        setLengthGroup(Total_Length);
        }
      public int set_GRTYENT3_Value(String content) {
	// Writes GRTYENT3 as one three-character string bounded by GRTYPAF3_Position.
	// get_GRTYENT3_Groupe_Value instead gives access to its two subfields.
	return setCharContentFor(GRTYENT3_Position,GRTYPAF3_Position,content,GRTYENT3_Length);
}

public GRTYENT3 get_GRTYENT3_Groupe_Value() {
	// Passes this GRPAFTAB instance as the mother, so the nested view sits two levels below the
	// record.
	if (aGRTYENT3RubGroupe==null)	aGRTYENT3RubGroupe = new GRTYENT3(this,GRTYENT3_Position);
	return aGRTYENT3RubGroupe;
}

public int set_GRTYPAF3_Value(String content) {
	return setCharContentFor(GRTYPAF3_Position,X04_Position,content,GRTYPAF3_Length);
}

public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
	if (aGRTYPAF3RubGroupe==null)	aGRTYPAF3RubGroupe = new GRTYPAF3(this,GRTYPAF3_Position);
	return aGRTYPAF3RubGroupe;
}

public int set_X04_Value(String content) {
	return setCharContentFor(X04_Position,Total_Length+1,content,X04_Length);
}

public String get_X04_Value() {
	return getCompleteContentForSegment().substring(X04_Position-1);
}
     }

    public int set_GRCOECR_Value(String content) {
	// GRCOECR spans record positions 12 to 17. The group view splits it into COECR1 (two
	// characters, 12 to 13) and COECR2 (four characters, 14 to 17).
	return setCharContentFor(GRCOECR_Position,LIECR_Position,content,GRCOECR_Length);
}

public GRCOECR get_GRCOECR_Groupe_Value() {
	if (aGRCOECRRubGroupe==null)	aGRCOECRRubGroupe = new GRCOECR(this,GRCOECR_Position);
	return aGRCOECRRubGroupe;
}
  public class GRCOECR extends PacbaseSegmentGroupe {
    private int COECR1_Position = 1;
    private int COECR1_Length = 2;
    private int COECR2_Position = 3;
    private int COECR2_Length = 4;

    private int Total_Length = 6;

    public GRCOECR(GenericPacbaseSegment group,int beginningIndexInGroup) {
	    	setMotherGroup(group);
	    	setBeginningIndexInGroup(beginningIndexInGroup);        
        setLengthGroup(Total_Length);
        }
      public int set_COECR1_Value(String content) {
	return setCharContentFor(COECR1_Position,COECR2_Position,content,COECR1_Length);
}

public String get_COECR1_Value() {
	return getCompleteContentForSegment().substring(COECR1_Position-1,COECR2_Position-1);
}

public int set_COECR2_Value(String content) {
	return setCharContentFor(COECR2_Position,Total_Length+1,content,COECR2_Length);
}

public String get_COECR2_Value() {
	return getCompleteContentForSegment().substring(COECR2_Position-1);
}
     }

    public int set_LIECR_Value(String content) {
	// LIECR covers positions 18 to 47, thirty characters; get_LIECR_Value slices substring(17,
	// 47).
	return setCharContentFor(LIECR_Position,NBLEC_Position,content,LIECR_Length);
}

public String get_LIECR_Value() {
	return getCompleteContentForSegment().substring(LIECR_Position-1,NBLEC_Position-1);
}

public int set_NBLEC_Value(String content) {
	// NBLEC covers 48 and 49, and NBCEC then covers 50 to 52, both stored through the character
	// setter.
	return setCharContentFor(NBLEC_Position,NBCEC_Position,content,NBLEC_Length);
}

public String get_NBLEC_Value() {
	return getCompleteContentForSegment().substring(NBLEC_Position-1,NBCEC_Position-1);
}

public int set_NBCEC_Value(String content) {
	return setCharContentFor(NBCEC_Position,PRRUB_Position,content,NBCEC_Length);
}

public String get_NBCEC_Value() {
	return getCompleteContentForSegment().substring(NBCEC_Position-1,PRRUB_Position-1);
}

public int set_PRRUB_Value(String content) {
	return setCharContentFor(PRRUB_Position,GRNBPTL_Position,content,PRRUB_Length);
}

public String get_PRRUB_Value() {
	return getCompleteContentForSegment().substring(PRRUB_Position-1,GRNBPTL_Position-1);
}

public int set_GRNBPTL_Value(String content) {
	// Writes the two-character span 54 to 55 as characters. The numeric accessors live on the
	// GRNBPTL group view.
	return setCharContentFor(GRNBPTL_Position,CINIT_Position,content,GRNBPTL_Length);
}

public GRNBPTL get_GRNBPTL_Groupe_Value() {
	if (aGRNBPTLRubGroupe==null)	aGRNBPTLRubGroupe = new GRNBPTL(this,GRNBPTL_Position);
	return aGRNBPTLRubGroupe;
}
  /**
   * Two-character group whose single subfield is the only one in this record with int accessors.
   */
  public class GRNBPTL extends PacbaseSegmentGroupe {
    private int NBPTL9_Position = 1;
    private int NBPTL9_Length = 2;

    private int Total_Length = 2;

    public GRNBPTL(GenericPacbaseSegment group,int beginningIndexInGroup) {
	    	setMotherGroup(group);
	    	setBeginningIndexInGroup(beginningIndexInGroup);        
        setLengthGroup(Total_Length);
        }
      public int set_NBPTL9_Value(String content) {
	// String form of the numeric setter. Both overloads go through setIntContentFor with end bound
	// 3 and length 2, and that method decides any conversion or padding.
	return setIntContentFor(NBPTL9_Position,Total_Length+1,content,NBPTL9_Length);
}

public String get_NBPTL9_Value() {
	return getCompleteContentForSegment().substring(NBPTL9_Position-1);
}
/**
 * Java picks this overload for int arguments and the String version for String arguments.
 */
public int set_NBPTL9_Value(int content) {
	return setIntContentFor(NBPTL9_Position,Total_Length+1,content,NBPTL9_Length);
}
public int get_NBPTL9_Int_Value() {
	// Returns the number that getIntContentFor derives from the substring starting at NBPTL9's
	// position.
	return getIntContentFor(NBPTL9_Position,Total_Length,getCompleteContentForSegment().substring(NBPTL9_Position-1),NBPTL9_Length);
}

     }

    public int set_CINIT_Value(String content) {
	// CINIT is the single character at 56. CDOCE (57 to 58) and CDOCR (59 to 60) follow it.
	return setCharContentFor(CINIT_Position,CDOCE_Position,content,CINIT_Length);
}

public String get_CINIT_Value() {
	return getCompleteContentForSegment().substring(CINIT_Position-1,CDOCE_Position-1);
}

public int set_CDOCE_Value(String content) {
	return setCharContentFor(CDOCE_Position,CDOCR_Position,content,CDOCE_Length);
}

public String get_CDOCE_Value() {
	return getCompleteContentForSegment().substring(CDOCE_Position-1,CDOCR_Position-1);
}

public int set_CDOCR_Value(String content) {
	return setCharContentFor(CDOCR_Position,ATTRIL_Position,content,CDOCR_Length);
}

public String get_CDOCR_Value() {
	return getCompleteContentForSegment().substring(CDOCR_Position-1,ATTRIL_Position-1);
}

/**
 * ATTRIL through ATTRCE are fifteen consecutive one-character fields at positions 61 to 75. Each
 * setter and getter uses the next field's position as its end bound, so this chain has to keep its
 * order.
 */
public int set_ATTRIL_Value(String content) {
	return setCharContentFor(ATTRIL_Position,ATTRPL_Position,content,ATTRIL_Length);
}

public String get_ATTRIL_Value() {
	return getCompleteContentForSegment().substring(ATTRIL_Position-1,ATTRPL_Position-1);
}

public int set_ATTRPL_Value(String content) {
	return setCharContentFor(ATTRPL_Position,ATTRCL_Position,content,ATTRPL_Length);
}

public String get_ATTRPL_Value() {
	return getCompleteContentForSegment().substring(ATTRPL_Position-1,ATTRCL_Position-1);
}

public int set_ATTRCL_Value(String content) {
	return setCharContentFor(ATTRCL_Position,ATTRIF_Position,content,ATTRCL_Length);
}

public String get_ATTRCL_Value() {
	return getCompleteContentForSegment().substring(ATTRCL_Position-1,ATTRIF_Position-1);
}

public int set_ATTRIF_Value(String content) {
	return setCharContentFor(ATTRIF_Position,ATTRPF_Position,content,ATTRIF_Length);
}

public String get_ATTRIF_Value() {
	return getCompleteContentForSegment().substring(ATTRIF_Position-1,ATTRPF_Position-1);
}

public int set_ATTRPF_Value(String content) {
	return setCharContentFor(ATTRPF_Position,ATTRCF_Position,content,ATTRPF_Length);
}

public String get_ATTRPF_Value() {
	return getCompleteContentForSegment().substring(ATTRPF_Position-1,ATTRCF_Position-1);
}

public int set_ATTRCF_Value(String content) {
	return setCharContentFor(ATTRCF_Position,ATTRIV_Position,content,ATTRCF_Length);
}

public String get_ATTRCF_Value() {
	return getCompleteContentForSegment().substring(ATTRCF_Position-1,ATTRIV_Position-1);
}

public int set_ATTRIV_Value(String content) {
	return setCharContentFor(ATTRIV_Position,ATTRPV_Position,content,ATTRIV_Length);
}

public String get_ATTRIV_Value() {
	return getCompleteContentForSegment().substring(ATTRIV_Position-1,ATTRPV_Position-1);
}

public int set_ATTRPV_Value(String content) {
	return setCharContentFor(ATTRPV_Position,ATTRCV_Position,content,ATTRPV_Length);
}

public String get_ATTRPV_Value() {
	return getCompleteContentForSegment().substring(ATTRPV_Position-1,ATTRCV_Position-1);
}

public int set_ATTRCV_Value(String content) {
	return setCharContentFor(ATTRCV_Position,ATTRIM_Position,content,ATTRCV_Length);
}

public String get_ATTRCV_Value() {
	return getCompleteContentForSegment().substring(ATTRCV_Position-1,ATTRIM_Position-1);
}

public int set_ATTRIM_Value(String content) {
	return setCharContentFor(ATTRIM_Position,ATTRPM_Position,content,ATTRIM_Length);
}

public String get_ATTRIM_Value() {
	return getCompleteContentForSegment().substring(ATTRIM_Position-1,ATTRPM_Position-1);
}

public int set_ATTRPM_Value(String content) {
	return setCharContentFor(ATTRPM_Position,ATTRCM_Position,content,ATTRPM_Length);
}

public String get_ATTRPM_Value() {
	return getCompleteContentForSegment().substring(ATTRPM_Position-1,ATTRCM_Position-1);
}

public int set_ATTRCM_Value(String content) {
	return setCharContentFor(ATTRCM_Position,ATTRIE_Position,content,ATTRCM_Length);
}

public String get_ATTRCM_Value() {
	return getCompleteContentForSegment().substring(ATTRCM_Position-1,ATTRIE_Position-1);
}

public int set_ATTRIE_Value(String content) {
	return setCharContentFor(ATTRIE_Position,ATTRPE_Position,content,ATTRIE_Length);
}

public String get_ATTRIE_Value() {
	return getCompleteContentForSegment().substring(ATTRIE_Position-1,ATTRPE_Position-1);
}

public int set_ATTRPE_Value(String content) {
	return setCharContentFor(ATTRPE_Position,ATTRCE_Position,content,ATTRPE_Length);
}

public String get_ATTRPE_Value() {
	return getCompleteContentForSegment().substring(ATTRPE_Position-1,ATTRCE_Position-1);
}

public int set_ATTRCE_Value(String content) {
	// Last of the one-character run; its end bound is GRVARI_Position, 76.
	return setCharContentFor(ATTRCE_Position,GRVARI_Position,content,ATTRCE_Length);
}

public String get_ATTRCE_Value() {
	return getCompleteContentForSegment().substring(ATTRCE_Position-1,GRVARI_Position-1);
}

public int set_GRVARI_Value(String content) {
	// GRVARI spans 76 to 77, GROPAC 78 to 79 and GROPAM 80 to 81, each also exposed as a two-field
	// group view.
	return setCharContentFor(GRVARI_Position,GROPAC_Position,content,GRVARI_Length);
}

public GRVARI get_GRVARI_Groupe_Value() {
	if (aGRVARIRubGroupe==null)	aGRVARIRubGroupe = new GRVARI(this,GRVARI_Position);
	return aGRVARIRubGroupe;
}
  /**
   * Two one-character subfields, at record positions 76 and 77.
   */
  public class GRVARI extends PacbaseSegmentGroupe {
    private int VARIA_Position = 1;
    private int VARIA_Length = 1;
    private int VARIB_Position = 2;
    private int VARIB_Length = 1;

    private int Total_Length = 2;

    public GRVARI(GenericPacbaseSegment group,int beginningIndexInGroup) {
	    	setMotherGroup(group);
	    	setBeginningIndexInGroup(beginningIndexInGroup);        
        setLengthGroup(Total_Length);
        }
      public int set_VARIA_Value(String content) {
	return setCharContentFor(VARIA_Position,VARIB_Position,content,VARIA_Length);
}

public String get_VARIA_Value() {
	return getCompleteContentForSegment().substring(VARIA_Position-1,VARIB_Position-1);
}

public int set_VARIB_Value(String content) {
	// Uses Total_Length+1 (3) as the end bound because VARIB closes the group.
	return setCharContentFor(VARIB_Position,Total_Length+1,content,VARIB_Length);
}

public String get_VARIB_Value() {
	return getCompleteContentForSegment().substring(VARIB_Position-1);
}
     }

    public int set_GROPAC_Value(String content) {
	return setCharContentFor(GROPAC_Position,GROPAM_Position,content,GROPAC_Length);
}

public GROPAC get_GROPAC_Groupe_Value() {
	if (aGROPACRubGroupe==null)	aGROPACRubGroupe = new GROPAC(this,GROPAC_Position);
	return aGROPACRubGroupe;
}
  /**
   * Two one-character subfields, at record positions 78 and 79.
   */
  public class GROPAC extends PacbaseSegmentGroupe {
    private int OPAVP_Position = 1;
    private int OPAVP_Length = 1;
    private int OPAPR_Position = 2;
    private int OPAPR_Length = 1;

    private int Total_Length = 2;

    public GROPAC(GenericPacbaseSegment group,int beginningIndexInGroup) {
	    	setMotherGroup(group);
	    	setBeginningIndexInGroup(beginningIndexInGroup);        
        setLengthGroup(Total_Length);
        }
      public int set_OPAVP_Value(String content) {
	return setCharContentFor(OPAVP_Position,OPAPR_Position,content,OPAVP_Length);
}

public String get_OPAVP_Value() {
	return getCompleteContentForSegment().substring(OPAVP_Position-1,OPAPR_Position-1);
}

public int set_OPAPR_Value(String content) {
	return setCharContentFor(OPAPR_Position,Total_Length+1,content,OPAPR_Length);
}

public String get_OPAPR_Value() {
	return getCompleteContentForSegment().substring(OPAPR_Position-1);
}
     }

    public int set_GROPAM_Value(String content) {
	// Its end bound is CPCOB1_Position (82), where the three eight-character fields CPCOB1, CPCOBM
	// and CPCOBT begin, covering 82 to 89, 90 to 97 and 98 to 105.
	return setCharContentFor(GROPAM_Position,CPCOB1_Position,content,GROPAM_Length);
}

public GROPAM get_GROPAM_Groupe_Value() {
	if (aGROPAMRubGroupe==null)	aGROPAMRubGroupe = new GROPAM(this,GROPAM_Position);
	return aGROPAMRubGroupe;
}
  /**
   * Two one-character subfields, at record positions 80 and 81.
   */
  public class GROPAM extends PacbaseSegmentGroupe {
    private int OPAVM_Position = 1;
    private int OPAVM_Length = 1;
    private int OPAPM_Position = 2;
    private int OPAPM_Length = 1;

    private int Total_Length = 2;

    public GROPAM(GenericPacbaseSegment group,int beginningIndexInGroup) {
	    	setMotherGroup(group);
	    	setBeginningIndexInGroup(beginningIndexInGroup);        
        setLengthGroup(Total_Length);
        }
      public int set_OPAVM_Value(String content) {
	return setCharContentFor(OPAVM_Position,OPAPM_Position,content,OPAVM_Length);
}

public String get_OPAVM_Value() {
	return getCompleteContentForSegment().substring(OPAVM_Position-1,OPAPM_Position-1);
}

public int set_OPAPM_Value(String content) {
	return setCharContentFor(OPAPM_Position,Total_Length+1,content,OPAPM_Length);
}

public String get_OPAPM_Value() {
	return getCompleteContentForSegment().substring(OPAPM_Position-1);
}
     }

    public int set_CPCOB1_Value(String content) {
	return setCharContentFor(CPCOB1_Position,CPCOBM_Position,content,CPCOB1_Length);
}

public String get_CPCOB1_Value() {
	return getCompleteContentForSegment().substring(CPCOB1_Position-1,CPCOBM_Position-1);
}

public int set_CPCOBM_Value(String content) {
	return setCharContentFor(CPCOBM_Position,CPCOBT_Position,content,CPCOBM_Length);
}

public String get_CPCOBM_Value() {
	return getCompleteContentForSegment().substring(CPCOBM_Position-1,CPCOBT_Position-1);
}

public int set_CPCOBT_Value(String content) {
	return setCharContentFor(CPCOBT_Position,TECR_Position,content,CPCOBT_Length);
}

public String get_CPCOBT_Value() {
	return getCompleteContentForSegment().substring(CPCOBT_Position-1,TECR_Position-1);
}

public int set_TECR_Value(String content) {
	// TECR covers 106 and 107 and ends where DEFSYN starts.
	return setCharContentFor(TECR_Position,DEFSYN_Position,content,TECR_Length);
}

public String get_TECR_Value() {
	return getCompleteContentForSegment().substring(TECR_Position-1,DEFSYN_Position-1);
}

public int set_DEFSYN_Value(String content) {
	// DEFSYN is the last record field, so its end bound is Total_Length+1 = 163; it covers
	// positions 108 to 162.
	return setCharContentFor(DEFSYN_Position,Total_Length+1,content,DEFSYN_Length);
}

public String get_DEFSYN_Value() {
	// Unlike the bounded getters, this one reads to the end of the content. It returns 55
	// characters only when the content is exactly 162 long, fewer when the content is shorter, and
	// Java throws StringIndexOutOfBoundsException when the content is under 107 characters.
	return getCompleteContentForSegment().substring(DEFSYN_Position-1);
}

}
