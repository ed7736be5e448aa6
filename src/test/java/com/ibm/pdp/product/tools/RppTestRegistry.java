package com.ibm.pdp.product.tools;

import com.ibm.pdp.TestExtensionRegistry;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Test helper: adds the plug-in's plugin.xml, once, to the registry outside OSGi, so the rpp
 * application finds its sub-commands.
 */
final class RppTestRegistry {

	private static boolean installed = false;

	private RppTestRegistry() {
	}

	static synchronized void install() throws Exception {
		if (!installed) {
			String id = "com.ibm.pdp.product.tools";
			TestExtensionRegistry.contribute(id, Files.readString(Path.of("bundles", id, "plugin.xml")));
			installed = true;
		}
	}
}
