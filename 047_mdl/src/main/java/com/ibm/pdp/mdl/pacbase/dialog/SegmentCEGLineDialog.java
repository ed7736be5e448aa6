package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractGLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GCLineSecondLevelEditSection;

import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that edits the comment lines (GC lines) of a segment's CE line, opened from the CE-line
 * table.
 */
public class SegmentCEGLineDialog extends BlockBaseDxGLineDialog {

	public SegmentCEGLineDialog(Shell shell, PTFlatPageSection section, PacDataComponent dataComponent) {
		super(shell, section, dataComponent);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Segment_CE"; //$NON-NLS-1$
	}

	@Override
	protected AbstractGLineEditSection createGLineSection() {
		return new GCLineSecondLevelEditSection(_section.getEditorData(), (PacDataComponent) _eLocalObject, this);
	}
}
