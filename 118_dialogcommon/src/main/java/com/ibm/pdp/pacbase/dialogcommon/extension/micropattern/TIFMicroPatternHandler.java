/*
 * Generates the COBOL lines for the TIF micro pattern. handleLocalFragment first checks that the
 * pattern refers to a RadicalEntity and has one or two operands. It then emits moves that load a
 * time value into TIMCOG and copy TIMCOH, TIMCOM and TIMCOS into TIMHOU, TIMMIN and TIMSEC. Next
 * it sets the TIMS1 and TIMS2 separators, and finally it moves TIMDAY to the target operand. A
 * failed check yields an empty string, with a warning only for a bad operand count.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class TIFMicroPatternHandler extends ADDialogMicroPatternHandler {
	
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
		EObject obj = searchReference(microPattern);
		if (! (obj instanceof RadicalEntity)) {
			return "";
		}
		
		// Operand counts outside one or two are rejected with a warning, so exactly one of the two
		// branches below sets firstPart and lastOperande.
		List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());	
		if (operandes.size() <1 || operandes.size() >2) {			
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
			return "";
		}
		String firstPart = null, lastOperande = null;
		if (operandes.size() == 1) {
			firstPart = firstPartOfOperandes(operandes.get(0), NEW_LINE);
			lastOperande = secondPartOfOperandes(operandes.get(0), NEW_LINE);
			// With a single operand both parts come from that operand; when the second part
			// differs from the first, it is pushed onto its own line.
			if (!firstPart.equals(lastOperande)) lastOperande = NEW_LINE+lastOperande;			
		}
		if (operandes.size() > 1) {
			firstPart = firstPartOfOperandes(operandes.get(0), NEW_LINE);
			// With two operands, the second one is used as is as the target of the final move.
			lastOperande = operandes.get(1);
		} 
				
		StringBuilder result = new StringBuilder(160);
		result.append("           ").append("MOVE            ").append(firstPart).append(NEW_LINE);
		result.append("           ").append("     TO TIMCOG").append(NEW_LINE);
		result.append("           ").append("MOVE TIMCOH TO TIMHOU").append(NEW_LINE);
		result.append("           ").append("MOVE TIMCOM TO TIMMIN").append(NEW_LINE);
		result.append("           ").append("MOVE TIMCOS TO TIMSEC").append(NEW_LINE);
		result.append("           ");
		// The context delimiter is placed on each side of the colon so that the generated MOVE
		// carries the colon as an alphanumeric literal.
		String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER");
		result.append("MOVE ").append(alphanumeric_Delimiter).append(":").append(alphanumeric_Delimiter).append("    TO TIMS1  TIMS2").append(NEW_LINE);
				
		// The final move is built separately so that a long target can be wrapped by
		// addSeveralCobolLines over 11-space indented lines and then laid out by
		// addFormattedCobolLine before it is appended.
		StringBuilder _r = new StringBuilder("     MOVE TIMDAY TO ");
		_r.append(addSeveralCobolLines(lastOperande, "           ", microPattern.getProcessingContext()));
		return result.toString() + addFormattedCobolLine(_r.toString(), microPattern.getProcessingContext());
	}

	

	@Override
	public String getId() {
		return "TIF";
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
