/*
 * Edits the length of the filler selected alone in the data call table.
 * handleTableSelectionChanged records that filler and refresh shows its length. handleFocusLost
 * parses the typed text, stores a changed length through setCommand, then asks the page to refresh
 * its sections.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Length of the filler selected in the data call table.
 */
public class FillerEditSection extends PTFlatPageSection {

	private Text _txtLength;

	/**
	 * The selected filler
	 */
	private Filler _eLocalObject;

	public FillerEditSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._FILLER_EDIT_SECTION_HEADER));
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._FILLER_EDIT_SECTION_DESCRIPTION));
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 6;
		_mainComposite.setLayout(layout);
		fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._FILLER_LENGTH));
		_txtLength = fWf.createText(_mainComposite, "", SWT.SINGLE); //$NON-NLS-1$
		_txtLength.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		addFocusListener(_txtLength);
		fWf.paintBordersFor(_mainComposite);
		refresh();
		return _mainComposite;
	}

	@Override
	protected void handleFocusLost(FocusEvent e) {
		if (_eLocalObject == null) {
			return;
		}
		try {
			// Example: ' 12 ' becomes 12 and is stored only if the filler's length differs; 'abc'
			// throws and nothing is stored.
			int length = Integer.parseInt(_txtLength.getText().trim());
			if (length != _eLocalObject.getLength()) {
				setCommand(_eLocalObject, KernelPackage.eINSTANCE.getFiller_Length(), length);
				getPage().refreshSections(false);
			}
		} catch (NumberFormatException e1) {
			// a length that is no number is not kept
		}
		// Runs on every path and rewrites the field with the stored length, so rejected text and
		// surrounding blanks disappear.
		refresh();
	}

	@Override
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		IStructuredSelection selection = (IStructuredSelection) e.getSelection();
		// Several selected rows, or a selected data call, clear the field and make it read-only.
		Object selected = selection.size() == 1 ? selection.getFirstElement() : null;
		_eLocalObject = selected instanceof Filler ? (Filler) selected : null;
		refresh();
	}

	@Override
	public void refresh() {
		_txtLength.setText(_eLocalObject == null ? "" : String.valueOf(_eLocalObject.getLength())); //$NON-NLS-1$
		_txtLength.setEditable(_eLocalObject != null && _editorData.isEditable());
	}
}
