/*
 * Records where one function's condition and body lie in a shared text, then cuts pieces out of
 * that text. Callers set the name, condition type and the four indexes through setters before
 * calling the two extractors. getLine900 searches past the body for the line labelled with the
 * name followed by "-900.". getConditionText returns the condition with a marker removed and,
 * optionally, without comment lines.
 */
package com.ibm.pdp.pacbase;

import com.ibm.icu.util.StringTokenizer;

public class FunctionInformations {

	public static final String copyright = "Licensed Materials - Property of ExampleSoft\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright ExampleSoft Inc. 2017, 2021.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //$NON-NLS-1$
	"GSA ADP Schedule Contract with ExampleSoft Inc."; //$NON-NLS-1$

	private String name;
	private String conditionType;
	private String level;
	private int condBeginIdx;
	private int condEndIdx;
	private int bodyBeginIdx;
	private int bodyEndIdx;
	private CharSequence text;

	public FunctionInformations(CharSequence text) {
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getConditionType() {
		return conditionType;
	}

	public void setConditionType(String conditionType) {
		this.conditionType = conditionType;
	}

	public int getBodyBeginIdx() {
		return bodyBeginIdx;
	}

	public int getBodyEndIdx() {
		return bodyEndIdx;
	}

	public void setBodyEndIdx(int bodyEndIdx) {
		this.bodyEndIdx = bodyEndIdx;
	}

	public void setBodyBeginIdx(int bodyBeginIdx) {
		this.bodyBeginIdx = bodyBeginIdx;
	}

	public void setCondBeginIdx(int condBeginIdx) {
		this.condBeginIdx = condBeginIdx;
	}

	public void setCondEndIdx(int condEndIdx) {
		this.condEndIdx = condEndIdx;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLine900() {
		String line, newLine = System.getProperty("line.separator");
		// The search runs from bodyEndIdx to the end of the text, split on the system line
		// separator. Each line loses its first 7 characters, the COBOL fixed-format sequence and
		// indicator area, so every line scanned must be at least 7 long. For name "F10", the line
		// "000100 F10-900. EXIT." matches and the method returns "F10-900. EXIT."; with no match
		// it returns null.
		StringTokenizer st = new StringTokenizer(text.toString().substring(bodyEndIdx, text.length()), newLine);
		while (st.hasMoreTokens()) {
			line = st.nextToken().substring(7);
			if (line.startsWith(name + "-900.")) {
				return line;
			}
		}
		return null;
	}

	public String getConditionText(boolean withComment) {
		String newLine;
		// Only condition types "IT" and "DW" carry condition text; any other value, including
		// null, gives an empty string.
		if ("IT".equals(conditionType) || "DW".equals(conditionType)) {
			StringBuilder sb = new StringBuilder();
			String t = text.toString().substring(condBeginIdx, condEndIdx);
			// Only the first "lv" is removed, together with the two characters after it. For
			// example, "IF Alv10 = 1" becomes "IF A = 1".
			int ind = t.indexOf("lv");
			if (ind > -1) {
				sb.append(t.substring(0, ind));
				sb.append(t.substring(ind + 4));
			} else {
				sb.append(t);
			}
			newLine = System.getProperty("line.separator");
			StringTokenizer st = new StringTokenizer(sb.toString(), newLine);
			String line;
			sb = new StringBuilder();
			while (st.hasMoreTokens()) {
				line = st.nextToken();
				// A line starting with six spaces and an asterisk is a fixed-format comment and is
				// dropped when withComment is false. Kept lines are trimmed and each is followed
				// by a separator, so any non-empty result ends with one.
				if (withComment || !line.startsWith("      *")) {
					sb.append(line.trim());
					sb.append(newLine);
				}
			}
			return sb.toString();
		} else {
			return "";
		}
	}
}
