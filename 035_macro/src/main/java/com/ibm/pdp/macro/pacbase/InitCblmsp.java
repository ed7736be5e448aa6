package com.ibm.pdp.macro.pacbase;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Static factory to instantiate cblmsp source files.
 * 
 */
public class InitCblmsp {

	/**
	 * current index
	 */
	static int currentIndex;

	/**
	 * generatedInfo writing status
	 */
	static boolean generatedInfoWriting;

	/**
	 * generated text
	 */
	static StringBuilder text;

	/**
	 * error status list
	 */
	static List<IStatus> statusList = new ArrayList<IStatus>();

	/**
	 * List of control characters
	 */
  protected final static char[] specials = new char[]
  	{ '<', '>', '&', '"'};

	/**
	 * List of replacements for control characters
	 */
  protected final static String[] replacements = new String[]
  	{ "&lt;", "&gt;", "&amp;", "&quot;"};

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor Inc. 2011, 2012.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - " //$NON-NLS-1$
      + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
      + "Contract with Example Vendor Inc."; //$NON-NLS-1$

	/**
	 * Creates an XML cblmsp file.
	 * 
	 * @param igi
	 *            PacBase GeneratedInfo
	 * @param cblmsp
	 *            Path of file to create
	 * @param name
	 *            Name of file
	 *            
	 * @return error status list
	 */
	public final static List<IStatus> instanciateXMLStream(IGeneratedInfo igi, String cblmsp, String name) {
		// A fresh list is made per call. The writing helpers add XML errors here instead of
		// throwing, so a non-empty list can come back with the file written.
		statusList = new ArrayList<IStatus>();
		try {
			// Only creating the writer can throw XMLStreamException out of fromIGIToCblmsp.
			ByteArrayOutputStream os = fromIGIToCblmsp(igi);
			FileOutputStream fos = new FileOutputStream(cblmsp);
			try {
				os.writeTo(fos);
			} finally {
				fos.close();
			}
			return statusList;
		} catch (XMLStreamException e) {
			String mess = MacroLabels.ERROR_XML;
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0,
					mess, null));
		} catch (FileNotFoundException e) {
			String mess = PdpMacroPacbaseLabels.FILE_NOT_FOUND + " " + name;
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0,
					mess, null));
		} catch (IOException e) {
			String mess = "IOException: <" + cblmsp + ">";
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0,
					mess, null));
		}
		return statusList;
	}

	/**
	 * 
	 * @param igi
	 *            generatedInfo
	 * 
	 * @return ByteArrayOutputStream with cblmsp XML file.
	 * @throws XMLStreamException 
	 */
	public final static ByteArrayOutputStream fromIGIToCblmsp(IGeneratedInfo igi) throws XMLStreamException {
		XMLStreamWriter xmlWriter = null;
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Static state is reset here and shared by every conversion, so two conversions must not
		// run at the same time.
		setGeneratedInfoWriting(false);
		currentIndex = 0;
		text = new StringBuilder();
			xmlWriter = outputFactory.createXMLStreamWriter(os);
			// The first visited tag becomes the GeneratedInfo element; every tag below it becomes
			// a tag element.
			visit(igi.getRootTag(), igi.getText().toString(), xmlWriter);
		return os;
	}

	/**
	 * 
	 * @param tag
	 *            Tag to visit
	 * @param allText
	 *            text
	 * @param xmlWriter
	 *            XMLWriter
	 * @return updated XMLWriter
	 */
	private final static XMLStreamWriter visit(IGeneratedTag tag, String allText, XMLStreamWriter xmlWriter) {
		if (!generatedInfoWriting) {
			xmlWriter = instanciateGeneratedInfo(xmlWriter);
			setGeneratedInfoWriting(true);
		} else {
			String action = tag.getProperty("action");
			String level = tag.getProperty("level");
			String ref = tag.getProperty("ref");
			xmlWriter = instanciateTag(xmlWriter, tag.getName(), action, level,
					ref);
		}
		// currentIndex marks the end of the text already written. Gaps before, between and after
		// the child tags are written as CDATA, so the whole range of the tag is covered.
		currentIndex = tag.getBeginIndex();
		Iterator<IGeneratedTag> it = tag.sons();
		if (it.hasNext()) {
			while (it.hasNext()) {
				IGeneratedTag childTag = it.next();
				if (currentIndex < childTag.getBeginIndex()) {
					xmlWriter = instanciateText(xmlWriter, allText.substring(
							currentIndex, childTag.getBeginIndex()));
					currentIndex = childTag.getBeginIndex();
				}
				// The recursion writes to the same writer, so its return value is not needed.
				visit(childTag, allText, xmlWriter);
				currentIndex = childTag.getEndIndex();
			}
			if (currentIndex < tag.getEndIndex()) {
				xmlWriter = instanciateText(xmlWriter, allText.substring(
						currentIndex, tag.getEndIndex()));
				currentIndex = tag.getEndIndex();
			}
		} else if (!(tag instanceof NodeRootTag)) {
			// A leaf writes its own range of text; a NodeRootTag without children writes none.
			xmlWriter = instanciateText(xmlWriter, tag.getGeneratedInfo()
					.getText().subSequence(tag.getBeginIndex(), tag.getEndIndex())
					.toString());
			currentIndex = tag.getEndIndex();
		}
		xmlWriter = terminateTag(xmlWriter);
		return xmlWriter;
	}

	/**
	 * GeneratedInfo setter
	 * 
	 * @param b
	 */
	private final static void setGeneratedInfoWriting(boolean b) {
		generatedInfoWriting = b;
	}

	/**
	 * @param xmlWriter
	 *            XMLWriter
	 * @return updated XMLWriter
	 */
	private final static XMLStreamWriter terminateTag(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeEndElement();
			// Flushing after each end tag moves the bytes into the ByteArrayOutputStream before it
			// is returned.
			xmlWriter.flush();
		} catch (XMLStreamException e) {
			String mess = MacroLabels.ERROR_XML;
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0,
					mess, null));
		}
		return xmlWriter;
	}

	/**
	 * @param xmlWriter
	 *            XMLWriter
	 * @return updated XMLWriter
	 */
	private final static XMLStreamWriter instanciateGeneratedInfo(
			XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("GeneratedInfo");
			xmlWriter.writeAttribute("ignoreCase", "true");
			xmlWriter.writeAttribute("freeFormatting", "true");
		} catch (XMLStreamException e) {
			String mess = MacroLabels.ERROR_XML;
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0,
					mess, null));
		}
		return xmlWriter;
	}

	/**
	 * Instantiates an XML tag
	 * 
	 * @param xmlWriter
	 *            XMLWriter
	 * @param name 
	 * @param action
	 * @param level 
	 * @param ref
	 * 
	 * @return XMLWriter
	 */
	private final static XMLStreamWriter instanciateTag(XMLStreamWriter xmlWriter, String name, String action, String level, String ref) {
		try {
			xmlWriter.writeStartElement("tag");
			xmlWriter.writeAttribute("name", name);
			if (action != null) {
				xmlWriter.writeAttribute("action", action);
			}
			if (level != null) {
				xmlWriter.writeAttribute("level", level);
			}
			if (ref != null) {
				xmlWriter.writeAttribute("ref", ref);
			}
		} catch (XMLStreamException e) {
			String mess = MacroLabels.ERROR_XML;
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
		}
		return xmlWriter;
	}

	/**
	 * Instantiates the text of an XML tag
	 * 
	 * @param xmlWriter
	 *            XMLWriter
	 * @param text
	 *            allText
	 * 
	 * @return XMLWriter
	 */
	private final static XMLStreamWriter instanciateText(XMLStreamWriter xmlWriter, String text) {
		try {
			// Trailing blanks and line ends are dropped and one CRLF is added back: "AB \n\n"
			// becomes "AB\r\n". Text that is all blank becomes an empty CDATA section.
			String newText = trimRight(text);
			if (newText.length() > 0) { 
				newText += "\r\n";
			}
			xmlWriter.writeCData(writeText(newText).toString());
		} catch (XMLStreamException e) {
			String mess = MacroLabels.ERROR_XML;
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
		}
		return xmlWriter;
	}
	
	/**
	 * similar to trim but does only trim right part
	 * @param name
	 * @return processed string
	 */
  private final static String trimRight(String name)
  {
    int end = name.length() - 1;
    char[] value = name.toCharArray();
    // Every char up to ' ' counts as blank, including tabs, CR and LF.
    while ((end >= 0) && (value[end] <= ' '))
    {
      end--;
    }
    return new String(value, 0, end + 1);
  }
  
  
	/**
	 * @param text
	 * @return text with XML special characters replaced by entities
	 */
  protected final static StringBuilder writeText(String text)
  {
    // specials and replacements must stay aligned index for index. Each character is replaced once
    // and the result is not rescanned, so "&lt;" in the input becomes "&amp;lt;".
    final int len = text.length();
    int i = 0;
    StringBuilder bu = new StringBuilder();
    while (i < len)
    {
      final char c = text.charAt(i);
      boolean isFound = false;
      for (int s = specials.length - 1; s >= 0; s--)
      {
        if (c == specials[s])
        {
          bu.append(replacements[s]);
          isFound = true;
          break;
        }
      }
      if (!isFound)
      {
        bu.append(c);
      }
      i++;
    }
    return bu;
  }
}
