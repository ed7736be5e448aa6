/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.dataCollectors;

import com.ibm.rsaz.analysis.core.data.AnalysisData;
import com.ibm.rsaz.analysis.core.data.DataCollector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;

/** Collects the files of the analysis scope whose extension is in getExtensions(), a comma-separated list. */
public abstract class AbstractArtifactDataCollector extends DataCollector {

	/** The data an artifact collector fills when its registration names no other. */
	public static class ArtifactList extends ArrayList<IResource> implements AnalysisData {
		private static final long serialVersionUID = 1L;
	}

	protected abstract String getExtensions();

	@Override
	@SuppressWarnings("unchecked")
	protected void startCollectingData(IProgressMonitor monitor) {
		String extensions = getExtensions();
		if (extensions == null || !(getAnalysisData() instanceof List)) {
			return;
		}
		List<String> accepted = Arrays.asList(extensions.toLowerCase().split(",")); //-NLS-1$
		for (IResource artifact : getDataCollectorsManager().getAllArtifacts()) {
			String extension = artifact.getFileExtension();
			if (extension != null && accepted.contains(extension.toLowerCase())) {
				((List<IResource>) getAnalysisData()).add(artifact);
			}
		}
	}
}
