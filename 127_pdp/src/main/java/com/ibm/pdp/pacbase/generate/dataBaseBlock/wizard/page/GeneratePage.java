/*
 * Builds the single wizard page where the user picks a destination folder and file name for a data
 * base block generation and, for relational block types, one of four generation options.
 * createControl takes the first selected element of the shared DataBaseBlockGeneration, loads its
 * PacBlockBase, fills in default folder and file values and shows any validity error. Modify
 * listeners keep _toFolder and _toFile in step with the text fields and force the file name to end
 * with the generation extension. selectOptionButton records the chosen option and checks the
 * matching radio. The wizard reads the three getters after the page is built.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.wizard.page;

import com.ibm.pdp.dataBaseBlock.action.DataBaseBlockGeneratorLauncher;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.dataBaseBlock.nls.DataBaseBlockLabels;
import com.ibm.pdp.pacbase.dataBaseBlock.plugin.DataBaseBlockGeneration;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.DbdConstants;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

public class GeneratePage extends WizardPage {

	private Text _txtToFile;
	private Text _txtToFolder;

	private String _toFile;
	private String _toFolder;


	private Button _pbBrowse;


	/**
	 * Supplies the selection; createControl uses only its first element, so the selection must not
	 * be empty.
	 */
	DataBaseBlockGeneration dbdGen;

	Group optionsGroup;


	private static final String C1LABEL = "C1"; //$NON-NLS-1$
	private static final String C2LABEL = "C2"; //$NON-NLS-1$
	private static final String C3LABEL = "C3"; //$NON-NLS-1$
	private static final String C4LABEL = "C4"; //$NON-NLS-1$

	private Button _C1Button;
	private Button _C2Button;
	private Button _C3Button;
	private Button _C4Button;


	/**
	 * Stays null unless the options group is built; it then starts at C1 and follows the radio
	 * clicks.
	 */
	private String option;


	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor 
	 * @param pageName
	 * @param dbdGeneration
	 */
	public GeneratePage(String pageName, DataBaseBlockGeneration dbdGeneration) {
		super(pageName);
		dbdGen = dbdGeneration;

		setTitle(DataBaseBlockLabels.WIZARD_PAGE_TITLE);
		setDescription(DataBaseBlockLabels.WIZARD_PAGE_DESCRIPTION);
	}

	public void createControl(Composite parent) {
		// Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				getContextId());

		/*
		 * Top level composition is 1 column, buttons are at the end of it.
		 */
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);

		setHelp(composite);
		

		/*
		 * Composition is intended for: label field [ ] button "to folder"
		 */
		Composite destComposite = PTWidgetTool.createComposite(composite,3, false);
		PTWidgetTool.createLabel(destComposite, "", 3); //$NON-NLS-1$

		PTWidgetTool.createLabel(destComposite,
				DataBaseBlockLabels._TO_FOLDER);
		_txtToFolder = PTWidgetTool.createTextField(destComposite, false, true);
		_txtToFolder.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {

				_toFolder = _txtToFolder.getText();
				// isPageComplete is not overridden here, so this re-applies the current flag and
				// refreshes the wizard buttons. The listener also runs on programmatic setText
				// from the browse dialog and the default path.
				setPageComplete(isPageComplete());
			}
		});	


		String pbLabel = DataBaseBlockLabels._BROWSE;
		_pbBrowse = PTWidgetTool.createPushButton(destComposite, pbLabel,
				true);
		_pbBrowse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				final ContainerSelectionDialog dialog = new ContainerSelectionDialog(
						getControl().getShell(), ResourcesPlugin.getWorkspace()
								.getRoot(), false, ""); //$NON-NLS-1$
				dialog.showClosedProjects(false);
				dialog.open();
				// Result is null when the dialog is cancelled; otherwise the string form of the
				// first container becomes the folder text, which fires the folder listener.
				Object[] result = dialog.getResult();
				// No result when the dialog is cancelled
				if (result != null && result.length > 0) {
					String fileName = result[0].toString();
					_txtToFolder.setText(fileName);
				}

			}
		});

		PTWidgetTool.createLabel(destComposite, "", 3); //$NON-NLS-1$

		PTWidgetTool
				.createLabel(destComposite, DataBaseBlockLabels._TO_FILE);
		_txtToFile = PTWidgetTool.createTextField(destComposite, false, false);

		_txtToFile.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				_toFile = _txtToFile.getText();
				//Extension treatment
				//Check the extension
				if(!_toFile.endsWith(DbdConstants.DBDGEN_EXTENSION[0]) || !_toFile.contains(".")){ //$NON-NLS-1$
					//The extension is wrong. Replace the last token with the right extension
					if(_toFile.contains(".") ){ //$NON-NLS-1$
						// Keeps everything up to and including the last dot, so only the last
						// token is replaced: a.b.c becomes a.b. followed by the extension, while
						// abc with no dot gets a dot and the extension appended.
						_toFile = _toFile.substring(0, _toFile.lastIndexOf(".")+1); //$NON-NLS-1$
						_toFile += DbdConstants.DBDGEN_EXTENSION[0];
					}
					else{
						//Add the extension in the end
						_toFile+= "."+DbdConstants.DBDGEN_EXTENSION[0]; //$NON-NLS-1$
					}
									
					_txtToFile.setText(_toFile);
				}
				
				
				setPageComplete(isPageComplete());
			}
		});
		//Some other initializations
		//The default file is the location of the selected data block base + the external name of the datablock, or its name if the external name is empty
		IPath path =  ((IPTElement)dbdGen.getSelectedElements().get(0)).getPath();
		PacBlockBase bb = (PacBlockBase)PTModelService
				.getResource(path);

		
		
		 // Only relational block types get the option radios; for any other type, option stays
		 // null.
		 if (PacTransformationBlockBaseType.isRelationalBlockBaseType(bb.getBlockType())){
			//Add option to select the type of DBD that will be generated
			PTWidgetTool.createLabel(destComposite, "", 3); //$NON-NLS-1$
			Composite optionsComposite = PTWidgetTool.createComposite(composite, 1, false);
			
  			// Composite filling
  			GridData gridData = new GridData();
  			gridData.horizontalAlignment = 2;
			optionsComposite.setLayoutData(gridData);
			createOptionsButtonsGroup(optionsComposite, PacTransformationBlockBaseType.transformBlockBaseType(bb.getBlockType()));
			// Starting on C1 gives getOption a value even if the user never clicks.
			selectOptionButton(C1LABEL);				
  		}
		
		String sPath = path.toString();
		//Remove the extension
		String s = sPath.substring(0, sPath.lastIndexOf("."));
		
		String destination = s.substring(0, s.lastIndexOf("/"));
		String externalName = bb.getExternalName().trim();
		_txtToFolder.setText(destination);
		if(externalName.length() > 0){
			// A non-blank external name takes precedence over the resource name; either setText
			// fires the file listener that fills _toFile.
			_txtToFile.setText(externalName+"."+DbdConstants.DBDGEN_EXTENSION[0]);
		}
		else{
			String filename = s.substring(s.lastIndexOf("/")+1, s.length());
			_txtToFile.setText(filename+"."+DbdConstants.DBDGEN_EXTENSION[0]);
		}

		//Status of the page at the  beginning
		String error = DataBaseBlockGeneratorLauncher.checkValidityDbdType(bb);
		// Runs after the default texts are set, so a non-blank error from the validity check is
		// shown and keeps the page incomplete; the listeners only re-apply that flag later.
		if (error.trim().length() > 0){
			setErrorMessage(error);  
			setPageComplete(false);
		}
		

		
		setMessage(null);


		// Registers the composite as this page's control; the browse dialog later takes its shell
		// from getControl().
		setControl(composite);
	}
	
	/**
	 * Creation of the group of DBD option buttons
	 * @param parent
	 * @param transType
	 */
	private void createOptionsButtonsGroup(Composite parent, String transType) {
		optionsGroup = PTWidgetTool.createGroup(parent, 4, DataBaseBlockLabels.OPTION_CHOICE);
		
		_C1Button = PTWidgetTool.createRadioButton(optionsGroup, C1LABEL, true);
		
		_C2Button = PTWidgetTool.createRadioButton(optionsGroup, C2LABEL, false);
		
		_C3Button = PTWidgetTool.createRadioButton(optionsGroup, C3LABEL, false);
		
		_C4Button = PTWidgetTool.createRadioButton(optionsGroup, C4LABEL, false);

		// C1 and C2 stay enabled for every type; C3 only for Q2 and QS, and C4 only for Q2, QN, QP
		// and QS.
		if(!transType.equals("Q2") //$NON-NLS-1$
				&&  !transType.equals("QS")) //$NON-NLS-1$
			_C3Button.setEnabled(false);
		if(!transType.equals("Q2") //$NON-NLS-1$
				&&  !transType.equals("QN") //$NON-NLS-1$
				&&  !transType.equals("QP") //$NON-NLS-1$
				&&  !transType.equals("QS")) //$NON-NLS-1$
			_C4Button.setEnabled(false);
		_C1Button.addSelectionListener(new SelectionAdapter() {
	 		public void widgetSelected(SelectionEvent e) {	
 				// A radio also fires selection when it is deselected, so the getSelection check
 				// lets only the newly chosen button update option.
 				if(_C1Button.getSelection())
	 				selectOptionButton(C1LABEL);
	 		}
	 	});
		
		_C2Button.addSelectionListener(new SelectionAdapter() {
	 		public void widgetSelected(SelectionEvent e) {	
 				if(_C2Button.getSelection())
	 				selectOptionButton(C2LABEL);
	 		}
	 	});
		
		_C3Button.addSelectionListener(new SelectionAdapter() {
	 		public void widgetSelected(SelectionEvent e) {	
 				if(_C3Button.getSelection())
	 				selectOptionButton(C3LABEL);
	 		}
	 	});
		
		_C4Button.addSelectionListener(new SelectionAdapter() {
	 		public void widgetSelected(SelectionEvent e) {	
 				if(_C4Button.getSelection())
	 				selectOptionButton(C4LABEL);
	 		}
	 	});
		
	}	

	
	/**
	 * @return context help ID of this page
	 */
	protected String getContextId() {
		// The same ID is attached to both the parent and the page composite.
		return DataBaseBlockGeneration._HELP_PLUGIN + "." //$NON-NLS-1$
				+ "Block_generate"; //$NON-NLS-1$
	}

	public String getOption(){
		return option;
	}
		
	public String getToFile(){
		return _toFile;
	}
	
	public String getToFolder(){
		return _toFolder;
	}
	
	/**
	 * An unrecognised label still sets option but checks no button.
	 */
	void selectOptionButton(String s) {
		option = s;
		if (s.equals(C1LABEL))
			_C1Button.setSelection(true);
		else if (s.equals(C2LABEL))
			_C2Button.setSelection(true);
		else if (s.equals(C3LABEL))
			_C3Button.setSelection(true);
		else if (s.equals(C4LABEL))
			_C4Button.setSelection(true);
	}

	/**
	 * @param composite
	 */
	public void setHelp(Composite composite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
				getContextId());
	}
	
	

}
