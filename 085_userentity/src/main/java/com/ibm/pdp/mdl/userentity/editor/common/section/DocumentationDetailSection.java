/*
 * Shows a compact, read-only view of the element's user documentation, with a More button that
 * switches the editor to DocumentationPage. createClient builds a two-column grid holding a detail
 * composite, then a button composite, then the text field. The text field spans both columns and
 * so takes a full row of its own. refresh copies the model's documentation text into that field.
 * handleButtonSelected reacts only to the More button and opens the full page through
 * DocumentationPage._PAGE_ID.
 */
package com.ibm.pdp.mdl.userentity.editor.common.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class DocumentationDetailSection extends PTFlatPageSection {
  
    public static final String copyright = "Example Corp Confidential\r\n" + //$NON-NLS-1$
            "OCO Source Materials\r\n" + //$NON-NLS-1$
            "5724-T07\r\n" + //$NON-NLS-1$
            "(C) Copyright Example Corp. 2011\r\n" + //$NON-NLS-1$
            "The source code for this program is not published or \r\n" + //$NON-NLS-1$
            "otherwise divested of its trade secrets, irrespective of \r\n" + //$NON-NLS-1$
            "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  private Composite _documentationComposite;
  private Button _pbMore;
  private Text _txtDoc;

  /**
   * Constructor.
   * 
   * @param editorData The editor data
   */
  public DocumentationDetailSection(PTEditorData editorData) {
    super(editorData);
    // synchronize only delegates to the base class here, and runs before the header and
    // description are set.
    synchronize();
    setHeaderText(UserEntityMessage._META_ENTITY_DOC_SECTION_HEADER);
    PTFacet facet = editorData.getElement().getFacet();
    // The facet's display type is the only argument filled into the description message.
    String[] strings = {editorData.getDisplayType(facet)};
    String description = UserEntityMessage
            .getString(UserEntityMessage._META_ENTITY_DOC_SECTION_DESCRIPTION, strings);
    setDescription(description);
  }

  /** {@inheritDoc} */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 10;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);
    // The detail composite must be created first, because it is where the text field is stored in
    // _txtDoc; refresh writes to that field.
    createDetailComposite(_mainComposite);
    createButtonComposite(_mainComposite);
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  /**
   * Creates the detail composite.
   */
  private void createDetailComposite(Composite container) {
    _documentationComposite = fWf.createComposite(container);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 10;
    gridLayout.horizontalSpacing = 6;
    _documentationComposite.setLayout(gridLayout);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    _documentationComposite.setLayoutData(gridData);
    // The text is parented to _mainComposite rather than _documentationComposite. With
    // horizontalSpan 2 it therefore fills its own row of the two-column grid, below the detail and
    // button cells.
    _txtDoc = fWf.createText(_mainComposite, "", SWT.MULTI | SWT.WRAP | SWT.V_SCROLL); //$NON-NLS-1$
    gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.horizontalSpan = 2;
    gridData.heightHint = 40;
    _txtDoc.setLayoutData(gridData);
    // Read-only here; the text is edited on DocumentationPage, which the More button opens.
    _txtDoc.setEditable(false);
    fWf.paintBordersFor(_documentationComposite);
  }

  /**
   * Creates the button composite.
   */
  private void createButtonComposite(Composite container) {
    Composite buttonComposite = fWf.createComposite(container);
    // END alignment with grabbing space pushes the More button to the bottom-right of its cell.
    GridData gridData = new GridData(SWT.END, SWT.END, true, true);
    buttonComposite.setLayoutData(gridData);

    GridLayout gridLayout = new GridLayout();
    buttonComposite.setLayout(gridLayout);

    String label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
    _pbMore = fWf.createButton(buttonComposite, label, SWT.PUSH);
    // Registers the button with the section's selection handling; handleButtonSelected below tells
    // this widget apart by identity.
    addSelectionListener(_pbMore);
  }

  /** {@inheritDoc} */
  protected void handleButtonSelected(SelectionEvent e) {
    if (e.widget == _pbMore) {
      PTFlatEditor editor = getPage().getEditor();
      editor.setPage(DocumentationPage._PAGE_ID);
    }
  }

  /** {@inheritDoc} */
  public void synchronize() {
    super.synchronize();
  }

  /** {@inheritDoc} */
  public void refresh() {
    // If there is no radical object, or its documentation or text is null, the field keeps
    // whatever text it already shows.
    if ((_eRadicalObject != null)) {
      if ((_eRadicalObject.getUserDocumentation() != null)
              && (_eRadicalObject.getUserDocumentation().getText() != null)) {
        _txtDoc.setText(_eRadicalObject.getUserDocumentation().getText());
      }
    }
  }
}
