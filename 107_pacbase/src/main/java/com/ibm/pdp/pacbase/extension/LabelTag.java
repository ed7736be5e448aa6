/*
 * Scans one source line for a label tag that starts at index 7 with F or f. On a match it returns
 * a LabelTag holding the tag text, position 7, and whether the tag is a beginning one; otherwise
 * it returns null.
 */
package com.ibm.pdp.pacbase.extension;

public class LabelTag {

	public String labelTag;
	public int posInLine;
	public boolean isBeginningLabelTag;

	String getLabelTag() {
		return labelTag;
	}

	void setLabelTag(String labelTag) {
		this.labelTag = labelTag;
	}

	void setIsbeginningLabelTag(boolean isBeginningLabelTag) {
		this.isBeginningLabelTag = isBeginningLabelTag;
	}

	void setPositionInLine(int posInLine) {
		this.posInLine = posInLine;
	}

	public static LabelTag findPacbaseLabelTagFromLine(String line) {
		if (line == null)
			return null;
		// Lines shorter than 10 characters are rejected before the index-7 check.
		if (line.length() < 10)
			return null;
		// label must start with an F at position 7
		if (line.charAt(7) != 'F' && line.charAt(7) != 'f')
			return null;

		// The label tag is followed by a space,
		// so space or end of line will mark the end of the label tag
		int end = line.indexOf(' ', 7);
		int cr = line.indexOf("\r");
		// With no space after index 7, a carriage return ends the tag; with neither, the tag runs
		// to the end of the line.
		if (end == -1)
			end = cr;
		String candidateLabelTag = end != -1 ? line.substring(7, end) : line.substring(7);
		if (candidateLabelTag.endsWith("."))
			candidateLabelTag = candidateLabelTag.substring(0, candidateLabelTag.length() - 1);
		boolean isFN = false;
		// A case-insensitive -FN suffix is removed and marks the tag as not beginning, so
		// "F20-FN." gives "F20" with isBeginningLabelTag false.
		if (candidateLabelTag.toUpperCase().endsWith("-FN")) {
			candidateLabelTag = candidateLabelTag.substring(0, candidateLabelTag.length() - 3);
			isFN = true;
		}
		if (candidateLabelTag.endsWith("-A") || candidateLabelTag.endsWith("-B") || candidateLabelTag.endsWith("-1"))
			return null;
	
		// Only these shapes are accepted, so "F20" passes on its length of 3.
		if (candidateLabelTag.endsWith("-10") || candidateLabelTag.endsWith("-BODY") || candidateLabelTag.length() == 3
				|| candidateLabelTag.length() == 5) {
			LabelTag labelTag = new LabelTag();
			labelTag.setLabelTag(candidateLabelTag.toString());
			labelTag.setPositionInLine(7);
			labelTag.setIsbeginningLabelTag(isFN == false);
			return labelTag;
		}
		return null;
	}
}
