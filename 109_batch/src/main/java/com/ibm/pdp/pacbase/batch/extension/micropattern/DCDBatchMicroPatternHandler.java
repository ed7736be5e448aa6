/*
 * Builds the COBOL lines for the DCD micro-pattern, which compares two dates with a relational
 * operator. handleLocalFragment normalises the operands and finds the format key of each date,
 * either from a leading two-character key operand or from each date's invocation format. It then
 * pads the operator to six characters and passes everything to
 * DCMicroPatternUtilities.GenerateLocalFragment. getLevelsForThisID lists the data levels the
 * generated code uses.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DCMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

public class DCDBatchMicroPatternHandler extends ADBatchMicroPatternHandler {
	
	  public static final String copyright =  "Licensed Materials - Property of Northwind Systems\n"+ //$NON-NLS-1$
	  "5725-H03\n"+  //$NON-NLS-1$
	  "(C) Copyright Northwind Systems 2015.   All rights reserved.\n"+ //$NON-NLS-1$
	  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	@Override
	public String getId() {
		return "DCD"; //$NON-NLS-1$
	}

	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID() {
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E,
                LEVEL_01_DAT6C, LEVEL_01_DAT8C, LEVEL_01_DAT7,
                LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW,
                LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY,
                LEVEL_05_DAT_ADO, LEVEL_05_DATE81, LEVEL_05_DATE82,
                LEVEL_01_DATCTY, LEVEL_01_DAT7C, LEVEL_01_DAT8G, LEVEL_01_TT_DAT};
		return res;
	}
	
	/**
	 * handleLocalFragment in DCD
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		List<String> operandes = null;

		operandes = analyseOperande(operandes(microPattern));
		// The logical-word rewrite runs before the count check, so the three-or-four rule applies
		// to the rewritten list.
		ModifyOperandesWithLogicalWord(operandes);

		// Any count other than three or four is logged as a warning, and an empty fragment is
		// returned.
		if (operandes.size() >= 3 && operandes.size() <= 4) {

			IMicroPatternProcessingContext context = microPattern.getProcessingContext();

			/*
			 * two operands in DCD
			 */
			String xOper1 = null;
			String date1 = null;
			String xOper2 = null;
			String date2 = null;
			String ope = null;
			StringBuilder sb = new StringBuilder(5);

			// if only two operands, then the 1st is directly in the list
			// else they are in this list at first place, dates are in the
			// second and third
			if (operandes.size() == 3) {
				date1 = operandes.get(0);
				date2 = operandes.get(2);
				ope = operandes.get(1).trim();

				// we try to retrieve the operandes from fields 1 and 3
				// which can be OF or IN, or be "Ax" fields
				String dateFormat = partInvocationFormat(date1, context);
				// Only a format whose first character appears in the accepted list sets a key.
				// Otherwise xOper1 stays null for the work-area lookup.
				if ((dateFormat != null) && (dateFormat.length() >= 1) &&
						("I D E S C M G".indexOf(dateFormat.charAt(0)) != -1)) { //$NON-NLS-1$
					xOper1 = dateFormat.substring(0, 1);
				}
				dateFormat = partInvocationFormat(date2, context);
				if ((dateFormat != null) && (dateFormat.length() >= 1) &&
						("I D E S C M G".indexOf(dateFormat.charAt(0)) != -1)) { //$NON-NLS-1$
					xOper2 = dateFormat.substring(0, 1);
				}

			}
			else { // there is more than 3 fields
				date1 = operandes.get(1);
				date2 = operandes.get(3);
				ope = operandes.get(2);
				// The first operand carries both keys. For example, DS gives D for the first date
				// and S for the second.
				xOper1 = operandes.get(0).substring(0, 1);
				xOper2 = operandes.get(0).substring(1);
			}

			String convertedXOper1 = (String) getWorkAreaNames().get(xOper1);
			String convertedXOper2 = (String) getWorkAreaNames().get(xOper2);

			int index = ope.indexOf("NOT"); //$NON-NLS-1$
			if (index == -1) {
				sb.append(ope);
			}
			else {
				// A NOT operator is split so that a space follows NOT. For example, NOT= becomes
				// NOT =.
				sb.append(ope.substring(index, index + 3));
				sb.append(" "); //$NON-NLS-1$
				sb.append(ope.substring(index + 3));
			}
			// Pads the operator to at least six characters. For example, NOT = gains one blank and
			// < gains five.
			for (int i = sb.toString().length(); i < 6; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return DCMicroPatternUtilities.GenerateLocalFragment(context, subFunctionName(context), NEW_LINE, date1, xOper1, convertedXOper1, date2, xOper2,
					convertedXOper2, sb.toString());
		}
		else {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
		}
		return "";
	}

}
