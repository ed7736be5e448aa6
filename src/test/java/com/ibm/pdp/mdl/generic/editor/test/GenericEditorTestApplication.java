package com.ibm.pdp.mdl.generic.editor.test;

import com.ibm.pdp.explorer.editor.PTFileEditorInput;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.detail.DefaultCellModifier;
import com.ibm.pdp.mdl.generic.editor.page.ViewFormPage;
import com.ibm.pdp.mdl.generic.editor.page.section.AbstractViewPart;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.test.WorkbenchChecks;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh: in a running workbench, a data element's design
 * file is opened in the generic design editor, whose model view lists the element's features; an
 * attribute edited through the definition page's cell modifier is saved into the file. It prints
 * "generic: N passed, M failed".
 */
public class GenericEditorTestApplication implements IApplication {

	private final WorkbenchChecks checks = new WorkbenchChecks("generic"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> checks.check("edit an attribute", this::editAttribute)); //$NON-NLS-1$
	}

	@Override
	public void stop() {
	}

	private String editAttribute() throws Exception {
		// kernel designs are read-only in this editor unless the editor's own switch is set
		System.setProperty("rppGenericModelEditorAlwaysEditable", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement element = factory.createDataElement();
		element.setDataDescription(factory.createDataElementDescription());
		element.setLabel("Customer"); //$NON-NLS-1$
		PTElement saved = WorkbenchChecks.save(element, "CUSTNO"); //$NON-NLS-1$

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTFileEditorInput input = new PTFileEditorInput(saved, PTNature.getMergedPaths("Design")); //$NON-NLS-1$
		GenericDesignFormEditor editor = (GenericDesignFormEditor) page.openEditor(input, GenericDesignFormEditor.ID);
		RadicalEntity edited = editor.getEditorData().getRadicalObject();

		// the model view: its first table lists the features of the edited element's class
		editor.setActivePage("view"); //$NON-NLS-1$
		AbstractViewPart metaModel = ((ViewFormPage) editor.findPage("view")).getViewParts().get(0); //$NON-NLS-1$
		boolean listed = false;
		for (TableItem item : metaModel.getTableViewers().get(0).getTable().getItems()) {
			listed |= edited.eClass().getEAllStructuralFeatures().contains(item.getData());
		}
		if (!listed) {
			return "the model view lists no feature of " + edited.eClass().getName(); //$NON-NLS-1$
		}

		// the definition page's cell modifier sets the label through the editor's command stack
		TableViewer viewer = new TableViewer(editor.getSite().getShell());
		viewer.setContentProvider(new ArrayContentProvider());
		new DefaultCellModifier(viewer, editor, edited).setElementValue(KernelPackage.Literals.RADICAL_ENTITY__LABEL, "value", "Customer number"); //$NON-NLS-1$ //$NON-NLS-2$
		if (!editor.getCommandStack().isSaveNeeded()) {
			return "the edit is not on the command stack"; //$NON-NLS-1$
		}
		editor.doSave(null);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(editor.getEditorData().getPath());
		String text = new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8);
		page.closeEditor(editor, false);
		return text.contains("Customer number") ? null : "the saved file does not hold the new label"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
