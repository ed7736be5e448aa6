package com.ibm.pdp.sourcecode.editor.api;

/**
 * One content assist proposal: the text inserted and its tooltip.
 */
public interface ISourceCodeEditorContentAssistContextInformation {

	public String getText();

	public String getTooltipText();
}
