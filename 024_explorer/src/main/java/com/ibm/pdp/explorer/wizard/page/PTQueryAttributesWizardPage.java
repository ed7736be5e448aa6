/*
 * Builds a wizard page where the user chooses which attributes a query shows and in what order.
 * getPreferredAttributes lazily builds one shared list from a preference holding space-separated
 * attribute ids. If that preference is absent, the configuration's default ids are used.
 * setVisible hands this same list to the table viewer, so the add, remove and move actions edit
 * the list in place and then refresh the viewer. refresh() enables the buttons according to the
 * table selection, and updatePreferences writes the list back as ids under the configuration's
 * preference key.
 */
package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.dialog.PTAddQueryAttributeDialog;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.provider.PTQueryResultLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Wizard page for choosing and ordering the attributes shown by a query.
 * 
 */
public class PTQueryAttributesWizardPage extends PTWizardPage implements IPTPreferences
{
	/**
	 * Copyright text.
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Soft\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Soft 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
		+ "restricted by GSA ADP Schedule Contract with Acme Soft."; //$NON-NLS-1$

	/**
	 * Source of the available attributes, the default ids and the preference key;
	 * getPreferredAttributes and updatePreferences dereference it.
	 */
	private PTSerializerConfiguration _configuration = null;
	/**
	 * Built on first use by getPreferredAttributes; this one list is both the table input and what
	 * the actions edit.
	 */
	private List<PTAttributeItem> _preferredAttributes= null;

	private TableViewer _tblViewer = null;

	private Button _pbAdd;
	private Button _pbRemove;
	private Button _pbMoveUp;
	private Button _pbMoveDown;

	public PTQueryAttributesWizardPage(String pageName, PTSerializerConfiguration configuration) {
		super(pageName);
		_configuration = configuration;

		if (configuration != null && configuration.getTitleAndDescriptions() != null) {
			// Element 3 of the configuration's title and description array becomes the page title;
			// without that array the generic label is used.
			setTitle(configuration.getTitleAndDescriptions()[3]);
		} else {
			setTitle(PTWizardLabel.getString(PTWizardLabel._QUERY_ATTRIBUTES_PAGE_TITLE));
		}

		setDescription(PTWizardLabel.getString(PTWizardLabel._QUERY_ATTRIBUTES_PAGE_DESC));
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
	}

	/**
	 * Creates the top level control for this dialog page under the given parent composite.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	public void createControl(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		setHelp(composite);

		_tblViewer = new TableViewer(new Table(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION));
		_tblViewer.getTable().setHeaderVisible(true);
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		_tblViewer.getTable().setLayoutData(gridData);

		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new PTQueryResultLabelProvider());

		// Each selection change re-enables the buttons that fit the new selection.
		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				refresh();
			}
		});

		String[] headers = new String[] {PTWizardLabel.getString(PTWizardLabel._QUERY_ATTRIBUTES_COLUMN)};
		for (int i=0; i<headers.length; i++) {
			TableColumn column = new TableColumn(_tblViewer.getTable(), SWT.NONE);
			column.setText(headers[i]);
			if (i == 0) {
				column.setAlignment(SWT.CENTER);
				column.setWidth(300);
				column.setResizable(true);
			}
		}

		createButtons(composite);

		// set defaults
		setErrorMessage(null);
		setMessage(null);

		setupData();
		setControl(composite);
	}

	private void createButtons(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);

		GridData gridData = new GridData(SWT.END, SWT.FILL, false, true);
		composite.setLayoutData(gridData);

		_pbAdd = createButton(composite, PTPageLabel.getString(PTWizardLabel._ADD_COLUMN), SWT.END);
		_pbRemove = createButton(composite, PTPageLabel.getString(PTWizardLabel._REMOVE_COLUMN), SWT.END);
		_pbMoveUp = createButton(composite, PTPageLabel.getString(PTWizardLabel._MOVE_UP_COLUMN), SWT.END);
		_pbMoveDown = createButton(composite, PTPageLabel.getString(PTWizardLabel._MOVE_DOWN_COLUMN), SWT.END);
	}

	private Button createButton(Composite parent, String label, int style) {
		Button pbButton = PTWidgetTool.createPushButton(parent, label, style);
		addSelectionListener(pbButton);
		return pbButton;
	}

	/**
	 * Refreshes the buttons depending on the selection.
	 */
	public void refresh() {
		// Starts from everything disabled. Remove needs at least one selected row, and the move
		// buttons need exactly one, because moveAttribute shifts rows one at a time by their
		// current index.
		_pbRemove.setEnabled(false);
		_pbMoveUp.setEnabled(false);
		_pbMoveDown.setEnabled(false);

		IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();
		if (selection.size() > 0) {
			_pbRemove.setEnabled(true);
			if (selection.size() == 1) {
				// cannot move when multiple selected
				_pbMoveUp.setEnabled(true);
				_pbMoveDown.setEnabled(true);
			}
		}
	}


	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// Tells the four buttons apart by the event's widget; Add needs no selection, so it is
		// never disabled here.
		if (e.widget == _pbAdd) {
			addAttribute();
		} else if (e.widget == _pbRemove) {
			removeAttribute();
		} else if (e.widget == _pbMoveUp) {
			moveAttribute(-1);
		} else if (e.widget == _pbMoveDown) {
			moveAttribute(+1);
		}
	}


	private void addAttribute() {
		PTAddQueryAttributeDialog dialog = new PTAddQueryAttributeDialog(getShell(), _configuration, getPreferredAttributes());
		if (dialog.open() == IDialogConstants.OK_ID) {
			// Inserts right after the first selected row, or at the end when nothing is selected.
			// With [A, B, C] and B selected, the index is 2 and the new attributes go between B
			// and C.
			Object selectedObject = ((IStructuredSelection) _tblViewer.getSelection()).getFirstElement();
			int index = getPreferredAttributes().size();
			if (selectedObject != null) {
				index = getPreferredAttributes().indexOf(selectedObject) + 1;
			}
			getPreferredAttributes().addAll(index, dialog.getAddedAttributes());
			_tblViewer.refresh();
		}
	}


	private void removeAttribute() {
		Iterator<?> iterator = ((IStructuredSelection) _tblViewer.getSelection()).iterator();
		while (iterator.hasNext()) {
			// Removes each selected item from the list by equality, then redraws once.
			PTAttributeItem attribute = (PTAttributeItem) iterator.next();
			getPreferredAttributes().remove(attribute);
		}
		_tblViewer.refresh();
	}


	private void moveAttribute(int direction) {
		Iterator<?> iterator = ((IStructuredSelection) _tblViewer.getSelection()).iterator();
		while (iterator.hasNext()) {
			PTAttributeItem attribute = (PTAttributeItem) iterator.next();

			// Removes the item and reinserts it one place over, clamped to the list bounds. With
			// [A, B, C], moving B up removes it at index 1 and inserts it at max(0, 0), giving [B,
			// A, C]. Moving C down inserts it at min(2, 3) = 2, so the list is unchanged.
			int index = getPreferredAttributes().indexOf(attribute);
			getPreferredAttributes().remove(attribute);
			if (direction > 0) {
				getPreferredAttributes().add(Math.min(getPreferredAttributes().size(), index+1), attribute);
			} else if (direction < 0) {
				getPreferredAttributes().add(Math.max(0, index-1), attribute);
			}
		}
		_tblViewer.refresh();		
	}


	@Override
	public boolean isPageComplete() {
		// The page counts as complete as soon as at least one attribute is chosen.
		if (getPreferredAttributes().size() > 0)
				return true;
		return false;
	}


	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if (visible) {
			// Setting the input each time the page is shown makes the table show the current
			// shared list.
			_tblViewer.setInput(getPreferredAttributes());
			_tblViewer.getTable().setFocus();
		}
		refresh();
	}


	private void setupData() {
	}


	public List<PTAttributeItem> getPreferredAttributes() {
		if (_preferredAttributes== null) {
			_preferredAttributes= new ArrayList<PTAttributeItem>();

			StringBuilder buffer = new StringBuilder();
			for (String attributeId : _configuration.getDefAttributeIds()) {
				buffer.append(attributeId).append(" ");
			}
			// The default value is the configuration's default ids joined with spaces, for example
			// "name type". Stored ids are split on single spaces, and ids the configuration does
			// not know are dropped.
			String preferredAttributeIds = _prefs.get(_configuration.getPrefKey(), buffer.toString().trim());
			for (String attributeId : preferredAttributeIds.split(" ")) {
				PTAttributeItem attribute = _configuration.getAttribute(attributeId);
				if (attribute != null) {
					_preferredAttributes.add(_configuration.getAttribute(attributeId));
				}
			}
		}
		return _preferredAttributes;
	}


	public void updatePreferences() {
		// Writes the ids in list order, separated by spaces, which is the format
		// getPreferredAttributes splits on when it reads them back.
		StringBuilder buffer = new StringBuilder();
		for (PTAttributeItem attribute : getPreferredAttributes()) {
			buffer.append(attribute.getId()).append(" ");
		}
		_prefs.put(_configuration.getPrefKey(), buffer.toString().trim());
	}
}
