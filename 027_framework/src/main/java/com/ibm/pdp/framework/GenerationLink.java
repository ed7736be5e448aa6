package com.ibm.pdp.framework;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IGenerationLink;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.pattern.PdpPatternGenStatesExceptions;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.ListSortedSet;

import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.core.runtime.Path;

public class GenerationLink implements IGenerationLink {

	private final static String PACKAGE_DELIMITER = "."; //$NON-NLS-1$

	public final static String UNDERSCORE = "_"; //$NON-NLS-1$

	/**
	 * The copyright.
	 */
	public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The references comparator.
	 */
	protected static class ReferenceComparator implements Comparator<IReference> {

		public ReferenceComparator() {
		}

		@Override
		public int compare(IReference o1, IReference o2) {

			// Fields are joined with no separator, so ("ab","c") and ("a","bc") build the same key
			// and compare equal; a null part is appended as the text "null".
			String s1 = new StringBuilder().append(o1.getRelationName()).append(o1.getLogicalFileName())
					.append(o1.getStateId()).toString();
			String s2 = new StringBuilder().append(o2.getRelationName()).append(o2.getLogicalFileName())
					.append(o2.getStateId()).toString();

			// reverse order
			return s2.compareTo(s1);
		}
	}

	/** The singleton Reference comparator. */
	private static ReferenceComparator comparator = null;

	/**
	 * Gets the Reference comparator.
	 * 
	 * @return the Reference comparator
	 */
	public static ReferenceComparator getReferenceComparator() {
		// Created on the first call and then shared by every link and its sub-reference set.
		if (comparator == null) {
			comparator = new ReferenceComparator();
		}
		return comparator;
	}

	/**
	 * Builds the relation name.
	 * 
	 * @param pattern
	 *            the pattern
	 * @param generationRank
	 *            the generation rank
	 * @param is_an_enty_point
	 *            whether the relation targets an entry point
	 * @return the string builder
	 */
	static StringBuilder buildRelationName(String pattern, String generationRank, boolean is_an_enty_point) {
		// Example: rank "2" with an entry point gives "generation_2_entrypoint"; a null rank and
		// no entry point give just "generation".
		StringBuilder relationName = new StringBuilder();
		relationName.append("generation"); //$NON-NLS-1$
		if (generationRank != null) {
			relationName.append(UNDERSCORE).append(generationRank);
		}
		if (is_an_enty_point) {
			relationName.append(UNDERSCORE).append("entrypoint"); //$NON-NLS-1$
		}
		return relationName;
	}

	/** the generated sub-references list. */
	private ArraySortedSet<IReference> _generatedSubReferences;

	/** the generation output. */
	private IReference _generationOutput;

	/** the generation time stamp. */
	private long _lastGenerationTimeStamp;

	/** the controller. */
	private IController _controler;

	private String _patternGenStateVersion;
	
	/**
	 * Instantiates a new generation link.
	 * 
	 * @param controler
	 *            the generator controler
	 */
	public GenerationLink(IController controler) {
		_controler = controler;
	}

	/**
	 * Gets generator controller.
	 * 
	 * @return the generator controller
	 */
	public IController getController() {
		return _controler;
	}

	/**
	 * Gets the generation time stamp.
	 * 
	 * @return the generation time stamp
	 */
	public long getGenerationTimeStamp() {
		return _lastGenerationTimeStamp;
	}

	/**
	 * Sets the generation time stamp.
	 * 
	 * @param generationTimeStamp
	 *            the generation time stamp
	 */
	public void setGenerationTimeStamp(long generationTimeStamp) {
		_lastGenerationTimeStamp = generationTimeStamp;
	}

	/**
	 * Removing a sub-reference is not supported.
	 * 
	 * @param subRef
	 *            the reference
	 * @return always false
	 */
	public boolean removeSubRef(IReference subRef) {
		return false;
	}

	/**
	 * Adds a subRef.
	 * 
	 * @param subRef
	 *            the reference
	 * 
	 * @return true, if successful
	 */
	public boolean addSubRef(IReference subRef) {
		// the relation name is not yet a generation relation
		if (!subRef.getRelationName().contains("generation")) { //$NON-NLS-1$
			// The suffix is appended with no separator, so relation "uses" becomes
			// "usesgeneration". A new Reference is added and the caller's reference is not
			// modified.
			String relation = new StringBuilder().append(subRef.getRelationName())
					.append(buildRelationName(getController().getPattern().getName(), null, false).toString())
					.toString();
			Reference ref = new Reference(subRef.getProject(), subRef.isLogicalPackageMode(), subRef.getPackage(),
					subRef.getMetaType(), subRef.getName(), subRef.getType(), subRef.getStateId(), subRef.getGenStateId(),
					relation);
			// Returns whatever the sorted set's add reports.
			return getSubReferencesList().add(ref);
		} else {
			// the relation name is already a generation relation
			return getSubReferencesList().add(subRef);
		}
	}

	/**
	 * Gets the generation output reference.
	 * 
	 * @return the generation output reference
	 */
	public IReference getGenerationOutput() {
		return _generationOutput;
	}

	/**
	 * Sets the generation output reference.
	 * 
	 * @param generationOutput
	 *            the generation output reference
	 */
	public void setGenerationOutput(IReference generationOutput) {
		_generationOutput = generationOutput;
	}

	/**
	 * Gets the sub-references list.
	 * 
	 * @return the sub-references list
	 */
	private ListSortedSet<IReference> getSubReferencesList() {
		// Created lazily, so a link that never received a sub-reference has a null field, which
		// collectReferences and duplicateFrom test for.
		if (_generatedSubReferences == null) {
			_generatedSubReferences = new ArraySortedSet<IReference>(getReferenceComparator());
		}
		return _generatedSubReferences;
	}

	/**
	 * Gets the sub-references.
	 * 
	 * @return the sub-references
	 */
	public Iterator<IReference> getSubReferences() {
		return getSubReferencesList().iterator();
	}

	/**
	 * Collects the references attached to the generated element 'rank' of
	 * 'genResult': the generation output, the entry point and the generated
	 * element references.
	 * 
	 * @param genResult
	 *            a generation result
	 * @param rank
	 *            the entry point number
	 * 
	 * @return the generation output resource, or null if not found
	 */
	public String collectReferences(IGenResult genResult, String rank) {
		IGeneratedElement curElt = null;
		IGeneratedElement generatedElt = null;
		
		_patternGenStateVersion = PdpPatternGenStatesExceptions.getPatternGenStateLastVersion(genResult.getPatternName());

		for (Iterator<IGeneratedElement> gElt = genResult.getGeneratedElements(); gElt.hasNext();) {
			curElt = gElt.next();
			// Takes the first element whose id equals rank and skips null elements and ids. A null
			// rank matches nothing, so rank is non-null past this point.
			if (curElt != null && curElt.getId() != null && curElt.getId().equals(rank)) {
				generatedElt = curElt;
				break;
			}
		}

		if (generatedElt != null && generatedElt.getGenerarationOutput() != null) {
			IResourceReference genGeneratedOutput = generatedElt.getGenerarationOutput();
			String uri = genGeneratedOutput.getResource();
			
			// The returned resource is the URI as given, before any "/%" prefix is stripped.
			String genRessource = uri;
			boolean isFullPath = false;
			// A leading "/%" marks a full path: "/%proj/a/X.cbl" becomes "/proj/a/X.cbl" with
			// logical package mode off. A URI that starts with '/' must be at least two characters
			// long.
			if (uri.charAt(0) == '/' && uri.charAt(1) == '%') {
				isFullPath = true;
				uri = new StringBuilder().append('/').append(uri.substring(2)).toString();
			}
			String[] compURI = decomposePlatformURI(uri);

			String timeStamp = genGeneratedOutput.getStateId();
			String genStateId = genGeneratedOutput.getGenStateId();
			String relationName = new StringBuilder().append(getController().getPattern().getName()).append(UNDERSCORE)
					.append("generation_output").toString(); //$NON-NLS-1$

			// Arguments are project, logical-package mode, package, meta type, name and type, so
			// the decomposed slots are taken out of order.
			_generationOutput = new Reference(compURI[0], !isFullPath, compURI[1], compURI[4], compURI[2], compURI[3],
					timeStamp, genStateId, relationName);

			IResourceReference genEntryPoint = genResult.getEntryPoint();
			// The entry point URI is not checked for the "/%" prefix and is always stored in
			// logical package mode.
			uri = genEntryPoint.getResource();
			relationName = buildRelationName(getController().getPattern().getName(), rank, true).toString();
			compURI = decomposePlatformURI(uri);

			// Emptied before refilling so repeated calls do not pile up references from earlier
			// ranks.
			if (_generatedSubReferences != null) {
				_generatedSubReferences.clear();
			}

			String designStateId = genEntryPoint.getStateId();
			String entryPointGenStateId = genEntryPoint.getGenStateId();
			// Add inside subRef
			String lastVersion = PdpPatternGenStatesExceptions.getPatternGenStateLastVersion(getController().getPattern().getName());
			// Only for ranks other than "1", and only if the pattern has a last version, is the
			// entry point's gen state id recomputed from the model resource.
			if (lastVersion != null && !rank.equals("1")) { //$NON-NLS-1$
				String referencedDocName = PdpResourcesMgr.getURIFromDocument(uri);
				RadicalEntity re = PTModelService.getResource(new Path(referencedDocName));
				entryPointGenStateId = PdpPatternGenStatesExceptions.getGenStateId(re, getController().getPattern()
						.getName(), false, lastVersion, rank);
			}
			getSubReferencesList().add(new Reference(compURI[0], true, compURI[1], compURI[4], compURI[2], compURI[3],
					designStateId, entryPointGenStateId, relationName));

			// adding subrefences for generated elements
			Iterator<IResourceReference> references = generatedElt.getReferences();
			// The relation name cannot contain the generation rank
			relationName = buildRelationName(getController().getPattern().getName(), null, false).toString();
			while (references.hasNext()) {
				IResourceReference genRef = references.next();
				uri = genRef.getResource();

				designStateId = genRef.getStateId();
				entryPointGenStateId = genRef.getGenStateId();

				isFullPath = false;
				if (uri.charAt(0) == '/' && uri.charAt(1) == '%') {
					isFullPath = true;
					uri = new StringBuilder().append('/').append(uri.substring(2)).toString();
				}

				compURI = decomposePlatformURI(uri);
				// The field is non-null here because the entry point add above created the set.
				_generatedSubReferences.add(new Reference(compURI[0], !isFullPath, compURI[1], compURI[4], compURI[2],
						compURI[3], designStateId, entryPointGenStateId, relationName));
			}
			return genRessource;
		}
		// generation output not found
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework"); //$NON-NLS-1$
		// The trace is written only when the framework trace level is above zero.
		if (engineTraceLevel > 0) {
			StringBuilder message = new StringBuilder();
			message.append("GenerationLink.collectReferences Generation output of rank ").append(rank)
					.append("not found.");
			traceManager.trace(GenerationLink.class, "com.ibm.pdp.framework", 1, //$NON-NLS-1$
					message.toString());
		}
		// Reached when no element has this rank or the matching one has no generation output.
		return null;
	}

	/**
	 * Decompose platform uri.
	 * 
	 * @param platformURI
	 *            the platform uri
	 * 
	 * @return the uri components: project, package, name, type and meta type
	 */
	private static String[] decomposePlatformURI(String platformURI) {
		// Slots: 0 project, 1 dotted package, 2 name, 3 type, 4 meta type (user entities only,
		// else null). Example: "/proj/a/b/Name.cbl" gives proj, "a.b", Name, cbl, null.
		String[] result = new String[5];

		Path path = new Path(platformURI);

		// project name
		result[0] = path.segment(0);

		// logical package name
		int i = path.segmentCount() - 1; // the last segment is the logical
											// filename
		StringBuilder logicalPkgSeg = new StringBuilder();
		// Segments between the project and the file name form the package, so "/proj/Name.cbl"
		// gives an empty package.
		for (int j = 1; j < i; j++) {
			if (logicalPkgSeg.length() > 0) {
				logicalPkgSeg.append(GenerationLink.PACKAGE_DELIMITER);
			}
			logicalPkgSeg.append(path.segment(j));
		}
		result[1] = logicalPkgSeg.toString();

		// logical file name, and meta type for user entities
		String fileName = path.lastSegment();
		// The file name must contain a dot, otherwise the substring calls below fail.
		i = fileName.lastIndexOf('.');

		int firstDot = fileName.indexOf(".userentity");
		// Example: "Name.Meta.userentity" gives name "Name", meta type "Meta" and type
		// "userentity". The part before ".userentity" must itself contain a dot.
		if (firstDot > 0) {
			String filename = fileName.substring(0, firstDot);
			int lastDot = filename.lastIndexOf('.');
			result[2] = filename.substring(0, lastDot);
			result[4] = filename.substring(lastDot + 1);
		} else {
			result[2] = fileName.substring(0, i);
		}

		// type (file extension)
		result[3] = fileName.substring(i + 1);

		return result;
	}

	/**
	 * Copies the content of the given link into this link.
	 */
	public void duplicateFrom(GenerationLink _generationLink) {
		// A null source leaves this link unchanged.
		if (_generationLink == null) {
			return;
		}
		if (_generationLink._generationOutput != null) {
			IReference originRef = _generationLink._generationOutput;
			// The output is rebuilt as a new Reference rather than shared with the source.
			_generationOutput = new Reference(originRef.getProject(), originRef.isLogicalPackageMode(),
					originRef.getPackage(), originRef.getMetaType(), originRef.getName(), originRef.getType(),
					originRef.getStateId(), originRef.getGenStateId(), originRef.getRelationName());
		}
		if (_generationLink._generatedSubReferences != null) {
			Iterator<IReference> subRefIt = _generationLink.getSubReferences();
			while (subRefIt.hasNext()) {
				IReference originRef = subRefIt.next();
				IReference ref = new Reference(originRef.getProject(), originRef.isLogicalPackageMode(),
						originRef.getPackage(), originRef.getMetaType(), originRef.getName(), originRef.getType(),
						originRef.getStateId(), originRef.getGenStateId(), originRef.getRelationName());
				// Added through addSubRef, so relations without "generation" gain the suffix.
				// Existing sub-references of this link are kept and merged with the copied ones.
				this.addSubRef(ref);
			}
		}
		// The time stamp and version are copied even when the source has no output or
		// sub-references.
		_lastGenerationTimeStamp = _generationLink._lastGenerationTimeStamp;
		_patternGenStateVersion  = _generationLink._patternGenStateVersion;
	}

	public String getPatternGenStateVersion() {
		return _patternGenStateVersion;
	}

	public void setPatternGenStateVersion(String _patternGenStateVersion) {
		this._patternGenStateVersion = _patternGenStateVersion;
	}

}
