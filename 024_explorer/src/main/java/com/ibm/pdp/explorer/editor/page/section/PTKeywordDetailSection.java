/*
 * Shows the edited entity's keywords as rows of an icon and a hyperlink, next to a 'More' button,
 * in a two-column grid. createClient builds the links and the button once. refresh disposes the
 * link widgets and rebuilds them from the current keyword list. The button and every link switch
 * the editor to the keyword page. A link first forwards its event to the listener given through
 * setLinkListener, so that listener has to be set before a link is clicked.
 */
package com.ibm.pdp.explorer.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTKeywordPage;
import com.ibm.pdp.explorer.editor.provider.PTKeywordLabelProvider;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The section to edit the keywords
 */
public class PTKeywordDetailSection extends PTFlatPageSection implements IHyperlinkListener {
  public static final String copyright =
      "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Created once and kept across refreshes; only its children are replaced.
   */
  private Composite _linkComposite; // the Composite containing the links to the keywords
  private Button _pbMore; // the 'More' button
  /**
   * Supplies both the icon and the text for each keyword link.
   */
  private PTKeywordLabelProvider _labelProvider = new PTKeywordLabelProvider(); // the label provider
  /**
   * Receives each link activation before the editor switches page.
   */
  private IHyperlinkListener _linkListener; // the section listening for the link events

  /**
   * Constructor
   * 
   * @param editorData the (non-null) editor data
   */
  public PTKeywordDetailSection(PTEditorData editorData) {
    super(editorData);

    setHeaderText(PTEditorLabel.getString(PTEditorLabel._KEYWORD_SECTION_HEADER));

    PTFacet facet = _editorData.getElement().getFacet();
    String[] descriptionArgs = { editorData.getDisplayType(facet) };
    setDescription(PTEditorLabel.getString(PTEditorLabel._KEYWORD_SECTION_DESCRIPTION, descriptionArgs));
  }

  /**
   * Create the client area of the section
   */
  protected Composite createClient(Composite container) {
    // main Composite
    _mainComposite = fWf.createComposite(container);
    GridLayout gridLayout = new GridLayout();
    // The links composite goes in column one and the button composite in column two.
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6; 
    _mainComposite.setLayout(gridLayout);

    createLinksComposite(_mainComposite);
    createButtonComposite(_mainComposite);

    fWf.paintBordersFor(_mainComposite);

    // The section starts collapsed when the entity has no keywords.
    if (_eRadicalObject.getKeywords().size() == 0) {
      setCollapsed(true);
    }

    return _mainComposite;
  }

  /**
   * Create the links Composite
   */
  private void createLinksComposite(Composite container) {
    // main Composite for the links
    if (_linkComposite == null) {
      // The null check lets refresh reuse this method. The composite and its layout are made only
      // on the first call, and later calls just add new links to it.
      _linkComposite = fWf.createComposite(container);
      GridData gridData = new GridData(GridData.FILL,
          GridData.FILL, true, true);
      _linkComposite.setLayoutData(gridData);

      GridLayout gridLayout = new GridLayout();
      // Each keyword takes one row: its icon in the first column, its link in the second.
      gridLayout.numColumns = 2;
      _linkComposite.setLayout(gridLayout);
    }

    // the links
    if (_eRadicalObject instanceof RadicalEntity) {
      List<?> keywords = _eRadicalObject.getKeywords();
      if (keywords != null && keywords.size() > 0) {
        Keyword keyword;
        for (int i = 0; i < keywords.size(); i++) {
          keyword = (Keyword)keywords.get(i);

          // the icon for the keyword
          Label lblImage = fWf.createLabel(_linkComposite, ""); // $NON-NLS-1$
          lblImage.setImage(_labelProvider.getImage(keyword));

          // the link for the keyword
          LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(keyword));
          fWf.turnIntoHyperlink(lblLink, this);
          lblLink.setToolTipText(_labelProvider.getText(keyword));
          // Storing the keyword on the link lets the listener that receives linkActivated get the
          // chosen keyword back from the control.
          lblLink.setData(keyword); 
        }
      } else {
        // With no keywords, a single blank label is added in place of the links.
        fWf.createLabel(_linkComposite, ""); // $NON-NLS-1$
      }
      // Lays out the newly created children; this is needed after refresh has disposed the old
      // ones and created new ones.
      _linkComposite.layout(true);
    }
  }
  
  /**
   * Create the button Composite
   */
  private void createButtonComposite(Composite container) {
    Composite buttonComposite = fWf.createComposite(container);
    GridData gridData =
        new GridData(SWT.END, SWT.END, true, true);
    buttonComposite.setLayoutData(gridData);
    GridLayout gridLayout = new GridLayout();
    buttonComposite.setLayout(gridLayout);

    // the 'More' button
    String label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
    _pbMore = fWf.createButton(buttonComposite, label, SWT.PUSH);
    addSelectionListener(_pbMore);
  }

  /**
   * Set the listener for the link events
   */
  public void setLinkListener(IHyperlinkListener section) {
    _linkListener = section;
  }

  /**
   * Rebuild the links to the keywords
   */
  @Override
  public void refresh() {
    // Before createClient has run, there are no links to rebuild.
    if (_linkComposite != null) {
      // remove previous links
      Control[] children = _linkComposite.getChildren();
      for (int i = 0; i < children.length; i++) {
        // The old icons and links are disposed first; otherwise the rebuild would add a second set
        // of rows.
        children[i].dispose();
      }

      // and create the new links
      createLinksComposite(_mainComposite);
      // Lets the page resize the section, since the number of rows may have changed.
      reflow();
    }

  }
  
  /**
   * @see PTFlatPageSection#handleButtonSelected(SelectionEvent)
   */
  @Override
  protected void handleButtonSelected(SelectionEvent e) {
    // The 'More' button is the only control this class registers for selection, so any event here
    // opens the keyword page.
    PTFlatEditor editor = getPage().getEditor();
    editor.setPage(PTKeywordPage._PAGE_ID);
  }

  /**
   * @see IHyperlinkListener#linkActivated(Control)
   */
  @Override
  public void linkActivated(Control linkLabel) {
    // The listener is notified first, with the link control that carries the keyword, and only
    // then does the page change.
    _linkListener.linkActivated(linkLabel);
    PTFlatEditor editor = getPage().getEditor();
    editor.setPage(PTKeywordPage._PAGE_ID);
  }

  /**
   * @see IHyperlinkListener#linkEntered(Control)
   */
  public void linkEntered(Control linkLabel) {
  }

  /**
   * @see IHyperlinkListener#linkExited(Control)
   */
  public void linkExited(Control linkLabel) {
  }

  public void reselect() {
  }
}
