/*
 * Wizard page that collects the data for a new block base: project, package, block type, name,
 * called library and label, plus whether to open an editor. createBaseGroup lays the widgets out
 * in a three-column grid and calls createGroupBeforeName to insert the block type row before the
 * name row. Each text edit or combo selection calls setPageComplete(isPageComplete()), so the
 * Finish state is recomputed on every change. isPageComplete first defers to the superclass, then
 * checks the label, the block type and the inherited _calledLibrary field, stopping at the first
 * failure.
 */
package com.ibm.pdp.mdl.pacbase.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.tool.ComboLoader;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.mdl.pacbase.wizard.PacbaseWizardLabel;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * The wizard page of add block base
 * 
 */
public class PacBlockBaseWizardPage extends PacRadicalEntityWizardPage{

    /**
     * Block type selector; isPageComplete treats selection index -1 as an unchosen type.
     */
    public Combo _cbbBlockType;
	/**
	 * The localized block base type name fills the placeholder in both the generic entity title
	 * and the generic entity description.
	 */
	public PacBlockBaseWizardPage(String pageName){
	    super(pageName);
        String[] parameters = { PacbaseLabel.getString(PacbaseLabel._PAC_BLOCK_BASE_TYPE) };
        setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, parameters));
        setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner")); //$NON-NLS-1$
        setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, parameters));
    }

	/**
	 * Gets the information popup context id
	 *
	 * @return the information popup context id
	 */
	protected String getContextId() {
		// Context-sensitive help id returned for this page's information popup.
		return "com.ibm.pdp.doc.cshelp.Block_Crea"; //$NON-NLS-1$
	}  
	
    protected void createBaseGroup(Composite parent) {
        // File group
        Composite container = PTWidgetTool.createComposite(parent, 3, false);
        // The cast relies on createComposite giving the container GridData; with
        // grabExcessVerticalSpace set, the container takes any spare vertical room.
        GridData gridData = (GridData) container.getLayoutData();
        gridData.grabExcessVerticalSpace = true;

        // Project name zone
        PTWidgetTool.createLabel(container, PTWizardLabel.getString(PTWizardLabel._PROJECT_NAME));
        // The project combo spans the two remaining columns after its label.
        _cbbProjectName = PTWidgetTool.createDropDownCombo(container, 2);
        _cbbProjectName.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setPageComplete(isPageComplete());
            }
        });
        
        // The package composite is added to parent, not to container, so it sits outside the
        // three-column grid.
        createPackageComposite(parent, 1);
        
        // Called here so the block type row lands between the project row and the name row.
        createGroupBeforeName(container);

        // Entity name zone
        PTWidgetTool.createLabel(container, PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
        _txtName = PTWidgetTool.createTextField(container, false, false, 2);
        
        // listener to update enablement of finish button
        _txtName.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setPageComplete(isPageComplete());
            }
        });

        // Called Library zone
        PTWidgetTool.createLabel(container, PacbaseWizardLabel.getString(PacbaseWizardLabel._LIBRARY_CALL));
        // The library field fills one column, leaving the third column for the Browse button.
        _txtLibrary = PTWidgetTool.createTextField(container, false, true);

        // Browse button
        String label = PTWizardLabel.getString(PTWizardLabel._BROWSE);
        _pbBrowse = PTWidgetTool.createPushButton(container, label, true);
        addSelectionListener(_pbBrowse);

        // Entity label zone
        PTWidgetTool.createLabel(container, PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
        _txtLabel = PTWidgetTool.createTextField(container, true, false, 2);
        
        // listener to update enablement of finish button
        _txtLabel.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setPageComplete(isPageComplete());
            }
        });
        
        // Editor group
        //blank zone
        PTWidgetTool.createLabel(container, "");
        // The empty label above fills the first column, so the checkbox lines up under the input
        // fields.
        label = PTWizardLabel.getString(PTWizardLabel._OPEN_EDITOR);
        _ckbOpenEditor = PTWidgetTool.createCheckButton(container, label, 2);
    }
    
    /** 
     * Creates the block type combo placed before the name zone
     */
    protected void createGroupBeforeName(Composite parent) {
        // Block type
        PTWidgetTool.createLabel(parent, PacbaseEditorLabel.getString(PacbaseEditorLabel._BLOCK_TYPE));
        _cbbBlockType = PTWidgetTool.createCombo(parent, 2);
        // isPageComplete maps the selection index back through PacBlockBaseTypeValues.get, so the
        // item order loaded here must match that lookup.
        ComboLoader.loadCombo(_cbbBlockType, PacBlockBaseTypeValues.VALUES, PacBlockBaseTypeValues.class);
        
        // listener to update enablement of finish button
        _cbbBlockType.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                setPageComplete(isPageComplete());
            }
        });
    }

    /**
     * @inheritDoc
     */
    public boolean isPageComplete() {

        // Gets the original enablement of the wizard page
        if (!super.isPageComplete())
            return false;
        
        // Controls label length
        String label = _txtLabel.getText().replaceAll(System.getProperty("line.separator"), "");
        if (label != null) {
            String errorMessage = null;

            // A label of only spaces, or an empty label, counts as absent.
            if (label.trim().length() == 0){
                errorMessage = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_LABEL_ABSENCE);
            }
            // Checked after the absence test, so it replaces any earlier message. For example, a
            // 40-character label gets the exceeds-length error. Line separators are removed first,
            // so "ABC" + separator + "DEF" counts as 6 characters.
            if (label.length() > 36){
                String[] parameters = { "36" };
                errorMessage = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_LABEL_EXCEEDS_LENGTH, parameters);
            }

            // If there is an error, it's set and the enablement is returned
            if (errorMessage != null) {
                setErrorMessage(errorMessage);
                return false;
            }
        }
        // With no type chosen the page is incomplete, but no error message is set.
        if (_cbbBlockType.getSelectionIndex() == -1) {
            return false;
        }
        
        //unsupported block type
        if (!generationAllowed(PacBlockBaseTypeValues.get(_cbbBlockType.getSelectionIndex()))){
            // The chosen type is one of those that generationAllowed rejects.
            String errorMessage = PacbaseLabel.getString(PacbaseLabel._PAC_UNSUPPORTED_TYPE);
            setErrorMessage(errorMessage);
            return false;
        }
        
        //Error if null library
        if(_calledLibrary == null){
            // A block base cannot be completed until a called library has been set.
            String errorMessage = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_LIBRARY_ABSENCE);
            setErrorMessage(errorMessage);
            return false;
        }
        
        return true;
    }

    
    /**
     * Returns false for each of the 21 listed types, which are matched with equals, and true for
     * every other type.
     */
    private boolean generationAllowed(PacBlockBaseTypeValues blockType) {
        if (blockType.equals(PacBlockBaseTypeValues._20_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._D0_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._D2_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._D4_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._DB_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._M1_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._M2_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._M3_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._M4_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._S1_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._S3_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._SA_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._SO_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._SS_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._TD_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._QN_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._QR_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._QS_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._QT_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._QU_LITERAL) ||
            blockType.equals(PacBlockBaseTypeValues._QY_LITERAL) ) {
            return false;
        }
        return true;
    }
}
