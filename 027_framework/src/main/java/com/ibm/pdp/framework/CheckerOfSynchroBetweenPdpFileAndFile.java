package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.util.Util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

public class CheckerOfSynchroBetweenPdpFileAndFile {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Performs no check.
	 * @param controler PDP file controller
	 * @param textProcessor file in memory processor
	 * @param newTextToBeRecognized source file text
	 * @param pdpFileName PDP file path
	 * @param sourcefile source file
	 */
	public static void check(IController controler, ITextProcessor textProcessor, String newTextToBeRecognized, 
							 String pdpFileName, IFile sourcefile) {
	}
	
	/**
	 * Returns the raw check result without touching markers or the backup: -1 when it cannot be
	 * decided, 0 when in sync, 1 when desynchronized.
	 */
	public static int checkForServer(IController controler, ITextProcessor textProcessor, String newTextToBeRecognized) {
		return verifySynchronizationOfSourceFileWithPdpFile(controler, textProcessor, newTextToBeRecognized);
	}
	
	/**
	 * Check if a pfd file is synchronized between a pdp file (in memory version or in file) and the source file, perform
	 * actions according to the result of the check.
	 * @param controler PDP file controller
	 * @param textProcessor file in memory processor
	 * @param newTextToBeRecognized source file text
	 * @param pdpFileName PDP file path
	 * @param sourcefile source file
	 */
	public static void controlDesynchronizationBetweenSourceFileAndPdpFile(IController controler, ITextProcessor textProcessor, String newTextToBeRecognized, 
											 String pdpFileName, IFile sourcefile) {
		
		// A result of -1 matches neither branch below, so existing markers and any BAK file are
		// left as they are.
		int controlResult = verifySynchronizationOfSourceFileWithPdpFile(controler, textProcessor, newTextToBeRecognized);
		
		// The 2 files are desynchronized
		if(1 == controlResult) {
			// The backup is made only when the pattern is an IPacPattern that accepts this text
			// processor; the warning marker is created either way.
			boolean isPdpOkToBeABackup = controler.getPattern() instanceof IPacPattern && ((IPacPattern)controler.getPattern()).isTextProcessorValidForBackup(textProcessor); 
			if(isPdpOkToBeABackup) {
				// create backup
				IFile pdpFile = PdpTool.getFile(pdpFileName);
				try {
					// The backup name is the PDP path with ".BAK" appended, e.g. "P" gives "P.BAK"
					// in the same folder.
					String bakFileName = pdpFileName + "." + "BAK"; // bak file uses the same path than pdp file //$NON-NLS-1$ //$NON-NLS-2$
					IFile bakFile = PdpTool.getFile(bakFileName);
					// An existing backup is overwritten with the current PDP contents (forced, no
					// local history), so it always holds the PDP file as of the latest
					// desynchronization.
					if(bakFile.exists()) {
						bakFile.setContents(pdpFile.getContents(), true, false, null);
					} else {
						pdpFile.copy(new Path(pdpFileName + "." + "BAK"), true, null); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} catch (CoreException e) {
					Util.rethrow(e);
				}
			}
			
			// create the marker on the source file if not already existed
			try {
				IMarker[] existingMarkers = sourcefile.findMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker", //$NON-NLS-1$
																   false, IResource.DEPTH_INFINITE);
				// At most one marker is created, so repeated desynchronized checks do not pile up
				// duplicate warnings.
				if(0 == existingMarkers.length) {
					IMarker marker = sourcefile.createMarker("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker"); //$NON-NLS-1$
					marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
					marker.setAttribute(IMarker.MESSAGE, PdpConstants.DESYNCHRONIZED_SOURCE_AND_PDP_FILE_MESS);
				}
			} catch (CoreException e) {
				Util.rethrow(e);
			}
		} 
		// The 2 files are in sync
		else if(0 == controlResult) {
			// remove marker
			try {
				IMarker[] existingMarkers = sourcefile.findMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker", //$NON-NLS-1$
																   false, IResource.DEPTH_INFINITE);
				// remove bak file and marker if the file is no more desynchronized
				if(0 < existingMarkers.length) {
					String bakFileName = pdpFileName + "." + "BAK"; // bak file uses the same path than pdp file //$NON-NLS-1$ //$NON-NLS-2$
					IFile bakFile = PdpTool.getFile(bakFileName);
					if(bakFile.exists()) {
						bakFile.delete(true, null);
					}
					// The marker is removed after the BAK file, so if the delete fails the marker
					// stays and the cleanup runs again on the next in-sync check.
					sourcefile.deleteMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker", false, IResource.DEPTH_INFINITE); //$NON-NLS-1$
				}
				
			} catch (CoreException e) {
				Util.rethrow(e);
			}
		}		
	}
			
	/**
	 * Verify that the source code is in sync with the generated info of the in-memory
	 * text processor, comparing their generated info identifiers.
	 * @param controler PDP file controller
	 * @param textProcessor file in memory processor
	 * @param completeSourceCode complete source text
	 * @return -1 if impossible to determine the result, 0 if the 2 files are in sync, 1 otherwise.
	 */
	private static int verifySynchronizationOfSourceFileWithPdpFile(IController controler,
																		ITextProcessor textProcessor,
																		String completeSourceCode) {
	
		// Without an in-memory processor there is nothing to compare against.
		if(null == textProcessor) {
			return -1;
		}
		
		// Identifier computed from the source text; null or empty means the result cannot be
		// decided.
		String genInfoId1 = controler.getPattern().getGeneratedInfoIdentifier(completeSourceCode);
		if(null == genInfoId1 || "".equals(genInfoId1)) { //$NON-NLS-1$
			return -1;
		}
		
		IGeneratedInfo genInfo = textProcessor.getGeneratedInfo();
		if(null == genInfo) {
			return -1;
		}
		
		// The identifier is cached as a property of the generated info; when absent it is computed
		// from the generated info and stored.
		String genInfoId2  = genInfo.getProperty("GeneratedInfoIdentifier"); //$NON-NLS-1$
		boolean feedGenInfoProperty = false;
		if(null == genInfoId2) {
			feedGenInfoProperty = true;
			genInfoId2 = controler.getPattern().getGeneratedInfoIdentifier(genInfo);
		}
		if(null == genInfoId2 || "".equals(genInfoId2)) { //$NON-NLS-1$
			return -1;
		}	
		
		// The cache is written only after the empty check, so a null or empty identifier is never
		// stored.
		if(feedGenInfoProperty){
			genInfo.setProperty("GeneratedInfoIdentifier", genInfoId2); //$NON-NLS-1$
		}
		
		// Case-sensitive comparison, unlike the case-insensitive design name check in
		// ConsistencyCheck.
		if(genInfoId1.equals(genInfoId2)) {
			return 0;
		}
		
		return 1;
	}
}
