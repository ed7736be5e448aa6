/*
 * Repositions the migration markers of a file from the control-index attributes stored on each
 * marker, setting their character range and the line number taken from the editor document. When
 * any existing marker lacks its indexes, it dumps diagnostics to standard output, re-applies the
 * migration type through ValidationContoler and repeats the whole pass with debug true. On that
 * second pass a missing begin index throws, so at most two passes run. canUpdateMarkers limits the
 * work to Pacbase patterns.
 */
package com.ibm.pdp.pac.migration.help;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IMarkerUpdateExtension;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.pac.migration.help.validation.ValidationContoler;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class MigrationHelpMarkerUpdateExtension implements IMarkerUpdateExtension {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 *{@inheritDoc}
	 */
	public void updateMarkers(IController controler, IFile resourceFile) {
		// Public entry point: always starts the first pass, where a missing index triggers one
		// retry.
		updateMarkers(controler, resourceFile, false);
	}
	
	
	/**
	 * Updates the positions of the migration markers from their control indexes.
	 * When an index is missing, the migration type is applied again and the markers are updated once more.
	 * @param debug true on the second pass
	 */
	public void updateMarkers(IController controler, IFile resourceFile, boolean debug) {
		try {
			// Only markers of exactly this type are read, excluding subtypes, at any depth below
			// the resource.
			IMarker[] markers = resourceFile.findMarkers("com.ibm.pdp.pac.migration.marker", false, IResource.DEPTH_INFINITE);
			for (int i = 0; i < markers.length; i++) {
				IMarker marker = markers[i];
				// A marker found earlier can be deleted before it is reached; those are skipped.
				if (marker.exists()) {
					ITextProcessor tp = controler.getTextProcessor();
					tp.getEditTree();
				
					// Both attributes default to -1 when absent, which marks an uninitialized
					// index.
					int controlBeginIndex = marker.getAttribute("START_CONTROL_INDEX_ATTRIBUTE", -1);
					int controlEndIndex = marker.getAttribute("STOP_CONTROL_INDEX_ATTRIBUTE", -1);
					// First pass needs both indexes; the debug pass needs only the begin index.
					// Example: begin 120, end -1 goes to the else branch with debug false, but on
					// the debug pass it is accepted and CHAR_END becomes -1.
					if ((controlBeginIndex != -1) && ((controlEndIndex != -1) || debug)) {
						marker.setAttribute(IMarker.CHAR_START, controlBeginIndex);
						marker.setAttribute(IMarker.CHAR_END, controlEndIndex);
						EditorLink editorLink = (EditorLink) controler.getEditorLink();
						IDocument doc = editorLink.getDocument();
						if (doc != null){
							try {
					    		// The line comes from the begin offset; an offset outside the
					    		// document raises BadLocationException, which is printed, and the
					    		// marker keeps its new character range without a line update.
					    		int line = doc.getLineOfOffset(controlBeginIndex);														
								marker.setAttribute(IMarker.LINE_NUMBER, line);
							} catch (BadLocationException e) {
								e.printStackTrace();
							}
						}						
					} else {
						// Reached on the first pass, or on the debug pass when the begin index is
						// still -1.
						logMarkerError(controler, resourceFile, marker, controlBeginIndex,
								controlEndIndex, i, markers.length);
						ValidationContoler.applyMigrationType ((Controller) controler);
						if (debug){ 
							// A second failure ends the retry here instead of recursing again.
							throw new RuntimeException("MigrationHelpMarkerUpdateExtension:updateMarker : controlIndex not initialized");
						}
						// The retry runs over every marker from the start, and the return stops
						// this loop, so markers after the failing one are handled only by the
						// retry.
						updateMarkers(controler, resourceFile, true);
						return;
					}
				}
			}
		} catch (Exception e) {
			// Any exception, including the RuntimeException thrown on the retry pass, is handed to
			// Util.rethrow.
			Util.rethrow(e);
		}
	}

	
	/**
	 * Writes the failing marker's context and the controller's warning index list to standard
	 * output; any Throwable is swallowed so logging can never block the retry that follows.
	 */
	private void logMarkerError(IController controler, IFile resourceFile, IMarker marker, int controlBeginIndex, int controlEndIndex, int markerIndex, int markersNumber) {
		try{
			System.out.println("MigrationHelpMarkerUpdateExtension:updateMarker : controlIndex not initialized - start");
			System.out.println("Controller resource : "+controler.getResourceName());
			System.out.println("IFile resource : "+resourceFile.getFullPath());
			System.out.println("controlBeginIndex : "+controlBeginIndex);
			System.out.println("controlEndIndex : "+controlEndIndex);
			System.out.println("Marker index : "+markerIndex+"/"+markersNumber);
			System.out.println("Marker message : "+marker.getAttribute(IMarker.MESSAGE, ""));
			System.out.println("Marker severity : "+marker.getAttribute(IMarker.SEVERITY));	
			
			System.out.println("Controler warnings :"); 
			StringBuilder sb = new StringBuilder();
			// Assumes the controller is the concrete Controller; a failing cast is swallowed by
			// the catch below.
			MigrationWarnings mws = ((Controller)controler).getMigrationWarnings();
			if (mws != null){					
				int i = 1;
				// Each warning is written as a tuple: ordinal from 1, control begin, control end,
				// generated begin, generated end, then a fixed label.
				for(Iterator<MigrationWarningIndexes> iter = mws.getWarningsList().iterator(); iter.hasNext(); ){				
					MigrationWarningIndexes migrationWarningIndexes = iter.next();
					sb.append("(");
					sb.append(i);
					sb.append(",");
					sb.append(migrationWarningIndexes.controlBeginIndex);
					sb.append(",");
					sb.append(migrationWarningIndexes.controlEndIndex);
					sb.append(",");
					sb.append(migrationWarningIndexes.generatedBeginIndex);
					sb.append(",");
					sb.append(migrationWarningIndexes.generatedEndIndex);
					sb.append(",");
					sb.append("migrationWarningIndexes.patternID");
					sb.append(")\n");
					i++;
				}
				
			}
			System.out.println(sb.toString()); 
			System.out.println("MigrationHelpMarkerUpdateExtension:updateMarker : controlIndex not initialized - end");

		 } catch (Throwable t){
			 
		 }
	}


	/**
	 *{@inheritDoc}
	 */
	public boolean canUpdateMarkers(IPattern pattern, IFile file) {
		// Only AbstractPacbasePattern instances get their markers updated by this extension.
		return pattern instanceof AbstractPacbasePattern;
	}

}
