@echo off
REM Loads the projects of this workspace into a team repository workspace with the lscm command.
SET LSCM_USE_JAVA_FEC=TRUE
REM Fill the following line to add the folder containing the lscm command
SET path="";%PATH%
REM Fill the following line with the repository uri
SET jazz_uri=
REM Fill the following line with your user id
SET jazz_id=
REM Fill the following line with the repository workspace name
SET jazz_wsp=""
REM Fill the following line with the project area name
SET project_area=""
REM Fill the following line with the stream
SET jazz_Stream=""
REM Fill the following line with the local workspace
SET LocalLWS=""
SET LOGFILE="%LocalLWS%\.metadata\.scmtoolsentries.log"

CD %LocalLWS%
time /T >> %LOGFILE%
lscm login -r %jazz_uri% -u %jazz_id% -n Batch >> %LOGFILE% 2>&1
IF %ERRORLEVEL% NEQ 0 GOTO END
lscm create workspace -r Batch %jazz_wsp% -s %jazz_Stream% >> %LOGFILE% 2>&1
REM For each project folder: lscm create comp -r Batch "PROJECT" %jazz_wsp%
REM                          lscm share -r Batch %jazz_wsp% "PROJECT" "PROJECT"
lscm logout -r Batch >> %LOGFILE% 2>&1
:END
time /T >> %LOGFILE%
