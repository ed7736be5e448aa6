/*
 * Reads, writes and deletes ArtifactState records, which are kept as documents in a Lucene index
 * reached through the shared LuceneRepository. Each read checks that an index exists, opens a
 * fresh DirectoryReader and runs a query through LuceneRepository.getHits. It then rebuilds one
 * ArtifactState per hit with buildArtifactState. Each write or delete takes a writer from
 * getStateWriter, changes the index, closes the writer and finally passes it to rollbackQuietly.
 * Queries are built here from term clauses on the artifact id, pattern id, version id, rank and
 * project fields, and large id sets are split into pages that stay within Lucene's maximum clause
 * count.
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
import org.apache.lucene.store.Directory;
import org.apache.lucene.util.IOUtils;

/**
 * Metadata State access class
 * 
 * 
 */
public class MetadataStateAccess
{

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind Ltd. 2017, 2024.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * lucene repository
	 */
	private static LuceneRepository _luceneRepository = null;

	
	/**
	 * singleton pattern
	 */
	private static MetadataStateAccess _instance = null;
	
	/**
	 * Lazily creates the single instance. The method is synchronized on the class, so concurrent
	 * first calls cannot create two instances.
	 */
	public static synchronized MetadataStateAccess getMetadataStateAccess()
	{
		if (_instance == null)
		{
			_instance = new MetadataStateAccess();
		}
		return _instance;
	}
	
	private MetadataStateAccess()
	{
		super();
	}
	
	/**
	 * Returns the Lucene repository.
	 * 
	 * @return LuceneRepository
	 */
	private LuceneRepository getRepository()
	{
		// Fetched on first use and then kept. Only synchronized methods of the one instance reach
		// this, so the lazy assignment always runs under that instance's lock.
		if (_luceneRepository == null)
		{
			_luceneRepository = LuceneRepository.getInstance();
		}
		return _luceneRepository;
	}

	/**
	 * Return the existence of index reader
	 * 
	 * @param directory : the Lucene directory
	 * @throws IOException
	 */
	private boolean indexReaderExists(Directory directory) throws IOException
	{
		// Any exception from the existence check is swallowed and reported as no index. Callers
		// therefore treat an unreadable directory like an empty one and return their empty
		// default.
		boolean exists = false;
		try
		{
			exists = DirectoryReader.indexExists(directory);
    }
		catch (Exception e)
 		{
    }
		return exists;
	}
	
	/**
	 * Read Artifact State
	 * 
	 * @param query : the query
	 * @return List<ArtifactState>
	 */
	public synchronized List<ArtifactState> queryArtifactStates(Query query)
	{
		// A null query yields an immutable empty list, while the other exit paths return a fresh
		// mutable ArrayList.
		if (query == null)
		{
			return Collections.emptyList();
		}
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		IndexReader reader = null;
		try
		{

			// nothing to index
			if (!indexReaderExists(getRepository().getStateDirectory()))
			{
				return artifactStates;
			}

			// A new reader is opened on every call, so each read sees the index as it stands at
			// that moment.
			reader = DirectoryReader.open(getRepository().getStateDirectory());
			IndexSearcher searcher = new IndexSearcher(reader);

			// Get all metaObjects which match the query or return empty list
			ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			for (ScoreDoc hit : hits)
			{
				StoredFields storedFields = searcher.storedFields();
				Document luceneDoc = storedFields.document(hit.doc);
				ArtifactState artifactState = MetaFactory.eINSTANCE.createArtifactState();
				LuceneRepository.buildArtifactState(artifactState, luceneDoc);
				artifactStates.add(artifactState);
			}
			reader.close();
		}
		catch (IOException e)
		{
			// An IOException ends the loop early and returns whatever states were built so far,
			// without logging.
			return artifactStates;
		}
		finally
		{
			// Runs on every exit path, including the early returns, and closes the reader if it
			// was opened. A reader that is still null is accepted.
			IOUtils.closeWhileHandlingException(reader);
		}
		return artifactStates;
	}
	
	/**
	 * Read an Artifact State
	 * 
	 * @param artifactId : the artifact id
	 * @param patternId : the pattern id
	 * @param versionId : the version id
	 * @param rank : the version rank
	 * @return ArtifactState
	 */
	public synchronized ArtifactState readArtifactState(String artifactId, String patternId, String versionId, int rank)
	{
		ArtifactState artifactState = null;
		// Every key part is required here. Empty ids or a rank below 1 return null without
		// touching the index, because getArtifactStateQuery would otherwise drop those parts and
		// match more than one version.
		if (artifactId == null || artifactId.length() == 0 || patternId == null || patternId.length() == 0 || versionId == null || versionId.length() == 0 || rank < 1)
		{
			return artifactState;
		}
		Set<String> artifactIds = new HashSet<String>();
		artifactIds.add(artifactId);
		// Example: id A, pattern P, version V and rank 2 build (artifact A) AND (pattern P AND
		// version V AND rank "2").
		Query query = getArtifactStateQuery(artifactIds, patternId, versionId, rank);
		IndexReader reader = null;
		try
		{
			// nothing to index
			if (!indexReaderExists(getRepository().getStateDirectory()))
			{
				return artifactState;
			}

			reader = DirectoryReader.open(getRepository().getStateDirectory());
			IndexSearcher searcher = new IndexSearcher(reader);

			// Get all metaObjects which match the query or return empty list
			ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			// Only a unique match is returned. Zero hits, or several documents sharing the same
			// key, leave the result null.
			if (hits.length == 1)
			{
				ScoreDoc hit = hits[0];
				StoredFields storedFields = searcher.storedFields();
				Document luceneDoc = storedFields.document(hit.doc);

				artifactState = MetaFactory.eINSTANCE.createArtifactState();
				LuceneRepository.buildArtifactState(artifactState, luceneDoc);
			}
			reader.close();
		}
		catch (IOException e)
		{
			// missing Metadata
			MetaPlugin.logError(e);
		}
		finally
		{
			IOUtils.closeWhileHandlingException(reader);
		}
		return artifactState;
	}
	
	/**
	 * Read Artifact States
	 * 
	 * @param artifactId : the artifact id
	 * @return List<ArtifactState>
	 */
	public synchronized List<ArtifactState> readArtifactStates(String artifactId)
	{
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		if (artifactId == null || artifactId.length() == 0)
		{
			return artifactStates;
		}
		Set<String> artifactIds = new HashSet<String>();
		artifactIds.add(artifactId);
		// Null pattern and version with rank 0 add no parameter clauses, so the query matches
		// every state of the artifact across all patterns, versions and ranks.
		Query query = getArtifactStateQuery(artifactIds, null, null, 0);
		IndexReader reader = null;
		try
		{
			// nothing to index
			if (!indexReaderExists(getRepository().getStateDirectory()))
			{
				return artifactStates;
			}

			reader = DirectoryReader.open(getRepository().getStateDirectory());
			IndexSearcher searcher = new IndexSearcher(reader);

			// Get all metaObjects which match the query or return empty list
			ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			for (ScoreDoc hit : hits)
			{
				StoredFields storedFields = searcher.storedFields();
				Document luceneDoc = storedFields.document(hit.doc);
				ArtifactState artifactState = MetaFactory.eINSTANCE.createArtifactState();
				LuceneRepository.buildArtifactState(artifactState, luceneDoc);
				artifactStates.add(artifactState);
			}
			reader.close();
		}
		catch (IOException e)
		{
			// missing Metadata
			MetaPlugin.logError(e);
		}
		finally
		{
			IOUtils.closeWhileHandlingException(reader);
		}
		return artifactStates;
	}

	/**
	 * Read Artifact States
	 * 
	 * @param artifactIds : the artifact ids
	 * @return List<ArtifactState>
	 */
	public synchronized List<ArtifactState> readArtifactStates(Set<String> artifactIds)
	{
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		if (artifactIds == null || artifactIds.size() == 0)
		{
			return artifactStates;
		}
		IndexReader reader = null;
		try
		{
			// nothing to index
			if (!indexReaderExists(getRepository().getStateDirectory()))
			{
				return artifactStates;
			}

			reader = DirectoryReader.open(getRepository().getStateDirectory());
			IndexSearcher searcher = new IndexSearcher(reader);

			// Ids are grouped into pages so that no single query exceeds Lucene's maximum clause
			// count, a limit that getArtifactStateQuery enforces by returning null.
			Set<String> pageIds = new HashSet<String>(IndexSearcher.getMaxClauseCount());
			Iterator<String> iterator = artifactIds.iterator();
			while (iterator.hasNext())
			{
				String artifactId = iterator.next();
				boolean isLast = !iterator.hasNext();
				pageIds.add(artifactId);
				// A page is flushed when it is full or at the last id. With a limit of 1024 and
				// 2500 ids, three queries run with 1024, 1024 and 452 ids.
				if (isLast || pageIds.size() == IndexSearcher.getMaxClauseCount())
				{
					// get ids query
					Query query = getArtifactStateQuery(pageIds, null, null, 0);
					ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
					// The page set is replaced only after its query is built, so the next page
					// starts empty.
					pageIds = new HashSet<String>(IndexSearcher.getMaxClauseCount());
					for (ScoreDoc hit : hits)
					{
						StoredFields storedFields = searcher.storedFields();
						Document luceneDoc = storedFields.document(hit.doc);
						ArtifactState artifactState = MetaFactory.eINSTANCE.createArtifactState();
						LuceneRepository.buildArtifactState(artifactState, luceneDoc);
						artifactStates.add(artifactState);
					}
				}
			}
			reader.close();
		}
		catch (IOException e)
		{
			// missing Metadata
			MetaPlugin.logError(e);
		}
		finally
		{
			IOUtils.closeWhileHandlingException(reader);
		}
		return artifactStates;
	}

    /**
	 * Read all Artifact State
	 * 
	 * @return List<ArtifactState>
	 */
	public synchronized List<ArtifactState> readAll(Set<String> projectNames)
	{
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		// A null set means no project filter. An empty set means no project is wanted, so nothing
		// is read.
		if (projectNames != null && projectNames.size() == 0)
		{
			return artifactStates;
		}
		Query query = new MatchAllDocsQuery();
		IndexReader reader = null;
		try
		{
			// nothing to index
			if (!indexReaderExists(getRepository().getStateDirectory()))
			{
				return artifactStates;
			}

			reader = DirectoryReader.open(getRepository().getStateDirectory());
			IndexSearcher searcher = new IndexSearcher(reader);

			// Every document is fetched, and filtering by project happens afterwards on the
			// rebuilt states, not in the query.
			ScoreDoc[] hits = LuceneRepository.getHits(searcher, query);
			for (ScoreDoc hit : hits)
			{
				StoredFields storedFields = searcher.storedFields();
				Document luceneDoc = storedFields.document(hit.doc);
				ArtifactState artifactState = MetaFactory.eINSTANCE.createArtifactState();
				LuceneRepository.buildArtifactState(artifactState, luceneDoc);
				if (projectNames == null || projectNames.contains(artifactState.getProject()))
				{
				  artifactStates.add(artifactState);
				}
			}
			reader.close();
		}
		catch (IOException e)
		{
			// missing Metadata
			MetaPlugin.logError(e);
		}
		finally
		{
			IOUtils.closeWhileHandlingException(reader);
		}
		return artifactStates;
	}
	
	/**
	 * Write an Artifact State
	 * 
	 * @param artifactState : the artifact state
	 */
	public synchronized void writeArtifactState(ArtifactState artifactState)
	{
		if (artifactState == null)
		{
			return;
		}
		IndexWriter writer = null;
		try
		{
			// The document is added and the writer closed. The finally block hands the writer to
			// rollbackQuietly on every path, including when close was not reached.
			writer = getRepository().getStateWriter();
			Document luceneDoc = new Document();
			LuceneRepository.buildLuceneDoc(luceneDoc, artifactState);
			writer.addDocument(luceneDoc);
			writer.close();
		}
		catch (IOException e)
		{
			MetaPlugin.logError(e);
			// Failures are logged and then passed to Util.rethrow, whose result is thrown. Callers
			// of the write methods therefore see the error, unlike callers of the delete methods,
			// which only log it.
			throw Util.rethrow(e);
		}
		finally
		{
			LuceneRepository.rollbackQuietly(writer);
		}
	}
	
	/**
	 * Write a List of Artifact States
	 * 
	 * @param artifactStates : the artifact states
	 */
	public synchronized void writeArtifactStates(List<ArtifactState> artifactStates)
	{
		if (artifactStates == null || artifactStates.size() == 0)
		{
			return;
		}
		IndexWriter writer = null;
		try
		{
			writer = getRepository().getStateWriter();
			// All entries go through one writer and one close. An IOException stops adding at the
			// failing entry.
			for (ArtifactState artifactState : artifactStates)
			{
				Document luceneDoc = new Document();
				LuceneRepository.buildLuceneDoc(luceneDoc, artifactState);
				writer.addDocument(luceneDoc);
			}
			writer.close();
		}
		catch (IOException e)
		{
			MetaPlugin.logError(e);
			throw Util.rethrow(e);
		}
		finally
		{
			LuceneRepository.rollbackQuietly(writer);
		}
	}

	/**
	 * Delete Artifact State
	 * 
	 * @param artifactState : the artifact state
	 */
	public synchronized void deleteArtifactState(ArtifactState artifactState)
	{
		// The single state is wrapped in a list to reuse the list query builder. That builder
		// requires artifact id, pattern id, version id and rank all to match, so only that exact
		// state is removed.
		List<ArtifactState> artifactStates = new ArrayList<ArtifactState>();
		artifactStates.add(artifactState);
		Query query = getArtifactStateQuery(artifactStates);
		IndexWriter writer = null;
		try
		{
			writer = getRepository().getStateWriter();
			writer.deleteDocuments(query);
			writer.close();
		}
		catch (IOException e)
		{
			MetaPlugin.logError(e);
		}
		finally
		{
			LuceneRepository.rollbackQuietly(writer);
		}
 	}

	/**
	 * Delete Artifact States
	 * 
	 * @param artifactStates : the artifact states
	 */
	public synchronized void deleteArtifactStates(List<ArtifactState> artifactStates)
	{
		if (artifactStates == null || artifactStates.size() == 0)
		{
			return;
		}
		IndexWriter writer = null;
		try
		{
			// Pages cap the number of OR-ed four-term clauses at Lucene's maximum clause count.
			// Each page opens and closes its own writer before the next page starts, and an
			// IOException stops the remaining pages.
			List<ArtifactState> pageArtifactStates = new ArrayList<ArtifactState>(IndexSearcher.getMaxClauseCount());
			Iterator<ArtifactState> iterator = artifactStates.iterator();
			while (iterator.hasNext())
			{
				ArtifactState artifactState = iterator.next();
				boolean isLast = !iterator.hasNext();
				pageArtifactStates.add(artifactState);
				if (isLast || pageArtifactStates.size() == IndexSearcher.getMaxClauseCount())
				{
					// get artifactStates query
					Query query = getArtifactStateQuery(pageArtifactStates);
					pageArtifactStates = new ArrayList<ArtifactState>(IndexSearcher.getMaxClauseCount());
					writer = getRepository().getStateWriter();
					writer.deleteDocuments(query);
					writer.close();
				}
			}
		}
		catch (IOException e)
		{
			MetaPlugin.logError(e);
		}
		finally
		{
			LuceneRepository.rollbackQuietly(writer);
		}
	}

	/**
	 * Delete Artifact States
	 * 
	 * @param artifactId : the artifact id
	 */
	public synchronized void deleteArtifactStates(String artifactId)
	{
		if (artifactId == null || artifactId.length() == 0)
		{
			return;
		}
		Set<String> artifactIds = new HashSet<String>();
		artifactIds.add(artifactId);
		// With no pattern, version or rank, the query removes every state recorded for the
		// artifact.
		Query query = getArtifactStateQuery(artifactIds, null, null, 0);
		IndexWriter writer = null;
		try
		{
			writer = getRepository().getStateWriter();
			writer.deleteDocuments(query);
			writer.close();
		}
		catch (IOException e)
		{
			MetaPlugin.logError(e);
		}
		finally
		{
			LuceneRepository.rollbackQuietly(writer);
		}
	}

	/**
	 * Delete Artifact States
	 * 
	 * @param artifactIds : the artifact ids
	 */
	public synchronized void deleteArtifactStates(Set<String> artifactIds)
	{
		if (artifactIds == null || artifactIds.size() == 0)
		{
			return;
		}
		IndexWriter writer = null;
		try
		{
			Set<String> pageIds = new HashSet<String>(IndexSearcher.getMaxClauseCount());
			Iterator<String> iterator = artifactIds.iterator();
			while (iterator.hasNext())
			{
				String artifactId = iterator.next();
				boolean isLast = !iterator.hasNext();
				pageIds.add(artifactId);
				if (isLast || pageIds.size() == IndexSearcher.getMaxClauseCount())
				{
					// get ids query
					Query query = getArtifactStateQuery(pageIds, "", "", 0);
					pageIds = new HashSet<String>(IndexSearcher.getMaxClauseCount());
					writer = getRepository().getStateWriter();
					writer.deleteDocuments(query);
					writer.close();
				}
			}
		}
		catch (IOException e)
		{
			MetaPlugin.logError(e);
		}
		finally
		{
			LuceneRepository.rollbackQuietly(writer);
		}
	}

	/**
	 * Delete All State
	 */
	public synchronized void deleteAll(Set<String> projectNames)
	{
		IndexWriter writer = null;
		try
		{
			// A null set clears every state by deleting the files of the .state data directory
			// rather than going through the index.
			if (projectNames == null)
			{
			  deleteAll(".state");
			}
		  else if (projectNames.size() == 0)
			{
				// nothing to delete
			}
			else
			{
	      writer = getRepository().getStateWriter();
        // Matches documents whose project field equals any one of the names.
        Query query = getArtifactStateQuery(projectNames);
  			writer.deleteDocuments(query);
  			writer.close();
			}
		}
		catch (IOException ioe)
		{
			// the writer lets go of the index before its files are removed
			LuceneRepository.rollbackQuietly(writer);
			// fall back to deleting the state files
			deleteAll(".state");
			// The error is logged only after the fallback file deletion has run.
			MetaPlugin.logError(ioe);
		}
		finally
		{
			LuceneRepository.rollbackQuietly(writer);
		}
	}

	/**
	 * Delete all files of the given data directory.
	 * 
	 * @param directory
	 */
	private void deleteAll(String directory)
	{
		// The data directory is resolved under the plugin's state location. Only the .state name
		// is acted on; any other name deletes nothing.
		File metaDirectory = MetaPlugin.getDefault().getStateLocation().toFile();
		if (".state".equals(directory))
		{
			// delete the files of the directory
			File dataDirectory = new File(metaDirectory, directory);
			if ((dataDirectory != null) && (dataDirectory.listFiles() != null))
			{
				// Only direct entries are deleted, and each File.delete result is ignored. A
				// subdirectory that is not empty stays, because File.delete removes only files and
				// empty directories.
				for (File dataFile : dataDirectory.listFiles())
				{
					dataFile.delete();
				}
			}
		}
	}

	/**
	 * Create the Query to get all specified metadata objects
	 * @param artifactStates : the artifact states
	 * @return Query
	 */
	private Query getArtifactStateQuery(List<ArtifactState> artifactStates)
	{
		// Returns null when the list exceeds the clause limit. deleteArtifactStates keeps its
		// pages within that limit, and deleteArtifactState passes one entry.
		if (artifactStates.size() > IndexSearcher.getMaxClauseCount())
		{
			return null;
		}
		// build final query
		BooleanQuery.Builder finalBuilder = new BooleanQuery.Builder();
		
		// build query for each metadata
		for (ArtifactState artifactState : artifactStates)
		{
			// Each state becomes a conjunction of its four key terms. The rank is matched as its
			// decimal text, for example rank 3 as "3".
			BooleanQuery.Builder builder = new BooleanQuery.Builder();
			// metadata id
			Term artifactTerm = new Term("_FIELD_ARTIFACT_ID", artifactState.getArtifactId());
			builder.add(new TermQuery(artifactTerm), Occur.MUST);
			//  pattern id
			Term patternTerm = new Term("_FIELD_PATTERN_ID", artifactState.getPatternId()); 
			builder.add(new TermQuery(patternTerm), Occur.MUST);
			//  version id
			Term versionTerm = new Term("_FIELD_VERSION_ID", artifactState.getVersionId()); 
			builder.add(new TermQuery(versionTerm), Occur.MUST);
			// rank
			Term rankTerm = new Term("_FIELD_RANK", Integer.toString(artifactState.getRank()));
			builder.add(new TermQuery(rankTerm), Occur.MUST);
			// With several states, the conjunctions are OR-ed as SHOULD clauses, so a document
			// matching any one of them is selected. A single state uses its conjunction directly.
			// An empty list yields a BooleanQuery with no clauses, which matches no documents.
			if (artifactStates.size() > 1)
			{
				finalBuilder.add(builder.build(), Occur.SHOULD);
			}
			else
			{
				finalBuilder = builder;
			}
		}
		return finalBuilder.build();
	}

	/**
	 * Create the Query to get all specified metadata objects
	 * @param artifactIds : the artifact ids
	 * @param patternId : the pattern id
	 * @param versionId : the version id
	 * @param rank : the version rank
	 * @return Query
	 */
	private Query getArtifactStateQuery(Set<String> artifactIds, String patternId, String versionId, int rank)
	{
		// Also returns null above the clause limit. The paging callers never pass more ids than
		// the limit.
		if (artifactIds.size() > IndexSearcher.getMaxClauseCount())
		{
			return null;
		}
		// build artifact id part
		BooleanQuery.Builder artifactBuilder = new BooleanQuery.Builder();
		// build query for each element
		for (String artifactId : artifactIds)
		{
			// Several ids are OR-ed as SHOULD clauses, so at least one must match. A single id
			// becomes a MUST clause.
			if (artifactIds.size() > 1)
			{
			  Term artifactTerm = new Term("_FIELD_ARTIFACT_ID", artifactId);
			  artifactBuilder.add(new TermQuery(artifactTerm), Occur.SHOULD);
			}
			else
			{
				Term artifactTerm = new Term("_FIELD_ARTIFACT_ID", artifactId);
				artifactBuilder.add(new TermQuery(artifactTerm), Occur.MUST);
			}
		}		
		
		// build param query
		BooleanQuery.Builder paramBuilder = new BooleanQuery.Builder();
		// pattern id
		if (patternId != null && patternId.length() > 0)
		{
			Term patternTerm = new Term("_FIELD_PATTERN_ID", patternId); 
			paramBuilder.add(new TermQuery(patternTerm), Occur.MUST);
			}
		// version id
		if (versionId != null && versionId.length() > 0)
		{
			Term versionTerm = new Term("_FIELD_VERSION_ID", versionId);
			paramBuilder.add(new TermQuery(versionTerm), Occur.MUST);
			}
		// rank
		if (rank > 0)
		{
			Term rankTerm = new Term("_FIELD_RANK", Integer.toString(rank));
			paramBuilder.add(new TermQuery(rankTerm), Occur.MUST);
		}
		
		BooleanQuery.Builder finalBuilder = null;
		BooleanQuery paramQuery = paramBuilder.build();
		// The id part and the parameter part are joined with MUST only when some parameter was
		// given; otherwise the id query stands alone. Example: ids {A, B} with version V give (A
		// OR B) AND (version V).
		if (paramQuery.clauses().size() > 0)
		{
		  finalBuilder = new BooleanQuery.Builder();	
		  finalBuilder.add(artifactBuilder.build(), Occur.MUST);
		  finalBuilder.add(paramQuery, Occur.MUST);
		}
		else 
		{
		  // only the artifactBuilder
	  	finalBuilder = artifactBuilder;
		}
		
		return finalBuilder.build();
	}

	/**
	 * Create the Query to get all metadata objects of the specified projects
	 * @param projectNames : the project names
	 * @return Query
	 */
	private Query getArtifactStateQuery(Set<String> projectNames)
	{
		// build final query
		BooleanQuery.Builder finalBuilder = new BooleanQuery.Builder();
		
		// build query for each project
		for (String projectName : projectNames)
		{
			Term term = new Term("_FIELD_PROJECT", projectName);
			// Several projects are OR-ed, and a single one is required. An empty set would build a
			// query with no clauses, but deleteAll never calls this for an empty set.
			if (projectNames.size() > 1)
			{
				finalBuilder.add(new TermQuery(term), Occur.SHOULD);
			}
			else
			{
				finalBuilder.add(new TermQuery(term), Occur.MUST);
			}
		}
		return finalBuilder.build();
	}

}
