/*
 * Connects the editor's content assist to micro pattern completion for COBOL. When invoked in a
 * PdpCobolSourceViewer, it reads the whole document text, the cursor offset, an offset taken from
 * the COBOL division indexes and the pattern id of the generated code. It hands all four to a
 * PdpCobolContentAssistAnalyzer. Context information, error messages and session events are not
 * used.
 */
package com.ibm.pdp.pdpeditor.editor.contentassist;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pdpeditor.editor.PdpCobolSourceViewer;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.ICompletionProposalComputer;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.IContentAssistInvocationContext;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.contentassist.IContextInformation;

/**
 * A content assist proposal computer for micro patterns in the PDP COBOL source viewer
 */
public class PdpMicroPatternProposalComputer implements ICompletionProposalComputer {
	/**
	 * The copyright.
	 */
	public static final String copyright= 
			"Licensed Materials - Property of Acme Software\n" 
			+ "5725-H03\n" 
			+ "(C) Copyright Acme Software 2017, 2019.   All rights reserved.\n" 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Created on the first completion request and reused for later ones.
	 */
	private PdpCobolContentAssistAnalyzer _contentAssistAnalyzer = null;

	@Override
	public List<SimpleCompletionProposal> computeCompletionProposals(IContentAssistInvocationContext context, IProgressMonitor monitor) {
		if (_contentAssistAnalyzer == null) {
			_contentAssistAnalyzer = new PdpCobolContentAssistAnalyzer();
		}
		// Viewers of any other type receive this empty list.
		List<SimpleCompletionProposal> completionProposals = new ArrayList<SimpleCompletionProposal>();
		// Delegate to COBOL micro pattern implementors
		if (context.getViewer() instanceof PdpCobolSourceViewer) {
			PdpCobolSourceViewer pdpCobolSourceViewer = (PdpCobolSourceViewer) context.getViewer();
			String cobolText = pdpCobolSourceViewer.getDocument().get();
			int offset = context.getInvocationOffset();
			List<Integer> values = PacTool.findCOBOLDivisionsIndexes(cobolText);
			// The second-to-last division index is used as the procedure division offset, so the
			// list must hold at least two entries.
			int procDivOffset = values.get(values.size() - 2);
			IController controller = pdpCobolSourceViewer.getController();
			IGeneratedInfo genInfo = controller.getTextProcessor().getGeneratedInfo();
			// The value stored under the "pattern" property of the generated info tells the
			// analyzer which pattern the code was generated from.
			String patternId = genInfo.getProperty("pattern");
			completionProposals = _contentAssistAnalyzer.getCompletionProposals(patternId, cobolText, offset, procDivOffset);
		}
		return completionProposals;

	}

	@Override
	public List<IContextInformation> computeContextInformation(IContentAssistInvocationContext context, IProgressMonitor monitor) {
		return null;
	}

	@Override
	public String getErrorMessage() {
		return null;
	}

	@Override
	public void sessionEnded() {

	}

	@Override
	public void sessionStarted() {

	}
}
