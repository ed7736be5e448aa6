package com.ibm.pdp.mdl.pacbase.editor.test;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTOverviewPage;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.BlockBaseFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ProgramFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.page.AbstractGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseDRLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ScreenCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentLengthAddressLevelPage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentSSLinePage;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;
import com.ibm.pdp.mdl.volume.editor.VolumeFlatEditor;
import com.ibm.pdp.mdl.volume.editor.page.VolumeDLinePage;
import com.ibm.pdp.mdl.volume.editor.page.VolumeGLinePage;
import com.ibm.pdp.test.WorkbenchChecks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, a Pacbase program, screen
 * and block base are each opened from the design explorer in their flat editor, a new label is
 * typed on the overview page and the editor is saved: the design file holds the new label. A GC
 * line added and described on a program's G page is saved with it, and so are a volume's title D
 * line and GC line added on its D and G pages, and a segment's SS line added on its SS page; its LAL
 * page gives each line its address and length. A block base's D page shows the D lines of its
 * block type, and a DR line edited there is saved; a screen's CE page its fields with their
 * complements. It prints "pacbase: N passed, M failed".
 */
public class PacbaseEditorTestApplication implements IApplication {

	private final WorkbenchChecks checks = new WorkbenchChecks("pacbase"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("program editor", () -> edit(PacbaseFactory.eINSTANCE.createPacProgram(), "PGM001", ProgramFlatEditor.class)); //$NON-NLS-1$ //$NON-NLS-2$
			// a screen whose type is not inherited from its dialog (its CE page reads the type)
			PacScreen screen = PacbaseFactory.eINSTANCE.createPacScreen();
			screen.setDialogType(PacDialogTypeValues._C_LITERAL);
			checks.check("screen editor", () -> edit(screen, "SCR001", ScreenFlatEditor.class)); //$NON-NLS-1$ //$NON-NLS-2$
			PacBlockBase blockBase = PacbaseFactory.eINSTANCE.createPacBlockBase();
			blockBase.setBlockType(PacBlockBaseTypeValues._DR_LITERAL);
			checks.check("block base editor", () -> edit(blockBase, "BB", BlockBaseFlatEditor.class)); //$NON-NLS-1$ //$NON-NLS-2$
			checks.check("program G lines", () -> gLines(PacbaseFactory.eINSTANCE.createPacProgram(), "PGM002")); //$NON-NLS-1$ //$NON-NLS-2$
			checks.check("volume D and G lines", () -> volume()); //$NON-NLS-1$
			checks.check("segment SS and LAL pages", () -> segment()); //$NON-NLS-1$
			checks.check("block base D lines", () -> blockBaseDLines()); //$NON-NLS-1$
			checks.check("screen CE lines", () -> screenCELines()); //$NON-NLS-1$
			checks.check("G-line second level", () -> new GLineSecondLevelChecks(WorkbenchChecks::open).drLineGLines()); //$NON-NLS-1$
			checks.check("copybook section", () -> new GLineSecondLevelChecks(WorkbenchChecks::open).copyBookSection()); //$NON-NLS-1$
			checks.check("segment CE lines", () -> SegmentCELineChecks.segmentCELines(WorkbenchChecks::open)); //$NON-NLS-1$
			checks.check("new-entity wizards", PacbaseWizardChecks::newEntityWizards); //$NON-NLS-1$
			checks.check("new data element, segment and data structure named", PacbaseWizardChecks::names); //$NON-NLS-1$
			checks.check("new screen and server open", PacbaseWizardChecks::screenAndServer); //$NON-NLS-1$
			checks.check("a line added on each CS page shows its text and what its section sets, the buttons in reach", CSLineChecks::addLines); //$NON-NLS-1$
			checks.check("a client screen's CS page adds a server and a segment call that Save keeps, their rows showing the client organization and uses", CSLineChecks::clientLines); //$NON-NLS-1$
			checks.check("a label changed on the Definition page shown on the Overview", CSLineChecks::labelOnOverview); //$NON-NLS-1$
			checks.check("new program's overview header, server's definition page", PacbaseWizardChecks::headerAndServerDefinition); //$NON-NLS-1$
			checks.check("new kernel data aggregate opens", PacbaseWizardChecks::kernelDataAggregate); //$NON-NLS-1$
			checks.check("a new segment of type G asks for its table number, which its Overview saves and its table generation writes", TableSegmentChecks::tableSegment); //$NON-NLS-1$
		});
	}

	@Override
	public void stop() {
	}

	/** Opens the entity from the explorer, types a label on the overview page and saves. */
	private String edit(RadicalEntity entity, String name, Class<?> editorClass) throws Exception {
		PTFlatEditor editor = WorkbenchChecks.open(entity, name);
		if (!editorClass.isInstance(editor)) {
			return name + " opens in " + editor; //$NON-NLS-1$
		}
		// the label typed on the overview page, committed when the field loses the focus
		PTOverviewPage overview = (PTOverviewPage) editor.getKeyedPages().values().stream()
				.filter(PTOverviewPage.class::isInstance).findFirst().orElse(null);
		if (overview == null) {
			return "the editor of " + name + " has no overview page"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		Text label = WorkbenchChecks.firstText(overview._generalEditSection.getControl());
		label.setText("Label of " + name); //$NON-NLS-1$
		label.notifyListeners(SWT.FocusOut, new Event());
		if (!editor.isDirty()) {
			return "the editor of " + name + " is not dirty after the change"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		return text.contains("Label of " + name) ? null : "the saved " + name + " does not hold the new label"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Adds a GC line on the G page of the entity's editor (its Add button), types the line's
	 * description in its cell and saves: the design file holds the line.
	 */
	private String gLines(RadicalEntity entity, String name) throws Exception {
		PTFlatEditor editor = WorkbenchChecks.open(entity, name);
		AbstractGLinePage gPage = (AbstractGLinePage) editor.getKeyedPages().values().stream()
				.filter(AbstractGLinePage.class::isInstance).findFirst().orElse(null);
		if (gPage == null) {
			return "the editor of " + name + " has no G page"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		editor.setPage(gPage.getPageIndex());
		Button add = button(gPage._gcLineEditSection.getControl(), PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON));
		add.notifyListeners(SWT.Selection, new Event());
		List<?> lines = gPage._gcLineEditSection.getLines();
		if (lines.size() != 1 || gPage._gcLineEditSection.getTreeViewer().getTree().getItemCount() != 1) {
			return "the G page shows " + lines.size() + " GC lines after Add"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		PacGLine line = (PacGLine) lines.get(0);
		ICellModifier modifier = gPage._gcLineEditSection.getTreeViewer().getCellModifier();
		modifier.modify(line, PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_DESCRIPTION), "G line of " + name); //$NON-NLS-1$
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		return text.contains("GCLines") && text.contains("G line of " + name) ? null //$NON-NLS-1$ //$NON-NLS-2$
				: "the saved " + name + " does not hold its GC line"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Adds a title line on a volume's D page (Add Title, then its text) and a GC line on its G page
	 * (Add): the saved design file holds both.
	 */
	private String volume() throws Exception {
		PTFlatEditor editor = WorkbenchChecks.open(PacbaseFactory.eINSTANCE.createPacVolume(), "VOL001"); //$NON-NLS-1$
		if (!(editor instanceof VolumeFlatEditor)) {
			return "the volume opens in " + editor; //$NON-NLS-1$
		}
		editor.setPage(VolumeDLinePage._PAGE_ID);
		VolumeDLinePage dPage = (VolumeDLinePage) editor.getKeyedPages().get(VolumeDLinePage._PAGE_ID);
		button(dPage._dLineTableSection.getControl(), VolumeEditorLabel.getString(VolumeEditorLabel._ADD_TITLE_BUTTON))
				.notifyListeners(SWT.Selection, new Event());
		List<Text> fields = texts(dPage._titleLineEditSection.getControl(), new ArrayList<Text>());
		fields.get(1).setText("VOLUME TITLE"); //$NON-NLS-1$
		fields.get(1).notifyListeners(SWT.FocusOut, new Event());
		editor.setPage(VolumeGLinePage._PAGE_ID);
		VolumeGLinePage gPage = (VolumeGLinePage) editor.getKeyedPages().get(VolumeGLinePage._PAGE_ID);
		button(gPage._gcLineEditSection.getControl(), PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON))
				.notifyListeners(SWT.Selection, new Event());
		if (gPage._gcLineEditSection.getLines().size() != 1) {
			return "the volume's G page shows " + gPage._gcLineEditSection.getLines().size() + " GC lines after Add"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		return text.contains("DLines") && text.contains("VOLUME TITLE") && text.contains("GCLines") ? null //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				: "the saved volume does not hold its D and G lines: " + text; //$NON-NLS-1$
	}

	/**
	 * A segment of a table opens with its LAL page, which gives each line its address and length,
	 * and its SS page, where an added SS line gets its sub-schema name: the saved file holds it.
	 */
	private String segment() throws Exception {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		DataAggregateDescription description = KernelFactory.eINSTANCE.createDataAggregateDescription();
		segment.setDataDescription(description);
		description.getComponents().add(field("CLNAME", "X(5)")); //$NON-NLS-1$ //$NON-NLS-2$
		description.getComponents().add(field("AMOUNT", "9(3)V99")); //$NON-NLS-1$ //$NON-NLS-2$
		PacDataAggregate pacSegment = PacbaseFactory.eINSTANCE.createPacDataAggregate();
		pacSegment.setDataAggregateType(PacDataAggregateTypeValues._G_LITERAL);
		pacSegment.setTableAttributes(PacbaseFactory.eINSTANCE.createPacDATable());
		segment.getExtensions().add(pacSegment);
		PTFlatEditor editor = WorkbenchChecks.open(segment, "CL10"); //$NON-NLS-1$
		SegmentLengthAddressLevelPage lalPage = (SegmentLengthAddressLevelPage) editor.getKeyedPages().get(SegmentLengthAddressLevelPage._PAGE_ID);
		SegmentSSLinePage ssPage = (SegmentSSLinePage) editor.getKeyedPages().get(SegmentSSLinePage._PAGE_ID);
		if (lalPage == null || ssPage == null) {
			return "the segment editor has no LAL or SS page"; //$NON-NLS-1$
		}
		editor.setPage(SegmentLengthAddressLevelPage._PAGE_ID);
		TreeItem[] lal = lalPage._ceLalTableSection.getTreeViewer().getTree().getItems();
		if (lal.length != 2 || !"6".equals(lal[1].getText(4)) || !"5".equals(lal[1].getText(5))) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the LAL page shows " + lal.length + " lines, the second at " + (lal.length > 1 ? lal[1].getText(4) : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		editor.setPage(SegmentSSLinePage._PAGE_ID);
		button(ssPage._ssLineTableSection.getControl(), PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON))
				.notifyListeners(SWT.Selection, new Event());
		List<Text> fields = texts(ssPage._ssLineEditSection.getControl(), new ArrayList<Text>());
		fields.get(1).setText("SUBSC1"); //$NON-NLS-1$
		fields.get(1).notifyListeners(SWT.FocusOut, new Event());
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		return text.contains("SUBSC1") ? null : "the saved segment does not hold its SS line"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A relational block base's D page shows its DR line; selected, the line's external name is
	 * typed in its edit section and saved. A codasyl block base's D page shows its DC lines, and
	 * the selected one's object name is saved the same way.
	 */
	private String blockBaseDLines() throws Exception {
		PacBlockBase blockBase = PacbaseFactory.eINSTANCE.createPacBlockBase();
		blockBase.setBlockType(PacBlockBaseTypeValues._Q2_LITERAL);
		blockBase.getDRLines().add(PacbaseFactory.eINSTANCE.createPacDRLine());
		PTFlatEditor editor = WorkbenchChecks.open(blockBase, "BQ"); //$NON-NLS-1$
		PacDRLine drLine = (PacDRLine) ((PacBlockBase) editor.getEditorData().getRadicalObject()).getDRLines().get(0);
		editor.setPage(BlockBaseDRLinePage._PAGE_ID);
		BlockBaseDRLinePage dPage = (BlockBaseDRLinePage) editor.getKeyedPages().get(BlockBaseDRLinePage._PAGE_ID);
		if (dPage._lineTableSection.getTreeViewer().getTree().getItemCount() != 1) {
			return "the D page of a relational block shows " + dPage._lineTableSection.getTreeViewer().getTree().getItemCount() + " lines"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		dPage._lineTableSection.getTreeViewer().setSelection(new StructuredSelection(drLine));
		Text externalName = texts(dPage._drLineEditSection.getControl(), new ArrayList<Text>()).get(0);
		externalName.setText("TABLE01"); //$NON-NLS-1$
		externalName.notifyListeners(SWT.FocusOut, new Event());
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		if (!text.contains("TABLE01")) { //$NON-NLS-1$
			return "the saved block base does not hold its DR line's external name"; //$NON-NLS-1$
		}
		blockBase = PacbaseFactory.eINSTANCE.createPacBlockBase();
		blockBase.setBlockType(PacBlockBaseTypeValues._DB_LITERAL);
		blockBase.getDCLines().add(PacbaseFactory.eINSTANCE.createPacDCLine());
		blockBase.getDCLines().add(PacbaseFactory.eINSTANCE.createPacDCLine());
		editor = WorkbenchChecks.open(blockBase, "BS"); //$NON-NLS-1$
		editor.setPage(BlockBaseDRLinePage._PAGE_ID);
		dPage = (BlockBaseDRLinePage) editor.getKeyedPages().get(BlockBaseDRLinePage._PAGE_ID);
		int dcLines = dPage._dcLineTableSection == null ? -1 : dPage._dcLineTableSection.getTreeViewer().getTree().getItemCount();
		if (dcLines != 2) {
			editor.getSite().getPage().closeEditor(editor, false);
			return "the D page of a codasyl block shows " + dcLines + " DC lines"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		Object dcLine = ((PacBlockBase) editor.getEditorData().getRadicalObject()).getDCLines().get(1);
		dPage._dcLineTableSection.getTreeViewer().setSelection(new StructuredSelection(dcLine));
		Text objectName = texts(dPage._dcLineEditSection.getControl(), new ArrayList<Text>()).get(0);
		objectName.setText("REC002"); //$NON-NLS-1$
		objectName.notifyListeners(SWT.FocusOut, new Event());
		editor.doSave(null);
		file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		return text.contains("REC002") ? null : "the saved block base does not hold its DC line's object name"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A screen's CE page shows its field with the field's complement below it; a label added there
	 * (Add label) is saved.
	 */
	private String screenCELines() throws Exception {
		PacScreen screen = PacbaseFactory.eINSTANCE.createPacScreen();
		screen.setDialogType(PacDialogTypeValues._C_LITERAL);
		PacCELineField field = PacbaseFactory.eINSTANCE.createPacCELineField();
		field.getComplements().add(PacbaseFactory.eINSTANCE.createPacCELineFieldComplement());
		screen.getCELines().add(field);
		PTFlatEditor editor = WorkbenchChecks.open(screen, "SCR002"); //$NON-NLS-1$
		editor.setPage(ScreenCELinePage._PAGE_ID);
		ScreenCELinePage cePage = (ScreenCELinePage) editor.getKeyedPages().get(ScreenCELinePage._PAGE_ID);
		TreeViewer tree = cePage._ceLineTableSection.getTreeViewer();
		tree.expandAll();
		TreeItem[] items = tree.getTree().getItems();
		if (items.length != 1 || items[0].getItemCount() != 1) {
			return "the CE page shows " + items.length + " lines"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		tree.setSelection(StructuredSelection.EMPTY);
		button(cePage._ceLineTableSection.getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_LABEL_BUTTON))
				.notifyListeners(SWT.Selection, new Event());
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		editor.getSite().getPage().closeEditor(editor, false);
		return text.contains("label...") ? null : "the saved screen does not hold the added label"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static DataCall field(String name, String internalFormat) {
		DataElementDescription description = KernelFactory.eINSTANCE.createDataElementDescription();
		description.setName(name);
		PacDataElementDescription pacDescription = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		pacDescription.setInternalFormat(internalFormat);
		pacDescription.setInternalUsage(PacDataElementInternalUsageValues._D_LITERAL);
		description.getExtensions().add(pacDescription);
		DataCall call = KernelFactory.eINSTANCE.createDataCall();
		call.setDataDescription(description);
		return call;
	}

	private static List<Text> texts(Control control, List<Text> found) {
		if (control instanceof Text) {
			found.add((Text) control);
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				texts(child, found);
			}
		}
		return found;
	}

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
