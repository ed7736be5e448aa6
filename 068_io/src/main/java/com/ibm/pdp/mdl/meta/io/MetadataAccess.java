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
import org.apache.lucene.document.Field.Index;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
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

/**
 * Metadata Access for writing/reading
 * 
 *
 */
public class MetadataAccess {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String _METADATA_LOCATION_SUFFIX = "location";
	/**
	 * These are the direction values accepted by the reference methods. _SUB_REF matches on source
	 * id. Any value other than these two gives an empty result or 0.
	 */
	public static final int _SUB_REF = 0;
	public static final int _SUPER_REF = 1;
	
	/**
	 * The extension "." plus the suffix, giving ".location".
	 */
	private static final String _METADATA_LOCATION_EXTENSION = "." + _METADATA_LOCATION_SUFFIX;
	private static LuceneRepository _luceneRepository = null;
	private static MetadataAccess _instance = null;
	
	/**
	 * 
	 * @return MetadataAccess
	 */
	public static synchronized MetadataAccess getMetadataAccess() {
		// The instance is created lazily on first call. It keeps no state of its own; the
		// repository is held in a static field.
		if(_instance == null )
			_instance = new MetadataAccess();
		return _instance;
	}
	
	/**
	 * Get context query
	 * 
	 * @return Query
	 */
	private static Query getContextQuery(MetadataContext context_) {
		
		// A null context, or one whose categories and project names are both null, matches every
		// entry. getReferenceQuery tests for MatchAllDocsQuery to decide whether to add the
		// context clause at all, so this return type matters.
		if(context_ == null || (context_.getCategories() == null && context_.getProjectNames() == null)){
			return new MatchAllDocsQuery();
		}
		

		Query query = null;
		Query categoryQuery = null;
		Query projectQuery = null;
		
		// Build Category sub-query
		Set<String> categories = context_.getCategories();
		if(categories != null){
			if(categories.size() > 1){
				BooleanQuery booleanQuery = new BooleanQuery();
				// Iterate over categories and add it to query
				for(String category : context_.getCategories()){
					Query singleQuery = getCategoryQuery(category);
					// An entry can carry several category fields. The context operator decides
					// whether it needs every listed category (MUST) or any one of them (SHOULD).
					booleanQuery.add(singleQuery, context_.getOperator());
				}
				categoryQuery = booleanQuery;
			}else if(categories.size() == 1){
				categoryQuery = getCategoryQuery(categories.iterator().next());
			}else{ // empty
				// An empty category set is not "no filter". It matches only entries stored with
				// the empty category, which is what every write method stores when given no
				// category.
				categoryQuery = getCategoryQuery("");
			}
		}
		
		// Build project sub-query for all projects
		Set<String> projectNames = context_.getProjectNames();
		if(projectNames != null){
			if(projectNames.size() > 1){
				BooleanQuery booleanQuery = new BooleanQuery();
				// Iterate over projects and add it to query
				for(String projectName : projectNames){
					Term projectTerm = new Term("_FIELD_PROJECT", projectName);
					// Projects are always alternatives, whatever the context operator.
					booleanQuery.add(new TermQuery(projectTerm), Occur.SHOULD);
				}
				projectQuery = booleanQuery;
			}else if(projectNames.size() == 1){
				Term projectTerm = new Term("_FIELD_PROJECT", projectNames.iterator().next());
				projectQuery = new TermQuery(projectTerm);
			}else{ // empty
				// An empty project set likewise matches only entries whose project field is the
				// empty string.
				Term projectTerm = new Term("_FIELD_PROJECT", "");
				projectQuery = new TermQuery(projectTerm);
			}
		}

		// Match Category and Projects
		if(projectQuery != null && categoryQuery != null){
			BooleanQuery booleanQuery = new BooleanQuery();
			booleanQuery.add(categoryQuery, Occur.MUST);
			booleanQuery.add(projectQuery, Occur.MUST);
			query = booleanQuery;
		}else if(categoryQuery != null){
			query = categoryQuery;
		}else if(projectQuery != null){
			query = projectQuery;
		}
		
		return query;
	}

	/**
	 * 
	 * @param category_ = the category
	 * @return Query
	 */
	private static Query getCategoryQuery(String category_) {
		Query query = null;
		boolean wildCar = false;
		char c;
		// The loop stops at the first '*' or '?'. One such character anywhere turns the whole
		// value into a wildcard pattern, so a category containing them literally is never matched
		// exactly.
		for(int i = 0; i < category_.length() && !wildCar; i++){
			c = category_.charAt(i);
			wildCar = (c == '*' || c == '?'); 
		}
			
		if(wildCar){
			query = new WildcardQuery(new Term("_FIELD_CATEGORY", category_));
		}else{
			// An exact match works because the write methods index categories NOT_ANALYZED, so the
			// stored term equals the written string.
			query = new TermQuery(new Term("_FIELD_CATEGORY", category_));
		}
		return query;
	}

	
	/**
	 * Private constructor
	 */
	private MetadataAccess() {
	}
	
	/**
	 * Get repository
	 * 
	 * @return LuceneRepository
	 */
	private LuceneRepository getRepository(){
		// The repository is fetched once from LuceneRepository.getInstance() and reused by later
		// calls.
		if(_luceneRepository == null){
			_luceneRepository = LuceneRepository.getInstance();
		}
		return _luceneRepository;
	}

	/**
	 * Check if index reader exists
	 * 
	 * @param directory_
	 * @return
	 * @throws IOException
	 */
	private boolean indexReaderExists(Directory directory_) throws IOException {
		boolean exists = false;
		try{
			// Any exception, not only IOException, is read as "no index". Callers then return an
			// empty result instead of failing.
			exists = IndexReader.indexExists(directory_);
		}catch(Exception e){
			// Any failure is treated as a missing index
		}
		return exists;
	}
	
	
	/**
	 * Write specified location
	 * 
	 * @param directory_ - directory
	 * @param locationName_ - Location to add
	 */
	public synchronized void writeLocation(final File directory_, final String locationName_){
		if (directory_ == null){ 
			return;
		}
		if (locationName_ == null || locationName_.length() == 0){
			return;
		}
		// The marker file is the location name plus ".location" in directory_. For example, "proj"
		// gives "proj.location".
		File metadataFile = new File(directory_, locationName_ + _METADATA_LOCATION_EXTENSION);
		// An existing marker is left untouched. A creation failure is logged and rethrown.
		if(!metadataFile.exists()){
			try {
				metadataFile.createNewFile();
			} catch (IOException e) {
				MetaPlugin.logError(e);
				throw Util.rethrow(e);
			}
		}
	}
	
	/**
	 * Delete specified location
	 * 
	 * @param directory_ - directory
	 * @param locationName_ - Location to delete
	 */
	public synchronized void deleteLocation(final File directory_, final String locationName_){
		if (directory_ == null){ 
			return;
		}
		if (locationName_ == null || locationName_.length() == 0){
			return;
		}
		File metadataFile = new File(directory_, locationName_ + _METADATA_LOCATION_EXTENSION);
		// The result of delete is ignored, so a missing marker is not an error.
		metadataFile.delete();
	}

	/**
	 * Returns a collection of {@link Document}s matching the context.
	 * <p/>
	 * If both the context categories and projectNames collections are null then all the {@link Document}s are returned.
	 * 
	 * @param context_
	 * @return the collection of matching {@link Document}s.
	 */
	public synchronized List<Document> readDocuments(final MetadataContext context_){
		return readDocuments(context_, false);
	}
	
	/**
	 * Returns a collection of {@link Document}s matching the context.
	 * <p/>
	 * If both the context categories and projectNames collections are null then all the {@link Document}s are returned.
	 * 
	 * @param context_
	 * @param shallowMode_
	 * @return the collection of matching {@link Document}s.
	 */
	public synchronized List<Document> readDocuments(final MetadataContext context_, final boolean shallowMode_){

		List<Document> documents = new ArrayList<Document>();
		Query query = getContextQuery(context_);
		
		// An IOException here is logged. The documents built before the failure
		// are returned.
		try{
			// With no index yet, nothing has been written, so the result is empty.
			if(!indexReaderExists(getRepository().getDataDirectory())){
				return documents;
			}
			// The reader is opened read-only and must stay open until searcher.doc has read every
			// hit.
			IndexReader reader = IndexReader.open(getRepository().getDataDirectory(), true);
			try {
            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);

			for (ScoreDoc hit : hits){
                org.apache.lucene.document.Document luceneDoc = searcher.doc(hit.doc);
				Document document = null;
				if(shallowMode_){
					document = MetaFactory.eINSTANCE.createShallowDocument();
				}else{
					document = MetaFactory.eINSTANCE.createDocument();
				}
				LuceneRepository.buildDocument(document, luceneDoc);
				// Each document read is also registered with MetaFactory under its own id.
				MetaFactory.eINSTANCE.putDocument(document.getId(), document);
				documents.add(document);
			}
			} finally {
				reader.close();
			}
		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return documents;
	}
	
	/**
	 * Returns a collection of {@link Document} matching the query
	 * 
	 * @param query_
	 * @return the collection of matching {@link Document}s.
	 */
	public synchronized List<Document> queryDocuments(final Query query_){
		
		if(query_ == null){
			// A null query returns an immutable empty list. Other paths return a new ArrayList.
			return Collections.emptyList();
		}

		// An IOException below is logged, and a partial list can be returned.
		List<Document> documents = new ArrayList<Document>();
		try{
			if(! indexReaderExists(getRepository().getDataDirectory())){
				return documents;
			}
			IndexReader reader = IndexReader.open(getRepository().getDataDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query_);

			for (ScoreDoc hit : hits){
                org.apache.lucene.document.Document luceneDoc = searcher.doc(hit.doc);
				Document document = MetaFactory.eINSTANCE.createDocument();
				LuceneRepository.buildDocument(document, luceneDoc);
				MetaFactory.eINSTANCE.putDocument(document.getId(), document);
				documents.add(document);
			}
			reader.close();
		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return documents;
	}
	
	/**
	 * Returns the {@link Document} matching the document ID.
	 * 
	 * @param documentId_
	 * @return the matching {@link Document} or null if not found
	 */
	public synchronized Document readDocument(final String documentId_){
		
		Document document = null;
		
		// A null or empty id returns null without touching the index.
		if(documentId_ == null || documentId_.length() == 0){
			return document;
		}

		Query query = getDocumentQuery(documentId_);
		
		try{
			if(!indexReaderExists(getRepository().getDataDirectory())){
				return document;
			}
			IndexReader reader = IndexReader.open(getRepository().getDataDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);

			// Zero or several matches both yield null. Only a unique match builds a document.
			if (hits.length == 1){
                ScoreDoc hit = hits[0];
                org.apache.lucene.document.Document luceneDoc = searcher.doc(hit.doc);
				document = MetaFactory.eINSTANCE.createDocument();
				LuceneRepository.buildDocument(document, luceneDoc);
				// The document is registered under the requested id, not under document.getId().
				MetaFactory.eINSTANCE.putDocument(documentId_, document);
			}
			reader.close();
		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return document;
	}
	
	/**
	 * Writes a collection of {@link Document}s in the repository using in each {@link Document} same optional category.
	 * 
	 * <ul>
	 * <li>category_ = the source category value</li>
	 * <li>documents_ = the {@link Document} to write in the repository</li>
	 * </ul>
	 * 
	 * @param category_
	 * @param documents_
	 */
	public synchronized void writeDocuments(final String category_, final List<Document> documents_){
		Set<String> categories = null;
		// A null or empty category becomes a null set, so the document is stored with the empty
		// category.
		if(category_ != null && category_.length() > 0){
			categories = new HashSet<String>(1);
			categories.add(category_);
		}
		writeDocuments(categories, documents_);
	}
	
	/**
	 * Writes a collection of {@link Document}s in the repository.
	 * 
	 * <ul>
	 * <li>categories_ = optional categories</li>
	 * <li>documents_ = the {@link Document} to write in the repository</li>
	 * </ul>
	 * 
	 * @param categories_
	 * @param documents_
	 */
	public synchronized void writeDocuments(final Set<String> categories_, final List<Document> documents_){
		
		if(documents_ == null){
			return ;
		}
		
		try {
			// One writer serves the whole batch and is closed at the end. A failure is logged and
			// rethrown through Util.rethrow.
			IndexWriter writer = getRepository().getDataWriter();
			try {

			for (Document document : documents_){
				org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();
				// Without categories, the entry still gets an empty category field. That is what
				// an empty category set in a MetadataContext matches.
				if(categories_ == null || categories_.size() == 0){
					String category = "";
					luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
				}else{
					for(String category : categories_){
						luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
					}
				}
				LuceneRepository.buildLuceneDoc(luceneDoc, document);
				writer.addDocument(luceneDoc);	
			}
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			MetaPlugin.logError(e);
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * Writes the {@link Document} in the repository using specified optional category.
	 * 
	 * <ul>
	 * <li>category_ = the source category value</li>
	 * <li>document_ = the {@link Document} to write in the repository</li>
	 * </ul>
	 * 
	 * @param category_
	 * @param document_
	 */
	public synchronized void writeDocument(final String category_, final Document document_){
		Set<String> categories = null;
		// A null or empty category becomes a null set, so the document is stored with the empty
		// category.
		if(category_ != null && category_.length() > 0){
			categories = new HashSet<String>(1);
			categories.add(category_);
		}
		writeDocument(categories, document_);
	}
	
	/**
	 * Writes the {@link Document} in the repository using specified optional categories.
	 * 
	 * <ul>
	 * <li>categories_ = optional categories</li>
	 * <li>document_ = the {@link Document} to write in the repository</li>
	 * </ul>
	 * 
	 * @param categories_
	 * @param document_
	 */
	public synchronized void writeDocument(final Set<String> categories_, final Document document_){
		
		if(document_ == null){
			return ;
		}
		
		try {
			IndexWriter writer = getRepository().getDataWriter();

			org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();
			if(categories_ == null || categories_.size() == 0){
				String category = "";
				luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
			}else{
				for(String category : categories_){
					luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
				}
			}
			LuceneRepository.buildLuceneDoc(luceneDoc, document_);

			writer.addDocument(luceneDoc);	
			writer.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * Deletes each {@link Document} from the context.
	 * <p/>
	 * If both the context categories and projectNames collections are null then all the {@link Document}s are deleted.
	 * 
	 * @param context_
	 */
	public synchronized void deleteDocuments(final MetadataContext context_) {
		try {
			// An unfiltered context removes the data index files directly instead of deleting
			// through a writer.
			if(context_ == null || (context_.getCategories() == null && context_.getProjectNames() == null)){
				// Remove all model data
				deleteAll(".dat");
			}else{
				IndexWriter writer = getRepository().getDataWriter();
				Query query = getContextQuery(context_);
				writer.deleteDocuments(query);
				writer.close();
			}
		} catch (IOException ioe){
			// If the filtered delete fails, the whole data index is wiped as a fallback. A failure
			// therefore loses every document, not only the matching ones.
			deleteAll(".dat");
			MetaPlugin.logError(ioe);
		}
	}
	
	/**
	 * Deletes each {@link Document} refereneced by the given keys.
	 * 
	 * @param documentIds_ - the set of class memento keys
	 */
	public synchronized void deleteDocuments(final Set<String> documentIds_){
		
		if(documentIds_ == null || documentIds_.size() == 0)
			return;

		try {
			IndexWriter writer = getRepository().getDataWriter();

			for(String documentId : documentIds_){
				Query query = getDocumentQuery(documentId);
				writer.deleteDocuments(query);
			}

			writer.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
		}
	}
	
	/**
	 * Deletes the {@link Document} referenced by the key.
	 * 
	 * @param documentId_ - the given class memento keys
	 */
	public synchronized void deleteDocument(final String documentId_){
		if(documentId_ == null || documentId_.length() == 0)
			return;

		Query query = getDocumentQuery(documentId_);
		
		try {
			IndexWriter writer = getRepository().getDataWriter();

			try {
				writer.deleteDocuments(query);
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			MetaPlugin.logError(e);
		}
	}
	
	/**
	 * Counts the number of {@link Reference} for each given {@link Document} ID.
	 * 
	 * @param documentIds_
	 * @param direction_ 
	 * @return
	 */
	public synchronized Map<String, Integer> countReferences(final Set<String> documentIds_, final int direction_){
		// A context with null categories and projects matches references of every category and
		// project.
		MetadataContext context = new MetadataContext(null, null);
		return countReferences(context, documentIds_, direction_);
	}
	
	/**
	 * Counts the number of {@link Reference} for each given {@link Document} ID.
	 * 
	 * @param category_
	 * @param documentIds_
	 * @param direction_
	 * @return
	 */
	public synchronized Map<String, Integer> countReferences(final String category_, final Set<String> documentIds_, final int direction_){
		MetadataContext context = new MetadataContext(category_, null);
		return countReferences(context, documentIds_, direction_);
	}
	
	/**
	 * Counts the number of {@link Reference} for each given {@link Document} ID.
	 * <p/>
	 * If both the context categories and projectNames collections are null then all the {@link Reference}s are counted.
	 * 
	 * @param context_ - the {@link MetadataContext}
	 * @param documentIds_ - the set of {@link Document} IDs
	 * @param direction_ - direction
	 * @return the number of matching {@link Reference}s per {@link Document} ID.
	 */
	public synchronized Map<String, Integer> countReferences(final MetadataContext context_, final Set<String> documentIds_, final int direction_){
		
		if(documentIds_ == null || documentIds_.size() == 0){
			return Collections.emptyMap();
		}

		// Only _SUB_REF and _SUPER_REF are accepted. Any other direction returns an empty map.
		if(direction_ != MetadataAccess._SUB_REF && direction_ != MetadataAccess._SUPER_REF){
			return Collections.emptyMap();
		}
		
		Map<String, Integer> allRefCounts = new HashMap<String, Integer>();		

		try{
			// The early returns above give immutable empty maps. This path and the normal result
			// give a mutable HashMap.
			if(!indexReaderExists(getRepository().getXRefDirectory())){
				return allRefCounts;
			}
			IndexReader reader = IndexReader.open(getRepository().getXRefDirectory(), true);
			
			IndexSearcher searcher = new IndexSearcher(reader);

			for(String documentId : documentIds_){
				
				Query query = getReferenceQuery(context_, documentId, direction_);
				
                ScoreDoc[] hits = LuceneRepository.getHits(searcher, query); 

				// Store result in Map
				allRefCounts.put(documentId, hits.length);
			}
			
			reader.close();
		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return allRefCounts;
	}

	/**
	 * Returns the number of {@link Reference} associated to the document with the
	 * given ID.
	 * 
	 * @param documentId_ - the learn document ID
	 * @param direction_ - direction
	 * @return the number of matching {@link Reference}s.
	 */
	public synchronized int countReferences(final String documentId_, final int direction_){
		MetadataContext context = new MetadataContext(null, null);
		return countReferences(context, documentId_, direction_);
	}
	
	/**
	 * Returns the number of {@link Reference} associated to the document with the
	 * given ID.
	 * 
	 * @param category_ - category
	 * @param documentId_ - the learn document ID
	 * @param direction_ - direction
	 * @return the number of matching {@link Reference}s.
	 */
	public synchronized int countReferences(final String category_, final String documentId_, final int direction_){
		MetadataContext context = new MetadataContext(category_, null);
		return countReferences(context, documentId_, direction_);
	}
	
	/**
	 * Returns the number of {@link Reference} associated to the document with the
	 * given ID.
	 * <p/>
	 * If both the context categories and projectNames collections are null then all the {@link Reference}s are counted.
	 * 
	 * @param context_ - the {@link MetadataContext}
	 * @param documentId_ - the learn document ID
	 * @param direction_ - direction
	 * @return the number of matching {@link Reference}s.
	 */
	public synchronized int countReferences(final MetadataContext context_, final String documentId_, final int direction_){
		
		if(documentId_ == null || documentId_.length() == 0){
			return 0;
		}

		// Any direction other than _SUB_REF or _SUPER_REF counts as 0.
		if(direction_ != MetadataAccess._SUB_REF && direction_ != MetadataAccess._SUPER_REF){
			return 0;
		}
		
		int refCount = 0;
		
		Query query = getReferenceQuery(context_, documentId_, direction_);
		
		try{
			if(!indexReaderExists(getRepository().getXRefDirectory())){
				return 0;
			}
			IndexReader reader = IndexReader.open(getRepository().getXRefDirectory(), true);

	        IndexSearcher searcher = new IndexSearcher(reader);
			
	        ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
	        
			refCount = hits.length;
			
			reader.close();

		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return refCount;
	}

	/**
	 * Collects all references. Key = sourceId, Container= collection
	 * <p/>
	 * If both the context categories and projectNames collections are null then all the {@link Reference}s are returned.
	 * 
	 * @return Map<String, List<Reference>>
	 */
	public synchronized Map<String, List<Reference>> readReferences(final MetadataContext context_) {

		Map<String, List<Reference>> allReferences = new HashMap<String, List<Reference>>();	
		Query query = getContextQuery(context_);
		
		// An IOException here is logged. The references grouped so far are
		// returned.
		try{
			if(!indexReaderExists(getRepository().getXRefDirectory())){
				return allReferences;
			}
			IndexReader reader = IndexReader.open(getRepository().getXRefDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);

			for (ScoreDoc hit : hits){
                org.apache.lucene.document.Document luceneDoc = searcher.doc(hit.doc);
				Reference reference = MetaFactory.eINSTANCE.createReference();
				LuceneRepository.buildReference(reference, luceneDoc);
				// Entries are grouped by source id here, whatever the context.
				List<Reference> references = allReferences.get(reference.getSourceId());
				if(references == null){
					references = new ArrayList<Reference>(1);
					allReferences.put(reference.getSourceId(), references);
				}
				references.add(reference);
			}
			reader.close();
		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return allReferences;
	}
	
	/**
	 * Get references of tree IDS
	 * 
	 * @param documentIds_ set of documentIds
	 * @param direction_ direction
	 * @return a map of references
	 */
	public synchronized Map<String, List<Reference>> readReferences(final Set<String> documentIds_, final int direction_) {
		MetadataContext context = new MetadataContext(null, null);
		return readReferences(context, documentIds_, direction_);
	}

	/**
	 * Get references of tree IDS
	 * 
	 * @param category_ 
	 * @param documentIds_ set of documentIds
	 * @param direction_ direction
	 * @return a map of references
	 */
	public synchronized Map<String, List<Reference>> readReferences(final String category_, final Set<String> documentIds_, final int direction_) {
		MetadataContext context = new MetadataContext(category_, null);
		return readReferences(context, documentIds_, direction_);
	}
	
	/**
	 * Get references of tree IDS where @param direction_ is the result key id (source or target)
	 * <p/>
	 * If both the context categories and projectNames collections are null then the {@link Reference}s of all categories and projects are returned.
	 * 
	 * @param documentIds_ set of documentIds
	 * @param direction_ direction
	 * @return a map of references ie {(source id) of sub-ref or (target id) of super-ref, List(Reference)}.
	 */
	public synchronized Map<String, List<Reference>> readReferences(final MetadataContext context_, final Set<String> documentIds_, final int direction_) {
		
		if(documentIds_ == null || documentIds_.size() == 0){
			return Collections.emptyMap();
		}

		if(direction_ != MetadataAccess._SUB_REF && direction_ != MetadataAccess._SUPER_REF){
			return Collections.emptyMap();
		}
		
		Map<String, List<Reference>> allReferences = new HashMap<String, List<Reference>>();		

		try{
			if(!indexReaderExists(getRepository().getXRefDirectory())){
				return allReferences;
			}
			IndexReader reader = IndexReader.open(getRepository().getXRefDirectory(), true);
			
			IndexSearcher searcher = new IndexSearcher(reader);

			try {
			// Ids are queried in pages of at most getMaxClauseCount(). A page is flushed when it
			// is full or at the last id. For example, with a limit of 1024 and 2500 ids, three
			// queries run with 1024, 1024 and 452 ids.
			Set<String> pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
			for(Iterator<String> iterator = documentIds_.iterator(); iterator.hasNext();){
				final String documentId = iterator.next();
				final boolean isLast = ! iterator.hasNext();

				pageIds.add(documentId);
				if(isLast || (pageIds.size() == BooleanQuery.getMaxClauseCount())){
					final Query query = getReferenceQuery(context_, pageIds, direction_);
					final ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			        
			        // Reset page items
			        pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
					
			        // Hits of every page accumulate into the same map and lists.
			        for (ScoreDoc hit : hits){
                        org.apache.lucene.document.Document luceneDoc = searcher.doc(hit.doc);
						Reference reference = MetaFactory.eINSTANCE.createReference();
						LuceneRepository.buildReference(reference, luceneDoc);
						
						String keyId = null;
						// The result key is the end that was queried: the source id for _SUB_REF
						// and the target id for _SUPER_REF. Each key is therefore one of the
						// requested ids.
						if(direction_ == MetadataAccess._SUB_REF){
							keyId = reference.getSourceId();
						}else if(direction_ == MetadataAccess._SUPER_REF){
							keyId = reference.getTargetId();
						}

						List<Reference> references = allReferences.get(keyId);
						if(references == null){
							references = new ArrayList<Reference>(1);
							allReferences.put(keyId, references);
						}
						references.add(reference);
					}
				}
			}
			} finally {
				reader.close();
			}
		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return allReferences;
	}

	
	/**
	 * Returns a collection of {@link Reference}s associated to the document with the
	 * given ID.
	 * 
	 * @param documentId_ - the learn document ID
	 * @param direction_ - direction
	 * @return the collection of matching {@link Reference}s.
	 */
	public synchronized List<Reference> readReferences(final String documentId_, final int direction_){
		MetadataContext context = new MetadataContext(null, null);
		return readReferences(context, documentId_, direction_);
	}
	
	/**
	 * Returns a collection of {@link Reference}s associated to the document with the
	 * given ID.
	 * 
	 * @param category_
	 * @param documentId_ - the learn document ID
	 * @param direction_ - direction
	 * @return the collection of matching {@link Reference}s.
	 */
	public synchronized List<Reference> readReferences(final String category_, final String documentId_, final int direction_){
		MetadataContext context = new MetadataContext(category_, null);
		return readReferences(context, documentId_, direction_);
	}
	
	/**
	 * Returns a collection of {@link Reference}s associated to the document with the
	 * given ID.
	 * <p/>
	 * If both the context categories and projectNames collections are null then the {@link Reference}s of all categories and projects are returned.
	 * 
	 * @param context_ - the {@link MetadataContext}
	 * @param documentId_ - the learn document ID
	 * @param direction_ - direction
	 * @return the collection of matching {@link Reference}s.
	 */
	public synchronized List<Reference> readReferences(final MetadataContext context_, final String documentId_, final int direction_){
		
		if(documentId_ == null || documentId_.length() == 0){
			return Collections.emptyList();
		}

		if(direction_ != MetadataAccess._SUB_REF && direction_ != MetadataAccess._SUPER_REF){
			return Collections.emptyList();
		}
		
		List<Reference> references = new ArrayList<Reference>();
		
		Query query = getReferenceQuery(context_, documentId_, direction_);
		
		try{
			if(!indexReaderExists(getRepository().getXRefDirectory())){
				return references;
			}
			IndexReader reader = IndexReader.open(getRepository().getXRefDirectory(), true);

	        IndexSearcher searcher = new IndexSearcher(reader);
			
	        ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
	        
			for (ScoreDoc hit : hits){
                org.apache.lucene.document.Document luceneDoc = searcher.doc(hit.doc);
				Reference reference = MetaFactory.eINSTANCE.createReference();
				LuceneRepository.buildReference(reference, luceneDoc);
				references.add(reference);
			}
			reader.close();

		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return references;
	}
	
	/**
	 * Returns a collection of {@link Reference} matching the query
	 * 
	 * @param query_
	 * @return the collection of matching {@link Reference}s.
	 */
	public synchronized List<Reference> queryReferences(final Query query_){
		
		// A null query returns an immutable empty list.
		if(query_ == null){
			return Collections.emptyList();
		}

		List<Reference> references = new ArrayList<Reference>();
		try{
			if(!indexReaderExists(getRepository().getXRefDirectory())){
				return references;
			}
			IndexReader reader = IndexReader.open(getRepository().getXRefDirectory(), true);
            IndexSearcher searcher = new IndexSearcher(reader);

            ScoreDoc[] hits = LuceneRepository.getHits(searcher, query_);

			for (ScoreDoc hit : hits){
                org.apache.lucene.document.Document luceneDoc = searcher.doc(hit.doc);
				Reference reference = MetaFactory.eINSTANCE.createReference();
				LuceneRepository.buildReference(reference, luceneDoc);
				references.add(reference);
			}
			reader.close();
		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return references;
	}
	
	/**
	 * Writes the collection of references in the repository
	 * @param category_
	 * @param allReferences_
	 */
	public synchronized void writeReferences(final String category_, final Map<String, List<Reference>> allReferences_){
		Set<String> categories = null;
		// A null or empty category becomes a null set, so the references are stored with the empty
		// category.
		if(category_ != null && category_.length() > 0){
			categories = new HashSet<String>(1);
			categories.add(category_);
		}
		writeReferences(categories, allReferences_);
	}
	
	/**
	 * Writes the collection of references in the repository
	 * @param categories_
	 * @param allReferences_
	 */
	public synchronized void writeReferences(final Set<String> categories_, final Map<String, List<Reference>> allReferences_){
		
		if(allReferences_ == null){
			return ;
		}
		
		try {
			IndexWriter writer = getRepository().getXRefWriter();

			// For all elements =>
			for(Entry<String, List<Reference>> entry : allReferences_.entrySet()){
				String documentId = entry.getKey();
				List<Reference> references = entry.getValue();
				// The project comes from the map key, once per key. The list variants take it from
				// each reference's source id instead.
				String project = MetadataService.getProject(documentId);
				for (Reference reference : references){
					org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();
					if(categories_ == null || categories_.size() == 0){
						String category = "";
						luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
					}else{
						for(String category : categories_){
							luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
						}
					}
					luceneDoc.add(new Field("_FIELD_PROJECT", project, Store.YES, Index.NOT_ANALYZED));
					LuceneRepository.buildLuceneDoc(luceneDoc, reference);
					// buildLuceneDoc must have added a "_FIELD_SOURCE_ID" Field, or this cast and
					// setValue fail. Its value is overwritten with the map key, so the entry's
					// source is the key even if the reference holds another source id.
					Field f = (Field)luceneDoc.getFieldable("_FIELD_SOURCE_ID");
					// Use the map key as source id
					f.setValue(documentId);
					
					writer.addDocument(luceneDoc);	

				}
			}
			writer.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * Writes the references in the repository
	 * 
	 * @param category_
	 * @param documentId_
	 * @param references_
	 */
	public synchronized void writeReferences(final String category_, final String documentId_, final List<Reference> references_){
		Set<String> categories = null;
		if(category_ != null && category_.length() > 0){
			categories = new HashSet<String>(1);
			categories.add(category_);
		}
		writeReferences(categories, documentId_, references_);
	}
	
	/**
	 * Writes the references in the repository
	 * @param categories_
	 * @param documentId_
	 * @param references_
	 */
	public synchronized void writeReferences(final Set<String> categories_, final String documentId_, final List<Reference> references_){
		
		// A null or empty id, or a null list, writes nothing.
		if(documentId_ == null || documentId_.length() == 0 || references_ == null){
			return;
		}
		
		try {
			IndexWriter writer = getRepository().getXRefWriter();
			// The project is computed once, since all these entries get the same source id.
			String project = MetadataService.getProject(documentId_);
			for (Reference reference : references_){
				org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();
				if(categories_ == null || categories_.size() == 0){
					String category = "";
					luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
				}else{
					for(String category : categories_){
						luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
					}
				}
				// The project field is derived from the given source id, so project filters in a
				// context apply to references.
				luceneDoc.add(new Field("_FIELD_PROJECT", project, Store.YES, Index.NOT_ANALYZED));
				LuceneRepository.buildLuceneDoc(luceneDoc, reference);
				Field f = (Field)luceneDoc.getFieldable("_FIELD_SOURCE_ID");
				// Use the given document ID as source id
				f.setValue(documentId_);
				
				writer.addDocument(luceneDoc);	

			}
			writer.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * Deletes each {@link Reference} from the context.
	 * <p/>
	 * If both the context categories and projectNames collections are null then all the {@link Reference}s are deleted.
	 * 
	 * @param context_
	 */
	public synchronized void deleteReferences(final MetadataContext context_) {
		try {
			// An unfiltered context removes the reference index files directly.
			if(context_ == null || (context_.getCategories() == null && context_.getProjectNames() == null)){
				// Remove all reference data
				deleteAll(".xref");
			}else{
				IndexWriter writer = getRepository().getXRefWriter();
				Query query = getContextQuery(context_);
				writer.deleteDocuments(query);
				writer.close();
			}
		} catch (IOException ioe){
			// If the filtered delete fails, the whole reference index is wiped, not only the
			// matching entries.
			deleteAll(".xref");
			MetaPlugin.logError(ioe);
		}
	}
	
	/**
	 * Deletes all references whose source is one of the given document IDs.
	 * 
	 * @param documentIds_ - the set of class memento keys
	 */
	public synchronized void deleteReferences(final Set<String> documentIds_){
		MetadataContext context = new MetadataContext(null, null);
		deleteReferences(context, documentIds_);
	}
	
	/**
	 * Deletes all references whose source is one of the given document IDs.
	 * 
	 * @param category_
	 * @param documentIds_ - the set of class memento keys
	 */
	public synchronized void deleteReferences(final String category_, final Set<String> documentIds_){
		MetadataContext context = new MetadataContext(category_, null);
		deleteReferences(context, documentIds_);
	}
	
	/**
	 * Deletes all references whose source is one of the given document IDs.
	 * <p/>
	 * If both the context categories and projectNames collections are null then the {@link Reference}s of all categories and projects are deleted.
	 * 
	 * @param context_
	 * @param documentIds_ - the set of class memento keys
	 */
	public synchronized void deleteReferences(final MetadataContext context_, final Set<String> documentIds_){
		
		if(documentIds_ == null || documentIds_.size() == 0){
			return ;
		}

		try {
			Set<String> pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
			for(Iterator<String> iterator = documentIds_.iterator(); iterator.hasNext();){
				final String documentId = iterator.next();
				final boolean isLast = ! iterator.hasNext();
				pageIds.add(documentId);
				if(isLast || (pageIds.size() == BooleanQuery.getMaxClauseCount())){
					// Deletion always matches on source id, so only references going out of these
					// documents are removed.
					Query query = getReferenceQuery(context_, pageIds, MetadataAccess._SUB_REF);
					
			        // Reset page items
			        pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
			        
			        // A writer is opened and closed per page. Pages already closed stay deleted if
			        // a later page fails.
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
	 * Deletes all references whose source is the given document ID.
	 * 
	 * @param documentId_
	 */
	public synchronized void deleteReferences(final String documentId_){
		MetadataContext context = new MetadataContext(null, null);
		deleteReferences(context, documentId_);
	}
	
	/**
	 * Deletes all references whose source is the given document ID.
	 * 
	 * @param category_
	 * @param documentId_
	 */
	public synchronized void deleteReferences(final String category_, final String documentId_){
		MetadataContext context = new MetadataContext(category_, null);
		deleteReferences(context, documentId_);
	}
	
	/**
	 * Deletes all references whose source is the given document ID.
	 * <p/>
	 * If both the context categories and projectNames collections are null then the {@link Reference}s of all categories and projects are deleted.
	 * 
	 * @param context_
	 * @param documentId_
	 */
	public synchronized void deleteReferences(final MetadataContext context_, final String documentId_){
		
		if(documentId_ == null || documentId_.length() == 0){
			return ;
		}

		// Only references whose source is this id are deleted.
		Query query = getReferenceQuery(context_, documentId_, MetadataAccess._SUB_REF);
		
		try {
			IndexWriter writer = getRepository().getXRefWriter();
			writer.deleteDocuments(query);
			writer.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
		}
	}
	
	/**
	 * Returns the IDs of the documents at the other end of the {@link Reference}s associated to the documents with the
	 * given IDs.
	 * 
	 * @param documentIds_ - the document IDs
	 * @param direction_ 
	 * @return the set of referenced document IDs.
	 */
	public synchronized Set<String> readMergedReferences(final Set<String> documentIds_, final int direction_){
		MetadataContext context = new MetadataContext(null, null);
		return readMergedReferences(context, documentIds_, direction_);
	}
	
	/**
	 * Returns the IDs of the documents at the other end of the {@link Reference}s associated to the documents with the
	 * given IDs.
	 * 
	 * @param category_
	 * @param documentIds_ - the document IDs
	 * @param direction_ 
	 * @return the set of referenced document IDs.
	 */
	public synchronized Set<String> readMergedReferences(final String category_, final Set<String> documentIds_, final int direction_){
		MetadataContext context = new MetadataContext(category_, null);
		return readMergedReferences(context, documentIds_, direction_);
	}
	
	/**
	 * Returns the IDs of the documents at the other end of the {@link Reference}s associated to the documents with the
	 * given IDs.
	 * <p/>
	 * If both the context categories and projectNames collections are null then the {@link Reference}s of all categories and projects are used.
	 * 
	 * @param context_
	 * @param documentIds_ - the document IDs
	 * @param direction_ 
	 * @return the set of referenced document IDs.
	 */
	public synchronized Set<String> readMergedReferences(final MetadataContext context_, final Set<String> documentIds_, final int direction_){
		
		if(documentIds_ == null || documentIds_.size() == 0){
			return Collections.emptySet();
		}

		if(direction_ != MetadataAccess._SUB_REF && direction_ != MetadataAccess._SUPER_REF){
			return Collections.emptySet();
		}
		
		Set<String> allReferences = new HashSet<String>();		

		try{
			if(!indexReaderExists(getRepository().getXRefDirectory())){
				return allReferences;
			}
			IndexReader reader = IndexReader.open(getRepository().getXRefDirectory(), true);
			IndexSearcher searcher = new IndexSearcher(reader);
			// Paged like readReferences. Each page holds at most getMaxClauseCount() ids and is
			// flushed when full or at the last id.
			Set<String> pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
			for(Iterator<String> iterator = documentIds_.iterator(); iterator.hasNext();){
				final String documentId = iterator.next();
				final boolean isLast = ! iterator.hasNext();

				pageIds.add(documentId);
				if(isLast || (pageIds.size() == BooleanQuery.getMaxClauseCount())){

					final Query query = getReferenceQuery(context_, pageIds, direction_);
					
					final ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
					
			        // Reset page items
			        pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
					
					for (ScoreDoc hit : hits){
                        org.apache.lucene.document.Document luceneDoc = searcher.doc(hit.doc);
						// This returns the opposite end from readReferences: targets for _SUB_REF,
						// sources for _SUPER_REF. The set drops duplicate ids.
						if(direction_ == MetadataAccess._SUB_REF){
							allReferences.add(luceneDoc.get("_FIELD_TARGET_ID"));
						}else if(direction_ == MetadataAccess._SUPER_REF){
							allReferences.add(luceneDoc.get("_FIELD_SOURCE_ID"));
						}
					}

				}
			}
			reader.close();

		}catch(IOException e){
			MetaPlugin.logError(e);
		}
		return allReferences;
	}
	
	/**
	 * Writes each given item in the repository using specified optional category.
	 * 
	 * <ul>
	 * <li>category_ = the source category value</li>
	 * <li>references_ = the {@link Reference} list to write in the repository</li>
	 * </ul>
	 * 
	 * @param category_
	 * @param references_
	 */
	public synchronized void writeReferences(final String category_, final List<Reference> references_){
		Set<String> categories = null;
		if(category_ != null && category_.length() > 0){
			categories = new HashSet<String>(1);
			categories.add(category_);
		}
		writeReferences(categories, references_);
	}
	
	/**
	 * Writes each given item in the repository using specified optional categories.
	 * 
	 * <ul>
	 * <li>categories_ = optional categories</li>
	 * <li>references_ = the {@link Reference} list to write in the repository</li>
	 * </ul>
	 * 
	 * @param categories_
	 * @param references_
	 */
	public synchronized void writeReferences(final Set<String> categories_, final List<Reference> references_){
		
		if(references_ == null){
			return ;
		}
		
		try {
			IndexWriter writer = getRepository().getXRefWriter();

			// For all elements =>
			for (Reference reference : references_){
				// The project comes from each reference's own source id.
				String project = MetadataService.getProject(reference.getSourceId());
				org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();
				if(categories_ == null || categories_.size() == 0){
					String category = "";
					luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
				}else{
					for(String category : categories_){
						luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
					}
				}
				luceneDoc.add(new Field("_FIELD_PROJECT", project, Store.YES, Index.NOT_ANALYZED));
				LuceneRepository.buildLuceneDoc(luceneDoc, reference);
				writer.addDocument(luceneDoc);	
			}
			writer.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
			throw Util.rethrow(e);	
		}
	}
	
	/**
	 * Writes the {@link Reference} in the repository using specified optional category.
	 * 
	 * <ul>
	 * <li>category_ = the source category value</li>
	 * <li>reference_ = the {@link Reference} to write in the repository</li>
	 * </ul>
	 * 
	 * @param category_
	 * @param reference_
	 */
	public synchronized void writeReference(final String category_, final Reference reference_){
		Set<String> categories = null;
		if(category_ != null && category_.length() > 0){
			categories = new HashSet<String>(1);
			categories.add(category_);
		}
		writeReference(categories, reference_);
	}
	
	/**
	 * Writes the {@link Reference} in the repository using specified optional categories.
	 * 
	 * <ul>
	 * <li>categories_ = optional categories</li>
	 * <li>reference_ = the {@link Reference} to write in the repository</li>
	 * </ul>
	 * 
	 * @param categories_
	 * @param reference_
	 */
	public synchronized void writeReference(final Set<String> categories_, final Reference reference_){
		
		if(reference_ == null){
			return ;
		}
		
		try {
			IndexWriter writer = getRepository().getXRefWriter();

			// The project comes from the reference's source id.
			String project = MetadataService.getProject(reference_.getSourceId());
			org.apache.lucene.document.Document luceneDoc = new org.apache.lucene.document.Document();
			if(categories_ == null || categories_.size() == 0){
				String category = "";
				luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
			}else{
				for(String category : categories_){
					luceneDoc.add(new Field("_FIELD_CATEGORY", category, Store.YES, Index.NOT_ANALYZED));
				}
			}
			luceneDoc.add(new Field("_FIELD_PROJECT", project, Store.YES, Index.NOT_ANALYZED));
			LuceneRepository.buildLuceneDoc(luceneDoc, reference_);
			writer.addDocument(luceneDoc);	
			
			writer.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
			throw Util.rethrow(e);	
		}
	}

	/**
	 * Delete each given item in the repository
	 * @param references_
	 */
	public synchronized void deleteReferences(final List<Reference> references_){
		
		if(references_ == null){
			return ;
		}
		
		// Avoid to delete several times the same reference 
		Set<String> referenceIds = new HashSet<String>();
		
		try {
			IndexWriter writer = getRepository().getXRefWriter();
			
			List<Query> queries = new ArrayList<Query>();
			// These terms carry only a field name. createTerm makes a term with the same field and
			// the given value.
			Term sourceTerm = new Term("_FIELD_SOURCE_ID");
			Term targetTerm = new Term("_FIELD_TARGET_ID");
			
			// For all elements =>
			int index = 0;
			for(Iterator<Reference> iterator = references_.iterator(); iterator.hasNext();){
				// index counts every element, duplicates included. A batch can therefore hold
				// fewer queries than the limit, or none.
				index++;
				final Reference reference = iterator.next();
				final boolean isLast = ! iterator.hasNext();
				
				final String referenceId = reference.getId();
				// A reference id already seen in the list is skipped, so each reference produces
				// only one delete query.
				if(! referenceIds.contains(referenceId)){
					referenceIds.add(referenceId);
					String sourceId = reference.getSourceId();
					String targetId = reference.getTargetId();

					BooleanQuery booleanQuery = new BooleanQuery();
					// An entry is deleted when both source and target match, regardless of
					// category or project. Every entry with that pair goes, not only the one with
					// this reference id.
					booleanQuery.add(new TermQuery(sourceTerm.createTerm(sourceId)), Occur.MUST);
					booleanQuery.add(new TermQuery(targetTerm.createTerm(targetId)), Occur.MUST);
					queries.add(booleanQuery);
				}
				
				// Queries are flushed in batches when the count reaches getMaxClauseCount() or at
				// the last element. Each query is a separate two-clause query.
				if(index > 0 && (isLast || (index == BooleanQuery.getMaxClauseCount()))){
					writer.deleteDocuments(queries.toArray(new Query[queries.size()]));
					
					// Reset query list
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
	 * Delete the given item from the repository
	 * 
	 * @param reference_
	 */
	public synchronized void deleteReference(final Reference reference_){
		
		if(reference_ == null){
			return ;
		}
		
		try {
			IndexWriter writer = getRepository().getXRefWriter();
			
			Term sourceTerm = new Term("_FIELD_SOURCE_ID", reference_.getSourceId());
			Term targetTerm = new Term("_FIELD_TARGET_ID", reference_.getTargetId());
			
			// The match is on source and target only, so entries for this pair in every category
			// and project are removed.
			BooleanQuery booleanQuery = new BooleanQuery();
			booleanQuery.add(new TermQuery(sourceTerm), Occur.MUST);
			booleanQuery.add(new TermQuery(targetTerm), Occur.MUST);

			// Deletes the reference
			writer.deleteDocuments(booleanQuery);
			writer.close();
			
		} catch (IOException e) {
			MetaPlugin.logError(e);
		}
	}
	
	/**
	 * Delete All files from the directory
	 * 
	 * @param directory_
	 */
	private void deleteAll(String directory_) {
		File metaDirectory = MetaPlugin.getDefault().getStateLocation().toFile();
		// Only these two names are accepted. Any other value deletes nothing. The files sit under
		// the plugin state location.
		if(".dat".equals(directory_) || ".xref".equals(directory_)){
			File dataDirectory = new File(metaDirectory, directory_);
			for(File dataFile : dataDirectory.listFiles()){
				dataFile.delete();
			}
		}
	}

	/**
	 * Returns the query {@link Document} ID.
	 * 
	 * @param documentId_
	 * @return
	 */
	private Query getDocumentQuery(final String documentId_) {

		// The id is split into five tokens: project, package, name, meta type and type. All five
		// are read.
		String[] tokens = MetadataService.getTokens(documentId_);

		BooleanQuery query = new BooleanQuery();
		Term projectTerm = new Term("_FIELD_PROJECT", tokens[0]);
		query.add(new TermQuery(projectTerm), Occur.MUST);
		
		// An empty package adds no clause, so any package matches.
		if(tokens[1].length() > 0){
			Term packageTerm = new Term("_FIELD_PACKAGE", tokens[1]);
			query.add(new TermQuery(packageTerm), Occur.MUST);
		}

		Term nameTerm = new Term("_FIELD_NAME", tokens[2]);
		query.add(new TermQuery(nameTerm), Occur.MUST);

		// An empty meta type adds no clause, so any meta type matches.
		if(tokens[3].length() > 0){
			Term metaTypeTerm = new Term("_FIELD_META_TYPE", tokens[3]);
			query.add(new TermQuery(metaTypeTerm), Occur.MUST);
		}

		Term typeTerm = new Term("_FIELD_TYPE", tokens[4]);
		query.add(new TermQuery(typeTerm), Occur.MUST);
		
		return query;
	}

	/**
	 * Gets the reference query.
	 * 
	 * @param context_
	 * @param documentId_
	 * @param direction_
	 * 
	 * @return the reference query
	 */
	private Query getReferenceQuery(final MetadataContext context_, final String documentId_, final int direction_) {

		Query query = null;
		final Query contextQuery = getContextQuery(context_);
		
		Term term = null;
		if(direction_ == MetadataAccess._SUB_REF){
			// _SUB_REF finds references whose source is the id. _SUPER_REF finds those whose
			// target is the id.
			term = new Term("_FIELD_SOURCE_ID", documentId_);
		}else if(direction_ == MetadataAccess._SUPER_REF){
			term = new Term("_FIELD_TARGET_ID", documentId_);
		}
		
		// Build "context AND (source OR target)" or "(source OR target)" query
		if(! (contextQuery instanceof MatchAllDocsQuery)){
			BooleanQuery booleanQuery = new BooleanQuery();
			booleanQuery.add(contextQuery, Occur.MUST);
			booleanQuery.add(new TermQuery(term), Occur.MUST);
			
			query = booleanQuery;
		}else{
			query = new TermQuery(term);
		}
		
		return query;
	}

	/**
	 * Gets the query for cross reference
	 * 
	 * @param context_
	 * @param documentIds_
	 * @param direction_
	 * 
	 * @return the query for cross reference
	 */
	private Query getReferenceQuery(final MetadataContext context_, final Set<String> documentIds_, final int direction_) {

		// Check size limitation before all
		if(documentIds_.size() > BooleanQuery.getMaxClauseCount()){
			// Callers page their ids so a set never exceeds the clause limit. A larger set yields
			// null instead of a query that BooleanQuery would refuse with TooManyClauses.
			return null;
		}

		BooleanQuery query = null;
		final Query contextQuery = getContextQuery(context_);

		// Build "source OR target OR .." query
		BooleanQuery documentsQuery = new BooleanQuery();
		
		for(String documentId : documentIds_){
			Term term = null;
			if(direction_ == MetadataAccess._SUB_REF){
				term = new Term("_FIELD_SOURCE_ID", documentId);
			}else if(direction_ == MetadataAccess._SUPER_REF){
				term = new Term("_FIELD_TARGET_ID", documentId);
			}
			// Each id is an alternative, so a match on any id in the page is enough.
			documentsQuery.add(new TermQuery(term), Occur.SHOULD);
		}
		
		// Build "context AND (source OR target OR ..)" or "source OR target OR .." query
		if(! (contextQuery instanceof MatchAllDocsQuery)){
			// When a context filter is set, both the context and one of the ids must match.
			query = new BooleanQuery();
			query.add(contextQuery, Occur.MUST);
			query.add(documentsQuery, Occur.MUST);
			
		}else{
			query = documentsQuery;
		}
		
		return query;
	}
}
