package com.ibm.pdp.pacbase.product.tools;

import com.ibm.cic.licensing.common.LicenseCheck;
import com.ibm.pdp.rpp.license.ILicenseExtension;

public class RPPLicenseExtension implements ILicenseExtension {
	
	/**
	 * Nothing in this class reads this constant.
	 */
	public static final String copyright=  
		"Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	//$NON-NLS-1$

	/**
	 * Requests the license of the fixed product feature; the given id and version are not used.
	 */
	public boolean requestLicense(String licenseId, String licenseVersion, boolean quiet) throws Exception {
		// The generator plugin's default activator is passed as the requester; quiet is forwarded
		// unchanged and the check's result is returned as is.
		return LicenseCheck.requestLicense(com.ibm.pdp.pacbase.generate.Activator.getDefault(),
				"com.ibm.pdp.build.mainfeature.pac", "9.1.1",
				quiet);
	}
}
