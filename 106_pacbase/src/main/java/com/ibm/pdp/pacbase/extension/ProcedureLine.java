package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.util.Strings;

import java.util.StringTokenizer;

/**
 * Some static helper methods for Procedures.
 * 
 */
public class ProcedureLine implements ProcedureLineConstants {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * get the next code : A for 1, B for 2 ...
	 * 
	 * @param code
	 *            A, B ...
	 * @return B, C, ... or "" if error
	 */
	public static String next(String code) {
		// Examples: A becomes AA, AB becomes AC, A9 becomes BA, AZ becomes A0, Z9 becomes 0A, and
		// 99 becomes "". Any length other than 1 or 2 gives "".
		if (code.length() == 1) {
			return code += "A";
		} else if (code.length() == 2) {
			if (code.charAt(1) == '9' || code.charAt(1) == 'Z') {
				if (code.charAt(1) == 'Z')
					return code.substring(0, 1) + "0";
				else if (code.charAt(0) == '9' || code.charAt(0) == 'Z') {
					if (code.charAt(0) == 'Z') {
						return "0A";
					} else
						return "";
				} else
					return String.valueOf((char) (code.charAt(0) + 1)) + "A";
			} else
				return code.substring(0, 1) + String.valueOf((char) (code.charAt(1) + 1));
		} else
			return "";
	}

	/**
	 * get the before code : A for 1, B for 2 ...
	 * 
	 * @param code
	 *            A, B ...
	 * @return AZ, AY, ...
	 */
	public static String before(String code) {
		// Examples: B becomes AA, 0 becomes ZA, AB becomes AA, A0 becomes AZ, BA becomes A9, 0A
		// becomes Z9, and AA becomes "".
		if (code.length() == 1) {
			if (code.equals("A"))
				return "";
			else if (code.equals("0"))
				return "ZA";
			else
				return String.valueOf((char) (code.charAt(0) - 1)) + "A";
		} else if (code.length() == 2) {
			if (code.charAt(1) == '0' || code.charAt(1) == 'A') {
				if (code.charAt(1) == '0')
					return code.substring(0, 1) + "Z";
				else if (code.charAt(0) == '0' || code.charAt(0) == 'A') {
					if (code.charAt(0) == '0') {
						return "Z9";
					} else
						return "";
				} else
					return String.valueOf((char) (code.charAt(0) - 1)) + "9";
			} else
				return code.substring(0, 1) + String.valueOf((char) (code.charAt(1) - 1));
		} else
			return "";
	}

	/**
	 * @param lines
	 *            some procedure lines
	 * @return the text from column 7 up to the first '.' of the first
	 *         non-comment line holding a '.', or "" if not found
	 */
	public static String extractLabel(String lines) {
		if (lines.length() <= 7)
			return "";
		int end = lines.indexOf(Strings.getLineSeparator());
		int sepLen = Strings.getLineSeparator().length();
		int end0 = 0;
		String line = "";
		while (-1 < end) {
			line = lines.substring(end0, end);
			// Column 7 (index 6) must be blank, and a '.' right at index 7 (an empty label) is
			// rejected. Only lines followed by a separator are scanned.
			if (7 < line.length() && line.charAt(6) == ' ' && 7 < line.indexOf(".")) {
				return line.substring(7, line.indexOf(".", 7));
			}
			end0 = end + sepLen;
			end = lines.indexOf(Strings.getLineSeparator(), end0);
		}
		return "";
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return the comment from a line
	 */
	public static String extractComment(String line) {
		if (line.length() <= 6)
			return "";
		int end = line.indexOf(Strings.getLineSeparator());
		// The comment is the text from index 6 up to the first separator. Without a separator
		// after index 6, the result is "".
		return 6 < end ? line.substring(6, end) : "";
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line starts with a '*' char
	 */
	public static boolean isComment(String line) {
		if (line.length() <= 6)
			return false;
		if (line.charAt(6) == '*')
			return true;
		return false;
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line starts with a '*' char and ends with a '.' char
	 */
	public static boolean isEndingComment(String line) {
		if (line.length() <= 6)
			return false;
		if (line.charAt(6) != '*')
			return false;
		int len = line.length();
		// Only columns 1 to 72 are examined, and trailing blanks are trimmed before the final '.'
		// is checked.
		String ww = line.substring(0, Math.min(72, len));
		String end = ww.substring(6).trim();
		len = end.length();
		if (end.charAt(len - 1) == '.')
			return true;
		return false;
	}

	/**
	 * @param txt
	 *            some procedure lines
	 * @return true if the lines ends with a GO TO or a STOP RUN, a GOBACK
	 *         statement
	 */
	public static boolean haveLinesNoFollower(String txt) {
		StringTokenizer lines = new StringTokenizer(txt, Strings.getLineSeparator());
		String last = null;
		String last1 = null;
		String last2 = null;
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken();
			if (line.length() <= 6)
				continue;
			if (line.charAt(6) == '*' || isLineLabelFN(line))
				continue;
			// Columns 73 and beyond are outside the code area and are ignored.
			line = line.substring(6, Math.min(72, line.length()));
			StringTokenizer toks = new StringTokenizer(line, " .");
			while (toks.hasMoreTokens()) {
				// Only the last three words over all code lines are kept. For "GO TO F20-FN." they
				// are GO, TO and F20-FN.
				last2 = last1;
				last1 = last;
				last = toks.nextToken();
			}
		}

		boolean goToLabel = "GO".equals(last2) && "TO".equals(last1) && isLabel(last);
		boolean stopRun = "STOP".equals(last1) && "RUN".equals(last);
		boolean goBack = "GOBACK".equals(last);
		if (!goToLabel && !stopRun && !goBack)
			return false;
		return true;
	}

	/**
	 * @param txt
	 *            set a procedure lines
	 * @return true if the last phrase of the lines ends with a GO TO or a STOP
	 *         RUN, a GOBACK statement
	 */
	public static boolean hasGroupOfLinesNoFollower(String txt) {
		StringTokenizer lines = new StringTokenizer(txt, Strings.getLineSeparator());
		StringBuilder total = new StringBuilder();
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken();
			if (line.length() <= 6)
				continue;
			if (line.charAt(6) == '*' || isLineLabelFN(line))
				continue;
			line = line.substring(6, Math.min(72, line.length()));
			total.append(line + " ");
		}

		// Code text from all lines is joined and split at each '.'. Only the verdict for the last
		// phrase is returned, and empty input gives false.
		StringTokenizer phrases = new StringTokenizer(total.toString().trim(), ".");
		boolean noF = false;
		while (phrases.hasMoreTokens()) {
			String phrase = phrases.nextToken();
			noF = hasPhraseNoFollower(phrase);
		}
		return noF;
	}

	/**
	 * @param line
	 *            a phrase
	 * @return true if the phrase ends with a GO TO or a STOP RUN, a GOBACK
	 *         statement, in both branches of an IF
	 */
	public static boolean hasPhraseNoFollower(String line) {
		StringTokenizer tok = new StringTokenizer(line, " ");

		String left = null;
		String right = null;
		int nbIf = 0;
		int nbElse = 0;
		while (tok.hasMoreTokens()) {
			String str = tok.nextToken();
			// Words before the first IF are dropped. The phrase is then judged only on its two
			// branches.
			if ("IF".equals(str)) {
				if (left == null) {
					left = "";
				} else if (left != null && right == null) {
					left += " " + str;
				} else if (right != null) {
					right += " " + str;
				}
				nbIf += 1;
			} else if ("ELSE".equals(str)) {
				// Only the ELSE that pairs with the first IF (one more IF than ELSE seen so far)
				// splits the phrase. Nested IF and ELSE words stay inside their branch.
				if (nbIf == nbElse + 1 && right == null) {
					right = "";
				} else if (left != null && right == null) {
					left += " " + str;
				} else if (right != null) {
					right += " " + str;
				}
				nbElse += 1;
			} else {
				if (left != null && right == null) {
					left += " " + str;
				} else if (right != null) {
					right += " " + str;
				}
			}
		}
		if (left == null && right == null) {
			return hasNoFollower(line);
		}
		// An IF with no ELSE always has a follower, because its false path falls through.
		if (left != null && right == null) {
			return false;
		}
		if (left == null) {
			return false;
		}
		// Example: "IF A = B GO TO F10 ELSE STOP RUN" gives the left branch "A = B GO TO F10" and
		// the right branch "STOP RUN". Both stop the flow, so the result is true.
		boolean leftnoF = hasPhraseNoFollower(left);
		boolean rightnoF = hasPhraseNoFollower(right);
		if (leftnoF && rightnoF)
			return true;
		return false;
	}

	/**
	 * @param txt
	 *            some procedure lines
	 * @return true if the lines ends with a GO TO or a STOP RUN, a GOBACK
	 *         statement
	 */
	private static boolean hasNoFollower(String txt) {
		StringTokenizer lines = new StringTokenizer(txt, Strings.getLineSeparator());
		String last = null;
		String last1 = null;
		String last2 = null;
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken();
			StringTokenizer toks = new StringTokenizer(line, " .");
			while (toks.hasMoreTokens()) {
				last2 = last1;
				last1 = last;
				last = toks.nextToken();
			}
		}

		boolean goToLabel = "GO".equals(last2) && "TO".equals(last1) && isLabel(last);
		boolean stopRun = "STOP".equals(last1) && "RUN".equals(last);
		boolean goBack = "GOBACK".equals(last);
		if (!goToLabel && !stopRun && !goBack)
			return false;
		return true;
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return the function from a line
	 */
	public static String function(String line) {
		// The line must hold a label at index 7. For "       F20." this returns "20". A line too
		// short throws StringIndexOutOfBoundsException.
		return line.substring(8, 10);
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return the sub function from a line
	 */
	public static String subFunction(String line) {
		return line.substring(8, 12);
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return the sub1 function from a line
	 */
	public static String sub1Function(String line) {
		return line.substring(8, 11);
	}

	/**
	 * @param line
	 *            a *@BEFORE or *@REPLACE... line
	 * @return true if it is a relative line
	 */
	public static boolean isRelative(String line) {
		if (-1 < line.indexOf("*@BEFORE"))
			return true;
		else if (-1 < line.indexOf("*@REPLACE"))
			return true;
		else if (-1 < line.indexOf("*@AFTER"))
			return true;
		else
			return false;
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an iteration line
	 */
	public static boolean isIter(String line) {
		if (null == line)
			return false;
		// Each label must start exactly at index 7 (column 8).
		if (line.indexOf("F3999-ITER-FI") == 7)
			return true;
		if (line.indexOf("F3999-ITER-FT") == 7)
			return true;
		if (line.indexOf("F3999-FN") == 7)
			return true;
		if (line.indexOf("F6999-ITER-FI") == 7)
			return true;
		if (line.indexOf("F6999-ITER-FT") == 7)
			return true;
		if (line.indexOf("F6999-FN") == 7)
			return true;
		if (line.indexOf("F80-OK") == 7)
			return true;
		if (line.indexOf("F80-KO") == 7)
			return true;
		if (line.indexOf("F8099-FN") == 7)
			return true;
		if (line.indexOf("F9099-ITER-FN") == 7)
			return true;
		return false;
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an embedded end line
	 */
	public static boolean isEndOf(String line) {
		if (null == line)
			return false;
		if (line.indexOf("END-OF-RECEPTION") == 7)
			return true;
		if (line.indexOf("END-OF-DISPLAY") == 7)
			return true;
		if (line.indexOf("FEND-PGM") == 7)
			return true;
		return false;
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an NOTE.. function line
	 */
	public static boolean isNoteFunction(String line) {
		if (line.length() < 11)
			return false;
		if (line.indexOf("*N") != 6)
			return false;
		if (!isZoneAlphaNum(line, 8, 10))
			return false;
		if (!isEndPoint(line, 10))
			return false;
		int len = line.length();
		String ww = line.substring(0, Math.min(72, len));
		String end;
		// Lines are expected to end with a separator, so its length is deducted. Any text after
		// index 11 must be blank, or contain NOTE and end with '.'.
		if (11 < ww.length() - Strings.getLineSeparator().length()) {
			end = ww.substring(11).trim();
			len = end.length();
			if (len == 0)
				return true;
			int ind = end.indexOf("NOTE");
			if (-1 < ind && end.charAt(len - 1) == '.')
				return true;
			return false;
		}
		return true;
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an F... function line
	 */
	public static boolean isBegFunction(String line) {
		if (line.length() < 11)
			return false;
		if (line.indexOf(" F") != 6)
			return false;
		if (!isZoneAlphaNum(line, 8, 10))
			return false;
		return isEndPoint(line, 10);
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an -FN function line
	 */
	public static boolean isEndFunction(String line) {
		if (line.length() < 14)
			return false;
		if (line.indexOf(" F") != 6)
			return false;
		// Example: "       F20-FN." has " F" at 6, "20" at 8 and 9, "-FN" at 10 to 12, and '.' at
		// 13.
		if (line.indexOf("-FN") != 10)
			return false;
		if (!isZoneAlphaNum(line, 8, 10))
			return false;
		return isEndPoint(line, 13);
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an NOTE.. sub function line
	 */
	public static boolean isNoteSubFunction(String line) {
		if (line.length() < 13)
			return false;
		if (line.indexOf("*N") != 6)
			return false;
		if (!isZoneAlphaNum(line, 8, 12))
			return false;
		if (!isEndPoint(line, 12))
			return false;
		int len = line.length();
		String ww = line.substring(0, Math.min(72, len));
		String end;
		if (13 < ww.length() - Strings.getLineSeparator().length()) {
			end = ww.substring(13).trim();
			len = end.length();
			if (len == 0)
				return true;
			int ind = end.indexOf("NOTE");
			if (-1 < ind && end.charAt(len - 1) == '.')
				return true;
			return false;
		}
		return true;
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an F... sub function line
	 */
	public static boolean isBegSubFunction(String line) {
		if (line.indexOf("F3999-ITER-FT") == 7)
			return true;
		if (line.indexOf("F6999-ITER-FI") == 7)
			return true;
		if (line.indexOf("F9099-ITER-FN") == 7)
			return true;
		if (line.length() < 13)
			return false;
		if (line.indexOf(" F") != 6)
			return false;
		if (!isZoneAlphaNum(line, 8, 12))
			return false;
		return isEndPoint(line, 12);
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an F... sub1 function line
	 */
	public static boolean isBegSub1Function(String line) {
		if (line.length() < 12)
			return false;
		if (line.indexOf(" F") != 6)
			return false;
		if (!isZoneAlphaNum(line, 8, 11))
			return false;
		return isEndPoint(line, 11);
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is a F80-ER... function line
	 */
	public static boolean isBeg80ER(String line) {
		if (line.indexOf(" F") != 6)
			return false;
		if (line.indexOf("F80-ER") != 7)
			return false;
		return isEndPoint(line, 13);
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an -FN... sub function line
	 */
	public static boolean isEndSubFunction(String line) {
		if (line.length() < 16)
			return false;
		if (line.indexOf(" F") != 6)
			return false;
		// Example: "       F20AB-FN." has four alphanumerics at 8 to 11, "-FN" at 12, and '.' at
		// 15.
		if (line.indexOf("-FN") != 12)
			return false;
		if (!isZoneAlphaNum(line, 8, 12))
			return false;
		return isEndPoint(line, 15);
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if the line is an -FN... sub1 function line
	 */
	public static boolean isEndSub1Function(String line) {
		if (line.length() < 15)
			return false;
		if (line.indexOf(" F") != 6)
			return false;
		// Example: "       F20A-FN." has three alphanumerics at 8 to 10, "-FN" at 11, and '.' at
		// 14.
		if (line.indexOf("-FN") != 11)
			return false;
		if (!isZoneAlphaNum(line, 8, 11))
			return false;
		return isEndPoint(line, 14);
	}

	/**
	 * @param zone
	 *            a line zone
	 * @param deb
	 *            start position within the line
	 * @param end
	 *            end position within the line
	 * @return true if the zone between [deb..end] is only alpha-numeric
	 */
	public static boolean isZoneAlphaNum(String zone, int deb, int end) {
		// The end index is exclusive: positions deb to end-1 are checked.
		for (int i = deb; i < end; i++) {
			if (!isLetterOrDigit(zone.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * @param label
	 *            procedure line label
	 * @return true if the label is a procedure label
	 */
	private static boolean isLabel(String label) {
		if (null == label)
			return false;
		int len = label.length();
		if (len == 0) {
			return false;
		}
		for (int i = 0; i < len; i++) {
			if (!isLetterOrDigit(label.charAt(i))) {
				if (label.charAt(i) != '-') {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @param cc
	 *            a char
	 * @return true if the char is alphanumeric
	 */
	private static boolean isLetterOrDigit(char cc) {

		// Character.isDigit accepts any Unicode digit, while letters are limited to ASCII.
		if (Character.isDigit(cc))
			return true;
		if ('a' <= cc && cc <= 'z')
			return true;
		if ('A' <= cc && cc <= 'Z')
			return true;
		return false;
	}

	/**
	 * @param line
	 *            a procedure line
	 * @param pointPos
	 *            suposed position of a '.'
	 * @return true if only white spaces precede the first '.' of the line from
	 *         that position
	 */
	private static boolean isEndPoint(String line, int pointPos) {
		int len = line.length();
		int pos = line.indexOf(".");
		if (len <= pointPos)
			return false;
		// The first '.' anywhere in the line must be at or after pointPos, and only blanks may
		// come between pointPos and that '.'.
		if (pos < pointPos)
			return false;
		String end = line.substring(pointPos, Math.min(len, pos + 1));
		return end.trim().equals(".");
	}

	/**
	 * @param strTot
	 *            big string
	 * @param str
	 *            may be included in the big string followed by ' ' or \n
	 * @return true if str is included in strTot followed by a white space
	 */
	public static boolean includedWithWhiteAfter(String strTot, String str) {
		if (null == strTot || null == str) {
			return false;
		}
		int index = strTot.indexOf(str);
		if (index == -1) {
			return false;
		}
		char ch;
		while (index != -1) {
			// an occurrence at the very end has no following character
			if (index + str.length() < strTot.length()) {
				ch = strTot.charAt(index + str.length());
				// Only the first character of the line separator is compared, which is '\r' when
				// the separator is "\r\n".
				if (ch == ' ' || ch == Strings.getLineSeparator().charAt(0)) {
					return true;
				}
			}
			// Restarting one past the last match also finds overlapping occurrences.
			index = strTot.indexOf(str, index + 1);
		}
		return false;
	}

	/**
	 * @param subFunctionName
	 *            a sub function name
	 * @return the name from the sub function name
	 */
	public static String getSubFromFunctionName(String subFunctionName) {
		int len = subFunctionName.length();
		if (len < 3) {
			return "";
		}
		int ind = subFunctionName.indexOf("-");
		// Examples: "20-AB" gives AB, "F20-AB" gives AB, "F20-A" gives 0A, and "F20AB" gives 0A.
		if (ind == 2) {
			return subFunctionName.substring(ind + 1, Math.min(ind + 3, len));
		} else if (ind == 3 && 5 < len) {
			return subFunctionName.substring(ind + 1, ind + 3);
		} else if (ind == 3 && len == 5) {
			return subFunctionName.substring(2, 3) + subFunctionName.substring(4, 5);
		}
		return subFunctionName.substring(2, Math.min(len, 4));
	}

	/**
	 * @param line
	 *            a procedure line
	 * @return true if it is an END-FUNCTION line
	 */
	public static boolean isLineLabelFN(String line) {
		if (null == line || line.length() <= 7)
			return false;
		// The label runs from index 7 to the first "-FN.". Only blanks or "EXIT." may follow it.
		// For example, "       F20-FN. EXIT." is true.
		int pos = line.indexOf("-FN.");
		if (pos <= 7)
			return false;
		String tot = line.substring(7, pos);
		if (!isLabel(tot))
			return false;
		String lab = line.substring(pos + 4).trim();
		if (lab.length() != 0 && !lab.equals("EXIT.")) {
			return false;
		}
		return true;
	}
}
