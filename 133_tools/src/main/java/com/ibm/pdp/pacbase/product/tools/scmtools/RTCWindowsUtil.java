/*
 * Generates, in the caller's StringBuilder, a Windows batch script that runs the Jazz SCM command
 * line to upload local projects. The script logs in, may create a repository workspace, creates
 * components, shares or checks in each project, delivers it, then takes a snapshot and logs out.
 * The script's per-component and per-project steps are label blocks entered by GOTO. Each jump
 * first sets %Component% or %Project%, and the block returns through a label built from that
 * variable, so every call site needs its matching shared block in the same script.
 */
package com.ibm.pdp.pacbase.product.tools.scmtools;

import com.ibm.pdp.pacbase.product.tools.RppProductMessages;

public class RTCWindowsUtil extends RTCAbstractUtil {

  public static final String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2014, 2015.  " + " All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Batch files use Windows line endings; every emitted script line ends with this separator.
   */
  private static String CRLF = "\r\n";
  /**
   * Batch variable names are case-insensitive, so this reference expands to the LOGFILE variable
   * that createHeader sets.
   */
  private static String LOGFILE = "%LogFile%";

  /**
   * Create the header part of the Jazz upload .bat file
   * 
   * @param sb
   * @param localWs
   * @param jazzUri
   * @param userId
   * @param wksName
   * @param streamName
   * @param logFile
   * @param isFirstLoad
   */

  @Override
  public void createHeader(StringBuilder sb, String localWs, String scmtoolsPathName, String jazzUri, String userId,
      String wksName, String projectAreaName, String streamName, String logFile, boolean isFirstLoad) {
    sb.append("@echo off");
    sb.append(CRLF);
    sb.append("SET LSCM_USE_JAVA_FEC=TRUE");
    sb.append(CRLF);
    // Later commands call %SCM_COMMAND%, so switching every call between lscm and scm means
    // editing this one script line.
    sb.append("SET SCM_COMMAND=lscm"); // To give the choice between lscm
                                       // or scm commands
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line to add the folder containing the %SCM_COMMAND% command");
    sb.append(CRLF);
    // Prepends the tools folder to PATH so that the bare command name in each CALL resolves.
    sb.append("SET path=\"" + scmtoolsPathName + "\";%PATH%");
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the Jazz uri");
    sb.append(CRLF);
    sb.append("SET jazz_uri=" + jazzUri);
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with your Jazz user id");
    sb.append(CRLF);
    sb.append("SET jazz_id=" + userId);
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the repository workspace name");
    sb.append(CRLF);
    sb.append("SET jazz_wsp=\"" + wksName + "\"");
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the project area name");
    sb.append(CRLF);
    sb.append("SET project_area=\"" + projectAreaName + "\"");
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the Jazz stream");
    sb.append(CRLF);
    sb.append("SET jazz_Stream=\"" + streamName + "\"");
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the snapshot name");
    sb.append(CRLF);
    // Placeholder the user edits; createFooter names the stream snapshot with %Snapshot%.
    sb.append("SET Snapshot=\"xx\"");
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the changeset comment");
    sb.append(CRLF);
    // Placeholder the user edits; createUploadFooter passes %Comment% when it creates a change
    // set.
    sb.append("SET Comment=\"xx\"");
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the local workspace (if location change)");
    sb.append(CRLF);
    sb.append("SET LocalLWS=\"");
    sb.append(localWs);
    sb.append("\"");
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the workspace drive (if location change)");
    sb.append(CRLF);
    sb.append("SET DRIVE=");
    // The drive is the first character of localWs plus a colon, e.g. "C:\ws" gives "C:"; an empty
    // localWs makes substring throw.
    sb.append(localWs.substring(0, 1) + ':');
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the log file name");
    sb.append(CRLF);
    sb.append("SET LOGFILE=\"");
    sb.append(logFile);
    sb.append("\"");
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append("REM Fill the following line with the path of zOS componant mapping files (if location change)");
    sb.append(CRLF);
    // Built from %LocalLWS%, so it follows any edit to that line; addLangDefBlock looks here for
    // <Project>.txt mapping files.
    sb.append("SET ZCOMPFOLDER=\"" + "%LocalLWS%\\.metadata\\zCompMap" + "\"");
    sb.append(CRLF);
    sb.append(CRLF);
    // Changing the drive first is needed because CD alone does not switch the current drive in
    // cmd.
    sb.append("%DRIVE%");
    sb.append(CRLF);
    sb.append("CD %LocalLWS%");
    sb.append(CRLF);
    // Deleting the old log gives each run a fresh log, which then starts with a time stamp.
    sb.append("IF EXIST " + LOGFILE + " DEL " + LOGFILE);
    sb.append(CRLF);
    sb.append("time /T >> " + LOGFILE);
    sb.append(CRLF);
    sb.append(CRLF);

    // ----- Login -----
    sb.append(
        "CALL %SCM_COMMAND% login -r %jazz_uri% -n Batch -u %jazz_id% -c");
    sb.append(CRLF);
    // A failed login jumps to the :END label written by createFooter, skipping workspace,
    // component and upload steps.
    sb.append("IF %ERRORLEVEL% NEQ 0 GOTO END");
    sb.append(CRLF);
    // Later commands pass -r %jazz_uri%; after this line that is the nickname given at login
    // instead of the server URI.
    sb.append("SET jazz_uri=Batch");
    sb.append(CRLF);

    // ----- Creation of the empty workspace -----
    if (isFirstLoad) {
      // Only on first load is the workspace created from the stream; a failure is only echoed and
      // the script carries on.
      sb.append("CALL %SCM_COMMAND% create ws -u %jazz_id% -r %jazz_uri% -s %jazz_Stream% %jazz_wsp% >> "
          + LOGFILE);
      sb.append(CRLF);
      sb.append("IF %ERRORLEVEL% NEQ 0  ECHO "
          + RppProductMessages._SCMTOOLS_ENTRIES_Create_Workspace_Failed
          + " %jazz_wsp%");
      sb.append(CRLF);
    }
    sb.append(CRLF);
  }

  /**
   * Create the footer part of the Jazz upload .bat file
   * 
   * @param sb
   * @param debug
   */
  @Override
  public void createFooter(StringBuilder sb, boolean debug) {

    // ----- Create a snapshot -----
    sb.append(CRLF);
    // :END is reached both by falling through from the upload steps and by the login-failure jump
    // in the header.
    sb.append(":END");
    if (debug) {
      addTime(sb);
    }
    sb.append(CRLF);
    sb.append("ECHO " + RppProductMessages._SCMTOOLS_ENTRIES_Create_Snapshot);
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages._SCMTOOLS_ENTRIES_Create_Snapshot + " >>"
        + LOGFILE);
    sb.append(CRLF);
    // The snapshot is taken on the stream, not the workspace, and its output is appended to the
    // log.
    sb.append("CALL %SCM_COMMAND% create ss -r %jazz_uri% %jazz_Stream% -n %Snapshot% >> "
        + LOGFILE);
    sb.append(CRLF);
    sb.append("IF %ERRORLEVEL% NEQ 0  ECHO "
        + RppProductMessages._SCMTOOLS_ENTRIES_Create_Snapshot_Failed
        + " %Snapshot%");
    if (debug) {
      addTime(sb);
    }
    sb.append(CRLF);

    // ----- Validate workspace -----
    sb.append("ECHO Cheking overall status");
    sb.append(CRLF);
    sb.append("ECHO Cheking overall status >>" + LOGFILE);
    sb.append(CRLF);
    // Status output goes to a separate file named after the log file plus ".status.json".
    sb.append("CALL %SCM_COMMAND% show status -x \"in:cb\" --json > "
        + " " + LOGFILE + ".status.json");
    if (debug) {
      addTime(sb);
    }
    sb.append(CRLF);
    sb.append("CALL %SCM_COMMAND% logout -r %jazz_uri%");
    sb.append(CRLF);
    // Stops the SCM daemon that serves the local workspace folder before the final time stamp.
    sb.append("CALL scm daemon stop " + "%LocalLWS%");
    sb.append(CRLF);
    sb.append("time /T >> " + LOGFILE);
    sb.append(CRLF);
    sb.append("Pause");
    sb.append(CRLF);
    // Ends the script here, so any block appended after this point runs only when a GOTO reaches
    // its label.
    sb.append("GOTO :EOF");
    sb.append(CRLF);
  }

  /**
   * Create the begin of the component process part of the Jazz upload .bat
   * file
   * 
   * @param sb
   * @param componentName
   */
  @Override
  public void createComponent(StringBuilder sb, String componentName) {

    // Sets %Component% and jumps to the shared :CREATE_COMP routine, which returns with GOTO
    // :CREATE_COMP_%Component%_END; for component "ABC" that is :CREATE_COMP_ABC_END, the label
    // written just below.
    sb.append("SET Component=");
    sb.append(componentName);
    sb.append(CRLF);
    sb.append("GOTO :CREATE_COMP");
    sb.append(CRLF);
    sb.append(":CREATE_COMP_" + componentName + "_END");
    sb.append(CRLF);
    sb.append(CRLF);
  }

  /**
   * Create the footer part of the component process part of the Jazz upload
   * .bat file
   * 
   * @param sb
   */
  @Override
  public void createComponentFooter(StringBuilder sb) {
    sb.append(CRLF);
    // Shared routine for all components; it is entered only by the GOTO that createComponent
    // writes, with %Component% already set.
    sb.append(":CREATE_COMP");
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_CreateComp, new String[] {"%Component%"}));
    sb.append(CRLF);
    // stderr is merged into the log so failure details are kept alongside the normal output.
    sb.append("CALL %SCM_COMMAND% create comp -r %jazz_uri% \"%Component%\" %jazz_wsp% >> "
        + LOGFILE + " 2>&1");
    sb.append(CRLF);
    // IF does not change ERRORLEVEL, so the second test still sees the create command's code: 0
    // sets ownership, 3 means the component exists, and any other code is reported.
    sb.append(
        "IF %ERRORLEVEL% EQU 0  GOTO PROPERTY");
    sb.append(CRLF);

    sb.append(
        "IF %ERRORLEVEL% EQU 3  GOTO WARNING_EXISTS");
    sb.append(CRLF);
    // Error case :
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Create_Component_Failed,
            new String[] {"%Component%"}) + " : Code %ERRORLEVEL%. ");
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Create_Component_Failed,
            new String[] {"%Component%"}) + " : Code %ERRORLEVEL%   >> " + LOGFILE);
    sb.append(CRLF);
    sb.append(" GOTO CREATE_END");
    sb.append(CRLF);
    sb.append(":PROPERTY");
    sb.append(CRLF);
    // Success case :
    sb.append(" CALL %SCM_COMMAND% component propertyset ownedby %project_area% %Component%  -r %jazz_uri% >> "
        + LOGFILE + " 2>&1");
    sb.append(CRLF);
    sb.append(" GOTO CREATE_END");
    sb.append(CRLF);
    sb.append(":WARNING_EXISTS");
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_CompExists,
            new String[] {"%Component%"}));
    sb.append(CRLF);
    sb.append(":CREATE_END");
    sb.append(CRLF);
    // Returns to the label written by createComponent for the current component.
    sb.append("GOTO :CREATE_COMP_%Component%_END");
    sb.append(CRLF);
    sb.append(CRLF);
  }

  /**
   * Create the upload process of the Jazz upload .bat file
   * 
   * @param sb
   * @param debug
   */
  @Override
  public void createUploadFooter(StringBuilder sb, boolean debug) {

    sb.append(CRLF);
    sb.append(CRLF);
    // Entered for new projects: share, apply the mapping file, check in, then deliver.
    sb.append(":SHARE");
    if (debug) {
      addTime(sb);
    }
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Share, new String[] {"%Project%",
            "%Component%"}));
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Share, new String[] {"%Project%",
            "%Component%"}) + " >> " + LOGFILE);
    sb.append(CRLF);
    // Shares the local project folder %LocalLWS%\%Project% into the workspace under %Component%.
    sb.append("CALL %SCM_COMMAND% share  -r %jazz_uri% %jazz_wsp% %Component% %LocalLWS%\\%Project% >> "
        + LOGFILE + " 2>&1");
    sb.append(CRLF);
    sb.append(
        "IF %ERRORLEVEL% EQU 0  GOTO :SHARE_LDEF");
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Share_Failed, new String[] {"%Component%"})
        + " >> " + LOGFILE);
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Share_Failed, new String[] {"%Component%"}));
    sb.append(CRLF);
    // Each helper writes its label first, so after a share failure is echoed, control falls
    // straight into this block.
    addLangDefBlock(sb, "SHARE_LDEF", "CHECKIN_SHARE_LDEF", debug);
    sb.append(CRLF);
    addCheckingBlock(sb, "CHECKIN_SHARE_LDEF", "DELIVER", debug);
    // Reached only when the check-in fails; a successful check-in already jumps to :DELIVER, so
    // delivery is tried either way.
    sb.append("GOTO :DELIVER");
    sb.append(CRLF);
    sb.append(CRLF);

    // Entered for existing projects: new change set, check-in, mapping file, second check-in, then
    // deliver.
    sb.append(":CREATECS");
    if (debug) {
      addTime(sb);
    }
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Create_ChangeSet,
            new String[] {"%Component%"}));
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Create_ChangeSet,
            new String[] {"%Component%"}) + " >> " + LOGFILE);
    sb.append(CRLF);
    sb.append("CALL %SCM_COMMAND% create cs --component %Component% -r %jazz_uri% -w %jazz_wsp% %Comment% >> "
        + LOGFILE + " 2>&1");
    sb.append(CRLF);
    sb.append(
        "IF %ERRORLEVEL% EQU 0  GOTO :CHECKIN");
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Create_Changeset_Failed,
            new String[] {"%Component%"}) + "  >> " + LOGFILE);
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Create_Changeset_Failed,
            new String[] {"%Component%"}));
    sb.append(CRLF);
    // Each block jumps to the next on success; on failure it echoes and falls into the block
    // appended after it, so the chain continues.
    addCheckingBlock(sb, "CHECKIN", "UPDATE_LDEF", debug);
    sb.append(CRLF);
    addLangDefBlock(sb, "UPDATE_LDEF", "CHECKIN_UPDATE_LDEF", debug);
    sb.append(CRLF);
    addCheckingBlock(sb, "CHECKIN_UPDATE_LDEF", "DELIVER", debug);
    sb.append(CRLF);
    sb.append(CRLF);
    sb.append(":DELIVER");
    if (debug) {
      addTime(sb);
    }
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Deliver_Comp,
            new String[] {"%Component%"}) + "  >> " + LOGFILE);
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Deliver_Comp,
            new String[] {"%Component%"}));
    sb.append(CRLF);
    // Delivers only %Component% from the workspace to its flow target; output and errors go to the
    // log.
    sb.append("CALL %SCM_COMMAND% deliver -o -q -r %jazz_uri% -d %LocalLWS% -s %jazz_wsp% --components %Component% >> "
        + LOGFILE + " 2>&1");
    sb.append(CRLF);
    sb.append(
        "IF %ERRORLEVEL% EQU 0  GOTO :UPLOAD_END");
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Deliver_Failed,
            new String[] {"%Component%"}) + "  >> " + LOGFILE);
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Deliver_Failed,
            new String[] {"%Component%"}));
    sb.append(CRLF);

    sb.append(CRLF);
    sb.append(":UPLOAD_END");
    sb.append(CRLF);
    // Returns to the label written by uploadComponent for the current project.
    sb.append("GOTO :UPLOAD_%Project%_END");
    sb.append(CRLF);
  }

  /**
   * 
   * @param sb
   * @param label
   *        label name
   * @param gotoLabel
   *        label to go at the end of the block
   * @param debug
   */
  private void addCheckingBlock(StringBuilder sb, String label,
      String gotoLabel, boolean debug) {
    // Emits a labelled check-in step that jumps to gotoLabel on success and, on failure, echoes to
    // console and log and then falls through to whatever is appended next.
    sb.append(CRLF);
    sb.append(":" + label);
    if (debug) {
      addTime(sb);
    }
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Checkin, new String[] {"%Component%",
            "%Project%"}));
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Checkin, new String[] {"%Component%",
            "%Project%"}) + "  >> " + LOGFILE);
    sb.append(CRLF);
    // Refreshing first makes the SCM tool notice files changed on disk before the check-in.
    sb.append("CALL %SCM_COMMAND% refresh %LocalLWS%\\%Project%" + " >> "
        + LOGFILE + " 2>&1");
    sb.append(CRLF);
    sb.append("CALL %SCM_COMMAND% checkin %LocalLWS%\\%Project%" + " >> "
        + LOGFILE + " 2>&1");
    sb.append(CRLF);
    // Only the check-in's exit code is tested; a refresh failure is recorded only in the log.
    sb.append("IF %ERRORLEVEL% EQU 0  GOTO :" + gotoLabel);
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Checkin_Failed,
            new String[] {"%Component%"}) + "  >> " + LOGFILE);
    sb.append(CRLF);
    sb.append(" ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_Checkin_Failed,
            new String[] {"%Component%"}));
    sb.append(CRLF);
  }

  /**
   * Emits a labelled step that applies the project's zCompMap file to the workspace, jumping to
   * gotoLabel on success.
   */
  private void addLangDefBlock(StringBuilder sb, String label,
      String gotoLabel, boolean debug) {
    sb.append(CRLF);
    sb.append(":" + label);
    if (debug) {
      addTime(sb);
    }
    sb.append(CRLF);
    // With no mapping file this jumps to :DELIVER, not to gotoLabel, so the check-in that follows
    // this block is skipped too.
    sb.append("IF NOT EXIST %ZCOMPFOLDER%\\%Project%.txt GOTO DELIVER");
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_ZCompMap, new String[] {"%Project%"}));
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_ZCompMap, new String[] {"%Project%"})
        + " >> " + LOGFILE);
    sb.append(CRLF);
    sb.append(
        "CALL %SCM_COMMAND% rpp-zcompmap -r %jazz_uri% -w %jazz_wsp% -m %ZCOMPFOLDER%\\%Project%.txt %LocalLWS%"
            + " >> %LogFile% 2>&1");
    sb.append(CRLF);
    sb.append(
        "IF %ERRORLEVEL% EQU 0  GOTO :" + gotoLabel);
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_ZCompMap_Failed,
            new String[] {"%Project%"}) + " >> " + LOGFILE);
    sb.append(CRLF);
    sb.append("ECHO "
        + RppProductMessages.getString(
            RppProductMessages._SCMTOOLS_ENTRIES_ZCompMap_Failed,
            new String[] {"%Project%"}));
    sb.append(CRLF);
  }

  public void shareComponent(StringBuilder sb, String projectName,
      boolean isCobolProject, String LOGFILE, boolean debug) {
    // Not used
  }

  @Override
  public void addTime(StringBuilder sb) {
    // The leading CRLF means that, called right after a label, the time stamp goes on the next
    // line; callers add the line end after it.
    sb.append(CRLF);
    sb.append("time /T >> " + LOGFILE);
  }

  @Override
  public void uploadComponent(StringBuilder sb, String projectName,
      boolean isCobolProject, boolean isNewProject) {
    // For a COBOL project the component name is the project name without its last four characters,
    // e.g. "ABCD1234" gives "ABCD"; a name shorter than four characters makes substring throw.
    String componentName = projectName;
    if (isCobolProject) {
      componentName = projectName.substring(0, componentName.length() - 4);
    }
    sb.append("SET Component=");
    sb.append(componentName);
    sb.append(CRLF);
    sb.append("SET Project=");
    sb.append(projectName);
    sb.append(CRLF);

    // A new project is shared into the workspace; an existing one gets a change set and a check-in
    // instead.
    if (isNewProject) {
      sb.append("GOTO :SHARE");
    } else {
      sb.append("GOTO :CREATECS");
    }
    sb.append(CRLF);
    // Return point for the upload routine, which jumps to :UPLOAD_%Project%_END; the project name
    // must therefore be usable as label text.
    sb.append(":UPLOAD_" + projectName + "_END");
    sb.append(CRLF);
    sb.append(CRLF);
  }

}
