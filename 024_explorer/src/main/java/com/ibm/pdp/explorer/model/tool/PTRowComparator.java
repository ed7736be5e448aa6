package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.PTAbstractElementRow;

import java.util.Comparator;

/**
 * Row comparator
 *
 */
public class PTRowComparator implements Comparator<Object> {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2018.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/*
	 * Attributes
	 */
	
	// Sort mode
	private String _sortMode;
	// Order
    private boolean _ascent;


    /*
     * Constructors
     */
    
    /**
	 * Constructor
	 *
	 * @param sortMode the field used to compare rows
	 * @param ascent the sort order (ascending when set to true, descending when set to false)
	 */
	public PTRowComparator( String sortMode, boolean ascent) {
		_sortMode = sortMode;
		_ascent = ascent;
	}

	
	/*
	 * Services
	 */
		
	/**
	 * {@inheritDoc}
	 */
	public int compare( Object object1, Object object2) {
		// TODO Should create an abstract type having getFieldValue
		String criteria1 = "";
		String criteria2 = "";
	    // Rows are compared on the sort field. When those values are equal, the rows are compared
	    // on "rpp.name" instead.
	    if (object1 instanceof PTAbstractElementRow && object2 instanceof PTAbstractElementRow) {		
	    	criteria1 = getPrimaryCriteria( (PTAbstractElementRow)object1);
	    	criteria2 = getPrimaryCriteria( (PTAbstractElementRow)object2);
	        if (criteria1 == null ? criteria2 == null : criteria1.equals( criteria2)) {
		    	criteria1 = getSecondaryCriteria( (PTAbstractElementRow)object1);
		    	criteria2 = getSecondaryCriteria( (PTAbstractElementRow)object2);
		    }
	    } else if (object1 instanceof String && object2 instanceof String) {
	    	criteria1 = (String)object1;
	    	criteria2 = (String)object2;
	    }
	    
	    int comparison = 0;	      
        // A null field value on either side makes the pair compare as equal.
        if (criteria1 != null && criteria2 != null) {
        	if (_ascent) {
        		comparison = criteria1.compareTo( criteria2);
            } else {
        		// Descending order swaps the operands rather than negating the result.
        		comparison = criteria2.compareTo( criteria1);
            }
        }
	    return comparison;
	}
		
	/**
	 * Gets the primary criteria
	 *
	 * @param elementRow the element row
	 * 
	 * @return the primary criteria
	 */
	private String getPrimaryCriteria( PTAbstractElementRow elementRow) {		
		return elementRow.getFieldValue( _sortMode);
	}

	/**
	 * Gets the secondary criteria
	 *
	 * @param elementRow the element row
	 * 
	 * @return the secondary criteria
	 */
	private String getSecondaryCriteria( PTAbstractElementRow elementRow) {
		return elementRow.getFieldValue( "rpp.name"); //$NON-NLS-1$
	}
	

	/*
	 * Getters & setters
	 */
	
	/**
	 * Sets the sort mode
	 *
	 * @param sortMode the sort mode
	 */
	public void setSortMode( String sortMode) {
		_sortMode = sortMode;
	}
	
	/**
	 * Sets the order
	 *
	 * @param ascent the sort order (ascending or descending)
	 */
	public void setAscent( boolean ascent) {
		_ascent = ascent;
	}

}
