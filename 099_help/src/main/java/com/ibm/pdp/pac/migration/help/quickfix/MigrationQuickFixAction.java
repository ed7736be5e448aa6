package com.ibm.pdp.pac.migration.help.quickfix;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;

import org.eclipse.osgi.util.NLS;

/**
 * Base of the quick fix actions of the migration warnings: a message with its parameters, and the
 * removal of a warning from the warnings of a controller.
 */
public abstract class MigrationQuickFixAction implements IProblem.IQuickFixAction {

	/** the message, with {n} for the parameters */
	private String message;

	/** the message parameters */
	private String[] parameters;

	public MigrationQuickFixAction(String mess, String[] params) {
		this.message = mess;
		this.parameters = params;
	}

	@Override
	public String code() {
		return getClass().getSimpleName();
	}

	@Override
	public String[] parameters() {
		return parameters;
	}

	@Override
	public String message() {
		if (message == null || parameters == null) {
			return message;
		}
		return NLS.bind(message, parameters);
	}

	/**
	 * Removes the warning of these generated and control ranges from the warnings.
	 */
	protected void removeMigrationWarning(MigrationWarnings warnings, int startGeneratedIndex, int endGeneratedIndex,
			int startControlGeneratedIndex, int endControlGeneratedIndex) {
		if (warnings == null) {
			return;
		}
		warnings.getWarningsList().remove(new MigrationWarningIndexes(startGeneratedIndex, endGeneratedIndex,
				startControlGeneratedIndex, endControlGeneratedIndex, null, null));
	}
}
