/*
 * Maps a fixed-width record of 153 characters onto named fields, so callers can read and write
 * each field as text or, for numeric fields, as an int. The record has two adjacent groups:
 * GRCLEKY at positions 1–30 and GREY12 at positions 31–153. Each group is reached through an inner
 * view that is created lazily, and some groups contain nested views (GRD1, GRD3, GRUSRCOD). Field
 * positions inside a group are 1-based starts and lengths relative to that group. Every getter
 * cuts a substring from getCompleteContentForSegment. Every setter passes a start, the next
 * field's start, the value and the length to setCharContentFor or setIntContentFor.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class KY12Origin extends PacbaseSegment {
 public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
 
 /**
  * The blank string is passed to initializeWith together with Total_Length as the record size.
  */
 public KY12Origin() {
  this.initializeWith("                                                                                                    ", Total_Length); 
 }
 
 /**
  * One space is added in front of the caller's content before it reaches initializeWith, so the
  * supplied text sits one position to the right of where it would be if passed unchanged.
  */
 public KY12Origin(String initializeContentWith) {
  this.initializeWith (" " + initializeContentWith, Total_Length);
 }
 
 //GROUPES
 /* GRCLEKY */
 private GRCLEKY aGRCLEKYRubGroupe;
 /* GREY12 */
 private GREY12 aGREY12RubGroupe;
 
/* GRCLEKY */
public int set_GRCLEKY_Value (String newValue) {return setCharContentFor(iGRCLEKY, iGREY12, newValue, lGRCLEKY);}
	/**
	 * Built on the first call with this segment as mother and start 1, then cached, so later calls
	 * return the same view. The setter above writes the whole 30-character group and uses iGREY12
	 * (31) as the exclusive end.
	 */
	public GRCLEKY get_GRCLEKY_Groupe_Value() {
	 if (aGRCLEKYRubGroupe == null) {
	  aGRCLEKYRubGroupe = new GRCLEKY(this, iGRCLEKY);
	 } return aGRCLEKYRubGroupe;
 }

 /* GREY12 */
 public int set_GREY12_Value (String newValue) {return setCharContentFor(iGREY12, Total_Length +1, newValue, lGREY12);}
	/**
	 * Uses the same lazy caching as the GRCLEKY view. Its setter uses Total_Length + 1 (154) as
	 * the exclusive end because no field follows GREY12.
	 */
	public GREY12 get_GREY12_Groupe_Value() {
	 if (aGREY12RubGroupe == null) {
	  aGREY12RubGroupe = new GREY12(this, iGREY12);
	 } return aGREY12RubGroupe;
 }

 
 
 /**
  * View over record positions 1–30. Fields in order: GRD1 1–2, COFIC 3–4, GRD3 5–7, B1 8–9, B2
  * 10–15, B3 16–17, B4 18–23, B7 24–26, TYLIG 27, B9 28–30. Their widths add up to lGRCLEKY.
  */
 public class GRCLEKY extends PacbaseSegmentGroupe {

  private GRD1 aGRD1RubGroupe;
  private GRD3 aGRD3RubGroupe;

  /**
   * Stores the mother segment, start position and length that the base class uses to locate this
   * group's content. When the view is created through get_GRCLEKY_Groupe_Value, the start is
   * iGRCLEKY.
   */
  public GRCLEKY(GenericPacbaseSegment motherGroup, int startIndex) {
   setMotherGroup (motherGroup);
   setBeginningIndexInGroup (startIndex);
   setLengthGroup (lGRCLEKY);
  }
 
  /* GRD1 */
  public int set_GRD1_Value (String newValue) {return setCharContentFor(iGRD1, iCOFIC, newValue, lGRD1);}
 
  /* COFIC */
  public int set_COFIC_Value (String newValue) {return setCharContentFor(iCOFIC, iGRD3, newValue, lCOFIC);}
 	/**
 	 * Positions are 1-based, so subtracting 1 gives Java's 0-based substring bounds. For COFIC,
 	 * substring(2, 4) returns the characters at positions 3 and 4.
 	 */
 	public String get_COFIC_Value() {return getCompleteContentForSegment().substring(iCOFIC-1, iGRD3-1);}
 
 	/* GRD3 */
 	public int set_GRD3_Value (String newValue) {return setCharContentFor(iGRD3, iB1, newValue, lGRD3);}
 
 	/* B1 */
 	public int set_B1_Value (String newValue) {return setCharContentFor(iB1, iB2, newValue, lB1);}
 	public String get_B1_Value() {return getCompleteContentForSegment().substring(iB1-1, iB2-1);}
 
 	/* B2 */
 	public int set_B2_Value (String newValue) {return setCharContentFor(iB2, iB3, newValue, lB2);}
 	public String get_B2_Value() {return getCompleteContentForSegment().substring(iB2-1, iB3-1);}
 
 	/* B3 */
 	public int set_B3_Value (String newValue) {return setCharContentFor(iB3, iB4, newValue, lB3);}
 	public String get_B3_Value() {return getCompleteContentForSegment().substring(iB3-1, iB4-1);}
 
 	/* B4 */
 	public int set_B4_Value (String newValue) {return setCharContentFor(iB4, iB7, newValue, lB4);}
 	public String get_B4_Value() {return getCompleteContentForSegment().substring(iB4-1, iB7-1);}
 
 	/* B7 */
 	public int set_B7_Value (String newValue) {return setCharContentFor(iB7, iTYLIG, newValue, lB7);}
 	public String get_B7_Value() {return getCompleteContentForSegment().substring(iB7-1, iTYLIG-1);}
 
 	/* TYLIG */
 	public int set_TYLIG_Value (String newValue) {return setCharContentFor(iTYLIG, iB9, newValue, lTYLIG);}
 	public String get_TYLIG_Value() {return getCompleteContentForSegment().substring(iTYLIG-1, iB9-1);}
 
 	/* B9 */
 	public int set_B9_Value (String newValue) {return setCharContentFor(iB9, lGRCLEKY +1, newValue, lB9);}
 	/**
 	 * B9 is the last field, so it is read to the end of the content rather than up to a next
 	 * start. Its setter uses lGRCLEKY + 1 (31) as the exclusive end.
 	 */
 	public String get_B9_Value() {return getCompleteContentForSegment().substring(iB9-1);}
 
 
 
  /* GRD1 */
  public GRD1 get_GRD1_Groupe_Value() {
   // The nested view takes this group as its mother, not the whole record, so NUBIB's positions
   // count from GRD1, which sits at position 1 of GRCLEKY.
   if (aGRD1RubGroupe == null) {
    aGRD1RubGroupe = new GRD1(this, iGRD1);
   } return aGRD1RubGroupe;
  }
 
  /* GRD3 */
  public GRD3 get_GRD3_Groupe_Value() {
   if (aGRD3RubGroupe == null) {
    aGRD3RubGroupe = new GRD3(this, iGRD3);
   } return aGRD3RubGroupe;
  }
 
 
  /**
   * A two-character group that holds only NUBIB, which fills it from position 1 to the group
   * length.
   */
  public class GRD1 extends PacbaseSegmentGroupe {
 
   public GRD1(GenericPacbaseSegment motherGroup, int startIndex) {
    setMotherGroup (motherGroup);
    setBeginningIndexInGroup (startIndex);
    setLengthGroup (lGRD1);
   }
  
   /* NUBIB */
   public int set_NUBIB_Value (String newValue) {return setIntContentFor(iNUBIB, lGRD1 +1, newValue, lNUBIB);}
 	public String get_NUBIB_Value() {return getCompleteContentForSegment().substring(iNUBIB-1);}
 
 	/**
 	 * Both setter overloads call setIntContentFor with the same bounds: start 1 and exclusive end
 	 * lGRD1 + 1 (3).
 	 */
 	public int set_NUBIB_Value (int newValue) {return setIntContentFor(iNUBIB, lGRD1+1, newValue, lNUBIB);}
 	/**
 	 * Passes the raw substring from NUBIB's start to the end of the content, with the width 2, to
 	 * getIntContentFor.
 	 */
 	public int get_NUBIB_Int_Value() {return getIntContentFor(iNUBIB, lGRD1, getCompleteContentForSegment().substring(iNUBIB-1), lNUBIB);}
 
  }
 
  /**
   * A three-character group that holds only NULIG at positions 1–3. The group itself sits at
   * positions 5–7 of GRCLEKY.
   */
  public class GRD3 extends PacbaseSegmentGroupe {
 
   public GRD3(GenericPacbaseSegment motherGroup, int startIndex) {
    setMotherGroup (motherGroup);
    setBeginningIndexInGroup (startIndex);
    setLengthGroup (lGRD3);
   }
  
   /* NULIG */
   public int set_NULIG_Value (String newValue) {return setIntContentFor(iNULIG, lGRD3 +1, newValue, lNULIG);}
 	public String get_NULIG_Value() {return getCompleteContentForSegment().substring(iNULIG-1);}
 
 	public int set_NULIG_Value (int newValue) {return setIntContentFor(iNULIG, lGRD3+1, newValue, lNULIG);}
 	/**
 	 * Works like the GRD1 int getter: the content from NULIG's start onward goes to
 	 * getIntContentFor with width 3.
 	 */
 	public int get_NULIG_Int_Value() {return getIntContentFor(iNULIG, lGRD3, getCompleteContentForSegment().substring(iNULIG-1), lNULIG);}
 
  }
 
  
  /**
   * In these constants, i values are 1-based starts and l values are widths. Each start equals the
   * previous start plus its width, for example iB2 = iB1 + lB1 = 8 + 2 = 10, so changing one width
   * means shifting every later start.
   */
  private final static int lGRD1 = 2 ;
  private final static int iGRD1 = 1 ;
  private final static int lNUBIB = 2 ;
  private final static int iNUBIB = 1 ;
  private final static int lCOFIC = 2 ;
  private final static int iCOFIC = 3 ;
  private final static int lGRD3 = 3 ;
  private final static int iGRD3 = 5 ;
  private final static int lNULIG = 3 ;
  private final static int iNULIG = 1 ;
  private final static int lB1 = 2 ;
  private final static int iB1 = 8 ;
  private final static int lB2 = 6 ;
  private final static int iB2 = 10 ;
  private final static int lB3 = 2 ;
  private final static int iB3 = 16 ;
  private final static int lB4 = 6 ;
  private final static int iB4 = 18 ;
  private final static int lB7 = 3 ;
  private final static int iB7 = 24 ;
  private final static int lTYLIG = 1 ;
  private final static int iTYLIG = 27 ;
  private final static int lB9 = 3 ;
  private final static int iB9 = 28 ;
  
 }
 
 /**
  * View over record positions 31–153. Fields: LOENRI 1–5, LOENRE 6–10, NBENR 11–14, LOENRS 15–17,
  * VALST 18–27, COMOU 28–33, OCCDEP 34, ORGA 35, LOENR 36–55, COSEGR 56–59, GRUSRCOD 60–79, LIBSEG
  * 80–115, NBRUB1 116–118, LOENS5 119–123.
  */
 public class GREY12 extends PacbaseSegmentGroupe {

  private GRUSRCOD aGRUSRCODRubGroupe;

  public GREY12(GenericPacbaseSegment motherGroup, int startIndex) {
   setMotherGroup (motherGroup);
   setBeginningIndexInGroup (startIndex);
   setLengthGroup (lGREY12);
  }
 
  /* LOENRI */
  public int set_LOENRI_Value (String newValue) {return setIntContentFor(iLOENRI, iLOENRE, newValue, lLOENRI);}
 	/**
 	 * The string getter returns the raw characters at positions 1–5 without conversion. The int
 	 * getter below parses the same slice through getIntContentFor.
 	 */
 	public String get_LOENRI_Value() {return getCompleteContentForSegment().substring(iLOENRI-1, iLOENRE-1);}
 
 	public int set_LOENRI_Value (int newValue) {return setIntContentFor(iLOENRI, iLOENRE, newValue, lLOENRI);}
 	public int get_LOENRI_Int_Value() {return getIntContentFor(iLOENRI, iLOENRE, getCompleteContentForSegment().substring(iLOENRI-1, iLOENRE-1), lLOENRI);}
 
 	/* LOENRE */
 	public int set_LOENRE_Value (String newValue) {return setIntContentFor(iLOENRE, iNBENR, newValue, lLOENRE);}
 	public String get_LOENRE_Value() {return getCompleteContentForSegment().substring(iLOENRE-1, iNBENR-1);}
 
 	public int set_LOENRE_Value (int newValue) {return setIntContentFor(iLOENRE, iNBENR, newValue, lLOENRE);}
 	public int get_LOENRE_Int_Value() {return getIntContentFor(iLOENRE, iNBENR, getCompleteContentForSegment().substring(iLOENRE-1, iNBENR-1), lLOENRE);}
 
 	/* NBENR */
 	public int set_NBENR_Value (String newValue) {return setIntContentFor(iNBENR, iLOENRS, newValue, lNBENR);}
 	public String get_NBENR_Value() {return getCompleteContentForSegment().substring(iNBENR-1, iLOENRS-1);}
 
 	public int set_NBENR_Value (int newValue) {return setIntContentFor(iNBENR, iLOENRS, newValue, lNBENR);}
 	public int get_NBENR_Int_Value() {return getIntContentFor(iNBENR, iLOENRS, getCompleteContentForSegment().substring(iNBENR-1, iLOENRS-1), lNBENR);}
 
 	/* LOENRS */
 	public int set_LOENRS_Value (String newValue) {return setIntContentFor(iLOENRS, iVALST, newValue, lLOENRS);}
 	public String get_LOENRS_Value() {return getCompleteContentForSegment().substring(iLOENRS-1, iVALST-1);}
 
 	public int set_LOENRS_Value (int newValue) {return setIntContentFor(iLOENRS, iVALST, newValue, lLOENRS);}
 	public int get_LOENRS_Int_Value() {return getIntContentFor(iLOENRS, iVALST, getCompleteContentForSegment().substring(iLOENRS-1, iVALST-1), lLOENRS);}
 
 	/* VALST */
 	public int set_VALST_Value (String newValue) {return setCharContentFor(iVALST, iCOMOU, newValue, lVALST);}
 	/**
 	 * VALST is a text field at group positions 18–27, which are record positions 48–57 because
 	 * GREY12 starts at 31 (31 + 18 − 1 = 48).
 	 */
 	public String get_VALST_Value() {return getCompleteContentForSegment().substring(iVALST-1, iCOMOU-1);}
 
 	/* COMOU */
 	public int set_COMOU_Value (String newValue) {return setCharContentFor(iCOMOU, iOCCDEP, newValue, lCOMOU);}
 	public String get_COMOU_Value() {return getCompleteContentForSegment().substring(iCOMOU-1, iOCCDEP-1);}
 
 	/* OCCDEP */
 	public int set_OCCDEP_Value (String newValue) {return setCharContentFor(iOCCDEP, iORGA, newValue, lOCCDEP);}
 	public String get_OCCDEP_Value() {return getCompleteContentForSegment().substring(iOCCDEP-1, iORGA-1);}
 
 	/* ORGA */
 	public int set_ORGA_Value (String newValue) {return setCharContentFor(iORGA, iLOENR, newValue, lORGA);}
 	public String get_ORGA_Value() {return getCompleteContentForSegment().substring(iORGA-1, iLOENR-1);}
 
 	/* LOENR */
 	public int set_LOENR_Value (String newValue) {return setIntContentFor(iLOENR, iCOSEGR, newValue, lLOENR);}
 	/**
 	 * LOENR spans positions 36–55, 20 characters. It goes through the int helpers, while its
 	 * neighbours ORGA and COSEGR are written as text.
 	 */
 	public String get_LOENR_Value() {return getCompleteContentForSegment().substring(iLOENR-1, iCOSEGR-1);}
 
 	public int set_LOENR_Value (int newValue) {return setIntContentFor(iLOENR, iCOSEGR, newValue, lLOENR);}
 	public int get_LOENR_Int_Value() {return getIntContentFor(iLOENR, iCOSEGR, getCompleteContentForSegment().substring(iLOENR-1, iCOSEGR-1), lLOENR);}
 
 	/* COSEGR */
 	public int set_COSEGR_Value (String newValue) {return setCharContentFor(iCOSEGR, iGRUSRCOD, newValue, lCOSEGR);}
 	public String get_COSEGR_Value() {return getCompleteContentForSegment().substring(iCOSEGR-1, iGRUSRCOD-1);}
 
 	/* GRUSRCOD */
 	public int set_GRUSRCOD_Value (String newValue) {return setCharContentFor(iGRUSRCOD, iLIBSEG, newValue, lGRUSRCOD);}
 
 	/* LIBSEG */
 	public int set_LIBSEG_Value (String newValue) {return setCharContentFor(iLIBSEG, iNBRUB1, newValue, lLIBSEG);}
 	/**
 	 * The GRUSRCOD setter above writes all 20 characters of that group as one text value and stops
 	 * where LIBSEG begins at 80.
 	 */
 	public String get_LIBSEG_Value() {return getCompleteContentForSegment().substring(iLIBSEG-1, iNBRUB1-1);}
 
 	/* NBRUB1 */
 	public int set_NBRUB1_Value (String newValue) {return setIntContentFor(iNBRUB1, iLOENS5, newValue, lNBRUB1);}
 	public String get_NBRUB1_Value() {return getCompleteContentForSegment().substring(iNBRUB1-1, iLOENS5-1);}
 
 	public int set_NBRUB1_Value (int newValue) {return setIntContentFor(iNBRUB1, iLOENS5, newValue, lNBRUB1);}
 	public int get_NBRUB1_Int_Value() {return getIntContentFor(iNBRUB1, iLOENS5, getCompleteContentForSegment().substring(iNBRUB1-1, iLOENS5-1), lNBRUB1);}
 
 	/* LOENS5 */
 	public int set_LOENS5_Value (String newValue) {return setIntContentFor(iLOENS5, lGREY12 +1, newValue, lLOENS5);}
 	/**
 	 * LOENS5 is the last GREY12 field, so it is read to the end of the content. Its setters use
 	 * lGREY12 + 1 (124) as the exclusive end.
 	 */
 	public String get_LOENS5_Value() {return getCompleteContentForSegment().substring(iLOENS5-1);}
 
 	public int set_LOENS5_Value (int newValue) {return setIntContentFor(iLOENS5, lGREY12+1, newValue, lLOENS5);}
 	/**
 	 * Passes the slice from position 119 onward, with width 5, to getIntContentFor.
 	 */
 	public int get_LOENS5_Int_Value() {return getIntContentFor(iLOENS5, lGREY12, getCompleteContentForSegment().substring(iLOENS5-1), lLOENS5);}
 
 
 
  /* GRUSRCOD */
  public GRUSRCOD get_GRUSRCOD_Groupe_Value() {
   // A cached nested view that starts at group position 60, so PRONAM and FILLER0 positions count
   // from GRUSRCOD, not from GREY12.
   if (aGRUSRCODRubGroupe == null) {
    aGRUSRCODRubGroupe = new GRUSRCOD(this, iGRUSRCOD);
   } return aGRUSRCODRubGroupe;
  }
 
 
  /**
   * A twenty-character group at GREY12 positions 60–79, made of PRONAM at 1–15 and FILLER0 at
   * 16–20.
   */
  public class GRUSRCOD extends PacbaseSegmentGroupe {
 
   public GRUSRCOD(GenericPacbaseSegment motherGroup, int startIndex) {
    setMotherGroup (motherGroup);
    setBeginningIndexInGroup (startIndex);
    setLengthGroup (lGRUSRCOD);
   }
  
   /* PRONAM */
   public int set_PRONAM_Value (String newValue) {return setCharContentFor(iPRONAM, iFILLER0, newValue, lPRONAM);}
 	public String get_PRONAM_Value() {return getCompleteContentForSegment().substring(iPRONAM-1, iFILLER0-1);}
 
 	/* FILLER0 */
 	public int set_FILLER0_Value (String newValue) {return setCharContentFor(iFILLER0, lGRUSRCOD +1, newValue, lFILLER0);}
 	/**
 	 * FILLER0 is the group's last field, so it is read to the end of the content and written up to
 	 * lGRUSRCOD + 1 (21).
 	 */
 	public String get_FILLER0_Value() {return getCompleteContentForSegment().substring((iFILLER0)-1);}
 
 
 
  /**
   * The widths of PRONAM and FILLER0, 15 + 5, must add up to lGRUSRCOD.
   */
  private final static int lPRONAM = 15 ;
  private final static int iPRONAM = 1 ;
  private final static int lFILLER0 = 5 ;
  private final static int iFILLER0 = 16 ;
 }
 
 
 /**
  * Each start is the previous start plus its width, for example iVALST = iLOENRS + lLOENRS = 15 +
  * 3 = 18. The last start plus its width, 119 + 5, is one past lGREY12.
  */
 private final static int lLOENRI = 5 ;
 private final static int iLOENRI = 1 ;
 private final static int lLOENRE = 5 ;
 private final static int iLOENRE = 6 ;
 private final static int lNBENR = 4 ;
 private final static int iNBENR = 11 ;
 private final static int lLOENRS = 3 ;
 private final static int iLOENRS = 15 ;
 private final static int lVALST = 10 ;
 private final static int iVALST = 18 ;
 private final static int lCOMOU = 6 ;
 private final static int iCOMOU = 28 ;
 private final static int lOCCDEP = 1 ;
 private final static int iOCCDEP = 34 ;
 private final static int lORGA = 1 ;
 private final static int iORGA = 35 ;
 private final static int lLOENR = 20 ;
 private final static int iLOENR = 36 ;
 private final static int lCOSEGR = 4 ;
 private final static int iCOSEGR = 56 ;
 private final static int lGRUSRCOD = 20 ;
 private final static int iGRUSRCOD = 60 ;
 private final static int lLIBSEG = 36 ;
 private final static int iLIBSEG = 80 ;
 private final static int lNBRUB1 = 3 ;
 private final static int iNBRUB1 = 116 ;
 private final static int lLOENS5 = 5 ;
 private final static int iLOENS5 = 119 ;
 
 }
 
 
 /**
  * GREY12 begins right after GRCLEKY (1 + 30 = 31), and 30 + 123 gives Total_Length.
  */
 private final static int lGRCLEKY = 30 ;
 private final static int iGRCLEKY = 1 ;
 private final static int lGREY12 = 123 ;
 private final static int iGREY12 = 31 ;
 
 /**
  * The record width is passed to initializeWith and, plus one, used as the exclusive end when the
  * whole GREY12 group is written.
  */
 private final static int Total_Length = 153 ;

}
