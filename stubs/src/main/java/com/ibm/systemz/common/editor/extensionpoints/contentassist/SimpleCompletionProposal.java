/*
 * Stand-in for the proposal of the mainframe IDE's content assist extension point
 * (com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal), which no
 * registry serves: written from this project's callers, on Eclipse's content assist
 * (org.eclipse.jface.text.contentassist).
 */
package com.ibm.systemz.common.editor.extensionpoints.contentassist;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * A proposal that inserts its replacement text at its offset, in place of the word typed before it
 * when the replacement begins with that word; the caret goes after the inserted text.
 */
public class SimpleCompletionProposal implements ICompletionProposal {

	private final String displayString;
	private final String replacementString;
	private final Image image;
	private final IContextInformation contextInformation;
	private final String additionalProposalInfo;
	private final int replacementOffset;
	private int appliedOffset;

	public SimpleCompletionProposal(String displayString, String replacementString, Image image,
			IContextInformation contextInformation, String additionalProposalInfo, int replacementOffset,
			ECompletionProposalType type) {
		this.displayString = displayString;
		this.replacementString = replacementString;
		this.image = image;
		this.contextInformation = contextInformation;
		this.additionalProposalInfo = additionalProposalInfo;
		this.replacementOffset = replacementOffset;
		this.appliedOffset = replacementOffset;
	}

	public void apply(IDocument document) {
		try {
			// the word typed before the offset that the replacement begins with ("*!" before "*!ADC")
			int lineStart = document.getLineInformationOfOffset(replacementOffset).getOffset();
			appliedOffset = replacementOffset;
			while (appliedOffset > lineStart && !Character.isWhitespace(document.getChar(appliedOffset - 1))) {
				appliedOffset--;
			}
			if (!replacementString.startsWith(document.get(appliedOffset, replacementOffset - appliedOffset))) {
				appliedOffset = replacementOffset;
			}
			document.replace(appliedOffset, replacementOffset - appliedOffset, replacementString);
		} catch (BadLocationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Point getSelection(IDocument document) {
		return new Point(appliedOffset + replacementString.length(), 0);
	}

	public String getAdditionalProposalInfo() {
		return additionalProposalInfo;
	}

	public String getDisplayString() {
		return displayString;
	}

	public Image getImage() {
		return image;
	}

	public IContextInformation getContextInformation() {
		return contextInformation;
	}

	public String getReplacementString() {
		return replacementString;
	}

	public int getReplacementOffset() {
		return replacementOffset;
	}
}
