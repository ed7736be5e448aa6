package com.ibm.pdp.mdl.skeleton.editor.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.mdl.cobol.editor.rdz.page.CobolMicroPatternFragmentPage;
import com.ibm.pdp.mdl.cobol.editor.rdz.page.contrib.SkeletonCobolSourceEditorPage;
import com.ibm.pdp.mdl.cobol.editor.rdz.page.section.MicroPatternFragmentCobolSourceSection;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.editor.MicroPatternCodeFlatEditor;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonFlatEditor;
import com.ibm.pdp.mdl.skeleton.editor.SourceCodeFlatEditor;
import com.ibm.pdp.mdl.skeleton.editor.page.MicroPatternFragmentPage;
import com.ibm.pdp.mdl.skeleton.editor.page.SkeletonSourceEditorPage;
import com.ibm.pdp.mdl.skeleton.editor.page.SourceCodeDefinitionPage;
import com.ibm.pdp.mdl.skeleton.editor.page.SourceCodeOverviewPage;
import com.ibm.pdp.mdl.skeleton.editor.treetagview.TreeTagView;
import com.ibm.pdp.test.WorkbenchChecks;
import com.ibm.systemz.cobol.editor.jface.editor.CobolEditor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, a skeleton, a source code
 * and a micro-pattern code are opened from the design explorer in their editors, edited and saved;
 * the skeleton's tags show in the tree-tag view; under the COBOL facet, a COBOL skeleton and a COBOL
 * micro-pattern code are edited in their COBOL pages. It prints "skeleton: N passed, M failed".
 */
public class SkeletonEditorTestApplication implements IApplication {

	private final WorkbenchChecks checks = new WorkbenchChecks("skeleton"); //$NON-NLS-1$
	private IWorkbenchPage page;
	private PTLocation location;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			try {
				page = PlatformUI.getWorkbench().showPerspective(PTPerspective._ID,
						PlatformUI.getWorkbench().getActiveWorkbenchWindow());
				location = PTModelManager.openLocation("Local"); //$NON-NLS-1$
				PTModelManager.setSelectedLocation(location, true);
				PTModelManager.enableResourceChangeListeners(false);
				try {
					PTResourceManager.buildDesignProject("Design", location.getName(), ""); //$NON-NLS-1$ //$NON-NLS-2$
					location.getDesignPath(true);
				} finally {
					PTModelManager.enableResourceChangeListeners(true);
				}
				editSkeleton();
			} catch (Exception | LinkageError e) {
				e.printStackTrace();
				checks.report("skeleton editor", e.toString()); //$NON-NLS-1$
			}
			checks.check("source code editor", () -> editSourceCode()); //$NON-NLS-1$
			checks.check("micro-pattern code editor", () -> editMicroPatternCode()); //$NON-NLS-1$
			// the COBOL pages are contributed to the COBOL facet
			String facet = PTModelManager.getPreferredFacet();
			PTModelManager.setPreferredFacet("cobol"); //$NON-NLS-1$
			checks.check("COBOL skeleton source page", () -> editCobolSkeleton()); //$NON-NLS-1$
			checks.check("COBOL micro-pattern code page", () -> editCobolMicroPatternCode()); //$NON-NLS-1$
			PTModelManager.setPreferredFacet(facet);
		});
	}

	@Override
	public void stop() {
	}

	/** Saves the entity in the design project and opens it from the explorer. */
	private PTFlatEditor open(RadicalEntity entity) throws Exception {
		entity.setProject("Design"); //$NON-NLS-1$
		entity.setPackage(""); //$NON-NLS-1$
		entity.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			entity.setMasterStateId(entity.getStateId());
			entity.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("design"); //$NON-NLS-1$
		String designId = entity.getDesignId("Design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(designId).getDocument());
		PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		return new PTOpenAction(view).openEditor(location.getWrapper(designId));
	}

	/** Saves and closes the editor, and returns the text of its design file. */
	private String saveAndClose(PTFlatEditor editor) throws Exception {
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		page.closeEditor(editor, false);
		return text;
	}

	/** The skeleton's source edited in its source page; the tree-tag view follows it. */
	private void editSkeleton() throws Exception {
		Skeleton skeleton = SkeletonFactory.eINSTANCE.createSkeleton();
		skeleton.setName("SKEL1"); //$NON-NLS-1$
		skeleton.setType("ALL"); //$NON-NLS-1$
		skeleton.setSource("TAG: HEAD\n head\n"); //$NON-NLS-1$
		PTFlatEditor editor = open(skeleton);
		if (!(editor instanceof SkeletonFlatEditor)) {
			checks.report("skeleton editor", "the skeleton opens in " + editor); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		SkeletonSourceEditorPage sourcePage = null;
		for (IEditorPart part : ((SkeletonFlatEditor) editor).findEditors(editor.getEditorInput())) {
			if (part instanceof SkeletonSourceEditorPage) {
				sourcePage = (SkeletonSourceEditorPage) part;
			}
		}
		if (sourcePage == null) {
			checks.report("skeleton editor", "the skeleton editor has no source page"); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		sourcePage.getDocumentProvider().getDocument(sourcePage.getEditorInput())
				.set("TAG: HEAD\n head $name\nTAG: HEAD/TITLE\n title\nTAG: BODY\n body\n"); //$NON-NLS-1$

		TreeTagView view = (TreeTagView) page.findView(TreeTagView.ID);
		List<String> tags = new ArrayList<String>();
		if (view != null) {
			for (TreeItem item : view.getViewer().getTree().getItems()) {
				tags.add(item.getText() + (item.getItemCount() > 0 ? "/" + item.getItems()[0].getText() : "")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		checks.report("tree-tag view", tags.equals(List.of("HEAD/TITLE", "BODY")) ? null : "the view shows " + tags); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		if (!editor.isDirty()) {
			checks.report("skeleton editor", "the editor is not dirty after the change"); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		String text = saveAndClose(editor);
		checks.report("skeleton editor", text.contains("TAG: HEAD/TITLE") ? null : "the saved skeleton does not hold the new source"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The source code's id typed into its definition page, from its overview page. */
	private String editSourceCode() throws Exception {
		SourceCode sourceCode = SkeletonFactory.eINSTANCE.createSourceCode();
		sourceCode.setName("SRC1"); //$NON-NLS-1$
		PTFlatEditor editor = open(sourceCode);
		if (!(editor instanceof SourceCodeFlatEditor)) {
			return "the source code opens in " + editor; //$NON-NLS-1$
		}
		if (!(editor.getKeyedPages().get(SourceCodeOverviewPage._PAGE_ID) instanceof SourceCodeOverviewPage)) {
			return "the source code editor has no overview page"; //$NON-NLS-1$
		}
		editor.setPage(SourceCodeDefinitionPage._PAGE_ID);
		SourceCodeDefinitionPage definition = (SourceCodeDefinitionPage) editor.getKeyedPages().get(SourceCodeDefinitionPage._PAGE_ID);
		Text sourceId = first(definition._sourceCodeEditSection.getControl(), Text.class);
		sourceId.setText("SRCID01"); //$NON-NLS-1$
		sourceId.notifyListeners(SWT.FocusOut, new Event());
		if (!editor.isDirty()) {
			return "the editor is not dirty after the change"; //$NON-NLS-1$
		}
		return saveAndClose(editor).contains("SRCID01") ? null : "the saved source code does not hold the new id"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The source of a fragment selected in the fragment tree, typed into the source section. */
	private String editMicroPatternCode() throws Exception {
		MicroPatternCode code = SkeletonFactory.eINSTANCE.createMicroPatternCode();
		code.setName("MPC1"); //$NON-NLS-1$
		code.setType("ALL"); //$NON-NLS-1$
		MicroPatternCodeFragment fragment = SkeletonFactory.eINSTANCE.createMicroPatternCodeFragment();
		fragment.setId("F1"); //$NON-NLS-1$
		fragment.setSource("old text"); //$NON-NLS-1$
		code.getFragments().add(fragment);
		PTFlatEditor editor = open(code);
		if (!(editor instanceof MicroPatternCodeFlatEditor)) {
			return "the micro-pattern code opens in " + editor; //$NON-NLS-1$
		}
		editor.setPage(MicroPatternFragmentPage._PAGE_ID);
		MicroPatternFragmentPage fragments = (MicroPatternFragmentPage) editor.getKeyedPages().get(MicroPatternFragmentPage._PAGE_ID);
		Object edited = ((MicroPatternCode) editor.getEditorData().getRadicalObject()).getFragments().get(0);
		fragments._microPatternFragmentTreeEditSection.getTreeViewer().setSelection(new StructuredSelection(edited));
		StyledText source = first(fragments._microPatternFragmentSourceSection.getControl(), StyledText.class);
		if (!"old text".equals(source.getText())) { //$NON-NLS-1$
			return "the source section shows " + source.getText(); //$NON-NLS-1$
		}
		source.setText("MOVE A TO B"); //$NON-NLS-1$
		source.notifyListeners(SWT.FocusOut, new Event());
		if (!editor.isDirty()) {
			return "the editor is not dirty after the change"; //$NON-NLS-1$
		}
		return saveAndClose(editor).contains("MOVE A TO B") ? null : "the saved micro-pattern code does not hold the new source"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A COBOL skeleton's source edited in the COBOL editor of its source page. */
	private String editCobolSkeleton() throws Exception {
		Skeleton skeleton = SkeletonFactory.eINSTANCE.createSkeleton();
		skeleton.setName("SKELCBL"); //$NON-NLS-1$
		skeleton.setType("COBOL"); //$NON-NLS-1$
		skeleton.setSource("       IDENTIFICATION DIVISION.\n"); //$NON-NLS-1$
		PTFlatEditor editor = open(skeleton);
		CobolEditor sourcePage = null;
		for (IEditorPart part : editor.findEditors(editor.getEditorInput())) {
			if (part instanceof CobolEditor && part.getClass().getEnclosingClass() == SkeletonCobolSourceEditorPage.class) {
				sourcePage = (CobolEditor) part;
			}
		}
		if (sourcePage == null) {
			return "the skeleton editor has no COBOL source page"; //$NON-NLS-1$
		}
		if (!sourcePage.getViewer().getDocument().get().startsWith("       IDENTIFICATION DIVISION.")) { //$NON-NLS-1$
			return "the COBOL source page shows " + sourcePage.getViewer().getDocument().get(); //$NON-NLS-1$
		}
		sourcePage.getViewer().getDocument().set("       IDENTIFICATION DIVISION.\n       PROGRAM-ID. SKELCBL.\n"); //$NON-NLS-1$
		if (!editor.isDirty()) {
			return "the editor is not dirty after the change"; //$NON-NLS-1$
		}
		return saveAndClose(editor).contains("PROGRAM-ID. SKELCBL.") ? null : "the saved skeleton does not hold the new source"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A COBOL fragment's source, under its column ruler, typed into the COBOL source section. */
	private String editCobolMicroPatternCode() throws Exception {
		MicroPatternCode code = SkeletonFactory.eINSTANCE.createMicroPatternCode();
		code.setName("MPCCBL"); //$NON-NLS-1$
		code.setType("COBOL"); //$NON-NLS-1$
		MicroPatternCodeFragment fragment = SkeletonFactory.eINSTANCE.createMicroPatternCodeFragment();
		fragment.setId("F1"); //$NON-NLS-1$
		fragment.setSource("old text"); //$NON-NLS-1$
		code.getFragments().add(fragment);
		PTFlatEditor editor = open(code);
		editor.setPage(CobolMicroPatternFragmentPage._PAGE_ID);
		Object page = editor.getKeyedPages().get(CobolMicroPatternFragmentPage._PAGE_ID);
		if (!(page instanceof CobolMicroPatternFragmentPage)
				|| !(((CobolMicroPatternFragmentPage) page)._microPatternFragmentSourceSection instanceof MicroPatternFragmentCobolSourceSection)) {
			return "the micro-pattern code editor has no COBOL fragment page but " + page; //$NON-NLS-1$
		}
		CobolMicroPatternFragmentPage fragments = (CobolMicroPatternFragmentPage) page;
		Object edited = ((MicroPatternCode) editor.getEditorData().getRadicalObject()).getFragments().get(0);
		fragments._microPatternFragmentTreeEditSection.getTreeViewer().setSelection(new StructuredSelection(edited));
		List<StyledText> texts = new ArrayList<StyledText>();
		all(fragments._microPatternFragmentSourceSection.getControl(), texts);
		if (texts.size() != 2 || !texts.get(0).getText().startsWith("----+----1")) { //$NON-NLS-1$
			return "the COBOL source section has no column ruler"; //$NON-NLS-1$
		}
		StyledText source = texts.get(1);
		if (!"old text".equals(source.getText())) { //$NON-NLS-1$
			return "the COBOL source section shows " + source.getText(); //$NON-NLS-1$
		}
		source.setText("           MOVE A TO B"); //$NON-NLS-1$
		source.notifyListeners(SWT.FocusOut, new Event());
		if (!editor.isDirty()) {
			return "the editor is not dirty after the change"; //$NON-NLS-1$
		}
		return saveAndClose(editor).contains("MOVE A TO B") ? null : "the saved micro-pattern code does not hold the new source"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void all(Control control, List<StyledText> texts) {
		if (control instanceof StyledText) {
			texts.add((StyledText) control);
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				all(child, texts);
			}
		}
	}

	private static <T extends Control> T first(Control control, Class<T> type) {
		if (type.isInstance(control)) {
			return type.cast(control);
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				T found = first(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
