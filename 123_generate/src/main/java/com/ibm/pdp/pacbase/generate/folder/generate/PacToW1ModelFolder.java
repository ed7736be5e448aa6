package com.ibm.pdp.pacbase.generate.folder.generate;

import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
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
 * Provides the temporary w1Model of a folder: collects the W1 lines of the
 * folder and its nodes and writes them to a temporary file.
 */

public class PacToW1ModelFolder {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. 2016, 2017.   All rights reserved."; //$NON-NLS-1$
	private PacFolder generationFolder; // folder to generate
	private PacFolder referencedFolder; // referenced folder
	private PacLibrary library; // referenced library
	private boolean isServeurIT; // override for IT server
	private String priorHierarchicalNodeCode="";
	private String patternName;
	private File w1ResultFile;
	private EY00PacbaseAndKernelFolderVisitor w1pkvisitor;
	private PacbaseLinksEntitiesService ples;
	// sorts the segment lines in EBCDIC order of their first 36 characters
	final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {
		@Override
		public int compare(PacbaseSegment object1, PacbaseSegment object2) {		    	
			// Both strings must be at least 36 characters or substring throws. Lines equal in
			// those characters keep their prior order, because Collections.sort is stable.
			return EBCDICCompare.stringCompare(object1.toString().substring(0, 36), object2.toString().substring(0, 36));
		}
	};
	/**
	 * Builds the W1 model of the given folder
	 */
	public PacToW1ModelFolder(PacFolder folder, boolean isServIT, String patternName) {

		generationFolder  = folder;
		isServeurIT = isServIT;
		this.patternName = patternName;
		// The referenced library must be resolved before scanning, since the scan visits it first.
		initReferencedProgram();
		transformToW1Model();

	}

	/**
	 * Transforms Pacbase inputs into W1 model intermediate
	 */
	private void transformToW1Model() {
		scanPacbaseModel();
		// For an IT server no file is written and w1ResultFile stays null.
		if (!isServeurIT) {
		    writeTempFile();
		}			
	}
	/**
	 * Lines accessor
	 */
	public List<PacbaseSegment> getlines(){
		return w1pkvisitor.getEntityLines();
	}
	/**
	 * Search information in folder model
	 */
	private void scanPacbaseModel() {
	    w1pkvisitor = new EY00PacbaseAndKernelFolderVisitor(getPacLinksEntitiesService(), generationFolder, false);
	    // The visit order is library, folder, root node, then child nodes; only two levels below
	    // the root are visited.
	    w1pkvisitor.doSwitch(library);
        w1pkvisitor.doSwitch(generationFolder);
        //Visitation des RootNodes
        PacRootNode node = generationFolder.getPacRootNode();
        
    	w1pkvisitor.doSwitch(node);
    	  
    	Iterator childNodesIterator = node.getChildNodes().iterator();
    	 
		while (childNodesIterator.hasNext()) 
		{
			// Before each child is visited, the visitor is given its parent's node code.
			priorHierarchicalNodeCode=node.getNodeCode();
			w1pkvisitor.setPriorHierarchicalNodeCode(priorHierarchicalNodeCode);
			
			PacChildNode nodeCProxy = (PacChildNode) childNodesIterator.next();
			
			w1pkvisitor.doSwitch(nodeCProxy);
			
			Iterator levelTwoChildNodesIterator = nodeCProxy.getChildNodes().iterator();
			
			while (levelTwoChildNodesIterator.hasNext()) 
			{
				priorHierarchicalNodeCode=nodeCProxy.getNodeCode();				
				w1pkvisitor.setPriorHierarchicalNodeCode(priorHierarchicalNodeCode);
				
				PacChildNode nodeCProxy_Level2 = (PacChildNode) levelTwoChildNodesIterator.next();
				
				w1pkvisitor.doSwitch(nodeCProxy_Level2);				
			}
		}
	}
	
	/**
	 * Accessor on references to other entities launched by pdt
	 * This ples will be initialized and the entity references will be used by pdt
	 * @return the links entities service
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		// Created once on first use and shared by the visitor and by callers.
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService(patternName);
		}
		return ples;
	}  

	
	/**
	 * Getter method for W1Result file.
	 * */
	protected File getW1ResultFile(){
		return w1ResultFile;
	}
	
	/**
	 * Creates w1ResultFile and fills it with the lines of the W1 model, sorted in EBCDIC order.
	 */
	private void writeTempFile() {
		w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("folderW1", true);
		// when the property is set, it receives the path of the w1 result file
		if (System.getProperty("FolderGeneration.w1.junit.process")!=null) {
			System.setProperty("FolderGeneration.w1.junit.process", w1ResultFile.getAbsolutePath());
		}
		FileWriter fileOutStream = null;
		try {
			fileOutStream = new FileWriter(w1ResultFile);
			PrintWriter w1OutStream = new PrintWriter(fileOutStream);	            	                    	        		    
        	List<PacbaseSegment> lines = w1pkvisitor.getEntityLines();  
        	Collections.sort(lines, ebcdicCmp);
        	Iterator<PacbaseSegment> listToWrite = lines.iterator();
            while (listToWrite.hasNext()) {
	        	PacbaseSegment line = listToWrite.next();
	        	// Each segment is trimmed and written on its own line with the platform line
	        	// separator, in EBCDIC order.
	        	String lineText = line.getCompleteContentForSegment().trim();
	        	w1OutStream.write(lineText+System.getProperty("line.separator"));
			}
			w1OutStream.close();
		} catch (Exception e) {	
			// Any failure, including file creation or writing, is passed on through Util.rethrow.
			Util.rethrow(e);
		}	
		finally {
			if (fileOutStream != null) {
				try {
					fileOutStream.close();
				} catch (IOException closeException) {
					// already closed, or an earlier failure is being passed on
				}
			}
		}
	}
	/**
	 * initializes the referenced folder and its library
	 */
	
	private void initReferencedProgram() {
		PacGenerationHeader generationHeader = generationFolder.getGenerationHeader();
		
		// With no header the folder references itself and its own library; a library substitution
		// header gives the generated folder and its parameter; any other header leaves both null.
		if (generationHeader != null) {
			if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
				PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
				referencedFolder = (PacFolder)libSubstHeader.getGeneratedRadicalEntity();
				library = libSubstHeader.getGenerationParameter();
			}
		} else {
			referencedFolder = generationFolder;
			library = referencedFolder.getGenerationParameter();
		}
	}
}
