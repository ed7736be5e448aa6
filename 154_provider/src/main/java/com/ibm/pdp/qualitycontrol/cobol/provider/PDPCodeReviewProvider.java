package com.ibm.pdp.qualitycontrol.cobol.provider;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.baseline.BaselineResultFilter;
import com.ibm.rsar.analysis.codereview.baseline.language.AbstractReviewResource;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewProvider;
import com.ibm.rsaz.analysis.core.category.DefaultAnalysisCategory;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;

/**
 * PDP External Code Review Provider for Cobol.
 */
@SuppressWarnings("restriction")
public class PDPCodeReviewProvider extends CodeReviewProvider {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$ 
			"(C) Copyright Example Vendor 2015, 2024.   All rights reserved.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** RDZ resource Property */
	public static final String RESOURCE_PROPERTY = "rpp.codereview.cobol.resource"; //$NON-NLS-1$	
	
	/** ANALYZE ERROR */
	private static final String ANALYZE_ERROR =  "rpp.codereview.cobol.category.error.analyze";

	/** analyse errors */
	private List<IResource> analyseErrors = new ArrayList<IResource>();		
	
	/** syntax errors map (key is resource) */
	private Map<IResource, List<String>> syntaxErrors = new HashMap<IResource, List<String>>();
	
	/** Analyze state */
	boolean isInPostAnalyze = false;
	
	@Override
	public void preAnalyze(AnalysisHistory history) {
		// Collected errors are cleared before a new analysis so that errors from an earlier run
		// are not reported again.
		analyseErrors.clear();		
		syntaxErrors.clear();
		super.preAnalyze(history);
		isInPostAnalyze = false;
	}
	
	
	
	@Override
	protected AbstractReviewResource createCodeReviewResource(IResource resource, IDocument document, BaselineResultFilter filter, 
			IProgressMonitor monitor, boolean documentIsPreviousVersion) {
		// The compilation unit is loaded only so the parse errors become available. Parse errors
		// with no unit count as an analysis error; parse errors with a unit are stored as syntax
		// errors. The unit is unloaded again afterwards.
		AbstractReviewResource abstractReviewResource = super.createCodeReviewResource(resource, document, filter, monitor, documentIsPreviousVersion);
		// loads the compilation unit so that the parse errors are available
		abstractReviewResource.getCompilationUnit();
		if (abstractReviewResource.getParseErrors() != null && !abstractReviewResource.getParseErrors().isEmpty()) {
			if (abstractReviewResource.getCompilationUnit()==null) {
				analyseErrors.add(resource);
			} else {				 
				syntaxErrors.put(resource, abstractReviewResource.getParseErrors());
			}
		}
		abstractReviewResource.unloadCompilationUnit();	
		return abstractReviewResource;
	}

	
	@Override	
	public void postAnalyze(AnalysisHistory history) {		
		// The flag is set before rppPostAnalyze so the error category can read the
		// getAnalyzeErrors and getSyntaxErrors lists. It is cleared again after the lists are
		// emptied, and the properties are removed before the superclass finishes.
		isInPostAnalyze = true;		
		rppPostAnalyze(history);
		analyseErrors.clear();		
		syntaxErrors.clear();
		isInPostAnalyze = false;
		removeProperty(history.getHistoryId(), getPdpCobolDataId());
		removeProperty(history.getHistoryId(), "PDP_COBOL_DATA"); //$NON-NLS-1$
		super.postAnalyze(history);
	}
	
	
	/**
	 * Runs the analyze error category when analyze or syntax errors were collected.
	 * 
	 * @param history
	 */
	public void rppPostAnalyze(AnalysisHistory history) {
		// Runs only the first selected category with the analyze-error id, and only when at least
		// one analysis or syntax error was collected.
		Collection<DefaultAnalysisCategory> categories = getSelectedCategories(history); 
		if ((!analyseErrors.isEmpty() || !syntaxErrors.isEmpty()) && categories!= null) {
				for (DefaultAnalysisCategory cat : categories){
					if (ANALYZE_ERROR.equals(cat.getId())) {
						cat.analyze(history);
						return;
					}
				}
		}
		
	}
	
	/**
	 * Get cobol analyze error resources list.
	 * 
	 * @return the analyze error resources (null outside the post analyze)
	 */
	public final List<IResource> getAnalyzeErrors() {
		// Returns the live list held by the provider.
		if (!isInPostAnalyze) return null; // NEVER RETURN ANALYZE ERRORS OUTSIDE THE POST ANALYZE
		return analyseErrors;
	}
	
	/**
	 * Get the syntax errors of each cobol resource.
	 * 
	 * @return for each cobol resource, the syntax errors list (null outside the post analyze)
	 */
	public final Map<IResource, List<String>> getSyntaxErrors() {
		if (!isInPostAnalyze) return null; // NEVER RETURN SYNTAX ERRORS OUTSIDE THE POST ANALYZE
		return syntaxErrors;
	}
	
	/**
	 * Get the id of the AbstractReviewResource property.
	 * 
	 * @return the AbstractReviewResource property id
	 */
	protected String getResourcePropertyId() {
		return RESOURCE_PROPERTY;
	}
	
	/**
	 * Add specific properties.
	 * 
	 * @param history
	 * @param resource
	 */
	@Override
	protected void addExtensionPointProperties(AnalysisHistory history, IResource resource) {
		// The data is stored under a key specific to this class and under the shared
		// "PDP_COBOL_DATA" key. It may be null when no controller is found.
		super.addExtensionPointProperties(history, resource);
		PdpCobolData pdpCobolData = getPdpCobolData(resource);
		setProperty(history.getHistoryId(), getPdpCobolDataId(), pdpCobolData);
		setProperty(history.getHistoryId(), "PDP_COBOL_DATA", pdpCobolData); //$NON-NLS-1$
	}

	/**
	 * Remove specific properties.
	 * See addExtensionPointProperties
	 * 
	 * @param history
	 */
	protected void removeExtensionPointProperties(AnalysisHistory history) {
		removeProperty(history.getHistoryId(), getPdpCobolDataId());
		removeProperty(history.getHistoryId(), "PDP_COBOL_DATA"); //$NON-NLS-1$
		// Unlike postAnalyze, this also removes the resource property.
		removeProperty(history.getHistoryId(), RESOURCE_PROPERTY);
	}
	
	/**
	 * Fill pdp asset properties.
	 * 
	 * @param resource the resource
	 * 
	 * @return the pdp asset properties
	 */
	private synchronized PdpCobolData getPdpCobolData(IResource resource) {
		// The controller is first looked up by the workspace full path. If none is found, the file
		// location is made relative to the workspace root location and the lookup is retried. For
		// example, /ws/proj/A.cbl under /ws becomes proj/A.cbl. Returns null when there is no
		// factory, no matching member or no controller.
		IControllerFactory factory = ControllerFactory.getInstance();
		if (factory == null) {
			return null;
		}
		String resourcePathName = resource.getFullPath().toString();
		IController controler = factory.getController(resourcePathName);
		if (controler == null) {
			IPath resourcePath = resource.getLocation();
			IPath wksPath = resource.getWorkspace().getRoot().getLocation();
			resourcePath = resourcePath.removeFirstSegments(wksPath.segmentCount());
			resource = resource.getWorkspace().getRoot().findMember(resourcePath);
			if (resource == null || resource.getFullPath() == null) {
				return null;
			}
			resourcePathName = resource.getFullPath().toString();
			controler = factory.getController(resourcePathName);
			if (controler == null) {
				return null;
			}
		}
		return new PdpCobolData(resource, controler);
	}
	
	/**
	 * Get the pdp asset data property id.
	 * 
	 * @return the pdp asset data property id
	 */
	private String getPdpCobolDataId() {
		// The key is built from the runtime class name, so each subclass gets a distinct property
		// key.
		return new StringBuilder(getClass().getName()).append("_PDP_COBOL_DATA").toString();
	}
	
	/**
	 * Get the pdp asset data.
	 * 
	 * @param historyId the analyze id
	 * 
	 * @return the pdp asset data
	 */
	public PdpCobolData getPdpCobolData(String historyId) {
		// Null when the data was never set or has already been removed by postAnalyze.
		return (PdpCobolData) getProperty(historyId, getPdpCobolDataId());
	}
}
