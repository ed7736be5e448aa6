/*
 * Loads the executables contributed to the framework's migration control extension point once and
 * then hands out that same cached list. The synchronized accessor builds it on the first call, and
 * later calls return it unchanged.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IMigrationControlExtension;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Holds the extensions contributed to the "migrationControl" point of com.ibm.pdp.framework: they
 * check the migration help of the generated files.
 */
public class PdpMigrationControlExtensionMgr {

	private static final String PREFIX = "com.ibm.pdp.framework"; //$NON-NLS-1$
	private static final String MIGRATION_CONTROL_EXTPOINT_ID = "migrationControl"; //$NON-NLS-1$

	private static List<IMigrationControlExtension> migrationControlExtensions = null;

	/**
	 * Synchronized so that two concurrent first calls cannot both build and fill the list.
	 */
	public static synchronized List<IMigrationControlExtension> getMigrationControlExtensions() {
		if (migrationControlExtensions == null) {
			migrationControlExtensions = new ArrayList<IMigrationControlExtension>();
			IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint(PREFIX, MIGRATION_CONTROL_EXTPOINT_ID);
			// A missing extension point leaves an empty list rather than null.
			if (extPoint != null) {
				for (IConfigurationElement configElement : extPoint.getConfigurationElements()) {
					try {
						// Each contribution's "class" attribute is instantiated and cast to the
						// extension interface.
						migrationControlExtensions.add((IMigrationControlExtension) configElement.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (Exception e) {
						Util.rethrow(e);
					}
				}
			}
		}
		return migrationControlExtensions;
	}
}
