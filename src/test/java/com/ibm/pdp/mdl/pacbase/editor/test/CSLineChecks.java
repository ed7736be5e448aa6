package com.ibm.pdp.mdl.pacbase.editor.test;

import com.ibm.etools.webtools.flatui.IFlatPage;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTOverviewPage;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenOverviewPage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerCSLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerDefinitionPage;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.test.WorkbenchChecks;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The CS pages of the screen and the server made by the New wizards, and the server's pages, as a
 * user meets them: a line added with Add segment call shows its text with no error, the table's
 * buttons lie within the page, and they and the call's Change in the line's section within reach;
 * the row shows what the section sets, a server line's organization among it, and letters left in
 * the line's number leave it as it was; and a label typed on the Definition page shows on the
 * Overview once its tab is chosen.
 */
class CSLineChecks {

	/**
	 * On each CS page, Add segment call adds a row that shows its text, the buttons lie within the
	 * page and in reach, and the segment, code and organization set in the line's section show in the row;
	 * letters left in the line's number leave the number as it was.
	 */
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
			Tree tree = (Tree) controls(table, Tree.class).get(0);
			TreeItem[] rows = tree.getItems();
			String text = rows.length == 1 ? row(tree) : ""; //$NON-NLS-1$
			if (error != null || rows.length != 1 || text.isBlank()) {
				problems.add(type + ": " + rows.length + " rows after Add segment call, reading '" + text + "'" + (error == null ? "" : ", " + error)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			// the line's section: the table's buttons and the segment's Change in view, or brought there by the page's scrolling
			Control segment = WorkbenchChecks.StructureView.control(page.getControl(), c -> c.getData() == PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment());
			List<Control> buttons = controls(table, Button.class);
			buttons.add(0, WorkbenchChecks.StructureView.control(segment.getParent(), Button.class::isInstance));
			for (Control button : buttons) {
				if (!reachable(button)) {
					problems.add(type + "'s button '" + ((Button) button).getText() + "' lies at " + display.map(button.getParent(), null, button.getBounds()) //$NON-NLS-1$ //$NON-NLS-2$
							+ ", out of the page's reach"); //$NON-NLS-1$
					break;
				}
			}
			// the segment chosen with Change and its name typed as the call's code (the Segment name column), and a
			// server line's organization chosen in its section, shown in the row
			String name = PacbaseWizardChecks.ELEMENTS.get("dataaggregate").getDocument().getName(); //$NON-NLS-1$
			WorkbenchChecks.DesignEditor.choose(editor, pageId, PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment(), name);
			WorkbenchChecks.DesignEditor.set(editor, pageId, PacbasePackage.eINSTANCE.getPacAbstractCSLine_SegmentCode(), name);
			if (!row(tree).startsWith(" " + name + " ") || row(tree).lastIndexOf(name) == 1) { //$NON-NLS-1$ //$NON-NLS-2$
				problems.add(type + "'s row reads '" + row(tree) + "' after " + name + " chosen and typed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			// letters left in the line's number: the line keeps its number and the field shows it again, with no exception
			PacAbstractCSLine line = (PacAbstractCSLine) tree.getItem(0).getData();
			int number = line.getLineNumber();
			WorkbenchChecks.DesignEditor.set(editor, pageId, PacbasePackage.eINSTANCE.getPacAbstractCSLine_LineNumber(), "7A"); //$NON-NLS-1$
			Text lineNumber = (Text) WorkbenchChecks.StructureView.control(page.getControl(), c -> c.getData() == PacbasePackage.eINSTANCE.getPacAbstractCSLine_LineNumber());
			if (line.getLineNumber() != number || !lineNumber.getText().equals(Integer.toString(number))) {
				problems.add(type + "'s line number field reads '" + lineNumber.getText() + "', the line's number " + line.getLineNumber() + ", after 7A left in it"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			if (page instanceof ServerCSLinePage) {
				WorkbenchChecks.DesignEditor.set(editor, pageId, PacbasePackage.eINSTANCE.getPacServerUsageAndOrganization_Organization(),
						PacEnumerationLabel.getString(PacServerOrganizationValues.class, PacServerOrganizationValues._D_LITERAL));
				int column = column(tree, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ORGANIZATION);
				if (line.getServerUsageAndOrganization().getOrganization() != PacServerOrganizationValues._D_LITERAL || !"D".equals(tree.getItem(0).getText(column))) { //$NON-NLS-1$
					problems.add("the server line's organization is " + line.getServerUsageAndOrganization().getOrganization() + ", its column '" + tree.getItem(0).getText(column) + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			editor.getSite().getPage().closeEditor(editor, false);
		}
		return problems.isEmpty() ? null : problems.toString();
	}

	/**
	 * A client screen (of type INHERITED in a dialog of type C, both made by the New wizards, their types
	 * chosen on their Overview pages) gets the server's CS page in its open editor as soon as its type is
	 * chosen: Add server call and Add segment call
	 * add lines, the server and the segment chosen with Change, their codes typed and the segment call's
	 * client organization, display and reception uses chosen in its section; Save keeps them with no
	 * error and the rows show the client organization and uses.
	 */
	static String clientLines() throws Exception {
		PacbasePackage pacbase = PacbasePackage.eINSTANCE;
		PTRadicalEntityWizard wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacdialog", "Wizards", "CL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		wizard._entityPage._txtLabel.setText("CLIENTS"); //$NON-NLS-1$
		PTFlatEditor editor = WorkbenchChecks.DesignEditor.open(WorkbenchChecks.NewWizard.finish(wizard));
		WorkbenchChecks.DesignEditor.set(editor, DialogOverviewPage._PAGE_ID, pacbase.getPacAbstractDialog_DialogType(), PacEnumerationLabel.getString(PacDialogTypeValues.class, PacDialogTypeValues._C_LITERAL));
		WorkbenchChecks.DesignEditor.close(editor);
		wizard = WorkbenchChecks.NewWizard.open("pacbase", "pacscreen", "Wizards", "CL0001"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		wizard._entityPage._txtLabel.setText("CLIENT ENTRY"); //$NON-NLS-1$
		editor = WorkbenchChecks.DesignEditor.open(WorkbenchChecks.NewWizard.finish(wizard));
		int tab = editor.getKeyedPages().get(ScreenCSLinePage._PAGE_ID).getPageIndex();
		WorkbenchChecks.DesignEditor.set(editor, ScreenOverviewPage._PAGE_ID, pacbase.getPacAbstractDialog_DialogType(), PacEnumerationLabel.getString(PacDialogTypeValues.class, PacDialogTypeValues._INHERITED_LITERAL));
		while (Display.getCurrent().readAndDispatch()) {
			// the editor's answer to the type chosen
		}
		String pageId = ServerCSLinePage._PAGE_ID;
		Control page = editor.getKeyedPages().containsKey(pageId) ? editor.getKeyedPages().get(pageId).getControl() : null;
		if (page == null || ((CTabFolder) page.getParent()).getItem(tab).getControl() != page) {
			editor.getSite().getPage().closeEditor(editor, false);
			return "the client screen's editor holds no server CS page at its CS tab once its type is chosen"; //$NON-NLS-1$
		}
		editor.setPage(pageId);
		String segment = PacbaseWizardChecks.ELEMENTS.get("dataaggregate").getDocument().getName(); //$NON-NLS-1$
		String error = null;
		try {
			// the server call first: a section shows its fields once a line of its kind is chosen, the segment call's before the server call's
			WorkbenchChecks.StructureView.click(page, PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SERVER_BUTTON));
			WorkbenchChecks.DesignEditor.choose(editor, pageId, pacbase.getPacCSLineServerCall_Server(), PacbaseWizardChecks.ELEMENTS.get("pacserver").getDocument().getName()); //$NON-NLS-1$
			WorkbenchChecks.DesignEditor.set(editor, pageId, pacbase.getPacAbstractCSLine_SegmentCode(), "SV"); //$NON-NLS-1$
			WorkbenchChecks.StructureView.click(page, PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SEGMENT_BUTTON));
			WorkbenchChecks.DesignEditor.choose(editor, pageId, pacbase.getPacCSLineSegmentCall_Segment(), segment);
			WorkbenchChecks.DesignEditor.set(editor, pageId, pacbase.getPacAbstractCSLine_SegmentCode(), segment);
			WorkbenchChecks.DesignEditor.set(editor, pageId, pacbase.getPacClientUsageAndOrganization_Organization(), PacEnumerationLabel.getString(PacClientOrganizationValues.class, PacClientOrganizationValues._G_LITERAL));
			WorkbenchChecks.DesignEditor.set(editor, pageId, pacbase.getPacClientUsageAndOrganization_DisplayUse(), PacEnumerationLabel.getString(PacClientDisplayUseValues.class, PacClientDisplayUseValues._A_LITERAL));
			WorkbenchChecks.DesignEditor.set(editor, pageId, pacbase.getPacClientUsageAndOrganization_ReceptionUse(), PacEnumerationLabel.getString(PacClientReceptionUseValues.class, PacClientReceptionUseValues._M_LITERAL));
			editor.doSave(null);
			error = errorDialogs();
		} catch (RuntimeException e) {
			e.printStackTrace();
			error = e + ", " + errorDialogs(); //$NON-NLS-1$
		}
		Tree tree = (Tree) controls(page, Tree.class).get(0);
		String rows = tree.getItemCount() != 2 ? tree.getItemCount() + " rows" : tree.getItem(0).getText(column(tree, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ORGANIZATION)) //$NON-NLS-1$
				+ tree.getItem(1).getText(column(tree, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ORGANIZATION)) + tree.getItem(1).getText(column(tree, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DISPLAY_USE))
				+ tree.getItem(1).getText(column(tree, PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECEPTION_USE));
		boolean dirty = editor.isDirty();
		editor.getSite().getPage().closeEditor(editor, false);
		return error == null && !dirty && "XGAM".equals(rows) ? null : "the client screen's lines: " + error + ", dirty " + dirty + ", organizations and uses '" + rows + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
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

	/**
	 * Whether the control lies whole in the visible area, within the display and each of its parents,
	 * once each scrolled composite around it has scrolled to it, as a user scrolls the page.
	 */
	static boolean reachable(Control control) {
		Display display = control.getDisplay();
		Rectangle visible = display.getBounds();
		for (Composite parent = control.getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof ScrolledComposite) {
				((ScrolledComposite) parent).showControl(control);
			}
		}
		for (Composite parent = control.getParent(); parent != null; parent = parent.getParent()) {
			visible = visible.intersection(display.map(parent, null, parent.getClientArea()));
		}
		Rectangle bounds = display.map(control.getParent(), null, control.getBounds());
		return visible.intersection(bounds).equals(bounds);
	}

	/** The texts of the first row's columns. */
	private static String row(Tree tree) {
		StringBuilder text = new StringBuilder();
		for (int column = 0; column < tree.getColumnCount(); column++) {
			text.append(tree.getItem(0).getText(column).trim()).append(' ');
		}
		return text.toString();
	}

	/** The index of the tree's column of the key. */
	private static int column(Tree tree, String key) {
		int column = 0;
		while (!key.equals(tree.getColumn(column).getData())) {
			column++;
		}
		return column;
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
