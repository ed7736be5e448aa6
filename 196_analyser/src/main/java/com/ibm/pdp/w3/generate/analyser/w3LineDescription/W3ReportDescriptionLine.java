/*
 * Builds one fixed-width report description line for a report of a program, through the inherited
 * W3ReportDescriptionImpl setters. Each constructor first blanks every field with initToSpace,
 * then fills values: init1 when no category is given, initN when one is. Both fill a
 * W3CommonDescription header and then copy its common segment into the line with setPartieCommune,
 * so all header values must be set before that copy. Every overridden setter forces its value to
 * the length from the {position, length} tables: most are left-aligned and blank-padded, while
 * STRUC, NLIB5 and SAUT are right-aligned behind zeros.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportDescriptionImpl;

public class W3ReportDescriptionLine extends W3ReportDescriptionImpl implements W3Interface {
	
	/**
	 * Built from the program in each constructor, filled by init1 or initN, and handed out through
	 * getW3Header.
	 */
	private W3CommonDescription w3Header  = null;
	private PacProgram programToGenerate;
	private PacReport currentReport;
	private PacCategory currentCategory;
	
	// {position, length} of each field in the line
	private int COFIC[]={    1,2};
	private int COETA[]={    3,1};
	private int BLANC1[]={    4,2};
	private int NULIG[]={    6,3};
	private int CATEG[]={    9,2};
	private int BLANC2[]={    11,1};
	private int TYCAT[]={    12,1};
	private int CARAC[]={    13,3};
	private int STRUC[]={    16,2};
	private int NLIB5[]={    18,2};
	private int SAUT[]={    20,2};
	private int TYSAU[]={    22,1};
	private int LIMAX[]={    23,2};
	private int PERFF[]={    25,2};
	private int PERFS[]={    27,2};
	private int SECTI[]={    29,2};
	private int BLANC3[]={    31,4};
	private int CONDI[]={    35,44};
	/**
	 * The fields are contiguous, each position being the previous position plus its length, so the
	 * line runs from 1 to 116 (79 + 38 - 1); only the length element is read.
	 */
	private int FILLER[]={    79,38};
	
	
	public W3ReportDescriptionLine(PacProgram pgm,PacReport rep){
		programToGenerate=pgm;
		currentReport=rep;
		w3Header  = new W3CommonDescription(pgm);		
		// Blanking must come first, because init1 and initN set only some fields and the others
		// keep the values set here.
		initToSpace();
		init1();
	}
	
	public W3ReportDescriptionLine(PacProgram pgm,PacReport rep,PacCategory reportCategory){
		programToGenerate=pgm;
		currentReport=rep;
		currentCategory=reportCategory;
		w3Header  = new W3CommonDescription(pgm);	
		initToSpace();
		initN();
	}
	
	/**
	 * The report name must have at least two characters or the substring calls throw; for name
	 * "AB3", COFIC gets "AB" and COETA gets "3", since setCOETA keeps one character.
	 */
	private void init1() {
		w3Header.setB1_Value("H");
		w3Header.setB2_Value(currentReport.getName());
		w3Header.setB3A_Value("P");
		w3Header.setB4_Value(currentReport.getName().substring(0,2));
		w3Header.setB5_Value(currentReport.getName().substring(2));
		w3Header.setB7_Value("000");
		w3Header.setCOCA_Value("5");
		w3Header.setIED_Value("00");
					
		// Passed as a String once all header setters have run, so later header changes do not
		// reach this line.
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		
		setCOFIC(String.valueOf(currentReport.getName().substring(0,2)));
		setCOETA(currentReport.getName().substring(2));
		setNULIG("000");
		setTYCAT("E");

		String nbCaracValue = String.valueOf(currentReport.getLineLength());
		String nbCaracPadded = "000"+nbCaracValue;
		// Keeps the last three digits: line length 80 gives "00080" and then "080"; a length above
		// 999 loses its leading digits.
		String nbCaracDigit = nbCaracPadded.substring(nbCaracPadded.length() - 3);
		setCARAC(String.valueOf(nbCaracDigit));
		setSTRUC("00");
		setNLIB5("00");
		setSAUT("00");
		String option = String.valueOf(currentReport.getWriteOption());
		setTYSAU(" ");
		// TYSAU stays blank unless the string form of the write option is exactly "_STAR".
		if (option.equals("_STAR")){
			setTYSAU("*");
		}
		else if (option.equals("_None")){
			setTYSAU(" ");
		}
	
		// setLIMAX left-aligns and cuts to two characters, so 60 stays "60" and 5 becomes "5"
		// followed by a blank.
		setLIMAX(String.valueOf(currentReport.getLinesPerPage()));
		
		String tableSize= currentReport.getTableSize();
		// A blank table size becomes four spaces so both substrings below succeed; a non-blank
		// size needs at least two characters, e.g. "1234" gives PERFF "12" and PERFS "34".
		if (currentReport.getTableSize().trim().length()==0){
			tableSize="    ";
		}
		setPERFF(tableSize.substring(0,2));
		setPERFS(tableSize.substring(2));
		
		String sectiStr=String.valueOf(currentReport.getSectionPriority());
		String sectiSize="00"+sectiStr;
		// Section priority 5 gives "005" and then its last two characters, "05".
		setSECTI(sectiSize.substring(sectiSize.length()-2));
		setBLANC3(currentReport.getEditionComment());
		
	}
	
	/**
	 * Fills the line for one category: the header takes the category ID where init1 sets "000",
	 * CATEG repeats that ID, LIMAX and SECTI become "00", and the remaining detail fields stay
	 * blank.
	 */
	private void initN() {
		w3Header.setB1_Value("H");
		w3Header.setB2_Value(currentReport.getName());
		w3Header.setB3A_Value("P");
		w3Header.setB4_Value(currentReport.getName().substring(0,2));
		w3Header.setB5_Value(currentReport.getName().substring(2));
		w3Header.setB6_Value(currentCategory.getCategoryID());
		w3Header.setCOCA_Value("5");
		w3Header.setIED_Value("00");
					
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		
		setCOFIC(String.valueOf(currentReport.getName().substring(0,2)));
		setCOETA(currentReport.getName().substring(2));
		
		setCATEG( currentCategory.getCategoryID());
		setLIMAX("00");
		setSECTI("00");
		
	}
		
	/**
	 * Resets all nineteen fields through the overriding setters, so each holds exactly its field
	 * length.
	 */
	private void initToSpace() {
		setCOFIC(_BLANCS);
		setCOETA(_BLANCS);
		setBLANC1(_BLANCS);
		setNULIG(_BLANCS);
		setCATEG(_BLANCS);
		setBLANC2(_BLANCS);
		setTYCAT(_BLANCS);
		setCARAC(_BLANCS);
		setSTRUC(_BLANCS);
		setNLIB5(_BLANCS);
		setSAUT(_BLANCS);
		setTYSAU(_BLANCS);
		setLIMAX(_BLANCS);
		setPERFF(_BLANCS);
		setPERFS(_BLANCS);
		setSECTI(_BLANCS);
		setBLANC3(_BLANCS);
		setCONDI(_BLANCS);
		setFILLER(_BLANCS);
	}

	private int getCOFICLength() {
		return  COFIC[1];
	}

	private int getCOETALength() {
		return  COETA[1];
	}

	private int getBLANC1Length() {
		return BLANC1[1];
	}

	private int getNULIGLength() {
		return NULIG[1];
	}

	private int getCATEGLength() {
		return CATEG[1];
	}

	private int getBLANC2Length() {
		return BLANC2[1];
	}

	private int getTYCATLength() {
		return TYCAT[1];
	}

	private int getCARACLength() {
		return CARAC[1];
	}

	private int getSTRUCLength() {
		return STRUC[1];
	}

	private int getNLIB5Length() {
		return NLIB5[1];
	}

	private int getSAUTLength() {
		return SAUT[1];
	}

	private int getTYSAULength() {
		return TYSAU[1];
	}

	private int getLIMAXLength() {
		return LIMAX[1];
	}

	private int getPERFFLength() {
		return PERFF[1];
	}

	private int getPERFSLength() {
		return PERFS[1];
	}

	private int getSECTILength() {
		return SECTI[1];
	}

	private int getBLANC3Length() {
		return BLANC3[1];
	}

	private int getCONDILength() {
		return CONDI[1];
	}

	private int getFILLERLength() {
		return FILLER[1];
	}
	

	
	@Override
	public void setCOFIC(String string) {
		// Appends _BLANCS and cuts to the field length, padding short values and truncating long
		// ones; this needs _BLANCS to be at least as long as the field, and the other left-aligned
		// setters work the same way.
		super.setCOFIC((string+_BLANCS).substring(0, getCOFICLength()));	
	}
	
	@Override
	public void setCOETA(String string) {
		super.setCOETA((string+_BLANCS).substring(0, getCOETALength()));	
	}
	
	@Override
	public void setBLANC1(String string) {
		super.setBLANC1((string+_BLANCS).substring(0, getBLANC1Length()));	
	}
		
	@Override
	public void setNULIG(String string) {
		super.setNULIG((string+_BLANCS).substring(0, getNULIGLength()));	
	}
	
	@Override
	public void setCATEG(String string) {
		super.setCATEG((string+_BLANCS).substring(0, getCATEGLength()));	
	}
	
	@Override
	public void setBLANC2(String string) {
		super.setBLANC2((string+_BLANCS).substring(0, getBLANC2Length()));	
	}
		
	@Override
	public void setTYCAT(String string) {
		super.setTYCAT((string+_BLANCS).substring(0, getTYCATLength()));	
	}
	
	@Override
	public void setCARAC(String string) {
		super.setCARAC((string+_BLANCS).substring(0, getCARACLength()));	
	}
		
	@Override
	public void setSTRUC(String string) {
		// Right-aligns behind zeros by keeping the last two characters: "5" gives "05" and "123"
		// gives "23".
		String tmp="00"+string;
		super.setSTRUC((tmp).substring(tmp.length()-getSTRUCLength()));	
	}
	
	@Override
	public void setNLIB5(String string) {
		String tmp="00"+string;
		super.setNLIB5((tmp).substring(tmp.length()-getNLIB5Length()));	
	}
	
	@Override
	public void setSAUT(String string) {
		String tmp="00"+string;
		super.setSAUT((tmp).substring(tmp.length()-getSAUTLength()));	
	}
	
	@Override
	public void setTYSAU(String string) {
		super.setTYSAU((string+_BLANCS).substring(0, getTYSAULength()));	
	}
	
	@Override
	public void setLIMAX(String string) {
		super.setLIMAX((string+_BLANCS).substring(0, getLIMAXLength()));	
	}
	
	@Override
	public void setPERFF(String string) {
		super.setPERFF((string+_BLANCS).substring(0, getPERFFLength()));	
	}
	
	@Override
	public void setPERFS(String string) {
		super.setPERFS((string+_BLANCS).substring(0, getPERFSLength()));	
	}
	
	@Override
	public void setSECTI(String string) {
		super.setSECTI((string+_BLANCS).substring(0, getSECTILength()));	
	}
	
	@Override
	public void setBLANC3(String string) {
		super.setBLANC3((string+_BLANCS).substring(0, getBLANC3Length()));	
	}
	
	@Override
	public void setCONDI(String string) {
		super.setCONDI((string+_BLANCS).substring(0, getCONDILength()));	
	}
	@Override
	public void setFILLER(String string) {
		super.setFILLER((string+_BLANCS).substring(0, getFILLERLength()));	
	}
	

	public W3CommonDescription getW3Header() {
		return w3Header;
	}
	
}
