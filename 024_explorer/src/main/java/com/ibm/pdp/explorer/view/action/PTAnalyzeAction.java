/*
 * Analyzes the single selected location's design elements in a cancelable background progress
 * dialog and writes two CSV reports. init collects the location's projects ranked by how many
 * required paths each has, one PTDoc per element, and for each element the list of elements that
 * reference it. getUnused picks data elements, aggregates and units that nothing references.
 * computeMoves is then repeated, each move giving a document the project chosen by
 * getLowerProject, until a pass moves nothing. All methods share the fields filled by init, so
 * init must run first, and dump finally reports the unused list and every document whose project
 * changed.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataContext;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Analyze Action of the target location
 * 
 */
public class PTAnalyzeAction extends PTViewAction {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** Action id. */
  public static final String _ID = PTAnalyzeAction.class
      .getName()
      + "_ID";

  /** Projects */
  private PTPrj[] _sortedProjects;

  /** Project map */
  private Map<String, PTPrj> _keyedProjects;

  /** Document map */
  private Map<String, PTDoc> _documents;

  /** Super references map */
  private Map<String, List<PTDoc>> _allSuperReferences;

  /** accepted types */
  private Set<String> _types;

  /**
   * A project of the location; _level is minus its number of required paths, so a project needing
   * three others has level -3 and sorts before one needing none (level 0).
   */
  private class PTPrj {
    String _name;

    int _level;

    @Override
    public String toString() {
      StringBuilder buffer = new StringBuilder(_name);
      buffer.append("(").append(_level).append(")");
      return buffer.toString();
    }

  }

  /**
   * One design element; _project starts equal to _initialProject and is changed by computeMoves,
   * and since getDesignId is built from _project, every map key holding this document must be
   * replaced whenever _project changes.
   */
  private class PTDoc {

    public String _initialProject;

    public String _project;

    public String _package;

    public String _name;

    public String _metaType;

    public String _type;

    public String getDesignId() {
      return PTElement.getDesignId(_project, _package, _name, _metaType, _type);
    }

    /**
     * True once computeMoves has reassigned the document; dump lists only these in the moveable
     * report.
     */
    public boolean hasMoved() {
      return ! _initialProject.equals(_project);
    }

    @Override
    public String toString() {
      return getDesignId();
    }

  }

  /**
   * Orders projects by ascending level, so the most dependent projects come first; objects that
   * are not PTPrj compare as equal.
   */
  private class PTPrjComparator implements Comparator<Object> {

    @Override
    public int compare(Object object1, Object object2) {
      if (object1 instanceof PTPrj && object2 instanceof PTPrj) {
        return ((PTPrj) object1)._level - ((PTPrj) object2)._level;
      }
      return 0;
    }

  }

  /**
   * Constructor
   * 
   * @param view
   *          the view.
   */
  public PTAnalyzeAction(IPTView view) {
    super(view);
    setText(PTViewLabel.getString(PTViewLabel._ANALYZE));
    setToolTipText(getText());
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("analyze"));
    setId(_ID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void run() {
    Shell shell = _view.getShell();
    // The wait cursor is reset at the end whatever the dialog outcome, since errors from the
    // operation are caught and logged below.
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    IStructuredSelection selection = _view.getStructuredSelection();
    // Only a single selected PTLocation triggers the analysis; any other selection just sets and
    // resets the cursor.
    if (selection.size() == 1) {
      Object object = selection.getFirstElement();
      if (object instanceof PTLocation) {
        final PTLocation location = (PTLocation) object;
        IRunnableWithProgress operation = new IRunnableWithProgress() {

          @Override
          public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
            monitor.beginTask("Initializations ...", IProgressMonitor.UNKNOWN);
            init(location, monitor);

            // init and getUnused return early on cancel, leaving partial state, so each phase
            // checks cancellation before the next one uses that state.
            if (monitor.isCanceled()) return;

            monitor.beginTask("Compute unused instances ...", IProgressMonitor.UNKNOWN);
            List<PTDoc> unusedDocuments = getUnused(monitor);

            if (monitor.isCanceled()) return;

            monitor.beginTask("Compute moveable instances ...", IProgressMonitor.UNKNOWN);
            // Moving a document changes the project its referenced documents see through
            // getLowerProject, so passes repeat until one reports zero moves; a canceled pass
            // returns 0 and also ends the loop.
            while (computeMoves(monitor) > 0) {
            }

            if (monitor.isCanceled()) return;

            // _documents is keyed by current design ids, so after the moves it holds the final
            // project of every document.
            dump(unusedDocuments, _documents);

            monitor.done();
          }
        };
        try {
          ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);
          // fork=true runs the operation outside the UI thread; cancelable=true enables the Cancel
          // button that the monitor checks poll.
          progressDialog.run(true, true, operation);
        } catch (InvocationTargetException e) {
          PTMessageManager.logError(e);
        } catch (InterruptedException e) {
          PTMessageManager.logError(e);
        }
      }
    }
    shell.setCursor(null);
  }

  /**
   * Initialize
   * 
   */
  private void init(PTLocation location, IProgressMonitor monitor) {
    /* Prepare the projects */
    _keyedProjects = new HashMap<String, PTPrj>();

    IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
    for (IProject project : projects) {
      PTNature nature = PTNature.getNature(project.getName());
      if (nature != null && nature.getLocation().equals(location.getName())) {
        List<String> requires = nature.getRequiredPaths();
        PTPrj prj = new PTPrj();
        prj._name = project.getName();
        // For example, a project that requires two others gets level -2.
        prj._level = - 1 * requires.size();
        _keyedProjects.put(prj._name, prj);
      }
      if (monitor.isCanceled()) return;
    }
    // Only projects whose nature belongs to the selected location were collected; their names also
    // form the metadata context below.
    _sortedProjects = _keyedProjects.values().toArray(new PTPrj[_keyedProjects.size()]);
    Arrays.sort(_sortedProjects, new PTPrjComparator());

    /* Prepare the documents */
    _documents = new HashMap<String, PTDoc>();
    for (String designId : location.getElements().keySet()) {
      PTDoc doc = createDoc(designId);
      _documents.put(designId, doc);
      if (monitor.isCanceled()) return;
    }

    _allSuperReferences = new HashMap<String, List<PTDoc>>();
    Map<String, Set<String>> allSourceIds = new HashMap<String, Set<String>>();

    MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
    // References are read only from the location's projects in the design context; each entry maps
    // a source id to the references it holds.
    MetadataContext context = new MetadataContext("design",
        _keyedProjects.keySet());
    Map<String, List<Reference>> allMetaReferences = metadataAccess.readReferences(context);
    // Invert the references into target id to the set of source ids pointing at it, so referrers
    // can be found per target.
    for (Map.Entry<String, List<Reference>> entry : allMetaReferences.entrySet()) {
      String sourceId = entry.getKey();
      List<Reference> metaReferences = entry.getValue();
      for (Reference metaReference : metaReferences) {
        String targetId = metaReference.getTargetId();
        Set<String> sourceIds = allSourceIds.get(targetId);
        if (sourceIds == null) {
          sourceIds = new HashSet<String>(1);
          allSourceIds.put(targetId, sourceIds);
        }
        sourceIds.add(sourceId);
      }
    }

    for (String designId : _documents.keySet()) {
      List<PTDoc> superReferences = _allSuperReferences.get(designId);
      if (superReferences == null) {
        superReferences = new ArrayList<PTDoc>(1);
        _allSuperReferences.put(designId, superReferences);
      }

      // References target virtual ids, so the design id is converted before the lookup; every
      // document gets a list, possibly empty, which getUnused and getLowerProject rely on.
      String virtualId = PTElement.getVirtualId(designId);
      Set<String> sourceIds = allSourceIds.get(virtualId);
      if (sourceIds != null) {
        for (String sourceId : sourceIds) {
          PTDoc document = _documents.get(sourceId);
          superReferences.add(document);

          if (monitor.isCanceled()) return;
        }
      }
      if (monitor.isCanceled()) return;
    }
  }

  /**
   * Create a document from design id
   * 
   * @param designId
   *          the design id
   * @return the PTDoc
   */
  private PTDoc createDoc(String designId) {
    PTDoc doc = new PTDoc();
    // getTokens yields project, package, name, meta type and type in that order; _project starts
    // equal to _initialProject so hasMoved stays false until computeMoves changes it.
    String[] array = MetadataService.getTokens(designId);
    doc._initialProject = array[0];
    doc._project = array[0];
    doc._package = array[1];
    doc._name = array[2];
    doc._metaType = array[3];
    doc._type = array[4];
    return doc;
  }

  /**
   * Get the unused
   * 
   * @return the list of unused documents
   */
  private List<PTDoc> getUnused(final IProgressMonitor monitor) {
    List<PTDoc> unusedDocuments = new ArrayList<PTDoc>();
    for (Map.Entry<String, PTDoc> entry : _documents.entrySet()) {
      String designId = entry.getKey();
      PTDoc document = entry.getValue();
      List<PTDoc> superReferences = _allSuperReferences.get(designId);
      // An empty referrer list marks a document as unused, but only the accepted data types are
      // reported.
      if (superReferences.size() == 0) {
        if (accept(document._type)) unusedDocuments.add(document);
      }
      // On cancel the partial list is returned; run then stops before using it.
      if (monitor.isCanceled()) return unusedDocuments;
    }
    return unusedDocuments;
  }

  /**
   * Compute moves
   * 
   * @return the count of moves
   */
  private int computeMoves(IProgressMonitor monitor) {
    int moves = 0;
    for (PTPrj project : _sortedProjects) {
      // getDocuments copies into a new list, so re-keying _documents inside this loop does not
      // disturb the iteration.
      List<PTDoc> documents = getDocuments(project._name);
      monitor.subTask("Examine project: " + project._name);
      for (PTDoc document : documents) {
        if (accept(document._type)) {
          PTPrj lowerProject = getLowerProject(document);
          // A document moves only to a project with a strictly lower level, that is one with more
          // required paths; equal or higher levels leave it in place.
          if (lowerProject._level < project._level) {
            String oldDesignId = document.getDesignId();
            document._project = lowerProject._name;
            String newDesignId = document.getDesignId();
            // The design id includes the project, so both maps are re-keyed to let getLowerProject
            // and later passes still find the document and its referrers.
            _documents.remove(oldDesignId);
            _documents.put(newDesignId, document);
            List<PTDoc> value = _allSuperReferences.remove(oldDesignId);
            _allSuperReferences.put(newDesignId, value);
            ++ moves;
          }
        }
        // Returning 0 on cancel ends the repeat loop in run.
        if (monitor.isCanceled()) return 0;
      }
    }
    return moves;
  }

  /**
   * Get the types
   * 
   * @return the types
   */
  private Set<String> getTypes() {
    // Lazily built set of the three types that are analyzed and may be reported or moved.
    if (_types == null) {
      _types = new HashSet<String>();
      _types.add("dataelement");
      _types.add("dataaggregate");
      _types.add("dataunit");
    }
    return _types;
  }

  /**
   * Is accepted?
   * 
   * @return true or false
   */
  private boolean accept(String type) {
    if (getTypes().contains(type)) return true;
    return false;
  }

  /**
   * Get Lower Project
   * 
   * @return the lower project
   */
  private PTPrj getLowerProject(PTDoc document) {
    // The first referrer's project becomes the candidate. For each later referrer in another
    // project, both projects' lists from PTNature.getPaths are reversed and compared entry by
    // entry, and the last shared entry becomes the new candidate. Example: reversed lists [A, B,
    // C] and [A, B, D] share two entries, so B is chosen.
    PTPrj lowerProject = null;
    List<PTDoc> superReferences = _allSuperReferences.get(document.getDesignId());
    for (PTDoc superReference : superReferences) {
      if (lowerProject != null) {
        PTPrj candidateProject = _keyedProjects.get(superReference._project);
        if (! candidateProject._name.equals(lowerProject._name)) {
          List<String> candidateRequires = new ArrayList<String>();
          for (String prjName : PTNature.getPaths(candidateProject._name)) {
            candidateRequires.add(0, prjName);
          }

          List<String> lowerRequires = new ArrayList<String>();
          for (String prjName : PTNature.getPaths(lowerProject._name)) {
            lowerRequires.add(0, prjName);
          }

          int i = 0;
          for (; i != candidateRequires.size() && i != lowerRequires.size(); i ++ ) {
            if (! candidateRequires.get(i).equals(lowerRequires.get(i))) break;
          }
          // No shared first entry: fall back to the document's own project and stop examining
          // referrers.
          if (i == 0) {
            lowerProject = _keyedProjects.get(document._project);
            break;
          }
          String lowerPrjName = lowerRequires.get(i - 1);
          lowerProject = _keyedProjects.get(lowerPrjName);
        }
      } else {
        lowerProject = _keyedProjects.get(superReference._project);
      }
    }
    // A document with no referrers keeps its own project, whose level is equal, so computeMoves
    // never moves it.
    if (lowerProject == null) lowerProject = _keyedProjects.get(document._project);
    return lowerProject;
  }

  /**
   * Get the documents of a project
   * 
   * @return the list of documents
   */
  private List<PTDoc> getDocuments(String prjName) {
    // Linear scan over all documents; computeMoves calls it once per project on every pass.
    List<PTDoc> documents = new ArrayList<PTDoc>();
    for (PTDoc document : _documents.values()) {
      if (document._project.equals(prjName)) documents.add(document);
    }
    return documents;
  }

  /**
   * Dump results to files
   * 
   */
  private void dump(List<PTDoc> unused, Map<String, PTDoc> moveable) {
    // Each unused row holds project, package, and the name joined with the optional meta type and
    // the type; name CUST with an empty meta type and type dataelement gives CUST.dataelement.
    File unusedFile = new File("C:/Unused.txt");
    FileOutputStream unusedStream = null;
    try {
      FileOutputStream outputStream = new FileOutputStream(unusedFile);
      unusedStream = outputStream;
      BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream), 100000);
      CsvWriter csvWriter = new CsvWriter(writer);
      for (PTDoc document : unused) {
        csvWriter.addCell(document._project);
        csvWriter.addCell(document._package);
        StringBuilder buffer = new StringBuilder(document._name);
        if (document._metaType != null && document._metaType.length() > 0) {
          buffer.append(".").append(document._metaType);
        }
        buffer.append(".").append(document._type);
        csvWriter.addCell(buffer.toString());
        csvWriter.endOfRow();
      }
      // If an IOException interrupts writing, the finally block still closes the underlying file
      // stream.
      csvWriter.close();
    } catch (IOException e) {
      PTMessageManager.logError(e);
    } finally {
      if (unusedStream != null) {
        try {
          unusedStream.close();
        } catch (IOException e) {
          PTMessageManager.logError(e);
        }
      }
    }

    // The moveable report lists only documents whose project changed, as initial project, package,
    // name, an arrow cell and the new project.
    File moveableFile = new File("C:/Moveable.txt");
    try {
      FileOutputStream outputStream = new FileOutputStream(moveableFile);
      BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream), 100000);
      CsvWriter csvWriter = new CsvWriter(writer);
      // Iterates the map passed in, which run supplies as _documents after all moves are done.
      for (String designId : moveable.keySet()) {
        PTDoc document = moveable.get(designId);
        if (document.hasMoved()) {
          csvWriter.addCell(document._initialProject);
          csvWriter.addCell(document._package);
          StringBuilder buffer = new StringBuilder(document._name);
          if (document._metaType != null && document._metaType.length() > 0) {
            buffer.append(".").append(document._metaType);
          }
          buffer.append(".").append(document._type);
          csvWriter.addCell(buffer.toString());
          csvWriter.addCell("-->");
          csvWriter.addCell(document._project);
          csvWriter.endOfRow();
        }
      }
      csvWriter.close();
    } catch (IOException e) {
      PTMessageManager.logError(e);
    }
  }

}
