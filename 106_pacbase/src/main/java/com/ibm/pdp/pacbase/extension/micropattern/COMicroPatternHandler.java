package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.PacTool;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler for the CO micro pattern.
 *
 */
public class COMicroPatternHandler extends AbstractCommonMicroPatternHandler {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static final String MPCO_IDENTIFIER = "CO";
	
	/**
	 * Indent of the rebuilt condition line in the CO statement.
	 */
	private static final String SPACES_BEFORE_STATEMENT = "                       ";

	/**
	 * @see com.ibm.pdp.engine.IMicroPatternSpecificHandler#getLocalMicroPatternId()
	 */
	@Override
	public String getId() {
		return MPCO_IDENTIFIER;
	}

	/**
	 * ffss is replaced by the next tag name and ffmm by the CO parent's name.
	 */
	private String LABEL_FFSS_900 = "       ffss-900. ";
	private String LABEL_GOTO_900 = "GO TO ffmm-FN.";
	
	protected static final String LABEL_900="-900";
	
	/**
	 * @param microPattern
	 * @param genInfoBuilder
	 * @return 
	 */
	@Override
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		String oper = operandes(microPattern);
		// Without operands no tag is touched.
		if (oper == null) {
			return "";
		}
		IBuilderTag tag = CurrentTag(microPattern);
		
		String levelCO = getLevel(tag) ;

		// The first five characters of a tag name (or the whole name if shorter) identify its
		// family. Following tags of the same family are skipped.
		String ffss = tag.getName().substring(0,Math.min(5, tag.getName().length()));
		
		if (tag.getParent().getName().endsWith("-BODY")) {
			tag = tag.getParent();
		}

		// With no msp criterion, some ancestor's parent must start with ffss, otherwise the climb
		// reaches a null parent.
		if (tag.getParent().getProperty("msp") == null){
			// no criterion - take the level from the ancestor starting with the same prefix
			IBuilderTag tempTag = tag;
			tag = tag.getParent();
			while (tempTag.getParent().getName().startsWith(ffss) == false){
				tempTag = tempTag.getParent();
			}
			levelCO = getLevel(tempTag) ;
		} 
		
		// test if an EVALUATE exists on operande
		int ind = PacTool.searchTextInText(tag.getParent().getText().toString(), "    EVALUATE " + oper, true, true);
		// Only a match past offset 0 counts as a found EVALUATE.
		if (ind > 0) {	// test if this EVALUATE is a specific tag
			IBuilderTag tagEvaluate = genInfoBuilder.includingTag(tag.getParent().getBeginIndex() + ind,
					tag.getParent().getBeginIndex() + ind);
			if (tagEvaluate.getProperty("specificTag") != null){
				logWarning(Messages.COMicroPatternHandler_INEFFECTIVE_MICRO_PATTERN, //$NON-NLS-1$
						microPattern, tag.getParent());
			}
		}
		IBuilderTag nextTag = tag.nextTag();
		String level = null;
		while (nextTag != null) {
			// find the next tags after CO
			String ffssNextTag = nextTag.getName().substring(0,Math.min(5, nextTag.getName().length()));
			if (ffss.equals(ffssNextTag) == false) {
				boolean isCO = false;
				String conditionLevel = nextTag.getProperty("level");

				// Levels compare as strings, so "05" and "10" order correctly only when both have
				// the same width.
				if (conditionLevel == null || conditionLevel.compareTo(levelCO) > 0) {
					String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
					int index = getIndexForIfStatement(nextTag.getText().toString(), microPattern.getProcessingContext());
					if (index > 0) {
						// IF exists - base level on the level of this IF
						IBuilderTag tagIF = genInfoBuilder.includingTag(nextTag.getBeginIndex() + index,
								nextTag.getBeginIndex() + index);
						String categ = GetPropertyFor(tagIF.getParent(), "category");
						
						String currentLevel = getLevel(tagIF);
						// The IF must sit at the condition level, unless it has no level of its
						// own.
						if (conditionLevel != null && (currentLevel == null || conditionLevel.compareTo(currentLevel) == 0)){
							if (GetPropertyFor(tagIF, "msp") != null || (categ != null && "pac_function".equals(categ) 
									&& GetPropertyFor(tagIF.getParent(), "msp") != null) ){
								// Only IFs at the same level as the first linked IF after the CO
								// are handled.
								if (level == null || level.compareTo(currentLevel) ==0 ){ // compare level of the current IF to the level of the first IF after CO
									String text = tagIF.getText().toString();
									if (isIfLinkedToCO(text, microPattern.getProcessingContext())){ // if IF is in the condition zone of the CO
										String  msp = GetPropertyFor(tagIF, "msp");
										if (msp != null){
											// IF linked to CO: replace its condition by the CO operand statement
											String newText = generateNewTextForCO(tagIF.getText().toString(),oper, msp, microPattern.getProcessingContext()).toString();
											// The replaced range runs from just after "IF " to the
											// end of that line, including its newline.
											int beginIndex= text.indexOf("IF ")+"IF ".length();
											int endIndex = beginIndex + text.substring(beginIndex).indexOf(NEW_LINE);
											ReplaceText(tagIF, tagIF.getBeginIndex() + beginIndex,tagIF.getBeginIndex() + endIndex+NEW_LINE.length(), newText,false);
										}
										isCO=true;
									}
									level = currentLevel;
								}
							}else{
								// case OF no specific
								if (isSpecificGenerationOk(tagIF.getText().toString(), oper) == false){
									logWarning(Messages.COMicroPatternHandler_INVALID_SPECIFIC, microPattern, tagIF); //$NON-NLS-1$
								}
							}
						}
					}
					if (isCO){
						// After a replacement, an existing ffss-900 label is passed to the hook.
						// If none is found, a label plus GO TO ffmm-FN. is added around the last
						// son.
						String text900 = LABEL_FFSS_900 .replace("ffss", nextTag.getName()); //$NON-NLS-1$ //$NON-NLS-2$
						// find label in existing text
						index = nextTag.getText().toString().indexOf(text900);
						if (index > 0){
							index = updateTheLast900Label(genInfoBuilder, nextTag, index, conditionLevel, level, text900);
						}
						if (index < 0 && nextTag.lastSon() != null){ // no previous label: add new paragraph text
							text900 = text900+ LABEL_GOTO_900.replace("ffmm", tag.getParent().getName());
				
							if (tag.getName().endsWith("-BODY") == false) {// depends on the type of the CO parent
								// Add a new Instruction : GO TO ffmm-FN. after the last son
								nextTag.lastSon().setTextAfter(new StringBuilder( text900).append(NEW_LINE).append(nextTag.lastSon().getTextAfter()).toString());
							}else{
								// Add a new Instruction : GO TO ffmm-FN. before the last son
								nextTag.lastSon().setTextBefore(new StringBuilder( text900).append(NEW_LINE).append(nextTag.lastSon().getTextBefore()).toString());
     						}
						}
					}
				}
			}
			nextTag = nextTag.nextTag();
		}
		
		
		// the CO micro pattern may have an empty local contribution
		setAllowedToHaveEmptyLocalContribution(microPattern, true);
		return "";
	}

	
	/**
	 * @param text, IF to browse paragraph
	 * @param oper, CO operand
	 * @return false if a NEXT follows the IF before the operand, true otherwise
	 */
	private boolean isSpecificGenerationOk(String text, String oper) {
		// Only the words after the first IF are checked. NEXT before the operand gives false; the
		// operand first, or neither, gives true. With operand C, "IF A = B NEXT SENTENCE" gives
		// false and "IF C = 1 NEXT SENTENCE" gives true.
		StringTokenizer words = new StringTokenizer(text);
		boolean IS_OK=false, FIRST=false, ORDINAL_FOUND=false;
		while(words.hasMoreTokens()){
			String word = words.nextToken();
			if (FIRST) {
				if ("NEXT".equals(word)) {
					ORDINAL_FOUND=true;
					break;
				}
				if (word.equals(oper)) {
					IS_OK=true;
					break;
				}
			}
			if ("IF".equals(word)){
				FIRST=true;
			}
		}
		if (IS_OK==false && ORDINAL_FOUND==false) {	// specific empty
			IS_OK=true;
		}
		return IS_OK;
	}

	/**
	 * @param text, IF to browse paragraph
	 * @param context
	 * @return true if the first line with IF has blanks in its first 7 columns and a non-blank 8th column
	 */
	private boolean isIfLinkedToCO(String text, IMicroPatternProcessingContext context) {
		// Only the first line containing "IF " after column 1 decides. It is linked when columns 1
		// to 7 are blank and column 8 is not.
		String[] lines = PdpTool.splitTextIntoArrayLines(text);
		for (int i= 0; i < lines.length; i++){
			if (lines[i].indexOf("IF ") > 0){ // IF is the beginning of statement
					// verify starting of line is before IF
					if (lines[i].length() > 8 && lines[i].substring(0,7).trim().length()==0 && lines[i].charAt(7) != ' '){
						return true;
					}
					else
						return false;
			}
		}
		return false;
	}

	/**
	 * @param text, IF to browse paragraph
	 * @param context
	 * @return  index of if - ignoring comment lines, -1 if none
	 */
	private int getIndexForIfStatement(String text, IMicroPatternProcessingContext context) {
		// The offset is the sum of earlier line lengths plus the IF position. Lines starting with
		// * are skipped, and an IF at column 1 is not taken.
		int index = 0;
		String[] lines = PdpTool.splitTextIntoArrayLines(text);
		for (int i= 0; i < lines.length; i++){
			if (lines[i].trim().startsWith("*") == false && lines[i].indexOf("IF ") > 0){ // IF is the beginning of statement
				index+=lines[i].indexOf("IF ");
				return index;
			}
			else{
				index +=lines[i].length();
			}
		}
		return -1;
	}

	/**
	 * @param tag
	 * @return first non null level found among the ancestors
	 */
	protected String getLevel(IBuilderTag tag) {
						 
		// Some ancestor must carry a level, otherwise the loop reaches a null parent.
		String level = null;
		while (level == null){
			level = tag.getParent().getProperty("level");
			tag=tag.getParent();
		}
		return level;
	}

	/**
	 * @param text, IF to browse paragraph
	 * @param oper, CO operand
	 * @param msp, specific criterion
	 * @param context
	 * @return StringBuilder with the new CO statement built from the first IF line
	 */
	protected StringBuilder generateNewTextForCO(String text, String oper, String msp, IMicroPatternProcessingContext context) {		
		
		// Only the first IF line is used. For line "           IF X = 1" and operand W-A, the
		// result is "   W-A =" followed by 23 blanks and "X = 1".
		StringBuilder result = new StringBuilder();
		StringBuilder newText = new StringBuilder();
		int endIndex = -1;
		int beginIndex = -1;
		String value = "";
		String textAfter = "";
		
		// context and properties
		String NEW_LINE = GetProperty_NEW_LINE(context);
		String[] lines = PdpTool.splitTextIntoArrayLines(text);
		for (int i= 0; i < lines.length; i++){
			String line=lines[i];
			// for every lines - if contains IF "
			if (line.contains("IF ")){
				beginIndex = line.indexOf("IF ")+2; 
				endIndex = line.length();
				textAfter = "" ;
				// Text beyond column 72 is carried over. The padding to 71 - beginIndex puts it
				// back at column 73 once the text is inserted after "IF ".
				if (endIndex > 71){ 
					endIndex = 72;
					textAfter = line.substring(endIndex);
				}
				value = trimRight(line.substring(beginIndex,endIndex));
				
				result.append("   ").append(oper).append(" =");
				if (textAfter.length() > 0) {
					while (result.length() < 71 - beginIndex) {
						result.append(" ");
					}
					result.append(textAfter);
				}
				result.append(NEW_LINE);
				
				textAfter = "" ;
				// The msp criterion is written from column 73 only when marks at end of line are
				// enabled.
				if (PacTool.markAtEndOfLine()) {
					textAfter= msp;
				}
				newText.append(SPACES_BEFORE_STATEMENT).append(value.trim());
				if (textAfter.length() > 0) {
					while (newText.length() < 72) {
						newText.append(" ");
					}
					newText.append(textAfter);
				}
				result.append(newText).append(NEW_LINE);
				// only the first IF is taken in consideration
				break;
			}
		}
		return result;
	}

	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
	}


	/**
	 * Hook to adjust an existing 900 label; returns the index unchanged.
	 * 
	 * @param genInfoBuilder 
	 * @param nextTag 
	 * @param index 
	 * @param currentLevel 
	 * @param level 
	 * @param text900 
	 * @return the index of the label
	 */
	protected int updateTheLast900Label(IGenInfoBuilder genInfoBuilder, IBuilderTag nextTag, int index,
			String currentLevel, String level, String text900) {
		// Returns the index unchanged; subclasses may override it.
		return index;
	}

	/**
	 * Convert IMicroPattern to CO attributes
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
	
		Object prmDec = parameters.get("DEC");
		
		if (prmDec instanceof String) {

			// DEC replaces any FIRST_ZONE set by the parent.
			microPattern.getAttributes().put("FIRST_ZONE" , prmDec.toString());
		
		}
	}

	/**
	 * Convert CO attributes to IMicroPattern
	 * 
	 * @param microPattern
	 * @param operandes
	 * @return attributes as parameters map
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// Operands are reread from the micro pattern and the argument is ignored. Only the first
		// one is kept, and an empty analysis makes get(0) throw.
		List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		parameters.put("DEC", oper.get(0));
		
		return parameters;
	}

}
