/*
 * Wizard with one page of checkable macros; finishing writes cblmsp files for the checked macro
 * elements, then refreshes the workspace. init must be called before addPages, because addPages
 * asks the stored IPTGenerate for the folders the page shows.
 */
package com.ibm.pdp.macro.common.wizard;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.macro.common.PdpMacroConstants;
import com.ibm.pdp.macro.common.generate.CblmspGeneration;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.wizard.page.CblmspMacrosPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;

/**
 * CblmspGenerateWizard
 * Define a wizard to generate pacbase macros in cblmsp
 */
public class CblmspGenerateWizard extends Wizard {
	private IPTGenerate _generateImplementor = null;
	public CblmspMacrosPage _generatePage;

	@Override
	public void addPages() {
		super.addPages();
		_generatePage = new CblmspMacrosPage(
				"generatePage_ID", _generateImplementor.getAvailableFolders()); //$NON-NLS-1$
		addPage(_generatePage);
	}

	/*
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish() {
		// Finish is enabled only by the page's own completeness.
		return _generatePage.isPageComplete();
	}

	/**
	 * Initialize the wizard
	 * 
	 * @param generateImplementor
	 *            the platform implementation of
	 *            <code>IPTGenerate</code>
	 */
	public void init(IPTGenerate generateImplementor) {
		_generateImplementor = generateImplementor;
		setWindowTitle(MacroLabels.CBLMSP_GENERATION);
		setNeedsProgressMonitor(true);
	}

	/*
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
		Object[] checkedElements = _generatePage._cbtvElements.getCheckedElements();
		// If no element selected : do nothing
		if (checkedElements.length == 0){
			// Returning true closes the wizard even though nothing was generated.
			return true;
		}
		
		// Change mouse cursor
		Shell shell = this.getShell();
		// The wait cursor covers the generation, which runs before this method returns; afterwards
		// it is reset and disposed, because SWT cursors hold system resources.
		Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);
		shell.setCursor(waitCursor);
		
		// Select pacbase macros
		ArrayList<IPTElement> list = new ArrayList<IPTElement>();
		for (int i = 0; i < checkedElements.length; i++) {
			Object object = checkedElements[i];
			if (object instanceof IPTElement) {
				// Selects only pacmacros
				IPTElement ptse = (IPTElement) object;
				Document metaDocument = ptse.getDocument();
				// Keeps only elements whose document type equals the pacmacro extension;
				// CblmspGeneration relies on this to cut that extension from the path. Folders and
				// other checked items are skipped.
				if (metaDocument.getType().equals(
						PdpMacroConstants.PACMACRO_EXTENSION[0])) {
					list.add(ptse);
				}
			}
		}
		
		// Generate
		CblmspGeneration cblmspGeneration = new CblmspGeneration(list);
		// Uses the interactive generate, so an overwrite question may appear if target files
		// already exist.
		cblmspGeneration.generate();
		
		// Reset mouse cursor
		shell.setCursor(null);
		waitCursor.dispose();

		// Refreshing the whole workspace to infinite depth makes the files written through java.io
		// visible as Eclipse resources.
		try {
			// Refresh the source directories
			ResourcesPlugin.getWorkspace().getRoot()
					.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException ce) {
			Util.rethrow(ce);
		}
		return true;
	}
}
