/*
 * Shows a filterable outline of the active PDP editor's tag tree and links its selection with the
 * editor in both directions. setControler attaches the view to an editor: it adds the controller's
 * editor link to this view's listeners, registers the view on the editor's selection provider,
 * takes the controller's node tree and refreshes through update. Text selections from the editor
 * select the enclosing tag in the tree; tree selections are passed on to the listeners. The view
 * menu holds one action per skeleton, enabled by the controller's selected model, plus the text
 * reordering action.
 */
package com.ibm.pdp.macro.common.views;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.ActionManager;
import com.ibm.pdp.macro.common.Trace;
import com.ibm.pdp.macro.common.action.SkeletonAction;
import com.ibm.pdp.macro.common.action.TextReorderingAction;
import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.interfaces.ISkeleton;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.common.outline.OutlineTreeContentProvider;
import com.ibm.pdp.macro.common.outline.OutlineTreeLabelProvider;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.part.ViewPart;

/**
 * TreeTags view :
 * <UL>
 * <LI> name: Macro outline</LI>
 * <LI> areas : 2 columns</LI>
 * <LI> column 1: tags</LI>
 * <LI> column 2: values of the tag"s properties</LI>
 * </UL>
 * A filter is implemented in this view to select the tags by pattern
 */
public class TagsTreeView extends ViewPart implements ISelectionChangedListener, ISelectionProvider {

	/**
	 * Null until createPartControl runs; setSelection and update test for that before using it.
	 */
	private TreeViewer _viewer;

	private NodeTree _nodeTree;
	
	private IControler _controler;
	
	/**
	 * Last tree selection passed on to listeners; null until one is forwarded.
	 */
	private ISelection _currentSelection;

	private IEditor _associatedEditor;
	
	/**
	 * Skeleton actions keyed by the order attribute of their extension; a repeated order value
	 * replaces the earlier action, and the menu lists them in HashMap iteration order.
	 */
	private HashMap<String, SkeletonAction> actions = new HashMap<String, SkeletonAction>();
	
	private List<ISelectionChangedListener> _selectionChangeListeners = new ArrayList<ISelectionChangedListener>();

	public static final String ID = "com.ibm.pdp.macro.common.views.TagsTreeView"; //$NON-NLS-1$

	/**
	 * Re-entry guard: setSelection on the viewer raises selectionChanged again, which returns at
	 * once while this flag is set.
	 */
	private boolean changingSelection = false;

	private TextReorderingAction _textReorderingAction;

	private String CONTEXT_ID_FOR_HELP = "macrocode_view"; //$NON-NLS-1$

	/**
	 * Create the 2 panels display.
	 */
	public void createPartControl(Composite parent) {
		
		//filter section creation				
		PatternFilter patternFilter = new PatternFilter();		
		FilteredTree filteredTree = new FilteredTree(parent, 
				  									 SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER,
				  									 patternFilter,
				  									 true);
		//build the Skeleton Menu in the view menu
		contributeToActionBars();
		
		// The menu is built before the viewer so that _textReorderingAction exists when
		// setInputAtCreation reaches setControler, which dereferences it.
		_viewer = filteredTree.getViewer();

		Tree tree = _viewer.getTree();
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		TreeColumn column1 = new TreeColumn(tree, SWT.LEFT);
		tree.setHeaderVisible(true);
		column1.setText(MacroLabels.NODES);
		column1.setWidth(220);

		TreeColumn column2 = new TreeColumn(tree, SWT.LEFT | SWT.SINGLE);
		column2.setWidth(260);

		_viewer.setContentProvider(new OutlineTreeContentProvider(_nodeTree));
		_viewer.setLabelProvider(new OutlineTreeLabelProvider());
		// The view site is a placeholder input: the content provider returns children only for a
		// NodeTree or NodeTag, so the tree stays empty until update sets _nodeTree as input.
		_viewer.setInput(getViewSite());
		_viewer.expandAll();
		_viewer.addSelectionChangedListener(this);
		// Attaches at once to an already active PDP editor that has a controller.
		setInputAtCreation();
		
		setHelp(parent);
	}

	/**
	 * build the skeleton menu
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		IMenuManager barMenuMgr = bars.getMenuManager();
				
		//fill in the Skeleton Menu
		MenuManager manager = new MenuManager(MacroLabels.SKELETON);
		// Every skeleton implementor becomes one action titled by its name attribute; one marked
		// isDefault starts disabled until configureEnabledItems recomputes the states.
		HashMap<ISkeleton, IConfigurationElement> skelImplementors = ActionManager.getSkeletonImplementors();
		Iterator<ISkeleton> itSkeleton = skelImplementors.keySet().iterator();
		while (itSkeleton.hasNext()) {
			//create an action for each skeleton
			ISkeleton skeleton = itSkeleton.next();
			SkeletonAction action = new SkeletonAction(skeleton);
			IConfigurationElement element = skelImplementors.get(skeleton);
			action.setText(element.getAttribute("name")); //$NON-NLS-1$
			actions.put(element.getAttribute("order"), action); //$NON-NLS-1$
			if (element.getAttribute("isDefault") != null //$NON-NLS-1$
					&& element.getAttribute("isDefault").equals("true")) { //$NON-NLS-1$ //$NON-NLS-2$
				action.setEnabled(false);
			}
		}
		Iterator<SkeletonAction> itActions = actions.values().iterator();
		while (itActions.hasNext()) {
			manager.add(itActions.next());
		}

		barMenuMgr.add(manager);

		barMenuMgr.add(new Separator());
		
		_textReorderingAction = new TextReorderingAction(_associatedEditor);
		// Starts disabled; setControler enables it when the editor link reports the editor
		// desynchronized.
		_textReorderingAction.setEnabled(false);
		barMenuMgr.add(_textReorderingAction);

	}

	/**
	 * Disables the action whose skeleton model equals the controller's selected model and enables
	 * all others; with no selected model, the skeletons without a model are disabled. Example:
	 * selected model "A" with skeletons of models A, B and none leaves B and the modelless one
	 * enabled. A controller must be set before calling.
	 */
	private void configureEnabledItems() {
		String model = getControler().getSelectedModel();
		Iterator<SkeletonAction> itActions = actions.values().iterator();
		while (itActions.hasNext()) {
			SkeletonAction action = itActions.next();
			if (model == null) {
				if (action.getSkeleton().getModel() == null) {
					action.setEnabled(false);
				} else {
					action.setEnabled(true);
				}
			} else {
				if (action.getSkeleton().getModel() != null && action.getSkeleton().getModel().equals(model)) {
					action.setEnabled(false);
				} else {
					action.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Used by setFocus when the associated editor is not active; the reordering action keeps its
	 * state.
	 */
	private void disableAllActions() {
		Iterator<SkeletonAction> itActions = actions.values().iterator();
		while (itActions.hasNext()) {
			SkeletonAction action = itActions.next();
			action.setEnabled(false);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		if (changingSelection) {
			return;
		}
		changingSelection = true;
		try {
			ISelection selection = event.getSelection();
			NodeTag node = null;
			if (selection instanceof IStructuredSelection) {				
				// A tree selection is forwarded only while the reordering action is disabled;
				// otherwise it is neither stored nor passed on.
				if (!getSynchronizedAction().isEnabled()) {
					_currentSelection = selection;
						for (int i = 0; i < _selectionChangeListeners.size(); i++) {
							ISelectionChangedListener l = _selectionChangeListeners.get(i);
							l.selectionChanged(new SelectionChangedEvent(this, selection));
						}					
				}
			} else if (selection instanceof TextSelection) {
				ITextSelection sel = (ITextSelection)selection; 
				StructuredSelection selection1 = StructuredSelection.EMPTY;
				if (!sel.isEmpty() && _nodeTree != null) {
					int start = sel.getOffset();
					int stop = start + sel.getLength();
					ArrayList<NodeText> nodeTexts = _nodeTree.getRootTag().getNodeTexts(true);
					for (int i = 0; i < nodeTexts.size(); i++) {
						NodeText nt = nodeTexts.get(i);
						// A text node matches when it has an end index, begins at or before the
						// selection start and ends after its stop; the first match wins. Example:
						// text from 10 to 50 matches offset 12 length 5 (stop 17) but not offset
						// 45 length 5, since 50 is not greater than 50.
						if (nt.getEndIndex() != -1 && nt.getBeginIndex() <= start && nt.getEndIndex() > stop) {
							node = (NodeTag)nt.getParentNode();
							// Technical tags are hidden in the outline, so their parent tag is
							// selected instead.
							if (node.getProperty("technicTag") != null) { //$NON-NLS-1$
								node = (NodeTag)node.getParentNode();
							}
							break;
						}
					}
					if (node != null) {
						selection1 = new StructuredSelection(node);						
					}
				}
				// An empty or unmatched text selection clears the tree selection, as selection1
				// stays EMPTY.
				setSelection(selection1);	
			}
		} catch (Exception e) {
			// Cleared before rethrowing so that later events are not ignored.
			changingSelection = false;
			if (Trace.traceOn) {
				e.printStackTrace();
			}
			Util.rethrow(e);
		}
		changingSelection = false;
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		_selectionChangeListeners.add(listener);		
	}
	
	protected String getContextId () {
		return "com.ibm.pdp.doc.cshelp." + CONTEXT_ID_FOR_HELP;
	}

	public IControler getControler() {
		return _controler;
	}
	
	public IEditor getAssociatedEditor() {
		return _associatedEditor;
	}
	
	/**
	 * selection with the current active tag
	 * @return the current Selection
	 */
	public ISelection getSelection() {
		return _currentSelection;
	}
	
	public List<ISelectionChangedListener> getSelectionChangeListeners() {
		// Returns a copy, so callers can change it without affecting the registered listeners.
		return new ArrayList<ISelectionChangedListener>(_selectionChangeListeners);
	}

	/**
	 * @return the synchronizedAction
	 */
	public TextReorderingAction getSynchronizedAction() {
		return _textReorderingAction;
	}
	
	/**
	 * @return the treeViewer
	 */
	public TreeViewer getTreeViewer() {
		return _viewer;
	}

	private void setInputAtCreation() {
		IEditorPart editorPart = PdpTool.findActivePdpEditor();
		// get the controler
		if (editorPart != null && editorPart instanceof IEditor) {
			IControler controler = ((IEditor) editorPart).getControler();
			if (controler != null) {
				setControler(controler, (IEditor) editorPart, true);
				update();
			}
		}
	}
	
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		_selectionChangeListeners.remove(listener);
	}
	
	/**
	 * With isTakingFocus, unhooks the previous controller and editor before hooking the new ones,
	 * so no listener is registered twice; aControler and the editor's selection provider must be
	 * non-null. Otherwise it detaches only when editor is the associated one, clearing controller,
	 * editor and tree. Both paths then pass the editor to the reordering action and refresh.
	 */
	public void setControler(IControler aControler, IEditor editor, boolean isTakingFocus) {
		if (isTakingFocus) {
			if (_controler != null) {
				removeSelectionChangedListener(_controler.getEditorLink());
				// _associatedEditor is set together with _controler, so it is non-null here.
				if (_associatedEditor.getSelectionProvider() != null) {
					_associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
				}
			}
			_controler = aControler;
			_associatedEditor = editor;
			addSelectionChangedListener(_controler.getEditorLink());
			editor.getSelectionProvider().addSelectionChangedListener(this);
			_nodeTree = _controler.getNodeTree();
			configureEnabledItems();
			_textReorderingAction.setEnabled( getControler().getEditorLink().isEditorDesynchronized());
		} else {
			if (_associatedEditor == editor) {
				removeSelectionChangedListener(_controler.getEditorLink());
				_associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
				_controler = null;
				_associatedEditor = null;
				_nodeTree = null;
				_textReorderingAction.setEnabled(false);
			}
		}
		_textReorderingAction.setEditor(_associatedEditor);
		update();
	}

	/**
	 * Enables the tree and recomputes the skeleton actions only when the active editor is a
	 * multi-page editor whose selected page is the associated editor and whose input is a file;
	 * every other case disables the tree and all skeleton actions.
	 */
	public void setFocus() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		boolean isEditorOK = false;
		if (page != null && page.getActiveEditor() != null) {
			if (page.getActiveEditor() instanceof MultiPageEditorPart) {
				MultiPageEditorPart multiEditor = (MultiPageEditorPart)page.getActiveEditor();
				if ( multiEditor.getSelectedPage() == _associatedEditor) {
					if (page.getActiveEditor().getEditorInput() instanceof IFileEditorInput) {
						_viewer.getControl().setEnabled(true);
						configureEnabledItems();
						isEditorOK = true;
						Tree list = _viewer.getTree();
						if (list.getItems().length > 0) {
							_viewer.getTree().setFocus();
						}
					}
				}
			}
		}		
		if (!isEditorOK) {
			_viewer.getControl().setEnabled(false);
			disableAllActions();	
		}
	}

	/**
	 * Stops the editor from notifying the disposed view.
	 */
	public void dispose() {
		if (_associatedEditor != null && _associatedEditor.getSelectionProvider() != null) {
			_associatedEditor.getSelectionProvider().removeSelectionChangedListener(this);
		}
		super.dispose();
	}

	public void setHelp(Composite composite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}
	
	public void setNodeTree(NodeTree nt) {
		_nodeTree = nt;
	}	

	/**
	 * Ajout de la selection sur le tag actif 
	 */
	public void setSelection(ISelection selection) {
		if (_viewer != null) {
			_viewer.setSelection(selection);
		}
	}

	/**
	 * updates of display within relation with the tree
	 */
	public void update() {
		// With a controller, switches to the label provider of its editor link and hands the
		// current tree to the content provider; then input is reset to _nodeTree with redraw off,
		// so the tree is rebuilt once and expanded two levels. Without a controller the labels
		// stay but input is still reset, to null after detaching.
		if (_viewer != null) {
			IContentProvider cp = _viewer.getContentProvider();
			if (_controler != null) {				
				_viewer.setLabelProvider(_controler.getEditorLink().getLabelProvider());
				if (cp instanceof OutlineTreeContentProvider) {
					((OutlineTreeContentProvider) cp).setNodeTree(_nodeTree);
				}
			}
			
			Control control = _viewer.getControl();
			if (control != null && ! control.isDisposed()) {
				control.setRedraw(false);
				_viewer.setInput(_nodeTree);
				_viewer.expandToLevel(2);
				control.setRedraw(true);
			} 
			_viewer.getControl().setEnabled(true);
		}
	}
}
