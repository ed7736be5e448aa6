package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.model.tool.PTComparator;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/** 
 * Extends swt viewer sorter class, delegating the comparison to a {@link PTComparator}.
 */
public class PTViewerSorter extends ViewerSorter {
    
   /** The associated comparator */
   private PTComparator _comparator;
   
   /**
    * The copyright
    */
   public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
          
   /**
    * Constructor
    * 
    * @param sortMode the sort mode given to the comparator
    */
   public PTViewerSorter(int sortMode) {      
      // The sort mode is only passed on; its meaning is defined by PTComparator.
      _comparator = new PTComparator(sortMode);
   }
   
   /**
    * @return the comparator
    */
   public Comparator<Object> getComparator() {
      // This is the same instance compare uses, so sorting outside the viewer gives the same
      // order.
      return _comparator;
   }
   
   /**
    * {@inheritDoc}
    */
   public int compare(Viewer viewer, Object object1, Object object2) {
      
      // The viewer argument is ignored; the order depends only on the two elements.
      return _comparator.compare(object1, object2);
   }
}
