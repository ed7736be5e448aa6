/*
 * Maps a fixed-width 176-column record onto named fields, each given as a 1-based position and a
 * length, where most positions are the previous field's position plus its length. Each get_ method
 * slices the string from getCompleteContentForSegment(). Each set_ method hands the field's start,
 * exclusive end, value and length to setCharContentFor, or to setIntContentFor for the numeric
 * fields, which accept either a String or an int. Sub-ranges with fields of their own are inner
 * PacbaseSegmentGroupe classes that address those fields from 1. They are built on first request
 * by a get_..._Groupe_Value method, which registers the enclosing object as mother group and
 * passes the group's start position within it.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class DT40 extends PacbaseSegment
{
  public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Inc. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";

  /**
   * Cached view of columns 1-21; stays null until get_GRCLEDT_Groupe_Value first runs.
   */
  private GRCLEDT aGRCLEDTRubGroupe ;
  /**
   * Top-level positions are static, so every DT40 instance shares one layout; inner groups keep
   * their positions per instance instead.
   */
  private static int GRCLEDT_Position = 1 ;
  private static int GRCLEDT_Length = 21 ;

  /**
   * View of record columns 1-21, split in group-relative columns into GRCLEDTP (1-9), CLHTA
   * (10-17) and GRNULDTX (18-21).
   */
  public  class GRCLEDT extends PacbaseSegmentGroupe
  {
    private GRCLEDTP aGRCLEDTPRubGroupe ;
    /**
     * Positions inside a group count from 1 at the group's own start, not at the record's; the
     * group's offset is the beginningIndexInGroup it is built with.
     */
    private int GRCLEDTP_Position = 1 ;
    private int GRCLEDTP_Length = 9 ;

    /**
     * Nine columns of GRCLEDT, holding COSDT (1), NUTAB (2-7) and the numeric group GRRANR (8-9).
     */
    public  class GRCLEDTP extends PacbaseSegmentGroupe
    {
    private int COSDT_Position = 1 ;
    private int COSDT_Length = 1 ;
    /**
     * Chaining example: NUTAB_Position = 1 + 1 = 2, then GRRANR_Position = 2 + 6 = 8.
     */
    private int NUTAB_Position = COSDT_Position + COSDT_Length ;
    private int NUTAB_Length = 6 ;
    private GRRANR aGRRANRRubGroupe ;
    private int GRRANR_Position = NUTAB_Position + NUTAB_Length ;
    private int GRRANR_Length = 2 ;

      public  class GRRANR extends PacbaseSegmentGroupe
      {
        private int RANRU_Position = 1 ;
        private int RANRU_Length = 2 ;
        private int Total_Length = RANRU_Length ;

    /**
     * Instance field initializers run after super() returns and before the next statement, so
     * Total_Length is already 2 when setLengthGroup reads it.
     */
    public GRRANR (GenericPacbaseSegment group,int beginningIndexInGroup){
         super();
         setMotherGroup(group);
         setBeginningIndexInGroup(beginningIndexInGroup);
         setLengthGroup(Total_Length);}
        public int set_RANRU_Value(String s){
    // RANRU is the last field in its group, so the exclusive end is its own position plus length,
    // 1 + 2 = 3, rather than a following field's position.
    return setIntContentFor(RANRU_Position,RANRU_Position+RANRU_Length,s,RANRU_Length);}
        public String get_RANRU_Value() {
    // With no end index, the substring runs from index 0 to the end of the group's content.
    return getCompleteContentForSegment().substring(RANRU_Position-1) ;}
        public int set_RANRU_Value(int i){
    return setIntContentFor(RANRU_Position,RANRU_Position+RANRU_Length,i,RANRU_Length);}
        public int get_RANRU_Int_Value() {
    // Returns the number decoded by getIntContentFor from the raw slice; the string getter above
    // returns the same columns undecoded.
    return getIntContentFor(RANRU_Position,Total_Length,getCompleteContentForSegment().substring(RANRU_Position-1),RANRU_Length) ;}}

    /**
     * Span from the first field's start to the last field's end: 2 + 8 - 1 = 9, the same as
     * GRCLEDTP_Length in the enclosing group.
     */
    private int Total_Length = GRRANR_Length + GRRANR_Position - COSDT_Position ;

    public GRCLEDTP (GenericPacbaseSegment group,int beginningIndexInGroup){
         super();
         setMotherGroup(group);
         setBeginningIndexInGroup(beginningIndexInGroup);
         setLengthGroup(Total_Length);}
    public int set_COSDT_Value(String s){
    // The exclusive end is the next field's position, so COSDT covers position 1 only, since
    // NUTAB_Position is 2.
    return setCharContentFor(COSDT_Position,NUTAB_Position,s,COSDT_Length);}
    public String get_COSDT_Value() {
    // Subtracting 1 turns 1-based positions into Java indexes: substring(0, 1) for COSDT.
    return getCompleteContentForSegment().substring(COSDT_Position-1,NUTAB_Position-1) ;}
    public int set_NUTAB_Value(String s){
    // NUTAB covers positions 2-7, bounded by GRRANR_Position 8.
    return setCharContentFor(NUTAB_Position,GRRANR_Position,s,NUTAB_Length);}
    public String get_NUTAB_Value() {
    return getCompleteContentForSegment().substring(NUTAB_Position-1,GRRANR_Position-1) ;}
    public int set_GRRANR_Value(String s){
    // Writes both GRRANR columns through setCharContentFor, whereas set_RANRU_Value writes the
    // same columns through setIntContentFor.
    return setCharContentFor(GRRANR_Position,GRRANR_Position+GRRANR_Length,s,GRRANR_Length);}
    public GRRANR get_GRRANR_Groupe_Value(){
// Created once and then reused, so repeated calls return the same view, bound to this GRCLEDTP as
// its mother group.
if ( aGRRANRRubGroupe == null) {
    aGRRANRRubGroupe = new GRRANR(this,GRRANR_Position);}
return aGRRANRRubGroupe ; }}

    /**
     * CLHTA_Position = 1 + 9 = 10; GRNULDTX then starts at 10 + 8 = 18.
     */
    private int CLHTA_Position = GRCLEDTP_Position + GRCLEDTP_Length ;
    private int CLHTA_Length = 8 ;
    private GRNULDTX aGRNULDTXRubGroupe ;
    private int GRNULDTX_Position = CLHTA_Position + CLHTA_Length ;
    private int GRNULDTX_Length = 4 ;

  /**
   * Four-column numeric group at group positions 18-21, holding the single field NULDT.
   */
  public  class GRNULDTX extends PacbaseSegmentGroupe
  {
    private int NULDT_Position = 1 ;
    private int NULDT_Length = 4 ;
    private int Total_Length = NULDT_Length ;

    public GRNULDTX (GenericPacbaseSegment group,int beginningIndexInGroup){
         super();
         setMotherGroup(group);
         setBeginningIndexInGroup(beginningIndexInGroup);
         setLengthGroup(Total_Length);}
        public int set_NULDT_Value(String s){
    return setIntContentFor(NULDT_Position,NULDT_Position+NULDT_Length,s,NULDT_Length);}
        public String get_NULDT_Value() {
    return getCompleteContentForSegment().substring(NULDT_Position-1) ;}
        public int set_NULDT_Value(int i){
    return setIntContentFor(NULDT_Position,NULDT_Position+NULDT_Length,i,NULDT_Length);}
        public int get_NULDT_Int_Value() {
    // Decodes the four NULDT columns through getIntContentFor.
    return getIntContentFor(NULDT_Position,Total_Length,getCompleteContentForSegment().substring(NULDT_Position-1),NULDT_Length) ;}}

    /**
     * 4 + 18 - 1 = 21, which matches GRCLEDT_Length in DT40.
     */
    private int Total_Length = GRNULDTX_Length + GRNULDTX_Position - GRCLEDTP_Position ;

    public GRCLEDT (GenericPacbaseSegment group,int beginningIndexInGroup){
         super();
         setMotherGroup(group);
         setBeginningIndexInGroup(beginningIndexInGroup);
         setLengthGroup(Total_Length);}
    public int set_GRCLEDTP_Value(String s){
    // Writes all nine GRCLEDTP columns as one string, bounded by CLHTA_Position 10; the cached
    // GRCLEDTP view addresses those same columns.
    return setCharContentFor(GRCLEDTP_Position,CLHTA_Position,s,GRCLEDTP_Length);}
    public GRCLEDTP get_GRCLEDTP_Groupe_Value(){
// Same lazy caching as the other group getters: one GRCLEDTP per GRCLEDT, starting at position 1.
if ( aGRCLEDTPRubGroupe == null) {
    aGRCLEDTPRubGroupe = new GRCLEDTP(this,GRCLEDTP_Position);}
return aGRCLEDTPRubGroupe ; }
    public int set_CLHTA_Value(String s){
    return setCharContentFor(CLHTA_Position,GRNULDTX_Position,s,CLHTA_Length);}
    public String get_CLHTA_Value() {
    return getCompleteContentForSegment().substring(CLHTA_Position-1,GRNULDTX_Position-1) ;}
    public int set_GRNULDTX_Value(String s){
    return setCharContentFor(GRNULDTX_Position,GRNULDTX_Position+GRNULDTX_Length,s,GRNULDTX_Length);}
    public GRNULDTX get_GRNULDTX_Groupe_Value(){
if ( aGRNULDTXRubGroupe == null) {
    aGRNULDTXRubGroupe = new GRNULDTX(this,GRNULDTX_Position);}
return aGRNULDTXRubGroupe ; }}

    /**
     * Chained positions: CODDT 22, CORUB 23-28, CLASR 29, SIGNE 30, NBCAP 31-32, TIRUB 33-50,
     * NBLIB 51.
     */
    private static int CODDT_Position = GRCLEDT_Position + GRCLEDT_Length ;
    private static int CODDT_Length = 1 ;
    private static int CORUB_Position = CODDT_Position + CODDT_Length ;
    private static int CORUB_Length = 6 ;
    private static int CLASR_Position = CORUB_Position + CORUB_Length ;
    private static int CLASR_Length = 1 ;
    private static int SIGNE_Position = CLASR_Position + CLASR_Length ;
    private static int SIGNE_Length = 1 ;
    private static int NBCAP_Position = SIGNE_Position + SIGNE_Length ;
    private static int NBCAP_Length = 2 ;
    private static int TIRUB_Position = NBCAP_Position + NBCAP_Length ;
    private static int TIRUB_Length = 18 ;
    private static int NBLIB_Position = TIRUB_Position + TIRUB_Length ;
    private static int NBLIB_Length = 1 ;
    private GRTCRUBT aGRTCRUBTRubGroupe ;
    /**
     * GRTCRUBT_Position = 51 + 1 = 52, so the group spans columns 52-105.
     */
    private static int GRTCRUBT_Position = NBLIB_Position + NBLIB_Length ;
    private static int GRTCRUBT_Length = 54 ;

    /**
     * Group holding a single 54-column text field, TCRUB, which fills the whole group.
     */
    public  class GRTCRUBT extends PacbaseSegmentGroupe
  {
    private int TCRUB_Position = 1 ;
    private int TCRUB_Length = 54 ;
    private int Total_Length = TCRUB_Length ;

    public GRTCRUBT (GenericPacbaseSegment group,int beginningIndexInGroup){
         super();
         setMotherGroup(group);
         setBeginningIndexInGroup(beginningIndexInGroup);
         setLengthGroup(Total_Length);}
    public int set_TCRUB_Value(String s){
    return setCharContentFor(TCRUB_Position,TCRUB_Position+TCRUB_Length,s,TCRUB_Length);}
    public String get_TCRUB_Value() {
    return getCompleteContentForSegment().substring(TCRUB_Position-1) ;}}

    /**
     * LOAFF_Position = 52 + 54 = 106, covering 106-109; GRSTRCO then starts at 110.
     */
    private static int LOAFF_Position = GRTCRUBT_Position + GRTCRUBT_Length ;
    private static int LOAFF_Length = 4 ;
    private GRSTRCO aGRSTRCORubGroupe ;
    private static int GRSTRCO_Position = LOAFF_Position + LOAFF_Length ;
    private static int GRSTRCO_Length = 3 ;

    /**
     * Three one-column fields at group positions 1, 2 and 3, which are record columns 110, 111 and
     * 112.
     */
    public  class GRSTRCO extends PacbaseSegmentGroupe
  {
    private int STRCO1_Position = 1 ;
    private int STRCO1_Length = 1 ;
    private int STRCO2_Position = STRCO1_Position + STRCO1_Length ;
    private int STRCO2_Length = 1 ;
    private int STRCO3_Position = STRCO2_Position + STRCO2_Length ;
    private int STRCO3_Length = 1 ;
    /**
     * 1 + 1 + 1 = 3, equal to GRSTRCO_Length in DT40.
     */
    private int Total_Length = STRCO1_Length + STRCO2_Length + STRCO3_Length ;

    public GRSTRCO (GenericPacbaseSegment group,int beginningIndexInGroup){
         super();
         setMotherGroup(group);
         setBeginningIndexInGroup(beginningIndexInGroup);
         setLengthGroup(Total_Length);}
    public int set_STRCO1_Value(String s){
    return setCharContentFor(STRCO1_Position,STRCO2_Position,s,STRCO1_Length);}
    public String get_STRCO1_Value() {
    return getCompleteContentForSegment().substring(STRCO1_Position-1,STRCO2_Position-1) ;}
    public int set_STRCO2_Value(String s){
    return setCharContentFor(STRCO2_Position,STRCO3_Position,s,STRCO2_Length);}
    public String get_STRCO2_Value() {
    return getCompleteContentForSegment().substring(STRCO2_Position-1,STRCO3_Position-1) ;}
    public int set_STRCO3_Value(String s){
    return setCharContentFor(STRCO3_Position,STRCO3_Position+STRCO3_Length,s,STRCO3_Length);}
    public String get_STRCO3_Value() {
    return getCompleteContentForSegment().substring(STRCO3_Position-1) ;}}

    /**
     * CLASC is column 113; GRCVADTA starts at 114 and spans 114-139.
     */
    private static int CLASC_Position = GRSTRCO_Position + GRSTRCO_Length ;
    private static int CLASC_Length = 1 ;
    private GRCVADTA aGRCVADTARubGroupe ;
    private static int GRCVADTA_Position = CLASC_Position + CLASC_Length ;
    private static int GRCVADTA_Length = 26 ;

    /**
     * Wrapper whose only member is GRCVADTB, which covers all 26 of its columns.
     */
    public  class GRCVADTA extends PacbaseSegmentGroupe
  {
    private GRCVADTB aGRCVADTBRubGroupe ;
    private int GRCVADTB_Position = 1 ;
    private int GRCVADTB_Length = 26 ;

    /**
     * Two blocks of 13 columns with the same shape: LCONT, NEGAT and SCONT take one column each
     * and VCONT takes ten, at 1-13; LCONT2 through VCONT2 repeat this at 14-26.
     */
    public  class GRCVADTB extends PacbaseSegmentGroupe
    {
      private int LCONT_Position = 1 ;
      private int LCONT_Length = 1 ;
      private int NEGAT_Position = LCONT_Position + LCONT_Length ;
      private int NEGAT_Length = 1 ;
      private int SCONT_Position = NEGAT_Position + NEGAT_Length ;
      private int SCONT_Length = 1 ;
      private int VCONT_Position = SCONT_Position + SCONT_Length ;
      private int VCONT_Length = 10 ;
      private int LCONT2_Position = VCONT_Position + VCONT_Length ;
      private int LCONT2_Length = 1 ;
      private int NEGAT2_Position = LCONT2_Position + LCONT2_Length ;
      private int NEGAT2_Length = 1 ;
      private int SCONT2_Position = NEGAT2_Position + NEGAT2_Length ;
      private int SCONT2_Length = 1 ;
      private int VCONT2_Position = SCONT2_Position + SCONT2_Length ;
      private int VCONT2_Length = 10 ;
      /**
       * Given as a literal rather than computed; it equals VCONT2_Position 17 + 10 - 1, so it must
       * be updated by hand if a length in this group changes.
       */
      private int Total_Length = 26 ;

    public GRCVADTB (GenericPacbaseSegment group,int beginningIndexInGroup){
         super();
         setMotherGroup(group);
         setBeginningIndexInGroup(beginningIndexInGroup);
         setLengthGroup(Total_Length);}
      public int set_LCONT_Value(String s){
    return setCharContentFor(LCONT_Position,NEGAT_Position,s,LCONT_Length);}
      public String get_LCONT_Value() {
    return getCompleteContentForSegment().substring(LCONT_Position-1,NEGAT_Position-1) ;}
      public int set_NEGAT_Value(String s){
    return setCharContentFor(NEGAT_Position,SCONT_Position,s,NEGAT_Length);}
      public String get_NEGAT_Value() {
    return getCompleteContentForSegment().substring(NEGAT_Position-1,SCONT_Position-1) ;}
      public int set_SCONT_Value(String s){
    return setCharContentFor(SCONT_Position,VCONT_Position,s,SCONT_Length);}
      public String get_SCONT_Value() {
    return getCompleteContentForSegment().substring(SCONT_Position-1,VCONT_Position-1) ;}
      public int set_VCONT_Value(String s){
    return setCharContentFor(VCONT_Position,LCONT2_Position,s,VCONT_Length);}
      public String get_VCONT_Value() {
    // The end is derived from VCONT's own length: substring(3, 13) gives positions 4-13.
    return getCompleteContentForSegment().substring(VCONT_Position-1,VCONT_Position-1+VCONT_Length) ;}
      public int set_LCONT2_Value(String s){
    return setCharContentFor(LCONT2_Position,NEGAT2_Position,s,LCONT2_Length);}
      public String get_LCONT2_Value() {
    return getCompleteContentForSegment().substring(LCONT2_Position-1,NEGAT2_Position-1) ;}
      public int set_NEGAT2_Value(String s){
    return setCharContentFor(NEGAT2_Position,SCONT2_Position,s,NEGAT2_Length);}
      public String get_NEGAT2_Value() {
    return getCompleteContentForSegment().substring(NEGAT2_Position-1,SCONT2_Position-1) ;}
      public int set_SCONT2_Value(String s){
    return setCharContentFor(SCONT2_Position,SCONT2_Position+SCONT2_Length,s,SCONT2_Length);}
      public String get_SCONT2_Value() {
    return getCompleteContentForSegment().substring(SCONT2_Position-1,SCONT2_Position-1+SCONT2_Length) ;}
      public int set_VCONT2_Value(String s){
    // Total_Length + 1 = 27 is one past the last column, the same value as VCONT2_Position +
    // VCONT2_Length.
    return setCharContentFor(VCONT2_Position,Total_Length+1,s,VCONT2_Length);}
      public String get_VCONT2_Value() {
    return getCompleteContentForSegment().substring(VCONT2_Position-1) ;}}

    private int Total_Length = GRCVADTB_Length ;

    public GRCVADTA (GenericPacbaseSegment group,int beginningIndexInGroup){
         super();
         setMotherGroup(group);
         setBeginningIndexInGroup(beginningIndexInGroup);
         setLengthGroup(Total_Length);}
    public int set_GRCVADTB_Value(String s){
    return setCharContentFor(GRCVADTB_Position,GRCVADTB_Position+GRCVADTB_Length,s,GRCVADTB_Length);}
    public GRCVADTB get_GRCVADTB_Groupe_Value(){
if ( aGRCVADTBRubGroupe == null) {
    aGRCVADTBRubGroupe = new GRCVADTB(this,GRCVADTB_Position);}
return aGRCVADTBRubGroupe ; }}

    /**
     * CTDAT_Position = 114 + 26 = 140.
     */
    private static int CTDAT_Position = GRCVADTA_Position + GRCVADTA_Length ;
    private static int CTDAT_Length = 1 ;
    /**
     * A literal rather than a value chained from CTDAT, so changing earlier lengths does not move
     * CTCAL or the fields chained after it.
     */
    private static int CTCAL_Position = 142 ;
    private static int CTCAL_Length = 1 ;
    /**
     * PICTUI 143-152, PROGUT 153-160, FILLER0 161-176.
     */
    private static int PICTUI_Position = CTCAL_Position + CTCAL_Length ;
    private static int PICTUI_Length = 10 ;
    private static int PROGUT_Position = PICTUI_Position + PICTUI_Length ;
    private static int PROGUT_Length = 8 ;
    private static int FILLER0_Position = PROGUT_Position + PROGUT_Length ;
    private static int FILLER0_Length = 16 ;
    /**
     * 161 - 1 + 16 = 176. Static initializers run in textual order, so every position read here is
     * already set.
     */
    private static int Total_Length = FILLER0_Position - 1 + FILLER0_Length ;

    public DT40 (){
         super();
         // Passes a blank string and the 176-column total to initializeWith.
         initializeWith("                                                                                                    ",Total_Length);}
    public DT40 (String content){
         super();
         // The given content reaches initializeWith with one space in front of it.
         initializeWith(" " + content,Total_Length);}
    public int set_GRCLEDT_Value(String s){
// Writes columns 1-21 as one string, bounded by CODDT_Position 22; the GRCLEDT view reads and
// writes those same columns field by field.
return setCharContentFor(GRCLEDT_Position,CODDT_Position,s,GRCLEDT_Length);}
    public GRCLEDT get_GRCLEDT_Groupe_Value(){
if ( aGRCLEDTRubGroupe == null) {
    // Built on first call with start position 1 and cached, so later calls return the same object.
    aGRCLEDTRubGroupe = new GRCLEDT(this,GRCLEDT_Position);}
return aGRCLEDTRubGroupe ; }
    public int set_CODDT_Value(String s){
return setCharContentFor(CODDT_Position,CORUB_Position,s,CODDT_Length);}
    public String get_CODDT_Value() {
return getCompleteContentForSegment().substring(CODDT_Position-1,CORUB_Position-1) ;}
    public int set_CORUB_Value(String s){
return setCharContentFor(CORUB_Position,CLASR_Position,s,CORUB_Length);}
    public String get_CORUB_Value() {
return getCompleteContentForSegment().substring(CORUB_Position-1,CLASR_Position-1) ;}
    public int set_CLASR_Value(String s){
return setCharContentFor(CLASR_Position,SIGNE_Position,s,CLASR_Length);}
    public String get_CLASR_Value() {
return getCompleteContentForSegment().substring(CLASR_Position-1,SIGNE_Position-1) ;}
    public int set_SIGNE_Value(String s){
return setCharContentFor(SIGNE_Position,NBCAP_Position,s,SIGNE_Length);}
    public String get_SIGNE_Value() {
return getCompleteContentForSegment().substring(SIGNE_Position-1,NBCAP_Position-1) ;}
    public int set_NBCAP_Value(String s){
// NBCAP is numeric, so both overloads write columns 31-32 through setIntContentFor, bounded by
// TIRUB_Position 33.
return setIntContentFor(NBCAP_Position,TIRUB_Position,s,NBCAP_Length);}
    public String get_NBCAP_Value() {
return getCompleteContentForSegment().substring(NBCAP_Position-1,TIRUB_Position-1) ;}
    public int set_NBCAP_Value(int i){
return setIntContentFor(NBCAP_Position,TIRUB_Position,i,NBCAP_Length);}
    public int get_NBCAP_Int_Value() {
// Decodes the same two columns that get_NBCAP_Value returns as raw text.
return getIntContentFor(NBCAP_Position,TIRUB_Position,getCompleteContentForSegment().substring(NBCAP_Position-1,TIRUB_Position-1),NBCAP_Length) ;}
    public int set_TIRUB_Value(String s){
return setCharContentFor(TIRUB_Position,NBLIB_Position,s,TIRUB_Length);}
    public String get_TIRUB_Value() {
return getCompleteContentForSegment().substring(TIRUB_Position-1,NBLIB_Position-1) ;}
    public int set_NBLIB_Value(String s){
// NBLIB is a single numeric column, 51, bounded by GRTCRUBT_Position 52.
return setIntContentFor(NBLIB_Position,GRTCRUBT_Position,s,NBLIB_Length);}
    public String get_NBLIB_Value() {
return getCompleteContentForSegment().substring(NBLIB_Position-1,GRTCRUBT_Position-1) ;}
    public int set_NBLIB_Value(int i){
return setIntContentFor(NBLIB_Position,GRTCRUBT_Position,i,NBLIB_Length);}
    public int get_NBLIB_Int_Value() {
return getIntContentFor(NBLIB_Position,GRTCRUBT_Position,getCompleteContentForSegment().substring(NBLIB_Position-1,GRTCRUBT_Position-1),NBLIB_Length) ;}
    public int set_GRTCRUBT_Value(String s){
// Writes the whole 54-column group, 52-105, as plain text.
return setCharContentFor(GRTCRUBT_Position,LOAFF_Position,s,GRTCRUBT_Length);}
    public GRTCRUBT get_GRTCRUBT_Groupe_Value(){
if ( aGRTCRUBTRubGroupe == null) {
    aGRTCRUBTRubGroupe = new GRTCRUBT(this,GRTCRUBT_Position);}
return aGRTCRUBTRubGroupe ; }
    public int set_LOAFF_Value(String s){
// LOAFF takes four numeric columns, 106-109, bounded by GRSTRCO_Position 110.
return setIntContentFor(LOAFF_Position,GRSTRCO_Position,s,LOAFF_Length);}
    public String get_LOAFF_Value() {
return getCompleteContentForSegment().substring(LOAFF_Position-1,GRSTRCO_Position-1) ;}
    public int set_LOAFF_Value(int i){
return setIntContentFor(LOAFF_Position,GRSTRCO_Position,i,LOAFF_Length);}
    public int get_LOAFF_Int_Value() {
return getIntContentFor(LOAFF_Position,GRSTRCO_Position,getCompleteContentForSegment().substring(LOAFF_Position-1,GRSTRCO_Position-1),LOAFF_Length) ;}
    public int set_GRSTRCO_Value(String s){
return setCharContentFor(GRSTRCO_Position,CLASC_Position,s,GRSTRCO_Length);}
    public GRSTRCO get_GRSTRCO_Groupe_Value(){
if ( aGRSTRCORubGroupe == null) {
    aGRSTRCORubGroupe = new GRSTRCO(this,GRSTRCO_Position);}
return aGRSTRCORubGroupe ; }
    public int set_CLASC_Value(String s){
return setCharContentFor(CLASC_Position,GRCVADTA_Position,s,CLASC_Length);}
    public String get_CLASC_Value() {
return getCompleteContentForSegment().substring(CLASC_Position-1,GRCVADTA_Position-1) ;}
    public int set_GRCVADTA_Value(String s){
// Writes the 26 columns 114-139 as one string, bounded by CTDAT_Position 140.
return setCharContentFor(GRCVADTA_Position,CTDAT_Position,s,GRCVADTA_Length);}
    public GRCVADTA get_GRCVADTA_Groupe_Value(){
if ( aGRCVADTARubGroupe == null) {
    aGRCVADTARubGroupe = new GRCVADTA(this,GRCVADTA_Position);}
return aGRCVADTARubGroupe ; }
    public int set_CTDAT_Value(String s){
// CTCAL is not chained from CTDAT, so CTDAT's end is computed from its own length: 140 + 1 = 141.
return setCharContentFor(CTDAT_Position,CTDAT_Position+CTDAT_Length,s,CTDAT_Length);}
    public String get_CTDAT_Value() {
return getCompleteContentForSegment().substring(CTDAT_Position-1,CTDAT_Position-1+CTDAT_Length) ;}
    public int set_CTCAL_Value(String s){
// CTCAL covers column 142 only, bounded by PICTUI_Position 143.
return setCharContentFor(CTCAL_Position,PICTUI_Position,s,CTCAL_Length);}
    public String get_CTCAL_Value() {
return getCompleteContentForSegment().substring(CTCAL_Position-1,PICTUI_Position-1) ;}
    public int set_PICTUI_Value(String s){
return setCharContentFor(PICTUI_Position,PROGUT_Position,s,PICTUI_Length);}
    public String get_PICTUI_Value() {
return getCompleteContentForSegment().substring(PICTUI_Position-1,PROGUT_Position-1) ;}
    public int set_PROGUT_Value(String s){
// PROGUT covers columns 153-160, bounded by FILLER0_Position 161.
return setCharContentFor(PROGUT_Position,FILLER0_Position,s,PROGUT_Length);}
    public String get_PROGUT_Value() {
return getCompleteContentForSegment().substring(PROGUT_Position-1,FILLER0_Position-1) ;}
    public int set_FILLER0_Value(String s){
// Exclusive end 161 + 16 = 177, one past the last column counted in Total_Length.
return setCharContentFor(FILLER0_Position,FILLER0_Position+FILLER0_Length,s,FILLER0_Length);}
    public String get_FILLER0_Value() {
// With no end index, this returns everything from index 160 to the end of the content, so its
// length depends on what the content holds past that point.
return getCompleteContentForSegment().substring(FILLER0_Position-1) ;}}
