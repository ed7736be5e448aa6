/*
 * Builds the extract lines for one data aggregate's table segment by running a
 * DT00PacbaseAndKernelVisitor over the model, then writes those lines to a temporary generation
 * file. All the work runs in the constructor. scanPacbaseModel must run before
 * writeTableSegmentTmp, because the writer reads the visitor's lines. The visitor and reference
 * lookups share one lazily created PacbaseLinksEntitiesService. getformatedLines exposes the
 * visitor so callers can read the lines afterwards.
 */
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

public class TableSegmentGenerationDA {
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private DT00PacbaseAndKernelVisitor dt00pkvisitor;
    private String                     project;
    private DataAggregate             dataAggregate;
    /**
     * Created on first use by getPacLinksEntitiesService and never replaced afterwards.
     */
    private PacbaseLinksEntitiesService ples;

    public TableSegmentGenerationDA(String project, DataAggregate dataAggregate) {
        this.project = project;
        this.dataAggregate = dataAggregate;
        transformToW1Model();
    }

    private void transformToW1Model() {
        scanPacbaseModel();
        try {
            writeTableSegmentTmp();

        } catch (Exception e) {
            // Only failures from writing the file reach this handler; scan failures are rethrown
            // from scanPacbaseModel itself.
            handleException(e);
            Util.rethrow(e);
        }
    }

    private void scanPacbaseModel() {
		PacLibrary libDa;

        dt00pkvisitor = new DT00PacbaseAndKernelVisitor(getPacLinksEntitiesService(), dataAggregate);
        dt00pkvisitor.setNameOfProject(this.project);


        try {

            // With a null aggregate, the visitor is created but nothing is visited.
            if (dataAggregate != null) {
                PacDataAggregate da;
                // The aggregate is visited once for every PacDataAggregate extension found; other
                // extension types are skipped.
                for (Iterator<?> iter = dataAggregate.getExtensions().iterator(); iter.hasNext();) {
                    Object object = iter.next();
                    if (object instanceof PacDataAggregate) {

                        da = (PacDataAggregate) object;
                        libDa = da.getGenerationParameter();
                        if (libDa == null) {
                            // Fall back to the generation parameter of the data unit named by the first two characters
                            String nameOfDataUnit = dataAggregate.getName().substring(0, 2); 
                            RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(dataAggregate,nameOfDataUnit,"dataunit" );
                            DataUnit du = null;
                            PacDataUnit pdu = null;
                            // If the search finds nothing or finds something other than a
                            // DataUnit, libDa stays null and only the aggregate is visited.
                            if(objRA instanceof DataUnit) {
                                du = (DataUnit) objRA;
                            }
                            if (du != null)
                            for(Iterator<?> duIter = du.getExtensions().iterator(); duIter.hasNext();){
                                // Every extension is cast to PacDataUnit, and the last one's
                                // generation parameter wins, even when it is null.
                                pdu = (PacDataUnit) duIter.next();
                                libDa = pdu.getGenerationParameter();
                            }
                        }

                        // The library, when one was found, is visited before the aggregate.
                        if (libDa != null)
                            dt00pkvisitor.doSwitch(libDa);
                        dt00pkvisitor.doSwitch(dataAggregate);
                    }
                }
            }
        } catch (Exception e) {
            Util.rethrow(e);
        }

    }



    private void writeTableSegmentTmp() {

		File file = PacbaseModelService.getInstance().createTmpFileForGeneration("table", true);
		// The property being set at all marks a test run; its value is then replaced by the temp
		// file path so the caller can read back the written file.
		if (System.getProperty("pactableGeneration.W1.junit.process") != null) {
		    System.setProperty("pactableGeneration.W1.junit.process", file.getAbsolutePath());
		}

        try {
            FileWriter fileOutStream = new FileWriter(file);
            PrintWriter w1OutStream = new PrintWriter(fileOutStream);
            List<String> lines = dt00pkvisitor.getExtractLines();
            Iterator<String> listToWrite = lines.iterator();
            while (listToWrite.hasNext()) {
                String line = listToWrite.next();
                // Lines end with the platform line separator, the same way TableSegmentGeneration
                // joins these lines.
                w1OutStream.write( line + System.getProperty("line.separator"));
            }
            w1OutStream.close();
        } catch (Exception e) {
            Util.rethrow(e);
        }
    }

    private void handleException(Exception exc) {
        System.out.println("*** ERROR ***");
        exc.printStackTrace();
        System.out.println("*** ***** ***");
    }

	/**
	 * Getter.
	 * @return PacbaseLinksEntitiesService
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// Lazy creation means the visitor and later reference lookups get the same instance.
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService();
		}		
		return ples;
	}

	public DT00PacbaseAndKernelVisitor getformatedLines() {
		return dt00pkvisitor;
	}

}
