/*
 * Collects license-check implementations contributed to an Eclipse extension point and asks each
 * one to grant a fixed license ID and version. loadLicenseExtensions fills the shared static list
 * on the first call only, and checkLicence walks that list under the class lock.
 */
package com.ibm.pdp.rpp.license;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class RppLicenseManager {
	/**
	 * The copyright.
	 */
	public final static String copyright = "Licensed Materials - Property of Sample Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright Sample Vendor 2021.   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	public final static String RPP_LICENCE_ID = "com.ibm.pdp.build.mainfeature.pac"; //$NON-NLS-1$

	public final static String RPP_LICENCE_VERSION = "9.7.2"; //$NON-NLS-1$

	private final static String ExtensionPointName = "licenceExtension"; //$NON-NLS-1$

	private final static String ExtensionPointId = "com.ibm.pdp.rpp.license." + ExtensionPointName; //$NON-NLS-1$

	/**
	 * Stays null until the first load and is not replaced afterwards, so later registry changes go
	 * unseen.
	 */
	private static List<ILicenseExtension> _extensions = null;

	public static synchronized boolean checkLicence() throws Exception {
		loadLicenseExtensions();
		if (!_extensions.isEmpty()) {
			for (ILicenseExtension extension : _extensions) {
				try {
					// The first refusal ends the check with false, and the remaining extensions
					// are not asked.
					if (!extension.requestLicense(RPP_LICENCE_ID, RPP_LICENCE_VERSION, true)) {
						return false;
					}
				} catch (Exception e) {
					// When the request throws, the same extension is asked again with false; that
					// result is ignored, and an exception from this retry leaves the method.
					extension.requestLicense(RPP_LICENCE_ID, RPP_LICENCE_VERSION, false);
				}
			}
			return true;
		}
		// With no contributions, the check passes.
		return true;

	}

	private synchronized static void loadLicenseExtensions() {
		if (_extensions == null) {
			_extensions = new ArrayList<ILicenseExtension>();
			IConfigurationElement[] contributions = Platform.getExtensionRegistry()
					.getConfigurationElementsFor(ExtensionPointId);
			for (IConfigurationElement contribution : contributions) {
				try {
					// A contribution whose class cannot be created is printed and skipped, so it
					// takes no part in the check.
					ILicenseExtension instance = (ILicenseExtension) contribution.createExecutableExtension("class"); //$NON-NLS-1$
					_extensions.add(instance);
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
