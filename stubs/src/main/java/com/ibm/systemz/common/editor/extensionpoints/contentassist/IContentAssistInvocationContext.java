/*
 * Stand-in for the invocation context of the mainframe IDE's content assist extension point
 * (com.ibm.systemz.common.editor.extensionpoints.contentassist.IContentAssistInvocationContext),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.systemz.common.editor.extensionpoints.contentassist;

import org.eclipse.jface.text.ITextViewer;

/**
 * Where content assist is asked for: the viewer and the offset of the request in its document.
 */
public interface IContentAssistInvocationContext {

	ITextViewer getViewer();

	int getInvocationOffset();
}
