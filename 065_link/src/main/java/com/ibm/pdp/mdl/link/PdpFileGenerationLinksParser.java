/*
 * Reads a generation links extract file with a SAX parser and turns it into a metadata Document
 * and its References. Each parse method first runs doCommonParsingTreatment. There the inner
 * TagHandler fills the shared _result through getResult(), reads the "Refs" version to pick a
 * version-specific handler, and ends the parse by throwing a marker exception at the end of
 * "Refs". The parse method then passes _result to createPdpResource. That method finds or creates
 * the Document for the generated output in the caller's per-project files repository and builds
 * one Reference per sub reference. _result and _filesRepository are instance fields that each
 * parse replaces.
 */
package com.ibm.pdp.mdl.link;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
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
 * A SAX parser dedicated to generation links extract files
 */
public class PdpFileGenerationLinksParser extends DefaultHandler {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2020."
      + "   All rights reserved."
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Separator in the index keys built in createPdpResource; package dots are turned into this
   * before a package goes into a key.
   */
  private static final String FOLDER_DELIMITER = "/";
  /**
   * Joins name, meta type and type at the end of a key, and is the literal text replaced in
   * package names.
   */
  private static final String PACKAGE_DELIMITER = ".";

  /** The parsing result */
  private PdpFileGenerationLinksParserResult _result;

  // the sax parser instance
  private SAXParser _saxParser;
  /**
   * Maps a project name to a map from resource key to Document. The caller's map is written into,
   * so a later parse of the same output finds the Document made earlier. It is replaced on every
   * analysis and set to a new empty map when the caller passes null.
   */
  private Map<String, Map<String, Document>> _filesRepository;

  /**
   * Ctor
   */
  public PdpFileGenerationLinksParser() {
    // Set up the sax parser factory
    SAXParserFactory factory = SAXParserFactory.newInstance();
    // A validating parser with namespaces off, so TagHandler matches tags on the qualified name
    // argument.
    factory.setValidating(true);
    factory.setNamespaceAware(false);

    // Create the sax parser
    try {
      // external entities are not resolved
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      _saxParser = factory.newSAXParser();
    } catch(SAXException e) {
      // A failure to configure the parser is rethrown unchecked, so the constructor itself fails.
      throw new RuntimeException(e);
    } catch(ParserConfigurationException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Clears _result so nothing from an earlier parse leaks in, then parses; TagHandler recreates
   * _result through getResult() as soon as it records something. It returns normally when the
   * parse stopped at the end of "Refs", which shows up as a SAXException carrying the
   * STOP_SAX_PARSING marker.
   */
  private void doCommonParsingTreatment(InputStream input) {
    _result = null;
    try {
      _saxParser.parse(input, new TagHandler());
    } catch(IOException e) {
      throw new RuntimeException(e);
    } catch(SAXException e) {
      // TagHandler stops the parsing with a SAXException at the end of the "Refs" tag
      String message = e.getMessage();

      // Only the marker counts as a normal end; any other SAX error, like malformed XML, is
      // rethrown unchecked, as is any I/O error above.
      if(!message.equals(ILinkConstants.STOP_SAX_PARSING)) {
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * Parses an extract file in input stream
   * @param inputStream the input stream containing extract file contents
   */
  public Map<Document, List<Reference>> parse(InputStream inputStream, Map<String, Map<String, Document>> filesRepository) {
    // Client-side variant: the Document is keyed and named from project, package, name and type
    // rather than from the file name in the "Refs" tag. Returns null when nothing usable was
    // parsed.
    doCommonParsingTreatment(inputStream);
    return analyseParsingResults(filesRepository, false);
  }

  /**
   * Stores the repository to use, then returns null unless the parse produced a generation output
   * and at least one sub reference; otherwise it returns the one-entry map from createPdpResource.
   */
  private Map<Document, List<Reference>> analyseParsingResults(Map<String, Map<String, Document>> filesRepository, boolean serverSide) {
    _filesRepository = filesRepository;
    if(_filesRepository == null) {
      _filesRepository = new HashMap<String, Map<String, Document>>();
    }
    if((_result == null) || (_result.getGenerationOutput() == null) || (_result.getSubRefs() == null) || (_result.getSubRefs().size() == 0)) {
      return null;
    }

    return createPdpResource(_filesRepository, serverSide);
  }

  /**
   * With serverSide, the output file name read from the "Refs" tag becomes both the repository key
   * and the Document id; without it, passing null makes createPdpResource derive them.
   */
  private Map<Document, List<Reference>> createPdpResource(Map<String, Map<String, Document>> filesRepository, boolean serverSide) {
    // resource creation for indexing
    return createPdpResource(_result.getGenerationOutput(), _result.getSubRefs(), filesRepository,
        (serverSide ? _result.getGenerationOutPutFileName() : null), _result);
  }

  /**
   * Same as parse(InputStream, Map), but keyed on the output file name from the "Refs" tag.
   */
  public Map<Document, List<Reference>> parseForServer(InputStream inputStream, Map<String, Map<String, Document>> filesRepository) {
    doCommonParsingTreatment(inputStream);
    return analyseParsingResults(filesRepository, true);
  }

  /**
   * Unlike the map-returning variants, this never returns null: getResult() creates an empty
   * result if the file recorded nothing. The Document and its references are stored on the result
   * only when an output and sub references were read.
   */
  public PdpFileGenerationLinksParserResult parse(InputStream inputStream, Map<String, Map<String, Document>> filesRepository, boolean serverSide) {
    doCommonParsingTreatment(inputStream);
    if((getResult().getGenerationOutput() != null) && (_result.getSubRefs() != null) && (_result.getSubRefs().size() != 0)) {
      _filesRepository = filesRepository;
      if(_filesRepository == null) {
        _filesRepository = new HashMap<String, Map<String, Document>>();
      }

      // resource creation for indexing
      String genOutputFileName = null;
      if(serverSide) {
        genOutputFileName = _result.getGenerationOutPutFileName();
      }
      Map<Document, List<Reference>> theMap = createPdpResource(_result.getGenerationOutput(), _result.getSubRefs(), _filesRepository, genOutputFileName,
          _result);

      // one key only is needed !
      Iterator<Document> docs = theMap.keySet().iterator();
      if(docs.hasNext()) {
        Document aDoc = docs.next();
        _result.setDocument(aDoc);
        _result.setGenerationRefs(theMap.get(aDoc));
      }
    }

    return _result;
  }

  /**
   * Opens the file, delegates to the stream variant and closes the stream even when parsing
   * throws; an error on close is ignored.
   */
  public PdpFileGenerationLinksParserResult parse(String fileName, Map<String, Map<String, Document>> filesRepository,
      boolean serverSide) {
    InputStream is = getContentsAsInputStream(fileName);
    try {
      return parse(is, filesRepository, serverSide);
    } finally {
      try {
        is.close();
      } catch(IOException e) {
        // nothing more can be done when closing fails
      }
    }
  }

  /**
   * Wraps any failure to open the file, such as a missing file, in a RuntimeException; the caller
   * owns the returned stream and must close it.
   */
  private InputStream getContentsAsInputStream(String fileName) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(fileName);
      return fis;
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * SAX parsing management class
   */
  private class TagHandler extends DefaultHandler {

    /**
     * Null until the "Refs" start tag carries version 0, 1 or 2. After that every start tag goes
     * to this handler, while end tags and text still come to TagHandler.
     */
    IVersionManagedTagHandler versionManagedTagHandler = null;
    /**
     * True between the start and end of a PatternName tag, while currentText collects its text.
     * Both are set only by a PatternName start tag seen before a version-managed handler exists,
     * since later start tags bypass this class.
     */
    private boolean InsidePatternTag = false;
    private StringBuilder currentText = null;

    /**
     * Transfers SAX tag to extract file model
     */
    public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
      if(versionManagedTagHandler != null) {
        // From now on -> Version managed parsing methods
        versionManagedTagHandler.startElement(uri, localName, name, atts);
        return;
      }
      if(name.equals(ILinkConstants.PATTERN_NAME)) {
        InsidePatternTag = true;
        currentText = new StringBuilder();
      }

      // The output file name is stored whether or not the parse is server-side. Versions 0 and 1
      // share TagHandlerV0, and any other version leaves no handler, so the following start tags
      // are still handled here.
      if(name.equals(ILinkConstants.REFS)) {
        // Version check is needed...
        String generationOutputFileName = atts.getValue(ILinkConstants.GENERATION_OUTPUT_RESOURCE_NAME);
        getResult().setGenerationOutPutFileName(generationOutputFileName);
        String version = atts.getValue(ILinkConstants.VERSION);
        if(version.equals("0") || version.equals("1")) {
          versionManagedTagHandler = new TagHandlerV0(PdpFileGenerationLinksParser.this);
        } else if(version.equals("2")) {
          versionManagedTagHandler = new TagHandlerV2(PdpFileGenerationLinksParser.this);
        }
      }
    }

    public void endElement(String uri, String localName, String name) throws SAXException {
      // Stores the collected text as the pattern name and stops collecting; text that arrived over
      // several characters calls has already been appended in order.
      if(name.equals(ILinkConstants.PATTERN_NAME)) {
        InsidePatternTag = false;
        getResult().setPatternName(currentText.toString());
        currentText = null;
      }
      // Ending "Refs" aborts the parse with the marker exception that doCommonParsingTreatment
      // treats as a normal end, so nothing after "Refs" is read.
      if(name.equals(ILinkConstants.REFS)) {
        SAXException e = new SAXException(ILinkConstants.STOP_SAX_PARSING);
        throw e;
      }

    }

    /**
     * This and the remaining callbacks are empty, so those events are ignored.
     */
    public void endDocument() throws SAXException {

    }

    /**
     * SAX may deliver one text node in several chunks, so each chunk is appended rather than
     * stored.
     */
    public void characters(char ch[], int start, int length) throws SAXException {
      if(InsidePatternTag) {
        currentText.append(ch, start, length);
      }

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

    public void startDocument() throws SAXException {

    }

    public void startPrefixMapping(String prefix, String uri) throws SAXException {

    }

  }

  /**
   * Creates the result lazily, so TagHandler and the parse methods write to and read from the same
   * instance until the next parse clears it.
   */
  public PdpFileGenerationLinksParserResult getResult() {
    if(_result == null) {
      _result = new PdpFileGenerationLinksParserResult();
    }
    return _result;
  }

  /**
   * Builds the Document id through MetadataService from project, package, name and type.
   * ABSOLUTE_MODE_INDICATOR is prefixed to the project when the output is not in logical package
   * mode, matching the "%" in its repository key.
   */
  private static Document createADocument(ResultReference generationOutput, String projectName) {
    String project = projectName;
    if(!generationOutput.isPackageLogicalMode()) {
      project = new StringBuilder(String.valueOf(ILinkConstants.ABSOLUTE_MODE_INDICATOR)).append(project).toString();
    }
    String theGeneratedResourceId = MetadataService.getId(project, generationOutput.getPackageName(), generationOutput.getName(),
        "", generationOutput.getType());
    return MetaFactory.eINSTANCE.getDocument(theGeneratedResourceId, true);
  }

  /**
   * Server-side case: the output file name read from the "Refs" tag is used directly as the
   * Document id.
   */
  private static Document createADocument(String generationOutputFileName) {
    return MetaFactory.eINSTANCE.getDocument(generationOutputFileName, true);
  }

  /**
   * Returns a one-entry map from the output Document to its references. The Document is looked up
   * in filesRepository under the output's project and key, and is created and stored there only
   * when missing, so repeated parses of one output reuse the same Document. Each sub reference
   * becomes a Reference from that Document's id to a path-like target key. It carries the pattern
   * name, pattern gen state version, rank and, when present, the gen state id as properties.
   */
  public static Map<Document, List<Reference>> createPdpResource(ResultReference generationOutput, List<ResultReference> subRefs,
      Map<String, Map<String, Document>> filesRepository, String generationOutputFileName, PdpFileGenerationLinksParserResult parserResult) {
    String projectName = generationOutput.getProject();
    String key = null;
    // Without a file name the key is derived: project PRJ, not in logical mode, package a.b, name
    // X, type cbl gives "/%PRJ/a/b/X.cbl".
    if(generationOutputFileName == null) {
      StringBuilder sb = new StringBuilder();
      sb.append(FOLDER_DELIMITER);
      if(!generationOutput.isPackageLogicalMode()) {
        sb.append(ILinkConstants.ABSOLUTE_MODE_INDICATOR);
      }
      sb.append(projectName);
      sb.append(FOLDER_DELIMITER);
      String packageName = generationOutput.getPackageName().replace(PACKAGE_DELIMITER, FOLDER_DELIMITER);
      sb.append(packageName);
      // An empty package adds no extra separator: project PRJ in logical mode, name X, type cbl
      // gives "/PRJ/X.cbl".
      if(!packageName.isEmpty()) {
        sb.append(FOLDER_DELIMITER);
      }
      sb.append(generationOutput.getName());
      sb.append(PACKAGE_DELIMITER);
      sb.append(generationOutput.getType());
      key = sb.toString();
    } else {
      key = generationOutputFileName;
    }
    // if a map already exists for this project : use it else create it
    Map<String, Document> genResourcesMap = filesRepository.get(projectName);
    Document theGeneratedResource;
    String theGeneratedResourceId;
    // The per-project map is keyed by the generation output's project; a missing map is created
    // and registered so later outputs of the same project share it.
    if(genResourcesMap != null) {
      // check if document already exists
      theGeneratedResource = genResourcesMap.get(key);
      // An existing Document is reused as is, so its stored id is the source of every new
      // reference.
      if(theGeneratedResource != null) {
        // yes it exists
        theGeneratedResourceId = theGeneratedResource.getId();
      } else {
        // no, create it
        theGeneratedResource = (generationOutputFileName == null ? createADocument(generationOutput, projectName)
            : createADocument(generationOutputFileName));
        theGeneratedResourceId = theGeneratedResource.getId();
        genResourcesMap.put(key, theGeneratedResource);
      }
    } else {
      // create a new map
      theGeneratedResource = (generationOutputFileName == null ? createADocument(generationOutput, projectName)
          : createADocument(generationOutputFileName));
      genResourcesMap = new HashMap<String, Document>();
      genResourcesMap.put(key, theGeneratedResource);
      theGeneratedResourceId = theGeneratedResource.getId();
      filesRepository.put(projectName, genResourcesMap);
    }

    // Target keys differ from the output key. The "%" prefix is added only for a reference outside
    // logical package mode whose type isGeneratedDocument accepts, and a non-empty meta type sits
    // between name and type. Project P, empty package, name M, meta type T, type x in logical mode
    // gives "/P/M.T.x".
    List<Reference> metaReferences = new ArrayList<Reference>();
    Reference aReference = null;
    Iterator<ResultReference> referenceIterator = subRefs.iterator();
    while(referenceIterator.hasNext()) {
      ResultReference resultReference = referenceIterator.next();
      boolean isGeneratedDocument = isGeneratedDocument(resultReference.getType());
      StringBuilder sb = new StringBuilder();
      sb.append(FOLDER_DELIMITER);
      if(!resultReference.isPackageLogicalMode()) {
        if(isGeneratedDocument) {
          sb.append(ILinkConstants.ABSOLUTE_MODE_INDICATOR);
        }
      }
      // projectName is reused here only for building keys; the repository lookup above already
      // used the output's project.
      projectName = resultReference.getProject();
      sb.append(projectName);
      sb.append(FOLDER_DELIMITER);
      String packageName = resultReference.getPackageName().replace(PACKAGE_DELIMITER, FOLDER_DELIMITER);
      if(!packageName.isEmpty()) {
        sb.append(packageName);
        sb.append(FOLDER_DELIMITER);
      }
      sb.append(resultReference.getName());
      sb.append(PACKAGE_DELIMITER);

      // add the meta type if any
      if(((resultReference.getMetaType()) != null) && (resultReference.getMetaType().length() > 0)) {
        sb.append(resultReference.getMetaType());
        sb.append(PACKAGE_DELIMITER);
      }
      sb.append(resultReference.getType());
      key = sb.toString();

      // The source is the output Document's id and the state id is the sub reference's timestamp,
      // so all references of one parse share one source.
      aReference = MetaFactory.eINSTANCE.createReference();
      aReference.setSourceId(theGeneratedResourceId);
      aReference.setTargetId(key);
      aReference.setStateId(resultReference.getTimesstamp());
      aReference.setRelation(resultReference.getRelation());
      aReference.setType(1);
      // add some properties on the reference
      Property prop = MetaFactory.eINSTANCE.createProperty();
      // Pattern name, gen state version and rank come from the whole parse result, so every
      // reference of one file carries the same values, null if never set.
      prop.setName(ILinkConstants.PATTERN);
      prop.setValue(parserResult.getPatternName());
      aReference.getProperties().add(prop);

      prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName(ILinkConstants.PATTERN_GEN_STATE_VERSION);
      prop.setValue(parserResult.getPatternGenStateVersion());
      aReference.getProperties().add(prop);
      
      // To be set only if not null
      String genStateId = resultReference.getGenStateId();
      // A null or empty gen state id adds no property, so a reference gets three properties
      // without it and four with it.
      if((genStateId != null) && (genStateId.length() != 0)) {
        prop = MetaFactory.eINSTANCE.createProperty();
        prop.setName(ILinkConstants.GEN_STATE_ID);
        prop.setValue(resultReference.getGenStateId());
        aReference.getProperties().add(prop);
      }
      
      prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName(ILinkConstants.RANK);
      prop.setValue(parserResult.getRank());
      aReference.getProperties().add(prop);

      metaReferences.add(aReference);
    }

    Map<Document, List<Reference>> result = new HashMap<Document, List<Reference>>();
    result.put(theGeneratedResource, metaReferences);
    return result;
  }

  /**
   * Returns true if the document is a generated document
   * @param type the file type
   * @return true for a null type or a cbl, bms, map, mfs, cpy or txt type
   */
  public static boolean isGeneratedDocument(String type) {
    // A null type counts as generated; the listed types match regardless of case, so "CBL" and
    // "cbl" both return true.
    if(type == null) {
      return true;
    } else {
      if("cbl".equalsIgnoreCase(type) || "bms".equalsIgnoreCase(type) || "map".equalsIgnoreCase(type)
          || "mfs".equalsIgnoreCase(type) || "cpy".equalsIgnoreCase(type) || "txt".equalsIgnoreCase(type)) {
        return true;
      }
    }
    return false;
  }
}
