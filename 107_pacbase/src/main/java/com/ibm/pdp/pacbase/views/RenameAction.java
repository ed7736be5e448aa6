/*
 * Renames an element selected in a design view: a CD line data structure, a W line F, or a segment
 * call under either one. executeRename picks the branch from the runtime type of the object. Each
 * branch shows a validated prompt with a length of 2 and returns early on cancel or on an
 * unchanged answer. Otherwise it writes the new code in program into the model and sets _renamed.
 * executeRename then marks the editor of the controller's design file dirty, but only when
 * _renamed is set. For a segment call, a parent that has no segment calls yet first gets one call
 * per component, and only the selected component receives the new name.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.Iterator;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.Shell;

public class RenameAction {

	private Shell _cdViewShell;
	private IControler _controler;
	private PacProgram _program;
	private EObject _objToRename;
	private EObject _parentOfRenamedObject;
	/**
	 * Shared between the rename branches and executeRename; reset at the start of each
	 * executeRename call so that an earlier rename does not mark the file dirty again.
	 */
	private boolean _renamed;

	/**
	 * These static defaults are used only until the first instance is built; initNLS then replaces
	 * them with localized text for all instances.
	 */
	private static String ENTER_NEW_DS_NAME_ON_2_CHARS = "Enter the new data structure name on 2 alphanumeric characters";
	private static String ENTER_NEW_SEGMENT_NAME_ON_2_CHARS = "Enter the new segment name on 2 alphanumeric characters";

	public RenameAction(Shell cdViewShell, IControler controler, PacProgram program, EObject objToRename,
			EObject parentOfRenamedObject) {
		super();
		this._cdViewShell = cdViewShell;
		this._controler = controler;
		this._program = program;
		this._objToRename = objToRename;
		_parentOfRenamedObject = parentOfRenamedObject;
		initNLS();
	}

	/**
	 * Prompts for a new two-character code for a CD line data structure and stores it in the
	 * common description; the old code is also passed to PacDataUnitValidator for its checks.
	 */
	private void renameCDLine() {

		String title = "Pac Design View";
		PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _objToRename;

		String oldValue = pacCDLineDataStructure.getCommonDescription().getCodeInProgram();
		String initialValue = oldValue;
		String message = ENTER_NEW_DS_NAME_ON_2_CHARS;
		IInputValidator newNameValidator = new PacDataUnitValidator(_program, oldValue);
		String userAnswer = PdpTool.promptForValueWithValidation(_cdViewShell, title, message, initialValue, 2, newNameValidator);

		if (userAnswer == null)
			return; // Cancel
		// Only an exact match counts as "no change", so a change in case alone is still written
		// and marks the file dirty.
		if (userAnswer.equals(initialValue))
			return; // Ok without change

		// We have changed this name
		_renamed = true;
		String newName = userAnswer;
		String newName2chars = newName;

		pacCDLineDataStructure.getCommonDescription().setCodeInProgram(newName2chars);

		return;
	}

	@SuppressWarnings("unchecked")
	private void renamePacWLineF() {

		String title = "Pac Design View";
		PacWLineF pacWLineF = (PacWLineF) _objToRename;

		String oldValue = pacWLineF.getCommonDescription().getCodeInProgram();
		String initialValue = oldValue;
		String message = ENTER_NEW_DS_NAME_ON_2_CHARS;
		IInputValidator newNameValidator = new PacDataUnitValidator(_program, oldValue);
		String userAnswer = PdpTool.promptForValueWithValidation(_cdViewShell, title, message, initialValue, 2, newNameValidator);

		if (userAnswer == null)
			return; // Cancel
		if (userAnswer.equals(initialValue))
			return; // Ok without change

		// We have changed this name
		_renamed = true;
		String newName = userAnswer;
		String newName2chars = newName;

		pacWLineF.getCommonDescription().setCodeInProgram(newName2chars);

	}

	@SuppressWarnings("unchecked")
	private void renamePacSegmentCallForCDLine() {

		String title = "Pac Design View";
		PacSegmentCall pacSegmentCall = (PacSegmentCall) _objToRename;

		PacCDLineDataStructure pacCDLineDataStructure = (PacCDLineDataStructure) _parentOfRenamedObject;

		pacCDLineDataStructure.getCommonDescription().getCodeInProgram();

		// The owning data structure call is the one whose data structure name equals the first two
		// characters of the segment name; segment "FIAB" selects data structure "FI".
		PacDataStructureCall pacDataStructureCall = getPacDataStructureCall(pacCDLineDataStructure, pacSegmentCall);

		String selectedSegmentCodeInProgram = pacSegmentCall.getCodeInProgram();

		// A call with no code in program shows the segment name without its two-character prefix,
		// and that same value is what the validator treats as the old name.
		if (selectedSegmentCodeInProgram == null || "".equals(selectedSegmentCodeInProgram)) {
			selectedSegmentCodeInProgram = pacSegmentCall.getSegment().getName().substring(2);
		}
		String selectedSegmentNumber4RenameValue = selectedSegmentCodeInProgram;
		String initialValue = selectedSegmentNumber4RenameValue;
		String message = ENTER_NEW_SEGMENT_NAME_ON_2_CHARS;
		IInputValidator newNameValidator = new PacSegmentValidatorForCdLine(pacCDLineDataStructure,
				selectedSegmentNumber4RenameValue);
		String userAnswer = PdpTool.promptForValueWithValidation(_cdViewShell, title, message, initialValue, 2, newNameValidator);

		if (userAnswer == null)
			return; // Cancel
		if (userAnswer.equals(initialValue))
			return; // Ok without change

		// We have changed this name
		_renamed = true;
		String newName = userAnswer;
		String newName2chars = newName;

		// An empty segment-call list means no segment of this data structure has been renamed
		// before, so the calls must be created from the data structure's components.
		boolean componentNumberWasEmpty = pacDataStructureCall.getSegmentCalls().size() == 0;
		if (componentNumberWasEmpty) {
			// We go to the file definition

			EList<DataCall> components = pacDataStructureCall.getDataStructure().getComponents();
			for (Iterator<DataCall> iterator = components.iterator(); iterator.hasNext();) {
				DataCall dataCall = iterator.next();
				DataAggregate dataAggregate = (DataAggregate) dataCall.getDataDefinition();

				PacSegmentCall pacSegmentCallNew = PacbaseFactory.eINSTANCE.createPacSegmentCall();
				pacSegmentCallNew.setSegment(dataAggregate);

				String selectedSegmentName = ((PacSegmentCall) _objToRename).getSegment().getName();
				String currentComponentName = dataAggregate.getName();

				// The selected segment is matched by its full definition name; the other created
				// calls get no code in program set here.
				if (currentComponentName.equals(selectedSegmentName)) {
					pacSegmentCallNew.setCodeInProgram(newName2chars);
				}

				pacDataStructureCall.getSegmentCalls().add(pacSegmentCallNew);

			}

			// Returning here keeps the update path below from running on the calls just created.
			return;
		}
		// We have modified only one pac segment and it already exists
		PacSegmentCall selectedSegmentCall = getPacSegmentCall(pacDataStructureCall, pacSegmentCall);
		if (selectedSegmentCall != null) {
			selectedSegmentCall.setCodeInProgram(newName2chars);

		}

	}

	@SuppressWarnings("unchecked")
	private void renamePacSegmentCallForWLineF() {

		String title = "Pac Design View";
		PacSegmentCall pacSegmentCall = (PacSegmentCall) _objToRename;

		PacWLineF pacWLineF = (PacWLineF) _parentOfRenamedObject;

		DataUnit dataStructure = pacWLineF.getDataStructure();

		String selectedSegmentCodeInProgram = pacSegmentCall.getCodeInProgram();

		if (selectedSegmentCodeInProgram == null || "".equals(selectedSegmentCodeInProgram)) {
			selectedSegmentCodeInProgram = pacSegmentCall.getSegment().getName().substring(2);
		}
		String selectedSegmentNumber4RenameValue = selectedSegmentCodeInProgram;
		String initialValue = selectedSegmentNumber4RenameValue;
		String message = ENTER_NEW_SEGMENT_NAME_ON_2_CHARS;

		PacSegmentValidatorForWLineF newNameValidator = new PacSegmentValidatorForWLineF(pacWLineF,
				selectedSegmentNumber4RenameValue);
		String userAnswer = PdpTool.promptForValueWithValidation(_cdViewShell, title, message, initialValue, 2, newNameValidator);

		if (userAnswer == null)
			return; // Cancel
		if (userAnswer.equals(initialValue))
			return; // Ok without change

		// We have changed this name
		_renamed = true;
		String newName = userAnswer;
		String newName2chars = newName;

		boolean componentNumberWasEmpty = pacWLineF.getSegmentCalls().size() == 0;
		// On the first rename, every component gets a new segment call appended to the W line, and
		// only the selected one carries the new code.
		if (componentNumberWasEmpty) {
			// We go to the file definition

			EList<DataCall> components = dataStructure.getComponents();
			for (Iterator<DataCall> iterator = components.iterator(); iterator.hasNext();) {
				DataCall dataCall = iterator.next();
				DataAggregate dataAggregate = (DataAggregate) dataCall.getDataDefinition();

				PacSegmentCall pacSegmentCallNew = PacbaseFactory.eINSTANCE.createPacSegmentCall();
				pacSegmentCallNew.setSegment(dataAggregate);

				String selectedSegmentName = ((PacSegmentCall) _objToRename).getSegment().getName();
				String currentComponentName = dataAggregate.getName();

				if (currentComponentName.equals(selectedSegmentName)) {
					pacSegmentCallNew.setCodeInProgram(newName2chars);
				}

				pacWLineF.getSegmentCalls().add(pacSegmentCallNew);

			}

			return;
		}
		// We have modified only one pac segment and it already exists
		PacSegmentCall selectedSegmentCall = getPacSegmentCall(pacWLineF, pacSegmentCall);
		if (selectedSegmentCall != null) {
			// renamed already
			selectedSegmentCall.setCodeInProgram(newName2chars);

		}

	}

	/**
	 * Chooses the variant from the parent's type; any other parent type does nothing and leaves
	 * _renamed false.
	 */
	private void renamePacSegmentCall() {

		if (_parentOfRenamedObject instanceof PacCDLineDataStructure) {

			renamePacSegmentCallForCDLine();

		} else if (_parentOfRenamedObject instanceof PacWLineF) {

			renamePacSegmentCallForWLineF();

		}

	}

	/**
	 * Entry point; the dirty flag is set on the editor found through the design link's file name,
	 * after whichever rename branch ran.
	 */
	protected void executeRename() {

		_renamed = false;
		if (_objToRename instanceof PacCDLineDataStructure) {
			renameCDLine();
		} else if (_objToRename instanceof PacWLineF) {
			renamePacWLineF();
		} else if (_objToRename instanceof PacSegmentCall) {
			renamePacSegmentCall();
		}
		// Force dirty part
		String filename = _controler.getDesignLink().getFileName();
		IPath path = new Path(filename);

		if (_renamed)
			PTEditorService.getInstance().dirty(path, true);

		return;
	}

	@SuppressWarnings("unchecked")
	private PacDataStructureCall getPacDataStructureCall(PacCDLineDataStructure cDLineDataStructure, PacSegmentCall selectedSegmentCall) {
		PacCDLineDataStructure pacCDLineDataStructure = cDLineDataStructure;

		EList<PacDataStructureCall> pacDataStructureCalls = pacCDLineDataStructure.getDataStructureCalls();
		String prefix = selectedSegmentCall.getSegment().getName().substring(0, 2);

		for (int i = 0, size = pacDataStructureCalls.size(); i < size; i++) {
			PacDataStructureCall pacDataStructureCall = (PacDataStructureCall) pacDataStructureCalls.get(i);
			String codeInProgram = pacDataStructureCall.getDataStructure().getName();
			if (prefix.equals(codeInProgram)) {
				return pacDataStructureCall;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private PacSegmentCall getPacSegmentCall(PacDataStructureCall pacDataStructureCall, PacSegmentCall pacSegmentCall) {
		PacDataStructureCall pacDataStructureCallCast = pacDataStructureCall;
		EList<PacSegmentCall> pacSegmentCalls = pacDataStructureCallCast.getSegmentCalls();
		int segmentsCalledNumber = pacSegmentCalls.size();
		if (segmentsCalledNumber > 0) {
			for (int i = 0; i < segmentsCalledNumber; i++) {
				PacSegmentCall pacSegmentCall2 = (PacSegmentCall) pacSegmentCalls.get(i);
				if (pacSegmentCall2.getCodeInProgram().equalsIgnoreCase(pacSegmentCall.getCodeInProgram())) {
					return pacSegmentCall2;
				}
			}
			return null;
		} else {
			return null;
		}

	}

	@SuppressWarnings("unchecked")
	private PacSegmentCall getPacSegmentCall(PacWLineF wLineF, PacSegmentCall pacSegmentCall) {
		PacWLineF pacWLineFCast = wLineF;
		EList<PacSegmentCall> pacSegmentCalls = pacWLineFCast.getSegmentCalls();
		int segmentsCalledNumber = pacSegmentCalls.size();
		if (segmentsCalledNumber > 0) {
			for (int i = 0; i < segmentsCalledNumber; i++) {
				PacSegmentCall pacSegmentCall2 = (PacSegmentCall) pacSegmentCalls.get(i);
				if (pacSegmentCall2.getCodeInProgram().equalsIgnoreCase(pacSegmentCall.getCodeInProgram())) {
					return pacSegmentCall2;
				}
			}
			return null;
		} else {
			return null;
		}

	}

	// i18n
	private void initNLS() {
		// Keys take the form "RenameAction.ENTER_NEW_DS_NAME_ON_2_CHARS", and the localized
		// results overwrite the shared static fields.
		String keyPrefixWithClassName = RenameAction.class.getSimpleName() + ".";
		ENTER_NEW_DS_NAME_ON_2_CHARS = PdpPacbasePlugin.getString(keyPrefixWithClassName + "ENTER_NEW_DS_NAME_ON_2_CHARS");
		ENTER_NEW_SEGMENT_NAME_ON_2_CHARS = PdpPacbasePlugin.getString(keyPrefixWithClassName + "ENTER_NEW_SEGMENT_NAME_ON_2_CHARS");
	}

}
