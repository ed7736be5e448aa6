/*
 * A wizard page for creating an entity that adds a skeleton field, made of a text field and a
 * browse button, after the name field. The browse button opens a selection dialog limited to
 * skeletons reachable from the chosen project's paths. Skeletons in the selected location whose
 * type differs from the type given to the constructor are hidden from that dialog. The chosen
 * element is kept in _skeleton and shown as its name plus its package. The page counts as complete
 * only when the superclass checks pass, the field is filled and the chosen skeleton's document
 * loads again against the project's paths.
 */
package com.ibm.pdp.mdl.skeleton.editor.wizard.page;

import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class SourceCodeWizardPage extends PTRadicalEntityWizardPage {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor"  + //$NON-NLS-S$
			"\n5725-H03" + //$NON-NLS-S$
			"\n(C) Copyright Example Vendor 2014, 2015.   All rights reserved." +  //$NON-NLS-S$
			"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-S$
	
	/** The skeleton text */
	public Text _txtSkeleton;
	
	/** The browse button  */
	public Button _pbBrowse;
	
	/** The currently selected skeleton */
	public IPTElement _skeleton;
	
	/** The skeleton type */	
	private String _skeletonType = null;
	
	/**
	 * Constructor
	 * @param pageName The page name
	 * @param entityType The entity type
	 * @param skeletonType The type of the skeletons that can be selected
	 */
	public SourceCodeWizardPage(String pageName, String entityType, String skeletonType) {
		super(pageName);
		// The entity type is wrapped in a one-element array because the label lookups take their
		// arguments as an array.
		String[] array = new String[]{entityType};
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, array));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner")); //$NON-NLS-1$
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, array));
		// Kept only for getExcludedSkeletons, which compares each skeleton's type against it.
		this._skeletonType = skeletonType;
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_source_crea"; //$NON-NLS-1$
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void createGroupAfterName(Composite parent) {		
		// Create skeleton label
		PTWidgetTool.createLabel(parent, SkeletonMessage._SKELETON + ": "); //$NON-NLS-1$
		// Create skeleton composite
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		// The cast assumes the helper gave the composite GridData layout data; a span of 1 puts
		// the text and button composite in the one column beside the label.
		GridData gridData = (GridData) composite.getLayoutData();
		gridData.horizontalSpan = 1;
		// Create text field
		_txtSkeleton = PTWidgetTool.createTextField(composite, false, true);
		// Create browse button 
		_pbBrowse = PTWidgetTool.createPushButton(composite, PTWizardLabel._BROWSE, true);
		// Registering the button routes its clicks to handleButtonSelected.
		addSelectionListener(_pbBrowse);
	}
	
	/**
	 * {@inheritDoc}
	 */ 
	protected void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _pbBrowse) {
			// Only skeletons can be selected
			List<String> selectableTypes = new ArrayList<String>();
			// This type key is also the folder name that getExcludedSkeletons reads.
			selectableTypes.add("skeleton"); //$NON-NLS-1$
							
			// Prompt dialog
			SelectTypeDialog dialog = 
					new SelectTypeDialog(
							getShell(), 
							KernelDialogLabel._SELECT + " " + SkeletonMessage._SKELETON,  //$NON-NLS-S$
							PTNature.getPaths(_cbbProjectName.getText()),
							selectableTypes,
							null,
							getExcludedSkeletons(),
							((PTRadicalEntityWizard)getWizard()).getWizardFacet(),
							false,
							false,
							true);
				if (dialog.open() == Dialog.OK) {
					// Set skeleton panel with selected skeleton
					_skeleton = dialog.getSelection().get(0);
					String pack = _skeleton.getPackage() != null ? _skeleton.getPackage().getName() : ""; //$NON-NLS-S$
					// A skeleton ABC in package pk shows as "ABC - pk"; with no package or a blank
					// package name it shows as "ABC".
					String text = pack.trim().length() != 0 ? _skeleton.getName() + " - " + pack : _skeleton.getName(); //$NON-NLS-S$
					_txtSkeleton.setText(text);
					// Validation runs again here so that the error message and the page state
					// match the new selection.
					setPageComplete(isPageComplete());
				}
			}
	}
	
	/**
	 * Returns the skeletons of the selected location whose type differs from the expected skeleton type
	 */
	private Set<IPTElement> getExcludedSkeletons() {
		Set<IPTElement> skeletons = new HashSet<IPTElement>();
		IPTLocation location = PTViewService.getSelectedLocation();
		// When the selected location is not opened, the empty set is returned and no skeleton is
		// excluded.
		if (location.isOpened()) {
			IPTFolder folder = location.getFolder("skeleton"); //$NON-NLS-1$
			Iterator<IPTElement> elements = folder.elements();
			while (elements.hasNext()) {
				IPTElement element = elements.next();
				// Each element is loaded as a Skeleton from its project, its package name (null
				// when it has none) and its name, so that its type can be read.
				Skeleton skeleton = (Skeleton) PTModelService.getResource(element.getProject().getName(), element.getPackage() != null ? element.getPackage().getName() : null, element.getName(), "skeleton"); //$NON-NLS-1$
				// If the page was built for type X, a skeleton of type Y lands in the excluded set
				// and is hidden in the dialog.
				if (!skeleton.getType().equals(_skeletonType)) skeletons.add(element);
			}
			return skeletons;
		} else {
			return skeletons;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */	
	@Override
	public boolean isPageComplete() {
		// Test super check
		if (!super.isPageComplete()) {
			return false;
		}
		// Check skeleton panel
		if (_txtSkeleton.getText().trim().equals("")) { //$NON-NLS-S$
			this.setErrorMessage(SkeletonMessage._SKELETON_SELECTION);
			return false;
		}
		// Check if a valid skeleton is selected
		List<String> paths = PTNature.getPaths(_cbbProjectName.getText());
		// The selected document is loaded again against the current project's paths, because the
		// project combo may have changed since the skeleton was picked; null means the skeleton
		// can't be resolved from that project.
		Skeleton skeleton = (Skeleton) PTResourceManager.loadResource(_skeleton.getDocument(), paths, null);
		if (skeleton == null) {
			this.setErrorMessage(SkeletonMessage._SKELETON_SELECTION);
			return false;
		}
		// Reset error message
		this.setErrorMessage(null);
		return true;
	}
	
}
