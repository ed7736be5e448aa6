/*
 * A search hit on a part-of-text line element that also records its editor and line number; offset
 * and length come from the element, and hits sort by ascending line.
 */
package com.ibm.pdp.pdpeditor.editor;

import org.eclipse.search.ui.text.Match;

public class PartOfTextMatch extends Match implements Comparable<PartOfTextMatch> {

	protected int line;
	protected PdpCobolEditor2 editor;

	public PartOfTextMatch(LineElementPartOfText element, PdpCobolEditor2 editor, int line) {
		super(element, element.getMatchOffset(), element.getMatchLength());
		this.line = line;
		this.editor = editor;
	}

	public int getLine() {
		return line;
	}

	public PdpCobolEditor2 getEditor() {
		return editor;
	}

	@Override
	public int compareTo(PartOfTextMatch match) {
		return line - match.line;
	}

}
