/*
 * Reports CALL statements found by CallStatementRule, except those whose source range lies in a
 * text node that carries, itself or through an ancestor, an enclosing tag beginning with F97 or
 * F99. The edit tree used for that check comes from the PdpCobolData the provider keeps per
 * history id; when there is no such data, every CALL found is reported.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.Iterator;
import java.util.List;

import lpg.runtime.IAst;

/**
 * CALL statement
 * 
 * Call statements are reported unless they are generated inside a node whose
 * enclosing tag starts with F97 or F99.
 * 
 *  
 */
public class RppCallStatementRule extends AbstractRppCobolRule {


	/**
	 * Copyright
	 * 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/**
	 * perform rule
	 * 
	 * @param node
	 * @return list of result
	 */
	@Override
	public List<IAst> performRule(ASTNode node) {
		List<IAst> asts = new CallStatementRule().performRule(node);
		// The provider is cast to PDPCodeReviewProvider, so this rule only works under that
		// provider; any other provider type raises ClassCastException here.
		PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(getHistoryId());
		if (pdpCobolData == null) return asts;
		return removeAuthorizedCallStatement(asts, pdpCobolData.getEditTree());	
	}
	
	private List<IAst> removeAuthorizedCallStatement(List<IAst> asts, IEditTree editTree){
		// An explicit Iterator is used so that entries can be removed during the walk; the list
		// from CallStatementRule is changed in place and must therefore allow removal.
		for (Iterator<IAst> iterator = asts.iterator(); iterator.hasNext();) {
			IAst node = iterator.next();
			// The statement's character range runs from its first token's start offset to its last
			// token's end offset, and the edit tree node including that range is then checked.
			int beginIdx = node.getLeftIToken().getStartOffset();
			int endIdx = node.getRightIToken().getEndOffset();
			ITextNode textNode = editTree.includingNode (beginIdx, endIdx);		
			if (checkAllowedNodes (textNode)) {
				iterator.remove();			
			}
		}
		return asts;
	}
	
	/**
	 * Climbs through parentNode until a tag beginning with F97 or F99 is found or the root is
	 * passed. For example, a node tagged F20 under a parent tagged F97A matches one level up.
	 */
	private boolean checkAllowedNodes (ITextNode textNode) {
		String tagname = textNode.enclosingTagName();
		if (tagname.startsWith("F97") || tagname.startsWith("F99")) return true;
		ITextNode parentNode = textNode.parentNode();
		if (parentNode == null) return false;
		else return checkAllowedNodes(parentNode);
	}


}
