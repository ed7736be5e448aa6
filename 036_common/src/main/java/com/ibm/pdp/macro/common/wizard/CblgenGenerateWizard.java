package com.ibm.pdp.macro.common.wizard;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.macro.common.generate.CblgenGeneration;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.wizard.page.CblgenMacrosPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard for generate a macro
 */
public class CblgenGenerateWizard extends Wizard {

	/** Generation implementor */
	private IPTGenerate _generateImplementor = null;

	/** Page where the user chooses the macros to generate */
	public CblgenMacrosPage _generatePage;

	/**
	 * {@inheritDoc}
	 */
	public void addPages() {
		super.addPages();

		// init must run before addPages, since the page's folders come from the implementor set
		// there.
		_generatePage = new CblgenMacrosPage("generatePage_ID", _generateImplementor.getAvailableFolders()); //$NON-NLS-1$
		addPage(_generatePage);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean canFinish() {
		// Finish is enabled only while at least one tree element is checked.
		return _generatePage.isPageComplete();

	}

	/**
	 * Initializing of the wizard 
	 * @param generateImplementor provider of the available folders
	 */
	public void init(IPTGenerate generateImplementor) {
		_generateImplementor = generateImplementor;

		setWindowTitle(MacroLabels.CBLGEN_GENERATION);
		setNeedsProgressMonitor(true);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean performFinish() {

		// wait cursor
		Shell shell = getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// Checked elements include containers; only shadow elements whose document type is
		// "pacmacro" are passed to generation, others are dropped.
		Object[] array = _generatePage._cbtvElements.getCheckedElements();
		ArrayList<PTShadowElement> listePTShadowElement = new ArrayList<PTShadowElement>();
		for (int i = 0; i < array.length; i++) {
			if (array[i] instanceof PTShadowElement) {
				PTShadowElement ptse = (PTShadowElement) array[i];
				Document metaDocument = ptse.getDocument();
				if (metaDocument.getType().equals("pacmacro")) { //$NON-NLS-1$
					PacMacro macro = (PacMacro) ptse.getRadicalObject();
					listePTShadowElement.add(ptse);
				}
			}
		}
		CblgenGeneration cblgenGeneration = new CblgenGeneration(listePTShadowElement);
		cblgenGeneration.generate();

		// cursor to arrow (default)
		shell.setCursor(null);

		// at last do a refresh local resources to create the new directories & files
		try {
			// Runs after generation so the workspace picks up the directories and files it wrote
			// on disk.
			ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException ce) {
			Util.rethrow(ce);
		}

		// Always reports success, so the wizard closes.
		return true;
	}
}
