/*
 * Produces an ACCEPT of the system time into TIMCO and, when an operand is given, a MOVE of TIMCO
 * to that operand. Code is produced only when the reference resolves to a RadicalEntity. The
 * declared levels name the working-storage items these statements use.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Micro Pattern handler for TIM
 * 
 * 
 */
public class TIMMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {


	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return "TIM"; //$NON-NLS-1$
	}

	/*
	 * Generates the ACCEPT of the time and its optional move for the TIM micro-pattern
	 */
	protected String  handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		EObject obj = searchReference(microPattern) ;		
		if (obj instanceof RadicalEntity){
			String date = operandes(microPattern) ; 			
			StringBuilder result = new StringBuilder (160) ;
			result.append ("           ");
			result.append ("ACCEPT TIMCO FROM TIME");
			result.append (NEW_LINE) ;
  			// Without an operand, only the ACCEPT line is produced.
  			if (date != null){
  	  			result.append("           "); 
  	  			result.append("MOVE TIMCO ");
  	  			result.append(" TO  ");
  	  			// A multi-line operand is laid out over several COBOL lines, each indented by the
  	  			// eleven spaces passed here.
  	  			result.append (addSeveralCobolLines(date, "           "));
  	  			result.append (NEW_LINE );
  	  		} 
		    return result.toString();
		}
		return "";

	}

	/**
	 * Allows the operand to span several lines, which the call above handles.
	 */
	@Override
	public boolean isMultipleLinesAllowed(){
		return true;
		
	}
	
	/**
	 * The list includes TIMCO, the item that receives the ACCEPT.
	 */
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(){
		//levels and tag name refered in the technical identifier
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = 
			{
				LEVEL_01_DAT6,
				LEVEL_01_DAT8,
				LEVEL_01_TIMCO,
				LEVEL_01_TIMDAY,
				LEVEL_01_DATSEP,
				LEVEL_01_DATSEW
			};
	
		return res;
	}
  
}
