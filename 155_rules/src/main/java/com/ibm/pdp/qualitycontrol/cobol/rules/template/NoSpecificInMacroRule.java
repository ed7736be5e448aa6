/*
 * Flags user-changed text (deleted, modified or inserted) that lies in generated regions whose
 * "msp" tag property names one of the macro structures listed in the "macros" parameter.
 * preAnalyze parses that parameter into a set. analyze fetches the PDP data for the history and
 * walks every root text node of the edit tree depth-first. Each matching node goes to addResult,
 * which compares it with the last reported line rank and end offset, so consecutive overlapping
 * hits on one line give a single result.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IResource;

/**
 * Reports deleted, modified or inserted code inside the regions generated
 * by the macro structures given in the "macros" parameter.
 * 
 */

public class NoSpecificInMacroRule extends AbstractAnalysisRule{

	/**
	 * Filled by preAnalyze, so analyze relies on preAnalyze having run first for the same
	 * analysis.
	 */
	private Set<String> _macroStructuresNames;
	
	/**
	 * Line rank of the last reported violation, reset to -1 before each walk of the tree.
	 */
	private int lastViolationLineRank;
	
	/**
	 * End offset of the last reported violation, reset together with the rank.
	 */
	private int lastViolationEndIndex;
	
	/**
	 * Parameter separator: one or more commas or whitespace characters.
	 */
	private static final String SPLITPATTERN = "[,\\s]+";
	
	
	@Override
	public void preAnalyze(AnalysisHistory history) {
		super.preAnalyze(history);
		
		String[] macroStructuresNames = getParam("macros"); //$NON-NLS-1$
		
		_macroStructuresNames = new HashSet<String>();
		for(String macroStructureName: macroStructuresNames){
			_macroStructuresNames.add(macroStructureName);
		}		
	}

	@Override
	public void analyze(AnalysisHistory history) {
		String historyId = history.getHistoryId(); 
		
		PDPCodeReviewProvider provider = (PDPCodeReviewProvider) getProvider();
		PdpCobolData pdpCobolData = provider.getPdpCobolData(historyId);
		
		if (pdpCobolData != null) {			 
			findOverwrittenMacroLines(historyId, pdpCobolData);
		}
	}

	private void findOverwrittenMacroLines(String historyId, PdpCobolData pdpCobolData){
		lastViolationLineRank = -1;
		lastViolationEndIndex = -1;
		
		IEditTree editTree = pdpCobolData.getEditTree();
		
		final Iterator<ITextNode> rootNodes = editTree.rootNodes();
		while (rootNodes.hasNext()){
			final ITextNode rootNode = rootNodes.next();
			findOverwrittenMacroLinesInto(historyId, pdpCobolData, rootNode);
		}
	}

	private void findOverwrittenMacroLinesInto(String historyId, PdpCobolData pdpCobolData, ITextNode itextNode) {
		TextStatus status = itextNode.getTextStatus();
		// Only user-changed nodes are candidates, so unchanged generated text is never reported.
		if(status == TextStatus.Deleted || status == TextStatus.Modified || status == TextStatus.Inserted ){
			
			IGeneratedTag enclosingTag = itextNode.enclosingGeneratedTag();
			
			// A node counts only when its enclosing generated tag has an "msp" property that is in
			// the configured set.
			if (enclosingTag != null && enclosingTag.getProperty("msp") != null && 
					_macroStructuresNames.contains(enclosingTag.getProperty("msp"))) {
				
				int beginIdx = itextNode.beginIndex();
				// The rank is turned into a 1-based line number in addResult.
				int lineRank = pdpCobolData.lineRankFromCharIndex(beginIdx);
				addResult(pdpCobolData.getResource(), historyId, beginIdx, itextNode.endIndex(), lineRank);
			}
		}
		
		// Children are visited only when includeUserSubNode is true; otherwise the whole subtree
		// is skipped.
		if (itextNode.includeUserSubNode()){
			final Iterator<ITextNode> subnodes = itextNode.sons();
			while (subnodes.hasNext()){
				final ITextNode subnode = subnodes.next();
				findOverwrittenMacroLinesInto(historyId, pdpCobolData, subnode );
			}
		}
	}
	
	private void addResult(IResource resource, String historyId, int beginIdx, int endIdx, int lineRank) {
		// For example, after a hit on rank 5 ending at 120, a node on rank 5 starting at 100 is
		// skipped, while one starting at 130 is reported.
		if (lineRank > lastViolationLineRank || beginIdx > lastViolationEndIndex) { // skip violations overlapping the previous one on the same line
			lastViolationLineRank = lineRank;
			lastViolationEndIndex = endIdx;
			
			ResourceAnalysisResult violation = new CodeReviewResult(resource.getFullPath().toString(), 1 + lineRank, beginIdx, endIdx - beginIdx, resource, this, historyId, true); 
			violation.setOwner(this);
			addHistoryResultSet(historyId, violation);
		}
	}
	
	protected String[] getParameters(String param) {
		// Leading separators are dropped first so the split does not yield an empty first element,
		// and split with limit 0 drops trailing empty ones. For example, " A, B C," gives
		// {"A","B","C"}.
		return param.replaceFirst("^"+ SPLITPATTERN, "").split(SPLITPATTERN, 0); //$NON-NLS-1$ //$NON-NLS-1$

	}
	
	protected String[] getParam(String input) {
		final String  param = getParameter(input).getValue();
		return getParameters(param);
	}	
}
