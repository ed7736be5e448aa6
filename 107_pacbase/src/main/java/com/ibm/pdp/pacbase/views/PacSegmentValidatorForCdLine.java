package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IInputValidator;

/**
 * Implementation of IInputValidator checking a new segment name against the
 * other segment calls of a CD line.
 * 
 */

public class PacSegmentValidatorForCdLine implements IInputValidator {
	//NLS
	private static String NEW_NAME_IS_CONFLICTING = "NEW_NAME_IS_CONFLICTING";

	private PacCDLineDataStructure _cdLine;
	private String _oldName;

	public PacSegmentValidatorForCdLine(PacCDLineDataStructure cdLineDataStructure, String oldName) {
		_cdLine = cdLineDataStructure;
		_oldName = oldName;
	}

	@Override
	public String isValid(String newText) {
		// newText must not be null: it is dereferenced here, before PacSegmentNameValidator's null
		// check. The unchanged name is accepted, ignoring case.
		boolean isNewSegmentNameEqualsToTheCurrent = newText.equalsIgnoreCase(_oldName);
		if (isNewSegmentNameEqualsToTheCurrent) {
			return null;
		}
		// check() returns "" for a valid name; anything else is its error message, returned as is.
		String result = PacSegmentNameValidator.check(newText);
		if (!("".equals(result))) {
			//Segment name is not a valid name
			return result;
		}

		boolean isNewNameConflicting = isNewNameConflictingWithOtherSegmentCall(_cdLine, newText);
		if (isNewNameConflicting) {
			result = getString(NEW_NAME_IS_CONFLICTING);
		}
		// result is still "" here unless the name conflicts.
		if (!("".equals(result))) {
			//New Segment name is conflicting with an other segment
			return result;
		}
		return null;
	}

	/**
	 * Test if the segmentName is not already used into the model.
	 * 
	 * @param cdLine
	 * @param segmentName
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private boolean isNewNameConflictingWithOtherSegmentCall(PacCDLineDataStructure cdLine, String segmentName) {
		// Returns true when the name is already used by a segment call of this CD line.
		String currentCDLineName = cdLine.getCommonDescription().getCodeInProgram();
		EList<PacDataStructureCall> dataStructureCalls = cdLine.getDataStructureCalls();

		for (int i = 0; i < dataStructureCalls.size(); i++) {

			PacDataStructureCall pacDataStructureCall = dataStructureCalls.get(i);
			//Is there an explicit call to segment ?
			EList<DataCall> components = pacDataStructureCall.getDataStructure().getComponents();
			EList<PacSegmentCall> segmentCalls = pacDataStructureCall.getSegmentCalls();

			// Each data structure call is checked against its explicit calls if it has any,
			// otherwise against the default names of its components.
			if (segmentCalls.size() == 0) {
				// There is no explicit segment call.
				// Then : check if new segment name has a conflict with a
				// default usage segment name

				for (int j = 0; j < components.size(); j++) {
					DataCall dataCall = components.get(j);
					String usageName = dataCall.getUsageName();
					// As in getSegmentCalls, the default name drops the first two characters of
					// the data definition name.
					String defaultSegmentName = dataCall.getDataDefinition().getName().substring(2);

					// An absent usage name must be empty, not null; a present one replaces the
					// definition name and likewise loses its first two characters.
					boolean isDataDef = "".equals(usageName);
					if (isDataDef) {
						//No usage name : take the data definition name.
						if (defaultSegmentName.equals(segmentName)) {
							return true;
						}
					} else {
						usageName = usageName.substring(2);
						if (usageName.equals(segmentName)) {
							return true;
						}
					}
				}
			} else {
				//There is an explicit call to segment
				//Then : check if new segment name has a conflict with
				//an other explicit segment call.
				for (int j = 0; j < segmentCalls.size(); j++) {
					PacSegmentCall explicitSegmentCall = segmentCalls.get(j);
					String otherSegmentCallCodeInProgram = explicitSegmentCall.getCodeInProgram();
					if (segmentName.equals(otherSegmentCallCodeInProgram)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	//NLS 
	private static String getString(String key) {				
		String qualifiedKey = PacSegmentValidatorForCdLine.class.getSimpleName() + ".";
		return PdpPacbasePlugin.getString(qualifiedKey+key);	
	}
}
