package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.marker.impl.internal.AbstractMacroLine;
import com.ibm.pdp.mdl.pacbase.marker.impl.internal.IdentMacroLine;
import com.ibm.pdp.mdl.pacbase.marker.impl.internal.MacroSourceBlock;
import com.ibm.pdp.mdl.pacbase.marker.impl.internal.MacroSourceControl;
import com.ibm.pdp.mdl.pacbase.marker.impl.internal.ParametersMacroLine;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EStructuralFeature;

//$codepro.audit.disable unnecessaryImport
public class PacMacroMarker extends PacStructuredLanguageEntityMarker {
	
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"  //$NON-NLS-1$
		+ "5725-H03\n"  //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2016, 2020.   All rights reserved.\n"  //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	/** 
	 * Marker type used by the macro editor.
	 */
	private static final String _MACRO_EDITOR_PACBASE_MARKER = "com.ibm.pdp.pdpeditor.macroeditor.problem_identification_marker"; //$NON-NLS-1$
	
	private MacroSourceControl _sourceControl;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		// The assert runs only with assertions enabled; otherwise a wrong type fails with
		// ClassCastException on the cast.
		assert (eObject instanceof PacMacro);
		PacMacro pacMacro = (PacMacro) eObject;
		/* Check attributes */
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GenerationParameter();
		// Macros with these two names skip every check below; only the inherited attribute
		// severity is returned.
		if (!pacMacro.getName().equals("\u00a3\u00a3USER") && !pacMacro.getName().equals("\u00a3\u00a380EX")) {
			if (pacMacro.getGenerationHeader() == null) {
				PacLibrary library = pacMacro.getGenerationParameter();
				if (library != null) {
					if (!library.isResolved(paths)) {
						severity = Math.max(severity, 2);
						String[] messageArgs = {library.getProxyName()};
						String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, messageArgs);
						if (markResource) {
							pacMacro.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
						}
						if (markers != null) {
							markers.add(new Marker(2, featureLibrary, message));
						}
					}
				}
				else {
					severity = Math.max(severity, 2);
					String[] messageArgs = {pacMacro.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_MACRO_TYPE)};
					String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, messageArgs);
					if (markResource) {
						pacMacro.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
					}
					if (markers != null) {
						markers.add(new Marker(2, featureLibrary, message));
					}
				}
				/* Remove the markers created by the macro editor */
				try {
					IFile sourceFile = pacMacro.getFile(null);
					// Only this marker type is removed, without subtypes and on the file alone, so
					// the text check below does not leave older editor markers next to new ones.
					sourceFile.deleteMarkers(_MACRO_EDITOR_PACBASE_MARKER, false, IResource.DEPTH_ZERO);
				}
				catch (CoreException cex) {
					Util.rethrow(cex);
					severity = 2;
				}
				// Add markers to all texts of the macro. 
				int sev = checkAllText(markerFacet, pacMacro, pacMacro.getSource(), markResource, markers);
				severity = Math.max(severity, sev);		
			}
			else {
				// With a generation header, checking is handed to the header and the library and
				// text checks are not run.
				PTMarkerManager.checkMarkers(pacMacro.getGenerationHeader(), isRecursive, markResource, paths, markers);
			}
		}
		return severity;
	}
	
	/**
	 * Check all text. Add markers on Macro.source if needed.
	 * @param pacMacro
	 * @param text
	 * @param markResource
	 * @param markers
	 * @return
	 */
	public int checkAllText(IPTMarkerFacet markerFacet, PacMacro pacMacro, String text, boolean markResource, List<Marker> markers){
		MacroSourceControl msc = getSourceControl(); 
		int severity = -1; 
		// A well-formed text leaves severity at -1.
		if(!msc.isWellFormed(text)){
			severity = implementsMarkers(pacMacro, markResource, markers, markerFacet);
		}
		return severity;
	}
	
	/**
	 * Check the modified part of text. Add markers on Macro.source if needed.
	 * @param pacMacro
	 * @param updtLine	
	 * @param eventOffset  update offset relative to text
	 * @param eventLength  length of removed text
	 * @param text		 text inserted
	 * @param updatedMsbOffset
	 * @param markers
	 * @return
	 */
	//$codepro.audit.disable highNumberOfParameters
	public int checkPartOfText(PacMacro pacMacro, int updtLine, int eventOffset, int eventLength, String text, int updatedMsbOffset, List<Marker> markers){
		MacroSourceControl msc = getSourceControl();
		int severity = -1; 
		msc.isWellFormed(updtLine, eventOffset, eventLength, text, updatedMsbOffset);
		// markResource is false and no facet is passed, so only the markers list is filled;
		// setMarkers never reads the facet.
		severity = implementsMarkers(pacMacro, false, markers, null);
		return severity;
	}
	
	/**
	 * Manage markers from blockList in MacroSourceControl
	 * @param pacMacro 
	 */
	private int implementsMarkers(PacMacro pacMacro, boolean markResource, List<Marker> markers, IPTMarkerFacet markerFacet){
		int severity = -1; 
		// The blocks come from the last isWellFormed call on the shared source control, so a check
		// must run just before this.
		ArrayList<MacroSourceBlock> blocksList = getSourceControl().getBlocksList();
		int start = 0;//start computes the real offset of the updated block
		int end = 0; //end computes the real ending offset
		for (int i=0;i < blocksList.size(); i++){
			MacroSourceBlock block = blocksList.get(i);
			if (block.isWrongBlock()){
				// A block-level message gets a zero-width marker at the block's first offset.
				if (block.getMessage().length() > 0){
					// we have no markers on the wrong block, just set a marker on the current line.
					setMarkers(pacMacro, start, start, block.getStartLine(), block.getMessage(), block.getSeverity(), markResource, markers, markerFacet);
				}
				ArrayList<AbstractMacroLine> wrongLines = block.getWrongLines();
				for (int j = 0; j < wrongLines.size(); j ++){
					// Null entries in the wrong-line list are skipped.
					if(wrongLines.get(j) != null) {
						AbstractMacroLine line = wrongLines.get(j);					
						// The line's index inside the block is its line number minus the block's
						// start line; start is where the block begins in the source.
						int begin = start + getLineStartOffset(wrongLines.get(j).getLineNumber() - block.getStartLine(), block);				
						if (line instanceof IdentMacroLine){
							// only the identifier (/* MACRO.../*) is highlighted,  and not the whole line.
							end = begin + line.getContent().trim().length(); 
						}
						else if (line instanceof ParametersMacroLine){
							// the first 7 characters of the line are not highlighted
							begin += 7;
							// begin was moved 7 characters to the right, so the 7 is taken back to
							// measure the right-trimmed content from the line start; a line at
							// offset 100 with 30 trimmed characters gets the range 107 to 130.
							end = begin - 7 + PacFunctionCheckingUtilities.trimRight(line.getContent()).length();
						}
						else{
							// The last line with extra characters is completely highlighted.
							end = begin + line.getContent().trim().length();
						}
						setMarkers(pacMacro, begin, end, line.getLineNumber(), line.getMessage(), line.getSeverity(), markResource, markers, markerFacet);
					}
				}
			}
			// start grows for every block, wrong or not, so marker ranges are offsets into the
			// whole source, the concatenation of all block texts.
			start += block.getText().length();
			// The result is the highest severity over all blocks, -1 if the list is empty.
			severity = Math.max(severity, block.getHightSeverity());
		}		
		return severity;
	}
	
	/**
	 * Compute the starting offset of a line in a block
	 * @param lineCount		number of lines to look at
	 * @param block
	 * @return
	 */
	private int getLineStartOffset(int lineCount, MacroSourceBlock block){
		int start = 0;
		for (int i = 0; i < lineCount; i++){ 
			// Summing content lengths gives a source offset only if each line's content carries
			// its own line ending.
			start += ((AbstractMacroLine) block.getBlockLines().get(i)).getContent().length();
		}
		return start;
	}
	
	/**
	 * Set markers on Macro.source
	 * @param pacMacro
	 * @param start 	  beginning of error
	 * @param end 	  end of error
	 * @param message
	 * @param severity
	 * @param markResource
	 * @param markers
	 */
	private void setMarkers(PacMacro pacMacro, int start, int end, int lineNb, String message, int severity, 
			boolean markResource, List<Marker> markers, IPTMarkerFacet markerFacet){
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacMacro_Source();
		if (markResource){
			// The resource marker gets the line number plus one, while the Marker added to the
			// list keeps it unchanged.
			pacMacro.addMarker(feature, "com.ibm.pdp.mdl.pacbase.marker.macro", message, severity, 2, start, end, lineNb + 1); //$NON-NLS-1$
		}
		if (markers != null){
			markers.add(new Marker(severity, feature, message, start, end, lineNb));
		}
	}
	
	/**
	 * Returns the macro source control.
	 * @return
	 */
	public MacroSourceControl getSourceControl(){
		// Created once per marker object and reused, so every check on this instance parses into
		// the same source control.
		if(_sourceControl == null){
			_sourceControl = new MacroSourceControl(); 
		}
		return _sourceControl;
	}
}
