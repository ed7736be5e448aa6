/*
 * Model object for a data union description extension. It adds no features of its own and only
 * reports its own metaclass, so reflective feature access is resolved against that class. All
 * state and behaviour come from CobolDataDescriptionExtensionImpl.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Data Union Description Extension</b></em>'.
 */
public class CobolDataUnionDescriptionExtensionImpl extends CobolDataDescriptionExtensionImpl implements CobolDataUnionDescriptionExtension
{
	public static final String copyright = "Example Corp Confidential\r\n" + "OCO Source Materials\r\n" + "5725-H03\r\n" + "(C) Copyright Example Corp. 2014\r\n" + "The source code for this program is not published or \r\n" + "otherwise divested of its trade secrets, irrespective of \r\n" + "what has been deposited with the U.S. Copyright Office.";

	protected CobolDataUnionDescriptionExtensionImpl()
	{
		super();
   	}

	@Override
    protected EClass eStaticClass()
	{
		return CobolPackage.Literals.COBOL_DATA_UNION_DESCRIPTION_EXTENSION;
	}

} //CobolDataUnionDescriptionExtensionImpl
