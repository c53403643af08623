package comet.osidimpl.iPhotosDR;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

/**
 * Walks a Vector in index order. It holds the given Vector itself, so elements added to it later
 * are seen by hasNext and next.
 */
public class InfoRecordIterator
	implements osid.dr.InfoRecordIterator {

	private Vector vector = new Vector();										// a vector to hold the collection
	private int i = 0;															// pointer to next element

	/*************************************************************************************
	 * Constructor								                                         *
	 *************************************************************************************/

	/**
	 * Constructor
	 */
	public InfoRecordIterator(
		Vector v) throws DigitalRepositoryException {
		// A null Vector is stored as is and makes the first hasNext or next throw
		// NullPointerException.
		this.vector = v;
	}

	/*************************************************************************************
	 * Tests if more records are available from this iterator.
	 *
	 * @return <code>true</code> if more are available, <code>false</code> if not.
	 *
	 * @throws OperationFailedException unable to complete request
	 */
	public boolean hasNext()
	throws DigitalRepositoryException {
		return (i < this.vector.size());
	}

	/*************************************************************************************
	 * Gets the next record from this iterator.
	 *
	 * @return the next record
	 *
	 * @throws IteratorOutOfRangeException No more elements are available.
	 */
	public osid.dr.InfoRecord next()
	throws DigitalRepositoryException {
		// Exhaustion is signalled by an exception, never by returning null, and the index advances
		// only when an element is returned.
		if (i >= this.vector.size())
			throw(new DigitalRepositoryException("Iterator has no more elements "));
		// Throws ClassCastException if the Vector holds anything that is not an
		// osid.dr.InfoRecord.
		return (osid.dr.InfoRecord) this.vector.elementAt(i++);
	}

}
