/*
 * Builds one formatted COBOL line inside a sequence that the subclass opens and closes. The line
 * holds the first operand cut to four characters, a hyphen and the micro-pattern's nn attribute.
 * When the subclass needs a service code, a hyphen and the second operand follow.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.Iterator;
import java.util.List;

public abstract class AbstractNNMicroPatternhandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
		+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
		+ " by GSA ADP Schedule Contract with IBM Corp.";

	public static final String ATTRIBUTE_NN = "nn";

	protected abstract String getBeginningSequence();
	
	protected abstract String getEndingSequence();

	protected String getLineContent(String nn, String func, String cod) {
		StringBuilder res = new StringBuilder(getBeginningSequence());
		res.append(nn);
		res.append("-");
	    res.append(func);
	    // For example, operands AB and X1 with attribute 20 give the beginning sequence, then
	    // "AB-20-X1", then the ending sequence. An empty code, or isServiceNeeded returning false,
	    // drops the "-X1".
	    if (isServiceNeeded() && cod.length() > 0){
			res.append("-");
			res.append(cod);
	    }
	    res.append(getEndingSequence());
	    return res.toString();
	}
	
	protected abstract boolean isServiceNeeded();	

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder aContribution) {
		String func = microPattern.getAttribute(ATTRIBUTE_NN);

		List<String> listop = analyseOperande(operandes(microPattern));
	
		String functionCode = "";
		String cod = "";
		
		Iterator<String> ito = listop.iterator();
		// Missing operands leave the codes empty, and any operands beyond the second are ignored.
		if (ito.hasNext())  functionCode=ito.next().trim();
		if (ito.hasNext())  cod=ito.next().trim();

		if ( functionCode.length() > 4 )
		{
			functionCode = functionCode.substring(0, 4);
		}
		
		aContribution.append(addFormattedCobolLineWithoutNewLine(getLineContent(functionCode, func, cod)));
		
		// For YnnMicroPatternHandler instances, the buffer is padded to 72 characters and COA
		// lands in columns 73 to 75. The 72 counts the whole contribution buffer, not just this
		// line.
		if (this instanceof YnnMicroPatternHandler){
			while (aContribution.length()<72){
				aContribution.append(" ");
			}
			aContribution.append("COA");
		}
		aContribution.append(NEW_LINE);
	}	

}
