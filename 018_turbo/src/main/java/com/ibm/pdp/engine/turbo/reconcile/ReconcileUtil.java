package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.engine.turbo.core.BasicTextPartition;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SegmentFilter;
import com.ibm.pdp.engine.turbo.core.SegmentSelectionParameter;
import com.ibm.pdp.engine.turbo.core.TopSegment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.serialize.SerializationTool;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * 
 *         Utility class for reconciliation process
 */
public class ReconcileUtil implements ReconcileConstants {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2012,2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";//$NON-NLS-1$

	/** for temporary dumps */
	private static SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS"); //$NON-NLS-1$

	/** word count limit for diff calculation */
	private static int DIFF_LIMITS = 10000;

	/** nesting level, used as a kind of context, for dumps */
	private static int level = 0;

	/**
	 * We try to find a match by a syntactic tag fully pertinent, or arguably pertinent.
	 * 
	 * WARNING : "oldSegment" CAN BE A TopSegment !
	 * 
	 * @param oldSegment  Segment
	 * @param newUserChangeSet UserChangeSet
	 * @return Segment if found, or null
	 */
	public static Segment findSegmentOfSameLogicalPosition(Segment oldSegment, UserChangeSet newUserChangeSet) {

		Segment newSegment = null;
		newSegment = _findSegmentOfSameLogicalPositionSyntacticTag(oldSegment, newUserChangeSet);
		return newSegment;
	}

	private static Segment _findSegmentOfSameLogicalPositionSyntacticTag(Segment oldSegment, UserChangeSet newUserChangeSet) {
		Segment newSegment = null;
		String otln = null;
		if (oldSegment.enclosingTagName() != null) {
			// Interning lets the tag names be compared with == below. A null name stays null.
			otln = oldSegment.enclosingTagName().intern();
		}
		if (oldSegment.isTagged()) {
			newSegment = newUserChangeSet.findSegmentFromTagName(otln, 0);
		} else {
			String oftn = null;
			if (oldSegment.fromTagName() != null) {
				oftn = oldSegment.fromTagName().intern();
			}
			String ottn = null;
			if (oldSegment.toTagName() != null) {
				ottn = oldSegment.toTagName().intern();
			}

			// The tag names were interned above, so == compares content here. When the from tag is
			// the enclosing tag, the search starts from the to tag with direction -1; otherwise it
			// starts from the from tag with direction 1.
			newSegment = (oftn == otln) ? newUserChangeSet.findSegmentFromTagName(ottn, -1) : newUserChangeSet.findSegmentFromTagName(oftn, 1);
			// A candidate is kept only if its tagged state and its enclosing, from and to tag
			// names all match the old segment. Otherwise null is returned, so a nearby segment is
			// never taken for the old one.
			newSegment = newSegment != null && sameLogicalPositionSyntacticTag(oldSegment, newSegment) ? newSegment : null;
		}
		return newSegment;
	}

	/**
	 * Returns the best corresponding new segment when searching on a syntactic segment.
	 * 
	 * @param oldSegment  Segment
	 * @param newUserChangeSet UserChangeSet
	 * @return Segment
	 */
	public static Segment findSegmentOfSameLogicalPositionForSyntactic(Segment oldSegment, UserChangeSet newUserChangeSet) {
		Segment newSegment = null;
		if (oldSegment != null) {
			// Tagged segments are matched by the enclosing tag name alone, with direction 0.
			if (oldSegment.isTagged()) {
				newSegment = newUserChangeSet.findSegmentFromTagName(oldSegment.enclosingTagName(), 0);
			} else {
				String otln = oldSegment.enclosingTagName() == null ? null : oldSegment.enclosingTagName().intern();
				String oftn = oldSegment.fromTagName() == null ? null : oldSegment.fromTagName().intern();
				String ottn = oldSegment.toTagName() == null ? null : oldSegment.toTagName().intern();

				newSegment = (oftn == otln) ? newUserChangeSet.findSegmentFromTagName(ottn, -1) : newUserChangeSet.findSegmentFromTagName(oftn, 1);

				// The candidate must have the same tagged state and the same enclosing, from and
				// to tag names, all compared by reference after interning.
				if (newSegment != null) {
					// Verify that the new segment is still squatting the same logical position.
					boolean fullTag = oldSegment.isTagged();
					if (newSegment.isTagged() != fullTag) {
						return null;
					}

					String oldENTN = oldSegment.enclosingTagName() == null ? null : oldSegment.enclosingTagName().intern();
					String newENTN = newSegment.enclosingTagName() == null ? null : newSegment.enclosingTagName().intern();
					if (oldENTN != newENTN) {
						return null;
					}

					if (fullTag) {
						return newSegment;
					}

					String oldFTN = oldSegment.fromTagName() == null ? null : oldSegment.fromTagName().intern();
					String newFTN = newSegment.fromTagName() == null ? null : newSegment.fromTagName().intern();
					if (oldFTN != newFTN) {
						return null;
					}

					String oldTTN = oldSegment.toTagName() == null ? null : oldSegment.toTagName().intern();
					String newTTN = newSegment.toTagName() == null ? null : newSegment.toTagName().intern();
					if (oldTTN != newTTN) {
						return null;
					}
				}
			}
		}
		return newSegment;
	}

	/**
	 * Walk on parent segments of 'oldSegment', searching for a corresponding segment in the new change set. If not found, it's a potential candidate to be an
	 * overall region
	 * 
	 * @param oldSegment  Segment
	 * @param newUserChangeSet UserChangeSet
	 * @return segment
	 */

	public static Segment findFirstLevelRemovedSegmentFromParentTree(Segment oldSegment, UserChangeSet newUserChangeSet) {
		Segment closestSegment = oldSegment;
		Segment oldSegmentOfParent = oldSegment.enclosingSegment();
		Segment newSegment = null;

		// A direct parent that is the TopSegment is returned at once, without any search.
		if (oldSegmentOfParent instanceof TopSegment) {
			return oldSegmentOfParent;
		}
		// Climb the parents until one has a counterpart in the new change set. The last parent
		// without one is returned, or oldSegment itself if its direct parent matches. If no parent
		// matches, the outermost ancestor below the root is returned.
		while (oldSegmentOfParent != null && newSegment == null) {
			newSegment = findSegmentOfSameLogicalPosition(oldSegmentOfParent, newUserChangeSet);
			if (newSegment == null) {
				closestSegment = oldSegmentOfParent;
				oldSegmentOfParent = oldSegmentOfParent.enclosingSegment();
			}
		}
		return closestSegment;
	}

	private static boolean sameLogicalPositionSyntacticTag(Segment oldSegment, Segment newSegment) {
		boolean fullTag = oldSegment.isTagged();
		if (newSegment.isTagged() != fullTag) {
			return false;
		}

		if (!sameTagId(oldSegment.enclosingTagName(), newSegment.enclosingTagName())) {
			return false;
		}
		if (fullTag) {
			return true;
		}
		if (sameTagId(oldSegment.fromTagName(), newSegment.fromTagName()) && sameTagId(oldSegment.toTagName(), newSegment.toTagName())) {
			return true;
		}
		return false;
	}

	private static boolean sameTagId(String a, String b) {
		// Null matches only null; two non-null names are compared by content, so interning is not
		// needed here.
		return (a != null && b != null) ? a.equals(b) : (a == b);
	}

	/**
	 * @param reconcileLocation IReconcileLocation
	 * @param userChangeSet  UserChangeSet
	 * @return his suited segment in the userChangeSet, or null
	 */
	public static Segment getSegmentFromReconcileLocation(IReconcileLocation reconcileLocation, UserChangeSet userChangeSet) {
		Segment result = null;
		if (reconcileLocation != null) {
			// Tag names of an IReconcileLocation are compared by reference here. The overload that
			// takes ReconcileProblem.ReconcileLocation compares them with equals.
			if (reconcileLocation.enclosingTagName() == reconcileLocation.fromTagName() && //
					reconcileLocation.enclosingTagName() == reconcileLocation.toTagName()) {
				// Full tag
				if (reconcileLocation.enclosingTagName() == null) {
					// Location covers the whole user change set
					return userChangeSet.firstAtom();
				} else {
					result = userChangeSet.findSegmentFromTagName(reconcileLocation.enclosingTagName(), 0);
				}
			} else {
				if (reconcileLocation.fromTagName() == null) {
					return userChangeSet.firstAtom();
				}
				// When the from tag is the enclosing tag, the anchor is found from the to tag with
				// direction -1; otherwise it is found from the from tag with direction 1.
				Segment achorSegment = reconcileLocation.fromTagName() == reconcileLocation.enclosingTagName()
					// fromTag="ET" ?
					? userChangeSet.findSegmentFromTagName(reconcileLocation.toTagName(), -1)
					: userChangeSet.findSegmentFromTagName(reconcileLocation.fromTagName(), 1);

				result = achorSegment;
			}
		}
		return result;
	}

	/**
	 * @param userChangeSet UserChangeSet
	 * @param start Segment
	 * @param stop Segment
	 * @param beginIndex integer
	 * @param endIndex integer
	 * @param exactPosition boolean
	 * @return an iterator on segments filtered with beginIndex and endIndex
	 */
	public static Iterator<Segment> segments(UserChangeSet userChangeSet, Segment start, Segment stop, int beginIndex, int endIndex, boolean exactPosition) {
		// The filter is applied to each segment between start and stop. See IndexesSegmentFilter
		// for the index rules.
		SegmentSelectionParameter selectionParameter = userChangeSet.newSegmentSelection(true, start, true, stop, true, false);
		selectionParameter.setFilter(new IndexesSegmentFilter(beginIndex, endIndex, exactPosition));
		return userChangeSet.segments(selectionParameter);
	}
	/**
	 * Write location in XML format 
	 * @param xmlWriter XMLStreamWriter
	 * @param elementName String
	 * @param location ReconcileLocation
	 * @throws XMLStreamException exception
	 */
	public static void writeLocation(XMLStreamWriter xmlWriter, String elementName, ReconcileProblem.ReconcileLocation location) throws XMLStreamException {
		xmlWriter.writeStartElement(elementName);
		// Null fields are left out, and readLocation then reads them back as null. Text bodies are
		// encoded with SerializationTool and decoded on read.
		if (location.enclosingTagName != null) {
			xmlWriter.writeAttribute("enclosingTagName", location.enclosingTagName); //$NON-NLS-1$
		}
		if (location.fromTagName != null) {
			xmlWriter.writeAttribute("fromTagName", location.fromTagName); //$NON-NLS-1$
		}
		if (location.toTagName != null) {
			xmlWriter.writeAttribute("toTagName", location.toTagName); //$NON-NLS-1$
		}
		if (location.generatedText != null) {
			xmlWriter.writeStartElement("GeneratedText"); //$NON-NLS-1$
			xmlWriter.writeCharacters(SerializationTool.encode(location.generatedText));
			xmlWriter.writeEndElement();
		}
		if (location.text != null) {
			xmlWriter.writeStartElement("Text"); //$NON-NLS-1$
			xmlWriter.writeCharacters(SerializationTool.encode(location.text));
			xmlWriter.writeEndElement();
		}
		xmlWriter.writeEndElement();
	}
	/**
	 * Read location from xml format
	 * @param xmlReader XMLStreamReader
	 * @param elementName String
	 * @param location ReconcileLocation (result)
	 * @throws XMLStreamException exception
	 */
	public static void readLocation(XMLStreamReader xmlReader, String elementName, ReconcileProblem.ReconcileLocation location) throws XMLStreamException {
		boolean finished = false;
		// Attributes are read from the current event, so the reader must be on the start element
		// of the location.
		Properties props = getAttributes(xmlReader);
		location.enclosingTagName = props.getProperty("enclosingTagName"); //$NON-NLS-1$
		location.toTagName = props.getProperty("toTagName"); //$NON-NLS-1$
		location.fromTagName = props.getProperty("fromTagName"); //$NON-NLS-1$

		// Reading stops at the end element whose local name matches elementName, ignoring case.
		// Unknown child elements are skipped, and a missing Text or GeneratedText leaves that
		// field unchanged.
		while (xmlReader.hasNext() && !finished) {
			int eventType = xmlReader.next();
			if (eventType == XMLStreamReader.START_ELEMENT) {
				String localName = xmlReader.getLocalName();
				if (localName.equalsIgnoreCase("Text")) { //$NON-NLS-1$
					location.text = SerializationTool.decode(xmlReader.getElementText());
				}
				else if (localName.equalsIgnoreCase("GeneratedText")) { //$NON-NLS-1$
					location.generatedText = SerializationTool.decode(xmlReader.getElementText());
				}
			}
			else if (eventType == XMLStreamReader.END_ELEMENT) {
				String qname = xmlReader.getName().getLocalPart();
				if (qname.equalsIgnoreCase(elementName)) {
					finished = true;
				}
			}
		}
	}
	/**
	 * @param xmlReader XMLStreamReader
	 * @return the Attribute as a Properties object
	 * @throws XMLStreamException  Exception
	 */
	public static Properties getAttributes(XMLStreamReader xmlReader) throws XMLStreamException {
		Properties prop = new Properties();
		int nbOfAtt = xmlReader.getAttributeCount();
		for (int i = 0; i < nbOfAtt; i++) {
			String name = xmlReader.getAttributeLocalName(i);
			String value = xmlReader.getAttributeValue(i);
			// Attributes with the same local name in different namespaces overwrite each other,
			// and the last one wins.
			prop.put(name, value);
		}
		return prop;
	}
	/**
	 * @param xmlReader XMLStreamReader
	 * @return the array of parameters
	 */
	public static String[] readParameters(XMLStreamReader xmlReader) {
		ArrayList <String> parameters = new ArrayList<String> ();
		boolean finished = false;
		
		try {
			while (xmlReader.hasNext() && !finished) {
				int eventType = xmlReader.next();
				if (eventType == XMLStreamReader.START_ELEMENT) {
					String localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("Parameter")) { //$NON-NLS-1$

						// getElementText consumes the end tag of Parameter, so only the end of
						// Parameters stops the loop.
						parameters.add(SerializationTool.decode(xmlReader.getElementText()));
					}
				}
				else if (eventType == XMLStreamReader.END_ELEMENT) {
					String qname = xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("Parameters")) {
						finished = true;
					}
				}
			}
		}
		catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		return parameters.toArray(new String[parameters.size()]);
	}
	
	/**
	 * @param userChangeSet UserChangeSet
	 * @param reconcileLocation ReconcileLocation
	 * @return the suited segment in the userChangeSet, or null
	 */
	public static Segment getSegmentFromReconcileLocation(UserChangeSet userChangeSet, ReconcileProblem.ReconcileLocation reconcileLocation) {
		Segment result = null;
		if (reconcileLocation != null) {
			String fromTagName = reconcileLocation.fromTagName;
			String toTagName = reconcileLocation.toTagName;
			String enclosingTagName = reconcileLocation.enclosingTagName;
			// All three names null means the location is the whole change set, and the first atom
			// is returned.
			if (fromTagName == null && toTagName == null && enclosingTagName == null) {
				// Location covers the whole user change set
				result = userChangeSet.firstAtom();
			} else {
				// A full tag needs all three names non-null and equal. Only then is a search with
				// direction 0 done on the enclosing tag.
				if (enclosingTagName != null && enclosingTagName.equals(fromTagName) && enclosingTagName.equals(toTagName)) {
					// Full tag
					result = userChangeSet.findSegmentFromTagName(enclosingTagName, 0);
				} else {
					// Without a from tag there is no anchor, so the first atom is returned.
					if (fromTagName == null) {
						return userChangeSet.firstAtom();
					}
					Segment achorSegment = fromTagName.equals(enclosingTagName)
						// fromTag="ET" ?
						? userChangeSet.findSegmentFromTagName(toTagName, -1)
						: userChangeSet.findSegmentFromTagName(fromTagName, 1);

					result = achorSegment;
				}
			}
		}
		return result;
	}

	/** <pre>
	 * Find index by doing a diff : 
	 * - returns begin index of the segment if the text of the segment equals text
	 * - looks for the word 'text' from the end : returns begin index
	 * 
	 *		|..................(................text.....................| 
	 *		begin index                                            end index
	 *		(text)
	 *		begin index                  end end   
	 *                                    }     }
	 * </pre>
	 * @param segment Segment
	 * @param text CharSequence
	 * @return the new index of text in the segment (or not in a special case), -2 if there is no text processor, or -1 (positive int expected if ok)
	 */
	public static int findTextIndexInSegment(Segment segment, CharSequence text) {
		// Return values: -2 means no text processor, -1 means bad input, too many words or no
		// match, and anything else is a character index in the segment.
		if(segment == null||text==null) return -1;
		UserChangeSet changeSet = segment.getChangeSet();
		if(changeSet.getTextProcessor()==null){
			// no text processor available
			return -2;
		}
		// The segment must lie within the current text before a sub-partition is taken. Otherwise
		// -1 is returned.
		if(segment.endIndex() > changeSet.textPartition().getTextLength()) return -1;
		
		ITextPartition modPartition = changeSet.textPartition().subTextPartition(segment.beginIndex(), segment.endIndex());
		ITextPartitioner refPartitioner = changeSet.getTextProcessor().newTextPartitioner();
		ITextPartition refPartition = new BasicTextPartition(changeSet.getDictionary(), refPartitioner);
		refPartition.setText(text);
		
		// Both texts are bounded to DIFF_LIMITS (10000) words, which keeps the cost of the diff
		// bounded. Longer texts return -1, as if nothing were found.
		if (modPartition.getWords().length() > DIFF_LIMITS || refPartition.getWords().length() > DIFF_LIMITS) {
			return -1;
		}
		
		DiffCursor diffCursor = Ints.newDiffCursor(refPartition.getWords(), modPartition.getWords());
			
		//method to see if the text begins or finishes with a difference between modifiedText and text
		
		int i = 0;
		int begin = 0;
		int end = 0;
		int current;
		DifferenceNature diffNature;
		CharSequence ref;
		CharSequence gap = null; //gap founded in case of : ref=modifiedtext+gap with gap.length > 0
		
		// Each difference splits the segment text. The stretch from end to the start of the
		// difference is unchanged text, and it is compared with the searched text.
		while (diffCursor.searchNextDifference()) { //search differences (already indexes in words)
			diffNature = diffCursor.getDifferenceNature();
			switch (diffNature) {
				case Identical: // identical
					i = 1;
					break;
				case Insertion: // insertion : modified ref
					i = 2;
					break;
				case Deletion: // deletion : modified ref
					i = 3;
					break;
				case Replacement: // replacement : modified ref
					i = 4;
					break;
			}
			
			current = diffCursor.getModifiedBeginIndex(); //begin index of difference in the modified text (words)
			current = modPartition.wordBeginIndex(current); //begin index of difference in the modified text (characters)
			// A prefix of the searched text found in one unchanged stretch is kept as gap. The
			// next unchanged stretch is then appended to it, so a match across one difference is
			// still found.
			if (current > end) { 
				//ref : modified text in the segment (same chars)
				ref = modPartition.getTextInterval(end, current); 
				
				if(gap!=null){
					//previous ref is the modified text + gap
					ref= gap.toString()+ref.toString();
					//word founded at the end : return begin index
					if(text.equals(ref)){
						// The match started gap.length() characters before begin. For example, a
						// gap of 3 characters with begin 20 returns 17.
						return begin - gap.length();
					}
					// avoid start of text equals modified text by chance...(begin of current ref is begin of gap)
					else{
						// A partial prefix that is not completed by the next stretch is dropped,
						// so an accidental match at the start of the text is not carried any
						// further.
						gap = null;
					}
				}
				else{
					// word founded at the beginning : return begin index
					if(text.equals(ref)){
						return begin;
					}
					else if(text.length()>=ref.length() && text.subSequence(0, ref.length()).equals(ref)){
						//start of modified text in the segment (begin of text)
						gap = text.subSequence(0, ref.length());
						// Skip past the difference and keep the gap for the next stretch, without
						// the reset below.
						begin = end = modPartition.wordBeginIndex(diffCursor.getModifiedEndIndex());
						continue;
					}
					else{
						gap = null;
					}
				}
			}
			begin = end = modPartition.wordBeginIndex(diffCursor.getModifiedEndIndex());
		}
		
		// Text after the last difference is never seen inside the loop, so the tail is compared
		// here.
		if(end < modPartition.getTextLength()){
			// remaining ref = (end, textpartitionlength)
			ref = modPartition.getTextInterval(end, modPartition.getTextLength());
			//word founded at the end : return begin index
			if(text.equals(ref)){
				return begin;
			}
		}
		
		return -1;
	}
	/**
	 * Dump something in a tmp file 
	 * @param contents the tmp file content  
	 * @param suffix the tmp file suffix
	 * @param isFirstReconciliation <code> true </code> if it's the first reconciliation (MP to CP)
	 * @return the path of the tmp file
	 */
	public static synchronized String dumpToTmpFile(String contents, String suffix, boolean isFirstReconciliation) {
		// The method is synchronized because simpleFormat is a shared SimpleDateFormat, which is
		// not thread-safe.
		try {

			File dir = new File(System.getProperty("java.io.tmpdir") + "/RppReconciler"); //$NON-NLS-1$ //$NON-NLS-2$
			dir.mkdirs();
			
			// The file name has the form Reconciler.<timestamp>.1.<suffix> for the first
			// reconciliation and .2. otherwise. The millisecond timestamp keeps successive dumps
			// apart.
			File temp = new File(dir.getAbsolutePath() + "/Reconciler." + simpleFormat.format(new Date()) + "."+  //$NON-NLS-1$ //$NON-NLS-2$
					(isFirstReconciliation ? "1." : "2.")+ suffix); //$NON-NLS-1$ //$NON-NLS-2$
			// The file is removed when the JVM exits normally.
			temp.deleteOnExit();
			BufferedWriter out = new BufferedWriter(new FileWriter(temp));
			try {
				out.write(contents);
			} finally {
				out.close();
			}
			return temp.getAbsolutePath();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// null is returned when the file cannot be written.
		return null;
	}
	/**
	 * @param segment1 Segment
	 * @param segment2 Segment
	 * @return true if segment2 is a descendant of segment1
	 */
	public static boolean isAncestorOf(Segment segment1, Segment segment2) {
		Segment current = segment2;
		// A segment counts as its own ancestor, since segment2 itself is tested first.
		while (current != null) {
			if (current == segment1) {
				return true;
			}
			current = current.enclosingSegment();
		}
		return false;
	}
	/**
	 * Dumps the syntactic tree of segments into a XML string
	 * @param segment Segment
	 * @param withMP  boolean choice to get Message Property segments included
	 * @param properties   boolean choice to get properties displayed
	 * @param text boolean choice to get text of segments without sub segments
	 * @return the dump as a String
	 */
	public static String dumpTopSegmentTree(Segment segment, boolean withMP, boolean properties, boolean text) {
		// level is static and shared by both dump trees. It is reset at the start of each dump, so
		// two dumps must not run at the same time.
		ReconcileUtil.level = 0;
		String result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Root>\n"; //$NON-NLS-1$
		// The root content is indented by one space under Root.
		indent();
		
		if (segment != null) {
			result += dumpSegmentTree(segment,withMP,properties,text);
		}
		unindent();
		result += "</Root>\n"; //$NON-NLS-1$
		return result;
	}
	
	
	private static CharSequence dumpSegmentTree(Segment segment,boolean withMP,boolean properties,boolean text) {
		String result = ""; //$NON-NLS-1$
		Segment[] subSegments = segment.subSegments();
		if (subSegments == null) {
			return result;
		}
		
		for (Segment son : subSegments) {
			boolean mpTag=son.getTagProperties()!=null && son.getTagProperties().getProperty("mp")!=null;
			// An mp segment is left out together with its whole subtree unless withMP is set.
			if (withMP || !mpTag) {
				indent();
				
				if(son.isTagged()){
					for(int i = 0; i< level; i++)
						result +=" "; //$NON-NLS-1$
					// open tag
					result +="<" + son.enclosingTagName(); //$NON-NLS-1$
					if (properties) {
						if (son.isSyntactic()) {
							result +=" specific='true'"; //$NON-NLS-1$
						}else if (son.getTagProperties() != null && "true".equals(son.getTagProperties().getProperty("SpecificTag"))) {
							result +=" specific='true'"; //$NON-NLS-1$
						}else if (withMP && mpTag) {
							result +=" mp='true'"; //$NON-NLS-1$
						}
					}
					// Text is written only for leaves. Inner segments get their text through their
					// sons.
					if (text && son.subSegments().length == 0) {
						result +=">"; //$NON-NLS-1$
						result +=son.getText();
					}
					else{
						result +=">\n"; //$NON-NLS-1$
					}
				}else {
					if (text && son.subSegments().length == 0) {
						result +=son.getText();
					}
				}
				// sons segments 
				result +=dumpSegmentTree(son,withMP,properties,text);
				
				if(son.isTagged()) {
					for(int i = 0; i< level; i++)
						result +=" "; //$NON-NLS-1$
					// close tag
					result +="</" + son.enclosingTagName() + ">\n"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				// This must balance the indent above for every son, tagged or not, or later nodes
				// are written at the wrong depth.
				unindent();
			}
		}
		return result;
	
	}
	
	/**
	 * Dumps the generated information into a tmp file
	 * 
	 * @param generatedInfo IGeneratedInfo
	 * @param suffix  the tmp file suffix
	 * @param isFirstReconciliation <code> true </code> if it's the first reconciliation (MP to CP)
	 * @return the path of the tmp file
	 */
	public static String dumpGeneratedInfo(IGeneratedInfo generatedInfo, String suffix, boolean isFirstReconciliation) {
		// Getting the XML script
		EngineFactory engine = new EngineFactory();
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		engine.writeGeneratedInfo(generatedInfo, outStream);
		
		return dumpToTmpFile(new String(outStream.toByteArray()), suffix, isFirstReconciliation);
	}

	/**
	 * Dumps the generated information tree into a XML string
	 * 
	 * @param generatedInfo IGeneratedInfo
	 * @param withMp boolean choice to get mp tags included
	 * @param withSpecific boolean choice to get specific tags displayed
	 * @return the dump as a String
	 */
	public static String dumpGeneratedInfoTree(IGeneratedInfo generatedInfo, boolean withMp, boolean withSpecific) {
		// The root tag is written here at depth one, so the recursion starts with the sons.
		ReconcileUtil.level = 0;
		
		// getting the generated text
		String result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Root>\n"; //$NON-NLS-1$
		result += " <"+generatedInfo.getRootTag().getName()+">\n"; //$NON-NLS-1$ //$NON-NLS-2$
		indent();
		result += dumpGeneratedInfoTree(generatedInfo.getRootTag(), withMp, withSpecific);
		unindent();
		result += " </"+generatedInfo.getRootTag().getName()+">\n"; //$NON-NLS-1$ //$NON-NLS-2$
		result += "</Root>\n"; //$NON-NLS-1$
		return result;
	
	}

	/**
	 * @param tag IGeneratedTag
	 * @param withMp boolean
	 * @param withSpecific boolean
	 * @return the textual dump of tag and its sons, see 'dumpGeneratedInfoTree'
	 */
	private static CharSequence dumpGeneratedInfoTree(IGeneratedTag tag, boolean withMp, boolean withSpecific) {
		String result = ""; //$NON-NLS-1$
		// getting the son tags
		Iterator<IGeneratedTag> nodes = tag.sons();
		while (nodes.hasNext()) {
			IGeneratedTag node = nodes.next();
			boolean specific = "true".equals(node.getProperty("SpecificTag")); //$NON-NLS-1$
			boolean mp=node.getProperty("mp")!=null; //$NON-NLS-1$
			// An mp tag is dropped with its whole subtree unless withMp is set. A hidden specific
			// tag still has its sons dumped, at the parent's depth.
			if (withMp || !mp){
				// specific tags are displayed only when requested, their sons always
				if ((withSpecific || !specific)){
					indent();
					for(int i = 0; i< level; i++)
						result +=" "; //$NON-NLS-1$
					if(specific){
						result +="<"+node.getName()+" specific='true'>\n"; //$NON-NLS-1$ //$NON-NLS-2$
						}
					else if(mp){
						result +="<"+node.getName()+" mp='true'>\n"; //$NON-NLS-1$ //$NON-NLS-2$
						}
					else{
						result +="<"+node.getName()+">\n"; //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				result +=dumpGeneratedInfoTree(node, withMp, withSpecific);
				// indent and unindent are paired only for tags that are written, so skipping a
				// specific tag does not change the depth.
				if(withSpecific || !specific) {
					for(int i = 0; i< level; i++)
						result +=" "; //$NON-NLS-1$
					result +="</"+node.getName()+">\n"; //$NON-NLS-1$ //$NON-NLS-2$
					unindent();
				}
			}
		}
		return result;
	}
	private static void indent(){
		level++;
	}
	
	private static void unindent(){
		level--;
	}

	/**
	 *         Implementation of <code>SegmentFilter</code> using a range of index interval <code>[beginIndex,endIndex]</code>
	 */

	static private class IndexesSegmentFilter implements SegmentFilter {
		int _beginIndex = -1;
		int _endIndex = -1;
		boolean _exactPosition = true;

		/**
		 * Constructor initializing the index interval
		 * 
		 * @param beginIndex
		 *            int
		 * @param endIndex
		 *            int
		 * @param exactPosition
		 *            boolean
		 */
		public IndexesSegmentFilter(int beginIndex, int endIndex, boolean exactPosition) {
			_beginIndex = beginIndex;
			_endIndex = endIndex;
			_exactPosition = exactPosition;
		}

		@Override
		public boolean skip(Segment segment) {
			// Null segments are always skipped.
			if (segment == null)
				return true;
			if (_exactPosition) {
				if (segment.beginIndex() != _beginIndex || segment.endIndex() != _endIndex)
					return true;
			}
			else { // included
				if (segment.beginIndex() < _beginIndex || segment.endIndex() > _endIndex)
					return true;
			}
			return false;
		}

		@Override
		public boolean skipSons(Segment segment) {
			// Sons are always visited, so a segment inside the range is found even when its parent
			// falls outside it.
			return false;
		}
	}
}
