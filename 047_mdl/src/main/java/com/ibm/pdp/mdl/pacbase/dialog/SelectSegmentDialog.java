package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;

import org.eclipse.swt.widgets.Shell;

/**
 * Selects the segments (data aggregates) that the lines added to a segment's CE lines call.
 */
public class SelectSegmentDialog extends SelectPacbaseCallDialog {

	public SelectSegmentDialog(Shell shell, PTEditorData editorData, int style) {
		super(shell, editorData, "DataAggregate", style); //$NON-NLS-1$
	}
}
