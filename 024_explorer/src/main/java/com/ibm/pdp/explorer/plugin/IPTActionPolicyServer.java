package com.ibm.pdp.explorer.plugin;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 5725-H03
 * Extensible Entity Explorer Plugin API.
 */
public interface IPTActionPolicyServer
	{
	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Return the artifacts which reference the given artifacts on the server side.
	 * 
	 * @param artifactIds
	 *            the Set of the referenced artifacts. ALWAYS FULL NAMES.
	 * @param referencesKinds
	 *            the type of references requested
	 * @param progressMonitor
	 *            the progress monitor
	 * @return the set of artifacts with references to the inputted artifacts.
	 */
	Set<String> withServerReferences(Set<String> artifactIds, int referencesKinds, IProgressMonitor progressMonitor);

	}
