package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.dialog.PTSelectDialog;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Selects the Pacbase design elements of one type (the simple name of its model class, such as
 * DataAggregate or PacScreen) that the location holds in the projects of the paths. The style is
 * SWT.SINGLE or SWT.MULTI; the selection holds the chosen PTElements.
 */
public class SelectPacbaseCallDialog extends PTSelectDialog {

	private PTLocation _location;

	private String _type;

	private int _style;

	/**
	 * The elements of the location of the edited element, in the editor's paths.
	 */
	public SelectPacbaseCallDialog(Shell shell, PTEditorData editorData, String type, int style) {
		super(shell, editorData);
		_location = editorData.getElement().getLocation();
		_type = type.toLowerCase();
		_style = style;
	}

	/**
	 * The elements of the given location, in the given paths.
	 */
	public SelectPacbaseCallDialog(Shell shell, PTLocation location, List<String> paths, String type, int style) {
		super(shell, paths);
		_location = location;
		_type = type.toLowerCase();
		_style = style;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
		shell.setText(facet != null ? facet.getTypeDisplayName(_type) : _type);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		TableViewer viewer = new TableViewer(composite, (_style & (SWT.SINGLE | SWT.MULTI)) | SWT.BORDER | SWT.V_SCROLL);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 350;
		gridData.heightHint = 250;
		viewer.getControl().setLayoutData(gridData);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new PTElementLabelProvider());
		viewer.addSelectionChangedListener(event -> getButton(IDialogConstants.OK_ID).setEnabled(!event.getSelection().isEmpty()));
		viewer.addDoubleClickListener(event -> okPressed());
		_viewer = viewer;
		setInput();
		return composite;
	}

	/**
	 * The elements of the type in the location, or of each type that {@link #accept(String)} takes.
	 */
	@Override
	protected List getInstances() {
		if (_instances == null) {
			List<PTElement> elements = new ArrayList<PTElement>();
			if (_location != null) {
				for (PTElement element : _location.getElements().values()) {
					if (accept(element.getDocument().getType())) {
						elements.add(element);
					}
				}
			}
			_instances = elements;
		}
		return _instances;
	}

	/**
	 * Whether the elements of a design type are offered.
	 */
	protected boolean accept(String type) {
		return _type.equals(type);
	}

	@Override
	protected void okPressed() {
		_selection = ((IStructuredSelection) _viewer.getSelection()).toList();
		super.okPressed();
	}
}
