/*
 * Records the outcome of one generation run for the pattern of a controller: the reference to the
 * generated output, a time stamp, and a set of sub references kept sorted by ReferenceComparator.
 * collectReferences fills this state from a generation result. It turns each platform resource
 * path into a Reference through decomposePlatformURI, with relation names built by
 * buildRelationName. addSubRef and duplicateFrom write to the same lazily created set, which
 * callers read through getSubReferences.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IGenerationLink;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.ListSortedSet;

import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.core.runtime.Path;

/**
 * Link between a generation, its generation output and its sub references.
 */
public class GenerationLink implements IGenerationLink {
	
	public final static String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	private static final String PACKAGE_DELIMITER = ".";

	public static final String UNDERSCORE = "_";

	
	/**
	 * Comparator ordering references by relation name, logical file name
	 * and state id, in descending order.
	 */
	protected static class ReferenceComparator implements Comparator<IReference> {
		
		/**
		 * Default constructor.
		 */
		public ReferenceComparator() {
		}
		
		/**
		 * Compares two references.
		 */
		public int compare(IReference left, IReference right) {
			// Each side is reduced to one key: relation name, logical file name and state id,
			// appended in that order; String.valueOf turns a null relation name into the text
			// "null" instead of failing.
			String leftString = new StringBuilder(String.valueOf(left.getRelationName())).append(left.getLogicalFileName()).append(left.getStateId()).toString();
			String rightString = new StringBuilder(String.valueOf(right.getRelationName())).append(right.getLogicalFileName()).append(right.getStateId()).toString();
			// Comparing right to left reverses natural string order, so a key starting
			// "generation_2" sorts before one starting "generation_1".
			return rightString.compareTo(leftString);			
		}
	}
	
	/** The comparator. */
	private static ReferenceComparator comparator;
	
	
	/**
	 * Get the reference comparator.
	 */
	public static ReferenceComparator getReferenceComparator() {
		// Created on first request and then shared by the sub reference set of every link.
		if (comparator == null) {
			comparator = new ReferenceComparator();
		}
		return comparator;
	}

	/** The sub references. */
	private ArraySortedSet<IReference> _generatedSubReferences;

	/** The generation output reference. */
	private IReference _generationOutput;

	/**
	 * Stays 0 until setGenerationTimeStamp is called or duplicateFrom copies it from another link.
	 */
	private long _lastGenerationTimeStamp;

	/** generation controler. */
	private IController _controler;

	/**
	 * Constructor.
	 * 
	 * @param controler the generation controller
	 */
	public GenerationLink(IController controler) {
		_controler = controler;
	}

	/**
	 * {@inheritDoc}
	 */
	public IController getController() {
		return _controler;
	}

	/**
	 * {@inheritDoc}
	 */
	public long getGenerationTimeStamp() {
		return _lastGenerationTimeStamp;
	}

	/**
	 * Set the generation Time Stamp.
	 * 
	 * @param generationTimeStamp the time stamp.
	 */
	public void setGenerationTimeStamp(long generationTimeStamp) {
		_lastGenerationTimeStamp = generationTimeStamp;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean removeSubRef(IReference subRef) {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean addSubRef(IReference subRef) {
		// A sub reference whose relation name lacks "generation" is stored as a copy with every
		// other field kept and the default relation "generation"; any other is stored unchanged,
		// and the set's add result is returned.
		if (!subRef.getRelationName().contains("generation")) {
			String relation = GenerationLink.buildRelationName(getController().getPattern().getName(), null, false).toString();
			Reference ref = new Reference(subRef.getProject(), subRef.isLogicalPackageMode(), subRef.getPackage(), subRef.getMetaType(), subRef.getName(), subRef.getType(), subRef.getStateId(), relation);
			return getSubReferencesList().add(ref);
			
		} else {		
			return getSubReferencesList().add(subRef);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public IReference getGenerationOutput() {
		return _generationOutput;
	}

	/**
	 * Set the generation output.
	 * 
	 * @param generationOutput the generation output
	 */
	public void setGenerationOutput(IReference generationOutput) {
		this._generationOutput = generationOutput;
	}

	/**
	 * Get the sorted set of sub references, created on first use.
	 */
	private ListSortedSet<IReference> getSubReferencesList() {
		// Links that never get sub references hold no set; the set is built here on first use.
		if (_generatedSubReferences == null) {
			_generatedSubReferences = new ArraySortedSet<IReference>(getReferenceComparator());
		}
		return _generatedSubReferences;
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator<IReference> getSubReferences() {
		return getSubReferencesList().iterator();
	}

	/**
	 * Returns the output resource as the result gave it, or null when no generated element has an
	 * id equal to rank or that element has no output; in those cases the link state is left
	 * untouched and a trace line is written only when the framework trace level is above 0.
	 */
	public String collectReferences(IGenResult genResult, String rank) {
		Iterator<IGeneratedElement> generatedElements = genResult.getGeneratedElements();
		IGeneratedElement generatedElement = null;
		while (generatedElements.hasNext()) {
			IGeneratedElement candidate = generatedElements.next();
			if (candidate != null && candidate.getId() != null && candidate.getId().equals(rank)) {
				generatedElement = candidate;
				break;
			}
		}
		if (generatedElement == null || generatedElement.getGenerarationOutput() == null) {
			final PTTraceManager traceManager = PTTraceManager.getInstance();
			final int engineTraceLevel =
					traceManager.getTraceLevel("com.ibm.pdp.framework");
			if (engineTraceLevel > 0) {
				String message = "GenerationLink.collectReferences Generation output of rank " + rank + "not found.";
				traceManager.trace(GenerationLink.class, "com.ibm.pdp.framework", 1, message);
			}
			return null;
		}
		
		IResourceReference generationOutput = generatedElement.getGenerarationOutput();
		String generationOutputRessource = generationOutput.getResource();
		
		// Kept before the prefix is stripped, since this raw form is what the method returns.
		String genRessource = generationOutputRessource;
		
		// Absolute format: a resource starting with '/' followed by '%'
		// is stored as '/' followed by the rest of the path.
		boolean absoluteMode = (generationOutputRessource.charAt(0) == '/') && (generationOutputRessource.charAt(1) == '%');
		// For example "/%proj/a/Model.ext" becomes "/proj/a/Model.ext"; the flag is passed negated
		// as the logical package mode, so only paths without the "/%" prefix are in logical
		// package mode.
		if (absoluteMode) {
			// removing '/%' prefix and replace with '/'
			generationOutputRessource = '/' + generationOutputRessource.substring(2);
		}
		String[] URI = GenerationLink.decomposePlatformURI(generationOutputRessource);
		String timeStamp = generationOutput.getStateId();
		String relationName = getController().getPattern().getName() + UNDERSCORE + "generation_output";
		
		// Arguments follow the order used in addSubRef: project, logical package mode, package,
		// meta type (the user entity part, null for ordinary files), name, file extension, state
		// id, relation.
		_generationOutput = new Reference(URI[0], !absoluteMode, URI[1], URI[4], URI[2], URI[3], timeStamp, relationName);
		
		IResourceReference designEntryPoint = genResult.getEntryPoint();
		String designEntryPointResource = designEntryPoint.getResource();
		
		relationName = GenerationLink.buildRelationName(getController().getPattern().getName(), rank, true).toString();
		
		// The design entry point gets no "/%" handling and is always recorded in logical package
		// mode.
		URI = GenerationLink.decomposePlatformURI(designEntryPointResource);
		// Earlier sub references are cleared so that a later call for another rank replaces the
		// set instead of mixing two generations.
		if(_generatedSubReferences != null){
			_generatedSubReferences.clear();
		}
		getSubReferencesList().add(new Reference(URI[0], true, URI[1], URI[4], URI[2], URI[3], designEntryPoint.getStateId(), relationName));
		
		Iterator<IResourceReference> references = generatedElement.getReferences();
		
		String defaultRelationName = GenerationLink.buildRelationName(getController().getPattern().getName(), null, false).toString();
				
		while (references.hasNext()) {
			IResourceReference reference = references.next();
			// Every dependency gets the plain "generation" relation; only the entry point carries
			// the rank.
			relationName = defaultRelationName;
			String referenceResource = reference.getResource();
			String stateID = reference.getStateId();
			
			// same path management as above for the generation output
			absoluteMode = (referenceResource.charAt(0) == '/') && (referenceResource.charAt(1) == '%');
			if (absoluteMode) {
				// removing '/%' prefix and replace with '/'
				referenceResource = '/' + referenceResource.substring(2);
			}
			URI = GenerationLink.decomposePlatformURI(referenceResource);
			// The field is used directly because the entry point add above has already created the
			// set.
			_generatedSubReferences.add(new Reference(URI[0], !absoluteMode, URI[1], URI[4], URI[2], URI[3], stateID, relationName));
		}
		return genRessource;
	}

	/**
	 * @param platformURI the reference platform URI
	 * @return 5 elements:
	 *   - first is the physical project name, 
	 *   - the second is the package, 
	 *   - the third is the modelName, 
	 *   - the fourth is the fileExtension
	 *   - the fith is  userEntity 
	 */
	private static String[] decomposePlatformURI(String platformURI) {
		// Example: "/proj/a/b/Model.ext" gives project "proj", package "a.b", name "Model",
		// extension "ext", and null in the fifth slot.
		String[] result = new String[5];
		Path path = new Path(platformURI);
		result[0] = path.segment(0);
		
		// Segments between the first and the last form the package, joined with dots; with only
		// two segments the package is the empty string.
		int n = path.segmentCount() - 1;
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < n; i++) {
			if (sb.length() > 0) {
				sb.append(PACKAGE_DELIMITER);
			}
			sb.append(path.segment(i));
		}
		result[1] = sb.toString();
		
		String lastSegment = path.lastSegment();
		
		int end = lastSegment.lastIndexOf(PACKAGE_DELIMITER);

		// specific processing for user entity
		int tempEnd = lastSegment.indexOf(".userentity");
		// For "Model.Entity.userentity" the text before ".userentity" is split at its last dot,
		// giving name "Model" and user entity "Entity", while the extension still comes from the
		// last dot of the whole segment, "userentity".
		if (tempEnd > 0 ){
			String temp = lastSegment.substring(0, tempEnd);
			tempEnd = temp.lastIndexOf(PACKAGE_DELIMITER);
			result[2] = temp.substring(0, tempEnd);
			result[4] = temp.substring(tempEnd + 1);
		}
		else{
			result[2] = lastSegment.substring(0, end);
		}
				
		result[3] = lastSegment.substring(end + 1);

		return result;
	}

	/**
	 * Rank "3" with the entry point flag gives "generation_3_entrypoint"; no rank and no flag
	 * gives plain "generation".
	 */
	static StringBuilder buildRelationName(String pattern, String generationRank, boolean is_an_enty_point) {
		StringBuilder sb = new StringBuilder();
		sb.append("generation");
		if (generationRank != null) {
			sb.append(UNDERSCORE);
			sb.append(generationRank);
		}
		if (is_an_enty_point) {
			sb.append(UNDERSCORE);
			sb.append("entrypoint");
		}
		return sb;
	}

	/**
	 * The output and each sub reference of the source become new Reference objects with the same
	 * fields, and the time stamp is taken over; a null source changes nothing.
	 */
	public void duplicateFrom(GenerationLink _generationLink) {
		if (_generationLink == null){
			return;
		}
		
		if (_generationLink._generationOutput != null) {
			IReference sourceReference = _generationLink._generationOutput;
			_generationOutput = new Reference(sourceReference.getProject(), sourceReference.isLogicalPackageMode(),
						sourceReference.getPackage(), sourceReference.getMetaType(), sourceReference.getName(),
						sourceReference.getType(), sourceReference.getStateId(), sourceReference.getRelationName());
		}
		
		// Reads the source field first, because calling getSubReferences on a source without a set
		// would create an empty one there.
		if (_generationLink._generatedSubReferences != null) {
			Iterator<IReference> subRefIterator = _generationLink.getSubReferences(); 
			while (subRefIterator.hasNext()) {
				IReference sourceReference = subRefIterator.next();
				final IReference newRef = new Reference(sourceReference.getProject(), sourceReference.isLogicalPackageMode(),
						sourceReference.getPackage(), sourceReference.getMetaType(), sourceReference.getName(),
						sourceReference.getType(), sourceReference.getStateId(), sourceReference.getRelationName());
				// Going through addSubRef means a copied relation without "generation" is stored
				// as "generation", and sub references already in this link are kept.
				this.addSubRef(newRef);
			}
		}
		
		_lastGenerationTimeStamp = _generationLink._lastGenerationTimeStamp;
	}

}
