/*
 * Shows a checkable tree of schema features, built by reflection from the classes checked on the
 * wizard's class page plus a fixed list of kernel and pac model types. Each time the page becomes
 * visible it re-reads the checked classes from PacSchemaWizard's class page. It builds the items
 * only once, caching them in _schemaItems and _classItems until reset clears them. It then
 * restores checks from the published session's saved features, or checks every root item when none
 * are saved. getCheckedFeatures turns the tree's checked elements back into a map from class name
 * to method names.
 */
package com.ibm.pdp.pac.publishing.wizard.page;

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
import com.ibm.pdp.maf.rpp.kernel.IProblem;
import com.ibm.pdp.maf.rpp.kernel.Identifier;
import com.ibm.pdp.maf.rpp.kernel.IntegerType;
import com.ibm.pdp.maf.rpp.kernel.IntegerValue;
import com.ibm.pdp.maf.rpp.kernel.Interval;
import com.ibm.pdp.maf.rpp.kernel.Keyword;
import com.ibm.pdp.maf.rpp.kernel.Line;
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
import com.ibm.pdp.maf.rpp.pac.copybook.CopybookEntitiesSelected;
import com.ibm.pdp.maf.rpp.pac.dialog.DialogMonitor;
import com.ibm.pdp.maf.rpp.pac.dialog.ScreenCalledMonitor;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractNode;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeDisplayKey;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.RootNode;
import com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelEntitiesSelected;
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
import com.ibm.pdp.maf.rpp.pac.volume.CallLine;
import com.ibm.pdp.maf.rpp.pac.volume.RequestLine;
import com.ibm.pdp.maf.rpp.pac.volume.TitleLine;
import com.ibm.pdp.maf.rpp.pac.volume.VolumeClass;
import com.ibm.pdp.maf.rpp.pac.volume.VolumeFeature;
import com.ibm.pdp.maf.rpp.pac.volume.VolumeField;
import com.ibm.pdp.maf.rpp.pac.volume.VolumeFilter;
import com.ibm.pdp.maf.rpp.pac.volume.VolumeLine;
import com.ibm.pdp.maf.rpp.pac.volume.VolumeReferenceRequest;
import com.ibm.pdp.maf.rpp.pac.volume.VolumeRequest;
import com.ibm.pdp.maf.rpp.pac.volume.VolumeSearchRequest;
import com.ibm.pdp.pac.publishing.provider.PacSchemaContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacSchemaLabelProvider;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;
import com.ibm.pdp.pac.publishing.tool.PacSchemaViewerSorter;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;
import com.ibm.pdp.pac.publishing.wizard.PacSchemaWizard;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * PAC Publish wizard - Schema features selection page
 */
public class PacSchemaFeatureWizardPage extends PTWizardPage {

  public final static String copyright = "(C) Copyright Example Corp. All rights reserved.";

  /* to document features */
  private ContainerCheckedTreeViewer _cbtrvViewer = null;
  /**
   * Classes checked on the wizard's class page, re-read on every setVisible(true); getSchemaItems
   * reads its length, so items can only be built after the page has been shown at least once.
   */
  private Class<?>[] _checkedClasses = null;
  /**
   * Maps a class name to its item for every type met while walking up first interfaces;
   * getSchemaItems uses it to link parents and computeCalledClasses uses it to find items by
   * class.
   */
  private Map<String, PacSchemaItem> _classItems = null;
  /**
   * Root items of the tree: getSchemaItems adds only the items for RadicalElement and Element
   * here, and every other class item hangs below them through setParent; null means not built yet,
   * which isPageComplete and getCheckedFeatures treat as nothing checked.
   */
  private List<PacSchemaItem> _schemaItems = null;

  /* the classes located in the com.ibm.pdp.maf.rpp.kernel.* and com.ibm.pdp.maf.rpp.pac.*
   * packages are automatically included in the schema documentation
   */
  @SuppressWarnings("unchecked")
  private static Class<?>[] _internalClasses = { AbstractValue.class, AggregateValue.class, ByteStringType.class, 
    ByteStringValue.class, DataAggregateDescription.class, DataCall.class, DataComponent.class, DataDescription.class, 
    DataElementDescription.class, DateTimeType.class, DateTimeValue.class, DecimalType.class, DecimalValue.class, 
    DescriptionType.class, Element.class, Field.class, FloatType.class, FloatValue.class, Identifier.class, 
    IntegerType.class, IntegerValue.class, Interval.class, IProblem.class, Keyword.class, Line.class, 
    MultipleValue.class, ReferenceConstraint.class, ReferenceType.class, ReferenceValue.class, SimpleType.class, 
    Sort.class, StringType.class, StringValue.class, TimeStampType.class, TimeStampValue.class, Unique.class, 
    UserEntityReferenceConstraint.class, Value.class, DCLine.class, DHLine.class, DRKLine.class, DRLine.class, 
    GLine.class, InputAidGLine.class, AbstractCELine.class, AbstractCSLine.class, CELineCategory.class, 
    CELineField.class, CELineFieldComplement.class, CELineLabel.class, CELineScreenCall.class, 
    DataElementCallCSLine.class, LogicalViewCallCSLine.class, SegmentCallCSLine.class, ServerCallCSLine.class, 
    CopybookEntitiesSelected.class, 
    com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription.class, 
    DialogMonitor.class, ScreenCalledMonitor.class, AbstractNode.class, ChildNode.class, NodeDisplayKey.class, RootNode.class, 
    ErrorLabelEntitiesSelected.class, InputAidDescriptionLine.class, InputAidSymbolicValueLine.class, CommentsParameters.class, 
    CDLine.class, CDLineDataStructure.class, CDLineReport.class, CPLine.class, DataStructureCall.class, MacroParameters.class, 
    ReportCall.class, SegmentCall.class, CELine.class, CompositionCELine.class, DataElementCELine.class, 
    DLine.class, EditionLine.class, LLine.class, SourceLine.class, UndefinedDataElementCELine.class, 
    com.ibm.pdp.maf.rpp.pac.segment.AbstractCELine.class, com.ibm.pdp.maf.rpp.pac.segment.CELine.class, Component.class, 
    DataElementComponent.class, Filler.class, GroupComponent.class, LevelAddressLength.class, LogicalViewComponent.class, 
    LVDataElementComponent.class, LVGroupComponent.class, LVSegmentComponent.class, MoreControls.class, PresenceCheck.class, 
    RedefinesGroup.class, SegmentComponent.class, SocrateElement.class, SQLComplement.class, Statistics.class, 
    SubSchemaAndSubSystem.class, SubSchemaAssignment.class, UndefinedDataElementComponent.class, Section.class, 
    CallLine.class, RequestLine.class, TitleLine.class, VolumeClass.class, VolumeFeature.class, VolumeField.class, 
    VolumeFilter.class, VolumeLine.class, VolumeReferenceRequest.class, VolumeRequest.class, VolumeSearchRequest.class };

  /**
   * Class constructor
   * 
   * @param pageName
   *          the page name
   */
  public PacSchemaFeatureWizardPage(final String pageName) {
    super(pageName);

    // Title and description come from the wizard's label bundle rather than literals.
    setTitle(PacPublishWizardLabel.getString(PacPublishWizardLabel._SCHEMA_CONTENT_PAGE_TITLE));
    setDescription(PacPublishWizardLabel.getString(PacPublishWizardLabel._SCHEMA_CONTENT_PAGE_DESC));
  }

  /**
   * Get the help context ID
   */
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.publish_advanced_content";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void createControl(final Composite parent) {

    String groupLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._SCHEMA_CONTENT);
    Group composite = PTWidgetTool.createGroup(parent, 1, groupLabel);
    setHelp(composite);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    // Preferred size of 400 by 800 pixels; the grab flags in the GridData still let the group take
    // any extra space.
    gridData.widthHint = 400;
    gridData.heightHint = 800;
    composite.setLayoutData(gridData);
    // create document tree section	
    _cbtrvViewer = new ContainerCheckedTreeViewer(composite, 2176);
    // A fresh GridData is needed because an SWT layout data object must not be shared between two
    // controls.
    gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    _cbtrvViewer.getControl().setLayoutData(gridData);
    // The tree gets no input here; setVisible sets it, so the tree stays empty until the page is
    // first shown.
    _cbtrvViewer.setContentProvider(new PacSchemaContentProvider());
    _cbtrvViewer.setLabelProvider(new PacSchemaLabelProvider());
    _cbtrvViewer.setSorter(new PacSchemaViewerSorter());
    
    // reset error messages
    setErrorMessage(null);
    // Together with the line above, the page opens with neither an error nor an informational
    // message.
    setMessage(null);

    // initialize data
    setupData();

    // set the composite as the page control
    setControl(composite);
  }

  /**
   * Build the schema items (lazily) from the checked and internal classes
   */
  private List<PacSchemaItem> getSchemaItems() {

    // Builds the items on the first call only; later calls return the cached list until reset sets
    // it back to null.
    if (_schemaItems == null) {
      _schemaItems = new ArrayList<PacSchemaItem>();
      _classItems = new HashMap<String, PacSchemaItem>();

      // Checked classes come first, then the internal ones; a type listed in both is walked once,
      // because the loop below stops as soon as its name is already in _classItems.
      Class<?>[] classes = new Class[_checkedClasses.length + _internalClasses.length];
      System.arraycopy(_checkedClasses, 0, classes, 0, _checkedClasses.length);
      System.arraycopy(_internalClasses, 0, classes, _checkedClasses.length, _internalClasses.length);
      for (Class<?> clazz : classes) {
        // Walks from each type up its first interface until it reaches a type already mapped.
        // RadicalElement or Element becomes a root, and the walk ends because its name is now
        // mapped. Any other type that has interfaces gets an item and the walk moves to its first
        // interface. A type with no interfaces ends the walk without an item. Example: X extends Y
        // extends Element gives items X, Y and Element, with only Element as a root; a later W
        // extending Y stops at Y.
        while (!_classItems.containsKey(clazz.getName())) {
          if (clazz == RadicalElement.class || clazz == Element.class) {
            PacSchemaItem schemaItem = new PacSchemaItem(clazz);
            _classItems.put(schemaItem.getName(), schemaItem);
            _schemaItems.add(schemaItem);
          } else if (clazz.getInterfaces().length > 0) {
            PacSchemaItem schemaItem = new PacSchemaItem(clazz);
            _classItems.put(schemaItem.getName(), schemaItem);
            clazz = clazz.getInterfaces()[0];
          } else
            break;
        }
      }
      // Second pass over all mapped items: links each non-root item to the item of its first
      // interface, mirroring the walk, then adds its attribute and relation children. The parent
      // lookup yields null when that interface got no item.
      for (PacSchemaItem classItem : _classItems.values()) {
        Class<?> clazz = classItem.getClazz();
        if (clazz != RadicalElement.class && clazz != Element.class && clazz.getInterfaces().length > 0) {
          Class<?> superclass = clazz.getInterfaces()[0];
          PacSchemaItem parentItem = _classItems.get(superclass.getName());
          classItem.setParent(parentItem);
        }
        buildComposition(clazz, classItem);
      }
      // When the class page reports that not every class is checked, the tree is narrowed to
      // classes reachable from the checked ones.
      PacSchemaWizard wizard = (PacSchemaWizard) getWizard();
      if (!wizard._schemaClassPage.getAllChecked()) {
        Set<Class<?>> allCalledClasses = new HashSet<Class<?>>();
        // first collect the classes called by the checked classes
        for (Class<?> checkedClass : _checkedClasses)
          computeCalledClasses(checkedClass, allCalledClasses);
        // build the sub-class composition
        for (PacSchemaItem classItem : _schemaItems) {
          Class<?> clazz = classItem.getClazz();
          // Only Element's item receives the reachable set through update; the RadicalElement root
          // is left as built.
          if (clazz == Element.class)
            classItem.update(allCalledClasses);
        }
      }
    }

    return _schemaItems;
  }

  /**
   * Build the composition for a given class
   */
  private void buildComposition(Class<?> clazz, final PacSchemaItem classItem) {

    // getDeclaredMethods lists only methods declared directly on this type, so each inherited
    // method appears under the item of the interface that declares it.
    Method[] methods = clazz.getDeclaredMethods();
    for (Method method : methods) {
      // Only no-argument methods become features; any method that takes parameters is skipped.
      if (method.getGenericParameterTypes().length > 0)
        continue;
      // Three cases, tried in order. A simple return type makes an attribute. A return type that
      // isChildOf relates to Element makes a relation. A multiple-valued method whose generic
      // class relates to Element or String also makes a relation. Methods matching none of these
      // get no item.
      if (PacSchemaItem.isSimpleType(method.getReturnType())) {
        PacSchemaItem attributeItem = new PacSchemaItem(method);
        attributeItem.setParent(classItem);
      } else if (PacSchemaItem.isChildOf(method.getReturnType(), Element.class)) {
        PacSchemaItem relationItem = new PacSchemaItem(method);
        relationItem.setParent(classItem);
      } else if (PacSchemaItem.isMultiple(method) && (PacSchemaItem.isChildOf(PacSchemaItem.getGenericClass(method), Element.class)
          || PacSchemaItem.isChildOf(PacSchemaItem.getGenericClass(method), String.class))) {
        PacSchemaItem relationItem = new PacSchemaItem(method);
        relationItem.setParent(classItem);
      }
    }
  }

  /**
   * Fill a set with the classes called by the specified class
   */
  private void computeCalledClasses(Class<?> clazz, Set<Class<?>> allCalledClasses) {

    // The visited check ends recursion on cycles and on classes reached through several paths.
    if (allCalledClasses.contains(clazz))
      return;

    Set<Class<?>> calledClasses = new HashSet<Class<?>>();
    // A class without an item is left out of the set and contributes no called classes.
    PacSchemaItem classItem = _classItems.get(clazz.getName());
    if (classItem != null) {
      // The class and its subclasses join the result set. Called classes are gathered from the
      // class, its subclasses and its superclasses, but the superclasses themselves are not added.
      allCalledClasses.add(clazz);
      calledClasses.addAll(classItem.getCalledClasses());
      for (PacSchemaItem schemaSubclass : classItem.getSubclasses()) {
        // A subclass is marked visited here, so a later recursive call on it returns at once; its
        // called classes were already gathered on the next line.
        allCalledClasses.add(schemaSubclass.getClazz());
        calledClasses.addAll(schemaSubclass.getCalledClasses());
      }
      for (PacSchemaItem schemaSuperclass : classItem.getSuperclasses()) {
        calledClasses.addAll(schemaSuperclass.getCalledClasses());
      }
    }
    // Recursion is depth-first, so the stack depth grows with the length of the longest chain of
    // calls between classes.
    for (Class<?> calledClass : calledClasses)
      computeCalledClasses(calledClass, allCalledClasses);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isPageComplete() {

    // The page counts as incomplete only once items exist and nothing is checked; before the page
    // is first shown it counts as complete.
    if (_schemaItems != null && _cbtrvViewer.getCheckedElements().length <= 0)
      return false;
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setVisible(final boolean visible) {

    if (visible) {
      PacSchemaWizard schemaWizard = (PacSchemaWizard) getWizard();
      // Re-read on every showing so later changes on the class page are used. The tree itself is
      // rebuilt only when _schemaItems is null, which means the first showing or after reset.
      _checkedClasses = schemaWizard._schemaClassPage.getCheckedClasses();
      if (_schemaItems == null) {
        _cbtrvViewer.setInput(getSchemaItems());
        // Expands the first root, which is the item of whichever of RadicalElement or Element was
        // met first during the walk.
        _cbtrvViewer.setExpandedState(getSchemaItems().get(0), true);
      }
      // A non-empty saved map restores individual feature checks recursively; an empty map checks
      // every root item.
      Map<String, Set<String>> checkedFeatures = schemaWizard.getPublishedSession().getCheckedFeatures();
      if (checkedFeatures.size() > 0) {
        for (PacSchemaItem schemaItem : getSchemaItems())
          checkFeatures(schemaItem, checkedFeatures);
      }
      else
        _cbtrvViewer.setCheckedElements(getSchemaItems().toArray());
    }
    // The superclass is told after the tree is populated, so the page appears with its checks
    // already set.
    super.setVisible(visible);
  }

  /**
   * Set the checked features for a given item
   */
  private void checkFeatures(PacSchemaItem schemaItem, Map<String, Set<String>> checkedFeatures) {
    
    // An item whose name is not a key in the map is skipped along with its whole subtree.
    Set<String> features = checkedFeatures.get(schemaItem.getName());
    if (features == null) return;
    // Class children are processed recursively; any other child is checked when its method name is
    // in the set. Example: the map {B: {getName}} checks the getName child of B's item and leaves
    // the others of B unchecked.
    for (PacSchemaItem childItem : schemaItem.getChildren()) {
      if (childItem.getKind() == PacSchemaItem.SchemaItemKind._CLASS)
        checkFeatures(childItem, checkedFeatures);
      else if (features.contains(childItem.getMethod().getName()))
        _cbtrvViewer.setChecked(childItem, true);
    }
  }

  /**
   * Setup data
   */
  private void setupData() {

  }

  /**
   * Reset the data     
   */
  public void reset() {

    // Only the list is cleared; getSchemaItems replaces _classItems too when it rebuilds, and the
    // next setVisible(true) gives the tree the new input.
    _schemaItems = null;
  }

  /**
   * Get the checked features
   */
  public Map<String, Set<String>> getCheckedFeatures() {

    // Returns an empty map when the items were never built.
    Map<String, Set<String>> checkedFeatures = new HashMap<String, Set<String>>();

    if (_schemaItems != null) {
      for (Object checkedObject : _cbtrvViewer.getCheckedElements()){
        PacSchemaItem checkedFeature = (PacSchemaItem) checkedObject;
        
        // A checked class item adds an entry for its class name with an empty set of features.
        if (checkedFeature.getKind() == PacSchemaItem.SchemaItemKind._CLASS)
          checkedFeatures.put(checkedFeature.getClazz().getName(), new HashSet<String>());
        else {
          // A feature is filed under the class that declares its method, not under the item it
          // hangs from. It is recorded only when that class's entry already exists, so it depends
          // on the class item coming earlier in the checked elements. Example: B then B.getName
          // gives {B: {getName}}.
          Set<String> classCheckedFeatures = checkedFeatures.get(checkedFeature.getMethod().getDeclaringClass().getName());
          if (classCheckedFeatures != null) {
            classCheckedFeatures.add(checkedFeature.getMethod().getName());
          }
        }
      }
      
    }
    return checkedFeatures;
  }

}
