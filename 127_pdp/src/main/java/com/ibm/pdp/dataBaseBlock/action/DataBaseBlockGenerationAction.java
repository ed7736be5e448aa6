/*
 * Workbench action that opens a generation wizard, then runs the database block generator on the
 * workspace file of the first selected element, using the destination and option chosen in the
 * wizard. run() shows the wizard and, on OK, calls doTheGenerationProcess under a wait cursor. It
 * then turns the result code into an error dialog: 1 shows the stored interruption message, 2
 * refers to the error log, and 0 shows nothing. The mess field carries text from
 * doTheGenerationProcess back to run.
 */
package com.ibm.pdp.dataBaseBlock.action;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.dataBaseBlock.nls.DataBaseBlockLabels;
import com.ibm.pdp.pacbase.dataBaseBlock.plugin.DataBaseBlockGeneration;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.Activator;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.wizard.GenerateWizard;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DataBaseBlockGenerationAction extends PTViewAction {

	DataBaseBlockGeneration _generateDataBaseBlock = null;
	/**
	 * Set by doTheGenerationProcess. For result 2 it holds the first status message, and for
	 * result 1 the exception message or the default label; run reads it only for result 1.
	 */
	private String mess;

	/**
	 * Constructor
	 * 
	 * @param view
	 * @param blockDataBaseGen
	 */
	public DataBaseBlockGenerationAction(IPTView view, DataBaseBlockGeneration blockDataBaseGen) {
		super(view);
		_generateDataBaseBlock = blockDataBaseGen;
		setText(DataBaseBlockLabels.DATABASE_BLOCK_GENERATION);
		setToolTipText(getText());
	}

	@Override
	public void run() {
		GenerateWizard wizard = new GenerateWizard();
		wizard.setDbdGen(_generateDataBaseBlock);
		// get information from viewer
		IPTElement element = (IPTElement) _generateDataBaseBlock.getSelectedElements().get(0);

		IPath path = element.getPath();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IFile file = root.getFile(path);
		Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		String title = PacbaseGeneratorLabels.GENERATION_PROCESS;
		Shell shell = Display.getCurrent().getActiveShell();
		final WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.open();
		// Generation runs only when the wizard closes with OK, so a cancel leaves everything
		// unchanged.
		if (dialog.getReturnCode() == WizardDialog.OK) {
			shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			int genResult = doTheGenerationProcess(file, wizard.getFile(), wizard.getOption());
			// The cursor is reset after generation returns normally, which doTheGenerationProcess
			// ensures for any Exception by catching it.
			shell.setCursor(null);
			parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			switch (genResult) {

			// Interruption case: the dialog adds the message stored by setMessage, e.g.
			// "<label><path>.\r\n<message>".
			case 1:// extraction failed
				StringBuilder message = new StringBuilder();
				message.append(PacbaseGeneratorLabels.EXTRACTION_FAILED_FOR).append(path.toString());
				message.append(".\r\n").append(getMessage()).append("\r\n\r\n");
				MessageDialog.openError(shell, title, message.toString());
				break;
			// This dialog uses the workbench window shell fetched again after generation, while
			// the other branch uses the active shell.
			case 2:// generation failed
				message = new StringBuilder();
				message.append(PacbaseGeneratorLabels.GENERATION_FAILED_FOR).append(path.toString());
				message.append(".\r\n").append(PacbaseGeneratorLabels.SEE_ERROR_LOG_FOR_DETAILS).append("\r\n\r\n");
				MessageDialog.openError(parent, title, message.toString());
				break;
			default:// empty execution
			}

		}

	}

	/**
	 * Returns 2 when the launcher returns any status, logs each one and keeps the first status
	 * message. Returns 1 when the exception's cause is an InterruptedGeneratorException, 2 for any
	 * other exception, which is logged, and 0 otherwise.
	 */
	public int doTheGenerationProcess(IFile file, String destination, String option) {
		// A new launcher is created for each call, so no generator state carries over between
		// runs.
		DataBaseBlockGeneratorLauncher dgl = new DataBaseBlockGeneratorLauncher();

		int result = 0;
		try {
			List<IStatus> status = dgl.generate(file, destination, option);
			// Any returned status counts as a failure, whatever its severity, and every status is
			// logged.
			if (!status.isEmpty()) {
				mess = status.get(0).getMessage();
				for (IStatus s : status) {
					PdpTool.logErr(Activator.getDefault(), "com.ibm.pdp.dataBaseBlock", s.getMessage(), s.getException());
				}
				result = 2;
			}
		} catch (Exception e) {
			// This local shadows the field, so the field changes here only through setMessage in
			// the interruption branch.
			String mess = e.getMessage();
			if (mess == null || "".equals(mess)) {
				mess = PacbaseGeneratorLabels.DEFAULT_MESS;
			}

			// Only the direct cause is tested; an InterruptedGeneratorException nested deeper is
			// logged and gives 2.
			if (e.getCause() instanceof InterruptedGeneratorException) {
				setMessage(mess);
				result = 1;
			} else {
				PdpTool.logErr(Activator.getDefault(), "com.ibm.pdp.dataBaseBlock", mess, e);
				result = 2;
			}
		}

		return result;

	}

	private String getMessage() {
		return mess;
	}

	private void setMessage(String message) {
		mess = message;

	}

}
