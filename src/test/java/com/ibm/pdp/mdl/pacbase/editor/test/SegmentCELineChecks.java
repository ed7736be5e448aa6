/*
 * Builds a segment in memory with the lines CLNAME and AMOUNT, lets the caller's Opener save and
 * open it, then works its CE page as a user would: it selects CLNAME and fires Add undefined. It
 * then checks the model, the saved file's text and, with a second entity of type V, the CE page's
 * choice of table section. Each check returns a message as soon as it fails, and null means all
 * passed. The line helper builds the model lines, and button finds the button to fire.
 */
package com.ibm.pdp.mdl.pacbase.editor.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.CELineLogicalViewTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.segment.CELineSegmentTableSection;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;

/**
 * The CE lines of a segment, on its CE page: a line added (Add undefined) with a line selected
 * comes right after it, with the presence check every line of a segment has, and is saved. A
 * logical view's CE page shows its lines in the logical view's table.
 */
class SegmentCELineChecks {

	/** Saves the entity in a design project and opens it from the explorer. */
	interface Opener {
		PTFlatEditor open(RadicalEntity entity, String name) throws Exception;
	}

	/**
	 * Order matters: the segment's editor is closed before the logical view is built and opened,
	 * and that second part runs only once every segment check has passed.
	 */
	static String segmentCELines(Opener opener) throws Exception {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		DataAggregateDescription description = KernelFactory.eINSTANCE.createDataAggregateDescription();
		segment.setDataDescription(description);
		description.getComponents().add(line("CLNAME")); //$NON-NLS-1$
		description.getComponents().add(line("AMOUNT")); //$NON-NLS-1$
		PacDataAggregate pacSegment = PacbaseFactory.eINSTANCE.createPacDataAggregate();
		// The _NONE type makes this a plain segment, so its CE page is expected to use the segment
		// table section; the view below uses _V to get the logical-view section.
		pacSegment.setDataAggregateType(PacDataAggregateTypeValues._NONE_LITERAL);
		segment.getExtensions().add(pacSegment);
		PTFlatEditor editor = opener.open(segment, "CE10"); //$NON-NLS-1$
		editor.setPage(SegmentCELinePage._PAGE_ID);
		SegmentCELinePage cePage = (SegmentCELinePage) editor.getKeyedPages().get(SegmentCELinePage._PAGE_ID);
		if (cePage == null || !(cePage._ceLineTableSection instanceof CELineSegmentTableSection)) {
			return "the segment's CE page has no segment CE line table"; //$NON-NLS-1$
		}
		TreeViewer tree = cePage._ceLineTableSection.getTreeViewer();
		// Column 1 of a row holds the line's name, so the first row must read CLNAME.
		if (tree.getTree().getItemCount() != 2 || !"CLNAME".equals(tree.getTree().getItem(0).getText(1))) { //$NON-NLS-1$
			return "the CE page shows " + tree.getTree().getItemCount() + " lines"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The lines of the entity the editor holds: the size and order checks below read this list
		// after the button fires, so it must be the list the editor changes.
		List<DataComponent> lines = ((DataAggregateDescription) ((DataAggregate) editor.getEditorData().getRadicalObject())
				.getDataDescription()).getComponents();
		// The selection sets where the new line goes: with CLNAME, at index 0, selected, the list
		// should become CLNAME, unnamed, AMOUNT, a size of 3 with the new line at index 1.
		tree.setSelection(new StructuredSelection(lines.get(0)));
		String unnamed = PacbaseEditorLabel.getString(PacbaseEditorLabel._UNNAMED_DATA_ELEMENT);
		// Firing Selection with a fresh Event runs the button's listeners as a click does, with no
		// real mouse input.
		button(cePage._ceLineTableSection.getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_UNDEFINED_BUTTON))
				.notifyListeners(SWT.Selection, new Event());
		if (lines.size() != 3 || !unnamed.equals(((DataCall) lines.get(1)).getDataDescription().getName())) {
			return "the added line is not the second of " + lines.size(); //$NON-NLS-1$
		}
		// The new line's first extension is expected to be its Pacbase data call, which carries
		// the presence check.
		PacDataCall pacLine = (PacDataCall) lines.get(1).getExtensions().get(0);
		if (pacLine.getPresenceCheck() == null) {
			return "the added line of a segment has no presence check"; //$NON-NLS-1$
		}
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		// The design file is read back as text, so the order checked next is the order on disk,
		// not in memory.
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		// Positions must rise CLNAME, unnamed, AMOUNT; for example at 120, 300 and 480 both tests
		// are false and the check passes, while an unnamed name missing from the text gives -1 and
		// fails the first test.
		if (text.indexOf("CLNAME") > text.indexOf(unnamed) || text.indexOf(unnamed) > text.indexOf("AMOUNT")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the saved segment does not hold the added line after the first"; //$NON-NLS-1$
		}
		// A new Pacbase extension, since the first one already belongs to the segment.
		pacSegment = PacbaseFactory.eINSTANCE.createPacDataAggregate();
		pacSegment.setDataAggregateType(PacDataAggregateTypeValues._V_LITERAL);
		DataAggregate view = KernelFactory.eINSTANCE.createDataAggregate();
		view.setDataDescription(KernelFactory.eINSTANCE.createDataAggregateDescription());
		((DataAggregateDescription) view.getDataDescription()).getComponents().add(line("LVNAME")); //$NON-NLS-1$
		view.getExtensions().add(pacSegment);
		editor = opener.open(view, "LV10"); //$NON-NLS-1$
		editor.setPage(SegmentCELinePage._PAGE_ID);
		cePage = (SegmentCELinePage) editor.getKeyedPages().get(SegmentCELinePage._PAGE_ID);
		boolean shown = cePage._ceLineTableSection instanceof CELineLogicalViewTableSection
				&& "LVNAME".equals(cePage._ceLineTableSection.getTreeViewer().getTree().getItem(0).getText(1)); //$NON-NLS-1$
		editor.getSite().getPage().closeEditor(editor, false);
		return shown ? null : "the logical view's CE page does not show its lines in the logical view's table"; //$NON-NLS-1$
	}

	/**
	 * A line is a data call over a data element description of that name, with no Pacbase
	 * extension of its own.
	 */
	private static DataCall line(String name) {
		DataElementDescription description = KernelFactory.eINSTANCE.createDataElementDescription();
		description.setName(name);
		DataCall call = KernelFactory.eINSTANCE.createDataCall();
		call.setDataDescription(description);
		return call;
	}

	/**
	 * Depth-first search for the first button with that exact text; null when none is found.
	 */
	private static Button button(Control control, String label) {
		if (control instanceof Button && label.equals(((Button) control).getText())) {
			return (Button) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Button button = button(child, label);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}
}
