/*
 * Runs the command-line sub-commands that need no model data, either comparing two COBOL folders
 * into CSV output or analysing migration report logs. execute calls perform, which dispatches on
 * the parser's sub-command name and stores the outcome in commandResult. It then waits for
 * background Eclipse jobs to settle before returning that result. Failures are recorded in
 * commandResult and logged through the optional logger rather than thrown.
 */
package com.ibm.pdp.pacbase.product.tools;

import com.ibm.pdp.cobolcompare.DiffCsv;
import com.ibm.pdp.cobolcompare.tools.analyser.ReportAnalyser;
import com.ibm.pdp.cobolcompare.tools.model.Report;
import com.ibm.pdp.pac.migration.help.validation.ValidationPatternExport;
import com.ibm.pdp.product.tools.ProductMessages;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.rse.files.ui.resources.SystemTempFileListener;

public class RppBatchNoDataProcess implements Constants {

	/**
	 * Stays null until a failure is recorded or perform finishes; perform fills in a success
	 * result only when it is still null.
	 */
	protected IRppSubCommandResult commandResult = null;

	Logger logger = null;

	CommandLineParser subCommandLineParser = null;

	PTTraceManager traceManager = null;

	/**
	 * Milliseconds: after 15 seconds of waiting, unrelated running jobs are marked cancelled.
	 */
	static int TIME_OUT = 15000;

	/**
	 * Used when the sep option is absent or empty.
	 */
	static char DEFAULT_CSV_SEP = ';';
	static char DEFAULT_CSV_TXT_SEP = '"';

	private static boolean ignoreVariantOrModelErrors = false;

	/** Copyright notice. */
	public final static String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";


	static {
		// Read once at class load; only the exact string true enables it, so TRUE or an unset
		// property leaves it false.
		ignoreVariantOrModelErrors = "true".equals(System.getProperty("ignoreVariantOrModelErrors"));
	}





	public RppBatchNoDataProcess(Logger logger2, CommandLineParser commandLineParser) {
		logger = logger2;
		subCommandLineParser = commandLineParser;
		traceManager = PTTraceManager.getInstance();
	}

	protected boolean isIgnoreVariantOrModelErrors() {
		return ignoreVariantOrModelErrors;
	}

	/**
	 * The result is read after the wait, and waitForRppJobs never changes it.
	 */
	public IRppSubCommandResult execute(IProgressMonitor monitor) throws Exception {
		perform(monitor);
		waitForRppJobs(false);
		return commandResult;
	}

	/**
	 * Polls the job manager every 500 ms until one full pass finds no job still counted as
	 * running. Jobs whose class name starts with the product package prefix always count, with no
	 * time-out.
	 */
	protected void waitForRppJobs(boolean onlyRppJobs) {
		boolean jobsRunning = false;

		long start = System.currentTimeMillis();
		while (true) {
			jobsRunning = false;
			long current = System.currentTimeMillis();
			Job[] jobs = Job.getJobManager().find(null);
			for (Job job : jobs) {
				if (job.getClass().getName().startsWith("com.ibm.pdp")) {
					jobsRunning = true;
				} else if (!onlyRppJobs && job instanceof SystemTempFileListener.RefreshResourcesJob
						|| job.getClass().getName().startsWith("org.eclipse.ui.internal.AbstractWorkingSetManager")
						|| job.getClass().getName().startsWith("org.eclipse.ui.internal.progress.ProgressManager")) {
					job.done(Status.OK_STATUS);
				} else if (!onlyRppJobs && (current-start)>TIME_OUT) {
					job.done(Status.CANCEL_STATUS);
				} else if (job.getState()==Job.RUNNING) {
					jobsRunning = true;
				}
			}
			if (jobsRunning) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
			}
			if (!jobsRunning)
				break;
		}
	}

	protected void perform(IProgressMonitor monitor) throws Exception {
		if (subCommandLineParser != null) {

			if (COMPARE.equals(subCommandLineParser.getName())) {

				// first cobol folder
				String cobolFolder1 = (String) subCommandLineParser.getOptionValue(COBOL_FOLDER1);
				String cobolFolder2 = (String) subCommandLineParser.getOptionValue(COBOL_FOLDER2);
				String destFolder = (String) subCommandLineParser.getOptionValue(OUTPUT_FOLDER);



				String separator = (String) subCommandLineParser.getOptionValue(SEPARATOR);
				String extension = (String) subCommandLineParser.getOptionValue(EXTENSION);
				String quote     = (String) subCommandLineParser.getOptionValue(QUOTE    );

				String lineStartIndex = (String) subCommandLineParser.getOptionValue(LINE_START_INDEX);
				String lineEndIndex   = (String) subCommandLineParser.getOptionValue(LINE_END_INDEX);

				// These system properties stay set for the rest of the JVM, so later comparisons
				// in the same run see them too.
				if (lineStartIndex != null) {
					System.setProperty("compIndicatorColumn", lineStartIndex);
				}

				if (lineEndIndex != null) {
					System.setProperty("compMaxCobolLineLength", lineEndIndex);
				}

				if (subCommandLineParser.getOptionValue(STRICT) != null) {
					System.setProperty("fullLinePartitionnerWithFormatControl", "true");
				}


				// The checks short-circuit, so only the first missing folder is logged. On
				// failure the comparison is skipped and the failure result is kept.
				if (!isValidFolder(cobolFolder1) || !isValidFolder(cobolFolder2) || !isValidFolder(destFolder)) {
					commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
					return;
				}
				// Three folders followed by up to three flag/value pairs; unused slots stay empty.
				// For sep ",", no ext and quote "'", this gives f1, f2, dest, -sep, ",", -quote,
				// "'", "", "".
				String[] args = {cobolFolder1, cobolFolder2, destFolder, "", "", "", "", "", ""};
				int argId = 3;
				if (separator != null && separator.length() > 0) {
					args[argId++] = "-sep";
					args[argId++] = separator;
				} else {
					args[argId++] = "-sep";
					args[argId++] = Character.toString(DEFAULT_CSV_SEP);
				}
				if (extension != null && extension.length() > 0) {
					args[argId++] = "-ext";
					args[argId++] = extension;
				}
				if (quote != null && quote.length() > 0) {
					args[argId++] = "-quote";
					args[argId++] = quote;
				}
				DiffCsv.main(args);

			} else if (ANALYZE_LOG.equals(subCommandLineParser.getName())) {
				// Only presence of the verbose option is passed on, as the debug flag that keeps
				// pattern.txt.
				exportMigrationReportFiles((String) subCommandLineParser.getOptionValue(REPORT_FOLDER), 
						(String) subCommandLineParser.getOptionValue(VALIDATION_FILE), 
						subCommandLineParser.getOptionValue(VERBOSE)!=null);
			}
		}
		// keep a failure result set above
		if (commandResult == null)
			commandResult = new RppSubCommandResult(0, null);
	}

	/**
	 * Checks that the folder exists, logging an error otherwise.
	 * @param cobolFolder the folder path
	 * @return <code>true</code> if the folder exists
	 * @throws Exception
	 */
	private boolean isValidFolder(String cobolFolder) throws Exception{
		boolean isValid = true;
		File file = new File(cobolFolder);
		if (!file.exists()) {
			isValid =  false;
			log( RppProductMessages._NO_FOLDER_EX + " : " + cobolFolder, true);
		}

		return isValid;	}

	/**
	 * Log a message.
	 * @param message the message
	 * @param isError <code>true</code> to log the message as an error
	 */
	protected void log(String message, boolean isError) throws Exception {
		// Without a logger, messages are dropped silently; only the Throwable variant falls back
		// to printing.
		if (logger != null)
			logger.log(isError ? Level.SEVERE : Level.INFO, message);
	}

	/**
	 * Log a warning message.
	 * @param message the message
	 */
	protected void logWarning(String message) throws Exception {
		if (logger != null)
			logger.log(Level.WARNING, message);
	}
	/**
	 * Log an exception.
	 * @param message the message
	 * @param t the exception
	 */
	protected void log(String message, Throwable t) {
		if (logger != null)
			logger.log(Level.SEVERE, message, t);
		else
			t.printStackTrace();
	}

	/**
	 * @param specificReportFolder the migration report folder
	 * @param refValidationFile the reference validation file
	 * @param debug <code>true</code> to keep the pattern file
	 */
	private void exportMigrationReportFiles(String specificReportFolder, String refValidationFile, boolean debug) {
		try {
			File patternFile = new File(specificReportFolder + "/" + "pattern.txt");
			// An existing pattern.txt is reused as is, so the validation file is only read when it
			// is missing.
			if (!patternFile.exists()) {
				ValidationPatternExport vpe = new ValidationPatternExport();
				vpe.exportPattern(specificReportFolder + "/" + "pattern.txt", refValidationFile);
			}
			ReportAnalyser reportAnalyser = new ReportAnalyser(specificReportFolder);
			Report report = new Report();
			reportAnalyser.analyze(report, false, false, false, true, true);
			report.applyPatterns(specificReportFolder, false, false, false, false, false, null, false, false, true);
			report.exportMetaTemplatesStat(specificReportFolder);
			InputStream is = null;
			FileOutputStream os = null;
			try {
				is = getClass().getResourceAsStream("/data/OptimizeISOCode.xlsm");
				os = new FileOutputStream(specificReportFolder + "/" + "OptimizeISOCode.xlsm");
				byte buffer[] = new byte[8024];
				int length;
				while ( (length = is.read(buffer)) > 0 ) {
					os.write(buffer, 0, length);
				}
			} finally {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			}
			if (!debug) {
				// A delete failure marks the whole command as failed even though the reports were
				// already written.
				if (!patternFile.delete()) {
					logWarning("Cannot remove pattern.txt file");
					commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
				}
			}
		} catch (Exception exception) {
			// Nothing is rethrown, so perform carries on and its final null check keeps this
			// failure result.
			log(exception.getMessage(), exception);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
		}
	}


}
