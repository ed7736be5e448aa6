/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/** Activator of the analyzer core: its state folder holds the imported custom rules and categories. */
public class AnalysisCorePlugin extends Plugin {

	private static AnalysisCorePlugin plugin;

	public static AnalysisCorePlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/** Replaces every occurrence of a text in a string. */
	public static String replace(String source, String text, String by) {
		return source.replace(text, by);
	}
}
