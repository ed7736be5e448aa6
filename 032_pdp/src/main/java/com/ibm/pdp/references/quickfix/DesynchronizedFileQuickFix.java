/*
 * Regenerates the artifact behind a desynchronized-file marker and clears the markers on what the
 * generation produced. run delegates to processGeneration, which resolves the controller of the
 * stored file path and derives the design file name and pattern name from it. It then calls
 * GenerationManager.generate and passes the cascaded outputs and generated elements through the
 * two save helpers. For each output, the helpers save the first open editor and delete its
 * desynchronization markers. Finally the status messages are joined and shown in an error or
 * information dialog.
 */
package com.ibm.pdp.references.quickfix;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.references.ReferencesPlugin;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * Desynchronized File quick fix
 */
public class DesynchronizedFileQuickFix implements IMarkerResolution {

	/** label */
	String _label;

	/** filename */
	String _fileName;

	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor
	 * 
	 * @param label the label
	 * @param fileName the fileName
	 */
	public DesynchronizedFileQuickFix(String label, String fileName) {
		// Shown as the resolution label by getLabel.
		_label = label;
		// As built by DesynchronizedFileQuickFixer, this is the workspace full path of the
		// marker's resource; processGeneration uses it to find the controller.
		_fileName = fileName;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLabel() {
		return _label;
	}

	/**
	 * Saves the open editors of the generated files and removes their desynchronization markers.
	 */
	private void saveResources(Iterator<IResourceReference> generatedFiles) {
		// A null iterator means the generation reported no outputs of this kind, so there is
		// nothing to save or unmark.
		if (generatedFiles == null)
			return;

		while (generatedFiles.hasNext()) {
			IResourceReference aGenProd = generatedFiles.next();
			String logicalSourceFileName = aGenProd.getResource();
			// The logical generated path is turned into a physical path, which serves both the
			// controller lookup and the file whose markers are deleted.
			String physicalSourceFileName = GenerationManager.getFullPathFromLogicalGeneratedPath(logicalSourceFileName);

			IController aCtrler = ControllerFactory.getInstance().getController(physicalSourceFileName);
			if (aCtrler != null) {
				Iterator<IEditor> editors = aCtrler.getEditorLink().editors();				
				// Only the first editor linked to the controller is saved; doSave gets a null
				// progress monitor.
				if (editors.hasNext()) {
					IEditor editor = editors.next();
					if (editor instanceof EditorPart) {
						((EditorPart) editor).doSave(null);
					}
				}
			}
			
			IFile file = PdpTool.getFile(physicalSourceFileName);
			try {
				// Markers are removed after the editor save, including subtypes (true) and markers
				// on any descendant resource.
				file.deleteMarkers("com.ibm.pdp.desynchronized_generated_file_marker", true, IResource.DEPTH_INFINITE);
			} catch (CoreException e) {
				// A CoreException goes to Util.rethrow, which leaves the remaining outputs
				// unprocessed.
				Util.rethrow(e);
			}
		}		
	}
	   
	/**
	 * Saves the open editors of the generated elements and removes their desynchronization markers.
	 */
	private void saveResources2(Iterator<IGeneratedElement> generatedFiles) {
		
		if (generatedFiles == null)
			return;

		while (generatedFiles.hasNext()) {
			IGeneratedElement generatedElement = generatedFiles.next();
			// The only difference from saveResources is that the resource reference comes from
			// each element's generation output.
			IResourceReference aGenProd = generatedElement.getGenerarationOutput();
			String logicalSourceFileName = aGenProd.getResource(); 
			String physicalSourceFileName = GenerationManager.getFullPathFromLogicalGeneratedPath(logicalSourceFileName);

			IController aCtrler = ControllerFactory.getInstance().getController(physicalSourceFileName);
			if (aCtrler != null) {
				Iterator<IEditor> editors = aCtrler.getEditorLink().editors();				
				if (editors.hasNext()) {
					IEditor editor = editors.next();
					if (editor instanceof EditorPart) {
						((EditorPart) editor).doSave(null);
					}
				}
			}
			
			IFile file = PdpTool.getFile(physicalSourceFileName);
			try {
				file.deleteMarkers("com.ibm.pdp.desynchronized_generated_file_marker", true, IResource.DEPTH_INFINITE);
			} catch (CoreException e) {
				Util.rethrow(e);
			}
		}		
	}

	/**
	 * Process the generation of the file.
	 */
	private void processGeneration() {

		// retrieve info for the generation 
		IController controler = ControllerFactory.getInstance().getController(_fileName);
		// With no controller for the file, the fix ends silently: no generation and no dialog.
		if (controler == null) {
			return;
		}
		String patternName = controler.getPattern().getName();
		String designFileId = controler.getDesignLink().getFileId();
		// The design's file id gets the RPP folder added to form the file name passed to the
		// generator.
		String designFileName = PdpTool.addRPPFolderToFileName(designFileId);
		// The shell comes from the active workbench window, so this needs one to exist when the
		// fix runs.
		Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		String title = com.ibm.pdp.generation.menu.Messages.PacGeneratorLabels_GENERATION_PROCESS;
		
		// generate and process the generation results
		IGenResult genResult = GenerationManager.generate(designFileName, patternName);
				
		IGenStatus status = genResult.getGenStatus();
		// Cascaded outputs are saved and unmarked first, then the directly generated elements.
		saveResources(genResult.getCascadedGenerationOutput());
		saveResources2(genResult.getGeneratedElements());

		StringBuilder sb = new StringBuilder(); 
		boolean error = false;
		// error starts false, so this test always runs; a state of 1 is treated as an error and
		// any other state as informational.
		if (!error)
			if (status.getState() == 1)
				error = true;
			
		
		// get messages
		Iterator<IStatusMessage> messages = status.getMessages();
		while (messages.hasNext()) {
			IStatusMessage statusMessage = messages.next();
			sb.append(statusMessage.getText());
			// Each message is followed by CRLF, so the text ends with a separator.
			sb.append("\r\n");
		}			
		
		// open dialog box for errors and warnings 
		String message = sb.toString();
		// With no messages there is no dialog and no log entry, even when the state is 1.
		if (message.length() != 0) {
			if (error)	{
				// Errors are written to the plugin log as well as shown; informational text is
				// only shown.
				PdpTool.logErr(ReferencesPlugin.getDefault(), "com.ibm.pdp.references", message);
				MessageDialog.openError(parent, title, message);
			} else {
				MessageDialog.openInformation(parent, title, message);
			}
		}
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void run(IMarker marker) {
		try {
			processGeneration();
		} catch (Exception e) {
			// Any exception from the generation, checked or runtime, is handed to Util.rethrow.
			Util.rethrow(e);
		}
	}

}
