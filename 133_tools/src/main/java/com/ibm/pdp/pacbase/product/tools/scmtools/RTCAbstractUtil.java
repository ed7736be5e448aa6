/*
 * Declares the script-building steps that each operating-system subclass implements. Every method
 * appends its fragment to the StringBuilder it is given, so a caller assembles one script by
 * calling these methods in turn on the same builder.
 */
package com.ibm.pdp.pacbase.product.tools.scmtools;

/**
 * Base class for operating system specific utilities generating the RTC scripts.
 */

public abstract class RTCAbstractUtil {

	/**
	 * File legal copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The values passed here are written into the script's setup section, which later fragments
	 * depend on.
	 */
	public abstract void createHeader(StringBuilder text, String localWs, String scmtoolsPathName, String jazzUri,
			String userId, String wksName, String projectAreaName, String streamName, String logFile,
			boolean isFirstLoad);

	public abstract void createFooter(StringBuilder text, boolean debug);

	public abstract void createComponent(StringBuilder text, String componentName);

	public abstract void createComponentFooter(StringBuilder text);

	public abstract void createUploadFooter(StringBuilder text, boolean debug);

	/**
	 * The project-kind flags let an implementation vary the emitted commands per project.
	 */
	public abstract void uploadComponent(StringBuilder text, String projectName, boolean isCobolProject,
			boolean isNewProject);

	/**
	 * Appends timestamp commands; the Linux subclass emits them between steps when debug output is
	 * requested.
	 */
	public abstract void addTime(StringBuilder text);

}
