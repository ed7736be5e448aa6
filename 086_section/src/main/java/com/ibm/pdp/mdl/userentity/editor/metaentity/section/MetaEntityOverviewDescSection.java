/*
 * Shows the data description of the edited element as a hyperlink, with each component of an
 * aggregate description listed as an indented link beneath it, beside a 'More' button.
 * createClient places the link grid and the button composite side by side; refresh empties and
 * refills the same grid. A link click passes its label to the listener set by setLinkListener.
 * Both link clicks and the button then switch the editor to the description page.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.provider.MetaEntityDescriptionLabelProvider;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A page section to display the description declaration.
 */
public class MetaEntityOverviewDescSection extends PTFlatPageSection implements IHyperlinkListener {

  /**
   * The link composite.
   */
  private Composite _linkComposite;

  /**
   * 'More' button
   */
  private Button _pbMore;

  /**
   * The listener handling link activation
   */
  private IHyperlinkListener _linkListener;

  /**
   * The label provider for the page section
   */
  private MetaEntityDescriptionLabelProvider _labelProvider = null;

  /**
   * Contructor
   * @param editorData
   */
  public MetaEntityOverviewDescSection(PTEditorData editorData) {
    super(editorData);
    // synchronize runs before the header and description are set; in this class it only delegates
    // to the superclass.
    synchronize();
    setHeaderText(UserEntityMessage._META_ENTITY_DESC_SECTION_HEADER);
    // The display type of the edited element's own facet is the single argument of the description
    // text.
    PTFacet facet = _editorData.getElement().getFacet();
    String[] array = {editorData.getDisplayType(facet)};
    setDescription(UserEntityMessage.getString(UserEntityMessage._META_ENTITY_DESC_SECTION_DESCRIPTION, array));
    _labelProvider = new MetaEntityDescriptionLabelProvider(editorData, true);
  }

  /**
   * {@inheritDoc}
   */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    // Two columns place the link grid and the button composite side by side.
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);
    createLinksComposite(_mainComposite);
    createButtonComposite(_mainComposite);
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  /**
   * Creates the composite holding the 'More' button.
   */
  private void createButtonComposite(Composite container) {
    Composite buttonComposite = fWf.createComposite(container);
    GridData gridData = new GridData(SWT.END, SWT.END, true, true);
    buttonComposite.setLayoutData(gridData);
    GridLayout gridLayout = new GridLayout();
    buttonComposite.setLayout(gridLayout);
    String label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
    _pbMore = fWf.createButton(buttonComposite, label, SWT.PUSH);
    addSelectionListener(_pbMore);
  }

  /**
   * {@inheritDoc}
   */
  protected void handleButtonSelected(SelectionEvent e) {
    if (e.widget == _pbMore) {
      PTFlatEditor editor = getPage().getEditor();
      // Every editor kind is sent to the description page, without checking the editor's type.
      editor.setPage(MetaEntityDescriptionPage._PAGE_ID);
    }
  }

  /**
   * Sets the link listener.
   * 
   * @param section
   *            the listener
   */
  public void setLinkListener(IHyperlinkListener section) {
    _linkListener = section;
  }

  /**
   * {@inheritDoc}
   */
  public void synchronize() {
    super.synchronize();
  }

  /**
   * {@inheritDoc}
   */
  public void refresh() {
    // Does nothing until createClient has built the grid. After that, only the grid's children are
    // disposed, and createLinksComposite refills the same composite because the field is not
    // cleared.
    if (_linkComposite != null) {
      Control[] children = _linkComposite.getChildren();
      for (int i = 0; i < children.length; i++) {
        children[i].dispose();
      }
      createLinksComposite(_mainComposite);
      reflow();
    }
  }

  /**
   * Creates the composite displaying hyper-links.
   * 
   * @param container
   *            The composite containing it.
   */
  private void createLinksComposite(Composite container) {
    if (_linkComposite == null) {
      _linkComposite = fWf.createComposite(container);
      GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
      _linkComposite.setLayoutData(gridData);
      GridLayout gridLayout = new GridLayout();
      // Three columns: the description row is image, link, blank; each component row is blank,
      // image, link, which indents the components by one column.
      gridLayout.numColumns = 3;
      _linkComposite.setLayout(gridLayout);
    }
    if (_eRadicalObject instanceof DataDefinition) {
      DataDescription dataDescription = ((DataDefinition) _eRadicalObject).getDataDescription();
      // A null description adds no row, but since null is not an aggregate, the else branch below
      // still adds one blank label.
      if (dataDescription != null) {
        Label lblImage = fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
        lblImage.setImage(_labelProvider.getImage(dataDescription));
        LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(dataDescription));
        fWf.turnIntoHyperlink(lblLink, this);
        lblLink.setToolTipText(_labelProvider.getText(dataDescription));
        // The description object is stored as the label's data, so it travels with the label
        // handed to _linkListener.
        lblLink.setData(dataDescription);
        fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
      }

      // Example: an aggregate with two components gives three rows of three cells, the description
      // row and then two component rows shifted one column right.
      if (dataDescription instanceof DataAggregateDescription) {
        for (Object component : ((DataAggregateDescription) dataDescription).getComponents()) {
          fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
          Label lblImage = fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
          lblImage.setImage(_labelProvider.getImage(component));
          LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(component));
          fWf.turnIntoHyperlink(lblLink, this);
          lblLink.setToolTipText(_labelProvider.getText(component));
          lblLink.setData(component);
        }
      } else {
        // A description that is not an aggregate gets one trailing blank cell; an element that is
        // not a DataDefinition gets a single blank label and no link.
        fWf.createLabel(_linkComposite, "");
      }
    } else {
      fWf.createLabel(_linkComposite, "");
    }
    // Lays the grid out again after its children have changed.
    _linkComposite.layout(true);
  }

  /**
   * {@@inheritDoc}
   * 
   * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkActivated(org.eclipse.swt.widgets.Control)
   */
  public void linkActivated(Control linkLabel) {
    // setLinkListener must have been called before any link can be activated; the listener sees
    // the label before the page changes.
    _linkListener.linkActivated(linkLabel);
    PTFlatEditor editor = getPage().getEditor();
    editor.setPage(MetaEntityDescriptionPage._PAGE_ID);
  }

  /**
   * {@@inheritDoc}
   * 
   * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkEntered(org.eclipse.swt.widgets.Control)
   */
  public void linkEntered(Control linkLabel) {
    // nothing to do
  }

  /**
   * {@@inheritDoc}
   * 
   * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkExited(org.eclipse.swt.widgets.Control)
   */
  public void linkExited(Control linkLabel) {
    // nothing to do
  }

  /**
   * {@@inheritDoc}
   */
  public void reselect() {
    // nothing to do
  }
}
