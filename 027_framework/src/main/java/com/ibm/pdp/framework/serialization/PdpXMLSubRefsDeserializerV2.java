/*
 * Reads the sub-reference part of a PDP file in a sectioned layout, where Refs holds
 * GeneratedRefsSection, MicroPatternRefsSection and RubriquesUsagesRefsSection children.
 * deserialize walks the top-level events, and on each section start tag it hands the same reader
 * to a private method. That method consumes events up to the section's end tag and returns, so the
 * outer loop resumes right after the section. Only the generated section is stored: its
 * patternGenStateVersion attribute goes to the generation link, and its subRef and
 * generation_output elements become references that also carry a genId value. The other two
 * sections are read and discarded. Each loop throws a RuntimeException if the stream ends before
 * its closing tag.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.DesignLink;
import com.ibm.pdp.framework.GenerationLink;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

/**
 * The deserializer which reads generation's sub references from the PDP file
 * 
 */
public class PdpXMLSubRefsDeserializerV2 implements IPdpXMLFmwkDeserializer {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2013, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public static final String VERSION = "2";

    public static final String VERSION1 = "1";

    /**
     * Consumes the inside of GeneratedRefsSection. The caller has already read the section's start
     * tag, so the first event here is the section's first child. The method returns at the
     * section's end tag, which leaves the reader ready for the caller's loop.
     */
    private void processGenRefsSection(Controller controler, InputStream is, XMLStreamReader xmlReader) {
        String localName = "";
        String subRefProject = "";
        String subRefPackage = "";
        boolean subRefPackageMode = false;
        String subRefName = "";
        String subRefType = "";
        String subRefRelation = "";
        String subRefTimestamp = "";
        // Like the other values, genStateId is not reset per element, so a subRef without genId
        // carries the value last read.
        String genStateId = "";
        String subRefMetaType = null;
        try {
            while (xmlReader.hasNext()) {
                int eventType = xmlReader.next();

                if (eventType == XMLEvent.START_ELEMENT) {
                    localName = xmlReader.getLocalName();
                    if (localName.equalsIgnoreCase("subRef") || localName.equalsIgnoreCase("generation_output") || localName.equalsIgnoreCase("GeneratedRefsSection")) {
                        int nbOfAtt = xmlReader.getAttributeCount();
                        for (int i = 0; i < nbOfAtt; i++) {
                            String name = xmlReader.getAttributeLocalName(i);
                            String value = xmlReader.getAttributeValue(i);
                            if (name.equalsIgnoreCase("project")) {
                                subRefProject = value;
                            } else if (name.equalsIgnoreCase("logical_package")) {
                                // Only the exact, case-sensitive value Y enables logical package
                                // mode.
                                subRefPackageMode = "Y".equals(value);
                            } else if (name.equalsIgnoreCase("package")) {
                                subRefPackage = value;
                            } else if (name.equalsIgnoreCase("name")) {
                                subRefName = value;
                            } else if (name.equalsIgnoreCase("type")) {
                                subRefType = value;
                            } else if (name.equalsIgnoreCase("relation")) {
                                subRefRelation = value;
                            } else if (name.equalsIgnoreCase("timestamp")) {
                                subRefTimestamp = value;

                            } else if (name.equalsIgnoreCase("genId")) {
                                // genId is passed to Reference between the timestamp and the
                                // relation, through the constructor form that takes one more
                                // argument than the unsectioned reader uses.
                                genStateId = value;
                            } else if (name.equalsIgnoreCase("metaType")) {
                                subRefMetaType = value;
                            }
                        }
                    }
                } else if (eventType == XMLEvent.END_ELEMENT) {
                    String qname = xmlReader.getLocalName();
                    if (qname.equalsIgnoreCase("subRef")) {
                        // Built at the end tag from the values held so far, then appended to the
                        // generation link's sub-references.
                        IReference subReference = new Reference(subRefProject, subRefPackageMode, subRefPackage, subRefMetaType, subRefName, subRefType, subRefTimestamp, genStateId, subRefRelation);

                        ((GenerationLink) controler.getGenerationLink()).addSubRef(subReference);

                        // Example: project P, package x.y, name N, no meta type and type t give
                        // /P/x/y/N.t, while a meta type m makes it /P/x/y/N.m.t. A design link is
                        // created only when the controller has none, so later entrypoint
                        // sub-references leave the first one in place.
                        if (subRefRelation.endsWith("entrypoint")) {

                            //creating design link
                            String packagePart = subRefPackage.length() == 0 ? "" : subRefPackage.replace('.', '/') + "/";
                            String fileId = "/" + subRefProject + "/" + packagePart + subRefName + "."
                                    + (subRefMetaType == null ? "" : subRefMetaType + ".") + subRefType;
                            IDesignLink designLink = controler.getDesignLink();
                            if (designLink == null) {
                                designLink = new DesignLink(controler, fileId);
                                controler.setDesignLink((DesignLink) designLink);
                            }
                        }

                    } else if (qname.equalsIgnoreCase("generation_output")) {                          
                        // The generation output goes to setGenerationOutput and is not added to
                        // the sub-reference list.
                        IReference subReference = new Reference(subRefProject, subRefPackageMode, subRefPackage, subRefMetaType, subRefName, subRefType, subRefTimestamp,  genStateId, subRefRelation);
                        ((GenerationLink) controler.getGenerationLink()).setGenerationOutput(subReference);
                      
                        
                        
                    } else if (qname.equalsIgnoreCase("GeneratedRefsSection")) {
                      // Normal exit at the section's end tag; the caller then goes on with the
                      // next sibling section.
                      return;
                        

                    }
                } else if ((eventType != XMLEvent.COMMENT) && (eventType != XMLEvent.CHARACTERS) && (eventType != XMLEvent.CDATA) && (eventType != XMLEvent.END_DOCUMENT)) {
                    // Comment, text, CDATA and end-of-document events are passed over. Other event
                    // types only produce a trace message when tracing is on.
                    if (Trace.traceOn) {
                        Trace.errPrintln("Don't know what to do. Event Type = " + eventType );//$NON-NLS-1$              
                    }
                }
            }
        }
        catch (XMLStreamException e) {
            Util.rethrow(e);
        }
        // Reached if the stream ends inside the section; references read so far stay in the
        // generation link.
        throw new RuntimeException("Problem while loading pdp file. Information of SubRefs part not complete.");
    }

    /**
     * Drains MicroPatternRefsSection without storing anything. The caller's loop then resumes
     * after the section's end tag instead of matching names inside it.
     */
    private void processMPRefsSection(Controller controler, InputStream is, XMLStreamReader xmlReader) {
        String localName = "";

        try {

            while (xmlReader.hasNext()) {
                int eventType = xmlReader.next();

                if (eventType == XMLEvent.START_ELEMENT) {
                    localName = xmlReader.getLocalName();
                    // The caller has already consumed the outer start tag, so this matches only a
                    // start tag of the same name inside the section.
                    if (localName.equalsIgnoreCase("MicroPatternRefsSection")) {
                        eventType = xmlReader.next();//skip the section's first child event
                        localName = xmlReader.getLocalName();
                    }
                } else if (eventType == XMLEvent.END_ELEMENT) {
                    String qname = xmlReader.getLocalName();
                    // Returns at the first end tag with this name.
                    if (qname.equalsIgnoreCase("MicroPatternRefsSection")) {
                        return;
                    }
                } else if ((eventType != XMLEvent.COMMENT) && (eventType != XMLEvent.CHARACTERS) && (eventType != XMLEvent.CDATA) && (eventType != XMLEvent.END_DOCUMENT)) {
                    if (Trace.traceOn) {
                        Trace.errPrintln("Don't know what to do. Event Type = " + eventType );//$NON-NLS-1$              
                    }
                }
            }
        }
        catch (XMLStreamException e) {
            Util.rethrow(e);
        }
        // Thrown when the stream ends before the section closes.
        throw new RuntimeException("Problem while loading pdp file. Information of SubRefs part not complete.");
    }

    /**
     * Same draining logic as processMPRefsSection, applied to RubriquesUsagesRefsSection; none of
     * its contents are kept.
     */
    private void processRubUsagesRefsSection(Controller controler, InputStream is, XMLStreamReader xmlReader) {
        String localName = "";

        try {

            while (xmlReader.hasNext()) {
                int eventType = xmlReader.next();

                if (eventType == XMLEvent.START_ELEMENT) {
                    localName = xmlReader.getLocalName();
                    if (localName.equalsIgnoreCase("RubriquesUsagesRefsSection")) {
                        eventType = xmlReader.next();//skip the section's first child event
                        localName = xmlReader.getLocalName();
                    }
                } else if (eventType == XMLEvent.END_ELEMENT) {
                    String qname = xmlReader.getLocalName();
                    if (qname.equalsIgnoreCase("RubriquesUsagesRefsSection")) {
                        return;
                    }
                } else if ((eventType != XMLEvent.COMMENT) && (eventType != XMLEvent.CHARACTERS) && (eventType != XMLEvent.CDATA) && (eventType != XMLEvent.END_DOCUMENT)) {
                    if (Trace.traceOn) {
                        Trace.errPrintln("Don't know what to do. Event Type = " + eventType );//$NON-NLS-1$              
                    }
                }
            }
        }
        catch (XMLStreamException e) {
            Util.rethrow(e);
        }
        // Thrown when the stream ends before the section closes.
        throw new RuntimeException("Problem while loading pdp file. Information of SubRefs part not complete.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deserialize(Controller controler, InputStream is, XMLStreamReader xmlReader) {
        String localName = "";
        try {
            // Top-level loop over the children of Refs. Each recognised section start tag is
            // delegated; other start tags and their content are passed over event by event.
            while (xmlReader.hasNext()) {
                int eventType = xmlReader.next();

                if (eventType == XMLEvent.START_ELEMENT) {
                    localName = xmlReader.getLocalName();
                    if (localName.equalsIgnoreCase("GeneratedRefsSection")) {
                        int nbOfAtt = xmlReader.getAttributeCount();
                        for (int i = 0; i < nbOfAtt; i++) {
                            String name = xmlReader.getAttributeLocalName(i);
                            String value = xmlReader.getAttributeValue(i);
                            // patternGenStateVersion is read here, before delegation, because
                            // processGenRefsSection starts after the section start tag and never
                            // sees its attributes.
                            if (name.equalsIgnoreCase("patternGenStateVersion")) {
                                String _patternGenStateVersion = value;
                                ((GenerationLink) controler.getGenerationLink()).setPatternGenStateVersion(_patternGenStateVersion);
                            }
                        }
                        // Runs while the reader still sits on the section start tag, and consumes
                        // events through the section's end tag.
                        processGenRefsSection( controler,  is,  xmlReader);
                    } else if (localName.equalsIgnoreCase("MicroPatternRefsSection")) {
                         processMPRefsSection( controler,  is,  xmlReader);
                        
                    } else if (localName.equalsIgnoreCase("RubriquesUsagesRefsSection")) {
                         processRubUsagesRefsSection( controler,  is,  xmlReader);
                    }
                    

                } else if (eventType == XMLEvent.END_ELEMENT) {
                    String qname = xmlReader.getLocalName();
                    // A section's own end tag is consumed by its section method and never reaches
                    // this loop, so only the end of Refs stops it here.
                    if (qname.equalsIgnoreCase("Refs")) {
                        return;
                    }
                } else if ((eventType != XMLEvent.COMMENT) && (eventType != XMLEvent.CHARACTERS) && (eventType != XMLEvent.CDATA) && (eventType != XMLEvent.END_DOCUMENT)) {
                    if (Trace.traceOn) {
                        Trace.errPrintln("Don't know what to do. Event Type = " + eventType );//$NON-NLS-1$              
                    }
                }
            }
        }
        catch (XMLStreamException e) {
            Util.rethrow(e);
        }
        // Reached when the stream ends without a Refs end tag.
        throw new RuntimeException("Problem while loading pdp file. Information of SubRefs part not complete.");
    }
}
