/*
 * Shows a wizard page with a checkbox tree of model interfaces, built by reflection, so the user
 * can pick the classes a filter keeps. getSchemaItems builds and caches the items once, from the
 * radical classes given to the constructor plus a fixed internal list. It climbs each class's
 * first-interface chain up to Element or RadicalElement, links parents, adds attribute and
 * relation children, then marks what the radical classes reach. createControl must run first,
 * because every other method uses the viewer it creates. setupData checks items from the input
 * filter or checks all of them, clicks are recorded in added/removed name sets, and
 * getCheckedClasses returns the names of fully checked classes.
 */
package com.ibm.pdp.mdl.volume.wizard.page;

import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.maf.rpp.kernel.AbstractValue;
import com.ibm.pdp.maf.rpp.kernel.AggregateValue;
import com.ibm.pdp.maf.rpp.kernel.ByteStringType;
import com.ibm.pdp.maf.rpp.kernel.ByteStringValue;
import com.ibm.pdp.maf.rpp.kernel.DataAggregateDescription;
import com.ibm.pdp.maf.rpp.kernel.DataCall;
import com.ibm.pdp.maf.rpp.kernel.DataComponent;
import com.ibm.pdp.maf.rpp.kernel.DataDescription;
import com.ibm.pdp.maf.rpp.kernel.DataElementDescription;
import com.ibm.pdp.maf.rpp.kernel.DateTimeType;
import com.ibm.pdp.maf.rpp.kernel.DateTimeValue;
import com.ibm.pdp.maf.rpp.kernel.DecimalType;
import com.ibm.pdp.maf.rpp.kernel.DecimalValue;
import com.ibm.pdp.maf.rpp.kernel.DescriptionType;
import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.Field;
import com.ibm.pdp.maf.rpp.kernel.FloatType;
import com.ibm.pdp.maf.rpp.kernel.FloatValue;
import com.ibm.pdp.maf.rpp.kernel.Identifier;
import com.ibm.pdp.maf.rpp.kernel.IntegerType;
import com.ibm.pdp.maf.rpp.kernel.IntegerValue;
import com.ibm.pdp.maf.rpp.kernel.Interval;
import com.ibm.pdp.maf.rpp.kernel.Keyword;
import com.ibm.pdp.maf.rpp.kernel.MultipleValue;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.ReferenceConstraint;
import com.ibm.pdp.maf.rpp.kernel.ReferenceType;
import com.ibm.pdp.maf.rpp.kernel.ReferenceValue;
import com.ibm.pdp.maf.rpp.kernel.SimpleType;
import com.ibm.pdp.maf.rpp.kernel.Sort;
import com.ibm.pdp.maf.rpp.kernel.StringType;
import com.ibm.pdp.maf.rpp.kernel.StringValue;
import com.ibm.pdp.maf.rpp.kernel.TimeStampType;
import com.ibm.pdp.maf.rpp.kernel.TimeStampValue;
import com.ibm.pdp.maf.rpp.kernel.Unique;
import com.ibm.pdp.maf.rpp.kernel.UserEntityReferenceConstraint;
import com.ibm.pdp.maf.rpp.kernel.Value;
import com.ibm.pdp.maf.rpp.pac.blockbase.DCLine;
import com.ibm.pdp.maf.rpp.pac.blockbase.DHLine;
import com.ibm.pdp.maf.rpp.pac.blockbase.DRKLine;
import com.ibm.pdp.maf.rpp.pac.blockbase.DRLine;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.InputAidGLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCELine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCSLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory;
import com.ibm.pdp.maf.rpp.pac.common.dialog.CELineField;
import com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldComplement;
import com.ibm.pdp.maf.rpp.pac.common.dialog.CELineLabel;
import com.ibm.pdp.maf.rpp.pac.common.dialog.CELineScreenCall;
import com.ibm.pdp.maf.rpp.pac.common.dialog.DataElementCallCSLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.LogicalViewCallCSLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.SegmentCallCSLine;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ServerCallCSLine;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAidDescriptionLine;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAidSymbolicValueLine;
import com.ibm.pdp.maf.rpp.pac.macro.CommentsParameters;
import com.ibm.pdp.maf.rpp.pac.program.CDLine;
import com.ibm.pdp.maf.rpp.pac.program.CDLineDataStructure;
import com.ibm.pdp.maf.rpp.pac.program.CDLineReport;
import com.ibm.pdp.maf.rpp.pac.program.CPLine;
import com.ibm.pdp.maf.rpp.pac.program.DataStructureCall;
import com.ibm.pdp.maf.rpp.pac.program.MacroParameters;
import com.ibm.pdp.maf.rpp.pac.program.ReportCall;
import com.ibm.pdp.maf.rpp.pac.program.SegmentCall;
import com.ibm.pdp.maf.rpp.pac.report.CELine;
import com.ibm.pdp.maf.rpp.pac.report.CompositionCELine;
import com.ibm.pdp.maf.rpp.pac.report.DLine;
import com.ibm.pdp.maf.rpp.pac.report.DataElementCELine;
import com.ibm.pdp.maf.rpp.pac.report.EditionLine;
import com.ibm.pdp.maf.rpp.pac.report.LLine;
import com.ibm.pdp.maf.rpp.pac.report.SourceLine;
import com.ibm.pdp.maf.rpp.pac.report.UndefinedDataElementCELine;
import com.ibm.pdp.maf.rpp.pac.segment.Component;
import com.ibm.pdp.maf.rpp.pac.segment.DataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.Filler;
import com.ibm.pdp.maf.rpp.pac.segment.GroupComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVDataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVGroupComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVSegmentComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalViewComponent;
import com.ibm.pdp.maf.rpp.pac.segment.MoreControls;
import com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck;
import com.ibm.pdp.maf.rpp.pac.segment.RedefinesGroup;
import com.ibm.pdp.maf.rpp.pac.segment.SQLComplement;
import com.ibm.pdp.maf.rpp.pac.segment.SegmentComponent;
import com.ibm.pdp.maf.rpp.pac.segment.SocrateElement;
import com.ibm.pdp.maf.rpp.pac.segment.Statistics;
import com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAndSubSystem;
import com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAssignment;
import com.ibm.pdp.maf.rpp.pac.segment.UndefinedDataElementComponent;
import com.ibm.pdp.maf.rpp.pac.text.Section;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.volume.wizard.VolumeWizardLabel;
import com.ibm.pdp.pac.publishing.provider.PacSchemaContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacSchemaLabelProvider;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;
import com.ibm.pdp.pac.publishing.tool.PacSchemaViewerSorter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Page from which to choose classes in order to filter them.
 * 
 */
public class PacFilterClassWizardPage extends PTWizardPage {

  /**
   * Contextual identifier
   */
  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.?";
  }

  /**
   * Copyright.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * The classes we want to make them system and have them within the check box tree.
   */
  private static Class<?>[] _internalClasses = new Class<?>[] { AbstractValue.class, AggregateValue.class,
      ByteStringType.class, ByteStringValue.class, DataAggregateDescription.class, DataCall.class,
      DataComponent.class, DataDescription.class, DataElementDescription.class, DateTimeType.class,
      DateTimeValue.class, DecimalType.class, DecimalValue.class, DescriptionType.class, Element.class, Field.class,
      FloatType.class, FloatValue.class, Identifier.class, IntegerType.class, IntegerValue.class, Interval.class,
      Keyword.class, MultipleValue.class, ReferenceConstraint.class, ReferenceType.class, ReferenceValue.class,
      SimpleType.class, Sort.class, StringType.class, StringValue.class, TimeStampType.class, TimeStampValue.class,
      Unique.class, UserEntityReferenceConstraint.class, Value.class, DCLine.class, DHLine.class, DRKLine.class,
      DRLine.class, GLine.class, InputAidGLine.class, AbstractCELine.class, AbstractCSLine.class,
      CELineCategory.class, CELineField.class, CELineFieldComplement.class, CELineLabel.class, CELineScreenCall.class,
      DataElementCallCSLine.class, LogicalViewCallCSLine.class, SegmentCallCSLine.class, ServerCallCSLine.class,
      com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription.class, InputAidDescriptionLine.class,
      InputAidSymbolicValueLine.class, CommentsParameters.class, CDLine.class, CDLineDataStructure.class,
      CDLineReport.class, CPLine.class, DataStructureCall.class, MacroParameters.class, ReportCall.class,
      SegmentCall.class, CELine.class, CompositionCELine.class, DataElementCELine.class, DLine.class,
      EditionLine.class, LLine.class, SourceLine.class,
      UndefinedDataElementCELine.class, com.ibm.pdp.maf.rpp.pac.segment.AbstractCELine.class,
      com.ibm.pdp.maf.rpp.pac.segment.CELine.class, Component.class, DataElementComponent.class, Filler.class,
      GroupComponent.class, LevelAddressLength.class, LogicalViewComponent.class, LVDataElementComponent.class,
      LVGroupComponent.class, LVSegmentComponent.class, MoreControls.class, PresenceCheck.class, RedefinesGroup.class,
      SegmentComponent.class, SocrateElement.class, SQLComplement.class, Statistics.class, SubSchemaAndSubSystem.class,
      SubSchemaAssignment.class, UndefinedDataElementComponent.class, Section.class };

  /**
   * The check tree viewer.
   */
  private ContainerCheckedTreeViewer _cbtrvViewer = null;

  /**
   * The "Select All" and "Select None" buttons.
   */
  private Button _pbAll, _pbNone;

  /**
   * The initial filter matching what it is in entity definition.
   */
  private PacFilter _inputFilter = null;

  /**
   * The classes attached to the radical name of the class selected within the wizard.
   */
  private Class<?>[] _inputRadicalClasses = null;

  /**
   * The items to be displayed within the checkbox tree (the input of the tree viewer).
   */
  private List<PacSchemaItem> _schemaItems = null;

  /**
   * List of removed classes within the checkBox tree
   */
  private Set<String> _removedClasses = null;

  /**
   * List of added classes within the checkBox tree
   */
  private Set<String> _addedClasses = null;

  /**
   * Constructor.
   * 
   * @param pageName
   *          page name
   * @param inputFilter
   *          filter which comes from the entity
   * @param inputRadicalClasses
   *          classes attached to the radical name selected by the user
   */
  public PacFilterClassWizardPage(String pageName, PacFilter inputFilter, Class<?>[] inputRadicalClasses) {
    super(pageName);
    this.setTitle(VolumeWizardLabel.getString(VolumeWizardLabel._FILTER_CLASS_PAGE_TITLE));
    this.setDescription(VolumeWizardLabel.getString(VolumeWizardLabel._FILTER_CLASS_PAGE_DESC));
    // The values are only stored here; the tree is built later from createControl, and
    // getSchemaItems reads the radical array's length, so that array must not be null.
    _inputFilter = inputFilter;
    _inputRadicalClasses = inputRadicalClasses;
  }

  /**
   * 
   * {@inheritDoc}
   */
  public void createControl(Composite parent) {
    // create the main group
    String groupLabel = VolumeWizardLabel.getString(VolumeWizardLabel._FILTER_CLASSES);
    // Two columns: the tree viewer fills the first, and the button pane sits in the second.
    Group composite = PTWidgetTool.createGroup(parent, 2, groupLabel);
    this.setHelp(composite);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.widthHint = 300;
    gridData.heightHint = 800;
    composite.setLayoutData(gridData);

    // create the container checked tree viewer
    _cbtrvViewer = new ContainerCheckedTreeViewer(composite, 2176);
    Control control = _cbtrvViewer.getControl();
    control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    _cbtrvViewer.setContentProvider(new PacSchemaContentProvider(true, true, true));
    _cbtrvViewer.setLabelProvider(new PacSchemaLabelProvider());
    _cbtrvViewer.setSorter(new PacSchemaViewerSorter());
    // Only check changes made through the viewer reach this listener; programmatic calls such as
    // setCheckedElements in this class do not update the added/removed sets.
    _cbtrvViewer.addCheckStateListener(new ICheckStateListener() {

      public void checkStateChanged(CheckStateChangedEvent e) {
        handleCheckedStateChanged(e);
      }
    });

    // create the "Select All" and "Select None" buttons
    Composite buttonPane = PTWidgetTool.createComposite(composite, 1, false);
    // Keeps the two buttons stacked at the top of the second column instead of centred against the
    // tall tree.
    buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
    String pbLabel = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
    _pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
    // handleButtonSelected tells the two buttons apart by comparing the event's widget with these
    // fields.
    addSelectionListener(_pbAll);
    pbLabel = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
    _pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
    addSelectionListener(_pbNone);

    setErrorMessage(null);
    setMessage(null);
    // setInput must come before setupData, which checks items that have to be in the viewer
    // already; both call getSchemaItems, whose cache means the tree is built once.
    setInput();
    setupData();
    setControl(composite);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void handleButtonSelected(SelectionEvent e) {
    if (e.widget == _pbAll) {
      // Only the root items are passed; ContainerCheckedTreeViewer propagates a container's check
      // state to its children, so the whole tree ends up checked.
      _cbtrvViewer.setCheckedElements(getSchemaItems().toArray());
      // Completeness is recomputed from the viewer's checked elements, so Select None disables
      // Next and Select All enables it.
      setPageComplete(isPageComplete());
    } else if (e.widget == _pbNone) {
      _cbtrvViewer.setCheckedElements(new Object[] {});
      setPageComplete(isPageComplete());
    }
  }

  /**
   * Sets the input.
   */
  private void setInput() {
    _cbtrvViewer.setInput(getSchemaItems());
    // Expanding everything right after setting the input shows every class, attribute and relation
    // level at once.
    _cbtrvViewer.expandAll();
  }

  /**
   * Builds the part of schema which model the classes of Pacbase.
   * 
   * @return the list of available classes.
   */
  private List<PacSchemaItem> getSchemaItems() {
    // Lazy cache: the first call builds the list, and later calls from setupData, setInput and
    // handleButtonSelected get the same instances, so check states stay attached to them.
    if (_schemaItems == null) {
      _schemaItems = new ArrayList<PacSchemaItem>();
      Map<String, PacSchemaItem> classItems = new HashMap<String, PacSchemaItem>();

      // step 1: creation of classes
      Class<?> classesToVisit[] = new Class<?>[_inputRadicalClasses.length + _internalClasses.length];
      System.arraycopy(_inputRadicalClasses, 0, classesToVisit, 0, _inputRadicalClasses.length);
      System.arraycopy(_internalClasses, 0, classesToVisit, _inputRadicalClasses.length, _internalClasses.length);
      for (Class<?> clazz : classesToVisit) {
        // Climbs the first-interface chain until it reaches a name already in the map. Example: C
        // extends B extends Element creates C, B and Element, and stores Element as a root; a
        // later D extends B creates D, moves to B, finds it mapped and stops.
        while (!classItems.containsKey(clazz.getName())) {
          // Only these two types become top-level entries of _schemaItems; every other item is
          // reached through its parent.
          if (clazz == RadicalElement.class || clazz == Element.class) {
            PacSchemaItem schemaItem = new PacSchemaItem(clazz);
            classItems.put(schemaItem.getName(), schemaItem);
            _schemaItems.add(schemaItem);
            break;
          } else if (clazz.getInterfaces().length > 0) {
            PacSchemaItem schemaItem = new PacSchemaItem(clazz);
            classItems.put(schemaItem.getName(), schemaItem);
            // Only the first interface is followed, so a type's other interfaces play no part in
            // the hierarchy shown.
            clazz = clazz.getInterfaces()[0];
          } else { // Safety net
            // A non-root type with no interfaces gets no item; a class below it was still mapped,
            // and in step 2 its parent lookup by name finds nothing for that type.
            break;
          }
        }
      }

      // step 2 build compositions
      for (PacSchemaItem classItem : classItems.values()) {
        Class<?> clazz = classItem.getClazz();
        // inheritance
        if (clazz != RadicalElement.class && clazz != Element.class && clazz.getInterfaces().length > 0) {
          Class<?> superclass = clazz.getInterfaces()[0];
          PacSchemaItem parentItem = classItems.get(superclass.getName());
          classItem.setParent(parentItem);
        }

        // compositions
        buildComposition(clazz, classItem);
      }

      // Step 3: mark the called classes
      Set<Class<?>> allCalledClasses = new HashSet<Class<?>>();
      for (Class<?> inputClass : _inputRadicalClasses) {
        computeCalledClasses(inputClass, classItems, allCalledClasses);
      }
      for (PacSchemaItem classItem : _schemaItems) {
        Class<?> clazz = classItem.getClazz();
        // The reachable set is handed to PacSchemaItem.update on the Element root only; the
        // RadicalElement root does not receive it.
        if (clazz == Element.class) {
          classItem.update(allCalledClasses);
        }
      }
    }
    return _schemaItems;
  }

  /**
   * Builds the compositions.
   * 
   * @param clazz
   *          the class
   * @param classItem
   *          the class item
   */
  private void buildComposition(Class<?> clazz, PacSchemaItem classItem) {
    // getDeclaredMethods returns only methods declared on this type itself; inherited getters
    // appear under the ancestor's item instead.
    for (Method method : clazz.getDeclaredMethods()) {
      // Only methods with no parameters, in practice getters, become children.
      if (method.getGenericParameterTypes().length <= 0) {
        // A simple return type, as PacSchemaItem.isSimpleType judges it, makes an attribute item.
        if (PacSchemaItem.isSimpleType(method.getReturnType())) {
          PacSchemaItem attributeItem = new PacSchemaItem(method);
          attributeItem.setParent(classItem);
        } else if (PacSchemaItem.isChildOf(method.getReturnType(), Element.class)) {
          // relations - attention to polymorphism
          if (PacSchemaItem.isChildOf(clazz, RadicalElement.class)) {
            if (PacSchemaItem.isChildOf(method.getReturnType(), Element.class)) {
              PacSchemaItem relationItem = new PacSchemaItem(method);
              relationItem.setParent(classItem);
            }
          } else if (PacSchemaItem.isChildOf(clazz, Element.class)) {
            if (PacSchemaItem.isChildOf(method.getReturnType(), RadicalElement.class)) {
              PacSchemaItem relationItem = new PacSchemaItem(method);
              relationItem.setParent(classItem);
            }
          }
        } else if (PacSchemaItem.isMultiple(method)) {
          // A multi-valued getter becomes a relation only when its element type, read from the
          // generic signature, is an Element subtype.
          if (PacSchemaItem.isChildOf(PacSchemaItem.getGenericClass(method), Element.class)) {
            PacSchemaItem relationItem = new PacSchemaItem(method);
            relationItem.setParent(classItem);
          }
        }
      }
    }
  }

  /**
   * Computes the classes used (directly or not) by the inputClass.
   * 
   * @param inputClass
   *          the input class, i.e. the starting point of the research
   * @param classItems
   *          the map containing all the classes
   * @param allCalledClasses
   *          the set containing the classes to show found in classItems
   */
  private void computeCalledClasses(Class<?> inputClass, Map<String, PacSchemaItem> classItems,
      Set<Class<?>> allCalledClasses) {
    // allCalledClasses doubles as the visited set, so a class already reached is skipped; this is
    // what ends recursion on cyclic references.
    if (!allCalledClasses.contains(inputClass)) {
      Set<Class<?>> calledClasses = new HashSet<Class<?>>();
      PacSchemaItem classItem = classItems.get(inputClass.getName());
      // A class with no item in the map contributes nothing and is not added, so its recursion
      // stops here.
      if (classItem != null) {
        // step 1: the calledClasses of clazz are (here):
        // subclasses + inputClasses of (calledClasses of subclasses) + inputClasses of (calledClasses of superclasses +
        // superclasses.
        allCalledClasses.add(inputClass);
        calledClasses.addAll(classItem.getCalledClasses());
        for (PacSchemaItem schemaSubclass : classItem.getSubclasses()) {
          // Subclasses are marked as reached, and their called classes are merged in, without
          // recursing into the subclass itself. Superclasses contribute only their called classes
          // and are not marked.
          allCalledClasses.add(schemaSubclass.getClazz());
          calledClasses.addAll(schemaSubclass.getCalledClasses());
        }
        for (PacSchemaItem schemaSuperclass : classItem.getSuperclasses()) {
          calledClasses.addAll(schemaSuperclass.getCalledClasses());
        }
      }
      // step 2: iterate
      for (Class<?> calledClass : calledClasses) {
        // Recursion goes one level deeper per newly reached class, so its depth grows with the
        // longest chain of references.
        computeCalledClasses(calledClass, classItems, allCalledClasses);
      }
    }
  }

  /**
   * 
   * {@inheritDoc}
   */
  public boolean isPageComplete() {
    // getCheckedElements includes grayed items, so a single partly checked container is enough to
    // complete the page.
    if (_cbtrvViewer.getCheckedElements().length > 0) {
      return true;
    }
    return false;
  }

  /**
   * 
   * {@inheritDoc}
   */
  public boolean canFlipToNextPage() {
    // Next stays enabled only while at least one element is checked, just as isPageComplete
    // decides.
    return isPageComplete();
  }

  /**
   * Sets up the data from initial filter.
   */
  private void setupData() {
    // collect the class items displayed in the tree
    Map<String, PacSchemaItem> displayedClassItems = new HashMap<String, PacSchemaItem>();
    // Starts from the roots and gathers every class-kind descendant by name, because filter
    // entries are class names that may sit at any depth.
    for (PacSchemaItem schemaItem : getSchemaItems()) {
      if (schemaItem.getKind() == PacSchemaItem.SchemaItemKind._CLASS) {
        buildDisplayedClassItems(schemaItem, displayedClassItems);
      }
    }
    if (_inputFilter != null) {
      // Only String entries are matched, by exact name; names not present in the tree are ignored
      // without a message.
      for (Object className : _inputFilter.getClasses()) {
        if (className instanceof String) {
          PacSchemaItem classItem = displayedClassItems.get((String) className);
          if (classItem != null) {
            // ContainerCheckedTreeViewer also checks the item's children and grays or checks its
            // ancestors to match.
            _cbtrvViewer.setChecked(classItem, true);
          }
        }
      }
    } else {
      // With no input filter, everything is checked, and the two root names are put into the added
      // set; these are the only names added there without a user click.
      _cbtrvViewer.setCheckedElements(getSchemaItems().toArray());
      getAddedClasses().add(RadicalElement.class.getName());
      getAddedClasses().add(Element.class.getName());
    }
  }

  /**
   * Builds the displayed classes.
   * 
   * @param classItem
   *          the class item to consider
   * @param displayedClassItems
   *          the map to build
   */
  private void buildDisplayedClassItems(PacSchemaItem classItem, Map<String, PacSchemaItem> displayedClassItems) {
    // The name guard stops the walk from revisiting an item already collected, and the first item
    // stored for a name is the one kept.
    if (!displayedClassItems.containsKey(classItem.getName())) {
      displayedClassItems.put(classItem.getName(), classItem);
      for (PacSchemaItem childItem : classItem.getChildren()) {
        if (childItem.getKind() == PacSchemaItem.SchemaItemKind._CLASS) {
          buildDisplayedClassItems(childItem, displayedClassItems);
        }
      }
    }
  }

  /**
   * Handles the click event which trigger a new check state.
   * 
   * @param e
   *          the selection event
   */
  private void handleCheckedStateChanged(CheckStateChangedEvent e) {
    // The cast relies on every tree element being a PacSchemaItem; the root list is, and the
    // content provider supplies the children.
    PacSchemaItem classItem = (PacSchemaItem) e.getElement();
    if (e.getChecked()) {
      // Each click moves the clicked item's name from one set to the other, so a name is in at
      // most one of them. Children whose state the viewer changes as a result are not recorded.
      getAddedClasses().add(classItem.getName());
      getRemovedClasses().remove(classItem.getName());
    } else {
      getAddedClasses().remove(classItem.getName());
      getRemovedClasses().add(classItem.getName());
    }
    setPageComplete(isPageComplete());
  }

  /**
   * Returns the names of the checked classes.
   */
  public List<String> getCheckedClasses() {
    List<String> checkedClasses = new ArrayList<String>();
    Object input = _cbtrvViewer.getInput();
    // If the input is not a list, for example before setInput, the result is empty.
    if (input instanceof List) {
      List<?> schemaItems = (List<?>) input;
      for (Object schemaItem : schemaItems) {
        if (schemaItem instanceof PacSchemaItem) {
          buildCheckedClasses((PacSchemaItem) schemaItem, checkedClasses);
        }
      }
    } else {
      return checkedClasses;
    }
    return checkedClasses;
  }

  /**
   * Builds the list of all checked classes.
   * 
   * @param schemaItem
   *          the class which is considered
   * @param checkedClasses
   *          the list of classes to build
   */
  private void buildCheckedClasses(PacSchemaItem schemaItem, List<String> checkedClasses) {
    // Unchecked items and non-class items, such as attributes or relations, contribute nothing.
    if (schemaItem.getKind() == PacSchemaItem.SchemaItemKind._CLASS && _cbtrvViewer.getChecked(schemaItem)) {
      // Grayed means partly checked, so the walk descends and collects only the fully checked
      // descendants. Example: Element grayed, child A checked, child B unchecked gives just A's
      // name.
      if (_cbtrvViewer.getGrayed(schemaItem)) {
        for (PacSchemaItem childItem : schemaItem.getChildren()) {
          // This test reads the parent's kind, which is already known to be a class, so child
          // kinds are filtered by the first test of the recursive call.
          if (schemaItem.getKind() == PacSchemaItem.SchemaItemKind._CLASS) {
            buildCheckedClasses(childItem, checkedClasses);
          }
        }
      } else {
        // A fully checked class records its own name and stops, because its subtree is implied.
        checkedClasses.add(schemaItem.getClazz().getName());
      }
    }
  }

  /**
   * Getter for _cbtrvViewer.
   */
  ContainerCheckedTreeViewer getTreeViewer() {
    return _cbtrvViewer;
  }

  /**
   * Getter for _addedClasses.
   */
  Set<String> getAddedClasses() {
    // Created lazily so the check handler and setupData never see a null set; the set lives as
    // long as this page.
    if (_addedClasses == null) {
      _addedClasses = new HashSet<String>();
    }
    return _addedClasses;
  }

  /**
   * Getter for _removedClasses.
   */
  Set<String> getRemovedClasses() {
    // Lazily created like the added set; the two sets together record the user's check and uncheck
    // actions.
    if (_removedClasses == null) {
      _removedClasses = new HashSet<String>();
    }
    return _removedClasses;
  }
}
