package com.ibm.pdp.mdl.meta.io.internal;

import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.plugin.MetaPlugin;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopScoreDocCollector;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;
import org.eclipse.core.runtime.IPath;

/**
 * Repository service for indexing model documents with Lucene.
 * <P>
 * The <B>LuceneRepository</B> class provides the services of managing the Lucene indexes and of converting model
 * objects to and from Lucene documents.
 * <P>
 * There are three Lucene indexes used:
 * <UL>
 * <LI><B>DataDirectory</B> - the Lucene index containing the model documents data.
 * <LI><B>XRefDirectory</B> - the Lucene index containing the cross-reference data.
 * <LI><B>StateDirectory</B> - the Lucene index containing synchronization state data.
 * </UL>
 * 
 */
public class LuceneRepository {
  
  /** The copyright. */
  public static final String copyright = 
    "Licensed Materials - Property of Example Corp.\n" +
    "5725-H03\n" + 
    "(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /** Singleton instance. */
  private static LuceneRepository _instance = null;
  
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  // Constants section
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  
  /** Lucene index directory for data.*/
  public final static String _DATA_DIRECTORY = ".dat"; 
  
  /** Lucene index directory for xrefs. */
  public final static String _XREF_DIRECTORY = ".xref";
  
  /** Lucene index directory for state. */
  public final static String _STATE_DIRECTORY = ".state";
  
  // Handling reserved number of hits returned for Lucene queries 
  /** Default Lucene query results size. */
  private static final int _DEFAULT_HITS_SIZE = 10000;
  
  /** Separator. */
  private static final char _FIELD_SEPARATOR = ':';
  
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  // Attributes section
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  
  /** Lucene index directory: data repository. */
  private Directory _dataDirectory = null;
  
  /** Lucene index directory: xref repository. */
  private Directory _xRefDirectory = null;
  
  /** Lucene index directory: state repository. */
  private Directory _stateDirectory = null;
  
  /** Lucene analyzer for indexing/search process. */
  private Analyzer _analyzer = null;
  
  /**
   * Get the singleton instance of the class.
   * 
   * @return the class singleton instance.
   */
  public static LuceneRepository getInstance() {
    // The instance is created on the first call and reused afterwards.
    if (_instance == null) {
      _instance = new LuceneRepository();
    }
    return _instance;
  }
  
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  // Document methods section
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  
  /**
   * Construct the Lucene document from a model document.
   * 
   * @param luceneDoc the Lucene document to be constructed.
   * @param document the model document used for construction.
   */
  public static void buildLuceneDoc(Document luceneDoc, com.ibm.pdp.mdl.meta.Document document) {
    // Null arguments make this a no-op. The same holds for every build method below.
    if ((luceneDoc != null) && (document != null)) {
      // document project
      luceneDoc.add(new Field("_FIELD_PROJECT", document.getProject(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      
      // document package
      if (document.getPackage().length() > 0) {
        luceneDoc.add(new Field("_FIELD_PACKAGE", document.getPackage(), Field.Store.YES, Field.Index.NOT_ANALYZED));          
      }
      
      // document name
      luceneDoc.add(new Field("_FIELD_NAME", document.getName(), Field.Store.YES, Field.Index.NOT_ANALYZED));  
      
      // document generic type
      if (document.getMetaType().length() > 0) {
        luceneDoc.add(new Field("_FIELD_META_TYPE", document.getMetaType(), Field.Store.YES, Field.Index.NOT_ANALYZED));  
      }
      
      // document specific type
      luceneDoc.add(new Field("_FIELD_TYPE", document.getType(), Field.Store.YES, Field.Index.NOT_ANALYZED));  
 
      // document label
      if (document.getLabel().length() > 0) {
        luceneDoc.add(new Field("_FIELD_LABEL", document.getLabel(), Field.Store.YES, Field.Index.NO));  
      }
      
      // document state id
      luceneDoc.add(new Field("_FIELD_STATE_ID", document.getStateId(), Field.Store.YES, Field.Index.NO));  
      
      // document keywords
      if (document.hasKeywords() == true) {
        for (String keyword : document.getKeywords()) {
          // Keywords, label, state id and properties are stored with Index.NO. They are returned
          // with hits but cannot be matched by a query. Only NOT_ANALYZED fields match, and only
          // as whole exact terms.
          luceneDoc.add(new Field("_FIELD_KEYWORD", keyword, Field.Store.YES, Field.Index.NO)); 
        }
      }

      // document properties
      if (document.hasProperties() == true) {
        for (Property property : document.getProperties()) {
          // Each property is stored as "name:value". Readers split at the first ':', so a name
          // must not contain ':' while a value may: "color:a:b" reads back as name "color" and
          // value "a:b".
          StringBuilder buffer = new StringBuilder(property.getName());
          buffer.append(_FIELD_SEPARATOR).append(property.getValue());
          luceneDoc.add(new Field("_FIELD_PROPERTY", buffer.toString(), Field.Store.YES, Field.Index.NO));    
        }
      }
      
      // document facets
      if (document.hasFacets() == true) {
        for (Facet facet : document.getFacets()) {
          // Only non-empty alias, property and known id parts are written, one field each, keyed
          // by facet name. A facet whose three parts are all empty is not stored at all and will
          // not come back from buildDocument.
          if (facet.getAlias().length() > 0) {
            StringBuilder buffer = new StringBuilder(facet.getName());
            buffer.append(_FIELD_SEPARATOR).append(facet.getAlias());
            luceneDoc.add(new Field("_FIELD_FACET_ALIAS", buffer.toString(), Field.Store.YES, Field.Index.NO));  
          }
          if (facet.getProperty().length() > 0) {
            StringBuilder buffer = new StringBuilder(facet.getName());
            buffer.append(_FIELD_SEPARATOR).append(facet.getProperty());
            luceneDoc.add(new Field("_FIELD_FACET_PROPERTY", buffer.toString(), Field.Store.YES, Field.Index.NO));  
          }
          if (facet.getKnownId().length() > 0) {
            StringBuilder buffer = new StringBuilder(facet.getName());
            buffer.append(_FIELD_SEPARATOR).append(facet.getKnownId());
            // Known ids are indexed as exact terms so they can be searched. Alias and property are
            // stored only.
            luceneDoc.add(new Field("_FIELD_FACET_KNOWN_ID", buffer.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));  
          }
        }
      }
    }  
  }   
  
  /**
   * Construct the model document from a Lucene document.
   * 
   * @param document the model document to be constructed.
   * @param luceneDoc the Lucene document used for construction.
   */
  public static void buildDocument(com.ibm.pdp.mdl.meta.Document document, Document luceneDoc) {
    if ((document != null) && (luceneDoc != null)) {
      // Lucene's get returns null for a field that was never added. Package, meta type and label
      // are skipped when empty, so an empty string comes back as null.
      document.setProject(luceneDoc.get("_FIELD_PROJECT"));
      document.setPackage(luceneDoc.get("_FIELD_PACKAGE"));
      document.setName(luceneDoc.get("_FIELD_NAME"));
      document.setMetaType(luceneDoc.get("_FIELD_META_TYPE"));
      document.setType(luceneDoc.get("_FIELD_TYPE"));
      document.setLabel(luceneDoc.get("_FIELD_LABEL"));
      document.setStateId(luceneDoc.get("_FIELD_STATE_ID"));
      
      // document keywords
      for (String value : luceneDoc.getValues("_FIELD_KEYWORD")) {
        document.getKeywords().add(value);
      }
      
      // document properties
      for (String value : luceneDoc.getValues("_FIELD_PROPERTY")) {
        Property property = MetaFactory.eINSTANCE.createProperty();
        document.getProperties().add(property);
        // Every stored value must contain the separator. With none, indexOf returns -1 and
        // substring(0, -1) throws.
        int separator = value.indexOf(_FIELD_SEPARATOR);
        property.setName(value.substring(0, separator));
        property.setValue(value.substring(separator + 1));
      }
      
      // retrieve facets, merged by facet name
      Map<String, Facet> facets = new HashMap<String, Facet>();
      retrieveFacetField(luceneDoc, "_FIELD_FACET_ALIAS", facets);
      retrieveFacetField(luceneDoc, "_FIELD_FACET_PROPERTY", facets);
      retrieveFacetField(luceneDoc, "_FIELD_FACET_KNOWN_ID", facets);
      
      // add the facets to the document
      for (Facet facet : facets.values()) {
        document.getFacets().add(facet);
      }
    }  
  }
  
  /**
   * Retrieve the facet information for the document facets.
   * 
   * @param luceneDoc the Lucene document
   * @param fieldId the field identifier to be retrieved
   * @param facets current map of facets
   */
  private static void retrieveFacetField(Document luceneDoc, String fieldId, Map<String, Facet> facets) {
    // A facet part absent from the Lucene document leaves the matching attribute unset on the
    // Facet.
    for (String value : luceneDoc.getValues(fieldId)) {
      int separator = value.indexOf(_FIELD_SEPARATOR);
      String facetName = value.substring(0, separator);
      String fieldValue = value.substring(separator + 1);
      Facet facet = facets.get(facetName);
      if (facet == null) {
        facet = MetaFactory.eINSTANCE.createFacet(); 
        facets.put(facetName, facet);
      }
      facet.setName(facetName);
      if (fieldId.equals("_FIELD_FACET_ALIAS") == true) {
        facet.setAlias(fieldValue); 
      } else if (fieldId.equals("_FIELD_FACET_PROPERTY") == true) {
        facet.setProperty(fieldValue);
      } else if (fieldId.equals("_FIELD_FACET_KNOWN_ID") == true) {
        facet.setKnownId(fieldValue);
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////////
  // Reference methods section
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  
  /**
   * Construct the Lucene document for a reference.
   * 
   * @param luceneDoc the Lucene document to be constructed.
   * @param reference the reference used for construction.
   */
  public static void buildLuceneDoc(Document luceneDoc, Reference reference) {
    if ((luceneDoc != null) && (reference != null)) {
      // The integer type is stored as a decimal string and parsed back in buildReference.
      String sType = Integer.toString(reference.getType());
      luceneDoc.add(new Field("_FIELD_RELATION_TYPE", sType, Field.Store.YES, Field.Index.NO));
      luceneDoc.add(new Field("_FIELD_SOURCE_ID", reference.getSourceId(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      luceneDoc.add(new Field("_FIELD_TARGET_ID", reference.getTargetId(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      
      // document relation 
      luceneDoc.add(new Field("_FIELD_RELATION", reference.getRelation(), Field.Store.YES, Field.Index.NO));
      
      // document state id
      luceneDoc.add(new Field("_FIELD_STATE_ID", reference.getStateId(), Field.Store.YES, Field.Index.NO));  
      
      // reference properties
      if (reference.hasProperties() == true) {
        for (Property property : reference.getProperties()) {
          StringBuilder buffer = new StringBuilder(property.getName());
          buffer.append(_FIELD_SEPARATOR).append(property.getValue());
          luceneDoc.add(new Field("_FIELD_PROPERTY", buffer.toString(), Field.Store.YES, Field.Index.NO));    
        }
      } 
    }
  }
  
  /**
   * Construct the reference from a Lucene document.
   * 
   * @param reference the reference to be constructed
   * @param luceneDoc the Lucene document used for construction
   */
  public static void buildReference(Reference reference, Document luceneDoc) {
    if ((reference != null) && (luceneDoc != null)) {
      // A missing, empty or non-numeric relation type reads back as 1.
      int type = 1;
      String sType = luceneDoc.get("_FIELD_RELATION_TYPE");
      if ((sType != null) && (sType.length() > 0)) {
        try { type = Integer.parseInt(sType); }
        catch (NumberFormatException exception) { /* Do nothing */ } 
      }
      reference.setType(type);
      reference.setSourceId(luceneDoc.get("_FIELD_SOURCE_ID"));
      reference.setTargetId(luceneDoc.get("_FIELD_TARGET_ID"));
      reference.setRelation(luceneDoc.get("_FIELD_RELATION"));
      reference.setStateId(luceneDoc.get("_FIELD_STATE_ID"));
      
      // reference properties
      for (String value : luceneDoc.getValues("_FIELD_PROPERTY")) {
        Property property = MetaFactory.eINSTANCE.createProperty();
        reference.getProperties().add(property);
        int separator = value.indexOf(_FIELD_SEPARATOR);
        property.setName(value.substring(0, separator));
        property.setValue(value.substring(separator + 1));
      } 
    }  
  }
  
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  // ArtifactState methods section
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  
  /**
   * Construct the Lucene document for a artifactState.
   * 
   * @param luceneDoc the Lucene document to be constructed.
   * @param artifactState the artifactState used for construction.
   */
  public static void buildLuceneDoc(Document luceneDoc, ArtifactState artifactState) {
    if ((luceneDoc != null) && (artifactState != null)) {
      luceneDoc.add(new Field("_FIELD_ARTIFACT_ID", artifactState.getArtifactId(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      // The field names used for project and state id are the same as in model documents. This
      // stays unambiguous because artifact states are kept in their own index.
      luceneDoc.add(new Field("_FIELD_PROJECT", artifactState.getProject(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      
      // pattern and version
      luceneDoc.add(new Field("_FIELD_PATTERN_ID", artifactState.getPatternId(), Field.Store.YES, Field.Index.NOT_ANALYZED));    
      luceneDoc.add(new Field("_FIELD_VERSION_ID", artifactState.getVersionId(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      
      // Rank is indexed as its decimal string, so term order is textual: "10" sorts before "9".
      String sRank = Integer.toString(artifactState.getRank());
      luceneDoc.add(new Field("_FIELD_RANK", sRank, Field.Store.YES, Field.Index.NOT_ANALYZED));
      
      // document state id
      luceneDoc.add(new Field("_FIELD_STATE_ID", artifactState.getStateId(), Field.Store.YES, Field.Index.NO));  
    }  
  } 
  
  /**
   * Construct the artifactState from a Lucene document.
   * 
   * @param artifactState the artifactState to be constructed
   * @param luceneDoc the Lucene document used for construction
   */
  public static void buildArtifactState(ArtifactState artifactState, Document luceneDoc) {
    if ((artifactState != null) && (luceneDoc != null)) { 
      artifactState.setArtifactId(luceneDoc.get("_FIELD_ARTIFACT_ID")); 
      artifactState.setPatternId(luceneDoc.get("_FIELD_PATTERN_ID"));
      artifactState.setVersionId(luceneDoc.get("_FIELD_VERSION_ID"));
      // A missing, empty or non-numeric rank reads back as 0.
      int rank = 0;
      String sRank = luceneDoc.get("_FIELD_RANK");
      if ((sRank != null) && (sRank.length() > 0)) {
        try { rank = Integer.parseInt(sRank); }
        catch (NumberFormatException exception) { /* Do nothing */ } 
      }
      artifactState.setRank(rank);
      artifactState.setStateId(luceneDoc.get("_FIELD_STATE_ID")); 
    } 
  }  
  
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  // Query methods section
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  
  
  /**
   * Get all hits of a query. The query is run again with a larger collector when the default size is exceeded.
   * 
   * @param searcher the index searcher
   * @param query the query to run
   * @return all the hits of the query
   * @throws IOException if the search fails
   */
  public static ScoreDoc[] getHits(IndexSearcher searcher, Query query) throws IOException {
    // The first search collects at most 10000 hits; getTotalHits still counts every match. When
    // more matched, the query runs again with a collector sized to the exact total, so 12500
    // matches give a second search collecting 12500. When there are 10000 matches or fewer, the
    // first result is returned as is.
    TopScoreDocCollector collector = TopScoreDocCollector.create(_DEFAULT_HITS_SIZE, false);
    searcher.search(query, collector); 
    int totalHits = collector.getTotalHits();
    ScoreDoc[] hits = collector.topDocs().scoreDocs;
    if (totalHits > _DEFAULT_HITS_SIZE) {
      collector = TopScoreDocCollector.create(totalHits, false);
      searcher.search(query, collector); 
      hits = collector.topDocs().scoreDocs;
    } 
    return hits;
  }
  
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  // Repository methods section
  ///////////////////////////////////////////////////////////////////////////////////////////////////  
  
  /**
   * Get the Lucene data directory.
   * 
   * @return the data directory used by Lucene.
   */
  public Directory getDataDirectory() throws IOException  {
    // The directory is opened once under the plug-in state location, creating the ".dat" folder if
    // needed, and cached for later calls.
    if (_dataDirectory == null) {
      // Retrieve the default storage area for this plug-in
      IPath path = MetaPlugin.getDefault().getStateLocation();
      File metaDirectory = path.toFile();
      File subDirectory = new File(metaDirectory, _DATA_DIRECTORY);
      if (subDirectory.exists() == false) {
        subDirectory.mkdir();
      }
      _dataDirectory = FSDirectory.open(subDirectory);
    }
    return _dataDirectory;
  }
  
  /**
   * Get the Lucene XRef directory.
   * 
   * @return the XRef directory used by Lucene.
   */
  public Directory getXRefDirectory() throws IOException  {
    // Opened once under the plug-in state location in ".xref" and cached.
    if (_xRefDirectory == null) {
      // Retrieve the default storage area for this plug-in
      IPath path = MetaPlugin.getDefault().getStateLocation();
      File metaDirectory = path.toFile();
      File subDirectory = new File(metaDirectory, _XREF_DIRECTORY);
      if (subDirectory.exists() == false) {
        subDirectory.mkdir();
      }
      _xRefDirectory = FSDirectory.open(subDirectory);
    }
    return _xRefDirectory;
  }
  
  /**
   * Get the Lucene state directory.
   * 
   * @return the state directory used by Lucene.
   */
  public Directory getStateDirectory() throws IOException  {
    // Opened once under the plug-in state location in ".state" and cached.
    if (_stateDirectory == null) {
      // Retrieve the default storage area for this plug-in
      IPath path = MetaPlugin.getDefault().getStateLocation();
      File metaDirectory = path.toFile();
      File subDirectory = new File(metaDirectory, _STATE_DIRECTORY);
      if (subDirectory.exists() == false) {
        subDirectory.mkdir();
      }
      _stateDirectory = FSDirectory.open(subDirectory);
    }
    return _stateDirectory;
  }
  
  /**
   * Get the common standard Lucene analyzer.
   * 
   * @return the common Lucene analyzer for indexing and searching.
   */
  public Analyzer getAnalyzer() {
    if (_analyzer == null) {
      // One StandardAnalyzer is shared by indexing and searching so both tokenize text the same
      // way. NOT_ANALYZED fields bypass it.
      _analyzer = new StandardAnalyzer(Version.LUCENE_29);
    }
    return _analyzer;
  }
  
  /**
   * Get the Lucene index writer for model document.
   * 
   * @return the Lucene index writer for model document
   * @throws IOException if the index can neither be opened nor created
   */
  public IndexWriter getDataWriter() throws IOException {
    IndexWriter writer = null;
    try {
      // create=false opens the existing index. MaxFieldLength(255) indexes only the first 255
      // terms of each field. Every call returns a new writer that the caller must close. Lucene
      // allows one open writer per directory, and a second one fails to get the write lock.
      writer = new IndexWriter(getDataDirectory(), getAnalyzer(), false, new IndexWriter.MaxFieldLength(255)); 
    } catch (IOException e) { // create the index when it cannot be opened
      // Any IOException from the open, not only a missing index, leads here. create=true starts an
      // empty index and discards whatever the directory held.
      writer = new IndexWriter(getDataDirectory(), getAnalyzer(), true, new IndexWriter.MaxFieldLength(255)); 
    }
    return writer;
  }  
  
  /**
   * Get the Lucene index writer for cross-reference.
   * 
   * @return the Lucene index writer for cross-reference
   * @throws IOException if the index can neither be opened nor created
   */
  public IndexWriter getXRefWriter() throws IOException {
    IndexWriter writer = null;
    try {
      // Same open-or-create rule as getDataWriter, applied to the cross-reference index.
      writer = new IndexWriter(getXRefDirectory(), getAnalyzer(), false, new IndexWriter.MaxFieldLength(255)); 
    } catch (IOException e) { // create the index when it cannot be opened
      // Creating here empties the cross-reference index.
      writer = new IndexWriter(getXRefDirectory(), getAnalyzer(), true, new IndexWriter.MaxFieldLength(255)); 
    }
    return writer;
  }
  
  /**
   * Get the Lucene index writer for synchronization state.
   * 
   * @return the Lucene index writer for synchronization state.
   * @throws IOException if the index can neither be opened nor created
   */
  public IndexWriter getStateWriter() throws IOException {
    IndexWriter writer = null;
    try {
      // Same open-or-create rule as getDataWriter, applied to the state index.
      writer = new IndexWriter(getStateDirectory(), getAnalyzer(), false, new IndexWriter.MaxFieldLength(255)); 
    } catch (IOException e) { // create the index when it cannot be opened
      // Creating here empties the state index.
      writer = new IndexWriter(getStateDirectory(), getAnalyzer(), true, new IndexWriter.MaxFieldLength(255)); 
    }
    return writer;
  }  
  
}
