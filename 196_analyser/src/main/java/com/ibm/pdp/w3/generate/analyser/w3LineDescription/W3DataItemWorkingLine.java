/*
 * Builds one fixed-width record for a program's working-storage data line from a
 * PacWLineDataElement. A W3CommonDescription header supplies the record's common part. Every field
 * is written through a setter that pads and cuts the value to the width held in that field's pair.
 * The constructor first sets all fields but VARIA to _BLANCS, then init fills them. When a macro
 * code is given, init also takes the program's CP lines for that macro and line number and
 * substitutes each macro parameter into the line text, position, line number and occurs value,
 * then splits the text again. The static helpers replace, getDataElementCodeForWLineDescription
 * and cleanEndOfField do that string work.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementWorkingLineImpl;

import java.util.Iterator;

public class W3DataItemWorkingLine extends W3DataElementWorkingLineImpl implements W3Interface {

  /**
   * Header whose common segment becomes the record's common part; created in init and replaceable
   * through setW3Header.
   */
  private W3CommonDescription w3Header = null;

  public static final String _pictureLabel = "PICTURE";

  /**
   * In each pair only index 1, the width, is read, by the getXxxLength methods the setters use.
   * The first entries advance by each preceding width (1+2=3, 3+2=5, 5+3=8, ..., 124+6=130).
   */
  private int[] BLANC1               = { 1, 2};
  private int[] NULIM                = { 3, 2};
  private int[] NULI8                = { 5, 3};
  private int[] SUITE                = { 8, 1};
  private int[] NBNIV                = { 9,17};
  private int[] DECLA                = {26,48};
  private int[] DIMTA                = {74, 5};
  private int[] PROGR                = {79, 6};
  private int[] CORUM                = {85, 6};
  private int[] FILLER_A             = {91, 8};
  private int[] PICTUC               = {99,13};
  private int[] USAGEI               = {112, 1};
  private int[] XINDC                = {113, 1};
  private int[] B3UN                 = {114, 1};
  private int[] B1UN                 = {115, 1};
  private int[] XPARM                = {116, 1};
  private int[] TYBLO2               = {117, 1};
  private int[] NUVERB               = {118, 4};
  private int[] DESCA                = {122, 1};
  private int[] VARIA                = {123, 1};
  private int[] CORUB                = {124, 6};
  private int[] TYRUB                = {130, 1};
  
  private PacProgram programToGenerate;
  private PacWLineDataElement wLineDataElement;
  /**
   * Trimmed macro code, or null when none was given; null skips all parameter substitution in
   * init.
   */
  private String codeMacroEnCoursE;
  /**
   * A CP line must carry this line number to have its parameters applied.
   */
  private int numberOfLineEnCoursT;
  

/**
 * Order matters: fields are set to _BLANCS first, so the ones init never writes (PICTUC, CORUM,
 * FILLER_A and others) still hold padded values, and init then overwrites the rest.
 */
public W3DataItemWorkingLine(PacProgram pgm, PacWLineDataElement wli, String codeMacroEnCours, int numberOfLine) {

	  programToGenerate =pgm;
	  wLineDataElement = wli;
	  // Trimmed so that surrounding spaces do not defeat the equals test against macro names in
	  // init.
	  if (codeMacroEnCours != null) codeMacroEnCoursE = codeMacroEnCours.trim();
	  else codeMacroEnCoursE = null;
	  numberOfLineEnCoursT = numberOfLine;
    initToSpace();
	init();
}

private void initToSpace()
{
  setBLANC1(_BLANCS);
  setNULIM(_BLANCS);
  setNULI8(_BLANCS);
  setSUITE(_BLANCS);
  setNBNIV(_BLANCS);
  setDECLA(_BLANCS);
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
  setCORUB(_BLANCS);
  setTYRUB(_BLANCS);
}
	
  protected void init() {
	    w3Header = new W3CommonDescription(programToGenerate);
	    
	    String lineNumberText;
	    w3Header.setCOCA_Value("7");
	    w3Header.setB3A_Value("S");
	    w3Header.setIED_Value("12");
	    w3Header.setB6_Value(wLineDataElement.getCobolPosition());

	    lineNumberText=wLineDataElement.getLineNumber();
	    // Two _BLANCS are appended before cutting to the header's B7 width, so a short line number
	    // comes out padded.
	    String linenumber = (lineNumberText+_BLANCS+_BLANCS).substring(0, w3Header.getB7Length());
	    w3Header.setB7_Value(linenumber);
	    w3Header.setB8_Value("999999");
	    
	    // First copy of the common part; the macro branch below can change B6 and B7, so the copy
	    // is rebuilt at the end.
	    setPartieCommune(w3Header.getCommonSegmentValue().toString());
	    
	    setNULIM(wLineDataElement.getCobolPosition());
	    setNULI8(wLineDataElement.getLineNumber());
	    // SUITE takes the type literal minus its first character, and setSUITE keeps one
	    // character, so only the literal's second character survives.
	    setSUITE(wLineDataElement.getType().getLiteral().substring(1));
	    
	    String nameOfDElt = "";
	    // Without a data element, NBNIV and DECLA keep their _BLANCS value and CORUB is set from
	    // an empty name, so it holds padding only.
	    if (wLineDataElement.getDataElement() != null){
	    	nameOfDElt = wLineDataElement.getDataElement().getName();
	    	// Trailing whitespace of the text before is dropped, so the name follows it directly;
	    	// e.g. "05 " + "AB12" + " PIC X" gives "05AB12 PIC X".
	    	String workingLine =cleanEndOfField(wLineDataElement.getTextBefore())+nameOfDElt+wLineDataElement.getTextAfter();
	    	setNBNIV(workingLine);
	    	// Split at 17 characters: the first 17 go to NBNIV (width 17) and the rest to DECLA
	    	// (width 48), so a 20-character line leaves 3 for DECLA. A line of 16 or fewer
	    	// characters stays in NBNIV alone.
	    	if (workingLine.length()>16){
	    		setNBNIV(workingLine.substring(0, 17));
	    		setDECLA(workingLine.substring(17));
	    	}
	    	
	    }
	    setCORUB(nameOfDElt);

	    setDIMTA(wLineDataElement.getOccurs());
	    
	    setXINDC("X");
	    setB3UN("B");
	    setB1UN("K");
	    setXPARM("0");
	    
	    String lineToDeparamed1;
	    String lineToDeparamed2;
	    
	    String textToDeparam ;
	    String textDeparamed ;
	    // Each ...Save variable holds the result of the previous parameter's substitution, so
	    // successive parameters are applied cumulatively to one text; null means nothing has been
	    // substituted yet, and the source value is used.
	    String textDeparamedSave = null ;
	    String textToDeparamNiv ;
	    String textDeparamedNiv ;
	    String textDeparamedNivSave = null ;
	    String textToDeparamNulim ;
	    String textDeparamedNulim ;
	    String textDeparamedNulimSave = null ;
	    String textToDeparamNuli8 ;
	    String textDeparamedNuli8 ;
	    String textDeparamedNuli8Save = null ;
	    String textToDeparamOccurs ;
	    String textDeparamedOccurs ;
	    String textDeparamedOccursSave = null ;
	    String newCorub;
	    
	    // Substitution runs only when the program has CP lines and a macro code was given;
	    // otherwise the values set above stand.
	    if (programToGenerate.getCPLines() !=null && codeMacroEnCoursE != null){
	    	Iterator cpLinesIterator=programToGenerate.getCPLines().iterator();
	    	while (cpLinesIterator.hasNext()){
	    		Object cpLine=cpLinesIterator.next();
	    		String nameOfMacro= ((PacCPLine)cpLine).getMacro().getName();
	    		int numberOfLineOfMacro= ((PacCPLine)cpLine).getLineNumber();
	    		// A CP line is used only when its macro name equals the trimmed macro code and its
	    		// line number equals numberOfLine. If several match, each is processed in turn,
	    		// and the later one overwrites the fields it sets.
	    		if (nameOfMacro.equals(codeMacroEnCoursE)){
	    			if (numberOfLineOfMacro == numberOfLineEnCoursT){
	    				if (cpLine instanceof  PacCPLine){
		    				Iterator i = ((PacCPLine)cpLine).getParameters().iterator();
		   					// The chains restart for each matching CP line, so its parameters act
		   					// on the W-line's own values, not on an earlier match's output.
		   					textDeparamedSave = null ;
		    				textDeparamedNivSave = null ;
		    				textDeparamedNulimSave = null ;
		    				textDeparamedNuli8Save = null ;
		    				textDeparamedOccursSave = null ;
		    				
		    				while (i.hasNext()) {
		    					PacMacroParameter param = (PacMacroParameter)i.next();
		    					String idParam = param.getId();
			    				String valueParam = param.getValue();
			    				// Parameters with an empty value are skipped, which leaves their
			    				// placeholders in the text.
			    				if (valueParam.length() > 0){
			    					// With a non-empty native call, the text is before-text +
			    					// native call + after-text, with trailing whitespace removed
			    					// from the whole. Otherwise it is built like the plain working
			    					// line from the data element name, so a data element must then
			    					// be present.
			    					if (wLineDataElement.getNativeCall()!=null && wLineDataElement.getNativeCall().length() > 0){
			    						int lengthNativCall = wLineDataElement.getNativeCall().length();
			    					    textToDeparamNiv = textDeparamedNivSave==null? cleanEndOfField(wLineDataElement.getTextBefore()+wLineDataElement.getNativeCall().substring(0,lengthNativCall)+wLineDataElement.getTextAfter()) : textDeparamedNivSave ;
			    						textDeparamedNiv = replace(textToDeparamNiv,idParam,valueParam);
			    						textDeparamedNivSave= textDeparamedNiv; 
			        				}else{
			        					textToDeparam = textDeparamedSave==null? cleanEndOfField(wLineDataElement.getTextBefore())+wLineDataElement.getDataElement().getName()+wLineDataElement.getTextAfter() : textDeparamedSave ;
			        					textDeparamed = replace(textToDeparam,idParam,valueParam);
			        					textDeparamedSave= textDeparamed; 
			        				}
			    					// Position and line number go through the same chain. Each
			    					// result is written both to NULIM/NULI8 and to header B6/B7,
			    					// which the final setPartieCommune picks up.
			    					textToDeparamNulim = textDeparamedNulimSave==null? wLineDataElement.getCobolPosition() : textDeparamedNulimSave ;
			    					textDeparamedNulim = replace(textToDeparamNulim,idParam,valueParam);
			    					setNULIM(textDeparamedNulim);
		     					    w3Header.setB6_Value(textDeparamedNulim);
			        				textDeparamedNulimSave= textDeparamedNulim; 
			        				
			    					textToDeparamNuli8 = textDeparamedNuli8Save==null? wLineDataElement.getLineNumber() : textDeparamedNuli8Save ;
			    					textDeparamedNuli8 = replace(textToDeparamNuli8,idParam,valueParam);
			    					setNULI8(textDeparamedNuli8);
		     					    w3Header.setB7_Value(textDeparamedNuli8);
			        				textDeparamedNuli8Save= textDeparamedNuli8; 
		        					
			    					textToDeparamOccurs = textDeparamedOccursSave==null? wLineDataElement.getOccurs() : textDeparamedOccursSave ;
			    					textDeparamedOccurs = replace(textToDeparamOccurs,idParam,valueParam);
			    					// Occurs is left-padded with five zeros and cut to its last 5
			    					// characters, e.g. "12" gives "0000012" and then "00012". That
			    					// padded form is what the next parameter's substitution works
			    					// on.
			    					String strDimta = "00000"+textDeparamedOccurs;
			    		    		String DimtaS = strDimta.substring(strDimta.length()-5);
			    		    		setDIMTA(DimtaS);
			    					textDeparamedOccurs = DimtaS; 
			        				textDeparamedOccursSave= textDeparamedOccurs;

			    				}
		    				}
			    			// After all parameters, CORUB is derived from the substituted text
			    			// before the E=, D= and S= markers are removed; this is why the helper
			    			// skips a leading E= itself. The cleaned text is then re-split at 17
			    			// characters into NBNIV and DECLA.
			    			lineToDeparamed1 = textDeparamedNivSave;
			    			if (lineToDeparamed1 != null){
			    				newCorub = getDataElementCodeForWLineDescription(lineToDeparamed1);
			    				setCORUB(newCorub);
			    		    	String prefE= "E=";
			    		    	String prefix = "";
			    		    	lineToDeparamed1 = replace(lineToDeparamed1, prefE,prefix);
			    		    	String prefD= "D=";
			    		    	lineToDeparamed1 = replace(lineToDeparamed1, prefD,prefix);
			    		    	String prefS= "S=";
			    		    	lineToDeparamed1 = replace(lineToDeparamed1, prefS,prefix);
			    		    	setNBNIV(lineToDeparamed1);
			    		    	if (lineToDeparamed1.length()>16){
			    		    		setNBNIV(lineToDeparamed1.substring(0, 17));
			    		    		setDECLA(lineToDeparamed1.substring(17));
			    		    	}
			    		    	
			    			}
			    			// Same treatment for the text built from the data element name, when
			    			// that branch produced it.
			    			lineToDeparamed2 = textDeparamedSave;
			    			if (lineToDeparamed2 != null){	
			    				newCorub = getDataElementCodeForWLineDescription(lineToDeparamed2);
			    				setCORUB(newCorub);
			    		    	String prefE= "E=";
			    		    	String prefix = "";
			    		    	lineToDeparamed2 = replace(lineToDeparamed2, prefE,prefix);
			    		    	String prefD= "D=";
			    		    	lineToDeparamed2 = replace(lineToDeparamed2, prefD,prefix);
			    		    	String prefS= "S=";
			    		    	lineToDeparamed2 = replace(lineToDeparamed2, prefS,prefix);
			    		    	setNBNIV(lineToDeparamed2);
			    		    	if (lineToDeparamed2.length() >16){
			    		    		setNBNIV(lineToDeparamed2.substring(0, 17));
			    		    		setDECLA(lineToDeparamed2.substring(17));
			    		    	}
			    				}
			    				// PROGR records the macro code, cut to 6 characters; SUITE is
			    				// rewritten here only when the type is non-null.
			    				setPROGR(codeMacroEnCoursE);
			    				if (wLineDataElement.getType()!=null)	setSUITE(wLineDataElement.getType().getLiteral().substring(1));
		    			}
	    			}
	    		}
	    	}
	    }
	    // Rebuilds the common part so that B6 and B7 values changed by the macro branch reach the
	    // record.
	    setPartieCommune(w3Header.getCommonSegmentValue().toString());
    
  }

  
  /**
   * Scans left to right and resumes after each match, so occurrences are replaced without overlap
   * and inserted text is never rescanned; e.g. replace("AE=E=B", "E=", "") gives "AB". Text with
   * no match comes back unchanged.
   */
  public static String replace(String originalText, String subStringToFind, String subStringToReplaceWith) {
	    int searchFrom = 0;
	    int matchIndex = 0;
	    StringBuffer newText = new StringBuffer();
	 
	    while ((matchIndex = originalText.indexOf(subStringToFind, searchFrom)) >= 0) {
	    	
	      newText.append(originalText.substring(searchFrom, matchIndex));
	      newText.append(subStringToReplaceWith);
	      searchFrom = matchIndex + subStringToFind.length();
	    }
	    newText.append(originalText.substring(searchFrom));
	 
	    return newText.toString();
	  }

  /**
   * Returns null when there is no '-'. From the first '-', the text is cut at the first character
   * that is not a letter, digit, '$', '-' or '='. The part after the last '-' that remains, minus
   * a leading "E=", is returned upper-cased if it is 1 to 6 characters long, else null. Example:
   * "05 W-E=abc12 PIC X" is cut to "05 W-E=abc12", which gives "E=abc12", then "abc12", then
   * "ABC12".
   */
  public static String getDataElementCodeForWLineDescription(String wLineDescription) {
	  String dataElementCode = null;
	  int startPosition = wLineDescription.indexOf('-');
	  if (startPosition == -1)
	    return null;
	  int position = -1;
	  for (int i = startPosition; i < wLineDescription.length(); i++) {
	    char charact = wLineDescription.charAt(i);
	    if ( ! Character.isLetterOrDigit(charact) &&
	        ! (charact == '$') &&
	        ! (charact == '-') &&
	        ! (charact == '=') ){
	      position = i;
	      break;
	    }
	  }
	  if (position != -1)
	    wLineDescription = wLineDescription.substring(0, position);
	  startPosition = wLineDescription.lastIndexOf('-') + 1;
	  int length = wLineDescription.length() - startPosition;

	  String dataElementCodeToAnalize = wLineDescription.substring(startPosition);
	  if (dataElementCodeToAnalize.length()>1 && dataElementCodeToAnalize.charAt(1)== '=' && dataElementCodeToAnalize.charAt(0)== 'E'){
		  startPosition = startPosition + 2; 
		  // Length is recomputed so the 1-to-6 check applies to the code without its "E=".
		  length = wLineDescription.length() - startPosition;
	  }
	  if (length >= 1 && length <= 6)
	    dataElementCode = wLineDescription.substring(startPosition);
		if (dataElementCode == null)
		    return null;
		dataElementCode = dataElementCode.toUpperCase();
		return dataElementCode;
	}
	
  /**
   * Drops trailing characters at or below a space in code value, that is spaces and control
   * characters; an empty or all-blank string gives "".
   */
  public static String cleanEndOfField( String name ) {
	    int i = name.length()-1; // start at the end 
	    char val[] = name.toCharArray();
	    while( (i >= 0) && (val[i] <= ' ') ) {
	      i--;
	    }
	    return new String( val, 0, i+1 );
  }
  private int getBLANC1Length() {return BLANC1[1];}
  private int getNULIMLength() {return NULIM[1];}
  private int getNULI8Length() {return NULI8[1];}
  private int getSUITELength() {return SUITE[1];}
  private int getNBNIVLength() {return NBNIV[1];}
  private int getDECLALength() {return DECLA[1];}
  private int getDIMTALength() {return DIMTA[1];}
  private int getPROGRLength() {return PROGR[1];}
  private int getCORUMLength() {return CORUM[1];}
  private int getFILLER_ALength() {return FILLER_A[1];}
  private int getPICTUCLength() {return PICTUC[1];}
  private int getUSAGEILength() {return USAGEI[1];}
  private int getXINDCLength() {return XINDC[1];}
  private int getB3UNLength() {return B3UN[1];}
  private int getB1UNLength() {return B1UN[1];}
  private int getXPARMLength() {return XPARM[1];}
  private int getTYBLO2Length() {return TYBLO2[1];}
  private int getNUVERBLength() {return NUVERB[1];}
  private int getDESCALength() {return DESCA[1];}
  private int getVARIALength() {return VARIA[1];}
  private int getCORUBLength() {return CORUB[1];}
  private int getTYRUBLength() {return TYRUB[1];}

  

  /**
   * Appends _BLANCS and keeps the first width characters, so short values are padded and long ones
   * cut, e.g. setCORUB("AB12") stores "AB12" padded to 6. This relies on _BLANCS being at least as
   * long as the width. A null value is stored as the text null.
   */
  public void setBLANC1(String value) { super.setBLANC1(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getBLANC1Length())); }

  public void setNULIM(String value) { super.setNULIM(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getNULIMLength())); }

  public void setNULI8(String value) { super.setNULI8(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getNULI8Length())); }

  public void setSUITE(String value) { super.setSUITE(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getSUITELength())); }

  public void setNBNIV(String value) { super.setNBNIV(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getNBNIVLength())); }

  public void setDECLA(String value) { super.setDECLA(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getDECLALength())); }

  /**
   * Right-aligns instead of padding: _ZERO is prepended and the last 5 characters are kept, so
   * longer values lose their leading characters. The combined text must be at least 5 characters
   * long.
   */
  public void setDIMTA(String value) { 
	  int lgTot = new StringBuilder(String.valueOf(_ZERO)).append(value).toString().length();
	  int lgDIMTA = getDIMTALength();
	  super.setDIMTA(new StringBuilder(String.valueOf(_ZERO)).append(value).toString().substring(lgTot-lgDIMTA,lgTot));
 }

  public void setPROGR(String value) { super.setPROGR(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getPROGRLength())); }

  public void setCORUM(String value) { super.setCORUM(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getCORUMLength())); }

  public void setFILLER_A(String value) { super.setFILLER_A(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getFILLER_ALength())); }

  public void setPICTUC(String value) { super.setPICTUC(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getPICTUCLength())); }
 
  public void setUSAGEI(String value) { super.setUSAGEI(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getUSAGEILength())); }

  public void setXINDC(String value) { super.setXINDC(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getXINDCLength())); }

  public void setB3UN(String value) { super.setB3UN(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getB3UNLength())); }

  public void setB1UN(String value) { super.setB1UN(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getB1UNLength())); }

  public void setXPARM(String value) { super.setXPARM(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getXPARMLength())); }
 
  public void setTYBLO2(String value) { super.setTYBLO2(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getTYBLO2Length())); }

  public void setNUVERB(String value) { super.setNUVERB(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getNUVERBLength())); }

  public void setDESCA(String value) { super.setDESCA(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getDESCALength())); }

  public void setVARIA(String value) { super.setVARIA(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getVARIALength())); }

  public void setCORUB(String value) { super.setCORUB(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getCORUBLength())); }

  public void setTYRUB(String value) { super.setTYRUB(new StringBuilder(String.valueOf(value)).append(_BLANCS).toString().substring(0,getTYRUBLength())); }

	/**
	 * @return w3Header
	 */
	public W3CommonDescription getW3Header() {
		return w3Header;
	}
	
	/**
	 * Swapping the header does not recompute the common part that init already stored.
	 */
	public void setW3Header(W3CommonDescription header) {
		w3Header = header;
	}
}
