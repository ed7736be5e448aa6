package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract filter for the date and time working parts
 */
abstract public class DateAndTimeWorkingMicroPatternFilter extends
		AbstractMicroPatternFilter implements IMicroPatternFilter,
		MicroPatternConstants {
	/**
	 * The copyright string.
	 */
	static public final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$ 
			"(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	/**
	 * Search the begin and the end of the part name
	 * @param text The text to search in
	 * @param tagNameAndLevel the working part to search
	 * @param beginningIndexToSearchFrom the index where begin
	 * @param allLevels All the levels in the working of the date and time
	 * @param newLine The new line character for this text
	 * @return the begin and end indices of the part, -1 when not found
	 */
	public static int[] SearchIndicesForWorkingPart(String text,
			DateAndTimeMicroPatternHandler.TagNameAndLevel tagNameAndLevel, int beginningIndexToSearchFrom,
			DateAndTimeMicroPatternHandler.TagNameAndLevel[] allLevels, String newLine) {
		// Both indices stay -1 when the part name is not found; callers test only res[0] before
		// using the pair.
		int[] res = new int[] { -1, -1 };
		// We search the begin index
		int tmpIndex = text.indexOf(SearchPartName(tagNameAndLevel),
				beginningIndexToSearchFrom);
		if (tmpIndex != -1) {
			res[0] = tmpIndex;
			// Searching for the end from the line after the header keeps a 01-level part from
			// ending on its own header line.
			tmpIndex = text.indexOf(newLine, tmpIndex);
			int next01 = text.indexOf("       01 ", tmpIndex); //$NON-NLS-1$
			// if we do not have another 01, we end with the next part
			// if we have one more in the list, we end before
			int currentIndex = DateAndTimeMicroPatternHandler.SearchRank(tagNameAndLevel, allLevels);
			// A part missing from allLevels has rank -1 and ends at the next 01 entry.
			boolean found = currentIndex == -1;
			if(found) {
				tmpIndex = next01;
			}
			// The first later header of any level from this rank onward, searched after the header
			// line, ends the part.
			for(int i = currentIndex; ! found && i < allLevels.length; i++) {
				int current = text.indexOf(SearchPartName(allLevels[i]),
						tmpIndex);
				if (current != -1) {
					tmpIndex = current;
					found = true;
				}
			}
			// With no later level found, the part runs to the next 01 entry, or for
			// LEVEL_01_TABDAT to the start of the line after the first "TABBI1" found from the
			// part's beginning.
			if(!found) {
				// if we didn't find another level, the new part was up to the
				// end of the 01
				tmpIndex = text.indexOf("       01 ", tmpIndex); //$NON-NLS-1$

				if (tagNameAndLevel == DateAndTimeMicroPatternHandler.LEVEL_01_TABDAT) {
					int anotherIndex = text.indexOf("TABBI1", res[0]); //$NON-NLS-1$
					if (anotherIndex != -1) {
						tmpIndex = text.indexOf(newLine, anotherIndex)
								+ newLine.length();
					}
				}
			} else {
				// Else, up to the next tag either the next 01 or the next level
				if (next01 != -1) {
					tmpIndex = Math.min(tmpIndex, next01);
				}
			}
			// Including the comments before the instruction
			tmpIndex = SearchCommentBefore(text, tmpIndex, newLine);
			// We found it
			res[1] = tmpIndex;
		}
		return res;
	}
	
	/** Map to contains the relation between the part name and the name of the same part in a text */
	private static Map<DateAndTimeMicroPatternHandler.TagNameAndLevel, String> StringFromNameAndLevel = new HashMap<DateAndTimeMicroPatternHandler.TagNameAndLevel, String>();

	/** 
	 * Search the partName in a text to replace it by ${partName} to replace it later
	 * @param partName the name of the part
	 * @return the searchable name to found it in a text
	 */
	public static String SearchPartName(DateAndTimeMicroPatternHandler.TagNameAndLevel partName) {
		// The pattern is cached per part for the life of the class, so it must depend only on the
		// part itself.
		if( StringFromNameAndLevel.containsKey(partName) ) return StringFromNameAndLevel.get(partName);
		
		// Level 1 with name X gives "       01  X": seven spaces, the two-digit level and two
		// spaces, or three spaces for LEVEL_01_TT_DAT. Levels above 9 would give three digits.
		String result = "       0" + partName.getLevel() //$NON-NLS-1$ 
				+ (partName == DateAndTimeMicroPatternHandler.LEVEL_01_TT_DAT ? "   " //$NON-NLS-1$
						: "  ") + partName.getName(); //$NON-NLS-1$
		// Level 5 gets two more leading spaces and a trailing space, e.g. "         05  X ", so a
		// longer name with the same prefix does not match.
		if (partName.getLevel() == 5) {
			result = "  " + result + " "; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The trailing period makes these three match only an entry whose name ends there.
		if (partName.equals(DateAndTimeMicroPatternHandler.LEVEL_01_DAT6)
		|| partName.equals(DateAndTimeMicroPatternHandler.LEVEL_01_DAT7)
		|| partName.equals(DateAndTimeMicroPatternHandler.LEVEL_01_DAT8)) {
			// again, three possible names, but the searching one would be dat
			result += "."; //$NON-NLS-1$
		}
		StringFromNameAndLevel.put(partName, result);
		return result;
	}

	/**
	 * Search the strictly before comment for the position
	 * @param text the text to search in
	 * @param index the index after which we search the strictly before comment
	 * @param newLine the newline character
	 * @return the last index where a strictly before comment lay
	 */
	public static int SearchCommentBefore(String text, int index,
			String newLine) {
		String tmpString;
		// Only the 80 characters before index are inspected for the previous line.
		if (index > 80) {
			tmpString = text.substring(index - 80, index);
		} else {
			tmpString = text.substring(0, index);
		}
		int lastNewLine = tmpString.lastIndexOf(newLine);
		// With no line break in the window, index is returned unchanged.
		if (lastNewLine == -1) {
			return index;
		}
		// Drop the break that ends just before index, then keep only the line before it. If that
		// line starts before the window, the window start stands in for its start.
		tmpString = tmpString.substring(0, lastNewLine);
		if (tmpString.lastIndexOf(newLine) != -1) {
			lastNewLine = tmpString.lastIndexOf(newLine) + newLine.length();
			tmpString = tmpString.substring(lastNewLine);
		}
		// A line starting with six spaces and an asterisk is a comment, so index moves back to its
		// start and the next earlier line is checked. Consecutive comment lines are all included.
		if (tmpString.startsWith("      *")) { //$NON-NLS-1$
			return SearchCommentBefore(text, index - tmpString.length()
					- newLine.length(), newLine);
		} else {
			return index;
		}
	}

	/** {@inheritDoc} */
	@Override
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns,
			IMicroPatternProcessingContext context) {
		IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo()
				.toGeneratedInfoBuilder();
		IBuilderTag current;
		int beginIndexForText;
		// Without the WSS-CONTINUATION tag the list is returned unchanged.
		current = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
		if (current == null) {
			// There's nothing to do
			return microPatterns;
		}
		beginIndexForText = current.getBeginIndex();
		int realBeginIndex = beginIndexForText;
		String text = current.getText().toString();
		// Even for empty text a line separator is stored, taken from the platform, so later steps
		// always find NEW_LINE_CHARACTER.
		if (text.length() == 0) {
			context.setAttribute("NEW_LINE_CHARACTER", //$NON-NLS-1$
					System.getProperty("line.separator")); //$NON-NLS-1$
			return microPatterns;
		}
		// The separator is taken from the text itself so that searches for line breaks match it.
		String newLine = PdpTool.determineDelimiterOfV2(text);
		context.setAttribute("NEW_LINE_CHARACTER", newLine); //$NON-NLS-1$
		current = searchFirstTag(genInfoBuilder);
		int index = 0;
		// Without a first tag, it is built from the "       01  DATCE." line up to the next 01
		// entry, minus the comments just before that entry. realBeginIndex is absolute; index is
		// relative to text.
		if (current == null) {
			index = text.indexOf("       01  DATCE."); //$NON-NLS-1$
			realBeginIndex += index;
			// We go to the next line. 
			index = text.indexOf(newLine, index);
			// We go to the next 01
			index = text.indexOf("       01 ", index); //$NON-NLS-1$
			index = SearchCommentBefore(text, index, newLine);
			// the first tag does not contain any of the tagNameAndLevel,
			// so we create a new one
			current = createFirstTag(genInfoBuilder, realBeginIndex,
					beginIndexForText + index);
			// Nothing else is tagged if the first tag cannot be created.
			if (current == null) {
				return microPatterns;
			}
			current.setProperty("hidden", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			current.setProperty("mp", current.getName()); //$NON-NLS-1$
		} else {
			// Later parts are searched from the end of the existing first tag, as an offset within
			// text.
			index = current.getEndIndex() - beginIndexForText;
			current.setProperty("hidden", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// We begin at level 1 as we treat tagNameAndLevel before
		for (int levelIndex = 1; levelIndex < getAllLevels().length; levelIndex++) {
			String tagName = "DATE_WORKING_" + getAllLevels()[levelIndex].getName(); //$NON-NLS-1$
			current = genInfoBuilder.tagFromName(tagName);
			if (current == null) {
				// The tag was not found, we search it in the generated text
				int[] res = SearchIndicesForWorkingPart(text,
						getAllLevels()[levelIndex], index, getAllLevels(),
						newLine);
				if (res[0] != -1) {
					// if we have found the begin, is it specified as a tag?
					current = genInfoBuilder.includingTag(beginIndexForText
							+ res[0], beginIndexForText + res[1]);
					// An enclosing tag marked SpecificTag is kept as it is and not hidden.
					// Otherwise a hidden tag is added under WSS-CONTINUATION.
					if (current.getProperty("SpecificTag") == null) { //$NON-NLS-1$
						// else, we create a new tag
						current = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexForText
								+ res[0], beginIndexForText + res[1], tagName,
								"WSS-CONTINUATION"); //$NON-NLS-1$
						current.setProperty("hidden", "true"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			} else {
				current.setProperty("hidden", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// Runs after all levels are tagged.
		microPatterns = specialTreatment(microPatterns, context);
		return microPatterns;
	}

	/**
	 * We may have to treat an extra lvl01 part
	 * @param microPatterns
	 * @param context
	 * @return the micro patterns
	 */
	public List<IMicroPattern> specialTreatment(List<IMicroPattern> microPatterns,
			IMicroPatternProcessingContext context) {
		// By default the list is returned unchanged; subclasses override this for an extra
		// 01-level part.
		return microPatterns;
	}

	/**
	 * Search the first tag
	 * @param genInfoBuilder
	 * @return the first tag
	 */
	abstract public IBuilderTag searchFirstTag(IGenInfoBuilder genInfoBuilder);

	/**
	 * Creation of the first tag if needed
	 * @param genInfoBuilder
	 * @param realBeginIndex
	 * @param endIndex
	 * @return the created tag
	 */
	abstract public IBuilderTag createFirstTag(IGenInfoBuilder genInfoBuilder, int realBeginIndex,
			int endIndex);
	
	/**
	 * Describe all the levels possibles for a tagNameAndLevel
	 * @return all the levels
	 */
	abstract public DateAndTimeMicroPatternHandler.TagNameAndLevel[] getAllLevels();
}
