package com.ibm.pdp.pacbase;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * RationalPlatformDetector detect which PLatform (RDZ/RDP/RDZEE) is running.
 */
public class RationalPlatformDetector {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * The Enum Platform_Type.
   */
  public enum Platform_Type {
    /** RDZ. */
    RDZ,
    /** RDP. */
    RDP,
    /** RDZ Enterprise. */
    RDZ_Entreprise,
    /** Unknown Platform. */
    UNKNOWN_PLATFORM
  };

  /**
   * Checks if bundle/feature symbolicName is Power Related.
   * 
   * @param symbolicName
   *          the symbolic name of the bundle or feature
   * @return the result of the test.
   */
  private static boolean isAPowerBundle(String symbolicName) {
    // A name counts as Power related when it starts with one of these prefixes. The trailing dot
    // stops a name that only extends the last word, such as "com.ibm.etools.aixtools", from
    // matching. A null name throws NullPointerException.
    return symbolicName.startsWith("com.ibm.etools.aix.") //$NON-NLS-1$
        || symbolicName.startsWith("com.ibm.etools.unix.") //$NON-NLS-1$
        || symbolicName.startsWith("com.ibm.debug.power."); //$NON-NLS-1$
  }

  /**
   * Checks if bundle/feature symbolicName is z/OS Related.
   * 
   * @param symbolicName
   *          the symbolic name of the bundle or feature
   * @return the result of the test.
   */
  private static boolean isAzOSBundle(String symbolicName) {
    // A name counts as z/OS related when it starts with one of these prefixes. The match is
    // case-sensitive, and the trailing dot is part of each prefix.
    return symbolicName.startsWith("com.ibm.cics.zos.")
        || symbolicName.startsWith("com.ibm.etools.mvs.") //$NON-NLS-1$
        || symbolicName.startsWith("com.ibm.etools.zoside.") //$NON-NLS-1$
        || symbolicName.startsWith("com.ibm.etools.zseries."); //$NON-NLS-1$
  }

  /**
   * Gets The Platform Type.
   * 
   * @param plugin
   *          A Plugin used to analyse loaded bnundles.
   * @return the platform type
   */
  public static Platform_Type getPlatformType(Plugin plugin) {

    Bundle _bundle = plugin.getBundle();
    BundleContext bundleContext = _bundle.getBundleContext();

    // getBundles lists every installed bundle, not only active ones, so a bundle counts as present
    // as soon as it is installed.
    Bundle[] bundles = bundleContext.getBundles();
    int bundlesLen = bundles.length;
    boolean zBundlesPresent = false;
    boolean powerBundlesPresent = false;
    Bundle aBundle;
    String name;
    for (int i = 0; i < bundlesLen; i++) {
      aBundle = bundles[i];
      name = aBundle.getSymbolicName();

      if (isAPowerBundle(name))
        powerBundlesPresent = true;

      if (isAzOSBundle(name))
        zBundlesPresent = true;

      // to avoid checking the end of the list
      if (zBundlesPresent && powerBundlesPresent)
        break;
    }

    // The combined case must be tested first. Otherwise a platform with both families would be
    // reported as RDZ or RDP.
    if (zBundlesPresent && powerBundlesPresent) {
      return Platform_Type.RDZ_Entreprise;
    }
    if (zBundlesPresent) {
      return Platform_Type.RDZ;
    }
    if (powerBundlesPresent) {
      return Platform_Type.RDP;
    }
    return Platform_Type.UNKNOWN_PLATFORM;
  }
}
