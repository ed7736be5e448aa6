/*
 * Stores and retrieves ArtifactState records, each keyed by artifact, pattern, version and rank,
 * in a Lucene index whose directory and writer come from the shared LuceneRepository. Reads check
 * that an index exists, open a read-only IndexReader, run a query through LuceneRepository.getHits
 * and turn each hit document back into an ArtifactState via buildArtifactState. Writes and deletes
 * take a writer from getStateWriter and close it before returning. Queries come from three private
 * getArtifactStateQuery overloads, and id or state collections larger than the BooleanQuery clause
 * limit are split into pages. Public methods are synchronized on the single instance, so reads and
 * writes from different threads run one at a time.
 */
package com.ibm.pdp.mdl.meta.io;

import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.io.internal.LuceneRepository;
import com.ibm.pdp.mdl.meta.plugin.MetaPlugin;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.lucene.document.Document;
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
import org.apache.lucene.store.Directory;

/**
 * I/O for states (artifact+pattern+version+rank)
 *
 */
public class MetadataStateAccess {

	/** copyRight **/
	public static final String copyright = "Licensed Materials - Property of IBM" 
		+ "\n5725-H03" //$NON-NLS-1$
		+ "\n(C) Copyright IBM Corp. 2017, 2020.   All rights reserved." //$NON-NLS-1$
        + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted"
        + " by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** The Lucene repository handler **/
    private static LuceneRepository _luceneRepository = null;
	
	/** The singleton */
	private static MetadataStateAccess _instance = null;
	
	/**
	 * Get the singleton
	 * 
	 * @return a MetadataStateAccess, not null
	 */
	public static synchronized MetadataStateAccess getMetadataStateAccess(){
		// The static lock makes first creation happen once even under concurrent callers; later
		// calls return the same object.
		if(_instance == null)
			_instance = new MetadataStateAccess();
		return _instance;
	}
	
	/**
	 * Constructor
	 */
	private MetadataStateAccess(){
	}
	
	/**
	 * Get the Lucene repository manager
	 * 
	 * @return a LuceneRepository, not null
	 */
	private LuceneRepository getRepository(){
		// Lazily cached in a static field; every caller is a synchronized instance method, so the
		// check and assignment run under the singleton's lock.
		if (_luceneRepository == null)
	         _luceneRepository = LuceneRepository.getInstance();
	      return _luceneRepository;
	}
	
	/**
	 * Checks if an index exists
	 * 
	 * @param directory : directory to be checked
	 * @return a boolean
	 * @throws IOException
	 */
	 private boolean indexReaderExists(Directory directory) throws IOException {
		 // Any exception from the existence check, not only IOException, is swallowed and reported
		 // as false, so callers treat an unreadable index like an absent one and return empty
		 // results.
		 boolean exists = false;
		 try{
			 exists = IndexReader.indexExists(directory);
		 } catch (Exception e) {
			//do nothing
		}
		 return exists;
	 }
	
	/**
	 * Query ArtifactState objects
	 * 
	 * @param query : lucene query
	 * @return a list of ArtifactState
	 */
	public synchronized List<ArtifactState> queryArtifactStates(Query query) {
		// A null query yields an immutable empty list, unlike the other paths, which return a new
		// ArrayList the caller may modify.
		if(query == null)
			return Collections.emptyList();
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		try {
			// An absent index simply means no states yet, so an empty list is returned instead of
			// trying to open a reader on it.
			if(!indexReaderExists(getRepository().getStateDirectory())){
				return artifactStates;
			}
			// The second argument opens the reader read-only; it is closed in the finally block
			// even if building a state fails.
			IndexReader reader = IndexReader.open(getRepository().getStateDirectory(), true);
			try {
			IndexSearcher searcher = new IndexSearcher(reader);
			ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			for (ScoreDoc hit: hits) {
				Document doc = searcher.doc(hit.doc);
				ArtifactState artifactState = MetaFactory.eINSTANCE.createArtifactState();
				LuceneRepository.buildArtifactState(artifactState, doc);
				artifactStates.add(artifactState);
			}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			//do nothing
		}
		// An IOException while searching is not logged here; the states built before it are still
		// returned.
		return artifactStates;
	}
	
	/**
	 * Read a ArtifactState object
	 * 
	 * @param artifactId : id of the artifact
	 * @param patternId : id of the pattern
	 * @param versionId : id of the version
	 * @param rank : rank
	 * @return a ArtifactState object, null when not found
	 */
	public synchronized ArtifactState readArtifactState(String artifactId,String patternId,String versionId,int rank) {
		// Returns null for any blank id or a rank below 1, since all four key parts are needed to
		// name a single state.
		ArtifactState artifactState = null;
		// Invalid input
		if(artifactId == null || artifactId.length() == 0||
				patternId == null || patternId.length() == 0||
				versionId== null || versionId.length() ==0 ||
				rank<1)
			return artifactState;
		Set<String> artifactIds = new HashSet<String>();
		artifactIds.add(artifactId);
		// All four values are non-empty here, so the query requires every field to match: artifact
		// AND pattern AND version AND rank.
		Query query = getArtifactStateQuery(artifactIds,patternId,versionId,rank);
		try {			
			if(!indexReaderExists(getRepository().getStateDirectory())){
				return artifactState;
			}
			IndexReader reader = IndexReader.open(getRepository().getStateDirectory(), true);
			try {
			IndexSearcher searcher = new IndexSearcher(reader);
			ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			// Zero hits and more than one hit both leave the result null; only an exact single
			// match is returned.
			if (hits.length == 1) {
				ScoreDoc hit = hits[0];
				Document doc = searcher.doc(hit.doc);
				artifactState = MetaFactory.eINSTANCE.createArtifactState();
				LuceneRepository.buildArtifactState(artifactState, doc);
			}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			MetaPlugin.logError(e);
		}
		return artifactState;
	}
	
	/**
	 * Read ArtifactState objects
	 * 
	 * @param artifactId : id of the artifact
	 * @return a list of ArtifactState
	 */
	public synchronized List<ArtifactState> readArtifactStates(String artifactId) {
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		// Invalid input
		if(artifactId == null || artifactId.length() == 0)
			return artifactStates;
		Set<String> artifactIds = new HashSet<String>();
		artifactIds.add(artifactId);
		// Null pattern, null version and rank 0 add no clauses, so the query matches every state
		// of this artifact whatever its pattern, version or rank.
		Query query = getArtifactStateQuery(artifactIds,null,null,0);
		try {			
			if(!indexReaderExists(getRepository().getStateDirectory())){
				return artifactStates;
			}
			IndexReader reader = IndexReader.open(getRepository().getStateDirectory(), true);
			IndexSearcher searcher = new IndexSearcher(reader);
			ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			for (ScoreDoc hit: hits) {
				Document doc = searcher.doc(hit.doc);
				ArtifactState artifactState = MetaFactory.eINSTANCE.createArtifactState();
				LuceneRepository.buildArtifactState(artifactState, doc);
				artifactStates.add(artifactState);
			}
			reader.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
			return artifactStates;
		}
		return artifactStates;
	}
	
	/**
	 * Read ArtifactState objects
	 * 
	 * @param artifactIds : id of the artifacts
	 * @return a list of ArtifactState
	 */
	public synchronized List<ArtifactState> readArtifactStates(Set<String> artifactIds) {
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		// Invalid input
		if(artifactIds == null || artifactIds.size() == 0)
			return artifactStates;
		try {			
			if(!indexReaderExists(getRepository().getStateDirectory())){
				return artifactStates;
			}
			IndexReader reader = IndexReader.open(getRepository().getStateDirectory(), true);
			try {
			IndexSearcher searcher = new IndexSearcher(reader);
			// Ids are batched so that each query's artifact clauses stay within BooleanQuery's
			// maximum clause count; with a limit of 1024, for example, 2500 ids run as pages of
			// 1024, 1024 and 452.
			Set<String> pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
			Iterator<String> iterator = artifactIds.iterator();
			while(iterator.hasNext()){
				String artifactId = iterator.next();
				// isLast is read right after next(), so the final partial page is flushed inside
				// the loop and no query is left pending after it.
				boolean isLast = ! iterator.hasNext();
				pageIds.add(artifactId);
				if( isLast || (pageIds.size() == BooleanQuery.getMaxClauseCount())){
					Query query = getArtifactStateQuery(pageIds,null,null,0);
					ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
					// A fresh set starts the next page; the query already built holds its own term
					// clauses.
					pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
					for (ScoreDoc hit: hits) {
						Document doc = searcher.doc(hit.doc);
						ArtifactState artifactState = MetaFactory.eINSTANCE.createArtifactState();
						LuceneRepository.buildArtifactState(artifactState, doc);
						artifactStates.add(artifactState);
					}
				}
			}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			MetaPlugin.logError(e);
			return artifactStates;
		}
		return artifactStates;
	}
	
	/**
	 * Read all ArtifactState objects
	 * 
	 * @return a list of ArtifactState
	 */
	public synchronized List<ArtifactState> readAll(Set<String> projectNames) {
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		// A null set means no project filter, while an empty set means no project is wanted, so
		// nothing is read.
		if(projectNames!=null && projectNames.size()==0)
			return artifactStates;
		Query query = new MatchAllDocsQuery();
		try {
			if(!indexReaderExists(getRepository().getStateDirectory())){
				return artifactStates;
			}
			IndexReader reader = IndexReader.open(getRepository().getStateDirectory(), true);
			IndexSearcher searcher = new IndexSearcher(reader);
			ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			for (ScoreDoc hit: hits) {
				Document doc = searcher.doc(hit.doc);
				ArtifactState artifactState = MetaFactory.eINSTANCE.createArtifactState();
				LuceneRepository.buildArtifactState(artifactState, doc);
				// Filtering is done in memory after each document becomes a state, so every
				// document in the index is loaded even when few projects are wanted.
				if(projectNames==null || projectNames.contains(artifactState.getProject())){
					artifactStates.add(artifactState);
				}
			}
			reader.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
			return artifactStates;
		}
		return artifactStates;
	}
	
	
	/**
	 * Write a ArtifactState object
	 * 
	 * @param artifactState : artifactState to be written
	 */
	public synchronized void writeArtifactState(ArtifactState artifactState) {
		if(artifactState==null)
			return;
		try {
			// Each call takes a writer from the repository and closes it in the finally block,
			// which flushes and commits the added document before the method returns.
			IndexWriter writer = getRepository().getStateWriter();
			try {
			Document doc = new Document();
			LuceneRepository.buildLuceneDoc(doc,artifactState);
			writer.addDocument(doc);
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			MetaPlugin.logError(e);
			// The failure is logged and then passed to Util.rethrow, whose result is thrown, so
			// callers see write failures, while read failures are only logged.
			throw Util.rethrow(e);
		}
	}

	/**
	 * Write ArtifactState objects
	 * 
	 * @param artifactStates : list of ArtifactState to be written
	 */
	public synchronized void writeArtifactStates(List<ArtifactState> artifactStates) {
		if(artifactStates==null || artifactStates.size()==0)
			return;
		try {
			IndexWriter writer = getRepository().getStateWriter();
			try {
			// All states go through one writer and one close; addDocument does not look for an
			// existing document with the same key, so writing a state twice leaves two documents
			// and readArtifactState then finds two hits and returns null.
			for(ArtifactState artifactState : artifactStates){
				Document doc = new Document();
				LuceneRepository.buildLuceneDoc(doc,artifactState);
				writer.addDocument(doc);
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
	 * Deletes a ArtifactState object
	 * 
	 * @param artifactState : artifactState to be deleted
	 */
	public synchronized void deleteArtifactState(ArtifactState artifactState) {
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		artifactStates.add(artifactState);
		// The list overload requires all four key fields, so only documents with exactly this
		// artifact, pattern, version and rank are removed; IOExceptions are logged, not rethrown.
		Query query = getArtifactStateQuery(artifactStates);
		try {
			IndexWriter writer = getRepository().getStateWriter();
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
	 * Deletes ArtifactState objects
	 * 
	 * @param artifactStates : list of ArtifactState to be deleted
	 */
	public synchronized void deleteArtifactStates(List<ArtifactState> artifactStates) {
		// Invalid input
		if(artifactStates == null || artifactStates.size() ==0)
			return;
		try {
			// Same paging as the set-based read: each page of states becomes one OR of four-field
			// key queries, kept within the clause limit.
			List<ArtifactState> pageArtifactStates = new ArrayList<ArtifactState>(BooleanQuery.getMaxClauseCount());
			Iterator<ArtifactState> iterator = artifactStates.iterator();
			while(iterator.hasNext()){
				ArtifactState artifactState = iterator.next();
				boolean isLast = ! iterator.hasNext();
				pageArtifactStates.add(artifactState);
				if( isLast || (pageArtifactStates.size() == BooleanQuery.getMaxClauseCount())){
					Query query = getArtifactStateQuery(pageArtifactStates);
					pageArtifactStates = new ArrayList<ArtifactState>(BooleanQuery.getMaxClauseCount());
					// A writer is opened and closed per page, so pages deleted before an
					// IOException stay deleted while the rest of the list is skipped.
					IndexWriter writer = getRepository().getStateWriter();
					writer.deleteDocuments(query);
					writer.close();
				}
			}
		} catch (IOException e) {
			MetaPlugin.logError(e);
			return;
		}
	}
	
	/**
	 * Deletes ArtifactState objects
	 * 
	 * @param artifactId : id of the artifact
	 */
	public synchronized void deleteArtifactStates(String artifactId) {
		// Invalid input
		if(artifactId == null || artifactId.length() ==0)
			return;
    	Set<String> artifactIds = new HashSet<String>();
    	artifactIds.add(artifactId);
		// With only the artifact term set, every state of this artifact is deleted regardless of
		// pattern, version or rank.
		Query query = getArtifactStateQuery(artifactIds,null,null,0);
		try {
			IndexWriter writer = getRepository().getStateWriter();
			writer.deleteDocuments(query);
			writer.close();
		} catch (IOException e) {
			MetaPlugin.logError(e);
			return;
		}
	}
	
	/**
	 * Deletes ArtifactState objects
	 * 
	 * @param artifactIds : ids of the artifacts
	 */
	public synchronized void deleteArtifactStates(Set<String> artifactIds) {
		// Invalid input
		if(artifactIds == null || artifactIds.size() ==0)
			return;
		try {
			Set<String> pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
			Iterator<String> iterator = artifactIds.iterator();
			while(iterator.hasNext()){
				String artifactId = iterator.next();
				boolean isLast = ! iterator.hasNext();
				pageIds.add(artifactId);
				if( isLast || (pageIds.size() == BooleanQuery.getMaxClauseCount())){
					// Empty pattern and version strings fail the length checks in the query
					// builder, so like nulls they add no clauses and the query matches all states
					// of the page's artifacts.
					Query query = getArtifactStateQuery(pageIds,"","",0);
					pageIds = new HashSet<String>(BooleanQuery.getMaxClauseCount());
					IndexWriter writer = getRepository().getStateWriter();
					writer.deleteDocuments(query);
					writer.close();
				}
			}
		} catch (IOException e) {
			MetaPlugin.logError(e);
			return;
		}
	}
	
	/**
	 * Deletes all ArtifactState objects, with option to delete by projectNames
	 * 
	 * @param projectNames : list of projectNames to be deleted
	 */
	public synchronized void deleteAll(Set<String> projectNames){
		try{
			if(projectNames==null){
				// With no project names, the state index files are removed directly from disk
				// instead of through the writer.
				deleteAll(".state");
			}
			else{
				if(projectNames.size()==0)
					return;
				IndexWriter writer = getRepository().getStateWriter();
				// Deletes every document whose project field equals one of the given names.
				Query query = getArtifactStateQuery(projectNames);
				writer.deleteDocuments(query);
				writer.close();
			}
		}
		catch(IOException ioe){
			// If obtaining the writer or deleting fails, the whole state directory is cleared as a
			// fallback, which removes the states of all projects, not only the named ones.
			deleteAll(".state");
			MetaPlugin.logError(ioe);
		}
	}
	
	private void deleteAll(String directory) {
		File metaDirectory = MetaPlugin.getDefault().getStateLocation().toFile();
		File[] dataDirectory = null;
		// Only the ".state" name is accepted; any other argument leaves the array null and the
		// method returns without deleting.
		if(".state".equals(directory)){
			dataDirectory = new File[]{
					new File(metaDirectory, directory)};
		}
		if (dataDirectory == null) {
			return;
		}
		for (File dataFile : dataDirectory) {
			if (dataFile == null) {
				return;
			}
			// listFiles returns null when the directory does not exist or cannot be read, so a
			// missing state directory is a no-op.
			if (dataFile.listFiles() == null) {
				return;
			}
			for (File file : dataFile.listFiles()) {
				// Only direct children are deleted; File.delete returns false for a non-empty
				// subdirectory and that result is ignored.
				file.delete();
			}
		}
	}
	
	/**
	 * Get a query for ArtifactState objects
	 * 
	 * @param artifactStates : list of ArtifactState
	 * @return a query
	 */
	 private Query getArtifactStateQuery(List<ArtifactState> artifactStates) {
		 // For several states, each gets a sub-query requiring all four key fields and the
		 // sub-queries are joined as SHOULD, matching any one key; for a single state the
		 // sub-query itself is returned. Two states give (A1 AND P1 AND V1 AND 1) OR (A2 AND P2
		 // AND V2 AND 2); an empty list yields an empty BooleanQuery.
		 BooleanQuery finalQuery = new BooleanQuery();
		 for(ArtifactState artifactState : artifactStates){
			 BooleanQuery query = new BooleanQuery();
			 Term artifactTerm = new Term("_FIELD_ARTIFACT_ID",artifactState.getArtifactId());
			 query.add(new TermQuery(artifactTerm), BooleanClause.Occur.MUST);
			 Term patternTerm = new Term("_FIELD_PATTERN_ID",artifactState.getPatternId());
			 query.add(new TermQuery(patternTerm), BooleanClause.Occur.MUST);
			 Term versionTerm = new Term("_FIELD_VERSION_ID",artifactState.getVersionId());
			 query.add(new TermQuery(versionTerm), BooleanClause.Occur.MUST);
			 // The rank is matched as its decimal string, so rank 3 looks for the term "3".
			 Term rankTerm = new Term("_FIELD_RANK",Integer.toString(artifactState.getRank()));
			 query.add(new TermQuery(rankTerm), BooleanClause.Occur.MUST);
			 if(artifactStates.size() > 1)
				 finalQuery.add(query, BooleanClause.Occur.SHOULD);
			 else
				 finalQuery = query;
		 }
		 return finalQuery;
	 }

	 /**
	 * Get a query for ArtifactState objects
	 * 
	 * @param artifactIds : id of the artifact
	 * @param patternId : id of the pattern (optional)
	 * @param versionId : id of the version (optional)
	 * @param rank : rank (optional)
	 * @return a query
	 */
	 private Query getArtifactStateQuery(Set<String> artifactIds,String patternId,String versionId,int rank) {
		 //artifactIds
		 BooleanQuery artifactQuery = new BooleanQuery();
		 Iterator<String> iterator = artifactIds.iterator();
		 while(iterator.hasNext()){
			 String artifactId = iterator.next();
			 // Several ids are joined as SHOULD, so a document matches if it has any of them; a
			 // single id becomes a MUST clause, and an empty set leaves this query without
			 // clauses.
			 if(artifactIds.size() > 1){
				 Term artifactTerm = new Term("_FIELD_ARTIFACT_ID",artifactId);
				 artifactQuery.add(new TermQuery(artifactTerm), BooleanClause.Occur.SHOULD);
			 }
			 else{
				 Term artifactTerm = new Term("_FIELD_ARTIFACT_ID",artifactId);
				 artifactQuery.add(new TermQuery(artifactTerm), BooleanClause.Occur.MUST);
			 }
		 }
		 //other params (optional)
		 BooleanQuery paramQuery = new BooleanQuery();
		 if(patternId != null && patternId.length() > 0){
			 Term patternTerm = new Term("_FIELD_PATTERN_ID",patternId);
			 paramQuery.add(new TermQuery(patternTerm), BooleanClause.Occur.MUST);
		 }
		 if(versionId != null && versionId.length() > 0){
			 Term versionTerm = new Term("_FIELD_VERSION_ID",versionId);
			 paramQuery.add(new TermQuery(versionTerm), BooleanClause.Occur.MUST);
		 }
		 // Rank 0 or below, like null or empty pattern and version, means any value and adds no
		 // clause.
		 if(rank > 0){
			 Term rankTerm = new Term("_FIELD_RANK",Integer.toString(rank));
			 paramQuery.add(new TermQuery(rankTerm), BooleanClause.Occur.MUST);
		 }
		 //final query
		 BooleanQuery finalQuery = null;
		 // When any optional filter is present both groups are required: ids {A, B} with pattern P
		 // and rank 2 give (A OR B) AND (P AND 2). With no filters the id query is returned alone.
		 if(paramQuery.getClauses().length>0){
			 finalQuery = new BooleanQuery();
			 finalQuery.add(artifactQuery,BooleanClause.Occur.MUST);
			 finalQuery.add(paramQuery,BooleanClause.Occur.MUST);
		 }
		 else{
			 finalQuery = artifactQuery;
		 }
		 return finalQuery;
	 }
	 
	 /**
	 * Get a query for ArtifactState objects
	 * 
	 * @param projectNames : names of the projects
	 * @return a query
	 */
	 private Query getArtifactStateQuery(Set<String> projectNames) {
		 BooleanQuery finalQuery = new BooleanQuery();
		 for(String projectName : projectNames){
			 Term term = new Term("_FIELD_PROJECT",projectName);
			 // Same SHOULD-versus-MUST choice as for artifact ids, applied to the project field,
			 // so several names match a document in any of those projects.
			 if(projectNames.size() > 1)
				 finalQuery.add(new TermQuery(term), BooleanClause.Occur.SHOULD);
			 else
				 finalQuery.add(new TermQuery(term), BooleanClause.Occur.MUST);
		 }
		 return finalQuery;
	 }

}
