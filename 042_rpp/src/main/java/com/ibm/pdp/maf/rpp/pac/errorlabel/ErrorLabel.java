package com.ibm.pdp.maf.rpp.pac.errorlabel;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.GeneratedLanguageValues;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.pac.library.Library;

import java.util.List;

public interface ErrorLabel extends AbstractRadicalElement{

	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	//PacCtl attributes
	public ErrorLabelGenerationTypeValues getGenerationType();
	/**
	 * External name, destination and language describe where and how the label is generated, next
	 * to the two generation enums.
	 */
	public String getExternalName();
	public String getDesinationFolder();
	public String getDestinationProject();
	public GeneratedLanguageValues getGeneratedLanguage();
	public ErrorLabelGenerationOptionValues getGenerationOption();
	public Library getGenerationLibray();
	
	//PacCIN attributes
	public DataStructure getDataStructure();
	
	//PacCDI attributes
	public Dialog getDialog();
	
	//PacCER attributes
	public DialogServer getDialogServer();
	
	//PacCEA attributes
	public List<ErrorLabelEntitiesSelected> getEntitiesSelected();
}
