/*
 * Builds a section that lists the GC lines of the edited meta entity or user entity as
 * icon-and-hyperlink pairs, with a 'More' button below them. Both createClient and refresh go
 * through createLinksComposite. It asks getListOfLinks to fill a two-column grid from getGLines,
 * and it moves that grid into a vertically scrolling composite when there are more than
 * MAX_LINE_TO_SHOW links. getGLines reads the lines from the Pacbase extension of the edited
 * object, and creates and attaches that extension if none is present. Clicking a link or the
 * button switches the editor to the GLine page; a link click first passes its label to the
 * listener given by setLinkListener.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacMetaEntity;
import com.ibm.pdp.mdl.pacbase.PacUserEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.UserEntityMetaEntityGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GLineLabelProvider;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.UserEntityFlatEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A page section to display details of a gline.
 */
public class GLineDetailSection extends PTFlatPageSection implements IHyperlinkListener {

  /** 'More' button */
  private Button _pbMore;
  /**
   * Set by getListOfLinks to the type of each group it processes, so after a fill it holds the
   * last group's type ("gc" whenever lines were read); it keeps its old value when getGLines
   * returns no group.
   */
  public String gType = "";

  /** The maximum number of lines to display before scrollbar. */
  public static final int MAX_LINE_TO_SHOW = 8;

  /** The link composite. */
  protected Composite _linkComposite;

  /** The scrollGroup */
  private ScrolledComposite _scrollGroup;

  /**
   * The listener handling link activation
   */
  protected IHyperlinkListener _linkListener;

  /**
   * The label provider
   */
  private GLineLabelProvider _labelProvider;

  /**
   * Pairs a type string with the lines of that type; getListOfLinks passes the type to the label
   * provider when it builds each link's text.
   */
  class SuperGLine {

    String type;
    List lines;

    public SuperGLine(String type, List lines) {
      this.type = type;
      this.lines = lines;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public List getLines() {
      return lines;
    }

    public void setLines(List lines) {
      this.lines = lines;
    }

  };

  /**
   * Constructor
   * @param editorData
   */
  public GLineDetailSection(PTEditorData editorData) {
    super(editorData);
    _labelProvider = new GLineLabelProvider(editorData);
    setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_SECTION_HEADER));
    PTFacet facet = PTModelManager.getFacet("pacbase");
    // The display type for the pacbase facet is the single argument substituted into the section
    // description.
    String[] array = {editorData.getDisplayType(facet)};
    setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_SECTION_DESCRIPTION, array));
  }

  /**
   * {@inheritDoc}
   */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    // One column, so the link grid sits above the button composite; refresh rebuilds these two
    // children in the same order.
    gridLayout.numColumns = 1;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);
    createLinksComposite(_mainComposite);
    createButtonComposite(_mainComposite);
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  /**
   * Create link composit for gLines
   * @param container
   */
  private void createLinksComposite(Composite container) {
    // An existing grid is reused; refresh sets the field to null first, so a fresh grid replaces
    // the one it disposed.
    if (_linkComposite == null) {
      _linkComposite = fWf.createComposite(container);
      GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
      _linkComposite.setLayoutData(gridData);
      GridLayout gridLayout = new GridLayout();
      // Two columns, so each line takes one row: an image label followed by its hyperlink.
      gridLayout.numColumns = 2;
      _linkComposite.setLayout(gridLayout);
    }
    int listSize = getListOfLinks(_linkComposite);
    _linkComposite.layout(true);

    // We add the scrollbar only if the number of links > MAX_LINE_TO_SHOW
    if (listSize > MAX_LINE_TO_SHOW) {
      // Example: nine GC lines give listSize 9 > 8, so the grid is reparented into the scroll
      // composite, sized to its preferred size and set as the scroll content with that size as
      // minimum; with eight lines the grid stays directly in the container.
      _linkComposite.setParent(initScroll(container));
      Point point = _linkComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
      _linkComposite.setSize(point);
      getScroll().setMinSize(point);
      getScroll().setContent(_linkComposite);
    } else {
      _linkComposite.setParent(container);
    }
  }

  /**
   * {@@inheritDoc}
   * 
   * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkActivated(org.eclipse.swt.widgets.Control)
   */
  public void linkActivated(Control linkLabel) {
    // _linkListener must have been set through setLinkListener before any link is activated; it
    // receives the label before the editor switches to the GLine page.
    _linkListener.linkActivated(linkLabel);
    PTFlatEditor editor = getPage().getEditor();
    editor.setPage(UserEntityMetaEntityGLinePage._PAGE_ID);
  }
  
  /**
   * {@@inheritDoc}
   * 
   * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkEntered(org.eclipse.swt.widgets.Control)
   */
  public void linkEntered(Control linkLabel) {
    // no statusbar text at the moment
  }
  
  /**
   * {@@inheritDoc}
   * 
   * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkExited(org.eclipse.swt.widgets.Control)
   */
  public void linkExited(Control linkLabel) {
    // no statusbar text at the moment
  }
  
  /**
   * {@@inheritDoc}
   */
  public void reselect() {
    // nothing to do
  }
  
  /**
   * Initializes and returns the scroll component. This component purpose is to display, when needed, a scrollbar around
   * gLines grid.
   * 
   * @return The initialized component.
   */
  protected ScrolledComposite initScroll(Composite container, int height) {
    // A new scroll composite is built when none exists yet, or when refresh has disposed the
    // previous one along with the other children of the main composite.
    if (_scrollGroup == null || _scrollGroup.isDisposed()) {
      _scrollGroup = new ScrolledComposite(container, SWT.V_SCROLL);
      GridLayout gridLayout = new GridLayout(1, false);
      gridLayout.marginWidth = 5;
      gridLayout.marginHeight = 5;
      gridLayout.verticalSpacing = 0;
      gridLayout.horizontalSpacing = 0;
      _scrollGroup.setLayout(gridLayout);
      GridData griddata = new GridData(SWT.FILL, SWT.FILL, true, true);
      // The height hint limits the visible height of the link grid; content taller than this has
      // to be scrolled.
      griddata.heightHint = height;
      _scrollGroup.setLayoutData(griddata);
      _scrollGroup.setForeground(fWf.getForegroundColor());
      _scrollGroup.setBackground(fWf.getClientAreaColor());
      // Together with the setMinSize call in createLinksComposite, expanding both ways lets the
      // content fill the viewport and scroll only when the viewport is smaller than that minimum.
      _scrollGroup.setExpandHorizontal(true);
      _scrollGroup.setExpandVertical(true);
    }
    return _scrollGroup;
  }

  protected ScrolledComposite initScroll(Composite container) {
    // The default visible height for the scrolled link grid is 160 pixels.
    return initScroll(container, 160);
  }

  /**
   * Returns the scroll group.
   * 
   * @return The scroll component.
   */
  public ScrolledComposite getScroll() {
    return _scrollGroup;
  }

  protected void resetComposite(Composite parentComposite, Composite childComposite) {
    if (parentComposite != null) {
      // Disposes every child of the parent. In refresh this removes the link grid, any scroll
      // composite and the button composite. A null parent leaves everything as it is.
      Control[] children = parentComposite.getChildren();
      for (int i = 0; i < children.length; i++) {
        children[i].dispose();
      }
    } else {
      return;
    }
  }

  /**
   * Create gLines link list
   * @param composite
   * @return the number of links added
   */
  protected int getListOfLinks(Composite composite) {
    SuperGLine sgLine;
    int listSize = 0;
    // The count includes every line of every group, even a line that matches neither type below
    // and so gets no widgets; createLinksComposite compares this count with MAX_LINE_TO_SHOW.
    List<SuperGLine> sgLines = getGLines();
    if (sgLines != null && sgLines.size() > 0) {
      for (int i = 0; i < sgLines.size(); i++) {
        sgLine = sgLines.get(i);
        String type = sgLine.getType();
        gType = type;
        List lines = sgLine.getLines();
        for (int j = 0; j < lines.size(); j++) {
          listSize++;
          // Both branches build the same image-and-link pair; each line goes only through the
          // first branch whose type it matches.
          if (lines.get(j) instanceof PacInputAidGLine) {
            PacInputAidGLine line = (PacInputAidGLine) lines.get(j);
            Label lblImage = fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
            lblImage.setImage(_labelProvider.getImage(line));
            // The link text includes the group type, while the tooltip uses the provider's text
            // without it; the line is stored as the label's data, so it travels with the label
            // handed on to _linkListener.
            LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(line, type));
            fWf.turnIntoHyperlink(lblLink, this);
            lblLink.setToolTipText(_labelProvider.getText(line));
            lblLink.setData(line);
            _labelProvider.getAccessibility(lblLink, getHeaderText());
          } else if (lines.get(j) instanceof PacGLine) {
            PacGLine line = (PacGLine) lines.get(j);
            Label lblImage = fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
            lblImage.setImage(_labelProvider.getImage(line));
            LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(line, type));
            fWf.turnIntoHyperlink(lblLink, this);
            lblLink.setToolTipText(_labelProvider.getText(line));
            lblLink.setData(line);
            _labelProvider.getAccessibility(lblLink, getHeaderText());
          }
        }
      }
      return listSize;
    } else {
      // With no groups at all, a single blank label fills the grid and 0 is returned, so no
      // scrollbar is added; a group whose line list is empty adds nothing, not even this label.
      fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
      return listSize;
    }
  }

  /**
   * Creates the composite holding the 'More' button.
   */
  private void createButtonComposite(Composite container) {
    Composite buttonComposite = fWf.createComposite(container);
    // Anchors the button composite to the bottom-right of its cell.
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
    // Both editor kinds open the same GLine page; a click from any other editor kind is ignored.
    if (e.widget == _pbMore) {
      PTFlatEditor editor = getPage().getEditor();
      if (editor instanceof UserEntityFlatEditor) {
        editor.setPage(UserEntityMetaEntityGLinePage._PAGE_ID);
      } else if (editor instanceof MetaEntityFlatEditor) {
        editor.setPage(UserEntityMetaEntityGLinePage._PAGE_ID);
      }

    }
  }

  /**
   * Returns the GC type gLines of the meta entity or user entity.
   * @return the list of GC gLines
   */
  private List<SuperGLine> getGLines() {
    List linesGC = new ArrayList();
    List<SuperGLine> sglLines = new ArrayList<SuperGLine>();

    // Returns one "gc" group for a meta entity or a user entity, and an empty list for any other
    // edited object.
    if (_eRadicalObject instanceof MetaEntity) {
      // getPacMetaEntity may add a new extension to the model when none is attached yet, so even a
      // read changes the model.
      linesGC = getPacMetaEntity().getGCLines();
      sglLines.add(new SuperGLine("gc", linesGC));
    } else if (_eRadicalObject instanceof UserEntity) {
      linesGC = getPacUserEntity().getGCLines();
      sglLines.add(new SuperGLine("gc", linesGC));
    }

    return sglLines;
  }

  /**
   * Sets the link listener.
   * @param section the listener.
   */
  public void setLinkListener(IHyperlinkListener section) {
    _linkListener = section;
  }

  /**
   * {@inheritDoc}
   */
  public void refresh() {
    // Everything under the main composite is disposed and rebuilt, then laid out again with all
    // changed descendants flushed.
    resetComposite(_mainComposite, _linkComposite);
    // Must be cleared so that createLinksComposite builds a new grid instead of reusing the
    // disposed one.
    _linkComposite = null;
    createLinksComposite(_mainComposite);
    // The button is recreated because resetComposite disposed it too; building it after the links
    // keeps it below them.
    createButtonComposite(_mainComposite);
    _mainComposite.layout(true, true);
    reflow();
  }

  /**
   * Returns the first PacMetaEntity among the meta entity's extensions; if there is none, a new
   * one is created, added to the extensions and returned, so the result is never null. Requires
   * _eRadicalObject to be a MetaEntity.
   */
  private PacMetaEntity getPacMetaEntity() {
    PacMetaEntity pacMetaEntity = null;
    MetaEntity metaEntity = (MetaEntity) _eRadicalObject;
    List<?> extensions = metaEntity.getExtensions();
    for (int i = 0; i < extensions.size(); i++) {
      Object object = extensions.get(i);
      if (object instanceof PacMetaEntity) {
        pacMetaEntity = (PacMetaEntity) object;
        break;
      }
    }
    if (pacMetaEntity == null) {
      pacMetaEntity = PacbaseFactory.eINSTANCE.createPacMetaEntity();
      metaEntity.getExtensions().add(pacMetaEntity);
    }
    return pacMetaEntity;
  }

  /**
   * Works the same way as getPacMetaEntity, for a UserEntity and its PacUserEntity extension.
   */
  private PacUserEntity getPacUserEntity() {
    PacUserEntity pacUserEntity = null;
    UserEntity userEntity = (UserEntity) _eRadicalObject;
    List<?> extensions = userEntity.getExtensions();
    for (int i = 0; i < extensions.size(); i++) {
      Object object = extensions.get(i);
      if (object instanceof PacUserEntity) {
        pacUserEntity = (PacUserEntity) object;
        break;
      }
    }
    if (pacUserEntity == null) {
      pacUserEntity = PacbaseFactory.eINSTANCE.createPacUserEntity();
      userEntity.getExtensions().add(pacUserEntity);
    }
    return pacUserEntity;
  }

}
