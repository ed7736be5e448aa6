/*
 * Validates a code typed for a new data unit in a Pacbase program or dialog. It returns a
 * localized error message, or an empty string when the code is accepted. The static check method
 * loads its messages from the plugin resources on the first call only. It then tests for null, for
 * a length of two, for allowed characters and for uniqueness among the radical's CD-lines and
 * W-lines. All state is static and shared by every caller.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.emf.common.util.EList;

public class DataUnitNameValidator {
	
	//NLS
	private static String MUST_NOT_BE_NULL= "Must not be null";
	/**
	 * These defaults hold only until the first check call replaces them with resource strings.
	 */
	private static String LENGTH_MUST_BE_2= "The length must be of 2 characters";
	private static String CHAR_MUST_BE_ALPHANUM= "The characters must only be alphabetic or numeric";
	private static String CDLINE_ALREADY_EXISTS= "This code is already used";	
	
	//this flag is used the first time to get information messages from the resource file
	private static boolean firstTime = true;
	

    /**
     * Check the validity of the name entered
     */
    public static String check(RadicalEntity radical, String name) {
    	
        // After this first load, later calls reuse the static message fields without reading the
        // resources again.
        if (firstTime) {
        	initNLS();
            firstTime = false;
        }    	
    	
        if (name == null) {
            return MUST_NOT_BE_NULL;
        }
        else {
        	// The length, character and uniqueness checks all run on the uppercased form, so "ab"
        	// is tested as "AB".
        	String tmp = name.toUpperCase();
        	
            // For example, "A1" passes this test, while "A" or "ABC" returns the length message.
            if (tmp.length() != 2) {
                return LENGTH_MUST_BE_2;
            }
            else if (!PacDesignViewUtil.isPurePacbaseAlphanumeric(tmp)) {
                return CHAR_MUST_BE_ALPHANUM;
            }
            else {
            	//check for code in program already used
            	//CDLines for a Program and W-Lines for the Working IO variables
            	if(radical instanceof PacProgram) {
            		
	            	// A program's code must not collide with any of its CD-lines or W-lines, so
	            	// both lists are searched.
	            	PacProgram pacP = (PacProgram)radical;
	            	EList eltListCDLine = pacP.getCDLines();
	            	EList eltListWLine =  pacP.getWLines();                        
	            		
	            	//CDLine name exists
	            	if( (PacDesignViewUtil.isCDLineNameAlreadyUsed(eltListCDLine , tmp)) ||
	            		(PacDesignViewUtil.isWLineNameAlreadyUsed(eltListWLine , tmp)) )	            		
	            		return CDLINE_ALREADY_EXISTS;
	            	
            	}
            	else if(radical instanceof PacAbstractDialog) {
            		
            		// A dialog has only W-lines to check against.
            		PacAbstractDialog pacPD = (PacAbstractDialog)radical;
            	   
            		//PacAbstractWLine list 
            		EList eltListWLine =  pacPD.getWLines();
            		
            		//PacAbstractWLine name exists
            		if( PacDesignViewUtil.isWLineNameAlreadyUsed(eltListWLine , tmp) )
	            		return CDLINE_ALREADY_EXISTS;
            	}
            }
        }
        // An empty string signals a valid code. A radical that is neither a program nor a dialog
        // skips the uniqueness check.
        return "";
    }
        
 
	/**
	 * Initialize messages
	 */
	private static void initNLS() {
    	
        // Resource keys take the form "DataUnitNameValidator." followed by the message field name.
        String keyPrefix = DataUnitNameValidator.class.getSimpleName() + ".";
        MUST_NOT_BE_NULL = PdpPacbasePlugin.getString( keyPrefix + "MUST_NOT_BE_NULL");
        LENGTH_MUST_BE_2 = PdpPacbasePlugin.getString( keyPrefix + "LENGTH_MUST_BE_2");
        CHAR_MUST_BE_ALPHANUM = PdpPacbasePlugin.getString( keyPrefix + "CHAR_MUST_BE_ALPHANUM");
        CDLINE_ALREADY_EXISTS = PdpPacbasePlugin.getString( keyPrefix + "CDLINE_ALREADY_EXISTS");

    }
}
