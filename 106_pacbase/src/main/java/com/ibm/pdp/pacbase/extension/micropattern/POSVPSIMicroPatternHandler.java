package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;

import java.util.HashSet;
import java.util.Set;

/**
 * POS_VPSI Common Micro Pattern Handler
 * to manage the VPSI
 */
public class POSVPSIMicroPatternHandler extends AbstractCommonMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Returns the MPP identifier
	 * 
	 * @return the MPP identifier as String (can't be null)
	 */
	public String getId() {
		return "POS_VPSI"; //$NON-NLS-1$
	}

	/**
	 * Returns whether the local contribution has to be handled or not
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @return true if the method {@link #handleLocal} must be called
	 */
	protected boolean isAllowedToHaveEmptyLocalContribution(IMicroPattern microPattern) {
		// Always true, so an empty local contribution is accepted for every POS_VPSI micro
		// pattern.
		return true;
	}

	/**
	 * Handles the micro pattern declaration and update the local contribution
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @return an empty contribution
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		
		// No local code is generated. All the rewriting happens in addOtherFragments.
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Add other fragments to handle $MACRO and $POSTGEN-SWITCH
	 * @param microPattern
	 * @param genInfoBuilder
	 */
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// All offsets refer to this snapshot, while ReplaceText edits the builder. Every rewritten
		// line keeps the length of the line it replaces, which keeps later offsets aligned with
		// the builder text.
		String text = genInfoBuilder.getText().toString();
		String newLine = GetProperty_NEW_LINE(microPattern.getProcessingContext());
		int beginLine = -1;
		int endLine = -1;
		String line = "";
		boolean isProcedure = false;

		CharSequence quote = "'";
		Set<String> listLastDisplay = new HashSet<>();

		// Treat the $POSTGEN-SWITCH if exist
		int indexProcedure = text.indexOf("PROCEDURE DIVISION"); //$NON-NLS-1$
		int indexFlagPos = text.indexOf("$POSTGEN-SWITCH"); //$NON-NLS-1$
		// The switch is only handled before PROCEDURE DIVISION. Without that header,
		// indexProcedure is -1 and the switch is left alone.
		if ((indexFlagPos != -1) && (indexFlagPos <= indexProcedure)) {	
			beginLine = text.lastIndexOf(newLine, indexFlagPos)	+ newLine.length();
			endLine = text.indexOf(newLine, indexFlagPos);
			line = text.substring(beginLine, endLine);
			line = getComment(line);
			ReplaceText(genInfoBuilder, beginLine, endLine, line, false);
		}

		// Treat the $MACRO 
		int indexMacro = text.indexOf("$MACRO"); //$NON-NLS-1$
		IBuilderTag tag$macro = genInfoBuilder.includingTag(indexMacro, indexMacro);


		boolean isNextMacro = false;
		//On récupère le tag $macro et ses coordonnées text
		while (indexMacro != -1) {
			// Once a $MACRO is at or after PROCEDURE DIVISION, isProcedure stays true. With no
			// header (-1), every $MACRO counts as procedure.
			if (indexMacro >= indexProcedure) {
				isProcedure = true;
			}

			isNextMacro = false;			
			boolean isFindDisplay = true;

			// On récupère ses coordonnées de contexte			 
			beginLine = text.lastIndexOf(newLine, indexMacro) + newLine.length();
			endLine = text.indexOf(newLine, indexMacro);			
			line = text.substring(beginLine, endLine);


			//gerer le cas ou dans la zone msp avant la '$'
			if (tag$macro.getProperty("msp") != null) { //$NON-NLS-1$
				String debLine = line.substring(0, 72);
				String rightMargin = line.substring(72);
				
				int posDollar = indexMacro - beginLine;
				int charQuote = (posDollar - 1);
				// This is the character just before '$'. A quote there leaves the line untouched.
				String beforePosDollar = debLine.substring(charQuote, posDollar);

				// On annote le $MACRO si pas de quote dans la msp avant le "$",
				if (!(beforePosDollar.contains(quote))) {
					line = getComment(line);

					debLine = line.substring(0, 72);
					rightMargin = line.substring(72);
					// Move the $MACRO to its expected position
					if(posDollar < getPositionDollar(isProcedure)){
						int addSpace = (getPositionDollar(isProcedure) - posDollar);
						StringBuilder nbSpace = new StringBuilder();
						for (int i = 0; i < addSpace; i++) {
							nbSpace.append(" ");	
						}
						int newEnd = 72 - addSpace;
						debLine = debLine.substring(0, posDollar) + nbSpace + debLine.substring(posDollar, newEnd);
						line = debLine + rightMargin;						
						ReplaceText(genInfoBuilder, beginLine, endLine, line, false);

					}
					// Shift left by cutting the gap before '$' and padding at the end. Example:
					// posDollar 12 removes columns 9-11 and appends three blanks.
					if (posDollar > getPositionDollar(isProcedure)) {
						int addSpace = (posDollar - getPositionDollar(isProcedure));
						StringBuilder nbSpace = new StringBuilder();
						for (int i = 0; i < addSpace; i++) {
							nbSpace.append(" ");	
						}
						debLine = debLine.substring(0, getPositionDollar(isProcedure)) + debLine.substring(posDollar) + nbSpace;
						line = debLine + rightMargin;					
						ReplaceText(genInfoBuilder, beginLine, endLine, line, false);						
					} 
					// The line is still replaced so that the comment marker is applied.
					if(posDollar == getPositionDollar(isProcedure)){
						ReplaceText(genInfoBuilder, beginLine, endLine, line, false);
					}
					int beginLineDisplay = -1;
					int endLineDisplay = endLine;
					int debParamLine = 18;
					int sep = -1;
					String lineDisplay = "";
					String debLineDisplay = "";
					String finLineDisplay = "";
					String rightMarginDisplay = "";
					String tagDisplay = "";
					

					// Following DISPLAY lines are commented and realigned until the first line
					// that is not a DISPLAY.
					do {

						beginLine = endLine + newLine.length();
						endLine = text.indexOf(newLine, beginLine);
						line = text.substring(beginLine, endLine);
						// Treat the $MACRO 
						indexMacro = line.indexOf("$MACRO"); //$NON-NLS-1$
						// A following msp $MACRO ends the run. The coordinates are rewound to the
						// last rewritten DISPLAY line, so the search below resumes there and picks
						// up that $MACRO.
						if (indexMacro != -1) {
							tag$macro = genInfoBuilder.includingTag(beginLine	+ indexMacro, beginLine	+ indexMacro);

							if (tag$macro.getProperty("msp") != null){ //$NON-NLS-1$

								isNextMacro = true;
								beginLine = beginLineDisplay;
								endLine = endLineDisplay;
								line = lineDisplay;
							}
						}

						int indexDisplay = line.indexOf("DISPLAY"); //$NON-NLS-1$
						if (indexDisplay != -1 && !isNextMacro) {

							line = getComment(line);
							//On récupère le tag display

							IBuilderTag tag = genInfoBuilder.includingTag(beginLine + 1, beginLine + 1);
							tagDisplay = tag.getName();
							sep = line.lastIndexOf('/', 71);
							if (sep == -1) {
								sep = 71;
							}

							// This is the first non-blank column in 18-71. On a blank area it
							// keeps its previous value, which is 18 at first.
							for (int i = 18; i < 72; i++) {
								if (line.charAt(i) != ' ') {
									debParamLine = i;
									break;
								}
							}
							debLineDisplay = line.substring(0, 72);
							finLineDisplay = line.substring(sep + 1, 72);
							rightMarginDisplay = line.substring(72);

							//Reculler le paramètre d'un rang (en position 20)
							int addSpaceDisplay = ((debParamLine) - 19);
							StringBuilder nbSpaceDisplay = new StringBuilder();
							for (int i = 0; i < addSpaceDisplay; i++) {
								nbSpaceDisplay.append(" ");	
							}

							// The length stays 72: 18 + 1 + (72 - debParamLine) + (debParamLine -
							// 19).
							debLineDisplay = debLineDisplay.substring(0, 18) + " " + debLineDisplay.substring(debParamLine, (sep + 1)) + finLineDisplay + nbSpaceDisplay;
							line = debLineDisplay.substring(0, 72) + rightMarginDisplay;
							ReplaceText(genInfoBuilder, beginLine, endLine, line, false);					

							// The last rewritten DISPLAY line is remembered so that a following
							// msp $MACRO can rewind to it.
							beginLineDisplay = beginLine;
							endLineDisplay = endLine;
							lineDisplay = line;


						} else {
							//On récupère le tag display après le POSTGEN-SWITCH pour le stocker							
							String tagLastDisplay = tagDisplay;
							// The tag of the last DISPLAY in a run is kept only in the procedure
							// part. The set drops duplicates.
							if (isProcedure && !tagLastDisplay.isEmpty()) {
								listLastDisplay.add(tagLastDisplay);
							}

							isFindDisplay = false;
						}
					} while (isFindDisplay);					
				}
			}
			indexMacro = text.indexOf("$MACRO", endLine); //$NON-NLS-1$
			tag$macro = genInfoBuilder.includingTag(indexMacro, indexMacro);

		}
		if (!listLastDisplay.isEmpty()) {
			// The key is stored only when at least one tag was collected.
			microPattern.getProcessingContext().setData("TAG_LIST_VPSI_DISPLAY", listLastDisplay); //$NON-NLS-1$
		}
	}
	
	/**
	 * Return $MACRO position
	 * 
	 * @return $MACRO position 
	 */
	protected int getPositionDollar(boolean isProcedure){
		// Returns the same column whatever isProcedure is. The parameter lets an override choose
		// per division.
		return 9;
	}
	
	/**
	 * Return a line passed in comment
	 * by putting a * in the seventh position
	 * 
	 * @return string commented
	 */
	protected String getComment(String line){
		
		char comment = '*'; 
		StringBuilder resultLine = new StringBuilder();
		// Replaces the seventh character (index 6) with '*' and keeps the length. The line needs
		// at least seven characters.
		resultLine.append(line.substring(0, 6)).append(comment).append(line.substring(7));
		line = resultLine.toString();
		return line;
	}
}
