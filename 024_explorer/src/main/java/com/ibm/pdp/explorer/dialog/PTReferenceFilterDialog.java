/*
 * Lets the user check which artifact types to exclude, and returns the checked types as a set of
 * type strings. The candidate types come from the preferred facet's predefined folders and from
 * every artifact contributor's accepted types, each wrapped in a placeholder PTArtifact whose
 * Document carries the type and a display name; the list is sorted by that name and cached.
 * createDialogArea builds the checklist and the select-all and deselect-all buttons, then setInput
 * checks the rows whose type is already in the excluded set passed to the constructor. On OK the
 * set is rebuilt from the checked rows, and the caller reads it through getExcludedTypes once the
 * dialog has closed.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.view.provider.PTArtifactTypeLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class PTReferenceFilterDialog 
       extends Dialog {

	/**
     *
     * Explorer's copyright.
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Checklist with one row per candidate type; a checked row means that type is excluded.
	 */
	private CheckboxTableViewer _cbtvTypes;
	
	private Button _pbAll;
	
	private Button _pbNone;
	
	/**
	 * Lazily built, sorted list of placeholder artifacts, created once by getInputArtifacts and
	 * reused by setInput, the buttons and okPressed so they all refer to the same row objects.
	 */
	private List<PTArtifact> _inputArtifacts;
	
	/**
	 * Type strings to exclude; may be null until getExcludedTypes creates an empty set.
	 */
	private Set<String> _excludedTypes;
	
	/**
	 * 
	 * Build an instance of PTReferenceFilterDialog.
	 * 
	 * @param shell The parent shell.
	 * @param excludedTypes The artifact types initially checked.
	 */
	public PTReferenceFilterDialog (Shell shell, Set<String> excludedTypes) {
        super(shell);
        // Adds SWT.RESIZE so the checklist can be enlarged beyond its 270 by 250 size hint.
        setShellStyle(getShellStyle() | SWT.RESIZE);

        _excludedTypes = excludedTypes;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
	    super.configureShell(shell);
	    shell.setText(PTDialogLabel.getString(PTDialogLabel._REFERENCE_FILTER_DIALOG_TITLE));
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		
		Composite composite = (Composite) super.createDialogArea(parent);
        
		// Create information label.
        String label = PTDialogLabel.getString(PTDialogLabel._ARTIFACT_TYPES);
        PTWidgetTool.createLabel(composite, label);
        
        // Create list group.
        createListGroup(composite);
        
        // Create button group.
        createButtonGroup(composite);

        // initialize the widgets.
        setInput();
        
        return composite;
	}

	protected String getContextId() {
		return "";
	}
	
	private void createListGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		composite.setLayoutData(gridData);
		
		// Create a table viewer instance.
		_cbtvTypes = CheckboxTableViewer.newCheckList(composite, SWT.UP | SWT.BORDER);
        
		// Set the content provider.
		_cbtvTypes.setContentProvider(new ArrayContentProvider());
        
		// Set the label provider.
		_cbtvTypes.setLabelProvider(new PTArtifactTypeLabelProvider());
        
		// Set layout data.
		gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.widthHint = 270;
		gridData.heightHint = 250;
		_cbtvTypes.getControl().setLayoutData(gridData);
		
		// Each check or uncheck recomputes whether the OK button is enabled.
		_cbtvTypes.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent e) {
				boolean enabled = isDialogComplete();
				getButton(IDialogConstants.OK_ID).setEnabled(enabled);
			}
		});
	}
	
    private void createButtonGroup(Composite parent) {
    
        // Create composite.
        Composite composite = PTWidgetTool.createComposite(parent, 2, false);
        
        GridData gridData = new GridData(SWT.END, GridData.FILL, true, false);
        
        composite.setLayoutData(gridData);
        
        // Create the select all button.
        String pbLabel = PTDialogLabel.getString(PTDialogLabel._SELECT_ALL);
        _pbAll = PTWidgetTool.createPushButton(composite, pbLabel, true);
        
        _pbAll.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e) {
        		handleButtonSelected(e);
        	}
        });
        
        // Create the deselect all button.
        pbLabel = PTDialogLabel.getString(PTDialogLabel._DESELECT_ALL);
        _pbNone = PTWidgetTool.createPushButton(composite, pbLabel, true);
        
        _pbNone.addSelectionListener(new SelectionAdapter() {  
        	public void widgetSelected(SelectionEvent e) {
        		handleButtonSelected(e);
        	}
		});
    }
        
	/**
	 * Both buttons share this handler, which tells them apart by the event's widget.
	 */
	public void handleButtonSelected (SelectionEvent e) {
		if (e.widget == _pbAll) {
			// Checks every row, including types that were not in the initial excluded set.
			_cbtvTypes.setCheckedElements(getInputArtifacts().toArray());
			_cbtvTypes.refresh();

			boolean enabled = isDialogComplete();
			getButton(IDialogConstants.OK_ID).setEnabled(enabled);
		} else if (e.widget == _pbNone) {
			// An empty array unchecks all rows; OK remains governed by isDialogComplete.
			_cbtvTypes.setCheckedElements(new Object[0]);
			_cbtvTypes.refresh();

			boolean enabled = isDialogComplete();
			getButton(IDialogConstants.OK_ID).setEnabled(enabled);
		}
	}
	
	/**
	 * 
	 * Sets the input of the table viewer.
	 */
	private void setInput () {
		// The viewer's elements and the rows checked below come from the same cached list, so
		// setChecked finds each artifact.
		_cbtvTypes.setInput(getInputArtifacts());
		
		for(PTArtifact artifact : getInputArtifacts()) {
			// Rows are matched by Document type, not by display name; with a null excluded set
			// nothing is checked.
			if(getExcludedTypes().contains(artifact.getDocument().getType())) {
				_cbtvTypes.setChecked(artifact, true);
			}
		}
	}
	
	private List<PTArtifact> getInputArtifacts() {
		if(_inputArtifacts == null) {
			// The comparator orders by display name, and TreeSet treats equal names as duplicates,
			// keeping only the first one added; folders are added before contributor types, so a
			// folder displayed "FOO" hides a contributor type "foo".
			Set<PTArtifact> sortedArtifacts = new TreeSet<PTArtifact>(new Comparator<PTArtifact>() {
				
				@Override
				public int compare(PTArtifact artifact0, PTArtifact artifact1) {
					return artifact0.getDocument().getName().compareTo(artifact1.getDocument().getName());
				}
			});
			
			// Each predefined folder of the preferred facet becomes a row whose type is the folder
			// name and whose label is its display name.
			PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
			for(PTPredefinedFolder predefinedFolder : facet.getFolders()) {
				Document metaDocument = MetaFactory.eINSTANCE.createDocument();
				metaDocument.setType(predefinedFolder.getName());
				metaDocument.setName(predefinedFolder.getDisplayName());
				sortedArtifacts.add(new PTArtifact(metaDocument));
			}
			
			for(IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors()) {
				for(String type : artifactContributor.getAcceptedTypes()) {
					Document metaDocument = MetaFactory.eINSTANCE.createDocument();
					metaDocument.setType(type);
					// Contributor types have no display name, so the upper-cased type serves as
					// the label, e.g. "foo" is shown as "FOO".
					metaDocument.setName(type.toUpperCase());
					sortedArtifacts.add(new PTArtifact(metaDocument));
				}
			}
			
			// Copies the sorted set into a list so later iterations keep the alphabetical order.
			_inputArtifacts = new ArrayList<PTArtifact>();
			_inputArtifacts.addAll(sortedArtifacts);
		}
		
		return _inputArtifacts;
	}
	
	/**
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Dropping the old reference makes getExcludedTypes start a new HashSet, so the set handed
		// to the constructor is left unchanged and types unchecked in the dialog are no longer
		// listed.
		_excludedTypes = null;
		
		for(PTArtifact artifact : getInputArtifacts()) {
			if(_cbtvTypes.getChecked(artifact)) {
				// Only checked rows contribute; if none are checked the result is an empty set
				// rather than null.
				getExcludedTypes().add(artifact.getDocument().getType());
			}
		}
		
		// Called last so the dialog closes only after the excluded set has been rebuilt.
		super.okPressed();
	}
	
	/**
	 * Never returns null: an empty set is created on first use when none was supplied or after
	 * okPressed has reset it.
	 */
	public Set<String> getExcludedTypes() {
		if(_excludedTypes == null) {
			_excludedTypes = new HashSet<String>();
		}
		return _excludedTypes;
	}
	
	private boolean isDialogComplete() {
		return true;
	}
}
