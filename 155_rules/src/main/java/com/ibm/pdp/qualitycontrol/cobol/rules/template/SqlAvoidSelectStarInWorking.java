package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.rules.SqlAvoidSelectStar;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lpg.runtime.IAst;

/**
 * SQL select * in working Rule
 * <p>
 * A custom rule for SQL Select star that works correctly against PDP sources
 * <p>
 */
public class SqlAvoidSelectStarInWorking extends AbstractRppCobolRuleTemplateWithThresholds 
{
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2016. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	
 
 @Override
  public List<IAst> performRule(ASTNode baseNode) 
  {
	  // The base rule flags SELECT * anywhere. This rule narrows it to statements under a DATA
	  // tag.
	  SqlAvoidSelectStar rule = new SqlAvoidSelectStar();
	  List<IAst> asts = rule.performRule(baseNode);
	  
	  PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(getHistoryId());
	  // Without PDP data there is no tag filtering, and neither filterResults nor the threshold
	  // check applies.
	  if(pdpCobolData == null) {
		  return asts;
	  }
	    
	  asts = removeAuthorizedSelectStar(asts, pdpCobolData.getEditTree());
	  
	  // This runs on the list already narrowed to DATA-tagged findings.
	  filterResults(asts);
	
	  // When checkEntityLines accepts the count, all findings are suppressed. Otherwise the list
	  // is reported as it is.
	  if (!checkEntityLines(asts.size()))return asts;
    return new ArrayList<IAst>();
  }
  
  private List<IAst> removeAuthorizedSelectStar(List<IAst> asts, IEditTree editTree) {
	    Iterator<IAst> iterator = asts.iterator();
	    while(iterator.hasNext()) {
	      IAst node = iterator.next();
	      int beginIdx = node.getLeftIToken().getStartOffset();
	      int endIdx = node.getRightIToken().getEndOffset();
	      ITextNode textNode = editTree.includingNode(beginIdx, endIdx);
	      //if node is not under WORKING-STORAGE section, then we dont want it
	      if(!isWorkingStorage(textNode)) {
	        iterator.remove();
	      }
	    }
	    return asts;
	  }
  
  	/**
  	 * Walks from the node to the root. Returns true as soon as an enclosing tag name equals "DATA"
  	 * exactly, and false if the root is reached.
  	 */
  	private boolean isWorkingStorage(ITextNode node){
	  String tagname = node.enclosingTagName();
	
	    // found a data node, so the SQL statement is in working storage
	    if(tagname.equals("DATA"))//$NON-NLS-1$
	     return true;
	     
	    // get the parent node and continue the search
	    ITextNode parentNode = node.parentNode();
	    if(parentNode == null){
	     return false;
	}
	return isWorkingStorage(parentNode);
}
}
