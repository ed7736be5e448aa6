package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelEditorPlugin;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Section that edits the lines of an entity in a tree with buttons beside it (add, remove, move),
 * laid out as the button-position preference says.
 */
public abstract class AbstractEditableTableSection extends PTFlatPageSection {

	/**
	 * The button-position preference: 0 the tree then the buttons side by side, 1 the buttons then
	 * the tree, 2 the buttons in a row above the tree.
	 */
	protected int _buttonPref = 0;

	/**
	 * The lines selected last.
	 */
	protected IStructuredSelection _selectionLines;

	public AbstractEditableTableSection(PTEditorData editorData) {
		super(editorData);
		IPreferenceStore preferenceStore = KernelEditorPlugin.getDefault().getPreferenceStore();
		if (preferenceStore.contains("com.ibm.pdp.mdl.kernel.editor.preferences.editor.button_position")) { //$NON-NLS-1$
			_buttonPref = preferenceStore.getInt("com.ibm.pdp.mdl.kernel.editor.preferences.editor.button_position"); //$NON-NLS-1$
		}
	}

	/**
	 * The entity that holds the lines.
	 */
	public RadicalEntity getLocalObject() {
		return _eRadicalObject;
	}

	/**
	 * The Pacbase extension of a data element, or null.
	 */
	protected PacDataElement getLocalObject(DataElement dataElement) {
		return (PacDataElement) getExtension(dataElement, PacDataElement.class);
	}

	/**
	 * The Pacbase extension of a data aggregate, or null.
	 */
	protected PacDataAggregate getLocalObject(DataAggregate dataAggregate) {
		return (PacDataAggregate) getExtension(dataAggregate, PacDataAggregate.class);
	}

	/**
	 * The Pacbase extension of a data unit, or null.
	 */
	protected PacDataUnit getLocalObject(DataUnit dataUnit) {
		return (PacDataUnit) getExtension(dataUnit, PacDataUnit.class);
	}

	private static Object getExtension(RadicalEntity entity, Class<?> extensionClass) {
		for (Object extension : entity.getExtensions()) {
			if (extensionClass.isInstance(extension)) {
				return extension;
			}
		}
		return null;
	}

	/**
	 * A toggle button that shows the section's tree alone in its page (the page marks that control
	 * with PTFlatPage._MAX_CONTROL in a sash form), and then shows the whole page again.
	 */
	protected Button createMaxButton(Composite parent) {
		final Button button = fWf.createButton(parent, PacbaseEditorLabel.getString(PacbaseEditorLabel._MAXIMIZE_BUTTON), SWT.TOGGLE);
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				for (Control control = _mainComposite; control != null; control = control.getParent()) {
					if (PTFlatPage._MAX_CONTROL.equals(control.getData()) && control.getParent() instanceof SashForm) {
						((SashForm) control.getParent()).setMaximizedControl(button.getSelection() ? control : null);
						return;
					}
				}
			}
		});
		return button;
	}

	@Override
	protected void addSpecificItems(IMenuManager menu) {
		addSpecificEntitiesItem(menu);
	}

	/**
	 * Adds the section's own items to the context menu of its tree.
	 */
	protected void addSpecificEntitiesItem(IMenuManager menu) {
	}
}
