/*
 * Generates a COBOL GO TO to the label of the enclosing function at the level given by the first
 * operand token. The target is sought in two ways: by scanning the generated text backwards for
 * label lines that carry a level marker, and by climbing builder tags to a matching level
 * property. The nearer result wins, a numeric operand left unmatched falls back to "F    ", and
 * subclasses append endOfGeneration before the dot.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;

public abstract class AbstractGOTOMicroPatternhandler extends AbstractSimpleMicroPatternHandler {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with IBM Corp.";

	protected String searchFunction(IMicroPattern microPattern, String valueToSearch, boolean inUserCode) {
		
		int beginIndexForLabel = microPattern.getLocation().getBeginIndex();
		String codeBeforeMicroPattern = new StringBuilder(microPattern.getProcessingContext().getGeneratedInfo()
				.toGeneratedInfoBuilder().getText().subSequence(0, beginIndexForLabel)).toString();
		boolean found = false;
		String etiquette = null;
		int beginIndexForText = codeBeforeMicroPattern.length();
		String firstLabelFound = null;
		int newLineLength = NEW_LINE.length();
		// Scan the generated text backwards, line by line, looking for a label line of the searched level
		while (!found) {
			String line = null;
			int currentIndex;
			// Finds the previous newline. If none is met before index 0, line stays null and the
			// scan ends.
			for (currentIndex = beginIndexForLabel - 1; currentIndex != 0; currentIndex--) {
				if (codeBeforeMicroPattern.charAt(currentIndex) == '\n') {
					line = codeBeforeMicroPattern.substring(currentIndex + 1, beginIndexForLabel);
					break;
				}
			}
			if (line == null) {
				break;
			}
			beginIndexForLabel = currentIndex - newLineLength + 1;
			// A label line has seven blanks followed by a non-blank character in column 8.
			found = line.startsWith("       ") && line.charAt(7) != ' ';
			beginIndexForText = beginIndexForText - line.length() - newLineLength;
			if (found) {
				line = line.trim();
				int lineLength = line.length();
				// The trimmed line must end with l, v and a two-character level; for example,
				// "...lv10" gives level "10". A line without this marker keeps the scan going.
				// Levels are compared as strings: a higher level keeps scanning upward, and a
				// lower one ends the scan with no label.
				if (lineLength >= 4 && line.charAt(lineLength - 4) == 'l' && line.charAt(lineLength - 3) == 'v') {
					
					String level = line.substring(lineLength - 2);
					
					if (firstLabelFound == null) {
						firstLabelFound = line.substring(0, 3);
					}
					
					if (level.compareTo(valueToSearch) > 0) {
						found = false;
					}
					
					if (level.compareTo(valueToSearch) == 0) {
						int firstBlank = line.indexOf(" ");
						// The label is the text before the first blank minus its last character;
						// for example, "F20BB. lv10" gives "F20BB". The label is dropped unless it
						// starts with the first three characters of the first level-marked line
						// met.
						etiquette = line.substring(0, firstBlank - 1);
						if (!etiquette.startsWith(firstLabelFound)) {
							etiquette = null;
						}
					}
				}
				else {
					found = false;
				}
			}
			
						
		}
		
		IBuilderTag tag = CurrentTag(microPattern);
		tag = searchFunction(tag, valueToSearch, inUserCode);
		
		int beginIndexForTag = -1;
		if (tag != null) {
			beginIndexForTag = tag.getBeginIndex() + FirstIndexLabelFromTag(tag, NEW_LINE);

		}
		
		
		// When the scan stopped later in the text than the point where the tag's label starts, the
		// text label is returned, even if it is null.
		if (beginIndexForText != -1 ) {
			if (beginIndexForText > beginIndexForTag) {
				return etiquette;
			}
		}
		
		if (beginIndexForTag != -1) {
			
			if (getLabel(tag) != null) {
				return getLabel(tag);
			}
		
			if (beginIndexForTag == beginIndexForText)
				return etiquette;
			
			return tag.getName();
		}
		
		return null;
	}
	
	/**
	 * Climbs parent tags until one has a level property. A null search takes the first such tag,
	 * an equal level returns the tag, a higher level keeps climbing, and reaching PROCEDURE ends
	 * the search with null.
	 */
	protected IBuilderTag searchFunction(IBuilderTag tag, String valueToSearch, boolean inUserCode) {
		if (tag.getName().equals("PROCEDURE")) {
			return null;
		}

		String currentLevel = GetPropertyFor(tag, "level");
		if (currentLevel != null) {

			if (valueToSearch == null) {
				return tag;
			}
			else if (valueToSearch.equals(currentLevel)) {
				return tag;
			}
			
			else {

				if (currentLevel.compareTo(valueToSearch) > 0) {
					return searchFunction(tag.getParent(), valueToSearch, inUserCode);
				}

				
				else if ("10".equals(valueToSearch)) {

					// For level "10", lower levels keep climbing until a tag at "09.5" or "00".
					// For example, a search for "10" from "15" moves to a parent at "05", then on
					// to "00", which is returned. Any other lower level yields null.
					if (!"09.5".equals(currentLevel) && !"00".equals(currentLevel)) {
						return searchFunction(tag.getParent(), valueToSearch, inUserCode);
					}
					
					return tag;
					
				}

				else {
					return null;
				}
			}
		}
		
		else {
		
			return searchFunction(tag.getParent(), valueToSearch, inUserCode);
		}
		
	}
	
	protected String getLabel(IBuilderTag tag) {
		return tag.getName();
	}

	protected abstract String endOfGeneration();

	/**
	 * Keeps only the first whitespace-separated token, so "10 note" becomes "10"; null or blank
	 * operands are returned unchanged.
	 */
	public String operandes(IMicroPattern microPattern) {
		String oper = super.operandes(microPattern);
		
		if (oper != null && oper.trim().length() > 0) {
			
			StringTokenizer st = new StringTokenizer(oper);
			oper = st.nextToken();
		}
		
		return oper;
	}
	
	protected void handleLocal(IMicroPattern microPattern, StringBuilder aContribution) {

		String oper = operandes(microPattern);
		boolean isNumeric = false;
		if (oper != null) {
			int l = oper.length();
			isNumeric = true;
			for (int i = 0; i < l && isNumeric; i++) {
				isNumeric = Character.isDigit(oper.charAt(i));
			}
		}
		String fct = searchFunction(microPattern, oper, IsInSpecificCode(microPattern));
		
		if (fct == null) {
			logWarning(Messages.GTMicroPatternHandler_LEVEL_IN_OPERANDE_NOT_FOUND, microPattern);
		}
		
		// The warning is logged before the fallback, so an unmatched numeric operand warns yet
		// still emits GO TO F    . An empty operand counts as numeric; a non-numeric or null
		// operand emits nothing.
		fct = validateFunction(fct, isNumeric);
		if (fct == null) return;
		
		aContribution.append("           ");
		aContribution.append("GO TO ");

		aContribution.append(fct);
		aContribution.append(
				endOfGeneration());
		aContribution.append(".");

		aContribution.append(NEW_LINE);
	}

	protected boolean isDotAlwaysGenerated() {
		return true;
	}

	public String validateFunction(String currentFunction, boolean isOperandeNumeric) {
		if (currentFunction != null) {
			return currentFunction;
		}
		
		
		if (isOperandeNumeric) {
			return "F    ";
		}
		
		return currentFunction;
	}

}
