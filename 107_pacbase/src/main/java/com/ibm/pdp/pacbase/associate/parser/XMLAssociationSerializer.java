package com.ibm.pdp.pacbase.associate.parser;

import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.associate.DesignGeneratedAssociation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;

/**
 * Writes the XML by hand as text; a single association comes out as <DesignGeneratedAssociation,
 * DesignPath="..." and GeneratedPath="...", each on its own line, then
 * "></DesignGeneratedAssociation>".
 */
public class XMLAssociationSerializer {

    /** XML Header for produced files */
    public static final String _XML_HEADER = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";

    /** Text buffer for accumulation of generated XML */
    protected StringBuffer _buffer;

    /**
     * Constructor.
     */
    public XMLAssociationSerializer() {
        _buffer = new StringBuffer();
    }

    /**
     * Adds an attribute name/value pair to the serializer.
     * 
     * @param name the attribute name
     * @param value the attribute value
     */
    protected void addAttribute(String name, String value) {
        // A null or empty value writes nothing, so the attribute is left out instead of written
        // empty.
        if (value != null) {
            if (value.length() > 0) {
                // The value must already be escaped; see toXMLString.
                _buffer.append(name + "=\"" + value + "\"" + cr());
            }
        }
    }

    /**
     * Adds an element start tag to the serializer.
     * 
     * @param name the element name
     */
    protected void startElement(String name) {
        // The tag is left open so attributes can follow; the caller appends ">".
        _buffer.append("<" + name + cr());
    }

    /**
     * Adds an element end tag to the serializer.
     * 
     * @param name the element name
     */
    protected void endElement(String name) {
        _buffer.append("</" + name + ">");
    }

    /**
     * Returns a cr on all platforms.
     */
    protected String cr() {
        return System.getProperty("line.separator");
    }

    /**
     * Serializes the associations into an XML file in the plugin state location, or deletes that file when there is
     * nothing to write.
     * 
     * @param associations the associations to serialize
     * @param outputPath the suffix of the output file name
     */
    public void serialize(List<IPTAssociation> associations, String outputPath) {
        // For outputPath "X" the file is <state location>/Associations_X.xml.
        IPath stateLocation = PdpPacbasePlugin.getDefault().getStateLocation();
        String outputfile = stateLocation.toString() + "/" + XMLAssociationConstants.DesignGeneratedAssociations_FileName + outputPath + ".xml";
        Iterator<IPTAssociation> it = associations.iterator();
        // The header and root tag are written only once at least one association exists.
        boolean firstEvent = true;
        while (it.hasNext()) {
            // Add header and root tag
            if (firstEvent) {
                _buffer.append(XMLAssociationSerializer._XML_HEADER);
                _buffer.append(cr());
                startElement(XMLAssociationConstants.DESIGN_GENERATED_ASSOCIATIONS);
                _buffer.append(">");
                firstEvent = false;
            }
            // Add association tags
            IPTAssociation next = it.next();
            // Every entry must be a DesignGeneratedAssociation, or the cast throws
            // ClassCastException.
            DesignGeneratedAssociation ass = (DesignGeneratedAssociation) next;
            startElement(XMLAssociationConstants.DESIGN_GENERATED_ASSOCIATION);

            // Copy the design and generated paths of this association
            addAttribute(XMLAssociationConstants.DESIGN_PATH, toXMLString(((DesignGeneratedAssociation) ass).getElementPath().toString()));
            addAttribute(XMLAssociationConstants.GENERATED_PATH, toXMLString(((DesignGeneratedAssociation) ass).getFile().getFullPath().toString()));
            _buffer.append(">");
            endElement(XMLAssociationConstants.DESIGN_GENERATED_ASSOCIATION);
            _buffer.append(cr());
        }
        // _buffer only grows, so it is empty here only when this instance has written no
        // association. An empty list then deletes any earlier file instead of writing an empty
        // root.
        if (_buffer.length() > 0) {
            // output the last tag and write to file
            endElement(XMLAssociationConstants.DESIGN_GENERATED_ASSOCIATIONS);
            try {
                FileOutputStream fos = new FileOutputStream(outputfile);
                try {
                    fos.write(_buffer.toString().getBytes("ISO-8859-1"));
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        } else {
            File oldfile = new File(outputfile);
            if (oldfile.exists()) {
                oldfile.delete();
            }
        }
    }

    /**
     * Escapes the XML special characters of the given string.
     * 
     * @param xmlString the string to escape.
     * @return String with all special characters escaped.
     */
    protected String toXMLString(String xmlString) {
        // Escapes the five XML special characters, for example a<b"c becomes a&lt;b&quot;c, and
        // writes characters outside ISO-8859-1 as numeric character references. A null
        // input gives "", which addAttribute then skips.
        StringBuffer buffer = new StringBuffer();
        if (xmlString != null) {
            int length = xmlString.length();
            for (int i = 0; i < length; i++) {
                char c = xmlString.charAt(i);
                if (c == '<') {
                    buffer.append("&lt;"); // $NON-NLS-1$
                } else if (c == '>') {
                    buffer.append("&gt;"); // $NON-NLS-1$
                } else if (c == '&') {
                    buffer.append("&amp;"); // $NON-NLS-1$
                } else if (c == '"') {
                    buffer.append("&quot;"); // $NON-NLS-1$
                } else if (c == '\'') {
                    buffer.append("&apos;"); // $NON-NLS-1$
                } else if (c > 0xFF) {
                    int cp = xmlString.codePointAt(i);
                    buffer.append("&#" + cp + ";"); // $NON-NLS-1$
                    i += Character.charCount(cp) - 1;
                } else {
                    buffer.append(c);
                }
            }
        }
        return buffer.toString();
    }

}
