/*
 * Lets the user edit an entity's user documentation in a multi-line text field and writes changes
 * back to the model. createClient builds a label and the text field, and hooks focus, activation
 * and resize listeners. Activation and resize both call resizeDocumentation, which stretches the
 * field to the page height. handleFocusLost compares the field with the model and issues a single
 * setCommand, creating a Documentation object when there is none. refresh and updateUserDoc push
 * the model's text into the field and enable the section only for a RadicalEntity.
 */
package com.ibm.pdp.mdl.userentity.editor.common.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class DocumentationEditSection extends PTFlatPageSection {
  
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  private Text _txtUserDoc;

  /**
   * Constructs a new instance.
   * 
   * @param editorData the generic data
   */
  public DocumentationEditSection(PTEditorData editorData) {
    super(editorData);
    setHeaderText(PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_SECTION_HEADER));
    PTFacet facet = _editorData.getElement().getFacet();
    String[] strings = {editorData.getDisplayType(facet)};
    setDescription(PTEditorLabel.getString(PTEditorLabel._DOCUMENTATION_SECTION_DESCRIPTION,
            strings));
  }

  /**
   * {@inheritDoc}
   */
  protected Composite createClient(Composite parent) {
    // create main composite
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);

    // This GridData object stays attached to the text field. resizeDocumentation later casts it
    // back and overwrites the initial heightHint of 200.
    GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);

    // create label and user documentation text control
    fWf.createLabel(_mainComposite, PTEditorLabel.getString(PTEditorLabel._USER));
    _txtUserDoc = fWf.createText(_mainComposite, "", SWT.MULTI | SWT.WRAP | SWT.V_SCROLL); //$NON-NLS-1$
    gridData.heightHint = 200;
    _txtUserDoc.setLayoutData(gridData);
    addFocusListener(_txtUserDoc);

    // Parent activation and page resize both refit the field, so its height tracks the page.
    parent.addListener(SWT.Activate, new Listener() {
      public void handleEvent(Event event) {
        resizeDocumentation();
      }
    });
    // Also listen to resize of page.
    getPage().getPageControl().addListener(SWT.Resize, new Listener() {
      public void handleEvent(Event event) {
        resizeDocumentation();
      }
    });

    fWf.paintBordersFor(_mainComposite);

    return _mainComposite;
  }

  /**
   * Set only while resizeDocumentation runs. It guards against layout events fired by the
   * collapse/expand toggle calling back into it.
   */
  boolean isResizing = false;

  /**
   * Resize documentation text field to make field height follow the page
   * height
   */
  private void resizeDocumentation() {
    if (isResizing)
      // Avoid re-entrancy.
      return;

    isResizing = true;
    GridData gridData = (GridData) _txtUserDoc.getLayoutData();
    // The field takes the page height minus 150 pixels; for example, a page 600 pixels high gives
    // a height hint of 450.
    gridData.heightHint = getPage().getPageControl().getBounds().height - 150;
    _txtUserDoc.setSize(_txtUserDoc.getBounds().width, gridData.heightHint);

    // Collapse and expand to force the section to relayout
    setCollapsed(true);
    setCollapsed(false);

    // Release resizing for next move
    isResizing = false;
  }

  /**
   * {@inheritDoc}
   */
  protected void handleFocusLost(FocusEvent e) {
    // The _inFocusLost flag prevents a nested focus-lost event from issuing a second command while
    // this one is being built.
    if (_inFocusLost)
      return;
    _inFocusLost = true;
    EObject object = null;
    EStructuralFeature feature = null;
    Object value = null;
    String documentation = null;

    // get user documentations value
    if (e.widget == _txtUserDoc) {
      documentation = _txtUserDoc.getText();
      Documentation modelDoc = _eRadicalObject.getUserDocumentation();
      // With no Documentation object yet, an empty field issues nothing. Any other text creates a
      // new Documentation and sets it on the entity's user-documentation feature.
      if (modelDoc == null) {
        if (!"".equals(documentation)) { //$NON-NLS-1$
          modelDoc = KernelFactory.eINSTANCE.createDocumentation();
          modelDoc.setText(documentation);
          object = _eRadicalObject;
          value = modelDoc;
          feature = KernelPackage.eINSTANCE.getRadicalEntity_UserDocumentation();
        }
      } else if (!documentation.equals(convertNull(modelDoc.getText()))) {
        // Text without CRLF always issues the command. Text with CRLF issues it only if it still
        // differs after CRLF becomes LF. For example, a field holding "a\r\nb" against a model
        // text "a\nb" issues nothing, while an emptied field against the model text "x" sets the
        // text to "".
        if ((documentation.indexOf("\r\n") < 0) || //$NON-NLS-1$
                (documentation.replace("\r\n", "\n").equals(convertNull(modelDoc.getText())) == false)) { //$NON-NLS-1$ //$NON-NLS-2$
          object = modelDoc;
          feature = KernelPackage.eINSTANCE.getDocumentation_Text();
          value = documentation;
        }
      }
    }

    // set command on corresponding attribute
    if (feature != null) {
      setCommand(object, feature, value);
    }
    _inFocusLost = false;
  }

  /**
   * {@inheritDoc}
   */
  protected void enableFields(boolean enabled) {
    // Enablement comes from the caller, while editability follows the editor data. This lets the
    // field be enabled yet read-only.
    boolean isEditable = _editorData.isEditable();
    _txtUserDoc.setEnabled(enabled);
    _txtUserDoc.setEditable(isEditable);
  }

  /**
   * {@inheritDoc}
   */
  public void refresh() {
    // update documentation from user documentation
    if (_eRadicalObject instanceof RadicalEntity) {
      updateUserDoc();
    }
    // enable section if correct type
    enable(_eRadicalObject instanceof RadicalEntity);
  }

  /**
   * update user documentation from model object model
   */
  private void updateUserDoc() {
    // Skips the update when createClient has not yet created the text field.
    if (_txtUserDoc != null) {
      Documentation documentation = null;
      if (_eRadicalObject instanceof RadicalEntity) {
        documentation = _eRadicalObject.getUserDocumentation();
      }
      String value = documentation == null ? "" : convertNull(documentation.getText()); //$NON-NLS-1$
      // The widget is rewritten only when its text differs from the model value, with missing
      // documentation shown as "".
      if (!value.equals(_txtUserDoc.getText())) {
        _txtUserDoc.setText(value);
      }
    }
  }
}
