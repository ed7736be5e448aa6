package com.ibm.pdp.macro.pacbase.wizard;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.macro.pacbase.RepriseCblgenCblmsp;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.wizard.page.RepriseCblgenCblmspPage;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * This is the cblgen/cblmsp reprise wizard
 * 
 */
public class RepriseCblgenCblmspWizard extends Wizard {
	/** The available folders */
	List _folders = null;
	/** The reprise page */
	public RepriseCblgenCblmspPage _reprisePage;
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	  /**
     * Add the necessary page to the wizard pages
     */
	@Override
	public void addPages() {
		super.addPages();
		_reprisePage = new RepriseCblgenCblmspPage("generatePage_ID");
		addPage(_reprisePage);
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish() {	
		// Finish is enabled only while the page reports completion, which means at least one
		// element is checked in the tree.
		return _reprisePage.isPageComplete();
	}

	/**
	 * Init the wizard environnment
	 * 
	 * @param generateImplementor, the generator implementor
	 */
	public void init(IPTGenerate generateImplementor) {
		setWindowTitle(PdpMacroPacbaseLabels.REPRISE_CBLGEN_CBLMSP);
		setNeedsProgressMonitor(true);
	}

	/**
	 * Process the reprise action
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
		Shell shell = getShell();
		// The wait cursor stays up for the whole reprise and is cleared when it returns or fails.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		Object[] checkedElements = _reprisePage._cbtvElements.getCheckedElements();
		ArrayList<IPTElement> list = new ArrayList<IPTElement>();
			for (int i = 0; i < checkedElements.length; i++) {
				Object object = checkedElements[i];			
				// Only checked entries that are IPTElement instances are passed on; any other
				// checked object is skipped.
				if (object instanceof IPTElement) {
					IPTElement ptse = (IPTElement) object;
					list.add(ptse);
				}
			}

		RepriseCblgenCblmsp repriseCblgenCblmsp = new RepriseCblgenCblmsp(list);
		try {
			repriseCblgenCblmsp.reprise();
		} finally {
			shell.setCursor(null);
		}

		try {
			// The whole workspace is refreshed so that resources written by the reprise become
			// visible. No progress monitor is given.
			ResourcesPlugin.getWorkspace().getRoot()
					.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException ce) {
			Util.rethrow(ce);
		}
		return true;
	}
}
