package com.ibm.pdp.sourcecode.editor.api;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.swt.graphics.RGB;

/**
 * Colors of the source code editor for the files of one extension (extension point
 * com.ibm.pdp.sourcecode.editor.pdpSourceCodeColorEditorExtension). A null color keeps the
 * editor's own colors of the segment.
 */
public interface ISourceCodeEditorColorExtension {

	public RGB getForegroundColor(IController controller, ITextSegment segment);

	public RGB getBackgroundColor(IController controller, ITextSegment segment);

	/**
	 * Called when an editor of the extension's files is closed.
	 */
	public void dispose();
}
