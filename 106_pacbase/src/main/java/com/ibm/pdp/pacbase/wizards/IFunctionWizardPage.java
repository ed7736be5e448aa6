package com.ibm.pdp.pacbase.wizards;

/**
 * A page of the function wizard: on finish, it writes what the user entered into the wizard's
 * function model.
 */
public interface IFunctionWizardPage {

	public void saveDataToModel();
}
