/*
 * Models one artifact of a server stream, described by a meta Document, as a node in a tree of
 * references that can be expanded by querying the stream with SPARQL. A search first fills the set
 * of accepted contexts, either from the given retained projects or from the diagram found for this
 * item's context. It then builds a where clause for outgoing (direction 0) or incoming (direction
 * 1) links, runs it against the stream URL, and merges the rows by document id into child items
 * through addReference. Children keep a back link to this item, reuse its stream, location name
 * and project scope, and add up how many times each relation occurs. Accessors read the meta
 * document, and the item can adapt itself to a PTServerArtifact.
 */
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
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.parser.PTDocumentResponse;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.plugin.PTServerContributor;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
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
 * A reference item of an artifact in a stream
 */
public class PTServerReferenceItem
implements IPTContextualDocumentWrapper, IPTSortedItem, IPTTooltipProvider, IAdaptable, IPTServerConstants {
  
  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
      "5725-H03\n" +
      "(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
      "by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * The stream id.
   */
  private String _streamID;
  
  /**
   * The component id.
   */
  private String _componentID;
  
  /**
   * The artifact as described by meta-artifact model.
   */
  private Document _metaDocument;

  /**
   * The relations
   */
  private Map<String, Integer> _relations = null;
  
  /**
   * The context
   */
  private String _context = null;
  
  /**
   * The project scope
   */
  private PTProjectScope _projectScope = null;
  
  /**
   * The diagram context.
   */
  private Set<String> _diagramContext = null;
  
  /**
   * The location name
   */
  private String _locationName = null;
  
  /**
   * The file path.
   */
  private String _filePath = null;
    
  /**
   * The parent.
   */
  private PTServerReferenceItem _parent;

  /**
   * The references.
   */
  private List<PTServerReferenceItem> _references = null;

  /**
   * Get the context of a meta document
   */
  private static String getContext(Document metaDocument) {
    // The project name is the default context, and a "context" property overrides it. Example: a
    // document in project "P1" with context property "C" gives "C"; without the property it gives
    // "P1".
    String context = metaDocument.getProject();
    Property metaProperty = metaDocument.getProperty("context");
    if (metaProperty != null) {
      context = metaProperty.getValue();
    }

    return context;
  }

  /**
   * Constructor
   */
  public PTServerReferenceItem(String streamID, String componentID, Document metaDocument) {
    // Only these three fields are set here; the scope, location, file path, diagram context and
    // references stay null until a search or addReference fills them.
    _streamID = streamID;
    _componentID = componentID;
    _metaDocument = metaDocument;
  }

  /**
   * Get the stream id
   */
  public String getStreamID() {
    return _streamID;
  }
  
  /**
   * Get the component id
   */
  public String getComponentID() {
    return _componentID;
  }
  
  /**
   * Get the component name
   */
  public String getComponentName() {
    // The map is keyed by component id. An unknown id gives an empty string, so callers never get
    // null.
    String componentName = (String) PTRepositoryManager.getComponentNames().get(getComponentID());
    if (componentName == null) {
      componentName = "";
    }

    return componentName;
  }

  /**
   * Get the project scope
   */
  public PTProjectScope getProjectScope() {
    return _projectScope;
  }

  /**
   * Get the diagram context
   */
  public Set<String> getDiagramContext() {
    return _diagramContext;
  }

  /**
   * Get the link cardinality
   */
  public Map<String, Integer> getRelations() {
    // Created on first use so that addReference can always put counts into it, even for an item
    // that has never been searched.
    if (_relations == null) {
      _relations = new HashMap<String, Integer>();
    }
    return _relations;
  }

  /**
   * Get the file path
   */
  public String getFilePath() {
    return _filePath;
  }
  
  /**
   * Set the file path
   */
  private void setFilePath(String filePath) {
    _filePath = filePath;
  }
  
  /**
   * Get the type
   */
  public String getType() {
    return getDocument().getType();
  }
  
  /**
   * Get the location name
   */
  public String getLocationName() {
    return _locationName;
  }
  
  /**
   * Compute the references from the stream
   */
  public void searchReferences(Set<String> retainedProjects, int direction, IProgressMonitor monitor) throws TeamRepositoryException {
    // Get the diagram context
    computeDiagramContext(retainedProjects, monitor);

    // Init list
    _references = new ArrayList<PTServerReferenceItem>();

    // Define the select clause
    StringBuilder selectClause = new StringBuilder();
    // Every name here has to be bound in the where clause to come back in a response. "context" is
    // bound only by the incoming query; the outgoing query leaves it unbound.
    selectClause.append(" ?").append("componentId");
    selectClause.append(" ?").append("context");
    selectClause.append(" ?").append("project");
    selectClause.append(" ?").append("package");
    selectClause.append(" ?").append("name");
    selectClause.append(" ?").append("metaType");
    selectClause.append(" ?").append("type");
    selectClause.append(" ?").append("label");
    selectClause.append(" ?").append("relation");
    selectClause.append(" ?").append("cardinality");
    
    // Define the where clause
    StringBuilder whereClause = new StringBuilder();

    // Process direction
    if (direction == 0) {
      // Direction 0 looks for outgoing links: this document is matched as designVar, and each
      // dependency it declares is then looked up. Any direction other than 0 or 1 runs no query
      // and leaves the references empty.
      String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
      
      // Match with initial REssourcePreProvider
      SPARQLQuery.appendCriteria(whereClause, "designVar", "rpp", "name", _metaDocument.getName(), true, true);
      // The meta type and the package are constrained only when they are non-empty, so an empty
      // value matches anything instead of requiring an empty literal.
      if (_metaDocument.getMetaType().length() > 0) {
        SPARQLQuery.appendCriteria(whereClause, "designVar", "rpp", "metaType", _metaDocument.getMetaType(), true, true);
      }
      SPARQLQuery.appendCriteria(whereClause, "designVar", "rpp", "type", _metaDocument.getType(), true, true);
      SPARQLQuery.appendCriteria(whereClause, "designVar", "rpp", "project", _metaDocument.getProject(), true, true);
      if (_metaDocument.getPackage().length() > 0) {
        SPARQLQuery.appendCriteria(whereClause, "designVar", "rpp", "package", _metaDocument.getPackage(), true, true);
      }
      whereClause.append("\n");
      
      // Match dependencies
      SPARQLQuery.appendCriteria(whereClause, "designVar", "dep", "dependency", "dependencyVar");
      whereClause.append("\n");
      whereClause.append("{");
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "dname");
      SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "dmetaType");
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "dtype");
      // For types that PTModelManager accepts, no project is read from the dependency, so a target
      // with the same name and type is found in any project. For other types the dependency's
      // project, when present, must equal the target's project through dproject.
      if (!PTModelManager.accept(_metaDocument.getType())) {
        SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", "dproject");
      }
      SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", "dpackage");
      whereClause.append("\n");
 
      // Match with second REssourcePreProvider
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "dname");
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "dmetaType");
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "dtype");
      if (!PTModelManager.accept(_metaDocument.getType())) {
        SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", "dproject");
      }
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "dpackage");
      whereClause.append("\n");
      
      // Match with second SCMVariable
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
      
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
      whereClause.append("\n");
      
      // Second document match can have no meta type
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
      // The target either has no meta type at all, or its meta type equals the dmetaType taken
      // from the dependency. Unlike the earlier criteria, the value compared here is a variable,
      // not a literal.
      whereClause.append("{").append("FILTER (!BOUND(?").append("metaType").append("))}");
      whereClause.append(" UNION ").append("{");
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "metaType", "dmetaType", false, false);
      whereClause.append("} .").append("\n");
      whereClause.append("\n");
      
      // Match with second type
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "label", "label");
      whereClause.append("}");
      
      // Use union of for non resolved dependencies
      whereClause.append("\n").append("UNION").append("\n");
      whereClause.append("{");
      
      // Match with free dependencies
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyRelationType", "free", true, true);
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", "name");
      SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", "metaType");
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", "type");
      whereClause.append("} .");      

      // Search for link and cardinality
      whereClause.append("\n\n");
      // The relation is required and the cardinality is optional. Both sit outside the union, so
      // they apply to rows from either branch.
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "relation");
      SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyCardinality", "cardinality");

      // Execute the query
      SPARQLQuery sparqlQuery = new SPARQLQuery();
      // One document can come back in several rows, one per dependency or relation, which is why
      // the results below are merged by document id.
      List<PTDocumentResponse> responses = sparqlQuery.queryDocuments(streamURL, selectClause.toString(), whereClause.toString(), monitor);

      // Create first list of virtual metaDocumentIDs resolved
      Set<String> resolvedVirtualIds = new HashSet<String>();
      for (PTDocumentResponse response : responses) {
        // Get the metaDocument
        Document metaDocument = response.getDocument();
        // Project ?
        if (metaDocument.getProject().length() > 0) {
          // Compute virtual id
          String resolvedVirtualId = PTElement.getVirtualId(metaDocument.getId());
          resolvedVirtualIds.add(resolvedVirtualId);
        }
      }
      
      Map<String, PTServerReferenceItem> keyedReferences = new HashMap<String, PTServerReferenceItem>();
      // Second pass. Unresolved rows are kept unless they were already resolved, and they take
      // this item's context. Resolved rows are kept only when their context is in the diagram
      // context, so a null diagram context drops every resolved row but keeps the unresolved ones.
      for (PTDocumentResponse response : responses) {
        // Get the metaDocument
        Document metaDocument = response.getDocument();
        // Filter the non resolved elements already resolved
        if (metaDocument.getProject().length() == 0) {
          // Unresolved
          if (!resolvedVirtualIds.contains(metaDocument.getId())) {
            // Add the reference
            PTServerReferenceItem addedReferenceItem = addReference(keyedReferences, metaDocument.getId(), response);
            // Set the context name
            addedReferenceItem._context = getContext();
          }
            
        } else {
          // Resolved
          if (getDiagramContext() != null && getDiagramContext().contains(getContext(metaDocument))) {
            addReference(keyedReferences, metaDocument.getId(), response);
          }
        }
      }
      // Add values as references
      _references.addAll(keyedReferences.values());
      
    // Incoming
    } else if (direction == 1) {
      // Direction 1 looks for incoming links: dependencies whose logical name, meta type, file
      // type and package name this document. The documents that own those dependencies are
      // returned.
      String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
      
      // Match with initial REssourcePreProvider
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", _metaDocument.getName(), true, true);
      if (_metaDocument.getMetaType().length() > 0) {
        SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", _metaDocument.getMetaType(), true, true);
      }
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", _metaDocument.getType(), true, true);
      if (_metaDocument.getPackage().length() > 0) {
        SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", _metaDocument.getPackage(), true, true);
      }

      whereClause.append("\n");
      
      // Match dependencies
      SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", "projectVar");
      // The dependency either names no project, or names exactly this document's project.
      whereClause.append("{").append("FILTER (!BOUND(?").append("projectVar").append("))}");
      whereClause.append(" UNION ").append("{");
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", _metaDocument.getProject(), true, false);
      whereClause.append("} .").append("\n");
      whereClause.append("\n");
 
      // Match with second REssourcePreProvider
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "dep", "dependency", "dependencyVar");
      
      // Match with second SCMVariable
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "context", "context");
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "metaType", "metaType");
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "type");
      SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "label", "label");

      // Search for link and cardinality
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "relation");
      SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyCardinality", "cardinality");
      
      // Execute the query
      SPARQLQuery sparqlQuery = new SPARQLQuery();
      List<PTDocumentResponse> responses = sparqlQuery.queryDocuments(streamURL, selectClause.toString(), whereClause.toString(), monitor);

      // Transform search result into elements
      Map<String, PTServerReferenceItem> keyedReferences = new HashMap<String, PTServerReferenceItem>();
      // Rows whose context is outside the diagram context are dropped. A null diagram context
      // drops them all.
      for (PTDocumentResponse response : responses) {
        Document metaDocument = response.getDocument();
        String context = getContext(metaDocument);
        // Check context accepted
        if (getDiagramContext() != null && getDiagramContext().contains(context)) {
          PTServerReferenceItem referenceItem = addReference(keyedReferences, metaDocument.getId(), response);
          if (referenceItem != null) {
            // The context already computed for the row is stored, so the child's getContext does
            // not work it out again from its document.
            referenceItem._context = context;
          }
        }
      }
      // Add values as references
      _references.addAll(keyedReferences.values());
    }
  }
  
  
  /**
   * Compute the references from the stream which match the relation
   */
  public void searchByRelationReferences(String relation,  IProgressMonitor monitor) throws TeamRepositoryException {
    // Get the diagram context
    computeDiagramContext(null, monitor);

    // Init list
    _references = new ArrayList<PTServerReferenceItem>();

    // Define the select clause
    StringBuilder selectClause = new StringBuilder();
    selectClause.append(" ?").append("componentId");
    selectClause.append(" ?").append("filePath");
    selectClause.append(" ?").append("context");
    selectClause.append(" ?").append("project");
    selectClause.append(" ?").append("package");
    selectClause.append(" ?").append("name");
    selectClause.append(" ?").append("type");
    selectClause.append(" ?").append("relation");
    selectClause.append(" ?").append("cardinality");
    
    // Define the where clause
    StringBuilder whereClause = new StringBuilder();
    // No direction is involved here: the query always matches dependencies that name this
    // document.
    String streamURL = PTServerSearchPattern.getStreamURL(getStreamID());
      
    // Match with initial REssourcePreProvider
    SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyLogicalName", _metaDocument.getName(), true, true);
    if (_metaDocument.getMetaType().length() > 0) {
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyMetaType", _metaDocument.getMetaType(), true, true);
    }
    SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyFileType", _metaDocument.getType(), true, true);
    if (_metaDocument.getPackage().length() > 0) {
      SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyPackage", _metaDocument.getPackage(), true, true);
    }

    whereClause.append("\n");
    
    // Match dependencies
    SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", "projectVar");
    whereClause.append("{").append("FILTER (!BOUND(?").append("projectVar").append("))}");
    whereClause.append(" UNION ").append("{");
    SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyProject", _metaDocument.getProject(), true, false);
    whereClause.append("} .").append("\n");
    whereClause.append("\n");
 
    // Match with second REssourcePreProvider
    SPARQLQuery.appendCriteria(whereClause, "rppVar", "dep", "dependency", "dependencyVar");
    // This literal criterion restricts the dependency's reference type to the requested relation,
    // while the criterion further down also binds that type as the relation variable.
    SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", relation, true, true);
    
    // Match with second SCMVariable
    SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "componentId", "componentId");
    // The file path is required in this query. Only documents that have one in the component are
    // returned, and addReference copies it onto the child.
    SPARQLQuery.appendCriteria(whereClause, "rppVar", "scm", "filePath", "filePath");
    SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "context", "context");
    SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "project", "project");
    SPARQLQuery.appendOptionalCriteria(whereClause, "rppVar", "rpp", "package", "package");
    SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
    SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", "type");

    // Search for link and cardinality
    SPARQLQuery.appendCriteria(whereClause, "dependencyVar", "dep", "dependencyReferenceType", "relation");
    SPARQLQuery.appendOptionalCriteria(whereClause, "dependencyVar", "dep", "dependencyCardinality", "cardinality");
      
    // Execute the query
    SPARQLQuery sparqlQuery = new SPARQLQuery();
    List<PTDocumentResponse> responses = sparqlQuery.queryDocuments(streamURL, selectClause.toString(), whereClause.toString(), monitor);

    // Transform search result into elements
    Map<String, PTServerReferenceItem> keyedReferences = new HashMap<String, PTServerReferenceItem>();
    for (PTDocumentResponse response : responses) {
      Document metaDocument = response.getDocument();
      // Check context accepted
      if (getDiagramContext() != null && getDiagramContext().contains(getContext(metaDocument))) {
        addReference(keyedReferences, metaDocument.getId(), response);
      }
    }
    // Add values as references
    _references.addAll(keyedReferences.values());
  }
  
  /**
   * Compute the diagram context
   */
  private void computeDiagramContext(Set<String> retainedProjects, IProgressMonitor monitor) {
    // Get context projects
    if (retainedProjects == null) {
      // Get diagram associated to the context
      PTServerContributor serverContributor = new PTServerContributor();
      // The diagram is looked up by this item's stream and context.
      PTDesignPath designPath = serverContributor.getDiagram(getStreamID(), getContext(), 1, monitor);
      // Got one
      if (designPath != null) {
        // Set the current diagram name
        setLocationName(designPath.getLocation());
        
        // Init gravity scope from diagram
        setProjectScope(new PTProjectScope(getStreamID(), designPath.getLocation(), designPath.getElementaryPaths()));
        
        // Set the current vision, a floating path mode widens it
        int vision = 1;
        // A "floating" path mode gets the larger vision value. Any other mode keeps 1.
        if (designPath.getPathMode().equals("floating")) {
          vision = 3;
        }
        
        // Context and vision are set on the scope before the retained projects are requested from
        // it for this stream and location.
        getProjectScope().setContext(getContext());
        getProjectScope().setVision(vision);
      
        _diagramContext = getProjectScope().getRetainedProjects(getStreamID(), designPath.getLocation());
      }   
    } else {
      _diagramContext = retainedProjects;
    }
  }
  
  /**
   * Add a reference
   */
  private PTServerReferenceItem addReference(Map<String, PTServerReferenceItem> keyedReferences, String documentId, PTDocumentResponse response) {
    // Find existing one
    PTServerReferenceItem referenceItem = keyedReferences.get(documentId);
    // New one
    if (referenceItem == null) {
      // New one
      Document metaDocument = response.getDocument();
      // The child keeps this item's stream but takes its component from the response row. Location
      // and project scope are the parent's own objects, not copies.
      referenceItem = new PTServerReferenceItem(getStreamID(), response.getComponentID(), metaDocument);
      referenceItem._parent = this;
      referenceItem.setLocationName(getLocationName());
      referenceItem.setProjectScope(getProjectScope());
      
      // Check file path
      if (response.getFilePath() != null && response.getFilePath().length() > 0) {
        referenceItem.setFilePath(response.getFilePath());
      }
      
      // Unresolved elements get context as property
      if (metaDocument.getProject().length() == 0) {
        Property property = MetaFactory.eINSTANCE.createProperty();
        property.setName("context");
        property.setValue(getContext());
        metaDocument.getProperties().add(property);
      }
      keyedReferences.put(documentId, referenceItem);
    }
      
    // Update the link cardinality
    Integer cardinality = referenceItem.getRelations().get(response.getRelation());
    if (cardinality == null) {
      cardinality = 0;
    }
    try {
      cardinality += Integer.parseInt(response.getCardinality());
    } catch (NumberFormatException e) {
      cardinality = 1;
    }
    referenceItem.getRelations().put(response.getRelation(), cardinality);
    return referenceItem;
  }
  
  /**
   * Set the location name
   */
  private void setLocationName(String locationName) {
    _locationName = locationName;
  }
  
  /**
   * Set the project scope
   */
  private void setProjectScope(PTProjectScope projectScope) {
    _projectScope = projectScope;  
  }

  /**
   * Get the parent
   */
  public PTServerReferenceItem getParent() {
    return _parent;
  }

  /**
   * Get the references
   */
  public List<PTServerReferenceItem> getReferences() {
    // Before any search, a new empty list is returned, so changes made to it are not kept by this
    // item.
    if (_references == null) {
      return new ArrayList<PTServerReferenceItem>(1);
    }
    
    return _references;
  }

  /**
   * Has references
   */
  public boolean hasReferences() {
    // An item that has never been searched reports true, meaning it may still have references.
    // After a search it reports true only if the search found at least one.
    if (_references != null) {
      if (_references.size() > 0) {
        return true;
      }
      
      return false;
    }
    return true;
  }

  /**
   * Get the metaDocument.
   */
  public Document getDocument() {
    return _metaDocument;
  }
  
  /**
   * Get the context of this reference
   */
  public String getContext() {
    // Computed from the document and cached, unless a search has already assigned a context to
    // this item.
    if (_context == null) {
      // Compute the context using good means
      _context = getContext(getDocument());
    }
    
    return _context;
  }
  
  /**
   * Is resolved
   */
  public boolean isResolved() {

    // Unresolved ?
    if (_metaDocument.getProject().length() == 0) {
      return false;
    }
    return true;
  }
  
  /**
   * Get the name
   */
  public String getName() {
    return getDocument().getName();
  }
  
  /**
   * Get the package name
   */
  public String getPackageName() {
    return getDocument().getPackage();
  }
  
  /**
   * Get the project name
   */
  public String getProjectName() {
    return getDocument().getProject();
  }

  /**
   * Get the folder name of a document from the active facet
   */
  public String getFolderName() {
    Document metaDocument = getDocument();
    // The folders of the preferred facet are scanned for the first one whose name equals the
    // document type. Its display name is returned, or an empty string when none matches.
    PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
    Iterator<?> iterator = facet.getFolders().iterator();
    while (iterator.hasNext()) {
      PTPredefinedFolder folder = (PTPredefinedFolder) iterator.next();
      if (metaDocument.getType().equals(folder.getName())) {
        return folder.getDisplayName();
      }
    }

    return "";
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.explorer.model.reference.IPTTooltipProvider#getTooltip()
   */
  public String getTooltip() {
    StringBuilder buffer = new StringBuilder();
    // Types accepted by PTModelManager show their folder display name; other types show the type
    // in upper case. Either is followed by two spaces and the name. Example: type "cbl", name
    // "PGM1", not accepted, gives "CBL  PGM1".
    if (PTModelManager.accept(getDocument().getType())) {
      buffer.append(getFolderName());
    } else {
      buffer.append(getDocument().getType().toUpperCase());
    }
    buffer.append("  ").append(getDocument().getName());
    
    return buffer.toString();
  }

  /**
   * Get the adapter
   */
  public Object getAdapter(Class adapter) {
    // Only PTServerArtifact is supported, and each call builds a new instance from the stream,
    // component and document. Any other class gives null.
    if (adapter == PTServerArtifact.class) {
      return new PTServerArtifact(getStreamID(), getComponentID(), getDocument());
    }
    return null;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // Delegates to the meta document, so two items wrapping the same document print the same text.
    return getDocument().toString();
  }
}
