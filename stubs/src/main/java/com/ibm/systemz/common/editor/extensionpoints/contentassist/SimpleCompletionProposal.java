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
 * A proposal that inserts its replacement text at its offset; the caret goes after the inserted
 * text.
 */
public class SimpleCompletionProposal implements ICompletionProposal {

	private final String displayString;
	private final String replacementString;
	private final Image image;
	private final IContextInformation contextInformation;
	private final String additionalProposalInfo;
	private final int replacementOffset;

	public SimpleCompletionProposal(String displayString, String replacementString, Image image,
			IContextInformation contextInformation, String additionalProposalInfo, int replacementOffset,
			ECompletionProposalType type) {
		this.displayString = displayString;
		this.replacementString = replacementString;
		this.image = image;
		this.contextInformation = contextInformation;
		this.additionalProposalInfo = additionalProposalInfo;
		this.replacementOffset = replacementOffset;
	}

	public void apply(IDocument document) {
		try {
			document.replace(replacementOffset, 0, replacementString);
		} catch (BadLocationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Point getSelection(IDocument document) {
		return new Point(replacementOffset + replacementString.length(), 0);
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
