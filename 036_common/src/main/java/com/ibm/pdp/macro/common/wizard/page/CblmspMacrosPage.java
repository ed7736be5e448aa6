/*
 * Wizard page that lets the user pick macros from a checkable tree rooted at the location
 * currently selected in the explorer view. createControl builds the tree through createMacroGroup,
 * gives it the location as its only root, and pre-checks the macros in that location's PacMacro
 * folder that are also in the explorer selection. The page counts as complete whenever at least
 * one tree item is checked, and the All and None buttons set that state directly.
 */
package com.ibm.pdp.macro.common.wizard.page;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.provider.CblmspGenerateContentProvider;
import com.ibm.pdp.macro.common.provider.CblmspGenerateLabelProvider;
import com.ibm.pdp.mdl.pacbase.PacMacro;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Wizard page for selecting the macros to process
 *
 */
public class CblmspMacrosPage extends WizardPage {   

	// Tree of elements with check boxes
	public ContainerCheckedTreeViewer 	_cbtvElements;	
	
	// Available elements
	private List _availableMacros = null; // Folders available to this Location
	
	// Root elements of the tree
	protected List<Object> 	   _elements  = new ArrayList<Object>();	
	
	/**
	 * Push buttons that check the tree's root elements or clear every check; their listeners are
	 * attached in createMacroGroup.
	 */
	private Button 	_pbAll; 
	private Button 	_pbNone; 

	/**
	* 
	* @param pageName  String
	* @param availableFolders List
	*/
	public CblmspMacrosPage(String pageName, List availableFolders) {
		super(pageName);
		// Kept for createMacroGroup, which hands this list to the tree's content provider, so it
		// must be set before createControl runs.
		_availableMacros = availableFolders;
		setTitle(MacroLabels.WIZARD_PAGE_TITLE);
		setDescription(MacroLabels.WIZARD_PAGE_DESCRIPTION);
	}

	/**
	* Create controls
	* 
	* @param parent Composite
	*/
	public void createControl(Composite parent) {
		
		// set Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);

		setHelp(composite);
		
		// Create Macro group
		createMacroGroup(composite);
		
		/*
		 * Check the macros that are selected and fill the tree
		 */
		setErrorMessage(null);
		setMessage(null);
		// Collects only the IPTElement items of the explorer selection, so the folder loop below
		// can test each macro for membership.
		HashSet<Object> selectPacMacro = new HashSet<Object>();
		
		// Get the selection
		for (Iterator it = PTViewService.getSelection().iterator(); it.hasNext();) {
			Object ob = it.next();
			if (ob instanceof IPTElement) {
				selectPacMacro.add(ob);
			}
		}
		// With no selected location the tree gets no input, nothing is checked and isPageComplete
		// stays false.
		IPTLocation location = PTViewService.getSelectedLocation();
		if (location != null) {		
			
			// Initialize selected location
			_elements.add(location);
			// The input is a one-item list holding the location, so the location is the single
			// root the All button checks.
			_cbtvElements.setInput(_elements);	
			// Expand to show Location > PacMacros > PacMacro
			_cbtvElements.expandToLevel(3);
			
			// Walks every element of the folder named after PacMacro; only elements found in the
			// selection are checked, but each one is expanded.
			for (Iterator iterator = location.getFolder(PacMacro.class.getSimpleName()).elements(); iterator.hasNext();) {
				Object obj = iterator.next();
				if (selectPacMacro.contains(obj)) {
					_cbtvElements.setChecked(obj, selectPacMacro.contains(obj));
				}
				_cbtvElements.setExpandedState(obj, true);
			}
		}		
		// Registers the composite as the page's control once the tree is filled and checked.
		setControl(composite);
	}
	
	/**
	* Create Macro selection group
	* 
	* @param parent Composite
	*/
	protected void createMacroGroup(Composite parent) {

		// Macros group
		Group group = PTWidgetTool.createGroup(parent, 2, MacroLabels.GENERATE_PAGE_HEADER);
		// The cast relies on PTWidgetTool giving the group GridData layout data; the same holds
		// for tablePane below.
		GridData gridData = (GridData) group.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		
		// Content with buttons
		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
		gridData = (GridData) tablePane.getLayoutData();
		gridData.grabExcessVerticalSpace = true;

		// Left pane : Tree Viewer with check boxes and content provider
		_cbtvElements = new ContainerCheckedTreeViewer(tablePane, 2176);
		gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.widthHint = 300;
		gridData.heightHint = 300;
		_cbtvElements.getTree().setLayoutData(gridData);
		_cbtvElements.setContentProvider(new CblmspGenerateContentProvider(_availableMacros));
		_cbtvElements.setLabelProvider(new CblmspGenerateLabelProvider());
		// Every check or uncheck recomputes completion, so the wizard's buttons follow whether
		// anything is still checked.
		_cbtvElements.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent e) {
				CblmspMacrosPage.this.setPageComplete(CblmspMacrosPage.this.isPageComplete());
			}
		});

		// Buttons All/None
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		_pbAll = PTWidgetTool.createPushButton(buttonPane, MacroLabels.SELECT_ALL, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_elements != null) {
					// Passes only the root elements and then marks the page complete directly,
					// without asking isPageComplete.
					_cbtvElements.setCheckedElements(_elements.toArray());
					_cbtvElements.refresh();
					setPageComplete(true);
				}
			}
		});

		_pbNone = PTWidgetTool.createPushButton(buttonPane, MacroLabels.NONE, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// An empty array clears every check, so the page is then marked incomplete.
				_cbtvElements.setCheckedElements(new Object[] {});
				_cbtvElements.refresh();
				setPageComplete(false);
			}
		});
	}

	/**
	 * Get page context id
	 *
	 * @return String
	 */
	protected String getContextId() {
		// The context id is the help plugin id followed by ".Init_cblmsp".
		return new StringBuilder(String.valueOf(PdpMacroPlugin._HELP_PLUGIN)).append(".").append("Init_cblmsp").toString();
	}

	public boolean isPageComplete() {

		// Any checked item counts, whether it is the location, a folder or a single macro.
		if (_cbtvElements.getCheckedElements().length == 0) {
			return false;
		}

		return true;
	}

	/**
	* Set the help for the composite
	* 
	* @param composite Composite
	*/
	public void setHelp(Composite composite) {
		// Applies the same context id that createControl set on the parent, so help resolves to
		// one topic inside the page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}
}
