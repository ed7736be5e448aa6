package com.ibm.pdp.mdl.meta.io;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Location;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.impl.MetaFactoryImpl;
import com.ibm.pdp.mdl.meta.io.internal.MetadataParser2;
import com.ibm.pdp.mdl.meta.io.internal.MetadataSerializer2;
import com.ibm.pdp.mdl.meta.plugin.MetaPlugin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xml.sax.SAXException;

/*********************************************************************************
 * MDL metadata access APIs.
 **/
public class MetadataAccess {

  /*================================================================================
   * Static methods.
   *==============================================================================*/

  /*********************************************************************************
   * Get array of document identifier tokens.
   * @param id the document identifier.
   * @returns the array of document identifier tokens.
   **/
  public static String[] getTokens(String id) {
    // Expects an id of the form "/project/pkg1/pkg2/name.type"; the first character is dropped
    // without being checked. Example: "/P/com/x/Foo.bar" gives { "P", "com.x", "Foo", "bar" }.
    String lName = "";
    String lType = "";
    String lPackage = "";
    String lProject = "";
    if (id != null && id.length() > 0) {
      String[] sSegments = id.substring(1).split("/");
      for (int i = 0; i < sSegments.length; i++) {
        String sSegment = sSegments[i];
        if (i == 0) {
          lProject = sSegment;
        }
        else if (i == sSegments.length - 1) {
          // Name and type are split at the last dot, so "A.b.c" gives name "A.b" and type "c".
          int sPos = sSegment.lastIndexOf('.');
          lName = sSegment.substring(0, sPos);
          lType = sSegment.substring(sPos + 1);
        }
        else {
          // Each package segment gets a leading dot, and the final substring(1) strips the first
          // one.
          lPackage += "." + sSegment;
        }
      }
    }
    return new String[] { lProject, lPackage.length() > 0 ? lPackage.substring(1) : "", lName, lType };
  } //getTokens()

  /*================================================================================
   * Location; persistent metadata.
   *==============================================================================*/

  private static final String _METADATA_LOCATION_EXTENSION = ".location";
  /**
   * Tag file in each project directory naming the location that owns it.
   */
  private static final String _METADATA_CHECK_FILE = "metadata.chk";
  private static final String _METADATA_FILE_EXTENSION = ".dat";

  private File _directory = null;
  private String _locationName = null; 

  /*********************************************************************************
   * Create metadata for a location.
   * @param directory the metadata location directory
   * @param locationName the physical location name
   **/
  public MetadataAccess(File directory, String locationName) {
    super();
    // If the argument is not a directory, _directory stays null and every public instance method
    // then returns at once, with null for reads.
    if (directory.isDirectory()) {
      _directory = directory;
      _locationName = locationName;
    }
  } //MetadataAccess()

  /*********************************************************************************
   * Read the location.
   * @param shallowMode set true to process shallow documents
   * @returns the location; null if failure
   **/
  public Location readLocation(boolean shallowMode) {
    if (getDirectory() == null) {
      return null;
    }
    // Keys are absolute paths, so every file read gets its own entry.
    Map<String, InputStream> sInputStreams = new HashMap<String, InputStream>();
    //get the metadata from the .dat files
    Set<String> sProjects = getProjects();
    for (String sProjectName : sProjects) {
      File sDirectory = getSubDirectory(sProjectName, false);
      if (sDirectory != null) {
        //note: getSubDirectory() may return a plain file
        if (!sDirectory.isFile()) {
          File[] sFiles = sDirectory.listFiles(_filter);
          for (File sFile : sFiles) {
            try {
              InputStream sInputStream = new FileInputStream(sFile);
              sInputStreams.put(sFile.getAbsolutePath(), sInputStream);
            }
            catch (FileNotFoundException ex) { }
          }
        }
      }
    }
    String sLocationName = getLocationName();
    // Virtual documents, which have no project, live in one "<locationName>.location" file at the
    // directory root. Without a location name there is no such file.
    if (sLocationName.length() > 0) {
      //get the virtual metadata from the .location file
      File sFile = new File(getDirectory(), sLocationName + _METADATA_LOCATION_EXTENSION);
      try {
        InputStream sInputStream = new FileInputStream(sFile);
        sInputStreams.put(sFile.getAbsolutePath(), sInputStream);
      }
      catch (FileNotFoundException ex) { }
    }
    //parse the document set
    Location sLocation = MetaFactory.eINSTANCE.createLocation();
    sLocation.setName(sLocationName);
    try {
      MetadataParser2 sParser = new MetadataParser2();
      Map<String, Document> sDocuments = sParser.parseDocuments(sInputStreams, shallowMode);
      for (Document sDocument : sDocuments.values()) {
        sLocation.addDocument(sDocument);
      }
      return sLocation;
    }
    catch (SAXException ex) {
      MetaPlugin.logError(ex);
    }
    catch (IOException ex) {
      MetaPlugin.logError(ex);
    }
    finally {
      for (InputStream sInputStream : sInputStreams.values()) {
        try {
          sInputStream.close();
        }
        catch (IOException ex) { }
      }
    }
    // If parsing throws, null is returned.
    return null;
  } //readLocation()
  
  /*********************************************************************************
   * Write a location as persistent metadata.
   * @param location the location
   **/
  public void writeLocation(Location location) {
    if (getDirectory() == null) {
      return;
    }
    // deleteLocation removes all files of the owned projects, tag files included, before anything
    // is written. The files are then rebuilt from the given location only.
    String lLocationName = getLocationName();
    //delete the previous metadata
    deleteLocation();
    //get the location documents, organized by projects and packages
    Map<String, Map<String, List<Document>>> sProjects = getByProjects(location);
    //prepare for the virtual document
    List<Document> sVirtualDocuments = new ArrayList<Document>();
    //export the documents to files
    for (String sProjectName : sProjects.keySet()) {
      Map<String, List<Document>> sPackages = sProjects.get(sProjectName);
      //organize the metadata file per project using a per package file
      if (sProjectName.length() > 0) {
        File lDirectory = null;
        lDirectory = getSubDirectory(sProjectName, true);
        if (lDirectory != null) {
          // With a location name, the project is tagged for this location before its files are
          // written, overwriting any other location's tag. If tagging fails, the project is
          // skipped.
          if (lLocationName.length() == 0 || check(sProjectName)) {
            for (String sPackageName : sPackages.keySet()) {
              List<Document> sDocuments = sPackages.get(sPackageName);
              try {
                //create a file under the project location
                File sFile = new File(lDirectory, sPackageName + _METADATA_FILE_EXTENSION);
                FileOutputStream sStream = new FileOutputStream(sFile);
                //create the metadata for the package
                StringBuilder sBuffer = new StringBuilder();
                sBuffer.append(_TAG_OPEN_DOCUMENTS).append(_cr);
                //serialize the documents
                for (Document sDocument : sDocuments) {
                  appendDocument(sBuffer, sDocument);
                  // Once the buffer passes _OUTPUT_BUFFER_SIZE (1,000,000 chars), it is written
                  // out and restarted, bounding memory. The file content is the same either way.
                  if (sBuffer.length() > _OUTPUT_BUFFER_SIZE) {
                    sStream.write(sBuffer.toString().getBytes(_ENCODING));
                    sBuffer = new StringBuilder();
                  }
                }
                sBuffer.append(_TAG_CLOSE_DOCUMENTS).append(_cr);
                //flush the buffer
                sStream.write(sBuffer.toString().getBytes(_ENCODING));
                sStream.close();
              }
              catch (FileNotFoundException ex) { }
              catch (IOException ex) { }
            }
          }
        }
      }
      //virtual documents
      else {
        for (String sPackageName : sPackages.keySet()) {
          List<Document> sDocuments = sPackages.get(sPackageName);
          sVirtualDocuments.addAll(sDocuments);
        }
      }
    }
    //save the virtual documents (if any)
    if (lLocationName.length() > 0) {
      //create the location file
      File sFile = new File(getDirectory(), lLocationName + _METADATA_LOCATION_EXTENSION);
      // Written whenever a location name exists, even with no virtual documents; it then holds
      // only the wrapper tags. Unlike package files, it has no newline after the close tag.
      try {
        FileOutputStream sStream = new FileOutputStream(sFile);
        //create the metadata for the virtual documents
        StringBuilder sBuffer = new StringBuilder();
        sBuffer.append(_TAG_OPEN_DOCUMENTS).append(_cr);
        //serialize the documents
        for (Document sDocument : sVirtualDocuments) {
          appendDocument(sBuffer, sDocument);
          if (sBuffer.length() > _OUTPUT_BUFFER_SIZE) {
            sStream.write(sBuffer.toString().getBytes(_ENCODING));
            sBuffer = new StringBuilder();
          }
        }
        sBuffer.append(_TAG_CLOSE_DOCUMENTS);
        //flush the buffer
        sStream.write(sBuffer.toString().getBytes(_ENCODING));
        sStream.close();
      }
      catch (FileNotFoundException ex) { }
      catch (IOException ex) { }
    }
  } //writeLocation()
  
  /*********************************************************************************
   * Delete the location.
   **/
  public void deleteLocation() {
    if (getDirectory() == null) {
      return;
    }
    //delete all files (".dat") or directories in the project directories
    Set<String> sProjects = getProjects();
    for (String sProjectName : sProjects) {
      File sDirectory = getSubDirectory(sProjectName, false);
      // Every file is removed, metadata.chk included, so the project loses its tag and can be
      // claimed by another location.
      for (File sFile : sDirectory.listFiles()) {
        sFile.delete();
      }
    }
    String sLocationName = getLocationName();
    if (sLocationName.length() > 0) {
      File sFile = new File(getDirectory(), sLocationName + _METADATA_LOCATION_EXTENSION);
      sFile.delete();
    }
  } //deleteLocation()

  /*================================================================================
   * Read document.
   *==============================================================================*/

  /*********************************************************************************
   * Get a document.
   * @param id the document identifier
   * @returns the document
   **/
  public Document readDocument(String id) {
    if (getDirectory() == null) {
      return null;
    }

    String[] sTokens = getTokens(id);
    String sProjectName = sTokens[0];
    String sPackageName = sTokens[1];

    StringBuilder sBuffer = new StringBuilder();

    File sDirectory = getSubDirectory(sProjectName, false);
    if (sDirectory == null) {
      return null;
    }
    String sLocationName = getLocationName();
    if (sLocationName.length() > 0) {
      // A project tagged for another location yields null. An untagged project is still read.
      if (isChecked(sProjectName)) {
        String sCheckedLocation = getCheckedLocation(sProjectName);
        if (!sLocationName.equals(sCheckedLocation)) {
          return null;
        }
      }
    }

    Document sDocument = null;

    File sFile = new File(sDirectory, sPackageName + _METADATA_FILE_EXTENSION);
    if (sFile.exists()) {
      try {
        FileInputStream sInputStream = new FileInputStream(sFile);
        // Only this document's section is extracted and parsed, not the whole package file.
        sBuffer = getSectionBuffer(sInputStream, id);
        sInputStream.close();

        MetadataParser2 sParser = new MetadataParser2();
        Map<String, InputStream> sInputStreams = new HashMap<String, InputStream>();
        sInputStreams.put(sFile.getAbsolutePath(), new ByteArrayInputStream(sBuffer.toString().getBytes(_ENCODING)));
        Map<String, Document> sDocuments = sParser.parseDocuments(sInputStreams, false);
        // null when the section is missing or the parse yields no document under this id.
        sDocument = sDocuments.get(id);
      }
      catch (FileNotFoundException ex) { }
      catch (IOException ex) {
        MetaPlugin.logError(ex);
      }
      catch (SAXException ex) {
        MetaPlugin.logError(ex);
      }
    }
    return sDocument;
  } //readDocument()

  /*================================================================================
   * Write document.
   *==============================================================================*/

  /*********************************************************************************
   * Save a document.
   * @param document the document
   **/
  public void writeDocument(Document document) {
    if (getDirectory() == null) {
      return;
    }

    String lId = document.getId();
    String lProjectName = document.getProject();
    String lPackageName = document.getPackage();

    StringBuilder[] sSections = { null, null };

    String sLocationName = getLocationName();
    // With a location name, a project tagged for another location is left untouched. An untagged
    // project is claimed before writing, and if claiming fails nothing is written.
    if (sLocationName.length() > 0) {
      if (isChecked(lProjectName)) {
        String sCheckedLocation = getCheckedLocation(lProjectName);
        if (!sLocationName.equals(sCheckedLocation)) {
          return;
        }
      }
      else {
        if (!check(lProjectName)) {
          return;
        }
      }
    }

    //each project has its directory
    File sDirectory = getSubDirectory(lProjectName, true);
    File sFile = new File(sDirectory, lPackageName + _METADATA_FILE_EXTENSION);

    //read the package
    if (sFile.exists()) {
      try {
        FileInputStream sInputStream = new FileInputStream(sFile);
        // If the file is absent, both sections stay null and the file is written with this
        // document only. If it cannot be read, nothing is written.
        sSections = splitMetadata(sInputStream, lId);
        sInputStream.close();
      }
      catch (FileNotFoundException ex) {
        MetaPlugin.logError(ex);
        return;
      }
      catch (IOException ex) {
        MetaPlugin.logError(ex);
        return;
      }
    }

    //create the new document XML buffer
    StringBuilder sXMLResult = new StringBuilder();
    appendDocument(sXMLResult, document);

    StringBuilder sBottomBuffer = new StringBuilder();
    appendBufferArray(sBottomBuffer, sSections);

    // deleteIfEmpty has no effect here, since a document buffer is always passed.
    flushBuffer(sXMLResult, sBottomBuffer, sFile, false);

  } //writeDocument()

  /*================================================================================
   * Write virtual document; document not related to a resource of Metadata extent.
   *==============================================================================*/

  /*********************************************************************************
   * Save a virtual document.
   * @param id the document identifier
   **/
  public void writeVirtualDocument(String id) {
    if (getDirectory() == null) {
      return;
    }

    //if there is no physical location, then don't store the resource
    String sLocationName = getLocationName();
    if (sLocationName.length() == 0) {
      return;
    }

    StringBuilder[] sSections = { null, null };

    String[] sTokens = getTokens(id);

    //create the document with only a minimum of information to compute the id
    Document sVirtualDocument = MetaFactoryImpl.eINSTANCE.createDocument();
    // Only package, name and type are set, so the project token of the given id is ignored. The
    // section is keyed by the id getId computes from these.
    sVirtualDocument.setPackage(sTokens[1]);
    sVirtualDocument.setName(sTokens[2]);
    sVirtualDocument.setType(sTokens[3]);
    String lId = sVirtualDocument.getId();

    File sFile = new File(getDirectory(), sLocationName + _METADATA_LOCATION_EXTENSION);

    //read the location file
    if (sFile.exists()) {
      try {
        FileInputStream sInputStream = new FileInputStream(sFile);
        sSections = splitMetadata(sInputStream, lId);
        sInputStream.close();
      }
      catch (FileNotFoundException ex) { }
      catch (IOException ex) { }
    }

    //create the new document XML buffer
    StringBuilder sXMLResult = new StringBuilder();
    appendDocument(sXMLResult, sVirtualDocument);

    StringBuilder sBottomBuffer = new StringBuilder();
    appendBufferArray(sBottomBuffer, sSections);

    flushBuffer(sXMLResult, sBottomBuffer, sFile, true);

  } //writeVirtualDocument()

  /*================================================================================
   * Delete document.
   *==============================================================================*/

  /*********************************************************************************
   * Delete a document.
   * @param id the document identifier
   **/
  public void deleteDocument(String id) {
    if (getDirectory() == null) {
      return;
    }

    String[] sTokens = getTokens(id);
    String sProjectName = sTokens[0];
    String sPackageName = sTokens[1];

    StringBuilder[] sSections = { null, null };

    File sDirectory = getSubDirectory(sProjectName, false);
    if (sDirectory == null) {
      return;
    }
    String sLocationName = getLocationName();
    if (sLocationName.length() > 0) {
      if (isChecked(sProjectName)) {
        String sCheckedLocation = getCheckedLocation(sProjectName);
        if (!sLocationName.equals(sCheckedLocation)) {
          return;
        }
      }
    }

    File sFile = new File(sDirectory, sPackageName + _METADATA_FILE_EXTENSION);

    //read the package
    if (sFile.exists()) {
      try {
        FileInputStream sInputStream = new FileInputStream(sFile);
        // The old section is simply not copied back; the rest of the file keeps its order.
        sSections = splitMetadata(sInputStream, id);
        sInputStream.close();
      }
      catch (FileNotFoundException ex) { }
      catch (IOException ex) { }

      StringBuilder sBottomBuffer = new StringBuilder();
      appendBufferArray(sBottomBuffer, sSections);

      // deleteIfEmpty removes the package file when this was its last document.
      flushBuffer(null, sBottomBuffer, sFile, true);

      //untag the project if no package file remains
      String[] sFilesList = sDirectory.list(_filter);
      // The tag file does not end in ".dat", so it is not counted. Removing the tag lets another
      // location claim the project.
      if (sFilesList.length == 0) {
        uncheck(sProjectName);
      }
    }
  } //deleteDocument()

  /*================================================================================
   * Delete virtual document; document not related to a resource of Metadata extent.
   *==============================================================================*/

  /*********************************************************************************
   * Delete a virtual document.
   * @param id the document identifier
   **/
  public void deleteVirtualDocument(String id) {
    if (getDirectory() == null) {
      return;
    }

    //if there is no physical location, then don't delete the resource
    String sLocationName = getLocationName();
    if (sLocationName.length() == 0) {
      return;
    }

    StringBuilder[] lSections = { null, null };

    String[] sTokens = getTokens(id);

    //create the document with only a minimum of information to compute the id
    Document sVirtualDocument = MetaFactoryImpl.eINSTANCE.createDocument();
    sVirtualDocument.setPackage(sTokens[1]);
    sVirtualDocument.setName(sTokens[2]);
    sVirtualDocument.setType(sTokens[3]);
    String lId = sVirtualDocument.getId();

    File sFile = new File(getDirectory(), sLocationName + _METADATA_LOCATION_EXTENSION);

    //read the location file
    if (sFile.exists()) {
      try {
        FileInputStream sInputStream = new FileInputStream(sFile);
        lSections = splitMetadata(sInputStream, lId);
        sInputStream.close();
      }
      catch (FileNotFoundException ex) { }
      catch (IOException ex) { }

      StringBuilder sBottomBuffer = new StringBuilder();
      appendBufferArray(sBottomBuffer, lSections);

      // The .location file is kept even when no document remains, holding only the wrapper tags.
      flushBuffer(null, sBottomBuffer, sFile, false);
    }

  } //deleteVirtualDocument()

  /*================================================================================
   * Additional APIs.
   *==============================================================================*/

  /*********************************************************************************
   * Get the metadata location directory.
   * @returns the directory, null if unavailable
   **/
  private File getDirectory() {
    return _directory;
  } //getDirectory()

  /*********************************************************************************
   * Get the physical location name.
   * @returns the physical location name; empty string if none
   **/
  private String getLocationName() {
    // null becomes "" on first access. An empty name means projects are never tagged and no
    // .location file is used.
    if (_locationName == null) {
      _locationName = "";
    }
    return _locationName;
  } //getLocationName()

  /*********************************************************************************
   * Get the sub-directory under the Metadata directory.
   * @param subDirectory the sub-directory name
   * @param create set true to create the directory if it does not already exist
   * @returns the directory; null if it does not exist and create is false
   **/
  private File getSubDirectory(String subDirectory, boolean create) {
    // Returns the path whenever it exists, even as a plain file, which is why callers test isFile.
    File sSubDirectory = new File(getDirectory(), subDirectory);
    if (!sSubDirectory.exists()) {
      if (create) {
        sSubDirectory.mkdir();
      }
      else {
        sSubDirectory = null;
      }
    }
    return sSubDirectory;
  } //getSubDirectory()

  /*********************************************************************************
   * Get the list of projects in this Metadata location directory.
   * @returns the list
   **/
  private Set<String> getProjects() {
    Set<String> sProjects = new HashSet<String>();
    String sLocationName = getLocationName();
    // Only directories count as projects. With a location name, a project is listed only if its
    // tag's first line equals that name; untagged projects are left out.
    for (File sFile : getDirectory().listFiles()) {
      //assumption: project are directories
      if (sFile.isDirectory()) {
        String sProjectName = sFile.getName();
        if (sLocationName.length() > 0) {
          String sCheckedLocation = getCheckedLocation(sProjectName);
          if (sLocationName.equals(sCheckedLocation)) {
            sProjects.add(sFile.getName());
          }
        }
        else {
          sProjects.add(sFile.getName());
        }
      }
    }
    return sProjects;
  } //getProjects()

  /*********************************************************************************
   * Is the project using persistent Metadata?
   * @param project the project name
   * @returns true if the project is managed by this Metadata
   **/
  private boolean isChecked(String project) {
    // Tagged means metadata.chk exists and is readable; its content is not compared here.
    File sDirectory = getSubDirectory(project, false);
    if (sDirectory != null) {
      File sCheckFile = new File(sDirectory, _METADATA_CHECK_FILE);
      if (sCheckFile.exists() && sCheckFile.canRead()) {
        return true;
      }
    }
    return false;
  } //isChecked()

  /*********************************************************************************
   * Tag that this Metadata uses the project.
   * @param project the project name
   * @returns true if successful
   **/
  private boolean check(String project) {
    boolean sResult = false;
    String sLocationName = getLocationName();
    if (sLocationName.length() > 0) {
      File sDirectory = getSubDirectory(project, true);
      if (sDirectory != null) {
        File sCheckFile = new File(sDirectory, _METADATA_CHECK_FILE);
        try {
          // The tag's only content is the location name, and it replaces any previous tag.
          FileOutputStream sStream = new FileOutputStream(sCheckFile);
          sStream.write(sLocationName.getBytes());
          sStream.close();
          sResult = true;
        }
        catch (FileNotFoundException ex) { }
        catch (IOException ex) { }
      }
    }
    else {
      // Without a location name, projects are never tagged and the call still reports success.
      sResult = true;
    }
    return sResult;
  } //check()

  /*********************************************************************************
   * Get the current location of the metadata for the project.
   * @param project the project name
   * @returns the name of the current metadata location; null if none
   **/
  private String getCheckedLocation(String project) {
    String sLocationName = null;
    File sDirectory = getSubDirectory(project, false);
    if (sDirectory != null) {
      File sCheckFile = new File(sDirectory, _METADATA_CHECK_FILE);
      if (sCheckFile.exists() && sCheckFile.canRead()) {
        try {
          FileInputStream sInputStream = new FileInputStream(sCheckFile);
          BufferedReader sReader =
            new BufferedReader(new InputStreamReader(sInputStream), _INPUT_BUFFER_SIZE);
          // Only the first line is read, which is all that check writes. The result is null for an
          // empty tag file.
          sLocationName = sReader.readLine();
          sInputStream.close();
        }
        catch (FileNotFoundException ex) { }
        catch (IOException ex) { }
      }
    }
    return sLocationName;
  } //getCheckedLocation()

  /*********************************************************************************
   * Tag that this Metadata does not use the project anymore.
   * @param project the project name
   * @returns true if successful
   **/
  private boolean uncheck(String project) {
    boolean sResult = false;
    File sDirectory = getSubDirectory(project, false);
    if (sDirectory != null) {
      File sCheckFile = new File(sDirectory, _METADATA_CHECK_FILE);
      // false when the project directory or the tag is missing.
      sResult = sCheckFile.delete();
    }
    return sResult;
  } //uncheck()

  /*********************************************************************************
   * Classify the location documents per project and package.
   * @param location the location
   * @returns the classified documents
   **/
  private Map<String, Map<String, List<Document>>> getByProjects(Location location) {
    // Groups documents as project, then package, then a list in iteration order. Documents with an
    // empty project name form the virtual group.
    Map<String, Map<String, List<Document>>> sProjects = new HashMap<String, Map<String, List<Document>>>();
    Iterator<Document> iter = location.documents();
    while (iter.hasNext()) {
      Document sDocument = iter.next();
      String sProjectName = sDocument.getProject();
      Map<String, List<Document>> sPackages = sProjects.get(sProjectName);
      if (sPackages == null) {
        sPackages = new HashMap<String, List<Document>>();
        sProjects.put(sProjectName, sPackages);
      }
      String sPackageName = sDocument.getPackage();
      List<Document> sDocuments = sPackages.get(sPackageName);
      if (sDocuments == null) {
        sDocuments = new ArrayList<Document>();
        sPackages.put(sPackageName, sDocuments);
      }
      sDocuments.add(sDocument);
    }
    return sProjects;
  } //getByProjects()

  /*================================================================================
   * Document sections in metadata files.
   *==============================================================================*/

  /*********************************************************************************
   * Split the metadata around a document.
   * Return the content before and after the section of the document.
   * @param inputStream the input buffer positioned on the document
   * @param id the document identifier
   * @returns the top and bottom parts of the metadata; empty buffers if pieces are missing
   **/
  private StringBuilder[] splitMetadata(InputStream inputStream, String id) {
    // Splits a metadata file into the lines before and after one document's section. The section
    // itself and the <documents> wrapper lines are dropped. If the id's top delimiter never
    // appears, every line lands in the top buffer, so rewriting the file keeps its content
    // unchanged. Both buffers are joined with "\n" and carry no trailing newline.
    StringBuilder sTopBuffer = new StringBuilder();
    StringBuilder sBottomBuffer = new StringBuilder();

    StringBuilder[] sResult = { sTopBuffer, sBottomBuffer };

    String sTopDelimiter = getTopDelimiter(id).toString();
    String sBottomDelimiter = getBottomDelimiter(id).toString();

    //parsing
    try {
      BufferedReader sReader =
        new BufferedReader(new InputStreamReader(inputStream, _ENCODING), _INPUT_BUFFER_SIZE);
      String sLine = "";
      int sState = _STATE_BEFORE;
      while ((sLine = sReader.readLine()) != null) {
        // The closing tag is matched with startsWith because flushBuffer writes it without a
        // trailing newline. Skipping both wrapper lines lets flushBuffer add exactly one pair
        // again.
        if (sLine.equals(_TAG_OPEN_DOCUMENTS) || sLine.startsWith(_TAG_CLOSE_DOCUMENTS)) {
          continue;
        }
        switch (sState) {
        case _STATE_BEFORE:
          // Delimiters match only as whole lines. This holds because appendDocument always writes
          // each delimiter on a line of its own.
          if (sLine.equals(sTopDelimiter)) {
            sState = _STATE_SECTION;
          }
          else {
            if (sTopBuffer.length() > 0) {
              sTopBuffer.append(_cr);
            }
            sTopBuffer.append(sLine);
          }
          break;
        case _STATE_SECTION:
          // Lines inside the section, including the bottom delimiter, are discarded. That is what
          // removes the old version of the document.
          if (sLine.equals(sBottomDelimiter)) {
            sState = _STATE_AFTER;
          }
          break;
        case _STATE_AFTER:
          if (sBottomBuffer.length() > 0) {
            sBottomBuffer.append(_cr);
          }
          sBottomBuffer.append(sLine);
          break;
        default:
          //ignore
        }
      }
    }
    catch (IOException ex) { }

    return sResult;
  } //splitMetadata()

  /*********************************************************************************
   * Get the metadata associated to a document.
   * Return the buffer between the comment pieces.
   * @param inputStream the input buffer positioned on the document
   * @param id the document identifier
   * @returns the section; empty buffer if missing
   **/
  private StringBuilder getSectionBuffer(InputStream inputStream, String id) {
    // Returns only the lines strictly between the id's delimiters, without the delimiters or the
    // wrapper. The buffer is empty if the top delimiter is absent.
    StringBuilder sBuffer = new StringBuilder();
    String sTopDelimiter = getTopDelimiter(id).toString();
    String sBottomDelimiter = getBottomDelimiter(id).toString();

    //parsing
    try {
      BufferedReader sReader =
        new BufferedReader(new InputStreamReader(inputStream, _ENCODING), _INPUT_BUFFER_SIZE);
      String sLine = "";
      int sState = _STATE_BEFORE;
      while ((sLine = sReader.readLine()) != null) {
        // Stops reading once the bottom delimiter has been seen, so the rest of a large package
        // file is not scanned.
        if (sState == _STATE_AFTER) {
          break;
        }
        switch (sState) {
        case _STATE_BEFORE:
          if (sLine.equals(sTopDelimiter)) {
            sState = _STATE_SECTION;
          }
          break;
        case _STATE_SECTION:
          if (sLine.equals(sBottomDelimiter)) {
            sState = _STATE_AFTER;
          }
          else {
            if (sBuffer.length() > 0) {
              sBuffer.append(_cr);
            }
            sBuffer.append(sLine);
          }
          break;
        default:
          //ignore
        }
      }
    }
    catch (IOException ex) { }

    return sBuffer;
  } //getSectionBuffer()

  /*********************************************************************************
   * Append a document to a mixed buffer.
   * @param buffer the input/ouput mixed buffer
   * @param document the in-storage document
   **/
  private void appendDocument(StringBuilder buffer, Document document) {
    // A section is laid out as: top delimiter line, the serialized document, a newline, the bottom
    // delimiter line, a newline. splitMetadata and getSectionBuffer depend on each delimiter being
    // alone on its line.
    buffer.append(getTopDelimiter(document.getId())).append(_cr);
    MetadataSerializer2.serializeDocument(buffer, document);
    buffer.append(_cr).append(getBottomDelimiter(document.getId())).append(_cr);
    return;
  } //appendDocument()

  /*********************************************************************************
   * Append the buffer array to a single buffer; ensure that the output buffer end with a 'cr'.
   * @param buffer the output buffer
   * @param sectionArray the buffer array
   **/
  private void appendBufferArray(StringBuilder buffer, StringBuilder[] sectionArray) {
    //note: the array is organized as follows: "before" buffer, "after" buffer
    if (sectionArray[0] != null && sectionArray[0].length() > 0) {
      // The remaining top and bottom parts are joined with one "\n". The result ends with "\n"
      // when anything was appended, so the closing tag starts a new line. With both parts empty
      // the buffer stays empty, which flushBuffer tests before deleting a file.
      buffer.append(sectionArray[0]);
    }
    if (sectionArray[1] != null && sectionArray[1].length() > 0) {
      if (buffer.length() > 0) {
        buffer.append(_cr);
      }
      buffer.append(sectionArray[1]);
    }
    if (buffer.length() > 0) {
      buffer.append(_cr);
    }
  } //appendBufferArray()

  /**
   * Request to flush the final buffer to file
   * @param documentBuffer an optional buffer that contains a single document
   * @param bottomBuffer an optional buffer that contains data at the bottom
   * @param file the file for storing the serialized representation of the documents
   * @param deleteIfEmpty set if empty output must delete the file
   */
  private void flushBuffer(StringBuilder documentBuffer, StringBuilder bottomBuffer, File file, boolean deleteIfEmpty) {
    // The file is deleted only when no document is given, nothing else remains and deleteIfEmpty
    // is set. Otherwise it is rewritten, possibly holding just the open and close tags.
    if (documentBuffer == null && bottomBuffer.length() == 0) {
      if (deleteIfEmpty) {
        //delete the file
        file.delete();
        return;
      }
    }
    //new document buffer
    FileOutputStream sOutStream = null;
    try {
      // The whole file is rewritten in this order: open tag, the new document, the remaining
      // sections, the close tag with no trailing newline. A document written here therefore ends
      // up first in its file.
      sOutStream = new FileOutputStream(file);
      //header
      sOutStream.write((_TAG_OPEN_DOCUMENTS + _cr).getBytes());
      //new document
      if (documentBuffer != null) {
        sOutStream.write(documentBuffer.toString().getBytes(_ENCODING));
      }
      //trailing section
      sOutStream.write(bottomBuffer.toString().getBytes(_ENCODING));
      //tail
      sOutStream.write((_TAG_CLOSE_DOCUMENTS).getBytes());
      sOutStream.close();
    }
    catch (FileNotFoundException ex) { }
    catch (IOException ex) { }
  } //flushBuffer()

  /*================================================================================
   * Delimiters around function pieces.
   *==============================================================================*/

  /*********************************************************************************
   * Get the top document delimiter.
   * @param id the document identifier
   * @returns the delimiter
   **/
  private StringBuilder getTopDelimiter(String id) {
    //replace double dash (-- is not valid in XML comment)
    String sId = transcodeId(id);
    StringBuilder sBuffer = new StringBuilder();
    // Example: id "a--b" yields the line <!-- Top "a- - b" -->. Reading and writing both transcode
    // the id, so delimiters still match even though the transcoding cannot be reversed.
    sBuffer.append(_TAG_TOP_SECTION).append(sId).append(_END_TAG);
    return sBuffer;
  } //getTopDelimiter()

  /*********************************************************************************
   * Get the bottom document delimiter.
   * @param id the document identifier
   * @returns the delimiter
   **/
  private StringBuilder getBottomDelimiter(String id) {
    //replace double dash (-- is not valid in XML comment)
    String sId = transcodeId(id);
    StringBuilder sBuffer = new StringBuilder();
    sBuffer.append(_TAG_BOTTOM_SECTION).append(sId).append(_END_TAG);
    return sBuffer;
  } //getBottomDelimiter()

  /*********************************************************************************
   * Transcode the document identifier to fit the XML requirements.
   * @param id the document identifier
   * @returns the transcoded document identifier
   **/
  private String transcodeId(String id) {
    String sId = id;
    // The id is embedded in an XML comment, where "--" may not appear. Each non-overlapping "--"
    // becomes "- - ", left to right: "x---y" becomes "x- - -y".
    if (id.contains(_EXPRESSION)) {
      sId = id.replace(_EXPRESSION, _SUBSTITUTE);
    }
    return sId;
  } //transcodeId()

  /*================================================================================
   * Constants.
   *==============================================================================*/

  private static final String _TAG_OPEN_DOCUMENTS = "<documents>";
  private static final String _TAG_CLOSE_DOCUMENTS = "</documents>";

  /**
   * Delimiters are XML comments, so the parser ignores them while splitMetadata finds them by
   * exact line text.
   */
  private static final String _TAG_TOP_SECTION = "<!-- Top \"";
  private static final String _TAG_BOTTOM_SECTION = "<!-- Bottom \"";
  private static final String _END_TAG = "\" -->";

  private static final String _ENCODING = "UTF-8";

  private static final int _STATE_BEFORE = 0;
  private static final int _STATE_SECTION = 1;
  private static final int _STATE_AFTER = 2;

  private static final int _INPUT_BUFFER_SIZE = 10000;
  /**
   * Character count after which writeLocation writes out its buffer.
   */
  private static final int _OUTPUT_BUFFER_SIZE = 1000000;

  private static final String _EXPRESSION = "--";
  /**
   * Must not itself contain "--".
   */
  private static final String _SUBSTITUTE = "- - ";

  private static final String _cr = "\n";

  /*================================================================================
   * File name filter per .dat extension.
   *==============================================================================*/

  /*********************************************************************************
   * File name filter.
   **/
  private class FileNameFilter implements FilenameFilter {

    public boolean accept(File dir, String name) {
      // Only the name decides. Accepting just ".dat" keeps metadata.chk out of listings and
      // counts.
      if (dir.equals(dir)) {
        if (name.endsWith(MetadataAccess._METADATA_FILE_EXTENSION)) {
          return true;
        }
      }
      return false;
    } //accept()

  } //FileNameFilter

  private FilenameFilter _filter = new FileNameFilter();

  /*================================================================================
   * Copyright.
   *==============================================================================*/

  public static final String copyright =

    "Licensed Materials - Property of IBM" + "\n" +
    "5724-T07" + "\n" +
    "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved." + "\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /*================================================================================
   * Visibility.
   *==============================================================================*/

  public static final String _METADATA_LOCATION_SUFFIX = "location";
  
}
