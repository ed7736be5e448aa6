/*
 * Turns the lines of a Pacbase text section into fixed-column source text, and rebuilds a simple
 * line model from either model lines or raw source. formatSourceSection sends each line to
 * transformPacTextContent, which picks one of three transformers by the line's class. Each
 * transformer writes a one-character type, a space and the content, pads to 61 columns and adds "
 * @DEL<name>" when a data element is linked, then pads to 72. Assignment lines turn their calls
 * into "@<code><name>" tokens through getAssignLine and may be split by wrapText. CutSectionToLine
 * gives PacTextLineCommonModel lists, and all members are static with no shared mutable state.
 */
package com.ibm.pdp.mdl.pacbase.converter;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;

public class PacTextConverter
{
	public static final String Copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Format Pac Text source section
	 * 
	 * @param section
	 *            the PacTextSection
	 * 
	 * @return the formated Pac Text source section
	 */
	public static String formatSourceSection(PacTextSection section)
	{
		/* 
		 * variable creation
		*/
		Iterator<PacAbstracttextLine> lines = section.getLines().iterator();
		StringBuilder buffer = new StringBuilder("");
		PacAbstracttextLine line;

		/* 
		 * Loop around all the lines of this section
		*/
		while (lines.hasNext())
		{
			line = lines.next();

			// Each converted line already ends with the platform line separator, so plain
			// concatenation gives one output line per model line; an empty section yields "".
			buffer.append(transformPacTextContent(line));
		}
		return buffer.toString();
	}

	/**
	 * Format a text line according to its kind, followed by a line separator
	 * 
	 * @param object
	 * @return the formated PacTextLine
	 */
	public static String transformPacTextContent(PacAbstracttextLine object)
	{
		/* 
		 * Variables
		 */
		PacAbstracttextLine txtLine = object;
		StringBuilder buffer = new StringBuilder("");

		if (txtLine instanceof PacTextLine)
		{
			PacTextLine line = (PacTextLine)txtLine;
			buffer.append(transformPacTextLine(line));
			buffer.append(System.getProperty("line.separator")); //$NON-NLS-1$
		}
		else if (txtLine instanceof PacTextAssignmentLine)
		{
			PacTextAssignmentLine line = (PacTextAssignmentLine)txtLine;
			buffer.append(transformPacTextAssignmentLine(line));
			buffer.append(System.getProperty("line.separator")); //$NON-NLS-1$
		}
		else if (txtLine instanceof PacTextAssignmentText)
		{
			PacTextAssignmentText line = (PacTextAssignmentText)txtLine;
			buffer.append(transformPacTextAssignmentText(line));
			buffer.append(System.getProperty("line.separator")); //$NON-NLS-1$
		}
		else
		{
			// Lines of any other class become the bare marker "ko" with no separator, so the next
			// line's text follows it on the same output line.
			buffer.append("ko");
		}

		return buffer.toString();
	}

	/**
	 * Blank padding that is appended before text is cut to fixed widths, in init(String) and
	 * transformPacTextAssignmentText.
	 */
	public final static String _60Space = "                                                             ";
	/**
	 * Content width after the type character and its separator; used as the wrap width, the
	 * truncation width and, plus 2, the end index of parsed text.
	 */
	public final static int _TextMaxLineLength = 60;

	public static String transformPacTextLine(PacTextLine object)
	{
		/*
		 * Variables
		 */
		String line = "";
		PacTextLine txtLine = object;
		StringBuilder buffer = new StringBuilder("");
		// Produces "<type> <text>", for example type '*' and text "HELLO" give "* HELLO".
		StringBuilder bufferTemp = new StringBuilder(getLineType(txtLine)).append(" ").append(txtLine.getLineText());

		String de = getDataElement(txtLine);
		if (de.trim().length() > 0)
		{
			// Padding to 61 makes the " @DEL" tag start at column 62 when the content is shorter;
			// longer content is not cut, so the tag shifts right.
			buffer.append(fillStringWithSpace(bufferTemp.toString(), 61));
			buffer.append(" @DEL").append(de);
		}
		else
		{
			buffer.append(bufferTemp);
		}
		// The final pad brings every line to at least 72 characters; a longer line is returned
		// unchanged.
		line = fillStringWithSpace(buffer.toString(), 72);

		/*
		 * Return the formatted new line
		 */
		return line;
	}

	// Common model of a text line, built from a model line or from raw source text
	public static class PacTextLineCommonModel
	{
		/**
		 * Both fields are set once by init and only read through the getters.
		 */
		PacTextLineTypeValues lineType;
		String lineText;

		protected PacTextLineCommonModel(String line)
		{
			init(line);
		}

		protected PacTextLineCommonModel(PacTextLine line)
		{
			init(line);
		}

		private void init(PacTextLine line)
		{
			lineType = line.getLineType();
			lineText = line.getLineText();
		}

		private void init(String line)
		{
			// The padding keeps substring(0, 1) and substring(2, l) in range for short or empty
			// input lines.
			line += _60Space;
			// l is capped at 62, so at most 60 text characters are kept after the type column and
			// the separator column.
			int l = Math.min(line.length(), _TextMaxLineLength + 2);

			// Letter types are found by name, for example 'I' looks up "_I"; when the lookup gives
			// null, the symbols are mapped by the switch and anything else becomes _NONE_LITERAL.
			lineType = PacTextLineTypeValues.get("_" + line.substring(0, 1));
			if (lineType == null)
			{
				switch (line.charAt(0))
				{
				case '=':
					lineType = PacTextLineTypeValues._EQUAL_LITERAL;
					break;
				case '-':
					lineType = PacTextLineTypeValues._MINUS_LITERAL;
					break;
				case '*':
					lineType = PacTextLineTypeValues._STAR_LITERAL;
					break;
				case '_':
					lineType = PacTextLineTypeValues._UNDER_LITERAL;
					break;
				case '+':
					lineType = PacTextLineTypeValues._PLUS_LITERAL;
					break;
				default:
					lineType = PacTextLineTypeValues._NONE_LITERAL;
					break;
				}
			}
			// Index 1 is the separator column and is skipped; for "* ABC" the text is "ABC"
			// followed by padding up to 60 characters.
			lineText = line.substring(2, l);

		}

		public PacTextLineTypeValues getLineType()
		{
			return lineType;
		}

		public String getLineText()
		{
			return lineText;
		}
	}

	// Cut the section into lines of the common model; for version 9.1.2 the
	// source is parsed and assignment lines are skipped
	public static List<PacTextLineCommonModel> CutSectionToLine(PacTextSection section, PacText text)
	{
		// For every version other than "9.1.2", only PacTextLine entries are kept, so assignment
		// lines and assignment texts are left out of the result.
		if (!text.getEntityVersion().equals("9.1.2"))
		{
			Iterator it = section.getLines().iterator();
			List<PacTextLineCommonModel> res = new ArrayList<PacTextLineCommonModel>(section.getLines().size());
			while (it.hasNext())
			{
				PacAbstracttextLine l = (PacAbstracttextLine)it.next();
				if (l instanceof PacTextLine)
				{
					PacTextLineCommonModel oldLine = new PacTextLineCommonModel((PacTextLine)l);
					res.add(oldLine);
				}
			}
			return res;
		}
		else
		{
			// A section with no stored source yields an empty list instead of failing on split.
			if (section.getSource() == null)
				return new ArrayList<PacTextLineCommonModel>();

			// String.split drops trailing empty strings, so blank lines at the end of the source
			// produce no entries.
			String[] allLines = section.getSource().split(System.getProperty("line.separator"));

			List<PacTextLineCommonModel> res = new ArrayList<PacTextLineCommonModel>(allLines.length);
			for (int i = 0; i < allLines.length; ++i)
			{
				String line = allLines[i];
				PacTextLineCommonModel oldLine = new PacTextLineCommonModel(line);
				// Lines shorter than 4 characters are kept whatever their type, for example a lone
				// "I".
				if (line.length() < 4)
					res.add(oldLine);
				else
				{
					// Longer lines typed I, J, E, B or Y are left out; all other types are kept.
					if (!oldLine.getLineType().equals(PacTextLineTypeValues._I_LITERAL)
							&& !oldLine.getLineType().equals(PacTextLineTypeValues._J_LITERAL)
							&& !oldLine.getLineType().equals(PacTextLineTypeValues._E_LITERAL)
							&& !oldLine.getLineType().equals(PacTextLineTypeValues._B_LITERAL)
							&& !oldLine.getLineType().equals(PacTextLineTypeValues._Y_LITERAL))
						res.add(oldLine);
				}
			}

			return res;
		}

	}

	public static String transformPacTextAssignmentLine(PacTextAssignmentLine object)
	{
		/*
		 * Variables
		 */
		String line = "";
		PacTextAssignmentLine txtLine = object;
		StringBuilder buffer = new StringBuilder("");
		StringBuilder bufferTemp = new StringBuilder(getLineType(txtLine));
		bufferTemp.append(" ");
		if (txtLine.getLineType() == PacTextLineTypeValues._I_LITERAL
				|| txtLine.getLineType() == PacTextLineTypeValues._B_LITERAL)
		{
			bufferTemp.append(getAssignLine(txtLine, txtLine.getAssignmentCalls(), getLineType(txtLine)));
		}
		if (txtLine.getLineType() == PacTextLineTypeValues._J_LITERAL
				|| txtLine.getLineType() == PacTextLineTypeValues._E_LITERAL)
		{
			bufferTemp.append(getAssignLine(txtLine, txtLine.getEndAssignmentCalls(), getLineType(txtLine)));
		}
		bufferTemp.append(" " + txtLine.getUnknownEntities());
		StringBuilder bufferTemp2 = new StringBuilder();
		// When the text is longer than 60 characters, wrapText splits it on spaces, and each
		// continuation starts with a separator plus "<type> ", so every physical line keeps its
		// type column.
		if (bufferTemp.toString().length() > _TextMaxLineLength)
		{
			String[] lines = wrapText(bufferTemp.toString(), 0, _TextMaxLineLength);
			String newText = "";
			for (int i = 0; i < lines.length; i++)
			{
				newText += lines[i];
				if (i < lines.length - 1)
					newText += System.getProperty("line.separator") + getLineType(txtLine) + " ";
			}
			bufferTemp2.append(newText);
		}
		else
			bufferTemp2 = bufferTemp;
		String de = getDataElement(txtLine);
		if (de.trim().length() > 0)
		{
			// The length is measured over the whole, possibly multi-line string, so after wrapping
			// the padding usually does nothing and the tag follows the last wrapped line directly.
			buffer.append(fillStringWithSpace(bufferTemp2.toString(), 61));
			buffer.append(" @DEL").append(de);
		}
		else
		{
			buffer.append(bufferTemp2);
		}
		line = fillStringWithSpace(buffer.toString(), 72);

		/*
		 * Return the formatted new line
		 */
		return line;
	}

	public static String transformPacTextAssignmentText(PacTextAssignmentText object)
	{
		/*
		 * Variables
		 */
		String line = "";
		PacTextAssignmentText txtLine = object;
		StringBuilder buffer = new StringBuilder("");
		StringBuilder bufferTemp = new StringBuilder("");
		bufferTemp.append(getLineType(txtLine)).append(" ");
		// The content is forced to exactly 60 characters, padded or cut, so bufferTemp is always
		// 62 long; padding to 61 then does nothing and " @DEL" starts at index 62.
		String str = (getAssignText(txtLine, txtLine.getReferencedText()) + _60Space).substring(0, _TextMaxLineLength);
		bufferTemp.append(str);

		String de = getDataElement(txtLine);
		if (de.trim().length() > 0)
		{
			buffer.append(fillStringWithSpace(bufferTemp.toString(), 61));
			buffer.append(" @DEL").append(de);
		}
		else
		{
			buffer.append(bufferTemp);
		}
		line = fillStringWithSpace(buffer.toString(), 72);

		/*
		 * Return the formatted new line
		 */
		return line;
	}

	/*
	 * Construction of the Text assignment Text line
	 */
	public static String getAssignText(PacTextAssignmentText line, PacText refText)
	{
		/*
		 * Variable creation
		 */
		StringBuilder element = new StringBuilder(" @TXT");
		// A missing referenced text is written as "unknown"; a proxy name "ABC" with section code
		// "01" gives " @TXTABC 01".
		element.append(refText == null ? "unknown" : refText.getProxyName());
		if (line.getSectionCode() != null)
		{
			element.append(" ");
			element.append(line.getSectionCode());
		}
		return element.toString();
	}

	public static String fillStringWithSpace(String stringToFill, int minLength)
	{
		// Only pads with spaces on the right and never shortens; for example "AB" with minLength 4
		// gives "AB  ".
		if (stringToFill.length() < minLength)
		{
			StringBuilder builder = new StringBuilder(stringToFill);
			while (builder.length() < minLength)
			{
				builder = builder.append(" ");
			}

			return builder.toString();
		}
		else
		{
			return stringToFill;
		}
	}

	public static String getAssignLine(PacTextAssignmentLine line, EList<AssignmentCall> entities, String lineType)
	{
		/*
		 * Variable creation
		 */
		StringBuilder element = null;
		StringBuilder elements = new StringBuilder("");
		Iterator<AssignmentCall> iterator = entities.iterator();
		while (iterator.hasNext())
		{
			// Each call becomes "@", a three-letter code chosen by the radical entity's type, the
			// proxy name and a trailing space.
			element = new StringBuilder("@");
			AssignmentCall ac = iterator.next();
			RadicalEntity rad = ac.getRadicalEntity();
			// The tests run in order and the first match wins, so a radical that passes several
			// tests gets the earliest code; one that passes none is written as "@" plus its name
			// only.
			if (rad instanceof PacBlockBase)
			{
				element.append("DBD");
			}
			else if (rad instanceof DataUnit)
			{
				element.append("DST");
			}
			else if (rad instanceof DataElement)
			{
				element.append("DEL");
			}
			else if (rad instanceof PacDialog)
			{
				element.append("OST");
			}
			else if (rad instanceof PacDialogServer)
			{
				element.append("OSV");
			}
			else if (rad instanceof PacScreen)
			{
				element.append("SCR");
			}
			else if (rad instanceof PacServer)
			{
				element.append("SRV");
			}
			else if (rad instanceof PacProgram)
			{
				element.append("PGM");
			}
			else if (rad instanceof PacMacro)
			{
				element.append("MSP");
			}
			else if (rad instanceof PacReport)
			{
				element.append("RPT");
			}
			else if (rad instanceof DataAggregate)
			{
				element.append("SEG");
			}
			else if (rad instanceof PacText)
			{
				element.append("TXT");
			}
			else if (rad instanceof PacInputAid)
			{
				element.append("IAD");
			}
			else if (rad instanceof PacLibrary)
			{
				element.append("LIB");
			}
			else if (rad instanceof PacReport)
			{
				element.append("RPT");
			}
			else if (rad instanceof MetaEntity)
			{
				element.append("MET");
			}
			else if (rad instanceof PacVolume)
			{
				element.append("VOL");
			}
			else if (rad instanceof UserEntity)
			{
				UserEntity entity = (UserEntity)rad;
				element.append("USE");
			}
			element.append(rad.getProxyName());
			// User entities also get "." and the proxy name of their meta entity, for example
			// "@USEX.M ".
			if (rad instanceof UserEntity)
			{
				element.append(".");
				element.append(rad.getMetaEntity().getProxyName() + " ");
			}
			else
				element.append(" ");

			elements.append(element);
		}

		/*
		 * Format the element string
		 */
		elements.trimToSize();
		return elements.toString();
	}

	public static String getLineType(PacAbstracttextLine line)
	{
		PacTextLineTypeValues value = line.getLineType();
		// The _None type is written as a blank type column; every other type uses the first
		// character of its enumeration label.
		if (value.getName().equals("_None"))
		{
			return " ";
		}
		String sValue = PacEnumerationLabel.getString(PacTextLineTypeValues.class, value);

		return sValue.substring(0, 1);
	}

	/*
	 * Name of the data element linked to the line, or an empty string.
	 */
	public static String getDataElement(PacAbstracttextLine line)
	{
		/*
		 * Variable creation
		 */
		String element = "";

		/*
		 * Find the data element of the line (if it's a def o a des)
		 */
		if (line.getDataDefinition() != null)
		{
			// When a line has both, the data definition wins over the data description; when it
			// has neither the result is "", which callers test with trim().length().
			element = line.getDataDefinition().getName();
		}
		else if (line.getDataDescription() != null)
		{
			element = line.getDataDescription().getName();
		}

		/*
		 * Return the element
		 */
		return element;
	}

	/**
	 * Wrap a text into lines, breaking on spaces.
	 * 
	 * @param _text
	 *            A string to wrap
	 * @param _left
	 *            An amount of space to leave on left side (good for hex indent)
	 * @param _right
	 *            Total line length allowed
	 * @return the wrapped lines
	 */
	public static String[] wrapText(String _text, int _left, int _right)
	{
		String text = _text;

		// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//
		// Initiate
		//
		// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

		if (text == null)
			return new String[0];

		// A null text gives an empty array; a width of zero or less, or a text that already fits,
		// is returned as a single unchanged element.
		if (_right <= 0)
			return new String[]{ text };

		if (text.length() <= _right)
			return new String[]{ text };

		// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//
		// Data variables
		//
		// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

		// Get characters for processing
		char[] chars = text.toCharArray();

		// Storage for lines of text
		Vector<String> lines = new Vector<String>();

		// Storage for a single line and another for words
		StringBuilder line = new StringBuilder();
		// A word is a run of characters up to and including a space, so every line except possibly
		// the last keeps its trailing space.
		StringBuilder word = new StringBuilder();
		// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//
		// Search and break into words and lines
		//
		// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		for (int i = 0; i < chars.length; i++)
		{
			// Add word character
			word.append(chars[i]);

			// Encountered a space char
			if (chars[i] == ' ')
			{

				// Word still fits on the current line
				if (line.length() + word.length() <= _right)
				{
					// A line is closed only when adding the next word would go past _right, so a
					// single word longer than the width is never split and its line can be too
					// long.
					line.append(word);
					word.delete(0, word.length());
				}
				else
				{
					lines.add(line.toString());
					line.delete(0, line.length());
					line.append(word);
					word.delete(0, word.length());
				}
			}
		}

		// Grab last bit of text as a word
		if (word.length() > 0)
		{
			// The text after the last space is placed by the same fit test; for "AA BB CC" with
			// width 5 this gives "AA " and "BB CC".
			if (line.length() + word.length() <= _right)
			{
				line.append(word);
				word.delete(0, word.length());
			}
			else
			{
				lines.add(line.toString());
				line.delete(0, line.length());
				line.append(word);
				word.delete(0, word.length());
			}
		}

		// Grab last line
		if (line.length() > 0)
		{
			lines.add(line.toString());
		}

		// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//
		// Indent if required
		//
		// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		String[] ret = new String[lines.size()];
		int c = 0;

		// Create the left padding string
		String leftPadString = "";
		// The left padding string is _left spaces; with 0 it is "", so every line passes the
		// startsWith test and is returned unchanged.
		for (int i = 0; i < _left; i++)
			leftPadString += " ";

		for (Enumeration<String> e = lines.elements(); e.hasMoreElements();)
		{
			String newText = e.nextElement();

			// A line that already starts with the padding is not padded again.
			if (newText.startsWith(leftPadString))
			{
				ret[c] = newText;
			}
			else
			{
				ret[c] = leftPadString + newText;
			}
			c++;
		}
		return ret;
	}

}
