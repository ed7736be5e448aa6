/*
 * Builds completion proposals for the editor. At each request it takes the word before the cursor,
 * raises a per-session depth counter and asks the editor for the elements of the file's generation
 * type. Each element becomes a proposal that replaces that word. As a completion listener it
 * resets the depth when a session starts or ends, so the first request of a session runs at depth
 * 1 and each repeat goes one deeper.
 */
package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.sourcecode.editor.api.ISourceCodeEditorContentAssistContextInformation;

import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ContentAssistEvent;
import org.eclipse.jface.text.contentassist.ICompletionListener;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;

/**
 * Content assist of the source code editor: the proposals of the content assist extensions of
 * the file's generation type that start with the word before the cursor. Each repeated invocation
 * in one assist session asks the extensions one level deeper.
 */
public class PdpSourceCodeEditorContentAssistProcessor implements IContentAssistProcessor, ICompletionListener {

	private IController _controler;

	/** Repeated invocations in the current assist session, from 1 */
	private int _completionDepth = 0;

	public PdpSourceCodeEditorContentAssistProcessor(IController controler,
			PdpSourceCodeEditorSourceViewerConfiguration configuration) {
		_controler = controler;
	}

	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {
		IDocument document = viewer.getDocument();
		String word = wordBefore(document, offset);
		// Incremented before the lookup, so the third request in one session passes depth 3.
		_completionDepth++;
		String extension = _controler.getGenerationLink().getGenerationOutput().getType();
		List<ISourceCodeEditorContentAssistContextInformation> elements = PdpSourceCodeEditor.getAvailableElements(_controler,
				document, offset, word, _completionDepth, extension);
		ICompletionProposal[] proposals = new ICompletionProposal[elements.size()];
		for (int i = 0; i < proposals.length; i++) {
			String text = elements.get(i).getText();
			// Replacement starts at the word's first character and covers its length, and the
			// cursor ends after the inserted text. For example, word "MO" at offset 10 with text
			// "MOVE" replaces 8 to 10 and leaves the cursor at 12.
			proposals[i] = new CompletionProposal(text, offset - word.length(), word.length(), text.length(), null, text, null,
					elements.get(i).getTooltipText());
		}
		return proposals;
	}

	/**
	 * The letters, digits and hyphens just before the offset.
	 */
	static String wordBefore(IDocument document, int offset) {
		int start = offset;
		try {
			// Walks left while the previous character is a letter, digit or hyphen; "ADD W-X1"
			// with the offset at the end gives "W-X1".
			while (start > 0) {
				char c = document.getChar(start - 1);
				if (!Character.isLetterOrDigit(c) && c != '-')
					break;
				start--;
			}
			return document.get(start, offset - start);
		}
		catch (BadLocationException e) {
			return ""; //$NON-NLS-1$
		}
	}

	public IContextInformation[] computeContextInformation(ITextViewer viewer, int offset) {
		return null;
	}

	public char[] getCompletionProposalAutoActivationCharacters() {
		return null;
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	public String getErrorMessage() {
		return null;
	}

	public IContextInformationValidator getContextInformationValidator() {
		return null;
	}

	public void assistSessionStarted(ContentAssistEvent event) {
		_completionDepth = 0;
	}

	public void assistSessionEnded(ContentAssistEvent event) {
		_completionDepth = 0;
	}

	public void selectionChanged(ICompletionProposal proposal, boolean smartToggle) {
	}
}
