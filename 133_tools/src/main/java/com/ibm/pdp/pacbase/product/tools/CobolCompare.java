/*
 * Compares the COBOL files that exist in both of two regenerated folders. main collects the file
 * names of each folder into a set through SequenceMigration.directory. It then walks the first set
 * and turns each entry into a path relative to the first folder. When the second set holds that
 * relative name, it passes both full paths to compare, which delegates to the generator's
 * comparison routine.
 */
package com.ibm.pdp.pacbase.product.tools;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This class aims to perform all cobol comparison operation between two regeneration produced folders<br>
 * 
 * 
 *
 */
@SuppressWarnings("restriction")
public class CobolCompare {

	/** Copyright notice. */
	public final static String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static void main(String[] args) {

		File file1 = new File("D:/RppDataPerf/COBOL_FOLDER_S9999");

		File file2 = new File("D:/RppDataPerf/COBOL_FOLDER_S7836T");

		HashSet<String> allCurrentCobol = new HashSet<String>();
		SequenceMigration.directory(file1, 0, allCurrentCobol);

		HashSet<String> allPreviousCobols = new HashSet<String>();
		SequenceMigration.directory(file2, file2.getAbsolutePath().length() + 1, allPreviousCobols);

		Iterator<String> currentCobols = allCurrentCobol.iterator();
		String currentCobol, currentCobolShortName;
		while (currentCobols.hasNext()) {

			currentCobol = currentCobols.next();
			// Drops the folder path and the separator after it: for a folder path 20 characters
			// long, the first 21 characters go, leaving a relative name such as SUB/PGM.cbl.
			currentCobolShortName = currentCobol.substring(file1.getAbsolutePath().length() + 1);
			if (allPreviousCobols.contains(currentCobolShortName)) {

				try {
					// A failing pair prints the first file's path and the stack trace, then the
					// loop continues with the next file.
					compare(currentCobol, file2 + "/" + currentCobolShortName);
				} catch (Exception e) {
					System.out.println(currentCobol);
					e.printStackTrace();
				}
			}
		}

	}

	public static boolean compare(String cobolFileName1, String cobolFileName2) {

		return com.ibm.pdp.pacbase.generator.CobolCompare.compareFile(cobolFileName1, cobolFileName2);
	}

}
