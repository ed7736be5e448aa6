package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.dataBaseBlock.model.PacbaseSegment;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the W1 input file for the generator. It visits the block base, sorts the collected
 * segments and writes one trimmed line per segment, all from the constructor.
 */
public class PacToW1ModelDataBaseBlock {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
	
	/**
	 * Pacbase Model
	 */
	private PacBlockBase blockBase;
	
	/**
	 * Project name
	 */
	private String project;
	
	/**
	 * Temporary file to store the W1 EBCDIC model
	 */
	private File w1ResultFile;
	
	/**
     * Visitor whose role is to collect information
     */
	private EL00PacbaseAndKernelVisitor w1pkvisitor;

	
	private PacbaseLinksEntitiesService ples;
	
	/**	Name of this pattern */
	private String patternName;

	

	/**
	 * Constructor of the store Pac to W1 model class
	 * @param bb the pacbase model 
	 */
	public PacToW1ModelDataBaseBlock(String proj, PacBlockBase bb, String patternName) {

		project = proj;
		blockBase = bb;
		this.patternName = patternName;
		transformToW1Model();
	}
	

	/**
	 * Orders segments by EBCDIC collation of their first 27 characters, the GRCLEEL key width, so
	 * the file follows mainframe order instead of Java string order. A segment text shorter than
	 * 27 characters makes substring throw.
	 */
	final Comparator <PacbaseSegment> ebcdicCmp = new Comparator <PacbaseSegment> () {
		public int compare (PacbaseSegment object1, PacbaseSegment object2) {
			return EBCDICCompare.stringCompare(object1.toString().substring(0, 27),object2.toString().substring(0,27)); //$NON-NLS-1$
		}
	};

	
	
	
	public PacbaseLinksEntitiesService getPacLinksEntitiesService(){
		// Created on first use and kept, so the visitor and callers share one instance.
		if (ples== null){
			ples= new PacbaseLinksEntitiesService(patternName);
		}
		return ples;
	}
	
	
	/**
	 * @return the W1 result file
	 */
	protected File getW1ResultFile(){
		return w1ResultFile;
	}
	
	protected void setW1ResultFile(File resultFile) {
		this.w1ResultFile = resultFile;
	}
	
	/**
	 * process exception handling
	 * @param exc the raised exception
	 */
	private void handleException (Exception exc) {
		System.out.println ("*** ERROR ***"); //$NON-NLS-1$
		exc.printStackTrace();
		System.out.println ("*** ***** ***"); //$NON-NLS-1$
	}
	
	/**
	 * scans the Pacbase model and accumulates required information
	 */
	private void scanPacbaseModel () {
		
		// Scan the model using a EL00PacbaseAndKernelVisitor
		w1pkvisitor = new EL00PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		w1pkvisitor.setNameOfProject(project);

		// Scan of Blockbase
		w1pkvisitor.doSwitch(blockBase.getGenerationParameter());
		// Visit order after the generation parameter: the block base, its GG lines, each DH line
		// followed by its GG lines, then each DC line followed by its GG lines.
		w1pkvisitor.doSwitch(blockBase);
		 
		Iterator ggLinesIterator = blockBase.getGGLines().iterator();
		while (ggLinesIterator.hasNext()) {
			Object obj = ggLinesIterator.next();
			// Only PacGLine entries are visited; other objects in the list are skipped.
			if (obj instanceof PacGLine){
				w1pkvisitor.doSwitch((PacGLine)obj);
			}
		}
		
		Iterator dhLinesIterator = blockBase.getDHLines().iterator();
		while (dhLinesIterator.hasNext()) {
			PacDHLine pdhl=(PacDHLine)dhLinesIterator.next();
			w1pkvisitor.doSwitch(pdhl);
			Iterator dhggLinesIterator = pdhl.getGGLines().iterator();
			while (dhggLinesIterator.hasNext()) {
				Object obj = dhggLinesIterator.next();
				if (obj instanceof PacGLine){
					w1pkvisitor.doSwitch((PacGLine)obj);
				}
			}
		}
		
		Iterator dcLinesIterator=blockBase.getDCLines().iterator();
		while (dcLinesIterator.hasNext()) {
			PacDCLine pdcl=(PacDCLine)dcLinesIterator.next();
			w1pkvisitor.doSwitch(pdcl);
			
			Iterator dcggLinesIterator = pdcl.getGGLines().iterator();
			while (dcggLinesIterator.hasNext()) {
				Object obj = dcggLinesIterator.next();
				if (obj instanceof PacGLine){
					// The flag is reset for each GG line and set only for the last one of this DC
					// line. indexOf returns the first equal entry, so an entry that also appears
					// earlier in the list is not flagged as last.
					w1pkvisitor.setLastGG(false);
					if (pdcl.getGGLines().indexOf(obj) == pdcl.getGGLines().size()-1)
						w1pkvisitor.setLastGG(true);
					w1pkvisitor.doSwitch((PacGLine)obj);
				}
			}
		}
		
		Iterator drLinesIterator = blockBase.getDRLines().iterator();
		while (drLinesIterator.hasNext()) {
			PacDRLine pdrl=(PacDRLine)drLinesIterator.next();
		}
	}	
	
	/**
	 * Convert the Pacbase model to an W1 Model<br>
	 * and write it to a temporary file.
	 */
	private void transformToW1Model() {
		try {
			// collect the W1 model objects
			scanPacbaseModel ();
			
			// write results to a temporary file
			writeTempFile ();
			
		} catch (Exception e) {
	    	handleException(e);
			Util.rethrow(e);
		}
	}
	
	/**
	 * Write results to a temporary file
	 */
	private void writeTempFile () {
		w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("dbd", true); //$NON-NLS-1$
		PrintWriter w1OutStream = null;
		try {
			FileWriter fileOutStream1 = new FileWriter(w1ResultFile);
			w1OutStream = new PrintWriter (fileOutStream1);
			List<PacbaseSegment> l = w1pkvisitor.getDataBlockBaseLines();
			// Sorts the visitor's list in place.
			Collections.sort(l, ebcdicCmp);
			Iterator<PacbaseSegment> listToWrite =l.iterator(); 
			
			while (listToWrite.hasNext()) {
				PacbaseSegment lineX = listToWrite.next();
				// Trimming drops leading and trailing blanks, so written lines are not fixed
				// width.
				String lineS = lineX.getCompleteContentForSegment().trim();
				// Uses the platform line separator: CRLF on Windows, LF on Unix.
				w1OutStream.write(lineS + System.getProperty("line.separator")); //$NON-NLS-1$
			}			
			
			w1OutStream.close();
			if (w1OutStream.checkError()) {
				throw new IOException("Erreur write DBD"); //$NON-NLS-1$
			}
		} catch (Exception e) {
			if (w1OutStream != null) {
				w1OutStream.close();
			}
			System.out.println("Erreur write DBD"); //$NON-NLS-1$
			e.printStackTrace();
			Util.rethrow(e);
		}
	}	
	
}
