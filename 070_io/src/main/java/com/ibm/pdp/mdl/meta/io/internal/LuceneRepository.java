/*
 * Converts three kinds of model objects (documents, references and artifact states) to and from
 * Lucene documents, and manages three separate file-system indexes kept under the plugin's state
 * location. Each static buildLuceneDoc writer has a matching build* reader that uses the same
 * field names. Repeated values such as properties and facets are flattened into "name:value"
 * strings and split again on reading. The singleton instance lazily creates and caches the three
 * directories and a shared analyzer; each writer getter opens a fresh IndexWriter on one of them.
 * getHits runs a query and returns every match, not just a fixed top slice.
 */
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
import org.apache.lucene.document.FieldType;
import org.apache.lucene.index.IndexOptions;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopScoreDocCollector;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.eclipse.core.runtime.IPath;

/**
 * LuceneRepository definition.
 */
public class LuceneRepository {
	
	/** copyright. */
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2012, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** the lucene repository singleton. */
	private static LuceneRepository _instance = null;

	/** the data directory name. */
	public static final String _DATA_DIRECTORY = ".dat"; //$NON-NLS-1$
	
	/** the cross reference directory name. */
	public static final String _XREF_DIRECTORY = ".xref"; //$NON-NLS-1$
	
	/** the state directory name. */
	public static final String _STATE_DIRECTORY = ".state"; //$NON-NLS-1$
		
	/** defaults. */
	private static final int _DEFAULT_HITS_SIZE = 10000;
	/**
	 * Joins a name to its value in flattened fields; readers split at the first occurrence only,
	 * so a value may itself contain the separator, e.g. "enc:a:b" reads back as name "enc" and
	 * value "a:b".
	 */
	private static final char _FIELD_SEPARATOR = ':';
	
	/** the data directory. */
	private Directory _dataDirectory = null;
	
	/** the cross reference directory. */
	private Directory _xRefDirectory = null;
	
	/** the state directory. */
	private Directory _stateDirectory = null;
	
	/** the lucene analyser. */
	private Analyzer _analyzer = null;
	
	/**
	 * Get the lucene repository reference 
	 */
	public static LuceneRepository getInstance() {
		// Created on the first call; every later call returns the same instance and therefore the
		// same cached directories and analyzer.
		if (_instance == null) {
			_instance = new LuceneRepository();
		}
		return _instance;
	}
 	/**
	 * Translate field type.
	 * 
	 * @param indexed true if indexed
	 */
	public static FieldType translateFieldType(boolean indexed) {
		// Each call builds a new FieldType, and every field built with it is stored, so readers
		// can fetch it back with get or getValues.
		FieldType ft = new FieldType(); 
		ft.setStored(true);
		// Both true and false give an indexed field; the flag only decides whether term vectors
		// are also stored.
		ft.setIndexOptions(IndexOptions.DOCS_AND_FREQS_AND_POSITIONS);
		// Untokenized, so the whole value is one term and can only be matched exactly, e.g. "f:k"
		// but not "k".
		ft.setTokenized(false);
		if (indexed) {
			ft.setStoreTermVectors(true);
		}
		// Freezing makes the type immutable, so the Field instances that receive it cannot change
		// its settings.
		ft.freeze();
		return ft;
	}

	/**
	 * Build Lucene document from Document.
	 * 
	 * @param luceneDoc the Lucene document to build
	 * @param document the source document
	 */
	public static void buildLuceneDoc(Document luceneDoc, com.ibm.pdp.mdl.meta.Document document) {
		// A null argument on either side adds no fields at all.
		if (luceneDoc != null && document != null) {
			luceneDoc.add(new Field("_FIELD_PROJECT", document.getProject(), translateFieldType(true)));
			// Package, meta type and label are omitted when empty; buildDocument then receives
			// null for them, not an empty string.
			if (document.getPackage().length() > 0) {
				luceneDoc.add(new Field("_FIELD_PACKAGE", document.getPackage(), translateFieldType(true)));
			}
			luceneDoc.add(new Field("_FIELD_NAME", document.getName(), translateFieldType(true)));
			if (document.getMetaType().length() > 0) {
				luceneDoc.add(new Field("_FIELD_META_TYPE", document.getMetaType(), translateFieldType(true)));
			}
			luceneDoc.add(new Field("_FIELD_TYPE", document.getType(), translateFieldType(true)));
			if (document.getLabel().length() > 0) {
				luceneDoc.add(new Field("_FIELD_LABEL",document.getLabel(), translateFieldType(false)));
			}
			luceneDoc.add(new Field("_FIELD_STATE_ID",document.getStateId(), translateFieldType(false)));			
			if (document.hasKeywords()) {
				// Each keyword is a separate value under the same field name, and buildDocument
				// reads them back with getValues.
				for (String keyword : document.getKeywords()) {
					luceneDoc.add(new Field("_FIELD_KEYWORD",keyword, translateFieldType(false)));	
				}
			}
			if (document.hasProperties()) {
				for (Property property : document.getProperties()) {
					StringBuilder buffer = new StringBuilder(property.getName());
					buffer.append(_FIELD_SEPARATOR).append(property.getValue());
					luceneDoc.add(new Field("_FIELD_PROPERTY",buffer.toString(), translateFieldType(false)));	
				}
			}
			if (document.hasFacets()) {
				// Each facet yields up to three fields, each prefixed by the facet name so the
				// reader can regroup them; a facet "f" with alias "a" and known id "k" gives "f:a"
				// under the alias field and "f:k" under the known-id field.
				for (Facet facet : document.getFacets()) {
					if (facet.getAlias() != null && facet.getAlias().length() > 0) {
						StringBuilder buffer = new StringBuilder(facet.getName());
						buffer.append(_FIELD_SEPARATOR).append(facet.getAlias());
						luceneDoc.add(new Field("_FIELD_FACET_ALIAS",buffer.toString(), translateFieldType(false)));							
					}
					if (facet.getProperty().length() > 0) {
						StringBuilder buffer = new StringBuilder(facet.getName());
						buffer.append(_FIELD_SEPARATOR).append(facet.getProperty());
						luceneDoc.add(new Field("_FIELD_FACET_PROPERTY",buffer.toString(), translateFieldType(false)));						
					}
					if (facet.getKnownId().length() > 0) {
						StringBuilder buffer = new StringBuilder(facet.getName());
						buffer.append(_FIELD_SEPARATOR).append(facet.getKnownId());
						luceneDoc.add(new Field("_FIELD_FACET_KNOWN_ID",buffer.toString(), translateFieldType(true)));						
					}			
				}
			}
		}
	}
	
	/**
	 * Build a document from the Lucene document.
	 * 
	 * @param document the document to build
	 * @param luceneDoc the Lucene document
	 */
	public static void buildDocument(com.ibm.pdp.mdl.meta.Document document, Document luceneDoc) {
		if (document != null && luceneDoc != null) {
			// Every scalar field is copied as-is, so a field absent from the index arrives as
			// null.
			document.setProject(luceneDoc.get("_FIELD_PROJECT"));
			document.setPackage(luceneDoc.get("_FIELD_PACKAGE"));
			document.setName(luceneDoc.get("_FIELD_NAME"));
			document.setMetaType(luceneDoc.get("_FIELD_META_TYPE"));
			document.setType(luceneDoc.get("_FIELD_TYPE"));
			document.setLabel(luceneDoc.get("_FIELD_LABEL"));
			document.setStateId(luceneDoc.get("_FIELD_STATE_ID"));
			// keywords
            for (String value : luceneDoc.getValues("_FIELD_KEYWORD")) {
                document.getKeywords().add(value);
            }
            // properties
            for (String value : luceneDoc.getValues("_FIELD_PROPERTY")) {
            	Property property = MetaFactory.eINSTANCE.createProperty();
                document.getProperties().add(property);
                // Stored values always contain the separator when written by buildLuceneDoc; a
                // value without it gives indexOf -1, and substring then throws
                // StringIndexOutOfBoundsException.
                int sepIndex = value.indexOf(_FIELD_SEPARATOR); 
                property.setName(value.substring(0, sepIndex));
                property.setValue(value.substring(sepIndex + 1));
            }
            // facets
            Map<String,Facet> facets = new HashMap<String,Facet>();
            retrieveFacetField(luceneDoc,"_FIELD_FACET_ALIAS",facets);
            retrieveFacetField(luceneDoc,"_FIELD_FACET_PROPERTY",facets);
            retrieveFacetField(luceneDoc,"_FIELD_FACET_KNOWN_ID",facets);
            for (Facet facet : facets.values()) {
                document.getFacets().add(facet);            	
            }
		}
	}

	/**
	 * Retrieve a facet field from the Lucene document.
	 * 
	 * @param luceneDoc the Lucene document
	 * @param fieldId the field id
	 * @param facets the map of known facets
	 */
    private static void retrieveFacetField(Document luceneDoc, String fieldId, Map<String,Facet> facets) {
        // For each "name:value" entry, the facet for that name is fetched or created, and fieldId
        // alone decides which one attribute receives the value.
        for (String value : luceneDoc.getValues(fieldId)) {
            int sepIndex = value.indexOf(_FIELD_SEPARATOR);
            String facetName = value.substring(0, sepIndex);
            String fieldValue = value.substring(sepIndex + 1);
            Facet facet = facets.get(facetName);
            if (facet == null) {
            	facet = MetaFactory.eINSTANCE.createFacet();
            	facets.put(facetName, facet);
            }
            facet.setName(facetName);
            if (fieldId.equals("_FIELD_FACET_ALIAS")) {
            	facet.setAlias(fieldValue);
            } else if (fieldId.equals("_FIELD_FACET_PROPERTY")) {
            	facet.setProperty(fieldValue);
            } else if (fieldId.equals("_FIELD_FACET_KNOWN_ID")) {
            	facet.setKnownId(fieldValue);
            }
        }
    }
	
	/**
	 * Build Lucene document from Reference.
	 * 
	 * @param luceneDoc the Lucene document to build
	 * @param reference the source reference
	 */
	public static void buildLuceneDoc(Document luceneDoc, Reference reference) {
		if (luceneDoc != null && reference != null) {
			// The integer type is stored as decimal text, and buildReference parses it back.
			String type = Integer.toString(reference.getType());
			luceneDoc.add(new Field("_FIELD_RELATION_TYPE",type, translateFieldType(false)));
			luceneDoc.add(new Field("_FIELD_SOURCE_ID",reference.getSourceId(), translateFieldType(true)));
			luceneDoc.add(new Field("_FIELD_TARGET_ID",reference.getTargetId(), translateFieldType(true)));	
			luceneDoc.add(new Field("_FIELD_RELATION",reference.getRelation(), translateFieldType(false)));	
			luceneDoc.add(new Field("_FIELD_STATE_ID",reference.getStateId(), translateFieldType(false)));
			if (reference.hasProperties()) {
				for (Property property : reference.getProperties()) {
					StringBuilder buffer = new StringBuilder(property.getName());
					buffer.append(_FIELD_SEPARATOR).append(property.getValue());
					luceneDoc.add(new Field("_FIELD_PROPERTY",buffer.toString(), translateFieldType(false)));	
				}
			}
		}
	}

	/**
	 * Build a reference from the Lucene document.
	 * 
	 * @param reference the reference
	 * @param luceneDoc the Lucene document
	 */
	public static void buildReference(Reference reference, Document luceneDoc) {
		if (reference != null && luceneDoc != null) {
			// Defaults to 1 when the field is missing, empty or not a number, e.g. "abc" leaves
			// the type at 1 because the parse exception is swallowed.
			int type = 1; String sType = luceneDoc.get("_FIELD_RELATION_TYPE");
			if (sType != null && sType.length() > 0) {
				try {
					type = Integer.parseInt(sType);
				} catch (NumberFormatException nfe) {}				
			}
			reference.setType(type);
			reference.setSourceId(luceneDoc.get("_FIELD_SOURCE_ID"));
			reference.setTargetId(luceneDoc.get("_FIELD_TARGET_ID"));
			reference.setRelation(luceneDoc.get("_FIELD_RELATION"));
			reference.setStateId(luceneDoc.get("_FIELD_STATE_ID"));
			for (String value : luceneDoc.getValues("_FIELD_PROPERTY")) {
            	Property property = MetaFactory.eINSTANCE.createProperty();
                reference.getProperties().add(property);
                // Same first-separator split as for document properties: "k:v" gives name "k" and
                // value "v".
                int leftIndex = 0, rightIndex = value.indexOf(_FIELD_SEPARATOR); 
                property.setName(value.substring(leftIndex, rightIndex));
                leftIndex = rightIndex + 1;
                property.setValue(value.substring(leftIndex));
            }
		}
	}
	
	/**
	 * Build Lucene document from ArtifactState.
	 * 
	 * @param luceneDoc the Lucene document to build
	 * @param artifactState the source artifact state
	 */
	public static void buildLuceneDoc(Document luceneDoc, ArtifactState artifactState) {
		if (luceneDoc != null && artifactState != null) {
			// The project is indexed here, but buildArtifactState does not copy it back into the
			// artifact state.
			luceneDoc.add(new Field("_FIELD_ARTIFACT_ID",artifactState.getArtifactId(), translateFieldType(true)));
			luceneDoc.add(new Field("_FIELD_PROJECT",artifactState.getProject(), translateFieldType(true)));
			luceneDoc.add(new Field("_FIELD_PATTERN_ID",artifactState.getPatternId(), translateFieldType(true)));
			luceneDoc.add(new Field("_FIELD_VERSION_ID",artifactState.getVersionId(), translateFieldType(true)));
			String sRank = Integer.toString(artifactState.getRank());
			// The rank is stored as untokenized decimal text, so a query for rank 10 must match
			// the exact term "10".
			luceneDoc.add(new Field("_FIELD_RANK",sRank, translateFieldType(true)));
			luceneDoc.add(new Field("_FIELD_STATE_ID",artifactState.getStateId(), translateFieldType(false)));
		}
	}
	
	/**
	 * Build an artifact state from the Lucene document.
	 * 
	 * @param artifactState the artifact State
	 * @param luceneDoc the Lucene document
	 */
	public static void buildArtifactState(ArtifactState artifactState, Document luceneDoc) {
		if (artifactState != null && luceneDoc != null) {
			artifactState.setArtifactId(luceneDoc.get("_FIELD_ARTIFACT_ID"));
			artifactState.setPatternId(luceneDoc.get("_FIELD_PATTERN_ID"));
			artifactState.setVersionId(luceneDoc.get("_FIELD_VERSION_ID"));	
			// Defaults to 0 when the rank field is missing, empty or not a number.
			int rank = 0; String sRank = luceneDoc.get("_FIELD_RANK");
			if (sRank != null && sRank.length() > 0) {
				try {
					rank = Integer.parseInt(sRank);
				} catch (NumberFormatException nfe) {}				
			}
			artifactState.setRank(rank);
			artifactState.setStateId(luceneDoc.get("_FIELD_STATE_ID"));
		}
	}
	
    /**
     * Perform the query with the specified searcher.
     *
     * @param searcher the searcher
     * @param query the query
     */
    public static ScoreDoc[] getHits(IndexSearcher searcher, Query query) throws IOException {
        // The first pass keeps at most 10000 top hits; a threshold of Integer.MAX_VALUE makes
        // getTotalHits an exact count rather than a lower bound.
        TopScoreDocCollector collector = TopScoreDocCollector.create(_DEFAULT_HITS_SIZE, Integer.MAX_VALUE);
        searcher.search(query, collector);
        int totalHits = collector.getTotalHits(); 
        ScoreDoc[] hits = collector.topDocs().scoreDocs;
        // When more documents match, the query runs a second time with a collector sized to the
        // exact total; 25000 matches lead to a second search keeping 25000 hits, so the result
        // always holds every match.
        if (totalHits > _DEFAULT_HITS_SIZE) {
        	collector = TopScoreDocCollector.create(totalHits, Integer.MAX_VALUE);
        	searcher.search(query, collector);
        	hits = collector.topDocs().scoreDocs;
        }
    	return hits;
    }

	/**
	 * Release the given writer when it is still open, discarding uncommitted changes
	 */
	public static void rollbackQuietly(IndexWriter writer) {
		// A null writer is ignored; rollback discards uncommitted changes and closes the writer,
		// and an IOException is logged rather than rethrown.
		if (writer != null) {
			try {
				writer.rollback();
			} catch (IOException e) {
				MetaPlugin.logError(e);
			}
		}
	}
    
	/**
	 * Get the data directory.
	 * 
	 */
	public Directory getDataDirectory() throws IOException {
		// Opened once and then cached; the directory is "<state location>/.dat".
		if (_dataDirectory == null) {
			IPath path = MetaPlugin.getDefault().getStateLocation(); 
			File metaDirectory = path.toFile();
			File subDirectory = new File(metaDirectory, _DATA_DIRECTORY);	
			// mkdir creates only the last path level, and its result is not checked;
			// FSDirectory.open fails if the directory still cannot be used.
			if (!subDirectory.exists()) {
				subDirectory.mkdir();
			}
			_dataDirectory = FSDirectory.open(subDirectory.toPath());
		}
		return _dataDirectory;
	}
	
	/**
	 * Get the cross reference directory.
	 * 
	 */
	public Directory getXRefDirectory() throws IOException {
		// Same lazy open-and-cache pattern as the data directory, under ".xref".
		if (_xRefDirectory == null) {
			IPath path = MetaPlugin.getDefault().getStateLocation(); 
			File metaDirectory = path.toFile();
			File subDirectory = new File(metaDirectory, _XREF_DIRECTORY);	
			if (!subDirectory.exists()) {
				subDirectory.mkdir();
			}
			_xRefDirectory = FSDirectory.open(subDirectory.toPath());
		}
		return _xRefDirectory;
	}
	
	/**
	 * Get the state directory.
	 * 
	 */
	public Directory getStateDirectory() throws IOException {
		// Same lazy open-and-cache pattern as the data directory, under ".state".
		if (_stateDirectory == null) {
			IPath path = MetaPlugin.getDefault().getStateLocation(); 
			File metaDirectory = path.toFile();
			File subDirectory = new File(metaDirectory, _STATE_DIRECTORY);	
			if (!subDirectory.exists()) {
				subDirectory.mkdir();
			}
			_stateDirectory = FSDirectory.open(subDirectory.toPath());
		}
		return _stateDirectory;
	}
	
	/**
	 * Get the analyzer.
	 * 
	 */
	public Analyzer getAnalyzer() {
		// One StandardAnalyzer is shared by all three writers; the fields built here are
		// untokenized, so it does not split their values.
		if (_analyzer == null) {
			_analyzer = new StandardAnalyzer();
		}
		return _analyzer;
	}
	
	/**
	 * Get the writer for the data.
	 * 
	 */
	public IndexWriter getDataWriter() throws IOException {
		// Each call opens a new writer. Lucene holds a write lock per directory, so a writer must
		// be closed or rolled back before another is opened on the same index. CREATE_OR_APPEND
		// creates the index on first use and appends otherwise.
		IndexWriterConfig writerConfig = new IndexWriterConfig(getAnalyzer());
        writerConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE_OR_APPEND);   
        // Closing the writer commits pending changes; to drop them instead, use rollbackQuietly.
        writerConfig.setCommitOnClose(true);
        return new IndexWriter(getDataDirectory(), writerConfig);
	}
	
	/**
	 * Get the writer for the cross reference.
	 * 
	 */
	public IndexWriter getXRefWriter() throws IOException {
		// Same configuration as the data writer, opened on the cross-reference directory.
		IndexWriterConfig writerConfig = new IndexWriterConfig(getAnalyzer());
        writerConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE_OR_APPEND);   
        writerConfig.setCommitOnClose(true);
        return new IndexWriter(getXRefDirectory(), writerConfig);
	}
	
	/**
	 * Get the writer for the state.
	 * 
	 */
	public IndexWriter getStateWriter() throws IOException {
		// Same configuration as the data writer, opened on the state directory.
		IndexWriterConfig writerConfig = new IndexWriterConfig(getAnalyzer());
        writerConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE_OR_APPEND);   
        writerConfig.setCommitOnClose(true);
        return new IndexWriter(getStateDirectory(), writerConfig);
	}
}
