/*
 * Shows a read-only summary of a source code element: its program ID when the element is a
 * Program, plus its target project and target folder, with a push button that switches the editor
 * to the source definition page. The constructor calls synchronize so the cached SourceCode
 * reference exists before any widget does. createClient builds the disabled text fields, and
 * refresh copies values from that reference into them. When the stored project or folder is empty,
 * the value from SourceCodeDefinitionEditSection's computation is shown instead, so the fields
 * show a location rather than a blank.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.page.SourceCodeDefinitionPage;
import com.ibm.pdp.mdl.skeleton.SourceCode;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/** 
 * Source Object Overview detail section 
 * This is a read only section that displays the program ID (for a Program),
 * the target project and the target folder of the source code.
 * 
 * A button "more..."  is displayed and opens the source definition page.
 */
public class SourceCodeOverviewDetailSection extends PTFlatPageSection {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * The detail composite 
   */   
  private Composite _detailComposite;

  /**
   * Program ID text
   */
  private Text _txtProgramID;

  /**
   * Source project text
   */
  private Text _txtSourceProject;
  
  /**
   * Source folder text
   */
  private Text _txtSourceFolder;  
  
  /**
   * The "More..." button to activate the Source Definition page
   */
  private Button _pbMore;
  
  /**
   * Local information storage
   */
  private SourceCode _eLocalObject;
  
  /**
   * Constructor
   * @param editorData
   */
  public SourceCodeOverviewDetailSection(PTEditorData editorData) {
    super (editorData);
    // synchronize runs before the header and description are set, so _eLocalObject already holds
    // the radical object cast to SourceCode; a radical object that is not a SourceCode would fail
    // that cast here.
    synchronize();    
    setHeaderText(CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_HEADER));
    PTFacet facet = PTModelManager.getFacet("cobol");
    // The single format argument is the element's display type for the cobol facet, which fills
    // the placeholder of the description message.
    String[] descrptionArgs = {editorData.getDisplayType(facet)};
    String description = CobolMessage.getString(CobolMessage._SOURCE_CODE_OVR_SECTION_DESCRIPTION, descrptionArgs);
    this.setDescription(description);
  }
    
  /**
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#createClient(org.eclipse.swt.widgets.Composite)
   */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    // Two columns: the detail composite and the empty filler label share the first row, so the
    // button composite lands in the first cell of the second row.
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);
    
    createDetailComposite(_mainComposite);
    createButtonComposite(_mainComposite);

    fWf.paintBordersFor(_mainComposite);

    return _mainComposite;
  }
  
  /**
   * Creation of detail Composite
   * @param container the container
   */
  private void createDetailComposite(Composite container) {
    _detailComposite = fWf.createComposite(container);
    
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    layout.verticalSpacing = 10;
    layout.horizontalSpacing = 6;
    _detailComposite.setLayout(layout);
    
    GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    _detailComposite.setLayoutData(gridData);
    
    // The program ID row exists only for Program elements; for any other source code _txtProgramID
    // stays null, which is what lets updateProgramID skip its Program cast.
    if (_eRadicalObject instanceof Program) {
    	fWf.createLabel(_detailComposite, CobolMessage.getString(CobolMessage._PROGRAM_ID));
    	_txtProgramID = createText(_detailComposite, 1);
        // All three texts are disabled so the user cannot type into them; the section only
        // displays values.
        _txtProgramID.setEnabled(false);
    }
    fWf.createLabel(_detailComposite, CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_COBOL_PROJECT));
    _txtSourceProject = createText(_detailComposite, 1);
    _txtSourceProject.setEnabled(false);

    fWf.createLabel(_detailComposite, CobolMessage.getString(CobolMessage._SOURCE_CODE_EDIT_SECTION_COBOL_FOLDER));
    _txtSourceFolder = createText(_detailComposite, 1);
    _txtSourceFolder.setEnabled(false);

    fWf.paintBordersFor(_detailComposite);

  }
  
  /**
   * Create the button composite
   * @param container the container
   */
  private void createButtonComposite(Composite container) {
    fWf.createLabel(container, "");
    Composite buttonComposite = fWf.createComposite(container);
    // END alignment with grab in both directions keeps the button at the bottom right of its cell.
    GridData gridData = new GridData(SWT.END, SWT.END, true, true);
    buttonComposite.setLayoutData(gridData);
    GridLayout gridLayout = new GridLayout();
    buttonComposite.setLayout(gridLayout);
    String moreLabel = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
    _pbMore = fWf.createButton(buttonComposite, moreLabel, SWT.PUSH);
    addSelectionListener(_pbMore);
  }
  
  /**
   * Button selected
   */
  protected void handleButtonSelected(SelectionEvent e) {
    // Only the More button is handled; the event source is compared by identity against the field
    // set in createButtonComposite.
    if (e.widget == _pbMore) {
      PTFlatEditor editor = getPage().getEditor();
      editor.setPage(SourceCodeDefinitionPage._PAGE_ID);
    }
  }
  
  /**
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#synchronize()
   */
  public void synchronize() {
    super.synchronize();
    _eLocalObject = (SourceCode) _eRadicalObject;
  }
  
  /**
   * Method - refresh
   * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#refresh()
   */
  public void refresh() {
    // The reference is re-read from the radical object on each refresh, so the texts follow the
    // current element even when synchronize has not been called since it changed.
    _eLocalObject = (SourceCode) _eRadicalObject;
    updateProgramID();
    updateSourceProject();
    updateSourceFolder();
  }
  
  /**
   * Update source folder text
   * When empty, the text is filled with source folder by default
   */
  private void updateSourceFolder(){
    if (_txtSourceFolder != null) {
		String txt = (_eLocalObject == null) ? "" : convertNull(_eLocalObject.getTargetFolder());
		// The fallback applies only when an element exists and its stored folder converts to an
		// empty string; for example an empty target folder shows the folder computed from the
		// element and its project instead of a blank field.
		if (txt.length() == 0 && _eLocalObject != null) {
			txt = SourceCodeDefinitionEditSection.getComputedFolderName("", _eLocalObject, _eLocalObject.getProject());
		}
        // The text is set only when it differs, so a refresh with unchanged values leaves the
        // widget untouched.
        if (!txt.equals(_txtSourceFolder.getText())) {
        	_txtSourceFolder.setText(txt);
        }
    }
  }
  
  /**
   * Update source project text
   * When empty, the text is filled with rule computed project name
   */
  private void updateSourceProject(){
    if (_txtSourceProject != null) {
		String txt = (_eLocalObject == null) ? "" : convertNull(_eLocalObject.getTargetProject());
		// Same fallback as for the folder, but the project name is computed from the element
		// alone.
		if (txt.length() == 0 && _eLocalObject != null) {
			txt = SourceCodeDefinitionEditSection.getComputedProjectName("", _eLocalObject);
		}
        if (!txt.equals(_txtSourceProject.getText())) {
            _txtSourceProject.setText(txt);
        }
    }
  }
  
  /**
   * Update program ID
   */
  private void updateProgramID() {
    if (_txtProgramID != null) {
      // The cast to Program is reached only when _txtProgramID was created, which
      // createDetailComposite does only for a Program.
      String txt = (_eLocalObject == null) ? "" :  convertNull(((Program) _eLocalObject).getProgramId());
      if (!txt.equals(_txtProgramID.getText())) {
        _txtProgramID.setText(txt);
      }
    }
  }

}
