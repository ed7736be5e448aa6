/*
 * Writes a Validation to UTF-8 XML in memory and checks the result with a round trip.
 * serialize(Validation) writes the root validation_types element with version and templates
 * attributes, then calls the private serialize for each ValidationType. That method writes the
 * type's attributes and a conditions element holding the optional templates and regexes groups.
 * The nested layout matches what ValidationDeserializerV1 reads. main builds a sample Validation,
 * writes it to a file, reads it back through ValidationDeserializer, and prints the result of the
 * static compare methods, which check field by field and in list order.
 */
package com.ibm.pdp.pac.migration.help.validation.serialization;

import com.ibm.pdp.pac.migration.help.validation.Validation;
import com.ibm.pdp.pac.migration.help.validation.ValidationType;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeConditionRegex;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeScope;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeTemplateSelection;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * This class allows to serialize the {@link Validation} in an XML file.
 * 
 *
 */
public class ValidationSerializer implements IValidationTag {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
                                        + "5725-H03\n"  //$NON-NLS-1$
                                        + "(C) Copyright IBM Corp. 2014, 2023.   All rights reserved.\n" //$NON-NLS-1$
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
                                        + "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Serialize the given {@link Validation}
     *
     * @param val : The {@link Validation} to serialize
     * @return the stream of data after serialization
     */
    public ByteArrayOutputStream serialize(final Validation val) {
    	
		// The XML is collected in memory and returned, so the caller chooses where to write it, as
		// main does with writeTo.
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		try {
			// The writer's encoding and the declared document encoding are both UTF-8, so the
			// bytes match the XML declaration.
			final XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos, "UTF-8");
			xmlWriter.writeStartDocument("UTF-8", "1.0");
			
			// Write the mandatory first line.
			xmlWriter.writeStartElement("validation_types");
			// The version attribute marks the 1.0 layout that ValidationDeserializerV1 parses.
			xmlWriter.writeAttribute("version", "1.0");
			
			// The templates attribute is left out when the path is null, and the reader then does
			// not set the path.
			if (val.getTemplatesFilesPath() != null)
				xmlWriter.writeAttribute("templates", val.getTemplatesFilesPath());
			
			final ArrayList<ValidationType> vals = val.getValidationTypes();
			
			if (vals != null) {
				for (final ValidationType valType : vals) {
					serialize(xmlWriter, valType);
				}
			}
			// Closes the root element. The document is flushed and closed before the buffer is
			// returned, so the buffer holds the complete XML.
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			xmlWriter.close();
			
		} catch (final XMLStreamException e) {
			Util.rethrow(e);
			
		}
		return baos;
	}	

	/**
	 * @param xmlWriter : the stream writer
	 * @param valType : the validation type to serialize
	 * @throws XMLStreamException
	 */
	private void serialize(final XMLStreamWriter xmlWriter, final ValidationType valType) throws XMLStreamException {

		// Layout: validation_type(name, visible, choice) > conditions(scope) > templates >
		// template > id/added/deleted, followed by regexes > regex > regex_PAC/regex_RPP.
		xmlWriter.writeStartElement("validation_type");
		xmlWriter.writeAttribute("name", valType.getName());
		// The boolean and int are written as strings, for example "false" and "0", which the
		// reader turns back with equalsIgnoreCase and Integer.parseInt.
		xmlWriter.writeAttribute("visible", valType.isWarningVisible() + "");
		xmlWriter.writeAttribute("choice", valType.getMigrationChoice() + "");
		xmlWriter.writeStartElement("conditions");
		// name() writes the enum constant name, which the reader maps back with valueOf.
		xmlWriter.writeAttribute("scope", valType.getConditionScope().name());
		final ArrayList<ValidationTypeTemplateSelection> templates = valType.getTemplatesSelection();
		
		if (templates != null) {
			// The templates wrapper is written even for an empty list, giving an empty element
			// that the reader skips.
			xmlWriter.writeStartElement("templates");
			for (final ValidationTypeTemplateSelection templateSelection : templates) {
				xmlWriter.writeStartElement("template");

				// Each child is written only when its value is non-null; a missing id reads back
				// as a null template id.
				if (templateSelection.getHashcode() != null) {
					xmlWriter.writeStartElement("id");
					xmlWriter.writeCharacters(templateSelection.getHashcode());
					xmlWriter.writeEndElement();
				}
				if (templateSelection.getAddedCode() != null) {
					xmlWriter.writeStartElement("added");
					xmlWriter.writeCharacters(templateSelection.getAddedCode());
					xmlWriter.writeEndElement();
				}
				if (templateSelection.getDeletedCode() != null) {
					xmlWriter.writeStartElement("deleted");
					xmlWriter.writeCharacters(templateSelection.getDeletedCode());
					xmlWriter.writeEndElement();
				}
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
		}
	
		final ArrayList<ValidationTypeConditionRegex> regexes = valType.getRegexList();
		
		if (regexes != null) {
			xmlWriter.writeStartElement("regexes");
			for (final ValidationTypeConditionRegex regex : regexes) {
				xmlWriter.writeStartElement("regex");

				// Both regex children are always written, PAC first and RPP second.
				xmlWriter.writeStartElement("regex_PAC");
				xmlWriter.writeCharacters(regex.getRegexForPacbaseCode());
				xmlWriter.writeEndElement();

				xmlWriter.writeStartElement("regex_RPP");
				xmlWriter.writeCharacters(regex.getRegexForRPPCode());
				xmlWriter.writeEndElement();

				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
		}
		// The first end closes conditions and the second closes validation_type; the reader needs
		// both to end its loops.
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}

	/**
	 * Writes a sample validation file, reads it back and prints whether both match.
	 * @param args
	 */
	public static void main(final String[] args) {
		// Builds four sample types, two with regex-only scope and two with selected templates, to
		// exercise both branches of the template and regex output.
		final Validation val = new Validation();

		final ArrayList<ValidationType> validationTypes = val.getValidationTypes();
		ValidationType valType = new ValidationType("Zero en plus dans le format RPP  X(xx)  -> X (0xx)" , false, 0);
		valType.setConditionScope(ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX);
		ArrayList<ValidationTypeConditionRegex> regexes1 = valType.getRegexList();
		ValidationTypeConditionRegex regex = new ValidationTypeConditionRegex("^X\\(([0-9]*)\\)$" ,
																			  "^X\\([0]+(g1)\\)");
		regexes1.add(regex);
		validationTypes.add(valType);

		valType = new ValidationType("Zero en plus dans le format MIA  X(0xx) -> X (xx)" , false, 0);
		valType.setConditionScope(ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX);
		regexes1 = valType.getRegexList();
		regex = new ValidationTypeConditionRegex("^X\\([0]+([0-9]*)\\)$" ,
				"^X\\((g1)\\)");
		regexes1.add(regex);
		validationTypes.add(valType);
		
		valType = new ValidationType("Micro pattern AD MC DATSEP -> 9" , false, 0);
		valType.setConditionScope(ValidationTypeScope.All_DIFF_ON_SELECTED_TEMPLATES_WITH_REGEX);
		ArrayList<ValidationTypeTemplateSelection> templates = valType.getTemplatesSelection();
		templates.add(new ValidationTypeTemplateSelection("-733937778"));
		regexes1 = valType.getRegexList();
		regex = new ValidationTypeConditionRegex("^[ ]*MOVE DATSEP TO DATSEW$" ,
				"^[ ]*MOVE '9' TO DATSEW$");
		regexes1.add(regex);
		validationTypes.add(valType);
		
		valType = new ValidationType("Points justifies dans  RPP" , false, 0);
		valType.setConditionScope(ValidationTypeScope.All_DIFF_ON_SELECTED_TEMPLATES_WITH_REGEX);
		templates = valType.getTemplatesSelection();
		templates.add(new ValidationTypeTemplateSelection("1543437023"));
		regexes1 = valType.getRegexList();
		regex = new ValidationTypeConditionRegex("^(.*PICTURE.*)\\n([\\s\\S]*)$" ,
				"^(g1)\\.\\n(g2)");
		regexes1.add(regex);
		
		regex = new ValidationTypeConditionRegex("^[\\s]*(.*COMPUTATIONAL.*)\\n([\\s\\S]*)$" ,
				"^[\\s]*(g1)\\.\\n(g2)");
		regexes1.add(regex);
		
		regex = new ValidationTypeConditionRegex("^[\\s]*(.*BINARY.*)\n([\\s\\S]*)$" ,
				"^[\\s]*(g1)\\.\\n(g2");
		regexes1.add(regex);

		regex = new ValidationTypeConditionRegex("^(.*PICTURE.*)\\n(.*PICTURE.*)$" ,
				"^(g1)\\.\\n(g2)\\.");
		regexes1.add(regex);

		regex = new ValidationTypeConditionRegex("^.*(PERFORM.*-FN)([\\S\\s]*)$" ,
				".*(g1).(g2)");
		regexes1.add(regex);

		regex = new ValidationTypeConditionRegex("([\\s]*MOVE.*)\\n([\\s\\S]*)" ,
				"(g1).\\n(g2)");
		regexes1.add(regex);


		regex = new ValidationTypeConditionRegex("([\\s]*MOVE.*)\\n([\\s\\S]*)" ,
				"(g1).\n(g2) EXIT.");
		regexes1.add(regex);

		validationTypes.add(valType);
		
		OutputStream outputStream = null;
		try {
			// A fixed Windows path is used for both the write and the later read.
			outputStream = new FileOutputStream("D:/validation.xml");
			
			final ValidationSerializer serializer = new ValidationSerializer();
			final ByteArrayOutputStream baos = serializer.serialize(val);
			baos.writeTo(outputStream);		
			
			outputStream.close();

		} catch (final FileNotFoundException e) {
			System.out.println ("File D:/validation.xml could not be saved. Error mess : " + e.getMessage());

		} catch (final IOException e) {
			System.out.println ("File D:/validation.xml could not be saved. Error mess : " + e.getMessage());
		}
		
		
		final Validation val2 = new Validation();

		InputStream inputStream = null;
		final File file = new File("D:/validation.xml");
		
		try {
			inputStream = new FileInputStream(file);

			// Reads the file back through ValidationDeserializer. If the write failed above,
			// opening the file fails and a message is printed.
			final ValidationDeserializer valDeser = new ValidationDeserializer();
			valDeser.deserialize (val2,inputStream);
			
		} catch (final FileNotFoundException e) {			
			System.out.println ("File D:/validation.xml could not be read. Error mess : " + e.getMessage());
		
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();

			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		
		// Prints true only when the reread Validation matches the original in every compared
		// field.
		System.out.println(compare(val,val2));

	}

	/**
	 * Compares two Validation objects: null handling first, then the templates path, then the
	 * validation types pairwise by index.
	 */
	private static boolean compare(final Validation val1, final Validation val2) {

		// The three null checks make two nulls equal and a null paired with a non-null unequal.
		if (val1 == null && val2 != null)
			return false;

		if (val2 == null && val1 != null)
			return false;

		if (val2 == null && val1 == null)
			return true;
		
		final String templatesFilepath1 = val1.getTemplatesFilesPath();
		final String templatesFilepath2 = val2.getTemplatesFilesPath();
		
		// Two null paths count as equal; otherwise String.equals decides.
		if (templatesFilepath1 == null) {
			if (templatesFilepath2 != null)
				return false;

		} else if (!templatesFilepath1.equals(templatesFilepath2)) 
			return false;
		
		
		final ArrayList<ValidationType> valTypes1 = val1.getValidationTypes();
		final ArrayList<ValidationType> valTypes2 = val2.getValidationTypes();

		// The list sizes must match before the pairwise loop, so get(i) stays in range for both
		// lists.
		if (valTypes1.size() != valTypes2.size())
			return false;

		// The comparison depends on order: the same types in a different order return false.
		for (int i = 0; i < valTypes1.size(); i++) {
			if (!compare(valTypes1.get(i), valTypes2.get(i)))
				return false;
		}

		return true;
	}

	/**
	 * Compare the details of the two validation types.
	 * @param validationType1 : First validation type
	 * @param validationType2 : Second validation type
	 * @return TRUE if they are equal, FALSE otherwise,
	 */
	private static boolean compare(final ValidationType validationType1, final ValidationType validationType2) {

		// Null handling is the same as in the Validation comparison above.
		if (validationType1 == null && validationType2 != null)
			return false;

		if (validationType2 == null && validationType1 != null)
			return false;

		if (validationType2 == null && validationType1 == null)
			return true;
		
		if (!validationType1.getName().equals(validationType2.getName()))
			return false;
		
		// The expression parses as (!a) == b, which is true exactly when the two visibility flags
		// differ.
		if (!validationType1.isWarningVisible() == validationType2.isWarningVisible())
			return false;
		
		if (validationType1.getMigrationChoice() != validationType2.getMigrationChoice())
			return false;
		
		// Enum constants are singletons, so identity comparison is enough here.
		if (validationType1.getConditionScope() != validationType2.getConditionScope())
			return false;
		
		final ArrayList<ValidationTypeTemplateSelection> templates1 = validationType1.getTemplatesSelection();
		final ArrayList<ValidationTypeTemplateSelection> templates2 = validationType2.getTemplatesSelection();
		
		// List equality compares elements in order using the element classes' own equals methods.
		if (!templates1.equals(templates2))
			return false;
	
		final ArrayList<ValidationTypeConditionRegex> regex1 = validationType1.getRegexList();
		final ArrayList<ValidationTypeConditionRegex> regex2 = validationType2.getRegexList();
		
		if (!regex1.equals(regex2))
			return false;

		return true;
	}

}
