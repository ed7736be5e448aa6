package com.ibm.pdp.server.model.reference;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.model.IPTSortedItem;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.reference.IPTTooltipProvider;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.adapter.PTServerReferenceItemAdapter;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.plugin.PTServerContributor;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * PTServerReferenceItem class
 */
public class PTServerReferenceItem implements IPTContextualDocumentWrapper, IPTSortedItem, IPTTooltipProvider, IAdaptable, IPTServerConstants {

    /** The copyright */
    public static final String copyright = //
            "Licensed Materials - Property of Sample Software Ltd.\n" + //
            "5725-H03\n" + //
            "(C) Copyright Sample Software Ltd. 2010, 2017.   All rights reserved.\n" + //
            "US Government Users Restricted Rights - Use, duplication or disclosure " + //
            "restricted by GSA ADP Schedule Contract with Sample Software Ltd.";

    /** The stream ID */
    private String _streamID;

    /** The component ID */
    private String _componentID;

    /** The meta model document */
    private Document _metaDocument;

    /** The context */
    private String _context;

    /** The project scope */
    private PTProjectScope _projectScope;

    /** The diagram context */
    private Set<String> _diagramContext;

    /** The location name */
    private String _locationName;

    /** The file path */
    private String _filePath;

    /** The PTServerReferenceItem parent */
    private PTServerReferenceItem _parent;

    /** The list of references */
    private List<PTServerReferenceItem> _references;

    /** The relations between parent's document and this reference document */
    private Map<String, Integer> _relations;

    /**
     * Compute the context of a document: input or derived
     * 
     * @param metaDocument
     *            The document (meta model)
     * @return the context
     */
    private static String getContext(Document metaDocument) {
        // The project is the default context; a "context" property on the document overrides it,
        // including one added by addReference for unresolved documents.
        String context = metaDocument.getProject();
        Property metaProperty = metaDocument.getProperty("context");
        if (metaProperty != null) {
            context = metaProperty.getValue();
        }
        return context;
    }

    /**
     * Constructor
     * 
     * @param streamID
     *            The stream ID
     * @param componentID
     *            The component ID
     * @param metaDocument
     *            The document (meta model)
     */
    public PTServerReferenceItem(String streamID, String componentID, Document metaDocument) {
        // Everything but the IDs and document stays null until a search runs; a null _references
        // means "not searched yet" to getReferences and hasReferences.
        _relations = null;
        _context = null;
        _projectScope = null;
        _diagramContext = null;
        _locationName = null;
        _filePath = null;
        _references = null;
        _streamID = streamID;
        _componentID = componentID;
        _metaDocument = metaDocument;
    }

    /**
     * Gets the stream ID
     * 
     * @return the streamID
     */
    public String getStreamID() {
        return _streamID;
    }

    /**
     * Gets the component ID
     * 
     * @return the componentID
     */
    public String getComponentID() {
        return _componentID;
    }

    /**
     * Gets the component name
     * 
     * @return the component name
     */
    public String getComponentName() {
        // Looks up the name among the repository's known component names; an unknown component ID
        // gives "" rather than null.
        String componentName = PTRepositoryManager.getComponentNames().get(getComponentID());
        if (componentName == null) {
            componentName = "";
        }
        return componentName;
    }

    /**
     * Gets the project scope
     * 
     * @return the projectScope
     */
    public PTProjectScope getProjectScope() {
        return _projectScope;
    }

    /**
     * Gets the diagramContext
     * 
     * @return the diagramContext
     */
    public Set<String> getDiagramContext() {
        return _diagramContext;
    }

    /**
     * Gets the Relations
     * 
     * @return the Relations
     */
    public Map<String, Integer> getRelations() {
        // Created on first use, so callers can read and add relations without a null check.
        if (_relations == null) {
            _relations = new HashMap<String, Integer>();
        }
        return _relations;
    }

    /**
     * Gets the filePath
     * 
     * @return the filePath
     */
    public String getFilePath() {
        return _filePath;
    }

    /**
     * Sets the file path
     * 
     * @param filePath
     *            The file path
     */
    private void setFilePath(String filePath) {
        _filePath = filePath;
    }

    /**
     * Gets the type
     * 
     * @return the type
     */
    public String getType() {
        return getDocument().getType();
    }

    /**
     * Gets the location name
     * 
     * @return the location name
     */
    public String getLocationName() {
        return _locationName;
    }

    /**
     * Search by references
     * 
     * @param retainedProjects
     *            The retained projects
     * @param direction
     *            The direction: from or to
     * @param monitor
     *            The progress monitor
     * @throws TeamRepositoryException
     */
    public void searchReferences(Set<String> retainedProjects, int direction, IProgressMonitor monitor)
            throws TeamRepositoryException {
        // Compute the diagram context
        computeDiagramContext(retainedProjects, monitor);

        // Retrieve the references
        _references = new ArrayList<PTServerReferenceItem>();
        // Any direction other than 0 or 1 leaves _references as an empty list.
        List<PTDocumentResponse> docResponses = PTServerReferenceItemAdapter.retrieveReferences(getStreamID(),
                _metaDocument, direction, monitor);

        // Direction 0 makes two passes: the first collects the virtual IDs of resolved documents,
        // and the second uses them to drop matching unresolved ones.
        if (direction == 0) {
            // Retrieve the resolved virtual id: the ones with a project name
            Set<String> resolvedVirtualIds = new HashSet<String>();
            for (PTDocumentResponse response : docResponses) {
                Document metaDocument = response.getDocument();
                // A non-empty project name marks a resolved document; see isResolved.
                if (metaDocument.getProject().length() > 0) {
                    // Compute the virtual id without the context
                    String resolvedVirtualId = PTElement.getVirtualId(metaDocument.getId());
                    resolvedVirtualIds.add(resolvedVirtualId);
                }
            }

            // Keying by document ID merges repeated responses for one document into a single item
            // and adds up their cardinalities.
            Map<String, PTServerReferenceItem> keyedReferences = new HashMap<String, PTServerReferenceItem>();
            for (PTDocumentResponse response : docResponses) {
                Document metaDocument = response.getDocument();
                // Unresolved reference case
                if (metaDocument.getProject().length() == 0) {
                    // The unresolved document's full ID is compared with the virtual IDs of the
                    // resolved documents.
                    if (resolvedVirtualIds.contains(metaDocument.getId())) {
                        // This unresolved reference is not displayed because it has a resolved similar one
                        continue;
                    }
                    // Not filtered out by the diagram context
                    PTServerReferenceItem addedReferenceItem = addReference(keyedReferences, metaDocument.getId(),
                            response);
                    // Force context
                    addedReferenceItem._context = getContext();
                } else {
                    // Filter out according the diagram context: the document must be in the diagram context
                    if (getDiagramContext() != null && getDiagramContext().contains(getContext(metaDocument))) {
                        // Resolved documents are kept only when their context is one of the
                        // diagram context's projects.
                        addReference(keyedReferences, metaDocument.getId(), response);
                    }
                }
            }
            // Add the references of this reference document to the list of references
            _references.addAll(keyedReferences.values());
        } else if (direction == 1) {
            // Only keep the references in the diagram context
            Map<String, PTServerReferenceItem> keyedReferences = new HashMap<String, PTServerReferenceItem>();
            for (PTDocumentResponse response : docResponses) {
                Document metaDocument = response.getDocument();
                String context = getContext(metaDocument);
                // In direction 1 every document, resolved or not, must pass the diagram-context
                // filter, and the kept item's context is set to the one computed here.
                if (getDiagramContext() != null && getDiagramContext().contains(context)) {
                    PTServerReferenceItem referenceItem = addReference(keyedReferences, metaDocument.getId(), response);
                    if (referenceItem != null) {
                        referenceItem._context = context;
                    }
                }
            }
            // Add the references of this reference document to the list of references
            _references.addAll(keyedReferences.values());
        }
    }

    /**
     * Search the references by relation
     * 
     * @param relation
     *            The relation
     * @param monitor
     *            The progress monitor
     * @throws TeamRepositoryException
     */
    public void searchByRelationReferences(String relation, IProgressMonitor monitor) throws TeamRepositoryException {
        // Compute the diagram context
        computeDiagramContext(null, monitor);

        // Retrieve the references
        _references = new ArrayList<PTServerReferenceItem>();
        // Unlike searchReferences, this passes no retained projects, so the diagram context always
        // comes from the stream's diagram.
        List<PTDocumentResponse> docResponses = PTServerReferenceItemAdapter.retrieveByRelationReferences(
                getStreamID(), _metaDocument, relation, monitor);

        // Only keep the references in the diagram context
        Map<String, PTServerReferenceItem> keyedReferences = new HashMap<String, PTServerReferenceItem>();
        for (PTDocumentResponse response : docResponses) {
            Document metaDocument = response.getDocument();
            // Filter out according the diagram context: the document must be in the diagram context
            if (getDiagramContext() != null && getDiagramContext().contains(getContext(metaDocument))) {
                addReference(keyedReferences, metaDocument.getId(), response);
            }
        }
        // Add the references of this reference document to the list of references
        _references.addAll(keyedReferences.values());
    }

    /**
     * Compute the diagram context (filtering after retrieving the references)
     * 
     * @param retainedProjects
     *            The retained projects
     * @param monitor
     *            The progress monitor
     */
    private void computeDiagramContext(Set<String> retainedProjects, IProgressMonitor monitor) {
        // A null set means the diagram context comes from the diagram for this item's context. If
        // no diagram is found, the location, scope and diagram context are left unchanged.
        if (retainedProjects == null) {
            PTServerContributor serverContributor = new PTServerContributor();
            PTDesignPath designPath = serverContributor.getDiagram(getStreamID(), getContext(), 1,
                    monitor);
            if (designPath != null) {
                setLocationName(designPath.getLocation());
                setProjectScope(new PTProjectScope(getStreamID(), designPath.getLocation(),
                        designPath.getElementaryPaths()));

                // Vision is 1 unless the design path mode is "floating", which gives 3.
                int vision = 1;
                if (designPath.getPathMode().equals("floating")) {
                    vision = 3;
                }
                getProjectScope().setContext(getContext());
                getProjectScope().setVision(vision);

                // Only diagram context
                _diagramContext = getProjectScope().getRetainedProjects(getStreamID(), designPath.getLocation());
            }
        } else {
            // All the projects, regardless the diagram context
            _diagramContext = retainedProjects;
        }
    }

    /**
     * Add a reference item to the map of keyed reference
     * 
     * @param keyedReferences The map of keyed reference
     * @param documentId The document ID
     * @param response The document response
     * @return the reference item
     */
    private PTServerReferenceItem addReference(Map<String, PTServerReferenceItem> keyedReferences,
            String documentId, PTDocumentResponse response) {
        // The first response for a document creates the item; later responses for the same ID only
        // add to its relation counts.
        PTServerReferenceItem referenceItem = keyedReferences.get(documentId);
        if (referenceItem == null) {
            Document metaDocument = response.getDocument();
            referenceItem = new PTServerReferenceItem(getStreamID(), response.getComponentID(), metaDocument);
            // The child takes this item's location name and the same project scope instance, not a
            // copy.
            referenceItem._parent = this;
            referenceItem.setLocationName(getLocationName());
            referenceItem.setProjectScope(getProjectScope());
            // A null or empty file path in the response leaves the child's file path null.
            if ((response.getFilePath() != null) && (response.getFilePath().length() > 0)) {
                referenceItem.setFilePath(response.getFilePath());
            }

            // Force context
            if (metaDocument.getProject().length() == 0) {
                Property property = MetaFactory.eINSTANCE.createProperty();
                property.setName("context");
                property.setValue(getContext());
                metaDocument.getProperties().add(property);
            }
            keyedReferences.put(documentId, referenceItem);
        }
        // Counts add up per relation. For example, an existing count of 2 and a response
        // cardinality of "3" give 5.
        Integer cardinality = referenceItem.getRelations().get(response.getRelation());
        if (cardinality == null) {
            cardinality = 0;
        }
        try {
            cardinality += Integer.parseInt(response.getCardinality());
        } catch (NumberFormatException e) {
            // A cardinality that is not a number sets this relation's count to 1, replacing any
            // sum built up so far.
            cardinality = 1;
        }
        referenceItem.getRelations().put(response.getRelation(), cardinality);

        return referenceItem;
    }

    /**
     * Sets the location name
     * 
     * @param locationName
     *            The location name
     */
    private void setLocationName(String locationName) {
        _locationName = locationName;
    }

    /**
     * Sets the projectScope
     * 
     * @param projectScope
     *            the projectScope to set
     */
    private void setProjectScope(PTProjectScope projectScope) {
        _projectScope = projectScope;
    }

    /**
     * Gets the parent
     * 
     * @return the parent
     */
    public PTServerReferenceItem getParent() {
        return _parent;
    }

    /**
     * Gets the references
     * 
     * @return the references
     */
    public List<PTServerReferenceItem> getReferences() {
        // Before a search this returns a new empty list each time, so anything added to it is not
        // kept.
        if (_references == null) {
            // Default case
            return new ArrayList<PTServerReferenceItem>(1);
        }
        return _references;
    }

    /**
     * Test if there is any references...
     * 
     * @return true if there is any references
     */
    public boolean hasReferences() {
        // Before any search it returns true; after a search it returns true only when at least one
        // reference was kept.
        if (_references != null) {
            if (_references.size() > 0) {
                return true;
            }
            return false;
        }
        // Default case
        return true;
    }

    /**
     * Gets the meta model document
     * 
     * @return the document
     */
    public Document getDocument() {
        return _metaDocument;
    }

    /**
     * Gets the context
     * 
     * @return the context
     */
    @Override
    public String getContext() {
        // Computed from the document once and cached; searchReferences may set the cached value on
        // a child directly.
        if (_context == null) {
            _context = getContext(getDocument());
        }
        return _context;
    }

    /**
     * Is the reference resolved?
     * 
     * @return the resolution status
     */
    @Override
    public boolean isResolved() {
        // An empty project name means the reference is unresolved.
        if (_metaDocument.getProject().length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Gets the name
     * 
     * @return the name
     */
    public String getName() {
        return getDocument().getName();
    }

    /**
     * Gets the package name
     * 
     * @return the package name
     */
    public String getPackageName() {
        return getDocument().getPackage();
    }

    /**
     * Gets the project name
     * 
     * @return the project name
     */
    public String getProjectName() {
        return getDocument().getProject();
    }

    /**
     * Gets the context folder
     * 
     * @return the folder name
     */
    public String getFolderName() {
        Document metaDocument = getDocument();
        PTFacet preferredFacet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
        // The document type is matched against folder names of the preferred facet; no match gives
        // "".
        for (Iterator folderIt = preferredFacet.getFolders().iterator(); folderIt.hasNext();) {
            PTPredefinedFolder folder = (PTPredefinedFolder) folderIt.next();
            if (metaDocument.getType().equals(folder.getName())) {
                return folder.getDisplayName();
            }
        }
        return "";
    }

    /**
     * Gets the tooltip (for IPTTooltipProvider interface)
     * 
     * @return the tooltip
     */
    public String getTooltip() {
        StringBuilder buffer = new StringBuilder();
        // Accepted types show their folder display name, others their type in upper case, then two
        // spaces and the document name.
        if (PTModelManager.accept(getDocument().getType())) {
            buffer.append(getFolderName());
        } else {
            buffer.append(getDocument().getType().toUpperCase());
        }
        buffer.append("  ").append(getDocument().getName());
        return buffer.toString();
    }

    /**
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    @Override
    public Object getAdapter(Class adapter) {
        // Each call builds a new PTServerArtifact; any other adapter class gives null.
        if (adapter == PTServerArtifact.class) {
            return new PTServerArtifact(getStreamID(), getComponentID(), getDocument());
        }
        return null;
    }

    /**
     * Gets the representation of the object
     * 
     * @return the representation
     */
    @Override
    public String toString() {
        return getDocument().toString();
    }
}
