/*
 * Holds one problem on a text: a begin and end index, a warning-or-error flag, a marker type, and
 * either a message or a list of parameters. write() stores the problem as the attributes of a
 * Problem element, and read() sets the fields back from such attributes. The parameter list
 * travels as a single string joined with DELIM. modify() moves the range onto the PROCEDURE node
 * of an edit tree, or zeroes it when that node is absent.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A generic problem located in a text, readable from and writable to XML.
 */
public class GenericProblem implements IGenericProblem {
	static public final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2015, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    /**
     * Joins parameters in the XML attribute. When the attribute is read back through
     * StringTokenizer, each of the three characters separates tokens on its own, and empty tokens
     * are not returned.
     */
    public static final String DELIM = "!?\u00A3";

    public GenericProblem() {
        super();
    }
    
    /**
     * GenericProblem
     * @param beginIdx
     * @param endIdx
     * @param message
     * @param markerType
     * @param isWarning
     */
    public GenericProblem(int beginIdx, int endIdx, String message, String markerType, boolean isWarning) {
    	super();
    	setBeginIndex(beginIdx);
    	setEndIndex(endIdx);
    	_message= message;
    	_isWarning= isWarning;
    	_markerType = markerType;
    }
    
    /**
     * _message stays null with this constructor, the marker's text being made from the parameters;
     * with the other one _parameters stays null. write() omits the attribute that is null.
     */
    public GenericProblem(int beginIdx, int endIdx, List<String> parameters, String markerType, boolean isWarning) {
    	super();
    	setBeginIndex(beginIdx);
    	setEndIndex(endIdx);
    	_parameters= parameters;
    	_isWarning= isWarning;
    	_markerType = markerType;
    }
    
    /**
     * 
     * @see com.ibm.pdp.engine.IProblem#beginIndex()
     */
    public int beginIndex() {
    	return _beginIdx;
    }
    
    /**
     * 
     * @see com.ibm.pdp.engine.IProblem#setBeginIndex(int)
     */
    public void setBeginIndex(int i) {
    	_beginIdx= i;
    }

    /**
     * 
     * @see com.ibm.pdp.engine.IProblem#endIndex()
     */
    public int endIndex() {
    	return _endIdx;
    }

	/**
	 * @see com.ibm.pdp.engine.IProblem#setEndIndex(int)
	 */
	public void setEndIndex(int i) {
		this._endIdx = i;
	}

	/**
	 * @see com.ibm.pdp.engine.IProblem#length()
	 */
	public int length() {
		// Negative when the end index lies before the begin index; for example 5..3 gives -2.
		return _endIdx - beginIndex();
	}

	/**
	 * @see com.ibm.pdp.engine.IProblem#isWarning()
	 */
	public boolean isWarning() { return _isWarning;}
	
	public void setWarning(boolean b) {_isWarning= b;}

	/**
	 * @see com.ibm.pdp.engine.IProblem#isError()
	 */
	public boolean isError() { return !_isWarning;}

	/**
	 * @see com.ibm.pdp.engine.IProblem#remove()
	 */
	public void remove() {}

	/**
	 * @see com.ibm.pdp.engine.IProblem#code()
	 */
	public String code() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.engine.IProblem#parameters()
	 */
	public String[] parameters() {
		return null;		
	}
	
    /**
     * Until a constructor, setter or read() assigns them, these fields keep the Java defaults of
     * 0, null and false, where false for _isWarning means an error.
     */
    int _beginIdx;
    int _endIdx;
	String _message;
	List<String> _parameters;
	String _markerType;
	boolean _isWarning;

	/**
	 * @see com.ibm.pdp.engine.IProblem#message()
	 */
	public String message() {
		return _message;
	}

	/**
	 * @see com.ibm.pdp.engine.IProblem#setMessage(String)
	 */
	public void setMessage(String s) {
		_message= s;
	}
	
	/**
	 * @see com.ibm.pdp.engine.IProblem#setParameters(List)
	 */
	public void setParameters(List<String> l) {
		_parameters= l;
	}

	/**
	 * @see com.ibm.pdp.engine.IProblem#actions()
	 */
	public Iterator<IProblem.IQuickFixAction> actions() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.engine.IProblem#id()
	 */
	public String id() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.engine.internal.IGenericProblem#read(XMLStreamReader)
	 */
	public void read(XMLStreamReader xmlReader) {
		// Attributes with other names are ignored, and a missing attribute leaves its field
		// unchanged.
		int nbOfAtt= xmlReader.getAttributeCount();
		if (nbOfAtt == 0) {
			return;
		}
		String name;
		String value;
		for (int i = 0; i < nbOfAtt; i++) {
			name= xmlReader.getAttributeLocalName(i);
			value= xmlReader.getAttributeValue(i);
			
			if ("severity".equals(name)) {
				// Only W sets the warning flag. Any other value leaves the flag as it was, so
				// severity E on a new object keeps it an error.
				if ("W".equals(value)){
					setWarning(true);
				}
			}
			else if ("message".equals(name)) {
				setMessage(value);
			}
			else if ("parameters".equals(name)) {
				setParameters(convertParametersToList(value));			
			}
			else if ("markerType".equals(name)) {
				setMarkerType(value);
			}
			else if ("beginIndex".equals(name)) {
				// Integer.parseInt throws NumberFormatException if the index attribute is not a
				// decimal integer.
				setBeginIndex(Integer.parseInt(value));
			}
			else if ("endIndex".equals(name)){
				setEndIndex(Integer.parseInt(value));
			}
		}
	}

	/**
	 * @see com.ibm.pdp.engine.internal.IGenericProblem#write(XMLStreamWriter)
	 */
	public void write(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("Problem");
			xmlWriter.writeAttribute("beginIndex", String.valueOf(beginIndex()));
			xmlWriter.writeAttribute("endIndex", String.valueOf(endIndex()));
			// Severity is written as W for a warning and E for an error, as read() expects.
			xmlWriter.writeAttribute("severity", isWarning() ? "W" : "E");
			if (_message != null) {
				xmlWriter.writeAttribute("message", _message);
			}
			if (_parameters != null) {
				xmlWriter.writeAttribute("parameters", convertParametersToString(_parameters));			
			}
			xmlWriter.writeAttribute("markerType", _markerType);
			xmlWriter.writeEndElement();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * @see com.ibm.pdp.engine.internal.IGenericProblem#modify(IEditTree)
	 */
	public void modify(IEditTree iet) {
		// Example: a problem at 120..140 with a PROCEDURE node starting at 80 becomes 80..80. An
		// index that is already 0 stays 0, and without the node both indices become 0.
		if (iet.nodeFromTagName("PROCEDURE")!=null) {
			if (beginIndex()>0)
				setBeginIndex(iet.nodeFromTagName("PROCEDURE").beginIndex());
			if (endIndex()>0)
				setEndIndex(iet.nodeFromTagName("PROCEDURE").beginIndex());
		}
		else {
			setBeginIndex(0);
			setEndIndex(0);
		}
	}
	
	/**
	 * @param markerType the markerType to set
	 */
	public void setMarkerType(String markerType) {
		_markerType = markerType;
	}

	/**
	 * @return the markerType
	 */
	public String getMarkerType() {
		return _markerType;
	}
	
	public boolean isCompatibleWith(String fileName) {
		// Returns false only for this one marker type on a file whose name ends in .bms. When the
		// marker type matches, a null fileName throws NullPointerException from endsWith.
		if ("com.ibm.pdp.macrooverlapping.marker".equals(_markerType) && fileName.endsWith(".bms")) {
			return false;
		}
		return true;
	}

	@Override
	public List<String> getParameters() {
		return _parameters;
	}

    /**
     * Places DELIM between elements but not after the last, so ["a", "b"] gives a, then DELIM,
     * then b, and an empty list gives the empty string.
     */
    private String convertParametersToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i == list.size() - 1) {
                continue;
            }
            sb.append(DELIM);
        }
        return sb.toString();
    }

    /**
     * An empty string, or one made only of delimiter characters, yields an empty list rather than
     * a list holding one empty string.
     */
    private List<String> convertParametersToList(String str) {
        List<String> list = new ArrayList<String>();
        StringTokenizer st= new StringTokenizer(str, DELIM);
        while (st.hasMoreElements()) {
        	list.add(st.nextToken());
        }
        return list;
    }


}
