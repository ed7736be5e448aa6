/*
 * Declares the read-only contract shared by DialogServer and Server. It covers a server-type enum,
 * COBOL and map enums, an external name and a transaction code. Its line lists are GE, GO and GG
 * typed GLine, CP typed CPLine and CS typed AbstractCSLine. It also gives a generation library and
 * three project and folder string pairs.
 */
package com.ibm.pdp.maf.rpp.pac.dialogserver;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCSLine;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.CPLine;

import java.util.List;

/**
 * Both DialogServer and Server extend this interface, so code written against it accepts either
 * kind.
 */
public interface AbstractDialogServer extends AbstractRadicalElement {
	
	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// PacCtl attributes
	public DialogServerTypeValues getDialogServerType();
	public CobolTypeValues getCobolType();
	public MapTypeValues getMapType();
	public String getProgramExternalName();
	public String getTransactionCode();
	
	// PacCGE line
	public List<GLine> getGELines();
	
	// PacCGO line
	public List<GLine> getGOLines();
	
	// PacCGG line
	public List<GLine> getGGLines();
	
	// PacCCP line
	public List<CPLine> getCPLines();
	
	// PacCCS line
	public List<AbstractCSLine> getCSLines();

	//PacCGen attributes
	public Library getGenerationLibrary();

	/**
	 * Each project getter below is paired with a folder getter that shares its prefix: COBOL,
	 * proxy and service.
	 */
	public String getCobolProject();
	public String getCobolFolder();
	
	public String getProxyProject();
	public String getProxyFolder();
	
	public String getServiceProject();
	public String getServiceFolder();

}
