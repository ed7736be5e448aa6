/*
 * Fills a fixed-width line record, plus a common header segment, from either a program's text
 * working line or its F working line. Each constructor first sets every field to blanks and then
 * calls init or initF, which fill the header and the line-specific fields. The overridden setters
 * pad or cut each value to the width held in the matching position table. For F lines, initF
 * builds a labelled summary text. When a macro code is given, it also substitutes macro parameters
 * from the matching CP lines and copies the new line numbers back into the fields and the header.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacWLineText;
import com.ibm.pdp.w3.generate.analyser.pacmodeltow3model.GenerationLanguage;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3TextWorkingLineImpl;

import java.util.Iterator;

/**
 * This class specifies a Text working line on F or C or B
 */

public class W3TextWorkingLine extends W3TextWorkingLineImpl 
implements W3Interface {

	/**
	 * Header built by init or initF; its common-segment value is stored through setPartieCommune
	 * once the header is complete.
	 */
	private W3CommonDescription w3Header = null;
	
	/**
	 * Each table is {start position, length} in the line, counted from 1; the fields run one after
	 * another (TEXT covers 9 to 73, so DIMTA starts at 74). Only the length entry is read by the
	 * getXxxLength methods.
	 */
	private int[] BLANC1		= {1,2};
	private int[] NULIM		= {3,2};
	private int[] NULI8		= {5,3};
	private int[] SUITE		= {8,1};
	private int[] TEXT		= {9,65};
	private int[] DIMTA		= {74,5};
	private int[] PROGR		= {79,6};
	private int[] CORUM		= {85,6};
	private int[] FILLER_A	= {91,8};
	private int[] PICTUC		= {99,13};
	private int[] USAGEI		= {112,1};
	private int[] XINDC		= {113,1};
	private int[] B3UN		= {114,1};
	private int[] B1UN		= {115,1};
	private int[] XPARM		= {116,1};
	private int[] TYBLO2		= {117,1};
	private int[] NUVERB		= {118,4};
	private int[] DESCA		= {122,1};
	private int[] VARIA		= {123,1};
	private int[] CORUB		= {124,6};
	private int[] TYRUB		= {130,1};

	private PacProgram programToGenerate = null ;

	private PacWLineText pacWLineText = null ;
	
	private PacWLineF pacWLineF = null ;
	
	/**
	 * Macro code and CP line number are set only by the four-argument constructor; while the code
	 * is null, initF skips parameter substitution.
	 */
	private String codeMacroEnCoursT = null ;
	
	private int numberOfLineEnCoursT = 0 ;

	/**
	 * Standard constructor
	 */
	
	public W3TextWorkingLine(PacProgram pgm, PacWLineText wlt) {
		super() ;
		programToGenerate = pgm ;
		pacWLineText = wlt ;
		// initToSpace must run first so that every field init leaves alone is a blank-filled value
		// of the right width.
		initToSpace() ;
		init() ;		// constitue le segment W[C or B]
	}

	/**
	 * Standard constructor
	 */
	public W3TextWorkingLine(PacProgram pgm, PacWLineF wlf) {
		super() ;
		programToGenerate = pgm ;
		pacWLineF = wlf ;
		initToSpace() ;
		initF() ;		// constitue le segment WF
	}

	/**
	 * Standard constructor with macro parameter update
	 */
	public W3TextWorkingLine(PacProgram pgm, PacWLineF wlf, String codeMacroEnCours, int numberOfLine) {
		super() ;
		programToGenerate = pgm ;
		pacWLineF = wlf ;
		// The macro fields are assigned before initF because initF reads them to decide whether to
		// substitute parameters.
		codeMacroEnCoursT = codeMacroEnCours ;
		numberOfLineEnCoursT = numberOfLine ;
		initToSpace() ;
		initF() ;		// constitue le segment WF
	}

	/**
	 * Init all properties to space
	 */
	private void initToSpace() {
		setBLANC1(_BLANCS);
		setNULIM(_BLANCS);
		setNULI8(_BLANCS);
		setSUITE(_BLANCS);
		setTEXT(_260BLANCS);
		setDIMTA(_BLANCS);
		setPROGR(_BLANCS);
		setCORUM(_BLANCS);
		setFILLER_A(_BLANCS);
		setPICTUC(_BLANCS);
		setUSAGEI(_BLANCS);
		setXINDC(_BLANCS);
		setB3UN(_BLANCS);
		setB1UN(_BLANCS);
		setXPARM(_BLANCS);
		setTYBLO2(_BLANCS);
		setNUVERB(_BLANCS);
		setDESCA(_BLANCS);
		setVARIA(_BLANCS);
		setCORUB(_BLANCS);
		setTYRUB(_BLANCS);
	}
	
	protected void init( ) {
		// Partie commune du segment W[C or B]
		w3Header = new W3CommonDescription(programToGenerate) ;
		
		w3Header.setB3A_Value("S");
		w3Header.setCOCA_Value("7") ;	
		w3Header.setIED_Value("12") ;
		
		// The COBOL position and line number go both into the header (B6, B7) and into NULIM and
		// NULI8 below.
		w3Header.setB6_Value(pacWLineText.getCobolPosition());	
		w3Header.setB7_Value(pacWLineText.getLineNumber());		
		w3Header.setB8_Value("999999");
		
		// The common part is copied as text here, so header changes made after this call are not
		// reflected in it.
		setPartieCommune(w3Header.getCommonSegmentValue().toString()) ;

		// Zone specifique de la ligne texte
		setNULIM(pacWLineText.getCobolPosition());	
		setNULI8(pacWLineText.getLineNumber());	
		// "*" in SUITE marks the text variant, while initF puts "F" here.
		setSUITE("*");
		setTEXT(pacWLineText.getText());
		setUSAGEI("R") ;
		setXINDC("X");
		setB3UN("B");
		setB1UN("K");
		setXPARM("0");		
	}
	
	protected void initF( ) {
		// Partie commune du segment WF
		w3Header = new W3CommonDescription(programToGenerate) ;
		
		w3Header.setB3A_Value("S");
		w3Header.setCOCA_Value("7") ;	
		w3Header.setIED_Value("12") ;
		
		w3Header.setB6_Value(pacWLineF.getCobolPosition());	
		w3Header.setB7_Value(pacWLineF.getLineNumber());		
		w3Header.setB8_Value("999999");
		
		setNULIM(pacWLineF.getCobolPosition());	
		setNULI8(pacWLineF.getLineNumber());	
		setSUITE("F");
		// Placeholder text, replaced below by the assembled summary.
		setTEXT("SD: ?? BIB: ?? SEL: ________ FORM: I DESC: _ NIV: 1 ORG: _ SS: _ "); // Valeurs pour défaut

		String codeSDProg = pacWLineF.getCommonDescription().getCodeInProgram() ;
		String codeSDBib = "" ;
	
		if (pacWLineF.getDataStructure() != null)
			codeSDBib = pacWLineF.getDataStructure().getName() ;
		else
			// SD avec appel natif
			codeSDBib = pacWLineF.getNativeCall() ;
		String selectEnreg = "" ;
		
		setUSAGEI("R") ;
		setXINDC("X");
		setB3UN("B");
		setB1UN("K");
		setXPARM("0");
		
		// On parcourt les segments
		Iterator segments = pacWLineF.getSegmentCalls().iterator() ;
		while (segments.hasNext()) {
			PacSegmentCall aSegmentCall = (PacSegmentCall) segments.next() ;
			String codEnregistrement = aSegmentCall.getCodeInProgram() ;
			DataAggregate dg = aSegmentCall.getSegment() ;
			// Takes the third and fourth characters of the segment name, e.g. "XYAB" gives "AB"; a
			// name shorter than four characters throws.
			String codeSegdataAgg = dg.getName().substring(2,4) ;
			if (codEnregistrement.length() > 0)  {
				// A record code different from the segment code is appended as "segment=code".
				// Otherwise the codes are appended.
				if (!codEnregistrement.equals(codeSegdataAgg)) 
					selectEnreg = selectEnreg.concat(codeSegdataAgg).concat("=").concat(codEnregistrement) ;
				else
					selectEnreg = selectEnreg.concat(codEnregistrement) ;
			} else {
				// An empty record code adds only the two-character segment code, e.g. "AB=01" then
				// "CD" gives "AB=01CD".
				selectEnreg = selectEnreg.concat(codeSegdataAgg) ;
			}
		}
		
		// Selection native eventuelle
		if (pacWLineF.getNativeSelection() != null && pacWLineF.getNativeSelection().length() > 0 )
			selectEnreg = pacWLineF.getNativeSelection() ;
		
		// Pads the selection to at least 8 characters; a longer selection is kept whole, so later
		// labels move right.
		if (selectEnreg.length() < 8) {
			for (int i = selectEnreg.length() ; i < 8 ; i++)
				selectEnreg = selectEnreg.concat(" ") ;
		}
		
		// Drops the leading character of the enum's string form, e.g. "_I" becomes "I".
		String typeFormat = String.valueOf(pacWLineF.getCommonDescription().getFormatType()).substring(1) ;
		
		String typeDesc = "" ;
		// "_None" is written as a single blank so the DESC slot keeps its width.
		if (String.valueOf(pacWLineF.getCommonDescription().getGeneratedDescriptionType()).equals("_None"))
			typeDesc = " " ;
		else
			typeDesc = String.valueOf(pacWLineF.getCommonDescription().getGeneratedDescriptionType()).substring(1) ;
		
		String niveau = String.valueOf(pacWLineF.getCommonDescription().getCobolRecordLevel()).substring(1) ;
		
		String organisation = "" ;
		// Both "_None" and "_S" give a blank organisation; other values lose their leading
		// character.
		if (String.valueOf(pacWLineF.getCommonDescription().getOrganization()).equals("_None") ||
				String.valueOf(pacWLineF.getCommonDescription().getOrganization()).equals("_S"))
			organisation = " " ;
		else
			organisation = String.valueOf(pacWLineF.getCommonDescription().getOrganization()).substring(1) ;
		
		// A blank or empty subscheme becomes one blank; otherwise the subscheme is kept untrimmed.
		String sousSchema = " " ;
		if (pacWLineF.getCommonDescription().getSubScheme().trim().length() > 0)
			sousSchema = pacWLineF.getCommonDescription().getSubScheme() ;
		
		String groupSegment = "" ;
		if (pacWLineF.isGroupSegments())
		groupSegment = "*";

		// "FR" selects the French labels (BIB, FORM, NIV), and any other value selects DL, PICT
		// and LEV. setTEXT cuts the result to 65 characters.
		String generationLang = GenerationLanguage.getGenerationLanguage();
		if (generationLang.equals("FR")) {
			setTEXT("SD: ".concat(codeSDProg).concat(" BIB: ").concat(codeSDBib).concat(" SEL: ").concat(selectEnreg).concat(" FORM: ")
				.concat(typeFormat).concat(" DESC: ").concat(typeDesc).concat(" NIV: ").concat(niveau).concat(" ORG: ")
				.concat(organisation).concat(" SS: ").concat(sousSchema).concat(groupSegment));
		} else {
			setTEXT("SD: ".concat(codeSDProg).concat("  DL: ").concat(codeSDBib).concat(" SEL: ").concat(selectEnreg).concat(" PICT: ")
					.concat(typeFormat).concat(" DESC: ").concat(typeDesc).concat(" LEV: ").concat(niveau).concat(" ORG: ")
					.concat(organisation).concat(" SS: ").concat(sousSchema).concat(groupSegment));
		}
		
		/*
		 * Modification des numero de ligne pour se conformer a ceux 
		 * fournis par le parametres des macros dans le CP.
		 */
		if (programToGenerate.getCPLines() != null) {
			if (codeMacroEnCoursT != null) {
				String nulim = getNULIM() ;
				String nuli8 = getNULI8() ;
				String text = getTEXT() ;
				// Rebuilds the whole line so that offsets match ReplaceParametersInFLine: a
				// 37-character prefix, NULIM at 37–38, NULI8 at 39–41, "F" at 42 and the text from
				// 43. With two-character SD and library codes, SEL starts at 63 in both label
				// layouts.
				String originalWLineF = "1234567890123456789012345678901234567".concat(nulim).concat(nuli8).concat("F").concat(text) ;
				Iterator cpLinesIterator = programToGenerate.getCPLines().iterator() ;
			
				while (cpLinesIterator.hasNext()) {
					Object obj = cpLinesIterator.next() ;
					String nameOfMacro = ((PacCPLine) obj).getMacro().getName() ;
					int numberOfLineOfMacro = ((PacCPLine) obj).getLineNumber() ;
					// Only the CP line whose macro name and line number both match is used; if
					// several match, the last one processed wins.
					if ( nameOfMacro.equals(codeMacroEnCoursT) && numberOfLineOfMacro == numberOfLineEnCoursT ) {
						if ( obj instanceof com.ibm.pdp.mdl.pacbase.PacCPLine ) {
							PacCPLine cpLine = (PacCPLine) obj ;
							String textDeparamedSave = ReplaceParametersInFLine(originalWLineF, cpLine) ;
							// Offsets undo the layout built above: text from 43, NULIM from 37 to
							// 39 and NULI8 from 39 to 42.
							setTEXT(textDeparamedSave.substring(43)) ;
							setNULIM(textDeparamedSave.substring(37, 39)) ;
							w3Header.setB6_Value(textDeparamedSave.substring(37, 39)) ;	
							setNULI8(textDeparamedSave.substring(39, 42)) ;
							w3Header.setB7_Value(textDeparamedSave.substring(39, 42)) ;	
						}
					}
				}
			}
		}
		
		// Stored last so the common part carries any line numbers replaced by macro parameters.
		setPartieCommune(w3Header.getCommonSegmentValue().toString()) ;
	}
	
	/**
	 * get length of the property defined
	 */
	private int getBLANC1Length(){
		return BLANC1[1];
	}
	
	private int getNULIMLength(){
		return NULIM[1];
	}
	
	private int getNULI8Length(){
		return NULI8[1];
	}
	
	private int getSUITELength(){
		return SUITE[1];
	}
	
	private int getTEXTLength(){
		return TEXT[1];
	}
	
	private int getDIMTALength(){
		return DIMTA[1];
	}
	
	private int getPROGRLength(){
		return PROGR[1];
	}
	
	private int getCORUMLength(){
		return CORUM[1];
	}
	
	private int getFILLER_ALength(){
		return FILLER_A[1];
	}
	
	private int getPICTUCLength(){
		return PICTUC[1];
	}
	
	private int getUSAGEILength(){
		return USAGEI[1];
	}
	
	private int getXINDCLength(){
		return XINDC[1];
	}
	
	private int getB3UNLength(){
		return B3UN[1];
	}
	
	private int getB1UNLength(){
		return B1UN[1];
	}
	
	private int getXPARMLength(){
		return XPARM[1];
	}
	
	private int getTYBLO2Length(){
		return TYBLO2[1];
	}
	
	private int getNUVERBLength(){
		return NUVERB[1];
	}
	
	private int getDESCALength(){
		return DESCA[1];
	}
	
	private int getVARIALength(){
		return VARIA[1];
	}
	
	private int getCORUBLength(){
		return CORUB[1];
	}
	
	private int getTYRUBLength(){
		return TYRUB[1];
	}
	
	/** 
	 * setter for the property defined
	 */
	@Override
	public void setBLANC1(String value) {
		// Appends blanks and keeps the first N characters, so a short value is right-padded and a
		// long one is cut. This assumes _BLANCS is at least as long as the field.
		super.setBLANC1((value + _BLANCS).substring(0, getBLANC1Length()));
	}
	
	@Override
	public void setNULIM(String value) {
		super.setNULIM((value + _BLANCS).substring(0, getNULIMLength()));
	}
	
	@Override
	public void setNULI8(String value) {
		super.setNULI8((value + _BLANCS).substring(0, getNULI8Length()));
	}
	
	@Override
	public void setSUITE(String value) {
		super.setSUITE((value + _BLANCS).substring(0, getSUITELength()));
	}
	
	@Override
	public void setTEXT(String value) {
		// Uses the longer blank string because TEXT is 65 wide.
		super.setTEXT((value + _260BLANCS).substring(0, getTEXTLength()));
	}
	
	@Override
	public void setDIMTA(String value) {
		// DIMTA is right-aligned instead: the value is prefixed with _ZERO and the rightmost five
		// characters are kept.
		int lgTot = (_ZERO + value).length();
		int lgDIMTA = getDIMTALength();
		super.setDIMTA((_ZERO + value).substring(lgTot - lgDIMTA, lgTot));
	}
	
	@Override
	public void setPROGR(String value) {
		super.setPROGR((value + _BLANCS).substring(0, getPROGRLength()));
	}
	
	@Override
	public void setCORUM(String value) {
		super.setCORUM((value + _BLANCS).substring(0, getCORUMLength()));
	}
	
	@Override
	public void setFILLER_A(String value) {
		super.setFILLER_A((value + _BLANCS).substring(0, getFILLER_ALength()));
	}
	
	@Override
	public void setPICTUC(String value) {
		super.setPICTUC((value + _BLANCS).substring(0, getPICTUCLength()));
	}
	
	@Override
	public void setUSAGEI(String value) {
		super.setUSAGEI((value + _BLANCS).substring(0, getUSAGEILength()));
	}
	
	@Override
	public void setXINDC(String value) {
		super.setXINDC((value + _BLANCS).substring(0, getXINDCLength()));
	}
	
	@Override
	public void setB3UN(String value) {
		super.setB3UN((value + _BLANCS).substring(0, getB3UNLength()));
	}
	
	@Override
	public void setB1UN(String value) {
		super.setB1UN((value + _BLANCS).substring(0, getB1UNLength()));
	}
	
	@Override
	public void setXPARM(String value) {
		super.setXPARM((value + _BLANCS).substring(0, getXPARMLength()));
	}
	
	@Override
	public void setTYBLO2(String value) {
		super.setTYBLO2((value + _BLANCS).substring(0, getTYBLO2Length()));
	}
	
	@Override
	public void setNUVERB(String value) {
		super.setNUVERB((value + _BLANCS).substring(0, getNUVERBLength()));
	}
	
	@Override
	public void setDESCA(String value) {
		super.setDESCA((value + _BLANCS).substring(0, getDESCALength()));
	}
	
	@Override
	public void setVARIA(String value) {
		super.setVARIA((value + _BLANCS).substring(0, getVARIALength()));
	}
	
	@Override
	public void setCORUB(String value) {
		super.setCORUB((value + _BLANCS).substring(0, getCORUBLength()));
	}
	
	@Override
	public void setTYRUB(String value) {
		super.setTYRUB((value + _BLANCS).substring(0, getTYRUBLength()));
	}
	
	/**
	 * return part Common of the description
	 */
	public W3CommonDescription getW3Header() {
		// Set by every constructor through init or initF.
		return w3Header ;
	}
	
	public String getText() {
		return text;
	}

	/**
	 * Remplace les parametres des macros par leur code reel
	 * 
	 * @param originalWLineF
	 * @param cpLine
	 * @return la ligne WF avec les parametres remplaces
	 */
	private static String ReplaceParametersInFLine(String originalWLineF, PacCPLine cpLine) {
	  // Edits are made on a copy, while every search for an id runs on the unchanged original, so
	  // indexes stay those of the original layout.
	  StringBuilder result = new StringBuilder(originalWLineF) ;
	  Iterator<PacMacroParameter> itParam = cpLine.getParameters().iterator();
	  // Working copy of the 8-character SEL area (63–70), trimmed; values of a different length
	  // are applied here with a running offset.
	  StringBuilder selection = new StringBuilder(originalWLineF.substring(63, 71).trim()) ;
	  int decalageInSel = 0 ;
	  boolean selectionChanged = false ;
	  while (itParam.hasNext()) {
			PacMacroParameter param = itParam.next();
			String id = param.getId();
	   	// Each id is assumed to be two characters wide, as the replacements below span two
	   	// positions.
	   	int parameterIndex = originalWLineF.indexOf(id);
		 	while (parameterIndex != -1) {
				String value = param.getValue();
					
				// Enleve le type de data (S=, D=,...)
				if (value.startsWith("D=") ||
						value.startsWith("E=") ||
						value.startsWith("S=") ) {
					value = value.substring(2) ;
				}
					
				// The index is matched as text inside this list string. For a match the value is
				// forced to two characters with blanks turned into zeros, e.g. "5" becomes "50".
				if ( "17_19_20_37_39_40".indexOf(String.valueOf(parameterIndex)) != -1 ) {
	  			value = value + "  " ;
	  			value = value.substring(0,2) ;
	  			value = value.replaceAll(" ","0") ;
	  		}			
				else if ( "47_55".indexOf(String.valueOf(parameterIndex)) != -1 ) {
					if (value.length() > 2)
						value = "**" ;
					else {
						value = value + "  " ;
						value = value.substring(0,2) ;
					}
				} 
	  
				// A two-character value can be written in place without moving anything else in
				// the line.
				boolean sameLength = (value.length()) == 2 ;
					
				// Suppression des macros avec parametres
				if (sameLength) {
					result.replace(parameterIndex, parameterIndex + 2, value) ;
					// Keeps the SEL copy in step, so a later rewrite of the SEL area from the copy
					// does not lose this change.
					if (parameterIndex >= 63 && parameterIndex <= 70) {
						int indexInSelection = parameterIndex - 63 + decalageInSel ;
						selection.replace(indexInSelection, indexInSelection + 2, value) ;
					}
				} else {
					// Only the SEL area (63-70) accepts a value whose length differs from the
					// two-character id. The offset accumulates the extra length of such values
					// so the next position in the selection is shifted.
					if (parameterIndex >= 63 && parameterIndex <= 70) {
						selectionChanged = true ;
						// Example: id at 65 with value "ABC" and no prior shift replaces copy
						// offsets 2–3, then adds 1 to the offset.
						int indexInSelection = parameterIndex - 63 + decalageInSel ;
						selection.replace(indexInSelection, indexInSelection + 2, value) ;
						decalageInSel += value.length() - 2 ;
					}
				}
					
				// Cas ou plusieurs identifieurs ?
				parameterIndex = originalWLineF.indexOf(id,parameterIndex + 1) ;
			}
	  }
	  // The selection must stay 8 wide: shorter values are padded, and more than 8 characters become
	  // "********".
	  if (selectionChanged) {
	  	if (selection.length() <= 8) {
	  		while (selection.length() < 8) 
	  			selection = selection.append(" ") ;
	  	} else
	  		selection = new StringBuilder("********") ;
	  	// Replaces exactly positions 63 to 70 of the result with the 8-character selection.
	  	result.replace(63, 71, selection.toString()) ;  	
	  }
		
	  // Returns the full rebuilt line; initF cuts it back into its fields.
	  return result.toString();
}
}
