package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;

/**
 * PAC micro pattern 'MPGT'
 */
public abstract class AbstractGOTOMicroPatternhandler
		extends AbstractSimpleMicroPatternHandler
{

	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2010, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

	/**
	 * Search the function to use when calling the micro-pattern GOTO with the level asked.
	 *
	 * @param microPattern the designated microPattern
	 * @param valueToSearch the operande value which specify the level to search
	 * @param inUserCode whether the micro pattern is in specific code
	 * @return the function to use or null if the function has not been found
	 */
	protected String searchFunction(IMicroPattern microPattern, String valueToSearch, boolean inUserCode)
	{
		// First search in comments
		int index = microPattern.getLocation().getBeginIndex();
		// Only the generated text that comes before the micro pattern is searched.
		String s = new StringBuilder(microPattern.getProcessingContext().getGeneratedInfo().
				toGeneratedInfoBuilder().getText().subSequence(0, index)).toString();
		boolean found = false;
		String etiquette = null;
		int beginIndexForText = s.length();
		String firstLabelFound = null;
		int newLineLength = GetProperty_NEW_LINE(microPattern.getProcessingContext()).length();
		while(!found) {
			String line = null;
			int currentIndex;
			// Scans backward for the previous '\n'. The scan stops before offset 0, so once no
			// earlier line break exists, line stays null and the search ends.
			for(currentIndex = index - 1; currentIndex != 0; currentIndex--) {
				if(s.charAt(currentIndex) == '\n') {
					line = s.substring(currentIndex + 1, index);
					break;
				}
			}
			if(line == null)
				break;
			// Searching function in this line
			index = currentIndex - newLineLength + 1;		// New index at the start of the previous newLine
			// A candidate label line has blanks in columns 1-7 and a non-blank in column 8, the
			// start of COBOL area A.
			found = line.startsWith("       ") && line.charAt(7) != ' '; //$NON-NLS-1$
			// Keeps the text offset of the line just examined, for comparison with the tag
			// position below.
			beginIndexForText = beginIndexForText - line.length() - newLineLength;
			if(found) {
				line = line.trim();
				int lineLength = line.length();
				// Only lines ending in "lv" plus a two-character level are labels. Any other
				// area-A line is skipped.
				if(lineLength >= 4 && line.charAt(lineLength - 4) == 'l' && line.charAt(lineLength - 3) == 'v') {
					String level = line.substring(lineLength - 2);
					// The first levelled label met fixes the three-character prefix that a
					// matching label must share.
					if(firstLabelFound == null)
						firstLabelFound = line.substring(0, 3);
					// Levels are compared as strings. A higher level keeps the upward search
					// going; a lower one stops it with no label.
					if(level.compareTo(valueToSearch) > 0)
						found = false;
					if(level.compareTo(valueToSearch) == 0) {
						int firstBlank = line.indexOf(" "); //$NON-NLS-1$
						// Keeps the text before the first blank, minus its last character.
						etiquette = line.substring(0, firstBlank - 1);
						if(!etiquette.startsWith(firstLabelFound))
							etiquette = null;
					}
				}
				else
					found = false;
			}
		}
		// Now search in pac tag
		IBuilderTag tag = CurrentTag(microPattern);
		tag = searchFunction(tag, valueToSearch, inUserCode);
		int beginIndexForTag = -1;
		if(tag != null)
			beginIndexForTag = tag.getBeginIndex() +
				FirstIndexLabelFromTag(tag, GetProperty_NEW_LINE(microPattern.getProcessingContext()));
		// The label found in the text wins when it lies after the tag's label, that is, closer to
		// the micro pattern.
		if(beginIndexForText != -1 && beginIndexForText > beginIndexForTag)
			return etiquette;
		if(beginIndexForTag != -1) {
			if(getLabel(tag) != null)
				return getLabel(tag);
			// Text and tag at the same offset: the text label is preferred over the tag name.
			if(beginIndexForTag == beginIndexForText)
				return etiquette;
			return tag.getName();
		}
		return null;
	}

	/**
	 * Searches, from bottom to top, the first tag matching the asked level.
	 *
	 * @param tag current tag.
	 * @param valueToSearch asked level of search.
	 * @param inUserCode to search in a specific tag.
	 * @return a tag matching to the micro pattern where it appears.
	 */
	protected IBuilderTag searchFunction(IBuilderTag tag, String valueToSearch, boolean inUserCode)
	{
		// The upward walk never goes above the PROCEDURE tag. Reaching it means no function was
		// found.
		if(tag.getName().equals("PROCEDURE")) //$NON-NLS-1$
			return null;
		// Tags without a level property are skipped and the search moves to their parent.
		String currentLevel = GetPropertyFor(tag, "level"); //$NON-NLS-1$
		if(currentLevel != null) {
			// With no requested level, the nearest levelled ancestor is returned.
			if(valueToSearch == null)
				return tag;
			//If we found function with same level, we will return it...
			//otherwise, we'll continue with the bigger level.
			if(valueToSearch.equals(currentLevel))
				return tag;
			//search the bigger level
			if(currentLevel.compareTo(valueToSearch) > 0)
				return searchFunction(tag.getParent(), valueToSearch, inUserCode);
			//For level 10, stop on the level 09.5 or 00
			if("10".equals(valueToSearch)) { //$NON-NLS-1$
				if("09.5".equals(currentLevel) || "00".equals(currentLevel)) { //$NON-NLS-1$ //$NON-NLS-2$
					return tag;
				}
				// otherwise the tag search is continued in the parent tag
				return searchFunction(tag.getParent(), valueToSearch, inUserCode);
			}
		}
		else
		// continue the search for the level in caller.
			return searchFunction(tag.getParent(), valueToSearch, inUserCode);
		// Reached when the current level is lower than the requested one and the request is not
		// "10".
		return null;
	}

	/**
	 * Default computes the label of a GO TO-able tag, subclasses can override.
	 *
	 * @param tag the tag on which is calculated the cobol block
	 * @return the label
	 */
	protected String getLabel(IBuilderTag tag)
	{
		return tag.getName();
	}

	/**
	 * Get end of cobol identifier.
	 *
	 * @return the abstract end of cobol identifier.
	 */
	abstract protected String endOfGeneration();

	@Override
	public String operandes(IMicroPattern microPattern)
	{
		String oper = super.operandes(microPattern);
		if (oper != null && oper.trim().length() > 0) {
			// Only the first whitespace-separated token is kept, for example "10 rest" becomes
			// "10".
			StringTokenizer st = new StringTokenizer(oper);
			oper = st.nextToken();
		}
		return oper;
	}

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// Gets the GO TO operande
		String oper = operandes(microPattern);
		boolean isNumeric = false;
		if (oper != null) {
			int l = oper.length();
			isNumeric = true;
			// An empty operand counts as numeric, because the loop never runs.
			for (int i = 0; i < l && isNumeric; i++) {
				isNumeric = Character.isDigit(oper.charAt(i));
			}
		}
		// Search the label correspond at operande function
		String fct = searchFunction(microPattern, oper, IsInSpecificCode(microPattern));
		if (fct == null) {
			// The warning is logged even when validateFunction then supplies a default label.
			logWarning(Messages.GTMicroPatternHandler_LEVEL_IN_OPERANDE_NOT_FOUND, microPattern);
		}
		fct = validateFunction(fct, isNumeric);
		// With no label at all, this micro pattern writes nothing.
		if (fct == null)
			return;

		contribution.append("           "); //$NON-NLS-1$
		contribution.append("GO TO "); //$NON-NLS-1$
		contribution.append(fct);
		contribution.append(endOfGeneration());
		if (isDotGenerated(microPattern))
			contribution.append("."); //$NON-NLS-1$
		contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
	}

	@Override
	protected boolean isDotAlwaysGenerated()
	{
		return true;
	}

	/**
	 * Analyzes the labels, if a label is not defined it will be force in a cobol way (after testing the operande).
	 *
	 * @param currentFunction the label to validate.
	 * @param isOperandeNumeric whether the operande contains only digits
	 * @return the label to use
	 */
	public String validateFunction(String currentFunction, boolean isOperandeNumeric)
	{
		if (currentFunction != null)
			return currentFunction;

		if (isOperandeNumeric)
			return("F    "); //$NON-NLS-1$
		return currentFunction;
	}
}
