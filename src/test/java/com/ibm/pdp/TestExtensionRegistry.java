package com.ibm.pdp;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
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

	/**
	 * The micro-pattern contributions of the framework and of the Pacbase plug-in (once), and of
	 * the given plug-ins, read from their folders under bundles/. The pattern manager reads the
	 * contributions once: what an earlier test made it read is dropped.
	 */
	public static void contributeMicroPatterns(String... pluginIds) throws Exception {
		if (Platform.getExtensionRegistry() == null
				|| Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.framework.microPattern") == null) {
			contribute("com.ibm.pdp.framework", Files.readString(Paths.get("bundles/com.ibm.pdp.framework/plugin.xml")));
		}
		if (Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.pacbase.nodeLoader") == null) {
			contribute("com.ibm.pdp.pacbase", Files.readString(Paths.get("bundles/com.ibm.pdp.pacbase/plugin.xml")));
		}
		for (String pluginId : pluginIds) {
			contribute(pluginId, Files.readString(Paths.get("bundles/" + pluginId + "/plugin.xml")));
		}
		for (String cache : new String[] { "handlerMap", "filterMap", "genExtMap", "microPatternDescriptionMap" }) {
			java.lang.reflect.Field field = com.ibm.pdp.framework.pattern.PdpPatternManager.class.getDeclaredField(cache);
			field.setAccessible(true);
			field.set(null, null);
		}
	}
}
