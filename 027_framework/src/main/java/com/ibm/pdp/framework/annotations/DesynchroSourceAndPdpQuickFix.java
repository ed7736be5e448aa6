package com.ibm.pdp.framework.annotations;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Repairing action that consists in restoring orginal desynchronized source file and original synchronized pdp file
 * 
 *
 */
public class DesynchroSourceAndPdpQuickFix implements IMarkerResolution {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private static String RESULT_WINDOW_TITLE = Messages.DesynchroSourceAndPdpQuickFix_RESULT_WINDOW_TITLE;
	
	String _label;
	
	/**
	 * Full workspace path of the source file, in IFile.getFullPath().toString() form. It is the
	 * key for the controller lookup and the file lookup, and it is compared with the full paths
	 * of editor input files.
	 */
	String _fileName;
	
	/**
	 * Constructor of the quick fix
	 * 
	 * @param label the text of the action
	 * @param fileName the full source file name (IFile.getFullPath().toString())
	 */
	public DesynchroSourceAndPdpQuickFix(String label, String fileName) {
		_label = label;
		_fileName = fileName;
	}
	
	/**
	 * @return the text of the action
	 */
	public String getLabel() {
		return _label;
	}

	/**
	 * Saves resources
	 * 
	 * @param generatedFiles
	 */
	private void saveResources(Iterator<IResourceReference> generatedFiles) {
		// A null iterator means there is nothing to save.
		if (generatedFiles == null) return;
		while (generatedFiles.hasNext()) {
			IResourceReference aGenProd = generatedFiles.next();
			String logicalSourceFileName = aGenProd.getResource();
			String physicalSourceFileName = GenerationManager.getFullPathFromLogicalGeneratedPath(logicalSourceFileName);
			IController aCtrler = ControllerFactory.getInstance().getController(physicalSourceFileName);
			if (aCtrler != null) {
				Iterator<IEditor> editors = aCtrler.getEditorLink().editors();
				// Only the first linked editor is saved, the same as in saveResources2.
				if (editors.hasNext()) {
					IEditor editor = editors.next();
					if (editor instanceof EditorPart) {
						((EditorPart)editor).doSave(null);
					}
				}
			}
		}
	}
	

	/**
	 * Saves resources
	 * 
	 * @param generatedElements
	 */
	private void saveResources2(Iterator<IGeneratedElement> generatedElements) {
		if (generatedElements == null) return;
		while (generatedElements.hasNext()) {
			IGeneratedElement generatedElement = generatedElements.next();
			IResourceReference aGenProd = generatedElement.getGenerarationOutput();
			String logicalSourceFileName = aGenProd.getResource();
			String physicalSourceFileName = GenerationManager.getFullPathFromLogicalGeneratedPath(logicalSourceFileName);
			IController aCtrler = ControllerFactory.getInstance().getController(physicalSourceFileName);
			if (aCtrler != null) {
				Iterator<IEditor> editors = aCtrler.getEditorLink().editors();
				if (editors.hasNext()) {
					IEditor editor = editors.next();
					if (editor instanceof EditorPart) {
						((EditorPart)editor).doSave(null);
					}
				}
			}
		}
	}
	
	/**
	 * Launch source generation
	 */
	private void processGeneration() {
		
		// Get current controller
		IController controler = ControllerFactory.getInstance().getController(_fileName);
		// With no controller, nothing is generated and no dialog is shown.
		if (controler == null) return;		

		// Get pattern name
		String patternName = controler.getPattern().getName();		
		// Get design id
		String designFileId = controler.getDesignLink().getFileId();			
		String designFileName = PdpTool.addRPPFolderToFileName(designFileId);
		
		// getActiveWorkbenchWindow returns null off the UI thread, so this must run on the UI
		// thread.
		Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		
		// Generation
		IGenResult genResult = GenerationManager.generate(designFileName, patternName);
		IGenStatus status = genResult.getGenStatus();
		
		// The first editor linked to each generated file's controller is saved, and only if it is
		// an EditorPart.
		saveResources(genResult.getCascadedGenerationOutput());
		saveResources2(genResult.getGeneratedElements());
				
		// Consume messages
		StringBuilder sb = new StringBuilder();
		
		boolean error = false;
		
		// state 1 means the generation failed
		if (!error && status.getState() == IGenStatus.GENERATION_FAILED) error = true;
				
		Iterator<IStatusMessage> messages= status.getMessages();
		while (messages.hasNext()) {
			IStatusMessage statusMessage = messages.next();
			sb.append(statusMessage.getText());
			sb.append(PdpTool.EOL);
		}

		String message = sb.toString();
		// No dialog appears when there are no messages, even on failure. A failure is logged only
		// if it produced messages.
		if (message.length() != 0) {
			if (error) {
				PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", message);
				MessageDialog.openError(parent, RESULT_WINDOW_TITLE, message);
			} else {
				MessageDialog.openInformation(parent, RESULT_WINDOW_TITLE, message);
			}
		}
	}
	
	
	/**
	 * Deletes invalid desynchronized source file in workspace
	 */
	private void deleteInvalidCobol() {
		IFile file = PdpTool.getFile(_fileName);
		try {
			// Passing true forces the delete even if the resource is out of sync with the file
			// system.
			file.delete(true, null);
		} catch (CoreException e) {
			Util.rethrow(e);
		}
	}
	

	/**
	 * Restores the pdp file from its backup
	 */
	private void restoreBackedUpPdpFile() {
		
		// Deletes invalid pdp file in workspace
		String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(_fileName);
		IFile file = PdpTool.getFile(pdpFileName);
		try {
			file.delete(true, null);
		} catch (CoreException e) {
			Util.rethrow(e);
		}
		
		// Dispose of the controller
		ControllerFactory.getInstance().dispose(_fileName);
		
		
		// Moves backed up file to the original pdp file location
		String backedUpPdpFileName = pdpFileName + "." + "BAK";
		IFile backedUpPdpFile = PdpTool.getFile(backedUpPdpFileName);
		try {
			// Passing true forces the move even if the workspace and file system are out of sync.
			backedUpPdpFile.move(new Path(pdpFileName), true, null);
		} catch (CoreException e) {
			Util.rethrow(e);
		}
	}
	

	/**
	 * Closes any editor referencing an invalid desynchronized source file
	 */
	private void closeEditors() {
		IEditorReference[] editors;
		editors = PdpTool.findAllOpenedEditors();
		for (int i = 0; i < editors.length; i++) {
			IEditorReference anEditorRef = editors[i];
			IEditorPart editorPart = anEditorRef.getEditor(false);
			// editors not yet restored have no part
			if (editorPart == null) continue;
			IEditorInput editorInput = editorPart.getEditorInput();
			// Only FileEditorInput editors are matched. The match is on the input file's full
			// workspace path, case-insensitive, against _fileName.
			if (editorInput instanceof FileEditorInput && ((FileEditorInput)editorInput).getFile().getFullPath().toString().equalsIgnoreCase(_fileName)) {
				IWorkbenchPage page = editorPart.getSite().getPage();
				// Passing false closes without saving, so unsaved edits to the desynchronized
				// source are dropped instead of being written back before the delete.
				page.closeEditor(editorPart, false);
			}
		}
	}

	/**
	 * Quick fix run
	 */
	public void run(IMarker marker) {
		// The order matters. Editors on the source are closed before the file is deleted. The pdp
		// file is restored before generation, and restoring disposes the controller, so
		// processGeneration asks the factory for a controller only once the backup is back in
		// place.
		closeEditors();
		deleteInvalidCobol();
		restoreBackedUpPdpFile();
		processGeneration();
	}

}
