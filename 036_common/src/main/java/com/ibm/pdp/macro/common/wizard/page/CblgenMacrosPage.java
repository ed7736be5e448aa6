/*
 * Builds the wizard page where the user checks the elements to generate, in a tree grouped under
 * the selected location. The constructor stores the folder list. createControl then calls
 * createMacroGroup, which creates the viewer and its providers, before it seeds the viewer with
 * the current shadow location, so that order must be kept. The seeded list `_elements` is both the
 * tree's input and what "Select All" checks. The check listener and both buttons call
 * setPageComplete, and the overridden isPageComplete decides completion from the checked elements.
 */
package com.ibm.pdp.macro.common.wizard.page;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.view.tool.PTWidgetTool;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.provider.CblgenGenerateContentProvider;
import com.ibm.pdp.macro.common.provider.CblgenGenerateLabelProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Wizard page for selecting the macros to generate
 */
public class CblgenMacrosPage extends WizardPage {
	/**
	 * Handed to the content provider in createMacroGroup, so it must be set before createControl
	 * runs.
	 */
	private List _availableMacros = null;
	/** Tree of the macros */
	public ContainerCheckedTreeViewer _cbtvElements;

	/**
	 * Top-level tree input; createControl adds at most one shadow location, so it stays empty when
	 * no location is selected.
	 */
	protected List _elements = new ArrayList();

	/** The "Select All" button */
	private Button _pbAll;
	/** The "Deselect All" button */
	private Button _pbNone;

	/**
	 * Constructor
	 * @param pageName The name of the page
	 * @param availableFolders macros from pacbase
	 */
	public CblgenMacrosPage(String pageName, List availableFolders) {
		super(pageName);
		this._availableMacros = availableFolders;

		setTitle(MacroLabels.WIZARD_PAGE_TITLE);
		setDescription(MacroLabels.WIZARD_PAGE_DESCRIPTION);
	}

	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent) {
		// help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

		// create main composite
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);

		// set help
		setHelp(composite);

		// create macro group
		createMacroGroup(composite);

		setErrorMessage(null);
		setMessage(null);

		/* CheckedElements' initialization */
		// get the currently selected location
		PTLocation currentLocation = PTModelManager.getSelectedLocation();
		// With no selected location the tree gets no input, nothing can be checked, and the page
		// stays incomplete.
		if (currentLocation != null) {
			// Wraps the selected location's name in its shadow location for the "pacbase" kind,
			// which becomes the tree's single root.
			PTShadowLocation shadowLocation = PTShadowLocation.getShadowLocation(currentLocation.getName(), "pacbase");
			_elements.add(shadowLocation);
			_cbtvElements.setInput(_elements);
			// Expanding before checking ensures the tree items for the selection exist before
			// their check and expanded state is set.
			_cbtvElements.expandToLevel(3);
			// elements currently selected
			for (Iterator iterator = shadowLocation.getSelection().iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				// make all nodes checked
				_cbtvElements.setChecked(object, true);
				_cbtvElements.setExpandedState(object, true);
			}
		}

		// define control
		setControl(composite);
	}

	// create group attached to macro
	protected void createMacroGroup(Composite parent) {
		GridData gd;
		// Creates the groups
		Group group = PTWidgetTool.createGroup(parent, 2, MacroLabels.GENERATE_PAGE_HEADER);

		gd = (GridData) group.getLayoutData();
		gd.grabExcessVerticalSpace = true;

		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);

		gd = (GridData) tablePane.getLayoutData();
		gd.grabExcessVerticalSpace = true;

		// tree viewer of the elements
		_cbtvElements = new ContainerCheckedTreeViewer(tablePane, SWT.BORDER | 128);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.widthHint = 300;
		gd.heightHint = 300;
		_cbtvElements.getTree().setLayoutData(gd);

		// init providers for the viewer

		_cbtvElements.setContentProvider(new CblgenGenerateContentProvider(_availableMacros));
		_cbtvElements.setLabelProvider(new CblgenGenerateLabelProvider());

		_cbtvElements.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Because isPageComplete is overridden, the flag passed here is not what the
				// wizard reads; the call mainly makes the container refresh its buttons, e.g.
				// enabling Finish after the first check.
				setPageComplete(isPageComplete());
			}
		});

		// buttons
		Composite buttonbox = PTWidgetTool.createComposite(group, 1, false);

		buttonbox.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		_pbAll = PTWidgetTool.createPushButton(buttonbox, MacroLabels.SELECT_ALL, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent event) {
				if (_elements != null) {
					// Checking the root containers makes the ContainerCheckedTreeViewer check
					// every descendant as well.
					_cbtvElements.setCheckedElements(_elements.toArray());
					_cbtvElements.refresh();
					setPageComplete(true);
				}
			}
		});

		_pbNone = PTWidgetTool.createPushButton(buttonbox, MacroLabels.NONE, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent event) {
				_cbtvElements.setCheckedElements(new Object[0]);
				_cbtvElements.refresh();
				// After clearing, isPageComplete also returns false, so the flag and the override
				// agree.
				setPageComplete(false);
			}
		});
	}

	/**
	 * Return the context ID for the context-sensitive help
	 */
	protected String getContextId() {
		// Same context id is used for both the parent and the page composite, so help resolves
		// identically on either.
		return PdpMacroPlugin._HELP_PLUGIN + "." + "Init_cblgen";
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		// Zero checked elements, including when the tree has no input, means the page is
		// incomplete and the wizard's canFinish is false.
		if (_cbtvElements.getCheckedElements().length == 0) {
			return false;
		}

		return true;
	}

	/**
	 * Defines context-sensitive help for the specified composite
	 */
	public void setHelp(Composite composite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}
}
