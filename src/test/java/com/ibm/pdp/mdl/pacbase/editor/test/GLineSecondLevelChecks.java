package com.ibm.pdp.mdl.pacbase.editor.test;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.dialog.BlockBaseDxGLineDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseDRLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookDefinitionPage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * Checks of PacbaseEditorTestApplication for the G lines of a block base's DR line, edited in the
 * dialog its edit section opens, and for the copybook's definition section.
 */
class GLineSecondLevelChecks {

	/** Saves an entity in a design project and opens it from the explorer. */
	interface Opener {
		PTFlatEditor open(RadicalEntity entity, String name) throws Exception;
	}

	private final Opener _opener;

	GLineSecondLevelChecks(Opener opener) {
		_opener = opener;
	}

	/**
	 * The DR line's "edit comment" button opens its G-line dialog, where Add adds a GC line that
	 * the dialog's tree shows; OK, then save: the design file holds the line.
	 */
	String drLineGLines() throws Exception {
		PacBlockBase blockBase = PacbaseFactory.eINSTANCE.createPacBlockBase();
		blockBase.setBlockType(PacBlockBaseTypeValues._Q2_LITERAL);
		blockBase.getDRLines().add(PacbaseFactory.eINSTANCE.createPacDRLine());
		PTFlatEditor editor = _opener.open(blockBase, "BG"); //$NON-NLS-1$
		PacDRLine drLine = (PacDRLine) ((PacBlockBase) editor.getEditorData().getRadicalObject()).getDRLines().get(0);
		editor.setPage(BlockBaseDRLinePage._PAGE_ID);
		BlockBaseDRLinePage dPage = (BlockBaseDRLinePage) editor.getKeyedPages().get(BlockBaseDRLinePage._PAGE_ID);
		dPage._lineTableSection.getTreeViewer().setSelection(new StructuredSelection(drLine));
		String[] shown = new String[1];
		Display display = Display.getCurrent();
		// the dialog is modal: it is worked while it is open, then closed with OK
		display.asyncExec(() -> {
			for (Shell shell : display.getShells()) {
				if (shell.getData() instanceof BlockBaseDxGLineDialog) {
					button(shell, PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON)).notifyListeners(SWT.Selection, new Event());
					Tree tree = find(shell, Tree.class);
					shown[0] = tree.getItemCount() == 1 && drLine.getGCLines().contains(tree.getItem(0).getData()) ? "" //$NON-NLS-1$
							: tree.getItemCount() + " lines, not the added one"; //$NON-NLS-1$
					button(shell, IDialogConstants.OK_LABEL).notifyListeners(SWT.Selection, new Event());
					return;
				}
			}
		});
		button(dPage._drLineEditSection.getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._EDIT_COMMENT))
				.notifyListeners(SWT.Selection, new Event());
		String text = save(editor);
		if (!"".equals(shown[0])) { //$NON-NLS-1$
			return "after Add the DR line's G-line dialog shows " + shown[0]; //$NON-NLS-1$
		}
		return drLine.getGCLines().size() == 1 && text.contains("GCLines") ? null //$NON-NLS-1$
				: "the saved block base does not hold its DR line's GC line"; //$NON-NLS-1$
	}

	/**
	 * A copybook's definition page holds its section, where an external name typed is saved.
	 */
	String copyBookSection() throws Exception {
		PTFlatEditor editor = _opener.open(PacbaseFactory.eINSTANCE.createPacCopybook(), "CPY001"); //$NON-NLS-1$
		editor.setPage(CopyBookDefinitionPage._PAGE_ID);
		CopyBookDefinitionPage page = (CopyBookDefinitionPage) editor.getKeyedPages().get(CopyBookDefinitionPage._PAGE_ID);
		Text externalName = textAfter(page._copyBookEditSection.getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._EXTERNAL_NAME));
		externalName.setText("EXTCPY"); //$NON-NLS-1$
		externalName.notifyListeners(SWT.FocusOut, new Event());
		return save(editor).contains("EXTCPY") ? null : "the saved copybook does not hold its external name"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String save(PTFlatEditor editor) throws Exception {
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		return text;
	}

	/** The text field that follows the label. */
	private static Text textAfter(Control control, String label) {
		if (control instanceof Composite) {
			Control[] children = ((Composite) control).getChildren();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof Label && label.equals(((Label) children[i]).getText()) && i + 1 < children.length
						&& children[i + 1] instanceof Text) {
					return (Text) children[i + 1];
				}
				Text text = textAfter(children[i], label);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	private static Button button(Control control, String label) {
		for (Button button : all(control, Button.class, new ArrayList<Button>())) {
			if (label.equals(button.getText())) {
				return button;
			}
		}
		return null;
	}

	private static <T extends Control> T find(Control control, Class<T> type) {
		List<T> found = all(control, type, new ArrayList<T>());
		return found.isEmpty() ? null : found.get(0);
	}

	private static <T extends Control> List<T> all(Control control, Class<T> type, List<T> found) {
		if (type.isInstance(control)) {
			found.add(type.cast(control));
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				all(child, type, found);
			}
		}
		return found;
	}
}
