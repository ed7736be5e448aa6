/*
 * Emits the COBOL statements for a START on an indexed file. It resets IK to 0, starts the file
 * named by the first two operand characters on the key given by the rest of the operand, and sets
 * IK to 1 on an invalid key. Output is appended only when the processing context passes
 * checkStatus, the reference resolves to a RadicalEntity and an operand is present; otherwise the
 * contribution is left unchanged.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Micro-pattern STA (file START) handler
 * 
 */
public class STAMicroPatternHandler extends AbstractSimpleMicroPatternHandler {
  
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

//Micro pattern identifier
private static final String MPSTA_IDENTIFIER = "STA";
private static final String STA1 = "MOVE 0 TO IK";
private static final String STA2 = "START          ";
private static final String STA3 = "KEY                         ";
private static final String STA4 = "INVALID KEY MOVE 1 TO IK";

/**
 * These suffixes follow the two-character file code in the START line and are chosen by the
 * generated skeleton language; the hyphen-less forms are used for variant 8, which gets a leading
 * space instead.
 */
private static final String FICHIER  = "-FICHIER";
private static final String FILE  = "-FILE";
private static final String FICHIER_VARIANT8  = "FICHIER";
private static final String FILE_VARIANT8  = "FILE";


    public String getId() {
        return MPSTA_IDENTIFIER;
    }

    protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    	if (checkStatus(microPattern.getProcessingContext())){
    		EObject obj = searchReference(microPattern) ;    
    	    if (obj instanceof RadicalEntity){
    	    	String operandes = operandes(microPattern) ; 
    	    	PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity)obj, microPattern) ;
    	    	if (operandes != null){
    	    		// The operand must hold at least two characters, or substring throws; for
    	    		// example "AB-KEY" gives file code "AB" and key text "-KEY".
    	    		String sdName = operandes.substring(0,2) ;
    	    		String operandesSuite = operandes.substring(2) ;
    	    		char programVariant = SearchVariantFor((RadicalEntity) obj) ;
    	    		// Eleven spaces place each statement in COBOL Area B, starting at column 12.
    	    		contribution.append("           ") ;
    	    		contribution.append(STA1) ;        
    	    		contribution.append(NEW_LINE) ; 
    	    		contribution.append("           ") ;
    	    		contribution.append(STA2) ;    
    	    		if (programVariant == '8'){
						contribution.append(" ") ;
					}
    	    		contribution.append(sdName) ;
    	    		// For code "AB", English gives "AB-FILE" (variant 8: " ABFILE") and French
    	    		// gives "AB-FICHIER"; any other language leaves the bare code.
    	    		if (languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL){
    	    			if (programVariant == '8'){
							contribution.append(FILE_VARIANT8) ;
						} else {
							contribution.append(FILE) ;
						}       
    	    		}
    	    		else if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL){
    	    			if (programVariant == '8'){
							contribution.append(FICHIER_VARIANT8) ;
						} else {
							contribution.append(FICHIER) ;
						}    		
    	    		}
    	    		contribution.append(NEW_LINE) ;
    	    		contribution.append("           ") ;
    	    		contribution.append(STA3) ;  
    	    		contribution.append(operandesSuite) ;
    	    		contribution.append(NEW_LINE) ; 
    	    		contribution.append("           ") ;
    	    		contribution.append(STA4) ;  
    	    		contribution.append(NEW_LINE) ;
    	    	}  
    	    }
    	}
    	
    }
}
