/*
 * Builds the COBOL lines for the DAO micro-pattern, which shifts a date by a signed number of days
 * and writes the result to a target operand. handleLocalFragment splits the operands into a format
 * key, a sign-and-digit value, a source date and a target. It then emits the following steps in
 * order: zero DAT-ADO, move the date into its work area, and convert it. Next it moves it to
 * DATE8S and computes DATE-OF-INTEGER(INTEGER-OF-DATE(DATE8S) sign digit). It then converts back
 * through the S routine and moves the work area to the target. A date with key S skips both
 * conversions and is handled directly in DATE8S.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

public class DAOBatchMicroPatternHandler extends ADBatchMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Systems 2011, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";




	public String getId() {
		return "DAO";
	}

	@Override
	protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext context) {
		String alphanumeric_Delimiter = context.getAttribute("ALPHANUMERIC_DELIMITER");
		// The delimiter wraps the literal zero. With an apostrophe delimiter the line reads MOVE
		// '0' TO DAT-ADO.
		StringBuilder sb = addFormattedCobolLineWithoutNewLine("     MOVE ");		sb.append(alphanumeric_Delimiter);
		sb.append("0");
		sb.append(alphanumeric_Delimiter);
		sb.append("    TO DAT-ADO");		sb.append(NEW_LINE);
		return sb;
	}

    /**
     * Returning true lets the micro-pattern span several lines. This is why the last operand may
     * contain line breaks and is written back with addSeveralCobolLines.
     */
    @Override
    public boolean isMultipleLinesAllowed() {
      return true;
    }
	
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Accepts two to four operands. Any other count is logged as a warning and yields an empty
		// fragment.
		List<String> operandes = analyseOperande(operandes(microPattern));

		if (operandes.size() >= 2 && operandes.size() <= 4) {

			IMicroPatternProcessingContext context = microPattern.getProcessingContext();

			String xOper = null;
			String dat1 = null;
			String signAndDigit = null;
			String sign = null;
			String digit = null;
			String lastOperande =null;
		
			// With three or four operands the first is the format key and the second the signed
			// day count. The last one is both the target and, through its first line only, the
			// source date.
			if (operandes.size() > 2) {
				xOper = operandes.get(0);
				 signAndDigit = operandes.get(1);
				 dat1 = firstPartOfOperandes(operandes.get(operandes.size() - 1), NEW_LINE);
                 lastOperande = operandes.get(operandes.size() - 1);

			}

			if (operandes.size() == 2) {
				signAndDigit = operandes.get(0);
				 dat1 = firstPartOfOperandes(operandes.get(1), NEW_LINE);
                 lastOperande = operandes.get(1);
				// _XNULL is a placeholder key for a date with no usable format. When the date's
				// invocation format is non-empty, its first character replaces the placeholder.
				xOper = "_XNULL"; //$NON-NLS-1$
				String dat1Format= partInvocationFormat(dat1,context);
				if ((dat1Format != null) && (dat1Format.length() >= 1)) {
					xOper = dat1Format.substring(0, 1);
				}
			}
			
			// For example, +30 splits into sign + and digit 30, and -7 splits into sign - and
			// digit 7.
			sign = signAndDigit.substring(0, 1);
			digit = signAndDigit.substring(1);
			String convertedXOper = (String) getWorkAreaNames().get(xOper);
			if ("_XNULL".equals(xOper)) {//$NON-NLS-1$
				// The placeholder has already been used for the lookup. From here on an empty key
				// stands for no format, so the S tests below see it as a converting key.
				xOper = "";
			}
			// An unknown key is reported and replaced by the work area stored under _XNULL. This
			// lets generation continue with an empty key.
			if (convertedXOper == null) {
				logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_VALUE, microPattern);
				if (convertedXOper == null) {
					convertedXOper = (String) getWorkAreaNames().get("_XNULL");//$NON-NLS-1$
					xOper = "";
				}
			}
			
			StringBuilder result = new StringBuilder();
			result.append(addFirstFormattedCobolLine(context));
			result.append(addFormattedCobolLine(addSpecificLocalFragment1(
                    dat1, convertedXOper, xOper)));
			// The PERFORM converts the work area into DAT6C for every key except S.
			if (!xOper.equals("S")) {
				result.append(addFormattedCobolLine(
					       new StringBuilder().append("     PERFORM  ") //$NON-NLS-1$
							                  .append(subFunctionName(context))
							                  .append("-").append(xOper) //$NON-NLS-1$ 
							                  .append("  THRU   ") //$NON-NLS-1$ 
							                  .append(subFunctionName(context)) 
							                  .append("-Z") //$NON-NLS-1$ 
							                  .toString()));
			}

			result.append(addFormattedCobolLine(addSpecificLocalFragment2(dat1, convertedXOper, sign, digit, xOper)));

			// After the computation the S routine converts DAT6C back into the work area. That
			// work area is then moved to the target.
			if (!xOper.equals("S")) {
                result.append(addFormattedCobolLine(
                        new StringBuilder().append("     PERFORM  ") //$NON-NLS-1$
                                                 .append(subFunctionName(context))
                                                 .append("-S").append("  THRU   ") //$NON-NLS-1$ //$NON-NLS-2$ 
                                                 .append(subFunctionName(context)) 
                                                 .append("-Z").toString())); //$NON-NLS-1$
                
				result.append(addFormattedCobolLine(new StringBuilder().append("     MOVE   ") //$NON-NLS-1$
                                                                             .append(convertedXOper)
                                                                             .toString())); 
			} else {
				result.append(addFormattedCobolLine("     MOVE   DATE8S")); //$NON-NLS-1$
			}
			
			result.append(addFormattedCobolLineWithoutNewLine("                  TO ")); //$NON-NLS-1$
			// The target may run over several lines. Each continuation is indented by the given
			// blank prefix.
			result.append(addSeveralCobolLines(lastOperande, "           ")); //$NON-NLS-1$

			result.append(NEW_LINE);
			return result.toString();

		} else {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
		}
		return "";
	}

	/**
	 * Emits the move of the source date into its converted work area, or into DATE8S when the key
	 * is S.
	 */
	protected String addSpecificLocalFragment1(String dat1, String convertedXOper, String xOper) {
		StringBuilder sb = new StringBuilder();
		sb.append(new StringBuilder().append("     MOVE        ").append(dat1).toString());  //$NON-NLS-1$
		sb.append(NEW_LINE);
		if (!xOper.equals("S")) {
		    sb.append(new StringBuilder().append("           TO     ").append(convertedXOper).toString());  //$NON-NLS-1$ 
		} else {
            sb.append("           TO     DATE8S"); //$NON-NLS-1$
        }
		
		return sb.toString();
	}
	
	protected String addSpecificLocalFragment2(String dat1, String convertedXOper, 
			                                   String sign, String digit, String xOper) {
		StringBuilder sb = new StringBuilder();
		
		// For keys other than S, the converted DAT6C value is first copied into DATE8S so the
		// computation works on it.
		if (!xOper.equals("S")) {
			sb.append("     MOVE DAT6C TO DATE8S"); //$NON-NLS-1$
			sb.append(NEW_LINE);
			sb.append("      "); //$NON-NLS-1$
		}
		sb.append("     COMPUTE DATE8S = FUNCTION DATE-OF-INTEGER"); //$NON-NLS-1$ 
		sb.append(NEW_LINE);
		sb.append("           (FUNCTION INTEGER-OF-DATE(DATE8S)"); //$NON-NLS-1$ 
		sb.append(NEW_LINE);
		String separator = dateSeparator();
		// Format G takes DATSET as the separator instead of the one returned by dateSeparator.
		if (xOper.equals("G")) {
			separator = "DATSET";
		}
		// For example, digit 30 gives 36 - 6 = 30 blanks before the closing bracket. A digit
		// string longer than 32 characters gives a negative count, which inserts no blanks.
		int nbBlanc = 36 - (digit.length() + 4); //2 brackets, 2 blocs
		String x = BlancToInsert(nbBlanc);
		sb.append(new StringBuilder().append("           ").append(sign).append("   ").append(digit).append(x).append(")").toString());
		if (!xOper.equals("S")) {
		    sb.append(NEW_LINE);
		    // The shifted date goes back to DAT6C together with the separator in DATSEW, ready for
		    // the S conversion the caller performs next.
		    sb.append(new StringBuilder().append("           MOVE DATE8S TO DAT6C     MOVE ").append(separator).append(" TO DATSEW").toString());  //$NON-NLS-1$
		    
		}
		
		return sb.toString();
	}

	/**
	 * Returns a string of nbBlanc spaces. A count of zero or less gives an empty string.
	 */
	public static String BlancToInsert(int nbBlanc) {		
        String value = ""; //$NON-NLS-1$
        for (int i = 0; i < nbBlanc; i++) {
            value = value.concat(" "); //$NON-NLS-1$
        }
        return value;
    }
	
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID() {
		// Besides the shared date levels, this list includes DATE8S, which holds the date while
		// the day count is added.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E, LEVEL_01_DAT6C, LEVEL_01_DAT8C, LEVEL_01_DAT7,
				LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO,
				LEVEL_05_DATE8S, LEVEL_01_DATCTY, LEVEL_01_DAT7C, LEVEL_01_DAT8G, LEVEL_01_TT_DAT};
		return res;
	}
}
