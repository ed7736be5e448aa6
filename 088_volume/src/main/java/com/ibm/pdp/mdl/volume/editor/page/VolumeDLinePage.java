/*
 * Builds the D-line tab of the volume editor: a table section in the left group and title, call
 * and request edit sections in the right group. createSections builds and registers the four
 * sections, and createSectionControls later dereferences those fields, so it depends on
 * createSections having run first. Each edit section supplies a selection listener that is
 * attached to the table's viewer, so selecting a table row notifies all three edit sections. A
 * refresh goes directly only to the table section.
 */
package com.ibm.pdp.mdl.volume.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;
import com.ibm.pdp.mdl.volume.editor.page.section.CallLineEditSection;
import com.ibm.pdp.mdl.volume.editor.page.section.DLineTableSection;
import com.ibm.pdp.mdl.volume.editor.page.section.RequestLineEditSection;
import com.ibm.pdp.mdl.volume.editor.page.section.TitleLineEditSection;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Volume D_
 */
public class VolumeDLinePage extends PTFlatPage {
  /**
   * The page id is the fully qualified class name plus "_ID", giving
   * "com.ibm.pdp.mdl.volume.editor.page.VolumeDLinePage_ID".
   */
  public static final String _PAGE_ID = new StringBuilder(VolumeDLinePage.class.getName()).append("_ID").toString(); //$NON-NLS-1$
  public DLineTableSection _dLineTableSection;
  public TitleLineEditSection _titleLineEditSection;
  public CallLineEditSection _callLineEditSection;
  public RequestLineEditSection _requestLineEditSection;

  /**
   * Constructor
   */
  public VolumeDLinePage(PTEditorData p_editorData) {
    super(p_editorData);
    // The tab label is the volume bundle's _DLINE_TABTEXT value, passed through
    // KernelEditorLabel.getString.
    setTabText(KernelEditorLabel.getString(VolumeEditorLabel._DLINE_TABTEXT));
    // refreshHeader is called only after the superclass constructor has run, because getHeader
    // reads _editorData.
    refreshHeader();
  }

  /**
   * Get the header text
   * 
   * @return the header text
   */
  @Override
  protected String getHeader() {

    // Get the Pacbase Facet
    PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$

    // Index 0 is the name and index 1 is the display type, both taken for the "pacbase" facet;
    // they fill the {0} and {1} placeholders of _DLINE_HEADER.
    String[] values = new String[] {_editorData.getName(facet), _editorData.getDisplayType(facet)};
    return VolumeEditorLabel.getString(VolumeEditorLabel._DLINE_HEADER, values);
  }

  /**
   * Get the context id
   * 
   * @return the context id
   */
  @Override
  protected String getContextId() {
    // This help context id ties the page to its context-sensitive help topic.
    return "com.ibm.pdp.doc.cshelp.Volume_D"; //$NON-NLS-1$
  }

  /**
   * Creates the sections managed by this roman page
   * 
   * @param p_editorData
   *          the editor data
   */
  @Override
  protected void createSections(PTEditorData p_editorData) {
    // These fields are assigned here and used in createSectionControls, and any of them still null
    // at that point would fail there.
    _dLineTableSection = new DLineTableSection(p_editorData);
    registerSection(_dLineTableSection);
    _titleLineEditSection = new TitleLineEditSection(p_editorData);
    registerSection(_titleLineEditSection);
    _callLineEditSection = new CallLineEditSection(p_editorData);
    registerSection(_callLineEditSection);
    _requestLineEditSection = new RequestLineEditSection(p_editorData);
    registerSection(_requestLineEditSection);
  }

  /**
   * Creates this page sections controls
   * 
   * @param p_parent
   *          the parent composite
   */
  @Override
  protected void createSectionControls(Composite p_parent) {
    // The superclass step runs before the left and right groups are created, and the section
    // controls below are placed in those groups.
    super.createSectionControls(p_parent);

    // Creates the layouts
    createLayout(p_parent);
    createLeftGroup(p_parent);
    createRightGroup(p_parent);

    // Adds the sections
    Control control = _dLineTableSection.createControl(_leftGroup);
    // The table section's control is created before any listener is added to its table viewer.
    _dLineTableSection.setGridData(control);
    control = _titleLineEditSection.createControl(_rightGroup);
    _titleLineEditSection.setGridData(control);
    ISelectionChangedListener listener = _titleLineEditSection.createTblSelChngLstnr();
    // All three edit sections listen to the same viewer, so a single row selection reaches the
    // title, call and request sections.
    _dLineTableSection.getTableViewer().addSelectionChangedListener(listener);
    control = _callLineEditSection.createControl(_rightGroup);
    _callLineEditSection.setGridData(control);
    listener = _callLineEditSection.createTblSelChngLstnr();
    // Each listener is added separately rather than replacing the previous one, so removing one of
    // these lines silences only that section.
    _dLineTableSection.getTableViewer().addSelectionChangedListener(listener);
    control = _requestLineEditSection.createControl(_rightGroup);
    _requestLineEditSection.setGridData(control);
    listener = _requestLineEditSection.createTblSelChngLstnr();
    _dLineTableSection.getTableViewer().addSelectionChangedListener(listener);
  }

  /**
   * Refreshes the sections of this page
   * 
   * @param p_forceInput
   *          to force refresh the table viewer
   */
  @Override
  public void refreshSections(boolean p_forceInput) {
    // Refresh the D_ line table
    _dLineTableSection.refresh(p_forceInput);
  }
}
