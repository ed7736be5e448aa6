/*
 * Table viewer that passes itself as the column viewer to the PDP cell-editor wrapper contract. It
 * supplies no cell editors of its own, returning null for any column properties. Label-provider
 * change events are dropped, so labels change only through refresh or new input.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import com.ibm.pdp.widgets.ui.celleditor.IPDPCellEditorWrapper;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;

public class PropertyTableViewer extends TableViewer implements IPDPCellEditorWrapper {

  /**
   * The copyright
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

  /**
   * 
   * Constructor
   * 
   * @param parent
   */
  public PropertyTableViewer(Table parent) {
    super(parent);
  }

  @Override
  public ColumnViewer getColumnViewer() {
    return this;
  }

  @Override
  public void refresh() {
    super.refresh();
  }

  @Override
  public CellEditor[] getCellEditors(String[] columnProperties) {
    // No editors are supplied for any column properties; callers receive null.
    return null;
  }

  /**
   * Overridden empty so label-provider change events do not trigger a viewer update.
   */
  @Override
  public void handleLabelProviderChanged(LabelProviderChangedEvent event) {

  }

}
