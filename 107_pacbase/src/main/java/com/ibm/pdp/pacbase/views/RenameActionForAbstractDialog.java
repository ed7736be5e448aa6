/*
 * Runs the rename flow for elements shown in a PacAbstractDialog: a W line F, or a segment call
 * whose parent is handled as a W line F. Each rename prompts through PdpTool with a length of 2
 * and a validator, and returns on cancel or on an unchanged answer. Otherwise it writes the new
 * code in program and sets _renamed, and executeRename uses that flag to mark the design file's
 * editor dirty. When segment calls are first created from the data structure's components, the
 * calls that were not selected also receive a default code.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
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

public class RenameActionForAbstractDialog {

	private Shell _shell;
	private IControler _controler;
	private PacAbstractDialog _dialog;
	private EObject _objToRename;
	private EObject _parentOfRenamedObject;
	private boolean _renamed;

	/**
	 * Defaults that initNLS replaces with localized text when an instance is constructed; the
	 * fields are static, so every instance shares them.
	 */
	private static String ENTER_NEW_DS_NAME_ON_2_CHARS = "Enter the new data structure name on 2 alphanumeric characters";
	private static String ENTER_NEW_SEGMENT_NAME_ON_2_CHARS = "Enter the new segment name on 2 alphanumeric characters";

	public RenameActionForAbstractDialog(Shell shell, IControler controler, PacAbstractDialog dialog, EObject objToRename,
			EObject parentOfRenamedObject) {
		super();
		this._shell = shell;
		this._controler = controler;
		this._dialog = dialog;
		this._objToRename = objToRename;
		_parentOfRenamedObject = parentOfRenamedObject;
		initNLS();
	}

	@SuppressWarnings("unchecked")
	private void renamePacWLineF() {

		String title = "Pac Design View";
		PacWLineF pacWLineF = (PacWLineF) _objToRename;

		String oldValue = pacWLineF.getCommonDescription().getCodeInProgram();
		String initialValue = oldValue;
		String message = ENTER_NEW_DS_NAME_ON_2_CHARS;
		IInputValidator newNameValidator = new PacDataUnitValidator(_dialog, oldValue);
		String userAnswer = PdpTool.promptForValueWithValidation(_shell, title, message, initialValue, 2, newNameValidator);

		if (userAnswer == null)
			return; // Cancel
		if (userAnswer.equals(initialValue))
			return; // Ok without change

		// We have changed this name
		String newName = userAnswer;
		String newName2chars = newName;

		pacWLineF.getCommonDescription().setCodeInProgram(newName2chars);
		// _renamed is set only after the model write, so an exception thrown during the write
		// leaves the file unmarked.
		_renamed = true;

	}

	@SuppressWarnings("unchecked")
	private void renamePacSegmentCallForWLineF() {

		String title = "Pac Design View";
		PacSegmentCall pacSegmentCall = (PacSegmentCall) _objToRename;

		PacWLineF pacWLineF = (PacWLineF) _parentOfRenamedObject;

		pacWLineF.getCommonDescription().getCodeInProgram();

		DataUnit dataStructure = pacWLineF.getDataStructure();

		String selectedSegmentCodeInProgram = pacSegmentCall.getCodeInProgram();

		String selectedSegmentNumber4RenameValue = selectedSegmentCodeInProgram;
		String initialValue = selectedSegmentNumber4RenameValue;
		String message = ENTER_NEW_SEGMENT_NAME_ON_2_CHARS;

		PacSegmentValidatorForWLineF newNameValidator = new PacSegmentValidatorForWLineF(pacWLineF,
				selectedSegmentNumber4RenameValue);

		String userAnswer = PdpTool.promptForValueWithValidation(_shell, title, message, initialValue, 2, newNameValidator);

		if (userAnswer == null)
			return; // Cancel
		if (userAnswer.equals(initialValue))
			return; // Ok without change

		// We have changed this name
		String newName = userAnswer;
		String newName2chars = newName;

		// The flag is set before the model changes, so the file is marked dirty even if no
		// existing call matches below.
		_renamed = true;
		boolean componentNumberWasEmpty = pacWLineF.getSegmentCalls().size() == 0;
		// Without stored segment calls, the W line gets one new call per component of its data
		// structure.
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

				// The selected component gets the typed name, and every other component gets its
				// aggregate name minus two characters ("FICD" gives "CD"), the same default that
				// PacWLineFTool.getSegmentCalls shows.
				if (currentComponentName.equals(selectedSegmentName)) {
					pacSegmentCallNew.setCodeInProgram(newName2chars);
				} else {
					// Init new segment call
					pacSegmentCallNew.setCodeInProgram(dataAggregate.getName().substring(2));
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
	 * The parent is always treated as a W line F, and renamePacSegmentCallForWLineF casts it
	 * without a type check.
	 */
	private void renamePacSegmentCall() {

		renamePacSegmentCallForWLineF();

	}

	/**
	 * Resets _renamed, dispatches on the object's type (a type matching neither branch leaves the
	 * flag false), then marks the controller's design file dirty only if a rename took place.
	 */
	protected void executeRename() {

		_renamed = false;
		if (_objToRename instanceof PacWLineF) {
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
		// Keys are prefixed with "RenameActionForAbstractDialog.", so this class's prompts are
		// localized separately from RenameAction's.
		String keyPrefixWithClassName = RenameActionForAbstractDialog.class.getSimpleName() + ".";
		ENTER_NEW_DS_NAME_ON_2_CHARS = PdpPacbasePlugin.getString(keyPrefixWithClassName + "ENTER_NEW_DS_NAME_ON_2_CHARS");
		ENTER_NEW_SEGMENT_NAME_ON_2_CHARS = PdpPacbasePlugin.getString(keyPrefixWithClassName + "ENTER_NEW_SEGMENT_NAME_ON_2_CHARS");
	}

}
