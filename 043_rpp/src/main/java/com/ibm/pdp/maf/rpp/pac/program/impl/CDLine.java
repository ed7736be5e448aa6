/*
 * Shared base for program CD line wrappers, reading a PacAbstractCDLine. Some values come straight
 * from the line and others from the common description it refers to. Enumerated values go to
 * ValuesService as their integer value and come back as the public values type. Nothing is cached:
 * each getter reads the model again, so results follow later model changes. CDLineDataStructure
 * and CDLineReport extend this class with their own fields.
 */
package com.ibm.pdp.maf.rpp.pac.program.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.program.ProgramAccesModeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramBlockModeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramBlockTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramCobolRecordLevelValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramFormatTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramGeneratedDescriptionTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramIOModeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramUnitTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramUsageValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;

/**
 * 
 * This class is used to obtain the implementation of a CD line of a PAC program. It offers access to the information present in the CD line
 * and in its common description
 * 
 */
public abstract class CDLine extends Element implements com.ibm.pdp.maf.rpp.pac.program.CDLine {

	final static public String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	@Override
	public ProgramAccesModeValues getAccessMode() {
		// getValue() gives the enumeration's integer, which ValuesService maps to the matching
		// ProgramAccesModeValues entry.
		return ValuesService.getProgramAccesModeValue(
				((PacAbstractCDLine) getWrapperObject()).getAccessMode().getValue());
	}

	@Override
	public ProgramIOModeValues getIOMode() {
		return ValuesService.getProgramIOModeValue(
				((PacAbstractCDLine) getWrapperObject()).getIOMode().getValue());
	}

	@Override
	public ProgramUnitTypeValues getUnitType() {
		return ValuesService.getProgramUnitTypeValue(
				((PacAbstractCDLine) getWrapperObject()).getUnitType().getValue());
	}

	@Override
	public ProgramUsageValues getUsage() {
		return ValuesService.getProgramUsageValue(
				((PacAbstractCDLine) getWrapperObject()).getUsage().getValue());
	}

	@Override
	public ProgramCobolRecordLevelValues getCobolRecordLevel() {
		// This getter and the other common-description getters dereference getCommonDescription()
		// with no check, so the line must have a common description.
		return ValuesService.getProgramCobolRecordLevelValue(
				((PacAbstractCDLine) getWrapperObject()).getCommonDescription().getCobolRecordLevel().getValue());
	}

	@Override
	public ProgramBlockModeValues getBlockMode() {
		return ValuesService.getProgramBlockModeValue(
				((PacAbstractCDLine) getWrapperObject()).getCommonDescription().getBlockMode().getValue());
	}

	@Override
	public ProgramFormatTypeValues getFormatType() {
		return ValuesService.getProgramFormatTypeValue(
				((PacAbstractCDLine) getWrapperObject()).getCommonDescription().getFormatType().getValue());
	}

	@Override
	public String getSubScheme() {
		// Returned as stored in the common description, with no conversion.
		return ((PacAbstractCDLine) getWrapperObject()).getCommonDescription().getSubScheme();
	}

	@Override
	public ProgramGeneratedDescriptionTypeValues getGeneratedDescriptionType() {
		return ValuesService.getProgramGeneratedDescriptionTypeValue(
				((PacAbstractCDLine) getWrapperObject()).getCommonDescription().getGeneratedDescriptionType().getValue());
	}

	@Override
	public ProgramOrganizationValues getOrganization() {
		return ValuesService.getProgramOrganizationValue(
				((PacAbstractCDLine) getWrapperObject()).getCommonDescription().getOrganization().getValue());
	}

	@Override
	public String getExternalName() {
		return ((PacAbstractCDLine) getWrapperObject()).getExternalName();
	}

	@Override
	public String getCodeInProgram() {
		return ((PacAbstractCDLine) getWrapperObject()).getCommonDescription().getCodeInProgram();
	}

	@Override
	public int getBlockFactor() {
		// A primitive int taken straight from the model, with no mapping through ValuesService.
		return ((PacAbstractCDLine) getWrapperObject()).getBlockFactor();
	}

	@Override
	public ProgramBlockTypeValues getBlockType() {
		return ValuesService.getProgramBlockTypeValue(
				((PacAbstractCDLine) getWrapperObject()).getBlockType().getValue());
	}

}
