package com.ibm.pdp.mdl.pacbase.editor.test;

import com.ibm.etools.webtools.flatui.IFlatPage;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTOverviewPage;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerDefinitionPage;
import com.ibm.pdp.test.WorkbenchChecks;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The CS pages of the screen and the server made by the New wizards, and the server's pages, as a
 * user meets them: a line added with Add segment call shows its text with no error, the table's
 * buttons lie within the page, and a label typed on the Definition page shows on the Overview once
 * its tab is chosen.
 */
class CSLineChecks {

	/** On each CS page, Add segment call adds a row that shows its text, and the buttons lie within the page. */
	static String addLines() throws Exception {
		List<String> problems = new ArrayList<String>();
		for (String type : new String[] { "pacscreen", "pacserver" }) { //$NON-NLS-1$ //$NON-NLS-2$
			PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(PacbaseWizardChecks.ELEMENTS.get(type));
			String pageId = "pacscreen".equals(type) ? ScreenCSLinePage._PAGE_ID : ServerCSLinePage._PAGE_ID; //$NON-NLS-1$
			IFlatPage page = editor.getKeyedPages().get(pageId);
			choose(page);
			Control table = page instanceof ScreenCSLinePage ? ((ScreenCSLinePage) page)._csLineTableSection.getControl()
					: ((ServerCSLinePage) page)._csLineTableSection.getControl();
			Display display = table.getDisplay();
			Rectangle area = display.map(page.getControl().getParent(), null, page.getControl().getBounds());
			for (Control control : controls(table, Button.class)) {
				Rectangle bounds = display.map(control.getParent(), null, control.getBounds());
				if (bounds.x + bounds.width > area.x + area.width) {
					problems.add(type + "'s button '" + ((Button) control).getText() + "' lies at x " + bounds.x + ", right of the page's " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ (area.x + area.width));
					break;
				}
			}
			String error;
			try {
				WorkbenchChecks.StructureView.click(table, PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SEGMENT_BUTTON));
				error = errorDialogs();
			} catch (RuntimeException e) {
				e.printStackTrace();
				error = e.toString();
			}
			TreeItem[] rows = ((Tree) controls(table, Tree.class).get(0)).getItems();
			StringBuilder text = new StringBuilder();
			for (int column = 0; rows.length == 1 && column < rows[0].getParent().getColumnCount(); column++) {
				text.append(rows[0].getText(column).trim());
			}
			if (error != null || rows.length != 1 || text.length() == 0) {
				problems.add(type + ": " + rows.length + " rows after Add segment call, reading '" + text + "'" + (error == null ? "" : ", " + error)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			editor.getSite().getPage().closeEditor(editor, false);
		}
		return problems.isEmpty() ? null : problems.toString();
	}

	/** A label typed on the server's Definition page shows on its Overview once the Overview's tab is chosen. */
	static String labelOnOverview() throws Exception {
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(PacbaseWizardChecks.ELEMENTS.get("pacserver")); //$NON-NLS-1$
		WorkbenchChecks.DesignEditor.set(editor, ServerDefinitionPage._PAGE_ID, KernelPackage.eINSTANCE.getRadicalEntity_Label(), "Label of the definition"); //$NON-NLS-1$
		PTOverviewPage overview = (PTOverviewPage) editor.getKeyedPages().values().stream().filter(PTOverviewPage.class::isInstance).findFirst().get();
		choose(overview);
		String shown = WorkbenchChecks.firstText(overview._generalEditSection.getControl()).getText();
		editor.getSite().getPage().closeEditor(editor, false);
		return "Label of the definition".equals(shown) ? null : "the Overview shows the label '" + shown + "'"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Chooses the page's tab, as a click on it does, and lets the page lay out. */
	private static void choose(IFlatPage page) {
		CTabFolder tabs = (CTabFolder) page.getControl().getParent();
		tabs.setSelection(page.getPageIndex());
		Event event = new Event();
		event.item = tabs.getItem(page.getPageIndex());
		tabs.notifyListeners(SWT.Selection, event);
		while (tabs.getDisplay().readAndDispatch()) {
			// the layouts the choice asks for
		}
	}

	/** The titles of the error dialogs open, or null. */
	private static String errorDialogs() {
		String titles = null;
		for (Shell shell : Display.getCurrent().getShells()) {
			if (shell.isVisible() && shell.getParent() != null) {
				titles = (titles == null ? "" : titles + ", ") + "dialog '" + shell.getText() + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				shell.close();
			}
		}
		return titles;
	}

	private static List<Control> controls(Control control, Class<?> type) {
		List<Control> found = new ArrayList<Control>();
		WorkbenchChecks.StructureView.control(control, c -> {
			if (type.isInstance(c)) {
				found.add(c);
			}
			return false;
		});
		return found;
	}
}
