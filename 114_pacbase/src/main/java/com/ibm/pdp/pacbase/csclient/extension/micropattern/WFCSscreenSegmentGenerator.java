/*
 * Builds the text generated for one data aggregate's segment, varying by the ORG parameter of the
 * shared WFGenerationContext. ORG "G" suppresses all output; other codes add level lines or SQL
 * begin/end wrappers around the parent's segment text, rename usage words, and filter which data
 * elements and values are emitted. SQL variables, PF-key variables and DL/I SSAs always come back
 * empty. The WSS continuation tag gets the specific description only for ORG "2" or "P", and
 * firstTime is reset before it so the group checks in isDataToGenerate start off.
 */
package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenSegmentGenerator;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternHandler;

import java.util.HashSet;
import java.util.Set;

public class WFCSscreenSegmentGenerator extends WFScreenSegmentGenerator {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Examplesoft 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure "  //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Built on first call to getValuesToGenerateSign and reused after; null means not built yet.
	 */
	private Set<String> valuesToGenerateSign = null;
	
	protected WFCSscreenSegmentGenerator(DataAggregate aDataAggregate,
			GenerationContext ctx, WFGenerationContext wfCtx,
			WFCSscreenMicroPatternHandler handler) {
		super(aDataAggregate, ctx, wfCtx, handler);
	}
	
	@Override
	protected void generateBeforeSegment(StringBuilder result) {
		// Returns before calling super, so ORG "G" adds no before-segment text at all.
		if (wfCtx.getParam_ORG().equals("G")) { //$NON-NLS-1$
			return;
		}
		// Example: DES 3, LEV 2 and a segment code not ending in "00" appends a line with the code
		// followed by "T."; LEV 4 or 5, or a code ending "00", adds nothing.
		if (wfCtx.getParam_DES() == 3 && 
			wfCtx.getParam_LEV() != 4 && wfCtx.getParam_LEV() != 5 &&
				  !segmentCode.endsWith("00")) { //$NON-NLS-1$
			result.append("            02            "); //$NON-NLS-1$
			result.append(segmentCode).append("T.").append(newLine); //$NON-NLS-1$
		}
		// Q and N add a 01-level line naming the segment; it can follow the line added just above.
		if (wfCtx.getParam_ORG().equals("Q") || wfCtx.getParam_ORG().equals("N")) { //$NON-NLS-1$ //$NON-NLS-2$
			result.append("       01               ");
			result.append(segmentCode).append(".").append(newLine); //$NON-NLS-2$
		}
		// The SQL block opened here for "P" is closed in generateAfterSegment, so the two checks
		// must stay paired.
		if (wfCtx.getParam_ORG().equals("P")) { //$NON-NLS-1$
			result.append(WFMicroPatternHandler.generateExecBeginSql()).append(newLine);
		}
		super.generateBeforeSegment(result);
	}
	
	@Override
	protected void generateAfterSegment(StringBuilder result, boolean first) {
		super.generateAfterSegment(result, first);
		// Appended after super so the SQL end statement follows all of the parent's segment text.
		if (wfCtx.getParam_ORG().equals("P")) { //$NON-NLS-1$
			result.append(WFMicroPatternHandler.generateExecEndSql()).append(newLine);
		}
	}
	
	/**
	 * Same "G" guard as generateBeforeSegment, applied to the whole generation; every other ORG
	 * uses the parent's result.
	 */
	@Override
	protected StringBuilder generate(boolean first) {
		if (wfCtx.getParam_ORG().equals("G")) { //$NON-NLS-1$
			return new StringBuilder();
		}
		return super.generate(first);
	}
	
	@Override
	public StringBuilder generateSpecificDesc() {
		return super.generateSpecificDesc();
	}
	
	/**
	 * Returns an empty builder, so no SQL variables are emitted for any ORG.
	 */
	@Override
	protected StringBuilder generateSQLVariables(PacbaseLalDescription pld) {
		return new StringBuilder();
	}
	
	@Override
	public StringBuilder generateVariablesInPFkeyTag() {
		return new StringBuilder();
	}
	
	@Override
	public StringBuilder generateVariablesInWSSContinuationTag() {
		StringBuilder result = new StringBuilder();
		// Reset before each description pass; isDataToGenerate drops group elements only while
		// this is false.
		firstTime = true;
		if ((wfCtx.getParam_ORG().equals("2") || wfCtx.getParam_ORG().equals("P")) ) { //$NON-NLS-1$ //$NON-NLS-2$
			result.append(generateSpecificDesc());
		}
		return result;
	}
	
	@Override
	protected String getComments(PacbaseLalDescription pld) {
		String comments = super.getComments(pld);
		// Only for "P" is the parent's "BINARY" rewritten as "COMPUTATIONAL"; any other comment,
		// or any other ORG, passes through unchanged.
		if (wfCtx.getParam_ORG().equals("P") && comments.equals("BINARY")) { //$NON-NLS-1$ //$NON-NLS-2$
			comments = "COMPUTATIONAL"; //$NON-NLS-1$
		}		
		return comments;
	}
	
	@Override
	protected String getSQLComplement() {
		// ORG "2", "9" or "H" always yields "BINARY"; all other codes take the parent's
		// complement.
		if (wfCtx.getParam_ORG().equals("2") || wfCtx.getParam_ORG().equals("9") || //$NON-NLS-1$ //$NON-NLS-2$
				wfCtx.getParam_ORG().equals("H")) { //$NON-NLS-1$
			return "BINARY"; //$NON-NLS-1$
		}
		return super.getSQLComplement();
	}
	
	@Override
	protected StringBuilder generateDLISegmentSSA(String segmentCode, boolean isSegment, String level) {
		return new StringBuilder();
	}
	
	
	/**
	 * Fills the set once from a fixed list of two-character codes; later calls return the same
	 * mutable set instance.
	 */
	protected Set<String> getValuesToGenerateSign() {
		if (valuesToGenerateSign == null) {
			String values[] = 
				{
					"2C", "23",
					
					"SC", "S3", "BC", "B3",
					"BG",
					
					"PC", "PJ", "PP", "P5", "P6", "PT",
					"PQ", "P3", "P8", "P9", "PW", 
					
					"YC", "YD", "Y1", "YX", "YG", "Y3",
					
					"AC", "A3", "UJ", "U0", "UW", "UF", "U1",
					
					"4C", "43", "4W", "4F"
					
				};
			valuesToGenerateSign = new HashSet<String>();
			for (String value : values) {
				valuesToGenerateSign.add(value);
			}
		}
		return valuesToGenerateSign;
	}
	
	@Override
	protected boolean isDataToGenerate(PacbaseLalDescription pld) {
		// For "P" and "2", once firstTime is false any element with children is skipped; for "P",
		// redefining elements are skipped whatever firstTime is.
		if (wfCtx.getParam_ORG().equals("P") || wfCtx.getParam_ORG().equals("2")) { //$NON-NLS-1$ //$NON-NLS-2$
			if (! firstTime) {
				if (!pld.getChildren().isEmpty()) {
					return false;
				}
			}
			if (wfCtx.getParam_ORG().equals("P") && pld.getRedefines()) { //$NON-NLS-1$
				return false;
			}
		}
		// For "2" without the describe-all option, redefines and elements inside a redefine are
		// also skipped; with the option on, only the check above applies.
		if (wfCtx.getParam_ORG().equals("2")) { //$NON-NLS-1$
			if (! wfCtx.isDescrAllOption()) {
				if ((!firstTime && !pld.getChildren().isEmpty()) || 
						pld.getRedefines() || isDataInRedefines(pld)) {
					return false;
				}
			}
		}
		// A global contribution with a blank ORG generates no data element.
		if (wfCtx.isGlobalContrib() && wfCtx.getParam_ORG().trim().length() == 0) {
			return false;
		}
		return true;
	}
	
	@Override
	protected boolean isDataWithVariableLength(PacbaseLalDescription pld) {
		// For Q, N and H, data is never of variable length; other codes defer to the parent.
		if (wfCtx.getParam_ORG().equals("Q") || wfCtx.getParam_ORG().equals("N") || wfCtx.getParam_ORG().equals("H")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return false;
		}
		return super.isDataWithVariableLength(pld);
	}
	
	@Override
	protected boolean isValueToGenerate(PacbaseLalDescription pld) {
		// OCCURS data keeps its values only for pattern variant '3' or 'Q'; for any other variant
		// it is refused before the parent is asked.
		if (isAnOccursData(pld) && generationContext.getPatternVariant() != '3' && 
							  	   generationContext.getPatternVariant() != 'Q' ) {
			return false;
		}
		return super.isValueToGenerate(pld);
	}
}
