package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is the handler for the POS_VPSI micro-pattern
 */
public class POSVPSIMicroPatternHandler 
	extends AbstractCommonMicroPatternHandler {

	/**
	 * Current copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
			+ "Contract with IBM Corp."; //$NON-NLS-1$

	public String getId() {

		return "POS_VPSI";
	}

	protected String handleLocalFragment(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {
		
		// The local contribution is always empty; line 40 allows that, so all the output comes
		// from addOtherFragments.
		return "";
	}
	
	@Override
	protected boolean isAllowedToHaveEmptyLocalContribution(IMicroPattern microPattern) {
		return true;
	}
	
	/** 
	 * Comments out and realigns the $POSTGEN-SWITCH and $MACRO lines,
	 * reformats the DISPLAY lines following each $MACRO and stores the
	 * tags of the last DISPLAY lines in the processing context.
	 */
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		
		String text = genInfoBuilder.getText().toString();
		String nl = GetProperty_NEW_LINE(microPattern.getProcessingContext());
		int begline, endline = -1;
		String line = "";
		boolean isProcedure = false;
		String quote = "'";
		Set<String> listLastDisplay = new HashSet<String>();
		
		// 1. Decalage d'un $POSTGEN-SWITCH
		int indexProcedure = text.indexOf("PROCEDURE DIVISION");
		int indexFlagPos = text.indexOf("$POSTGEN-SWITCH");
		// Only a $POSTGEN-SWITCH that sits before PROCEDURE DIVISION is commented out. If
		// PROCEDURE DIVISION is absent, indexProcedure is -1 and the switch is left as it is.
		if(indexFlagPos != -1 && indexFlagPos <= indexProcedure){
			
			// remplacer par un commentaire
			begline = text.lastIndexOf(nl, indexFlagPos) + nl.length();
			// The line must end with the new-line string. Every rewrite in this method keeps the
			// line length, so offsets taken from the original text stay valid for later
			// ReplaceText calls.
			endline = text.indexOf(nl, indexFlagPos);
			line = text.substring(begline, endline);
			line = getComment(line);
			
			// remplacer le texte
			ReplaceText(genInfoBuilder, begline, endline, line, false);
		}
		
		// 2. Decalage d'un $MACRO
		int indexMacro = text.indexOf("$MACRO");
		boolean isNextMacro = false;
		while (indexMacro != -1) {
			
			// initialisation du context
			if (indexMacro >= indexProcedure) {
				isProcedure = true;
			}
			isNextMacro = false;
			
			// repérer la ligne
			begline = text.lastIndexOf(nl, indexMacro) + nl.length();
			endline = text.indexOf(nl, indexMacro);
			line = text.substring(begline, endline);
			
			// Each line needs at least 72 characters. Everything from index 72 onward is kept
			// unchanged as the right margin.
			String debLine = line.substring(0, 72);
			String rightMargin = line.substring(72);
			
			// repérer la position de $
			int posDollar = indexMacro - begline;
			
			// repérer un '$' à l'intérieur d'une chaine de caractères
			int charQuote = posDollar-1;
			// This reads the one character just before '$'. If it is a quote, the '$' is inside a
			// literal and the line is skipped. The '$' must not be at index 0.
			String beforePosDollar = debLine.substring(charQuote,posDollar);
			// un '$' dans une chaine de caractères est ignoré
			if (!beforePosDollar.contains(quote)) {
				
				// remplacer par un commentaire
				line = getComment(line);
				debLine = line.substring(0, 72);
				rightMargin = line.substring(72);
				
				// décaler vers la droite
				if (posDollar < getPositionDollar(isProcedure)){
					int addSpace = getPositionDollar(isProcedure) - posDollar;
					StringBuilder nbSpace = new StringBuilder();
					for (int i = 0; i < addSpace; i++) {
						nbSpace.append(" ");
					}
					// Inserted blanks push out the same number of characters just before index 72,
					// so the line stays 72 wide. Example: '$' at index 7 with target 9 gives 2
					// blanks, and characters 70-71 are dropped.
					int newEnd = 72 - addSpace;
					debLine = debLine.substring(0, posDollar) + nbSpace + debLine.substring(posDollar, newEnd);
					line = debLine + rightMargin;
					ReplaceText(genInfoBuilder, begline, endline, line, false);
				}
				
				// décaler vers la gauche
				if (posDollar > getPositionDollar(isProcedure)) {
					int addSpace = posDollar - getPositionDollar(isProcedure);
					StringBuilder nbSpace = new StringBuilder();
					for (int i = 0; i < addSpace; i++) {
						nbSpace.append(" ");
					}
					// The characters between the target column and '$' are removed, and the same
					// number of blanks is appended. Example: '$' at 12 removes indexes 9-11 and
					// pads 3 blanks.
					debLine = debLine.substring(0, getPositionDollar(isProcedure)) + debLine.substring(posDollar) + nbSpace;
					line = debLine + rightMargin;
					ReplaceText(genInfoBuilder, begline, endline, line, false);
				}
				
				// remplacer le texte
				if (posDollar == getPositionDollar(isProcedure)) {
					// The line is still rewritten when no shift is needed, so the comment marker
					// is applied.
					ReplaceText(genInfoBuilder, begline, endline, line, false);
				}
				
				// 3. Modification des paramètres d'un DISPLAY
				// initialisation des variables
				int beginLineDisplay = -1;
				int endLineDisplay = -1;
				int debParamLine = 18;
				int sep = -1;
				String lineDisplay = "";
				String debLineDisplay = "";
				String finLineDisplay = "";
				String rightMarginDisplay = "";
				String tagDisplay = "";
				boolean isFindDisplay = true;
				
				while (isFindDisplay) {
					
					// This scans the lines after the macro line and stops at the first line
					// without DISPLAY.
					begline = endline + nl.length();
					endline = text.indexOf(nl, begline);
					line = text.substring(begline, endline);
					
					indexMacro = line.indexOf("$MACRO");
					if (indexMacro != -1) {
						// When the next $MACRO is reached, the position goes back to the last
						// DISPLAY line, or to the macro line if there is none. The search at line 215
						// then resumes right after that line and finds the new macro.
						isNextMacro = true;
						endline = endLineDisplay != -1 ? endLineDisplay : begline - nl.length();
						begline = beginLineDisplay;
						line = lineDisplay;
					}
					
					int indexDisplay = line.indexOf("DISPLAY");
					if (indexDisplay != -1 && ! isNextMacro) {
						// remplacer par un commentaire
						line = getComment(line);
						
						// repérer le tag qui encadre le DISPLAY
						IBuilderTag tag = genInfoBuilder.includingTag(begline + 1, begline + 1);
						tagDisplay = tag.getName();
						
						// rechercher l'emplacement du dernier '/'
						sep = line.lastIndexOf('/');
						
						// rechercher l'emplacement du premier paramètre non vide
						for (int i = 18; i < 72; i++) {
							if (line.charAt(i) != ' ') {
								debParamLine = i;
								break;
							}
						}
						
						if (sep == -1) {
							sep = debParamLine - 1;
						}
						debLineDisplay = line.substring(0, 72);
						finLineDisplay = line.substring(sep + 1, 72);
						rightMarginDisplay = line.substring(72);
						
						// rajouter un espace au début des paramètres
						int addSpaceDisplay = debParamLine - 19;
						StringBuilder nbSpaceDisplay = new StringBuilder();
						for (int i = 0; i < addSpaceDisplay; i++) {
							nbSpaceDisplay.append(" ");
						}
						
						debLineDisplay = debLineDisplay.substring(0, 18) + " " + debLineDisplay.substring(debParamLine, sep + 1) + finLineDisplay + nbSpaceDisplay;
						line = debLineDisplay + rightMarginDisplay;
						
						// remplacer le texte
						ReplaceText(genInfoBuilder, begline, endline, line, false);
						
						beginLineDisplay = begline;
						endLineDisplay = endline;
						lineDisplay = line;
						
					} else {
						isFindDisplay = false;
						// Only the tag of the last DISPLAY of each procedure macro block is
						// recorded. The set removes duplicates.
						String tagLastDisplay = tagDisplay;
						
						if (isProcedure) {
							listLastDisplay.add(tagLastDisplay);
						}
					}
				}
			}
			
			indexMacro = text.indexOf("$MACRO", endline);
		}
		// 4. Put TAG_LIST_VPSI_DISPLAY in ProcessingContext
		if (! listLastDisplay.isEmpty()) {
			// An empty set leaves any earlier context value as it is.
			microPattern.getProcessingContext().setData("TAG_LIST_VPSI_DISPLAY", listLastDisplay);
		}
	}
	
	// Position du "$"
	protected int getPositionDollar(boolean isProcedure) {
		// The target index is 9 whatever isProcedure is.
		int position = 9;
		return position;
	}
	// Commenter une ligne
	protected String getComment(String line) {
		// Index 6 is column 7, the indicator column of fixed-format COBOL, so '*' turns the line
		// into a comment without changing its length. The line needs at least 7 characters.
		char comment = '*';
		StringBuilder resultLine = new StringBuilder();
		resultLine
				.append(line.substring(0, 6))
				.append(comment)
				.append(line.substring(7));
		line = resultLine.toString();
		return line;
	}

}
