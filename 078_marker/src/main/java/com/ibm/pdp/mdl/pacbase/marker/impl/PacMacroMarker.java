/*
 * Validates a macro. After the inherited structured-language checks, a macro without a generation
 * header gets three steps: a library reference check, a cleanup of the source file's earlier text
 * markers, and a full syntax check of its source. A macro with a header has the header checked
 * instead. The syntax check goes through one lazily created MacroSourceControl per marker
 * instance: isWellFormed parses the text into blocks, and implementsMarkers then walks those
 * blocks, turning each wrong block and wrong line into a marker with character offsets.
 * checkPartOfText runs the same walk after an incremental edit and produces list entries only.
 */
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

public class PacMacroMarker extends PacStructuredLanguageEntityMarker {

	// Copyright mention
	public static final String     copyright                          = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Fields
	private static final String                         _MACRO_EDITOR_PACBASE_MARKER = "com.ibm.pdp.pdpeditor.macroeditor.problem_identification_marker";
	/**
	 * This is shared state: the blocks that isWellFormed builds are read back by
	 * implementsMarkers, so a parse must precede each walk.
	 */
	private MacroSourceControl                            _sourceControl;

	/**
	 * Check Markers on the specified eObject.
	 * 
	 * @param eObject
	 *            The current element to check.
	 * @param isRecursive
	 *            true to check the element and its children.
	 * @param markResource
	 *            true to mark the resource during checking.
	 * @param paths
	 * @param markers
	 *            List of markers if exists.
	 * @return the severity of the current element.
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {

		assert eObject instanceof PacMacro;
		PacMacro pacMacro = (PacMacro) eObject;
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacStructuredLanguageEntity_GenerationParameter();

		// Macros with either of these two names return the inherited severity with no library or
		// source check.
		if (pacMacro.getName().equals("\u00a3\u00a3USER") || pacMacro.getName().equals("\u00a3\u00a380EX")){
			return severity;
		}

		//check dependencies concerning library
		if (pacMacro.getGenerationHeader() == null) {
			PacLibrary library = pacMacro.getGenerationParameter();
			if (library != null) {
				if (!library.isResolved(paths)) {
					severity = Math.max(severity, 2);
					String[] array = {library.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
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
				String[] array = {pacMacro.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_MACRO_TYPE)};
				String message = PacbaseLabel.getString(PacbaseLabel._MISSING_LIBRARY, array);
				if (markResource) {
					pacMacro.addMarker(featureLibrary, markerFacet.getMarkerType(), message, 2, 2);
				}
				if (markers != null) {
					markers.add(new Marker(2, featureLibrary, message));
				}
			}			

			// The file's earlier macro-editor and macro text markers are removed before the source
			// is re-checked, so that repeated checks do not stack old and new markers on the same
			// file.
			try {				
				IFile sourceFile = pacMacro.getFile(null);
				sourceFile.deleteMarkers(_MACRO_EDITOR_PACBASE_MARKER, false, IResource.DEPTH_ZERO);
			    sourceFile.deleteMarkers("com.ibm.pdp.mdl.pacbase.marker.macro", false, IResource.DEPTH_ZERO);
			}
			catch (CoreException cex) {
				Util.rethrow(cex);
				severity = 2;			
			} 
			
			// A well-formed source yields -1, so Math.max keeps the severity found so far.
			int sev = checkAllText(markerFacet, pacMacro, pacMacro.getSource(), markResource, markers);
			severity = Math.max(severity, sev);			

		} else {
			PTMarkerManager.checkMarkers(pacMacro.getGenerationHeader(), isRecursive, markResource, paths, markers);
		}
		return severity;
	}
	
	/**
	 * Parses the whole text. Markers are produced only when the parse reports the text as not well
	 * formed; otherwise the result is -1.
	 */
	public int checkAllText(IPTMarkerFacet markerFacet, PacMacro pacMacro, String text, boolean markResource, List<Marker> markers) {
		MacroSourceControl msc = getSourceControl();
		int severity = -1;
		if (!msc.isWellFormed(text)) {
	   		severity = implementsMarkers(pacMacro, markResource, markers, markerFacet);
		}
		return severity;
	}

	/**
	 * This is the incremental variant. It reparses only the edited region, then always walks the
	 * blocks. It never touches the resource, and the null facet is never read by setMarkers.
	 */
	public int checkPartOfText(PacMacro pacMacro, int updtLine, int eventOffset, int eventLength, String eventText, int updatedMsbOffset, List<Marker> markers) {
		MacroSourceControl msc = getSourceControl();
		int severity = -1;
		msc.isWellFormed(updtLine, eventOffset, eventLength, eventText, updatedMsbOffset);
		severity =  implementsMarkers(pacMacro, false, markers, null);
		return severity;
	}

	/**
	 * Block offsets are cumulative: start holds the character position of the current block within
	 * the concatenated block texts. The result is the highest block severity, or -1 when there are
	 * no blocks.
	 */
	private int implementsMarkers(PacMacro pacMacro, boolean markResource, List<Marker> markers, IPTMarkerFacet markerFacet) {
		int severity = -1;
		ArrayList<MacroSourceBlock> blocksList = getSourceControl().getBlocksList();
	 	int start = 0;
	  	int end = 0;
        for (int i = 0; i < blocksList.size(); i++) {
   		MacroSourceBlock block =  blocksList.get(i);
    		if (block.isWrongBlock()) {
      			if ((block.getMessage().length() > 0)) {
    				// A block-level message becomes a zero-width marker at the block's first
    				// character.
    				setMarkers(pacMacro, start, start, block.getStartLine(), block.getMessage(), block.getSeverity(), markResource, markers, markerFacet);
      			}
      			ArrayList<AbstractMacroLine> wrongLines = block.getWrongLines();
      			for (int j = 0; j < wrongLines.size(); j++) {
        			if (wrongLines.get(j) != null) {
          				AbstractMacroLine line = wrongLines.get(j);
          				// The line offset inside the block is the sum of the lengths of the block
          				// lines that precede it, counted from the block's start line.
          				int begin = start + getLineStartOffset(wrongLines.get(j).getLineNumber()-block.getStartLine(), block);
          				if (line instanceof IdentMacroLine) {
      						end = begin + line.getContent().trim().length();
          				} else if (line instanceof ParametersMacroLine){
	      					// skip the 7-character line identifier
	      					begin += 7;
      						// For example, with the line starting at offset 100 and a
      						// right-trimmed content length of 12, begin becomes 107 and end
      						// becomes 112. The marker therefore spans the text after the
      						// identifier.
      						end = begin - 7 + PacFunctionCheckingUtilities.trimRight(line.getContent()).length();
          				} else {
          					end = begin + line.getContent().trim().length();
          				}
      					setMarkers(pacMacro, begin, end, line.getLineNumber(), line.getMessage(), line.getSeverity(), markResource, markers, markerFacet);
        			}
      			}
    		}
    		// This advances past the whole block text, whether or not the block had errors, so
    		// that later blocks get correct offsets.
    		start += block.getText().length();
    		severity = Math.max(severity, block.getHightSeverity());
		}
        return severity;
	}
	/**
	 * Sums the content lengths of the first nb lines of the block. For example, lines of length 10
	 * and 12 with nb = 2 give 22; nb = 0 gives 0.
	 */
	private int getLineStartOffset(int nb, MacroSourceBlock bloc) {
		int start = 0;
		for (int i = 0; i < nb; i++) {
			start += bloc.getBlockLines().get(i).getContent().length();
		}
		return start;
	}

	/**
	 * The resource marker always uses the fixed macro marker type that checkMarkers clears
	 * beforehand, and the facet is not consulted.
	 */
	private void setMarkers(PacMacro pacMacro, int start, int end, int lineNb, String message, int severity, boolean markResource, List<Marker> markers, IPTMarkerFacet markerFacet) {
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacMacro_Source();

		if (markResource) {
			// The resource marker receives lineNb + 1, while the list entry below keeps lineNb
			// unchanged.
			pacMacro.addMarker(feature, "com.ibm.pdp.mdl.pacbase.marker.macro", message, severity, 2, start, end, lineNb+1);
		}
		if (markers != null) {
			markers.add(new Marker(severity, feature, message, start, end, lineNb));
		}
    }

	/**
	 * Created on first use and then reused for the life of this marker object, so parse results
	 * persist between calls.
	 */
	public MacroSourceControl getSourceControl() {
		if (_sourceControl == null) {
			_sourceControl = new MacroSourceControl();
		}
		return _sourceControl;
	}

}
