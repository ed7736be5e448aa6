package com.ibm.pdp.explorer.view.tool;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Tool provided to handle check box on ItemContainer
 *
 */
public class PTContainerCheckedTreeViewer extends CheckboxTreeViewer {

  static final public String copyright = "Licensed Materials - Property of IBM" + "\n" +
  "5725-H03" + "\n" +
  "(C) Copyright IBM Corp. 2015." + "   All rights reserved." + "\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  // Checking Mode:
  //   - 0: one by one mode
  //   - 1: up     mode (the parent elements are set to the value of the element) 
  //   - 2: down   mode (set all children elements)
  //   - 3: all    mode (up and down)
  public static final int _CHECKING_MODE_ONE       = 0;
  /**
   * Up, down and all propagate check state through the tree and allow only one checked element at
   * a time.
   */
  public static final int _CHECKING_MODE_UP        = 1;
  public static final int _CHECKING_MODE_DOWN      = 2;
  public static final int _CHECKING_MODE_ALL       = 3;

  // Checking Mode  
  private int _checkingMode = _CHECKING_MODE_ONE;
  
  // check mode
  private boolean _nativeMode = false;
  
  /**
   * Constructor
   *
   * @param parent
   */
  public PTContainerCheckedTreeViewer (Composite parent) {
	super(parent);

	initViewer();
	
  }

  /**
   * Constructor
   *
   * @param parent
   * @param style
   */
  public PTContainerCheckedTreeViewer (Composite parent, int style) {
	super(parent, style);

	initViewer();
  }

  /**
   * @return the value of attribute _checkingMode
   */
  public int getCheckingMode() {
	return _checkingMode;
  }

  /**
   * @param checkingMode the checking mode to set
   */
  public void setCheckingMode (int checkingMode) {
	// Values outside 0 to 3 fall back to one-by-one mode; for example 5 or -1 both give 0.
	if ((checkingMode >= _CHECKING_MODE_ONE) && (checkingMode <= _CHECKING_MODE_ALL)) { 
	  _checkingMode = checkingMode;
	} else {
	  _checkingMode = _CHECKING_MODE_ONE;
	}
  }

  /**
   * Initialization of CheckedTreeViewer
   */
   private void initViewer () {
     
	// Hash lookup makes findItem map elements through equals and hashCode, so an element's hash
	// must not change while it is shown.
	setUseHashlookup(true);
	
	// listener add
	addCheckStateListener(new ICheckStateListener() {
		
	  public void checkStateChanged (CheckStateChangedEvent event) {
		    
		// In a propagating mode, every other checked element is unchecked before the event element
		// is set to its new state. Native mode stops the overridden setChecked from propagating on each call,
		// so propagation runs once, below.
		if (getCheckingMode() != _CHECKING_MODE_ONE) {
		  
		  // set native mode
		  _nativeMode = true;

		  // deselect all other elements
		  Object checkedElements[] = getCheckedElements();
		  for (Object element : checkedElements) {
		    if (element != event.getElement()) {
		      // Unchecking here does not propagate, because native mode is set.
		      setChecked(element, false); // for deselected element (must be done as it is not)
		    }
		  }
		  // Set element to its new state and keep native mode
		  setChecked(event.getElement(), event.getChecked()); 

		  // set no native mode
		  _nativeMode = false;

	    }

		// do check state changed whit element
		doCheckStateChanged(event.getElement());
		    
	  }
	}); 
		
	// Add tree listener
	addTreeListener(new ITreeViewerListener() {
	  
	  public void treeCollapsed(TreeExpansionEvent event) {}
	  public void treeExpanded (TreeExpansionEvent event) {

		// change check state for children of expanded node 
		Widget item = findItem(event.getElement());
		// findItem can return null or a non-tree widget for an element without an item; nothing is
		// done then.
		if (item instanceof TreeItem) {
		  initializeChildrenCheckState((TreeItem) item);
		}
		  
	  } 
	});

   }

   /**
    * Do check state changed
    * 
    * @param element the element to check
    */
   private void doCheckStateChanged (Object element) {
     
	// get the item
 	Widget item = findItem(element);
 	// Elements without a tree item are ignored, so no propagation happens.
 	if (item instanceof TreeItem) {
 	  
 	  TreeItem treeItem = (TreeItem) item;
 	  
 	  // Down Mode and Up Mode (each update checks the checking mode)
 	  updateChildrenState(treeItem);
 	  // Children are updated before parents; each update does nothing outside its own modes.
 	  updateParentState(treeItem);
 	  
 	}
 	
   }

   /**
    * Initialize the children state
    * @param item the checked parent item
    */
   private void initializeChildrenCheckState (TreeItem item) {
		
	  // Only a checked parent pushes its state down on expansion; an unchecked parent leaves its
	  // children as they are.
	  if (item.getChecked()) {
		    
	    updateChildrenState(item); 
	      
	  }
	  
	}

   /**
    * Update child children state
    * 
    * @param parent se checked parent
    */
   private void updateChildrenState(TreeItem parent) {

	if ((getCheckingMode() == _CHECKING_MODE_DOWN) || (getCheckingMode() == _CHECKING_MODE_ALL)) {

	  // get state of parent
	  boolean checkState = parent.getChecked();
    
	  // get the children of parent
	  Item items[] = getChildren(parent);

	  // for each children
      for (int i =0; i < items.length; i++){
    	  
    	TreeItem childItem = (TreeItem)items[i];
    	// Items without data are not yet populated; they and their subtrees are skipped.
    	if (childItem.getData() != null) {
      
    	  // detect a change in state
    	  if (childItem.getChecked() != checkState) {
    		  
    		// set state	    	
    	    childItem.setChecked(checkState); 
    	    
    	  }
    	
    	  // update children state
    	  updateChildrenState(childItem); 
    	  
    	}	
    	  
      }
		
	}

   }

   /**
    * Update ascendant parent state
    * 
    * @param item the checked item
    */
   private void updateParentState (TreeItem item) {

	// The item's state is copied to every ancestor up to the root, so unchecking one child also
	// unchecks its ancestors even while siblings stay checked.
	if ((getCheckingMode() == _CHECKING_MODE_UP) || (getCheckingMode() == _CHECKING_MODE_ALL)) {
	
      // get state of item
	  boolean checkState = item.getChecked();
	  
      // get the parent
	  TreeItem parentItem = item.getParentItem();
	  if (parentItem != null) {

    	// detect a change in state
        if (parentItem.getChecked() != checkState) {
    		  
          // check state	    	
          parentItem.setChecked(checkState); 
          
        }
		  
		// update parent state
		updateParentState(parentItem); 
	  }
	  
	}
	  
   }
   
   /**
    * {@inheritDoc}
    */
   public boolean setChecked(Object element, boolean state) {
      
	// When the superclass finds no item it returns false, and no propagation happens.
	if (super.setChecked(element, state)){
	  
       // in native mode
       if (_nativeMode) {
     	  
         // do nothing: as was processed at upper level

       // not in native mode
       } else { 
    	     	  
     	 // update children and parents  
         doCheckStateChanged(element);

       }
     		
       return true; 
       
     } else {
       
       return false;
       
     }
      
   }
   
   /**
    * {@inheritDoc}
    */
   public void setCheckedElements(Object[] elements) {
     
     // Without native mode, each element propagates in array order, so a later element can
     // overwrite ancestor state set by an earlier one.
     super.setCheckedElements(elements);
     
     // in native mode
     if (_nativeMode) {
   		  
       // do nothing: as was processed at upper level

     // for each checked element
     } else { 
   	  
       // update children and parents  
       for (int i = 0; i < elements.length; i++) {
        	
         doCheckStateChanged(elements[i]);
   		
       }
   		
     }
   		
   }
   
}
