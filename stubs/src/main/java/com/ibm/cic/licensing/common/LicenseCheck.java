/*
 * Stand-in for the installation licensing service (com.ibm.cic.licensing.common.LicenseCheck),
 * which no registry serves. A licence server cannot be had here: this stand-in always refuses.
 */
package com.ibm.cic.licensing.common;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

/**
 * Asks the installation for the licence of a feature; no licence is ever found.
 */
public final class LicenseCheck {

	private LicenseCheck() {
	}

	/**
	 * @throws CoreException always: no licence is installed for the feature
	 */
	public static boolean requestLicense(Plugin plugin, String featureId, String version) throws CoreException {
		return requestLicense(plugin, featureId, version, false);
	}

	/**
	 * @throws CoreException always: no licence is installed for the feature
	 */
	public static boolean requestLicense(Plugin plugin, String featureId, String version, boolean quiet)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "com.ibm.cic.licensing.common", //$NON-NLS-1$
				"No licence is available for " + featureId + ' ' + version)); //$NON-NLS-1$
	}
}
