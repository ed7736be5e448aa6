/*
 * Declares the shared read-only contract for folder elements, which Folder extends. It has COBOL
 * and map enums, lock and pagination choices, an external name, and COBOL and destination project
 * and folder strings. It also links to a generation library and an error Server, and gives CP and
 * GO line lists.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.CPLine;

import java.util.List;

/**
 * Extending AbstractRadicalElement lets any folder be passed wherever that common element type is
 * expected.
 */
public interface AbstractDialogFolder extends AbstractRadicalElement {
	
	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2016, 2023.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	// PacCtl attributes
	public CobolTypeValues getCobolType();
	public MapTypeValues getMapType();
	/**
	 * The lock and pagination enums each start with NONE, at ordinal zero.
	 */
	public LockOptionValues getLockOption();
	public PaginationModeValues getPaginationMode();
	public String getExternalName();
	public String getCobolProject();
	public String getCobolFolder();
	public String getDestinationProject();
	public String getDestinationFolder();
	
	//PacCGen attributes
	public Library getGenerationLibrary();	
	
	// PacCER attributes
	public Server getErrorServer();
	
	// PacCCP attributes
	public List<CPLine> getCPLines();
	
	// PacCGO attributes
	public List<GLine> getGOLines();
}
