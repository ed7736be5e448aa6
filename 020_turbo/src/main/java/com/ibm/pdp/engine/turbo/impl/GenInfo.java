/*
 * Holds generated text together with its properties and a tree of tags rooted at `rootTag`, each
 * tag marking an index range of that text. During generation the text is a `StringBuilder` grown
 * through the append methods; `close` then freezes it into a `String`. `toString` serializes the
 * tag tree as XML, with the text lying between child tags written as character data.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.properties.PropertiesIgnoreCase;
import com.ibm.pdp.util.Util;

import java.io.StringWriter;
import java.util.Iterator;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class GenInfo extends PropertiesIgnoreCase implements IGeneratedInfo
{
	/**
	 * The append methods cast this to `StringBuilder`, so they only work before `close` and on
	 * instances created by the no-argument constructor.
	 */
	protected CharSequence text; // can be a StringBuilder during generation or a String 

    protected GenTag rootTag;
    
    protected GenInfoBuilder builder;
    
    protected GenInfo()
    {
        super();
        this.text = new StringBuilder(); 
    }
    
    protected GenInfo(final IGeneratedInfo infoToCopy)
    {
        super();
        copyPropertiesFrom(infoToCopy);
        // The copy takes the source's text object as returned, so appending later works only if
        // that object is a `StringBuilder`.
        this.text = infoToCopy.getText(); 
        this.rootTag = new GenTag(this, null, infoToCopy.getRootTag());
    }
    
    protected void copyPropertiesFrom(final IGeneratedInfo infoToCopy)
    {
        for (final Iterator<String> names = infoToCopy.propertyNames(); names.hasNext(); )
        {
            final String name = names.next();
            setProperty(name, infoToCopy.getProperty(name));
        }
    }

    public IGeneratedTag getRootTag()
    {
        return this.rootTag;
    }

    public CharSequence getText()
    {
        return this.text;
    }

    protected void appendText(CharSequence text)
    {
        ((StringBuilder)this.text).append(text);
    }

    protected void appendTextInterval(int beginIdx, int endIdx, CharSequence text)
    {
        ((StringBuilder)this.text).append(text, beginIdx, endIdx);
    }

    protected void close()
    {
        this.text = this.text.toString();
    }

	// builder
	
	public IGenInfoBuilder toGeneratedInfoBuilder()
	{
		// Created lazily on first request, then the same builder is returned every time.
		if (this.builder == null)
			this.builder = new GenInfoBuilder(this);
		return this.builder;
	}

	protected void writeTag(final IGeneratedTag tag, final XMLStreamWriter stream)
	throws XMLStreamException
	{
		stream.writeStartElement(tag.getName());
		
		for (final Iterator<String> names = tag.propertyNames(); names.hasNext(); ) 
		{
			final String name = names.next();
			stream.writeAttribute(name, tag.getProperty(name));
		}

		// Writes the gap before each son, the son itself, then the tail. For example, tag [0,10]
		// with one son [3,5] writes text 0–3, the son, then text 5–10. This relies on sons being
		// ordered and inside their parent's range.
		int previousIdx = tag.getBeginIndex();
		for(final Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();)
		{
			final IGeneratedTag son = sons.next();
			stream.writeCharacters(this.text.subSequence(previousIdx, son.getBeginIndex()).toString());
			writeTag(son, stream);
			previousIdx = son.getEndIndex();
		}
		stream.writeCharacters(this.text.subSequence(previousIdx, tag.getEndIndex()).toString());

		stream.writeEndElement();
	}

	@Override
	public String toString()
	{
		// Reserves twice the text length as a rough allowance for the added markup.
		StringWriter writer = new StringWriter(2*this.getText().length());
		try
		{
			final XMLOutputFactory factory = XMLOutputFactory.newInstance();
			final XMLStreamWriter stream = factory.createXMLStreamWriter(writer);
			// Without a root tag the result is an empty string.
			if (this.rootTag != null)
				writeTag(this.rootTag, stream);
			stream.flush();
		}
		catch(Exception e)
		{
			throw Util.rethrow(e);
		}
		return writer.toString();
	}

}
