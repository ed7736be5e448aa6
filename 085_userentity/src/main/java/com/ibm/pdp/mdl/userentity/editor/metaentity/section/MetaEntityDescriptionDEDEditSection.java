/*
 * Edits one data element description chosen elsewhere on the meta-entity page: its name, label,
 * simple type, initial value and type-specific settings. handleTableSelectionChanged stores the
 * choice in _eLocalObject and calls refresh. refresh's update fills the fixed fields, and
 * updateSpecificComposite rebuilds the type-specific group from scratch. Edits come back through
 * focus-loss, button and table callbacks; each picks an owner, an EMF feature and a value for the
 * inherited set, add, remove or move command helpers, then usually refreshes the page's tree. The
 * static types list fixes the type combo's item order. Reference types pass a
 * UserEntityReferenceConstraint between handlers through the "constraint" data slot of
 * _tblUERefTargets.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.IPTHyperlinkListener;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.tool.PTHyperlink;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.FloatCapacityValues;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringCaseValues;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.TimeStampType;
import com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.kernel.widget.IPDPSimpleTableViewerListener;
import com.ibm.pdp.mdl.kernel.widget.PDPSimpleTableViewer;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.provider.TypeLabelProvider;
import com.ibm.pdp.mdl.userentity.editor.metaentity.provider.UEIntervalLabelProvider;
import com.ibm.pdp.mdl.userentity.editor.metaentity.provider.ValueLabelProvider;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPCellEditorHandler;
import com.ibm.pdp.widgets.ui.celleditor.PDPTextCellEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Section representing a a descripion of a data element type is contained in a
 *         data call.
 */
public class MetaEntityDescriptionDEDEditSection extends PTFlatPageSection implements IPTHyperlinkListener,
        IPDPSimpleTableViewerListener {

    /**
     * One row of the reference-target check table. name is either an enumerator's name or a
     * lower-cased class name from getOtherFacetTypes. object is the enumerator
     * (ReferenceTypeValues, PacReferenceTypeValues or another kind) or the contributor's display
     * name. The check listener chooses the kind of constraint from the runtime class of object and
     * falls back to matching on name.
     */
    public static class RelationTarget {
        public String name;
        public Object object;
    }

    /**
     * Fixed fields built once in createClient; update copies the model into them and
     * handleFocusLost writes them back.
     */
    private Text _txtName;
    private Text _txtLabel;
    private Combo _typeCombo;
    private Label _lblInitialValue;
    private Text _txtInitialValue;

    /**
     * Holds every type-specific widget. updateSpecificComposite disposes it and builds a new one
     * each time the model is copied into the view. The fields below are reassigned only by the
     * branch that builds them, so after a rebuild for another type some of them still refer to
     * widgets from an earlier build.
     */
    private Composite _specificComposite = null;
    /**
     * Check table listing the possible reference targets; its row order matches the valuesList
     * built in updateSpecificComposite.
     */
    private TableViewer _tblRefTargets;
    /**
     * List of meta-entity names for a USER_ENTITY reference constraint. The constraint itself is
     * stored under the "constraint" data key of this viewer, so add, remove and the check
     * listeners can reach it.
     */
    private TableViewer _tblUERefTargets;
    /**
     * Detail fields for the interval selected in _tblIntervals; they edit the interval's min and
     * max Value objects, not the interval.
     */
    private Text _txtIntMinValue;
    private Text _txtIntMaxValue;
    private Text _txtIntMinValueLabel;
    private Text _txtIntMaxValueLabel;
    /**
     * Inclusion check buttons for the selected interval's bounds, handled in handleButtonSelected.
     */
    private Button _btIntMinValue;
    private Button _btIntMaxValue;
    /**
     * Check button bound to the ReferenceType's constraint flag.
     */
    private Button _btRelConstraintType;

    /**
     * Holds the interval detail fields; stays hidden and disabled until an interval is selected.
     */
    Composite _intervalsComposite = null;

    /**
     * Shared by StringType and ByteStringType; handleFocusLost picks the feature from the current
     * type.
     */
    private Text _txtMaxLengthValue;
    /**
     * Items follow StringCaseValues.VALUES order, so its selection index indexes that list
     * directly.
     */
    private Combo _cbStringCaseCombo;

    /**
     * Min and max for IntegerType, DecimalType and TimeStampType; each of those types has its own
     * feature.
     */
    private Text _txtMinValue;
    private Text _txtMaxValue;
    /**
     * Items follow FloatCapacityValues.VALUES order.
     */
    private Combo _cbFloatCapCombo;

    private Text _txtDateFormat;

    private TableViewer _tblAllowedValue;
    private TableViewer _tblIntervals;
    /**
     * Hyperlink to a data element. It is created only for reference types while the preferred
     * facet is the one isCurrentPacbaseFacet checks.
     */
    private PTHyperlink _rtDeLinkComposite;

    /**
     * The description being edited. It is null unless the last page selection was a single
     * DataCall holding a DataElementDescription, or a DataElementDescription itself. refresh
     * collapses the section while it is null, and most handlers return early.
     */
    private DataElementDescription _eLocalObject = null;

    /**
     * Label provider for _tblUERefTargets. Every row gets the facet's "metaentity" image. The text
     * is the element's toString, which for the String names added to a
     * UserEntityReferenceConstraint is the name itself.
     */
    private static class UEMELabelProvider implements ITableLabelProvider {
        private PTEditorData _editorData;

        public UEMELabelProvider(PTEditorData editorData) {
            _editorData = editorData;
        }

        /**
         * Listener registration and disposal do nothing because the provider keeps no listeners of
         * its own. isLabelProperty always answers false, so property-based updates never trigger a
         * relabel.
         */
        public void addListener(ILabelProviderListener arg0) {
        }

        public void dispose() {
        }

        public boolean isLabelProperty(Object arg0, String arg1) {
            return false;
        }

        public void removeListener(ILabelProviderListener arg0) {
        }

        /**
         * The column index is ignored; every column of every row uses the same image.
         */
        public Image getColumnImage(Object arg0, int arg1) {
            return _editorData.getElement().getFacet().getImage("metaentity");
        }

        public String getColumnText(Object element, int arg1) {
            return element.toString();
        }
    }

    /**
     * Cell modifier for the allowed-values table. The property keys "value" and "label" are the
     * names given to the second and third columns in updateSpecificComposite.
     */
    private static class AllowedValuesCellModifier extends PDPAbstractCellModifier {
        PTFlatPageSection _section = null;

        public AllowedValuesCellModifier(ColumnViewer viewer, PTFlatPageSection section) {
            super(viewer);
            _section = section;
        }

        /**
         * Edits are refused when the editor is read-only, and for any other property such as the
         * empty key of the first column.
         */
        public boolean canModifyValue(Object element, String property) {
            if (!_section.getEditorData().isEditable()) {
                return false;
            }
            if (property.equals("value") || property.equals("label")) {
                return true;
            }
            return false;
        }

        /**
         * Any property other than "value" reads the label.
         */
        public Object getElementValue(Object element, String property) {
            if (property.equals("value")) {
                return ((Value) element).getValue();
            } else {
                return ((Value) element).getLabel();
            }
        }

        /**
         * The edited value is converted to its String form before the change, and the row is
         * passed to setCommand as an Entity. The tree refresh goes through the page's
         * _dataCallTreeSection, so the section must sit on a MetaEntityDescriptionPage.
         */
        public void setElementValue(Object element, String property, Object value) {
            EStructuralFeature feature = null;

            Object object = value.toString();
            if (property.equals("value")) {
                feature = KernelPackage.eINSTANCE.getValue_Value();
            } else {
                feature = KernelPackage.eINSTANCE.getValue_Label();
            }
            _section.setCommand((Entity) element, feature, object);
            MetaEntityDescriptionPage page = (MetaEntityDescriptionPage) _section.getPage();

            page._dataCallTreeSection.refreshTree();
        }
    }

    public MetaEntityDescriptionDEDEditSection(PTEditorData editorData) {
        super(editorData);
        synchronize();
        setHeaderText(UserEntityMessage._META_ENTITY_DED_SECTION_HEADER);

        // The description message is formatted with a single argument, the display type of the
        // edited element's facet.
        PTFacet facet = _editorData.getElement().getFacet();
        String[] values = { editorData.getDisplayType(facet) };
        String vDescription = UserEntityMessage.getString(UserEntityMessage._META_ENTITY_DED_SECTION_DESCRIPTION, values);
        setDescription(vDescription);
    }

    @Override
    protected Composite createClient(Composite parent) {
        // Builds the fixed part of the section: a two-column grid with label/field rows for name,
        // label, type and initial value. Texts commit through the inherited focus listener into
        // handleFocusLost. The type combo commits only when it loses focus, through
        // handleComboFocusLost. updateSpecificComposite later adds the type-specific group below
        // these rows, spanning both columns.
        _mainComposite = fWf.createComposite(parent);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 10;
        gridLayout.horizontalSpacing = 6;
        _mainComposite.setLayout(gridLayout);
        fWf.createLabel(_mainComposite, PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
        _txtName = createText(_mainComposite, 1);
        addFocusListener(_txtName);
        fWf.createLabel(_mainComposite, PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
        _txtLabel = createText(_mainComposite, 1);
        addFocusListener(_txtLabel);
        fWf.createLabel(_mainComposite, KernelEditorLabel._DE_TYPE);
        _typeCombo = PTWidgetTool.createCombo(_mainComposite, 1);
        // getTypes also fills the static types list, which later code indexes with the combo's
        // selection index.
        _typeCombo.setItems(getTypes());
        addSelectionListener(_typeCombo);
        _typeCombo.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                handleComboFocusLost(e);
            }

            @Override
            public void focusGained(FocusEvent e) {
            }
        });
        _lblInitialValue = fWf.createLabel(_mainComposite, UserEntityMessage._INITIAL_VALUE);
        _txtInitialValue = createText(_mainComposite, 1);
        addFocusListener(_txtInitialValue);
        fWf.paintBordersFor(_mainComposite);
        // Fills the fields, or collapses the section while nothing is selected.
        refresh();
        return (_mainComposite);
    }

    /**
     * Concrete kernel classes below SimpleType. The list is built on first use and shared by every
     * instance; position i here is item i of every type combo.
     */
    private static List<EClass> types = null;

    /**
     * Builds types on first call by scanning KernelPackage for concrete EClasses whose supertypes
     * include one named like SimpleType. Each class is then mapped to its display label through
     * UserEntityMessage's map, keyed by the upper-cased class name; a class named "StringType"
     * looks up "STRINGTYPE". The array keeps the list order, which lets handleComboFocusLost and
     * update translate between combo index and EClass.
     */
    private String[] getTypes() {
        if (types == null) {
            types = new ArrayList<EClass>();
            for (EClassifier eClassifier : KernelPackage.eINSTANCE.getEClassifiers()) {
                if (eClassifier instanceof EClass) {
                    EClass eClass = (EClass) eClassifier;
                    if (!eClass.isAbstract()) {
                        for (EClass eSuperClass : eClass.getEAllSuperTypes()) {
                            // Compares by simple name rather than by EClass identity, so any
                            // supertype called SimpleType qualifies.
                            if (SimpleType.class.getSimpleName().equals(eSuperClass.getName())) {
                                types.add(eClass);
                            }
                        }
                    }
                }
            }
        }
        String[] values = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            values[i] = UserEntityMessage.getMap().get(types.get(i).getName().toUpperCase());
        }
        return values;
    }

    @Override
    protected void handleFocusLost(FocusEvent e) {

        // Re-entrancy guard on the base-class flag: a focus-lost event that arrives while one is
        // being handled is dropped. Every return path below clears the flag, so any new early
        // return must do the same or all later edits would be ignored.
        if (_inFocusLost) {
            return;
        }
        _inFocusLost = true;
        EStructuralFeature feature = null;
        // Default owner is the description itself; branches that edit the type or an interval
        // bound replace it.
        EObject owner = _eLocalObject;
        Object value = null;

        String newText = null;
        boolean needRefreshTree = false;
        boolean needRefreshInterval = false;
        // Nothing is selected, so there is nothing to write.
        if (_eLocalObject == null) {
            _inFocusLost = false;
            return;
        }

        if (e.widget == _txtName) {
            needRefreshTree = true;
            newText = _txtName.getText().trim();
            if (!newText.equals(convertNull(_eLocalObject.getName()))) {
                feature = KernelPackage.eINSTANCE.getDataDescription_Name();
                value = new String(newText);
            }
        } else if (e.widget == _txtLabel) {
            needRefreshTree = true;
            newText = _txtLabel.getText().trim();
            if (!newText.equals(convertNull(_eLocalObject.getLabel()))) {
                feature = KernelPackage.eINSTANCE.getDataDescription_Label();
                value = new String(newText);
            }
        } else if (e.widget == _txtInitialValue) {
            // The initial value is replaced by a fresh Value rather than edited in place. When
            // there is no initial value yet, one is always created, even if the field is empty.
            if (_eLocalObject != null) {
                needRefreshTree = true;
                newText = _txtInitialValue.getText().trim();
                if (_eLocalObject.getInitialValue() == null
                        || !newText.equals(convertNull(_eLocalObject.getInitialValue().getValue()))) {
                    feature = KernelPackage.eINSTANCE.getDataElementDescription_InitialValue();
                    value = KernelFactory.eINSTANCE.createValue();
                    ((Value) value).setValue(newText);
                }
            }
        } else if (e.widget == _txtMaxLengthValue) {
            needRefreshTree = true;
            newText = _txtMaxLengthValue.getText().trim();
            // For max length the current type decides the feature. StringType uses its own
            // feature, and every other type is cast to ByteStringType, the only other type that
            // builds this field.
            if (_eLocalObject.getType() instanceof StringType) {
                StringType stringType = (StringType) _eLocalObject.getType();
                if (!newText.equals(convertNull(stringType.getMaxLength()))) {
                    feature = KernelPackage.eINSTANCE.getStringType_MaxLength();
                    owner = _eLocalObject.getType();
                    // Text that is not an integer, such as "12a", leaves the model and the field
                    // unchanged and returns after clearing the guard.
                    try {
                        value = Integer.parseInt(newText);
                    } catch (NumberFormatException nfe) {
                        _inFocusLost = false;
                        return;
                    }
                }
            } else {
                ByteStringType byteStringType = (ByteStringType) _eLocalObject.getType();
                if (!newText.equals(convertNull(byteStringType.getMaxLength()))) {
                    feature = KernelPackage.eINSTANCE.getByteStringType_MaxLength();
                    owner = _eLocalObject.getType();
                    try {
                        value = Integer.parseInt(newText);
                    } catch (NumberFormatException nfe) {
                        _inFocusLost = false;
                        return;
                    }
                }
            }
        } else if ((e.widget == _txtIntMinValue) || (e.widget == _txtIntMaxValue) || (e.widget == _txtIntMinValueLabel)
                || (e.widget == _txtIntMaxValueLabel)) {
            // Interval fields act only when exactly one interval row is selected; otherwise
            // nothing is written. The values and labels live on the interval's min and max Value
            // objects, which become the owner.
            if (_tblIntervals.getTable().getSelectionCount() == 1) {
                IStructuredSelection selection = (IStructuredSelection) _tblIntervals.getSelection();
                Interval interval = (Interval) selection.getFirstElement();
                if (e.widget == _txtIntMinValue) {
                    newText = _txtIntMinValue.getText();
                    if (!newText.equals(convertNull(interval.getMinValue().getValue()))) {
                        value = _txtIntMinValue.getText();
                        feature = KernelPackage.eINSTANCE.getValue_Value();
                        owner = interval.getMinValue();
                    }
                } else if (e.widget == _txtIntMaxValue) {
                    newText = _txtIntMaxValue.getText();
                    if (!newText.equals(convertNull(interval.getMaxValue().getValue()))) {
                        value = _txtIntMaxValue.getText();
                        feature = KernelPackage.eINSTANCE.getValue_Value();
                        owner = interval.getMaxValue();
                    }
                } else if (e.widget == _txtIntMinValueLabel) {
                    newText = _txtIntMinValueLabel.getText();
                    if (!newText.equals(convertNull(interval.getMinValue().getLabel()))) {
                        value = _txtIntMinValueLabel.getText();
                        feature = KernelPackage.eINSTANCE.getValue_Label();
                        owner = interval.getMinValue();
                    }
                } else {
                    newText = _txtIntMaxValueLabel.getText();
                    if (!newText.equals(convertNull(interval.getMaxValue().getLabel()))) {
                        value = _txtIntMaxValueLabel.getText();
                        feature = KernelPackage.eINSTANCE.getValue_Label();
                        owner = interval.getMaxValue();
                    }
                }
                // Both flags are set even when nothing changed, but they are only read when a
                // feature was chosen.
                needRefreshInterval = true;
                needRefreshTree = true;
            }
        } else if (e.widget == _txtMinValue) {
            needRefreshTree = true;
            newText = _txtMinValue.getText();
            // Each of the three range-capable types has its own min feature. For any other type
            // the feature stays null and nothing is written.
            if (_eLocalObject.getType() instanceof DecimalType) {
                if (!newText.equals(convertNull(((DecimalType) _eLocalObject.getType()).getMinValue()))) {
                    owner = _eLocalObject.getType();
                    value = _txtMinValue.getText();
                    feature = KernelPackage.eINSTANCE.getDecimalType_MinValue();
                }
            } else if (_eLocalObject.getType() instanceof IntegerType) {
                if (!newText.equals(convertNull(((IntegerType) _eLocalObject.getType()).getMinValue()))) {
                    owner = _eLocalObject.getType();
                    value = _txtMinValue.getText();
                    feature = KernelPackage.eINSTANCE.getIntegerType_MinValue();
                }
            } else if (_eLocalObject.getType() instanceof TimeStampType) {
                if (!newText.equals(convertNull(((TimeStampType) _eLocalObject.getType()).getMinValue()))) {
                    owner = _eLocalObject.getType();
                    value = _txtMinValue.getText();
                    feature = KernelPackage.eINSTANCE.getTimeStampType_MinValue();
                }
            }
        } else if (e.widget == _txtMaxValue) {
            needRefreshTree = true;
            newText = _txtMaxValue.getText();
            // Same pattern as the minimum, using the max features.
            if (_eLocalObject.getType() instanceof DecimalType) {
                if (!newText.equals(convertNull(((DecimalType) _eLocalObject.getType()).getMaxValue()))) {
                    owner = _eLocalObject.getType();
                    value = _txtMaxValue.getText();
                    feature = KernelPackage.eINSTANCE.getDecimalType_MaxValue();
                }
            } else if (_eLocalObject.getType() instanceof IntegerType) {
                if (!newText.equals(convertNull(((IntegerType) _eLocalObject.getType()).getMaxValue()))) {
                    owner = _eLocalObject.getType();
                    value = _txtMaxValue.getText();
                    feature = KernelPackage.eINSTANCE.getIntegerType_MaxValue();
                }
            } else if (_eLocalObject.getType() instanceof TimeStampType) {
                if (!newText.equals(convertNull(((TimeStampType) _eLocalObject.getType()).getMaxValue()))) {
                    owner = _eLocalObject.getType();
                    value = _txtMaxValue.getText();
                    feature = KernelPackage.eINSTANCE.getTimeStampType_MaxValue();
                }
            }
        } else if (e.widget == _txtDateFormat) {
            needRefreshTree = true;
            newText = _txtDateFormat.getText();
            // Only a DateTimeType has a format; the text is stored untrimmed.
            if (_eLocalObject.getType() instanceof DateTimeType) {
                if (!newText.equals(convertNull(((DateTimeType) _eLocalObject.getType()).getFormat()))) {
                    owner = _eLocalObject.getType();
                    value = newText;
                    feature = KernelPackage.eINSTANCE.getDateTimeType_Format();
                }
            }
        }

        // Single commit point. No feature means the field matched the model, the widget had no
        // matching branch or the input was rejected.
        if (feature != null) {
            setCommand(owner, feature, value);
            if (needRefreshTree) {
                MetaEntityDescriptionPage page = (MetaEntityDescriptionPage) getPage();
                page._dataCallTreeSection.refreshTree();
            }

            if (needRefreshInterval) {
                _tblIntervals.refresh();
            }
        }
        _inFocusLost = false;

    }

    @Override
    protected void handleTableSelectionChanged(SelectionChangedEvent e) {
        // Two kinds of event arrive here. A selection in _tblIntervals fills the interval detail
        // fields from the first selected interval, using empty text for a missing bound, and shows
        // the detail composite; an empty selection clears and hides it. Any other source is
        // treated as a page selection: it becomes the edited description and the whole section is
        // refreshed.
        if (e.getSource() == _tblIntervals) {
            IStructuredSelection selection = (IStructuredSelection) e.getSelection();
            Interval interval = (Interval) selection.getFirstElement();
            if (interval != null) {
                _txtIntMaxValue.setText(interval.getMaxValue() == null ? "" : interval.getMaxValue().getValue());
                _txtIntMinValue.setText(interval.getMinValue() == null ? "" : interval.getMinValue().getValue());
                _txtIntMaxValueLabel.setText(interval.getMaxValue() == null ? "" : interval.getMaxValue().getLabel());
                _txtIntMinValueLabel.setText(interval.getMinValue() == null ? "" : interval.getMinValue().getLabel());
                _btIntMaxValue.setSelection(interval.isMaxValueIncluded());
                _btIntMinValue.setSelection(interval.isMinValueIncluded());
                // The details are shown for a read-only editor too, but enabled only when editing
                // is allowed.
                if (_editorData.isEditable()) {
                    _intervalsComposite.setEnabled(true);
                }
                _intervalsComposite.setVisible(true);
            } else {
                _txtIntMaxValue.setText("");
                _txtIntMinValue.setText("");
                _txtIntMaxValueLabel.setText("");
                _txtIntMinValueLabel.setText("");
                _btIntMaxValue.setSelection(false);
                _btIntMinValue.setSelection(false);
                _intervalsComposite.setEnabled(false);
                _intervalsComposite.setVisible(false);
            }
        } else {
            Object selectedObject = null;
            IStructuredSelection selection = (IStructuredSelection) e.getSelection();
            // A multi-selection leaves selectedObject null, so the section collapses as if nothing
            // were selected.
            if (selection.size() == 1) {
                selectedObject = selection.getFirstElement();
            }
            _eLocalObject = null;
            // A DataCall counts only when its description is a DataElementDescription; any other
            // description also leaves _eLocalObject null.
            if (selectedObject instanceof DataCall) {
                DataCall dataCall = (DataCall) selectedObject;
                if (dataCall.getDataDescription() instanceof DataElementDescription) {
                    _eLocalObject = (DataElementDescription) ((DataCall) selectedObject).getDataDescription();
                }
            } else if (selectedObject instanceof DataElementDescription)
                _eLocalObject = (DataElementDescription) selectedObject;
            refresh();

        }
    }

    @Override
    protected void enableFields(boolean enabled) {
        // enabled comes from the caller and editable from the editor data, so a field can be
        // enabled but not editable. The initial value is disabled and blanked when nothing is
        // selected or the type is a ReferenceType or ByteStringType. The type combo follows
        // editability only.
        boolean editable = _editorData.isEditable();
        _txtName.setEnabled(enabled);
        _txtLabel.setEnabled(enabled);
        _txtName.setEditable(editable);
        _txtLabel.setEditable(editable);
        if (_eLocalObject != null) {
            // Keeps the combo on the current type. An EClass missing from types gives -1, which
            // SWT's Combo.select ignores.
            _typeCombo.select(types.indexOf(_eLocalObject.getType().eClass()));
        }
        if (_eLocalObject == null || _eLocalObject.getType() instanceof ReferenceType
                || _eLocalObject.getType() instanceof ByteStringType) {
            _txtInitialValue.setEnabled(false);
            _lblInitialValue.setEnabled(false);
            _txtInitialValue.setEditable(false);
            _txtInitialValue.setText("");
        } else {
            _txtInitialValue.setEnabled(enabled);
            _lblInitialValue.setEnabled(enabled);
            _txtInitialValue.setEditable(editable);
        }
        _typeCombo.setEnabled(editable);
    }

    @Override
    public void refresh() {
        // update runs only for a selected description. The section collapses when there is none,
        // and the scroll thumb is refreshed when it is expanded. enable is then called with the
        // same condition, so fields are disabled while collapsed.
        if (_eLocalObject instanceof DataElementDescription) {
            update();
        }

        boolean collapsed = !(_eLocalObject instanceof DataElementDescription);
        setCollapsed(collapsed);
        if (!collapsed) {
            getPage().refreshScrollThumb();
        }
        boolean enabled = false;
        if (_eLocalObject instanceof DataElementDescription) {
            enabled = true;
        }
        enable(enabled);
    }

    /**
     * Commits the three combos when they lose focus; unlike handleFocusLost there is no
     * re-entrancy guard. For the type combo, a new SimpleType is created through the factory of
     * the chosen EClass's package. Nothing happens when it has the same Java class as the current
     * type. Otherwise a new DataElementDescription carrying only the name, label and new type is
     * set on the container, so allowed values, intervals and the initial value are not carried
     * over.
     */
    protected void handleComboFocusLost(FocusEvent e) {
        if (_eLocalObject == null) {
            return;
        }
        Object value = null;
        EObject eObject = null;
        EStructuralFeature feature = null;
        boolean needRefreshTree = false;

        if (e.widget == _typeCombo) {

            // Index -1 means no item is selected, for example when the current type is missing
            // from types, and then no change is made.
            if (_typeCombo.getSelectionIndex() >= 0) {
                eObject = _eLocalObject.eContainer();
                EClass typeClass = types.get(_typeCombo.getSelectionIndex());
                EPackage ePackage = (EPackage) typeClass.eContainer();
                EFactory eFactory = ePackage.getEFactoryInstance();
                // The instance is first only compared by class, and then becomes the new
                // description's type.
                SimpleType type = (SimpleType) eFactory.create(typeClass);
                if (type.getClass() == _eLocalObject.getType().getClass()) {
                    return;
                }
                DataElementDescription dataElementDescription = KernelFactory.eINSTANCE
                        .createDataElementDescription();
                dataElementDescription.setType(type);
                dataElementDescription.setName(_eLocalObject.getName());
                dataElementDescription.setLabel(_eLocalObject.getLabel());
                // The feature depends on the container: the DataCall feature for a description
                // under a data call, the DataDefinition feature for any other container.
                if (_eLocalObject.eContainer() instanceof DataCall) {
                    feature = KernelPackage.eINSTANCE.getDataCall_DataDescription();
                } else {
                    feature = KernelPackage.eINSTANCE.getDataDefinition_DataDescription();
                }
                value = dataElementDescription;
            }
        } else if (e.widget == _cbStringCaseCombo) {
            needRefreshTree = true;
            if (_cbStringCaseCombo.getSelectionIndex() >= 0) {
                eObject = _eLocalObject.getType();
                feature = KernelPackage.eINSTANCE.getStringType_Case();
                // The combo index indexes StringCaseValues.VALUES directly because loadCombo added
                // the items in that order; selecting item 2 writes VALUES.get(2).
                value = StringCaseValues.VALUES.get(_cbStringCaseCombo.getSelectionIndex());
            }
        } else if (e.widget == _cbFloatCapCombo) {
            // Float capacity changes do not refresh the tree.
            if (_cbFloatCapCombo.getSelectionIndex() >= 0) {
                eObject = _eLocalObject.getType();
                feature = KernelPackage.eINSTANCE.getFloatType_Capacity();
                value = FloatCapacityValues.VALUES.get(_cbFloatCapCombo.getSelectionIndex());
            }

        }

        if (feature != null) {
            setCommand(eObject, feature, value);
            MetaEntityDescriptionPage page = (MetaEntityDescriptionPage) getPage();
            // A type change refreshes every section of the page, because a new description object
            // was set on the container. The other combos refresh only the tree, and only when they
            // asked for it.
            if (e.widget == _typeCombo) {
                page.refreshSections();
            } else if (needRefreshTree) {
                page._dataCallTreeSection.refreshTree();
            }
        }
    }

    @Override
    protected void handleButtonSelected(SelectionEvent e) {
        // Handles the interval inclusion check buttons and the relation constraint check button;
        // each value written is the button's new boolean selection.
        EStructuralFeature feature = null;
        EObject owner = null;
        Object value = null;

        if ((e.widget == _btIntMaxValue) || (e.widget == _btIntMinValue)) {
            // As with the interval text fields, the inclusion flags are written only when exactly
            // one interval is selected, and the interval itself is the owner.
            if (_tblIntervals.getTable().getSelectionCount() == 1) {
                IStructuredSelection selection = (IStructuredSelection) _tblIntervals.getSelection();
                Interval interval = (Interval) selection.getFirstElement();
                owner = interval;
                if (e.widget == _btIntMaxValue) {
                    value = _btIntMaxValue.getSelection();
                    feature = KernelPackage.eINSTANCE.getInterval_MaxValueIncluded();
                } else {
                    value = _btIntMinValue.getSelection();
                    feature = KernelPackage.eINSTANCE.getInterval_MinValueIncluded();
                }
                setCommand(owner, feature, value);
                _tblIntervals.refresh();
            }
        } else if (e.widget == _btRelConstraintType) {
            // The relation check button exists only in the reference-type layout, so the type is
            // cast to ReferenceType without a check.
            owner = (ReferenceType) _eLocalObject.getType();
            value = _btRelConstraintType.getSelection();
            feature = KernelPackage.eINSTANCE.getReferenceType_Constraint();
            setCommand(owner, feature, value);
        }
    }

    private void update() {
        // Copies the selected description into the fixed fields, rewriting each text only when it
        // differs from what the field shows. The field null checks cover the time before
        // createClient has built them. A missing type selects the first combo item, and a type
        // absent from types gives -1, which Combo.select ignores. The type-specific group is
        // rebuilt at the end.
        if (_txtName != null) {
            String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getName());
            if (!txt.equals(_txtName.getText()))
                _txtName.setText(txt);
        }
        if (_txtLabel != null) {
            String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getLabel());
            if (!txt.equals(_txtLabel.getText()))
                _txtLabel.setText(txt);
        }
        if (_typeCombo != null) {
            if (_eLocalObject.getType() != null) {
                EClass type = _eLocalObject.getType().eClass();
                _typeCombo.select(types.indexOf(type));
            } else {
                _typeCombo.select(0);
            }
        }
        if (_txtInitialValue != null) {
            String txt = (_eLocalObject != null) && (_eLocalObject.getInitialValue() != null) ? convertNull(_eLocalObject
                    .getInitialValue().getValue()) : "";
            if (!txt.equals(_txtInitialValue.getText()))
                _txtInitialValue.setText(txt);
        }
        updateSpecificComposite();
    }

    private void updateSpecificComposite() {
        // Rebuilds the type-specific group below the fixed rows from scratch. For a ReferenceType
        // it builds the target check table, the meta-entity names list and optionally the data
        // element link, then returns. For other simple types it builds a type definition group
        // and, except for ByteStringType, the allowed-values and interval editors. Both paths end
        // by collapsing and expanding the section once all new children exist.
        if (_specificComposite != null && !_specificComposite.isDisposed()) {
            _specificComposite.dispose();
        }

        if (_eLocalObject.getType() instanceof ReferenceType) {
            final ReferenceType referenceType = (ReferenceType) _eLocalObject.getType();
            // Targets are the facet's reference-type enumerators that have a display name,
            // followed by entity types contributed by other packages. The list order is the table
            // row order, which the check listener relies on when it maps a row index back to its
            // RelationTarget.
            List<Enumerator> list = Util.getFacetReferenceTypeValues(_editorData.getElement().getFacet(), false);
            final List<RelationTarget> valuesList = new ArrayList<RelationTarget>();
            for (Enumerator enumerator : list) {
                RelationTarget target = new RelationTarget();
                target.name = enumerator.getName();
                target.object = enumerator;
                if (Util.getTypeDisplayName(enumerator, _editorData.getElement().getFacet()) != null) {
                    valuesList.add(target);
                }
            }
            List<RelationTarget> others = getOtherFacetTypes(_editorData.getElement().getFacet());
            valuesList.addAll(others);

            /*
             * Creation of the specific composite for the case of a reference
             * type
             */
            _specificComposite = fWf.createGroup(_mainComposite, UserEntityMessage._DATA_ELEMENT_DESCRIPTION_DETAIL);
            GridData gridData = new GridData();
            gridData.horizontalAlignment = GridData.FILL;
            gridData.grabExcessHorizontalSpace = true;
            gridData.horizontalSpan = 2;
            _specificComposite.setLayoutData(gridData);
            GridLayout gridLayout = new GridLayout();
            // Three columns: a label, a widget, and a filler or second widget per row.
            gridLayout.numColumns = 3;
            _specificComposite.setLayout(gridLayout);

            // The data element link row appears only when the preferred facet matches
            // isCurrentPacbaseFacet; the empty Label fills the third column.
            if (isCurrentPacbaseFacet()) {
                fWf.createLabel(_specificComposite, PacbaseEditorLabel._DATA_ELEMENT_CALL);
                createLinkComposite(_specificComposite);
                updateLink();
                new Label(_specificComposite, SWT.NONE);
            }
            fWf.createLabel(_specificComposite, UserEntityMessage._RELATION_TYPE);
            _btRelConstraintType = fWf.createButton(_specificComposite, UserEntityMessage._RELATION_CONSTRAINT, SWT.CHECK);
            // Shows the type's current constraint flag; changes go through handleButtonSelected.
            _btRelConstraintType.setSelection(referenceType.isConstraint());
            _btRelConstraintType.setEnabled(_editorData.isEditable());

            addSelectionListener(_btRelConstraintType);
            fWf.createLabel(_specificComposite, "");
            // Selecting this replaces all constraints by a single ALL constraint; see its listener
            // below.
            final Button btAllType = fWf.createButton(_specificComposite, KernelDialogLabel._ALL_TYPES, SWT.CHECK);

            Label label2 = fWf.createLabel(_specificComposite, UserEntityMessage._USER_ENTITY_TYPE);
            gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
            gridData.horizontalSpan = 2;
            label2.setLayoutData(gridData);

            gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
            // Check-style, single-select table whose rows are the RelationTargets. The TableViewer
            // wrapping it is created further down, after the listeners are attached.
            final Table _tblTable = fWf.createTable(_specificComposite, SWT.CHECK | SWT.SINGLE | SWT.BORDER
                    | SWT.FULL_SELECTION);
            _tblTable.setLayoutData(gridData);
            // The names list is created with moving disabled; add and remove recognise it by
            // comparing their argument with _tblUERefTargets.
            final PDPSimpleTableViewer pdpSimpleTableViewer = createTableViewerComposite(_specificComposite, 1, false);

            /*
             * Creating the table
             */
            _tblUERefTargets = pdpSimpleTableViewer.getTableViewer();
            _tblUERefTargets.setContentProvider(new ArrayContentProvider());
            _tblUERefTargets.setLabelProvider(new UEMELabelProvider(_editorData));
            // Reacts only to check-box toggles (detail CHECK), not to plain row selection. The row
            // index picks the RelationTarget, and the class of its object decides where the
            // constraint lives. ReferenceTypeValues constraints go on the reference type,
            // PacReferenceTypeValues constraints on the type's first PacReferenceType extension,
            // and anything else on the reference type, keyed by name.
            _tblTable.addListener(SWT.Selection, new Listener() {
                public void handleEvent(Event event) {
                    if (event.detail == SWT.CHECK) {
                        boolean checked = ((TableItem) event.item).getChecked();
                        TableItem tableItem = (TableItem) event.item;
                        int ndx = _tblTable.indexOf(tableItem);
                        RelationTarget relationTarget = valuesList.get(ndx);
                        // Unchecking removes only the first matching constraint. When it is the
                        // user-entity constraint, the stored "constraint" is cleared and its names
                        // are taken off the names list.
                        if (!checked) {
                            // remove the entry corresponding to the unchecked
                            // stuff
                            if (relationTarget.object instanceof ReferenceTypeValues) {
                                ReferenceTypeValues referenceTypeValues = (ReferenceTypeValues) relationTarget.object;
                                for (Object object : referenceType.getReferenceConstraints()) {
                                    ReferenceConstraint constraint = (ReferenceConstraint) object;
                                    if (constraint.getReferenceType() == referenceTypeValues) {
                                        StructuredSelection selection = new StructuredSelection(constraint);
                                        removeCommand(referenceType,
                                                KernelPackage.eINSTANCE.getReferenceType_ReferenceConstraints(),
                                                selection);
                                        if (constraint instanceof UserEntityReferenceConstraint) {
                                            _tblUERefTargets.setData("constraint", null);
                                            _tblUERefTargets.remove(((UserEntityReferenceConstraint) constraint)
                                                    .getMetaEntityTypeNames());
                                        }
                                        break;
                                    }
                                }

                            } else {
                                if (relationTarget.object instanceof PacReferenceTypeValues) {
                                    PacReferenceTypeValues referenceTypeValues = (PacReferenceTypeValues) relationTarget.object;
                                    PacReferenceType pacReferenceType = null;
                                    for (Object object : referenceType.getExtensions()) {
                                        if (object instanceof PacReferenceType) {
                                            pacReferenceType = (PacReferenceType) object;
                                            break;
                                        }
                                    }
                                    // Without a PacReferenceType extension there is nothing to
                                    // remove.
                                    if (pacReferenceType != null) {
                                        for (Object object : pacReferenceType.getReferenceConstraints()) {
                                            PacReferenceConstraint constraint = (PacReferenceConstraint) object;
                                            if (constraint.getReferenceType() == referenceTypeValues) {
                                                StructuredSelection selection = new StructuredSelection(constraint);
                                                removeCommand(pacReferenceType,
                                                        PacbasePackage.eINSTANCE
                                                                .getPacReferenceType_ReferenceConstraints(), selection);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Other targets match on the stored type name; a row named
                                    // "foo" removes the first constraint whose reference type name
                                    // is "foo".
                                    String typeName = relationTarget.name;
                                    for (Object object : referenceType.getReferenceConstraints()) {
                                        ReferenceConstraint constraint = (ReferenceConstraint) object;
                                        if (typeName.equals(constraint.getReferenceTypeName())) {
                                            StructuredSelection selection = new StructuredSelection(constraint);
                                            removeCommand(referenceType,
                                                    KernelPackage.eINSTANCE.getReferenceType_ReferenceConstraints(),
                                                    selection);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // add the corresponding constraint
                            if (relationTarget.object instanceof ReferenceTypeValues) {
                                ReferenceTypeValues referenceTypeValues = (ReferenceTypeValues) relationTarget.object;
                                ReferenceConstraint constraint = null;
                                // A USER_ENTITY target gets the specialised constraint, which is
                                // remembered on the names viewer so later add calls can put
                                // meta-entity names on it.
                                if (referenceTypeValues == ReferenceTypeValues.USER_ENTITY) {
                                    constraint = KernelFactory.eINSTANCE.createUserEntityReferenceConstraint();
                                    _tblUERefTargets.setData("constraint", constraint);
                                } else {
                                    constraint = KernelFactory.eINSTANCE.createReferenceConstraint();
                                }
                                constraint.setReferenceType(referenceTypeValues);
                                addCommand(referenceType,
                                        KernelPackage.eINSTANCE.getReferenceType_ReferenceConstraints(), constraint);
                            } else {
                                if (relationTarget.object instanceof PacReferenceTypeValues) {
                                    PacReferenceConstraint constraint = PacbaseFactory.eINSTANCE
                                            .createPacReferenceConstraint();
                                    constraint.setReferenceType((PacReferenceTypeValues) relationTarget.object);
                                    PacReferenceType pacReferenceType = null;
                                    for (Object object : referenceType.getExtensions()) {
                                        if (object instanceof PacReferenceType) {
                                            pacReferenceType = (PacReferenceType) object;
                                            break;
                                        }
                                    }
                                    // The PacReferenceType extension is created on demand and
                                    // added straight to the type's extension list, outside
                                    // addCommand; only the new constraint goes through addCommand.
                                    if (pacReferenceType == null) {
                                        pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
                                        referenceType.getExtensions().add(pacReferenceType);
                                    }
                                    addCommand(pacReferenceType,
                                            PacbasePackage.eINSTANCE.getPacReferenceType_ReferenceConstraints(),
                                            constraint);
                                } else {
                                    // Other targets are stored by name, with no enumerator set.
                                    String typeName = relationTarget.name;
                                    ReferenceConstraint constraint = null;
                                    constraint = KernelFactory.eINSTANCE.createReferenceConstraint();
                                    constraint.setReferenceTypeName(typeName);
                                    addCommand(referenceType,
                                            KernelPackage.eINSTANCE.getReferenceType_ReferenceConstraints(), constraint);
                                }
                            }
                        }
                    }
                }
            });

            // Both states start by removing every reference constraint and every extension of the
            // type, which also drops any PacReferenceTypeExtension set through the data element
            // link. Checked then adds one constraint of type ALL and ticks every row; unchecked
            // ticks none. In both cases a remembered user-entity constraint is forgotten and its
            // names are removed from the names list.
            btAllType.addListener(SWT.Selection, new Listener() {
                public void handleEvent(Event event) {
                    if (btAllType.getSelection()) {
                        StructuredSelection selection = new StructuredSelection(referenceType
                                .getReferenceConstraints());
                        removeCommand(referenceType, KernelPackage.eINSTANCE.getReferenceType_ReferenceConstraints(),
                                selection);

                        if (!referenceType.getExtensions().isEmpty()) {
                            StructuredSelection selection1 = new StructuredSelection(referenceType.getExtensions());
                            removeCommand(referenceType, KernelPackage.eINSTANCE.getSimpleType_Extensions(), selection1);
                        }

                        ReferenceConstraint constraint = KernelFactory.eINSTANCE.createReferenceConstraint();
                        constraint.setReferenceType(ReferenceTypeValues.ALL);
                        addCommand(referenceType, KernelPackage.eINSTANCE.getReferenceType_ReferenceConstraints(),
                                constraint);
                        for (TableItem item : _tblTable.getItems()) {
                            item.setChecked(true);
                        }
                    } else {
                        StructuredSelection selection = new StructuredSelection(referenceType
                                .getReferenceConstraints());
                        removeCommand(referenceType, KernelPackage.eINSTANCE.getReferenceType_ReferenceConstraints(),
                                selection);

                        if (!referenceType.getExtensions().isEmpty()) {
                            StructuredSelection selection1 = new StructuredSelection(referenceType.getExtensions());
                            removeCommand(referenceType, KernelPackage.eINSTANCE.getSimpleType_Extensions(), selection1);
                        }

                        for (TableItem item : _tblTable.getItems()) {
                            item.setChecked(false);
                        }
                    }
                    UserEntityReferenceConstraint userEntityReferenceConstraint = (UserEntityReferenceConstraint) _tblUERefTargets
                            .getData("constraint");
                    if (userEntityReferenceConstraint != null) {
                        _tblUERefTargets.setData("constraint", null);
                        _tblUERefTargets.remove(userEntityReferenceConstraint.getMetaEntityTypeNames());
                    }
                }
            });

            // Setting the input creates one row per RelationTarget in list order, so the rows
            // exist before the check states below are restored.
            _tblRefTargets = new TableViewer(_tblTable);
            _tblRefTargets.setContentProvider(new ArrayContentProvider());
            _tblRefTargets.setLabelProvider(new TypeLabelProvider(_editorData.getElement().getFacet()));
            _tblRefTargets.setInput(valuesList);
            // Restores the check marks from the model. A constraint with no name and type ALL
            // ticks every row and ends the scan. Otherwise the first row whose enumerator is the
            // constraint's type, or whose name equals its type name, is ticked. A constraint that
            // matches no row is not shown.
            boolean isAllSelected = false;
            for (Object object : referenceType.getReferenceConstraints()) {
                ReferenceConstraint constraint = (ReferenceConstraint) object;
                if ((constraint.getReferenceTypeName() == null)
                        && (constraint.getReferenceType() == ReferenceTypeValues.ALL)) {
                    btAllType.setSelection(true);
                    isAllSelected = true;
                    for (TableItem item : _tblTable.getItems()) {
                        item.setChecked(true);
                    }
                    break;
                }
                int idx = -1;
                for (int i = 0; i < valuesList.size(); i++) {
                    RelationTarget target = valuesList.get(i);
                    if (target.object instanceof ReferenceTypeValues
                            && target.object == constraint.getReferenceType()) {
                        idx = i;
                        break;
                    }
                    if (target.name.equals(constraint.getReferenceTypeName())) {
                        idx = i;
                        break;
                    }
                }
                if (idx >= 0) {
                    _tblTable.getItem(idx).setChecked(true);
                }

            }
            // After an ALL constraint the extension constraints are not read. Otherwise the
            // constraints of the first PacReferenceType extension tick the rows holding their
            // enumerator.
            if (!isAllSelected) {
                for (Object object : referenceType.getExtensions()) {
                    if (object instanceof PacReferenceType) {
                        PacReferenceType pacReferenceType = (PacReferenceType) object;
                        for (Object object2 : pacReferenceType.getReferenceConstraints()) {
                            PacReferenceConstraint constraint = (PacReferenceConstraint) object2;
                            int idx = -1;
                            for (int i = 0; i < valuesList.size(); i++) {
                                RelationTarget target = valuesList.get(i);
                                if (target.object == constraint.getReferenceType()) {
                                    idx = i;
                                    break;
                                }
                            }
                            if (idx >= 0) {
                                _tblTable.getItem(idx).setChecked(true);
                            }
                        }
                        break;
                    }
                }
            }
            _tblTable.pack();

            // Linking the table of metaentities to the user entity type

            UserEntityReferenceConstraint constraint = null;
            // Finds the first USER_ENTITY constraint. The cast holds for constraints created by
            // the check listener above, which always uses the specialised class for that type.
            for (Object object : referenceType.getReferenceConstraints()) {
                ReferenceConstraint referenceConstraint = (ReferenceConstraint) object;
                if (referenceConstraint.getReferenceType() == ReferenceTypeValues.USER_ENTITY) {
                    constraint = (UserEntityReferenceConstraint) referenceConstraint;
                    break;
                }
            }

            // The names list is filled and made visible only when such a constraint exists and has
            // a names list; the constraint is remembered for add and remove.
            if (constraint != null && constraint.getMetaEntityTypeNames() != null) {
                pdpSimpleTableViewer.setVisible(true);
                _tblUERefTargets.setData("constraint", constraint);
                _tblUERefTargets.setInput(constraint.getMetaEntityTypeNames());
            }

            // Read-only editors keep the tables visible but disabled.
            if (!_editorData.isEditable()) {
                btAllType.setEnabled(false);
                _tblTable.setEnabled(false);
                _tblUERefTargets.getTable().setEnabled(false);
            }

            setCollapsed(true);
            setCollapsed(false);
            // Returning here keeps the simple-type widgets from being built for a reference type.
            return;
        }

        // Simple types get a one-column group. It holds a type definition group and, except for
        // byte strings, the allowed-value and interval groups.
        boolean isEditable = _editorData.isEditable();
        SimpleType type = _eLocalObject.getType();
        _specificComposite = fWf.createGroup(_mainComposite, UserEntityMessage._DATA_ELEMENT_DESCRIPTION_DETAIL);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalSpan = 2;
        _specificComposite.setLayoutData(gridData);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        _specificComposite.setLayout(gridLayout);

        // Creation of the specific composite for the case of a simple type
        Composite typeGroup = fWf.createGroup(_specificComposite, UserEntityMessage._TYPE_DEFINITION);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalSpan = 1;
        typeGroup.setLayoutData(gridData);

        if (type instanceof StringType) {
            // StringType row: max length label and field, then case label and combo, across four
            // columns.
            gridLayout = new GridLayout();
            gridLayout.numColumns = 4;
            typeGroup.setLayout(gridLayout);
            fWf.createLabel(typeGroup, KernelEditorLabel._STRING_TYPE_MAX_LENGTH);
            _txtMaxLengthValue = createText(typeGroup, 1);

            gridData = new GridData();
            gridData.horizontalAlignment = GridData.FILL;
            gridData.widthHint = 40;
            _txtMaxLengthValue.setLayoutData(gridData);
            // The integer max length is shown in decimal; handleFocusLost parses it back and
            // ignores non-numeric text.
            _txtMaxLengthValue.setText(Integer.toString(((StringType) type).getMaxLength()));
            addFocusListener(_txtMaxLengthValue);

            fWf.createLabel(typeGroup, UserEntityMessage._STRING_CASE);

            _cbStringCaseCombo = PTWidgetTool.createCombo(typeGroup);

            loadCombo(_cbStringCaseCombo, StringCaseValues.VALUES);
            // loadCombo already selected item 0. A case missing from VALUES gives indexOf -1,
            // which select ignores, so the first item stays shown.
            int index = StringCaseValues.VALUES.indexOf(((StringType) type).getCase());
            _cbStringCaseCombo.select(index);
            _cbStringCaseCombo.addFocusListener(new FocusListener() {
                @Override
                public void focusLost(FocusEvent e) {
                    handleComboFocusLost(e);
                }

                @Override
                public void focusGained(FocusEvent e) {
                }
            });

            if (!isEditable) {
                _txtMaxLengthValue.setEditable(false);
                _cbStringCaseCombo.setEnabled(false);
            }
        } else if (type instanceof IntegerType || type instanceof DecimalType || type instanceof TimeStampType) {
            // All three range-capable types share the min/max fields. Their values are held as
            // strings and written back without parsing.
            gridLayout = new GridLayout();
            gridLayout.numColumns = 4;
            typeGroup.setLayout(gridLayout);
            String minValue = "";
            String maxValue = "";
            if (type instanceof IntegerType) {
                minValue = ((IntegerType) type).getMinValue();
                maxValue = ((IntegerType) type).getMaxValue();
            } else if (type instanceof DecimalType) {
                minValue = ((DecimalType) type).getMinValue();
                maxValue = ((DecimalType) type).getMaxValue();
            } else {
                minValue = ((TimeStampType) type).getMinValue();
                maxValue = ((TimeStampType) type).getMaxValue();
            }
            fWf.createLabel(typeGroup, KernelEditorLabel._INTERVAL_MIN_VALUE);
            _txtMinValue = createText(typeGroup, 1);
            _txtMinValue.setText(minValue);
            addFocusListener(_txtMinValue);

            fWf.createLabel(typeGroup, KernelEditorLabel._INTERVAL_MAX_VALUE);
            _txtMaxValue = createText(typeGroup, 1);
            _txtMaxValue.setText(maxValue);
            addFocusListener(_txtMaxValue);

            if (!isEditable) {
                _txtMinValue.setEditable(false);
                _txtMaxValue.setEditable(false);
            }
        } else if (type instanceof FloatType) {
            gridLayout = new GridLayout();
            gridLayout.numColumns = 2;
            typeGroup.setLayout(gridLayout);
            fWf.createLabel(typeGroup, KernelEditorLabel._FLOAT_TYPE_CAPACITY);
            _cbFloatCapCombo = PTWidgetTool.createCombo(typeGroup);

            loadCombo(_cbFloatCapCombo, FloatCapacityValues.VALUES);
            // As for the string case, a capacity missing from VALUES leaves loadCombo's first item
            // selected.
            int index = FloatCapacityValues.VALUES.indexOf(((FloatType) type).getCapacity());
            _cbFloatCapCombo.select(index);
            _cbFloatCapCombo.addFocusListener(new FocusListener() {
                @Override
                public void focusLost(FocusEvent e) {
                    handleComboFocusLost(e);
                }

                @Override
                public void focusGained(FocusEvent e) {
                }
            });

            if (!isEditable) {
                _cbFloatCapCombo.setEnabled(false);
            }
        } else if (type instanceof ByteStringType) {
            // Byte strings get only a max length field. They also get no allowed values or
            // intervals below, and enableFields disables their initial value.
            gridLayout = new GridLayout();
            gridLayout.numColumns = 2;
            typeGroup.setLayout(gridLayout);
            fWf.createLabel(typeGroup, KernelEditorLabel._STRING_TYPE_MAX_LENGTH);
            _txtMaxLengthValue = createText(typeGroup, 1);

            gridData = new GridData();
            gridData.horizontalAlignment = GridData.FILL;
            gridData.widthHint = 50;
            _txtMaxLengthValue.setLayoutData(gridData);
            _txtMaxLengthValue.setText(Integer.toString(((ByteStringType) type).getMaxLength()));
            addFocusListener(_txtMaxLengthValue);

            if (!isEditable) {
                _txtMaxLengthValue.setEditable(false);
            }
        } else if (type instanceof DateTimeType) {
            gridLayout = new GridLayout();
            gridLayout.numColumns = 2;
            typeGroup.setLayout(gridLayout);
            fWf.createLabel(typeGroup, KernelEditorLabel._DATE_TIME_TYPE_FORMAT);
            _txtDateFormat = createText(typeGroup, 1);
            // A missing format leaves the field empty.
            if (((DateTimeType) type).getFormat() != null) {
                _txtDateFormat.setText(((DateTimeType) type).getFormat());
            }
            addFocusListener(_txtDateFormat);
            // Unlike the other read-only fields, this one is also disabled.
            if (!isEditable) {
                _txtDateFormat.setEnabled(false);
                _txtDateFormat.setEditable(false);
            }
        }

        // Creation of the group of allowed values for all cases but byte
        // strings
        if (!(type instanceof ByteStringType)) {
            // Allowed values: a 20-pixel first column with no title or editor, then value and
            // label columns. Their keys "value" and "label" tie the cell editors, the cell
            // modifier and PDPCellEditorHandler together.
            Composite allowedGroup = fWf.createGroup(_specificComposite,
                    KernelEditorLabel._ALLOWED_VALUE_TABTEXT);
            gridData = new GridData();
            gridData.horizontalAlignment = GridData.FILL;
            gridData.grabExcessHorizontalSpace = true;
            gridData.horizontalSpan = 1;
            allowedGroup.setLayoutData(gridData);
            gridLayout = new GridLayout();
            gridLayout.numColumns = 2;
            allowedGroup.setLayout(gridLayout);

            _tblAllowedValue = createTableViewerComposite(allowedGroup, 1, true).getTableViewer();
            _tblAllowedValue.getTable().setHeaderVisible(true);
            TableColumn column = new TableColumn(_tblAllowedValue.getTable(), SWT.NULL);
            column.setText("");
            column.setResizable(false);
            column.setWidth(20);

            column = new TableColumn(_tblAllowedValue.getTable(), SWT.NULL);
            column.setText(KernelEditorLabel.getString(KernelEditorLabel._VALUE_HEADER));
            column.setWidth(100);

            column = new TableColumn(_tblAllowedValue.getTable(), SWT.NULL);
            column.setText(KernelEditorLabel.getString(KernelEditorLabel._LABEL_HEADER));
            column.setWidth(150);

            _tblAllowedValue.setContentProvider(new ArrayContentProvider());
            _tblAllowedValue.setLabelProvider(new ValueLabelProvider(_editorData));
            // The viewer shows the description's allowed-values list; add sets the input again
            // after each addition.
            _tblAllowedValue.setInput(_eLocalObject.getAllowedValues());

            CellEditor[] cellEditors = new CellEditor[3];
            // Index 0 has no editor, so the first column cannot be edited in place.
            cellEditors[0] = null;
            cellEditors[1] = new PDPTextCellEditor(_tblAllowedValue.getTable(), "value");
            cellEditors[2] = new PDPTextCellEditor(_tblAllowedValue.getTable(), "label");
            _tblAllowedValue.setCellEditors(cellEditors);
            _tblAllowedValue.setCellModifier(new AllowedValuesCellModifier(_tblAllowedValue, this));
            // The cast requires the viewer from createTableViewerComposite to be a
            // PDPSimpleTableViewer.SimpleTableViewer.
            new PDPCellEditorHandler((PDPSimpleTableViewer.SimpleTableViewer) _tblAllowedValue, new String[] { "",
                    "value", "label" }, true, false, false, false);

            // Creation of the group of intervals
            Composite intervalGroup = fWf.createGroup(_specificComposite,
                    KernelEditorLabel._INTERVAL_TABTEXT);
            // Interval group with six columns: the table spans three and the detail composite two.
            gridData = new GridData();
            gridData.horizontalAlignment = GridData.FILL;
            gridData.grabExcessHorizontalSpace = true;
            gridData.horizontalSpan = 1;
            intervalGroup.setLayoutData(gridData);
            gridLayout = new GridLayout();
            gridLayout.numColumns = 6;
            intervalGroup.setLayout(gridLayout);

            _tblIntervals = createTableViewerComposite(intervalGroup, 3, true).getTableViewer();
            // Interval selections go through the same handleTableSelectionChanged as page
            // selections; that method tells them apart by the event source.
            _tblIntervals.addSelectionChangedListener(new ISelectionChangedListener() {
                public void selectionChanged(SelectionChangedEvent event) {
                    handleTableSelectionChanged(event);
                }
            });
            _tblIntervals.setContentProvider(new ArrayContentProvider());
            _tblIntervals.setLabelProvider(new UEIntervalLabelProvider(_editorData));
            _tblIntervals.setInput(_eLocalObject.getAllowedIntervals());

            // Detail composite for the selected interval, hidden and disabled until
            // handleTableSelectionChanged sees a selection.
            _intervalsComposite = fWf.createComposite(intervalGroup);
            gridData = new GridData();
            gridData.horizontalSpan = 2;
            _intervalsComposite.setLayoutData(gridData);
            gridLayout = new GridLayout();
            gridLayout.numColumns = 2;
            _intervalsComposite.setLayout(gridLayout);

            fWf.createLabel(_intervalsComposite, KernelEditorLabel._INTERVAL_MIN_VALUE);
            _txtIntMinValue = createText(_intervalsComposite, 1);
            // Each detail text commits through handleFocusLost, and each inclusion check button
            // through handleButtonSelected.
            addFocusListener(_txtIntMinValue);

            fWf.createLabel(_intervalsComposite, KernelEditorLabel._LABEL_HEADER);
            _txtIntMinValueLabel = createText(_intervalsComposite, 1);
            addFocusListener(_txtIntMinValueLabel);

            _btIntMinValue = fWf.createButton(_intervalsComposite, KernelEditorLabel._INTERVAL_INCLUDE_MIN_VALUE, SWT.CHECK);
            addSelectionListener(_btIntMinValue);
            gridData = new GridData();
            gridData.horizontalSpan = 2;
            _btIntMinValue.setLayoutData(gridData);

            fWf.createLabel(_intervalsComposite, KernelEditorLabel._INTERVAL_MAX_VALUE);
            _txtIntMaxValue = createText(_intervalsComposite, 1);
            addFocusListener(_txtIntMaxValue);

            fWf.createLabel(_intervalsComposite, KernelEditorLabel._LABEL_HEADER);
            _txtIntMaxValueLabel = createText(_intervalsComposite, 1);
            addFocusListener(_txtIntMaxValueLabel);

            _btIntMaxValue = fWf.createButton(_intervalsComposite, KernelEditorLabel._INTERVAL_INCLUDE_MAX_VALUE, SWT.CHECK);
            addSelectionListener(_btIntMaxValue);
            gridData = new GridData();
            gridData.horizontalSpan = 2;
            _btIntMaxValue.setLayoutData(gridData);

            _intervalsComposite.setEnabled(false);
            _intervalsComposite.setVisible(false);
            fWf.paintBordersFor(_intervalsComposite);
        }

        fWf.paintBordersFor(_specificComposite);
        fWf.paintBordersFor(typeGroup);

        // As for reference types, the section is collapsed and expanded once the new children
        // exist.
        setCollapsed(true);
        setCollapsed(false);
    }

    private PDPSimpleTableViewer createTableViewerComposite(Composite container, int span, boolean canMove) {
        // Wraps a PDPSimpleTableViewer that reports to this section, then adds keyboard handling.
        // The state mask must equal CTRL exactly for handleCtrlKeyPressed, so Ctrl+Shift is not
        // treated as a Ctrl shortcut. Delete calls remove for this viewer.
        PDPSimpleTableViewer simpleTableViewer = new PDPSimpleTableViewer(fWf, this, container, span, canMove, _editorData.isEditable());
        final TableViewer _tblViewer = simpleTableViewer.getTableViewer();
        _tblViewer.getTable().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.stateMask == SWT.CTRL) {
                    handleCtrlKeyPressed(e);
                } else if (e.keyCode == SWT.DEL) { // delete
                    remove(_tblViewer);
                }
            }
        });
        createTableContextMenu(_tblViewer.getTable());
        return (simpleTableViewer);
    }

    @Override
    public void setFocus() {
        // After the base focus, the name text is selected and forced into focus once createClient
        // has built it.
        super.setFocus();
        if (_txtName != null) {
            _txtName.selectAll();
            _txtName.forceFocus();
        }
    }

    /**
     * Adds one item per enumerator in list order, labelled through UserEntityMessage's map by
     * enumerator name. It then shows all items at once and selects the first. Items are appended,
     * so it expects a fresh combo; callers rely on item i matching values.get(i). Every element
     * must be an Enumerator.
     */
    public static void loadCombo(Combo combo, List<?> values) {
        Iterator<?> iterator = values.iterator();
        while (iterator.hasNext()) {
            Enumerator value = (Enumerator) iterator.next();
            combo.add(UserEntityMessage.getMap().get(value.getName()));
        }
        combo.setVisibleItemCount(values.size());
        combo.select(0);
    }

    @Override
    public void add(TableViewer tableViewer) {
        // Adds a row to whichever table asked. Allowed values and both interval bounds start from
        // Util.getDefaultValueForType for the current type, with an empty label, and new intervals
        // include both ends. After the add, the input is set again and the new object is selected.
        // For intervals this also fills and shows the detail fields through the selection
        // listener. The tree is refreshed in every case, even when nothing was added.
        if (tableViewer == _tblAllowedValue) {
            Value value = KernelFactory.eINSTANCE.createValue();
            EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues();
            value.setValue(Util.getDefaultValueForType(_eLocalObject.getType()));
            value.setLabel("");
            addCommand(_eLocalObject, feature, value);
            _tblAllowedValue.setInput(_eLocalObject.getAllowedValues());
            _tblAllowedValue.refresh();
            _tblAllowedValue.setSelection(new StructuredSelection(value));
        } else if (tableViewer == _tblIntervals) {
            Interval interval = KernelFactory.eINSTANCE.createInterval();
            EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals();

            Value value = KernelFactory.eINSTANCE.createValue();
            value.setValue(Util.getDefaultValueForType(_eLocalObject.getType()));
            value.setLabel("");
            interval.setMaxValue(value);

            value = KernelFactory.eINSTANCE.createValue();
            value.setValue(Util.getDefaultValueForType(_eLocalObject.getType()));
            value.setLabel("");
            interval.setMinValue(value);

            interval.setMaxValueIncluded(true);
            interval.setMinValueIncluded(true);

            addCommand(_eLocalObject, feature, interval);
            _tblIntervals.setInput(_eLocalObject.getAllowedIntervals());
            _tblIntervals.refresh();
            _tblIntervals.setSelection(new StructuredSelection(interval));

        } else if (tableViewer == _tblUERefTargets) {
            // Meta-entity names can be added only after the USER_ENTITY row was ticked or loaded,
            // since that stores the constraint on the viewer; otherwise the call adds nothing.
            UserEntityReferenceConstraint constraint = (UserEntityReferenceConstraint) _tblUERefTargets.getData("constraint");
            if (constraint != null) {
                List<String> selectableTypes = new ArrayList<String>();
                selectableTypes.add("metaentity");
                // The dialog offers only "metaentity" elements. Each selected element's name is
                // added, so picking three elements adds three names.
                SelectTypeDialog dialog = new SelectTypeDialog(getControl().getShell(), KernelDialogLabel._SELECT + " "
                        + UserEntityMessage._META_ENTITY, _editorData.getPaths(), selectableTypes, null, null,
                        getEditorData().getElement().getFacet(), true, false, false);
                if (dialog.open() == Window.OK) {
                    for (Object object : dialog.getSelection()) {
                        String meName = ((IPTElement) object).getName();
                        addCommand(constraint, KernelPackage.eINSTANCE.getUserEntityReferenceConstraint_MetaEntityTypeNames(), meName);
                    }
                    _tblUERefTargets.setInput(constraint.getMetaEntityTypeNames());
                    _tblUERefTargets.refresh();
                }
            }
        }
        MetaEntityDescriptionPage page = (MetaEntityDescriptionPage) getPage();
        page._dataCallTreeSection.refreshTree();
    }

    @Override
    public void remove(TableViewer tableViewer) {
        // Deletes the selected rows of the given table with one removeCommand. Nothing happens in
        // a read-only editor. For the names table nothing is removed when no user-entity
        // constraint is remembered. The tree refresh runs whenever the editor is editable.
        if (!_editorData.isEditable()) {
            return;
        }

        IStructuredSelection selection = null;
        EObject owner = null;
        EStructuralFeature feature = null;

        if (tableViewer == _tblAllowedValue) {
            owner = _eLocalObject;
            feature = KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues();
            selection = (IStructuredSelection) _tblAllowedValue.getSelection();

        } else if (tableViewer == _tblIntervals) {
            owner = _eLocalObject;
            feature = KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals();
            selection = (IStructuredSelection) _tblIntervals.getSelection();
        } else if (tableViewer == _tblUERefTargets) {
            owner = (EObject) _tblUERefTargets.getData("constraint");
            selection = (IStructuredSelection) _tblUERefTargets.getSelection();
            feature = KernelPackage.eINSTANCE.getUserEntityReferenceConstraint_MetaEntityTypeNames();
        }
        if (feature != null && owner != null) {
            removeCommand(owner, feature, selection);
            if (tableViewer == _tblAllowedValue) {
                _tblAllowedValue.refresh();
            } else if (tableViewer == _tblIntervals) {
                _tblIntervals.refresh();
            } else if (tableViewer == _tblUERefTargets) {
                _tblUERefTargets.refresh();
            }
        }
        MetaEntityDescriptionPage page = (MetaEntityDescriptionPage) getPage();
        page._dataCallTreeSection.refreshTree();
    }

    @Override
    public void move(TableViewer tableViewer, int iMove) {
        // Moves the selection by iMove positions; any viewer other than _tblAllowedValue is
        // treated as the interval table. The target index comes from the first selected row: with
        // row 2 selected and iMove -1 the element moves to index 1, while row 0 with -1 gives -1
        // and nothing moves. After refreshing, the first moved element is selected again.
        if (tableViewer == _tblAllowedValue) {
            int index = _tblAllowedValue.getTable().getSelectionIndex();
            index += iMove;
            if (index >= 0 && index < _tblAllowedValue.getTable().getItemCount()) {
                IStructuredSelection selection = (IStructuredSelection) _tblAllowedValue.getSelection();
                moveCommand(_eLocalObject, KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues(),
                        selection, index);
                StructuredSelection newSelection = new StructuredSelection(selection.getFirstElement());
                _tblAllowedValue.refresh();
                _tblAllowedValue.setSelection(newSelection);
            }
        } else {
            int index = _tblIntervals.getTable().getSelectionIndex();
            index += iMove;
            if (index >= 0 && index < _tblIntervals.getTable().getItemCount()) {
                IStructuredSelection selection = (IStructuredSelection) _tblIntervals.getSelection();
                moveCommand(_eLocalObject, KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals(),
                        selection, index);
                StructuredSelection newSelection = new StructuredSelection(selection.getFirstElement());
                _tblIntervals.refresh();
                _tblIntervals.setSelection(newSelection);
            }
        }
    }

    /**
     * Collects entity types from other registered packages. It scans every EPackage in the global
     * registry, skipping lazy descriptors through the instanceof test and the two packages
     * excluded by name, and keeps each concrete class with a supertype named like RadicalEntity.
     * The lower-cased class name is the key; class "Foo" gives "foo". A target is added only when
     * the facet has a contributor for that key, and its object is the contributor's display name.
     */
    private static List<RelationTarget> getOtherFacetTypes(PTFacet facet) {
        List<RelationTarget> list = new ArrayList<MetaEntityDescriptionDEDEditSection.RelationTarget>();
        for (Object object : EPackage.Registry.INSTANCE.values()) {
            if (object instanceof EPackage) {
                EPackage ePackage = (EPackage) object;
                ePackage.getESuperPackage();
                for (EClassifier eClassifier : ePackage.getEClassifiers()) {

                    if (eClassifier instanceof EClass) {
                        EClass eClass = (EClass) eClassifier;
                        if (eClass.getName() != null && !"pacbase".equals(eClass.getEPackage().getName())
                                && !"kernel".equals(eClass.getEPackage().getName())) {
                            if (!eClass.isAbstract()) {
                                for (EClass eSuperClass : eClass.getEAllSuperTypes()) {
                                    if (eSuperClass.getName() != null
                                            && (eSuperClass.getName().equals(RadicalEntity.class.getSimpleName()))) {
                                        String extension = eClass.getName().toLowerCase();
                                        if (facet.getContributor(extension) != null) {
                                            RelationTarget relationTarget = new RelationTarget();
                                            relationTarget.name = extension;
                                            relationTarget.object = facet.getContributor(extension)
                                                    .getTypeDisplayName(extension);
                                            list.add(relationTarget);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        return list;
    }

    protected void createLinkComposite(Composite container) {
        // The link itself is always enabled; only its change button follows editability.
        _rtDeLinkComposite = new PTHyperlink(container, this, fWf, false);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        _rtDeLinkComposite.setLayoutData(gridData);
        _rtDeLinkComposite.setEnabled(true);
        _rtDeLinkComposite.setEditable(true);
        _rtDeLinkComposite.getChangeButton().setEnabled(_editorData.isEditable());
    }

    public void handleButton(SelectionEvent e) {
        // Handles the link's change button. A SelectPacbaseCallDialog restricted to "dataelement"
        // picks an element, whose document is loaded through PTResourceManager with the editor's
        // paths; cancelling changes nothing. The loaded object then goes into the type's
        // PacReferenceTypeExtension, which is created and added when missing, and all sections
        // refresh. An event from any other widget leaves value null, so the extension receives a
        // null data element.
        Shell shell = getControl().getShell();
        Object value = null;
        if (e.widget == _rtDeLinkComposite.getChangeButton()) {
            SelectPacbaseCallDialog dialog = new SelectPacbaseCallDialog(shell, _editorData, "dataelement", 4);
            if (dialog.open() != Window.OK) {
                return;
            }
            PTElement element = (PTElement) dialog.getSelection().get(0);
            Document metaDocument = element.getDocument();
            List<String> paths = _editorData.getPaths();
            value = PTResourceManager.loadResource(metaDocument, paths, null);
        }
        // The cast holds because the link is built only in the reference-type layout.
        PacReferenceTypeExtension extension = getPacReferenceTypeExtension((ReferenceType) _eLocalObject.getType());
        if (extension == null) {
            extension = PacbaseFactory.eINSTANCE.createPacReferenceTypeExtension();
            extension.setDataElement((DataElement) value);
            addCommand(_eLocalObject.getType(), KernelPackage.eINSTANCE.getSimpleType_Extensions(), extension);
            getPage().refreshSections(false);
        } else {
            setCommand(extension, PacbasePackage.eINSTANCE.getPacReferenceTypeExtension_DataElement(), value);
            getPage().refreshSections(false);
        }

    }

    public void handleHyperlink(Control linkLabel) {
        // Opens the data element behind the link. That is the one stored on the
        // PacReferenceTypeExtension, or else one resolved by this description's name in the
        // project and package of the reference type's owner. Nothing opens when neither exists.
        PacReferenceTypeExtension extension = getPacReferenceTypeExtension((ReferenceType) _eLocalObject.getType());
        DataElement dataElement = null;
        if (extension != null) {
            dataElement = extension.getDataElement();
        }
        if (dataElement == null) {
            ReferenceType referenceType = (ReferenceType) _eLocalObject.getType();
            dataElement = (DataElement) PTModelService.resolveResource(referenceType.getOwner().getProject(),
                    referenceType.getOwner().getPackage(), _eLocalObject.getName(), "dataelement");
        }
        if (dataElement != null) {
            openEditor(dataElement);
        }

    }

    protected void updateLink() {
        // Shows the data element that handleHyperlink would open: the extension's data element, or
        // else one resolved by description name. It uses the facet's "dataelement" image and the
        // element name as text and tooltip; with neither, image and text are cleared. Nothing is
        // done until the link's image and link labels exist.
        Label lblImage = _rtDeLinkComposite.getImageLabel();
        LinkLabel lblLink = _rtDeLinkComposite.getLinkLabel();
        if (lblImage != null && lblLink != null) {
            PacReferenceTypeExtension extension = getPacReferenceTypeExtension((ReferenceType) _eLocalObject.getType());
            if (extension == null || extension.getDataElement() == null) {

                ReferenceType referenceType = (ReferenceType) _eLocalObject.getType();
                DataElement dataElement = (DataElement) PTModelService.resolveResource(referenceType.getOwner().getProject(),
                        referenceType.getOwner().getPackage(), _eLocalObject.getName(), "dataelement");

                if (dataElement != null) {
                    lblImage.setImage(_editorData.getElement().getFacet().getImage("dataelement"));

                    lblLink.setText(dataElement.getName());
                    lblLink.setToolTipText(lblLink.getText());
                } else {
                    lblImage.setImage(null);
                    lblLink.setText("");
                }
            } else {
                lblImage.setImage(_editorData.getElement().getFacet().getImage("dataelement"));

                lblLink.setText(extension.getDataElement().getName());
                lblLink.setToolTipText(lblLink.getText());
            }
            redrawComposite(_rtDeLinkComposite);
        }
    }

    private boolean isCurrentPacbaseFacet() {
        // True when the preferred facet id equals this literal; it decides whether the data
        // element link row is built.
        return "pacbase".equals(PTModelService.getPreferredFacet());
    }

    private PacReferenceTypeExtension getPacReferenceTypeExtension(ReferenceType referenceType) {
        // Returns the first PacReferenceTypeExtension among the type's extensions, or null when
        // there is none. PacReferenceType entries share the same list and are skipped.
        for (Object object : referenceType.getExtensions()) {
            if (object instanceof PacReferenceTypeExtension) {
                return (PacReferenceTypeExtension) object;
            }
        }
        return null;
    }
}
