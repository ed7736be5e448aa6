/*
 * Answers license requests for the tools: requestLicense ignores the requested id and version,
 * always asks LicenseCheck for one fixed feature id and version through the generate plugin's
 * activator, and passes only quiet through.
 */
package com.ibm.pdp.pacbase.product.tools;

import com.ibm.cic.licensing.common.LicenseCheck;
import com.ibm.pdp.rpp.license.ILicenseExtension;

public class RPPLicenceExtension implements ILicenseExtension {

	/** Copyright notice. */
	public final static String copyright = 
			"Licensed Materials - Property of IBM\n" + 
			"5725-H03\n" + 
			"(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure " + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.";

	public boolean requestLicense(String licenseId, String licenseVersion, boolean quiet) throws Exception {
		return LicenseCheck.requestLicense(com.ibm.pdp.pacbase.generate.Activator.getDefault(), "com.ibm.pdp.build.mainfeature.pac", "9.7.1", quiet); 
	}
}
