package com.ibm.pdp.mdl.generic.editor.celleditor;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.wizard.PTWizard;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelEditorPlugin;
import com.ibm.pdp.mdl.kernel.widgets.control.PDPEntity;
import com.ibm.pdp.mdl.kernel.wizard.FloatingRadicalEntityWizard;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;
import com.ibm.pdp.widgets.ui.control.PDPAbstractPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * A popup picker allowing the selection of a radical entity
 */
public class ReferenceSelectionPicker extends PDPAbstractPicker {
	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014. All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The editor
	 */
	GenericDesignFormEditor _editor;

	/**
	 * The eReference
	 */
	EReference _eReference;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            {@link Composite} The parent object of this
	 * @param style
	 *            int The parent style
	 * @param editor
	 *            {@link GenericDesignFormEditor} The editor
	 */
	public ReferenceSelectionPicker(final Composite parent, int style,
			final GenericDesignFormEditor editor, EReference eRef) {
		super(parent, style);
		_editor = editor;
		_eReference = eRef;
	}

	/**
	 * Creates the entity control of the picker
	 * 
	 * @param cell
	 * @param style
	 * @return
	 */
	protected PDPAbstractControl createPDPControl(final Composite cell,
			int style) {
		// The caller's style always gets left alignment added. The control is stored before it is
		// returned, so the base picker and the caller hold the same instance.
		setPDPControl(new PDPEntity(cell, SWT.LEFT | style));
		return getPDPControl();
	}

	/**
	 * Opens the selection dialog and returns the selected entity or the
	 * displayed text
	 * 
	 * @param editor
	 */
	protected Object openDialogBox(final Control editor) {
		Shell shell = editor.getShell();
		// Allowed types always come from the reference given at construction, whatever feature the
		// editor currently has selected.
		List<String> selectableTypes = EntityModelWrapper
				.getRadicalEntityExtensions(_editor.getEditorData()
						.getElement().getFacet(), _eReference);
		Set<IPTElement> excludes = new HashSet<IPTElement>();
		String title = KernelDialogLabel._SELECT + " "; //$NON-NLS-1$
		// Exactly one allowed type puts its display name in the title. Any other count shows the
		// all-elements label.
		if (selectableTypes.size() == 1) {
			title += _editor.getEditorData().getElement().getFacet()
					.getTypeDisplayName(selectableTypes.get(0));
		} else {
			title += KernelDialogLabel._ALL_ELEMENTS;
		}
		// The flag after the facet is true only for a single allowed type, consistent with the
		// title. The exclusion set is always empty.
		SelectTypeDialog dialog = new SelectTypeDialog(shell, title, _editor
				.getEditorData().getPaths(), selectableTypes, null, excludes,
				_editor.getEditorData().getElement().getFacet(), false,
				selectableTypes.size() == 1, false);
		if (dialog.open() == Window.OK) {
			// The first selected element that resolves to a radical entity is returned, and any
			// further selections are ignored.
			List elements = dialog.getSelection();
			// get selected values
			for (int i = 0; i < elements.size(); i++) {
				PTElement element = (PTElement) elements.get(i);
				Document metaDocument = element.getDocument();
				// the data is the resource or the text => object that is
				// returned
				RadicalEntity radicalEntity = null;
				// With a null or empty meta type the lookup uses the type alone. Otherwise the
				// meta type is passed too.
				if (metaDocument.getMetaType() == null
						|| metaDocument.getMetaType().length() == 0) {
					radicalEntity = PTModelService.getResource(
							metaDocument.getProject(),
							metaDocument.getPackage(), metaDocument.getName(),
							metaDocument.getType());
				} else {
					radicalEntity = PTModelService.getResource(
							metaDocument.getProject(),
							metaDocument.getPackage(), metaDocument.getName(),
							metaDocument.getMetaType(), metaDocument.getType());
				}
				if (radicalEntity != null) {
					return radicalEntity;
				}
			}
		}
		// Cancelling, or a selection that resolves to nothing, returns the text already displayed.
		return getDisplayText();
	}

	/**
	 * This method initializes the picker buttons
	 * 
	 * @param style
	 *            int style of the control
	 * @return void.
	 */
	@Override
	protected void initialize(int style) {
		super.initialize(style);
		Button result = createButton(this, style);
		result.setImage(KernelEditorPlugin.getDefault().getImage(
				"broken_link"));
		result.setText("");
		result.setToolTipText(KernelEditorLabel._ADD_FREE_RELATIONSHIP);
		result.addListener(SWT.Selection, new Listener() {
			// Add Free Relationship action
			public void handleEvent(Event e) {
				// Dropping "all" limits the wizard to concrete types of the reference. Only the
				// first "all" entry is removed.
				List<String> selectableTypes = EntityModelWrapper
						.getRadicalEntityExtensions(_editor.getEditorData()
								.getElement().getFacet(), _eReference);
				// trick to limit selectable types to the one of the features
				// (and not "all")
				selectableTypes.remove("all");
				PTWizard wizard = new FloatingRadicalEntityWizard(
						selectableTypes.toArray(new String[selectableTypes
								.size()]), new String[0]);
				if (wizard != null) {
					WizardDialog dialog = new WizardDialog(getShell(), wizard);
					if (dialog.open() == Window.OK) {
						setValue(wizard.getData());
					}
					// Listeners are notified whether the wizard was confirmed or cancelled.
					notifyChanges(true);
				}
			}
		});
		result = createButton(this, style);
		result.setImage(KernelEditorPlugin.getDefault().getImage("PacRemove"));
		result.setText(""); //$NON-NLS-1$
		result.setToolTipText(PTEditorLabel._REMOVE_BUTTON);
		result.addListener(SWT.Selection, new Listener() {
			public void handleEvent(final Event e) {
				// The value is cleared before notifying, so listeners see the emptied reference.
				setValue(null);
				notifyChanges(true);
			}
		});
	}

	/**
	 * Keeps one instance per design URI, preferring the one whose project
	 * comes first in the paths
	 * 
	 * @param instances
	 * @return
	 */
	protected List<PTElement> filter(List<PTElement> instances) {
		List<String> paths = _editor.getEditorData().getPaths();
		// filter on the project paths
		Map<String, PTElement> designURIs = new HashMap<String, PTElement>();
		for (PTElement element : instances) {
			Document metaDocument = element.getDocument();
			// Instances from projects outside the editor paths never reach the result.
			if (paths.contains(metaDocument.getProject())) {
				String designURI = PTElement.getDesignURI(metaDocument);
				PTElement existing = designURIs.get(designURI);
				if (existing != null) {
					// For a duplicate design URI, the path order decides which project wins. With
					// paths [A, B], an A copy is kept over a B copy in either input order, and a
					// second copy from the same project replaces the first.
					for (String path : paths) {
						if (metaDocument.getProject().equals(path)) {
							designURIs.put(designURI, element);
							break;
						} else if (existing.getDocument().getProject().equals(
								path)) {
							break;
						}
					}
				} else {
					designURIs.put(designURI, element);
				}
			}
		}
		// The order follows the hash map, not the input list. No instances gives an empty list.
		return new ArrayList<PTElement>(
				designURIs.values());
	}
}
