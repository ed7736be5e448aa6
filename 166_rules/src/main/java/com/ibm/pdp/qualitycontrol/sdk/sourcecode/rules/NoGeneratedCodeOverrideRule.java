/*
 * Walks the edit tree of a source resource and records a violation for each text node that was
 * deleted or modified while lying inside a generated tag. The entry point starts a recursive walk
 * from every root node, and each violation carries the line number, start offset and length of the
 * node. Recursion into a node's children happens only when that node reports a user sub-node.
 */
package com.ibm.pdp.qualitycontrol.sdk.sourcecode.rules;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider.AbstractSourceCodeRule;
import com.ibm.pdp.qualitycontrol.sdk.sourcecode.provider.SourceCodeResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;

import java.util.Iterator;

public class NoGeneratedCodeOverrideRule extends AbstractSourceCodeRule {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public void analyzeResource(AnalysisHistory history, SourceCodeResource resource) {
		findOverwrittenGeneratedLines(history, resource);
	}

	/**
	 * Find lines containing deletions and modifications of generated code
	 */
	protected void findOverwrittenGeneratedLines(AnalysisHistory history, SourceCodeResource resource) {
		IEditTree editTree = resource.getEditTree();
		Iterator<ITextNode> rootNodes = editTree.rootNodes();
		while (rootNodes.hasNext()) {
			findOverwrittenGeneratedLinesInto(rootNodes.next(), history, resource);
		}
	}

	/**
	 * Find lines containing deletions and modifications of generated code
	 */
	protected void findOverwrittenGeneratedLinesInto(ITextNode node, AnalysisHistory history,
			SourceCodeResource sourceCodeResource) {
		// analyze node
		TextStatus status = node.getTextStatus();
		if (status == TextStatus.Deleted || status == TextStatus.Modified) {
			IGeneratedTag tag = node.enclosingGeneratedTag();
			// Changes count only when some generated tag encloses the node; deletions or
			// modifications with no enclosing tag are not reported.
			if (tag != null) {
				int beginIdx = node.beginIndex();
				int lineNumber = 1 + sourceCodeResource.lineRankFromCharIndex(beginIdx);
				// The length is the node's end index minus its begin index, so a node spanning 120
				// to 135 is reported at offset 120 with length 15.
				addViolation(history, lineNumber, beginIdx, node.endIndex() - beginIdx, sourceCodeResource);
			}
		}

		// descend to sub-trees?
		if (!node.includeUserSubNode()) {
			return;
		}

		// descend
		Iterator<ITextNode> subnodes = node.sons();
		while (subnodes.hasNext()) {
			// Each child gets the same history and resource, so violations from every depth
			// accumulate in one history.
			findOverwrittenGeneratedLinesInto(subnodes.next(), history, sourceCodeResource);
		}
	}

}
