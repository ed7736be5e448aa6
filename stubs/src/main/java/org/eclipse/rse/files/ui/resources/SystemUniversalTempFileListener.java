/*
 * Stand-in for RSE's temporary-file listener (org.eclipse.rse.files.ui.resources), which no
 * registry serves: a plain listener that does nothing, so that the batch runs can remove it.
 */
package org.eclipse.rse.files.ui.resources;

import org.eclipse.core.resources.IResourceChangeEvent;

/**
 * The workspace listener of remote temporary files; one per run.
 */
public class SystemUniversalTempFileListener extends SystemTempFileListener {

	private static SystemUniversalTempFileListener listener;

	public static synchronized SystemUniversalTempFileListener getListener() {
		if (listener == null) {
			listener = new SystemUniversalTempFileListener();
		}
		return listener;
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
	}
}
