package com.ibm.pdp.mdl.kernel.editor.page.extension;

import com.ibm.pdp.explorer.editor.PTFlatEditor;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

/**
 * One page contributed to a kernel flat editor by an {@link IPTFlatPagesContributor}.
 */
public interface IPTFlatPageContributorResult {

	/**
	 * Returns the editor the page is contributed to.
	 */
	public PTFlatEditor getFlatEditor();

	/**
	 * Returns the contributed editor part, if the page is an editor.
	 */
	public IEditorPart getEditorPart();

	/**
	 * Returns the input of the contributed editor part.
	 */
	public IEditorInput getEditorInput();
}
