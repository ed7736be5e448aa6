package com.ibm.pdp.maf.rpp.pac.program;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.ProgramVariantValues;
import com.ibm.pdp.maf.rpp.pac.library.Library;

import java.util.List;

/**
 * Read-only view of a program. Its generation settings come from the Library returned by
 * getGenerationLibrary. GE, GO, CP and CD lines are separate lists. GE and GO lines share the
 * GLine type also used by Library and AbstractSegment.
 */
public interface Program extends AbstractRadicalElement {

	String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * @return the programId
	 */
	public String getProgramId();

	/**
	 * @return the variant
	 */
	public ProgramVariantValues getVariant();
	
	/**
	 * @return the structure
	 */
	public ProgramStructureValues getProgramStructure();
	
	/**
	 * @return the presenceValidation
	 */
	public ProgramPresenceValidationValues getPresenceValidation();
	
	/**
	 * @return the SQL indicator
	 */
	public boolean getSQLIndicator();
	
	/**
	 * @return the generationLibrary
	 */
	public Library getGenerationLibrary();
	
	/**
	 * @return the cobol project
	 */
	public String getCobolProject();
	
	/**
	 * @return the cobol folder
	 */
	public String getCobolFolder();
	
	/**
	 * @return the GELines
	 */
	public List<GLine> getGELines();
	
	/**
	 * @return the GOLines
	 */
	public List<GLine> getGOLines();
	
	/**
	 * @return the CPLines
	 */
	public List<CPLine> getCPLines();
	
	/**
	 * @return the CDLines
	 */
	public List<CDLine> getCDLines();	

}
