/*
 * Adapts one processing status to the problem interface so a micropattern processing message can
 * be reported, and saves and reloads it as a "Problem" XML element. Every query reads the wrapped
 * status. A problem built with the no-argument constructor must therefore get one through read or
 * duplicateFrom before use. Code 4 is a warning and codes 5 and 6 are errors. The XML severity is
 * "E" for 5, "W" for 4 and "S" for anything else, and read maps these letters back to codes.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IProcessingStatus;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class MicroPatternGenerationProblem implements IProblem {

    /**
     * Problems from MicroPattern processing
     */
    
	public static final String copyright = 
	      "Licensed Materials - Property of Examplesoft\n5725-H03\n"
	    + "(C) Copyright Examplesoft 2010, 2016.   All rights reserved.\n"
	    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	private IProcessingStatus internalStatus;
	
	/**
	 * Leaves the status null; read or duplicateFrom supplies it.
	 */
	public MicroPatternGenerationProblem(){
	}
	
	public MicroPatternGenerationProblem(IProcessingStatus status){
		this.internalStatus = status;
	}

	/*** We first fill the minimal required IProblem interface
	 * Since all thes errors - mainly - concerns micropattern in a program
	 * The beginning and ending index will be the same
	 *  
	 */
	
	@Override
	public int beginIndex() {
		// Begin and end both return the status location, so the problem marks a single point in
		// the text.
		return this.internalStatus.getLocation();
		}

	@Override
	public int endIndex() {
		return this.internalStatus.getLocation();
		}
	
	public int length() {
		// Zero, matching a problem whose begin and end index are equal.
		return 0;
		}

	@Override
	public boolean isWarning() {
		if (this.internalStatus.getStatusCode() == 4)
				return true;
		else 
			return false;
		}

	@Override
	public boolean isError() {
		// Codes 5 and 6 both count as errors, while code 4 counts only as a warning.
		if ((this.internalStatus.getStatusCode() == 6) 
				|| (this.internalStatus.getStatusCode() == 5))
			return true;
		else 
			return false;
		}

	public void remove() {
		return;
		}

	@Override
	public String code() {
		// Every problem of this kind reports the same code and no parameters.
		return "MP000";
		}

	@Override
	public String[] parameters() {
		return new String[]{};
		}

	@Override
	public String message() {
		// Appends " - " and the user action only when an action exists, e.g. "Bad header - Check
		// syntax".
		return this.internalStatus.getStatusMessage()+
				(this.internalStatus.getRecommendedUserAction() != null ?
				(" - " + this.internalStatus.getRecommendedUserAction())
				: "");
		}


	public Iterator<IProblem.IQuickFixAction> actions() {
		// No action for microppatern processing problem...
		return Iterators.emptyIterator();
	}

	public void write(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("Problem");
			
			// read turns the letter back into a code: E gives 5, W gives 4 and anything else gives
			// 6. A status code other than 4, 5 or 6 therefore comes back as 6 after a write and
			// read.
			if (this.internalStatus.getStatusCode() == 5) 
				xmlWriter.writeAttribute("severity", "E");
			else if (this.internalStatus.getStatusCode() == 4) 
				xmlWriter.writeAttribute("severity", "W");
			else 
				xmlWriter.writeAttribute("severity", "S");

			xmlWriter.writeAttribute("message", this.internalStatus.getStatusMessage());
			// a missing user action is written as an empty attribute
			xmlWriter.writeAttribute("useraction", this.internalStatus.getRecommendedUserAction() != null
					? this.internalStatus.getRecommendedUserAction() : "");
			// The location is written as the decimal begin index.
			xmlWriter.writeAttribute("location", Integer.toString(this.beginIndex()));
			
			xmlWriter.writeEndElement();
		} catch (Exception e) {
			// wrap into a runtime exception
			Util.rethrow(e);
		}		
	}

	/**
	 * An element with no attributes leaves the current status unchanged. Otherwise missing
	 * attributes fall back to code 6, location 0, and a null message and action, and unknown
	 * attribute names are ignored.
	 */
	public void read(XMLStreamReader xmlReader) {
		int nbOfAtt = xmlReader.getAttributeCount();
		if (nbOfAtt == 0)
			return;
				
		String name, value;
		String readStatusMsg = null, readUserAction = null;
		int readStatusCode = 6;
		int readLocation = 0;

		for (int i = 0; i < nbOfAtt; i++) {
			name = xmlReader.getAttributeLocalName(i);
			value = xmlReader.getAttributeValue(i);
			if ("severity".equals(name)) { //$NON-NLS-1$
				if ("W".equals(value))
					readStatusCode =  4;
				else if ("E".equals(value)) {
					readStatusCode =  5;
				} else  				
					readStatusCode =  6;
			} else if ("message".equals(name)) { //$NON-NLS-1$
				readStatusMsg = value;
			} else if ("useraction".equals(name)) { //$NON-NLS-1$
				// An empty attribute becomes null, undoing the empty string that write stores for
				// a missing action.
				readUserAction = (value.length() == 0)? null : value;
			} else if ("location".equals(name)) { //$NON-NLS-1$
				// Integer.parseInt throws NumberFormatException on a non-numeric location.
				readLocation = Integer.parseInt(value);
			}			
		}
		// values in memory
		this.internalStatus = new ProcessingStatus(readStatusCode,readLocation,readStatusMsg,readUserAction);
	}

	@Override
	public String id() {
		return null;
	}
	
	/**
	 * Copies the four status fields into a new ProcessingStatus, so the two problems do not share
	 * one status object; a null source, or a source without a status, leaves this problem
	 * unchanged.
	 */
	void duplicateFrom(MicroPatternGenerationProblem mpgp) {
		if ((mpgp == null) || (mpgp.internalStatus == null)) {
			return;
		} else 
			this.internalStatus = 
				new ProcessingStatus(
						mpgp.internalStatus.getStatusCode(),
						mpgp.internalStatus.getLocation(),
						mpgp.internalStatus.getStatusMessage(),
						mpgp.internalStatus.getRecommendedUserAction());
	}

	

}
