/*
 * Lets the user pick a destination project and, unless the preferred facet is "pacbase", a package
 * for a list of explorer elements, then passes the move to the current action policy. The
 * constructor takes the source project, package and location from the first element.
 * createDialogArea offers only workspace projects whose nature has that same location. Each edit
 * in either combo reruns isDialogComplete, which updates the error label and returns whether OK
 * may be enabled. The package combo is built only outside "pacbase", so every use of it repeats
 * that facet check.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class PTMoveDialog  extends Dialog {
	
	// Widgets
	private Combo _cbbProjectName;
	private Combo _cbbPackageName;
	private Label _lblImage;
	private Label _lblError;
	
	// Elements
	private List<PTElement> _elements;
	/**
	 * These stay empty when the element list is empty, so only projects whose nature location
	 * equals "" would be offered.
	 */
	private String _fromProject = "";
	private String _fromPackage = "";
	private String _fromLocation = "";
	
	/**
	 * Constructor
	 * @param parentShell
	 */
	public PTMoveDialog(Shell parentShell, List<PTElement> elements) {
		super(parentShell);

		// Adds SWT.RESIZE to the default shell style so the user can resize the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		
		// The element
		_elements = elements;
		// Only the first element is read; the other elements' project, package and location are
		// not consulted.
		if( _elements.size() > 0){
			PTElement element = _elements.get(0);
			_fromProject = element.getDocument().getProject();
			_fromPackage = element.getDocument().getPackage();
			_fromLocation = element.getLocationName();
		}
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		
		String text = PTDialogLabel.getString(PTDialogLabel._MOVE_DIALOG_TITLE);
		shell.setText(text);
	}
	
	/**
	 * Create the dialog box
	 * @param parent The parent composite
	 * @return
	 */
	protected Control createDialogArea(Composite parent) {
		
		// Main composite
		Composite composite = (Composite)super.createDialogArea(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		GridData gd2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.FILL_VERTICAL);
		gd2.heightHint = 80;
		gd2.widthHint = 400;
		composite.setLayoutData(gd2);
		
		// Create the new project label
		PTWidgetTool.createLabel(composite, PTDialogLabel.getString(PTDialogLabel._NEW_PROJECT_LABEL));

		// The new project text
		_cbbProjectName = PTWidgetTool.createDropDownCombo(composite);
		
		// With the "pacbase" facet no package row is built and _cbbPackageName stays null.
		if (!PTModelManager.getPreferredFacet().equals("pacbase")) {
			// Create the new package label
			PTWidgetTool.createLabel(composite, PTDialogLabel.getString(PTDialogLabel._NEW_PACKAGE_LABEL));
			
			// The new package text
			_cbbPackageName = PTWidgetTool.createDropDownCombo(composite);
		}
		// Fill the combo
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for(IProject project : projects) {
			
			// Project nature
			PTNature nature = PTNature.getNature(project.getName());
			// Projects without a nature are skipped; with source location "A", a project whose
			// nature location is "A" is listed and one with "B" is not.
			if( nature != null ){
				if(nature.getLocation().equals(_fromLocation))
					_cbbProjectName.add(project.getName());
			}
		}
		
		if (!PTModelManager.getPreferredFacet().equals("pacbase")) {
			// Package names come from the currently selected location, not from _fromLocation.
			for(String packageName : PTModelManager.getSelectedLocation().getPackages().keySet())
				_cbbPackageName.add(packageName);
		}
		// The message group
		createMessageGroup(composite);
		
		// Set the default text
 		_cbbProjectName.setText(_fromProject);
		
		// Add a modify listener
		_cbbProjectName.addModifyListener(new ModifyListener() {
			// The listener is added after the default text is set, so that initial setText runs no
			// validation; OK stays disabled until the user edits a combo.
			public void modifyText(ModifyEvent e) {
					boolean enabled = isDialogComplete();
					getButton(IDialogConstants.OK_ID).setEnabled(enabled);
			}
		});
		
		// The same guard as above keeps this away from the null package combo.
		if (!PTModelManager.getPreferredFacet().equals("pacbase")) {
			// The package combo
			_cbbPackageName.setText(_fromPackage);
			
			// Add a modify listener
			_cbbPackageName.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
						boolean enabled = isDialogComplete();
						getButton(IDialogConstants.OK_ID).setEnabled(enabled);
				}
			});
		}
		return composite;
	}
	
	/**
	 * @return the context ID of the current dialog
	 */
	private String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Refactor_move";
	}
	
	/**
	 * Create the message area
	 * @param parent The parent composite
	 */
	private void createMessageGroup(Composite parent) {
		
		// Create the composite for the status message
		Composite pane = PTWidgetTool.createComposite(parent, 2, 2, false);
		// Assumes PTWidgetTool gives the pane GridData; aligning it to END and grabbing spare
		// height pushes the message row to the bottom.
		GridData gd22 = (GridData)pane.getLayoutData();
		gd22.verticalAlignment = GridData.END;
		gd22.grabExcessVerticalSpace = true;
		// Image
		_lblImage = PTWidgetTool.createLabel(pane,"");		
		
		// Create the error message
		_lblError = PTWidgetTool.createLabel(pane,"");
	}
		
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createButtonBar(Composite parent) {
		
		Control control = super.createButtonBar(parent);
		// No validation has run yet, so OK starts disabled and only a modify listener can enable
		// it.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		return control;
	}
	
	/**
	  * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	  */
	protected void okPressed() {
	
		Shell shell = getShell();
		// Put the cursor to busy
		Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);
		// The wait cursor shows while processMove runs; it is reset and disposed afterwards, since
		// an SWT Cursor holds a system resource.
		shell.setCursor(waitCursor);
		
		String newProject = _cbbProjectName.getText();
		String newPackage = "";
		if (!PTModelManager.getPreferredFacet().equals("pacbase")) {
			newPackage = _cbbPackageName.getText();
		} 
		// A set, so several elements from the same document give a single design id.
		Set<String> designIds = new HashSet<String>();
		for (PTElement element : _elements)
		{
			designIds.add(element.getDocument().getId());
		}
		// Get the current action policy
		IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
		
		// The move reports to a monitor that shows nothing, so the busy cursor is the only
		// feedback.
		IProgressMonitor progressMonitor = new NullProgressMonitor();
		actionPolicy.processMove(designIds, newProject, newPackage, progressMonitor);
		// Put the cursor back
		shell.setCursor(null);
		waitCursor.dispose();
		
		// Closes with OK only after processMove has returned.
		super.okPressed();
	}
	
	/**
	 * Set the error message
	 * @param message
	 */
	private void setErrorMessage(String message) {
		
		// A null message clears both the icon and the text instead of showing an error.
		if(message != null) {
			_lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error"));
			_lblError.setText(message);
		}
		else {
			_lblImage.setImage(null);
			_lblError.setText("");
		}
		
		// Packing lets the labels resize to fit the new text.
		_lblError.getParent().pack();
		_lblError.getParent().redraw();			
	}	
	/**
	 * @return if the entry is valid
	 */
	private boolean isDialogComplete() {
		
		// Checks run in order and each later check runs only while complete is still true, so the
		// label shows the first failure only.
		boolean complete = true;
		
		String projectName = _cbbProjectName.getText();
		String packageName = "";
		if (!PTModelManager.getPreferredFacet().equals("pacbase")) {
			packageName = _cbbPackageName.getText();			
		}
		
		// An empty project name disables OK without an error, since nothing has been typed yet.
		if (projectName.length() == 0) {			
			setErrorMessage(null);
			complete = false;
		}
		else {
			
			// Get the workspace
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			
			// Project name validation
			IStatus status = workspace.validateName(projectName, IResource.FILE);
			// workspace.validateName rejects names with characters or forms not allowed for a
			// resource.
			if (!status.isOK()) {
				setErrorMessage(status.getMessage());
				complete = false;
			}
			else {
				
				// Check if the selected project is of the same type
				PTLocation location = PTModelManager.getLocation(_fromLocation);
				PTNature nature = PTNature.getNature(projectName);
				// A mismatch is reported only when both the source location and the target's
				// nature are found; a project with no nature passes this check.
				if(location != null && nature != null && !location.getName().equals(nature.getLocation())) {
					String[] array = {projectName, nature.getLocation()};
					String message = PTWizardLabel.getString(PTWizardLabel._PROJECT_MSG, array);
					setErrorMessage(message);	
					complete = false;
				}
			}
			
			// Package name validation
			if (complete && packageName.length() > 0) {
				// The package is checked only when it is not empty, so an empty package is
				// accepted.
				status = workspace.validateName(packageName, IResource.FILE);
				
				// Check if the package name is valid
				if (!status.isOK()) {
					setErrorMessage(status.getMessage());
					complete = false;
				}
			}
			// Clears any earlier message once every check has passed.
			if (complete)
				setErrorMessage(null);			
		}
		
		return complete;
	}
}
