/*
 * Lists the user entities that Util.getUserEntities returns for the edited element in a sorted
 * table, each row showing the user-entity icon and the element's decorated name. createClient
 * builds the table viewer with an array content provider, the inner label provider and a
 * double-click listener. refresh supplies the rows. A double click opens an editor on the first
 * selected element, but only when the editor data is editable.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This page section displays user entities attached to a metaentity.
 */
public class MetaEntityUserEntitySection extends PTFlatPageSection {

  /**
   * Table Viewer.
   */
  private TableViewer _trvViewer;

  /**
   * Label provider for user entities.
   */
  private class UserEntityLabelProvider implements ITableLabelProvider {

    /**
     * The editor data.
     */
    PTEditorData _editorData = null;

    /**
     * Constructor
     * @param editorData
     */
    public UserEntityLabelProvider(PTEditorData editorData) {
      _editorData = editorData;
    }

    /**
     * {@inheritDoc}
     */
    public void addListener(ILabelProviderListener listener) {
    }

    /**
     * {@inheritDoc}
     */
    public void dispose() {
    }

    /**
     * {@inheritDoc}
     */
    public boolean isLabelProperty(Object element, String property) {
      return false;
    }

    /**
     * {@inheritDoc}
     */
    public void removeListener(ILabelProviderListener listener) {
    }

    /**
     * {@inheritDoc}
     */
    public Image getColumnImage(Object element, int columnIndex) {
      // Every row and column gets the same image from the edited element's facet, whatever the
      // row's element is.
      return _editorData.getElement().getFacet().getImage("userentity");
    }

    /**
     * {@inheritDoc}
     */
    public String getColumnText(Object element, int columnIndex) {
      // Each table element must be both an IPTElement and a PTElement; its name is passed through
      // the decorator together with the element's document.
      String label = ((IPTElement) element).getName();
      label = PTDecorator.getInstance().decorateLabel(label, ((PTElement) element).getDocument(), 5);
      return label;
    }
  }

  /**
   * Constructor
   * @param editorData
   */
  public MetaEntityUserEntitySection(PTEditorData editorData) {
    super(editorData);
    // synchronize runs before the header and description are set; in this class it only delegates
    // to the superclass.
    synchronize();
    setHeaderText(UserEntityMessage._META_ENTITY_UE_SECTION_HEADER);
    PTFacet facet = _editorData.getElement().getFacet();
    String[] array = {editorData.getDisplayType(facet)};
    setDescription(UserEntityMessage.getString(UserEntityMessage._META_ENTITY_UE_SECTION_DESCRIPTION, array));
  }

  /**
   * {@inheritDoc}
   */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);

    _trvViewer = new TableViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
    // With hash lookup the viewer finds an element's row through the element's equals and
    // hashCode.
    _trvViewer.setUseHashlookup(true);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    // The table's preferred height is 200 pixels; longer lists scroll inside the table.
    gridData.heightHint = 200;
    _trvViewer.getTable().setLayoutData(gridData);
    _trvViewer.setContentProvider(new ArrayContentProvider());
    _trvViewer.setLabelProvider(new UserEntityLabelProvider(_editorData));
    _trvViewer.addDoubleClickListener(new IDoubleClickListener() {
      public void doubleClick(DoubleClickEvent event) {
        // Double clicks are ignored when the editor data is not editable.
        if (_editorData.isEditable()) {
          handleTableDoubleClick(event);
        }
      }
    });
    _trvViewer.setComparator(new PTViewerComparator(1));

    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  /**
   * Handle double click on trvViewer
   * @param event
   */
  private void handleTableDoubleClick(DoubleClickEvent event) {
    IStructuredSelection selection = (IStructuredSelection) event.getSelection();
    // Only the first selected element is opened, even though the table allows multiple selection;
    // a selection that is not a PTElement is ignored.
    Object object = selection.getFirstElement();
    if (object instanceof PTElement) {
      PTElement element = (PTElement) object;

      PTOpenAction openAction = new PTOpenAction(null);
      // The editor is opened with the paths of the element's own project.
      List<String> paths = PTNature.getPaths(element.getProjectName());
      openAction.openEditor(element, paths);
    }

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
    // Input is set only here; a read-only editor shows the user entities too, but a transient
    // element, opened from a stream, has no location to find them in.
    if (!_editorData.getElement().isTransient()) {
      // Each call replaces the whole input, so the rows follow the current list of user entities.
      _trvViewer.setInput(Util.getUserEntities(_editorData.getElement()));
    }
  }

}
