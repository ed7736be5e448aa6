/*
 * Shows the client/server call lines of a dialog or dialog server in a tree and lets the user add
 * segment, server, data element and logical view calls, remove lines, move a single line and
 * search them. Buttons and context-menu actions share one set of index constants, and
 * refreshButtons and refreshMenus apply the same enabling rules to both after every selection
 * change, add, remove or move. Each edit goes through the inherited command helpers (addCommand,
 * removeCommand, moveCommand) on the CS line feature chosen by getFeature. After the edit, a
 * private refresh re-reads the model and reselects the affected lines. _eLocalObject, set by
 * synchronize and by handleTableSelectionChanged, is the owner whose list is edited.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.server;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.provider.ServerCSLineLabelProvider;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

/**
 * This class is the table section of the PacCSLineSegmentCall, PacCSLineDataElementCall, PacCSLineServerCall
 * and PacCSLineLogicalViewCall.
 * It allows management of these CS lines: add, remove, move up and down, find.
 * 
 */
public class CSLineTableSection extends AbstractEditableTableSection implements IHyperlinkListener {
  
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Index constants shared by _pbButtons and _pbActions, so a button and its menu action always
   * sit at the same slot. Slots 0 to 6 have a button. _FIND (7) exists only as an action, because
   * _pbButtons has 7 entries and _pbActions has 8.
   */
  private static int _ADD_CSLINE_SEGMENTCALL= 0;
  private static int _ADD_CSLINE_SERVERCALL= 1;
  private static int _ADD_CSLINE_DATAELEMENTCALL= 2;
  private static int _ADD_CSLINE_LOGICALVIEWCALL = 3;
  private static int _REMOVE = 4;
  private static int _UP = 5;
  private static int _DOWN = 6;
  private static int _FIND =7;

  private CSLineTreeViewer _trvViewer;
  /**
   * Content-assist candidates built by handleTableSelectionChanged: data calls flattened by
   * getAllComponents from the segment that applies to the selected line. A new list replaces it on
   * each selection change while content assist is enabled.
   */
  List listComp = new ArrayList();

  /**
   * Sized to hold slots _ADD_CSLINE_SEGMENTCALL through _DOWN. getButtonIndex and enableAllButtons
   * loop over this length, so no find button is ever looked up.
   */
  private Button[] _pbButtons= new Button[7];
  /**
   * One slot more than the buttons so the find action created by createFindMenu can live at _FIND.
   * enableAllActions therefore also disables it before refreshMenus re-enables it.
   */
  private IAction[] _pbActions= new IAction[8];
  /**
   * Filled by setCsLinesDataElement with the data element calls sharing the selected line's
   * segment code and category nature.
   */
  private List <PacCSLineDataElementCall> _csLinesDataElement;
  private List <PacCSLineSegmentCall> _csLinesSegment;
  private List <PacCSLineLogicalViewCall> _csLinesLogicalView;
  /**
   * Dialog or dialog server whose CS lines are edited. It starts as the radical object
   * (synchronize) and is replaced by the selected line's container when that container is an
   * Entity. getFeature and every add, remove and move key off its type.
   */
  RadicalEntity _eLocalObject;
  private ServerCSLineLabelProvider _labelProvider;
    
  public CSLineTableSection (PTEditorData editorData) {
    super (editorData);
    // Runs before the header and description are set, so _eLocalObject already points at the
    // dialog or server when the section is first built.
    synchronize();
    
    setCollapsable(false);
    setHeaderText (PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_HEADER));
    // The description text gets one argument: the display type of the edited entity under the
    // pacbase facet.
    PTFacet facet= PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
    String[] array= {editorData.getDisplayType(facet)};
    setDescription (PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_DESCRIPTION,array));
  }
  /**
   * handleTableSelectionChanged compares this with the find dialog's current entity to decide
   * whether the find state must be reset.
   */
  public RadicalEntity getLocalObject(){
    return _eLocalObject;
  }
  /**
   * _buttonPref picks the layout: 0 puts the tree first and the buttons to its right in two
   * columns, 1 puts the buttons first in two columns, and 2 stacks the buttons above the tree in
   * one column. Creation order decides placement because GridLayout fills cells in the order
   * children are created.
   */
  protected Composite createClient (Composite parent) {
    _mainComposite= fWf.createComposite (parent);
    
    // 0: buttons on the right of the tree, 1: buttons before the tree, 2: buttons above the tree
    if (_buttonPref==0 || _buttonPref==1) {
      GridLayout gridLayout= new GridLayout ();
      gridLayout.numColumns= 2;
      gridLayout.verticalSpacing= 7;
      gridLayout.horizontalSpacing= 6;
      _mainComposite.setLayout (gridLayout);
    
      if (_buttonPref==0) {
        _trvViewer= new CSLineTreeViewer (_mainComposite, SWT.MULTI |SWT.FULL_SELECTION| SWT.V_SCROLL | SWT.H_SCROLL, this, 300);
        createButtonsComposite (_mainComposite);
      }
      if (_buttonPref==1) {  
        createButtonsComposite (_mainComposite);
        _trvViewer= new CSLineTreeViewer (_mainComposite, SWT.MULTI |SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL, this, 300);
      }
    }
  
    if (_buttonPref==2) {
      GridLayout gridLayout2= new GridLayout ();
      gridLayout2.numColumns= 1;
      gridLayout2.verticalSpacing= 7;
      gridLayout2.horizontalSpacing= 6;
      _mainComposite.setLayout (gridLayout2);
      
      createButtonsComposite (_mainComposite);
      _trvViewer= new CSLineTreeViewer (_mainComposite, SWT.MULTI |SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL, this, 300);
    }
    
    // Column widths are recomputed whenever a node opens or closes, because rows shown or hidden
    // can change the widest cell.
    _trvViewer.getTree().addTreeListener(new TreeListener() {    
      public void treeCollapsed (TreeEvent e) {
         _trvViewer.packTreeColumns();        
      }
      public void treeExpanded (TreeEvent e) {
         _trvViewer.packTreeColumns();  
      }    
    });    
    
    // A key with exactly the Ctrl modifier goes to handleCtrlKeyPressed (inherited handling plus
    // Ctrl+F find). Delete without Ctrl removes every selected line through removeItem.
    _trvViewer.getTree().addKeyListener (new KeyAdapter() {
    public void keyPressed (KeyEvent e) {
      if (e.stateMask==SWT.CTRL) {
        handleCtrlKeyPressed (e);
      }
      else if (e.keyCode==SWT.DEL) {
        removeItem ();
      }
      
    }
    
    }); 
    
    // Each selection change recomputes the local owner, the content-assist list, the find dialog
    // state and the enabled state of buttons and actions.
    _trvViewer.addSelectionChangedListener (new ISelectionChangedListener() {
        public void selectionChanged (SelectionChangedEvent event) {
            handleTableSelectionChanged(event);
        } 
    });
    
    
    // Only double-click is handled. It opens the editor of the entity that the selected line
    // references.
    _trvViewer.getTree().addMouseListener(new MouseListener() {
      public void mouseUp (MouseEvent event) {    
     }

      public void mouseDown (MouseEvent event) {
     }

      public void mouseDoubleClick (MouseEvent event) {
          handleTreeDoubleClick (event);
     }
  });
    
    // createContextMenus and createFindMenu fill _pbActions, which refreshMenus and
    // addSpecificEntitiesItem read by index. Both must run before the first selection change or
    // refresh reaches those slots.
    createTableContextMenu (_trvViewer.getTree());
    createContextMenus(_mainComposite);
    createFindMenu(_mainComposite);
    fWf.paintBordersFor (_mainComposite);
    return _mainComposite ;
  }

  /**
   * Build the buttons composite
   * 
   * @param container
   */
  private void createButtonsComposite (Composite container) {

    // Lays out the command buttons in one composite: one column stacked vertically for preferences
    // 0 and 1, one row for preference 2.
    Composite composite= fWf.createComposite (container);  
    GridData gridData= null;
    if (_buttonPref!=2) {
      // vertical alignment of buttons
      gridData= new GridData (GridData.FILL_VERTICAL);
      composite.setLayoutData (gridData);
   
      GridLayout gridLayout= new GridLayout ();
      gridLayout.marginWidth= 0;
      gridLayout.marginHeight= 0;
      gridLayout.verticalSpacing= 3;
      composite.setLayout (gridLayout);
      
    } else {
   // horizontal alignment of buttons
      gridData= new GridData (GridData.FILL_HORIZONTAL);
      composite.setLayoutData (gridData);
     
      GridLayout gridLayout= new GridLayout ();
      // Seven buttons plus two gives nine columns, so the whole horizontal row fits on one grid
      // line.
      gridLayout.numColumns= _pbButtons.length + 2;
      gridLayout.marginWidth= 0;
      gridLayout.marginHeight= 0;
      gridLayout.horizontalSpacing= 3;
      
      composite.setLayout (gridLayout);
    }
    
    // Runs before the loop, so whatever it adds to the composite takes the first grid cell ahead
    // of the command buttons.
    createMaxButton (composite);
     
    // Each index from 0 to 6 matches exactly one branch below. The add-segment and
    // add-logical-view checks stand apart from the if/else chain, so for those indices the chain
    // matches nothing and leaves the button as created.
    for (int i= 0; i < _pbButtons.length; i++) {
      Button button= null;
      if (i == _ADD_CSLINE_SEGMENTCALL) {
    	  String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SEGMENT_BUTTON);	
    	  button = fWf.createButton(composite, label, SWT.PUSH);
      }
      if (i == _ADD_CSLINE_LOGICALVIEWCALL) {
    	  String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_LOGICALVIEW_BUTTON);	
    	  button = fWf.createButton(composite, label, SWT.PUSH);
      }
      if (i == _ADD_CSLINE_SERVERCALL) {
    	  String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SERVER_BUTTON);
          button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _ADD_CSLINE_DATAELEMENTCALL) {
    	 String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_DATAELEMENT_BUTTON);
          button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _REMOVE) {
          String label= PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
          button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _UP) {
          // Up and down buttons show only an image. The accessible listener supplies the move
          // tooltip text as their name for screen readers.
          button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
          button.setImage(PTExplorerPlugin.getDefault().getImage ("move_up")); //$NON-NLS-1$
          button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
              e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
          }
      });
      } else if (i == _DOWN) {
          button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
          button.setImage(PTExplorerPlugin.getDefault().getImage ("move_down")); //$NON-NLS-1$
          button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
              e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
          }
      });
      } 
      // Every created button gets the shared layout data and the inherited selection listener,
      // which dispatches to handleButtonSelected. It is stored at its index so getButtonIndex can
      // map the event widget back to the index.
      if (button != null) {
          gridData= new GridData (769);
          button.setLayoutData (gridData);
          addSelectionListener (button);
          _pbButtons[i]= button;
        }
    }
  }

  
   /**
    * Makes a control fill its cell in both directions with a 110-pixel width hint and a 10-pixel
    * indent.
    */
   public void setGridData (Control control) {
    GridData gridData= new GridData (GridData.FILL, GridData.FILL, true, true);
    gridData.widthHint= 110;
    gridData.verticalSpan= 1;
    gridData.horizontalIndent= 10;
    control.setLayoutData (gridData);
  }

  /**
   * Method to get the Tree Viewer
   * 
   * @return the TreeViewer
   */
  public TreeViewer getTreeViewer() {
      return _trvViewer;
  }
  
  /**
   * Selection comes straight from the tree viewer, so it can mix CS lines and any child nodes the
   * tree shows under them.
   */
  public ISelection getSelection() {
    return _trvViewer.getSelection();
  }
  
  
  public void setSelection (ISelection selection, boolean reveal) {
    _trvViewer.setSelection(selection);
  }

  
  /**
   * Method to get the parent for a paste operation.
   */
  protected Entity getPasteDestination() {
    // Pasted CS lines go into the current local owner, under the feature that getPasteFeature
    // reports.
    return _eLocalObject;
  }
  
  /**
   * Returns the feature for a paste operation.
   */
  protected EStructuralFeature getPasteFeature() {
    // Same CS line feature that add, remove and move use. It is null when the local owner is
    // neither a dialog nor a dialog server.
    return getFeature();
  }
  
  /**
   * Only the first selected element counts. A segment call can open two editors, one for its
   * segment and one for its block base, when both are set. Null references open nothing.
   */
  private void handleTreeDoubleClick (MouseEvent event) {
    // get selected CS line
    IStructuredSelection selection= (IStructuredSelection)_trvViewer.getSelection();
    Object object= selection.getFirstElement();
    
    if (object instanceof PacCSLineDataElementCall)   { 
      PacCSLineDataElementCall  psCall= (PacCSLineDataElementCall)object;
      DataElement de= psCall.getDataElement();
      if (de!=null) {
        openEditor(de);    
      }
    } else if (object instanceof PacCSLineSegmentCall) {
      PacCSLineSegmentCall delCall= (PacCSLineSegmentCall)object;
      DataAggregate da= delCall.getSegment();
      if (da!=null) {
        openEditor(da);    
      }
      PacBlockBase block= delCall.getBlockBase();
      if (block!=null) {
        openEditor(block);
      }
    } else if (object instanceof PacCSLineServerCall) {
      PacCSLineServerCall srvCall= (PacCSLineServerCall)object;
      PacServer  srv= srvCall.getServer();
      if (srv!=null) {
        openEditor(srv);    
      }
    }else if (object instanceof PacCSLineLogicalViewCall) {
        PacCSLineLogicalViewCall lvCall= (PacCSLineLogicalViewCall)object;
        DataAggregate  lv= lvCall.getLogicalView();
        if (lv!=null) {
          openEditor(lv);    
        }
      }
  }
    
  
  /**
   * Local owner first falls back to the radical object when that is a dialog or dialog server. It
   * is then replaced by the selected element's container when that container is an Entity, which
   * is the case for a CS line directly under its owner.
   */
  protected void handleTableSelectionChanged (SelectionChangedEvent e) {
      if (_eRadicalObject instanceof PacAbstractDialogServer) {
        _eLocalObject = (PacAbstractDialogServer) _eRadicalObject;
      }else if (_eRadicalObject instanceof PacAbstractDialog) {
        _eLocalObject = (PacAbstractDialog) _eRadicalObject;
      }
      IStructuredSelection selection = (IStructuredSelection) _trvViewer
		  .getSelection();
      EObject selectedObject= (EObject)selection.getFirstElement();
	    
      // An empty selection skips the owner override and the content-assist fill, but the find
      // dialog check and the refreshes below still run.
      if (selectedObject!=null) {
        EObject eContainer= selectedObject.eContainer();
        if (eContainer instanceof Entity) {
          _eLocalObject= (RadicalEntity)eContainer;
        }
       
        // When content assist is on, listComp is rebuilt from scratch, so candidates from the
        // previous selection never leak into the new one.
        if (isContentAssistEnabled()) {
          // Fill contentProposal
          listComp = new ArrayList();
          // Segment calls only propose components when their segment resolves in the editor's
          // paths. An unresolved segment leaves listComp empty.
          if ( selectedObject instanceof PacCSLineSegmentCall) {
            DataAggregate currentDA = ((PacCSLineSegmentCall) selectedObject).getSegment();
            if (currentDA != null && currentDA.isResolved(getEditorData().getPaths())) {
              // Unless the description type is the _1_LITERAL value, components of the common
              // segment are added first. Its code is the first two characters of the segment name
              // plus "00": a segment "CL10" looks up "CL00". The segment name needs at least two
              // characters for substring(0, 2).
              if( !((PacCSLineSegmentCall) selectedObject).getDescriptionType().equals(PacScreenDescriptionTypeValues._1_LITERAL) ) {
                String commonDACode = currentDA.getName().substring(0, 2) + "00";
                // When the selected segment already is the common one ("CL00"), the lookup is
                // skipped so its components are not added twice.
                if (!commonDACode.equals(currentDA.getName())) {
                  // The common segment is looked up as a shared data aggregate in the same project
                  // and package as the current segment. It only contributes when found and
                  // resolved.
                  DataAggregate commonDA = (DataAggregate) PTEditorService.resolveSharedResource(currentDA.getProject(), currentDA.getPackage(), commonDACode, "dataaggregate"); //$NON-NLS-1$
                  if (commonDA != null && commonDA.isResolved(getEditorData().getPaths())) {
                    listComp = CSLineTableSection.getAllComponents(((DataAggregateDescription)commonDA.getDataDescription()).getComponents(), listComp);
                  } 
                }
              }
              // The segment's own components come after the common ones. getAllComponents appends
              // to the same list, so common candidates stay first.
              if (currentDA.getDataDescription() != null) {
                listComp = CSLineTableSection.getAllComponents(((DataAggregateDescription)currentDA.getDataDescription()).getComponents(), listComp);
              }
            }
          }
          
          // Server calls use the same two-step filling as segment calls, through the segment
          // returned by PacCSLineServerCall.getSegment.
          if (selectedObject instanceof PacCSLineServerCall) {
            DataAggregate currentDA = ((PacCSLineServerCall) selectedObject).getSegment();
            if (currentDA != null && currentDA.isResolved(getEditorData().getPaths())) {
              if( !((PacCSLineServerCall) selectedObject).getDescriptionType().equals(PacScreenDescriptionTypeValues._1_LITERAL) ) {
                String commonDACode = currentDA.getName().substring(0, 2) + "00";
                if (!commonDACode.equals(currentDA.getName())) {
                  DataAggregate commonDA = (DataAggregate) PTEditorService.resolveSharedResource(currentDA.getProject(), currentDA.getPackage(), commonDACode, "dataaggregate"); //$NON-NLS-1$
                  if (commonDA != null && commonDA.isResolved(getEditorData().getPaths())) {
                    listComp = CSLineTableSection.getAllComponents(((DataAggregateDescription)commonDA.getDataDescription()).getComponents(), listComp);
                  } 
                }
              }
              if (currentDA.getDataDescription() != null) {
                listComp = CSLineTableSection.getAllComponents(((DataAggregateDescription)currentDA.getDataDescription()).getComponents(), listComp);
              }
            }
          }
          
          // A data element call has no segment of its own. It borrows the segment of the first
          // segment call or server call in the owner's CS lines whose segment code equals its own.
          if ( selectedObject instanceof PacCSLineDataElementCall) {
            PacCSLineDataElementCall currentcs = (PacCSLineDataElementCall) selectedObject;
            DataAggregate currentDa = null;
            List<PacAbstractCSLine> cslines = null;
            if (this._eLocalObject instanceof PacAbstractDialog) {
              cslines = ((PacAbstractDialog) this._eLocalObject).getCSLines();
            }
            if(this._eLocalObject instanceof PacAbstractDialogServer){
              cslines= ((PacAbstractDialogServer) this._eLocalObject).getCSLines();
            }
            // Scan stops at the first match in list order, so if two lines share a segment code
            // only the earlier one's segment is used.
            Iterator< PacAbstractCSLine> iterator = cslines.iterator();
            while (iterator.hasNext()) {
              PacAbstractCSLine absCSLine = iterator.next();
              if (absCSLine instanceof PacCSLineSegmentCall) {
                PacCSLineSegmentCall csLineSeg = (PacCSLineSegmentCall)absCSLine;
                if(csLineSeg.getSegmentCode().equals(currentcs.getSegmentCode())){
                  currentDa = csLineSeg.getSegment();
                  break;
                }
              }else if (absCSLine instanceof PacCSLineServerCall) {
                PacCSLineServerCall csLineSeg = (PacCSLineServerCall)absCSLine;
                if(csLineSeg.getSegmentCode().equals(currentcs.getSegmentCode())){
                  currentDa = csLineSeg.getSegment();
                  break;
                }
              }
            }
            // With no matching line, or a segment without a description, the candidate list stays
            // empty.
            if (currentDa != null && currentDa.getDataDescription() != null) {
              listComp = CSLineTableSection.getAllComponents(((DataAggregateDescription)currentDa.getDataDescription()).getComponents(), listComp);
            }
          }  
        }
      }
      // Find state resets only when the dialog has no entity or holds a different one; the
      // comparison uses object identity. Staying within the same owner keeps the dialog's current
      // list and flag.
      if (FindTextDialog.getCurrentEntity() == null || FindTextDialog.getCurrentEntity() != this.getLocalObject()) {
        FindTextDialog.setHasChanged(true);
        FindTextDialog.setListPrm(initListPrm());
        FindTextDialog.setCurrentEntity(this.getLocalObject());
        FindTextDialog.setSection(this);
      } 
      // Buttons and menu actions are refreshed last, after _eLocalObject is final, because both
      // enabling rules depend on its type.
      refreshButtons();
      refreshMenus();
  }
  
  /**
   * Method to react on button action
   * 
   * @param e, the SelectionEvent
   */
  protected void handleButtonSelected (SelectionEvent e) {
    // Unknown widgets yield -1, which matches no branch, so the event is ignored. Find has no
    // button, so it is never dispatched here.
    int buttonId = getButtonIndex (e.widget);
    
    if (buttonId == _ADD_CSLINE_SEGMENTCALL)
               addSegmentCall();
    else if (buttonId == _ADD_CSLINE_LOGICALVIEWCALL)
               addLogicalViewCall();
    else if (buttonId == _ADD_CSLINE_DATAELEMENTCALL)
               addDataElementCall();
    else if (buttonId == _ADD_CSLINE_SERVERCALL)
           addServerCall();
    else  if (buttonId == _REMOVE) 
             removeItem();
    else if (buttonId == _UP)
        moveItem(-1);
    else if (buttonId == _DOWN) 
        moveItem(1); 
  }
  
 
  /**
   * The new line gets a usage-and-organization object matching the owner's type before
   * setInitialValues runs, because that method writes through it.
   */
  private void addDataElementCall (){
    PacCSLineDataElementCall csLineDEC = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall ();
    if (_eLocalObject instanceof PacAbstractDialogServer) {
      PacServerUsageAndOrganization serverUsageAndOrg=PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization();
      csLineDEC.setServerUsageAndOrganization(serverUsageAndOrg);
    } 
    if(_eLocalObject instanceof PacAbstractDialog) {
      PacClientUsageAndOrganization clientUsageAndOrg=PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
      csLineDEC.setClientUsageAndOrganization(clientUsageAndOrg);
    } 
    // Initial values are copied from the first selected element only when it is a segment, server
    // or data element call. Any other selection, including a logical view call or nothing, gives
    // the default values.
    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
    if (selection.getFirstElement() instanceof PacCSLineSegmentCall)
       this.setInitialValues((PacCSLineSegmentCall) selection.getFirstElement(), csLineDEC);
    else if (selection.getFirstElement() instanceof PacCSLineServerCall)
       this.setInitialValues((PacCSLineServerCall) selection.getFirstElement(), csLineDEC);
    else if (selection.getFirstElement() instanceof PacCSLineDataElementCall)
       this.setInitialValues((PacCSLineDataElementCall) selection.getFirstElement(), csLineDEC);
    else this.setInitialValues(null, csLineDEC);
    // Single-object form of addCommand. It inserts right after the selected CS line when exactly
    // one element is selected.
    addCommand (_ADD_CSLINE_DATAELEMENTCALL, csLineDEC);
    
    // Selection is replaced by the new line so the tree shows it selected after the refresh.
    selection = new StructuredSelection (csLineDEC);
    refresh(selection);
       
  }
    
  
  /**
   * Segment, logical view and server calls are always created with default values (null
   * selection). Only data element calls inherit from the selected line.
   */
  private void addSegmentCall() {
    Collection addedItems= new ArrayList();
    PacCSLineSegmentCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall ();
    if (_eLocalObject instanceof PacAbstractDialogServer) {
      PacServerUsageAndOrganization serverUsageAndOrg=PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization();
      csLineSC.setServerUsageAndOrganization(serverUsageAndOrg);
    } 
    if(_eLocalObject instanceof PacAbstractDialog) {
      PacClientUsageAndOrganization clientUsageAndOrg=PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
      csLineSC.setClientUsageAndOrganization(clientUsageAndOrg);
    } 
    
        
    setInitialValues(null, csLineSC);
    
    addedItems.add (csLineSC);
            
    if (addedItems.size() > 0) {
      // Collection form of addCommand with the one new line. The refresh then selects it and
      // expands it one level.
      addCommand (_ADD_CSLINE_SEGMENTCALL, addedItems);
      IStructuredSelection selection = new StructuredSelection (addedItems.toArray());
      refresh(selection);
    } 
  }
  
  private void addLogicalViewCall() {
    Collection addedItems= new ArrayList();
    PacCSLineLogicalViewCall csLineLVC = PacbaseFactory.eINSTANCE.createPacCSLineLogicalViewCall();
    if (_eLocalObject instanceof PacAbstractDialogServer) {
      PacServerUsageAndOrganization serverUsageAndOrg=PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization();
      csLineLVC.setServerUsageAndOrganization(serverUsageAndOrg);
    } 
    if(_eLocalObject instanceof PacAbstractDialog) {
      PacClientUsageAndOrganization clientUsageAndOrg=PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
      csLineLVC.setClientUsageAndOrganization(clientUsageAndOrg);
    } 
    setInitialValues(null, csLineLVC);
    addedItems.add (csLineLVC);
            
    if (addedItems.size() > 0) {
      addCommand (_ADD_CSLINE_LOGICALVIEWCALL, addedItems);
      IStructuredSelection selection = new StructuredSelection (addedItems.toArray());
      refresh(selection);
    } 
  }
  
  /**
   * Default values come from setInitialValues, which also sets this call's organization from the
   * owner type and, for a server, from PacTransformationDialog.isServerIT.
   */
  private void addServerCall() {
    Collection addedItems= new ArrayList();
    PacCSLineServerCall csLineServerC = PacbaseFactory.eINSTANCE.createPacCSLineServerCall();
    if (_eLocalObject instanceof PacAbstractDialogServer) {
      PacServerUsageAndOrganization serverUsageAndOrg=PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization();
      csLineServerC.setServerUsageAndOrganization(serverUsageAndOrg);
    } 
    if(_eLocalObject instanceof PacAbstractDialog) {
      PacClientUsageAndOrganization clientUsageAndOrg=PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
      csLineServerC.setClientUsageAndOrganization(clientUsageAndOrg);
    } 
   
    setInitialValues(null, csLineServerC);
    addedItems.add (csLineServerC);
            
    if (addedItems.size() > 0) {
      addCommand (_ADD_CSLINE_SERVERCALL, addedItems);
      IStructuredSelection selection = new StructuredSelection (addedItems.toArray());
      refresh(selection);
    } 
  }
  
 
  
  /**
   * Resets every common field of a new line to empty strings or the NONE literals. It relies on
   * the caller having attached the usage-and-organization object that matches the owner type.
   */
  private void setInitialValues(PacAbstractCSLine  selectedCSLine, PacAbstractCSLine  absCSLine) {
  
  String value= "";
  absCSLine.setAccessKey(value);
   absCSLine.setAccessKeySource(value);
  absCSLine.setBlockBase(null);
  absCSLine.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
 
  absCSLine.setDataElement(null);
   absCSLine.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
   absCSLine.setExternalName(value);
   // Generate level starts at 10 for every new line, whatever the selection.
   absCSLine.setGenerateLevel(10);
   absCSLine.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);
   absCSLine.setPreviousSegmentCode(value); 
   absCSLine.setSubSchema(PacScreenSubSchemaValues._NONE_LITERAL);
    if (_eLocalObject instanceof PacAbstractDialogServer) {
      absCSLine.getServerUsageAndOrganization().setDisplayUse(PacServerDisplayUseValues._NONE_LITERAL);
      absCSLine.getServerUsageAndOrganization().setReceptionUse(PacServerReceptionUseValues._NONE_LITERAL);
      absCSLine.getServerUsageAndOrganization().setOrganization(PacServerOrganizationValues._NONE_LITERAL);
    } 
 
    if(_eLocalObject instanceof PacAbstractDialog) {
      absCSLine.getClientUsageAndOrganization().setDisplayUse(PacClientDisplayUseValues._NONE_LITERAL);
      absCSLine.getClientUsageAndOrganization().setReceptionUse(PacClientReceptionUseValues._NONE_LITERAL);
      absCSLine.getClientUsageAndOrganization().setOrganization(PacClientOrganizationValues._NONE_LITERAL);
    } 
 
 
    // With a selected line, the new line takes its category nature and segment code and a line
    // number from findLineNumber. Without one, category and segment code are empty and the line
    // number is 0.
    if (selectedCSLine != null) {
         absCSLine.setCategoryNature(selectedCSLine.getCategoryNature());
          // A selected segment or server call with an empty segment code gives the name of its
          // referenced segment instead. If that segment is null, the new line's segment code is
          // not set here.
          if ( selectedCSLine.getSegmentCode().length()==0 && selectedCSLine instanceof PacCSLineSegmentCall) {
            if (((PacCSLineSegmentCall) selectedCSLine).getSegment()!=null)
              absCSLine.setSegmentCode( ((PacCSLineSegmentCall) selectedCSLine).getSegment().getName());
          }
          else if ( selectedCSLine.getSegmentCode().length()==0 && selectedCSLine instanceof PacCSLineServerCall) {
            if (((PacCSLineServerCall) selectedCSLine).getSegment()!=null)
              absCSLine.setSegmentCode( ((PacCSLineServerCall) selectedCSLine).getSegment().getName());
          }
          else absCSLine.setSegmentCode(selectedCSLine.getSegmentCode());
          absCSLine.setLineNumber(findLineNumber(selectedCSLine));  
          
    } else {
        absCSLine.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);
        absCSLine.setSegmentCode(value);
        absCSLine.setLineNumber(0);
        }
    // Type-specific organization overrides the NONE set above: a logical view call on a server
    // gets S, a server call gets X, and a dialog's logical view call stays NONE.
    if (absCSLine instanceof PacCSLineLogicalViewCall) {
        if ((_eLocalObject instanceof PacAbstractDialogServer)) {
          absCSLine.getServerUsageAndOrganization().setOrganization(PacServerOrganizationValues._S_LITERAL);   
        }
        if(_eLocalObject instanceof PacAbstractDialog)
           absCSLine.getClientUsageAndOrganization().setOrganization(PacClientOrganizationValues._NONE_LITERAL);
    } 
    else if (absCSLine instanceof PacCSLineServerCall) {        
       // When isServerIT is true for the owning server, a server call gets organization 2 and
       // description type 1 instead of X. Description type 1 also excludes it from the
       // common-segment lookup in handleTableSelectionChanged.
       if ((_eLocalObject instanceof PacAbstractDialogServer)) {
          if (PacTransformationDialog.isServerIT((PacAbstractDialogServer)_eLocalObject)==true )
          {   absCSLine.getServerUsageAndOrganization().setOrganization(PacServerOrganizationValues._2_LITERAL);  
          absCSLine.setDescriptionType(PacScreenDescriptionTypeValues._1_LITERAL); }
          else
             absCSLine.getServerUsageAndOrganization().setOrganization(PacServerOrganizationValues._X_LITERAL);   
        }
        if(_eLocalObject instanceof PacAbstractDialog) 
           absCSLine.getClientUsageAndOrganization().setOrganization(PacClientOrganizationValues._X_LITERAL);
        
    } 
  }
   
   

    /**
     * Method to add a command.
     */
    private void addCommand (int buttonId, Object addedObject) {
      // Works out where a new line goes. The target is always the radical object's CS line list,
      // and the feature is chosen from the local owner's type.
      IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection ();

      EObject container= null;
     
      EStructuralFeature feature= null;

      EObject selectedObject= null;
     
        container = _eRadicalObject;
        if (this._eLocalObject instanceof PacAbstractDialogServer) {
          feature= PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CSLines();
        }
        if (this._eLocalObject instanceof PacAbstractDialog) {
          feature= PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines();
        }
       
        // Walks up from the first selected element to the nearest enclosing CS line, so selecting
        // a child node still anchors the insert on its line.
        selectedObject= getSelectedObject (selection, PacAbstractCSLine.class);

      // Exactly one selected element inserts after its CS line: a line at position 2 gives index
      // 3. If no CS line is found, index stays 0 and the new line goes first. Any other selection
      // size uses the overloads without an index.
      if (selection.size() == 1) {
        int index= 0;
        
        if (selectedObject != null)
          index= ((List)container.eGet(feature)).indexOf(selectedObject) + 1;
        
        if (addedObject instanceof Collection)
          addCommand (container, feature, (Collection)addedObject, index);
        else
          addCommand (container, feature, addedObject, index);
      } else {
        if (addedObject instanceof Collection)
          addCommand (container, feature, (Collection)addedObject);
        else
          addCommand (container, feature, addedObject);
      }
    }
    
    /**
     * Method for removing the selected CS lines from the CS line list.
     */
    private void removeItem() {
        // Every selected element is passed to removeCommand on the local owner. The refresh with
        // null then restores the previous expansion and sets no selection.
        EStructuralFeature feature= getFeature();
        IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection ();
        if (feature != null) {
            removeCommand (_eLocalObject, feature, selection);
            refresh(null);
        }
    }
   
    
    /**
     * Moves the single selected line one place up (-1) or down (+1). The target is clamped to the
     * list bounds: index 0 moving up stays 0, and the last of 5 lines (index 4) moving down stays
     * 4.
     */
    private void moveItem (int iMove) {
        int index= getSelectionIndex();
        EStructuralFeature feature= getFeature();
        IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection ();
        // More than one selected element, or an owner without a CS line feature, leaves the list
        // untouched.
        if (feature != null && selection.size() == 1) {
          index+= iMove;
          index= Math.max (0, index);
          index= Math.min (getItemCount() - 1, index);
          moveCommand (_eLocalObject, feature, selection, index);
          refresh(selection);
        }
    }
    
    /**
     * Synchronizes the section with the editor data.
     */
    public void synchronize () {
      // Parent synchronization runs first, because it provides the _eRadicalObject used to reset
      // the local owner.
      super.synchronize();
      
      if (_eRadicalObject instanceof PacAbstractDialogServer || _eRadicalObject instanceof PacAbstractDialog){
        _eLocalObject= _eRadicalObject;
      }
    }
    
    /**
     * Method to refresh the viewer, keeping the selection
     */
    public void refresh() {
      // Public refresh rebuilds the viewer input from the radical object's CS lines. It keeps the
      // previous selection and the visible expanded nodes, so a model reload does not collapse the
      // tree.
      if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
        ISelection selection = _trvViewer.getSelection();
        Object[] expanded = _trvViewer.getVisibleExpandedElements();
        List <PacAbstractCSLine> csLines =null;
        
        if (_eRadicalObject instanceof PacAbstractDialogServer) {
            csLines = ((PacAbstractDialogServer) _eRadicalObject).getCSLines();
          } else if (this._eRadicalObject instanceof PacAbstractDialog) {
            csLines = ((PacAbstractDialog) _eRadicalObject).getCSLines();
          } 
            
         _trvViewer.setInput (csLines);
       
        // Expansion is restored after setInput, because replacing the input drops the viewer's
        // expanded state.
        _trvViewer.setExpandedElements(expanded);
        
        if (selection != null && !selection.isEmpty()) {
          _trvViewer.setSelection(selection);
        }
        
        // Runs before the check below, so the server-call restriction overrides what
        // refreshButtons and refreshMenus enabled.
        refreshButtons();
        refreshMenus();
        //Not allow to add server call to IT case
        if (!csLines.isEmpty() && ((_eLocalObject != null) && _eLocalObject instanceof PacAbstractDialogServer && PacTransformationDialog.isServerIT((PacAbstractDialogServer)_eLocalObject)==true) )
           {
          // Owner is a server for which isServerIT is true and it already has CS lines, so both
          // the add-server-call button and the matching action are turned off.
          _pbButtons[_ADD_CSLINE_SERVERCALL].setEnabled(false);
          _pbActions[_ADD_CSLINE_SERVERCALL].setEnabled(false);
        }
      }
    }
    
    /**
     * Refreshes labels and structure without resetting the input. A non-empty selection (newly
     * added or moved lines) is expanded one level per selected element. Otherwise the previous
     * expansion is restored.
     */
    private void refresh(IStructuredSelection selection) {
      if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
        Object[] expanded = _trvViewer.getVisibleExpandedElements();
        
        _trvViewer.refresh();
       
        
        if (selection != null && selection.size() > 0) {
          Iterator <?> iterator = selection.iterator();
          while (iterator.hasNext()) {
            Object object = iterator.next();
            _trvViewer.expandToLevel(object, 1);
          }
        }
        else {
          _trvViewer.setExpandedElements(expanded);
        }
        
        // An empty selection is still applied, while null, as used by removeItem, leaves the
        // viewer's current selection untouched.
        if (selection != null) {
          _trvViewer.setSelection(selection);
        }
        
        refreshButtons();
        refreshMenus();
      }
    }
    
    /**
     * Starts from everything disabled, then enables only what the current owner and selection
     * allow, and only when the editor is editable.
     */
    private void refreshButtons () {
      IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection ();
      enableAllButtons (false);
      
      if (_editorData.isEditable()) {
        // Normal case: a dialog, or a server for which isServerIT is false. Segment, server and
        // data element calls can be added, and logical view calls only on a server.
        if ((_eLocalObject instanceof PacAbstractDialogServer && PacTransformationDialog.isServerIT((PacAbstractDialogServer)_eLocalObject)==false)
            || _eLocalObject instanceof PacAbstractDialog) {
          _pbButtons[_ADD_CSLINE_SEGMENTCALL].setEnabled (true);
          _pbButtons[_ADD_CSLINE_LOGICALVIEWCALL].setEnabled (_eLocalObject instanceof PacAbstractDialogServer);
          _pbButtons[_ADD_CSLINE_SERVERCALL].setEnabled (true);
          _pbButtons[_ADD_CSLINE_DATAELEMENTCALL].setEnabled (true);
          
          // Up needs an index above 0 and down an index below the last one. With 3 lines and index
          // 2 selected, up is enabled and down is not. Remove works for any non-empty selection.
          if (selection.size ()== 1) {
            if (getSelectionIndex () > 0)
              _pbButtons[_UP].setEnabled(true);
        
            if (getSelectionIndex () < getItemCount()-1)
              _pbButtons[_DOWN].setEnabled(true);
            _pbButtons[_REMOVE].setEnabled (true);
          }
          else if (selection.size()> 1) {
            _pbButtons[_REMOVE].setEnabled(true);
          } 
        }
        else {
          // Server for which isServerIT is true: adding a server call is allowed only when exactly
          // one line is not selected. Selecting one line enables remove and disables add. Move is
          // never offered.
          _pbButtons[_ADD_CSLINE_SERVERCALL].setEnabled (true);
        
          if (selection.size ()== 1) {
            _pbButtons[_REMOVE].setEnabled (true);
            _pbButtons[_ADD_CSLINE_SERVERCALL].setEnabled(false);
          }
        } 
     }
   }
    
    /**
     * Method to get the index of a button on which a selection was made.
     *  
     * @param widget
     * @return the index of the button
     */
    private int getButtonIndex (Widget widget) {
      // Compares by identity across all buttons. Since button widgets are distinct, at most one
      // index can match, and -1 is returned otherwise.
      int buttonIndex= -1;
      
      for (int i= 0; i < _pbButtons.length; i++) {
        if (_pbButtons[i] == widget) {
          buttonIndex= i;
        }
      }
      return buttonIndex;        
    }
        
    /**
     * In read-only mode the buttons are not touched at all, so their state stays as it was.
     */
    private void enableAllButtons (boolean enabled) {
      for (int i= 0; i < _pbButtons.length; i++) {
        Button button= _pbButtons[i];
        if (button != null && !fReadOnly)
          button.setEnabled (enabled);
      }
    }
   
    /**
     * Returns the index of the selected list element.
     * If none or more than one is selected, 0 is returned.
     * 
     * @return the index of the selected element
     */
    private int getSelectionIndex () {
      // getFirstElement is looked up in the owner's CS line list. indexOf gives -1 when the
      // selected element is not a direct line, such as a child node.
      int index= 0;
      IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
      if (selection.size() == 1) {
        Object selectedObject= selection.getFirstElement();
        // Depends on getFeature being non-null, which holds only when the local owner is a dialog
        // or dialog server.
        List <?> items= (List <?>)_eLocalObject.eGet(getFeature());
        index= items.indexOf(selectedObject);
      }
      return index;
    }
    
    /**
     * Returns the EStructuralFeature to be manipulated in an operation on this Entity.
     */
    protected EStructuralFeature getFeature () {
      // Dialog server is checked first, so an owner matching both types gets the dialog server
      // feature.
      EStructuralFeature feature= null;
      
      if (this._eLocalObject instanceof PacAbstractDialogServer) {
        feature= PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CSLines();
      } else if (this._eLocalObject instanceof PacAbstractDialog) {
        feature= PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines();
      } 
      return feature;
    }
   
    /**
     * Returns the first selected element or its nearest container that is an instance of
     * searchClass. The result is null for an empty selection or when no ancestor matches.
     */
    private EObject getSelectedObject (IStructuredSelection selection, Class<?> searchClass) {
      EObject selectedObject=(EObject)selection.getFirstElement();
    
      while (selectedObject != null) {
        if (searchClass.isInstance(selectedObject))
          return selectedObject;
        selectedObject = selectedObject.eContainer();
      }
      return null;
    }

    
    /**
     * Size of the local owner's CS line list. It uses the same feature as getSelectionIndex, so
     * the bounds in moveItem and the refresh methods agree.
     */
    private int getItemCount () {
      int itemCount= 0;
      List <?> items= (List <?>)_eLocalObject.eGet(getFeature());
      itemCount= items.size();
      return itemCount;
    }

    /**
     * Selects the object stored as the link control's data, which goes through the viewer's normal
     * selection-change handling.
     */
    public void linkActivated (Control linkLabel) {
     IStructuredSelection selection= new StructuredSelection (linkLabel.getData());
     _trvViewer.setSelection(selection);
    }

    public void linkEntered (Control linkLabel) {
    // do nothing
    }

    public void linkExited (Control linkLabel) {
    // do nothing
    }
    
    public void reselect () {
    // do nothing
    }

    /**
     * Rebuilds _csLinesDataElement with every data element call in the owner's list whose segment
     * code and category nature both equal those of the first selected line.
     */
    private void setCsLinesDataElement  () {
      _csLinesDataElement = new ArrayList <PacCSLineDataElementCall>();
      IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
      PacAbstractCSLine abstractLine =(PacAbstractCSLine) selection.getFirstElement();
      List <PacAbstractCSLine> cslines = null;
	  if(this._eLocalObject instanceof PacAbstractDialogServer){
        cslines= ((PacAbstractDialogServer) this._eLocalObject).getCSLines();
      }else if (this._eLocalObject instanceof PacAbstractDialog) {
        cslines = ((PacAbstractDialog) this._eLocalObject).getCSLines();
      }
      if (cslines != null ) {
        Iterator< PacAbstractCSLine> iterator = cslines.iterator();
        while (iterator.hasNext()) {
          PacAbstractCSLine absCSLine = iterator.next();
          if (absCSLine instanceof PacCSLineDataElementCall) {
        	PacCSLineDataElementCall csLineDEC = (PacCSLineDataElementCall)absCSLine;
            // Both codes are compared with equals, so an empty segment code only matches other
            // empty codes.
            if (csLineDEC.getSegmentCode().equals(abstractLine.getSegmentCode()) && csLineDEC.getCategoryNature().equals(abstractLine.getCategoryNature())) {
              _csLinesDataElement.add(csLineDEC);
            }                        
          }
        }    
      }
    }
    
    /**
     * When the first selected line is a segment call, collects every segment call of the owner in
     * list order. Any other selection leaves the previous _csLinesSegment unchanged.
     */
    private void setCsLinesSegment(){
      IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
      PacAbstractCSLine abstractLine =(PacAbstractCSLine) selection.getFirstElement();
      List <PacAbstractCSLine> cslines =null;
      if(this._eLocalObject instanceof PacAbstractDialogServer){
        cslines= ((PacAbstractDialogServer) this._eLocalObject).getCSLines();
      }else if (this._eLocalObject instanceof PacAbstractDialog) {
        cslines = ((PacAbstractDialog) this._eLocalObject).getCSLines();
      }
        if(cslines!=null && abstractLine instanceof PacCSLineSegmentCall){
          _csLinesSegment =  new ArrayList <PacCSLineSegmentCall>();
          Iterator< PacAbstractCSLine> iterator =  cslines.iterator();
            while(iterator.hasNext()){
              PacAbstractCSLine absCSLine =  iterator.next();
            if(absCSLine  instanceof PacCSLineSegmentCall ){
              _csLinesSegment.add((PacCSLineSegmentCall)absCSLine);
            }
          }
        
        }
    }
    /**
     * Same pattern for logical view calls. The list is rebuilt only when the first selected line
     * is itself a logical view call.
     */
    private void setCsLinesLogicalView(){
        IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
        PacAbstractCSLine abstractLine =(PacAbstractCSLine) selection.getFirstElement();
        List <PacAbstractCSLine> cslines =null;
        if(this._eLocalObject instanceof PacAbstractDialogServer){
          cslines= ((PacAbstractDialogServer) this._eLocalObject).getCSLines();
        }else if (this._eLocalObject instanceof PacAbstractDialog) {
          cslines = ((PacAbstractDialog) this._eLocalObject).getCSLines();
        }
          if(cslines!=null && abstractLine instanceof PacCSLineLogicalViewCall){
            _csLinesLogicalView =  new ArrayList <PacCSLineLogicalViewCall>();
            Iterator< PacAbstractCSLine> iterator =  cslines.iterator();
              while(iterator.hasNext()){
                PacAbstractCSLine absCSLine =  iterator.next();
              if(absCSLine  instanceof PacCSLineLogicalViewCall ){
                _csLinesLogicalView.add((PacCSLineLogicalViewCall)absCSLine);
              }
            }
          
          }
      }
 
   // Create the context menu actions for the CS lines
   private void createContextMenus(Composite _mainComposite) {
    // add new Menu for new Segment Call
    IAction actionSeg= new Action (PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SEGMENT_BUTTON)) {
       public void run() {
          super.run();
          CSLineTableSection.this.addSegmentCall();
         };
      };
      // Each action calls super.run() and then the same section method as its button. It is stored
      // at the button's index constant, so refreshMenus can mirror refreshButtons slot by slot.
      _pbActions[_ADD_CSLINE_SEGMENTCALL]=actionSeg;
        
    // add new Menu for new Logical View Call
    IAction actionLV= new Action (PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_LOGICALVIEW_BUTTON)) {
       public void run() {
          super.run();
          CSLineTableSection.this.addLogicalViewCall();
         };
      };
      _pbActions[_ADD_CSLINE_LOGICALVIEWCALL]=actionLV;
     
    // add new Menu for new Server Call
    IAction actionSrv= new Action (PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SERVER_BUTTON)) {
       public void run() {
          super.run();
          CSLineTableSection.this.addServerCall();
         };
      };
      _pbActions[_ADD_CSLINE_SERVERCALL]=actionSrv;
     
    // add new Menu for new Data Element Call
    IAction actionDel= new Action (PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_DATAELEMENT_BUTTON)) {
       public void run() {
          super.run();
          CSLineTableSection.this.addDataElementCall();
         };
      };
      _pbActions[_ADD_CSLINE_DATAELEMENTCALL]=actionDel;
     
    // add new menu for Remove
    IAction actionR= new Action (PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_BUTTON)) {
       public void run() {
          super.run();
          CSLineTableSection.this.removeItem();
         };
      };
      _pbActions[_REMOVE]=actionR;
         
   // add New Menu for Up
    IAction actionU = new Action(PTEditorLabel
        .getString(PTEditorLabel._TOOLTIP_MOVEUP)) {
      public void run() {
        super.run();
        CSLineTableSection.this.moveItem(-1);
      };
    };
    _pbActions[_UP] = actionU;
    
     // add New Menu for Down
      IAction actionD = new Action(PTEditorLabel
          .getString(PTEditorLabel._TOOLTIP_MOVEDOWN)) {
        public void run() {
          super.run();
          CSLineTableSection.this.moveItem(1);
        };
      };
      _pbActions[_DOWN] = actionD; 
      
  }
  
    /**
     * Menu counterpart of refreshButtons with the same enabling rules. It also manages the find
     * action, which depends only on whether the owner has CS lines and not on editability.
     */
    private void refreshMenus() {
      IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
      enableAllActions(false);
      // With no CS lines the find action stays disabled and the find dialog's entity is cleared.
      // The next selection change therefore sees a null entity and reinitializes the dialog.
      if(!initListPrm().isEmpty()){
        _pbActions[_FIND].setEnabled(true);
      }else{
        FindTextDialog.setCurrentEntity(null);
      }
      if (_editorData.isEditable()) {
        if ((_eLocalObject instanceof PacAbstractDialogServer && PacTransformationDialog.isServerIT((PacAbstractDialogServer)_eLocalObject)==false)
            || _eLocalObject instanceof PacAbstractDialog  ) {
          _pbActions[_ADD_CSLINE_SEGMENTCALL].setEnabled(true);
          _pbActions[_ADD_CSLINE_LOGICALVIEWCALL].setEnabled (_eLocalObject instanceof PacAbstractDialogServer);
          _pbActions[_ADD_CSLINE_SERVERCALL].setEnabled(true);
          _pbActions[_ADD_CSLINE_DATAELEMENTCALL].setEnabled(true);
         
          if (selection.size () == 1) {
            if (getSelectionIndex() > 0)
              _pbActions[_UP].setEnabled(true);
            if (getSelectionIndex() < getItemCount()-1)
              _pbActions[_DOWN].setEnabled(true);
            _pbActions[_REMOVE].setEnabled(true);
          } else if (selection.size() > 1) {
            _pbActions[_REMOVE].setEnabled (true);
          }
        } else {
          _pbActions[_ADD_CSLINE_SERVERCALL].setEnabled(true);
          if (selection.size() == 1) {
            _pbActions[_ADD_CSLINE_SERVERCALL].setEnabled(false);
            _pbActions[_REMOVE].setEnabled(true);
          }
        }
      }
    }
    
   
    /**
     * Covers all eight slots including _FIND. Null slots and read-only mode are skipped, as in
     * enableAllButtons.
     */
    private void enableAllActions(boolean enabled) {
      for (int i = 0; i < _pbActions.length; i++) {
        IAction action = _pbActions[i];
        if (action != null && !fReadOnly) {
          action.setEnabled(enabled);
        }
      }
    }
    
   /**
    * Add items at the end of the context menu provided by the section.
    * 
    * @param menu
    */
   protected void addSpecificEntitiesItem(IMenuManager menu) {
     // Menu order: find, separator, the four add actions, remove, up, down, then a closing
     // separator. It reads the same _pbActions slots that refreshMenus enables.
     addFindItem(menu);
     menu.add(new Separator());
     menu.add(_pbActions[_ADD_CSLINE_SEGMENTCALL]);
     menu.add(_pbActions[_ADD_CSLINE_SERVERCALL]);
     menu.add(_pbActions[_ADD_CSLINE_DATAELEMENTCALL]);
     menu.add(_pbActions[_ADD_CSLINE_LOGICALVIEWCALL]);
     menu.add(_pbActions[_REMOVE]);
     menu.add(_pbActions[_UP]);
     menu.add(_pbActions[_DOWN]);
     menu.add(new Separator());
  }
   /**
    * Flattens a component list into data calls that content assist can offer, appending to
    * listComp and returning that same list, so repeated calls accumulate. A segment holding one
    * element call and one unit call with two element calls yields three entries.
    */
   public static  List getAllComponents(List list, List listComp)
   {
       Iterator components= list.iterator();
       while (components.hasNext())
       { DataComponent type = (DataComponent)components.next();
         // Components that are not data calls are skipped entirely.
         if (type instanceof DataCall)
         {
           DataCall dataCall = (DataCall)type;
           // A call to a defined entity is resolved through its definition: an element is kept,
           // while a unit or aggregate is replaced by its own components, recursively.
           if (dataCall.getDataDefinition() != null)
           {
             if ((dataCall.getDataDefinition()) instanceof DataElement)
             {
               listComp.add(dataCall);
             }
             else if ((dataCall.getDataDefinition()) instanceof DataUnit)          
             {
               getAllComponents(((DataUnit)dataCall.getDataDefinition()).getComponents(), listComp); 
             }
             else if ((dataCall.getDataDefinition()) instanceof DataAggregate)
             {
               String designURI = ((DataAggregate)dataCall.getDataDefinition()).getDesignURI().toString();
               // A called aggregate is expanded through its aggregate description. The call itself
               // is not added, only its leaf components.
               getAllComponents(((DataAggregateDescription)((DataAggregate)dataCall.getDataDefinition()).getDataDescription()).getComponents(), listComp);
             }
           }
           else
           {
             // A call with a local description and no definition: an aggregate description is kept
             // as one entry and not expanded, a union is expanded through its redefines, and an
             // element description is kept.
             if (dataCall.getDataDescription() != null)
             {
               if (dataCall.getDataDescription() instanceof DataAggregateDescription){
                 listComp.add(dataCall);
               }
               else if (dataCall.getDataDescription() instanceof DataUnionDescription){
                 getAllComponents(((DataUnionDescription)dataCall.getDataDescription()).getRedefines(), listComp);
               } 
               else if (dataCall.getDataDescription() instanceof DataElementDescription){
                 listComp.add(dataCall);
                 }
             }
           }
         }
       }
       return listComp;
   }
    
 
  /**
   * Single find action titled with the entity's name under the pacbase facet. It is shared by the
   * context menu (addFindItem) and Ctrl+F.
   */
  private void createFindMenu( Composite _mainComposite){
       
      IAction action= new Action (PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE, new String[] { _editorData.getName(PTModelManager.getFacet("pacbase")) })) {
        public void run() {
            findAction();
        };
      };
      _pbActions[_FIND]=action;        
   }
   
  /**
   * Method to handle a Ctrl-Key combination.
   * 
   * @param e, the KeyEvent
   */
  protected void handleCtrlKeyPressed (KeyEvent e) {
    // Inherited Ctrl handling runs first. The find action is then also triggered when the key is
    // 'f' with Ctrl alone.
    super.handleCtrlKeyPressed(e);
    
// Ctrl F= FIND
    if(e.stateMask== SWT.CTRL && e.keyCode== 'f')
         findAction();
  }
   
   /**
    * Places the find action after a separator. addSpecificEntitiesItem calls this first, so find
    * heads the section's items.
    */
   protected void addFindItem(IMenuManager menu){
     menu.add(new Separator());
     menu.add(_pbActions[_FIND]);
   }
   
   /**
    * Copies the radical object's CS lines into a new list, in order, so callers cannot change the
    * model list through it. It returns an empty list when there are no lines or the object is
    * neither a dialog nor a server.
    */
   public List<EObject> initListPrm(){
     EList<PacAbstractCSLine> lscp= null;
     List<EObject> lsprm = new ArrayList<EObject>();
     if (this._eRadicalObject instanceof PacAbstractDialogServer && !((PacAbstractDialogServer)this._eRadicalObject).getCSLines().isEmpty()){
       lscp= ((PacAbstractDialogServer)this._eRadicalObject).getCSLines();
     }
     if (this._eRadicalObject instanceof PacAbstractDialog && !((PacAbstractDialog)this._eRadicalObject).getCSLines().isEmpty()){
       lscp= ((PacAbstractDialog)this._eRadicalObject).getCSLines();
    }
    if(lscp != null){
      Iterator<PacAbstractCSLine> it= lscp.iterator();
      while (it.hasNext()){
        PacAbstractCSLine csline = it.next();
        lsprm.add(csline);}
      return lsprm;
    }
    else {return  lsprm;}
  }
    
   
    /**
     * Keeps only the CS lines of the given list, in their original order. Other objects, such as
     * child nodes, are dropped.
     */
    public List<EObject> mapList(List<EObject> selectionList) {
      List<EObject> list = new ArrayList<EObject>();
        for (int i = 0; i <= selectionList.size() - 1; i++) {
          if (selectionList.get(i) instanceof  PacAbstractCSLine) {  
            PacAbstractCSLine csline = (PacAbstractCSLine)selectionList.get(i);
            list.add(csline);

          }
        }
      return list;
    }
   
   
    /**
     * Text of a line is the string built by getValue from the label provider's columns.
     */
    public String getObjectType(EObject obj){
     return getValue(obj);
    }
    
    
    private String getValue(EObject obj){
      StringBuilder sb = new StringBuilder("");
      // Tree viewer must be a CSLineTreeViewer whose label provider is a
      // ServerCSLineLabelProvider; otherwise the casts fail.
      ServerCSLineLabelProvider provider = (ServerCSLineLabelProvider)((CSLineTreeViewer)this.getTreeViewer()).getPDPLabelProvider();
      // Joins the label provider's column texts with single spaces in a fixed order, ending with
      // the record type without a trailing space. Anything that is not a CS line gives an empty
      // string.
      if (obj instanceof PacAbstractCSLine ) {
        PacAbstractCSLine line = (PacAbstractCSLine)obj ;
        sb.append(provider.getSegmentName(line)).append(" ");
        sb.append(provider.getLineNumber(line)).append(" ");
        sb.append(provider.getCategory(line)).append(" ");
        sb.append(provider.getGenerationLimit(line)).append(" ");    
        sb.append(provider.getReceptionUse(line)).append(" ");
        sb.append(provider.getDisplayUse(line)).append(" ");
        sb.append(provider.getPreviousSegmentCode(line)).append(" ");
        sb.append(provider.getAccessKeySource(line)).append(" ");
        sb.append(provider.getAccessKey(line)).append(" ");     
        sb.append(provider.getControlBreak(line)).append(" ");
        sb.append(provider.getOrganization(line)).append(" ");
        sb.append(provider.getDescriptionType(line)).append(" ");
        sb.append(provider.getExternalName(line)).append(" ");
        sb.append(provider.getSegment(line)).append(" ");
        sb.append(provider.getSubSchema(line)).append(" ");
        sb.append(provider.getGenerateLevel(line)).append(" ");
        sb.append(provider.getBlockBase(line)).append(" ");     
        sb.append(provider.getServerName(line)).append(" ");
        sb.append(provider.getRecordType(line)); 
      }
      return sb.toString();
    }
   
   
    /**
     * Position of obj in listObj by identity rather than equals, taking the first match. It
     * returns -1 when the exact instance is absent, even if an equal object is present.
     */
    public int getIndexStr(EObject obj, List<EObject> listObj) {
      int indexOfPrm = -1;
      EObject currentObject= obj;
      for (int i = 0; i < listObj.size(); i++ ) {
        Object object = listObj.get(i);
        if(object==currentObject){
          indexOfPrm=i;
          break;
        }
        
      }
    return indexOfPrm;}
    
   
}
