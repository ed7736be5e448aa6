/*
 * Base class for one fixed-column line of an MIA file; subclasses supply the column bounds through
 * the getIndexFor methods. The content constructor stores the raw line, and initialize stores its
 * macro code in the "msp" property. getCOBOLcontent computes the COBOL area once and caches it.
 * Label lines get EXIT handling driven by the label map shared on MIAfile and are cut at 72
 * characters. Other lines can get a mark after position 72 when PacTool.markAtEndOfLine is set.
 * clean and the clear methods drop the cache, so the next read sees the edited lineContent.
 */
package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.util.Util;

import java.util.Properties;

public abstract class MIALineImpl implements IMIALine
{
  
  public static final String copyright =
    "Licensed Materials - Property of Example Company\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Example Company 2012, 2017.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
    "Contract with Example Company."; //$NON-NLS-1$
  
  /** String: The content. */
  public String lineContent;
  
  /** Enumerator. */
  public enum Troolean { UNINITIALIZED, FALSE, TRUE };
  
  
  /** String: The Cobol content. */
  protected String cobolContent=null;
  
  /** String: The tagName. */
  protected String tagName=null;
  
  
  private MIAfile miaFile=null;

  /** Properties. */
  private Properties properties = null;
  
  
  /**
   * Stays UNINITIALIZED until the first setArtificialCreate call fixes it at TRUE or FALSE.
   */
  protected Troolean artificialCreate=Troolean.UNINITIALIZED;
  
  
  
  /**
   * This constructor leaves lineContent null and does not call initialize. lineContent must
   * therefore be assigned before any method that reads it.
   */
  public MIALineImpl(MIAfile mia){

    miaFile = mia;
    properties = new Properties();
  }

  public MIALineImpl(MIAfile mia,String lineContent) {
    this(mia);
    this.lineContent = lineContent;
    // initialize runs inside the constructor, so the subclass column getters it calls must not
    // rely on subclass instance fields, which are not yet set at that point.
    initialize();
  }
  
  
  public abstract boolean isProcedureLine();
  public abstract int getIndexForCobolContentBegin();
  public abstract int getIndexForCobolContentEnd();
  public abstract int getIndexForMacroCodeBegin();
  public abstract int getIndexForMacroCodeEnd();
  public abstract int getIndexForMacroLineNumberBeginIndex();
  public abstract int getIndexForSubFunctionCodeBegin();
  
  
  public void addProperty(String key, String value) {
	    properties.put(key, value);
  }
  
  public void removeProperty(String key) {
	    properties.remove(key);
  }
 
  public String getTagName() {return tagName;}
  
  /**
   * For a procedure line without a tag, this builds "F" plus the current function plus the line
   * number twice. For example, function "10" and line number "120" give "F10120120".
   */
  public String getSupposedTagName() {
    if(tagName != null) return tagName;
    if(this instanceof MIALineProcedure) {
      return "F" + getCurrentFunction() + getLineNumber() + getLineNumber();
    }
    return null;
  }
  
  /**
   * Get the current function.
   * 
   * @return current function
   */
  public String getCurrentFunction() {
    return null;
  }
  
  /**
   * A line shorter than the end index yields everything from the begin index. For example, begin
   * 6, end 80 and a 50-character line give substring(6), which is 44 characters. The begin index
   * must not exceed the line length.
   */
  private String initializeCobolContentFromLineContent() {
    if(lineContent.length() < getIndexForCobolContentEnd()) {
      return lineContent.substring(getIndexForCobolContentBegin());
    }
    return lineContent.substring(getIndexForCobolContentBegin(),getIndexForCobolContentEnd());
  }
  
  /** {@inheritDoc} */
  public String getCOBOLcontent() {

    if (cobolContent == null) {
      
      // The cache is assigned before isEtiquette runs. isEtiquette calls getCOBOLcontent again,
      // and that nested call now returns this raw value instead of recursing.
      cobolContent = initializeCobolContentFromLineContent();
 
      if(this.isEtiquette()) {
        String tmpS = MIAfile.TrimRightWithNewLine(cobolContent);
        // A label line longer than 72 characters after the right trim keeps its tail only when the
        // tail starts with "lv" or "COA". Otherwise it is cut to 72 characters and trimmed again.
        if (tmpS.length() > 72) {
          String tmp = tmpS.substring(72);
          if(!tmp.startsWith("lv") && !tmp.startsWith("COA")) {
            tmpS = tmpS.substring(0, 72);
            cobolContent = MIAfile.TrimRightWithNewLine(tmpS);
          }
        }
        // This may rewrite lineContent and recompute cobolContent, so the dialog check below sees
        // the rewritten text.
        modifyLineForEXIT();
        
        String tmp = cobolContent.trim();
        // In the dialog pattern, the F25/F35/F60/F65 end labels that do not come from a macro are
        // padded to 72 characters and followed by the entity name.
        if("com.ibm.pdp.pacbase.dialog".equals(getMiaFile().getPatternName()) &&
          (tmp.startsWith("F25-FN.") || tmp.startsWith("F35-FN.") || tmp.startsWith("F60-FN.") || tmp.startsWith("F65-FN.")) &&
          isFromMacro() == false) {
          StringBuilder content = new StringBuilder(cobolContent);
          while (content.length() < 72) {
            content.append(" ");
          } 
          content.append(getMiaFile().substituteCharacterIfNeeded(getMiaFile().getEntityName()));
          cobolContent = content.toString();
        }
        // Label lines return here and skip the end-of-line marking below. Every computed value
        // ends with CRLF.
        cobolContent += "\r\n";
        return cobolContent;
      }
      
      if(PacTool.markAtEndOfLine()) {
        StringBuilder content = new StringBuilder(MIAfile.TrimRightWithNewLine(cobolContent));
        
        // With marking on, a trimmed line of at most 72 characters is padded to 72 and then gets
        // the macro code or the entity name. For example, a 40-character line gets 32 spaces
        // before the name. A longer line must already carry one of the accepted marks after
        // position 72, otherwise Util.rethrow is called with "line too long".
        if (content.length() <= 72) {
          while (content.length() < 72) {
            content.append(" ");
          }
          if(isFromMacro()) {
            content.append(getMiaFile().substituteCharacterIfNeeded(getProperties().get("msp").toString()));
          } else {
            content.append(getMiaFile().substituteCharacterIfNeeded(getMiaFile().getEntityName()));
          }
        } else {
          
          String tmp = content.substring(72);
          if (!tmp.startsWith(getMiaFile().getProgramID()) && !tmp.startsWith(getMiaFile().getEntityName()) && !tmp.equals("DOT") && !tmp.equals("dot") && !tmp.startsWith("lv") && !tmp.equals("COA")) {
        	Util.rethrow(new Exception("line too long"));
          }
        }  
        
        content.append("\r\n");
        cobolContent = content.toString();
      } else {
        cobolContent += "\r\n";
      }
      
      return cobolContent;
    } else {
      return cobolContent;
    }
}
  
  public void setCOBOLContent(String cobolContent) {
	  this.cobolContent = cobolContent;
  }

  /**
   * Uses the label (the first token) to look up the MIAfile map, falling back to the label plus
   * "-duplicate"; when neither key is found nothing changes. The entry is removed, so each entry
   * applies once. TRUE means EXIT. must follow the label and is inserted if missing. FALSE means
   * an existing EXIT. is blanked out.
   */
  private void modifyLineForEXIT() {

    StringTokenizer st = new StringTokenizer(cobolContent);
    // isEtiquette guarantees a non-blank eighth character, so there is always at least one token
    // here.
    String etiq = st.nextToken();
    String key = etiq;
    Boolean currentValue = (Boolean) miaFile.getAllLabelsAndEXIT().get(key);
    if(currentValue == null) {
      key += "-duplicate";
      currentValue = (Boolean) miaFile.getAllLabelsAndEXIT().get(key);
      if(currentValue == null) return;
    }
    miaFile.getAllLabelsAndEXIT().remove(key);
    boolean isEXIT = currentValue;
    String nextWord = null;
    if(st.hasMoreTokens()) {
      nextWord = st.nextToken();
    }
    
    if(isEXIT) {
      if(nextWord == null || !"EXIT.".equals(nextWord)) {
        StringBuilder result = new StringBuilder(lineContent.substring(0,getIndexForCobolContentBegin()));
        // index points one character past the label. When that lies past the content's end, the
        // whole content moves to the prefix and the remainder is empty.
        int index = cobolContent.indexOf(etiq);
        index += etiq.length() +1;
        if(index > cobolContent.length()) {
          result.append(cobolContent);
          cobolContent = "";
        } else {
          result.append(cobolContent.substring(0, index));
          cobolContent = cobolContent.substring(index);
        }
        result.append(" EXIT. ");
        index += 7;
        // The 7 is the length of " EXIT. ". For example, an index of 20 becomes 27, leaving room
        // 54, so double spaces collapse while the remainder is at least 54 characters long.
        index = 81 - index;
        // Collapse double spaces until the rest fits, as long as some remain
        while (cobolContent.length() >= index && cobolContent.contains("  ")) {
          cobolContent = cobolContent.replaceFirst("  ", " ");
        }
        result.append(cobolContent);
        // Text past the COBOL end column is put back after padding to that column, so it keeps its
        // original position.
        if(lineContent.length() > getIndexForCobolContentEnd()) {
          while (result.length() < getIndexForCobolContentEnd()) {
            result.append(" ");
          }
          result.append(lineContent.substring(getIndexForCobolContentEnd()));
        }
        lineContent = result.toString();
        cobolContent = initializeCobolContentFromLineContent();
      }
    } else {
      if(nextWord != null && "EXIT.".equals(nextWord)) {
        StringBuilder result = new StringBuilder(lineContent.substring(0,getIndexForCobolContentBegin()));
        // Five spaces have the same length as "EXIT.", so the columns after it do not shift.
        result.append(cobolContent.replaceFirst("EXIT.", "     "));
        if(lineContent.length() > getIndexForCobolContentEnd()) {
          result.append(lineContent.substring(getIndexForCobolContentEnd()));
        }
        lineContent = result.toString();
        // Recomputed from the rebuilt line, so the caller's cobolContent reflects the edit.
        cobolContent = initializeCobolContentFromLineContent();
      }
    }
  }
 
  public void initialize(){
    
    // Takes the macro code columns when the line reaches the end index, otherwise the rest of the
    // line, trimmed. A non-empty result is stored in "msp" after character substitution.
    if(lineContent.length() > getIndexForMacroCodeBegin()) {
      String macroCode = lineContent.substring(getIndexForMacroCodeBegin()).trim();
      if(lineContent.length() >= getIndexForMacroCodeEnd()) {
        macroCode = lineContent.substring(getIndexForMacroCodeBegin(), getIndexForMacroCodeEnd()).trim();  
      }
      if(macroCode.length() > 0) {
        setMacroCode(getMiaFile().substituteCharacterIfNeeded(macroCode));
      }
    }

  }

	   public boolean isArtificialCreate() {
		    if(artificialCreate == Troolean.TRUE){
		      return true;
		    }else{
		      return false; 
		    }
		  }


	   /**
	    * Only the first call has an effect; later calls leave the value unchanged.
	    */
	   public void setArtificialCreate(boolean set) {
		    if(artificialCreate == Troolean.UNINITIALIZED) {
		      if(set){
		        artificialCreate = Troolean.TRUE;
		      }
		      else{
		        artificialCreate = Troolean.FALSE; 
		      }  
		    }
		  }

  public boolean isEtiquette() {
    // True when the first seven characters are blank and the eighth is not, for content longer
    // than 8 characters that is not the PROCEDURE header. For example, "       F10." returns true.
    if(isProcedureLine() && 
      getCOBOLcontent().length() > 8 &&
      getCOBOLcontent().substring(0,7).trim().length() == 0 &&
      getCOBOLcontent().charAt(7) != ' ' &&
      !getCOBOLcontent().substring(7).startsWith("PROCEDURE")) {
     return true; 
    }
    return false;
  }
  
  /**
   * Clearing cobolContent makes the next getCOBOLcontent recompute it from the new lineContent.
   */
  public void clean(){
    this.lineContent = null;
    this.cobolContent = null;
    this.tagName = null;
  }
 
  public void clearSubFunctionCode(){
    if(isProcedureLine()){
      String lineC = lineContent;
      this.clean();   
      // Two characters at the sub-function column are blanked, keeping the line's length. A line
      // that does not extend past that column is restored unchanged.
      if(lineC.length() > getIndexForSubFunctionCodeBegin()){
        StringBuilder sb = new StringBuilder(lineC.substring(0,getIndexForSubFunctionCodeBegin()));
        sb.append("  ");
        sb.append(lineC.substring(getIndexForSubFunctionCodeBegin()+2));
        lineContent = sb.toString();      
      }else{
        lineContent = lineC; 
      }              
    }
  }
  
  public void clearMacroLineNumber(){
	  // Works like clearSubFunctionCode, but on the three-character macro line number, and only
	  // for macro procedure lines.
	  if(isProcedureLine() && isFromMacro()){
		  String lineC = lineContent;
		  this.clean();   
		  if(lineC.length() > getIndexForMacroLineNumberBeginIndex()){
			  StringBuilder sb = new StringBuilder(lineC.substring(0,getIndexForMacroLineNumberBeginIndex()));
			sb.append("   ");
			  sb.append(lineC.substring(getIndexForMacroLineNumberBeginIndex() +3));
			  lineContent = sb.toString();      
		  }else{
			  lineContent = lineC; 
		  }              
	  }
  }
  
  public String getLineNumber() {
	  String lineC = lineContent;
	  // Returns at most three characters, fewer when the line ends early, and three spaces when
	  // the line does not reach the column.
	  if(lineC.length() > getIndexForMacroLineNumberBeginIndex()){  
	      int end = Math.min(getIndexForMacroLineNumberBeginIndex() +3, lineC.length());
	      return lineC.substring(getIndexForMacroLineNumberBeginIndex(), end);
	  }
	  return "   ";
  }  

 
 /** String: ac_lineNumber AC. */
 private String ac_lineNumber=null;

 /**
   * Set the new line number (of the AC).
   * 
   * @param newLineNumber
   */
  public void set_AC_NewLineNumber(String newLineNumber){
    // The AC line number, current function and condition are only stored and returned by this
    // class.
    this.ac_lineNumber = newLineNumber;
  }
  
  public String get_AC_LineNumber(){
    return ac_lineNumber;
  }
  
  
  private String ac_currentFunction=null;

  public void set_AC_CurrentFunction(String currentFct){
    this.ac_currentFunction = currentFct;
  }
  
  public String get_AC_CurrentFunction(){
    return ac_currentFunction;
  }
  
  
  private boolean condition = false;

  public boolean is_AC_Condition(){
    return condition;
  }
  
  public void set_AC_Condition(boolean value){
    this.condition = value;
  }
  
  public boolean isFromMacro() {
    // A line counts as coming from a macro exactly when the "msp" property is present.
    if(getProperties().get("msp") != null) {
      return true;  
    }
    return false;
  }
  
  public String getMacroCode() {
    return (String) getProperties().get("msp");
  }
  
  public void setMacroCode(String code) {
    getProperties().put("msp", code.trim());
  }
  
  public String toString() { return lineContent;    
  }
  
  public MIAfile getMiaFile() {
    return miaFile;
  }

  public Properties getProperties() {
	    // The constructors always create properties; this guard recreates the map only if it is
	    // null.
	    if (properties == null) properties = new Properties();
	    return this.properties;
	  }
  

}
