package com.ibm.pdp.explorer.editor.page.section;

import com.ibm.pdp.explorer.dialog.PTProjectPathDialog;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The section to edit the general attributes of the edited element
 */
public class PTGeneralEditSection extends PTFlatPageSection {
  public static final String copyright =
      "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  private Label _lblContext; // the path of the model
  private Label _lblName; // the name of the edited element
  private Text _txtLabel; // the text for the 'Label'
  private Button _pbHierarchy; // the button to show the hierarchy

  /**
   * Constructor
   */
  public PTGeneralEditSection(PTEditorData editorData) {
    super(editorData);

    setHeaderText(PTEditorLabel.getString(PTEditorLabel._GENERAL_HEADER));

    PTFacet facet = _editorData.getElement().getFacet();
    String[] descriptionArgs = { editorData.getDisplayType(facet) };
    setDescription(PTEditorLabel.getString(PTEditorLabel._GENERAL_DESCRIPTION, descriptionArgs));
  }

  /**
   * Create the client area of the section
   */
  protected Composite createClient(Composite parent) {
    // main Composite
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    // Four columns: caption, project icon, context path and Hierarchy button. The Name and Label
    // rows use a caption plus a span of 3 to fill the same width.
    gridLayout.numColumns = 4;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6; 
    _mainComposite.setLayout(gridLayout);

    // the label for the working context
    fWf.createLabel(_mainComposite, PTEditorLabel.getString(PTEditorLabel._WORKING_CONTEXT));
    // the label for the project icon
    Label lblImage = fWf.createLabel(_mainComposite, ""); // $NON-NLS-1$
    lblImage.setImage(PTExplorerPlugin.getDefault().getImage("project")); // $NON-NLS-1$
    // the label for the context
    _lblContext = fWf.createLabel(_mainComposite, ""); // $NON-NLS-1$
    _lblContext.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
    // the button to show the hierarchy
    String hierarchyLabel = PTEditorLabel.getString(PTEditorLabel._HIERARCHY);
    _pbHierarchy = fWf.createButton(_mainComposite, hierarchyLabel, SWT.PUSH);
    GridData gridData = new GridData(SWT.END, SWT.CENTER, false, false);
    _pbHierarchy.setLayoutData(gridData);
    _pbHierarchy.setToolTipText(hierarchyLabel);
    addSelectionListener(_pbHierarchy);
    
    // the label to identify the 'Name' field
    Label lbl = fWf.createLabel(_mainComposite, PTEditorLabel.getString(PTEditorLabel._NAME));
    gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    lbl.setLayoutData(gridData);
    // the label for the name
    _lblName = fWf.createLabel(_mainComposite, ""); // $NON-NLS-1$
    gridData = new GridData(GridData.FILL,
        GridData.FILL, true, true);
    gridData.horizontalSpan = 3; 
    _lblName.setLayoutData(gridData);

    // the label for the 'Label' field
    lbl = fWf.createLabel(_mainComposite, PTEditorLabel.getString(PTEditorLabel._LABEL));
    gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
    lbl.setLayoutData(gridData);
    // the text for the 'Label' field
    _txtLabel = fWf.createText(_mainComposite, "", SWT.MULTI | SWT.WRAP | SWT.V_SCROLL); // $NON-NLS-1$
    gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    gridData.horizontalSpan = 3; 
    // Gives the multi-line, wrapping Label field a starting height of 40 pixels.
    gridData.heightHint = 40; 
    _txtLabel.setLayoutData(gridData);
    addFocusListener(_txtLabel); 
    _txtLabel.addKeyListener(new PTKeyAdapter()); // insert/overwrite mode handling
   
    fWf.paintBordersFor(_mainComposite);

    return _mainComposite;
  }

  /**
   * @see PTFlatPageSection#handleButtonSelected(SelectionEvent)
   */
  @Override
  protected void handleButtonSelected(SelectionEvent e) {
    if (e.widget == _pbHierarchy) {
      Shell shell = getControl().getShell();
      // The path dialog opens read-only when the edited element is not editable.
      PTProjectPathDialog dialog = new PTProjectPathDialog(shell, _editorData.getResolvingPaths(), !_editorData.isEditable());
      dialog.open();
    }
  }
  
  /**
   * @see PTFlatPageSection#handleFocusLost(FocusEvent)
   */
  @Override
  protected void handleFocusLost(FocusEvent e) {
    // Guards against a nested focus-lost call while this one is still running. The flag is cleared
    // at the end.
    if (_inFocusLost) {
      return;
    }
    _inFocusLost = true;

    EStructuralFeature feature = null;
    Object value = null;
    String newText = null;

    if (e.widget == _txtLabel) {
      newText = _txtLabel.getText();
      // Compares the text with the stored label after convertNull, so an unchanged field issues no
      // command.
      if (!newText.equals(convertNull(_eRadicalObject.getLabel()))) {
        feature = KernelPackage.eINSTANCE.getRadicalEntity_Label();
        value = newText;
      }
    }

    // A command is issued only when the label text actually changed. Otherwise the model is left
    // untouched.
    if (feature != null) {
      setCommand(_eRadicalObject, feature, value);
    }

    _inFocusLost = false;
  }

  /**
   * @see PTFlatPageSection#enableFields(boolean)
   */
  @Override
  protected void enableFields(boolean enabled) {
    // 'enabled' decides whether the field reacts at all. 'editable' comes from the editor data, so
    // an enabled field can still refuse edits.
    boolean editable = _editorData.isEditable(); 
    _txtLabel.setEnabled(enabled);
    _txtLabel.setEditable(editable);
  }
  
  /**
   * Set the text limit for the 'Label' field
   */
  public void setLabelTextLimit(int limit) {
    // Before createClient or after disposal the limit is simply not applied.
    if (_txtLabel != null && !_txtLabel.isDisposed()) {
      _txtLabel.setTextLimit(limit);
    }
  }
  
  /**
   * Refresh the fields
   */
  @Override
  public void refresh() {
    // Fields are filled only for a RadicalEntity. Any other object leaves them as they are and
    // disables them below.
    if (_eRadicalObject instanceof RadicalEntity) {
      updateContext();
      updateName();
      updateLabel();
    }

    enable(_eRadicalObject instanceof RadicalEntity);
  }

  /**
   * Update the context
   */
  private void updateContext() {
    if (_lblContext != null) {
      // Shows the first resolving path, or "?" when there is none.
      if (_editorData.getResolvingPaths().size() > 0) {
        _lblContext.setText(_editorData.getResolvingPaths().get(0));
      } else {
        _lblContext.setText("?"); // $NON-NLS-1$
      }
    }
  }

  /**
   * Update the name
   */
  private void updateName() {
	// The element name must be non-null here.
	String txt = _editorData.getElement().getName();
	// Setting the text only when it differs avoids needless updates of the label.
	if (!txt.equals(_lblName.getText())) {
	  _lblName.setText(txt);
	}
  }
  
  /**
   * Update the label
   */
  private void updateLabel() {
    // Comparing before setText keeps the caret and selection when the label has not changed.
    String txt = _eRadicalObject == null ? "" : convertNull(_eRadicalObject.getLabel()); // $NON-NLS-1$
    if (!txt.equals(_txtLabel.getText())) {
      _txtLabel.setText(txt);
    }
  }
}
