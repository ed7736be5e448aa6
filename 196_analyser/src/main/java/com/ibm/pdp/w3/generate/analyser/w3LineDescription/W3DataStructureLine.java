/*
 * Builds a fixed-width record for a data structure. The fields are first set to _BLANCS; init then
 * fills a W3CommonDescription header with fixed codes and the unit's name and stores its common
 * part. It writes the name to COFIC, the label to LIFIC and "Z" to NATEC, while FICOM and ECONT
 * stay as padding. Each setter pads with _BLANCS and cuts to the width held in the field's pair.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3dataStructureImpl;

public class W3DataStructureLine extends W3dataStructureImpl implements W3Interface {

  private W3CommonDescription w3Header = null;
	
  /**
   * Only index 1, the width, is read; the first entries advance by each width (1+2=3, 3+30=33,
   * 33+44=77, 77+1=78).
   */
  private int[] COFIC    = {1, 2};
  private int[] LIFIC    = {3, 30};
  private int[] FICOM    = {33, 44};
  private int[] NATEC    = {77, 1};
  private int[] ECONT    = {78, 1};
  
  private PacProgram programToGenerate;
  private PacCDLineDataStructure currentCDLineDS;
  private DataUnit currentLineDS;

  public W3DataStructureLine(PacProgram pgm, PacCDLineDataStructure acdLineDS) {
		programToGenerate =pgm;
		currentCDLineDS=acdLineDS;
		initToSpace();
		init();
  }

  /**
   * The header must exist before init, which writes to it. initToSpace runs first so the fields
   * init skips stay padded.
   */
  public W3DataStructureLine(PacProgram pgm, DataUnit aLineDS) {
	programToGenerate =pgm;
	currentLineDS=aLineDS;
	w3Header = new W3CommonDescription(pgm);
	initToSpace();
	init();
}

private void init() {
  w3Header.setB1_Value("F");
  w3Header.setB3A_Value("B");
  w3Header.setCOCA_Value("A");
  w3Header.setIED_Value("00");
  w3Header.setB2_Value(currentLineDS.getName());
  setPartieCommune(w3Header.getCommonSegmentValue().toString());
  // COFIC is 2 wide, so a longer name keeps only its first 2 characters here, while header B2
  // receives the name uncut.
  setCOFIC(currentLineDS.getName());
  setLIFIC(currentLineDS.getLabel());
  setNATEC("Z");
}

private void initToSpace() {
  setCOFIC(_BLANCS);
  setLIFIC(_BLANCS);
  setFICOM(_BLANCS);
  setNATEC(_BLANCS);
  setECONT(_BLANCS);
}

private int getCOFICLength() {return COFIC[1];}
private int getLIFICLength() {return LIFIC[1];}
private int getFICOMLength() {return FICOM[1];}
private int getNATECLength() {return NATEC[1];}
private int getECONTLength() {return ECONT[1];}

/**
 * Same pad-and-cut rule as the other setters: the value plus _BLANCS, cut to the first width
 * characters.
 */
public void setCOFIC(String value) { super.setCOFIC(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getCOFICLength())); }
public void setLIFIC(String value) { super.setLIFIC(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getLIFICLength())); }
public void setFICOM(String value) { super.setFICOM(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getFICOMLength())); }
public void setNATEC(String value) { super.setNATEC(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getNATECLength())); }
public void setECONT(String value) { super.setECONT(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getECONTLength())); }

}
