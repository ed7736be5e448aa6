/*
 * Reads a validation XML document from a StAX reader into a Validation object, producing the 1.0
 * layout that ValidationSerializer writes. deserialize reads the root validation_types element and
 * builds one ValidationType for each validation_type child. For each type it hands the shared
 * reader to deserializeValType, which finds the conditions element and passes the reader to
 * deserializeConditions to collect template selections and regex pairs. Each nested method
 * consumes events up to its own closing tag and then returns, so the caller resumes at the next
 * sibling. Nothing is stored in fields between calls; all progress lives in the reader's position.
 */
package com.ibm.pdp.pac.migration.help.validation.serialization;

import com.ibm.pdp.pac.migration.help.validation.Validation;
import com.ibm.pdp.pac.migration.help.validation.ValidationType;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeConditionRegex;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeScope;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeTemplateSelection;
import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A 1.0 version of Validation deserializer that helps to deserialize a XML.
 * 
 */
public class ValidationDeserializerV1 implements IValidationTag, IValidationDeserializer{
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" 
                                        + "5725-H03\n"  
                                        + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" 
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure " 
                                        + "restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/** The version. */
	public static final String VERSION1 = "1.0";
	
	/**
	 * The caller must leave the reader on the root start element; the templates attribute is read
	 * only in that case. The loop then advances until the matching root end tag. Reaching the end
	 * of the stream without that tag falls through to the RuntimeException below.
	 */
	@Override
	public void deserialize(final Validation validation, final InputStream is, final XMLStreamReader xmlReader) {		
		
		String localName = "";
		int lineNumber = 0;

		int eventType = xmlReader.getEventType();
		if (eventType == XMLStreamConstants.START_ELEMENT) {
			localName = xmlReader.getLocalName();
			if (localName.equalsIgnoreCase("validation_types")) {

				final int nbOfAtt = xmlReader.getAttributeCount();
				for (int i = 0; i < nbOfAtt; i++) {
					final String name = xmlReader.getAttributeLocalName(i);
					final String value = xmlReader.getAttributeValue(i);
					// A blank or whitespace-only templates attribute is skipped, so the Validation
					// keeps the path it already had.
					if (name.equalsIgnoreCase("templates") && value.trim().length() != 0) {					
						validation.setTemplatesFilesPath(value);
					}
				}
			}
		}

		try {		
			while (xmlReader.hasNext()) {
				eventType = xmlReader.next();
				if (eventType == XMLStreamConstants.START_ELEMENT) {
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("validation_type")) {
						// Counts validation_type elements in document order, so the first type
						// gets line number "1", the second "2", and so on.
						lineNumber++;
						String valTypeNname = "";
						boolean visible = false;
						int choice = 0;
						final int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							final String name = xmlReader.getAttributeLocalName(i);
							final String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("name")) {
								valTypeNname = value;
							} else if (name.equalsIgnoreCase("visible")) {
								// Any value other than "false", in any case, makes the type
								// visible; if the attribute is missing, visible stays false.
								visible = !value.equalsIgnoreCase("false");
							} else if (name.equalsIgnoreCase("choice")) {
								// A non-numeric choice such as "a" makes Integer.parseInt throw
								// NumberFormatException, which the XMLStreamException handler does
								// not catch.
								choice = Integer.parseInt(value);
							}
						}

						final ValidationType valType = new ValidationType(valTypeNname, visible, choice);
						valType.setLineNumber(lineNumber + "");
						validation.getValidationTypes().add(valType);

						// The type is added to the list before its conditions are read. The call
						// returns after the closing validation_type tag, so this loop continues
						// with the next sibling.
						deserializeValType(valType, is, xmlReader);
					}
				
				} else if (eventType == XMLStreamConstants.END_ELEMENT) {
					final String qname = xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("validation_types")) {
						return;
					}
				}
			}				

		} catch (final XMLStreamException e) {
			Util.rethrow(e);
		}
		
		throw new RuntimeException("Problem while loading Entities information file. "); //$NON-NLS-1$
	}

	/**
	 * Deserialize the {@link ValidationType} element XML
	 * @param valType : the {@link ValidationType}
	 * @param xmlReader : the XML reader
	 */
	private void deserializeValType(final ValidationType valType, final InputStream is, final XMLStreamReader xmlReader) {
		
		String localName = "";
		
		try {		
			while (xmlReader.hasNext()) {
				final int eventType = xmlReader.next();
				if (eventType == XMLStreamConstants.START_ELEMENT) {
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("conditions")) {
						
						// This default applies when the conditions element has no scope attribute.
						ValidationTypeScope scope = ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX;

						final int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							final String name = xmlReader.getAttributeLocalName(i);
							final String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("scope")) {
								// valueOf needs the exact enum constant name, which is
								// case-sensitive; an unknown name throws IllegalArgumentException.
								scope = ValidationTypeScope.valueOf(value);
							}
						}

						valType.setConditionScope(scope);
						deserializeConditions(valType, is, xmlReader);
					}

				} else if (eventType == XMLStreamConstants.END_ELEMENT) {
					final String qname = xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("validation_type")) {
						return;
					}
				}
			}				

		} catch (final XMLStreamException e) {
			Util.rethrow(e);
		}
	}

	
	
	/**
	 * Deserialize the {@link ValidationTypeTemplateSelection} elements XML for the current {@link ValidationType}
	 * @param valType : the {@link ValidationType}
	 */
	private void deserializeConditions(final ValidationType valType, final InputStream is, final XMLStreamReader xmlReader) {
		
		String localName = ""; 
		
		try {		
			// Buffers for the template or regex now being read. The wrapper elements templates and
			// regexes have no branch here and pass through unhandled.
			StringBuilder rppRegex = new StringBuilder();
			StringBuilder pacRegex = new StringBuilder();
			String templateID = null;
			String templateDeleted = null;
			String templateAdded = null;
			
			while (xmlReader.hasNext()) {
				final int eventType = xmlReader.next();
				if (eventType == XMLStreamConstants.START_ELEMENT) {
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("template")) {
						// A new template clears all buffers, regex text included, so values cannot
						// carry over from the previous template.
						rppRegex = new StringBuilder();
						pacRegex = new StringBuilder();;
						templateID = null;
						templateDeleted = null;
						templateAdded = null;
					}
					
				} else if (eventType == XMLStreamConstants.END_ELEMENT) {
					String qname = xmlReader.getName().getLocalPart();
					// Clearing the current element name after each end tag means whitespace text
					// between closing and opening tags is not added to any field.
					localName = "";
					if (qname.equalsIgnoreCase("conditions")) {
						return;
					}
					else if (qname.equalsIgnoreCase("template")) {

						// If the template had no id child, templateID stays null and the selection
						// is built with a null id.
						final ValidationTypeTemplateSelection valTypeTemplateSelection = new ValidationTypeTemplateSelection(templateID);
						if (templateAdded != null)
							valTypeTemplateSelection.setAddedCode(templateAdded);
						if (templateDeleted != null)
							valTypeTemplateSelection.setDeletedCode(templateDeleted);
						valType.getTemplatesSelection().add(valTypeTemplateSelection);
					}
					else if (qname.equalsIgnoreCase("regex")) {
						// The PAC text comes first and the RPP text second, matching the
						// constructor's order of arguments. The buffers are then reset for the
						// next regex element.
						valType.getRegexList().add(new ValidationTypeConditionRegex(pacRegex.toString(), rppRegex.toString()));
						rppRegex = new StringBuilder();
						pacRegex = new StringBuilder();;
					}
				
				} else if (eventType == XMLStreamConstants.CHARACTERS) {					
					final String text = xmlReader.getText();
					if (localName.equalsIgnoreCase("id")) {
						// A parser may deliver one text node as several CHARACTERS events, so the
						// pieces are joined: "-733" followed by "937778" gives "-733937778".
						templateID = templateID == null ? text : templateID + text;
					} else if (localName.equalsIgnoreCase("deleted")) {
						templateDeleted = templateDeleted == null ? text : templateDeleted + text;
					} else if (localName.equalsIgnoreCase("added")) {
						templateAdded = templateAdded == null ? text : templateAdded + text;
					} else  if (localName.equalsIgnoreCase("regex_PAC")) {
						//Get the pac regex 
						pacRegex.append(text);
					} else  if (localName.equalsIgnoreCase("regex_RPP")) {
						//Get the rpp regex to replace
						rppRegex.append(text);
					}
				}
			}				
			
		} catch (final XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	
	
}
