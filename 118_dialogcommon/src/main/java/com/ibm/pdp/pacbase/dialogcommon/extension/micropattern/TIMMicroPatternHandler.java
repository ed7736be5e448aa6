/*
 * Generates the COBOL lines for the TIM micro pattern, which fetches the current time and can move
 * it into a target. When the referenced entity is a PacScreen, the time comes from EXEC CICS
 * ASKTIME and EIBTIME for CICS generation, or from ACCEPT FROM TIME otherwise. Other entities get
 * no acquisition lines. Up to two operands name the receiving field of a MOVE from TIMCOG.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

public class TIMMicroPatternHandler extends ADDialogMicroPatternHandler {
	
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
		
		List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());	
		// Zero operands are allowed and produce only the acquisition lines; more than two are
		// rejected with a warning and an empty result.
		if (operandes.size() > 2) {			
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
			return "";
		}
		String lastOperande = null;
		StringBuilder result = new StringBuilder(160);
		RadicalEntity re = (RadicalEntity) searchReference(microPattern);
		if (re instanceof PacScreen) {
			PacScreen screen = (PacScreen) re;
			// In the CICS case the EIBTIME value passes through TIMCIC and TIMCIG before reaching
			// TIMCOG, which the final move reads.
			if (IsCICSCobolGeneration(screen)) {
				result.append("           ").append("EXEC CICS ASKTIME END-EXEC").append(NEW_LINE);
				result.append("           ").append("MOVE EIBTIME TO TIMCIC").append(NEW_LINE);
				result.append("           ").append("MOVE TIMCIG TO TIMCOG").append(NEW_LINE);
			} else {
				result.append("           ").append("ACCEPT  TIMCO  FROM  TIME").append(NEW_LINE);
			}
		}
		if (operandes.size()>0){ 
			// Two operands are joined with one space into a single target, so "A" and "B" give "A
			// B".
			if (operandes.size() == 2) lastOperande = operandes.get(0)+" "+operandes.get(1);
			if (operandes.size() == 1) lastOperande = operandes.get(0);
			StringBuilder _r = new StringBuilder("     MOVE TIMCOG TO ");		
			_r.append(addSeveralCobolLines(lastOperande, "           ", microPattern.getProcessingContext()));
			result.append(addFormattedCobolLine(_r.toString(), microPattern.getProcessingContext()));
		}
		return result.toString();
	}

	

	@Override
	public String getId() {
		return "TIM";
	}



	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		
		return null;
	}



	@Override
	protected String generateFunctionCode(IMicroPatternProcessingContext context) {
		return null;
	}
}
