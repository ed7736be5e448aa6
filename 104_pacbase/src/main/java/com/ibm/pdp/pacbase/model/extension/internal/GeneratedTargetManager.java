package com.ibm.pdp.pacbase.model.extension.internal;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.model.extension.IGeneratedTargetExtension;
import com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem;
import com.ibm.pdp.pacbase.util.PacCopyBookUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The generated target manager
 */
public class GeneratedTargetManager {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /** Folder suffix of service manager */
  public static final String SERVER_MANAGER_FOLDER_SUFFIX = "sm"; //$NON-NLS-1$

  /** The manager instance */
  private static GeneratedTargetManager _instance = null;
  /** The generated target items */
  private List<IGeneratedTargetItem> _generatedTargetItems = null;

  /** Set to true when the extension point has been looked up */
  private static boolean _isGeneratedTargetExtensionLoaded = false;
  /** The extension point implementation */
  private static IGeneratedTargetExtension _generatedTargetExtension;

  /** The reserved program name for help dialogs */
  private static final String PACHELP = "PACHELP"; //$NON-NLS-1$
  /** The reserved map name for help dialogs */
  private static final String PACHELM = "PACHELM"; //$NON-NLS-1$
  /** The name of a help dialog after its first two characters. */
  private static final String HELP = "HELP";

  /**
   * Return the generated target extension if any.
   * 
   * @return the generated target extension if any; null if none
   */
  public static IGeneratedTargetExtension getGeneratedTargetExtension() {
    try {
      loadGeneratedTargetExtension();
    }
    catch (Exception e) {
      // A load failure is printed and leaves the extension null, so callers take the path without
      // extension.
      e.printStackTrace();
    }
    return _generatedTargetExtension;
  }

  /**
   * Create and return the generated target manager instance
   * 
   * @return the generated target manager instance
   */
  public static GeneratedTargetManager getInstance() {
    // Created on the first call and kept afterwards; reset() clears only the items, not the
    // instance.
    if (_instance == null) {
      _instance = new GeneratedTargetManager();
    }
    return _instance;
  }

  /**
   * Add the item to the target items
   * 
   * @param targetItem the target item to add
   */
  public void addItem(IGeneratedTargetItem targetItem) {
    // The list is created on the first add. reset() sets it back to null, which
    // getGeneratedTargetItems treats as empty.
    if (_generatedTargetItems == null) {
      _generatedTargetItems = new ArrayList<IGeneratedTargetItem>();
    }
    _generatedTargetItems.add(targetItem);
  }

  /**
   * Return the generated target items internal data structure in an unmodifiable list and the effective locations.
   * 
   * @return the generated target items internal data structure in an unmodifiable list and the effective locations
   */
  @SuppressWarnings("unchecked")
  public List<IGeneratedTargetItem> getGeneratedTargetItems() {
    // Returns a fresh empty list rather than null, without consulting the extension.
    if (_generatedTargetItems == null) {
      return Collections.unmodifiableList(new ArrayList<IGeneratedTargetItem>());
    }
    // This is a view of the internal list, not a copy: items added later through addItem show
    // through it, and the items themselves are changed by the renumbering below.
    List<IGeneratedTargetItem> generatedTargetItems = Collections.unmodifiableList(_generatedTargetItems);
    // With a registered extension, duplicate handling is delegated to it and the local renumbering
    // below never runs; the same unmodifiable view is returned either way.
    if (getGeneratedTargetExtension() != null) {
      getGeneratedTargetExtension().handleMigrationDoubles(generatedTargetItems);
      return generatedTargetItems;
    }
    Map<String, List<IGeneratedTargetItem>> doublesCobolsMap = new HashMap<String, List<IGeneratedTargetItem>>();
    Map<String, List<IGeneratedTargetItem>> doublesMapsMap = new HashMap<String, List<IGeneratedTargetItem>>();
    Map<String, List<IGeneratedTargetItem>> doublesSrvManagerMap = new HashMap<String, List<IGeneratedTargetItem>>();

    Set<String> usedCobolsIds = new HashSet<String>();
    Set<String> usedMapsIds = new HashSet<String>();
    Set<String> usedSrvManagerIds = new HashSet<String>();
    // All original ids go into the used sets before any renumbering. A duplicated id therefore
    // stays reserved, and every non-readonly member of a duplicate group is moved off it; only
    // readonly members keep their location.
    for (IGeneratedTargetItem targetItem : generatedTargetItems) {
      usedCobolsIds.add(targetItem.getCobolId());
      // With no extension registered, the cast requires every added item to be a
      // GeneratedTargetItem; any other implementation makes this loop throw ClassCastException.
      GeneratedTargetItem generatedTargetItem = (GeneratedTargetItem) targetItem;
      List<IGeneratedTargetItem> doublesCobols = doublesCobolsMap.get(generatedTargetItem.getCobolId());
      if (doublesCobols == null) {
        doublesCobols = new ArrayList<IGeneratedTargetItem>();
        doublesCobolsMap.put(generatedTargetItem.getCobolId(), doublesCobols);
      }
      doublesCobols.add(generatedTargetItem);
      if (generatedTargetItem.hasMap()) {
        usedMapsIds.add(targetItem.getMapId());
        List<IGeneratedTargetItem> doublesMaps = doublesMapsMap.get(generatedTargetItem.getMapId());
        if (doublesMaps == null) {
          doublesMaps = new ArrayList<IGeneratedTargetItem>();
          doublesMapsMap.put(generatedTargetItem.getMapId(), doublesMaps);
        }
        doublesMaps.add(generatedTargetItem);
      }
      if (generatedTargetItem.hasServiceManager()) {
        usedSrvManagerIds.add(targetItem.getServiceManagerId());
        List<IGeneratedTargetItem> doublesSrvManagers = doublesSrvManagerMap.get(generatedTargetItem.getServiceManagerId());
        if (doublesSrvManagers == null) {
          doublesSrvManagers = new ArrayList<IGeneratedTargetItem>();
          doublesSrvManagerMap.put(generatedTargetItem.getServiceManagerId(), doublesSrvManagers);
        }
        doublesSrvManagers.add(generatedTargetItem);
      }
    }
    // Groups of one are not duplicates. Within a group the slot carries over, so the next item
    // starts its search at the last slot taken rather than at 1.
    for (List<IGeneratedTargetItem> doublesCobols : doublesCobolsMap.values()) {
      if (doublesCobols.size() < 2) {
        continue;
      }
      int slot = 1;
      for (int i = 0; i < doublesCobols.size(); i++) {
        IGeneratedTargetItem targetItem = doublesCobols.get(i);
        if (targetItem.isReadonly()) {
          continue;
        }
        slot = assignToAvailableSlot(targetItem, usedCobolsIds, slot, false, false);
      }
    }
    // Map ids are collected only for items with a map and are renumbered independently of the
    // COBOL ids, so a map folder can move while its COBOL folder does not.
    for (List<IGeneratedTargetItem> doublesMaps : doublesMapsMap.values()) {
      if (doublesMaps.size() < 2) {
        continue;
      }
      int slot = 1;
      for (int i = 0; i < doublesMaps.size(); i++) {
        IGeneratedTargetItem targetItem = doublesMaps.get(i);
        if (targetItem.isReadonly()) {
          continue;
        }
        slot = assignToAvailableSlot(targetItem, usedMapsIds, slot, true, false);
      }
    }
    // Service manager duplicates use their own id set and the sm-suffixed folder pattern.
    for (List<IGeneratedTargetItem> doublesSrvManagers : doublesSrvManagerMap.values()) {
      if (doublesSrvManagers.size() < 2) {
        continue;
      }
      int slot = 1;
      for (int i = 0; i < doublesSrvManagers.size(); i++) {
        IGeneratedTargetItem targetItem = doublesSrvManagers.get(i);
        if (targetItem.isReadonly()) {
          continue;
        }
        slot = assignToAvailableSlot(targetItem, usedSrvManagerIds, slot, false, true);
      }
    }
    return generatedTargetItems;
  }

  /**
   * Find an available slot for the specified target item.
   * 
   * @param targetItem the target item
   * @param usedIds the used ids
   * @param slot the initial slot (rank)
   * @param isMap true when the slot should be for the generated map; false otherwise
   * @param isSrvMgr true when the slot should be for the service manager; false otherwise
   * @return the available slot for the specified target item
   */
  private static int assignToAvailableSlot(IGeneratedTargetItem targetItem, Set<String> usedIds, int slot, boolean isMap,
      boolean isSrvMgr) {
    // The loop ends only once a candidate folder yields an id absent from usedIds. Each rejected
    // slot raises result by one, and the value returned is the slot actually taken.
    int result = slot;
    while (true) {
      if (isMap) {
        String mapFolder = targetItem.getMapFolder();
        String mapFolderPrev = mapFolder;
        if (mapFolder.length() == 0) {
          mapFolder = targetItem.getDefaultMapFolder() + "/map" + result;
        }
        else {
          // Digits after every occurrence of "map" are stripped before the slot is appended, so a
          // folder is never suffixed twice; e.g. "gen/map3" with slot 2 gives "gen/map2".
          mapFolder = mapFolder.replaceAll("map[0-9]*", "map") + result;
        }
        targetItem.setMapFolder(mapFolder);
        // The id is read after setMapFolder so that it reflects the candidate folder rather than
        // the original one.
        if (usedIds.contains(targetItem.getMapId())) {
          // On rejection the previous folder is restored, so each try starts again from the folder
          // the item had on entry.
          targetItem.setMapFolder(mapFolderPrev);
          result++;
          continue;
        }
        // Reserve the id so later items in any group cannot take it.
        usedIds.add(targetItem.getMapId());
      }
      else if (isSrvMgr) {
        String cobolFolder = targetItem.getServiceManagerFolder();
        String cobolFolderPrev = cobolFolder;
        if (cobolFolder.length() == 0) {
          // Example: type "pacserver", an empty folder, default folder "gen" and slot 2 give
          // "gen/pacserversm2".
          cobolFolder = targetItem.getDefaultCobolFolder() + "/" + targetItem.getType() + SERVER_MANAGER_FOLDER_SUFFIX + result;
        }
        else {
          // The type plus "sm" and its trailing digits are replaced, so "gen/pacserversm1" with
          // slot 3 becomes "gen/pacserversm3".
          cobolFolder = cobolFolder.replaceAll(targetItem.getType() + SERVER_MANAGER_FOLDER_SUFFIX + "[0-9]*",
              targetItem.getType() + SERVER_MANAGER_FOLDER_SUFFIX) + result;
        }
        targetItem.setServiceManagerFolder(cobolFolder);
        if (usedIds.contains(targetItem.getServiceManagerId())) {
          targetItem.setServiceManagerFolder(cobolFolderPrev);
          result++;
          continue;
        }
        usedIds.add(targetItem.getServiceManagerId());
      }
      else {
        String cobolFolder = targetItem.getCobolFolder();
        String cobolFolderPrev = cobolFolder;
        if (cobolFolder.length() == 0) {
          cobolFolder = targetItem.getDefaultCobolFolder() + "/" + targetItem.getType() + result;
        }
        else {
          // Same scheme for COBOL folders: "gen/pacprogram" with slot 1 becomes "gen/pacprogram1".
          // The type text itself is used as a regular expression.
          cobolFolder = cobolFolder.replaceAll(targetItem.getType() + "[0-9]*", targetItem.getType()) + result;
        }
        targetItem.setCobolFolder(cobolFolder);
        if (usedIds.contains(targetItem.getCobolId())) {
          targetItem.setCobolFolder(cobolFolderPrev);
          result++;
          continue;
        }
        usedIds.add(targetItem.getCobolId());
      }
      return result;
    }
  }

  /**
   * Reset the generated target items.
   */
  public void reset() {
    _generatedTargetItems = null;
  }

  /**
   * Look up the generated target extension point and cache it.
   * 
   * @throws Exception in case of error
   */
  private static void loadGeneratedTargetExtension() throws Exception {
    // The flag is set before the lookup, so the registry is queried at most once per class load,
    // even when no extension is found or creation throws; a failure is never retried.
    if (_isGeneratedTargetExtensionLoaded) {
      return;
    }
    _isGeneratedTargetExtensionLoaded = true;
    IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
    // Without a platform registry the extension stays null and the local renumbering is used.
    if (extRegistry == null) {
      return;
    }
    IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.mdl.pacbase.util", "generatedTargetExtension");
    if (extPoint != null) {
      IExtension[] extensions = extPoint.getExtensions();
      if (extensions.length > 0) {
        for (int i = 0; i < extensions.length; i++) {
          IExtension extension = extensions[i];
          // the first extension with a configuration element provides the implementation
          IConfigurationElement[] configs = extension.getConfigurationElements();
          if (configs.length > 0) {
            IConfigurationElement config = configs[0];
            // Only the first configuration element of the first extension that has one is
            // instantiated; other contributions are ignored.
            _generatedTargetExtension = (IGeneratedTargetExtension) config.createExecutableExtension("class");
            return;
          }
        }
      }
    }
  }

  /**
   * Assign the COBOL/MAP to the specified radical entity. The generated target item is filled by the registered extension
   * (transferred into the radical entity).
   * 
   * @param radicalEntity the specified radical entity.
   */
  public void assign(RadicalEntity radicalEntity) {
    // Nothing is assigned when no extension is registered or the entity type yields no item.
    IGeneratedTargetExtension generatedTargetExtension = GeneratedTargetManager.getGeneratedTargetExtension();
    if (generatedTargetExtension != null) {
      IGeneratedTargetItem targetItem = GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
      if (targetItem != null) {
        // The extension fills the item first; only then are its values copied back into the
        // entity.
        generatedTargetExtension.assign(targetItem);
        setRadicalEntity(radicalEntity, targetItem);
      }
    }
  }

  /**
   * Set the generation values of the specified {@link RadicalEntity} after an assignment. The generated target item matching
   * the radical entity is filled by the registered extension
   * 
   * @param radicalEntity the radical entity to change
   * @param targetItem the target item
   */
  public void setRadicalEntity(RadicalEntity radicalEntity, IGeneratedTargetItem targetItem) {
    if (radicalEntity instanceof PacProgram) {
      PacProgram pacProgram = (PacProgram) radicalEntity;
      pacProgram.setCobolProject(targetItem.getCobolProject());
      pacProgram.setCobolFolder(targetItem.getCobolFolder());
      // The program id is written only when the generated name differs from the entity name;
      // otherwise the stored program id is left as is.
      if (!pacProgram.getName().equals(targetItem.getCobolName())) {
        pacProgram.setProgramID(targetItem.getCobolName());
      }
    }
    else if (radicalEntity instanceof PacScreen) {
      PacScreen pacScreen = (PacScreen) radicalEntity;
      pacScreen.setCobolProject(targetItem.getCobolProject());
      pacScreen.setCobolFolder(targetItem.getCobolFolder());
      // The reserved help names PACHELP and PACHELM are defaults produced by
      // getGeneratedTargetItem and are never stored as external names.
      if (!pacScreen.getName().equals(targetItem.getCobolName()) && !PACHELP.equals(targetItem.getCobolName())) {
        pacScreen.setProgramExternalName(targetItem.getCobolName());
      }
      if (!pacScreen.getName().equals(targetItem.getMapName()) && !PACHELM.equals(targetItem.getMapName())) {
        pacScreen.setScreenExternalName(targetItem.getMapName());
      }
      // The map folder is copied only for items with a map; otherwise the entity's map folder is
      // left unchanged.
      if (targetItem.hasMap()) {
        pacScreen.setMapFolder(targetItem.getMapFolder());
      }
    }
    else if (radicalEntity instanceof PacDialog) {
      PacDialog pacDialog = (PacDialog) radicalEntity;
      pacDialog.setCobolProject(targetItem.getCobolProject());
      pacDialog.setCobolFolder(targetItem.getCobolFolder());
      if (!pacDialog.getName().equals(targetItem.getCobolName())) {
        pacDialog.setProgramExternalName(targetItem.getCobolName());
      }
      if (targetItem.hasMap()) {
        pacDialog.setMapFolder(targetItem.getMapFolder());
      }
    }
    else if (radicalEntity instanceof PacServer) {
      PacServer pacServer = (PacServer) radicalEntity;
      pacServer.setCobolProject(targetItem.getCobolProject());
      pacServer.setCobolFolder(targetItem.getCobolFolder());
      if (!pacServer.getName().equals(targetItem.getCobolName())) {
        pacServer.setProgramExternalName(targetItem.getCobolName());
      }
      if (targetItem.hasMap()) {
        // Order matters: when there is a service manager, the server external name set from the
        // map name is overwritten by the service manager name.
        pacServer.setServerExternalName(targetItem.getMapName());
      }
      if (targetItem.hasServiceManager()) {
        pacServer.setServiceProject(targetItem.getServiceManagerProject());
        pacServer.setServiceFolder(targetItem.getServiceManagerFolder());
        pacServer.setServerExternalName(targetItem.getServiceManagerName());
      }
    }
    else if (radicalEntity instanceof PacFolder) {
      PacFolder pacFolder = (PacFolder) radicalEntity;
      pacFolder.setCobolProject(targetItem.getCobolProject());
      pacFolder.setCobolFolder(targetItem.getCobolFolder());
      if (!pacFolder.getName().equals(targetItem.getCobolName())) {
        pacFolder.setExternalName(targetItem.getCobolName());
      }
    }
    else if (radicalEntity instanceof PacCommunicationMonitor) {
      PacCommunicationMonitor pacCommunicationMonitor = (PacCommunicationMonitor) radicalEntity;
      pacCommunicationMonitor.setCobolProject(targetItem.getCobolProject());
      pacCommunicationMonitor.setCobolFolder(targetItem.getCobolFolder());
      if (!pacCommunicationMonitor.getName().equals(targetItem.getCobolName())) {
        pacCommunicationMonitor.setExternalName(targetItem.getCobolName());
      }
    }
    else if (radicalEntity instanceof PacBlockBase) {
      PacBlockBase pacBlockBase = (PacBlockBase) radicalEntity;
      // Block bases, copybooks and error labels get only their location written back, never an
      // external name.
      pacBlockBase.setGenerateProject(targetItem.getCobolProject());
      pacBlockBase.setGenerateFolder(targetItem.getCobolFolder());
    }
    else if (radicalEntity instanceof PacCopybook) {
      PacCopybook pacCopyBook = (PacCopybook) radicalEntity;
      pacCopyBook.setCobolProject(targetItem.getCobolProject());
      pacCopyBook.setCobolFolder(targetItem.getCobolFolder());
    }
    else if (radicalEntity instanceof PacErrorLabel) {
      PacErrorLabel pacErrorLabel = (PacErrorLabel) radicalEntity;
      pacErrorLabel.setDestinationProject(targetItem.getCobolProject());
      pacErrorLabel.setDestinationFolder(targetItem.getCobolFolder());
    }
  }

  /**
   * Get the generated target item matching the radical entity.
   * 
   * @param radicalEntity the specified radical entity
   * @return the generated target item matching the radical entity.
   */
  public static IGeneratedTargetItem getGeneratedTargetItem(RadicalEntity radicalEntity) {
    // Defaults are empty strings, so fields an entity type does not set reach the item as ""
    // rather than null.
    String cobolProject = "";
    String cobolFolder = "";
    String generatedMapName = "";
    String generatedSourceName = "";
    String mapFolder = "";
    String mapProject = "";
    String serviceManagerFolder = "";
    String serviceManagerProject = "";
    String serviceManagerName = "";

    if (radicalEntity instanceof PacProgram) {
      PacProgram pgm = (PacProgram) radicalEntity;
      cobolProject = pgm.getCobolProject();
      cobolFolder = pgm.getCobolFolder();
      generatedSourceName = pgm.getProgramID();
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        generatedSourceName = pgm.getName();
      }
      // Generated names are cut to 8 characters, e.g. "PROGRAMXYZ" becomes "PROGRAMX". The same
      // limit applies to the other source and map names below, but not to block bases.
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
    }
    else if (radicalEntity instanceof PacAbstractDialog) {
      PacAbstractDialog dialog = (PacAbstractDialog) radicalEntity;
      cobolProject = dialog.getCobolProject();
      cobolFolder = dialog.getCobolFolder();
      generatedSourceName = dialog.getProgramExternalName();
      // The map name defaults to the program external name; only screens have their own screen
      // external name.
      generatedMapName = generatedSourceName;
      if (radicalEntity instanceof PacScreen) {
        generatedMapName = ((PacScreen) radicalEntity).getScreenExternalName();
      }
      mapFolder = dialog.getMapFolder();
      mapProject = dialog.getMapProject();
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        // When no external name is set, a dialog whose name after its first two characters is
        // "HELP", e.g. "ABHELP", gets the reserved PACHELP program name and PACHELM map name.
        if (dialog.getName().substring(2).equals(HELP)) {
          generatedSourceName = PACHELP;
        }
        else {
          generatedSourceName = dialog.getName();
        }
      }
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
      if (generatedMapName == null || generatedMapName.trim().length() == 0) {
        if (dialog.getName().substring(2).equals(HELP)) {
          generatedMapName = PACHELM;
        }
        else {
          generatedMapName = dialog.getName();
        }
      }
      if (generatedMapName.length() > 8) {
        generatedMapName = generatedMapName.substring(0, 8);
      }
    }
    else if (radicalEntity instanceof PacAbstractDialogServer) {
      PacAbstractDialogServer server = (PacAbstractDialogServer) radicalEntity;
      cobolProject = server.getCobolProject();
      cobolFolder = server.getCobolFolder();
      generatedSourceName = server.getProgramExternalName();
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        generatedSourceName = server.getName();
      }
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
      if (radicalEntity instanceof PacServer) {
        PacServer pacServer = (PacServer) radicalEntity;
        String serverExternalName = pacServer.getServerExternalName();
        generatedMapName = generatedSourceName;
        if (serverExternalName != null && serverExternalName.trim().length() != 0) {
          generatedMapName = serverExternalName;
        }
        if (generatedMapName.length() > 8) {
          generatedMapName = generatedMapName.substring(0, 8);
        }
        serviceManagerProject = pacServer.getServiceProject();
        serviceManagerFolder = pacServer.getServiceFolder();
        // The service manager name is the truncated server external name, or the server name when
        // that is blank.
        serviceManagerName = generatedMapName;
        if (serverExternalName == null || serverExternalName.trim().length() == 0) {
          serviceManagerName = server.getName();
        }
      }
    }
    else if (radicalEntity instanceof PacBlockBase) {
      PacBlockBase blockBase = (PacBlockBase) radicalEntity;
      cobolProject = blockBase.getGenerateProject();
      cobolFolder = blockBase.getGenerateFolder();
      // Block base names are not truncated; getGeneratedName may return longer names.
      generatedSourceName = getGeneratedName(blockBase);
    }
    else if (radicalEntity instanceof PacErrorLabel) {
      PacErrorLabel errorLabel = (PacErrorLabel) radicalEntity;
      cobolProject = errorLabel.getDestinationProject();
      cobolFolder = errorLabel.getDestinationFolder();
      generatedSourceName = errorLabel.getExternalName().trim();
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        generatedSourceName = errorLabel.getName();
      }
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
    }
    else if (radicalEntity instanceof PacCopybook) {
      PacCopybook copyBook = (PacCopybook) radicalEntity;
      cobolProject = copyBook.getCobolProject();
      cobolFolder = copyBook.getCobolFolder();
      generatedSourceName = copyBook.getExternalName().trim();
      if (copyBook.isInputAidParameter()) {
        // The input aid rewrite happens before the blank fallback, so a blank result still falls
        // back to the copybook name.
        generatedSourceName = PacCopyBookUtilities.getExternalNameWhenInputAid(generatedSourceName, copyBook.getDataStructure());
      }
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        generatedSourceName = copyBook.getName();
      }
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
    }
    else if (radicalEntity instanceof DataAggregate) {
      DataAggregate da = (DataAggregate) radicalEntity;
      // When several PacDataAggregate extensions exist, the last one wins.
      List<?> extensions = da.getExtensions();
      for (int i = 0; i < extensions.size(); i++) {
        Object obj = extensions.get(i);
        if (obj instanceof PacDataAggregate) {
          PacDataAggregate pdat = (PacDataAggregate) obj;
          PacDATable tab = pdat.getTableAttributes();
          cobolProject = tab.getGenerateProject();
          cobolFolder = tab.getGenerateFolder();
          generatedSourceName = pdat.getAlias().trim();
        }
      }
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        generatedSourceName = da.getName();
      }
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
    }
    else if (radicalEntity instanceof PacFolder) {
      PacFolder pacFolder = (PacFolder) radicalEntity;
      cobolProject = pacFolder.getCobolProject();
      cobolFolder = pacFolder.getCobolFolder();
      generatedSourceName = (pacFolder.getExternalName() == null) ? null : pacFolder.getExternalName().trim();
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        generatedSourceName = pacFolder.getName();
      }
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
    }
    else if (radicalEntity instanceof PacCommunicationMonitor) {
      PacCommunicationMonitor pacMonitor = (PacCommunicationMonitor) radicalEntity;
      cobolProject = pacMonitor.getCobolProject();
      cobolFolder = pacMonitor.getCobolFolder();
      generatedSourceName = (pacMonitor.getExternalName() == null) ? null : pacMonitor.getExternalName().trim();
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        generatedSourceName = pacMonitor.getName();
      }
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
    }
    else if (radicalEntity instanceof PacFolderView) {
      PacFolderView pacFolderView = (PacFolderView) radicalEntity;
      cobolProject = pacFolderView.getDestinationProject();
      cobolFolder = pacFolderView.getDestinationFolder();
      // generatedSourceName is still "" here, so a folder view always uses its own name.
      if (generatedSourceName == null || generatedSourceName.trim().length() == 0) {
        generatedSourceName = pacFolderView.getName();
      }
      if (generatedSourceName.length() > 8) {
        generatedSourceName = generatedSourceName.substring(0, 8);
      }
    }
    else {
      // Unhandled entity types yield no item; callers check for null.
      return null;
    }
    
    String reProject = radicalEntity.getProject();
    //special case for extension
    String mapExtension = null;
    // Only block bases and screens get a map extension; for other types it stays null.
    if (radicalEntity instanceof PacBlockBase) {
      if (PacTransformationBlockBaseType.isRelationalBlockBaseType(((PacBlockBase)radicalEntity).getBlockType())) {
        mapExtension="ddl";
      } else {
        mapExtension="txt";
      }
    }
    if (radicalEntity instanceof PacScreen) {
      mapExtension = getExtensionForScreen((PacScreen)radicalEntity);
    }

    boolean hasServiceManager = hasServiceManager(radicalEntity);
    // The item type is the lower-cased EMF class name of the entity.
    return new GeneratedTargetItem(radicalEntity.getDesignId(reProject), radicalEntity.eClass().getName().toLowerCase(), reProject,
        cobolProject, cobolFolder, mapFolder, mapProject, serviceManagerProject, serviceManagerFolder, generatedSourceName,
        generatedMapName, serviceManagerName, mapExtension, isMapGenerableForScreen(radicalEntity), hasServiceManager);
  }

  /**
   * Indicate whether the specified server has a service manager. The decision is based on the "O" G lines containing the
   * keyword SRVMGR with the value YES or NO. These options are only considered on servers of type S, or on inherited servers
   * whose dialog is of type S. The G lines of the server itself are read first, then those of its dialog:
   * <ul>
   * <li>a SRVMGR YES line returns true</li>
   * <li>a SRVMGR NO line returns false</li>
   * <li>otherwise a LOCATION line makes the result true; when the server itself has one, the dialog lines are not read</li>
   * </ul>
   * 
   * @param radicalEntity the radical entity
   * @return true if the radical entity is a server with a service manager
   */
  public static boolean hasServiceManager(RadicalEntity radicalEntity) {
    boolean hasLocation = false;
    if (radicalEntity instanceof PacServer) {
      PacServer pacServer = (PacServer) radicalEntity;
      // Returns false unless the server is of type S, or is inherited with a dialog of type S.
      if (pacServer.getDialogType() != PacDialogServerTypeValues._S_LITERAL
          && (pacServer.getDialogType() != PacDialogServerTypeValues._INHERITED_LITERAL
          || pacServer.getDialog() == null
          || pacServer.getDialog().getDialogType() != PacDialogServerTypeValues._S_LITERAL)) {
        return false;
      }

      for (Object lines : pacServer.getGOLines()) {
        PacGLine gLine = (PacGLine) lines;
        if ("O".equals(gLine.getLineType()) && gLine.getDescription() != null) {
          String description = gLine.getDescription().trim(); //description without extra spaces
          // The first "O" line mentioning SRVMGR with YES or NO decides. YES is tested first, so a
          // description containing SRVMGR, YES and NO counts as yes. Matching is by substring, not
          // by whole word.
          if (isYesSrvMgGLine(description)) {
            return true;
          }
          if (isNoSrvMgGLine(description)) {
            return false;
          }
          // A LOCATION line does not stop the scan: a later SRVMGR YES or NO line in the server
          // still decides.
          if (!hasLocation) {
            hasLocation = isSrvManagerLocationGLine(description);
          }
        }
      }

      // The dialog is read only when the server has no LOCATION line.
      if (!hasLocation && pacServer.getDialog() != null) {
        // no option found in the server => look in the dialog
        for (Object lines : pacServer.getDialog().getGOLines()) {
          PacGLine gLine = (PacGLine) lines;
          if ("O".equals(gLine.getLineType()) && gLine.getDescription() != null) {

            String description = gLine.getDescription().trim(); //description without extra spaces

            if (isYesSrvMgGLine(description)) {
              return true;
            }
            if (isNoSrvMgGLine(description)) {
              return false;
            }
            if (!hasLocation) {
              hasLocation = isSrvManagerLocationGLine(description);
            }
          }
        }
      }
    }
    // Entities that are not servers always get false.
    return hasLocation;
  }

  /**
   * search keywords SRVMGR and NO
   * @param description the G line description
   * @return true if the description contains both keywords
   */
  private static boolean isNoSrvMgGLine(String description) {
    if (description.contains("SRVMGR") && description.contains("NO")) {
      return true;
    }
    return false;
  }

  /**
   * search keywords SRVMGR and YES
   * @param description the G line description
   * @return true if the description contains both keywords
   */
  private static boolean isYesSrvMgGLine(String description) {
    if (description.contains("SRVMGR") && description.contains("YES")) {
      return true;
    }
    return false;
  }

  /**
   * search keyword LOCATION
   * @param description the G line description
   * @return true if the description contains the keyword
   */
  private static boolean isSrvManagerLocationGLine(String description) {
    if (description.contains("LOCATION")) {
      return true;
    }
    return false;
  }

  /**
   * Compute and return the file extension according to the COBOL and map types of the screen (or of its dialog when the
   * screen's type is none) <ul>
   * <li><code>bms</code> for the COBOL/map types X/0, X/2, 1/0 and 1/2</li>
   * <li><code>mfs</code> for the COBOL/map types X/1 and X/3</li>
   * <li><code>map</code> for default case</li>
   * </ul>
   * 
   * @param screen the screen
   * @return the file extension. There is no null case.
   */
  public static String getExtensionForScreen(PacScreen screen) {
    // Source inheritance headers are followed up to the screen actually generated, and types are
    // read from that screen.
    while (screen.getGenerationHeader() != null) {
      PacGenerationHeader generationHeader = screen.getGenerationHeader();
      if (generationHeader instanceof PacSourceInheritanceGenerationHeader) {
        int resolMode = PTEditorService.getResolvingMode();
        // The resolving mode is changed only around the lookup and then restored, leaving the
        // caller's mode unchanged.
        PTEditorService.setResolvingMode(3);
        screen = (PacScreen) ((PacSourceInheritanceGenerationHeader) generationHeader).getGeneratedRadicalEntity();
        PTEditorService.setResolvingMode(resolMode);
      }
      else {
        break;
      }
    }
    PacDialog dialog = screen.getDialog();
    // A library substitution takes the dialog from the substituted screen, while the types still
    // come from this screen.
    if (screen.getGenerationHeader() != null) {
      PacGenerationHeader generationHeader = screen.getGenerationHeader();
      if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
        int resolMode = PTEditorService.getResolvingMode();
        PTEditorService.setResolvingMode(3);
        PacScreen parentScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) generationHeader).getGeneratedRadicalEntity();
        PTEditorService.setResolvingMode(resolMode);
        dialog = parentScreen.getDialog();
      }
    }
    PacCobolTypeValues c = screen.getCobolType();
    PacMapTypeValues m = screen.getMapType();
    // Each NONE type falls back to the dialog separately; e.g. COBOL X on the screen and map 0
    // from the dialog give "bms".
    if (c == PacCobolTypeValues._NONE_LITERAL) {
      c = dialog.getCobolType();
    }
    if (m == PacMapTypeValues._NONE_LITERAL) {
      m = dialog.getMapType();
    }
    if ((c == PacCobolTypeValues._X_LITERAL && m == PacMapTypeValues._0_LITERAL)
        || (c == PacCobolTypeValues._X_LITERAL && m == PacMapTypeValues._2_LITERAL)
        || (c == PacCobolTypeValues._1_LITERAL && m == PacMapTypeValues._0_LITERAL)
        || (c == PacCobolTypeValues._1_LITERAL && m == PacMapTypeValues._2_LITERAL)) {
      return "bms"; //$NON-NLS-1$
    }
    if ((c == PacCobolTypeValues._X_LITERAL && m == PacMapTypeValues._1_LITERAL)
        || (c == PacCobolTypeValues._X_LITERAL && m == PacMapTypeValues._3_LITERAL)) {
      return "mfs"; //$NON-NLS-1$
    }
    return "map"; //$NON-NLS-1$
  }

  /** Indicate if the current test is the RPP test */
  private static final boolean isRppTest = System.getProperty("build.wks.loc") != null
      || "true".equals(System.getProperty("inRppTest"));

  /**
   * Format the generated name of the specified block base
   * <ul>
   * <li>In default case, the external name is used, or the block base name when there is no external name</li>
   * <li>In RPP testing (outside the workspace regeneration test), the block base name is appended to that name with an
   * underscore so that the generated names are all different</li>
   * </ul>
   * 
   * @param blockBase the block base
   * @return the generated name of the specified block base
   */
  public static String getGeneratedName(PacBlockBase blockBase) {
    // The RPP suffix is skipped during the workspace regeneration test, so that test sees the
    // plain names.
    if (isRppTest && !"true".equals(System.getProperty("inRppWksRegenTest"))) {
      // Example: external name "EXT" and name "BB1" give "EXT_BB1"; without an external name,
      // "BB1_BB1".
      return ((blockBase.getExternalName() != null) && (blockBase.getExternalName().trim().length() != 0)) ? (blockBase.getExternalName().trim() + "_" + blockBase.getName().trim()) //$NON-NLS-1$
          : (blockBase.getName().trim() + "_" + blockBase.getName().trim()); //$NON-NLS-1$
    }
    // Example: external name " EXT " gives "EXT"; a blank external name gives the trimmed block
    // base name.
    return ((blockBase.getExternalName() != null) && (blockBase.getExternalName().trim().length() != 0)) ? (blockBase.getExternalName().trim()) : (blockBase.getName().trim());
  }

  /**
   * indicate if the screen will have a generated map
   * 
   * @param re the screen to test. Can be another radical entity type; return false then
   * @return true if the screen will have a generated map
   */
  public static boolean isMapGenerableForScreen(RadicalEntity re) {
    if (!(re instanceof PacScreen)) {
      return false;
    }
    PacScreen screen = (PacScreen) re;
    PacMapTypeValues m = screen.getMapType();
    // first the map and COBOL types of the screen
    PacCobolTypeValues c = screen.getCobolType();
    // The screen's own types come first: map type C, and COBOL/map types 4/0, 3/0 and 3/2, never
    // generate a map.
    if (m == PacMapTypeValues._C_LITERAL) {
      return false;
    }
    if ((c == PacCobolTypeValues._4_LITERAL) && (m == PacMapTypeValues._0_LITERAL)) {
      return false;
    }
    if ((c == PacCobolTypeValues._3_LITERAL) && (m == PacMapTypeValues._0_LITERAL)) {
      return false;
    }
    if ((c == PacCobolTypeValues._3_LITERAL) && (m == PacMapTypeValues._2_LITERAL)) {
      return false;
    }
    // The dialog's types are consulted only when the screen map type is NONE. A
    // library-substituted screen without a dialog takes the dialog of the referenced screen.
    if (m == PacMapTypeValues._NONE_LITERAL) {
      PacDialog dialog = screen.getDialog();
      if (dialog == null) {
        PacGenerationHeader header = screen.getGenerationHeader();
        if (header instanceof PacLibrarySubstitutionGenerationHeader) {
          PacScreen referencedScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
          dialog = referencedScreen.getDialog();
        }
      }
      PacMapTypeValues dm = dialog.getMapType();
      PacCobolTypeValues dc = dialog.getCobolType();
      // second the map and COBOL types of the dialog
      if (dm == PacMapTypeValues._C_LITERAL) {
        return false;
      }
      if ((dc == PacCobolTypeValues._4_LITERAL) && (dm == PacMapTypeValues._0_LITERAL)) {
        return false;
      }
      if ((dc == PacCobolTypeValues._3_LITERAL) && (dm == PacMapTypeValues._0_LITERAL)) {
        return false;
      }
      if ((dc == PacCobolTypeValues._3_LITERAL) && (dm == PacMapTypeValues._2_LITERAL)) {
        return false;
      }
    } // m==PacMapTypeValues._NONE_LITERAL

    PacDialogTypeValues typeValue = screen.getDialogType();
    // An inherited dialog type is replaced by the dialog's type before the final checks.
    if (screen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
      PacDialog dialog = screen.getDialog();
      if (dialog == null) {
        PacGenerationHeader header = screen.getGenerationHeader();
        if (header instanceof PacLibrarySubstitutionGenerationHeader) {
          PacScreen referencedScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
          dialog = referencedScreen.getDialog();
        }
      }
      typeValue = dialog.getDialogType();
    }
    // third the screen must be generated with its map
    if (!screen.isGenerateWithMap()) {
      return false;
    }
    // fourth the screen (or inherited dialog) type must be none, C or SC
    if (typeValue.equals(PacDialogTypeValues._NONE_LITERAL)) {
      return true;
    }
    // Any type other than none, C or SC gives false.
    if (!typeValue.equals(PacDialogTypeValues._C_LITERAL) && !typeValue.equals(PacDialogTypeValues._SC_LITERAL)) {
      return false;
    }
    return true;
  }

}
