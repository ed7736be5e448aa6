/*
 * Writes the CS lines of a screen to CSV: the inherited header row comes first, then one
 * printCSLine call for each line, in the order getCSLines returns them.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.util.csv.CsvWriter;

/**
 * Exports the CS lines of a screen to CSV.
 */
public class ScreenExportCSLines extends AbstractExportCSLines {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public ScreenExportCSLines(RadicalEntity _re, String _fileExternalName) {
		super(_re, _fileExternalName);
	}

	@Override
	public void exportToCsv(CsvWriter csvWriter) {
		printHeader(csvWriter);
		// The entity is cast to PacScreen without a check, so building this exporter for any other
		// entity makes the cast throw ClassCastException.
		for (Object csLine : ((PacScreen) getRadicalEntity()).getCSLines()) {
			printCSLine(csvWriter, (PacAbstractCSLine) csLine);
		}
	}
}
