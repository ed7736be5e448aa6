/*
 * Shows a read-only summary of a SourceCode entity in three disabled text fields (identifier,
 * target project, target folder), with a More button that switches the editor to the source code
 * definition page. The constructor and synchronize cast the radical object into _eLocalObject.
 * refresh casts it again, then writes each field's text. When the target project or folder is
 * empty, the field shows a name computed by SourceCodeDefinitionEditSection instead. A field is
 * rewritten only when its text actually changes.
 */
package com.ibm.pdp.mdl.skeleton.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.page.SourceCodeDefinitionPage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Source file Overview detail section
 * 
 * 
 */
public class SourceCodeOverviewDetailSection
    extends PTFlatPageSection
{
    /**
     * Holds the three label/text pairs in a two-column grid, label on the left.
     */
    private Composite _detailComposite;
    private Text _txtSourceID;
    private Text _txtSourceProject;
    private Text _txtSourceFolder;
    private Button _pbMore;
    /**
     * The radical object cast to SourceCode, set by synchronize and refresh; while it is null
     * every field shows an empty string.
     */
    private SourceCode _eLocalObject;

    /**
     * Constructor
     * 
     * @param editorData : editor data
     */
    public SourceCodeOverviewDetailSection(PTEditorData editorData)
    {
        super(editorData);
        // Must run before the header is built so _eLocalObject is set; a radical object that is
        // not a SourceCode throws ClassCastException here.
        synchronize();
        setHeaderText(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_HEADER));
        PTFacet facet = editorData.getElement().getFacet();
        // The description message takes one argument, the display type of the element's facet.
        String [] args = { editorData.getDisplayType(facet) };
        setDescription(SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_OVR_SECTION_DESCRIPTION, args));
    }

    /**
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#createClient(org.eclipse.swt.widgets.Composite)
     */
    protected Composite createClient(Composite parent)
    {
        // Create the main composite
        _mainComposite = fWf.createComposite(parent);

        // Define layout for _mainComposite Composite
        GridLayout gridLayout = new GridLayout();
        // Two columns: the detail composite and a blank label share the first row, so the button
        // composite wraps to a second row.
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 7;
        gridLayout.horizontalSpacing = 6;
        _mainComposite.setLayout(gridLayout);

        // Create detail composite
        createDetailComposite(_mainComposite);

        // Create button composite
        createButtonComposite(_mainComposite);

        // Paint borders for _mainComposite Widgets
        fWf.paintBordersFor(_mainComposite);
            
        // Return _mainComposite (the main Composite)
        return _mainComposite;
    }
    
    /**
     * Create detail composite for source file definition
     * 
     * @param container : Composite parent
     */
    private void createDetailComposite(Composite container)
    {
        // Create composite container
        _detailComposite = fWf.createComposite(container);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 10;
        gridLayout.horizontalSpacing = 6;
        _detailComposite.setLayout(gridLayout);
        // Fills and grabs space in both directions, so the fields stretch with the section.
        GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        _detailComposite.setLayoutData(gridData);
             
        PTFacet facet = _editorData.getElement().getFacet();
        
        // Create source identifier field
        fWf.createLabel(_detailComposite, _editorData.getDisplayType(facet) + " ID");
        // Disabled so the value cannot be edited here; refresh is the only writer of these fields.
        _txtSourceID = createText(_detailComposite,1);
        _txtSourceID.setEnabled(false);

        // Create project field
        fWf.createLabel(_detailComposite, SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_COBOL_PROJECT));
        _txtSourceProject = createText(_detailComposite,1);
        _txtSourceProject.setEnabled(false);
            
        // Create source folder field
        fWf.createLabel(_detailComposite, SkeletonMessage.getString(SkeletonMessage._SOURCE_CODE_EDIT_SECTION_COBOL_FOLDER));
        _txtSourceFolder = createText(_detailComposite,1);
        _txtSourceFolder.setEnabled(false);

        // Paint borders
        fWf.paintBordersFor(_detailComposite);
    }    
    
    /**
     * Create button composite
     * 
     * @param container : Composite parent
     */
    private void createButtonComposite(Composite container)
    {
        // Create composite container
        fWf.createLabel(container, "");
        // Sits in the first column of the second row and is aligned to the bottom-right end of
        // that cell.
        Composite buttonComposite = fWf.createComposite(container);
        GridData gridData = new GridData(SWT.END, SWT.END, true, true);
        buttonComposite.setLayoutData(gridData);
        GridLayout gridLayout = new GridLayout();
        buttonComposite.setLayout(gridLayout);
        
        String label;
        // More information button
        label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
        _pbMore = fWf.createButton(buttonComposite, label, SWT.PUSH);
        // Routes clicks to handleButtonSelected through the superclass listener.
        addSelectionListener(_pbMore);
    }
    
    /**
     * Handle button selelection
     * 
     * @param e : selection event
     */
    protected void handleButtonSelected(SelectionEvent e)
    {
        // Only the More button is handled; it switches the editor to the definition page.
        if (e.widget == _pbMore)
        {
            PTFlatEditor editor = this.getPage().getEditor();
            editor.setPage(SourceCodeDefinitionPage._PAGE_ID);
        }
    }
    
    
 
    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#synchronize()
     */
    public void synchronize()
    {
        // Runs the superclass synchronization first, then recasts _eRadicalObject so this
        // section's typed copy matches it.
        super.synchronize();
        
        // Retrieve radical entity
        _eLocalObject = (SourceCode) _eRadicalObject;
    }
    
    /**
     * Refresh content of this section
     */
    public void refresh()
    {
        // Retrieve radical entity
    	_eLocalObject = (SourceCode) _eRadicalObject;
    	// Update fields
        updateSourceID();
    	// Each update is independent; a field that has not been created yet (null) is skipped.
    	updateSourceProject();
    	updateSourceFolder();
    }

    private void updateSourceFolder() {
    	if (_txtSourceFolder != null) {
    		// Update folder field
			String txt = (_eLocalObject == null)
            ? ""
            : convertNull(_eLocalObject.getTargetFolder());
	        // An empty result, whether from a null target folder or an empty one, falls back to
	        // the computed name when a local object exists.
	        if (txt.length() == 0 && _eLocalObject != null) {
	        	// Computes a folder from an empty prefix, the entity and its project; an explicit
	        	// target folder always takes precedence.
	        	txt = SourceCodeDefinitionEditSection.getComputedFolderName("", _eLocalObject, _eLocalObject.getProject());
	        }
	        // Comparing first avoids setting the widget text when nothing changed.
	        if (!txt.equals(_txtSourceFolder.getText()))
	            _txtSourceFolder.setText(txt);
		}
	}

	private void updateSourceProject() {
	    if (_txtSourceProject != null) 
	    {
			String txt = (_eLocalObject == null)
	            ? ""
	            : convertNull(_eLocalObject.getTargetProject());
	        // The same fallback as the folder: an empty target project is replaced by the computed
	        // project name.
	        if (txt.length() == 0 && _eLocalObject != null) {
	        	txt = SourceCodeDefinitionEditSection.getComputedProjectName("", _eLocalObject);
	        }
	        if (!txt.equals(_txtSourceProject.getText()))
	            _txtSourceProject.setText(txt);
		}
	}

	/**
	 * The identifier has no fallback; when getSourceIdText yields null the field shows an empty
	 * string.
	 */
	private void updateSourceID() {
	    if (_txtSourceID != null) 
	    {
			String txt = (_eLocalObject == null)
	            ? ""
	            : convertNull(getSourceIdText());
	        if (!txt.equals(_txtSourceID.getText()))
	            _txtSourceID.setText(txt);
		}
	}

    /**
     * Retrieve source id field
     */
    protected String getSourceIdText() {
        // Derives the identifier feature from the radical object's class name. For a class named
        // SourceCode, the first letter is lowercased and "Id" appended, giving the feature
        // "sourceCodeId" on the local object.
        if (_eRadicalObject != null && _eLocalObject != null) {
            String featureName = _eRadicalObject.eClass().getName();
            // Change first character to lower case
            featureName = featureName.substring(0, 1).toLowerCase()
                + featureName.substring(1);
            EStructuralFeature feature = _eLocalObject.eClass().getEStructuralFeature(
                featureName + "Id");
            // Some entities don't have this property
            if (feature != null) {
                // A null feature value gives null; any other value is shown through its toString.
                return _eLocalObject.eGet(feature) == null
                    ? null
                    : _eLocalObject.eGet(feature).toString();
            } else {
                // Classes without a matching "<name>Id" feature produce null, leaving the ID field
                // empty.
                return null;
            }
        }
        return null;
    }
}
