package com.ibm.pdp.mdl.userentity.editor.test;

import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTOverviewPage;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.page.DataAggregateOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.DataCallPage;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentCELinePage;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.UserEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityOverviewPage;
import com.ibm.pdp.test.WorkbenchChecks;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, a meta-entity and a user
 * entity that it describes are each opened from the design explorer in their flat editor, a new
 * label is typed on the overview page and the editor is saved: the design file holds the new label.
 * An older meta-entity whose conversion is cancelled opens read-only and lists its user entity.
 * A data aggregate opens on its overview page, whose data call (or CE line) section links to the
 * data call page.
 * It prints "userentity: N passed, M failed".
 */
public class UserEntityEditorTestApplication implements IApplication {

	private final WorkbenchChecks checks = new WorkbenchChecks("userentity"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			MetaEntity metaEntity = KernelFactory.eINSTANCE.createMetaEntity();
			// the current version: an older meta-entity asks to be converted when it opens
			metaEntity.setEntityVersion("9.1.2"); //$NON-NLS-1$
			metaEntity.setDataDescription(KernelFactory.eINSTANCE.createDataAggregateDescription());
			checks.check("meta-entity editor", () -> edit(metaEntity, "ME001", MetaEntityFlatEditor.class)); //$NON-NLS-1$ //$NON-NLS-2$
			UserEntity userEntity = KernelFactory.eINSTANCE.createUserEntity();
			userEntity.setMetaEntity(metaEntity);
			checks.check("user entity editor", () -> edit(userEntity, "UE001", UserEntityFlatEditor.class)); //$NON-NLS-1$ //$NON-NLS-2$
			checks.check("read-only meta-entity's user entities", () -> readOnly()); //$NON-NLS-1$
			checks.check("data aggregate overview", () -> aggregate()); //$NON-NLS-1$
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
		PTOverviewPage overview = (PTOverviewPage) editor.getKeyedPages().values().stream()
				.filter(PTOverviewPage.class::isInstance).findFirst().orElse(null);
		if (overview == null) {
			return "the editor of " + name + " has no overview page"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// the label typed on the overview page, committed when the field loses the focus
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
	 * An older meta-entity whose conversion the user cancels (Escape in the message that asks for it)
	 * opens read-only: its overview still lists the user entity built on it.
	 */
	private String readOnly() throws Exception {
		MetaEntity metaEntity = KernelFactory.eINSTANCE.createMetaEntity();
		metaEntity.setDataDescription(KernelFactory.eINSTANCE.createDataAggregateDescription());
		WorkbenchChecks.save(metaEntity, "ME002"); //$NON-NLS-1$
		UserEntity userEntity = KernelFactory.eINSTANCE.createUserEntity();
		userEntity.setMetaEntity(metaEntity);
		WorkbenchChecks.save(userEntity, "UE002"); //$NON-NLS-1$
		Display display = Display.getCurrent();
		display.timerExec(1000, () -> {
			Event key = new Event();
			key.type = SWT.KeyDown;
			key.keyCode = SWT.ESC;
			display.post(key);
			key.type = SWT.KeyUp;
			display.post(key);
		});
		PTFlatEditor editor = WorkbenchChecks.open(metaEntity, "ME002"); //$NON-NLS-1$
		if (!(editor instanceof MetaEntityFlatEditor) || editor.getEditorData().isEditable()) {
			return "the older meta-entity opens in " + editor + " and the editor is editable: " + (editor != null && editor.getEditorData().isEditable()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		MetaEntityOverviewPage overview = (MetaEntityOverviewPage) editor.getKeyedPages().get(MetaEntityOverviewPage._PAGE_ID);
		Table table = (Table) WorkbenchChecks.StructureView.control(overview._metaEntityUserEntitySection.getControl(), Table.class::isInstance);
		int rows = table.getItemCount();
		editor.getSite().getPage().closeEditor(editor, false);
		return rows == 1 ? null : "the read-only meta-entity lists " + rows + " user entities"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A data aggregate with a filler opens on its overview page; the data call section lists the
	 * filler, and its link shows the data call page (a segment's CE line section: the CE page, on
	 * the filler).
	 */
	private String aggregate() throws Exception {
		DataAggregate aggregate = KernelFactory.eINSTANCE.createDataAggregate();
		DataAggregateDescription description = KernelFactory.eINSTANCE.createDataAggregateDescription();
		Filler filler = KernelFactory.eINSTANCE.createFiller();
		filler.setLength(12);
		description.getComponents().add(filler);
		aggregate.setDataDescription(description);
		// a segment of the Pacbase facet carries its Pacbase extension
		aggregate.getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataAggregate());
		PTFlatEditor editor = WorkbenchChecks.open(aggregate, "SEG001"); //$NON-NLS-1$
		if (!(editor instanceof DataAggregateFlatEditor)) {
			return "the data aggregate opens in " + editor; //$NON-NLS-1$
		}
		DataAggregateOverviewPage overview = (DataAggregateOverviewPage) editor.getKeyedPages().get(DataAggregateOverviewPage._PAGE_ID);
		if (overview == null || overview.getPageIndex() != 0) {
			return "the data aggregate editor does not open on its overview page"; //$NON-NLS-1$
		}
		// a segment without a type shows DBE lines and no SS lines, which only a table segment has
		if (overview._segmentDetailSection != null && (overview._ssLineDetailSection != null || overview._dbeDetailSection == null)) {
			return "the overview of a segment without a type shows SS lines or no DBE lines"; //$NON-NLS-1$
		}
		// the kernel facet lists the data calls, the Pacbase facet the CE lines
		AbstractDetailSection section = overview._dataCallDetailSection != null ? overview._dataCallDetailSection
				: overview._ceLineDetailSection;
		LinkLabel link = link(section.getControl());
		if (link == null || !link.getText().startsWith("FILLER (12)")) { //$NON-NLS-1$
			return "the data call section lists " + (link == null ? "nothing" : link.getText()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		section.linkActivated(link);
		int shown = editor.getCurrentPage();
		// a CE line's link shows the CE page, on the line
		String pageId = section == overview._ceLineDetailSection ? SegmentCELinePage._PAGE_ID : DataCallPage._PAGE_ID;
		if (section == overview._ceLineDetailSection && ((IStructuredSelection) ((SegmentCELinePage) editor.getKeyedPages()
				.get(pageId))._ceLineTableSection.getSelection()).getFirstElement() != link.getData()) {
			editor.getSite().getPage().closeEditor(editor, false);
			return "the CE page does not show the linked line"; //$NON-NLS-1$
		}
		int dataCallPage = editor.getKeyedPages().get(pageId).getPageIndex();
		editor.getSite().getPage().closeEditor(editor, false);
		return shown == dataCallPage ? null : "the data call link shows page " + shown; //$NON-NLS-1$
	}

	private static LinkLabel link(Control control) {
		if (control instanceof LinkLabel) {
			return (LinkLabel) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				LinkLabel link = link(child);
				if (link != null) {
					return link;
				}
			}
		}
		return null;
	}
}
