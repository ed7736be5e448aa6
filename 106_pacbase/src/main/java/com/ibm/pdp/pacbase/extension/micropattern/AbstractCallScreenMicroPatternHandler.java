package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacScreen;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PAC micro pattern 'MPSCR'
 */
public abstract class AbstractCallScreenMicroPatternHandler
    extends AbstractSimpleMicroPatternHandler {

    public static final String copyright =
        "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Northwind Software 2011, 2019.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

    @Override
    protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
        IMicroPatternProcessingContext context = microPattern.getProcessingContext();
        String operandes = operandes(microPattern);
        // A missing or blank operand only logs a warning. Generation goes on, and the raw value,
        // possibly null, is still passed to getExternalName.
        if(operandes == null || operandes.trim().length() == 0)
        	logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_VALUE, microPattern);

		String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
        // Both MOVE lines are written only when checkStatus accepts the context. Otherwise this
        // micro pattern contributes nothing.
        if (checkStatus(microPattern.getProcessingContext())) {
            contribution.append("           "); //$NON-NLS-1$
            contribution.append("MOVE       "); //$NON-NLS-1$
            contribution.append(alphanumeric_Delimiter);
            // The reference is looked up twice. Here it must be a RadicalEntity, and on the target
            // line a PacScreen, or the casts fail.
            contribution.append(getExternalName(operandes, (RadicalEntity) searchReference(microPattern), microPattern.getProcessingContext()));
            contribution.append(alphanumeric_Delimiter);
            // Builds the target name "5-" + screen code end + "-PROGE", for example 5-XYZ-PROGE
            // when getEndScreenCode returns "XYZ".
            contribution.append("    TO      "); //$NON-NLS-1$
            contribution.append("5-"); //$NON-NLS-1$
            contribution.append(getEndScreenCode((PacScreen)searchReference(microPattern)));
            contribution.append("-PROGE"); //$NON-NLS-1$
            contribution.append(GetProperty_NEW_LINE(context));
            contribution.append("           "); //$NON-NLS-1$
            // The second line is "MOVE 'O' TO OPER" followed by the subclass suffix. The delimiter
            // comes from the context property, not a fixed quote.
            contribution.append("MOVE "); //$NON-NLS-1$
            contribution.append(alphanumeric_Delimiter);
            contribution.append("O"); //$NON-NLS-1$
            contribution.append(alphanumeric_Delimiter);
            contribution.append(" TO OPER"); //$NON-NLS-1$
            contribution.append(getEndOper());
            contribution.append(GetProperty_NEW_LINE(context));
        }
    }

    /**
     * To get the screen label
     * @param operandes the ope specified
     * @param radical the screen entity to get the external name
     * @param context the current context generation
     * @return the external name to give to the call screen
     */
    abstract public String getExternalName(String operandes, RadicalEntity radical, IMicroPatternProcessingContext context);

    /**
     * To get the end string for the operation
     * @return the end string for the operation
     */
    abstract public String getEndOper();

    /**
     * Returns the end of the screen code
     * @param currentScreen the PAC Screen
     */
    abstract public String getEndScreenCode(PacScreen currentScreen);

    @Override
    protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
        super.convertToAttributes(microPattern, parameters);

        // The key "SCR" must match the one written by convertToParameters below.
        Object param1 = parameters.get("SCR"); //$NON-NLS-1$

        if (param1 instanceof String) {
            // Only String values are copied into FIRST_ZONE. Any other type leaves the attribute
            // untouched.
            microPattern.getAttributes().put("FIRST_ZONE", (String)param1); //$NON-NLS-1$
        }
    }

    @Override
    protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
        try {
            LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();

            // The whole operand string, untrimmed, becomes the single SCR parameter.
            parameters.put("SCR", operandes); //$NON-NLS-1$

            return parameters;

        } catch(NumberFormatException e) {
            return null;
        }
    }
}
