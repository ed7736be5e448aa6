package com.ibm.pdp.qualitycontrol.design.provider;

import com.ibm.pdp.maf.rpp.kernel.MetaEntity;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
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
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.macro.Macro;
import com.ibm.pdp.maf.rpp.pac.program.Program;
import com.ibm.pdp.maf.rpp.pac.report.Report;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.segment.Table;
import com.ibm.pdp.maf.rpp.pac.text.Text;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.MAFModelService;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

public class DesignEntityResource
{

  public static final String copyright = "" + //  
  "Licensed Materials - Property of Example Corp" + '\n' + //  
  "5725-H03" + '\n' + //  
  "(C) Copyright Example Corp. 2010, 2017." + "   All rights reserved." + //  
      '\n' + //
      "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Example Corp.";

  protected IResource       resource;

  protected String          extension;

  protected DesignEntityHandler entityHandler;

  protected RadicalElement  designEntity;

  /**
   * Maps a file extension to the handler that loads and analyzes that kind of design entity. It is
   * filled once in the static initializer below. Each key must equal the extension exactly as the
   * resource reports it, since lookup is a plain HashMap get.
   */
  protected final static Map<String, DesignEntityHandler> entityHandlers = new HashMap<String, DesignEntityHandler>();

  static
  {

    // Data Aggregate

    entityHandlers.put("dataaggregate",new DesignEntityHandler()
    {

        // Tries the segment kinds in a fixed order: standard segment, mono structure segment,
        // logical view, then table. The first non-null result wins. If one name resolves to
        // several kinds, the earlier kind is used, so reordering these calls changes which element
        // gets analyzed.
        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          StandardSegment standardSegment = getModelService().getStandardSegment(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
          if (standardSegment != null)
          {
            return standardSegment;
          }

          MonoStructureSegment monoStructureSegment = getModelService().getMonoStructureSegment(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
          if (monoStructureSegment != null)
          {
            return monoStructureSegment;
          }

          LogicalView logicalView = getModelService().getLogicalView(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
          if (logicalView != null)
          {
            return logicalView;
          }

          return getModelService().getTable(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        // Dispatches on the concrete kind returned by getRadicalElement, in the same order as the
        // lookup. An element of none of these kinds, or no element at all, returns true without
        // calling the rule.
        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          RadicalElement radical = resource.getRadicalElement();
          if (radical instanceof StandardSegment)
          {
            return rule.analyzeSegment(resource);
          }
          else if (radical instanceof MonoStructureSegment)
          {
            return rule.analyzeMonoStructureSegment(resource);
          }
          else if (radical instanceof LogicalView)
          {
            return rule.analyzeLogicalViewSegment(resource);
          }
          else if (radical instanceof Table)
          {
            return rule.analyzeTableSegment(resource);
          }
          return true;
        }
    });

    // Data Element

    entityHandlers.put("dataelement", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getDataElement(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeDataElement(resource);
        }
    });

    // Data Unit

    entityHandlers.put("dataunit", new DesignEntityHandler()
    {

        // Looks for a data structure first, then a table, then a logical view. It returns the
        // first one found, or null if none exists.
        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          RadicalElement element = getModelService().getDataStructure(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
          if (element != null)
          {
            return element;
          }

          element = getModelService().getTable(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
          if (element != null)
          {
            return element;
          }

          return getModelService().getLogicalView(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        // Every data unit is passed to analyzeDataStructure, whichever of the three kinds was
        // found.
        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeDataStructure(resource);
        }
    });

    // Meta Entity

    entityHandlers.put("metaentity", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getMetaEntity(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeMetaEntity(resource);
        }
    });

    // Meta Entity Type

    entityHandlers.put("metaentitytype", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getMetaEntityType(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeMetaEntityType(resource);
        }
    });

    // User Entity

    entityHandlers.put("userentity", new DesignEntityHandler()
    {

        // User entities are looked up by meta type as well as by project, package and name. Both
        // the meta type and the name are parsed from the same file name.
        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getUserEntity(resource.getProjectName(),
              resource.getPackageName(),
              resource.getMetaType(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeUserEntity(resource);
        }
    });

    // Meta Data Aggregate

    entityHandlers.put("metadataaggregate", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getMetaDataAggregate(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeMetaDataAggregate(resource);
        }
    });

    // Dialog

    entityHandlers.put("pacdialog", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getDialog(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeDialog(resource);
        }
    });

    // Dialog Server

    entityHandlers.put("pacdialogserver", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getDialogServer(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeDialogServer(resource);
        }
    });

    // Library

    entityHandlers.put("paclibrary", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getLibrary(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeLibrary(resource);
        }
    });

    // Macro

    entityHandlers.put("pacmacro", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getMacro(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeMacro(resource);
        }
    });

    // Program

    entityHandlers.put("pacprogram", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getProgram(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeProgram(resource);
        }
    });

    // Report

    entityHandlers.put("pacreport", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getReport(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeReport(resource);
        }
    });

    // Screen

    entityHandlers.put("pacscreen", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getScreen(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeScreen(resource);
        }
    });

    // Server

    entityHandlers.put("pacserver", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getServer(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeServer(resource);
        }
    });

    // Text

    entityHandlers.put("pactext", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getText(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeText(resource);
        }
    });

    // BlockBase

    entityHandlers.put("pacblockbase", new DesignEntityHandler()
    {

        // Tries relational, Codasyl, Socrate, then hierarchical block bases and keeps the first
        // match. This order decides which kind wins when a name exists as more than one.
        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          RadicalElement foundElement = getModelService().getRelationalBlockBase(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
          if (foundElement != null)
          {
            return foundElement;
          }

          foundElement = getModelService().getCodasylBlockBase(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
          if (foundElement != null)
          {
            return foundElement;
          }

          foundElement = getModelService().getSocrateBlockBase(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
          if (foundElement != null)
          {
            return foundElement;
          }

          return getModelService().getHierarchicalBlockBase(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        // Mirrors the lookup order above. An element of none of the four kinds, or a missing
        // element, returns true without calling the rule.
        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          RadicalElement radical = resource.getRadicalElement();
          if (radical instanceof RelationalBlockBase)
          {
            return rule.analyzeRelationalBlockBase(resource);
          }
          else if (radical instanceof CodasylBlockBase)
          {
            return rule.analyzeCodasylBlockBase(resource);
          }
          else if (radical instanceof SocrateBlockBase)
          {
            return rule.analyzeSocrateBlockBase(resource);
          }
          else if (radical instanceof HierarchicalBlockBase)
          {
            return rule.analyzeHierarchicalBlockBase(resource);
          }
          return true;
        }
    });

    // Copybook

    entityHandlers.put("paccopybook", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getCopybook(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzePacCopybook(resource);
        }
    });

    // Communication monitor

    entityHandlers.put("paccommunicationmonitor", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getCommunicationMonitor(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeCommunicationMonitor(resource);
        }
    });

    // Dialog communication monitor

    entityHandlers.put("pacdialogcommunicationmonitor", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getDialogCommunicationMonitor(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeDialogCommunicationMonitor(resource);
        }
    });

    // Error Label

    entityHandlers.put("pacerrorlabel", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getErrorLabel(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeErrorLabel(resource);
        }
    });

    // Dialog Folder

    entityHandlers.put("pacdialogfolder", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getDialogFolder(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeDialogFolder(resource);
        }
    });

    // Dialog Folder View

    entityHandlers.put("pacdialogfolderview", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getDialogFolderView(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeDialogFolderView(resource);
        }
    });

    // Folder View

    entityHandlers.put("pacfolderview", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getFolderView(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeFolderView(resource);
        }
    });

    // Folder

    entityHandlers.put("pacfolder", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getFolder(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeFolder(resource);
        }
    });

    // InputAid

    entityHandlers.put("pacinputaid", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getInputAid(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeInputAid(resource);
        }
    });

    // Volume

    entityHandlers.put("pacvolume", new DesignEntityHandler()
    {

        public RadicalElement getRadicalElement(DesignEntityResource resource)
        {
          return getModelService().getVolume(resource.getProjectName(),
              resource.getPackageName(),
              resource.getEntityName());
        }

        public boolean analyze(AbstractDesignRule rule, DesignEntityResource resource)
        {
          return rule.analyzeVolume(resource);
        }
    });
  }

  /**
   * Only stores the resource. The extension, handler and element are computed on first use and
   * then kept, so they are not refreshed if the resource field is later replaced.
   */
  public DesignEntityResource(IResource resourceValue)
  {
    resource = resourceValue;
  }

  public IResource getResource()
  {
    return resource;
  }

  /**
   * Takes the folder just above the project-relative part of the file-system location. With
   * location /ws/PROJ/design/com/ORDER.dataelement (5 segments) and relative path
   * design/com/ORDER.dataelement (3 segments), the index is 5 - 3 - 1 = 1, giving "PROJ". This is
   * the name of the folder on disk, and it requires the resource to have a local location.
   */
  public String getProjectName()
  {
    int relativeSegment = resource.getProjectRelativePath().segmentCount();
    IPath fullPath = resource.getLocation();
    return fullPath.segment(fullPath.segmentCount() - relativeSegment - 1);
  }

  public String getEntityName()
  {
    int extensionLength = getExtension().length();
    String nameWithExtension = resource.getName();
    if (extensionLength == 0 && !nameWithExtension.endsWith("."))
    {
      extensionLength = 1;
    }
    // Drops the extension and its separating dot from the file name. For "ORDER.dataelement" that
    // is 17 - 11 - 1 = 5 characters kept, giving "ORDER". If the extension is empty and the name
    // ends in ".", only that dot is removed. Any other empty extension is counted as one
    // character, so two characters are removed.
    String name = nameWithExtension.substring(0, nameWithExtension.length() - extensionLength - 1);
    // A user entity file name carries the meta type between the entity name and the extension, as
    // in "ORDER.Customer.userentity". The entity name is the part before the last remaining dot,
    // here "ORDER". That dot must be present: without it lastIndexOf returns -1 and substring
    // throws StringIndexOutOfBoundsException.
    if (nameWithExtension.endsWith("userentity"))
    {
      return name.substring(0, name.lastIndexOf('.'));
    }
    return name;
  }

  /**
   * Returns the meta type segment of a user entity file name, such as "Customer" for
   * "ORDER.Customer.userentity", and null for every other extension. It trims the name the same
   * way getEntityName does, so the two methods split one file name consistently.
   */
  public String getMetaType()
  {
    int extensionLength = getExtension().length();
    String nameWithExtension = resource.getName();
    if (nameWithExtension.endsWith("userentity"))
    {
      if (extensionLength == 0 && !nameWithExtension.endsWith("."))
      {
        extensionLength = 1;
      }
      String name = nameWithExtension.substring(0, nameWithExtension.length() - extensionLength - 1);
      // Takes everything after the last dot. If the trimmed name has no dot, lastIndexOf gives -1
      // and the whole trimmed name is returned.
      return name.substring(name.lastIndexOf('.') + 1);
    }
    return null;
  }

  /**
   * Read from the resource once and kept. Later calls return the cached value without asking the
   * resource again.
   */
  public String getExtension()
  {
    if (extension == null)
    {
      extension = resource.getFileExtension();
    }
    return extension;
  }

  /**
   * Builds the dotted package name from the folders between the project and the file. For
   * design/com/acme/ORDER.dataelement with a non-empty design root folder configured, the file
   * name and the first folder are dropped and "com.acme" is returned. A file placed directly in
   * the root folder gives "".
   */
  public String getPackageName()
  {
    IPath packagePath = resource.getProjectRelativePath();
    packagePath = packagePath.removeLastSegments(1);

    // Transform physical path into logical path (remove only the first folder, the rest is significant)
    String designFolder = PdpPathService.getRppRootFolder(getProjectName());
    // Exactly one leading folder is removed, whatever the configured root folder value is. When no
    // root folder is configured, the first folder stays part of the package name.
    if (designFolder != null && designFolder.length() > 0)
    {
      packagePath = packagePath.removeFirstSegments(1);
    }

    int segmentCount = packagePath.segmentCount();
    if (segmentCount == 0)
    {
      return "";
    }

    StringBuilder builder = new StringBuilder();
    // Joins all but the last segment with a trailing '.', so the last segment is appended without
    // a dot after it.
    for (int s = 0; s < segmentCount - 1; s++)
    {
      builder.append(packagePath.segment(s)).append('.');
    }
    builder.append(packagePath.segment(segmentCount - 1));
    return builder.toString();
  }

  /**
   * Handlers are found by an exact, case-sensitive match of the file extension against the keys of
   * entityHandlers. An unknown extension gives null, and because null is not cached, the lookup is
   * repeated on each call.
   */
  protected DesignEntityHandler getHandler()
  {
    if (entityHandler == null)
    {
      entityHandler = entityHandlers.get(getExtension());
    }
    return entityHandler;
  }

  // DesignEntity management

  protected abstract static class DesignEntityHandler
  {

    public DesignEntityHandler()
    {
    }

    /**
     * Implementations return null when no element is found, and callers treat null as a missing
     * entity.
     */
    public abstract RadicalElement getRadicalElement(DesignEntityResource resource);

    /**
     * Runs the rule method that matches this entity kind and returns its result unchanged.
     */
    public abstract boolean analyze(AbstractDesignRule rule, DesignEntityResource resource);

    /**
     * Asks for the shared MAFModelService instance on every call instead of holding a reference.
     */
    protected IMAFModelService getModelService()
    {
      return MAFModelService.getInstance();
    }

  }

  /**
   * Resolves the model element lazily through the handler for this file's extension and caches it.
   * A null result is not cached, so a missing entity is looked up again on every call. An
   * UnsupportedOperationException from a handler is swallowed and leaves the result null.
   */
  public RadicalElement getRadicalElement()
  {
    if (designEntity == null)
    {
      try
      {
        designEntity = getHandler().getRadicalElement(this);
      }
      catch (UnsupportedOperationException exception)
      {
        // nothing to do
      }
    }
    return designEntity;
  }

  /**
   * Returns the element as a standard segment, or null when it is of another kind or missing.
   * Casting null never throws, so a missing element simply yields null. Calling this may trigger
   * the model lookup through getRadicalElement.
   */
  public StandardSegment getSegment()
  {
    try
    {
      return (StandardSegment) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a standard segment. */
      return null;
    }
  }

  /**
   * Follows the same pattern as getSegment: returns null for an element of another kind or a
   * missing one.
   */
  public MonoStructureSegment getMonoStructureSegment()
  {
    try
    {
      return (MonoStructureSegment) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a mono structure segment. */
      return null;
    }
  }

  /**
   * Follows the same pattern as getSegment: returns null for an element of another kind or a
   * missing one.
   */
  public LogicalView getLogicalViewSegment()
  {
    try
    {
      return (LogicalView) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a logical view segment. */
      return null;
    }
  }

  /**
   * Follows the same pattern as getSegment. A table found through the data unit handler is also
   * returned here.
   */
  public Table getTableSegment()
  {
    try
    {
      return (Table) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a table segment. */
      return null;
    }
  }

  /**
   * Follows the same pattern as getSegment: returns null for an element of another kind or a
   * missing one.
   */
  public DataElement getDataElement()
  {
    try
    {
      return (DataElement) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a data element. */
      return null;
    }
  }

  /**
   * Follows the same pattern as getSegment. For a data unit resolved to a table or logical view,
   * this returns null.
   */
  public DataStructure getDataStructure()
  {
    try
    {
      return (DataStructure) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a data structure. */
      return null;
    }
  }

  /**
   * Follows the same pattern as getSegment: returns null for an element of another kind or a
   * missing one.
   */
  public MetaEntity getMetaEntity()
  {
    try
    {
      return (MetaEntity) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a meta entity. */
      return null;
    }
  }

  /**
   * @return the associated Dialog - null if it is none.
   */
  public Dialog getDialog()
  {
    try
    {
      return (Dialog) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a dialog */
      return null;
    }
  }
  
  /**
   * @return the associated DialogServer - null if it is none.
   */
  public DialogServer getDialogServer()
  {
    try
    {
      return (DialogServer) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a dialog server */
      return null;
    }
  }
  
  /**
   * @return the associated DialogFolder - null if it is none.
   */
  public DialogFolder getDialogFolder()
  {
    try
    {
      return (DialogFolder) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a dialog folder */
      return null;
    }
  }
  
  /**
   * @return the associated Folder - null if it is none.
   */
  public Folder getFolder()
  {
    try
    {
      return (Folder) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a folder */
      return null;
    }
  }
  
  /**
   * @return the associated DialogFolderView - null if it is none.
   */
  public DialogFolderView getDialogFolderView()
  {
    try
    {
      return (DialogFolderView) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a dialog folder view */
      return null;
    }
  }
  
  /**
   * @return the associated FolderView - null if it is none.
   */
  public FolderView getFolderView()
  {
    try
    {
      return (FolderView) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a folder view */
      return null;
    }
  }
  
  /**
   * @return the associated CommunicationMonitor - null if it is none.
   */
  public CommunicationMonitor getCommunicationMonitor()
  {
    try
    {
      return (CommunicationMonitor) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a communication monitor */
      return null;
    }
  }
  
  /**
   * @return the associated DialogCommunicationMonitor - null if it is none.
   */
  public DialogCommunicationMonitor getDialogCommunicationMonitor()
  {
    try
    {
      return (DialogCommunicationMonitor) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a dialog communication monitor */
      return null;
    }
  }
  
   /**
   * @return the associated Library - null if it is none.
   */
  public Library getLibrary()
  {
    try
    {
      return (Library) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a library */
      return null;
    }
  }
  
  /**
   * @return the associate Macro - null if it is none.
   */
  public Macro getMacro()
  {
    try
    {
      return (Macro) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a macro */
      return null;
    }
  }
  
  /**
   * @return the associate Program - null if it is none.
   */
  public Program getProgram()
  {
    try
    {
      return (Program) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a program */
      return null;
    }
  }
  
  /**
   * @return the associate Report - null if it is none.
   */
  public Report getReport()
  {
    try
    {
      return (Report) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a report */
      return null;
    }
  }
  
  /**
   * @return the associate Screen - null if it is none.
   */
  public Screen getScreen()
  {
    try
    {
      return (Screen) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a screen */
      return null;
    }
  }
  
  /**
   * @return the associate Server - null if it is none.
   */
  public Server getServer()
  {
    try
    {
      return (Server) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a server */
      return null;
    }
  }
  
  /**
   * @return the associate Text - null if it is none.
   */
  public Text getText()
  {
    try
    {
      return (Text) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a text */
      return null;
    }
  }
  
  /**
   * @return the associate RelationalBlockBase - null if it is none.
   */
  public RelationalBlockBase getRelationalBlockBase()
  {
    try
    {
      return (RelationalBlockBase) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a relational block base */
      return null;
    }
  }

  /**
   * @return the associate CodasylBlockBase - null if it is none.
   */
  public CodasylBlockBase getCodasylBlockBase()
  {
    try
    {
      return (CodasylBlockBase) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a codasyl block base */
      return null;
    }
  }
  
  /**
   * @return the associate SocrateBlockBase - null if it is none.
   */
  public SocrateBlockBase getSocrateBlockBase()
  {
    try
    {
      return (SocrateBlockBase) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a socrate block base */
      return null;
    }
  }
  
  /**
   * @return the associate HierarchicalBlockBase - null if it is none.
   */
  public HierarchicalBlockBase getHierarchicalBlockBase()
  {
    try
    {
      return (HierarchicalBlockBase) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a hierarchical block base */
      return null;
    }
  }
  
  /**
   * @return the associate Copybook - null if it is none.
   */
  public Copybook getCopybook()
  {
    try
    {
      return (Copybook) getRadicalElement();
    }
    catch (ClassCastException exception)
    {
      /* if an exception occurs here, it's unlucky but normal, the designEntity is not a copybook */
      return null;
    }
  }

}
