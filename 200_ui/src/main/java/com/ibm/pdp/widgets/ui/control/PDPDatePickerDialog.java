/*
 * Shows a modal SWT calendar next to a given control and returns the date the user picks. open()
 * builds the month combo, four-digit year field, arrow buttons and a seven-column day table, which
 * a JFace TableViewer fills from a PDPDatePickerModel. It then runs the event loop until a click
 * or Enter sets input and closes the shell. Editing the month or year calls change(), which builds
 * a new model and fires an event from the old one. The content provider hears that event, moves
 * its listener to the new model and refreshes the table later. The header, cell and todayPoint
 * fields are static, so every instance shares them.
 */
package com.ibm.pdp.widgets.ui.control;

import com.ibm.pdp.widgets.ui.formatter.PDPDateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * A modal calendar for picking a date. It shows one month, with an editable
 * Month field and an editable Year field; the year can be stepped with the up
 * and down arrow keys or with the arrow buttons. Today is colored red and dates
 * not in the current month grey; the header row is yellow.
 */
public class PDPDatePickerDialog extends Dialog {
	public static final String copyright = "Acme Confidential\r\n" //$NON-NLS-1$
			+ "OCO Source Materials\r\n" //$NON-NLS-1$
			+ "5724-T07\r\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Corp. 2011\r\n" //$NON-NLS-1$
			+ "The source code for this program is not published or \r\n" //$NON-NLS-1$
			+ "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
			+ "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$
	/**
	 * The picked date, null until a day is clicked or chosen with Enter; open() keeps looping
	 * while it stays null.
	 */
	private Date input;
	/**
	 * Shell of the anchor control; its display drives the event loop in open(), and disposing it
	 * ends that loop.
	 */
	private Shell p;
	private Shell shell;
	private TableViewer viewer;
	private PDPDatePickerModel model;
	private TableColumn[] cols;
	private Table table;
	private static Table header;
	private Color grey;
	private Color red;
	private Color yellow;
	private Color black;
	private Color white;
	private Color bluegrey;
	/**
	 * Index order matches Calendar.MONTH (0 is January), so a combo index goes straight into
	 * GregorianCalendar and index + 1 is the month number.
	 */
	private static final String[] months = { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" };
	private CCombo monthField;
	private Text yearField;
	/**
	 * Kept in a field so the year-stepping code can detach it around its own setText calls.
	 */
	private VerifyListener vy;
	private ModifyListener vm;
	private TableCursor cursor;
	/**
	 * Anchor control; getAbsoluteLocation() with no argument overwrites it while climbing to the
	 * top shell.
	 */
	private static Control cell;
	/**
	 * When true the shell has no SWT.CLOSE trim and open() sizes it 170 x 135 instead of 175 x
	 * 164.
	 */
	private boolean noTrim = false;
	/**
	 * Column (1..7) and row of the cell at model.getWhere(); the label provider writes it and
	 * open() reads it to place the cursor.
	 */
	private static Point todayPoint;
	/**
	 * Null means the model starts at the current month; otherwise it starts at this date's month.
	 */
	private GregorianCalendar someDate = null;

	public Shell getShell() {
		return shell;
	}

	/**
	 * Builds the modal, closable shell; createPartControl runs later, from open().
	 */
	public PDPDatePickerDialog(Control c) {
		super(c.getShell());
		p = c.getShell();
		cell = c;
		shell = new Shell(cell.getShell(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		shell.setText("Calendar"); //$NON-NLS-1$
		todayPoint = new Point(0, 0);
	}

	/**
	 * Like the one-argument constructor, but it also stores date so the first model shows that
	 * date's month.
	 */
	public PDPDatePickerDialog(Control c, Date date, int format) {
		super(c.getShell());
		p = c.getShell();
		cell = c;
		shell = new Shell(cell.getShell(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		shell.setText("Calendar"); //$NON-NLS-1$
		todayPoint = new Point(0, 0);
		someDate = new GregorianCalendar();		// Configure model for some date.
		someDate.setTime(date);
	}

	/**
	 * Passing showTrim as false drops the close button from the shell.
	 */
	public PDPDatePickerDialog(Control c, boolean showTrim) {
		super(c.getShell());
		noTrim = !showTrim;
		p = c.getShell();
		cell = c;
		if (noTrim) {
			shell = new Shell(p, SWT.APPLICATION_MODAL);
		} else {
			shell = new Shell(p, SWT.APPLICATION_MODAL | SWT.CLOSE);
		}
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		shell.setText("Calendar"); //$NON-NLS-1$
		todayPoint = new Point(0, 0);
	}

	/**
	 * Combines the trim choice with a starting date.
	 */
	public PDPDatePickerDialog(Control c, boolean showTrim, Date date, int format) {
		super(c.getShell());
		noTrim = !showTrim;
		p = c.getShell();
		cell = c;
		if (noTrim) {
			shell = new Shell(p, SWT.APPLICATION_MODAL);
		} else {
			shell = new Shell(p, SWT.APPLICATION_MODAL | SWT.CLOSE);
		}
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		shell.setText("Calendar"); //$NON-NLS-1$
		todayPoint = new Point(0, 0);
		someDate = new GregorianCalendar();		// Configure model for some date.
		someDate.setTime(date);
	}

	/**
	 * Controls must exist before pack and before placing the shell at the anchor's display
	 * position; contain() then pulls the shell back inside the parent.
	 */
	public Date open() {
		createPartControl(shell);
		shell.pack();
		Point pt = getAbsoluteLocation(cell);
		if (noTrim) {
			shell.setBounds(pt.x, pt.y, 170, 135);
		} else {
			shell.setBounds(pt.x, pt.y, 175, 164);
		}
		contain();
		shell.setVisible(true);
		shell.setFocus();

		// todayPoint was filled by the label provider during setInput in createPartControl, so the
		// cursor starts on that cell.
		cursor.setSelection(todayPoint.y, todayPoint.x);
		// Runs the event loop until a click or Enter sets input, or the dialog shell or the parent
		// shell is disposed; in the latter case open returns null.
		while (!p.isDisposed() & !shell.isDisposed() & input == null) {
			if (!p.getDisplay().readAndDispatch()) {
				p.getDisplay().sleep();
			}
		}
		// Disposes the shell even when the loop ended because the parent was disposed.
		shell.dispose();
		return input;
	}

	/**
	 * Feeds the day rows to the viewer and keeps itself registered with whichever model is
	 * current.
	 */
	class ViewContentProvider implements IStructuredContentProvider {
		StructuredViewer viewer = null;

		/**
		 * Moves the listener from the old model to the new one, so only the model now in use can
		 * trigger refreshes.
		 */
		public void inputChanged(final Viewer v, final Object oldInput, final Object newInput) {
			viewer = (StructuredViewer) v;
			if (oldInput != newInput) {
				if (oldInput != null) {
					((PDPDatePickerModel) oldInput).removePropertyChangeListener(this);
				}
				if (newInput != null) {
					((PDPDatePickerModel) newInput).addPropertyChangeListener(this);
				}
			}
		}

		/**
		 * change() fires this from the old model with the new model as the new value, so calling
		 * inputChanged re-registers the listener. getElements reads the dialog's model field, so
		 * refreshing shows the new month. asyncExec defers the refresh until the current handler
		 * returns, and the work is skipped when the control is gone.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			inputChanged(viewer, e.getOldValue(), e.getNewValue());
			final Control control = viewer.getControl();
			if ((control != null) && !control.isDisposed()) {
				control.getDisplay().asyncExec(new Runnable() {
					public void run() {
						viewer.refresh();
						if (cursor != null)
							cursor.redraw();
					}
				});
			}
		}

		/**
		 * Releases the six colors created in createPartControl when the viewer disposes this
		 * provider.
		 */
		public void dispose() {
			if (grey != null & !grey.isDisposed()) {
				grey.dispose();
			}
			if (red != null & !red.isDisposed()) {
				red.dispose();
			}
			if (yellow != null & !yellow.isDisposed()) {
				yellow.dispose();
			}
			if (black != null & !black.isDisposed()) {
				black.dispose();
			}
			if (white != null & !white.isDisposed()) {
				white.dispose();
			}
			if (bluegrey != null & !bluegrey.isDisposed()) {
				bluegrey.dispose();
			}
		}

		/**
		 * Each of the six week rows gets a leading 0 for the zero-width column 0, so array[i][0]
		 * appears in table column 1; the model array must be at least 6 x 7.
		 */
		public Object[] getElements(Object parent) {
			int[][] array = model.getMonthArray();
			int[][] paddedArray = new int[6][8];

			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 8; j++) {
					paddedArray[i][j] = (j == 0) ? 0 : array[i][j - 1];
				}
			}
			return paddedArray;
		}
	}

	/**
	 * Supplies the cell text and recolors days outside the month grey and today red.
	 */
	class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
		private int start;
		private int end;
		private int today;

		/**
		 * The full recolor runs only on the column 7 call once all six rows exist, so it happens
		 * once per row. Each call also updates todayPoint; for example, where = 10 gives x = 1 + 3
		 * = 4 and y = 1.
		 */
		public String getColumnText(Object obj, int index) {
			TableItem[] items = table.getItems();
			if (items.length == 6 & index == 7) {
				// Restore all days to black.
				for (int i = 0; i < 6; i++) {
					for (int k = 0; k < 7; k++) {
						table.getItems()[i].setForeground(k + 1, black);
					}
				}
				// Now override the exceptions.
				start = model.getStart();
				end = model.getEnd();
				today = model.getToday();
				// The first start cells of row 0 belong to the previous month; the + 1 skips the
				// zero-width column.
				for (int i = 0; i < start; i++) {
					items[0].setForeground(i + 1, grey);
				}
				// For example, end = 30 gives 42 % 30 = 12 and a first index of 7 - (12 - 7) = 2,
				// so columns 3 to 7 of row 4 and all of row 5 turn grey. In the else branch, end =
				// 38 gives 42 % 38 = 4, so columns 4 to 7 of row 5 turn grey.
				if ((42 - end) > 7) {
					for (int i = 7 - (42 % end - 7); i < 7; i++) {
						items[4].setForeground(i + 1, grey);
					}
					for (int i = 0; i < 7; i++) {
						items[5].setForeground(i + 1, grey);
					}
				} else {
					for (int i = (7 - (42 % end)); i < 7; i++) {
						items[5].setForeground(i + 1, grey);
					}
				}
				// A value of -1 means today is not in this grid; otherwise it maps to row today /
				// 7 and column 1 + today % 7.
				if (today != -1)
					items[today / 7].setForeground(1 + (today % 7), red);
			}
			todayPoint.x = 1 + (model.getWhere() % 7);
			todayPoint.y = (model.getWhere() / 7);
			return String.valueOf(((int[]) obj)[index]);
		}

		public Image getColumnImage(Object obj, int index) {
			return null;
		}

		public Image getImage(Object obj) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT);
		}

	}

	/**
	 * Creates the colors and widgets, wires every listener and builds the first model; it must run
	 * once, before the shell is shown.
	 */
	public void createPartControl(Composite parent) {
		grey = new Color(parent.getDisplay(), new RGB(175, 175, 175));
		red = new Color(parent.getDisplay(), new RGB(255, 0, 0));
		yellow = new Color(parent.getDisplay(), new RGB(255, 255, 180));
		black = new Color(parent.getDisplay(), new RGB(0, 0, 0));
		white = new Color(parent.getDisplay(), new RGB(255, 255, 255));
		bluegrey = new Color(parent.getDisplay(), new RGB(220, 220, 250));
		// Shared height for the month, year and arrow controls.
		int height = 18;

		FormLayout layout = new FormLayout();
		shell.setLayout(layout);
		table = new Table(shell, SWT.SINGLE | SWT.FULL_SELECTION);
		header = new Table(shell, SWT.SINGLE);
		monthField = new CCombo(shell, SWT.FLAT | SWT.DROP_DOWN);
		yearField = new Text(shell, SWT.FLAT | SWT.CENTER);
		yearField.setTextLimit(4);
		Button leftButton = new Button(shell, SWT.ARROW | SWT.LEFT | SWT.FLAT);
		Button rightButton = new Button(shell, SWT.ARROW | SWT.RIGHT | SWT.FLAT);

		FormData headerData = new FormData();
		header.setLayoutData(headerData);
		// The header's bottom edge sits 15 pixels below the table's top, so its label row lines up
		// with the day columns.
		headerData.bottom = new FormAttachment(table, 15);
		headerData.width = 152;

		FormData tableData = new FormData();
		table.setLayoutData(tableData);
		tableData.width = 152;
		tableData.height = 72;
		// The table is pinned to the shell's bottom, and every other control stacks upward from
		// it.
		tableData.bottom = new FormAttachment(100, 0);

		FormData rightButtonData = new FormData();
		rightButton.setLayoutData(rightButtonData);
		// The arrows, year field and month combo all sit 3 pixels above the header, arranged right
		// to left from the header's right edge.
		rightButtonData.right = new FormAttachment(header, -3, SWT.RIGHT);
		rightButtonData.height = height;
		rightButtonData.bottom = new FormAttachment(header, -3);

		FormData yearData = new FormData();
		yearField.setLayoutData(yearData);
		yearData.right = new FormAttachment(rightButton, 0, SWT.LEFT);
		yearData.bottom = new FormAttachment(header, -3);
		yearData.height = height;
		yearData.width = 38;

		FormData leftButtonData = new FormData();
		leftButton.setLayoutData(leftButtonData);
		leftButtonData.height = height;
		leftButtonData.bottom = new FormAttachment(header, -3);
		leftButtonData.right = new FormAttachment(yearField, 0, SWT.LEFT);

		FormData monthData = new FormData();
		monthField.setLayoutData(monthData);
		monthData.bottom = new FormAttachment(header, -3);
		monthData.left = new FormAttachment(header, 3, SWT.LEFT);
		monthData.height = height;
		monthData.width = 70;

		monthField.setItems(months);

		// Header for month table.
		TableColumn hc0;

		// Both tables get a zero-width, non-resizable column 0 so their seven visible columns line
		// up; in the day table it holds the padding 0.
		hc0 = new TableColumn(header, SWT.LEFT);
		hc0.setWidth(0);
		hc0.setResizable(false);
		TableColumn[] hcols = new TableColumn[7];
		for (int i = 0; i < 7; i++) {
			hcols[i] = new TableColumn(header, SWT.CENTER);
			hcols[i].setWidth(24);
		}
		TableItem label = new TableItem(header, SWT.RIGHT, 0);
		label.setText(new String[] { " ", "M", "T", "W", "T", "F", "S", "S" }); //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		label.setBackground(yellow);

		// Columns for month table.
		TableColumn tc0;

		tc0 = new TableColumn(table, SWT.LEFT);
		tc0.setWidth(0);
		tc0.setResizable(false);
		cols = new TableColumn[7];
		for (int i = 0; i < 7; i++) {
			cols[i] = new TableColumn(table, SWT.CENTER);
			cols[i].setWidth(24);
		}

		// One focus listener serves all four controls and tells them apart by event source.
		FocusListener listener = new FocusListener() {
			public void focusGained(FocusEvent e) {
				// Redirect focus from the header to the month table.
				if (e.getSource() == header) {
					PDPDatePickerDialog.this.table.setFocus();
				}
				if (e.getSource() == yearField) {
					// Selects the last two digits of the year so typing replaces them.
					yearField.setSelection(2, 4);
				}
			}

			public void focusLost(FocusEvent e) {
				// An empty month text keeps the focus on the month combo.
				if (e.getSource() == monthField & monthField.getText().length() == 0) {
					monthField.setFocus();
				}
			}
		};
		header.addFocusListener(listener);
		yearField.addFocusListener(listener);
		monthField.addFocusListener(listener);
		table.addFocusListener(listener);

		// Registers itself on the shell so the shell can be dragged by its background.
		new MouseHandler(this);

		///////////////////// MODEL SETUP ////////////////////
		if (someDate == null) {
			model = new PDPDatePickerModel(true);
		} else {
			model = new PDPDatePickerModel(someDate, true);
		}
		viewer = new TableViewer(table);
		viewer.setContentProvider(new ViewContentProvider());
		viewer.setLabelProvider(new ViewLabelProvider());
		// setInput registers the provider with the model and computes the labels, which also fills
		// todayPoint.
		viewer.setInput(model); // set the model as Input to the viewer

		// initialize combo and text with date from model.
		monthField.select(model.getMonth());
		yearField.setText(String.valueOf(model.getYear()));

		/////////////////////////// CURSOR //////////////////////////

		cursor = new TableCursor(table, SWT.NULL);
		// Column 0 has no width, so the keyboard cursor is pushed to column 1.
		cursor.addKeyListener(new KeyAdapter() { // Snap to date columns.
			public void keyPressed(KeyEvent event) {
				if (cursor.getColumn() == 0) {
					cursor.setSelection(cursor.getRow(), 1);
				}
				if (event.character == '\r') {
					TableItem item = cursor.getRow();
					int col = cursor.getColumn();
					// Column is 1..7, so row 0 column 3 gives cell 3. Cells up to start belong to
					// the previous month and cells after end to the next. For example, with
					// January selected, a grey leading day becomes month 12 of the year before.
					int cell = (table.indexOf(item)) * 7 + col;
					int d = Integer.parseInt(item.getText(col));
					int m = monthField.getSelectionIndex() + 1;
					// An empty year field turns into year 0.
					int y = (yearField.getText().length() == 0) ? 0 : Integer.parseInt(yearField.getText());

					if (cell <= model.getStart())
						m = (monthField.getSelectionIndex() == 0) ? 12 : monthField.getSelectionIndex();
					if (model.getEnd() < cell)
						m = (monthField.getSelectionIndex() == 11) ? 1 : monthField.getSelectionIndex() + 2;
					if ((cell <= model.getStart()) && (monthField.getSelectionIndex() == 0))
						y--;
					if (model.getEnd() < cell && monthField.getSelectionIndex() == 11)
						y++;
					// Pads day and month to two digits, so 5 becomes "05".
					String dd = (String.valueOf(d).length() < 2) ? "0" + String.valueOf(d) : String.valueOf(d); //$NON-NLS-1$
					String mm = (String.valueOf(m).length() < 2) ? "0" + String.valueOf(m) : String.valueOf(m); //$NON-NLS-1$
					input = PDPDateFormatter.dateFromString(dd, mm, String.valueOf(y));
					// Closing the shell lets the loop in open() finish and return input.
					shell.close();
				}
			}
		});

		yearField.addKeyListener(new KeyAdapter() { // Up and down arrows
			// increment and decrement
			// the year.
			public void keyPressed(KeyEvent event) {
				if (yearField.getText().length() == 0)
					return;
				if (event.keyCode == SWT.ARROW_UP) {
					// A programmatic setText still raises a verify event, which VerifyYear would
					// reject, so the listener is removed for the edit. The modify listener then
					// still runs change().
					yearField.removeVerifyListener(vy);
					yearField.setText(String.valueOf(Integer.parseInt(yearField.getText()) + 1));
					yearField.setSelection(0);
					yearField.addVerifyListener(vy);
				}
				if (event.keyCode == SWT.ARROW_DOWN) {
					yearField.removeVerifyListener(vy);
					yearField.setText(String.valueOf(Integer.parseInt(yearField.getText()) - 1));
					yearField.setSelection(4);
					yearField.addVerifyListener(vy);
				}
			}
		});

		// Picking a month from the list rebuilds the model.
		monthField.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				change();

			}
		});

		// Steps the year back by one; setText already fires the modify listener's change(), and
		// change() runs again here.
		leftButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (yearField.getText().length() == 0)
					return;
				yearField.removeVerifyListener(vy);
				int year = Integer.parseInt(yearField.getText());
				yearField.setText(String.valueOf(year - 1));
				yearField.addVerifyListener(vy);
				change();
			}
		});

		rightButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (yearField.getText().length() == 0)
					return;
				yearField.removeVerifyListener(vy);
				int year = Integer.parseInt(yearField.getText());
				yearField.setText(String.valueOf(year + 1));
				yearField.addVerifyListener(vy);
				change();
			}
		});

		// An empty year is skipped because change() parses the year text as an integer.
		yearField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (yearField.getText().length() != 0) {
					change();
				}
			}
		});

		// Setup table mouse listeners to highlight the datefield that the mouse is about to select.
		final class MMoveListener implements MouseMoveListener {

			/**
			 * The row comes from the y position; for example, an item height of 12 and y = 40 give
			 * row 3. Rows past 5 are ignored. It clears every day cell to white and then tints the
			 * cell under the pointer.
			 */
			public void mouseMove(MouseEvent e) {
				Point point = new Point(e.x, e.y);
				int n;
				int height = table.getItemHeight();
				int row = e.y / height;
				if ((row > 5)) {
					return;
				}
				TableItem item = table.getItem(row);
				int col = 0;

				if (item != null) {
					col = -1;
					n = table.getColumnCount();
					for (int i = 0; i < n; i++) {
						Rectangle bounds = item.getBounds(i);
						if (bounds.contains(point)) {
							col = i;
							break;
						}
					}
				}

				for (int i = 0; i < 6; i++) {
					for (int k = 1; k < 8; k++) {
						table.getItem(i).setBackground(k, white);
					}
				}

				item.setBackground(col, bluegrey);
			}
		}
		table.addMouseMoveListener(new MMoveListener());

		table.addMouseTrackListener(new MouseTrackAdapter() {

			// Leaving the table clears the hover tint from all day cells.
			public void mouseExit(MouseEvent e) {
				for (int i = 0; i < 6; i++) {
					for (int k = 1; k < 8; k++) {
						table.getItem(i).setBackground(k, white);
					}
				}
			}
		});

		// A mouse press on the cursor picks its cell, using the same month and year adjustment as
		// the Enter key.
		final class cursorMouseListener implements MouseListener {

			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
				TableItem item = cursor.getRow();
				int col = cursor.getColumn();
				int cell = (table.indexOf(item)) * 7 + col;
				int d = Integer.parseInt(item.getText(col));
				int m = monthField.getSelectionIndex() + 1;
				int y = (yearField.getText().length() == 0) ? 0 : Integer.parseInt(yearField.getText());

				if (cell <= model.getStart())
					m = (monthField.getSelectionIndex() == 0) ? 12 : monthField.getSelectionIndex();
				if (model.getEnd() < cell)
					m = (monthField.getSelectionIndex() == 11) ? 1 : monthField.getSelectionIndex() + 2;
				if ((cell <= model.getStart()) && (monthField.getSelectionIndex() == 0))
					y--;
				if (model.getEnd() < cell && monthField.getSelectionIndex() == 11)
					y++;
				String dd = (String.valueOf(d).length() < 2) ? "0" + String.valueOf(d) : String.valueOf(d); //$NON-NLS-1$
				String mm = (String.valueOf(m).length() < 2) ? "0" + String.valueOf(m) : String.valueOf(m); //$NON-NLS-1$

				input = PDPDateFormatter.dateFromString(dd, mm, String.valueOf(y));
				shell.close();
			}

			public void mouseUp(MouseEvent e) {
			}

		}
		MouseListener cml = new cursorMouseListener();
		cursor.addMouseListener(cml);

		// Completes the typed month name. For example, "ju" is compared case-insensitively with
		// the first two letters of each month. June and then July match, the last match wins, the
		// text becomes "July", and "ly" is selected.
		final class MonthModifyListener implements ModifyListener {

			String text;
			String t;
			int length;
			int match;

			public void modifyText(ModifyEvent e) {
				// valid() calls setText, which would re-enter this listener, so it is detached
				// until the end.
				monthField.removeModifyListener(this);
				text = monthField.getText();
				length = text.length();
				// Drops characters from the end until some month matches or the text is empty; the
				// non-short-circuit & still calls valid on empty text, which leaves match at -1.
				while (!valid(text) & length != 0) {
					t = text.substring(0, --length);
					text = t;
				}
				// No month matched, so the combo is cleared and the year is left alone; otherwise
				// the completed tail is selected and the model is rebuilt.
				if (match == -1) {
					monthField.setText((length > 1) ? text.substring(0, length - 1) : "");
					monthField.setSelection(new Point(length - 1, length - 1));
				} else {
					monthField.setSelection(new Point(length, months[match].length()));
					change();
				}
				monthField.addModifyListener(this);
			}

			private boolean valid(String t) {
				// if field value matches a month, return true (and modify the field value to the full string), return false if not.

				match = -1;
				for (int i = 0; i < 12 & length != 0; i++) {
					if (t.regionMatches(true, 0, months[i], 0, length)) {
						match = i;
						monthField.setText(months[i]);
					}
				}
				return match != -1;
			}
		}
		// Modify Listener on month.
		vm = new MonthModifyListener();
		monthField.addModifyListener(vm);

		// Verify Listener on year.
		final class VerifyYear implements VerifyListener {
			/**
			 * Everything is rejected except digits, backspace (8), delete (127), Enter (13) and
			 * the two characters compared with the arrow constants.
			 */
			public void verifyText(VerifyEvent event) {
				event.doit = false;
				if (Character.isDigit(event.character)) {
					event.doit = true;
				} else if (event.character == 8 || event.character == 127) {
					event.doit = true;
				} else if (event.character == SWT.ARROW_LEFT || event.character == SWT.ARROW_RIGHT) {
					event.doit = true;
				} else if (event.character == 13) {
					event.doit = true;
				}
			}
		}
		vy = new VerifyYear();
		yearField.addVerifyListener(vy);

		PDPDatePickerDialog.this.table.addMouseListener(new MouseAdapter() {
			// Finds the clicked column from the cell bounds and ignores clicks outside any cell.
			// An empty month text counts as month 1 before the previous or next month adjustment.
			public void mouseDown(MouseEvent me) {
				TableItem item;
				int col;
				int n;
				Point point = new Point(me.x, me.y);
				item = table.getItem(point);
				if (item != null) {
					col = -1;
					n = table.getColumnCount();
					for (int i = 0; i < n; i++) {
						Rectangle bounds = item.getBounds(i);
						if (bounds.contains(point)) {
							col = i;
							break;
						}
					}
					if (col > -1) {
						table.deselectAll();
						int cell = (table.indexOf(item)) * 7 + col;
						int d = Integer.parseInt(item.getText(col));
						int m;
						int y;

						// Guard against empty fields.
						if (monthField.getText().length() == 0) {
							m = 1;
						} else {
							m = monthField.getSelectionIndex() + 1;
						}
						if (yearField.getText().length() == 0) {
							y = 0;
						} else {
							y = Integer.parseInt(yearField.getText());
						}
						// Get the correct month and year.
						if (cell <= model.getStart())
							m = (monthField.getSelectionIndex() == 0) ? 12 : monthField.getSelectionIndex();
						if (model.getEnd() < cell)
							m = (monthField.getSelectionIndex() == 11) ? 1 : monthField.getSelectionIndex() + 2;
						if ((cell <= model.getStart()) && (monthField.getSelectionIndex() == 0))
							y--;
						if (model.getEnd() < cell && monthField.getSelectionIndex() == 11)
							y++;
						String dd = (String.valueOf(d).length() < 2) ? "0" + String.valueOf(d) : String.valueOf(d); //$NON-NLS-1$
						String mm = (String.valueOf(m).length() < 2) ? "0" + String.valueOf(m) : String.valueOf(m); //$NON-NLS-1$
						input = PDPDateFormatter.dateFromString(dd, mm, String.valueOf(y));
						shell.close();
					}
				} else {
					return;
				}
			}
		});
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	/**
	 * Needs a selected month and a numeric year. The current month and year use the today-based
	 * model constructor, and any other month starts from its first day. Firing from the old model
	 * lets the content provider switch to the new one.
	 */
	public void change() {
		// Set the new model.
		int m = monthField.getSelectionIndex();
		int y = Integer.parseInt(yearField.getText());
		PDPDatePickerModel oldModel;
		GregorianCalendar now = new GregorianCalendar(); // Configure for today.
		int mNow = now.get(Calendar.MONTH);
		int yNow = now.get(Calendar.YEAR);
		oldModel = model;
		model = ((m == mNow) & (y == yNow)) ? new PDPDatePickerModel(true) : new PDPDatePickerModel(new GregorianCalendar(y, m, 1), true);
		oldModel.fireEvent(model, "UI Action"); //$NON-NLS-1$
	}

	/**
	 * Adds up the x and y of cell and of each owning shell, stopping at a shell whose getShell
	 * returns itself; the static cell ends up pointing at that shell.
	 */
	public Point getAbsoluteLocation() {
		int x = 0;
		int y = 0;
		while (true) {
			x = x + cell.getBounds().x;
			y = y + cell.getBounds().y;
			Shell owner = cell.getShell();
			if (owner == cell) {
				break;
			}
			cell = owner;
		}
		return new Point(x, y);
	}

	/**
	 * The returned point is the control's top-left corner in display coordinates, mapped from its
	 * parent by Display.map.
	 */
	public Point getAbsoluteLocation(Control c) {
		// Map the control's bounds from its parent to display coordinates.
		Rectangle parentRect = c.getDisplay().map(c.getParent(), null, c.getBounds());
		int x = 0;
		int y = 0;
		while (true) {
			x = x + c.getBounds().x;
			y = y + c.getBounds().y;
			Shell owner = c.getShell();
			if (owner == c) {
				break;
			}
			c = owner;
		}
		return new Point(parentRect.x, parentRect.y);
	}

	/**
	 * Deltas are clamped to zero, so the shell only moves left or up. For example, a parent right
	 * edge of 800 and a shell right edge of 850 give xDelta = -50.
	 */
	public void contain() {
		// Check if the area of this shell break the area of the parent, and move
		// to within if necessary.
		Shell parent = getParent();
		Rectangle pBounds = parent.getBounds(); // Program coordinates not
		// absolute.
		Rectangle myBounds = getShell().getBounds(); // Program coordinates not
		// absolute.
		if (!pBounds.contains(myBounds.x, myBounds.y) || !pBounds.contains(myBounds.x + myBounds.width, myBounds.y + myBounds.height)) {
			int xDelta = (pBounds.x + pBounds.width) - (myBounds.x + myBounds.width);
			int yDelta = (pBounds.y + pBounds.height) - (myBounds.y + myBounds.height);
			if (xDelta > 0)
				xDelta = 0;
			if (yDelta > 0)
				yDelta = 0;
			getShell().setLocation(myBounds.x + xDelta, myBounds.y + yDelta);
		}
	}

	/**
	 * Drags the shell while the mouse button is held on its background.
	 */
	public class MouseHandler implements MouseListener, MouseMoveListener {
		private Shell shell;
		private PDPDatePickerDialog dialog;
		private boolean down = false;
		private int dX;
		private int dY;

		public MouseHandler(PDPDatePickerDialog d) {
			dialog = d;
			shell = dialog.getShell();
			shell.addMouseListener(this);
			shell.addMouseMoveListener(this);
		}

		public void mouseDoubleClick(MouseEvent e) {
		}

		public void mouseDown(MouseEvent e) {
			down = true;
			dX = e.x;
			dY = e.y;
		}

		public void mouseUp(MouseEvent e) {
			down = false;
		}

		/**
		 * The shell moves by how far the pointer has travelled from where it was pressed; a press
		 * at (10, 5) and a move to (30, 5) shift it 20 pixels right.
		 */
		public void mouseMove(MouseEvent e) {
			if (!down)
				return;
			Point dP = shell.getLocation();
			Point absP = new Point(dP.x - dX + e.x, dP.y - dY + e.y);
			shell.setLocation(absP);
		}
	}
}
