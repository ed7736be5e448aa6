/*
 * Builds a two-column composite: a multi-selection table fills the left side and a column of push
 * buttons sits on the right. Add and Remove always exist, while Up and Down exist only when
 * canMove is set. Every button calls the listener with the shared table viewer, and moves pass -1
 * or +1. The editable flag only sets the buttons' initial enabled state. Callers set up columns,
 * content and cell editors through getTableViewer.
 */
package com.ibm.pdp.mdl.kernel.widget;

import com.ibm.etools.webtools.flatui.WidgetFactory;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.widgets.ui.celleditor.IPDPCellEditorWrapper;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * A table with its Add and Remove buttons (and Up/Down when rows can move); the buttons call the
 * listener with the table viewer.
 */
public class PDPSimpleTableViewer {

  /**
   * The table viewer of a PDPSimpleTableViewer: it serves as its own column viewer for the cell
   * editor handler.
   */
  public static class SimpleTableViewer extends TableViewer implements IPDPCellEditorWrapper {

    public SimpleTableViewer(Table table) {
      super(table);
    }

    @Override
    public ColumnViewer getColumnViewer() {
      return this;
    }

    @Override
    public CellEditor[] getCellEditors(String[] properties) {
      return getCellEditors();
    }
  }

  private Composite _composite;

  private SimpleTableViewer _tableViewer;

  public PDPSimpleTableViewer(WidgetFactory fWf, IPDPSimpleTableViewerListener listener, Composite parent,
      boolean canMove, boolean editable) {
    // Uses a span of 1 and the default Add and Remove labels.
    this(fWf, listener, parent, 1, canMove, editable);
  }

  public PDPSimpleTableViewer(final WidgetFactory fWf, final IPDPSimpleTableViewerListener listener,
      Composite parent, int span, boolean canMove, boolean editable) {
    this(fWf, listener, parent, span, canMove, editable, PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON),
        PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON));
  }

  public PDPSimpleTableViewer(final WidgetFactory fWf, final IPDPSimpleTableViewerListener listener,
      Composite parent, int span, boolean canMove, boolean editable, String addLabel, String removeLabel) {
    _composite = fWf.createComposite(parent);
    GridLayout layout = new GridLayout(2, false);
    // A zero margin width keeps the inner composite flush with the parent's grid cell.
    layout.marginWidth = 0;
    _composite.setLayout(layout);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    // span lets the composite cover several columns of the parent's GridLayout.
    gridData.horizontalSpan = span;
    _composite.setLayoutData(gridData);

    Table table = fWf.createTable(_composite, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER);
    table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    table.setHeaderVisible(true);
    table.setLinesVisible(true);
    // The button Runnables read this field when clicked, so it is set before any button exists.
    _tableViewer = new SimpleTableViewer(table);

    Composite buttons = fWf.createComposite(_composite);
    buttons.setLayout(new GridLayout());
    buttons.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
    createButton(fWf, buttons, addLabel, editable, new Runnable() {
      public void run() {
        listener.add(_tableViewer);
      }
    });
    createButton(fWf, buttons, removeLabel, editable, new Runnable() {
      public void run() {
        listener.remove(_tableViewer);
      }
    });
    if (canMove) {
      // The move buttons take the move tooltip strings as their text.
      createButton(fWf, buttons, PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP), editable, new Runnable() {
        public void run() {
          listener.move(_tableViewer, -1);
        }
      });
      createButton(fWf, buttons, PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN), editable, new Runnable() {
        public void run() {
          listener.move(_tableViewer, 1);
        }
      });
    }
    fWf.paintBordersFor(_composite);
  }

  private static void createButton(WidgetFactory fWf, Composite parent, String label, boolean enabled,
      final Runnable action) {
    Button button = fWf.createButton(parent, label, SWT.PUSH);
    button.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
    // The enabled state is fixed here; nothing in this class changes it afterwards.
    button.setEnabled(enabled);
    button.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        action.run();
      }
    });
  }

  public TableViewer getTableViewer() {
    return _tableViewer;
  }

  /**
   * Hides or shows the table and all its buttons together.
   */
  public void setVisible(boolean visible) {
    _composite.setVisible(visible);
  }
}
