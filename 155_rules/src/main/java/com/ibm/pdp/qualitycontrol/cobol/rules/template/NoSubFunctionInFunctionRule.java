/*
 * Reports user changes inside PDP functions whose names fall in a range given by the "functions"
 * parameter. preAnalyze reads one or two bounds and prefixes each with "F". analyze builds a node
 * loader over the edit tree, chosen by design file type. For each function node whose name
 * compares between the bounds, it takes the text node covering the function's offsets and passes
 * it to findSubFunctionInto. If that node is changed and inside a generated tag, a result spans
 * the whole function, and addResult filters it against the previously reported line and end
 * offset.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.NodeLoader2;
import com.ibm.pdp.pacbase.dialogcommon.wizards.DialogNodeLoader;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/**
 * Reports deleted, modified or inserted code inside the functions whose
 * names lie in the range given in the "functions" parameter.
 * 
 */

public class NoSubFunctionInFunctionRule extends AbstractAnalysisRule{

	private String[] functions;
	private String beginFunctions;
	private static final String prefixFunction = "F";
	private String endFunctions ;
	private int lastViolationLineRank;
	private int lastViolationEndIndex;
	private static final String SPLITPATTERN = "[,\\s]+";

	
	@Override
	public void preAnalyze(AnalysisHistory history) {
		super.preAnalyze(history);

		functions = getParam("functions"); //$NON-NLS-1$
		
		// The first value is the lower bound. With one value the range holds just that name: "10"
		// gives F10 to F10, while "10 20" gives F10 to F20.
		beginFunctions = prefixFunction + functions[0];
		endFunctions = beginFunctions;
		if (functions.length>1) {
			endFunctions = prefixFunction + 	functions[1];
		}
	}

	@Override
	public void analyze(AnalysisHistory history) {
		String historyId = history.getHistoryId(); 
		
		PDPCodeReviewProvider provider = (PDPCodeReviewProvider) getProvider();
		PdpCobolData pdpCobolData = provider.getPdpCobolData(historyId);
		
		// Returns null when there is no PDP data, so the check below covers both cases.
		INodeLoader nl = getNodeLoader(historyId, pdpCobolData);

		if ((nl != null) && (pdpCobolData != null)){
			IEditTree editTree = pdpCobolData.getEditTree();
			// Reset here because these fields stay on the rule between analyze calls.
			lastViolationLineRank = -1;
			lastViolationEndIndex = -1;
			IFunctionNode functionNode;
			for (int i = 0 ; i < nl.getNodesList().size(); i++) {
				functionNode = nl.getNodesList().get(i);

				// Inclusive range test using Ebcdic.stringCompare against both bounds.
				if (Ebcdic.stringCompare(functionNode.getName(), beginFunctions)>= 0 && Ebcdic.stringCompare(functionNode.getName(), endFunctions) <=0) {
					int beginIdx = functionNode.getOffset();
					int endIdx = functionNode.getEndOffset();
					// Only the node returned for the whole span is checked; its sons are not
					// visited.
					ITextNode textNode = editTree.includingNode(beginIdx, endIdx);
					findSubFunctionInto(historyId,pdpCobolData, textNode, beginIdx,endIdx);
				}
			}			
		}
	}
	
	// Get Node Loader : From EditTree
	private INodeLoader getNodeLoader(String historyId, PdpCobolData pdpCobolData) {
		if (pdpCobolData == null) {
			return null;
		}
		INodeLoader nl;
		String name = pdpCobolData.getDesignFileName();
		// Design files whose name ends in "pacscreen" use the dialog loader; all others use
		// NodeLoader2.
		if (name != null && name.endsWith("pacscreen")) { //$NON-NLS-1$
			nl = new DialogNodeLoader(pdpCobolData.getEditTree());
		} else {
			nl = new NodeLoader2(pdpCobolData.getEditTree());
		}

		return nl;
	}

	// Report the function if its text node was modified by the user
	private void findSubFunctionInto(String historyId, PdpCobolData pdpCobolData, ITextNode itextNode,int beginIdx, int endIdx) {
				
		TextStatus status = itextNode.getTextStatus();
		// Only the status of this node counts, and the reported span is the function's offsets,
		// not the node's.
		if(status == TextStatus.Deleted || status == TextStatus.Modified || status == TextStatus.Inserted ){
			IGeneratedTag enclosingTag = itextNode.enclosingGeneratedTag();
			if (enclosingTag != null){
				int lineRank = pdpCobolData.lineRankFromCharIndex(beginIdx);
				addResult(pdpCobolData.getResource(), historyId, beginIdx, endIdx, lineRank);
			}
		}
		
	}

	// Add violation report
	public void addResult(IResource resource, String historyId, int beginIdx, int endIdx, int lineRank) {
		// A hit is kept only if it is on a later line and also starts at or after the previous
		// end. For example, after rank 5 ending at 200, rank 6 starting at 150 is dropped.
		if (lineRank > lastViolationLineRank && beginIdx >= lastViolationEndIndex) {
			lastViolationLineRank = lineRank;
			lastViolationEndIndex = endIdx;
			
			ResourceAnalysisResult violation = new CodeReviewResult(resource.getFullPath().toString(), 1 + lineRank, beginIdx, endIdx - beginIdx, resource, this, historyId , true); 
			violation.setOwner(this);
			addHistoryResultSet(historyId, violation);
		}
	}
	
	protected String[] getParameters(String param) {
		// Strips leading separators, then splits. Trailing empty tokens are dropped, so "10, 20 "
		// gives {"10","20"}.
		return param.replaceFirst("^"+ SPLITPATTERN, "").split(SPLITPATTERN, 0); //$NON-NLS-1$ //$NON-NLS-1$
	
		}
	
	/**
	 * Reads the named rule parameter and splits it into tokens.
	 */
	protected String[] getParam(String input) {
		final String  param = getParameter(input).getValue();
		return getParameters(param);
	}	
}
