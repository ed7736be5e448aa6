package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract micropattern handler for micropatterns which use the nn attribute
 *
 */
public abstract class AbstractNNMicroPatternhandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright =
			 "Licensed Materials - Property of IBM\n" +
			 "5725-H03\n" +
			 "(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" +
			 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	public static final String ATTRIBUTE_NN = "nn"; //$NON-NLS-1$
	
	/**
	 * Gives the beginning incipit sequence
	 * 
	 * @return the beginning incipit sequence
	 */
	abstract protected String getBeginningSequence();
	
	/**
	 * Gives the ending incipit sequence
	 * 
	 * @return the ending incipit sequence
	 */
	abstract protected String getEndingSequence();
	
	/**
	 * Returns the label line content
	 * 
	 * @param functionCode
	 * @param modifier
	 * @param service
	 * @return the generated label line content
	 */
	protected String getLineContent(String functionCode, String modifier, String service) {
		// Layout is begin + code + "-" + modifier [+ "-" + service] + end. For example, code
		// "AB10", modifier "01" and service "X" give begin + "AB10-01-X" + end.
		StringBuilder result = new StringBuilder(getBeginningSequence());
		result.append(functionCode);
		result.append("-").append(modifier); //$NON-NLS-1$
		// The service part is left out when the subclass does not want it or when no second
		// operand was given. In that case service is still "", never null.
		if (isServiceNeeded() && service.length() > 0) {
			result.append("-").append(service);
		}
		result.append(getEndingSequence());
		return result.toString();
	}
	
	/**
	 * Indicates if service can be generated
	 * 
	 * @return <code>true</code> if service can be generated
	 */
	abstract protected boolean isServiceNeeded();

	 @Override
	 protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) 
	 {
		String modifier = microPattern.getAttribute(ATTRIBUTE_NN);
  		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		List<String> operandes = analyseOperande(operandes(microPattern), context);
		String service = "", codeFonc = ""; //$NON-NLS-1$ //$NON-NLS-2$
		Iterator<String> ito = operandes.iterator();
		// Only the first two operands are used and any others are ignored. A missing operand stays
		// "".
		if (ito.hasNext()) codeFonc = ito.next().trim();
		if (ito.hasNext()) service = ito.next().trim();
		// The function code is cut to four characters, so "ABCDEF" becomes "ABCD".
		if (codeFonc.length() > 4)	codeFonc = codeFonc.substring(0, 4);
	    contribution.append(addFormattedCobolLineWithoutNewLine(getLineContent(codeFonc, modifier, service)));
		// Through handleLocalFragment the builder holds only this line, so its length is the
		// column count. Padding to 72 puts "COA" in columns 73 to 75.
		if (this instanceof YnnMicroPatternHandler) {
			// Pad up to column 72 before the COA marker
			while (contribution.length() < 72) {
				contribution.append(" ");
			}
			contribution.append("COA");
		}
		String newline = GetProperty_NEW_LINE(context);
		contribution.append(newline);
	 }

	 
	
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
		Object prmSe1 		= parameters.get("SE1");
		 if (prmSe1 instanceof String) microPattern.getAttributes().put("FIRST_ZONE", (String)prmSe1);
	}	

	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		try {
			LinkedHashMap<String, String> parameters = new LinkedHashMap<String,String>();	
			parameters.put("SE1", operandes);
			return parameters;
		} catch (NumberFormatException e) {
			return null;
		} 
	}

}
