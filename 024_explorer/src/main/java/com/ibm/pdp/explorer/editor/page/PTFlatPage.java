package com.ibm.pdp.explorer.editor.page;

import com.ibm.etools.webtools.flatui.FlatPage;
import com.ibm.etools.webtools.flatui.FlatPageSection;
import com.ibm.etools.webtools.flatui.IFlatPageSection;
import com.ibm.etools.webtools.flatui.ShowFocusScrolledComposite;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.Enumeration;
import java.util.Iterator;

import org.eclipse.swt.SWTError;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.ui.PlatformUI;

/**
 * Abstract PacBASE page
 */
public abstract class PTFlatPage extends FlatPage {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + 
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** Max Control */
  public static final String _MAX_CONTROL = "_MAX_CONTROL"; //$NON-NLS-1$

  /** Main Control */
  protected Composite _mainGroup = null;

  // Groups
  /** Top group */
  protected Composite _topGroup = null;
  /** Left group */
  protected Composite _leftGroup = null;
  /** Right group */
  protected Composite _rightGroup = null;
  /** Bottom group */
  protected Composite _bottomGroup = null;
  /** Scroll Group */
  protected ScrolledComposite _scrollGroup = null;

  // Sashform (use it between groups)
  /** SashForm between Top and Left group */
  protected SashForm _topSashForm = null;
  /** SashForm between Left and Right group */
  public SashForm _leftSashForm = null;
  /** SashForm between Bottom and Right group */
  protected SashForm _rightSashForm = null;
  /** SashForm between Top and Bottom group */
  protected SashForm _bottomSashForm = null;

  // StackGroup
  /** Stack group */
  public Composite _stackGroup = null;
  /** Stack layout */
  public StackLayout _stackLayout = new StackLayout();

  /** Scroll support */
  protected ShowFocusScrolledComposite _scrolledComposite;

  /** The editor data */
  protected PTEditorData _editorData;

  /**
   * Get the top sash form
   * 
   * @return The top sash form
   */
  public SashForm getTopSashForm() {
    return _topSashForm;
  }

  /**
   * PTFlatPage constructor which takes an editor data and creates the sections
   * 
   * @param editorData The editor data of the page
   */
  public PTFlatPage(PTEditorData editorData) {
    // createSections runs here, before any subclass constructor body or field initializer.
    // Overrides must not rely on subclass fields, and the section fields they assign must have no
    // initializers.
    super(editorData.getWidgetFactory());
    _editorData = editorData;
    createSections(_editorData);
  }

  /**
   * Returns the control of the whole page.
   */
  public Composite getPageControl() {
    return (Composite) getControl();
  }

  /**
   * Create the page sections
   * 
   * @param editorData The editor data of the page
   */
  protected abstract void createSections(PTEditorData editorData);

  /**
   * Sets the section controls
   * 
   * @param parent_p The parent to attach the controls
   */
  protected void createSectionControls(Composite parent_p) {
    // The help context is attached to the parent composite, so F1 anywhere on the page resolves to
    // getContextId.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent_p, getContextId());
  }

  /**
   * Get the page context id
   * 
   * @return the page context id
   */
  protected abstract String getContextId();

  /**
   * Register a new section
   * 
   * @param section_p The section to register
   */
  @Override
  protected void registerSection(FlatPageSection section_p) {
    // The superclass registers the section first. A section that is not a PTFlatPageSection is
    // therefore already registered when the cast below throws ClassCastException.
    super.registerSection(section_p);
    ((PTFlatPageSection) section_p).setPage(this);
  }

  /**
   * Create the layout 2 Colums
   * 
   * @param parent_p The parent to attach the columns
   */
  protected void createLayout(Composite parent_p) {
    // The two columns match the default horizontal span of 2 used by the top and bottom groups, so
    // each of those takes a full row.
    createLayout(parent_p, 2);
  }

  /**
   * Create the layout with a given number of colums
   * 
   * @param parent_p The parent to attach the columns
   * @param cols_p The number of columns
   */
  protected void createLayout(Composite parent_p, int cols_p) {
    GridLayout layout = new GridLayout();

    layout.numColumns = cols_p;
    layout.marginWidth = 10;
    layout.horizontalSpacing = 20;
    layout.verticalSpacing = 20;

    parent_p.setLayout(layout);
  }

  /**
   * Create the top group
   * 
   * @param parent_p The parent to attach the group
   * @param horizontalExcess_p Grab the maximum horizontal space
   * @param verticalExcess_p Grab the maximum vertical space
   * @param horizontalSpan_p The horizontal span
   */
  protected void createTopGroup(Composite parent_p, boolean horizontalExcess_p, boolean verticalExcess_p,
      int horizontalSpan_p, int marginWidth_p) {
    // The span counts columns of the parent GridLayout. With createLayout's 2 columns, a span of 2
    // fills the whole row.
    _topGroup = fWf.createComposite(parent_p);
    GridData layoutData = new GridData(GridData.FILL, GridData.FILL, horizontalExcess_p, verticalExcess_p);
    layoutData.horizontalSpan = horizontalSpan_p;
    _topGroup.setLayoutData(layoutData);
    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.marginWidth = marginWidth_p;
    _topGroup.setLayout(layout);
  }

  /**
   * Create the left group
   * 
   * @param parent_p The parent to attach the group
   * @param horizontalExcess_p Grab the maximum horizontal space
   * @param verticalExcess_p Grab the maximum vertical space
   */
  protected void createLeftGroup(Composite parent_p, boolean horizontalExcess_p, boolean verticalExcess_p,
      int marginWidth_p) {
    // The left group has no span, so it takes exactly one cell. Next to createRightGroup on a
    // 2-column parent, it forms the left half.
    _leftGroup = fWf.createComposite(parent_p);
    GridData layoutData = new GridData(GridData.FILL, GridData.FILL, horizontalExcess_p, verticalExcess_p);
    _leftGroup.setLayoutData(layoutData);
    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.marginWidth = marginWidth_p;
    _leftGroup.setLayout(layout);
  }

  /**
   * Create the right group
   * 
   * @param parent_p The parent to attach the group
   * @param horizontalExcess_p Grab the maximum horizontal space
   * @param verticalExcess_p Grab the maximum vertical space
   */
  protected void createRightGroup(Composite parent_p, boolean horizontalExcess_p, boolean verticalExcess_p,
      int marginWidth_p) {
    _rightGroup = fWf.createComposite(parent_p);
    GridData layoutData = new GridData(GridData.FILL, GridData.FILL, horizontalExcess_p, verticalExcess_p);
    _rightGroup.setLayoutData(layoutData);
    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.marginWidth = marginWidth_p;
    _rightGroup.setLayout(layout);
  }

  /**
   * Create the bottom group
   * 
   * @param parent_p The parent to attach the group
   * @param horizontalExcess_p Grab the maximum horizontal space
   * @param verticalExcess_p Grab the maximum vertical space
   * @param horizontalSpan_p The horizontal span
   */
  protected void createBottomGroup(Composite parent_p, boolean horizontalExcess_p, boolean verticalExcess_p,
      int horizontalSpan_p, int marginWidth_p) {
    _bottomGroup = fWf.createComposite(parent_p);
    GridData layoutData = new GridData(GridData.FILL, GridData.FILL, horizontalExcess_p, verticalExcess_p);
    layoutData.horizontalSpan = horizontalSpan_p;
    _bottomGroup.setLayoutData(layoutData);
    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.marginWidth = marginWidth_p;
    _bottomGroup.setLayout(layout);
  }

  /**
   * Create a scrolled group
   * 
   * @param parent_p The parent to attach the scrolled group
   * @param layoutData The layout data associated to the scrolled group
   * @param layout The layout of the scrolled group
   * 
   * @return The scrolled group
   */
  protected ScrolledComposite createScrolledGroup(Composite parent_p, GridData layoutData, Layout layout) {
    // 769: horizontal and vertical scroll bars
    _scrollGroup = new ScrolledComposite(parent_p, 769);
    _scrollGroup.setLayout(layout);
    _scrollGroup.setLayoutData(layoutData);
    _scrollGroup.setForeground(fWf.getForegroundColor());
    _scrollGroup.setBackground(fWf.getClientAreaColor());
    _scrollGroup.setExpandHorizontal(true);
    _scrollGroup.setExpandVertical(true);
    return _scrollGroup;
  }

  /**
   * Create a scrolled group
   * 
   * @param parent_p The parent to attach the scrolled group
   */
  protected ScrolledComposite createScrolledGroup(Composite parent_p) {
    // By default the scrolled group fills its cell and grabs extra space in both directions.
    return createScrolledGroup(parent_p, new GridData(GridData.FILL, GridData.FILL, true, true), new GridLayout());
  }

  /**
   * Create a scrolled group
   * 
   * @param parent_p The parent to attach the scrolled group
   * @param layoutData The layout data of the scrolled group
   */
  protected ScrolledComposite createScrolledGroup(Composite parent_p, GridData layoutData) {
    return createScrolledGroup(parent_p, layoutData, new GridLayout());
  }

  /**
   * Create a scrolled group
   * 
   * @param parent_p The parent to attach the scrolled group
   * @param layout The layout of the scrolled group
   */
  protected ScrolledComposite createScrolledGroup(Composite parent_p, Layout layout) {
    return createScrolledGroup(parent_p, new GridData(GridData.FILL, GridData.FILL, true, true), layout);
  }

  /**
   * Create the top group
   * 
   * @param parent_p The parent to attach the group
   */
  protected void createTopGroup(Composite parent_p) {
    // Defaults: grab both directions, span 2 columns, no side margin.
    createTopGroup(parent_p, true, true, 2, 0);
  }

  /**
   * Create the top group
   * 
   * @param parent_p The parent to attach the group
   * @param marginWidth_p The margin with
   */
  protected void createTopGroup(Composite parent_p, int marginWidth_p) {
    createTopGroup(parent_p, true, true, 2, marginWidth_p);
  }

  /**
   * Create the top group
   * 
   * @param parent_p The parent to attach the group
   * @param horizontalSpan_p The horizontal span
   * @param marginWidth_p The margin with
   */
  protected void createTopGroup(Composite parent_p, int horizontalSpan_p, int marginWidth_p) {
    createTopGroup(parent_p, true, true, horizontalSpan_p, marginWidth_p);
  }

  /**
   * Create the left group
   * 
   * @param parent_p The parent to attach the group
   */
  protected void createLeftGroup(Composite parent_p) {
    createLeftGroup(parent_p, true, true, 0);
  }

  /**
   * Create the left group
   * 
   * @param parent_p The parent to attach the group
   * @param marginWidth_p The margin with
   */
  protected void createLeftGroup(Composite parent_p, int marginWidth_p) {
    createLeftGroup(parent_p, true, true, marginWidth_p);
  }

  /**
   * Create the right group
   * 
   * @param parent_p The parent to attach the group
   */
  protected void createRightGroup(Composite parent_p) {
    createRightGroup(parent_p, true, true, 0);
  }

  /**
   * Create the right group
   * 
   * @param parent_p The parent to attach the group
   * @param marginWidth_p The margin with
   */
  protected void createRightGroup(Composite parent_p, int marginWidth_p) {
    createRightGroup(parent_p, true, true, marginWidth_p);
  }

  /**
   * Create the bottom group
   * 
   * @param parent_p The parent to attach the group
   */
  protected void createBottomGroup(Composite parent_p) {
    createBottomGroup(parent_p, true, true, 2, 0);
  }

  /**
   * Create the bottom group
   * 
   * @param parent_p The parent to attach the group
   * @param marginWidth_p The margin with
   */
  protected void createBottomGroup(Composite parent_p, int marginWidth_p) {
    createBottomGroup(parent_p, true, true, 2, marginWidth_p);
  }

  /**
   * Create the bottom group
   * 
   * @param parent_p The parent to attach the group
   * @param horizontalSpan_p The horizontal span
   * @param marginWidth_p The marginWidth
   */
  protected void createBottomGroup(Composite parent_p, int horizontalSpan_p, int marginWidth_p) {
    createBottomGroup(parent_p, true, true, horizontalSpan_p, marginWidth_p);
  }

  // Sash Form
  /**
   * Create a sash form between top and left sash form
   * 
   * @param parent_p The parent to attach the sash form
   * @param style_p The style of the sash form
   */
  protected void createTopSashForm(Composite parent_p, int style_p) {
    _topSashForm = new SashForm(parent_p, style_p);
    _topSashForm.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
    GridLayout layout = new GridLayout();
    layout.horizontalSpacing = 10;
    layout.verticalSpacing = 10;
    layout.marginWidth = 10;
    _topSashForm.setLayout(layout);
  }

  /**
   * Create the left sash form
   * 
   * @param parent_p The parent to attach he sash form
   * @param style_p the style of the sash form
   */
  protected void createLeftSashForm(Composite parent_p, int style_p) {
    _leftSashForm = new SashForm(parent_p, style_p);
    _leftSashForm.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
    GridLayout layout = new GridLayout();
    layout.horizontalSpacing = 10;
    layout.verticalSpacing = 10;
    layout.marginWidth = 10;
    _leftSashForm.setLayout(layout);
  }

  /**
   * Create a sash form between right and bottom group
   * 
   * @param parent_p The parent to attach the sash form
   * @param style_p The style of the sash form
   */
  protected void createBottomSashForm(Composite parent_p, int style_p) {
    _bottomSashForm = new SashForm(parent_p, style_p);
    GridLayout layout = new GridLayout();
    layout.horizontalSpacing = 10;
    layout.verticalSpacing = 10;
    layout.marginWidth = 10;
    _bottomSashForm.setLayout(layout);
  }

  /**
   * Create the right sash form
   * 
   * @param parent_p The parent to attach the sash form
   * @param style_p The style of the sash form
   */
  protected void createRightSashForm(Composite parent_p, int style_p) {
    _rightSashForm = new SashForm(parent_p, style_p);
    _rightSashForm.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
    GridLayout layout = new GridLayout();
    layout.horizontalSpacing = 10;
    layout.verticalSpacing = 10;
    layout.marginWidth = 10;
    _rightSashForm.setLayout(layout);
  }

  /**
   * Create a stack group
   */
  protected void createStackGroup(Composite parent_p, int marginWidth_p, GridData layoutData_p) {
    _stackGroup = fWf.createComposite(parent_p);
    _stackGroup.setLayoutData(layoutData_p);

    // The page owns a single StackLayout instance. A later call changes the margin for every stack
    // group already using it.
    _stackLayout.marginWidth = marginWidth_p;

    _stackGroup.setLayout(_stackLayout);
  }

  /**
   * Create a stack group
   * 
   * @param marginWith_p the margin width of the composite
   */
  protected void createStackGroup(Composite parent_p, int marginWith_p) {
    // A bare GridData neither fills its cell nor grabs extra space, so the stack group takes its
    // preferred size.
    GridData layoutData_p = new GridData();

    createStackGroup(parent_p, marginWith_p, layoutData_p);
  }

  // Scroll property Managements
  /**
   * {@inheritDoc}
   */
  @Override
  public void updateScrolledComposite() {
    // If the main group or the scrolled composite is missing or disposed, the superclass behaviour
    // is used instead. Any exception from it is swallowed so this call never propagates a failure.
    if (null == _mainGroup ||
        _mainGroup.isDisposed() ||
        null == _scrolledComposite ||
        _scrolledComposite.isDisposed()) {
      try {
        super.updateScrolledComposite();
      }
      catch (Exception ex) {
        //Ignore exception
      }
      return;
    }
    // Each section receives a null property change so it can update before the size is measured.
    // Sections must accept a null event.
    if (fSections != null) {
      Iterator<?> iter = fSections.iterator();
      while (iter.hasNext()) {
        IFlatPageSection section = (IFlatPageSection) iter.next();
        section.propertyChange(null);
      }
    }
    // -1 is SWT.DEFAULT, which asks for the preferred size. Using that size as the scroll minimum
    // makes scroll bars appear once the viewport is smaller than the content.
    Point size = _mainGroup.computeSize(-1, -1);
    _mainGroup.setSize(size);

    _scrolledComposite.setMinSize(size);
  }

  /**
   * Positioning RightSide GridLayout
   * 
   * @param rightGroup composite
   */
  protected void setRightSideScrollingLayout(Composite rightGroup) {
    // The cast requires the group to already have a GridLayout, as the create*Group methods set.
    // Any other layout throws ClassCastException.
    GridLayout newLayout = (GridLayout) rightGroup.getLayout();
    newLayout.marginWidth = 0;
    newLayout.marginHeight = 0;
    newLayout.makeColumnsEqualWidth = true;
    rightGroup.setLayout(newLayout);
  }

  /**
   * Refresh all sections of page
   * 
   * @param forceInput_p Indicates if the section must be reset or not
   */
  public void refreshSections(boolean forceInput_p) {
	  PTFlatPageSection section;
      // The flag is passed unchanged to every registered section, in the order of getSections.
      for (Iterator<?> iter_l = getSections().iterator(); iter_l.hasNext();) {
      	section = (PTFlatPageSection)iter_l.next();
      	section.refresh(forceInput_p);
      }
  }


  /**
   * Refresh page header
   */
  public void refreshHeader() {
    String headerText_l = getHeader();
    // In read-only mode, the plain header becomes the single argument of the read-only label.
    if (getEditor().isReadOnly()) {
      String[] args = { headerText_l };
      headerText_l = PTEditorLabel.getString(PTEditorLabel._READ_ONLY, args);
    }
    setHeadingText(headerText_l);
    // This calls the superclass version, not the override above, so sections get no property
    // change here. Exceptions are ignored because this also runs from subclass constructors. Like
    // getEditor, it throws NullPointerException once dispose has cleared _editorData.
    try {
      super.updateScrolledComposite();
    }
    catch (Exception ex) {
      //Ignore exception
    }
  }

  /**
   * Get the page header
   * 
   * @return The page header
   */
  protected abstract String getHeader();

  /**
   * Refresh the scroll thumb
   */
  public void refreshScrollThumb() {
    // This does nothing unless fControl1 is a ScrolledComposite. fControl2 is then sized to its
    // preferred size, and that size becomes the scroll minimum.
    if (fControl1 instanceof ScrolledComposite) {
      ScrolledComposite sc = (ScrolledComposite) fControl1;
      Point size = fControl2.computeSize(-1, -1);
      fControl2.setSize(size);
      sc.setMinSize(size);
    }
  }

  /**
   * Get the editor associated to the page
   * 
   * @return The editor
   */
  public PTFlatEditor getEditor() {
    return _editorData.getEditor();
  }

  /**
   * Change the page activation state
   * 
   * @param active_p The activation state
   */
  @Override
  public void setActivated(boolean active_p) {
    // SWT errors raised while switching activation go to the message manager instead of reaching
    // the caller.
    try {
      super.setActivated(active_p);
      if (active_p) {
        // This is the superclass no-argument refreshSections, not refreshSections(boolean) above.
        refreshSections();
      }
    }
    catch (SWTError swte_l) {
      PTMessageManager.handleError(getEditor(), swte_l, true);
    }
  }

  /**
   * Select and reveal in a specific page the document associated to an element
   * 
   * @param document_p The document to reveal
   * @param section_p The section identifier to reveal
   * @param rankInPage_p The ranking of the element in the maximum found elements inside document/section
   * 
   * @return The reveal status, always true here
   */
  public boolean selectAndReveal(Document document_p, String section_p, int rankInPage_p) {
    return true;
  }

  /**
   * Indicate if two documents are similar
   * 
   * @param document_p The first document
   * @param correspondingEntity_p The entity corresponding to the second document
   * 
   * @return True if the entity is similar to the document and conversely
   */
  protected boolean isDocumentMatch(Document document_p, RadicalEntity correspondingEntity_p) {
    // The type must equal the entity's EClass name in lower case, and the names must match
    // exactly. For example, EClass "Program" matches type "program" but not "Program". A null
    // entity gives false; a null document, type or name throws NullPointerException.
    if (correspondingEntity_p != null &&
        document_p.getType().equals(correspondingEntity_p.eClass().getName().toLowerCase()) &&
        document_p.getName().equals(correspondingEntity_p.getName())) {
      return true;
    }
    return false;
  }

  /**
   * Get the stack group
   * 
   * @return The default stack group
   */
  public Composite getStackGroup() {
    return _stackGroup;
  }

  /**
   * Get the default stack layout
   * 
   * @return The default stack layout
   */
  public StackLayout getStackLayout() {
    return _stackLayout;
  }

  /**
   * Compute the maximum width and height for the contained sections. The width is Math.max(this.width, section.width) and
   * the height is
   * Math.max(this.height, section.height);
   * 
   * @return The maximum width and height
   */
  protected Point getMaximunSize() {
    // Starting at (0, 0) gives (0, 0) when there are no sections. Width and height may come from
    // different sections: 300x50 and 200x400 give 300x400. Every section control must already
    // exist.
    Point size = new Point(0, 0);
    PTFlatPageSection ptFlatPageSection_l;
    Enumeration<?> sections = this.getSections().elements();
    while (sections.hasMoreElements()) {
      ptFlatPageSection_l = (PTFlatPageSection) sections.nextElement();
      size.x = Math.max(size.x, ptFlatPageSection_l.getControl().computeSize(-1, -1).x);
      size.y = Math.max(size.y, ptFlatPageSection_l.getControl().computeSize(-1, -1).y);
    }
    return size;
  }
  
  @Override
  public void dispose() {
	// Cleared before the superclass dispose. Afterwards getEditor, getHeader and refreshHeader
	// throw NullPointerException.
	_editorData = null;  
    super.dispose();
  }

}
