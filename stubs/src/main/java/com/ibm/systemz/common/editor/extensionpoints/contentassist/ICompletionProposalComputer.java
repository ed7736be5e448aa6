/*
 * Stand-in for the proposal computer of the mainframe IDE's content assist extension point
 * (com.ibm.systemz.common.editor.extensionpoints.contentassist.ICompletionProposalComputer), which
 * no registry serves: written from this project's callers. Computers are contributed as
 * <computer class="..."/> elements of the extension point
 * com.ibm.systemz.common.editor.completionProposalComputers (bundles/com.ibm.systemz.common.editor).
 */
package com.ibm.systemz.common.editor.extensionpoints.contentassist;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.contentassist.IContextInformation;

/**
 * Computes the proposals of a COBOL editor's content assist during a session (from the assistant's
 * opening to its closing).
 */
public interface ICompletionProposalComputer {

	void sessionStarted();

	List<SimpleCompletionProposal> computeCompletionProposals(IContentAssistInvocationContext context, IProgressMonitor monitor);

	List<IContextInformation> computeContextInformation(IContentAssistInvocationContext context, IProgressMonitor monitor);

	String getErrorMessage();

	void sessionEnded();
}
