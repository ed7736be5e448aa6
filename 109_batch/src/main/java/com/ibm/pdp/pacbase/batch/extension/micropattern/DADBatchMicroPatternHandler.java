/*
 * Builds the COBOL lines for the DAD micro-pattern, which sets NUM-DAYS to the number of days
 * between two dates. One builder emits a line zeroing DAT-ADO. A second moves the first date into
 * DATE81, and a third moves the last operand into DATE82 and subtracts the two INTEGER-OF-DATE
 * values. Each date whose format key is not S is routed through its work area and the PERFORM of
 * subFunctionName-key THRU subFunctionName-Z, then read back from DAT6C. getOperFor turns a
 * converted work-area name back into that key, and getLevelsForThisID lists the data levels the
 * generated lines rely on.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

import java.util.Iterator;

public class DADBatchMicroPatternHandler extends ADBatchMicroPatternHandler {
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    public String getId() {
        return "DAD";
    }

    @Override
    protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext context) {
        // The delimiter wraps the literal zero. With an apostrophe delimiter the line reads MOVE
        // '0' TO DAT-ADO.
        String alphanumeric_Delimiter = context.getAttribute("ALPHANUMERIC_DELIMITER");
        StringBuilder sb = addFormattedCobolLineWithoutNewLine("     MOVE ");
        sb.append(alphanumeric_Delimiter);
        sb.append("0");
        sb.append(alphanumeric_Delimiter);
        sb.append("    TO DAT-ADO");
        sb.append(NEW_LINE);
        return sb;
    }

    @Override
    protected String addSpecificLocalFragment(String dat, String convertedOper, String separator,
            IMicroPatternProcessingContext context) {
        StringBuilder sb = new StringBuilder();
        sb.append(new StringBuilder("     MOVE        ").append(dat).toString()); //$NON-NLS-1$
        sb.append(NEW_LINE);
        // For example, if convertedOper is the work area stored under key E, xOper is E. The date
        // is then moved to that work area and PERFORM subFunctionName-E THRU subFunctionName-Z
        // runs before DAT6C is copied to DATE81.
        String xOper = getOperFor(convertedOper);
        if (!xOper.equals("S")) {
            //@formatter:off
        	sb.append(new StringBuilder() //$NON-NLS-1$
        		           .append("           TO     ") //$NON-NLS-1$
        		           .append(convertedOper).toString()); 
            sb.append(NEW_LINE);
            sb.append(addFormattedCobolLine(new StringBuilder() //$NON-NLS-1$
        				           .append("     PERFORM  ") //$NON-NLS-1$
        				           .append(subFunctionName(context)) 
        				           .append("-") //$NON-NLS-1$
        				           .append(xOper) 
        				           .append("  THRU   ") //$NON-NLS-1$
        				           .append(subFunctionName(context)) 
        				           .append("-Z") //$NON-NLS-1$ 
        			.toString()));
            
    		// No newline is appended after this line, whereas the S branch also ends without one.
    		// Both paths therefore end the fragment in the same way.
    		sb.append(addFormattedCobolLineWithoutNewLine("     MOVE DAT6C TO DATE81")); //$NON-NLS-1$
        } else {
        	// With format S the date is moved straight into DATE81, and no work area or PERFORM is
        	// involved.
        	sb.append("           TO     DATE81"); //$NON-NLS-1$
        }
        //@formatter:on
        return sb.toString();
    }

    @Override
    protected StringBuilder addLastFormattedCobolLine(String subFunctionName, String xOper, String convertedYOper,
            String lastOperande, IMicroPatternProcessingContext context) {
        StringBuilder sb = new StringBuilder();
        sb.append(addFormattedCobolLine(
                new StringBuilder().append("     MOVE             ").append(lastOperande).toString())); //$NON-NLS-1$ 
        // The second date follows the same key test as the first, but its result lands in DATE82.
        String yOper = getOperFor(convertedYOper);
        if (!yOper.equals("S")) {
            //@formatter:off    
        	sb.append(new StringBuilder().append("           TO     ") //$NON-NLS-1$
		                                         .append(convertedYOper)
		                                         .toString());
            sb.append(NEW_LINE);
            sb.append(addFormattedCobolLine(new StringBuilder() //$NON-NLS-1$
            		               .append("     PERFORM  ") //$NON-NLS-1$
                   			       .append(subFunctionName(context))
                   			       .append("-") //$NON-NLS-1$
                   			       .append(yOper) 
                   			       .append("  THRU   ")  //$NON-NLS-1$
                   			       .append(subFunctionName(context)) 
                   			       .append("-Z") //$NON-NLS-1$
                   			       .toString()));
            sb.append(addFormattedCobolLine("     MOVE DAT6C TO DATE82")); //$NON-NLS-1$ 
        } else {
            sb.append("           TO     DATE82"); //$NON-NLS-1$
            // The S branch appends its own newline, so the COMPUTE that follows starts on a new
            // line.
            sb.append(NEW_LINE); //$NON-NLS-1$      	
        }
        // INTEGER-OF-DATE turns each date into a day number. The difference is positive when
        // DATE81 is later than DATE82, negative when it is earlier, and zero on the same day.
        sb.append(addFormattedCobolLine("     COMPUTE NUM-DAYS = FUNCTION INTEGER-OF-DATE")); //$NON-NLS-1$
        sb.append(addFormattedCobolLine("     (DATE81) - FUNCTION INTEGER-OF-DATE(DATE82)")); //$NON-NLS-1$
        //@formatter:on
        return sb;
    }

    /**
     * Performs a reverse lookup over the work-area name map, returning a key whose value equals
     * operValue. When no value matches it returns an empty string, which callers treat like any
     * key other than S.
     */
    protected String getOperFor(String operValue) {
        Iterator<String> its = getWorkAreaNames().keySet().iterator();
        String current = null;
        while (its.hasNext()) {
            current = its.next();
            if (operValue.equals(getWorkAreaNames().get(current))) {
                return current;
            }
        }
        return "";
    }

    @Override
    protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID() {
        // Besides the shared date levels, this list includes DATE81, DATE82 and NUM-DAYS, which
        // the generated DAD lines use.
        DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E, LEVEL_01_DAT6C, LEVEL_01_DAT8C,
                LEVEL_01_DAT7, LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT,
                LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_05_DATE81, LEVEL_05_DATE82, LEVEL_05_NUMDAYS, LEVEL_01_DATCTY,
                LEVEL_01_DAT7C, LEVEL_01_DAT8G, LEVEL_01_TT_DAT};
        return res;
    }
}
