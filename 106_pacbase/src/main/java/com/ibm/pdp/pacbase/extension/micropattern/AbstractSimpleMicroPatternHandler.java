/*
 * Base for micropatterns whose generated text is one fragment: handleLocalFragment gives
 * handleLocal an empty buffer and returns what it wrote, and addOtherFragments adds nothing.
 * Subclasses also get paired converters for the ERU, Gxx and Prm families. Each ...ToParameters
 * method turns operands into an ordered parameter map, and the matching ...ToAttributes method
 * copies those parameters back onto the micropattern's attributes as FIRST_ZONE or DOT.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSimpleMicroPatternHandler extends AbstractCommonMicroPatternHandler {

	public static final String copyright =
			 "Licensed Materials - Property of IBM\n" +
			 "5725-H03\n" +
			 "(C) Copyright IBM Corp. 2011, 2021.   All rights reserved.\n" +
			 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	

	/**
	 * Appends the generated text of the micropattern to the contribution
	 */
	protected abstract void handleLocal(IMicroPattern microPattern, StringBuilder contribution);
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#addOtherFragments(com.ibm.pdp.engine.IMicroPattern,
	 *      com.ibm.pdp.engine.IGenInfoBuilder)
	 */
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Nothing to add in a simple micropattern
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#handleLocalFragment(com.ibm.pdp.engine.
	 * IMicroPattern, com.ibm.pdp.engine.IGenInfoBuilder)
	 */
	@Override
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// A new buffer for each call keeps handleLocal's output apart from the text of any other
		// fragment.
		StringBuilder result = new StringBuilder();
		handleLocal(microPattern, result);
		return result.toString();
	}

	  /**
	   * Returns false only when DOT equals "false" in any letter case, such as "FALSE"; a missing
	   * attribute or any other value, such as "no", gives true.
	   */
	  protected boolean isDotGenerated(IMicroPattern microPattern) {
		  String dotAttribute = microPattern.getAttribute("DOT");
		  // The dot is generated unless the DOT attribute is explicitly false
		  if (dotAttribute != null && "false".equalsIgnoreCase(dotAttribute)) return false;
		return true;
	  }

	  /** 
	   *  for ERU family micropatterns
	   */
	  protected void convertERUFAmilyToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) 
	  {
		// The base conversion runs first, then FIRST_ZONE is rebuilt from ERC and DEC: ERC "E1"
		// with DEC "X" gives "E1 X", ERC alone gives "E1 " with a trailing space, and neither
		// gives an empty string.
		super.convertToAttributes(microPattern, parameters);
		Object    prmErc = parameters.get("ERC");
		Object    prmDec = parameters.get("DEC"); 
		StringBuilder buffer = new StringBuilder("");
		if (prmErc instanceof String) buffer.append(prmErc).append(' ');
		if (prmDec instanceof String) buffer.append(prmDec);
		microPattern.getAttributes().put("FIRST_ZONE", buffer.toString());
	  }
	  protected LinkedHashMap<String, String> convertERUFamilyToParameters(IMicroPattern microPattern, String operandes) 
	  {
		// The size of this parsed operand list decides the outcome.
		List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		// More than two operands are refused: the InvalidSequenceInMPConversion attribute is
		// removed, a warning is logged and null is returned.
		if (oper.size() > 2) 
		{
			microPattern.getAttributes().remove("InvalidSequenceInMPConversion");
			logWarning(Messages.ERUMicroPatternHandler_TOO_MUCH_PARAMETER, microPattern);
			return null;
		}
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String,String>();
        // Copy results object in the parameters
        if (oper.size() == 1)
        {
    	  // One operand maps to ERC alone.
    	  parameters.put("ERC", oper.get(0));
 	   	  return parameters;
        }
        else if (oper.size() == 2)
        {
     	  parameters.put("ERC", oper.get(0));
     	  // The second operand becomes DEC, and a single-quoted literal such as 'AB' is stored
     	  // wrapped in double quotes.
     	  parameters.put("DEC", valueToString(oper.get(1)));
    	  return parameters;
        }
		// Reached only with zero operands, so an empty operand list gives null rather than an
		// empty map.
		return null;
	  }
	  
	  protected void convertGxxFAmilyToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) 
	  {
		super.convertToAttributes(microPattern, parameters);
		Object    prmDot = parameters.get("DOT");
		// toString stores any non-null DOT value as text, so a Boolean becomes "true" or "false",
		// which is the form isDotGenerated reads.
		if (prmDot != null) microPattern.getAttributes().put("DOT", prmDot.toString());
	  }

	  protected LinkedHashMap<String, String> convertGxxFamilyToParameters(IMicroPattern microPattern, String operandes) 
	  {
		List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		// Operands are refused only while DOT is unset; then the invalid-sequence marker is
		// removed, a warning is logged and null is returned.
		if (oper.size() > 0 && microPattern.getAttribute("DOT") == null) 
		{
			microPattern.getAttributes().remove("InvalidSequenceInMPConversion");
			logWarning(Messages.SimpleGxxMicroPatternHandler_TOO_MUCH_PARAMETER, microPattern);
			return null;
		}
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String,String>();	

        // *--* Copy results object in the parameters

		if (microPattern.getAttribute("DOT") != null)
		{
    	  // Only DOT goes into the map; without DOT the result is null, even when there are no
    	  // operands.
    	  parameters.put("DOT", microPattern.getAttribute("DOT"));
 	   	  return parameters;
		}
		else
		{
		  return null;
		}
	  }

	  protected void convertPrmFamilyToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) 
	  {
		super.convertToAttributes(microPattern, parameters);
		Object prmPrm = parameters.get("PRM");
		// FIRST_ZONE takes PRM only when PRM is a String; otherwise the attribute keeps whatever
		// the base conversion left.
		if (prmPrm instanceof String)
		{
			microPattern.getAttributes().put("FIRST_ZONE", (String)prmPrm);
		}
	  }
      protected LinkedHashMap<String, String> convertPrmFamilyToParameters(IMicroPattern microPattern, String operandes) 
      {
    	LinkedHashMap<String, String> parameters = new LinkedHashMap<String,String>();
    	// The whole operand string is stored as PRM without being split, so
    	// convertPrmFamilyToAttributes puts it back as FIRST_ZONE exactly as given.
    	parameters.put("PRM", operandes);
    	return parameters;
      }

	  // Wraps a quoted literal in double quotes
	  private static String valueToString(String sValue)
	  {
			String result = sValue;
			// Only a value that both starts and ends with a single quote changes; a lone "'"
			// passes both tests and also gets wrapped.
			if (sValue.startsWith("'") && sValue.endsWith("'"))
			{
				StringBuilder buffer = new StringBuilder(sValue);
				buffer.insert(0, "\"").append("\"");
				result       = buffer.toString();
			}
			return result;
	  }
}
