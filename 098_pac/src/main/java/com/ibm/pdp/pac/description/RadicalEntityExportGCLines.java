/*
 * Writes the GC lines of an entity as CSV with three columns: line type, description and input
 * aid. The export first resolves the model entity to its MAF RadicalElement by project, package,
 * name and type, then reads the GC lines from that element. Meta and user entities give generic
 * Line objects and other elements give GLine objects, which are written by two separate but
 * matching methods. Input-aid lines are written with "I" as their type, their data cut short when
 * longer than 60 characters, and the input aid's name.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.Line;
import com.ibm.pdp.maf.rpp.kernel.MetaEntity;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.InputAidGLine;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.util.List;

public class RadicalEntityExportGCLines <GCLine>  extends AbstractRadicalEntityExport {

	  /** The copyright. */

	  @SuppressWarnings("nls")
	  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	      "5725-H03\n" + //$NON-NLS-1$
	      "(C) Copyright Example Vendor Corp. 2020   All rights reserved.\n" + //$NON-NLS-1$
	      "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
	      "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$

	  public RadicalEntityExportGCLines(RadicalEntity re, String fileName) {
			super(re, fileName);
	  }
	  
		@Override
		public void exportToCsv(CsvWriter csvWriter ) {
		final RadicalEntity re = getRadicalEntity();
		// Get Maf service manager and radical
		final IMAFModelService mafService =MAFModelManager.getServiceInstance();
		final String projectName = re.getProject();
		final String packageName = re.getPackage();
		String name = re.getName();
		// The type key is the EClass name in lower case. For a user entity the name gets "." and
		// its meta entity's name appended, so user entity "X" of meta entity "M" is looked up as
		// "X.M".
		String type = re.eClass().getName().toLowerCase();
		if (re instanceof UserEntity) {
			UserEntity mdlue = (UserEntity) re;
			name = name + "." + mdlue.getMetaEntity().getName(); //$NON-NLS-1$
		}
		final RadicalElement radicalElement = mafService.getRadicalElement(projectName,
				packageName, name, type);

		// A missing element is reported on standard error and then stops the export with a
		// RuntimeException, before any row is written.
		if (radicalElement == null) {
				System.err.println("IMAFModelService's RadicalElement is null for report "
						+ name); //$NON-NLS-1$
				throw new RuntimeException(
						"IMAFModelService's RadicalElement is null for report " + name); //$NON-NLS-1$
		}
	    // Get the list of GC lines from the RadicalElement
		List<GLine> list = null;
		// Meta and user entities return a List of Line rather than GLine, so they take this
		// separate loop, which writes ordinary lines with printGLineme.
		if (((radicalElement instanceof MetaEntity))
				|| (radicalElement instanceof com.ibm.pdp.maf.rpp.kernel.UserEntity)) {
			List<Line> listme = null;
			if (radicalElement instanceof MetaEntity) {
				listme = ((MetaEntity) radicalElement).getGCLines();
			}
			if (radicalElement instanceof com.ibm.pdp.maf.rpp.kernel.UserEntity) {
				listme = ((com.ibm.pdp.maf.rpp.kernel.UserEntity) radicalElement).getGCLines();
			}
			printHeader(csvWriter);
			for (Line line : listme) {
				if (line instanceof InputAidGLine) {
					InputAidGLine iagline = (InputAidGLine) line;
					StringBuffer sb = new StringBuffer();
					String data = iagline.getData().toString();
					// Data longer than 60 characters is cut to its first 55 followed by "...]", so
					// 61 characters become 59, while exactly 60 stays whole.
					if (data.length() > 60) {
						sb.append(data.substring(0, 55)).append("...]"); //$NON-NLS-1$
					} else {
						sb.append(data);
					}
					printIALine(csvWriter, iagline, sb);
				} else {
					printGLineme(csvWriter, line);
				}
			}
		} else {
			 // DataElement is checked before the general cast to AbstractRadicalElement.
			 if (radicalElement instanceof DataElement) {
					list = ((DataElement) radicalElement).getGCLines();
			}	else {	
					list = ((AbstractRadicalElement) radicalElement).getGCLines();	
			}
			// The header is written only once the element's kind is settled, just before the loop
			// that fills its rows.
			printHeader(csvWriter);
			for (GLine gline : list) {
				if (gline instanceof InputAidGLine) {
					InputAidGLine iagline = (InputAidGLine) gline;
					StringBuffer sb = new StringBuffer();
					String data = iagline.getData().toString();
					if (data.length() > 60) {
						sb.append(data.substring(0, 55)).append("...]"); //$NON-NLS-1$
					} else {
						sb.append(data);
					}
					printIALine(csvWriter, iagline, sb);
				}
				else {
					printGCLine(csvWriter, gline);		
				}
			}
		}

  }
   
    
		/**
		 * Print header
		 *
		 * @param csvWriter the csv writer
		 */
		private void printHeader(CsvWriter csvWriter) {
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_TYPE));
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_DESCRIPTION));
			csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._GLINE_INPUTAID));
			csvWriter.endOfRow();
		}

		/**
		 * Print a GCline
		 *
		 * @param csvWriter the csv writer
		 * @param gline the GCline to print.
		 */
		private void printGCLine(CsvWriter csvWriter, GLine gline) {
			// A null description or linked entity gives an empty cell; every cell that holds a
			// value goes through getLiteralValue.
			csvWriter.addCell(getLiteralValue(gline.getLineType()));
			if (gline.getDescription() != null) {
				csvWriter.addCell(getLiteralValue(gline.getDescription().toString())); 
			}
			else {
				csvWriter.addCell(""); 				
			}
			if (gline.getLinkedEntity() != null) {
				csvWriter.addLastCell(getLiteralValue((gline.getLinkedEntity()).toString())); 
			}
			else {
				csvWriter.addLastCell(""); 				
			}
			csvWriter.endOfRow();
		}

  		/**
  		 * Writes the same three cells as printGCLine, for the Line type that meta and user
  		 * entities return; both must stay in step with the header.
  		 */
  		private void printGLineme(CsvWriter csvWriter, Line line) {
  			csvWriter.addCell(getLiteralValue(line.getLineType()));
			if (line.getDescription() != null) {
				csvWriter.addCell(getLiteralValue(line.getDescription().toString())); 
			}
			else {
				csvWriter.addCell(""); 				
			}
			if (line.getLinkedEntity() != null) {
				csvWriter.addLastCell(getLiteralValue((line.getLinkedEntity()).toString())); 
			}
			else {
				csvWriter.addLastCell(""); 				
			}
			csvWriter.endOfRow();
  		}

  		/**
		 * Print a InputAid line
		 *
		 * @param csvWriter the csv writer
		 * @param iagline the InputAid line to print
		 * @param sb the line data to print
		 */
		private void printIALine(CsvWriter csvWriter, InputAidGLine iagline, StringBuffer sb) {
			// The type column holds the fixed "I" and the description column holds the data the
			// caller has already shortened; a missing input aid leaves the last cell empty.
			csvWriter.addCell("I"); 
			csvWriter.addCell(sb.toString());
			if (iagline.getInputAid() == null) {
				csvWriter.addLastCell(""); 
			} else {
				csvWriter.addLastCell(getLiteralValue(iagline.getInputAid().getName().toString()));
			}
			csvWriter.endOfRow();
		}
    
	}
