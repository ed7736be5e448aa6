package com.ibm.pdp.qualitycontrol.cobol.provider;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResource;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsar.analysis.codereview.cobol.rules.NameCollector;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.reporting.tabulatedmodel.SingleFileTabulatedAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.CobolParsersym;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import lpg.runtime.IAst;

import org.eclipse.core.resources.IResource;

/**
 * Base class for RPP Cobol rules.
 */
public abstract class AbstractRppCobolRule extends AbstractAnalysisRule {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$ 
			+ "(C) Copyright Example Vendor 2010, 2021.   All rights reserved.\n"  //$NON-NLS-1$ 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$ 

	/** RSAR CodeReview resource */
	protected CodeReviewResource resource;

	/** Resource file name */
	protected String fileName = ""; //$NON-NLS-1$

	/** RSAR analysis id */
	protected String historyId;
	


	/**
	 * Tabulated result carrying an extra value.
	 */
	public class PDPSingleFileTabulatedAnalysisResult extends SingleFileTabulatedAnalysisResult {

		private String extra;

		public PDPSingleFileTabulatedAnalysisResult(String fileName, int nbStatements, boolean noMoreResults,
				String extra) {
			super(fileName, nbStatements, noMoreResults);

			this.extra = extra;

		}

		public String getExtra() {
			return extra;
		}

	}

	/**
	 * Code review result whose label ends with a rule specific extra label.
	 */
	public class CodeReviewResultWithCustomLabel extends CodeReviewResult {

		private String _rppExtraLabel;
		private int _lineNumber;

		/**
		 * A label containing ":" keeps only the text after the first colon as the extra label. For
		 * example, " SFOO vs SFOn:SERVICE-NAME" gives "SERVICE-NAME". If that label also contains
		 * "vs", the line becomes 0 so the result is shown at the top of the file. A label without
		 * a colon is used whole.
		 */
		public CodeReviewResultWithCustomLabel(String label, String resName, int lineNumber, int selectionStartPos,
				int selectionLength, IResource resource, AbstractAnalysisRule rule, String historyId) {
			super(resName, lineNumber, selectionStartPos, selectionLength, resource, rule, historyId, true);

			// par example " SFOO vs SFOn:SERVICE-NAME"
			if (label.indexOf(":") != -1) //$NON-NLS-1$
			{
				_rppExtraLabel = label.substring(label.indexOf(":") + 1); //$NON-NLS-1$				

				// cas particulier : le changement de service n'est pas rattach√© une ligne en
				// particulier
				// il est plus judicieux de le placer en haut de page
				if (label.indexOf("vs") != -1) //$NON-NLS-1$
					_lineNumber = 0;
				else
					_lineNumber = lineNumber;
			} else {
				_rppExtraLabel = label;
				_lineNumber = lineNumber;
			}

			setOwner(rule);
		}

		/**
		 * Reports the line chosen in the constructor, which may be 0, instead of the line given to
		 * the superclass.
		 */
		@Override
		public int getLineNumber() {
			return _lineNumber;
		}
		

		@Override
		public String getLabel() {
			// Line 0 gives "NAME label : extra". Any other line gives "NAME:42 label : extra".
			StringBuffer sb = new StringBuffer(getResource().getName());
			if (getLineNumber() == 0)
				sb.append(' ').append(getLabelWithVariables()).append(' ').append(':').append(' ').append(_rppExtraLabel);
			else
				sb.append(":") //$NON-NLS-1$
					.append(getLineNumber()).append(' ').append(getLabelWithVariables()).append(' ').append(':').append(' ').append(_rppExtraLabel);
			return sb.toString();
		}
	}

	/**
	 * Performs the analysis
	 * 
	 * @param state the analysis history state
	 */
	public void analyze(AnalysisHistory state) {
		// Properties set by the provider for this history id are read on every run, so no value
		// carries over from the previous resource. fileName is later compared with the file name
		// of each result's tokens.
		historyId = state.getHistoryId();
		CodeReviewResource rdzData = (CodeReviewResource) getProvider().getProperty(historyId, PDPCodeReviewProvider.RESOURCE_PROPERTY);
		resource = rdzData;
		fileName = (String) getProvider().getProperty(historyId, NameCollector.KEYS[0]);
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
				
				// Filtering may remove every result. The second emptiness check below keeps an
				// empty list from being passed to generateResultsForASTNodes.
				if (isResultFiltered()) {
					filterResults(results);
				}
				if (results.isEmpty()) {
					return;
				}
				rdzData.generateResultsForASTNodes(this, historyId, results);

				return;
			}
		}

	}

	/**
	 * Defaults to filtering out violations that lie only in generated code. Override and return
	 * false to report them as well.
	 */
	protected boolean isResultFiltered() {
	
		return true;
	}

	protected void filterResults(List<IAst> results) {
		// The provider must be a PDPCodeReviewProvider. When no PdpCobolData exists for this
		// history id, the results are left unfiltered.
		PdpCobolData pdpCobolData = ((PDPCodeReviewProvider)getProvider()).getPdpCobolData(historyId);
		if (pdpCobolData != null) {
			removePureGeneratedCodeViolation(results, pdpCobolData.getEditTree());
		}
	}

	/**
	 * Remove the results on the generated code.
	 * 
	 * @param allResults the code review results 
	 * @param editTree the edit tree
	 * 
	 * @return the list of results
	 */
	protected List<IAst> removePureGeneratedCodeViolation(List<IAst> allResults, IEditTree editTree) {

		// Removes entries in place through the iterator and returns the same list. Only nodes
		// whose left token's lex stream file name equals this.fileName can be removed; nodes from
		// any other file are kept.
		for (Iterator<IAst> violations = allResults.iterator(); violations.hasNext();) {
			IAst node = violations.next();
			int beginIdx = node.getLeftIToken().getStartOffset();
			int endIdx = node.getRightIToken().getEndOffset();
			String fileName = node.getLeftIToken().getILexStream().getFileName();
			if (fileName.equals(this.fileName) && isPureGeneratedCode(beginIdx, endIdx, editTree)) {
				violations.remove();
			}
		}

		return allResults;
	}

	/**
	 * Tells whether the given range contains only generated code.
	 * 
	 * @param beginIdx the begin index
	 * @param endIdx the end index
	 * @param editTree the edit tree
	 * 
	 * @return true if no modified segment overlaps the range
	 */
	protected boolean isPureGeneratedCode(int beginIdx, int endIdx, IEditTree editTree) {

		ITextProcessor processor = editTree.getTextProcessor();
		for (Iterator<ITextSegment> segments = processor.segments(beginIdx, endIdx); segments.hasNext();) {
			ITextSegment segment = segments.next();
			// Overlap test for the ranges [beginIndex, endIndex) and [beginIdx, endIdx). For the
			// range 10..20, a modified segment 20..30 only touches the end and does not count.
			if (segment.isModified() && segment.beginIndex() < endIdx && segment.endIndex() > beginIdx) {
				return false;
			}
		}

		// Also reached when the processor yields no segment for the range.
		return true;
	}

	/**
	 * Performs the rule
	 * 
	 * @param compilationUnit the compilation unit
	 * 
	 * @return the rule results
	 */
	public abstract List<IAst> performRule(ASTNode compilationUnit);

	/**
	 * Get the RDZ AST.
	 * 
	 * @return the RDZ AST.
	 */
	protected CodeReviewResource getResource() {
		return this.resource;
	}

	/**
	 * Get the current file name.
	 * 
	 * @return the current file name
	 */
	protected String getFileName() {
		return this.fileName;
	}
	
	/**
	 * Get the current history id.
	 * 
	 * @return the current history id
	 */
	protected String getHistoryId() {
		return this.historyId;
	}

	/**
	 * Get the value of some CobolParsersym fields
	 * 
	 * @param tokenName token field name / a String (e.g. "TK_NUMERIC_LITERAL")
	 * 
	 * @return the intValue if the field exists, or -1
	 */
	protected int getCobolParsersymTokenFieldName(String tokenName) {
		try {
			// Reads a static int constant by name. Any failure, such as an unknown name or a field
			// that is not an int, gives -1.
			Field field = CobolParsersym.class.getDeclaredField(tokenName);
			return field.getInt(CobolParsersym.class);
		} catch (Exception e) {
			return -1;
		}
	}
	
	protected String getExtraLabel()
	{
		return ""; //$NON-NLS-1$
	}

	/**
	 * Stays 0 until getRealLimit runs and is left unchanged when LINE_LIMIT has no value. A
	 * non-numeric value sets -1.
	 */
	protected int realLimit = 0;
	protected void getRealLimit() {
		String limitStr = getParameter("LINE_LIMIT").getValue(); //$NON-NLS-1$
		if (limitStr != null) {
			try {
				// Commas and dots are removed before parsing, so "1,000" gives 1000 and "12.5"
				// gives 125.
				if (limitStr.contains(",") || limitStr.contains(".")) //$NON-NLS-1$ //$NON-NLS-2$
					limitStr = parseLimit(limitStr);
				realLimit = Integer.parseInt(limitStr);
			} catch (NumberFormatException e) {
				realLimit = -1;
			}
		}
	}
	

	private String parseLimit(String limitStr) {
		return limitStr.replaceAll("[,.]", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
