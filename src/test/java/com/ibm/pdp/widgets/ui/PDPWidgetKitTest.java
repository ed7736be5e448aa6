/*
 * Drives the widget kit's controls and cell editors in a real SWT display: typed values,
 * formatting and validation, tab navigation between table cell editors, a read-only combo, and the
 * date picker's calendar popup. Each test gets a new shell from openShell and loses it in
 * closeShell, while the display is the thread's default one. Input is simulated with setText,
 * traverse, notifyListeners and, in the date picker test, Display.post, whose events go through
 * the window system. Timers run the steps that must happen while the calendar popup holds the
 * event loop.
 */
package com.ibm.pdp.widgets.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.widgets.ui.celleditor.IPDPCellEditorWrapper;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPCellEditorHandler;
import com.ibm.pdp.widgets.ui.celleditor.PDPExtendedComboBoxCellEditor;
import com.ibm.pdp.widgets.ui.celleditor.PDPGenericCellEditor;
import com.ibm.pdp.widgets.ui.celleditor.PDPIntegerCellEditor;
import com.ibm.pdp.widgets.ui.celleditor.PDPTextCellEditor;
import com.ibm.pdp.widgets.ui.control.PDPCombo;
import com.ibm.pdp.widgets.ui.control.PDPDate;
import com.ibm.pdp.widgets.ui.control.PDPDatePicker;
import com.ibm.pdp.widgets.ui.control.PDPDouble;
import com.ibm.pdp.widgets.ui.control.PDPFormToolkit;
import com.ibm.pdp.widgets.ui.control.PDPInteger;
import com.ibm.pdp.widgets.ui.control.PDPText;
import com.ibm.pdp.widgets.ui.formatter.PDPDateFormatter;
import com.ibm.pdp.widgets.ui.formatter.PDPDoubleFormatter;
import com.ibm.pdp.widgets.ui.notification.PDPAdapter;
import com.ibm.pdp.widgets.ui.notification.PDPNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The widget kit in a real shell (run under Xvfb).
 */
class PDPWidgetKitTest {

	/**
	 * The thread's default display, shared by all tests.
	 */
	private Display display;

	/**
	 * New for each test and disposed after it.
	 */
	private Shell shell;

	@BeforeEach
	void openShell() {
		display = Display.getDefault();
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
	}

	@AfterEach
	void closeShell() {
		// Disposing the shell disposes every control the test created in it.
		shell.dispose();
	}

	@Test
	void toolkitControlsTakeTypedValuesFormatAndValidate() {
		PDPFormToolkit toolkit = new PDPFormToolkit(display);
		PDPInteger integer = toolkit.createPDPInteger(shell, SWT.NONE);
		integer.setIntValue(42);
		// setIntValue writes the number into the text field.
		assertEquals("42", integer.getText().getText());
		List<Object> notified = new ArrayList<Object>();
		// The adapter records the source of each notification.
		integer.getAdapters().add(new PDPAdapter(false) {
			public void notifyChanged(PDPNotification notification) {
				notified.add(notification.getSource());
			}
		});
		// typed text becomes the value and is notified; invalid text is refused
		integer.getText().setText("-7");
		// Setting the text updates the value and sends one notification whose source is the
		// control.
		assertEquals(-7, integer.getIntValue());
		assertEquals(List.of(integer), notified);
		integer.getText().setText("7x");
		// "7x" does not replace the value, which stays "-7"; isValid returns the reason as a
		// message.
		assertEquals("-7", integer.getValue());
		assertEquals(" is not a valid number value", integer.isValid("7x"));

		PDPDouble decimal = toolkit.createPDPDouble(shell, SWT.NONE);
		decimal.setInputDecimalSeparator(",");
		// With the separator set to ",", only a comma is accepted as the decimal separator.
		assertTrue(decimal.isValidString("3,5"));
		assertFalse(decimal.isValidString("3.5"));

		// a date is shown through the date formatter and read back from its parts
		PDPDate date = new PDPDate(shell, SWT.NONE);
		toolkit.adapt(date);
		// GregorianCalendar months count from 0, so 1 is February, and 2024 has a 29th.
		Date leapDay = new GregorianCalendar(2024, 1, 29).getTime();
		date.setValue(leapDay);
		String[] parts = date.getText().getText().split("/");
		assertEquals("29/02/2024", date.getText().getText());
		// The shown text splits into day, month and year, and dateFromString, given them in that
		// order, builds the same Date.
		assertEquals(leapDay, PDPDateFormatter.dateFromString(parts[0], parts[1], parts[2]));
		// With a blank for thousands, a comma for decimals and 2 decimals, 1234.5 becomes "1
		// 234,50".
		assertEquals("1 234,50", new PDPDoubleFormatter(" ", ",", 2).format("1234.5"));

		// the combo shows the tooltip of the item it holds
		PDPCombo combo = toolkit.createPDPCombo(shell, SWT.NONE);
		combo.setItems(new String[] { "Alpha", "Beta" }, new String[] { "first", "second" });
		combo.setDisplayText("Beta");
		assertEquals("second", combo.getCCombo().getToolTipText());
		// Items given without tooltips drop the earlier ones, so no tooltip shows.
		combo.setItems(new String[] { "Alpha", "Beta" });
		combo.setDisplayText("Alpha");
		assertNull(combo.getCCombo().getToolTipText());
	}

	@Test
	void tabAppliesTheCellValueAndOpensTheNextCellEditor() {
		TableViewer viewer = new TableViewer(shell, SWT.FULL_SELECTION);
		new TableColumn(viewer.getTable(), SWT.NONE).setWidth(100);
		new TableColumn(viewer.getTable(), SWT.NONE).setWidth(100);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new LabelProvider());
		// A mutable map, since the cell modifier writes back into it.
		Map<String, Object> row = new HashMap<String, Object>(Map.of("name", "Ann", "count", "3"));
		viewer.setInput(List.of(row));
		// Each editor carries the row property it edits.
		viewer.setCellEditors(new CellEditor[] { new PDPTextCellEditor(viewer.getTable(), "name"),
				new PDPIntegerCellEditor(viewer.getTable(), "count") });
		viewer.setCellModifier(new PDPAbstractCellModifier(viewer) {
			public boolean canModifyValue(Object element, String property) {
				return true;
			}

			@SuppressWarnings("unchecked")
			public Object getElementValue(Object element, String property) {
				return ((Map<String, Object>) element).get(property);
			}

			@SuppressWarnings("unchecked")
			public void setElementValue(Object element, String property, Object value) {
				((Map<String, Object>) element).put(property, value);
			}
		});
		// The property array gives each column's property in column order, matching the editors
		// set above.
		new PDPCellEditorHandler(new IPDPCellEditorWrapper() {
			public void setSelection(ISelection currentSelection, boolean notify) {
				viewer.setSelection(currentSelection, notify);
			}

			public ColumnViewer getColumnViewer() {
				return viewer;
			}

			public CellEditor[] getCellEditors(String[] properties) {
				return null;
			}
		}, new String[] { "name", "count" }, true, false, false, false);
		// The shell is opened so the editors' controls can take focus and traverse.
		shell.open();
		viewer.setSelection(new StructuredSelection(row));

		// Column 0 opens the name editor.
		viewer.editElement(row, 0);
		PDPGenericCellEditor name = (PDPGenericCellEditor) viewer.getCellEditors()[0];
		PDPGenericCellEditor count = (PDPGenericCellEditor) viewer.getCellEditors()[1];
		assertTrue(name.isActivated());
		assertSame(row, name.getElement());
		Text nameText = ((PDPText) name.getPDPControl()).getText();
		nameText.setText("Bob");
		// Tab applies "Bob" to the row, then opens the next column's editor.
		nameText.traverse(SWT.TRAVERSE_TAB_NEXT);

		assertEquals("Bob", row.get("name"));
		assertTrue(count.isActivated());
		assertTrue(count.getPDPControl() instanceof PDPInteger);
		Text countText = ((PDPInteger) count.getPDPControl()).getText();
		// The count editor shows the row's value in an integer control.
		assertEquals("3", countText.getText());
		// a value the integer control refuses is not written back
		countText.setText("1x");
		// Back-tab leaves the refused text unapplied and reopens the name editor.
		countText.traverse(SWT.TRAVERSE_TAB_PREVIOUS);
		assertEquals("3", row.get("count"));
		assertTrue(name.isActivated());
	}

	@Test
	void aPlainCellEditorWritesItsValueToTheRowData() {
		TableViewer viewer = new TableViewer(shell, SWT.FULL_SELECTION);
		new TableColumn(viewer.getTable(), SWT.NONE).setWidth(100);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new LabelProvider());
		Map<String, Object> row = new HashMap<String, Object>(Map.of("name", "Ann"));
		viewer.setInput(List.of(row));
		// The plain editor carries no property, so the column properties tell the cell modifier
		// that column 0 is "name".
		viewer.setColumnProperties(new String[] { "name" });
		viewer.setCellEditors(new CellEditor[] { new TextCellEditor(viewer.getTable()) });
		viewer.setCellModifier(new PDPAbstractCellModifier(viewer) {
			public boolean canModifyValue(Object element, String property) {
				return true;
			}

			@SuppressWarnings("unchecked")
			public Object getElementValue(Object element, String property) {
				return ((Map<String, Object>) element).get(property);
			}

			@SuppressWarnings("unchecked")
			public void setElementValue(Object element, String property, Object value) {
				((Map<String, Object>) element).put(property, value);
			}
		});
		shell.open();
		viewer.editElement(row, 0);
		Text text = (Text) viewer.getCellEditors()[0].getControl();
		text.setText("Bob");
		// Enter in a single-line text
		text.notifyListeners(SWT.DefaultSelection, new Event());
		assertEquals("Bob", row.get("name"));
	}

	@Test
	void readOnlyComboPutsItsValueBack() {
		PDPCombo combo = new PDPFormToolkit(display).createPDPCombo(shell, SWT.NONE);
		combo.setItems(new String[] { "Alpha", "Beta" });
		combo.setValue("Alpha");
		combo.setEditable(false, false);
		// Counts Modify listeners first, to check later that none is added.
		int listeners = combo.getCCombo().getListeners(SWT.Modify).length;
		// Selecting another item from code must not change the shown text.
		combo.getCCombo().select(1);
		assertEquals("Alpha", combo.getText());
		// Putting the value back must not leave an extra Modify listener.
		assertEquals(listeners, combo.getCCombo().getListeners(SWT.Modify).length);
	}

	@Test
	void datePickerStepsAnEmptyYearAndReturnsWhenClosedWithoutADate() {
		PDPDatePicker picker = new PDPDatePicker(shell, SWT.NONE);
		shell.open();
		// The button call below returns only after the calendar closes, so the steps inside it run
		// from timers and record what they see here.
		List<String> yearBeforeStep = new ArrayList<String>();
		// erase the year, press the left arrow, then leave the calendar with Escape
		display.timerExec(300, () -> {
			// The calendar is the shell's first child shell, and its first Text is taken as the
			// year.
			Shell calendar = shell.getShells()[0];
			Text year = (Text) Arrays.stream(calendar.getChildren()).filter(Text.class::isInstance).findFirst().get();
			year.setFocus();
			year.selectAll();
			Event backspace = new Event();
			backspace.type = SWT.KeyDown;
			backspace.character = SWT.BS;
			backspace.keyCode = SWT.BS;
			// Display.post sends real key events, which need the focused year field and a running
			// event loop.
			display.post(backspace);
			backspace.type = SWT.KeyUp;
			display.post(backspace);
			display.timerExec(300, () -> {
				// Records the year text after the backspace; it must be empty.
				yearBeforeStep.add(year.getText());
				// The first Button is taken as the left arrow; stepping the empty year must not
				// fail.
				Arrays.stream(calendar.getChildren()).filter(Button.class::isInstance).findFirst().get()
						.notifyListeners(SWT.Selection, new Event());
				// Escape leaves the calendar without picking a date.
				calendar.traverse(SWT.TRAVERSE_ESCAPE);
			});
		});
		Runnable closeOwner = () -> shell.dispose();
		// If the calendar never returned, disposing the shell after 5 seconds would end it and
		// fail the isDisposed check.
		display.timerExec(5000, closeOwner);
		((Button) picker.getSwtButton()).notifyListeners(SWT.Selection, new Event());
		// A negative delay cancels the pending timer once the picker has returned.
		display.timerExec(-1, closeOwner);

		assertEquals(List.of(""), yearBeforeStep);
		assertFalse(shell.isDisposed());
		// Closing without a date leaves the value null.
		assertNull(picker.getValue());
	}

	@Test
	void extendedComboWithNoItemsKeepsItsValue() {
		PDPExtendedComboBoxCellEditor editor = new PDPExtendedComboBoxCellEditor(shell, "kind");
		editor.setItems(new ArrayList<Object>());
		// With no items, the empty value is kept and read back unchanged.
		editor.setValue("");
		assertEquals("", editor.getValue());
	}
}
