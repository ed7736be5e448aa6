/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.data;

import com.ibm.rsaz.analysis.core.dataCollectors.AbstractArtifactDataCollector;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.logging.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;

/**
 * The data collectors of the running analysis, registered on com.ibm.rsaz.analysis.core.analysisDataCollector
 * (id, class, and optionally data: the class of the data it fills).
 */
public class AnalysisDataCollectorsManager {

	private static AnalysisDataCollectorsManager current;

	private final AnalysisHistory history;
	private final Map<String, DataCollector> collected = new HashMap<String, DataCollector>();

	private AnalysisDataCollectorsManager(AnalysisHistory history) {
		this.history = history;
	}

	/** Starts the collection for a run; each collector collects once, on the first request. */
	public static void start(AnalysisHistory history) {
		current = new AnalysisDataCollectorsManager(history);
	}

	public static DataCollector getDataCollector(String id) {
		return current.collect(id);
	}

	private synchronized DataCollector collect(String id) {
		if (!collected.containsKey(id)) {
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(
					"com.ibm.rsaz.analysis.core.analysisDataCollector")) { //-NLS-1$
				if (id.equals(element.getAttribute("id"))) { //-NLS-1$
					try {
						DataCollector collector = (DataCollector) element.createExecutableExtension("class"); //-NLS-1$
						AnalysisData data = element.getAttribute("data") == null //-NLS-1$
								? new AbstractArtifactDataCollector.ArtifactList()
								: (AnalysisData) element.createExecutableExtension("data"); //-NLS-1$
						collector.collect(this, data, new NullProgressMonitor());
						collected.put(id, collector);
					} catch (CoreException e) {
						Log.severe(id, e);
					}
				}
			}
		}
		return collected.get(id);
	}

	/** Every file of the analysis scope. */
	public List<IResource> getAllArtifacts() {
		List<IResource> artifacts = new ArrayList<IResource>();
		for (IResource resource : history.getScope()) {
			addFiles(resource, artifacts);
		}
		return artifacts;
	}

	private void addFiles(IResource resource, List<IResource> artifacts) {
		if (resource instanceof IContainer) {
			try {
				for (IResource member : ((IContainer) resource).members()) {
					addFiles(member, artifacts);
				}
			} catch (CoreException e) {
				Log.severe(resource.getName(), e);
			}
		} else if (!artifacts.contains(resource)) {
			artifacts.add(resource);
		}
	}
}
