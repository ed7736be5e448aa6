/*
 * Generates one COBOL MOVE for each field whose data element code appears under both of two named
 * groups, from the first group to the second. handleLocalFragment splits the two operands into
 * name and subscript pairs through decoupageOperande. It then scans the text before the PROCEDURE
 * tag line by line, finds each group header by name and level, collects the deeper-level fields of
 * group 1 in order and those of group 2 keyed by code, and emits the moves. convertToParameters
 * stores the first two operands as PR1 and PR2, and convertToAttributes joins them back into
 * FIRST_ZONE.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.internal.UniqueWLineMP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Defines the micro-pattern handler that moves the corresponding fields of one group to another group
 */
public class MCIMicroPatternHandler extends AbstractCommonMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
											"5725-H03\n" + //$NON-NLS-1$
											"(C) Copyright IBM Corp. 2016, 2019.   All rights reserved.\n" + //$NON-NLS-1$
											"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static final String MPMCI_IDENTIFIER = "MCI"; //$NON-NLS-1$


	public String getId() {
		return MPMCI_IDENTIFIER;
	}

	/**
	 * No extra fragments are added, so handleLocalFragment's return value is the whole output.
	 */
	@Override
	protected void addOtherFragments(IMicroPattern microPattern,IGenInfoBuilder genInfoBuilder) { }

	protected String handleLocalFragment(IMicroPattern microPattern,IGenInfoBuilder genInfoBuilder)
	{
		// Initialization
		StringBuilder gen = new StringBuilder();
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		String delim  = GetProperty_NEW_LINE(context); // newline

		List<String> operandes       = analyseOperande(operandes(microPattern), context);
		// listGroup holds [group1, subscript1, group2, subscript2] only when exactly two operands
		// are given; with any other count it is empty, and listGroup.get(0) below throws
		// IndexOutOfBoundsException.
		List<String> listGroup = decoupageOperande(operandes, context);

		// Text before the procedure division
		int beg = genInfoBuilder.tagFromName("PROCEDURE").getBeginIndex(); //$NON-NLS-1$
		// Only the data description above PROCEDURE is scanned, so a group name appearing in
		// procedure code is never taken as a header.
		String text = genInfoBuilder.getText().subSequence(0, beg).toString();


		// StringTokenizer treats each character of delim as a separator and yields no empty
		// tokens, so blank lines never reach the loop.
		StringTokenizer st = new StringTokenizer(text, delim);
		// The leading space stops a match in the middle of a longer name, and containsName checks
		// the character after the match.
		String group1ToSearch = " " + listGroup.get(0); //$NON-NLS-1$
		String group2ToSearch = " " + listGroup.get(2); //$NON-NLS-1$
		String levelGroup1= null;
		String levelGroup2= null;
		String lastDataElementCode = ""; //$NON-NLS-1$
		boolean inGroup1 = false;
		boolean inGroup2 = false;
		List<UniqueWLineMP> listElementaryZoneGroup1 = new ArrayList<UniqueWLineMP>();
		Map<String,UniqueWLineMP> listElementaryZoneGroup2 = new HashMap<String,UniqueWLineMP>();

		while (st.hasMoreTokens()) {

			String line = st.nextToken();

			// Index 6 is column 7, the COBOL fixed-format indicator column; '*' there marks a
			// comment line.
			if (line.length() > 6 && line.charAt(6) == '*') continue; // It's a comment

			/*
			 * Is there a level ?
			 */
			String levelLine = null;
			boolean lineWithLevel = true;
			try {
				// The level is the first two characters of the trimmed line: "05 WW00-A PIC X."
				// gives "05". A one-digit level such as "5 X" fails parseInt and is skipped, and
				// so is a line shorter than two characters.
				Integer.parseInt(line.trim().substring(0, 2));
				levelLine = line.trim().substring(0, 2);
			} catch (NumberFormatException | IndexOutOfBoundsException e) {
				lineWithLevel = false;
			}

			if (!lineWithLevel) continue; // skip lines without level

			/*
			 * Get next group or in area corresponding to group
			 */
			if (inGroup1 && levelGroup1.compareTo(levelLine) >=0) {
				inGroup1 = false; // pass next group of same level
			}
			if (inGroup2 && levelGroup2.compareTo(levelLine) >=0) {
				inGroup2 = false; // pass next group of same level
			}

			/*
			 * Search group 1
			 */
			if (levelGroup1 == null && !inGroup2) {
				lastDataElementCode = ""; // reset
				if (containsName(line, group1ToSearch)) {
					// A matching line containing "-CF " is not taken as the header, and the search
					// continues on later lines.
					if (line.contains("-CF ")) continue; // next line because not reelement code //$NON-NLS-1$
					UniqueWLineMP lineG1 = new UniqueWLineMP(line, GetProperty_NEW_LINE(context), false);
					levelGroup1 = lineG1.getLevel();
					if (levelGroup1 == null) {
						levelGroup1 = line.trim().substring(0, 2);
					}
					inGroup1 = true;
					inGroup2 = false;
					// Skipping the rest of the loop keeps the header line itself out of the field
					// list.
					continue; // the current line is in group 1
				}
			}

			/*
			 * Search group 2
			 */
			if (levelGroup2 == null && !inGroup1) {
				lastDataElementCode = ""; // reset
				if (containsName(line, group2ToSearch)) {
					if (line.contains("-CF ")) continue; // next line because not reelement code //$NON-NLS-1$
					UniqueWLineMP lineG2 = new UniqueWLineMP(line, GetProperty_NEW_LINE(context), false);
					levelGroup2 = lineG2.getLevel();
					if (levelGroup2 == null) {
						levelGroup2 = line.trim().substring(0, 2);
					}
					inGroup2 = true;
					inGroup1 = false;
					continue; // the current line is in group 2
				}
			}

			/*
			 * Process fields in group 1
			 */
			if (inGroup1) {
				UniqueWLineMP lineAfterG1 = new UniqueWLineMP(line, GetProperty_NEW_LINE(context), false);
				String level = lineAfterG1.getLevel();
				if (level == null) continue;
				// Deeper-level entries are collected, sub-groups as well as elementary fields.
				// Consecutive lines with the same code keep only the first, because
				// lastDataElementCode tracks the last one added.
				if ("FILLER".equals(lineAfterG1.getDataElementCode())) continue; //$NON-NLS-1$
				if (level != null && levelGroup1.compareTo(level) < 0 &&
					!lastDataElementCode.equals(lineAfterG1.getDataElementCode())) {
					listElementaryZoneGroup1.add(lineAfterG1);
					lastDataElementCode = lineAfterG1.getDataElementCode();
				}
			}

			/*
			 * Process fields in group 2
			 */
			if (inGroup2) {
				UniqueWLineMP lineAfterG2 = new UniqueWLineMP(line, GetProperty_NEW_LINE(context), false);
				String level = lineAfterG2.getLevel();
				if (level == null) continue;
				if ("FILLER".equals(lineAfterG2.getDataElementCode())) continue; //$NON-NLS-1$
				// The level parsed by UniqueWLineMP can also close group 2 when it is shallower
				// than the group's level.
				if (levelGroup2.compareTo(level) > 0) {
					inGroup2 = false;
				}
				if (level != null && levelGroup2.compareTo(level) < 0) {
					// Keyed by code: if a code appears twice in group 2, the later line replaces
					// the earlier one.
					listElementaryZoneGroup2.put(lineAfterG2.getDataElementCode(), lineAfterG2);
				}
			}
			// Once both headers are found and neither group is still open, the rest of the text is
			// not read.
			if (!inGroup1 && !inGroup2 && levelGroup1 != null && levelGroup2 != null)
				break;
		}

		/*
		 * Generate the instructions for move into group 1 to group 2
		 */
		for (int i = 0; i < listElementaryZoneGroup1.size(); i++) {
			String dataElementcode = listElementaryZoneGroup1.get(i).getDataElementCode();
			if (listElementaryZoneGroup2.containsKey(dataElementcode)) {
				gen.append(addFormattedCobolLineWithoutNewLine("     MOVE ")); //$NON-NLS-1$
				gen.append(listElementaryZoneGroup1.get(i).getCompleteZone());
				// A single space is decoupageOperande's marker for "no subscript"; otherwise the
				// subscript text, such as "(J)", follows the field name.
				if (!listGroup.get(1).equals(" ")) { //$NON-NLS-1$
					gen.append(listGroup.get(1));
				}
				gen.append(" TO "); //$NON-NLS-1$
				gen.append(listElementaryZoneGroup2.get(dataElementcode).getCompleteZone());
				if (!listGroup.get(3).equals(" ")) { //$NON-NLS-1$
					gen.append(listGroup.get(3));
				}
				gen.append(delim);
			}
		}
		return gen.toString();
	}

	/**
	 * Splits each operand at its first "(": "WW00(J)" gives "WW00" and "(J)", and "WW10" gives
	 * "WW10" and " ". The result is empty unless exactly two operands are given. A name without a
	 * parenthesis is not trimmed.
	 */
	protected List<String> decoupageOperande(List<String> content, IMicroPatternProcessingContext context) {
		List<String> res = new ArrayList<String>();
		String group1 = null;
		String occurs1 = " "; //$NON-NLS-1$
		String group2 = null;
		String occurs2 = " "; //$NON-NLS-1$

		if (content.size() == 2) {
			group1 = content.get(0);
			int indParOuv = group1.indexOf("("); //$NON-NLS-1$
			if (indParOuv != -1) {
				occurs1 = group1.substring(indParOuv);
				group1 = group1.substring(0, indParOuv).trim();
			}
			group2 = content.get(1);
			indParOuv = group2.indexOf("("); //$NON-NLS-1$
			if (indParOuv != -1) {
				occurs2 = group2.substring(indParOuv);
				group2 = group2.substring(0, indParOuv).trim();
			}
			res.add(group1);
			res.add(occurs1);
			res.add(group2);
			res.add(occurs2);
		}

		return res;
	}

	/**
	 * Accepts an occurrence only when it is followed by end of line, a space or a period: " WW00"
	 * matches in "05 WW00." but not in "05 WW00-A". After a rejection the search resumes one
	 * character later, so later occurrences are still tried.
	 */
	private static boolean containsName(String line, String name) {
		int idx = line.indexOf(name);
		while (idx != -1) {
			int end = idx + name.length();
			if (end == line.length() || line.charAt(end) == ' ' || line.charAt(end) == '.') return true;
			idx = line.indexOf(name, idx + 1);
		}
		return false;
	}

	public boolean isAnnotationsNeededInMacro() {
		return true;
	}

	public String getDescription() {
		return DescriptionContentAssistMP.MCIMicroPattern_DESCRIPTION;
	}
    
	/**
	 * FIRST_ZONE joins the string values of PR1 and PR2 with a space: "WW00" and "WW10" give "WW00
	 * WW10". When only PR2 is a string the result starts with a space, and when neither is a
	 * string it is empty.
	 */
	protected void convertToAttributes( IMicroPattern microPattern, Map<String, Object> parameters )
	{
		super.convertToAttributes(microPattern, parameters);
		
		Object prmpr1 = parameters.get("PR1"); //$NON-NLS-1$
		Object prmpr2 = parameters.get("PR2"); //$NON-NLS-1$
		StringBuilder buffer = new StringBuilder( "" ); //$NON-NLS-1$
		if( prmpr1 instanceof String ) buffer.append( prmpr1 );
		if( prmpr2 instanceof String ) buffer.append( ' ' ).append( prmpr2 );
		
		microPattern.getAttributes().put("FIRST_ZONE", buffer.toString()); //$NON-NLS-1$
	}
	
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes)
	{
		// PR1 and PR2 come from the micro-pattern's own operands, and the operandes argument is
		// used only by the superclass. Fewer than two analysed operands make oper.get(1) throw.
		// Superclass keys added afterwards overwrite any key with the same name.
		List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		LinkedHashMap<String,String> parameters = new LinkedHashMap<String,String>();
		parameters.put("PR1", oper.get( 0 ) ); //$NON-NLS-1$
		parameters.put("PR2", oper.get( 1 ) ); //$NON-NLS-1$
		parameters.putAll(super.convertToParameters(microPattern, operandes)); 
		
		return parameters;
	}
}
