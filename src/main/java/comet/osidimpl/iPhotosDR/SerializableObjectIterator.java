package comet.osidimpl.iPhotosDR;

import java.io.Serializable;
import java.util.Vector;

import osid.shared.SharedException;

/**
 * Iterates a Vector of Serializable values in index order, sharing the given Vector rather than a
 * copy.
 */
public class SerializableObjectIterator
	implements osid.shared.SerializableObjectIterator {

	private Vector vector = new Vector();										// a vector to hold the collection
	private int i = 0;															// pointer to next element

	/*************************************************************************************
	 * Constructor								                                         *
	 *************************************************************************************/

	/**
	 * Constructor
	 */
	public SerializableObjectIterator(
		Vector v) throws SharedException {
		// A null Vector is kept as is, and the first hasNext or next then throws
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
	 * Gets the next object.
	 *
	 * @return the next element
	 *
	 * @throws IteratorOutOfRangeException no more elements exist
	 */
	public Serializable next()
	throws SharedException {
		// Past the end, next throws SharedException instead of returning null, and the index is
		// left unchanged.
		if (i < this.vector.size()) {
			return (Serializable) this.vector.elementAt(i++);
		}
		throw(new SharedException("Iterator has no more elements "));
	}

}
