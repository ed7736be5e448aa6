/*
 * Collects the start offsets of micro-pattern tag lines inside a text range. It drives a
 * MicroPatternMarksScanner whose tag numbering starts from zero. Each begin mark it reports
 * becomes a MicroPatternMark with an end offset of -1.
 */
package com.ibm.pdp.framework.cobol.micropattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MicroPatternExtractor {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5724-T07\n"
		+ "(C) Copyright IBM Corp. 2012, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
		+ "Contract with IBM Corp.";
	
	/**
	 * Default constructor
	 */
	public MicroPatternExtractor() {
	}

	 public static List<MicroPatternMark> findMPMarks(CharSequence text, int beginIndex, int endIndex) {
		 // Uses the COBOL column layout.
		 return findMPMarks(text, beginIndex, endIndex, true);
	 }
	 
	/**
	  * Find micro pattern marks
	  */
	 public static List<MicroPatternMark> findMPMarks(CharSequence text, int beginOffset, int endOffset, boolean isForCobol) {
		 List<MicroPatternMark> mpMarksList = new ArrayList<MicroPatternMark>();
		 MicroPatternMarksScanner scanner =  new MicroPatternMarksScanner(0, text, beginOffset, endOffset, isForCobol);
		 String previousTagName = "";
		 String tagName;
		 Map<String, String> prop;
		 String rank;
		 MicroPatternMark mark = null;
		 while (scanner.scan()){
			 if(scanner.foundTag()){
				 tagName = scanner.getTagName();
				 // For each tag line the scanner reports a begin mark and then an end mark under
				 // the same name, so skipping a repeat of the last name keeps only the begin mark.
				 if ( tagName.equals(previousTagName))
				 {
					 continue;
				 }
				 previousTagName = tagName;
				 scanner.index();
				 prop = scanner.getTagProperties();
				 if(prop != null){ 
					 rank = prop.get("tagRank");
					 // scan() stores rank "1" on every mark it builds, so each kept tag is added.
					 // The list stays empty when no tag line lies in range.
					 if(rank.equals("1"))
					 {
						 mark = new MicroPatternMark(rank.equals("1"), scanner.index(), -1);
						 mpMarksList.add(mark);
					 }
				 }
			 }
		 }
		 return mpMarksList;
	 }
	 
}
