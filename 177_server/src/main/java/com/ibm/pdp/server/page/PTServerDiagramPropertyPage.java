/*
 * Shows a read-only property page for a server location's diagram, with preferences from the
 * server plugin's instance scope. getDesignPath loads the diagram once and caches it in
 * _designPath. For a PTServerLocation element it shows a wait cursor and runs a background Job.
 * The job asks the first server contributor for the diagram by the workspace UUID and the location
 * name. The caller joins that job, so it gets the result only after the job ends.
 */
package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.page.PTAbstractDiagramPropertyPage;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.plugin.PTServerPlugin;
import com.ibm.pdp.util.Util;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class PTServerDiagramPropertyPage extends PTAbstractDiagramPropertyPage
implements IPTPreferences {

	public static final String copyright =
			"Licensed Materials - Property of Acme Vendor\n"
					+"5725-H03\n"
					+"(C) Copyright Acme Vendor 2015. "
					+"  All rights reserved.\nUS Government Users Restricted Rights - "
					+"Use, duplication or disclosure restricted by GSA ADP Schedule "
					+"Contract with Acme Vendor."; //$NON-NLS-1$

	/**
	 * ID
	 */
	public static final String _ID = PTServerDiagramPropertyPage.class.getName() + "_ID";
	
	public PTServerDiagramPropertyPage() {
		super();
		_isUpdatable = false;
		// Preferences are read from the server plugin's instance-scope node.
		_prefs = InstanceScope.INSTANCE.getNode(PTServerPlugin.PLUGIN_ID);
	}
	
	/**
	 * Gets the context ID for the help
	 * 
	 * @return the context ID
	 */
	protected String getContextId() {
		return "com.ibm.pdp.server.doc.cshelp.?"; //$NON-NLS-1$
	}
	
	/**
	 * Gets the design path
	 */
	@Override
	protected PTDesignPath getDesignPath() {
		// An element that is not a PTServerLocation leaves the cache null, so each later call
		// checks again.
		if (_designPath == null) {
			IAdaptable adaptable = getElement();
			if (adaptable instanceof PTServerLocation) {
				final PTServerLocation location = (PTServerLocation) adaptable;
				Shell shell = getShell();
				shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
				final IPTServerContributor serverContributor = PTModelManager.getServerContributors().get(0);
				final String streamID = location.getWorkspace().getItemId().getUuidValue();
				Job internJob =  new Job("PTServerDiagramPropertyPage#loadDesignPath Job...") {
					protected IStatus run(IProgressMonitor monitor) {
						_designPath = serverContributor.getDiagram(streamID, location.getName(), 0, new NullProgressMonitor());
						if (_designPath == null) {
							// The caller then sees a non-null path with an empty name whenever the
							// server has no diagram for this location.
							_designPath = new PTDesignPath(""); // avoid to load it once again //$NON-NLS-1$
						}
						return Status.OK_STATUS;
					}
				};
				internJob.setUser(false);
				internJob.schedule();
				try {
					// Blocks the calling thread until the job ends, so _designPath is already
					// assigned when the method returns.
					internJob.join();
				} catch (InterruptedException ie) {
					throw Util.rethrow(ie);
				}
				shell.setCursor(null);
			}
		}
		return _designPath;
	}
}
