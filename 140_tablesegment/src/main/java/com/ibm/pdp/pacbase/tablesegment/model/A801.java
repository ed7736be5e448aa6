/*
 * Maps a 123-character fixed-width record onto named text and numeric fields through nested group
 * classes. A801 holds the record, and GRKY01 covers all of it. Inside GRKY01, GRPR01 (which wraps
 * GRNOBIB7) spans the first 75 characters, GRSESSI the next 8, and six plain fields the rest. Each
 * group is built lazily by its parent's get_..._Groupe_Value method, which passes the parent as
 * mother group and a 1-based start within the parent. Getters cut content with substring, and
 * setters delegate to setCharContentFor or setIntContentFor, using 1-based positions where each
 * field ends where the next begins.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class A801 extends PacbaseSegment {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
// Referenced Segment Groups
  private GRKY01 aGRKY01RubGroupe;
  /**
   * GRKY01 starts at the record's first character and, at 123 characters, fills all of it,
   * matching Total_Length below; these static fields are not final and are shared by every A801
   * instance.
   */
  private static int GRKY01_Position=1;
  private static int GRKY01_Length=123;

// Defined Segment GRKY01
 public class GRKY01 extends PacbaseSegmentGroupe {
  // Referenced Segment Groups
  private GRPR01 aGRPR01RubGroupe;
  /**
   * Positions in nested groups count from 1 within the enclosing group, not the whole record;
   * GRPR01 begins at GRKY01's first character, so here the two coincide.
   */
  private int GRPR01_Position=1;
  private int GRPR01_Length=75;

  // Defined Segment GRPR01
   public class GRPR01 extends PacbaseSegmentGroupe {
    // Referenced Segment Groups
    private GRNOBIB7 aGRNOBIB7RubGroupe;
    /**
     * GRNOBIB7 fills GRPR01 exactly, since both start at 1 and are 75 long, so GRPR01 holds
     * nothing besides this one subgroup.
     */
    private int GRNOBIB7_Position=1;
    private int GRNOBIB7_Length=75;

    // Defined Segment GRNOBIB7
     public class GRNOBIB7 extends PacbaseSegmentGroupe {
      /**
       * Each Position equals the previous Position plus its Length, e.g. APPLI at 1 with length 3
       * puts LIBIB at 4, and LIBIB's 36 puts INVDA at 40. Getters use the next field's Position as
       * the end bound rather than the Length, so changing a length means shifting every later
       * Position and Total_Length, or fields will overlap.
       */
      private int APPLI_Position=1;
      private int APPLI_Length=3;
      private int LIBIB_Position=4;
      private int LIBIB_Length=36;
      private int INVDA_Position=40;
      private int INVDA_Length=1;
      private int CARVE_Position=41;
      private int CARVE_Length=1;
      private int OPTET_Position=42;
      private int OPTET_Length=1;
      private int OPQUE_Position=43;
      private int OPQUE_Length=1;
      /**
       * NLPAG is one of two numeric fields in this group, with NIVEAU; both get an int setter and
       * an int getter below besides the text accessors.
       */
      private int NLPAG_Position=44;
      private int NLPAG_Length=2;
      private int SUPSA_Position=46;
      private int SUPSA_Length=1;
      private int SUPCO_Position=47;
      private int SUPCO_Length=1;
      private int R7_Position=48;
      private int R7_Length=1;
      private int OPAVP_Position=49;
      private int OPAVP_Length=1;
      private int OPAPR_Position=50;
      private int OPAPR_Length=1;
      private int LANGA_Position=51;
      private int LANGA_Length=1;
      private int VARIA_Position=52;
      private int VARIA_Length=1;
      private int TYPRO_Position=53;
      private int TYPRO_Length=1;
      private int APPLIC_Position=54;
      private int APPLIC_Length=3;
      private int R8_Position=57;
      private int R8_Length=1;
      private int NIVEAU_Position=58;
      private int NIVEAU_Length=1;
      private int ETABI_Position=59;
      private int ETABI_Length=1;
      private int BIPOR_Position=60;
      private int BIPOR_Length=4;
      private int CVEXT_Position=64;
      private int CVEXT_Length=1;
      private int QUOTE_Position=65;
      private int QUOTE_Length=1;
      private int FORDA_Position=66;
      private int FORDA_Length=1;
      private int DECPO_Position=67;
      private int DECPO_Length=1;
      private int VARIB_Position=68;
      private int VARIB_Length=1;
      private int COFOR_Position=69;
      private int COFOR_Length=1;
      private int SECUR_Position=70;
      private int SECUR_Length=1;
      private int CARHO_Position=71;
      private int CARHO_Length=1;
      /**
       * FILLER0 still has its own getter and setter, so the single character at 72 can be read and
       * written like any other field.
       */
      private int FILLER0_Position=72;
      private int FILLER0_Length=1;
      private int DACTYR_Position=73;
      private int DACTYR_Length=1;
      /**
       * DACTYV is the last field, and 74 plus length 2 gives 76, one past Total_Length, which is
       * why its accessors use Total_Length+1 or read to the end instead of naming a following
       * field.
       */
      private int DACTYV_Position=74;
      private int DACTYV_Length=2;
      /**
       * Total_Length must equal the summed field lengths (75) and GRPR01's GRNOBIB7_Length, since
       * the constructor registers it as the group length.
       */
      private int Total_Length=75;
	/**
	 * The mother group and beginning index locate this group inside its parent; accessors work
	 * only through positions relative to that start, so the constructor sets them before any
	 * accessor can run.
	 */
	public GRNOBIB7(GenericPacbaseSegment aSegment, int iBeginning) {
	  setMotherGroup(aSegment);
	  setBeginningIndexInGroup(iBeginning);
	  setLengthGroup(Total_Length);
	}
	/**
	 * Setters pass the start, the next field's start and the declared length; for APPLI that is 1,
	 * 4 and 3, a three-character slot. The int result is whatever setCharContentFor returns.
	 */
	public int set_APPLI_Value(String aStr) {
	  return setCharContentFor(APPLI_Position, LIBIB_Position,aStr,APPLI_Length);
	}
	/**
	 * Positions are 1-based, so substring runs from Position-1 to next Position-1; for APPLI that
	 * is indices 0 to 3, exactly three characters.
	 */
	public String get_APPLI_Value() {
	  return getCompleteContentForSegment().substring(APPLI_Position-1, LIBIB_Position-1);
	}
	public int set_LIBIB_Value(String aStr) {
	  return setCharContentFor(LIBIB_Position, INVDA_Position,aStr,LIBIB_Length);
	}
	public String get_LIBIB_Value() {
	  return getCompleteContentForSegment().substring(LIBIB_Position-1, INVDA_Position-1);
	}
	public int set_INVDA_Value(String aStr) {
	  return setCharContentFor(INVDA_Position, CARVE_Position,aStr,INVDA_Length);
	}
	public String get_INVDA_Value() {
	  return getCompleteContentForSegment().substring(INVDA_Position-1, CARVE_Position-1);
	}
	public int set_CARVE_Value(String aStr) {
	  return setCharContentFor(CARVE_Position, OPTET_Position,aStr,CARVE_Length);
	}
	public String get_CARVE_Value() {
	  return getCompleteContentForSegment().substring(CARVE_Position-1, OPTET_Position-1);
	}
	public int set_OPTET_Value(String aStr) {
	  return setCharContentFor(OPTET_Position, OPQUE_Position,aStr,OPTET_Length);
	}
	public String get_OPTET_Value() {
	  return getCompleteContentForSegment().substring(OPTET_Position-1, OPQUE_Position-1);
	}
	public int set_OPQUE_Value(String aStr) {
	  return setCharContentFor(OPQUE_Position, NLPAG_Position,aStr,OPQUE_Length);
	}
	public String get_OPQUE_Value() {
	  return getCompleteContentForSegment().substring(OPQUE_Position-1, NLPAG_Position-1);
	}
	/**
	 * Numeric fields take a String through setIntContentFor rather than setCharContentFor, so the
	 * text is handled as a number in a two-character slot.
	 */
	public int set_NLPAG_Value(String aStr) {
	  return setIntContentFor(NLPAG_Position, SUPSA_Position,aStr,NLPAG_Length);
	}
	public String get_NLPAG_Value() {
	  return getCompleteContentForSegment().substring(NLPAG_Position-1, SUPSA_Position-1);
	}
	/**
	 * The int overload writes the same two-character slot from a number; how values wider than the
	 * slot are handled is left to setIntContentFor.
	 */
	public int set_NLPAG_Value(int aInt) {
	  return setIntContentFor(NLPAG_Position, SUPSA_Position,aInt,NLPAG_Length);
	}
	/**
	 * Reads the raw two characters at NLPAG (indices 43 to 45) and hands them, with position and
	 * length, to getIntContentFor for conversion; get_NLPAG_Value returns the same characters
	 * unconverted.
	 */
	public int get_NLPAG_Int_Value() {
	  return getIntContentFor(NLPAG_Position, SUPSA_Position,getCompleteContentForSegment().substring(NLPAG_Position-1, SUPSA_Position-1),NLPAG_Length);
	}
	public int set_SUPSA_Value(String aStr) {
	  return setCharContentFor(SUPSA_Position, SUPCO_Position,aStr,SUPSA_Length);
	}
	public String get_SUPSA_Value() {
	  return getCompleteContentForSegment().substring(SUPSA_Position-1, SUPCO_Position-1);
	}
	public int set_SUPCO_Value(String aStr) {
	  return setCharContentFor(SUPCO_Position, R7_Position,aStr,SUPCO_Length);
	}
	public String get_SUPCO_Value() {
	  return getCompleteContentForSegment().substring(SUPCO_Position-1, R7_Position-1);
	}
	public int set_R7_Value(String aStr) {
	  return setCharContentFor(R7_Position, OPAVP_Position,aStr,R7_Length);
	}
	public String get_R7_Value() {
	  return getCompleteContentForSegment().substring(R7_Position-1, OPAVP_Position-1);
	}
	public int set_OPAVP_Value(String aStr) {
	  return setCharContentFor(OPAVP_Position, OPAPR_Position,aStr,OPAVP_Length);
	}
	public String get_OPAVP_Value() {
	  return getCompleteContentForSegment().substring(OPAVP_Position-1, OPAPR_Position-1);
	}
	public int set_OPAPR_Value(String aStr) {
	  return setCharContentFor(OPAPR_Position, LANGA_Position,aStr,OPAPR_Length);
	}
	public String get_OPAPR_Value() {
	  return getCompleteContentForSegment().substring(OPAPR_Position-1, LANGA_Position-1);
	}
	public int set_LANGA_Value(String aStr) {
	  return setCharContentFor(LANGA_Position, VARIA_Position,aStr,LANGA_Length);
	}
	public String get_LANGA_Value() {
	  return getCompleteContentForSegment().substring(LANGA_Position-1, VARIA_Position-1);
	}
	public int set_VARIA_Value(String aStr) {
	  return setCharContentFor(VARIA_Position, TYPRO_Position,aStr,VARIA_Length);
	}
	public String get_VARIA_Value() {
	  return getCompleteContentForSegment().substring(VARIA_Position-1, TYPRO_Position-1);
	}
	public int set_TYPRO_Value(String aStr) {
	  return setCharContentFor(TYPRO_Position, APPLIC_Position,aStr,TYPRO_Length);
	}
	public String get_TYPRO_Value() {
	  return getCompleteContentForSegment().substring(TYPRO_Position-1, APPLIC_Position-1);
	}
	public int set_APPLIC_Value(String aStr) {
	  return setCharContentFor(APPLIC_Position, R8_Position,aStr,APPLIC_Length);
	}
	public String get_APPLIC_Value() {
	  return getCompleteContentForSegment().substring(APPLIC_Position-1, R8_Position-1);
	}
	public int set_R8_Value(String aStr) {
	  return setCharContentFor(R8_Position, NIVEAU_Position,aStr,R8_Length);
	}
	public String get_R8_Value() {
	  return getCompleteContentForSegment().substring(R8_Position-1, NIVEAU_Position-1);
	}
	/**
	 * NIVEAU is a numeric field only one character wide, at position 58.
	 */
	public int set_NIVEAU_Value(String aStr) {
	  return setIntContentFor(NIVEAU_Position, ETABI_Position,aStr,NIVEAU_Length);
	}
	public String get_NIVEAU_Value() {
	  return getCompleteContentForSegment().substring(NIVEAU_Position-1, ETABI_Position-1);
	}
	public int set_NIVEAU_Value(int aInt) {
	  return setIntContentFor(NIVEAU_Position, ETABI_Position,aInt,NIVEAU_Length);
	}
	public int get_NIVEAU_Int_Value() {
	  return getIntContentFor(NIVEAU_Position, ETABI_Position,getCompleteContentForSegment().substring(NIVEAU_Position-1, ETABI_Position-1),NIVEAU_Length);
	}
	public int set_ETABI_Value(String aStr) {
	  return setCharContentFor(ETABI_Position, BIPOR_Position,aStr,ETABI_Length);
	}
	public String get_ETABI_Value() {
	  return getCompleteContentForSegment().substring(ETABI_Position-1, BIPOR_Position-1);
	}
	public int set_BIPOR_Value(String aStr) {
	  return setCharContentFor(BIPOR_Position, CVEXT_Position,aStr,BIPOR_Length);
	}
	public String get_BIPOR_Value() {
	  return getCompleteContentForSegment().substring(BIPOR_Position-1, CVEXT_Position-1);
	}
	public int set_CVEXT_Value(String aStr) {
	  return setCharContentFor(CVEXT_Position, QUOTE_Position,aStr,CVEXT_Length);
	}
	public String get_CVEXT_Value() {
	  return getCompleteContentForSegment().substring(CVEXT_Position-1, QUOTE_Position-1);
	}
	public int set_QUOTE_Value(String aStr) {
	  return setCharContentFor(QUOTE_Position, FORDA_Position,aStr,QUOTE_Length);
	}
	public String get_QUOTE_Value() {
	  return getCompleteContentForSegment().substring(QUOTE_Position-1, FORDA_Position-1);
	}
	public int set_FORDA_Value(String aStr) {
	  return setCharContentFor(FORDA_Position, DECPO_Position,aStr,FORDA_Length);
	}
	public String get_FORDA_Value() {
	  return getCompleteContentForSegment().substring(FORDA_Position-1, DECPO_Position-1);
	}
	public int set_DECPO_Value(String aStr) {
	  return setCharContentFor(DECPO_Position, VARIB_Position,aStr,DECPO_Length);
	}
	public String get_DECPO_Value() {
	  return getCompleteContentForSegment().substring(DECPO_Position-1, VARIB_Position-1);
	}
	public int set_VARIB_Value(String aStr) {
	  return setCharContentFor(VARIB_Position, COFOR_Position,aStr,VARIB_Length);
	}
	public String get_VARIB_Value() {
	  return getCompleteContentForSegment().substring(VARIB_Position-1, COFOR_Position-1);
	}
	public int set_COFOR_Value(String aStr) {
	  return setCharContentFor(COFOR_Position, SECUR_Position,aStr,COFOR_Length);
	}
	public String get_COFOR_Value() {
	  return getCompleteContentForSegment().substring(COFOR_Position-1, SECUR_Position-1);
	}
	public int set_SECUR_Value(String aStr) {
	  return setCharContentFor(SECUR_Position, CARHO_Position,aStr,SECUR_Length);
	}
	public String get_SECUR_Value() {
	  return getCompleteContentForSegment().substring(SECUR_Position-1, CARHO_Position-1);
	}
	public int set_CARHO_Value(String aStr) {
	  return setCharContentFor(CARHO_Position, FILLER0_Position,aStr,CARHO_Length);
	}
	public String get_CARHO_Value() {
	  return getCompleteContentForSegment().substring(CARHO_Position-1, FILLER0_Position-1);
	}
	public int set_FILLER0_Value(String aStr) {
	  return setCharContentFor(FILLER0_Position, DACTYR_Position,aStr,FILLER0_Length);
	}
	public String get_FILLER0_Value() {
	  return getCompleteContentForSegment().substring(FILLER0_Position-1, DACTYR_Position-1);
	}
	public int set_DACTYR_Value(String aStr) {
	  return setCharContentFor(DACTYR_Position, DACTYV_Position,aStr,DACTYR_Length);
	}
	public String get_DACTYR_Value() {
	  return getCompleteContentForSegment().substring(DACTYR_Position-1, DACTYV_Position-1);
	}
	/**
	 * No field follows DACTYV, so Total_Length+1 (76) serves as the end bound, giving 76 minus 74,
	 * two characters.
	 */
	public int set_DACTYV_Value(String aStr) {
	  return setCharContentFor(DACTYV_Position, Total_Length+1,aStr,DACTYV_Length);
	}
	/**
	 * Without an end index the substring runs to the end of the content read, which gives two
	 * characters when that content is this group's 75.
	 */
	public String get_DACTYV_Value() {
	  return getCompleteContentForSegment().substring(DACTYV_Position-1);
	}
      }
// End Defined Segment GRNOBIB7
    private int Total_Length=75;
	/**
	 * Registers GRPR01's own 75-character length; when created from GRKY01 its start is 1.
	 */
	public GRPR01(GenericPacbaseSegment aSegment, int iBeginning) {
	  setMotherGroup(aSegment);
	  setBeginningIndexInGroup(iBeginning);
	  setLengthGroup(Total_Length);
	}
	/**
	 * Writes all 75 characters of GRNOBIB7 as one string, without going through the individual
	 * field setters.
	 */
	public int set_GRNOBIB7_Value(String aStr) {
	  return setCharContentFor(GRNOBIB7_Position, Total_Length+1,aStr,GRNOBIB7_Length);
	}
	/**
	 * The subgroup is created once and cached, so repeated calls return the same object, started
	 * at GRNOBIB7_Position relative to this GRPR01.
	 */
	public GRNOBIB7 get_GRNOBIB7_Groupe_Value() {
       	  if (aGRNOBIB7RubGroupe == null)
  	    aGRNOBIB7RubGroupe=new GRNOBIB7(this,GRNOBIB7_Position);
	  return aGRNOBIB7RubGroupe;
	}
      }
// End Defined Segment GRPR01
    private GRSESSI aGRSESSIRubGroupe;
    /**
     * GRSESSI starts right after GRPR01, 1 plus 75 giving 76, and its 8 characters end at 83.
     */
    private int GRSESSI_Position=76;
    private int GRSESSI_Length=8;

    // Defined Segment GRSESSI
     public class GRSESSI extends PacbaseSegmentGroupe {
      /**
       * NUSES and NSVER are numeric, ETSES is text; positions count from 1 inside GRSESSI, so
       * NUSES at 1 is record position 76.
       */
      private int NUSES_Position=1;
      private int NUSES_Length=4;
      private int NSVER_Position=5;
      private int NSVER_Length=3;
      private int ETSES_Position=8;
      private int ETSES_Length=1;
      private int Total_Length=8;
	public GRSESSI(GenericPacbaseSegment aSegment, int iBeginning) {
	  setMotherGroup(aSegment);
	  setBeginningIndexInGroup(iBeginning);
	  setLengthGroup(Total_Length);
	}
	public int set_NUSES_Value(String aStr) {
	  return setIntContentFor(NUSES_Position, NSVER_Position,aStr,NUSES_Length);
	}
	public String get_NUSES_Value() {
	  return getCompleteContentForSegment().substring(NUSES_Position-1, NSVER_Position-1);
	}
	public int set_NUSES_Value(int aInt) {
	  return setIntContentFor(NUSES_Position, NSVER_Position,aInt,NUSES_Length);
	}
	/**
	 * Reads the group's first four characters (indices 0 to 4) and converts them with
	 * getIntContentFor.
	 */
	public int get_NUSES_Int_Value() {
	  return getIntContentFor(NUSES_Position, NSVER_Position,getCompleteContentForSegment().substring(NUSES_Position-1, NSVER_Position-1),NUSES_Length);
	}
	public int set_NSVER_Value(String aStr) {
	  return setIntContentFor(NSVER_Position, ETSES_Position,aStr,NSVER_Length);
	}
	public String get_NSVER_Value() {
	  return getCompleteContentForSegment().substring(NSVER_Position-1, ETSES_Position-1);
	}
	public int set_NSVER_Value(int aInt) {
	  return setIntContentFor(NSVER_Position, ETSES_Position,aInt,NSVER_Length);
	}
	public int get_NSVER_Int_Value() {
	  return getIntContentFor(NSVER_Position, ETSES_Position,getCompleteContentForSegment().substring(NSVER_Position-1, ETSES_Position-1),NSVER_Length);
	}
	/**
	 * ETSES is last in GRSESSI: 8 plus length 1 gives 9, which is Total_Length+1.
	 */
	public int set_ETSES_Value(String aStr) {
	  return setCharContentFor(ETSES_Position, Total_Length+1,aStr,ETSES_Length);
	}
	public String get_ETSES_Value() {
	  return getCompleteContentForSegment().substring(ETSES_Position-1);
	}
      }
// End Defined Segment GRSESSI
    private int XLANG_Position=84;
    /**
     * XLANG begins at 84, right after GRSESSI ends at 83; from here GRKY01 holds plain fields
     * directly, each running up to the next field's Position.
     */
    private int XLANG_Length=1;
    private int CODUTI_Position=85;
    private int CODUTI_Length=8;
    private int DATEC_Position=93;
    private int DATEC_Length=10;
    private int PASUTI_Position=103;
    private int PASUTI_Length=8;
    private int CTRAN_Position=111;
    private int CTRAN_Length=4;
    /**
     * IPRNUM at 115 with length 9 ends at 123, the last character of GRKY01 and of the whole
     * record.
     */
    private int IPRNUM_Position=115;
    private int IPRNUM_Length=9;
    private int Total_Length=123;
	/**
	 * The start passed in is GRKY01_Position from A801, so group-relative and record positions
	 * coincide for GRKY01's own fields.
	 */
	public GRKY01(GenericPacbaseSegment aSegment, int iBeginning) {
	  setMotherGroup(aSegment);
	  setBeginningIndexInGroup(iBeginning);
	  setLengthGroup(Total_Length);
	}
	/**
	 * Writes GRPR01's whole 75-character block, with GRSESSI_Position (76) as the end bound.
	 */
	public int set_GRPR01_Value(String aStr) {
	  return setCharContentFor(GRPR01_Position, GRSESSI_Position,aStr,GRPR01_Length);
	}
	public GRPR01 get_GRPR01_Groupe_Value() {
       	  if (aGRPR01RubGroupe == null)
  	    aGRPR01RubGroupe=new GRPR01(this,GRPR01_Position);
	  return aGRPR01RubGroupe;
	}
	/**
	 * Writes GRSESSI's 8 characters, from 76 up to XLANG at 84.
	 */
	public int set_GRSESSI_Value(String aStr) {
	  return setCharContentFor(GRSESSI_Position, XLANG_Position,aStr,GRSESSI_Length);
	}
	public GRSESSI get_GRSESSI_Groupe_Value() {
       	  if (aGRSESSIRubGroupe == null)
  	    aGRSESSIRubGroupe=new GRSESSI(this,GRSESSI_Position);
	  return aGRSESSIRubGroupe;
	}
	public int set_XLANG_Value(String aStr) {
	  return setCharContentFor(XLANG_Position, CODUTI_Position,aStr,XLANG_Length);
	}
	public String get_XLANG_Value() {
	  return getCompleteContentForSegment().substring(XLANG_Position-1, CODUTI_Position-1);
	}
	public int set_CODUTI_Value(String aStr) {
	  return setCharContentFor(CODUTI_Position, DATEC_Position,aStr,CODUTI_Length);
	}
	public String get_CODUTI_Value() {
	  return getCompleteContentForSegment().substring(CODUTI_Position-1, DATEC_Position-1);
	}
	/**
	 * DATEC is a ten-character text slot written through setCharContentFor, so this class does no
	 * date checking or conversion.
	 */
	public int set_DATEC_Value(String aStr) {
	  return setCharContentFor(DATEC_Position, PASUTI_Position,aStr,DATEC_Length);
	}
	public String get_DATEC_Value() {
	  return getCompleteContentForSegment().substring(DATEC_Position-1, PASUTI_Position-1);
	}
	public int set_PASUTI_Value(String aStr) {
	  return setCharContentFor(PASUTI_Position, CTRAN_Position,aStr,PASUTI_Length);
	}
	public String get_PASUTI_Value() {
	  return getCompleteContentForSegment().substring(PASUTI_Position-1, CTRAN_Position-1);
	}
	public int set_CTRAN_Value(String aStr) {
	  return setCharContentFor(CTRAN_Position, IPRNUM_Position,aStr,CTRAN_Length);
	}
	public String get_CTRAN_Value() {
	  return getCompleteContentForSegment().substring(CTRAN_Position-1, IPRNUM_Position-1);
	}
	/**
	 * Last field of GRKY01, so Total_Length+1 (124) serves as the end bound; 124 minus 115 gives
	 * the nine characters of IPRNUM_Length.
	 */
	public int set_IPRNUM_Value(String aStr) {
	  return setCharContentFor(IPRNUM_Position, Total_Length+1,aStr,IPRNUM_Length);
	}
	public String get_IPRNUM_Value() {
	  return getCompleteContentForSegment().substring(IPRNUM_Position-1);
	}
      }
// End Defined Segment GRKY01
	private static int Total_Length=123;
	/**
	 * Starts the record from a blank string with the declared length 123; how that string is
	 * fitted to the length is decided by initializeWith.
	 */
	public A801() {
	  initializeWith("                                                                                                    ",Total_Length);
	}
	/**
	 * Prepends one space to iSegment before handing it to initializeWith with length 123, so the
	 * text passed on begins with that extra character.
	 */
	public A801(String iSegment) {
	  initializeWith((new StringBuilder(" ")).append(iSegment).toString(),Total_Length);
	}
	/**
	 * Writes the whole 123-character record through GRKY01's slot, ending at Total_Length+1 (124).
	 */
	public int set_GRKY01_Value(String aStr) {
	  return setCharContentFor(GRKY01_Position, Total_Length+1,aStr,GRKY01_Length);
	}
	/**
	 * Created once and cached per A801 instance, with this record as mother group and start 1;
	 * later calls return the same object.
	 */
	public GRKY01 get_GRKY01_Groupe_Value() {
       	  if (aGRKY01RubGroupe == null)
  	    aGRKY01RubGroupe=new GRKY01(this,GRKY01_Position);
	  return aGRKY01RubGroupe;
	}
}
// End of segment
