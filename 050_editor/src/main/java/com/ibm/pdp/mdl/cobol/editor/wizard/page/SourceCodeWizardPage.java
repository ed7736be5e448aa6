/*
 * Provides the wizard page for creating a COBOL program or copy source entity, with the label
 * chosen by the isProgram flag. After the inherited name field it adds a skeleton row made of a
 * text field and a Browse button. Clicking Browse opens a type dialog limited to "skeleton"
 * elements in the paths of the project named in the project combo, using the wizard's facet. The
 * chosen element is kept in _skeleton and its text shown in the field. Completion requires the
 * superclass checks plus non-blank skeleton text, so a skeleton must be picked before finishing.
 */
package com.ibm.pdp.mdl.cobol.editor.wizard.page;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class SourceCodeWizardPage
  extends PTRadicalEntityWizardPage
{
	/**
	 * Source code skeleton status
	 */
	public Text _txtSkeleton;
	public Button _pbBrowse;

	/**
	 * Local data
	 */
    public IPTElement _skeleton;

	/**
	 * Variable de identification de copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM" +
		"\n" +
		"5725-H03" +
		"\n" +
		"(C) Copyright IBM Corp. 2014.  " +
		" All rights reserved." +
		"\n" +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
		

	/**
	 * Constructeur
	 * @param parentName
	 */
	public SourceCodeWizardPage(String parentName, boolean isProgram)
	{
		super(parentName);

		// The flag picks which type label fills the title and description templates.
		String[] data = {isProgram ? CobolMessage._PROGRAM_TYPE : CobolMessage._COPY_TYPE};
		
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, data));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner")); //$NON-NLS-1$
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, data));

	}	
	
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage#getContextId()
	 */
	protected String getContextId()
	{
		return "com.ibm.pdp.doc.cshelp.SourceCode_creation"; //$NON-NLS-1$
	}	
	
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage#createGroupAfterName(org.eclipse.swt.widgets.Composite)
	 */
	protected void createGroupAfterName(final Composite inputGroup)
	{
		// The label fills one column of the input group; the side group below fills the next.
		PTWidgetTool.createLabel(inputGroup, SkeletonMessage._SKELETON + ": "); //$NON-NLS-1$

		// Skeleton text field and browse button
		Composite sideGroup = PTWidgetTool.createComposite(inputGroup, 2, false);
		GridData layoutData = (GridData) sideGroup.getLayoutData();
		// Span of 1 keeps the text field and button together in one cell beside the label.
		layoutData.horizontalSpan = 1;
		
		_txtSkeleton = PTWidgetTool.createTextField(sideGroup, false, true);
		_pbBrowse = PTWidgetTool.createPushButton(sideGroup, PTWizardLabel._BROWSE, true);
		// Registered so that its clicks are routed to handleButtonSelected.
		addSelectionListener(_pbBrowse);
		
	} // createGroupAfterName
	

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage#handleButtonSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	protected void handleButtonSelected(SelectionEvent e)
	{
		// Only the Browse button is acted on; other widgets' events are ignored here.
		if (e.widget == _pbBrowse)
		{
			List<String> elementTypes = new ArrayList<String>();
			elementTypes.add("skeleton"); //$NON-NLS-1$
			
			// query the location selected in the explorer (result not used)
			PTModelManager.getSelectedLocation();
			
			// The dialog title is "Select" plus the skeleton label. Search paths come from the
			// current project combo text, and the element type list holds only "skeleton".
			SelectTypeDialog dialog = new SelectTypeDialog(	
					getShell(), 
					KernelDialogLabel._SELECT + " " + SkeletonMessage._SKELETON, //$NON-NLS-1$
					PTNature.getPaths(_cbbProjectName.getText()), 
					elementTypes, 
					null, 
					null, 
					((PTRadicalEntityWizard) getWizard()).getWizardFacet(), 
					false, 
					false, 
					true);

			// open dialog
			if (dialog.open() == IDialogConstants.OK_ID)
			{
				// get selection
				_skeleton = dialog.getSelection().get(0);
								
				// Display text puts the name first, then the package. For example, skeleton SK1 in
				// package PK shows "SK1 - PK", while a blank package name shows just "SK1".
				String selectionStr = _skeleton.getPackage().getName();
				if (selectionStr.trim().length() != 0)
				{
					selectionStr = _skeleton.getName() + " - " + selectionStr; //$NON-NLS-1$
				}
				else
				{
					selectionStr = _skeleton.getName();
				}
				
				_txtSkeleton.setText(selectionStr);
								
				// Recomputes completeness at once so the error message and the Finish button
				// reflect the new selection.
				setPageComplete(isPageComplete());
			}
			
		}
	}

	/**
	 * @return OK for completion, KO otherwise
	 */
	public boolean isPageComplete()
	{
		// Superclass checks run first; if they fail, their outcome stands and the skeleton check
		// is skipped.
		if (!super.isPageComplete())
		{
			return false;
		}
		
		// Whitespace-only text counts as no selection and sets the skeleton-selection error.
		if (_txtSkeleton.getText().trim().equals("")) //$NON-NLS-1$
		{
			setErrorMessage(CobolMessage._SKELETON_SELECTION);			
			return false;
		}

		// Clears any earlier error once every check passes.
		setErrorMessage(null);			
		return true;
	}

}
