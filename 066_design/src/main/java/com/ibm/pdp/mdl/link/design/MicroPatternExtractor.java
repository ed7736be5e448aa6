package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static method to extract microPatterns references from Cobol Programs
 *
 */
public class MicroPatternExtractor {


	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2012, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	

	
	
	/**
	 * Find MicroPatterns references in a text, only at Length of the text provided
	 *
	 * @param text
	 * @param beginOffset
	 * @param endOffset
	 * @return the list of MicroPattern Marks detected in a text
	 */
	public static List<MicroPatternMark> findMPMarks(CharSequence text, int beginOffset, int endOffset) {
		// Defaults to Cobol mode.
		return findMPMarks(text, beginOffset, endOffset, true);
	}

	/**
	 * Find MicroPatterns references in a text, only at Length of the text provided
	 * @param text
	 * @param beginOffset
	 * @param endOffset
	 * @param isForCobol depends on which kind of program we are analysing 
	 * @return the list of MicroPattern Marks detected in a text
	 */
	public static List<MicroPatternMark> findMPMarks(CharSequence text, int beginOffset, int endOffset, boolean isForCobol) {
		
		System.currentTimeMillis();

		List<MicroPatternMark> mpMarksList = new ArrayList<MicroPatternMark>();
		
		MicroPatternMarksScanner scanner = new MicroPatternMarksScanner(0, text, beginOffset, endOffset, isForCobol);
		String tagName, rank;
		String previousTagName = "";
		
		MicroPatternMark mark = null;
		
		while (scanner.scan()) {
			if (scanner.foundTag()) {
				tagName = scanner.getTagName();
				// Only consecutive repeats of a tag name are skipped. The same name reappearing
				// after a different tag is processed again.
				if (tagName.equals(previousTagName)) {
					continue;
				} 
				previousTagName = tagName;
				
				scanner.index();
		
				Map<String, String> prop = scanner.getTagProperties();
				
				if (prop != null) {
					// A non-null property map must contain "tagRank"; otherwise the equals call
					// throws NullPointerException.
					rank = prop.get("tagRank"); //$NON-NLS-1$
					
					// Only rank "1" tags become marks, so every mark has isBeginDeclaration true.
					// The end offset is set to -1, and callers derive the range from line ends
					// instead.
					if (rank.equals("1")) { //$NON-NLS-1$
						mark = new MicroPatternMark(rank.equals("1"), scanner.index(), -1); //$NON-NLS-1$
						mpMarksList.add(mark);
					}
				}
			}
		}
		
		System.currentTimeMillis();
				
		return mpMarksList;
	}
}
