/*
 * Checks a two-character data unit code typed in a JFace input dialog for a program or a dialog
 * entity; isValid returns null to accept it or a localized message to refuse it. The checks run in
 * the order null, unchanged, length, characters, then uniqueness, and the first failure wins.
 * Messages come from the plugin under keys prefixed with the class name.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IInputValidator;

/**
 * 
 * Validator used in order to check the 2 characters data units name in CDs and
 * WFs.
 * 
 * 
 */
public class PacDataUnitValidator implements IInputValidator {
	//NLS
	private static String MUST_NOT_BE_NULL = "MUST_NOT_BE_NULL";
	/**
	 * These constants are lookup keys, not message text; getString turns each one into a message.
	 */
	private static String LENGTH_MUST_BE_2 = "LENGTH_MUST_BE_2";
	private static String CHAR_MUST_BE_ALPHANUM = "CHAR_MUST_BE_ALPHANUM";
	private static String CDLINE_ALREADY_EXISTS = "CDLINE_ALREADY_EXISTS";
	
	RadicalEntity _radicalEntity;
	String _oldDataUnitName;

	public PacDataUnitValidator(RadicalEntity radicalEntity, String oldDataUnitName) {
		_radicalEntity = radicalEntity;
		_oldDataUnitName = oldDataUnitName;
	}

	@Override
	public String isValid(String newText) {
		if (newText == null) {
			return getString(MUST_NOT_BE_NULL);
		}
		// Case is ignored, so renaming ab to AB is accepted, and an unchanged name passes even if
		// it breaks the later rules.
		boolean isNewDataUnitNameEqualsToTheCurrent=newText.equalsIgnoreCase(_oldDataUnitName);
		if(isNewDataUnitNameEqualsToTheCurrent){
			return null;
		}
		if (newText.length() != 2) {
			return getString(LENGTH_MUST_BE_2);
		}
		if (!PacDesignViewUtil.isPurePacbaseAlphanumeric(newText)) {
			return getString(CHAR_MUST_BE_ALPHANUM);
		}
		if (_radicalEntity instanceof PacProgram) {
			PacProgram program = ((PacProgram) _radicalEntity);
			//Test on CDLines and WFs
			EList<PacAbstractCDLine> cdLineList = program.getCDLines();
			EList<PacAbstractWLine> wfList = program.getWLines();
			// A program's code must differ from every CD line and WF; a dialog has only WFs to
			// check, and other entities skip the uniqueness test.
			if(PacDesignViewUtil.isCDLineNameAlreadyUsed(cdLineList,newText)|| PacDesignViewUtil.isWLineNameAlreadyUsed(wfList, newText)){
				return getString(CDLINE_ALREADY_EXISTS);
			}
		} else if (_radicalEntity instanceof PacAbstractDialog) {
			//Dialog : test on WFs only
			EList<PacAbstractWLine> wfList = ((PacAbstractDialog) _radicalEntity).getWLines();
			if(PacDesignViewUtil.isWLineNameAlreadyUsed(wfList, newText)){
				return getString(CDLINE_ALREADY_EXISTS);
			}
		}
		return null;
	}

	//NLS 
	private static String getString(String key) {				
		String qualifiedKey = PacDataUnitValidator.class.getSimpleName() + ".";
		return PdpPacbasePlugin.getString(qualifiedKey+key);	
	}

}
