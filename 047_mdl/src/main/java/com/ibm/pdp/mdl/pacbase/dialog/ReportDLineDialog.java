/*
 * Shows a read-only text preview of one report category's edition lines: a 264-column ruler, then
 * one text line per edition line. Each line puts the matching label text at the start and fills
 * each structure target's width with X characters from its column, taking the width from the data
 * element's output picture. The dialog does not block on open. handleTableSelectionChanged
 * switches it to the category of the single selected category or edition line, and refresh redraws
 * the title and the preview. close tells the report editor the dialog is going away.
 */
package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.dialog.PTEditorDialog;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.editor.ReportFlatEditor;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ReportDLineDialog extends PTEditorDialog {

	public static final String copyright = 
		"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Sample Vendor 2010, 2019.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - " +  //$NON-NLS-1$
		"Use, duplication or disclosure restricted " + //$NON-NLS-1$
		"by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Width of every preview line in columns; the ruler, the blank line and the X fill are all
	 * built to this length.
	 */
	private static int _MAX_LENGTH = 264;

	private Text _txtPreview;

	private String _ruleLabel;

	private String _emptyLabel;

	private String _fullLabel;

	private Font _font;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param flatSection
	 * @param field
	 */
	public ReportDLineDialog(Shell parentShell, PTFlatPageSection flatSection,
			PacCategory field) {
		super(parentShell, flatSection, field);
		// setBlockOnOpen(false) makes open return immediately instead of waiting for the dialog to
		// close.
		setShellStyle(SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.RESIZE);
		setBlockOnOpen(false);

		// sb is a 99-character block: "....+...." and then, for i from 1 to 9, the digit i
		// followed by "....+....", so digit i falls on column 10*i and '+' on columns 5, 15, 25
		// and so on.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			if (i > 0) {
				sb.append(Integer.toString(i));
			}
			sb.append("....+...."); //$NON-NLS-1$
		}
		StringBuilder sbRule = new StringBuilder(sb.toString());
		// The ruler is 99 + (1 + 99) + (1 + 64) = 264 characters, and the added "0" characters
		// mark columns 100 and 200.
		sbRule.append(new StringBuilder("0").append(sb.toString()).toString()); //$NON-NLS-1$
		sbRule.append(new StringBuilder("0") //$NON-NLS-1$
				.append(sb.toString().substring(0, 64)).toString());
		_ruleLabel = sbRule.toString();

		// Blank template for each preview line and the source of the X fill, both _MAX_LENGTH
		// long.
		StringBuilder sbErase = new StringBuilder();
		StringBuilder sbFull = new StringBuilder();
		for (int i = 0; i < _MAX_LENGTH; i++) {
			sbErase.append(' ');
			sbFull.append('X');
		}
		_emptyLabel = sbErase.toString();
		_fullLabel = sbFull.toString();

		_font = JFaceResources.getTextFont();
	}

	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		String[] array = { ((PacCategory) _eLocalObject).getCategoryID() };
		shell.setText(PacbaseDialogLabel.getString(
				PacbaseDialogLabel._DLINE_DIALOG_TITLE, array));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		dialogArea.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Preferred size of 800 by 300; the text's scroll bars reach the rest of the 264 columns.
		gd.widthHint = 800;
		gd.heightHint = 300;
		dialogArea.setLayoutData(gd);

		createPreviewGroup(dialogArea);

		refresh();

		return dialogArea;
	}

	private void createPreviewGroup(Composite parent) {
		int style = SWT.READ_ONLY | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL;
		_txtPreview = new Text(parent, style);
		GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		_txtPreview.setLayoutData(gd);
		_txtPreview.setFont(_font);
	}

	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		Object selectedObject = null;
		IStructuredSelection selection = (IStructuredSelection) e
				.getSelection();
		// A multiple or empty selection leaves selectedObject null and clears _eLocalObject, and
		// refresh then leaves the title and preview unchanged.
		if (selection.size() == 1) {
			selectedObject = selection.getFirstElement();
		}
		_eLocalObject = null;
		if (selectedObject instanceof PacCategory) {
			_eLocalObject = (PacCategory) selectedObject;
		} else if (selectedObject instanceof PacEditionLine) {
			PacEditionLine pacEditionLine = (PacEditionLine) selectedObject;
			if (pacEditionLine.eContainer() instanceof PacCategory) {
				_eLocalObject = (PacCategory) pacEditionLine.eContainer();
			}
		}
		refresh();

	}

	public void refresh() {
		if (_eLocalObject instanceof PacCategory) {
			updateTitle();
			updatePreview();
		}
	}

	private void updateTitle() {
		String[] array = { ((PacCategory) _eLocalObject).getCategoryID() };
		getShell().setText(PacbaseDialogLabel.getString(
				PacbaseDialogLabel._DLINE_DIALOG_TITLE, array));
	}

	private void updatePreview() {
		StringBuilder sbPreview = new StringBuilder(_ruleLabel);
		if (_eLocalObject instanceof PacCategory) {
			PacCategory pacCategory = (PacCategory) _eLocalObject;
			Iterator itLines = pacCategory.getEditionLines().iterator();
			while (itLines.hasNext()) {
				PacEditionLine pacEditionLine = (PacEditionLine) itLines
						.next();
				// Each edition line goes on a new line and starts as a copy of the 264-space
				// blank, so unfilled columns print as spaces.
				sbPreview.append(System.getProperty("line.separator")); //$NON-NLS-1$
				StringBuilder sbLine = new StringBuilder(_emptyLabel);
				PacReport rp = (PacReport) ((PacCategory) _eLocalObject)
						.getOwner();
				// A label ID of zero or less means no label; otherwise the first L line with the
				// same ID is written from the first column.
				if (pacEditionLine.getLabelID() > 0) {
					Iterator<PacLabel> itL = rp.getLLines().iterator();
					while (itL.hasNext()) {
						PacLabel lb = itL.next();
						if (lb.getLabelID() == pacEditionLine.getLabelID()) {
							int colLB = lb.getLabel().length();
							sbLine.replace(0, colLB, lb.getLabel());
							break;
						}
					}
				}
				// Only the first CE structure with a matching ID is drawn; the break below ends
				// the search after it.
				if (pacEditionLine.getStructureID() > 0) {
					Iterator itCE = rp.getCELines().iterator();
					while (itCE.hasNext()) {
						PacStructure pacStructure = (PacStructure) itCE
								.next();
						if (pacStructure.getStructureID() == pacEditionLine
								.getStructureID()) {
							Iterator itTarget = pacStructure.getTargets()
									.iterator();
							while (itTarget.hasNext()) {
								PacTarget pacTarget = (PacTarget) itTarget
										.next();
								int col = pacTarget.getColumn();
								DataDefinition dataDefinition = pacTarget
										.getDataDefinition();
								DataDescription dataDescription = pacTarget
										.getDataDescription();

								// if DataDefinition not null, get DataElement and DataDescription
								if (dataDefinition != null) {
									List paths = _section.getEditorData()
											.getPaths();
									DataElement dataElement = (DataElement) PTResourceManager
											.loadResource(dataDefinition,
													paths);
									dataDescription = dataElement
											.getDataDescription();
								}

								if (dataDescription != null) {
									// size restarts at 0 for each target; the last
									// PacDataElementDescription extension sets it, and a
									// description without one leaves the target undrawn.
									int size = 0;
									Iterator itExt = dataDescription
											.getExtensions().iterator();
									while (itExt.hasNext()) {
										DataDescriptionExtension dataDescriptionExtension = (DataDescriptionExtension) itExt
												.next();
										if (dataDescriptionExtension instanceof PacDataElementDescription) {
											PacDataElementDescription ped = (PacDataElementDescription) dataDescriptionExtension;
											String pic = ped
													.getOutputFormat();
											PacPictureParser parser = null;
											// A "TS" picture also needs the internal timestamp's
											// fraction and time zone to compute its capacity; any
											// other picture is parsed from the format alone.
											if (!pic.trim().equals("TS")) { //$NON-NLS-1$
												parser = new PacPictureParser(
														pic);
											} else {
												parser = new PacPictureParser(
														pic,
														ped.getInternalTimestamp()
																.getFraction(),
														ped.getInternalTimestamp()
																.getTimezone());
											}
											size = parser.getCapacity();
										}
									}
									// Columns are 1-based and only 1 to 263 are drawn, with the
									// fill clipped at the line end: column 260 with size 10
									// becomes index 259, and 259 + 10 = 269 > 264, so size drops
									// to 5 and indexes 259 to 263 become XXXXX.
									if (col > 0 && col < _MAX_LENGTH
											&& size > 0) {
										col--;
										if (col + size > _MAX_LENGTH) {
											size = _MAX_LENGTH - col;
										}
										// Where target ranges overlap, later targets overwrite
										// earlier ones.
										sbLine.replace(col, col + size,
												_fullLabel
														.substring(0, size));
									}
								}
							}
							break;
						}
					}
				}
				sbPreview.append(sbLine);
			}
		}
		_txtPreview.setText(sbPreview.toString());
	}

	@Override
	public boolean close() {
		// Notifies the report editor before the dialog closes; the cast requires the section's
		// editor to be a ReportFlatEditor.
		ReportFlatEditor editor = (ReportFlatEditor) _section
				.getEditorData().getEditor();
		editor.closeDLineDialog();
		return super.close();
	}
}
