package com.ibm.pdp.mdl.kernel.widget;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Receives the Add, Remove and move buttons of a {@link PDPSimpleTableViewer}.
 */
public interface IPDPSimpleTableViewerListener {

  /** Adds a row to the table. */
  public void add(TableViewer tableViewer);

  /** Removes the selected rows of the table. */
  public void remove(TableViewer tableViewer);

  /** Moves the selected row by iMove (-1 up, +1 down). */
  public void move(TableViewer tableViewer, int iMove);
}
