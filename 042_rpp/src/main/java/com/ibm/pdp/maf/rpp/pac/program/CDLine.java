package com.ibm.pdp.maf.rpp.pac.program;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * One CD line of a program, as returned by Program.getCDLines. The enumerated settings use the
 * Program*Values types. Sub scheme, external name, physical unit type and the two codes stay plain
 * strings, so no fixed set limits them.
 */
public interface CDLine extends Element {

	/**
	 * Implicitly public static final, like every field of an interface.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * @return accessMode
	 */
	public ProgramAccesModeValues getAccessMode();

	/**
	 * @return ioMode
	 */
	public ProgramIOModeValues getIOMode();

	/**
	 * @return unitType
	 */
	public ProgramUnitTypeValues getUnitType();

	/**
	 * @return usage
	 */
	public ProgramUsageValues getUsage();

	/**
	 * @return cobolRecordLevel
	 */
	public ProgramCobolRecordLevelValues getCobolRecordLevel();
	
	/**
	 * @return blockMode
	 */
	public ProgramBlockModeValues getBlockMode();
	
	/**
	 * @return formatType
	 */
	public ProgramFormatTypeValues getFormatType();
	
	/**
	 * @return subScheme
	 */
	public String getSubScheme();	             
	
	/**
	 * @return generatedDescriptionType
	 */
	public ProgramGeneratedDescriptionTypeValues getGeneratedDescriptionType();
	
	/**
	 * @return organization
	 */
	public ProgramOrganizationValues getOrganization();
	
	/**
	 * @return externalName
	 */
	public String getExternalName();
	
	/**
	 * @return physicalUnitType
	 */
	public String getPhysicalUnitType();
	
	/**
	 * @return physicalUnitTypeComplement
	 */
	public ProgramPhysicalUnitTypeComplementValues getPhysicalUnitTypeComplement();
	
	/**
	 * @return accessKeyDataElementCode
	 */
	public String getAccessKeyDataElementCode();
	
	/**
	 * @return codeInProgram
	 */
	public String getCodeInProgram();
	
	/**
	 * @return blockFactor
	 */
	public int getBlockFactor();

	/**
	 * @return blockType
	 */
	public ProgramBlockTypeValues getBlockType();
}
