/*
 * Builds the COBOL for the TIF micro-pattern. It moves the first operand into DAT8E and DAT6C and
 * splits that into hours, minutes and seconds. It sets both time separators to a colon quoted with
 * the context's alphanumeric delimiter, then moves TIMDAY to a target. The target is the remaining
 * operands, or the first operand again when there is only one. getLevelsForThisID lists the
 * working-storage levels these statements refer to.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Micro Pattern handler for TIF
 * 
 * 
 */
public class TIFMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {


	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return "TIF"; //$NON-NLS-1$
	}

	/*
	 * Generates the time-of-day moves for the TIF micro-pattern
	 */
	protected String  handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		EObject obj = searchReference(microPattern) ;		
		if (obj instanceof RadicalEntity){
			List<String> operandes = analyseOperande(operandes(microPattern)) ; 
			// When there is no operand at all, a warning is logged and no code is produced.
			if(operandes.size() < 1) {
				logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
				return "";
			}
			String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER");
			String dat1 = null , dat2 = null ;
			String datx , daty ;
			int del1 , del2 ;
		    if (operandes.size() > 0){
		    	dat1 = operandes.get(0);
		    }
		    if (operandes.size() > 1){
		    	dat2 = operandes.get(1);
		    }
		    if (operandes.size() > 2){
		    	int index = 2 , all = operandes.size() ;
		    	while (index < all){
		    		// Operands past the second are joined onto it with single spaces, so operands
		    		// A, B, C give source A and target "B C".
		    		dat2 = dat2.concat(" ").concat(operandes.get(index++));
		    		}
		    	}
		    
		    // When the first operand spans lines, only the text before its first line break stays
		    // as the source. The rest is put in front of the target, or becomes the target if
		    // there was none.
		    if (dat1 != null && dat1.length() > 0){
		        del1 = dat1.indexOf(NEW_LINE) ;
		        if ( del1 > 0){
		        	datx = dat1.replace(NEW_LINE, " ");
		        	dat1 = datx.substring(0, del1);
		        	daty = datx.substring(del1++);	
		        	if (dat2 != null){
		        	     dat2 = new StringBuilder(daty).append(" ").append(dat2).toString();
		        	}else {
		        		 dat2 = daty ;      
		        	}
		        }		        	
		    }
		    // Each CRLF in the target is followed by eleven spaces so continuation lines stay in
		    // Area B.
		    if (dat2 != null && dat2.length() > 0){
		    	del2 = dat2.indexOf("\r\n") ;
		    	if ( del2 > 0){		        	
		        	dat2 = dat2.replace("\r\n", "\r\n           ");	        			  			   
		    	}		        	
		    }
			StringBuilder result = new StringBuilder (160) ;
			result.append ("           "); //instruction
			result.append ("MOVE        ");
			if (dat1 != null){
					result.append (dat1) ;      
			}			
			result.append (NEW_LINE) ;
			result.append ("           ");
			result.append ("TO DAT8E DAT6C");
			result.append (NEW_LINE) ;
			result.append ("           ");           
			result.append ("MOVE DAT61C TO TIMHOU  MOVE DAT62C TO TIMMIN"); 
			result.append (NEW_LINE) ;
			result.append ("           ");
			result.append ("MOVE DAT82E TO TIMSEC MOVE "); 
			result.append (alphanumeric_Delimiter);
			result.append (":");
			result.append (alphanumeric_Delimiter);
			result.append (" TO TIMS1 TIMS2");	 
  			// With a second operand, TIMDAY goes there; with only one, the source operand itself
  			// receives TIMDAY.
  			if (dat2 != null) {
				result.append (NEW_LINE) ;
	  			result.append("           "); //instruction
	  			result.append("MOVE TIMDAY ");
	  			result.append("TO   ");
	  			result.append (dat2);
  			} else if (dat1 != null) {
				result.append (NEW_LINE) ;
	  			result.append("           "); //instruction
	  			result.append("MOVE TIMDAY ");
	  			result.append("TO   ");
				result.append (dat1);
			}
		    result.append (NEW_LINE) ;
		    return result.toString();
		}
		return "";
		
	}
	
	/**
	 * Lets the operand span several source lines, which the line-break handling above relies on.
	 */
	@Override
	public boolean isMultipleLinesAllowed(){
		return true;
		
	}
	
	/**
	 * Returns the levels that the generated statements refer to, so their declarations are
	 * generated alongside.
	 */
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(){
		//levels and tag name refered in the technical identifier
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = 
			{
				LEVEL_01_DAT6,
				LEVEL_01_DAT8,
				LEVEL_01_DAT8E,
				LEVEL_01_DAT6C,
				LEVEL_01_DAT8C,
				LEVEL_01_TIMCO,
				LEVEL_01_TIMDAY,
				LEVEL_01_DATSEP,
				LEVEL_01_DATSEW
			};
	
		return res;
	}
  
}
