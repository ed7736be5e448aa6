package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.cobolcompare.DifferenceBank;
import com.ibm.pdp.cobolcompare.WordDifference;
import com.ibm.pdp.pac.migration.help.MigrationControlExtension;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationCacheDeserializer;
import com.ibm.pdp.util.containers.ActiveHashedMap;
import com.ibm.pdp.util.containers.HashedMap;
import com.ibm.pdp.util.containers.HashedSet;
import com.ibm.pdp.util.events.MapChangeEvent;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class is a Singleton. It should be initialized only by the getCache() method. Several actions lead to
 * rebuilding the cache. They are sequenced as follows :
 *
 * 1 - The diff bank is loaded from disk. It must be up to date. It contains the clean templates used to build
 * the validation types.
 *
 * 2 - The selected templates are hashcodes, they must be transformed in clean templates. The
 * mapping between hashcodes and clean templates is contained in the hashmap "templates"
 *
 * 3 - The workspace is parsed to select only the interesting parts, these parts are saved as a map which
 * contains the PDP hashcode and the number of migration warnings associated. This map is saved to disk.
 *
 * 4 - In the background, the table associating hashcodes and PDP designs is built using the parsed workspace.
 */
public class ValidationCache implements PropertyChangeListener {

  /**
   * Copyright flag
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n0000-X00\n(C) Copyright Sample Vendor Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

  /**
   * Multiplier applied to a raw comparison result: ASC keeps the natural order, DSC reverses it.
   */
  private static int ASC = 1;
  private static int DSC = -1;

  /**
   * ValidationCacheDataComparator is a class implementing the Comparator interface, it is
   * used to sort the list of data to be displayed in the UI of the selection tab
   */
  class ValidationCacheDataComparator implements Comparator<CacheData> {
    /** Sort direction */
    int _direction = ASC;
    /** Kind of comparison that will be used */
    int _comparisonType = 1;

    /**
     * Only comparison types 1 to 5 are handled. Any other type leaves result at 0, so every pair
     * compares equal and the sort keeps the existing order.
     */
    @Override
    public int compare(CacheData o1, CacheData o2) {
      int result = 0;
      // 1: design name
      if (_comparisonType == 1)
        result = o1.getDesignName().compareTo(o2.getDesignName());
      // 2: generated product full name
      if (_comparisonType == 2)
        result = o1.getGeneratedProductFullName().compareTo(o2.getGeneratedProductFullName());
      // 3: number of migration warnings
      if (_comparisonType == 3)
        result = o1.getMigrationWarningNumber() - o2.getMigrationWarningNumber();
      // 4: number of filtered migration warnings
      if (_comparisonType == 4)
        result = o1.getFilteredMigrationWarningNumber() - o2.getFilteredMigrationWarningNumber();
      // 5: filtered validation types
      if (_comparisonType == 5) {
        int[] tab1 = o1.getFilteredValidationTypes();
        int[] tab2 = o2.getFilteredValidationTypes();
        // These returns skip _direction, so a row without filtered types always sorts after rows
        // that have them, whatever the direction. Two null arrays compare equal.
        if (tab1 == null && tab2 == null) return 0;
        if (tab1 == null) return 1;
        if (tab2 == null) return -1;
        // Length is compared before content. When ascending, [9] sorts before [1, 2] because it is
        // shorter, and only arrays of the same length are compared element by element.
        if (tab1.length != tab2.length) return (tab1.length - tab2.length) * _direction;
        for (int i = 0; i < tab1.length; i++)
          if (tab1[i] != tab2[i])
            return (tab1[i] - tab2[i]) * _direction;
        return 0;
      }

      // The result is multiplied by -1 when descending, which flips the order of types 1 to 4.
      return result * _direction;
    }

    /**
     * Set the sort direction
     * @param direction true for ascending
     */
    public void setDirection(boolean direction) {
      _direction = direction ? ASC : DSC;
    }

    /**
     * Set the kind of comparison that will be subsequently used (according to the sort column in the view)
     * @param comparisonType
     */
    public void setFieldToCompare(int comparisonType) {
      _comparisonType = comparisonType;
    }
  }

  public static final String VALIDATION_CACHE_FOLDER = ".metadata/.plugins/com.ibm.pdp.migration.help/";
  public static final String VALIDATION_CACHE_FILE_NAME = "validationCache.xml";

  /** The dirty state indicates that the cache is once was initialized, but that the base elements (templates and migration model) have been updated since, and thus we must reinitialize it.
   * This will happen when a new migration model will be loaded or when a new difference bank has been built,
   * but before the process following this modification can be activated (as building clean templates, parsing the workspace...)
   */
  public static final int DIRTY = 0;

  /**
   * All the elements are there
   */
  public static final int READY = 1;

  /**
   * Canceling a navigation or filling a batch task would set the state to this code
   */
  public static final int CANCELED = 2;

  /**
   * In this state, the initial state, none of the needed elements are ready, but the cache can be quickly initialized
   */
  public static final int NOT_INITIALIZED = -1;

  /**
   * A build of the cache is in progress
   */
  public static final int BATCH_MODE = 3;

  /**
   * Static flag shared by all jobs. It is set when a rebuild job is registered and cleared only by the job
   * that is still registered in the job field.
   */
  public static boolean refreshInProgress = false;

  static public Job job;

  public static final ISchedulingRule REBUILD_RULE = new ISchedulingRule() {
    public boolean contains(ISchedulingRule rule) {
      return rule == this;
    }

    public boolean isConflicting(ISchedulingRule rule) {
      return rule == this;
    }
  };

  private transient List<CacheData> sortedData;
  private transient boolean sortAscending = true;
  private transient int sortColumnID = 1;
  private static ValidationCacheDataComparator vcdc = null;

  private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

  private static ValidationCache cache;

  /**
   * A valid pdp files set contains the hashcode of the pdp files not modified since the difference bank was last loaded
   */

  private HashedSet<String> validatedPDPFiles = new HashedSet<String>();

  /**
   * The hash map pdpFilesToValidate is built first. It will initially populated by all the pdp files found in the
   * workspace. These files are then filtered in order to select only those with some modificaions wrt
   * clean templates and migration model
   */
  private Map<String, CacheData> pdpFilesToValidate = new ActiveHashedMap<String, CacheData>();

  /**
   * All the clean difference (template) are contained in a hash map, the key is the hash code.
   * This "main" difference bank is used to access quickly a particular clean template, using its hashcode
   */
  private HashedMap<String, WordDifference> templates = new HashedMap<String, WordDifference>();

  /**
   * While the cache is being built, it is flagged as such
   */
  private int state = NOT_INITIALIZED;

  /**
   * @return clean templates
   */
  public HashedMap<String, WordDifference> getTemplates() {
    return templates;
  }

  /**
   * Get the singleton instance of the cache, initialize it if needed
   *
   * @return Validation Cache
   */
  public static synchronized ValidationCache getCache() {
    // The templates are filled from the difference bank before the saved cache file is read into
    // the same instance. If the file is absent, the instance keeps empty maps and the
    // NOT_INITIALIZED state.
    if (cache == null) {
      cache = new ValidationCache();
      cache.initializeTemplates();
      loadValidationCache(cache);
    }
    return cache;
  }

  private static void loadValidationCache(ValidationCache vc) {
    ValidationCacheDeserializer vcd = new ValidationCacheDeserializer();

    // The file sits under the workspace instance location, at
    // .metadata/.plugins/com.ibm.pdp.migration.help/validationCache.xml.
    String validationCacheFileName = Platform.getInstanceLocation().getURL().getPath() + ValidationCache.VALIDATION_CACHE_FOLDER
        + ValidationCache.VALIDATION_CACHE_FILE_NAME;
    InputStream inputStream = null;
    File file = new File(validationCacheFileName);
    if (!file.exists())
      return;

    try {
      inputStream = new FileInputStream(file);
      vcd.deserialize(vc, inputStream);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  public HashedSet<String> getValidatedPDPFiles() {
    return validatedPDPFiles;
  }

  public Map<String, CacheData> getPdpFilesToValidate() {
    return pdpFilesToValidate;
  }

  /**
   * Scan the difference bank and populate the local map of templates
   */
  public synchronized void initializeTemplates() {
    // The map is cleared first so it reflects only the current bank. If no bank can be loaded,
    // templates ends up empty.
    templates.clear();
    if (MigrationControlExtension.getDiffBank() == null)
      MigrationControlExtension.loadDifferenceBankFromDisk();
    if (MigrationControlExtension.getDiffBank() != null) {
      DifferenceBank diffBank = MigrationControlExtension.getDiffBank();
      WordDifference[] differences = new WordDifference[diffBank.size()];
      diffBank.copyDifferencesTo(differences, false);
      for (WordDifference diff : differences)
        templates.put(diff.getHashCode() + "", diff);
    }
  }

  /**
   * Compare the current cache templates with the current difference bank, check is the bank does not have changed
   * 
   * @return true if the templates and the difference bank have the same size
   */
  public boolean checkDifferenceBank() {
    // Only the sizes are compared. A bank of the same size with different content still returns
    // true.
    DifferenceBank diffBank = MigrationControlExtension.getDiffBank();
    if (diffBank == null)
      diffBank = MigrationControlExtension.loadDifferenceBankFromDisk();
    if (diffBank == null || templates == null)
      return false;
    if (diffBank.size() == templates.size())
      return true;
    return false;
  }

  /**
   * Change the state and notify the listeners of the change
   *
   * @param state
   * The state is a member of the class (static, constants)
   */
  public void setState(int state) {
    int oldValue = this.state;
    this.state = state;
    // PropertyChangeSupport fires nothing when the old and new values are equal, so setting the
    // current state again notifies no listener.
    pcs.firePropertyChange("state", oldValue, state); //$NON-NLS-1$
  }

  /**
   * @return the state
   */
  public int getState() {
    return state;
  }

  /**
   * @return a string label matching the current state code
   */
  public String getStateLabel() {
    switch (this.getState()) {
      case DIRTY:
        return Messages.ValidationCache_Rebuild_requiered;
      case READY:
        return Messages.ValidationCache_Build_finished;
      case CANCELED:
        return Messages.ValidationCache_Build_canceled;
      case BATCH_MODE:
        return Messages.ValidationCache_Build_in_progress;
      default:
        // Codes without a label, including NOT_INITIALIZED, are shown as their number, for example
        // "-1".
        return "" + getState();
    }
  }

  /**
   * Notify the listeners when necessary
   *
   * @param listener
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    this.pcs.addPropertyChangeListener(listener);
  }

  /**
   * Remove any listener
   *
   * @param listener
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    this.pcs.removePropertyChangeListener(listener);
  }

  /**
   * Start parsing all the workspace files on separated thread
   */
  public static synchronized void rebuildCache() {

    // Job cancellation is cooperative. The old job keeps running until its monitor reports the
    // cancel; the shared scheduling rule makes the new job wait for it.
    if (refreshInProgress && job != null) {
      Job oldJob = job;
      oldJob.cancel();
    }

    // This local variable shadows the static field. The static field is set to the new job
    // before it is scheduled.
    Job job = new Job(Messages.ValidationCache_Job_Filtering) {
      public IStatus run(IProgressMonitor monitor) {
        ValidationContoler valControler = new ValidationContoler();
        boolean diffBankError = false;
        try {
          valControler.createValidationCacheFromWorkspace(monitor);
        } catch (DifferenceBankException dbe) {
          showDiffBankMessage(dbe.getMessage());
          diffBankError = true;
        }
        // Only the job still registered clears the flag. A cancelled older job that finishes after
        // a newer one has started must not reset refreshInProgress for it.
        synchronized (ValidationCache.class) {
          if (ValidationCache.job == this) {
            ValidationCache.job = null;
            refreshInProgress = false;
          }
        }
        // A difference bank failure marks the cache DIRTY. OK is returned in every case, so the
        // Jobs framework reports no error, and the information dialog is the only feedback.
        if (diffBankError) {
          getCache().setState(DIRTY);
          return Status.OK_STATUS;
        }
        return Status.OK_STATUS;
      }

    };
    // A user job, so the platform shows its progress to the user.
    job.setUser(true);
    job.setRule(REBUILD_RULE);
    ValidationCache.job = job;
    refreshInProgress = true;
    job.schedule();

  }

  /**
   * @param message
   * Show the message in an information dialog on the UI thread
   */
  public static void showDiffBankMessage(String message) {

    class MyRun implements Runnable {

      String message;

      MyRun(String mess) {
        message = mess;
      };

      public void run() {
        // Runs on the UI thread, because SWT widgets cannot be used from the job thread.
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        MessageDialog.openInformation(shell, "Rebuild failed", message);
      }
    }
    // asyncExec returns at once. The dialog appears later, after the calling job may already have
    // finished.
    Display.getDefault().asyncExec(new MyRun(message));
  }

  /**
   * Returns the list of CacheData sorted according to the sorting criteria in the view of the
   * Migration Help Console. This list is used to be displayed in the content provider of the
   * Migration Help Console
   *
   * @return the sorted data to display
   */
  public List<CacheData> getSortedData() {
    // The list is built lazily on the first call, and the map listener is registered only at that
    // point. Before that, map changes are not tracked.
    if (sortedData == null) {
      // Set cache as a listener of changes in pdpFileToValidate
      sortedData = new ArrayList<CacheData>(pdpFilesToValidate.size());
      sortedData.addAll(pdpFilesToValidate.values());
      // Called after sortedData is assigned, so the sort runs instead of returning early.
      sortData(sortColumnID, sortAscending);
      // This cast relies on pdpFilesToValidate being created as an ActiveHashedMap.
      ActiveHashedMap activeHashedMap = (ActiveHashedMap<String, CacheData>) pdpFilesToValidate;
      activeHashedMap.addPropertyChangeListener(this);
    }
    return sortedData;
  }

  /**
   * @param columnID
   * @param direction
   * Actually sort the data to be displayed in the migration help table
   */
  public void sortData(int columnID, boolean direction) {
    // The criteria are stored even when no list exists yet, so the first getSortedData() applies
    // them.
    this.sortAscending = direction;
    this.sortColumnID = columnID;
    if (sortedData == null) // The sorting will occur when calling getSortedData()
      return;
    // The comparator is static, so all instances share it. Each call resets its direction and
    // field before sorting.
    if (vcdc == null)
      vcdc = new ValidationCacheDataComparator();
    vcdc.setDirection(direction);
    vcdc.setFieldToCompare(columnID);
    Collections.sort(sortedData, vcdc);
  }

  /**
   * React to change on the CacheData
   */
  public void propertyChange(PropertyChangeEvent evt) {

    // Most probably in rebuild cache case, discard the events.
    if (sortedData == null) {
      // With no list built yet, events are dropped. The list is later built from the map's full
      // contents.
      return;
    }

    // Should not append, discard the events.(i.e. clear or other)
    if (!(evt instanceof com.ibm.pdp.util.events.MapChangeEvent<?, ?>)) {
      return;
    }

    MapChangeEvent<?, ?> mce = (MapChangeEvent<?, ?>) evt;
    Map<?, ?> addedElement = mce.getAddedElements();
    Map<?, ?> removedElement = mce.getRemovedElements();

    // Check if unconsistent add (Should not happen)
    int gap = addedElement == null ? 0 : addedElement.size();
    if (removedElement != null) {
      gap -= removedElement.size();
    }
    // After the event, the map size must equal the old list size plus additions minus removals.
    // For example, 2 added and 1 removed on a 10-row list needs a map of 11. Any other size
    // triggers a full rebuild.
    if (pdpFilesToValidate.size() != (sortedData.size() + gap)) {
      sortedData = null;
      getSortedData(); // will rebuild the list
      // The rebuilt list already contains this event's changes, so it must not be applied again.
      return;
    }

    // Only additions trigger a re-sort. Removing rows does not disturb the order of the others.
    boolean sortAgain = false;
    // Handle the add events
    Map<?, ?> added = mce.getAddedElements();
    if (added != null && added.size() != 0) {
      Iterator<?> it = added.values().iterator();
      while (it.hasNext()) {
        Object obj = it.next();
        if (obj instanceof CacheData) {
          CacheData cd = (CacheData) obj;
          // New rows are appended at the end and moved into place by the sort below.
          sortedData.add(cd);
          sortAgain = true;
        }
      }
    }

    // Handle the remove events
    Map<?, ?> removed = mce.getRemovedElements();
    if (removed != null && removed.size() != 0) {
      Iterator<?> it = removed.values().iterator();
      while (it.hasNext()) {
        Object obj = it.next();
        if (obj instanceof CacheData) {
          CacheData cd = (CacheData) obj;
          // Uses equals and removes only the first matching entry.
          sortedData.remove(cd);
        }
      }
    }

    // Check if change a the value
    if (sortAgain) {
      sortData(sortColumnID, sortAscending);
    }
  }

}
