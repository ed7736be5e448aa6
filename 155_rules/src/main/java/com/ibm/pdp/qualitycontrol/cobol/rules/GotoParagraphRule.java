package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.FunctionInformations;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IGoToStatement;

import java.util.Iterator;
import java.util.List;

import lpg.runtime.IAst;

/**
 * This is a Rule Processor rule for the use of the GO TO statement (COBOL). 
 *
 */

public class GotoParagraphRule extends AbstractRppCobolRule  {

	/**
	 * This method is responsible for running the actual analysis of the rule.  The method is passed a
	 * base AST node from which to run the analysis, and should return a list of AST nodes corresponding to the
	 * parts of the source code where the rule was violated.  If no violations were found, the implementation should
	 * return an empty list.
	 */
	public List<IAst> performRule(ASTNode baseNode) {
		// The base GO TO check comes from the code review rule; this class only narrows its
		// results afterwards.
		com.ibm.rsar.analysis.codereview.cobol.rules.GotoParagraphRule rule = new com.ibm.rsar.analysis.codereview.cobol.rules.GotoParagraphRule();

		List<IAst> asts = rule.performRule(baseNode);

		/** In our case, we do additional filtering based on pdp information */

		PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) (Object) getProvider()).getPdpCobolData(getHistoryId());
		// Without PDP data for this history id, every GO TO found by the base rule is reported
		// unfiltered.
		if(pdpCobolData == null) {
			return asts;
		}
		// The inherited filter runs before the allowed GO TO pass, so that pass sees its output.
		filterResults(asts);
		// Allowed GO TO nodes are removed in place; the same list object is returned.
		asts = removeNotAllowedGoto(asts, pdpCobolData.getEditTree());


		return asts;
	}

	/**
	 * method to filter results 
	 * @param asts
	 * @param editTree 
	 * @return the given asts, with the allowed GO TO nodes removed
	 */
	private List<IAst> removeNotAllowedGoto(List<IAst> asts, IEditTree editTree) {
		// An explicit iterator is needed to remove while walking; list removal inside a for-each
		// would throw ConcurrentModificationException. The list must support remove.
		Iterator<IAst> iterator = asts.iterator();
		while (iterator.hasNext()) {
			IAst node = iterator.next();
			// The node's span runs from its first token's start to its last token's end, and the
			// edit tree node enclosing that span is used.
			int beginIdx = node.getLeftIToken().getStartOffset();
			int endIdx = node.getRightIToken().getEndOffset();
			ITextNode textNode = editTree.includingNode(beginIdx, endIdx);
			String etiqu = null;
			// For other node types the label stays null, so it can never equal a label read from
			// the text.
			if(node instanceof IGoToStatement) {
				int begGoto = ((IGoToStatement) node).getRightIToken().getStartOffset();
				// The end is exclusive, hence the plus one: a last token at offsets 100 to 104
				// gives the five characters 100 to 104.
				etiqu = editTree.getTextProcessor().getText().subSequence(begGoto, endIdx+1).toString();
			}
			if(checkAllowedNodes(textNode, beginIdx, etiqu)) {
				iterator.remove();
			}
		}

		return asts;
	}

	/**
	 * Tells whether the GO TO at beginIdx, targeting the label etiqu, is allowed in the given text node.
	 * @param textNode
	 * @param beginIdx
	 * @param etiqu
	 * @return true if the GO TO is allowed
	 */
	private boolean checkAllowedNodes(ITextNode textNode, int beginIdx, String etiqu) {
      // The line delimiter is taken from the text itself, and its length (2 for CR LF, 1 for LF)
      // is used to step past line ends.
      String newLine = PdpTool.determineDelimiterOfV2(textNode.text());
		int nlLength = newLine.length();
		// A result of -1 means no match, and the search loop below is skipped.
		int indexBeg = PacTool.searchFirstSCHorSCBforCOA(newLine , textNode.text().toString(), 0);
		FunctionInformations fi = PacTool.getFunctionInformations(textNode.getLabel().toString(), textNode, true);
		// Without function information the GO TO is treated as not allowed and stays reported.
		if (fi==null) {
			return false;
		}
		// Body offsets are relative to the text node, so its begin index is added before comparing
		// with the absolute GO TO offset.
		if(textNode.beginIndex()+fi.getBodyEndIdx() > beginIdx) {
			if(textNode.beginIndex()+fi.getBodyBeginIdx() > beginIdx) {
				return true; // Unstructured Cobol or Label SECTION not concerned
			}
			// Now we need to check if caller is a F-Routing usual calling
			while (indexBeg!=-1) {
				int indexEnd = textNode.text().toString().indexOf(newLine, indexBeg+nlLength);// try to go on EOL
				// separate strings and search if F- is find after the call
				boolean found = false;
				String tmpLine = null;
				// Walks forward line by line until a line whose eighth character is 'F'; found is
				// true only when it also starts with seven spaces and has '-' as its thirteenth
				// character.
				do {
					if (indexEnd == -1) {
						return false;
					}
					indexBeg = textNode.text().toString().indexOf(newLine, indexEnd);// Go on EOL
					if (indexBeg == -1) {
						return false;
					}
					indexEnd = textNode.text().toString().indexOf(newLine, indexBeg+nlLength);
					if (indexEnd == -1) {
						return false;
					}
					indexBeg += nlLength;
					tmpLine = textNode.text().toString().subSequence(indexBeg, indexEnd).toString();
					if (tmpLine.length() > 7 && tmpLine.startsWith("       "))
						found  = tmpLine.charAt(7)=='F' && tmpLine.length() > 12 && tmpLine.charAt(12)=='-';
				} while (!found && (tmpLine.length() < 8 || tmpLine.charAt(7) != 'F'));
				
				StringBuilder line = new StringBuilder(textNode.text().toString().subSequence(indexBeg, indexEnd));
				int indexPoint = line.indexOf(".");
				// The label runs from the eighth character up to the first period; seven spaces
				// then "F1020-END." gives "F1020-END".
				String etiquette = line.subSequence(7, indexPoint).toString();
				// A GO TO aimed at this label is allowed and is removed from the results.
				if (etiquette.equals(etiqu)) {
					return true;
				} else {
					line.append(newLine);
					indexEnd+=nlLength;
				}
				// Searching again from indexEnd keeps each pass moving forward through the text.
				indexBeg = PacTool.searchFirstSCHorSCBforCOA(newLine, textNode.text().toString(),indexEnd);
			}
		} else {
			return true; // this GOTO is not concerned
		}
		// No matching label was found, so the GO TO stays reported.
		return false;
	}
}
