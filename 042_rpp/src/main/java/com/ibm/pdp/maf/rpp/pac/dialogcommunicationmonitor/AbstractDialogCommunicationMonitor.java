/*
 * Declares a read-only contract for a communication monitor element. Its getters return numeric
 * and string settings, enum-typed choices, the CP and GO line lists, and a linked generation
 * library. None of them changes state.
 */
package com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.CPLine;

import java.util.List;

public interface AbstractDialogCommunicationMonitor extends AbstractRadicalElement {

	/**
	 * Interface fields are implicitly public, static and final, so this string is a compile-time
	 * constant that every implementing class inherits.
	 */
	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2016, 2023.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
			
	// PacCtl attributes
	public int getMessageSize();
	/**
	 * Enum return types confine the monitor's choices to the constants declared in this package
	 * and in the common package.
	 */
	public ErrorMessageSentValues getErrorMessageSent();
	public CobolTypeValues getCobolType();
	public MapTypeValues getMapType();
	public String getExternalName();
	public CommunicationTypeValues getCommunicationType();
	public String getTransactionCode();
	public String getCobolFolder();
	public String getCobolProject();
	
	// PacCCP attributes
	public List<CPLine> getCPLines();
	
	// PacCGO attributes
	public List<GLine> getGOLines(); 
	
	//PacCGen attributes
	public Library getGenerationLibrary();	
	
}
