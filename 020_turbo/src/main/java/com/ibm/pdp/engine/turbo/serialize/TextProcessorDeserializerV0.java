package com.ibm.pdp.engine.turbo.serialize;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.impl.GenericProblem;
import com.ibm.pdp.engine.turbo.impl.MicroPatternGenerationProblem;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.engine.turbo.reconcile.IReconciler;
import com.ibm.pdp.engine.turbo.reconcile.IReconcilerState;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

/**
 * TextProcessor deserializer for version 0
 */
public class TextProcessorDeserializerV0 implements ITextProcessorDeserializer {
	
	/**
	 * Value of the version attribute on the TextProcessor element. The general serializer writes
	 * it, and the general deserializer picks this class only for it.
	 */
	public static final String VERSION = "0"; //$NON-NLS-1$
	
	/**
	 * Attributes of the GeneratedInfo element. deserialize sets them just before
	 * processGeneratedInfo hands them to the factory.
	 */
	Properties genInfoAttributes;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$ 
		+ "5725-H03\n" //$NON-NLS-1$ 
		+ "(C) Copyright Example Corp. 2010,2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Parses and returns the attributes from the given postion in a XML stream
	 * The stream read position must be on a tag with potential attributes to parse
	 * @param xmlReader the XML stream reader
	 * @return the found attributes properties
	 */
	private Properties getAttributes(XMLStreamReader xmlReader) throws XMLStreamException {	
		// Keys are attribute local names, so prefixes are dropped. A repeated local name keeps the
		// last value.
		Properties prop = new Properties();
		int nbOfAtt = xmlReader.getAttributeCount();
		for (int i = 0; i < nbOfAtt; i++) {
			String name = xmlReader.getAttributeLocalName(i);
			String value = xmlReader.getAttributeValue(i);
			prop.put(name, value);
		}
		return prop;
	}
	
	/**
	 * Deserializes an XML stream in the given TextProcessor
	 * @param processor the TextProcessor
	 * @param xmlReader the XML stream reader
	 */
	public void deserialize(ITextProcessor processor, XMLStreamReader xmlReader) {
		// Reads events until the closing TextProcessor element and sends each known child element,
		// matched ignoring case, to its reader. The generated info, generic problem and micro
		// pattern readers consume through their own end element, and this loop resumes after it.
		int eventType;
		String localName = ""; //$NON-NLS-1$
		boolean finished = false;  // must become true when 'localName' == TextProcessor
		try {
			while(xmlReader.hasNext() && ! finished){
				eventType = xmlReader.next();
				if (eventType == XMLEvent.START_ELEMENT) {
					localName = xmlReader.getLocalName();
					// Attributes must be taken before the call, which moves the reader past this
					// start element.
					if (localName.equalsIgnoreCase(SerializationConstants.GENERATED_INFO)) {
						genInfoAttributes = getAttributes(xmlReader);
						processGeneratedInfo(processor, xmlReader);
					} else if ((localName.equalsIgnoreCase(SerializationConstants.TEXT))) {
						// nothing to do
					} else if (localName.equalsIgnoreCase(SerializationConstants.RECONCILER)) {
						// The Reconciler element is read by a new reconciler directly from the
						// stream.
						processProblems(processor, xmlReader);
					} else if (localName.equalsIgnoreCase(SerializationConstants.GENERIC_PROBLEMS)) {
						processGenericProblems(processor, xmlReader);
					} else if (localName.equalsIgnoreCase(SerializationConstants.MICRO_PATTERNS)) {
						processMicroPattern(processor, xmlReader);
					}
				} else if (eventType == XMLEvent.END_ELEMENT) {
					String qname = xmlReader.getName().getLocalPart();		   			
		    		// If we reach the end of the TextProcessor block, then we know everything has been parsed
		    		// So we can stop here
		    		if (qname.equalsIgnoreCase(SerializationConstants.TEXT_PROCESSOR)) {
		    			finished = true;
		    		}
				} else if (eventType == XMLEvent.END_DOCUMENT) {
					
				} else if (eventType == XMLEvent.COMMENT) {
					
				} else if (eventType == XMLEvent.CHARACTERS) {
					
				} else if (eventType == XMLEvent.CDATA) {
					
				} else {
					// Any other event type is reported on stderr and skipped.
					System.err.println("Don't know what to do. Event Type = " + eventType); //$NON-NLS-1$
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Deserializes an XML stream as a generated info
	 * @param processor the TextProcessor
	 * @param xmlReader the XML stream reader
	 */
	private void processGeneratedInfo(ITextProcessor processor, XMLStreamReader xmlReader) throws XMLStreamException {
		// Each Tag start begins a tag on the factory and each Tag end closes it, so XML nesting
		// becomes tag nesting. Text between them is appended in order. After the closing
		// GeneratedInfo element, the result initializes the processor.
		int eventType;
		// the generated info factory uses properties; it may be better if we pass the attributes directly
		IEngineFactory ief = new EngineFactory();
		IGeneratedInfoFactory factory = ief.newGeneratedInfoFactory();
		// Relies on genInfoAttributes having been set for this element by deserialize.
		factory.setProperties(genInfoAttributes);
		String localName = ""; //$NON-NLS-1$
		boolean finished = false;  // must become true when 'localName' == GeneratedInfo
		Properties prop = null;
		while(xmlReader.hasNext() && ! finished){
			eventType = xmlReader.next();
			if (eventType == XMLEvent.START_ELEMENT) {
				localName = xmlReader.getLocalName();
				if (localName.equalsIgnoreCase(SerializationConstants.TAG)) {
					prop = new Properties();
					// The name attribute becomes the tag name and is kept out of the properties. A
					// Tag without it begins with an empty name.
					String tagName = ""; //$NON-NLS-1$
					int nbOfAtt = xmlReader.getAttributeCount();
					for (int i = 0; i < nbOfAtt; i++) {
						String name = xmlReader.getAttributeLocalName(i);
						String value = xmlReader.getAttributeValue(i);
						if (name.equalsIgnoreCase(SerializationConstants.NAME))
							tagName = value;
						else {
							prop.put(name, value);
						}
					}
					factory.beginTag(tagName, prop);
				}
			} else if (eventType == XMLEvent.END_ELEMENT) {
				String qname = xmlReader.getName().getLocalPart();		   			
	    		if (qname.equalsIgnoreCase(SerializationConstants.GENERATED_INFO)) {
	    			finished = true;
	    		} else if (qname.equalsIgnoreCase(SerializationConstants.TAG)) {
	    			factory.endTag();
	    		}
			} else if (eventType == XMLEvent.END_DOCUMENT) {
				
			} else if (eventType == XMLEvent.COMMENT) {
				
			} else if (eventType == XMLEvent.CHARACTERS) {
				// A parser may split one text run into several CHARACTERS events. Each piece is
				// decoded and appended in order.
				String text = SerializationTool.decode(xmlReader.getText());
				factory.appendText(text);
			} else if (eventType == XMLEvent.CDATA) {
				
			} else {
				System.err.println("Don't know what to do. Event Type = " + eventType); //$NON-NLS-1$
			}
		}
		
		IGeneratedInfo genInfo = factory.createGeneratedInfo();
		processor.initialize(genInfo); 
	}
	
	/**
	 * Deserializes an XML stream to fill the text processor change set
	 * @param processor the TextProcessor
	 * @param xmlReader the XML stream reader
	 */
	private void processChanges(ITextProcessor processor, XMLStreamReader xmlReader) throws XMLStreamException {
		// Fills the change set. If no child element appears before the closing Text element, the
		// collected text becomes the whole processor text. Each child element's name is a change
		// nature, and its attribute locates the segment.
		int eventType;
		UserChangeSet ucs = null;
		if (processor instanceof TextProcessor) {
			ucs = ((TextProcessor) processor).getChangeSet();
		} else 
			throw new RuntimeException("TextProcessor not supported : " + processor.getClass().getName()); //$NON-NLS-1$

		String status = ""; //$NON-NLS-1$
		boolean finished = false;  // must become true when 'localName' == Text
		// Use current segment rather than global text storage
		Segment segment = null;
		boolean globalTextStorage = true;
		StringBuilder totalText = new StringBuilder();
		while(xmlReader.hasNext() && ! finished){
			eventType = xmlReader.next();
			if (eventType == XMLEvent.START_ELEMENT) {
				status = xmlReader.getLocalName();
		        globalTextStorage = false;
				Properties properties = getAttributes(xmlReader);
				Iterator keys = properties.keySet().iterator();
		        String  logicalPosition = "";
		        String tagName = "";
		        // Expects a single attribute whose name is the position and whose value is the tag
		        // name.
		        while (keys.hasNext()) {
		        	logicalPosition = (String) keys.next();
		        	tagName = properties.getProperty(logicalPosition);
		        }
		        // Shift is -1 for before, +1 for after, and 0 for at or any other name. It is
		        // passed with the tag name to segmentFromTagName.
		        int shift = 0;
		        if (logicalPosition.equalsIgnoreCase(SerializationConstants.BEFORE))
		        	shift = -1;
		        else  if (logicalPosition.equalsIgnoreCase(SerializationConstants.AFTER))
		        	shift = 1;
		        segment = ucs.segmentFromTagName(tagName, shift);

		        // Text collected so far is dropped, so each segment receives only its own content.
		        totalText = new StringBuilder();
	        	continue;
			} else if (eventType == XMLEvent.END_ELEMENT) {
				String qname = xmlReader.getName().getLocalPart();		   			
	    		if (qname.equalsIgnoreCase(SerializationConstants.TEXT)) {
	    			// globalTextStorage stays true only when no child element was seen, so a Text
	    			// holding segments never replaces the whole text.
	    			if (globalTextStorage) {
	    				processor.setText(totalText);
	    			}
	    			finished = true;
	    		} else {
	    			if (! globalTextStorage) {
	    				segment.setText(totalText);
	    				// The element's local name must match a ChangeNature constant exactly.
	    				// valueOf is case-sensitive and throws IllegalArgumentException otherwise.
	    				segment.setChangeNature(ChangeNature.valueOf(status));
	    			}
	    		}
			} else if (eventType == XMLEvent.END_DOCUMENT) {
				
			} else if (eventType == XMLEvent.COMMENT) {
				
			} else if (eventType == XMLEvent.CHARACTERS) {
				String text = SerializationTool.decode(xmlReader.getText());
				if (globalTextStorage) {
					totalText.append(text);
				} else {
					totalText.append(text);
				}
			} else if (eventType == XMLEvent.CDATA) {
				String text = SerializationTool.decode(xmlReader.getText());
				if (globalTextStorage) {
					processor.setText(text);
				} else {
					segment.setText(text);
					segment.setChangeNature(ChangeNature.valueOf(status));
				}				
			} else {
				System.err.println("Don't know what to do. Event Type = " + eventType); //$NON-NLS-1$
			}
		}
	}	

	/**
	 * Deserializes an XML stream as generic problems
	 * @param processor the TextProcessor
	 * @param xmlReader the XML stream reader
	 */
	private void processGenericProblems(ITextProcessor processor, XMLStreamReader xmlReader) {
		// Replaces the processor's generic problems with the Problem children, each read by
		// GenericProblem.read. Returns at the closing GenericProblems element. Only TextProcessor
		// is accepted.
		if (processor instanceof TextProcessor) {
			List<IGenericProblem> genericProblems = ((TextProcessor) processor).getGenericProblems();
			genericProblems.clear();
			try {
				while(xmlReader.hasNext()){
					int eventType = xmlReader.next();
					if (eventType == XMLEvent.START_ELEMENT) {
						String localName = xmlReader.getLocalName();
						if (localName.equalsIgnoreCase(SerializationConstants.PROBLEM)) {
							GenericProblem genericProblem = new GenericProblem();
							genericProblem.read(xmlReader);
							genericProblems.add(genericProblem);
						}
					} else if (eventType == XMLEvent.END_ELEMENT) {
						String qname = xmlReader.getName().getLocalPart();		   			
			    		if (qname.equalsIgnoreCase(SerializationConstants.GENERIC_PROBLEMS)) {
			    			return;
			    		}
					}
				}
			} catch (XMLStreamException e) {
				Util.rethrow(e);
			}
		} else 
			throw new RuntimeException("TextProcessor not supported : " + processor.getClass().getName()); //$NON-NLS-1$
	}	

	/**
	 * Deserializes an XML stream to fill the text processor reconsiler
	 * @param processor the TextProcessor
	 * @param xmlReader the XML stream reader
	 */
	private void processProblems(ITextProcessor processor, XMLStreamReader xmlReader) {
		// A new reconciler reads its state from the stream against the processor's current change
		// set, and the processor keeps that state.
		IReconciler reconciler = null;
		UserChangeSet changeSet = null;
		if (processor instanceof TextProcessor) {
			reconciler = ((TextProcessor) processor).getNewReconciler();
			changeSet = ((TextProcessor) processor).getChangeSet();
			IReconcilerState reconcileState = reconciler.newReconcilerState(changeSet);
			reconciler.readState(reconcileState, xmlReader);
			((TextProcessor) processor).setReconcileState(reconcileState);
		} else 
			throw new RuntimeException("TextProcessor not supported : " + processor.getClass().getName()); //$NON-NLS-1$
	}

	/**
	 * Deserializes an XML stream to fill the micro pattern generation problems
	 * @param processor the TextProcessor
	 * @param xmlReader the XML stream reader
	 */
	private void processMicroPattern(ITextProcessor processor, XMLStreamReader xmlReader) {
		// Replaces the micro pattern generation problems with the Problem children. Returns at the
		// closing MicroPatterns element. Only TextProcessor is accepted.
		if (processor instanceof TextProcessor) {
			ArrayList<IProblem> mpProblems = ((TextProcessor) processor).getMpGenerationProblems();
			mpProblems.clear();
			try {
				while(xmlReader.hasNext()){
					int eventType = xmlReader.next();
					if (eventType == XMLEvent.START_ELEMENT) {
						String localName = xmlReader.getLocalName();
						if (localName.equalsIgnoreCase(SerializationConstants.PROBLEM)) {
							MicroPatternGenerationProblem mpProblem = new MicroPatternGenerationProblem();
							mpProblem.read(xmlReader);
							mpProblems.add(mpProblem);
						}
					} else if (eventType == XMLEvent.END_ELEMENT) {
						String qname = xmlReader.getName().getLocalPart();		   			
			    		if (qname.equalsIgnoreCase(SerializationConstants.MICRO_PATTERNS)) {
			    			return;
			    		}
					}
				}
			} catch (XMLStreamException e) {
				Util.rethrow(e);
			}
		} else 
			throw new RuntimeException("TextProcessor not supported : " + processor.getClass().getName()); //$NON-NLS-1$
	}
}
