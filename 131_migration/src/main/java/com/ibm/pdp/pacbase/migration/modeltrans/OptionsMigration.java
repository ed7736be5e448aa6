/*
 * Reads migration options from a file named optionsMigration.txt that sits beside a given input
 * file. It keeps the resulting database block generation option and a list of messages for lines
 * it could not use. initialize creates an instance and calls loadOptionsMigrationFile, which opens
 * the file through getBuffer, scans each line and extracts values with loadProperty; the getters
 * then expose the results.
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
	
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Vendor 2019, 2020.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Literal of a PacBlockBaseGenerationOptionValues value; loading falls back to "_C1" when the
	 * file is missing or the value is not recognised.
	 */
	public String generationOption;
	public boolean extNameisCode_ExtName;
	/**
	 * Assigned only after a file has been read; when no options file exists, the early return
	 * leaves it null.
	 */
	public List<String> errorList;
	
	public static final String OPTIONS_FILENAME = "optionsMigration.txt";
	public static final String DBD_GENOPT_OPTION = "DatabaseBlock_Generation_Option";
	
	
	public PacBlockBaseGenerationOptionValues getDatabaseBlockGenerationOption() {
		return PacBlockBaseGenerationOptionValues.get(generationOption);
	}


	public List<String> getErrorList(){
		return errorList;
	}

	public static OptionsMigration initialize(String filename) {
		OptionsMigration om = new OptionsMigration();
		om.loadOptionsMigrationFile(filename);
		return om;
	}

	public void loadOptionsMigrationFile(String filename) {
		
		List<String> errList = new ArrayList<String>();
		// get the options file from the parent directory of the given file
		File f = new File(filename);
		String migrationOptionsFilename = "";
		// A filename with no parent directory gives a null parent, and File then resolves
		// optionsMigration.txt against the current working directory.
		migrationOptionsFilename = new File(f.getParentFile(), OPTIONS_FILENAME).getPath();
		
		BufferedReader omf = getBuffer(migrationOptionsFilename);
		if (omf == null) {
			// no options file: default generation option
			this.generationOption = "_C1";
			return;
		}
		String omfLine = null;
		try {
			while ((omfLine = omf.readLine()) != null) {
				// Only lines beginning with the option name are accepted, and every other line,
				// blank ones included, becomes an error message. For example,
				// "DatabaseBlock_Generation_Option = _C1" yields "_C1" after trimming.
				if (omfLine.startsWith(DBD_GENOPT_OPTION)){
					String genOp = loadProperty(omfLine);
					if(PacBlockBaseGenerationOptionValues.get(genOp) != null){
						this.generationOption = loadProperty(omfLine);
					} else {
						this.generationOption = "_C1";
						String message = ImportMigrationLabel.ImportMigration2_OPTIONS_MIGRATION_OPTION_VALUE_NOT_FOUND;
						message = NLS.bind(message, new Object[] {genOp, DBD_GENOPT_OPTION});
						errList.add(message);
					}
				}	else {
					String message = ImportMigrationLabel.ImportMigration2_OPTIONS_MIGRATION_OPTION_NOT_FOUND;
					message = NLS.bind(message, new Object[] {omfLine});
					errList.add(message);
				}	
			}
		} catch (Exception e1){
			e1.printStackTrace();
		} finally {
			try {
				omf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.errorList = errList;
	}
	
	private BufferedReader getBuffer(String filename){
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
		int ind = line.indexOf("=");
		if (ind != -1){
			return line.substring(ind+1).trim();
		}
		return null;
	}
	
	
	
}
