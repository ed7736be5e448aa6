package com.ibm.pdp.pacbase.migration.tools;

import com.ibm.pdp.pacbase.migration.modeltrans.ModelTransformation2;
import com.ibm.pdp.pacbase.migration.modeltrans.TransformedEntities2;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY01;
import com.ibm.pdp.pacbase.migration.segments.GY1B;
import com.ibm.pdp.pacbase.migration.segments.PacbaseSegment;
import com.ibm.pdp.pacbase.migration.segments.TA02;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * The purpose of this class is to know each used libraries by all the selected entities 
 * (defined in the ModelTransformation2 class)
 */
public class TA2LibrariesAnlyser extends ModelTransformation2 {

    public static final String copyright = "Licensed Materials - Property of IBM\n" +
    		"5725-H03\n" +
    		"(C) Copyright IBM Corp. 2013.   All rights reserved.\n" +
    		"US Government Users Restricted Rights - " +
    		"Use, duplication or disclosure restricted by GSA ADP Schedule " +
    		"Contract with IBM Corp.";


	/**
	 * Initialize the fields of the ModelTransformation2 class used by the analysis (since TA2LibrariesAnalyser is derived from it)
	 */
	public void init() {
        // analyze calls this before the first instanciateEntity, so each analysis starts from
        // fresh aTe and levelLib values.
        aTe = new TransformedEntities2();
        levelLib = new HashMap<>();
	}

    
	@Override
	public boolean instanciateEntity(String ta02) throws Exception {
		currentLine= new TA02(ta02);

		// Get current segment and definition library
		PacbaseSegment ps = PacbaseSegment.getPacbaseSegmentFromTA02(currentLine);
		currentLibrary = PacbaseSegment.getDefinitionLibraryFromTA02(currentLine);
	    // For example, location "LOC" and library "ABC" give the project "LOC.ABC".
	    currentProject = ImportMigration2.locationName + "." + currentLibrary;


		// Only GY01 and GY1B segments are passed to acceptTransformation. Other lines only update
		// the current line, library and project. The method always returns true.
		if (ps instanceof GY01 || ps instanceof GY1B) {
			ps.acceptTransformation(this);
		} 
		return true;
	}
	

	/**
	 * Creates the tree Model of all the libraries that have been found during the analysation
	 * @return the tree model
	 */
	public LibraryTreeModel createModelTree(){
		// Package names are read from ImportMigration2's shared entities info, not from fields of
		// this instance.
		Iterator<String> packageIterator = ImportMigration2.getEntitiesInfo().getPackageForLib().values().iterator();
        LibraryTreeModel ltm = new LibraryTreeModel();
        while (packageIterator.hasNext()){
        	String pack = packageIterator.next();
        	
        	String parent = null;
        	String child = null;
        	
        	// Each package name becomes a chain of nodes. "P.Q" adds P under the root and Q under
        	// P; repeated names are merged by addChild.
        	StringTokenizer st = new StringTokenizer(pack,".");
        	while (st.hasMoreTokens()){
        		child = st.nextToken();
        		ltm.addChild(parent, child);
        		parent = child; // next token will be parent's token;  
        	}
        	
        }
        return ltm;
        
	}


}
