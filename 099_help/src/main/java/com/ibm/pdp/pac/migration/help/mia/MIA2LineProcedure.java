/*
 * Models a procedure-division line of a MIA 2 file. It adds to the inherited column getters the
 * reader for the condition/treatment marker at index 156, the SUP flag and a label check.
 * initialize and clearMacroLineNumber both edit lineContent in place by blanking index 156, so
 * getters called afterwards see ' ' there.
 */
package com.ibm.pdp.pac.migration.help.mia;

import java.util.StringTokenizer;

/**
 * MIA 2 procedure line 
 * 
 *
 */
public class MIA2LineProcedure extends MIA2Line implements MIALineProcedure {

	/** 
     * copyright 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor
	 * @param miaFile mia2 file
	 */
	public MIA2LineProcedure(MIA2File miaFile) {
		super(miaFile);
	}

	/**
	 * Constructor
	 * @param miaFile mia2 file
	 * @param string one line
	 */
	public MIA2LineProcedure(MIA2File miaFile, String string) {
		super(miaFile, string);
	}

	@Override
	public boolean isProcedureLine() {
		return true;
	}

	@Override
	public String getCOA() {
		if (lineContent.length() >= 142) {
			return lineContent.substring(138, 141);
		}
		return "";
	}

	@Override
	public void initialize() {
		super.initialize();
		// line MAIN104 :
		// T12A0280 PERFORM KB-BH0-PRINT-DETAIL                     MAIN104   A4    1939
		// I11K0470*IF   kb-cod-lvl  LESS THAN  kb-lvl-main-traiTMT MAIN104   A4  001940
		if (lineContent.length() > 155 &&
		    isFromMacro() &&
		    isEtiquette() &&
		    getConditionOrTreatment() == 'T') {
			// Only a macro label line marked 'T' whose COBOL content holds "lv" at positions 72-73
			// is altered; its marker at index 156 is blanked, so getConditionOrTreatment then
			// returns ' '.
			if (getCOBOLcontent().length() > 73 && getCOBOLcontent().charAt(72) == 'l' && getCOBOLcontent().charAt(73) == 'v') {
				StringBuilder res = new StringBuilder(lineContent);
				res.replace(156, 157, " ");
				lineContent = res.toString();
			}
		}
	}

	@Override
	public String getCurrentFunction() {
		// Joins COFON (indexes 113-114) with the trimmed COFSO (115-116): "30" and "BA" give
		// "30BA", while "30" and two blanks give "30".
		return new StringBuilder().append(getCOFON()).append(getCOFSO().trim()).toString();
	}

	@Override
	public boolean isSUP() {
		if (lineContent.length() > 152 && "SUP".equals(lineContent.substring(150, 153))) {
			return true;
		}
		return false;
	}

	@Override
	public char getConditionOrTreatment() {
		if (lineContent.length() > 156) {
			return lineContent.charAt(156);
		}
		return ' ';
	}

	@Override
	public void clearMacroLineNumber() {
		super.clearMacroLineNumber();
		if (getConditionOrTreatment() != ' '){
			// Rebuilt through a char array because Java strings are immutable; this runs only when
			// the marker is not already blank.
			char[] tab = lineContent.toCharArray();
			tab[156] = ' ';
			lineContent = new String(tab);
		}
	}

	public boolean isSpecialEtiquette() {
		if (isEtiquette()) {
			// Only the first token is checked: "F30-A." loses its last three characters, and "F30"
			// is looked up as a tag in the file.
			StringTokenizer st = new StringTokenizer(getCOBOLcontent());
			String tok = st.nextToken();
			if (tok.endsWith("-A.") || tok.endsWith("-B.")) {
				tok = tok.substring(0, tok.length() - 3);
				return getMiaFile().containsTag(tok);
			}
		}
		return false;
	}

	@Override
	public boolean isArtificialCreate() {
		if (artificialCreate == Troolean.UNINITIALIZED) {
				if (getMiaFile().getFNLine(this) == null) {
					setArtificialCreate((getnbLineMsp() != null && "AAA".equals(getnbLineMsp().trim())));
				}
				setArtificialCreate(false);
		}
		return super.isArtificialCreate();
	}
}
