/*
 * Builds a bash script that drives the lscm command line to put local project folders under Jazz
 * source control, appending it piece by piece to a StringBuilder supplied by the caller.
 * createHeader must come first: it exports the shell variables (jazz_uri, jazz_wsp, jazz_Stream,
 * LocalLWS, UPDATE_LOAD and others) that the later fragments read, then logs in and creates the
 * repository workspace. createComponent and shareComponent are then emitted once for each
 * component or project, and createFooter ends the script with a snapshot, a logout and a daemon
 * stop. After each lscm step, the script saves the exit status in OUT and prints a localized
 * message when it is non-zero.
 */
package com.ibm.pdp.pacbase.product.tools.scmtools;

import com.ibm.pdp.pacbase.product.tools.RppProductMessages;

/**
 * Class with Linux specific methods generating the RTC shell script.
 */
public class RTCLinuxUtil extends RTCAbstractUtil {

	/**
	 * File legal copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Line terminator appended after each emitted script line.
	 */
	private static String CR = "\n"; //$NON-NLS-1$

	/**
	 * This is a shell reference rather than a path, so bash resolves the log location when the
	 * script runs; every method except createHeader writes this text into its redirections.
	 */
	private static String LOGFILE = "$LogFile"; //$NON-NLS-1$

	/**
	 * Method to create the shell header: environment, login and repository workspace creation.
	 */
	@Override
	public void createHeader(StringBuilder text, String localWs, String scmtoolsPathName, String jazzUri,
			String userId, String wksName, String projectAreaName, String streamName, String LOGFILE,
			boolean isFirstLoad) {

		//shell header
		text.append("#!/bin/bash"); //$NON-NLS-1$
		// The LOGFILE parameter shadows the static field here, so the header's rm, date and create
		// ws lines use the caller's log file text, while all other methods write the $LogFile
		// reference.
		text.append(CR);
		text.append(CR);
		text.append("# Fill the following line to add the folder containing the lscm command"); //$NON-NLS-1$
		text.append(CR);
		text.append("export LSCM_USE_JAVA_FEC=TRUE"); //$NON-NLS-1$
		text.append(CR);

		// UPDATE_LOAD defaults to 0 and becomes 1 only when the environment variable
		// RPP_UPDATE_LOAD is exactly the string true; shareComponent wraps its changeset and
		// checkin steps in tests on this flag.
		text.append("export UPDATE_LOAD=0");
		text.append(CR);

		text.append("if [ \"$RPP_UPDATE_LOAD\" = \"true\" ]; then"); //$NON-NLS-1$
		text.append(CR);
		text.append("     export UPDATE_LOAD=1"); //$NON-NLS-1$
		text.append(CR);
		text.append("fi"); //$NON-NLS-1$
		text.append(CR);
		// Prepends the given folder so that the lscm commands below are found ahead of other PATH
		// entries; the value is quoted so that spaces survive.
		text.append("export PATH=\"" + scmtoolsPathName + ":$PATH" + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append(CR);
		text.append("# Name of the repository workspace"); //$NON-NLS-1$
		text.append(CR);
		// These exported names are the contract with the other methods, whose fragments expand
		// $jazz_wsp, $jazz_id, $jazz_uri, $project_area and $jazz_Stream instead of embedding the
		// values again.
		text.append("export jazz_wsp=" + wksName); //$NON-NLS-1$
		text.append(CR);
		text.append(CR);
		text.append("# Fill the following line with your Jazz user id"); //$NON-NLS-1$
		text.append(CR);
		text.append("export jazz_id=" + userId); //$NON-NLS-1$
		text.append(CR);
		text.append(CR);
		text.append("# Fill the following line with the Jazz uri"); //$NON-NLS-1$
		text.append(CR);
		text.append("export jazz_uri=" + jazzUri); //$NON-NLS-1$
		text.append(CR);
		text.append(CR);
		text.append("# Fill the following line with the project area name"); //$NON-NLS-1$
		text.append(CR);
		text.append("export project_area=\"" + projectAreaName + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append(CR);
		text.append("# Fill the following line with the Jazz stream"); //$NON-NLS-1$
		text.append(CR);
		text.append("export jazz_Stream=\"" + streamName + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append(CR);
		text.append("# Fill the following line with the snapshot name"); //$NON-NLS-1$
		text.append(CR);
		// Snapshot and Comment are written with the value xx for the user to fill in; createFooter
		// names the snapshot from $Snapshot, and shareComponent passes $Comment to create cs.
		text.append("export Snapshot=\"xx\""); //$NON-NLS-1$
		text.append(CR);
		text.append(CR);
		text.append("# Fill the following line with the changeset comment"); //$NON-NLS-1$
		text.append(CR);
		text.append("export Comment=\"xx\"");
		text.append(CR);
		text.append(CR);
		text.append("export LocalLWS=\""); //$NON-NLS-1$
		text.append(localWs + "\""); //$NON-NLS-1$
		text.append(CR);
		text.append(CR);
		// The cd must come before the .metadata and .jazz5 steps because both paths are relative
		// to the local workspace folder.
		text.append("cd \"$LocalLWS\""); //$NON-NLS-1$
		text.append(CR);
		text.append("if [ ! -d .metadata ]; then mkdir .metadata; fi;"); //$NON-NLS-1$
		text.append(CR);
		text.append("rm -rf .jazz5"); //$NON-NLS-1$
		text.append(CR);
		// Deleting the log and then appending the date gives each run a fresh log that starts with
		// a timestamp.
		text.append("rm -f " + LOGFILE); //$NON-NLS-1$
		text.append(CR);
		text.append("date >> " + LOGFILE); //$NON-NLS-1$
		text.append(CR);
		text.append(CR);
		text.append("lscm login -r $jazz_uri -n Batch -u $jazz_id -c");
		text.append(CR);
		text.append(CR);

		text.append("echo \"" + RppProductMessages._SCMTOOLS_ENTRIES_Create_Workspace + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append(
				"lscm create ws -u $jazz_id -r $jazz_uri -s \"$jazz_Stream\" \"$jazz_wsp\" >> " + LOGFILE); //$NON-NLS-1$
		text.append(CR);
		// The exit status is copied at once because the following test and echo would replace $?.
		text.append("OUT=$?"); //$NON-NLS-1$
		text.append(CR);
		text.append("if [ \"$OUT\" != \"0\" ]; then");
		text.append(CR);
		// The failure is only reported on the console; the script carries on with the next steps.
		text.append("   echo \"" + RppProductMessages._SCMTOOLS_ENTRIES_Create_Workspace_Failed + " $jazz_wsp" + " : Code $OUT. \""); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append("fi"); //$NON-NLS-1$
		text.append(CR);
		text.append(CR);
	}

	@Override
	public void createFooter(StringBuilder text, boolean debug) {
		// Takes a snapshot of the stream named by $jazz_Stream, then logs out, stops the scm
		// daemon for the local workspace and appends a closing date to the log.
		text.append(CR);
		text.append("echo \"" + RppProductMessages._SCMTOOLS_ENTRIES_CreateComp + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append("lscm create ss -r $jazz_uri \"$jazz_Stream\" -n \"$Snapshot\" >> " + LOGFILE); //$NON-NLS-1$
		text.append(CR);
		text.append("OUT=$?"); //$NON-NLS-1$
		text.append(CR);
		text.append("if [ \"$OUT\" != \"0\" ]; then");
		text.append(CR);
		text.append(
				"   echo \"" + RppProductMessages._SCMTOOLS_ENTRIES_Create_Snapshot_Failed + " $Snapshot" + " : Code $OUT. \""); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append("fi");
		text.append(CR);
		text.append("lscm logout -r $jazz_uri");
		text.append(CR);
		text.append("scm daemon stop \"$LocalLWS\""); //$NON-NLS-1$
		text.append(CR);
		text.append("date >> " + LOGFILE); //$NON-NLS-1$
		text.append(CR);
	}

	/**
	 * Method to create a component and set its owning project area.
	 */
	@Override
	public void createComponent(StringBuilder text, String componentName) {
		//Component header

		text.append(CR);
		// Creates one component in the repository workspace; the lscm output goes to the log with
		// stderr merged, so only the localized echo lines reach the console.
		text.append("echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_CreateComp + "\"", //$NON-NLS-1$
						new String[] { componentName } ));
		text.append(CR);
		text.append(
				"lscm create comp -r $jazz_uri \"" + componentName + "\" \"$jazz_wsp\" >> " + LOGFILE + " 2>&1"); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append("OUT=$?"); //$NON-NLS-1$
		text.append(CR);

		text.append("if [ \"$OUT\" != \"0\" ]; then");
		text.append(CR);
		// Exit code 3 is reported as the component already existing; any other non-zero code is
		// printed as a failure both to the log and to the console. For example, OUT=3 prints only
		// the exists message, while OUT=1 produces the two failure lines.
		text.append("  if [ \"$OUT\" = \"3\" ]; then");
		text.append(CR);
		text.append("    echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_CompExists + "\"", //$NON-NLS-1$
						new String[] { componentName } ));
		text.append(CR);
		text.append("  else");
		text.append(CR);
		text.append("   echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Create_Component_Failed + "\"",
						new String[] { componentName } )
				+ " : Code $OUT.   >> " + LOGFILE);
		text.append(CR);
		text.append("   echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Create_Component_Failed + "\"",
						new String[] { componentName } )
				+ " : Code $OUT. ");
		text.append(CR);
		text.append("  fi");
		text.append(CR);
		text.append("else");
		text.append(CR);
		// Runs only when creation returned 0 and sets the new component's owner to $project_area;
		// the component name is inserted literally here rather than through a variable.
		text.append(" lscm component propertyset ownedby \"$project_area\" " + componentName + "  -r $jazz_uri"
				+ " >> " + LOGFILE + " 2>&1");
		text.append(CR);
		text.append("fi");
		text.append(CR);
		text.append(CR);
	}

	@Override
	public void createComponentFooter(StringBuilder text) {
		// Emits only spacing: two line feeds separate component sections.
		text.append(CR);
		text.append(CR);
	}

	/**
	 * Emits spacing after the share sections, in the same way as createComponentFooter; this
	 * method is not part of the base class contract.
	 */
	public void createShareFooter(StringBuilder text, boolean debug) {
		text.append(CR);
		text.append(CR);
	}

	/**
	 * Emits the steps for one project: share it into $Component, create a changeset and check in
	 * only when UPDATE_LOAD is set, then always deliver the component from $jazz_wsp. With debug
	 * on, each timestamp is written after the exit status has been captured, so the date commands
	 * leave OUT untouched.
	 */
	public void shareComponent(StringBuilder text, String projectName, boolean isCobolProject, boolean debug) {
		if (debug)
			addTime(text);

		// For Cobol projects the component name drops the last four characters of the project name
		String componentName = projectName;
		if (isCobolProject) {
			// Example: a project named ABCDEFGH gives the component ABCD. A name shorter than four
			// characters makes substring throw StringIndexOutOfBoundsException.
			componentName = projectName.substring(0, componentName.length() - 4);
		}

		// Component and Project are re-exported for each project, so the lscm lines below refer to
		// the values of the latest call.
		text.append("export Component=");
		text.append(componentName);
		text.append(CR);
		text.append("export Project=");
		text.append(projectName);
		text.append(CR);

		// Share the project
		text.append("echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Share + "\"", new String[] { projectName } ));
		text.append(CR);
		// Progress messages are echoed twice, once to the console and once appended to the log,
		// which otherwise holds only lscm output.
		text.append("echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Share + "\"", new String[] { projectName } )
				+ " >> " + LOGFILE);
		text.append(CR);
		// The project folder is addressed under $LocalLWS, so it must sit in the local workspace
		// that createHeader cd'd into.
		text.append("lscm share  -r $jazz_uri \"$jazz_wsp\" \"$Component\" \"$LocalLWS/$Project\" >> " + LOGFILE
				+ " 2>&1");
		text.append(CR);
		text.append("OUT=$?"); //$NON-NLS-1$
		text.append(CR);
		if (debug)
			addTime(text);

		text.append("if [ \"$OUT\" != \"0\" ]; then");
		text.append(CR);
		text.append(" echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Share_Failed + "\"",
						new String[] { componentName } )
				+ " >> " + LOGFILE);
		text.append(CR);
		text.append(" echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Share_Failed + "\"",
						new String[] { componentName } ));
		text.append(CR);
		text.append("fi");
		text.append(CR);

		// Create changeset
		text.append("set OUT=0");
		text.append(CR);
		// When UPDATE_LOAD is 0, both this block and the checkin block are skipped and the script
		// goes from share straight to deliver.
		text.append("if [ \"$UPDATE_LOAD\" != \"0\" ]; then");
		text.append(CR);
		text.append("  echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Create_ChangeSet + "\"",
						new String[] { projectName } ));
		text.append(CR);
		text.append("  echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Create_ChangeSet + "\"",
						new String[] { projectName } )
				+ " >> " + LOGFILE);
		text.append(CR);
		// The changeset targets $Component in $jazz_wsp and uses $Comment from the header as its
		// text.
		text.append("  lscm create cs --component \"$Component\" -r $jazz_uri -w \"$jazz_wsp\" \"$Comment\"" + " >> "
				+ LOGFILE + " 2>&1");
		text.append(CR);
		text.append("  OUT=$?");
		text.append(CR);
		if (debug)
			addTime(text);
		text.append("  if [ \"$OUT\" != \"0\" ]; then");
		text.append(CR);
		text.append("   echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Create_Changeset_Failed + "\"",
						new String[] { componentName } )
				+ "  >> " + LOGFILE);
		text.append(CR);
		text.append(
				"   echo \"" + RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Create_Changeset_Failed
						+ "\"", new String[] { componentName } ));
		text.append(CR);
		text.append("  fi");
		text.append(CR);
		text.append("fi");
		text.append(CR);

		// Check in components
		text.append("if [ \"$UPDATE_LOAD\" != \"0\" ]; then");
		text.append(CR);
		text.append("  echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Checkin + "\"",
						new String[] { projectName } ));
		text.append(CR);
		text.append("  echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Checkin + "\"",
						new String[] { projectName } )
				+ " >> " + LOGFILE);
		text.append(CR);
		// Checks in the project folder from the local workspace, with the lscm output merged into
		// the log.
		text.append("  lscm checkin -N \"$LocalLWS/$Project\" >> " + LOGFILE + " 2>&1");
		text.append(CR);
		text.append("  OUT=$?");
		text.append(CR);
		if (debug)
			addTime(text);
		text.append("  if [ \"$OUT\" != \"0\" ]; then");
		text.append(CR);
		text.append("   echo \""
				+ RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Checkin_Failed + "\"",
						new String[] { componentName } )
				+ "  >> " + LOGFILE);
		text.append(CR);
		text.append(
				"   echo \"" + RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Checkin_Failed + "\"",
						new String[] { componentName } ));
		text.append(CR);
		text.append("  fi");
		text.append(CR);
		text.append("fi");
		text.append(CR);

		text.append(
				"echo \"" + RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Deliver_Comp + "\"",
						new String[] { projectName } ));
		text.append(CR);
		text.append(
				"echo \"" + RppProductMessages.getString(RppProductMessages._SCMTOOLS_ENTRIES_Deliver_Comp + "\"",
						new String[] { projectName } )
				+ " >> " + LOGFILE);
		text.append(CR);

		// Deliver runs whatever the earlier steps returned and is limited to $Component; its
		// failure message goes only to the console.
		text.append(
				"lscm deliver -q -r $jazz_uri -d $LocalLWS -s \"$jazz_wsp\" --components \"$Component\" >> " + LOGFILE); //$NON-NLS-1$
		text.append(CR);
		text.append("OUT=$?"); //$NON-NLS-1$
		text.append(CR);
		text.append("if [ \"$OUT\" != \"0\" ]; then");
		text.append(CR);
		text.append("   echo \"" + RppProductMessages._SCMTOOLS_ENTRIES_Deliver_Failed + " : Code $OUT. \""); //$NON-NLS-1$ //$NON-NLS-2$
		text.append(CR);
		text.append("fi");
		// The fi above is left without a line feed. With debug on, the leading line feed of
		// addTime ends it and the CR below adds a blank line; without debug, the CR below ends it.
		if (debug)
			addTime(text);
		text.append(CR);

		text.append(CR);
	}

	/**
	 * The Linux script has no upload section, so this method and createUploadFooter append
	 * nothing.
	 */
	@Override
	public void uploadComponent(StringBuilder text, String projectName, boolean isCobolProject, boolean isNewProject) {
	}

	@Override
	public void createUploadFooter(StringBuilder text, boolean debug) {
		return;
	}

	/**
	 * Writes the time both to the log and to the console. The leading line feed starts the date on
	 * its own line even when the previous append left a line open.
	 */
	@Override
	public void addTime(StringBuilder text) {
		text.append(CR);
		text.append("date >> " + LOGFILE); //$NON-NLS-1$
		text.append(CR);
		text.append("date"); //$NON-NLS-1$
		text.append(CR);
	}
}
