package com.ibm.pdp.widgets.ui.celleditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * PDP basic implementation of a Dialog, allow creation of SWT dialog associated
 * to the cell to edit
 */
public abstract class PDPAbstractDialog extends Dialog {
	public static final String copyright = "Licensed Materials - Property of Northwind\n" +
					  "5724-T07\n" +
				      "(C) Copyright Northwind Ltd. 2010, 2011.   All rights reserved.\n" +
					  "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
					  "by GSA ADP Schedule Contract with Northwind Ltd.";
	/**
	 * Static, so it holds the control of the most recently constructed dialog; open() positions
	 * itself against that control.
	 */
	private static Control cell;
	private Shell p;
	private Shell shell;
	private String input;

	/**
	 * constructor
	 * 
	 * @param c the cell
	 * @param title the title
	 */
	public PDPAbstractDialog(Control c, String title) {
		// The SWT Dialog parent is the cell's shell; contain() keeps the dialog inside its bounds.
		super(c.getShell());
		p = c.getShell();
		cell = c;
		// A separate application-modal shell holds the dialog content.
		shell = new Shell(c.getShell(), SWT.APPLICATION_MODAL);
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		shell.setText(title);
	}

	public abstract void createPartControl(Composite parent);

	/**
	 * open SWT dialog
	 */
	public String open() {
		createPartControl(shell);
		// -1 is SWT.DEFAULT, so this is the preferred size of the content.
		final Point point = shell.computeSize(-1, -1);
		shell.pack(); // optim size
		final Point pt = getAbsoluteLocation(cell);
		// The dialog's right edge sits at the cell's left edge, top aligned, with 5 pixels added
		// each way; cell at (400,120) and size 200x80 give bounds (200,120,205,85).
		shell.setBounds(pt.x - point.x, pt.y, point.x + 5, point.y + 5);
		contain();
		shell.setVisible(true);
		shell.setFocus();
		// Blocks until the shell is disposed by close() or by the window closing; the result is
		// whatever setInput() stored before that.
		while (!shell.isDisposed()) {
			if (!p.getDisplay().readAndDispatch()) {
				p.getDisplay().sleep();
			}
		}
		shell.dispose();
		return input;
	}

	/**
	 * close SWT dialog
	 */
	public void close() {
		shell.dispose();
	}

	/**
	 * Ensures that the bounds of this shell are fully contained within its
	 * parent. The bounds may be moved if necessary.
	 */
	protected void contain() {
		final Shell parent = getParent();
		final Rectangle pBounds = parent.getBounds();

		// get current bounds of this shell
		final Rectangle myBounds = getShell().getBounds();

		if (pBounds.contains(myBounds.x, myBounds.y)
				&& pBounds.contains(myBounds.x + myBounds.width, myBounds.y + myBounds.height)) {
			return;
		}

		// A negative delta moves the shell left or up by its overflow, and positive deltas are
		// replaced by any overflow past the left or top edge, so it moves right or down only by that;
		// parent x 0..1000 and shell x 900 width 205 give xDelta -105 and new x 795.
		int xDelta = (pBounds.x + pBounds.width) - (myBounds.x + myBounds.width);

		int yDelta = (pBounds.y + pBounds.height) - (myBounds.y + myBounds.height);
		if (xDelta > 0) {
			xDelta = Math.max(0, pBounds.x - myBounds.x);
		}
		if (yDelta > 0) {
			yDelta = Math.max(0, pBounds.y - myBounds.y);
		}

		getShell().setLocation(myBounds.x + xDelta, myBounds.y + yDelta);
	}

	/**
	 * Getter for shell
	 * 
	 * @return The current shell
	 */
	public Shell getShell() {
		return shell;
	}

	/**
	 * Get the absolute position of a control
	 * 
	 * @param c The associated control
	 * @return The location of this control
	 */
	private Point getAbsoluteLocation(Control c) {
		// The cell bounds are mapped from its parent into display coordinates; the loop only
		// climbs to the shell and returns that mapped point.
		final Rectangle shellRect = c.getDisplay().map(c.getParent(), null, c.getBounds());
		Control control = c;
		do {
			final int dx = control.getBounds().x;
			final int dy = control.getBounds().y;
			final Shell tmp = control.getShell();
			if (tmp == control) {
				return new Point(shellRect.x, shellRect.y);
			}
			control = tmp;
		} while (true);

	}

	/**
	 * Getter for input
	 * 
	 * @return The current input
	 */
	public String getInput() {
		return input;
	}

	/**
	 * Setter for input
	 * 
	 * @param input The new value for input
	 */
	public void setInput(String input) {
		this.input = input;
	}
}
