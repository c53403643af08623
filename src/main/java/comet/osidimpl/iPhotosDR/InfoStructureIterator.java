package comet.osidimpl.iPhotosDR;

import java.util.Vector;

import osid.dr.DigitalRepositoryException;

/**
 * Has no constructor, so the vector is always the empty default. hasNext returns false, and next
 * throws on its first call.
 */
public class InfoStructureIterator
	implements osid.dr.InfoStructureIterator {

	private Vector vector = new Vector();										// a vector to hold the collection
	private int i = 0;															// pointer to next element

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
	public osid.dr.InfoStructure next()
	throws DigitalRepositoryException {
		// The index moves only when an element is returned, so a failed next leaves the iterator
		// unchanged.
		if (i >= this.vector.size())
			throw(new DigitalRepositoryException("Iterator has no more elements "));
		return (osid.dr.InfoStructure) this.vector.elementAt(i++);
	}

}
