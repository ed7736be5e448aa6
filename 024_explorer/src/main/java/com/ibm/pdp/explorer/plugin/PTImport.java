package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLocationPropsParser;
import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Generic import
 */
public class PTImport implements IPTImport {

  // Miscellaneous
  public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  // Size of the input buffer
  private static final int _BUFFER_SIZE = 10000000 ;

  // XML tags
  private static final String _TAG_TOP_HEADER = "<!-- Top of Header -->";
  /**
   * Marker lines are matched with startsWith, so each marker must begin its line.
   */
  private static final String _TAG_BOTTOM_HEADER = "<!-- Bottom of Header -->";
  /**
   * A section opens with a line such as <!-- Top "ID" -->. The id is the text between this prefix
   * and _END_TAG.
   */
  private static final String _TAG_TOP_SECTION = "<!-- Top \"";
  private static final String _TAG_BOTTOM_SECTION = "<!-- Bottom \"";
  private static final String _END_TAG = "\" -->";

  // Carriage return
  private static final String _cr = System.getProperty("line.separator");

  // File name to process
  private String  _fileName;

  // Target location to import in
  private String  _targetLocation;

  // Design Path to import if any
  private PTDesignPath _designPath;

  // All nodes
  private Map<String, PTProjectNode> _allNodes;

  // Radical artifacts design Ids to import if any
  private Set<String> _designIds;

  /**
   * Get top of header tag
   * @return top of header tag
   */
  public static StringBuilder getTopHeader() {
    // A new builder is returned on each call, so callers may append to it freely.
    return new StringBuilder(_TAG_TOP_HEADER);
  }

  /**
   * Get bottom of header tag
   * @return bottom of header tag
   */
  public static StringBuilder getBottomHeader() {
    return new StringBuilder(_TAG_BOTTOM_HEADER);
  }

  /**
   * Get top section tag
   * @param documentId document Id
   * @return top section tag
   */
  public static StringBuilder getTopDelimiter(String documentId) {
    StringBuilder delimiter = new StringBuilder();
    delimiter.append(_TAG_TOP_SECTION).append(documentId).append(_END_TAG);
    return delimiter;
  }

  /**
   * Get bottom section tag
   * @param documentId document Id
   * @return bottom section tag
   */
  public static StringBuilder getBottomDelimiter(String documentId) {
    StringBuilder delimiter = new StringBuilder();
    delimiter.append(_TAG_BOTTOM_SECTION).append(documentId).append(_END_TAG);
    return delimiter;
  }

  /**
   * Resets the file name and target location
   */
  public void init() {
    // Resets the cache key, so the next analyzeFile call re-reads its file.
    _fileName       = "";
    _targetLocation = "";
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.plugin.IPTImport#getFileExtension()
   */
  @Override
  public String getFileExtension() {
    return "*.xmi";
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.plugin.IPTImport#analyzeFile(java.lang.String, java.lang.String, org.eclipse.core.runtime.IProgressMonitor)
   */
  @Override
  public Set<String> analyzeFile(String fileName, String targetLocation, IProgressMonitor monitor) {
    // Analysis is cached per file name. The file is re-read only when the name changes, and
    // fileName must not be null.
    if (!fileName.equals(_fileName)) {
      // Initialization
      _fileName       = fileName;
      _targetLocation = targetLocation;

      // Build and set the Path and get the Design Ids
      buildPathAndDesignIds(fileName, targetLocation, monitor);
    } else if (!targetLocation.equals(_targetLocation)) {
      // Update the target location
      _targetLocation = targetLocation;
      // Update the Design Ids
      Set<String> designIds = new HashSet<String>();
      // For the same file with a new target, the cached ids are remapped instead of re-reading the
      // file. Remapping works because synchronize replaces only the prefix before the first '.'.
      for (String tmpId : _designIds) {
        String designId = synchronizeDesignId(tmpId, targetLocation);
        designIds.add(designId);
      }
      _designIds = designIds;
      // Update the Design Path if any
      if (_designPath != null) {
        synchronizeDesignPath(targetLocation);
      }
    }

    // This returns the live field, so callers share the set held by this instance.
    return _designIds;
  }

  @Override
  public List<Set<String>> importFile(String fileName, String targetLocation, Set<String> excludeds, boolean overwrite, IProgressMonitor monitor) {
    // Only one set is ever added: the design ids actually imported.
    List<Set<String>> processedDesignIds = new ArrayList<Set<String>>(2);
    // Initialize progress monitor
    monitor.beginTask(PTWizardLabel.getString(PTWizardLabel._IMPORT_PARSING), IProgressMonitor.UNKNOWN);
    
    // Analyze the XMI file to import
    analyzeFile(fileName, targetLocation, monitor);
    
    // Initialize progress monitor
    Set<String> addedDesignIds = new HashSet<String>();
    processedDesignIds.add(addedDesignIds);
    
    int nbInstances = 0;
    // The design ids collected by analyzeFile give the total work for the monitor.
    monitor.beginTask(PTWizardLabel.getString(PTWizardLabel._IMPORT_INSTANCES), _designIds.size());

    // Create an input stream for the XMI file
    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(fileName);
    } catch (FileNotFoundException e) {
      throw Util.rethrow(e);
    }

    try {
      String designId = "";
      StringBuilder sectionBuffer = null;

      // Create a buffered reader for this input stream
      BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream), _BUFFER_SIZE);

      String line = "";

      // Loop until we reach the end of the stream
      while ((line  = reader.readLine()) != null) {
        if (line.startsWith(_TAG_TOP_SECTION)) {
          // Top of a particular section.
          int endIndex = line.indexOf(_END_TAG);
          // Rejects a missing end tag (-1) and an empty id (endIndex equal to the prefix length).
          // Such a line opens no section.
          if (endIndex > _TAG_TOP_SECTION.length()) {
            String tmpId = line.substring(_TAG_TOP_SECTION.length(), endIndex);
            designId = synchronizeDesignId(tmpId, targetLocation);

            if (designId.length() > 0) {
              sectionBuffer = new StringBuilder();
            }
          }
        } else if (line.startsWith(_TAG_BOTTOM_SECTION)) {
          // Bottom of a particular section.
          if (sectionBuffer != null) {
            // A section is imported only when it is not excluded and is either allowed to
            // overwrite or does not exist yet. Every closed section still advances the progress
            // count.
            if ((excludeds == null || !excludeds.contains(designId)) && (overwrite || !PTMigrationService.exists(designId))) {
              // Process the artifact
              String[] tokens = MetadataService.getTokens(designId);
              // Empty sections are counted but create nothing. The id is recorded as added even
              // when processArtifact finds no RadicalEntity.
              if (sectionBuffer.length() > 0) {
                processArtifact(sectionBuffer, tokens[0], targetLocation);
                addedDesignIds.add(designId);
              }
            }
            ++nbInstances;
            String[] msgArray = {Integer.toString(nbInstances)};
            monitor.subTask(PTWizardLabel.getString(PTWizardLabel._IMPORT_NUMBER_OF_INSTANCES, msgArray));
            monitor.worked(1);
          }
          // Resets the buffer, so lines between a bottom marker and the next top marker are
          // dropped.
          sectionBuffer = null;
        } else {
          // Other line
          if (sectionBuffer != null) {
            // Joins lines with the platform separator, with no leading or trailing separator.
            if (sectionBuffer.length() > 0) {
              sectionBuffer.append(_cr);
            }
            sectionBuffer.append(line);
          }
        }
        // Cancellation is checked after each line. Artifacts already created are kept, and the
        // partial sets are returned.
        if (monitor.isCanceled()) {
          break;
        }
      }

      // Close and tidy up
      reader.close();
      fileInputStream.close();
    } catch (IOException e) {
      throw Util.rethrow(e);
    } finally {
      try {
        fileInputStream.close();
      } catch (IOException e) {
        // Nothing more to release
      }
    }
    return processedDesignIds;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.plugin.IPTImport#getReportFileName()
   */
  @Override
  public String getReportFileName() {
    return null;
  }

  /**
   * Builds then sets the Design Path and gets the Design Ids
   */
  private void buildPathAndDesignIds(String fileName, String targetLocation, IProgressMonitor monitor) {
    // Initialize the Design Ids
    _designIds = new HashSet<String>();

    // Create an input stream for the XMI file
    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(fileName);
    } catch (FileNotFoundException e) {
      throw Util.rethrow(e);
    }

    try {
      StringBuilder designPathBuffer = null;
      String designId = "";

      // Create a buffered reader for this input stream
      BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream), _BUFFER_SIZE);

      String line = "";

      // Loop until we reach the end of the stream
      while ((line = reader.readLine()) != null) {
        if (line.startsWith(_TAG_TOP_HEADER)) {
          // Initialize the Design Path buffer
          designPathBuffer = new StringBuilder();
        } else if (line.startsWith(_TAG_BOTTOM_HEADER)) {
          // Parse the buffered Design Path
          InputStream bais = new ByteArrayInputStream(designPathBuffer.toString().getBytes());
          PTLocationPropsParser parser = new PTLocationPropsParser();
          _designPath = parser.parse(bais);

          // Synchronize the Design Path
          synchronizeDesignPath(targetLocation);

          // Clear the Design Path buffer
          designPathBuffer = null;
        } else if (line.startsWith(_TAG_TOP_SECTION)) {
          // Top of a particular section.
          int endIndex = line.indexOf(_END_TAG);
          if (endIndex > _TAG_TOP_SECTION.length()) {
            String tmpId = line.substring(_TAG_TOP_SECTION.length(), endIndex);
            designId = synchronizeDesignId(tmpId, targetLocation);

            if (designId.length() > 0) {
              _designIds.add(designId);
            }
          }
        } else {
          // Other line
          if (designPathBuffer != null) {
            if (designPathBuffer.length() > 0) {
              designPathBuffer.append(_cr);
            }
            designPathBuffer.append(line);
          }
        }
        if (monitor.isCanceled()) {
          // On cancel, analysis reports no design ids at all, and the next analysis reads the
          // file again.
          _designIds = new HashSet<String>();
          _fileName = "";
          break;
        }
      }

      // Close and tidy up
      fileInputStream.close();
    } catch (IOException e) {
      throw Util.rethrow(e);
    } finally {
      try {
        fileInputStream.close();
      } catch (IOException e) {
        // Nothing more to release
      }
    }
  }

  /**
   * Processes a single artifact
   */
  private boolean processArtifact(StringBuilder sectionBuffer, String targetProject, String targetLocation) {
    XMIResource importResource = new XMIResourceImpl ();
    try {
      // The section is re-encoded as UTF-8 for the EMF load.
      byte[] bytes = sectionBuffer.toString().getBytes("UTF-8");
      InputStream stream = new ByteArrayInputStream(bytes);
      Map<Object, Object> options = new HashMap<Object, Object>();
      com.ibm.pdp.mdl.kernel.util.Util.addRppSpecificEmfOptions(options);
      importResource.load(stream, options);
      // Only the first root object is used. Sections whose root is not a RadicalEntity create
      // nothing.
      EObject eObject = importResource.getContents().get(0);

      if (eObject instanceof RadicalEntity) {
        // Create the project
        RadicalEntity radicalObject = (RadicalEntity)eObject;
        IProject project = PTMigrationService.createProject(targetProject, targetLocation, "");

        // Set the Design Path if any
        PTProjectNode projectNode = _allNodes != null ? _allNodes.get(targetProject) : null;
        if (projectNode != null) {
          List<String> requires = projectNode.getRequires();
          // The design path is set only when the project has at least one required project.
          if (requires.size() > 0) {
            PTMigrationService.setDesignPath(project, requires);
          }
        }

        // Then create the XMI file in the project
        radicalObject.setProject(targetProject);
        PTMigrationService.createFile(radicalObject);
      }
    } catch (UnsupportedEncodingException e) {
      throw Util.rethrow(e);
    } catch (IOException e) {
      throw Util.rethrow(e);
    } catch (CoreException e) {
      throw Util.rethrow(e);
    }

    return true;
  }

  /**
   * Synchronize Design Path
   */
  private void synchronizeDesignPath(String targetLocation) {
    // Synchronize the location and project names
    _designPath.setLocation(targetLocation);

    List<PTProjectNode> allNodes = _designPath.getNodes();
    for (PTProjectNode projectNode : allNodes) {
      String synchronizedName = synchronize (projectNode.getName(), targetLocation);
      projectNode.setName(synchronizedName);

      List<String> requires = projectNode.getRequires();
      // In a "tree" organization, the computed requires replace the declared ones.
      if (_designPath.getOrganization().equals("tree")) {
        requires = projectNode.getComputedRequires();
      }
      // The result is built in a separate list because requires may be the same list that is
      // cleared just below.
      List<String> synchronizedRequires = new ArrayList<String>();
      for (String require : requires) {
        synchronizedRequires.add(synchronize(require, targetLocation));
      }
      projectNode.getRequires().clear();
      projectNode.getRequires().addAll (synchronizedRequires);
    }

    // The by-name map is taken after renaming, so its keys are the synchronized names.
    _allNodes = _designPath.getByNameNodes();
  }

  /**
   * Synchronize Design Id
   */
  private String synchronizeDesignId(String designId, String targetLocation) {
    // Ids change only when the IMPORT_FOR_JUNIT system property is set. Only the first of the five
    // tokens is rewritten.
    if (System.getProperty("IMPORT_FOR_JUNIT") != null) {
      String[] tokens = MetadataService.getTokens(designId);
      tokens[0] = synchronize(tokens[0], targetLocation);
      designId = PTElement.getDesignId(tokens[0], tokens[1], tokens[2], tokens[3], tokens[4]);
    }
    return designId;
  }

  /**
   * Synchronize name (for JUNit)
   */
  private String synchronize(String input, String targetLocation) {
    String output = input;
    if (System.getProperty("IMPORT_FOR_JUNIT") != null) {
      // Synchronize the location
      int index = input.indexOf('.');
      // For example, "loc1.proj" with target "loc2" becomes "loc2.proj". A name with no '.', or
      // one starting with '.', is left unchanged.
      if (index > 0) {
        // location1.xxxx to location2.xxxx
        output = targetLocation + input.substring(index);
      }
    }
    
    return output;
  }
}
