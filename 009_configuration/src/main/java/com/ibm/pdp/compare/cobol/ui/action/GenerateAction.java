package com.ibm.pdp.compare.cobol.ui.action;

import com.ibm.pdp.compare.source.configuration.PdpCblSourceViewerConfiguration;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IStatusMessage;

import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * The "Generate" item of the menu of a compared COBOL source: generates again the design that the
 * controller of the source was generated from. The compare editor of the source, in the
 * controller's editor link, then shows the new generated code.
 */
public class GenerateAction extends Action {

	private PdpCblSourceViewerConfiguration _configuration;

	public GenerateAction(PdpCblSourceViewerConfiguration configuration) {
		super("Generate"); //$NON-NLS-1$
		_configuration = configuration;
	}

	@Override
	public void run() {
		IController controller = _configuration.getController();
		if (controller == null) {
			return;
		}
		String designName = MigrationHelpTool.getLogicalDesignName(controller.getGenerationLink().getSubReferences());
		IGenStatus status = GenerationManager.generate(PdpTool.addRPPFolderToFileName(designName),
				controller.getPattern().getName(), null, null).getGenStatus();
		// state 1 is a failed generation: its messages are shown
		if (status != null && status.getState() == IGenStatus.GENERATION_FAILED) {
			StringBuilder messages = new StringBuilder();
			for (Iterator<IStatusMessage> it = status.getMessages(); it.hasNext();) {
				messages.append(it.next().getText()).append('\n');
			}
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), getText(),
					messages.toString());
		}
	}
}
