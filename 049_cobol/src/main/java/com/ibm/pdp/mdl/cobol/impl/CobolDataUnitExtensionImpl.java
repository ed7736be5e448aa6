/*
 * Model object for a data unit extension. It declares no features and only returns its own
 * metaclass, so reflective access resolves against it. Its fields and reflective handling are
 * inherited from CobolDataDefinitionExtensionImpl.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataUnitExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Data Unit Extension</b></em>'.
 */
public class CobolDataUnitExtensionImpl extends CobolDataDefinitionExtensionImpl implements CobolDataUnitExtension
{
	public static final String copyright = "Example Corp Confidential\r\n" + "OCO Source Materials\r\n" + "5725-H03\r\n" + "(C) Copyright Example Corp. 2014\r\n" + "The source code for this program is not published or \r\n" + "otherwise divested of its trade secrets, irrespective of \r\n" + "what has been deposited with the U.S. Copyright Office.";

	protected CobolDataUnitExtensionImpl()
	{
		super();
   	}

	@Override
    protected EClass eStaticClass()
	{
		return CobolPackage.Literals.COBOL_DATA_UNIT_EXTENSION;
	}

} //CobolDataUnitExtensionImpl
