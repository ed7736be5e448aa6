package com.ibm.pdp.util.ints;

/**
 * A sequence of {@code int} values.
 * 
 *
 */
public interface IntSequence {

    /**
     * Shared zero-length instance. Interface fields are implicitly public static final, so this is
     * one constant with no state.
     */
    public static IntSequence empty = new IntSequence() {

        public int intAt(int idx) {
            // With length 0, every index is out of range.
            throw new IndexOutOfBoundsException();
        }

        public int length() {
            return 0;
        }

        public IntSequence subSequence(int begin, int end) {
            // (0, 0) is the only valid interval of an empty sequence, so the same instance is
            // returned rather than a new one.
            if (begin == 0 && end == 0) {
                return this;
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        // There is nothing to copy. The arguments are never read, so even a null array passes
        // without an exception.
        public void copyTo(int[] toArray) {
            return;
        }

        // The target index is ignored along with the array, so a negative value does not throw
        // here.
        public void copyTo(int[] toArray, int toIdx) {
            return;
        }

        @Override
        public void copyIntervalTo(int beginIndex, int endIndex, int[] array) {
            return;
        }

        @Override
        public void copyIntervalTo(int beginIndex, int endIndex, int[] array, int toIdx) {
            return;
        }

        // Throws on every call, so this sequence cannot be printed or concatenated into a string.
        public String toString() {
            throw new UnsupportedOperationException();
        }
    };

    /**
     * Implicitly final, like every interface field, so it cannot be reassigned.
     */
    public static String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Acme Ltd. 2014.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /**
     * An int at a given index.
     * 
     * @see java.lang.CharSequence.charAt(int)
     * 
     * @param index Indices range from 0 to length - 1
     * 
     * @throws IndexOutOfBoundsException If the index argument is negative or not
     * less than the length of this sequence
     * 
     * @return the specified int
     */
    public int intAt(int index);

    /**
     * Length of the sequence.
     * 
     * @see java.lang.CharSequence.length()
     * 
     * @return the length of this sequence
     */
    public int length();

    /**
     * Subsequence between the given indices.
     * <p>
     * The subsequence starts with the {@code int} value
     * at the specified index and ends with the {@code int} value 
     * at index {@code end - 1}. The length (in {@code int}s) of 
     * the returned sequence is {@code end - begin}.
     * <p>
     * 
     * @see java.lang.CharSequence.subSequence(int, int)
     * 
     * @param begin the start index, inclusive.
     * @param end the end index, exclusive.
     * @return the specified subsequence.
     * 
     * @throws IndexOutOfBoundsException if begin or end are negative, if
     *     end is greater than {@code length()}, or if begin is greater than
     *     end.
     */
    public IntSequence subSequence(int begin, int end);

    /**
     * Copies this int sequence in the designated array from index {@code 0}.
     * <p>
     * The array must hold at least as many ints as the sequence.
     * 
     * @param toArray int array to fill.
     *  
     * @exception  ArrayIndexOutOfBoundsException  if there is not enough
     *          array space.
     *          
     */
    public void copyTo(int[] toArray);

    /**
     * Copies this int sequence in the designated array from given index.
     * <p>
     * The int sequence partially fills the array: 
     * {@code size of array >= toIdx + size of sequence}.
     * 
     * @param toArray int array to fill.
     * @param toIdx Index in array to start to fill with sequence ints.
     * 
     * @exception  ArrayIndexOutOfBoundsException  if there is not enough
     *          array space.
     * @exception  IndexOutOfBoundsException === ArrayIndexOutOfBoundsException
     *          if <code>toIdx</code> is negative.
     *          
     */
    public void copyTo(int[] toArray, int toIdx);
    
    /**
     * Copies a portion of this int sequence into the designated int
     * array.
     * <p>
     * The ints to be copied start at index {@code srcBegin}. The last int to
     * be copied is the int for index  <code>srcEnd</code> - 1.
     * <p>
     * Counterpart of {@link java.lang.String#getChars(int, int, char[], int)}.
     * 
     * @param   srcBegin   index of the first int in the sequence to copy.
     * @param   srcEnd     index after the last int in the sequence to copy.
     * @param   array      the destination array.
     * 
     * @exception  IndexOutOfBoundsException  if any of the following
     *          is true:
     *          <ul><li><code>srcBegin</code> is negative. 
     *                  
     *              <li><code>srcBegin</code> is out of range.
     *                  
     *              <li><code>srcEnd</code> is out of range.
     *              
     *              <li><code>srcBegin</code> is greater than <code>srcEnd</code>.
     *              
     */
    public void copyIntervalTo(int srcBegin, int srcEnd, int[] array);
    
    /**
     * Copies a portion of this int sequence into the designated int
     * array, starting at index {@code toIdx} of the array.
     */
    public void copyIntervalTo(int srcBegin, int srcEnd, int[] array, int toIdx);
    
    /**
     * String form of the sequence.
     * 
     * @see java.lang.CharSequence.toString()
     */
    public String toString();
}
