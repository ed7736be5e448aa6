package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

/**
 * Design with the entities and printable files used to derive its sources
 *
 */
public class PacSourceDerivationDesign {

    /**
     * Current design
     */
    private RadicalEntity _design;

    /**
     * Entities checked to generate a given source
     */
    private List<RadicalEntity> _previousEntities;

    /**
     * List of printable source files generated in this design
     */
    private List<String> _printableGeneratedFiles;

    /**
     * Constructor 
     * @param design current design
     * @param entities entities checked to generate a given source
     * @param printableGeneratedFiles list of printable source files generated in this design
     */
    PacSourceDerivationDesign(RadicalEntity design,
        List<RadicalEntity> entities,
        List<String> printableGeneratedFiles) {
        // The lists are kept as given, not copied, so the caller and this object share them; the
        // getters return these same lists, so changes made through a getter affect this object.
        _design = design;
        _previousEntities = entities;
        _printableGeneratedFiles = printableGeneratedFiles;
    }
    
    public RadicalEntity getDesign() {
        return _design;
    }
    
    public List<RadicalEntity> getPreviousEntities() {
        return _previousEntities;
    }
    
    public List<String> getPrintableGeneratedFiles() {
        return _printableGeneratedFiles;
    }
    
    /**
     * Only the design can be replaced after construction; both list references stay fixed.
     */
    public void setDesign(RadicalEntity design) {
        _design = design;
    }
    
    public static final String copyright = 
        "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright IBM Corp. 2010.   " + //$NON-NLS-1$
        "All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or " + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
        "Contract with IBM Corp."; //$NON-NLS-1$
}
