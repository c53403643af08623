package comet.osidimpl.iPhotosDR;

import java.util.Vector;

import osid.shared.SharedException;

/**
 * Iterates a Vector of osid.shared.Type in index order. The given Vector is shared, so later
 * changes to it are visible.
 */
public class TypeIterator
	implements osid.shared.TypeIterator {


	private Vector vector = new Vector();										// a vector to hold the collection

	private int i = 0;															// pointer to next element

	/*************************************************************************************
	 * Constructor								                                         *
	 *************************************************************************************/

	/**
	 * Constructor
	 */
	public TypeIterator(
		Vector v) throws SharedException {
		// A null Vector is stored unchanged and makes the first hasNext or next throw
		// NullPointerException.
		this.vector = v;
	}

    /*************************************************************************************
     * Tests the availability of more elements.
     *
     * @return true if another call to next() will return
     *         another object, false otherwise
     */
    public boolean hasNext()
        throws SharedException {
        return (i < this.vector.size());
    }

    /*************************************************************************************
     * Gets the next <code>Type</code> object.
     *
     * @return the next element
     *
     * @throws IteratorOutOfRangeException no more elements exist
     */
    public osid.shared.Type next()
        throws SharedException {
        // Past the end, next throws SharedException and never returns null. A non-Type element
        // causes ClassCastException.
        if (i < this.vector.size()) {
            return (osid.shared.Type) this.vector.elementAt(i++);
        }
        throw(new SharedException("Iterator has no more elements "));
    }




}
