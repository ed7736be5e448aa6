/*
 * Converts metadata documents and references to and from Lucene Documents kept in two file-system
 * indexes under the plugin's state location: one for document data and one for cross references.
 * The buildDoc overloads flatten model objects into stored fields, joining composite values with
 * ':'. buildDocument and buildReference reverse this by splitting at that separator. getHits runs
 * a query and returns every match. The singleton creates both directories and one analyzer on
 * first use and shares them. getDataWriter and getXRefWriter each open the existing index, or
 * create a new one if opening fails.
 */
package com.ibm.pdp.mdl.meta.io.internal;

import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.plugin.MetaPlugin;

import java.io.File;
import java.io.IOException;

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
 * Lucene data and cross references indexes
 *
 * There are 2 lucene indexes:
 *   - one for data (table of contents, document properties, ...)
 *   - one for cross references
 */
public class LuceneRepository
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
	"5724-T07\n" +
	"(C) Copyright IBM Corp. 2012, 2013.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
	"by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * singleton instance.
	 */
	private static LuceneRepository _instance = null;

	/**
	 * sub-directory for data
	 */
	public static final String _DATA_DIRECTORY = ".dat";
	/**
	 * sub-directory for cross references 
	 */
	public static final String _XREF_DIRECTORY = ".xref";

	/**
	 * Default hits size
	 */
	private static final int _DEFAULT_HITS_SIZE = 10000;
	
	/**
	 * Separator used in internal Field implementations
	 */
	private static final char _FIELD_SEPARATOR = ':';
	
	/**
	 * Opened by getDataDirectory on first use, then reused by every later call and by each data
	 * writer.
	 */
	private Directory _dataDirectory = null;
	
	private Directory _xRefDirectory = null;
	
	/**
	 * One StandardAnalyzer instance is shared by the data writer and the cross-reference writer.
	 */
	private Analyzer _analyzer = null;

	/**
	 * Get the unique and only instance of this class. Create it if necessary.
	 * 
	 * @return LuceneRepository
	 */
	public static LuceneRepository getInstance()
	{
		// Created on the first call; every later call returns the same object, so the cached
		// directories are shared.
		if (_instance == null)
		{
			_instance = new LuceneRepository();
		}
		return _instance;
	}

	/**
	 * @param doc
	 * @param document
	 */
	public static void buildDoc(Document doc, com.ibm.pdp.mdl.meta.Document document) {
		// A null argument adds nothing and raises no error.
		if (doc == null || document == null) {
			return;
		}
		// mandatory fields
		doc.add(new Field("_FIELD_PROJECT", document.getProject(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		// The five NOT_ANALYZED fields are indexed as single whole-value terms, so an exact term
		// query on them matches. The Index.NO fields below are stored only: they can be read back
		// but not searched.
		doc.add(new Field("_FIELD_PACKAGE", document.getPackage(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		doc.add(new Field("_FIELD_NAME", document.getName(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		doc.add(new Field("_FIELD_META_TYPE", document.getMetaType(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		doc.add(new Field("_FIELD_TYPE", document.getType(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		// optional fields
		doc.add(new Field("_FIELD_LABEL", document.getLabel(), Field.Store.YES, Field.Index.NO));
		doc.add(new Field("_FIELD_STATE_ID", document.getStateId(), Field.Store.YES, Field.Index.NO));
		if(document.hasKeywords()) {
			for (String keyword: document.getKeywords()) {
				doc.add(new Field("_FIELD_KEYWORD", keyword, Field.Store.YES, Field.Index.NO));
			}
		}
		if(document.hasFacets()) {
			for (Facet facet: document.getFacets()) {
				// Encodes a facet as name:alias:property. For example, name "a", alias "b" and
				// property "c" give "a:b:c".
				StringBuilder buffer = new StringBuilder(facet.getName());
				buffer.append(_FIELD_SEPARATOR).append(facet.getAlias());
				buffer.append(_FIELD_SEPARATOR).append(facet.getProperty());
				doc.add(new Field("_FIELD_FACET", buffer.toString(), Field.Store.YES, Field.Index.NO));
			}
		}
		if(document.hasProperties()) {
			for (Property property: document.getProperties()) {
				StringBuilder buffer = new StringBuilder(property.getName());
				// Encodes a property as name:value. For example, "size" and "10" give "size:10".
				buffer.append(_FIELD_SEPARATOR).append(property.getValue());
				doc.add(new Field("_FIELD_PROPERTY", buffer.toString(), Field.Store.YES, Field.Index.NO));
			}
		}
	}

	/**
	 * @param document
	 * @param doc
	 */
	public static void buildDocument(com.ibm.pdp.mdl.meta.Document document, Document doc) {
		// Reverse of buildDoc. Keywords, facets and properties are appended to the model's lists,
		// so calling this twice on one model duplicates them.
		if (document == null || doc == null) {
			return;
		}
		document.setProject(doc.get("_FIELD_PROJECT"));
		document.setPackage(doc.get("_FIELD_PACKAGE"));
		document.setName(doc.get("_FIELD_NAME"));
		document.setMetaType(doc.get("_FIELD_META_TYPE"));
		document.setType(doc.get("_FIELD_TYPE"));
		document.setLabel(doc.get("_FIELD_LABEL"));
		document.setStateId(doc.get("_FIELD_STATE_ID"));
		for (String value: doc.getValues("_FIELD_KEYWORD")) {
			document.getKeywords().add(value);
		}
		for (String value: doc.getValues("_FIELD_FACET")) {
			Facet facet = MetaFactory.eINSTANCE.createFacet();
			document.getFacets().add(facet);
			int leftIndex = 0;
			// The name is the text before the first ':', the alias the text up to the second ':',
			// and the property everything after it. So "a:b:c:d" gives name "a", alias "b" and
			// property "c:d". A value with fewer than two separators makes indexOf return -1, and
			// substring then throws StringIndexOutOfBoundsException.
			int rightIndex = value.indexOf(_FIELD_SEPARATOR);
			facet.setName(value.substring(leftIndex, rightIndex));
			leftIndex = rightIndex + 1;
			rightIndex = value.indexOf(_FIELD_SEPARATOR, leftIndex);
			facet.setAlias(value.substring(leftIndex, rightIndex));
			leftIndex = rightIndex + 1;
			facet.setProperty(value.substring(leftIndex));
		}
		for (String value: doc.getValues("_FIELD_PROPERTY")) {
			Property property = MetaFactory.eINSTANCE.createProperty();
			document.getProperties().add(property);
			int leftIndex = 0;
			// Splits at the first ':' only, so "k:v:w" gives name "k" and value "v:w". A value
			// with no ':' throws in substring.
			int rightIndex = value.indexOf(_FIELD_SEPARATOR);
			property.setName(value.substring(leftIndex, rightIndex));
			leftIndex = rightIndex + 1;
			property.setValue(value.substring(leftIndex));
		}
	}

	/**
	 * @param doc
	 * @param reference
	 */
	public static void buildDoc(Document doc, Reference reference) {
		if (doc == null || reference == null) {
			return;
		}
		// The int type is stored as decimal text, for example 3 becomes "3". buildReference parses
		// it back.
		String type = Integer.toString(reference.getType());
		doc.add(new Field("_FIELD_RELATION_TYPE", type, Field.Store.YES, Field.Index.NO));
		// Source and target ids are NOT_ANALYZED, so references can be found by an exact id term.
		doc.add(new Field("_FIELD_SOURCE_ID", reference.getSourceId(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		doc.add(new Field("_FIELD_TARGET_ID", reference.getTargetId(), Field.Store.YES, Field.Index.NOT_ANALYZED));
		doc.add(new Field("_FIELD_RELATION", reference.getRelation(), Field.Store.YES, Field.Index.NO));
		doc.add(new Field("_FIELD_STATE_ID", reference.getStateId(), Field.Store.YES, Field.Index.NO));
		if(reference.hasProperties()) {
			for (Property property: reference.getProperties()) {
				StringBuilder buffer = new StringBuilder(property.getName());
				buffer.append(_FIELD_SEPARATOR).append(property.getValue());
				doc.add(new Field("_FIELD_PROPERTY", buffer.toString(), Field.Store.YES, Field.Index.NO));
			}
		}
	}

	/**
	 * @param reference
	 * @param doc
	 */
	public static void buildReference(Reference reference, Document doc) {
		if (reference == null || doc == null) {
			return;
		}
		// default relation type when the stored one is missing or invalid
		int type = 1;
		String sType = doc.get("_FIELD_RELATION_TYPE");
		// A missing or empty field keeps the default. A non-numeric value such as "x" raises
		// NumberFormatException, which is swallowed, leaving 1; a value of "2" gives 2.
		if (sType != null && sType.length() > 0) {
			try {
				type = Integer.parseInt(sType);
			}
			catch (NumberFormatException exception) {}
		}
		reference.setType(type);
		reference.setSourceId(doc.get("_FIELD_SOURCE_ID"));
		reference.setTargetId(doc.get("_FIELD_TARGET_ID"));
		reference.setRelation(doc.get("_FIELD_RELATION"));
		reference.setStateId(doc.get("_FIELD_STATE_ID"));
		for (String value: doc.getValues("_FIELD_PROPERTY")) {	
			Property property = MetaFactory.eINSTANCE.createProperty();
			reference.getProperties().add(property);
			int leftIndex = 0;
			int rightIndex = value.indexOf(_FIELD_SEPARATOR);
			property.setName(value.substring(leftIndex, rightIndex));
			leftIndex = rightIndex + 1;
			property.setValue(value.substring(leftIndex));
		}
	}
	
	/**
	 * @param searcher
	 * @param query
	 * @return
	 * @throws IOException
	 */
	public static ScoreDoc[] getHits(IndexSearcher searcher, Query query) throws IOException {
		// The first pass keeps at most 10000 hits, but getTotalHits still counts every match. With
		// 12000 matches, the first pass returns 10000. A second search sized at 12000 then returns
		// all of them. The query runs twice only when the cap is exceeded.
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
	
	/**
	 * @return _dataDirectory
	 * @throws IOException
	 */
	public Directory getDataDirectory()
	    throws IOException {
		if (_dataDirectory == null) {
			IPath path = MetaPlugin.getDefault().getStateLocation();
			File metaDirectory = path.toFile();
			File subDirectory = new File(metaDirectory, _DATA_DIRECTORY);
			// File.mkdir creates only the last directory level, so this relies on the state
			// location already existing.
			if (!subDirectory.exists()) {
				subDirectory.mkdir();
			}
			_dataDirectory = FSDirectory.open(subDirectory);
		}
		return _dataDirectory;
	}
	
	/**
	 * @return _xRefDirectory
	 * @throws IOException
	 */
	public Directory getXRefDirectory()
	    throws IOException {
		if (_xRefDirectory == null) {
			IPath path = MetaPlugin.getDefault().getStateLocation();
			File metaDirectory = path.toFile();
			File subDirectory = new File(metaDirectory, _XREF_DIRECTORY);
			// Same layout as the data directory, but under the .xref subdirectory, so the two
			// indexes never share files.
			if (!subDirectory.exists()) {
				subDirectory.mkdir();
			}
			_xRefDirectory = FSDirectory.open(subDirectory);
		}
		return _xRefDirectory;
	}
	
	/**
	 * @return _analyzer
	 */
	public Analyzer getAnalyzer() {
		if (_analyzer == null) {
			// buildDoc marks every field either NOT_ANALYZED or not indexed, so this analyzer does
			// not tokenize any of those fields.
			_analyzer = new StandardAnalyzer(Version.LUCENE_29);
		}
		return _analyzer;
	}
	
	/**
	 * 
	 * @return
	 * @throws IOException
	 */
	public IndexWriter getDataWriter()
		    throws IOException {
		// The first attempt opens an existing index (create=false). Any IOException, such as no
		// index yet, falls through to create=true, which starts a new empty index. MaxFieldLength
		// 255 caps the number of terms indexed per field. Each call builds a new writer, and
		// Lucene holds the directory's write lock until that writer is closed.
		IndexWriter writer = null;
		try {
			writer = new IndexWriter(getDataDirectory(), getAnalyzer(), false,
									 new IndexWriter.MaxFieldLength(255));
		}
		catch (IOException exception) {
			writer = new IndexWriter(getDataDirectory(), getAnalyzer(), true,
									 new IndexWriter.MaxFieldLength(255));
		}
		return writer;	
	}
	
	/**
	 * 
	 * @return
	 * @throws IOException
	 */
	public IndexWriter getXRefWriter()
	    throws IOException {
		// Same open-or-create sequence as getDataWriter, applied to the cross-reference directory
		// with the shared analyzer.
		IndexWriter writer = null;
		try {
			writer = new IndexWriter(getXRefDirectory(), getAnalyzer(), false,
									 new IndexWriter.MaxFieldLength(255));
		}
		catch (IOException exception) {
			writer = new IndexWriter(getXRefDirectory(), getAnalyzer(), true,
									 new IndexWriter.MaxFieldLength(255));
		}
		return writer;	
	}
	
}
