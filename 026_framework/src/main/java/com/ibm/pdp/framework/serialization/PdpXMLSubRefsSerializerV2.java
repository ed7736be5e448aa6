/*
 * Writes a controller's generation state as one Refs element with three sections in a fixed order.
 * GeneratedRefsSection holds the generation output and sub references of the generation link,
 * MicroPatternRefsSection the micro pattern references of the design link, and
 * RubriquesUsagesRefsSection the rubrique usage references. Next to PdpXMLSubRefsSerializerV0's
 * output it adds a generation timestamp, a pattern generation state version and per-reference
 * genId attributes.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.GenerationLink;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * This class is used to serialize the generated state for pac microPatterns references
 */
public class PdpXMLSubRefsSerializerV2 implements IPdpXMLFmwkSerializer
{
	/** The Constant copyright. */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2013, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/** The Constant VERSION. */
	public static final String VERSION = "2"; //$NON-NLS-1$

	/**
	 * Newline text written before each child element so that each reference lands on its own line.
	 */
	private static final String CR = "\n";

	/**
	 * Serializes the generated state (micro pattern informations the ref section (source file)
	 * @param controler
	 * @param xmlWriter
	 */
	@Override
	public void serialize(final Controller controler, final XMLStreamWriter xmlWriter)
	{
		try {
			xmlWriter.writeStartElement("Refs");
			xmlWriter.writeAttribute("version", VERSION);
			xmlWriter.writeAttribute("gen_output_resource_name", controler.getResourceName());
			// The generation timestamp becomes text by concatenation with an empty string.
			xmlWriter.writeAttribute("timestamp", controler.getGenerationLink().getGenerationTimeStamp() + ""); //$NON-NLS-1$ //$NON-NLS-2$

			xmlWriter.writeStartElement("GeneratedRefsSection");

			// The controller's generation link must be a GenerationLink, or these casts throw
			// ClassCastException. Under the Util.IS_JAVA_SUN_XML_FRAMEWORK flag a null pattern
			// generation state version is skipped; otherwise the value is passed to writeAttribute
			// as it is.
			if (Util.IS_JAVA_SUN_XML_FRAMEWORK)
			{
				if (((GenerationLink) controler.getGenerationLink()).getPatternGenStateVersion() != null)
				{
					xmlWriter.writeAttribute("patternGenStateVersion", ((GenerationLink) controler.getGenerationLink()).getPatternGenStateVersion()); //$NON-NLS-1$
				}
			}
			else
			{
				xmlWriter.writeAttribute("patternGenStateVersion", ((GenerationLink) controler.getGenerationLink()).getPatternGenStateVersion()); //$NON-NLS-1$
			}

			IReference output = controler.getGenerationLink().getGenerationOutput();
			if (output != null) {
				xmlWriter.writeCharacters(CR);
				xmlWriter.writeStartElement("generation_output");
				xmlWriter.writeAttribute("project", output.getProject());
				xmlWriter.writeAttribute("logical_package", output.isLogicalPackageMode() ? "Y" : "N");
				xmlWriter.writeAttribute("package", output.getPackage());
				xmlWriter.writeAttribute("name", output.getName());
				xmlWriter.writeAttribute("type", output.getType());
				xmlWriter.writeAttribute("timestamp", output.getStateId());
				// genId is written only for a non-empty generation state id, here and for each sub
				// reference below.
				String genStateId = output.getGenStateId();
				if (genStateId != null && genStateId.length() != 0) {
					xmlWriter.writeAttribute("genId", output.getGenStateId());
				}
				xmlWriter.writeAttribute("relation", output.getRelationName());
				xmlWriter.writeEndElement();
			}

			Iterator<IReference> subRefIterator = controler.getGenerationLink().getSubReferences();

			while (subRefIterator.hasNext()) {
				xmlWriter.writeCharacters(CR);
				IReference subReference = subRefIterator.next();
				xmlWriter.writeStartElement("subRef");
				xmlWriter.writeAttribute("project", subReference.getProject());
				xmlWriter.writeAttribute("logical_package", subReference.isLogicalPackageMode() ? "Y" : "N");
				xmlWriter.writeAttribute("package", subReference.getPackage());
				if (subReference.getMetaType() != null && subReference.getMetaType().length() > 0) {
					xmlWriter.writeAttribute("metaType", subReference.getMetaType());
				}
				xmlWriter.writeAttribute("name", subReference.getName());
				xmlWriter.writeAttribute("type", subReference.getType());
				xmlWriter.writeAttribute("timestamp", subReference.getStateId());
				String genStateId = subReference.getGenStateId();
				if (genStateId != null && genStateId.length() != 0) {
					xmlWriter.writeAttribute("genId", subReference.getGenStateId());
				}
				xmlWriter.writeAttribute("relation", subReference.getRelationName());
				xmlWriter.writeEndElement();
			}
			// Closes GeneratedRefsSection; the two sections that follow are its siblings inside
			// Refs.
			xmlWriter.writeEndElement();
			xmlWriter.writeCharacters(CR);
			xmlWriter.writeStartElement("MicroPatternRefsSection");
			Iterator<Reference> mpIter = controler.getDesignLink().getMicroPatternReferences();
			boolean first = true;
			while (mpIter.hasNext())
			{
				Reference aRef = mpIter.next();
				// A StAX writer accepts attributes only right after a start tag, so the section's
				// src attribute must be written before the first newline or MPRef child. It takes
				// the source id of the first reference only, and an empty iterator leaves the
				// section without src.
				if (first)
				{
					xmlWriter.writeAttribute("src", aRef.getSourceId());
					first = false;
				}
				xmlWriter.writeCharacters(CR);
				xmlWriter.writeStartElement("MPRef");
				xmlWriter.writeAttribute("target", aRef.getTargetId());
				xmlWriter.writeAttribute("relation", aRef.getRelation());
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
			xmlWriter.writeCharacters(CR);
			xmlWriter.writeStartElement("RubriquesUsagesRefsSection");
			Iterator<Reference> rubUsagesIter = controler.getDesignLink().getRubriquesUsagesReferences();
			// The flag is reset so that the rubrique section records its own first source id the
			// same way.
			first = true;
			while (rubUsagesIter.hasNext())
			{
				Reference aRef = rubUsagesIter.next();
				if (first)
				{
					xmlWriter.writeAttribute("src", aRef.getSourceId());
					first = false;
				}
				xmlWriter.writeCharacters(CR);
				xmlWriter.writeStartElement("RubRef");
				xmlWriter.writeAttribute("target", aRef.getTargetId());
				xmlWriter.writeAttribute("relation", aRef.getRelation());
				// Each property of a reference becomes an extra attribute on RubRef named after
				// the property: a property named usage with value R would appear as usage="R"
				// after target and relation.
				if (aRef.hasProperties())
				{
					for (Property prop : aRef.getProperties())
					{
						xmlWriter.writeAttribute(prop.getName(), prop.getValue());
					}
				}
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
			// Closes the Refs element opened at the start.
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
}
