package com.ibm.pdp.mdl.volume.editor.page;

import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GCLineEditSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Volume G page
 */
public class VolumeGLinePage extends PTFlatPage {
  /**
   * The page id is the class name plus "_ID", giving
   * "com.ibm.pdp.mdl.volume.editor.page.VolumeGLinePage_ID".
   */
  public static final String _PAGE_ID = new StringBuilder(VolumeGLinePage.class.getName()).append("_ID").toString(); //$NON-NLS-1$
  public GCLineEditSection _gcLineEditSection;

  /**
   * Constructor
   */
  public VolumeGLinePage(PTEditorData p_editorData) {
    super(p_editorData);
    setTabText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_TABTEXT));
    // getHeader reads _editorData, so this call must stay after super(p_editorData).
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

    // The order matters: the name fills {0} and the display type fills {1} of the header pattern.
    String[] values = new String[] {_editorData.getName(facet), _editorData.getDisplayType(facet)};
    return PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_HEADER, values);
  }

  /**
   * Get the context id
   * 
   * @return the context id
   */
  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.Volume_G"; //$NON-NLS-1$
  }

  /**
   * Creates the sections managed by this roman page
   * 
   * @param p_editorData
   *          the editor data
   */
  @Override
  protected void createSections(PTEditorData p_editorData) {
    _gcLineEditSection = new GCLineEditSection(p_editorData);
    registerSection(_gcLineEditSection);
  }

  /**
   * Creates this page sections controls
   * 
   * @param p_parent
   *          the parent composite
   */
  @Override
  protected void createSectionControls(Composite p_parent) {
    super.createSectionControls(p_parent);

    // Creates the layout
    FillLayout fillLayout = new FillLayout();
    // The tab folder is the parent's only child, so the vertical fill layout gives it the whole
    // page.
    fillLayout.type = SWT.VERTICAL;
    p_parent.setLayout(fillLayout);

    // Create the global tabfolder
    CTabFolder globalTabFolder = new CTabFolder(p_parent, SWT.BORDER);
    globalTabFolder.setTabPosition(SWT.TOP);

    // Gives the GC line
    CTabItem gcCTabItem = new CTabItem(globalTabFolder, 0);
    gcCTabItem.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
    // CTabItem.setControl rejects a control whose parent is not the tab folder, so the section is
    // created directly in globalTabFolder.
    Control control = _gcLineEditSection.createControl(globalTabFolder);
    // The section is the tab's only content, so it stays expanded and cannot be collapsed.
    _gcLineEditSection.setCollapsable(false);
    _gcLineEditSection.setCollapsed(false);
    gcCTabItem.setControl(control);
  }
}
