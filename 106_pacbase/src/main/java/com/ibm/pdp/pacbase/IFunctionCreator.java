package com.ibm.pdp.pacbase;

import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.InsertionResult;

/**
 * Inserts a new function in the source text, or changes the level of an existing one.
 */
public interface IFunctionCreator {

	public InsertionResult insertFunction(FunctionModel functionModel);

	public InsertionResult updateFonction(FunctionModel functionModel);
}
