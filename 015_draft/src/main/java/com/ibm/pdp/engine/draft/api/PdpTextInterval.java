/*
 * Presents the range from beginIndex up to, but not including, endIndex of a shared CharSequence
 * both as an ITextInterval and as a CharSequence. Offsets given to charAt and subSequence are
 * relative to beginIndex and are shifted into fullText. subSequence returns another view over the
 * same fullText rather than a copy, and characters are only copied into a new String by toString.
 */
package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.ITextInterval;

import java.io.Serializable;

public class PdpTextInterval implements ITextInterval, CharSequence, Serializable {
    /** Standard copyright */
    public static final String copyright                 = "Licensed Materials - Property of Northwind Labs" + '\n' // //$NON-NLS-1$
                                                                   + "5724-T07" + '\n' //$NON-NLS-1$
                                                                   + "(C) Copyright Northwind Labs 2010.   All rights reserved." //$NON-NLS-1$
                                                                   + '\n' +
                                                                   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

    private int                            beginIndex;

    private int                            endIndex;

    private CharSequence                   fullText;

    public PdpTextInterval(int beginIndex, int endIndex, CharSequence fullText)
    {
      this.beginIndex = beginIndex;
      this.endIndex = endIndex;
      this.fullText = fullText;
    }

    @Override
    public int beginIndex() {
      return beginIndex;
    }

    @Override
    public int endIndex() {
      return endIndex;
    }
    
    public CharSequence fullText() {
      return fullText;
    }

    @Override
    public int length() {
      // For an interval from 5 to 9 the length is 4.
      return endIndex-beginIndex;
    }

    @Override
    public char charAt(int index) {
      return fullText.charAt(beginIndex+index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
      // Offsets are relative to this interval: on an interval from 5 to 9, subSequence(1, 3)
      // yields a view from 6 to 8 of the same text.
      return new PdpTextInterval(beginIndex+start, beginIndex+end, fullText);
    }

    @Override
    public String toString() {
      return fullText.subSequence(beginIndex, endIndex).toString();
    }

}
