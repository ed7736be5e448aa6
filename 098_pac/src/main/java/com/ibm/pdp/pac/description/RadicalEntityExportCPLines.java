/*
 * Writes the CP lines (macro calls) of a program, screen or server as CSV. The header holds four
 * label columns, then twenty parameter columns $1 to $9, $0 and $A to $J. Each CP line then gives
 * one row: macro name, line number, macro label, comment and one cell per macro parameter.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import org.eclipse.emf.common.util.EList;

public class RadicalEntityExportCPLines extends AbstractRadicalEntityExport {

	  /** The copyright. */

	  @SuppressWarnings("nls")
	  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	      "5725-H03\n" + //$NON-NLS-1$
	      "(C) Copyright Example Vendor Corp. 2017, 2020   All rights reserved.\n" + //$NON-NLS-1$
	      "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
	      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$

      public RadicalEntityExportCPLines(RadicalEntity re, String fileName) {
		super(re, fileName);
      }
      
      
	  /*
	   * (non-Javadoc)
	   *
	   * @see com.ibm.pdp.pac.description.AbstractRadicalEntityExport#exportToCsv
	   * (com.ibm.pdp.util.csv.CsvWriter)
	   */
	  @Override
	  public void exportToCsv(CsvWriter csvWriter) {
		    // The list comes from whichever of the three entity kinds this export was built for.
		    EList<?> list = null;
			if (getRadicalEntity() instanceof PacProgram) {
				list = ((PacProgram) getRadicalEntity()).getCPLines();
			} else if (getRadicalEntity() instanceof PacScreen) {
				list = ((PacScreen) getRadicalEntity()).getCPLines();
			} else if (getRadicalEntity() instanceof PacServer) {
				list = ((PacServer) getRadicalEntity()).getCPLines();
			}
			// Header
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CPLINE_MACRO_CALL));
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CPLINE_MACRO_LINE_NUMBER));
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CPLINE_MACRO_LABEL));
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._COMMENT_HEADER));
			csvWriter.addCell("$1");
			csvWriter.addCell("$2");
			csvWriter.addCell("$3");
			csvWriter.addCell("$4");
			csvWriter.addCell("$5");
			csvWriter.addCell("$6");
			csvWriter.addCell("$7");
			csvWriter.addCell("$8");
			csvWriter.addCell("$9");
			csvWriter.addCell("$0");
			csvWriter.addCell("$A");
			csvWriter.addCell("$B");
			csvWriter.addCell("$C");
			csvWriter.addCell("$D");
			csvWriter.addCell("$E");
			csvWriter.addCell("$F");
			csvWriter.addCell("$G");
			csvWriter.addCell("$H");
			csvWriter.addCell("$I");
			csvWriter.addLastCell("$J");
			csvWriter.endOfRow();
			for (Object object2 : list) {
				PacCPLine paccpl = (PacCPLine) object2;
				// Export names
				csvWriter.addCell(paccpl.getMacro().getName());
				// The line number is written as a decimal string.
				csvWriter.addCell(Integer.toString(paccpl.getLineNumber()));
				csvWriter.addCell(paccpl.getMacro().getLabel());
				csvWriter.addCell(paccpl.getComment());
				// Parameter cells are written in list order, not looked up by id, so they sit
				// under the matching header only when the list holds the parameters in that same
				// order.
				EList<?> listp = paccpl.getParameters();
				for (Object object3 : listp) {
					PacMacroParameter pmp = (PacMacroParameter) object3;
					String value = pmp.getValue();
					// Only the parameter with id "$J" ends the row through addLastCell; every
					// other parameter adds an ordinary cell.
					if ( "$J".equals(pmp.getId()) ) {
						if (value == "") {
							csvWriter.addLastCell("");
						}
						else {
							csvWriter.addLastCell(value);
						}
					}
					else {
						if (value == "") {
							csvWriter.addCell("");
						} else {
							csvWriter.addCell(value);						
						}
					}
				}
				// The row is closed after all of the line's parameters have been written.
				csvWriter.endOfRow();
			}
 	  }
 }
