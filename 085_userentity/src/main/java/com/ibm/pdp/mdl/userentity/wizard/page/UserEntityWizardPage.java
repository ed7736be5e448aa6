/*
 * Collects what is needed to create a user entity: project, package, name, label, an open-editor
 * flag and the meta entity it is based on. The chosen meta entity is kept in _metaEntity, and its
 * display text goes into _txtMetaEntity. There are two ways to set it: createBaseGroup prefills it
 * from the explorer's current selection, or the Browse button opens a SelectTypeDialog in
 * handleButtonSelected. getMetaType later reads the name from _metaEntity. isPageComplete allows
 * finishing only when the meta entity text is non-blank and the name has no dot after its first
 * character.
 */
package com.ibm.pdp.mdl.userentity.wizard.page;

import com.ibm.pdp.explorer.model.PTAbstractItem;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacRadicalEntityWizardPage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The User wizard page allows to define the user name, the meta architecture element related, the location 
 * of the entity to be created. The user name must be filled in.
 */
public class UserEntityWizardPage
	extends	PacRadicalEntityWizardPage
{	
	public static final String	copyright			= "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2017.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Shows the chosen meta entity as either "name" or "name - package".
	 */
	public Text       	    _txtMetaEntity;
	public Button            _pbBrowse;
	public Button            _pbBrowseME;
	/**
	 * Set by the selection prefill or the browse dialog and otherwise null; getMetaType falls back
	 * to an empty string when it is null.
	 */
	public IPTElement		_metaEntity;


	/**
	 * 
	 * Constructor
	 * 
	 * @param pageName the name of the page displayed in the title bar
	 */
	public UserEntityWizardPage (String pageName) { 
		super(pageName);
		String[] messageArgs = new String[1];
		messageArgs[0] = UserEntityMessage._USER_ENTITY;
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, messageArgs));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner"));
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, messageArgs));
	}
	
	/**
	 * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#getContextId()
	 */	
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.User_creation";
	}

	/**
	 * @see com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage#createBaseGroup(Composite)
	 */
	protected void createBaseGroup (Composite parent) {
//creates the container Composite		
		Composite composite = PTWidgetTool.createComposite(parent, 3, false);	
		((GridData)composite.getLayoutData()).grabExcessVerticalSpace = true; 
//project name label 		
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._PROJECT_NAME));
//create project name combo
		_cbbProjectName = PTWidgetTool.createDropDownCombo(composite, 2);
		// Each edit recomputes completeness through isPageComplete below.
		_cbbProjectName.addModifyListener(new ModifyListener() {
			public void modifyText (ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});
//create package composite		
		createPackageComposite (composite, 2);	
//create entity name label	
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
//create entity name text field
		_txtName = PTWidgetTool.createTextField(composite, false, false, 2);			
		_txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});	
//  -- user entity part ----------------------------------
//create meta user entity label		
		PTWidgetTool.createLabel(composite, UserEntityMessage._META_ENTITY + ": ");
//create meta user entity text field		
		_txtMetaEntity = PTWidgetTool.createTextField(composite, false, true);	
//create Browse Meta user entity button
		String browseLabel = PTWizardLabel.getString(PTWizardLabel._BROWSE);
		_pbBrowseME = PTWidgetTool.createPushButton(composite, browseLabel, true);
		// handleButtonSelected below picks out this button by comparing the event's widget against
		// it.
		addSelectionListener(_pbBrowseME);
//  -- end user entity part ----------------------------------
//create entity title label
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
//create entity title text field
		_txtLabel = PTWidgetTool.createTextField(composite, true, false, 2);			
//blank label to create 2 columns for check boxes
		PTWidgetTool.createLabel(composite, "");
//create "open editor" check button.		
		String openEditorLabel = PTWizardLabel.getString(PTWizardLabel._OPEN_EDITOR);
		_ckbOpenEditor = PTWidgetTool.createCheckButton(composite, openEditorLabel, 2);

//Check if the selection is valid in order to prefill the Meta Entity
		PTExplorerView explorerView = PTExplorerView.getFromActivePerspective();
		// Prefilling is skipped when no explorer view is open in the active perspective or nothing
		// is selected.
		if ( explorerView != null ){
			IStructuredSelection selection = explorerView.getStructuredSelection();
			if ( selection.size() > 0 ){
				Object selectedObject = selection.getFirstElement();
				if ( selectedObject instanceof IPTElement ){
					IPTElement element = (IPTElement) selectedObject;
					// Only a "metaentity" document whose meta type is null or empty is accepted,
					// which is the same rule the browse dialog uses to decide what it may offer.
					if ( element.getDocument().getType().equals("metaentity") && 
							(element.getDocument().getMetaType() == null || element.getDocument().getMetaType().length() == 0)){
						_metaEntity = element;
						_txtMetaEntity.setText(element.getName());
					}
				} else if ( selectedObject instanceof IPTFolder ){	
					PTFolder folder = (PTFolder) selectedObject;
					PTLocation location = PTModelManager.getSelectedLocation();
					PTAbstractItem parentItem = ((PTFolder)selectedObject).getParent(); 
					String projectName = null;
					String packageName = null;
					// A project parent gives the project name, and the package is then worked out
					// by the inherited getPackage; a package parent works the other way round
					// through getProject.
					if ( parentItem instanceof PTProject ){
						projectName = ((PTProject)parentItem).getName();
						packageName = getPackage(location, projectName, packageName);			
					} else if ( parentItem instanceof PTPackage ){
						packageName = ((PTPackage)parentItem).getName();
						projectName = getProject(location, packageName, projectName);
					}
					// When no project name can be found, nothing is prefilled.
					if ( projectName != null ){
						RadicalEntity radicalEntity = PTModelService.resolveResource(projectName, packageName, folder.getName(), "metaentity");
						// MetaEntityType instances are turned away, so only plain meta entities
						// prefill the field.
						if ( radicalEntity instanceof MetaEntity && !(radicalEntity instanceof MetaEntityType)){
							_metaEntity = location.getElement(radicalEntity.getDesignId(radicalEntity.getProject()));
							_txtMetaEntity.setText(radicalEntity.getName());
						}
						
					}
				}
			}
		}
	}

	/**
	 * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#handleButtonSelected(SelectionEvent)
	 *
	 */
	protected void handleButtonSelected (SelectionEvent e) {
		// Only the meta entity Browse button is handled here, and any other widget's event falls
		// through and does nothing.
		if ( e.widget == _pbBrowseME){
			List<String> selectableTypes = new ArrayList<String>();
			selectableTypes.add("metaentity");
			PTLocation location = PTModelManager.getSelectedLocation();
			Set<IPTElement> excludes = new HashSet<IPTElement>();
			// Meta entities whose document has a non-empty meta type are excluded, so the dialog
			// offers only plain meta entities.
			for (IPTElement iptElement : location.getByType("metaentity")) {
				if (iptElement.getDocument().getMetaType() != null
						&& iptElement.getDocument().getMetaType().length() > 0 )
					excludes.add(iptElement);
			}
			// When browsing is enabled, the dialog is limited to the paths of the project typed in
			// the combo; otherwise it is built without those paths.
			if (isBrowseEnabled()) {
				SelectTypeDialog dialog = new SelectTypeDialog(
					getShell(),
					KernelDialogLabel._SELECT + " " + UserEntityMessage._META_ENTITY,
					PTNature.getPaths(_cbbProjectName.getText()), 
					selectableTypes,
					null,		
					excludes,
					((PTRadicalEntityWizard)getWizard()).getWizardFacet(),
					false,	//multi
					false,	// only write
					true);

				if (dialog.open() == Window.OK) {
					// The dialog is single-select, so the first entry is the whole choice.
					_metaEntity = dialog.getSelection().get(0);// only one
					// element required
					String pack  = _metaEntity.getPackage().getName();
					// For example, name CUST in package sales shows "CUST - sales", while a blank
					// package shows just "CUST".
					String text = pack.trim().length() != 0 ?
							_metaEntity.getName() + " - " + pack: _metaEntity.getName();
					_txtMetaEntity.setText(text);
					// _txtMetaEntity has no modify listener, so completeness has to be recomputed
					// here by hand.
					setPageComplete(isPageComplete());
				}
			} else {
				SelectTypeDialog dialog = new SelectTypeDialog(
					getShell(),
					KernelDialogLabel._SELECT + " " + UserEntityMessage._META_ENTITY,
					selectableTypes,
					null,		
					excludes,
					((PTRadicalEntityWizard)getWizard()).getWizardFacet(),
					false,	//multi
					false,	// only write
					true);

				if (dialog.open() == Window.OK) {
					_metaEntity = dialog.getSelection().get(0);// only one
					String pack  = _metaEntity.getPackage().getName();
					_txtMetaEntity.setText(pack.trim().length() != 0 ?
							_metaEntity.getName() + " - " + pack: _metaEntity.getName());
					setPageComplete(isPageComplete());
				}
			}
			return;
		}
	}
	/**
	 * Allows the wizard to check if has errors
	 * @return true if wizard is complete
	 */
	public boolean isPageComplete () {
		// The blank meta entity check that follows returns false without changing the current
		// error message.
		if ( !super.isPageComplete() )
			return false;
	
		//There is an error if no meta entity type is given
		if (_txtMetaEntity.getText().trim().equals(""))
			return false;

		// A dot at index 1 or later is refused: "A.B" gives indexOf 1 and fails, while a single
		// character or a name with only a leading dot passes this check.
		if (_txtName.getText().length() > 1 && _txtName.getText().indexOf('.', 1) > 0){
			setErrorMessage(UserEntityMessage._META_USER_ENTITY_NAME_MESSAGE);
			return false;
		}

		setErrorMessage(null);
	
		return true;
	}

	/**
	 * Returns the chosen meta entity's name, or an empty string when none is chosen.
	 */
	protected String getMetaType(){
		String metaType = "";
		if (_metaEntity != null)
			metaType = _metaEntity.getName();
		return metaType;
	}
}
