/*
 * Builds the G page of the user entity and meta-entity editors: a single GC line edit section
 * shown as the only tab of a tab folder that fills the page, plus a search that selects a GC line
 * by the entity it links to. createSections must run before createSectionControls, because the
 * latter reads the section it creates. selectAndReveal works on the section's current tree input,
 * so it sees the lines as last loaded into the viewer.
 */
package com.ibm.pdp.mdl.pacbase.editor.page;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.PacSpecificPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.GCLineEditSection;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The G page of the user entity and meta-entity editors: their GC lines (held by the PacUserEntity
 * or PacMetaEntity extension).
 */
public class UserEntityMetaEntityGLinePage extends PacSpecificPage {

  /**
   * Derived from the fully qualified class name, so the id differs from that of any other page
   * class.
   */
  public static final String _PAGE_ID = UserEntityMetaEntityGLinePage.class.getName() + "_ID"; //$NON-NLS-1$

  public GCLineEditSection _gcLineEditSection;

  public UserEntityMetaEntityGLinePage(PTEditorData editorData) {
    super(editorData);
    setTabText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_TABTEXT));
    refreshHeader();
  }

  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.UserEntity_G"; //$NON-NLS-1$
  }

  @Override
  protected void createSections(PTEditorData editorData) {
    _gcLineEditSection = new GCLineEditSection(editorData);
    registerSection(_gcLineEditSection);
  }

  @Override
  protected void createSectionControls(Composite parent) {
    // The parent's layout is set after the superclass call; the vertical FillLayout gives the
    // whole area to the tab folder.
    super.createSectionControls(parent);
    FillLayout fillLayout = new FillLayout();
    fillLayout.type = SWT.VERTICAL;
    parent.setLayout(fillLayout);

    CTabFolder tabFolder = new CTabFolder(parent, SWT.BORDER);
    tabFolder.setTabPosition(SWT.TOP);
    CTabItem itemGC = new CTabItem(tabFolder, SWT.NONE);
    itemGC.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
    Control section = _gcLineEditSection.createControl(tabFolder);
    // Inside a tab the section cannot be collapsed and always shows expanded.
    _gcLineEditSection.setCollapsable(false);
    _gcLineEditSection.setCollapsed(false);
    itemGC.setControl(section);
  }

  /** Selects the rankInPage-th GC line whose linked entity is the given document. */
  @Override
  public boolean selectAndReveal(Document metaDocument, String relationPath, int rankInPage) {
    // Only a relation path naming the GC lines feature of PacUserEntity or of PacMetaEntity is
    // handled here; any other path returns false at once.
    if (!relationPath.contains(PacbasePackage.eINSTANCE.getPacUserEntity_GCLines().getName())
        && !relationPath.contains(PacbasePackage.eINSTANCE.getPacMetaEntity_GCLines().getName())) {
      return false;
    }
    // Tab 0 is the only tab, the one holding the section, so its viewer is visible before
    // selection.
    if (_gcLineEditSection.getParent() instanceof CTabFolder) {
      ((CTabFolder) _gcLineEditSection.getParent()).setSelection(0);
    }
    List<?> inputList = (List<?>) _gcLineEditSection.getTreeViewer().getInput();
    int matchingCount = 0;
    for (Object object : inputList) {
      if (object instanceof PacGLine && ((PacGLine) object).getLinkedEntity() != null) {
        RadicalEntity linkedEntity = ((PacGLine) object).getLinkedEntity();
        if (isDocumentMatch(metaDocument, linkedEntity)) {
          // rankInPage counts only matching lines, from zero: with matches at list positions 2 and
          // 5, rank 1 selects the line at position 5.
          if (matchingCount == rankInPage) {
            _gcLineEditSection.getTreeViewer().setSelection(new StructuredSelection(object), true);
            return true;
          }
          matchingCount++;
        }
      }
    }
    // Reached when fewer than rankInPage + 1 lines match, or when none has a linked entity.
    return false;
  }
}
