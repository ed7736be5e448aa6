package com.ibm.pdp.rpp.license;

/**
 * License Management Extension Interface
 * 
 */
public interface ILicenseExtension {

	/*
	 * ===============================================================
	 * 
	 * 
	 * Identification
	 * 
	 * 
	 * ===============================================================
	 */

	public static final String copyright = "Licensed Materials - Property of IBM\n"         //$NON-NLS-1$
                                         + "5725-H03\n"                                     //$NON-NLS-1$ 
                                         + "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/*
	 * ===============================================================
	 * 
	 * 
	 * Interface
	 * 
	 * 
	 * ===============================================================
	 */

    /**
     * Implementors must provide a method that will prompt for a valid
     * license or verify against the expected license feature Id and version.
     * It must return true if the license for the provided feature Id and version was obtained.
     * 
     * @param licenseId
     *            the specific license feature id.
     * @param version
     *            the specific version for the above feature id.
     * @param promptForLicense
     *            if true the license manager must open a dialog to prompt for
     *            license
     * @return true if the license was successfully obtained
     * @throws Exception if the license was not obtained
     */
    boolean requestLicense(String licenseId, String version,
            boolean promptForLicense) throws Exception;

}
