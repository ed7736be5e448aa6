/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.cobol;

import com.ibm.rsar.analysis.codereview.baseline.BaselineResultFilter;
import com.ibm.rsar.analysis.codereview.baseline.language.AbstractReviewResource;
import com.ibm.rsaz.analysis.core.category.DefaultAnalysisCategory;
import com.ibm.rsaz.analysis.core.data.AnalysisDataCollectorsManager;
import com.ibm.rsaz.analysis.core.data.DataCollector;
import com.ibm.rsaz.analysis.core.dataCollectors.AbstractArtifactDataCollector;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.logging.Log;
import com.ibm.rsaz.analysis.core.provider.AbstractAnalysisProvider;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;

/**
 * Reviews each COBOL file of the scope: the file's review resource and the properties of the registered property
 * generators are set for the run, then the selected categories run their rules on it.
 */
public class CodeReviewProvider extends AbstractAnalysisProvider {

	/** The collector of the COBOL files of the scope, registered under COLLECTOR_ID. */
	public static class CobolFiles extends AbstractArtifactDataCollector {
		@Override
		protected String getExtensions() {
			return "cbl,cob,ccp"; //$NON-NLS-1$
		}

		@Override
		public String getLabel() {
			return "COBOL"; //$NON-NLS-1$
		}
	}

	public static final String COLLECTOR_ID = "com.ibm.rsar.analysis.codereview.cobol.collector"; //$NON-NLS-1$

	private final List<ICobolAnalysisPropertyGenerator> generators = new ArrayList<ICobolAnalysisPropertyGenerator>();

	@Override
	public void preAnalyze(AnalysisHistory history) {
		generators.clear();
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.ibm.rsar.analysis.codereview.cobol.propertyGenerator")) { //$NON-NLS-1$
			try {
				generators.add((ICobolAnalysisPropertyGenerator) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				Log.severe(element.getAttribute("class"), e); //$NON-NLS-1$
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void analyze(IProgressMonitor monitor, AnalysisHistory history) {
		DataCollector collector = AnalysisDataCollectorsManager.getDataCollector(COLLECTOR_ID);
		if (collector == null) {
			return;
		}
		for (IResource resource : (List<IResource>) collector.getAnalysisData()) {
			IDocument document = readDocument(resource);
			if (document == null) {
				continue;
			}
			String historyId = history.getHistoryId();
			setProperty(historyId, getResourcePropertyId(),
					createCodeReviewResource(resource, document, null, monitor, false));
			addExtensionPointProperties(history, resource);
			for (DefaultAnalysisCategory category : getSelectedCategories(history)) {
				category.analyze(history, monitor);
			}
			removeProperty(historyId, getResourcePropertyId());
			for (ICobolAnalysisPropertyGenerator generator : generators) {
				for (String key : generator.getPropertyKeys()) {
					removeProperty(historyId, key);
				}
			}
		}
	}

	private IDocument readDocument(IResource resource) {
		try (InputStream in = ((IFile) resource).getContents()) {
			return new Document(new String(in.readAllBytes(), ((IFile) resource).getCharset()));
		} catch (Exception e) {
			Log.severe(resource.getName(), e);
			return null;
		}
	}

	protected AbstractReviewResource createCodeReviewResource(IResource resource, IDocument document,
			BaselineResultFilter filter, IProgressMonitor monitor, boolean documentIsPreviousVersion) {
		return new CodeReviewResource(resource, document);
	}

	/** The review resource of the file being analyzed in the run. */
	public final CodeReviewResource getReviewResource(String historyId) {
		return (CodeReviewResource) getProperty(historyId, getResourcePropertyId());
	}

	/** The key under which the rules find the review resource of the file being analyzed. */
	protected String getResourcePropertyId() {
		return "com.ibm.rsar.analysis.codereview.cobol.resource"; //$NON-NLS-1$
	}

	/** Sets the properties that the registered generators give for the resource. */
	protected void addExtensionPointProperties(AnalysisHistory history, IResource resource) {
		for (ICobolAnalysisPropertyGenerator generator : generators) {
			for (Map.Entry<String, Object> entry : generator.getProperties(resource).entrySet()) {
				setProperty(history.getHistoryId(), entry.getKey(), entry.getValue());
			}
		}
	}
}
