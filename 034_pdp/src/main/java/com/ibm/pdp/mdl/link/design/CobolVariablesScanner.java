/*
 * Pulls candidate data names out of single Cobol source lines. findVariables walks a line from
 * index 6 to column 72 and cuts it into words at the delimiter characters, dropping text inside
 * quotes. It hands each word to analyzeAndProcessBuffer, which keeps it only when
 * isGoodVariableCandidate accepts it. That check needs a dash-separated name with a short suffix,
 * rejects reserved words through DichoSearchForArray, and rejects paragraph targets found by
 * isPrecededByGotoThruPerform. main loads a file into the shared lines array, scans every line,
 * times the scanning and prints the names found.
 */
package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;

/**
 * Little scanner (free delimiter-based tokenizer) on Cobol lines; returns Variable Names *not* delimited by quotes
 */
public class CobolVariablesScanner {
	/** Copyright statement */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Any of these characters ends the current word; the two quote characters also switch the
	 * in-string states in findVariables.
	 */
	private static char[] DELIMITERS = {' ', '.', '=', '\t', '\r', '\n', '!', '+', '/', '*', '(', ')',
		 ':', ',', '<','>', '"', '\''};			
	/**
	 * Returned instead of a fresh list when a line yields no names, so every empty result is this
	 * same instance.
	 */
	private static List<RubriqueToken> EMPTY_LIST = new ArrayList<RubriqueToken>(0);
	/**
	 * Lowest zero-based start offset a word may have to count as a variable; a paragraph label
	 * starting at offset 7 is rejected.
	 */
	private static int FIRST_VALID_COLUMN_FOR_VAR = 10;
	private static String CR = System.getProperty("line.separator");
	/**
	 * Sample lines; init overwrites them with the file contents before main scans anything.
	 */
	private static String[]lines = {
		"            MOVE  1  TO   PR-00-GVRC.",
		"            MOVE    UT-ERUT       TO      GE00-ERUT.",
		"      *    IF EN-TTE = 'O' AND EN-PRE = '0' MOVE 2 TO EN-PRE.",
		"              MOVE 4 TO  PR-10-GVNUM2  GO  TO F4510-007.",
		"        IF   PR-10-GVNUM2  NOT  =  '1'",
		"       F40BB-900. MOVE 4 TO  PR-10-GVNUM2  GO  TO F4510-007.",
		"        F4220-090. IF I06 < I04 ADD 1 TO I06 GO TO F4220-010.",
		"        AND GR-TT (I01, I02) = 'I' MOVE 3 TO GR-PR (I01).",
		"        COMPUTE A=B-12345."
	};

	private static String fileName = "c:/tmp/COBOL_Files/PGCRDG_TestPFR.cbl";
	
    public static void main(String[] args) {
    	CobolVariablesScanner x = new CobolVariablesScanner();
    	// Must run before the loop, because it replaces lines with the contents of fileName.
    	x.init();
    	long cumulElapsed = 0;
    	System.out.println("DEBUT PROGRAMME");
    	List<RubriqueToken>result = new ArrayList<RubriqueToken>();
    	for (int i=0; i < lines.length; i++) {
    		String aLine = lines[i];
    		// Only the findVariables calls are timed, not the collection of results.
    		long a = System.currentTimeMillis();
    		List<RubriqueToken> vars = x.findVariables(aLine);
    		long b = System.currentTimeMillis();
    		cumulElapsed += (b-a);
    		result.addAll(vars);
    	}
    	
    	System.out.println("elapsed = " + cumulElapsed);
    	System.out.println("nb of tokens found = " + result.size());
    	System.out.println("FIN PROGRAMME");
x.displayTrace(result);
    }
    
    private void init() {
    	String s = Util.readFileContentsQuickly(fileName);
    	
// Gives one array entry per source line when the file uses the platform line separator.
lines = s.split(CR);
    }
    
	private boolean isDelimiter(char c, char []delimiters) {
		for (int i=0; i < delimiters.length; i++) {
			if (delimiters[i] == c) return true;
		}
		return false;
	}
	
	private boolean isGoodVariableCandidate(String candidate, int offsetInLine, String line) {
		if (candidate.length() == 0) return false;
		// Une variable commence au moins en colonne FIRST_VALID_COLUMN_FOR_VAR
		if (offsetInLine < FIRST_VALID_COLUMN_FOR_VAR) return false;
		boolean pureNumber = true;
		int lastDashIndex = -1;
		int lastDollarIndex = -1;
		int candidateLen = candidate.length();
		for (int j=0; j < candidateLen; j++) {
			char ch = candidate.charAt(j);
			if (!Character.isDigit(ch)) pureNumber = false;
			if (ch == '-') lastDashIndex = j;
			if (ch == '$') lastDollarIndex = j;
		}
		// Cas du candidate == "AAA-BBB" : pour la longueur on enleve le PREFIX (AAA-) et ne garde que le suffixe,
		// qui doit faire au plus 6 caractères; aucun '$' ne doit suivre le dernier '-'
		// Ignorer aussi si le suffixe est "FILLER"
		int candidateShortNameLen = candidateLen - lastDashIndex - 1;
		// For PR-10-GVNUM2 the last dash is at 5, so the suffix GVNUM2 has length 12-5-1=6 and
		// passes; I06 has no dash (lastDashIndex -1) and fails; a trailing dash gives suffix
		// length 0 and fails.
		if (!pureNumber && lastDashIndex != -1 && candidateShortNameLen != 0 && candidateShortNameLen <= 6
				 && (lastDollarIndex <= lastDashIndex)) {
			if (!("FILLER".equals(candidate.substring(lastDashIndex+1)))) {
				// Les mots clés Cobol ne sont pas des variables
				if (DichoSearchForArray.search(candidate, CobolReservedWords.COBOL_KEYWORDS) > -1) return false;
				// F4510-007 passes the shape test above but is dropped here as the target of GO
				// TO.
				boolean b = isPrecededByGotoThruPerform(line, offsetInLine, candidate);
				return !b;
			}
		}
		return false;
	}

	/**
	 * Reads the non-blank characters left of the word in reverse; at four characters it decides
	 * GOTO or THRU, or, on the tail of PERFORM or THROUGH, keeps reading to seven.
	 */
	private boolean isPrecededByGotoThruPerform(String line, int offsetInLine, String candidate) {
		int len = candidate.length();
		// Cas des paragraphes "Fxxxx..." cibles d'un GO TO, THRU, PERFORM ou THROUGH
		if (candidate.charAt(0) == 'F' && len > 2) {
			StringBuilder sb = new StringBuilder();
			// Lecture à rebours des caractères non blancs précédant le candidate
			for (int i=offsetInLine-1; i > 0; i--) {
				char c = line.charAt(i);
				if (!Character.isWhitespace(c)) {
					sb.append(c);
					String s = sb.toString();
					// case 1 : "GOTO" ou "THRU", ou fin de "PERFORM" / "THROUGH"
					if (sb.length() == 4) {
						// Blanks are skipped while reading, so both "GO TO" and "GOTO" reverse to
						// OTOG.
						if ("OTOG".equalsIgnoreCase(s)) {
							return true;
						}
						// The blank required before THRU keeps a longer word ending in THRU from
						// matching.
						if ("URHT".equalsIgnoreCase(s) && i > 0 && Character.isWhitespace(line.charAt(i-1))) return true; 
						if ("MROF".equalsIgnoreCase(s) || "HGUO".equalsIgnoreCase(s)) continue;
						return false;
					}
					// case 2 : "PERFORM" ou "THROUGH"
					if (sb.length() == 7) {
						if ("MROFREP".equalsIgnoreCase(s) || "HGUORHT".equalsIgnoreCase(s)) {
							return true;
						}
						return false;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * With i at 6, the line qualifies when index 7 holds '!' and index 8 holds A, D, M or $.
	 */
	private boolean isInterestingComment(String aLine, int i) {
		if (i+1 < aLine.length() && aLine.charAt(i+1)=='!' && i+2 < aLine.length()) {
			int j = i+2;
			char c = aLine.charAt(j);
			if (c == 'A' || c == 'D' ||  c == 'M' || c == '$') return true;
		}
		return false;
	}
	
	private boolean analyzeAndProcessBuffer(StringBuilder sb, int i, String aLine, List<RubriqueToken> result) {
		if (sb.length() == 0) return false;
		boolean status = false;
		String candidate = sb.toString();
		// i is the delimiter position just after the word, so subtracting its length gives the
		// word's start offset.
		int offsetInLine = i - candidate.length();
		if (isGoodVariableCandidate(candidate, offsetInLine, aLine)) {
			RubriqueToken rt = new RubriqueToken(candidate, offsetInLine);
			result.add(rt);
			status = true;
		}
		return status;
	}
	
	public List<RubriqueToken> findVariables(String inputLine) {
		List<RubriqueToken> result = new ArrayList<RubriqueToken>();
		// A shorter line has nothing past the sequence area and the indicator column.
		if (inputLine.length() < 8) return result; 
		// Seules les 72 premières colonnes sont analysées
		int end = Math.min(inputLine.length(), 72);
		String aLine = inputLine.substring(0, end);
		boolean isInQuoteString = false;
		boolean isInDoubleQuoteString = false;
		boolean isInAMicroPattern = false;
		StringBuilder sb = new StringBuilder(); 
		// Scanning starts at the indicator column; the first six characters are never read.
		int i=6;
		int lineLen = aLine.length();
		for (; i < lineLen; i++) {
			char c = aLine.charAt(i);
			if (i==6) {
				if (c=='*') {
					// A qualifying comment is scanned like code, but quotes no longer toggle
					// string state; any other comment yields nothing.
					if (isInterestingComment(aLine, i)) isInAMicroPattern = true;
					else return EMPTY_LIST;
				}
			}
			boolean delimiter = isDelimiter(c, DELIMITERS);
			if (delimiter) {
				if (sb.length() > 0) {
					analyzeAndProcessBuffer(sb, i, aLine, result);
				    // The builder is cleared rather than replaced, so sb is reused for the next
				    // word.
				    sb = sb.delete(0, sb.length());
				}
				if (c == '\'') {
					if (!isInAMicroPattern && !isInDoubleQuoteString) {
						isInQuoteString = !isInQuoteString;
						if (isInQuoteString) continue;
					}
				}
				// Inside a qualifying comment double quotes are ignored, so quoted text there is
				// still cut into words.
				if (c == '"' && !isInAMicroPattern && !isInQuoteString) isInDoubleQuoteString = !isInDoubleQuoteString;
				continue;
			}
			// Characters inside literals are dropped, so 'O' in EN-TTE = 'O' never forms a word.
			if (!(isInQuoteString || isInDoubleQuoteString)) sb.append(c);
		}
		// Il reste à traiter le résidu
		if (sb.length() != 0)  {
			// Here i equals lineLen, so the start offset of a word that runs to the end is still
			// correct.
			analyzeAndProcessBuffer(sb, i, aLine, result);
		}
		if (result.size() ==0) return EMPTY_LIST;
		return result;
	}
	
    private void displayTrace(List<RubriqueToken> vars) {
    	System.out.print("Tokens=[");
    	for (int i=0; i < vars.size(); i++) {
    		if (i > 0) System.out.print(", ");
    		System.out.print(vars.get(i).getName());
    	}
    	System.out.println("]");
    	System.out.println("");
	}
}
