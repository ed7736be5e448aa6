/*
 * Holds the migration options read from optionsMigration.txt, which sits in the same directory as
 * the input file whose name contains MIBR.ta2. initialize builds an instance and loads the file.
 * Loading sets a database block generation option and a generated-file-name flag, and collects a
 * warning for each unknown line or value.
 */
package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigrationLabel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class OptionsMigration {
	/**
	 * Literal of a base generation option value; "_C1" is the fallback.
	 */
	public String generationOption;
	public boolean extNameisCode_ExtName;
	/**
	 * Assigned only when the options file exists, so it is null otherwise.
	 */
	public List<String> errorList;
	public static final String OPTIONS_FILENAME = "optionsMigration.txt";
	public static final String DBD_GENOPT_OPTION = "DatabaseBlock_Generation_Option";
	public static final String DBD_GENERATED_FILE_NAME_OPTION = "DatabaseBlock_GeneratedFileNameModified";

	public OptionsMigration() {
	}

	public PacBlockBaseGenerationOptionValues getDatabaseBlockGenerationOption() {
		// Returns null if generationOption was never set, which happens when the file exists but
		// has no generation option line.
		return PacBlockBaseGenerationOptionValues.get(generationOption);
	}

	public boolean getDatabaseChangeGeneratedFile() {
		return extNameisCode_ExtName;
	}

	public List<String> getErrorList() {
		return errorList;
	}

	public static OptionsMigration initialize(String filename) {
		OptionsMigration om = new OptionsMigration();
		om.loadOptionsMigrationFile(filename);
		return om;
	}

	public void loadOptionsMigrationFile(String filename) {
		List<String> errList = new ArrayList<String>();
		// The options path is the input name up to MIBR.ta2 plus the options file name, e.g.
		// "/in/MIBR.ta2" gives "/in/optionsMigration.txt". A name without MIBR.ta2 falls back to
		// the defaults.
		int ind = filename.indexOf("MIBR.ta2");
		String migrationOptionsFilename = new String("");
		File f = null;
		if (ind != -1) {
			migrationOptionsFilename = new StringBuilder(filename.substring(0, ind)).append(OPTIONS_FILENAME).toString();
			f = new File(migrationOptionsFilename);
		}
		if (ind != -1 && f != null && f.exists()) {
			BufferedReader omf = getBuffer(migrationOptionsFilename);
			String omfLine = null;
			try {
				while ((omfLine = omf.readLine()) != null) {
					// Keys match by prefix, so any line starting with the key name is taken as
					// that option.
					if (omfLine.startsWith(DBD_GENOPT_OPTION)) {
						String genOp = loadProperty(omfLine);
						if (PacBlockBaseGenerationOptionValues.get(genOp) != null) {
							generationOption = loadProperty(omfLine);
						} else {
							// warn about option value that doesn't exist and add a default value
							generationOption = "_C1";
							String message = ImportMigrationLabel.ImportMigration2_OPTIONS_MIGRATION_OPTION_VALUE_NOT_FOUND;
							message = NLS.bind(message, new Object[] {genOp, DBD_GENOPT_OPTION});
							errList.add(message);
						}
					} else if (omfLine.startsWith(DBD_GENERATED_FILE_NAME_OPTION)) {
						String isGeneratedFileNameModified = loadProperty(omfLine);
						// The comparison is case-sensitive; any value other than true or false,
						// including a missing `=`, counts as false and is reported.
						if ("true".equals(isGeneratedFileNameModified)) {
							extNameisCode_ExtName = true;
						} else if ("false".equals(isGeneratedFileNameModified)) {
							extNameisCode_ExtName = false;
						} else {
							// warn about option value that doesn't exist and add a default value
							extNameisCode_ExtName = false;
							String message = ImportMigrationLabel.ImportMigration2_OPTIONS_MIGRATION_OPTION_VALUE_NOT_FOUND;
							message = NLS.bind(message, new Object[] {isGeneratedFileNameModified, DBD_GENERATED_FILE_NAME_OPTION});
							errList.add(message);
						}
					} else {
						// warn about option that doesn't exist
						String message = ImportMigrationLabel.ImportMigration2_OPTIONS_MIGRATION_OPTION_NOT_FOUND;
						message = NLS.bind(message, new Object[] {omfLine});
						errList.add(message);
					}
				}

			} catch (Exception e1) {
				e1.printStackTrace();
			} finally {
				try {
					if (omf != null) omf.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			errorList = errList;
		} else {
			// Default values
			generationOption = "_C1";
			extNameisCode_ExtName = false;
		}
	}

	private BufferedReader getBuffer(String filename) {
		BufferedReader br = null;
		try {
			FileReader fis = new FileReader(filename);
			br = new BufferedReader(fis);
		} catch (FileNotFoundException e) {
			br = null;
		}
		return br;
	}

	private String loadProperty(String line) {
		// The value is everything after the first '=', trimmed, e.g. "k = a=b" gives "a=b". A line
		// without '=' gives null.
		int ind = line.indexOf("=");
		if (ind != -1) {
			return line.substring(ind + 1).trim();
		} else {
			return null;
		}
	}


}
