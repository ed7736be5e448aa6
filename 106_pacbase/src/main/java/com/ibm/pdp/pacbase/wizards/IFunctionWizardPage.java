package com.ibm.pdp.pacbase.wizards;

/**
 * A page of the function wizard: when the user leaves it with Next or presses Finish on it, it
 * writes what the user entered into the wizard's function model.
 */
public interface IFunctionWizardPage {

	public void saveDataToModel();
}
