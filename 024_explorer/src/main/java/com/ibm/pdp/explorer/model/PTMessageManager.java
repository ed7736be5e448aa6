package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Message manager that holds the user interface messages to be displayed
 * 
 * 
 */
public class PTMessageManager {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "(C) Copyright Example Corp. All rights reserved.";

	/**
	 * handle error for asynchronous updating of tree refresh.
	 * 
	 * @param msg
	 *            the error message
	 */
	public static void asyncHandleError(final String msg) {
		// The dialog is queued on the display thread and this returns at once, so it can be called
		// from background threads.
		Display.getDefault().asyncExec(new Runnable() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.lang.Runnable#run()
			 */
			@Override
			public void run() {
				handleError(msg);

			}
		});
	}

	/**
	 * displays a message box containing the specified message, or logs it
	 * when the workbench is not running.
	 * 
	 * @param msg
	 *            the error message
	 */
	public static void handleError(String msg) {
		// Without a running workbench there is no shell, so the message is logged as a
		// RuntimeException instead.
		if (PlatformUI.isWorkbenchRunning()) {
			String dialogTitle = PTModelLabel.getString(PTModelLabel._ERROR_TITLE);
			String message = PTModelLabel.getString(PTModelLabel._ERROR_MSG) + msg;

			// handle the error through dialog
			Shell shell = PTExplorerPlugin.getActiveWorkbenchShell();
			MessageDialog.openError(shell, dialogTitle, message);
		} else {
			// log the error
			RuntimeException e = new RuntimeException(msg);
			PTMessageManager.logError(e);
		}
	}

	/**
	 * handle swt "No more handles" error: closes one non dirty flat editor
	 * other than the given one and warns the user.
	 * 
	 * @param editorPart
	 * @param throwable
	 * @return true if the error has been handled
	 */
	public static boolean handleSwtHandleException(IEditorPart editorPart, Throwable throwable) {
		// Detection relies on the exact SWT message text "No more handles"; any other throwable is
		// left to the caller.
		if (editorPart != null && throwable.getMessage() != null && "No more handles".equals(throwable.getMessage())) {
			throwable.printStackTrace();

			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage activePage = workbench.getActiveWorkbenchWindow().getActivePage();

			PTEditorManager editorManager = PTEditorManager.getInstance();
			// At most one editor is closed: the first flat editor that is not the failing one and
			// has no unsaved changes, closed without a save prompt.
			for (IPTEditor editor : editorManager.getAllEditors()) {
				if (editor instanceof PTFlatEditor) {
					PTFlatEditor flatEditor = (PTFlatEditor) editor;
					if (flatEditor != editorPart && !flatEditor.isDirty()) {
						activePage.closeEditor(flatEditor, false);
						break;
					}
				}
			}

			// The box gets a new shell, disposed once the box is closed. Title and message are the
			// label field values, shown without binding.
			Shell messageShell = new Shell(Display.getDefault());
			MessageBox messageBox = new MessageBox(messageShell, SWT.NONE);
			messageBox.setText(PTModelLabel._ERROR_TITLE);
			messageBox.setMessage(PTModelLabel._ERROR_MANY_EDITORS_MSG);
			messageBox.open();
			messageShell.dispose();

			return true;
		}
		return false;
	}

	/**
	 * handle error
	 * 
	 * @param editorPart
	 * @param throwable
	 * @param showErrorMessage
	 */
	public static void handleError(IEditorPart editorPart, Throwable throwable, boolean showErrorMessage) {
		// Once handled, a RuntimeException is thrown so the caller's operation stops; otherwise
		// the error is logged and shown only if asked.
		if (!handleSwtHandleException(editorPart, throwable)) {
			handleError(throwable, showErrorMessage);
		} else {
			throw new RuntimeException(PTModelLabel._ERROR_MANY_EDITORS_MSG);
		}
	}

	/**
	 * logs the exception in the <code>ILog</code> with error severity.
	 * 
	 * @param exception
	 *            the exception
	 * @param showUserError
	 *            true to also display the error to the user
	 */
	public static void handleError(Throwable exception, boolean showUserError) {
		// log the message
		logError(exception);

		if (showUserError) {
			// For example "IllegalStateException: bad state".
			String message = exception.getClass().getSimpleName() + ": " + exception.getMessage();
			handleError(message);
		}

	}

	/**
	 * displays an error dialog containing the specified multi status.
	 * 
	 * @param dialogTitle
	 * @param multiStatus
	 */
	public static void handleErrors(String dialogTitle, MultiStatus multiStatus) {

		if (PlatformUI.isWorkbenchRunning()) {
			// handle the errors through dialog
			Shell shell = PTExplorerPlugin.getActiveWorkbenchShell();
			ErrorDialog.openError(shell, dialogTitle, null, multiStatus);
		}

	}

	/**
	 * displays an error dialog containing the specified multi status.
	 * 
	 * @param multiStatus
	 */
	public static void handleErrors(MultiStatus multiStatus) {
		if (PlatformUI.isWorkbenchRunning()) {
			String dialogTitle = PTModelLabel.getString(PTModelLabel._ERRORS_TITLE);
			handleErrors(dialogTitle, multiStatus);
		}
	}

	/**
	 * logs the message and displays an error dialog containing the specified
	 * throwable.
	 * 
	 * @param ex
	 */
	public static void handleStackTrace(Throwable ex) {
		if (ex != null) {
			// The dialog shows the cause's message when there is a cause; the outer throwable is
			// the one logged.
			if (ex.getCause() != null) {
				handleStackTrace(ex.getCause().getMessage(), ex);
			} else {
				handleStackTrace(ex.getMessage(), ex);
			}
		}
	}

	/**
	 * logs the message and displays an error dialog containing the specified
	 * message and the specified throwable.
	 * 
	 * @param message
	 *            the error message to display
	 * @param ex
	 *            the throwable
	 */
	public static void handleStackTrace(String message, Throwable ex) {
		if (ex != null) {
			// log the message
			logError(ex);

			if (PlatformUI.isWorkbenchRunning()) {
				// message string
				String msg = ex.getMessage();
				// A null or empty message falls back to the full class name so the status has
				// text.
				if (msg == null || msg.length() == 0) {
					msg = ex.getClass().getName();
				}

				// throwable status
				MultiStatus mStatus = new MultiStatus("org.eclipse.ui", 4, msg,
						null);

				// handle the errors through dialog
				Shell shell = PTExplorerPlugin.getActiveWorkbenchShell();
				String dialogTitle = PTModelLabel.getString(PTModelLabel._ERRORS_TITLE);
				ErrorDialog.openError(shell, dialogTitle, message, mStatus);

			}
		}
	}

	/**
	 * logs the throwable and displays an error dialog containing each line of
	 * its message.
	 * 
	 * @param ex
	 *            the throwable
	 */
	public static void handleDetails(Throwable ex) {
		if (ex != null) {

			// log the message
			logError(ex);

			if (PlatformUI.isWorkbenchRunning()) {

				// The first line becomes the status summary, and every line, the first included,
				// is added as a child. "a\nb" gives summary "a" with children "a" and "b".
				String exMessage = ex.getMessage() != null ? ex.getMessage() : ex.getClass().getName();
				String[] lines = exMessage.split("\n");
				MultiStatus mStatus = new MultiStatus("org.eclipse.ui", 4, lines[0],
						null);
				for (int i = 0; i < lines.length; i++) {
					mStatus.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, lines[i], null));
				}

				// handle the errors through dialog
				Shell shell = PTExplorerPlugin.getActiveWorkbenchShell();
				String dialogTitle = PTModelLabel.getString(PTModelLabel._ERRORS_TITLE);

				// The dialog message comes from the cause when present, otherwise from the
				// throwable itself.
				if (ex.getCause() != null) {
					ErrorDialog.openError(shell, dialogTitle, ex.getCause().getMessage(), mStatus);
				} else {
					ErrorDialog.openError(shell, dialogTitle, ex.getMessage(), mStatus);
				}
			}
		}
	}

	/**
	 * displays a warning dialog containing the specified warning message, or
	 * logs it when the workbench is not running.
	 * 
	 * @param msg
	 *            the warning message
	 */
	public static void handleWarning(String msg) {
		if (PlatformUI.isWorkbenchRunning()) {
			String title = PTModelLabel.getString(PTModelLabel._WARNING_TITLE);
			handleWarning(title, msg);
		} else {
			// log the error
			RuntimeException e = new RuntimeException(msg);
			PTMessageManager.logError(e);
		}
	}

	/**
	 * displays a warning dialog containing the specified warning message.
	 * 
	 * @param title
	 *            the warning dialog title
	 * @param msg
	 *            the warning message
	 */
	public static void handleWarning(String title, String msg) {
		// handle the Warning through dialog
		Shell shell = PTExplorerPlugin.getActiveWorkbenchShell();
		// Unlike the one-argument form, this does not check that the workbench is running.
		MessageDialog.openWarning(shell, title, msg);
	}

	/**
	 * displays an information dialog, or logs the message when the workbench
	 * is not running.
	 * 
	 * @param msg
	 *            the information message
	 */
	public static void handleInformation(String msg) {
		if (PlatformUI.isWorkbenchRunning()) {
			// handle the information through dialog
			String title = PTModelLabel.getString(PTModelLabel._INFO_TITLE);
			handleInformation(title, msg);
		} else {
			// log the error
			RuntimeException e = new RuntimeException(msg);
			PTMessageManager.logError(e);
		}
	}

	/**
	 * displays an information dialog.
	 * 
	 * @param title
	 *            the dialog title
	 * @param msg
	 *            the information message
	 */
	public static void handleInformation(String title, String msg) {
		// handle the information through dialog
		Shell shell = PTExplorerPlugin.getActiveWorkbenchShell();
		MessageDialog.openInformation(shell, title, msg);
	}

	/**
	 * displays a confirmation dialog containing the specified message.
	 * 
	 * @param title
	 *            the dialog title
	 * @param msg
	 *            the message
	 * @return true if the user confirmed
	 */
	public static boolean requestConfirm(String title, String msg) {
		boolean doOk;

		// handle the confirmation through dialog
		Shell shell = PTExplorerPlugin.getActiveWorkbenchShell();
		// Returns false when the user cancels or closes the dialog.
		doOk = MessageDialog.openConfirm(shell, title, msg);

		return doOk;
	}

	/**
	 * logs the throwable in the <code>ILog</code>.
	 * 
	 * @param ex
	 *            the throwable
	 */
	public static void logError(Throwable ex) {
		// The message is prefixed with the simple class name, as in "IOException: disk full".
		String message = ex.getClass().getSimpleName() + ": " + ex.getMessage();
		logError(message, ex);
	}

	/**
	 * logs the message in the <code>ILog</code>.
	 * 
	 * @param message
	 *            the error message to log
	 * @param ex
	 *            the throwable
	 */
	public static void logError(String message, Throwable ex) {
		ILog statusLog = PTExplorerPlugin.getDefault().getLog();
		// Severity 4 is IStatus.ERROR. The throwable is attached so its stack trace is logged.
		MultiStatus mStatus = new MultiStatus("org.eclipse.ui", 4, message, ex);
		statusLog.log(mStatus);
	}

}
