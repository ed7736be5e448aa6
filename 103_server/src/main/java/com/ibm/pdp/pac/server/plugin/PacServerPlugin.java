package com.ibm.pdp.pac.server.plugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The Pacbase server plug-in: its images and the results of its 'Search In' queries.
 */
public class PacServerPlugin extends AbstractUIPlugin {

	/**
	 * The shared instance.
	 */
	private static PacServerPlugin _plugin;

	/**
	 * List of 'Search In' search results, the newest first
	 */
	private List<ISearchResult> _searchInResults = new ArrayList<ISearchResult>();

	public PacServerPlugin() {
		_plugin = this;
	}

	/**
	 * Returns the shared instance.
	 */
	public static PacServerPlugin getDefault() {
		return _plugin;
	}

	/**
	 * Returns the image descriptor of icons/KEY.gif in this plug-in, or null when there is none.
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		return imageDescriptorFromPlugin(getBundle().getSymbolicName(), "icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns the list of 'Search In' search results.
	 */
	public static List<ISearchResult> getSearchInResults() {
		return getDefault()._searchInResults;
	}
}
