package com.ibm.pdp.generation.manager;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser PdpFileGenerationLinks files
 * 
 */
public class PdpFileGenerationLinksParser extends DefaultHandler{
	
	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example\n"
    + "5725-H03\n"
    + "(C) Copyright Example Corp. 2014, 2016.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or"
    + " disclosure restricted by GSA ADP Schedule Contract with"
    + " Example Corp.";
	
	/** slash / **/
	private static final String FOLDER_DELIMITER = "/";
	/** dot . **/
	private static final String PACKAGE_DELIMITER = ".";
	
	/** patern name **/
	static final String PATTERN = "PatternName";

	/** The parser result*/
	private PdpFileGenerationLinksParserResult _result;
	/** SAX parser */
	private SAXParser _saxParser;
	/** Documents repository **/
	private Map<String,Map<String, Document>> _filesRepository;
	
	/**
	 * Default constructor
	 */
	public PdpFileGenerationLinksParser() {
		// create the parser
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Validation is on, so each parse checks the contents against their declared DTD and
		// reports errors through the handler.
		factory.setValidating(true);           // parse with validation on
		factory.setNamespaceAware(false);          // optional: parse with namespace awareness off (default)

		try {
			// do not resolve external general entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// One parser serves every parse call, and _result is a field, so an instance handles
			// one parse at a time.
			_saxParser = factory.newSAXParser();
		} catch (SAXException e) {
			// Configuration failures are rethrown unchecked, so the constructor never leaves
			// _saxParser null.
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Common treatment for parsing methods
	 * 
	 * @param input the input stream from which is read the contents
	 */
	private void doCommonParsingTreatment(InputStream input) {
		// Reset so that getResult() builds a fresh result during this parse instead of adding
		// subRefs to the previous one.
		_result = null;
		
		// parse the contents
		try {
			// A new handler per parse, so the version handler and pattern state never carry over
			// from an earlier file.
			_saxParser.parse(input, new TagHandler());
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (SAXException e) {
			String s = e.getMessage();
			// "stop_sax_parsing" is thrown by TagHandler.endElement at the end of
			// GeneratedRefsSection; it marks early, normal termination, not an error.
			if(!s.equals("stop_sax_parsing")){
				throw new RuntimeException(e);
			}
		}
		

	}
	
	/**
	 * Parses the contents of the input stream
	 * 
	 * @param inputStream
	 *            the input stream from which is read the contents
	 * @param filesRepository contains a map FILES for each project where FILES is a map containing the file contents
	 * 					indexed by file path. This parameter will be filled by createPdpResource with the created files
	 * @param serverSide true to use the generation output file name read from the contents as document key
	 * @return the parsing result
	 */
	public PdpFileGenerationLinksParserResult parse(InputStream inputStream, Map<String,Map<String, Document>> filesRepository, boolean serverSide) {

		// parse the contents
		this.doCommonParsingTreatment(inputStream);
		
		// Documents and references are built only when a generation_output and at least one subRef
		// were read; otherwise the result holds only the Refs attributes and pattern name.
		if(getResult().getGenerationOutput() != 	null &&
		   _result.getSubRefs() != null && 
		   _result.getSubRefs().size() != 0){
			// The caller's map is filled in place; when null, a private map is used and the
			// created documents are not visible to the caller.
			_filesRepository = filesRepository;
			if(_filesRepository == null)
				_filesRepository = new HashMap<String,Map<String, Document>>();
			
			String genOutputFileName = null;
			// On the server side the gen_output_resource_name attribute of Refs becomes the
			// document key; otherwise the key is built from project, package, name and type.
			if(serverSide) genOutputFileName = _result.getGenerationOutPutFileName();
			
			Map<Document, List<Reference>> theMap = createPdpResource(_result.getGenerationOutput(),_result.getSubRefs(),_filesRepository, genOutputFileName);
			
			// createPdpResource returns exactly one entry, so the first key is the generated
			// document.
			Iterator<Document> docs = theMap.keySet().iterator();
			if(docs.hasNext()){
				Document aDoc = docs.next();
				_result.setDocument(aDoc);
				_result.setGenerationRefs(theMap.get(aDoc));
			}
		}
		
		return _result;

	}
	
	/**
	 * Parses the contents of the input file
	 * 
	 * @param fileName the file path
	 * @param filesRepository contains a map FILES for each project where FILES is a map containing the file contents
	 * 					indexed by file path. This parameter will be filled by createPdpResource with the created files
	 * @param serverSide true to use the generation output file name read from the contents as document key
	 * @return the parsing result
	 */
	public PdpFileGenerationLinksParserResult parse(String fileName, Map<String,Map<String, Document>> filesRepository, boolean serverSide) {
		// get stream
		InputStream is = this.getContentsAsInputStream(fileName);
		// parse the contents
		try {
			return this.parse(is, filesRepository, serverSide);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// nothing more can be done when closing fails
			}
		}
	}
	
	/**
	 * Return the contents of a file as an input stream
	 * 
	 * @param fileName the file path
	 * @return the input stream on the file
	 */
	private InputStream getContentsAsInputStream(String fileName) {
		FileInputStream fis = null;
		// Open the file
		try {
			fis = new FileInputStream(fileName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return fis;
	}
	
	/**
	 * Returns the parsing result
	 * 
	 * @return the parsing result
	 */
	public PdpFileGenerationLinksParserResult getResult() {
		// Created lazily so the SAX handlers can write into it after the reset done before
		// parsing.
		if (_result == null) {
			_result = new PdpFileGenerationLinksParserResult();
		}
		return _result;
	}

	private static Document createADocument (ResultReference generationOutput, String projectName){
		String project = projectName;
		// Physical mode prefixes the project with '%', matching the '%' put in the repository key
		// by createPdpResource.
		if (!generationOutput.isPackageLogicalMode()){
			project = new StringBuilder(String.valueOf('%')).append(project).toString();
		}
		String theGeneratedResourceId = MetadataService.getId(project,generationOutput.getPackageName(), generationOutput.getName(), "",generationOutput.getType());
		return MetaFactory.eINSTANCE.getDocument(theGeneratedResourceId, true);
	}
	
	private static Document createADocument (String generationOutputFileName){
		return MetaFactory.eINSTANCE.getDocument(generationOutputFileName, true);
	}		
	
	/**
	 * Create the references and the corresponding documents.
	 * 
	 * "/<project>/<package>/<resource>.<type>"
	 *
	 * @param generationOutput
	 * @param subRefs
	 * @param filesRepository contains a map FILES for each project where FILES is a map containing the file contents
	 * 					indexed by file path. This parameter will be filled by createPdpResource with the created files
	 * @param generationOutputFileName key of the generated document, or null to build it from generationOutput
	 * @return Map containing the generated resource and all the references resulting from the generation as well as all the existing resources
	 */
	public static Map<Document, List<Reference>> createPdpResource(ResultReference generationOutput, List<ResultReference> subRefs,Map<String,Map<String, Document>> filesRepository, String generationOutputFileName){
		String projectName = generationOutput.getProject();
		String key = null;
		// Example: project P, package a.b, name X, type cbl gives "/%P/a/b/X.cbl" in physical mode
		// and "/P/a/b/X.cbl" in logical mode.
		if(generationOutputFileName == null){
		// build key of document
			StringBuilder sb = new StringBuilder();
			sb.append(FOLDER_DELIMITER);
			if (!generationOutput.isPackageLogicalMode()){
				sb.append('%');
			}
			sb.append(projectName);
			sb.append(FOLDER_DELIMITER);
			String packageName = generationOutput.getPackageName().replace(PACKAGE_DELIMITER, FOLDER_DELIMITER);
			sb.append(packageName);
			// Avoids a double slash when the package is empty: "/P/X.cbl".
			if(!packageName.isEmpty()){
				sb.append(FOLDER_DELIMITER);
			}
			sb.append(generationOutput.getName());
			sb.append(".");
			sb.append(generationOutput.getType());
			key = sb.toString();
		}
		else{
			key = generationOutputFileName;
		}		
				
		
		// get map corresponding to project name
		Map<String, Document> genResourcesMap = filesRepository.get(projectName);
		Document theGeneratedResource = null;
		String theGeneratedResourceId = null;
		// The same key returns the same Document already in the repository, so repeated parses
		// share one object per generated file.
		if (genResourcesMap != null){
			// get the  document from the local map
			theGeneratedResource = genResourcesMap.get(key);
			if (theGeneratedResource != null){
				theGeneratedResourceId = theGeneratedResource.getId();
			}
			else {
				theGeneratedResource = generationOutputFileName==null? createADocument (generationOutput, projectName): createADocument(generationOutputFileName);
				theGeneratedResourceId = theGeneratedResource.getId();
				genResourcesMap.put(key, theGeneratedResource);
			}
		}
		else {
			theGeneratedResource = generationOutputFileName==null? createADocument (generationOutput, projectName): createADocument(generationOutputFileName);
			genResourcesMap = new HashMap<String, Document>();
			genResourcesMap.put(key, theGeneratedResource);
			theGeneratedResourceId = theGeneratedResource.getId();
			// The new per-project map is registered in the caller's repository.
			filesRepository.put(projectName, genResourcesMap);
		}
		
		List<Reference> metaReferences = new ArrayList<Reference>();
		Reference aReference = null;
		
		Iterator<ResultReference> referenceIterator = subRefs.iterator();
	    while(referenceIterator.hasNext()){
	       ResultReference resultReference = referenceIterator.next();
	       
	       // First find out if it is a known generated document
	       // If physical mode, '%' is given as prefix (see above).
	       // cbl, bms, map, mfs has it 
	       // TODO : if new types for generation documents are added , ie VARIze, ... this stop work !
	       boolean isGeneratedDocument = isGeneratedDocument(resultReference.getType());
	       
	       // build key of document
	       StringBuilder sb = new StringBuilder();
	       sb.append(FOLDER_DELIMITER);
	       // only generated documents get the logical/physical mode flag
	       if (!resultReference.isPackageLogicalMode() && isGeneratedDocument){
	    	   sb.append('%');
	       }
	       // projectName is reassigned for each subRef; the generated document's project was used
	       // above.
	       projectName = resultReference.getProject(); 
	       sb.append(projectName);
	       sb.append(FOLDER_DELIMITER);
	       String packageName =resultReference.getPackageName().replace(PACKAGE_DELIMITER, FOLDER_DELIMITER);
	       // Example: project P, empty package, name Y, metaType m, type t in logical mode gives
	       // "/P/Y.m.t".
	       if(!packageName.isEmpty()){
	    	   sb.append(packageName);
	    	   sb.append(FOLDER_DELIMITER);
	       }
	       sb.append(resultReference.getName());
	       sb.append(".");
	       if(resultReference.getMetaType() != null && resultReference.getMetaType().length() > 0){
	    	   sb.append(resultReference.getMetaType());
	    	   sb.append(".");
	       }
	       sb.append(resultReference.getType());
	       key = sb.toString();
	       
	       
	       //build meta reference

		   aReference = MetaFactory.eINSTANCE.createReference();
		   aReference.setSourceId(theGeneratedResourceId);
		   // The target is the built key, not a Document id; no Document is created for subRefs.
		   aReference.setTargetId(key);
		   aReference.setStateId(resultReference.getTimesstamp());
		   aReference.setRelation(resultReference.getRelation());
		   aReference.setType(1);
		   metaReferences.add(aReference);
	    }
	    // Always exactly one entry: the generated document mapped to its references in subRef
	    // order.
	    Map<Document, List<Reference>> result = new HashMap<Document, List<Reference>>();
		result.put(theGeneratedResource, metaReferences);
		
		return result;
	}
	
	/**
	 * Indicates whether the document type passed in parameter returns a generated resource
	 * @param type : document type
	 * @return <code>true</code> if the document is a generated document, <code>false</code> else
	 */
	public static boolean isGeneratedDocument(String type){
		// A null type counts as generated, so it gets the '%' prefix in physical mode.
		if ( type == null){
			return true;
		}
		// The comparison ignores case, so "CBL" matches too.
		if (!("cbl".equalsIgnoreCase(type) || 
		      "bms".equalsIgnoreCase(type) ||
		      "map".equalsIgnoreCase(type) ||
		      "mfs".equalsIgnoreCase(type)
			  )){
					return false;
		 }
		else return true;
		
	}
	
	/**
	 * SAX handler for the generation links contents
	 * 
	 */
	private class TagHandler extends DefaultHandler {

		/**
		 * Once set, every later startElement is delegated; endElement and characters are still
		 * handled here.
		 */
		TagHandlerV0 versionManagedTagHandler = null;
		/**
		 * Tells whether reading inside the tag for pattern Name
		 */
		private boolean InsidePatternTag = false;
		/** contents of the text of the value */
		private StringBuilder currentText = null;
		
		public TagHandler() {
		}

		public void startDocument() throws SAXException {
		}

		public void startPrefixMapping(String prefix, String uri) throws SAXException {
		}

		/**
		 * Begin SAX elements
		 * 
		 */
		public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
			if(versionManagedTagHandler != null){
				versionManagedTagHandler.startElement(uri, localName, name, atts);
				return; //Delegate to versionManagedTagHandler
			}
			else{
				/* Pattern name */
				if(name.equals(PATTERN)){
					InsidePatternTag = true;
			    	currentText = new StringBuilder();
			    }
				
				if(name.equals("Refs")){
					String generationOutputFileName = atts.getValue("gen_output_resource_name");
					getResult().setGenerationOutPutFileName(generationOutputFileName);
					String lastGenerationDate = atts.getValue("timestamp");
					getResult().setLastGenerationDate(lastGenerationDate);
					
					String version = atts.getValue("version");
					// Versions 0, 1 and 2 share TagHandlerV0; any other version leaves
					// generation_output and subRef unread, so parse returns no document.
					if(version.equals("0") ||
							   version.equals("1") ||
							   version.equals("2")){
						this.versionManagedTagHandler = new TagHandlerV0(PdpFileGenerationLinksParser.this);
					}
					
				}
			
			}
		}

		public void endDocument() throws SAXException {
		}

		public void endPrefixMapping(String prefix) throws SAXException {
		}

		public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		}

		public void processingInstruction(String target, String data) throws SAXException {
		}

		public void setDocumentLocator(Locator locator) {
		}

		public void skippedEntity(String name) throws SAXException {
		}

		public void endElement(String uri, String localName, String name) throws SAXException {

			if(name.equals("GeneratedRefsSection")){
				// Ends parsing as soon as this section closes, so nothing after it is read.
				SAXException e = new SAXException("stop_sax_parsing");
				throw e;
			}
			
			/* Pattern name */
			if(name.equals(PATTERN)){
				InsidePatternTag = false;
				// The text may arrive in several characters() calls, hence the accumulated buffer.
				getResult().setPatternName(currentText.toString());
				currentText = null;
		    }
			
		}

		/**
		 * Stores the text contents of the value
		 */
		public void characters(char[] ch, int start, int length) throws SAXException {
				/* Pattern name */
				if(InsidePatternTag){
					currentText.append(ch, start, length);
				}
		}

	}
	

}
