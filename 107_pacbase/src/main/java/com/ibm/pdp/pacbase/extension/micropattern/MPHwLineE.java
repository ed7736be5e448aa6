package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

/**
 * Handles PDPWE lines; the PICTURE comes from the data element's input format.
 */
public class MPHwLineE  extends MPHwLine {


    /**
     * The micro-pattern identifier
     */
    private static String MPWE_IDENTIFIER = "PDPWE";

    /**
     * Return the MPWE_IDENTIFIER static identifier
     * 
     * @return The MPWE_IDENTIFIER static identifier
     */
    public static String Identifier() {
        return MPWE_IDENTIFIER;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdentifier() {
        return Identifier();
    }

	@Override
	public String getFormat(PacDataElementDescription desc)
	{
		return desc.getInputFormat();
	}

}
