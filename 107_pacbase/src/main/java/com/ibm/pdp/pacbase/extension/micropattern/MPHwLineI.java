package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

/**
 * Handles PDPWI lines; the PICTURE comes from the data element's internal format.
 */
public class MPHwLineI extends MPHwLine {


    /**
     * The micro-pattern identifier
     */
    private static String MPWI_IDENTIFIER = "PDPWI";

    /**
     * Return the MPWI_IDENTIFIER static identifier
     * 
     * @return The MPWI_IDENTIFIER static identifier
     */
    public static String Identifier() {
        return MPWI_IDENTIFIER;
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
		return desc.getInternalFormat();
	}
}
