package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.HashMap;

import org.eclipse.compare.ICompareFilter;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * An ICompareFilter class that implements Cobol compare filtering on micro pattern IDs
 */
@SuppressWarnings({"restriction", "rawtypes"})
public class CobolIgnoreMicroPatternIdFilter implements ICompareFilter {

	public static final String copyright = 
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Micro Pattern ID */
	public static final String ID = "id=";

	/** Micro Pattern comment */
	public static final String MP_COMMENT = "*!";

	/** Right margin */
	private static final int RIGHT_MARGIN = 72;

	/**
	 * Tells if those filtered regions can be cached.
	 * 
	 * @return false
	 */ 
	public boolean canCacheFilteredRegions() {
		return false;
	}

	/**
	 * Returns the regions that should be filtered out of the compare.
	 * 
	 * @param input Data for one line
	 * @return regions to filter
	 */
	public IRegion[] getFilteredRegions(HashMap input) {
		String line = (String) input.get("THIS_LINE");
		String otherLine = (String) input.get("OTHER_LINE");

		// Text after column 72 is read as a sequence number. A non-numeric value leaves the marker
		// at -1.
		String subLine = line;
		String lineRightMargin = "";
		int lineRightMarginInt = -1;
		int lineLength = line.length();
		if (line.length() > RIGHT_MARGIN) {
			lineRightMargin = line.substring(RIGHT_MARGIN).trim();
			subLine = line.substring(0, RIGHT_MARGIN);
			try {
				lineRightMarginInt = Integer.parseInt(lineRightMargin);
			}
			catch (NumberFormatException e) {
			}
		}

		String otherSubLine = otherLine;
		String otherLineRightMargin = "";
		int otherLineRightMarginInt = -1;
		int otherLineLength = otherLine.length();
		if (otherLineLength > RIGHT_MARGIN) {
			otherLineRightMargin = otherLine.substring(RIGHT_MARGIN).trim();
			otherSubLine = otherLine.substring(0, RIGHT_MARGIN);
			try {
				otherLineRightMarginInt = Integer.parseInt(otherLineRightMargin);
			}
			catch (NumberFormatException e) {
			}
		}

		// When both margins are numeric, only the sequence area is filtered. For an 80-character
		// line that gives Region(72, 8).
		if (lineRightMarginInt != -1 && otherLineRightMarginInt != -1) {
			// Ignore right margin sequence number
			return new IRegion[] {new Region(RIGHT_MARGIN, Math.min(8, lineLength - RIGHT_MARGIN))};
		}

		// At least 8 characters are needed, with a '*' in column 7. Otherwise the line is compared
		// as is.
		boolean isMPCommentLine = subLine.length() >= 8 && subLine.subSequence(6, 7).equals("*");
		if (!isMPCommentLine) {
			return null;
		}

		boolean isMPCommentOtherLine = otherSubLine.length() >= 8 && otherSubLine.subSequence(6, 7).equals("*");
		if (!isMPCommentOtherLine) {
			return null;
		}

		subLine = subLine.trim();
		String lineToCompare = subLine;
		// "id=" and the digits after it are removed, together with the one character in front of
		// them. For example "*!MP A id=12 B" becomes "*!MP A B".
		int ID_index = subLine.indexOf(ID);
		if (ID_index != -1) {
			int endID_index = ID_index + ID.length();
			for (int i = endID_index; i < subLine.length(); i++) {
				if (Character.isDigit(subLine.charAt(i))) {
					endID_index++;
				}
				else {
					break;
				}
			}
			lineToCompare = subLine.substring(0, ID_index - 1) + subLine.substring(endID_index);
			lineToCompare = lineToCompare.trim();
		}
		otherSubLine = otherSubLine.trim();
		String otherLineToCompare = otherSubLine;
		int otherID_index = otherSubLine.indexOf(ID);
		if (otherID_index != -1) {
			int otherEndID_index = otherID_index + ID.length();
			for (int i = otherEndID_index; i < otherSubLine.length(); i++) {
				if (Character.isDigit(otherSubLine.charAt(i))) {
					otherEndID_index++;
				}
				else {
					break;
				}
			}
			otherLineToCompare = otherSubLine.substring(0, otherID_index - 1)
					+ otherSubLine.substring(otherEndID_index);
			otherLineToCompare = otherLineToCompare.trim();
		}
		// The region stops at column 72, so the sequence area still takes part in the compare.
		if (lineToCompare.equals(otherLineToCompare)) {
			return new IRegion[] {new Region(0, Math.min(lineLength, RIGHT_MARGIN))};
		}

		return null;
	}

	/**
	 * There is no partners.
	 */
	public void setInput(Object element1, Object element2, Object element3, Object element4) {
	}

	/**
	 * Return the preference value about micro pattern IDs use in compare editor.
	 * 
	 * @return true if the preference is not initialized or if it is set to true.
	 */
	public boolean isEnabledInitially() {
		// A missing preference means enabled; any stored value other than "true" disables the
		// filter.
		String ignoreMPString = "true";
		IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
		if (store.contains("com.ibm.pdpd.pacbase.preferences.compareignorempid")) {
			ignoreMPString = store.getString("com.ibm.pdpd.pacbase.preferences.compareignorempid");
		}
		return ignoreMPString.equals("true");
	}

}
