package com.ibm.pdp.pacbase.tablesegment.dataaggregate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

/**
 * Extracts the lines of a <TABLE-SEGMENT> data aggregate.
 *
 */
public class TableSegmentGenerationDA { 

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** the visitor to get the model */
	private DT00PacbaseAndKernelVisitor dt00pkvisitor;

	/** the project name */
	private String project;

	/** the Pacbase <DATA-AGGREGATE> of type <TABLE-SEGMENT> */
	private DataAggregate dataAggregate;

	/** the pacbase links and entities service */
	private PacbaseLinksEntitiesService linksEntitiesService;

	/**
	 * Pattern name use during generation
	 */
	private String patternName; 

	/**
	 * Constructor.
	 * 
	 * @param project
	 *            the project name
	 * @param pTableSegment
	 * @param patternName
	 */
	public TableSegmentGenerationDA(String project,
			DataAggregate pTableSegment, String patternName) {

		this.project = project;
		this.dataAggregate = pTableSegment;
		this.patternName = patternName;
		// Scanning and writing the temporary file both happen here, so the extracted lines are
		// ready as soon as the constructor returns.
		transformToModel();
	}
	
	/** method responsible for model transformation */
	private void transformToModel() {
		// parse the Pacbase model
		scanPacbaseModel();
		// write data in tmp file
		try {
			writeTableSegmentTmp();
		} catch (Exception e) {
			// The trace is printed between the error markers before the exception is passed on.
			handleException(e);
			Util.rethrow(e);
		}
	}

	/** method responsible for scanning the Pacbase model */
	private void scanPacbaseModel() {
		// Create the generic visitor
		dt00pkvisitor = new DT00PacbaseAndKernelVisitor(
				getPacLinksEntitiesService(), dataAggregate);
		// setting project name
		dt00pkvisitor.setNameOfProject(project);

		try {
			if (dataAggregate != null) {
				// Only PacDataAggregate extensions are used. Each one visits its generation
				// parameter and then the aggregate, so two such extensions visit the aggregate
				// twice.
				Iterator ext = dataAggregate.getExtensions().iterator();

				// Loop Extension

				while (ext.hasNext()) {
					Object object = ext.next();
					if (!(object instanceof PacDataAggregate)) { 
						continue;
					} 
					PacDataAggregate da = (PacDataAggregate) object;
					PacLibrary libDa = da.getGenerationParameter();
					// no generation parameter: take the one of the data unit
					if (libDa == null) {
						// The data unit is the one named by the first two characters of the
						// aggregate name, e.g. "AB12" gives "AB". A name shorter than two
						// characters throws StringIndexOutOfBoundsException here.
						String nameOfDataUnit = dataAggregate.getName().substring(0, 2);
						// This reads the field directly. It is already set because
						// scanPacbaseModel called getPacLinksEntitiesService when it created the
						// visitor.
						RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(
								dataAggregate, nameOfDataUnit, "dataunit", linksEntitiesService);
				 		DataUnit du = null;
				 		PacDataUnit pdu = null;
				 		if (objRA instanceof DataUnit) {
				 			du = (DataUnit) objRA;
				 		}
						if (du != null) {
							Iterator<?> dataUnitExtensions = du.getExtensions().iterator();
							// Every data unit extension is cast to PacDataUnit, and the generation
							// parameter of the last one is kept.
							while (dataUnitExtensions.hasNext()) {
								pdu = (PacDataUnit) dataUnitExtensions.next();
								libDa = pdu.getGenerationParameter(); 
							} 
						}
					}
					// The library, when one is found, is visited before the aggregate.
					if (libDa != null) {
						dt00pkvisitor.doSwitch(libDa);
					}
					dt00pkvisitor.doSwitch(dataAggregate);
				}
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/** method responsible for storing generation data into a temporary file */
	private void writeTableSegmentTmp() {
		File file = PacbaseModelService.getInstance()
				.createTmpFileForGeneration("table", true); //$NON-NLS-1$
		// memorize the file for Junit (if the Junit still running)
		if (System.getProperty("pactableGeneration.W1.junit.process") != null) { //$NON-NLS-1$
			System.setProperty("pactableGeneration.W1.junit.process", file //$NON-NLS-1$
					.getAbsolutePath());
		}

		FileWriter fileOutStream;
		try {
			fileOutStream = new FileWriter(file);
			PrintWriter outStream = new PrintWriter(fileOutStream); 
			List<String> lines = dt00pkvisitor.getExtractLines();
			Iterator<String> listToWrite = lines.iterator();
			while (listToWrite.hasNext()) {
				String line = listToWrite.next();
				// Each line ends with the platform line separator, the same way the generated text
				// is built.
				outStream.write(line + System.getProperty("line.separator")); //$NON-NLS-1$
			}
			outStream.close();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Handle the Engine's exception.
	 * 
	 * @param exc
	 *            the Engine's exception raised.
	 */
	private void handleException(Exception exc) {
		System.out.println("*** ERROR ***"); //$NON-NLS-1$
		exc.printStackTrace();
		System.out.println("*** ***** ***"); //$NON-NLS-1$
	}

	/**
	 * Get the pacbase link and entities service.
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (this.linksEntitiesService == null) {
			// The service is created on first use from the pattern name, and the same instance is
			// reused after that.
			linksEntitiesService = new PacbaseLinksEntitiesService(patternName);
		}
		return linksEntitiesService;
	}

	/**
	 * @return the visitor holding the extracted lines
	 */
	public DT00PacbaseAndKernelVisitor getformatedLines() {
		return dt00pkvisitor;
	}

}
