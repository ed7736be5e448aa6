package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.ConsistencyCheckException;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerDialog;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerGeneric;
import com.ibm.pdp.pacbase.extension.organize.CobolAnalyzerServer;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * Generation abstract action
 */
public abstract class AbstractFunctionAction extends Action {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n" //$NON-NLS-1$
			+ "5725-H03" + "\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2017, 2018.   All rights reserved." + "\n"//$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "//$NON-NLS-1$
			+ "by GSA ADP Schedule " + "Contract with Example Vendor.";//$NON-NLS-1$ $NON-NLS-2$//$NON-NLS-3$

	/** the selected section if any */
	protected ITextNode _textNode;

	/** new line for a String */
	protected static final String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEnabled() {
		// The base class always returns null here, so every action stays disabled unless a
		// subclass overrides getSelection.
		IStructuredSelection sel = getSelection();
		if (sel == null) {
			return false;
		}
		// Only the first selected element is checked, and it is cast straight to ITextNode; an
		// empty selection yields null and disables the action.
		ITextNode textNode = (ITextNode) sel.getFirstElement();
		if (textNode != null) {
			if (textNode.isTagged() && textNode.isSyntacticTag()) {
				ITagProperties properties = textNode.getProperties();
				if (properties != null) {
					String cat = properties.getProperty("category"); //$NON-NLS-1$
					if ("pac_function".equals(cat)) { //$NON-NLS-1$
						// Enabling caches the selected node in _textNode as a side effect, so
						// later code acts on whatever node was last found enabling.
						_textNode = textNode;
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * If the generated function is overriden in specific, return true.
	 * 
	 * @return true if the selected generated function is overriden in specific
	 */
	protected boolean isGeneratedFunctionOverridenInSpecific() {
		IStructuredSelection sel = getSelection();
		if (sel == null) {
			return false;
		}
		ITextNode textNode = (ITextNode) sel.getFirstElement();
		if (textNode != null) {
			ITagProperties properties = textNode.getProperties();
			if (properties != null) {
				// Unlike isEnabled, this check does not require a tagged syntactic node; any node
				// whose properties carry the flag counts.
				String value = properties.getProperty("functionOverridedBySpecific");
				if ("true".equals(value)) {
					_textNode = textNode;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @return whether function is enabled for server pattern
	 * @param patternName
	 *            the name of the editor pattern
	 */
	protected boolean isEnabledBecauseOfAttach(String patternName) {
		// Attach nodes enable the action only when virtual macros are on and the editor pattern is
		// the server pattern.
		if (PacTool.isMacroVirtualEnabled()) {
			IStructuredSelection sel = getSelection();
			if (sel == null) {
				return false;
			}
			if ("com.ibm.pdp.pacbase.csserver".equals(patternName)) { //$NON-NLS-1$
				ITextNode textNode = (ITextNode) sel.getFirstElement();
				if (textNode != null) {
					if (textNode.isTagged() && textNode.isSyntacticTag()) {
						ITagProperties properties = textNode.getProperties();
						if (properties != null) {
							String cat = properties.getProperty("category"); //$NON-NLS-1$
							if ("ATTACH_CATEGORY".equals(cat)) { //$NON-NLS-1$
								_textNode = textNode;
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * @return the structured selection
	 */
	protected IStructuredSelection getSelection() {
		return null;
	}

	/**
	 * @param controler
	 *            the contrler
	 * @return TRUE is updates are allowed
	 * @param parent
	 *            the parent shell
	 */
	protected static boolean isUpdatesAuthorized(IController controler, Shell parent) {
		// COBOL validation is checked first, so the structure analysis only ever runs on validated
		// code.
		if (!PacTool.isCobolValidated(controler.getTextProcessor().getGeneratedInfo())) {
			MessageDialog.openInformation(parent, "", Messages.FunctionAction_PROBLEM_COBOL_NOT_VALIDATED); //$NON-NLS-1$
			return false;
		}
		if (!isCobolStructureOk(controler, parent)) {
			return false;
		}
		return true;
	}

	/**
	 * @param controller
	 *            the controller
	 * @return TRUE if a generation with virtual macro is required
	 */
	protected static boolean isGenerationRequired(IController controller) {
		if (!PacTool.isGenerationWithVirtualMacroAlreadyDone(controller)) {
			return true;
		}
		return false;
	}

	/**
	 * @param controler
	 *            the initial controller
	 * @param parent
	 *            the parent shell
	 * @return true if the structure of the cobol program is compatible with the
	 *         creation of the cobol program using function.
	 */
	private static boolean isCobolStructureOk(IController controler, Shell parent) {
		String message = ""; //$NON-NLS-1$

		IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();

		// With no stored preference the value stays 0, which means the structure is analysed.
		int structureChecking = 0;
		if (store.contains("com.ibm.pdp.pacbase.preferences.structurecontrol")) { //$NON-NLS-1$
			structureChecking = store.getInt("com.ibm.pdp.pacbase.preferences.structurecontrol"); //$NON-NLS-1$
		}

		// Any non-zero preference value skips the analysis and authorizes updates without
		// checking.
		if (structureChecking != 0) {
			return true;
		}

		try {
			CobolAnalyzerGeneric cag = null;

			String pattern = controler.getPattern().getName();
			if ("com.ibm.pdp.pacbase.csclient".equals(pattern) //$NON-NLS-1$
					|| "com.ibm.pdp.pacbase.dialog".equals(pattern)) { //$NON-NLS-1$
				cag = new CobolAnalyzerDialog();
			} else if ("com.ibm.pdp.pacbase.csserver".equals(pattern)) { //$NON-NLS-1$
				cag = new CobolAnalyzerServer();
			} else {
				cag = new CobolAnalyzerGeneric();
			}

			// The analyzer is chosen by pattern name: client and dialog share one, server has its
			// own, and all other patterns use the generic one.
			cag.analyze(controler.getTextProcessor(), controler);
		} catch (ConsistencyCheckException cce) {
			message = cce.getMessage();
			// Only an exception with a non-blank message blocks the update; a null or blank
			// message falls through and the update is allowed.
			if ((message != null) && (message.trim().length() > 0)) {
				message = Messages.FunctionAction_PROBLEM_STRUCTURE_CHECKING + NEW_LINE + message;
				MessageDialog.openError(parent, "", message); //$NON-NLS-1$
				PdpTool.openErrorLog();
				return false;
			}
		}
		return true;
	}

	/**
	 * Creates a new controler not correctly set up
	 * 
	 * @param editor
	 *            the PAC editor
	 * @return the new controller
	 */
	protected static IController createNewControler(IEditor editor) {
		ControllerFactory factory = (ControllerFactory) ControllerFactory.getInstance();

		// create a new controller by duplicating an existing one (the
		// selected editor
		// controller)
		IController duplicatedController = factory.createDuplicatedControllerFrom(editor.getController());
		// Callers receive null in this case and must check for it before generating.
		if (duplicatedController == null) {
			Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageDialog.openError(parent, "Messages.GENERATION_FAILED", //$NON-NLS-1$
					Messages.FunctionAction_PREVIOUS_COBOL_ABSENT_OR_NOT_COBOL);
			return null;
		}
		return duplicatedController;
	}

	/**
	 * @param duplicatedController
	 *            the new created controller
	 * @param editor
	 *            the PAC editor
	 * @return true if the generation succeeded
	 */
	protected static boolean generate(IController duplicatedController, IEditor editor) {
		// Prepare generation by giving the ordered list of controllers
		ArrayList<IController> controllers = new ArrayList<IController>();
		// The generation runs on the duplicate alone, so the editor's own controller is left
		// untouched.
		controllers.add(duplicatedController);

		Iterator<IReference> referencesIterator = editor.getController().getGenerationLink().getSubReferences();
		String logicalDesignName = MigrationHelpTool.getLogicalDesignName(referencesIterator);

		String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);

		Object design = editor.getController().getPattern().getDesign(realFileName);

		((ITextProcessor) duplicatedController.getTextProcessor()).getGlobalContext().put("generation_mode", //$NON-NLS-1$
				"from_wizard"); //$NON-NLS-1$

		// The generation_mode entry is removed only on success; after a failed run it remains in
		// the duplicated controller's global context.
		if (generate((RadicalEntity) design, editor.getController().getPattern(), controllers)) {

			((ITextProcessor) duplicatedController.getTextProcessor()).getGlobalContext().remove("generation_mode"); //$NON-NLS-1$
			// set up controller
			((ControllerFactory) ControllerFactory.getInstance()).setUpNewController(duplicatedController);
			// Specify new controller to the generated code view
			editor.getController().getEditorLink().getGeneratedCodeStructureView().setController(duplicatedController,
					editor, 1);
			return true;
		}

		return false;
	}

	/**
	 * Generates the PacDesign with a progress bar
	 * 
	 * @param sharedInstance
	 *            the design
	 * @param pattern
	 *            the pattern
	 * @param controllers
	 *            the controllers
	 * @return true if the generation succeeded
	 */
	private static boolean generate(RadicalEntity sharedInstance, IPattern pattern, List<IController> controllers) {
		RunnableWithProgress genProcess = new RunnableWithProgress(sharedInstance, pattern, controllers);
		try {
			// In the workbench the progress service forks the work off the UI thread and lets the
			// user cancel it; without a workbench it runs in the calling thread with no progress
			// reporting.
			if (PlatformUI.isWorkbenchRunning()) {
				IProgressService ips = PlatformUI.getWorkbench().getProgressService();
				ips.run(true, true, genProcess);
			} else {
				genProcess.run(new NullProgressMonitor());
			}
		} catch (InvocationTargetException e) {
			// The wrapped cause is rethrown rather than the InvocationTargetException, and an
			// interruption is rethrown as is.
			Util.rethrow(e.getCause());
		} catch (InterruptedException f) {
			Util.rethrow(f);
		}

		// A missing generation status counts as success; only state 1 is reported as a failure.
		IGenStatus genStatus = genProcess.getStatus().getGenStatus();

		// state 1 means the generation failed
		if (genStatus != null && genStatus.getState() == 1) {
			Iterator<IStatusMessage> it = genStatus.getMessages();

			StringBuilder sb = new StringBuilder();

			while (it.hasNext()) {
				IStatusMessage message = it.next();
				// Each message ends with a newline, so the dialog text ends with one too; for two
				// messages "a" and "b" it is "a\nb\n".
				sb.append(message.getText());
				sb.append("\n"); //$NON-NLS-1$
			}

			Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageDialog.openError(parent, "Messages.GENERATION_FAILED", sb.toString()); //$NON-NLS-1$
			PdpTool.openErrorLog();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Runs the generation with a progress monitor
	 */
	private static class RunnableWithProgress implements IRunnableWithProgress {

		/** The generation result */
		private IGenResult _result;
		/** The design */
		private Object _design;
		/** The pattern */
		private IPattern _pattern;
		/** The list of controllers */
		private List<IController> _controllers;

		/**
		 * Constructor
		 * 
		 * @param design
		 *            the design
		 * @param pattern
		 *            the pattern
		 * @param controllers
		 *            the controllers
		 */
		public RunnableWithProgress(Object design, IPattern pattern, List<IController> controllers) {
			_design = design;
			_pattern = pattern;
			_controllers = controllers;
		}

		/**
		 * {@inheritDoc}
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			_result = GenerationManager.generate(_controllers, _design, _pattern, monitor, null);
			// The design is released after one run, so running this instance again would pass a
			// null design.
			_design = null;
		}

		/**
		 * @return the generation result
		 */
		public IGenResult getStatus() {
			return _result;
		}
	}
}
