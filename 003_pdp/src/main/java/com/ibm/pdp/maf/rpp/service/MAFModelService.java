/*
 * Gives callers one process-wide object for model access: a lazily created singleton that, on its
 * first creation, also fetches the internal service from MAFModelManager and then hands every
 * interface call to that service unchanged. The forwarding methods read the static
 * internalInstance, which is assigned only inside getInstance, so an object must come from
 * getInstance before any lookup works. Most lookups take project, package and entity names; the
 * others take a RadicalElement, a search pattern or a design id. Results, nulls and exceptions all
 * come straight from the internal service, since this class adds no checks, caching or conversion
 * of its own.
 */
package com.ibm.pdp.maf.rpp.service;

import com.ibm.pdp.maf.rpp.kernel.IProblem;
import com.ibm.pdp.maf.rpp.kernel.MetaDataAggregate;
import com.ibm.pdp.maf.rpp.kernel.MetaEntity;
import com.ibm.pdp.maf.rpp.kernel.MetaEntityType;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.UserEntity;
import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.CodasylBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.SocrateBlockBase;
import com.ibm.pdp.maf.rpp.pac.copybook.Copybook;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.CommunicationMonitor;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.DialogCommunicationMonitor;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.DialogFolder;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder;
import com.ibm.pdp.maf.rpp.pac.dialogfolderview.DialogFolderView;
import com.ibm.pdp.maf.rpp.pac.dialogfolderview.FolderView;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabel;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAid;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.macro.Macro;
import com.ibm.pdp.maf.rpp.pac.program.Program;
import com.ibm.pdp.maf.rpp.pac.report.Report;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.segment.Table;
import com.ibm.pdp.maf.rpp.pac.text.Text;
import com.ibm.pdp.maf.rpp.pac.volume.Volume;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;

import java.util.List;

/**
 * Public entry point to the model services, delegating to the internal service instance.
 * 
 */
public class MAFModelService implements IMAFModelService {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Inc. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

  /**
   * Holds the facade itself; it stays null until the first getInstance call, and from then on
   * every call returns this same object.
   */
  private static IMAFModelService instance = null;
  
  /**
   * Delegate that each public method forwards to. It holds whatever
   * MAFModelManager.getServiceInstance returned during the first getInstance call and is not
   * reassigned anywhere else in this class.
   */
  private static IMAFModelService internalInstance = null;

  /**
   * Constructor
   */
  private MAFModelService() {
    // The constructor is private, so outside code can get an object only through getInstance. It
    // does not set the delegate; getInstance does that right after creating the object.
    super();
  }

  /**
   * @return instance of MAFModelService.
   */
  public static IMAFModelService getInstance() {
    // The test runs on every call, but only a call that finds instance still null creates the
    // facade and fetches the delegate. Later calls skip the branch and return the stored object.
    if (instance == null) {
      instance = new MAFModelService();
      // The delegate is fetched in the same branch that creates the facade, so the two fields are
      // set together once. An object obtained from getInstance therefore always has
      // internalInstance already assigned.
      internalInstance = MAFModelManager.getServiceInstance();
    }
    return instance;
  }
  
  /**
   * {@inheritDoc}
   */
  public boolean isLocationOpen(String locationName) {
    // The location name is passed through unchanged, and the answer comes entirely from the
    // internal service.
    return internalInstance.isLocationOpen(locationName);
  }

  /**
   * {@inheritDoc}
   */
  public boolean openLocation(String locationName) {
    // The boolean from the internal service is returned as is. This class keeps no record of which
    // locations are open, so repeated opens or closes are handled wholly by the delegate.
    return internalInstance.openLocation(locationName);
  }

  /**
   * {@inheritDoc}
   */
  public boolean closeLocation(String locationName) {
    return internalInstance.closeLocation(locationName);
  }

  /**
   * {@inheritDoc}
   */
  public DataElement getDataElement(String projectName, String packageName, String entityName) {
    // Like each typed getter below, the project, package and entity names go straight to the
    // internal service without trimming or null checks here. An empty or null name therefore
    // reaches it unchanged.
    return internalInstance.getDataElement(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Library getLibrary(String projectName, String packageName, String entityName) {
    return internalInstance.getLibrary(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public DataStructure getDataStructure(String projectName, String packageName, String entityName) {
    return internalInstance.getDataStructure(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public StandardSegment getStandardSegment(String projectName, String packageName, String entityName) {
    return internalInstance.getStandardSegment(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Table getTable(String projectName, String packageName, String entityName) {
    return internalInstance.getTable(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public LogicalView getLogicalView(String projectName, String packageName, String entityName) {
    return internalInstance.getLogicalView(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public MonoStructureSegment getMonoStructureSegment(String projectName, String packageName, String entityName) {
    return internalInstance.getMonoStructureSegment(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public UserEntity getUserEntity(String projectName, String packageName, String metaEntityType, String entityName) {
    // Unlike the other three-name getters, this one takes the meta-entity type as an extra key. It
    // is forwarded third, before the entity name, in the same order it is received.
    return internalInstance.getUserEntity(projectName, packageName, metaEntityType, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public RelationalBlockBase getRelationalBlockBase(String projectName, String packageName, String entityName) {
    return internalInstance.getRelationalBlockBase(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public HierarchicalBlockBase getHierarchicalBlockBase(String projectName, String packageName, String entityName) {
    return internalInstance.getHierarchicalBlockBase(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public CodasylBlockBase getCodasylBlockBase(String projectName, String packageName, String entityName) {
    return internalInstance.getCodasylBlockBase(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public SocrateBlockBase getSocrateBlockBase(String projectName, String packageName, String entityName) {
    return internalInstance.getSocrateBlockBase(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Report getReport(String projectName, String packageName, String entityName) {
    return internalInstance.getReport(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Macro getMacro(String projectName, String packageName, String entityName) {
    return internalInstance.getMacro(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Program getProgram(String projectName, String packageName, String entityName) {
    return internalInstance.getProgram(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Text getText(String projectName, String packageName, String entityName) {
    return internalInstance.getText(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Dialog getDialog(String projectName, String packageName, String entityName) {
    return internalInstance.getDialog(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Screen getScreen(String projectName, String packageName, String entityName) {
    return internalInstance.getScreen(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Server getServer(String projectName, String packageName, String entityName) {
    return internalInstance.getServer(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public DialogServer getDialogServer(String projectName, String packageName, String entityName) {
    return internalInstance.getDialogServer(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public InputAid getInputAid(String projectName, String packageName, String entityName) {
    return internalInstance.getInputAid(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public MetaEntity getMetaEntity(String projectName, String packageName, String entityName) {
    return internalInstance.getMetaEntity(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public MetaEntityType getMetaEntityType(String projectName, String packageName, String entityName) {
    return internalInstance.getMetaEntityType(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public MetaDataAggregate getMetaDataAggregate(String projectName, String packageName, String entityName) {
    return internalInstance.getMetaDataAggregate(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public AbstractSegment getAbstractSegment(String projectName, String packageName, String entityName) {
    // The declared return type is the abstract base, so any subtype may come back. Which concrete
    // kind is returned is decided by the internal service.
    return internalInstance.getAbstractSegment(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public AbstractBlockBase getAbstractBlockBase(String projectName, String packageName, String entityName) {
    return internalInstance.getAbstractBlockBase(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public RadicalElement getRadicalElement(
    String projectName,
    String packageName,
    String metaEntityName,
    String entityName,
    String entityType) {
    // In this five-argument overload the meta-entity name is third, the entity name fourth and the
    // type fifth. Swapping the two String names still compiles, but it asks the service for a
    // different element.
    return internalInstance.getRadicalElement(projectName, packageName, metaEntityName, entityName, entityType);
  }

  /**
   * {@inheritDoc}
   */
  public RadicalElement getRadicalElement(String projectName, String packageName, String entityName, String entityType) {
    // The four-argument overload leaves out the meta-entity name. Java chooses between the two
    // overloads by argument count, so callers must pass the arguments in the matching order.
    return internalInstance.getRadicalElement(projectName, packageName, entityName, entityType);
  }

  /**
   * {@inheritDoc}
   */
  public List<IProblem> getProblems(RadicalElement radicalElement) {
    // The list comes straight from the internal service. Whether it is empty, shared or modifiable
    // is decided there.
    return internalInstance.getProblems(radicalElement);
  }

  /**
   * {@inheritDoc}
   */
  public List<RadicalElement> references(RadicalElement radicalElement, boolean subReferences) {
    // The subReferences flag is forwarded untouched, and the element is not inspected or checked
    // here before the call.
    return internalInstance.references(radicalElement, subReferences);
  }
  
  /**
   * {@inheritDoc}
   */
  public List<RadicalElement> search(IMAFSearchPattern searchPattern) {
    return internalInstance.search(searchPattern);
  }

  /**
   * {@inheritDoc}
   */
  public List<String> searchIds(IMAFSearchPattern searchPattern) {
    // Takes the same pattern type as search but returns String values instead of RadicalElement
    // objects. Both calls go to the internal service separately, with no sharing of results.
    return internalInstance.searchIds(searchPattern);
  }
  
  /**
   * {@inheritDoc}
   */
  public List<String> referencesIds(RadicalElement radicalElement, boolean subReferences) {
    // This is the String-returning counterpart of references. It takes the same two arguments in
    // the same order.
    return internalInstance.referencesIds(radicalElement, subReferences);
  }

  /**
   * {@inheritDoc}
   */
  public RadicalElement getRadicalElement(String designId) {
    // This single-argument overload is keyed by a design id string instead of project, package and
    // name. Overload resolution on one String picks it.
    return internalInstance.getRadicalElement(designId);
  }

  /**
   * {@inheritDoc}
   */
  public ErrorLabel getErrorLabel(String projectName, String packageName, String entityName) {
    return internalInstance.getErrorLabel(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Copybook getCopybook(String projectName, String packageName, String entityName) {
    return internalInstance.getCopybook(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public Volume getVolume(String projectName, String packageName, String entityName) {
    return internalInstance.getVolume(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public DialogCommunicationMonitor getDialogCommunicationMonitor(String projectName, String packageName, String entityName) {
    // Each Dialog-prefixed getter and its plain counterpart (server, monitor, folder, folder view)
    // makes a separate call with the same three names. This class does not relate their results.
    return internalInstance.getDialogCommunicationMonitor(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public CommunicationMonitor getCommunicationMonitor(String projectName, String packageName, String entityName) {
    return internalInstance.getCommunicationMonitor(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public DialogFolder getDialogFolder(String projectName, String packageName, String entityName) {
    return internalInstance.getDialogFolder(projectName, packageName, entityName);
  }  

  /**
   * {@inheritDoc}
   */
  public Folder getFolder(String projectName, String packageName, String entityName) {
    return internalInstance.getFolder(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public DialogFolderView getDialogFolderView(String projectName, String packageName, String entityName) {
    return internalInstance.getDialogFolderView(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public FolderView getFolderView(String projectName, String packageName, String entityName) {
    return internalInstance.getFolderView(projectName, packageName, entityName);
  }

  /**
   * {@inheritDoc}
   */
  public int countReferences (String designID, int direction) {
    // The direction int is passed through without any range check here. The count and the meaning
    // of each direction value come from the internal service.
    return internalInstance.countReferences(designID, direction);
  }
}
