package com.ibm.pdp.engine.turbo.serialize;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.util.XmlSerializationTool;

import java.util.Iterator;

/**
 * Miscelaneous tools supporting serialization
 */
public class SerializationTool extends XmlSerializationTool {
 
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$ 
		+ "5725-H03\n" //$NON-NLS-1$ 
		+ "(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Returns a boolean which indicates where it is more efficient in terms of file size
	 * to write a user's change as a SEGMENT or not, given all that is known about this segment
	 * 
	 * @param ucs user's change set
	 * @returns true if serialization should be done as a whole using TextProcessor
	 *          false if serialization should be done as a SEGMENT set
	 */
	public static boolean isModifiedTextBiggerThanTotalText(UserChangeSet ucs) {
		// The next variable is maybe 9 because average nb of char for the 2 tags.
		// <seg beginAt'13'endBefore'18'changeNature'Dirty'>text</seg>
		// <Text>text</Text>
		int    staticWeight = 9;
		int 	totalLength = ucs.length();
		Iterator<Segment> segments = ucs.segments(null);
		Segment aSegment = null;
		ChangeNature chgNature = null;
		int nbOfCharsInSpecificText = 0;
        int nbOfDirtySegments = 0;
		int nbOfSegments = 0;	// nb of atomic segments
		while (segments.hasNext()) {
			aSegment = segments.next();
			// Only atomic segments enter the count and the size estimate.
			if (!aSegment.isAtomic()) continue;
			nbOfSegments++;
			chgNature = aSegment.getChangeNature();
			// Unchanged segments still count toward nbOfSegments but add nothing to the estimate,
			// so they lower the dirty ratio below.
			if (chgNature == ChangeNature.Unchanged)
				continue;
			if (chgNature == ChangeNature.Dirty) {
				nbOfDirtySegments++;
			}
			String[] coordinates = getRelativePositionOfSegment(aSegment);
			String logicalPosition = coordinates[0];
            String tagName = coordinates[1];
		    int    segmentTextlength = aSegment.getText().length();
			// Estimated size of a segment element: text, change nature written twice,
			// logical position, tag name and the static weight of the tags
            nbOfCharsInSpecificText += segmentTextlength + 2 * chgNature.name().length() +
                                       logicalPosition.length() + tagName.length() + staticWeight;
			// Stops as soon as the estimate passes the full text length. Example: a Dirty segment
			// of 20 characters placed "at" tag "X1" adds 20 + 2*5 + 2 + 2 + 9 = 43.
			if (nbOfCharsInSpecificText > totalLength) {
				return true;
			}
		} 
		// Integer percentage, guarded against zero atomic segments. 4 dirty out of 5 gives 80,
		// which is above 75 and selects whole-text output. 3 out of 4 gives exactly 75, which does
		// not.
		int ratioDirtyOverTotal = nbOfSegments == 0 ? 0 : nbOfDirtySegments * 100 / nbOfSegments;
		if (ratioDirtyOverTotal > 75) {
		  return true;
		}
		return false;
	}
	
	/**
	 * Compute the position of a segment. return an array (2) containing
	 * - relative position (at, before or after) to a tag
	 * - tag name
	 * 
	 * @param  aSegment a segment
	 * @return an array (2 elements) containing logical position and tag name
	 */
    public static String[] getRelativePositionOfSegment(Segment aSegment) {
        IGeneratedTag next = aSegment.toTag();
        IGeneratedTag previous = aSegment.fromTag();
        IGeneratedTag includingTag = aSegment.enclosingTag();
        String logicalPosition = null;
        String tagName = null;
        // Tags are compared by identity. Next, previous and enclosing all the same gives AT the
        // enclosing tag. Next equal to enclosing with a different previous gives AFTER the
        // previous tag. Any other next gives BEFORE the next tag. The chosen tag must be non-null.
        if (next == includingTag) {
            if (includingTag == previous) {
                logicalPosition = SerializationConstants.AT;
                tagName = includingTag.getName();
            } else {
                logicalPosition = SerializationConstants.AFTER;
                tagName = previous.getName();
            }
        } else {
            logicalPosition = SerializationConstants.BEFORE;
            tagName = next.getName();
        }
        String[] result = new String[2];
        result[0] = logicalPosition;
        result[1] = tagName;
        return result;
    }	
}
