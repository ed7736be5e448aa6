/*
 * Validates a proposed segment name typed into a JFace input dialog when a segment under a W line
 * F is renamed. isValid returns null when the input is acceptable and a message when it is not. It
 * checks three things in order: an unchanged name, the format rules in PacSegmentNameValidator,
 * and a clash with the names already used under the same W line F. Those names come from the W
 * line's segment calls if it has any, and otherwise are derived from the components of its data
 * structure.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IInputValidator;

public class PacSegmentValidatorForWLineF implements IInputValidator {

	/**
	 * Message key suffix; getString turns it into
	 * "PacSegmentValidatorForWLineF.NEW_NAME_IS_CONFLICTING" before the plugin lookup.
	 */
	private static String NEW_NAME_IS_CONFLICTING = "NEW_NAME_IS_CONFLICTING";

	private PacWLineF _wLineF;
	private String _oldValue;

	public PacSegmentValidatorForWLineF(PacWLineF wLineF, String oldValue) {
		super();
		_wLineF = wLineF;
		_oldValue = oldValue;

	}

	@Override
	public String isValid(String newSegmentName) {

		// The comparison ignores case, so old "AB" and typed "ab" are accepted at once, skipping
		// the format and conflict checks; the conflict checks further down compare
		// case-sensitively.
		if (newSegmentName.equalsIgnoreCase(_oldValue)) {
			return null; // new and old are not conflicting.
		}

		String returnedMessage = "";
		String message = PacSegmentNameValidator.check(newSegmentName);

		// check returns an empty string when the format is acceptable, and any other text is
		// passed straight back as the error to show.
		if (!"".equals(message)) {
			return message;
		}

		boolean isNewNameConflicting = isNewNameConflictingWithOtherSegmentCall(_wLineF, newSegmentName);
		if (isNewNameConflicting) {
			returnedMessage = getString(NEW_NAME_IS_CONFLICTING);
		}

		if (!"".equals(returnedMessage)) {
			return returnedMessage;
		}
		return null;
	}

	private boolean isNewNameConflictingWithOtherSegmentCall(PacWLineF wLineF, String newSegmentName) {
		wLineF.getCommonDescription().getCodeInProgram();
		EList<DataCall> components = wLineF.getDataStructure().getComponents();

		EList<PacSegmentCall> segmentCalls = wLineF.getSegmentCalls();

		// With no segment calls yet, candidate names are rebuilt from the data structure
		// components: the usage name if one is set, otherwise the definition name without its
		// first two characters, so a definition "FIAB" yields "AB".
		if (segmentCalls.size() == 0) {
			// 1st time renaming this pac segment

			for (int i = 0; i < components.size(); i++) {
				DataCall dataCall = (DataCall) components.get(i);
				String codeInProgram = dataCall.getUsageName();
				String segmentNameWithout2FirstChars = dataCall.getDataDefinition().getName().substring(2);
				if ("".equals(codeInProgram)) {
					// Name without renaming
					if (segmentNameWithout2FirstChars.equals(newSegmentName)) {
						return true;
					}
				} else {
					// Name with renaming
					if (codeInProgram.substring(2).equals(newSegmentName)) {
						return true;
					}
				}
			}

			return false;
		} else {
			// Not the first rename
			for (int i = 0; i < segmentCalls.size(); i++) {
				PacSegmentCall segmentCall = (PacSegmentCall) segmentCalls.get(i);
				String segmentCallName = segmentCall.getCodeInProgram();
				if (newSegmentName.equals(segmentCallName)) {
					return true;
				}

			}

			return false;
		}
	}

	/**
	 * Prefixes the key with this class's simple name so keys stay grouped per class in the
	 * plugin's message bundle.
	 */
	private static String getString(String key) {
		String keyPrefixWithClassName = PacSegmentValidatorForWLineF.class.getSimpleName() + ".";
		return PdpPacbasePlugin.getString(keyPrefixWithClassName + key);
	}

}
