/*
 * Lets the user pick, in a check-box tree, which model classes and features a PacFilter retains,
 * and builds a new filter from that choice when OK is pressed. getSchemaItems uses reflection over
 * the given interfaces plus a fixed list of kernel and Pacbase types. It chains each type through
 * its first super-interface up to a RadicalElement or Element root and adds zero-argument getters
 * as feature children; the result is cached and feeds the viewer, the All button and setupData.
 * setupData turns the input filter into check states, and okPressed reads them back through
 * buildRetainedClasses and buildRetainedFeatures, which share one encoding: a class entry without
 * features stands for the whole class.
 */
package com.ibm.pdp.mdl.volume.dialog;

import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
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
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pac.publishing.provider.PacSchemaContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacSchemaLabelProvider;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem.SchemaItemKind;
import com.ibm.pdp.pac.publishing.tool.PacSchemaViewerSorter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * The dialog used for selecting the features retained by a filter
 */
public class FilterFeatureDialog extends Dialog {

  static public final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

  // Value and feature types added to the input classes
  static private Class<?>[] _internalClasses = { AbstractValue.class, AggregateValue.class, ByteStringType.class, ByteStringValue.class,
      DataAggregateDescription.class, DataCall.class, DataComponent.class, DataDescription.class, DataElementDescription.class,
      DateTimeType.class, DateTimeValue.class, DecimalType.class, DecimalValue.class, DescriptionType.class,
      Element.class, Field.class, FloatType.class, FloatValue.class, Identifier.class, IntegerType.class, IntegerValue.class, Interval.class, Keyword.class,
      MultipleValue.class, ReferenceConstraint.class, ReferenceType.class, ReferenceValue.class, SimpleType.class, Sort.class,
      StringType.class, StringValue.class, TimeStampType.class, TimeStampValue.class, Unique.class,
      UserEntityReferenceConstraint.class, Value.class, DCLine.class, DHLine.class, DRKLine.class, DRLine.class, GLine.class,
      InputAidGLine.class, AbstractCELine.class, AbstractCSLine.class, CELineCategory.class, CELineField.class, CELineFieldComplement.class,
      CELineLabel.class, CELineScreenCall.class, DataElementCallCSLine.class, LogicalViewCallCSLine.class, SegmentCallCSLine.class,
      ServerCallCSLine.class, com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription.class, InputAidDescriptionLine.class,
      InputAidSymbolicValueLine.class, CommentsParameters.class, CDLine.class, CDLineDataStructure.class, CDLineReport.class,
      CPLine.class, DataStructureCall.class, MacroParameters.class, ReportCall.class, SegmentCall.class, CELine.class,
      CompositionCELine.class, DataElementCELine.class, DLine.class, EditionLine.class, LLine.class, SourceLine.class,
      UndefinedDataElementCELine.class, com.ibm.pdp.maf.rpp.pac.segment.AbstractCELine.class, com.ibm.pdp.maf.rpp.pac.segment.CELine.class,
      Component.class, DataElementComponent.class, Filler.class, GroupComponent.class, LevelAddressLength.class, LogicalViewComponent.class,
      LVDataElementComponent.class, LVGroupComponent.class, LVSegmentComponent.class, MoreControls.class, PresenceCheck.class,
      RedefinesGroup.class, SegmentComponent.class, SocrateElement.class, SQLComplement.class, Statistics.class, SubSchemaAndSubSystem.class, SubSchemaAssignment.class,
      UndefinedDataElementComponent.class, Section.class };

  /**
   * Created in createDialogArea; its check and gray states are the only record of the user's
   * choice until okPressed turns them into _editedFilter.
   */
  private ContainerCheckedTreeViewer _cbtrvViewer = null;
  private Button _pbAll;
  private Button _pbNone;

  /**
   * Filter shown when the dialog opens; when null, setupData checks every item. It is only read
   * here, never changed.
   */
  private PacFilter _inputFilter = null;
  /**
   * Stays null until OK is pressed, so getEditedFilter returns null after a cancel; each OK
   * replaces it with a freshly created filter.
   */
  private PacFilter _editedFilter = null;
  /**
   * Must not be null, since getSchemaItems reads its length; only these types, not the internal
   * list, seed the called-class walk.
   */
  private Class<?>[] _inputClasses = null;
  /**
   * Built lazily by getSchemaItems and then reused; holds only root items (RadicalElement or
   * Element), and every other item hangs below one of them.
   */
  private List<PacSchemaItem> _schemaItems;

  /**
   * Only stores the arguments; the tree items are built later, when createDialogArea first asks
   * for the schema items.
   */
  public FilterFeatureDialog(Shell parent, PacFilter inputFilter, Class<?>[] inputClasses) {
    super(parent);
    // Adds SWT.RESIZE to the default style so the user can enlarge the tree.
    setShellStyle(getShellStyle() | SWT.RESIZE);
    _inputFilter = inputFilter;
    _inputClasses = inputClasses;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(VolumeDialogLabel.getString(VolumeDialogLabel._SELECT_FEATURE_DIALOG_TITLE));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    // The dialog area becomes a two-column grid: the label spans both columns, the tree takes the
    // first column and the button pane the second.
    Composite composite = (Composite) super.createDialogArea(parent);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
    GridLayout thegrid = new GridLayout(2, false);
    composite.setLayout(thegrid);
    // Define the Layout
    GridData thedata = new GridData(SWT.FILL, SWT.FILL, true, true);
    // Preferred size of 400 by 600 pixels; the FILL data with both grab flags lets the area grow
    // when the shell is resized.
    thedata.widthHint = 400;
    thedata.heightHint = 600;
    composite.setLayoutData(thedata);

    // Instructions
    String label = VolumeDialogLabel.getString(VolumeDialogLabel._SELECT_FEATURE_DIALOG_DESC);
    PTWidgetTool.createLabel(composite, label, 2);

    // Create the tree viewer as a tree of checkboxes
    _cbtrvViewer = new ContainerCheckedTreeViewer(composite, 2176);
    // In a ContainerCheckedTreeViewer, checking a parent checks all its children and a partly
    // checked parent shows as checked and grayed; buildRetainedClasses relies on that gray state.
    _cbtrvViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    _cbtrvViewer.setContentProvider(new PacSchemaContentProvider());
    _cbtrvViewer.setLabelProvider(new PacSchemaLabelProvider());
    _cbtrvViewer.setSorter(new PacSchemaViewerSorter());
    _cbtrvViewer.addCheckStateListener(new ICheckStateListener() {
      public void checkStateChanged(CheckStateChangedEvent event) {
        handleCheckedStateChanged();
      }
    });

    // Check all and uncheck all buttons
    Composite buttonPane = PTWidgetTool.createComposite(composite, 1, false);
    // VERTICAL_ALIGN_BEGINNING keeps the buttons at the top of the second column, next to the
    // tree.
    buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

    String pbLabel = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
    _pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
    _pbAll.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // Checking the root items is enough: the container viewer carries the check down to every
        // descendant.
        _cbtrvViewer.setCheckedElements(getSchemaItems().toArray());
      }
    });
    pbLabel = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
    _pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
    _pbNone.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // An empty array leaves no element checked, grayed parents included.
        _cbtrvViewer.setCheckedElements(new Object[0]);
      }
    });
    // Set the input of the viewer
    setInput();
    // Set-up the initial check-state of the tree
    setupData();
    // setupData runs after setInput because it sets check states on the items setInput has just
    // handed to the viewer.
    return composite;
  }

  /**
   * @return the help context ID of the dialog.
   */
  private String getContextId() {
    return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
  }

  /**
   * Set the schema items as input of the viewer.
   */
  private void setInput() {
    // Both calls go through getSchemaItems, so the first builds and caches the tree and the second
    // reuses the same list.
    _cbtrvViewer.setInput(getSchemaItems());
    // The list is never empty because Element is among the internal classes and always becomes a
    // root; get(0) is the root created first, reached by the earliest type in the combined array.
    _cbtrvViewer.setExpandedState(getSchemaItems().get(0), true);
  }

  /**
   * Set-up the initial data.
   */
  private void setupData() {
    // Index the displayed class items by name
    Map<String, PacSchemaItem> displayedClassItems = new HashMap<String, PacSchemaItem>();
    // Only root items are walked here; buildDisplayedClassItems descends to the nested class
    // items.
    for (PacSchemaItem schemaItem : getSchemaItems()) {
      if (schemaItem.getKind() == SchemaItemKind._CLASS) {
        buildDisplayedClassItems(schemaItem, displayedClassItems);
      }
    }

    if (_inputFilter != null) {
      PacSchemaItem classItem;
      // Retained class names that match no displayed class item are skipped without notice.
      for (PacClass retainedClass : _inputFilter.getRetainedClasses()) {
        classItem = displayedClassItems.get(retainedClass.getName());
        if (classItem != null) {
          Set<String> retainedFeatures = new HashSet<String>();
          for (PacFeature retainedFeature : retainedClass.getRetainedFeatures()) {
            retainedFeatures.add(retainedFeature.getName());
          }
          // A retained class without listed features stands for the whole class, the same form
          // buildRetainedFeatures writes. Checking the class item checks all its children in the
          // container viewer. When a subclass is listed on its own, the class was grayed with all
          // its features checked: only those are checked, and each subclass keeps its own entry.
          if (retainedFeatures.size() > 0 || hasRetainedSubClass(classItem)) {
            // Only feature items are checked one by one; nested class items are left alone and get
            // their state from their own filter entry.
            for (PacSchemaItem featureItem : classItem.getChildren()) {
              if (featureItem.getKind() == SchemaItemKind._ATTRIBUTE || featureItem.getKind() == SchemaItemKind._AGGREGATION
                  || featureItem.getKind() == SchemaItemKind._COMPOSITION) {
                // An empty set means every feature: a class listed with no features but with a
                // listed subclass gets all its features checked, while one listed with features A
                // and B gets only those two.
                if (retainedFeatures.size() == 0 || retainedFeatures.contains(featureItem.getName())) {
                  _cbtrvViewer.setChecked(featureItem, true);
                }
              }
            }
          } else {
            // Checking the class item itself checks its whole subtree, nested subclasses included.
            _cbtrvViewer.setChecked(classItem, true);
          }
        }
      }
    } else {
      // With no input filter every root is checked, which checks the whole tree.
      _cbtrvViewer.setCheckedElements(getSchemaItems().toArray());
    }
  }

  /**
   * Tells whether a subclass below the class item is listed on its own in the input filter.
   */
  private boolean hasRetainedSubClass(PacSchemaItem classItem) {
    // Searches at any depth but follows only class children; feature children are ignored.
    for (PacSchemaItem childItem : classItem.getChildren()) {
      if (childItem.getKind() == SchemaItemKind._CLASS) {
        // Compares by name against every retained class of the input filter; only reached from the
        // branch where _inputFilter is not null.
        for (PacClass retainedClass : _inputFilter.getRetainedClasses()) {
          if (childItem.getName().equals(retainedClass.getName())) {
            return true;
          }
        }
        if (hasRetainedSubClass(childItem)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Puts this class item and all nested class items into the map; the containsKey guard keeps the
   * first item seen for a name and stops a subtree from being indexed twice.
   */
  private void buildDisplayedClassItems(PacSchemaItem classItem, Map<String, PacSchemaItem> displayedClassItems) {
    if (!displayedClassItems.containsKey(classItem.getName())) {
      displayedClassItems.put(classItem.getName(), classItem);
      for (PacSchemaItem schemaItem : classItem.getChildren()) {
        if (schemaItem.getKind() == SchemaItemKind._CLASS) {
          buildDisplayedClassItems(schemaItem, displayedClassItems);
        }
      }
    }
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  protected void okPressed() {
    Shell shell = getShell();
    Display display = shell.getDisplay();
    // Wait cursor while the tree is converted; it is reset to the default before the dialog
    // closes.
    shell.setCursor(display.getSystemCursor(SWT.CURSOR_WAIT));
    // A fresh filter on each OK, so no earlier content is merged in.
    _editedFilter = PacbaseFactory.eINSTANCE.createPacFilter();
    Object input = _cbtrvViewer.getInput();
    // The viewer input is the root list set by setInput; the instanceof test guards the unchecked
    // cast below.
    if (input instanceof List<?>) {
      @SuppressWarnings("unchecked")
      List<PacSchemaItem> schemaItems = (List<PacSchemaItem>) input;
      for (PacSchemaItem schemaItem : schemaItems) {
        buildRetainedClasses(schemaItem);
      }
    }
    shell.setCursor(null);
    // Closes the dialog with OK status once _editedFilter is filled.
    super.okPressed();
  }

  /**
   * Unchecked class items are skipped with their whole subtree, since the container viewer leaves
   * a parent unchecked only when nothing below it is checked. A fully checked item becomes a class
   * entry with no features. A grayed item gets its feature subset from buildRetainedFeatures, then
   * its children are visited so each checked subclass gets its own entry.
   */
  private void buildRetainedClasses(PacSchemaItem schemaItem) {
    if (schemaItem.getKind() == SchemaItemKind._CLASS) {
      if (_cbtrvViewer.getChecked(schemaItem)) {
        if (_cbtrvViewer.getGrayed(schemaItem)) {
          PacClass retainedClass = PacbaseFactory.eINSTANCE.createPacClass();
          retainedClass.setName(schemaItem.getName());
          // For example, a class with features A, B and C where only A and B are checked yields an
          // entry listing A and B.
          buildRetainedFeatures(schemaItem, retainedClass);
          for (PacSchemaItem childItem : schemaItem.getChildren()) {
            if (schemaItem.getKind() == SchemaItemKind._CLASS) {
              // Feature children pass through as well but produce nothing, since the kind test at
              // the top only accepts classes.
              buildRetainedClasses(childItem);
            }
          }
        } else {
          PacClass retainedClass = PacbaseFactory.eINSTANCE.createPacClass();
          retainedClass.setName(schemaItem.getName());
          _editedFilter.getRetainedClasses().add(retainedClass);
        }
      }
    }
  }

  /**
   * Collects the checked features among the direct feature children only. No entry is added when
   * none is checked, as for a class grayed only because part of a subclass is checked.
   */
  private void buildRetainedFeatures(PacSchemaItem schemaItem, PacClass retainedClass) {
    List<PacSchemaItem> childItems = new ArrayList<PacSchemaItem>();
    for (PacSchemaItem childItem : schemaItem.getChildren()) {
      if (childItem.getKind() == SchemaItemKind._ATTRIBUTE || childItem.getKind() == SchemaItemKind._AGGREGATION
          || childItem.getKind() == SchemaItemKind._COMPOSITION) {
        childItems.add(childItem);
      }
    }
    List<PacFeature> retainedFeatures = new ArrayList<PacFeature>();
    for (PacSchemaItem childItem : childItems) {
      if (_cbtrvViewer.getChecked(childItem)) {
        PacFeature retainedFeature = PacbaseFactory.eINSTANCE.createPacFeature();
        retainedFeature.setName(childItem.getName());
        retainedFeatures.add(retainedFeature);
      }
    }
    if (retainedFeatures.size() > 0) {
      // When every feature is checked, the class was grayed by a subclass alone; the entry then
      // keeps an empty feature list, the whole-class form that setupData reads back through
      // hasRetainedSubClass.
      if (retainedFeatures.size() < childItems.size()) {
        retainedClass.getRetainedFeatures().addAll(retainedFeatures);
      }
      _editedFilter.getRetainedClasses().add(retainedClass);
    }
  }

  /**
   * Null until OK is pressed.
   */
  public PacFilter getEditedFilter() {
    return _editedFilter;
  }

  private void handleCheckedStateChanged() {
  }

  /**
   * Built once on the first call; later calls return the cached root list, so the same item
   * objects serve the viewer, the buttons and the check-state calls.
   */
  private List<PacSchemaItem> getSchemaItems() {
    if (_schemaItems == null) {
      _schemaItems = new ArrayList<PacSchemaItem>();
      Map<String, PacSchemaItem> classItems = new HashMap<String, PacSchemaItem>();
      // Input classes come first, so a root they reach is created before any root reached only
      // through the internal types.
      Class<?>[] classes = new Class<?>[_inputClasses.length + _internalClasses.length];
      System.arraycopy(_inputClasses, 0, classes, 0, _inputClasses.length);
      System.arraycopy(_internalClasses, 0, classes, _inputClasses.length, _internalClasses.length);
      // Build hierarchy
      for (Class<?> clazz : classes) {
        // Climbs the chain of first super-interfaces, creating one item per type, until it meets a
        // type already indexed: for an interface X extending Element, X gets an item and Element
        // becomes a root, and a later type extending X stops at X.
        while (!classItems.containsKey(clazz.getName())) {
          // Only these two types become roots and enter _schemaItems; every other item is reached
          // through parent links.
          if (clazz == RadicalElement.class || clazz == Element.class) {
            PacSchemaItem schemaItem = new PacSchemaItem(clazz);
            classItems.put(schemaItem.getName(), schemaItem);
            _schemaItems.add(schemaItem);
          } else if (clazz.getInterfaces().length > 0) {
            PacSchemaItem schemaItem = new PacSchemaItem(clazz);
            classItems.put(schemaItem.getName(), schemaItem);
            // Only the first super-interface is followed; any further ones play no part in the
            // hierarchy.
            clazz = clazz.getInterfaces()[0];
          } else {
            // A non-root type without interfaces ends the climb and gets no item.
            break;
          }
        }
      }
      // Each non-root item is linked to the item of its first super-interface; that lookup finds
      // no item when the climb ended at a type with no interfaces.
      for (PacSchemaItem classItem : classItems.values()) {
        Class<?> clazz = classItem.getClazz();
        if (clazz != RadicalElement.class && clazz != Element.class) {
          if (clazz.getInterfaces().length > 0) {
            Class<?> superclass = clazz.getInterfaces()[0];
            PacSchemaItem parentItem = classItems.get(superclass.getName());
            classItem.setParent(parentItem);
          }
        }
        // Roots get their feature children here too.
        buildComposition(clazz, classItem);
      }
      // Set called classes
      Set<Class<?>> allCalledClasses = new HashSet<Class<?>>();
      // Only input classes seed the walk; internal types count only when reached from them.
      for (Class<?> inputClass : _inputClasses) {
        computeCalledClasses(inputClass, classItems, allCalledClasses);
      }
      for (PacSchemaItem classItem : _schemaItems) {
        Class<?> clazz = classItem.getClazz();
        // The collected set goes to the Element root's update alone; the RadicalElement root, when
        // present, is not passed it.
        if (clazz == Element.class) {
          classItem.update(allCalledClasses);
        }
      }
    }
    return _schemaItems;
  }

  /**
   * Adds a feature child for each zero-argument method declared on the type; getDeclaredMethods
   * skips inherited methods, so a getter appears only under the type that declares it. On
   * RadicalElement subtypes a single relation must return an Element subtype, on other Element
   * subtypes a RadicalElement subtype; in both, simple types become attributes and multiple
   * getters count only when their element type is an Element subtype.
   */
  private void buildComposition(Class<?> clazz, PacSchemaItem classItem) {
    Method[] methods = clazz.getDeclaredMethods();
    for (Method method : methods) {
      if (method.getGenericParameterTypes().length <= 0) {
        // The RadicalElement test comes first, so a type that passes it never reaches the Element
        // branch; types that pass neither test get no feature children.
        if (PacSchemaItem.isChildOf(clazz, RadicalElement.class)) {
          if (PacSchemaItem.isSimpleType(method.getReturnType())) {
            PacSchemaItem attributeItem = new PacSchemaItem(method);
            attributeItem.setParent(classItem);
          } else if (PacSchemaItem.isChildOf(method.getReturnType(), Element.class)) {
            PacSchemaItem relationItem = new PacSchemaItem(method);
            relationItem.setParent(classItem);
          } else if (PacSchemaItem.isMultiple(method)) {
            if (PacSchemaItem.isChildOf(PacSchemaItem.getGenericClass(method), Element.class)) {
              PacSchemaItem relationItem = new PacSchemaItem(method);
              relationItem.setParent(classItem);
            }
          }
        } else if (PacSchemaItem.isChildOf(clazz, Element.class)) {
          if (PacSchemaItem.isSimpleType(method.getReturnType())) {
            PacSchemaItem attributeItem = new PacSchemaItem(method);
            attributeItem.setParent(classItem);
          } else if (PacSchemaItem.isChildOf(method.getReturnType(), RadicalElement.class)) {
            PacSchemaItem relationItem = new PacSchemaItem(method);
            relationItem.setParent(classItem);
          } else if (PacSchemaItem.isMultiple(method)) {
            if (PacSchemaItem.isChildOf(PacSchemaItem.getGenericClass(method), Element.class)) {
              PacSchemaItem relationItem = new PacSchemaItem(method);
              relationItem.setParent(classItem);
            }
          }
        }
      }
    }
  }

  /**
   * Depth-first walk from clazz over called classes, marking visited types in allCalledClasses;
   * marking before recursing stops cycles. A type with no item is neither marked nor followed
   * further.
   */
  private void computeCalledClasses(Class<?> clazz, Map<String, PacSchemaItem> classItems, Set<Class<?>> allCalledClasses) {
    if (!allCalledClasses.contains(clazz)) {
      Set<Class<?>> calledClasses = new HashSet<Class<?>>();
      PacSchemaItem classItem = classItems.get(clazz.getName());
      if (classItem != null) {
        allCalledClasses.add(clazz);
        calledClasses.addAll(classItem.getCalledClasses());
        // Subclasses are marked at once and their called classes followed, while superclasses only
        // contribute their called classes and stay unmarked unless reached later.
        for (PacSchemaItem schemaSubclass : classItem.getSubclasses()) {
          allCalledClasses.add(schemaSubclass.getClazz());
          calledClasses.addAll(schemaSubclass.getCalledClasses());
        }
        for (PacSchemaItem schemaSuperclass : classItem.getSuperclasses()) {
          calledClasses.addAll(schemaSuperclass.getCalledClasses());
        }
      }
      for (Class<?> calledClass : calledClasses) {
        computeCalledClasses(calledClass, classItems, allCalledClasses);
      }
    }
  }
}
