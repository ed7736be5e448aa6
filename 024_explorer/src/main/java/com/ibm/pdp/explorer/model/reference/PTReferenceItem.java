/*
 * Wraps one metadata document as a node of a reference tree and finds its neighbours through the
 * metadata store: either the documents it references or the documents that reference it. A search
 * builds child items through addReference, which merges all references to the same document into
 * one child and counts them by relation name in that child's relation map. Each child keeps this
 * item as its parent and shares its location name and project scope object, so the tree grows by
 * calling a search on each child in turn. Context, location name and display element are computed
 * on first use and then cached.
 */
package com.ibm.pdp.explorer.model.reference;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.model.IPTSortedItem;
import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.IReferenceType;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * A class to manage one item of a reference tree
 *
 */
public class PTReferenceItem implements IPTContextualDocumentWrapper, IPTSortedItem, IPTTooltipProvider, IAdaptable {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The reference attribute to indicate that the artifact is an entry point
	 */
	public static final String _ENTRY_POINT = "entrypoint";

	/**
	 * The metadata
	 */
	private Document _metaDocument = null;

	/**
	 * The artifact context
	 */
	private String _context = null;

	/**
	 * The relation map 
	 */
	private Map<String, Integer> _relations = null;

	/**
	 * The project scope, used for Generated Artifact resolution
	 */
	private PTProjectScope _projectScope = null;

	/**
	 * @see getDiagramContext
	 */
	private Set<String> _diagramContext = null;

	/**
	 * @see getLocationName
	 */
	private String _locationName = null;

	/**
	 * @see getElement
	 */
	private PTElement _element = null;

	/**
	 * The parent reference item
	 */
	private PTReferenceItem _parent;

	/**
	 * The list of parent references
	 */
	private List<PTReferenceItem> _references = null;

	/**
	 * @param metaDocument The document metadata 
	 * @return The document context
	 */
	public static String getContext(Document metaDocument) {
		// The document's project is the default context. For a type the model manager does not
		// accept, the first entrypoint reference read from the document (direction 0) replaces it
		// with the first token of its target id; with no such reference the project stays.
		String context = metaDocument.getProject();
		if (!PTModelManager.accept(metaDocument.getType())) {
			MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
			List<Reference> metaReferences = metadataAccess.readReferences(_ENTRY_POINT, metaDocument.getId(), 0);
			if (metaReferences.size() > 0) {
				String[] tokens = MetadataService.getTokens(metaReferences.get(0).getTargetId());
				context = tokens[0];
			}
		}
		return context;
	}

	/**
	 * @param artifactIds A set of artifactIds
	 * @return artifactId -> context map
	 */
	public static Map<String, String> getContextByIds(Set<String> artifactIds) {
		// Ids are split by whether the model manager accepts their fifth token, the type. Accepted
		// ids take their first token as context directly, while the others need a store read.
		Set<String> designIds = new HashSet<String>();
		Set<String> generatedIds = new HashSet<String>();
		for (String artifactId : artifactIds) {
			String[] tokens = MetadataService.getTokens(artifactId);
			if (PTModelManager.accept(tokens[4])) {
				designIds.add(artifactId);
			} else {
				generatedIds.add(artifactId);
			}
		}
		// Sized to the number of input ids, which bounds the number of entries.
		Map<String, String> contextByIds = new HashMap<String, String>(artifactIds.size());
		for (String designId : designIds) {
			String[] tokens = MetadataService.getTokens(designId);
			contextByIds.put(designId, tokens[0]);
		}
		if (generatedIds.size() > 0) {
			// All the other ids are read in one batch call rather than once each.
			MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
			Map<String, List<Reference>> allMetaReferences = metadataAccess.readReferences(_ENTRY_POINT, generatedIds, 0);
			for (Map.Entry<String, List<Reference>> entry : allMetaReferences.entrySet()) {
				String sourceId = entry.getKey();
				List<Reference> metaReferences = entry.getValue();
				// Only a single entrypoint reference gives a context. With none or several, the id
				// is left out of the map, so callers must expect get to return null.
				if (metaReferences.size() == 1) {
					String targetId = metaReferences.get(0).getTargetId();
					String[] tokens = MetadataService.getTokens(targetId);
					contextByIds.put(sourceId, tokens[0]);
				}
			}
		}
		return contextByIds;
	}

	/**
	 * Standard constructor where the context is implicit
	 * @param metaDocument The document metadata 
	 */
	public PTReferenceItem(Document metaDocument) {
		// Leaving the context null makes getContext compute it from the document on first use.
		_context = null;
		_metaDocument = metaDocument;
	}

	/**
	 * Constructor where the context has been pre-calculated
	 * @param context Document context
	 * @param metaDocument The document metadata 
	 */
	public PTReferenceItem(String context, Document metaDocument) {
		_context = context;
		_metaDocument = metaDocument;
	}

	/**
	 * Get the generated artifact resolution project scope
	 */
	public PTProjectScope getProjectScope() {
		// Null until computeDiagramContext builds a scope, or until addReference gives a child the
		// same scope object as its parent.
		return _projectScope;
	}

	/**
	 * @return the set of projects in which the diagram is rendered (for GA resolution and RBAC)
	 */
	public Set<String> getDiagramContext() {
		// Null until a search has run computeDiagramContext; children created by addReference do
		// not inherit it.
		return _diagramContext;
	}

	/**
	 * @return The documents meta type
	 */
	public String getMetaType() {
		return getDocument().getMetaType();
	}

	/**
	 * @return The document type
	 */
	public String getType() {
		return getDocument().getType();
	}

	/**
	 * @return The platform URI
	 */
	public String getPlatformURI() {
		// Gives an empty string, not null, when getPath finds no path.
		String platformURI = "";	
		IPath path = getPath();
		if (path != null) {
			platformURI = path.toString();
		}
		return platformURI;
	}

	/**
	 * @return The relation map
	 */
	public Map<String, Integer> getRelations() {
		// Maps each relation name to the number of references with that relation merged into this
		// item; for example, two calls references to one target give that relation the count 2.
		if (_relations == null) {
			_relations = new HashMap<String, Integer>();	
		}
		return _relations;
	}

	/**
	 * @return The display element
	 */
	public PTElement getElement() {
		// The element is computed once and cached, so later changes in the location are not picked
		// up.
		if (_element == null) {
			// An accepted type is looked up as a wrapper in its location, and only when that
			// location is opened.
			if (PTModelManager.accept(getDocument().getType())) {
				PTLocation location = PTModelManager.getLocation(getLocationName());
				if (location != null && location.isOpened()) {
					_element = location.getWrapper(getDocument().getId());
				}
			}
			// Every other case, including a missing wrapper, falls back to a new element on the
			// bare document with a null second argument.
			if (_element == null) {
				_element = new PTElement(getDocument(), null);
			}
		}
		return _element;
	}

	/**
	 * @return The location name
	 */
	public String getLocationName() {
		// A null nature leaves the name null, so the lookup is retried on the next call instead of
		// being cached.
		if (_locationName == null) {
			PTNature nature = PTNature.getNature(getContext());
			if (nature != null) {
				_locationName = nature.getLocation();
			}
		}
		return _locationName;
	}

	/**
	 * @return The path
	 */
	public IPath getPath() {
		IPath path = null;
		// For other types, the first contributor that accepts the type supplies the path; if none
		// accepts it, the result is null.
		if (!PTModelManager.accept(getType())) {
			List<IPTArtifactContributor> artifactContribs = PTModelManager.getArtifactContributors();
			for (IPTArtifactContributor artifactContributor : artifactContribs) {
				if (artifactContributor.accept(getType())) {
					path = artifactContributor.getPath(getDocument());
					break;
				}
			}
		} else {
			path = new Path(PTElement.getPlatformURI(getDocument()));
		}
		return path;
	}

	/**
	 * Run the search of parent references
	 * @param retainedProjects The project set where the search should be run
	 * @param direction The reference direction [0: references from this document, 1: references to this document]
	 */
	public void searchReferences(Set<String> retainedProjects, int direction) {
		// The diagram context must be set first because both directions filter candidates against
		// it.
		computeDiagramContext(retainedProjects);
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		// The list is replaced before any early return, so after a search hasReferences gives
		// false rather than true when nothing was found.
		_references = new ArrayList<PTReferenceItem>();
		if (direction == 0) {
			String sourceId = getDocument().getId();
			String[] sourceTokens = MetadataService.getTokens(sourceId);
			// With no document in the factory for this id, the search stops with the empty list.
			Document metaSource = MetaFactory.eINSTANCE.getDocument(sourceId, false);
			if (metaSource == null) {
				return;
			}
			List<Reference> metaReferences = metadataAccess.readReferences("public", sourceId, 0);
			Map<String, PTReferenceItem> keyedReferences = new HashMap<String, PTReferenceItem>();
			for (Reference metaReference : metaReferences) {
				String targetId = metaReference.getTargetId();
				String[] targetTokens = MetadataService.getTokens(targetId);
				// An empty first token marks a target that has no project yet.
				if (targetTokens[0].length() == 0) {
					// unresolved designtime -> resolved designtime using design URI
					String designURI = PTElement.getDesignURI(targetTokens[1], targetTokens[2], targetTokens[3], targetTokens[4]);
					boolean isResolved = false;
					PTLocation location = PTModelManager.getLocation(getLocationName());
					List<PTElement> elements = location.getByDesignURI(designURI);
					// One reference can yield several children here, one for each matching element
					// that has a file and lies in a project of the diagram context.
					for (PTElement element : elements) {
						if (element.getFile() != null && getDiagramContext().contains(element.getProjectName())) {
							String concreteId = element.getDocument().getId();
							// a read of the store replaces the factory's entry with a document held by nothing
							MetaFactory.eINSTANCE.putDocument(concreteId, element.getDocument());
							addReference(keyedReferences, concreteId, metaReference);					
							isResolved = true;
						}
					}
					// A FREE reference that matched no element is kept under its unresolved id
					// with this item's context, so addReference may build a placeholder document
					// for it.
					if (metaReference.getType() == IReferenceType.FREE && !isResolved) {
						// unresolved generated artifact -> use the current context
						PTReferenceItem referenceItem = addReference(keyedReferences, targetId, metaReference);
						referenceItem._context = getContext();
					}
				} else if (!PTModelManager.accept(sourceTokens[4])) {
					// generated artifact -> managing contextual information
					if  (metaReference.getRelation().endsWith("entrypoint")) {
						metaReference.setRelation(PTReferenceItem._ENTRY_POINT);
					}
					addReference(keyedReferences, targetId, metaReference);					
				}
			}
			// Children come out in the map's iteration order, not in the order the store returned
			// them.
			this._references.addAll(keyedReferences.values());
		} else if (direction == 1) {
			String targetId = getDocument().getId();
			Set<String> targetIds = new HashSet<String>();
			targetIds.add(targetId);
			// Accepted types are also searched under their virtual id, so references to either
			// form are found.
			if (PTModelManager.accept(getDocument().getType())) {
				targetIds.add(PTElement.getVirtualId(targetId));
			}
			Map<String, List<Reference>> allMetaReferences = metadataAccess.readReferences("public", targetIds, 1);
			// A first pass gathers the ids of sources whose type is not accepted, so that their
			// contexts can be read in one getContextByIds call.
			Set<String> generatedIds = new HashSet<String>();
			for (List<Reference> metaReferences : allMetaReferences.values()) {
				for (Reference metaReference : metaReferences) {
					if (!generatedIds.contains(metaReference.getSourceId())) {
						String[] sourceTokens = MetadataService.getTokens(metaReference.getSourceId());
						if (!PTModelManager.accept(sourceTokens[4])) {
							generatedIds.add(metaReference.getSourceId());
						}
					}
				}
			}
			Map<String, String> contextByIds = getContextByIds(generatedIds);
			Map<String, PTReferenceItem> keyedReferences = new HashMap<String, PTReferenceItem>();
			for (List<Reference> metaReferences : allMetaReferences.values()) {
				for (Reference metaReference : metaReferences) {
					String sourceId = metaReference.getSourceId();
					String[] sourceTokens = MetadataService.getTokens(sourceId);
					// An accepted source is kept only when its project is in the diagram context
					// and the location holds a wrapper with a file for it.
					if (PTModelManager.accept(sourceTokens[4])) {
						if (getDiagramContext().contains(sourceTokens[0])) {
							PTLocation location = PTModelManager.getLocation(getLocationName());
							PTElement element = location.getWrapper(sourceId);
							if (element != null && element.getFile() != null) {
								MetaFactory.eINSTANCE.putDocument(sourceId, element.getDocument());
								addReference(keyedReferences, sourceId, metaReference);
							}
						}
					} else {
						if  (metaReference.getRelation().endsWith("entrypoint")) {
							metaReference.setRelation(PTReferenceItem._ENTRY_POINT);
						}
						String context=contextByIds.get(sourceId);
						// Any other source needs a known context that lies inside the diagram
						// context. The child's context is then set directly, which spares it a
						// store read in getContext.
						if (context != null && getDiagramContext().contains(context)) {
							PTReferenceItem referenceItem = addReference(keyedReferences, sourceId, metaReference);
							// addReference returns null when the document is not in the factory
							// and the reference is not FREE.
							if (referenceItem != null) {
								referenceItem._context = context;
							}
						}
					}
				}
			}
			this._references.addAll(keyedReferences.values());
		}
	}

	/**
	 * Run the search of parent references
	 * @param relation 
	 * @param monitor 
	 */
	public void searchByRelationReferences(String relation, IProgressMonitor monitor) {
		// A null argument makes this search always build its own project scope from the location
		// rather than reuse one passed in.
		computeDiagramContext(null);
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		_references = new ArrayList<PTReferenceItem>();
		String targetId = getDocument().getId();
		Document metaTarget = MetaFactory.eINSTANCE.getDocument(targetId, false);
		if (metaTarget == null) {
			return;
		}
		Set<String> targetIds = new HashSet<String>();
		targetIds.add(targetId);
		if (PTModelManager.accept(metaTarget.getType())) {
			targetIds.add(PTElement.getVirtualId(targetId));
		}
		// Direction 1 reads the references that point at this document, or at its virtual id when
		// the type is accepted.
		Map<String, List<Reference>> allMetaReferences = metadataAccess.readReferences("public", targetIds, 1);
		// Ids collected for the batched context lookup. For sources of an accepted type, only the
		// pacmacro type is gathered.
		Set<String> artifactIds = new HashSet<String>();
		for (List<Reference> metaReferences : allMetaReferences.values()) {
			for (Reference metaReference : metaReferences) {
				if (!artifactIds.contains(metaReference.getSourceId())) {
					String[] sourceTokens = MetadataService.getTokens(metaReference.getSourceId());
					if (PTModelManager.accept(sourceTokens[4])) {
						if (sourceTokens[4].equals("pacmacro")) {
							artifactIds.add(metaReference.getSourceId());
						}
					} else {
						artifactIds.add(metaReference.getSourceId());
					}
				}
			}
		}
		Map<String, String> contextByIds = getContextByIds(artifactIds);
		Map<String, PTReferenceItem> keyedReferences = new HashMap<String, PTReferenceItem>();
		for (List<Reference> metaReferences : allMetaReferences.values()) {
			for (Reference metaReference : metaReferences) {
				// The relation is compared before any entrypoint rewriting, so it must match the
				// stored name exactly.
				if (!metaReference.getRelation().equals(relation)) {
					continue;
				}
				String sourceId = metaReference.getSourceId();
				String[] sourceTokens = MetadataService.getTokens(sourceId);
				// Unlike searchReferences, this search does not put accepted sources back into the
				// factory.
				if (PTModelManager.accept(sourceTokens[4])) {
					if (getDiagramContext().contains(sourceTokens[0])) {
						PTLocation location = PTModelManager.getLocation(getLocationName());
						PTElement element = location.getWrapper(sourceId);
						if (element != null && element.getFile() != null) {
							addReference(keyedReferences, sourceId, metaReference);
						}
					}
				} else {
					if  (metaReference.getRelation().endsWith("entrypoint")) {
						metaReference.setRelation(PTReferenceItem._ENTRY_POINT);
					}
					String context=contextByIds.get(sourceId);
					if (context != null && getDiagramContext().contains(context)) {
						addReference(keyedReferences, sourceId, metaReference);
					}
				}
			}
		}
		this._references.addAll(keyedReferences.values());
	}

	/**
	 * Compute The project scope for a given target project context
	 * @param retainedProjects The retained projects
	 */
	private void computeDiagramContext(Set<String> retainedProjects ) {
		// Returning early leaves the scope and the diagram context as they were, which may be
		// null.
		if (retainedProjects == null) {
			// need to compute context in our own
			PTLocation location = PTModelManager.getLocation(getLocationName());
			if (location == null || !location.isOpened()) {
				return;
			}
			String streamID = "_LOCAL_STREAM";				
			PTDesignPath designPath = location.getDesignPath(false);
			setProjectScope(new PTProjectScope(streamID, location.getName(), designPath.getElementaryPaths()));				
			// The vision passed to the scope is 1, or 3 when the location's path mode is floating.
			int vision = 1;
			if (location.getPathMode().equals("floating")) {
				// floating path mode -> change the filter mode
				vision = 3;
			}
			// The scope's context and vision are set before the retained projects are read from
			// it.
			getProjectScope().setContext(getContext());
			getProjectScope().setVision(vision);
			_diagramContext = getProjectScope().getRetainedProjects(streamID, location.getName());
		} else {
			// reuse parent context
			_diagramContext = retainedProjects;
		}
	}

	/**
	 * Add a reference to the list
	 * @param keyedReferences The references already added, by document id
	 * @param documentId The sourceId or targetId
	 * @param metaReference The reference metadata
	 * @return The reference item added (or edited if already present)
	 */
	private PTReferenceItem addReference(Map<String, PTReferenceItem> keyedReferences, String documentId, Reference metaReference) {
		// Each document id gets at most one child per search; repeated references only raise a
		// count.
		PTReferenceItem referenceItem = keyedReferences.get(documentId);
		if (referenceItem == null) {
			Document metaDocument = MetaFactory.eINSTANCE.getDocument(documentId, false);
			// A missing document is tolerated only for FREE references. Any other reference is
			// dropped and null is returned.
			if (metaDocument == null) {
				if (metaReference.getType() != IReferenceType.FREE) {
					return null;
				}
				// The placeholder takes its name, meta type and type from the id's third to fifth
				// tokens, and records this item's context as its context property.
				String[] tokens = MetadataService.getTokens(documentId);
				metaDocument = MetaFactory.eINSTANCE.createDocument();
				metaDocument.setName(tokens[2]);
				metaDocument.setMetaType(tokens[3]);
				metaDocument.setType(tokens[4]);
				Property property = MetaFactory.eINSTANCE.createProperty();				
				property.setName("context");
				property.setValue(getContext());
				metaDocument.getProperties().add(property);
			}
			referenceItem = new PTReferenceItem(metaDocument);
			referenceItem._parent = this;
			// The child shares this item's location name and the same scope object, so searches on
			// it stay in the same location.
			referenceItem.setLocationName(getLocationName());
			referenceItem.setProjectScope(getProjectScope());
			keyedReferences.put(documentId, referenceItem);
		}
		// Counting by relation name means an id reached under two relations gets one child with
		// two entries.
		Integer cardinality = referenceItem.getRelations().get(metaReference.getRelation());
		if (cardinality == null) {
			cardinality = 0;
		}
		cardinality++;
		referenceItem.getRelations().put(metaReference.getRelation(), cardinality);
		return referenceItem;
	}

	/**
	 * @param locationName Change the location of a reference item
	 */
	private void setLocationName(String locationName) {
		_locationName = locationName;
	}

	/**
	 * Change the project scope
	 * @param projectScope The new project scope
	 */
	private void setProjectScope(PTProjectScope projectScope) {
		_projectScope = projectScope;
	}

	/**
	 * @return The parent reference item
	 */
	public PTReferenceItem getParent() {
		return _parent;
	}

	/**
	 * @return The list of parent references	
	 */
	public List<PTReferenceItem> getReferences() {
		if (_references == null) {
			// A new empty list is returned on each call before a search, so adding to it changes
			// nothing.
			return new ArrayList<PTReferenceItem>(1); // empty list when not searched yet
		}
		return _references;
	}

	/**
	 * @return Whether the item has not been searched for references yet, or if some references were found
	 */
	public boolean hasReferences() {
		// Before any search the answer is true; after a search it is true only when a child was
		// found.
		if (_references != null) {
			if (_references.size() > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public Document getDocument() {
		return _metaDocument;
	}

	@Override
	public String getContext() {
		// A context set by a constructor or by a search is kept; otherwise it is computed from the
		// document on the first call.
		if (_context == null) {
			_context = getContext(getDocument());
		}
		return _context;
	}

	@Override
	public boolean isResolved() {
		// An empty project marks the document as unresolved.
		if (_metaDocument.getProject().length() == 0) {
			return false;
		}
		return true;
	}

	@Override
	public String getName() {
		return getDocument().getName();
	}

	@Override
	public String getPackageName() {
		return getDocument().getPackage();
	}

	@Override
	public String getProjectName() {
		return getDocument().getProject();
	}

	@Override
	public String getFolderName() {
		// Each folder of the preferred facet is cast to PTPredefinedFolder. The display name of
		// the first folder whose name equals the type is returned, or an empty string if none
		// matches.
		PTFacet preferredFacet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		for (Object folder : preferredFacet.getFolders()) {
			PTPredefinedFolder predefinedFolder = (PTPredefinedFolder) folder;
			if (getType().equals(predefinedFolder.getName())) {
				return predefinedFolder.getDisplayName();
			}
		}
		return "";
	}

	@Override
	public String getTooltip() {
		StringBuilder buffer = new StringBuilder();
		// Accepted types show their folder display name, other types the upper-cased type,
		// followed by two spaces and the name; for example, type abc and name X give "ABC  X".
		if (PTModelManager.accept(getDocument().getType())) {
			buffer.append(getFolderName());
		} else {
			buffer.append(getDocument().getType().toUpperCase());
		}
		buffer.append("  ").append(getDocument().getName());
		return buffer.toString();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class adapter) {
		// Only PTArtifact is supported, with a new artifact on each call; any other class gives
		// null.
		if (adapter == PTArtifact.class) {
			return new PTArtifact(getDocument());
		}
		return null;
	}

	@Override
	public String toString() {
		// The text is the wrapped document's own string form.
		return this.getDocument().toString();
	}

}
