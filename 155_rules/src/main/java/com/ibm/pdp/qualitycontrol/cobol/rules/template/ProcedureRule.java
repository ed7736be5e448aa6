package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResource;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsar.analysis.codereview.cobol.rules.NameCollector;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ProcedureDivision0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ProcedureDivision1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

import org.eclipse.core.resources.IResource;

/**
 * If (PROCEDURE_DIVISION lines size
 * > maximum ) report violation.<p>
 *
 * This rule controls the limit size of the code .
 * If the total number of lines in the PROCEDURE_DIVISION is beyond the limit,
 * a violation is detected.
 * 
 */
public class ProcedureRule extends AbstractRppCobolRule { 

	/**
	 * These fields are written by the visitor in performRule and then read by addResult, so they
	 * describe the last division visited.
	 */
	protected int beginingLineNumber = -1;
	protected int endingLineNumber = -1;
	protected int beginingIndexPosition = -1;
	protected int endIndexPosition = -1;
	protected int procedureLinesNumber =0;

	
	@Override
	public void analyze(AnalysisHistory history) {
		
		// Reset because the rule instance serves more than one analysis.
		procedureLinesNumber = 0;
		// Obtain history id
				historyId = history.getHistoryId();

		// Obtain rpp resource
		CodeReviewResource rdzData = (CodeReviewResource) getProvider().getProperty(
				historyId, "rpp.codereview.cobol.resource");
		resource = rdzData;
		if (resource == null) {
			return;
		}

		// Obtain compilation unit
		ASTNode node = (ASTNode) rdzData.getCompilationUnit();
		if (node == null) {
			return;
		}

		// Obtain resource file name
		fileName = (String) getProvider().getProperty(historyId, NameCollector.KEYS[0]);



		// This local variable shadows the inherited historyId field with the same value.
		String historyId = history.getHistoryId();
		PDPCodeReviewProvider provider = (PDPCodeReviewProvider) getProvider();

		// Obtain resource PDP content
		PdpCobolData pdpCobolData = provider.getPdpCobolData(historyId);
		// Missing PDP data ends the analysis without a result, even when the division is too long.
		if (pdpCobolData == null) {
			return;
		}
		
		// Visit the entire file
		List<IAst> results = performRule(node);

		// Check if the rule found any violation
		if ((results==null) || (results.isEmpty())) {
			return;
		}
		
				// Value of PROCEDURE limit
				getRealLimit();

			// Detect violation if found
		if (procedureLinesNumber > realLimit) {
				addResult(pdpCobolData.getResource(), historyId);
		}
	}
	
	public void addResult(IResource resource, String historyId) {
			
			ResourceAnalysisResult violation = null;
			
			// support extra label
			String extraLabel = getExtraLabel();
			// Since getExtraLabel always returns text here, the custom label is used unless a
			// subclass returns an empty one.
			if (extraLabel == null || extraLabel.length() == 0)
			{
				violation = new CodeReviewResult(resource.getFullPath().toString(), beginingLineNumber, beginingIndexPosition, endIndexPosition - beginingIndexPosition, resource, this, historyId, true); 
			}
			else
			{
				violation = new CodeReviewResultWithCustomLabel(extraLabel,resource.getFullPath().toString(), beginingLineNumber, beginingIndexPosition, endIndexPosition - beginingIndexPosition, resource, this, historyId); 
			}
			violation.setOwner(this);
			
			addHistoryResultSet(historyId, violation);
	}
	
	protected String getExtraLabel() {
		// For example, 250 lines against a limit of 200 gives " : 250 vs maximum 200".
		return " : " + String.valueOf(procedureLinesNumber) + " vs maximum " + String.valueOf(realLimit);
	}

	public List<IAst> performRule(ASTNode baseNode) {
		// The list which will store the violating procedure divisions
		final List<IAst> tokens = new ArrayList<IAst>();

		// Visitor of procedure divisions
		baseNode.accept(new AbstractVisitor() {
			
			public void unimplementedVisitor(String s) {
		    	
		    }
			
			@Override
			public boolean visit(ProcedureDivision0 procedure){
				int startLine = procedure.getLeftIToken().getLine();
				int endLine = procedure.getRightIToken().getLine();
				
				beginingLineNumber = startLine;
				procedureLinesNumber = (endLine - startLine);
				
				beginingIndexPosition = procedure.getLeftIToken().getStartOffset();
				endIndexPosition = procedure.getRightIToken().getEndOffset();
				
				// analyze only checks whether this list is empty, so what is added matters only as
				// a marker.
				if (endLine - startLine > realLimit) {
					// Add the current procedure to the violating list
					tokens.add(procedure.getSections());
				}
				
				// Returning false stops descent into the division's children.
				return false;
			}
			
			// Uses the same measurement as ProcedureDivision0 but adds the paragraphs node instead
			// of the sections.
			public boolean visit(ProcedureDivision1 procedure){
				int startLine = procedure.getLeftIToken().getLine();
				int endLine = procedure.getRightIToken().getLine();
				beginingIndexPosition = procedure.getLeftIToken().getStartOffset();
				endIndexPosition = procedure.getRightIToken().getEndOffset();
				procedureLinesNumber = endLine - startLine;
				beginingLineNumber = startLine;
				if (endLine - startLine > realLimit) {
					// Add the current procedure to the violating list
					tokens.add(procedure.getParagraphs());
				}
				
				return false;
			}
		});

		return tokens;
	}

}
