package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;

import java.util.List;

/**
 * The filter for orchestration of date and time micro pattern handlers.
 * -- Add Date&Time in continuation a tag around the comment of the Working date part (all the levels)
 *    [Hidden] tag if not existing.
 */
public abstract class DateAndTimeWorkingMicroPatternFilter extends AbstractMicroPatternFilter implements IMicroPatternFilter, MicroPatternConstants
{
	public final static String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + "GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/**
	 * end-of-line delimiter
	 */
	protected static String NEW_LINE;

	/**
	 * Search, for the asked level, the first index to insert & the last index to insert.
	 * @param text
	 * @param tagNameAndLevel
	 * @param beginIndexToSearchFrom
	 * @param allLevels
	 * @return The couple [first index to insert, last index to insert]<br/>
	 *         or the couple [-1, -1] if the asked part does not exist
	 */
	public static int[] SearchIndicesForWorkingPart(String text, DateAndTimeMicroPatternHandler.TagNameAndLevel tagNameAndLevel, int beginIndexToSearchFrom, DateAndTimeMicroPatternHandler.TagNameAndLevel[] allLevels)
	{
		// NEW_LINE is static and reset from each searched text. SearchCommentBefore reads it, so
		// it must be set before that call.
		NEW_LINE = PdpTool.determineDelimiterOfV2(text);
		int[] res =
		{ -1, -1 };
		int tmpIndex = text.indexOf(SearchPartName(tagNameAndLevel), beginIndexToSearchFrom);
		if (tmpIndex != -1)
		{
			res[0] = tmpIndex;
			// tmpIndex moves to the end of the part's own line. Later searches start there, so
			// they cannot match the part's own name.
			tmpIndex = text.indexOf(NEW_LINE, tmpIndex);

			// to test we are really in the searched area with level 2 or 3
			int next01 = text.indexOf("       01 ", tmpIndex);

			// A rank of -1 ends the part directly at the next 01 line.
			int currentIndex = DateAndTimeMicroPatternHandler.SearchRank(tagNameAndLevel, allLevels);
			boolean found = (currentIndex == -1);
			if (found)
			{
				tmpIndex = next01;
			}
			// Levels are tried from the current rank onward. The first one present after the
			// part's line marks where this part ends.
			for (int i = currentIndex; !found && i < allLevels.length; i++)
			{
				int current = text.indexOf(SearchPartName(allLevels[i]), tmpIndex);
				if (current != -1)
				{
					tmpIndex = current;
					found = true;
				}
			}

			// No later level was found, so the part ends at the next 01 line. For TABDAT, the end
			// moves to just after the line holding TABBI1 when TABBI1 occurs.
			if (!found)
			{
				tmpIndex = text.indexOf("       01 ", tmpIndex);
				if (tagNameAndLevel == DateAndTimeMicroPatternHandler.LEVEL_01_TABDAT)
				{
					int anotherIndex = text.indexOf("TABBI1", res[0]);
					if (anotherIndex != -1)
					{
						tmpIndex = text.indexOf(NEW_LINE, anotherIndex) + NEW_LINE.length();
					}
				}
			}
			else
			{
				// A later level found beyond the next 01 line does not extend the part past that
				// 01 line.
				tmpIndex = (next01 == -1) ? tmpIndex : Math.min(tmpIndex, next01);
			}
			// Comment lines placed just before the next part are left outside this part.
			tmpIndex = SearchCommentBefore(text, tmpIndex);
			res[1] = tmpIndex;
		}
		return res;
	}

	/**
	 * Get the name we search in the generation.<br/>
	 * It is for example 01 TT-DAT, 03 TYEAR, ...
	 * @param partName - the level and name of the part
	 * @return
	 */
	public static String SearchPartName(DateAndTimeMicroPatternHandler.TagNameAndLevel partName)
	{
		// For level 3 and name TYEAR this gives "       03  TYEAR". LEVEL_01_TT_DAT gets three
		// blanks before the name instead of two.
		String result = new StringBuilder("       0").append(partName.getLevel()).append(partName == DateAndTimeMicroPatternHandler.LEVEL_01_TT_DAT ? "   " : "  ").append(partName.getName()).toString(); //$NON-NLS-2$//$NON-NLS-3$

		// Level 5 entries are searched with two extra leading blanks and one trailing blank.
		if (partName.getLevel() == 5)
		{
			result = new StringBuilder("  ").append(result).append(" ").toString();
		}

		// The trailing period means DAT6, DAT7 and DAT8 match only when the full name is directly
		// followed by a period.
		if (partName.equals(DateAndTimeMicroPatternHandler.LEVEL_01_DAT6) || partName.equals(DateAndTimeMicroPatternHandler.LEVEL_01_DAT7) || partName.equals(DateAndTimeMicroPatternHandler.LEVEL_01_DAT8))
		{
			result = new StringBuilder(String.valueOf(result)).append(".").toString();
		}
		return result;
	}

	/**
	 * Computes the index of the first comment line before the index supplied
	 * @param text
	 * @param index
	 * @return
	 */
	public static int SearchCommentBefore(String text, int index)
	{
		String tmpString;
		// Only the 80 characters before index are inspected.
		if (index > 80)
		{
			tmpString = text.substring(index - 80, index);
		}
		else
		{
			tmpString = text.substring(0, index);
		}
		// With no delimiter in that window, index is returned unchanged.
		int lastNewLine = tmpString.lastIndexOf(NEW_LINE);
		if (lastNewLine == -1)
		{
			return index;
		}
		// index is expected at a line start. Dropping the delimiter just before it leaves the
		// previous line at the end of tmpString.
		tmpString = tmpString.substring(0, lastNewLine);

		// Get the newline before
		if (tmpString.lastIndexOf(NEW_LINE) != -1)
		{
			lastNewLine = tmpString.lastIndexOf(NEW_LINE) + NEW_LINE.length();
			tmpString = tmpString.substring(lastNewLine);
		}

		// Six blanks and "*" in column 7 mark a COBOL comment line. The recursion climbs over
		// consecutive comment lines. For example, "      * X" with "\n" moves index back by 10.
		if (tmpString.startsWith("      *"))
		{
			return SearchCommentBefore(text, index - tmpString.length() - NEW_LINE.length());
		}
		else
		{
			return index;
		}
	}

	/**
	 * Invoked by micropattern extension point
	 * @see com.ibm.pdp.engine.IMicroPatternFilter#filters(java.util.List, com.ibm.pdp.engine.IMicroPatternProcessingContext)
	 * @param microPatterns
	 * @param context
	 */
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext context)
	{
		IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();

		IBuilderTag current = genInfoBuilder.tagFromName("WSS-CONTINUATION");

		// With no WSS-CONTINUATION tag, no tags are added and specialTreatment is not called.
		if (current == null) // No continuation, no need to tag...
		{
			return microPatterns;
		}

		int realBeginIndex;
		int beginIndexForText = current.getBeginIndex();
		// Tag indices are absolute, while searches run on the tag text. Adding beginIndexForText
		// converts a text offset back to an absolute index.
		realBeginIndex = beginIndexForText;

		String text = current.getText().toString();
		NEW_LINE = PdpTool.determineDelimiterOfV2(text);

		current = searchFirstTag(genInfoBuilder);

		int index=0;
			
		if (current == null)
		{
			// The level 1 does not exits, we have to create it.
			index = text.indexOf("       01  DATCE.");
			// realBeginIndex is the absolute start of the "01  DATCE." line.
			realBeginIndex += index;
			
			index = text.indexOf(NEW_LINE, index);
			index = text.indexOf("       01 ", index);
			// The first tag ends where the next 01 line begins, or earlier when comments come
			// before that line.
			index = SearchCommentBefore(text, index);
			current = createFirstTag(genInfoBuilder, realBeginIndex, beginIndexForText + index);
			
			// A subclass may decline to create the tag. The list is then returned with no other
			// level tagged.
			if (current == null)
			{
				return microPatterns;
			}
			current.setProperty("hidden", "true");
			current.setProperty("mp", current.getName());
		}
		else
		{
			// Searches for the remaining levels start at the end of the first tag, relative to the
			// text.
			index = current.getEndIndex() - beginIndexForText;
			current.setProperty("hidden", "true");
		}

		// Add the other levels
		for (int current01 = 1; current01 < getAllLevels().length; current01++)
		{
			// Rank 0 is the first tag handled above, so the loop starts at 1.
			String tagName = new StringBuilder("DATE_WORKING_").append(getAllLevels()[current01].getName()).toString(); //$NON-NLS-1$ 

			current = genInfoBuilder.tagFromName(tagName);
			if (current == null)
			{
				// the level does not exits, we have to create it.
				int[] res = SearchIndicesForWorkingPart(text, getAllLevels()[current01], index, getAllLevels());
				if (res[0] != -1)
				{
					current = genInfoBuilder.includingTag(beginIndexForText + res[0], beginIndexForText + res[1]);
					// No new tag is added when the part already lies inside a tag carrying a
					// SpecificTag property.
					if (current.getProperty("SpecificTag") == null)
					{
						current = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexForText
								+ res[0], beginIndexForText + res[1], tagName, "WSS-CONTINUATION");
						current.setProperty("hidden", "true");
					}
				}
			}
			else
			{
				// the level exists, we just have to specify the property hidden.
				current.setProperty("hidden", "true");				
			}
		}

		// Reached only when the first tag exists or was just created.
		microPatterns = specialTreatment(microPatterns, context);
		return microPatterns;
	}

	/**
	 * Specific treatment, to be overridden by subclasses
	 */
	public List<IMicroPattern> specialTreatment(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext context)
	{
		// Do nothing here
		return microPatterns;
	}


	/**
	 * @return the first tag of the working date part
	 */
	public abstract IBuilderTag searchFirstTag(IGenInfoBuilder genInfoBuilder);

	/**
	 * Create (if you want) the first tag of the working date part
	 */
	public abstract IBuilderTag createFirstTag(IGenInfoBuilder genInfoBuilder, int beginIndex, int endIndex);

	/**
	 * Get the list of all tags levels
	 * @return
	 */
	public abstract DateAndTimeMicroPatternHandler.TagNameAndLevel[] getAllLevels();

	
}
