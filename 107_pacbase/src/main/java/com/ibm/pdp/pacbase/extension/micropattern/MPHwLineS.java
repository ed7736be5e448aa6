package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

/**
 * Handles PDPWS lines; the PICTURE comes from the data element's output format.
 */
public class MPHwLineS  extends MPHwLine {


    /**
     * The micro-pattern identifier
     */
    private static String MPWS_IDENTIFIER = "PDPWS";

    /**
     * Return the MPWS_IDENTIFIER static identifier
     * 
     * @return The MPWS_IDENTIFIER static identifier
     */
    public static String Identifier() {
        return MPWS_IDENTIFIER;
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
		return desc.getOutputFormat();
	}
}
