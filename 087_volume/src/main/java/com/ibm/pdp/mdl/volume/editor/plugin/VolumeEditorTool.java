/*
 * Maps EMF model type names to the MAF interfaces that expose those types, and reads those
 * interfaces by reflection. getMAFInterface turns a lowercased EMF class name into one or more
 * candidate interfaces. Its Document overload uses that table only as a filter, then asks the MAF
 * model service for the actual element and takes its first directly implemented interface. The
 * remaining methods scan an interface's public methods to collect, keyed and sorted by name, its
 * multi-valued compositions and its simple-typed attributes, and to read the element type of a
 * parameterized return type. All methods are static and keep no state.
 */
package com.ibm.pdp.mdl.volume.editor.plugin;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.blockbase.CodasylBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.SocrateBlockBase;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAid;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.macro.Macro;
import com.ibm.pdp.maf.rpp.pac.program.Program;
import com.ibm.pdp.maf.rpp.pac.report.Report;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.segment.Table;
import com.ibm.pdp.maf.rpp.pac.text.Text;
import com.ibm.pdp.maf.rpp.pac.volume.Volume;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * This class provides utility methods to manage volume model editors
 * 
 */
public class VolumeEditorTool {
  // copyright
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
  + "5725-H03\n" //$NON-NLS-1$
  + "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n" //$NON-NLS-1$
  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /**
   * Matches the given name exactly against each EMF class's simple name in lower case, so
   * "pacprogram" yields Program.class while "PacProgram" yields null. An unknown name also yields
   * null, and a null name throws NullPointerException. DataAggregate and PacBlockBase map to four
   * candidates each, so callers must not assume a single entry.
   */
  public static Class<?>[] getMAFInterface(String emfType) {
    if(emfType.equals(DataElement.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {com.ibm.pdp.maf.rpp.pac.dataelement.DataElement.class}; 
    } else if(emfType.equals(DataUnit.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {DataStructure.class}; 
    } else if(emfType.equals(PacLibrary.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Library.class}; 
    } else if(emfType.equals(DataAggregate.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {LogicalView.class, MonoStructureSegment.class, StandardSegment.class, Table.class}; 
    } else if(emfType.equals(MetaEntity.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {com.ibm.pdp.maf.rpp.kernel.MetaEntity.class}; 
    } else if(emfType.equals(UserEntity.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {com.ibm.pdp.maf.rpp.kernel.UserEntity.class}; 
    } else if(emfType.equals(PacProgram.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Program.class}; 
    } else if(emfType.equals(PacBlockBase.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {CodasylBlockBase.class, HierarchicalBlockBase.class, RelationalBlockBase.class, SocrateBlockBase.class}; 
    } else if(emfType.equals(PacReport.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Report.class}; 
    } else if(emfType.equals(PacText.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Text.class}; 
    } else if(emfType.equals(PacDialog.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Dialog.class}; 
    } else if(emfType.equals(PacDialogServer.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {DialogServer.class}; 
    } else if(emfType.equals(PacScreen.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Screen.class}; 
    } else if(emfType.equals(PacServer.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Server.class}; 
    } else if(emfType.equals(MetaDataAggregate.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {com.ibm.pdp.maf.rpp.kernel.MetaDataAggregate.class}; 
    } else if(emfType.equals(MetaEntityType.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {com.ibm.pdp.maf.rpp.kernel.MetaEntityType.class};
    } else if(emfType.equals(PacMacro.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Macro.class};
    } else if(emfType.equals(PacInputAid.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {InputAid.class};
    } else if(emfType.equals(PacVolume.class.getSimpleName().toLowerCase())) {
      return new Class<?>[] {Volume.class};
    }
    return null;
  }

  public static Class<?> getMAFInterface(Document metaDocument) {
    Class<?>[] mafInterfaces = getMAFInterface(metaDocument.getType());
    // Types with no entry in the static table never reach the service lookup and give null at
    // once.
    if(mafInterfaces != null && mafInterfaces.length > 0) {
      IMAFModelService mafService = MAFModelManager.getServiceInstance();
      String projectName = metaDocument.getProject();
      String packageName = metaDocument.getPackage();
      String metaType = metaDocument.getMetaType();
      String name = metaDocument.getName();
      String type = metaDocument.getType();
      // The element is identified by project, package, meta type, name and type, all read from the
      // document.
      RadicalElement radicalElement = mafService.getRadicalElement(projectName, packageName, metaType, name, type);
      // Class.getInterfaces returns only interfaces declared directly on the runtime class, in
      // declaration order, and the first of them is chosen. Null is returned when the element is
      // missing or its class declares no interface itself, even if a superclass does.
      if(radicalElement != null && radicalElement.getClass().getInterfaces().length > 0) {
        return radicalElement.getClass().getInterfaces()[0];
      }
    }
    return null;
  }

  /**
   * Scans every public method, inherited ones included, and keeps those that PacSchemaItem reports
   * as multi-valued compositions. The TreeMap sorts entries by schema item name, and a later
   * method giving the same name replaces the earlier one.
   */
  public static SortedMap<String, PacSchemaItem> getMultipleCompositions(Class<?> clazz) {
    SortedMap<String, PacSchemaItem> schemaItems = new TreeMap<String, PacSchemaItem>();
    for(Method method : clazz.getMethods()) {
      if(PacSchemaItem.isMultiple(method) && PacSchemaItem.getKind(method) == PacSchemaItem.SchemaItemKind._COMPOSITION) {
        PacSchemaItem schemaItem = new PacSchemaItem(method);
        schemaItems.put(schemaItem.getName(), schemaItem);
      }
    }
    return schemaItems;
  }

  /**
   * Returns the single type argument of a parameterized return type when it is a plain class, e.g.
   * List<Screen> gives Screen.class. Raw types, wildcards such as List<? extends Screen>, type
   * variables, nested generics such as List<List<Screen>> and two-argument types such as
   * Map<String, Screen> all give null.
   */
  public static Class<?> getGenericClass(Method method) {
    Type genericType = method.getGenericReturnType();
    if(genericType instanceof ParameterizedType) {
      Type[] arguments = ((ParameterizedType)genericType).getActualTypeArguments();
      if(arguments.length == 1 && arguments[0] instanceof Class) {
        return (Class<?>)arguments[0];
      }
    }
    return null;
  }

  /**
   * Only String, enum types and primitive int count as simple. The Integer wrapper, boolean and
   * long do not.
   */
  private static boolean isSimpleType(Class<?> type) {
    if(type != String.class && !type.isEnum() && type != Integer.TYPE) {
      return false;
    }
    return true;
  }

  /**
   * Collects public methods returning a simple type, keyed by name with a leading "get" removed,
   * so getLabel becomes "Label". Other names are kept whole, so for a class type the inherited
   * toString and hashCode appear under "toString" and "hashCode". Overloads sharing a name
   * collapse into one entry, and parameters are not checked.
   */
  public static SortedMap<String, Method> getAttributes(Class<?> clazz) {
    SortedMap<String, Method> methods = new TreeMap<String, Method>();
    for(Method method : clazz.getMethods()) {
      if(isSimpleType(method.getReturnType())) {
        String attributeName = method.getName();
        if(method.getName().startsWith("get")) {
          attributeName = method.getName().substring(3);
        }
        methods.put(attributeName, method);
      }
    }
    return methods;
  }
}
