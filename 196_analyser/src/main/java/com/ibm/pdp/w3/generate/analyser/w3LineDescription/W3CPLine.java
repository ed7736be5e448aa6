/*
 * Builds one CP line record for a macro called by a program. The constructor stores the program
 * and CP line, creates a common header from the program, blanks every field, then fills the header
 * and the line fields from the CP line's macro. Each overridden setter forces its value to the
 * fixed width of its field before passing it to the superclass, so every value stored through
 * these setters, including the blanks, has its field's width. getW3Header exposes the filled
 * header to callers.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CalledMacroImpl;

/**
 * Description de la ligne CP : <br>
 * contient deux segments par ligne (2 macros) .
 */
public class W3CPLine extends W3CalledMacroImpl implements W3Interface{

  /**
   * Built from the program in the constructor; init fills it before its segment value is copied
   * into the common part, and getW3Header hands out this same instance.
   */
  private W3CommonDescription w3Header = null;
  private PacProgram programToGenerate;
  private PacCPLine currentCPLine;
  // Description des rubriques de la ligne
  //                  position | longueur | description
  private int[] NULIM =  {         1 ,        2     }; //  : numero de ligne a 2 positions
  private int[] FILLER = {         3 ,        2     }; //  : 2 blancs
  private int[] PROGR  = {         5 ,        6     }; //  : Nom Prog Cp ou C
  private int[] NOMEN  = {        11 ,        6     }; //  : Nom des macros structurees
  private int[] ZOPAR  = {        17 ,       50     }; //  : Libelle de la macro
  private int[] DELIM  = {        67 ,        1     }; //  : Delimiteur
  private int[] XVENT  = {        68 ,        1     };
  private int[] FILLER_A = {      69 ,        9     }; //  : 9 blancs
  private int[] SUITEM  = {       78 ,        1     }; //  : Indicatif concernant la suite de la Zfam
  private int[] TVPAR   = {       79 ,       20     }; //  : Parametres de la procedure  + 5 positions d'extension
  private int[] XINDM   = {       99 ,        1     }; //  : Indicateurs d'excution de la macro
  private int[] FILLER_B = {     100 ,       13     }; //  : 13 blancs
  private int[] B1UNB  = {       113 ,        1     }; //  : Chainage 1 unitaire B (Batch)
  private int[] B1UN   = {       114 ,        1     }; //  : Chainage 1 unitaire
  private int[] B3UN   = {       115 ,        1     }; //  : Chainage 3 unitaire
  private int[] B3UNB  = {       116 ,        1     }; //  : Chainage 3 unitaire B (Batch)
  
  //==== Constantes ======
  public static final String copyright = "Licensed Materials - Property of IBM"  + 
  "\n5724-T07" +
  "\n(C) Copyright IBM Corp. 2010.  "  +
  " All rights reserved." +
  "\nUS Government Users Restricted Rights - " +
  "Use, duplication or disclosure restricted by GSA ADP Schedule " +
  "Contract with IBM Corp.";
  
  // ====== Constructeur du potocole ===============
  public W3CPLine(PacProgram pgm, PacCPLine acpLine){
    programToGenerate = pgm;
    currentCPLine=acpLine;
    // The header must exist before init runs, since init writes to it first.
    w3Header = new W3CommonDescription(pgm);
    // Blanking every field before init means any field that init does not set keeps a blank value
    // of its full width.
    initToSpace();
    init();
  }


  // ============ Initialisation du potocole ============
  private void init(){
    // == Creation du part Common ===================
    w3Header.setB3A_Value("K"); //TODO MacroG
    // All header values are set before the common segment is read below, so the common part
    // carries the macro name and the fixed codes set here.
    w3Header.setB4_Value(currentCPLine.getMacro().getName());
    w3Header.setCOCA_Value("M");
    w3Header.setIED_Value("09");
    setPartieCommune (w3Header.getCommonSegmentValue().toString());
    // ================================================
    setNULIM(String.valueOf(currentCPLine.getLineNumber()));
    // PROGR takes the header's B4 value, read after setB4_Value was given the macro name; setPROGR
    // then pads or cuts it to 6 characters.
    setPROGR(w3Header.getB4());
    // The macro label is padded or cut to the 50 characters of ZOPAR.
    setZOPAR(currentCPLine.getMacro().getLabel());
    setDELIM("/");
  }

  /**
   * Passes _BLANCS to every overridden setter so each field starts at its fixed width; the
   * constructor runs this before init.
   */
  private void initToSpace(){
    setNULIM(_BLANCS);
    setFILLER(_BLANCS);
    setPROGR(_BLANCS);
    setNOMEN(_BLANCS);
    setZOPAR(_BLANCS);
    setDELIM(_BLANCS);
    setXVENT(_BLANCS);
    setFILLER_A(_BLANCS);
    setSUITEM(_BLANCS);
    setTVPAR(_BLANCS);
    setXINDM(_BLANCS);
    setFILLER_B(_BLANCS);
    setB1UNB(_BLANCS);
    setB1UN(_BLANCS);
    setB3UNB(_BLANCS);
    setB3UN(_BLANCS);
  }

  /**
   * Each length getter returns index 1 of its field array, the width used by the setter of the
   * same field.
   */
  private int getNULIMLength(){
    return (NULIM[1]);
  }
  private int getFILLERLength(){
    return (FILLER[1]);
  }
  private int getPROGRLength(){
    return (PROGR[1]);
  }
  private int getNOMENLength(){
    return (NOMEN[1]);
  }
  private int getZOPARLength(){
    return (ZOPAR[1]);
  }
  private int getDELIMLength(){
    return (DELIM[1]);
  }
  private int getXVENTLength(){
    return (XVENT[1]);
  }
  private int getFILLER_ALength(){
    return (FILLER_A[1]);
  }
  private int getSUITEMLength(){
    return (SUITEM[1]);
  }
  private int getTVPARLength(){
    return (TVPAR[1]);
  }
  private int getXINDMLength(){
    return (XINDM[1]);
  }
  private int getFILLER_BLength(){
    return (FILLER_B[1]);
  }
  private int getB1UNBLength(){
    return (B1UNB[1]);
  }
  private int getB1UNLength(){
    return (B1UN[1]);
  }
  private int getB3UNBLength(){
    return (B3UNB[1]);
  }
  private int getB3UNLength(){
    return (B3UN[1]);
  }


  @Override
  public void setNULIM(String nULIM){
    String extendedNULIM = "00" + nULIM;
    super.setNULIM(extendedNULIM.substring(extendedNULIM.length()-getNULIMLength()));
  }
  @Override
  public void setFILLER(String fILLER){
    // This and each later setter append _BLANCS and keep the first characters up to the field
    // length, so short input is right-padded and long input truncated; a 9-character name given to
    // setPROGR keeps its first 6 characters.
    super.setFILLER((fILLER + _BLANCS).substring(0,getFILLERLength()));
  }
  @Override
  public void setPROGR(String pROGR){
    super.setPROGR((pROGR + _BLANCS).substring(0,getPROGRLength()));
  }
  @Override
  public void setNOMEN(String nOMEN){
    super.setNOMEN((nOMEN + _BLANCS).substring(0,getNOMENLength()));
  }
  @Override
  public void setZOPAR(String zOPAR){
    super.setZOPAR((zOPAR + _BLANCS).substring(0,getZOPARLength()));
  }
  @Override
  public void setDELIM(String dELIM){
    super.setDELIM((dELIM + _BLANCS).substring(0,getDELIMLength()));
  }
  @Override
  public void setXVENT(String xVENT){
    super.setXVENT((xVENT + _BLANCS).substring(0,getXVENTLength()));
  }
  @Override
  public void setFILLER_A(String fILLER_A){
    super.setFILLER_A((fILLER_A + _BLANCS).substring(0,getFILLER_ALength()));
  }
  @Override
  public void setSUITEM(String sUITEM){
    super.setSUITEM((sUITEM + _BLANCS).substring(0,getSUITEMLength()));
  }
  @Override
  public void setTVPAR(String tVPAR){
    super.setTVPAR((tVPAR + _BLANCS).substring(0,getTVPARLength()));
  }
  @Override
  public void setXINDM(String xINDM){
    super.setXINDM((xINDM + _BLANCS).substring(0,getXINDMLength()));
  }
  @Override
  public void setFILLER_B(String fILLER_B){
    super.setFILLER_B((fILLER_B + _BLANCS).substring(0,getFILLER_BLength()));
  }
  @Override
  public void setB1UNB(String b1UNB){
    super.setB1UNB((b1UNB + _BLANCS).substring(0,getB1UNBLength()));
  }
  @Override
  public void setB1UN(String b1UN){
    super.setB1UN((b1UN + _BLANCS).substring(0,getB1UNLength()));
  }
  @Override
  public void setB3UNB(String b3UNB){
    super.setB3UNB((b3UNB + _BLANCS).substring(0,getB3UNBLength()));
  }
  @Override
  public void setB3UN(String b3UN){
    super.setB3UN((b3UN + _BLANCS).substring(0,getB3UNLength()));
  }
  
  /**
   * Returns the header built in the constructor, already filled by init.
   */
  public W3CommonDescription getW3Header(){
    return w3Header;
  }
}
