/*
 * Validates a two-character data unit name typed into an input dialog, returning null when it is
 * accepted and a message otherwise. isValid checks in order: null, length exactly 2, unchanged
 * name, Pacbase-alphanumeric characters, then uniqueness against the owning entity's lines. The
 * first failing check decides the message.
 */
package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.designview.contentprovider.PacDesignViewUtil;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IInputValidator;

/**
 * Specific IInputValidator for PacDataUnit creation in Pac designer view 
 */
public class PacDataUnitValidator implements IInputValidator{
    
    /**
     * Messages are read once, when the class loads.
     */
    private static String MUST_NOT_BE_NULL = Messages.PacDataUnitValidator_MUST_NOT_BE_NULL;
    
    private static String LENGTH_MUST_BE_2 = Messages.PacDataUnitValidator_LENGTH_MUST_BE_2;
    
    private static String CHAR_MUST_BE_ALPHANUM = Messages.PacDataUnitValidator_CHAR_MUST_BE_ALPHANUM;
    
    private static String CDLINE_ALREADY_EXISTS = Messages.PacDataUnitValidator_CDLINE_ALREADY_EXISTS;
    
    /**
     * Owner entity whose CD and W lines the new name must not clash with.
     */
    RadicalEntity _radicalEntity;
    /**
     * Current name, which is accepted again without the remaining checks.
     */
    String        _oldDataUnitName;
    
    public static final String copyright = 
        "Licensed Materials - Property of Example Corp\n" +           //$NON-NLS-1$
        "5724-T07\n" +                                               //$NON-NLS-1$
        "(C) Copyright Example Corp. 2010.   " +                     //$NON-NLS-1$
        "All rights reserved.\n" +                                   //$NON-NLS-1$
        "US Government Users Restricted Rights - "  +                //$NON-NLS-1$
        "Use, duplication or disclosure restricted by " +            //$NON-NLS-1$
        "GSA ADP Schedule Contract with Example Corp.";              //$NON-NLS-1$
    
    /**
     * Constructor
     * @param radEntity
     */
    public PacDataUnitValidator( RadicalEntity radEntity, String oldDataUnitName ) {
        _radicalEntity = radEntity;
        _oldDataUnitName = oldDataUnitName;
    }

    /**
     * Default Validator
     */
    public String isValid(String dataUnitName) {
        
        if ( dataUnitName == null ) {
            return MUST_NOT_BE_NULL;
        }
        if ( dataUnitName.length() != 2 ) {
            return LENGTH_MUST_BE_2;
        }
        // Case is ignored, so with old name a1 the input A1 passes even before the alphanumeric
        // and duplicate checks.
        if ( dataUnitName.equalsIgnoreCase(_oldDataUnitName) ) { // Default case 
            return null;
        }
        if ( !(PacDesignViewUtil.isPurePacbaseAlphanumeric(dataUnitName)) ) {
            return CHAR_MUST_BE_ALPHANUM;
        }
        // check that name has no already be used in a CDLine or a WLine
        if ( _radicalEntity instanceof PacProgram ) {
            // Programs check both CD and W lines, and either clash returns the same CD-line
            // message.
            PacProgram program = (PacProgram) _radicalEntity;
            EList cdLines = program.getCDLines();
            EList wLines  = program.getWLines();
            if ( PacDesignViewUtil.isCDLineNameAlreadyUsed(cdLines, dataUnitName)
                 || PacDesignViewUtil.isWLineNameAlreadyUsed(wLines, dataUnitName) ) {
                return CDLINE_ALREADY_EXISTS;
            }
        }
        else if ( _radicalEntity instanceof PacAbstractDialog ) {
            // Dialogs have only W lines to check; any other entity type skips the duplicate check
            // entirely.
            PacAbstractDialog dialog = (PacAbstractDialog) _radicalEntity;
            EList wLines  = dialog.getWLines();
            if ( PacDesignViewUtil.isWLineNameAlreadyUsed(wLines, dataUnitName) ) {
                return CDLINE_ALREADY_EXISTS;
            }
        }
        return null;
    }
}
