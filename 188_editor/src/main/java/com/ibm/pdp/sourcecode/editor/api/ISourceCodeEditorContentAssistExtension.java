package com.ibm.pdp.sourcecode.editor.api;

import com.ibm.pdp.framework.interfaces.IController;

import java.util.List;

import org.eclipse.jface.text.IDocument;

/**
 * Content assist of the source code editor for the files of one extension (extension point
 * com.ibm.pdp.sourcecode.editor.pdpSourceCodeContentAssistEditorExtension).
 */
public interface ISourceCodeEditorContentAssistExtension {

	/**
	 * The proposals at the given offset; completionDepth counts the repeated invocations of the
	 * assist at the same place, from 1.
	 */
	public List<ISourceCodeEditorContentAssistContextInformation> getContextAssistInfo(IController controller,
			IDocument document, int offset, int completionDepth);
}
