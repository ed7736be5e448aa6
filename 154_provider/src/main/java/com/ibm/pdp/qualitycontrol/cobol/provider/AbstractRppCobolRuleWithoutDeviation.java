package com.ibm.pdp.qualitycontrol.cobol.provider;

import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResource;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsar.analysis.codereview.cobol.rules.NameCollector;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

import org.eclipse.core.resources.IResource;

/**
 * It is an absolute rule: 
 * <li> no notion of deviation 
 * contrary to: AbstractRppCobolRule
 */
public abstract class AbstractRppCobolRuleWithoutDeviation extends AbstractRppCobolRule {
	
	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$ 
			+ "(C) Copyright Example Vendor 2021.   All rights reserved.\n"  //$NON-NLS-1$ 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$ 
	
	/**
	 * Position of the node being reported. The two-argument addResult reads these fields, so they
	 * must be set before it is called.
	 */
	protected int beginingLineNumber = -1;
	protected int endingLineNumber = -1;
	protected int beginingIndexPosition = -1;
	protected int endingIndexPosition = -1;

	/**
	 * Performs the analysis
	 * 
	 * @param state the analysis history state
	 */
	@Override
	public void analyze(AnalysisHistory state) {
		
		// Reset on each run so positions from a previous resource are never reported for this one.
		beginingLineNumber = -1;
		beginingIndexPosition = -1;
		endingIndexPosition = -1;
		
		historyId = state.getHistoryId();
		CodeReviewResource rdzData = (CodeReviewResource) getProvider().getProperty(historyId, PDPCodeReviewProvider.RESOURCE_PROPERTY);
		resource = rdzData;
		fileName = (String) getProvider().getProperty(historyId, NameCollector.KEYS[0]);
		// Fetched before the analysis because addResult reports against its resource. Without
		// PdpCobolData for this history id, the analyzed resource is used instead.
		PdpCobolData pdpCobolData = ((PDPCodeReviewProvider)getProvider()).getPdpCobolData(historyId);
		if (rdzData != null) {

			ASTNode node = (ASTNode) (rdzData.getCompilationUnit());

			// No resource, parsing errors... nothing to analyze
			if (node == null) {
				return;
			}

			// Perform rdz analysis
			List<IAst> results = performRule(node);
			// Convert rdz results into pdp results
			if (results != null && !results.isEmpty()) {
				
				if (isResultFiltered()) {
					filterResults(results);
				}
				if (results.isEmpty()) {
					return;
				}
				// Each node is reported individually against the PDP resource, not through
				// generateResultsForASTNodes.
				addResult(pdpCobolData != null ? pdpCobolData.getResource() : rdzData.getResource(), historyId, results);
				
				return;
			}
		}

	}
	
	protected void addResult(IResource resource, String historyId, List<IAst> results)
	{
		for (int i = 0; i < results.size(); i++)
		{
			// The line comes from the left token. The length is the right token's end offset minus
			// the left token's start offset; for example 130 - 100 = 30.
			IAst node = results.get(i);
			beginingLineNumber  = node.getLeftIToken().getLine();
			beginingIndexPosition = node.getLeftIToken().getStartOffset();
			endingIndexPosition = node.getRightIToken().getEndOffset();
			
			com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult result = null;

			// A non-empty extra label selects CodeReviewResultWithCustomLabel. A null or empty
			// label gives a plain CodeReviewResult.
			String extraLabel = getExtraLabel();
			if (extraLabel == null || extraLabel.length() == 0)
				result = new CodeReviewResult(
						resource.getFullPath().toString(), // resource
						// path
						beginingLineNumber, // line number
						beginingIndexPosition, // begining index position
						(endingIndexPosition - beginingIndexPosition), // length
						resource, // resource
						this,
						historyId, true);
			else
				result = new CodeReviewResultWithCustomLabel(extraLabel, // label
						resource.getFullPath().toString(), // resource path
						beginingLineNumber, // line number
						beginingIndexPosition, // begining index position
						(endingIndexPosition - beginingIndexPosition), // length
						resource, // resource
						this,
						historyId);

			result.setOwner(this);

			addHistoryResultSet(historyId, result);
		}	
	}
	
	/**
	 * Reports a single result from the current position fields. If none was set since analyze
	 * reset them, the start values are -1 and the length is 0.
	 */
	public void addResult(IResource resource, String historyId)
	{
		com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult result = null;

		String extraLabel = getExtraLabel();
		if (extraLabel == null || extraLabel.length() == 0)
			result = new CodeReviewResult(
					resource.getFullPath().toString(), // resource
					// path
					beginingLineNumber, // line number
					beginingIndexPosition, // begining index position
					(endingIndexPosition - beginingIndexPosition), // length
					resource, // resource
					this,
					historyId, true);
		else
			result = new CodeReviewResultWithCustomLabel(extraLabel, // label
					resource.getFullPath().toString(), // resource path
					beginingLineNumber, // line number
					beginingIndexPosition, // begining index position
					(endingIndexPosition - beginingIndexPosition), // length
					resource, // resource
					this,
					historyId);

		result.setOwner(this);

		addHistoryResultSet(historyId, result);	
	}
	
	
	/**
	 * Empty by default, so results get the plain label. Subclasses override it to append a
	 * rule-specific label.
	 */
	@Override
	public String getExtraLabel()
	{
		return ""; //$NON-NLS-1$
	}
	
}
