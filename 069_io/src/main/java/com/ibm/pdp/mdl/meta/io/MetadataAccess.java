package com.ibm.pdp.mdl.meta.io;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.internal.LuceneRepository;
import com.ibm.pdp.mdl.meta.plugin.MetaPlugin;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.WildcardQuery;

/**
 * The meta accessor
 *
 */
public class MetadataAccess {

    /** The sub reference direction (from source to targets) */
    public static final int _SUB_REF = 0;

    /** The super reference direction (from target to sources) */
    public static final int _SUPER_REF = 1;

    /** The metadata location suffix */
    public static final String _METADATA_LOCATION_SUFFIX = "location"; //$NON-NLS-N$

    /** The meta location file extension */
    private static final String _METADATA_LOCATION_EXTENSION = "." + _METADATA_LOCATION_SUFFIX; //$NON-NLS-N$

    /** The Lucene repository */
    private static LuceneRepository _luceneRepository = null;

    /** The instance */
    private static MetadataAccess _instance = null;

    /**
     * Gets the metadata accessor
     * 
     * @return the metadata accessor
     */
    public static synchronized MetadataAccess getMetadataAccess() {
        // The accessor is created on the first call and shared afterwards.
        if (_instance == null) {
            _instance = new MetadataAccess();
        }
        return _instance;
    }

    /**
     * Gets the context query for selecting the appropriate documents or references
     * 
     * @param context the context
     * 
     * @return the context query
     */
    private static Query getContextQuery(MetadataContext context) {
        if (context != null && (context.getCategories() != null || context.getProjectNames() != null)) {
            Query query           = null;
            Query categoryQuery   = null;
            Query projectQuery    = null;
            // category
            Set<String> categories = context.getCategories();
            if (categories != null) {
                if (categories.size() > 1) {
                    BooleanQuery booleanQuery = new BooleanQuery();
                    Iterator<String> iterator = context.getCategories().iterator();
                    while (iterator.hasNext()) {
                        String category = iterator.next();
                        Query singleQuery = getCategoryQuery(category);
                        // Category clauses use the context's own operator (MUST requires every
                        // category, SHOULD accepts any of them). Project clauses below are always
                        // alternatives.
                        booleanQuery.add(singleQuery, context.getOperator());
                    }
                    categoryQuery = booleanQuery;
                } else if (categories.size() == 1) {
                    categoryQuery = getCategoryQuery(categories.iterator().next());
                } else {
                    // look for empty category
                    categoryQuery = getCategoryQuery("");
                }
            }
            // project
            Set<String> projectNames = context.getProjectNames();
            if (projectNames != null) {
                if (projectNames.size() > 1) {
                    BooleanQuery booleanQuery = new BooleanQuery();
                    Iterator<String> iterator = projectNames.iterator();
                    while (iterator.hasNext()) {
                        String projectName = iterator.next();
                        Term projectTerm = new Term("_FIELD_PROJECT", projectName);
                        booleanQuery.add(new TermQuery(projectTerm), BooleanClause.Occur.SHOULD);
                    }
                    projectQuery = booleanQuery;
                } else if (projectNames.size() == 1) {
                    Term projectTerm = new Term("_FIELD_PROJECT", projectNames.iterator().next());
                    projectQuery = new TermQuery(projectTerm);
                } else {
                    // look for empty project
                    Term projectTerm = new Term("_FIELD_PROJECT", "");
                    projectQuery = new TermQuery(projectTerm);
                }
            }
            // category and/or project
            if (projectQuery != null && categoryQuery != null) {
                BooleanQuery booleanQuery = new BooleanQuery();
                booleanQuery.add(categoryQuery, BooleanClause.Occur.MUST);
                booleanQuery.add(projectQuery, BooleanClause.Occur.MUST);
                query = booleanQuery;
            } else if (categoryQuery != null) {
                query = categoryQuery;
            } else if (projectQuery != null) {
                query = projectQuery;
            }
            return query;
        }
        // A null context, or one with neither categories nor projects, selects every entry.
        // getReferenceQuery relies on this type to skip adding a context clause.
        return new MatchAllDocsQuery();
    }

    /**
     * Gets the category query
     * 
     * @param category the category, may be a pattern
     * 
     * @return the category query
     */
    private static Query getCategoryQuery(String category) {
        Query query = null;
        boolean wildCar = false;
        // The scan stops at the first '*' or '?'. Any such character turns the whole value into a
        // Lucene wildcard pattern, so a category that literally contains one cannot be matched
        // exactly. For example, "proj*" matches "proj" and "project", while "proj" matches only
        // "proj".
        for (int i = 0; i < category.length() && !wildCar; i++) {
            char c  = category.charAt(i);
            wildCar = c == '*' || c == '?';
        }
        if (wildCar) {
            query = new WildcardQuery(new Term("_FIELD_CATEGORY", category));
        } else {
            query = new TermQuery(new Term("_FIELD_CATEGORY", category));
        }
        return query;
    }

    /**
     * Constructor
     */
    private MetadataAccess() {
        // prevent instantiation
    }

    /**
     * Closes a reader, ignoring a failure to close it
     * 
     * @param reader the reader, may be null
     */
    private static void closeReader(IndexReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                // nothing more to release
            }
        }
    }

    /**
     * Closes a writer, ignoring a failure to close it
     * 
     * @param writer the writer, may be null
     */
    private static void closeWriter(IndexWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                // nothing more to release
            }
        }
    }

    /**
     * Gets the repository
     * 
     * @return the repository
     */
    private LuceneRepository getRepository() {
        // The repository is fetched on first use and cached in a static field that all callers
        // share.
        if (_luceneRepository == null) {
            _luceneRepository = LuceneRepository.getInstance();
        }
        return _luceneRepository;
    }

    /**
     * Writes a location
     * 
     * @param directory the location directory
     * @param locationName the location name
     */
    public synchronized void writeLocation(File directory, String locationName) {
        if (directory == null) {
            return;
        }
        if (locationName == null || locationName.length() == 0) {
            return;
        }
        // The marker file is named after the location plus the ".location" extension, so "proj"
        // gives "proj.location" inside directory. A null directory or an empty name does nothing.
        File metadataFile = new File(directory, locationName + _METADATA_LOCATION_EXTENSION);
        // An existing marker is left untouched. A new one is created empty, because only its name
        // carries information.
        if (!metadataFile.exists()) {
            try {
                metadataFile.createNewFile();
            } catch (IOException e) {
                MetaPlugin.logError(e);
                throw Util.rethrow(e);
            }
        }
    }

    /**
     * Deletes a location
     * 
     * @param directory the location directory
     * @param locationName the location name
     */
    public synchronized void deleteLocation(File directory, String locationName) {
        if (directory == null) {
            return;
        }
        if (locationName == null || locationName.length() == 0) {
            return;
        }
        File metadataFile = new File(directory, locationName + _METADATA_LOCATION_EXTENSION);
        // The result of delete is ignored, so a missing marker file is not an error.
        metadataFile.delete();
    }

    /**
     * Reads the documents available for the context
     * 
     * @param context the context
     * 
     * @return the documents
     */
    public synchronized List<Document> readDocuments(MetadataContext context) {
        return readDocuments(context, false);
    }

    /**
     * Reads the documents available for the context
     * 
     * @param context the context
     * @param shallowMode whether to create shallow documents
     * 
     * @return the documents
     */
    public synchronized List<Document> readDocuments(MetadataContext context, boolean shallowMode) {
        List<Document> documents = new ArrayList<Document>();
        Query query              = getContextQuery(context);
        IndexReader reader = null;
        try {
            // The second argument opens the index read-only, so this reader cannot modify it.
            reader = IndexReader.open(getRepository().getDataDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);
            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            for (ScoreDoc hit : hits) {
                org.apache.lucene.document.Document doc = searcher.doc(hit.doc);
                Document document = null;
                if (shallowMode) {
                    document = MetaFactory.eINSTANCE.createShallowDocument();
                } else {
                    document = MetaFactory.eINSTANCE.createDocument();
                }
                LuceneRepository.buildDocument(document, doc);
                // Each built document is registered in MetaFactory under its own id before it is
                // returned.
                MetaFactory.eINSTANCE.putDocument(document.getId(), document);
                documents.add(document);
            }
        } catch (IOException e) {
            // no data
        } finally {
            closeReader(reader);
        }
        // An IOException is treated as having no data: nothing is logged, and any documents read
        // before the failure are still returned.
        return documents;
    }

    /**
     * Reads a document
     * 
     * @param documentId the document id
     * 
     * @return the document
     */
    public synchronized Document readDocument(String documentId) {
        Document document = null;
        if (documentId == null || documentId.length() == 0) {
            return document;
        }
        Query query = getDocumentQuery(documentId);
        IndexReader reader = null;
        try {
            reader                 = IndexReader.open(getRepository().getDataDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);
            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            // expecting 0 or 1 hit
            if (hits.length == 1) {
                ScoreDoc hit = hits[0];
                org.apache.lucene.document.Document doc = searcher.doc(hit.doc);
                document = MetaFactory.eINSTANCE.createDocument();
                LuceneRepository.buildDocument(document, doc);
                // The document is registered under the requested id, whereas readDocuments
                // registers it under document.getId().
                MetaFactory.eINSTANCE.putDocument(documentId, document);
            }
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            closeReader(reader);
        }
        return document;
    }

    /**
     * Writes a list of documents for a category
     * 
     * @param category the category
     * @param documents the list of documents
     */
    public synchronized void writeDocuments(String category, List<Document> documents) {
        Set<String> categories = null;
        // A null or empty category becomes a null set, which the set overload stores as the empty
        // category.
        if (category != null && category.length() > 0) {
            categories = new HashSet<String>(1);
            categories.add(category);
        }
        writeDocuments(categories, documents);
    }

    /**
     * Writes a list of documents for some categories
     * 
     * @param categories the categories
     * @param documents the list of documents
     */
    public synchronized void writeDocuments(Set<String> categories, List<Document> documents) {
        if (documents == null) {
            return;
        }
        IndexWriter writer = null;
        try {
            writer = getRepository().getDataWriter();
            for (Document document : documents) {
                org.apache.lucene.document.Document doc = new org.apache.lucene.document.Document();
                if (categories != null && categories.size() != 0) {
                    for (String category : categories) {
                        // Category fields are stored and not analyzed, so each category is indexed
                        // as one exact term for the TermQuery and WildcardQuery in
                        // getCategoryQuery. Adding one field per category lets the entry match any
                        // of them.
                        doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                    }
                } else {
                    // With no categories, the empty category is stored, which is what a context
                    // with an empty category set looks for.
                    String category = "";
                    doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                }
                LuceneRepository.buildDoc(doc, document);
                // addDocument always appends a new entry and never replaces one stored earlier for
                // the same document.
                writer.addDocument(doc);
            }
            // The writer is closed once after all documents have been added, which commits them
            // together.
            writer.close();
        } catch (IOException e) {
            closeWriter(writer);
            MetaPlugin.logError(e);
            // Unlike reads and deletes, write failures are logged and then rethrown through
            // Util.rethrow, so callers see them.
            throw Util.rethrow(e);
        }
    }

    /**
     * Writes a document for a category
     * 
     * @param category the category
     * @param document the document
     */
    public synchronized void writeDocument(String category, Document document) {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<String>(1);
            categories.add(category);
        }
        writeDocument(categories, document);
    }

    /**
     * Writes a document for some categories
     * 
     * @param categories the categories
     * @param document the document
     */
    public synchronized void writeDocument(Set<String> categories, Document document) {
        if (document == null) {
            return;
        }
        try {
            IndexWriter writer = getRepository().getDataWriter();
            org.apache.lucene.document.Document doc = new org.apache.lucene.document.Document();
            if (categories != null && categories.size() != 0) {
                for (String category : categories) {
                    doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                }
            } else {
                String category = "";
                doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
            }
            LuceneRepository.buildDoc(doc, document);
            writer.addDocument(doc);
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        }
    }

    /**
     * Deletes all documents in the context; clears the data directory if the context is empty
     * 
     * @param context the context
     */
    public synchronized void deleteDocuments(MetadataContext context) {
        try {
            IndexWriter writer = null;
            if (context != null && (context.getCategories() != null || context.getProjectNames() != null)) {
                // selected documents are deleted from index
                writer     = getRepository().getDataWriter();
                Query query = getContextQuery(context);
                // Every entry matched by the context query is removed, for example all entries of
                // one category within the chosen projects.
                writer.deleteDocuments(query);
            } else {
                // everything is deleted but keep the data directory
                writer = new IndexWriter(getRepository().getDataDirectory(), getRepository().getAnalyzer(), true, new IndexWriter.MaxFieldLength(255));
            }
            if (writer != null) {
                writer.close();
            }
        } catch (IOException ioe) {
            // something went wrong clear the metadata data directory
            File metaDirectory = MetaPlugin.getDefault().getStateLocation().toFile();
            File dataDirectory = new File(metaDirectory, ".dat");
            for (File dataFile : dataDirectory.listFiles()) {
                dataFile.delete();
            }
            MetaPlugin.logError(ioe);
        }
    }

    /**
     * Deletes a list of documents
     * 
     * @param documentIds the document ids
     */
    public synchronized void deleteDocuments(Set<String> documentIds) {
        if (documentIds != null && documentIds.size() != 0) {
            IndexWriter writer = null;
            try {
                writer = getRepository().getDataWriter();
                for (String documentId : documentIds) {
                    Query query = getDocumentQuery(documentId);
                    // One delete runs per id, all through the same writer, and the single close
                    // below commits them together.
                    writer.deleteDocuments(query);
                }
                writer.close();
            } catch (IOException e) {
                closeWriter(writer);
                MetaPlugin.logError(e);
            }
        }
    }

    /**
     * Deletes a document
     * 
     * @param documentId the document id
     */
    public synchronized void deleteDocument(String documentId) {
        if (documentId == null || documentId.length() == 0) {
            return;
        }
        Query query = getDocumentQuery(documentId);
        try {
            IndexWriter writer = getRepository().getDataWriter();
            writer.deleteDocuments(query);
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        }
    }

    /**
     * Reads the references available for the context
     * 
     * @param context the context
     * 
     * @return the references
     */
    public synchronized Map<String, List<Reference>> readReferences(MetadataContext context) {
        Map<String, List<Reference>> allReferences = new HashMap<String, List<Reference>>();
        Query query = getContextQuery(context);
        IndexReader reader = null;
        try {
            reader                 = IndexReader.open(getRepository().getXRefDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);
            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            for (ScoreDoc hit : hits) {
                org.apache.lucene.document.Document doc = searcher.doc(hit.doc);
                Reference reference = MetaFactory.eINSTANCE.createReference();
                LuceneRepository.buildReference(reference, doc);
                // References are grouped under their source id, whatever the context selects.
                List<Reference> references = allReferences.get(reference.getSourceId());
                if (references == null) {
                    references = new ArrayList<Reference>(1);
                    allReferences.put(reference.getSourceId(), references);
                }
                references.add(reference);
            }
        } catch (IOException e) {
            // no data
        } finally {
            closeReader(reader);
        }
        // An IOException leaves the map with whatever was grouped before the failure, and nothing
        // is logged.
        return allReferences;
    }

    /**
     * Reads the references of a list of documents
     * 
     * @param documentIds the document ids
     * @param direction the direction
     * 
     * @return the references
     */
    public synchronized Map<String, List<Reference>> readReferences(Set<String> documentIds, int direction) {
        MetadataContext context = new MetadataContext(null, null);
        return readReferences(context, documentIds, direction);
    }

    /**
     * Reads the references of a list of documents in a category
     * 
     * @param category the category
     * @param documentIds the document ids
     * @param direction the direction
     * 
     * @return the references
     */
    public synchronized Map<String, List<Reference>> readReferences(String category, Set<String> documentIds, int direction) {
        MetadataContext context = new MetadataContext(category, null);
        return readReferences(context, documentIds, direction);
    }

    /**
     * Reads the references of a list of documents available for the context
     * 
     * @param context the context
     * @param documentIds the document ids
     * @param direction the direction
     * 
     * @return the references
     */
    public synchronized Map<String, List<Reference>> readReferences(MetadataContext context, Set<String> documentIds, int direction) {
        if (documentIds == null || documentIds.size() == 0) {
            return Collections.emptyMap();
        }
        // Any other direction returns an empty map, so getReferenceQuery is only reached with one
        // of the two known directions.
        if (direction != _SUB_REF && direction != _SUPER_REF) {
            return Collections.emptyMap();
        }
        Map<String, List<Reference>> allReferences = new HashMap<String, List<Reference>>();
        IndexReader reader = null;
        try {
            reader                 = IndexReader.open(getRepository().getXRefDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);
            // Ids are sent in pages of at most BooleanQuery.getMaxClauseCount(). This keeps the
            // SHOULD query for one page within Lucene's clause limit; getReferenceQuery returns
            // null for a larger set. With a limit of 1024 and 2500 ids, the searches run on pages
            // of 1024, 1024 and 452.
            Set<String> pageIds    = new HashSet<String>(BooleanQuery.getMaxClauseCount());
            for (Iterator<String> iterator = documentIds.iterator(); iterator.hasNext();) {
                String documentId = iterator.next();
                // isLast flushes the final partial page. Without it, the ids after the last full
                // page would never be searched.
                boolean isLast    = iterator.hasNext() ? false : true;
                pageIds.add(documentId);
                if (isLast || pageIds.size() == BooleanQuery.getMaxClauseCount()) {
                    Query query = getReferenceQuery(context, pageIds, direction);
                    ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
                    pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
                    for (ScoreDoc hit : hits) {
                        org.apache.lucene.document.Document doc = searcher.doc(hit.doc);
                        Reference reference = MetaFactory.eINSTANCE.createReference();
                        LuceneRepository.buildReference(reference, doc);
                        String keyId = null;
                        // Results are keyed by the id that was searched for: the source for
                        // _SUB_REF and the target for _SUPER_REF.
                        if (direction == _SUB_REF) {
                            keyId = reference.getSourceId();
                        } else if (direction == _SUPER_REF) {
                            keyId = reference.getTargetId();
                        }
                        List<Reference> references = allReferences.get(keyId);
                        if (references == null) {
                            references = new ArrayList<Reference>(1);
                            allReferences.put(keyId, references);
                        }
                        references.add(reference);
                    }
                }
            }
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            closeReader(reader);
        }
        return allReferences;
    }

    /**
     * Reads the references of a document
     * 
     * @param documentId the document id
     * @param direction the direction
     * 
     * @return the results
     */
    public synchronized List<Reference> readReferences(String documentId, int direction) {
        MetadataContext context = new MetadataContext(null, null);
        return readReferences(context, documentId, direction);
    }

    /**
     * Reads the references of a document in a category
     * 
     * @param category the category
     * @param documentId the document id
     * @param direction the direction
     * 
     * @return the results
     */
    public synchronized List<Reference> readReferences(String category, String documentId, int direction) {
        MetadataContext context = new MetadataContext(category, null);
        return readReferences(context, documentId, direction);
    }

    /**
     * Reads a document references in the context
     * 
     * @param context the context
     * @param documentId the document id
     * @param direction the direction
     * 
     * @return the references
     */
    public synchronized List<Reference> readReferences(MetadataContext context, String documentId, int direction) {
        if (documentId == null || documentId.length() == 0) {
            return Collections.emptyList();
        }
        // Any other direction returns an empty list, so getReferenceQuery is only reached with one
        // of the two known directions.
        if (direction != _SUB_REF && direction != _SUPER_REF) {
            return Collections.emptyList();
        }
        List<Reference> references = new ArrayList<Reference>();
        Query query                = getReferenceQuery(context, documentId, direction);
        IndexReader reader         = null;
        try {
            reader                 = IndexReader.open(getRepository().getXRefDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);
            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            for (ScoreDoc hit : hits) {
                org.apache.lucene.document.Document doc = searcher.doc(hit.doc);
                Reference reference = MetaFactory.eINSTANCE.createReference();
                LuceneRepository.buildReference(reference, doc);
                references.add(reference);
            }
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            closeReader(reader);
        }
        return references;
    }

    /**
     * Writes a map of references for a category
     * 
     * @param category the category
     * @param allReferences the map of references
     */
    public synchronized void writeReferences(String category, Map<String, List<Reference>> allReferences) {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<String>(1);
            categories.add(category);
        }
        writeReferences(categories, allReferences);
    }

    /**
     * Writes a map of references
     * 
     * @param categories the categories
     * @param allReferences the map of references
     */
    public synchronized void writeReferences(Set<String> categories, Map<String, List<Reference>> allReferences) {
        if (allReferences == null) {
            return;
        }
        try {
            IndexWriter writer = getRepository().getXRefWriter();
            for (Map.Entry<String, List<Reference>> entry : allReferences.entrySet()) {
                String documentId         = entry.getKey();
                List<Reference> references = entry.getValue();
                // The project is derived once per map key, the document id, not from each
                // reference's own source id.
                String project            = MetadataService.getProject(documentId);
                for (Reference reference : references) {
                    org.apache.lucene.document.Document doc = new org.apache.lucene.document.Document();
                    if (categories != null && categories.size() != 0) {
                        for (String category : categories) {
                            doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                        }
                    } else {
                        String category = "";
                        doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                    }
                    doc.add(new Field("_FIELD_PROJECT", project, Field.Store.YES, Field.Index.NOT_ANALYZED));
                    LuceneRepository.buildDoc(doc, reference);
                    // the source id is forced to the given document id
                    doc.getField("_FIELD_SOURCE_ID").setValue(documentId);
                    writer.addDocument(doc);
                }
            }
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        }
    }

    /**
     * Writes a list of references for a category
     * 
     * @param category the category
     * @param documentId the document id
     * @param references the list of references
     */
    public synchronized void writeReferences(String category, String documentId, List<Reference> references) {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<String>(1);
            categories.add(category);
        }
        writeReferences(categories, documentId, references);
    }

    /**
     * Writes a list of references
     * 
     * @param categories the categories
     * @param documentId the document id
     * @param references the list of references
     */
    public synchronized void writeReferences(Set<String> categories, String documentId, List<Reference> references) {
        if (documentId == null || documentId.length() == 0 || references == null) {
            return;
        }
        IndexWriter writer = null;
        try {
            writer             = getRepository().getXRefWriter();
            String project     = MetadataService.getProject(documentId);
            for (Reference reference : references) {
                org.apache.lucene.document.Document doc = new org.apache.lucene.document.Document();
                if (categories != null && categories.size() != 0) {
                    for (String category : categories) {
                        doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                    }
                } else {
                    String category = "";
                    doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                }
                doc.add(new Field("_FIELD_PROJECT", project, Field.Store.YES, Field.Index.NOT_ANALYZED));
                LuceneRepository.buildDoc(doc, reference);
                // the source id is forced to the given document id
                doc.getField("_FIELD_SOURCE_ID").setValue(documentId);
                writer.addDocument(doc);
            }
            writer.close();
        } catch (IOException e) {
            closeWriter(writer);
            MetaPlugin.logError(e);
            // Write failures are logged and rethrown through Util.rethrow, so callers see them.
            throw Util.rethrow(e);
        }
    }

    /**
     * Deletes all references in the context; clears the xref directory if the context is empty
     * 
     * @param context the context
     */
    public synchronized void deleteReferences(MetadataContext context) {
        try {
            IndexWriter writer = null;
            if (context != null && (context.getCategories() != null || context.getProjectNames() != null)) {
                // selected references are deleted from index
                writer      = getRepository().getXRefWriter();
                Query query = getContextQuery(context);
                // Every reference matched by the context query is removed, for example all
                // references of one category within the chosen projects.
                writer.deleteDocuments(query);
            } else {
                // everything is deleted but keep the xref directory
                writer = new IndexWriter(getRepository().getXRefDirectory(), getRepository().getAnalyzer(), true, new IndexWriter.MaxFieldLength(255));
            }
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            // something went wrong clear the metadata xref directory
            File metaDirectory = MetaPlugin.getDefault().getStateLocation().toFile();
            File xRefDirectory = new File(metaDirectory, ".xref");
            for (File xRefFile : xRefDirectory.listFiles()) {
                xRefFile.delete();
            }
            MetaPlugin.logError(e);
        }
    }

    /**
     * Deletes all the references of a list of documents
     * 
     * @param documentIds the document ids
     */
    public synchronized void deleteReferences(Set<String> documentIds) {
        MetadataContext context = new MetadataContext(null, null);
        deleteReferences(context, documentIds);
    }

    /**
     * Deletes all the references of a list of documents in a category
     * 
     * @param category the category
     * @param documentIds the document ids
     */
    public synchronized void deleteReferences(String category, Set<String> documentIds) {
        MetadataContext context = new MetadataContext(category, null);
        deleteReferences(context, documentIds);
    }

    /**
     * Deletes all the references of a list of documents in the context
     * 
     * @param context the context
     * @param documentIds the list of document ids
     */
    public synchronized void deleteReferences(MetadataContext context, Set<String> documentIds) {
        if (documentIds == null || documentIds.size() == 0) {
            return;
        }
        try {
            Set<String> pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
            for (Iterator<String> iterator = documentIds.iterator(); iterator.hasNext();) {
                String documentId = iterator.next();
                boolean isLast    = iterator.hasNext() ? false : true;
                pageIds.add(documentId);
                if (isLast || pageIds.size() == BooleanQuery.getMaxClauseCount()) {
                    // Only _SUB_REF is used, so this removes references whose source is one of the
                    // ids. References pointing to these ids from other documents stay.
                    Query query = getReferenceQuery(context, pageIds, _SUB_REF);
                    pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
                    // A writer is opened and closed for each page, so pages already deleted stay
                    // deleted if a later page fails. Errors are logged, not rethrown.
                    IndexWriter writer = getRepository().getXRefWriter();
                    writer.deleteDocuments(query);
                    writer.close();
                }
            }
        } catch (IOException e) {
            MetaPlugin.logError(e);
        }
    }

    /**
     * Deletes all references of a document
     * 
     * @param documentId the document id
     */
    public synchronized void deleteReferences(String documentId) {
        MetadataContext context = new MetadataContext(null, null);
        deleteReferences(context, documentId);
    }

    /**
     * Deletes all references of a document in a category
     * 
     * @param category the category
     * @param documentId the document id
     */
    public synchronized void deleteReferences(String category, String documentId) {
        MetadataContext context = new MetadataContext(category, null);
        deleteReferences(context, documentId);
    }

    /**
     * Deletes all references of a document in the context
     * 
     * @param context the context
     * @param documentId the document id
     */
    public synchronized void deleteReferences(MetadataContext context, String documentId) {
        if (documentId == null || documentId.length() == 0) {
            return;
        }
        // This removes references whose source is documentId. References whose target is
        // documentId stay.
        Query query = getReferenceQuery(context, documentId, _SUB_REF);
        try {
            IndexWriter writer = getRepository().getXRefWriter();
            writer.deleteDocuments(query);
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        }
    }

    /**
     * Reads the merged referenced ids of a list of documents
     * 
     * @param documentIds the document ids
     * @param direction the direction
     * 
     * @return the results
     */
    public synchronized Set<String> readMergedReferences(Set<String> documentIds, int direction) {
        MetadataContext context = new MetadataContext(null, null);
        return readMergedReferences(context, documentIds, direction);
    }

    /**
     * Reads the merged referenced ids of a list of documents in a category
     * 
     * @param category the category
     * @param documentIds the document ids
     * @param direction the direction
     * 
     * @return the results
     */
    public synchronized Set<String> readMergedReferences(String category, Set<String> documentIds, int direction) {
        MetadataContext context = new MetadataContext(category, null);
        return readMergedReferences(context, documentIds, direction);
    }

    /**
     * Reads the merged referenced ids of a list of documents in the context
     * 
     * @param context the context
     * @param documentIds the document ids
     * @param direction the direction
     * 
     * @return the merged references
     */
    public synchronized Set<String> readMergedReferences(MetadataContext context, Set<String> documentIds, int direction) {
        if (documentIds == null || documentIds.size() == 0) {
            return Collections.emptySet();
        }
        // Any other direction returns an empty set, so getReferenceQuery is only reached with one
        // of the two known directions.
        if (direction != _SUB_REF && direction != _SUPER_REF) {
            return Collections.emptySet();
        }
        Set<String> allReferences = new HashSet<String>();
        IndexReader reader        = null;
        try {
            reader                 = IndexReader.open(getRepository().getXRefDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);
            Set<String> pageIds    = new HashSet<String>(BooleanQuery.getMaxClauseCount());
            for (Iterator<String> iterator = documentIds.iterator(); iterator.hasNext();) {
                String documentId = iterator.next();
                boolean isLast    = iterator.hasNext() ? false : true;
                pageIds.add(documentId);
                if (isLast || pageIds.size() == BooleanQuery.getMaxClauseCount()) {
                    Query query = getReferenceQuery(context, pageIds, direction);
                    ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
                    pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
                    for (ScoreDoc hit : hits) {
                        org.apache.lucene.document.Document doc = searcher.doc(hit.doc);
                        // Each hit contributes the id at the other end: targets for _SUB_REF and
                        // sources for _SUPER_REF. The set collapses duplicates across pages.
                        if (direction == _SUB_REF) {
                            allReferences.add(doc.get("_FIELD_TARGET_ID"));
                        } else if (direction == _SUPER_REF) {
                            allReferences.add(doc.get("_FIELD_SOURCE_ID"));
                        }
                    }
                }
            }
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            closeReader(reader);
        }
        return allReferences;
    }

    /**
     * Writes a list of references for a category
     * 
     * @param category the category
     * @param references the references
     */
    public synchronized void writeReferences(String category, List<Reference> references) {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<String>(1);
            categories.add(category);
        }
        writeReferences(categories, references);
    }

    /**
     * Writes a list of references for some categories
     * 
     * @param categories the categories
     * @param references the references
     */
    public synchronized void writeReferences(Set<String> categories, List<Reference> references) {
        if (references == null) {
            return;
        }
        try {
            IndexWriter writer = getRepository().getXRefWriter();
            for (Reference reference : references) {
                // Here the project comes from each reference's own source id, and the source id
                // written by buildDoc is kept. The map and documentId overloads instead force the
                // source id to the given key.
                String project = MetadataService.getProject(reference.getSourceId());
                org.apache.lucene.document.Document doc = new org.apache.lucene.document.Document();
                if (categories != null && categories.size() != 0) {
                    for (String category : categories) {
                        doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                    }
                } else {
                    String category = "";
                    doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                }
                doc.add(new Field("_FIELD_PROJECT", project, Field.Store.YES, Field.Index.NOT_ANALYZED));
                LuceneRepository.buildDoc(doc, reference);
                writer.addDocument(doc);
            }
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        }
    }

    /**
     * Writes a reference for a category
     * 
     * @param category the category
     * @param reference the reference
     */
    public synchronized void writeReference(String category, Reference reference) {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<String>(1);
            categories.add(category);
        }
        writeReference(categories, reference);
    }

    /**
     * Writes a reference
     * 
     * @param categories the categories
     * @param reference the reference
     */
    public synchronized void writeReference(Set<String> categories, Reference reference) {
        if (reference == null) {
            return;
        }
        try {
            IndexWriter writer = getRepository().getXRefWriter();
            String project     = MetadataService.getProject(reference.getSourceId());
            org.apache.lucene.document.Document doc = new org.apache.lucene.document.Document();
            if (categories != null && categories.size() != 0) {
                for (String category : categories) {
                    doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
                }
            } else {
                String category = "";
                doc.add(new Field("_FIELD_CATEGORY", category, Field.Store.YES, Field.Index.NOT_ANALYZED));
            }
            doc.add(new Field("_FIELD_PROJECT", project, Field.Store.YES, Field.Index.NOT_ANALYZED));
            LuceneRepository.buildDoc(doc, reference);
            writer.addDocument(doc);
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            // Write failures are logged and rethrown through Util.rethrow, so callers see them.
            throw Util.rethrow(e);
        }
    }

    /**
     * Deletes a list of references in the metadata
     * 
     * @param references the references
     */
    public synchronized void deleteReferences(List<Reference> references) {
        if (references == null) {
            return;
        }
        Set<String> referenceIds = new HashSet<String>();
        try {
            IndexWriter writer = getRepository().getXRefWriter();
            List<Query> queries = new ArrayList<Query>();
            // These terms carry only a field name. createTerm below builds a term in the same
            // field with the given text.
            Term sourceTerm = new Term("_FIELD_SOURCE_ID");
            Term targetTerm = new Term("_FIELD_TARGET_ID");
            int index = 0;
            Iterator<Reference> iterator = references.iterator();
            while (iterator.hasNext()) {
                index++;
                Reference reference = iterator.next();
                boolean isLast      = iterator.hasNext() ? false : true;
                String referenceId  = reference.getId();
                // A reference whose id was already seen adds no second query. The delete itself
                // matches on source and target ids only, so every stored reference with the same
                // pair is removed, whatever its id.
                if (!referenceIds.contains(referenceId)) {
                    referenceIds.add(referenceId);
                    String sourceId = reference.getSourceId();
                    String targetId = reference.getTargetId();
                    BooleanQuery booleanQuery = new BooleanQuery();
                    booleanQuery.add(new TermQuery(sourceTerm.createTerm(sourceId)), BooleanClause.Occur.MUST);
                    booleanQuery.add(new TermQuery(targetTerm.createTerm(targetId)), BooleanClause.Occur.MUST);
                    queries.add(booleanQuery);
                }
                // index counts every reference visited, duplicates included, so each
                // deleteDocuments call receives at most getMaxClauseCount() queries. The last call
                // takes whatever remains.
                if (index > 0 && (isLast || index == BooleanQuery.getMaxClauseCount())) {
                    writer.deleteDocuments(queries.toArray(new Query[queries.size()]));
                    queries = new ArrayList<Query>();
                    index = 0;
                }
            }
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        }
    }

    /**
     * Deletes a reference in the metadata
     * 
     * @param reference the reference
     */
    public synchronized void deleteReference(Reference reference) {
        if (reference == null) {
            return;
        }
        try {
            IndexWriter writer = getRepository().getXRefWriter();
            // Every stored reference with this source and target pair is removed, not only the one
            // carrying this reference's id.
            Term sourceTerm = new Term("_FIELD_SOURCE_ID", reference.getSourceId());
            Term targetTerm = new Term("_FIELD_TARGET_ID", reference.getTargetId());
            BooleanQuery booleanQuery = new BooleanQuery();
            booleanQuery.add(new TermQuery(sourceTerm), BooleanClause.Occur.MUST);
            booleanQuery.add(new TermQuery(targetTerm), BooleanClause.Occur.MUST);
            writer.deleteDocuments(booleanQuery);
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        }
    }

    /**
     * Gets a document query
     * 
     * @param documentId the document id
     * 
     * @return the query
     */
    private Query getDocumentQuery(String documentId) {
        // Tokens are used by position: 0 project, 1 package, 2 name, 3 meta type, 4 type.
        // getTokens must return at least five elements for any id passed here.
        String[] tokens = MetadataService.getTokens(documentId);
        BooleanQuery query = new BooleanQuery();
        Term projectTerm = new Term("_FIELD_PROJECT", tokens[0]);
        query.add(new TermQuery(projectTerm), BooleanClause.Occur.MUST);
        // An empty package adds no clause, so the query matches whatever package is stored; meta
        // type is handled the same way below. Project, name and type are always required, even
        // when empty.
        if (tokens[1].length() > 0) {
            Term packageTerm = new Term("_FIELD_PACKAGE", tokens[1]);
            query.add(new TermQuery(packageTerm), BooleanClause.Occur.MUST);
        }
        Term nameTerm = new Term("_FIELD_NAME", tokens[2]);
        query.add(new TermQuery(nameTerm), BooleanClause.Occur.MUST);
        if (tokens[3].length() > 0) {
            Term metaTypeTerm = new Term("_FIELD_META_TYPE", tokens[3]);
            query.add(new TermQuery(metaTypeTerm), BooleanClause.Occur.MUST);
        }
        Term typeTerm = new Term("_FIELD_TYPE", tokens[4]);
        query.add(new TermQuery(typeTerm), BooleanClause.Occur.MUST);
        return query;
    }

    /**
     * Gets a reference query
     * 
     * @param context the context
     * @param documentId the document id
     * @param direction the direction
     * 
     * @return the query
     */
    private Query getReferenceQuery(MetadataContext context, String documentId, int direction) {
        Query query             = null;
        Query contextQuery      = getContextQuery(context);
        Term term               = null;
        if (direction == _SUB_REF) {
            // The direction must be _SUB_REF or _SUPER_REF. The public readReferences callers
            // check this before building the query.
            term = new Term("_FIELD_SOURCE_ID", documentId);
        } else if (direction == _SUPER_REF) {
            term = new Term("_FIELD_TARGET_ID", documentId);
        }
        if (!(contextQuery instanceof MatchAllDocsQuery)) {
            BooleanQuery booleanQuery = new BooleanQuery();
            booleanQuery.add(contextQuery, BooleanClause.Occur.MUST);
            booleanQuery.add(new TermQuery(term), BooleanClause.Occur.MUST);
            query = booleanQuery;
        } else {
            query = new TermQuery(term);
        }
        return query;
    }

    /**
     * Gets a reference query
     * 
     * @param context the context
     * @param documentIds the document ids
     * @param direction the direction
     * 
     * @return the query
     */
    private Query getReferenceQuery(MetadataContext context, Set<String> documentIds, int direction) {
        Query query             = null;
        // A set larger than the clause limit yields null instead of a query that would exceed the
        // limit. Callers must page their ids first, as the set-based readReferences,
        // deleteReferences and readMergedReferences loops do.
        if (documentIds.size() > BooleanQuery.getMaxClauseCount()) {
            return query;
        }
        Query contextQuery      = getContextQuery(context);
        Query documentsQuery    = null;
        BooleanQuery booleanQuery = new BooleanQuery();
        for (String documentId : documentIds) {
            Term term = null;
            if (direction == _SUB_REF) {
                term = new Term("_FIELD_SOURCE_ID", documentId);
            } else if (direction == _SUPER_REF) {
                term = new Term("_FIELD_TARGET_ID", documentId);
            }
            // The ids are SHOULD clauses, so a reference matches when its source (or its target,
            // for _SUPER_REF) equals any id in the set. The context, when present, is ANDed with
            // this nested query as a separate clause.
            booleanQuery.add(new TermQuery(term), BooleanClause.Occur.SHOULD);
        }
        documentsQuery = booleanQuery;
        // MatchAllDocsQuery means the context adds no restriction, so the id query is used on its
        // own rather than ANDed with a match-all clause.
        if (!(contextQuery instanceof MatchAllDocsQuery)) {
            booleanQuery = new BooleanQuery();
            booleanQuery.add(contextQuery, BooleanClause.Occur.MUST);
            booleanQuery.add(documentsQuery, BooleanClause.Occur.MUST);
            query = booleanQuery;
        } else {
            query = documentsQuery;
        }
        return query;
    }
}
