package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.framework.PdpTool;

import java.util.List;

/**
 * A utility class which allows to recognize Pacbase label patterns as 
 * Fnnnn or Fnn, where 'n' are letters, digits or dashes.
 *
 */
public class BasicPacLabelRecognizer
{
	/**
	 * Prefixing a tag with seven spaces puts its first character at index 7, column 8, where area
	 * A begins.
	 */
	private static final String SEVEN_SPACES = "       ";
	private static final String SECTION = " SECTION.";
	/**
	 * Index 11 is column 12, the first column of area B. A special keyword's leading space must be
	 * found before this index.
	 */
	private static final int    MARGE_B_Idx = 11;
	/**
	 * Each keyword starts with a space and ends with a dot. The space is searched from index 6
	 * (column 7).
	 */
	private static final String[] SPECIAL_KEYWORDS = { " END DECLARATIVES.",
													   " DECLARATIVES.",
		                                               " MAIN SECTION.",
		                                               " END-OF-DISPLAY.",
		                                               " END-OF-RECEPTION."};
	
	/**
	 * Creates an non specific PacLabel instance, specifying the label name and
	 * the flag indicating its type (beginning label or function end label).
	 * 
	 * @param aLabel The label string.
	 * @param aFlag True if beginning label, False otherwise.
	 * @return the PacLabel result of the reflexion on the specified data.
	 */
	private static PacLabel createPacLabel(String aLabel, boolean aFlag)
	{
		PacLabel pl = new PacLabel();

		// A label with the end flag is assumed to end with "-FN". For example "F23-FN" is stored
		// as "F23".
		if (aFlag) // keep the whole label
			pl.setPacLabel(aLabel);
		else // remove the "-FN" suffix
			pl.setPacLabel(aLabel.substring(0, aLabel.length() - 3));
		
		// Zero is only a placeholder. findPacbaseLabelInLine overwrites it with the real position.
		pl.setPosInLine(0);
		pl.setBeginningLabel(aFlag);
		pl.setFunction(true);
		pl.setComment(false);
		
		return pl;
	}

	/**
	 * A CobolLabel corresponds to a paragraph name in a PAC source program
	 * (in the 'paragraph' sense defined for Pacbase).
	 * <br>
	 * This helper method constructs the CobolLabel instances resulting from
	 * the label searches in a line.
	 * 
	 * @param aLabel The paragraph name, without the dot.
	 * @param aPosInLine The position of the paragraph name in the initial text.
	 * @return The CobolLabel instance.
	 */
	private static CobolLabel createCobolLabel(String aLabel, int aPosInLine)
	{
		CobolLabel cl = new CobolLabel();
		
		cl.setPacLabel(aLabel);
		cl.setPosInLine(aPosInLine);

		return cl;
	}

	/**
	 * Checks if the specified label was the beginning of an internal macro_detail line.
	 * @param aPacbaseLabel
	 * @return true if the input is a label of an internal macro detailed line, false otherwise.
	 */
	public static boolean isLabelAMacroDetailedLine(String aPacbaseLabel)
	{
		// At least 8 characters are required because characters 6 to 8 are read below.
		if ( (aPacbaseLabel == null)
			 || (aPacbaseLabel.length() < 8) )
			return false;
		
		// override with "F"
		String testString = ""+'F'+aPacbaseLabel.substring(1, 5);
		
		// The first character is replaced by 'F', so any leading character is accepted. Example:
		// "X2210123" is checked as "F2210", then "123" must be numeric.
		PacLabel label = findPacbaseLabelInTag(testString);
		
		if (label == null)
			return false;
		
		// Characters after the eighth are not examined.
		testString = aPacbaseLabel.substring(5, 8);

		if (! PdpTool.isStringNumeric(testString) )
			return false;
	
		return true;
	}

	/**
	 * Checks if the specified label was the beginning of an internal function macro_detail line.
	 * @param aPacbaseLabel
	 * @return true if the input is a label of an internal function macro detailed line, false otherwise.
	 */
	public static boolean isLabelAFunctionMacroDetailedLine(String aPacbaseLabel)
	{
		// Example: "F23001" is accepted as "F23" plus "001". "F23001100" is also accepted, but a
		// tail of any length other than three is rejected.
		if ( (aPacbaseLabel == null)
			 || (aPacbaseLabel.length() < 6) )
			return false;
		
		// override with "F"
		String substring1 = ""+'F'+aPacbaseLabel.substring(1, 3);
		
		PacLabel label = findPacbaseLabelInTag(substring1);
		
		if (label == null)
			return false;
		
		String substring2 = aPacbaseLabel.substring(3, 6);

		if (! PdpTool.isStringNumeric(substring2) )
			return false;

		// characters after the sixth one must be exactly three digits
		if (aPacbaseLabel.length() > 6)
		{
			String substring3 = aPacbaseLabel.substring(6);
			
			if (substring3.length() != 3)
				  return false;
			
			if (! PdpTool.isStringNumeric(substring3) )
				return false;
		}
		
		return true;
	}
	
	/**
	 * Gets the Pacbase label, the first character being ignored.
	 *  
	 * @param aLabelName The name of the label candidate to be checked.
	 * @return Null if label name is not conformant to the pattern 'Fnnnn',
	 * 'Fnn', 'Fnnnn-FN' or 'Fnn-FN', or a <code>PacLabel</code>
	 * object containing the label found otherwise.
	 */
	private static PacLabel getPacbaseFunction(String aLabelName)
	{
		// Character 0 is not examined here. Callers check it, or replace it with 'F'.
		int nameLength = aLabelName.length();

		// Accepted lengths are 3 ("F23"), 5 ("F2210"), 6 ("F23-FN") and 8 ("F2210-FN"). All other
		// lengths end up null.
		if ( (nameLength < 3) || (nameLength > 8) )
				return null;

		char ch1 = aLabelName.charAt(1);
		char ch2 = aLabelName.charAt(2);

		if ( (! (UCharacter.isLetterOrDigit(ch1) || (ch1 == '-')))
			 || (! (UCharacter.isLetterOrDigit(ch2) || (ch2 == '-'))) )
			return null;
			
		if (nameLength == 3)
		{
			return createPacLabel(aLabelName, true);
		}
			
		if (nameLength < 5)
			return null;

		char ch3 = aLabelName.charAt(3);

		// Only a 6-character name can match here, because substring(4) must be exactly "FN", in
		// any case.
		if ( (ch3 == '-') && (aLabelName.substring(4).equalsIgnoreCase("FN")) )
		{
			return createPacLabel(aLabelName, false);
		}
					
		char ch4 = aLabelName.charAt(4);

		if ( (! (UCharacter.isLetterOrDigit(ch3) || (ch3 == '-')))
			 || (! (UCharacter.isLetterOrDigit(ch4) || (ch4 == '-'))) )
			return null;

		if (nameLength == 5)
		{
			return createPacLabel(aLabelName, true);
		}

		// Lengths 6 and 7 that did not end in "-FN" above are rejected.
		if (nameLength < 8)
			return null;

		char ch5 = aLabelName.charAt(5);

		// Length 8 is accepted only in the "Fnnnn-FN" form.
		if (ch5 == '-')
		{
			if ( (aLabelName.substring(6).equalsIgnoreCase("FN")) )
			{
				return createPacLabel(aLabelName, false);
			}
		}
		
		return null;
	}
	
	/**
	 * Finds and returns a Cobol label without reference to its
	 * position in the macro processing, but only to its lexical parsing
	 * yes/no.
	 * 
	 * @param aName The tag name to be checked.
	 * 
	 * @return the corresponding CobolLabel, or null if the text is not
	 * a label.
	 */
	public static CobolLabel findCobolLabelInTag(String aName)
	{
		// aName must not be null. For example "F23" becomes "       F23.", so a returned label has
		// position 7.
		StringBuilder blankAndTagBuilder = new StringBuilder(7 + aName.length() + 1);
		blankAndTagBuilder.append(SEVEN_SPACES);
		blankAndTagBuilder.append(aName);
		blankAndTagBuilder.append('.');
		
		return findCobolLabelInLine(blankAndTagBuilder.toString());
	}
	
	/**
	 * Checks whether a Pacbase special label keyword
	 * (DECLARATIVES etc) is beginning in area A.
	 * 
	 * @param aLine The line to be checked.
	 * @return The index of the keyword in the SPECIAL_KEYWORDS array
	 * (0 based), or -1 if none is found.
	 */
	private static int findSpecialKeywordInLine(String aLine)
	{
		// search the first SPECIAL_KEYWORDS occurrence
		// in the line, beginning in area A.
		for (int i = 0; i < SPECIAL_KEYWORDS.length ; i++)
		{
			// Keywords are tried in array order, and the first one whose occurrence starts at
			// index 6 to 10 wins.
			int foundAt = aLine.indexOf(SPECIAL_KEYWORDS[i], 6);
			if (foundAt != -1 && foundAt < MARGE_B_Idx)
				return i;
		}
				
		return -1;
	}
	
	/**
	 * Unlike findCobolLabelInLine, this accepts any name in area A, a special keyword, or a name
	 * followed by " SECTION.".
	 */
	public static CobolLabel findLabelInLine(String aLine)
	{
		// Lines under 10 characters never yield a label. Neither do comment ('*') or continuation
		// ('-') lines, marked in column 7.
		if (   (aLine == null)
			|| (aLine.length() < 10)
		    || (aLine.charAt(6) == '*') 
			|| (aLine.charAt(6) == '-') )
		{
			return null;
		}
		
		int keywordIdx = findSpecialKeywordInLine(aLine);
		
		// specific case the 'DECLARATIVES.', 'END-OF-XXX.', etc
		if (keywordIdx != -1)
		{
			// The indexes follow the keyword's space. Example: " DECLARATIVES." at index 6
			// has length 14, so substring(7, 19) gives "DECLARATIVES".
			int keywordPos = aLine.indexOf(SPECIAL_KEYWORDS[keywordIdx], 6);
			CobolLabel linfo = createCobolLabel(aLine.substring(keywordPos + 1, keywordPos + SPECIAL_KEYWORDS[keywordIdx].length() - 1), keywordPos + 1);
			linfo.setSpecialKeyword(true);
			return linfo;
		}
		
		// Index 7 is column 8 and index 11 is column 12, so only area A is scanned for the label
		// start.
		int need0 = 7, need1 = MARGE_B_Idx, counter = need0, lineLength = aLine.length();
		char ch = ' ';
		
		// skip the whitespace of columns 8 to 11
		while ( (counter < lineLength) && (counter < need1) )
		{
			ch = aLine.charAt(counter);
						
			if (UCharacter.isWhitespace(ch))
				counter++;
			else
				break;
		}
		
		// nothing in area A
		if (counter >= need1)
			return null;

		// the label ends with a dot, or with a following ' SECTION.'
		while (counter < lineLength)
		{
			ch = aLine.charAt(counter);
							
			if (ch == '.')
			{
				// The label is taken from index 7, so leading spaces in area A stay in the label
				// text.
				CobolLabel linfo = createCobolLabel(aLine.substring(7, counter), 7);
				linfo.setSpecialKeyword(false);
				return linfo;
			}
							
			if (UCharacter.isWhitespace(ch))
			{
				// " SECTION." may follow the first whitespace after further blanks only. Example: "
				// INIT SECTION." gives substring(7, 11) plus " SECTION", "INIT SECTION".
				int sectionIdx = aLine.indexOf(SECTION, counter);
				if ( (sectionIdx != -1) && (aLine.substring(counter, sectionIdx).trim().length() == 0) )
				{
					CobolLabel linfo = createCobolLabel(aLine.substring(7, counter) + SECTION.substring(0, SECTION.length() - 1), 7);
					linfo.setSpecialKeyword(true);
					return linfo;
				}
				
				// the word ends without dot => not significant
				return null;
			}
			
			// other chars => continue...
			counter++;
		}
		
		// the word never ends with a dot
		return null;
	}
	
	/**
	 * Finds a CobolLabel with or without reference to its
	 * position in the string given in parameter.
	 * A CobolLabel corresponds to a paragraph name in a PAC source program
	 * (in the 'paragraph' sense defined for Pacbase).
	 * The label must begin in area A (column 8 to 11), with 'F' or 'f'.
	 * <br>
	 * Before the label name, there can be spaces.
	 * <br>
	 * The label name ends with a dot, with no whitespace before it.
	 * 
	 * @param aLine The line to be checked.
	 * 
	 * @return the corresponding CobolLabel, or null if the text is not
	 * a label.
	 */
	public static CobolLabel findCobolLabelInLine(String aLine)
	{
		// fast checks and early returns
		if (   (aLine == null)
			|| (aLine.length() < 10)
		    || (aLine.charAt(6) == '*') 
			|| (aLine.charAt(6) == '-') )
		{
			return null;
		}
		
		// Indexes 7 to 10 (columns 8 to 11) are scanned for a leading 'F' or 'f'.
		int needAtLeastCounter = 7, needAtMostCounter = MARGE_B_Idx, lineChrCounter = needAtLeastCounter;
		char lineChr = ' ';
		int lineLength = aLine.length();
		boolean pacMacroFound = false, labelEndFound = false;
		
		// columns 8 to 11: skip spaces up to the starting Pacbase macro letter 'F'
		while ( (lineChrCounter < lineLength) && (lineChrCounter < needAtMostCounter) )
		{
			lineChr = aLine.charAt(lineChrCounter);
						
			if ( (lineChr == 'F') || (lineChr == 'f') )
			{
				pacMacroFound = true;
				break;
			}
			
			if (UCharacter.isWhitespace(lineChr))
				lineChrCounter++;
			else // there is something else than whitespace => no Pacbase macro
				break;
		}
		
		// no Pacbase F-macro 
		if (! pacMacroFound)
			return null;
		
		// The position is the index of the 'F', from 7 to 10. The label runs up to the first dot,
		// and any whitespace before that dot rejects the line.
		int labelStartIdx = lineChrCounter;
		
		// else look for the dot ending the label
		for (lineChrCounter = lineChrCounter + 1; lineChrCounter < lineLength; lineChrCounter++)
		{
			lineChr = aLine.charAt(lineChrCounter);
						
			if (lineChr == '.')
			{
				labelEndFound = true;
				break;
			}
			
			if (UCharacter.isWhitespace(lineChr)) // whitespace before dot = no label
				return null;
		}
		
		if (! labelEndFound)
			return null;
		
		CobolLabel linfo = createCobolLabel(aLine.substring(labelStartIdx, lineChrCounter),
										    labelStartIdx);
		
		return linfo;
	}

	/**
	 * Checks if the specified <b>aLine</b> contains a Pacbase label
	 * in area A.
	 * 
	 * @param aLine
	 * @return null if no label was found, the PacLabel instance otherwise.
	 */
	public static PacLabel findPacbaseLabelInLine(String aLine)
	{
		CobolLabel cl = findCobolLabelInLine(aLine);
		
		if (cl == null)
			return null;
		
		// Only the text is checked for the Pacbase shape. The returned position comes from the
		// Cobol label.
		PacLabel pl = getPacbaseFunction(cl.getPacLabel());
		
		if (pl != null)
		{
			pl.setPosInLine(cl.getPosInLine());
		}
		
		return pl;
	}

	/**
	 * Finds a Pacbase label identifier without reference to its
	 * position in the macro processing, but only to its lexical parsing
	 * yes/no.
	 * 
	 * @param aName The PacLabel to be checked or parsed.
	 * 
	 * @return Null if label name is not conformant to the pattern 'Fnnnn',
	 * 'Fnn', 'Fnnnn-FN' or 'Fnn-FN' (or with 'f'), or a <code>PacLabel</code>
	 * object containing the label found otherwise.
	 */
	public static PacLabel findPacbaseLabelInTag(String aName)
	{
		if (aName == null)
			return null;
		
		int nameLength = aName.length();
		
		if (nameLength < 3)
			return null;
		
		char ch0 = aName.charAt(0);
		
		// Example: "F2210-FN" gives a PacLabel "F2210" with the beginning flag false.
		if ( ! ( (ch0 == 'F') || (ch0 == 'f')) )
		{
			return null;
		}
		
		return getPacbaseFunction(aName);
	}

	/**
	 * Replaced by the file contents in main before use.
	 */
	private static String[] samples = {
		"      *N01.      NOTE *************************************.            JOINCOID" ,	
		"\t   *               *                                   *             JOINCOID" ,		
		"\t   *               *INITIALISATIONS                    *             JOINCOID" ,		
		"\t   *               *                                   *             JOINCOID" ,		
		"\t   *               *************************************.            JOINCOID" ,		
		"       F01.      EXIT.                                                  JOINCOID" ,
		"\t   *N01CO.    NOTE *INITIALISATION FICHIER  CO-FICHIER *.            JOINCOID" ,		
		"\t    F01CO.    OPEN OUTPUT                   CO-FICHIER.              JOINCOID" ,		
		"\t    F01CO-FN. EXIT.                                                  JOINCOID",
		"       F2210.    EXIT.",
		"       F2210-FN. EXIT",
		
		"       F23.      EXIT.",
		"                 IF A = 1 GO TO NEXT SENTENCE ELSE GO TO F23-FN.",
		"                 DISPLAY \"F23.\".",
		"       F23-FN.   EXIT.",

		"       F40.      EXIT.",
		"       F40AB.    IF A = 1 GO TO NEXT SENTENCE",
		"                               ELSE GO TO F40AB-FN.",
		"       F40AB100. DISPLAY \"message\".",
		"      *F40BB.    IF A = 1 NEXT SENTENCE ELSE GO TO F40BB-FN.",
		"       F40BB\u00e9.    IF A = 1 NEXT SENTENCE ELSE GO TO F40BB-FN.",
		"       F40BB.    IF A = 1 NEXT SENTENCE ELSE GO TO F40BB-FN.",
		"      *F40BB100. DISPLAY \"message\".", // invalid
		"       F40BB-FN. EXIT.",

		"       F40CB.    IF A = 1 NEXT SENTENCE ELSE GO TO F40CB-FN.",
		"       F40CB100. DISPLAY \"message\"."
		
	};
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"
		+ "5725-H03\n" + "(C) Copyright Acme Software 2010, 2015.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/**
	 * Prints each label found in a file. End labels get "-FN" appended again, because the stored
	 * name lacks that suffix.
	 */
	public static void main(String[] args)
	{
		int counter = 0;
		
		List<String> list = PdpTool.readFileContents("C:\\Workspaces\\RDZ75_Runtime\\D350Loc.GEN\\DOC\\GEN\\DI00RE.cbl", 1, -1);
		samples = new String[list.size()];
		list.toArray(samples);
		for (int i = 0; i < samples.length; i++)
		{
			PacLabel pl = findPacbaseLabelInLine(samples[i]);
			if (pl != null)
			{
				counter++;
				if (pl.isBeginningLabel())
					System.out.println(pl.getPacLabel());
				else
					System.out.println(pl.getPacLabel()+"-FN");
			}
		}
		
		System.out.println("Number of labels found : "+counter);
	}
}
