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
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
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

	/**
	 * The lines a find runs through; none by default.
	 */
	public List<EObject> initListPrm() {
		return new ArrayList<EObject>();
	}

	/**
	 * The lines a find runs through when it is limited to the selected lines; the selection as is
	 * by default.
	 */
	public List<EObject> mapList(List<EObject> selectionList) {
		return new ArrayList<EObject>(selectionList);
	}

	/**
	 * The text of a line that a find compares with the searched text; none by default.
	 */
	public String getObjectType(EObject obj) {
		return ""; //$NON-NLS-1$
	}

	/**
	 * The index of a line in the list a find runs through.
	 */
	public int getIndexStr(EObject obj, List<EObject> listObj) {
		return listObj.indexOf(obj);
	}

	/**
	 * Refreshes the other sections of the page, after the selection of this one changed.
	 */
	public void refreshOtherSections(boolean forceInput) {
		if (getPage() == null) {
			return;
		}
		for (Enumeration<?> sections = getPage().getSections().elements(); sections.hasMoreElements();) {
			Object section = sections.nextElement();
			if (section != this && section instanceof PTFlatPageSection) {
				((PTFlatPageSection) section).refresh();
			}
		}
	}

	/**
	 * Opens the find dialog on the lines of this section.
	 */
	protected void findAction() {
		new FindTextDialog(_mainComposite.getShell(), this, FindTextDialog.getListPrm(),
				(IStructuredSelection) getSelection(), null, FindTextDialog.isHasChanged()).open();
	}

	/**
	 * Whether the selection holds only field complements.
	 */
	public boolean onlyPacCELineFieldComplement(IStructuredSelection selection) {
		for (Object object : selection.toList()) {
			if (!(object instanceof PacCELineFieldComplement)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether a removal keeps only the lines of the selection that are no field complements: the
	 * selection holds both, and the complements go with their fields.
	 */
	protected static boolean isFilterToBeApplied(AbstractEditableTableSection section, ISelection selection) {
		boolean complements = false;
		boolean others = false;
		for (Object object : ((IStructuredSelection) selection).toList()) {
			if (object instanceof PacCELineFieldComplement) {
				complements = true;
			} else {
				others = true;
			}
		}
		return complements && others;
	}

	/**
	 * The line number of a CS line added beside the selected one: the first number after the
	 * selected line's that no other line of the same category and segment code holds.
	 */
	protected int findLineNumber(PacAbstractCSLine selectedLine) {
		int lineNumber = selectedLine.getLineNumber() + 1;
		if (selectedLine.eContainer() == null) {
			return lineNumber;
		}
		List<?> lines = (List<?>) selectedLine.eContainer().eGet(selectedLine.eContainmentFeature());
		boolean used = true;
		while (used) {
			used = false;
			for (Object object : lines) {
				PacAbstractCSLine line = (PacAbstractCSLine) object;
				if (line.getLineNumber() == lineNumber && line.getCategoryNature() == selectedLine.getCategoryNature()
						&& String.valueOf(line.getSegmentCode()).equals(String.valueOf(selectedLine.getSegmentCode()))) {
					used = true;
					lineNumber++;
					break;
				}
			}
		}
		return lineNumber;
	}
}
