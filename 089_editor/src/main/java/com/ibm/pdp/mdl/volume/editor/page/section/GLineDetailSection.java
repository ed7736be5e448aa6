/*
 * Builds a section that lists a volume's GC lines as rows of image plus hyperlink, with a "More"
 * button beneath them. Activating a link or pressing the button switches the editor to the GLine
 * page. createClient and refresh both build the link grid first and then the button composite, so
 * the button sits below the links in the one-column layout. getGLines groups the lines under a
 * type tag, and getListOfLinks turns each element into a row and counts them. When the count
 * exceeds MAX_LINE_TO_SHOW, the link grid is moved into a vertically scrolling composite that is
 * created on first need.
 */
package com.ibm.pdp.mdl.volume.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GLineLabelProvider;
import com.ibm.pdp.mdl.volume.editor.VolumeFlatEditor;
import com.ibm.pdp.mdl.volume.editor.page.VolumeGLinePage;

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
 * Volume GLine detail section
 */
public class GLineDetailSection extends PTFlatPageSection implements IHyperlinkListener {
  
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright IBM Corp. 2015, 2025.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  
  
  
 
  
  /**
   * The composite containing all the links
   */
  protected Composite _linkComposite;

  /**
   * The link listener
   */
  protected IHyperlinkListener _linkListener;


  // Above this number of links, the links are shown in a scroll
  public static final int MAX_LINE_TO_SHOW = 8;


  /**
   * Set by getListOfLinks to the type of each group it walks, so after building it holds the last
   * group's tag ("gc" for a volume); it stays empty when no group exists.
   */
  public String gType = "";

  /**
   * Pairs a type tag with a raw list of line objects; the tag is passed to the label provider when
   * building each link's text.
   */
  class SuperGLine {
    String type;
    List lines;

    public SuperGLine(String _type, List _lines) {
      super();
      type  = _type;
      lines = _lines;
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
   
  }

  /**
   * Created lazily by initScroll and recreated once disposed, which happens when refresh disposes
   * every child of the main composite.
   */
  private ScrolledComposite _scrollGroup;

  private Button _pbMore;

  private GLineLabelProvider _labelProvider;


  /**
   * Constructor
   * 
   * @param editorData
   *          The editor data
   */
  public GLineDetailSection(PTEditorData editorData) {
    super(editorData);
    
    // The label provider supplies each row's image, link text, tooltip and accessibility data.
    _labelProvider = new GLineLabelProvider(editorData);
    setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_SECTION_HEADER));
    PTFacet facet = PTModelManager.getFacet("pacbase");
    String[] array = {editorData.getDisplayType(facet)};
    // The description is filled with the display name of the "pacbase" facet.
    setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_SECTION_DESCRIPTION, array));
  }

  /**
   * {@inheritDoc}
   */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);

    // layout
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);

    // UI
    createLinksComposite(_mainComposite);
    createButtonComposite(_mainComposite);

    // paint borders
    fWf.paintBordersFor(_mainComposite);

    return _mainComposite;
  }

  /**
   * Create the links composite
   * 
   * @param container
   *          the parent composite
   */
  private void createLinksComposite(Composite container) {
    int listSize = 0;
    // A new grid is created only when none exists; refresh nulls the field after disposing the old
    // one, so each refresh builds a fresh two-column grid.
    if (_linkComposite == null) {
      _linkComposite = fWf.createComposite(container);
      GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
      _linkComposite.setLayoutData(gridData);
      GridLayout gridLayout = new GridLayout();
      gridLayout.numColumns = 2;
      _linkComposite.setLayout(gridLayout);
    }

    // links
    listSize = getListOfLinks(_linkComposite);
    _linkComposite.layout(true);
    // With 9 rows the grid moves into the scroll composite; with 8 or fewer it stays in the
    // container. Its preferred size becomes the scroll's minimum size, so the bar appears once
    // that exceeds the visible height.
    if (listSize > MAX_LINE_TO_SHOW) {
      _linkComposite.setParent(initScroll(container));
      Point point = _linkComposite.computeSize(-1, -1);
      _linkComposite.setSize(point);
      getScroll().setMinSize(point);
      getScroll().setContent(_linkComposite);

    } else
      _linkComposite.setParent(container);

  }
  

 
 

  /**
   * {@inheritDoc}
   */
  public void linkActivated(Control linkLabel) {
    // Notifies the listener registered through setLinkListener before switching the editor to the
    // GLine page.
    _linkListener.linkActivated(linkLabel);
    PTFlatEditor editor = getPage().getEditor();
    editor.setPage(VolumeGLinePage._PAGE_ID);

  }

  /**
   * {@inheritDoc}
   */
  public void linkEntered(Control linkLabel) {
  }

  /**
   * {@inheritDoc}
   */
  public void linkExited(Control linkLabel) {
  }

  /**
   * {@inheritDoc}
   */
  public void reselect() {
  }
  
  
  
  /**
   * Init the scroll
   * 
   * @param container
   * @param height
   * @return the scroll created
   */
  protected ScrolledComposite initScroll(Composite container, int height) {
    // Reuses a live scroll composite and only builds a new one when it is absent or disposed.
    if (_scrollGroup == null || _scrollGroup.isDisposed()) {
      _scrollGroup = new ScrolledComposite(container, SWT.V_SCROLL);
      GridLayout gridLayout = new GridLayout(1, false);
      gridLayout.marginWidth = 5;
      gridLayout.marginHeight = 5;
      gridLayout.verticalSpacing = 0;
      gridLayout.horizontalSpacing = 0;
      _scrollGroup.setLayout(gridLayout);
      GridData griddata = new GridData(SWT.FILL, SWT.FILL, true, true);
      // The height hint caps the visible area, so taller content is reached by scrolling.
      griddata.heightHint = height;
      _scrollGroup.setLayoutData(griddata);
      _scrollGroup.setForeground(fWf.getForegroundColor());
      _scrollGroup.setBackground(fWf.getClientAreaColor());
      _scrollGroup.setExpandHorizontal(true);
      _scrollGroup.setExpandVertical(true);
    }
    return _scrollGroup;
  }

  /**
   * Init the scroll with the default height
   * 
   * @param container
   * @return the scroll created
   */
  protected ScrolledComposite initScroll(Composite container) {
    // Uses a default height hint of 160 pixels.
    return initScroll(container, 160);
  }

  /**
   * Get the scroll
   * 
   * @return the scroll
   */
  public ScrolledComposite getScroll() {
    return _scrollGroup;
  }

  /**
   * Dispose all the children of the parent composite
   * 
   * @param parentComposite
   *          the parent composite
   * @param scrollComposite
   *          not used
   */
  protected void resetComposite(Composite parentComposite, Composite scrollComposite) {
    if (parentComposite != null) {
      Control[] children = parentComposite.getChildren();
      // Disposes every child, including the link grid, any scroll composite and the button
      // composite, so callers must rebuild all of them afterwards.
      for (int i = 0; i < children.length; i++) {
        Control control = children[i];
        control.dispose();
      }
    }

  }
  
  
  /**
   * Create an image and a link for each GLine in the links composite
   * 
   * @param composite  the parent  composite 
   * @return list size
   */
  @SuppressWarnings( { "rawtypes", "unused" })
  protected int getListOfLinks(Composite composite) {
    // listSize counts every element of every group, including elements that match neither line
    // type, because the increment comes before the type checks.
    int listSize =0; PacGLine line; List lines; String type; 
    List<SuperGLine> _sgLines = getGLines();
    // Create links
    if (_sgLines != null && _sgLines.size() > 0) {
      for(int k=0;k < _sgLines.size();k++) {
        SuperGLine superLine = _sgLines.get(k);
        type = superLine.getType();
        gType = type;
        lines = superLine.getLines();
            for (int i = 0; i < lines.size(); i++) {
              listSize = listSize +1;
              // PacInputAidGLine is tested before PacGLine, so an element of that type always
              // takes this branch.
              if(lines.get(i) instanceof PacInputAidGLine){
                PacInputAidGLine pacLine =  (PacInputAidGLine)lines.get(i );
                Label lblImage = fWf.createLabel(_linkComposite, "");
                lblImage.setImage(_labelProvider.getImage(pacLine));
                // The visible text comes from the type-aware getText, while the tooltip uses the
                // single-argument form. setData stores the model line on the link so listeners can
                // recover it.
                LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(pacLine, type));
                fWf.turnIntoHyperlink(lblLink, this);
                lblLink.setToolTipText(_labelProvider.getText(pacLine));
                lblLink.setData(pacLine);
                _labelProvider.getAccessibility(lblLink, getHeaderText());
                
                
              }else   if(lines.get(i) instanceof PacGLine){
                line =  (PacGLine)lines.get(i );
                Label lblImage = fWf.createLabel(_linkComposite, "");
                lblImage.setImage(_labelProvider.getImage(line));
                LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, _labelProvider.getText(line,type));
                fWf.turnIntoHyperlink(lblLink, this);
                lblLink.setToolTipText(_labelProvider.getText(line));
                lblLink.setData(line);
                _labelProvider.getAccessibility(lblLink, getHeaderText());
                   
          }
        }
      }
    } else {
      // With no groups, a single blank label fills the grid and 0 is returned, so no scroll is
      // used.
      fWf.createLabel(_linkComposite, "");
      
    }
    return listSize;
  }

 

  /**
   * Create the button composite
   * 
   * @param container
   *          the parent composite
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
   * Handle button selected
   */
  protected void handleButtonSelected(SelectionEvent e) {
    // Only the More button is handled, and the page switch happens only inside a VolumeFlatEditor.
    if (e.widget == _pbMore) {
      PTFlatEditor editor = getPage().getEditor();
      if (editor instanceof VolumeFlatEditor)
        editor.setPage(VolumeGLinePage._PAGE_ID);
    }

  }
  /**
   * get All gLineList
   */
  @SuppressWarnings({ "unchecked", "unused" })
  private List<SuperGLine> getGLines() {
    List  linesGC = new ArrayList();
    List<SuperGLine> _sglLines = new ArrayList<SuperGLine>();
 
    // For any object that is not a PacVolume the list stays empty, which leads getListOfLinks to
    // its blank-label case.
    if (_eRadicalObject instanceof PacVolume) {
      linesGC = ((PacVolume) _eRadicalObject).getGCLines(); // Gline GC
      _sglLines.add(new SuperGLine("gc", linesGC));
    }
    return _sglLines;
  }



  



  /**
   * {@inheritDoc}
   */
  public void setLinkListener(IHyperlinkListener section) {
    _linkListener = section;

  }

 /**
  * {@inheritDoc}
  */
 public void refresh() {
   // The old grid and scroll composite are disposed here, and the field is nulled so that
   // createLinksComposite builds a new grid.
   resetComposite(_mainComposite,_linkComposite); 
   _linkComposite =null;
   createLinksComposite(_mainComposite);
   createButtonComposite(_mainComposite); 
   // Lays out all descendants so the rebuilt rows and button get their sizes, then reflow updates
   // the surrounding form.
   _mainComposite.layout(true, true);

   reflow();
  }
}
