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
import java.util.Map.Entry;
import java.util.Set;

import org.apache.lucene.document.Field;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.StoredFields;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.WildcardQuery;
import org.apache.lucene.store.Directory;
import org.apache.lucene.util.IOUtils;

/**
 * Metadata Access to read / write information in Lucene's repository
 */
public class MetadataAccess {

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n"
            + "(C) Copyright IBM Corp. 2012, 2024.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /** Metadata location suffix file */
    public static final String _METADATA_LOCATION_SUFFIX = "location"; //$NON-NLS-1$

    /** Documents in direction **/
    public static final int _SUB_REF = 0;

    /** Documents out direction **/
    public static final int _SUPER_REF = 1;

    /** Metadata location extension file */
    private static final String _METADATA_LOCATION_EXTENSION = "." + _METADATA_LOCATION_SUFFIX; //$NON-NLS-1$

    /** The Lucene repository */
    private static LuceneRepository _luceneRepository = null;

    /** Singleton */
    private static MetadataAccess _instance = null;

    /**
     * Get the unique instance of Metadata access
     * 
     * @return the metadata access instance
     */
    public static synchronized MetadataAccess getMetadataAccess() {
        // The single instance is created on first use; the constructor is private.
        if (_instance == null) {
            _instance = new MetadataAccess();
        }
        return _instance;
    }

    /**
     * Get the Query corresponding to the given context
     * 
     * @param context the metadata context
     * @return the context related Query
     */
    private static Query getContextQuery(MetadataContext context) {

        // A null context, or one with neither categories nor project names, matches every
        // document. getReferenceQuery recognises this MatchAllDocsQuery and leaves it out.
        // Otherwise at least one of the two sub-queries is built, so the result is never null.
        if (context == null || (context.getCategories() == null && context.getProjectNames() == null)) {
            return new MatchAllDocsQuery();
        }

        Query query = null, categoryQuery = null, projectQuery = null;

        Set<String> categories = context.getCategories();
        if (categories != null) {
            if (categories.size() > 1) {
                BooleanQuery.Builder builder = new BooleanQuery.Builder();
                for (String category : context.getCategories()) {
                    Query singleQuery = getCategoryQuery(category);
                    // Category clauses are combined with the context's own operator. Project
                    // clauses below are always SHOULD, so matching any one project is enough.
                    builder.add(singleQuery, context.getOperator());
                }
                categoryQuery = builder.build();
            } else if (categories.size() == 1) {
                categoryQuery = getCategoryQuery(categories.iterator().next());
            } else {
                categoryQuery = getCategoryQuery(""); //$NON-NLS-1$
            }
        }

        Set<String> projectNames = context.getProjectNames();
        if (projectNames != null) {
            if (projectNames.size() > 1) {
                BooleanQuery.Builder builder = new BooleanQuery.Builder();
                for (String projectName : projectNames) {
                    Term projectTerm = new Term("_FIELD_PROJECT", projectName); //$NON-NLS-1$
                    builder.add(new TermQuery(projectTerm), Occur.SHOULD);
                }
                projectQuery = builder.build();
            } else if (projectNames.size() == 1) {
                Term projectTerm = new Term("_FIELD_PROJECT", projectNames.iterator().next()); //$NON-NLS-1$
                projectQuery = new TermQuery(projectTerm);
            } else {
                // An empty project set matches entries whose project field is the empty string.
                Term projectTerm = new Term("_FIELD_PROJECT", ""); //$NON-NLS-1$ //$NON-NLS-2$
                projectQuery = new TermQuery(projectTerm);
            }
        }

        // When both filters are given, an entry must satisfy the category part and the project
        // part.
        if (projectQuery != null && categoryQuery != null) {
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(categoryQuery, Occur.MUST);
            builder.add(projectQuery, Occur.MUST);
            query = builder.build();
        } else if (categoryQuery != null) {
            query = categoryQuery;
        } else if (projectQuery != null) {
            query = projectQuery;
        }
        return query;
    }

    /**
     * A '*' or '?' anywhere in the category turns it into a Lucene wildcard pattern; otherwise the
     * stored value must match exactly. For example, "cat*" matches "catA" and "catB", while "cat"
     * matches only "cat". The loop stops at the first wildcard character. The empty category
     * contains none and becomes an exact term.
     */
    private static Query getCategoryQuery(String category) {
        Query query = null;

        // is a wildCar ?
        boolean wildCar = false;
        for (int i = 0; i < category.length() && !wildCar; i++) {
            char c = category.charAt(i);
            wildCar = c == '*' || c == '?';
        }

        if (wildCar) {
            query = new WildcardQuery(

                    new Term("_FIELD_CATEGORY", category) //$NON-NLS-1$

            );

        } else {
            query = new TermQuery(new Term("_FIELD_CATEGORY", category)); //$NON-NLS-1$
        }

        return query;
    }

    /**
     * Private constructor
     */
    private MetadataAccess() {

    }

    /**
     * Get the repository access
     * 
     * @return the repository access
     */
    private LuceneRepository getRepository() {
        // The repository instance is fetched once and reused by all later calls.
        if (_luceneRepository == null) {
            _luceneRepository = LuceneRepository.getInstance();
        }
        return _luceneRepository;
    }

    /**
     * Check of IndexReader exists
     * 
     * @param directory the lucene file directory
     * @return true if IndexReader file exist on disk
     * @throws IOException
     */
    private boolean indexReaderExists(Directory directory) throws IOException {
        boolean exists = false;
        try {
            // Any failure while probing the index counts as no index. The read methods then return
            // empty results instead of throwing when the directory is missing or unreadable.
            exists = DirectoryReader.indexExists(directory);
        } catch (Exception e) {
            // nothing to do
        }
        return exists;
    }

    /**
     * Write location into the specified directory
     * 
     * @param directory the directory where to write the location
     * @param locationName the location name
     */
    public synchronized void writeLocation(File directory, String locationName) {
        if (directory == null) {
            return;
        }
        if (locationName == null || locationName.length() == 0)

        {
            return;
        }
        // A location is recorded as an empty marker file named locationName plus ".location". An
        // existing file is left as it is.
        File metadataFile = new File(directory, locationName + _METADATA_LOCATION_EXTENSION);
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
     * Delete the location from the specified directory
     * 
     * @param directory the directory where to delete the location
     * @param locationName the location name to delete
     */
    public synchronized void deleteLocation(File directory, String locationName) {
        if (directory == null) {
            return;
        }
        if (locationName == null || locationName.length() == 0)

        {
            return;
        }
        File metadataFile = new File(directory, locationName + _METADATA_LOCATION_EXTENSION);
        // The result of delete is ignored, so a missing file is not an error.
        metadataFile.delete();
    }

    /**
     * Read all documents corresponding to the given context
     * 
     * @param context the metadata context
     * @return List of metamodel containing the selected documents
     */
    public synchronized List<Document> readDocuments(MetadataContext context)

    {
        return readDocuments(context, false);
    }

    /**
     * Read all shallow documents corresponding to the given context
     * 
     * @param context the metadata context
     * @param shallowMode shallow mode
     * @return List of metamodel containing the selected documents
     */
    public synchronized List<Document> readDocuments(MetadataContext context, boolean shallowMode)

    {

        List<Document> documents = new ArrayList<>();

        Query query = getContextQuery(context);

        IndexReader reader = null;
        try {
            // Without an existing index an empty list is returned and no reader is opened.
            if (!indexReaderExists(getRepository().getDataDirectory())) {
                return documents;
            }

            reader = DirectoryReader.open(getRepository().getDataDirectory());
            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            for (ScoreDoc hit : hits) {
                StoredFields storedFields = searcher.storedFields();
                org.apache.lucene.document.Document luceneDoc = storedFields.document(hit.doc);
                Document document = null;
                // Shallow mode only changes which document object is created; the same stored
                // fields are copied into it.
                if (shallowMode) {
                    document = MetaFactory.eINSTANCE.createShallowDocument();
                } else {
                    document = MetaFactory.eINSTANCE.createDocument();
                }
                LuceneRepository.buildDocument(document, luceneDoc);

                // adding document to cache
                MetaFactory.eINSTANCE.putDocument(document.getId(), document);

                documents.add(document);
            }
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return documents;
    }

    /**
     * Query the repository for selecting the documents corresponding to the given query string.
     * 
     * @param query the query
     * 
     * @return List of document corresponding to the query
     */
    public synchronized List<Document> queryDocuments(Query query)

    {

        if (query == null) {
            return Collections.emptyList();
        }

        List<Document> documents = new ArrayList<>();

        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getDataDirectory())) {
                return documents;
            }

            reader = DirectoryReader.open(getRepository().getDataDirectory());
            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            for (ScoreDoc hit : hits) {
                StoredFields storedFields = searcher.storedFields();
                org.apache.lucene.document.Document luceneDoc = storedFields.document(hit.doc);

                Document document = null;
                document = MetaFactory.eINSTANCE.createDocument();

                LuceneRepository.buildDocument(document, luceneDoc);

                // adding document to cache
                MetaFactory.eINSTANCE.putDocument(document.getId(), document);
                documents.add(document);
            }
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return documents;
    }

    /**
     * Read the document corresponding to the given documentId
     * 
     * @param documentId the identifier of the document to be read
     * @return the document reading from the Repository
     */
    public synchronized Document readDocument(String documentId)

    {

        Document document = null;
        if (documentId == null || documentId.length() == 0)

        {
            return document;
        }

        Query query = getDocumentQuery(documentId);
        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getDataDirectory())) {
                return document;
            }

            reader = DirectoryReader.open(getRepository().getDataDirectory());
            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            // A document is built only when exactly one entry matches. No match, or several,
            // leaves the result null. The cache entry uses the requested documentId as its key,
            // not the id read back.
            if (hits.length == 1) {
                ScoreDoc hit = hits[0];
                StoredFields storedFields = searcher.storedFields();
                org.apache.lucene.document.Document luceneDoc = storedFields.document(hit.doc);
                document = MetaFactory.eINSTANCE.createDocument();
                LuceneRepository.buildDocument(document, luceneDoc);
                MetaFactory.eINSTANCE.putDocument(documentId, document);
            }
            reader.close();

        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return document;
    }

    /**
     * Write the document list into this Document Repository
     * 
     * @param category the category name
     * @param documents the list of documents to write
     */
    public synchronized void writeDocuments(String category, List<Document> documents)

    {
        // A null or empty category becomes a null set, which the Set overload stores as the empty
        // category.
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<>(1);
            categories.add(category);
        }
        writeDocuments(categories, documents);
    }

    /**
     * Write the document list into this Document Repository
     * 
     * @param categories the category names
     * @param documents the list of documents to write
     */
    public synchronized void writeDocuments(Set<String> categories, List<Document> documents)

    {
        if (documents == null) {
            return;
        }
        IndexWriter writer = null;
        try {
            writer = getRepository().getDataWriter();

            for (Document document : documents) {
                org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();

                // Every indexed entry carries at least one _FIELD_CATEGORY value: one per given
                // category, or the empty string when none is given, which is what an empty
                // category set matches. Several categories are stored as repeated values of the
                // same field, so a term on any one of them finds the entry.
                if (categories != null && categories.size() != 0) {

                    for (String category : categories) {
                        luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                                LuceneRepository.translateFieldType(true)));

                    }
                } else {
                    String category = ""; //$NON-NLS-1$
                    luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                            LuceneRepository.translateFieldType(true)));
                }
                LuceneRepository.buildLuceneDoc(luceneDoc, document);
                writer.addDocument(luceneDoc);
            }
            // Closing the writer commits the added documents, which makes them visible to readers
            // opened later through DirectoryReader.open.
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Write a document into this Document Repository
     * 
     * @param category the category name
     * @param document the document to write
     */
    public synchronized void writeDocument(String category, Document document)

    {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<>(1);
            categories.add(category);
        }
        writeDocument(categories, document);
    }

    /**
     * Write a document into this Document Repository
     * 
     * @param categories the category names
     * @param document the document to write
     */
    public synchronized void writeDocument(Set<String> categories, Document document)

    {

        if (document == null) {
            return;
        }
        IndexWriter writer = null;
        try {

            writer = getRepository().getDataWriter();

            org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();

            if (categories != null && categories.size() != 0) {

                for (String category : categories) {
                    luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                            LuceneRepository.translateFieldType(true)));

                }
            } else {
                String category = ""; //$NON-NLS-1$
                luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                        LuceneRepository.translateFieldType(true)));
            }

            LuceneRepository.buildLuceneDoc(luceneDoc, document);
            writer.addDocument(luceneDoc);
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Delete all documents corresponding to the given context
     * 
     * @param context the metadata context
     */
    public synchronized void deleteDocuments(MetadataContext context)

    {

        IndexWriter writer = null;
        try {

            // With no category or project filter, the whole data index is removed by deleting its
            // files rather than by a delete query. The same wipe runs when the filtered delete
            // fails with an IOException, so such a failure ends with the data files removed.
            if (context == null || (context.getCategories() == null && context.getProjectNames() == null)) {

                // cleaning completly data
                deleteAll(".dat"); //$NON-NLS-1$

            } else {

                writer = getRepository().getDataWriter();

                Query query = getContextQuery(context);

                writer.deleteDocuments(new Query[] { query });

                writer.close();
            }

        } catch (IOException ioe) {
            // the writer lets go of the index before its files are removed
            LuceneRepository.rollbackQuietly(writer);
            // cleaning completly data
            deleteAll(".dat"); //$NON-NLS-1$

            MetaPlugin.logError(ioe);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Delete a set of documents from this Document Repository
     * 
     * @param documentIds the identifier of the documents to be deleted
     */
    public synchronized void deleteDocuments(Set<String> documentIds)

    {

        if (documentIds == null || documentIds.size() == 0)

        {
            return;
        }

        IndexWriter writer = null;
        try {
            writer = getRepository().getDataWriter();
            for (String documentId : documentIds) {
                Query query = getDocumentQuery(documentId);

                writer.deleteDocuments(new Query[] { query });
            }

            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Delete a document from this Document Repository
     * 
     * @param documentId the identifier of the document to be deleted
     */
    public synchronized void deleteDocument(String documentId)

    {

        if (documentId == null || documentId.length() == 0)

        {
            return;
        }

        Query query = getDocumentQuery(documentId);

        IndexWriter writer = null;
        try {
            writer = getRepository().getDataWriter();

            writer.deleteDocuments(new Query[] { query });
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Count the number of references from/to the given list of documents including the given direction
     * 
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a map indexed by document identities or a count indexed by references
     */
    public synchronized Map<String, Integer> countReferences(Set<String> documentIds, int direction) {
        // The cast selects the category overload of the MetadataContext constructor.
        MetadataContext context = new MetadataContext((String) null, null);
        return countReferences(context, documentIds, direction);
    }

    /**
     * Count the number of references from/to the given list of documents on the specified category including the
     * given direction
     * 
     * @param category the category name
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a map indexed by document identities or a count indexed by references
     */
    public synchronized Map<String, Integer> countReferences(String category, Set<String> documentIds, int direction) {
        MetadataContext context = new MetadataContext(category, null);
        return countReferences(context, documentIds, direction);
    }

    /**
     * Count the number of references from/to the given list of documents on the specified category including the
     * given direction
     * 
     * @param context the metadata context
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a map indexed by document identities or a count indexed by references
     */
    public synchronized Map<String, Integer> countReferences(MetadataContext context, Set<String> documentIds,
            int direction) {
        if (documentIds == null || documentIds.size() == 0)

        {
            return Collections.emptyMap();
        }
        // Any direction other than _SUB_REF or _SUPER_REF yields an empty result rather than an
        // error.
        if (direction != _SUB_REF && direction != _SUPER_REF) {
            return Collections.emptyMap();
        }

        Map<String, Integer> allRefCounts = new HashMap<>();

        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getXRefDirectory())) {
                return allRefCounts;
            }

            reader = DirectoryReader.open(getRepository().getXRefDirectory());

            IndexSearcher searcher = new IndexSearcher(reader);

            for (String documentId : documentIds) {

                Query query = getReferenceQuery(context, documentId, direction);

                ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
                // Every requested id gets an entry, with zero when nothing matches. An absent
                // index gives an empty map instead.
                allRefCounts.put(documentId, hits.length);
            }
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return allRefCounts;
    }

    /**
     * Count references in the given direction through all documents belonging to the metadata context
     * 
     * @param documentId the document identifier
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return the number of references count in the given direction
     */
    public synchronized int countReferences(String documentId, int direction) {

        MetadataContext context = new MetadataContext((String) null, null);
        return countReferences(context, documentId, direction);
    }

    /**
     * Count references in the given direction through all documents belonging to the metadata context
     * 
     * @param category the category name
     * @param documentId the document identifier
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return the number of references count in the given direction
     */
    public synchronized int countReferences(String category, String documentId, int direction) {

        MetadataContext context = new MetadataContext(category, null);
        return countReferences(context, documentId, direction);
    }

    /**
     * Count references in the given direction through all documents belonging to the metadata context
     * 
     * @param context the metadata context
     * @param documentId the document identifier
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return the number of references count in the given direction
     */
    public synchronized int countReferences(MetadataContext context, String documentId, int direction) {
        if (documentId == null || documentId.length() == 0)

        {
            return 0;
        }

        if (direction != _SUB_REF && direction != _SUPER_REF) {
            return 0;
        }

        int refCount = 0;
        Query query = getReferenceQuery(context, documentId, direction);

        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getXRefDirectory())) {
                return 0;
            }

            reader = DirectoryReader.open(getRepository().getXRefDirectory());

            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            refCount = hits.length;
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return refCount;
    }

    /**
     * Read references in/out corresponding to the given metadata context
     * 
     * @param context the metadata context
     * @return a map indexed by document identities or a list of Reference
     */
    public synchronized Map<String, List<Reference>> readReferences(MetadataContext context) {
        Map<String, List<Reference>> allReferences = new HashMap<>();

        Query query = getContextQuery(context);

        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getXRefDirectory())) {
                return allReferences;
            }

            reader = DirectoryReader.open(getRepository().getXRefDirectory());

            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            for (ScoreDoc hit : hits) {
                StoredFields storedFields = searcher.storedFields();
                org.apache.lucene.document.Document luceneDoc = storedFields.document(hit.doc);
                Reference reference = MetaFactory.eINSTANCE.createReference();
                LuceneRepository.buildReference(reference, luceneDoc);
                // Without a direction, references are grouped by their source id.
                List<Reference> references = allReferences.get(reference.getSourceId());
                if (references == null) {
                    references = new ArrayList<>(1);
                    allReferences.put(reference.getSourceId(), references);
                }
                references.add(reference);
            }
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return allReferences;
    }

    /**
     * Read references in/out from the given list of documents
     * 
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a map indexed by document identities or a list of Reference
     */
    public synchronized Map<String, List<Reference>> readReferences(Set<String> documentIds, int direction) {
        MetadataContext context = new MetadataContext((String) null, null);
        return readReferences(context, documentIds, direction);
    }

    /**
     * Read references in/out from the given list of documents belonging to the metadata context
     * 
     * @param category the category name
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a map indexed by document identities or a list of Reference
     */
    public synchronized Map<String, List<Reference>> readReferences(String category, Set<String> documentIds,
            int direction) {
        MetadataContext context = new MetadataContext(category, null);
        return readReferences(context, documentIds, direction);
    }

    /**
     * Read references in/out from the given list of documents belonging to the metadata context
     * 
     * @param context the metadata context
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a map indexed by document identities or a list of Reference
     */
    public synchronized Map<String, List<Reference>> readReferences(MetadataContext context, Set<String> documentIds,
            int direction) {
        if (documentIds == null || documentIds.size() == 0)

        {
            return Collections.emptyMap();
        }

        if (direction != _SUB_REF && direction != _SUPER_REF) {
            return Collections.emptyMap();
        }

        Map<String, List<Reference>> allReferences = new HashMap<>();

        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getXRefDirectory())) {
                return allReferences;
            }

            reader = DirectoryReader.open(getRepository().getXRefDirectory());

            IndexSearcher searcher = new IndexSearcher(reader);

            Set<String> pageIds = new HashSet<>(IndexSearcher.getMaxClauseCount());
            Query query = null;
            for (Iterator<String> iterator = documentIds.iterator(); iterator.hasNext();) {
                String documentId = iterator.next();
                boolean isLast = !iterator.hasNext();
                pageIds.add(documentId);
                // Ids are queried in pages of at most the maximum clause count, so
                // getReferenceQuery never returns null. With a limit of 1024, 2500 ids run three
                // queries of 1024, 1024 and 452 ids. isLast is read before the page test so that
                // the final, partial page is also flushed.
                if (isLast || pageIds.size() == IndexSearcher.getMaxClauseCount()) {

                    query = getReferenceQuery(context, pageIds, direction);

                    ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
                    pageIds = new HashSet<>(IndexSearcher.getMaxClauseCount());
                    for (ScoreDoc hit : hits) {
                        StoredFields storedFields = searcher.storedFields();
                        org.apache.lucene.document.Document luceneDoc = storedFields.document(hit.doc);
                        Reference reference = MetaFactory.eINSTANCE.createReference();
                        LuceneRepository.buildReference(reference, luceneDoc);
                        String keyId = null;
                        // The map is keyed by the end of the reference that matched the requested
                        // id: the source for _SUB_REF and the target for _SUPER_REF. Every key is
                        // therefore one of the given ids. Ids without references get no entry.
                        if (direction == _SUB_REF) {
                            keyId = reference.getSourceId();
                        } else if (direction == _SUPER_REF) {
                            keyId = reference.getTargetId();
                        }
                        List<Reference> references = allReferences.get(keyId);
                        if (references == null) {
                            references = new ArrayList<>(1);
                            allReferences.put(keyId, references);
                        }
                        references.add(reference);
                    }

                }
            }
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return allReferences;
    }

    /**
     * Read references in/out from the given document
     * 
     * @param documentId the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a list of Reference
     */
    public synchronized List<Reference> readReferences(String documentId, int direction) {
        MetadataContext context = new MetadataContext((String) null, null);
        return readReferences(context, documentId, direction);
    }

    /**
     * Read references in/out from the given document belonging to the metadata context
     * 
     * @param category the category name
     * @param documentId the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a list of Reference
     */
    public synchronized List<Reference> readReferences(String category, String documentId, int direction) {
        MetadataContext context = new MetadataContext(category, null);
        return readReferences(context, documentId, direction);
    }

    /**
     * Read references in/out from the given document belonging to the metadata context
     * 
     * @param context the metadata context
     * @param documentId the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a list of Reference
     */
    public synchronized List<Reference> readReferences(MetadataContext context, String documentId, int direction) {
        if (documentId == null || documentId.length() == 0)

        {
            return Collections.emptyList();
        }

        if (direction != _SUB_REF && direction != _SUPER_REF) {
            return Collections.emptyList();
        }

        List<Reference> references = new ArrayList<>();
        Query query = getReferenceQuery(context, documentId, direction);

        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getXRefDirectory())) {
                return references;
            }

            reader = DirectoryReader.open(getRepository().getXRefDirectory());

            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            for (ScoreDoc hit : hits) {
                StoredFields storedFields = searcher.storedFields();
                org.apache.lucene.document.Document luceneDoc = storedFields.document(hit.doc);
                Reference reference = MetaFactory.eINSTANCE.createReference();
                LuceneRepository.buildReference(reference, luceneDoc);
                references.add(reference);
            }
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return references;
    }

    /**
     * Query the repository for selecting the references corresponding to the given query string.
     * 
     * @param query the query
     * 
     * @return List of references corresponding to the query
     */
    public synchronized List<Reference> queryReferences(Query query)

    {

        if (query == null) {
            return Collections.emptyList();
        }

        List<Reference> references = new ArrayList<>();

        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getXRefDirectory())) {
                return references;
            }

            reader = DirectoryReader.open(getRepository().getXRefDirectory());

            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
            for (ScoreDoc hit : hits) {
                StoredFields storedFields = searcher.storedFields();
                org.apache.lucene.document.Document luceneDoc = storedFields.document(hit.doc);

                Reference reference = MetaFactory.eINSTANCE.createReference();
                LuceneRepository.buildReference(reference, luceneDoc);

                references.add(reference);
            }
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return references;
    }

    /**
     * Write the allReferences into the Repository
     * 
     * @param category the category name
     * @param allReferences a map indexed by document identities or a list of Reference to be written
     */
    public synchronized void writeReferences(String category, Map<String, List<Reference>> allReferences)

    {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<>(1);
            categories.add(category);
        }
        writeReferences(categories, allReferences);
    }

    /**
     * Write the allReferences into the Repository
     * 
     * @param categories the category names
     * @param allReferences a map indexed by document identities or a list of Reference to be written
     */
    public synchronized void writeReferences(Set<String> categories, Map<String, List<Reference>> allReferences)

    {
        if (allReferences == null) {
            return;
        }
        IndexWriter writer = null;
        try {
            writer = getRepository().getXRefWriter();

            String project = null;
            for (Entry<String, List<Reference>> entry : allReferences.entrySet()) {
                String documentId = entry.getKey();
                List<Reference> references = entry.getValue();
                // The project is derived from the map key, not from the reference, and stored on
                // every reference of this entry.
                project = MetadataService.getProject(documentId);

                for (Reference reference : references) {
                    org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();

                    if (categories != null && categories.size() != 0) {

                        for (String category : categories) {
                            luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                                    LuceneRepository.translateFieldType(true)));

                        }
                    } else {
                        String category = ""; //$NON-NLS-1$
                        luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                                LuceneRepository.translateFieldType(true)));
                    }

                    luceneDoc.add(new Field("_FIELD_PROJECT", project, //$NON-NLS-1$
                            LuceneRepository.translateFieldType(true)));

                    LuceneRepository.buildLuceneDoc(luceneDoc, reference);

                    // buildLuceneDoc must already have added a _FIELD_SOURCE_ID field for this
                    // reference, because the cast and setStringValue depend on it. Its value is
                    // then replaced by the map key. The stored source id is therefore always the
                    // key the reference was passed under, whatever the reference itself holds. The
                    // project field above comes from the same key.
                    Field field = (Field) luceneDoc.getField("_FIELD_SOURCE_ID"); //$NON-NLS-1$

                    field.setStringValue(documentId);

                    writer.addDocument(luceneDoc);
                }
            }

            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Write references from/to a document into this Document Repository
     * 
     * @param category the category name
     * @param documentId the identifier of the document to be written
     * @param references the identities of document to be considered
     */
    public synchronized void writeReferences(String category, String documentId, List<Reference> references)

    {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<>(1);
            categories.add(category);
        }
        writeReferences(categories, documentId, references);
    }

    /**
     * Write references from/to a document into this Document Repository
     * 
     * @param categories the category names
     * @param documentId the identifier of the document to be written
     * @param references the identities of document to be considered
     */
    public synchronized void writeReferences(Set<String> categories, String documentId, List<Reference> references)

    {
        if (documentId == null || documentId.length() == 0 || references == null)

        {
            return;
        }

        IndexWriter writer = null;
        try {
            writer = getRepository().getXRefWriter();
            // One project, derived from documentId, is stored on every reference in the list.
            String project = MetadataService.getProject(documentId);
            for (Reference reference : references) {
                org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();

                if (categories != null && categories.size() != 0) {

                    for (String category : categories) {
                        luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                                LuceneRepository.translateFieldType(true)));

                    }
                } else {
                    String category = ""; //$NON-NLS-1$
                    luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                            LuceneRepository.translateFieldType(true)));
                }

                luceneDoc.add(new Field("_FIELD_PROJECT", project, //$NON-NLS-1$
                        LuceneRepository.translateFieldType(true)));

                LuceneRepository.buildLuceneDoc(luceneDoc, reference);

                // buildLuceneDoc must already have added a _FIELD_SOURCE_ID field. Its value is
                // overwritten with documentId, so every reference in the list is stored as leaving
                // this document, whatever its own source id says.
                Field field = (Field) luceneDoc.getField("_FIELD_SOURCE_ID"); //$NON-NLS-1$
                field.setStringValue(documentId);
                writer.addDocument(luceneDoc);
            }
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Delete all references corresponding to the given context
     * 
     * @param context the metadata context
     */
    public synchronized void deleteReferences(MetadataContext context)

    {
        IndexWriter writer = null;
        try {

            // With no category or project filter, every reference is removed by deleting the xref
            // index files. The same wipe runs when the filtered delete throws an IOException.
            if (context == null || (context.getCategories() == null && context.getProjectNames() == null)) {
                // cleaning complete xref
                deleteAll(".xref"); //$NON-NLS-1$

            } else {

                writer = getRepository().getXRefWriter();

                Query query = getContextQuery(context);

                writer.deleteDocuments(new Query[] { query });

                writer.close();
            }

        } catch (IOException e) {
            // the writer lets go of the index before its files are removed
            LuceneRepository.rollbackQuietly(writer);
            // cleaning completly
            deleteAll(".xref"); //$NON-NLS-1$

            MetaPlugin.logError(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }

    }

    /**
     * Delete references in/out to the given list of documents
     * 
     * @param documentIds the identities of document to be considered
     */
    public synchronized void deleteReferences(Set<String> documentIds)

    {
        MetadataContext context = new MetadataContext((String) null, null);
        deleteReferences(context, documentIds);
    }

    /**
     * Delete references in/out to the given list of documents on the specified category
     * 
     * @param category the category name
     * @param documentIds the identities of document to be considered
     */
    public synchronized void deleteReferences(String category, Set<String> documentIds)

    {
        MetadataContext context = new MetadataContext(category, null);
        deleteReferences(context, documentIds);
    }

    /**
     * Delete references in/out to the given list of documents on the specified metadata context
     * 
     * @param context the metadata context
     * @param documentIds the identities of document to be considered
     */
    public synchronized void deleteReferences(MetadataContext context, Set<String> documentIds)

    {
        if (documentIds == null || documentIds.size() == 0)

        {
            return;
        }

        IndexWriter writer = null;
        try {

            Set<String> pageIds = new HashSet<>(IndexSearcher.getMaxClauseCount());
            for (Iterator<String> iterator = documentIds.iterator(); iterator.hasNext();) {
                String documentId = iterator.next();
                boolean isLast = !iterator.hasNext();
                pageIds.add(documentId);
                if (isLast || pageIds.size() == IndexSearcher.getMaxClauseCount()) {
                    // Only references whose source is one of the ids are removed. References
                    // reaching these documents from elsewhere remain. Each page opens and closes
                    // its own writer.
                    Query query = getReferenceQuery(context, pageIds, _SUB_REF);
                    pageIds = new HashSet<>(IndexSearcher.getMaxClauseCount());
                    writer = getRepository().getXRefWriter();
                    writer.deleteDocuments(new Query[] { query });
                    writer.close();
                }
            }

        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Delete references in/out to the given document
     * 
     * @param documentId the identity of document to be considered
     */
    public synchronized void deleteReferences(String documentId)

    {
        MetadataContext context = new MetadataContext((String) null, null);
        deleteReferences(context, documentId);
    }

    /**
     * Delete references in/out to the given document on the specified category
     * 
     * @param category the category name
     * @param documentId the identity of document to be considered
     */
    public synchronized void deleteReferences(String category, String documentId)

    {
        MetadataContext context = new MetadataContext(category, null);
        deleteReferences(context, documentId);
    }

    /**
     * Delete references in/out to the given document on the specified metadata context
     * 
     * @param context the metadata context
     * @param documentId the identity of document to be considered
     */
    public synchronized void deleteReferences(MetadataContext context, String documentId)

    {
        if (documentId == null || documentId.length() == 0)

        {
            return;
        }

        // Only references whose source is documentId are removed; references pointing at it
        // remain.
        Query query = getReferenceQuery(context, documentId, _SUB_REF);

        IndexWriter writer = null;
        try {
            writer = getRepository().getXRefWriter();

            writer.deleteDocuments(new Query[] { query });
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Merge references corresponding to the given list of documents
     * 
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a set of document
     */
    public synchronized Set<String> readMergedReferences(Set<String> documentIds, int direction) {
        MetadataContext context = new MetadataContext((String) null, null);
        return readMergedReferences(context, documentIds, direction);
    }

    /**
     * Merge references corresponding to the given list of documents on the specified category
     * 
     * @param category the category name
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a set of document
     */
    public synchronized Set<String> readMergedReferences(String category, Set<String> documentIds, int direction) {
        MetadataContext context = new MetadataContext(category, null);
        return readMergedReferences(context, documentIds, direction);
    }

    /**
     * Merge references corresponding to the given list of documents on the specified metadata context
     * 
     * @param context the metadata context
     * @param documentIds the identities of document to be considered
     * @param direction the direction can be in {@link #_SUB_REF} or {@link #_SUPER_REF}
     * @return a set of document
     */
    public synchronized Set<String> readMergedReferences(MetadataContext context, Set<String> documentIds,
            int direction) {
        if (documentIds == null || documentIds.size() == 0)

        {
            return Collections.emptySet();
        }

        if (direction != _SUB_REF && direction != _SUPER_REF) {
            return Collections.emptySet();
        }

        Set<String> allReferences = new HashSet<>();

        IndexReader reader = null;
        try {
            if (!indexReaderExists(getRepository().getXRefDirectory())) {
                return allReferences;
            }
            reader = DirectoryReader.open(getRepository().getXRefDirectory());

            IndexSearcher searcher = new IndexSearcher(reader);

            Set<String> pageIds = new HashSet<>(IndexSearcher.getMaxClauseCount());
            Query query = null;
            for (Iterator<String> iterator = documentIds.iterator(); iterator.hasNext();) {
                String documentId = iterator.next();
                boolean isLast = !iterator.hasNext();
                pageIds.add(documentId);
                if (isLast || pageIds.size() == IndexSearcher.getMaxClauseCount()) {

                    query = getReferenceQuery(context, pageIds, direction);

                    ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
                    pageIds = new HashSet<>(IndexSearcher.getMaxClauseCount());
                    for (ScoreDoc hit : hits) {
                        StoredFields storedFields = searcher.storedFields();
                        org.apache.lucene.document.Document luceneDoc = storedFields.document(hit.doc);
                        // The merged set collects the opposite end of each matching reference. For
                        // _SUB_REF these are the targets of references leaving the given
                        // documents; for _SUPER_REF, the sources of references reaching them. Ids
                        // repeated across hits or pages appear once.
                        if (direction == _SUB_REF) {
                            allReferences.add(
                                    luceneDoc.get("_FIELD_TARGET_ID")); //$NON-NLS-1$

                        } else if (direction == _SUPER_REF) {
                            allReferences.add(
                                    luceneDoc.get("_FIELD_SOURCE_ID")); //$NON-NLS-1$
                        }
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            IOUtils.closeWhileHandlingException(reader);
        }
        return allReferences;
    }

    /**
     * Write references into the Repository
     * 
     * @param category the category name
     * @param references the list of references to be written into the metadata repository
     */
    public synchronized void writeReferences(String category, List<Reference> references) {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<>(1);
            categories.add(category);
        }
        writeReferences(categories, references);
    }

    /**
     * Write references into the Repository
     * 
     * @param categories the category names
     * @param references the list of references to be written into the metadata repository
     */
    public synchronized void writeReferences(Set<String> categories, List<Reference> references) {
        if (references == null) {
            return;
        }

        IndexWriter writer = null;
        try {
            writer = getRepository().getXRefWriter();
            for (Reference reference : references) {
                // The project comes from each reference's own source id, because here no key
                // overrides the source.
                String project = MetadataService.getProject(reference.getSourceId());
                org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();
                if (categories != null && categories.size() != 0) {
                    for (String category : categories) {
                        luceneDoc.add(new Field("_FIELD_CATEGORY", //$NON-NLS-1$
                                category, LuceneRepository.translateFieldType(true)));
                    }
                } else {
                    String category = ""; //$NON-NLS-1$
                    luceneDoc.add(new Field("_FIELD_CATEGORY", //$NON-NLS-1$
                            category, LuceneRepository.translateFieldType(true)));
                }
                luceneDoc.add(new Field("_FIELD_PROJECT", project, //$NON-NLS-1$
                        LuceneRepository.translateFieldType(true)));
                LuceneRepository.buildLuceneDoc(luceneDoc, reference);
                writer.addDocument(luceneDoc);
            }
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Write references into the Repository
     * 
     * @param category the category name
     * @param reference the list of references to be written into the metadata repository
     */
    public synchronized void writeReference(String category, Reference reference) {
        Set<String> categories = null;
        if (category != null && category.length() > 0) {
            categories = new HashSet<>(1);
            categories.add(category);
        }
        writeReference(categories, reference);
    }

    /**
     * Write references into the Repository
     * 
     * @param categories the category names
     * @param reference the list of references to be written into the metadata repository
     */
    public synchronized void writeReference(Set<String> categories, Reference reference) {
        if (reference == null) {
            return;
        }

        IndexWriter writer = null;
        try {
            writer = getRepository().getXRefWriter();
            String project = MetadataService.getProject(reference.getSourceId());
            org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();
            if (categories != null && categories.size() != 0) {
                for (String category : categories) {
                    luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                            LuceneRepository.translateFieldType(true)));
                }
            } else {
                String category = ""; //$NON-NLS-1$
                luceneDoc.add(new Field("_FIELD_CATEGORY", category, //$NON-NLS-1$
                        LuceneRepository.translateFieldType(true)));
            }
            luceneDoc.add(new Field("_FIELD_PROJECT", project, //$NON-NLS-1$
                    LuceneRepository.translateFieldType(true)));
            LuceneRepository.buildLuceneDoc(luceneDoc, reference);
            writer.addDocument(luceneDoc);
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
            throw Util.rethrow(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Delete references from the Repository, in groups of at most the maximum boolean clause count
     * 
     * @param references the list of references to be deleted from the Repository
     */
    public synchronized void deleteReferences(List<Reference> references) {
        if (references == null) {
            return;
        }

        Set<String> referenceIds = new HashSet<>();
        int index;
        IndexWriter writer = null;
        try {
            writer = getRepository().getXRefWriter();
            List<Query> queries = new ArrayList<>();

            index = 0;
            for (Iterator<Reference> iterator = references.iterator(); iterator.hasNext();) {
                index += 1;
                Reference reference = iterator.next();
                boolean isLast = !iterator.hasNext();
                String referenceId = reference.getId();
                // A reference id already seen adds no second query, since the first query already
                // removes every entry that would match.
                if (!referenceIds.contains(referenceId)) {
                    referenceIds.add(referenceId);
                    String sourceId = reference.getSourceId();
                    String targetId = reference.getTargetId();
                    // Matching is by source and target only. Every stored reference between the
                    // same two documents is deleted, in any category and whatever its id.
                    BooleanQuery.Builder builder = new BooleanQuery.Builder();
                    builder.add(new TermQuery(new Term("_FIELD_SOURCE_ID", sourceId)), Occur.MUST); //$NON-NLS-1$
                    builder.add(new TermQuery(new Term("_FIELD_TARGET_ID", targetId)), Occur.MUST); //$NON-NLS-1$
                    queries.add(builder.build());
                }
                // A batch is flushed when the list ends or after the maximum clause count of
                // references, which bounds each deleteDocuments call to that many queries. index
                // counts every reference visited, including repeated ids that added no query.
                if (index > 0 && (isLast || index == BooleanQuery.getMaxClauseCount())) {
                    writer.deleteDocuments(queries.toArray(new Query[queries.size()]));
                    queries = new ArrayList<>();
                    index = 0;
                }
            }
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Delete a reference from the Repository
     * 
     * @param reference the references to be deleted from the Repository
     */
    public synchronized void deleteReference(Reference reference) {
        if (reference == null) {
            return;
        }

        IndexWriter writer = null;
        try {
            writer = getRepository().getXRefWriter();

            // Matching is by source and target only. Every stored reference between these two
            // documents is removed, not just the one with this reference's id.
            Term sourceTerm = new Term("_FIELD_SOURCE_ID", reference.getSourceId()); //$NON-NLS-1$
            Term targetTerm = new Term("_FIELD_TARGET_ID", reference.getTargetId()); //$NON-NLS-1$
            BooleanQuery.Builder builder = new BooleanQuery.Builder();

            builder.add(new TermQuery(sourceTerm), Occur.MUST);
            builder.add(new TermQuery(targetTerm), Occur.MUST);

            writer.deleteDocuments(new Query[] { builder.build() });
            writer.close();
        } catch (IOException e) {
            MetaPlugin.logError(e);
        } finally {
            LuceneRepository.rollbackQuietly(writer);
        }
    }

    /**
     * Delete all directory corresponding to the given data or xref directory
     * 
     * @param directory the directory to cleanup
     */
    private void deleteAll(String directory)

    {
        // Only ".dat" and ".xref" are accepted, and any other name does nothing. Only files
        // directly inside that folder under the plugin state location are deleted. A missing
        // folder (listFiles gives null) is a no-op, and the result of each delete is ignored.
        File metaDirectory = MetaPlugin.getDefault().getStateLocation().toFile();
        if (".dat".equals(directory) //$NON-NLS-1$
                || ".xref".equals(directory)) { //$NON-NLS-1$
            File dataDirectory = new File(metaDirectory, directory);
            File[] dataFiles = dataDirectory.listFiles();
            if (dataFiles == null) {
                return;
            }
            for (File dataFile : dataFiles) {
                dataFile.delete();
            }
        } else {
            return;
        }
    }

    private Query getDocumentQuery(String documentId) {

        // tokens: project, package, name, meta type, type
        String[] tokens = MetadataService.getTokens(documentId);

        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        // getTokens must return at least five tokens, in the order project, package, name, meta
        // type, type. Project, name and type are always required. Package and meta type are added
        // only when non-empty. For tokens {"p", "", "n", "", "t"} the query has three MUST
        // clauses.
        Term projectTerm = new Term("_FIELD_PROJECT", tokens[0]); //$NON-NLS-1$
        builder.add(new TermQuery(projectTerm), Occur.MUST);
        if (tokens[1].length() > 0) {
            Term packageTerm = new Term("_FIELD_PACKAGE", //$NON-NLS-1$
                    tokens[1]);
            builder.add(new TermQuery(packageTerm), Occur.MUST);
        }
        Term nameTerm = new Term("_FIELD_NAME", tokens[2]); //$NON-NLS-1$
        builder.add(new TermQuery(nameTerm), Occur.MUST);
        if (tokens[3].length() > 0) {
            Term metaTypeTerm = new Term("_FIELD_META_TYPE", tokens[3]); //$NON-NLS-1$
            builder.add(new TermQuery(metaTypeTerm), Occur.MUST);
        }
        Term typeTerm = new Term("_FIELD_TYPE", tokens[4]); //$NON-NLS-1$
        builder.add(new TermQuery(typeTerm), Occur.MUST);
        BooleanQuery query = builder.build();
        return query;
    }

    /**
     * This selects references whose source (_SUB_REF) or target (_SUPER_REF) is documentId,
     * narrowed by the context. Callers must pass one of those two directions, or the term stays
     * null.
     */
    private Query getReferenceQuery(MetadataContext context, String documentId, int direction) {

        Query query = null;

        Query contextQuery = getContextQuery(context);

        Term term = null;

        if (direction == _SUB_REF) {
            term = new Term("_FIELD_SOURCE_ID", documentId); //$NON-NLS-1$
        } else if (direction == _SUPER_REF) {
            term = new Term("_FIELD_TARGET_ID", documentId); //$NON-NLS-1$
        }
        // Against a match-all context the reference term alone gives the same hits. Wrapping it
        // with the MatchAllDocsQuery would only add a clause.
        if (!(contextQuery instanceof MatchAllDocsQuery)) {

            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(contextQuery, Occur.MUST);
            builder.add(new TermQuery(term), Occur.MUST);
            query = builder.build();

        } else {
            query = new TermQuery(term);
        }

        return query;
    }

    /**
     * This builds one SHOULD clause per id, so a set larger than the searcher's maximum clause
     * count cannot be expressed and yields null instead. The paging callers never pass more ids
     * than that limit. direction must be _SUB_REF or _SUPER_REF, otherwise the term stays null.
     */
    private Query getReferenceQuery(MetadataContext context, Set<String> documentIds, int direction) {

        if (documentIds.size() > IndexSearcher.getMaxClauseCount()) {
            return null;
        }

        Query contextQuery = getContextQuery(context);

        BooleanQuery.Builder documentsBuilder = new BooleanQuery.Builder();

        for (String documentId : documentIds) {
            Term term = null;
            if (direction == _SUB_REF) {
                term = new Term("_FIELD_SOURCE_ID", documentId); //$NON-NLS-1$
            } else if (direction == _SUPER_REF) {
                term = new Term("_FIELD_TARGET_ID", documentId); //$NON-NLS-1$
            }
            documentsBuilder.add(new TermQuery(term), Occur.SHOULD);
        }
        BooleanQuery documentsQuery = documentsBuilder.build();

        BooleanQuery query = null;

        if (!(contextQuery instanceof MatchAllDocsQuery)) {

            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            builder.add(contextQuery, Occur.MUST);
            builder.add(documentsQuery, Occur.MUST);
            query = builder.build();
        } else {
            query = documentsQuery;
        }

        return query;
    }
}
