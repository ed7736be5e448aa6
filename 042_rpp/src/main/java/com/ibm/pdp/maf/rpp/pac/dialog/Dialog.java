package com.ibm.pdp.maf.rpp.pac.dialog;

import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialogserver.ErrorMessageFileOrganizationServerValues;

import java.util.List;

/**
 * A dialog is part of the CSF dialect. It is used to generate dialogs with screens.<BR>
 *
 */
public interface Dialog
extends AbstractDialog {
	static final String copyright =
			"Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * FirstScreenCode 
	 * @return firstScreenCode
	 */
	public String getFirstScreenCode();
	
	/**
	 * Options
	 * @return options
	 */
	public String getOptions(); 
	
	/**
	 * ErrorMessageFileOrganization
	 * @return errorMessageFileOrganization
	 */
	public ErrorMessageFileOrganizationValues getErrorMessageFileOrganization();
	
	/**
	 * ErrorMessageFileExternalName
	 * @return errorMessageFileExternalName
	 */
	public String getErrorMessageFileExternalName();
	
	/**
	 * ComplementCommonAreaLength  
	 * @return complementCommonAreaLength
	 */
	public int getComplementCommonAreaLength();
	
	/**
	 * Return the PSB or subschema block base
	 * @return Psb Or SubSchema block base
	 */
	public AbstractBlockBase getPsbOrSubSchemaCode();
	
	/**
	 * Return the common area data structure.
	 * @return commonArea data structure
	 */
	public DataStructure getCommonArea();
	
	/**
	 * ErrorMessageFileOrganizationClient
	 * @return errorMessageFileOrganizationClient
	 */
	public ErrorMessageFileOrganizationServerValues getErrorMessageFileOrganizationClient();
	
	/**
	 * @return monitors
	 */
	public List<DialogMonitor> getMonitors();
	
}
