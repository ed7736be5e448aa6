/*
 * Shows an EMF model comparison as ancestor, left and right panels with a center canvas between
 * left and right, and lets the user copy differences between the two sides. Each new compare input
 * runs through setInput, which builds or reuses a comparison snapshot, feeds the roots of its
 * match model to the panels and rebuilds the merger that applies copies. Selections from the
 * structure view, the composition panels and the attribute panels all travel as properties of the
 * compare configuration, which the inner listener turns into panel selections and copy-button
 * states. Toolbar actions switch between composition and attribute display, copy the selected
 * change, and step through differences. The viewer registers itself as an editor for the left and
 * right resource paths and listens to model notifications on both roots; setInput moves these
 * registrations to the new input and handleDispose removes them.
 */
package com.ibm.pdp.compare.ui.viewer.content;

import com.ibm.pdp.compare.PTComparisonKind;
import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.compare.ui.PTCompareUIPlugin;
import com.ibm.pdp.compare.ui.PTDisplayMode;
import com.ibm.pdp.compare.ui.editor.PTWrapperInput;
import com.ibm.pdp.compare.ui.engine.PTCompareEngine;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.compare.ui.internal.PTContentMerger;
import com.ibm.pdp.compare.ui.internal.PTObjectUtils;
import com.ibm.pdp.compare.ui.viewer.PTAbstractAction;
import com.ibm.pdp.compare.ui.viewer.PTCompareViewerLabel;
import com.ibm.pdp.compare.ui.viewer.content.part.PTCenterCanvas;
import com.ibm.pdp.compare.ui.viewer.content.part.PTContentMergePart;
import com.ibm.pdp.compare.ui.viewer.content.part.composition.PTCompositionItem;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeModel;
import com.ibm.pdp.mdl.compare.change.ConflictChange;
import com.ibm.pdp.mdl.compare.change.FeatureChange;
import com.ibm.pdp.mdl.compare.change.PendingReference;
import com.ibm.pdp.mdl.compare.change.ReferenceChange;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IResourceProvider;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.contentmergeviewer.ContentMergeViewer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.themes.IThemeManager;

/**
 * This is the Eclipse viewer that is used to display objects from models.
 */
public class PTContentMergeViewer
        extends ContentMergeViewer
        implements IPTEditor {

    /**
     * Listens to the compare configuration and routes each selection property to the matching
     * select overload, then refreshes the copy buttons so they follow the new selection.
     */
    private class ConfigurationPropertyListener
            implements IPropertyChangeListener {

        public ConfigurationPropertyListener() {
            super();
        }

        /**
         * Propagates the selections made in the structure panel, in the composition panels
         * and in the attribute panels through the properties of the compare configuration.
         */
        public void propertyChange(PropertyChangeEvent event) {
            // A new ChangeElement is pushed to every panel only when it differs from the old
            // value; any value that is not a ChangeElement, including null, clears the selection
            // in all panels.
            if (event.getProperty().equals("structure.selection")) {
                // propagate selection to composition viewer
                if (event.getNewValue() instanceof ChangeElement) {
                    if (event.getNewValue() != event.getOldValue())
                        select((ChangeElement) event.getNewValue());
                }
                else select((ChangeElement) null);
                updateCopyState();
            }
            else if (event.getProperty().equals("structure.open")) {
                // Opening a change only switches the display mode to suit its kind; selection
                // itself arrives through the structure.selection property.
                if (event.getNewValue() instanceof ChangeElement)
                    openChange((ChangeElement) event.getNewValue());
            }
            // This is the case where an item in the composition is selected
            else if (event.getProperty().equals("composition.selection")) {
                if (event.getNewValue() instanceof PTCompositionItem) {
                    if (event.getNewValue() != event.getOldValue()) {
                        // propagate selection to structure viewer
                        PTCompositionItem compositionItem = (PTCompositionItem) event.getNewValue();
                        // The item is looked up as a change on the whole object, with no
                        // attribute, so items without a recorded difference resolve to null.
                        ChangeElement change = getComparisonSnapshot().getChange(compositionItem.getEObject(), null);
                        // Setting structure.selection lets the structure view follow this item and
                        // can come back through this same listener to the structure.selection
                        // branch; when no change matches, the item is selected in the panels
                        // directly below.
                        getConfiguration().setProperty("structure.selection", change);
                        if (change == null)
                            select(compositionItem);
                    }
                }
                else select((PTCompositionItem) null);
                updateCopyState();
            }
            // This is the case where an attribute in the composition is selected
            else if (event.getProperty().equals("attribute.selection")) {
                // The attribute panels publish a two-element array: the owning EObject at index 0
                // and its EAttribute at index 1.
                if (event.getNewValue() instanceof EObject[]) {
                    if(event.getNewValue() != event.getOldValue()) {
                        // propagate selection to structure viewer.
                        EObject[] array = (EObject[]) event.getNewValue();
                        EObject eObject = array[0];
                        EAttribute eAttribute = (EAttribute) array[1];
                        // The change is looked up for that exact object and attribute pair; a null
                        // result means the attribute is unchanged and is selected by attribute
                        // alone.
                        ChangeElement change = getComparisonSnapshot().getChange(eObject, eAttribute);
                        getConfiguration().setProperty("structure.selection", change);
                        if (change == null) {
                        	select(eObject, eAttribute);
                        }
                    }
                }
                else {
                	select(null, null);
                }
                updateCopyState();
            }
        }
    }

    /**
     * Forwards preference-store events to handlePropertyChangeEvent, where the swap property is
     * handled and all others go to the base viewer.
     */
    private class PreferencesPropertyListener implements IPropertyChangeListener {
 
        /**
         * Creates a new <code>PreferencePropertyListener</code>.
         */
        public PreferencesPropertyListener() {
            super();
        }
 
        /*
         * (non-Javadoc)
         * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
         */
        public void propertyChange(PropertyChangeEvent event) {
            handlePropertyChangeEvent(event);
        }
    }

    /**
     * Merges the model notifications into the comparison snapshot.
     */
    private class NotifyChangeListener
            implements INotifyChangedListener {

        /**
         * The constructor.
         */
        public NotifyChangeListener() {
            super();
        }

        @Override
        public void notifyChanged(Notification notification) {
            // A fresh merger is built on the current snapshot for each notification, so it merges
            // into whatever snapshot the viewer holds when the event arrives.
            PTContentMerger merger = new PTContentMerger(getComparisonSnapshot());
            merger.merge(notification);
        }
    }

    /**
     * The base constructor takes its standard labels from the text merge viewer resource bundle
     * named by _BUNDLE_NAME.
     */
    public PTContentMergeViewer(Composite parent, CompareConfiguration configuration) {
        super(SWT.NONE, ResourceBundle.getBundle(_BUNDLE_NAME), configuration);

        // buildControl creates the panels through createControls and the toolbar through
        // createToolItems, so they exist before the content provider and the listeners below are
        // attached.
        buildControl(parent);
        
        setHelp(parent);
        
        setContentProvider(new PTContentMergeViewerContentProvider(getConfiguration()));
        // Both listeners are kept in fields so handleDispose can remove the very same instances.
        getConfiguration().addPropertyChangeListener(_propertyListener);
        
        getConfiguration().getPreferenceStore().addPropertyChangeListener(_preferencesListener);
    }
    
    /**
	 * init help for this viewer.
	 */
	public void setHelp(Composite composite){
		// Links the given composite to a context help identifier of the workbench help system.
		String contextId = "com.ibm.pdp.doc.cshelp.comparator"; //$NON-NLS-1$
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getHelpSystem().setHelp(composite, contextId); // for these controls
	}

    public String getTitle() {
        return PTCompareViewerLabel.getString(PTCompareViewerLabel._ContentMergeViewerTitle);
    }

    /**
     * Returns the merger.
     */
    private PTContentMerger getMerger() {
        return _merger;
    }

    /**
     * Returns the CompareConfiguration object
     */
    public CompareConfiguration getConfiguration() {
        return getCompareConfiguration();
    }

    public PTDisplayMode getDisplayMode() {
        return _displayMode;
    }

    public ChangeElement getSelectedChange() {
        return _selectedChange;
    }

    public void setSelectedChange(ChangeElement change) {
        _selectedChange = change;
    }

    public PTCenterCanvas getCenterPart() {
        return _centerPart;
    }

    /**
     * Built on first call and then cached, so it holds the panel objects that exist at that
     * moment; it is always in ancestor, left, right order.
     */
    public PTContentMergePart[] getParts() {
        if (_parts == null)
            _parts = new PTContentMergePart[] {
                    _ancestorPart, _leftPart, _rightPart
            };
        return _parts;
    }

    @Override
    public void setInput(Object input) {
        // Only compare inputs get the model comparison; any other input is passed to the base
        // viewer as is.
        if (input instanceof ICompareInput) {
            // The registrations made for the previous input, read while its snapshot and input are
            // still current. They are removed once super.setInput has offered to save that input.
            RadicalEntity oldLeftRoot = getLeftRoot();
            RadicalEntity oldRightRoot = getRightRoot();
            IPath oldLeftPath = getResourcePath(PTPartSide.Left);
            IPath oldRightPath = getResourcePath(PTPartSide.Right);
            ICompareInput nativeInput = (ICompareInput) input;
            // A non-null ancestor makes the comparison three-way, which is the only case in which
            // the ancestor panel is given input and redrawn.
            if (nativeInput.getAncestor() != null)
                _comparisonKind = PTComparisonKind.ThreeWay;
            else _comparisonKind = PTComparisonKind.TwoWay;
            
            PTWrapperInput compareInput;
            // A wrapper that already carries a snapshot is reused without comparing again;
            // otherwise the engine compares, is cleared, and its result is stored in the wrapper
            // so a later setInput with the same wrapper skips the comparison.
            if (nativeInput instanceof PTWrapperInput) {
                compareInput = (PTWrapperInput) nativeInput;
                if (compareInput.getSnapshot() == null) {
                    PTCompareEngine compareEngine = PTCompareEngine.getInstance();
                    _snapshot = compareEngine.doCompare(compareInput);
                    compareEngine.clear();
                    compareInput.setSnapshot(getComparisonSnapshot());
                }
                else _snapshot = compareInput.getSnapshot();
            }
            else {
                // A plain compare input is wrapped so the snapshot can travel with it into the
                // base viewer.
                compareInput = new PTWrapperInput(nativeInput);
                PTCompareEngine compareEngine = PTCompareEngine.getInstance();
                _snapshot = compareEngine.doCompare(nativeInput);
                compareEngine.clear();
                compareInput.setSnapshot(getComparisonSnapshot());
            }

            // The panels receive their roots from the new snapshot before super.setInput, which
            // may first offer to save the previous input.
            if (_comparisonKind == PTComparisonKind.ThreeWay) {
                _ancestorPart.setInput(getAncestorRoot());
                _ancestorPart.redraw(true);
            }
            _leftPart.setInput(getLeftRoot());
            _leftPart.redraw(true);
            _rightPart.setInput(getRightRoot());
            _rightPart.redraw(true);

            super.setInput(compareInput);

            // Publishing the snapshot as composition.input lets the listening composition views
            // rebuild from it.
            getConfiguration().setProperty("composition.input", getComparisonSnapshot());

            // Removal uses the roots and paths read before the snapshot changed; registration then
            // uses the new ones, since super.setInput has by now replaced the input that
            // getResourcePath reads.
            PTEditorService.removeNotifyChangedListener(getNotifyChangeListener(), oldLeftRoot);
            PTEditorService.unregisterEditor(oldLeftPath, this);
            PTEditorService.removeNotifyChangedListener(getNotifyChangeListener(), oldRightRoot);
            PTEditorService.unregisterEditor(oldRightPath, this);
            PTEditorService.registerEditor(getResourcePath(PTPartSide.Left), this);
            PTEditorService.addNotifyChangedListener(getNotifyChangeListener(), getLeftRoot());
            PTEditorService.registerEditor(getResourcePath(PTPartSide.Right), this);
            PTEditorService.addNotifyChangedListener(getNotifyChangeListener(), getRightRoot());

            // The merger used by copy and copyCurrent is rebuilt here, so it always works on the
            // snapshot of the current input.
            _merger = new PTContentMerger(getComparisonSnapshot());

            updateCopyState();
        }
        else {
            super.setInput(input);
        }
    }

    /**
     * Returns the ComparisonSnapshot
     */
    public PTComparisonSnapshot getComparisonSnapshot() {
        return _snapshot;
    }

    /**
     * @return the NotifyChangeListener
     */
    private NotifyChangeListener getNotifyChangeListener() {
        // Created once and reused so that every add and remove call with the editor service passes
        // the same listener object.
        if (_notifyChangeListener == null)
            _notifyChangeListener = new NotifyChangeListener();
        return _notifyChangeListener;
    }

    /**
     * Returns the resource path of the given side.
     */
    public IPath getResourcePath(PTPartSide partSide) {
        // Each side reads the path from the current input when that side provides a resource and
        // stores it in _leftPath or _rightPath; if it does not, the path stored earlier is
        // returned. The Ancestor side always gives null.
        IPath resourcePath = null;
        if (partSide == PTPartSide.Left) {
            if (getInput() instanceof ICompareInput) {
                ITypedElement typedElement = ((ICompareInput) getInput()).getLeft();
                if (typedElement instanceof IResourceProvider) {
                    IResourceProvider resourceProvider = (IResourceProvider) typedElement;
                    _leftPath = resourceProvider.getResource().getFullPath();
                }
            }
            resourcePath = _leftPath;
        }
        else if (partSide == PTPartSide.Right) {
            if (getInput() instanceof ICompareInput) {
                ITypedElement typedElement = ((ICompareInput) getInput()).getRight();
                if (typedElement instanceof IResourceProvider) {
                    IResourceProvider resourceProvider = (IResourceProvider) typedElement;
                    _rightPath = resourceProvider.getResource().getFullPath();
                }
            }
            resourcePath = _rightPath;
        }
        return resourcePath;
    }

    /**
     * Returns the RadicalEntity (root) (class PTContentMergeViewer)
     */
    public RadicalEntity getAncestorRoot() {
        RadicalEntity ancestorObject = null;
        // Null when the snapshot has no match model; the root is cast to RadicalEntity.
        if (getComparisonSnapshot().getMatchModel() != null)
            ancestorObject = (RadicalEntity) getComparisonSnapshot().getMatchModel().getAncestorRoot();
        return ancestorObject;
    }

    /**
     * Returns the RadicalEntity (root) left (class PTContentMergeViewer)
     */
    public RadicalEntity getLeftRoot() {
        RadicalEntity leftObject = null;
        // Null when there is no snapshot yet or no match model, which lets setInput and
        // handleDispose call this safely before the first comparison.
        if (getComparisonSnapshot() != null && getComparisonSnapshot().getMatchModel() != null)
            leftObject = (RadicalEntity) getComparisonSnapshot().getMatchModel().getLeftRoot();
        return leftObject;
    }

    /**
     * Returns the RadicalEntity (root) right (class PTContentMergeViewer)
     */
    public RadicalEntity getRightRoot() {
        RadicalEntity rightObject = null;
        if (getComparisonSnapshot() != null && getComparisonSnapshot().getMatchModel() != null)
            rightObject = (RadicalEntity) getComparisonSnapshot().getMatchModel().getRightRoot();
        return rightObject;
    }

    /**
     * Adds a display group before the base viewer's modes group with two radio actions, and puts
     * the two copy actions and the next and previous difference actions in the merge group.
     */
    protected void createToolItems(ToolBarManager tbm) {
        Separator separator = new Separator("display");
        tbm.insertBefore("modes", separator);

        ImageDescriptor imgDesc = PTCompareUIPlugin.getDefault().getImageDescriptor("composition");
        String toolTip = PTCompareViewerLabel.getString(PTCompareViewerLabel._ShowComposition);
        _displayComposition = new PTAbstractAction(toolTip, imgDesc, IAction.AS_RADIO_BUTTON) {

            /**
             * Display the composition
             */
            @Override
            public void run() {
                // Radio actions also run when they become unchecked, so the isChecked test and the
                // mode test together make only the newly checked button switch the display.
                if (getDisplayMode() == PTDisplayMode.Attribute && isChecked())
                    switchDisplayMode();
            }
        };
        // The composition button starts checked to match the initial Composition value of
        // _displayMode.
        _displayComposition.setChecked(true);
        tbm.appendToGroup("display", _displayComposition);

        imgDesc = PTCompareUIPlugin.getDefault().getImageDescriptor("attribute");
        toolTip = PTCompareViewerLabel.getString(PTCompareViewerLabel._ShowAttributes);
        _displayAttribute = new PTAbstractAction(toolTip, imgDesc, IAction.AS_RADIO_BUTTON) {

            /**
             * Display attributes
             */
            @Override
            public void run() {
                if (getDisplayMode() == PTDisplayMode.Composition && isChecked())
                    switchDisplayMode();
            }
        };
        tbm.appendToGroup("display", _displayAttribute);

        imgDesc = PTCompareUIPlugin.getDefault().getImageDescriptor("copy_sel_right");
        toolTip = PTCompareViewerLabel.getString(PTCompareViewerLabel._CopySelectionToRight);
        _copyLeftToRight = new PTAbstractAction(toolTip, imgDesc, IAction.AS_PUSH_BUTTON) {

            /**
             * Copy left to right
             */
            @Override
            public void run() {
                copyCurrent(true);
            }
        };
        // The copy actions are wrapped in contribution items so updateToolItems can hide them as
        // well as disable them.
        _copySelLeftToRightItem = new ActionContributionItem(_copyLeftToRight);
        tbm.appendToGroup("merge", _copySelLeftToRightItem);

        imgDesc = PTCompareUIPlugin.getDefault().getImageDescriptor("copy_sel_left");
        toolTip = PTCompareViewerLabel.getString(PTCompareViewerLabel._CopySelectionToLeft);
        _copyRightToLeft = new PTAbstractAction(toolTip, imgDesc, IAction.AS_PUSH_BUTTON) {

            /**
             * Copy right to left
             */
            @Override
            public void run() {
                copyCurrent(false);
            }
        };
        _copySelRightToLeftItem = new ActionContributionItem(_copyRightToLeft);
        tbm.appendToGroup("merge", _copySelRightToLeftItem);

        // Next difference button
        imgDesc = PTCompareUIPlugin.getDefault().getImageDescriptor("next_diff");
        toolTip = PTCompareViewerLabel.getString(PTCompareViewerLabel._NextDifference);
        Action nextDifference = new PTAbstractAction(toolTip, imgDesc, IAction.AS_PUSH_BUTTON) {

            /**
             * Select the next difference
             */
            @Override
            public void run() {
                navigate(true);
            }
        };
        tbm.appendToGroup("merge", nextDifference);

        // Previous difference button
        imgDesc = PTCompareUIPlugin.getDefault().getImageDescriptor("previous_diff");
        toolTip = PTCompareViewerLabel.getString(PTCompareViewerLabel._PreviousDifference);
        Action previousDifference = new PTAbstractAction(toolTip, imgDesc, IAction.AS_PUSH_BUTTON) {

            /**
             * Select the previous difference
             */
            @Override
            public void run() {
                navigate(false);
            }
        };
        tbm.appendToGroup("merge", previousDifference);
    }

    /**
     * The ancestor panel is redrawn only in a three-way comparison; initCache is passed on to the
     * three model panels, while the center canvas always redraws without it.
     */
    public void redraw(boolean initCache) {
        if (_comparisonKind == PTComparisonKind.ThreeWay)
            _ancestorPart.redraw(initCache);
        _leftPart.redraw(initCache);
        _centerPart.redraw();
        _rightPart.redraw(initCache);
    }

    /**
     * @see #createToolItems
     */
    protected void createControls(Composite parent) {
        _ancestorPart = new PTContentMergePart(this, parent, PTPartSide.Ancestor);
        _leftPart = new PTContentMergePart(this, parent, PTPartSide.Left);
        _rightPart = new PTContentMergePart(this, parent, PTPartSide.Right);
        // The center canvas is given the left and right panels, which sit on either side of it.
        _centerPart = new PTCenterCanvas(parent, _leftPart, _rightPart);

        IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
        // A change to any of the four line color properties of the theme triggers a redraw without
        // rebuilding the panel caches.
        _themeListener = new IPropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent event) {
                if (event.getProperty().equals("line.light") || event
                        .getProperty().equals("line.solid") || event
                        .getProperty().equals("line.conflict.light") || event
                        .getProperty().equals("line.conflict.solid"))
                    redraw(false);
            }
        };
        themeManager.addPropertyChangeListener(_themeListener);
    }

    /**
     * @see #createControls
     */
    protected void handleResizeAncestor(int x, int y, int width, int height) {
        _ancestorPart.setBounds(x, y, width, height);
    }

    /**
     * @see #createControls
     */
    protected void handleResizeLeftRight(int x, int y, int leftWidth, int centerWidth, int rightWidth, int height) {
        // The layout uses the fixed _CENTER_WIDTH instead of the centerWidth argument, taking half
        // of it from each neighbour. With x 0, leftWidth 200 and rightWidth 200: left is 183 wide
        // at 0, center is 34 wide at 183, right is 183 wide at 217.
        _leftPart.setBounds(x, y, leftWidth - (_CENTER_WIDTH / 2), height);
        _centerPart.setBounds(x + leftWidth - (_CENTER_WIDTH / 2), y, _CENTER_WIDTH, height);
        _rightPart.setBounds(x + leftWidth + (_CENTER_WIDTH / 2), y, rightWidth - (_CENTER_WIDTH / 2), height);
        
        // After a resize the model panels rebuild their caches, since their sizes changed.
        _leftPart.redraw(true);
        _centerPart.redraw();
        _rightPart.redraw(true);
    }

    protected void handlePropertyChangeEvent(PropertyChangeEvent event) {
        // The swap property swaps the input sides here; every other property is handled by the
        // base viewer.
        if (_SWAPPED.equals(event.getProperty()))
            swapLeftRight();
        else super.handlePropertyChangeEvent(event);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.compare.contentmergeviewer.ContentMergeViewer#updateContent(java.lang.Object, java.lang.Object, java.lang.Object)
     */
    protected void updateContent(Object ancestor, Object left, Object right) {
        if (getComparisonSnapshot() == null)
            return;
        // do nothing
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.compare.contentmergeviewer.ContentMergeViewer#updateToolItems()
     */
    @Override
    protected void updateToolItems() {
        // Each copy button is shown and enabled only when its destination side is editable:
        // left-to-right needs the right side editable and right-to-left the left side.
        boolean rightEditable = getConfiguration().isRightEditable();
        boolean leftEditable = getConfiguration().isLeftEditable();

        _copySelLeftToRightItem.setVisible(rightEditable);
        _copySelLeftToRightItem.getAction().setEnabled(rightEditable);
        _copySelRightToLeftItem.setVisible(leftEditable);
        _copySelRightToLeftItem.getAction().setEnabled(leftEditable);

        super.updateToolItems();
    }

    /**
     * Copies every non-conflicting leaf change in one direction, then rebuilds the models and the
     * panels once at the end.
     */
    protected void copy(boolean leftToRight) {
        if (getComparisonSnapshot().getChangeModel() == null)
            return;
        List<ChangeElement> allChanges = getComparisonSnapshot().getChangeModel().getContents();
        // An empty change model means everything is already merged, so nothing is copied or
        // refreshed.
        if (allChanges.size() == 0)
            return; // already merged

        List<ChangeElement> leafChanges = getComparisonSnapshot().getLeafChanges();
        // Leaf changes are visited from the last to the first; conflicting ones are left in place
        // for the user to resolve.
        for (int i = leafChanges.size() - 1; i >= 0; i--) {
            ChangeElement change = leafChanges.get(i);
            if (!change.isConflicting())
                getMerger().copyChange(change, leftToRight);
        }

        // update all changes after the full merge
        getMerger().updateMatchModel();
        getMerger().updateChangeModel();
        getComparisonSnapshot().resetCache();

        // Clearing structure.content and the selected change makes the structure view and the
        // panels drop references to changes the copy may have removed.
        getConfiguration().setProperty("structure.content", null);
        setSelectedChange(null);
        if (_comparisonKind == PTComparisonKind.ThreeWay) {
            _ancestorPart.setInput(getAncestorRoot());
            _ancestorPart.redraw(true);
        }
        _leftPart.setInput(getLeftRoot());
        _leftPart.redraw(true);
        _rightPart.setInput(getRightRoot());
        _rightPart.redraw(true);
        _centerPart.redraw();
        updateCopyState();
    }

    protected byte[] getContents(boolean left) {
        return null;
    }

    /**
     * @see ConfigurationPropertyListener#propertyChange(PropertyChangeEvent)
     */
    private void select(ChangeElement change) {
        // The field is set before the panels are told, so any panel reading getSelectedChange sees
        // the new selection; every panel is null-checked because selection events may come before
        // or after the panels exist.
        _selectedChange = change;

        if (_comparisonKind == PTComparisonKind.ThreeWay && _ancestorPart != null) {
            _ancestorPart.setSelection(_selectedChange);
        }
        if (_leftPart != null) {
            _leftPart.setSelection(_selectedChange);
        }
        if (_rightPart != null) {
            _rightPart.setSelection(_selectedChange);
        }
        if (getCenterPart() != null) {
            getCenterPart().redraw();
        }
    }

    private void select(PTCompositionItem compositionItem) {
        if (_comparisonKind == PTComparisonKind.ThreeWay && _ancestorPart != null)
            _ancestorPart.setSelection(compositionItem);
        if (_leftPart != null)
            _leftPart.setSelection(compositionItem);
        if (_rightPart != null)
            _rightPart.setSelection(compositionItem);
        if (getCenterPart() != null)
            getCenterPart().redraw();
    }
    
    /**
     * Selects by attribute in each panel; the ancestor panel takes part only in a three-way
     * comparison.
     */
    private void select(EObject eObject, EAttribute eAttribute) {
        if (_comparisonKind == PTComparisonKind.ThreeWay && _ancestorPart != null)
            _ancestorPart.setSelection(eAttribute);
        if (_leftPart != null)
            _leftPart.setSelection(eAttribute);
        if (_rightPart != null)
            _rightPart.setSelection(eAttribute);
        if (getCenterPart() != null)
            getCenterPart().redraw();
    }

    /**
     * The change is opened (compare both contents) in the default mode
     * in the composition viewer (or attribute viewer
     * if it concerns an attribute)
     */
    private void openChange(ChangeElement change) {
        // Attribute and reference changes open in the attribute view and every other change in the
        // composition view; the radio buttons are then set to the resulting mode, since this
        // switch does not go through them.
        if (change instanceof AttributeChange || change instanceof ReferenceChange) {
            if (getDisplayMode() == PTDisplayMode.Composition)
                switchDisplayMode();
        }
        else {
            if (getDisplayMode() == PTDisplayMode.Attribute)
                switchDisplayMode();
        }
        _displayComposition.setChecked(getDisplayMode() == PTDisplayMode.Composition);
        _displayAttribute.setChecked(getDisplayMode() == PTDisplayMode.Attribute);
    }

    private void switchDisplayMode() {
        // Each panel's page book is switched to the page of the other mode, chosen from the mode
        // before it is flipped below.
        for (PTContentMergePart part : getParts()) {
            if (getDisplayMode() == PTDisplayMode.Composition)
                part.getPageBook().showPage(part.getAttributeViewer().getControl());
            else if (getDisplayMode() == PTDisplayMode.Attribute)
                part.getPageBook().showPage(part.getCompositionViewer().getControl());
        }

        // The flip comes after the loop so the loop still sees the old mode; Composition becomes
        // Attribute and Attribute becomes Composition.
        if (getDisplayMode() == PTDisplayMode.Composition)
            _displayMode = PTDisplayMode.Attribute;
        else if (getDisplayMode() == PTDisplayMode.Attribute)
            _displayMode = PTDisplayMode.Composition;

        getCenterPart().redraw();
    }

    private void swapLeftRight() {
        // Swapping applies only to wrapped inputs: the wrapper swaps its sides and is fed again
        // through setInput, which reuses the wrapper's snapshot if it still has one.
        if (getInput() instanceof PTWrapperInput) {
            PTWrapperInput compareInput = (PTWrapperInput) getInput();
            compareInput.swapLeftRight();
            setInput(compareInput);
            refresh();
            getCenterPart().redraw();
        }
    }

    /**
     * Invoked when user pressed the left or right "Copy selection" button.
     * In context, the copy is from the selected change.
     * 
     * @param leftToRight
     */
    private void copyCurrent(boolean leftToRight) {
        // ChangeElement change is used when updating the change (ChangeModel) after the copy
        ChangeElement change = getSelectedChange();
        // The container is taken on the destination side: the right container for a left-to-right
        // copy, otherwise the left one.
        EObject eContainer = PTObjectUtils.getLeftContainer(change);
        if (leftToRight)
            eContainer = PTObjectUtils.getRightContainer(change);
        // The reference is read before the copy, while the change still points to model objects in
        // their original state.
        EReference eReference = PTObjectUtils.getEReference(change);

        // The merger reports whether the copy was applied; the match and change models are updated
        // only when it was.
        boolean done = getMerger().copyChange(change, leftToRight);

        if (done) {
            // Only reference and pending-reference changes alter containment, so only they need
            // the match model updated for that container and reference.
            if (eReference != null && ((change instanceof ReferenceChange) || (change instanceof PendingReference))) {
                // update MatchModel
                boolean threeWay = (_comparisonKind == PTComparisonKind.ThreeWay);
                getMerger().updateMatchModel(eContainer, eReference, threeWay);
            }
            // update ChangeModel
            getMerger().updateChangeModel(change);
        }

        // The snapshot cache is reset whether or not the copy succeeded, and the selection is
        // cleared because the copied change may no longer exist.
        getComparisonSnapshot().resetCache();

        getConfiguration().setProperty("structure.content", null);

        setSelectedChange(null);

        // Refresh the composition part, just the modified objects
        if (eReference != null && ((change instanceof AttributeChange) || (change instanceof ReferenceChange) ||
                (change instanceof ConflictChange)||(change instanceof PendingReference))) {
            if (leftToRight) {
                _rightPart.getCompositionViewer().updateComposition(eContainer, eReference);
            }
            else {
                _leftPart.getCompositionViewer().updateComposition(eContainer, eReference);
            }
        }
        // Refresh all
        redraw(true);
        // Refresh the copy buttons
        updateCopyState();
    }

    /**
     * Handler for "Next Difference" and "Previous Difference" buttons.
     * 
     * @param next
     */
    private void navigate(boolean next) {
        // A missing model, a zero change count or an empty contents list all mean there is nothing
        // to step to.
        ChangeModel changeModel = getComparisonSnapshot().getChangeModel();
        if (changeModel == null || changeModel.nbAllChanges() == 0)
            return;
        List<ChangeElement> allChanges = changeModel.getContents();
        if (allChanges.size() == 0)
            return; // already merged

        // With no selection the anchor sits just outside the list, -1 for next and the size for
        // previous, so the first step lands on the first or last entry.
        int anchorIndex = -1;
        if (getSelectedChange() == null) {
            if (next)
                anchorIndex = -1;
            else anchorIndex = allChanges.size();
        }
        else anchorIndex = allChanges.indexOf(getSelectedChange());

        if (next) {
            // The search wraps around the list and stops at the first FeatureChange or
            // PendingReference. With five changes and the anchor at index 3, next tries 4, then
            // wraps to 0; previous tries 2, 1, 0, then wraps to 4.
            for (int i = anchorIndex + 1; i != anchorIndex; i += 1) {
                if (i >= allChanges.size())
                    i = 0;
                ChangeElement change = allChanges.get(i);
                if (change instanceof FeatureChange||(change instanceof PendingReference)){
                    // The choice is published as structure.selection, so the structure view and
                    // the panels select it through the configuration listener.
                    getConfiguration().setProperty("structure.selection", change);
                    break;
                }
            }
        }
        else {
            for (int i = anchorIndex - 1; i != anchorIndex; i -= 1) {
                if (i < 0)
                    i = allChanges.size() - 1;
                ChangeElement change = allChanges.get(i);
                if (change instanceof FeatureChange||(change instanceof PendingReference)){
                    getConfiguration().setProperty("structure.selection", change);
                    break;
                }
            }
        }
    }

    private void updateCopyState() {
        // Copying is enabled for attribute and reference changes whose feature is not locked, for
        // conflicts and for pending references; no selection or any other change kind leaves both
        // buttons disabled.
        boolean enabled = false;
        ChangeElement change = getSelectedChange();
        if (change instanceof AttributeChange && !PTLabelFactory
                .isLockedFeature(((AttributeChange) change).getAttribute()))
            enabled = true;
        else if (change instanceof ReferenceChange && !PTLabelFactory
                .isLockedFeature(((ReferenceChange) change).getReference()))
            enabled = true;
        else if (change instanceof ConflictChange) enabled = true;
        else if (change instanceof PendingReference) enabled = true;

        // The actions are null until createToolItems has run, so calls made before the toolbar
        // exists only record nothing.
        if (_copyLeftToRight != null)
            _copyLeftToRight.setEnabled(enabled);
        if (_copyRightToLeft != null)
            _copyRightToLeft.setEnabled(enabled);
    }

    @Override
    protected void handleDispose(DisposeEvent event) {
        // Listeners are removed and the editor service registrations are dropped while the
        // snapshot and input still exist, since the roots and paths are read from them.
        getConfiguration().removePropertyChangeListener(_propertyListener);
        getConfiguration().getPreferenceStore().removePropertyChangeListener(_preferencesListener);
        PlatformUI.getWorkbench().getThemeManager().removePropertyChangeListener(_themeListener);
        clearConfiguration();
        PTEditorService.removeNotifyChangedListener(getNotifyChangeListener(), getLeftRoot());
        PTEditorService.unregisterEditor(getResourcePath(PTPartSide.Left), this);
        PTEditorService.removeNotifyChangedListener(getNotifyChangeListener(), getRightRoot());
        PTEditorService.unregisterEditor(getResourcePath(PTPartSide.Right), this);

        // Set pointers to null
        _snapshot = null;
        _leftPart.dispose();
        _leftPart = null;
        _rightPart.dispose();
        _rightPart = null;
        _ancestorPart.dispose();
        _ancestorPart = null;
        _centerPart.dispose();
        _centerPart = null;

        super.handleDispose(event);
        _isDisposed = true;
    }

    private void clearConfiguration() {
    }

    /**
     * Tells the editor service that this viewer acts as an editor.
     */
    public PTPartKind getPartKind() {
        return PTPartKind.Editor;
    }

    public boolean isDirty(IPath relativePath) {
        // The path is compared with the left path first; a path matching neither side is never
        // dirty.
        if (relativePath.equals(getResourcePath(PTPartSide.Left))) {
            return isLeftDirty();
        }
        else if (relativePath.equals(getResourcePath(PTPartSide.Right))) {
            return isRightDirty();
        }
        return false;
    }

    /**
     * @param relativePath
     * @param dirty
     */
    public void dirty(IPath relativePath, boolean dirty) {
        // Sets the dirty flag of the side whose resource path matches; a path matching neither
        // side changes nothing.
        if (relativePath.equals(getResourcePath(PTPartSide.Left))) {
            setLeftDirty(dirty);
        }
        else if (relativePath.equals(getResourcePath(PTPartSide.Right))) {
            setRightDirty(dirty);
        }
    }

    public boolean isDisposed() {
        return _isDisposed;
    }

    public void synchronize(IPath relativePath) {
        System.out.println("synchronize: " + relativePath);
    }

    private boolean _isDisposed = false;

    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5725-H03\n"
            + "(C) Copyright IBM Corp. 2013, 2021.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Supplies the standard compare labels the base viewer needs from an existing platform
     * resource bundle.
     */
    private static final String _BUNDLE_NAME = "org.eclipse.compare.contentmergeviewer.TextMergeViewerResources";

    /**
     * The configuration property that handlePropertyChangeEvent treats as a request to swap the
     * left and right sides.
     */
    private static final String _SWAPPED = "org.eclipse.compare.Swapped"; //$NON-NLS-1$

    private ConfigurationPropertyListener _propertyListener = new ConfigurationPropertyListener();

    private PreferencesPropertyListener _preferencesListener = new PreferencesPropertyListener();
    
	/**
	 * Result of the comparison, initialized in PTContentMergeViewer.setInput(Object).
	 */
    private PTComparisonSnapshot _snapshot;

    /**
     * Last known left resource path, kept so it can still be returned and unregistered when the
     * current input no longer provides a resource.
     */
    private IPath _leftPath;

    private IPath _rightPath;

    /**
     * Chosen in setInput from whether the input has an ancestor; it decides whether the ancestor
     * panel is fed, selected and redrawn.
     */
    private PTComparisonKind _comparisonKind = PTComparisonKind.TwoWay;

    /**
     * Starts as Composition, matching the initially checked composition button; only
     * switchDisplayMode changes it.
     */
    private PTDisplayMode _displayMode = PTDisplayMode.Composition;

    /**
     * Set by selection events and navigation, cleared after every copy; it decides what the copy
     * buttons act on.
     */
    private ChangeElement _selectedChange;

    private PTContentMergePart _ancestorPart;

    private PTContentMergePart _leftPart;

    private PTCenterCanvas _centerPart;

    private PTContentMergePart _rightPart;

    /**
     * Cache for getParts, filled on its first call.
     */
    private PTContentMergePart[] _parts;

    private Action _displayComposition;

    private Action _displayAttribute;

    private Action _copyLeftToRight;

    private Action _copyRightToLeft;

    private ActionContributionItem _copySelLeftToRightItem;

    private ActionContributionItem _copySelRightToLeftItem;

    private NotifyChangeListener _notifyChangeListener;

    private IPropertyChangeListener _themeListener;

    /**
     * Rebuilt in setInput for each new snapshot; copy and copyCurrent apply their copies through
     * it.
     */
    private PTContentMerger _merger;

    /**
     * Width of the center part
     */
    public static final int _CENTER_WIDTH = 34;
}
