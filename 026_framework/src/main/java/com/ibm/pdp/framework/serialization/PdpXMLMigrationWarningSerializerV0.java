/*
 * Writes a controller's migration warnings into an open XML stream as one Migration_control
 * element, and writes nothing when the controller has no MigrationWarnings. Inside come a Date
 * element, the generated control text encoded by SerializationTool.encode in Gen_ctrl, and a
 * Warnings list with one Warning per MigrationWarningIndexes entry. The caller owns the writer and
 * the surrounding document; this method closes every element it opens.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.engine.turbo.serialize.SerializationTool;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.util.Util;

import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * This class is used to write the migration warnings of a controler to an XML stream
 */
public class PdpXMLMigrationWarningSerializerV0 implements IPdpXMLFmwkSerializer
{

	/** The Constant copyright. */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/** The version. */
	final public static String VERSION = "0";

	/**
	 * @param controler
	 * @param xmlWriter
	 */
	@Override
	public void serialize(Controller controler, XMLStreamWriter xmlWriter)
	{
		try {
			MigrationWarnings migrationControl = controler.getMigrationWarnings();

			if (migrationControl != null)
			{
				xmlWriter.writeStartElement("Migration_control");
				xmlWriter.writeAttribute("version", VERSION);
				xmlWriter.writeStartElement("Date");
				// Concatenating with an empty string turns the date-and-constants choice into text
				// whatever its type.
				xmlWriter.writeCharacters(migrationControl.getDateAndConstantsChoice() + ""); //$NON-NLS-1$ //$NON-NLS-2$
				xmlWriter.writeEndElement();

				// codes the generated code with control tokens
				xmlWriter.writeStartElement("Gen_ctrl");
				String encodedText = SerializationTool.encode(migrationControl.getGeneratedControlText());
				xmlWriter.writeCharacters(encodedText);
				migrationControl.getGeneratedControlText();
				xmlWriter.writeEndElement();

				// writes the warning list
				xmlWriter.writeStartElement("Warnings");
				// A null warning list still produces an empty Warnings element, so the section
				// keeps the same shape.
				List<MigrationWarningIndexes> warningList = migrationControl.getWarningsList();
				if (warningList != null) {
					for (Iterator<MigrationWarningIndexes> iter = warningList.iterator(); iter.hasNext();) {

						xmlWriter.writeCharacters("\n");
						MigrationWarningIndexes migrationWarningIndexes = iter.next();

						xmlWriter.writeStartElement("Warning");

						// Each index is written as decimal text: a generatedBeginIndex of 10 and a
						// generatedEndIndex of 25 give gen_start="10" and gen_stop="25", and the
						// control indexes follow the same form.
						xmlWriter.writeAttribute("gen_start", migrationWarningIndexes.generatedBeginIndex + "");
						xmlWriter.writeAttribute("gen_stop", migrationWarningIndexes.generatedEndIndex + "");
						xmlWriter.writeAttribute("gen_ctrl_start", migrationWarningIndexes.controlBeginIndex + "");
						xmlWriter.writeAttribute("gen_ctrl_stop", migrationWarningIndexes.controlEndIndex + "");

						String patternID = migrationWarningIndexes.patternID;
						// error_pattern is left out for a null or empty pattern ID, whereas HC
						// below is written for any non-null hash code, including an empty one.
						if (patternID != null && patternID.length() != 0) {
							xmlWriter.writeAttribute("error_pattern", patternID);
						}

						String patternHashCode = migrationWarningIndexes.patternHashCode;
						if (patternHashCode != null) {
							xmlWriter.writeAttribute("HC", patternHashCode);
						}


						xmlWriter.writeEndElement();

					}
				}
				xmlWriter.writeEndElement();

				xmlWriter.writeEndElement();
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
}
