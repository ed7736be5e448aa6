/*
 * Builds the wizard page that lists the PacMacro elements of the selected location which have a
 * matching .cblgen file, shows them in a checkable tree with every entry checked at first, and
 * offers select-all and none buttons. The constructor fills the folder list that createMacroGroup
 * hands to the content provider. createControl builds the widgets before it fills the tree, so the
 * tree exists before any element is set. The owning wizard reads the checked elements straight
 * from the public tree field.
 */
package com.ibm.pdp.macro.pacbase.wizard.page;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.provider.CblmspGenerateContentProvider;
import com.ibm.pdp.macro.common.provider.CblmspGenerateLabelProvider;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.mdl.pacbase.PacMacro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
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
 * This page allow to choose generated folders and elements
 * 
 */
@SuppressWarnings("restriction")
public class RepriseCblgenCblmspPage extends WizardPage {

	/** The available pac components */
	private List _availableCblgen = null;
	/** The elements tree view*/
	public ContainerCheckedTreeViewer _cbtvElements;
	/** The elements available for reprise */
	protected List<IPTElement> _elements = new ArrayList<IPTElement>();
	/** The select all button */
	private Button _pbAll;
	/** The none button */
	private Button _pbNone;
	/** The available components */
	List _folders = null;
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Default constructor
	 * 
	 * @param pageName
	 */
	public RepriseCblgenCblmspPage(String pageName) {
		super(pageName);

		// The folder list must be ready before createControl runs, because the content provider is
		// built from it; it holds only the PacMacro simple name.
		_availableCblgen = getAvailableFolders();

		setTitle(PdpMacroPacbaseLabels.REPRISE_PAGE_TITLE);
		setDescription(PdpMacroPacbaseLabels.REPRISE_PAGE_DESCRIPTION);
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, getContextId());
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		setHelp(composite);
		createMacroGroup(composite);
		setErrorMessage(null);
		setMessage(null);

		// With no selected location the tree stays empty and the buttons stay enabled, but
		// isPageComplete still returns false because nothing is checked.
		IPTLocation location = PTViewService.getSelectedLocation();
		if (location != null) {
			// Traitement des pacmacros
			Iterator<IPTElement> iterator = location
					.getFolder(PacMacro.class.getSimpleName()).elements();
			while (iterator.hasNext()) {
				IPTElement pte = iterator.next();

				// The .cblgen name is the element path cut at the first ".pacmacro" and given the
				// ".cblgen" suffix, so "/P/src/M1.pacmacro" becomes "/P/src/M1.cblgen".
				String path = pte.getPath().toString();
				StringBuilder sb = new StringBuilder();
				sb.append(path.substring(0, 
						path.indexOf(new StringBuilder(".")
								.append(PacMacro.class.getSimpleName().toLowerCase()).toString())));
				sb.append(".cblgen");
				String fileNameCblgen = sb.toString();

				// findMember gives null when nothing exists at that path, so only elements whose
				// .cblgen file is present are offered.
				IFile rGen = (IFile)ResourcesPlugin.getWorkspace().getRoot().findMember(fileNameCblgen);
				if (rGen != null && rGen.exists()) {
					_elements.add(pte);
				}
			}
			// Every offered element starts checked, so Finish is available at once.
			if (_elements.size() > 0) {
				_cbtvElements.setInput(_elements);
				for (int i = 0; i < _elements.size(); i++) {
					IPTElement pte = _elements.get(i);
					_cbtvElements.setChecked(pte, true);
				}
			}
			else {
				// With nothing to offer, the buttons are disabled and the page is marked
				// incomplete, so Finish stays off.
				setDescription(PdpMacroPacbaseLabels.NO_REPRISE);
				_pbAll.setEnabled(false);
				_pbNone.setEnabled(false);
				this.setPageComplete(false);
			}
		}
		setControl(composite);
	}

	/**
	 * Create a macro controls
	 * 
	 * @param parent
	 */
	protected void createMacroGroup(Composite parent) {
		Group group = PTWidgetTool.createGroup(parent, 2,
				MacroLabels.GENERATE_PAGE_HEADER);
		GridData gridData = (GridData) group.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		  
		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
		gridData = (GridData) tablePane.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
		
		_cbtvElements = new ContainerCheckedTreeViewer(tablePane, 2176);
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 300;
		gridData.heightHint = 300;
		_cbtvElements.getTree().setLayoutData(gridData);
		// The content provider receives the folder list built in the constructor.
		_cbtvElements.setContentProvider(new CblmspGenerateContentProvider(_availableCblgen));
		_cbtvElements.setLabelProvider(new CblmspGenerateLabelProvider());
		_cbtvElements.addCheckStateListener(new ICheckStateListener() {
				public void checkStateChanged(CheckStateChangedEvent e) {
					// Re-reading completeness from the tree keeps the Finish button in step with
					// every single check change.
					setPageComplete(isPageComplete());
				}
		});
		
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		_pbAll = PTWidgetTool.createPushButton(buttonPane, MacroLabels.SELECT_ALL, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (_elements != null) {
					// Select all checks every offered element and marks the page complete
					// directly, without querying the tree.
					_cbtvElements.setCheckedElements(_elements.toArray());
					_cbtvElements.refresh();
					setPageComplete(true);
				}
			}
		});
		
		_pbNone = PTWidgetTool.createPushButton(buttonPane, MacroLabels.NONE, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// None clears every check, which leaves the page incomplete.
				_cbtvElements.setCheckedElements(new Object[0]);
				_cbtvElements.refresh();
				setPageComplete(false);
			}
		});
	}
		
	/**
	 * @return the available folders
	 */
	public List getAvailableFolders() {
		// The list is created once on the first call, and later calls return that same list.
		if (_folders == null) {
			_folders = new ArrayList();
			_folders.add(PacMacro.class.getSimpleName());
		}
		return _folders;
	}

	protected String getContextId() {
		// The help context id is the help plugin id followed by ".Reprise_cblgen_cblmsp", and the
		// same id is set on both the parent and the page composite.
		return new StringBuilder(PdpMacroPlugin._HELP_PLUGIN).append(".").append("Reprise_cblgen_cblmsp").toString();
	}

	/**
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		// Completeness depends only on whether at least one item is checked; this override ignores
		// the flag stored by setPageComplete, so the wizard's canFinish sees the live tree state.
		if(_cbtvElements.getCheckedElements().length == 0) return false;
		return true;
	}

	/**
	 * Set the help tag for this page
	 * 
	 * @param composite
	 */
	public void setHelp(Composite composite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}
}
