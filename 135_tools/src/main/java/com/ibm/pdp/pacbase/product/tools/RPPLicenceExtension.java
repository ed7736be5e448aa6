package com.ibm.pdp.pacbase.product.tools;

import com.ibm.cic.licensing.common.LicenseCheck;
import com.ibm.pdp.rpp.license.ILicenseExtension;

/**
 * This class implements the <code>ILicenseExtension</code> interface. <br>
 * <br>
 * The <code>ILicenseExtension</code> interface is used by the RPP product to
 * manage licensed features.
 */
public class RPPLicenceExtension implements ILicenseExtension {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  public boolean requestLicense(String licenseId,
                                String licenseVersion,
                                boolean quiet) throws Exception {

    // The requested id and version are ignored; the fixed feature id and version are checked.
    return LicenseCheck.requestLicense(com.ibm.pdp.pacbase.generate.Activator.getDefault(),
        "com.ibm.pdp.build.mainfeature.pac",
        "9.7.3",
        quiet);
  }

}
