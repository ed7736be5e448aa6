/*
 * Builds one fixed-width report element call line for a report of a program, through the inherited
 * W3ReportElementCallImpl setters. The constructor blanks every field with initToSpace and then
 * runs init. init fills a W3CommonDescription header, copies its common segment into the line with
 * setPartieCommune, and sets only COFIC, COETA and NULRU, so every other field keeps its blanks.
 * Each overridden setter left-aligns its value, pads it with blanks and cuts it to the length from
 * the {position, length} tables.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportElementCallImpl;

public class W3ReportElementCall extends W3ReportElementCallImpl implements W3Interface {
	
	
	/**
	 * Built from the program in the constructor, filled by init, and handed out through
	 * getW3Header.
	 */
	private W3CommonDescription w3Header  = null;
	private PacProgram programToGenerate;
	private PacReport currentReport;
	private PacTarget currentTarget;
	
	// {position, length} of each field in the line
	private int COFIC[]={    1,2};
	private int COETA[]={    3,1};

	private int STRUC[]={    4,2};
	private int DEBRU[]={    6,3};
	private int NULRU[]={    9,1};
	private int CORUB[]={    10,6};
	private int LORUBS[]={    16,3};
	private int PICTUS[]={    19,14};
	
	private int OPERA[]={    33,1};
	private int RUSOUW[]={    34,1};
	private int RUSOUF[]={    35,2};
	private int RUSOUE[]={    37,2};
	private int RUSOUR[]={    39,6};
	private int RUSOUI[]={    45,3};
	private int CONDIE[]={    48,32};
	private int PICTUC[]={    80,13};
	private int LIRUB[]={    93,18};
	private int FILLER[]={    111,3};
	private int NBCRU[]={    114,1};
	private int SUPIC[]={    115,1};
	/**
	 * SUCON ends the line at position 116; as in the report description line, each position is the
	 * previous one plus its length.
	 */
	private int SUCON[]={    116,1};
	
	
	public W3ReportElementCall(PacProgram pgm,PacReport rep,PacTarget structureEditionLine){
		programToGenerate=pgm;
		currentReport=rep;
		currentTarget=structureEditionLine;
		w3Header  = new W3CommonDescription(pgm);
		
		// Blanking runs before init so the fields init leaves untouched hold blanks of their exact
		// length.
		initToSpace();
		init();
	}
	
	/**
	 * Uses "S", B9AB "0 " and code "6", where the report description line uses "P" and "5". The
	 * report name needs at least two characters: its first two go to COFIC and only the next one
	 * to COETA.
	 */
	private void init() {
		w3Header.setB1_Value("H");
		w3Header.setB2_Value(currentReport.getName());
		w3Header.setB3A_Value("S");
		
		w3Header.setB4_Value(currentReport.getName().substring(0,2));
		w3Header.setB5_Value(currentReport.getName().substring(2));
		w3Header.setB9AB_Value("0 ");
		
		w3Header.setCOCA_Value("6");
		w3Header.setIED_Value("00");
		
		// Copied as a String after the header setters, so it reflects exactly the values set just
		// above.
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		
		setCOFIC(String.valueOf(currentReport.getName().substring(0,2)));
	
		setCOETA(currentReport.getName().substring(2));	
		
		// The last value set; all fields after NULRU stay blank.
		setNULRU("0");
	
	}

	/**
	 * Resets all twenty-one fields through the overriding setters.
	 */
	private void initToSpace() {
		setCOFIC(_BLANCS);
		setCOETA(_BLANCS);
		setSTRUC(_BLANCS);
		setDEBRU(_BLANCS);
		setNULRU(_BLANCS);
		setCORUB(_BLANCS);
		setLORUBS(_BLANCS);
		setPICTUS(_BLANCS);
			
		setOPERA(_BLANCS);
		setRUSOUW(_BLANCS);
		setRUSOUF(_BLANCS);
		setRUSOUE(_BLANCS);
		setRUSOUR(_BLANCS);
		setRUSOUI(_BLANCS);
		setCONDIE(_BLANCS);
		setPICTUC(_BLANCS);
		setLIRUB(_BLANCS);
		setFILLER(_BLANCS);

		setNBCRU(_BLANCS);
		setSUPIC(_BLANCS);
		setSUCON(_BLANCS);
	
		
	}
		
	private int getCOFICLength() {
		return COFIC[1];
	}

	private int getCOETALength() {
		return COETA[1];
	}

	private int getSTRUCLength() {
		return STRUC[1];
	}

	private int getDEBRULength() {
		return DEBRU[1];
	}
	
	private int getNULRULength() {
		return NULRU[1];
	}
	
	private int getCORUBLength() {
		return CORUB[1];
	}
	
	private int getLORUBSLength() {
		return LORUBS[1];
	}
	
	private int getPICTUSLength() {
		return PICTUS[1];
	}

	
	private int getOPERALength() {
		return OPERA[1];
	}
	private int getRUSOUWLength() {
		return RUSOUW[1];
	}
	
	private int getRUSOUFLength() {
		return RUSOUF[1];
	}
	
	private int getRUSOUELength() {
		return RUSOUE[1];
	}
	
	private int getRUSOURLength() {
		return RUSOUR[1];
	}
	
	private int getRUSOUILength() {
		return RUSOUI[1];
	}
	
	private int getCONDIELength() {
		return CONDIE[1];
	}
	
	private int getPICTUCLength() {
		return PICTUC[1];
	}

	private int getLIRUBLength() {
		return LIRUB[1];
	}

	private int getFILLERLength() {
		return FILLER[1];
	}


	private int getNBCRULength() {
		return NBCRU[1];
	}
	private int getSUPICLength() {
		return SUPIC[1];
	}
	private int getSUCONLength() {
		return SUCON[1];
	}

	@Override
	public void setCOFIC(String string) {
		// Blank-pads and truncates to the field length; this needs _BLANCS to be at least as long
		// as the field, and every setter below works the same way.
		super.setCOFIC((string+_BLANCS).substring(0, getCOFICLength()));	
	}
	
	@Override
	public void setCOETA(String string) {
		super.setCOETA((string+_BLANCS).substring(0, getCOETALength()));	
	}
	/**
	 * Unlike the report description line, STRUC here is left-aligned with blanks, so "5" becomes
	 * "5" followed by a blank rather than "05".
	 */
	@Override
	public void setSTRUC(String string) {
		super.setSTRUC((string+_BLANCS).substring(0, getSTRUCLength()));	
	}
	
	@Override
	public void setDEBRU(String string) {
		super.setDEBRU((string+_BLANCS).substring(0, getDEBRULength()));	
	}
	
	@Override
	public void setNULRU(String string) {
		super.setNULRU((string+_BLANCS).substring(0, getNULRULength()));	
	}
	
	@Override
	public void setCORUB(String string) {
		super.setCORUB((string+_BLANCS).substring(0, getCORUBLength()));	
	}
	
	@Override
	public void setLORUBS(String string) {
		super.setLORUBS((string+_BLANCS).substring(0, getLORUBSLength()));	
	}
	
	@Override
	public void setPICTUS(String string) {
		super.setPICTUS((string+_BLANCS).substring(0, getPICTUSLength()));	
	}


	
	@Override
	public void setOPERA(String string) {
		super.setOPERA((string+_BLANCS).substring(0, getOPERALength()));	
	}
	
	@Override
	public void setRUSOUW(String string) {
		super.setRUSOUW((string+_BLANCS).substring(0, getRUSOUWLength()));	
	}
	@Override
	public void setRUSOUF(String string) {
		super.setRUSOUF((string+_BLANCS).substring(0, getRUSOUFLength()));	
	}
	@Override
	public void setRUSOUE(String string) {
		super.setRUSOUE((string+_BLANCS).substring(0, getRUSOUELength()));	
	}
	@Override
	public void setRUSOUR(String string) {
		super.setRUSOUR((string+_BLANCS).substring(0, getRUSOURLength()));	
	}
	@Override
	public void setRUSOUI(String string) {
		super.setRUSOUI((string+_BLANCS).substring(0, getRUSOUILength()));	
	}
	
	@Override
	public void setCONDIE(String string) {
		super.setCONDIE((string+_BLANCS).substring(0, getCONDIELength()));	
	}

	@Override
	public void setPICTUC(String string) {
		super.setPICTUC((string+_BLANCS).substring(0, getPICTUCLength()));	
	}

	@Override
	public void setLIRUB(String string) {
		super.setLIRUB((string+_BLANCS).substring(0, getLIRUBLength()));	
	}

	@Override
	public void setFILLER(String string) {
		super.setFILLER((string+_BLANCS).substring(0, getFILLERLength()));	
	}

	@Override
	public void setNBCRU(String string) {
		super.setNBCRU((string+_BLANCS).substring(0, getNBCRULength()));	
	}
	@Override
	public void setSUPIC(String string) {
		super.setSUPIC((string+_BLANCS).substring(0, getSUPICLength()));	
	}
	@Override
	public void setSUCON(String string) {
		super.setSUCON((string+_BLANCS).substring(0, getSUCONLength()));	
	}

	/**
	 * Returns the header filled by init, whose common segment was already copied into the line.
	 */
	public W3CommonDescription getW3Header() {
		return w3Header;
	}
	
	
}
