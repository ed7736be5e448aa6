package com.ibm.pdp.generation.manager;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * Results keeping the parsing of Refs. 
 *
 */
public class PdpFileGenerationLinksParserResult {
	
    /**
	 * The copyright.
	 */
    public static final String copyright = "Licensed Materials - Property of Example\n"
            + "5725-H03\n"
            + "(C) Copyright Example Corp. 2014.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or"
            + " disclosure restricted by GSA ADP Schedule Contract with"
            + " Example Corp.";
            
    /** pattern name */
    private String _patternName;
    
    /** last generation date */
    private String _lastGenerationDate;
    
    /** Main reference to the resource output of the refresh */
    private ResultReference _generationOutput;
    
    /** List of refs referenced by the main output document */
    private List<ResultReference> _subRefs;
    
    /** Main document name */
    private String _generationOutPutFileName;
    
    /** Main document resulting of the refresh */
    private Document _document;
    /** Refs FROM the main document */
    private List<Reference> _generationRefs;
    /** The Main ref for the main document; null if none */
    private Reference _mainRef;

	/**
	 * @return the generationOutput
	 */
	ResultReference getGenerationOutput() {
		return _generationOutput;
	}
	
	/**
	 * @return the subRefs
	 */
	List<ResultReference> getSubRefs() {
		// Never returns null, so TagHandlerV0 can append without a check.
		if (_subRefs == null) {
			_subRefs = new ArrayList<ResultReference>();
		}
		return _subRefs;
	}

	/**
	 * @param ref the generationOutput to set
	 */
	void setGenerationOutput(ResultReference ref) {
		this._generationOutput = ref;
	}

	/**
	 * @return the _generationOutPutFileName
	 */
	public String getGenerationOutPutFileName() {
		return _generationOutPutFileName;
	}

	/**
	 * 
	 * @param _generationOutPutFileName the _generationOutPutFileName to set
	 */
	void setGenerationOutPutFileName(String _generationOutPutFileName) {
		this._generationOutPutFileName = _generationOutPutFileName;
	}

	/**
	 * @return the _mainRef
	 */
	public Reference getMainRef() {
		// Cached after the first hit: the first reference whose relation contains "entrypoint".
		if(_mainRef != null){
			return _mainRef;
		}
		// Null before the parser sets the references, while getGenerationRefs returns an empty
		// list in that case.
		if (_generationRefs == null){
			return null;
		}
		Iterator iterator = _generationRefs.iterator();
		while(iterator.hasNext()){
			Reference aRef = (Reference) iterator.next();
			if(aRef.getRelation().indexOf("entrypoint") != -1){
				_mainRef = aRef;
				return aRef;
			}
		}
		
		// When no reference matches, nothing is cached and the list is scanned again on the next
		// call.
		return null;
	}


	/**
	 * @return the _generationRefs
	 */
	public List<Reference> getGenerationRefs() {
		if (_generationRefs == null) {
			_generationRefs = new ArrayList<Reference>();
		}
		return _generationRefs;
	}


	/**
	 * @param refs the _generationRefs to set
	 */
	void setGenerationRefs(List<Reference> refs) {
		// The list is the one built by createPdpResource; it is stored as given.
		this._generationRefs = refs;
	}


	/**
	 * @return the document
	 */
	public Document getDocument() {
		return _document;
	}


	/**
	 * @param aDoc the document to set
	 */
	void setDocument(Document aDoc) {
		this._document = aDoc;
	}

	/**
	 * @return the _patternName
	 */
	public String getPatternName() {
		return _patternName;
	}

	/**
	 * @param _patternName the _patternName to set
	 */
	public void setPatternName(String _patternName) {
		this._patternName = _patternName;
	}

	/**
	 * @return the _lastGenerationDate
	 */
	public String getLastGenerationDate() {
		return _lastGenerationDate;
	}

	/**
	 * @param _lastGenerationDate the _lastGenerationDate to set
	 */
	public void setLastGenerationDate(String _lastGenerationDate) {
		this._lastGenerationDate = _lastGenerationDate;
	}

    /** rank of the entry point, for ranked generations */
    private String _rank;

    /** version of the pattern's generation states */
    private String _patternGenStateVersion;

    public String getRank() {
        return _rank;
    }

    public void setRank(String rank) {
        _rank = rank;
    }

    public String getPatternGenStateVersion() {
        return _patternGenStateVersion;
    }

    public void setPatternGenStateVersion(String patternGenStateVersion) {
        _patternGenStateVersion = patternGenStateVersion;
    }
}
