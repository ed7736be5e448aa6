package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.pdp.util.Util;

import java.util.Properties;

/**
 * A line of a migrated Cobol artifact
 */
public abstract class MIAline 
{

	public static final String copyright = "" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp.\n"//$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2012, 2014.   All rights reserved.\n"//$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * The file this line belongs to
	 */
	private MIAfile miaFile = null;
	
	/**
	 * Additional properties of this line, such as the macro code
	 */
	private Properties properties = null;
	
	/**
	 * The tag name associated with this line
	 */
	protected String tagName = null;
	
	/**
	 * The raw content of this line
	 */
	public String lineContent;
	
	/**
	 * The Cobol content extracted from this line, computed lazily
	 */
	protected String cobolContent = null;
	
	/**
	 * Constructor
	 * 
	 * @param miaFile the file this line belongs to
	 */
	public MIAline(MIAfile miaFile) 
	{
		this.miaFile = miaFile;
		this.properties = new Properties ();
	}
	
	/**
	 * Constructor
	 * 
	 * @param miaFile the file this line belongs to
	 * @param contents a line from the program
	 */
	public MIAline(MIAfile miaFile, String contents) 
	{
		this (miaFile);
		lineContent = contents;
		// initialize runs inside the superclass constructor, so subclass overrides of the index
		// methods cannot rely on subclass instance fields.
		initialize();
	}
	
	public abstract boolean isProcedureLine();
	
	public abstract int getIndexForCobolContentBegin();

	public abstract int getIndexForCobolContentEnd();

	public abstract int getIndexForMacroCodeBegin();

	public abstract int getIndexForMacroCodeEnd();

	public void addProperty (String propertyName, String propertyValue)
	{
		properties.put(propertyName, propertyValue);
	}
	
	public void removeProperty (String propertyName)
	{
		properties.remove(propertyName);
	}
	
	/**
	 * @return the tag name of this line
	 */
	public String getTagName ()
	{
		return tagName;
	}
	
	/**
	 * @return the current function associated with the line, null by default
	 */
	public String getCurrentFunction()
	{
		return null;
	}
	
	/**
	 * @return the Cobol content of the line, ending with a line separator
	 */
	public String getCOBOLcontent()
	{		
		if (cobolContent == null)
		{
			// A line shorter than the end index is taken up to its end; lineContent must be at
			// least as long as the begin index.
			if (lineContent.length() < getIndexForCobolContentEnd()) 
			{
				cobolContent = lineContent.substring(getIndexForCobolContentBegin());
			} 
			else 
			{
				cobolContent = lineContent.substring(getIndexForCobolContentBegin(), getIndexForCobolContentEnd());
			}
			// cobolContent must already be assigned here, because isEtiquette calls
			// getCOBOLcontent and gets that cached value back instead of recursing.
			if (isEtiquette())
			{
				// Label line : trim right, keeping information after column 72 only when it starts with "lv"
				String tmpS = MIAfile.TrimRightWithNewLine(cobolContent);
				if (tmpS.length() > 72)
				{
					String tmp = tmpS.substring(72);
					if (!tmp.startsWith("lv")) //$NON-NLS-1$
					{
						tmpS = tmpS.substring(0, 72);
						cobolContent = MIAfile.TrimRightWithNewLine(tmpS);
					}
				}
				String tmp = cobolContent.trim();
				if ("com.ibm.pdp.pacbase.dialog".equals(getMiaFile().getPatternName())
						&& (tmp.startsWith("F35-FN.") || tmp.startsWith("F25-FN.") || tmp.startsWith("F65-FN."))
						&& ! isFromMacro())
				{
					StringBuilder content = new StringBuilder(cobolContent);
					while (content.length() < 72) 
					{
						content.append(" ");
					}
					content.append(getMiaFile().substituteCharacterIfNeeded(getMiaFile().getEntityName()));
					cobolContent = content.toString();
				}
				// Label lines return here, so the end-of-line marking below never applies to them.
				cobolContent += "\r\n"; //$NON-NLS-1$
				return cobolContent;
			}
			if ("true".equals(System.getProperty("markAtEndOfLine"))) 
			{
				StringBuilder content = new StringBuilder(MIAfile.TrimRightWithNewLine(cobolContent));
				// Pads to column 72 before adding the mark, so a 60-character line gets 12 spaces
				// and the mark starts at index 72.
				if (content.length() <= 72)
				{
					while (content.length() < 72) 
					{
						content.append(" ");
					}
					if ( isFromMacro() )
					{
						content.append(getMiaFile().substituteCharacterIfNeeded(getProperties().get("msp").toString())); //$NON-NLS-1$
					}
					else
					{
						content.append(getMiaFile().substituteCharacterIfNeeded(getMiaFile().getEntityName()));
					}
				}
				else
				{
					String tmp = content.substring(72);
					// A line already past column 72 must start its overflow with a known mark,
					// otherwise processing fails.
					if (!tmp.startsWith(getMiaFile().getProgramID()) && !tmp.startsWith(getMiaFile().getEntityName()) && !tmp.startsWith("DOT") && !tmp.startsWith("lv")) //$NON-NLS-1$ //$NON-NLS-2$
					{
						Util.rethrow(new Exception ("line too long"));
					}
				}
				content.append("\r\n"); //$NON-NLS-1$
				cobolContent = content.toString();
			}
			 else
			{
				cobolContent += "\r\n"; //$NON-NLS-1$
			}
			return cobolContent;
		}
		return cobolContent;
	}
	
	public void setCOBOLContent(String content)
	{
		// The value is returned as is, with no line separator added.
		cobolContent = content;
	}
	 
	public void initialize()
	{
		// Get macro code if any
		if (lineContent.length() > getIndexForMacroCodeBegin())
		{
			String macroCode = lineContent.substring(getIndexForMacroCodeBegin()).trim();
			// When the line ends before the macro code end index, the macro code runs to the end
			// of the line.
			if (lineContent.length() >= getIndexForMacroCodeEnd())
			{
				macroCode = lineContent.substring(getIndexForMacroCodeBegin(), getIndexForMacroCodeEnd()).trim();
			}
			// Blank macro codes are not stored, so isFromMacro stays false for them.
			if (macroCode.length() > 0)
			{
				setMacroCode(getMiaFile().substituteCharacterIfNeeded(macroCode));
			}
		}			
	}
	
	public boolean isEtiquette()
	{
		// A label has columns 1 to 7 blank and a non-blank column 8.
		if (isProcedureLine() && getCOBOLcontent().length() > 8 && getCOBOLcontent().substring(0, 7).trim().length()==0
			&& getCOBOLcontent().charAt(7) != ' ')
		{
			return true;
		}
		return false;
	}

	public void clean()
	{
		// Once cleaned, getCOBOLcontent needs lineContent to be set again.
		lineContent = null;
		cobolContent = null;
		tagName = null;
	}
	
	/**
	 * @return true if the line has a macro code, false otherwise
	 */
	public boolean isFromMacro()
	{
		if (getProperties().get("msp") != null) //$NON-NLS-1$
		{
			return true;
		}
		return false;
	}
	
	public String getMacroCode()
	{
		return (String)getProperties().get("msp"); //$NON-NLS-1$
	}
	
	public void setMacroCode(String macroCode)
	{
		 getProperties().put("msp", macroCode.trim()); //$NON-NLS-1$
		
	}	
	
	@Override
	public String toString()
	{
		return lineContent;
	}

	public MIAfile getMiaFile() {
		return miaFile;
	}

	public Properties getProperties () 
	{
		if (properties==null)
		{
			properties = new Properties();
		}
		return properties;
	}
}
