package com.ibm.pdp;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Test helper: an extension registry outside OSGi, set as the default one that
 * Platform.getExtensionRegistry() returns, to which tests add plugin.xml contributions.
 */
public final class TestExtensionRegistry {

	private static IExtensionRegistry registry;

	private TestExtensionRegistry() {
	}

	public static synchronized void contribute(String pluginId, String pluginXml) throws CoreException {
		if (registry == null) {
			registry = RegistryFactory.getRegistry();
			if (registry == null) {
				// no user token: contributions that are not persisted need no key
				registry = RegistryFactory.createRegistry(null, new Object(), null);
				RegistryFactory.setDefaultRegistryProvider(() -> registry);
			}
		}
		boolean added = registry.addContribution(new ByteArrayInputStream(pluginXml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(pluginId), false, pluginId, null, null);
		if (!added) {
			throw new IllegalStateException("contribution of " + pluginId + " refused");
		}
	}
}
