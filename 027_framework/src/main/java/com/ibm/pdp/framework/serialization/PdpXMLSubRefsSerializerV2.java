/*
 * Writes a controller's cross-references as one Refs XML element through a StAX writer the caller
 * supplies, without starting or ending the document. The generation link supplies the resource
 * timestamp, the optional generation output and all sub references, which go in
 * GeneratedRefsSection. The design link supplies the micro-pattern and rubrique-usage references,
 * which go in two later sections. Sections are written in a fixed order, and each element is
 * opened, given its attributes and closed before the next one starts.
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
 * Each call of serialize reads the controller it is given and holds no state between calls.
 */
public class PdpXMLSubRefsSerializerV2
		implements IPdpXMLFmwkSerializer
{
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Written as the version attribute of Refs so a reader can tell this layout of the sections
	 * apart.
	 */
	public static final String VERSION = "2"; //$NON-NLS-1$
	/**
	 * Written as character data before child elements, so each child starts on its own line in the
	 * output.
	 */
	private static final String CR = "\r\n"; //$NON-NLS-1$

	/**
	 * Write the sub references info in the XML document The generated file looks like this:
	 * 
	 * <pre>
	 * 	&lt;Refs version="2" gen_output_resource_name="RPGTutor.pgm.xml" timestamp="1458835200000"&gt;
	 *  &lt;GeneratedRefsSection patternGenStateVersion="3572/DELIVERY/rc12200_cf04"&gt;
	 *  &lt;generation_output project="RPG" logical_package="N" package="APPLI" name="Pgm (3572/DELIVERY)" type="pgm_pattern" timestamp="1458835200000" genId="-1570488925@3" relation="Pgm pattern"/&gt;
	 *  &lt;subRef project="RPG" logical_package="N" package="APPLI" name="PgmPacLib (3572/DELIVERY)" type="peohh2xo_pgmpaclib_pattern" timestamp="1458835200000" genId="-1446600412" relation="call"/&gt;
	 *  &lt;/GeneratedRefsSection&gt;
	 *  &lt;MicroPatternRefsSection src="&lt;string&gt;"&gt;
	 *  &lt;MPRef target="&lt;string&gt;" relation="COPY"/&gt;
	 *  &lt;/MicroPatternRefsSection&gt;
	 *  &lt;RubriquesUsagesRefsSection src="&lt;string&gt;"&gt;
	 *  &lt;RubRef target="&lt;string&gt;" relation="FileUsage"/&gt;
	 *  &lt;/RubriquesUsagesRefsSection&gt;
	 *  &lt;/Refs&gt;
	 * </pre>
	 * 
	 */
	@Override
	public void serialize(Controller controler, XMLStreamWriter xmlWriter)
	{
		try {
			xmlWriter.writeStartElement("Refs"); //$NON-NLS-1$
			xmlWriter.writeAttribute("version", VERSION); //$NON-NLS-1$
			xmlWriter.writeAttribute("gen_output_resource_name", controler.getResourceName()); //$NON-NLS-1$
			// StringBuilder.append turns the timestamp into its string form, since writeAttribute
			// only accepts a String.
			xmlWriter
					.writeAttribute("timestamp", new StringBuilder().append(controler.getGenerationLink().getGenerationTimeStamp()).toString()); //$NON-NLS-1$
			xmlWriter.writeStartElement("GeneratedRefsSection"); //$NON-NLS-1$
			// With the flag off, the attribute is always written. With it on, the attribute is
			// written only when the version is not null.
			if (!Util.IS_JAVA_SUN_XML_FRAMEWORK || ((GenerationLink) controler.getGenerationLink()).getPatternGenStateVersion() != null)
			{
				xmlWriter.writeAttribute("patternGenStateVersion", //$NON-NLS-1$
						((GenerationLink) controler.getGenerationLink()).getPatternGenStateVersion());
			}
			IReference output = controler.getGenerationLink().getGenerationOutput();
			if (output != null)
			{
				// The line break goes between the attributes of GeneratedRefsSection and this
				// child, so it is written after patternGenStateVersion.
				xmlWriter.writeCharacters(CR);
				xmlWriter.writeStartElement("generation_output"); //$NON-NLS-1$
				xmlWriter.writeAttribute("project", output.getProject()); //$NON-NLS-1$
				// The boolean mode is stored as Y or N, never as true or false.
				xmlWriter.writeAttribute("logical_package", output.isLogicalPackageMode() ? "Y" : "N"); //$NON-NLS-1$ //$NON-NLS-2$
				xmlWriter.writeAttribute("package", output.getPackage()); //$NON-NLS-1$
				xmlWriter.writeAttribute("name", output.getName()); //$NON-NLS-1$
				xmlWriter.writeAttribute("type", output.getType()); //$NON-NLS-1$
				xmlWriter.writeAttribute("timestamp", output.getStateId()); //$NON-NLS-1$
				String genStateId = output.getGenStateId();
				// A null or empty generation state id leaves out the genId attribute, so readers
				// must treat it as optional.
				if (genStateId != null && genStateId.length() != 0)
				{
					xmlWriter.writeAttribute("genId", output.getGenStateId()); //$NON-NLS-1$
				}
				xmlWriter.writeAttribute("relation", output.getRelationName()); //$NON-NLS-1$
				xmlWriter.writeEndElement();
			}
			// When the iterator is empty, GeneratedRefsSection holds at most the generation
			// output.
			Iterator<IReference> subRefIterator = controler.getGenerationLink().getSubReferences();
			while (subRefIterator.hasNext())
			{
				xmlWriter.writeCharacters(CR);
				IReference subReference = subRefIterator.next();
				xmlWriter.writeStartElement("subRef"); //$NON-NLS-1$
				xmlWriter.writeAttribute("project", subReference.getProject()); //$NON-NLS-1$
				xmlWriter.writeAttribute("logical_package",//$NON-NLS-1$
						subReference.isLogicalPackageMode() ? "Y" : "N");//$NON-NLS-1$ //$NON-NLS-2$
				xmlWriter.writeAttribute("package", subReference.getPackage()); //$NON-NLS-1$
				// Only sub references carry metaType, and it is left out when null or empty. It is
				// placed between package and name.
				if (subReference.getMetaType() != null && subReference.getMetaType().length() > 0)
				{
					xmlWriter.writeAttribute("metaType", //$NON-NLS-1$
							subReference.getMetaType());
				}
				xmlWriter.writeAttribute("name", subReference.getName()); //$NON-NLS-1$
				xmlWriter.writeAttribute("type", subReference.getType()); //$NON-NLS-1$
				xmlWriter.writeAttribute("timestamp", subReference.getStateId()); //$NON-NLS-1$
				String genStateId = subReference.getGenStateId();
				if (genStateId != null && genStateId.length() != 0)
				{
					xmlWriter.writeAttribute("genId", subReference.getGenStateId()); //$NON-NLS-1$
				}
				xmlWriter.writeAttribute("relation", subReference.getRelationName()); //$NON-NLS-1$
				xmlWriter.writeEndElement();
			}
			// This closes GeneratedRefsSection, so the following line break is written inside
			// Refs, between the sections.
			xmlWriter.writeEndElement(); // end PHASE_GENERATED_REFS_SECTION

			/* Now write the section micro pattern references */

			xmlWriter.writeCharacters(CR);
			xmlWriter.writeStartElement("MicroPatternRefsSection"); //$NON-NLS-1$
			Iterator<Reference> mpIter = controler.getDesignLink().getMicroPatternReferences();
			// The flag marks the first reference, whose source id becomes the section's src
			// attribute.
			boolean first = true;
			while (mpIter.hasNext())
			{
				Reference aRef = mpIter.next();
				// The attribute has to be written before the first writeCharacters. Once character
				// content follows, the StAX writer no longer accepts attributes for the open
				// element. If there are no references, the section has no src.
				if (first)
				{
					// Only the first reference's source id is written. For example, if the first
					// reference has source S1, then src is S1 whatever sources later references
					// have.
					xmlWriter.writeAttribute("src", aRef.getSourceId()); //$NON-NLS-1$
					first = false;
				}
				xmlWriter.writeCharacters(CR);
				xmlWriter.writeStartElement("MPRef"); //$NON-NLS-1$
				xmlWriter.writeAttribute("target", aRef.getTargetId()); //$NON-NLS-1$
				xmlWriter.writeAttribute("relation", aRef.getRelation()); //$NON-NLS-1$
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement(); // end PHASE_MICRO_PATTERN_REFS_SECTION

			/* Now write the section rubriques usages references */

			xmlWriter.writeCharacters(CR);
			xmlWriter.writeStartElement("RubriquesUsagesRefsSection"); //$NON-NLS-1$
			Iterator<Reference> rubUsagesIter = controler.getDesignLink().getRubriquesUsagesReferences();
			// The flag is reset so this section also takes its src from its own first reference.
			first = true;
			while (rubUsagesIter.hasNext())
			{
				Reference aRef = rubUsagesIter.next();
				if (first)
				{
					xmlWriter.writeAttribute("src", aRef.getSourceId()); //$NON-NLS-1$
					first = false;
				}
				xmlWriter.writeCharacters(CR);
				xmlWriter.writeStartElement("RubRef"); //$NON-NLS-1$
				xmlWriter.writeAttribute("target", aRef.getTargetId()); //$NON-NLS-1$
				xmlWriter.writeAttribute("relation", aRef.getRelation()); //$NON-NLS-1$
				if (aRef.hasProperties())
				{
					// Each extra property becomes an attribute named after the property, written
					// after target and relation.
					for (Property prop : aRef.getProperties())
					{
						xmlWriter.writeAttribute(prop.getName(), prop.getValue());
					}
				}
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement(); // end PHASE_RUBRIQUES_USAGES_REFS_SECTION

			// This closes Refs. Ending the document and flushing are left to the caller.
			xmlWriter.writeEndElement(); // end SUB_REFS_TAG
		} catch (XMLStreamException e) {
			// The checked exception is passed to Util.rethrow. Anything already written stays in
			// the writer.
			Util.rethrow(e);
		}

	}

}
