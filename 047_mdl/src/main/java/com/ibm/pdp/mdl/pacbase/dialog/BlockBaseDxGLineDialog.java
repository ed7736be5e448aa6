package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.dialog.PTEditorDialog;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractGLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GCLineEditSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GCLineSecondLevelEditSection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that edits the comment lines (GC lines) of a block base's D line (DC, DH or DR line),
 * opened from the D-line table or edit section.
 */
public class BlockBaseDxGLineDialog extends PTEditorDialog {

	private AbstractGLineEditSection _gcLineSection;

	public BlockBaseDxGLineDialog(Shell shell, PTFlatPageSection section, EObject dLine) {
		super(shell, section, dLine);
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.BlockBase_DR"; //$NON-NLS-1$
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._EDIT_COMMENT));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		dialogArea.setLayout(new GridLayout(1, false));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 600;
		gridData.heightHint = 300;
		dialogArea.setLayoutData(gridData);
		_gcLineSection = createGLineSection();
		_gcLineSection.setCollapsable(false);
		Control control = _gcLineSection.createControl(dialogArea);
		control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return dialogArea;
	}

	/**
	 * The section of the line's comment lines: a DR line's second-level section, for a DC or DH line
	 * the GC-line section set on the line.
	 */
	protected AbstractGLineEditSection createGLineSection() {
		final EObject dLine = _eLocalObject;
		if (dLine instanceof PacDRLine) {
			return new GCLineSecondLevelEditSection(_section.getEditorData(), (PacDRLine) dLine, this);
		}
		return new GCLineEditSection(_section.getEditorData()) {
			@Override
			public void synchronize() {
				super.synchronize();
				_eLocalObject = dLine;
				if (dLine instanceof PacDCLine) {
					_feature = PacbasePackage.eINSTANCE.getPacDCLine_GCLines();
				} else if (dLine instanceof PacDHLine) {
					_feature = PacbasePackage.eINSTANCE.getPacDHLine_GCLines();
				}
			}
		};
	}

	/**
	 * Shows the comment lines again, after the editor's model changed.
	 */
	public void refresh(boolean forceInput) {
		if (_gcLineSection != null) {
			_gcLineSection.refresh();
		}
	}
}
