package com.ibm.pdp.pacbase.editors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Helpers of the PDP COBOL editors.
 */
public class PDPCobolEditorUtil {

	/**
	 * Tells the user, once the editor is open, that the migration control is active on its file.
	 */
	public static void showMigrationControlMessage() {
		Display display = Display.getDefault();
		display.asyncExec(() -> MessageDialog.openInformation(display.getActiveShell(),
				Messages.PDPCobolEditorUtil_Migration_control, Messages.PDPCobolEditorUtil_The_migration_control_is_active));
	}
}
