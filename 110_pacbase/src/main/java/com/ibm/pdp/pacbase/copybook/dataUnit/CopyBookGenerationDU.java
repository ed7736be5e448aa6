/*
 * Builds the two line files used for copybook generation. A visitor walks the copybook model and
 * collects PacbaseSegment lines, which are sorted and written to two fresh temporary files, one
 * for the main lines and one for the alias lines. Everything runs from the constructor, so the
 * files exist once the object is built, and their paths are read back through the protected
 * getters. Sorting compares the first 41 characters of each segment's toString under EBCDIC
 * ordering. A failure is printed between banner lines and passed to Util.rethrow.
 */
package com.ibm.pdp.pacbase.copybook.dataUnit;

import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.pacbase.coopybook.model.PacbaseSegment;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CopyBookGenerationDU 
{

    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    ArrayList<Object> list = new ArrayList<Object>();

    private KY00PacbaseAndKernelVisitor ky00pkvisitor;

    private String project;

    private PacbaseLinksEntitiesService ples;

    private PacCopybook copyBook;

    private File resultTmpFile;
    
    private File resultTmpFileForAlias;
    
    private String patternName;

    public CopyBookGenerationDU(String project, PacCopybook copyB,
            String patternName)
    {
        // patternName must be assigned before transformToW1Model, because scanning builds the
        // links service from it.
        this.patternName = patternName;
        this.project = project;
        this.copyBook = copyB;
        transformToW1Model();
    }

    private void transformToW1Model()
    {
        // The visitor must run before either write, since both read the lines it collected.
        scanPacbaseModel();
        try
        {
            writeCopyBook();
            writeAliasCopyBook();
        } catch (Exception e)
        {
            this.handleException(e);
            Util.rethrow(e);
        }
    }

    private void scanPacbaseModel()
    {
        // Uses the lazily built links service and walks the copybook with doSwitch, filling the
        // visitor's main and alias line lists.
        ky00pkvisitor = new KY00PacbaseAndKernelVisitor (getPacLinksEntitiesService());
        ky00pkvisitor.setNameOfProject(project);
        ky00pkvisitor.doSwitch(copyBook);
    }

    private void writeCopyBook()
    {
    	// Each call creates a new temporary file through PacbaseModelService and keeps it in
    	// resultTmpFile for getResultTmpFile.
    	resultTmpFile = PacbaseModelService.getInstance().createTmpFileForGeneration("gcd",true);
        // under JUnit, publish the W1 file path through the system property
        if (System.getProperty("CopyBookGeneration.W1.junit.process") != null)
        {
            System.setProperty("CopyBookGeneration.W1.junit.process", resultTmpFile.getAbsolutePath());
        }
        java.io.FileWriter fileOutStream1;
        try
        {
            fileOutStream1 = new java.io.FileWriter(resultTmpFile);
            java.io.PrintWriter w1OutStream = new java.io.PrintWriter(
                    fileOutStream1);
            List<PacbaseSegment> l = ky00pkvisitor.getCopyBookLines();
            // Sorts the visitor's list in place, so lines come out in EBCDIC order of their first
            // 41 characters rather than collection order.
            Collections.sort(l, ebcdicCmp);
            Iterator<?> listToWrite = l.iterator();
            while (listToWrite.hasNext())
            {
                PacbaseSegment lineX = (PacbaseSegment) listToWrite.next();
                String lineS = lineX.getCompleteContentForSegment();
                // Each segment's complete content becomes one line, ended with the platform line
                // separator.
                w1OutStream.write(lineS+System.getProperty("line.separator"));
            }
            w1OutStream.close();
            // PrintWriter swallows IOExceptions, so checkError is the only sign a write failed; it
            // is turned into an IOException and passed to Util.rethrow.
            if (w1OutStream.checkError())
            {
                throw new java.io.IOException("Error while writing " + resultTmpFile.getAbsolutePath());
            }

        } catch (Exception e)
        {
            Util.rethrow(e);
        }
    }
    /**
     * Same steps as writeCopyBook, but for the visitor's alias lines, a separate temp file and the
     * W2 test property.
     */
    private void writeAliasCopyBook()
    {
    	resultTmpFileForAlias = PacbaseModelService.getInstance().createTmpFileForGeneration("gcd",true);
        if (System.getProperty("CopyBookGeneration.W2.junit.process") != null)
        {
            System.setProperty("CopyBookGeneration.W2.junit.process", resultTmpFileForAlias.getAbsolutePath());
        }
        java.io.FileWriter fileOutStream1;
        try
        {
            fileOutStream1 = new java.io.FileWriter(resultTmpFileForAlias);
            java.io.PrintWriter w1OutStream = new java.io.PrintWriter(
                    fileOutStream1);
            List<PacbaseSegment> l = ky00pkvisitor.getAliasCopyBookLines();
            Collections.sort(l, ebcdicCmp);
            Iterator<?> listToWrite = l.iterator();
            while (listToWrite.hasNext())
            {
                PacbaseSegment lineX = (PacbaseSegment) listToWrite.next();
                String lineS = lineX.getCompleteContentForSegment();
                w1OutStream.write(lineS+System.getProperty("line.separator"));
            }
            w1OutStream.close();
            if (w1OutStream.checkError())
            {
                throw new java.io.IOException("Error while writing " + resultTmpFileForAlias.getAbsolutePath());
            }

        } catch (Exception e)
        {
            Util.rethrow(e);
        }
    }

    private void handleException(Exception exc)
    {
        System.out.println("*** ERROR ***");
        exc.printStackTrace();
        System.out.println("*** ***** ***");
    }

    public PacbaseLinksEntitiesService getPacLinksEntitiesService()
    {
        // Built once from patternName on first request and reused, so the visitor and
        // getReferencedEntities in the data unit share one instance.
        if (ples == null)
            ples = new PacbaseLinksEntitiesService(patternName);
        return ples;
    }

    /**
     * Instance field initializer, so the comparator is set before the constructor body runs and is
     * ready when the writes sort.
     */
    final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>()
    {
        public int compare(PacbaseSegment object1,PacbaseSegment object2)
        {
            // Each segment's toString must be at least 41 characters, or substring throws; only
            // that prefix decides the order, and Collections.sort is stable, so lines equal there
            // keep their relative order.
            return EBCDICCompare.stringCompare((object1).toString().substring(0,41),
                    (object2).toString().substring(0,41));
        }
    };
    /**
     * Null until writeCopyBook has run; the setter lets subclasses or package code replace the
     * file.
     */
    protected File getResultTmpFile()
	{
		return resultTmpFile;
	}
	protected void setResultTmpFile(File resultFile)
	{
		this.resultTmpFile = resultFile;
	}

	protected File getResultTmpFileForAlias()
	{
		return resultTmpFileForAlias;
	}
	protected void setResultTmpFileForAlias(File resultFileForAlias)
	{
		this.resultTmpFileForAlias = resultFileForAlias;
	}
}
