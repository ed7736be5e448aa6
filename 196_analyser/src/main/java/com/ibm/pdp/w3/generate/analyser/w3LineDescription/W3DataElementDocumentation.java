/*
 * Builds one fixed-width documentation record for a data element from a header string, a
 * documentation line and a line number. The constructor first derives a W3CommonDescription header
 * from slices of the header text. It then resets every field to blank or zero defaults, and init
 * overwrites some of them from the documentation line. Each overridden setter fits its value to
 * the width in the matching position array: text is padded with blanks and cut, numbers are padded
 * with zeros and keep their rightmost digits. init also splits bracketed allowed values into lower
 * and upper bounds with their bracket characters.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementDocumentationImpl;

/**
 * An instance is complete once constructed, since the constructor sets every field.
 */
public class W3DataElementDocumentation extends W3DataElementDocumentationImpl implements W3Interface{

	/**
	 * generated field 
	 */
	private W3CommonDescription w3Header		= null;
	/**
	 * pacbase program to generate
	 */
	private PacProgram programToGenerate		= null;  
	/**
	 * Program data element
	 */
	private DataElement dataElement				= null;  
	/**
	 * Pacbase documentation line
	 */
	private PacDLineImpl docElement				= null;  
	
	/**
	 * Each array holds a start position and a width, and each start is the previous start plus
	 * width (CORUB 1+6 puts NULIG at 7). Only the width at index 1 is read, through the length
	 * getters below.
	 */
	private int [] CORUB = { 1, 6 };
	private int [] NULIG = { 7, 3 };
	private int [] VALRU = { 10, 13 };
	private int [] TYCOD = { 23, 1 };
	private int [] SAVED = { 24, 1 };
	private int [] SIGNI = { 25, 54 };
	private int [] TYVAL = { 79, 1 };
	private int [] BORNEI = { 80, 10 };
	private int [] TYBORI = { 90, 1 };
	private int [] BORNES = { 91, 10 };
	private int [] TYBORS = { 101, 1 };
	private int [] NBLTC = { 102, 1 };
	private int [] LONTC = { 103, 2 };
	private int [] ADRC = { 105, 6 };
	private int [] FILLER_A = { 111, 6 };
	
	/**
	 * the constructor
	 *  
	 */
	public W3DataElementDocumentation(PacProgram pgm, DataElement kDataElement, String header, PacDLineImpl dLine, int noLigDoc) {
		super();
		programToGenerate = pgm;
		dataElement = kDataElement;
		docElement = dLine;
		// generate model
		w3Header = new W3CommonDescription(programToGenerate);
		w3Header.setFileCommonDescriptionValue(new StringBuffer(header));
		w3Header.setCOCA_Value("E");
		// The header must be at least 57 characters long or substring throws
		// StringIndexOutOfBoundsException; characters 55 and 56 become IED, and characters 11 and
		// 12 go to both B2 and B4.
		w3Header.setIED_Value(header.substring(55,57));
		w3Header.setB1_Value("F ");
		w3Header.setB2_Value(header.substring(11,13));
		w3Header.setB4_Value(header.substring(11,13));
		w3Header.setB9AB_Value(String.valueOf(noLigDoc));
		
		// Defaults must come first so that init's values replace them; fields init never sets keep
		// these defaults.
		initToSpace();
		init();
	}
	
	/**
	 * Fills every field with its blank or zero default.
	 */
	private void initToSpace() {
		setCORUB(_BLANCS);
		setNULIG(_BLANCS);
		setVALRU(_BLANCS);
		setTYCOD(_BLANCS);
		setSAVED(_BLANCS);
		setSIGNI(_BLANCS);
		setTYVAL(_BLANCS);
		setBORNEI(_BLANCS);
		setTYBORI(_BLANCS);
		setBORNES(_BLANCS);
		setTYBORS(_BLANCS);
		// Numeric fields get zeros rather than blanks, matching their zero-padding setters.
		setNBLTC("0");
		setLONTC("00");
		setADRC("000000");
		setFILLER_A(_BLANCS);
	}

	/**
	 * Fills the fields from the documentation line; allowed values holding
	 * brackets are split into lower and upper bounds.
	 */
	private void init() {
		String allowedVal = docElement.getAllowedValues();
		setVALRU(allowedVal);
		setTYCOD(docElement.getLineType());
		setSAVED(docElement.getMore());
		setSIGNI(docElement.getDescription());
		// TYVAL stays V unless a bracket appears anywhere in the allowed values, which makes it B.
		setTYVAL("V");
		if (allowedVal != null && allowedVal.length() > 0){
			if (allowedVal.contains("(") || allowedVal.contains(")")) {
				setTYVAL("B");
			}
			// The closing character is the tenth one when the value has more than nine characters,
			// otherwise the final one.
			String firstAllowedVal = allowedVal.substring(0,1);
			String lastAllowedVal = " ";
			int lgValue = allowedVal.length();
			if(allowedVal.length() > 9){
				lastAllowedVal = allowedVal.substring(9,10);
			}else{
				lastAllowedVal = allowedVal.substring(lgValue-1);
			}
			// A value that both opens and closes with a bracket counts as closed even when the
			// tenth character is something else.
			if(allowedVal.startsWith("(") && allowedVal.endsWith(")")){
				lastAllowedVal = ")";
			}
			if(firstAllowedVal.equals(")") || firstAllowedVal.equals("(")){
				int blancCar;
				setTYBORI(firstAllowedVal);
				if(!lastAllowedVal.equals(")") && !lastAllowedVal.equals("(")){
					// Example: "(5" has no closing bracket, so TYBORI is "(" and BORNEI is " 5".
					setBORNEI(" ".concat(allowedVal.substring(1)));
				}else{
					// Example: "(1 9)" gives BORNEI " 1"; blancCar moves past the space to 3 and
					// lgValue drops from 5 to 4 to drop the closing bracket, so BORNES is "9".
					blancCar = allowedVal.indexOf(" ");
					if (blancCar < 0) {
						// Without a space, everything between the brackets is the lower bound.
						setBORNEI(" ".concat(allowedVal.substring(1, Math.max(1, lgValue - 1))));
					} else {
						setBORNEI(" ".concat(allowedVal.substring(1,blancCar)));
						blancCar++;
						lgValue--;
						setBORNES(allowedVal.substring(blancCar, lgValue));
					}
				}
			}
			if(lastAllowedVal.equals(")") || lastAllowedVal.equals("(")){
				setTYBORS(lastAllowedVal);
				// Example: "5)" sets TYBORS ")" and BORNES "5". When the value also opened with a
				// bracket, the bounds were already set above.
				if(!firstAllowedVal.equals(")") && !firstAllowedVal.equals("(")){
					lgValue--;
					setBORNES(allowedVal.substring(0, lgValue));
				}
			}
		}		
	}

	private int getCORUBLength() {
		return CORUB[1];
	}

	private int getNULIGLength() {
		return NULIG[1];
	}

	private int getVALRULength() {
		return VALRU[1];
	}

	private int getTYCODLength() {
		return TYCOD[1];
	}

	private int getSAVEDLength() {
		return SAVED[1];
	}

	private int getSIGNILength() {
		return SIGNI[1];
	}

	private int getTYVALLength() {
		return TYVAL[1];
	}

	private int getBORNEILength() {
		return BORNEI[1];
	}

	private int getTYBORILength() {
		return TYBORI[1];
	}

	private int getBORNESLength() {
		return BORNES[1];
	}

	private int getTYBORSLength() {
		return TYBORS[1];
	}

	private int getNBLTCLength() {
		return NBLTC[1];
	}

	private int getLONTCLength() {
		return LONTC[1];
	}

	private int getADRCLength() {
		return ADRC[1];
	}
	
	private int getFILLER_ALength() {
		return FILLER_A[1];
	}

	@Override
	public void setCORUB(String value) {
		// Text pattern shared by the blank-padded setters: for width 6, "AB" becomes "AB" followed
		// by four blanks, and a longer value is cut to 6 characters.
		super.setCORUB(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getCORUBLength()));
	}

	@Override
	public void setNULIG(String value) {
		// Example: "7" becomes "0007" and keeps its last 3 characters, "007"; "1234" keeps "234".
		String str = new StringBuilder("000").append(value).toString();
		super.setNULIG(str.substring(str.length() - getNULIGLength()));
	}

	@Override
	public void setVALRU(String value) {
		super.setVALRU(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getVALRULength()));
	}

	@Override
	public void setTYCOD(String value) {
		super.setTYCOD(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getTYCODLength()));
	}

	@Override
	public void setSAVED(String value) {
		super.setSAVED(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getSAVEDLength()));
	}

	@Override
	public void setSIGNI(String value) {
		// The description is padded from _260BLANCS before being cut to 54 characters.
		super.setSIGNI(new StringBuilder(String.valueOf(value)).append(_260BLANCS).toString().substring(0, getSIGNILength()));
	}

	@Override
	public void setTYVAL(String value) {
		super.setTYVAL(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getTYVALLength()));
	}

	@Override
	public void setBORNEI(String value) {
		super.setBORNEI(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getBORNEILength()));
	}

	@Override
	public void setTYBORI(String value) {
		super.setTYBORI(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getTYBORILength()));
	}

	@Override
	public void setBORNES(String value) {
		super.setBORNES(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getBORNESLength()));
	}

	@Override
	public void setTYBORS(String value) {
		super.setTYBORS(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getTYBORSLength()));
	}

	@Override
	public void setNBLTC(String value) {
		String str = new StringBuilder("0").append(value).toString();
		super.setNBLTC(str.substring(str.length() - getNBLTCLength()));
	}

	@Override
	public void setLONTC(String value) {
		String str = new StringBuilder("00").append(value).toString();
		super.setLONTC(str.substring(str.length() - getLONTCLength()));
	}

	@Override
	public void setADRC(String value) {
		// Example: "42" becomes "00000042" and keeps its last 6 characters, "000042".
		String str = new StringBuilder("000000").append(value).toString();
		super.setADRC(str.substring(str.length() - getADRCLength()));
	}

	@Override
	public void setFILLER_A(String value) {
		super.setFILLER_A(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0, getFILLER_ALength()));
	}
	
	/**
	 * Returns the header built in the constructor; it is set exactly once per instance.
	 */
	public W3CommonDescription getW3Header() {
		return w3Header;
	}

	public final static String copyright =
		"Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$


}
