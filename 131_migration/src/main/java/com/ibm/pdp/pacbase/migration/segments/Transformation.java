/*
 * Acts as the base visitor for segments: each segment's acceptTransformation calls back into one
 * of the transform overloads here. The overload is chosen by the segment's compile-time type. By
 * default almost every overload reports the segment as unhandled through manageError; GY1D and
 * GY1R do nothing. Subclasses override the overloads for segments they process. Error messages
 * collect in a list that callers read with getMessages and reset with initMessagesList.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.migration.Activator;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;

import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;

/**
 * Base class used to implement the Visitor Design Pattern on Pacbase segments.
 * 
 *
 */

public class Transformation{
	
	
	/**
	 * Set and read only by callers through the accessors; manageError does not include it.
	 */
	private String currentLocation = null;
	/**
	 * Receives a StatusInformation only while ImportMigration2.isEclipse is true.
	 */
	private ArrayList<StatusInformation> messages = new ArrayList<StatusInformation>();
	
	/** The copyright. */
    public static final String copyright = "Licensed Materials - Property of IBM\n"
        + "5724-T07\n"
        + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with IBM Corp.";
	
	 private void manageError(PacbaseSegment ps){
    	String msg, trsfMsg, methodMessage, recordPositionMsg;
    	// This first message goes only to standard output; the message that is stored and logged
    	// is built separately below.
    	msg = SegmentsLabel.Transformation_TRANS_ERROR_FOR + ps.toString() + SegmentsLabel.Transformation_TRANS_NALW;
		System.out.println(msg);
		recordPositionMsg = SegmentsLabel.Transformation_TRANS_REC_NB + ImportMigration2.currentRecordPosition;
		// Reduces the class name to the text after its last dot, for example a.b.GY10 gives GY10;
		// with no dot, lastIndexOf gives -1, so the whole name is kept.
		trsfMsg = SegmentsLabel.Transformation_TRANS_ERROR_TRSF   +  ps.getClass().getName().
				                        substring(ps.getClass().getName().lastIndexOf('.') +1);	        	
		methodMessage = SegmentsLabel.Transformation_TRANS_METH_NALW;
		msg = recordPositionMsg + trsfMsg + methodMessage;
		// Outside that mode the error is only printed, so getMessages stays empty.
		if (ImportMigration2.isEclipse) {
			StatusInformation si = new StatusInformation(IStatus.ERROR, msg);
			messages.add(si);
			Activator.log(IStatus.ERROR, msg);
		}
     }
	
	/**
	 * Catch-all for any segment type without its own overload, such as TA02.
	 */
	public void transform(PacbaseSegment ps){	
		manageError(ps);
	}
	public void transform(GY01 ps){		
		manageError(ps);
	}
	public void transform(GY10 ps){
		manageError(ps);
	}
	public void transform(GY11 ps){
		manageError(ps);
	}
	public void transform(GY12 ps){		
		manageError(ps);
	}
	public void transform(GY13 ps){
		manageError(ps);
	}
	public void transform(GY14 ps){		
		manageError(ps);
	}
	public void transform(GY15 ps){		
		manageError(ps);
	}
	public void transform(GY16 ps){		
		manageError(ps);
	}
	public void transform(GY17 ps){	
		manageError(ps);
	}
	public void transform(GY18 ps){
		manageError(ps);
	}
	public void transform(GY19 ps){
		manageError(ps);
	}
	public void transform(GY1B ps){	
		manageError(ps);
	}
	/**
	 * Unlike its neighbours, this overload is empty, so a GY1D reaching the base class raises no
	 * error.
	 */
	public void transform(GY1D ps){}
	public void transform(GY1F ps){
		manageError(ps);
	}
	public void transform(GY1H ps){
		manageError(ps);
	}
	public void transform(GY1I ps){
		manageError(ps);
	}
	public void transform(GY1K ps){		
		manageError(ps);
	}
	public void transform(GY1L ps){	
		manageError(ps);
	}
	/**
	 * Also empty, so a GY1R is passed over silently.
	 */
	public void transform(GY1R ps){}
	public void transform(GY1T ps){
		manageError(ps);
	}
	public void transform(GY1U ps){
		manageError(ps);
	}
	public void transform(GY1V ps){
		manageError(ps);
	}
	public void transform(GY1X ps){
		manageError(ps);
	}
	public void transform(GY1Y ps){
		manageError(ps);
	}
	public void transform(GY1Z ps){
		manageError(ps);
	}
	public void transform(GY20 ps){
		manageError(ps);
	}
	public void transform(GY21 ps){
		manageError(ps);
	}
	public void transform(GY22 ps){	
		manageError(ps);
	}
	public void transform(GY23 ps){	
		manageError(ps);
	}
	public void transform(GY24 ps){
		manageError(ps);
	}
	public void transform(GY25 ps){
		manageError(ps);
	}
	public void transform(GY28 ps){
		manageError(ps);
	}
	public void transform(GY2G ps){
		manageError(ps);
	}
	public void transform(GY2H ps){
		manageError(ps);
	}
	public void transform(GY2K ps){
		manageError(ps);
	}
	public void transform(GY2L ps){
		manageError(ps);
	}
	public void transform(GY2U ps){		
		manageError(ps);
	}
	public void transform(GY2V ps){
		manageError(ps);
	}
	public void transform(GY2Y ps){
		manageError(ps);
	}
	public void transform(GY31 ps){		
		manageError(ps);
	}
	public void transform(GY3H ps){		
		manageError(ps);
	}
	public void transform(GY3K ps){
		manageError(ps);
	}
	public void transform(GY3L ps){	
		manageError(ps);
	}
	public void transform(GY3V ps){		
		manageError(ps);
	}
	public void transform(GY3W ps){		
		manageError(ps);
	}
	public void transform(GY3X ps){		
		manageError(ps);
	}
	public void transform(GY3Y ps){		
		manageError(ps);
	}
	public void transform(GY4C ps){		
		manageError(ps);
	}
	public void transform(GY4L ps){		
		manageError(ps);
	}
	public void transform(GY4Y ps){		
		manageError(ps);
	}
	public void transform(GY50 ps){		
		manageError(ps);
	}
	public void transform(GY5R ps){		
		manageError(ps);
	}
	public void transform(GY5Y ps){		
		manageError(ps);
	}
	public void transform(GY6Y ps){		
		manageError(ps);
	}
	public void transform(GY70 ps){		
		manageError(ps);
	}
	public void transform(GY71 ps){	
		manageError(ps);
	}
	public void transform(GY8J ps){	
		manageError(ps);
	}
	public void transform(GY8K ps){	
		manageError(ps);
	}
	public void transform(GY8M ps){	
		manageError(ps);
	}
	public void transform(GY8N ps){		
		manageError(ps);
	}
	public void transform(GY98 ps){	
		manageError(ps);
	}


	
	public void initMessagesList() {
		// Replaces the list rather than clearing it, so a list obtained earlier from getMessages
		// keeps its old entries.
		this.messages = new ArrayList<StatusInformation>();
	}

	
	public ArrayList<StatusInformation> getMessages() {
		// Returns the live list, so entries added later by manageError show up in the caller's
		// reference.
		return messages;
	}

	public String getCurrentLocation() {
		return this.currentLocation;
	}

	public void setCurrentLocation(String currentLocation) {
		// Stores the value as given, null included.
		this.currentLocation = currentLocation;
	}
	
}
